/*
 * Holds the six arguments for binding a face image to a student and writes them out through
 * Apollo's InputFieldWriter. Callers get a Builder from builder(), set the four required strings
 * and optionally id and clientMutationId, then call build(), which rejects missing required
 * values. The marshaller writes the three identifiers as CustomType.ID, role as a plain string,
 * and each optional field only when its Input is defined. All fields are final, which lets
 * hashCode() cache its result.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class BindFaceInput implements InputType {
  private final @NotNull String kindergartenId;

  private final @NotNull String studentId;

  private final @NotNull String imageId;

  private final @NotNull String role;

  /**
   * Optional fields wrap their value in Input, so "never set" (absent, not written) differs from
   * "set to null" (defined, written as null).
   */
  private final Input<String> id;

  private final Input<String> clientMutationId;

  /**
   * Cached hash and its flag. Once set, the cached value stays valid because every field is final.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  BindFaceInput(@NotNull String kindergartenId, @NotNull String studentId,
      @NotNull String imageId, @NotNull String role, Input<String> id,
      Input<String> clientMutationId) {
    this.kindergartenId = kindergartenId;
    this.studentId = studentId;
    this.imageId = imageId;
    this.role = role;
    this.id = id;
    this.clientMutationId = clientMutationId;
  }

  public @NotNull String kindergartenId() {
    return this.kindergartenId;
  }

  public @NotNull String studentId() {
    return this.studentId;
  }

  public @NotNull String imageId() {
    return this.imageId;
  }

  public @NotNull String role() {
    return this.role;
  }

  /**
   * Returns null both when id was never set and when it was set to null; the Input's defined flag
   * is not exposed here.
   */
  public String id() {
    return this.id.value;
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
        writer.writeCustom("kindergartenId", CustomType.ID, BindFaceInput.this.kindergartenId);
        writer.writeCustom("studentId", CustomType.ID, BindFaceInput.this.studentId);
        writer.writeCustom("imageId", CustomType.ID, BindFaceInput.this.imageId);
        writer.writeString("role", BindFaceInput.this.role);
        // Absent fields are skipped entirely, so the output omits the key rather than sending
        // null.
        if (BindFaceInput.this.id.defined) {
          writer.writeCustom("id", CustomType.ID, BindFaceInput.this.id.value != null ? BindFaceInput.this.id.value : null);
        }
        if (BindFaceInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) BindFaceInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in declaration order, with int
    // arithmetic wrapping on overflow. Two threads may both compute it before the flag is set, and
    // both get the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= kindergartenId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= imageId.hashCode();
      h *= 1000003;
      h ^= role.hashCode();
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
    if (o instanceof BindFaceInput) {
      BindFaceInput that = (BindFaceInput) o;
      // Compares all six fields, the optional ones through Input.equals.
      return this.kindergartenId.equals(that.kindergartenId)
       && this.studentId.equals(that.studentId)
       && this.imageId.equals(that.imageId)
       && this.role.equals(that.role)
       && this.id.equals(that.id)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String kindergartenId;

    private @NotNull String studentId;

    private @NotNull String imageId;

    private @NotNull String role;

    /**
     * Starts absent, so calling build() without id() or idInput() leaves id out of the marshalled
     * output.
     */
    private Input<String> id = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder kindergartenId(@NotNull String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public Builder studentId(@NotNull String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder imageId(@NotNull String imageId) {
      this.imageId = imageId;
      return this;
    }

    public Builder role(@NotNull String role) {
      this.role = role;
      return this;
    }

    /**
     * Input.fromNullable marks the field defined even for null, so id(null) sends an explicit
     * null.
     */
    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Rejects a null wrapper at once, whereas a null required string is only caught in build().
     */
    public Builder idInput(@NotNull Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public BindFaceInput build() {
      // Checks run in field order, so when several values are missing the first one reported is
      // kindergartenId; the setters themselves accept null.
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(imageId, "imageId == null");
      Utils.checkNotNull(role, "role == null");
      return new BindFaceInput(kindergartenId, studentId, imageId, role, id, clientMutationId);
    }
  }
}
