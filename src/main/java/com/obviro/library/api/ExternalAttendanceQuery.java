/*
 * Builds the GraphQL request for one student ID and turns the response into an optional object
 * holding four strings: `__typename`, `url`, `documentUrl` and `params`. The query instance holds
 * immutable Variables and gives the Apollo runtime its minified document, operation id and root
 * mapper. When a response is parsed, Data.Mapper reads the nullable `externalAttendance` field and
 * passes the nested reader to ExternalAttendance.Mapper. That mapper's constructor call rejects a
 * null in any of the four strings. Request bodies are composed by OperationRequestBodyComposer
 * from this instance, and Variables serialises the student ID as the ID custom scalar.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ExternalAttendanceQuery implements Query<ExternalAttendanceQuery.Data, ExternalAttendanceQuery.Data, ExternalAttendanceQuery.Variables> {
  /**
   * Returned by operationId(); when a body is composed with autoPersistQueries set, the composer
   * sends this value so the server can identify the operation by id.
   */
  public static final String OPERATION_ID = "d809ac8baf1eae8378563074e71b3b03849d8f91570fde4d4e98ac941d283f18";

  /**
   * Minified once at class load. The selected field names must match the response names in the
   * `$responseFields` arrays below, because the mappers look up values by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query ExternalAttendanceQuery($studentId:ID!) {\n"
          + "  externalAttendance(studentId:$studentId) {\n"
          + "    __typename\n"
          + "    url\n"
          + "    documentUrl\n"
          + "    params\n"
          + "  }\n"
          + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ExternalAttendanceQuery";
    }
  };

  private final ExternalAttendanceQuery.Variables variables;

  /**
   * checkNotNull throws on a null ID, so every instance, whether built directly or through
   * Builder, carries a non-null studentId.
   */
  public ExternalAttendanceQuery(final String studentId) {
    Utils.checkNotNull(studentId, "studentId == null");
    variables = new ExternalAttendanceQuery.Variables(studentId);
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
  public ExternalAttendanceQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends here. The shared parser reads the JSON envelope and uses
   * responseFieldMapper() to build Data from the "data" object.
   */
  @Override public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so they can be read as a BufferedSource and follow the
    // same path as the stream overload.
    final Buffer buffer = new Buffer().write(byteString);
    return parse(buffer, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, which decides how the ID custom scalar is decoded when no
   * adapters are supplied.
   */
  @Override public Response<Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The flags mean no automatic persisted query and the full query text included, so the server
   * receives the whole document.
   */
  @Override public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    );
  }

  @Override public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  /**
   * With withQueryDocument false, the body leaves out the query text, and the server then has only
   * the operation id to go on.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  /**
   * Data serves as both the raw and the wrapped result type, so no conversion is needed.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  public static final class Builder {
    private String studentId;

    Builder() {
    }

    public Builder studentId(final String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * Checks here as well as in the constructor, so a builder with no ID set fails at build() with
     * the same message.
     */
    public ExternalAttendanceQuery build() {
      Utils.checkNotNull(studentId, "studentId == null");
      return new ExternalAttendanceQuery(studentId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String studentId;

    /**
     * Filled once in the constructor. Keys come out in insertion order, and only the single
     * studentId entry is ever stored.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(final String studentId) {
      this.studentId = studentId;
      this.valueMap.put("studentId", studentId);
    }

    public String studentId() {
      return studentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map, so callers cannot change the variables sent
      // with the query.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar, so the adapter chosen in ScalarTypeAdapters decides
          // the value's form on the wire.
          writer.writeCustom("studentId", CustomType.ID, Variables.this.studentId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map sends the `studentId` argument as a reference to the `$studentId` variable.
     * `Variable` marks it for substitution with the current value, for example when the runtime
     * derives a field key. The `true` flag makes the field optional, so a null result is allowed
     * here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("externalAttendance", "externalAttendance", new UnmodifiableMapBuilder<String, Object>(1)
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ExternalAttendance externalAttendance;

    /**
     * Lazy caches for toString and hashCode. Because the data fields are final, two threads racing
     * to fill them compute the same value, so the race does no harm.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public Data(ExternalAttendance externalAttendance) {
      this.externalAttendance = externalAttendance;
    }

    public ExternalAttendance externalAttendance() {
      return this.externalAttendance;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing object is written as null; otherwise writing is handed off to the nested
          // object's own marshaller.
          writer.writeObject($responseFields[0], Data.this.externalAttendance != null ? Data.this.externalAttendance.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "externalAttendance=" + this.externalAttendance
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
        // Treats two null objects as equal and otherwise defers to ExternalAttendance.equals.
        return ((this.externalAttendance == null) ? (that.externalAttendance == null) : this.externalAttendance.equals(that.externalAttendance));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with a null object, h = 1 * 1000003 ^ 0 = 1000003, which is then cached.
        int h = 1;
        h *= 1000003;
        h ^= (externalAttendance == null) ? 0 : externalAttendance.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference to the nested object, which is immutable, so sharing it is harmless.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.externalAttendance = externalAttendance;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ExternalAttendance externalAttendance;

      Builder() {
      }

      public Builder externalAttendance(ExternalAttendance externalAttendance) {
        this.externalAttendance = externalAttendance;
        return this;
      }

      public Builder externalAttendance(Mutator<ExternalAttendance.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // The mutator edits a builder seeded from the current object, or a blank one. Starting
        // from blank, build() throws unless the mutator sets all four strings.
        ExternalAttendance.Builder builder = this.externalAttendance != null ? this.externalAttendance.toBuilder() : ExternalAttendance.builder();
        mutator.accept(builder);
        this.externalAttendance = builder.build();
        return this;
      }

      public Data build() {
        return new Data(externalAttendance);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Holds no per-call state, so a single instance is reused for every map call.
       */
      final ExternalAttendance.Mapper externalAttendanceFieldMapper = new ExternalAttendance.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader is given an ObjectReader that forwards the nested object's reader to the
        // shared field mapper. A null field value simply yields a null externalAttendance.
        final ExternalAttendance externalAttendance = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ExternalAttendance>() {
          @Override
          public ExternalAttendance read(ResponseReader reader) {
            return externalAttendanceFieldMapper.map(reader);
          }
        });
        return new Data(externalAttendance);
      }
    }
  }

  public static class ExternalAttendance {
    /**
     * All four fields are marked non-optional. The marshaller and Mapper refer to them by position
     * 0 to 3, so reordering this array would change which value goes with which name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("documentUrl", "documentUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("params", "params", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final String documentUrl;

    final String params;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public ExternalAttendance(String __typename, String url, String documentUrl, String params) {
      // Any of the four values being null throws here, and that includes a null string that a
      // mapper read from a response.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.documentUrl = Utils.checkNotNull(documentUrl, "documentUrl == null");
      this.params = Utils.checkNotNull(params, "params == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public String documentUrl() {
      return this.documentUrl;
    }

    public String params() {
      return this.params;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same order as `$responseFields`, with each value paired to
          // its descriptor by index.
          writer.writeString($responseFields[0], ExternalAttendance.this.__typename);
          writer.writeString($responseFields[1], ExternalAttendance.this.url);
          writer.writeString($responseFields[2], ExternalAttendance.this.documentUrl);
          writer.writeString($responseFields[3], ExternalAttendance.this.params);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ExternalAttendance{"
          + "__typename=" + this.__typename + ", "
          + "url=" + this.url + ", "
          + "documentUrl=" + this.documentUrl + ", "
          + "params=" + this.params
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExternalAttendance) {
        ExternalAttendance that = (ExternalAttendance) o;
        // Needs no null checks because the constructor guarantees that all four strings are
        // non-null.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && this.documentUrl.equals(that.documentUrl)
         && this.params.equals(that.params);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes the fields in order: multiply by 1000003, then XOR in the next field's hash.
        // Swapping two values between fields therefore usually changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= this.documentUrl.hashCode();
        h *= 1000003;
        h ^= this.params.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four current values, so calling build() on the result without changes gives an
     * equal object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.url = url;
      builder.documentUrl = documentUrl;
      builder.params = params;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String url;

      private String documentUrl;

      private String params;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder documentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
        return this;
      }

      public Builder params(String params) {
        this.params = params;
        return this;
      }

      /**
       * Each missing field fails with its own message before the constructor runs its identical
       * checks.
       */
      public ExternalAttendance build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(url, "url == null");
        Utils.checkNotNull(documentUrl, "documentUrl == null");
        Utils.checkNotNull(params, "params == null");
        return new ExternalAttendance(__typename, url, documentUrl, params);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ExternalAttendance> {
      @Override
      public ExternalAttendance map(ResponseReader reader) {
        // Reads by descriptor position. If the server returns null for any field, the constructor
        // call below throws instead of producing a partial object.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String documentUrl = reader.readString($responseFields[2]);
        final String params = reader.readString($responseFields[3]);
        return new ExternalAttendance(__typename, url, documentUrl, params);
      }
    }
  }
}
