/*
 * Models the MediaFragment selection on the MediaUnion type as an immutable value: a required
 * __typename plus a Fragments holder with the ImageFragment or VideoFragment data the response
 * matched. Mapper reads __typename and then hands the same ResponseReader to Fragments.Mapper,
 * which decodes each nested fragment under a type condition. The marshaller reverses that path,
 * writing __typename before the nested fragment marshallers run. Because no field changes after
 * construction, toString and hashCode cache their first result in volatile fields. Builder and
 * toBuilder exist to produce altered copies.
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

import java.util.Arrays;
import java.util.Collections;

public class MediaFeedFragment implements GraphqlFragment {
  /**
   * Query text for this selection; the two spreads are resolved against the concrete type reported
   * in __typename.
   */
  public static final String FRAGMENT_DEFINITION = "fragment MediaFeedFragment on MediaUnion {\n"
      + "  __typename\n"
      + "  ... ImageFeedFragment\n"
      + "  ... VideoFeedFragment\n"
      + "}";

  /**
   * Entry 0 describes the required __typename string, and it is the descriptor that both map and
   * marshal use.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  private final MediaFeedFragment.Fragments fragments;

  /**
   * Cached toString text; concurrent first calls may both build it, but they read only final
   * fields and so store equal strings.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Kept apart from the hash value so that a computed hash of 0 is still recognised as cached.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Both arguments are required and are checked here, so every instance has a non-null typename
   * and holder.
   */
  public MediaFeedFragment(String __typename, MediaFeedFragment.Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public MediaFeedFragment.Fragments fragments() {
    return this.fragments;
  }

  /**
   * The returned marshaller writes __typename first, then lets the holder append the matched
   * fragment into the same writer, mirroring the read order in Mapper.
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
      $toString = "MediaFeedFragment{"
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
    if (o instanceof MediaFeedFragment) {
      MediaFeedFragment that = (MediaFeedFragment) o;
      // Both fields are non-null after construction, so plain equals calls are enough here.
      return this.__typename.equals(that.__typename)
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1; for each field, multiplies by 1000003 and XORs in that field's hash, with int
    // overflow wrapping silently.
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

  /**
   * The copy shares the current references, so calling build on it without changes yields an
   * object equal to this one.
   */
  public MediaFeedFragment.Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .fragments(this.fragments);
  }

  public static MediaFeedFragment.Builder builder() {
    return new MediaFeedFragment.Builder();
  }

  /**
   * Mutable staging area; nothing is validated until build.
   */
  public static final class Builder {
    private String __typename;

    private MediaFeedFragment.Fragments fragments;

    Builder() {
    }

    public MediaFeedFragment.Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public MediaFeedFragment.Builder fragments(MediaFeedFragment.Fragments fragments) {
      this.fragments = fragments;
      return this;
    }

    /**
     * Seeds a builder from the current holder, or an empty one if none is set, lets the mutator
     * change it, then replaces the stored holder with the rebuilt one. A null mutator fails before
     * anything is changed.
     */
    public MediaFeedFragment.Builder fragments(final Mutator<MediaFeedFragment.Fragments.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      MediaFeedFragment.Fragments.Builder builder;
      if (this.fragments != null) {
        builder = this.fragments.toBuilder();
      } else {
        builder = MediaFeedFragment.Fragments.builder();
      }
      mutator.accept(builder);
      this.fragments = builder.build();
      return this;
    }

    public MediaFeedFragment build() {
      // These checks repeat the constructor's, so a missing field is reported when build is
      // called.
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(fragments, "fragments == null");
      return new MediaFeedFragment(__typename, fragments);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<MediaFeedFragment> {
    /**
     * Created once per Mapper and reused for every map call.
     */
    final MediaFeedFragment.Fragments.Mapper fragmentsFieldMapper = new MediaFeedFragment.Fragments.Mapper();

    @Override
    public MediaFeedFragment map(ResponseReader reader) {
      // The same reader is passed on, so the nested fragments are decoded from the current
      // response object and not from a child object.
      final String __typename = reader.readString($responseFields[0]);
      final MediaFeedFragment.Fragments fragments = fragmentsFieldMapper.map(reader);
      return new MediaFeedFragment(__typename, fragments);
    }
  }

  /**
   * Holds the fragment spreads; either reference may be null, because neither the constructor nor
   * Builder checks them.
   */
  public static class Fragments {
    final ImageFeedFragment imageFeedFragment;

    final VideoFeedFragment videoFeedFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(ImageFeedFragment imageFeedFragment, VideoFeedFragment videoFeedFragment) {
      this.imageFeedFragment = imageFeedFragment;
      this.videoFeedFragment = videoFeedFragment;
    }

    public ImageFeedFragment imageFeedFragment() {
      return this.imageFeedFragment;
    }

    public VideoFeedFragment videoFeedFragment() {
      return this.videoFeedFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null fragment writes nothing, so only the fragments that were read back are emitted.
          if (imageFeedFragment != null) writer.writeFragment(imageFeedFragment.marshaller());
          if (videoFeedFragment != null) writer.writeFragment(videoFeedFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "imageFeedFragment=" + imageFeedFragment + ", "
          + "videoFeedFragment=" + videoFeedFragment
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
        // Compared per field in a null-safe way because both references are optional; two holders
        // whose fields are both null are equal.
        return (this.imageFeedFragment == null ? that.imageFeedFragment == null : this.imageFeedFragment.equals(that.imageFeedFragment))
         && (this.videoFeedFragment == null ? that.videoFeedFragment == null : this.videoFeedFragment.equals(that.videoFeedFragment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example with both fragments null: 1 * 1000003 = 1000003, XOR 0 leaves 1000003, and
        // 1000003 * 1000003 = 1000006000009 wraps to -721379959, which XOR 0 leaves as the hash.
        int h = 1;
        h *= 1000003;
        h ^= (imageFeedFragment == null) ? 0 : imageFeedFragment.hashCode();
        h *= 1000003;
        h ^= (videoFeedFragment == null) ? 0 : videoFeedFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public MediaFeedFragment.Fragments.Builder toBuilder() {
      return new Builder()
        .imageFeedFragment(this.imageFeedFragment)
        .videoFeedFragment(this.videoFeedFragment);
    }

    public static MediaFeedFragment.Fragments.Builder builder() {
      return new MediaFeedFragment.Fragments.Builder();
    }

    public static final class Builder {
      private ImageFeedFragment imageFeedFragment;

      private VideoFeedFragment videoFeedFragment;

      Builder() {
      }

      public MediaFeedFragment.Fragments.Builder imageFeedFragment(ImageFeedFragment imageFeedFragment) {
        this.imageFeedFragment = imageFeedFragment;
        return this;
      }

      public MediaFeedFragment.Fragments.Builder videoFeedFragment(VideoFeedFragment videoFeedFragment) {
        this.videoFeedFragment = videoFeedFragment;
        return this;
      }

      /**
       * Nothing is checked, so an empty holder with both fields null is a valid result.
       */
      public MediaFeedFragment.Fragments build() {
        return new MediaFeedFragment.Fragments(imageFeedFragment, videoFeedFragment);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * Both descriptors use __typename as their key; only the type condition distinguishes them,
       * Image for index 0 and Video for index 1.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(
            new String[] {"Image"})
           })),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(
            new String[] {"Video"})
           }))
      };

      final ImageFeedFragment.Mapper imageFeedFragmentFieldMapper = new ImageFeedFragment.Mapper();

      final VideoFeedFragment.Mapper videoFeedFragmentFieldMapper = new VideoFeedFragment.Mapper();

      @Override
      public MediaFeedFragment.Fragments map(ResponseReader reader) {
        // The reader receives a callback instead of a value and checks the Image condition before
        // calling the nested mapper; when the condition does not match, the result is expected to
        // be null.
        final ImageFeedFragment imageFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageFeedFragment>() {
          @Override
          public ImageFeedFragment read(ResponseReader reader) {
            return imageFeedFragmentFieldMapper.map(reader);
          }
        });
        // The same process applies to the Video condition; the two reads do not depend on each
        // other.
        final VideoFeedFragment videoFeedFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<VideoFeedFragment>() {
          @Override
          public VideoFeedFragment read(ResponseReader reader) {
            return videoFeedFragmentFieldMapper.map(reader);
          }
        });
        return new MediaFeedFragment.Fragments(imageFeedFragment, videoFeedFragment);
      }
    }
  }
}
