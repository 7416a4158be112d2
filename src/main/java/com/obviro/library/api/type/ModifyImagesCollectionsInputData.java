/*
 * Describes one entry of an image-collection change: an optional childId, a required studentId and
 * a required list of ModifyImagesCollectionsInputImageData items. The Builder holds childId as an
 * absent Input and the other two as plain references that build checks for null. marshaller writes
 * childId only when defined, always writes studentId as CustomType.ID, and writes imageData item
 * by item through each item's own marshaller.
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
 * `ModifyImagesCollections` data input object
 */
public final class ModifyImagesCollectionsInputData implements InputType {
  /**
   * Optional: absent leaves the key out, while defined, even with a null value, writes it.
   */
  private final Input<String> childId;

  /**
   * Required, so it is held as a plain String; build rejects null.
   */
  private final String studentId;

  private final List<ModifyImagesCollectionsInputImageData> imageData;

  private volatile transient boolean $hashCodeMemoized;

  private volatile transient int $hashCode;

  ModifyImagesCollectionsInputData(Input<String> childId, String studentId,
      List<ModifyImagesCollectionsInputImageData> imageData) {
    this.childId = childId;
    this.studentId = studentId;
    this.imageData = imageData;
  }

  public String childId() {
    return this.childId.value;
  }

  public String studentId() {
    return this.studentId;
  }

  public List<ModifyImagesCollectionsInputImageData> imageData() {
    return this.imageData;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Both ids go out as CustomType.ID, but only childId is gated on defined.
        if (childId.defined) {
          writer.writeCustom("childId", CustomType.ID, childId.value != null ? childId.value : null);
        }
        writer.writeCustom("studentId", CustomType.ID, studentId);
        // imageData is always written and iterated without a null check, relying on build having
        // rejected a null list.
        writer.writeList("imageData", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (ModifyImagesCollectionsInputImageData $item : imageData) {
              // A null item is written as a null object; a non-null item writes its own fields
              // through its marshaller.
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Mixes childId's wrapper, studentId and imageData in that order using the same
      // multiply-by-1000003-then-xor steps, then stores the result once in the memo.
      int h = 1;
      h *= 1000003;
      h ^= childId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= imageData.hashCode();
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
    if (o instanceof ModifyImagesCollectionsInputData) {
      ModifyImagesCollectionsInputData that = (ModifyImagesCollectionsInputData) o;
      // Entries are equal only when the childId wrappers match and both studentId and imageData
      // are equal, the list compared element by element in order.
      return this.childId.equals(that.childId)
       && this.studentId.equals(that.studentId)
       && this.imageData.equals(that.imageData);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Starts absent, so an entry built without childId sends no childId key.
     */
    private Input<String> childId = Input.absent();

    private String studentId;

    private List<ModifyImagesCollectionsInputImageData> imageData;

    Builder() {
    }

    /**
     * Input.fromNullable marks childId defined, so passing null sends an explicit null.
     */
    public Builder childId(String childId) {
      this.childId = Input.fromNullable(childId);
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder imageData(List<ModifyImagesCollectionsInputImageData> imageData) {
      this.imageData = imageData;
      return this;
    }

    /**
     * Accepts a prepared wrapper such as Input.absent() to clear childId; a null wrapper fails
     * checkNotNull.
     */
    public Builder childIdInput(Input<String> childId) {
      this.childId = Utils.checkNotNull(childId, "childId == null");
      return this;
    }

    public ModifyImagesCollectionsInputData build() {
      // studentId is checked before imageData, so when both are missing the studentId error is the
      // one raised.
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(imageData, "imageData == null");
      return new ModifyImagesCollectionsInputData(childId, studentId, imageData);
    }
  }
}
