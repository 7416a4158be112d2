/*
 * Models one GraphQL mutation that creates a child feed entry and turns its JSON reply into
 * immutable Java objects through the Apollo runtime. A caller builds CreateChildFeed with an input
 * object and a child id. The Apollo composer then sends the query document and the Variables
 * values. The reply is parsed through Data.Mapper, which hands nested readers down to
 * CreateChildFeed1.Mapper, Feed.Mapper and Metadata.Mapper. Metadata.Mapper picks
 * AsGuardianActivityFeed or AsMetadataUnion from the reply's __typename. Each response class keeps
 * a $responseFields array, and its mapper and marshaller index that array by position, so field
 * order must stay in step with the document.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.obviro.library.api.fragment.GuardianActivityFeedFragment;
import com.obviro.library.api.type.CreateChildFeedInput;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;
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
 * Uses Data as both the parsed type and the wrapped type, so wrapData has nothing to convert. An
 * instance holds only its Variables, which are fixed at construction.
 */
public final class CreateChildFeed implements Mutation<CreateChildFeed.Data, CreateChildFeed.Data, CreateChildFeed.Variables> {
  /**
   * Fixed identifier returned by operationId(). The request composer can send it in place of the
   * document text when persisted queries are turned on.
   */
  public static final String OPERATION_ID = "bf59c9424041176a5a263a4d8e562c52d0611c1c93f62a7314acbbfdca1984eb";

  /**
   * Minified once, when the class loads. $childId appears only in the isCollected arguments inside
   * ImageFragment and VideoFragment, not on createChildFeed itself. Fields added here are not read
   * unless a matching ResponseField entry and mapper step are also added.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateChildFeed($input:CreateChildFeedInput!, $childId: ID!) {\n"
        + "  createChildFeed(input: $input) {\n"
        + "    __typename\n"
        + "    feed {\n"
        + "      __typename\n"
        + "      id\n"
        + "      type\n"
        + "      typeName\n"
        + "      happenedAt\n"
        + "      createdAt\n"
        + "      visibleType\n"
        + "      metadata {\n"
        + "        __typename\n"
        + "        ... on GuardianActivityFeed {\n"
        + "          ...GuardianActivityFeedFragment\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianActivityFeedFragment on GuardianActivityFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "      height\n"
        + "      width\n"
        + "    }\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
        + "  }\n"
        + "  content\n"
        + "  count {\n"
        + "    __typename\n"
        + "    value\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    nickname\n"
        + "    studentId\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    rotation\n"
        + "    height\n"
        + "    width\n"
        + "  }\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "  title\n"
        + "  showHappenedAt\n"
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
   * Shared instance whose name matches the mutation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateChildFeed";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so every request composed
   * from this instance carries the same values.
   */
  private final CreateChildFeed.Variables variables;

  /**
   * Both arguments are non-null variables in the document (the ! types), so a null is rejected
   * here, before any request is built.
   */
  public CreateChildFeed(CreateChildFeedInput input, String childId) {
    Utils.checkNotNull(input, "input == null");
    Utils.checkNotNull(childId, "childId == null");
    variables = new CreateChildFeed.Variables(input, childId);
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
  public CreateChildFeed.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call. Each mapper creates its child mappers once, as fields, and
   * reuses them for every nested object it reads.
   */
  @Override
  public ResponseFieldMapper<CreateChildFeed.Data> responseFieldMapper() {
    return new CreateChildFeed.Data.Mapper();
  }

  /**
   * Alternative to the constructor. Builder.build applies the same two null checks.
   */
  public static CreateChildFeed.Builder builder() {
    return new CreateChildFeed.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads end up here. The shared parser reads the reply envelope and
   * hands the data object to responseFieldMapper().
   */
  @Override
  public Response<CreateChildFeed.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateChildFeed.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CreateChildFeed.Data> parse(final BufferedSource source) throws IOException {
    // Uses the default scalar adapters. A custom adapter for CustomType.ID is therefore not
    // applied on this path.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreateChildFeed.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The false/true pair turns persisted queries off and includes the full document text, so each
    // request carries QUERY_DOCUMENT.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose persisted-query mode, for example sending only OPERATION_ID by
    // passing withQueryDocument as false.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public CreateChildFeed.Data wrapData(CreateChildFeed.Data data) {
    // Identity, because the mutation's data and wrapped types are the same class.
    return data;
  }

  /**
   * Type of Feed.metadata. The mapper returns one of two implementations, so callers test for
   * AsGuardianActivityFeed to reach the fragment fields. Any other type name ends up as an
   * AsMetadataUnion holding only __typename.
   */
  public interface Metadata {
    String __typename();

    ResponseFieldMarshaller marshaller();

    // Reads the GuardianActivityFeed variant when the type matches, otherwise falls back to the bare union
    final class Mapper implements ResponseFieldMapper<Metadata> {
      /**
       * A single fragment entry keyed on __typename whose condition names GuardianActivityFeed.
       * readFragment consults this condition before calling the object reader.
       */
      static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
              ResponseField.Condition.typeCondition(new String[] {"GuardianActivityFeed"})
              })
          )
      };

      /**
       * Created once per Metadata.Mapper and reused for every metadata object that this mapper
       * reads.
       */
      final AsGuardianActivityFeed.Mapper asGuardianActivityFeedFieldMapper = new AsGuardianActivityFeed.Mapper();

      final AsMetadataUnion.Mapper asMetadataUnionFieldMapper = new AsMetadataUnion.Mapper();

      @Override
      public Metadata map(ResponseReader reader) {
        AsGuardianActivityFeed asGuardianActivityFeed = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsGuardianActivityFeed>() {
          @Override
          public AsGuardianActivityFeed read(ResponseReader reader) {
            return asGuardianActivityFeedFieldMapper.map(reader);
          }
        });
        if (asGuardianActivityFeed != null) {
          return asGuardianActivityFeed;
        }
        // Reads only __typename from the same reader, so the type name survives even when the
        // fragment fields are not read.
        return asMetadataUnionFieldMapper.map(reader);
      }
    }
  }

  /**
   * Fields stay null until set. Nothing is checked before build(), so setters can be called in any
   * order.
   */
  public static final class Builder {
    private com.obviro.library.api.type.CreateChildFeedInput input;

    private String childId;

    Builder() {
    }

    public Builder input(CreateChildFeedInput input) {
      this.input = input;
      return this;
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    /**
     * Checks again before the constructor, which repeats the checks. A missing field therefore
     * fails at build time with the field's name in the message.
     */
    public CreateChildFeed build() {
      Utils.checkNotNull(input, "input == null");
      Utils.checkNotNull(childId, "childId == null");
      return new CreateChildFeed(input, childId);
    }
  }

  /**
   * Holds the values bound to $input and $childId. It offers two views of them: a map, and a
   * marshaller that writes them into the request's variables object.
   */
  public static final class Variables extends Operation.Variables {
    private final com.obviro.library.api.type.CreateChildFeedInput input;

    private final String childId;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists input before childId. It is
     * transient and is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CreateChildFeedInput input, String childId) {
      this.input = input;
      this.childId = childId;
      // The keys must match the variable names in QUERY_DOCUMENT without the $ sign.
      this.valueMap.put("input", input);
      this.valueMap.put("childId", childId);
    }

    public CreateChildFeedInput input() {
      return this.input;
    }

    public String childId() {
      return this.childId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the live map in a read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes input as a nested JSON object through the input type's own marshaller. Nulls
          // are rejected at construction, so input is non-null here.
          writer.writeObject("input", input.marshaller());
          // Sends childId as the ID custom scalar. The ScalarTypeAdapters passed to the request
          // composer decide how it is encoded.
          writer.writeCustom("childId", CustomType.ID, childId);
        }
      };
    }
  }

  /**
   * Root of the parsed reply. Its single field mirrors the createChildFeed selection, and that
   * field may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the $input variable by name. The true
     * flag marks the field as optional, which matches the nullable createChildFeed field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createChildFeed", "createChildFeed", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply has no createChildFeed object.
     */
    final CreateChildFeed1 createChildFeed;

    /**
     * These transient caches hold the results of toString and hashCode. They are safe to fill
     * lazily because every field they read is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateChildFeed1 createChildFeed) {
      this.createChildFeed = createChildFeed;
    }

    public CreateChildFeed1 createChildFeed() {
      return this.createChildFeed;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as a null field rather than being left out.
          writer.writeObject($responseFields[0], createChildFeed != null ? createChildFeed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string, but both produce the same value, so the last write
      // wins with no change in result.
      if ($toString == null) {
        $toString = "Data{"
          + "createChildFeed=" + createChildFeed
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
        // Null-safe, because createChildFeed is optional. Two Data objects with null payloads are
        // equal.
        return ((this.createChildFeed == null) ? (that.createChildFeed == null) : this.createChildFeed.equals(that.createChildFeed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a null payload the result is 1 * 1000003 ^ 0 = 1000003. Both fields are volatile and
      // the flag is written after the value, so a thread that sees the flag set also sees the
      // stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createChildFeed == null) ? 0 : createChildFeed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current payload reference into a new builder. Changes made through the builder do
     * not affect this object.
     */
    public Builder toBuilder() {
      return new Builder().createChildFeed(this.createChildFeed);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateChildFeed1 createChildFeed;

      Builder() {
      }

      public Builder createChildFeed(CreateChildFeed1 createChildFeed) {
        this.createChildFeed = createChildFeed;
        return this;
      }

      /**
       * Edits a copy. It starts from the existing payload's builder, or from an empty one, applies
       * the mutator, and rebuilds, so CreateChildFeed1.Builder's null checks run again.
       */
      public Builder createChildFeed(Mutator<CreateChildFeed1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateChildFeed1.Builder builder = this.createChildFeed != null ? this.createChildFeed.toBuilder() : CreateChildFeed1.builder();
        mutator.accept(builder);
        this.createChildFeed = builder.build();
        return this;
      }

      public Data build() {
        return new Data(createChildFeed);
      }
    }

    /**
     * Entry point that responseFieldMapper() returns. It reads the single root field and wraps the
     * result in Data.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateChildFeed1.Mapper createChildFeed1FieldMapper = new CreateChildFeed1.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Passes a nested reader for the createChildFeed object to the reused CreateChildFeed1
        // mapper.
        final CreateChildFeed1 createChildFeed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateChildFeed1>() {
          @Override
          public CreateChildFeed1 read(ResponseReader reader) {
            return createChildFeed1FieldMapper.map(reader);
          }
        });
        return new Data(createChildFeed);
      }
    }
  }

  /**
   * Payload of createChildFeed. It carries the reply's __typename and the created feed.
   */
  public static class CreateChildFeed1 {
    /**
     * Index 0 is a required __typename string and index 1 is an optional feed object. The mapper
     * and marshaller below rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("feed", "feed", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Feed feed;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateChildFeed1(String __typename, Feed feed) {
      // __typename is required, so a reply without it fails here rather than later in equals or
      // hashCode.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.feed = feed;
    }

    public String __typename() {
      return this.__typename;
    }

    public Feed feed() {
      return this.feed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], feed != null ? feed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateChildFeed1{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof CreateChildFeed1) {
        CreateChildFeed1 that = (CreateChildFeed1) o;
        // __typename is compared directly because the constructor ensures it is non-null, while
        // feed is compared null-safely.
        return (this.__typename.equals(that.__typename))
         && ((this.feed == null) ? (that.feed == null) : this.feed.equals(that.feed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field in turn: multiply by 1000003, then XOR the field's hash, with a null feed
      // contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (feed == null) ? 0 : feed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .feed(this.feed);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Feed feed;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder feed(Feed feed) {
        this.feed = feed;
        return this;
      }

      /**
       * Same copy-and-rebuild pattern as the Data builder: the existing feed's builder, or a fresh
       * one, passes through the mutator, and Feed.Builder.build repeats the checks on __typename
       * and id.
       */
      public Builder feed(Mutator<Feed.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Feed.Builder builder = this.feed != null ? this.feed.toBuilder() : Feed.builder();
        mutator.accept(builder);
        this.feed = builder.build();
        return this;
      }

      public CreateChildFeed1 build() {
        // build() fails here when __typename was never set, even when feed was set.
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateChildFeed1(
            __typename,
            feed
        );
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateChildFeed1> {
      final Feed.Mapper feedFieldMapper = new Feed.Mapper();

      @Override
      public CreateChildFeed1 map(ResponseReader reader) {
        // Reads in $responseFields order: the type name first, then the feed object through the
        // reused Feed mapper.
        final String __typename = reader.readString($responseFields[0]);
        final Feed feed = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Feed>() {
          @Override
          public Feed read(ResponseReader reader) {
            return feedFieldMapper.map(reader);
          }
        });
        return new CreateChildFeed1(__typename, feed);
      }
    }
  }

  /**
   * One feed entry as selected in the document. Only __typename and id are required, and every
   * other field may be null.
   */
  public static class Feed {
    /**
     * Index 1 is a custom ID scalar, so it is read and written through the ID adapter. Indexes 2
     * and 6 are enum fields carried as plain strings on the wire.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("typeName", "typeName", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final String id;

    final FeedTypeEnum type;

    final String typeName;

    final String happenedAt;

    final String createdAt;

    final FeedVisibleTypeEnum visibleType;

    final Metadata metadata;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Feed(String __typename, String id, FeedTypeEnum type,
        String typeName, String happenedAt, String createdAt,
        FeedVisibleTypeEnum visibleType, Metadata metadata) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The id is mandatory, and equals and hashCode depend on it being non-null.
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.typeName = typeName;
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

    public FeedTypeEnum type() {
      return this.type;
    }

    public String typeName() {
      return this.typeName;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because only a CustomTypeField carries the scalar type that the
          // writer uses to pick an adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Enums are written back as their raw wire strings, and a null enum is written as null.
          writer.writeString($responseFields[2], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[3], typeName);
          writer.writeString($responseFields[4], happenedAt);
          writer.writeString($responseFields[5], createdAt);
          writer.writeString($responseFields[6], visibleType != null ? visibleType.rawValue() : null);
          writer.writeObject($responseFields[7], metadata != null ? metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Feed{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "typeName=" + typeName + ", "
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
        // The two required fields are compared directly and the six optional ones null-safely, so
        // two feeds match only when all eight fields match.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.typeName == null) ? (that.typeName == null) : this.typeName.equals(that.typeName))
         && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.visibleType == null) ? (that.visibleType == null) : this.visibleType.equals(that.visibleType))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR step for each of the eight fields in declaration order.
      // Reordering these lines changes every hash value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (typeName == null) ? 0 : this.typeName.hashCode();
        h *= 1000003;
        h ^= (happenedAt == null) ? 0 : this.happenedAt.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
        h *= 1000003;
        h ^= (visibleType == null) ? 0 : this.visibleType.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : this.metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .type(this.type)
        .typeName(this.typeName)
        .happenedAt(this.happenedAt)
        .createdAt(this.createdAt)
        .visibleType(this.visibleType)
        .metadata(this.metadata);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private FeedTypeEnum type;

      private String typeName;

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

      public Builder type(FeedTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder typeName(String typeName) {
        this.typeName = typeName;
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
       * Only __typename and id are checked, so a Feed may be built with all six optional fields
       * null.
       */
      public Feed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Feed(
            __typename,
            id,
            type,
            typeName,
            happenedAt,
            createdAt,
            visibleType,
            metadata
        );
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Feed> {
      final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

      @Override
      public Feed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Goes through the ID scalar adapter, which gives the id as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final FeedTypeEnum type;
        String typeStr = reader.readString($responseFields[2]);
        // Converts the string only when it is present. A missing or null type stays null instead
        // of being passed to safeValueOf.
        type = typeStr != null ? FeedTypeEnum.safeValueOf(typeStr) : null;
        final String typeName = reader.readString($responseFields[3]);
        final String happenedAt = reader.readString($responseFields[4]);
        final String createdAt = reader.readString($responseFields[5]);
        final FeedVisibleTypeEnum visibleType;
        String visibleTypeStr = reader.readString($responseFields[6]);
        // Same null guard as type, for visibleType.
        visibleType = visibleTypeStr != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeStr) : null;
        // Delegates to Metadata.Mapper, which chooses between the fragment variant and the bare
        // union.
        final Metadata metadata = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Metadata>() {
          @Override
          public Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        return new Feed(__typename, id, type, typeName, happenedAt, createdAt, visibleType, metadata);
      }
    }
  }

  /**
   * Metadata variant for a GuardianActivityFeed reply. It pairs __typename with the
   * GuardianActivityFeedFragment data held in Fragments.
   */
  public static class AsGuardianActivityFeed implements Metadata {
    /**
     * The mapper and marshaller read and write only index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsGuardianActivityFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // fragments is required. A reply that reaches this class without fragment data fails in the
      // constructor.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the same writer as __typename, so they sit flat
          // inside metadata and not under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsGuardianActivityFeed{"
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
      if (o instanceof AsGuardianActivityFeed) {
        AsGuardianActivityFeed that = (AsGuardianActivityFeed) o;
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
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
     * Wraps the single fragment that this variant spreads, so the fragment object can be passed
     * around on its own.
     */
    public static class Fragments {
      final com.obviro.library.api.fragment.GuardianActivityFeedFragment guardianActivityFeedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(
          com.obviro.library.api.fragment.GuardianActivityFeedFragment guardianActivityFeedFragment) {
        // Null is rejected, so a Fragments object always holds fragment data.
        this.guardianActivityFeedFragment = Utils.checkNotNull(guardianActivityFeedFragment, "guardianActivityFeedFragment == null");
      }

      public GuardianActivityFeedFragment guardianActivityFeedFragment() {
        return this.guardianActivityFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Asks the fragment for its marshaller each time marshal runs, rather than keeping
            // one.
            final ResponseFieldMarshaller $guardianActivityFeedFragmentFieldMarshaller = guardianActivityFeedFragment.marshaller();
            writer.writeFragment($guardianActivityFeedFragmentFieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianActivityFeedFragment=" + guardianActivityFeedFragment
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
          return (this.guardianActivityFeedFragment.equals(that.guardianActivityFeedFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.guardianActivityFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .guardianActivityFeedFragment(this.guardianActivityFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private com.obviro.library.api.fragment.GuardianActivityFeedFragment guardianActivityFeedFragment;

        Builder() {
        }

        public Builder guardianActivityFeedFragment(
            com.obviro.library.api.fragment.GuardianActivityFeedFragment guardianActivityFeedFragment) {
          this.guardianActivityFeedFragment = guardianActivityFeedFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(guardianActivityFeedFragment, "guardianActivityFeedFragment == null");
          return new Fragments(guardianActivityFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry with no conditions, so the fragment is read whenever this mapper runs.
         * The type check has already been made in Metadata.Mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        final com.obviro.library.api.fragment.GuardianActivityFeedFragment.Mapper guardianActivityFeedFragmentFieldMapper = new com.obviro.library.api.fragment.GuardianActivityFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment's fields from the current object's reader through the reused
          // GuardianActivityFeedFragment mapper.
          final GuardianActivityFeedFragment guardianActivityFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianActivityFeedFragment>() {
            @Override
            public GuardianActivityFeedFragment read(ResponseReader reader) {
              return guardianActivityFeedFragmentFieldMapper.map(reader);
            }
          });
          // If readFragment returned null, this constructor rejects it and the whole parse fails.
          return new Fragments(guardianActivityFeedFragment);
        }
      }
    }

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
       * Same copy-and-rebuild pattern as the other mutator setters, so Fragments.Builder.build
       * rejects a mutator that leaves the fragment unset.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public AsGuardianActivityFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new AsGuardianActivityFeed(
            __typename,
            fragments
        );
      }
    }

    /**
     * Called from Metadata.Mapper only after the type condition has matched GuardianActivityFeed.
     */
    public static final class Mapper implements ResponseFieldMapper<AsGuardianActivityFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsGuardianActivityFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader rather than a nested one, because the fragment fields share the
        // metadata object's level.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsGuardianActivityFeed(__typename, fragments);
      }
    }
  }

  /**
   * Fallback Metadata variant for any other type name. It keeps only __typename, so any other
   * fields are not carried.
   */
  public static class AsMetadataUnion implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsMetadataUnion(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes back only the type name, which is the whole state of this variant.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsMetadataUnion{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsMetadataUnion) {
        AsMetadataUnion that = (AsMetadataUnion) o;
        return (this.__typename.equals(that.__typename));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For a __typename of "A" (hash 65) the result is 1 * 1000003 = 1000003, then 1000003 ^ 65
        // = 999938, because every set bit of 65 is also set in 1000003.
        h ^= this.__typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * Fails when __typename was never set, so an AsMetadataUnion always carries a type name.
       */
      public AsMetadataUnion build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new AsMetadataUnion(__typename);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsMetadataUnion> {
      @Override
      public AsMetadataUnion map(ResponseReader reader) {
        // Reads only the type name.
        final String __typename = reader.readString($responseFields[0]);
        return new AsMetadataUnion(__typename);
      }
    }
  }
}
