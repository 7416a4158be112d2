/*
 * Defines a GraphQL mutation for the Apollo client that sends one CancelAccountInput and reads
 * back the cancelAccount payload. Building it, by constructor or Builder, wraps the input in
 * Variables, and composeRequestBody serializes the query text together with those variables. Each
 * parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to walk
 * Data.Mapper, then CancelAccount.Mapper, then Result.Mapper, building immutable value objects.
 * The marshaller methods go the other way and write those objects back out field by field. Each
 * value class caches its toString and hashCode in transient volatile fields.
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
import com.obviro.library.api.type.AccountCancellationStatusEnum;
import com.obviro.library.api.type.CancelAccountInput;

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
public final class CancelAccountMutation implements Mutation<CancelAccountMutation.Data, CancelAccountMutation.Data, CancelAccountMutation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing else in this class reads it.
   */
  public static final String OPERATION_ID = "53aef33ea9e8ef6dc6d3eac87e6765c8b87f49e0ba20b729b909209e6ecd660b";

  /**
   * Minified once when the class loads. The fields selected here must line up with the
   * $responseFields arrays of Data, CancelAccount and Result, because the mappers read exactly
   * those entries. The $input variable name must also match the "input" key stored in Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation CancelAccountMutation($input:CancelAccountInput!) {\n"
          + "  cancelAccount(input:$input) {\n"
          + "    __typename\n"
          + "    result {\n"
          + "      __typename\n"
          + "      createdAt\n"
          + "      status\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * A single shared anonymous instance, so every call to name() returns the same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CancelAccountMutation";
    }
  };

  private final CancelAccountMutation.Variables variables;

  /**
   * Rejects a null input before Variables is built, so Variables and its marshaller can assume a
   * non-null input. The Variables object is created once here and returned by every call to
   * variables().
   */
  public CancelAccountMutation(@NotNull CancelAccountInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CancelAccountMutation.Variables(input);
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
  public CancelAccountMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CancelAccountMutation.Data> responseFieldMapper() {
    return new CancelAccountMutation.Data.Mapper();
  }

  @Override
  public CancelAccountMutation.Data wrapData(final CancelAccountMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CancelAccountMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The shared parser reads the JSON and maps the data section through responseFieldMapper().
    // Any IOException from the source propagates to the caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CancelAccountMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload handles them. The two
    // overloads without adapters below fall back to ScalarTypeAdapters.DEFAULT.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CancelAccountMutation.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CancelAccountMutation.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The flags turn off automatic persisted queries and include the full query document, so the
    // body carries QUERY_DOCUMENT as well as the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick both flags, for example sending only the identifier when
    // withQueryDocument is false.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * The input stays null until input(...) is called; build() fails the not-null check if it never
   * was.
   */
  public static final class Builder {
    private CancelAccountInput input;

    Builder() {
    }

    public Builder input(@NotNull CancelAccountInput input) {
      this.input = input;
      return this;
    }

    public CancelAccountMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CancelAccountMutation(input);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable object field, cancelAccount. Its argument map says that input is a reference to
     * the variable named input, not a literal value, so the value comes from Variables at run
     * time.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("cancelAccount", "cancelAccount", new UnmodifiableMapBuilder<java.lang.String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "input")
      .build()).build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CancelAccount cancelAccount;

    /**
     * Lazily built cache; transient keeps it out of serialized state. A concurrent first call may
     * build it twice, each time from the same final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode so that a real hash of 0 still counts as computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CancelAccount cancelAccount) {
      this.cancelAccount = cancelAccount;
    }

    /**
     * Cancel account result
     */
    public @Nullable CancelAccount cancelAccount() {
      return this.cancelAccount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When cancelAccount is absent, a null object is written for the field instead of
          // calling a nested marshaller.
          writer.writeObject($responseFields[0], cancelAccount != null ? cancelAccount.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "cancelAccount=" + cancelAccount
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
        // Two Data objects with null cancelAccount are equal; otherwise the comparison uses
        // CancelAccount.equals.
        return ((this.cancelAccount == null) ? (that.cancelAccount == null) : this.cancelAccount.equals(that.cancelAccount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case: with a null cancelAccount, h = 1 * 1000003 = 1000003, XOR 0 leaves 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (cancelAccount == null) ? 0 : cancelAccount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .cancelAccount(this.cancelAccount);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable CancelAccount cancelAccount;

      Builder() {
      }

      public Builder cancelAccount(@Nullable CancelAccount cancelAccount) {
        this.cancelAccount = cancelAccount;
        return this;
      }

      /**
       * Starts from a builder copy of the current value, or an empty builder if none, applies the
       * mutator, then rebuilds. A mutator on an empty builder must set __typename, or
       * CancelAccount.Builder.build() fails its not-null check.
       */
      public Builder cancelAccount(@NotNull Mutator<CancelAccount.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CancelAccount.Builder builder = this.cancelAccount != null ? this.cancelAccount.toBuilder() : CancelAccount.builder();
        mutator.accept(builder);
        this.cancelAccount = builder.build();
        return this;
      }

      public Data build() {
        return new Data(cancelAccount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call on this mapper.
       */
      final CancelAccount.Mapper cancelAccountFieldMapper = new CancelAccount.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is the one that delegates to CancelAccount.Mapper; the result may be
        // null because the field is declared nullable.
        final CancelAccount cancelAccount = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CancelAccount>() {
          @Override
          public CancelAccount read(ResponseReader reader) {
            return cancelAccountFieldMapper.map(reader);
          }
        });
        return new Data(cancelAccount);
      }
    }
  }

  /**
   * Result of cancel account
   */
  public static class CancelAccount {
    /**
     * Index order matters: index 0 is the non-null __typename and index 1 is the nullable result.
     * Both the marshaller and the Mapper address fields by these indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("result", "result", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Result result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CancelAccount(@NotNull String __typename, @Nullable Result result) {
      // The __typename check means a response without that field fails when the Mapper builds this
      // object, instead of producing a partial CancelAccount.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.result = result;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Result of cancel account
     */
    public @Nullable Result result() {
      return this.result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], result != null ? result.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CancelAccount{"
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
      if (o instanceof CancelAccount) {
        CancelAccount that = (CancelAccount) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // result uses a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash. Int
        // overflow simply wraps, and a null result adds 0.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .result(this.result);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable Result result;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder result(@Nullable Result result) {
        this.result = result;
        return this;
      }

      /**
       * Same copy, mutate and rebuild pattern as Data.Builder. An empty Result builder needs all
       * three fields set, or Result.Builder.build() fails.
       */
      public Builder result(@NotNull Mutator<Result.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Result.Builder builder = this.result != null ? this.result.toBuilder() : Result.builder();
        mutator.accept(builder);
        this.result = builder.build();
        return this;
      }

      public CancelAccount build() {
        // Checked here as well as in the constructor, so a missing __typename fails at build time
        // with the same message.
        Utils.checkNotNull(__typename, "__typename == null");
        return new CancelAccount(__typename, result);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CancelAccount> {
      /**
       * Shared by every map call on this mapper instance.
       */
      final Result.Mapper resultFieldMapper = new Result.Mapper();

      @Override
      public CancelAccount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Result result = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Result>() {
          @Override
          public Result read(ResponseReader reader) {
            return resultFieldMapper.map(reader);
          }
        });
        return new CancelAccount(__typename, result);
      }
    }
  }

  /**
   * Result of cancel account
   */
  public static class Result {
    /**
     * All three fields are declared non-null strings. status is sent as a string and converted to
     * the enum only in the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String createdAt;

    final @NotNull AccountCancellationStatusEnum status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three arguments are checked, so a Result never holds a null field and equals and
     * hashCode can dereference them directly.
     */
    public Result(@NotNull String __typename, @NotNull String createdAt,
        @NotNull AccountCancellationStatusEnum status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.status = Utils.checkNotNull(status, "status == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String createdAt() {
      return this.createdAt;
    }

    /**
     * Current status
     */
    public @NotNull AccountCancellationStatusEnum status() {
      return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], createdAt);
          // Writes the enum's raw string, the reverse of the conversion the Mapper performs when
          // reading.
          writer.writeString($responseFields[2], status.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Result{"
          + "__typename=" + __typename + ", "
          + "createdAt=" + createdAt + ", "
          + "status=" + status
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Result) {
        Result that = (Result) o;
        return this.__typename.equals(that.__typename)
         && this.createdAt.equals(that.createdAt)
         && this.status.equals(that.status);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Three rounds of multiply by 1000003 then XOR, in the order __typename, createdAt,
        // status. Changing the order changes the hash but not equality.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .createdAt(this.createdAt)
        .status(this.status);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String createdAt;

      private @Nullable AccountCancellationStatusEnum status;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      /**
       * Current status
       */
      public Builder status(@NotNull AccountCancellationStatusEnum status) {
        this.status = status;
        return this;
      }

      /**
       * Each missing field fails its own check, in field order, before the constructor runs.
       */
      public Result build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        Utils.checkNotNull(status, "status == null");
        return new Result(__typename, createdAt, status);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Result> {
      @Override
      public Result map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String createdAt = reader.readString($responseFields[1]);
        final AccountCancellationStatusEnum status;
        // Read as a plain string first, because the response carries the enum in its raw form.
        String statusRawValue = reader.readString($responseFields[2]);
        // A null raw value yields a null status, which the Result constructor then rejects.
        status = statusRawValue != null ? AccountCancellationStatusEnum.safeValueOf(statusRawValue) : null;
        // Any null among the three read values makes this constructor throw, so a malformed Result
        // fails the whole map call.
        return new Result(__typename, createdAt, status);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the variables in insertion order. transient leaves the map out of Java
     * serialization, while the input field still holds the value.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final CancelAccountInput input;

    /**
     * Package-private and called only from the outer constructor after its null check, which is
     * why input is stored without another check here.
     */
    Variables(@NotNull CancelAccountInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CancelAccountInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the key "input" cannot be replaced from outside.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must match $input in QUERY_DOCUMENT. The nested input is written through its
          // own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }
}
