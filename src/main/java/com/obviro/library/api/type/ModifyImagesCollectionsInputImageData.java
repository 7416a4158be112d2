/*
 * Holds one image's id and its two flags as an immutable GraphQL input value. Instances are made
 * only through the nested Builder, whose build() rejects a missing id, so imageId is never null
 * afterwards. The marshaller writes the id through the schema's ID custom scalar and always writes
 * both booleans, since neither flag is optional. equals and hashCode use all three fields, and the
 * hash is computed once and then cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * image data
 */
public final class ModifyImagesCollectionsInputImageData implements InputType {
  private final String imageId;

  private final boolean isCollected;

  private final boolean isSelected;

  /**
   * Cached hash; it is meaningful only after $hashCodeMemoized becomes true, and being transient
   * it is recomputed on a deserialized copy.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ModifyImagesCollectionsInputImageData(String imageId, boolean isCollected, boolean isSelected) {
    this.imageId = imageId;
    this.isCollected = isCollected;
    this.isSelected = isSelected;
  }

  /**
   * image ID
   */
  public String imageId() {
    return this.imageId;
  }

  /**
   * whether to be collected; true: collected; false: uncollected
   */
  public boolean isCollected() {
    return this.isCollected;
  }

  /**
   * Returns the selected flag exactly as given to the Builder; it is false if the Builder's setter
   * was never called.
   */
  public boolean isSelected() {
    return this.isSelected;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("imageId", CustomType.ID, imageId);
        writer.writeBoolean("isCollected", isCollected);
        writer.writeBoolean("isSelected", isSelected);
      }
    };
  }

  @Override
  public int hashCode() {
    // Two threads may both compute on the first call, which does no harm because the result
    // depends only on final fields, so both store the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field is mixed in declaration order by scaling the running value by 1000003 and then
      // xor-ing in the field's hash; Boolean.hashCode gives 1231 for true and 1237 for false.
      h *= 1000003;
      h ^= imageId.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isCollected).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isSelected).hashCode();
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
    if (o instanceof ModifyImagesCollectionsInputImageData) {
      ModifyImagesCollectionsInputImageData that = (ModifyImagesCollectionsInputImageData) o;
      // imageId cannot be null here because build() checks it, so this comparison never throws on
      // a built instance.
      return this.imageId.equals(that.imageId)
       && this.isCollected == that.isCollected
       && this.isSelected == that.isSelected;
    }
    return false;
  }

  public static final class Builder {
    private String imageId;

    /**
     * Both flags default to false when their setters are never called, and build() accepts that.
     */
    private boolean isCollected;

    private boolean isSelected;

    Builder() {
    }

    /**
     * image ID
     */
    public Builder imageId(String imageId) {
      this.imageId = imageId;
      return this;
    }

    /**
     * whether to be collected; true: collected; false: uncollected
     */
    public Builder isCollected(boolean isCollected) {
      this.isCollected = isCollected;
      return this;
    }

    public Builder isSelected(boolean isSelected) {
      this.isSelected = isSelected;
      return this;
    }

    public ModifyImagesCollectionsInputImageData build() {
      // The id is the only required field; build() fails here with this message if it was never
      // set or was set to null.
      Utils.checkNotNull(imageId, "imageId == null");
      return new ModifyImagesCollectionsInputImageData(imageId, isCollected, isSelected);
    }
  }
}
