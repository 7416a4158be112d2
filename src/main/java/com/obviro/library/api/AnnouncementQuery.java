/*
 * Fetches a single announcement for a class id and a child id through one GraphQL query, and turns
 * the server's JSON reply into immutable Java objects. A caller builds the query with both ids,
 * through either the constructor or Builder, and the ids are stored in Variables. The Apollo
 * runtime writes the variables and the query text into a request body, then passes the reply to
 * parse. Parsing runs Data.Mapper, which hands the nested object to Announcement.Mapper, and each
 * mapper reads fields in the order of its class's $responseFields array. Data and Announcement can
 * be written back out through their marshallers, and toBuilder copies them so they can be changed.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data appears twice in the type arguments because wrapData passes the parsed Data through
 * unchanged; Variables carries the two ids.
 */
@SuppressWarnings("all")
public final class AnnouncementQuery implements Query<AnnouncementQuery.Data, AnnouncementQuery.Data, AnnouncementQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it has to stay matched to QUERY_DOCUMENT, so
   * change both together whenever the query text changes.
   */
  public static final String OPERATION_ID = "6354299d82ee57ec06a1acdd24ed0341f073c17edea7d9748422c1757aa1e437";

  /**
   * The text is minified once, at class load. The selected fields must match the names in
   * Announcement.$responseFields, because the mappers read the reply through those descriptors.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AnnouncementQuery($clazzId:ID!, $childId:ID!) {\n"
        + "  announcement(childId:$childId, clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    content\n"
        + "    imgUrl\n"
        + "    jumpUrl\n"
        + "    createdAt\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AnnouncementQuery";
    }
  };

  private final AnnouncementQuery.Variables variables;

  /**
   * Fails fast: a null id throws here with the given message rather than later, when the request
   * body is written.
   */
  public AnnouncementQuery(@NotNull String clazzId, @NotNull String childId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(childId, "childId == null");
    variables = new AnnouncementQuery.Variables(clazzId, childId);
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
  public AnnouncementQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AnnouncementQuery.Data> responseFieldMapper() {
    // Builds a new mapper on each call, and each Data.Mapper holds its own Announcement.Mapper.
    return new AnnouncementQuery.Data.Mapper();
  }

  @NotNull
  public static AnnouncementQuery.Builder builder() {
    return new AnnouncementQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public Response<AnnouncementQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other parse overloads all lead here; this one reads the JSON stream and maps its data
    // part with responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<AnnouncementQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the stream-based overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<AnnouncementQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<AnnouncementQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // As the three-argument overload shows, these flags are autoPersistQueries=false and
    // withQueryDocument=true: the body carries the full query text and no persisted-query request.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same flags as the one-argument overload, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public AnnouncementQuery.Data wrapData(AnnouncementQuery.Data data) {
    // Data is both the raw type and the wrapped type, so no conversion is needed.
    return data;
  }

  /**
   * Holds the two ids in two forms: plain fields for the accessors and the marshaller, and an
   * insertion-ordered map for valueMap(). The constructor sets both once and nothing changes them
   * afterwards, so they stay in step.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * transient keeps the map out of Java serialization, and LinkedHashMap keeps clazzId ahead of
     * childId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String clazzId;

    private final @NotNull String childId;

    /**
     * Package-private, with no null checks of its own; the outer constructor and Builder reject
     * nulls before reaching it.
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

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove entries in the map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids are written as the ID custom type, matching the ID! declarations in the query
          // text.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeCustom("childId", CustomType.ID, childId);
        }
      };
    }
  }

  /**
   * Root of the reply; its announcement is null when the reply carries null for that field.
   */
  public static class Data implements Operation.Data {
    /**
     * A single descriptor for the announcement field. Its arguments childId and clazzId are bound
     * to the query variables of the same names, and the true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("announcement", "announcement", new UnmodifiableMapBuilder<String, Object>(2)
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable AnnouncementQuery.Announcement announcement;

    public Data(@Nullable AnnouncementQuery.Announcement announcement) {
      this.announcement = announcement;
    }

    public @Nullable AnnouncementQuery.Announcement announcement() {
      return this.announcement;
    }

    @NotNull
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NotNull ResponseWriter writer) {
          // A null announcement is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], announcement != null ? announcement.marshaller() : null);
        }
      };
    }

    @NotNull
    @Override
    public String toString() {
      // Built on the first call and cached. Because announcement is final, every later call
      // returns the same text.
      if ($toString == null) {
        $toString = "Data{"
          + "announcement=" + announcement
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AnnouncementQuery.Data) {
        AnnouncementQuery.Data that = (AnnouncementQuery.Data) o;
        // Null-aware comparison, so two Data objects whose announcements are both null are equal.
        return ((this.announcement == null) ? (that.announcement == null) : this.announcement.equals(that.announcement));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null announcement, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
      // 1000003. The result is cached after the first call; two threads that race here compute the
      // same number, because announcement is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (announcement == null) ? 0 : announcement.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches used by toString and hashCode; volatile so other threads see the stored values, and
     * transient so they are not serialized.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies the reference only. Announcement's fields are final, so sharing the instance does not
     * let the builder change this Data.
     */
    @NotNull
    public AnnouncementQuery.Data.Builder toBuilder() {
      Data.Builder builder = new Data.Builder();
      builder.announcement = this.announcement;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable Announcement announcement;

      Builder() {
      }

      public Builder announcement(@Nullable Announcement announcement) {
        this.announcement = announcement;
        return this;
      }

      /**
       * Starts from a copy of the current announcement if there is one, otherwise from an empty
       * builder. With an empty builder, the mutator must set all six fields or build() throws.
       */
      public Builder announcement(@NotNull Mutator<Announcement.Builder> announcementMutator) {
        Utils.checkNotNull(announcementMutator, "mutator == null");
        Announcement.Builder builder = this.announcement != null ? this.announcement.toBuilder() : Announcement.builder();
        announcementMutator.accept(builder);
        this.announcement = builder.build();
        return this;
      }

      /**
       * No null check here: a Data without an announcement is allowed.
       */
      public AnnouncementQuery.Data build() {
        return new AnnouncementQuery.Data(announcement);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AnnouncementQuery.Data> {
      final AnnouncementQuery.Announcement.Mapper announcementFieldMapper = new AnnouncementQuery.Announcement.Mapper();

      @Override
      public AnnouncementQuery.Data map(@NotNull ResponseReader reader) {
        // A JSON null for announcement comes back as null here, and the constructor keeps that
        // null.
        final AnnouncementQuery.Announcement announcement = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AnnouncementQuery.Announcement>() {
          @Override
          public AnnouncementQuery.Announcement read(@NotNull ResponseReader reader) {
            return announcementFieldMapper.map(reader);
          }
        });
        return new AnnouncementQuery.Data(announcement);
      }
    }
  }

  /**
   * Fields start out null, and build() rejects any that were never set.
   */
  public static final class Builder {
    private @NotNull String clazzId;

    private @NotNull String childId;

    Builder() {
    }

    public Builder clazzId(@NotNull String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder childId(@NotNull String childId) {
      this.childId = childId;
      return this;
    }

    public AnnouncementQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(childId, "childId == null");
      return new AnnouncementQuery(clazzId, childId);
    }
  }

  /**
   * Immutable holder for one announcement's six fields; equals and hashCode use all of them.
   */
  public static class Announcement {
    /**
     * Order matters: the marshaller and the Mapper address these fields by index 0 to 5. Each is
     * marked required (false). id uses the ID custom type; the rest, createdAt included, are plain
     * strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("imgUrl", "imgUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("jumpUrl", "jumpUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String content;

    final @NotNull String imgUrl;

    final @NotNull String jumpUrl;

    final @NotNull String createdAt;

    /**
     * Every field is required, so a null from the reply or from a caller throws here with that
     * field's name in the message.
     */
    public Announcement(@NotNull String __typename, @NotNull String id, @NotNull String content,
        @NotNull String imgUrl, @NotNull String jumpUrl, @NotNull String createdAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.imgUrl = Utils.checkNotNull(imgUrl, "imgUrl == null");
      this.jumpUrl = Utils.checkNotNull(jumpUrl, "jumpUrl == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String content() {
      return this.content;
    }

    public @NotNull String imgUrl() {
      return this.imgUrl;
    }

    public @NotNull String jumpUrl() {
      return this.jumpUrl;
    }

    public @NotNull String createdAt() {
      return this.createdAt;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NotNull ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and index 1 was built
          // with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          writer.writeString($responseFields[3], imgUrl);
          writer.writeString($responseFields[4], jumpUrl);
          writer.writeString($responseFields[5], createdAt);
        }
      };
    }

    @NotNull
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Announcement{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content=" + content + ", "
          + "imgUrl=" + imgUrl + ", "
          + "jumpUrl=" + jumpUrl + ", "
          + "createdAt=" + createdAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AnnouncementQuery.Announcement) {
        AnnouncementQuery.Announcement that = (AnnouncementQuery.Announcement) o;
        // The constructor guarantees every field is non-null, so equals is called directly without
        // null checks.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.content.equals(that.content)
         && this.imgUrl.equals(that.imgUrl)
         && this.jumpUrl.equals(that.jumpUrl)
         && this.createdAt.equals(that.createdAt);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash; int
        // overflow wraps around. After the first field, h = 1000003 ^ __typename.hashCode().
        // Changing the field order changes the result.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= imgUrl.hashCode();
        h *= 1000003;
        h ^= jumpUrl.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies all six values, so build() passes its null checks unless a setter is later given
     * null.
     */
    @NotNull
    public AnnouncementQuery.Announcement.Builder toBuilder() {
      Announcement.Builder builder = new Announcement.Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.content = this.content;
      builder.imgUrl = this.imgUrl;
      builder.jumpUrl = this.jumpUrl;
      builder.createdAt = this.createdAt;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * The fields are nullable because they start out empty; the setters store any value, and
     * checking waits until build().
     */
    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable String content;

      private @Nullable String imgUrl;

      private @Nullable String jumpUrl;

      private @Nullable String createdAt;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder content(@NotNull String content) {
        this.content = content;
        return this;
      }

      public Builder imgUrl(@NotNull String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
      }

      public Builder jumpUrl(@NotNull String jumpUrl) {
        this.jumpUrl = jumpUrl;
        return this;
      }

      public Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      /**
       * Rejects a missing field before construction; for example, leaving createdAt unset throws
       * with the message "createdAt == null".
       */
      public AnnouncementQuery.Announcement build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(content, "content == null");
        Utils.checkNotNull(imgUrl, "imgUrl == null");
        Utils.checkNotNull(jumpUrl, "jumpUrl == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        return new AnnouncementQuery.Announcement(__typename, id, content, imgUrl, jumpUrl, createdAt);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AnnouncementQuery.Announcement> {
      @Override
      public AnnouncementQuery.Announcement map(@NotNull ResponseReader reader) {
        // Reads in $responseFields order; a null value in the reply reaches the constructor and
        // throws there.
        final String __typename = reader.readString($responseFields[0]);
        // id goes through the ID custom-type adapter from the ScalarTypeAdapters that were passed
        // to parse.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final String imgUrl = reader.readString($responseFields[3]);
        final String jumpUrl = reader.readString($responseFields[4]);
        final String createdAt = reader.readString($responseFields[5]);
        return new AnnouncementQuery.Announcement(__typename, id, content, imgUrl, jumpUrl, createdAt);
      }
    }
  }
}
