/*
 * Carries a required SmsActionEnum and an optional clientMutationId as a GraphQL mutation input.
 * The Builder gathers both, and build() refuses a missing action. marshaller() sends the action as
 * its raw string and sends clientMutationId only when its Input is defined. Equality and the
 * cached hash compare both fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 发送短信
 */
public final class SendSmsInput implements InputType {
  /**
   * Stored as the enum constant; it is converted to its wire string only at marshal time.
   */
  private final SmsActionEnum action;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  SendSmsInput(SmsActionEnum action, Input<String> clientMutationId) {
    this.action = action;
    this.clientMutationId = clientMutationId;
  }

  public SmsActionEnum action() {
    return this.action;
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
        // Writes rawValue() rather than name(). An action of $UNKNOWN is written as its raw string
        // "$UNKNOWN".
        writer.writeString("action", action.rawValue());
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
      h *= 1000003;
      // An enum's hashCode is the identity hash from Object, so this memoized value can differ
      // between JVM runs, unlike hashes built only from String fields.
      h ^= action.hashCode();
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
    if (o instanceof SendSmsInput) {
      SendSmsInput that = (SendSmsInput) o;
      // Enum equals is identity comparison, so this part matches only the very same constant.
      return this.action.equals(that.action)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private SmsActionEnum action;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder action(SmsActionEnum action) {
      this.action = action;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // A null argument still yields a defined Input, which marshal writes as an explicit null.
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

    public SendSmsInput build() {
      // action has no default in the Builder, so build() throws NullPointerException unless
      // action(...) was called with a non-null value.
      Utils.checkNotNull(action, "action == null");
      return new SendSmsInput(action, clientMutationId);
    }
  }
}
