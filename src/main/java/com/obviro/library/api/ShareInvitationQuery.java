/*
 * Describes one GraphQL query that fetches the invitationShare for a student, with its class name,
 * the guardian's role for a given child, a guardian report (beatRate, isShare), and the student's
 * name and avatar, then maps the JSON reply into immutable value objects. The query holds a
 * Variables object built from two non-null IDs. composeRequestBody hands the document, name and
 * variables to Apollo's OperationRequestBodyComposer, and parse hands the reply to
 * SimpleOperationResponseParser, which drives Data.Mapper. Data.Mapper reads the single
 * invitationShare object and delegates to InvitationShare.Mapper, which calls the Clazz, Guardian,
 * GuardianReport and Student mappers for their sub-objects. Each value class pairs a static
 * $responseFields array with a Mapper that reads those fields by index and a marshaller that
 * writes them back in the same order, and has a Builder whose build() requires __typename.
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

/**
 * The Query's data and wrapped-data type parameters are both Data, so wrapData can return its
 * argument unchanged. An instance is fixed once constructed, because its only field, variables, is
 * final.
 */
public final class ShareInvitationQuery
        implements Query<ShareInvitationQuery.Data, ShareInvitationQuery.Data, ShareInvitationQuery.Variables> {
    /**
     * Identifier returned by operationId(). The request composer writes it into the body when
     * auto-persisted queries are requested, so changing QUERY_DOCUMENT without changing this value
     * leaves the two out of step.
     */
    public static final String OPERATION_ID = "a5addd5a64b8e16aa154b47faf99bdc149e0218a630111e7d6cdde443a4e266a";

    /**
     * The document is minified once, at class load, so every request carries the compact text
     * rather than the indented source. studentId feeds the invitationShare field, and childId
     * feeds only the guardian's role field. Both are declared ID!, so both must be supplied, which
     * the constructor and the Builder enforce. Each selection asks for __typename, matching the
     * non-optional __typename entry in every $responseFields array below.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query ShareInvitationQuery($studentId:ID!, $childId:ID!) {\n"
                    + "  invitationShare(studentId:$studentId) {\n"
                    + "    __typename\n"
                    + "    clazz {\n"
                    + "      __typename\n"
                    + "      name\n"
                    + "    }\n"
                    + "    guardian {\n"
                    + "      __typename\n"
                    + "      role(childId:$childId)\n"
                    + "    }\n"
                    + "    guardianReport {\n"
                    + "      __typename\n"
                    + "      beatRate\n"
                    + "      isShare\n"
                    + "    }\n"
                    + "    student {\n"
                    + "      __typename\n"
                    + "      name\n"
                    + "      avatarUrl\n"
                    + "    }\n"
                    + "  }\n"
                    + "}");

    /**
     * Reports the fixed name "ShareInvitationQuery", which matches the operation name written
     * inside QUERY_DOCUMENT. The composer sends this name alongside the document and variables.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "ShareInvitationQuery";
        }
    };

    /**
     * Set once in the constructor and never replaced, so every request body composed from this
     * instance carries the same two IDs.
     */
    private final ShareInvitationQuery.Variables variables;

    /**
     * Only null is rejected for either ID, and the values are not otherwise checked. The checks
     * run before Variables is built, because the Variables constructor itself accepts nulls.
     */
    public ShareInvitationQuery(String studentId, String childId) {
        Utils.checkNotNull(studentId, "studentId == null");
        Utils.checkNotNull(childId, "childId == null");
        variables = new ShareInvitationQuery.Variables(studentId, childId);
    }

    @Override public String operationId() {
        return OPERATION_ID;
    }

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override public ShareInvitationQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh Data.Mapper on each call. The mapper holds only its nested mappers and keeps
     * no per-response state between map calls.
     */
    @Override public ResponseFieldMapper<ShareInvitationQuery.Data> responseFieldMapper() {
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
     * SimpleOperationResponseParser reads the whole JSON reply from the source. It maps the data
     * section through responseFieldMapper() and uses the given adapters to convert custom scalars,
     * returning the typed Data inside a Response.
     */
    public Response<ShareInvitationQuery.Data> parse(final BufferedSource source,
                                           final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into an okio Buffer so that the stream overload does the actual parsing.
     */
    public Response<ShareInvitationQuery.Data> parse(final ByteString byteString,
                                           final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses the default scalar adapters, which is enough here because the reply fields are plain
     * strings, doubles and booleans.
     */
    public Response<ShareInvitationQuery.Data> parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<ShareInvitationQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes autoPersistQueries=false and withQueryDocument=true, so the body contains the full
     * query text and no persisted-query extension.
     */
    @Override public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Same flags as the adapter-taking overload, but with the default scalar adapters. Those
     * decide how the two ID variables are written.
     */
    @Override public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Lets the caller choose both flags. For example, passing true and false sends only the
     * identifier from operationId() and omits the document text.
     */
    @Override public ByteString composeRequestBody(final boolean autoPersistQueries,
                                         final boolean withQueryDocument,
                                         final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters);
    }

    @Override public ShareInvitationQuery.Data wrapData(ShareInvitationQuery.Data data) {
        return data;
    }

    /**
     * Keeps the two IDs both as typed fields and in an insertion-ordered map. As a result,
     * valueMap() and the marshaller both present studentId before childId.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order. The map is filled only in the constructor and never
         * modified afterwards.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();
        private final String studentId;
        private final String childId;

        /**
         * Package-private and unchecked. Its only caller is the query constructor, which
         * null-checks both IDs first.
         */
        Variables(String studentId, String childId) {
            this.studentId = studentId;
            this.childId = childId;
            this.valueMap.put("studentId", studentId);
            this.valueMap.put("childId", childId);
        }

        public String studentId() {
            return studentId;
        }

        public String childId() {
            return childId;
        }

        /**
         * Hands out a read-only view, so callers cannot alter the variables sent with this query.
         * The view stays accurate because the backing map never changes after construction.
         */
        @Override public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Each call returns a new marshaller that reads the final fields, so repeated request
         * composition writes identical output.
         */
        @Override public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes both IDs through the ID custom scalar rather than as plain strings.
                    // Whatever adapter the supplied ScalarTypeAdapters holds for CustomType.ID
                    // decides their JSON form. The write order matches the map order.
                    writer.writeCustom("studentId", CustomType.ID, ShareInvitationQuery.Variables.this.studentId);
                    writer.writeCustom("childId", CustomType.ID, ShareInvitationQuery.Variables.this.childId);
                }
            };
        }
    }

    /**
     * Root of the reply, holding the single top-level field. invitationShare may be null, because
     * its ResponseField is marked optional.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map says that studentId is taken from the variable of that name rather than
         * from a literal. The true flag marks the field nullable, so a JSON null here maps to a
         * null invitationShare instead of an error.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("invitationShare", "invitationShare", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "studentId")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final InvitationShare invitationShare;

        /**
         * $toString, $hashCode and $hashCodeMemoized are filled lazily on first use and are
         * volatile, so other threads see them without locking. Two racing threads may both compute
         * them, which only repeats work because every input field is final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(InvitationShare invitationShare) {
            this.invitationShare = invitationShare;
        }

        public InvitationShare invitationShare() {
            return this.invitationShare;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // A null invitationShare is written as an explicit null object rather than
                    // being skipped, so the written shape always contains the field.
                    writer.writeObject($responseFields[0], invitationShare != null ? invitationShare.marshaller() : null);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "invitationShare=" + invitationShare
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares by value and treats two null invitationShare fields as equal. Because it uses
         * instanceof and Data is not final, a subclass instance with the same field compares equal
         * to a plain Data.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.invitationShare == null) ? (that.invitationShare == null) : this.invitationShare.equals(that.invitationShare));
            }
            return false;
        }

        /**
         * Seeds with 1, multiplies by 1000003, then xors in the field hash, with null counting as
         * 0. For a null invitationShare, the result is 1 * 1000003 ^ 0 = 1000003. A separate flag
         * marks the cached value, so a genuine hash of 0 is cached too.
         */
        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (invitationShare == null) ? 0 : invitationShare.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Copies the reference only. The new builder shares the same immutable InvitationShare,
         * and replacing it there does not touch this Data.
         */
        public Builder toBuilder() {
            return new Builder().invitationShare(invitationShare);
        }

        public static final class Builder {
            /**
             * May stay null. build() accepts that, matching the nullable field.
             */
            private InvitationShare invitationShare;

            Builder() {
            }

            public Builder invitationShare(InvitationShare invitationShare) {
                this.invitationShare = invitationShare;
                return this;
            }

            /**
             * Edits the nested value rather than replacing it: it starts from a builder of the
             * current value, or an empty builder when none is set, lets the mutator change it,
             * then rebuilds. When starting empty, the mutator must set __typename, or
             * InvitationShare.Builder.build() fails on the null check.
             */
            public Builder invitationShare(Mutator<InvitationShare.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                InvitationShare.Builder invitationShareBuilder = invitationShare != null ? invitationShare.toBuilder() : InvitationShare.builder();
                mutator.accept(invitationShareBuilder);
                this.invitationShare = invitationShareBuilder.build();
                return this;
            }

            public Data build() {
                return new Data(invitationShare);
            }
        }

        /**
         * One InvitationShare.Mapper is created per Data.Mapper and reused for each reply this
         * mapper handles.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final InvitationShare.Mapper invitationShareFieldMapper = new InvitationShare.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject calls the ObjectReader only when the JSON value is an object, so a
                // null invitationShare reaches the Data constructor as null without invoking the
                // nested mapper.
                final InvitationShare invitationShare = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<InvitationShare>() {
                    @Override
                    public InvitationShare read(ResponseReader reader) {
                        return invitationShareFieldMapper.map(reader);
                    }
                });
                return new Data(invitationShare);
            }
        }
    }

    /**
     * The setters accept anything, including null. The null checks happen in build(), and the
     * query constructor repeats them.
     */
    public static final class Builder {
        private String studentId;

        private String childId;

        Builder() {
        }

        public Builder studentId(String studentId) {
            this.studentId = studentId;
            return this;
        }

        public Builder childId(String childId) {
            this.childId = childId;
            return this;
        }

        /**
         * Fails on the first missing ID, checking studentId first. For example, a builder given
         * only a childId fails on studentId.
         */
        public ShareInvitationQuery build() {
            Utils.checkNotNull(studentId, "studentId == null");
            Utils.checkNotNull(childId, "childId == null");
            return new ShareInvitationQuery(studentId, childId);
        }
    }

    /**
     * Student sub-object of invitationShare. Only __typename is required, and name and avatarUrl
     * may be null.
     */
    public static class Student {
        /**
         * Order matters, because the Mapper reads and the marshaller writes by index: 0 is
         * __typename, 1 is name and 2 is avatarUrl. The false flag makes __typename non-optional,
         * while the two true flags allow nulls.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String name;

        final String avatarUrl;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Student(String __typename,
                       String name, String avatarUrl) {
            // __typename is checked here as well, so an object missing it cannot be built by any
            // path, whether Mapper, Builder or direct call.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = name;
            this.avatarUrl = avatarUrl;
        }

        public String __typename() {
            return this.__typename;
        }

        public String name() {
            return this.name;
        }

        public String avatarUrl() {
            return this.avatarUrl;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes in $responseFields order, passing nulls through for the two optional
                    // strings.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], name);
                    writer.writeString($responseFields[2], avatarUrl);
                }
            };
        }

        /**
         * Computed once and then reused. A null field is rendered as the text "null" by string
         * concatenation.
         */
        @Override public String toString() {
            if ($toString == null) {
                $toString = "Student{"
                        + "__typename=" + __typename + ", "
                        + "name=" + name + ", "
                        + "avatarUrl=" + avatarUrl
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename is compared without a null guard because the constructor never lets it be
         * null. The two optional strings use null-aware comparison.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Student) {
                Student that = (Student) o;
                return this.__typename.equals(that.__typename)
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
            }
            return false;
        }

        /**
         * Three multiply-and-xor rounds with int overflow. With t as __typename.hashCode() and
         * both optional fields null, the result is ((1000003 ^ t) * 1000003) * 1000003, because
         * each null contributes 0.
         */
        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Copies all three values, so build() on the result gives an equal Student unless a setter
         * changes something.
         */
        public Builder toBuilder() {
            return new Builder().__typename(__typename).name(name).avatarUrl(avatarUrl);
        }

        public static final class Builder {
            private String __typename;

            private String name;

            private String avatarUrl;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder avatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
                return this;
            }

            /**
             * Rejects only a missing __typename. The optional fields pass through as given.
             */
            public Student build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new Student(__typename, name, avatarUrl);
            }
        }

        /**
         * Stateless, so one instance can be reused for every student object read.
         */
        public static final class Mapper implements ResponseFieldMapper<Student> {
            @Override
            public Student map(ResponseReader reader) {
                // Reads by index in declaration order. A missing __typename ends mapping with an
                // exception, because its field is non-optional and the constructor checks it too.
                final String __typename = reader.readString($responseFields[0]);
                final String name = reader.readString($responseFields[1]);
                final String avatarUrl = reader.readString($responseFields[2]);
                return new Student(__typename, name, avatarUrl);
            }
        }
    }

    /**
     * beatRate and isShare are boxed, so a JSON null stays null instead of turning into 0.0 or
     * false.
     */
    public static class GuardianReport {
        /**
         * beatRate is declared a double field and isShare a boolean field, so the reader converts
         * their JSON values to Double and Boolean.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("beatRate", "beatRate", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isShare", "isShare", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Double beatRate;

        final Boolean isShare;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public GuardianReport(String __typename,
                              Double beatRate, Boolean isShare) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.beatRate = beatRate;
            this.isShare = isShare;
        }

        public String __typename() {
            return this.__typename;
        }

        public Double beatRate() {
            return this.beatRate;
        }

        public Boolean isShare() {
            return this.isShare;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // writeDouble and writeBoolean accept null for these optional fields.
                    writer.writeDouble($responseFields[1], beatRate);
                    writer.writeBoolean($responseFields[2], isShare);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "GuardianReport{"
                        + "__typename=" + __typename + ", "
                        + "beatRate=" + beatRate + ", "
                        + "isShare=" + isShare
                        + "}";
            }
            return $toString;
        }

        /**
         * Double.equals compares bit patterns, so two NaN beatRate values count as equal and 0.0
         * differs from -0.0. A comparison with == would behave the other way in both cases.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GuardianReport) {
                GuardianReport that = (GuardianReport) o;
                return this.__typename.equals(that.__typename)
                        && ((this.beatRate == null) ? (that.beatRate == null) : this.beatRate.equals(that.beatRate))
                        && ((this.isShare == null) ? (that.isShare == null) : this.isShare.equals(that.isShare));
            }
            return false;
        }

        /**
         * Same scheme as Student. Double.hashCode folds the value's bits into an int, so equal
         * beatRate values give equal hashes, consistent with equals.
         */
        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (beatRate == null) ? 0 : beatRate.hashCode();
                h *= 1000003;
                h ^= (isShare == null) ? 0 : isShare.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder toBuilder() {
            return new Builder().__typename(__typename).beatRate(beatRate).isShare(isShare);
        }

        public static final class Builder {
            private String __typename;

            private Double beatRate;

            private Boolean isShare;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder beatRate(Double beatRate) {
                this.beatRate = beatRate;
                return this;
            }

            public Builder isShare(Boolean isShare) {
                this.isShare = isShare;
                return this;
            }

            public GuardianReport build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new GuardianReport(__typename, beatRate, isShare);
            }
        }

        /**
         * Reads __typename, beatRate and isShare in the order of $responseFields. Any null
         * optional value goes straight into the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<GuardianReport> {
            @Override
            public GuardianReport map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Double beatRate = reader.readDouble($responseFields[1]);
                final Boolean isShare = reader.readBoolean($responseFields[2]);
                return new GuardianReport(__typename, beatRate, isShare);
            }
        }
    }

    /**
     * Guardian sub-object. Its role is requested per child, so the same guardian can report a
     * different role for another childId.
     */
    public static class Guardian {
        /**
         * role carries an argument map pointing at the childId variable, resolved from Variables
         * when the field is read. __typename takes no arguments, shown by its null map.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("role", "role", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "childId")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String role;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Guardian(String __typename,
                        String role) {
            // Only __typename is required. role may be null, for example when the server has no
            // role for the given child.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.role = role;
        }

        public String __typename() {
            return this.__typename;
        }

        public String role() {
            return this.role;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], role);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "Guardian{"
                        + "__typename=" + __typename + ", "
                        + "role=" + role
                        + "}";
            }
            return $toString;
        }

        /**
         * Null-aware for role only, since __typename is never null.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Guardian) {
                Guardian that = (Guardian) o;
                return this.__typename.equals(that.__typename)
                        && ((this.role == null) ? (that.role == null) : this.role.equals(that.role));
            }
            return false;
        }

        /**
         * Two rounds. With a null role the result is (1000003 ^ t) * 1000003, where t is
         * __typename.hashCode().
         */
        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (role == null) ? 0 : role.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder toBuilder() {
            // Copies both values, so build() returns an equal Guardian when nothing else is set.
            return new Builder().__typename(__typename).role(role);
        }

        public static final class Builder {
            private String __typename;

            private String role;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder role(String role) {
                this.role = role;
                return this;
            }

            public Guardian build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new Guardian(__typename, role);
            }
        }

        /**
         * Stateless reader, reused by InvitationShare.Mapper across objects.
         */
        public static final class Mapper implements ResponseFieldMapper<Guardian> {
            @Override
            public Guardian map(ResponseReader reader) {
                // A null role is accepted because its field is optional. Only a missing __typename
                // stops mapping.
                final String __typename = reader.readString($responseFields[0]);
                final String role = reader.readString($responseFields[1]);
                return new Guardian(__typename, role);
            }
        }
    }

    /**
     * Class sub-object holding only a name besides __typename.
     */
    public static class Clazz {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String name;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Clazz(String __typename,
                     String name) {
            // Same invariant as the other sub-objects: a Clazz always has a non-null __typename.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = name;
        }

        public String __typename() {
            return this.__typename;
        }

        public String name() {
            return this.name;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], name);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "Clazz{"
                        + "__typename=" + __typename + ", "
                        + "name=" + name
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Clazz) {
                Clazz that = (Clazz) o;
                // Compares __typename directly and name with a null guard.
                return this.__typename.equals(that.__typename)
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
            }
            return false;
        }

        /**
         * Two rounds. With a null name the result is (1000003 ^ t) * 1000003.
         */
        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder toBuilder() {
            return new Builder().__typename(__typename).name(name);
        }

        public static final class Builder {
            private String __typename;

            private String name;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            /**
             * Fails only if __typename was never set, or was set to null.
             */
            public Clazz build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new Clazz(__typename, name);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Clazz> {
            @Override
            public Clazz map(ResponseReader reader) {
                // Reads the two strings by index. A null name maps to a Clazz with a null name.
                final String __typename = reader.readString($responseFields[0]);
                final String name = reader.readString($responseFields[1]);
                return new Clazz(__typename, name);
            }
        }
    }

    /**
     * Aggregate for the invitationShare field. __typename is mandatory, and each of the four
     * sub-objects is optional, so a reply with only some sections filled still maps.
     */
    public static class InvitationShare {
        /**
         * The four object fields take no arguments, shown by their null maps, unlike the top-level
         * invitationShare and Guardian.role. Their indices 1 to 4 are shared by the Mapper and the
         * marshaller.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("clazz", "clazz", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("guardian", "guardian", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("guardianReport", "guardianReport", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("student", "student", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Clazz clazz;

        final Guardian guardian;

        final GuardianReport guardianReport;

        final Student student;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public InvitationShare(String __typename,
                               Clazz clazz, Guardian guardian,
                               GuardianReport guardianReport, Student student) {
            // Stores the sub-object references as given. Those objects are immutable, so sharing
            // them between instances cannot cause surprises.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.clazz = clazz;
            this.guardian = guardian;
            this.guardianReport = guardianReport;
            this.student = student;
        }

        public String __typename() {
            return this.__typename;
        }

        /**
         * 학급 정보
         */
        public Clazz clazz() {
            return this.clazz;
        }

        /**
         * 보호자 정보
         */
        public Guardian guardian() {
            return this.guardian;
        }

        /**
         * 보호자 리포트
         */
        public GuardianReport guardianReport() {
            return this.guardianReport;
        }

        /**
         * 학생 정보
         */
        public Student student() {
            return this.student;
        }

        /**
         * Writes the fields in $responseFields order. Each present sub-object is delegated to its
         * own marshaller, and each absent one is written as null, so marshalling mirrors the
         * Mapper's read path.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], clazz != null ? clazz.marshaller() : null);
                    writer.writeObject($responseFields[2], guardian != null ? guardian.marshaller() : null);
                    writer.writeObject($responseFields[3], guardianReport != null ? guardianReport.marshaller() : null);
                    writer.writeObject($responseFields[4], student != null ? student.marshaller() : null);
                }
            };
        }

        /**
         * Built once. Each sub-object contributes its own cached toString, and an absent one
         * appears as "null".
         */
        @Override public String toString() {
            if ($toString == null) {
                $toString = "InvitationShare{"
                        + "__typename=" + __typename + ", "
                        + "clazz=" + clazz + ", "
                        + "guardian=" + guardian + ", "
                        + "guardianReport=" + guardianReport + ", "
                        + "student=" + student
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares all five fields, delegating to the sub-objects' value equality. Two instances
         * built from the same reply are therefore equal even when they are distinct objects.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof InvitationShare) {
                InvitationShare that = (InvitationShare) o;
                return this.__typename.equals(that.__typename)
                        && ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz))
                        && ((this.guardian == null) ? (that.guardian == null) : this.guardian.equals(that.guardian))
                        && ((this.guardianReport == null) ? (that.guardianReport == null) : this.guardianReport.equals(that.guardianReport))
                        && ((this.student == null) ? (that.student == null) : this.student.equals(that.student));
            }
            return false;
        }

        /**
         * Five rounds, one per field, each using the sub-object's memoized hash. With all four
         * sub-objects null, the result is (1000003 ^ t) multiplied by 1000003 four more times,
         * with int overflow.
         */
        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (clazz == null) ? 0 : clazz.hashCode();
                h *= 1000003;
                h ^= (guardian == null) ? 0 : guardian.hashCode();
                h *= 1000003;
                h ^= (guardianReport == null) ? 0 : guardianReport.hashCode();
                h *= 1000003;
                h ^= (student == null) ? 0 : student.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder toBuilder() {
            // Copies all five references into a new builder. The sub-objects are shared, not
            // copied.
            return new Builder().__typename(__typename).clazz(clazz).guardian(guardian).guardianReport(guardianReport).student(student);
        }

        /**
         * Plain setters replace a sub-object outright. The mutator overloads instead edit the
         * current one.
         */
        public static final class Builder {
            private String __typename;

            private Clazz clazz;

            private Guardian guardian;

            private GuardianReport guardianReport;

            private Student student;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder clazz(Clazz clazz) {
                this.clazz = clazz;
                return this;
            }

            public Builder guardian(Guardian guardian) {
                this.guardian = guardian;
                return this;
            }

            public Builder guardianReport(GuardianReport guardianReport) {
                this.guardianReport = guardianReport;
                return this;
            }

            public Builder student(Student student) {
                this.student = student;
                return this;
            }

            /**
             * Same edit-in-place pattern for each of the four sub-objects. Starting from an empty
             * builder, the mutator has to set __typename, or the nested build() fails on its null
             * check.
             */
            public Builder clazz(Mutator<Clazz.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Clazz.Builder clazzBuilder = clazz != null ? clazz.toBuilder() : Clazz.builder();
                mutator.accept(clazzBuilder);
                this.clazz = clazzBuilder.build();
                return this;
            }

            public Builder guardian(Mutator<Guardian.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Guardian.Builder guardianBuilder = guardian != null ? guardian.toBuilder() : Guardian.builder();
                mutator.accept(guardianBuilder);
                this.guardian = guardianBuilder.build();
                return this;
            }

            public Builder guardianReport(Mutator<GuardianReport.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                GuardianReport.Builder guardianReportBuilder = guardianReport != null ? guardianReport.toBuilder() : GuardianReport.builder();
                mutator.accept(guardianReportBuilder);
                this.guardianReport = guardianReportBuilder.build();
                return this;
            }

            public Builder student(Mutator<Student.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Student.Builder studentBuilder = student != null ? student.toBuilder() : Student.builder();
                mutator.accept(studentBuilder);
                this.student = studentBuilder.build();
                return this;
            }

            /**
             * Checks only __typename. Any of the four sub-objects may still be null.
             */
            public InvitationShare build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new InvitationShare(__typename, clazz, guardian, guardianReport, student);
            }
        }

        /**
         * The four nested mappers are created once per InvitationShare.Mapper and reused for every
         * object it maps. They keep no state between calls.
         */
        public static final class Mapper implements ResponseFieldMapper<InvitationShare> {
            final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

            final Guardian.Mapper guardianFieldMapper = new Guardian.Mapper();

            final GuardianReport.Mapper guardianReportFieldMapper = new GuardianReport.Mapper();

            final Student.Mapper studentFieldMapper = new Student.Mapper();

            @Override
            public InvitationShare map(ResponseReader reader) {
                // Reads in the order of $responseFields. Each readObject yields null for a null
                // sub-object and calls the matching mapper only when an object is present.
                final String __typename = reader.readString($responseFields[0]);
                final Clazz clazz = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Clazz>() {
                    @Override
                    public Clazz read(ResponseReader reader) {
                        return clazzFieldMapper.map(reader);
                    }
                });
                final Guardian guardian = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Guardian>() {
                    @Override
                    public Guardian read(ResponseReader reader) {
                        return guardianFieldMapper.map(reader);
                    }
                });
                final GuardianReport guardianReport = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<GuardianReport>() {
                    @Override
                    public GuardianReport read(ResponseReader reader) {
                        return guardianReportFieldMapper.map(reader);
                    }
                });
                final Student student = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Student>() {
                    @Override
                    public Student read(ResponseReader reader) {
                        return studentFieldMapper.map(reader);
                    }
                });
                // Builds the aggregate last, after every sub-object has been read. A missing
                // __typename therefore fails only after the nested reads have run.
                return new InvitationShare(__typename, clazz, guardian, guardianReport, student);
            }
        }
    }
}
