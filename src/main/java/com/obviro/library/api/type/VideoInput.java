/*
 * Describes a video for a GraphQL input: its id and the id of its cover image, both required. The
 * Builder refuses to build without either one, and the marshaller writes each as the custom ID
 * scalar. equals and the memoized hashCode use both fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 视频
 */
public final class VideoInput implements InputType {
  private final String id;

  private final String coverImageId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  VideoInput(String id, String coverImageId) {
    this.id = id;
    this.coverImageId = coverImageId;
  }

  /**
   * id
   */
  public String id() {
    return this.id;
  }

  /**
   * cover_image_id
   */
  public String coverImageId() {
    return this.coverImageId;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ID, id);
        // Both values are required, so unlike inputs with optional fields there is no defined
        // check, and each value is always written.
        writer.writeCustom("coverImageId", CustomType.ID, coverImageId);
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Example: with id "a" (hash 97), h becomes 1000003, then 1000003 ^ 97 = 999970, and that
      // result is multiplied again before the hash of coverImageId is mixed in.
      h ^= id.hashCode();
      h *= 1000003;
      h ^= coverImageId.hashCode();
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
    if (o instanceof VideoInput) {
      VideoInput that = (VideoInput) o;
      return this.id.equals(that.id)
       && this.coverImageId.equals(that.coverImageId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    private String coverImageId;

    Builder() {
    }

    /**
     * id
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * cover_image_id
     */
    public Builder coverImageId(String coverImageId) {
      this.coverImageId = coverImageId;
      return this;
    }

    public VideoInput build() {
      // Both checks run before construction, so a VideoInput never holds a null field and hashCode
      // and equals can dereference the fields freely.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(coverImageId, "coverImageId == null");
      return new VideoInput(id, coverImageId);
    }
  }
}
