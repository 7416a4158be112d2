/*
 * Holds the arguments of a GraphQL input object with three required fields (childId,
 * teacherTaskFeedId, happenedAt) and seven optional ones, and writes them through
 * InputFieldWriter. Callers fill the Builder, and build() checks the required strings before
 * calling the package-private constructor. The marshaller writes fields in declaration order. It
 * always emits the required fields and emits an optional one only when its Input is defined. The
 * video object supplies its own marshaller, the visibility enum is written as its raw string, and
 * the image ids go through a list writer. hashCode() is computed once and cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class CreateGuardianTaskFeedInput implements InputType {
  /**
   * childId, teacherTaskFeedId and happenedAt are plain Strings checked by build(). hashCode() and
   * equals() dereference them without null checks.
   */
  private final String childId;

  private final Input<String> studentId;

  private final String teacherTaskFeedId;

  private final Input<String> content;

  /**
   * Optional list of ids. fromNullable(null) makes it defined but null, which the marshaller sends
   * as a null list instead of omitting it.
   */
  private final Input<List<String>> imageIds;

  private final Input<String> audioId;

  private final String happenedAt;

  private final Input<VideoInput> video;

  private final Input<FeedVisibleTypeEnum> visibleType;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateGuardianTaskFeedInput(String childId, Input<String> studentId, String teacherTaskFeedId,
      Input<String> content, Input<List<String>> imageIds, Input<String> audioId,
      String happenedAt, Input<VideoInput> video, Input<FeedVisibleTypeEnum> visibleType,
      Input<String> clientMutationId) {
    this.childId = childId;
    this.studentId = studentId;
    this.teacherTaskFeedId = teacherTaskFeedId;
    this.content = content;
    this.imageIds = imageIds;
    this.audioId = audioId;
    this.happenedAt = happenedAt;
    this.video = video;
    this.visibleType = visibleType;
    this.clientMutationId = clientMutationId;
  }

  public String childId() {
    return childId;
  }

  public String studentId() {
    return studentId.value;
  }

  public String teacherTaskFeedId() {
    return teacherTaskFeedId;
  }

  public String content() {
    return content.value;
  }

  /**
   * Returns the list held by the Input. An empty list and null are marshalled differently.
   */
  public List<String> imageIds() {
    return imageIds.value;
  }

  public String audioId() {
    return audioId.value;
  }

  public String happenedAt() {
    return happenedAt;
  }

  public VideoInput video() {
    return video.value;
  }

  public FeedVisibleTypeEnum visibleType() {
    return visibleType.value;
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
        // Required ids are written without a defined check, interleaved with the optional ones so
        // the output follows field declaration order.
        writer.writeCustom("childId", CustomType.ID, childId);
        if (studentId.defined) {
          writer.writeCustom("studentId", CustomType.ID, studentId.value != null ? studentId.value : null);
        }
        writer.writeCustom("teacherTaskFeedId", CustomType.ID, teacherTaskFeedId);
        if (content.defined) {
          writer.writeString("content", content.value);
        }
        if (imageIds.defined) {
          // There are three cases. When absent, nothing is written. When defined but null, the key
          // is written with a null list. When defined with a list, a ListWriter is passed that,
          // when the writer invokes it, iterates imageIds.value and calls writeCustom once per id.
          // For example, two ids give two calls and an empty list gives none.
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
        // happenedAt goes out as a plain string, and this class performs no format check on it.
        writer.writeString("happenedAt", happenedAt);
        if (video.defined) {
          // The nested VideoInput serializes itself: its marshaller() is handed to writeObject, or
          // null is written when the field was set to null.
          writer.writeObject("video", video.value != null ? video.value.marshaller() : null);
        }
        if (visibleType.defined) {
          // The enum is sent as its rawValue() string. An enum set to null through the builder is
          // sent as a null string.
          writer.writeString("visibleType", visibleType.value != null ? visibleType.value.rawValue() : null);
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
      // h begins at 1 and goes through ten rounds of multiplying by 1000003 and then XORing, one
      // per field in declaration order. The result is cached in the volatile pair.
      int h = 1;
      h *= 1000003;
      h ^= childId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= teacherTaskFeedId.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= imageIds.hashCode();
      h *= 1000003;
      h ^= audioId.hashCode();
      h *= 1000003;
      h ^= happenedAt.hashCode();
      h *= 1000003;
      h ^= video.hashCode();
      h *= 1000003;
      h ^= visibleType.hashCode();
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
    if (o instanceof CreateGuardianTaskFeedInput) {
      CreateGuardianTaskFeedInput that = (CreateGuardianTaskFeedInput) o;
      // Compares field by field over the same fields hashCode() mixes, so equal objects hash
      // equally.
      return this.childId.equals(that.childId)
       && this.studentId.equals(that.studentId)
       && this.teacherTaskFeedId.equals(that.teacherTaskFeedId)
       && this.content.equals(that.content)
       && this.imageIds.equals(that.imageIds)
       && this.audioId.equals(that.audioId)
       && this.happenedAt.equals(that.happenedAt)
       && this.video.equals(that.video)
       && this.visibleType.equals(that.visibleType)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String childId;

    /**
     * Optional fields default to Input.absent(), so any left unset are left out of the request.
     */
    private Input<String> studentId = Input.absent();

    private String teacherTaskFeedId;

    private Input<String> content = Input.absent();

    private Input<List<String>> imageIds = Input.absent();

    private Input<String> audioId = Input.absent();

    private String happenedAt;

    private Input<VideoInput> video = Input.absent();

    private Input<FeedVisibleTypeEnum> visibleType = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    public Builder teacherTaskFeedId(String teacherTaskFeedId) {
      this.teacherTaskFeedId = teacherTaskFeedId;
      return this;
    }

    public Builder content(String content) {
      this.content = Input.fromNullable(content);
      return this;
    }

    /**
     * The list is wrapped as given with Input.fromNullable. Nothing in this builder checks its
     * entries.
     */
    public Builder imageIds(List<String> imageIds) {
      this.imageIds = Input.fromNullable(imageIds);
      return this;
    }

    public Builder audioId(String audioId) {
      this.audioId = Input.fromNullable(audioId);
      return this;
    }

    public Builder happenedAt(String happenedAt) {
      this.happenedAt = happenedAt;
      return this;
    }

    public Builder video(VideoInput video) {
      this.video = Input.fromNullable(video);
      return this;
    }

    public Builder visibleType(FeedVisibleTypeEnum visibleType) {
      this.visibleType = Input.fromNullable(visibleType);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder studentIdInput(Input<String> studentId) {
      this.studentId = Utils.checkNotNull(studentId, "studentId == null");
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

    /**
     * Each ...Input setter accepts any Input, including Input.absent() to clear a value, but
     * rejects a null Input itself.
     */
    public Builder videoInput(Input<VideoInput> video) {
      this.video = Utils.checkNotNull(video, "video == null");
      return this;
    }

    public Builder visibleTypeInput(Input<FeedVisibleTypeEnum> visibleType) {
      this.visibleType = Utils.checkNotNull(visibleType, "visibleType == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateGuardianTaskFeedInput build() {
      // Required fields are validated only here, in declaration order, so when several are missing
      // the error names childId first. Optional fields need no check because their setters never
      // store a null Input.
      Utils.checkNotNull(childId, "childId == null");
      Utils.checkNotNull(teacherTaskFeedId, "teacherTaskFeedId == null");
      Utils.checkNotNull(happenedAt, "happenedAt == null");
      return new CreateGuardianTaskFeedInput(childId, studentId, teacherTaskFeedId, content, imageIds, audioId, happenedAt, video, visibleType, clientMutationId);
    }
  }
}
