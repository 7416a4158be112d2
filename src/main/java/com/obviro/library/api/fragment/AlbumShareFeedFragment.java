/*
 * Holds one album share feed entry read from a GraphQL response and turns it back into response
 * form. Mapper classes read fields from a ResponseReader in the order of each $responseFields
 * array and pass them to constructors. Each marshaller writes the same fields back at the same
 * indexes, so each array serves both paths. Nested Child, Creator and ShareConfig objects have
 * their own mappers, marshallers and builders, and ShareConfig's Value holds an
 * AlbumShareConfigFragment spread inline on the same object. All instances keep final fields and
 * cache their string form and hash code after first use.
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
import com.obviro.library.api.type.CustomType;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AlbumShareFeedFragment implements GraphqlFragment {
  /**
   * Field table shared by Mapper and marshaller, which both address entries by index, so
   * reordering or inserting entries means changing both in step. Each entry gives the response
   * name, the schema field name, no arguments, whether null is allowed and no conditions. Only
   * __typename and id are marked non-optional. Entry 1 is built with forCustomType, which is why
   * both sides cast it to CustomTypeField before use.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      /**
       *  内容
       */
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      /**
       *  所在小孩
       */
      ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList()),
      /**
       *  发布者
       */
      ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList()),
      /**
       *  帖子相关配置
       */
      ResponseField.forObject("shareConfig", "shareConfig", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Selection text for this fragment. It names the same fields the nested classes read, so a field
   * added here also needs an entry in the matching $responseFields, Mapper, marshaller and
   * builder. The value selection has no fields of its own beyond __typename and spreads
   * AlbumShareConfigFragment, which Value.Fragments reads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AlbumShareFeedFragment on AlbumShareFeed {\n"
      + "  __typename\n"
      + "  id\n"
      + "  content\n"
      + "  child {\n"
      + "    __typename\n"
      + "    avatarUrl\n"
      + "    avatarBorderUrl\n"
      + "    name\n"
      + "  }\n"
      + "  creator {\n"
      + "    __typename\n"
      + "    nickname\n"
      + "    avatarUrl\n"
      + "    id\n"
      + "    studentId\n"
      + "  }\n"
      + "  shareConfig {\n"
      + "    __typename\n"
      + "    value {\n"
      + "      __typename\n"
      + "      ... AlbumShareConfigFragment\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Never null after construction, like id; the remaining fields below stay null when the response
   * leaves them out.
   */
  final String __typename;

  final String id;

  final String content;

  final Child child;

  final Creator creator;

  final ShareConfig shareConfig;

  /**
   * Cached result of toString, filled on first call. The fields are final, so two threads building
   * it at once produce the same string and either write can win.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Both Mapper and Builder end here. Utils.checkNotNull returns its argument, so checking and
   * assigning happen in one step and no instance exists without __typename or id. The four
   * remaining values are stored as given, null included.
   */
  public AlbumShareFeedFragment(@NotNull String __typename, @NotNull String id, @Nullable String content,
      @Nullable Child child, @Nullable Creator creator, @Nullable ShareConfig shareConfig) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.content = content;
    this.child = child;
    this.creator = creator;
    this.shareConfig = shareConfig;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String id() {
    return this.id;
  }

  /**
   *  内容
   */
  public @Nullable String content() {
    return this.content;
  }

  /**
   *  所在小孩
   */
  public @Nullable Child child() {
    return this.child;
  }

  /**
   *  发布者
   */
  public @Nullable Creator creator() {
    return this.creator;
  }

  /**
   *  帖子相关配置
   */
  public @Nullable ShareConfig shareConfig() {
    return this.shareConfig;
  }

  @SuppressWarnings("Duplicates")
  @Override
  public ResponseFieldMarshaller marshaller() {
    // Returns a marshaller that reads this instance's final fields when marshal runs, writing them
    // at the same indexes the Mapper reads. Nested objects are written through their own
    // marshaller, and a null nested field is passed on as null rather than skipped.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], content);
        writer.writeObject($responseFields[3], child != null ? child.marshaller() : null);
        writer.writeObject($responseFields[4], creator != null ? creator.marshaller() : null);
        writer.writeObject($responseFields[5], shareConfig != null ? shareConfig.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Builds the text once; later calls return the cached string. Nested objects contribute their
    // own toString output.
    if ($toString == null) {
      $toString = "AlbumShareFeedFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "content=" + content + ", "
        + "child=" + child + ", "
        + "creator=" + creator + ", "
        + "shareConfig=" + shareConfig
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AlbumShareFeedFragment) {
      AlbumShareFeedFragment that = (AlbumShareFeedFragment) o;
      // __typename and id are compared directly because the constructor rules out null for them.
      // Each optional field counts as equal when both sides are null or when equals holds on them.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.content == null ? that.content == null : this.content.equals(that.content))
       && (this.child == null ? that.child == null : this.child.equals(that.child))
       && (this.creator == null ? that.creator == null : this.creator.equals(that.creator))
       && (this.shareConfig == null ? that.shareConfig == null : this.shareConfig.equals(that.shareConfig));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: start from 1, multiply by 1000003, XOR the next
    // field's hash, and repeat. A null field adds 0. Int multiplication wraps on overflow. It
    // hashes exactly the fields equals compares, so equal instances get equal hashes.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (child == null) ? 0 : child.hashCode();
      h *= 1000003;
      h ^= (creator == null) ? 0 : creator.hashCode();
      h *= 1000003;
      h ^= (shareConfig == null) ? 0 : shareConfig.hashCode();
      // The hash is stored before the flag is raised, so a caller that sees the flag also finds
      // the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Seeds a new Builder with every current field. Nested objects are passed by reference, not
   * copied, so the new builder starts from the same Child, Creator and ShareConfig instances.
   */
  public Builder toBuilder() {
    return new Builder().__typename(this.__typename)
      .id(this.id)
      .content(this.content)
      .child(this.child)
      .creator(this.creator)
      .shareConfig(this.shareConfig);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String __typename;

    private @NotNull String id;

    private @Nullable String content;

    private @Nullable Child child;

    private @Nullable Creator creator;

    private @Nullable ShareConfig shareConfig;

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

    /**
     *  内容
     */
    public Builder content(@Nullable String content) {
      this.content = content;
      return this;
    }

    /**
     *  所在小孩
     */
    public Builder child(@Nullable Child child) {
      this.child = child;
      return this;
    }

    /**
     *  发布者
     */
    public Builder creator(@Nullable Creator creator) {
      this.creator = creator;
      return this;
    }

    /**
     *  帖子相关配置
     */
    public Builder shareConfig(@Nullable ShareConfig shareConfig) {
      this.shareConfig = shareConfig;
      return this;
    }

    /**
     * Edits the child instead of replacing it. It starts from a builder seeded by the current
     * child, or an empty one when none is set, lets the mutator change it and stores the rebuilt
     * result. With no current child, the mutator must set __typename, otherwise
     * Child.Builder.build fails. A null mutator fails before anything is changed.
     */
    @SuppressWarnings("unchecked")
    public Builder child(@NotNull Mutator<Child.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Child.Builder childBuilder;
      if (this.child != null) {
        childBuilder = this.child.toBuilder();
      } else {
        childBuilder = Child.builder();
      }
      mutator.accept(childBuilder);
      this.child = childBuilder.build();
      return this;
    }

    /**
     * Same seed, mutate, rebuild sequence as the child overload, applied to creator. A fresh
     * Creator.Builder likewise needs __typename from the mutator.
     */
    @SuppressWarnings("unchecked")
    public Builder creator(@NotNull Mutator<Creator.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Creator.Builder creatorBuilder;
      if (this.creator != null) {
        creatorBuilder = this.creator.toBuilder();
      } else {
        creatorBuilder = Creator.builder();
      }
      mutator.accept(creatorBuilder);
      this.creator = creatorBuilder.build();
      return this;
    }

    /**
     * Same sequence for shareConfig. The rebuilt ShareConfig keeps any value the seed carried
     * unless the mutator replaces it.
     */
    @SuppressWarnings("unchecked")
    public Builder shareConfig(@NotNull Mutator<ShareConfig.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      ShareConfig.Builder shareConfigBuilder;
      if (this.shareConfig != null) {
        shareConfigBuilder = this.shareConfig.toBuilder();
      } else {
        shareConfigBuilder = ShareConfig.builder();
      }
      mutator.accept(shareConfigBuilder);
      this.shareConfig = shareConfigBuilder.build();
      return this;
    }

    /**
     * Fails with the given message when __typename or id was never set; the constructor repeats
     * the same checks.
     */
    public AlbumShareFeedFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(id, "id == null");
      return new AlbumShareFeedFragment(__typename, id, content, child, creator, shareConfig);
    }
  }

  /**
   * Reads one instance from a ResponseReader. The three nested mappers are created once per Mapper
   * and reused on every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<AlbumShareFeedFragment> {
    final Child.Mapper childFieldMapper = new Child.Mapper();

    final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

    final ShareConfig.Mapper shareConfigFieldMapper = new ShareConfig.Mapper();

    @Override
    public AlbumShareFeedFragment map(ResponseReader reader) {
      // Reads proceed in table order. If either required value comes back null, the constructor
      // rejects it.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String content = reader.readString($responseFields[2]);
      // Each nested object is read through a callback that hands the nested reader to the matching
      // field mapper. The constructor accepts null for all three nested fields.
      final Child child = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Child>() {
        @Override
        public Child read(ResponseReader reader) {
          return childFieldMapper.map(reader);
        }
      });
      final Creator creator = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Creator>() {
        @Override
        public Creator read(ResponseReader reader) {
          return creatorFieldMapper.map(reader);
        }
      });
      final ShareConfig shareConfig = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<ShareConfig>() {
        @Override
        public ShareConfig read(ResponseReader reader) {
          return shareConfigFieldMapper.map(reader);
        }
      });
      return new AlbumShareFeedFragment(__typename, id, content, child, creator, shareConfig);
    }
  }

  /**
   * Selected child of the entry. Only __typename is required; the three strings may each be null.
   */
  public static class Child {
    /**
     * Indexed the same way by Child's marshaller and Mapper. All four entries are plain strings,
     * so no casts are needed.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("avatarBorderUrl", "avatarBorderUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String avatarUrl;

    final String avatarBorderUrl;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; the other values are kept as given.
     */
    public Child(@NotNull String __typename, @Nullable String avatarUrl, @Nullable String avatarBorderUrl,
        @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.avatarUrl = avatarUrl;
      this.avatarBorderUrl = avatarBorderUrl;
      this.name = name;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String avatarUrl() {
      return this.avatarUrl;
    }

    public @Nullable String avatarBorderUrl() {
      return this.avatarBorderUrl;
    }

    public @Nullable String name() {
      return this.name;
    }

    /**
     * Writes the four strings at the indexes Mapper reads them from.
     */
    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], avatarUrl);
          writer.writeString($responseFields[2], avatarBorderUrl);
          writer.writeString($responseFields[3], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child{"
          + "__typename=" + __typename + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "avatarBorderUrl=" + avatarBorderUrl + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
        // The three optional strings are compared null-aware. __typename is compared directly
        // since it cannot be null.
        return this.__typename.equals(that.__typename)
         && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl))
         && (this.avatarBorderUrl == null ? that.avatarBorderUrl == null : this.avatarBorderUrl.equals(that.avatarBorderUrl))
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as the outer hashCode, over four fields. For an instance whose three optional
      // strings are null: h = 1000003 XOR the __typename hash, then multiplied by 1000003 three
      // more times with XORs of 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (avatarBorderUrl == null) ? 0 : avatarBorderUrl.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields into a new builder.
     */
    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
        .avatarUrl(this.avatarUrl)
        .avatarBorderUrl(this.avatarBorderUrl)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String avatarUrl;

      private @Nullable String avatarBorderUrl;

      private @Nullable String name;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder avatarBorderUrl(@Nullable String avatarBorderUrl) {
        this.avatarBorderUrl = avatarBorderUrl;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      /**
       * Only __typename is checked, so a builder with nothing else set builds a Child whose three
       * strings are null.
       */
      public Child build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Child(__typename, avatarUrl, avatarBorderUrl, name);
      }
    }

    /**
     * Holds no state. Reads the four strings in table order and passes them to the constructor,
     * which rejects a null __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<Child> {
      @Override
      public Child map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String avatarUrl = reader.readString($responseFields[1]);
        final String avatarBorderUrl = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        return new Child(__typename, avatarUrl, avatarBorderUrl, name);
      }
    }
  }

  /**
   * Selected creator of the entry. Unlike the outer id, both id and studentId here are optional
   * custom ID fields held as String.
   */
  public static class Creator {
    /**
     * Entries 3 and 4 come from forCustomType, so marshaller and Mapper cast them to
     * CustomTypeField. Entries 0 to 2 are plain strings.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("studentId", "studentId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String nickname;

    final String avatarUrl;

    final String id;

    final String studentId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; nickname, avatarUrl, id and studentId may each be null.
     */
    public Creator(@NotNull String __typename, @Nullable String nickname, @Nullable String avatarUrl,
        @Nullable String id, @Nullable String studentId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nickname = nickname;
      this.avatarUrl = avatarUrl;
      this.id = id;
      this.studentId = studentId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String nickname() {
      return this.nickname;
    }

    public @Nullable String avatarUrl() {
      return this.avatarUrl;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String studentId() {
      return this.studentId;
    }

    /**
     * Writes the five fields at the indexes Mapper reads them from, using writeCustom for the two
     * ID entries.
     */
    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], nickname);
          writer.writeString($responseFields[2], avatarUrl);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], studentId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
          + "__typename=" + __typename + ", "
          + "nickname=" + nickname + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "id=" + id + ", "
          + "studentId=" + studentId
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
        // Each optional field is compared null-aware, and __typename directly.
        return this.__typename.equals(that.__typename)
         && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname))
         && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl))
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.studentId == null ? that.studentId == null : this.studentId.equals(that.studentId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold over five fields, in the order equals checks them. A null optional field
      // contributes 0 after its multiply step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (studentId == null) ? 0 : studentId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
        .nickname(this.nickname)
        .avatarUrl(this.avatarUrl)
        .id(this.id)
        .studentId(this.studentId);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String nickname;

      private @Nullable String avatarUrl;

      private @Nullable String id;

      private @Nullable String studentId;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder nickname(@Nullable String nickname) {
        this.nickname = nickname;
        return this;
      }

      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public Builder studentId(@Nullable String studentId) {
        this.studentId = studentId;
        return this;
      }

      /**
       * As with Child, only __typename is enforced.
       */
      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, nickname, avatarUrl, id, studentId);
      }
    }

    /**
     * Reads the two IDs through readCustomType with the cast entries and passes all five values to
     * the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nickname = reader.readString($responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String studentId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        return new Creator(__typename, nickname, avatarUrl, id, studentId);
      }
    }
  }

  /**
   * Wrapper whose only data beyond __typename is the value object that carries the fragment.
   */
  public static class ShareConfig {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Value value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ShareConfig(@NotNull String __typename, @Nullable Value value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Value value() {
      return this.value;
    }

    /**
     * Writes __typename, then the value object through its own marshaller, or null when value is
     * absent.
     */
    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], value != null ? value.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ShareConfig{"
          + "__typename=" + __typename + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShareConfig) {
        ShareConfig that = (ShareConfig) o;
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For an instance with no value: h = (1000003 XOR the __typename hash) * 1000003. The final
      // XOR with 0 leaves it unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
        .value(this.value);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable Value value;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder value(@Nullable Value value) {
        this.value = value;
        return this;
      }

      /**
       * Seeds a Value.Builder from the current value or an empty one, lets the mutator edit it and
       * stores the result. A fresh Value.Builder needs both __typename and fragments from the
       * mutator, or Value.Builder.build fails. A null mutator fails before value is replaced.
       */
      public Builder value(@NotNull Mutator<Value.Builder> mutator) {
        Value.Builder valueBuilder;
        if (this.value != null) {
          valueBuilder = this.value.toBuilder();
        } else {
          valueBuilder = Value.builder();
        }
        Utils.checkNotNull(mutator, "mutator == null");
        mutator.accept(valueBuilder);
        this.value = valueBuilder.build();
        return this;
      }

      public ShareConfig build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ShareConfig(__typename, value);
      }
    }

    /**
     * Holds one Value.Mapper for reuse and reads value through a callback that delegates to it.
     */
    public static final class Mapper implements ResponseFieldMapper<ShareConfig> {
      final Value.Mapper valueFieldMapper = new Value.Mapper();

      @Override
      public ShareConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Value value = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Value>() {
          @Override
          public Value read(ResponseReader reader) {
            return valueFieldMapper.map(reader);
          }
        });
        return new ShareConfig(__typename, value);
      }
    }
  }

  /**
   * Holds __typename plus the fragment data read from the same level of the response; both parts
   * are required.
   */
  public static class Value {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null, though it may hold no fragment.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either argument, so Fragments must exist even when it holds no fragment.
     */
    public Value(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets Fragments write into the same writer rather than a nested
     * object. This matches how Mapper reads both from the same reader.
     */
    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Value{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Value) {
        Value that = (Value) o;
        // fragments is compared without a null check because the constructor guarantees it.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Holds the fragment spread onto the value; albumShareConfigFragment is null when it was not
     * read.
     */
    public static class Fragments {
      final AlbumShareConfigFragment albumShareConfigFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable AlbumShareConfigFragment albumShareConfigFragment) {
        this.albumShareConfigFragment = albumShareConfigFragment;
      }

      public @Nullable AlbumShareConfigFragment albumShareConfigFragment() {
        return this.albumShareConfigFragment;
      }

      /**
       * Writes the fragment only when present; without it, nothing at all is written.
       */
      @SuppressWarnings("Duplicates")
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (albumShareConfigFragment != null) {
              writer.writeFragment(albumShareConfigFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "albumShareConfigFragment=" + albumShareConfigFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.albumShareConfigFragment == null ? that.albumShareConfigFragment == null : this.albumShareConfigFragment.equals(that.albumShareConfigFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With no fragment: h = 1 * 1000003 = 1000003, and XOR 0 keeps it 1000003, so every empty
        // Fragments hashes to 1000003.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (albumShareConfigFragment == null) ? 0 : albumShareConfigFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().albumShareConfigFragment(this.albumShareConfigFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @Nullable AlbumShareConfigFragment albumShareConfigFragment;

        Builder() {
        }

        public Builder albumShareConfigFragment(@Nullable AlbumShareConfigFragment albumShareConfigFragment) {
          this.albumShareConfigFragment = albumShareConfigFragment;
          return this;
        }

        /**
         * Needs no field, so an unset builder yields an empty Fragments.
         */
        public Fragments build() {
          return new Fragments(albumShareConfigFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Single fragment entry keyed on __typename, with a type condition naming AlbumShareConfig
         * that ties reading the fragment to objects of that type.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
                ResponseField.Condition.typeCondition(new String[] {"AlbumShareConfig"})
            }))
        };

        final AlbumShareConfigFragment.Mapper albumShareConfigFragmentFieldMapper = new AlbumShareConfigFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment calls back with a reader for this same object, and the shared mapper
          // reads the fragment's fields from it. Whatever readFragment returns, null included,
          // goes straight into Fragments.
          final AlbumShareConfigFragment albumShareConfigFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AlbumShareConfigFragment>() {
            @Override
            public AlbumShareConfigFragment read(ResponseReader reader) {
              return albumShareConfigFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(albumShareConfigFragment);
        }
      }
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(@NotNull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Same seed, mutate, rebuild sequence as the other mutator overloads. A fresh
       * Fragments.Builder needs nothing set, so on return fragments is non-null.
       */
      public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
        Fragments.Builder fragmentsBuilder;
        if (this.fragments != null) {
          fragmentsBuilder = this.fragments.toBuilder();
        } else {
          fragmentsBuilder = Fragments.builder();
        }
        Utils.checkNotNull(mutator, "mutator == null");
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      /**
       * Both values must be set; fragments can be set directly or through the mutator overload.
       */
      public Value build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Value(__typename, fragments);
      }
    }

    /**
     * Reads __typename, then hands the same reader, not a nested one, to the fragments mapper,
     * because the fragment's fields sit on this object.
     */
    public static final class Mapper implements ResponseFieldMapper<Value> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Value map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Value(__typename, fragments);
      }
    }
  }
}
