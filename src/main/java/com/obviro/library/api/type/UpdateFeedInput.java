/*
 * Carries the arguments for updating a feed entry as a GraphQL input object and serializes them
 * through Apollo's input-field writer. Builder setters fill Input wrappers that default to absent,
 * and build() insists on id. marshaller() writes id followed by each defined optional field.
 * Nested VideoInput and MediaInput values are written by handing their own marshallers to the
 * writer, so they become sub-objects. hashCode is cached after the first call and, like equals,
 * covers the same ten fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * Every field is final and, once built through the Builder, non-null; this lets hashCode, equals
 * and marshal dereference them directly.
 */
public final class UpdateFeedInput implements InputType {
  private final String id;

  private final Input<String> title;

  private final Input<String> content;

  private final Input<FeedVisibleTypeEnum> visibleType;

  private final Input<String> happenedAt;

  private final Input<String> audioId;

  private final Input<List<String>> imageIds;

  private final Input<VideoInput> video;

  private final Input<List<MediaInput>> medias;

  private final Input<String> clientMutationId;

  /**
   * Cached hash, valid only after $hashCodeMemoized becomes true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * The constructor is package-private and checks nothing. The Builder is what enforces a non-null
   * id and non-null Input wrappers.
   */
  UpdateFeedInput(String id, Input<String> title, Input<String> content,
      Input<FeedVisibleTypeEnum> visibleType, Input<String> happenedAt, Input<String> audioId,
      Input<List<String>> imageIds, Input<VideoInput> video, Input<List<MediaInput>> medias,
      Input<String> clientMutationId) {
    this.id = id;
    this.title = title;
    this.content = content;
    this.visibleType = visibleType;
    this.happenedAt = happenedAt;
    this.audioId = audioId;
    this.imageIds = imageIds;
    this.video = video;
    this.medias = medias;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  /**
   * Returns null both for an unset title and for one explicitly set to null, as do the other
   * optional getters. marshal relies on the defined flag instead.
   */
  public String title() {
    return this.title.value;
  }

  public String content() {
    return this.content.value;
  }

  public FeedVisibleTypeEnum visibleType() {
    return this.visibleType.value;
  }

  public String happenedAt() {
    return this.happenedAt.value;
  }

  public String audioId() {
    return this.audioId.value;
  }

  public List<String> imageIds() {
    return this.imageIds.value;
  }

  public VideoInput video() {
    return this.video.value;
  }

  public List<MediaInput> medias() {
    return this.medias.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // id is written unconditionally as the ID custom scalar. The optional fields below are
        // omitted when absent, and written as null when defined with a null value.
        writer.writeCustom("id", CustomType.ID, id);
        if (title.defined) {
          writer.writeString("title", title.value);
        }
        if (content.defined) {
          writer.writeString("content", content.value);
        }
        if (visibleType.defined) {
          // visibleType is sent by its raw GraphQL value, and a defined null is sent as null.
          writer.writeString("visibleType", visibleType.value != null ? visibleType.value.rawValue() : null);
        }
        if (happenedAt.defined) {
          writer.writeString("happenedAt", happenedAt.value);
        }
        if (audioId.defined) {
          // audioId, like each image id below, is sent as an ID scalar rather than a plain string.
          writer.writeCustom("audioId", CustomType.ID, audioId.value != null ? audioId.value : null);
        }
        if (imageIds.defined) {
          // A null list becomes a null value. Otherwise each image id is written in order, and an
          // empty list gives an empty array.
          writer.writeList("imageIds", imageIds.value != null ? new InputFieldWriter.ListWriter() {
                @Override
                public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                  for (String $item : imageIds.value) {
                    listItemWriter.writeCustom(CustomType.ID, $item);
                  }
                }
              } : null);
        }
        if (video.defined) {
          // The video is written as a nested object by passing VideoInput's own marshaller to the
          // writer. A defined null video is written as null.
          writer.writeObject("video", video.value != null ? video.value.marshaller() : null);
        }
        if (medias.defined) {
          writer.writeList("medias", medias.value != null ? new InputFieldWriter.ListWriter() {
                @Override
                public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                  for (MediaInput $item : medias.value) {
                    // Each media item is written as a nested object through its own marshaller. A
                    // null item is passed as a null marshaller instead of being dereferenced.
                    listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                  }
                }
              } : null);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once. h starts at 1; for each of the ten fields it is multiplied by 1000003 and
    // XORed with that field's hash, wrapping on int overflow. The hash is stored before the flag,
    // so a thread that sees the flag also sees the value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= visibleType.hashCode();
      h *= 1000003;
      h ^= happenedAt.hashCode();
      h *= 1000003;
      h ^= audioId.hashCode();
      h *= 1000003;
      h ^= imageIds.hashCode();
      h *= 1000003;
      h ^= video.hashCode();
      h *= 1000003;
      h ^= medias.hashCode();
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
    if (o instanceof UpdateFeedInput) {
      UpdateFeedInput that = (UpdateFeedInput) o;
      // Compares the same fields as hashCode, through each Input's equals. An argument that is not
      // an UpdateFeedInput, including null, gives false.
      return this.id.equals(that.id)
       && this.title.equals(that.title)
       && this.content.equals(that.content)
       && this.visibleType.equals(that.visibleType)
       && this.happenedAt.equals(that.happenedAt)
       && this.audioId.equals(that.audioId)
       && this.imageIds.equals(that.imageIds)
       && this.video.equals(that.video)
       && this.medias.equals(that.medias)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }


  public static Builder builder() {
    return new Builder();
  }

  /**
   * Optional fields start absent, so only fields touched by a setter reach the request.
   */
  public static final class Builder {
    private String id;

    private Input<String> title = Input.absent();

    private Input<String> content = Input.absent();

    private Input<FeedVisibleTypeEnum> visibleType = Input.absent();

    private Input<String> happenedAt = Input.absent();

    private Input<String> audioId = Input.absent();

    private Input<List<String>> imageIds = Input.absent();

    private Input<VideoInput> video = Input.absent();

    private Input<List<MediaInput>> medias = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * fromNullable marks the field defined even for null, so title(null) sends an explicit null.
     * titleInput(Input.absent()) returns the field to omitted.
     */
    public Builder title(String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder content(String content) {
      this.content = Input.fromNullable(content);
      return this;
    }

    public Builder visibleType(FeedVisibleTypeEnum visibleType) {
      this.visibleType = Input.fromNullable(visibleType);
      return this;
    }

    public Builder happenedAt(String happenedAt) {
      this.happenedAt = Input.fromNullable(happenedAt);
      return this;
    }

    public Builder audioId(String audioId) {
      this.audioId = Input.fromNullable(audioId);
      return this;
    }

    public Builder imageIds(List<String> imageIds) {
      this.imageIds = Input.fromNullable(imageIds);
      return this;
    }

    public Builder video(VideoInput video) {
      this.video = Input.fromNullable(video);
      return this;
    }

    public Builder medias(List<MediaInput> medias) {
      this.medias = Input.fromNullable(medias);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Wrapper setters reject a null Input, so the built object never holds one.
     */
    public Builder titleInput(Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    public Builder contentInput(Input<String> content) {
      this.content = Utils.checkNotNull(content, "content == null");
      return this;
    }

    public Builder visibleTypeInput(Input<FeedVisibleTypeEnum> visibleType) {
      this.visibleType = Utils.checkNotNull(visibleType, "visibleType == null");
      return this;
    }

    public Builder happenedAtInput(Input<String> happenedAt) {
      this.happenedAt = Utils.checkNotNull(happenedAt, "happenedAt == null");
      return this;
    }

    public Builder audioIdInput(Input<String> audioId) {
      this.audioId = Utils.checkNotNull(audioId, "audioId == null");
      return this;
    }

    public Builder imageIdsInput(Input<List<String>> imageIds) {
      this.imageIds = Utils.checkNotNull(imageIds, "imageIds == null");
      return this;
    }

    public Builder videoInput(Input<VideoInput> video) {
      this.video = Utils.checkNotNull(video, "video == null");
      return this;
    }

    public Builder mediasInput(Input<List<MediaInput>> medias) {
      this.medias = Utils.checkNotNull(medias, "medias == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Fails with "id == null" when id was never set; no other field is required.
     */
    public UpdateFeedInput build() {
      Utils.checkNotNull(id, "id == null");
      return new UpdateFeedInput(id, title, content, visibleType, happenedAt, audioId, imageIds, video, medias, clientMutationId);
    }
  }
}
