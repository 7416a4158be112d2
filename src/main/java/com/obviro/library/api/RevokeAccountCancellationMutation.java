/*
 * Defines a GraphQL mutation that sends one RevokeAccountCancellationInput as the variable "input"
 * and reads back an object holding __typename and a boolean success. The outer class gives
 * Apollo's request composer the query text, the operation name and the variables. Its parse
 * overloads pass the response bytes to SimpleOperationResponseParser, which uses the mapper from
 * responseFieldMapper. Data.Mapper reads the top-level object and hands its fields to
 * RevokeAccountCancellation.Mapper. Each value class reads and writes its fields by index into its
 * own static $responseFields array, so mappers and marshallers share one field order. Result
 * objects are immutable; builders make changed copies, and toString and hashCode are cached after
 * first use.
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
import com.obviro.library.api.type.RevokeAccountCancellationInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class RevokeAccountCancellationMutation implements Mutation<RevokeAccountCancellationMutation.Data, RevokeAccountCancellationMutation.Data, RevokeAccountCancellationMutation.Variables> {
    /**
     * Fixed identifier returned by operationId(); it is a constant, so every instance reports the
     * same value whatever its variables.
     */
    public static final String OPERATION_ID = "b7732a052c612de2e2ab63069d8d219b9c12033a0fe51b7d2cfc52cf67893483";
    /**
     * Minified once when the class loads. The selection of __typename and success must stay in
     * step with RevokeAccountCancellation.$responseFields, because the mappers read exactly those
     * two fields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation RevokeAccountCancellationMutation($input:RevokeAccountCancellationInput!) {\n"
                    + "  revokeAccountCancellation(input:$input) {\n"
                    + "    __typename\n"
                    + "    success\n"
                    + "  }\n"
                    + "}"
    );
    /**
     * Returned by name(); the string matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "RevokeAccountCancellationMutation";
        }
    };
    /**
     * Built once in the constructor and never replaced, so it is non-null for the life of the
     * operation.
     */
    private final RevokeAccountCancellationMutation.Variables variables;

    /**
     * A null input fails here with "input == null" instead of later, when the marshaller
     * dereferences it.
     */
    public RevokeAccountCancellationMutation(RevokeAccountCancellationInput input) {
        Utils.checkNotNull(input, "input == null");
        RevokeAccountCancellationMutation.Variables builder = new RevokeAccountCancellationMutation.Variables(input);
        this.variables = builder;
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public RevokeAccountCancellationMutation.Variables variables() {
        return this.variables;
    }

    /**
     * Each call returns a fresh Data.Mapper, and each of those builds its own nested mapper for
     * the child object.
     */
    public ResponseFieldMapper<RevokeAccountCancellationMutation.Data> responseFieldMapper() {
        return new RevokeAccountCancellationMutation.Data.Mapper();
    }

    public static RevokeAccountCancellationMutation.Builder builder() {
        return new RevokeAccountCancellationMutation.Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The parser reads the JSON through this operation's responseFieldMapper and passes the result
     * to wrapData.
     */
    public Response<RevokeAccountCancellationMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into a new okio Buffer so that the BufferedSource overload does all of the
     * parsing.
     */
    public Response<RevokeAccountCancellationMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return this.parse((new Buffer()).write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT; call the two-argument overload when custom scalar adapters
     * are needed.
     */
    public Response<RevokeAccountCancellationMutation.Data> parse(BufferedSource source) throws IOException {
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<RevokeAccountCancellationMutation.Data> parse(ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the body always carries
     * the full query text.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Both flags go to OperationRequestBodyComposer unchanged; the other two overloads hard-code
     * them as false and true.
     */
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Data is both the raw and the wrapped type parameter, so the parsed value is returned as it
     * is.
     */
    public RevokeAccountCancellationMutation.Data wrapData(RevokeAccountCancellationMutation.Data data) {
        return data;
    }

    /**
     * input may be set any number of times, and the last value wins. build checks for null, so a
     * builder whose input was never set fails at build time.
     */
    public static final class Builder {
        private RevokeAccountCancellationInput input;

        Builder() {
        }

        public RevokeAccountCancellationMutation.Builder input(RevokeAccountCancellationInput input) {
            this.input = input;
            return this;
        }

        public RevokeAccountCancellationMutation build() {
            Utils.checkNotNull(this.input, "input == null");
            return new RevokeAccountCancellationMutation(this.input);
        }
    }

    /**
     * Holds the operation's single variable both as a field and in valueMap under the key "input";
     * the LinkedHashMap keeps insertion order.
     */
    public static final class Variables extends Operation.Variables {
        private final RevokeAccountCancellationInput input;
        private final transient Map<String, Object> valueMap;

        Variables(RevokeAccountCancellationInput input) {
            this.valueMap = new LinkedHashMap();
            this.input = input;
            this.valueMap.put("input", input);
        }

        public RevokeAccountCancellationInput input() {
            return this.input;
        }

        /**
         * Returns a read-only view, so callers cannot add variables or replace the one stored at
         * construction.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes the input object under the key "input", which must match $input in
         * QUERY_DOCUMENT. The input's own marshaller writes its nested fields.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeObject("input", Variables.this.input.marshaller());
                }
            };
        }
    }

    /**
     * Payload of the mutation. Both response fields are declared non-optional (the fourth argument
     * is false), and the constructor enforces this for __typename.
     */
    public static class RevokeAccountCancellation {
        /**
         * Index 0 is __typename and index 1 is success. The marshaller and the Mapper both index
         * this array, so a reorder here must be mirrored in both.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("success", "success", null, false, Collections.emptyList())};
        final String __typename;
        final boolean success;
        /**
         * Lazily filled caches; volatile means a racing thread at worst recomputes the same value
         * from the final fields.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public RevokeAccountCancellation(String __typename, boolean success) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.success = success;
        }

        public String __typename() {
            return this.__typename;
        }

        public boolean success() {
            return this.success;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RevokeAccountCancellationMutation.RevokeAccountCancellation.$responseFields[0], RevokeAccountCancellation.this.__typename);
                    writer.writeBoolean(RevokeAccountCancellationMutation.RevokeAccountCancellation.$responseFields[1], RevokeAccountCancellation.this.success);
                }
            };
        }

        /**
         * Built on the first call and reused; the fields are final, so the cached text always
         * matches them.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RevokeAccountCancellation{__typename=" + this.__typename + ", " + "success=" + this.success + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof RevokeAccountCancellationMutation.RevokeAccountCancellation) {
                RevokeAccountCancellationMutation.RevokeAccountCancellation that = (RevokeAccountCancellationMutation.RevokeAccountCancellation) o;
                // __typename is non-null because the constructor checks it, so equals compares it
                // without a null guard.
                return this.__typename.equals(that.__typename) && this.success == that.success;
            } else {
                return false;
            }
        }

        /**
         * Example trace: h starts at 1 and becomes 1000003, is XORed with the typename's hash, is
         * multiplied by 1000003 again (int overflow wraps), and is then XORed with 1231 for true
         * or 1237 for false.
         */
        public int hashCode() {
            // A separate flag records that the hash is cached, because 0 is a valid hash and
            // cannot serve as the "not computed" marker.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.success).hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Copies both fields into a new builder; changing it leaves this instance as it was.
         */
        public Builder toBuilder() {
            return (new Builder()).__typename(this.__typename).success(this.success);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;
            private boolean success;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder success(boolean success) {
                this.success = success;
                return this;
            }

            /**
             * Throws if __typename was never set; success falls back to false when it is not set.
             */
            public RevokeAccountCancellationMutation.RevokeAccountCancellation build() {
                Utils.checkNotNull(this.__typename, "__typename == null");
                return new RevokeAccountCancellationMutation.RevokeAccountCancellation(this.__typename, this.success);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<RevokeAccountCancellationMutation.RevokeAccountCancellation> {
            public Mapper() {
            }

            /**
             * Reads the fields in array order. A null __typename from the reader makes the
             * constructor throw.
             */
            public RevokeAccountCancellationMutation.RevokeAccountCancellation map(ResponseReader responseReader) {
                String __typename = responseReader.readString(RevokeAccountCancellationMutation.RevokeAccountCancellation.$responseFields[0]);
                boolean success = responseReader.readBoolean(RevokeAccountCancellationMutation.RevokeAccountCancellation.$responseFields[1]);
                return new RevokeAccountCancellationMutation.RevokeAccountCancellation(__typename, success);
            }
        }
    }

    /**
     * Root of the response. Its one field is declared optional (true), so
     * revokeAccountCancellation may be null and every method below guards against that.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map binds the field argument "input" to the operation variable named
         * "input"; kind "Variable" marks it as a reference, not a literal value.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("revokeAccountCancellation", "revokeAccountCancellation", new UnmodifiableMapBuilder(1).put("input", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "input").build()).build(), true, Collections.emptyList())};
        final RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation) {
            this.revokeAccountCancellation = revokeAccountCancellation;
        }

        public RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation() {
            return this.revokeAccountCancellation;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // When the child is null, null is passed instead of a marshaller, so the
                    // object field is written with no nested fields.
                    writer.writeObject(RevokeAccountCancellationMutation.Data.$responseFields[0], Data.this.revokeAccountCancellation != null ? Data.this.revokeAccountCancellation.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{revokeAccountCancellation=" + this.revokeAccountCancellation + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof RevokeAccountCancellationMutation.Data) {
                RevokeAccountCancellationMutation.Data that = (RevokeAccountCancellationMutation.Data) o;
                // Null-safe comparison: two Data objects with null children are equal.
                return this.revokeAccountCancellation == null ? that.revokeAccountCancellation == null : this.revokeAccountCancellation.equals(that.revokeAccountCancellation);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // A null child adds 0, so in that case the hash is 1 * 1000003 ^ 0 = 1000003.
                h ^= this.revokeAccountCancellation == null ? 0 : this.revokeAccountCancellation.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public RevokeAccountCancellationMutation.Data.Builder toBuilder() {
            return (new RevokeAccountCancellationMutation.Data.Builder()).revokeAccountCancellation(this.revokeAccountCancellation);
        }

        public static RevokeAccountCancellationMutation.Data.Builder builder() {
            return new RevokeAccountCancellationMutation.Data.Builder();
        }

        public static final class Builder {
            private RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation;

            Builder() {
            }

            public RevokeAccountCancellationMutation.Data.Builder revokeAccountCancellation(RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation) {
                this.revokeAccountCancellation = revokeAccountCancellation;
                return this;
            }

            /**
             * Edits the current child in place through its toBuilder copy, or starts from an empty
             * builder when there is no child. Starting empty, the mutator must set __typename or
             * build() throws.
             */
            public RevokeAccountCancellationMutation.Data.Builder revokeAccountCancellation(
                    Mutator<RevokeAccountCancellationMutation.RevokeAccountCancellation.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                RevokeAccountCancellation.Builder revokeAccountCancellationBuilder = this.revokeAccountCancellation != null ? this.revokeAccountCancellation.toBuilder() : RevokeAccountCancellationMutation.RevokeAccountCancellation.builder();
                mutator.accept(revokeAccountCancellationBuilder);
                this.revokeAccountCancellation = revokeAccountCancellationBuilder.build();
                return this;
            }

            public RevokeAccountCancellationMutation.Data build() {
                return new RevokeAccountCancellationMutation.Data(this.revokeAccountCancellation);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<RevokeAccountCancellationMutation.Data> {
            /**
             * Created once per Data.Mapper and reused for every object that this mapper reads.
             */
            final RevokeAccountCancellationMutation.RevokeAccountCancellation.Mapper revokeAccountCancellationFieldMapper = new RevokeAccountCancellationMutation.RevokeAccountCancellation.Mapper();

            public Mapper() {
            }

            public RevokeAccountCancellationMutation.Data map(ResponseReader responseReader) {
                // The anonymous ObjectReader passes the nested reader to the child mapper; the
                // Data constructor accepts the result even when it is null.
                RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation = responseReader.readObject(RevokeAccountCancellationMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<RevokeAccountCancellationMutation.RevokeAccountCancellation>() {
                    public RevokeAccountCancellationMutation.RevokeAccountCancellation read(ResponseReader reader) {
                        return Mapper.this.revokeAccountCancellationFieldMapper.map(reader);
                    }
                });
                return new RevokeAccountCancellationMutation.Data(revokeAccountCancellation);
            }
        }
    }
}
