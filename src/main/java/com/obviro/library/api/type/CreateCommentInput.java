/*
 * Immutable GraphQL input for creating a comment on a feed: content, feedId and childId are
 * required, while parentId and clientMutationId are optional Input wrappers. Builder collects the
 * values and build() rejects any missing required field. The marshaller writes the required fields
 * unconditionally and the optional ones only when defined, in the order content, feedId, parentId,
 * childId, clientMutationId. equals and hashCode compare all five fields, and the hash is cached
 * on first use.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CreateCommentInput implements InputType {
  private final String content;

  private final String feedId;

  private final Input<String> parentId;

  private final String childId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateCommentInput(String content, String feedId, Input<String> parentId, String childId,
      Input<String> clientMutationId) {
    this.content = content;
    this.feedId = feedId;
    this.parentId = parentId;
    this.childId = childId;
    this.clientMutationId = clientMutationId;
  }

  public String content() {
    return this.content;
  }

  public String feedId() {
    return this.feedId;
  }

  /**
   * Returns null both when parentId was never set and when it was explicitly set to null.
   */
  public String parentId() {
    return this.parentId.value;
  }

  public String childId() {
    return this.childId;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("content", CreateCommentInput.this.content);
        // feedId, parentId and childId are all sent as the ID custom scalar, while content goes as
        // a plain string.
        writer.writeCustom("feedId", CustomType.ID, CreateCommentInput.this.feedId);
        // A defined parentId holding null writes the key with a null value; an absent one writes
        // nothing.
        if (CreateCommentInput.this.parentId.defined) {
          writer.writeCustom("parentId", CustomType.ID, CreateCommentInput.this.parentId.value != null ? CreateCommentInput.this.parentId.value : null);
        }
        writer.writeCustom("childId", CustomType.ID, CreateCommentInput.this.childId);
        if (CreateCommentInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CreateCommentInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // h starts at 1, and for each of the five fields it is multiplied by 1000003 and then XORed
    // with that field's hash; after the first field, h = 1000003 ^ content.hashCode().
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= feedId.hashCode();
      h *= 1000003;
      h ^= parentId.hashCode();
      h *= 1000003;
      h ^= childId.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateCommentInput) {
      CreateCommentInput that = (CreateCommentInput) o;
      return this.content.equals(that.content)
       && this.feedId.equals(that.feedId)
       && this.parentId.equals(that.parentId)
       && this.childId.equals(that.childId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String content;

    private String feedId;

    /**
     * Starts absent so that a comment built without a parentId omits the key entirely.
     */
    private Input<String> parentId = Input.absent();

    private String childId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    /**
     * fromNullable makes the field defined even for null, so parentId(null) sends an explicit null
     * instead of omitting it.
     */
    public Builder parentId(String parentId) {
      this.parentId = Input.fromNullable(parentId);
      return this;
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Rejects a null Input reference; Input.absent() clears parentId back to omitted.
     */
    public Builder parentIdInput(Input<String> parentId) {
      this.parentId = Utils.checkNotNull(parentId, "parentId == null");
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * The required fields are checked before construction in the order content, feedId, childId,
     * so the first missing one is named in the exception.
     */
    public CreateCommentInput build() {
      Utils.checkNotNull(content, "content == null");
      Utils.checkNotNull(feedId, "feedId == null");
      Utils.checkNotNull(childId, "childId == null");
      return new CreateCommentInput(content, feedId, parentId, childId, clientMutationId);
    }
  }
}
