/*
 * Declares a GraphQL query that asks for one albumMetaInfo object, selected by a student ID and a
 * term ID, and turns the reply into immutable value objects. A caller builds the query from the
 * two required IDs. These are held in Variables and written as ID scalars when
 * OperationRequestBodyComposer builds the request body. On the way back, parse hands the reply to
 * SimpleOperationResponseParser, which drives Data.Mapper, which in turn drives
 * AlbumMetaInfo.Mapper. Both mappers and both marshallers address fields through the static
 * $responseFields arrays by index, so reading and writing agree only while those indexes line up.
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class AlbumMetaQuery implements Query<AlbumMetaQuery.Data, AlbumMetaQuery.Data, AlbumMetaQuery.Variables> {
    /**
     * Returned by operationId(); the two shorter composeRequestBody overloads pass
     * autoPersistQueries as false, so only the three-argument overload can ask the composer to
     * send this value as a persisted-query hash.
     */
    public static final String OPERATION_ID = "f12c92505bdec0070d87216bfd058ec4a3246fa571591fec2f46e22c603e5ffa";

    /**
     * Minified once when the class loads. Both variables are declared non-null ID, which matches
     * the null checks in the constructor and Builder.build. The selected fields must keep the same
     * names as AlbumMetaInfo.$responseFields, or the mapper asks for fields the server was never
     * asked for.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query AlbumMetaQuery($studentId:ID!, $termId:ID!) {\n"
                    + "  albumMetaInfo(studentId:$studentId, termId:$termId) {\n"
                    + "    __typename\n"
                    + "    pageNum\n"
                    + "    recorders\n"
                    + "    recordPeriod\n"
                    + "    startAt\n"
                    + "    endAt\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * One shared instance serves every query object; its name matches the operation name written
     * in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AlbumMetaQuery";
        }
    };

    private final AlbumMetaQuery.Variables variables;

    /**
     * Both IDs are rejected when null, so every instance carries two non-null variables; an empty
     * string still passes.
     */
    public AlbumMetaQuery(String studentId, String termId) {
        Utils.checkNotNull(studentId, "studentId == null");
        Utils.checkNotNull(termId, "termId == null");
        variables = new AlbumMetaQuery.Variables(studentId, termId);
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
    public AlbumMetaQuery.Variables variables() {
        return variables;
    }

    /**
     * A fresh mapper is returned on each call; its only state is a nested mapper that keeps
     * nothing between calls.
     */
    @Override
    public ResponseFieldMapper<AlbumMetaQuery.Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * All four parse overloads end here. ByteString input is first written into an okio Buffer,
     * and calls without adapters use ScalarTypeAdapters.DEFAULT.
     */
    @Override
    public Response<AlbumMetaQuery.Data> parse(final BufferedSource source,
                                               final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<AlbumMetaQuery.Data> parse(final ByteString byteString,
                                               final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wrapping the bytes in a Buffer gives the parser the BufferedSource it reads from.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<AlbumMetaQuery.Data> parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<AlbumMetaQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // The defaults false and true mean the body carries the full query text and no
        // persisted-query hash.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries,
                                         final boolean withQueryDocument,
                                         final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The query's raw data type and its wrapped type are both Data, so there is nothing to
     * convert.
     */
    @Override
    public AlbumMetaQuery.Data wrapData(AlbumMetaQuery.Data data) {
        return data;
    }

    /**
     * Both fields stay null until set. build rejects either missing ID before the constructor
     * runs, so a half-filled builder never yields a query.
     */
    public static final class Builder {
        private String studentId;

        private String termId;

        Builder() {
        }

        public Builder studentId(String studentId) {
            this.studentId = studentId;
            return this;
        }

        public Builder termId(String termId) {
            this.termId = termId;
            return this;
        }

        public AlbumMetaQuery build() {
            Utils.checkNotNull(studentId, "studentId == null");
            Utils.checkNotNull(termId, "termId == null");
            return new AlbumMetaQuery(studentId, termId);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String studentId;

        private final String termId;

        /**
         * LinkedHashMap keeps insertion order, so valueMap lists studentId before termId. The
         * field is transient, so Java serialization skips it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String studentId, String termId) {
            this.studentId = studentId;
            this.termId = termId;
            this.valueMap.put("studentId", studentId);
            this.valueMap.put("termId", termId);
        }

        public String studentId() {
            return this.studentId;
        }

        public String termId() {
            return this.termId;
        }

        /**
         * Callers get a read-only view and cannot change the variables through it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Both values go through CustomType.ID, so the ScalarTypeAdapters passed to the composer
         * decide how they are encoded. The names written here must match $studentId and $termId in
         * QUERY_DOCUMENT.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("studentId", CustomType.ID, Variables.this.studentId);
                    writer.writeCustom("termId", CustomType.ID, Variables.this.termId);
                }
            };
        }
    }

    public static class AlbumMetaInfo {
        /**
         * The marshaller and the Mapper rely on this index order: 0 __typename, 1 pageNum, 2
         * recorders, 3 recordPeriod, 4 startAt, 5 endAt. Only __typename is marked non-optional;
         * the other five may arrive as null.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename",
                "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("pageNum", "pageNum", null, true,
                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("recorders", "recorders", null,
                        true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("recordPeriod", "recordPeriod", null,
                        true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("startAt", "startAt", null,
                        true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("endAt", "endAt", null,
                        true, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final Integer pageNum;

        final List<String> recorders;

        final String recordPeriod;

        final String startAt;

        final String endAt;

        /**
         * Caches for toString and hashCode. They are valid because every data field is final and
         * is set once in the constructor.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked, which matches the optional flags in $responseFields; a null
         * in any other field is kept as null. The recorders list is stored as the reference given.
         */
        public AlbumMetaInfo(String __typename, Integer pageNum,
                       List<String> recorders, String recordPeriod,
                       String startAt, String endAt) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.pageNum = pageNum;
            this.recorders = recorders;
            this.recordPeriod = recordPeriod;
            this.startAt = startAt;
            this.endAt = endAt;
        }

        public String __typename() {
            return this.__typename;
        }

        public Integer pageNum() {
            return this.pageNum;
        }

        public List<String> recorders() {
            return this.recorders;
        }

        public String recordPeriod() {
            return this.recordPeriod;
        }

        public String startAt() {
            return this.startAt;
        }

        public String endAt() {
            return this.endAt;
        }

        /**
         * Writes the six fields in the same index order the Mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AlbumMetaInfo.this.__typename);
                    writer.writeInt($responseFields[1], AlbumMetaInfo.this.pageNum);
                    writer.writeList($responseFields[2], AlbumMetaInfo.this.recorders,
                            new ResponseWriter.ListWriter() {
                                @Override
                                public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                    // The unchecked cast relies on recorders being declared as
                                    // List<String>; every element is written as a string item.
                                    for (String item : (List<String>) items) {
                                        listItemWriter.writeString(item);
                                    }
                                }
                            });
                    writer.writeString($responseFields[3], AlbumMetaInfo.this.recordPeriod);
                    writer.writeString($responseFields[4], AlbumMetaInfo.this.startAt);
                    writer.writeString($responseFields[5], AlbumMetaInfo.this.endAt);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards. Two threads racing here each build
            // the same text, so either write leaves the same result.
            if ($toString == null) {
                $toString = "AlbumMetaInfo{"
                        + "__typename=" + __typename + ", "
                        + "pageNum=" + pageNum + ", "
                        + "recorders=" + recorders + ", "
                        + "recordPeriod=" + recordPeriod + ", "
                        + "startAt=" + startAt + ", "
                        + "endAt=" + endAt
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AlbumMetaInfo) {
                AlbumMetaInfo that = (AlbumMetaInfo) o;
                // __typename is compared directly because the constructor never lets it be null.
                // The other fields count as equal when both are null or when equals holds. Because
                // the class is not final, a subclass instance can also match.
                return this.__typename.equals(that.__typename)
                        && (this.pageNum == null ? that.pageNum == null : this.pageNum.equals(that.pageNum))
                        && (this.recorders == null ? that.recorders == null : this.recorders.equals(that.recorders))
                        && (this.recordPeriod == null ? that.recordPeriod == null : this.recordPeriod.equals(that.recordPeriod))
                        && (this.startAt == null ? that.startAt == null : this.startAt.equals(that.startAt))
                        && (this.endAt == null ? that.endAt == null : this.endAt.equals(that.endAt));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each step multiplies by 1000003 and then XORs in the next field's hash, with a null
            // field adding 0. $hashCode is written before the volatile flag, so a thread that sees
            // the flag as true also reads the finished value. A separate flag, rather than a check
            // for 0, means a true hash of 0 is still cached.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (pageNum == null) ? 0 : pageNum.hashCode();
                h *= 1000003;
                h ^= (recorders == null) ? 0 : recorders.hashCode();
                h *= 1000003;
                h ^= (recordPeriod == null) ? 0 : recordPeriod.hashCode();
                h *= 1000003;
                h ^= (startAt == null) ? 0 : startAt.hashCode();
                h *= 1000003;
                h ^= (endAt == null) ? 0 : endAt.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies each field reference into a new Builder, the recorders list included, so changing
         * a copy leaves this instance as it was.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .pageNum(this.pageNum)
                    .recorders(this.recorders)
                    .recordPeriod(this.recordPeriod)
                    .startAt(this.startAt)
                    .endAt(this.endAt);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private Integer pageNum;

            private List<String> recorders;

            private String recordPeriod;

            private String startAt;

            private String endAt;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder pageNum(Integer pageNum) {
                this.pageNum = pageNum;
                return this;
            }

            public Builder recorders(List<String> recorders) {
                this.recorders = recorders;
                return this;
            }

            public Builder recordPeriod(String recordPeriod) {
                this.recordPeriod = recordPeriod;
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

            /**
             * Only __typename must be set; every other field may be left null.
             */
            public AlbumMetaInfo build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new AlbumMetaInfo(__typename, pageNum, recorders, recordPeriod, startAt, endAt);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<AlbumMetaInfo> {
            @Override
            public AlbumMetaInfo map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Integer pageNum = reader.readInt($responseFields[1]);
                final List<String> recorders = reader.readList($responseFields[2],
                        new ResponseReader.ListReader<String>() {
                            @Override
                            public String read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readString();
                            }
                        });
                final String recordPeriod = reader.readString($responseFields[3]);
                final String startAt = reader.readString($responseFields[4]);
                final String endAt = reader.readString($responseFields[5]);
                return new AlbumMetaInfo(__typename, pageNum, recorders, recordPeriod, startAt, endAt);
            }
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the one root field. Its two arguments point, by variable name, at the keys
         * studentId and termId, and those names must match the keys that Variables puts in
         * valueMap. The field is optional, so albumMetaInfo may be null.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("albumMetaInfo",
                "albumMetaInfo", new UnmodifiableMapBuilder<String, Object>(2)
                .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "studentId")
                        .build())
                .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "termId")
                        .build())
                .build(), true, Collections.<ResponseField.Condition>emptyList())};

        final AlbumMetaInfo albumMetaInfo;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(AlbumMetaInfo albumMetaInfo) {
            // No null check, which matches the optional flag on albumMetaInfo.
            this.albumMetaInfo = albumMetaInfo;
        }

        public AlbumMetaInfo albumMetaInfo() {
            return this.albumMetaInfo;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A missing albumMetaInfo is written as a null object instead of calling into
                    // a nested marshaller.
                    writer.writeObject($responseFields[0], albumMetaInfo != null ? albumMetaInfo.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "albumMetaInfo=" + albumMetaInfo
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
                return (this.albumMetaInfo == null ? that.albumMetaInfo == null : this.albumMetaInfo.equals(that.albumMetaInfo));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as AlbumMetaInfo.hashCode with one field. For example, when
            // albumMetaInfo is null, h = 1 × 1000003 = 1000003, and XOR with 0 leaves 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (albumMetaInfo == null) ? 0 : albumMetaInfo.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .albumMetaInfo(this.albumMetaInfo);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private AlbumMetaInfo albumMetaInfo;

            Builder() {
            }

            public Builder albumMetaInfo(AlbumMetaInfo albumMetaInfo) {
                this.albumMetaInfo = albumMetaInfo;
                return this;
            }

            /**
             * Starts from a copy of the current albumMetaInfo when there is one, otherwise from an
             * empty builder. It lets the mutator edit that builder and then builds it. When it
             * starts from empty, the mutator must set __typename or build rejects the result.
             */
            public Builder albumMetaInfo(Mutator<AlbumMetaInfo.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                AlbumMetaInfo.Builder builder = albumMetaInfo != null ? albumMetaInfo.toBuilder() : AlbumMetaInfo.builder();
                mutator.accept(builder);
                this.albumMetaInfo = builder.build();
                return this;
            }

            public Data build() {
                return new Data(albumMetaInfo);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<AlbumMetaQuery.Data> {
            /**
             * One nested mapper is created per Data.Mapper and reused for every map call, because
             * it holds no state.
             */
            final AlbumMetaInfo.Mapper albumMetaInfoFieldMapper = new AlbumMetaInfo.Mapper();

            @Override
            public AlbumMetaQuery.Data map(ResponseReader reader) {
                // The reader passes the ObjectReader a reader scoped to the albumMetaInfo object,
                // and the nested mapper builds the AlbumMetaInfo from it.
                final AlbumMetaInfo albumMetaInfo = reader.readObject($responseFields[0],
                        new ResponseReader.ObjectReader<AlbumMetaInfo>() {
                            @Override
                            public AlbumMetaInfo read(ResponseReader reader) {
                                return albumMetaInfoFieldMapper.map(reader);
                            }
                        });
                return new Data(albumMetaInfo);
            }
        }
    }
}
