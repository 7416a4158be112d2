/*
 * Holds the arguments of a delete-multi-collection GraphQL mutation input and writes them out as
 * input fields. Callers get a Builder, set the required feedId and any optional ids, and call
 * build. The resulting immutable object gives the Apollo runtime a marshaller that writes feedId
 * every time and each optional id only when its Input is marked defined. Equality and hashing
 * cover all six fields, and the hash is cached after it is first computed.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteMultiCollectionInput implements InputType {
  /**
   * Required, and the only field the marshaller writes unconditionally.
   */
  private final @NotNull String feedId;

  /**
   * Each optional id is wrapped in an Input so an unset field (absent, left out of the request)
   * can be told apart from one set to null (defined, sent as an explicit null).
   */
  private final @NotNull Input<String> imageId;

  private final @NotNull Input<String> videoId;

  private final @NotNull Input<String> studentId;

  private final @NotNull Input<String> childId;

  private final @Nullable Input<String> clientMutationId;

  /**
   * Cached hash, valid only once hashCodeMemoized is true; being transient, both fields reset to 0
   * and false after deserialization, so the hash is recomputed.
   */
  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  /**
   * Package-private, so instances come from Builder.build, which has already rejected a null
   * feedId.
   */
  DeleteMultiCollectionInput(@NotNull String feedId, @NotNull Input<String> imageId,
      @NotNull Input<String> videoId, @NotNull Input<String> studentId,
      @NotNull Input<String> childId, @Nullable Input<String> clientMutationId) {
    this.feedId = feedId;
    this.imageId = imageId;
    this.videoId = videoId;
    this.studentId = studentId;
    this.childId = childId;
    this.clientMutationId = clientMutationId;
  }

  public @NotNull String feedId() {
    return this.feedId;
  }

  /**
   * Returns the wrapped value, so null here covers both an absent field and one explicitly set to
   * null.
   */
  public @Nullable String imageId() {
    return this.imageId.value;
  }

  public @Nullable String videoId() {
    return this.videoId.value;
  }

  public @Nullable String studentId() {
    return this.studentId.value;
  }

  public @Nullable String childId() {
    return this.childId.value;
  }

  public @Nullable String clientMutationId() {
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new marshaller on each call; it reads the enclosing instance's fields at the time
   * marshal runs.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // feedId and the four id fields are written as the schema's ID custom type, while
        // clientMutationId is written as a plain string.
        writer.writeCustom("feedId", CustomType.ID, DeleteMultiCollectionInput.this.feedId);
        // Skipping undefined inputs keeps fields never set on the Builder out of the written
        // object entirely.
        if (DeleteMultiCollectionInput.this.imageId.defined)
          writer.writeCustom("imageId", CustomType.ID, (DeleteMultiCollectionInput.this.imageId.value != null) ? DeleteMultiCollectionInput.this.imageId.value : null); 
        if (DeleteMultiCollectionInput.this.videoId.defined)
          writer.writeCustom("videoId", CustomType.ID, (DeleteMultiCollectionInput.this.videoId.value != null) ? DeleteMultiCollectionInput.this.videoId.value : null); 
        if (DeleteMultiCollectionInput.this.studentId.defined)
          writer.writeCustom("studentId", CustomType.ID, (DeleteMultiCollectionInput.this.studentId.value != null) ? DeleteMultiCollectionInput.this.studentId.value : null); 
        if (DeleteMultiCollectionInput.this.childId.defined)
          writer.writeCustom("childId", CustomType.ID, (DeleteMultiCollectionInput.this.childId.value != null) ? DeleteMultiCollectionInput.this.childId.value : null); 
        if (DeleteMultiCollectionInput.this.clientMutationId.defined)
          writer.writeString("clientMutationId", (String)DeleteMultiCollectionInput.this.clientMutationId.value); 
      }
    };
  }

  /**
   * Multiply-then-XOR over the six fields with prime 1000003: h starts at 1, becomes 1000003 ^
   * feedId.hashCode(), and is multiplied again before each next field. Int overflow simply wraps.
   */
  public int hashCode() {
    if (!this.hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.feedId.hashCode();
      h *= 1000003;
      h ^= this.imageId.hashCode();
      h *= 1000003;
      h ^= this.videoId.hashCode();
      h *= 1000003;
      h ^= this.studentId.hashCode();
      h *= 1000003;
      h ^= this.childId.hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
      // The hash is stored before the volatile flag is set, so a reader that sees hashCodeMemoized
      // as true also sees the computed value.
      this.hashCode = h;
      this.hashCodeMemoized = true;
    } 
    return this.hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    // Equal only to another DeleteMultiCollectionInput whose six fields are pairwise equal,
    // matching the fields hashCode uses.
    if (o instanceof DeleteMultiCollectionInput) {
      DeleteMultiCollectionInput that = (DeleteMultiCollectionInput)o;
      return (this.feedId.equals(that.feedId) && this.imageId
        .equals(that.imageId) && this.videoId
        .equals(that.videoId) && this.studentId
        .equals(that.studentId) && this.childId
        .equals(that.childId) && this.clientMutationId
        .equals(that.clientMutationId));
    } 
    return false;
  }

  /**
   * Mutable builder whose optional fields start as Input.absent(), so any setter that is not
   * called leaves that field out of the marshalled output.
   */
  public static final class Builder {
    /**
     * Starts null, and build throws if it was never set.
     */
    private @NotNull String feedId;

    private @NotNull Input<String> imageId = Input.absent();

    private @NotNull Input<String> videoId = Input.absent();

    private @NotNull Input<String> studentId = Input.absent();

    private @NotNull Input<String> childId = Input.absent();

    private @Nullable Input<String> clientMutationId = Input.absent();

    Builder() {}

    public Builder feedId(@NotNull String feedId) {
      this.feedId = feedId;
      return this;
    }

    /**
     * Input.fromNullable marks the field defined even for null, so imageId(null) sends an explicit
     * null instead of omitting the field.
     */
    public Builder imageId(@Nullable String imageId) {
      this.imageId = Input.fromNullable(imageId);
      return this;
    }

    public Builder videoId(@Nullable String videoId) {
      this.videoId = Input.fromNullable(videoId);
      return this;
    }

    public Builder studentId(@Nullable String studentId) {
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    public Builder childId(@Nullable String childId) {
      this.childId = Input.fromNullable(childId);
      return this;
    }

    public Builder clientMutationId(@Nullable String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * The Input-taking setters accept a ready-made Input, so passing Input.absent() clears a field
     * set earlier; a null Input is rejected.
     */
    public Builder imageIdInput(@NotNull Input<String> imageId) {
      this.imageId = Utils.<Input<String>>checkNotNull(imageId, "imageId == null");
      return this;
    }

    public Builder videoIdInput(@NotNull Input<String> videoId) {
      this.videoId = Utils.<Input<String>>checkNotNull(videoId, "videoId == null");
      return this;
    }

    public Builder studentIdInput(@NotNull Input<String> studentId) {
      this.studentId = Utils.<Input<String>>checkNotNull(studentId, "studentId == null");
      return this;
    }

    public Builder childIdInput(@NotNull Input<String> childId) {
      this.childId = Utils.<Input<String>>checkNotNull(childId, "childId == null");
      return this;
    }

    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Only feedId is checked; each optional field is acceptable in any state.
     */
    public DeleteMultiCollectionInput build() {
      Utils.checkNotNull(this.feedId, "feedId == null");
      return new DeleteMultiCollectionInput(this.feedId, this.imageId, this.videoId, this.studentId, this.childId, this.clientMutationId);
    }
  }
}
