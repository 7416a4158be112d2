/*
 * Wraps one GraphQL mutation, confirmBacklog, for the Apollo runtime. It sends a single required
 * ConfirmBacklogInput and reads back the result object's __typename and an optional error enum.
 * Callers build an instance through the constructor or Builder, which stores the input in
 * Variables for request composition. parse hands the response to SimpleOperationResponseParser,
 * which drives Data.Mapper, which in turn delegates the nested object to ConfirmBacklog.Mapper.
 * Data and ConfirmBacklog are immutable values that cache their toString and hashCode results
 * after the first call.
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
import com.obviro.library.api.type.ConfirmBacklogInput;
import com.obviro.library.api.type.MutationErrorEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * ConfimBacklogMutation mutation
 */
public final class ConfimBacklogMutation implements Mutation<ConfimBacklogMutation.Data, ConfimBacklogMutation.Data, ConfimBacklogMutation.Variables> {
  /**
   * Opaque identifier returned unchanged by operationId().
   */
  public static final String OPERATION_ID = "a08ddfac44878396d6eee26838d91ce9156180396ac76aaaf4b4644d10584630";

  /**
   * Minified once at class load. The selected field names must match the $responseFields entries
   * below, or the mappers would read nulls.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ConfimBacklogMutation($input:ConfirmBacklogInput!) {\n"
        + "  confirmBacklog(input:$input) {\n"
        + "    __typename\n"
        + "    error\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ConfimBacklogMutation";
    }
  };

  private final ConfimBacklogMutation.Variables variables;

  /**
   * Rejects a null input up front, so Variables always holds a non-null value that its marshaller
   * can dereference.
   */
  public ConfimBacklogMutation(ConfirmBacklogInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new ConfimBacklogMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public ConfimBacklogMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ConfimBacklogMutation.Data> responseFieldMapper() {
    return new ConfimBacklogMutation.Data.Mapper();
  }

  @Override
  public ConfimBacklogMutation.Data wrapData(ConfimBacklogMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ConfimBacklogMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ConfimBacklogMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so byte input goes through the same BufferedSource
    // parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ConfimBacklogMutation.Data> parse(final BufferedSource source) throws IOException {
    // Uses the default scalar adapters, so custom scalar mappings registered elsewhere are not
    // applied here.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ConfimBacklogMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The false and true flags compose a body without automatic persisted-query mode and with the
    // full query text included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Setting input again replaces the earlier value. build throws if input was never set or was set
   * to null.
   */
  public static final class Builder {
    private ConfirmBacklogInput input;

    Builder() {
    }

    public ConfimBacklogMutation.Builder input(ConfirmBacklogInput input) {
      this.input = input;
      return this;
    }

    public ConfimBacklogMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new ConfimBacklogMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final ConfirmBacklogInput input;

    /**
     * Insertion-ordered, with the single key "input" matching the $input variable. valueMap()
     * exposes it only as a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(ConfirmBacklogInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public ConfirmBacklogInput input() {
      return input;
    }

    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the name "input" so the server binds it to the $input variable declared
          // in QUERY_DOCUMENT.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * Declares confirmBacklog as a nullable object field whose "input" argument is a variable
     * reference rather than a literal. Index 0 is shared by marshaller() and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("confirmBacklog", "confirmBacklog", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ConfimBacklogMutation.ConfirmBacklog confirmBacklog;

    /**
     * These lazy caches rely on the fields being final. Two threads racing on a first call just
     * compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ConfirmBacklog confirmBacklog) {
      this.confirmBacklog = confirmBacklog;
    }

    public ConfirmBacklog confirmBacklog() {
      return this.confirmBacklog;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null confirmBacklog is written as a null object instead of calling the nested
          // marshaller.
          writer.writeObject($responseFields[0], confirmBacklog != null ? confirmBacklog.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "confirmBacklog=" + confirmBacklog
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
        // Null-aware comparison: two Data objects with null confirmBacklog are equal.
        return (this.confirmBacklog == null) ? (that.confirmBacklog == null) : this.confirmBacklog.equals(that.confirmBacklog);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Starting from 1 and multiplying gives 1000003, which is then XORed with the child hash.
        // With a null child the result is 1000003.
        h *= 1000003;
        h ^= (confirmBacklog == null) ? 0 : confirmBacklog.hashCode();
        // The hash is stored before the flag is set. Because both are volatile, a thread that sees
        // the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Builder {
      private ConfirmBacklog confirmBacklog;

      Builder() {
      }

      public Builder confirmBacklog(ConfirmBacklog confirmBacklog) {
        this.confirmBacklog = confirmBacklog;
        return this;
      }

      public Builder confirmBacklog(Mutator<ConfirmBacklog.Builder> confirmBacklogBuilderMutator) {
        Utils.checkNotNull(confirmBacklogBuilderMutator, "mutator == null");
        // Edits a copy of the existing value, or a fresh builder when there is none. Starting
        // fresh, the mutator must set __typename or builder.build() throws.
        ConfirmBacklog.Builder builder = this.confirmBacklog != null ? this.confirmBacklog.toBuilder() : ConfirmBacklog.builder();
        confirmBacklogBuilderMutator.accept(builder);
        this.confirmBacklog = builder.build();
        return this;
      }

      public Data build() {
        return new Data(confirmBacklog);
      }
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .confirmBacklog(confirmBacklog);
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ConfirmBacklog.Mapper confirmBacklogFieldMapper = new ConfirmBacklog.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is passed in so the sub-object's fields are read with ConfirmBacklog's
        // own field table.
        final ConfirmBacklog confirmBacklog = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ConfirmBacklog>() {
          @Override
          public ConfirmBacklog read(ResponseReader reader) {
            return confirmBacklogFieldMapper.map(reader);
          }
        });
        return new Data(confirmBacklog);
      }
    }
  }

  public static class ConfirmBacklog {
    /**
     * __typename is non-nullable (false) and error is nullable (true). Their indices 0 and 1 are
     * used by both the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final MutationErrorEnum error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ConfirmBacklog(String __typename, MutationErrorEnum error) {
      // The null check here is what lets equals and hashCode dereference __typename without
      // guarding it.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.error = error;
    }

    public String __typename() {
      return this.__typename;
    }

    public MutationErrorEnum error() {
      return this.error;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the enum's raw string, the same form the Mapper turns back into a
          // MutationErrorEnum.
          writer.writeString($responseFields[1], error != null ? error.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ConfirmBacklog{"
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
      if (o instanceof ConfirmBacklog) {
        ConfirmBacklog that = (ConfirmBacklog) o;
        // __typename is compared directly because the constructor rejects null. error needs the
        // null-aware branch.
        return this.__typename.equals(that.__typename)
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Two rounds of multiply-then-XOR. For example, with a null error, h = ((1*1000003) ^
        // typenameHash) * 1000003 ^ 0.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Builder {
      private String __typename;

      private MutationErrorEnum error;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder error(MutationErrorEnum error) {
        this.error = error;
        return this;
      }

      /**
       * Repeats the constructor's __typename check so an incomplete builder fails in build with
       * the same message.
       */
      public ConfirmBacklog build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ConfirmBacklog(__typename, error);
      }
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Copies both fields, so mutating the returned builder leaves this instance unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .error(error);
    }

    public static final class Mapper implements ResponseFieldMapper<ConfirmBacklog> {
      @Override
      public ConfirmBacklog map(ResponseReader reader) {
        // If the response lacks __typename, the null read here makes the constructor's check
        // reject it.
        final String __typename = reader.readString($responseFields[0]);
        final String errorStr = reader.readString($responseFields[1]);
        // A present error string is converted through MutationErrorEnum.safeValueOf. An absent or
        // null error stays null.
        return new ConfirmBacklog(
          __typename,
          (errorStr != null ? MutationErrorEnum.safeValueOf(errorStr) : null)
        );
      }
    }
  }
}
