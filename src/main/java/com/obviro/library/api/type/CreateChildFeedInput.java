/*
 * Immutable GraphQL input object for creating a child feed entry, built through the nested Builder
 * and serialized by the anonymous marshaller into named fields for an Apollo mutation request.
 * Optional fields are held as Input wrappers so the marshaller can tell a field that was never set
 * (absent, key omitted) from one set to null (key sent with a null value). visibleType, happenedAt
 * and childId are plain references that build() requires to be non-null. Callers chain Builder
 * setters in any order and then call build(); equals and hashCode cover all twelve fields, and the
 * hash is cached after first use.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class CreateChildFeedInput implements InputType {
  private final Input<String> title;

  private final Input<String> content;

  private final Input<List<String>> imageIds;

  private final Input<String> audioId;

  private final Input<VideoInput> video;

  private final FeedVisibleTypeEnum visibleType;

  private final String happenedAt;

  private final String childId;

  private final Input<String> studentId;

  private final Input<Boolean> isWorksShow;

  private final Input<Boolean> isGraduationClassmateMessage;

  private final Input<String> clientMutationId;

  /**
   * Cached result of hashCode(), meaningful only once $hashCodeMemoized is true; transient so it
   * is not serialized with the object's state.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written, and both are volatile, so a thread that reads true here
   * also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private so code outside the package goes through Builder, whose build() checks the
   * three required references; the constructor itself stores whatever it is given without checks.
   */
  CreateChildFeedInput(Input<String> title, Input<String> content,
      Input<List<String>> imageIds, Input<String> audioId, Input<VideoInput> video,
      FeedVisibleTypeEnum visibleType, String happenedAt, String childId,
      Input<String> studentId, Input<Boolean> isWorksShow,
      Input<Boolean> isGraduationClassmateMessage, Input<String> clientMutationId) {
    this.title = title;
    this.content = content;
    this.imageIds = imageIds;
    this.audioId = audioId;
    this.video = video;
    this.visibleType = visibleType;
    this.happenedAt = happenedAt;
    this.childId = childId;
    this.studentId = studentId;
    this.isWorksShow = isWorksShow;
    this.isGraduationClassmateMessage = isGraduationClassmateMessage;
    this.clientMutationId = clientMutationId;
  }

  /**
   * Returns the wrapped value, which is null both when title was never set and when it was set to
   * null; only the marshaller's defined check tells the two apart.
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

  /**
   * Non-null when built through Builder, since build() rejects a missing visibleType.
   */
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

  public Boolean isWorksShow() {
    return this.isWorksShow.value;
  }

  public Boolean isGraduationClassmateMessage() {
    return this.isGraduationClassmateMessage.value;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  /**
   * Each call returns a fresh Builder whose optional fields start absent and whose required fields
   * start null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The returned marshaller reads this instance's final fields each time marshal is called,
    // writing them in declaration order.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Optional fields are written only when defined: an absent Input leaves the key out, while
        // a defined Input holding null writes the key with a null value. For example,
        // builder().title(null) stores fromNullable(null), so "title" is sent as null; never
        // calling title() omits it.
        if (CreateChildFeedInput.this.title.defined) {
          writer.writeString("title", CreateChildFeedInput.this.title.value);
        }
        if (CreateChildFeedInput.this.content.defined) {
          writer.writeString("content", CreateChildFeedInput.this.content.value);
        }
        if (CreateChildFeedInput.this.imageIds.defined) {
          // A null list is written as a null list field; otherwise each element is written in
          // order as the ID custom scalar rather than as a plain string.
          writer.writeList("imageIds", CreateChildFeedInput.this.imageIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : CreateChildFeedInput.this.imageIds.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (CreateChildFeedInput.this.audioId.defined) {
          writer.writeCustom("audioId", CustomType.ID, CreateChildFeedInput.this.audioId.value != null ? CreateChildFeedInput.this.audioId.value : null);
        }
        if (CreateChildFeedInput.this.video.defined) {
          // The nested VideoInput serializes itself through its own marshaller; a null video
          // writes the field as null.
          writer.writeObject("video", CreateChildFeedInput.this.video.value != null ? CreateChildFeedInput.this.video.value.marshaller() : null);
        }
        // These three are written unconditionally; a null visibleType would throw here, which
        // build() prevents. The enum is sent as its raw string form.
        writer.writeString("visibleType", CreateChildFeedInput.this.visibleType.rawValue());
        writer.writeString("happenedAt", CreateChildFeedInput.this.happenedAt);
        // childId goes out as the ID custom scalar, like the other identifier fields, not as a
        // plain String.
        writer.writeCustom("childId", CustomType.ID, CreateChildFeedInput.this.childId);
        if (CreateChildFeedInput.this.studentId.defined) {
          writer.writeCustom("studentId", CustomType.ID, CreateChildFeedInput.this.studentId.value != null ? CreateChildFeedInput.this.studentId.value : null);
        }
        if (CreateChildFeedInput.this.isWorksShow.defined) {
          writer.writeBoolean("isWorksShow", CreateChildFeedInput.this.isWorksShow.value);
        }
        if (CreateChildFeedInput.this.isGraduationClassmateMessage.defined) {
          writer.writeBoolean("isGraduationClassmateMessage", CreateChildFeedInput.this.isGraduationClassmateMessage.value);
        }
        if (CreateChildFeedInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CreateChildFeedInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once: h starts at 1, then for each field it is multiplied by 1000003 and XORed with
    // that field's hash, in declaration order. First step: h = 1 * 1000003 = 1000003, then h =
    // 1000003 ^ title.hashCode(); int overflow simply wraps. Every field is dereferenced, so all
    // twelve must be non-null, which build() guarantees for the required ones and the absent
    // defaults and null-checked Input setters guarantee for the rest.
    if (!$hashCodeMemoized) {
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
      h ^= isWorksShow.hashCode();
      h *= 1000003;
      h ^= isGraduationClassmateMessage.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-cut; otherwise two instances are equal only when all twelve fields are equal,
    // with the Input fields compared as wrappers through their own equals.
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChildFeedInput) {
      CreateChildFeedInput that = (CreateChildFeedInput) o;
      return this.title.equals(that.title)
       && this.content.equals(that.content)
       && this.imageIds.equals(that.imageIds)
       && this.audioId.equals(that.audioId)
       && this.video.equals(that.video)
       && this.visibleType.equals(that.visibleType)
       && this.happenedAt.equals(that.happenedAt)
       && this.childId.equals(that.childId)
       && this.studentId.equals(that.studentId)
       && this.isWorksShow.equals(that.isWorksShow)
       && this.isGraduationClassmateMessage.equals(that.isGraduationClassmateMessage)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  /**
   * Setters overwrite the previous value and return this for chaining; build() can be called again
   * to make another instance from the current state.
   */
  public static final class Builder {
    /**
     * Optional fields start absent so that a field the caller never touches is omitted from the
     * request rather than sent as null.
     */
    private Input<String> title = Input.absent();

    private Input<String> content = Input.absent();

    private Input<List<String>> imageIds = Input.absent();

    private Input<String> audioId = Input.absent();

    private Input<VideoInput> video = Input.absent();

    /**
     * Required fields have no default; build() throws NullPointerException if any of visibleType,
     * happenedAt or childId is still null.
     */
    private FeedVisibleTypeEnum visibleType;

    private String happenedAt;

    private String childId;

    private Input<String> studentId = Input.absent();

    private Input<Boolean> isWorksShow = Input.absent();

    private Input<Boolean> isGraduationClassmateMessage = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * Wraps with Input.fromNullable, so passing null marks the field as defined with a null value
     * and sends an explicit null instead of omitting it.
     */
    public Builder title(String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder content(String content) {
      this.content = Input.fromNullable(content);
      return this;
    }

    /**
     * img ids for url
     */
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

    /**
     * No null check here; a null is only caught when build() runs.
     */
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

    /**
     * 学生作品集展示
     */
    public Builder isWorksShow(Boolean isWorksShow) {
      this.isWorksShow = Input.fromNullable(isWorksShow);
      return this;
    }

    /**
     * 是否发给毕业同学
     */
    public Builder isGraduationClassmateMessage(Boolean isGraduationClassmateMessage) {
      this.isGraduationClassmateMessage = Input.fromNullable(isGraduationClassmateMessage);
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Input-taking variant: passing Input.absent() resets the field to omitted, and a defined
     * Input is stored as is; a null Input reference is rejected with NullPointerException.
     */
    public Builder titleInput(Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    public Builder contentInput(Input<String> content) {
      this.content = Utils.checkNotNull(content, "content == null");
      return this;
    }

    /**
     * img ids for url
     */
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

    /**
     * 学生作品集展示
     */
    public Builder isWorksShowInput(Input<Boolean> isWorksShow) {
      this.isWorksShow = Utils.checkNotNull(isWorksShow, "isWorksShow == null");
      return this;
    }

    /**
     * 是否发给毕业同学
     */
    public Builder isGraduationClassmateMessageInput(
        Input<Boolean> isGraduationClassmateMessage) {
      this.isGraduationClassmateMessage = Utils.checkNotNull(
          isGraduationClassmateMessage, "isGraduationClassmateMessage == null");
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateChildFeedInput build() {
      // The checks run before construction, so a missing required field fails here with a named
      // message instead of later in hashCode or the marshaller.
      Utils.checkNotNull(visibleType, "visibleType == null");
      Utils.checkNotNull(happenedAt, "happenedAt == null");
      Utils.checkNotNull(childId, "childId == null");
      return new CreateChildFeedInput(title, content, imageIds, audioId, video, visibleType, happenedAt, childId, studentId, isWorksShow, isGraduationClassmateMessage, clientMutationId);
    }
  }
}
