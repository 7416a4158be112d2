/*
 * Declares a GraphQL mutation that sends one required purchase-collection input object and reads
 * back a single nullable result object, which may contain a nested group object. A request body is
 * built from the minified query document and the Variables marshaller. Responses are parsed
 * through SimpleOperationResponseParser, which drives Data.Mapper, then
 * PurchaseAlbumCollection.Mapper, then PurchaseGroup.Mapper, each reading fields by position in
 * its own $responseFields array. The marshallers write those fields back in the same positions.
 * Each result class is immutable, caches its toString and hashCode, and can be copied and changed
 * through a builder.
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
import com.obviro.library.api.type.PurchaseAlbumCollectionInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseAlbumCollectionMutation implements Mutation<PurchaseAlbumCollectionMutation.Data, PurchaseAlbumCollectionMutation.Data, PurchaseAlbumCollectionMutation.Variables> {
  /**
   * Returned as-is by operationId() and used to identify the operation when the caller composes a
   * body with persisted queries turned on.
   */
  public static final String OPERATION_ID = "2d76bddbd6b72f65c30f4290433eda0f42de026015194c862aff9894f2847310";

  /**
   * Minified once, when the class is initialised. The selection order here matches the index order
   * of the $responseFields arrays below. Adding or removing a selected field means updating the
   * array, the constructor, the mapper, the marshaller, equals, hashCode and the builder to match.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation PurchaseAlbumCollectionMutation($input:PurchaseAlbumCollectionInput!) {\n"
      + "  purchaseAlbumCollection(input:$input) {\n"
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
   * A single shared instance that name() returns for every mutation object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PurchaseAlbumCollectionMutation";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * instance for this mutation.
   */
  private final PurchaseAlbumCollectionMutation.Variables variables;

  /**
   * Rejects a null input before wrapping it, so the Variables held here always carry a non-null
   * input.
   */
  public PurchaseAlbumCollectionMutation(@NotNull PurchaseAlbumCollectionInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new PurchaseAlbumCollectionMutation.Variables(input);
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
  public PurchaseAlbumCollectionMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PurchaseAlbumCollectionMutation.Data> responseFieldMapper() {
    // Creates a new mapper on each call; that mapper holds its own nested PurchaseAlbumCollection
    // mapper.
    return new Data.Mapper();
  }

  /**
   * Alternative to the constructor: the builder allows input to be null until build(), which
   * applies the same null check.
   */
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
    // Every parse overload ends here, where the shared response parser reads the JSON and calls
    // responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the ByteString path reuses the BufferedSource parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters, as does the ByteString overload below.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries as false and withQueryDocument as true, so the body carries the
    // full QUERY_DOCUMENT text along with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags. For example, autoPersistQueries true with
    // withQueryDocument false sends the operation without the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public PurchaseAlbumCollectionMutation.Data wrapData(PurchaseAlbumCollectionMutation.Data data) {
    // The wrapped data type and the response data type are both Data here, so no conversion is
    // needed.
    return data;
  }

  /**
   * Holds the single operation variable. It exposes the variable both as a read-only map and as a
   * marshaller that writes it into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order. Marking it transient keeps the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull PurchaseAlbumCollectionInput input;

    Variables(@NotNull PurchaseAlbumCollectionInput input) {
      this.input = input;
      // The key must match the $input variable in QUERY_DOCUMENT and the variableName in
      // Data.$responseFields, or the server will not bind the argument.
      this.valueMap.put("input", input);
    }

    public @NotNull PurchaseAlbumCollectionInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input type's own marshaller, which writes the input object's fields
          // under the "input" key.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Top-level response holder. Its only field is the nullable mutation result, read through Mapper
   * and written through marshaller().
   */
  public static class Data implements Operation.Data {
    /**
     * One entry whose argument map says the field takes input from the variable named "input". The
     * field is marked optional, so a null result is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("purchaseAlbumCollection", "purchaseAlbumCollection", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the mutation field.
     */
    final @Nullable PurchaseAlbumCollection purchaseAlbumCollection;

    /**
     * Filled on first toString() call. Two threads may both compute it, but they get the same
     * string from the final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, and both fields are volatile, so a thread that sees this flag as
     * true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable PurchaseAlbumCollection purchaseAlbumCollection) {
      this.purchaseAlbumCollection = purchaseAlbumCollection;
    }

    public @Nullable PurchaseAlbumCollection purchaseAlbumCollection() {
      return this.purchaseAlbumCollection;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when the result is absent, so the writer records a null for
          // the field instead of calling into a missing object.
          writer.writeObject($responseFields[0], purchaseAlbumCollection != null ? purchaseAlbumCollection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once; later calls return the cached string.
      if ($toString == null) {
        $toString = "Data{"
          + "purchaseAlbumCollection=" + purchaseAlbumCollection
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
        // Equality rests only on the nested result: two Data objects with null results are equal.
        return ((this.purchaseAlbumCollection == null) ? (that.purchaseAlbumCollection == null) : this.purchaseAlbumCollection.equals(that.purchaseAlbumCollection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and multiplies by 1000003 before mixing in the field. With a null result, h
        // becomes 1000003 and XOR with 0 leaves it at 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (purchaseAlbumCollection == null) ? 0 : purchaseAlbumCollection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies the reference to the nested result; the nested object is immutable, so sharing it
      // is harmless.
      return new Builder()
        .purchaseAlbumCollection(this.purchaseAlbumCollection);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable builder for Data. build() accepts a null result.
     */
    public static final class Builder {
      private @Nullable PurchaseAlbumCollection purchaseAlbumCollection;

      Builder() {
      }

      public Builder purchaseAlbumCollection(@Nullable PurchaseAlbumCollection purchaseAlbumCollection) {
        this.purchaseAlbumCollection = purchaseAlbumCollection;
        return this;
      }

      /**
       * Edits the nested result in place. The mutator starts from a copy of the current result's
       * fields, or from an empty builder when none is set.
       */
      public Builder purchaseAlbumCollection(Mutator<PurchaseAlbumCollection.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PurchaseAlbumCollection.Builder builder = this.purchaseAlbumCollection != null ? this.purchaseAlbumCollection.toBuilder() : PurchaseAlbumCollection.builder();
        mutator.accept(builder);
        // PurchaseAlbumCollection.Builder.build() throws if __typename or selectVersionUrl were
        // never set, so a mutator working on an empty builder must set both.
        this.purchaseAlbumCollection = builder.build();
        return this;
      }

      public PurchaseAlbumCollectionMutation.Data build() {
        return new PurchaseAlbumCollectionMutation.Data(purchaseAlbumCollection);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PurchaseAlbumCollectionMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every object this mapper reads.
       */
      final PurchaseAlbumCollection.Mapper purchaseAlbumCollectionFieldMapper = new PurchaseAlbumCollection.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader maps the object's fields with the shared PurchaseAlbumCollection
        // mapper.
        final PurchaseAlbumCollection purchaseAlbumCollection = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PurchaseAlbumCollection>() {
          @Override
          public PurchaseAlbumCollection read(ResponseReader reader) {
            return purchaseAlbumCollectionFieldMapper.map(reader);
          }
        });
        return new Data(purchaseAlbumCollection);
      }
    }
  }

  /**
   * Immutable result of the purchase mutation. It holds scalar fields, an optional error code,
   * optional page numbers and an optional nested group.
   */
  public static class PurchaseAlbumCollection {
    /**
     * Each position here is the index that Mapper.map and marshaller() use: for example, 3 is
     * isOnSale, 10 is purchaseGroup and 12 is orderId. Only __typename, isOnSale and
     * selectVersionUrl are marked non-optional.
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

    final @NotNull String __typename;

    final @Nullable String endAt;

    /**
     * Stored as an enum constant. The raw string from the response is converted in Mapper.map and
     * written back with rawValue().
     */
    final @Nullable AlbumPurchaseErrorTypeEnum errorType;

    /**
     * A primitive, so it can never be null; a builder that never sets it yields false.
     */
    final boolean isOnSale;

    final @Nullable Integer maxPage;

    final @Nullable Integer minPage;

    final @Nullable Integer pageNumber;

    final @Nullable String startAt;

    final @Nullable String url;

    /**
     * Non-null like __typename; both the constructor and Builder.build() check it.
     */
    final @NotNull String selectVersionUrl;

    final @Nullable PurchaseGroup purchaseGroup;

    final @Nullable String groupPurchaseUrl;

    /**
     * Declared as the ID custom scalar in the field list but held as a String. It is read and
     * written through the custom-type methods with that field entry.
     */
    final @Nullable String orderId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and selectVersionUrl are checked for null; every other reference argument
     * may be null.
     */
    public PurchaseAlbumCollection(@NotNull String __typename, @Nullable String endAt,
        @Nullable AlbumPurchaseErrorTypeEnum errorType, boolean isOnSale,
        @Nullable Integer maxPage, @Nullable Integer minPage, @Nullable Integer pageNumber,
        @Nullable String startAt, @Nullable String url, @NotNull String selectVersionUrl,
        @Nullable PurchaseGroup purchaseGroup, @Nullable String groupPurchaseUrl,
        @Nullable String orderId) {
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

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String endAt() {
      return this.endAt;
    }

    public @Nullable AlbumPurchaseErrorTypeEnum errorType() {
      return this.errorType;
    }

    public boolean isOnSale() {
      return this.isOnSale;
    }

    public @Nullable Integer maxPage() {
      return this.maxPage;
    }

    public @Nullable Integer minPage() {
      return this.minPage;
    }

    public @Nullable Integer pageNumber() {
      return this.pageNumber;
    }

    public @Nullable String startAt() {
      return this.startAt;
    }

    public @Nullable String url() {
      return this.url;
    }

    public @NotNull String selectVersionUrl() {
      return this.selectVersionUrl;
    }

    public @Nullable PurchaseGroup purchaseGroup() {
      return this.purchaseGroup;
    }

    public @Nullable String groupPurchaseUrl() {
      return this.groupPurchaseUrl;
    }

    public @Nullable String orderId() {
      return this.orderId;
    }

    /**
     * Writes fields in the same index order as $responseFields. Nullable values are passed through
     * unchanged, so absent fields come out as nulls.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], endAt);
          // Converts the enum back to its raw schema string; a null error type stays null.
          writer.writeString($responseFields[2], errorType != null ? errorType.rawValue() : null);
          writer.writeBoolean($responseFields[3], isOnSale);
          writer.writeInt($responseFields[4], maxPage);
          writer.writeInt($responseFields[5], minPage);
          writer.writeInt($responseFields[6], pageNumber);
          writer.writeString($responseFields[7], startAt);
          writer.writeString($responseFields[8], url);
          writer.writeString($responseFields[9], selectVersionUrl);
          // Passes a null marshaller when there is no group, in the same way as Data.marshaller().
          writer.writeObject($responseFields[10], purchaseGroup != null ? purchaseGroup.marshaller() : null);
          writer.writeString($responseFields[11], groupPurchaseUrl);
          // The cast holds because index 12 was built with forCustomType; changing that entry to
          // another factory would make this cast fail at runtime.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[12], orderId);
        }
      };
    }

    @Override
    public String toString() {
      // Built once from all thirteen fields and cached; the fields are final, so the text cannot
      // go stale.
      if ($toString == null) {
        $toString = "PurchaseAlbumCollection{"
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
      if (o instanceof PurchaseAlbumCollection) {
        PurchaseAlbumCollection that = (PurchaseAlbumCollection) o;
        // __typename and selectVersionUrl are compared directly because they are never null; the
        // other reference fields use a null-aware comparison.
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
      if (!$hashCodeMemoized) {
        // For each field in turn, the hash multiplies by 1000003 and then XORs in that field's
        // hash, using 0 for null. Field order therefore changes the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (endAt == null) ? 0 : endAt.hashCode();
        h *= 1000003;
        h ^= (errorType == null) ? 0 : errorType.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false.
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
     * Copies every field into a new builder, so changing the builder never touches this object.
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
     * Mutable builder for the result. Fields start null, or false for isOnSale, until set.
     */
    public static final class Builder {
      /**
       * Left null until set; build() rejects it if still null.
       */
      private @NotNull String __typename;

      private @Nullable String endAt;

      private @Nullable AlbumPurchaseErrorTypeEnum errorType;

      private boolean isOnSale;

      private @Nullable Integer maxPage;

      private @Nullable Integer minPage;

      private @Nullable Integer pageNumber;

      private @Nullable String startAt;

      private @Nullable String url;

      private @NotNull String selectVersionUrl;

      private @Nullable PurchaseGroup purchaseGroup;

      private @Nullable String groupPurchaseUrl;

      private @Nullable String orderId;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder endAt(@Nullable String endAt) {
        this.endAt = endAt;
        return this;
      }

      public Builder errorType(@Nullable AlbumPurchaseErrorTypeEnum errorType) {
        this.errorType = errorType;
        return this;
      }

      public Builder isOnSale(boolean isOnSale) {
        this.isOnSale = isOnSale;
        return this;
      }

      public Builder maxPage(@Nullable Integer maxPage) {
        this.maxPage = maxPage;
        return this;
      }

      public Builder minPage(@Nullable Integer minPage) {
        this.minPage = minPage;
        return this;
      }

      public Builder pageNumber(@Nullable Integer pageNumber) {
        this.pageNumber = pageNumber;
        return this;
      }

      public Builder startAt(@Nullable String startAt) {
        this.startAt = startAt;
        return this;
      }

      public Builder url(@Nullable String url) {
        this.url = url;
        return this;
      }

      public Builder selectVersionUrl(@NotNull String selectVersionUrl) {
        this.selectVersionUrl = selectVersionUrl;
        return this;
      }

      public Builder purchaseGroup(@Nullable PurchaseGroup purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
      }

      public Builder groupPurchaseUrl(@Nullable String groupPurchaseUrl) {
        this.groupPurchaseUrl = groupPurchaseUrl;
        return this;
      }

      public Builder orderId(@Nullable String orderId) {
        this.orderId = orderId;
        return this;
      }

      /**
       * Same pattern as Data.Builder: it starts from a copy of the existing group or from an empty
       * builder. PurchaseGroup.Builder.build() throws if __typename or id are missing.
       */
      public Builder purchaseGroup(Mutator<PurchaseGroup.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PurchaseGroup.Builder builder = this.purchaseGroup != null ? this.purchaseGroup.toBuilder() : PurchaseGroup.builder();
        mutator.accept(builder);
        this.purchaseGroup = builder.build();
        return this;
      }

      public PurchaseAlbumCollection build() {
        // Checks the two required fields up front; the constructor repeats the same checks.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(selectVersionUrl, "selectVersionUrl == null");
        return new PurchaseAlbumCollection(__typename, endAt, errorType, isOnSale, maxPage, minPage, pageNumber, startAt, url, selectVersionUrl, purchaseGroup, groupPurchaseUrl, orderId);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PurchaseAlbumCollection> {
      /**
       * Created once per mapper and reused for each nested group object.
       */
      final PurchaseGroup.Mapper purchaseGroupFieldMapper = new PurchaseGroup.Mapper();

      /**
       * Reads fields by index in $responseFields order and passes them to the constructor. A null
       * __typename or selectVersionUrl from the reader makes the constructor throw.
       */
      @Override
      public PurchaseAlbumCollection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String endAt = reader.readString($responseFields[1]);
        // Read as a raw string here and turned into the enum only when the object is built.
        final String errorType = reader.readString($responseFields[2]);
        // Stored as a primitive, so the result of the read is unboxed; the field is marked
        // non-optional and a value is expected.
        final boolean isOnSale = reader.readBoolean($responseFields[3]);
        final Integer maxPage = reader.readInt($responseFields[4]);
        final Integer minPage = reader.readInt($responseFields[5]);
        final Integer pageNumber = reader.readInt($responseFields[6]);
        final String startAt = reader.readString($responseFields[7]);
        final String url = reader.readString($responseFields[8]);
        final String selectVersionUrl = reader.readString($responseFields[9]);
        final PurchaseGroup purchaseGroup = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<PurchaseGroup>() {
          @Override
          public PurchaseGroup read(ResponseReader reader) {
            return purchaseGroupFieldMapper.map(reader);
          }
        });
        final String groupPurchaseUrl = reader.readString($responseFields[11]);
        // Uses the same CustomTypeField cast as the marshaller, so the ID scalar goes through the
        // scalar adapters.
        final String orderId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        // A null errorType string stays null; any other string is passed to
        // AlbumPurchaseErrorTypeEnum.safeValueOf.
        return new PurchaseAlbumCollection(__typename, endAt, errorType != null ? AlbumPurchaseErrorTypeEnum.safeValueOf(errorType) : null, isOnSale, maxPage, minPage, pageNumber, startAt, url, selectVersionUrl, purchaseGroup, groupPurchaseUrl, orderId);
      }
    }
  }

  /**
   * Immutable nested group in the result; all four of its fields are marked non-optional.
   */
  public static class PurchaseGroup {
    /**
     * Index 0 is __typename, 1 is the ID custom scalar id, 2 is needPay and 3 is pageSize. The
     * mapper and marshaller rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("needPay", "needPay", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pageSize", "pageSize", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final boolean needPay;

    /**
     * A primitive int, so a builder that never sets it yields 0.
     */
    final int pageSize;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PurchaseGroup(@NotNull String __typename, @NotNull String id, boolean needPay,
        int pageSize) {
      // Both string fields are required; a null from the mapper or a caller throws here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.needPay = needPay;
      this.pageSize = pageSize;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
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
          // The cast holds because index 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], needPay);
          writer.writeInt($responseFields[3], pageSize);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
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
        // No null checks are needed, since both strings are checked in the constructor and the
        // other two fields are primitives.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.needPay == that.needPay
         && this.pageSize == that.pageSize;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-then-XOR scheme as PurchaseAlbumCollection, over the four fields
        // in order.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(needPay).hashCode();
        h *= 1000003;
        // An int's own hash is its value, so pageSize is mixed in directly.
        h ^= pageSize;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields; the result can be edited without affecting this group.
     */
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
     * Mutable builder for a group. needPay defaults to false and pageSize to 0 until set.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private boolean needPay;

      private int pageSize;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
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

      /**
       * Checks the two required strings before constructing the group.
       */
      public PurchaseGroup build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new PurchaseGroup(__typename, id, needPay, pageSize);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PurchaseGroup> {
      @Override
      public PurchaseGroup map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final boolean needPay = reader.readBoolean($responseFields[2]);
        final int pageSize = reader.readInt($responseFields[3]);
        return new PurchaseGroup(__typename, id, needPay, pageSize);
      }
    }
  }

  /**
   * Builds a mutation step by step. Input may be left null until build(), which throws in that
   * case.
   */
  public static final class Builder {
    private @Nullable PurchaseAlbumCollectionInput input;

    Builder() {
    }

    public Builder input(@Nullable PurchaseAlbumCollectionInput input) {
      this.input = input;
      return this;
    }

    /**
     * Applies the same null check as the constructor, then delegates to it, so both ways of
     * creating the mutation enforce the same rule.
     */
    public PurchaseAlbumCollectionMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new PurchaseAlbumCollectionMutation(input);
    }
  }
}
