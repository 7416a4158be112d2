/*
 * Defines one Apollo GraphQL mutation that sends an UpdateStudentIDPhotoInput and reads back the
 * updated object's __typename and idPhotoUrl. The input is wrapped in Variables, whose marshaller
 * writes it under "input" when composeRequestBody builds the request. A reply goes through parse,
 * then SimpleOperationResponseParser, then the mapper from responseFieldMapper: Data.Mapper reads
 * the top field and hands the nested object to UpdateStudentIdPhoto1.Mapper. Data and
 * UpdateStudentIdPhoto1 are immutable values with builders and lazily cached toString and
 * hashCode.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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
import com.obviro.library.api.type.UpdateStudentIDPhotoInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class UpdateStudentIdPhoto implements Mutation<UpdateStudentIdPhoto.Data, UpdateStudentIdPhoto.Data, UpdateStudentIdPhoto.Variables> {
  public static final String OPERATION_ID = "dffc274b02f973aa5fe582ccb7a593b7caf56fe4ced66b5bcefcbba419b4bf31";

  /**
   * Minified once, when the class loads. The selected fields must match the $responseFields arrays
   * below, because the mappers read the reply only through those field descriptors.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation UpdateStudentIdPhoto($input:UpdateStudentIDPhotoInput!) {\n"
          + "  updateStudentIdPhoto(input:$input) {\n"
          + "    __typename\n"
          + "    idPhotoUrl\n"
          + "  }\n"
          + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "UpdateStudentIdPhoto";
    }
  };

  private final UpdateStudentIdPhoto.Variables variables;

  /**
   * Null input is rejected here with a NullPointerException carrying "input == null".
   * Builder.build makes the same check before calling this constructor.
   */
  public UpdateStudentIdPhoto(UpdateStudentIDPhotoInput input) {
    Utils.checkNotNull(input, "input == null");
      variables = new UpdateStudentIdPhoto.Variables(input);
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
  public UpdateStudentIdPhoto.Data wrapData(UpdateStudentIdPhoto.Data data) {
    return data;
  }

  @Override
  public UpdateStudentIdPhoto.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateStudentIdPhoto.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateStudentIdPhoto.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON reply and builds Data through the mapper returned by
    // responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateStudentIdPhoto.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into a fresh okio Buffer, so the ByteString overloads share the
    // BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateStudentIdPhoto.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateStudentIdPhoto.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for automatic persisted queries and true for including the query document, so
    // the body carries the full QUERY_DOCUMENT text. The no-argument overload below does the same
    // with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Unlike the two overloads above, this one lets the caller choose both flags.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and "input" is the only key ever put. The map is
     * transient, so it is left out of Java serialization of these variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final UpdateStudentIDPhotoInput input;

    Variables(UpdateStudentIDPhotoInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateStudentIDPhotoInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot change the variables sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "input" must equal the $input variable name in QUERY_DOCUMENT, or the server
          // will not bind the argument.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One descriptor for the top-level field: its input argument is bound to the operation
     * variable named "input", and the true flag marks the field as optional, so the reply may hold
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateStudentIdPhoto", "updateStudentIdPhoto", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<Condition>emptyList())
    };

    final UpdateStudentIdPhoto1 updateStudentIdPhoto;

    /**
     * The three memo fields are volatile and filled lazily. Two threads may both compute a value,
     * but each gets the same result, since the field it is derived from is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateStudentIdPhoto1 updateStudentIdPhoto) {
      this.updateStudentIdPhoto = updateStudentIdPhoto;
    }

    public UpdateStudentIdPhoto1 updateStudentIdPhoto() {
      return this.updateStudentIdPhoto;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // A null updateStudentIdPhoto passes a null marshaller, so the writer records the field
          // as null.
          writer.writeObject($responseFields[0], updateStudentIdPhoto != null ? updateStudentIdPhoto.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateStudentIdPhoto=" + updateStudentIdPhoto
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateStudentIdPhoto.Data) {
        UpdateStudentIdPhoto.Data that = (UpdateStudentIdPhoto.Data) o;
        // Null-aware comparison: two Data objects whose nested objects are both null are equal.
        return ((this.updateStudentIdPhoto == null) ? (that.updateStudentIdPhoto == null) : this.updateStudentIdPhoto.equals(that.updateStudentIdPhoto));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the nested object's hash. With a null
      // nested object the result is 1000003. The flag is set after $hashCode so the cached value
      // is stored before it is marked ready.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateStudentIdPhoto == null) ? 0 : updateStudentIdPhoto.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().updateStudentIdPhoto(this.updateStudentIdPhoto);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateStudentIdPhoto1 updateStudentIdPhoto;

      Builder() {
      }

      public Builder updateStudentIdPhoto(UpdateStudentIdPhoto1 updateStudentIdPhoto) {
        this.updateStudentIdPhoto = updateStudentIdPhoto;
        return this;
      }

      public Builder updateStudentIdPhoto(Mutator<UpdateStudentIdPhoto1.Builder> updateStudentIdPhotoBuilderMutator) {
        Utils.checkNotNull(updateStudentIdPhotoBuilderMutator, "mutator == null");
        // Edits start from a copy of the current nested value, or from an empty builder when there
        // is none. An empty builder fails at build unless the mutator sets __typename.
        UpdateStudentIdPhoto1.Builder builder = this.updateStudentIdPhoto != null ? this.updateStudentIdPhoto.toBuilder() : UpdateStudentIdPhoto1.builder();
        updateStudentIdPhotoBuilderMutator.accept(builder);
        this.updateStudentIdPhoto = builder.build();
        return this;
      }

      public UpdateStudentIdPhoto.Data build() {
        return new UpdateStudentIdPhoto.Data(updateStudentIdPhoto);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateStudentIdPhoto.Data> {
      final UpdateStudentIdPhoto1.Mapper updateStudentIdPhoto1FieldMapper = new UpdateStudentIdPhoto1.Mapper();

      @Override
      public UpdateStudentIdPhoto.Data map(ResponseReader reader) {
        // The nested object is parsed by the shared UpdateStudentIdPhoto1 mapper held in the field
        // above.
        final UpdateStudentIdPhoto1 updateStudentIdPhoto = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateStudentIdPhoto1>() {
          @Override
          public UpdateStudentIdPhoto1 read(ResponseReader reader) {
            return updateStudentIdPhoto1FieldMapper.map(reader);
          }
        });
        return new UpdateStudentIdPhoto.Data(updateStudentIdPhoto);
      }
    }
  }

  public static class UpdateStudentIdPhoto1 {
    /**
     * __typename is marked not optional and idPhotoUrl optional. The constructor enforces the
     * first by rejecting a null __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("idPhotoUrl", "idPhotoUrl", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final String idPhotoUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateStudentIdPhoto1(String __typename, String idPhotoUrl) {
      // A reply missing __typename therefore fails here with a NullPointerException, while a null
      // idPhotoUrl is kept as null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.idPhotoUrl = idPhotoUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String idPhotoUrl() {
      return this.idPhotoUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Fields are written in the same order as $responseFields.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], idPhotoUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateStudentIdPhoto1{"
          + "__typename=" + __typename + ", "
          + "idPhotoUrl=" + idPhotoUrl
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateStudentIdPhoto1) {
        UpdateStudentIdPhoto1 that = (UpdateStudentIdPhoto1) o;
        // __typename is compared directly because the constructor guarantees it is non-null, while
        // idPhotoUrl needs the null-aware check.
        return (this.__typename.equals(that.__typename))
         && ((this.idPhotoUrl == null) ? (that.idPhotoUrl == null) : this.idPhotoUrl.equals(that.idPhotoUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash folds both fields in order: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
      // urlHash, with 0 used for a null idPhotoUrl. Swapping the field order would change every
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (idPhotoUrl == null) ? 0 : idPhotoUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies both fields, so a builder from an existing object builds an equal object unless it
      // is changed.
      return new Builder().__typename(this.__typename).idPhotoUrl(this.idPhotoUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String idPhotoUrl;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder idPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
        return this;
      }

      public UpdateStudentIdPhoto1 build() {
        // This check fails early with the same message the constructor would give for a missing
        // __typename.
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateStudentIdPhoto1(__typename, idPhotoUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateStudentIdPhoto1> {
      @Override
      public UpdateStudentIdPhoto1 map(ResponseReader reader) {
        // Reads follow the $responseFields descriptors, so the JSON keys used are "__typename" and
        // "idPhotoUrl".
        final String __typename = reader.readString($responseFields[0]);
        final String idPhotoUrl = reader.readString($responseFields[1]);
        return new UpdateStudentIdPhoto1(__typename, idPhotoUrl);
      }
    }
  }

  public static final class Builder {
    private UpdateStudentIDPhotoInput input;

    Builder() {
    }

    public Builder input(UpdateStudentIDPhotoInput input) {
      this.input = input;
      return this;
    }

    public UpdateStudentIdPhoto build() {
      // Rejects a builder whose input was never set, or was set to null, before the constructor
      // repeats the same check.
      Utils.checkNotNull(input, "input == null");
      return new UpdateStudentIdPhoto(input);
    }
  }
}
