/*
 * Wraps the single optional clientMutationId of a logout request as a GraphQL input value, built
 * through its Builder and written by marshaller only when defined.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class LogoutInput implements InputType {
  /**
   * Absent means the key is left out of the request. Defined with a null value means the key is
   * sent as an explicit null.
   */
  private final Input<String> clientMutationId;

  private volatile transient boolean $hashCodeMemoized;

  private volatile transient int $hashCode;

  LogoutInput(Input<String> clientMutationId) {
    this.clientMutationId = clientMutationId;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Writes the key only when the Input is defined, so a Builder left untouched produces an
        // empty input object.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // With one field the hash is 1 * 1000003 xor the wrapper's hash, computed once and then
      // reused from the memo.
      int h = 1;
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
    if (o instanceof LogoutInput) {
      LogoutInput that = (LogoutInput) o;
      return this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined, so null here still sends the key with a null
     * value.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Accepts a prepared wrapper such as Input.absent() to leave the field out; a null wrapper is
     * rejected by checkNotNull.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Nothing is required, so build always succeeds.
     */
    public LogoutInput build() {
      return new LogoutInput(clientMutationId);
    }
  }
}
