/*
 * Defines an Apollo GraphQL mutation that sends one `UpdatePasswordByPasswordInput` as the
 * variable `input` and reads back a possibly null `updatePasswordByPassword` object carrying
 * `__typename`, `code` and `message`. A caller builds the operation through the constructor or
 * `Builder`, both of which reject a null input, and `Variables` then holds that input and writes
 * it through the input's own marshaller when `composeRequestBody` hands the operation to
 * `OperationRequestBodyComposer`. On the way back, each `parse` overload funnels into
 * `SimpleOperationResponseParser`, which uses `responseFieldMapper()` to get `Data.Mapper`, and
 * that in turn delegates the nested object to `UpdatePasswordByPassword.Mapper`. `Data` and
 * `UpdatePasswordByPassword` are immutable value holders with builders and lazily cached
 * `hashCode` and `toString` results.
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
import com.obviro.library.api.type.UpdatePasswordByPasswordInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class UpdatePasswordByPasswordMutation implements Mutation<UpdatePasswordByPasswordMutation.Data, UpdatePasswordByPasswordMutation.Data, UpdatePasswordByPasswordMutation.Variables> {
  /**
   * Returned unchanged by operationId(); the string is used as given and never computed here.
   */
  public static final String OPERATION_ID = "507475e7f28fbc4a170e10c9aac1ec60aca4b1b27e2352da57130e42d8ab9a37";

  /**
   * Minified once at class load; the selection set must stay in step with
   * UpdatePasswordByPassword.$responseFields, so a field added here also needs a ResponseField
   * entry and a read in its Mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdatePasswordByPasswordMutation($input:UpdatePasswordByPasswordInput!) {\n"
        + "  updatePasswordByPassword(input:$input) {\n"
        + "    __typename\n"
        + "    code\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdatePasswordByPasswordMutation";
    }
  };

  private final UpdatePasswordByPasswordMutation.Variables variables;

  /**
   * Null is rejected before Variables is built, so variables() and the marshaller never see a null
   * input.
   */
  public UpdatePasswordByPasswordMutation(UpdatePasswordByPasswordInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdatePasswordByPasswordMutation.Variables(input);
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
  public UpdatePasswordByPasswordMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdatePasswordByPasswordMutation.Data> responseFieldMapper() {
    // A new Mapper is returned on each call.
    return new UpdatePasswordByPasswordMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdatePasswordByPasswordMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here: ByteString input is first copied into an okio Buffer
    // and missing adapters become ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdatePasswordByPasswordMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdatePasswordByPasswordMutation.Data> parse(final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdatePasswordByPasswordMutation.Data> parse(final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries false and withQueryDocument true mean the full QUERY_DOCUMENT text goes
    // into the body rather than only the operation id.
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

  /**
   * Data is both the raw and the wrapped type in this Mutation, so no conversion is needed.
   */
  @Override
  public UpdatePasswordByPasswordMutation.Data wrapData(
      UpdatePasswordByPasswordMutation.Data data) {
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient, and kept in insertion order by LinkedHashMap; valueMap() exposes it only through
     * an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final UpdatePasswordByPasswordInput input;

    Variables(UpdatePasswordByPasswordInput input) {
      this.input = input;
      // The key "input" must match the $input variable name in QUERY_DOCUMENT.
      valueMap.put("input", input);
    }

    public UpdatePasswordByPasswordInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the same "input" key, letting the input type's marshaller emit its own
          // nested fields.
          writer.writeObject("input", UpdatePasswordByPasswordMutation.Variables.this.input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares the single root field with one argument whose value map (kind Variable,
     * variableName input) points it at the $input variable; the true flag marks the field as
     * optional, so a null result is allowed.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("updatePasswordByPassword", "updatePasswordByPassword", new UnmodifiableMapBuilder<String, Object>(1)
              .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                          .put("kind", "Variable")
                          .put("variableName", "input")
                          .build()
                  )
              .build(), true, Collections.<ResponseField.Condition>emptyList())};

    /**
     * $hashCode and $hashCodeMemoized are volatile caches; two threads may both compute the hash,
     * but each writes the same value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final UpdatePasswordByPassword updatePasswordByPassword;

    public Data(UpdatePasswordByPassword updatePasswordByPassword) {
      this.updatePasswordByPassword = updatePasswordByPassword;
    }

    public UpdatePasswordByPassword updatePasswordByPassword() {
      return updatePasswordByPassword;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as a null object rather than skipped.
          writer.writeObject(UpdatePasswordByPasswordMutation.Data.$responseFields[0],
              UpdatePasswordByPasswordMutation.Data.this.updatePasswordByPassword != null
                  ? UpdatePasswordByPasswordMutation.Data.this.updatePasswordByPassword.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on first call; later calls return the same string because the fields are final.
        $toString = "Data{updatePasswordByPassword=" + updatePasswordByPassword + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatePasswordByPasswordMutation.Data) {
        UpdatePasswordByPasswordMutation.Data that = (UpdatePasswordByPasswordMutation.Data) o;
        UpdatePasswordByPassword updatePasswordByPassword = this.updatePasswordByPassword;
        UpdatePasswordByPassword otherUpdatePasswordByPassword = that.updatePasswordByPassword;
        // Two Data objects whose nested field is null compare equal; a null on one side only
        // compares unequal.
        if (updatePasswordByPassword == null) {
          return otherUpdatePasswordByPassword == null;
        }
        return updatePasswordByPassword.equals(otherUpdatePasswordByPassword);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        UpdatePasswordByPassword updatePasswordByPassword = this.updatePasswordByPassword;
        // For a null nested value the hash is 0 ^ 1000003 = 1000003.
        $hashCode = (updatePasswordByPassword == null ? 0 : updatePasswordByPassword.hashCode()) ^ 1000003;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference only; the nested object is immutable, so sharing it is harmless.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.updatePasswordByPassword = updatePasswordByPassword;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdatePasswordByPassword updatePasswordByPassword;

      Builder() {
      }

      public Builder updatePasswordByPassword(UpdatePasswordByPassword updatePasswordByPassword) {
        this.updatePasswordByPassword = updatePasswordByPassword;
        return this;
      }

      /**
       * Edits the current nested value in place of replacing it: it starts from that value's
       * toBuilder(), or from an empty builder when none is set, applies the mutator, then
       * rebuilds, which throws if __typename is still unset.
       */
      public Builder updatePasswordByPassword(Mutator<UpdatePasswordByPassword.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdatePasswordByPassword updatePasswordByPassword = this.updatePasswordByPassword;
        UpdatePasswordByPassword.Builder builder;
        if (updatePasswordByPassword != null) {
          builder = updatePasswordByPassword.toBuilder();
        } else {
          builder = UpdatePasswordByPassword.builder();
        }
        mutator.accept(builder);
        this.updatePasswordByPassword = builder.build();
        return this;
      }

      public UpdatePasswordByPasswordMutation.Data build() {
        return new UpdatePasswordByPasswordMutation.Data(updatePasswordByPassword);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatePasswordByPasswordMutation.Data> {
      /**
       * One child mapper is created per Mapper and reused for every map call.
       */
      final UpdatePasswordByPassword.Mapper updatePasswordByPasswordFieldMapper = new UpdatePasswordByPassword.Mapper();

      @Override
      public UpdatePasswordByPasswordMutation.Data map(ResponseReader reader) {
        // readObject passes a reader over the nested object to this callback, which hands it to
        // the reused child mapper.
        final UpdatePasswordByPassword updatePasswordByPassword = reader.readObject(UpdatePasswordByPasswordMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<UpdatePasswordByPassword>() {
          @Override
          public UpdatePasswordByPassword read(ResponseReader reader) {
            return Mapper.this.updatePasswordByPasswordFieldMapper.map(reader);
          }
        });
        return new UpdatePasswordByPasswordMutation.Data(updatePasswordByPassword);
      }
    }
  }

  public static final class Builder {
    private UpdatePasswordByPasswordInput input;

    Builder() {
    }

    /**
     * Null is accepted here; the check happens in build(), so the last value set wins.
     */
    public Builder input(UpdatePasswordByPasswordInput input) {
      this.input = input;
      return this;
    }

    public UpdatePasswordByPasswordMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdatePasswordByPasswordMutation(input);
    }
  }

  public static class UpdatePasswordByPassword {
    /**
     * The marshaller and Mapper address these entries by index (0 __typename, 1 code, 2 message),
     * so reordering the array changes which value goes to which field; only message is optional.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())};

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final int code;

    final String message;

    public UpdatePasswordByPassword(String __typename, int code, String message) {
      // __typename is required, code is a primitive and so can't be null, and message may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.message = message;
    }

    public String __typename() {
      return __typename;
    }

    public int code() {
      return code;
    }

    public String message() {
      return message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(UpdatePasswordByPassword.$responseFields[0], UpdatePasswordByPassword.this.__typename);
          writer.writeInt(UpdatePasswordByPassword.$responseFields[1], UpdatePasswordByPassword.this.code);
          writer.writeString(UpdatePasswordByPassword.$responseFields[2], UpdatePasswordByPassword.this.message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatePasswordByPassword{__typename=" + __typename + ", code=" + code + ", message="
            + message + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatePasswordByPassword) {
        UpdatePasswordByPassword that = (UpdatePasswordByPassword) o;
        // Equal only when __typename and code match and message matches null-aware, so two null
        // messages count as equal.
        if (__typename.equals(that.__typename) && code == that.code) {
          String message = this.message;
          String otherMessage = that.message;
          if (message == null ? otherMessage == null : message.equals(otherMessage)) {
            return true;
          }
        }
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds each field into the running value by XOR with it, then multiplying by 1000003 with
        // int overflow wrapping; a null message adds 0, so for it the result is h itself.
        int h = ((__typename.hashCode() ^ 1000003) * 1000003 ^ code) * 1000003;
        String message = this.message;
        $hashCode = h ^ (message == null ? 0 : message.hashCode());
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all three fields, so build() on the copy yields an equal object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.code = code;
      builder.message = message;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Left at 0 if code(int) is never called; build() doesn't check it.
       */
      private int code;

      private String message;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder code(int code) {
        this.code = code;
        return this;
      }

      public Builder message(String message) {
        this.message = message;
        return this;
      }

      /**
       * Fails here, before the constructor runs, when __typename was never set.
       */
      public UpdatePasswordByPassword build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdatePasswordByPassword(__typename, code, message);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatePasswordByPassword> {
      @Override
      public UpdatePasswordByPassword map(ResponseReader reader) {
        // A null __typename from the response makes the constructor's checkNotNull throw.
        final String __typename = reader.readString(UpdatePasswordByPassword.$responseFields[0]);
        // readInt gives an Integer that is unboxed into int here, so the response must carry a
        // non-null code.
        final int code = reader.readInt(UpdatePasswordByPassword.$responseFields[1]);
        final String message = reader.readString(UpdatePasswordByPassword.$responseFields[2]);
        return new UpdatePasswordByPassword(__typename, code, message);
      }
    }
  }
}
