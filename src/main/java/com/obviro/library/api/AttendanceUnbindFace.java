/*
 * Describes one GraphQL mutation that sends a single input object and reads back a nested result
 * holding `__typename` and an optional error code. A caller builds the operation from an
 * `UnbindFaceInput`, either directly or through `Builder`, and `Variables` wraps that input and
 * writes it under the key "input". `composeRequestBody` turns the operation, its query text and
 * the variables into a request body. `parse` runs the response through
 * `SimpleOperationResponseParser`, which calls `responseFieldMapper`, so `Data.Mapper` and then
 * `AttendanceUnbindFace1.Mapper` build the result. Both result types are immutable value objects
 * that cache their `toString` and `hashCode` after first use.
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
import com.obviro.library.api.type.MutationErrorEnum;
import com.obviro.library.api.type.UnbindFaceInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AttendanceUnbindFace implements Mutation<AttendanceUnbindFace.Data, AttendanceUnbindFace.Data, AttendanceUnbindFace.Variables> {
  /**
   * Fixed identifier returned by operationId() and handed to the request body composer alongside
   * the query document.
   */
  public static final String OPERATION_ID = "337c5638e1280d592ac029b3505224def513d22e732cee34f17d4660b241f610";

  /**
   * Minified once at class load, so every request carries the same whitespace-stripped text of
   * this mutation.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation AttendanceUnbindFace($input:UnbindFaceInput!) {\n"
        + "  attendanceUnbindFace(input:$input) {\n"
        + "    __typename\n"
        + "    error\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AttendanceUnbindFace";
    }
  };

  private final AttendanceUnbindFace.Variables variables;

  /**
   * The null check here keeps Variables from ever wrapping a null input, since its marshaller
   * dereferences input without checking.
   */
  public AttendanceUnbindFace(UnbindFaceInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new AttendanceUnbindFace.Variables(input);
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
  public AttendanceUnbindFace.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AttendanceUnbindFace.Data> responseFieldMapper() {
    // A new mapper per call; it holds only a child mapper and no per-response state.
    return new AttendanceUnbindFace.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public Response<AttendanceUnbindFace.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload funnels into this one, which reads the JSON and maps the data
    // through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<AttendanceUnbindFace.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<AttendanceUnbindFace.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    // DEFAULT adapters mean no custom scalar mappings; this operation reads and writes only
    // strings and an enum.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<AttendanceUnbindFace.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no automatic persisted query and includes the full query document, the same as
    // the no-argument overload below.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public AttendanceUnbindFace.Data wrapData(AttendanceUnbindFace.Data data) {
    // Data is both the raw and the wrapped type of this mutation, so the parsed data is returned
    // unchanged.
    return data;
  }

  public static final class Builder {
    private UnbindFaceInput input;

    Builder() {
    }

    /**
     * Accepts null without complaint; the check is deferred to build().
     */
    public Builder input(@NotNull UnbindFaceInput input) {
      this.input = input;
      return this;
    }

    public AttendanceUnbindFace build() {
      // Fails here rather than later, when the variables would be written.
      Utils.checkNotNull(input, "input == null");
      return new AttendanceUnbindFace(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final UnbindFaceInput input;

    /**
     * Insertion-ordered map mirroring the single variable; transient, so it is skipped by
     * serialization while `input` itself is kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull UnbindFaceInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UnbindFaceInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or replace variables behind the marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates writing the nested fields to the input's own marshaller, nested under the
          // variable name the query document declares.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  @SuppressWarnings("all")
  public static class Data implements Operation.Data {
    /**
     * The single field is declared nullable (the `true` argument), and its argument map points the
     * server-side `input` argument at the `$input` variable rather than a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("attendanceUnbindFace", "attendanceUnbindFace", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final AttendanceUnbindFace1 attendanceUnbindFace;

    /**
     * Cache fields for toString and hashCode; volatile so other threads see a stored value, and a
     * race only stores the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag marks the hash as computed, because any int, 0 included, could be a real
     * hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AttendanceUnbindFace1 attendanceUnbindFace) {
      this.attendanceUnbindFace = attendanceUnbindFace;
    }

    @Nullable
    public AttendanceUnbindFace1 attendanceUnbindFace() {
      return this.attendanceUnbindFace;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object, not skipped.
          writer.writeObject($responseFields[0], attendanceUnbindFace != null ? attendanceUnbindFace.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "attendanceUnbindFace=" + attendanceUnbindFace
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
        // Two Data objects match when both results are null or the results are equal.
        return ((this.attendanceUnbindFace == null) ? (that.attendanceUnbindFace == null) : this.attendanceUnbindFace.equals(that.attendanceUnbindFace));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null result the hash is 1000003 ^ 0 = 1000003.
        int h = 1000003;
        h ^= (attendanceUnbindFace == null) ? 0 : attendanceUnbindFace.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().attendanceUnbindFace(this.attendanceUnbindFace);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable
      AttendanceUnbindFace1 attendanceUnbindFace;

      Builder() {
      }

      public Builder attendanceUnbindFace(@Nullable AttendanceUnbindFace1 attendanceUnbindFace) {
        this.attendanceUnbindFace = attendanceUnbindFace;
        return this;
      }

      /**
       * Edits the current result through its builder, or a fresh builder when there is none. The
       * mutator must set __typename on a fresh builder, or build() throws.
       */
      public Builder attendanceUnbindFace(@NotNull Mutator<AttendanceUnbindFace1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        AttendanceUnbindFace1.Builder builder = this.attendanceUnbindFace != null ? this.attendanceUnbindFace.toBuilder() : AttendanceUnbindFace1.builder();
        mutator.accept(builder);
        this.attendanceUnbindFace = builder.build();
        return this;
      }

      public Data build() {
        return new Data(attendanceUnbindFace);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper per Mapper instance, reused for each nested object read.
       */
      final AttendanceUnbindFace1.Mapper resultFieldMapper = new AttendanceUnbindFace1.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader calls the ObjectReader only when the field holds an object; a null field
        // leaves attendanceUnbindFace null.
        final AttendanceUnbindFace1 attendanceUnbindFace = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AttendanceUnbindFace1>() {
          @Override
          public AttendanceUnbindFace1 read(ResponseReader reader) {
            return Mapper.this.resultFieldMapper.map(reader);
          }
        });
        return new Data(attendanceUnbindFace);
      }
    }
  }

  @SuppressWarnings("all")
  public static class AttendanceUnbindFace1 {
    /**
     * Read and written in this order: `__typename` is required, `error` is nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final MutationErrorEnum error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AttendanceUnbindFace1(@NotNull String __typename, @Nullable MutationErrorEnum error) {
      // Rejects a missing type name at construction, whether it comes from the mapper or a
      // builder.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.error = error;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public MutationErrorEnum error() {
      return this.error;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The enum goes out as its raw server string, the form the mapper reads back.
          writer.writeString($responseFields[1], error != null ? error.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AttendanceUnbindFace1{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof AttendanceUnbindFace1) {
        AttendanceUnbindFace1 that = (AttendanceUnbindFace1) o;
        // __typename is never null here (checked in the constructor), so equals is called on it
        // directly, while error needs a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by XOR, with a multiply by 1000003 between fields, so swapping
        // field values changes the hash.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies both fields, so building it unchanged gives an equal object.
      return new Builder().__typename(this.__typename).error(this.error);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull
      String __typename;

      private @Nullable
      MutationErrorEnum error;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder error(@Nullable MutationErrorEnum error) {
        this.error = error;
        return this;
      }

      public AttendanceUnbindFace1 build() {
        // Repeats the constructor's check so a missing __typename fails at build(), the builder's
        // natural end point.
        Utils.checkNotNull(__typename, "__typename == null");
        return new AttendanceUnbindFace1(__typename, error);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AttendanceUnbindFace1> {
      @Override
      public AttendanceUnbindFace1 map(ResponseReader reader) {
        // A null or absent `__typename` is passed on and then rejected by the constructor's null
        // check.
        final String __typename = reader.readString($responseFields[0]);
        final String errorValue = reader.readString($responseFields[1]);
        final MutationErrorEnum error;
        // Only a non-null raw string is converted to the enum; a null error stays null without a
        // lookup.
        error = errorValue != null ? MutationErrorEnum.safeValueOf(errorValue) : null;
        return new AttendanceUnbindFace1(__typename, error);
      }
    }
  }
}
