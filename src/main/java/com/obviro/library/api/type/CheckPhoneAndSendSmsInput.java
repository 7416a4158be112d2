/*
 * Carries a required newPhone string and an optional clientMutationId. It is built through
 * builder() and build(), which fails when newPhone is unset. The marshaller writes newPhone with
 * writeString, as a plain string rather than a CustomType.ID, and writes clientMutationId only
 * when its Input is defined. Both fields are final, so hashCode() caches its first result in the
 * volatile pair.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class CheckPhoneAndSendSmsInput implements InputType {
  private final @NotNull String newPhone;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CheckPhoneAndSendSmsInput(@NotNull String newPhone, Input<String> clientMutationId) {
    this.newPhone = newPhone;
    this.clientMutationId = clientMutationId;
  }

  public @NotNull String newPhone() {
    return this.newPhone;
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
        writer.writeString("newPhone", CheckPhoneAndSendSmsInput.this.newPhone);
        // Skipping an absent Input omits the key; a defined null still writes the key with a null
        // value.
        if (CheckPhoneAndSendSmsInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) CheckPhoneAndSendSmsInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Seeds h at 1 and, for newPhone and then clientMutationId, multiplies by 1000003 before
    // XORing in that field's hash. Because equals compares the same two fields, equal objects get
    // equal hashes.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= newPhone.hashCode();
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
    if (o instanceof CheckPhoneAndSendSmsInput) {
      CheckPhoneAndSendSmsInput that = (CheckPhoneAndSendSmsInput) o;
      // Compares the phone strings exactly, with no normalisation, so "+1 555" and "1555" differ.
      return this.newPhone.equals(that.newPhone)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String newPhone;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder newPhone(@NotNull String newPhone) {
      this.newPhone = newPhone;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Replaces the whole Input, so passing Input.absent() here undoes an earlier
     * clientMutationId() call.
     */
    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CheckPhoneAndSendSmsInput build() {
      // newPhone is only checked for null; an empty string passes.
      Utils.checkNotNull(newPhone, "newPhone == null");
      return new CheckPhoneAndSendSmsInput(newPhone, clientMutationId);
    }
  }
}
