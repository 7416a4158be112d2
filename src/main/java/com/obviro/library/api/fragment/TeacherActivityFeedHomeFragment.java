/*
 * Holds one TeacherActivityFeed result as an immutable value, shaped by the GraphQL fragment text
 * kept in FRAGMENT_DEFINITION. Mapper reads a response into it, marshaller() writes it back out,
 * and builder()/toBuilder() produce edited copies. Audio, Count, Creator, MediasV1 and Node mirror
 * the nested selections, and each has its own field array, Mapper, marshaller and Builder. Node
 * hands its media fields to MediaFragment through Fragments. In every class the static
 * $responseFields array is the schema that readers and writers share: both walk it by index in the
 * same order, so reordering or inserting an entry means updating map(), marshal() and the fragment
 * text together.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.ActivityAiSearchStatusEnum;
import com.obviro.library.api.type.CustomType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value type for the fragment: all twelve data fields are final and set once, and equals/hashCode
 * cover every one of them.
 */
public class TeacherActivityFeedHomeFragment implements GraphqlFragment {
  /**
   * Index order here is the contract for marshal() and Mapper.map(): 0 __typename through 11
   * mediasV1. Only __typename and mediasV1 are declared non-optional. isCollected carries an
   * argument map that binds childId to the operation variable of the same name, so its value
   * depends on the variables of the request that fetched it.
   */
  static final ResponseField[] $responseFields =
          {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("audio", "audio", null, true, Collections.emptyList()), ResponseField.forString("content", "content", null, true, Collections.emptyList()), ResponseField.forList("count", "count", null, true, Collections.emptyList()), ResponseField.forObject("creator", "creator", null, true, Collections.emptyList()), ResponseField.forBoolean("isCollected", "isCollected", new UnmodifiableMapBuilder<String, Object>(1).put("childId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "childId").build()).build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isRead", "isRead", null, true, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forBoolean("showHappenedAt", "showHappenedAt", null, true, Collections.emptyList()), ResponseField.forString("aiSearchStatus", "aiSearchStatus", null, true, Collections.emptyList()), ResponseField.forInt("studentAiImagesCount", "studentAiImagesCount", null, true, Collections.emptyList()), ResponseField.forObject("mediasV1", "mediasV1", null, false, Collections.emptyList())};
  /**
   * Selection text that must match $responseFields and the Mapper. Because it uses $childId, any
   * operation that includes this fragment needs that variable. By GraphQL rules the MediaFragment
   * spread also requires that fragment's definition in the same document.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TeacherActivityFeedHomeFragment on TeacherActivityFeed {\n"
          + "  __typename\n"
          + "  audio {\n"
          + "    __typename\n"
          + "    id\n"
          + "    url\n"
          + "    duration\n"
          + "  }\n"
          + "  content\n"
          + "  count {\n"
          + "    __typename\n"
          + "    value\n"
          + "  }\n"
          + "  creator {\n"
          + "    __typename\n"
          + "    id\n"
          + "    avatarUrl\n"
          + "    nickname\n"
          + "  }\n"
          + "  isCollected(childId:$childId)\n"
          + "  isRead\n"
          + "  title\n"
          + "  showHappenedAt\n"
          + "  aiSearchStatus\n"
          + "  studentAiImagesCount\n"
          + "  mediasV1 {\n"
          + "    __typename\n"
          + "    totalCount\n"
          + "    nodes {\n"
          + "      __typename\n"
          + "      ... MediaFragment\n"
          + "    }\n"
          + "  }\n"
          + "}";

  /**
   * Always non-null: the constructor rejects null, and equals/hashCode dereference it without a
   * check.
   */
  final @NotNull String __typename;

  final @Nullable Audio audio;

  final @Nullable String content;

  /**
   * Despite the name this is a list of Count objects, each carrying an int value, and not a single
   * number.
   */
  final @Nullable List<Count> count;

  final @Nullable Creator creator;

  final @Nullable Boolean isCollected;

  final @Nullable Boolean isRead;

  final @Nullable String title;

  final @Nullable Boolean showHappenedAt;

  /**
   * Kept as the enum here. On the wire it is a plain string: marshal() writes rawValue() and
   * Mapper converts back through safeValueOf.
   */
  final @Nullable ActivityAiSearchStatusEnum aiSearchStatus;

  final @Nullable Integer studentAiImagesCount;

  /**
   * Required: the constructor and Builder.build() both reject null, so marshal(), equals and
   * hashCode use it without null checks.
   */
  final @NotNull MediasV1 mediasV1;

  /**
   * Lazily built toString() result. This works because every field it prints is final. Two threads
   * calling at once may each build it, but they produce equal strings.
   */
  private transient volatile String $toString;

  /**
   * Memoized hash. A separate flag marks it as computed, because 0 is a legitimate hash value and
   * cannot serve as the "not yet computed" marker.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and mediasV1 are checked. Every other argument is stored as given, and the
   * count list is kept by reference, not copied.
   */
  public TeacherActivityFeedHomeFragment(@NotNull String __typename, @Nullable Audio audio,
                                         @Nullable String content, @Nullable List<Count> count, @Nullable Creator creator,
                                         @Nullable Boolean isCollected, @Nullable Boolean isRead, @Nullable String title,
                                         @Nullable Boolean showHappenedAt, @Nullable ActivityAiSearchStatusEnum aiSearchStatus,
                                         @Nullable Integer studentAiImagesCount, @NotNull MediasV1 mediasV1) {
    // Utils.checkNotNull throws NullPointerException with the given message, so a response or
    // builder missing __typename fails here instead of later.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.audio = audio;
    this.content = content;
    this.count = count;
    this.creator = creator;
    this.isCollected = isCollected;
    this.isRead = isRead;
    this.title = title;
    this.showHappenedAt = showHappenedAt;
    this.aiSearchStatus = aiSearchStatus;
    this.studentAiImagesCount = studentAiImagesCount;
    this.mediasV1 = Utils.checkNotNull(mediasV1, "mediasV1 == null");
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable Audio audio() {
    return this.audio;
  }

  public @Nullable String content() {
    return this.content;
  }

  public @Nullable List<Count> count() {
    return this.count;
  }

  public @Nullable Creator creator() {
    return this.creator;
  }

  public @Nullable Boolean isCollected() {
    return this.isCollected;
  }

  public @Nullable Boolean isRead() {
    return this.isRead;
  }

  public @Nullable String title() {
    return this.title;
  }

  public @Nullable Boolean showHappenedAt() {
    return this.showHappenedAt;
  }

  public @Nullable ActivityAiSearchStatusEnum aiSearchStatus() {
    return this.aiSearchStatus;
  }

  public @Nullable Integer studentAiImagesCount() {
    return this.studentAiImagesCount;
  }

  public @NotNull MediasV1 mediasV1() {
    return this.mediasV1;
  }

  /**
   * Returns a fresh marshaller that writes the fields in $responseFields order. Nested objects are
   * written through their own marshallers, and absent optional objects are written as null.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(final ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // A null audio goes to writeObject as a null marshaller, which stands for an absent object
        // rather than an empty one.
        writer.writeObject($responseFields[1], audio != null ? audio.marshaller() : null);
        writer.writeString($responseFields[2], content);
        // The writer gives the ListWriter the raw list. The anonymous writer casts it back to
        // List<Count> and writes each element as an object through that element's marshaller.
        writer.writeList($responseFields[3], count, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Count $item : (List<Count>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[4], creator != null ? creator.marshaller() : null);
        writer.writeBoolean($responseFields[5], isCollected);
        writer.writeBoolean($responseFields[6], isRead);
        writer.writeString($responseFields[7], title);
        writer.writeBoolean($responseFields[8], showHappenedAt);
        // The enum goes out as its raw string; null stays null.
        writer.writeString($responseFields[9], aiSearchStatus != null ? aiSearchStatus.rawValue() : null);
        writer.writeInt($responseFields[10], studentAiImagesCount);
        // No null guard is needed here because the constructor guarantees mediasV1.
        writer.writeObject($responseFields[11], mediasV1.marshaller());
      }
    };
  }

  /**
   * Lists every field in declaration order, and nested values print through their own toString.
   * The string is cached in $toString after the first call.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "TeacherActivityFeedHomeFragment{"
              + "__typename=" + __typename + ", "
              + "audio=" + audio + ", "
              + "content=" + content + ", "
              + "count=" + count + ", "
              + "creator=" + creator + ", "
              + "isCollected=" + isCollected + ", "
              + "isRead=" + isRead + ", "
              + "title=" + title + ", "
              + "showHappenedAt=" + showHappenedAt + ", "
              + "aiSearchStatus=" + aiSearchStatus + ", "
              + "studentAiImagesCount=" + studentAiImagesCount + ", "
              + "mediasV1=" + mediasV1
              + "}";
    }
    return $toString;
  }

  /**
   * Compares __typename and mediasV1 directly, since both are non-null. Every other field counts
   * as equal when both sides are null or when equals holds. Lists compare element by element
   * through List.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TeacherActivityFeedHomeFragment) {
      TeacherActivityFeedHomeFragment that = (TeacherActivityFeedHomeFragment) o;
      return this.__typename.equals(that.__typename)
              && (this.audio == null ? that.audio == null : this.audio.equals(that.audio))
              && (this.content == null ? that.content == null : this.content.equals(that.content))
              && (this.count == null ? that.count == null : this.count.equals(that.count))
              && (this.creator == null ? that.creator == null : this.creator.equals(that.creator))
              && (this.isCollected == null ? that.isCollected == null : this.isCollected.equals(that.isCollected))
              && (this.isRead == null ? that.isRead == null : this.isRead.equals(that.isRead))
              && (this.title == null ? that.title == null : this.title.equals(that.title))
              && (this.showHappenedAt == null ? that.showHappenedAt == null : this.showHappenedAt.equals(that.showHappenedAt))
              && (this.aiSearchStatus == null ? that.aiSearchStatus == null : this.aiSearchStatus.equals(that.aiSearchStatus))
              && (this.studentAiImagesCount == null ? that.studentAiImagesCount == null : this.studentAiImagesCount.equals(that.studentAiImagesCount))
              && this.mediasV1.equals(that.mediasV1);
    }
    return false;
  }

  /**
   * Folds each field into h by multiplying by 1000003 and then XORing in the field's hash (0 for
   * null), in declaration order, with int overflow wrapping. For example, the second multiply
   * turns 1000003 into 1000006000009, which wraps to -721379959 as an int before the next XOR. The
   * result is cached behind $hashCodeMemoized.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (audio == null) ? 0 : audio.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (count == null) ? 0 : count.hashCode();
      h *= 1000003;
      h ^= (creator == null) ? 0 : creator.hashCode();
      h *= 1000003;
      h ^= (isCollected == null) ? 0 : isCollected.hashCode();
      h *= 1000003;
      h ^= (isRead == null) ? 0 : isRead.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (showHappenedAt == null) ? 0 : showHappenedAt.hashCode();
      h *= 1000003;
      h ^= (aiSearchStatus == null) ? 0 : aiSearchStatus.hashCode();
      h *= 1000003;
      h ^= (studentAiImagesCount == null) ? 0 : studentAiImagesCount.hashCode();
      h *= 1000003;
      h ^= mediasV1.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Seeds a new Builder with this instance's current values. Nested objects and the count list are
   * passed by reference, so build() on an unchanged builder yields an equal copy.
   */
  public Builder toBuilder() {
    return new Builder()
            .__typename(this.__typename)
            .audio(this.audio)
            .content(this.content)
            .count(this.count)
            .creator(this.creator)
            .isCollected(this.isCollected)
            .isRead(this.isRead)
            .title(this.title)
            .showHappenedAt(this.showHappenedAt)
            .aiSearchStatus(this.aiSearchStatus)
            .studentAiImagesCount(this.studentAiImagesCount)
            .mediasV1(this.mediasV1);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable assembler. Every slot may be null while values are being set, and build() enforces the
   * two required fields only at the end.
   */
  public static final class Builder {
    private @Nullable String __typename;

    private @Nullable Audio audio;

    private @Nullable String content;

    private @Nullable List<Count> count;

    private @Nullable Creator creator;

    private @Nullable Boolean isCollected;

    private @Nullable Boolean isRead;

    private @Nullable String title;

    private @Nullable Boolean showHappenedAt;

    private @Nullable ActivityAiSearchStatusEnum aiSearchStatus;

    private @Nullable Integer studentAiImagesCount;

    private @Nullable MediasV1 mediasV1;

    Builder() {
    }

    /**
     * No check happens at set time. A null left here is caught only by build().
     */
    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder audio(@Nullable Audio audio) {
      this.audio = audio;
      return this;
    }

    public Builder content(@Nullable String content) {
      this.content = content;
      return this;
    }

    public Builder count(@Nullable List<Count> count) {
      this.count = count;
      return this;
    }

    public Builder creator(@Nullable Creator creator) {
      this.creator = creator;
      return this;
    }

    public Builder isCollected(@Nullable Boolean isCollected) {
      this.isCollected = isCollected;
      return this;
    }

    public Builder isRead(@Nullable Boolean isRead) {
      this.isRead = isRead;
      return this;
    }

    public Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }

    public Builder showHappenedAt(@Nullable Boolean showHappenedAt) {
      this.showHappenedAt = showHappenedAt;
      return this;
    }

    public Builder aiSearchStatus(@Nullable ActivityAiSearchStatusEnum aiSearchStatus) {
      this.aiSearchStatus = aiSearchStatus;
      return this;
    }

    public Builder studentAiImagesCount(@Nullable Integer studentAiImagesCount) {
      this.studentAiImagesCount = studentAiImagesCount;
      return this;
    }

    /**
     * Sets the required nested object directly. The Mutator overload below edits it in place
     * instead.
     */
    public Builder mediasV1(@NotNull MediasV1 mediasV1) {
      this.mediasV1 = mediasV1;
      return this;
    }

    /**
     * Edits audio through its builder: it starts from the current value's toBuilder(), or from an
     * empty Audio.builder() when unset, lets the mutator change it, and then stores the result of
     * build(). With no prior audio, the mutator must set __typename, id and url, or Audio.build()
     * throws.
     */
    public Builder audio(@NotNull Mutator<Audio.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Audio.Builder builder = this.audio != null ? this.audio.toBuilder() : Audio.builder();
      mutator.accept(builder);
      this.audio = builder.build();
      return this;
    }

    /**
     * Turns the current count list into a list of builders, lets the mutator edit that list
     * (change, add, remove or reorder entries), and rebuilds a new ArrayList from it. For example,
     * [Count(value=1), null] becomes [b1, null]; if the mutator appends b2 with value 2, the
     * result is [Count(1), null, Count(2)]. An unset list starts empty.
     */
    public Builder count(@NotNull Mutator<List<Count.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Count.Builder> builders = new ArrayList<>();
      if (this.count != null) {
        for (Count _v : this.count) {
          // Null elements stay as null placeholders, so positions line up between the old list and
          // the builder list.
          builders.add(_v != null ? _v.toBuilder() : null);
        }
      }
      mutator.accept(builders);
      List<Count> _v = new ArrayList<>();
      for (Count.Builder b : builders) {
        // Null builders become null elements again; every other builder is built and must pass its
        // own required-field checks.
        _v.add(b != null ? b.build() : null);
      }
      this.count = _v;
      return this;
    }

    /**
     * Same edit-or-create pattern as audio. A fresh Creator builder needs only __typename to
     * build.
     */
    public Builder creator(@NotNull Mutator<Creator.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
      mutator.accept(builder);
      this.creator = builder.build();
      return this;
    }

    /**
     * If mediasV1 was never set, the edit starts from an empty MediasV1 builder, so the mutator
     * must supply __typename or the build fails.
     */
    public Builder mediasV1(@NotNull Mutator<MediasV1.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      MediasV1.Builder builder = this.mediasV1 != null ? this.mediasV1.toBuilder() : MediasV1.builder();
      mutator.accept(builder);
      this.mediasV1 = builder.build();
      return this;
    }

    /**
     * Enforces the same two required fields as the constructor before handing all twelve values to
     * it in parameter order.
     */
    public TeacherActivityFeedHomeFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(mediasV1, "mediasV1 == null");
      return new TeacherActivityFeedHomeFragment(__typename, audio, content, count, creator, isCollected, isRead, title, showHappenedAt, aiSearchStatus, studentAiImagesCount, mediasV1);
    }
  }

  /**
   * Turns a response reader into a fragment instance. Nested mappers are held as fields, so one
   * instance serves every object and list element this mapper reads.
   */
  public static final class Mapper implements ResponseFieldMapper<TeacherActivityFeedHomeFragment> {
    final Audio.Mapper audioFieldMapper = new Audio.Mapper();

    final Count.Mapper countFieldMapper = new Count.Mapper();

    final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

    final MediasV1.Mapper mediasV1FieldMapper = new MediasV1.Mapper();

    @Override
    public TeacherActivityFeedHomeFragment map(ResponseReader reader) {
      // Each read uses the $responseFields entry at the same index that marshal() writes, keeping
      // parsing and serialization symmetric.
      final String __typename = reader.readString($responseFields[0]);
      final Audio audio = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Audio>() {
        @Override
        public Audio read(ResponseReader reader) {
          return audioFieldMapper.map(reader);
        }
      });
      final String content = reader.readString($responseFields[2]);
      // Each list element is read as an object and mapped by the shared countFieldMapper.
      final List<Count> count = reader.readList($responseFields[3], new ResponseReader.ListReader<Count>() {
        @Override
        public Count read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Count>() {
            @Override
            public Count read(ResponseReader reader) {
              return countFieldMapper.map(reader);
            }
          });
        }
      });
      final Creator creator = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Creator>() {
        @Override
        public Creator read(ResponseReader reader) {
          return creatorFieldMapper.map(reader);
        }
      });
      final Boolean isCollected = reader.readBoolean($responseFields[5]);
      final Boolean isRead = reader.readBoolean($responseFields[6]);
      final String title = reader.readString($responseFields[7]);
      final Boolean showHappenedAt = reader.readBoolean($responseFields[8]);
      // Read as a string first; the enum conversion happens when the instance is built below.
      final String aiSearchStatus = reader.readString($responseFields[9]);
      final Integer studentAiImagesCount = reader.readInt($responseFields[10]);
      final MediasV1 mediasV1 = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<MediasV1>() {
        @Override
        public MediasV1 read(ResponseReader reader) {
          return mediasV1FieldMapper.map(reader);
        }
      });
      // aiSearchStatus goes through safeValueOf only when present, so an absent field stays null
      // instead of being passed in. A missing __typename or mediasV1 surfaces here as the
      // constructor's NullPointerException.
      return new TeacherActivityFeedHomeFragment(__typename, audio, content, count, creator, isCollected, isRead, title, showHappenedAt, aiSearchStatus != null ? ActivityAiSearchStatusEnum.safeValueOf(aiSearchStatus) : null, studentAiImagesCount, mediasV1);
    }
  }

  /**
   * The audio sub-selection: a required id and url plus an optional duration. It has the same
   * read, write, build and cache pattern as the outer class.
   */
  public static class Audio {
    /**
     * id is declared as the ID custom type and non-optional. url is non-optional too, while
     * duration may be absent.
     */
    static final ResponseField[] $responseFields =
            {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("url", "url", null, false, Collections.emptyList()), ResponseField.forInt("duration", "duration", null, true, Collections.emptyList())};

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String url;

    final @Nullable Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Three of the four values are required. Missing ones throw NullPointerException from
     * checkNotNull.
     */
    public Audio(@NotNull String __typename, @NotNull String id, @NotNull String url,
                 @Nullable Integer duration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.duration = duration;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String url() {
      return this.url;
    }

    public @Nullable Integer duration() {
      return this.duration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id entry was created with forCustomType, so the cast to CustomTypeField matches
          // its declared kind. writeCustom serializes id under the CustomType.ID mapping.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeInt($responseFields[3], duration);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Audio{"
                + "__typename=" + __typename + ", "
                + "id=" + id + ", "
                + "url=" + url + ", "
                + "duration=" + duration
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Audio) {
        Audio that = (Audio) o;
        return this.__typename.equals(that.__typename)
                && this.id.equals(that.id)
                && this.url.equals(that.url)
                && (this.duration == null ? that.duration == null : this.duration.equals(that.duration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
              .__typename(this.__typename)
              .id(this.id)
              .url(this.url)
              .duration(this.duration);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable String url;

      private @Nullable Integer duration;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      public Builder duration(@Nullable Integer duration) {
        this.duration = duration;
        return this;
      }

      /**
       * Checks the three required strings in field order, so the first missing one named in the
       * exception is the earliest unset field.
       */
      public Audio build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Audio(__typename, id, url, duration);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Audio> {
      @Override
      public Audio map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same CustomTypeField cast as the marshaller, so id is read back under the
        // CustomType.ID mapping.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer duration = reader.readInt($responseFields[3]);
        return new Audio(__typename, id, url, duration);
      }
    }
  }

  /**
   * One element of the outer count list: a __typename and a single required int.
   */
  public static class Count {
    static final ResponseField[] $responseFields =
            {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("value", "value", null, false, Collections.emptyList())};

    final @NotNull String __typename;

    /**
     * A primitive int, so it cannot be absent once an instance exists. equals compares it with ==
     * and hashCode XORs it in directly.
     */
    final int value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Count(@NotNull String __typename, int value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public int value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Count{"
                + "__typename=" + __typename + ", "
                + "value=" + value
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Count) {
        Count that = (Count) o;
        return this.__typename.equals(that.__typename)
                && this.value == that.value;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // The raw int value is XORed in as its own hash. Values 4 and 5, for example, change only
        // the lowest bit of the final hash.
        h ^= value;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
              .__typename(this.__typename)
              .value(this.value);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      /**
       * Defaults to 0 when never set, and build() does not check it, so an unset value silently
       * becomes 0.
       */
      private int value;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder value(int value) {
        this.value = value;
        return this;
      }

      public Count build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Count(__typename, value);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Count> {
      @Override
      public Count map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt gives an Integer, which is unboxed into the int here. The response must
        // therefore contain value, or unboxing throws NullPointerException.
        final int value = reader.readInt($responseFields[1]);
        return new Count(__typename, value);
      }
    }
  }

  /**
   * The creator sub-selection. Unlike Audio, its id is optional, so only __typename is required.
   */
  public static class Creator {
    static final ResponseField[] $responseFields =
            {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.emptyList()), ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList())};

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String avatarUrl;

    final @Nullable String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Creator(@NotNull String __typename, @Nullable String id, @Nullable String avatarUrl,
                   @Nullable String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.avatarUrl = avatarUrl;
      this.nickname = nickname;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String avatarUrl() {
      return this.avatarUrl;
    }

    public @Nullable String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id entry here is declared as a nullable ID custom type, so a null id is passed
          // through to writeCustom as is.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], avatarUrl);
          writer.writeString($responseFields[3], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
                + "__typename=" + __typename + ", "
                + "id=" + id + ", "
                + "avatarUrl=" + avatarUrl + ", "
                + "nickname=" + nickname
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Creator) {
        Creator that = (Creator) o;
        return this.__typename.equals(that.__typename)
                && (this.id == null ? that.id == null : this.id.equals(that.id))
                && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl))
                && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
              .__typename(this.__typename)
              .id(this.id)
              .avatarUrl(this.avatarUrl)
              .nickname(this.nickname);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable String avatarUrl;

      private @Nullable String nickname;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder nickname(@Nullable String nickname) {
        this.nickname = nickname;
        return this;
      }

      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, id, avatarUrl, nickname);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        final String nickname = reader.readString($responseFields[3]);
        return new Creator(__typename, id, avatarUrl, nickname);
      }
    }
  }

  /**
   * Paged media wrapper: an optional total and an optional list of Node entries, each of which
   * carries MediaFragment data.
   */
  public static class MediasV1 {
    /**
     * totalCount and nodes are both declared optional, so a response may omit either one
     * independently.
     */
    static final ResponseField[] $responseFields =
            {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("totalCount", "totalCount", null, true, Collections.emptyList()), ResponseField.forList("nodes", "nodes", null, true, Collections.emptyList())};

    final @NotNull String __typename;

    final @Nullable Integer totalCount;

    final @Nullable List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MediasV1(@NotNull String __typename, @Nullable Integer totalCount,
                    @Nullable List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.nodes = nodes;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer totalCount() {
      return this.totalCount;
    }

    public @Nullable List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
          // Same cast-and-loop list writing as count: each Node writes itself through its own
          // marshaller.
          writer.writeList($responseFields[2], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node $item : (List<Node>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MediasV1{"
                + "__typename=" + __typename + ", "
                + "totalCount=" + totalCount + ", "
                + "nodes=" + nodes
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MediasV1) {
        MediasV1 that = (MediasV1) o;
        return this.__typename.equals(that.__typename)
                && (this.totalCount == null ? that.totalCount == null : this.totalCount.equals(that.totalCount))
                && (this.nodes == null ? that.nodes == null : this.nodes.equals(that.nodes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (nodes == null) ? 0 : nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
              .__typename(this.__typename)
              .totalCount(this.totalCount)
              .nodes(this.nodes);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable Integer totalCount;

      private @Nullable List<Node> nodes;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder totalCount(@Nullable Integer totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder nodes(@Nullable List<Node> nodes) {
        this.nodes = nodes;
        return this;
      }

      /**
       * Same rebuild-through-builders edit as the outer count mutator. Null nodes are kept as
       * null, and each non-null Node.Builder must have __typename and fragments set, or building
       * it throws.
       */
      public Builder nodes(@NotNull Mutator<List<Node.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Node.Builder> builders = new ArrayList<>();
        if (this.nodes != null) {
          for (Node _v : this.nodes) {
            builders.add(_v != null ? _v.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Node> _v = new ArrayList<>();
        for (Node.Builder b : builders) {
          _v.add(b != null ? b.build() : null);
        }
        this.nodes = _v;
        return this;
      }

      public MediasV1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new MediasV1(__typename, totalCount, nodes);
      }
    }

    /**
     * Shares one Node.Mapper across all list elements, the same way the outer Mapper shares its
     * nested mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<MediasV1> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public MediasV1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalCount = reader.readInt($responseFields[1]);
        final List<Node> nodes = reader.readList($responseFields[2], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        return new MediasV1(__typename, totalCount, nodes);
      }
    }
  }

  /**
   * One media entry. Apart from __typename, its data lives in Fragments, which wraps a
   * MediaFragment read from the same response object.
   */
  public static class Node {
    static final ResponseField[] $responseFields =
            {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

    final @NotNull String __typename;

    /**
     * Holds the MediaFragment view of this same object. It is private and reached only through
     * fragments().
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then has Fragments write into the same writer, so the MediaFragment
     * fields end up on this node's object rather than on a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Calls marshal directly on the current writer instead of writing a child object, which
          // keeps the fragment fields at this level.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
                + "__typename=" + __typename + ", "
                + "fragments=" + fragments
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.__typename.equals(that.__typename)
                && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
              .__typename(this.__typename)
              .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * Replaces the whole Fragments value. Use the Mutator overload below to adjust the existing
       * one.
       */
      public Builder fragments(@NotNull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Starts from the current Fragments or a fresh builder, so a new node must receive a
       * mediaFragment in the mutator or Fragments.build() throws.
       */
      public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Node(__typename, fragments);
      }
    }

    /**
     * Reads __typename and then passes the same reader to the Fragments mapper, so both draw from
     * one JSON object.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // No field lookup happens here: Fragments.Mapper reads from the reader it receives, using
        // its own field array.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Wraps the MediaFragment part of a Node and exists to carry that fragment's data next to the
     * node's own fields. Its equality and hash depend only on mediaFragment.
     */
    public static class Fragments {
      final @NotNull MediaFragment mediaFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull MediaFragment mediaFragment) {
        this.mediaFragment = Utils.checkNotNull(mediaFragment, "mediaFragment == null");
      }

      public @NotNull MediaFragment mediaFragment() {
        return this.mediaFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(final ResponseWriter writer) {
            // writeFragment hands the fragment's marshaller to the current writer, so its fields
            // are written into the enclosing node's object.
            writer.writeFragment(mediaFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
                  + "mediaFragment=" + mediaFragment
                  + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.mediaFragment.equals(that.mediaFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // A single-field version of the same memoized multiply-and-XOR hash used by the other
        // classes.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= mediaFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
                .mediaFragment(this.mediaFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @Nullable MediaFragment mediaFragment;

        Builder() {
        }

        public Builder mediaFragment(@NotNull MediaFragment mediaFragment) {
          this.mediaFragment = mediaFragment;
          return this;
        }

        /**
         * mediaFragment is the only content and is required, so build() fails until it has been
         * set.
         */
        public Fragments build() {
          Utils.checkNotNull(mediaFragment, "mediaFragment == null");
          return new Fragments(mediaFragment);
        }
      }

      /**
       * Maps the fragment spread inside a node. The readFragment result must be non-null, because
       * the Fragments constructor rejects null.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment entry keyed on __typename, separate from Node's own array, is what
         * readFragment uses to locate the spread.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final MediaFragment.Mapper mediaFragmentFieldMapper = new MediaFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The MediaFragment mapper reads from the reader handed to the callback. Node.Mapper
          // passed in the node's own reader, so the data comes from that same object.
          final MediaFragment mediaFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MediaFragment>() {
            @Override
            public MediaFragment read(ResponseReader reader) {
              return mediaFragmentFieldMapper.map(reader);
            }
          });
          // A null mediaFragment would make this constructor throw NullPointerException from
          // checkNotNull.
          return new Fragments(mediaFragment);
        }
      }
    }
  }
}
