/*
 * Holds the two required IDs and an optional client mutation ID for removing a guardian; instances
 * come only from the nested Builder, which refuses to build without both IDs. marshaller() writes
 * the IDs every time and the client mutation ID only when it was set. equals and hashCode use all
 * three fields, and the hash is computed once and cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 本人的監護人删除
 */
public final class DeleteGuardianInput implements InputType {
  private final String deleteGuardianId;

  private final String studentId;

  /**
   * Wrapped in Input so that an unset value (absent, left out of the output) stays distinct from a
   * value that was given.
   */
  private final Input<String> clientMutationId;

  /**
   * Holds the cached hash, valid only once $hashCodeMemoized is true; the fields are final, so it
   * cannot go stale.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteGuardianInput(String deleteGuardianId, String studentId,
      Input<String> clientMutationId) {
    this.deleteGuardianId = deleteGuardianId;
    this.studentId = studentId;
    this.clientMutationId = clientMutationId;
  }

  public String deleteGuardianId() {
    return this.deleteGuardianId;
  }

  public String studentId() {
    return this.studentId;
  }

  /**
   * Returns null both when the ID was never set and when it was set to null.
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
        // Written without a check because build() has rejected null for both IDs.
        writer.writeCustom("deleteGuardianId", CustomType.ID, deleteGuardianId);
        writer.writeCustom("studentId", CustomType.ID, studentId);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Multiplies by 1000003 and XORs in each field's hash in turn, so field order matters: the
      // first step gives 1000003 ^ deleteGuardianId.hashCode().
      int h = 1;
      h *= 1000003;
      h ^= deleteGuardianId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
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
    if (o instanceof DeleteGuardianInput) {
      DeleteGuardianInput that = (DeleteGuardianInput) o;
      return this.deleteGuardianId.equals(that.deleteGuardianId)
       && this.studentId.equals(that.studentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String deleteGuardianId;

    private String studentId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder deleteGuardianId(String deleteGuardianId) {
      this.deleteGuardianId = deleteGuardianId;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * A null argument still marks the field as defined, so it is sent as null rather than left
     * out.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteGuardianInput build() {
      // Throws a NullPointerException naming the field if either required ID was never set.
      Utils.checkNotNull(deleteGuardianId, "deleteGuardianId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      return new DeleteGuardianInput(deleteGuardianId, studentId, clientMutationId);
    }
  }
}
