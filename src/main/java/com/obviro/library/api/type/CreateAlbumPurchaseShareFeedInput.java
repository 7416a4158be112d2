/*
 * Collects the studentId and termId for a CreateAlbumPurchaseShareFeed mutation, plus an optional
 * clientMutationId. The Builder holds the values until build() confirms that both ids are
 * non-null, and then creates an immutable instance. Its marshaller writes the two ids as ID custom
 * scalars and clientMutationId only when defined. equals and hashCode compare the three fields,
 * and the hash is cached after its first computation.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of CreateAlbumPurchaseShareFeed
 */
public final class CreateAlbumPurchaseShareFeedInput implements InputType {
  /**
   * Required, together with termId; neither can be null in a built instance.
   */
  private final String studentId;

  private final String termId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateAlbumPurchaseShareFeedInput(String studentId, String termId,
      Input<String> clientMutationId) {
    this.studentId = studentId;
    this.termId = termId;
    this.clientMutationId = clientMutationId;
  }

  public String studentId() {
    return this.studentId;
  }

  public String termId() {
    return this.termId;
  }

  /**
   * Null if the builder never received a clientMutationId.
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
        // Both ids are written unconditionally, in the order studentId and then termId.
        writer.writeCustom("studentId", CustomType.ID, CreateAlbumPurchaseShareFeedInput.this.studentId);
        writer.writeCustom("termId", CustomType.ID, CreateAlbumPurchaseShareFeedInput.this.termId);
        if (CreateAlbumPurchaseShareFeedInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CreateAlbumPurchaseShareFeedInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // With hashes s, t and c for studentId, termId and clientMutationId: h = (((1000003 ^ s) *
      // 1000003) ^ t) * 1000003 ^ c, wrapping on int overflow.
      int h = 1;
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= termId.hashCode();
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
    if (o instanceof CreateAlbumPurchaseShareFeedInput) {
      CreateAlbumPurchaseShareFeedInput that = (CreateAlbumPurchaseShareFeedInput) o;
      return this.studentId.equals(that.studentId)
       && this.termId.equals(that.termId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String studentId;

    private String termId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * Each setter returns the builder, so calls chain: builder().studentId(s).termId(t).build().
     */
    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.<String>fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateAlbumPurchaseShareFeedInput build() {
      // A missing studentId is reported before termId is checked; an instance missing either would
      // fail later in hashCode or equals.
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(termId, "termId == null");
      return new CreateAlbumPurchaseShareFeedInput(studentId, termId, clientMutationId);
    }
  }
}
