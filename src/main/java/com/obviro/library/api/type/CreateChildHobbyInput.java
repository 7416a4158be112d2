/*
 * Immutable GraphQL input for creating a child hobby: childId and name are required and always
 * written, while clientMutationId is optional and written only when its Input is defined.
 * Instances come from Builder.build(), which rejects a null childId or name. equals and hashCode
 * cover all three fields, and the hash is cached after its first computation.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CreateChildHobbyInput implements InputType {
  private final String childId;

  private final String name;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateChildHobbyInput(String childId, String name, Input<String> clientMutationId) {
    this.childId = childId;
    this.name = name;
    this.clientMutationId = clientMutationId;
  }

  public String childId() {
    return this.childId;
  }

  public String name() {
    return this.name;
  }

  /**
   * A unique identifier for the client performing the mutation.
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
        // childId is sent as the ID custom scalar and name as a plain string; both are non-null
        // when built through Builder.
        writer.writeCustom("childId", CustomType.ID, CreateChildHobbyInput.this.childId);
        writer.writeString("name", CreateChildHobbyInput.this.name);
        // An absent clientMutationId leaves the key out; calling clientMutationId(null) on the
        // builder makes it defined, so the key is sent with a null value.
        if (CreateChildHobbyInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CreateChildHobbyInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Worked start: h = 1 * 1000003 = 1000003, then h ^= childId.hashCode(), followed by the same
    // multiply and XOR for name and then clientMutationId; overflow wraps. The result is stored
    // before the volatile flag is set.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= childId.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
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
    if (o instanceof CreateChildHobbyInput) {
      CreateChildHobbyInput that = (CreateChildHobbyInput) o;
      return this.childId.equals(that.childId)
       && this.name.equals(that.name)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String childId;

    private String name;

    /**
     * Starts absent so an untouched clientMutationId is omitted from the request.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // A null Input reference is rejected; pass Input.absent() to clear the field back to
      // omitted.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Throws NullPointerException naming the first missing field, checking childId before name.
     */
    public CreateChildHobbyInput build() {
      Utils.checkNotNull(childId, "childId == null");
      Utils.checkNotNull(name, "name == null");
      return new CreateChildHobbyInput(childId, name, clientMutationId);
    }
  }
}
