/*
 * Describes and runs one GraphQL query with the Apollo client library: given a class ID, it asks
 * for that class and its kindergarten's list of attendance suppliers and an attendanceHikOnline
 * flag. A caller builds the query through the constructor or Builder, and Variables carries the ID
 * into the request body that OperationRequestBodyComposer writes. On the way back, parse hands the
 * JSON to SimpleOperationResponseParser, which drives Data.Mapper, then Clazz.Mapper, then
 * Kindergarten.Mapper. Each mapper reads fields by position from its class's $responseFields
 * table, and the marshallers write the same fields back out in the same shape. Data, Clazz and
 * Kindergarten are immutable holders with cached toString and hashCode, and their builders make
 * edited copies.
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
import com.obviro.library.api.type.AttendanceSupplierEnum;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data fills both the raw and the wrapped type parameters because wrapData returns its argument
 * unchanged.
 */
public final class HikOnlineQuery implements Query<HikOnlineQuery.Data, HikOnlineQuery.Data, HikOnlineQuery.Variables> {
    /**
     * This fixed identifier is returned unchanged by operationId() and goes into the request body
     * through OperationRequestBodyComposer alongside the document below.
     */
    public static final String OPERATION_ID = "09c41031a637602d9695a4c2753b7b66cb9dc269dcb8796a8bbb9974a329a9fb";

    /**
     * The document is minified once, when the class loads, and asks for __typename at each object
     * level, which is why Clazz and Kindergarten insist on a non-null __typename. Its nesting must
     * stay in step with the $responseFields tables in Data, Clazz and Kindergarten, because the
     * mappers read only the fields listed there.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query HikOnlineQuery($clazzId:ID!) {\n  clazz(id: $clazzId) {\n    __typename\n    kindergarten {\n      __typename\n      attendanceSuppliers\n      attendanceHikOnline\n    }\n  }\n}");

    /**
     * A single shared anonymous instance, so every call to name() returns the same object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "HikOnlineQuery";
        }
    };

    /**
     * Built once in the constructor and never replaced, so a query object always sends the same
     * clazzId.
     */
    private final HikOnlineQuery.Variables variables;

    /**
     * The null check runs before Variables is built, so variables() can never hand out a holder
     * whose clazzId is null.
     */
    public HikOnlineQuery(String clazzId) {
        Utils.checkNotNull(clazzId, "clazzId == null");
        variables = new HikOnlineQuery.Variables(clazzId);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public HikOnlineQuery.Data wrapData(HikOnlineQuery.Data data) {
        return data;
    }

    public HikOnlineQuery.Variables variables() {
        return variables;
    }

    /**
     * A new mapper is made on each call; it holds a Clazz.Mapper, which in turn holds a
     * Kindergarten.Mapper, matching the nesting of the response.
     */
    public ResponseFieldMapper<HikOnlineQuery.Data> responseFieldMapper() {
        return new HikOnlineQuery.Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The other three parse overloads all funnel into this one, so the response-parsing logic
     * lives in a single place.
     */
    @Override public Response<HikOnlineQuery.Data> parse(final BufferedSource source,
                                                         final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override public Response<HikOnlineQuery.Data> parse(final ByteString byteString,
                                                         final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The ByteString is written into an okio Buffer so that it can be read as a BufferedSource
        // by the overload above.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override public Response<HikOnlineQuery.Data> parse(final BufferedSource source) throws IOException {
        // Callers that register no custom scalar adapters get ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override public Response<HikOnlineQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // The arguments false and true mean no automatic persisted query and include the full
        // query document, as the three-argument overload below names them.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override public ByteString composeRequestBody(final boolean autoPersistQueries,
                                                   final boolean withQueryDocument,
                                                   final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Setters may be called any number of times, and the last value wins; build() rejects a
     * clazzId that is missing or null.
     */
    public static final class Builder {
        private String clazzId;

        Builder() {
        }

        public HikOnlineQuery.Builder clazzId(String clazzId) {
            this.clazzId = clazzId;
            return this;
        }

        public HikOnlineQuery build() {
            Utils.checkNotNull(clazzId, "clazzId == null");
            return new HikOnlineQuery(clazzId);
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * This map mirrors clazzId for valueMap(). LinkedHashMap keeps keys in insertion order,
         * and transient keeps the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String clazzId;

        Variables(String clazzId) {
            this.clazzId = clazzId;
            // The key "clazzId" must match the $clazzId variable in QUERY_DOCUMENT and the
            // variableName used in Data.$responseFields, or the server receives a variable that
            // the document does not use.
            this.valueMap.put("clazzId", clazzId);
        }

        public String clazzId() {
            return clazzId;
        }

        @Override public Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot add or change request variables through
            // it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override public void marshal(InputFieldWriter writer) throws IOException {
                    // The ID is written as CustomType.ID rather than as a plain string, so that
                    // whatever adapter ScalarTypeAdapters holds for the ID type formats it.
                    writer.writeCustom("clazzId", CustomType.ID, HikOnlineQuery.Variables.this.clazzId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The clazz field's id argument is a reference to the clazzId variable ("kind" =
         * "Variable") rather than a literal, and the true flag marks clazz as optional in the
         * response.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("clazz", "clazz",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "clazzId")
                    .build())
                .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * This is null when the response holds no clazz object.
         */
        final Clazz clazz;

        /**
         * These caches are volatile so that other threads see a finished value. Two threads may
         * both compute one, but they get the same result because the fields it depends on are
         * final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(Clazz clazz) {
            this.clazz = clazz;
        }

        public Clazz clazz() {
            return this.clazz;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null clazz is written as an explicit null object instead of being left
                    // out.
                    writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "clazz=" + clazz
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HikOnlineQuery.Data) {
                HikOnlineQuery.Data that = (HikOnlineQuery.Data) o;
                return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // With clazz null, h becomes 1 × 1000003 = 1000003, and XOR with 0 leaves 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (clazz == null) ? 0 : clazz.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The builder receives the same Clazz instance, not a copy.
         */
        public Builder toBuilder() {
            return new Builder()
                    .clazz(clazz);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private Clazz clazz;

            Builder() {
            }

            public Builder clazz(Clazz clazz) {
                this.clazz = clazz;
                return this;
            }

            /**
             * This starts from a builder seeded with the current clazz, or from an empty one, lets
             * the mutator edit it, and rebuilds. Starting empty, the mutator must set __typename
             * or build() rejects the result.
             */
            public Builder clazz(Mutator<Clazz.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
                mutator.accept(builder);
                this.clazz = builder.build();
                return this;
            }

            public HikOnlineQuery.Data build() {
                return new HikOnlineQuery.Data(clazz);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<HikOnlineQuery.Data> {
            /**
             * The nested mapper keeps no state between reads, so one instance serves every map
             * call.
             */
            final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

            public HikOnlineQuery.Data map(ResponseReader reader) {
                // Clazz.Mapper receives a reader scoped to the clazz object, so the field
                // positions it uses refer to Clazz.$responseFields.
                final Clazz clazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
                    public Clazz read(ResponseReader reader) {
                        return clazzFieldMapper.map(reader);
                    }
                });
                return new HikOnlineQuery.Data(clazz);
            }
        }
    }

    public static class Clazz {
        /**
         * The order matters: the marshaller and Mapper index this array as 0 for __typename and 1
         * for kindergarten. The false flag makes __typename required, and the true flag makes
         * kindergarten optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("kindergarten", "kindergarten", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Kindergarten kindergarten;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Clazz(String __typename, Kindergarten kindergarten) {
            // Rejecting null here is what lets equals and hashCode call __typename directly
            // without a null check.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.kindergarten = kindergarten;
        }

        public String __typename() {
            return this.__typename;
        }

        public Kindergarten kindergarten() {
            return this.kindergarten;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], kindergarten != null ? kindergarten.marshaller() : null);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Clazz{"
                        + "__typename=" + __typename + ", "
                        + "kindergarten=" + kindergarten
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Clazz) {
                Clazz that = (Clazz) o;
                // __typename is dereferenced without a null test, relying on the constructor's
                // check; kindergarten gets a null-safe comparison.
                return ((this.__typename.equals(that.__typename))
                        && ((this.kindergarten == null) ? (that.kindergarten == null) : this.kindergarten.equals(that.kindergarten)));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // With __typename "A", whose hashCode is 65, h = 1000003 ^ 65 = 1000066. That is
                // then multiplied by 1000003 and XORed with the kindergarten's hash, or with 0
                // when kindergarten is null.
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (kindergarten == null) ? 0 : kindergarten.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(__typename)
                    .kindergarten(kindergarten);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;
            private Kindergarten kindergarten;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder kindergarten(Kindergarten kindergarten) {
                this.kindergarten = kindergarten;
                return this;
            }

            public Builder kindergarten(Mutator<Kindergarten.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                // This uses the same copy-edit-rebuild pattern as Data.Builder.clazz(Mutator).
                // Starting from an empty builder, __typename must be set inside the mutator.
                Kindergarten.Builder builder = this.kindergarten != null ? this.kindergarten.toBuilder() : Kindergarten.builder();
                mutator.accept(builder);
                this.kindergarten = builder.build();
                return this;
            }

            public Clazz build() {
                // Checking here reports a missing __typename from the builder with the same
                // message that the constructor would give.
                Utils.checkNotNull(__typename, "__typename == null");
                return new Clazz(__typename, kindergarten);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Clazz> {
            final Kindergarten.Mapper kindergartenFieldMapper = new Kindergarten.Mapper();

            public Clazz map(ResponseReader reader) {
                // Fields are read in table order. If the response carries no __typename, the
                // constructor below rejects it and this mapping fails.
                final String __typename = reader.readString($responseFields[0]);
                final Kindergarten kindergarten = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Kindergarten>() {
                    public Kindergarten read(ResponseReader reader) {
                        return kindergartenFieldMapper.map(reader);
                    }
                });
                return new Clazz(__typename, kindergarten);
            }
        }
    }

    public static class Kindergarten {
        /**
         * Positions 0 to 2 are used by index in the marshaller and Mapper. Only __typename is
         * required; the supplier list and the boolean may be null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("attendanceSuppliers", "attendanceSuppliers", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("attendanceHikOnline", "attendanceHikOnline", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * A null list means the response held none, which is distinct from an empty list.
         */
        final List<AttendanceSupplierEnum> attendanceSuppliers;

        /**
         * The value is boxed so that a missing or null value stays distinguishable from false.
         */
        final Boolean attendanceHikOnline;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Kindergarten(String __typename, List<AttendanceSupplierEnum> attendanceSuppliers, Boolean attendanceHikOnline) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.attendanceSuppliers = attendanceSuppliers;
            this.attendanceHikOnline = attendanceHikOnline;
        }

        public String __typename() {
            return this.__typename;
        }

        public List<AttendanceSupplierEnum> attendanceSuppliers() {
            return this.attendanceSuppliers;
        }

        public Boolean attendanceHikOnline() {
            return this.attendanceHikOnline;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Each item is cast to AttendanceSupplierEnum and written as its rawValue
                    // string, the form that Mapper reads back through safeValueOf. A null list
                    // goes to writeList as is.
                    writer.writeList($responseFields[1], attendanceSuppliers, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeString(((AttendanceSupplierEnum) item).rawValue());
                            }
                        }
                    });
                    writer.writeBoolean($responseFields[2], attendanceHikOnline);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Kindergarten{"
                        + "__typename=" + __typename + ", "
                        + "attendanceSuppliers=" + attendanceSuppliers + ", "
                        + "attendanceHikOnline=" + attendanceHikOnline
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Kindergarten) {
                Kindergarten that = (Kindergarten) o;
                // The supplier lists compare with List.equals, element by element in order, so the
                // same suppliers listed in a different order are not equal.
                return ((this.__typename.equals(that.__typename))
                        && ((this.attendanceSuppliers == null) ? (that.attendanceSuppliers == null) : this.attendanceSuppliers.equals(that.attendanceSuppliers))
                        && ((this.attendanceHikOnline == null) ? (that.attendanceHikOnline == null) : this.attendanceHikOnline.equals(that.attendanceHikOnline)));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                // List.hashCode depends on element order, so it stays consistent with the ordered
                // comparison in equals.
                h ^= (attendanceSuppliers == null) ? 0 : attendanceSuppliers.hashCode();
                h *= 1000003;
                h ^= (attendanceHikOnline == null) ? 0 : attendanceHikOnline.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The builder gets the same list instance, so changes made to that list afterwards show
         * through both this object and anything built from the builder.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(__typename)
                    .attendanceSuppliers(attendanceSuppliers)
                    .attendanceHikOnline(attendanceHikOnline);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;
            private List<AttendanceSupplierEnum> attendanceSuppliers;
            private Boolean attendanceHikOnline;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder attendanceSuppliers(List<AttendanceSupplierEnum> attendanceSuppliers) {
                this.attendanceSuppliers = attendanceSuppliers;
                return this;
            }

            public Builder attendanceHikOnline(Boolean attendanceHikOnline) {
                this.attendanceHikOnline = attendanceHikOnline;
                return this;
            }

            public Kindergarten build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new Kindergarten(__typename, attendanceSuppliers, attendanceHikOnline);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Kindergarten> {
            public Kindergarten map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Each list item is read as a plain string and turned into an enum constant
                // through AttendanceSupplierEnum.safeValueOf.
                final List<AttendanceSupplierEnum> attendanceSuppliers = reader.readList($responseFields[1], new ResponseReader.ListReader<AttendanceSupplierEnum>() {
                    public AttendanceSupplierEnum read(ResponseReader.ListItemReader listItemReader) {
                        return AttendanceSupplierEnum.safeValueOf(listItemReader.readString());
                    }
                });
                // readBoolean yields a boxed Boolean, which is null when the response gives no
                // value for this optional field.
                final Boolean attendanceHikOnline = reader.readBoolean($responseFields[2]);
                return new Kindergarten(__typename, attendanceSuppliers, attendanceHikOnline);
            }
        }
    }
}
