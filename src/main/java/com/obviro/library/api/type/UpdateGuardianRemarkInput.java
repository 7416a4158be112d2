/*
 * Holds the arguments for updating a guardian remark and writes them as GraphQL input fields.
 * Every field is optional: the Builder starts each one absent and build() performs no checks, so
 * an untouched builder yields an input whose marshaller writes nothing. Each field is written only
 * when its Input is defined. equals and hashCode compare and mix the Input wrappers.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of UpdateGuardianRemark
 */
public final class UpdateGuardianRemarkInput implements InputType {
  /**
   * Wrapped in Input so that an unset id is left out of the request, while an id set to null is
   * sent as null.
   */
  private final Input<String> evaluationRemarkId;

  private final Input<String> content;

  private final Input<String> clientMutationId;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Filled lazily by hashCode; the flag above is set only after this is written, so a reader that
   * sees the flag set gets the final value.
   */
  private transient volatile int $hashCode;

  UpdateGuardianRemarkInput(Input<String> evaluationRemarkId, Input<String> content,
      Input<String> clientMutationId) {
    this.evaluationRemarkId = evaluationRemarkId;
    this.content = content;
    this.clientMutationId = clientMutationId;
  }

  public String evaluationRemarkId() {
    // Returns null both when the field was never set and when it was set to null.
    return evaluationRemarkId.value;
  }

  public String content() {
    return content.value;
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
        if (evaluationRemarkId.defined) {
          // evaluationRemarkId is written as the custom ID scalar; content and clientMutationId
          // are written as plain strings.
          writer.writeCustom("evaluationRemarkId", CustomType.ID, evaluationRemarkId.value != null ? evaluationRemarkId.value : null);
        }
        if (content.defined) {
          writer.writeString("content", content.value);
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
      // Starting at 1, each field contributes by multiplying the running value by 1000003,
      // wrapping on overflow, and XORing in its Input hash, so the field order affects the result.
      int h = 1;
      h *= 1000003;
      h ^= evaluationRemarkId.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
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
    if (o instanceof UpdateGuardianRemarkInput) {
      UpdateGuardianRemarkInput that = (UpdateGuardianRemarkInput) o;
      return this.evaluationRemarkId.equals(that.evaluationRemarkId)
       && this.content.equals(that.content)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> evaluationRemarkId = Input.absent();

    private Input<String> content = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder evaluationRemarkId(String evaluationRemarkId) {
      this.evaluationRemarkId = Input.fromNullable(evaluationRemarkId);
      return this;
    }

    public Builder content(String content) {
      this.content = Input.fromNullable(content);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder evaluationRemarkIdInput(Input<String> evaluationRemarkId) {
      // Takes a ready Input, for example Input.absent() to drop a value set earlier; a null
      // wrapper is rejected with NullPointerException.
      this.evaluationRemarkId = Utils.checkNotNull(evaluationRemarkId, "evaluationRemarkId == null");
      return this;
    }

    public Builder contentInput(Input<String> content) {
      this.content = Utils.checkNotNull(content, "content == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * There are no required fields, so this never throws; all three fields may still be absent.
     */
    public UpdateGuardianRemarkInput build() {
      return new UpdateGuardianRemarkInput(evaluationRemarkId, content, clientMutationId);
    }
  }
}
