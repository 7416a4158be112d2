/*
 * Packages the id and an optional clientMutationId for a ConfirmBacklog mutation. A Builder
 * gathers the values, build() insists on a non-null id, and the marshaller emits id as an ID
 * custom scalar, plus clientMutationId when it is defined. equals and hashCode use both fields,
 * and the hash is memoized after first use.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of ConfirmBacklog
 */
public final class ConfirmBacklogInput implements InputType {
  private final String id;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ConfirmBacklogInput(String id, Input<String> clientMutationId) {
    this.id = id;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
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
        writer.writeCustom("id", CustomType.ID, ConfirmBacklogInput.this.id);
        // An absent clientMutationId leaves the key out; a defined one goes to writeString as it
        // is, null included.
        if (ConfirmBacklogInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", ConfirmBacklogInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      // The hash is stored before the flag is raised, and both fields are volatile, so a thread
      // that sees the flag as true also sees the stored hash.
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
    if (o instanceof ConfirmBacklogInput) {
      ConfirmBacklogInput that = (ConfirmBacklogInput) o;
      return this.id.equals(that.id)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * Defaults to absent, so build() succeeds without clientMutationId ever being touched.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.<String>fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public ConfirmBacklogInput build() {
      // Only id is checked: clientMutationId already holds an Input, either the absent default or
      // one that passed its setter's null check.
      Utils.checkNotNull(id, "id == null");
      return new ConfirmBacklogInput(id, clientMutationId);
    }
  }
}
