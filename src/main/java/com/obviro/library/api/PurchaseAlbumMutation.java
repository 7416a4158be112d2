/*
 * Describes one GraphQL mutation that sends a purchase input and decodes the purchaseAlbum result,
 * for use with the Apollo runtime. The outer class holds the query text and the single input
 * variable, plus the entry points the runtime calls to compose a request body and to parse a
 * response. Parsing flows from SimpleOperationResponseParser into Data.Mapper, which passes the
 * purchaseAlbum object to PurchaseAlbum.Mapper, which in turn passes purchaseGroup to
 * PurchaseGroup.Mapper. The marshallers walk the same tree in the other direction. Each level
 * keeps a $responseFields array whose positions its mapper and marshaller share, so reading and
 * writing both depend on that order.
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
import com.obviro.library.api.type.AlbumPurchaseErrorTypeEnum;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.PurchaseAlbumInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Binds the three type parameters to Data, Data and Variables. Because the wrapped data type is
 * Data itself, wrapData has nothing to convert.
 */
public final class PurchaseAlbumMutation implements Mutation<PurchaseAlbumMutation.Data, PurchaseAlbumMutation.Data, PurchaseAlbumMutation.Variables> {
  /**
   * Returned unchanged by operationId(). It is a fixed string and is not computed from
   * QUERY_DOCUMENT while the program runs, so editing the query text leaves it as it is.
   */
  public static final String OPERATION_ID = "d53a699ed6238e5cbbfaa2f145d68e2221f38449d808ed7e835db0965e06e605";

  /**
   * Minified once, at class initialization. Each selected field has a ResponseField entry of the
   * same name in Data, PurchaseAlbum or PurchaseGroup. The mappers read only the entries listed
   * there, so a field added to this text without a matching entry is never decoded.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation PurchaseAlbumMutation($input:PurchaseAlbumInput!) {\n"
        + "  purchaseAlbum(input:$input) {\n"
        + "    __typename\n"
        + "    endAt\n"
        + "    errorType\n"
        + "    isOnSale\n"
        + "    maxPage\n"
        + "    minPage\n"
        + "    pageNumber\n"
        + "    startAt\n"
        + "    url\n"
        + "    selectVersionUrl\n"
        + "    purchaseGroup {\n"
        + "      __typename\n"
        + "      id\n"
        + "      needPay\n"
        + "      pageSize\n"
        + "    }\n"
        + "    groupPurchaseUrl\n"
        + "    orderId\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous constant, so name() hands out the same instance on each call instead of a
   * new object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PurchaseAlbumMutation";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request composed from this instance
   * sends the same input.
   */
  private final PurchaseAlbumMutation.Variables variables;

  /**
   * Rejects a null input before wrapping it. Builder.build() performs the same check, so both
   * construction paths fail on null.
   */
  public PurchaseAlbumMutation(PurchaseAlbumInput input) {
    Utils.checkNotNull(input, "input == null");
    // Variables is the only holder of the input, and variables() returns this same object on every
    // call.
    variables = new PurchaseAlbumMutation.Variables(input);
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
  public PurchaseAlbumMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. Each mapper holds its own PurchaseAlbum.Mapper, which
   * holds its own PurchaseGroup.Mapper.
   */
  @Override
  public ResponseFieldMapper<PurchaseAlbumMutation.Data> responseFieldMapper() {
    return new PurchaseAlbumMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Identity, because the type parameters for raw data and wrapped data are both Data.
   */
  @Override
  public PurchaseAlbumMutation.Data wrapData(PurchaseAlbumMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parsing path; the other three overloads all end here. SimpleOperationResponseParser
   * drives the response through responseFieldMapper(), so the Data.Mapper chain decides what is
   * read.
   */
  @Override
  public Response<PurchaseAlbumMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PurchaseAlbumMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh Okio Buffer so the overload above can read them as a
    // BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<PurchaseAlbumMutation.Data> parse(final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT. The orderId and id readers cast the ID value to String, so
    // any adapter set passed to the other overload must yield a String for CustomType.ID, or
    // parsing fails with a ClassCastException.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<PurchaseAlbumMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body is composed
   * with the full QUERY_DOCUMENT and without the persisted-query flag.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with ScalarTypeAdapters.DEFAULT for the custom ID scalar.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that lets the caller choose both flags; the other two fix them to false and
   * true.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the one operation variable in two forms: as a typed field for callers, and as an entry
   * named input in valueMap for code that reads variables by name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient and insertion-ordered. It is filled only in the constructor, and callers see it
     * only through a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final PurchaseAlbumInput input;

    /**
     * Package-private, so instances come from the PurchaseAlbumMutation constructor, which has
     * already rejected a null input.
     */
    Variables(PurchaseAlbumInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public PurchaseAlbumInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view on each call, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variable under the name input, the same name the query declares as $input. The
      // nested object's fields come from the input's own marshaller.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the response tree. purchaseAlbum may be null because its ResponseField is marked
   * optional.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry: the purchaseAlbum object field, marked optional (true). Its argument map binds
     * the input argument to the operation variable named input rather than to a literal value.
     * Both the mapper and the marshaller use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("purchaseAlbum", "purchaseAlbum", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final PurchaseAlbum purchaseAlbum;

    /**
     * Cache for toString(). It is volatile, so other threads see a finished string, and a race
     * only means the same text is built twice.
     */
    private transient volatile String $toString;

    /**
     * Holds the hash once $hashCodeMemoized is true. The flag is written after this field, and
     * both are volatile, so a thread that sees the flag set also sees the stored hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(PurchaseAlbum purchaseAlbum) {
      this.purchaseAlbum = purchaseAlbum;
    }

    public PurchaseAlbum purchaseAlbum() {
      return this.purchaseAlbum;
    }

    /**
     * Writes purchaseAlbum at index 0, passing null instead of a nested marshaller when it is
     * absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], purchaseAlbum != null ? purchaseAlbum.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Only the first call builds the text; later calls return the cached string. The cache stays
      // correct because purchaseAlbum is final.
      if ($toString == null) {
        $toString = "Data{"
          + "purchaseAlbum=" + purchaseAlbum
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof is false for null, so equals(null) falls through to false.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects whose purchaseAlbum is null compare equal.
        return ((this.purchaseAlbum == null) ? (that.purchaseAlbum == null) : this.purchaseAlbum.equals(that.purchaseAlbum));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With purchaseAlbum null, the hash is 1 * 1000003 ^ 0 = 1000003. Otherwise it is 1000003
      // XOR the nested hash. Overflow in the nested hashes wraps silently, as int arithmetic does.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (purchaseAlbum == null) ? 0 : purchaseAlbum.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference to purchaseAlbum, not the object. That is enough because
     * PurchaseAlbum's value fields are final.
     */
    public Builder toBuilder() {
      return new Builder().purchaseAlbum(this.purchaseAlbum);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Accumulates a purchaseAlbum that may stay null. build() does no checks, so an empty builder
     * yields a Data with no purchaseAlbum.
     */
    public static final class Builder {
      private PurchaseAlbum purchaseAlbum;

      Builder() {
      }

      public Builder purchaseAlbum(PurchaseAlbum purchaseAlbum) {
        this.purchaseAlbum = purchaseAlbum;
        return this;
      }

      /**
       * Edits the current purchaseAlbum rather than replacing it: it starts from a copy of it, or
       * from a blank builder when none is set. From a blank builder, the mutator must set
       * __typename and selectVersionUrl, because PurchaseAlbum.Builder.build() rejects null for
       * those two.
       */
      public Builder purchaseAlbum(Mutator<PurchaseAlbum.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PurchaseAlbum.Builder builder = this.purchaseAlbum != null ? this.purchaseAlbum.toBuilder() : PurchaseAlbum.builder();
        mutator.accept(builder);
        this.purchaseAlbum = builder.build();
        return this;
      }

      public Data build() {
        return new Data(purchaseAlbum);
      }
    }

    /**
     * Has no state apart from the nested mapper, which it reuses across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final PurchaseAlbum.Mapper purchaseAlbumFieldMapper = new PurchaseAlbum.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Passes the nested object to PurchaseAlbum.Mapper through an ObjectReader, using index 0
        // of Data's fields.
        final PurchaseAlbum purchaseAlbum = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PurchaseAlbum>() {
          @Override
          public PurchaseAlbum read(ResponseReader reader) {
            // Delegates to the mapper kept in the field above rather than creating one per object.
            return purchaseAlbumFieldMapper.map(reader);
          }
        });
        // Builds Data straight from the one field with no check, so a null purchaseAlbum gives a
        // Data whose purchaseAlbum() returns null.
        return new Data(purchaseAlbum);
      }
    }
  }

  /**
   * A fluent alternative to the constructor. build() fails on a null input before it constructs
   * anything.
   */
  public static final class Builder {
    private PurchaseAlbumInput input;

    Builder() {
    }

    public Builder input(PurchaseAlbumInput input) {
      this.input = input;
      return this;
    }

    public PurchaseAlbumMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new PurchaseAlbumMutation(input);
    }
  }

  /**
   * Selection set of purchaseAlbum. __typename and selectVersionUrl are required; every other
   * reference field may be null.
   */
  public static class PurchaseAlbum {
    /**
     * Indexes 0 to 12 follow the order of the selection in QUERY_DOCUMENT, and marshaller() and
     * Mapper.map() use them by position. The fourth argument marks a field optional; only
     * __typename, isOnSale and selectVersionUrl are marked false. Entry 12 must stay a
     * forCustomType field, because both sides cast it to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endAt", "endAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("errorType", "errorType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isOnSale", "isOnSale", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxPage", "maxPage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("minPage", "minPage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pageNumber", "pageNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startAt", "startAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("selectVersionUrl", "selectVersionUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("purchaseGroup", "purchaseGroup", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("groupPurchaseUrl", "groupPurchaseUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("orderId", "orderId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String endAt;

    /**
     * Kept as an enum although the response carries it as a string. Mapper converts the string,
     * and marshaller() writes rawValue() back.
     */
    final AlbumPurchaseErrorTypeEnum errorType;

    /**
     * A primitive, so it cannot hold null. This matches the non-optional isOnSale entry.
     */
    final boolean isOnSale;

    /**
     * Boxed, unlike isOnSale, so an absent maxPage, minPage or pageNumber can be held as null.
     */
    final Integer maxPage;

    final Integer minPage;

    final Integer pageNumber;

    final String startAt;

    final String url;

    final String selectVersionUrl;

    final PurchaseGroup purchaseGroup;

    final String groupPurchaseUrl;

    /**
     * Read through the CustomType.ID adapter and cast to String, not read with readString.
     */
    final String orderId;

    /**
     * Lazily built toString cache, following the same pattern as in Data.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and selectVersionUrl are checked for null. Mapper calls this constructor
     * directly, so a response lacking either one fails here, at parse time.
     */
    public PurchaseAlbum(String __typename, String endAt, AlbumPurchaseErrorTypeEnum errorType,
        boolean isOnSale, Integer maxPage, Integer minPage, Integer pageNumber, String startAt,
        String url, String selectVersionUrl, PurchaseGroup purchaseGroup, String groupPurchaseUrl,
        String orderId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.endAt = endAt;
      this.errorType = errorType;
      this.isOnSale = isOnSale;
      this.maxPage = maxPage;
      this.minPage = minPage;
      this.pageNumber = pageNumber;
      this.startAt = startAt;
      this.url = url;
      this.selectVersionUrl = Utils.checkNotNull(selectVersionUrl, "selectVersionUrl == null");
      this.purchaseGroup = purchaseGroup;
      this.groupPurchaseUrl = groupPurchaseUrl;
      this.orderId = orderId;
    }

    public String __typename() {
      return this.__typename;
    }

    public String endAt() {
      return this.endAt;
    }

    public AlbumPurchaseErrorTypeEnum errorType() {
      return this.errorType;
    }

    public boolean isOnSale() {
      return this.isOnSale;
    }

    public Integer maxPage() {
      return this.maxPage;
    }

    public Integer minPage() {
      return this.minPage;
    }

    public Integer pageNumber() {
      return this.pageNumber;
    }

    public String startAt() {
      return this.startAt;
    }

    public String url() {
      return this.url;
    }

    public String selectVersionUrl() {
      return this.selectVersionUrl;
    }

    public PurchaseGroup purchaseGroup() {
      return this.purchaseGroup;
    }

    public String groupPurchaseUrl() {
      return this.groupPurchaseUrl;
    }

    public String orderId() {
      return this.orderId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order that Mapper.map() reads, 0 through 12.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], endAt);
          // The enum is written back as its raw string; a null errorType is written as null.
          writer.writeString($responseFields[2], errorType != null ? errorType.rawValue() : null);
          writer.writeBoolean($responseFields[3], isOnSale);
          writer.writeInt($responseFields[4], maxPage);
          writer.writeInt($responseFields[5], minPage);
          writer.writeInt($responseFields[6], pageNumber);
          writer.writeString($responseFields[7], startAt);
          writer.writeString($responseFields[8], url);
          writer.writeString($responseFields[9], selectVersionUrl);
          // A missing purchaseGroup is written as null, not as an empty object.
          writer.writeObject($responseFields[10], purchaseGroup != null ? purchaseGroup.marshaller() : null);
          writer.writeString($responseFields[11], groupPurchaseUrl);
          // The cast relies on entry 12 having been built with forCustomType. orderId goes through
          // the custom scalar path for CustomType.ID.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[12], orderId);
        }
      };
    }

    @Override
    public String toString() {
      // Built once from all thirteen fields in declared order. The nested purchaseGroup
      // contributes its own toString().
      if ($toString == null) {
        $toString = "PurchaseAlbum{"
          + "__typename=" + __typename + ", "
          + "endAt=" + endAt + ", "
          + "errorType=" + errorType + ", "
          + "isOnSale=" + isOnSale + ", "
          + "maxPage=" + maxPage + ", "
          + "minPage=" + minPage + ", "
          + "pageNumber=" + pageNumber + ", "
          + "startAt=" + startAt + ", "
          + "url=" + url + ", "
          + "selectVersionUrl=" + selectVersionUrl + ", "
          + "purchaseGroup=" + purchaseGroup + ", "
          + "groupPurchaseUrl=" + groupPurchaseUrl + ", "
          + "orderId=" + orderId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PurchaseAlbum) {
        PurchaseAlbum that = (PurchaseAlbum) o;
        // __typename and selectVersionUrl are compared without null guards because the constructor
        // forbids null in both. Every other reference field treats two nulls as equal.
        return this.__typename.equals(that.__typename)
         && ((this.endAt == null) ? (that.endAt == null) : this.endAt.equals(that.endAt))
         && ((this.errorType == null) ? (that.errorType == null) : this.errorType.equals(that.errorType))
         && this.isOnSale == that.isOnSale
         && ((this.maxPage == null) ? (that.maxPage == null) : this.maxPage.equals(that.maxPage))
         && ((this.minPage == null) ? (that.minPage == null) : this.minPage.equals(that.minPage))
         && ((this.pageNumber == null) ? (that.pageNumber == null) : this.pageNumber.equals(that.pageNumber))
         && ((this.startAt == null) ? (that.startAt == null) : this.startAt.equals(that.startAt))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && this.selectVersionUrl.equals(that.selectVersionUrl)
         && ((this.purchaseGroup == null) ? (that.purchaseGroup == null) : this.purchaseGroup.equals(that.purchaseGroup))
         && ((this.groupPurchaseUrl == null) ? (that.groupPurchaseUrl == null) : this.groupPurchaseUrl.equals(that.groupPurchaseUrl))
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field, so field order is part of the
      // result. A null field contributes 0, and isOnSale contributes Boolean's hash: 1231 for
      // true, 1237 for false. All multiplications wrap on int overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (endAt == null) ? 0 : endAt.hashCode();
        h *= 1000003;
        h ^= (errorType == null) ? 0 : errorType.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isOnSale).hashCode();
        h *= 1000003;
        h ^= (maxPage == null) ? 0 : maxPage.hashCode();
        h *= 1000003;
        h ^= (minPage == null) ? 0 : minPage.hashCode();
        h *= 1000003;
        h ^= (pageNumber == null) ? 0 : pageNumber.hashCode();
        h *= 1000003;
        h ^= (startAt == null) ? 0 : startAt.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= selectVersionUrl.hashCode();
        h *= 1000003;
        h ^= (purchaseGroup == null) ? 0 : purchaseGroup.hashCode();
        h *= 1000003;
        h ^= (groupPurchaseUrl == null) ? 0 : groupPurchaseUrl.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Carries every field across, including the current purchaseGroup reference, so build() on an
     * untouched copy returns an object equal to this one.
     */
    public Builder toBuilder() {
      return new Builder()
         .__typename(this.__typename)
         .endAt(this.endAt)
         .errorType(this.errorType)
         .isOnSale(this.isOnSale)
         .maxPage(this.maxPage)
         .minPage(this.minPage)
         .pageNumber(this.pageNumber)
         .startAt(this.startAt)
         .url(this.url)
         .selectVersionUrl(this.selectVersionUrl)
         .purchaseGroup(this.purchaseGroup)
         .groupPurchaseUrl(this.groupPurchaseUrl)
         .orderId(this.orderId);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Fields start at Java defaults: null references and isOnSale false. build() checks only
     * __typename and selectVersionUrl, so an unset isOnSale silently becomes false.
     */
    public static final class Builder {
      private String __typename;

      private String endAt;

      private AlbumPurchaseErrorTypeEnum errorType;

      private boolean isOnSale;

      private Integer maxPage;

      private Integer minPage;

      private Integer pageNumber;

      private String startAt;

      private String url;

      private String selectVersionUrl;

      private PurchaseGroup purchaseGroup;

      private String groupPurchaseUrl;

      private String orderId;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder endAt(String endAt) {
        this.endAt = endAt;
        return this;
      }

      public Builder errorType(AlbumPurchaseErrorTypeEnum errorType) {
        this.errorType = errorType;
        return this;
      }

      public Builder isOnSale(boolean isOnSale) {
        this.isOnSale = isOnSale;
        return this;
      }

      public Builder maxPage(Integer maxPage) {
        this.maxPage = maxPage;
        return this;
      }

      public Builder minPage(Integer minPage) {
        this.minPage = minPage;
        return this;
      }

      public Builder pageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
        return this;
      }

      public Builder startAt(String startAt) {
        this.startAt = startAt;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder selectVersionUrl(String selectVersionUrl) {
        this.selectVersionUrl = selectVersionUrl;
        return this;
      }

      public Builder purchaseGroup(PurchaseGroup purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
      }

      /**
       * Same copy-or-blank logic as in Data.Builder. From a blank PurchaseGroup builder, the
       * mutator must set __typename and id, because PurchaseGroup.Builder.build() rejects null for
       * both.
       */
      public Builder purchaseGroup(Mutator<PurchaseGroup.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PurchaseGroup.Builder builder = this.purchaseGroup != null ? this.purchaseGroup.toBuilder() : PurchaseGroup.builder();
        mutator.accept(builder);
        this.purchaseGroup = builder.build();
        return this;
      }

      public Builder groupPurchaseUrl(String groupPurchaseUrl) {
        this.groupPurchaseUrl = groupPurchaseUrl;
        return this;
      }

      public Builder orderId(String orderId) {
        this.orderId = orderId;
        return this;
      }

      /**
       * Checks the two required fields; the constructor then repeats the same checks.
       */
      public PurchaseAlbum build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(selectVersionUrl, "selectVersionUrl == null");
        return new PurchaseAlbum(__typename, endAt, errorType, isOnSale, maxPage, minPage, pageNumber, startAt, url, selectVersionUrl, purchaseGroup, groupPurchaseUrl, orderId);
      }
    }

    /**
     * Reads fields strictly by index from $responseFields. The nested mapper is created once per
     * PurchaseAlbum.Mapper and reused for every purchaseGroup it decodes.
     */
    public static final class Mapper implements ResponseFieldMapper<PurchaseAlbum> {
      final PurchaseGroup.Mapper purchaseGroupFieldMapper = new PurchaseGroup.Mapper();

      @Override
      public PurchaseAlbum map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String endAt = reader.readString($responseFields[1]);
        final AlbumPurchaseErrorTypeEnum errorType;
        // errorType arrives as a plain string. A null string stays null; any other value is passed
        // to AlbumPurchaseErrorTypeEnum.safeValueOf.
        String errorTypeStr = reader.readString($responseFields[2]);
        errorType = errorTypeStr != null ? AlbumPurchaseErrorTypeEnum.safeValueOf(errorTypeStr) : null;
        // readBoolean returns a boxed value. A null here fails when unboxed into the primitive, so
        // the field must be present.
        final boolean isOnSale = reader.readBoolean($responseFields[3]);
        final Integer maxPage = reader.readInt($responseFields[4]);
        final Integer minPage = reader.readInt($responseFields[5]);
        final Integer pageNumber = reader.readInt($responseFields[6]);
        final String startAt = reader.readString($responseFields[7]);
        final String url = reader.readString($responseFields[8]);
        // Read as a plain string. A null value passes this line but is rejected by the constructor
        // below.
        final String selectVersionUrl = reader.readString($responseFields[9]);
        final PurchaseGroup purchaseGroup = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<PurchaseGroup>() {
          @Override
          public PurchaseGroup read(ResponseReader reader) {
            return purchaseGroupFieldMapper.map(reader);
          }
        });
        final String groupPurchaseUrl = reader.readString($responseFields[11]);
        // The result of the CustomType.ID adapter is cast to String; an adapter set yielding
        // another type fails here.
        final String orderId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        // The constructor re-checks __typename and selectVersionUrl, so parsing fails for a
        // response lacking either one.
        return new PurchaseAlbum(__typename, endAt, errorType, isOnSale, maxPage, minPage, pageNumber, startAt, url, selectVersionUrl, purchaseGroup, groupPurchaseUrl, orderId);
      }
    }
  }

  /**
   * Selection set of purchaseGroup. All four fields are required, and two of them are primitives.
   */
  public static class PurchaseGroup {
    /**
     * Every entry is marked non-optional. Entry 1 must stay forCustomType, because the marshaller
     * and the mapper cast it to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID,Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("needPay", "needPay", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pageSize", "pageSize", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final boolean needPay;

    /**
     * A primitive int; a Builder that never sets it produces 0.
     */
    final int pageSize;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the two strings are checked, since the primitives have no null state.
     */
    public PurchaseGroup(String __typename, String id, boolean needPay, int pageSize) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.needPay = needPay;
      this.pageSize = pageSize;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public boolean needPay() {
      return this.needPay;
    }

    public int pageSize() {
      return this.pageSize;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // needPay and pageSize are written from primitives, so they are never null in the
          // output.
          writer.writeBoolean($responseFields[2], needPay);
          writer.writeInt($responseFields[3], pageSize);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call. For __typename "G", id "7", needPay true and pageSize 20,
        // it reads PurchaseGroup{__typename=G, id=7, needPay=true, pageSize=20}.
        $toString = "PurchaseGroup{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "needPay=" + needPay + ", "
          + "pageSize=" + pageSize
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PurchaseGroup) {
        PurchaseGroup that = (PurchaseGroup) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.needPay == that.needPay
         && this.pageSize == that.pageSize;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h starts at 1, becomes 1000003, is XORed with the __typename hash, and is multiplied again
      // for each following field. All multiplications wrap on int overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(needPay).hashCode();
        h *= 1000003;
        // pageSize is XORed in as it is, which equals Integer.hashCode() of the same value.
        h ^= pageSize;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
         .__typename(this.__typename)
         .id(this.id)
         .needPay(this.needPay)
         .pageSize(this.pageSize);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * build() checks only __typename and id. needPay defaults to false and pageSize to 0 when not
     * set.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private boolean needPay;

      private int pageSize;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder needPay(boolean needPay) {
        this.needPay = needPay;
        return this;
      }

      public Builder pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
      }

      public PurchaseGroup build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new PurchaseGroup(__typename, id, needPay, pageSize);
      }
    }

    /**
     * Holds no state, so one instance can decode any number of purchaseGroup objects.
     */
    public static final class Mapper implements ResponseFieldMapper<PurchaseGroup> {
      @Override
      public PurchaseGroup map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Casts the CustomType.ID adapter result; the constructor then rejects a null id.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final boolean needPay = reader.readBoolean($responseFields[2]);
        // readInt returns a boxed Integer, and unboxing into int fails if the value is null, so
        // pageSize must be present.
        final int pageSize = reader.readInt($responseFields[3]);
        return new PurchaseGroup(__typename, id, needPay, pageSize);
      }
    }
  }
}
