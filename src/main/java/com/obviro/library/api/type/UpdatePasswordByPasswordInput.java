/*
 * Holds the arguments for changing a password by supplying the old one, and writes them as GraphQL
 * input fields. build() requires both newPassword and oldPassword, which the marshaller then
 * writes as plain strings without further checks. clientMutationId is optional and is written only
 * when its Input is defined. equals and hashCode include both passwords, and the hash is cached
 * after its first computation.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of UpdatePasswordByPassword
 */
public final class UpdatePasswordByPasswordInput implements InputType {
  private final String newPassword;

  private final String oldPassword;

  private final Input<String> clientMutationId;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  UpdatePasswordByPasswordInput(String newPassword, String oldPassword,
      Input<String> clientMutationId) {
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.clientMutationId = clientMutationId;
  }

  public String newPassword() {
    return newPassword;
  }

  public String oldPassword() {
    return oldPassword;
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
        // Both strings are non-null here because build() checked them before construction.
        writer.writeString("newPassword", newPassword);
        writer.writeString("oldPassword", oldPassword);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // A lazy, cached hash: each field is folded in by multiplying the running value by 1000003,
    // with int wraparound, and XORing in that field's hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= newPassword.hashCode();
      h *= 1000003;
      h ^= oldPassword.hashCode();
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
    if (o instanceof UpdatePasswordByPasswordInput) {
      UpdatePasswordByPasswordInput that = (UpdatePasswordByPasswordInput) o;
      // Both passwords are compared with plain String.equals; the instanceof check returns false
      // for null or for other types.
      return this.newPassword.equals(that.newPassword)
       && this.oldPassword.equals(that.oldPassword)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String newPassword;

    private String oldPassword;

    /**
     * Absent by default, so the field is omitted unless set; clientMutationId(null) sends an
     * explicit null.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder newPassword(String newPassword) {
      this.newPassword = newPassword;
      return this;
    }

    public Builder oldPassword(String oldPassword) {
      this.oldPassword = oldPassword;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Replaces the wrapper directly, for example with Input.absent() to clear a value set earlier;
     * a null wrapper throws NullPointerException.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdatePasswordByPasswordInput build() {
      // Checked in order, so if both passwords are missing the message reports newPassword.
      Utils.checkNotNull(newPassword, "newPassword == null");
      Utils.checkNotNull(oldPassword, "oldPassword == null");
      return new UpdatePasswordByPasswordInput(newPassword, oldPassword, clientMutationId);
    }
  }
}
