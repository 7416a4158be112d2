/*
 * Holds the arguments of a ClickPopup mutation and writes them as GraphQL input fields for the
 * Apollo client. Callers fill a Builder, whose build() rejects a null popupWindowId and passes all
 * three values to the package-private constructor. The marshaller writes popupWindowId on every
 * call and writes the two optional fields only when their Input is defined. equals and hashCode
 * cover all three fields, and the hash is cached after it is first computed.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of ClickPopup
 */
public final class ClickPopupInput implements InputType {
  /**
   * Required: build() refuses null, so hashCode and equals can dereference it without a check.
   */
  private final String popupWindowId;

  /**
   * Kept as an Input so that a value never given (absent, left out of the payload) is distinct
   * from one that was set.
   */
  private final Input<String> studentId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ClickPopupInput(String popupWindowId, Input<String> studentId,
      Input<String> clientMutationId) {
    this.popupWindowId = popupWindowId;
    this.studentId = studentId;
    this.clientMutationId = clientMutationId;
  }

  public String popupWindowId() {
    return this.popupWindowId;
  }

  /**
   * Unwraps the Input, so this returns null both when studentId was never set and when it was set
   * to null.
   */
  public String studentId() {
    return this.studentId.value;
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
        writer.writeCustom("popupWindowId", CustomType.ID, ClickPopupInput.this.popupWindowId);
        // Skipping an undefined Input keeps the studentId key out of the written object entirely.
        if (ClickPopupInput.this.studentId.defined) {
          writer.writeCustom("studentId", CustomType.ID, ClickPopupInput.this.studentId.value != null ? ClickPopupInput.this.studentId.value : null);
        }
        if (ClickPopupInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", ClickPopupInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Two threads may both compute the hash on first use; they reach the same value, so the race
    // only repeats work.
    if (!$hashCodeMemoized) {
      // Each round multiplies by 1000003 and XORs in the next field's hash: h = ((1000003 ^
      // popupWindowId.hashCode()) * 1000003 ^ studentId.hashCode()) * 1000003 ^
      // clientMutationId.hashCode(), with int overflow wrapping.
      int h = 1;
      h *= 1000003;
      h ^= popupWindowId.hashCode();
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
    if (o instanceof ClickPopupInput) {
      ClickPopupInput that = (ClickPopupInput) o;
      return this.popupWindowId.equals(that.popupWindowId)
       && this.studentId.equals(that.studentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String popupWindowId;

    private Input<String> studentId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder popupWindowId(String popupWindowId) {
      this.popupWindowId = popupWindowId;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = Input.<String>fromNullable(studentId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.<String>fromNullable(clientMutationId);
      return this;
    }

    /**
     * Takes a caller-built Input, so Input.absent() can clear a studentId set earlier; a null
     * Input is refused.
     */
    public Builder studentIdInput(Input<String> studentId) {
      this.studentId = Utils.checkNotNull(studentId, "studentId == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public ClickPopupInput build() {
      Utils.checkNotNull(popupWindowId, "popupWindowId == null");
      return new ClickPopupInput(popupWindowId, studentId, clientMutationId);
    }
  }
}
