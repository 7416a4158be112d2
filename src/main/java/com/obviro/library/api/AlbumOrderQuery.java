/*
 * Defines a GraphQL query that sends one required student ID and reads back a single boolean
 * field, albumOrder, for that student. A caller gets an instance from the constructor or from
 * Builder; both reject a null ID before it reaches Variables. Variables exposes the ID as a map
 * and writes it as an ID-typed input when the request body is composed. Every parse overload ends
 * in SimpleOperationResponseParser, which uses Data.Mapper to read albumOrder into an immutable
 * Data value. Data can be written back out through its marshaller, copied through toBuilder, and
 * compared by value.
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

public final class AlbumOrderQuery implements Query<AlbumOrderQuery.Data, AlbumOrderQuery.Data, AlbumOrderQuery.Variables> {
    /**
     * Fixed identifier returned by operationId(); it is the same for every instance, whatever
     * studentId is passed.
     */
    public static final String OPERATION_ID = "0373eb33a5947a718c24b625970c0bc8e10e2b245460cae84aa9ab40a5dfc4bb";

    /**
     * The text is minified once, when the class loads. The variable is declared ID!, so it is
     * required, which is why both entry points refuse a null studentId.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            ""
                    + "query AlbumOrderQuery($studentId:ID!) {\n"
                    + "  albumOrder(studentId:$studentId)\n"
                    + "}"
    );

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "AlbumOrderQuery";
        }
    };

    private final AlbumOrderQuery.Variables variables;

    /**
     * Utils.checkNotNull throws on null here, so Variables never holds a missing value for the
     * required ID! variable.
     */
    public AlbumOrderQuery(String studentId) {
        Utils.checkNotNull(studentId, "studentId == null");
        variables = new AlbumOrderQuery.Variables(studentId);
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
    public AlbumOrderQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<AlbumOrderQuery.Data> responseFieldMapper() {
        // A fresh mapper is returned on each call. It keeps no state, so sharing or discarding it
        // has no effect on parsing.
        return new AlbumOrderQuery.Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<AlbumOrderQuery.Data> parse(final BufferedSource source,
                                                final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // All four parse overloads reach this method. The others only turn a ByteString into an
        // okio Buffer or fill in ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<AlbumOrderQuery.Data> parse(final ByteString byteString,
                                                final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<AlbumOrderQuery.Data> parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<AlbumOrderQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // The defaults are false for automatic persisted queries and true for including the query
        // document, so this body carries the full query text.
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
    public AlbumOrderQuery.Data wrapData(final AlbumOrderQuery.Data data) {
        // Data serves as both the raw and the wrapped result type, so the response is passed
        // through unchanged.
        return data;
    }

    public static final class Variables extends Operation.Variables {
        /**
         * An insertion-ordered map keeps valueMap() in declaration order. Transient keeps it out
         * of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String studentId;

        Variables(String studentId) {
            this.studentId = studentId;
            this.valueMap.put("studentId", studentId);
        }

        public String studentId() {
            return studentId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot change the values that will be sent.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The value is written as the ID custom scalar, so the ScalarTypeAdapters in
                    // use decide how it is encoded.
                    writer.writeCustom("studentId", CustomType.ID, studentId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the one response field. Its studentId argument is bound to the variable of the
         * same name. The false flag marks the field as non-optional, in line with the primitive
         * boolean that holds it.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forBoolean("albumOrder", "albumOrder", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "studentId")
                                .build())
                        .build(), false, Collections.<ResponseField.Condition>emptyList())
        };


        final boolean albumOrder;

        public Data(boolean albumOrder) {
            this.albumOrder = albumOrder;
        }


        public boolean albumOrder() {
            return this.albumOrder;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Index 0 refers to the same descriptor the Mapper reads with, so reading and
                    // writing stay in step.
                    writer.writeBoolean($responseFields[0], albumOrder);
                }
            };
        }

        @Override public String toString() {
            // The string is built lazily and cached. Threads that race may each build it, but each
            // produces the same text, so the volatile field needs no lock.
            if ($toString == null) {
                $toString = "Data{"
                        + "albumOrder=" + albumOrder
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AlbumOrderQuery.Data) {
                AlbumOrderQuery.Data that = (AlbumOrderQuery.Data) o;
                return (this.albumOrder == that.albumOrder);
            }
            return false;
        }

        /**
         * The result is memoized. With one field it equals (1 * 1000003) ^
         * Boolean.valueOf(albumOrder).hashCode(), for example 1000003 ^ 1231 when albumOrder is
         * true.
         */
        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= Boolean.valueOf(albumOrder).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Builder toBuilder() {
            return new Builder().albumOrder(this.albumOrder);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean albumOrder;

            Builder() {
            }

            public Builder albumOrder(boolean albumOrder) {
                this.albumOrder = albumOrder;
                return this;
            }

            public AlbumOrderQuery.Data build() {
                return new AlbumOrderQuery.Data(this.albumOrder);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<AlbumOrderQuery.Data> {
            @Override
            public AlbumOrderQuery.Data map(ResponseReader reader) {
                // The value is stored as a primitive, so Data has no way to represent a missing
                // albumOrder.
                boolean albumOrder = reader.readBoolean($responseFields[0]);
                return new AlbumOrderQuery.Data(albumOrder);
            }
        }
    }

    public static final class Builder {
        /**
         * Unlike the constructor, the setter accepts null. The check is deferred to build().
         */
        private String studentId;

        Builder() {
        }

        public Builder studentId(String studentId) {
            this.studentId = studentId;
            return this;
        }

        public AlbumOrderQuery build() {
            Utils.checkNotNull(studentId, "studentId == null");
            return new AlbumOrderQuery(studentId);
        }
    }
}
