/*
 * Models one HabitClockFeed object, as selected by the FRAGMENT_DEFINITION query text, and moves
 * it between Apollo's response reader and writer and immutable Java values. Mapper reads the
 * top-level scalars, the optional images list and the optional video through the nested Image,
 * Video and Image1 mappers. It then reads Fragments from the same reader, so the HabitFeedFragment
 * fields come from that same object. marshaller walks the same fields in the same order, then lets
 * Fragments write the HabitFeedFragment fields into that same writer. Builders and toBuilder
 * produce modified copies, while equals, hashCode and toString cover every field and memoize the
 * last two.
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
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.HabitClockSelfVisibleTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances are immutable after construction. Each required reference field is null-checked in the
 * constructor, so every path that creates one, including Mapper.map and Builder.build, fails fast
 * on missing data instead of yielding a partly filled object.
 */
public class DetailHabitFeedFragment implements GraphqlFragment {
  /**
   * Query text for the fragment. It spreads HabitFeedFragment and references $childId, so under
   * GraphQL rules any operation that includes this fragment must declare a childId variable. Each
   * selection lists its fields in the same order as the matching $responseFields array of this
   * class, Image, Video or Image1, which the mappers and marshallers index by position.
   */
  public static final String FRAGMENT_DEFINITION = "fragment DetailHabitFeedFragment on HabitClockFeed {\n"
      + "  __typename\n"
      + "  ... HabitFeedFragment\n"
      + "  endDate\n"
      + "  finishedStudentsCount\n"
      + "  otherFinishedStudentsCount(childId:$childId)\n"
      + "  todayIsFinished(childId:$childId)\n"
      + "  selfVisibleType\n"
      + "  images {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    width\n"
      + "    height\n"
      + "    rotation\n"
      + "  }\n"
      + "  video {\n"
      + "    __typename\n"
      + "    id\n"
      + "    rotation\n"
      + "    url\n"
      + "    duration\n"
      + "    image {\n"
      + "      __typename\n"
      + "      id\n"
      + "      rotation\n"
      + "      height\n"
      + "      width\n"
      + "      url\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Field descriptors addressed by index: marshal and Mapper.map both pick entries by position, so
   * inserting or reordering one shifts every later index and must be matched in both places. The
   * boolean argument marks whether the field may be null; of these, only images and video are
   * optional. The argument maps for otherFinishedStudentsCount and todayIsFinished bind their
   * childId argument to the operation variable of the same name, not to a literal value.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("endDate", "endDate", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("finishedStudentsCount", "finishedStudentsCount", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("otherFinishedStudentsCount", "otherFinishedStudentsCount", new UnmodifiableMapBuilder<String, Object>(1)
      .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
      .build())
    .build(), false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("todayIsFinished", "todayIsFinished", new UnmodifiableMapBuilder<String, Object>(1)
      .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
      .build())
    .build(), false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("selfVisibleType", "selfVisibleType", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String endDate;

  final int finishedStudentsCount;

  /**
   * Resolved on the server with the childId argument bound in descriptor index 3. It is read into
   * a plain int, so the response must carry a value for it.
   */
  final int otherFinishedStudentsCount;

  /**
   * Resolved with the same childId binding as otherFinishedStudentsCount, through descriptor index
   * 4.
   */
  final boolean todayIsFinished;

  /**
   * Parsed from the response string in Mapper.map and written back with rawValue() in marshal, so
   * both directions go through the enum's string form.
   */
  final HabitClockSelfVisibleTypeEnum selfVisibleType;

  /**
   * May be null when the response omits the list. The constructor stores the reference it is
   * given, so the list a caller passes in is the one images() exposes.
   */
  final List<Image> images;

  /**
   * Optional. When present, it always carries a non-null cover Image1, because Video's constructor
   * rejects a missing image.
   */
  final Video video;

  /**
   * Holds the spread HabitFeedFragment, whose fields live in the same response object as the
   * fields above.
   */
  private final Fragments fragments;

  /**
   * Cache for toString. The fields it renders are final, so computing the string once is enough.
   * transient keeps it out of Java serialization, and volatile makes a value written by one thread
   * visible to others; a race only recomputes the same string.
   */
  private transient volatile String $toString;

  /**
   * Only trusted once $hashCodeMemoized is true. A separate flag is needed because 0 is a valid
   * hash value and could not also mean "not yet computed".
   */
  private transient volatile int $hashCode;

  /**
   * hashCode writes $hashCode before setting this volatile flag, so a thread that sees the flag as
   * true also sees the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Four reference fields are required and rejected by Utils.checkNotNull with a message naming
   * the field; images and video are accepted as null. The int counts are not range-checked, so
   * negative values pass through unchanged.
   */
  public DetailHabitFeedFragment(@NotNull String __typename, @NotNull String endDate,
      int finishedStudentsCount, int otherFinishedStudentsCount, boolean todayIsFinished,
      @NotNull HabitClockSelfVisibleTypeEnum selfVisibleType, @Nullable List<Image> images,
      @Nullable Video video, @NotNull Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.endDate = Utils.checkNotNull(endDate, "endDate == null");
    this.finishedStudentsCount = finishedStudentsCount;
    this.otherFinishedStudentsCount = otherFinishedStudentsCount;
    this.todayIsFinished = todayIsFinished;
    this.selfVisibleType = Utils.checkNotNull(selfVisibleType, "selfVisibleType == null");
    this.images = images;
    this.video = video;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String endDate() {
    return this.endDate;
  }

  public int finishedStudentsCount() {
    return this.finishedStudentsCount;
  }

  public int otherFinishedStudentsCount() {
    return this.otherFinishedStudentsCount;
  }

  public boolean todayIsFinished() {
    return this.todayIsFinished;
  }

  public @NotNull HabitClockSelfVisibleTypeEnum selfVisibleType() {
    return this.selfVisibleType;
  }

  /**
   * Returns the same list reference the constructor received, or null.
   */
  public @Nullable List<Image> images() {
    return this.images;
  }

  public @Nullable Video video() {
    return this.video;
  }

  public @NotNull Fragments fragments() {
    return this.fragments;
  }

  /**
   * Returns a fresh callback on each call. It captures this instance and only reads its final
   * fields, so marshalling the same object twice writes the same data.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], DetailHabitFeedFragment.this.__typename);
        writer.writeString($responseFields[1], DetailHabitFeedFragment.this.endDate);
        writer.writeInt($responseFields[2], DetailHabitFeedFragment.this.finishedStudentsCount);
        writer.writeInt($responseFields[3], DetailHabitFeedFragment.this.otherFinishedStudentsCount);
        writer.writeBoolean($responseFields[4], DetailHabitFeedFragment.this.todayIsFinished);
        // The enum is written as its raw string, the same form Mapper.map parses back.
        writer.writeString($responseFields[5], DetailHabitFeedFragment.this.selfVisibleType.rawValue());
        // Each element is written as a nested object through its own Image marshaller; the
        // ListWriter callback is what turns the list into response items.
        writer.writeList($responseFields[6], DetailHabitFeedFragment.this.images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Image image : (List<Image>) items) {
              listItemWriter.writeObject(image.marshaller());
            }
          }
        });
        // An absent video is written as a null object, matching the optional flag on descriptor
        // index 7.
        writer.writeObject($responseFields[7], DetailHabitFeedFragment.this.video != null ? DetailHabitFeedFragment.this.video.marshaller() : null);
        // The spread fragment writes into this same writer rather than into a nested object, so
        // the HabitFeedFragment fields land beside the fields written above.
        DetailHabitFeedFragment.this.fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Built on first call and then cached. The images list and the video are rendered through their
   * own toString, so the cached forms of those objects are reused.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "DetailHabitFeedFragment{"
        + "__typename=" + __typename + ", "
        + "endDate=" + endDate + ", "
        + "finishedStudentsCount=" + finishedStudentsCount + ", "
        + "otherFinishedStudentsCount=" + otherFinishedStudentsCount + ", "
        + "todayIsFinished=" + todayIsFinished + ", "
        + "selfVisibleType=" + selfVisibleType + ", "
        + "images=" + images + ", "
        + "video=" + video + ", "
        + "fragments=" + fragments
        + "}";
    }
    return $toString;
  }

  /**
   * Compares every field, including fragments. The nullable images and video match only when both
   * sides are null or both are equal, and List.equals makes the images comparison order-sensitive.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DetailHabitFeedFragment) {
      DetailHabitFeedFragment that = (DetailHabitFeedFragment) o;
      return this.__typename.equals(that.__typename)
       && this.endDate.equals(that.endDate)
       && this.finishedStudentsCount == that.finishedStudentsCount
       && this.otherFinishedStudentsCount == that.otherFinishedStudentsCount
       && this.todayIsFinished == that.todayIsFinished
       && this.selfVisibleType.equals(that.selfVisibleType)
       && (this.images == null ? that.images == null : this.images.equals(that.images))
       && (this.video == null ? that.video == null : this.video.equals(that.video))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  /**
   * Folds each field in the same order as equals: start from 1, multiply by 1000003, then XOR in
   * the field's hash. The first step gives h = 1000003 before __typename's hash is mixed in.
   * Absent images or video contribute 0, so objects that are equal under equals keep equal hashes.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.endDate.hashCode();
      h *= 1000003;
      h ^= this.finishedStudentsCount;
      h *= 1000003;
      h ^= this.otherFinishedStudentsCount;
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag is mixed in as one of
      // those two constants.
      h ^= Boolean.valueOf(this.todayIsFinished).hashCode();
      h *= 1000003;
      h ^= this.selfVisibleType.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (video == null) ? 0 : video.hashCode();
      h *= 1000003;
      h ^= this.fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every current value into a new Builder; the images list and nested objects are passed
   * by reference. A build() that follows with no changes therefore yields an object equal to this
   * one.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .endDate(this.endDate)
      .finishedStudentsCount(this.finishedStudentsCount)
      .otherFinishedStudentsCount(this.otherFinishedStudentsCount)
      .todayIsFinished(this.todayIsFinished)
      .selfVisibleType(this.selfVisibleType)
      .images(this.images)
      .video(this.video)
      .fragments(this.fragments);
  }

  /**
   * Starts an empty Builder. build() fails until __typename, endDate, selfVisibleType and
   * fragments are all set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging area, and nothing is checked until build(). Unset int fields stay 0 and
   * todayIsFinished stays false, so forgetting them does not fail but yields zero counts and a
   * false flag.
   */
  public static final class Builder {
    private @Nullable String __typename;

    private @Nullable String endDate;

    private int finishedStudentsCount;

    private int otherFinishedStudentsCount;

    private boolean todayIsFinished;

    private @Nullable HabitClockSelfVisibleTypeEnum selfVisibleType;

    private @Nullable List<Image> images;

    private @Nullable Video video;

    private @Nullable Fragments fragments;

    /**
     * Package-private, so outside code gets a Builder only through builder() or toBuilder().
     */
    Builder() {
    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder endDate(@NotNull String endDate) {
      this.endDate = endDate;
      return this;
    }

    public Builder finishedStudentsCount(int finishedStudentsCount) {
      this.finishedStudentsCount = finishedStudentsCount;
      return this;
    }

    public Builder otherFinishedStudentsCount(int otherFinishedStudentsCount) {
      this.otherFinishedStudentsCount = otherFinishedStudentsCount;
      return this;
    }

    public Builder todayIsFinished(boolean todayIsFinished) {
      this.todayIsFinished = todayIsFinished;
      return this;
    }

    public Builder selfVisibleType(@NotNull HabitClockSelfVisibleTypeEnum selfVisibleType) {
      this.selfVisibleType = selfVisibleType;
      return this;
    }

    public Builder images(@Nullable List<Image> images) {
      this.images = images;
      return this;
    }

    public Builder video(@Nullable Video video) {
      this.video = video;
      return this;
    }

    public Builder fragments(@NotNull Fragments fragments) {
      this.fragments = fragments;
      return this;
    }

    /**
     * Rebuilds images by editing builders. Each current Image becomes its Builder, with null
     * entries kept as null; the mutator may change, add or remove entries; then every entry is
     * built into a new ArrayList. For example, with two images and a mutator that removes index 0,
     * images ends up as a one-element list built from the second image. If images was null, the
     * mutator starts from an empty list, so the result is never null.
     */
    public Builder images(@Nullable Mutator<List<Image.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Image.Builder> builder = new ArrayList<>();
      if (this.images != null) {
        for (Image item : this.images) {
          builder.add(item != null ? item.toBuilder() : null);
        }
      }
      // The mutator works on this local list only. Any Image.Builder it leaves without __typename,
      // id or url makes the build() call below throw.
      mutator.accept(builder);
      List<Image> result = new ArrayList<>();
      for (Image.Builder item : builder) {
        result.add(item != null ? item.build() : null);
      }
      return images(result);
    }

    /**
     * Starts from the current video's values or, if there is none, from an empty Video.Builder. In
     * the empty case the mutator must set __typename, id, url and image, or Video.build() throws.
     */
    public Builder video(@Nullable Mutator<Video.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
      mutator.accept(builder);
      return video(builder.build());
    }

    /**
     * Follows the same pattern as video: it edits a copy of the current Fragments, or a fresh
     * builder that still needs habitFeedFragment set.
     */
    public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
      mutator.accept(builder);
      return fragments(builder.build());
    }

    /**
     * Checks the same four fields the constructor checks, so a missing value is reported before
     * construction; images and video may stay null.
     */
    public DetailHabitFeedFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(endDate, "endDate == null");
      Utils.checkNotNull(selfVisibleType, "selfVisibleType == null");
      Utils.checkNotNull(fragments, "fragments == null");
      return new DetailHabitFeedFragment(__typename, endDate, finishedStudentsCount, otherFinishedStudentsCount, todayIsFinished, selfVisibleType, images, video, fragments);
    }
  }

  /**
   * Groups the fragment spreads of this selection. Here the only one is HabitFeedFragment, which
   * is read from and written to the same response object as the outer fields.
   */
  public static class Fragments {
    final HabitFeedFragment habitFeedFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(@NotNull HabitFeedFragment habitFeedFragment) {
      this.habitFeedFragment = Utils.checkNotNull(habitFeedFragment, "habitFeedFragment == null");
    }

    public @NotNull HabitFeedFragment habitFeedFragment() {
      return this.habitFeedFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeFragment hands the writer to the inner fragment's marshaller, so its fields are
          // written into the current object rather than under a new field name.
          writer.writeFragment(Fragments.this.habitFeedFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "habitFeedFragment=" + habitFeedFragment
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
        return this.habitFeedFragment.equals(that.habitFeedFragment);
      }
      return false;
    }

    /**
     * With a single field, the fold is 1000003 XOR the inner hash; for an inner hash of 5 that is
     * 1000003 ^ 5 = 1000006.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.habitFeedFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The result is already complete, since habitFeedFragment is the only field build() requires.
     */
    public Builder toBuilder() {
      return new Builder()
        .habitFeedFragment(this.habitFeedFragment);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable HabitFeedFragment habitFeedFragment;

      Builder() {
      }

      public Builder habitFeedFragment(@NotNull HabitFeedFragment habitFeedFragment) {
        this.habitFeedFragment = habitFeedFragment;
        return this;
      }

      public Fragments build() {
        Utils.checkNotNull(habitFeedFragment, "habitFeedFragment == null");
        return new Fragments(habitFeedFragment);
      }
    }

    /**
     * Its single descriptor is a fragment entry keyed on __typename, not a data field of its own,
     * and it is what readFragment receives when the spread is read.
     */
    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * Created once per Mapper and reused on every map call.
       */
      final HabitFeedFragment.Mapper habitFeedFragmentFieldMapper = new HabitFeedFragment.Mapper();

      @Override
      public Fragments map(ResponseReader reader) {
        HabitFeedFragment habitFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<HabitFeedFragment>() {
          @Override
          public HabitFeedFragment read(ResponseReader reader) {
            return habitFeedFragmentFieldMapper.map(reader);
          }
        });
        // If readFragment yields null, the Fragments constructor's check rejects it.
        return new Fragments(habitFeedFragment);
      }
    }
  }

  /**
   * One entry of the feed's images list. Its descriptor order follows the images selection:
   * __typename, id, url, width, height, rotation.
   */
  public static class Image {
    /**
     * width and height are Double scalars and rotation is an Int. All six are non-null, which is
     * why Mapper reads them straight into primitives.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final double width;

    final double height;

    final int rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@NotNull String __typename, @NotNull String id, @NotNull String url, double width,
        double height, int rotation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.width = width;
      this.height = height;
      this.rotation = rotation;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return (String) this.id;
    }

    public @NotNull String url() {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image.this.__typename);
          // id is an ID custom scalar, so it goes through writeCustom with the CustomType.ID
          // descriptor rather than through writeString.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Image.this.id);
          writer.writeString($responseFields[2], Image.this.url);
          writer.writeDouble($responseFields[3], Image.this.width);
          writer.writeDouble($responseFields[4], Image.this.height);
          writer.writeInt($responseFields[5], Image.this.rotation);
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
          + "width=" + width + ", "
          + "height=" + height + ", "
          + "rotation=" + rotation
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
        // Doubles are compared by bit pattern, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with the Double.hashCode values used in hashCode.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
         && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
         && this.rotation == that.rotation;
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
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.height).hashCode();
        h *= 1000003;
        h ^= this.rotation;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all six values, so a following build() always passes its null checks.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .width(this.width)
        .height(this.height)
        .rotation(this.rotation);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable String url;

      private double width;

      private double height;

      private int rotation;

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

      public Builder width(double width) {
        this.width = width;
        return this;
      }

      public Builder height(double height) {
        this.height = height;
        return this;
      }

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      /**
       * Only the three String fields are checked; width, height and rotation default to 0 when
       * never set.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image(__typename, id, url, width, height, rotation);
      }
    }

    /**
     * Reads the six fields by descriptor index. The value from readCustomType is cast to String,
     * so the ID scalar must come back as a String.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final double width = reader.readDouble($responseFields[3]);
        final double height = reader.readDouble($responseFields[4]);
        final int rotation = reader.readInt($responseFields[5]);
        // A null __typename, id or url from the reader is rejected here by the constructor.
        return new Image(__typename, id, url, width, height, rotation);
      }
    }
  }

  /**
   * The optional video attachment. Unlike Image, it nests a required image object of type Image1,
   * whose descriptor order follows the nested selection: rotation, height, width, url.
   */
  public static class Video {
    /**
     * image is declared non-null, so a Video cannot exist without its Image1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final int rotation;

    final String url;

    final int duration;

    final Image1 image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video(@NotNull String __typename, @NotNull String id, int rotation, @NotNull String url,
        int duration, @NotNull Image1 image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.rotation = rotation;
      this.url = Utils.checkNotNull(url, "url == null");
      this.duration = duration;
      this.image = Utils.checkNotNull(image, "image == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return (String) this.id;
    }

    public int rotation() {
      return this.rotation;
    }

    public @NotNull String url() {
      return this.url;
    }

    public int duration() {
      return this.duration;
    }

    public @NotNull Image1 image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Video.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Video.this.id);
          writer.writeInt($responseFields[2], Video.this.rotation);
          writer.writeString($responseFields[3], Video.this.url);
          writer.writeInt($responseFields[4], Video.this.duration);
          // image is required, so its marshaller is called directly, with no null guard like the
          // one for the outer video.
          writer.writeObject($responseFields[5], Video.this.image.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "rotation=" + rotation + ", "
          + "url=" + url + ", "
          + "duration=" + duration + ", "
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
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.rotation == that.rotation
         && this.url.equals(that.url)
         && this.duration == that.duration
         && this.image.equals(that.image);
      }
      return false;
    }

    /**
     * rotation and duration are XORed in as raw ints, the same way the outer class folds its
     * counts.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
        h ^= this.duration;
        h *= 1000003;
        h ^= this.image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .rotation(this.rotation)
        .url(this.url)
        .duration(this.duration)
        .image(this.image);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private int rotation;

      private @Nullable String url;

      private int duration;

      private @Nullable Image1 image;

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

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      public Builder duration(int duration) {
        this.duration = duration;
        return this;
      }

      public Builder image(@NotNull Image1 image) {
        this.image = image;
        return this;
      }

      /**
       * Edits the nested image through its builder, starting from the current image or from an
       * empty Image1.Builder whose build() needs __typename, id and url.
       */
      public Builder image(@NotNull Mutator<Image1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image1.Builder builder = this.image != null ? this.image.toBuilder() : Image1.builder();
        mutator.accept(builder);
        return image(builder.build());
      }

      /**
       * duration and rotation are unchecked and default to 0, but image is required like the
       * String fields.
       */
      public Video build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        Utils.checkNotNull(image, "image == null");
        return new Video(__typename, id, rotation, url, duration, image);
      }
    }

    /**
     * Reads the scalar fields, then passes the nested image object to a reused Image1 mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Video> {
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int rotation = reader.readInt($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        final int duration = reader.readInt($responseFields[4]);
        final Image1 image = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Image1>() {
          @Override
          public Image1 read(ResponseReader reader) {
            return image1FieldMapper.map(reader);
          }
        });
        // A null image from readObject fails the constructor's check.
        return new Video(__typename, id, rotation, url, duration, image);
      }
    }
  }

  /**
   * Video's cover picture. It holds the same kinds of values as Image, but its descriptor,
   * constructor and builder order them rotation, height, width, url, so positional arguments are
   * not interchangeable with Image's.
   */
  public static class Image1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final int rotation;

    final double height;

    final double width;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes height before width, the reverse of Image's constructor. Swapping them still compiles,
     * because both are double.
     */
    public Image1(@NotNull String __typename, @NotNull String id, int rotation, double height,
        double width, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.rotation = rotation;
      this.height = height;
      this.width = width;
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return (String) this.id;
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

    public @NotNull String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image1.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Image1.this.id);
          writer.writeInt($responseFields[2], Image1.this.rotation);
          writer.writeDouble($responseFields[3], Image1.this.height);
          writer.writeDouble($responseFields[4], Image1.this.width);
          writer.writeString($responseFields[5], Image1.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "rotation=" + rotation + ", "
          + "height=" + height + ", "
          + "width=" + width + ", "
          + "url=" + url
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
        // Uses the same bit-pattern comparison for doubles as Image.equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.rotation == that.rotation
         && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
         && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
         && this.url.equals(that.url);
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
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.rotation;
        h *= 1000003;
        h ^= Double.valueOf(this.height).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.width).hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .rotation(this.rotation)
        .height(this.height)
        .width(this.width)
        .url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private int rotation;

      private double height;

      private double width;

      private @Nullable String url;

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

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      /**
       * Only the String fields are checked; rotation, height and width default to 0.
       */
      public Image1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image1(__typename, id, rotation, height, width, url);
      }
    }

    /**
     * Stateless, because Image1 has no nested objects to delegate to.
     */
    public static final class Mapper implements ResponseFieldMapper<Image1> {
      @Override
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int rotation = reader.readInt($responseFields[2]);
        // height comes from index 3 and width from index 4, matching this class's descriptor order
        // rather than Image's.
        final double height = reader.readDouble($responseFields[3]);
        final double width = reader.readDouble($responseFields[4]);
        final String url = reader.readString($responseFields[5]);
        return new Image1(__typename, id, rotation, height, width, url);
      }
    }
  }

  /**
   * Turns one HabitClockFeed response object into a DetailHabitFeedFragment. Its child mappers are
   * created once and reused for every list element and every call.
   */
  public static final class Mapper implements ResponseFieldMapper<DetailHabitFeedFragment> {
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final Video.Mapper videoFieldMapper = new Video.Mapper();

    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public DetailHabitFeedFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String endDate = reader.readString($responseFields[1]);
      final int finishedStudentsCount = reader.readInt($responseFields[2]);
      final int otherFinishedStudentsCount = reader.readInt($responseFields[3]);
      final boolean todayIsFinished = reader.readBoolean($responseFields[4]);
      final HabitClockSelfVisibleTypeEnum selfVisibleType;
      // selfVisibleType arrives as a string and is converted with safeValueOf. If the string is
      // absent, the value stays null and the constructor's check then throws, since the field is
      // required.
      String selfVisibleTypeStr = reader.readString($responseFields[5]);
      selfVisibleType = selfVisibleTypeStr != null ? HabitClockSelfVisibleTypeEnum.safeValueOf(selfVisibleTypeStr) : null;
      // readList calls this ListReader once per element, and each element is read as a nested
      // object by the shared Image mapper. The field is optional, and the constructor accepts a
      // null list.
      final List<Image> images = reader.readList($responseFields[6], new ResponseReader.ListReader<Image>() {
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
      // An absent video is kept as null. A present one goes through Video.Mapper, which also reads
      // its nested image.
      final Video video = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Video>() {
        @Override
        public Video read(ResponseReader reader) {
          return videoFieldMapper.map(reader);
        }
      });
      // Fragments reads from this same reader, not from a child object, so HabitFeedFragment is
      // built from the fields of this same response object.
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      // All checks on required values happen in this constructor call, after every field has been
      // read.
      return new DetailHabitFeedFragment(__typename, endDate, finishedStudentsCount, otherFinishedStudentsCount, todayIsFinished, selfVisibleType, images, video, fragments);
    }
  }
}
