/*
 * Defines a GraphQL mutation for the Apollo client that creates a guardian task feed entry and
 * maps the server's reply into immutable value objects. A caller builds the operation through
 * Builder, which wraps the required input object and an optional childId in Variables.
 * composeRequestBody serialises those variables together with the minified query document. The
 * parse methods pass the response bytes to SimpleOperationResponseParser, which drives Data.Mapper
 * down the nesting Data, CreateGuardianTaskFeed, CreatedGuardianTaskFeed and then Metadata, where
 * metadata becomes either AsGuardianTaskFeed, carrying the shared GuardianTaskFeedFragment, or the
 * AsMetadataUnion fallback. Each response class pairs a Mapper for reading with a marshaller that
 * writes the same fields back, plus a Builder and toBuilder for making changed copies.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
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
import com.obviro.library.api.fragment.GuardianTaskFeedFragment;
import com.obviro.library.api.type.CreateGuardianTaskFeedInput;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateGuardianTask implements Mutation<CreateGuardianTask.Data, CreateGuardianTask.Data, CreateGuardianTask.Variables> {
  /**
   * Opaque constant returned by operationId(). The request body composer includes it when
   * autoPersistQueries is true. It is kept separately from QUERY_DOCUMENT, so both must be updated
   * together for the identifier to keep naming the same operation text.
   */
  public static final String OPERATION_ID = "b27b6c4f75e2633258b7b1540fcd12a573c5a5f7f6bb5e7b5c184f7c85a04490";

  /**
   * Minified once, at class load. $input is required (!) and feeds the createGuardianTaskFeed
   * argument. $childId is optional and reaches only the isCollected fields inside ImageFragment
   * and VideoFragment. The fragment bodies appended here are what the fragment mappers read, so
   * adding or dropping a field here must be matched in those mappers and in the $responseFields
   * tables below.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateGuardianTask($input:CreateGuardianTaskFeedInput!, $childId:ID) {\n"
        + "  createGuardianTaskFeed(input:$input) {\n"
        + "    __typename\n"
        + "    createdGuardianTaskFeed {\n"
        + "      __typename\n"
        + "      id\n"
        + "      type\n"
        + "      typeName\n"
        + "      happenedAt\n"
        + "      createdAt\n"
        + "      visibleType\n"
        + "      metadata {\n"
        + "        __typename\n"
        + "        ... on GuardianTaskFeed {\n"
        + "          ... GuardianTaskFeedFragment\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianTaskFeedFragment on GuardianTaskFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
        + "  }\n"
        + "  completedSortNumber\n"
        + "  content\n"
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
        + "  showHappenedAt\n"
        + "  teacherTaskFeed {\n"
        + "    __typename\n"
        + "    audioRequired\n"
        + "    content\n"
        + "    id\n"
        + "    imageRequired\n"
        + "    images {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      rotation\n"
        + "      height\n"
        + "      width\n"
        + "    }\n"
        + "    students {\n"
        + "      __typename\n"
        + "      id\n"
        + "      avatarUrl\n"
        + "      name\n"
        + "    }\n"
        + "    teacher {\n"
        + "      __typename\n"
        + "      id\n"
        + "      nickname\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "    textRequired\n"
        + "    title\n"
        + "    growthPlanTaskTag {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    videoRequired\n"
        + "    visibleType\n"
        + "    visibleStudentIds\n"
        + "  }\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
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
   * One anonymous OperationName shared by all instances; name() returns the same name that follows
   * the mutation keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateGuardianTask";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(), so every request composed
   * from this instance carries the same values.
   */
  private final CreateGuardianTask.Variables variables;

  /**
   * Both arguments must be non-null objects. childId may wrap a null value or be absent, but the
   * Input wrapper itself must exist, so pass Input.absent() to omit the variable. The checks run
   * before Variables is built, so a bad call fails here with a message naming the argument.
   */
  public CreateGuardianTask(@NotNull CreateGuardianTaskFeedInput input, @NotNull Input<String> childId) {
    Utils.checkNotNull(input, "input == null");
    Utils.checkNotNull(childId, "childId == null");
    variables = new CreateGuardianTask.Variables(input, childId);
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
  public CreateGuardianTask.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateGuardianTask.Data> responseFieldMapper() {
    // A new mapper is made per call; it holds only child mappers and no per-response state, so
    // each parse starts clean.
    return new CreateGuardianTask.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateGuardianTask.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON response from the stream and maps its data object through
    // responseFieldMapper(); the adapters convert custom scalars such as the ID fields.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateGuardianTask.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into an okio Buffer so this overload can reuse the BufferedSource
    // overload above.
    final Buffer buffer = new Buffer();
    buffer.write(byteString);
    return parse(buffer, scalarTypeAdapters);
  }

  @Override
  public Response<CreateGuardianTask.Data> parse(final BufferedSource source) throws IOException {
    // Only the default scalar adapters are used, so custom adapters configured elsewhere do not
    // apply to this call.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreateGuardianTask.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries=false and withQueryDocument=true, so the body carries the full
    // QUERY_DOCUMENT text plus the variables written by Variables.marshaller().
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same body as the overload above, but built with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Leaves both flags to the caller; with withQueryDocument=false the query text is left out of
    // the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public CreateGuardianTask.Data wrapData(CreateGuardianTask.Data data) {
    // The raw and wrapped data types are the same class, so the parsed value passes through
    // unchanged.
    return data;
  }

  /**
   * Holds the variables in two forms: typed fields read by the accessors, and valueMap, an
   * insertion-ordered name-to-value map that valueMap() exposes read-only. The map is transient
   * and so is skipped by Java serialisation.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final CreateGuardianTaskFeedInput input;

    private final Input<String> childId;

    Variables(@NotNull CreateGuardianTaskFeedInput input, @NotNull Input<String> childId) {
      this.input = input;
      this.childId = childId;
      this.valueMap.put("input", input);
      // An absent childId adds no key at all, while a defined one adds the key even when its value
      // is null. Example: Input.absent() gives a map holding only "input", while
      // Input.fromNullable(null) gives "input" plus "childId" mapped to null.
      if (childId.defined) {
        this.valueMap.put("childId", childId.value);
      }
    }

    public CreateGuardianTaskFeedInput input() {
      return input;
    }

    public Input<String> childId() {
      return childId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A new read-only view is made on each call, so callers cannot change the shared map; the
      // view still reflects the map behind it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input object writes its own nested fields through its marshaller. It is always
          // written because the variable is required.
          writer.writeObject("input", input.marshaller());
          // Same rule as the map. An absent childId is not written, so the variable is not
          // provided at all. A defined null is written as an explicit null through the ID scalar
          // type.
          if (childId.defined) {
            writer.writeCustom("childId", CustomType.ID, childId.value != null ? childId.value : null);
          }
        }
      };
    }
  }

  /**
   * Collects arguments for the operation. input has no default and must be set before build(),
   * while childId starts absent.
   */
  public static final class Builder {
    private CreateGuardianTaskFeedInput input;

    private Input<String> childId = Input.absent();

    Builder() {
    }

    public Builder input(@NotNull CreateGuardianTaskFeedInput input) {
      this.input = input;
      return this;
    }

    /**
     * Wraps the value as a defined Input, so passing null sends an explicit null instead of
     * omitting the variable. Leave this uncalled to omit childId.
     */
    public Builder childId(@Nullable String childId) {
      this.childId = Input.fromNullable(childId);
      return this;
    }

    /**
     * Takes a ready-made Input, which lets Input.absent() undo an earlier childId call; only the
     * wrapper itself is checked for null.
     */
    public Builder childIdInput(@NotNull Input<String> childId) {
      this.childId = Utils.checkNotNull(childId, "childId == null");
      return this;
    }

    public CreateGuardianTask build() {
      // input is the only value that can still be null here. childId needs no check because it
      // starts as Input.absent() and childIdInput rejects null.
      Utils.checkNotNull(input, "input == null");
      return new CreateGuardianTask(input, childId);
    }
  }

  /**
   * Common type for the metadata union. It is either AsGuardianTaskFeed, when the object is a
   * GuardianTaskFeed, or AsMetadataUnion, which keeps only __typename for any other member.
   */
  public interface Metadata {
    @NotNull
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Metadata> {
      /**
       * A single fragment field whose type condition names GuardianTaskFeed; the reader compares
       * it with the object's __typename to decide whether the fragment applies.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"GuardianTaskFeed"})}))
      };

      final AsGuardianTaskFeed.Mapper asGuardianTaskFeedFieldMapper = new AsGuardianTaskFeed.Mapper();

      final AsMetadataUnion.Mapper asMetadataUnionFieldMapper = new AsMetadataUnion.Mapper();

      @Override
      public Metadata map(ResponseReader reader) {
        // The fragment mapper runs only when the condition matches; otherwise the reader returns
        // null and control falls through to the fallback. Example: __typename "GuardianTaskFeed"
        // yields an AsGuardianTaskFeed, while any other name yields an AsMetadataUnion holding
        // that name.
        AsGuardianTaskFeed asGuardianTaskFeed = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsGuardianTaskFeed>() {
          @Override
          public AsGuardianTaskFeed read(ResponseReader reader) {
            return asGuardianTaskFeedFieldMapper.map(reader);
          }
        });
        if (asGuardianTaskFeed != null) {
          return asGuardianTaskFeed;
        }
        // The fallback reads from the same reader as the fragment attempt and needs only
        // __typename.
        return asMetadataUnionFieldMapper.map(reader);
      }
    }
  }

  /**
   * Top-level response data. Its single field is the createGuardianTaskFeed result, which is null
   * when the response holds no object for it.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the operation variable named input, as
     * in createGuardianTaskFeed(input:$input) in the query. The true flag marks the field as
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createGuardianTaskFeed", "createGuardianTaskFeed", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateGuardianTaskFeed createGuardianTaskFeed;

    public Data(@Nullable CreateGuardianTaskFeed createGuardianTaskFeed) {
      this.createGuardianTaskFeed = createGuardianTaskFeed;
    }

    public @Nullable CreateGuardianTaskFeed createGuardianTaskFeed() {
      return this.createGuardianTaskFeed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing result is passed to the writer as null rather than skipped, mirroring how
          // the mapper reads it.
          writer.writeObject($responseFields[0], createGuardianTaskFeed != null ? createGuardianTaskFeed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and cached; every field is final, so the cached text never goes stale.
      // Two threads may both build it, which only repeats the same work.
      if ($toString == null) {
        $toString = "Data{"
          + "createGuardianTaskFeed=" + createGuardianTaskFeed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateGuardianTask.Data) {
        CreateGuardianTask.Data that = (CreateGuardianTask.Data) o;
        // Null-safe comparison: two Data objects whose results are both null are equal, while a
        // null on one side only makes them unequal.
        return ((this.createGuardianTaskFeed == null) ? (that.createGuardianTaskFeed == null) : this.createGuardianTaskFeed.equals(that.createGuardianTaskFeed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized after the first call. A separate flag is used because 0 is a valid hash. The seed
      // 1000003 is XORed with the field hash, so with a null result the hash is 1000003 ^ 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (createGuardianTaskFeed == null) ? 0 : createGuardianTaskFeed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Transient caches skipped by Java serialisation; volatile so a value cached by one thread is
     * seen by others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies the current result into a new builder, so a changed copy can be made without touching
     * this immutable object.
     */
    public Builder toBuilder() {
      return new Builder().createGuardianTaskFeed(this.createGuardianTaskFeed);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable CreateGuardianTaskFeed createGuardianTaskFeed;

      Builder() {
      }

      public Builder createGuardianTaskFeed(@Nullable CreateGuardianTaskFeed createGuardianTaskFeed) {
        this.createGuardianTaskFeed = createGuardianTaskFeed;
        return this;
      }

      /**
       * Edits the nested result instead of replacing it. It starts from a builder of the current
       * value, or an empty one when none is set, applies the mutator, then builds. With no current
       * value, the mutator must set __typename, or CreateGuardianTaskFeed.Builder.build() throws.
       */
      public Builder createGuardianTaskFeed(@NotNull Mutator<CreateGuardianTaskFeed.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateGuardianTaskFeed.Builder builder = this.createGuardianTaskFeed != null ? this.createGuardianTaskFeed.toBuilder() : CreateGuardianTaskFeed.builder();
        mutator.accept(builder);
        this.createGuardianTaskFeed = builder.build();
        return this;
      }

      /**
       * No checks are made, because a null result is allowed for this nullable field.
       */
      public CreateGuardianTask.Data build() {
        return new CreateGuardianTask.Data(createGuardianTaskFeed);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateGuardianTask.Data> {
      /**
       * Child mapper created once per Data.Mapper and reused for the nested object.
       */
      final CreateGuardianTaskFeed.Mapper createGuardianTaskFeedFieldMapper = new CreateGuardianTaskFeed.Mapper();

      @Override
      public CreateGuardianTask.Data map(ResponseReader reader) {
        // readObject calls the nested mapper only when the response has an object for this field;
        // a JSON null yields a null result.
        final CreateGuardianTaskFeed createGuardianTaskFeed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateGuardianTaskFeed>() {
          @Override
          public CreateGuardianTaskFeed read(ResponseReader reader) {
            return createGuardianTaskFeedFieldMapper.map(reader);
          }
        });
        return new CreateGuardianTask.Data(createGuardianTaskFeed);
      }
    }
  }

  /**
   * Payload object returned by createGuardianTaskFeed. It carries the GraphQL __typename and the
   * nullable created entry.
   */
  public static class CreateGuardianTaskFeed {
    /**
     * Entries are read and written by index: [0] is __typename, which is non-null, and [1] is the
     * nested object, which is nullable. The mapper and marshaller rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("createdGuardianTaskFeed", "createdGuardianTaskFeed", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable CreatedGuardianTaskFeed createdGuardianTaskFeed;

    public CreateGuardianTaskFeed(@NotNull String __typename, @Nullable CreatedGuardianTaskFeed createdGuardianTaskFeed) {
      // __typename is mandatory, so a response without it fails here instead of producing a
      // half-built object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdGuardianTaskFeed = createdGuardianTaskFeed;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable CreatedGuardianTaskFeed createdGuardianTaskFeed() {
      return this.createdGuardianTaskFeed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in $responseFields order. The nested object is written through its own
          // marshaller, or as null when absent.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], createdGuardianTaskFeed != null ? createdGuardianTaskFeed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateGuardianTaskFeed{"
          + "__typename=" + __typename + ", "
          + "createdGuardianTaskFeed=" + createdGuardianTaskFeed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateGuardianTask.CreateGuardianTaskFeed) {
        CreateGuardianTask.CreateGuardianTaskFeed that = (CreateGuardianTask.CreateGuardianTaskFeed) o;
        // __typename is non-null by construction, so it is compared directly; only the nullable
        // field needs the null-safe form.
        return this.__typename.equals(that.__typename)
         && ((this.createdGuardianTaskFeed == null) ? (that.createdGuardianTaskFeed == null) : this.createdGuardianTaskFeed.equals(that.createdGuardianTaskFeed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data, with one multiply per extra field: h = ((1000003 ^ typenameHash) *
      // 1000003) ^ feedHash. Overflow wraps silently in int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (createdGuardianTaskFeed == null) ? 0 : createdGuardianTaskFeed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).createdGuardianTaskFeed(this.createdGuardianTaskFeed);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      /**
       * Nullable in the builder so it can start empty; build() enforces the non-null rule.
       */
      private @Nullable String __typename;

      private @Nullable CreatedGuardianTaskFeed createdGuardianTaskFeed;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder createdGuardianTaskFeed(@Nullable CreatedGuardianTaskFeed createdGuardianTaskFeed) {
        this.createdGuardianTaskFeed = createdGuardianTaskFeed;
        return this;
      }

      /**
       * Same mutate-or-create pattern as Data.Builder. With no current value, the mutator must set
       * __typename and id, or CreatedGuardianTaskFeed.Builder.build() throws.
       */
      public Builder createdGuardianTaskFeed(@NotNull Mutator<CreatedGuardianTaskFeed.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreatedGuardianTaskFeed.Builder builder = this.createdGuardianTaskFeed != null ? this.createdGuardianTaskFeed.toBuilder() : CreatedGuardianTaskFeed.builder();
        mutator.accept(builder);
        this.createdGuardianTaskFeed = builder.build();
        return this;
      }

      public CreateGuardianTask.CreateGuardianTaskFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateGuardianTask.CreateGuardianTaskFeed(__typename, createdGuardianTaskFeed);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateGuardianTask.CreateGuardianTaskFeed> {
      final CreatedGuardianTaskFeed.Mapper createdGuardianTaskFeedFieldMapper = new CreatedGuardianTaskFeed.Mapper();

      @Override
      public CreateGuardianTask.CreateGuardianTaskFeed map(ResponseReader reader) {
        // Fields are read in $responseFields order, each looked up by its response name.
        final String __typename = reader.readString($responseFields[0]);
        // The nested mapper runs only for a non-null object; a null passes through as a null
        // created entry.
        final CreatedGuardianTaskFeed createdGuardianTaskFeed = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CreatedGuardianTaskFeed>() {
          @Override
          public CreatedGuardianTaskFeed read(ResponseReader reader) {
            return createdGuardianTaskFeedFieldMapper.map(reader);
          }
        });
        return new CreateGuardianTask.CreateGuardianTaskFeed(__typename, createdGuardianTaskFeed);
      }
    }
  }

  /**
   * The created feed entry. id and __typename are required, all other fields are nullable, and
   * metadata holds the union-typed detail.
   */
  public static class CreatedGuardianTaskFeed {
    /**
     * The index order fixes how the mapper and marshaller address fields. [1] is a custom ID
     * scalar, [2] and [6] carry enum raw strings, and [7] is the metadata union.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("typeName", "typeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable FeedTypeEnum type;

    final @Nullable String typeName;

    final @Nullable String happenedAt;

    final @Nullable String createdAt;

    final @Nullable FeedVisibleTypeEnum visibleType;

    final @Nullable Metadata metadata;

    public CreatedGuardianTaskFeed(@NotNull String __typename, @NotNull String id, @Nullable FeedTypeEnum type,
        @Nullable String typeName, @Nullable String happenedAt, @Nullable String createdAt, @Nullable FeedVisibleTypeEnum visibleType,
        @Nullable Metadata metadata) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A missing id is rejected here, even though every scalar field after it may be null.
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.typeName = typeName;
      this.happenedAt = happenedAt;
      this.createdAt = createdAt;
      this.visibleType = visibleType;
      this.metadata = metadata;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable FeedTypeEnum type() {
      return this.type;
    }

    public @Nullable String typeName() {
      return this.typeName;
    }

    public @Nullable String happenedAt() {
      return this.happenedAt;
    }

    public @Nullable String createdAt() {
      return this.createdAt;
    }

    public @Nullable FeedVisibleTypeEnum visibleType() {
      return this.visibleType;
    }

    public @Nullable Metadata metadata() {
      return this.metadata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, the subtype that
          // forCustomType created for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Enums are written as their rawValue strings, the same form the mapper reads back; a
          // null enum is written as null.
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
        // Includes metadata's own toString, so printing the entry also prints the union member's
        // fields.
        $toString = "CreatedGuardianTaskFeed{"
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
      if (o instanceof CreateGuardianTask.CreatedGuardianTaskFeed) {
        CreateGuardianTask.CreatedGuardianTaskFeed that = (CreateGuardianTask.CreatedGuardianTaskFeed) o;
        // Compares field by field in declaration order. Metadata equality is delegated to
        // AsGuardianTaskFeed or AsMetadataUnion, whose instanceof checks make members of different
        // classes unequal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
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
      // Eight fields are folded with the same XOR-then-multiply step. Each null field adds 0 but
      // is still followed by a multiply, so an entry with only __typename and id set still depends
      // on the position of every field.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (typeName == null) ? 0 : typeName.hashCode();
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      // Copies all eight fields; metadata is passed on as the same object reference.
      return new Builder().__typename(this.__typename).id(this.id).type(this.type).typeName(this.typeName).happenedAt(this.happenedAt).createdAt(this.createdAt).visibleType(this.visibleType).metadata(this.metadata);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      /**
       * Every builder field starts null; build() enforces only __typename and id.
       */
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable FeedTypeEnum type;

      private @Nullable String typeName;

      private @Nullable String happenedAt;

      private @Nullable String createdAt;

      private @Nullable FeedVisibleTypeEnum visibleType;

      private @Nullable Metadata metadata;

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

      public Builder type(@Nullable FeedTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder typeName(@Nullable String typeName) {
        this.typeName = typeName;
        return this;
      }

      public Builder happenedAt(@Nullable String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public Builder createdAt(@Nullable String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder visibleType(@Nullable FeedVisibleTypeEnum visibleType) {
        this.visibleType = visibleType;
        return this;
      }

      public Builder metadata(@Nullable Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      public CreateGuardianTask.CreatedGuardianTaskFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new CreateGuardianTask.CreatedGuardianTaskFeed(__typename, id, type, typeName, happenedAt, createdAt, visibleType, metadata);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateGuardianTask.CreatedGuardianTaskFeed> {
      /**
       * Reused for every metadata object this mapper reads.
       */
      final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

      @Override
      public CreateGuardianTask.CreatedGuardianTaskFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast matches the CustomTypeField at index 1; the reader converts the raw value
        // through the scalar adapters given to parse.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final FeedTypeEnum type;
        String typeRawValue = reader.readString($responseFields[2]);
        // Only a non-null raw string is converted with safeValueOf; a null or missing value stays
        // null.
        type = typeRawValue != null ? FeedTypeEnum.safeValueOf(typeRawValue) : null;
        final String typeName = reader.readString($responseFields[3]);
        final String happenedAt = reader.readString($responseFields[4]);
        final String createdAt = reader.readString($responseFields[5]);
        final FeedVisibleTypeEnum visibleType;
        String visibleTypeRawValue = reader.readString($responseFields[6]);
        visibleType = visibleTypeRawValue != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeRawValue) : null;
        // Delegates to Metadata.Mapper, which picks the union member from __typename.
        final Metadata metadata = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Metadata>() {
          @Override
          public Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        return new CreateGuardianTask.CreatedGuardianTaskFeed(__typename, id, type, typeName, happenedAt, createdAt, visibleType, metadata);
      }
    }
  }

  /**
   * Metadata member used when the object's __typename is GuardianTaskFeed; all of the feed detail
   * lives in the GuardianTaskFeedFragment held by fragments.
   */
  public static class AsGuardianTaskFeed implements CreateGuardianTask.Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final CreateGuardianTask.AsGuardianTaskFeed.Fragments fragments;

    public AsGuardianTaskFeed(@NotNull String __typename, @NotNull CreateGuardianTask.AsGuardianTaskFeed.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both values are required, so an AsGuardianTaskFeed always carries a fragment.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public CreateGuardianTask.AsGuardianTaskFeed.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields go to the same writer as __typename, keeping them flat in one
          // object as the response has them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsGuardianTaskFeed{"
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
      if (o instanceof CreateGuardianTask.AsGuardianTaskFeed) {
        CreateGuardianTask.AsGuardianTaskFeed that = (CreateGuardianTask.AsGuardianTaskFeed) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Wraps the named fragments spread into this selection; here there is only
     * GuardianTaskFeedFragment.
     */
    public static class Fragments {
      final @NotNull GuardianTaskFeedFragment guardianTaskFeedFragment;

      public Fragments(@NotNull GuardianTaskFeedFragment guardianTaskFeedFragment) {
        this.guardianTaskFeedFragment = Utils.checkNotNull(guardianTaskFeedFragment, "guardianTaskFeedFragment == null");
      }

      public @NotNull GuardianTaskFeedFragment guardianTaskFeedFragment() {
        return this.guardianTaskFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
            writer.writeFragment(guardianTaskFeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianTaskFeedFragment=" + guardianTaskFeedFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CreateGuardianTask.AsGuardianTaskFeed.Fragments) {
          CreateGuardianTask.AsGuardianTaskFeed.Fragments that = (CreateGuardianTask.AsGuardianTaskFeed.Fragments) o;
          return this.guardianTaskFeedFragment.equals(that.guardianTaskFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= guardianTaskFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Builder toBuilder() {
        return new Builder().guardianTaskFeedFragment(this.guardianTaskFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @Nullable GuardianTaskFeedFragment guardianTaskFeedFragment;

        Builder() {
        }

        public Builder guardianTaskFeedFragment(@NotNull GuardianTaskFeedFragment guardianTaskFeedFragment) {
          this.guardianTaskFeedFragment = guardianTaskFeedFragment;
          return this;
        }

        public CreateGuardianTask.AsGuardianTaskFeed.Fragments build() {
          Utils.checkNotNull(guardianTaskFeedFragment, "guardianTaskFeedFragment == null");
          return new CreateGuardianTask.AsGuardianTaskFeed.Fragments(guardianTaskFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<CreateGuardianTask.AsGuardianTaskFeed.Fragments> {
        /**
         * A fragment field with no type condition: Metadata.Mapper has already matched
         * GuardianTaskFeed before this mapper runs, so no second check is made.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GuardianTaskFeedFragment.Mapper guardianTaskFeedFragmentFieldMapper = new GuardianTaskFeedFragment.Mapper();

        @Override
        public CreateGuardianTask.AsGuardianTaskFeed.Fragments map(ResponseReader reader) {
          // The fragment's own mapper reads its fields from the current object; the Fragments
          // constructor then rejects a null result.
          final GuardianTaskFeedFragment guardianTaskFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianTaskFeedFragment>() {
            @Override
            public GuardianTaskFeedFragment read(ResponseReader reader) {
              return guardianTaskFeedFragmentFieldMapper.map(reader);
            }
          });
          return new CreateGuardianTask.AsGuardianTaskFeed.Fragments(guardianTaskFeedFragment);
        }
      }
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable CreateGuardianTask.AsGuardianTaskFeed.Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(@NotNull CreateGuardianTask.AsGuardianTaskFeed.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Mutate-or-create for fragments. With nothing set, the mutator must supply
       * guardianTaskFeedFragment, or Fragments.Builder.build() throws.
       */
      public Builder fragments(@NotNull Mutator<CreateGuardianTask.AsGuardianTaskFeed.Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateGuardianTask.AsGuardianTaskFeed.Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : CreateGuardianTask.AsGuardianTaskFeed.Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public CreateGuardianTask.AsGuardianTaskFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new CreateGuardianTask.AsGuardianTaskFeed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateGuardianTask.AsGuardianTaskFeed> {
      final CreateGuardianTask.AsGuardianTaskFeed.Fragments.Mapper fragmentsFieldMapper = new CreateGuardianTask.AsGuardianTaskFeed.Fragments.Mapper();

      @Override
      public CreateGuardianTask.AsGuardianTaskFeed map(ResponseReader reader) {
        // __typename and the fragment are read from the same reader, so the member and its
        // fragment describe one response object.
        final String __typename = reader.readString($responseFields[0]);
        final CreateGuardianTask.AsGuardianTaskFeed.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CreateGuardianTask.AsGuardianTaskFeed(__typename, fragments);
      }
    }
  }

  /**
   * Fallback member for any metadata whose type is not GuardianTaskFeed. It records only
   * __typename, so callers can tell which member arrived without any of its fields.
   */
  public static class AsMetadataUnion implements CreateGuardianTask.Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    public AsMetadataUnion(@NotNull String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes only __typename, so a round trip through the marshaller and mapper keeps
          // nothing else.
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
      if (o instanceof CreateGuardianTask.AsMetadataUnion) {
        CreateGuardianTask.AsMetadataUnion that = (CreateGuardianTask.AsMetadataUnion) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new CreateGuardianTask.AsMetadataUnion.Builder().__typename(this.__typename);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public CreateGuardianTask.AsMetadataUnion build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateGuardianTask.AsMetadataUnion(__typename);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateGuardianTask.AsMetadataUnion> {
      @Override
      public CreateGuardianTask.AsMetadataUnion map(ResponseReader reader) {
        // __typename is the only field read; a response without it fails the constructor's null
        // check.
        final String __typename = reader.readString($responseFields[0]);
        return new CreateGuardianTask.AsMetadataUnion(__typename);
      }
    }
  }
}
