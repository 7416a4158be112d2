/*
 * Holds the arguments for a GraphQL mutation that changes a phone number: a new phone, an SMS code
 * and an optional client mutation id. Callers fill a Builder, whose build() rejects a missing
 * phone or code, and the resulting object cannot be changed afterwards. The marshaller later
 * serializes it, writing both required strings and writing clientMutationId only when it was set.
 * Equality and the cached hash code both cover all three fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 修改手机
 */
public final class UpdatePhoneInput implements InputType {
  private final String newPhone;

  private final String smsCode;

  /**
   * Wrapped in Input so that "not set" (absent, and left out of the request) can be told apart
   * from a value that was set.
   */
  private final Input<String> clientMutationId;

  /**
   * Cache for hashCode(), marked transient so it is not serialized; because every field is final,
   * the cached value never goes stale.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdatePhoneInput(String newPhone, String smsCode, Input<String> clientMutationId) {
    this.newPhone = newPhone;
    this.smsCode = smsCode;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 新手机号
   */
  public String newPhone() {
    return this.newPhone;
  }

  /**
   * sms code
   */
  public String smsCode() {
    return this.smsCode;
  }

  public String clientMutationId() {
    // Returns the wrapped value, which is null when the field was never set.
    return (String) this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("newPhone", newPhone);
        writer.writeString("smsCode", smsCode);
        // Skips the key entirely when the field is unset, so the key is missing from the written
        // input rather than present with a null value.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= newPhone.hashCode();
      h *= 1000003;
      h ^= smsCode.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      $hashCode = h;
      // The flag is written after the value, so a thread that sees it as true also reads the
      // finished hash, since both fields are volatile.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdatePhoneInput) {
      UpdatePhoneInput that = (UpdatePhoneInput) o;
      return this.newPhone.equals(that.newPhone)
       && this.smsCode.equals(that.smsCode)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String newPhone;

    private String smsCode;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 新手机号
     */
    public Builder newPhone(String newPhone) {
      this.newPhone = newPhone;
      return this;
    }

    /**
     * sms code
     */
    public Builder smsCode(String smsCode) {
      this.smsCode = smsCode;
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

    public UpdatePhoneInput build() {
      Utils.checkNotNull(newPhone, "newPhone == null");
      Utils.checkNotNull(smsCode, "smsCode == null");
      return new UpdatePhoneInput(newPhone, smsCode, clientMutationId);
    }
  }
}
