/*
 * Builds a GraphQL query that fetches one feed entry by id and child id, and turns the JSON reply
 * into immutable value objects. The entry's metadata carries a paged list defined through
 * fragments. A caller fills Builder, where only childId is required, and the constructor wraps the
 * inputs in Variables. The Apollo runtime then combines QUERY_DOCUMENT, OPERATION_ID and the
 * variable map into the request body. Replies pass through parse into Data.Mapper, then
 * Feed.Mapper, Metadata.Mapper and Fragments.Mapper, which hands the fragment body to
 * ClazzHabitFeedFragment's mapper. Each response type can also marshal itself back in the same
 * field order, and each has a builder and cached toString and hashCode.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.fragment.ClazzHabitFeedFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedVisibleTypeEnum;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The response data type and the wrapped data type are both Data, which is why wrapData can hand
 * back its argument unchanged.
 */
public final class ClazzHabitFeedQuery implements Query<ClazzHabitFeedQuery.Data, ClazzHabitFeedQuery.Data, ClazzHabitFeedQuery.Variables> {
  /**
   * Fixed identifier returned as is by operationId(); nothing in this class computes it from
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "c8d5d695e6e8ad3745ae83ec2c593a782100b45c434230d36198db4a50020ace";

  /**
   * Minified once at class load. A named fragment only resolves if its definition is in the same
   * document: ClazzHabitFeedFragment spreads GuardianHabitFragment, which spreads MediaFragment,
   * which spreads ImageFragment and VideoFragment, and VideoFragment reuses ImageFragment for its
   * image. $childId is used inside the fragments as well as on feed, which is why it is declared
   * non-null (ID!). $first and $after only reach the paging arguments of
   * otherStudentsFinishedFeeds.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ClazzHabitFeedQuery($id:ID, $childId:ID!, $first:Int, $after:String) {\n"
        + "  feed(id:$id, childId:$childId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    happenedAt\n"
        + "    createdAt\n"
        + "    visibleType\n"
        + "    metadata {\n"
        + "      __typename\n"
        + "      ... ClazzHabitFeedFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment ClazzHabitFeedFragment on HabitClockFeed {\n"
        + "  __typename\n"
        + "  otherStudentsFinishedFeeds(childId:$childId, first:$first, after:$after) {\n"
        + "    __typename\n"
        + "    totalCount\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      hasNextPage\n"
        + "    }\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      cursor\n"
        + "      node {\n"
        + "        __typename\n"
        + "        id\n"
        + "        personalLike {\n"
        + "          __typename\n"
        + "          isLiked\n"
        + "          likeId\n"
        + "        }\n"
        + "        likeList {\n"
        + "          __typename\n"
        + "          id\n"
        + "          creatorName\n"
        + "          creatorId\n"
        + "        }\n"
        + "        metadata {\n"
        + "          __typename\n"
        + "          ... GuardianHabitFragment\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianHabitFragment on HabitClockGuardianFeed {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  content\n"
        + "  finishedNumber\n"
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    nickname\n"
        + "    studentId\n"
        + "    avatarUrl\n"
        + "  }\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "  habitClockFeed {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}\n"
        + "fragment MediaFragment on MediaUnion {\n"
        + "  __typename\n"
        + "  ... ImageFragment\n"
        + "  ... VideoFragment\n"
        + "}\n"
        + "fragment ImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  rotation\n"
        + "  isCollected(childId:$childId)\n"
        + "}\n"
        + "fragment VideoFragment on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  rotation\n"
        + "  size\n"
        + "  duration\n"
        + "  isCollected(childId:$childId)\n"
        + "  image {\n"
        + "    __typename\n"
        + "    ... ImageFragment\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance; its name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClazzHabitFeedQuery";
    }
  };

  /**
   * Created once in the constructor and returned by variables(), so all request composition for
   * this query sees the same values.
   */
  private final ClazzHabitFeedQuery.Variables variables;

  /**
   * The Input wrappers themselves must not be null; to leave an optional variable out, pass
   * Input.absent() instead. childId is a plain String because the query declares it non-null.
   */
  public ClazzHabitFeedQuery(Input<String> id, String childId, Input<Integer> first,
      Input<String> after) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    variables = new ClazzHabitFeedQuery.Variables(id, childId, first, after);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ClazzHabitFeedQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; each mapper creates its own nested mappers for feed,
   * metadata and fragments.
   */
  @Override
  public ResponseFieldMapper<ClazzHabitFeedQuery.Data> responseFieldMapper() {
    return new ClazzHabitFeedQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes this operation to the parser, so the parser can reach its mapper and variables while
   * reading the reply.
   */
  @Override
  public Response<ClazzHabitFeedQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ClazzHabitFeedQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into an okio Buffer, so the ByteString path reuses the BufferedSource
    // overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ClazzHabitFeedQuery.Data> parse(final BufferedSource source) throws IOException {
    // Uses the default scalar adapters. Callers that register their own adapters for CustomType.ID
    // must use the two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ClazzHabitFeedQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Matches the three-argument overload with autoPersistQueries false and withQueryDocument
    // true: the full document text goes into the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose whether to send the document text, the persisted identifier, or both,
    // as the runtime composer decides from these flags.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ClazzHabitFeedQuery.Data wrapData(ClazzHabitFeedQuery.Data data) {
    return data;
  }

  /**
   * Holds the four query variables both as typed Input values and as a name-to-value map for the
   * runtime.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient and insertion-ordered, so the entries keep the order id, childId, first, after.
     * Only variables whose Input is defined are put in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> id;

    private final String childId;

    private final Input<Integer> first;

    private final Input<String> after;

    /**
     * Worked example: a builder with only childId("c1") gives the map {childId=c1}. Adding
     * first(20) gives {childId=c1, first=20}. Calling id(null) goes through Input.fromNullable,
     * which still marks the input defined, so id is sent as an explicit null: {id=null,
     * childId=c1, ...}.
     */
    Variables(Input<String> id, String childId, Input<Integer> first, Input<String> after) {
      this.id = id;
      this.childId = childId;
      this.first = first;
      this.after = after;
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
      this.valueMap.put("childId", childId);
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
    }

    public Input<String> id() {
      return id;
    }

    public String childId() {
      return childId;
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the live map; callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same variables as valueMap, in the same order and under the same defined
      // checks. id and childId go out as the custom ID scalar, first as an int and after as a
      // string.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (id.defined) {
            writer.writeCustom("id", com.obviro.library.api.type.CustomType.ID, id.value != null ? id.value : null);
          }
          writer.writeCustom("childId", com.obviro.library.api.type.CustomType.ID, childId);
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply, holding the single feed field.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares the nullable feed field with arguments id and childId, each of kind Variable, so
     * the runtime resolves them by name from the Variables map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("feed", "feed", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, because the field is declared nullable in $responseFields.
     */
    final Feed feed;

    /**
     * Cached on first toString call; all fields are final, so the cached text stays accurate.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Feed feed) {
      this.feed = feed;
    }

    public Feed feed() {
      return this.feed;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null feed is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], feed != null ? feed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "feed=" + feed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.feed == null) ? (that.feed == null) : this.feed.equals(that.feed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached; two threads racing on the first call compute the same
      // value. Worked example: with feed null, h = 1 * 1000003 = 1000003, then XOR 0 leaves
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (feed == null) ? 0 : feed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies the current feed reference into a new builder, so edits through the builder never
      // change this instance.
      return new Builder().feed(this.feed);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Feed feed;

      Builder() {
      }

      public Builder feed(Feed feed) {
        this.feed = feed;
        return this;
      }

      /**
       * Starts from a builder of the existing feed, or from an empty one when feed is null, and
       * applies the mutator. build() then requires __typename and id, so a mutator working on an
       * empty builder must set both or an exception is thrown.
       */
      public Builder feed(Mutator<Feed.Builder> feedMutator) {
        Utils.checkNotNull(feedMutator, "mutator == null");
        Feed.Builder builder = this.feed != null ? this.feed.toBuilder() : Feed.builder();
        feedMutator.accept(builder);
        this.feed = builder.build();
        return this;
      }

      public Data build() {
        return new Data(feed);
      }
    }

    /**
     * Keeps one Feed.Mapper and reuses it for every reply this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Feed.Mapper feedFieldMapper = new Feed.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader is applied to the nested feed object. When the reply's feed is null,
        // Data is built with a null feed.
        final Feed feed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Feed>() {
          @Override
          public Feed read(ResponseReader reader) {
            return feedFieldMapper.map(reader);
          }
        });
        return new Data(feed);
      }
    }
  }

  /**
   * id, first and after start as Input.absent(), so they stay out of the variables unless a setter
   * is called. childId has no default and is checked in build().
   */
  public static final class Builder {
    private Input<String> id = Input.absent();

    private String childId;

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value defined even when it is null, so this setter always puts
     * id into the variables.
     */
    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    /**
     * Accepts a ready-made Input, for example Input.absent() to take back an earlier id(...) call.
     * A null wrapper is rejected.
     */
    public Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    /**
     * Checks childId here, so a missing value fails at build time with a named message instead of
     * deeper in the constructor.
     */
    public ClazzHabitFeedQuery build() {
      Utils.checkNotNull(childId, "childId == null");
      return new ClazzHabitFeedQuery(id, childId, first, after);
    }
  }

  /**
   * One feed entry as returned by the feed field. Its metadata is read through a fragment.
   */
  public static class Feed {
    /**
     * The field order fixes the index that marshaller() and Mapper use for each field, so any
     * reordering must change both. __typename and id are non-nullable; id is read as the ID custom
     * scalar; the other fields may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String happenedAt;

    final String createdAt;

    /**
     * Stored as an enum; it arrives and leaves as a plain string, see marshaller() and Mapper.
     */
    final FeedVisibleTypeEnum visibleType;

    final Metadata metadata;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are required and throw through checkNotNull when null; the remaining
     * fields may be null.
     */
    public Feed(String __typename, String id,
        String happenedAt, String createdAt,
        FeedVisibleTypeEnum visibleType, Metadata metadata) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.happenedAt = happenedAt;
      this.createdAt = createdAt;
      this.visibleType = visibleType;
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

    public FeedVisibleTypeEnum visibleType() {
      return this.visibleType;
    }

    public Metadata metadata() {
      return this.metadata;
    }

    /**
     * Writes fields by their $responseFields index, converting visibleType back to its raw string
     * and writing a null metadata as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], happenedAt);
          writer.writeString($responseFields[3], createdAt);
          writer.writeString($responseFields[4], visibleType != null ? visibleType.rawValue() : null);
          writer.writeObject($responseFields[5], metadata != null ? metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Feed{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "happenedAt=" + happenedAt + ", "
          + "createdAt=" + createdAt + ", "
          + "visibleType=" + visibleType + ", "
          + "metadata=" + metadata
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Feed) {
        Feed that = (Feed) o;
        // __typename and id are compared directly because the constructor guarantees both are
        // non-null; the nullable fields use null-aware comparison.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.visibleType == null) ? (that.visibleType == null) : this.visibleType.equals(that.visibleType))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field in declaration order by multiplying by 1000003 and then XOR-ing in that
      // field's hash, with a null field adding 0. Like toString, the result is computed once and
      // kept.
      if (!$hashCodeMemoized) {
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
        h ^= (visibleType == null) ? 0 : visibleType.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all six fields, so build() on the result gives an equal Feed until a setter changes a
     * value.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .happenedAt(this.happenedAt)
        .createdAt(this.createdAt)
        .visibleType(this.visibleType)
        .metadata(this.metadata);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable counterpart of Feed. No checks run until build().
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String happenedAt;

      private String createdAt;

      private FeedVisibleTypeEnum visibleType;

      private Metadata metadata;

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

      public Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder visibleType(FeedVisibleTypeEnum visibleType) {
        this.visibleType = visibleType;
        return this;
      }

      public Builder metadata(Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      /**
       * Edits metadata in place: it starts from the current metadata's builder, or from an empty
       * one, applies the mutator and rebuilds. Metadata.build() needs both __typename and
       * fragments, so these must be set when starting empty.
       */
      public Builder metadata(Mutator<Metadata.Builder> metadataMutator) {
        Utils.checkNotNull(metadataMutator, "mutator == null");
        Metadata.Builder builder = this.metadata != null ? this.metadata.toBuilder() : Metadata.builder();
        metadataMutator.accept(builder);
        this.metadata = builder.build();
        return this;
      }

      /**
       * Fails early on the two required fields, with the same messages the constructor would give.
       */
      public Feed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Feed(__typename, id, happenedAt, createdAt, visibleType, metadata);
      }
    }

    /**
     * Reads the fields by their $responseFields index and builds an immutable Feed.
     */
    public static final class Mapper implements ResponseFieldMapper<Feed> {
      final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

      @Override
      public Feed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String happenedAt = reader.readString($responseFields[2]);
        final String createdAt = reader.readString($responseFields[3]);
        // visibleType is read as a string first and then converted with
        // FeedVisibleTypeEnum.safeValueOf. A null string stays a null enum.
        final String visibleTypeStr = reader.readString($responseFields[4]);
        final FeedVisibleTypeEnum visibleType = visibleTypeStr != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeStr) : null;
        // Delegates the nested metadata object to a Metadata.Mapper held by this mapper. A null
        // metadata in the reply gives a null field.
        final Metadata metadata = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Metadata>() {
          @Override
          public Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        return new Feed(__typename, id, happenedAt, createdAt, visibleType, metadata);
      }
    }
  }

  /**
   * Wraps the metadata object: its __typename plus whatever fragment data matched that type.
   */
  public static class Metadata {
    /**
     * Index 0 is the __typename field that both the mapper and the marshaller use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null, enforced in the constructor; the fragment inside it may still be null.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same writer as __typename, so its fields sit at the same
          // level of the metadata object, matching the inline spread in the query.
          fragments.marshaller().marshal(writer);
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
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Holds the fragment results for metadata. Only ClazzHabitFeedFragment is spread here.
     */
    public static class Fragments {
      /**
       * Null when the metadata object did not supply the fragment; marshal, equals and hashCode
       * all allow for this.
       */
      final ClazzHabitFeedFragment clazzHabitFeedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ClazzHabitFeedFragment clazzHabitFeedFragment) {
        this.clazzHabitFeedFragment = clazzHabitFeedFragment;
      }

      public ClazzHabitFeedFragment clazzHabitFeedFragment() {
        return this.clazzHabitFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ClazzHabitFeedFragment $clazzHabitFeedFragment = clazzHabitFeedFragment;
            // A null fragment writes nothing, so only __typename is marshalled for that metadata.
            if ($clazzHabitFeedFragment != null) {
              writer.writeFragment($clazzHabitFeedFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "clazzHabitFeedFragment=" + clazzHabitFeedFragment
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
          return ((this.clazzHabitFeedFragment == null) ? (that.clazzHabitFeedFragment == null) : this.clazzHabitFeedFragment.equals(that.clazzHabitFeedFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (clazzHabitFeedFragment == null) ? 0 : clazzHabitFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().clazzHabitFeedFragment(this.clazzHabitFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private ClazzHabitFeedFragment clazzHabitFeedFragment;

        Builder() {
        }

        public Builder clazzHabitFeedFragment(ClazzHabitFeedFragment clazzHabitFeedFragment) {
          this.clazzHabitFeedFragment = clazzHabitFeedFragment;
          return this;
        }

        public Fragments build() {
          return new Fragments(clazzHabitFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition names HabitClockFeed, the same type as the fragment's "on
         * HabitClockFeed" clause in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"HabitClockFeed"})))
        };

        final ClazzHabitFeedFragment.Mapper clazzHabitFeedFragmentFieldMapper = new ClazzHabitFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment from the same reader as the surrounding metadata fields, subject to
          // the type condition above; the result may be null.
          final ClazzHabitFeedFragment clazzHabitFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ClazzHabitFeedFragment>() {
            @Override
            public ClazzHabitFeedFragment read(ResponseReader reader) {
              return clazzHabitFeedFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(clazzHabitFeedFragment);
        }
      }
    }

    /**
     * Mutable counterpart of Metadata; both fields are checked in build().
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
       * Same pattern as the other mutator setters: existing fragments or an empty builder, mutator
       * applied, then rebuilt.
       */
      public Builder fragments(Mutator<Fragments.Builder> fragmentsMutator) {
        Utils.checkNotNull(fragmentsMutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        fragmentsMutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public Metadata build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Metadata(__typename, fragments);
      }
    }

    /**
     * Builds Metadata from __typename and the fragment mapper's result.
     */
    public static final class Mapper implements ResponseFieldMapper<Metadata> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Metadata map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader and not a nested one, because the fragment's fields are spread
        // directly into the metadata object next to __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Metadata(__typename, fragments);
      }
    }
  }
}
