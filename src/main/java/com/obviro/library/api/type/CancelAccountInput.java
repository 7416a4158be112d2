/*
 * Carries a required childId and an optional clientMutationId for an account-cancellation request.
 * Callers build it via builder() and build(), which fails if childId was never set. The marshaller
 * writes childId as CustomType.ID and writes clientMutationId only when it is defined. Both fields
 * are final, so hashCode() computes once and caches the result.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class CancelAccountInput implements InputType {
  private final @NotNull String childId;

  /**
   * Absent by default; clientMutationId(null) makes it defined with a null value, which the
   * marshaller then writes as null.
   */
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CancelAccountInput(@NotNull String childId, Input<String> clientMutationId) {
    this.childId = childId;
    this.clientMutationId = clientMutationId;
  }

  public @NotNull String childId() {
    return this.childId;
  }

  /**
   * Returns null in two cases alike: when the value is absent and when it was set explicitly to
   * null.
   */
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
        writer.writeCustom("childId", CustomType.ID, CancelAccountInput.this.childId);
        if (CancelAccountInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) CancelAccountInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // For childId "a" (hash 97), the first step gives 1000003 ^ 97 = 999970; the next multiply by
    // 1000003 overflows and wraps in int arithmetic.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= childId.hashCode();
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
    if (o instanceof CancelAccountInput) {
      CancelAccountInput that = (CancelAccountInput) o;
      // Equal only when the childId strings match and the two Input wrappers are equal.
      return this.childId.equals(that.childId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String childId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder childId(@NotNull String childId) {
      this.childId = childId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CancelAccountInput build() {
      // childId(null) is accepted by the setter and only rejected here, with the message "childId
      // == null".
      Utils.checkNotNull(childId, "childId == null");
      return new CancelAccountInput(childId, clientMutationId);
    }
  }
}
