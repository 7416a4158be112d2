/*
 * Builds and decodes one Apollo GraphQL query that fetches the third-party applications available
 * for a given kindergarten and student. A caller creates the query through the constructor or
 * Builder; both reject null IDs and pack them into Variables, which write the two values as ID
 * scalars when the library calls composeRequestBody. A reply comes back through parse, which hands
 * this operation to SimpleOperationResponseParser; that parser gets Data.Mapper from
 * responseFieldMapper, and the mapper reads the list and passes each element to
 * ThirdPartyApplication.Mapper. Data and ThirdPartyApplication are immutable value objects with
 * builders, response marshallers that write them back out, and toString and hashCode results
 * cached on first use.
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
import com.obviro.library.api.type.ThirdPartyApplicationTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ThirdPartyApplicationsQuery implements Query<ThirdPartyApplicationsQuery.Data, ThirdPartyApplicationsQuery.Data, ThirdPartyApplicationsQuery.Variables> {
    /**
     * Returned unchanged by operationId(); nothing in this class derives it from QUERY_DOCUMENT,
     * so editing the query text leaves this value as it is.
     */
    public static final String OPERATION_ID = "db2d473dbff05082bd9eef26f8ca275239de2b5960d4b6c3deb67caca99d3348";

    /**
     * Minified once, when the class loads. The selected fields must match
     * ThirdPartyApplication.$responseFields, because the mappers read the reply by those response
     * names. Both variables are declared non-null IDs, which the null checks in the constructor
     * and Builder mirror.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query ThirdPartyApplicationsQuery($kindergartenId:ID!, $studentId:ID!) {\n"
                    + "  thirdPartyApplications(kindergartenId: $kindergartenId, studentId: $studentId) {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    icon\n"
                    + "    name\n"
                    + "    redirectUrl\n"
                    + "    appId\n"
                    + "    type\n"
                    + "    redDotCount\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * A single shared instance whose name() always returns the operation name written in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ThirdPartyApplicationsQuery";
        }
    };

    /**
     * Assigned once in the constructor and never replaced, so every request body composed from
     * this query carries the same two IDs.
     */
    private final ThirdPartyApplicationsQuery.Variables variables;

    /**
     * Rejects a null ID before any Variables object exists, so a query can never be built with a
     * missing required variable.
     */
    public ThirdPartyApplicationsQuery(String kindergartenId, String studentId) {
        Utils.checkNotNull(kindergartenId, "kindergartenId == null");
        Utils.checkNotNull(studentId, "studentId == null");
        variables = new ThirdPartyApplicationsQuery.Variables(kindergartenId, studentId);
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
    public ThirdPartyApplicationsQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a new Data.Mapper on each call; that mapper brings its own item mapper, so separate
     * parses share no mapper objects.
     */
    @Override
    public ResponseFieldMapper<ThirdPartyApplicationsQuery.Data> responseFieldMapper() {
        return new ThirdPartyApplicationsQuery.Data.Mapper();
    }

    /**
     * Entry point for the fluent alternative to the two-argument constructor; build() applies the
     * same null checks.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Every other parse overload ends here; the parser receives this operation so that it can use
     * responseFieldMapper() to turn the JSON into Data.
     */
    @Override
    public Response<ThirdPartyApplicationsQuery.Data> parse(final BufferedSource source,
                                                            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<ThirdPartyApplicationsQuery.Data> parse(final ByteString byteString,
                                                            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a new okio Buffer, which is a BufferedSource, so both input forms
        // go through the same parser.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses the default scalar adapters, so the ID custom type must be handled by those defaults
     * for this overload to work.
     */
    @Override
    public Response<ThirdPartyApplicationsQuery.Data> parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<ThirdPartyApplicationsQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes false for automatic persisted queries and true for including the query text, so the
     * body carries the full minified document plus the variables.
     */
    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // The same as the overload above, but with ScalarTypeAdapters.DEFAULT, which is used to
        // encode the two ID variables.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries,
                                         final boolean withQueryDocument,
                                         final ScalarTypeAdapters scalarTypeAdapters) {
        // General form that the two overloads above fix. For example, passing false for
        // withQueryDocument leaves QUERY_DOCUMENT out of the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Returns its argument unchanged, because this query uses Data both as the parsed type and as
     * the wrapped type.
     */
    @Override
    public ThirdPartyApplicationsQuery.Data wrapData(ThirdPartyApplicationsQuery.Data data) {
        return data;
    }

    /**
     * Both fields stay null until their setters run; any missing one makes build() fail instead of
     * producing a query that the server would reject.
     */
    public static final class Builder {
        private String kindergartenId;
        private String studentId;

        Builder() {

        }

        public Builder kindergartenId(String kindergartenId) {
            this.kindergartenId = kindergartenId;
            return this;
        }

        public Builder studentId(String studentId) {
            this.studentId = studentId;
            return this;
        }

        /**
         * These checks repeat the constructor's, so a Builder that was never given studentId fails
         * here with the message "studentId == null".
         */
        public ThirdPartyApplicationsQuery build() {
            Utils.checkNotNull(kindergartenId, "kindergartenId == null");
            Utils.checkNotNull(studentId, "studentId == null");
            return new ThirdPartyApplicationsQuery(kindergartenId, studentId);
        }
    }

    /**
     * Holds the two request variables in two forms: typed accessors, and the map and marshaller
     * that the request composer reads.
     */
    public static final class Variables extends Operation.Variables {
        private final String kindergartenId;
        private final String studentId;

        /**
         * A LinkedHashMap keeps the insertion order, so valueMap() always lists kindergartenId
         * before studentId. The field is transient, so Java serialization skips it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String kindergartenId, String studentId) {
            this.kindergartenId = kindergartenId;
            this.studentId = studentId;
            this.valueMap.put("kindergartenId", kindergartenId);
            this.valueMap.put("studentId", studentId);
        }

        public String kindergartenId() {
            return kindergartenId;
        }

        public String studentId() {
            return studentId;
        }

        /**
         * Wraps the map in a read-only view on each call, so callers cannot add, change or remove
         * variables through it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes both values with CustomType.ID rather than as plain strings, so the scalar
         * adapters passed to composeRequestBody decide how an ID is encoded.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("kindergartenId", CustomType.ID, Variables.this.kindergartenId);
                    writer.writeCustom("studentId", CustomType.ID, Variables.this.studentId);
                }
            };
        }
    }

    /**
     * Root of the parsed reply: a single field holding the list of applications.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the one response field. The argument map binds each query argument to the
         * variable of the same name, and the true flag marks the list as optional, so a null list
         * is accepted.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("thirdPartyApplications", "thirdPartyApplications", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kindergartenId", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "kindergartenId")
                                .build())
                        .put("studentId", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "studentId")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };
        /**
         * Null when the reply carries a null list. The list reference is stored as given, without
         * a copy.
         */
        final List<ThirdPartyApplication> thirdPartyApplications;

        /**
         * Cached result of toString(); it is built on the first call, so it shows the list
         * contents as they were then.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * Written after $hashCode. Because both fields are volatile, a thread that sees true here
         * also sees the stored hash. Two threads may both compute the hash, but they store the
         * same value.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(List<ThirdPartyApplication> thirdPartyApplications) {
            this.thirdPartyApplications = thirdPartyApplications;
        }

        public List<ThirdPartyApplication> thirdPartyApplications() {
            return thirdPartyApplications;
        }

        /**
         * Writes the list back through ResponseWriter, using the same field description the Mapper
         * reads with, and each element through its own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList($responseFields[0], thirdPartyApplications, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((ThirdPartyApplication) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "thirdPartyApplications=" + thirdPartyApplications
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Compares only the list, with a null list equal only to another null list, which
            // matches how hashCode treats null.
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.thirdPartyApplications == null) ? (that.thirdPartyApplications == null) : this.thirdPartyApplications.equals(that.thirdPartyApplications));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed once and then cached. It starts at 1 and is multiplied by
            // 1000003, then XORed with the list hash; a null list therefore hashes to 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (thirdPartyApplications == null) ? 0 : thirdPartyApplications.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }


        /**
         * The new Builder gets the same list reference, not a copy.
         */
        public Builder toBuilder() {
            return new Builder().thirdPartyApplications(this.thirdPartyApplications);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Mutable counterpart of Data; build() does no checks, so a null list passes through.
         */
        public static final class Builder {
            private List<ThirdPartyApplication> thirdPartyApplications;

            Builder() {

            }

            public Builder thirdPartyApplications(List<ThirdPartyApplication> thirdPartyApplications) {
                this.thirdPartyApplications = thirdPartyApplications;
                return this;
            }

            /**
             * Edits the list through builders. Each current item becomes a Builder (a null item
             * stays null), the mutator changes that list, and each entry is then rebuilt. For
             * example, with two items where the mutator sets redDotCount on the first, the result
             * is a new two-item list with the first item replaced. A null current list gives the
             * mutator an empty list. Any rebuilt item that lacks a required field makes
             * item.build() throw.
             */
            public Builder thirdPartyApplications(Mutator<List<ThirdPartyApplication.Builder>> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                List<ThirdPartyApplication.Builder> thirdPartyApplicationsBuilder = new ArrayList<>();
                if (this.thirdPartyApplications != null) {
                    for (ThirdPartyApplication item : this.thirdPartyApplications) {
                        thirdPartyApplicationsBuilder.add(item != null ? item.toBuilder() : null);
                    }
                }
                mutator.accept(thirdPartyApplicationsBuilder);
                List<ThirdPartyApplication> thirdPartyApplicationsClones = new ArrayList<>();
                for (ThirdPartyApplication.Builder item : thirdPartyApplicationsBuilder) {
                    thirdPartyApplicationsClones.add(item != null ? item.build() : null);
                }
                this.thirdPartyApplications = thirdPartyApplicationsClones;
                return this;
            }

            public ThirdPartyApplicationsQuery.Data build() {
                return new ThirdPartyApplicationsQuery.Data(thirdPartyApplications);
            }
        }

        /**
         * Keeps one item mapper and reuses it for every element of the list.
         */
        public static final class Mapper implements ResponseFieldMapper<ThirdPartyApplicationsQuery.Data> {
            final ThirdPartyApplication.Mapper thirdPartyApplicationFieldMapper = new ThirdPartyApplication.Mapper();

            @Override
            public ThirdPartyApplicationsQuery.Data map(ResponseReader reader) {
                // Reads the list field. Each element is read as a nested object and turned into a
                // ThirdPartyApplication by the item mapper.
                final List<ThirdPartyApplication> thirdPartyApplications = reader.readList($responseFields[0], new ResponseReader.ListReader<ThirdPartyApplication>() {
                    @Override
                    public ThirdPartyApplication read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<ThirdPartyApplication>() {
                            @Override
                            public ThirdPartyApplication read(ResponseReader reader) {
                                return thirdPartyApplicationFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new ThirdPartyApplicationsQuery.Data(thirdPartyApplications);
            }
        }
    }

    /**
     * One application entry from the reply, an immutable value object whose eight fields follow
     * the selection in QUERY_DOCUMENT.
     */
    public static class ThirdPartyApplication {
        /**
         * Position matters: the marshaller and the Mapper both read this array by index 0 to 7. A
         * false flag marks a required field, namely __typename, name, redirectUrl and type, and
         * those four are exactly the ones the constructor null-checks. id is read through the ID
         * custom type.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("redirectUrl", "redirectUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("appId", "appId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("redDotCount", "redDotCount", null, true, Collections.<ResponseField.Condition>emptyList())
        };
        final String __typename;
        final String id;
        final String icon;
        final String name;
        final String redirectUrl;
        final String appId;
        /**
         * Converted from its raw string by the Mapper and written back with rawValue() by the
         * marshaller.
         */
        final ThirdPartyApplicationTypeEnum type;
        /**
         * An Integer rather than an int, so the absence of a count stays null instead of becoming
         * 0.
         */
        final Integer redDotCount;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * The four required fields are null-checked here, so a reply that leaves any of them null
         * fails while it is being mapped instead of producing a partly filled object.
         */
        public ThirdPartyApplication(String __typename,
                                     String id,
                                     String icon,
                                     String name,
                                     String redirectUrl,
                                     String appId,
                                     ThirdPartyApplicationTypeEnum type,
                                     Integer redDotCount) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.icon = icon;
            this.name = Utils.checkNotNull(name, "name == null");
            this.redirectUrl = Utils.checkNotNull(redirectUrl, "redirectUrl == null");
            this.appId = appId;
            this.type = Utils.checkNotNull(type, "type == null");
            this.redDotCount = redDotCount;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String icon() {
            return this.icon;
        }

        public String name() {
            return this.name;
        }

        public String redirectUrl() {
            return this.redirectUrl;
        }

        public String appId() {
            return this.appId;
        }

        public ThirdPartyApplicationTypeEnum type() {
            return this.type;
        }

        public Integer redDotCount() {
            return this.redDotCount;
        }

        /**
         * Writes the fields in the same order and through the same field descriptions that the
         * Mapper reads them with, so writing an object and mapping it back gives an equal object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], icon);
                    writer.writeString($responseFields[3], name);
                    writer.writeString($responseFields[4], redirectUrl);
                    writer.writeString($responseFields[5], appId);
                    // type is never null after construction, so rawValue() is always available
                    // here.
                    writer.writeString($responseFields[6], type.rawValue());
                    writer.writeInt($responseFields[7], redDotCount);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ThirdPartyApplication{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "icon=" + icon + ", "
                        + "name=" + name + ", "
                        + "redirectUrl=" + redirectUrl + ", "
                        + "appId=" + appId + ", "
                        + "type=" + type + ", "
                        + "redDotCount=" + redDotCount
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // The required fields are compared directly because the constructor guarantees they
            // are non-null; each optional field counts as equal to another only when both are null
            // or both are equal.
            if (o instanceof ThirdPartyApplication) {
                ThirdPartyApplication that = (ThirdPartyApplication) o;
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
                        && this.name.equals(that.name)
                        && this.redirectUrl.equals(that.redirectUrl)
                        && ((this.appId == null) ? (that.appId == null) : this.appId.equals(that.appId))
                        && this.type.equals(that.type)
                        && ((this.redDotCount == null) ? (that.redDotCount == null) : this.redDotCount.equals(that.redDotCount));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For each field in declaration order, the hash is multiplied by 1000003 and then
            // XORed with that field's hash, where a null optional field contributes 0. For
            // example, __typename alone gives (1 × 1000003) XOR __typename.hashCode() after the
            // first step.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (icon == null) ? 0 : icon.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                h *= 1000003;
                h ^= redirectUrl.hashCode();
                h *= 1000003;
                h ^= (appId == null) ? 0 : appId.hashCode();
                h *= 1000003;
                h ^= type.hashCode();
                h *= 1000003;
                h ^= (redDotCount == null) ? 0 : redDotCount.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }


        /**
         * Copies all eight fields into a new Builder, so a change made there and then built leaves
         * this instance untouched.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .icon(this.icon)
                    .name(this.name)
                    .redirectUrl(this.redirectUrl)
                    .appId(this.appId)
                    .type(this.type)
                    .redDotCount(this.redDotCount);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Mutable counterpart of ThirdPartyApplication; any field may be null until build() runs.
         */
        public static final class Builder {
            private String __typename;
            private String id;
            private String icon;
            private String name;
            private String redirectUrl;
            private String appId;
            private ThirdPartyApplicationTypeEnum type;
            private Integer redDotCount;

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

            public Builder icon(String icon) {
                this.icon = icon;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder redirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
                return this;
            }

            public Builder appId(String appId) {
                this.appId = appId;
                return this;
            }

            public Builder type(ThirdPartyApplicationTypeEnum type) {
                this.type = type;
                return this;
            }

            public Builder redDotCount(Integer redDotCount) {
                this.redDotCount = redDotCount;
                return this;
            }

            /**
             * Checks the same four required fields as the constructor, in the same order, so the
             * first missing one decides the error message.
             */
            public ThirdPartyApplication build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(name, "name == null");
                Utils.checkNotNull(redirectUrl, "redirectUrl == null");
                Utils.checkNotNull(type, "type == null");
                return new ThirdPartyApplication(__typename, id, icon, name, redirectUrl, appId, type, redDotCount);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<ThirdPartyApplication> {
            @Override
            public ThirdPartyApplication map(ResponseReader reader) {
                // Each read uses the field description at the matching index, so the local values
                // line up with the constructor parameters by position.
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String icon = reader.readString($responseFields[2]);
                final String name = reader.readString($responseFields[3]);
                final String redirectUrl = reader.readString($responseFields[4]);
                final String appId = reader.readString($responseFields[5]);
                final String typeStr = reader.readString($responseFields[6]);
                // A null raw type is passed through as null, so the constructor's check on type
                // rejects it.
                final ThirdPartyApplicationTypeEnum type = typeStr != null ? ThirdPartyApplicationTypeEnum.safeValueOf(typeStr) : null;
                // readInt returns a boxed Integer, which stays null when the reply has no count.
                final Integer redDotCount = reader.readInt($responseFields[7]);
                // Any required field that arrived null makes this constructor throw, which stops
                // the whole list from mapping.
                return new ThirdPartyApplication(__typename, id, icon, name, redirectUrl, appId, type, redDotCount);
            }
        }
    }
}
