/*
 * Holds one teacher activity feed entry read from a GraphQL response, and can write it back out in
 * the same shape. The Mapper walks a ResponseReader in the order of $responseFields and hands each
 * nested object or list item to the Mapper of its nested type, then builds immutable instances
 * through the constructors, which reject missing required values. marshaller() replays the same
 * fields, in the same index order, through a ResponseWriter, with each nested type writing itself.
 * FRAGMENT_DEFINITION is the query text that these field tables mirror, so a change to one must be
 * matched in the other. Builders, reached through builder() or toBuilder() and their Mutator
 * overloads, make changed copies, and every type caches its toString and hashCode the first time
 * they are used.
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

/**
 * Immutable value for one feed entry. Only __typename and keywords are required; every other field
 * may be null, and each nullable field is null-guarded in equals, hashCode and marshaller.
 * Implementing GraphqlFragment lets an enclosing query hand this object's marshaller to a
 * ResponseWriter as a fragment.
 */
public class TeacherActivityFeedFragment implements GraphqlFragment {
  /**
   * Index positions in this array are a contract: marshaller() writes and Mapper.map reads by
   * fixed indices 0 to 14, so inserting or reordering an entry shifts every later field onto the
   * wrong name and type. The boolean argument marks whether the field may be null; it is false
   * only for __typename and keywords, which matches the two checkNotNull calls in the constructor.
   * isCollected and isRead carry an argument map that binds their childId argument to the
   * operation variable named childId.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("audio", "audio", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("count", "count", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isCollected", "isCollected", new UnmodifiableMapBuilder<String, Object>(1)
      .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isRead", "isRead", new UnmodifiableMapBuilder<String, Object>(1)
      .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("showHappenedAt", "showHappenedAt", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("medias", "medias", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("keywords", "keywords", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("aiSearchStatus", "aiSearchStatus", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("studentAiImages", "studentAiImages", null, true, Collections.<ResponseField.Condition>emptyList())};
  
  /**
   * Query text sent for this fragment. It uses the variables $childId and $id, so under GraphQL
   * rules any operation that includes it must declare both. It also spreads MediaFeedFragment,
   * whose definition must appear in the same document. The nested isCollected selections pass
   * feedId:$id as well as childId, which matches the two-entry argument maps in Image, Video and
   * StudentAiImage.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TeacherActivityFeedFragment on TeacherActivityFeed {\n"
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
      + "  images {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    rotation\n"
      + "    width\n"
      + "    height\n"
      + "    isCollected(childId:$childId, feedId:$id)\n"
      + "  }\n"
      + "  video {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    duration\n"
      + "    isCollected(childId:$childId, feedId:$id)\n"
      + "    size\n"
      + "    rotation\n"
      + "    image {\n"
      + "      __typename\n"
      + "      id\n"
      + "      url\n"
      + "      rotation\n"
      + "      width\n"
      + "      height\n"
      + "    }\n"
      + "  }\n"
      + "  isCollected(childId:$childId)\n"
      + "  isRead(childId:$childId)\n"
      + "  title\n"
      + "  showHappenedAt\n"
      + "  medias {\n"
      + "    __typename\n"
      + "    ... MediaFeedFragment\n"
      + "  }\n"
      + "  keywords {\n"
      + "    __typename\n"
      + "    keyword\n"
      + "    link\n"
      + "  }\n"
      + "  aiSearchStatus\n"
      + "  studentAiImages {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    width\n"
      + "    height\n"
      + "    rotation\n"
      + "    isCollected(childId:$childId, feedId:$id)\n"
      + "  }\n"
      + "}";
  
  /**
   * Never null. Both the constructor and Builder.build reject null, so equals and hashCode call
   * its methods without a guard.
   */
  final  String __typename;
  
  /**
   * Nullable nested object. A null value is written back as null by marshaller() instead of
   * calling a marshaller on it.
   */
  final  Audio audio;
  
  final  String content;
  
  /**
   * A list of Count objects, each holding an int value, not a single number. Null and empty are
   * distinct values here, and equals treats them as different.
   */
  final  List<Count> count;
  
  final  Creator creator;
  
  final  List<Image> images;
  
  final  Video video;
  
  /**
   * Result of the childId-parameterised field, so its value depends on the childId variable the
   * operation was run with. Together with isRead, it is the only top-level field that takes
   * arguments.
   */
  final  Boolean isCollected;
  
  final  Boolean isRead;
  
  final  String title;
  
  final  Boolean showHappenedAt;
  
  final  List<Media> medias;
  
  /**
   * Required list; the constructor rejects null. An empty list is accepted and is not equal to a
   * list with items.
   */
  final  List<Keyword> keywords;
  
  /**
   * Kept as an enum, but read and written as the raw GraphQL string. The Mapper converts the
   * string with safeValueOf, and marshaller() converts back with rawValue().
   */
  final  ActivityAiSearchStatusEnum aiSearchStatus;
  
  final  List<StudentAiImage> studentAiImages;
  
  /**
   * Cache for toString(). It is transient so it is never serialized and is rebuilt on demand, and
   * volatile so a string built on one thread is visible to others. Two threads racing here may
   * each build an equal string, which is harmless.
   */
  private transient volatile String $toString;
  
  /**
   * Cached hash. It is only meaningful once $hashCodeMemoized is true, because 0 can be a real
   * hash and so cannot mean "not yet computed".
   */
  private transient volatile int $hashCode;
  
  /**
   * Set only after $hashCode has been written. Because both are volatile, a thread that sees true
   * here also sees the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;
  
  /**
   * Stores every argument as given, with no copying, so lists remain shared with the caller.
   * Callers must not change such a list afterwards, because toString and hashCode are cached on
   * first use and would no longer match. Only __typename and keywords are checked for null, and
   * each failure carries a message naming that field.
   */
  public TeacherActivityFeedFragment( String __typename,  Audio audio,  String content,  List<Count> count,  Creator creator,  List<Image> images,  Video video,  Boolean isCollected,  Boolean isRead,  String title,  Boolean showHappenedAt,  List<Media> medias,  List<Keyword> keywords,  ActivityAiSearchStatusEnum aiSearchStatus,  List<StudentAiImage> studentAiImages) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.audio = audio;
    this.content = content;
    this.count = count;
    this.creator = creator;
    this.images = images;
    this.video = video;
    this.isCollected = isCollected;
    this.isRead = isRead;
    this.title = title;
    this.showHappenedAt = showHappenedAt;
    this.medias = medias;
    this.keywords = Utils.checkNotNull(keywords, "keywords == null");
    this.aiSearchStatus = aiSearchStatus;
    this.studentAiImages = studentAiImages;
  }
  
  /**
   * Each accessor returns the stored reference directly. A list returned here is the same object
   * the constructor received, not a copy.
   */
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
  
  public List<Image> images() {
    return this.images;
  }
  
  public Video video() {
    return this.video;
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
  
  public List<Media> medias() {
    return this.medias;
  }
  
  public List<Keyword> keywords() {
    return this.keywords;
  }
  
  public ActivityAiSearchStatusEnum aiSearchStatus() {
    return this.aiSearchStatus;
  }
  
  public List<StudentAiImage> studentAiImages() {
    return this.studentAiImages;
  }
  
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The null check is needed because audio is optional and calling marshaller() on null
          // would throw; a null value is written as a null object.
          writer.writeObject($responseFields[1], audio != null ? audio.marshaller() : null);
          writer.writeString($responseFields[2], content);
          // The ListWriter writes each element as a whole object through that element's own
          // marshaller. The raw List parameter is cast back to List<Count> because the callback
          // interface is not generic.
          writer.writeList($responseFields[3], count, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Count $item : (List<Count>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[4], creator != null ? creator.marshaller() : null);
          writer.writeList($responseFields[5], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Image $item : (List<Image>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[6], video != null ? video.marshaller() : null);
          // Boxed Booleans are passed through unchanged, so a null isCollected or isRead is
          // written as null rather than false.
          writer.writeBoolean($responseFields[7], isCollected);
          writer.writeBoolean($responseFields[8], isRead);
          writer.writeString($responseFields[9], title);
          writer.writeBoolean($responseFields[10], showHappenedAt);
          writer.writeList($responseFields[11], medias, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Media $item : (List<Media>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Keywords use the same list pattern as the others. No null check is needed on the list
          // itself because the constructor rejects a null keywords.
          writer.writeList($responseFields[12], keywords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Keyword $item : (List<Keyword>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Converts the enum back to its raw string with rawValue(), while keeping null as null,
          // so the written value uses the same form the Mapper reads.
          writer.writeString($responseFields[13], aiSearchStatus != null ? aiSearchStatus.rawValue() : null);
          writer.writeList($responseFields[14], studentAiImages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (StudentAiImage $item : (List<StudentAiImage>) items) {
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
      $toString = "TeacherActivityFeedFragment{"
        + "__typename=" + __typename + ", "
        + "audio=" + audio + ", "
        + "content=" + content + ", "
        + "count=" + count + ", "
        + "creator=" + creator + ", "
        + "images=" + images + ", "
        + "video=" + video + ", "
        + "isCollected=" + isCollected + ", "
        + "isRead=" + isRead + ", "
        + "title=" + title + ", "
        + "showHappenedAt=" + showHappenedAt + ", "
        + "medias=" + medias + ", "
        + "keywords=" + keywords + ", "
        + "aiSearchStatus=" + aiSearchStatus + ", "
        + "studentAiImages=" + studentAiImages
        + "}";
    }
    return $toString;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TeacherActivityFeedFragment) {
      TeacherActivityFeedFragment that = (TeacherActivityFeedFragment) o;
      return this.__typename.equals(that.__typename)
       && (this.audio == null ? that.audio == null : this.audio.equals(that.audio))
       && (this.content == null ? that.content == null : this.content.equals(that.content))
       && (this.count == null ? that.count == null : this.count.equals(that.count))
       && (this.creator == null ? that.creator == null : this.creator.equals(that.creator))
       && (this.images == null ? that.images == null : this.images.equals(that.images))
       && (this.video == null ? that.video == null : this.video.equals(that.video))
       && (this.isCollected == null ? that.isCollected == null : this.isCollected.equals(that.isCollected))
       && (this.isRead == null ? that.isRead == null : this.isRead.equals(that.isRead))
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.showHappenedAt == null ? that.showHappenedAt == null : this.showHappenedAt.equals(that.showHappenedAt))
       && (this.medias == null ? that.medias == null : this.medias.equals(that.medias))
       && this.keywords.equals(that.keywords)
       && (this.aiSearchStatus == null ? that.aiSearchStatus == null : this.aiSearchStatus.equals(that.aiSearchStatus))
       && (this.studentAiImages == null ? that.studentAiImages == null : this.studentAiImages.equals(that.studentAiImages));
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
      h ^= (audio == null) ? 0 : audio.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (count == null) ? 0 : count.hashCode();
      h *= 1000003;
      h ^= (creator == null) ? 0 : creator.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (video == null) ? 0 : video.hashCode();
      h *= 1000003;
      h ^= (isCollected == null) ? 0 : isCollected.hashCode();
      h *= 1000003;
      h ^= (isRead == null) ? 0 : isRead.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (showHappenedAt == null) ? 0 : showHappenedAt.hashCode();
      h *= 1000003;
      h ^= (medias == null) ? 0 : medias.hashCode();
      h *= 1000003;
      h ^= keywords.hashCode();
      h *= 1000003;
      h ^= (aiSearchStatus == null) ? 0 : aiSearchStatus.hashCode();
      h *= 1000003;
      h ^= (studentAiImages == null) ? 0 : studentAiImages.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }
  
  /**
   * Returns a Builder preloaded with this instance's references; nothing is deep-copied. Plain
   * setters keep those shared lists, while the Mutator overloads replace a list with a new
   * ArrayList, so this instance is never changed by editing the builder.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .audio(this.audio)
      .content(this.content)
      .count(this.count)
      .creator(this.creator)
      .images(this.images)
      .video(this.video)
      .isCollected(this.isCollected)
      .isRead(this.isRead)
      .title(this.title)
      .showHappenedAt(this.showHappenedAt)
      .medias(this.medias)
      .keywords(this.keywords)
      .aiSearchStatus(this.aiSearchStatus)
      .studentAiImages(this.studentAiImages);
  }
  
  /**
   * Starts from an empty builder. build() then fails unless __typename and keywords have both been
   * set.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Mutable collector for the fifteen values. Nothing is checked until build(), so required values
   * may be set in any order or left unset until then.
   */
  public static final class Builder {
    private String __typename;
    
    private Audio audio;
    
    private String content;
    
    private List<Count> count;
    
    private Creator creator;
    
    private List<Image> images;
    
    private Video video;
    
    private Boolean isCollected;
    
    private Boolean isRead;
    
    private String title;
    
    private Boolean showHappenedAt;
    
    private List<Media> medias;
    
    private List<Keyword> keywords;
    
    private ActivityAiSearchStatusEnum aiSearchStatus;
    
    private List<StudentAiImage> studentAiImages;
    
    /**
     * Package-private, so code outside this package gets a Builder only through builder() or
     * toBuilder().
     */
    Builder() {
    }
    
    public Builder __typename( String __typename) {
      this.__typename = __typename;
      return this;
    }
    
    public Builder audio( Audio audio) {
      this.audio = audio;
      return this;
    }
    
    public Builder content( String content) {
      this.content = content;
      return this;
    }
    
    public Builder count( List<Count> count) {
      this.count = count;
      return this;
    }
    
    public Builder creator( Creator creator) {
      this.creator = creator;
      return this;
    }
    
    public Builder images( List<Image> images) {
      this.images = images;
      return this;
    }
    
    public Builder video( Video video) {
      this.video = video;
      return this;
    }
    
    public Builder isCollected( Boolean isCollected) {
      this.isCollected = isCollected;
      return this;
    }
    
    public Builder isRead( Boolean isRead) {
      this.isRead = isRead;
      return this;
    }
    
    public Builder title( String title) {
      this.title = title;
      return this;
    }
    
    public Builder showHappenedAt( Boolean showHappenedAt) {
      this.showHappenedAt = showHappenedAt;
      return this;
    }
    
    public Builder medias( List<Media> medias) {
      this.medias = medias;
      return this;
    }
    
    public Builder keywords( List<Keyword> keywords) {
      this.keywords = keywords;
      return this;
    }
    
    public Builder aiSearchStatus( ActivityAiSearchStatusEnum aiSearchStatus) {
      this.aiSearchStatus = aiSearchStatus;
      return this;
    }
    
    public Builder studentAiImages( List<StudentAiImage> studentAiImages) {
      this.studentAiImages = studentAiImages;
      return this;
    }
    
    /**
     * Edits audio in place of replacing it. The mutator receives a builder seeded from the current
     * audio, or an empty one when audio is null, and the result is rebuilt. Starting from empty,
     * the mutator must set __typename, id and url, or Audio.Builder.build fails and this builder
     * keeps its previous audio.
     */
    public Builder audio(Mutator<Audio.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Audio.Builder builder = this.audio != null ? this.audio.toBuilder() : Audio.builder();
      mutator.accept(builder);
      this.audio = builder.build();
      return this;
    }
    
    /**
     * Turns each current Count into its builder, keeping null items as null, and lets the mutator
     * add, remove or reorder builders before everything is rebuilt into a new ArrayList. A null
     * count yields an empty builder list, so count ends up as an empty list rather than null even
     * if the mutator does nothing. For example, two items with the first removed leave a one-item
     * list, and the original list is untouched.
     */
    public Builder count(Mutator<List<Count.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Count.Builder> builders = new ArrayList<>();
      if (this.count != null) {
        for (Count $item : this.count) {
          builders.add($item != null ? $item.toBuilder() : null);
        }
      }
      mutator.accept(builders);
      List<Count> $list = new ArrayList<>();
      for (Count.Builder builder : builders) {
        $list.add(builder != null ? builder.build() : null);
      }
      this.count = $list;
      return this;
    }
    
    /**
     * Same seeding as the audio mutator. A Creator built from an empty builder needs only
     * __typename, because its other fields are optional.
     */
    public Builder creator(Mutator<Creator.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
      mutator.accept(builder);
      this.creator = builder.build();
      return this;
    }
    
    /**
     * Same list round-trip as count. Each rebuilt Image enforces its own required __typename, id
     * and url, so a builder the mutator added without those fails the whole call.
     */
    public Builder images(Mutator<List<Image.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Image.Builder> builders = new ArrayList<>();
      if (this.images != null) {
        for (Image $item : this.images) {
          builders.add($item != null ? $item.toBuilder() : null);
        }
      }
      mutator.accept(builders);
      List<Image> $list = new ArrayList<>();
      for (Image.Builder builder : builders) {
        $list.add(builder != null ? builder.build() : null);
      }
      this.images = $list;
      return this;
    }
    
    /**
     * Seeds from the current video or an empty builder. A fresh Video also requires image, so the
     * mutator must set it directly or through the nested image mutator.
     */
    public Builder video(Mutator<Video.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
      mutator.accept(builder);
      this.video = builder.build();
      return this;
    }
    
    /**
     * Same list round-trip. Each Media builder that the mutator keeps must hold fragments, or
     * Media.Builder.build fails.
     */
    public Builder medias(Mutator<List<Media.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Media.Builder> builders = new ArrayList<>();
      if (this.medias != null) {
        for (Media $item : this.medias) {
          builders.add($item != null ? $item.toBuilder() : null);
        }
      }
      mutator.accept(builders);
      List<Media> $list = new ArrayList<>();
      for (Media.Builder builder : builders) {
        $list.add(builder != null ? builder.build() : null);
      }
      this.medias = $list;
      return this;
    }
    
    /**
     * Always assigns a non-null list, even when keywords was null and the mutator adds nothing, so
     * after this call the keywords check in build() passes.
     */
    public Builder keywords(Mutator<List<Keyword.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Keyword.Builder> builders = new ArrayList<>();
      if (this.keywords != null) {
        for (Keyword $item : this.keywords) {
          builders.add($item != null ? $item.toBuilder() : null);
        }
      }
      mutator.accept(builders);
      List<Keyword> $list = new ArrayList<>();
      for (Keyword.Builder builder : builders) {
        $list.add(builder != null ? builder.build() : null);
      }
      this.keywords = $list;
      return this;
    }
    
    /**
     * Same list round-trip as the other list mutators. Rebuilding goes through
     * StudentAiImage.Builder.build, so its id and url checks apply to every item.
     */
    public Builder studentAiImages(Mutator<List<StudentAiImage.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<StudentAiImage.Builder> builders = new ArrayList<>();
      if (this.studentAiImages != null) {
        for (StudentAiImage $item : this.studentAiImages) {
          builders.add($item != null ? $item.toBuilder() : null);
        }
      }
      mutator.accept(builders);
      List<StudentAiImage> $list = new ArrayList<>();
      for (StudentAiImage.Builder builder : builders) {
        $list.add(builder != null ? builder.build() : null);
      }
      this.studentAiImages = $list;
      return this;
    }
    
    /**
     * Checks the two required values before calling the constructor, which repeats the same
     * checks. Each call makes a new instance, so a builder can be reused to make several copies.
     */
    public TeacherActivityFeedFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(keywords, "keywords == null");
      return new TeacherActivityFeedFragment(__typename, audio, content, count, creator, images, video, isCollected, isRead, title, showHappenedAt, medias, keywords, aiSearchStatus, studentAiImages);
    }
  }
  
  /**
   * Turns one response object into a TeacherActivityFeedFragment. Each child mapper is created
   * once per Mapper instance and reused for every nested object and every list item it reads, so
   * one Mapper can read many entries.
   */
  public static final class Mapper implements ResponseFieldMapper<TeacherActivityFeedFragment> {
    final Audio.Mapper audioFieldMapper = new Audio.Mapper();
    
    final Count.Mapper countFieldMapper = new Count.Mapper();
    
    final Creator.Mapper creatorFieldMapper = new Creator.Mapper();
    
    final Image.Mapper imageFieldMapper = new Image.Mapper();
    
    final Video.Mapper videoFieldMapper = new Video.Mapper();
    
    final Media.Mapper mediaFieldMapper = new Media.Mapper();
    
    final Keyword.Mapper keywordFieldMapper = new Keyword.Mapper();
    
    final StudentAiImage.Mapper studentAiImageFieldMapper = new StudentAiImage.Mapper();
    
    @Override
    public TeacherActivityFeedFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The ObjectReader receives a reader scoped to the nested audio object, and audioFieldMapper
      // reads Audio's own field table from it.
      final Audio audio = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Audio>() {
        @Override
        public Audio read(ResponseReader reader) {
          return audioFieldMapper.map(reader);
        }
      });
      final String content = reader.readString($responseFields[2]);
      // The ListReader is called once per element. Each element is read as an object and mapped by
      // the shared countFieldMapper, so the order of the list is preserved.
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
      final List<Image> images = reader.readList($responseFields[5], new ResponseReader.ListReader<Image>() {
        @Override
        public Image read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
            @Override
            public Image read(ResponseReader reader) {
              return imageFieldMapper.map(reader);
            }
          });
        }
      });
      final Video video = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Video>() {
        @Override
        public Video read(ResponseReader reader) {
          return videoFieldMapper.map(reader);
        }
      });
      final Boolean isCollected = reader.readBoolean($responseFields[7]);
      final Boolean isRead = reader.readBoolean($responseFields[8]);
      final String title = reader.readString($responseFields[9]);
      final Boolean showHappenedAt = reader.readBoolean($responseFields[10]);
      final List<Media> medias = reader.readList($responseFields[11], new ResponseReader.ListReader<Media>() {
        @Override
        public Media read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Media>() {
            @Override
            public Media read(ResponseReader reader) {
              return mediaFieldMapper.map(reader);
            }
          });
        }
      });
      // keywords is read like the other lists; its required status is enforced by the constructor,
      // not by this read.
      final List<Keyword> keywords = reader.readList($responseFields[12], new ResponseReader.ListReader<Keyword>() {
        @Override
        public Keyword read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Keyword>() {
            @Override
            public Keyword read(ResponseReader reader) {
              return keywordFieldMapper.map(reader);
            }
          });
        }
      });
      // The value is read as a plain string first, because the enum is stored in its raw form in
      // the response.
      final ActivityAiSearchStatusEnum aiSearchStatus;
      String value = reader.readString($responseFields[13]);
      // safeValueOf is called only with a non-null string; a missing or null value leaves
      // aiSearchStatus null.
      aiSearchStatus = (value != null ? ActivityAiSearchStatusEnum.safeValueOf(value) : null);
      final List<StudentAiImage> studentAiImages = reader.readList($responseFields[14], new ResponseReader.ListReader<StudentAiImage>() {
        @Override
        public StudentAiImage read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<StudentAiImage>() {
            @Override
            public StudentAiImage read(ResponseReader reader) {
              return studentAiImageFieldMapper.map(reader);
            }
          });
        }
      });
      return new TeacherActivityFeedFragment(__typename, audio, content, count, creator, images, video, isCollected, isRead, title, showHappenedAt, medias, keywords, aiSearchStatus, studentAiImages);
    }
  }
  
  /**
   * The audio selection: __typename, id and url are required, and duration may be null. It follows
   * the same read, write, equality and builder pattern as the outer type, on a smaller field
   * table.
   */
  public static class Audio {
    /**
     * id is declared as the custom scalar CustomType.ID. It is read with readCustomType and
     * written with writeCustom, and the casts in map and marshaller rely on index 1 staying a
     * custom-type field.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())};
    
    final  String __typename;
    
    final  String id;
    
    final  String url;
    
    final  Integer duration;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Rejects null __typename, id and url. duration is a boxed Integer so that an absent duration
     * stays null.
     */
    public Audio( String __typename,  String id,  String url,  Integer duration) {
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
    
    /**
     * Writes the four fields by index. The cast of index 1 to CustomTypeField is required by
     * writeCustom and would fail if that entry changed kind.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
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
    
    /**
     * Copies all four values into a new builder; the values are strings and an Integer, so nothing
     * mutable is shared.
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
    
    /**
     * Mutable collector with no defaults. build() fails unless __typename, id and url are set.
     */
    public static final class Builder {
      private String __typename;
      
      private String id;
      
      private String url;
      
      private Integer duration;
      
      Builder(){}
      
      public Builder __typename( String __typename) {
        this.__typename = __typename;
        return this;
      }
      
      public Builder id( String id) {
        this.id = id;
        return this;
      }
      
      public Builder url( String url) {
        this.url = url;
        return this;
      }
      
      public Builder duration( Integer duration) {
        this.duration = duration;
        return this;
      }
      
      public Audio build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Audio(__typename, id, url, duration);
      }
    }
    
    public static final class Mapper implements ResponseFieldMapper<Audio> {
      /**
       * Reads the four fields by index and passes them to the constructor, which fails if the
       * response lacks id or url.
       */
      @Override
      public Audio map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer duration = reader.readInt($responseFields[3]);
        return new Audio(__typename, id, url, duration);
      }
    }
  }
  
  /**
   * The creator selection. Only __typename is required; id, avatarUrl and nickname may each be
   * null, and every comparison and hash on them is null-guarded.
   */
  public static class Creator {
    /**
     * id is a custom ID scalar like Audio's, but it is marked optional here, unlike in the other
     * nested types.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())};
    
    final  String __typename;
    
    final  String id;
    
    final  String avatarUrl;
    
    final  String nickname;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Checks only __typename; the other three are stored as given, including null.
     */
    public Creator( String __typename,  String id,  String avatarUrl,  String nickname) {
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
        // Only __typename is compared directly. The three optional strings each treat two nulls as
        // equal.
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
      private String __typename;
      
      private String id;
      
      private String avatarUrl;
      
      private String nickname;
      
      Builder(){}
      
      public Builder __typename( String __typename) {
        this.__typename = __typename;
        return this;
      }
      
      public Builder id( String id) {
        this.id = id;
        return this;
      }
      
      public Builder avatarUrl( String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }
      
      public Builder nickname( String nickname) {
        this.nickname = nickname;
        return this;
      }
      
      /**
       * Only __typename is required, so a builder with just __typename set produces a valid
       * Creator.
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
        // id is read through the custom-type path, the same as Audio, and may come back null.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        final String nickname = reader.readString($responseFields[3]);
        return new Creator(__typename, id, avatarUrl, nickname);
      }
    }
  }
  
  /**
   * One item of the images list. __typename, id, url, rotation, width and height are required, and
   * isCollected may be null. rotation, width and height are primitives, so they can never be null.
   */
  public static class Image {
    /**
     * isCollected takes two arguments: childId bound to the operation variable childId, and feedId
     * bound to the operation variable id. This matches isCollected(childId:$childId, feedId:$id)
     * in FRAGMENT_DEFINITION.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isCollected", "isCollected", new UnmodifiableMapBuilder<String, Object>(2)
      .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
      .build())
      .put("feedId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())};
    
    final  String __typename;
    
    final  String id;
    
    final  String url;
    
    /**
     * Primitive int. If it is never set on a Builder, it defaults to 0 rather than failing
     * build().
     */
    final  int rotation;
    
    /**
     * width and height are doubles, compared bitwise in equals and hashed through Double.hashCode.
     */
    final  double width;
    
    final  double height;
    
    final  Boolean isCollected;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Only the three reference fields are null-checked; the primitives cannot be null.
     */
    public Image( String __typename,  String id,  String url,  int rotation,  double width,  double height,  Boolean isCollected) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.rotation = rotation;
      this.width = width;
      this.height = height;
      this.isCollected = isCollected;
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
    
    public int rotation() {
      return this.rotation;
    }
    
    public double width() {
      return this.width;
    }
    
    public double height() {
      return this.height;
    }
    
    public Boolean isCollected() {
      return this.isCollected;
    }
    
    /**
     * Writes the seven fields by index, using writeInt and writeDouble for the primitives so that
     * they stay typed as int and double.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
            writer.writeString($responseFields[2], url);
            writer.writeInt($responseFields[3], rotation);
            writer.writeDouble($responseFields[4], width);
            writer.writeDouble($responseFields[5], height);
            writer.writeBoolean($responseFields[6], isCollected);
          }
        };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "rotation=" + rotation + ", "
          + "width=" + width + ", "
          + "height=" + height + ", "
          + "isCollected=" + isCollected
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && this.rotation == that.rotation
         && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
         && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
         && (this.isCollected == null ? that.isCollected == null : this.isCollected.equals(that.isCollected));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Same fold as the other types. An int field such as rotation is XORed in directly as its
      // own hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= rotation;
        h *= 1000003;
        // Double.valueOf(width).hashCode() folds the 64-bit pattern into 32 bits by XOR-ing its
        // high and low halves. For example, width 1.0 has the bit pattern 0x3FF0000000000000,
        // which gives 0x3FF00000, or 1072693248.
        h ^= Double.valueOf(width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(height).hashCode();
        h *= 1000003;
        h ^= (isCollected == null) ? 0 : isCollected.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * rotation, width and height copy by value, so the builder shares nothing mutable with this
     * Image.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .rotation(this.rotation)
        .width(this.width)
        .height(this.height)
        .isCollected(this.isCollected);
    }
    
    public static Builder builder() {
      return new Builder();
    }
    
    /**
     * The primitive fields default to 0 and 0.0, and build() does not check them. A builder that
     * sets only __typename, id and url therefore yields an Image with zero rotation and zero size.
     */
    public static final class Builder {
      private String __typename;
      
      private String id;
      
      private String url;
      
      private int rotation;
      
      private double width;
      
      private double height;
      
      private Boolean isCollected;
      
      Builder(){}
      
      public Builder __typename( String __typename) {
        this.__typename = __typename;
        return this;
      }
      
      public Builder id( String id) {
        this.id = id;
        return this;
      }
      
      public Builder url( String url) {
        this.url = url;
        return this;
      }
      
      public Builder rotation( int rotation) {
        this.rotation = rotation;
        return this;
      }
      
      public Builder width( double width) {
        this.width = width;
        return this;
      }
      
      public Builder height( double height) {
        this.height = height;
        return this;
      }
      
      public Builder isCollected( Boolean isCollected) {
        this.isCollected = isCollected;
        return this;
      }
      
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image(__typename, id, url, rotation, width, height, isCollected);
      }
    }
    
    public static final class Mapper implements ResponseFieldMapper<Image> {
      /**
       * Reads the seven fields by index. The int and double reads are stored straight into
       * primitive locals before the constructor checks the reference fields.
       */
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final int rotation = reader.readInt($responseFields[3]);
        final double width = reader.readDouble($responseFields[4]);
        final double height = reader.readDouble($responseFields[5]);
        final Boolean isCollected = reader.readBoolean($responseFields[6]);
        return new Image(__typename, id, url, rotation, width, height, isCollected);
      }
    }
  }
  
  /**
   * One video object. __typename, id, url, duration, size, rotation and image are required, and
   * only isCollected may be null. Its isCollected uses the same two-argument map as Image.
   */
  public static class Video {
    /**
     * Index 7 is a required object field holding an Image1. It is read through a nested mapper and
     * written through Image1's marshaller.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isCollected", "isCollected", new UnmodifiableMapBuilder<String, Object>(2)
      .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
      .build())
      .put("feedId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("size", "size", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("image", "image", null, false, Collections.<ResponseField.Condition>emptyList())};
    
    final  String __typename;
    
    final  String id;
    
    final  String url;
    
    final  int duration;
    
    final  Boolean isCollected;
    
    final  int size;
    
    final  int rotation;
    
    /**
     * Never null; the constructor and build() both check it, so equals, hashCode and marshaller
     * use it without a guard.
     */
    final  Image1 image;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Checks __typename, id, url and image; the three ints are stored as given.
     */
    public Video( String __typename,  String id,  String url,  int duration,  Boolean isCollected,  int size,  int rotation,  Image1 image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.duration = duration;
      this.isCollected = isCollected;
      this.size = size;
      this.rotation = rotation;
      this.image = Utils.checkNotNull(image, "image == null");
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
    
    public int duration() {
      return this.duration;
    }
    
    public Boolean isCollected() {
      return this.isCollected;
    }
    
    public int size() {
      return this.size;
    }
    
    public int rotation() {
      return this.rotation;
    }
    
    public Image1 image() {
      return this.image;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
            writer.writeString($responseFields[2], url);
            writer.writeInt($responseFields[3], duration);
            writer.writeBoolean($responseFields[4], isCollected);
            writer.writeInt($responseFields[5], size);
            writer.writeInt($responseFields[6], rotation);
            // No null check is needed here, unlike on the outer type's optional objects, because
            // image cannot be null.
            writer.writeObject($responseFields[7], image.marshaller());
          }
        };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "duration=" + duration + ", "
          + "isCollected=" + isCollected + ", "
          + "size=" + size + ", "
          + "rotation=" + rotation + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        // The int fields compare with ==, and image is delegated to Image1.equals. Only
        // isCollected needs a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && this.duration == that.duration
         && (this.isCollected == null ? that.isCollected == null : this.isCollected.equals(that.isCollected))
         && this.size == that.size
         && this.rotation == that.rotation
         && this.image.equals(that.image);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Folds eight fields in declaration order. duration, size and rotation enter as raw ints,
      // and image contributes through Image1.hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= duration;
        h *= 1000003;
        h ^= (isCollected == null) ? 0 : isCollected.hashCode();
        h *= 1000003;
        h ^= size;
        h *= 1000003;
        h ^= rotation;
        h *= 1000003;
        h ^= image.hashCode();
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
        .duration(this.duration)
        .isCollected(this.isCollected)
        .size(this.size)
        .rotation(this.rotation)
        .image(this.image);
    }
    
    public static Builder builder() {
      return new Builder();
    }
    
    /**
     * The int fields default to 0. build() checks only the four reference fields, including image.
     */
    public static final class Builder {
      private String __typename;
      
      private String id;
      
      private String url;
      
      private int duration;
      
      private Boolean isCollected;
      
      private int size;
      
      private int rotation;
      
      private Image1 image;
      
      Builder(){}
      
      public Builder __typename( String __typename) {
        this.__typename = __typename;
        return this;
      }
      
      public Builder id( String id) {
        this.id = id;
        return this;
      }
      
      public Builder url( String url) {
        this.url = url;
        return this;
      }
      
      public Builder duration( int duration) {
        this.duration = duration;
        return this;
      }
      
      public Builder isCollected( Boolean isCollected) {
        this.isCollected = isCollected;
        return this;
      }
      
      public Builder size( int size) {
        this.size = size;
        return this;
      }
      
      public Builder rotation( int rotation) {
        this.rotation = rotation;
        return this;
      }
      
      public Builder image( Image1 image) {
        this.image = image;
        return this;
      }
      
      /**
       * Seeds an Image1 builder from the current image, or from an empty one, and rebuilds it.
       * From empty, the mutator must set __typename, id and url or Image1's build fails.
       */
      public Builder image(Mutator<Image1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image1.Builder builder = this.image != null ? this.image.toBuilder() : Image1.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }
      
      /**
       * The image check here means a Video cannot be built until image is set, directly or through
       * the mutator.
       */
      public Video build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        Utils.checkNotNull(image, "image == null");
        return new Video(__typename, id, url, duration, isCollected, size, rotation, image);
      }
    }
    
    public static final class Mapper implements ResponseFieldMapper<Video> {
      /**
       * A single Image1 mapper is reused for the image field of every Video this Mapper reads.
       */
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();
      
      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final int duration = reader.readInt($responseFields[3]);
        final Boolean isCollected = reader.readBoolean($responseFields[4]);
        final int size = reader.readInt($responseFields[5]);
        final int rotation = reader.readInt($responseFields[6]);
        // The nested reader is scoped to the image object, and image1FieldMapper reads Image1's
        // six-field table from it.
        final Image1 image = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Image1>() {
          @Override
          public Image1 read(ResponseReader reader) {
            return image1FieldMapper.map(reader);
          }
        });
        return new Video(__typename, id, url, duration, isCollected, size, rotation, image);
      }
    }
  }
  
  /**
   * One item of the medias list. It carries __typename plus the fields of MediaFeedFragment, held
   * in Fragments, and both are required.
   */
  public static class Media {
    /**
     * Only index 0 is read and written in this class, as __typename. The fragment's own fields
     * come from Fragments.Mapper's separate table.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
    
    final  String __typename;
    
    /**
     * Never null; the constructor and Builder.build both require it.
     */
    private final  Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Media( String __typename,  Fragments fragments) {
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
     * Writes __typename, then has the Fragments marshaller write MediaFeedFragment's fields into
     * the same writer. The fragment's fields therefore sit beside __typename in one object instead
     * of being nested under a key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            fragments.marshaller().marshal(writer);
          }
        };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Media{"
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
      if (o instanceof Media) {
        Media that = (Media) o;
        // Equal when __typename matches and the wrapped MediaFeedFragment values are equal.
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
    
    /**
     * Holds the MediaFeedFragment read from the same response object as the enclosing Media. It is
     * required, so Fragments cannot exist without it.
     */
    public static class Fragments {
      final  MediaFeedFragment mediaFeedFragment;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments( MediaFeedFragment mediaFeedFragment) {
        this.mediaFeedFragment = Utils.checkNotNull(mediaFeedFragment, "mediaFeedFragment == null");
      }
      
      public MediaFeedFragment mediaFeedFragment() {
        return this.mediaFeedFragment;
      }
      
      /**
       * writeFragment hands the fragment's marshaller to the current writer, so its fields are
       * written at the level of the enclosing Media object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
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
          // Equality and hashing depend only on mediaFeedFragment, which is never null.
          return this.mediaFeedFragment.equals(that.mediaFeedFragment);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= mediaFeedFragment.hashCode();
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
        
        Builder(){}
        
        public Builder mediaFeedFragment( MediaFeedFragment mediaFeedFragment) {
          this.mediaFeedFragment = mediaFeedFragment;
          return this;
        }
        
        /**
         * Fails unless mediaFeedFragment has been set.
         */
        public Fragments build() {
          Utils.checkNotNull(mediaFeedFragment, "mediaFeedFragment == null");
          return new Fragments(mediaFeedFragment);
        }
      }
      
      /**
       * Its one entry is a fragment field keyed on __typename. readFragment uses it to pass the
       * current object to MediaFeedFragment.Mapper instead of descending into a child object.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};
        
        final MediaFeedFragment.Mapper mediaFeedFragmentFieldMapper = new MediaFeedFragment.Mapper();
        
        @Override
        public Fragments map(ResponseReader reader) {
          // The reader passed to read() covers the same object the enclosing Media was read from,
          // so MediaFeedFragment's fields are found beside __typename.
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
    
    public static final class Builder {
      private String __typename;
      
      private Fragments fragments;
      
      Builder(){}
      
      public Builder __typename( String __typename) {
        this.__typename = __typename;
        return this;
      }
      
      public Builder fragments( Fragments fragments) {
        this.fragments = fragments;
        return this;
      }
      
      /**
       * Seeds a Fragments builder from the current fragments, or from an empty one. From empty,
       * the mutator must set mediaFeedFragment or build fails.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }
      
      /**
       * Both __typename and fragments must be set.
       */
      public Media build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Media(__typename, fragments);
      }
    }
    
    /**
     * The Fragments mapper is created once and reused for every Media item this Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Media> {
      final Media.Fragments.Mapper fragmentsFieldMapper = new Media.Fragments.Mapper();
      
      @Override
      public Media map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, not a nested one, because the spread fragment's fields belong to
        // this object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Media(__typename, fragments);
      }
    }
  }
  
  /**
   * The image object inside Video. It has the same six required fields as Image but no
   * isCollected, so its field table has no arguments.
   */
  public static class Image1 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList())};
    
    final  String __typename;
    
    final  String id;
    
    final  String url;
    
    final  int rotation;
    
    final  double width;
    
    final  double height;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Checks the three reference fields; rotation, width and height are primitives stored as
     * given.
     */
    public Image1( String __typename,  String id,  String url,  int rotation,  double width,  double height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.rotation = rotation;
      this.width = width;
      this.height = height;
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
    
    public int rotation() {
      return this.rotation;
    }
    
    public double width() {
      return this.width;
    }
    
    public double height() {
      return this.height;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
            writer.writeString($responseFields[2], url);
            writer.writeInt($responseFields[3], rotation);
            writer.writeDouble($responseFields[4], width);
            writer.writeDouble($responseFields[5], height);
          }
        };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "rotation=" + rotation + ", "
          + "width=" + width + ", "
          + "height=" + height
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        // Same bitwise double comparison as Image, so NaN widths compare equal and 0.0 and -0.0 do
        // not.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && this.rotation == that.rotation
         && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
         && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Folds six fields. The doubles go through Double.hashCode to match the doubleToLongBits
      // comparison in equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= rotation;
        h *= 1000003;
        h ^= Double.valueOf(width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(height).hashCode();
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
        .rotation(this.rotation)
        .width(this.width)
        .height(this.height);
    }
    
    public static Builder builder() {
      return new Builder();
    }
    
    /**
     * The primitives default to 0 and 0.0 and are not checked. build() requires only __typename,
     * id and url.
     */
    public static final class Builder {
      private String __typename;
      
      private String id;
      
      private String url;
      
      private int rotation;
      
      private double width;
      
      private double height;
      
      Builder(){}
      
      public Builder __typename( String __typename) {
        this.__typename = __typename;
        return this;
      }
      
      public Builder id( String id) {
        this.id = id;
        return this;
      }
      
      public Builder url( String url) {
        this.url = url;
        return this;
      }
      
      public Builder rotation( int rotation) {
        this.rotation = rotation;
        return this;
      }
      
      public Builder width( double width) {
        this.width = width;
        return this;
      }
      
      public Builder height( double height) {
        this.height = height;
        return this;
      }
      
      public Image1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image1(__typename, id, url, rotation, width, height);
      }
    }
    
    /**
     * Reads the six fields by index, in the same order as the field table, then constructs.
     */
    public static final class Mapper implements ResponseFieldMapper<Image1> {
      @Override
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final int rotation = reader.readInt($responseFields[3]);
        final double width = reader.readDouble($responseFields[4]);
        final double height = reader.readDouble($responseFields[5]);
        return new Image1(__typename, id, url, rotation, width, height);
      }
    }
  }
  
  /**
   * One item of the keywords list. All three strings, __typename, keyword and link, are required,
   * so no field here can be null.
   */
  public static class Keyword {
    /**
     * Every entry is a plain string marked non-optional; there are no custom types or arguments.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("keyword", "keyword", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("link", "link", null, false, Collections.<ResponseField.Condition>emptyList())};
    
    final  String __typename;
    
    final  String keyword;
    
    final  String link;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Rejects null for each of the three fields, with a message naming the field.
     */
    public Keyword( String __typename,  String keyword,  String link) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.keyword = Utils.checkNotNull(keyword, "keyword == null");
      this.link = Utils.checkNotNull(link, "link == null");
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public String keyword() {
      return this.keyword;
    }
    
    public String link() {
      return this.link;
    }
    
    /**
     * Writes the three strings by index, with no null guards, since all are required.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            writer.writeString($responseFields[1], keyword);
            writer.writeString($responseFields[2], link);
          }
        };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Keyword{"
          + "__typename=" + __typename + ", "
          + "keyword=" + keyword + ", "
          + "link=" + link
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Keyword) {
        Keyword that = (Keyword) o;
        // Compares all three strings directly, because none can be null.
        return this.__typename.equals(that.__typename)
         && this.keyword.equals(that.keyword)
         && this.link.equals(that.link);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Folds three string hashes with the same multiply-then-XOR step, without null checks.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= keyword.hashCode();
        h *= 1000003;
        h ^= link.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .keyword(this.keyword)
        .link(this.link);
    }
    
    public static Builder builder() {
      return new Builder();
    }
    
    public static final class Builder {
      private String __typename;
      
      private String keyword;
      
      private String link;
      
      Builder(){}
      
      public Builder __typename( String __typename) {
        this.__typename = __typename;
        return this;
      }
      
      public Builder keyword( String keyword) {
        this.keyword = keyword;
        return this;
      }
      
      public Builder link( String link) {
        this.link = link;
        return this;
      }
      
      /**
       * All three values must be set before build succeeds.
       */
      public Keyword build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(keyword, "keyword == null");
        Utils.checkNotNull(link, "link == null");
        return new Keyword(__typename, keyword, link);
      }
    }
    
    public static final class Mapper implements ResponseFieldMapper<Keyword> {
      @Override
      public Keyword map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String keyword = reader.readString($responseFields[1]);
        final String link = reader.readString($responseFields[2]);
        return new Keyword(__typename, keyword, link);
      }
    }
  }
  
  /**
   * One item of the studentAiImages list. It has the same required fields as Image plus a nullable
   * isCollected with the same two arguments, but with width and height listed before rotation.
   */
  public static class StudentAiImage {
    /**
     * Here indices 3 and 4 are doubles and index 5 is the int, the reverse of Image's order. The
     * reads and writes in this class must follow this table, not Image's.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isCollected", "isCollected", new UnmodifiableMapBuilder<String, Object>(2)
      .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
      .build())
      .put("feedId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())};
    
    final  String __typename;
    
    final  String id;
    
    final  String url;
    
    final  double width;
    
    final  double height;
    
    final  int rotation;
    
    final  Boolean isCollected;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * The constructor parameters follow the same width, height, rotation order, so argument
     * positions differ from Image's constructor.
     */
    public StudentAiImage( String __typename,  String id,  String url,  double width,  double height,  int rotation,  Boolean isCollected) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.width = width;
      this.height = height;
      this.rotation = rotation;
      this.isCollected = isCollected;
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
    
    public double width() {
      return this.width;
    }
    
    public double height() {
      return this.height;
    }
    
    public int rotation() {
      return this.rotation;
    }
    
    public Boolean isCollected() {
      return this.isCollected;
    }
    
    /**
     * writeDouble at indices 3 and 4 and writeInt at 5 match this type's own field order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
            writer.writeString($responseFields[2], url);
            writer.writeDouble($responseFields[3], width);
            writer.writeDouble($responseFields[4], height);
            writer.writeInt($responseFields[5], rotation);
            writer.writeBoolean($responseFields[6], isCollected);
          }
        };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentAiImage{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "width=" + width + ", "
          + "height=" + height + ", "
          + "rotation=" + rotation + ", "
          + "isCollected=" + isCollected
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StudentAiImage) {
        StudentAiImage that = (StudentAiImage) o;
        // Doubles are compared bitwise, rotation with ==, and isCollected null-safely.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
         && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
         && this.rotation == that.rotation
         && (this.isCollected == null ? that.isCollected == null : this.isCollected.equals(that.isCollected));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Folds in declaration order: strings, then the two doubles through Double.hashCode, then
      // rotation, then isCollected, with null contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(height).hashCode();
        h *= 1000003;
        h ^= rotation;
        h *= 1000003;
        h ^= (isCollected == null) ? 0 : isCollected.hashCode();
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
        .width(this.width)
        .height(this.height)
        .rotation(this.rotation)
        .isCollected(this.isCollected);
    }
    
    public static Builder builder() {
      return new Builder();
    }
    
    /**
     * As with Image, the primitive fields default to zero and only the three reference fields are
     * checked by build().
     */
    public static final class Builder {
      private String __typename;
      
      private String id;
      
      private String url;
      
      private double width;
      
      private double height;
      
      private int rotation;
      
      private Boolean isCollected;
      
      Builder(){}
      
      public Builder __typename( String __typename) {
        this.__typename = __typename;
        return this;
      }
      
      public Builder id( String id) {
        this.id = id;
        return this;
      }
      
      public Builder url( String url) {
        this.url = url;
        return this;
      }
      
      public Builder width( double width) {
        this.width = width;
        return this;
      }
      
      public Builder height( double height) {
        this.height = height;
        return this;
      }
      
      public Builder rotation( int rotation) {
        this.rotation = rotation;
        return this;
      }
      
      public Builder isCollected( Boolean isCollected) {
        this.isCollected = isCollected;
        return this;
      }
      
      public StudentAiImage build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new StudentAiImage(__typename, id, url, width, height, rotation, isCollected);
      }
    }
    
    public static final class Mapper implements ResponseFieldMapper<StudentAiImage> {
      @Override
      public StudentAiImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final double width = reader.readDouble($responseFields[3]);
        final double height = reader.readDouble($responseFields[4]);
        final int rotation = reader.readInt($responseFields[5]);
        final Boolean isCollected = reader.readBoolean($responseFields[6]);
        return new StudentAiImage(__typename, id, url, width, height, rotation, isCollected);
      }
    }
  }
  
  /**
   * One item of the count list: a required __typename and a required int value.
   */
  public static class Count {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("value", "value", null, false, Collections.<ResponseField.Condition>emptyList())};
    
    final  String __typename;
    
    final  int value;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * value is a primitive int, so only __typename is checked.
     */
    public Count( String __typename,  int value) {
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
        // Equal when __typename matches and the int values are equal.
        return this.__typename.equals(that.__typename)
         && this.value == that.value;
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // For __typename "A" (hash 65) and value 5: h = 1 * 1000003 = 1000003; 1000003 ^ 65 =
      // 999938; 999938 * 1000003 wraps to -786380154; -786380154 ^ 5 = -786380157. That result is
      // cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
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
      private String __typename;
      
      private int value;
      
      Builder(){}
      
      public Builder __typename( String __typename) {
        this.__typename = __typename;
        return this;
      }
      
      public Builder value( int value) {
        this.value = value;
        return this;
      }
      
      /**
       * value is not checked and defaults to 0 when never set, so only a missing __typename makes
       * build fail.
       */
      public Count build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Count(__typename, value);
      }
    }
    
    public static final class Mapper implements ResponseFieldMapper<Count> {
      @Override
      public Count map(ResponseReader reader) {
        // Reads __typename and value by index, then constructs.
        final String __typename = reader.readString($responseFields[0]);
        final int value = reader.readInt($responseFields[1]);
        return new Count(__typename, value);
      }
    }
  }
}
