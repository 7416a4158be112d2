/*
 * Carries three optional arguments of a GraphQL input object, each held as an Input wrapper, and
 * writes them through an InputFieldWriter. build() performs no checks, so an object built with no
 * setters called is valid and its marshaller writes nothing. Equality and the cached hash cover
 * all three fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CreateGuardianRemarkInput implements InputType {
  private final Input<String> evaluationRemarkId;

  private final Input<String> content;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateGuardianRemarkInput(Input<String> evaluationRemarkId, Input<String> content,
      Input<String> clientMutationId) {
    this.evaluationRemarkId = evaluationRemarkId;
    this.content = content;
    this.clientMutationId = clientMutationId;
  }

  /**
   * The accessors unwrap the Input, so an unset field and one set to null both return null.
   */
  public String evaluationRemarkId() {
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
        // Each field is written only when defined. A defined null value goes out as an explicit
        // null, while an absent one leaves the key out of the request.
        if (evaluationRemarkId.defined) {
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
      // Starting from 1, each field multiplies h by 1000003 and then XORs in its Input's hash. The
      // result is cached on the first call.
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
    if (o instanceof CreateGuardianRemarkInput) {
      CreateGuardianRemarkInput that = (CreateGuardianRemarkInput) o;
      return this.evaluationRemarkId.equals(that.evaluationRemarkId)
       && this.content.equals(that.content)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts as Input.absent(), which is why build() can skip validation.
     */
    private Input<String> evaluationRemarkId = Input.absent();

    private Input<String> content = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * Wraps the value with Input.fromNullable, so passing null still marks the field as set.
     */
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

    /**
     * Takes a ready-made Input, for example Input.absent() to undo an earlier set. A null Input is
     * rejected by checkNotNull.
     */
    public Builder evaluationRemarkIdInput(Input<String> evaluationRemarkId) {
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

    public CreateGuardianRemarkInput build() {
      return new CreateGuardianRemarkInput(evaluationRemarkId, content, clientMutationId);
    }
  }
}
