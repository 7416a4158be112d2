/*
 * Describes a CreateAlbumShare mutation: a visibility enum, childId and studentId are required,
 * while termId and clientMutationId are optional. A Builder gathers the values, build() checks the
 * three required ones, and the package-private constructor stores all five. The marshaller turns
 * visibleType into its raw string, writes both ids as ID custom scalars, and includes termId and
 * clientMutationId only when their Inputs are defined. equals compares all five fields, and
 * hashCode folds them into a value cached after the first call.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of CreateAlbumShare
 */
public final class CreateAlbumShareInput implements InputType {
  /**
   * Marshalled as the string from rawValue(), not as the Java enum constant name.
   */
  private final FeedVisibleTypeEnum visibleType;

  private final String childId;

  private final String studentId;

  /**
   * Optional here: an absent termId is left out of the written input.
   */
  private final Input<String> termId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateAlbumShareInput(FeedVisibleTypeEnum visibleType, String childId,
      String studentId, Input<String> termId,
      Input<String> clientMutationId) {
    this.visibleType = visibleType;
    this.childId = childId;
    this.studentId = studentId;
    this.termId = termId;
    this.clientMutationId = clientMutationId;
  }

  public FeedVisibleTypeEnum visibleType() {
    return this.visibleType;
  }

  public String childId() {
    return this.childId;
  }

  public String studentId() {
    return this.studentId;
  }

  /**
   * Returns the wrapped value, or null when termId is absent.
   */
  public String termId() {
    return this.termId.value;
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
        // rawValue() is called without a null check; build() guarantees visibleType is set.
        writer.writeString("visibleType", CreateAlbumShareInput.this.visibleType.rawValue());
        writer.writeCustom("childId", CustomType.ID, CreateAlbumShareInput.this.childId);
        writer.writeCustom("studentId", CustomType.ID, CreateAlbumShareInput.this.studentId);
        // Only a defined termId is written; the ternary passes a null value through unchanged, so
        // a defined null goes out as a null ID.
        if (CreateAlbumShareInput.this.termId.defined) {
          writer.writeCustom("termId", CustomType.ID, CreateAlbumShareInput.this.termId.value != null ? CreateAlbumShareInput.this.termId.value : null);
        }
        if (CreateAlbumShareInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CreateAlbumShareInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Five rounds of multiply-by-1000003 then XOR, in declaration order, starting from 1: h =
    // 1000003 ^ visibleType.hashCode() after the first round.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // An enum's hashCode is identity-based, so this hash can differ between JVM runs; it is
      // suited to in-memory comparison only.
      h ^= visibleType.hashCode();
      h *= 1000003;
      h ^= childId.hashCode();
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
    if (o instanceof CreateAlbumShareInput) {
      CreateAlbumShareInput that = (CreateAlbumShareInput) o;
      return this.visibleType.equals(that.visibleType)
       && this.childId.equals(that.childId)
       && this.studentId.equals(that.studentId)
       && this.termId.equals(that.termId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private FeedVisibleTypeEnum visibleType;

    private String childId;

    private String studentId;

    private Input<String> termId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder visibleType(FeedVisibleTypeEnum visibleType) {
      this.visibleType = visibleType;
      return this;
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * Wraps a plain string, null included, as a set termId.
     */
    public Builder termId(String termId) {
      this.termId = Input.<String>fromNullable(termId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.<String>fromNullable(clientMutationId);
      return this;
    }

    /**
     * Accepts a prepared Input, such as Input.absent() to drop a termId set earlier; a null Input
     * is rejected.
     */
    public Builder termIdInput(Input<String> termId) {
      this.termId = Utils.checkNotNull(termId, "termId == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Validates the three required fields in order; termId and clientMutationId need no check
     * because the builder starts them as absent Inputs.
     */
    public CreateAlbumShareInput build() {
      Utils.checkNotNull(visibleType, "visibleType == null");
      Utils.checkNotNull(childId, "childId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      return new CreateAlbumShareInput(visibleType, childId, studentId, termId, clientMutationId);
    }
  }
}
