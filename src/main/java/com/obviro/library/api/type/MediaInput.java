/*
 * Describes one media item as a GraphQL input object. It has a required MediaEnum type plus an
 * optional image or video, an id and _destroy. The Builder gathers the optional parts as absent
 * Inputs and build refuses a missing type. marshaller then always writes the type's raw string,
 * delegates a defined image or video to that object's own marshaller, and writes id as
 * CustomType.ID. The type and the four wrappers also drive equals and hashCode.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Media
 * 
 * <p>Media variable.
 */
public final class MediaInput implements InputType {
  /**
   * Required and not wrapped in Input. build rejects null, so marshal and hashCode can call
   * methods on it without a check.
   */
  private final MediaEnum type;

  private final Input<ImageInput> image;

  private final Input<VideoInput> video;

  private final Input<String> id;

  /**
   * Optional int written under the exact key "_destroy" when defined.
   */
  private final Input<Integer> _destroy;

  private volatile transient boolean $hashCodeMemoized;

  private volatile transient int $hashCode;

  MediaInput(MediaEnum type, Input<ImageInput> image, Input<VideoInput> video, Input<String> id,
      Input<Integer> _destroy) {
    this.type = type;
    this.image = image;
    this.video = video;
    this.id = id;
    this._destroy = _destroy;
  }

  public MediaEnum type() {
    return this.type;
  }

  public ImageInput image() {
    return this.image.value;
  }

  public VideoInput video() {
    return this.video.value;
  }

  public String id() {
    return this.id.value;
  }

  public Integer _destroy() {
    return this._destroy.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // type is written on every call, as its rawValue string rather than the enum constant.
        writer.writeString("type", type.rawValue());
        if (image.defined) {
          // A defined image hands its own marshaller to writeObject so it writes its fields as a
          // nested object; a defined null passes null instead.
          writer.writeObject("image", image.value != null ? image.value.marshaller() : null);
        }
        if (video.defined) {
          writer.writeObject("video", video.value != null ? video.value.marshaller() : null);
        }
        if (id.defined) {
          writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
        }
        if (_destroy.defined) {
          writer.writeInt("_destroy", _destroy.value);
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
      int h = 1;
      h *= 1000003;
      // type.hashCode() is the enum's identity hash, so the memoized value can differ between JVM
      // runs while staying fixed within one.
      h ^= type.hashCode();
      h *= 1000003;
      h ^= image.hashCode();
      h *= 1000003;
      h ^= video.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= _destroy.hashCode();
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
    if (o instanceof MediaInput) {
      MediaInput that = (MediaInput) o;
      return this.type.equals(that.type)
       && this.image.equals(that.image)
       && this.video.equals(that.video)
       && this.id.equals(that.id)
       && this._destroy.equals(that._destroy);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Has no default, unlike the Input fields, and stays null until type(...) is called.
     */
    private MediaEnum type;

    private Input<ImageInput> image = Input.absent();

    private Input<VideoInput> video = Input.absent();

    private Input<String> id = Input.absent();

    private Input<Integer> _destroy = Input.absent();

    Builder() {
    }

    /**
     * Stores the value as given, null included; the check is left to build.
     */
    public Builder type(MediaEnum type) {
      this.type = type;
      return this;
    }

    /**
     * Input.fromNullable marks image defined even when null, so a null argument sends an explicit
     * null image.
     */
    public Builder image(ImageInput image) {
      this.image = Input.fromNullable(image);
      return this;
    }

    public Builder video(VideoInput video) {
      this.video = Input.fromNullable(video);
      return this;
    }

    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder _destroy(Integer _destroy) {
      this._destroy = Input.fromNullable(_destroy);
      return this;
    }

    /**
     * Takes a prepared Input, for example Input.absent() to drop a field again; a null wrapper
     * fails checkNotNull.
     */
    public Builder imageInput(Input<ImageInput> image) {
      this.image = Utils.checkNotNull(image, "image == null");
      return this;
    }

    public Builder videoInput(Input<VideoInput> video) {
      this.video = Utils.checkNotNull(video, "video == null");
      return this;
    }

    public Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder _destroyInput(Input<Integer> _destroy) {
      this._destroy = Utils.checkNotNull(_destroy, "_destroy == null");
      return this;
    }

    public MediaInput build() {
      // Fails here if type was never set, before any instance exists.
      Utils.checkNotNull(type, "type == null");
      return new MediaInput(type, image, video, id, _destroy);
    }
  }
}
