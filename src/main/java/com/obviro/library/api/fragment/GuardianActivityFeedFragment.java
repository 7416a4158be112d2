/*
 * Holds one activity-feed entry from a GraphQL response as a tree of immutable values and converts
 * it to and from the wire form. Mapper.map reads a response through a ResponseReader in the order
 * set by each class's $responseFields array, and hands nested objects and list elements to the
 * nested classes' own Mappers. marshaller() walks the same arrays to write the tree back through a
 * ResponseWriter. Builders, toBuilder() and the Mutator overloads support copy-and-change edits.
 * Every class rejects null in its non-optional fields when constructed, and caches toString and
 * hashCode after their first use.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Root value for one feed entry. Only __typename is required; each other field may be null because
 * its ResponseField is marked optional.
 */
public class GuardianActivityFeedFragment implements GraphqlFragment {
  /**
   * Query text for this fragment. It spreads MediaFragment, so any GraphQL document that includes
   * this string must also carry MediaFragment's definition or the server will reject it. The
   * top-level field order here matches $responseFields below, and the nested selections match the
   * nested classes' arrays.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GuardianActivityFeedFragment on GuardianActivityFeed {\n"
      + "  __typename\n"
      + "  audio {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    duration\n"
      + "  }\n"
      + "  video {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    duration\n"
      + "    image {\n"
      + "      __typename\n"
      + "      id\n"
      + "      rotation\n"
      + "      url\n"
      + "      height\n"
      + "      width\n"
      + "    }\n"
      + "  }\n"
      + "  child {\n"
      + "    __typename\n"
      + "    id\n"
      + "    avatarUrl\n"
      + "    avatarBorderUrl\n"
      + "    name\n"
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
      + "    studentId\n"
      + "  }\n"
      + "  images {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    rotation\n"
      + "    height\n"
      + "    width\n"
      + "  }\n"
      + "  medias {\n"
      + "    __typename\n"
      + "    ... MediaFragment\n"
      + "  }\n"
      + "  title\n"
      + "  showHappenedAt\n"
      + "}";

  /**
   * Field descriptors, addressed by position 0 to 10 in both Mapper.map and marshaller(), so
   * inserting or reordering an entry shifts every index used below. The fourth argument marks a
   * field optional. Only __typename passes false, which matches the single checkNotNull in the
   * constructor. count, images and medias are declared as lists; audio, video, child and creator
   * are single objects.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("audio", "audio", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("count", "count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("medias", "medias", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showHappenedAt", "showHappenedAt", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Never null after construction, because the constructor and Builder.build() both reject null.
   */
  final String __typename;

  final Audio audio;

  final Video video;

  final Child child;

  final String content;

  /**
   * Declared with forList, so the response carries an array of count objects, each holding one int
   * value, rather than a single number.
   */
  final List<Count> count;

  final Creator creator;

  final List<Image1> images;

  /**
   * Each element keeps its own __typename plus the MediaFragment data read from the same JSON
   * object; see Media.
   */
  final List<Media> medias;

  final String title;

  /**
   * Boxed, so an absent value stays null instead of false. equals and hashCode treat null as a
   * separate state.
   */
  final Boolean showHappenedAt;

  /**
   * Cache for toString(). It is transient, so serialization skips it, and volatile, so a string
   * built by one thread is seen by the others. Two threads that race only repeat the same work.
   */
  private transient volatile String $toString;

  /**
   * Hash cache filled by hashCode(). It is written before $hashCodeMemoized, and both are
   * volatile, so a thread that reads the flag as true also reads the finished value.
   */
  private transient volatile int $hashCode;

  /**
   * False until hashCode() has run once. A separate flag is needed because 0 is a valid hash and
   * cannot mean "not computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the list and object references as given without copying, so the caller's list object
   * becomes this fragment's field.
   */
  public GuardianActivityFeedFragment(String __typename, Audio audio,
      Video video, Child child, String content,
      List<Count> count, Creator creator, List<Image1> images,
      List<Media> medias, String title, Boolean showHappenedAt) {
    // Rejects a null __typename with the given message. The other ten arguments may be null
    // because their response fields are optional.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.audio = audio;
    this.video = video;
    this.child = child;
    this.content = content;
    this.count = count;
    this.creator = creator;
    this.images = images;
    this.medias = medias;
    this.title = title;
    this.showHappenedAt = showHappenedAt;
  }

  public String __typename() {
    return this.__typename;
  }

  public Audio audio() {
    return this.audio;
  }

  public Video video() {
    return this.video;
  }

  public Child child() {
    return this.child;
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

  public List<Image1> images() {
    return this.images;
  }

  public List<Media> medias() {
    return this.medias;
  }

  public String title() {
    return this.title;
  }

  public Boolean showHappenedAt() {
    return this.showHappenedAt;
  }

  /**
   * Returns a marshaller that writes the fields in $responseFields order, 0 to 10. A non-null
   * nested object writes itself through its own marshaller. A null object field is passed to
   * writeObject as a null marshaller, which leaves it to the writer to record the missing value.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], GuardianActivityFeedFragment.this.__typename);
        writer.writeObject($responseFields[1], GuardianActivityFeedFragment.this.audio != null ? GuardianActivityFeedFragment.this.audio.marshaller() : null);
        writer.writeObject($responseFields[2], GuardianActivityFeedFragment.this.video != null ? GuardianActivityFeedFragment.this.video.marshaller() : null);
        writer.writeObject($responseFields[3], GuardianActivityFeedFragment.this.child != null ? GuardianActivityFeedFragment.this.child.marshaller() : null);
        writer.writeString($responseFields[4], GuardianActivityFeedFragment.this.content);
        // Lists go through a ListWriter callback that the writer calls with the list. Each Count
        // is written as an object through its own marshaller. The cast restores the element type
        // lost by the raw List parameter.
        writer.writeList($responseFields[5], GuardianActivityFeedFragment.this.count, new ResponseWriter.ListWriter() {
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Count $item : (List<Count>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[6], GuardianActivityFeedFragment.this.creator != null ? GuardianActivityFeedFragment.this.creator.marshaller() : null);
        // Same pattern as count: each Image1 element is written through its own marshaller, with
        // the cast restoring the element type.
        writer.writeList($responseFields[7], GuardianActivityFeedFragment.this.images, new ResponseWriter.ListWriter() {
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Image1 $item : (List<Image1>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Each Media element writes its __typename followed by its MediaFragment fields into the
        // same list-item object.
        writer.writeList($responseFields[8], GuardianActivityFeedFragment.this.medias, new ResponseWriter.ListWriter() {
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Media $item : (List<Media>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[9], GuardianActivityFeedFragment.this.title);
        // Passes the boxed value through unchanged, so a null showHappenedAt reaches the writer as
        // null.
        writer.writeBoolean($responseFields[10], GuardianActivityFeedFragment.this.showHappenedAt);
      }
    };
  }

  /**
   * Builds the text on first call and returns the cached string after that. Nested values and
   * lists add their own toString output, so their caches fill as a side effect.
   */
  public String toString() {
    if (this.$toString == null) {
      this.$toString = "GuardianActivityFeedFragment{__typename=" + this.__typename + ", "
          + "audio=" + this.audio + ", "
          + "video=" + this.video + ", "
          + "child=" + this.child + ", "
          + "content=" + this.content + ", "
          + "count=" + this.count + ", "
          + "creator=" + this.creator + ", "
          + "images=" + this.images + ", "
          + "medias=" + this.medias + ", "
          + "title=" + this.title + ", "
          + "showHappenedAt=" + this.showHappenedAt + "}";
    }
    return this.$toString;
  }

  /**
   * Compares all eleven fields. __typename is compared directly because it is never null, and each
   * optional field counts as equal when both sides are null. Lists use List.equals, so element
   * order matters and a null list differs from an empty one.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof rejects null and unrelated types. It also accepts subclasses, since the class is
    // not final.
    if (o instanceof GuardianActivityFeedFragment) {
      GuardianActivityFeedFragment that = (GuardianActivityFeedFragment) o;
      return (this.__typename.equals(that.__typename))
       && ((this.audio == null) ? (that.audio == null) : this.audio.equals(that.audio))
       && ((this.video == null) ? (that.video == null) : this.video.equals(that.video))
       && ((this.child == null) ? (that.child == null) : this.child.equals(that.child))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.count == null) ? (that.count == null) : this.count.equals(that.count))
       && ((this.creator == null) ? (that.creator == null) : this.creator.equals(that.creator))
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
       && ((this.medias == null) ? (that.medias == null) : this.medias.equals(that.medias))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.showHappenedAt == null) ? (that.showHappenedAt == null) : this.showHappenedAt.equals(that.showHappenedAt));
    }
    return false;
  }

  /**
   * Mixes the fields in declaration order. Each step multiplies the running value by 1000003 and
   * XORs in one field's hash; int overflow wraps silently, and a null field adds 0. This matches
   * the null handling in equals, so equal fragments get equal hashes. Example: a fragment whose
   * only non-null field is __typename, with hash T, gives (1000003 ^ T) multiplied by 1000003 ten
   * more times, modulo 2^32.
   */
  public int hashCode() {
    // The first call computes the hash and sets the flag. Later calls skip straight to the cached
    // value.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (this.audio == null) ? 0 : this.audio.hashCode();
      h *= 1000003;
      h ^= (this.video == null) ? 0 : this.video.hashCode();
      h *= 1000003;
      h ^= (this.child == null) ? 0 : this.child.hashCode();
      h *= 1000003;
      h ^= (this.content == null) ? 0 : this.content.hashCode();
      h *= 1000003;
      h ^= (this.count == null) ? 0 : this.count.hashCode();
      h *= 1000003;
      h ^= (this.creator == null) ? 0 : this.creator.hashCode();
      h *= 1000003;
      h ^= (this.images == null) ? 0 : this.images.hashCode();
      h *= 1000003;
      h ^= (this.medias == null) ? 0 : this.medias.hashCode();
      h *= 1000003;
      h ^= (this.title == null) ? 0 : this.title.hashCode();
      h *= 1000003;
      h ^= (this.showHappenedAt == null) ? 0 : this.showHappenedAt.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  /**
   * Copies every field into a new Builder. The Builder shares the same nested objects and list
   * references, so build() yields a new fragment and leaves this one unchanged. The list Mutator
   * overloads also replace the list rather than editing it.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .audio(this.audio)
      .video(this.video)
      .child(this.child)
      .content(this.content)
      .count(this.count)
      .creator(this.creator)
      .images(this.images)
      .medias(this.medias)
      .title(this.title)
      .showHappenedAt(this.showHappenedAt);
  }

  /**
   * Returns an empty Builder; each field starts as null until set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the eleven fields. The setters do no checks, and the only null check
   * runs in build().
   */
  public static final class Builder {
    private String __typename;

    private Audio audio;

    private Video video;

    private Child child;

    private String content;

    private List<Count> count;

    private Creator creator;

    private List<Image1> images;

    private List<Media> medias;

    private String title;

    private Boolean showHappenedAt;

    /**
     * Package-private, so code outside the package gets builders through builder() or toBuilder().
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

    public Builder video(Video video) {
      this.video = video;
      return this;
    }

    public Builder child(Child child) {
      this.child = child;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder count(List<Count> count) {
      this.count = count;
      return this;
    }

    public Builder creator(Creator creator) {
      this.creator = creator;
      return this;
    }

    public Builder images(List<Image1> images) {
      this.images = images;
      return this;
    }

    public Builder medias(List<Media> medias) {
      this.medias = medias;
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

    /**
     * Edits audio in place. It starts from a builder of the current value, or from an empty one
     * when audio is null, lets the mutator change it, then builds. When starting empty, the
     * mutator must set __typename, id and url, because Audio.Builder.build() rejects each of them
     * when null.
     */
    public Builder audio(Mutator<Audio.Builder> mutator) {
      // Checked first, so a null mutator fails before audio is touched.
      Utils.checkNotNull(mutator, "mutator == null");
      Audio.Builder builder = this.audio != null ? this.audio.toBuilder() : Audio.builder();
      mutator.accept(builder);
      this.audio = builder.build();
      return this;
    }

    /**
     * Same flow as audio. When starting empty, the mutator must set __typename, id, url and image;
     * duration stays 0 if never set, because it is a primitive in Video.Builder.
     */
    public Builder video(Mutator<Video.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
      mutator.accept(builder);
      this.video = builder.build();
      return this;
    }

    /**
     * Same flow as audio. When starting empty, the mutator must set __typename and id; the three
     * optional strings may stay null.
     */
    public Builder child(Mutator<Child.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Child.Builder builder = this.child != null ? this.child.toBuilder() : Child.builder();
      mutator.accept(builder);
      this.child = builder.build();
      return this;
    }

    /**
     * Turns the current list into a list of builders, keeping null entries as null. The mutator
     * may then edit, add, remove or reorder entries, and every entry is built back into a fresh
     * ArrayList. When count was null the mutator starts from an empty list and the stored result
     * is an empty list, not null. That matters to equals: a fragment with count null differs from
     * one with count [].
     */
    public Builder count(Mutator<List<Count.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Count.Builder> list = new ArrayList<>();
      if (this.count != null) {
        for (Count item : this.count) {
          list.add((item) != null ? item.toBuilder() : null);
        }
      }
      mutator.accept(list);
      // A new list is stored each time and the earlier list object is left untouched, so a
      // fragment built before this call keeps its contents.
      List<Count> result = new ArrayList<>();
      // Null entries the mutator leaves or adds come back as null elements. Any other builder must
      // satisfy Count.Builder.build(), which requires __typename.
      for (Count.Builder item : list) {
        result.add((item) != null ? item.build() : null);
      }
      this.count = result;
      return this;
    }

    /**
     * Same flow as audio. Creator.Builder.build() checks only __typename, so an empty start needs
     * just that field set.
     */
    public Builder creator(Mutator<Creator.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
      mutator.accept(builder);
      this.creator = builder.build();
      return this;
    }

    /**
     * Same list round-trip as count. Each non-null Image1.Builder must carry __typename, id and
     * url or build() rejects it.
     */
    public Builder images(Mutator<List<Image1.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Image1.Builder> list = new ArrayList<>();
      if (this.images != null) {
        for (Image1 item : this.images) {
          list.add((item) != null ? item.toBuilder() : null);
        }
      }
      mutator.accept(list);
      List<Image1> result = new ArrayList<>();
      for (Image1.Builder item : list) {
        result.add((item) != null ? item.build() : null);
      }
      this.images = result;
      return this;
    }

    /**
     * Same list round-trip as count. Each non-null Media.Builder must carry __typename and
     * fragments, because Media.Builder.build() checks both.
     */
    public Builder medias(Mutator<List<Media.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Media.Builder> list = new ArrayList<>();
      if (this.medias != null) {
        for (Media item : this.medias) {
          list.add((item) != null ? item.toBuilder() : null);
        }
      }
      mutator.accept(list);
      List<Media> result = new ArrayList<>();
      for (Media.Builder item : list) {
        result.add((item) != null ? item.build() : null);
      }
      this.medias = result;
      return this;
    }

    /**
     * Fails early on a missing __typename, with the same message the constructor uses. All other
     * fields pass through as set, null included.
     */
    public GuardianActivityFeedFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new GuardianActivityFeedFragment(__typename, audio, video, child, content, count, creator, images, medias, title, showHappenedAt);
    }
  }

  /**
   * Reads one fragment from a response. The nested mappers are created once per Mapper instance
   * and reused for every object and list element it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<GuardianActivityFeedFragment> {
    final Audio.Mapper audioFieldMapper = new Audio.Mapper();

    final Video.Mapper videoFieldMapper = new Video.Mapper();

    final Child.Mapper childFieldMapper = new Child.Mapper();

    final Count.Mapper countFieldMapper = new Count.Mapper();

    final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

    final Image1.Mapper image1FieldMapper = new Image1.Mapper();

    final Media.Mapper mediaFieldMapper = new Media.Mapper();

    /**
     * Reads fields by index 0 to 10 and hands them to the constructor, which throws if the
     * response gave no __typename. Nested objects and list elements are read through callbacks
     * that delegate to the nested mappers, each with a reader for that object.
     */
    public GuardianActivityFeedFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The anonymous ObjectReader only forwards to audioFieldMapper, so the parsing rules for
      // audio live entirely in Audio.Mapper.
      final Audio audio = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Audio>() {
        public Audio read(ResponseReader reader) {
          return GuardianActivityFeedFragment.Mapper.this.audioFieldMapper.map(reader);
        }
      });
      final Video video = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Video>() {
        public Video read(ResponseReader reader) {
          return GuardianActivityFeedFragment.Mapper.this.videoFieldMapper.map(reader);
        }
      });
      final Child child = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Child>() {
        public Child read(ResponseReader reader) {
          return GuardianActivityFeedFragment.Mapper.this.childFieldMapper.map(reader);
        }
      });
      final String content = reader.readString($responseFields[4]);
      // count is read as a list. The ListReader is called once per element, and each element is
      // read as an object by countFieldMapper.
      final List<Count> count = reader.readList($responseFields[5], new ResponseReader.ListReader<Count>() {
        public Count read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Count>() {
            public Count read(ResponseReader reader) {
              return GuardianActivityFeedFragment.Mapper.this.countFieldMapper.map(reader);
            }
          });
        }
      });
      final Creator creator = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Creator>() {
        public Creator read(ResponseReader reader) {
          return GuardianActivityFeedFragment.Mapper.this.creatorFieldMapper.map(reader);
        }
      });
      // Each images element is read as an object by Image1.Mapper, which requires id and url in
      // every element.
      final List<Image1> images = reader.readList($responseFields[7], new ResponseReader.ListReader<Image1>() {
        public Image1 read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Image1>() {
            public Image1 read(ResponseReader reader) {
              return GuardianActivityFeedFragment.Mapper.this.image1FieldMapper.map(reader);
            }
          });
        }
      });
      // Each medias element goes to Media.Mapper, which reads __typename and then the
      // MediaFragment fields from the same element reader.
      final List<Media> medias = reader.readList($responseFields[8], new ResponseReader.ListReader<Media>() {
        public Media read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Media>() {
            public Media read(ResponseReader reader) {
              return GuardianActivityFeedFragment.Mapper.this.mediaFieldMapper.map(reader);
            }
          });
        }
      });
      final String title = reader.readString($responseFields[9]);
      // Kept boxed, so a missing value arrives as null rather than false.
      final Boolean showHappenedAt = reader.readBoolean($responseFields[10]);
      return new GuardianActivityFeedFragment(__typename, audio, video, child, content, count, creator, images, medias, title, showHappenedAt);
    }
  }

  /**
   * Audio attachment. __typename, id and url are required. duration is optional and boxed, so a
   * missing duration stays null instead of becoming 0.
   */
  public static class Audio {
    /**
     * id is the custom scalar CustomType.ID, so it is read with readCustomType and written with
     * writeCustom. That is why both places cast entry 1 to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Enforces the same three required fields that $responseFields marks non-optional; only
     * duration may be null.
     */
    public Audio(String __typename, String id, String url,
        Integer duration) {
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
     * Writes the four fields in index order. writeInt gets the boxed duration, so null is passed
     * through.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GuardianActivityFeedFragment.Audio.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GuardianActivityFeedFragment.Audio.this.id);
          writer.writeString($responseFields[2], GuardianActivityFeedFragment.Audio.this.url);
          writer.writeInt($responseFields[3], GuardianActivityFeedFragment.Audio.this.duration);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Audio{__typename=" + this.__typename + ", "
            + "id=" + this.id + ", "
            + "url=" + this.url + ", "
            + "duration=" + this.duration + "}";
      }
      return this.$toString;
    }

    /**
     * id and url are compared without null guards because the constructor guarantees both are
     * non-null. duration still needs a guard.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Audio) {
        Audio that = (Audio) o;
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && (this.url.equals(that.url))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration));
      }
      return false;
    }

    /**
     * Integer.hashCode is the int value itself, so a duration of 30 contributes 30 in the last XOR
     * and null contributes 0. A duration of 0 and a null duration therefore hash alike, while
     * equals still tells them apart.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= (this.duration == null) ? 0 : this.duration.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    /**
     * Copies all four fields, so the mutator overloads of the outer Builder can start from the
     * current audio.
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
       * Checks the three required fields one by one, so the failure message names the first
       * missing field.
       */
      public Audio build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Audio(__typename, id, url, duration);
      }
    }

    /**
     * A null id or url in the response makes the constructor throw, so a partial audio object
     * cannot be mapped.
     */
    public static final class Mapper implements ResponseFieldMapper<Audio> {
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
   * Video attachment. Its duration is a primitive int, unlike Audio's, because this response field
   * is non-optional. image is a required nested object.
   */
  public static class Video {
    /**
     * Every entry is non-optional, so each field below is either null-checked in the constructor
     * or a primitive.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("image", "image", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Primitive, so it can never be null; a Builder that never sets it yields 0.
     */
    final int duration;

    /**
     * Required nested image. Its selection lists rotation before url, which Image's own array
     * follows.
     */
    final Image image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for __typename, id, url and image. duration needs no check as a primitive.
     */
    public Video(String __typename, String id, String url, int duration,
        Image image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.duration = duration;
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

    public Image image() {
      return this.image;
    }

    /**
     * Writes the five fields in index order and ends with the nested image.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GuardianActivityFeedFragment.Video.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GuardianActivityFeedFragment.Video.this.id);
          writer.writeString($responseFields[2], GuardianActivityFeedFragment.Video.this.url);
          writer.writeInt($responseFields[3], GuardianActivityFeedFragment.Video.this.duration);
          // image is never null after construction, so its marshaller is called directly with no
          // null guard.
          writer.writeObject($responseFields[4], GuardianActivityFeedFragment.Video.this.image.marshaller());
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Video{__typename=" + this.__typename + ", "
            + "id=" + this.id + ", "
            + "url=" + this.url + ", "
            + "duration=" + this.duration + ", "
            + "image=" + this.image + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        // duration is compared with == as a primitive, and image by Image.equals, which compares
        // all six of its fields.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && (this.url.equals(that.url))
         && (this.duration == that.duration)
         && (this.image.equals(that.image));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        // The int duration is XORed in directly. For example, 45 (binary 101101) flips those bit
        // positions in the running hash before the final multiply and the image step.
        h ^= this.duration;
        h *= 1000003;
        h ^= this.image.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    /**
     * Copies the image reference, so image(Mutator) starts from the current image's values.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .duration(this.duration)
        .image(this.image);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      /**
       * Defaults to 0 until duration(int) is called.
       */
      private int duration;

      private Image image;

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

      public Builder duration(int duration) {
        this.duration = duration;
        return this;
      }

      public Builder image(Image image) {
        this.image = image;
        return this;
      }

      /**
       * Edits the nested image. It starts from the current image or an empty Image.Builder; when
       * starting empty, the mutator must set __typename, id and url, while rotation, height and
       * width default to 0.
       */
      public Builder image(Mutator<Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      /**
       * duration is not checked because a primitive cannot be null. The other four fields are
       * checked in the constructor's order.
       */
      public Video build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        Utils.checkNotNull(image, "image == null");
        return new Video(__typename, id, url, duration, image);
      }
    }

    /**
     * Holds one Image.Mapper that is reused for every video this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Video> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // readInt returns a boxed Integer, which is unboxed into the int here, so a null value
        // would throw NullPointerException on this line.
        final int duration = reader.readInt($responseFields[3]);
        // The image object is handed to imageFieldMapper. A null result would be rejected by the
        // Video constructor, since image is required.
        final Image image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image>() {
          public Image read(ResponseReader reader) {
            return GuardianActivityFeedFragment.Video.Mapper.this.imageFieldMapper.map(reader);
          }
        });
        return new Video(__typename, id, url, duration, image);
      }
    }
  }

  /**
   * Child shown on the entry. __typename and id are required; avatarUrl, avatarBorderUrl and name
   * are optional strings.
   */
  public static class Child {
    /**
     * Only entry 1 is a custom scalar, so it is the only one read and written through the
     * CustomTypeField cast.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("avatarBorderUrl", "avatarBorderUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String avatarUrl;

    final String avatarBorderUrl;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only the two required fields. The three optional strings are stored as given, null
     * included.
     */
    public Child(String __typename, String id, String avatarUrl,
        String avatarBorderUrl, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.avatarUrl = avatarUrl;
      this.avatarBorderUrl = avatarBorderUrl;
      this.name = name;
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

    public String avatarBorderUrl() {
      return this.avatarBorderUrl;
    }

    public String name() {
      return this.name;
    }

    /**
     * Writes the five fields in index order. The optional strings are passed through to
     * writeString even when null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GuardianActivityFeedFragment.Child.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GuardianActivityFeedFragment.Child.this.id);
          writer.writeString($responseFields[2], GuardianActivityFeedFragment.Child.this.avatarUrl);
          writer.writeString($responseFields[3], GuardianActivityFeedFragment.Child.this.avatarBorderUrl);
          writer.writeString($responseFields[4], GuardianActivityFeedFragment.Child.this.name);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Child{__typename=" + this.__typename + ", "
            + "id=" + this.id + ", "
            + "avatarUrl=" + this.avatarUrl + ", "
            + "avatarBorderUrl=" + this.avatarBorderUrl + ", "
            + "name=" + this.name + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
        // The two required fields are compared directly; each optional string counts as equal when
        // both sides are null.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.avatarBorderUrl == null) ? (that.avatarBorderUrl == null) : this.avatarBorderUrl.equals(that.avatarBorderUrl))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR mixing as the root class. The three optional fields add 0 when null.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.avatarUrl == null) ? 0 : this.avatarUrl.hashCode();
        h *= 1000003;
        h ^= (this.avatarBorderUrl == null) ? 0 : this.avatarBorderUrl.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .avatarUrl(this.avatarUrl)
        .avatarBorderUrl(this.avatarBorderUrl)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String avatarUrl;

      private String avatarBorderUrl;

      private String name;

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

      public Builder avatarBorderUrl(String avatarBorderUrl) {
        this.avatarBorderUrl = avatarBorderUrl;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * Requires __typename and id, matching the constructor; the optional strings may stay unset.
       */
      public Child build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Child(__typename, id, avatarUrl, avatarBorderUrl, name);
      }
    }

    /**
     * A missing id in the response makes the constructor throw, while missing optional strings
     * simply stay null.
     */
    public static final class Mapper implements ResponseFieldMapper<Child> {
      public Child map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        final String avatarBorderUrl = reader.readString($responseFields[3]);
        final String name = reader.readString($responseFields[4]);
        return new Child(__typename, id, avatarUrl, avatarBorderUrl, name);
      }
    }
  }

  /**
   * One element of the count list, with a required int value.
   */
  public static class Count {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("value", "value", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * value is a primitive, so it is the only field with no null check.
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

    /**
     * Writes __typename, then value as an int.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GuardianActivityFeedFragment.Count.this.__typename);
          writer.writeInt($responseFields[1], GuardianActivityFeedFragment.Count.this.value);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Count{__typename=" + this.__typename + ", "
            + "value=" + this.value + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Count) {
        Count that = (Count) o;
        // value is compared with ==, so Counts equal in __typename and value are equal regardless
        // of identity.
        return (this.__typename.equals(that.__typename))
         && (this.value == that.value);
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // value is XORed in last with no further multiply. Two Counts that share __typename but
        // have values 1 and 2 get hashes that differ only in the low two bits, where 1 ^ 2 = 3.
        h ^= this.value;
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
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
       * Defaults to 0 when value(int) is never called, so a built Count without a value holds 0.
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
       * Only __typename is checked; an unset value builds as 0.
       */
      public Count build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Count(__typename, value);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Count> {
      public Count map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt's boxed result is unboxed into int here, so a null value in the response throws
        // NullPointerException before the constructor runs.
        final int value = reader.readInt($responseFields[1]);
        return new Count(__typename, value);
      }
    }
  }

  /**
   * Creator of the entry. Unlike Child, every field except __typename is optional, id included, so
   * equals and hashCode null-guard id too.
   */
  public static class Creator {
    /**
     * Both id and studentId use CustomType.ID, so entries 1 and 4 go through the custom-scalar
     * read and write paths with a CustomTypeField cast.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("studentId", "studentId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String avatarUrl;

    final String nickname;

    final String studentId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename, and stores id and studentId even when null.
     */
    public Creator(String __typename, String id, String avatarUrl,
        String nickname, String studentId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.avatarUrl = avatarUrl;
      this.nickname = nickname;
      this.studentId = studentId;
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

    public String studentId() {
      return this.studentId;
    }

    /**
     * Writes five fields in index order. id and studentId go through writeCustom and may be null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GuardianActivityFeedFragment.Creator.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GuardianActivityFeedFragment.Creator.this.id);
          writer.writeString($responseFields[2], GuardianActivityFeedFragment.Creator.this.avatarUrl);
          writer.writeString($responseFields[3], GuardianActivityFeedFragment.Creator.this.nickname);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], GuardianActivityFeedFragment.Creator.this.studentId);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Creator{__typename=" + this.__typename + ", "
            + "id=" + this.id + ", "
            + "avatarUrl=" + this.avatarUrl + ", "
            + "nickname=" + this.nickname + ", "
            + "studentId=" + this.studentId + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Creator) {
        Creator that = (Creator) o;
        // Every field except __typename gets a null-aware comparison.
        return (this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.studentId == null) ? (that.studentId == null) : this.studentId.equals(that.studentId));
      }
      return false;
    }

    /**
     * Each of the four optional fields adds 0 to the mix when null.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.avatarUrl == null) ? 0 : this.avatarUrl.hashCode();
        h *= 1000003;
        h ^= (this.nickname == null) ? 0 : this.nickname.hashCode();
        h *= 1000003;
        h ^= (this.studentId == null) ? 0 : this.studentId.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .avatarUrl(this.avatarUrl)
        .nickname(this.nickname)
        .studentId(this.studentId);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String avatarUrl;

      private String nickname;

      private String studentId;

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

      public Builder studentId(String studentId) {
        this.studentId = studentId;
        return this;
      }

      /**
       * Checks only __typename, so a Creator can be built from a builder where nothing else was
       * set.
       */
      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, id, avatarUrl, nickname, studentId);
      }
    }

    /**
     * Reads both ID fields with readCustomType and the two strings with readString, in index
     * order.
     */
    public static final class Mapper implements ResponseFieldMapper<Creator> {
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        final String nickname = reader.readString($responseFields[3]);
        final String studentId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        return new Creator(__typename, id, avatarUrl, nickname, studentId);
      }
    }
  }

  /**
   * Element of the images list. Its field order puts url before rotation, matching the images
   * selection. Image below puts rotation before url to match the video image selection, so the two
   * classes use different indices for the same names.
   */
  public static class Image1 {
    /**
     * rotation is at index 3 and height and width at 4 and 5. These indices are used directly in
     * the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final int rotation;

    final double height;

    final double width;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename, id and url. rotation, height and width are primitives and need no null
     * check.
     */
    public Image1(String __typename, String id, String url, int rotation,
        double height, double width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.rotation = rotation;
      this.height = height;
      this.width = width;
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

    public double height() {
      return this.height;
    }

    public double width() {
      return this.width;
    }

    /**
     * Writes six fields in index order: url at 2, rotation at 3, then the two doubles.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GuardianActivityFeedFragment.Image1.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GuardianActivityFeedFragment.Image1.this.id);
          writer.writeString($responseFields[2], GuardianActivityFeedFragment.Image1.this.url);
          writer.writeInt($responseFields[3], GuardianActivityFeedFragment.Image1.this.rotation);
          writer.writeDouble($responseFields[4], GuardianActivityFeedFragment.Image1.this.height);
          writer.writeDouble($responseFields[5], GuardianActivityFeedFragment.Image1.this.width);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Image1{__typename=" + this.__typename + ", "
            + "id=" + this.id + ", "
            + "url=" + this.url + ", "
            + "rotation=" + this.rotation + ", "
            + "height=" + this.height + ", "
            + "width=" + this.width + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        // height and width are compared by doubleToLongBits, so NaN equals NaN while 0.0 and -0.0
        // differ. hashCode uses Double.hashCode, which works on the same bits, so equal images
        // keep equal hashes.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && (this.url.equals(that.url))
         && (this.rotation == that.rotation)
         && (Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height))
         && (Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= this.rotation;
        h *= 1000003;
        // Double.hashCode folds the 64-bit pattern as bits ^ (bits >>> 32). For 1.0, the bits
        // 0x3FF0000000000000 fold to 0x3FF00000, which is 1072693248.
        h ^= Double.valueOf(this.height).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.width).hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .rotation(this.rotation)
        .height(this.height)
        .width(this.width);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private int rotation;

      private double height;

      private double width;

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

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder height(double height) {
        this.height = height;
        return this;
      }

      public Builder width(double width) {
        this.width = width;
        return this;
      }

      /**
       * Checks the three reference fields. An unset rotation builds as 0, and unset height and
       * width build as 0.0.
       */
      public Image1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image1(__typename, id, url, rotation, height, width);
      }
    }

    /**
     * readInt and readDouble return boxed values that are unboxed here, so a null rotation, height
     * or width throws before the constructor runs.
     */
    public static final class Mapper implements ResponseFieldMapper<Image1> {
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final int rotation = reader.readInt($responseFields[3]);
        final double height = reader.readDouble($responseFields[4]);
        final double width = reader.readDouble($responseFields[5]);
        return new Image1(__typename, id, url, rotation, height, width);
      }
    }
  }

  /**
   * Nested image of a Video. It holds the same six fields as Image1, but with rotation before url
   * to follow the video image selection.
   */
  public static class Image {
    /**
     * rotation is at index 2 and url at 3, the reverse of Image1. Copying code between the two
     * classes needs the indices swapped.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final int rotation;

    final String url;

    final double height;

    final double width;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The parameter order also puts rotation before url, so a positional call written for Image1
     * would not compile here (int and String are swapped).
     */
    public Image(String __typename, String id, int rotation, String url,
        double height, double width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.rotation = rotation;
      this.url = Utils.checkNotNull(url, "url == null");
      this.height = height;
      this.width = width;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public int rotation() {
      return this.rotation;
    }

    public String url() {
      return this.url;
    }

    public double height() {
      return this.height;
    }

    public double width() {
      return this.width;
    }

    /**
     * Writes the fields in this class's index order, rotation before url.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GuardianActivityFeedFragment.Image.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GuardianActivityFeedFragment.Image.this.id);
          writer.writeInt($responseFields[2], GuardianActivityFeedFragment.Image.this.rotation);
          writer.writeString($responseFields[3], GuardianActivityFeedFragment.Image.this.url);
          writer.writeDouble($responseFields[4], GuardianActivityFeedFragment.Image.this.height);
          writer.writeDouble($responseFields[5], GuardianActivityFeedFragment.Image.this.width);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Image{__typename=" + this.__typename + ", "
            + "id=" + this.id + ", "
            + "rotation=" + this.rotation + ", "
            + "url=" + this.url + ", "
            + "height=" + this.height + ", "
            + "width=" + this.width + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        // Same field-by-field comparison as Image1, following this class's field order; the
        // doubles are compared bitwise.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && (this.rotation == that.rotation)
         && (this.url.equals(that.url))
         && (Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height))
         && (Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width));
      }
      return false;
    }

    /**
     * Mixes rotation before url, so an Image and an Image1 with the same values do not generally
     * share a hash. They never compare equal either, since they are different classes.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.rotation;
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.height).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.width).hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .rotation(this.rotation)
        .url(this.url)
        .height(this.height)
        .width(this.width);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private int rotation;

      private String url;

      private double height;

      private double width;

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

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder height(double height) {
        this.height = height;
        return this;
      }

      public Builder width(double width) {
        this.width = width;
        return this;
      }

      /**
       * Checks __typename, id and url; the numeric fields default to 0 and 0.0.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image(__typename, id, rotation, url, height, width);
      }
    }

    /**
     * Reads rotation at index 2 before url at 3, matching $responseFields; the doubles are unboxed
     * from readDouble.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int rotation = reader.readInt($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        final double height = reader.readDouble($responseFields[4]);
        final double width = reader.readDouble($responseFields[5]);
        return new Image(__typename, id, rotation, url, height, width);
      }
    }
  }

  /**
   * Element of medias. It holds only __typename directly, and everything selected through the
   * MediaFragment spread is held in Fragments.
   */
  public static class Media {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required. Callers reach the spread's fields through fragments().mediaFragment().
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so a Media always has a MediaFragment behind it.
     */
    public Media(String __typename, Fragments fragments) {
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
     * Writes __typename, then runs the Fragments marshaller on the same writer rather than as a
     * nested object. MediaFragment's fields therefore sit beside __typename in one JSON object, as
     * the spread does in the query text.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GuardianActivityFeedFragment.Media.this.__typename);
          GuardianActivityFeedFragment.Media.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Media{__typename=" + this.__typename + ", "
            + "fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Media) {
        Media that = (Media) o;
        // Equality requires the same __typename and an equal MediaFragment through
        // Fragments.equals.
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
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
     * Wrapper around the single fragment spread in the medias selection. It is required and holds
     * one non-null MediaFragment.
     */
    public static class Fragments {
      final MediaFragment mediaFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(MediaFragment mediaFragment) {
        this.mediaFragment = Utils.checkNotNull(mediaFragment, "mediaFragment == null");
      }

      public MediaFragment mediaFragment() {
        return this.mediaFragment;
      }

      /**
       * writeFragment gives MediaFragment's marshaller the current writer, so its fields are
       * written into the enclosing media object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(GuardianActivityFeedFragment.Media.Fragments.this.mediaFragment.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "mediaFragment=" + this.mediaFragment
            + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // No null guard is needed because the constructor rejects a null mediaFragment.
          return this.mediaFragment.equals(that.mediaFragment);
        }
        return false;
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.mediaFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .mediaFragment(this.mediaFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private MediaFragment mediaFragment;

        Builder() {
        }

        public Builder mediaFragment(MediaFragment mediaFragment) {
          this.mediaFragment = mediaFragment;
          return this;
        }

        /**
         * Rejects a missing mediaFragment before construction, using the constructor's message.
         */
        public Fragments build() {
          Utils.checkNotNull(mediaFragment, "mediaFragment == null");
          return new Fragments(mediaFragment);
        }
      }

      /**
       * Reads the spread from the current object. Its descriptor is a forFragment entry keyed on
       * __typename with an empty condition list.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
         };

        /**
         * Created once per Fragments.Mapper and reused for each media element read through it.
         */
        final MediaFragment.Mapper mediaFragmentFieldMapper = new MediaFragment.Mapper();

        public Fragments map(ResponseReader reader) {
          // readFragment gives the callback a reader for the same object, so MediaFragment.Mapper
          // reads its fields from the media element itself.
          final MediaFragment mediaFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MediaFragment>() {
            public MediaFragment read(ResponseReader reader) {
              return GuardianActivityFeedFragment.Media.Fragments.Mapper.this.mediaFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(mediaFragment);
        }
      }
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
       * Edits the fragments value. It starts from the current Fragments or an empty builder; when
       * starting empty, the mutator must set mediaFragment or Fragments.Builder.build() rejects
       * it.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both fields are required. A builder without fragments fails here even when __typename is
       * set.
       */
      public Media build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Media(__typename, fragments);
      }
    }

    /**
     * Holds one Fragments.Mapper that is reused for every media element.
     */
    public static final class Mapper implements ResponseFieldMapper<Media> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      public Media map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same reader rather than readObject, because the spread's fields sit in the
        // current object. __typename is read first, then the fragment fields from the same
        // element.
        final Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new Media(__typename, fragments);
      }
    }
  }
}
