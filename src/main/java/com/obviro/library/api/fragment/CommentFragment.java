/*
 * Holds one GraphQL Comment result as an immutable value. Mapper reads the seven fields from a
 * ResponseReader in $responseFields order and passes them to the constructor, and the marshaller
 * writes them back in that same order. Builder and toBuilder create instances or copy and change
 * them, checking the constructor's required fields first, and toString and hashCode are computed
 * once and then cached.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;

/**
 * CreatorAvatar and targetName are the only fields that may be null. Every other field is checked
 * in the constructor, and equals and hashCode treat exactly these two null-safely.
 */
public class CommentFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment CommentFragment on Comment {\n"
      + "  __typename\n"
      + "  id\n"
      + "  content\n"
      + "  creatorId\n"
      + "  creatorAvatar\n"
      + "  creatorName\n"
      + "  targetName\n"
      + "}";

  /**
   * Marshal and Mapper.map both index this array, so an entry's position must not change without
   * updating both. Id and creatorId are ID custom types handled through the custom-type read and
   * write calls, and the optional flag matches the constructor: creatorAvatar and targetName are
   * optional.
   */
  final static ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("creatorAvatar", "creatorAvatar", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("targetName", "targetName", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String content;

  final String creatorId;

  final String creatorAvatar;

  final String creatorName;

  final String targetName;

  /**
   * Filled by the first toString call. Volatile makes it visible across threads, and a repeated
   * build by two threads gives the same string because every field is final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag lets a computed hash of 0 still count as cached.
   */
  private transient volatile boolean $hashCodeMemoized;

  public CommentFragment(String __typename, String id, String content,
      String creatorId, String creatorAvatar, String creatorName,
      String targetName) {
    // Null required values are rejected here, so a Mapper result fails at this point if the reader
    // returned null for one of them.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.content = Utils.checkNotNull(content, "content == null");
    this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
    this.creatorAvatar = creatorAvatar;
    this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
    this.targetName = targetName;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String content() {
    return this.content;
  }

  public String creatorId() {
    return this.creatorId;
  }

  public String creatorAvatar() {
    return this.creatorAvatar;
  }

  public String creatorName() {
    return this.creatorName;
  }

  public String targetName() {
    return this.targetName;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes each field at the index Mapper reads it from. Id and creatorId need a cast to
        // CustomTypeField because those entries were built with forCustomType.
        writer.writeString($responseFields[0], CommentFragment.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], CommentFragment.this.id);
        writer.writeString($responseFields[2], CommentFragment.this.content);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], CommentFragment.this.creatorId);
        writer.writeString($responseFields[4], CommentFragment.this.creatorAvatar);
        writer.writeString($responseFields[5], CommentFragment.this.creatorName);
        writer.writeString($responseFields[6], CommentFragment.this.targetName);
      }
    };
  }

  @Override
  public String toString() {
    // Built once and then served from the cache on later calls.
    if ($toString == null) {
      $toString = "CommentFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "content=" + content + ", "
        + "creatorId=" + creatorId + ", "
        + "creatorAvatar=" + creatorAvatar + ", "
        + "creatorName=" + creatorName + ", "
        + "targetName=" + targetName
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CommentFragment) {
      CommentFragment that = (CommentFragment) o;
      // Required fields are compared with equals directly, since the constructor guarantees they
      // are non-null. The two nullable fields count as equal when both sides are null.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.content.equals(that.content)
       && this.creatorId.equals(that.creatorId)
       && (this.creatorAvatar == null ? that.creatorAvatar == null : this.creatorAvatar.equals(that.creatorAvatar))
       && this.creatorName.equals(that.creatorName)
       && (this.targetName == null ? that.targetName == null : this.targetName.equals(that.targetName));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fold as BacklogFragment: h starts at 1 * 1000003, and each field is XORed in
    // after a multiply by 1000003, with wrapping int arithmetic. A null creatorAvatar or
    // targetName XORs in 0, which leaves the running value only multiplied.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= creatorId.hashCode();
      h *= 1000003;
      h ^= (creatorAvatar == null) ? 0 : creatorAvatar.hashCode();
      h *= 1000003;
      h ^= creatorName.hashCode();
      h *= 1000003;
      h ^= (targetName == null) ? 0 : targetName.hashCode();
      // The hash is written before the volatile flag, so a thread that sees the flag set also sees
      // the hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies all seven fields into a fresh Builder, so later changes to the builder do not affect
   * this instance.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(__typename)
      .id(id)
      .content(content)
      .creatorId(creatorId)
      .creatorAvatar(creatorAvatar)
      .creatorName(creatorName)
      .targetName(targetName);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters store values without checks, and validation happens only in build.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String content;

    private String creatorId;

    private String creatorAvatar;

    private String creatorName;

    private String targetName;

    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder creatorId(String creatorId) {
      this.creatorId = creatorId;
      return this;
    }

    public Builder creatorAvatar(String creatorAvatar) {
      this.creatorAvatar = creatorAvatar;
      return this;
    }

    public Builder creatorName(String creatorName) {
      this.creatorName = creatorName;
      return this;
    }

    public Builder targetName(String targetName) {
      this.targetName = targetName;
      return this;
    }

    /**
     * Checks the same five required fields as the constructor, and leaves creatorAvatar and
     * targetName free to be null.
     */
    public CommentFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(content, "content == null");
      Utils.checkNotNull(creatorId, "creatorId == null");
      Utils.checkNotNull(creatorName, "creatorName == null");
      return new CommentFragment(__typename, id, content, creatorId, creatorAvatar, creatorName, targetName);
    }
  }

  /**
   * Has no fields, so one instance can serve any number of map calls.
   */
  public static final class Mapper implements ResponseFieldMapper<CommentFragment> {
    @Override
    public CommentFragment map(ResponseReader reader) {
      // All seven fields are plain or ID strings, so they pass straight to the constructor without
      // conversion.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String content = reader.readString($responseFields[2]);
      final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final String creatorAvatar = reader.readString($responseFields[4]);
      final String creatorName = reader.readString($responseFields[5]);
      final String targetName = reader.readString($responseFields[6]);
      return new CommentFragment(__typename, id, content, creatorId, creatorAvatar, creatorName, targetName);
    }
  }
}
