/*
 * Holds the immutable GraphQL input for opening AI search for a student: a required student id and
 * an optional client mutation id, built through the nested Builder. The optional field is kept as
 * an Input wrapper, which separates "never set" from "set to null". The marshaller uses that
 * difference to omit the field or to send it with a null value. equals and hashCode compare the
 * wrappers themselves, not just their values.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of OpenStudentAiSearch
 */
public final class OpenStudentAiSearchInput implements InputType {
  private final String studentId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  OpenStudentAiSearchInput(String studentId, Input<String> clientMutationId) {
    this.studentId = studentId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 学生id
   */
  public String studentId() {
    return this.studentId;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    // Returns null both when the id was never set and when it was set to null; only the wrapper's
    // defined flag tells these two cases apart.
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
        writer.writeCustom("studentId", CustomType.ID, studentId);
        // An undefined field is left out of the request entirely, rather than sent as null.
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
      h ^= studentId.hashCode();
      h *= 1000003;
      // The wrapper's hash is used, matching equals, which also compares the wrappers.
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
    if (o instanceof OpenStudentAiSearchInput) {
      OpenStudentAiSearchInput that = (OpenStudentAiSearchInput) o;
      return this.studentId.equals(that.studentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String studentId;

    /**
     * Starts absent, so a builder that never sets this field produces a request without it.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 学生id
     */
    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationId(String clientMutationId) {
      // A null argument still gives a defined Input holding null, so the field is then sent as an
      // explicit null instead of being omitted.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // Takes a prepared wrapper, such as Input.absent() to undo an earlier set; only the wrapper
      // itself must be non-null.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public OpenStudentAiSearchInput build() {
      // studentId is the only required field; build() fails here if it was never set.
      Utils.checkNotNull(studentId, "studentId == null");
      return new OpenStudentAiSearchInput(studentId, clientMutationId);
    }
  }
}
