/*
 * Holds the immutable input for buying an album. Unlike the collection purchase input, the term,
 * student and guardian ids are all required, and only the album version and client mutation id are
 * optional Input wrappers. build() checks the three ids. The marshaller writes them through the ID
 * custom scalar and writes each optional field only when it is defined. equals and hashCode cover
 * all five fields, and the hash is cached after first use.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 购买作品集
 */
public final class PurchaseAlbumInput implements InputType {
  /**
   * termId is a plain required String here, so it is always written to the request.
   */
  private final String termId;

  private final String studentId;

  private final String guardianId;

  private final Input<String> albumVersion;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  PurchaseAlbumInput(String termId, String studentId, String guardianId,
      Input<String> albumVersion, Input<String> clientMutationId) {
    this.termId = termId;
    this.studentId = studentId;
    this.guardianId = guardianId;
    this.albumVersion = albumVersion;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 学期ID
   */
  public String termId() {
    return this.termId;
  }

  /**
   * 学生ID
   */
  public String studentId() {
    return this.studentId;
  }

  /**
   * 家长ID
   */
  public String guardianId() {
    return this.guardianId;
  }

  /**
   * 作品集版本
   */
  public String albumVersion() {
    // Returns null both when the version was never set and when it was set to null.
    return this.albumVersion.value;
  }

  /**
   * Relay 客户端请求的唯一标识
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
        // The required ids are written unconditionally, which relies on build() having rejected
        // null for each of them.
        writer.writeCustom("termId", CustomType.ID, termId);
        writer.writeCustom("studentId", CustomType.ID, studentId);
        writer.writeCustom("guardianId", CustomType.ID, guardianId);
        // An undefined version is omitted from the request; a version defined as null is written
        // with a null value.
        if (albumVersion.defined) {
          writer.writeString("albumVersion", albumVersion.value);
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
      int h = 1;
      h *= 1000003;
      h ^= termId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= guardianId.hashCode();
      h *= 1000003;
      // The wrappers are hashed, not their values, in step with equals.
      h ^= albumVersion.hashCode();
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
    if (o instanceof PurchaseAlbumInput) {
      PurchaseAlbumInput that = (PurchaseAlbumInput) o;
      return this.termId.equals(that.termId)
       && this.studentId.equals(that.studentId)
       && this.guardianId.equals(that.guardianId)
       && this.albumVersion.equals(that.albumVersion)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String termId;

    private String studentId;

    private String guardianId;

    /**
     * Starts absent, so an unset version is not sent.
     */
    private Input<String> albumVersion = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 学期ID
     */
    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    /**
     * 学生ID
     */
    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * 家长ID
     */
    public Builder guardianId(String guardianId) {
      this.guardianId = guardianId;
      return this;
    }

    /**
     * 作品集版本
     */
    public Builder albumVersion(String albumVersion) {
      // Passing null here makes the field defined and null, which is not the same as never calling
      // this setter.
      this.albumVersion = Input.fromNullable(albumVersion);
      return this;
    }

    /**
     * Relay 客户端请求的唯一标识
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * 作品集版本
     */
    public Builder albumVersionInput(Input<String> albumVersion) {
      // Accepts Input.absent() to reset the field to "not sent"; a null wrapper fails immediately.
      this.albumVersion = Utils.checkNotNull(albumVersion, "albumVersion == null");
      return this;
    }

    /**
     * Relay 客户端请求的唯一标识
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public PurchaseAlbumInput build() {
      // The checks run in field order, so the first missing id among term, student and guardian is
      // the one named in the failure.
      Utils.checkNotNull(termId, "termId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(guardianId, "guardianId == null");
      return new PurchaseAlbumInput(termId, studentId, guardianId, albumVersion, clientMutationId);
    }
  }
}
