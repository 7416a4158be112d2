/*
 * Carries a student-ID verification request for a GraphQL mutation: a required student id plus an
 * optional photo id and an optional client mutation id. A Builder collects the values, defaults
 * both optional fields to absent and checks only studentId in build(); the built object cannot be
 * changed afterwards. Its marshaller writes studentId as the custom ID scalar and writes each
 * optional field only if it was defined. equals and the memoized hashCode compare all three
 * fields, including whether the optional ones were set.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 学生证认证
 */
public final class UpdateStudentIDPhotoInput implements InputType {
  private final String studentId;

  /**
   * Absent unless the builder set it; in that case idPhoto() returns null.
   */
  private final Input<String> idPhoto;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdateStudentIDPhotoInput(String studentId, Input<String> idPhoto,
      Input<String> clientMutationId) {
    this.studentId = studentId;
    this.idPhoto = idPhoto;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 学生 id
   */
  public String studentId() {
    return this.studentId;
  }

  /**
   * 学生证 id
   */
  public String idPhoto() {
    return (String) this.idPhoto.value;
  }

  public String clientMutationId() {
    return (String) this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // studentId goes through writeCustom with CustomType.ID rather than writeString, so it is
        // encoded as the ID custom scalar.
        writer.writeCustom("studentId", CustomType.ID, studentId);
        if (idPhoto.defined) {
          writer.writeString("idPhoto", (String) idPhoto.value);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // There is no null guard here because build() guarantees studentId is non-null, and the
      // Input wrappers are never null.
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= idPhoto.hashCode();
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
    if (o instanceof UpdateStudentIDPhotoInput) {
      UpdateStudentIDPhotoInput that = (UpdateStudentIDPhotoInput) o;
      return this.studentId.equals(that.studentId)
       && this.idPhoto.equals(that.idPhoto)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String studentId;

    private Input<String> idPhoto = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 学生 id
     */
    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * 学生证 id
     */
    public Builder idPhoto(String idPhoto) {
      this.idPhoto = Input.fromNullable(idPhoto);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Unlike idPhoto(String), this takes the wrapper as it is, so a caller can pass Input.absent()
     * to clear a value set earlier; a null wrapper is refused.
     */
    public Builder idPhotoInput(Input<String> idPhoto) {
      this.idPhoto = Utils.checkNotNull(idPhoto, "idPhoto == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateStudentIDPhotoInput build() {
      // Only studentId is required; the optional fields keep their absent defaults if they were
      // never set.
      Utils.checkNotNull(studentId, "studentId == null");
      return new UpdateStudentIDPhotoInput(studentId, idPhoto, clientMutationId);
    }
  }
}
