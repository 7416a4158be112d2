/*
 * Carries an optional evaluationRemarkId and an optional client mutation ID for a remark deletion.
 * Both fields start absent in the Builder, and build() checks nothing, so an instance with nothing
 * set is valid and marshals to no fields. marshaller() writes only the fields whose Input is
 * defined. equals and hashCode compare the Input wrappers, and the hash is computed once and
 * cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 監護人学習備考削除
 */
public final class DeleteGuardianRemarkInput implements InputType {
  private final Input<String> evaluationRemarkId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteGuardianRemarkInput(Input<String> evaluationRemarkId, Input<String> clientMutationId) {
    this.evaluationRemarkId = evaluationRemarkId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * Returns null whether the ID was never set or was set to null; the Input field alone tells
   * these apart.
   */
  public String evaluationRemarkId() {
    return this.evaluationRemarkId.value;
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
        // Only an absent value skips the field; a value set through evaluationRemarkId(null) is
        // defined and is written as a null ID.
        if (evaluationRemarkId.defined) {
          writer.writeCustom("evaluationRemarkId", CustomType.ID, evaluationRemarkId.value != null ? evaluationRemarkId.value : null);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Same scheme as the other inputs: start at 1, then for each field multiply by 1000003 and
      // XOR in its hash.
      int h = 1;
      h *= 1000003;
      h ^= evaluationRemarkId.hashCode();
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
    if (o instanceof DeleteGuardianRemarkInput) {
      DeleteGuardianRemarkInput that = (DeleteGuardianRemarkInput) o;
      return this.evaluationRemarkId.equals(that.evaluationRemarkId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Defaults to absent, so a builder that never sets it produces output without this field.
     */
    private Input<String> evaluationRemarkId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder evaluationRemarkId(String evaluationRemarkId) {
      this.evaluationRemarkId = Input.fromNullable(evaluationRemarkId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Takes an Input directly, for example Input.absent() to undo an earlier setter call; a null
     * Input object makes checkNotNull throw.
     */
    public Builder evaluationRemarkIdInput(Input<String> evaluationRemarkId) {
      this.evaluationRemarkId = Utils.checkNotNull(evaluationRemarkId, "evaluationRemarkId == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Has no required fields, so it never throws here.
     */
    public DeleteGuardianRemarkInput build() {
      return new DeleteGuardianRemarkInput(evaluationRemarkId, clientMutationId);
    }
  }
}
