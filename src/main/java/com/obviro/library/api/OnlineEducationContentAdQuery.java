/*
 * Defines a GraphQL query that takes no variables and fetches a single optional
 * onlineEducationContentAd object with six scalar fields. The parse overloads pass the response to
 * SimpleOperationResponseParser, which calls responseFieldMapper(). Data.Mapper then reads the
 * top-level object and hands the nested reader to OnlineEducationContentAd.Mapper, which pulls the
 * six fields by index from $responseFields. Each marshaller writes the same fields back in that
 * index order, so a field list, its reader and its writer must change together. Data and
 * OnlineEducationContentAd are immutable values that cache toString and hashCode, and their
 * builders produce changed copies.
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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class OnlineEducationContentAdQuery implements Query<OnlineEducationContentAdQuery.Data, OnlineEducationContentAdQuery.Data, Operation.Variables> {
    /**
     * Identifier returned by operationId(); it is a fixed constant, so every instance of this
     * query reports the same value.
     */
    public static final String OPERATION_ID = "ff23467424adf31dd6ed6c8b4c0a0dc9fe9359c7ecd3e65f5f3101633acff65b";

    /**
     * The document is minified once at class load, so every request body reuses the compact text.
     * Its selected fields must match OnlineEducationContentAd.$responseFields, because the mapper
     * reads exactly those names from the response.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query OnlineEducationContentAdQuery {\n"
        + "  onlineEducationContentAd {\n"
        + "    __typename\n"
        + "    id\n"
        + "    imageUrl\n"
        + "    redirectUrl\n"
        + "    startAt\n"
        + "    endAt\n"
        + "  }\n"
        + "}"
    );

    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "OnlineEducationContentAdQuery";
        }
    };

    /**
     * The query declares no variables, so every instance shares the library's empty variables and
     * the outer Builder has nothing to set.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Operation.Variables variables() {
        return variables;
    }

    /**
     * A fresh mapper is returned on each call; it builds its own nested
     * OnlineEducationContentAd.Mapper when constructed.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public Response<Data> parse(final BufferedSource source,
        final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Passing this operation lets the parser get the mapper from responseFieldMapper() and the
        // result type from wrapData.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<Data> parse(final ByteString byteString,
                                final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The ByteString is copied into an okio Buffer, so both byte forms go through the
        // BufferedSource overload.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    public Response<Data> parse(final BufferedSource source) throws IOException {
        // Uses the default scalar adapters, which are also what read the custom ID scalar for the
        // id field.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Following the parameter names in the three-argument overload, false turns off automatic
        // persisted queries and true includes the query document text.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
                                         final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Data is both the parsed type and the wrapped type, so it is returned unchanged.
     */
    public Data wrapData(Data data) {
        return data;
    }

    public static final class Builder {
        Builder() {
        }

        public OnlineEducationContentAdQuery build() {
            return new OnlineEducationContentAdQuery();
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The single top-level field is declared optional, so a response may hold null here and
         * Data then carries a null onlineEducationContentAd.
         */
        static final ResponseField[] $responseFields = {
        ResponseField.forObject("onlineEducationContentAd", "onlineEducationContentAd", null, true, Collections.emptyList())
        };

        final OnlineEducationContentAd onlineEducationContentAd;

        /**
         * The transient volatile caches are filled lazily. Two threads racing can each compute the
         * value, but both get the same result because every field is final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag records that the hash has been computed, because 0 is a valid hash code
         * and cannot mean "not yet computed".
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(OnlineEducationContentAd onlineEducationContentAd) {
            this.onlineEducationContentAd = onlineEducationContentAd;
        }

        public OnlineEducationContentAd onlineEducationContentAd() {
            return onlineEducationContentAd;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // When the ad is null, a null object marshaller is written, so the field is
                    // emitted as null rather than skipped.
                    writer.writeObject($responseFields[0], onlineEducationContentAd != null ? onlineEducationContentAd.marshaller() : null);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                + "onlineEducationContentAd=" + onlineEducationContentAd
                + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data values are equal when both ads are null or when the ads are equal field
                // by field.
                return ((this.onlineEducationContentAd == null) ? (that.onlineEducationContentAd == null) : this.onlineEducationContentAd.equals(that.onlineEducationContentAd));
            }
            return false;
        }

        public int hashCode() {
            // Example: with a null ad, h = 1 * 1000003, then XOR 0, which gives 1000003. That
            // value is stored and returned on every later call.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (onlineEducationContentAd == null) ? 0 : onlineEducationContentAd.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Builder {
            private OnlineEducationContentAd onlineEducationContentAd;

            Builder() {
            }

            public Builder onlineEducationContentAd(OnlineEducationContentAd onlineEducationContentAd) {
                this.onlineEducationContentAd = onlineEducationContentAd;
                return this;
            }

            /**
             * Starts from a copy of the current ad, or from an empty builder if there is none, and
             * lets the mutator edit it. The result is then built, so an empty builder the mutator
             * leaves incomplete fails the required-field checks.
             */
            public Builder onlineEducationContentAd(Mutator<OnlineEducationContentAd.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                OnlineEducationContentAd.Builder builder1 = this.onlineEducationContentAd != null ? this.onlineEducationContentAd.toBuilder() : OnlineEducationContentAd.builder();
                mutator.accept(builder1);
                this.onlineEducationContentAd = builder1.build();
                return this;
            }

            public Data build() {
                return new Data(onlineEducationContentAd);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final OnlineEducationContentAd.Mapper onlineEducationContentAdFieldMapper = new OnlineEducationContentAd.Mapper();

            public Data map(ResponseReader reader) {
                // The nested mapper is reused for the object's contents, and it reads them through
                // the reader it is handed.
                final OnlineEducationContentAd onlineEducationContentAd = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<OnlineEducationContentAd>() {
                    public OnlineEducationContentAd read(ResponseReader reader) {
                        return onlineEducationContentAdFieldMapper.map(reader);
                    }
                });
                return new Data(onlineEducationContentAd);
            }
        }

        public Builder toBuilder() {
            return new Builder()
                .onlineEducationContentAd(onlineEducationContentAd)
                ;
        }

        public static Builder builder() {
            return new Builder();
        }
    }

    public static class OnlineEducationContentAd {
        /**
         * Indexes 0 to 5 are the order the mapper reads and the marshaller writes. Only endAt, at
         * index 5, is optional, and id is read and written as the custom ID scalar.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList()),
                ResponseField.forString("redirectUrl", "redirectUrl", null, false, Collections.emptyList()),
                ResponseField.forString("startAt", "startAt", null, false, Collections.emptyList()),
                ResponseField.forString("endAt", "endAt", null, true, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final String imageUrl;

        final String redirectUrl;

        final String startAt;

        final String endAt;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public OnlineEducationContentAd(
                String __typename,
                String id,
                String imageUrl,
                String redirectUrl,
                String startAt,
                String endAt) {
            // Five fields are required and throw if null, while endAt may stay null. Because the
            // mapper passes values straight in, a response lacking a required field fails here.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.imageUrl = Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.redirectUrl = Utils.checkNotNull(redirectUrl, "redirectUrl == null");
            this.startAt = Utils.checkNotNull(startAt, "startAt == null");
            this.endAt = endAt;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String imageUrl() {
            return this.imageUrl;
        }

        public String redirectUrl() {
            return this.redirectUrl;
        }

        public String startAt() {
            return this.startAt;
        }

        public String endAt() {
            return this.endAt;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast is valid because index 1 was created with forCustomType.
                    // writeCustom needs that field type to choose the scalar adapter.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], imageUrl);
                    writer.writeString($responseFields[3], redirectUrl);
                    writer.writeString($responseFields[4], startAt);
                    writer.writeString($responseFields[5], endAt);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                // Built once and cached. This is correct only because every field is final and
                // cannot change afterwards.
                $toString = "OnlineEducationContentAd{"
                        + "__typename=" + __typename
                        + ", id=" + id
                        + ", imageUrl=" + imageUrl
                        + ", redirectUrl=" + redirectUrl
                        + ", startAt=" + startAt
                        + ", endAt=" + endAt
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnlineEducationContentAd) {
                OnlineEducationContentAd that = (OnlineEducationContentAd) o;
                // The five required fields are compared directly because the constructor
                // guarantees they are non-null. Only endAt needs a null-aware comparison.
                return ((__typename.equals(that.__typename))
                        && (id.equals(that.id))
                        && (imageUrl.equals(that.imageUrl))
                        && (redirectUrl.equals(that.redirectUrl))
                        && (startAt.equals(that.startAt))
                        && ((endAt == null) ? (that.endAt == null) : endAt.equals(that.endAt)));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Each step multiplies by 1000003 and then XORs in the next field's hash, in
                // declaration order. This makes the result depend on field order, and a null endAt
                // adds 0 in the last step.
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= imageUrl.hashCode();
                h *= 1000003;
                h ^= redirectUrl.hashCode();
                h *= 1000003;
                h ^= startAt.hashCode();
                h *= 1000003;
                h ^= ((endAt == null) ? 0 : endAt.hashCode());
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Every field starts null. The five required fields must be set before build() is called,
         * while endAt may be left unset.
         */
        public static final class Builder {
            private String __typename;

            private String id;

            private String imageUrl;

            private String redirectUrl;

            private String startAt;

            private String endAt;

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

            public Builder imageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public Builder redirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
                return this;
            }

            public Builder startAt(String startAt) {
                this.startAt = startAt;
                return this;
            }

            public Builder endAt(String endAt) {
                this.endAt = endAt;
                return this;
            }

            public OnlineEducationContentAd build() {
                // Required fields are checked in declaration order, so the error names the first
                // missing one, for example "id == null" when __typename is set but id is not.
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(imageUrl, "imageUrl == null");
                Utils.checkNotNull(redirectUrl, "redirectUrl == null");
                Utils.checkNotNull(startAt, "startAt == null");
                return new OnlineEducationContentAd(__typename, id, imageUrl, redirectUrl, startAt, endAt);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<OnlineEducationContentAd> {

            @Override
            public OnlineEducationContentAd map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // id goes through the scalar adapters for CustomType.ID, which were supplied when
                // parse was called, instead of being read as a plain string.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String imageUrl = reader.readString($responseFields[2]);
                final String redirectUrl = reader.readString($responseFields[3]);
                final String startAt = reader.readString($responseFields[4]);
                // endAt may come back null, which the constructor accepts. Any other null value
                // makes the constructor throw.
                final String endAt = reader.readString($responseFields[5]);
                return new OnlineEducationContentAd(__typename, id, imageUrl, redirectUrl, startAt, endAt);
            }
        }

        public Builder toBuilder() {
            // All six fields are copied, so calling build() on the copy unchanged gives an object
            // equal to this one.
            return new Builder()
                    .__typename(__typename)
                    .id(id)
                    .imageUrl(imageUrl)
                    .redirectUrl(redirectUrl)
                    .startAt(startAt)
                    .endAt(endAt)
                    ;
        }

        public static Builder builder() {
            // A new empty builder; all five required fields must be set before build() succeeds.
            return new Builder();
        }
    }

}
