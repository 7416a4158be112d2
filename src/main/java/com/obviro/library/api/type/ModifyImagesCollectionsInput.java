/*
 * Builds the top-level input for modifying image collections: a required feedId, a required list
 * of ModifyImagesCollectionsInputData entries, and an optional clientMutationId. The Builder
 * stores the two required values directly, and build checks that both are set. marshaller writes
 * feedId as CustomType.ID, then the data list with each entry written through its own marshaller
 * as a nested object, and clientMutationId only when defined. equals and hashCode combine all
 * three fields.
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
 * `ModifyImagesCollections` input object
 */
public final class ModifyImagesCollectionsInput implements InputType {
  /**
   * Required, so it is a plain String rather than an Input; build guarantees it is non-null.
   */
  private final String feedId;

  /**
   * Required list, stored by the reference the Builder was given, with no copy in the shown code.
   */
  private final List<ModifyImagesCollectionsInputData> data;

  /**
   * A unique identifier for the client performing the mutation.
   */
  private final Input<String> clientMutationId;

  private volatile transient boolean $hashCodeMemoized;

  private volatile transient int $hashCode;

  ModifyImagesCollectionsInput(String feedId, List<ModifyImagesCollectionsInputData> data,
      Input<String> clientMutationId) {
    this.feedId = feedId;
    this.data = data;
    this.clientMutationId = clientMutationId;
  }

  public String feedId() {
    return this.feedId;
  }

  public List<ModifyImagesCollectionsInputData> data() {
    return this.data;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // feedId has no defined check and is written on every call, as the CustomType.ID scalar.
        writer.writeCustom("feedId", CustomType.ID, ModifyImagesCollectionsInput.this.feedId);
        // The list is always written, with no null check, because build has already rejected a
        // null list.
        writer.writeList("data", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (ModifyImagesCollectionsInputData $item : data) {
              // A null entry is written as a null object, while a non-null entry delegates to its
              // own marshaller.
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        // Only a defined clientMutationId is written; a defined null is sent as null.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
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
      h ^= feedId.hashCode();
      h *= 1000003;
      // data.hashCode() follows List.hashCode over the entries, so it depends on each
      // ModifyImagesCollectionsInputData's memoized hash.
      h ^= data.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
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
    if (o instanceof ModifyImagesCollectionsInput) {
      ModifyImagesCollectionsInput that = (ModifyImagesCollectionsInput) o;
      // data is compared with List.equals, meaning same length and pairwise-equal entries in the
      // same order.
      return this.feedId.equals(that.feedId)
       && this.data.equals(that.data)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Both required fields start as null and stay so until their setters run.
     */
    private String feedId;

    private List<ModifyImagesCollectionsInputData> data;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    /**
     * Keeps the caller's list reference as is; build later checks only that it is non-null, not
     * its contents.
     */
    public Builder data(List<ModifyImagesCollectionsInputData> data) {
      this.data = data;
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // A prepared Input lets the caller pass Input.absent() to omit the field; a null wrapper
      // fails checkNotNull.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public ModifyImagesCollectionsInput build() {
      // Both required fields are checked here, feedId first, so a missing feedId is reported even
      // when data is also missing.
      Utils.checkNotNull(feedId, "feedId == null");
      Utils.checkNotNull(data, "data == null");
      return new ModifyImagesCollectionsInput(feedId, data, clientMutationId);
    }
  }
}
