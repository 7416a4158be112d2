/*
 * Describes one GraphQL query that fetches the albums of a single student and turns the JSON reply
 * into immutable Java objects. The query object keeps the student id in Variables and sends the
 * minified query text. On parse it hands the reply to Data.Mapper, which reads the albums list,
 * builds each Album through Album.Mapper and each nested image through UnreadImage.Mapper. Data,
 * Album and UnreadImage each keep a static $responseFields array that their mappers and
 * marshallers index by position, so the array order, the read order and the write order must stay
 * in step. Builders and toBuilder copies are the way to make or change values, since the response
 * classes hold only final fields.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.obviro.library.api.type.AlbumPurchaseStageEnum;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Data serves as both the raw response type and the wrapped result type, which is why wrapData can
 * return its argument unchanged.
 */
public final class AlbumListQuery implements Query<AlbumListQuery.Data, AlbumListQuery.Data, AlbumListQuery.Variables>{
    /**
     * Fixed text returned by operationId(); it is a literal and not computed at runtime, so
     * editing QUERY_DOCUMENT does not change it.
     */
    public static final String OPERATION_ID = "56ebd8ef9280de4185c9675905253500a71fd26d0755c1e67c7716a5a953b70b";
    /**
     * Query text with its whitespace removed by QueryDocumentMinifier. A field selected here is
     * only read into Java if it also has an entry in Album.$responseFields or
     * UnreadImage.$responseFields, along with a matching read in the Mapper and write in the
     * marshaller.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query AlbumListQuery($studentId:ID!) {\n  albums(studentId:$studentId) {\n    __typename\n    termId\n    avatarUrl\n    backgroundImg\n    coverImg\n    coverImgV1\n    verticalCoverImg\n    lockedCoverImgV1\n    currentStage\n    href\n    isShown\n    isCurrent\n    isLocked\n    name\n    termInfo\n    pageNumber\n    unreadImage {\n      __typename\n      id\n      url\n    }\n  }\n}");
    /**
     * Name reported by name(); one shared instance serves every AlbumListQuery object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "AlbumListQuery";
        }
    };

    /**
     * The only input of the query, built once in the constructor and never replaced.
     */
    private final AlbumListQuery.Variables variables;

    /**
     * Rejects a null studentId at once, so every query carries an id; the value is not checked for
     * emptiness or format.
     */
    public AlbumListQuery(String studentId) {
        Utils.checkNotNull(studentId, "studentId == null");
        this.variables = new AlbumListQuery.Variables(studentId);
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Variables variables() {
        return variables;
    }

    /**
     * Creates a new Data.Mapper on each call; that mapper turns the top-level reader into a Data
     * object.
     */
    public ResponseFieldMapper<AlbumListQuery.Data> responseFieldMapper() {
        return new AlbumListQuery.Data.Mapper();
    }

    public static Builder builder(){
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Parses a full JSON reply from the source with this query's mapper; custom scalars such as ID
     * go through the given adapters.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Same as the overload above, using ScalarTypeAdapters.DEFAULT.
     */
    public Response<Data> parse(BufferedSource source) throws IOException {
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }


    /**
     * Wraps the bytes in a fresh okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    public Response<Data> parse(okio.ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {

        return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);

    }


    public Response<Data> parse(okio.ByteString byteString) throws IOException {

        return parse(byteString, ScalarTypeAdapters.DEFAULT);

    }


    /**
     * Builds the request body through the library composer and passes both flags and the adapters
     * through unchanged.
     */
    public okio.ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {

        return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);

    }


    /**
     * Defaults to no automatic persisted queries and to sending the full query text.
     */
    public okio.ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {

        return composeRequestBody(false, true, scalarTypeAdapters);

    }


    /**
     * Same as above with ScalarTypeAdapters.DEFAULT for the ID variable.
     */
    public okio.ByteString composeRequestBody() {

        return composeRequestBody(ScalarTypeAdapters.DEFAULT);

    }

    public String operationId() {
        return OPERATION_ID;
    }

    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Collects studentId step by step; the setter may be called again before build, and the last
     * value wins.
     */
    public static final class Builder {
        private String studentId;

        /**
         * Package-private, so outside code reaches it through AlbumListQuery.builder().
         */
        Builder() {
        }

        public Builder studentId(String studentId) {
            this.studentId = studentId;
            return this;
        }

        public AlbumListQuery build() {
            // Fails with the same message as the constructor when studentId was never set or was
            // set to null.
            Utils.checkNotNull(this.studentId, "studentId == null");
            return new AlbumListQuery(this.studentId);
        }
    }

    /**
     * Holds studentId in two forms: a field used by the accessor and the marshaller, and a
     * name-to-value map for code that reads variables generically.
     */
    public static final class Variables extends Operation.Variables{
        private final String studentId;
        /**
         * LinkedHashMap keeps insertion order, and transient keeps the map out of Java
         * serialization.
         */
        private final transient Map<String , Object> valueMap = new LinkedHashMap<>();

        Variables(String studentId){
            this.studentId = studentId;
            // The key must equal the $studentId variable name in QUERY_DOCUMENT, because values
            // are matched to variables by that name.
            this.valueMap.put("studentId", studentId);
        }

        public String studentId() {
            return studentId;
        }

        /**
         * Returns a read-only view, so callers cannot add or remove entries; the view still
         * reflects this object's own map.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes studentId as the custom scalar ID rather than as a plain string, matching the ID!
         * type declared for the variable in the query text.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller(){
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("studentId", CustomType.ID, studentId);
                }
            };
        }
    }

    /**
     * Top-level result: the list of albums, which stays null when the reply carries no list.
     */
    public static class Data implements Operation.Data {
        /**
         * Single field albums, whose studentId argument is bound to the operation variable of the
         * same name through the kind Variable entry. The true flag marks the list as optional, so
         * a missing list is allowed and reads as null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("albums", "albums",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("studentId",
                                        new UnmodifiableMapBuilder<>(2)
                                                .put("kind", "Variable")
                                                .put("variableName", "studentId")
                                                .build())
                                .build(), true, Collections.<ResponseField.Condition>emptyList()
                        )
        };
        /**
         * Cache for hashCode; the separate flag records whether $hashCode has been filled, since 0
         * can be a real hash value.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Cache for toString, filled on the first call.
         */
        private transient volatile String $toString;
        /**
         * The reference is final, but the list itself may be mutable, since
         * Builder.albums(Mutator) stores an ArrayList.
         */
        final List<Album> albums;

        public Data(List<Album> albums) {
            this.albums = albums;
        }

        public List<Album> albums() {
            return this.albums;
        }

        /**
         * Writes the albums list back out in response form under $responseFields[0], the same
         * entry the Mapper reads, passing each element through that album's own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList($responseFields[0], albums, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The writer hands back a raw List; the cast to List<Album> holds
                            // because the list passed to writeList above is this.albums.
                            for (Album album : (List<Album>) list) {
                                listItemWriter.writeObject(album.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Built once and cached, so later changes to a mutable albums list do not show in the
         * cached text.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{albums=" + this.albums + "}";
            }
            return this.$toString;
        }

        /**
         * Two Data objects are equal when both lists are null or when the lists match element by
         * element through List.equals.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof Data) {
                Data object = (Data)obj;
                List<Album> albums = this.albums;
                List<Album> albums1 = object.albums;
                if (albums == null) {
                    if (albums1 != null) {
                        return false;
                    }
                } else if (!albums.equals(albums1)) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }

        /**
         * The hash is 1000003 XORed with the list hash and is cached on first use. A null list
         * gives 1000003 ^ 0 = 1000003. An empty list gives 1000003 ^ 1 = 1000002, because an empty
         * List hashes to 1. Later changes to a mutable list are not reflected.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode1 = 1000003;
                List<Album> albums = this.albums;
                hashCode1 ^= albums == null ? 0 : albums.hashCode();
                this.$hashCode = hashCode1;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * The new builder gets the same list reference, not a copy; albums(List) replaces that
         * reference, and albums(Mutator) builds a fresh list.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.albums = albums;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Mutable holder for the albums list; each build() wraps the list it holds at that moment
         * in a new Data.
         */
        public static final class Builder {
            private List<Album> albums;

            Builder() {
            }

            /**
             * Stores the given list as is, replacing any list set earlier, including one produced
             * by albums(Mutator).
             */
            public Builder albums(List<Album> albums) {
                this.albums = albums;
                return this;
            }
            /**
             * Turns each current album into a builder and lets the mutator edit that list in
             * place, where it may change, add, remove or reorder builders. Every remaining builder
             * is then built into a new list. Null albums become null builders and then null albums
             * again. With no current list the mutator starts from an empty list, so the result is
             * an empty list, not null. For example, a mutator that adds one builder yields a list
             * of one album.
             */
            public Builder albums(Mutator<List<Album.Builder>> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                List<Album.Builder> albumsBuilders = new ArrayList<>();
                List<Album> currentAlbums = this.albums;
                if (currentAlbums != null) {
                    for (Album album : currentAlbums) {
                        albumsBuilders.add(album != null ? album.toBuilder() : null);
                    }
                }
                mutator.accept(albumsBuilders);
                List<Album> builtAlbums = new ArrayList<>();
                // Album.build() runs here for each builder, so a builder left without __typename
                // throws at this point rather than inside the mutator.
                for (Album.Builder albumBuilder : albumsBuilders) {
                    builtAlbums.add(albumBuilder != null ? albumBuilder.build() : null);
                }

                this.albums = builtAlbums;
                return this;
            }

            /**
             * Performs no checks, so the built Data may hold a null albums list.
             */
            public Data build() {
                return new Data(this.albums);
            }
        }

        /**
         * Reads the albums list from the reply; one Album.Mapper is created with this mapper and
         * reused for every element.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Album.Mapper albumFieldMapper = new Album.Mapper();

            public Mapper() {
            }

            public Data map(ResponseReader responseReader) {
                // The ListReader callback runs for each list element, and each element is read as
                // a nested object through albumFieldMapper.
                List<Album> albums = responseReader.readList($responseFields[0], new ResponseReader.ListReader<Album>() {
                    @Override
                    public Album read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Album>() {
                            @Override
                            public Album read(ResponseReader responseReader) {
                                return albumFieldMapper.map(responseReader);
                            }
                        });
                    }
                });
                return new Data(albums);
            }
        }
    }

    /**
     * One album entry with 17 values. The constructor requires only __typename; every other value
     * may be null.
     */
    public static class Album {
        /**
         * The entry order fixes the indices used by marshaller() and Mapper.map(): 0 is
         * __typename, 8 is currentStage and 16 is unreadImage. Inserting an entry in the middle
         * shifts every later index in both places. currentStage is declared as a string because it
         * travels as raw text and is converted to the enum in Java.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("termId", "termId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("backgroundImg", "backgroundImg", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("coverImg", "coverImg", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("coverImgV1", "coverImgV1", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("verticalCoverImg", "verticalCoverImg", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("lockedCoverImgV1", "lockedCoverImgV1", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("currentStage", "currentStage", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isShown", "isShown", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isCurrent", "isCurrent", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isLocked", "isLocked", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("termInfo", "termInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("pageNumber", "pageNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("unreadImage", "unreadImage", null, true, Collections.<ResponseField.Condition>emptyList())
        };
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        /**
         * Never null, because both the constructor and Builder.build() reject a null value.
         */
        final String __typename;
        final String termId;
        final String avatarUrl;
        final String backgroundImg;
        final String coverImg;
        final String coverImgV1;
        final String verticalCoverImg;
        final String lockedCoverImgV1;
        /**
         * Held as an enum although it travels as a string; Mapper converts it with safeValueOf,
         * and marshaller() writes rawValue().
         */
        final AlbumPurchaseStageEnum currentStage;
        final String href;
        /**
         * Boxed, like the other two flags, so that a missing value stays null instead of turning
         * into false.
         */
        final Boolean isShown;
        final Boolean isCurrent;
        final Boolean isLocked;
        final String name;
        final String termInfo;
        /**
         * Boxed Integer, so a missing page number stays null rather than becoming 0.
         */
        final Integer pageNumber;
        final UnreadImage unreadImage;

        /**
         * Only __typename is checked; every other argument is stored as given, null included.
         */
        public Album(String __typename, String termId, String avatarUrl, String backgroundImg, String coverImg, String coverImgV1, String verticalCoverImg,String lockedCoverImgV1, AlbumPurchaseStageEnum currentStage, String href, Boolean isShown, Boolean isCurrent, Boolean isLocked, String name,
                     String termInfo, Integer pageNumber, UnreadImage unreadImage) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.termId = termId;
            this.avatarUrl = avatarUrl;
            this.backgroundImg = backgroundImg;
            this.coverImg = coverImg;
            this.coverImgV1 = coverImgV1;
            this.verticalCoverImg = verticalCoverImg;
            this.lockedCoverImgV1= lockedCoverImgV1;
            this.currentStage = currentStage;
            this.href = href;
            this.isShown = isShown;
            this.isCurrent = isCurrent;
            this.isLocked = isLocked;
            this.name = name;
            this.termInfo = termInfo;
            this.pageNumber = pageNumber;
            this.unreadImage = unreadImage;
        }

        public String __typename() {
            return this.__typename;
        }

        public String termId() {
            return this.termId;
        }

        public String avatarUrl() {
            return this.avatarUrl;
        }

        public String backgroundImg() {
            return this.backgroundImg;
        }

        public String coverImg() {
            return this.coverImg;
        }

        public String coverImgV1() {
            return this.coverImgV1;
        }

        public String verticalCoverImg() {
            return this.verticalCoverImg;
        }

        public String lockedCoverImgV1() {
            return this.lockedCoverImgV1;
        }

        public AlbumPurchaseStageEnum currentStage() {
            return this.currentStage;
        }

        public String href() {
            return this.href;
        }

        public Boolean isShown() {
            return this.isShown;
        }

        public Boolean isCurrent() {
            return this.isCurrent;
        }

        public Boolean isLocked() {
            return this.isLocked;
        }

        public String name() {
            return this.name;
        }

        public String termInfo() {
            return this.termInfo;
        }

        public Integer pageNumber() {
            return this.pageNumber;
        }

        public UnreadImage unreadImage() {
            return this.unreadImage;
        }

        /**
         * Writes all 17 values in the same index order as $responseFields, passing null values
         * straight to the writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // termId goes out through the custom-type path with CustomType.ID, mirroring
                    // readCustomType in Mapper.
                    writer.writeCustom((ResponseField.CustomTypeField)$responseFields[1], termId);
                    writer.writeString($responseFields[2], avatarUrl);
                    writer.writeString($responseFields[3], backgroundImg);
                    writer.writeString($responseFields[4], coverImg);
                    writer.writeString($responseFields[5], coverImgV1);
                    writer.writeString($responseFields[6], verticalCoverImg);
                    writer.writeString($responseFields[7], lockedCoverImgV1);
                    // The enum is written as its raw value, and a null stage stays null rather
                    // than failing.
                    writer.writeString($responseFields[8], currentStage != null ? currentStage.rawValue() : null);
                    writer.writeString($responseFields[9], href);
                    writer.writeBoolean($responseFields[10], isShown);
                    writer.writeBoolean($responseFields[11], isCurrent);
                    writer.writeBoolean($responseFields[12], isLocked);
                    writer.writeString($responseFields[13], name);
                    writer.writeString($responseFields[14], termInfo);
                    writer.writeInt($responseFields[15], pageNumber);
                    // The nested image is written through its own marshaller, and a null image is
                    // written as null.
                    writer.writeObject($responseFields[16], unreadImage != null ? unreadImage.marshaller() : null);
                }
            };
        }

        /**
         * Built once from all 17 values and cached; fields are final, so the text stays accurate.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Album{__typename=" + this.__typename + ", termId=" + this.termId + ", avatarUrl=" + this.avatarUrl + ", backgroundImg=" + this.backgroundImg + ", coverImg=" + this.coverImg + ", coverImgV1=" + this.coverImgV1 + ", verticalCoverImg=" + this.verticalCoverImg + ", lockedCoverImgV1=" + this.lockedCoverImgV1 + ", currentStage=" + this.currentStage + ", href=" + this.href + ", isShown=" + this.isShown + ", isCurrent=" + this.isCurrent + ", isLocked=" + this.isLocked + ", name=" + this.name + ", termInfo=" + this.termInfo + ", pageNumber=" + this.pageNumber + ", unreadImage=" + this.unreadImage + "}";
            }
            return this.$toString;
        }

        /**
         * Compares all 17 values with null-safe equality, except __typename, which is compared
         * directly because it is never null. Two albums that differ only in their unreadImage are
         * unequal.
         */
        public boolean equals(Object var) {
            if(var == this){
                return true;
            }
            if(var instanceof Album){
                Album that =(Album) var;
                return this.__typename.equals(that.__typename)
                        && (this.termId == null ? that.termId == null : this.termId.equals(that.termId))
                        && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl))
                        && (this.backgroundImg == null ? that.backgroundImg == null : this.backgroundImg.equals(that.backgroundImg))
                        && (this.coverImg == null ? that.coverImg == null : this.coverImg.equals(that.coverImg))
                        && (this.coverImgV1 == null ? that.coverImgV1 == null : this.coverImgV1.equals(that.coverImgV1))
                        && (this.verticalCoverImg == null ? that.verticalCoverImg == null : this.verticalCoverImg.equals(that.verticalCoverImg))
                        && (this.lockedCoverImgV1 == null ? that.lockedCoverImgV1 == null : this.lockedCoverImgV1.equals(that.lockedCoverImgV1))
                        && (this.currentStage == null ? that.currentStage == null : this.currentStage.equals(that.currentStage))
                        && (this.href == null ? that.href == null : this.href.equals(that.href))
                        && (this.isShown == null ? that.isShown == null : this.isShown.equals(that.isShown))
                        && (this.isCurrent == null ? that.isCurrent == null : this.isCurrent.equals(that.isCurrent))
                        && (this.isLocked == null ? that.isLocked == null : this.isLocked.equals(that.isLocked))
                        && (this.name == null ? that.name == null : this.name.equals(that.name))
                        && (this.termInfo == null ? that.termInfo == null : this.termInfo.equals(that.termInfo))
                        && (this.pageNumber == null ? that.pageNumber == null : this.pageNumber.equals(that.pageNumber))
                        && (this.unreadImage == null ? that.unreadImage == null : this.unreadImage.equals(that.unreadImage));
            }
            return false;
        }

        /**
         * Folds the values in field order: XOR in each value's hash (0 for null), then multiply by
         * 1000003 before the next value, with int overflow wrapping. For an album whose only
         * non-null value is __typename with hash h, the result is (1000003 ^ h) multiplied by
         * 1000003 sixteen times. The result is cached after the first call.
         */
        public int hashCode() {
            int $this$rehashIfNecessary;
            if(!this.$hashCodeMemoized){
                $this$rehashIfNecessary = 1000003;
                $this$rehashIfNecessary ^= this.__typename.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.termId == null?0:this.termId.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.avatarUrl == null?0:this.avatarUrl.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.backgroundImg== null?0:this.backgroundImg.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.coverImg == null?0:this.coverImg.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.coverImgV1 == null?0:this.coverImgV1.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.verticalCoverImg == null?0:this.verticalCoverImg.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.lockedCoverImgV1 == null?0:this.lockedCoverImgV1.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.currentStage == null?0:this.currentStage.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.href == null?0:this.href.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.isShown == null?0:this.isShown.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.isCurrent == null?0:this.isCurrent.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.isLocked == null?0:this.isLocked.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.name == null?0:this.name.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.termInfo == null?0:this.termInfo.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.pageNumber == null?0:this.pageNumber.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.unreadImage == null?0:this.unreadImage.hashCode();
                this.$hashCode = $this$rehashIfNecessary;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Copies every value into a new builder; the UnreadImage instance is shared rather than
         * copied, and its fields are final.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.__typename = this.__typename;
            builder.termId = this.termId;
            builder.avatarUrl = this.avatarUrl;
            builder.backgroundImg = this.backgroundImg;
            builder.coverImg = this.coverImg;
            builder.coverImgV1 = this.coverImgV1;
            builder.verticalCoverImg = this.verticalCoverImg;
            builder.lockedCoverImgV1 = this.lockedCoverImgV1;
            builder.currentStage = this.currentStage;
            builder.href = this.href;
            builder.isShown = this.isShown;
            builder.isCurrent = this.isCurrent;
            builder.isLocked = this.isLocked;
            builder.name = this.name;
            builder.termInfo = this.termInfo;
            builder.pageNumber = this.pageNumber;
            builder.unreadImage = this.unreadImage;
            return builder;
        }

        public static Album.Builder builder() {
            return new Album.Builder();
        }

        /**
         * The setters store values without checks; only build() enforces __typename.
         */
        public static final class Builder {
            private String __typename;
            private String termId;
            private String avatarUrl;
            private String backgroundImg;
            private String coverImg;
            private String coverImgV1;
            private String verticalCoverImg;
            private String lockedCoverImgV1;
            private AlbumPurchaseStageEnum currentStage;
            private String href;
            private Boolean isShown;
            private Boolean isCurrent;
            private Boolean isLocked;
            private String name;
            private String termInfo;
            private Integer pageNumber;
            private UnreadImage unreadImage;

            Builder() {
            }

            public AlbumListQuery.Album.Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public AlbumListQuery.Album.Builder termId(String termId) {
                this.termId = termId;
                return this;
            }

            public AlbumListQuery.Album.Builder avatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
                return this;
            }

            public AlbumListQuery.Album.Builder backgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
                return this;
            }

            public AlbumListQuery.Album.Builder coverImg(String coverImg) {
                this.coverImg = coverImg;
                return this;
            }

            public AlbumListQuery.Album.Builder coverImgV1(String coverImgV1) {
                this.coverImgV1 = coverImgV1;
                return this;
            }

            public AlbumListQuery.Album.Builder verticalCoverImg(String verticalCoverImg){
                this.verticalCoverImg = verticalCoverImg;
                return this;
            }

            public AlbumListQuery.Album.Builder lockedCoverImgV1(String lockedCoverImgV1){
                this.lockedCoverImgV1 = lockedCoverImgV1;
                return this;
            }

            public AlbumListQuery.Album.Builder currentStage(AlbumPurchaseStageEnum currentStage) {
                this.currentStage = currentStage;
                return this;
            }

            public AlbumListQuery.Album.Builder href(String href) {
                this.href = href;
                return this;
            }

            public AlbumListQuery.Album.Builder isShown(Boolean isShown) {
                this.isShown = isShown;
                return this;
            }

            public AlbumListQuery.Album.Builder isCurrent(Boolean isCurrent) {
                this.isCurrent = isCurrent;
                return this;
            }

            public AlbumListQuery.Album.Builder isLocked(Boolean isLocked) {
                this.isLocked = isLocked;
                return this;
            }

            public AlbumListQuery.Album.Builder name(String name) {
                this.name = name;
                return this;
            }

            public AlbumListQuery.Album.Builder termInfo(String termInfo) {
                this.termInfo = termInfo;
                return this;
            }

            public AlbumListQuery.Album.Builder pageNumber(Integer pageNumber) {
                this.pageNumber = pageNumber;
                return this;
            }

            public AlbumListQuery.Album.Builder unreadImage(UnreadImage unreadImage) {
                this.unreadImage = unreadImage;
                return this;
            }

            /**
             * Edits the current image through its builder, or through a fresh builder when there
             * is none, then stores the rebuilt image. UnreadImage.Builder.build() requires
             * __typename, id and url, so a mutator that starts from a fresh builder must set all
             * three or this call throws.
             */
            public AlbumListQuery.Album.Builder unreadImage(Mutator<UnreadImage.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                UnreadImage.Builder builder = this.unreadImage != null ? this.unreadImage.toBuilder() : UnreadImage.builder();
                mutator.accept(builder);
                this.unreadImage =  builder.build();
                return this;
            }

            /**
             * Throws when __typename was never set, before the constructor repeats the same check.
             */
            public AlbumListQuery.Album build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new AlbumListQuery.Album(__typename, termId, avatarUrl, backgroundImg, coverImg, coverImgV1, verticalCoverImg,
                        lockedCoverImgV1, currentStage, href, isShown, isCurrent, isLocked, name, termInfo, pageNumber, unreadImage);
            }
        }

        /**
         * Reads the values in index order and builds an Album; one UnreadImage.Mapper is created
         * per Album.Mapper and reused.
         */
        public static final class Mapper implements ResponseFieldMapper<Album> {
            final UnreadImage.Mapper unreadImageFieldMapper = new UnreadImage.Mapper();
            public Mapper(){}
            @Override
            public Album map(ResponseReader reader) {
                String __typename = reader.readString($responseFields[0]);
                // ID is read through the custom scalar adapters and cast to String, so the adapter
                // used for ID must yield a String.
                String termId = (String)reader.readCustomType((ResponseField.CustomTypeField)$responseFields[1]);
                String avatarUrl = reader.readString($responseFields[2]);
                String backgroundImg = reader.readString($responseFields[3]);
                String coverImg = reader.readString($responseFields[4]);
                String coverImgV1 = reader.readString($responseFields[5]);
                String verticalCoverImg = reader.readString($responseFields[6]);
                String lockedCoverImgV1 = reader.readString($responseFields[7]);
                String currentStageValue = reader.readString($responseFields[8]);
                // A null stage stays null; otherwise the raw text goes to safeValueOf, and that
                // method decides how unknown text is handled.
                AlbumPurchaseStageEnum currentStage = currentStageValue != null ? AlbumPurchaseStageEnum.safeValueOf(currentStageValue) : null;
                String href = reader.readString($responseFields[9]);
                Boolean isShown = reader.readBoolean($responseFields[10]);
                Boolean isCurrent = reader.readBoolean($responseFields[11]);
                Boolean isLocked = reader.readBoolean($responseFields[12]);
                String name = reader.readString($responseFields[13]);
                String termInfo = reader.readString($responseFields[14]);
                Integer pageNumber = reader.readInt($responseFields[15]);
                // The nested object is read through UnreadImage.Mapper, whose constructor call
                // requires all three image values.
                UnreadImage unreadImage = (UnreadImage)reader.readObject($responseFields[16], new ResponseReader.ObjectReader<UnreadImage>() {
                    public UnreadImage read(ResponseReader reader) {
                        return unreadImageFieldMapper.map(reader);
                    }
                });
                return new Album(__typename, termId, avatarUrl, backgroundImg, coverImg, coverImgV1, verticalCoverImg, lockedCoverImgV1, currentStage, href, isShown, isCurrent, isLocked, name, termInfo, pageNumber, unreadImage);
            }
        }
    }

    /**
     * Image reference nested in an album, where all three values are required.
     */
    public static class UnreadImage {
        /**
         * All three entries are marked non-optional (false), unlike most Album fields; the indices
         * 0, 1 and 2 are shared by marshaller() and Mapper.map().
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        final String id;
        final String url;

        /**
         * Throws on any null value, so a reply whose image lacks id or url fails while mapping.
         */
        public UnreadImage(String __typename, String id, String url) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.url = Utils.checkNotNull(url, "url == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String url() {
            return this.url;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField)$responseFields[1], id);
                    writer.writeString($responseFields[2], url);
                }
            };
        }
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "UnreadImage{__typename=" + this.__typename + ", id=" + this.id + ", url=" + this.url + "}";
            }
            return this.$toString;
        }

        /**
         * Equal when all three values match; __typename is included, so the same id and url under
         * a different __typename compare unequal.
         */
        public boolean equals(Object var) {
            if(var == this){
                return true;
            }
            if(var instanceof UnreadImage){
                UnreadImage that =(UnreadImage) var;
                return this.__typename.equals(that.__typename)
                        && (this.id== null ? that.id == null : this.id.equals(that.id))
                        && (this.url== null ? that.url == null : this.url.equals(that.url));
            }
            return false;
        }


        /**
         * Same fold as in Album: ((1000003 ^ hash(__typename)) * 1000003 ^ hash(id)) * 1000003 ^
         * hash(url), with int overflow wrapping, cached after the first call.
         */
        public int hashCode() {
            int $this$rehashIfNecessary;
            if(!this.$hashCodeMemoized){
                $this$rehashIfNecessary = 1000003;
                $this$rehashIfNecessary ^= this.__typename.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.id == null?0:this.id.hashCode();
                $this$rehashIfNecessary *= 1000003;
                $this$rehashIfNecessary ^= this.url== null?0:this.url.hashCode();
                this.$hashCode = $this$rehashIfNecessary;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Copies the three values into a new builder, so editing it leaves this image unchanged.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.__typename = this.__typename;
            builder.id = this.id;
            builder.url = this.url;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;
            private String id;
            private String url;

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

            public Builder url(String url) {
                this.url = url;
                return this;
            }

            /**
             * Checks each value in turn, so the exception message names the first one missing.
             */
            public UnreadImage build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(url, "url == null");
                return new UnreadImage(__typename, id, url);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<UnreadImage> {

            public Mapper() {
            }

            /**
             * Reads the three values by index; id goes through the custom ID adapter and is cast
             * to String, like Album.termId.
             */
            public UnreadImage map(ResponseReader reader) {
                String __typename = reader.readString($responseFields[0]);
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField)$responseFields[1]);
                String url = reader.readString($responseFields[2]);
                return new UnreadImage(__typename, id, url);
            }
        }
    }
}
