/*
 * Carries the arguments of a create-companion-feed mutation and serialises them into GraphQL input
 * variables. Optional fields are wrapped in Input so the writer can tell "not set", which is
 * omitted from the request, from "set to null", which is sent as null. visibleType, happenedAt,
 * childId and companionId are plain values, and the marshaller writes them on every call. Objects
 * are created only through Builder, whose build checks those four required fields, and they are
 * immutable afterwards. hashCode is computed on first use and then cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class CreateCompanionFeedInput implements InputType {
  /**
   * Each Input field is itself never null, because the builder starts them as absent and the
   * *Input setters reject null. The value inside the wrapper may still be null.
   */
  private final Input<String> title;

  private final Input<String> content;

  private final Input<List<String>> imageIds;

  private final Input<String> audioId;

  private final Input<VideoInput> video;

  private final FeedVisibleTypeEnum visibleType;

  private final String happenedAt;

  private final String childId;

  private final Input<String> studentId;

  private final String companionId;

  private final Input<String> clientMutationId;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so callers have to go through Builder.build, which has already checked the
   * required fields.
   */
  CreateCompanionFeedInput(Input<String> title, Input<String> content,
      Input<List<String>> imageIds, Input<String> audioId, Input<VideoInput> video,
      FeedVisibleTypeEnum visibleType, String happenedAt,
      String childId, Input<String> studentId, String companionId,
      Input<String> clientMutationId) {
    this.title = title;
    this.content = content;
    this.imageIds = imageIds;
    this.audioId = audioId;
    this.video = video;
    this.visibleType = visibleType;
    this.happenedAt = happenedAt;
    this.childId = childId;
    this.studentId = studentId;
    this.companionId = companionId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * Returns null both when the field is absent and when it was explicitly set to null. Only the
   * defined flag, checked in the marshaller, tells these two cases apart.
   */
  public String title() {
    return this.title.value;
  }

  public String content() {
    return this.content.value;
  }

  public List<String> imageIds() {
    return this.imageIds.value;
  }

  public String audioId() {
    return this.audioId.value;
  }

  public VideoInput video() {
    return this.video.value;
  }

  public FeedVisibleTypeEnum visibleType() {
    return this.visibleType;
  }

  public String happenedAt() {
    return this.happenedAt;
  }

  public String childId() {
    return this.childId;
  }

  public String studentId() {
    return this.studentId.value;
  }

  public String companionId() {
    return this.companionId;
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
        if (title.defined) {
          writer.writeString("title", title.value);
        }
        if (content.defined) {
          writer.writeString("content", content.value);
        }
        if (imageIds.defined) {
          // A defined but null list passes a null ListWriter, which writes a null list. Otherwise
          // every id is written as a custom ID scalar in list order, and an empty list writes an
          // empty list.
          writer.writeList("imageIds", imageIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : imageIds.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (audioId.defined) {
          writer.writeCustom("audioId", CustomType.ID, audioId.value != null ? audioId.value : null);
        }
        if (video.defined) {
          writer.writeObject("video", video.value != null ? video.value.marshaller() : null);
        }
        // The four required fields are written unconditionally. visibleType is sent by its raw
        // string value rather than the Java enum constant name.
        writer.writeString("visibleType", visibleType.rawValue());
        writer.writeString("happenedAt", happenedAt);
        writer.writeCustom("childId", CustomType.ID, childId);
        if (studentId.defined) {
          writer.writeCustom("studentId", CustomType.ID, studentId.value != null ? studentId.value : null);
        }
        writer.writeCustom("companionId", CustomType.ID, companionId);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Applies the same running mix as the other types: multiply by 1000003 and then XOR in each
      // field's hash. It covers all eleven fields in declaration order. The result is stored
      // together with the memoized flag so later calls skip the work.
      int h = 1;
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= imageIds.hashCode();
      h *= 1000003;
      h ^= audioId.hashCode();
      h *= 1000003;
      h ^= video.hashCode();
      h *= 1000003;
      h ^= visibleType.hashCode();
      h *= 1000003;
      h ^= happenedAt.hashCode();
      h *= 1000003;
      h ^= childId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= companionId.hashCode();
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
    if (o instanceof CreateCompanionFeedInput) {
      CreateCompanionFeedInput that = (CreateCompanionFeedInput) o;
      return this.title.equals(that.title)
       && this.content.equals(that.content)
       && this.imageIds.equals(that.imageIds)
       && this.audioId.equals(that.audioId)
       && this.video.equals(that.video)
       && this.visibleType.equals(that.visibleType)
       && this.happenedAt.equals(that.happenedAt)
       && this.childId.equals(that.childId)
       && this.studentId.equals(that.studentId)
       && this.companionId.equals(that.companionId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  /**
   * Optional fields start as Input.absent(), so any field left untouched is left out of the
   * request. Required fields start as null, and build rejects them until they are set.
   */
  public static final class Builder {
    private Input<String> title = Input.absent();

    private Input<String> content = Input.absent();

    private Input<List<String>> imageIds = Input.absent();

    private Input<String> audioId = Input.absent();

    private Input<VideoInput> video = Input.absent();

    private FeedVisibleTypeEnum visibleType;

    private String happenedAt;

    private String childId;

    private Input<String> studentId = Input.absent();

    private String companionId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * Plain setters wrap the value with Input.fromNullable. Passing null therefore marks the field
     * as defined with a null value rather than clearing it.
     */
    public Builder title(String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder content(String content) {
      this.content = Input.fromNullable(content);
      return this;
    }

    public Builder imageIds(List<String> imageIds) {
      this.imageIds = Input.fromNullable(imageIds);
      return this;
    }

    public Builder audioId(String audioId) {
      this.audioId = Input.fromNullable(audioId);
      return this;
    }

    public Builder video(VideoInput video) {
      this.video = Input.fromNullable(video);
      return this;
    }

    public Builder visibleType(FeedVisibleTypeEnum visibleType) {
      this.visibleType = visibleType;
      return this;
    }

    public Builder happenedAt(String happenedAt) {
      this.happenedAt = happenedAt;
      return this;
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    public Builder companionId(String companionId) {
      this.companionId = companionId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * The *Input setters take the wrapper directly, which is the only way to set a field back to
     * Input.absent(). The wrapper itself must not be null.
     */
    public Builder titleInput(Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    public Builder contentInput(Input<String> content) {
      this.content = Utils.checkNotNull(content, "content == null");
      return this;
    }

    public Builder imageIdsInput(Input<List<String>> imageIds) {
      this.imageIds = Utils.checkNotNull(imageIds, "imageIds == null");
      return this;
    }

    public Builder audioIdInput(Input<String> audioId) {
      this.audioId = Utils.checkNotNull(audioId, "audioId == null");
      return this;
    }

    public Builder videoInput(Input<VideoInput> video) {
      this.video = Utils.checkNotNull(video, "video == null");
      return this;
    }

    public Builder studentIdInput(Input<String> studentId) {
      this.studentId = Utils.checkNotNull(studentId, "studentId == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Only the four non-Input fields are checked here. The Input fields cannot be null because of
     * their defaults and the checks in their setters. happenedAt is passed through as a string
     * without being parsed.
     */
    public CreateCompanionFeedInput build() {
      Utils.checkNotNull(visibleType, "visibleType == null");
      Utils.checkNotNull(happenedAt, "happenedAt == null");
      Utils.checkNotNull(childId, "childId == null");
      Utils.checkNotNull(companionId, "companionId == null");
      return new CreateCompanionFeedInput(title, content, imageIds, audioId, video, visibleType, happenedAt, childId, studentId, companionId, clientMutationId);
    }
  }
}
