/*
 * Represents the MediaFragment selection on the MediaUnion type: a required __typename and a
 * Fragments holder that carries the ImageFragment or VideoFragment data present in the response.
 * Mapper reads __typename from the ResponseReader and then passes the same reader to
 * Fragments.Mapper, which reads each nested fragment under its type condition. The marshaller
 * walks the same path in reverse. All fields are final, so toString and hashCode memoize their
 * first result, and Builder or toBuilder produce changed copies.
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

public class MediaFragment implements GraphqlFragment {
  /**
   * Query text sent for this selection; which spread applies depends on the concrete type named by
   * __typename.
   */
  public static final String FRAGMENT_DEFINITION = "fragment MediaFragment on MediaUnion {\n"
      + "  __typename\n"
      + "  ... ImageFragment\n"
      + "  ... VideoFragment\n"
      + "}";

  /**
   * Entry 0 is the non-null __typename string descriptor that map and marshal both use.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  private final MediaFragment.Fragments fragments;

  /**
   * Lazily built description; a race may build it twice, but only from final fields, so the result
   * stays the same.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Separate flag so that a legitimate hash of 0 does not trigger recomputation on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * The constructor rejects a null for either argument, so later code may dereference both without
   * checking.
   */
  public MediaFragment(String __typename, MediaFragment.Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public MediaFragment.Fragments fragments() {
    return this.fragments;
  }

  /**
   * Writes __typename and then delegates to the holder's marshaller on the same writer, in the
   * same order that Mapper reads them.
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
      $toString = "MediaFragment{"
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
    if (o instanceof MediaFragment) {
      MediaFragment that = (MediaFragment) o;
      // Safe to dereference because the constructor rejected nulls.
      return this.__typename.equals(that.__typename)
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once: h = 1, then for each field h is multiplied by 1000003 and XORed with the
    // field's hash, wrapping on overflow.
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
   * Shares this instance's references; an unchanged build gives an equal object.
   */
  public MediaFragment.Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .fragments(this.fragments);
  }

  public static MediaFragment.Builder builder() {
    return new MediaFragment.Builder();
  }

  public static final class Builder {
    private String __typename;

    private MediaFragment.Fragments fragments;

    Builder() {
    }

    public MediaFragment.Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public MediaFragment.Builder fragments(MediaFragment.Fragments fragments) {
      this.fragments = fragments;
      return this;
    }

    /**
     * Begins with a builder copied from the current holder, or a fresh empty one, applies the
     * mutator, and stores the rebuilt holder in place of the old one. The mutator itself must not
     * be null.
     */
    public MediaFragment.Builder fragments(final Mutator<MediaFragment.Fragments.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      MediaFragment.Fragments.Builder builder;
      if (this.fragments != null) {
        builder = this.fragments.toBuilder();
      } else {
        builder = MediaFragment.Fragments.builder();
      }
      mutator.accept(builder);
      this.fragments = builder.build();
      return this;
    }

    public MediaFragment build() {
      // Mirrors the constructor's checks so that missing values are reported at build.
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(fragments, "fragments == null");
      return new MediaFragment(__typename, fragments);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<MediaFragment> {
    final MediaFragment.Fragments.Mapper fragmentsFieldMapper = new MediaFragment.Fragments.Mapper();

    @Override
    public MediaFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Reuses the reader, so nested fragments come from the same response object as __typename.
      final MediaFragment.Fragments fragments = fragmentsFieldMapper.map(reader);
      return new MediaFragment(__typename, fragments);
    }
  }

  /**
   * Both references are optional here; a type that matches neither spread leaves both null.
   */
  public static class Fragments {
    final ImageFragment imageFragment;

    final VideoFragment videoFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(ImageFragment imageFragment, VideoFragment videoFragment) {
      this.imageFragment = imageFragment;
      this.videoFragment = videoFragment;
    }

    public ImageFragment imageFragment() {
      return this.imageFragment;
    }

    public VideoFragment videoFragment() {
      return this.videoFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Null fragments are skipped, so the writer receives only the fragments that were read.
          if (imageFragment != null) writer.writeFragment(imageFragment.marshaller());
          if (videoFragment != null) writer.writeFragment(videoFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "imageFragment=" + imageFragment + ", "
          + "videoFragment=" + videoFragment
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
        // Null-safe per field because either reference may be absent.
        return (this.imageFragment == null ? that.imageFragment == null : this.imageFragment.equals(that.imageFragment))
         && (this.videoFragment == null ? that.videoFragment == null : this.videoFragment.equals(that.videoFragment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0, so a holder with both fields null hashes to -721379959,
        // which is 1000003 squared wrapped to int.
        h ^= (imageFragment == null) ? 0 : imageFragment.hashCode();
        h *= 1000003;
        h ^= (videoFragment == null) ? 0 : videoFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public MediaFragment.Fragments.Builder toBuilder() {
      return new Builder()
        .imageFragment(this.imageFragment)
        .videoFragment(this.videoFragment);
    }

    public static MediaFragment.Fragments.Builder builder() {
      return new MediaFragment.Fragments.Builder();
    }

    public static final class Builder {
      private ImageFragment imageFragment;

      private VideoFragment videoFragment;

      Builder() {
      }

      public MediaFragment.Fragments.Builder imageFragment(ImageFragment imageFragment) {
        this.imageFragment = imageFragment;
        return this;
      }

      public MediaFragment.Fragments.Builder videoFragment(VideoFragment videoFragment) {
        this.videoFragment = videoFragment;
        return this;
      }

      /**
       * Performs no validation; both fields may still be null.
       */
      public MediaFragment.Fragments build() {
        return new MediaFragment.Fragments(imageFragment, videoFragment);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * Both descriptors share the __typename key and differ only in their type condition: Image
       * for index 0 and Video for index 1.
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

      final ImageFragment.Mapper imageFragmentFieldMapper = new ImageFragment.Mapper();

      final VideoFragment.Mapper videoFragmentFieldMapper = new VideoFragment.Mapper();

      @Override
      public MediaFragment.Fragments map(ResponseReader reader) {
        // The callback runs only if the reader finds that the Image condition holds; otherwise the
        // value is expected to be null.
        final ImageFragment imageFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageFragment>() {
          @Override
          public ImageFragment read(ResponseReader reader) {
            return imageFragmentFieldMapper.map(reader);
          }
        });
        // Read independently of the Image result, under the Video condition.
        final VideoFragment videoFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<VideoFragment>() {
          @Override
          public VideoFragment read(ResponseReader reader) {
            return videoFragmentFieldMapper.map(reader);
          }
        });
        return new MediaFragment.Fragments(imageFragment, videoFragment);
      }
    }
  }
}
