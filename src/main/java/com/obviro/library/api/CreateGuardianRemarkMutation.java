/*
 * Describes one GraphQL mutation for the Apollo runtime and converts both ways between its JSON
 * and immutable Java objects. A caller builds it with a CreateGuardianRemarkInput, either directly
 * or through Builder, and Variables keeps that input and writes it out under the name "input".
 * composeRequestBody hands the operation to OperationRequestBodyComposer, which gets the query
 * text, the variables and their marshaller from this class. On the way back, parse goes through
 * SimpleOperationResponseParser, which uses Data.Mapper from responseFieldMapper(). That mapper
 * chains into CreateGuardianRemark.Mapper and then GuardianRemark.Mapper, one mapper for each
 * nesting level. Each value class can also write itself back through its marshaller, caches
 * toString and hashCode, and can be copied for edits through toBuilder.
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
import com.obviro.library.api.type.CreateGuardianRemarkInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("all")
public final class CreateGuardianRemarkMutation implements Mutation<CreateGuardianRemarkMutation.Data, CreateGuardianRemarkMutation.Data, CreateGuardianRemarkMutation.Variables> {
  /**
   * Returned as is by operationId(); nothing here derives it from QUERY_DOCUMENT, so editing the
   * query text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "92c2f6f82d17026ad8feb0ce5561875578900d9f6eb9a33ef6853021d32f2972";

  /**
   * Minified once, when the class loads. The fields selected here must match the $responseFields
   * arrays below, because each Mapper reads exactly those fields by name and position.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateGuardianRemarkMutation($input:CreateGuardianRemarkInput!) {\n"
        + "  createGuardianRemark(input:$input) {\n"
        + "    __typename\n"
        + "    guardianRemark {\n"
        + "      __typename\n"
        + "      content\n"
        + "      createdAt\n"
        + "      role\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so every call to name() returns the same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateGuardianRemarkMutation";
    }
  };

  /**
   * Set once in the constructor, so the input of an operation cannot change after it is built.
   */
  private final CreateGuardianRemarkMutation.Variables variables;

  /**
   * A null input fails here at once with the message "input == null", before any Variables object
   * exists.
   */
  public CreateGuardianRemarkMutation(@NotNull CreateGuardianRemarkInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateGuardianRemarkMutation.Variables(input);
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
  public CreateGuardianRemarkMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateGuardianRemarkMutation.Data> responseFieldMapper() {
    // A fresh mapper for each call; the mappers hold only their child mappers and keep no state
    // between responses.
    return new CreateGuardianRemarkMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateGuardianRemarkMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other parse overloads all end up here: the ByteString forms wrap the bytes in an okio
    // Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateGuardianRemarkMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CreateGuardianRemarkMutation.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreateGuardianRemarkMutation.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @SuppressWarnings("NullableProblems")
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Always includes the full query text and never uses auto-persisted mode; the three-argument
    // overload below lets the caller choose both flags.
    return OperationRequestBodyComposer.compose(
        /*operation = */ this,
        /*isAutoPersistQueries = */false,
        /*withQueryDocument = */true,
        /*scalarTypeAdapters = */scalarTypeAdapters
    );
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
        /*operation = */ this,
        /*isAutoPersistQueries = */false,
        /*withQueryDocument = */true,
        /*scalarTypeAdapters = */ScalarTypeAdapters.DEFAULT
    );
  }

  @SuppressWarnings("NullableProblems")
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        /*operation = */ this,
        /*isAutoPersistQueries = */autoPersistQueries,
        /*withQueryDocument = */withQueryDocument,
        /*scalarTypeAdapters = */scalarTypeAdapters
    );
  }

  @Override
  public CreateGuardianRemarkMutation.Data wrapData(CreateGuardianRemarkMutation.Data data) {
    return data;
  }

  /**
   * Holds the one operation variable in two forms: as a typed field, and as a map that the library
   * reads by name.
   */
  public static final class Variables extends Operation.Variables {
    private final CreateGuardianRemarkInput input;

    /**
     * A LinkedHashMap keeps insertion order, and it is transient, so it is left out if the object
     * is serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull CreateGuardianRemarkInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateGuardianRemarkInput input() {
      return this.input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or remove variables; they can still reach the
      // input object itself.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "input" must match the $input variable declared in QUERY_DOCUMENT, and the
          // input object marshals its own fields.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * The payload object of the mutation: __typename must be present, while guardianRemark may be
   * null, because its ResponseField is marked nullable.
   */
  public static class CreateGuardianRemark {
    /**
     * The marshaller and Mapper read this array by index: 0 is __typename and 1 is guardianRemark,
     * so reordering it breaks both.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("guardianRemark", "guardianRemark", null, true, Collections.<ResponseField.Condition>emptyList())
    };


    final @NotNull String __typename;

    final GuardianRemark guardianRemark;

    public CreateGuardianRemark(@NotNull String __typename, GuardianRemark guardianRemark) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.guardianRemark = guardianRemark;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public GuardianRemark guardianRemark() {
      return this.guardianRemark;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing remark is written as an explicit null object, not left out.
          writer.writeObject($responseFields[1], guardianRemark != null ? guardianRemark.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily and cached; every field is final, so the cached text never goes stale. If two
      // threads race, both compute the same string.
      if ($toString == null) {
        $toString = "CreateGuardianRemark{"
          + "__typename=" + __typename + ", "
          + "guardianRemark=" + guardianRemark
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateGuardianRemark) {
        CreateGuardianRemark that = (CreateGuardianRemark) o;
        return this.__typename.equals(that.__typename)
         && ((this.guardianRemark == null) ? (that.guardianRemark == null) : this.guardianRemark.equals(that.guardianRemark));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used instead of testing $hashCode for 0, because 0 is a valid hash.
      // Trace: h starts at 1, times 1000003 gives 1000003, XOR the typename hash, times 1000003
      // again, then XOR 0 when guardianRemark is null.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (guardianRemark == null) ? 0 : guardianRemark.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies references only; the nested GuardianRemark is shared, which is harmless because it is
     * immutable.
     */
    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
     .guardianRemark(this.guardianRemark);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable GuardianRemark guardianRemark;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder guardianRemark(@Nullable GuardianRemark guardianRemark) {
        this.guardianRemark = guardianRemark;
        return this;
      }

      /**
       * Edits the current remark through its toBuilder, or starts from an empty builder when there
       * is none. When starting empty, the mutator must set all four GuardianRemark fields, or
       * builder.build() will throw.
       */
      public Builder guardianRemark(@Nullable Mutator<GuardianRemark.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GuardianRemark.Builder builder = this.guardianRemark != null ? this.guardianRemark.toBuilder() : com.obviro.library.api.CreateGuardianRemarkMutation.GuardianRemark.builder();
        mutator.accept(builder);
        this.guardianRemark = builder.build();
        return this;
      }

      public CreateGuardianRemark build() {
        // Only __typename is required; a builder that never had guardianRemark set produces a
        // payload whose guardianRemark is null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateGuardianRemark(__typename, guardianRemark);
      }
    }

    /**
     * Reads __typename first, then passes the nested object to one GuardianRemark mapper, which is
     * reused for every response this mapper handles.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateGuardianRemark> {
      final GuardianRemark.Mapper guardianRemarkFieldMapper = new GuardianRemark.Mapper();

      @Override
      public CreateGuardianRemark map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final GuardianRemark guardianRemark = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GuardianRemark>() {
          @Override
          public GuardianRemark read(ResponseReader reader) {
            return guardianRemarkFieldMapper.map(reader);
          }
        });
        // If the server leaves out __typename, the non-null check in the constructor throws here
        // while the response is being mapped.
        return new CreateGuardianRemark(__typename, guardianRemark);
      }
    }
  }

  /**
   * The created remark: all four fields are required strings, and createdAt stays the raw text
   * from the server, with no date parsing.
   */
  public static class GuardianRemark {
    /**
     * All four fields are marked non-nullable, and the marshaller and Mapper both read them by
     * index 0 to 3 in this order.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList())
    };


    final @NotNull String __typename;

    final @NotNull String content;

    final @NotNull String createdAt;

    final @NotNull String role;

    /**
     * Each argument is checked in turn, so a response without content, createdAt or role makes
     * mapping fail on the first missing field.
     */
    public GuardianRemark(@NotNull String __typename, @NotNull String content,
        @NotNull String createdAt, @NotNull String role) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.role = Utils.checkNotNull(role, "role == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String content() {
      return this.content;
    }

    public @NotNull String createdAt() {
      return this.createdAt;
    }

    public @NotNull String role() {
      return this.role;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], content);
          writer.writeString($responseFields[2], createdAt);
          writer.writeString($responseFields[3], role);
        }
      };
    }

    @Override
    public String toString() {
      // Includes the remark content in full; the result is cached like the hash below.
      if ($toString == null) {
        $toString = "GuardianRemark{"
          + "__typename=" + __typename + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "role=" + role
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GuardianRemark) {
        GuardianRemark that = (GuardianRemark) o;
        return this.__typename.equals(that.__typename)
         && this.content.equals(that.content)
         && this.createdAt.equals(that.createdAt)
         && this.role.equals(that.role);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing as in CreateGuardianRemark, run over four fields: multiply by 1000003, then
      // XOR the next field's hash, in field order.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= content.hashCode();
        h$ *= 1000003;
        h$ ^= createdAt.hashCode();
        h$ *= 1000003;
        h$ ^= role.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      // Starts from the current values, so a caller can change one field and build a new remark
      // without setting the others again.
      return new Builder().__typename(this.__typename)
     .content(this.content)
     .createdAt(this.createdAt)
     .role(this.role);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String content;

      private @Nullable String createdAt;

      private @Nullable String role;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder content(@NotNull String content) {
        this.content = content;
        return this;
      }

      public Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder role(@NotNull String role) {
        this.role = role;
        return this;
      }

      /**
       * Fails on the first unset field, in this order: __typename, content, createdAt, role.
       */
      public GuardianRemark build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(content, "content == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        Utils.checkNotNull(role, "role == null");
        return new GuardianRemark(__typename, content, createdAt, role);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GuardianRemark> {
      @Override
      public GuardianRemark map(ResponseReader reader) {
        // Reads the fields in the order of $responseFields, and the constructor below turns any
        // null into a failure.
        final String __typename = reader.readString($responseFields[0]);
        final String content = reader.readString($responseFields[1]);
        final String createdAt = reader.readString($responseFields[2]);
        final String role = reader.readString($responseFields[3]);
        return new GuardianRemark(__typename, content, createdAt, role);
      }
    }
  }

  /**
   * The only way to set the input step by step; build() rejects an input that was never set.
   */
  public static final class Builder {
    private @NotNull CreateGuardianRemarkInput input;

    Builder() {
    }

    public Builder input(@NotNull CreateGuardianRemarkInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks the input here and again in the constructor; both checks give the same message.
     */
    public CreateGuardianRemarkMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateGuardianRemarkMutation(input);
    }
  }

  /**
   * The root of the response: a single nullable createGuardianRemark field, holding whatever the
   * payload mapper produced.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map says the field's input argument refers to the operation variable named
     * "input" (kind "Variable"), not to a literal value.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("createGuardianRemark", "createGuardianRemark", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "input")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())
    };


    final CreateGuardianRemark createGuardianRemark;

    public Data(CreateGuardianRemark createGuardianRemark) {
      this.createGuardianRemark = createGuardianRemark;
    }

    public CreateGuardianRemark createGuardianRemark() {
      return this.createGuardianRemark;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // As with the nested payload, a null result is written as an explicit null object.
          writer.writeObject($responseFields[0], createGuardianRemark != null ? createGuardianRemark.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createGuardianRemark=" + createGuardianRemark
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
        // Two Data objects are equal when both payloads are null or when their payloads are equal.
        return ((this.createGuardianRemark == null) ? (that.createGuardianRemark == null) : this.createGuardianRemark.equals(that.createGuardianRemark));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        // For a null payload: 1 times 1000003 gives 1000003, and XOR 0 leaves 1000003 as the
        // cached hash.
        h$ ^= (createGuardianRemark == null) ? 0 : createGuardianRemark.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder().createGuardianRemark(this.createGuardianRemark);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable CreateGuardianRemark createGuardianRemark;

      Builder() {
      }

      public Builder createGuardianRemark(@Nullable CreateGuardianRemark createGuardianRemark) {
        this.createGuardianRemark = createGuardianRemark;
        return this;
      }

      /**
       * Edits the existing payload through its toBuilder, or starts fresh; when starting fresh,
       * the mutator must set __typename or the payload's build() throws.
       */
      public Builder createGuardianRemark(@Nullable Mutator<CreateGuardianRemark.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateGuardianRemark.Builder builder = this.createGuardianRemark != null ? this.createGuardianRemark.toBuilder() : com.obviro.library.api.CreateGuardianRemarkMutation.CreateGuardianRemark.builder();
        mutator.accept(builder);
        this.createGuardianRemark = builder.build();
        return this;
      }

      /**
       * Has no checks, because every field of Data may be null.
       */
      public Data build() {
        return new Data(createGuardianRemark);
      }
    }

    /**
     * The nested CreateGuardianRemark mapper is made once with this mapper and reused for each
     * response it handles.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateGuardianRemark.Mapper createGuardianRemarkFieldMapper = new CreateGuardianRemark.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader calls back into the nested mapper to fill the payload; the result is stored
        // as is, null included.
        final CreateGuardianRemark createGuardianRemark = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateGuardianRemark>() {
          @Override
          public CreateGuardianRemark read(ResponseReader reader) {
            return createGuardianRemarkFieldMapper.map(reader);
          }
        });
        return new Data(createGuardianRemark);
      }
    }
  }
}
