/*
 * Wraps the deleteGuardianRemark GraphQL mutation for the Apollo client runtime: it holds the
 * caller's input, supplies the minified document and operation name, builds request bodies, and
 * parses responses into typed objects. Callers build it through the constructor or Builder with a
 * non-null DeleteGuardianRemarkInput, which is stored once in Variables. On the way out,
 * OperationRequestBodyComposer reads the document and serializes the input through
 * Variables.marshaller. On the way back, SimpleOperationResponseParser uses responseFieldMapper,
 * which runs Data.Mapper and then DeleteGuardianRemark.Mapper, to turn the JSON into a Data object
 * holding an optional payload with a __typename and a nullable Boolean result. Data and
 * DeleteGuardianRemark are immutable values that cache their toString and hashCode.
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
import com.obviro.library.api.type.DeleteGuardianRemarkInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteGuardianRemarkMutation implements Mutation<DeleteGuardianRemarkMutation.Data, DeleteGuardianRemarkMutation.Data, DeleteGuardianRemarkMutation.Variables> {
  public static final String OPERATION_ID = "e1191c4ffa7bb65f1cc09eb2350401a24e9a2d6c3cb9930f25dc2e6889011765";

  /**
   * Minified once when the class loads, so queryDocument() returns the same compact text on every
   * call. The selected field names here must match the names in the $responseFields arrays below,
   * because the mappers read the response by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteGuardianRemarkMutation($input:DeleteGuardianRemarkInput!) {\n"
        + "  deleteGuardianRemark(input:$input) {\n"
        + "    __typename\n"
        + "    result\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteGuardianRemarkMutation";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request body built from this instance
   * sends the same input.
   */
  private final DeleteGuardianRemarkMutation.Variables variables;

  public DeleteGuardianRemarkMutation(@NotNull DeleteGuardianRemarkInput input) {
    // Rejects a null input with "input == null" before Variables is built, so variables() never
    // holds a null input.
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteGuardianRemarkMutation.Variables(input);
  }

  @Override
  public @NotNull String operationId() {
    return OPERATION_ID;
  }

  @Override
  public @NotNull String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteGuardianRemarkMutation.@NotNull Variables variables() {
    return variables;
  }

  @Override
  public @NotNull ResponseFieldMapper<DeleteGuardianRemarkMutation.Data> responseFieldMapper() {
    return new DeleteGuardianRemarkMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public @NotNull OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull Response<DeleteGuardianRemarkMutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON payload and calls responseFieldMapper() to build Data, using the
    // given adapters for any custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<DeleteGuardianRemarkMutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so byte input goes through the same BufferedSource
    // parse path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<DeleteGuardianRemarkMutation.Data> parse(final @NotNull BufferedSource source) throws IOException {
    // Uses the default adapters when the caller supplies no custom scalar handling.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<DeleteGuardianRemarkMutation.Data> parse(final @NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The false and true arguments mean no automatic persisted query and include the full query
    // document, as the three-argument overload's parameter names show.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose persisted-query mode and whether to send the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public DeleteGuardianRemarkMutation.@NotNull Data wrapData(DeleteGuardianRemarkMutation.@Nullable Data data) {
    // Data is both the raw and the wrapped data type of this operation, so it is passed through
    // unchanged.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order. It holds the single key "input", and it is transient,
     * so it is skipped by Java serialization.
     */
    private final transient @NotNull Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull DeleteGuardianRemarkInput input;

    Variables(@NotNull DeleteGuardianRemarkInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull DeleteGuardianRemarkInput input() {
      return this.input;
    }

    @Override
    public @NotNull Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change the variables that will be sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public @NotNull InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as a nested object under "input". This key must match the $input
          // variable in QUERY_DOCUMENT, or the server receives no value for it.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry describes the nullable deleteGuardianRemark object with no conditions. Its
     * argument map says that "input" is a Variable named "input", which the runtime resolves from
     * Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteGuardianRemark", "deleteGuardianRemark", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "input")
      .build())
      .build(), true, Collections.emptyList())
    };

    final @Nullable DeleteGuardianRemark deleteGuardianRemark;

    public Data(@Nullable DeleteGuardianRemark deleteGuardianRemark) {
      this.deleteGuardianRemark = deleteGuardianRemark;
    }

    public @Nullable DeleteGuardianRemark deleteGuardianRemark() {
      return this.deleteGuardianRemark;
    }

    public @NotNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing payload is written as null, not skipped, so the field keeps its slot in the
          // output.
          writer.writeObject($responseFields[0], deleteGuardianRemark != null ? deleteGuardianRemark.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call. Two threads may both build the string at once, but they
      // produce equal results, and the field is volatile.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteGuardianRemark=" + deleteGuardianRemark
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteGuardianRemarkMutation.Data) {
        DeleteGuardianRemarkMutation.Data that = (DeleteGuardianRemarkMutation.Data) o;
        return ((this.deleteGuardianRemark == null) ? (that.deleteGuardianRemark == null) : this.deleteGuardianRemark.equals(that.deleteGuardianRemark));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached after the first call. For example, a Data with a null payload gives h = 1 * 1000003
      // ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteGuardianRemark == null) ? 0 : deleteGuardianRemark.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder()
        .deleteGuardianRemark(this.deleteGuardianRemark);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable DeleteGuardianRemark deleteGuardianRemark;

      Builder() {
      }

      public @NotNull Builder deleteGuardianRemark(@Nullable DeleteGuardianRemark deleteGuardianRemark) {
        this.deleteGuardianRemark = deleteGuardianRemark;
        return this;
      }

      public @NotNull Builder deleteGuardianRemark(@NotNull Mutator<DeleteGuardianRemark.@NotNull Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from a copy of the current payload, or from an empty builder, so the mutator
        // edits rather than replaces. If __typename is never set, build() throws.
        DeleteGuardianRemark.Builder builder = this.deleteGuardianRemark != null ? this.deleteGuardianRemark.toBuilder() : DeleteGuardianRemark.builder();
        mutator.accept(builder);
        this.deleteGuardianRemark = builder.build();
        return this;
      }

      public DeleteGuardianRemarkMutation.@NotNull Data build() {
        return new DeleteGuardianRemarkMutation.Data(deleteGuardianRemark);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteGuardianRemarkMutation.Data> {
      /**
       * Created once per Mapper and reused for every nested read done by this Mapper.
       */
      final DeleteGuardianRemark.Mapper deleteGuardianRemarkFieldMapper = new DeleteGuardianRemark.Mapper();

      @Override
      public DeleteGuardianRemarkMutation.@NotNull Data map(@NotNull ResponseReader reader) {
        // The nested object is read through an ObjectReader that hands its sub-reader to the
        // payload mapper. The result may be null, which Data accepts.
        final DeleteGuardianRemark deleteGuardianRemark = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteGuardianRemark>() {
          @Override
          public @NotNull DeleteGuardianRemark read(@NotNull ResponseReader reader) {
            return deleteGuardianRemarkFieldMapper.map(reader);
          }
        });
        return new DeleteGuardianRemarkMutation.Data(deleteGuardianRemark);
      }
    }
  }

  public static final class Builder {
    /**
     * Stays null until input() is called. build() checks it, so an unset builder fails there
     * rather than at send time.
     */
    private @NotNull DeleteGuardianRemarkInput input;

    Builder() {
    }

    public @NotNull Builder input(@NotNull DeleteGuardianRemarkInput input) {
      this.input = input;
      return this;
    }

    public @NotNull DeleteGuardianRemarkMutation build() {
      // Throws "input == null" if input() was never called or was given null. The constructor then
      // checks the same value again.
      Utils.checkNotNull(input, "input == null");
      return new DeleteGuardianRemarkMutation(input);
    }
  }

  public static class DeleteGuardianRemark {
    /**
     * Order matters: the marshaller and Mapper both use index 0 for the non-null __typename and
     * index 1 for the nullable result.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean result;

    public DeleteGuardianRemark(@NotNull String __typename, @Nullable Boolean result) {
      // __typename is required. A null from the builder or the response mapper throws here, while
      // a null result is allowed.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.result = result;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean result() {
      return this.result;
    }

    public @NotNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteGuardianRemark{"
          + "__typename=" + __typename + ", "
          + "result=" + result
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteGuardianRemarkMutation.DeleteGuardianRemark) {
        DeleteGuardianRemarkMutation.DeleteGuardianRemark that = (DeleteGuardianRemarkMutation.DeleteGuardianRemark) o;
        // __typename is compared directly because the constructor guarantees it is non-null, while
        // result needs a null-safe check.
        return (this.__typename.equals(that.__typename))
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: for result = true, h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^ 1231,
      // since Boolean.TRUE.hashCode() is 1231 and a null result adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .result(this.result);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      /**
       * Nullable here so a builder can start empty. The value is enforced only when build() runs.
       */
      private @Nullable String __typename;

      private @Nullable Boolean result;

      Builder() {
      }

      public @NotNull Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public @NotNull Builder result(@Nullable Boolean result) {
        this.result = result;
        return this;
      }

      public DeleteGuardianRemarkMutation.@NotNull DeleteGuardianRemark build() {
        // Fails with the same "__typename == null" message as the constructor, before any object
        // is made.
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteGuardianRemarkMutation.DeleteGuardianRemark(__typename, result);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteGuardianRemarkMutation.DeleteGuardianRemark> {
      @Override
      public DeleteGuardianRemarkMutation.@NotNull DeleteGuardianRemark map(@NotNull ResponseReader reader) {
        // If the reader yields null for __typename, the constructor call below throws. A null
        // result passes through as null.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new DeleteGuardianRemarkMutation.DeleteGuardianRemark(__typename, result);
      }
    }
  }
}
