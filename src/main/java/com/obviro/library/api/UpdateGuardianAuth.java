/*
 * Models a single GraphQL mutation that sends an UpdateGuardianAuthInput and reads back a result
 * object with a success flag, optional error type, message and client mutation id. The outer class
 * carries the fixed query text, operation id and name, and the Variables instance; Apollo's
 * request composer and response parser call back into it through the Mutation interface. Incoming
 * JSON flows through Data.Mapper, which hands the nested object to UpdateGuardianAuth1.Mapper,
 * while the marshallers walk the same responseFields arrays in reverse to write a response back
 * out. Every value type is immutable and memoizes its toString and hashCode after first use.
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
import com.obviro.library.api.type.UpdateGuardianAuthInput;
import com.obviro.library.api.type.UpdateGuardianErrorEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The second type argument is the wrapped result type; since it is also Data, wrapData hands back
 * its argument unchanged.
 */
public final class UpdateGuardianAuth implements Mutation<UpdateGuardianAuth.Data, UpdateGuardianAuth.Data, UpdateGuardianAuth.Variables> {
  /**
   * Returned by operationId(); when the request composer is asked to auto-persist queries it can
   * send this identifier for the document.
   */
  public static final String OPERATION_ID = "536c6c307cc4ae1b60731ef3eb57cc6a1ac6018cd2d4264557250e194a8f98db";

  /**
   * Minified once at class load, so queryDocument() returns the same compact string on every call
   * with no further work.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateGuardianAuth($input:UpdateGuardianAuthInput!) {\n"
        + "  updateGuardianAuth(input: $input) {\n"
        + "    __typename\n"
        + "    clientMutationId\n"
        + "    success\n"
        + "    errorType\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared anonymous instance; name() always returns it, so every UpdateGuardianAuth
   * reports the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateGuardianAuth";
    }
  };

  private final UpdateGuardianAuth.Variables variables;

  /**
   * Input is checked before Variables is built, so a non-null instance always carries non-null
   * variables; the static Builder funnels into this same check.
   */
  public UpdateGuardianAuth(@NotNull UpdateGuardianAuthInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateGuardianAuth.Variables(input);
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
  public UpdateGuardianAuth.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper is returned on each call; the parser uses it to turn the top-level response
   * object into Data.
   */
  @Override
  public ResponseFieldMapper<UpdateGuardianAuth.Data> responseFieldMapper() {
    return new UpdateGuardianAuth.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All other parse overloads end here, delegating to Apollo's generic parser with this operation
   * so it can use responseFieldMapper() on the data section.
   */
  @Override
  public Response<UpdateGuardianAuth.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateGuardianAuth.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateGuardianAuth.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateGuardianAuth.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
    // query text rather than relying on the operation id alone.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags, for example true/false to send only the persisted-query
   * identifier on a first attempt.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public UpdateGuardianAuth.Data wrapData(UpdateGuardianAuth.Data data) {
    return data;
  }

  /**
   * Holds the one mutation variable; input() gives typed access while valueMap() and marshaller()
   * expose the same value to the request composer.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull UpdateGuardianAuthInput input;

    /**
     * LinkedHashMap keeps key order stable for serialization; transient keeps it out of Java
     * serialization since it only mirrors the input field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull UpdateGuardianAuthInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull UpdateGuardianAuthInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variable map can only change through the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variable under the key "input", matching $input in the query document, and
          // delegates the nested fields to the input type's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Top-level data section: exactly one nullable field, the mutation payload.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the $input variable (kind Variable),
     * and the true flag marks the field nullable, so a response with updateGuardianAuth null still
     * maps to a Data.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("updateGuardianAuth", "updateGuardianAuth", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UpdateGuardianAuth1 updateGuardianAuth;

    public Data(@Nullable UpdateGuardianAuth1 updateGuardianAuth) {
      this.updateGuardianAuth = updateGuardianAuth;
    }

    public @Nullable UpdateGuardianAuth1 updateGuardianAuth() {
      return this.updateGuardianAuth;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as a null object rather than skipped, so re-marshalling
          // preserves the field's presence.
          writer.writeObject(responseFields[0], updateGuardianAuth != null ? updateGuardianAuth.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached; later calls return the cached string even if the nested object's
      // text would be identical anyway, since all fields are final.
      if (this.$toString == null) {
        this.$toString = "Data{"
          + "updateGuardianAuth=" + updateGuardianAuth
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateGuardianAuth.Data) {
        UpdateGuardianAuth.Data that = (UpdateGuardianAuth.Data) o;
        return ((this.updateGuardianAuth == null) ? (that.updateGuardianAuth == null) : this.updateGuardianAuth.equals(that.updateGuardianAuth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null payload the result is 1 * 1000003 = 1000003, XORed with 0, giving 1000003;
      // equal Data objects therefore hash equally because equals compares the same single field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateGuardianAuth == null) ? 0 : updateGuardianAuth.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * These cache fields are volatile so another thread sees a finished value; two threads racing
     * may both compute, but they store identical results because the inputs are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder().updateGuardianAuth(updateGuardianAuth);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable UpdateGuardianAuth1 updateGuardianAuth;

      Builder() {
      }

      public Builder updateGuardianAuth(@Nullable UpdateGuardianAuth1 updateGuardianAuth) {
        this.updateGuardianAuth = updateGuardianAuth;
        return this;
      }

      /**
       * The mutator edits a builder seeded from the current payload (or an empty one), and the
       * built result replaces the field, so the original payload object is never modified.
       */
      public Builder updateGuardianAuth(Mutator<UpdateGuardianAuth1.Builder> updateGuardianAuthMutator) {
        Utils.checkNotNull(updateGuardianAuthMutator, "mutator == null");
        UpdateGuardianAuth1.Builder builder = this.updateGuardianAuth != null ? updateGuardianAuth.toBuilder() : UpdateGuardianAuth1.builder();
        updateGuardianAuthMutator.accept(builder);
        this.updateGuardianAuth = builder.build();
        return this;
      }

      public Data build() {
        return new Data(updateGuardianAuth);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each nested read.
       */
      final UpdateGuardianAuth1.Mapper updateGuardianAuth1FieldMapper = new UpdateGuardianAuth1.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader only when the field holds an object; the nested mapper
        // then consumes that object's fields.
        final UpdateGuardianAuth1 updateGuardianAuth = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<UpdateGuardianAuth1>() {
          @Override
          public UpdateGuardianAuth1 read(ResponseReader reader) {
            return updateGuardianAuth1FieldMapper.map(reader);
          }
        });
        return new Data(updateGuardianAuth);
      }
    }
  }

  /**
   * Allows input to be set in any order or cleared to null, but build() rejects a missing input
   * through Utils.checkNotNull before the constructor runs.
   */
  public static final class Builder {
    private @Nullable UpdateGuardianAuthInput input;

    Builder() {
    }

    public Builder input(@Nullable UpdateGuardianAuthInput input) {
      this.input = input;
      return this;
    }

    public UpdateGuardianAuth build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateGuardianAuth(input);
    }
  }

  /**
   * Payload of the mutation field; field order in responseFields matches the order the marshaller
   * writes and the mapper reads.
   */
  public static class UpdateGuardianAuth1 {
    /**
     * Only __typename and success are marked non-nullable (false); clientMutationId, errorType and
     * message may be absent or null.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clientMutationId", "clientMutationId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("errorType", "errorType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String clientMutationId;

    final boolean success;

    final @Nullable UpdateGuardianErrorEnum errorType;

    final @Nullable String message;

    public UpdateGuardianAuth1(@NotNull String __typename, @Nullable String clientMutationId,
        boolean success, @Nullable UpdateGuardianErrorEnum errorType, @Nullable String message) {
      // __typename is the only reference field checked here; a null would fail construction, which
      // also guards the unconditional __typename.hashCode() and equals calls below.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clientMutationId = clientMutationId;
      this.success = success;
      this.errorType = errorType;
      this.message = message;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String clientMutationId() {
      return this.clientMutationId;
    }

    public boolean success() {
      return this.success;
    }

    public @Nullable UpdateGuardianErrorEnum errorType() {
      return this.errorType;
    }

    public @Nullable String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeString(responseFields[1], clientMutationId);
          writer.writeBoolean(responseFields[2], success);
          // The enum is written back as its raw string value, mirroring how the mapper reads it as
          // a string.
          writer.writeString(responseFields[3], errorType != null ? errorType.rawValue() : null);
          writer.writeString(responseFields[4], message);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "UpdateGuardianAuth1{"
          + "__typename=" + __typename + ", "
          + "clientMutationId=" + clientMutationId + ", "
          + "success=" + success + ", "
          + "errorType=" + errorType + ", "
          + "message=" + message
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateGuardianAuth.UpdateGuardianAuth1) {
        UpdateGuardianAuth.UpdateGuardianAuth1 that = (UpdateGuardianAuth.UpdateGuardianAuth1) o;
        // __typename is compared without a null check because the constructor guarantees it is
        // set.
        return this.__typename.equals(that.__typename)
         && ((this.clientMutationId == null) ? (that.clientMutationId == null) : this.clientMutationId.equals(that.clientMutationId))
         && this.success == that.success
         && ((this.errorType == null) ? (that.errorType == null) : this.errorType.equals(that.errorType))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field folds in as h = (h * 1000003) ^ fieldHash, in declaration order, so reordering
      // these steps would change the hash values produced.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (clientMutationId == null) ? 0 : clientMutationId.hashCode();
        h *= 1000003;
        // Boolean.valueOf(success).hashCode() yields 1231 for true and 1237 for false.
        h ^= Boolean.valueOf(success).hashCode();
        h *= 1000003;
        h ^= (errorType == null) ? 0 : errorType.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies every field, so toBuilder().build() yields an object equal to this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .clientMutationId(clientMutationId)
        .success(success)
        .errorType(errorType)
        .message(message);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String clientMutationId;

      /**
       * Defaults to false when success(...) is never called, while __typename has no default and
       * must be set.
       */
      private boolean success;

      private @Nullable UpdateGuardianErrorEnum errorType;

      private @Nullable String message;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder clientMutationId(@Nullable String clientMutationId) {
        this.clientMutationId = clientMutationId;
        return this;
      }

      public Builder success(boolean success) {
        this.success = success;
        return this;
      }

      public Builder errorType(@Nullable UpdateGuardianErrorEnum errorType) {
        this.errorType = errorType;
        return this;
      }

      public Builder message(@Nullable String message) {
        this.message = message;
        return this;
      }

      /**
       * Fails here if __typename was never set, before reaching the constructor, which repeats the
       * same check.
       */
      public UpdateGuardianAuth1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateGuardianAuth1(__typename, clientMutationId, success, errorType, message);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateGuardianAuth1> {
      @Override
      public UpdateGuardianAuth1 map(ResponseReader reader) {
        // Reads follow the responseFields indices 0 to 4, matching the marshaller's write order.
        final String __typename = reader.readString(responseFields[0]);
        final String clientMutationId = reader.readString(responseFields[1]);
        final boolean success = reader.readBoolean(responseFields[2]);
        final String errorType = reader.readString(responseFields[3]);
        // The raw string is converted only when present; a null errorType stays null without
        // calling safeValueOf.
        final UpdateGuardianErrorEnum errorType1 = errorType != null ? UpdateGuardianErrorEnum.safeValueOf(errorType) : null;
        final String message = reader.readString(responseFields[4]);
        return new UpdateGuardianAuth1(__typename, clientMutationId, success, errorType1, message);
      }
    }
  }
}
