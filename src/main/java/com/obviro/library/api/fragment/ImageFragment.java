/*
 * Holds one Image result selected by the ImageFragment GraphQL fragment as an immutable value, and
 * converts it to and from Apollo response data. Mapper.map reads each field through the
 * descriptors in $responseFields and passes them to the constructor, which rejects null for the
 * three required strings. marshaller() writes the same fields back in the same order with the same
 * descriptors. Builder and toBuilder give a mutable path to a new instance, and toString and
 * hashCode cache their results because every data field is final.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ImageFragment implements GraphqlFragment {
  /**
   * The Mapper and the marshaller both address these descriptors by index, so position i must name
   * the same field in both places and in FRAGMENT_DEFINITION. The fourth argument is the optional
   * flag, and only isCollected sets it to true. isCollected passes its childId argument from the
   * operation variable childId, so any operation that spreads this fragment has to declare
   * $childId.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isCollected", "isCollected", new UnmodifiableMapBuilder<String, Object>(1)
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The selection set lists the same seven fields as $responseFields, in the same order.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ImageFragment on Image {\n"
      + "  __typename\n"
      + "  id\n"
      + "  url\n"
      + "  width\n"
      + "  height\n"
      + "  rotation\n"
      + "  isCollected(childId:$childId)\n"
      + "}";

  final @NotNull String __typename;

  final @NotNull String id;

  final @NotNull String url;

  final double width;

  final double height;

  final int rotation;

  /**
   * This is the only field that may be null, because it is the only optional descriptor.
   */
  final @Nullable Boolean isCollected;

  /**
   * Stays null until the first toString call. Two threads racing would build identical text from
   * the final fields, so the race is harmless.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash. It is written after $hashCode, so
   * volatile ordering ensures a thread that reads true also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public ImageFragment(@NotNull String __typename, @NotNull String id, @NotNull String url,
      double width, double height, int rotation, @Nullable Boolean isCollected) {
    // Utils.checkNotNull throws with the given message on null, so a response missing a required
    // string fails at construction.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.url = Utils.checkNotNull(url, "url == null");
    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.isCollected = isCollected;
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

  public double width() {
    return this.width;
  }

  public double height() {
    return this.height;
  }

  public int rotation() {
    return this.rotation;
  }

  public @Nullable Boolean isCollected() {
    return this.isCollected;
  }

  @SuppressWarnings("unchecked")
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Index 1 holds the only custom-type descriptor, so this cast breaks if the array is
        // reordered.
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
      $toString = "ImageFragment{"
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
    if (o instanceof ImageFragment) {
      ImageFragment that = (ImageFragment) o;
      // Doubles are compared by bit pattern, so two NaN widths are equal while 0.0 and -0.0 are
      // not. This matches the Double hash used in hashCode.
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
    if (!$hashCodeMemoized) {
      // Each field is folded in by multiplying by 1000003 and then XORing its hash, so the field
      // order changes the result. For example, h goes from 1 to 1000003 before __typename's hash
      // is XORed in, and rotation is XORed in as its raw int value.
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

  /**
   * Copies every field into a fresh Builder, so callers can change a few values and build a new
   * instance without affecting this one.
   */
  public Builder toBuilder() {
    Builder builder = new Builder();
    builder.__typename = this.__typename;
    builder.id = this.id;
    builder.url = this.url;
    builder.width = this.width;
    builder.height = this.height;
    builder.rotation = this.rotation;
    builder.isCollected = this.isCollected;
    return builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * If a setter is never called, width and height stay 0.0, rotation stays 0 and isCollected stays
   * null. The setters accept null without checking.
   */
  public static final class Builder {
    private @Nullable String __typename;

    private @Nullable String id;

    private @Nullable String url;

    private double width;

    private double height;

    private int rotation;

    private @Nullable Boolean isCollected;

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

    public Builder isCollected(@Nullable Boolean isCollected) {
      this.isCollected = isCollected;
      return this;
    }

    public ImageFragment build() {
      // Null is reported here rather than in the setters, so a missing __typename, id or url only
      // shows up when build is called.
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(url, "url == null");
      return new ImageFragment(__typename, id, url, width, height, rotation, isCollected);
    }
  }

  /**
   * Reads the descriptors in array order; the id is read as the CustomType.ID scalar.
   */
  public static final class Mapper implements ResponseFieldMapper<ImageFragment> {
    @Override
    public ImageFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String url = reader.readString($responseFields[2]);
      final double width = reader.readDouble($responseFields[3]);
      final double height = reader.readDouble($responseFields[4]);
      final int rotation = reader.readInt($responseFields[5]);
      final Boolean isCollected = reader.readBoolean($responseFields[6]);
      return new ImageFragment(__typename, id, url, width, height, rotation, isCollected);
    }
  }
}
