/*
 * Holds an image's fields as an immutable GraphQL input value and writes them out as request
 * variables. A Builder collects each field as an Apollo Input, absent by default, and build hands
 * them to the package-private constructor. marshaller later writes only the fields marked defined
 * to an InputFieldWriter. The two id lists go out item by item as CustomType.ID values, url as a
 * string, and rotation, width and height as ints. equals and hashCode both work on the seven Input
 * wrappers rather than the unwrapped values.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * Image
 * 
 * <p>Image input
 */
public final class ImageInput implements InputType {
  /**
   * Each field keeps Apollo's split between absent, which is left out of the request, and defined,
   * whose value may still be null.
   */
  private final Input<List<String>> childIds;

  private final Input<List<String>> studentIds;

  private final Input<String> url;

  private final Input<Integer> rotation;

  private final Input<Integer> width;

  private final Input<Integer> height;

  private final Input<String> id;

  /**
   * Memo for hashCode. $hashCode is stored before this flag is set, and the hashed fields are
   * final, so the hash is computed on first use and then reused.
   */
  private volatile transient boolean $hashCodeMemoized;

  private volatile transient int $hashCode;

  ImageInput(Input<List<String>> childIds, Input<List<String>> studentIds, Input<String> url,
      Input<Integer> rotation, Input<Integer> width, Input<Integer> height, Input<String> id) {
    this.childIds = childIds;
    this.studentIds = studentIds;
    this.url = url;
    this.rotation = rotation;
    this.width = width;
    this.height = height;
    this.id = id;
  }

  /**
   * Accessors unwrap the Input, so a field that was never set and one set to null both return null
   * here.
   */
  public List<String> childIds() {
    return this.childIds.value;
  }

  public List<String> studentIds() {
    return this.studentIds.value;
  }

  public String url() {
    return this.url.value;
  }

  public Integer rotation() {
    return this.rotation.value;
  }

  public Integer width() {
    return this.width.value;
  }

  public Integer height() {
    return this.height.value;
  }

  public String id() {
    return this.id.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An absent list writes nothing. A defined null list passes null in place of a ListWriter,
        // so the writer receives a null list.
        if (childIds.defined) {
          writer.writeList("childIds", childIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // The loop reads the outer instance's field and runs only after the null check just
              // above found a value.
              for (String $item : ImageInput.this.childIds.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (studentIds.defined) {
          writer.writeList("studentIds", studentIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : ImageInput.this.studentIds.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (url.defined) {
          writer.writeString("url", url.value);
        }
        if (rotation.defined) {
          writer.writeInt("rotation", rotation.value);
        }
        if (width.defined) {
          writer.writeInt("width", width.value);
        }
        if (height.defined) {
          writer.writeInt("height", height.value);
        }
        if (id.defined) {
          // id goes out as the CustomType.ID scalar, not as a plain string.
          writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Folds the fields in a fixed order by multiply-then-xor. Starting from 1, the first step
      // gives 1000003 ^ childIds.hashCode(), and each later field is mixed in after another
      // multiply by 1000003, with int overflow wrapping around.
      int h = 1;
      h *= 1000003;
      h ^= childIds.hashCode();
      h *= 1000003;
      h ^= studentIds.hashCode();
      h *= 1000003;
      h ^= url.hashCode();
      h *= 1000003;
      h ^= rotation.hashCode();
      h *= 1000003;
      h ^= width.hashCode();
      h *= 1000003;
      h ^= height.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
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
    // Compares the Input wrappers field by field, so two images match only where every pair is
    // equal under Input.equals.
    if (o instanceof ImageInput) {
      ImageInput that = (ImageInput) o;
      return this.childIds.equals(that.childIds)
       && this.studentIds.equals(that.studentIds)
       && this.url.equals(that.url)
       && this.rotation.equals(that.rotation)
       && this.width.equals(that.width)
       && this.height.equals(that.height)
       && this.id.equals(that.id);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts as Input.absent(), so a Builder with no setters called yields an image
     * that marshals no fields at all.
     */
    private Input<List<String>> childIds = Input.absent();

    private Input<List<String>> studentIds = Input.absent();

    private Input<String> url = Input.absent();

    private Input<Integer> rotation = Input.absent();

    private Input<Integer> width = Input.absent();

    private Input<Integer> height = Input.absent();

    private Input<String> id = Input.absent();

    Builder() {
    }

    /**
     * Plain setters wrap the value with Input.fromNullable, which marks the field defined even for
     * null, so passing null sends an explicit null instead of omitting the field.
     */
    public Builder childIds(List<String> childIds) {
      this.childIds = Input.fromNullable(childIds);
      return this;
    }

    public Builder studentIds(List<String> studentIds) {
      this.studentIds = Input.fromNullable(studentIds);
      return this;
    }

    public Builder url(String url) {
      this.url = Input.fromNullable(url);
      return this;
    }

    public Builder rotation(Integer rotation) {
      this.rotation = Input.fromNullable(rotation);
      return this;
    }

    public Builder width(Integer width) {
      this.width = Input.fromNullable(width);
      return this;
    }

    public Builder height(Integer height) {
      this.height = Input.fromNullable(height);
      return this;
    }

    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    /**
     * The Input setters take a ready-made wrapper, so Input.absent() resets a field to omitted. A
     * null wrapper fails checkNotNull with the given message.
     */
    public Builder childIdsInput(Input<List<String>> childIds) {
      this.childIds = Utils.checkNotNull(childIds, "childIds == null");
      return this;
    }

    public Builder studentIdsInput(Input<List<String>> studentIds) {
      this.studentIds = Utils.checkNotNull(studentIds, "studentIds == null");
      return this;
    }

    public Builder urlInput(Input<String> url) {
      this.url = Utils.checkNotNull(url, "url == null");
      return this;
    }

    public Builder rotationInput(Input<Integer> rotation) {
      this.rotation = Utils.checkNotNull(rotation, "rotation == null");
      return this;
    }

    public Builder widthInput(Input<Integer> width) {
      this.width = Utils.checkNotNull(width, "width == null");
      return this;
    }

    public Builder heightInput(Input<Integer> height) {
      this.height = Utils.checkNotNull(height, "height == null");
      return this;
    }

    public Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    /**
     * No field is required, so build performs no checks and passes the Input objects on unchanged.
     */
    public ImageInput build() {
      return new ImageInput(childIds, studentIds, url, rotation, width, height, id);
    }
  }
}
