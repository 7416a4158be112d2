/*
 * Models one message edge of a GraphQL response as immutable objects that match the selection in
 * FRAGMENT_DEFINITION: an edge with a cursor and an optional node, where the node holds message
 * data and a required nested preview. Each of the three levels keeps a static $responseFields
 * array, and both its Mapper and its marshaller use that array by position. Parsing runs from a
 * ResponseReader through MessageFragment.Mapper to Node.Mapper to Preview.Mapper. Writing runs
 * back out through the nested marshallers in the same field order. Builders defer all null checks
 * to build and allow copy-and-edit through toBuilder and the Mutator overloads, while toString and
 * hashCode are computed on first use and cached per instance.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;
import com.obviro.library.api.type.MessageEnum;
import com.obviro.library.api.type.PreviewEnum;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MessageFragment implements GraphqlFragment {
  /**
   * GraphQL text of the selection. At each level, every selected field lines up with one entry of
   * that level's $responseFields array in the same order, so a new field here also needs a
   * descriptor, a constructor argument, a marshaller write and a mapper read.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment MessageFragment on MessageEdge {\n"
          + "  __typename\n"
          + "  cursor\n"
          + "  node {\n"
          + "    __typename\n"
          + "    id\n"
          + "    content\n"
          + "    createdAt\n"
          + "    avatar\n"
          + "    feedId\n"
          + "    feedType\n"
          + "    creatorName\n"
          + "    isDeleted\n"
          + "    type\n"
          + "    redirectUrl\n"
          + "    preview {\n"
          + "      __typename\n"
          + "      content\n"
          + "      type\n"
          + "    }\n"
          + "  }\n"
          + "}";
  /**
   * Descriptors for the edge level, where the fourth argument marks a field optional, so only node
   * may be absent. Indexes 0, 1 and 2 are used by position in both the marshaller and the Mapper,
   * so reordering this array changes what each of them reads and writes.
   */
  final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<Condition>emptyList())
    };
  final String __typename;
  final String cursor;
  final Node node;
  /**
   * Caches for toString and hashCode, made volatile so a value written by one thread is visible to
   * others. Every data field is final, so a cached value never goes stale.
   */
  private volatile String $toString;
  private volatile int $hashCode;
  private volatile boolean $hashCodeMemoized;

  /**
   * __typename and cursor go through Utils.checkNotNull, which throws with the given message on
   * null. node is stored as given because an edge may come without one.
   */
  public MessageFragment(@NotNull String __typename, @NotNull String cursor, @Nullable Node node) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.cursor = Utils.checkNotNull(cursor, "cursor == null");
    this.node = node;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String cursor() {
    return this.cursor;
  }

  @Nullable
  public Node node() {
      return this.node;
  }

  /**
   * Returns a new writer callback on each call. It writes fields in $responseFields order and
   * hands node to the node's own marshaller, or writes a null object when there is no node.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], cursor);
        writer.writeObject($responseFields[2], node != null ? node.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and then reused. The node's own toString is embedded, and a missing
    // node prints as null.
    if ($toString == null) {
      $toString = "MessageFragment{"
        + "__typename=" + __typename
        + ", cursor=" + cursor
        + ", node=" + node
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MessageFragment) {
      MessageFragment that = (MessageFragment) o;
      // Two null nodes count as equal. Node.equals runs only when this side's node is non-null, so
      // no null receiver is ever dereferenced.
      return this.__typename.equals(that.__typename)
       && this.cursor.equals(that.cursor)
       && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
    // a null node adding 0. For example, after the first multiply h is 1000003, and then
    // __typename's hash is XORed in. Int overflow simply wraps, which keeps the result stable.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= cursor.hashCode();
      h *= 1000003;
      h ^= (node == null) ? 0 : node.hashCode();
      // The value is stored before the flag is set, so under volatile ordering any thread that
      // sees the flag as true also sees the finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Message data under the edge. It mirrors the node selection in FRAGMENT_DEFINITION and carries
   * its own descriptors, builder and mapper.
   */
  public static class Node {
    /**
     * id and feedId are CustomType.ID fields, which is why they are read and written through the
     * custom-type calls. content, avatar, feedId, feedType and redirectUrl are optional, and every
     * other field, including the preview object, is required.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("avatar", "avatar", null, true, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("feedId", "feedId", null, true, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("feedType", "feedType", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isDeleted", "isDeleted", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("redirectUrl", "redirectUrl", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("preview", "preview", null, false, Collections.<Condition>emptyList())
    };
    final String __typename;
    final String id;
    @Nullable final String content;
    final String createdAt;
    @Nullable final String avatar;
    @Nullable final String feedId;
    /**
     * The enum fields are stored typed here but travel as raw strings. The marshaller converts
     * them with rawValue and the Mapper with safeValueOf.
     */
    @Nullable final FeedTypeEnum feedType;
    final String creatorName;
    final boolean isDeleted;
    final MessageEnum type;
    @Nullable final String redirectUrl;
    final Preview preview;
    private volatile String $toString;
  
    private volatile int $hashCode;
  
    private volatile boolean $hashCodeMemoized;

  /**
   * Throws on null for __typename, id, createdAt, creatorName, type and preview. Optional fields
   * are kept as given, and isDeleted is a primitive, so it can never be null.
   */
  public Node(@NotNull String __typename, @NotNull String id, @Nullable String content, @NotNull String createdAt, @Nullable String avatar, @Nullable String feedId, @Nullable FeedTypeEnum feedType, @NotNull String creatorName, boolean isDeleted, @NotNull MessageEnum type, @Nullable String redirectUrl, @NotNull Preview preview) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.content = content;
    this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    this.avatar = avatar;
    this.feedId = feedId;
    this.feedType = feedType;
    this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
    this.isDeleted = isDeleted;
    this.type = Utils.checkNotNull(type, "type == null");
    this.redirectUrl = redirectUrl;
    this.preview = Utils.checkNotNull(preview, "preview == null");
  }

    public @NotNull String __typename() {
    return this.__typename;
  }

    public @NotNull String id() {
    return this.id;
  }

    public @Nullable String content() {
    return this.content;
  }

    public @NotNull String createdAt() {
    return this.createdAt;
  }

    public @Nullable String avatar() {
    return this.avatar;
  }

    public @Nullable String feedId() {
    return this.feedId;
  }

    public @Nullable FeedTypeEnum feedType() {
    return this.feedType;
  }

    public @NotNull String creatorName() {
    return this.creatorName;
  }

    public boolean isDeleted() {
    return this.isDeleted;
  }

    public @NotNull MessageEnum type() {
    return this.type;
  }

    public @Nullable String redirectUrl() {
    return this.redirectUrl;
  }

  public @NotNull Preview preview() {
    return this.preview;
  }

  /**
   * Writes fields in $responseFields order. Enums go out as rawValue, and a null feedType is
   * written as null. type and preview need no null guard because the constructor already rejected
   * null for both.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], content);
        writer.writeString($responseFields[3], createdAt);
        writer.writeString($responseFields[4], avatar);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], feedId);
        writer.writeString($responseFields[6], feedType != null ? feedType.rawValue() : null);
        writer.writeString($responseFields[7], creatorName);
        writer.writeBoolean($responseFields[8], isDeleted);
        writer.writeString($responseFields[9], type.rawValue());
        writer.writeString($responseFields[10], redirectUrl);
        writer.writeObject($responseFields[11], preview.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "Node{"
        + "__typename=" + __typename
        + ", id=" + id
        + ", content=" + content
        + ", createdAt=" + createdAt
        + ", avatar=" + avatar
        + ", feedId=" + feedId
        + ", feedType=" + feedType
        + ", creatorName=" + creatorName
        + ", isDeleted=" + isDeleted
        + ", type=" + type
        + ", redirectUrl=" + redirectUrl
        + ", preview=" + preview
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Node) {
      Node that = (Node) o;
      // Required fields are compared directly and the optional ones through null-tolerant
      // ternaries. isDeleted is compared by value, and preview through Preview.equals.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && this.createdAt.equals(that.createdAt)
       && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar))
       && ((this.feedId == null) ? (that.feedId == null) : this.feedId.equals(that.feedId))
       && ((this.feedType == null) ? (that.feedType == null) : this.feedType.equals(that.feedType))
       && this.creatorName.equals(that.creatorName)
       && this.isDeleted == that.isDeleted
       && this.type.equals(that.type)
       && ((this.redirectUrl == null) ? (that.redirectUrl == null) : this.redirectUrl.equals(that.redirectUrl))
       && this.preview.equals(that.preview);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-and-XOR scheme as the edge over all twelve fields in declaration
    // order. Each null optional field adds 0, and isDeleted is boxed through Boolean.valueOf so
    // that true and false give Boolean's two fixed hashes.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= (avatar == null) ? 0 : avatar.hashCode();
      h *= 1000003;
      h ^= (feedId == null) ? 0 : feedId.hashCode();
      h *= 1000003;
      h ^= (feedType == null) ? 0 : feedType.hashCode();
      h *= 1000003;
      h ^= creatorName.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isDeleted).hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= (redirectUrl == null) ? 0 : redirectUrl.hashCode();
      h *= 1000003;
      h ^= preview.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

// Builder class
public Builder toBuilder() {
  // Copies every field into a new builder, so edits to the copy leave this node unchanged. preview
  // is shared by reference, and Preview's fields are final, so edits cannot flow back through it.
  return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .content(this.content)
      .createdAt(this.createdAt)
      .avatar(this.avatar)
      .feedId(this.feedId)
      .feedType(this.feedType)
      .creatorName(this.creatorName)
      .isDeleted(this.isDeleted)
      .type(this.type)
      .redirectUrl(this.redirectUrl)
      .preview(this.preview);
}

public static Builder builder() {
    return new Builder();
}

/**
 * Holds values unchecked until build, so the setters accept null even where a field is marked
 * NotNull. isDeleted defaults to false when it is never set.
 */
public static final class Builder {
    private @Nullable
    String __typename;

    private @Nullable
    String id;
    private @Nullable
    String content;
    private @Nullable
    String createdAt;
    private @Nullable
    String avatar;
    private @Nullable
    String feedId;
    private @Nullable
    FeedTypeEnum feedType;
    private @Nullable
    String creatorName;
    private boolean isDeleted;
    private @Nullable
    MessageEnum type;
    private @Nullable
    String redirectUrl;
    private @Nullable
    Preview preview;

    Builder() {

    }

    public MessageFragment.Node.Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }
    public MessageFragment.Node.Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public MessageFragment.Node.Builder content(@Nullable String content) {
      this.content = content;
      return this;
    }
    public MessageFragment.Node.Builder createdAt(@NotNull String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    public MessageFragment.Node.Builder avatar(@Nullable String avatar) {
      this.avatar = avatar;
      return this;
    }

    public MessageFragment.Node.Builder feedId(@Nullable String feedId) {
      this.feedId = feedId;
      return this;
    }
    public MessageFragment.Node.Builder feedType(@Nullable FeedTypeEnum feedType) {
      this.feedType = feedType;
      return this;
    }
    public MessageFragment.Node.Builder creatorName(@NotNull String creatorName) {
      this.creatorName = creatorName;
      return this;
    }
    public MessageFragment.Node.Builder isDeleted(boolean isDeleted) {
      this.isDeleted = isDeleted;
      return this;
    }
    public MessageFragment.Node.Builder type(@NotNull MessageEnum type) {
      this.type = type;
      return this;
    }
    public MessageFragment.Node.Builder redirectUrl(@Nullable String redirectUrl) {
      this.redirectUrl = redirectUrl;
      return this;
    }

  public MessageFragment.Node.Builder preview(@NotNull Preview preview) {
      this.preview = preview;
      return this;
  }

  /**
   * Edits the current preview (or a new one) through the given mutator.
   */
  public MessageFragment.Node.Builder preview(@NotNull Mutator<Preview.Builder> builderMutator) {
      Utils.checkNotNull(builderMutator, "mutator == null");
      // Starts from a copy of the current preview when one is set, or from an empty builder
      // otherwise, so the mutator only changes what it touches. If it starts empty and the mutator
      // leaves __typename or type unset, the build call below throws.
      Preview.Builder builder = this.preview != null ? this.preview.toBuilder() : Preview.builder();
      builderMutator.accept(builder);
      this.preview = builder.build();
      return this;
  }

  /**
   * Checks the required fields first so that a missing one fails with a named message. The Node
   * constructor then repeats the same checks.
   */
  public MessageFragment.Node build() {
    Utils.checkNotNull(__typename, "__typename == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(createdAt, "createdAt == null");
    Utils.checkNotNull(creatorName, "creatorName == null");
    Utils.checkNotNull(type, "type == null");
    Utils.checkNotNull(preview, "preview == null");
    return new Node(__typename, id, content, createdAt, avatar, feedId, feedType, creatorName, isDeleted, type, redirectUrl, preview);
  }

  }

  /**
   * Reads one node in $responseFields order and keeps a single Preview.Mapper to reuse for every
   * nested preview object.
   */
  public static final class Mapper implements ResponseFieldMapper<Node> {
    final Preview.Mapper previewFieldMapper = new Preview.Mapper();
    @Override
    public Node map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String content = reader.readString($responseFields[2]);
      final String createdAt = reader.readString($responseFields[3]);
      final String avatar = reader.readString($responseFields[4]);
      final String feedId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      final String feedTypeStr = reader.readString($responseFields[6]);
      // The enum string is converted only when present, so a missing feedType stays null, which
      // the optional field allows.
      final FeedTypeEnum feedType = feedTypeStr != null ? FeedTypeEnum.safeValueOf(feedTypeStr) : null;
      final String creatorName = reader.readString($responseFields[7]);
      final boolean isDeleted = reader.readBoolean($responseFields[8]);
      final String typeStr = reader.readString($responseFields[9]);
      // A missing type string leaves type null, and the Node constructor then throws because type
      // is required. Absent required strings such as id or createdAt fail the same way.
      final MessageEnum type = typeStr != null ? MessageEnum.safeValueOf(typeStr) : null;
      final String redirectUrl = reader.readString($responseFields[10]);
      // The inner reader hands the preview object's reader to previewFieldMapper, which keeps the
      // Preview parsing inside Preview.Mapper.
      final Preview preview = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Preview>() {
        @Override
        public Preview read(ResponseReader reader) {
          return previewFieldMapper.map(reader);
        }
      });
      return new Node(__typename, id, content, createdAt, avatar, feedId, feedType, creatorName, isDeleted, type, redirectUrl, preview);
    }
  }
}
// Builder class
public Builder toBuilder() {
  // Copies the edge into a new builder. The node is shared by reference, which is possible because
  // Node is immutable.
  return new Builder()
      .__typename(this.__typename)
      .cursor(this.cursor)
      .node(this.node);
}

public static Builder builder() {
    return new Builder();
}

/**
 * Collects edge values without checks until build. A node can be set directly or edited through
 * the Mutator overload.
 */
public static final class Builder {
  private @Nullable
  String __typename;

  private @Nullable
  String cursor;

  private @Nullable
  MessageFragment.Node node;

  Builder() {

  }

  public Builder __typename(@NotNull String __typename) {
    this.__typename = __typename;
    return this;
  }

  public Builder cursor(@NotNull String cursor) {
    this.cursor = cursor;
    return this;
  }

  public Builder node(@Nullable MessageFragment.Node node) {
      this.node = node;
  return this;
  }
    
  /**
   * Edits the current node (or a new one) through the given mutator.
   */
  public MessageFragment.Builder node(@NotNull Mutator<MessageFragment.Node.Builder> builderMutator) {
      Utils.checkNotNull(builderMutator, "mutator == null");
      // Copies the current node through toBuilder when present, or otherwise starts an empty
      // Node.Builder. When the start is empty, the mutator must set every required Node field,
      // preview included, or Node.Builder.build throws before this builder changes.
      MessageFragment.Node.Builder builder = this.node != null ? this.node.toBuilder() : MessageFragment.Node.builder();
      builderMutator.accept(builder);
      this.node = builder.build();
      return this;
  }

    /**
     * Only __typename and cursor are required, so building with no node gives an edge whose node()
     * returns null.
     */
    public MessageFragment build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(cursor, "cursor == null");
        return new MessageFragment(__typename, cursor, node);
    }
  }

  /**
   * Short preview attached to each node. Only content may be null, and type is a PreviewEnum that
   * travels as its raw string.
   */
  public static class Preview {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<Condition>emptyList())
    };
    final String __typename;
    @Nullable final String content;
    final PreviewEnum type;
    private volatile String $toString;
    private volatile int $hashCode;
    private volatile boolean $hashCodeMemoized;
    /**
     * __typename and type are checked for null, while content is kept as given.
     */
    public Preview(@NotNull String __typename, @Nullable String content, @NotNull PreviewEnum type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = content;
      this.type = Utils.checkNotNull(type, "type == null");
    }

  public @NotNull String __typename() {
    return this.__typename;
  }
  public @Nullable String content() {
    return this.content;
  }

  public @NotNull PreviewEnum type() {
    return this.type;
  }

  /**
   * Writes the three fields in descriptor order. type is written through rawValue without a guard
   * because the constructor rejects a null type.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], content);
        writer.writeString($responseFields[2], type.rawValue());
      }
    };
  } 

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "Preview{"
        + "__typename=" + __typename
        + ", content=" + content
        + ", type=" + type
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Preview) {
      Preview that = (Preview) o;
      return this.__typename.equals(that.__typename)
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && this.type.equals(that.type);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme over three fields. A null content XORs in 0, which leaves h at the
    // value of the multiply just before it.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

// Builder class
public Builder toBuilder() {
  // Copies the preview's three values, which lets the Node.Builder mutator overload start from the
  // current preview.
  return new Builder()
      .__typename(this.__typename)
      .content(this.content)
      .type(this.type);
}

public static Builder builder() {
    return new Builder();
}

public static final class Builder {
    private @Nullable
    String __typename;

    private @Nullable
    String content;
    private @Nullable
    PreviewEnum type;

    Builder() {

    }

    public MessageFragment.Preview.Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }
    public MessageFragment.Preview.Builder content(@Nullable String content) {
      this.content = content;
      return this;
    }

    public MessageFragment.Preview.Builder type(@NotNull PreviewEnum type) {
      this.type = type;
      return this;
    }

  /**
   * A missing __typename or type fails here by name, while content may stay unset.
   */
  public Preview build() {
    Utils.checkNotNull(__typename, "__typename == null");
    Utils.checkNotNull(type, "type == null");
    return new Preview(__typename, content, type);
  }

  }

  public static final class Mapper implements ResponseFieldMapper<Preview> {
    @Override
    public Preview map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String content = reader.readString($responseFields[1]);
      final String typeStr = reader.readString($responseFields[2]);
      // A missing type string yields null, and the Preview constructor then throws because type is
      // required.
      final PreviewEnum type = typeStr != null ? PreviewEnum.safeValueOf(typeStr) : null;
      return new Preview(__typename, content, type);
    }
  }
}

  /**
   * Entry point for parsing an edge. It reads __typename and cursor, then hands the node object to
   * one reused Node.Mapper, and a null __typename or cursor makes the constructor throw.
   */
  public static final class Mapper implements ResponseFieldMapper<MessageFragment> {
    final Node.Mapper nodeFieldMapper = new Node.Mapper();
    @Override
    public MessageFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String cursor = reader.readString($responseFields[1]);
      // Whatever this call returns is passed on as the node. A null result is kept, because node
      // is declared optional in both the descriptors and the constructor.
      final Node node = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Node>() {
        @Override
        public Node read(ResponseReader reader) {
          return nodeFieldMapper.map(reader);
        }
      });
      return new MessageFragment(__typename, cursor, node);
    }
  }

  
}
