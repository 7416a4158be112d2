/*
 * Carries the variables for a GraphQL mutation input that creates a guardian feed entry for a
 * habit clock feed, and writes them out through Apollo's InputFieldWriter. Callers set values on
 * the Builder, whose build() rejects a null childId, studentId or habitClockFeedId before calling
 * the package-private constructor. The seven other fields are wrapped in Input, so marshaller()
 * can leave out a field that was never set and still send one that was set to null. Instances do
 * not change after build, so hashCode() computes its result once and caches it in two volatile
 * fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class CreateHabitClockGuardianFeedInput implements InputType {
  // Required ID. build() guarantees it is non-null, and hashCode() and equals() depend on that
  // because they call its methods directly.
  private final String childId;

  private final String studentId;

  private final String habitClockFeedId;

  // Optional fields. An absent Input (defined false) is skipped by the marshaller, while a defined
  // Input whose value is null is written as an explicit null.
  private final Input<String> content;

  private final Input<FeedVisibleTypeEnum> visibleType;

  private final Input<String> audioId;

  private final Input<List<String>> imageIds;

  private final Input<VideoInput> video;

  private final Input<List<MediaInput>> medias;

  private final Input<String> clientMutationId;

  // Cached hash, meaningful only once $hashCodeMemoized is true. Being transient keeps it out of
  // Java serialization.
  private transient volatile int $hashCode;

  // Two threads racing here may both compute the hash, but they store the same number because
  // every field it summarizes is final.
  private transient volatile boolean $hashCodeMemoized;

  // Stores the arguments without checks. Outside this package, instances come from builder(), and
  // build() does the null checks on the required IDs.
  CreateHabitClockGuardianFeedInput(String childId, String studentId, String habitClockFeedId,
      Input<String> content, Input<FeedVisibleTypeEnum> visibleType, Input<String> audioId,
      Input<List<String>> imageIds, Input<VideoInput> video, Input<List<MediaInput>> medias,
      Input<String> clientMutationId) {
    this.childId = childId;
    this.studentId = studentId;
    this.habitClockFeedId = habitClockFeedId;
    this.content = content;
    this.visibleType = visibleType;
    this.audioId = audioId;
    this.imageIds = imageIds;
    this.video = video;
    this.medias = medias;
    this.clientMutationId = clientMutationId;
  }

  public String childId() {
    return this.childId;
  }

  public String studentId() {
    return this.studentId;
  }

  public String habitClockFeedId() {
    return this.habitClockFeedId;
  }

  // Returns null both when content was never set and when it was set to null; only the Input field
  // keeps the difference.
  public String content() {
    return this.content.value;
  }

  public FeedVisibleTypeEnum visibleType() {
    return this.visibleType.value;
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

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The marshaller reads this object's fields when marshal runs, not when marshaller() is
    // called, which gives the same output either way because the fields are final.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required IDs are written on every call, using the ID custom scalar.
        writer.writeCustom("childId", CustomType.ID, CreateHabitClockGuardianFeedInput.this.childId);
        writer.writeCustom("studentId", CustomType.ID, CreateHabitClockGuardianFeedInput.this.studentId);
        writer.writeCustom("habitClockFeedId", CustomType.ID, CreateHabitClockGuardianFeedInput.this.habitClockFeedId);
        // Each optional field is written only if its Input is defined; an absent one produces no
        // key at all in the variables.
        if (CreateHabitClockGuardianFeedInput.this.content.defined) {
          writer.writeString("content", CreateHabitClockGuardianFeedInput.this.content.value);
        }
        if (CreateHabitClockGuardianFeedInput.this.visibleType.defined) {
          // The enum goes over the wire as its rawValue string, and a defined-but-null value
          // becomes an explicit null.
          writer.writeString("visibleType", CreateHabitClockGuardianFeedInput.this.visibleType.value != null ? CreateHabitClockGuardianFeedInput.this.visibleType.value.rawValue() : null);
        }
        if (CreateHabitClockGuardianFeedInput.this.audioId.defined) {
          writer.writeCustom("audioId", CustomType.ID, CreateHabitClockGuardianFeedInput.this.audioId.value != null ? CreateHabitClockGuardianFeedInput.this.audioId.value : null);
        }
        if (CreateHabitClockGuardianFeedInput.this.imageIds.defined) {
          // A null list is written as null. Otherwise the ListWriter walks the list while writing
          // and adds each element as an ID.
          writer.writeList("imageIds", CreateHabitClockGuardianFeedInput.this.imageIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : CreateHabitClockGuardianFeedInput.this.imageIds.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (CreateHabitClockGuardianFeedInput.this.video.defined) {
          writer.writeObject("video", CreateHabitClockGuardianFeedInput.this.video.value != null ? CreateHabitClockGuardianFeedInput.this.video.value.marshaller() : null);
        }
        if (CreateHabitClockGuardianFeedInput.this.medias.defined) {
          writer.writeList("medias", CreateHabitClockGuardianFeedInput.this.medias.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (MediaInput $item : CreateHabitClockGuardianFeedInput.this.medias.value) {
                // Null elements in medias are written as null items. Each other element supplies
                // its own marshaller and is written as a nested object.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (CreateHabitClockGuardianFeedInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CreateHabitClockGuardianFeedInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Folds each field's hash in declaration order: multiply by 1000003, then XOR. Starting from h
    // = 1, the first step gives 1000003 ^ childId.hashCode(), and int arithmetic wraps on
    // overflow. Reordering the fields changes the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= childId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= habitClockFeedId.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= visibleType.hashCode();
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
      // The hash is stored before the flag is set, so a reader that sees the flag also sees the
      // value.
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
    if (o instanceof CreateHabitClockGuardianFeedInput) {
      CreateHabitClockGuardianFeedInput that = (CreateHabitClockGuardianFeedInput) o;
      // Compares all ten fields. Optional ones are compared as Input wrappers through Input's own
      // equals, not by their unwrapped values.
      return this.childId.equals(that.childId)
       && this.studentId.equals(that.studentId)
       && this.habitClockFeedId.equals(that.habitClockFeedId)
       && this.content.equals(that.content)
       && this.visibleType.equals(that.visibleType)
       && this.audioId.equals(that.audioId)
       && this.imageIds.equals(that.imageIds)
       && this.video.equals(that.video)
       && this.medias.equals(that.medias)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  // Mutable collector for the input. Setters only reassign builder fields, so calls made after
  // build() do not change objects already built.
  public static final class Builder {
    private String childId;

    private String studentId;

    private String habitClockFeedId;

    /**
     * Optional fields start absent, so anything not set on the builder is left out of the
     * marshalled variables.
     */
    private Input<String> content = Input.absent();

    private Input<FeedVisibleTypeEnum> visibleType = Input.absent();

    private Input<String> audioId = Input.absent();

    private Input<List<String>> imageIds = Input.absent();

    private Input<VideoInput> video = Input.absent();

    private Input<List<MediaInput>> medias = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder habitClockFeedId(String habitClockFeedId) {
      this.habitClockFeedId = habitClockFeedId;
      return this;
    }

    /**
     * Input.fromNullable marks the field defined even when content is null, so passing null sends
     * an explicit null instead of omitting the key.
     */
    public Builder content(String content) {
      this.content = Input.fromNullable(content);
      return this;
    }

    public Builder visibleType(FeedVisibleTypeEnum visibleType) {
      this.visibleType = Input.fromNullable(visibleType);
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
     * Takes a ready Input, so a caller can pass Input.absent() to clear an earlier setting.
     * checkNotNull rejects a null Input at once.
     */
    public Builder contentInput(Input<String> content) {
      this.content = Utils.<Input<String>>checkNotNull(content, "content == null");
      return this;
    }

    public Builder visibleTypeInput(Input<FeedVisibleTypeEnum> visibleType) {
      this.visibleType = Utils.<Input<FeedVisibleTypeEnum>>checkNotNull(visibleType, "visibleType == null");
      return this;
    }

    public Builder audioIdInput(Input<String> audioId) {
      this.audioId = Utils.<Input<String>>checkNotNull(audioId, "audioId == null");
      return this;
    }

    public Builder imageIdsInput(Input<List<String>> imageIds) {
      this.imageIds = Utils.<Input<List<String>>>checkNotNull(imageIds, "imageIds == null");
      return this;
    }

    public Builder videoInput(Input<VideoInput> video) {
      this.video = Utils.<Input<VideoInput>>checkNotNull(video, "video == null");
      return this;
    }

    public Builder mediasInput(Input<List<MediaInput>> medias) {
      this.medias = Utils.<Input<List<MediaInput>>>checkNotNull(medias, "medias == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Required IDs are checked here rather than in their setters, so they may be set in any order.
     * A missing one makes build() throw, and the message names the field.
     */
    public CreateHabitClockGuardianFeedInput build() {
      Utils.checkNotNull(childId, "childId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(habitClockFeedId, "habitClockFeedId == null");
      return new CreateHabitClockGuardianFeedInput(childId, studentId, habitClockFeedId, content, visibleType, audioId, imageIds, video, medias, clientMutationId);
    }
  }
}
