/*
 * Carries the arguments of a CloseStudentAiSearch mutation: a required studentId and an optional
 * clientMutationId. The Builder collects both, build() rejects a missing studentId, and the
 * marshaller writes studentId as an ID scalar, followed by clientMutationId only when its Input is
 * defined. Equality and a lazily cached hash both cover the two fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of CloseStudentAiSearch
 */
public final class CloseStudentAiSearchInput implements InputType {
  private final String studentId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CloseStudentAiSearchInput(String studentId, Input<String> clientMutationId) {
    this.studentId = studentId;
    this.clientMutationId = clientMutationId;
  }

  public String studentId() {
    return this.studentId;
  }

  /**
   * Returns null whether the field was left absent or given as null, so the two cases cannot be
   * told apart here.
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
        writer.writeCustom("studentId", CustomType.ID, CloseStudentAiSearchInput.this.studentId);
        if (CloseStudentAiSearchInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CloseStudentAiSearchInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // The first call computes and stores the hash, and later calls return the stored value. With
    // studentId hash a and clientMutationId hash b, h = ((1 * 1000003) ^ a) * 1000003 ^ b.
    if (!$hashCodeMemoized) {
      int h = 1;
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
    // Any other type, including null, falls through to false.
    if (o instanceof CloseStudentAiSearchInput) {
      CloseStudentAiSearchInput that = (CloseStudentAiSearchInput) o;
      return this.studentId.equals(that.studentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String studentId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.<String>fromNullable(clientMutationId);
      return this;
    }

    /**
     * Lets the caller supply the Input directly, for example Input.absent() to clear a value set
     * earlier; a null Input throws.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CloseStudentAiSearchInput build() {
      // Every built instance has a non-null studentId, which equals and hashCode rely on.
      Utils.checkNotNull(studentId, "studentId == null");
      return new CloseStudentAiSearchInput(studentId, clientMutationId);
    }
  }
}
