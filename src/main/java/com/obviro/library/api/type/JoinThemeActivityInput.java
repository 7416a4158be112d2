/*
 * Holds the arguments for joining a theme activity: a required id, sent as a custom ID scalar, and
 * an optional clientMutationId that is omitted unless set. Objects are built only through Builder,
 * are immutable afterwards, and cache their hash code.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class JoinThemeActivityInput implements InputType {
  private final String id;

  private final Input<String> clientMutationId;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  JoinThemeActivityInput(String id, Input<String> clientMutationId) {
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
        // id is written on every call. clientMutationId is written only when defined, so
        // clientMutationId(null) sends an explicit null, while never calling it omits the key.
        writer.writeCustom("id", CustomType.ID, id);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Worked form: h = ((1000003 ^ id.hashCode()) * 1000003) ^ clientMutationId.hashCode(),
    // wrapping on int overflow. The flag stops recomputation even when h comes out as 0.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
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
    if (o instanceof JoinThemeActivityInput) {
      JoinThemeActivityInput that = (JoinThemeActivityInput) o;
      return this.id.equals(that.id)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Only id needs checking, because clientMutationId starts as absent and its Input setter
     * rejects null.
     */
    public JoinThemeActivityInput build() {
      Utils.checkNotNull(id, "id == null");
      return new JoinThemeActivityInput(id, clientMutationId);
    }
  }
}
