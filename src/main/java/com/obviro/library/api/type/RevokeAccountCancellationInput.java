/*
 * Wraps one required childId and an optional clientMutationId as a GraphQL mutation input. Callers
 * fill the Builder and call build(), which fails when childId is missing. marshaller() writes
 * childId with CustomType.ID and adds clientMutationId only when its Input is defined. A memoized
 * hashCode and a field-by-field equals let equal inputs replace one another in sets and maps.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 撤销账号注销
 */
public final class RevokeAccountCancellationInput implements InputType {
  private final String childId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  /**
   * Written only after $hashCode, and read before it. Because both fields are volatile, a thread
   * that sees true here also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  RevokeAccountCancellationInput(String childId, Input<String> clientMutationId) {
    this.childId = childId;
    this.clientMutationId = clientMutationId;
  }

  public String childId() {
    return this.childId;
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
        writer.writeCustom("childId", CustomType.ID, childId);
        // Skips the key when the Input is absent. A Builder call with null still produces a
        // defined Input, so that case writes the key with a null value.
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
      h ^= childId.hashCode();
      h *= 1000003;
      // For two fields the hash works out to ((1 * 1000003) ^ childId.hashCode()) * 1000003 ^
      // clientMutationId.hashCode(), in int arithmetic that wraps on overflow.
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
    if (o instanceof RevokeAccountCancellationInput) {
      RevokeAccountCancellationInput that = (RevokeAccountCancellationInput) o;
      // The second comparison is left to Input.equals, so whether two clientMutationId values
      // match depends on that class rather than on comparing the strings directly.
      return this.childId.equals(that.childId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String childId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // Setting this replaces any Input passed earlier through clientMutationIdInput; whichever
      // setter runs last wins.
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

    public RevokeAccountCancellationInput build() {
      // Fails fast with NullPointerException before construction, so a built instance never
      // reaches marshal() with a null childId.
      Utils.checkNotNull(childId, "childId == null");
      return new RevokeAccountCancellationInput(childId, clientMutationId);
    }
  }
}
