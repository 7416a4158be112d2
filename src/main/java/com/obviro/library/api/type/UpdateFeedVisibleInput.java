/*
 * Carries the id of a feed entry plus an optional visibility and client mutation id, and writes
 * them as a GraphQL input object through Apollo's input-field writer. The Builder requires id.
 * marshaller() always writes id, while the two optional fields appear only when their Input is
 * defined, with a defined null written as null. hashCode is cached after the first call and covers
 * the same three fields as equals.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class UpdateFeedVisibleInput implements InputType {
  private final String id;

  private final Input<FeedVisibleTypeEnum> visibleType;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * The constructor is package-private and checks nothing; the Builder supplies a non-null id and
   * non-null wrappers.
   */
  UpdateFeedVisibleInput(String id, Input<FeedVisibleTypeEnum> visibleType,
      Input<String> clientMutationId) {
    this.id = id;
    this.visibleType = visibleType;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  public FeedVisibleTypeEnum visibleType() {
    return this.visibleType.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ID, id);
        if (visibleType.defined) {
          // The enum goes out by its raw GraphQL value, or as null when defined as null.
          writer.writeString("visibleType", visibleType.value != null ? visibleType.value.rawValue() : null);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Three-field hash: start at 1, then for each field multiply by 1000003 and XOR in its hash.
    // It is stored before the flag so a thread seeing the flag also sees the value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= visibleType.hashCode();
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
    if (o instanceof UpdateFeedVisibleInput) {
      UpdateFeedVisibleInput that = (UpdateFeedVisibleInput) o;
      return this.id.equals(that.id)
       && this.visibleType.equals(that.visibleType)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }


  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String id;

    /**
     * Defaults to absent so visibility is omitted unless set. visibleType(null) sends an explicit
     * null instead.
     */
    private Input<FeedVisibleTypeEnum> visibleType = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder visibleType(FeedVisibleTypeEnum visibleType) {
      this.visibleType = Input.fromNullable(visibleType);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder visibleTypeInput(Input<FeedVisibleTypeEnum> visibleType) {
      this.visibleType = Utils.checkNotNull(visibleType, "visibleType == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Fails with "id == null" if id was never set.
     */
    public UpdateFeedVisibleInput build() {
      Utils.checkNotNull(id, "id == null");
      return new UpdateFeedVisibleInput(id, visibleType, clientMutationId);
    }
  }
}
