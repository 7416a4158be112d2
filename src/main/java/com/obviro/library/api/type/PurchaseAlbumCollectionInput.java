/*
 * Holds the immutable input for buying an album collection. The student and guardian ids are
 * required, while the term id, album version and client mutation id are optional Input wrappers
 * that start absent. The Builder takes fields in any order, and build() checks only the two
 * required ids. The marshaller writes the ID-typed fields through the ID custom scalar and writes
 * each optional field only when it is defined. equals and hashCode use all five fields, and the
 * hash is cached after its first computation.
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
public final class PurchaseAlbumCollectionInput implements InputType {
  private final String studentId;

  private final String guardianId;

  private final Input<String> termId;

  private final Input<String> albumVersion;

  private final Input<String> clientMutationId;

  /**
   * Cached hash, valid once the memoized flag is set; because both the flag and the value come
   * from final fields, a race on first use only repeats the same computation.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  PurchaseAlbumCollectionInput(String studentId, String guardianId, Input<String> termId,
      Input<String> albumVersion, Input<String> clientMutationId) {
    this.studentId = studentId;
    this.guardianId = guardianId;
    this.termId = termId;
    this.albumVersion = albumVersion;
    this.clientMutationId = clientMutationId;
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
   * 学期ID
   */
  public String termId() {
    // Returns null both for an absent term id and for one set explicitly to null.
    return this.termId.value;
  }

  /**
   * 作品集版本
   */
  public String albumVersion() {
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
        writer.writeCustom("studentId", CustomType.ID, studentId);
        writer.writeCustom("guardianId", CustomType.ID, guardianId);
        // termId is the one optional field sent through the ID custom scalar; the other optional
        // fields are written as plain strings.
        if (termId.defined) {
          writer.writeCustom("termId", CustomType.ID, termId.value != null ? termId.value : null);
        }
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
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= guardianId.hashCode();
      h *= 1000003;
      // The optional fields are hashed as wrappers, so the hash stays consistent with equals,
      // which compares the wrappers too.
      h ^= termId.hashCode();
      h *= 1000003;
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
    if (o instanceof PurchaseAlbumCollectionInput) {
      PurchaseAlbumCollectionInput that = (PurchaseAlbumCollectionInput) o;
      // Both required ids are non-null on any built instance, so these calls cannot throw.
      return this.studentId.equals(that.studentId)
       && this.guardianId.equals(that.guardianId)
       && this.termId.equals(that.termId)
       && this.albumVersion.equals(that.albumVersion)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String studentId;

    private String guardianId;

    /**
     * The optional fields start absent, so each is left out of the request unless a setter is
     * called.
     */
    private Input<String> termId = Input.absent();

    private Input<String> albumVersion = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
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
     * 学期ID
     */
    public Builder termId(String termId) {
      // A null argument gives a defined Input holding null, so termId is then sent as a null value
      // instead of being omitted.
      this.termId = Input.fromNullable(termId);
      return this;
    }

    /**
     * 作品集版本
     */
    public Builder albumVersion(String albumVersion) {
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
     * 学期ID
     */
    public Builder termIdInput(Input<String> termId) {
      // The Input variants accept a prepared wrapper, for example Input.absent() to clear an
      // earlier value; a null wrapper is rejected at once.
      this.termId = Utils.checkNotNull(termId, "termId == null");
      return this;
    }

    /**
     * 作品集版本
     */
    public Builder albumVersionInput(Input<String> albumVersion) {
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

    public PurchaseAlbumCollectionInput build() {
      // The ids are checked in order, so if both are missing the failure names studentId.
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(guardianId, "guardianId == null");
      return new PurchaseAlbumCollectionInput(studentId, guardianId, termId, albumVersion, clientMutationId);
    }
  }
}
