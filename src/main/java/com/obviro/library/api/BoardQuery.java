/*
 * Defines a GraphQL query operation for an Apollo client. It fetches one board by id, together
 * with its creator, its media items, its attached files, and per-student confirmation and read
 * flags. BoardQuery holds the three ID variables, supplies the query text and request body, and
 * turns a response into Data. Parsing runs from Data.Mapper into Board.Mapper, which reads fields
 * in the order of each class's $responseFields array and hands nested objects to the Creator,
 * Media and File mappers. Every response type is immutable, caches its toString and hashCode, and
 * pairs a Builder with a marshaller that writes the same fields back out by the same indexes.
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
import com.obviro.library.api.fragment.MediaFragment;
import com.obviro.library.api.type.BoardTagEnum;
import com.obviro.library.api.type.BoardTypeEnum;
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
 * Data is used both as the raw and the wrapped result type, which is why wrapData returns its
 * argument unchanged.
 */
public final class BoardQuery implements Query<BoardQuery.Data, BoardQuery.Data, BoardQuery.Variables> {
  /**
   * Returned from operationId(); the value is fixed here and not computed from QUERY_DOCUMENT at
   * runtime, so it does not follow edits to the query text.
   */
  public static final String OPERATION_ID = "f396dbf204997aa44e6d6edbaee90c0a5920fb03140885d3a6892cdbc7807c5f";

  /**
   * The query declares $id, $studentId and $childId. $id selects the board, $studentId feeds
   * isConfirmed and isRead, and $childId is referenced only inside ImageFragment and VideoFragment
   * through isCollected. The top-level selections must match the entries in Board.$responseFields,
   * since the mappers read the response by those entries. QueryDocumentMinifier runs once, when
   * the class initialises.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query boardQuery($id:ID!, $studentId:ID!, $childId:ID!) {\n"
        + "  board(id:$id) {\n"
        + "    __typename\n"
        + "    linkUrl\n"
        + "    linkTitle\n"
        + "    linkImageUrl\n"
        + "    content\n"
        + "    createdAt\n"
        + "    creator {\n"
        + "      __typename\n"
        + "      avatarUrl\n"
        + "      id\n"
        + "      nickname\n"
        + "    }\n"
        + "    id\n"
        + "    medias {\n"
        + "      __typename\n"
        + "      ... MediaFragment\n"
        + "    }\n"
        + "    files {\n"
        + "      __typename\n"
        + "      bucket\n"
        + "      createdAt\n"
        + "      driver\n"
        + "      id\n"
        + "      name\n"
        + "      size\n"
        + "      uri\n"
        + "      url\n"
        + "    }\n"
        + "    isConfirmed(studentId:$studentId)\n"
        + "    isRead(studentId:$studentId)\n"
        + "    tag\n"
        + "    title\n"
        + "    type\n"
        + "  }\n"
        + "}\n"
        + "fragment MediaFragment on MediaUnion {\n"
        + "  __typename\n"
        + "  ... ImageFragment\n"
        + "  ... VideoFragment\n"
        + "}\n"
        + "fragment ImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  rotation\n"
        + "  isCollected(childId:$childId)\n"
        + "}\n"
        + "fragment VideoFragment on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  rotation\n"
        + "  size\n"
        + "  duration\n"
        + "  isCollected(childId:$childId)\n"
        + "  image {\n"
        + "    __typename\n"
        + "    ... ImageFragment\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name given here matches the operation name declared at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "boardQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request made with this instance
   * sends the same three IDs.
   */
  private final BoardQuery.Variables variables;

  /**
   * All three IDs are required because the query declares them as ID!. A null fails here with the
   * matching message before any Variables object exists.
   */
  public BoardQuery(@NotNull String id, @NotNull String studentId, @NotNull String childId) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(studentId, "studentId == null");
    Utils.checkNotNull(childId, "childId == null");
    variables = new BoardQuery.Variables(id, studentId, childId);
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
  public BoardQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is returned on each call. Data.Mapper holds only stateless nested mappers, so
   * reusing one would not change the results.
   */
  @Override
  public ResponseFieldMapper<BoardQuery.Data> responseFieldMapper() {
    return new BoardQuery.Data.Mapper();
  }

  /**
   * Offers fluent construction as an alternative to the constructor; the null checks are run in
   * Builder.build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to Apollo's SimpleOperationResponseParser, which reads the JSON and calls
   * responseFieldMapper() for the data part. The other three parse overloads all end here.
   */
  @Override public Response<BoardQuery.Data> parse(
      @NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override public Response<BoardQuery.Data> parse(
      @NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString can be read through the
    // BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override public Response<BoardQuery.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller does not pass any adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override public Response<BoardQuery.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so this overload and the
   * one without arguments always embed the full query text in the body.
   */
  @Override public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that lets the caller choose whether to use automatic persisted queries and
   * whether to include the query document.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(BoardQuery.Data data) {
    return data;
  }

  /**
   * Holds the operation's inputs in two forms: as typed fields read by marshaller(), and as a
   * name-to-value map returned by valueMap(). The constructor fills both, and neither changes
   * afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() iterates id, studentId, childId. The
     * map is transient and is rebuilt only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    private final String studentId;

    private final String childId;

    /**
     * Package-private and unchecked here; BoardQuery's constructor has already rejected nulls
     * before calling it.
     */
    Variables(@NotNull String id, @NotNull String studentId, @NotNull String childId) {
      this.id = id;
      this.studentId = studentId;
      this.childId = childId;
      // The map keys must equal the variable names declared in QUERY_DOCUMENT, because the field
      // arguments in $responseFields refer to variables by these names.
      this.valueMap.put("id", id);
      this.valueMap.put("studentId", studentId);
      this.valueMap.put("childId", childId);
    }

    public @NotNull String id() {
      return id;
    }

    public @NotNull String studentId() {
      return studentId;
    }

    public @NotNull String childId() {
      return childId;
    }

    /**
     * Returns a read-only view over the internal map, so callers cannot add or remove variables
     * through it.
     */
    @Override
    public @NotNull Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes each variable with CustomType.ID, so a registered adapter for that scalar decides how
     * each ID is encoded in the request body.
     */
    @Override
    public @NotNull InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeCustom("studentId", CustomType.ID, studentId);
          writer.writeCustom("childId", CustomType.ID, childId);
        }
      };
    }
  }

  /**
   * The root of the response. It holds a single nullable board, which stays null when the server
   * returns null for board(id:).
   */
  public static class Data implements Operation.Data {
    /**
     * One field, board, whose id argument is bound to the query variable named id. The true
     * argument marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("board", "board", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Board board;

    /**
     * Cached on first toString call. Several threads may each build the string once, but since
     * every field is final they build the same text.
     */
    private transient volatile String $toString;

    /**
     * Holds the memoized hash. It is meaningful only after $hashCodeMemoized becomes true, and the
     * hash is written before the flag.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Board board) {
      this.board = board;
    }

    /**
     * 掲示板の詳細情報を返します。
     */
    public @Nullable Board board() {
      return this.board;
    }

    /**
     * Writes board by $responseFields[0]. A null board is written as a null object, which the
     * reverse of Mapper.map reads back as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], board != null ? board.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed lazily. The text includes board's own toString, which is cached the same way.
      if ($toString == null) {
        $toString = "Data{"
          + "board=" + board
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
        // Two Data objects are equal when both boards are null or the boards are equal field by
        // field under Board.equals.
        return ((this.board == null) ? (that.board == null) : this.board.equals(that.board));
      }
      return false;
    }

    /**
     * Starts from 1000003 and XORs in the board's hash. Worked example: with board null, the
     * result is 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (board == null) ? 0 : board.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current board into a new Builder so a changed Data can be built without touching
     * this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .board(board);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Starts empty; board stays null unless one of the two setters is called, and build() accepts
     * a null board.
     */
    public static final class Builder {
      private @Nullable Board board;

      Builder() {
      }

      /**
       * 掲示板の詳細情報を設定します。
       */
      public Builder board(@Nullable Board board) {
        this.board = board;
        return this;
      }

      /**
       * Edits the board in place through a Board.Builder. If a board already exists it is copied
       * into a builder, otherwise the mutator gets a fresh builder. The result is rebuilt, so
       * Board.Builder.build runs its required-field checks: a mutator working on a fresh builder
       * must set __typename, createdAt, creator, id, tag, title and type or the build fails.
       */
      public Builder board(@NotNull Mutator<Board.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Board.Builder builder;
        if (this.board != null) {
          builder = this.board.toBuilder();
        } else {
          builder = Board.builder();
        }
        mutator.accept(builder);
        this.board = builder.build();
        return this;
      }

      public Data build() {
        return new Data(board);
      }
    }

    /**
     * Converts the response reader into a Data by reading the board object and passing its fields
     * to Board.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Board.Mapper boardFieldMapper = new Board.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject invokes the ObjectReader only for a non-null JSON object; for a null board it
        // returns null without calling boardFieldMapper.
        final @Nullable Board board = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Board>() {
          @Override
          public Board read(ResponseReader reader) {
            return boardFieldMapper.map(reader);
          }
        });
        return new Data(board);
      }
    }
  }

  /**
   * Collects the three variables before constructing a BoardQuery. Each setter only stores its
   * value; nothing is validated until build().
   */
  public static final class Builder {
    /**
     * Annotated NotNull but starts out null until id(...) is called; build() is what enforces the
     * annotation.
     */
    private @NotNull String id;

    private @NotNull String studentId;

    private @NotNull String childId;

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder studentId(@NotNull String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder childId(@NotNull String childId) {
      this.childId = childId;
      return this;
    }

    /**
     * Checks all three IDs here and again in the BoardQuery constructor, so a missing value fails
     * with its own message at build time.
     */
    public BoardQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(childId, "childId == null");
      return new BoardQuery(id, studentId, childId);
    }
  }

  /**
   * The board object with its 15 selected fields. The same $responseFields index links each
   * field's read in Mapper.map, its write in marshaller(), and its entry in the array.
   */
  public static class Board {
    /**
     * Index order: 0 __typename, 1 linkUrl, 2 linkTitle, 3 linkImageUrl, 4 content, 5 createdAt, 6
     * creator, 7 id, 8 medias, 9 files, 10 isConfirmed, 11 isRead, 12 tag, 13 title, 14 type. Both
     * isConfirmed and isRead take studentId from the query variable. Reordering or inserting
     * entries shifts every later index used in map and marshal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkUrl", "linkUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkTitle", "linkTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkImageUrl", "linkImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("creator", "creator", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("medias", "medias", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("files", "files", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isConfirmed", "isConfirmed", new UnmodifiableMapBuilder<String, Object>(1)
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isRead", "isRead", new UnmodifiableMapBuilder<String, Object>(1)
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tag", "tag", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String linkUrl;

    final @Nullable String linkTitle;

    final @Nullable String linkImageUrl;

    final @Nullable String content;

    final @NotNull String createdAt;

    /**
     * Required here, although every field inside Creator apart from __typename may be null.
     */
    final @NotNull Creator creator;

    final @NotNull String id;

    /**
     * The list may be null when the response omits it. Its elements are read through Media.Mapper,
     * and the type-specific data lives in Media.Fragments.
     */
    final @Nullable List<Media> medias;

    final @Nullable List<File> files;

    /**
     * Primitive booleans: both fields are declared non-null, so there is no null state, and a
     * Builder that never sets them yields false.
     */
    final boolean isConfirmed;

    final boolean isRead;

    final @NotNull BoardTagEnum tag;

    final @NotNull String title;

    final @NotNull BoardTypeEnum type;

    /**
     * Caches the toString result, computed the same way as in Data.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only the seven fields declared non-null; the five nullable strings and lists and the
     * two booleans are stored as given. The lists are stored by reference, not copied.
     */
    public Board(@NotNull String __typename, @Nullable String linkUrl,
        @Nullable String linkTitle, @Nullable String linkImageUrl, @Nullable String content,
        @NotNull String createdAt, @NotNull Creator creator, @NotNull String id,
        @Nullable List<Media> medias, @Nullable List<File> files, boolean isConfirmed, boolean isRead,
        @NotNull BoardTagEnum tag, @NotNull String title, @NotNull BoardTypeEnum type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.linkUrl = linkUrl;
      this.linkTitle = linkTitle;
      this.linkImageUrl = linkImageUrl;
      this.content = content;
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.creator = Utils.checkNotNull(creator, "creator == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.medias = medias;
      this.files = files;
      this.isConfirmed = isConfirmed;
      this.isRead = isRead;
      this.tag = Utils.checkNotNull(tag, "tag == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.type = Utils.checkNotNull(type, "type == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * このリンクのURLを返します。
     */
    public @Nullable String linkUrl() {
      return this.linkUrl;
    }

    /**
     * このリンクのタイトルを返します。
     */
    public @Nullable String linkTitle() {
      return this.linkTitle;
    }

    /**
     * このリンクのイメージURLを返します。
     */
    public @Nullable String linkImageUrl() {
      return this.linkImageUrl;
    }

    /**
     * 掲示板内容を返します。
     */
    public @Nullable String content() {
      return this.content;
    }

    /**
     * 掲示板作成日を返します。
     */
    public @NotNull String createdAt() {
      return this.createdAt;
    }

    /**
     * 掲示板作成者を返します。
     */
    public @NotNull Creator creator() {
      return this.creator;
    }

    /**
     * 掲示板のIDを返します。
     */
    public @NotNull String id() {
      return this.id;
    }

    /**
     * 掲示板につながる写真とビデオを返します。
     */
    public @Nullable List<Media> medias() {
      return this.medias;
    }

    /**
     * 掲示板に添付されるファイルリストを返します。
     */
    public @Nullable List<File> files() {
      return this.files;
    }

    /**
     * 対象掲示板の園児の確認有無を返します。
     */
    public boolean isConfirmed() {
      return this.isConfirmed;
    }

    /**
     * 対象掲示板の既読有無を返します。
     */
    public boolean isRead() {
      return this.isRead;
    }

    /**
     * 掲示板のタグを返します。
     */
    public @NotNull BoardTagEnum tag() {
      return this.tag;
    }

    /**
     * 掲示板のタイトルを返します。
     */
    public @NotNull String title() {
      return this.title;
    }

    /**
     * 掲示板のタイプを返します。
     */
    public @NotNull BoardTypeEnum type() {
      return this.type;
    }

    /**
     * Writes every field back by the same index used in Mapper.map. Enums are written as their raw
     * string values and nested objects through their own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], linkUrl);
          writer.writeString($responseFields[2], linkTitle);
          writer.writeString($responseFields[3], linkImageUrl);
          writer.writeString($responseFields[4], content);
          writer.writeString($responseFields[5], createdAt);
          // creator is never null once the object is built, so its marshaller can be called
          // without a guard.
          writer.writeObject($responseFields[6], creator.marshaller());
          // The cast is needed to write through the ID scalar adapter, since id is declared with
          // forCustomType in $responseFields[7].
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], id);
          // Each list item is cast back to Media and written through its marshaller. The
          // ListWriter callback receives the list that was passed in, medias here.
          writer.writeList($responseFields[8], medias, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object items_item : items) {
                listItemWriter.writeObject(((Media)items_item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[9], files, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object items_item : items) {
                listItemWriter.writeObject(((File)items_item).marshaller());
              }
            }
          });
          writer.writeBoolean($responseFields[10], isConfirmed);
          writer.writeBoolean($responseFields[11], isRead);
          // Writes tag as the raw string from BoardTagEnum.rawValue(), the form Mapper.map reads
          // back through BoardTagEnum.safeValueOf.
          writer.writeString($responseFields[12], tag.rawValue());
          writer.writeString($responseFields[13], title);
          writer.writeString($responseFields[14], type.rawValue());
        }
      };
    }

    /**
     * Builds one string from all 15 fields, including the nested creator's, media's and file's own
     * cached toString text, and keeps it for later calls.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Board{"
          + "__typename=" + __typename + ", "
          + "linkUrl=" + linkUrl + ", "
          + "linkTitle=" + linkTitle + ", "
          + "linkImageUrl=" + linkImageUrl + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "creator=" + creator + ", "
          + "id=" + id + ", "
          + "medias=" + medias + ", "
          + "files=" + files + ", "
          + "isConfirmed=" + isConfirmed + ", "
          + "isRead=" + isRead + ", "
          + "tag=" + tag + ", "
          + "title=" + title + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Board) {
        Board that = (Board) o;
        // Fields that can be null are compared with a null-aware ternary; required fields call
        // equals directly, and booleans use ==.
        return this.__typename.equals(that.__typename)
         && ((this.linkUrl == null) ? (that.linkUrl == null) : this.linkUrl.equals(that.linkUrl))
         && ((this.linkTitle == null) ? (that.linkTitle == null) : this.linkTitle.equals(that.linkTitle))
         && ((this.linkImageUrl == null) ? (that.linkImageUrl == null) : this.linkImageUrl.equals(that.linkImageUrl))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && this.createdAt.equals(that.createdAt)
         && this.creator.equals(that.creator)
         && this.id.equals(that.id)
         && ((this.medias == null) ? (that.medias == null) : this.medias.equals(that.medias))
         && ((this.files == null) ? (that.files == null) : this.files.equals(that.files))
         && this.isConfirmed == that.isConfirmed
         && this.isRead == that.isRead
         && this.tag.equals(that.tag)
         && this.title.equals(that.title)
         && this.type.equals(that.type);
      }
      return false;
    }

    /**
     * Memoized after the first call, which is sound because every field is final. The lists are
     * stored by reference, though, so changing them later through an outside reference would not
     * update the cached value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash folds over all 15 fields: XOR in a field's hash, then multiply by 1000003 with
        // int overflow wrapping, then move on. Null fields add 0. Because of the multiplication
        // between steps, the result depends on field order.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (linkUrl == null) ? 0 : linkUrl.hashCode();
        h *= 1000003;
        h ^= (linkTitle == null) ? 0 : linkTitle.hashCode();
        h *= 1000003;
        h ^= (linkImageUrl == null) ? 0 : linkImageUrl.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= creator.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (medias == null) ? 0 : medias.hashCode();
        h *= 1000003;
        h ^= (files == null) ? 0 : files.hashCode();
        h *= 1000003;
        // Boolean.hashCode is 1231 for true and 1237 for false, so isConfirmed and isRead each
        // change the hash.
        h ^= Boolean.valueOf(isConfirmed).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isRead).hashCode();
        h *= 1000003;
        h ^= tag.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all 15 fields into a new Builder. The lists are passed by reference, so medias and
     * files are shared until a Mutator-based setter replaces them.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .linkUrl(linkUrl)
        .linkTitle(linkTitle)
        .linkImageUrl(linkImageUrl)
        .content(content)
        .createdAt(createdAt)
        .creator(creator)
        .id(id)
        .medias(medias)
        .files(files)
        .isConfirmed(isConfirmed)
        .isRead(isRead)
        .tag(tag)
        .title(title)
        .type(type);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable staging area for a Board. Required fields start null and are checked only in
     * build(), so toBuilder followed by build() yields an equal Board.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String linkUrl;

      private @Nullable String linkTitle;

      private @Nullable String linkImageUrl;

      private @Nullable String content;

      private @NotNull String createdAt;

      private @NotNull Creator creator;

      private @NotNull String id;

      private @Nullable List<Media> medias;

      private @Nullable List<File> files;

      /**
       * Defaults to false if never set, and so does isRead.
       */
      private boolean isConfirmed;

      private boolean isRead;

      private @NotNull BoardTagEnum tag;

      private @NotNull String title;

      private @NotNull BoardTypeEnum type;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * このリンクのURLを設定します。
       */
      public Builder linkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
      }

      /**
       * このリンクのタイトルを設定します。
       */
      public Builder linkTitle(@Nullable String linkTitle) {
        this.linkTitle = linkTitle;
        return this;
      }

      /**
       * このリンクのイメージURLを設定します。
       */
      public Builder linkImageUrl(@Nullable String linkImageUrl) {
        this.linkImageUrl = linkImageUrl;
        return this;
      }

      /**
       * 掲示板内容を設定します。
       */
      public Builder content(@Nullable String content) {
        this.content = content;
        return this;
      }

      /**
       * 掲示板作成日を設定します。
       */
      public Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      /**
       * 掲示板作成者を設定します。
       */
      public Builder creator(@NotNull Creator creator) {
        this.creator = creator;
        return this;
      }

      /**
       * 掲示板のIDを設定します。
       */
      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      /**
       * 掲示板につながる写真とビデオを設定します。
       */
      public Builder medias(@Nullable List<Media> medias) {
        this.medias = medias;
        return this;
      }

      /**
       * 掲示板に添付されるファイルリストを設定します。
       */
      public Builder files(@Nullable List<File> files) {
        this.files = files;
        return this;
      }

      /**
       * 対象掲示板の園児の確認有無を設定します。
       */
      public Builder isConfirmed(boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
        return this;
      }

      /**
       * 対象掲示板の既読有無を設定します。
       */
      public Builder isRead(boolean isRead) {
        this.isRead = isRead;
        return this;
      }

      /**
       * 掲示板のタグを設定します。
       */
      public Builder tag(@NotNull BoardTagEnum tag) {
        this.tag = tag;
        return this;
      }

      /**
       * 掲示板のタイトルを設定します。
       */
      public Builder title(@NotNull String title) {
        this.title = title;
        return this;
      }

      /**
       * 掲示板のタイプを設定します。
       */
      public Builder type(@NotNull BoardTypeEnum type) {
        this.type = type;
        return this;
      }

      /**
       * Same edit-and-rebuild pattern as Data.Builder.board(Mutator): start from a copy of the
       * current creator, or from a new builder, then rebuild. Creator.Builder.build checks only
       * __typename.
       */
      public Builder creator(@NotNull Mutator<Creator.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Creator.Builder builder;
        if (this.creator != null) {
          builder = this.creator.toBuilder();
        } else {
          builder = Creator.builder();
        }
        mutator.accept(builder);
        this.creator = builder.build();
        return this;
      }

      /**
       * Turns the current medias into a list of builders, lets the mutator change that list, then
       * builds each entry into a new list. Worked example: [m1, null] becomes [b1, null]; if the
       * mutator appends b2, the result is [m1', null, m2]. Null entries pass through as null in
       * both directions.
       */
      public Builder medias(@NotNull Mutator<List<Media.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A fresh ArrayList, so the mutator may add, remove or reorder entries without touching
        // the list held by an existing Board.
        List<Media.Builder> builders = new ArrayList<>();
        // When medias is null the mutator gets an empty list. Because a new list is always
        // assigned at the end, medias becomes an empty list rather than null even if the mutator
        // adds nothing.
        if (this.medias != null) {
          for (Media item : this.medias) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        // Each builder's build() runs after the mutator returns, so required-field checks on new
        // entries happen at this point.
        mutator.accept(builders);
        List<Media> medias$copy = new ArrayList<>();
        for (Media.Builder item : builders) {
          medias$copy.add(item != null ? item.build() : null);
        }
        // Replaces the reference, so any Board built earlier keeps its old list.
        this.medias = medias$copy;
        return this;
      }

      /**
       * Works like medias(Mutator), including the null-entry handling and replacing a null list
       * with an empty one.
       */
      public Builder files(@NotNull Mutator<List<File.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<File.Builder> builders = new ArrayList<>();
        if (this.files != null) {
          for (File item : this.files) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<File> files$copy = new ArrayList<>();
        for (File.Builder item : builders) {
          files$copy.add(item != null ? item.build() : null);
        }
        this.files = files$copy;
        return this;
      }

      /**
       * Checks the seven required fields with their own messages, and the Board constructor checks
       * the same seven again.
       */
      public Board build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        Utils.checkNotNull(creator, "creator == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(tag, "tag == null");
        Utils.checkNotNull(title, "title == null");
        Utils.checkNotNull(type, "type == null");
        return new Board(__typename, linkUrl, linkTitle, linkImageUrl, content, createdAt, creator, id, medias, files, isConfirmed, isRead, tag, title, type);
      }
    }

    /**
     * Builds a Board from a response reader. Its three nested mappers are created once per
     * Board.Mapper and reused for every creator, media item and file.
     */
    public static final class Mapper implements ResponseFieldMapper<Board> {
      final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

      final Media.Mapper mediaFieldMapper = new Media.Mapper();

      final File.Mapper fileFieldMapper = new File.Mapper();

      /**
       * Reads each field by its $responseFields index, from 0 to 14, and passes the values to the
       * constructor in the same order. A required field that comes back null makes the constructor
       * fail.
       */
      @Override
      public Board map(ResponseReader reader) {
        // Read first; it holds the concrete GraphQL type name of the object.
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String linkUrl = reader.readString($responseFields[1]);
        final @Nullable String linkTitle = reader.readString($responseFields[2]);
        final @Nullable String linkImageUrl = reader.readString($responseFields[3]);
        final @Nullable String content = reader.readString($responseFields[4]);
        final @NotNull String createdAt = reader.readString($responseFields[5]);
        final @NotNull Creator creator = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Creator>() {
          @Override
          public Creator read(ResponseReader reader) {
            return creatorFieldMapper.map(reader);
          }
        });
        // Read through the adapter registered for CustomType.ID, and the cast is needed to select
        // that path.
        final @NotNull String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        // For each element, the ListReader reads one object and runs it through mediaFieldMapper.
        // A null list in the response gives a null medias.
        final @Nullable List<Media> medias = reader.readList($responseFields[8], new ResponseReader.ListReader<Media>() {
          @Override
          public Media read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Media>() {
              @Override
              public Media read(ResponseReader reader) {
                return mediaFieldMapper.map(reader);
              }
            });
          }
        });
        final @Nullable List<File> files = reader.readList($responseFields[9], new ResponseReader.ListReader<File>() {
          @Override
          public File read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<File>() {
              @Override
              public File read(ResponseReader reader) {
                return fileFieldMapper.map(reader);
              }
            });
          }
        });
        // readBoolean returns a boxed Boolean, which is unboxed into a primitive here.
        final boolean isConfirmed = reader.readBoolean($responseFields[10]);
        final boolean isRead = reader.readBoolean($responseFields[11]);
        // tag is read as a plain string and then converted to the enum, since $responseFields[12]
        // uses forString.
        final String tagStr = reader.readString($responseFields[12]);
        // A null string leaves tag null, and the Board constructor then rejects it with "tag ==
        // null". Non-null strings go through BoardTagEnum.safeValueOf.
        final @NotNull BoardTagEnum tag = tagStr != null ? BoardTagEnum.safeValueOf(tagStr) : null;
        final @NotNull String title = reader.readString($responseFields[13]);
        final String typeStr = reader.readString($responseFields[14]);
        // Same string-to-enum step as tag, using BoardTypeEnum.safeValueOf; a null string makes
        // the constructor fail with "type == null".
        final @NotNull BoardTypeEnum type = typeStr != null ? BoardTypeEnum.safeValueOf(typeStr) : null;
        return new Board(__typename, linkUrl, linkTitle, linkImageUrl, content, createdAt, creator, id, medias, files, isConfirmed, isRead, tag, title, type);
      }
    }
  }

  /**
   * The board's creator. Only __typename is required; avatarUrl, id and nickname may all be null.
   */
  public static class Creator {
    /**
     * Index order: 0 __typename, 1 avatarUrl, 2 id, 3 nickname. Here id is nullable (true), unlike
     * Board's and File's id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String avatarUrl;

    final @Nullable String id;

    final @Nullable String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked; the other three are stored as given.
     */
    public Creator(@NotNull String __typename, @Nullable String avatarUrl,
        @Nullable String id, @Nullable String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.avatarUrl = avatarUrl;
      this.id = id;
      this.nickname = nickname;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * ユーザーアバターのURLを返します。
     */
    public @Nullable String avatarUrl() {
      return this.avatarUrl;
    }

    /**
     * ユーザーのIDを返します。
     */
    public @Nullable String id() {
      return this.id;
    }

    /**
     * ユーザーのニックネームを返します。
     */
    public @Nullable String nickname() {
      return this.nickname;
    }

    /**
     * Writes the four fields in $responseFields order, using the ID adapter for id.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], avatarUrl);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          writer.writeString($responseFields[3], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
          + "__typename=" + __typename + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Creator) {
        Creator that = (Creator) o;
        // __typename is compared directly since it cannot be null; the other three use null-aware
        // comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With all three nullable fields null, each adds 0, so the result is (1000003 ^
      // typenameHash) multiplied by 1000003 three times in wrapping int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields, so toBuilder().build() gives an equal Creator.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .avatarUrl(avatarUrl)
        .id(id)
        .nickname(nickname);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Only __typename needs to be set before build(); the rest may stay null.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String avatarUrl;

      private @Nullable String id;

      private @Nullable String nickname;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * ユーザーアバターのURLを設定します。
       */
      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * ユーザーのIDを設定します。
       */
      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      /**
       * ユーザーのニックネームを設定します。
       */
      public Builder nickname(@Nullable String nickname) {
        this.nickname = nickname;
        return this;
      }

      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, avatarUrl, id, nickname);
      }
    }

    /**
     * Reads the four fields by index and builds the Creator directly. A null __typename makes the
     * constructor fail.
     */
    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String avatarUrl = reader.readString($responseFields[1]);
        final @Nullable String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final @Nullable String nickname = reader.readString($responseFields[3]);
        return new Creator(__typename, avatarUrl, id, nickname);
      }
    }
  }

  /**
   * One item of the medias list. Its own only field is __typename; everything else comes through
   * Fragments, which wraps a MediaFragment.
   */
  public static class Media {
    /**
     * Media.Mapper reads by index 0 only.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required; Mapper always fills it from the same reader that the __typename came from.
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so a Media always carries a Fragments object.
     */
    public Media(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets Fragments write the fragment's fields into the same writer. The
     * result is one flat object, not a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Media{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Equality depends on __typename and on Fragments, which compares its MediaFragment.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Media) {
        Media that = (Media) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the Fragments reference, so the builder starts with the same fragment object.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .fragments(fragments);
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
       * Edits fragments through a Fragments.Builder, which is copied from the current value when
       * one exists and fresh otherwise, then rebuilt. A fresh builder must be given a
       * mediaFragment or build() fails.
       */
      public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder;
        if (this.fragments != null) {
          builder = this.fragments.toBuilder();
        } else {
          builder = Fragments.builder();
        }
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both fields must have been set, either directly or by toBuilder().
       */
      public Media build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Media(__typename, fragments);
      }
    }

    /**
     * Reads __typename and then passes the same reader, positioned on the same object, to
     * Fragments.Mapper. The fragment data therefore comes from the media object's own fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Media> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Media map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        // No nested object is read here; the fragment mapper shares the reader with this mapper.
        final @NotNull Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Media(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data for one media item, a single required MediaFragment.
     */
    public static class Fragments {
      final @NotNull MediaFragment mediaFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull MediaFragment mediaFragment) {
        this.mediaFragment = Utils.checkNotNull(mediaFragment, "mediaFragment == null");
      }

      public @NotNull MediaFragment mediaFragment() {
        return this.mediaFragment;
      }

      /**
       * Passes the fragment's marshaller to writeFragment, so its fields are written into the
       * enclosing media object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Copies the field into a local before writing; mediaFragment is final and never null
            // after construction.
            final MediaFragment $mediaFragment = mediaFragment;
            writer.writeFragment($mediaFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "mediaFragment=" + mediaFragment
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
          return this.mediaFragment.equals(that.mediaFragment);
        }
        return false;
      }

      /**
       * Starts from 1000003 and XORs in the fragment's hash, with no multiplication since there is
       * only one field.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= mediaFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .mediaFragment(mediaFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      /**
       * Holds one MediaFragment until build(), which requires it.
       */
      public static final class Builder {
        private @NotNull MediaFragment mediaFragment;

        Builder() {
        }

        public Builder mediaFragment(@NotNull MediaFragment mediaFragment) {
          this.mediaFragment = mediaFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(mediaFragment, "mediaFragment == null");
          return new Fragments(mediaFragment);
        }
      }

      /**
       * Reads the MediaFragment through the fragment field below and wraps the result in
       * Fragments.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final MediaFragment.Mapper mediaFragmentFieldMapper = new MediaFragment.Mapper();

        /**
         * A fragment entry keyed by __typename. The reader uses it to read the MediaFragment from
         * the current object rather than from a nested one.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        @Override
        public Fragments map(ResponseReader reader) {
          // The result goes straight into the Fragments constructor, which rejects null with
          // "mediaFragment == null".
          MediaFragment mediaFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MediaFragment>() {
            @Override
            public MediaFragment read(ResponseReader reader) {
              return mediaFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(mediaFragment);
        }
      }
    }
  }

  /**
   * One attached file of the board. bucket and driver may be null; all other fields are required.
   */
  public static class File {
    /**
     * Index order: 0 __typename, 1 bucket, 2 createdAt, 3 driver, 4 id, 5 name, 6 size, 7 uri, 8
     * url. size uses forInt and is read as an Integer.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bucket", "bucket", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driver", "driver", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("size", "size", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String bucket;

    final @NotNull String createdAt;

    final @Nullable String driver;

    final @NotNull String id;

    final @NotNull String name;

    /**
     * A primitive int; the Builder leaves it at 0 if size(...) is never called.
     */
    final int size;

    final @NotNull String uri;

    final @NotNull String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks the six non-null reference fields; bucket and driver are stored as given, and size
     * needs no check.
     */
    public File(@NotNull String __typename, @Nullable String bucket, @NotNull String createdAt,
        @Nullable String driver, @NotNull String id, @NotNull String name, int size,
        @NotNull String uri, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bucket = bucket;
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.driver = driver;
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.size = size;
      this.uri = Utils.checkNotNull(uri, "uri == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * ファイルの保存するバケット名を返します。
     */
    public @Nullable String bucket() {
      return this.bucket;
    }

    /**
     * ファイルの作成日付を返します。
     */
    public @NotNull String createdAt() {
      return this.createdAt;
    }

    /**
     * ファイルの保存場所を返します。
     */
    public @Nullable String driver() {
      return this.driver;
    }

    /**
     * ファイルのIDを返します。
     */
    public @NotNull String id() {
      return this.id;
    }

    /**
     * ファイルの名前を返します。
     */
    public @NotNull String name() {
      return this.name;
    }

    /**
     * ファイルのサイズを返します。
     */
    public int size() {
      return this.size;
    }

    /**
     * ファイルのURIを返します。
     */
    public @NotNull String uri() {
      return this.uri;
    }

    /**
     * ファイルのURLを返します。
     */
    public @NotNull String url() {
      return this.url;
    }

    /**
     * Writes the nine fields by index in the same order Mapper.map reads them, with id going
     * through the ID adapter.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bucket);
          writer.writeString($responseFields[2], createdAt);
          writer.writeString($responseFields[3], driver);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], id);
          writer.writeString($responseFields[5], name);
          // Writes size as an int, the value read at $responseFields[6].
          writer.writeInt($responseFields[6], size);
          writer.writeString($responseFields[7], uri);
          writer.writeString($responseFields[8], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "File{"
          + "__typename=" + __typename + ", "
          + "bucket=" + bucket + ", "
          + "createdAt=" + createdAt + ", "
          + "driver=" + driver + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "size=" + size + ", "
          + "uri=" + uri + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof File) {
        File that = (File) o;
        return this.__typename.equals(that.__typename)
         && ((this.bucket == null) ? (that.bucket == null) : this.bucket.equals(that.bucket))
         && this.createdAt.equals(that.createdAt)
         && ((this.driver == null) ? (that.driver == null) : this.driver.equals(that.driver))
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && this.size == that.size
         && this.uri.equals(that.uri)
         && this.url.equals(that.url);
      }
      return false;
    }

    /**
     * Same XOR-then-multiply fold as Board over nine fields, with nullable bucket and driver
     * adding 0 when null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bucket == null) ? 0 : bucket.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (driver == null) ? 0 : driver.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // The int itself is XORed in as its own hash. Worked example: size 0 leaves h unchanged
        // before the next multiplication.
        h ^= size;
        h *= 1000003;
        h ^= uri.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all nine fields, including size, into a new Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .bucket(bucket)
        .createdAt(createdAt)
        .driver(driver)
        .id(id)
        .name(name)
        .size(size)
        .uri(uri)
        .url(url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String bucket;

      private @NotNull String createdAt;

      private @Nullable String driver;

      private @NotNull String id;

      private @NotNull String name;

      private int size;

      private @NotNull String uri;

      private @NotNull String url;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * ファイルの保存するバケット名を設定します。
       */
      public Builder bucket(@Nullable String bucket) {
        this.bucket = bucket;
        return this;
      }

      /**
       * ファイルの作成日付を設定します。
       */
      public Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      /**
       * ファイルの保存場所を設定します。
       */
      public Builder driver(@Nullable String driver) {
        this.driver = driver;
        return this;
      }

      /**
       * ファイルのIDを設定します。
       */
      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      /**
       * ファイルの名前を設定します。
       */
      public Builder name(@NotNull String name) {
        this.name = name;
        return this;
      }

      /**
       * ファイルのサイズを設定します。
       */
      public Builder size(int size) {
        this.size = size;
        return this;
      }

      /**
       * ファイルのURIを設定します。
       */
      public Builder uri(@NotNull String uri) {
        this.uri = uri;
        return this;
      }

      /**
       * ファイルのURLを設定します。
       */
      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      /**
       * Checks the six required reference fields before building; size has no null state to check.
       */
      public File build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(name, "name == null");
        Utils.checkNotNull(uri, "uri == null");
        Utils.checkNotNull(url, "url == null");
        return new File(__typename, bucket, createdAt, driver, id, name, size, uri, url);
      }
    }

    /**
     * Reads the nine fields by index and builds the File in one constructor call. A null required
     * field makes the constructor fail with that field's message.
     */
    public static final class Mapper implements ResponseFieldMapper<File> {
      @Override
      public File map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String bucket = reader.readString($responseFields[1]);
        final @NotNull String createdAt = reader.readString($responseFields[2]);
        final @Nullable String driver = reader.readString($responseFields[3]);
        final @NotNull String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final @NotNull String name = reader.readString($responseFields[5]);
        // readInt returns a boxed Integer that is unboxed here. The field is declared non-null
        // (false), so the reader expects a value.
        final int size = reader.readInt($responseFields[6]);
        final @NotNull String uri = reader.readString($responseFields[7]);
        final @NotNull String url = reader.readString($responseFields[8]);
        return new File(__typename, bucket, createdAt, driver, id, name, size, uri, url);
      }
    }
  }
}
