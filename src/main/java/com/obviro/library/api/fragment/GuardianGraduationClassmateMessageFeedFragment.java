/*
 * Holds one feed item read from a GraphQL response as an immutable value with nested audio, child
 * and creator objects and a required list of keyword objects, and moves it between that form and
 * the Apollo reader and writer. Reading goes from Mapper.map through each nested Mapper into the
 * constructors, which reject missing required values. Writing goes the other way through
 * marshaller, with each nested object writing itself. Each class keeps a static $responseFields
 * array that its reader and writer both index by position, so the two must stay in step. Builders
 * collect values freely and check required ones only at build.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fields are final, so only the lazily cached toString and hashCode values change after
 * construction. Equality compares all nine fields, including nested objects and the keywords list,
 * by value.
 */
public class GuardianGraduationClassmateMessageFeedFragment implements GraphqlFragment {
  /**
   * Index i here is both the i-th value written by marshaller and the i-th value read by Mapper,
   * so adding or reordering an entry must be matched in both places and in FRAGMENT_DEFINITION.
   * The fourth argument marks a field optional; at this level only __typename and keywords are
   * required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("audio", "audio", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("keywords", "keywords", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("showHappenedAt", "showHappenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("redirectUrl", "redirectUrl", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The top-level selections are the same nine fields in the same order as $responseFields, and
   * each nested selection lists exactly the fields its nested class reads, so the query text and
   * the classes have to change together.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GuardianGraduationClassmateMessageFeedFragment on GuardianGraduationClassmateMessageFeed {\n"
      + "  __typename\n"
      + "  title\n"
      + "  content\n"
      + "  audio {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    duration\n"
      + "  }\n"
      + "  child {\n"
      + "    __typename\n"
      + "    avatarUrl\n"
      + "    avatarBorderUrl\n"
      + "    name\n"
      + "  }\n"
      + "  creator {\n"
      + "    __typename\n"
      + "    id\n"
      + "    avatarUrl\n"
      + "    nickname\n"
      + "    studentId\n"
      + "  }\n"
      + "  keywords {\n"
      + "    __typename\n"
      + "    keyword\n"
      + "    link\n"
      + "  }\n"
      + "  showHappenedAt\n"
      + "  redirectUrl\n"
      + "}";

  /**
   * The constructor rejects null here, which is why equals and hashCode call methods on it without
   * a null check.
   */
  final @NotNull String __typename;

  final @Nullable String title;

  final @Nullable String content;

  final @Nullable Audio audio;

  final @Nullable Child child;

  final @Nullable Creator creator;

  /**
   * Stored as the same list object the caller passed, not a copy; toString and hashCode cache
   * their first result, so the list must not be changed once the fragment exists.
   */
  final @NotNull List<Keyword> keywords;

  final @Nullable Boolean showHappenedAt;

  final @Nullable String redirectUrl;

  /**
   * Caching works because every field it reads is final, as long as the nested objects and the
   * list are not changed.
   */
  private transient volatile String $toString;

  /**
   * Valid only once $hashCodeMemoized is true; both are volatile and the value is written first,
   * so a thread that sees the flag set also sees the stored hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and keywords are checked, and Utils.checkNotNull fails with the given message
   * when either is null, which is how Mapper.map stops on a response missing a required value.
   * Every other argument may be null.
   */
  public GuardianGraduationClassmateMessageFeedFragment(@NotNull String __typename,
      @Nullable String title, @Nullable String content, @Nullable Audio audio,
      @Nullable Child child, @Nullable Creator creator, @NotNull List<Keyword> keywords,
      @Nullable Boolean showHappenedAt, @Nullable String redirectUrl) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.content = content;
    this.audio = audio;
    this.child = child;
    this.creator = creator;
    this.keywords = Utils.checkNotNull(keywords, "keywords == null");
    this.showHappenedAt = showHappenedAt;
    this.redirectUrl = redirectUrl;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String title() {
    return this.title;
  }

  public @Nullable String content() {
    return this.content;
  }

  public @Nullable Audio audio() {
    return this.audio;
  }

  public @Nullable Child child() {
    return this.child;
  }

  public @Nullable Creator creator() {
    return this.creator;
  }

  /**
   * Returns the stored list itself, so changes made through it reach this object and its cached
   * hash and text.
   */
  public @NotNull List<Keyword> keywords() {
    return this.keywords;
  }

  /**
   * A Boolean rather than boolean, so a missing value stays null and is kept apart from false.
   */
  public @Nullable Boolean showHappenedAt() {
    return this.showHappenedAt;
  }

  public @Nullable String redirectUrl() {
    return this.redirectUrl;
  }

  /**
   * Nothing is written when this is called; the returned object reads the fields only when its
   * marshal runs, writing them in $responseFields order, nesting each present object through its
   * own marshaller and writing null for an absent one.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeString($responseFields[2], content);
        writer.writeObject($responseFields[3], audio != null ? audio.marshaller() : null);
        writer.writeObject($responseFields[4], child != null ? child.marshaller() : null);
        writer.writeObject($responseFields[5], creator != null ? creator.marshaller() : null);
        // Each element is cast to Keyword and written through its own marshaller, so the list is
        // expected to hold only non-null Keyword objects.
        writer.writeList($responseFields[6], keywords, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Iterator _iterator = items.iterator(); _iterator.hasNext();) {
              Keyword _item = (Keyword) _iterator.next();
              listItemWriter.writeObject(_item.marshaller());
            }
          }
        });
        writer.writeBoolean($responseFields[7], showHappenedAt);
        writer.writeString($responseFields[8], redirectUrl);
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and reused; two threads racing here only build the same string
    // twice, since the inputs are final. Nested objects and the list appear through their own
    // toString.
    if ($toString == null) {
      $toString = "GuardianGraduationClassmateMessageFeedFragment{"
        + "__typename=" + __typename + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "audio=" + audio + ", "
        + "child=" + child + ", "
        + "creator=" + creator + ", "
        + "keywords=" + keywords + ", "
        + "showHappenedAt=" + showHappenedAt + ", "
        + "redirectUrl=" + redirectUrl
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-cut first; then any instance of this class or a subclass is compared field by
    // field, with a nullable field matching only when both sides are null or both are equal.
    if (o == this) {
      return true;
    }
    if (o instanceof GuardianGraduationClassmateMessageFeedFragment) {
      GuardianGraduationClassmateMessageFeedFragment that = (GuardianGraduationClassmateMessageFeedFragment) o;
      // Non-null fields are compared directly because the constructor guarantees them. keywords
      // uses List.equals, so the same Keyword values in a different order are not equal.
      return this.__typename.equals(that.__typename)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.audio == null) ? (that.audio == null) : this.audio.equals(that.audio))
       && ((this.child == null) ? (that.child == null) : this.child.equals(that.child))
       && ((this.creator == null) ? (that.creator == null) : this.creator.equals(that.creator))
       && this.keywords.equals(that.keywords)
       && ((this.showHappenedAt == null) ? (that.showHappenedAt == null) : this.showHappenedAt.equals(that.showHappenedAt))
       && ((this.redirectUrl == null) ? (that.redirectUrl == null) : this.redirectUrl.equals(that.redirectUrl));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once: starting from 1, each field in turn multiplies the running value by 1000003
    // and XORs in the field's hash, with null adding 0; int overflow wraps. First step for a
    // __typename whose hash is 97: 1 * 1000003 = 1000003, then 1000003 ^ 97 = 999970. Field order
    // fixes the result, and the fields are the same ones equals compares.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (audio == null) ? 0 : audio.hashCode();
      h *= 1000003;
      h ^= (child == null) ? 0 : child.hashCode();
      h *= 1000003;
      h ^= (creator == null) ? 0 : creator.hashCode();
      h *= 1000003;
      h ^= keywords.hashCode();
      h *= 1000003;
      h ^= (showHappenedAt == null) ? 0 : showHappenedAt.hashCode();
      h *= 1000003;
      h ^= (redirectUrl == null) ? 0 : redirectUrl.hashCode();
      // The hash is stored before the flag is set, so a reader that sees $hashCodeMemoized true
      // does not read an unset 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Unlike the outer optional fields, id and url are required here, so a present audio object
   * without them cannot be made by the constructor, the Mapper or the Builder.
   */
  public static class Audio {
    /**
     * Read and written by index like the outer array. id uses the ID custom type and so goes
     * through readCustomType and writeCustom. duration is the only optional entry.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String url;

    /**
     * An Integer, so a missing duration stays null instead of becoming 0.
     */
    final @Nullable Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Audio(@NotNull String __typename, @NotNull String id, @NotNull String url,
        @Nullable Integer duration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.duration = duration;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String url() {
      return this.url;
    }

    public @Nullable Integer duration() {
      return this.duration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom takes a CustomTypeField while the array is typed as ResponseField. The
          // cast holds because entry 1 is made by forCustomType, and it fails at run time if that
          // entry is changed to another factory.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeInt($responseFields[3], duration);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Audio{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "duration=" + duration
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Audio) {
        Audio that = (Audio) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the outer hashCode over four fields; only duration can add 0 for null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four values in array order and passes them to the constructor, so a response with
     * a null id or url fails there instead of producing an incomplete Audio. It keeps no state, so
     * the outer Mapper reuses one instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Audio> {
      @Override
      public Audio map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String url = reader.readString($responseFields[2]);
        Integer duration = reader.readInt($responseFields[3]);
        return new Audio(__typename, id, url, duration);
      }
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Puts the current values into a new Builder; later changes to the builder leave this Audio as
     * it is, which lets the outer Builder's audio mutator edit an existing value.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .duration(this.duration);
    }

    /**
     * Every field starts null, and build repeats the constructor's required checks, so a builder
     * from builder() needs __typename, id and url set before build.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private @NotNull String url;

      private @Nullable Integer duration;

      /**
       * Package-private, so code outside the package gets builders only through builder() or
       * toBuilder().
       */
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

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      public Builder duration(@Nullable Integer duration) {
        this.duration = duration;
        return this;
      }

      /**
       * These checks match the constructor's, so a missing required value fails here with the
       * field's own message.
       */
      public Audio build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Audio(__typename, id, url, duration);
      }
    }
  }

  /**
   * Only __typename is required; avatarUrl, avatarBorderUrl and name may each be null.
   */
  public static class Child {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarBorderUrl", "avatarBorderUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String avatarUrl;

    final @Nullable String avatarBorderUrl;

    final @Nullable String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Child(@NotNull String __typename, @Nullable String avatarUrl,
        @Nullable String avatarBorderUrl, @Nullable String name) {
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
        return this.__typename.equals(that.__typename)
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.avatarBorderUrl == null) ? (that.avatarBorderUrl == null) : this.avatarBorderUrl.equals(that.avatarBorderUrl))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-step version of the shared hash scheme; each null string adds 0.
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
     * Reads the four strings in array order; only a missing __typename is rejected, by the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Child> {
      @Override
      public Child map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String avatarUrl = reader.readString($responseFields[1]);
        String avatarBorderUrl = reader.readString($responseFields[2]);
        String name = reader.readString($responseFields[3]);
        return new Child(__typename, avatarUrl, avatarBorderUrl, name);
      }
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Puts the current values into a new Builder, which the outer Builder's child mutator uses to
     * edit an existing Child.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .avatarUrl(this.avatarUrl)
        .avatarBorderUrl(this.avatarBorderUrl)
        .name(this.name);
    }

    /**
     * Starts with every field null; build checks only __typename, so a Child made from nothing
     * through the outer child mutator needs at least that set.
     */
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

      /**
       * 头像
       */
      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * 头像边框
       */
      public Builder avatarBorderUrl(@Nullable String avatarBorderUrl) {
        this.avatarBorderUrl = avatarBorderUrl;
        return this;
      }

      /**
       * 本名
       */
      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Child build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Child(__typename, avatarUrl, avatarBorderUrl, name);
      }
    }
  }

  /**
   * Every field except __typename is optional, including id and studentId, which both use the ID
   * custom type.
   */
  public static class Creator {
    /**
     * Entries 1 and 4 are custom ID fields and are read and written through the custom-type calls
     * with a cast; the other three are plain strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("studentId", "studentId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String avatarUrl;

    final @Nullable String nickname;

    final @Nullable String studentId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Creator(@NotNull String __typename, @Nullable String id, @Nullable String avatarUrl,
        @Nullable String nickname, @Nullable String studentId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.avatarUrl = avatarUrl;
      this.nickname = nickname;
      this.studentId = studentId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    /**
     * 头像地址
     */
    public @Nullable String avatarUrl() {
      return this.avatarUrl;
    }

    /**
     * 昵称
     */
    public @Nullable String nickname() {
      return this.nickname;
    }

    /**
     * 学生ID
     */
    public @Nullable String studentId() {
      return this.studentId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Both casts rely on entries 1 and 4 having been made by forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], avatarUrl);
          writer.writeString($responseFields[3], nickname);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], studentId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "nickname=" + nickname + ", "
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
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.studentId == null) ? (that.studentId == null) : this.studentId.equals(that.studentId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five-step version of the shared hash scheme. With every optional field null, only
      // __typename's hash is mixed in, and four further multiplications by 1000003 follow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (studentId == null) ? 0 : studentId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five values in array order, using the custom-type reads for entries 1 and 4; only
     * a null __typename is rejected, by the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String avatarUrl = reader.readString($responseFields[2]);
        String nickname = reader.readString($responseFields[3]);
        String studentId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        return new Creator(__typename, id, avatarUrl, nickname, studentId);
      }
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Puts the current values into a new Builder, the starting point of the outer Builder's
     * creator mutator.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .avatarUrl(this.avatarUrl)
        .nickname(this.nickname)
        .studentId(this.studentId);
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String id;

      private @Nullable String avatarUrl;

      private @Nullable String nickname;

      private @Nullable String studentId;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder nickname(@Nullable String nickname) {
        this.nickname = nickname;
        return this;
      }

      public Builder studentId(@Nullable String studentId) {
        this.studentId = studentId;
        return this;
      }

      /**
       * Only __typename is checked, matching the constructor; all four other values may be left
       * unset.
       */
      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, id, avatarUrl, nickname, studentId);
      }
    }
  }

  /**
   * All three fields are required, so a list element lacking keyword or link fails construction.
   */
  public static class Keyword {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("keyword", "keyword", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("link", "link", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String keyword;

    final @NotNull String link;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each argument is checked in turn; the first null one fails with its own message.
     */
    public Keyword(@NotNull String __typename, @NotNull String keyword, @NotNull String link) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.keyword = Utils.checkNotNull(keyword, "keyword == null");
      this.link = Utils.checkNotNull(link, "link == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String keyword() {
      return this.keyword;
    }

    public @NotNull String link() {
      return this.link;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], keyword);
          writer.writeString($responseFields[2], link);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Keyword{"
          + "__typename=" + __typename + ", "
          + "keyword=" + keyword + ", "
          + "link=" + link
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Keyword) {
        Keyword that = (Keyword) o;
        // All three fields are non-null after construction, so no null branches are needed here.
        return this.__typename.equals(that.__typename)
         && this.keyword.equals(that.keyword)
         && this.link.equals(that.link);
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
        h ^= keyword.hashCode();
        h *= 1000003;
        // Three-step version of the shared hash scheme with no null cases.
        h ^= link.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three strings in array order; a null in any of them is rejected by the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Keyword> {
      @Override
      public Keyword map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String keyword = reader.readString($responseFields[1]);
        String link = reader.readString($responseFields[2]);
        return new Keyword(__typename, keyword, link);
      }
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Puts the current values into a new Builder; the outer keywords mutator calls this for each
     * existing element.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .keyword(this.keyword)
        .link(this.link);
    }

    /**
     * build checks all three values, so each must be set, directly or through toBuilder.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String keyword;

      private @NotNull String link;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 关键词文本
       */
      public Builder keyword(@NotNull String keyword) {
        this.keyword = keyword;
        return this;
      }

      /**
       * 关键词链接
       */
      public Builder link(@NotNull String link) {
        this.link = link;
        return this;
      }

      public Keyword build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(keyword, "keyword == null");
        Utils.checkNotNull(link, "link == null");
        return new Keyword(__typename, keyword, link);
      }
    }
  }

  /**
   * Reads the nine fields in $responseFields order, gives each nested object to its nested Mapper
   * and each keywords element to the Keyword mapper, then passes everything to the constructor,
   * which enforces __typename and keywords.
   */
  public static final class Mapper implements ResponseFieldMapper<GuardianGraduationClassmateMessageFeedFragment> {
    /**
     * Created once per Mapper and reused for every read; the nested mappers keep no state between
     * calls.
     */
    final Audio.Mapper audioFieldMapper = new Audio.Mapper();

    final Child.Mapper childFieldMapper = new Child.Mapper();

    final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

    final Keyword.Mapper keywordFieldMapper = new Keyword.Mapper();

    @Override
    public GuardianGraduationClassmateMessageFeedFragment map(ResponseReader reader) {
      String __typename = reader.readString($responseFields[0]);
      String title = reader.readString($responseFields[1]);
      String content = reader.readString($responseFields[2]);
      // readObject passes a reader for the nested audio object to this callback, which delegates
      // to Audio.Mapper; the same pattern follows for child and creator.
      Audio audio = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Audio>() {
        @Override
        public Audio read(ResponseReader reader) {
          return audioFieldMapper.map(reader);
        }
      });
      Child child = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Child>() {
        @Override
        public Child read(ResponseReader reader) {
          return childFieldMapper.map(reader);
        }
      });
      Creator creator = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Creator>() {
        @Override
        public Creator read(ResponseReader reader) {
          return creatorFieldMapper.map(reader);
        }
      });
      // Called once per element; each element is read as an object and built by
      // keywordFieldMapper.
      List<Keyword> keywords = reader.readList($responseFields[6], new ResponseReader.ListReader<Keyword>() {
        @Override
        public Keyword read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Keyword>() {
            @Override
            public Keyword read(ResponseReader reader) {
              return keywordFieldMapper.map(reader);
            }
          });
        }
      });
      Boolean showHappenedAt = reader.readBoolean($responseFields[7]);
      String redirectUrl = reader.readString($responseFields[8]);
      // Arguments follow the constructor's parameter order. title and content are both String and
      // sit next to each other, so swapping them would compile and silently mix the two fields.
      return new GuardianGraduationClassmateMessageFeedFragment(__typename, title, content, audio, child, creator, keywords, showHappenedAt, redirectUrl);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies references: the new builder shares the nested objects and the same keywords list
   * instance. The keywords mutator replaces that list rather than editing it.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .title(this.title)
      .content(this.content)
      .audio(this.audio)
      .child(this.child)
      .creator(this.creator)
      .keywords(this.keywords)
      .showHappenedAt(this.showHappenedAt)
      .redirectUrl(this.redirectUrl);
  }

  /**
   * Nothing is checked until build, which requires __typename and keywords.
   */
  public static final class Builder {
    private @NotNull String __typename;

    private @Nullable String title;

    private @Nullable String content;

    private @Nullable Audio audio;

    private @Nullable Child child;

    private @Nullable Creator creator;

    /**
     * Starts null, so build fails unless keywords is set, even if only to an empty list.
     */
    private @NotNull List<Keyword> keywords;

    private @Nullable Boolean showHappenedAt;

    private @Nullable String redirectUrl;

    Builder() {
    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    /**
     * 标题
     */
    public Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }

    /**
     * 正文
     */
    public Builder content(@Nullable String content) {
      this.content = content;
      return this;
    }

    /**
     * 语音
     */
    public Builder audio(@Nullable Audio audio) {
      this.audio = audio;
      return this;
    }

    /**
     * 孩子
     */
    public Builder child(@Nullable Child child) {
      this.child = child;
      return this;
    }

    /**
     * 发布者
     */
    public Builder creator(@Nullable Creator creator) {
      this.creator = creator;
      return this;
    }

    /**
     * 关键词
     */
    public Builder keywords(@NotNull List<Keyword> keywords) {
      this.keywords = keywords;
      return this;
    }

    /**
     * 是否展示发生时间
     */
    public Builder showHappenedAt(@Nullable Boolean showHappenedAt) {
      this.showHappenedAt = showHappenedAt;
      return this;
    }

    /**
     * 跳转URL
     */
    public Builder redirectUrl(@Nullable String redirectUrl) {
      this.redirectUrl = redirectUrl;
      return this;
    }

    /**
     * 语音
     */
    public Builder audio(@NotNull Mutator<Audio.Builder> audioBuilderMutator) {
      // Starts from the current audio's toBuilder, or a fresh builder when none is set, lets the
      // mutator edit it, then builds it, so Audio.Builder's checks apply. Starting fresh, the
      // mutator must set __typename, id and url. A bare null passed to audio(...) does not
      // compile, since both overloads accept it.
      Utils.checkNotNull(audioBuilderMutator, "mutator == null");
      Audio.Builder audioBuilder = this.audio != null ? this.audio.toBuilder() : Audio.builder();
      audioBuilderMutator.accept(audioBuilder);
      this.audio = audioBuilder.build();
      return this;
    }

    /**
     * 孩子
     */
    public Builder child(@NotNull Mutator<Child.Builder> childBuilderMutator) {
      // Same pattern as the audio mutator; a Child started from nothing needs only __typename set.
      Utils.checkNotNull(childBuilderMutator, "mutator == null");
      Child.Builder childBuilder = this.child != null ? this.child.toBuilder() : Child.builder();
      childBuilderMutator.accept(childBuilder);
      this.child = childBuilder.build();
      return this;
    }

    /**
     * 发布者
     */
    public Builder creator(@NotNull Mutator<Creator.Builder> creatorBuilderMutator) {
      // Same pattern again; a Creator started from nothing needs only __typename set.
      Utils.checkNotNull(creatorBuilderMutator, "mutator == null");
      Creator.Builder creatorBuilder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
      creatorBuilderMutator.accept(creatorBuilder);
      this.creator = creatorBuilder.build();
      return this;
    }

    /**
     * 关键词
     */
    public Builder keywords(@NotNull Mutator<List<Keyword.Builder>> keywordsBuilderMutator) {
      // Turns the current list into a list of builders, lets the mutator add, remove, reorder or
      // edit them, then builds each back into a new list. Null entries stay null in both
      // directions.
      Utils.checkNotNull(keywordsBuilderMutator, "mutator == null");
      List<Keyword.Builder> keywordsBuilder = new ArrayList<>();
      // keywords is null until set, so this guard lets the mutator start from an empty list.
      if (this.keywords != null) {
        for (Keyword keywordsItem : this.keywords) {
          keywordsBuilder.add(keywordsItem != null ? keywordsItem.toBuilder() : null);
        }
      }
      keywordsBuilderMutator.accept(keywordsBuilder);
      // The field gets a new list, so this method does not change a list shared with an existing
      // fragment through toBuilder.
      List<Keyword> result = new ArrayList<>();
      for (Keyword.Builder builderItem : keywordsBuilder) {
        result.add(builderItem != null ? builderItem.build() : null);
      }
      this.keywords = result;
      return this;
    }

    /**
     * Only the two required values are checked here; the nested objects were already checked when
     * they were built.
     */
    public GuardianGraduationClassmateMessageFeedFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(keywords, "keywords == null");
      return new GuardianGraduationClassmateMessageFeedFragment(__typename, title, content, audio, child, creator, keywords, showHappenedAt, redirectUrl);
    }
  }
}
