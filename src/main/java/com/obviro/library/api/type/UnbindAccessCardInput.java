/*
 * Packages a required card number, a required studentId and an optional clientMutationId as a
 * GraphQL mutation input. The Builder gathers the values, and build() refuses a missing number or
 * studentId. marshaller() writes number as a plain string, studentId with CustomType.ID, and
 * clientMutationId only when its Input is defined. All three fields take part in equals and the
 * memoized hashCode.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 通过卡号、学生id，解绑门禁卡
 */
public final class UnbindAccessCardInput implements InputType {
  /**
   * A plain String on the wire, unlike studentId; no format or length is checked anywhere in this
   * class.
   */
  private final String number;

  private final String studentId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UnbindAccessCardInput(String number, String studentId, Input<String> clientMutationId) {
    this.number = number;
    this.studentId = studentId;
    this.clientMutationId = clientMutationId;
  }

  public String number() {
    return this.number;
  }

  public String studentId() {
    return this.studentId;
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
        // Written with writeString, so the value is sent as an ordinary string; only studentId
        // goes through writeCustom with CustomType.ID.
        writer.writeString("number", number);
        writer.writeCustom("studentId", CustomType.ID, studentId);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // The computed value is cached after the first call, so the fields must stay unchanged; they
    // are final, which holds this for the object's lifetime.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= number.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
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
    if (o instanceof UnbindAccessCardInput) {
      UnbindAccessCardInput that = (UnbindAccessCardInput) o;
      // The number match is an exact String.equals, so "0012" and "12" count as different inputs.
      return this.number.equals(that.number)
       && this.studentId.equals(that.studentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String number;

    private String studentId;

    /**
     * Starts absent so that build() never sees a null Input; only clientMutationIdInput can
     * replace it, and that method rejects null.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder number(String number) {
      this.number = number;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // Wraps even a null argument as defined, which makes marshal write clientMutationId with a
      // null value instead of leaving it out.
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

    public UnbindAccessCardInput build() {
      // number is checked before studentId, so when both are missing the NullPointerException
      // message reports number.
      Utils.checkNotNull(number, "number == null");
      Utils.checkNotNull(studentId, "studentId == null");
      return new UnbindAccessCardInput(number, studentId, clientMutationId);
    }
  }
}
