/*
 * Describes one GraphQL query that asks for the habit-clock feeds of a class and child, and turns
 * the JSON reply into immutable Java objects. A caller builds the query from two IDs, and
 * Variables writes them into the request body together with QUERY_DOCUMENT. The reply is parsed
 * through Data.Mapper, which hands each list item to HabitClockFeed.Mapper, then Metadata.Mapper,
 * then Fragments.Mapper, ending in the DetailHabitFeedFragment mapper. Each value type can write
 * itself back through its marshaller and has a Builder for copies. Each one also caches its
 * toString and hashCode on first use, so it is never changed after construction.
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
import com.obviro.library.api.fragment.DetailHabitFeedFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ALL")
public final class HabitClockListQuery implements Query<HabitClockListQuery.Data, HabitClockListQuery.Data, HabitClockListQuery.Variables> {
    /**
     * Fixed identifier returned by operationId(); the request composer may send it with or in
     * place of the document when persisted queries are used.
     */
    public static final String OPERATION_ID = "908f336771c36657b9a55527769562342afd94b1bb367ce39b33a182fe4f3218";

    /**
     * The full query text with both fragment definitions it needs: the selection spreads
     * DetailHabitFeedFragment, which in turn spreads HabitFeedFragment. Fragment fields such as
     * finishedCount and todayIsFinished reuse $childId, so that variable feeds both the root field
     * and the fragments. isExpired is a literal false here rather than a variable, so callers
     * cannot change it.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query HabitClockListQuery($clazzId:ID!, $childId:ID!) {\n" +
                    "  habitClockFeeds(clazzId:$clazzId, childId:$childId, isExpired: false) {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    metadata {\n" +
                    "      __typename\n" +
                    "      ... DetailHabitFeedFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment DetailHabitFeedFragment on HabitClockFeed {\n" +
                    "  __typename\n" +
                    "  ... HabitFeedFragment\n" +
                    "  endDate\n" +
                    "  finishedStudentsCount\n" +
                    "  otherFinishedStudentsCount(childId:$childId)\n" +
                    "  todayIsFinished(childId:$childId)\n" +
                    "  selfVisibleType\n" +
                    "  images {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    url\n" +
                    "    width\n" +
                    "    height\n" +
                    "    rotation\n" +
                    "  }\n" +
                    "  video {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    rotation\n" +
                    "    url\n" +
                    "    duration\n" +
                    "    image {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      rotation\n" +
                    "      height\n" +
                    "      width\n" +
                    "      url\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment HabitFeedFragment on HabitClockFeed {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  title\n" +
                    "  content\n" +
                    "  targetDays\n" +
                    "  remainderDays\n" +
                    "  finishedCount(childId:$childId)\n" +
                    "  isExpired\n" +
                    "  teacher {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    nickname\n" +
                    "    name\n" +
                    "    avatarUrl\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * Single shared name object returned by name(), so every instance reports the same operation
     * name.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "HabitClockListQuery";
        }
    };

    /**
     * Built once in the constructor and never replaced, so the IDs of a query object cannot change
     * after creation.
     */
    private final HabitClockListQuery.Variables variables;

    /**
     * Both IDs are required by the document ($clazzId:ID! and $childId:ID!), so a null argument
     * fails here rather than producing an invalid request later.
     */
    public HabitClockListQuery(@NotNull String clazzId, @NotNull String childId) {
        Utils.checkNotNull(clazzId, "clazzId == null");
        Utils.checkNotNull(childId, "childId == null");
        variables = new HabitClockListQuery.Variables(clazzId, childId);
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
    public HabitClockListQuery.Variables variables() {
        return variables;
    }

    /**
     * A new mapper per call; it turns the top-level reply object into Data by delegating each list
     * item down the nested mappers.
     */
    @Override
    public ResponseFieldMapper<HabitClockListQuery.Data> responseFieldMapper() {
        return new HabitClockListQuery.Data.Mapper();
    }

    @NotNull
    public static HabitClockListQuery.Builder builder() {
        return new HabitClockListQuery.Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The main parse path; the other parse overloads all end here, and the library parser reads
     * the JSON and calls responseFieldMapper() for the data part.
     */
    @Override
    public Response<HabitClockListQuery.Data> parse(final BufferedSource source,
                                                    final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into an okio Buffer so the same BufferedSource-based path can read them.
     */
    @Override
    public Response<HabitClockListQuery.Data> parse(final ByteString byteString,
                                                    final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses the default scalar adapters, which cover built-in types; a caller with custom ID
     * handling must pass its own adapters instead.
     */
    @Override
    public Response<HabitClockListQuery.Data> parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<HabitClockListQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Composes a body with autoPersistQueries false and withQueryDocument true, so the full
     * minified document is sent together with the variables.
     */
    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true,
                ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Lets the caller choose whether to use a persisted-query hash and whether to include the
     * document text.
     */
    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries,
                                         final boolean withQueryDocument,
                                         final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries,
                withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Returns its argument unchanged because the query's data type and its wrapped type are the
     * same class.
     */
    @Override
    public HabitClockListQuery.Data wrapData(HabitClockListQuery.Data data) {
        return data;
    }


    /**
     * Holds the two request variables and writes them into the request body. valueMap and
     * marshaller() expose the same two values in the same order.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order, so clazzId always comes before childId; transient
         * keeps it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final @NotNull String clazzId;

        private final @NotNull String childId;

        /**
         * Package-private, so instances come only from the query constructor, which has already
         * checked both IDs for null.
         */
        Variables(@NotNull String clazzId, @NotNull String childId) {
            this.clazzId = clazzId;
            this.childId = childId;
            this.valueMap.put("clazzId", clazzId);
            this.valueMap.put("childId", childId);
        }

        public @NotNull String clazzId() {
            return clazzId;
        }


        public @NotNull String childId() {
            return childId;
        }

        /**
         * Returns a read-only view, so callers can read the variables but cannot add or change
         * entries.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }


        /**
         * Called when the request body is written; it writes each variable under the same name as
         * in the document's variable list.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {

                    // Written as the ID custom type so that any scalar adapter registered for
                    // CustomType.ID decides how the string is encoded.
                    writer.writeCustom("clazzId", CustomType.ID, Variables.this.clazzId);

                    writer.writeCustom("childId", CustomType.ID, Variables.this.childId);
                }
            };
        }
    }


    /**
     * Root of the parsed reply, holding only the habitClockFeeds list; both the list and its items
     * may be null.
     */
    public static class Data implements Operation.Data {

        /**
         * Describes the single root field and its arguments: two references to variables and the
         * literal isExpired false, matching the document. The true flag marks the field as
         * optional, which is why the list may be null.
         */
        @NotNull
        static final ResponseField[] $responseFields = {
                ResponseField.forList(
                        "habitClockFeeds",
                        "habitClockFeeds",
                        new UnmodifiableMapBuilder<String, Object>(3)
                                .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "clazzId")
                                        .build())
                                .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "childId")
                                        .build())
                                .put("isExpired", false)
                                .build(),
                        true,
                        Collections.emptyList()
                )
        };


        /**
         * Held by reference without copying, so a list passed to the constructor or Builder is the
         * same object returned by the getter.
         */
        @Nullable
        final List<HabitClockListQuery.HabitClockFeed> habitClockFeeds;

        /**
         * Caches toString on first call; later changes to the list object are not reflected in the
         * cached text.
         */
        @Nullable
        private transient volatile String $toString;

        /**
         * Paired with $hashCodeMemoized; two threads may both compute the hash, but they store the
         * same value.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Accepts null, meaning the reply had no habitClockFeeds value.
         */
        public Data(@Nullable List<HabitClockListQuery.HabitClockFeed> habitClockFeeds) {
            this.habitClockFeeds = habitClockFeeds;
        }

        @Nullable
        public List<HabitClockListQuery.HabitClockFeed> habitClockFeeds() {
            return this.habitClockFeeds;
        }

        /**
         * Writes the list back through the writer, one object per item, each using that feed's own
         * marshaller.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The item cast assumes every element is a HabitClockFeed. A null item would
                    // fail here because its marshaller() is called directly.
                    writer.writeList($responseFields[0], habitClockFeeds, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((HabitClockListQuery.HabitClockFeed) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Built once from the list's own toString and returned unchanged afterwards.
         */
        @NotNull
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "habitClockFeeds=" + habitClockFeeds
                        + "}";
            }
            return $toString;
        }

        /**
         * Two Data objects are equal when both lists are null or the lists are equal element by
         * element.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HabitClockListQuery.Data) {
                HabitClockListQuery.Data that = (HabitClockListQuery.Data) o;
                return ((this.habitClockFeeds == null) ? (that.habitClockFeeds == null) : this.habitClockFeeds.equals(that.habitClockFeeds));
            }
            return false;
        }

        /**
         * Hash starts at 1, is multiplied by 1000003 and then XORed with the list hash. A null
         * list gives 1000003 ^ 0 = 1000003, and an empty list, whose hash is 1, gives 1000003 ^ 1
         * = 1000002.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (habitClockFeeds == null) ? 0 : habitClockFeeds.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Starts a builder from this object's current list, so build() on it gives an equal Data.
         */
        @NotNull
        public HabitClockListQuery.Data.Builder toBuilder() {
            return new HabitClockListQuery.Data.Builder()
                    .habitClockFeeds(this.habitClockFeeds);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Mutable helper for making or copying Data; build() performs no checks because the list
         * is allowed to be null.
         */
        public static final class Builder {
            @Nullable
            private List<HabitClockListQuery.HabitClockFeed> habitClockFeeds;

            Builder() {
            }

            @NotNull
            public HabitClockListQuery.Data.Builder habitClockFeeds(@Nullable List<HabitClockListQuery.HabitClockFeed> habitClockFeeds) {
                this.habitClockFeeds = habitClockFeeds;
                return this;
            }


            /**
             * Turns each current feed into a builder, keeping null entries as null, lets the
             * mutator edit that list (including adding or removing entries), then rebuilds every
             * entry. When the list was null, the mutator receives an empty list, so afterwards the
             * field is a non-null list even if nothing was added.
             */
            @NotNull
            public HabitClockListQuery.Data.Builder habitClockFeeds(@NotNull Mutator<List<HabitClockListQuery.HabitClockFeed.Builder>> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                List<HabitClockListQuery.HabitClockFeed.Builder> builders = new ArrayList<>();
                if (this.habitClockFeeds != null) {
                    for (HabitClockListQuery.HabitClockFeed item : habitClockFeeds) {
                        builders.add(item != null ? item.toBuilder() : null);
                    }
                }
                // The mutator sees a fresh ArrayList, so its edits do not touch the previously
                // stored list.
                mutator.accept(builders);
                List<HabitClockListQuery.HabitClockFeed> items = new ArrayList<>();
                // Each builder's build() checks __typename and id, so a builder added by the
                // mutator without them fails here.
                for (HabitClockListQuery.HabitClockFeed.Builder item : builders) {
                    items.add(item != null ? item.build() : null);
                }
                this.habitClockFeeds = items;
                return this;
            }

            @NotNull
            public HabitClockListQuery.Data build() {
                return new HabitClockListQuery.Data(habitClockFeeds);
            }
        }

        /**
         * Reads the root reply object. Its habitClockFeeds mapper is created once per Mapper and
         * reused for every list item.
         */
        public static final class Mapper implements ResponseFieldMapper<HabitClockListQuery.Data> {
            final HabitClockListQuery.HabitClockFeed.Mapper habitClockFeedFieldMapper = new HabitClockListQuery.HabitClockFeed.Mapper();

            @Override
            public HabitClockListQuery.Data map(ResponseReader reader) {
                // readList calls the ListReader once per element, and each element is read as a
                // nested object by the feed mapper.
                final List<HabitClockListQuery.HabitClockFeed> habitClockFeeds =
                        reader.readList($responseFields[0], new ResponseReader.ListReader<HabitClockListQuery.HabitClockFeed>() {
                            @Override
                            public HabitClockListQuery.HabitClockFeed read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readObject(new ResponseReader.ObjectReader<HabitClockListQuery.HabitClockFeed>() {
                                    @Override
                                    public HabitClockListQuery.HabitClockFeed read(ResponseReader reader) {
                                        return habitClockFeedFieldMapper.map(reader);
                                    }
                                });
                            }
                        });
                return new HabitClockListQuery.Data(habitClockFeeds);
            }
        }
    }


    /**
     * Collects the two IDs in any order. The fields stay nullable until build() checks them, so a
     * missing setter call is caught only at build time.
     */
    public static final class Builder {
        private @Nullable String clazzId;

        private @Nullable String childId;

        Builder() {
        }


        @NotNull
        public HabitClockListQuery.Builder clazzId(@NotNull String clazzId) {
            this.clazzId = clazzId;
            return this;
        }

        @NotNull
        public HabitClockListQuery.Builder childId(@NotNull String childId) {
            this.childId = childId;
            return this;
        }

        /**
         * Repeats the constructor's null checks so the error names the missing variable before the
         * query is created.
         */
        @NotNull
        public HabitClockListQuery build() {
            Utils.checkNotNull(clazzId, "clazzId == null");
            Utils.checkNotNull(childId, "childId == null");
            return new HabitClockListQuery(clazzId, childId);
        }
    }


    /**
     * The metadata object of a feed: its __typename plus the fragment data read from the same JSON
     * object.
     */
    public static class Metadata {

        /**
         * Only the first entry is read and written by this class, for __typename.
         */
        @NotNull
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };


        @NotNull
        final String __typename;

        @NotNull
        private final HabitClockListQuery.Metadata.Fragments fragments;

        @Nullable
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments must be non-null; the fragment holder is required even though the
         * fragment inside it may be null.
         */
        public Metadata(@NotNull String __typename,
                        @NotNull HabitClockListQuery.Metadata.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public HabitClockListQuery.Metadata.Fragments fragments() {
            return fragments;
        }

        /**
         * Writes __typename first, then lets the fragments write their fields into the same
         * writer, so the fragment fields sit in the metadata object itself rather than in a nested
         * one.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @NotNull
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Metadata{"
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
            if (o instanceof HabitClockListQuery.Metadata) {
                HabitClockListQuery.Metadata that = (HabitClockListQuery.Metadata) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Same scheme as in Data, applied to two fields in turn: multiply by 1000003, XOR the
         * __typename hash, multiply again, XOR the fragments hash.
         */
        @Override
        public int hashCode() {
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
         * Copies both fields into a new builder, so build() on it gives an equal Metadata.
         */
        @NotNull
        public HabitClockListQuery.Metadata.Builder toBuilder() {
            return new HabitClockListQuery.Metadata.Builder()
                    .__typename(this.__typename)
                    .fragments(this.fragments);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            @Nullable
            private String __typename;

            @Nullable
            private HabitClockListQuery.Metadata.Fragments fragments;

            Builder() {
            }

            @NotNull
            public HabitClockListQuery.Metadata.Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            @NotNull
            public HabitClockListQuery.Metadata.Builder fragments(@NotNull HabitClockListQuery.Metadata.Fragments fragments) {
                this.fragments = fragments;
                return this;
            }

            /**
             * Edits the existing fragments through a copy builder, or starts from an empty one
             * when none is set, then stores the rebuilt result; the mutator never changes the
             * previous Fragments object.
             */
            @NotNull
            public HabitClockListQuery.Metadata.Builder fragments(@NotNull Mutator<HabitClockListQuery.Metadata.Fragments.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                HabitClockListQuery.Metadata.Fragments.Builder builder;
                if (this.fragments != null) {
                    builder = this.fragments.toBuilder();
                } else {
                    builder = HabitClockListQuery.Metadata.Fragments.builder();
                }
                mutator.accept(builder);
                this.fragments = builder.build();
                return this;
            }

            /**
             * Both fields must have been set, either directly or through a mutator, or build()
             * fails the non-null check.
             */
            @NotNull
            public HabitClockListQuery.Metadata build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(fragments, "fragments == null");
                return new HabitClockListQuery.Metadata(__typename, fragments);
            }
        }

        /**
         * Reads __typename and then the fragments from the same reader, since the fragment fields
         * belong to the same JSON object.
         */
        public static final class Mapper implements ResponseFieldMapper<HabitClockListQuery.Metadata> {
            final HabitClockListQuery.Metadata.Fragments.Mapper fragmentsFieldMapper = new HabitClockListQuery.Metadata.Fragments.Mapper();

            @Override
            public HabitClockListQuery.Metadata map(final ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Delegates to the shared Fragments mapper, which returns a holder even when the
                // fragment itself does not apply.
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new HabitClockListQuery.Metadata(__typename, fragments);
            }
        }

        /**
         * Holds the fragment data for a metadata object. Its one field is null when the fragment
         * was not read.
         */
        public static class Fragments {

            @Nullable
            final DetailHabitFeedFragment detailHabitFeedFragment;

            @Nullable
            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@Nullable DetailHabitFeedFragment detailHabitFeedFragment) {
                this.detailHabitFeedFragment = detailHabitFeedFragment;
            }

            @Nullable
            public DetailHabitFeedFragment detailHabitFeedFragment() {
                return detailHabitFeedFragment;
            }

            /**
             * Writes the fragment's fields only when it is present; a null fragment adds nothing
             * after the __typename written by Metadata.
             */
            @NotNull
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final DetailHabitFeedFragment $detailHabitFeedFragment = detailHabitFeedFragment;
                        // Copied to a local first so the null check and the call use the same
                        // reference.
                        if ($detailHabitFeedFragment != null) {
                            writer.writeFragment($detailHabitFeedFragment.marshaller());
                        }
                    }
                };
            }

            @NotNull
            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "detailHabitFeedFragment=" + detailHabitFeedFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof HabitClockListQuery.Metadata.Fragments) {
                    HabitClockListQuery.Metadata.Fragments that = (HabitClockListQuery.Metadata.Fragments) o;
                    return ((this.detailHabitFeedFragment == null) ? (that.detailHabitFeedFragment == null) : this.detailHabitFeedFragment.equals(that.detailHabitFeedFragment));
                }
                return false;
            }

            /**
             * Null fragment hashes as 0, so a holder with no fragment gives 1 * 1000003 ^ 0 =
             * 1000003.
             */
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= (detailHabitFeedFragment == null) ? 0 : detailHabitFeedFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @NotNull
            public HabitClockListQuery.Metadata.Fragments.Builder toBuilder() {
                return new HabitClockListQuery.Metadata.Fragments.Builder()
                        .detailHabitFeedFragment(this.detailHabitFeedFragment);
            }

            public static Builder builder() {
                return new Builder();
            }

            public static final class Builder {
                @Nullable
                private DetailHabitFeedFragment detailHabitFeedFragment;

                Builder() {
                }

                @NotNull
                public HabitClockListQuery.Metadata.Fragments.Builder detailHabitFeedFragment(@Nullable DetailHabitFeedFragment detailHabitFeedFragment) {
                    this.detailHabitFeedFragment = detailHabitFeedFragment;
                    return this;
                }

                @NotNull
                public HabitClockListQuery.Metadata.Fragments build() {
                    return new HabitClockListQuery.Metadata.Fragments(detailHabitFeedFragment);
                }
            }

            /**
             * Reads the fragment through a type condition on HabitClockFeed. The fragment is read
             * only when the object's __typename meets that condition, otherwise the result is
             * null.
             */
            public static final class Mapper implements ResponseFieldMapper<HabitClockListQuery.Metadata.Fragments> {

                /**
                 * The fragment entry is keyed by __typename because the type condition is tested
                 * against that value.
                 */
                @NotNull
                final static ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                                ResponseField.Condition.typeCondition(new String[]{
                                        "HabitClockFeed"
                                })
                        })),
                };

                final DetailHabitFeedFragment.Mapper detailHabitFeedFragmentFieldMapper = new DetailHabitFeedFragment.Mapper();

                /**
                 * Passes the current reader to the DetailHabitFeedFragment mapper, which reads the
                 * fragment's own fields from the same object.
                 */
                @NotNull
                @Override
                public HabitClockListQuery.Metadata.Fragments map(@NotNull ResponseReader reader) {
                    final DetailHabitFeedFragment detailHabitFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DetailHabitFeedFragment>() {
                        @NotNull
                        @Override
                        public DetailHabitFeedFragment read(@NotNull ResponseReader reader) {
                            return detailHabitFeedFragmentFieldMapper.map(reader);
                        }
                    });
                    return new HabitClockListQuery.Metadata.Fragments(detailHabitFeedFragment);
                }
            }
        }
    }

    /**
     * One item of the habitClockFeeds list: its type name, its ID and optional metadata.
     */
    public static class HabitClockFeed {

        /**
         * Index order matters: 0 is __typename, 1 is id (read as the ID custom type) and 2 is
         * metadata (optional). The marshaller and mapper use these same indexes.
         */
        @NotNull
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),

                ResponseField.forObject("metadata", "metadata", null, true, Collections.emptyList())
        };


        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final HabitClockListQuery.Metadata metadata;

        @Nullable
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * __typename and id are required and checked here, while metadata may be null.
         */
        public HabitClockFeed(@NotNull String __typename,
                              @NotNull String id,
                              @Nullable HabitClockListQuery.Metadata metadata) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.metadata = metadata;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @Nullable
        public HabitClockListQuery.Metadata metadata() {
            return this.metadata;
        }

        /**
         * Writes the three fields in the same order as $responseFields, so writing then reading a
         * feed gives an equal object.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast is needed because writeCustom takes the custom-type field subtype;
                    // entry 1 was created with forCustomType, so it holds.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    // A null metadata is written as a null object rather than being omitted.
                    writer.writeObject($responseFields[2], metadata != null ? metadata.marshaller() : null);
                }
            };
        }

        @NotNull
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "HabitClockFeed{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "metadata=" + metadata
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HabitClockListQuery.HabitClockFeed) {
                HabitClockListQuery.HabitClockFeed that = (HabitClockListQuery.HabitClockFeed) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
            }
            return false;
        }

        /**
         * Applies the 1000003 multiply-and-XOR step three times, once per field; metadata
         * contributes 0 when it is null.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (metadata == null) ? 0 : metadata.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @NotNull
        public HabitClockListQuery.HabitClockFeed.Builder toBuilder() {
            return new HabitClockListQuery.HabitClockFeed.Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .metadata(this.metadata);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            @Nullable
            private String __typename;

            @Nullable
            private String id;

            @Nullable
            private HabitClockListQuery.Metadata metadata;

            Builder() {
            }

            @NotNull
            public HabitClockListQuery.HabitClockFeed.Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            @NotNull
            public HabitClockListQuery.HabitClockFeed.Builder id(@NotNull String id) {
                this.id = id;
                return this;
            }

            @NotNull
            public HabitClockListQuery.HabitClockFeed.Builder metadata(@Nullable HabitClockListQuery.Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            /**
             * Edits metadata through a copy of its builder, or a new empty one. When starting
             * empty, the mutator must set both __typename and fragments, or
             * Metadata.Builder.build() fails its checks.
             */
            @NotNull
            public HabitClockListQuery.HabitClockFeed.Builder metadata(@NotNull Mutator<HabitClockListQuery.Metadata.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                HabitClockListQuery.Metadata.Builder builder;
                if (this.metadata != null) {
                    builder = this.metadata.toBuilder();
                } else {
                    builder = HabitClockListQuery.Metadata.builder();
                }
                mutator.accept(builder);
                this.metadata = builder.build();
                return this;
            }

            /**
             * Fails when __typename or id was never set. metadata is left as is, so it may be
             * null.
             */
            @NotNull
            public HabitClockListQuery.HabitClockFeed build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                return new HabitClockListQuery.HabitClockFeed(__typename, id, metadata);
            }
        }

        /**
         * Reads one list item. Its metadata mapper is created once and reused for every feed this
         * mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<HabitClockListQuery.HabitClockFeed> {
            final HabitClockListQuery.Metadata.Mapper metadataFieldMapper = new HabitClockListQuery.Metadata.Mapper();

            @Override
            public HabitClockListQuery.HabitClockFeed map(final ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Reading through the ID custom type lets a registered scalar adapter convert the
                // raw value before it is stored as a String.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                // readObject calls the inner reader only when the metadata object is present, so
                // the result may be null.
                final HabitClockListQuery.Metadata metadata = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<HabitClockListQuery.Metadata>() {
                    @Override
                    public HabitClockListQuery.Metadata read(final ResponseReader reader) {
                        return metadataFieldMapper.map(reader);
                    }
                });
                return new HabitClockListQuery.HabitClockFeed(__typename, id, metadata);
            }
        }
    }
}
