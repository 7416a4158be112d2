/*
 * Carries the variables for a GraphQL mutation input that describes a collection entry for a
 * student from a feed, with an image ID, a video ID, or both, and writes them through Apollo's
 * InputFieldWriter. The Builder collects values, and build() requires feedId and studentId.
 * imageId, videoId and clientMutationId are Input-wrapped and written only when defined. The built
 * object does not change and caches its hash in two volatile fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class CreateMultiCollectionInput implements InputType {
  private final String feedId;

  // imageId and videoId are independent. Nothing here requires either one to be defined, so both
  // may be left out.
  private final Input<String> imageId;

  private final Input<String> videoId;

  private final String studentId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateMultiCollectionInput(String feedId, Input<String> imageId, Input<String> videoId,
      String studentId, Input<String> clientMutationId) {
    this.feedId = feedId;
    this.imageId = imageId;
    this.videoId = videoId;
    this.studentId = studentId;
    this.clientMutationId = clientMutationId;
  }

  public String feedId() {
    return this.feedId;
  }

  // Null both when imageId was never set and when it was set to null.
  public String imageId() {
    return this.imageId.value;
  }

  public String videoId() {
    return this.videoId.value;
  }

  public String studentId() {
    return this.studentId;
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
        writer.writeCustom("feedId", CustomType.ID, CreateMultiCollectionInput.this.feedId);
        if (CreateMultiCollectionInput.this.imageId.defined) {
          // The ternary passes the same value either way, so a defined null imageId is written as
          // an explicit null ID.
          writer.writeCustom("imageId", CustomType.ID, CreateMultiCollectionInput.this.imageId.value != null ? CreateMultiCollectionInput.this.imageId.value : null);
        }
        if (CreateMultiCollectionInput.this.videoId.defined) {
          writer.writeCustom("videoId", CustomType.ID, CreateMultiCollectionInput.this.videoId.value != null ? CreateMultiCollectionInput.this.videoId.value : null);
        }
        // studentId is written after the optional image and video fields, following declaration
        // order, and is always present.
        writer.writeCustom("studentId", CustomType.ID, CreateMultiCollectionInput.this.studentId);
        if (CreateMultiCollectionInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CreateMultiCollectionInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once per instance: h starts at 1, and for each of the five fields it is multiplied
    // by 1000003 and then XORed with that field's hash, with int overflow wrapping.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= feedId.hashCode();
      h *= 1000003;
      h ^= imageId.hashCode();
      h *= 1000003;
      h ^= videoId.hashCode();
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
    if (o instanceof CreateMultiCollectionInput) {
      CreateMultiCollectionInput that = (CreateMultiCollectionInput) o;
      // Optional IDs are compared as Input wrappers, not by their unwrapped values.
      return this.feedId.equals(that.feedId)
       && this.imageId.equals(that.imageId)
       && this.videoId.equals(that.videoId)
       && this.studentId.equals(that.studentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String feedId;

    private Input<String> imageId = Input.absent();

    private Input<String> videoId = Input.absent();

    private String studentId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    /**
     * A null argument still marks imageId as defined, which produces an explicit null in the
     * variables.
     */
    public Builder imageId(String imageId) {
      this.imageId = Input.fromNullable(imageId);
      return this;
    }

    public Builder videoId(String videoId) {
      this.videoId = Input.fromNullable(videoId);
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Accepts Input.absent() to undo an earlier imageId call; a null Input throws at once.
     */
    public Builder imageIdInput(Input<String> imageId) {
      this.imageId = Utils.<Input<String>>checkNotNull(imageId, "imageId == null");
      return this;
    }

    public Builder videoIdInput(Input<String> videoId) {
      this.videoId = Utils.<Input<String>>checkNotNull(videoId, "videoId == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * The two required IDs are checked only here, so setters can run in any order before build().
     */
    public CreateMultiCollectionInput build() {
      Utils.checkNotNull(feedId, "feedId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      return new CreateMultiCollectionInput(feedId, imageId, videoId, studentId, clientMutationId);
    }
  }
}
