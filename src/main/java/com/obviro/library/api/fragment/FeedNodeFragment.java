/*
 * Holds one feed entry read from a GraphQL response and writes it back out. Mapper.map pulls the
 * fields through a ResponseReader in the order of $responseFields and hands nested objects to the
 * nested classes' own Mappers. marshaller() walks the same array to write the values through a
 * ResponseWriter. The nested classes AlbumPageStyle, Image, Metadata, Fragments, CommentList,
 * LikeList and PersonalLike follow the same pattern: a field table, final fields, a marshaller,
 * cached toString and hashCode, and a Builder. Reader, writer and field table are matched by array
 * index, so a field that is added or reordered must change in all three together.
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
import com.obviro.library.api.type.AlbumPageStyleTypeEnum;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;
import com.obviro.library.api.type.FeedVisibleTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value type for the FeedNodeFragment selection. The constructor enforces which fields
 * may be null, and equals, hashCode, the marshaller and the Builder all rely on that split.
 */
public class FeedNodeFragment implements GraphqlFragment {
  /**
   * GraphQL text of the selection this class models, from __typename down to the seven fragment
   * spreads under metadata. Its fields appear in the same order as $responseFields below, so a
   * change to the query text needs a matching change to that array and to the reader and writer
   * code.
   */
  public static final String FRAGMENT_DEFINITION = "fragment FeedNodeFragment on Feed {\n"
    + "  __typename\n"
    + "  id\n"
    + "  happenedAt\n"
    + "  createdAt\n"
    + "  type\n"
    + "  visibleType\n"
    + "  isWorksShow\n"
    + "  personalLike {\n"
    + "    __typename\n"
    + "    isLiked\n"
    + "    likeId\n"
    + "  }\n"
    + "  likeList {\n"
    + "    __typename\n"
    + "    id\n"
    + "    creatorId\n"
    + "    creatorName\n"
    + "  }\n"
    + "  commentList {\n"
    + "    __typename\n"
    + "    id\n"
    + "    content\n"
    + "    creatorId\n"
    + "    creatorName\n"
    + "    creatorAvatar\n"
    + "    createdAt\n"
    + "    targetName\n"
    + "  }\n"
    + "  albumPageStyle {\n"
    + "    __typename\n"
    + "    title\n"
    + "    uri\n"
    + "    type\n"
    + "    image {\n"
    + "      __typename\n"
    + "      url\n"
    + "    }\n"
    + "  }\n"
    + "  metadata {\n"
    + "    __typename\n"
    + "    ... GuardianActivityFeedFragment\n"
    + "    ... CompanionFeedFragment\n"
    + "    ... TeacherActivityFeedHomeFragment\n"
    + "    ... GuardianTaskFeedFragment\n"
    + "    ... AlbumShareFeedFragment\n"
    + "    ... AlbumPurchaseShareFeedFragment\n"
    + "    ... GuardianGraduationClassmateMessageFeedFragment\n"
    + "  }\n"
    + "}";

  /**
   * Field table shared by the Mapper and the marshaller, which address entries by index (0 =
   * __typename through 11 = metadata). The fourth argument marks a field optional. Here
   * happenedAt, createdAt, type, visibleType, isWorksShow, albumPageStyle and metadata are
   * optional, and these are exactly the fields the constructor leaves unchecked.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isWorksShow", "isWorksShow", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("personalLike", "personalLike", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("likeList", "likeList", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("commentList", "commentList", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("albumPageStyle", "albumPageStyle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Concrete GraphQL type name of the object. It is required and takes part in equals and
   * hashCode, so the same id under two type names counts as two different values.
   */
  final String __typename;

  /**
   * Declared as the custom ID scalar in the field table but held as a String. It is written back
   * through writeCustom rather than writeString for that reason.
   */
  final String id;

  /**
   * Kept as the raw string from the response. Nothing here parses it as a date, so comparisons in
   * equals are plain string comparisons.
   */
  final String happenedAt;

  final String createdAt;

  /**
   * Parsed from the raw string by the Mapper and turned back into a string by rawValue() when
   * marshalled. It stays null when the response had no value.
   */
  final FeedTypeEnum type;

  final FeedVisibleTypeEnum visibleType;

  /**
   * Boxed on purpose: the field is optional, so the object can hold true, false or null, and
   * equals and hashCode treat null as a third distinct state.
   */
  final Boolean isWorksShow;

  /**
   * Required; the constructor rejects null. Because of this the marshaller, equals and hashCode
   * use it with no null guard.
   */
  final PersonalLike personalLike;

  /**
   * Required list of nested LikeList objects. The list reference itself must be non-null, but an
   * empty list is accepted. Nothing here checks the items inside it.
   */
  final List<LikeList> likeList;

  final List<CommentList> commentList;

  /**
   * Optional nested object. It is null when the response had none, and every use below guards for
   * that.
   */
  final AlbumPageStyle albumPageStyle;

  /**
   * Optional wrapper around the type-conditioned fragments. It is read from and written to the
   * response as one nested object.
   */
  final Metadata metadata;

  /**
   * Lazily built result of toString. Since every field is final, computing it once and reusing it
   * gives the same text on every call.
   */
  private transient volatile String $toString;

  /**
   * Memoized hash value. It is only meaningful once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is stored. Because both fields are volatile, a thread that sees true also
   * sees the finished hash. If two threads race, both compute the same number, so the extra work
   * does no harm.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Validates the five required fields (__typename, id, personalLike, likeList, commentList) with
   * checkNotNull, which throws on null. The other seven are stored as given. The Mapper calls this
   * directly, so a required field missing from a response fails here.
   */
  public FeedNodeFragment(String __typename, String id,
      String happenedAt, String createdAt, FeedTypeEnum type,
      FeedVisibleTypeEnum visibleType, Boolean isWorksShow,
      PersonalLike personalLike, List<LikeList> likeList,
      List<CommentList> commentList, AlbumPageStyle albumPageStyle,
      Metadata metadata) {
    // checkNotNull returns its argument when non-null, which lets the check and the assignment
    // share one statement.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.happenedAt = happenedAt;
    this.createdAt = createdAt;
    this.type = type;
    this.visibleType = visibleType;
    this.isWorksShow = isWorksShow;
    // After this line personalLike can be dereferenced anywhere in the class without a guard.
    this.personalLike = Utils.checkNotNull(personalLike, "personalLike == null");
    // Only the list reference is checked; null elements inside likeList or commentList pass
    // through unchanged.
    this.likeList = Utils.checkNotNull(likeList, "likeList == null");
    this.commentList = Utils.checkNotNull(commentList, "commentList == null");
    this.albumPageStyle = albumPageStyle;
    this.metadata = metadata;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String happenedAt() {
    return this.happenedAt;
  }

  public String createdAt() {
    return this.createdAt;
  }

  public FeedTypeEnum type() {
    return this.type;
  }

  public FeedVisibleTypeEnum visibleType() {
    return this.visibleType;
  }

  public Boolean isWorksShow() {
    return this.isWorksShow;
  }

  public PersonalLike personalLike() {
    return this.personalLike;
  }

  public List<LikeList> likeList() {
    return this.likeList;
  }

  public List<CommentList> commentList() {
    return this.commentList;
  }

  public AlbumPageStyle albumPageStyle() {
    return this.albumPageStyle;
  }

  public Metadata metadata() {
    return this.metadata;
  }

  /**
   * Returns a fresh writer callback that captures this instance's fields. It writes them in the
   * same index order the Mapper reads them, so a marshal followed by a map gives back an equal
   * object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Index 0 of $responseFields pairs with __typename; every later call uses the index
        // matching its field's position in the table.
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because the table is typed as ResponseField, while writeCustom takes
        // the CustomTypeField subtype that forCustomType produced.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], happenedAt);
        writer.writeString($responseFields[3], createdAt);
        // Enums go out as their raw string. A null enum is written as null rather than calling
        // rawValue on it, which keeps the optional field optional in the output.
        writer.writeString($responseFields[4], type != null ? type.rawValue() : null);
        writer.writeString($responseFields[5], visibleType != null ? visibleType.rawValue() : null);
        writer.writeBoolean($responseFields[6], isWorksShow);
        // personalLike is never null (see the constructor), so its marshaller is written without a
        // check.
        writer.writeObject($responseFields[7], personalLike.marshaller());
        // writeList hands the list back to this callback, which writes each element as a nested
        // object through that element's own marshaller. An empty list produces an empty array.
        writer.writeList($responseFields[8], likeList, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The cast back to List<LikeList> is unchecked; it holds because the list passed in on
            // the line above is likeList itself.
            for (LikeList $item : (List<LikeList>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeList($responseFields[9], commentList, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (CommentList $item : (List<CommentList>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Optional nested objects are written as null when absent instead of calling a marshaller
        // on a null reference.
        writer.writeObject($responseFields[10], albumPageStyle != null ? albumPageStyle.marshaller() : null);
        // metadata's marshaller writes its __typename and then its fragments' fields into the same
        // nested object.
        writer.writeObject($responseFields[11], metadata != null ? metadata.marshaller() : null);
      }
    };
  }

  /**
   * Builds the text once from all twelve fields and returns the cached string from then on. Nested
   * objects and lists contribute their own toString output.
   */
  @Override
  public String toString() {
    // Two threads may both see null and each build the string; both results are identical, so
    // whichever write lands last does no harm.
    if ($toString == null) {
      $toString = "FeedNodeFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "happenedAt=" + happenedAt + ", "
        + "createdAt=" + createdAt + ", "
        + "type=" + type + ", "
        + "visibleType=" + visibleType + ", "
        + "isWorksShow=" + isWorksShow + ", "
        + "personalLike=" + personalLike + ", "
        + "likeList=" + likeList + ", "
        + "commentList=" + commentList + ", "
        + "albumPageStyle=" + albumPageStyle + ", "
        + "metadata=" + metadata
        + "}";
    }
    return $toString;
  }

  /**
   * Field-by-field value equality. Required fields are compared directly because the constructor
   * guarantees they are non-null. Optional fields use a null-safe form in which two nulls are
   * equal and null never equals a value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedNodeFragment) {
      FeedNodeFragment that = (FeedNodeFragment) o;
      // Only FeedNodeFragment instances can match, checked with instanceof. The && chain stops at
      // the first differing field, so cheap String fields are compared before the lists and nested
      // objects.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt))
       && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
       && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
       && ((this.visibleType == null) ? (that.visibleType == null) : this.visibleType.equals(that.visibleType))
       && ((this.isWorksShow == null) ? (that.isWorksShow == null) : this.isWorksShow.equals(that.isWorksShow))
       && this.personalLike.equals(that.personalLike)
       && this.likeList.equals(that.likeList)
       && this.commentList.equals(that.commentList)
       && ((this.albumPageStyle == null) ? (that.albumPageStyle == null) : this.albumPageStyle.equals(that.albumPageStyle))
       && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
    }
    return false;
  }

  /**
   * Combines every field in declaration order, each step multiplying by the prime 1000003 and
   * XOR-ing in the next field's hash. Null optional fields contribute 0. The result is cached
   * after the first call.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Example: h starts at 1, the multiply makes it 1000003, and XOR-ing in __typename's hash
      // gives the first partial value. Later multiplies overflow int and wrap silently, which Java
      // defines and the hash tolerates. Because of the multiply between fields, the same value in
      // two different fields still shifts the result.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
      h *= 1000003;
      h ^= (createdAt == null) ? 0 : createdAt.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (visibleType == null) ? 0 : visibleType.hashCode();
      h *= 1000003;
      h ^= (isWorksShow == null) ? 0 : isWorksShow.hashCode();
      h *= 1000003;
      h ^= personalLike.hashCode();
      h *= 1000003;
      h ^= likeList.hashCode();
      h *= 1000003;
      h ^= commentList.hashCode();
      h *= 1000003;
      h ^= (albumPageStyle == null) ? 0 : albumPageStyle.hashCode();
      h *= 1000003;
      h ^= (metadata == null) ? 0 : metadata.hashCode();
      // The hash is stored before the flag is raised; the reverse order would let another thread
      // see the flag with $hashCode still 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies all twelve fields into a new Builder. Lists and nested objects are shared by reference,
   * not copied, so a caller can change one field and build a new instance.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .happenedAt(this.happenedAt)
      .createdAt(this.createdAt)
      .type(this.type)
      .visibleType(this.visibleType)
      .isWorksShow(this.isWorksShow)
      .personalLike(this.personalLike)
      .likeList(this.likeList)
      .commentList(this.commentList)
      .albumPageStyle(this.albumPageStyle)
      .metadata(this.metadata);
  }

  /**
   * The only way for code outside the package to get a Builder, since the Builder constructor is
   * package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging area for a FeedNodeFragment. Nothing is validated until build(), so fields can
   * be set in any order and required ones can stay null until then.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String happenedAt;

    private String createdAt;

    private FeedTypeEnum type;

    private FeedVisibleTypeEnum visibleType;

    private Boolean isWorksShow;

    private PersonalLike personalLike;

    private List<LikeList> likeList;

    private List<CommentList> commentList;

    private AlbumPageStyle albumPageStyle;

    private Metadata metadata;

    Builder() {
    }

    /**
     * Plain setters store the value as given, null included, and return this for chaining.
     */
    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder happenedAt(String happenedAt) {
      this.happenedAt = happenedAt;
      return this;
    }

    public Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    public Builder type(FeedTypeEnum type) {
      this.type = type;
      return this;
    }

    public Builder visibleType(FeedVisibleTypeEnum visibleType) {
      this.visibleType = visibleType;
      return this;
    }

    public Builder isWorksShow(Boolean isWorksShow) {
      this.isWorksShow = isWorksShow;
      return this;
    }

    public Builder personalLike(PersonalLike personalLike) {
      this.personalLike = personalLike;
      return this;
    }

    public Builder likeList(List<LikeList> likeList) {
      this.likeList = likeList;
      return this;
    }

    public Builder commentList(List<CommentList> commentList) {
      this.commentList = commentList;
      return this;
    }

    public Builder albumPageStyle(AlbumPageStyle albumPageStyle) {
      this.albumPageStyle = albumPageStyle;
      return this;
    }

    public Builder metadata(Metadata metadata) {
      this.metadata = metadata;
      return this;
    }

    /**
     * Edits personalLike in place: it starts from a builder of the current value, or a blank
     * builder if none is set, lets the mutator change it, and stores the rebuilt result. A null
     * mutator throws at once.
     */
    public Builder personalLike(final Mutator<PersonalLike.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // If personalLike is unset the mutator gets an empty builder. PersonalLike's build then
      // throws unless the mutator sets __typename.
      PersonalLike.Builder personalLikeBuilder = personalLike != null ? personalLike.toBuilder() : PersonalLike.builder();
      mutator.accept(personalLikeBuilder);
      // The nested build runs here rather than in the outer build(), so a missing required nested
      // field fails during this call.
      personalLike = personalLikeBuilder.build();
      return this;
    }

    /**
     * Lets a caller edit the like list as a list of builders. The current items are converted to
     * builders, the mutator may change, add or remove entries, and everything is built back into a
     * new list that replaces likeList.
     */
    public Builder likeList(final Mutator<List<LikeList.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // A new ArrayList is used so the mutator never touches the list held by an existing
      // FeedNodeFragment. If likeList is unset, the mutator starts from an empty list.
      List<LikeList.Builder> likeListBuilder = new ArrayList<>();
      if (likeList != null) {
        for (LikeList _item : likeList) {
          // Null items are kept as null placeholders so positions survive the round trip. Example:
          // [A, null] becomes [A's builder, null]; if the mutator appends builder B, the result is
          // [A', null, B'].
          likeListBuilder.add(_item != null ? _item.toBuilder() : null);
        }
      }
      // The mutator receives the working list itself, so adding, removing or reordering entries
      // changes the result.
      mutator.accept(likeListBuilder);
      // Each builder is built back into a LikeList, so a builder missing a required field throws
      // here with LikeList's null message.
      List<LikeList> likeListBuilder1 = new ArrayList<>();
      for (LikeList.Builder _item : likeListBuilder) {
        likeListBuilder1.add(_item != null ? _item.build() : null);
      }
      // likeList now points at a new list; the list it held before is left unchanged.
      likeList = likeListBuilder1;
      return this;
    }

    /**
     * Same list round trip as likeList, applied to comment items: it converts to builders, lets
     * the mutator edit, rebuilds, and replaces commentList.
     */
    public Builder commentList(final Mutator<List<CommentList.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<CommentList.Builder> commentListBuilder = new ArrayList<>();
      if (commentList != null) {
        for (CommentList _item : commentList) {
          commentListBuilder.add(_item != null ? _item.toBuilder() : null);
        }
      }
      mutator.accept(commentListBuilder);
      List<CommentList> commentListBuilder1 = new ArrayList<>();
      for (CommentList.Builder _item : commentListBuilder) {
        commentListBuilder1.add(_item != null ? _item.build() : null);
      }
      commentList = commentListBuilder1;
      return this;
    }

    /**
     * Same start-from-current-or-blank pattern as personalLike. A blank AlbumPageStyle builder
     * needs __typename, title and type before its build succeeds.
     */
    public Builder albumPageStyle(final Mutator<AlbumPageStyle.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      AlbumPageStyle.Builder albumPageStyleBuilder = albumPageStyle != null ? albumPageStyle.toBuilder() : AlbumPageStyle.builder();
      mutator.accept(albumPageStyleBuilder);
      albumPageStyle = albumPageStyleBuilder.build();
      return this;
    }

    /**
     * Starts from the current metadata's builder or a blank one. A blank one needs both __typename
     * and fragments set by the mutator, or Metadata's build throws.
     */
    public Builder metadata(final Mutator<Metadata.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Metadata.Builder metadataBuilder = metadata != null ? metadata.toBuilder() : Metadata.builder();
      mutator.accept(metadataBuilder);
      metadata = metadataBuilder.build();
      return this;
    }

    /**
     * Checks the five required fields first so a missing one fails with its own message before
     * construction. The constructor then repeats the same checks.
     */
    public FeedNodeFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(personalLike, "personalLike == null");
      Utils.checkNotNull(likeList, "likeList == null");
      Utils.checkNotNull(commentList, "commentList == null");
      return new FeedNodeFragment(__typename, id, happenedAt, createdAt, type, visibleType, isWorksShow, personalLike, likeList, commentList, albumPageStyle, metadata);
    }
  }

  /**
   * Turns one response object into a FeedNodeFragment. It holds one child mapper per nested type
   * and reuses them on every call; they keep no state of their own between reads.
   */
  public static final class Mapper implements ResponseFieldMapper<FeedNodeFragment> {
    final PersonalLike.Mapper personalLikeFieldMapper = new PersonalLike.Mapper();

    final LikeList.Mapper likeListFieldMapper = new LikeList.Mapper();

    final CommentList.Mapper commentListFieldMapper = new CommentList.Mapper();

    final AlbumPageStyle.Mapper albumPageStyleFieldMapper = new AlbumPageStyle.Mapper();

    final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

    /**
     * Reads all twelve fields in table order, converting the two enum strings and delegating the
     * nested objects and lists to the child mappers. Construction at the end enforces the required
     * fields.
     */
    @Override
    public FeedNodeFragment map(ResponseReader reader) {
      // Each read uses the same index as the matching marshaller write, which keeps read and write
      // symmetric.
      final String __typename = reader.readString($responseFields[0]);
      // The ID scalar is read through the custom-type path and comes back as a String to match the
      // field.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String happenedAt = reader.readString($responseFields[2]);
      final String createdAt = reader.readString($responseFields[3]);
      final String typeValue = reader.readString($responseFields[4]);
      // safeValueOf is only called for a non-null raw value; a missing type stays null instead of
      // being converted.
      final FeedTypeEnum type = typeValue != null ? FeedTypeEnum.safeValueOf(typeValue) : null;
      final String visibleTypeValue = reader.readString($responseFields[5]);
      final FeedVisibleTypeEnum visibleType = visibleTypeValue != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeValue) : null;
      // Read as a boxed Boolean so an absent value stays null.
      final Boolean isWorksShow = reader.readBoolean($responseFields[6]);
      // readObject calls the inner ObjectReader with a reader scoped to the nested object, and
      // that reader is passed on to PersonalLike's mapper.
      final PersonalLike personalLike = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<PersonalLike>() {
        @Override
        public PersonalLike read(ResponseReader reader) {
          return personalLikeFieldMapper.map(reader);
        }
      });
      // readList calls the ListReader once per array element. Each element is then read as a
      // nested object and mapped by the shared LikeList mapper.
      final List<LikeList> likeList = reader.readList($responseFields[8], new ResponseReader.ListReader<LikeList>() {
        @Override
        public LikeList read(ResponseReader.ListItemReader listItemReader) {
          // The list item reader gives no direct field access; readObject opens the element as an
          // object so the element mapper can read its fields.
          return listItemReader.readObject(new ResponseReader.ObjectReader<LikeList>() {
            @Override
            public LikeList read(ResponseReader reader) {
              return likeListFieldMapper.map(reader);
            }
          });
        }
      });
      final List<CommentList> commentList = reader.readList($responseFields[9], new ResponseReader.ListReader<CommentList>() {
        @Override
        public CommentList read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<CommentList>() {
            @Override
            public CommentList read(ResponseReader reader) {
              return commentListFieldMapper.map(reader);
            }
          });
        }
      });
      // Optional nested object; the reader's result is passed straight to the constructor, which
      // accepts null for it.
      final AlbumPageStyle albumPageStyle = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<AlbumPageStyle>() {
        @Override
        public AlbumPageStyle read(ResponseReader reader) {
          return albumPageStyleFieldMapper.map(reader);
        }
      });
      final Metadata metadata = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Metadata>() {
        @Override
        public Metadata read(ResponseReader reader) {
          return metadataFieldMapper.map(reader);
        }
      });
      // Goes through the validating constructor, so a null __typename, id, personalLike, likeList
      // or commentList from the reader throws NullPointerException here.
      return new FeedNodeFragment(__typename, id, happenedAt, createdAt, type, visibleType, isWorksShow, personalLike, likeList, commentList, albumPageStyle, metadata);
    }
  }

  /**
   * Page style attached to a feed entry: a required title and type, an optional uri, and an
   * optional nested Image, handled with the same read, write and build pattern as the outer class.
   */
  public static class AlbumPageStyle {
    /**
     * Indices 0–4 map to __typename, title, uri, type and image. Only uri and image are optional,
     * matching the unchecked constructor parameters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final String uri;

    /**
     * Unlike the outer type and visibleType, this enum is required, so the code below calls
     * rawValue and hashCode on it without a guard.
     */
    final AlbumPageStyleTypeEnum type;

    final Image image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null __typename, title or type. uri and image may be null.
     */
    public AlbumPageStyle(String __typename, String title, String uri,
        AlbumPageStyleTypeEnum type, Image image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.uri = uri;
      // This check also catches a type the Mapper could not read. A null raw value never reaches
      // safeValueOf there and arrives here as null.
      this.type = Utils.checkNotNull(type, "type == null");
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public String uri() {
      return this.uri;
    }

    public AlbumPageStyleTypeEnum type() {
      return this.type;
    }

    public Image image() {
      return this.image;
    }

    /**
     * Writes the five fields in table order. The nested image is written through its own
     * marshaller or as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], uri);
          // No null guard is needed because the constructor guarantees type is set.
          writer.writeString($responseFields[3], type.rawValue());
          // A missing image is written as null so the optional field stays absent rather than
          // failing.
          writer.writeObject($responseFields[4], image != null ? image.marshaller() : null);
        }
      };
    }

    /**
     * Caches the text after the first call, in the same way as the outer class.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AlbumPageStyle{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "uri=" + uri + ", "
          + "type=" + type + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumPageStyle) {
        AlbumPageStyle that = (AlbumPageStyle) o;
        // Example: two instances with equal __typename, title and type and null uri and image are
        // equal, since two nulls match; if one had uri set, they would differ.
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && this.type.equals(that.type)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    /**
     * Same prime-multiply-and-XOR scheme over five fields, with null uri and image contributing 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the five fields into a new Builder; the Image is shared by reference.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .title(this.title)
        .uri(this.uri)
        .type(this.type)
        .image(this.image);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Unvalidated staging for AlbumPageStyle until build().
     */
    public static final class Builder {
      private String __typename;

      private String title;

      private String uri;

      private AlbumPageStyleTypeEnum type;

      private Image image;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder uri(String uri) {
        this.uri = uri;
        return this;
      }

      public Builder type(AlbumPageStyleTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder image(Image image) {
        this.image = image;
        return this;
      }

      /**
       * Edits the nested image: it starts from the current image's builder or a blank one, applies
       * the mutator, and stores the built result. A null mutator throws.
       */
      public Builder image(final Mutator<Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A blank Image builder fails in build unless the mutator sets both __typename and url.
        Image.Builder imageBuilder = image != null ? image.toBuilder() : Image.builder();
        mutator.accept(imageBuilder);
        image = imageBuilder.build();
        return this;
      }

      /**
       * Checks the three required fields, then constructs, which repeats the same checks.
       */
      public AlbumPageStyle build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(title, "title == null");
        Utils.checkNotNull(type, "type == null");
        return new AlbumPageStyle(__typename, title, uri, type, image);
      }
    }

    /**
     * Reads one page-style object. It keeps a single Image mapper for the nested image.
     */
    public static final class Mapper implements ResponseFieldMapper<AlbumPageStyle> {
      /**
       * Created once per Mapper and reused for every image read.
       */
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public AlbumPageStyle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        final String typeValue = reader.readString($responseFields[3]);
        // A missing raw type becomes null here, and the constructor below then rejects it.
        final AlbumPageStyleTypeEnum type = typeValue != null ? AlbumPageStyleTypeEnum.safeValueOf(typeValue) : null;
        final Image image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        // The validating constructor throws if __typename, title or type came back null.
        return new AlbumPageStyle(__typename, title, uri, type, image);
      }
    }
  }

  /**
   * Wrapper around the type-conditioned metadata of a feed entry: a required __typename plus a
   * required Fragments holder. It reads and writes both against the same nested response object.
   */
  public static class Metadata {
    /**
     * Only index 0 is read and written below. The Fragments part is handled by its own mapper and
     * marshaller working on the same object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Private with an accessor, and required by the constructor. Every fragment inside it may
     * still be null.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A Fragments instance with all seven members null is still
     * accepted.
     */
    public Metadata(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragments marshaller write its fields into this same
     * writer, so the fragment fields end up inside the metadata object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The field is copied into a final local before use; fragments is never null at this
          // point (see the constructor).
          final FeedNodeFragment.Metadata.Fragments $fragments = fragments;
          // marshal is called directly on the current writer instead of opening a nested object,
          // which merges the fragment fields into metadata's own object.
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Metadata{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when __typename matches and the Fragments holders are equal member by member.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Metadata) {
        Metadata that = (Metadata) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Hashes __typename and fragments with the same multiply-and-XOR scheme and caches the result.
     */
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

    /**
     * Shares the Fragments instance with the new Builder rather than copying it.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Holder for the seven fragment types the metadata may carry. All members are optional, so a
     * response usually fills only those whose type condition matches its __typename.
     */
    public static class Fragments {
      /**
       * Optional; null when the metadata object was not of the type this fragment is conditioned
       * on.
       */
      final GuardianActivityFeedFragment guardianActivityFeedFragment;

      final CompanionFeedFragment companionFeedFragment;

      final TeacherActivityFeedHomeFragment teacherActivityFeedHomeFragment;

      final GuardianTaskFeedFragment guardianTaskFeedFragment;

      final AlbumShareFeedFragment albumShareFeedFragment;

      final AlbumPurchaseShareFeedFragment albumPurchaseShareFeedFragment;

      final GuardianGraduationClassmateMessageFeedFragment guardianGraduationClassmateMessageFeedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * No member is checked, so any combination of nulls is valid, including all seven.
       */
      public Fragments(GuardianActivityFeedFragment guardianActivityFeedFragment,
          CompanionFeedFragment companionFeedFragment,
          TeacherActivityFeedHomeFragment teacherActivityFeedHomeFragment,
          GuardianTaskFeedFragment guardianTaskFeedFragment,
          AlbumShareFeedFragment albumShareFeedFragment,
          AlbumPurchaseShareFeedFragment albumPurchaseShareFeedFragment,
          GuardianGraduationClassmateMessageFeedFragment guardianGraduationClassmateMessageFeedFragment) {
        this.guardianActivityFeedFragment = guardianActivityFeedFragment;
        this.companionFeedFragment = companionFeedFragment;
        this.teacherActivityFeedHomeFragment = teacherActivityFeedHomeFragment;
        this.guardianTaskFeedFragment = guardianTaskFeedFragment;
        this.albumShareFeedFragment = albumShareFeedFragment;
        this.albumPurchaseShareFeedFragment = albumPurchaseShareFeedFragment;
        this.guardianGraduationClassmateMessageFeedFragment = guardianGraduationClassmateMessageFeedFragment;
      }

      public GuardianActivityFeedFragment guardianActivityFeedFragment() {
        return this.guardianActivityFeedFragment;
      }

      public CompanionFeedFragment companionFeedFragment() {
        return this.companionFeedFragment;
      }

      public TeacherActivityFeedHomeFragment teacherActivityFeedHomeFragment() {
        return this.teacherActivityFeedHomeFragment;
      }

      public GuardianTaskFeedFragment guardianTaskFeedFragment() {
        return this.guardianTaskFeedFragment;
      }

      public AlbumShareFeedFragment albumShareFeedFragment() {
        return this.albumShareFeedFragment;
      }

      public AlbumPurchaseShareFeedFragment albumPurchaseShareFeedFragment(
          ) {
        return this.albumPurchaseShareFeedFragment;
      }

      public GuardianGraduationClassmateMessageFeedFragment guardianGraduationClassmateMessageFeedFragment(
          ) {
        return this.guardianGraduationClassmateMessageFeedFragment;
      }

      /**
       * Writes each present fragment with writeFragment and skips null ones, so only the fragments
       * read from the response are written back.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Each fragment is copied to a final local before its null check; the same pattern
            // repeats for all seven.
            final GuardianActivityFeedFragment $guardianActivityFeedFragment = guardianActivityFeedFragment;
            // A null fragment is skipped entirely rather than written as null, because fragments
            // add fields to the enclosing object instead of forming a field of their own.
            if ($guardianActivityFeedFragment != null) {
              writer.writeFragment($guardianActivityFeedFragment.marshaller());
            }
            final CompanionFeedFragment $companionFeedFragment = companionFeedFragment;
            if ($companionFeedFragment != null) {
              writer.writeFragment($companionFeedFragment.marshaller());
            }
            final TeacherActivityFeedHomeFragment $teacherActivityFeedHomeFragment = teacherActivityFeedHomeFragment;
            if ($teacherActivityFeedHomeFragment != null) {
              writer.writeFragment($teacherActivityFeedHomeFragment.marshaller());
            }
            final GuardianTaskFeedFragment $guardianTaskFeedFragment = guardianTaskFeedFragment;
            if ($guardianTaskFeedFragment != null) {
              writer.writeFragment($guardianTaskFeedFragment.marshaller());
            }
            final AlbumShareFeedFragment $albumShareFeedFragment = albumShareFeedFragment;
            if ($albumShareFeedFragment != null) {
              writer.writeFragment($albumShareFeedFragment.marshaller());
            }
            final AlbumPurchaseShareFeedFragment $albumPurchaseShareFeedFragment = albumPurchaseShareFeedFragment;
            if ($albumPurchaseShareFeedFragment != null) {
              writer.writeFragment($albumPurchaseShareFeedFragment.marshaller());
            }
            final GuardianGraduationClassmateMessageFeedFragment $guardianGraduationClassmateMessageFeedFragment = guardianGraduationClassmateMessageFeedFragment;
            if ($guardianGraduationClassmateMessageFeedFragment != null) {
              writer.writeFragment($guardianGraduationClassmateMessageFeedFragment.marshaller());
            }
          }
        };
      }

      /**
       * Caches text listing all seven members, with absent ones shown as null.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianActivityFeedFragment=" + guardianActivityFeedFragment + ", "
            + "companionFeedFragment=" + companionFeedFragment + ", "
            + "teacherActivityFeedHomeFragment=" + teacherActivityFeedHomeFragment + ", "
            + "guardianTaskFeedFragment=" + guardianTaskFeedFragment + ", "
            + "albumShareFeedFragment=" + albumShareFeedFragment + ", "
            + "albumPurchaseShareFeedFragment=" + albumPurchaseShareFeedFragment + ", "
            + "guardianGraduationClassmateMessageFeedFragment=" + guardianGraduationClassmateMessageFeedFragment
            + "}";
        }
        return $toString;
      }

      /**
       * Null-safe comparison of all seven members: an absent fragment only matches another absent
       * one.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Compared in declaration order, and the chain stops at the first mismatch.
          return ((this.guardianActivityFeedFragment == null) ? (that.guardianActivityFeedFragment == null) : this.guardianActivityFeedFragment.equals(that.guardianActivityFeedFragment))
           && ((this.companionFeedFragment == null) ? (that.companionFeedFragment == null) : this.companionFeedFragment.equals(that.companionFeedFragment))
           && ((this.teacherActivityFeedHomeFragment == null) ? (that.teacherActivityFeedHomeFragment == null) : this.teacherActivityFeedHomeFragment.equals(that.teacherActivityFeedHomeFragment))
           && ((this.guardianTaskFeedFragment == null) ? (that.guardianTaskFeedFragment == null) : this.guardianTaskFeedFragment.equals(that.guardianTaskFeedFragment))
           && ((this.albumShareFeedFragment == null) ? (that.albumShareFeedFragment == null) : this.albumShareFeedFragment.equals(that.albumShareFeedFragment))
           && ((this.albumPurchaseShareFeedFragment == null) ? (that.albumPurchaseShareFeedFragment == null) : this.albumPurchaseShareFeedFragment.equals(that.albumPurchaseShareFeedFragment))
           && ((this.guardianGraduationClassmateMessageFeedFragment == null) ? (that.guardianGraduationClassmateMessageFeedFragment == null) : this.guardianGraduationClassmateMessageFeedFragment.equals(that.guardianGraduationClassmateMessageFeedFragment));
        }
        return false;
      }

      /**
       * Seven-step multiply-and-XOR over the members, with null members contributing 0, cached
       * after the first call.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (guardianActivityFeedFragment == null) ? 0 : guardianActivityFeedFragment.hashCode();
          h *= 1000003;
          h ^= (companionFeedFragment == null) ? 0 : companionFeedFragment.hashCode();
          h *= 1000003;
          h ^= (teacherActivityFeedHomeFragment == null) ? 0 : teacherActivityFeedHomeFragment.hashCode();
          h *= 1000003;
          h ^= (guardianTaskFeedFragment == null) ? 0 : guardianTaskFeedFragment.hashCode();
          h *= 1000003;
          h ^= (albumShareFeedFragment == null) ? 0 : albumShareFeedFragment.hashCode();
          h *= 1000003;
          h ^= (albumPurchaseShareFeedFragment == null) ? 0 : albumPurchaseShareFeedFragment.hashCode();
          h *= 1000003;
          h ^= (guardianGraduationClassmateMessageFeedFragment == null) ? 0 : guardianGraduationClassmateMessageFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Copies the seven members into a new Builder so a caller can replace one fragment and build
       * again.
       */
      public Builder toBuilder() {
        return new Builder()
          .guardianActivityFeedFragment(this.guardianActivityFeedFragment)
          .companionFeedFragment(this.companionFeedFragment)
          .teacherActivityFeedHomeFragment(this.teacherActivityFeedHomeFragment)
          .guardianTaskFeedFragment(this.guardianTaskFeedFragment)
          .albumShareFeedFragment(this.albumShareFeedFragment)
          .albumPurchaseShareFeedFragment(this.albumPurchaseShareFeedFragment)
          .guardianGraduationClassmateMessageFeedFragment(this.guardianGraduationClassmateMessageFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      /**
       * Staging for Fragments. Any member may be left unset because build performs no checks.
       */
      public static final class Builder {
        private GuardianActivityFeedFragment guardianActivityFeedFragment;

        private CompanionFeedFragment companionFeedFragment;

        private TeacherActivityFeedHomeFragment teacherActivityFeedHomeFragment;

        private GuardianTaskFeedFragment guardianTaskFeedFragment;

        private AlbumShareFeedFragment albumShareFeedFragment;

        private AlbumPurchaseShareFeedFragment albumPurchaseShareFeedFragment;

        private GuardianGraduationClassmateMessageFeedFragment guardianGraduationClassmateMessageFeedFragment;

        Builder() {
        }

        public Builder guardianActivityFeedFragment(
            GuardianActivityFeedFragment guardianActivityFeedFragment) {
          this.guardianActivityFeedFragment = guardianActivityFeedFragment;
          return this;
        }

        public Builder companionFeedFragment(CompanionFeedFragment companionFeedFragment) {
          this.companionFeedFragment = companionFeedFragment;
          return this;
        }

        public Builder teacherActivityFeedHomeFragment(
            TeacherActivityFeedHomeFragment teacherActivityFeedHomeFragment) {
          this.teacherActivityFeedHomeFragment = teacherActivityFeedHomeFragment;
          return this;
        }

        public Builder guardianTaskFeedFragment(
            GuardianTaskFeedFragment guardianTaskFeedFragment) {
          this.guardianTaskFeedFragment = guardianTaskFeedFragment;
          return this;
        }

        public Builder albumShareFeedFragment(
            AlbumShareFeedFragment albumShareFeedFragment) {
          this.albumShareFeedFragment = albumShareFeedFragment;
          return this;
        }

        public Builder albumPurchaseShareFeedFragment(
            AlbumPurchaseShareFeedFragment albumPurchaseShareFeedFragment) {
          this.albumPurchaseShareFeedFragment = albumPurchaseShareFeedFragment;
          return this;
        }

        public Builder guardianGraduationClassmateMessageFeedFragment(
            GuardianGraduationClassmateMessageFeedFragment guardianGraduationClassmateMessageFeedFragment) {
          this.guardianGraduationClassmateMessageFeedFragment = guardianGraduationClassmateMessageFeedFragment;
          return this;
        }

        /**
         * Always succeeds, since every member of Fragments is optional.
         */
        public Fragments build() {
          return new Fragments(guardianActivityFeedFragment, companionFeedFragment, teacherActivityFeedHomeFragment, guardianTaskFeedFragment, albumShareFeedFragment, albumPurchaseShareFeedFragment, guardianGraduationClassmateMessageFeedFragment);
        }
      }

      /**
       * Reads the seven fragments from the metadata object. Each entry in its own field table
       * carries a type condition naming the GraphQL type the fragment applies to.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Each entry is keyed on __typename with one type condition. readFragment uses that
         * condition to decide whether the fragment applies to the current object, so at most the
         * matching entries yield values. The index order matches the reads below.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"GuardianActivityFeed"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"CompanionFeed"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"TeacherActivityFeed"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"GuardianTaskFeed"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"AlbumShareFeed"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"AlbumPurchaseShareFeed"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"GuardianGraduationClassmateMessageFeed"})))
        };

        /**
         * One mapper per fragment type, created with this Mapper and reused on every read.
         */
        final GuardianActivityFeedFragment.Mapper guardianActivityFeedFragmentFieldMapper = new GuardianActivityFeedFragment.Mapper();

        final CompanionFeedFragment.Mapper companionFeedFragmentFieldMapper = new CompanionFeedFragment.Mapper();

        final TeacherActivityFeedHomeFragment.Mapper teacherActivityFeedHomeFragmentFieldMapper = new TeacherActivityFeedHomeFragment.Mapper();

        final GuardianTaskFeedFragment.Mapper guardianTaskFeedFragmentFieldMapper = new GuardianTaskFeedFragment.Mapper();

        final AlbumShareFeedFragment.Mapper albumShareFeedFragmentFieldMapper = new AlbumShareFeedFragment.Mapper();

        final AlbumPurchaseShareFeedFragment.Mapper albumPurchaseShareFeedFragmentFieldMapper = new AlbumPurchaseShareFeedFragment.Mapper();

        final GuardianGraduationClassmateMessageFeedFragment.Mapper guardianGraduationClassmateMessageFeedFragmentFieldMapper = new GuardianGraduationClassmateMessageFeedFragment.Mapper();

        /**
         * Tries all seven fragments against the same reader and collects the results, null for
         * those whose condition did not match.
         */
        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment applies the condition at index 0; only when it matches does it call this
          // ObjectReader to map the fragment's fields.
          final GuardianActivityFeedFragment guardianActivityFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianActivityFeedFragment>() {
            @Override
            public GuardianActivityFeedFragment read(ResponseReader reader) {
              return guardianActivityFeedFragmentFieldMapper.map(reader);
            }
          });
          final CompanionFeedFragment companionFeedFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<CompanionFeedFragment>() {
            @Override
            public CompanionFeedFragment read(ResponseReader reader) {
              return companionFeedFragmentFieldMapper.map(reader);
            }
          });
          final TeacherActivityFeedHomeFragment teacherActivityFeedHomeFragment = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<TeacherActivityFeedHomeFragment>() {
            @Override
            public TeacherActivityFeedHomeFragment read(ResponseReader reader) {
              return teacherActivityFeedHomeFragmentFieldMapper.map(reader);
            }
          });
          final GuardianTaskFeedFragment guardianTaskFeedFragment = reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<GuardianTaskFeedFragment>() {
            @Override
            public GuardianTaskFeedFragment read(ResponseReader reader) {
              return guardianTaskFeedFragmentFieldMapper.map(reader);
            }
          });
          final AlbumShareFeedFragment albumShareFeedFragment = reader.readFragment($responseFields[4], new ResponseReader.ObjectReader<AlbumShareFeedFragment>() {
            @Override
            public AlbumShareFeedFragment read(ResponseReader reader) {
              return albumShareFeedFragmentFieldMapper.map(reader);
            }
          });
          final AlbumPurchaseShareFeedFragment albumPurchaseShareFeedFragment = reader.readFragment($responseFields[5], new ResponseReader.ObjectReader<AlbumPurchaseShareFeedFragment>() {
            @Override
            public AlbumPurchaseShareFeedFragment read(ResponseReader reader) {
              return albumPurchaseShareFeedFragmentFieldMapper.map(reader);
            }
          });
          final GuardianGraduationClassmateMessageFeedFragment guardianGraduationClassmateMessageFeedFragment = reader.readFragment($responseFields[6], new ResponseReader.ObjectReader<GuardianGraduationClassmateMessageFeedFragment>() {
            @Override
            public GuardianGraduationClassmateMessageFeedFragment read(ResponseReader reader) {
              return guardianGraduationClassmateMessageFeedFragmentFieldMapper.map(reader);
            }
          });
          // Built through the plain constructor because no fragment is required.
          return new Fragments(guardianActivityFeedFragment, companionFeedFragment, teacherActivityFeedHomeFragment, guardianTaskFeedFragment, albumShareFeedFragment, albumPurchaseShareFeedFragment, guardianGraduationClassmateMessageFeedFragment);
        }
      }
    }

    /**
     * Staging for Metadata. __typename and fragments are both checked in build().
     */
    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Edits the Fragments holder by starting from the current one or a blank one. A blank holder
       * always builds because no fragment is required.
       */
      public Builder fragments(final Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A fresh Fragments.Builder starts with all seven members null.
        Fragments.Builder fragmentsBuilder = fragments != null ? fragments.toBuilder() : Fragments.builder();
        mutator.accept(fragmentsBuilder);
        fragments = fragmentsBuilder.build();
        return this;
      }

      /**
       * Both members are required: a Metadata with no fragments holder fails here even though an
       * empty holder would pass.
       */
      public Metadata build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Metadata(__typename, fragments);
      }
    }

    /**
     * Reads a metadata object. Its nested Fragments mapper works on the same reader rather than a
     * nested one.
     */
    public static final class Mapper implements ResponseFieldMapper<Metadata> {
      /**
       * Created once and reused for every metadata object this Mapper reads.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Metadata map(ResponseReader reader) {
        // __typename is read first from index 0; the fragments then read their fields from the
        // same object.
        final String __typename = reader.readString($responseFields[0]);
        // No readObject wrapper is used here, because the fragment fields sit alongside __typename
        // in the metadata object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Metadata(__typename, fragments);
      }
    }
  }

  /**
   * Nested image of an album page style. Both __typename and url are required.
   */
  public static class Image {
    /**
     * Two required string fields: index 0 is __typename and index 1 is url.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either field, so every Image carries a url.
     */
    public Image(String __typename, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    /**
     * Writes both fields in table order; neither needs a null guard because the constructor
     * forbids null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    /**
     * Two-step multiply-and-XOR over __typename and url, cached after the first call.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String url;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      /**
       * Both fields must be set, or checkNotNull throws before construction.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(url, "url == null");
        return new Image(__typename, url);
      }
    }

    /**
     * Reads the two string fields; the constructor rejects a null from either.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        // Same index order as the marshaller, so writing and then reading an Image gives an equal
        // object.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Image(__typename, url);
      }
    }
  }

  /**
   * One comment on a feed entry: ids, text, creator details and timestamp are required, while
   * creatorAvatar and targetName are optional.
   */
  public static class CommentList {
    /**
     * Indices 0–7 in declaration order. id and creatorId are ID scalars, and only creatorAvatar
     * and targetName are marked optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorAvatar", "creatorAvatar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("targetName", "targetName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String content;

    final String creatorId;

    final String creatorName;

    final String creatorAvatar;

    final String createdAt;

    final String targetName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks six required fields and leaves creatorAvatar and targetName unchecked, matching the
     * optional flags in the table.
     */
    public CommentList(String __typename, String id, String content,
        String creatorId, String creatorName, String creatorAvatar,
        String createdAt, String targetName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
      // May be null, and equals and hashCode guard it for that reason.
      this.creatorAvatar = creatorAvatar;
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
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

    public String creatorName() {
      return this.creatorName;
    }

    public String creatorAvatar() {
      return this.creatorAvatar;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public String targetName() {
      return this.targetName;
    }

    /**
     * Writes the eight fields in table order. The two ID fields go through writeCustom with the
     * table entry cast to its custom-type subtype.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed for writeCustom, as in the outer marshaller.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], creatorId);
          writer.writeString($responseFields[4], creatorName);
          writer.writeString($responseFields[5], creatorAvatar);
          writer.writeString($responseFields[6], createdAt);
          writer.writeString($responseFields[7], targetName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CommentList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content=" + content + ", "
          + "creatorId=" + creatorId + ", "
          + "creatorName=" + creatorName + ", "
          + "creatorAvatar=" + creatorAvatar + ", "
          + "createdAt=" + createdAt + ", "
          + "targetName=" + targetName
          + "}";
      }
      return $toString;
    }

    /**
     * Value equality with null-safe checks only on the two optional fields.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CommentList) {
        CommentList that = (CommentList) o;
        // Example: two comments that differ only in targetName, one null and one set, compare
        // unequal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.content.equals(that.content)
         && this.creatorId.equals(that.creatorId)
         && this.creatorName.equals(that.creatorName)
         && ((this.creatorAvatar == null) ? (that.creatorAvatar == null) : this.creatorAvatar.equals(that.creatorAvatar))
         && this.createdAt.equals(that.createdAt)
         && ((this.targetName == null) ? (that.targetName == null) : this.targetName.equals(that.targetName));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= creatorId.hashCode();
        h *= 1000003;
        h ^= creatorName.hashCode();
        h *= 1000003;
        h ^= (creatorAvatar == null) ? 0 : creatorAvatar.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (targetName == null) ? 0 : targetName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .content(this.content)
        .creatorId(this.creatorId)
        .creatorName(this.creatorName)
        .creatorAvatar(this.creatorAvatar)
        .createdAt(this.createdAt)
        .targetName(this.targetName);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String content;

      private String creatorId;

      private String creatorName;

      private String creatorAvatar;

      private String createdAt;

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

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder creatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder targetName(String targetName) {
        this.targetName = targetName;
        return this;
      }

      /**
       * Checks the six required fields before construction, mirroring the constructor.
       */
      public CommentList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(content, "content == null");
        Utils.checkNotNull(creatorId, "creatorId == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        return new CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }

    /**
     * Reads the eight comment fields in table order and validates them by constructing the object.
     */
    public static final class Mapper implements ResponseFieldMapper<CommentList> {
      @Override
      public CommentList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        // creatorId is read as a custom ID scalar, like id, and handled as a String.
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String creatorName = reader.readString($responseFields[4]);
        final String creatorAvatar = reader.readString($responseFields[5]);
        final String createdAt = reader.readString($responseFields[6]);
        final String targetName = reader.readString($responseFields[7]);
        return new CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }
  }

  /**
   * One like on a feed entry; all four fields are required.
   */
  public static class LikeList {
    /**
     * Four required fields; id and creatorId are ID scalars.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String creatorId;

    final String creatorName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every field is checked, so a LikeList always has all four values.
     */
    public LikeList(String __typename, String id, String creatorId,
        String creatorName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String creatorId() {
      return this.creatorId;
    }

    public String creatorName() {
      return this.creatorName;
    }

    /**
     * Writes the four fields in table order; the two ID fields go through writeCustom.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], creatorId);
          writer.writeString($responseFields[3], creatorName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LikeList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "creatorId=" + creatorId + ", "
          + "creatorName=" + creatorName
          + "}";
      }
      return $toString;
    }

    /**
     * Plain field equality: no null handling is needed because every field is required.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LikeList) {
        LikeList that = (LikeList) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.creatorId.equals(that.creatorId)
         && this.creatorName.equals(that.creatorName);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= creatorId.hashCode();
        h *= 1000003;
        h ^= creatorName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .creatorId(this.creatorId)
        .creatorName(this.creatorName);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String creatorId;

      private String creatorName;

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

      public Builder creatorId(String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      /**
       * Checks all four fields, so a builder from LikeList.builder() with any field unset fails
       * here.
       */
      public LikeList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(creatorId, "creatorId == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }

    /**
     * Reads the four like fields; a null from the reader throws in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<LikeList> {
      @Override
      public LikeList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String creatorName = reader.readString($responseFields[3]);
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }
  }

  /**
   * The viewer's own like state for a feed entry: whether it is liked, and the like's id when
   * there is one.
   */
  public static class PersonalLike {
    /**
     * isLiked is a required Boolean and likeId an optional ID scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLiked", "isLiked", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive, unlike the outer isWorksShow, so it can never be null; an unset builder value
     * defaults to false.
     */
    final boolean isLiked;

    final String likeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. likeId may be null, and a primitive isLiked cannot be.
     */
    public PersonalLike(String __typename, boolean isLiked, String likeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isLiked = isLiked;
      this.likeId = likeId;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean isLiked() {
      return this.isLiked;
    }

    public String likeId() {
      return this.likeId;
    }

    /**
     * Writes the three fields in table order. The boolean is boxed for writeBoolean, and likeId
     * goes through the custom-type path even when it is null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isLiked);
          // The custom-type cast is needed for writeCustom, as for the other ID fields.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], likeId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PersonalLike{"
          + "__typename=" + __typename + ", "
          + "isLiked=" + isLiked + ", "
          + "likeId=" + likeId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // isLiked is compared with == because it is a primitive. likeId uses the null-safe form.
      if (o instanceof PersonalLike) {
        PersonalLike that = (PersonalLike) o;
        // Example: two instances with the same __typename, both isLiked false and both likeId null
        // are equal.
        return this.__typename.equals(that.__typename)
         && this.isLiked == that.isLiked
         && ((this.likeId == null) ? (that.likeId == null) : this.likeId.equals(that.likeId));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the like state always moves
        // the hash.
        h ^= Boolean.valueOf(isLiked).hashCode();
        h *= 1000003;
        h ^= (likeId == null) ? 0 : likeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the three fields into a new Builder, boxing nothing since isLiked stays primitive.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .isLiked(this.isLiked)
        .likeId(this.likeId);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private boolean isLiked;

      private String likeId;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isLiked(boolean isLiked) {
        this.isLiked = isLiked;
        return this;
      }

      public Builder likeId(String likeId) {
        this.likeId = likeId;
        return this;
      }

      /**
       * Only __typename is required. An isLiked that was never set builds as false.
       */
      public PersonalLike build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PersonalLike> {
      @Override
      public PersonalLike map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean returns a boxed Boolean that is unboxed here, so this required field has to
        // be present in the response.
        final boolean isLiked = reader.readBoolean($responseFields[1]);
        // likeId may be absent, and the constructor accepts null for it.
        final String likeId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }
  }
}
