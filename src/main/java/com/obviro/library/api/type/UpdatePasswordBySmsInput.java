/*
 * Holds a new password plus an optional clientMutationId and writes them as GraphQL input fields.
 * build() rejects a missing newPassword. The marshaller writes newPassword as a string every time,
 * and writes clientMutationId only when its Input is defined. equals and hashCode cover both
 * fields, with the hash cached after its first computation.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of UpdatePasswordBySms
 */
public final class UpdatePasswordBySmsInput implements InputType {
  private final String newPassword;

  private final Input<String> clientMutationId;

  /**
   * Set to true only after $hashCode is written; both are volatile, so a thread that sees true
   * reads the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  UpdatePasswordBySmsInput(String newPassword, Input<String> clientMutationId) {
    this.newPassword = newPassword;
    this.clientMutationId = clientMutationId;
  }

  public String newPassword() {
    return newPassword;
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
        writer.writeString("newPassword", newPassword);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // 1 * 1000003 = 1000003 is XORed with newPassword.hashCode(); the result is then multiplied
      // again, wrapping on overflow, and XORed with the clientMutationId wrapper's hash.
      h *= 1000003;
      h ^= newPassword.hashCode();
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
    if (o instanceof UpdatePasswordBySmsInput) {
      UpdatePasswordBySmsInput that = (UpdatePasswordBySmsInput) o;
      return this.newPassword.equals(that.newPassword)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String newPassword;

    /**
     * Absent until a setter runs; clientMutationId(null) makes it defined with a null value, which
     * marshal then writes.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder newPassword(String newPassword) {
      this.newPassword = newPassword;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdatePasswordBySmsInput build() {
      // Throws NullPointerException with "newPassword == null" when the password was never set or
      // was set to null.
      Utils.checkNotNull(newPassword, "newPassword == null");
      return new UpdatePasswordBySmsInput(newPassword, clientMutationId);
    }
  }
}
