/*
 * Holds the immutable input for an album gift raffle. The term, student and guardian ids are
 * required, and the client mutation id is the only optional field. The Builder collects the
 * values, and build() rejects any missing id. The marshaller then writes the three ids through the
 * ID custom scalar, and writes the mutation id only when it is defined. equals and hashCode
 * compare all four fields, with the hash computed once and cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 作品集抽奖
 */
public final class RaffleAlbumGiftInput implements InputType {
  private final String termId;

  private final String studentId;

  private final String guardianId;

  /**
   * This wrapper separates an id that was never supplied from one supplied as null, a difference
   * that only the marshaller acts on.
   */
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  RaffleAlbumGiftInput(String termId, String studentId, String guardianId,
      Input<String> clientMutationId) {
    this.termId = termId;
    this.studentId = studentId;
    this.guardianId = guardianId;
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
   * Relay 客户端请求的唯一标识
   */
  public String clientMutationId() {
    // Returns the wrapped value, which is null both for an absent id and for one set to null.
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
        writer.writeCustom("termId", CustomType.ID, termId);
        writer.writeCustom("studentId", CustomType.ID, studentId);
        writer.writeCustom("guardianId", CustomType.ID, guardianId);
        // Leaving out an undefined id keeps it out of the request entirely, instead of sending
        // null.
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
      // The wrapper itself is hashed, so objects differing only in absent versus defined-null
      // wrappers are compared by Input's own equality.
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
    if (o instanceof RaffleAlbumGiftInput) {
      RaffleAlbumGiftInput that = (RaffleAlbumGiftInput) o;
      return this.termId.equals(that.termId)
       && this.studentId.equals(that.studentId)
       && this.guardianId.equals(that.guardianId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String termId;

    private String studentId;

    private String guardianId;

    /**
     * Starts absent, so a builder that never sets it leaves the field out of the request.
     */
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
     * Relay 客户端请求的唯一标识
     */
    public Builder clientMutationId(String clientMutationId) {
      // A null argument gives a defined Input holding null, which is sent as an explicit null.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Relay 客户端请求的唯一标识
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // Lets a caller pass a prepared wrapper, such as Input.absent(); the wrapper must not be
      // null.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public RaffleAlbumGiftInput build() {
      // All three ids are required; the first one found null, checked in term, student, guardian
      // order, stops the build with its message.
      Utils.checkNotNull(termId, "termId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(guardianId, "guardianId == null");
      return new RaffleAlbumGiftInput(termId, studentId, guardianId, clientMutationId);
    }
  }
}
