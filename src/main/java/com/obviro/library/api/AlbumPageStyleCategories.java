/*
 * Defines a GraphQL query that takes two required IDs, a kindergarten and a term. It reads one
 * nullable object, albumPageStyleCategoriesV1, selected by the term, and within it the nullable
 * boolean inKindergartenCouponBlackList, selected by the kindergarten. The constructor and Builder
 * both reject null IDs, store them in Variables, and write them as ID-typed inputs when the
 * request body is composed. Parsing ends in SimpleOperationResponseParser, which runs Data.Mapper;
 * that mapper hands the nested object to AlbumPageStyleCategoriesV1.Mapper, and each mapper reads
 * by position in its class's $responseFields array. Both result classes are immutable values with
 * lazily cached toString and hashCode, marshallers that write the same fields back, and builders
 * for making changed copies.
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

public final class AlbumPageStyleCategories implements Query<AlbumPageStyleCategories.Data, AlbumPageStyleCategories.Data, AlbumPageStyleCategories.Variables> {
    /**
     * Fixed identifier returned by operationId(); it does not vary with the kindergarten or termId
     * values.
     */
    public static final String OPERATION_ID = "2def28ce149952cdb595a2c4c29e581ab179bb504eed827086796965506b14eb";

    /**
     * The kindergarten variable is passed to a field of the nested object rather than to the
     * top-level field. One request therefore answers both the term lookup and the per-kindergarten
     * check.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            ""
                    + "query AlbumPageStyleCategories($kindergarten: ID!, $termId:ID!) {\n"
                    + "  albumPageStyleCategoriesV1(termId:$termId) {\n"
                    + "    __typename\n"
                    + "    inKindergartenCouponBlackList(kindergartenId: $kindergarten)\n"
                    + "  }\n"
                    + "}"
    );

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "AlbumPageStyleCategories";
        }
    };

    private final AlbumPageStyleCategories.Variables variables;

    /**
     * Each ID is checked in turn, so a null kindergarten is reported before termId is looked at.
     * Variables never hold a null for either required ID! variable.
     */
    public AlbumPageStyleCategories(String kindergarten, String termId) {
        Utils.checkNotNull(kindergarten, "kindergarten == null");
        Utils.checkNotNull(termId, "termId == null");
        variables = new AlbumPageStyleCategories.Variables(kindergarten, termId);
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
    public AlbumPageStyleCategories.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<AlbumPageStyleCategories.Data> responseFieldMapper() {
        // A new stateless mapper is made per call. It creates its own nested mapper, so calls
        // share nothing.
        return new AlbumPageStyleCategories.Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<AlbumPageStyleCategories.Data> parse(final BufferedSource source,
                                                         final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // This is where all four parse overloads end. The ByteString forms copy into an okio
        // Buffer first, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<AlbumPageStyleCategories.Data> parse(final ByteString byteString,
                                                         final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<AlbumPageStyleCategories.Data> parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<AlbumPageStyleCategories.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Defaults to no automatic persisted queries and the full query text included, the same as
        // the three-argument form called with false and true.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
                                         final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer
                .compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public AlbumPageStyleCategories.Data wrapData(final AlbumPageStyleCategories.Data data) {
        // The parsed Data is returned as is, because the raw and wrapped result types are the same
        // class.
        return data;
    }

    public static final class Variables extends Operation.Variables {
        /**
         * The map is insertion-ordered, so valueMap() lists kindergarten before termId, the order
         * the constructor puts them in.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String kindergarten;
        private final String termId;

        Variables(String kindergarten, String termId) {
            this.kindergarten = kindergarten;
            this.termId = termId;
            this.valueMap.put("kindergarten", kindergarten);
            this.valueMap.put("termId", termId);
        }

        public String kindergarten() {
            return kindergarten;
        }

        public String termId() {
            return termId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the backing map, so callers cannot alter the variables after
            // construction.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Both values go out as the ID custom scalar, so the ScalarTypeAdapters in use
                    // decide their encoding. The write order matches the declaration order in the
                    // query text.
                    writer.writeCustom("kindergarten", CustomType.ID, kindergarten);
                    writer.writeCustom("termId", CustomType.ID, termId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The single top-level field takes termId from the variable of the same name. The true
         * flag makes it optional, so Data may hold null here.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("albumPageStyleCategoriesV1", "albumPageStyleCategoriesV1", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "termId")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };


        final AlbumPageStyleCategories.AlbumPageStyleCategoriesV1 albumPageStyleCategoriesV1;

        public Data(AlbumPageStyleCategories.AlbumPageStyleCategoriesV1 albumPageStyleCategoriesV1) {
            this.albumPageStyleCategoriesV1 = albumPageStyleCategoriesV1;
        }


        public AlbumPageStyleCategories.AlbumPageStyleCategoriesV1 albumPageStyleCategoriesV1() {
            return this.albumPageStyleCategoriesV1;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null nested object is written as null through writeObject rather than
                    // dropped, so the marshalled shape keeps the field.
                    writer.writeObject($responseFields[0], albumPageStyleCategoriesV1 != null ? albumPageStyleCategoriesV1.marshaller() : null);
                }
            };
        }

        @Override public String toString() {
            // Cached on first use; a racing rebuild yields the same text, so no lock is needed. A
            // null nested object prints as "null".
            if ($toString == null) {
                $toString = "Data{"
                        + "albumPageStyleCategoriesV1=" + albumPageStyleCategoriesV1
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AlbumPageStyleCategories.Data) {
                AlbumPageStyleCategories.Data that = (AlbumPageStyleCategories.Data) o;
                // Two Data values are equal when both nested objects are null or when the nested
                // objects are equal by their own equals.
                return ((this.albumPageStyleCategoriesV1 == null) ? (that.albumPageStyleCategoriesV1 == null) : this.albumPageStyleCategoriesV1.equals(that.albumPageStyleCategoriesV1));
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Memoized; a null nested object adds 0, so such a Data hashes to 1 * 1000003 =
                // 1000003.
                h ^= (albumPageStyleCategoriesV1 == null) ? 0 : albumPageStyleCategoriesV1.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Builder toBuilder() {
            // The copy shares the same nested object reference. That is harmless because
            // AlbumPageStyleCategoriesV1 has only final fields.
            return new Builder().albumPageStyleCategoriesV1(this.albumPageStyleCategoriesV1);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private AlbumPageStyleCategories.AlbumPageStyleCategoriesV1 albumPageStyleCategoriesV1;

            Builder() {
            }

            public Builder albumPageStyleCategoriesV1(AlbumPageStyleCategories.AlbumPageStyleCategoriesV1 albumPageStyleCategoriesV1) {
                this.albumPageStyleCategoriesV1 = albumPageStyleCategoriesV1;
                return this;
            }

            /**
             * Edits the nested object instead of replacing it. It starts from a copy of the
             * current value, or from an empty builder when none is set, applies the mutator, and
             * stores the rebuilt object. The nested build() throws if __typename ends up unset,
             * for example when starting from null and the mutator sets only
             * inKindergartenCouponBlackList.
             */
            public Builder albumPageStyleCategoriesV1(Mutator<AlbumPageStyleCategories.AlbumPageStyleCategoriesV1.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                AlbumPageStyleCategories.AlbumPageStyleCategoriesV1.Builder builder = this.albumPageStyleCategoriesV1 != null ? this.albumPageStyleCategoriesV1.toBuilder() : AlbumPageStyleCategories.AlbumPageStyleCategoriesV1.builder();
                mutator.accept(builder);
                this.albumPageStyleCategoriesV1 = builder.build();
                return this;
            }

            public AlbumPageStyleCategories.Data build() {
                return new AlbumPageStyleCategories.Data(this.albumPageStyleCategoriesV1);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<AlbumPageStyleCategories.Data> {
            /**
             * One nested mapper is created per Data.Mapper and reused for each read it performs.
             */
            final AlbumPageStyleCategories.AlbumPageStyleCategoriesV1.Mapper albumPageStyleCategoriesV1FieldMapper = new AlbumPageStyleCategories.AlbumPageStyleCategoriesV1.Mapper();

            @Override
            public AlbumPageStyleCategories.Data map(ResponseReader reader) {
                // The ObjectReader only delegates to the shared nested mapper. Because the field
                // is declared optional, a null object in the response leaves Data holding null.
                final AlbumPageStyleCategories.AlbumPageStyleCategoriesV1 albumPageStyleCategoriesV1 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AlbumPageStyleCategories.AlbumPageStyleCategoriesV1>() {
                    @Override
                    public AlbumPageStyleCategories.AlbumPageStyleCategoriesV1 read(ResponseReader reader) {
                        return albumPageStyleCategoriesV1FieldMapper.map(reader);
                    }
                });
                return new AlbumPageStyleCategories.Data(albumPageStyleCategoriesV1);
            }
        }
    }

    public static final class Builder {
        private String kindergarten;
        private String termId;

        Builder() {
        }

        public Builder kindergarten(String kindergarten) {
            this.kindergarten = kindergarten;
            return this;
        }

        public Builder termId(String termId) {
            this.termId = termId;
            return this;
        }

        /**
         * Setters accept null, so both checks happen here, kindergarten first, before the query's
         * own constructor repeats them.
         */
        public AlbumPageStyleCategories build() {
            Utils.checkNotNull(kindergarten, "kindergarten == null");
            Utils.checkNotNull(termId, "termId == null");
            return new AlbumPageStyleCategories(kindergarten, termId);
        }
    }

    public static class AlbumPageStyleCategoriesV1 {
        /**
         * Index 0 is __typename, a required string with no arguments. Index 1 is the optional
         * boolean whose argument kindergartenId is bound to the variable named kindergarten; the
         * argument name and the variable name differ. The Mapper and marshaller depend on this
         * order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("inKindergartenCouponBlackList", "inKindergartenCouponBlackList", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "kindergarten")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };


        final String __typename;
        /**
         * A Boolean object rather than a primitive, so a missing or null value stays null and is
         * not turned into false.
         */
        final Boolean inKindergartenCouponBlackList;

        public AlbumPageStyleCategoriesV1(String __typename, Boolean inKindergartenCouponBlackList) {
            // __typename must be present, which lets equals and hashCode call its methods without
            // null guards. The boolean may be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.inKindergartenCouponBlackList = inKindergartenCouponBlackList;
        }


        public String __typename() {
            return this.__typename;
        }

        public Boolean inKindergartenCouponBlackList() {
            return this.inKindergartenCouponBlackList;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // A null flag is written through as null, mirroring the optional declaration
                    // in $responseFields.
                    writer.writeBoolean($responseFields[1], inKindergartenCouponBlackList);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "AlbumPageStyleCategoriesV1{"
                        + "__typename=" + __typename + ", "
                        + "inKindergartenCouponBlackList=" + inKindergartenCouponBlackList
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AlbumPageStyleCategories.AlbumPageStyleCategoriesV1) {
                AlbumPageStyleCategories.AlbumPageStyleCategoriesV1 that = (AlbumPageStyleCategories.AlbumPageStyleCategoriesV1) o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null. The flag uses a null-aware comparison, so two null flags count as
                // equal.
                return (this.__typename.equals(that.__typename))
                        && ((this.inKindergartenCouponBlackList == null) ? (that.inKindergartenCouponBlackList == null) : this.inKindergartenCouponBlackList.equals(that.inKindergartenCouponBlackList));
            }
            return false;
        }

        @Override public int hashCode() {
            // Memoized. The fields are mixed in order: h = (1 * 1000003) ^ __typename.hashCode(),
            // then h = h * 1000003 ^ flagHash. The flag adds 0 when null, 1231 for true, and 1237
            // for false.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (inKindergartenCouponBlackList == null) ? 0 : inKindergartenCouponBlackList.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Builder toBuilder() {
            // Copies both fields into a fresh builder, so changing the builder never affects this
            // instance.
            return new Builder().__typename(this.__typename).inKindergartenCouponBlackList(this.inKindergartenCouponBlackList);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;
            private Boolean inKindergartenCouponBlackList;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder inKindergartenCouponBlackList(Boolean inKindergartenCouponBlackList) {
                this.inKindergartenCouponBlackList = inKindergartenCouponBlackList;
                return this;
            }

            public AlbumPageStyleCategories.AlbumPageStyleCategoriesV1 build() {
                // The check runs here because the setter accepts null. It turns a missing
                // __typename into an error before the constructor's own check.
                Utils.checkNotNull(__typename, "__typename == null");
                return new AlbumPageStyleCategories.AlbumPageStyleCategoriesV1(this.__typename, this.inKindergartenCouponBlackList);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<AlbumPageStyleCategories.AlbumPageStyleCategoriesV1> {
            @Override
            public AlbumPageStyleCategories.AlbumPageStyleCategoriesV1 map(ResponseReader reader) {
                // Fields are read by index in declaration order: __typename from slot 0, the flag
                // from slot 1. A null __typename from the reader makes the constructor throw.
                final String __typename = reader.readString($responseFields[0]);
                final Boolean inKindergartenCouponBlackList = reader.readBoolean($responseFields[1]);
                return new AlbumPageStyleCategories.AlbumPageStyleCategoriesV1(__typename, inKindergartenCouponBlackList);
            }
        }
    }
}
