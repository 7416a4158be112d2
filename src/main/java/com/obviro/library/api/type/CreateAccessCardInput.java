/*
 * Holds the number, studentId and kindergartenId required by a CreateAccessCard mutation, plus an
 * optional clientMutationId. Callers set the values on a Builder, and build() fails if any of the
 * three required values is null before handing them to the package-private constructor. The
 * marshaller writes number as a plain string and the two ids as ID custom scalars, then adds
 * clientMutationId only when its Input is defined. equals and the cached hashCode cover all four
 * fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of CreateAccessCard
 */
public final class CreateAccessCardInput implements InputType {
  /**
   * Sent with writeString rather than as an ID scalar, unlike the two identifier fields.
   */
  private final String number;

  private final String studentId;

  private final String kindergartenId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so code outside the package obtains instances only from Builder.build(),
   * which has already checked the three required values.
   */
  CreateAccessCardInput(String number, String studentId,
      String kindergartenId, Input<String> clientMutationId) {
    this.number = number;
    this.studentId = studentId;
    this.kindergartenId = kindergartenId;
    this.clientMutationId = clientMutationId;
  }

  public String number() {
    return this.number;
  }

  public String studentId() {
    return this.studentId;
  }

  public String kindergartenId() {
    return this.kindergartenId;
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
        // Fields are written in declaration order: number, studentId, kindergartenId, and then
        // clientMutationId if it is defined.
        writer.writeString("number", CreateAccessCardInput.this.number);
        writer.writeCustom("studentId", CustomType.ID, CreateAccessCardInput.this.studentId);
        writer.writeCustom("kindergartenId", CustomType.ID, CreateAccessCardInput.this.kindergartenId);
        if (CreateAccessCardInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CreateAccessCardInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Four multiply-and-XOR rounds, one per field in declaration order. Starting from 1, h becomes
    // 1000003 ^ number.hashCode(), is multiplied by 1000003 and XORed with studentId.hashCode(),
    // and so on. Swapping two field values therefore usually changes the hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= number.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= kindergartenId.hashCode();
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
    // All four fields must match, and the && chain stops at the first mismatch.
    if (o instanceof CreateAccessCardInput) {
      CreateAccessCardInput that = (CreateAccessCardInput) o;
      return this.number.equals(that.number)
       && this.studentId.equals(that.studentId)
       && this.kindergartenId.equals(that.kindergartenId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String number;

    private String studentId;

    private String kindergartenId;

    /**
     * The only optional field; it starts absent and is omitted from the payload unless set.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder number(String number) {
      this.number = number;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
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

    /**
     * Checks run in field order, so when several values are missing only the first is reported;
     * with number set and studentId null, the message is "studentId == null".
     */
    public CreateAccessCardInput build() {
      Utils.checkNotNull(number, "number == null");
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new CreateAccessCardInput(number, studentId, kindergartenId, clientMutationId);
    }
  }
}
