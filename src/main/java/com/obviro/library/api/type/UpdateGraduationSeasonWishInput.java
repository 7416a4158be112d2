/*
 * Holds the arguments of one graduation season wish update and writes them as GraphQL input
 * fields. A Builder collects the values, and build() rejects a missing id before handing
 * everything to the package-private constructor; after that the object never changes. The
 * marshaller always writes id, and writes each of the four optional fields only when its Input is
 * defined. So a field that was never set is left out, while a field set to null is sent as null.
 * equals and hashCode cover all five fields, and the hash is cached after its first computation.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of UpdateGraduationSeasonWish
 */
public final class UpdateGraduationSeasonWishInput implements InputType {
  private final String id;

  /**
   * Optional values stay wrapped in Input so that "never set" and "set to null" remain distinct;
   * the accessors unwrap them and return null in both cases.
   */
  private final Input<String> audioId;

  private final Input<String> content;

  private final Input<String> graduationSeasonWishContentId;

  private final Input<String> clientMutationId;

  /**
   * $hashCode is stored before this flag is set, so a thread that sees the flag true also reads
   * the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  UpdateGraduationSeasonWishInput(String id, Input<String> audioId, Input<String> content,
      Input<String> graduationSeasonWishContentId, Input<String> clientMutationId) {
    this.id = id;
    this.audioId = audioId;
    this.content = content;
    this.graduationSeasonWishContentId = graduationSeasonWishContentId;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return id;
  }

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
        // ID-typed fields go through writeCustom with CustomType.ID so the writer applies the ID
        // scalar mapping; content and clientMutationId are written as plain strings.
        writer.writeCustom("id", CustomType.ID, id);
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
    if (!$hashCodeMemoized) {
      // Each step multiplies the running int, letting it overflow and wrap, then XORs in one
      // field's hash; the first step turns 1 into 1000003 before mixing in id.hashCode().
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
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
    if (o instanceof UpdateGraduationSeasonWishInput) {
      UpdateGraduationSeasonWishInput that = (UpdateGraduationSeasonWishInput) o;
      return this.id.equals(that.id)
       && this.audioId.equals(that.audioId)
       && this.content.equals(that.content)
       && this.graduationSeasonWishContentId.equals(that.graduationSeasonWishContentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * Optionals start absent, so a field is marshalled only after one of its setters has run.
     */
    private Input<String> audioId = Input.absent();

    private Input<String> content = Input.absent();

    private Input<String> graduationSeasonWishContentId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder audioId(String audioId) {
      // fromNullable marks the value defined even when the argument is null, so audioId(null)
      // sends an explicit null.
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

    public Builder audioIdInput(Input<String> audioId) {
      // The Input setters accept a ready wrapper, such as Input.absent() to undo an earlier
      // setter; a null wrapper throws NullPointerException.
      this.audioId = Utils.checkNotNull(audioId, "audioId == null");
      return this;
    }

    public Builder contentInput(Input<String> content) {
      this.content = Utils.checkNotNull(content, "content == null");
      return this;
    }

    public Builder graduationSeasonWishContentIdInput(Input<String> graduationSeasonWishContentId) {
      this.graduationSeasonWishContentId = Utils.checkNotNull(graduationSeasonWishContentId, "graduationSeasonWishContentId == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateGraduationSeasonWishInput build() {
      // Throws NullPointerException with "id == null" if id was never set or was set to null;
      // marshal, equals and hashCode all dereference id without checks.
      Utils.checkNotNull(id, "id == null");
      return new UpdateGraduationSeasonWishInput(id, audioId, content, graduationSeasonWishContentId, clientMutationId);
    }
  }
}
