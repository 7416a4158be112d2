/*
 * Defines a GraphQL query with no variables, run on the Apollo Android runtime, that fetches one
 * nullable object holding a type name, an active flag and a URL. The outer class gives the client
 * the operation id, minified document and name, builds request bodies, and turns response bytes
 * into Data through SimpleOperationResponseParser and Data.Mapper. Data.Mapper reads the optional
 * object field and passes its contents to GrowthPlanGuide.Mapper, which reads three required
 * fields by position in a static field array. Marshallers write the same arrays in the same order.
 * Builders and toBuilder copy values into new immutable instances whose string and hash are
 * cached.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GrowthPlanGuidePlan implements Query<GrowthPlanGuidePlan.Data, GrowthPlanGuidePlan.Data, Operation.Variables> {
  /**
   * Returned by operationId() and handed to the request body composer along with the document; it
   * is a fixed value and is not computed from QUERY_DOCUMENT here.
   */
  public static final String OPERATION_ID = "b983bb9b74ad13f71fad8bd977ff31056b37c750b3e897309e4e24a66929fc51";

  /**
   * The fields selected here must stay in step with the $responseFields arrays below, because the
   * mappers read by those arrays and a field missing from the selection would be absent in the
   * response.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GrowthPlanGuidePlan {\n" +
      "  growthPlanGuide {\n" +
      "    __typename\n" +
      "    isActive\n" +
      "    url\n" +
      "  }\n" +
      "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GrowthPlanGuidePlan";
    }
  };

  /**
   * The query declares no arguments, so every instance holds the shared empty variables and the
   * request carries no variable values.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper is returned on each call; it builds its own nested GrowthPlanGuide.Mapper
    // once and reuses it for the object field.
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
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws
      IOException {
    // Wraps the bytes in an okio Buffer so that every ByteString overload ends in the
    // BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // The query uses no custom scalars, so the default adapters are enough when the caller gives
    // none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Uses autoPersistQuery false and withQueryDocument true, so the full query text is sent
    // rather than relying on the server already knowing the operation.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQuery,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(GrowthPlanGuidePlan.Data data) {
    // The query's data type and the wrapped type are the same class, so no conversion is needed.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * The fourth argument marks the object as optional, so a null growthPlanGuide in the response
     * is accepted and stored as null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("growthPlanGuide", "growthPlanGuide", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final GrowthPlanGuide growthPlanGuide;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because any int, zero included, can be a valid hash, so the cached
     * value alone cannot signal whether it was computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public  Data(GrowthPlanGuide growthPlanGuide) {
      this.growthPlanGuide = growthPlanGuide;
    }

    public GrowthPlanGuide growthPlanGuide() {
      return this.growthPlanGuide;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is passed as a null marshaller, which writes the field as null instead
          // of skipping it.
          writer.writeObject($responseFields[0], growthPlanGuide != null ? growthPlanGuide.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "growthPlanGuide=" + growthPlanGuide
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
        // Two Data instances with null objects are equal; otherwise equality is delegated to
        // GrowthPlanGuide.equals.
        return ((this.growthPlanGuide == null) ? (that.growthPlanGuide == null) : this.growthPlanGuide.equals(that.growthPlanGuide));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null object the result is 1 * 1000003 ^ 0 = 1000003, which is then cached.
        h ^= (growthPlanGuide == null) ? 0 : growthPlanGuide.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().growthPlanGuide(growthPlanGuide);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private GrowthPlanGuide growthPlanGuide;

      Builder() {
      }

      public Builder growthPlanGuide(GrowthPlanGuide growthPlanGuide) {
        this.growthPlanGuide = growthPlanGuide;
        return this;
      }

      public Builder growthPlanGuide(Mutator<GrowthPlanGuide.Builder> buildClosure) {
        Utils.checkNotNull(buildClosure, "mutator == null");
        // Edits a copy of the current object if one is set, or a blank builder otherwise; build()
        // then throws if __typename or url is still unset.
        GrowthPlanGuide.Builder builder = this.growthPlanGuide != null ? this.growthPlanGuide.toBuilder() : GrowthPlanGuide.builder();
        buildClosure.accept(builder);
        this.growthPlanGuide = builder.build();
        return this;
      }

      public GrowthPlanGuidePlan.Data build() {
        return new GrowthPlanGuidePlan.Data(growthPlanGuide);
      }
    }

    public static final  class Mapper implements ResponseFieldMapper<GrowthPlanGuidePlan.Data> {
      final GrowthPlanGuide.Mapper growthPlanGuideFieldMapper = new GrowthPlanGuide.Mapper();

      @Override
      public GrowthPlanGuidePlan.Data map(ResponseReader reader) {
        // The anonymous reader only adapts the shared nested mapper to the ObjectReader interface
        // that readObject expects.
        final GrowthPlanGuide growthPlanGuide = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GrowthPlanGuide>() {
          @Override
          public GrowthPlanGuide read(ResponseReader reader) {
            return growthPlanGuideFieldMapper.map(reader);
          }
        });
        return new GrowthPlanGuidePlan.Data(growthPlanGuide);
      }
    }
  }

  public static final class Builder {
    Builder() {
    }

    public GrowthPlanGuidePlan build() {
      // The query holds no state beyond its constant variables, so every built instance behaves
      // the same.
      return new GrowthPlanGuidePlan();
    }
  }

  public static class GrowthPlanGuide {
    /**
     * Index 0 is __typename, 1 is isActive and 2 is url; the marshaller and the mapper both rely
     * on this order, and every field is marked as required.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isActive", "isActive", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean isActive;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public  GrowthPlanGuide(String __typename, boolean isActive, String url) {
      // Null strings are rejected here, so a response with a null type name or URL fails while
      // mapping instead of producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isActive = isActive;
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean isActive() {
      return this.isActive;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isActive);
          writer.writeString($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GrowthPlanGuide{"
          + "__typename=" + __typename + ", "
          + "isActive=" + isActive + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GrowthPlanGuide) {
        GrowthPlanGuide that = (GrowthPlanGuide) o;
        return this.__typename.equals(that.__typename)
         && this.isActive == that.isActive
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is mixed in by multiplying by 1000003 and then XORing its hash, so field
        // order affects the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        // Boolean hashes are fixed: true contributes 1231 and false contributes 1237.
        h ^= Boolean.valueOf(isActive).hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all three fields, so a builder made from a valid instance can be built again
      // without setting anything.
      return new Builder().__typename(__typename).isActive(isActive).url(url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private boolean isActive;

      private String url;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isActive(boolean isActive) {
        this.isActive = isActive;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public GrowthPlanGuide build() {
        // The builder checks the strings itself so that unset fields fail with the same messages
        // as the constructor; isActive defaults to false if it was never set.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(url, "url == null");
        return new GrowthPlanGuide(__typename, isActive, url);
      }
    }

    public static final  class Mapper implements ResponseFieldMapper<GrowthPlanGuide> {
      @Override
      public GrowthPlanGuide map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value is stored in a primitive boolean, so a missing or null isActive in the
        // response fails here when it is unboxed.
        final boolean isActive = reader.readBoolean($responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new GrowthPlanGuide(__typename, isActive, url);
      }
    }
  }
}
