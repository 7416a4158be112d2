/*
 * Builds one GraphQL query that asks for companionsByTheme for a given child and theme, reads back
 * its finishedCount, and turns the JSON reply into immutable value objects. The query object
 * builds a Variables instance once, in its constructor. The client calls variables(),
 * queryDocument() and composeRequestBody() to send the request, then parse(), which uses
 * Data.Mapper; that mapper hands the nested object to CompanionsByTheme.Mapper. Data and
 * CompanionsByTheme can write themselves back through marshaller() using the same $responseFields
 * arrays used for reading, so those arrays, the document and the variable keys must stay in step.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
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

public final class AccompaniyFinishedCountQuery implements Query<AccompaniyFinishedCountQuery.Data, AccompaniyFinishedCountQuery.Data, AccompaniyFinishedCountQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). The three-argument composeRequestBody() can be
   * asked for persisted-query mode, but the two default overloads below pass false for it and true
   * for sending the document.
   */
  public static final String OPERATION_ID = "17872f81d7f878af613a552ea51cc2a3d7ec7d5106453e3daa5f77eabeb00d90";

  /**
   * Minified once, when the class loads. The variable names declared here must match the keys
   * Variables puts in valueMap and the variableName entries in both $responseFields arrays.
   * $childId is used twice: once by companionsByTheme and once by finishedCount.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AccompaniyFinishedCountQuery($childId:ID!, $first:Int, $after:String, $themeId:ID!) {\n"
        + "  companionsByTheme(childId:$childId, first:$first, after:$after, themeId:$themeId) {\n"
        + "    __typename\n"
        + "    finishedCount(childId:$childId)\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AccompaniyFinishedCountQuery";
    }
  };

  private final AccompaniyFinishedCountQuery.Variables variables;

  /**
   * All four arguments must be non-null. An optional variable is passed as Input.absent() rather
   * than null, and an absent one is left out of the request.
   */
  public AccompaniyFinishedCountQuery(String childId, Input<Integer> first,
      Input<String> after, String themeId) {
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(themeId, "themeId == null");
    variables = new AccompaniyFinishedCountQuery.Variables(childId, first, after, themeId);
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
  public AccompaniyFinishedCountQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AccompaniyFinishedCountQuery.Data> responseFieldMapper() {
    return new AccompaniyFinishedCountQuery.Data.Mapper();
  }

  /**
   * The query's result type is Data itself, so nothing is wrapped.
   */
  @Override
  public AccompaniyFinishedCountQuery.Data wrapData(AccompaniyFinishedCountQuery.Data data) {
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
  public Response<AccompaniyFinishedCountQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Hands the reply to the library parser, which builds Data through responseFieldMapper() and
    // collects any server errors into the Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AccompaniyFinishedCountQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an in-memory Buffer so that the BufferedSource overload does the work.
    // The single-argument overloads below fall back to ScalarTypeAdapters.DEFAULT.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AccompaniyFinishedCountQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AccompaniyFinishedCountQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Here false means no persisted-query mode and true means QUERY_DOCUMENT is included in the
    // body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * childId and themeId are required when build() is called, while first and after start as
   * absent, so any paging argument left unset is omitted from the request.
   */
  public static final class Builder {
    private String childId;

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private String themeId;

    Builder() {
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so first(null) sends an
     * explicit null; never calling this method leaves the argument absent.
     */
    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder themeId(String themeId) {
      this.themeId = themeId;
      return this;
    }

    /**
     * Takes a ready Input, for example Input.absent() to undo an earlier first(...) call. The
     * Input itself may not be null.
     */
    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    /**
     * Checking here fails early with a clear message; the constructor then checks the same values
     * again.
     */
    public AccompaniyFinishedCountQuery build() {
      Utils.checkNotNull(childId, "childId == null");
      Utils.checkNotNull(themeId, "themeId == null");
      return new AccompaniyFinishedCountQuery(childId, first, after, themeId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the only top-level field, its four arguments each bound to the query variable of
     * the same name. The true flag marks the field optional, so a null companionsByTheme in the
     * reply gives Data with a null field rather than an error.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("companionsByTheme", "companionsByTheme", new UnmodifiableMapBuilder<String, Object>(4)
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
        .put("themeId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "themeId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, as the optional flag allows; marshaller(), equals() and hashCode() all handle
     * that case.
     */
    final CompanionsByTheme companionsByTheme;

    public Data(CompanionsByTheme companionsByTheme) {
      this.companionsByTheme = companionsByTheme;
    }

    public CompanionsByTheme companionsByTheme() {
      return this.companionsByTheme;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When there is no object, a null marshaller is passed in place of the nested one.
          writer.writeObject($responseFields[0], companionsByTheme != null ? companionsByTheme.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The fields never change after construction, so the string is built once and reused.
      // volatile makes the cached value visible across threads; a race only repeats the work and
      // produces an equal string.
      if ($toString == null) {
        $toString = "Data{"
          + "companionsByTheme=" + companionsByTheme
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
        return ((this.companionsByTheme == null) ? (that.companionsByTheme == null) : this.companionsByTheme.equals(that.companionsByTheme));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the field's hash. For a null
      // companionsByTheme the result is 1000003 ^ 0 = 1000003. $hashCode is written before
      // $hashCodeMemoized, so a thread that sees the flag set also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (companionsByTheme == null) ? 0 : companionsByTheme.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder().companionsByTheme(companionsByTheme);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CompanionsByTheme companionsByTheme;

      Builder() {
      }

      public Builder companionsByTheme(CompanionsByTheme companionsByTheme) {
        this.companionsByTheme = companionsByTheme;
        return this;
      }

      /**
       * Works on a copy. An existing companionsByTheme is turned into its own builder, otherwise a
       * fresh builder is used; the mutator changes that builder and build() replaces the field,
       * leaving the old object untouched. A fresh builder whose mutator never sets __typename
       * makes build() throw.
       */
      public Builder companionsByTheme(Mutator<CompanionsByTheme.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CompanionsByTheme.Builder builder = this.companionsByTheme != null ? this.companionsByTheme.toBuilder() : CompanionsByTheme.builder();
        mutator.accept(builder);
        this.companionsByTheme = builder.build();
        return this;
      }

      public Data build() {
        return new Data(companionsByTheme);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map() call.
       */
      final CompanionsByTheme.Mapper companionsByThemeFieldMapper = new CompanionsByTheme.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback is only invoked for a non-null JSON object; a null value leaves
        // companionsByTheme null, which Data accepts.
        final CompanionsByTheme companionsByTheme = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CompanionsByTheme>() {
          @Override
          public CompanionsByTheme read(ResponseReader reader) {
            return companionsByThemeFieldMapper.map(reader);
          }
        });
        return new Data(companionsByTheme);
      }
    }
  }

  public static class CompanionsByTheme {
    /**
     * marshaller() and Mapper read this array by position: 0 is __typename and 1 is finishedCount.
     * Both fields are marked required (false), and finishedCount's childId argument is bound to
     * the same $childId variable as the parent field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("finishedCount", "finishedCount", new UnmodifiableMapBuilder<String, Object>(1)
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive, so a Builder that never sets it builds an object with 0.
     */
    final int finishedCount;

    public CompanionsByTheme(String __typename, int finishedCount) {
      // __typename is required, so constructing with null throws at once.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.finishedCount = finishedCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public int finishedCount() {
      return this.finishedCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], finishedCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CompanionsByTheme{"
          + "__typename=" + __typename + ", "
          + "finishedCount=" + finishedCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CompanionsByTheme) {
        CompanionsByTheme that = (CompanionsByTheme) o;
        return this.__typename.equals(that.__typename)
         && this.finishedCount == that.finishedCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: __typename "T" (hash 84) and finishedCount 3 give 1000003 ^ 84 = 999959.
        // That value is then multiplied by 1000003, wrapping around int overflow, and XORed with
        // 3.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= finishedCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      // Copies both values, so Data.Builder's mutator form starts editing from the current state.
      return new Builder().__typename(__typename).finishedCount(finishedCount);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private int finishedCount;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder finishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
        return this;
      }

      public CompanionsByTheme build() {
        // Only __typename is checked, since finishedCount as a primitive has no unset state.
        Utils.checkNotNull(__typename, "__typename == null");
        return new CompanionsByTheme(__typename, finishedCount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CompanionsByTheme> {
      @Override
      public CompanionsByTheme map(ResponseReader reader) {
        // Indexes 0 and 1 must match the order of $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final int finishedCount = reader.readInt($responseFields[1]);
        return new CompanionsByTheme(__typename, finishedCount);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Keyed by the document's variable names; LinkedHashMap keeps them in insertion order:
     * childId, first, after, themeId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String childId;

    private final Input<Integer> first;

    private final Input<String> after;

    private final String themeId;

    Variables(String childId, Input<Integer> first, Input<String> after,
        String themeId) {
      this.childId = childId;
      this.first = first;
      this.after = after;
      this.themeId = themeId;
      this.valueMap.put("childId", childId);
      // Only defined inputs are added, so an absent first leaves no "first" key, while an explicit
      // null stores "first" -> null. With just childId and themeId set, the map holds only those
      // two keys.
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      this.valueMap.put("themeId", themeId);
    }

    public String childId() {
      return childId;
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    public String themeId() {
      return themeId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view: callers cannot add or remove variables, but the view still reflects the
      // underlying map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both IDs are written through the CustomType.ID scalar adapter of the adapters in use,
          // not as plain strings. The defined checks mirror the constructor, so the written
          // variables and valueMap carry the same keys.
          writer.writeCustom("childId", CustomType.ID, childId);
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          writer.writeCustom("themeId", CustomType.ID, themeId);
        }
      };
    }
  }
}
