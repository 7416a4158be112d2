/*
 * Holds one GraphQL Backlog result as an immutable value. Mapper reads it from a response and the
 * marshaller writes it back, and both use the $responseFields table in the same index order.
 * Mapper pulls each field from a ResponseReader, converts the origin type string into
 * BacklogTypeEnum and hands the nested creator object to Creator.Mapper. It then passes everything
 * to the constructor, which decides which fields may be null. Builder and toBuilder create
 * instances or copy and change them, checking the same required fields first, and toString and
 * hashCode are computed once and then cached.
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
import com.obviro.library.api.type.BacklogTypeEnum;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;

/**
 * Equality and hashing cover all eleven data fields. Title, content, subId and creator are
 * compared null-safely because they are the only fields the constructor lets be null.
 */
public class BacklogFragment implements GraphqlFragment {
  /**
   * The field list in this selection text matches $responseFields entry for entry, and the nested
   * creator block matches Creator.$responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment BacklogFragment on Backlog {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  content\n"
      + "  createdAt\n"
      + "  originId\n"
      + "  originType\n"
      + "  isFinished\n"
      + "  finishedInfo\n"
      + "  subId\n"
      + "  creator {\n"
      + "    __typename\n"
      + "    id\n"
      + "    nickname\n"
      + "  }\n"
      + "}";

  /**
   * Positions in this array are a contract: marshal writes and Mapper.map reads by these same
   * indexes, so reordering or inserting an entry means updating both. The fourth argument marks a
   * field as optional and agrees with the constructor, so title is optional here and stored
   * unchecked, while finishedInfo is not and is checked. The id, originId and subId entries use
   * the ID custom type, so they go through readCustomType and writeCustom rather than the plain
   * string calls.
   */
  final static ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("originId", "originId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("originType", "originType", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isFinished", "isFinished", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("finishedInfo", "finishedInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("subId", "subId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String title;

  final String content;

  final String createdAt;

  final String originId;

  /**
   * Never null once constructed, which lets marshal call rawValue on it without a check.
   */
  final BacklogTypeEnum originType;

  final boolean isFinished;

  final String finishedInfo;

  final String subId;

  final Creator creator;

  /**
   * Filled by the first toString call. Transient keeps it out of serialization, and volatile makes
   * the stored string visible to other threads. Two threads may both build it, which only repeats
   * the same work because every field is final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Kept apart from $hashCode so that a computed hash of 0 still counts as cached instead of being
   * recomputed on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  public BacklogFragment(String __typename, String id, String title,
      String content, String createdAt, String originId,
      BacklogTypeEnum originType, boolean isFinished, String finishedInfo,
      String subId, Creator creator) {
    // Required fields are rejected here when null, so a Mapper result fails at this point if the
    // reader returned null for one of them. Title, content, subId and creator are stored as given.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.content = content;
    this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    this.originId = Utils.checkNotNull(originId, "originId == null");
    this.originType = Utils.checkNotNull(originType, "originType == null");
    this.isFinished = isFinished;
    this.finishedInfo = Utils.checkNotNull(finishedInfo, "finishedInfo == null");
    this.subId = subId;
    this.creator = creator;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String title() {
    return this.title;
  }

  public String content() {
    return this.content;
  }

  public String createdAt() {
    return this.createdAt;
  }

  public String originId() {
    return this.originId;
  }

  public BacklogTypeEnum originType() {
    return this.originType;
  }

  public boolean isFinished() {
    return this.isFinished;
  }

  public String finishedInfo() {
    return this.finishedInfo;
  }

  public String subId() {
    return this.subId;
  }

  public Creator creator() {
    return this.creator;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes each field at the same index Mapper reads it from. The ID fields need a cast to
        // CustomTypeField because their entries were built with forCustomType.
        writer.writeString($responseFields[0], BacklogFragment.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], BacklogFragment.this.id);
        writer.writeString($responseFields[2], BacklogFragment.this.title);
        writer.writeString($responseFields[3], BacklogFragment.this.content);
        writer.writeString($responseFields[4], BacklogFragment.this.createdAt);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], BacklogFragment.this.originId);
        // The enum is turned back into its raw string form, and it cannot be null here because the
        // constructor required it.
        writer.writeString($responseFields[6], BacklogFragment.this.originType.rawValue());
        writer.writeBoolean($responseFields[7], BacklogFragment.this.isFinished);
        writer.writeString($responseFields[8], BacklogFragment.this.finishedInfo);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], BacklogFragment.this.subId);
        // A null creator is written as a null object instead of a nested marshaller.
        writer.writeObject($responseFields[10], BacklogFragment.this.creator != null ? BacklogFragment.this.creator.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // The first call builds and stores the string and later calls return the stored copy. The
    // creator is rendered through Creator.toString, which caches in the same way.
    if ($toString == null) {
      $toString = "BacklogFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "createdAt=" + createdAt + ", "
        + "originId=" + originId + ", "
        + "originType=" + originType + ", "
        + "isFinished=" + isFinished + ", "
        + "finishedInfo=" + finishedInfo + ", "
        + "subId=" + subId + ", "
        + "creator=" + creator
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BacklogFragment) {
      BacklogFragment that = (BacklogFragment) o;
      // Required fields are compared with equals directly because the constructor guarantees they
      // are non-null. Nullable fields count as equal when both sides are null, and isFinished is
      // compared by value.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.content == null ? that.content == null : this.content.equals(that.content))
       && this.createdAt.equals(that.createdAt)
       && this.originId.equals(that.originId)
       && this.originType.equals(that.originType)
       && this.isFinished == that.isFinished
       && this.finishedInfo.equals(that.finishedInfo)
       && (this.subId == null ? that.subId == null : this.subId.equals(that.subId))
       && (this.creator == null ? that.creator == null : this.creator.equals(that.creator));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in a fixed order. It starts from h = 1 * 1000003 = 1000003, XORs in the
    // __typename hash, and then for each later field multiplies the running value by 1000003 (int
    // overflow simply wraps) and XORs in that field's hash. Null fields contribute 0, so objects
    // that are equal under equals get equal hashes.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= originId.hashCode();
      h *= 1000003;
      h ^= originType.hashCode();
      h *= 1000003;
      // Boolean hashes are 1231 for true and 1237 for false.
      h ^= Boolean.valueOf(isFinished).hashCode();
      h *= 1000003;
      h ^= finishedInfo.hashCode();
      h *= 1000003;
      h ^= (subId == null) ? 0 : subId.hashCode();
      h *= 1000003;
      h ^= (creator == null) ? 0 : creator.hashCode();
      // The hash is stored before the volatile flag is set, so a thread that sees the flag as true
      // also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field, including a null creator, into a fresh Builder, so changing and building
   * that builder leaves this instance untouched.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(__typename)
      .id(id)
      .title(title)
      .content(content)
      .createdAt(createdAt)
      .originId(originId)
      .originType(originType)
      .isFinished(isFinished)
      .finishedInfo(finishedInfo)
      .subId(subId)
      .creator(creator);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters store values without checks and return the builder for chaining, and nothing is
   * validated until build.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String title;

    private String content;

    private String createdAt;

    private String originId;

    private BacklogTypeEnum originType;

    /**
     * Stays false if never set, because it is a primitive.
     */
    private boolean isFinished;

    private String finishedInfo;

    private String subId;

    private Creator creator;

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

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    public Builder originId(String originId) {
      this.originId = originId;
      return this;
    }

    public Builder originType(BacklogTypeEnum originType) {
      this.originType = originType;
      return this;
    }

    public Builder isFinished(boolean isFinished) {
      this.isFinished = isFinished;
      return this;
    }

    public Builder finishedInfo(String finishedInfo) {
      this.finishedInfo = finishedInfo;
      return this;
    }

    public Builder subId(String subId) {
      this.subId = subId;
      return this;
    }

    public Builder creator(Creator creator) {
      this.creator = creator;
      return this;
    }

    /**
     * Starts from a builder of the current creator, or an empty one if none is set, lets the
     * mutator change it, and then rebuilds it. With an empty builder the mutator must set
     * __typename, or Creator.Builder.build rejects it.
     */
    public Builder creator(Mutator<Creator.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
      mutator.accept(builder);
      this.creator = builder.build();
      return this;
    }

    /**
     * Checks the same six required fields as the constructor. Title, content, subId and creator
     * may remain null.
     */
    public BacklogFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(createdAt, "createdAt == null");
      Utils.checkNotNull(originId, "originId == null");
      Utils.checkNotNull(originType, "originType == null");
      Utils.checkNotNull(finishedInfo, "finishedInfo == null");
      return new BacklogFragment(__typename, id, title, content, createdAt, originId, originType, isFinished, finishedInfo, subId, creator);
    }
  }

  /**
   * A single Mapper can be reused, since creatorFieldMapper is created once and shared by every
   * map call.
   */
  public static final class Mapper implements ResponseFieldMapper<BacklogFragment> {
    final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

    @Override
    public BacklogFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String content = reader.readString($responseFields[3]);
      final String createdAt = reader.readString($responseFields[4]);
      final String originId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      final BacklogTypeEnum originType;
      String originTypeStr = reader.readString($responseFields[6]);
      // A null origin type string gives a null originType, which the constructor then rejects. A
      // non-null string is converted by BacklogTypeEnum.safeValueOf.
      originType = originTypeStr!= null ? BacklogTypeEnum.safeValueOf(originTypeStr) : null;
      final boolean isFinished = reader.readBoolean($responseFields[7]);
      final String finishedInfo = reader.readString($responseFields[8]);
      final String subId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
      // The nested creator is decoded by an ObjectReader that delegates to creatorFieldMapper.
      final Creator creator = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Creator>() {
        @Override
        public Creator read(ResponseReader reader) {
          return creatorFieldMapper.map(reader);
        }
      });
      return new BacklogFragment(__typename, id, title, content, createdAt, originId, originType, isFinished, finishedInfo, subId, creator);
    }
  }

  /**
   * The backlog's creator object follows the same read, write, cache and builder pattern as the
   * outer class. Only __typename is required, and id and nickname may be null.
   */
  public static class Creator {
    /**
     * Creator's marshaller and Mapper both index this table, so the order must stay in step with
     * both.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, so a creator with null id and nickname is accepted.
     */
    public Creator(String __typename, String id, String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.nickname = nickname;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Creator.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Creator.this.id);
          writer.writeString($responseFields[2], Creator.this.nickname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Creator) {
        Creator that = (Creator) o;
        // Id and nickname are compared null-safely because the constructor lets them be null.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With id and nickname both null, each XOR adds 0, so h works out to ((1000003 ^ T) *
      // 1000003) * 1000003 in wrapping int arithmetic, where T is the __typename hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .nickname(nickname);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String nickname;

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

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      /**
       * Only __typename is checked before construction, matching the constructor.
       */
      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, id, nickname);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        // Reads the three fields at the indexes the marshaller writes, and leaves null checks to
        // the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String nickname = reader.readString($responseFields[2]);
        return new Creator(__typename, id, nickname);
      }
    }
  }
}
