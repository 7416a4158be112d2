/*
 * Bundles three required ID strings (id, termId, studentId) and an optional clientMutationId into
 * a GraphQL mutation input. A Builder collects them, and build() checks the three IDs in
 * declaration order before calling the package-private constructor. marshaller() writes the IDs
 * with CustomType.ID in the same order and appends clientMutationId only when its Input is
 * defined. equals and the memoized hashCode cover all four fields, so two instances agree only
 * when every ID and the clientMutationId Input match.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 关闭学期记录活动弹窗
 */
public final class TermRecordActivityClosePopInput implements InputType {
  private final String id;

  private final String termId;

  private final String studentId;

  /**
   * Holds three states: absent (not written), defined with a value, or defined as null (written as
   * an explicit null).
   */
  private final Input<String> clientMutationId;

  /**
   * Filled lazily by hashCode(); transient so it is never carried through Java serialization and
   * is recomputed afterwards.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  TermRecordActivityClosePopInput(String id, String termId, String studentId,
      Input<String> clientMutationId) {
    this.id = id;
    this.termId = termId;
    this.studentId = studentId;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  public String termId() {
    return this.termId;
  }

  public String studentId() {
    return this.studentId;
  }

  public String clientMutationId() {
    // Unwraps the Input, so an absent field and an explicit null both come back as null here.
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
        // Keys go out in this fixed order, followed by clientMutationId when it is defined.
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeCustom("termId", CustomType.ID, termId);
        writer.writeCustom("studentId", CustomType.ID, studentId);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // With four fields the loop of multiply-by-1000003 then XOR runs four times. Swapping the
    // termId and studentId values therefore gives a different hash, even though the same strings
    // are involved.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= termId.hashCode();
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
    if (o instanceof TermRecordActivityClosePopInput) {
      TermRecordActivityClosePopInput that = (TermRecordActivityClosePopInput) o;
      // Compares cheapest-first in declaration order and stops at the first mismatch; a
      // non-instance, including null, fails the instanceof test and yields false.
      return this.id.equals(that.id)
       && this.termId.equals(that.termId)
       && this.studentId.equals(that.studentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    private String termId;

    private String studentId;

    /**
     * Defaults to absent, so an input built without touching this field omits clientMutationId
     * from the request.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // Any string, including null, becomes a defined Input here. Use
      // clientMutationIdInput(Input.absent()) to go back to leaving the field out.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets clientMutationId from an {@link Input}, which decides whether the field is sent.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * The three checks run in order, so when several IDs are missing the exception message names
     * the first one: id, then termId, then studentId.
     */
    public TermRecordActivityClosePopInput build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(termId, "termId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      return new TermRecordActivityClosePopInput(id, termId, studentId, clientMutationId);
    }
  }
}
