/*
 * Wraps the feedId and optional clientMutationId sent with a ConfirmTermFeedCreated mutation.
 * Values go into a Builder, build() fails on a null feedId, and the resulting immutable object
 * serializes itself through its marshaller. feedId is written as an ID custom scalar, and
 * clientMutationId is written only when its Input is defined. equals and a memoized hashCode both
 * depend on the two fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of ConfirmTermFeedCreated
 */
public final class ConfirmTermFeedCreatedInput implements InputType {
  /**
   * Required: build() refuses null, so every instance has a feedId to write, compare and hash.
   */
  private final String feedId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ConfirmTermFeedCreatedInput(String feedId, Input<String> clientMutationId) {
    this.feedId = feedId;
    this.clientMutationId = clientMutationId;
  }

  public String feedId() {
    return this.feedId;
  }

  /**
   * Null when clientMutationId was never set on the builder.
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
        // Written on every marshal with no defined check, because it is a plain String that
        // build() has already verified.
        writer.writeCustom("feedId", CustomType.ID, ConfirmTermFeedCreatedInput.this.feedId);
        if (ConfirmTermFeedCreatedInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", ConfirmTermFeedCreatedInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // The hash is computed once and then reused. With feedId hash a and clientMutationId hash b, h
    // = ((1000003 ^ a) * 1000003) ^ b, with any int overflow wrapping.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= feedId.hashCode();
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
    // instanceof is false for null, so equals(null) returns false without a separate check.
    if (o instanceof ConfirmTermFeedCreatedInput) {
      ConfirmTermFeedCreatedInput that = (ConfirmTermFeedCreatedInput) o;
      return this.feedId.equals(that.feedId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String feedId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    /**
     * Wraps the plain string for the caller; clientMutationIdInput below accepts an Input built
     * elsewhere.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.<String>fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public ConfirmTermFeedCreatedInput build() {
      Utils.checkNotNull(feedId, "feedId == null");
      return new ConfirmTermFeedCreatedInput(feedId, clientMutationId);
    }
  }
}
