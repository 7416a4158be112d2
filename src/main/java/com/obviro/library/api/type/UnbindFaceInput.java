/*
 * Holds one required id and an optional clientMutationId as a GraphQL mutation input. The Builder
 * collects both, and build() throws when id is missing. marshaller() writes id with CustomType.ID
 * and adds clientMutationId only when its Input is defined. equals and the cached hashCode compare
 * the two fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 解绑人脸信息
 */
public final class UnbindFaceInput implements InputType {
  private final String id;

  /**
   * Kept as an Input: absent means the key is not written, and a defined Input is written even
   * when its value is null.
   */
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UnbindFaceInput(String id, Input<String> clientMutationId) {
    this.id = id;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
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
        // The only field that is always written; the object stays one key long unless
        // clientMutationId is defined.
        writer.writeCustom("id", CustomType.ID, id);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Worked form: h = ((1 * 1000003) ^ id.hashCode()) * 1000003 ^ clientMutationId.hashCode(),
    // stored once and then returned on later calls.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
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
    if (o instanceof UnbindFaceInput) {
      UnbindFaceInput that = (UnbindFaceInput) o;
      // Both parts must match; an instance whose clientMutationId was left absent is compared
      // through Input.equals against the other's Input.
      return this.id.equals(that.id)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // Replaces any earlier value; passing null yields a defined Input that is written as an
      // explicit null.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets clientMutationId from an {@link Input}, which decides whether the field is sent.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UnbindFaceInput build() {
      // Throws NullPointerException with "id == null" when id(...) was never called or was given
      // null.
      Utils.checkNotNull(id, "id == null");
      return new UnbindFaceInput(id, clientMutationId);
    }
  }
}
