/*
 * Holds the arguments of a GraphQL input object and writes them through Apollo's InputFieldWriter
 * when a request is serialized. Callers fill a Builder, and build() checks the three required ids
 * before calling the package-private constructor. The four optional fields are kept as Input
 * wrappers. The marshaller uses them to tell an unset field, which it leaves out, from one set to
 * null, which it sends as an explicit null. The hash is computed on first use and cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CreateGraduationSeasonWishInput implements InputType {
  /**
   * termId, clazzId and studentId are required: build() rejects null for each, and hashCode() and
   * equals() call methods on them without null checks.
   */
  private final String termId;

  private final String clazzId;

  private final String studentId;

  /**
   * Optional fields hold Input.absent() when never set on the builder. Otherwise they are defined,
   * and their value may be null.
   */
  private final Input<String> audioId;

  private final Input<String> content;

  private final Input<String> graduationSeasonWishContentId;

  private final Input<String> clientMutationId;

  /**
   * Cache for hashCode(). If two threads race, both compute the same number from the final fields.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateGraduationSeasonWishInput(String termId, String clazzId, String studentId,
      Input<String> audioId, Input<String> content,
      Input<String> graduationSeasonWishContentId, Input<String> clientMutationId) {
    this.termId = termId;
    this.clazzId = clazzId;
    this.studentId = studentId;
    this.audioId = audioId;
    this.content = content;
    this.graduationSeasonWishContentId = graduationSeasonWishContentId;
    this.clientMutationId = clientMutationId;
  }

  public String termId() {
    return termId;
  }

  public String clazzId() {
    return clazzId;
  }

  public String studentId() {
    return studentId;
  }

  /**
   * Only the wrapped value is returned, so an unset field and one set to null both read as null
   * here.
   */
  public String audioId() {
    return audioId.value;
  }

  public String content() {
    return content.value;
  }

  public String graduationSeasonWishContentId() {
    return graduationSeasonWishContentId.value;
  }

  public String clientMutationId() {
    return clientMutationId.value;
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
        writer.writeCustom("clazzId", CustomType.ID, clazzId);
        writer.writeCustom("studentId", CustomType.ID, studentId);
        // Skipped entirely when absent. After builder.audioId(null) the Input is defined with a
        // null value, so the key is still written, with null.
        if (audioId.defined) {
          writer.writeCustom("audioId", CustomType.ID, audioId.value != null ? audioId.value : null);
        }
        if (content.defined) {
          writer.writeString("content", content.value);
        }
        if (graduationSeasonWishContentId.defined) {
          writer.writeCustom("graduationSeasonWishContentId", CustomType.ID, graduationSeasonWishContentId.value != null ? graduationSeasonWishContentId.value : null);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // h starts at 1. For each field, in declaration order, h is multiplied by 1000003 and then
    // XORed with that field's hash, so after termId it equals 1000003 ^ termId.hashCode(). Integer
    // overflow wraps.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= termId.hashCode();
      h *= 1000003;
      h ^= clazzId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= audioId.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= graduationSeasonWishContentId.hashCode();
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
    if (o instanceof CreateGraduationSeasonWishInput) {
      CreateGraduationSeasonWishInput that = (CreateGraduationSeasonWishInput) o;
      // Compares all seven fields in the order hashCode() mixes them. Required ids use
      // String.equals and optional ones use Input.equals.
      return this.termId.equals(that.termId)
       && this.clazzId.equals(that.clazzId)
       && this.studentId.equals(that.studentId)
       && this.audioId.equals(that.audioId)
       && this.content.equals(that.content)
       && this.graduationSeasonWishContentId.equals(that.graduationSeasonWishContentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String termId;

    private String clazzId;

    private String studentId;

    private Input<String> audioId = Input.absent();

    private Input<String> content = Input.absent();

    private Input<String> graduationSeasonWishContentId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * Plain setters wrap with Input.fromNullable, which marks the field as set even when the
     * argument is null.
     */
    public Builder audioId(String audioId) {
      this.audioId = Input.fromNullable(audioId);
      return this;
    }

    public Builder content(String content) {
      this.content = Input.fromNullable(content);
      return this;
    }

    public Builder graduationSeasonWishContentId(String graduationSeasonWishContentId) {
      this.graduationSeasonWishContentId = Input.fromNullable(graduationSeasonWishContentId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * The ...Input setters store the caller's Input directly, so Input.absent() can undo an
     * earlier set. A null Input fails checkNotNull.
     */
    public Builder audioIdInput(Input<String> audioId) {
      this.audioId = Utils.checkNotNull(audioId, "audioId == null");
      return this;
    }

    public Builder contentInput(Input<String> content) {
      this.content = Utils.checkNotNull(content, "content == null");
      return this;
    }

    public Builder graduationSeasonWishContentIdInput(
        Input<String> graduationSeasonWishContentId) {
      this.graduationSeasonWishContentId = Utils.checkNotNull(graduationSeasonWishContentId, "graduationSeasonWishContentId == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateGraduationSeasonWishInput build() {
      // Required ids are checked here rather than in their setters, so they can be set in any
      // order. The first missing one fails with its name in the message.
      Utils.checkNotNull(termId, "termId == null");
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      return new CreateGraduationSeasonWishInput(termId, clazzId, studentId, audioId, content, graduationSeasonWishContentId, clientMutationId);
    }
  }
}
