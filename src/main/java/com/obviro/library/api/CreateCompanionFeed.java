/*
 * Sends one GraphQL mutation that creates a companion feed, and turns the server's reply into
 * immutable nested value objects. A caller supplies an input object and a child id, either through
 * the constructor or through Builder. Variables holds both values and marshals them into the
 * request, writing the child id as the ID custom scalar. composeRequestBody hands the operation
 * id, the minified document and those variables to the request composer. parse feeds the reply to
 * Data.Mapper, which walks the CreateCompanionFeed1, Feed, CompanionsChild, OnlineThemeActivity,
 * Theme and Companion mappers in the order of each class's $responseFields array. Each value class
 * can be written back out through its marshaller, copied through toBuilder, and caches its
 * toString and hashCode after the first call.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.obviro.library.api.fragment.CompanionFragment;
import com.obviro.library.api.type.CreateCompanionFeedInput;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class CreateCompanionFeed implements Mutation<CreateCompanionFeed.Data, CreateCompanionFeed.Data, CreateCompanionFeed.Variables> {
  /**
   * Returned by operationId() and passed to the request composer together with QUERY_DOCUMENT. It
   * is treated as an opaque identifier for this operation and is never parsed.
   */
  public static final String OPERATION_ID = "5f47862fbc47f8a61bac986dafb2655080e3ffc926703a9ad8219b4409c1c6d6";

  /**
   * Minified once when the class loads and shared by every instance. $childId is declared on the
   * operation but is used only as the argument of theme.finishedCompanionsCount, which is why
   * Variables carries it next to input. The CompanionFragment definition is appended so the spread
   * inside companion can be resolved. Every field named here must match an entry in the
   * $responseFields arrays below, because the mappers read the reply by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateCompanionFeed($input:CreateCompanionFeedInput!, $childId: ID!) {\n"
        + "  createCompanionFeed(input:$input) {\n"
        + "    __typename\n"
        + "    inTermRecordActivity\n"
        + "    feed {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    companionsChild {\n"
        + "      __typename\n"
        + "      companion {\n"
        + "        __typename\n"
        + "        ... CompanionFragment\n"
        + "      }\n"
        + "      finishedCount\n"
        + "      finishedTimes\n"
        + "    }\n"
        + "    onlineThemeActivity {\n"
        + "      __typename\n"
        + "      id\n"
        + "      isJoined\n"
        + "      isFinished\n"
        + "      completedAtLeast\n"
        + "      youzanSku\n"
        + "      youzanUrl\n"
        + "      finishImageUrl\n"
        + "      theme {\n"
        + "        __typename\n"
        + "        id\n"
        + "        companionsCount\n"
        + "        finishedCompanionsCount(childId:$childId)\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment CompanionFragment on Companion {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  content\n"
        + "  sceneTitle\n"
        + "  ability\n"
        + "  backgroundColor\n"
        + "  h5Url\n"
        + "  image {\n"
        + "    __typename\n"
        + "    url\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous instance that name() returns on every call, so all operations of this class
   * report the same name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateCompanionFeed";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object for
   * the whole life of the operation.
   */
  private final CreateCompanionFeed.Variables variables;

  /**
   * Both arguments are rejected when null before Variables is built, because the input marshaller
   * calls input.marshaller() and writes childId without any null check of its own.
   */
  public CreateCompanionFeed(CreateCompanionFeedInput input, String childId) {
    Utils.checkNotNull(input, "input == null");
    Utils.checkNotNull(childId, "childId == null");
    variables = new CreateCompanionFeed.Variables(input, childId);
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
  public CreateCompanionFeed.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. Each mapper creates its nested mappers once and reuses
   * them for every object it maps.
   */
  @Override
  public ResponseFieldMapper<CreateCompanionFeed.Data> responseFieldMapper() {
    return new CreateCompanionFeed.Data.Mapper();
  }

  /**
   * Reads the JSON reply from source and maps its data through responseFieldMapper(). The given
   * adapters decide how custom scalars such as ID are converted.
   */
  @Override
  public Response<CreateCompanionFeed.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that uses ScalarTypeAdapters.DEFAULT. Call the two-argument form when
   * custom scalars need adapters that were registered elsewhere.
   */
  @Override
  public Response<CreateCompanionFeed.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }


  /**
   * Wraps the bytes in a fresh okio Buffer so that parsing follows exactly the same BufferedSource
   * path as the stream overload.
   */
  public Response<CreateCompanionFeed.Data> parse(okio.ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {

      return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);

  }


  /**
   * Same as the overload above, with the default scalar adapters.
   */
  public Response<CreateCompanionFeed.Data> parse(okio.ByteString byteString) throws IOException {

      return parse(byteString, ScalarTypeAdapters.DEFAULT);

  }


  /**
   * autoPersistQueries and withQueryDocument are passed straight to OperationRequestBodyComposer,
   * which writes the operation id, the document and the marshalled variables into one request
   * body.
   */
  public okio.ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {

      return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);

  }


  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so this body always carries
   * the full QUERY_DOCUMENT text.
   */
  public okio.ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {

      return composeRequestBody(false, true, scalarTypeAdapters);

  }


  /**
   * Uses default scalar adapters, so the childId ID value is written in the default scalar form.
   */
  public okio.ByteString composeRequestBody() {

      return composeRequestBody(ScalarTypeAdapters.DEFAULT);

  }

  /**
   * Returns its argument unchanged, because this operation uses the same Data type for both the
   * parsed data and the wrapped data.
   */
  @Override
  public CreateCompanionFeed.Data wrapData(CreateCompanionFeed.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Returns an empty builder. Both input and childId must be set before build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start as null. Nothing is validated until build(), so the setters can be called in any
   * order and as often as needed.
   */
  public static final class Builder {
    private CreateCompanionFeedInput input;

    private String childId;

    Builder() {
    }

    public Builder input(CreateCompanionFeedInput input) {
      this.input = input;
      return this;
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    /**
     * Checks both values here, so a missing value is reported before the constructor runs its own
     * identical checks.
     */
    public CreateCompanionFeed build() {
      Utils.checkNotNull(input, "input == null");
      Utils.checkNotNull(childId, "childId == null");
      return new CreateCompanionFeed(input, childId);
    }
  }

  /**
   * Holds the two operation variables. It exposes them both as a name-to-value map and as a
   * marshaller that writes them into the request.
   */
  public static final class Variables extends Operation.Variables {
    private final CreateCompanionFeedInput input;

    private final String childId;

    /**
     * LinkedHashMap keeps the insertion order, input first and then childId. The map is transient,
     * so it is left out of Java serialization while the two fields above are kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CreateCompanionFeedInput input, String childId) {
      this.input = input;
      this.childId = childId;
      // The keys must equal the variable names declared in QUERY_DOCUMENT ($input and $childId)
      // and named by variableName in the $responseFields argument maps.
      this.valueMap.put("input", input);
      this.valueMap.put("childId", childId);
    }

    public CreateCompanionFeedInput input() {
      return input;
    }

    public String childId() {
      return childId;
    }

    /**
     * Callers receive a read-only view. A put on the returned map throws instead of changing the
     * variables sent with the request.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * A new marshaller is created on each call. It reads the final fields, so marshalling the same
     * Variables twice writes the same values.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input object is written as a nested object through its own marshaller. childId is
          // written as the ID custom scalar, so the scalar adapters decide its form on the wire.
          writer.writeObject("input", input.marshaller());
          writer.writeCustom("childId", CustomType.ID, childId);
        }
      };
    }
  }

  /**
   * Root of the parsed reply. It holds only the createCompanionFeed payload, which is null when
   * the server returns no payload.
   */
  public static class Data implements Operation.Data {
    /**
     * One nullable object field whose input argument is bound to the operation variable named
     * input. The kind/variableName map marks the argument as a variable reference to be looked up
     * in Variables, not as a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createCompanionFeed", "createCompanionFeed", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())

    };

    final CreateCompanionFeed1 createCompanionFeed;

    /**
     * $toString, $hashCode and $hashCodeMemoized are lazy caches. They are volatile, so a value
     * computed by one thread is visible to others; two threads may compute the same value at the
     * same time, which is harmless because the result is always identical.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateCompanionFeed1 createCompanionFeed) {
      this.createCompanionFeed = createCompanionFeed;
    }

    public CreateCompanionFeed1 createCompanionFeed() {
      return this.createCompanionFeed;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as an explicit null, not skipped, so the field is still
          // present when the data is marshalled again.
          writer.writeObject($responseFields[0], createCompanionFeed != null ? createCompanionFeed.marshaller() : null);
        }
      };
    }

    /**
     * Built once from the payload's own toString and then reused. This is valid only because every
     * field is final.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createCompanionFeed=" + createCompanionFeed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateCompanionFeed.Data) {
        CreateCompanionFeed.Data that = (CreateCompanionFeed.Data) o;
        // Null-safe comparison: two Data objects with null payloads are equal, while a null
        // payload never equals a non-null one.
        return ((this.createCompanionFeed == null) ? (that.createCompanionFeed == null) : this.createCompanionFeed.equals(that.createCompanionFeed));
      }
      return false;
    }

    /**
     * Starts from h = 1, multiplies by 1000003 and XORs in the payload hash. With a null payload
     * the result is 1 * 1000003 ^ 0 = 1000003, and that value is then cached.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createCompanionFeed == null) ? 0 : createCompanionFeed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shallow copy: the new builder shares the same payload object, which is safe to share because
     * the payload is immutable.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.createCompanionFeed = createCompanionFeed;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateCompanionFeed1 createCompanionFeed;

      Builder() {
      }

      public Builder createCompanionFeed(CreateCompanionFeed1 createCompanionFeed) {
        this.createCompanionFeed = createCompanionFeed;
        return this;
      }

      /**
       * Edits a copy of the current payload when one exists, and otherwise starts from an empty
       * builder. In the empty case the mutator must set __typename, or
       * CreateCompanionFeed1.build() throws.
       */
      public Builder createCompanionFeed(Mutator<CreateCompanionFeed1.Builder> builderMutator) {
        Utils.checkNotNull(builderMutator, "mutator == null");
        CreateCompanionFeed1.Builder builder;
        if (this.createCompanionFeed != null) {
          builder = this.createCompanionFeed.toBuilder();
        } else {
          builder = CreateCompanionFeed1.builder();
        }
        builderMutator.accept(builder);
        this.createCompanionFeed = builder.build();
        return this;
      }

      public CreateCompanionFeed.Data build() {
        return new CreateCompanionFeed.Data(createCompanionFeed);
      }
    }

    /**
     * Maps the reply's data object into Data, using one nested mapper that is created with this
     * mapper and reused on each map call.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateCompanionFeed.Data> {
      final CreateCompanionFeed1.Mapper createCompanionFeed1FieldMapper = new CreateCompanionFeed1.Mapper();

      @Override
      public CreateCompanionFeed.Data map(ResponseReader reader) {
        // The reader resolves the createCompanionFeed field through $responseFields[0] and hands
        // its nested object to the CreateCompanionFeed1 mapper.
        final CreateCompanionFeed1 createCompanionFeed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateCompanionFeed1>() {
          @Override
          public CreateCompanionFeed1 read(ResponseReader reader) {
            return createCompanionFeed1FieldMapper.map(reader);
          }
        });
        return new CreateCompanionFeed.Data(createCompanionFeed);
      }
    }
  }

  /**
   * The mutation's payload object. Index i of $responseFields always pairs with the i-th read in
   * Mapper.map and the i-th write in marshaller, so the three must be kept in the same order.
   */
  public static class CreateCompanionFeed1 {
    /**
     * Only __typename is required (the false flag). The boolean and the three nested objects are
     * nullable and are held as null when the server omits them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("inTermRecordActivity", "inTermRecordActivity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("feed", "feed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("companionsChild", "companionsChild", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("onlineThemeActivity", "onlineThemeActivity", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A boxed Boolean, so the server's null can be kept apart from false.
     */
    final Boolean inTermRecordActivity;

    final Feed feed;

    final CompanionsChild companionsChild;

    final OnlineThemeActivity onlineThemeActivity;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required. The other four arguments are stored as given, including null.
     */
    public CreateCompanionFeed1(String __typename, Boolean inTermRecordActivity, Feed feed,
        CompanionsChild companionsChild, OnlineThemeActivity onlineThemeActivity) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.inTermRecordActivity = inTermRecordActivity;
      this.feed = feed;
      this.companionsChild = companionsChild;
      this.onlineThemeActivity = onlineThemeActivity;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean inTermRecordActivity() {
      return this.inTermRecordActivity;
    }

    public Feed feed() {
      return this.feed;
    }

    public CompanionsChild companionsChild() {
      return this.companionsChild;
    }

    public OnlineThemeActivity onlineThemeActivity() {
      return this.onlineThemeActivity;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the order of $responseFields. Each nested object is written through its own
          // marshaller, or as null when absent.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], inTermRecordActivity);
          writer.writeObject($responseFields[2], feed != null ? feed.marshaller() : null);
          writer.writeObject($responseFields[3], companionsChild != null ? companionsChild.marshaller() : null);
          writer.writeObject($responseFields[4], onlineThemeActivity != null ? onlineThemeActivity.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateCompanionFeed1{"
          + "__typename=" + __typename + ", "
          + "inTermRecordActivity=" + inTermRecordActivity + ", "
          + "feed=" + feed + ", "
          + "companionsChild=" + companionsChild + ", "
          + "onlineThemeActivity=" + onlineThemeActivity
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateCompanionFeed1) {
        CreateCompanionFeed1 that = (CreateCompanionFeed1) o;
        // __typename is compared directly because the constructor guarantees it is non-null. Every
        // other field uses the null-safe pattern.
        return this.__typename.equals(that.__typename)
         && ((this.inTermRecordActivity == null) ? (that.inTermRecordActivity == null) : this.inTermRecordActivity.equals(that.inTermRecordActivity))
         && ((this.feed == null) ? (that.feed == null) : this.feed.equals(that.feed))
         && ((this.companionsChild == null) ? (that.companionsChild == null) : this.companionsChild.equals(that.companionsChild))
         && ((this.onlineThemeActivity == null) ? (that.onlineThemeActivity == null) : this.onlineThemeActivity.equals(that.onlineThemeActivity));
      }
      return false;
    }

    /**
     * Five rounds of multiply-by-1000003-then-XOR, one per field in declaration order. A null
     * field contributes 0, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (inTermRecordActivity == null) ? 0 : inTermRecordActivity.hashCode();
        h *= 1000003;
        h ^= (feed == null) ? 0 : feed.hashCode();
        h *= 1000003;
        h ^= (companionsChild == null) ? 0 : companionsChild.hashCode();
        h *= 1000003;
        h ^= (onlineThemeActivity == null) ? 0 : onlineThemeActivity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all five references into a new builder, so a changed copy leaves this object
     * untouched.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.inTermRecordActivity = inTermRecordActivity;
      builder.feed = feed;
      builder.companionsChild = companionsChild;
      builder.onlineThemeActivity = onlineThemeActivity;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * A mutable mirror of the payload fields. Values are not validated until build().
     */
    public static final class Builder {
      private String __typename;

      private Boolean inTermRecordActivity;

      private Feed feed;

      private CompanionsChild companionsChild;

      private OnlineThemeActivity onlineThemeActivity;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder inTermRecordActivity(Boolean inTermRecordActivity) {
        this.inTermRecordActivity = inTermRecordActivity;
        return this;
      }

      public Builder feed(Feed feed) {
        this.feed = feed;
        return this;
      }

      /**
       * Reuses the current feed through toBuilder when one is set. On a fresh Feed.Builder the
       * mutator has to set both __typename and id, because Feed.build() checks both.
       */
      public Builder feed(Mutator<Feed.Builder> builderMutator) {
        Utils.checkNotNull(builderMutator, "mutator == null");
        Feed.Builder builder;
        if (this.feed != null) {
          builder = this.feed.toBuilder();
        } else {
          builder = Feed.builder();
        }
        builderMutator.accept(builder);
        this.feed = builder.build();
        return this;
      }

      public Builder companionsChild(CompanionsChild companionsChild) {
        this.companionsChild = companionsChild;
        return this;
      }

      /**
       * Same pattern as feed: a fresh CompanionsChild.Builder needs __typename and companion
       * before its build() succeeds.
       */
      public Builder companionsChild(Mutator<CompanionsChild.Builder> builderMutator) {
        Utils.checkNotNull(builderMutator, "mutator == null");
        CompanionsChild.Builder builder;
        if (this.companionsChild != null) {
          builder = this.companionsChild.toBuilder();
        } else {
          builder = CompanionsChild.builder();
        }
        builderMutator.accept(builder);
        this.companionsChild = builder.build();
        return this;
      }

      public Builder onlineThemeActivity(OnlineThemeActivity onlineThemeActivity) {
        this.onlineThemeActivity = onlineThemeActivity;
        return this;
      }

      /**
       * Same pattern for onlineThemeActivity. A fresh builder needs __typename and id.
       */
      public Builder onlineThemeActivity(Mutator<OnlineThemeActivity.Builder> builderMutator) {
        Utils.checkNotNull(builderMutator, "mutator == null");
        OnlineThemeActivity.Builder builder;
        if (this.onlineThemeActivity != null) {
          builder = this.onlineThemeActivity.toBuilder();
        } else {
          builder = OnlineThemeActivity.builder();
        }
        builderMutator.accept(builder);
        this.onlineThemeActivity = builder.build();
        return this;
      }

      /**
       * Only __typename is enforced. A payload whose other four fields were never set builds
       * successfully and holds nulls.
       */
      public CreateCompanionFeed1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateCompanionFeed1(__typename, inTermRecordActivity, feed, companionsChild, onlineThemeActivity);
      }
    }

    /**
     * Holds one reusable mapper for each nested object type in this payload.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateCompanionFeed1> {
      final Feed.Mapper feedFieldMapper = new Feed.Mapper();

      final CompanionsChild.Mapper companionsChildFieldMapper = new CompanionsChild.Mapper();

      final OnlineThemeActivity.Mapper onlineThemeActivityFieldMapper = new OnlineThemeActivity.Mapper();

      @Override
      public CreateCompanionFeed1 map(ResponseReader reader) {
        // __typename is read first. The constructor call at the end throws if it came back null,
        // because the field is declared required.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean inTermRecordActivity = reader.readBoolean($responseFields[1]);
        // Each nested object is handed to its mapper through a reader limited to that object's
        // fields.
        final Feed feed = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Feed>() {
          @Override
          public Feed read(ResponseReader reader) {
            return feedFieldMapper.map(reader);
          }
        });
        final CompanionsChild companionsChild = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CompanionsChild>() {
          @Override
          public CompanionsChild read(ResponseReader reader) {
            return companionsChildFieldMapper.map(reader);
          }
        });
        final OnlineThemeActivity onlineThemeActivity = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<OnlineThemeActivity>() {
          @Override
          public OnlineThemeActivity read(ResponseReader reader) {
            return onlineThemeActivityFieldMapper.map(reader);
          }
        });
        // Built only after every field has been read, so a failed nested read aborts the whole
        // payload.
        return new CreateCompanionFeed1(__typename, inTermRecordActivity, feed, companionsChild, onlineThemeActivity);
      }
    }
  }

  /**
   * Identifies the created feed by its type name and id. Both values are required.
   */
  public static class Feed {
    /**
     * id is declared as the ID custom type, so it is read and written through the scalar adapters
     * rather than as a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A reply missing either one fails here instead of producing a
     * partial Feed.
     */
    public Feed(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because $responseFields[1] was created by forCustomType, which yields a
          // CustomTypeField. The cast lets the writer pick the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Feed{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Both fields are non-null by construction, so they are compared without null checks.
      if (o instanceof Feed) {
        Feed that = (Feed) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    /**
     * Example: h = (1 * 1000003 ^ typenameHash) * 1000003 ^ idHash, computed with wrapping int
     * arithmetic and cached after the first call.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies both references, so a builder taken from a valid Feed already passes build().
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.id = id;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      /**
       * Checks both fields in the order they are declared and reports __typename first when both
       * are missing.
       */
      public Feed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Feed(__typename, id);
      }
    }

    /**
     * Stateless mapper with no nested objects. It reads the two fields in $responseFields order.
     */
    public static final class Mapper implements ResponseFieldMapper<Feed> {
      @Override
      public Feed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType converts the raw ID value through the adapter for CustomType.ID, and the
        // result is returned as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Feed(__typename, id);
      }
    }
  }

  /**
   * The child's link to a companion. The companion object and both counters are required in the
   * reply.
   */
  public static class CompanionsChild {
    /**
     * finishedCount and finishedTimes are non-null ints, so they are stored as primitive int
     * rather than Integer.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("companion", "companion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("finishedCount", "finishedCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("finishedTimes", "finishedTimes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Companion companion;

    final int finishedCount;

    final int finishedTimes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * companion is checked for null. The two int values need no check, and any int, including
     * negative or zero, is accepted.
     */
    public CompanionsChild(String __typename, Companion companion,
        int finishedCount, int finishedTimes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.companion = Utils.checkNotNull(companion, "companion == null");
      this.finishedCount = finishedCount;
      this.finishedTimes = finishedTimes;
    }

    public String __typename() {
      return this.__typename;
    }

    public Companion companion() {
      return this.companion;
    }

    public int finishedCount() {
      return this.finishedCount;
    }

    public int finishedTimes() {
      return this.finishedTimes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null guard is needed here, unlike the nullable fields elsewhere, because the
          // constructor has already rejected a null companion.
          writer.writeObject($responseFields[1], companion.marshaller());
          writer.writeInt($responseFields[2], finishedCount);
          writer.writeInt($responseFields[3], finishedTimes);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CompanionsChild{"
          + "__typename=" + __typename + ", "
          + "companion=" + companion + ", "
          + "finishedCount=" + finishedCount + ", "
          + "finishedTimes=" + finishedTimes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CompanionsChild) {
        CompanionsChild that = (CompanionsChild) o;
        // The ints are compared with ==, and the two object fields with equals without null
        // checks, since both are guaranteed non-null.
        return this.__typename.equals(that.__typename)
         && this.companion.equals(that.companion)
         && this.finishedCount == that.finishedCount
         && this.finishedTimes == that.finishedTimes;
      }
      return false;
    }

    /**
     * The int counters are XORed in directly instead of through a hashCode() call. For example,
     * finishedCount 3 and finishedTimes 5 contribute exactly 3 and 5 in their rounds.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= companion.hashCode();
        h *= 1000003;
        h ^= finishedCount;
        h *= 1000003;
        h ^= finishedTimes;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.companion = companion;
      builder.finishedCount = finishedCount;
      builder.finishedTimes = finishedTimes;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * The int fields default to 0. A builder whose counters were never set builds with both
     * counters at 0, because build() checks only __typename and companion.
     */
    public static final class Builder {
      private String __typename;

      private Companion companion;

      private int finishedCount;

      private int finishedTimes;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder companion(Companion companion) {
        this.companion = companion;
        return this;
      }

      public Builder finishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
        return this;
      }

      public Builder finishedTimes(int finishedTimes) {
        this.finishedTimes = finishedTimes;
        return this;
      }

      /**
       * Creates a new Companion.Builder when none is set. The mutator must then set both
       * __typename and fragments, or Companion.build() throws.
       */
      public Builder companion(Mutator<Companion.Builder> builderMutator) {
        Utils.checkNotNull(builderMutator, "mutator == null");
        Companion.Builder builder;
        if (this.companion != null) {
          builder = this.companion.toBuilder();
        } else {
          builder = new CreateCompanionFeed.Companion.Builder();
        }
        builderMutator.accept(builder);
        this.companion = builder.build();
        return this;
      }

      public CompanionsChild build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(companion, "companion == null");
        return new CompanionsChild(__typename, companion, finishedCount, finishedTimes);
      }
    }

    /**
     * Reuses one Companion mapper for every CompanionsChild it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<CompanionsChild> {
      final CreateCompanionFeed.Companion.Mapper companionFieldMapper = new CreateCompanionFeed.Companion.Mapper();

      @Override
      public CompanionsChild map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The companion object is read through a nested reader and mapped by the reused Companion
        // mapper.
        final CreateCompanionFeed.Companion companion = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CreateCompanionFeed.Companion>() {
          @Override
          public CreateCompanionFeed.Companion read(ResponseReader reader) {
            return companionFieldMapper.map(reader);
          }
        });
        // readInt returns an Integer that is auto-unboxed to int, so a null value here ends the
        // mapping with a NullPointerException instead of storing a default.
        final int finishedCount = reader.readInt($responseFields[2]);
        final int finishedTimes = reader.readInt($responseFields[3]);
        return new CompanionsChild(__typename, companion, finishedCount, finishedTimes);
      }
    }
  }

  /**
   * State of an online theme activity tied to the created feed. Only __typename and id are
   * required.
   */
  public static class OnlineThemeActivity {
    /**
     * Nine fields. The booleans, the integer, the three strings and the nested theme are all
     * nullable, so the class stores boxed types for them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isJoined", "isJoined", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isFinished", "isFinished", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("completedAtLeast", "completedAtLeast", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("youzanSku", "youzanSku", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("youzanUrl", "youzanUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("finishImageUrl", "finishImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("theme", "theme", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Boolean isJoined;

    final Boolean isFinished;

    final Integer completedAtLeast;

    final String youzanSku;

    final String youzanUrl;

    final String finishImageUrl;

    final Theme theme;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename and id. The other seven values are stored as given.
     */
    public OnlineThemeActivity(String __typename, String id,
        Boolean isJoined, Boolean isFinished, Integer completedAtLeast, String youzanSku,
        String youzanUrl, String finishImageUrl, Theme theme) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.isJoined = isJoined;
      this.isFinished = isFinished;
      this.completedAtLeast = completedAtLeast;
      this.youzanSku = youzanSku;
      this.youzanUrl = youzanUrl;
      this.finishImageUrl = finishImageUrl;
      this.theme = theme;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Boolean isJoined() {
      return this.isJoined;
    }

    public Boolean isFinished() {
      return this.isFinished;
    }

    public Integer completedAtLeast() {
      return this.completedAtLeast;
    }

    public String youzanSku() {
      return this.youzanSku;
    }

    public String youzanUrl() {
      return this.youzanUrl;
    }

    public String finishImageUrl() {
      return this.finishImageUrl;
    }

    public Theme theme() {
      return this.theme;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], isJoined);
          writer.writeBoolean($responseFields[3], isFinished);
          // completedAtLeast is an Integer, so a null value is passed through to the writer as
          // null instead of being unboxed.
          writer.writeInt($responseFields[4], completedAtLeast);
          writer.writeString($responseFields[5], youzanSku);
          writer.writeString($responseFields[6], youzanUrl);
          writer.writeString($responseFields[7], finishImageUrl);
          // theme is the only nested object here. It is written through its own marshaller, or as
          // null.
          writer.writeObject($responseFields[8], theme != null ? theme.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OnlineThemeActivity{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "isJoined=" + isJoined + ", "
          + "isFinished=" + isFinished + ", "
          + "completedAtLeast=" + completedAtLeast + ", "
          + "youzanSku=" + youzanSku + ", "
          + "youzanUrl=" + youzanUrl + ", "
          + "finishImageUrl=" + finishImageUrl + ", "
          + "theme=" + theme
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnlineThemeActivity) {
        OnlineThemeActivity that = (OnlineThemeActivity) o;
        // The required fields are compared directly, and the seven nullable ones use the null-safe
        // pattern, so two instances with matching nulls are equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.isJoined == null) ? (that.isJoined == null) : this.isJoined.equals(that.isJoined))
         && ((this.isFinished == null) ? (that.isFinished == null) : this.isFinished.equals(that.isFinished))
         && ((this.completedAtLeast == null) ? (that.completedAtLeast == null) : this.completedAtLeast.equals(that.completedAtLeast))
         && ((this.youzanSku == null) ? (that.youzanSku == null) : this.youzanSku.equals(that.youzanSku))
         && ((this.youzanUrl == null) ? (that.youzanUrl == null) : this.youzanUrl.equals(that.youzanUrl))
         && ((this.finishImageUrl == null) ? (that.finishImageUrl == null) : this.finishImageUrl.equals(that.finishImageUrl))
         && ((this.theme == null) ? (that.theme == null) : this.theme.equals(that.theme));
      }
      return false;
    }

    /**
     * Nine multiply-by-1000003-then-XOR rounds in declaration order. A null field contributes 0,
     * so only its position in the sequence distinguishes it.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (isJoined == null) ? 0 : isJoined.hashCode();
        h *= 1000003;
        h ^= (isFinished == null) ? 0 : isFinished.hashCode();
        h *= 1000003;
        h ^= (completedAtLeast == null) ? 0 : completedAtLeast.hashCode();
        h *= 1000003;
        h ^= (youzanSku == null) ? 0 : youzanSku.hashCode();
        h *= 1000003;
        h ^= (youzanUrl == null) ? 0 : youzanUrl.hashCode();
        h *= 1000003;
        h ^= (finishImageUrl == null) ? 0 : finishImageUrl.hashCode();
        h *= 1000003;
        h ^= (theme == null) ? 0 : theme.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shallow copy of all nine fields. The nested theme is shared, which is safe because Theme is
     * immutable.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.id = id;
      builder.isJoined = isJoined;
      builder.isFinished = isFinished;
      builder.completedAtLeast = completedAtLeast;
      builder.youzanSku = youzanSku;
      builder.youzanUrl = youzanUrl;
      builder.finishImageUrl = finishImageUrl;
      builder.theme = theme;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Boolean isJoined;

      private Boolean isFinished;

      private Integer completedAtLeast;

      private String youzanSku;

      private String youzanUrl;

      private String finishImageUrl;

      private Theme theme;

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

      public Builder isJoined(Boolean isJoined) {
        this.isJoined = isJoined;
        return this;
      }

      public Builder isFinished(Boolean isFinished) {
        this.isFinished = isFinished;
        return this;
      }

      public Builder completedAtLeast(Integer completedAtLeast) {
        this.completedAtLeast = completedAtLeast;
        return this;
      }

      public Builder youzanSku(String youzanSku) {
        this.youzanSku = youzanSku;
        return this;
      }

      public Builder youzanUrl(String youzanUrl) {
        this.youzanUrl = youzanUrl;
        return this;
      }

      public Builder finishImageUrl(String finishImageUrl) {
        this.finishImageUrl = finishImageUrl;
        return this;
      }

      public Builder theme(Theme theme) {
        this.theme = theme;
        return this;
      }

      /**
       * Reuses the current theme when one is set. A fresh Theme.Builder needs __typename and id
       * before build() succeeds.
       */
      public Builder theme(Mutator<Theme.Builder> builderMutator) {
        Utils.checkNotNull(builderMutator, "mutator == null");
        Theme.Builder builder;
        if (this.theme != null) {
          builder = this.theme.toBuilder();
        } else {
          builder = Theme.builder();
        }
        builderMutator.accept(builder);
        this.theme = builder.build();
        return this;
      }

      /**
       * Enforces the same two required fields as the constructor, __typename first.
       */
      public OnlineThemeActivity build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new OnlineThemeActivity(__typename, id, isJoined, isFinished, completedAtLeast, youzanSku, youzanUrl, finishImageUrl, theme);
      }
    }

    /**
     * Holds a single Theme mapper that is reused across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<OnlineThemeActivity> {
      final Theme.Mapper themeFieldMapper = new Theme.Mapper();

      @Override
      public OnlineThemeActivity map(ResponseReader reader) {
        // Reads in exactly the $responseFields order, so indices 0 to 8 must stay aligned with the
        // marshal calls at the top of this class.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean isJoined = reader.readBoolean($responseFields[2]);
        final Boolean isFinished = reader.readBoolean($responseFields[3]);
        final Integer completedAtLeast = reader.readInt($responseFields[4]);
        final String youzanSku = reader.readString($responseFields[5]);
        final String youzanUrl = reader.readString($responseFields[6]);
        final String finishImageUrl = reader.readString($responseFields[7]);
        final Theme theme = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Theme>() {
          @Override
          public Theme read(ResponseReader reader) {
            return themeFieldMapper.map(reader);
          }
        });
        return new OnlineThemeActivity(__typename, id, isJoined, isFinished, completedAtLeast, youzanSku, youzanUrl, finishImageUrl, theme);
      }
    }
  }

  /**
   * The theme of an online activity. Its finished count is computed by the server for the child id
   * that was sent with the operation.
   */
  public static class Theme {
    /**
     * finishedCompanionsCount takes its childId argument from the operation variable named
     * childId, so its value depends on what was passed to the CreateCompanionFeed constructor or
     * builder.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("companionsCount", "companionsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("finishedCompanionsCount", "finishedCompanionsCount", new UnmodifiableMapBuilder<String, Object>(1)
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Integer companionsCount;

    /**
     * A boxed Integer, so a null from the server stays distinct from zero.
     */
    final Integer finishedCompanionsCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are required. Both counts may be null.
     */
    public Theme(String __typename, String id, Integer companionsCount,
        Integer finishedCompanionsCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.companionsCount = companionsCount;
      this.finishedCompanionsCount = finishedCompanionsCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Integer companionsCount() {
      return this.companionsCount;
    }

    public Integer finishedCompanionsCount() {
      return this.finishedCompanionsCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], companionsCount);
          // Only the value is written. The childId argument belongs to the field definition in
          // $responseFields and is not stored on the Theme object.
          writer.writeInt($responseFields[3], finishedCompanionsCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Theme{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "companionsCount=" + companionsCount + ", "
          + "finishedCompanionsCount=" + finishedCompanionsCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Theme) {
        Theme that = (Theme) o;
        // The non-null fields are compared directly and the two counts null-safely. For example,
        // counts of null and 0 are not equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.companionsCount == null) ? (that.companionsCount == null) : this.companionsCount.equals(that.companionsCount))
         && ((this.finishedCompanionsCount == null) ? (that.finishedCompanionsCount == null) : this.finishedCompanionsCount.equals(that.finishedCompanionsCount));
      }
      return false;
    }

    /**
     * Four multiply-then-XOR rounds. Integer.hashCode returns the int value itself, so a count of
     * 7 contributes exactly 7 in its round.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (companionsCount == null) ? 0 : companionsCount.hashCode();
        h *= 1000003;
        h ^= (finishedCompanionsCount == null) ? 0 : finishedCompanionsCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields, so a copy of a valid Theme already passes build().
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.id = id;
      builder.companionsCount = companionsCount;
      builder.finishedCompanionsCount = finishedCompanionsCount;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Integer companionsCount;

      private Integer finishedCompanionsCount;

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

      public Builder companionsCount(Integer companionsCount) {
        this.companionsCount = companionsCount;
        return this;
      }

      public Builder finishedCompanionsCount(Integer finishedCompanionsCount) {
        this.finishedCompanionsCount = finishedCompanionsCount;
        return this;
      }

      /**
       * Checks the two required fields. The counts stay null if they were never set.
       */
      public Theme build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Theme(__typename, id, companionsCount, finishedCompanionsCount);
      }
    }

    /**
     * Stateless mapper. The childId argument is not used here, only the field values in the reply.
     */
    public static final class Mapper implements ResponseFieldMapper<Theme> {
      @Override
      public Theme map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer companionsCount = reader.readInt($responseFields[2]);
        final Integer finishedCompanionsCount = reader.readInt($responseFields[3]);
        return new Theme(__typename, id, companionsCount, finishedCompanionsCount);
      }
    }
  }

  /**
   * Wraps a companion object whose fields come from CompanionFragment. Only __typename is declared
   * directly, and everything else arrives through Fragments.
   */
  public static class Companion {
    /**
     * Lists only __typename. The fragment's fields are not listed here; they are read by the
     * Fragments mapper from the same object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so a Companion always carries a CompanionFragment inside its
     * Fragments.
     */
    public Companion(String __typename, Fragments fragments) {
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
          // The fragment's marshaller writes into the same writer, so its fields appear at the
          // same level as __typename rather than as a nested object.
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Companion{"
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
      if (o instanceof Companion) {
        Companion that = (Companion) o;
        // Equality delegates to Fragments, which in turn compares the CompanionFragment values.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two rounds of multiply-by-1000003-then-XOR over __typename and fragments, cached after the
     * first call.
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

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.fragments = fragments;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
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
       * Copies the existing Fragments when present, or starts an empty one. The mutator must set
       * companionFragment on an empty builder, or Fragments.build() throws.
       */
      public Builder fragments(Mutator<Fragments.Builder> builderMutator) {
        Utils.checkNotNull(builderMutator, "mutator == null");
        Fragments.Builder builder;
        if (this.fragments != null) {
          builder = this.fragments.toBuilder();
        } else {
          builder = Fragments.builder();
        }
        builderMutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both fields are checked, matching the constructor, so a Companion never exists without its
       * fragment data.
       */
      public Companion build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Companion(__typename, fragments);
      }
    }

    /**
     * Reads __typename and then lets the Fragments mapper read from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateCompanionFeed.Companion> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CreateCompanionFeed.Companion map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader is passed on directly, not through readObject, because the fragment's fields
        // belong to the companion object being mapped.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CreateCompanionFeed.Companion(__typename, fragments);
      }
    }

    /**
     * Holds the CompanionFragment view of a companion. It is required and never null.
     */
    public static class Fragments {
      final CompanionFragment companionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CompanionFragment companionFragment) {
        this.companionFragment = Utils.checkNotNull(companionFragment, "companionFragment == null");
      }

      public CompanionFragment companionFragment() {
        return this.companionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fieldMarshaller = companionFragment.marshaller();
            // writeFragment lets the fragment's marshaller add its fields to the current object
            // instead of creating a nested one.
            writer.writeFragment($fieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "companionFragment=" + companionFragment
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
          // Delegates to CompanionFragment.equals, which is the only state this class holds.
          return this.companionFragment.equals(that.companionFragment);
        }
        return false;
      }

      /**
       * A single multiply-then-XOR round: h = 1000003 ^ fragmentHash, cached once computed.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= companionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.companionFragment = companionFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private CompanionFragment companionFragment;

        Builder() {
        }

        public Builder companionFragment(CompanionFragment companionFragment) {
          this.companionFragment = companionFragment;
          return this;
        }

        /**
         * Rejects a missing fragment, so a Fragments built through the builder meets the same rule
         * as one built through the constructor.
         */
        public Fragments build() {
          Utils.checkNotNull(companionFragment, "companionFragment == null");
          return new Fragments(companionFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * One fragment field keyed by __typename, with a type condition limited to Companion
         * objects.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
              ResponseField.Condition.typeCondition(new String[]{ "Companion" })
          ))
        };

        final CompanionFragment.Mapper companionFragmentFieldMapper = new CompanionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment evaluates the type condition and maps through the reused
          // CompanionFragment mapper. A null result is rejected by the Fragments constructor.
          final CompanionFragment companionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CompanionFragment>() {
            @Override
            public CompanionFragment read(ResponseReader reader) {
              return companionFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(companionFragment);
        }
      }
    }
  }
}
