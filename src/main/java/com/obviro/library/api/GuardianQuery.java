/*
 * Describes one GraphQL query that fetches a guardian by id together with that guardian's
 * children, and turns the server's JSON reply into immutable Java value objects. GuardianQuery
 * holds the query text, a fixed identifier and a Variables object with the single guardianId
 * argument. The Apollo runtime asks it for a request body and hands the reply back to parse.
 * Parsing runs top-down through Mapper classes: Data.Mapper reads the guardian field,
 * Guardian.Mapper reads its scalars and the children list, and Child.Mapper passes each child's
 * content to ChildFragment. Each value class has a matching marshaller that writes the same fields
 * back in the same order, plus builders and cached equality and hashing.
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
import com.obviro.library.api.fragment.ChildFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed as Query<Data, Data, Variables>, so the parsed data and the data handed to callers are the
 * same class, and wrapData passes it through unchanged.
 */
public final class GuardianQuery implements Query<GuardianQuery.Data, GuardianQuery.Data, GuardianQuery.Variables> {
    /**
     * Returned by operationId(); the Apollo runtime can send it to name this operation instead of
     * the full document text when persisted queries are used. It is a fixed literal and is not
     * computed from QUERY_DOCUMENT here.
     */
    public static final String OPERATION_ID =
            "ffb7a8a753250fc30cd14c9d464f6bb820806a023e7fd800fee3db2f11197c6b";

    /**
     * Minified once, when the class loads. The text must carry both fragment definitions, because
     * the selection spreads ChildFragment and that fragment in turn spreads StudentStatusFragment;
     * a GraphQL server rejects a document that names an undefined fragment. Inside ChildFragment,
     * role and accountCancellation read $guardianId, so the one operation variable feeds both the
     * top-level guardian lookup and per-child fields. The fields selected here have to match the
     * ResponseField arrays and the ChildFragment mapper, or the mappers will look for fields the
     * server never returns.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GuardianQuery($guardianId:ID!) {\n"
                    + "  guardian(id:$guardianId) {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    name\n"
                    + "    phone\n"
                    + "    loggedInChildId\n"
                    + "    loggedInStudentId\n"
                    + "    bank\n"
                    + "    children {\n"
                    + "      __typename\n"
                    + "      ...ChildFragment\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment ChildFragment on Child {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  avatarUrl\n"
                    + "  avatarBorderUrl\n"
                    + "  gender\n"
                    + "  name\n"
                    + "  isInit\n"
                    + "  role(guardianId:$guardianId)\n"
                    + "  birthday\n"
                    + "  currentAgePeriod\n"
                    + "  refused\n"
                    + "  accountCancellation(guardianId:$guardianId) {\n"
                    + "    __typename\n"
                    + "    createdAt\n"
                    + "    status\n"
                    + "  }\n"
                    + "  students {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    name\n"
                    + "    gender\n"
                    + "    phone\n"
                    + "    isUploadGraduationAudio\n"
                    + "    createdAt\n"
                    + "    graduationImage {\n"
                    + "      __typename\n"
                    + "      url\n"
                    + "    }\n"
                    + "    afterGraduationInfo {\n"
                    + "      __typename\n"
                    + "      canLogin\n"
                    + "      failureReason\n"
                    + "      graduatedYear\n"
                    + "    }\n"
                    + "    idPhotoUrl\n"
                    + "    openAiSearch\n"
                    + "    isBanned\n"
                    + "    studentAiImageRps {\n"
                    + "      __typename\n"
                    + "      id\n"
                    + "    }\n"
                    + "    clazz {\n"
                    + "      __typename\n"
                    + "      id\n"
                    + "      name\n"
                    + "      grade {\n"
                    + "        __typename\n"
                    + "        name\n"
                    + "        level\n"
                    + "      }\n"
                    + "      kindergarten {\n"
                    + "        __typename\n"
                    + "        id\n"
                    + "        name\n"
                    + "        isMailboxOpen\n"
                    + "        isMaxcomputePro\n"
                    + "        inVipBlackList\n"
                    + "        isDisabled\n"
                    + "        attendanceSuppliers\n"
                    + "        evaluationBadgeInfo {\n"
                    + "          __typename\n"
                    + "          icon\n"
                    + "          name\n"
                    + "          publishName\n"
                    + "        }\n"
                    + "      }\n"
                    + "      term {\n"
                    + "        __typename\n"
                    + "        id\n"
                    + "        semesterStatus\n"
                    + "      }\n"
                    + "      imOpen\n"
                    + "    }\n"
                    + "    status {\n"
                    + "      __typename\n"
                    + "      ... StudentStatusFragment\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment StudentStatusFragment on StudentStatus {\n"
                    + "  __typename\n"
                    + "  type\n"
                    + "  title\n"
                    + "  content\n"
                    + "}");

    /**
     * Name reported to the runtime; it matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "GuardianQuery";
        }
    };

    /**
     * Built once in the constructor and never replaced; it is the only per-request state the query
     * holds.
     */
    private final GuardianQuery.Variables variables;

    /**
     * Rejects a null id up front, because the Variables constructor does not check its argument
     * itself.
     */
    public GuardianQuery(@NotNull String guardianId) {
        Utils.checkNotNull(guardianId, "guardianId == null");
        this.variables = new GuardianQuery.Variables(guardianId);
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
    public GuardianQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh mapper on each call; the mapper objects hold only their nested mappers, not
     * parse state.
     */
    @Override
    public ResponseFieldMapper<GuardianQuery.Data> responseFieldMapper() {
        return new GuardianQuery.Data.Mapper();
    }

    /**
     * Alternative to the constructor; Builder.build performs the same null check before delegating
     * to it.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Main parse path: SimpleOperationResponseParser reads the JSON reply, uses
     * responseFieldMapper() to build Data, and returns it wrapped in a Response together with any
     * GraphQL errors the reply contains.
     */
    @Override public Response<GuardianQuery.Data> parse(final BufferedSource source,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Wraps the bytes in an okio Buffer so the byte form goes through the same streaming parse as
     * above.
     */
    @Override public Response<GuardianQuery.Data> parse(final ByteString byteString,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Both overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT; callers
     * that registered their own scalar adapters must use the overloads that take them.
     */
    @Override public Response<GuardianQuery.Data> parse(final BufferedSource source) throws
            IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override public Response<GuardianQuery.Data> parse(final ByteString byteString) throws
            IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes autoPersistQueries=false and withQueryDocument=true, so the body carries the full
     * document text rather than relying on the server already knowing OPERATION_ID.
     */
    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Same as the overload above, using ScalarTypeAdapters.DEFAULT.
     */
    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Lets the caller choose persisted-query mode; with withQueryDocument false the body omits the
     * document text, so the server must already recognise the operation from its identifier.
     */
    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries,
            final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Identity, since the query's data type and its wrapped type are both Data.
     */
    @Override
    public GuardianQuery.Data wrapData(GuardianQuery.Data data) {
        return data;
    }

    /**
     * Holds the one operation variable in two forms: the typed field the marshaller writes into
     * the request, and an ordered map exposed through valueMap().
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps variables in insertion order; the transient modifier keeps Java
         * serialization from writing the map.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String guardianId;

        /**
         * Package-private and unchecked: GuardianQuery's constructor performs the null check
         * before calling it. Filling the map here keeps valueMap() and guardianId() in agreement,
         * since neither changes afterwards.
         */
        Variables(@NotNull String guardianId) {
            this.guardianId = guardianId;
            this.valueMap.put("guardianId", guardianId);

        }

        public String guardianId() {
            return this.guardianId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view, so callers cannot add or replace variables; writes through it throw
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes guardianId as the ID custom scalar, so the adapter for CustomType.ID decides
            // how the string appears in the request JSON. The name written here must match
            // $guardianId in QUERY_DOCUMENT.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("guardianId", CustomType.ID, Variables.this.guardianId);
                }
            };
        }
    }

    /**
     * {@link GuardianQuery.Data} object contains query result fields represented in the GraphQL operation.
     */
    public static class Data implements Operation.Data {
        /**
         * Single entry for the top-level guardian field. Its argument map records that id is taken
         * from the guardianId variable (kind Variable) rather than from a literal, and the true
         * flag marks the field as nullable. The mapper and the marshaller both address it as index
         * 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("guardian", "guardian", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "guardianId")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the server returns null for guardian.
         */
        final @Nullable Guardian guardian;

        /**
         * Cache for toString(); the first call builds the string and later calls return it.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * This flag, not a zero test on $hashCode, marks the cache as filled, because a computed
         * hash can itself be zero.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable Guardian guardian) {
            this.guardian = guardian;
        }

        /**
         * 家长信息
         */
        public @Nullable Guardian guardian() {
            return this.guardian;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes guardian as a nested object through its own marshaller, or as null
                    // when absent, under the same ResponseField the mapper reads from.
                    writer.writeObject($responseFields[0], Data.this.guardian != null ? Data.this.guardian.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built once and cached; two threads making the first call at the same moment may each
            // build the string, and both produce equal text.
            if ($toString == null) {
                $toString = "Data{"
                        + "guardian=" + guardian
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares only guardian, treating two null guardians as equal; the cache fields take no
         * part.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.guardian == null) ? (that.guardian == null) : this.guardian.equals(that.guardian));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Multiply-then-xor scheme seeded with 1. With a null guardian, h = 1 * 1000003 =
            // 1000003, then 1000003 ^ 0 = 1000003, so every Data without a guardian hashes to
            // 1000003. The result is kept after the first call.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (guardian == null) ? 0 : guardian.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies the current guardian reference into a new builder, so a changed copy can be built
         * without touching this instance.
         */
        public Builder toBuilder() {
            return new Builder()
                    .guardian(this.guardian);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Mutable counterpart of Data; build() applies no checks because guardian may be null.
         */
        public static final class Builder {
            private @Nullable Guardian guardian;

            Builder() {
            }

            public Builder guardian(@Nullable Guardian guardian) {
                this.guardian = guardian;
                return this;
            }

            /**
             * Edits the guardian by rebuilding it: starts from a builder of the current guardian,
             * or an empty Guardian builder when none is set, lets the mutator change it, then
             * builds it again. When starting empty, the mutator must set __typename and id, or
             * Guardian.Builder.build fails its null checks.
             */
            public Builder guardian(@NotNull Mutator<Guardian.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Guardian.Builder guardian = this.guardian != null ? this.guardian.toBuilder() : Guardian.builder();
                mutator.accept(guardian);
                this.guardian = guardian.build();
                return this;
            }

            public GuardianQuery.Data build() {
                return new GuardianQuery.Data(guardian);
            }
        }

        /**
         * Entry point of response parsing, reached through responseFieldMapper().
         */
        public static final class Mapper implements ResponseFieldMapper<GuardianQuery.Data> {
            /**
             * Created once per Data.Mapper and reused for the nested guardian object.
             */
            final Guardian.Mapper guardianFieldMapper = new Guardian.Mapper();

            @Override
            public GuardianQuery.Data map(ResponseReader reader) {
                // When the guardian field is null, readObject returns null without running the
                // nested reader, so Data ends up holding null.
                final Guardian guardian = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Guardian>() {
                    @Override
                    public Guardian read(ResponseReader reader) {
                        return guardianFieldMapper.map(reader);
                    }
                });
                return new GuardianQuery.Data(guardian);
            }
        }
    }

    /**
     * Builder for the query itself; guardianId starts out null, so build() fails unless
     * guardianId(...) was called.
     */
    public static final class Builder {
        private @NotNull String guardianId;

        Builder() {
        }

        public Builder guardianId(@NotNull String guardianId) {
            this.guardianId = guardianId;
            return this;
        }

        public GuardianQuery build() {
            // Fails at the builder with a message naming the missing field, before the constructor
            // repeats the same check.
            Utils.checkNotNull(guardianId, "guardianId == null");
            return new GuardianQuery(guardianId);
        }
    }

    /**
     * Wrapper for one element of the children list: it keeps the response type name and hands
     * every other child field to ChildFragment through Fragments.
     */
    public static class Child {
        /**
         * The mapper and the marshaller of this class both use index 0 for __typename; the
         * fragment's own fields are described by ChildFragment.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; a null in either throws at construction rather than later,
         * during marshalling or comparison.
         */
        public Child(@NotNull String __typename, @NotNull Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        public @NotNull Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Child.this.__typename);
                    final ResponseFieldMarshaller fieldMarshaller = Child.this.fragments.marshaller();
                    fieldMarshaller.marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Child{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Child) {
                Child that = (Child) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as Data, mixing in __typename and then fragments; swapping the two steps
            // would change every hash value.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Carries both values over, so build() on the result passes its checks unchanged.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .fragments(this.fragments);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private @NotNull String __typename;

            private @NotNull Fragments fragments;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder fragments(@NotNull Fragments fragments) {
                this.fragments = fragments;
                return this;
            }

            /**
             * Starts from the current fragments or from an empty builder; an empty builder needs
             * childFragment set by the mutator, or Fragments.Builder.build fails.
             */
            public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Fragments.Builder fragments = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
                mutator.accept(fragments);
                this.fragments = fragments.build();
                return this;
            }

            /**
             * These checks repeat the constructor's, so a missing value is reported from the
             * builder with a field-specific message.
             */
            public Child build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(fragments, "fragments == null");
                return new Child(__typename, fragments);
            }
        }

        /**
         * Groups the fragments that apply to a child; ChildFragment is the only one and it is
         * required.
         */
        public static class Fragments {
            final ChildFragment childFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull ChildFragment childFragment) {
                this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
            }

            public ChildFragment childFragment() {
                return this.childFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final ResponseFieldMarshaller fieldMarshaller = Fragments.this.childFragment.marshaller();
                        writer.writeFragment(fieldMarshaller);
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "childFragment=" + childFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.childFragment.equals(that.childFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // With a single field the result is (1 * 1000003) ^ childFragment.hashCode(), kept
                // after the first call.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= childFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public Builder toBuilder() {
                return new Builder()
                        .childFragment(this.childFragment);
            }

            public static Builder builder() {
                return new Builder();
            }

            public static final class Builder {
                private @NotNull ChildFragment childFragment;

                Builder() {
                }

                public Builder childFragment(@NotNull ChildFragment childFragment) {
                    this.childFragment = childFragment;
                    return this;
                }

                public Fragments build() {
                    Utils.checkNotNull(childFragment, "childFragment == null");
                    return new Fragments(childFragment);
                }
            }

            /**
             * Reads the fragment from the same object the Child mapper is positioned on.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The fragment descriptor is keyed on __typename and lists no type conditions, so
                 * the ChildFragment reader is not narrowed by the child's type name.
                 */
                final static ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                /**
                 * Reused for every child parsed through this mapper.
                 */
                final ChildFragment.Mapper childFragmentFieldMapper = new ChildFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // The reader handed to the callback is the child's own object, so
                    // ChildFragment.Mapper sees id, name, students and the other fragment fields
                    // directly.
                    final ChildFragment childFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ChildFragment>() {
                        @Override
                        public ChildFragment read(ResponseReader reader) {
                            return childFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(childFragment);
                }
            }
        }

        /**
         * Run once per list element by Guardian.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Child> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Child map(ResponseReader reader) {
                // The type name is read before the fragment, and both come from the same object;
                // the constructor throws if the type name is null.
                final String __typename = reader.readString($responseFields[0]);
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Child(__typename, fragments);
            }
        }
    }

    /**
     * Holds the guardian fields selected at top level; __typename and id are mandatory, and the
     * rest are nullable, as the flags in $responseFields state.
     */
    public static class Guardian {
        /**
         * Index order here is a contract: Mapper and marshaller address fields by position, 0 for
         * __typename through 7 for children, so inserting or reordering entries means updating
         * both. The three ID fields use forCustomType, which is why they are later cast to
         * ResponseField.CustomTypeField.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("loggedInChildId", "loggedInChildId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("loggedInStudentId", "loggedInStudentId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("bank", "bank", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("children", "children", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String __typename;

        /**
         * 家长ID
         */
        @Deprecated final @NotNull String id;

        /**
         * 家长名字
         */
        final @Nullable String name;

        /**
         * 家长手机号
         */
        final @Nullable String phone;

        /**
         * 上次登录的孩子ID
         */
        final @Nullable String loggedInChildId;

        /**
         * 上次登录的学生ID
         */
        final @Nullable String loggedInStudentId;

        /**
         * Boxed and nullable; unboxing it without a null check throws when the server returned
         * null.
         */
        final @Nullable Boolean bank;

        /**
         * 孩子列表
         */
        final @Nullable List<Child> children;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * __typename and id are checked here, so a reply missing either makes Mapper.map throw
         * instead of producing a partial Guardian. The other fields are stored as given, including
         * the children list reference itself.
         */
        public Guardian(@NotNull String __typename, @Deprecated @NotNull String id, @Nullable String name,
                @Nullable String phone, @Nullable String loggedInChildId, @Nullable String loggedInStudentId,
                @Nullable Boolean bank, @Nullable List<Child> children) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.name = name;
            this.phone = phone;
            this.loggedInChildId = loggedInChildId;
            this.loggedInStudentId = loggedInStudentId;
            this.bank = bank;
            this.children = children;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        /**
         * 家长ID
         */
        @Deprecated
        public @NotNull String id() {
            return this.id;
        }

        /**
         * 家长名字
         */
        public @Nullable String name() {
            return this.name;
        }

        /**
         * 家长手机号
         */
        public @Nullable String phone() {
            return this.phone;
        }

        /**
         * 上次登录的孩子ID
         */
        public @Nullable String loggedInChildId() {
            return this.loggedInChildId;
        }

        /**
         * 上次登录的学生ID
         */
        public @Nullable String loggedInStudentId() {
            return this.loggedInStudentId;
        }

        public @Nullable Boolean bank() {
            return this.bank;
        }

        /**
         * 孩子列表
         */
        public @Nullable List<Child> children() {
            return this.children;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    // Writes the fields in array order, using the same indices as Mapper. The ID
                    // fields go through writeCustom, so the ID scalar adapter formats them.
                    // Children are written as a list whose items each use the child's own
                    // marshaller.
                    writer.writeString($responseFields[0], Guardian.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Guardian.this.id);
                    writer.writeString($responseFields[2], Guardian.this.name);
                    writer.writeString($responseFields[3], Guardian.this.phone);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], Guardian.this.loggedInChildId);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], Guardian.this.loggedInStudentId);
                    writer.writeBoolean($responseFields[6], Guardian.this.bank);
                    writer.writeList($responseFields[7], Guardian.this.children, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Child item : (List<Child>)items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Guardian{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "phone=" + phone + ", "
                        + "loggedInChildId=" + loggedInChildId + ", "
                        + "loggedInStudentId=" + loggedInStudentId + ", "
                        + "bank=" + bank + ", "
                        + "children=" + children
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            // Field-by-field comparison, with null-aware checks for the nullable fields; the
            // children lists compare element by element through List.equals and Child.equals.
            if (o == this) {
                return true;
            }
            if (o instanceof Guardian) {
                Guardian that = (Guardian) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
                        && ((this.loggedInChildId == null) ? (that.loggedInChildId == null) : this.loggedInChildId.equals(that.loggedInChildId))
                        && ((this.loggedInStudentId == null) ? (that.loggedInStudentId == null) : this.loggedInStudentId.equals(that.loggedInStudentId))
                        && ((this.bank == null) ? (that.bank == null) : this.bank.equals(that.bank))
                        && ((this.children == null) ? (that.children == null) : this.children.equals(that.children));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Eight rounds of multiplying by 1000003 and then xoring in a field, one per field in
            // declaration order, with null adding 0. The result is kept after the first call, so
            // it reflects the children list as it was at that moment.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (phone == null) ? 0 : phone.hashCode();
                h *= 1000003;
                h ^= (loggedInChildId == null) ? 0 : loggedInChildId.hashCode();
                h *= 1000003;
                h ^= (loggedInStudentId == null) ? 0 : loggedInStudentId.hashCode();
                h *= 1000003;
                h ^= (bank == null) ? 0 : bank.hashCode();
                h *= 1000003;
                h ^= (children == null) ? 0 : children.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies every field into a new builder, including the same children list reference.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .name(this.name)
                    .phone(this.phone)
                    .loggedInChildId(this.loggedInChildId)
                    .loggedInStudentId(this.loggedInStudentId)
                    .bank(this.bank)
                    .children(this.children);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Fields mirror Guardian's; only __typename and id are checked at build().
         */
        public static final class Builder {
            private @NotNull String __typename;

            @Deprecated
            private @NotNull String id;

            private @Nullable String name;

            private @Nullable String phone;

            private @Nullable String loggedInChildId;

            private @Nullable String loggedInStudentId;

            private @Nullable Boolean bank;

            private List<Child> children;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@Deprecated @NotNull String id) {
                this.id = id;
                return this;
            }

            public Builder name(@Nullable String name) {
                this.name = name;
                return this;
            }

            public Builder phone(@Nullable String phone) {
                this.phone = phone;
                return this;
            }

            public Builder loggedInChildId(@Nullable String loggedInChildId) {
                this.loggedInChildId = loggedInChildId;
                return this;
            }

            public Builder loggedInStudentId(@Nullable String loggedInStudentId) {
                this.loggedInStudentId = loggedInStudentId;
                return this;
            }

            public Builder bank(@Nullable Boolean bank) {
                this.bank = bank;
                return this;
            }

            public Builder children(@Nullable List<Child> children) {
                this.children = children;
                return this;
            }

            /**
             * Rebuilds the children through their builders. Each existing child becomes a builder,
             * with null entries kept as null; the mutator may then edit, add, remove or reorder
             * them, and each builder is built back, again keeping nulls. Example: children [a,
             * null] becomes builders [aB, null]; if the mutator appends bB, the result is [a',
             * null, b']. When children was null, the mutator starts from an empty list and the
             * result is an empty list, not null.
             */
            public Builder children(@NotNull Mutator<List<Child.Builder>> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                List<Child.Builder> builders = new ArrayList<>();
                if (this.children != null) {
                    for (Child _item : this.children) {
                        builders.add(_item != null ? _item.toBuilder() : null);
                    }
                }
                mutator.accept(builders);
                List<Child> items = new ArrayList<>();
                for (Child.Builder _item : builders) {
                    items.add(_item != null ? _item.build() : null);
                }
                this.children = items;
                return this;
            }

            /**
             * Fails with a field-specific message if __typename or id was never set; the other
             * fields may stay null.
             */
            public Guardian build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                return new Guardian(__typename, id, name, phone, loggedInChildId, loggedInStudentId, bank, children);
            }
        }

        /**
         * Run by Data.Mapper for the guardian object; it reads each field by its index in
         * $responseFields.
         */
        public static final class Mapper implements ResponseFieldMapper<Guardian> {
            final Child.Mapper childFieldMapper = new Child.Mapper();

            @Override
            public Guardian map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // ID values are read through readCustomType with the CustomTypeField cast, so the
                // adapter for CustomType.ID converts them; this class keeps them as String.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String phone = reader.readString($responseFields[3]);
                final String loggedInChildId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
                final String loggedInStudentId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                final Boolean bank = reader.readBoolean($responseFields[6]);
                // readList yields null when the children field is null; otherwise each element is
                // read as an object and passed to the shared childFieldMapper.
                final List<Child> children = reader.readList($responseFields[7], new ResponseReader.ListReader<Child>() {
                    @Override
                    public Child read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Child>() {
                            @Override
                            public Child read(ResponseReader reader) {
                                return childFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The constructor enforces non-null __typename and id, so a reply lacking either
                // fails here.
                return new Guardian(__typename, id, name, phone, loggedInChildId, loggedInStudentId, bank, children);
            }
        }
    }
}
