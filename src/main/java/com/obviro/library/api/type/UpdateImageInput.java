/*
 * Holds the arguments for updating one image, an id plus an optional integer rotation, and writes
 * them as GraphQL input fields. build() rejects a missing id. rotation and clientMutationId are
 * written only when their Input is defined, so unset values stay out of the request. equals and
 * hashCode cover all three fields, with the hash cached after first use.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of UpdateImage
 */
public final class UpdateImageInput implements InputType {
  private final String id;

  /**
   * A boxed Integer because the value may be absent or null; rotation() returns null in either
   * case.
   */
  private final Input<Integer> rotation;

  private final Input<String> clientMutationId;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  UpdateImageInput(String id, Input<Integer> rotation, Input<String> clientMutationId) {
    this.id = id;
    this.rotation = rotation;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return id;
  }

  public Integer rotation() {
    return rotation.value;
  }

  public String clientMutationId() {
    return clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ID, id);
        if (rotation.defined) {
          // rotation(null) leaves the Input defined with a null value, so this path writes an
          // explicit null rather than skipping the field.
          writer.writeInt("rotation", rotation.value);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // The flag and the value are both volatile and the flag is set last, so a thread that sees it
    // true reads the finished hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= rotation.hashCode();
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
    if (o instanceof UpdateImageInput) {
      UpdateImageInput that = (UpdateImageInput) o;
      return this.id.equals(that.id)
       && this.rotation.equals(that.rotation)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    private Input<Integer> rotation = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * fromNullable wraps the argument as a defined value, so calling this with null still sends
     * the field.
     */
    public Builder rotation(Integer rotation) {
      this.rotation = Input.fromNullable(rotation);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder rotationInput(Input<Integer> rotation) {
      this.rotation = Utils.checkNotNull(rotation, "rotation == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateImageInput build() {
      // id is the only required field; a missing id throws NullPointerException here rather than
      // later in marshal.
      Utils.checkNotNull(id, "id == null");
      return new UpdateImageInput(id, rotation, clientMutationId);
    }
  }
}
