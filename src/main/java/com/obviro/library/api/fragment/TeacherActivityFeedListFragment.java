/*
 * Models one TeacherActivityFeed object from a GraphQL response, following Apollo's
 * generated-model pattern. FRAGMENT_DEFINITION holds the selection text. The $responseFields table
 * lists the same fields in the order that Mapper.map reads them and marshaller() writes them.
 * Mapper turns a ResponseReader into an immutable instance and hands each nested object to the
 * Mapper of its nested class: Audio, Count, Creator, MediasV1, and MediasV1's Node, whose media
 * data is wrapped in a MediaFeedFragment. Builder and toBuilder give copy-then-change editing.
 * Each class caches its toString and hashCode, which works because every data field is final.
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

public class TeacherActivityFeedListFragment implements GraphqlFragment {
  /**
   * GraphQL text for this fragment, kept in sync with $responseFields below. isCollected and
   * isRead take the operation variable $childId, so any query that includes this fragment must
   * declare that variable. Each nested selection asks for __typename because every nested model's
   * constructor rejects a null __typename.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TeacherActivityFeedListFragment on TeacherActivityFeed {\n"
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
      + "  isRead(childId:$childId)\n"
      + "  title\n"
      + "  showHappenedAt\n"
      + "  studentAiImagesCount\n"
      + "  aiSearchStatus\n"
      + "  mediasV1 {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ... MediaFeedFragment\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Index order is relied on everywhere: the marshaller and Mapper address entries by position, 0
   * for __typename through 11 for mediasV1. The fourth argument of each factory marks whether the
   * field may be null. Only __typename and mediasV1 pass false, which matches the two null checks
   * in the constructor. The argument maps for isCollected and isRead mirror
   * isCollected(childId:$childId): the argument childId is bound to the operation variable of the
   * same name, not to a literal.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("audio", "audio", null, true, Collections.emptyList()), ResponseField.forString("content", "content", null, true, Collections.emptyList()), ResponseField.forList("count", "count", null, true, Collections.emptyList()), ResponseField.forObject("creator", "creator", null, true, Collections.emptyList()), ResponseField.forBoolean("isCollected", "isCollected", new UnmodifiableMapBuilder<String, Object>(1).put("childId", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
    .put("variableName", "childId").build()).build(), true, Collections.emptyList()), ResponseField.forBoolean("isRead", "isRead", new UnmodifiableMapBuilder<String, Object>(1).put("childId", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
    .put("variableName", "childId").build()).build(), true, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forBoolean("showHappenedAt", "showHappenedAt", null, true, Collections.emptyList()), ResponseField.forInt("studentAiImagesCount", "studentAiImagesCount", null, true, Collections.emptyList()), ResponseField.forString("aiSearchStatus", "aiSearchStatus", null, true, Collections.emptyList()), ResponseField.forObject("mediasV1", "mediasV1", null, false, Collections.emptyList())};

  final String __typename;

  final Audio audio;

  final String content;

  /**
   * Holds whatever list reference the constructor received; no copy is made here. Changing that
   * list afterwards would leave the cached hash and string out of date.
   */
  final List<Count> count;

  final Creator creator;

  final Boolean isCollected;

  final Boolean isRead;

  final String title;

  final Boolean showHappenedAt;

  final Integer studentAiImagesCount;

  /**
   * Typed form of the raw string read from the response; the Mapper converts it and the marshaller
   * converts it back with rawValue().
   */
  final ActivityAiSearchStatusEnum aiSearchStatus;

  /**
   * Required, like __typename; every other payload field may be null.
   */
  final MediasV1 mediasV1;

  /**
   * Lazily filled caches for toString and hashCode. They are transient so they are not serialized,
   * and volatile so a value written by one thread is seen by others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and mediasV1 are checked; every other argument is stored as given, including
   * null. Both Builder.build and Mapper.map end here, so these checks hold for every instance.
   */
  public TeacherActivityFeedListFragment(String __typename, Audio audio, String content,
      List<Count> count, Creator creator, Boolean isCollected, Boolean isRead, String title,
      Boolean showHappenedAt, Integer studentAiImagesCount, ActivityAiSearchStatusEnum aiSearchStatus,
      MediasV1 mediasV1) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.audio = audio;
    this.content = content;
    this.count = count;
    this.creator = creator;
    this.isCollected = isCollected;
    this.isRead = isRead;
    this.title = title;
    this.showHappenedAt = showHappenedAt;
    this.studentAiImagesCount = studentAiImagesCount;
    this.aiSearchStatus = aiSearchStatus;
    this.mediasV1 = Utils.checkNotNull(mediasV1, "mediasV1 == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public Audio audio() {
    return this.audio;
  }

  public String content() {
    return this.content;
  }

  public List<Count> count() {
    return this.count;
  }

  public Creator creator() {
    return this.creator;
  }

  public Boolean isCollected() {
    return this.isCollected;
  }

  public Boolean isRead() {
    return this.isRead;
  }

  public String title() {
    return this.title;
  }

  public Boolean showHappenedAt() {
    return this.showHappenedAt;
  }

  public Integer studentAiImagesCount() {
    return this.studentAiImagesCount;
  }

  public ActivityAiSearchStatusEnum aiSearchStatus() {
    return this.aiSearchStatus;
  }

  public MediasV1 mediasV1() {
    return this.mediasV1;
  }

  /**
   * Writes the fields in table order. Nested objects are written through their own marshallers,
   * and null optional objects are written as null.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // audio is optional, so a null value is written as a null object and audio.marshaller() is
        // never called on null.
        writer.writeObject($responseFields[1], audio != null ? audio.marshaller() : null);
        writer.writeString($responseFields[2], content);
        // The ListWriter casts the raw list back to Count and writes each element through its own
        // marshaller.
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
        writer.writeInt($responseFields[9], studentAiImagesCount);
        // The enum is written as its raw string, the reverse of the safeValueOf conversion in
        // Mapper.map.
        writer.writeString($responseFields[10], aiSearchStatus != null ? aiSearchStatus.rawValue() : null);
        // No null guard is needed because the constructor never lets mediasV1 be null.
        writer.writeObject($responseFields[11], mediasV1.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    // There is no lock. Two threads may both build the string, but both build an equal string from
    // final fields, so keeping either one is harmless.
    if ($toString == null) {
      $toString = "TeacherActivityFeedListFragment{"
        + "__typename=" + __typename + ", "
        + "audio=" + audio + ", "
        + "content=" + content + ", "
        + "count=" + count + ", "
        + "creator=" + creator + ", "
        + "isCollected=" + isCollected + ", "
        + "isRead=" + isRead + ", "
        + "title=" + title + ", "
        + "showHappenedAt=" + showHappenedAt + ", "
        + "studentAiImagesCount=" + studentAiImagesCount + ", "
        + "aiSearchStatus=" + aiSearchStatus + ", "
        + "mediasV1=" + mediasV1
        + "}";
    }
    return $toString;
  }

  /**
   * Nullable fields compare null-safely: two nulls are equal, and null never equals a value. The
   * two required fields use equals directly because the constructor guarantees they are non-null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TeacherActivityFeedListFragment) {
      TeacherActivityFeedListFragment that = (TeacherActivityFeedListFragment) o;
      // Lists compare by List.equals, so count and mediasV1's nodes must hold equal elements in
      // the same order.
      return this.__typename.equals(that.__typename)
       && ((this.audio == null) ? (that.audio == null) : this.audio.equals(that.audio))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.count == null) ? (that.count == null) : this.count.equals(that.count))
       && ((this.creator == null) ? (that.creator == null) : this.creator.equals(that.creator))
       && ((this.isCollected == null) ? (that.isCollected == null) : this.isCollected.equals(that.isCollected))
       && ((this.isRead == null) ? (that.isRead == null) : this.isRead.equals(that.isRead))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.showHappenedAt == null) ? (that.showHappenedAt == null) : this.showHappenedAt.equals(that.showHappenedAt))
       && ((this.studentAiImagesCount == null) ? (that.studentAiImagesCount == null) : this.studentAiImagesCount.equals(that.studentAiImagesCount))
       && ((this.aiSearchStatus == null) ? (that.aiSearchStatus == null) : this.aiSearchStatus.equals(that.aiSearchStatus))
       && this.mediasV1.equals(that.mediasV1);
    }
    return false;
  }

  /**
   * Folds each field in the same order as equals. Each round multiplies by 1000003 and XORs in the
   * field's hash, with 0 for a null field. Example with only __typename set to a string of hash T
   * and mediasV1 of hash M: h goes 1, 1000003, 1000003^T, then ten more multiply-and-XOR-0 rounds,
   * and finally XOR M. Int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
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
      h ^= (studentAiImagesCount == null) ? 0 : studentAiImagesCount.hashCode();
      h *= 1000003;
      h ^= (aiSearchStatus == null) ? 0 : aiSearchStatus.hashCode();
      h *= 1000003;
      h ^= mediasV1.hashCode();
      // The value is stored before the flag. Both fields are volatile, so a thread that sees
      // $hashCodeMemoized as true also sees this $hashCode and not the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies references, not deep copies. Nested objects and lists are shared with the new Builder
   * until a Mutator overload replaces them.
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
      .studentAiImagesCount(this.studentAiImagesCount)
      .aiSearchStatus(this.aiSearchStatus)
      .mediasV1(this.mediasV1);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable builder with no checks until build(). Setters accept null freely, so a missing
   * required field is only reported when build() runs.
   */
  public static final class Builder {
    private String __typename;

    private Audio audio;

    private String content;

    private List<Count> count;

    private Creator creator;

    private Boolean isCollected;

    private Boolean isRead;

    private String title;

    private Boolean showHappenedAt;

    private Integer studentAiImagesCount;

    private ActivityAiSearchStatusEnum aiSearchStatus;

    private MediasV1 mediasV1;

    /**
     * Package-private; callers obtain a Builder through builder() or toBuilder().
     */
    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder audio(Audio audio) {
      this.audio = audio;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    /**
     * Stores the list reference as given, and null is allowed here.
     */
    public Builder count(List<Count> count) {
      this.count = count;
      return this;
    }

    public Builder creator(Creator creator) {
      this.creator = creator;
      return this;
    }

    public Builder isCollected(Boolean isCollected) {
      this.isCollected = isCollected;
      return this;
    }

    public Builder isRead(Boolean isRead) {
      this.isRead = isRead;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder showHappenedAt(Boolean showHappenedAt) {
      this.showHappenedAt = showHappenedAt;
      return this;
    }

    public Builder studentAiImagesCount(Integer studentAiImagesCount) {
      this.studentAiImagesCount = studentAiImagesCount;
      return this;
    }

    public Builder aiSearchStatus(ActivityAiSearchStatusEnum aiSearchStatus) {
      this.aiSearchStatus = aiSearchStatus;
      return this;
    }

    public Builder mediasV1(MediasV1 mediasV1) {
      this.mediasV1 = mediasV1;
      return this;
    }

    /**
     * Edits audio in place through a nested builder. It starts from the current audio's fields, or
     * from an empty Audio.Builder when audio is null. Audio.Builder.build then requires
     * __typename, id and url, so a mutator that leaves them unset on a previously null audio makes
     * this call fail.
     */
    public Builder audio(Mutator<Audio.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Audio.Builder mutatorBuilder = this.audio != null ? this.audio.toBuilder() : null;
      if (mutatorBuilder == null) {
        mutatorBuilder = Audio.builder();
      }
      mutator.accept(mutatorBuilder);
      this.audio = mutatorBuilder.build();
      return this;
    }

    /**
     * Rebuilds the whole count list through builders. Each existing element becomes a builder, and
     * null elements stay null. The mutator may edit, add or remove entries, and the result is then
     * built back into Counts.
     */
    public Builder count(Mutator<List<Count.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // A fresh list always replaces the previous one, so the caller's original list is never
      // modified.
      List<Count.Builder> mutatorBuilderList = new ArrayList<>();
      if (this.count != null) {
        for (Count $item : this.count) {
          mutatorBuilderList.add($item != null ? $item.toBuilder() : null);
        }
      }
      // The mutator sees the builder list directly, so adding or removing builders changes the
      // number of elements in the result.
      mutator.accept(mutatorBuilderList);
      List<Count> mutatorList = new ArrayList<>();
      for (Count.Builder $item : mutatorBuilderList) {
        // A null builder becomes a null element, which keeps positions aligned with the mutator's
        // list.
        mutatorList.add($item != null ? $item.build() : null);
      }
      // Example: if count was null and the mutator does nothing, count becomes an empty ArrayList
      // instead of null. The built object is then no longer equal to one whose count is null.
      this.count = mutatorList;
      return this;
    }

    /**
     * Same pattern as audio(Mutator). Creator.Builder.build only requires __typename, so a fresh
     * creator needs just that one field.
     */
    public Builder creator(Mutator<Creator.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Creator.Builder mutatorBuilder = this.creator != null ? this.creator.toBuilder() : null;
      if (mutatorBuilder == null) {
        mutatorBuilder = Creator.builder();
      }
      mutator.accept(mutatorBuilder);
      this.creator = mutatorBuilder.build();
      return this;
    }

    /**
     * Same pattern. MediasV1.Builder.build requires __typename, so the mutator must set it when
     * mediasV1 was previously unset.
     */
    public Builder mediasV1(Mutator<MediasV1.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      MediasV1.Builder mutatorBuilder = this.mediasV1 != null ? this.mediasV1.toBuilder() : null;
      if (mutatorBuilder == null) {
        mutatorBuilder = MediasV1.builder();
      }
      mutator.accept(mutatorBuilder);
      this.mediasV1 = mutatorBuilder.build();
      return this;
    }

    /**
     * The two checks repeat the constructor's and reject a builder on which __typename or mediasV1
     * was never set.
     */
    public TeacherActivityFeedListFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(mediasV1, "mediasV1 == null");
      return new TeacherActivityFeedListFragment(__typename, audio, content, count, creator, isCollected, isRead, title, showHappenedAt, studentAiImagesCount, aiSearchStatus, mediasV1);
    }
  }

  /**
   * Stateless apart from its nested mappers, so one instance can map many responses.
   */
  public static final class Mapper implements ResponseFieldMapper<TeacherActivityFeedListFragment> {
    /**
     * The nested mappers are created once per Mapper and reused for every object and list element
     * read.
     */
    final Audio.Mapper audioFieldMapper = new Audio.Mapper();

    final Count.Mapper countFieldMapper = new Count.Mapper();

    final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

    final MediasV1.Mapper mediasV1FieldMapper = new MediasV1.Mapper();

    /**
     * Reads each field in table order. Each nested read gets an ObjectReader that delegates to the
     * matching nested Mapper. The reader passes null for absent optional fields, and the
     * constructor then checks the two required fields.
     */
    @Override
    public TeacherActivityFeedListFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final Audio audio = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Audio>() {
        @Override
        public Audio read(ResponseReader reader) {
          return audioFieldMapper.map(reader);
        }
      });
      final String content = reader.readString($responseFields[2]);
      // Each list item is read as an object and mapped by countFieldMapper. The ListReader
      // callback runs once per element.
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
      final Integer studentAiImagesCount = reader.readInt($responseFields[9]);
      // The enum arrives as a plain string and is converted only at construction time.
      final String aiSearchStatus = reader.readString($responseFields[10]);
      final MediasV1 mediasV1 = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<MediasV1>() {
        @Override
        public MediasV1 read(ResponseReader reader) {
          return mediasV1FieldMapper.map(reader);
        }
      });
      // safeValueOf is called only for a non-null string, so an absent aiSearchStatus stays null.
      return new TeacherActivityFeedListFragment(__typename, audio, content, count, creator, isCollected, isRead, title, showHappenedAt, studentAiImagesCount, aiSearchStatus != null ? ActivityAiSearchStatusEnum.safeValueOf(aiSearchStatus) : null, mediasV1);
    }
  }

  /**
   * The audio object: id and url are required and duration is optional, as the table flags and the
   * constructor checks show.
   */
  public static class Audio {
    /**
     * id is a custom scalar of type ID. It is read and written through the CustomTypeField cast
     * and held as a String.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("url", "url", null, false, Collections.emptyList()), ResponseField.forInt("duration", "duration", null, true, Collections.emptyList())};

    final String __typename;

    final String id;

    final String url;

    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename, id or url, so the Mapper fails on a response that lacks any of
     * them.
     */
    public Audio(String __typename, String id, String url, Integer duration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.duration = duration;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public Integer duration() {
      return this.duration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is safe because index 1 was created by forCustomType.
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
        // Three fields are required and compare directly; only duration needs a null-safe
        // comparison.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds in field order, with 0 standing in for a null duration, the same scheme as the
      // outer class.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields, so toBuilder().build() reproduces an equal Audio.
     */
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
      private String __typename;

      private String id;

      private String url;

      private Integer duration;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder duration(Integer duration) {
        this.duration = duration;
        return this;
      }

      /**
       * All three required fields are checked here, before the constructor checks them again.
       */
      public Audio build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Audio(__typename, id, url, duration);
      }
    }

    /**
     * Reads the four fields in table order, and the constructor enforces the required ones.
     */
    public static final class Mapper implements ResponseFieldMapper<Audio> {
      @Override
      public Audio map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Custom scalars need readCustomType with the typed field rather than readString.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer duration = reader.readInt($responseFields[3]);
        return new Audio(__typename, id, url, duration);
      }
    }
  }

  /**
   * A single count entry. Its value is a primitive int, so it can never be null.
   */
  public static class Count {
    /**
     * value is flagged as not optional, which matches its primitive type.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("value", "value", null, false, Collections.emptyList())};

    final String __typename;

    final int value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename can be null-checked; value is stored as given.
     */
    public Count(String __typename, int value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
    }

    public String __typename() {
      return this.__typename;
    }

    public int value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The int is boxed for writeInt, so it is always written as a number.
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
        // value compares with == because it is a primitive.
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // The primitive is XORed in directly. Example: if __typename hashes to T and value is 7, h
        // is 1000003, then 1000003^T, then that times 1000003 with wraparound, then XOR 7.
        h ^= this.value;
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
      private String __typename;

      /**
       * Defaults to 0, so a Count built without calling value(...) carries 0 instead of failing.
       */
      private int value;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder value(int value) {
        this.value = value;
        return this;
      }

      /**
       * Only __typename is checked, since an unset value is already 0.
       */
      public Count build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Count(__typename, value);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Count> {
      @Override
      public Count map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer that is unboxed here. The field is not optional, so the
        // response is expected to carry it.
        final int value = reader.readInt($responseFields[1]);
        return new Count(__typename, value);
      }
    }
  }

  /**
   * The creator object: only __typename is required, and id, avatarUrl and nickname may all be
   * null.
   */
  public static class Creator {
    /**
     * Unlike Audio, id here is flagged optional, which matches the missing null check on id in the
     * constructor.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.emptyList()), ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList())};

    final String __typename;

    final String id;

    final String avatarUrl;

    final String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores id, avatarUrl and nickname without checks, so any of them may be null.
     */
    public Creator(String __typename, String id, String avatarUrl, String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.avatarUrl = avatarUrl;
      this.nickname = nickname;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom receives id even when it is null, because the field is optional.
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
        // Every field except __typename compares null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
      private String __typename;

      private String id;

      private String avatarUrl;

      private String nickname;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      /**
       * Only __typename is enforced, so an otherwise empty Creator builds successfully.
       */
      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, id, avatarUrl, nickname);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Custom scalar read, as in Audio, but a null result is accepted here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        final String nickname = reader.readString($responseFields[3]);
        return new Creator(__typename, id, avatarUrl, nickname);
      }
    }
  }

  /**
   * A media page: an optional totalCount and an optional list of Node items. totalCount is read
   * separately from the list, so its value is not tied to the list's size.
   */
  public static class MediasV1 {
    /**
     * nodes is optional, so the whole list may be null. Each present element is an object read
     * through Node.Mapper.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("totalCount", "totalCount", null, true, Collections.emptyList()), ResponseField.forList("nodes", "nodes", null, true, Collections.emptyList())};

    final String __typename;

    final Integer totalCount;

    final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The nodes list reference is stored as given, without a copy.
     */
    public MediasV1(String __typename, Integer totalCount, List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.nodes = nodes;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer totalCount() {
      return this.totalCount;
    }

    public List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
          // Each Node is written through its own marshaller, which also writes its fragment data.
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
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.nodes == null) ? (that.nodes == null) : this.nodes.equals(that.nodes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
      private String __typename;

      private Integer totalCount;

      private List<Node> nodes;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder totalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder nodes(List<Node> nodes) {
        this.nodes = nodes;
        return this;
      }

      /**
       * Same rebuild-through-builders pattern as the outer count(Mutator). A null nodes list
       * becomes an empty list, even when the mutator adds nothing.
       */
      public Builder nodes(Mutator<List<Node.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Node.Builder> mutatorBuilderList = new ArrayList<>();
        if (this.nodes != null) {
          for (Node $item : this.nodes) {
            mutatorBuilderList.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(mutatorBuilderList);
        List<Node> mutatorList = new ArrayList<>();
        for (Node.Builder $item : mutatorBuilderList) {
          mutatorList.add($item != null ? $item.build() : null);
        }
        // Always replaces the list, so a null nodes list turns into an empty ArrayList here.
        this.nodes = mutatorList;
        return this;
      }

      /**
       * Only __typename is required; totalCount and nodes may stay null.
       */
      public MediasV1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new MediasV1(__typename, totalCount, nodes);
      }
    }

    /**
     * The mapper for each list element is created once and reused for every node in the page.
     */
    public static final class Mapper implements ResponseFieldMapper<MediasV1> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public MediasV1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalCount = reader.readInt($responseFields[1]);
        // Each element is read as an object and handed to nodeFieldMapper, one callback per list
        // entry.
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
   * One media entry. Its own data is just __typename, and the media fields themselves are carried
   * by the MediaFeedFragment inside Fragments.
   */
  public static class Node {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    /**
     * Required. Node's constructor and build() both reject a null Fragments.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked, so every Node carries a fragment holder.
     */
    public Node(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets Fragments write into the same writer, so the fragment's
     * fields land in the same object as __typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The same writer is passed on, so no nested object is created for the fragment data.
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
        // Both fields are required, so no null checks are needed.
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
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
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Starts from the current Fragments or a fresh builder. Fragments.Builder.build requires
       * mediaFeedFragment, so the mutator must supply one when starting fresh.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder mutatorBuilder = this.fragments != null ? this.fragments.toBuilder() : null;
        if (mutatorBuilder == null) {
          mutatorBuilder = Fragments.builder();
        }
        mutator.accept(mutatorBuilder);
        this.fragments = mutatorBuilder.build();
        return this;
      }

      /**
       * Both fields must be set, and a missing fragments holder is caught here.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Node(__typename, fragments);
      }
    }

    /**
     * Reads __typename and then maps the fragments from the same reader, because fragment fields
     * sit on the same response object as the node.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, not a nested one; this is the reverse of how the
        // marshaller writes the fragment.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Holds the named fragments spread into Node by "... MediaFeedFragment". Only one fragment is
     * held, and it is required.
     */
    public static class Fragments {
      final MediaFeedFragment mediaFeedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected, so each Fragments holds a MediaFeedFragment.
       */
      public Fragments(MediaFeedFragment mediaFeedFragment) {
        this.mediaFeedFragment = Utils.checkNotNull(mediaFeedFragment, "mediaFeedFragment == null");
      }

      public MediaFeedFragment mediaFeedFragment() {
        return this.mediaFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object rather than
            // nesting them under a key.
            writer.writeFragment(mediaFeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "mediaFeedFragment=" + mediaFeedFragment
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
          // Equality depends only on the fragment, which the constructor guarantees is non-null.
          return this.mediaFeedFragment.equals(that.mediaFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A single round: the result is 1000003 XOR the fragment's hash.
          h ^= this.mediaFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .mediaFeedFragment(this.mediaFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private MediaFeedFragment mediaFeedFragment;

        Builder() {
        }

        public Builder mediaFeedFragment(MediaFeedFragment mediaFeedFragment) {
          this.mediaFeedFragment = mediaFeedFragment;
          return this;
        }

        /**
         * Rejects a missing fragment, so every Node's Fragments has one.
         */
        public Fragments build() {
          Utils.checkNotNull(mediaFeedFragment, "mediaFeedFragment == null");
          return new Fragments(mediaFeedFragment);
        }
      }

      /**
       * Reads the fragment through readFragment so that MediaFeedFragment's mapper works on the
       * same response object as the node.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The field entry handed to readFragment. It names __typename and carries an empty
         * condition list.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final MediaFeedFragment.Mapper mediaFeedFragmentFieldMapper = new MediaFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // mediaFeedFragmentFieldMapper is created once and reused for each node. If the reader
          // yields null, the Fragments constructor rejects it.
          final MediaFeedFragment mediaFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MediaFeedFragment>() {
            @Override
            public MediaFeedFragment read(ResponseReader reader) {
              return mediaFeedFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(mediaFeedFragment);
        }
      }
    }
  }
}
