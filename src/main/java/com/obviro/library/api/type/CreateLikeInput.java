/*
 * Carries the variables for a GraphQL mutation input that records a like on a feed by a child, and
 * writes them through Apollo's InputFieldWriter. The Builder collects values, and build() rejects
 * a null feedId or childId. The resulting object writes both IDs on every marshal and writes
 * clientMutationId only when its Input is defined. hashCode() is computed once and cached in two
 * volatile fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class CreateLikeInput implements InputType {
  private final String feedId;

  private final String childId;

  // Absent by default. If it is defined with a null value, the marshaller writes an explicit null.
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateLikeInput(String feedId, String childId, Input<String> clientMutationId) {
    this.feedId = feedId;
    this.childId = childId;
    this.clientMutationId = clientMutationId;
  }

  public String feedId() {
    return this.feedId;
  }

  public String childId() {
    return this.childId;
  }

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
        writer.writeCustom("feedId", CustomType.ID, CreateLikeInput.this.feedId);
        writer.writeCustom("childId", CustomType.ID, CreateLikeInput.this.childId);
        // Skipped when the builder never set clientMutationId, so the key is missing from the
        // variables.
        if (CreateLikeInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CreateLikeInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Starts at 1, multiplies by 1000003 and XORs in feedId's hash, then repeats the same two
      // steps for childId and clientMutationId.
      h *= 1000003;
      h ^= feedId.hashCode();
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
    if (o instanceof CreateLikeInput) {
      CreateLikeInput that = (CreateLikeInput) o;
      // feedId and childId are non-null after build(), so calling equals on them directly cannot
      // throw.
      return this.feedId.equals(that.feedId)
       && this.childId.equals(that.childId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String feedId;

    private String childId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Only the two IDs are required; omitting clientMutationId leaves it absent.
     */
    public CreateLikeInput build() {
      Utils.checkNotNull(feedId, "feedId == null");
      Utils.checkNotNull(childId, "childId == null");
      return new CreateLikeInput(feedId, childId, clientMutationId);
    }
  }
}
