/*
 * Defines the CreateAccessCard GraphQL mutation for the Apollo runtime. It holds the mutation text
 * and one required CreateAccessCardInput variable, and turns server responses into immutable value
 * objects. A caller constructs the operation directly or through Builder, then composeRequestBody
 * serializes the variables and document, and parse hands a response body to
 * SimpleOperationResponseParser. Data.Mapper reads the createAccessCard object through
 * CreateAccessCard1.Mapper, which reads createdAccessCard through CreatedAccessCard.Mapper, so the
 * nesting of mappers mirrors the selection set. Each response class keeps a static $responseFields
 * table that its Mapper reads and its marshaller writes in the same order, and lazily caches its
 * toString and hashCode.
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
import com.obviro.library.api.type.CreateAccessCardInput;
import com.obviro.library.api.type.MutationErrorEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class CreateAccessCard implements Mutation<CreateAccessCard.Data, CreateAccessCard.Data, CreateAccessCard.Variables> {
  /**
   * Literal identifier returned by operationId() for every instance; nothing here computes it from
   * QUERY_DOCUMENT at runtime.
   */
  public static final String OPERATION_ID = "9451ab12462b1f8c16bfa9d832368a4bc2c5c79965c6c91c31a703bcd9e8221d";

  /**
   * Minified once at class load so every request reuses the same compact text. The selection set
   * (__typename, createdAccessCard.number, error) must stay in step with the $responseFields
   * tables below, because the mappers read exactly those keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateAccessCard($input:CreateAccessCardInput!) {\n"
        + "  createAccessCard(input: $input) {\n"
        + "    __typename\n"
        + "    createdAccessCard {\n"
        + "      __typename\n"
        + "      number\n"
        + "    }\n"
        + "    error\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous constant, so name() hands back the same instance on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateAccessCard";
    }
  };

  private final CreateAccessCard.Variables variables;

  /**
   * The input is required, so a null is rejected here rather than during serialization. The value
   * is wrapped once in Variables, which variables() then returns unchanged.
   */
  public CreateAccessCard(CreateAccessCardInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateAccessCard.Variables(input);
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
  public CreateAccessCard.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateAccessCard.Data> responseFieldMapper() {
    // A new mapper is made per call; it keeps no per-response state, only a reusable child mapper.
    return new CreateAccessCard.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateAccessCard.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passes this operation to Apollo's parser so that it can reach responseFieldMapper and build
    // Data from the JSON stream.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateAccessCard.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an in-memory okio Buffer so that the ByteString form reuses the
    // BufferedSource path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CreateAccessCard.Data> parse(final BufferedSource source) throws IOException {
    // Overloads without an adapters argument fall back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreateAccessCard.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The flags are autoPersistQueries=false and withQueryDocument=true, so the default body
    // includes the full QUERY_DOCUMENT text alongside the variables. The three-argument overload
    // lets callers choose both flags.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(CreateAccessCard.Data data) {
    // Data is both the raw and the wrapped type, so it is returned as is.
    return data;
  }

  /**
   * Input may be set, or overwritten, in any order; a missing value is only caught in build().
   */
  public static final class Builder {
    private CreateAccessCardInput input;

    Builder() {
    }

    public Builder input(CreateAccessCardInput input) {
      this.input = input;
      return this;
    }

    public CreateAccessCard build() {
      // Fails with the same message the constructor would give, before any operation object is
      // made.
      Utils.checkNotNull(input, "input == null");
      return new CreateAccessCard(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so it is left out of Java serialization. It holds a single "input" entry,
     * mirroring the input field, for valueMap().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final CreateAccessCardInput input;

    Variables(CreateAccessCardInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateAccessCardInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the key "input" to match the $input variable in QUERY_DOCUMENT, and
          // delegates the nested fields to the input type's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map marks input as a reference to the operation variable "input" rather than a
     * literal value. The true flag makes the field optional, so a null createAccessCard is
     * accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createAccessCard", "createAccessCard", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "input")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateAccessCard1 createAccessCard;

    /**
     * Lazily filled caches. Volatile makes a value written by one thread visible to others; a race
     * only recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateAccessCard1 createAccessCard) {
      this.createAccessCard = createAccessCard;
    }

    public CreateAccessCard1 createAccessCard() {
      return this.createAccessCard;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null rather than calling marshaller() on it.
          writer.writeObject($responseFields[0], createAccessCard != null ? createAccessCard.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createAccessCard=" + createAccessCard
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
        // Null-safe comparison: two Data with null createAccessCard are equal.
        return (this.createAccessCard == null) ? (that.createAccessCard == null) : this.createAccessCard.equals(that.createAccessCard);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once. $hashCode is stored before the volatile flag, so a thread that sees the
      // flag true also sees the hash. With a null createAccessCard the result is 1*1000003 ^ 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createAccessCard == null) ? 0 : createAccessCard.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().createAccessCard(this.createAccessCard);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateAccessCard1 createAccessCard;

      Builder() {
      }

      public Builder createAccessCard(CreateAccessCard1 createAccessCard) {
        this.createAccessCard = createAccessCard;
        return this;
      }

      /**
       * Starts from a copy of the current value via toBuilder(), or from an empty builder, lets
       * the mutator edit it, then rebuilds. The result therefore passes
       * CreateAccessCard1.Builder.build(), which throws if __typename was never set.
       */
      public Builder createAccessCard(Mutator<CreateAccessCard1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateAccessCard1.Builder builder;
        if (this.createAccessCard != null) {
          builder = this.createAccessCard.toBuilder();
        } else {
          builder = CreateAccessCard1.builder();
        }
        mutator.accept(builder);
        this.createAccessCard = builder.build();
        return this;
      }

      public Data build() {
        return new Data(createAccessCard);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each nested read.
       */
      final CreateAccessCard1.Mapper createAccessCard1FieldMapper = new CreateAccessCard1.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader positioned on the createAccessCard object, and
        // its result is stored as is; the field is declared optional above.
        CreateAccessCard1 createAccessCard = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateAccessCard1>() {
          @Override
          public CreateAccessCard1 read(ResponseReader reader) {
            return createAccessCard1FieldMapper.map(reader);
          }
        });
        return new Data(createAccessCard);
      }
    }
  }

  public static class CreateAccessCard1 {
    /**
     * Indices 0, 1 and 2 are used positionally by marshaller() and Mapper, so reordering this
     * table changes what they read and write. Only __typename is non-optional, and error is read
     * as a string and turned into an enum.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("createdAccessCard", "createdAccessCard", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final CreatedAccessCard createdAccessCard;

    final MutationErrorEnum error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateAccessCard1(String __typename, CreatedAccessCard createdAccessCard,
        MutationErrorEnum error) {
      // Only __typename is mandatory. createdAccessCard and error may each be null independently.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdAccessCard = createdAccessCard;
      this.error = error;
    }

    public String __typename() {
      return this.__typename;
    }

    public CreatedAccessCard createdAccessCard() {
      return this.createdAccessCard;
    }

    public MutationErrorEnum error() {
      return this.error;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], createdAccessCard != null ? createdAccessCard.marshaller() : null);
          // The enum is written back as its raw string, the same form Mapper reads, so a
          // marshalled object maps back to an equal one.
          writer.writeString($responseFields[2], error != null ? error.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateAccessCard1{"
          + "__typename=" + __typename + ", "
          + "createdAccessCard=" + createdAccessCard + ", "
          + "error=" + error
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateAccessCard1) {
        CreateAccessCard1 that = (CreateAccessCard1) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other two are compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.createdAccessCard == null) ? (that.createdAccessCard == null) : this.createdAccessCard.equals(that.createdAccessCard))
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with 0 for a null field, so
        // field order affects the result.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (createdAccessCard == null) ? 0 : createdAccessCard.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all three fields so the returned builder can override any of them before build().
      return new Builder().__typename(this.__typename).createdAccessCard(this.createdAccessCard).error(this.error);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private CreatedAccessCard createdAccessCard;

      private MutationErrorEnum error;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder createdAccessCard(CreatedAccessCard createdAccessCard) {
        this.createdAccessCard = createdAccessCard;
        return this;
      }

      public Builder error(MutationErrorEnum error) {
        this.error = error;
        return this;
      }

      public Builder createdAccessCard(Mutator<CreatedAccessCard.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreatedAccessCard.Builder builder;
        if (this.createdAccessCard != null) {
          builder = this.createdAccessCard.toBuilder();
        } else {
          builder = CreatedAccessCard.builder();
        }
        mutator.accept(builder);
        this.createdAccessCard = builder.build();
        return this;
      }

      public CreateAccessCard1 build() {
        // Only __typename is checked; createdAccessCard and error may stay null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateAccessCard1(__typename, createdAccessCard, error);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateAccessCard1> {
      final CreatedAccessCard.Mapper createdAccessCardFieldMapper = new CreatedAccessCard.Mapper();

      @Override
      public CreateAccessCard1 map(ResponseReader reader) {
        // Fields are read in table order. A null __typename from the response makes the
        // constructor below throw.
        String __typename = reader.readString($responseFields[0]);
        CreatedAccessCard createdAccessCard = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CreatedAccessCard>() {
          @Override
          public CreatedAccessCard read(ResponseReader reader) {
            return createdAccessCardFieldMapper.map(reader);
          }
        });
        String error = reader.readString($responseFields[2]);
        // The raw error string goes through MutationErrorEnum.safeValueOf only when non-null; an
        // absent or null error stays null.
        return new CreateAccessCard1(__typename, createdAccessCard, error != null ? MutationErrorEnum.safeValueOf(error) : null);
      }
    }
  }

  public static class CreatedAccessCard {
    /**
     * Both fields are non-optional, matching the constructor, which requires both __typename and
     * number.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("number", "number", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String number;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreatedAccessCard(String __typename, String number) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both values are required, so a response missing number fails here while being mapped
      // instead of producing a partial card.
      this.number = Utils.checkNotNull(number, "number == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String number() {
      return this.number;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written in the same table order that Mapper reads.
          writer.writeString($responseFields[1], number);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreatedAccessCard{"
          + "__typename=" + __typename + ", "
          + "number=" + number
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatedAccessCard) {
        CreatedAccessCard that = (CreatedAccessCard) o;
        return this.__typename.equals(that.__typename)
         && this.number.equals(that.number);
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
        // Same folding as in CreateAccessCard1, but without null cases, since both fields are
        // guaranteed non-null.
        h ^= number.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).number(this.number);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String number;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder number(String number) {
        this.number = number;
        return this;
      }

      public CreatedAccessCard build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Mirrors the constructor's checks so that a builder missing either value fails at
        // build().
        Utils.checkNotNull(number, "number == null");
        return new CreatedAccessCard(__typename, number);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreatedAccessCard> {
      @Override
      public CreatedAccessCard map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        // Both values pass straight to the constructor, whose checkNotNull calls reject a null
        // from the response.
        String number = reader.readString($responseFields[1]);
        return new CreatedAccessCard(__typename, number);
      }
    }
  }
}
