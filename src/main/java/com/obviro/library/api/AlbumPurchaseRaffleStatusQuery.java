/*
 * Sends one GraphQL query that takes two ID arguments and reads back a single nullable boolean,
 * then turns the reply into a small value object. A caller builds the query with both ids, through
 * the constructor or Builder, and they are stored in Variables. When the request body is composed,
 * the Variables marshaller writes them as ID scalars. Every parse overload ends in
 * SimpleOperationResponseParser, which uses Data.Mapper to read the one field from $responseFields
 * into a Data instance.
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

public final class AlbumPurchaseRaffleStatusQuery implements Query<AlbumPurchaseRaffleStatusQuery.Data, AlbumPurchaseRaffleStatusQuery.Data, AlbumPurchaseRaffleStatusQuery.Variables> {
  public static final String OPERATION_ID = "39d76432cb7e27fda52c32362aa392c92caabc374d78c98bcf97496b881f9c1c";

  /**
   * Minified once, when the class loads. The variable names here must match the keys written by
   * Variables, and the field name must match $responseFields[0], or the server and the mapper will
   * disagree.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AlbumPurchaseRaffleStatusQuery($studentId:ID!, $termId:ID!) {\n"
        + "  albumPurchaseRaffleStatus(studentId: $studentId, termId: $termId)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AlbumPurchaseRaffleStatusQuery";
    }
  };

  private final AlbumPurchaseRaffleStatusQuery.Variables variables;

  /**
   * Both ids are checked here, before Variables is built, so Variables is never created with a
   * null id through this path.
   */
  public AlbumPurchaseRaffleStatusQuery(String studentId, String termId) {
    Utils.checkNotNull(studentId, "studentId == null");
    Utils.checkNotNull(termId, "termId == null");
    variables = new AlbumPurchaseRaffleStatusQuery.Variables(studentId, termId);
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
  public AlbumPurchaseRaffleStatusQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AlbumPurchaseRaffleStatusQuery.Data> responseFieldMapper() {
    return new AlbumPurchaseRaffleStatusQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other overloads funnel into this one: a ByteString is first wrapped in a Buffer, and a
   * missing adapter set becomes ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<AlbumPurchaseRaffleStatusQuery.Data> parse(
      final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters
  ) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AlbumPurchaseRaffleStatusQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AlbumPurchaseRaffleStatusQuery.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AlbumPurchaseRaffleStatusQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // With false and true, persisted queries are off and the full QUERY_DOCUMENT goes into the
    // body; the three-argument overload lets callers choose otherwise.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public Data wrapData(AlbumPurchaseRaffleStatusQuery.Data data) {
    // Data is used as both the raw and the wrapped type in this Query, so no conversion is needed.
    return data;
  }

  /**
   * Setters may be called in any order, and a repeated call overwrites the earlier value; missing
   * values only surface when build() runs.
   */
  public static final class Builder {
    private String studentId;

    private String termId;

    Builder() {
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    public AlbumPurchaseRaffleStatusQuery build() {
      // Repeats the constructor's checks, so an unset id fails here, before any query object
      // exists.
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(termId, "termId == null");
      return new AlbumPurchaseRaffleStatusQuery(studentId, termId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, studentId then termId; it is transient, so it is left
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String studentId;

    private final String termId;

    Variables(String studentId, String termId) {
      this.studentId = studentId;
      this.termId = termId;
      this.valueMap.put("studentId", studentId);
      this.valueMap.put("termId", termId);
    }

    public String studentId() {
      return studentId;
    }

    public String termId() {
      return termId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot alter the stored variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writing through CustomType.ID lets the scalar adapters in use decide how each id is
          // encoded.
          writer.writeCustom("studentId", CustomType.ID, studentId);
          writer.writeCustom("termId", CustomType.ID, termId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Shared by marshaller() and Mapper, so writing and reading use the same field. Each argument
     * is bound to the variable of the same name, true marks the field nullable, and the empty list
     * means no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("albumPurchaseRaffleStatus", "albumPurchaseRaffleStatus", new UnmodifiableMapBuilder<String, Object>(2)
      .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "studentId")
      .build())
      .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "termId")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries null for the field; callers must handle three states, not two.
     */
    final Boolean albumPurchaseRaffleStatus;

    /**
     * Caches for toString and hashCode. They are volatile so other threads see them; a race can
     * only compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean albumPurchaseRaffleStatus) {
      this.albumPurchaseRaffleStatus = albumPurchaseRaffleStatus;
    }

    public Boolean albumPurchaseRaffleStatus() {
      return this.albumPurchaseRaffleStatus;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], albumPurchaseRaffleStatus);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "albumPurchaseRaffleStatus=" + albumPurchaseRaffleStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumPurchaseRaffleStatusQuery.Data) {
        AlbumPurchaseRaffleStatusQuery.Data that = (AlbumPurchaseRaffleStatusQuery.Data) o;
        // Null-safe: two Data objects whose statuses are both null are equal.
        return ((this.albumPurchaseRaffleStatus == null) ? (that.albumPurchaseRaffleStatus == null) : this.albumPurchaseRaffleStatus.equals(that.albumPurchaseRaffleStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: a null status gives 1 * 1000003 = 1000003; TRUE gives 1000003 ^ 1231 = 1001100;
      // FALSE gives 1000003 ^ 1237 = 1001110.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (albumPurchaseRaffleStatus == null) ? 0 : albumPurchaseRaffleStatus.hashCode();
        $hashCode = h;
        // Set after $hashCode, so a thread that sees the flag as true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the status into a new builder, so edits to the builder do not touch this instance.
     */
    public Builder toBuilder() {
      return new Builder()
        .albumPurchaseRaffleStatus(this.albumPurchaseRaffleStatus);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Boolean albumPurchaseRaffleStatus;

      Builder() {
      }

      public Builder albumPurchaseRaffleStatus(Boolean albumPurchaseRaffleStatus) {
        this.albumPurchaseRaffleStatus = albumPurchaseRaffleStatus;
        return this;
      }

      public AlbumPurchaseRaffleStatusQuery.Data build() {
        // No null check here: a null status is a valid Data, matching the nullable field.
        return new AlbumPurchaseRaffleStatusQuery.Data(albumPurchaseRaffleStatus);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AlbumPurchaseRaffleStatusQuery.Data> {
      @Override
      public AlbumPurchaseRaffleStatusQuery.Data map(ResponseReader reader) {
        // Looks up the value by the shared field definition; whatever the reader returns, null
        // included, becomes the status unchanged.
        final Boolean albumPurchaseRaffleStatus = reader.readBoolean($responseFields[0]);
        return new AlbumPurchaseRaffleStatusQuery.Data(albumPurchaseRaffleStatus);
      }
    }
  }
}
