/*
 * Carries the variables for a GraphQL mutation input that sends a mail about a student in a
 * kindergarten, and writes them through Apollo's InputFieldWriter. The Builder collects values,
 * and build() requires content, kindergartenId and studentId. title, isPublic and clientMutationId
 * are Input-wrapped and written only when defined. Unlike the other optional fields, isPublic
 * starts out defined as true, so a mail built without touching it is sent with isPublic true. The
 * built object does not change and caches its hash in two volatile fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class CreateMailInput implements InputType {
  private final Input<String> title;

  // Required plain string, written with writeString rather than as an ID. build() guarantees it is
  // non-null.
  private final String content;

  private final String kindergartenId;

  private final String studentId;

  // Input-wrapped Boolean; its value is null only if a caller set it that way.
  private final Input<Boolean> isPublic;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateMailInput(Input<String> title, String content, String kindergartenId, String studentId,
      Input<Boolean> isPublic, Input<String> clientMutationId) {
    this.title = title;
    this.content = content;
    this.kindergartenId = kindergartenId;
    this.studentId = studentId;
    this.isPublic = isPublic;
    this.clientMutationId = clientMutationId;
  }

  public String title() {
    return this.title.value;
  }

  public String content() {
    return this.content;
  }

  public String kindergartenId() {
    return this.kindergartenId;
  }

  public String studentId() {
    return this.studentId;
  }

  // Returns the unwrapped Boolean. It is null when isPublic was explicitly set to null, or set
  // absent through isPublicInput.
  public Boolean isPublic() {
    return this.isPublic.value;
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
        // title is written only when defined. The builder leaves it absent by default, so no title
        // key is sent unless it is set.
        if (CreateMailInput.this.title.defined) {
          writer.writeString("title", CreateMailInput.this.title.value);
        }
        writer.writeString("content", CreateMailInput.this.content);
        writer.writeCustom("kindergartenId", CustomType.ID, CreateMailInput.this.kindergartenId);
        writer.writeCustom("studentId", CustomType.ID, CreateMailInput.this.studentId);
        // With the builder's default, this branch is taken and writes true. Passing Input.absent()
        // to isPublicInput drops the key.
        if (CreateMailInput.this.isPublic.defined) {
          writer.writeBoolean("isPublic", CreateMailInput.this.isPublic.value);
        }
        if (CreateMailInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CreateMailInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Folds the six fields in declaration order, multiplying by 1000003 before each XOR. title
      // comes first, so one step gives 1000003 ^ title.hashCode().
      h ^= title.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= kindergartenId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= isPublic.hashCode();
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
    if (o instanceof CreateMailInput) {
      CreateMailInput that = (CreateMailInput) o;
      return this.title.equals(that.title)
       && this.content.equals(that.content)
       && this.kindergartenId.equals(that.kindergartenId)
       && this.studentId.equals(that.studentId)
       && this.isPublic.equals(that.isPublic)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> title = Input.absent();

    private String content;

    private String kindergartenId;

    private String studentId;

    /**
     * The default is a defined true rather than absent, so build() without an isPublic call still
     * marshals isPublic: true.
     */
    private Input<Boolean> isPublic = Input.<Boolean>fromNullable(true);

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder title(String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * Passing null here yields a defined Input with a null value. It is written as an explicit
     * null, not as the default true.
     */
    public Builder isPublic(Boolean isPublic) {
      this.isPublic = Input.fromNullable(isPublic);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder titleInput(Input<String> title) {
      this.title = Utils.<Input<String>>checkNotNull(title, "title == null");
      return this;
    }

    public Builder isPublicInput(Input<Boolean> isPublic) {
      this.isPublic = Utils.<Input<Boolean>>checkNotNull(isPublic, "isPublic == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * title and isPublic need no check because their Inputs are never null: they start non-null,
     * and the Input setters reject null.
     */
    public CreateMailInput build() {
      Utils.checkNotNull(content, "content == null");
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      return new CreateMailInput(title, content, kindergartenId, studentId, isPublic, clientMutationId);
    }
  }
}
