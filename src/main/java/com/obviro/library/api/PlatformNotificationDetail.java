/*
 * Describes one GraphQL query that fetches a single notification for a given notification ID and
 * student ID, and turns the JSON response into immutable value objects. A caller creates the query
 * with both IDs, which Variables holds and writes into the request body as ID scalars. The parse
 * methods pass the response to the library parser together with this query, whose Data.Mapper
 * reads the top-level field and hands the nested object to Notification.Mapper. Data and
 * Notification also carry marshallers that write the same fields back out, and builders for
 * copying or editing them. Each $responseFields array fixes the positions that the mappers and
 * marshallers use by index.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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

public final class PlatformNotificationDetail implements Query<PlatformNotificationDetail.Data, PlatformNotificationDetail.Data, PlatformNotificationDetail.Variables> {
  /**
   * Opaque identifier for this operation, returned by operationId() and available to the request
   * body composer; it is a fixed literal and is not computed from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "aacf5e70fe1ee1fe42f1985ed78ff86ba046aab9ba1795a9a726fc35a040c733";

  /**
   * Minified once, when the class loads. The selection set names the same nine fields that
   * Notification.$responseFields declares, so a field added here also needs an array entry, a
   * field, a mapper read and a marshaller write in Notification.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query platformNotificationDetail($notificationId:ID!, $studentId:ID!) {\n"
        + "  notification(notificationId:$notificationId, studentId:$studentId) {\n"
        + "    __typename\n"
        + "    content\n"
        + "    createdAt\n"
        + "    id\n"
        + "    link\n"
        + "    linkImage\n"
        + "    linkText\n"
        + "    updatedAt\n"
        + "    isRead\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "platformNotificationDetail";
    }
  };

  private final PlatformNotificationDetail.Variables variables;

  /**
   * Both IDs are required, so a null argument fails here instead of later, when the request body
   * is written.
   */
  public PlatformNotificationDetail(@NotNull String notificationId, @NotNull String studentId) {
    Utils.checkNotNull(notificationId, "notificationId == null");
    Utils.checkNotNull(studentId, "studentId == null");
    variables = new PlatformNotificationDetail.Variables(notificationId, studentId);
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
  public PlatformNotificationDetail.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PlatformNotificationDetail.Data> responseFieldMapper() {
    return new PlatformNotificationDetail.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<PlatformNotificationDetail.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser uses this query's responseFieldMapper to build Data, and uses the given
    // adapters to decode custom scalars such as ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PlatformNotificationDetail.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that both input forms go through the single
    // BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<PlatformNotificationDetail.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    // Falls back to the default scalar adapters when the caller supplies none; the ByteString
    // overload below does the same.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<PlatformNotificationDetail.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Composes the body without the automatic persisted query flag and with the full query
    // document included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose whether to send the persisted query flag and whether to include
    // QUERY_DOCUMENT.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public PlatformNotificationDetail.Data wrapData(@Nullable PlatformNotificationDetail.Data data) {
    // Data serves as both the raw and the wrapped result type, so no conversion is needed.
    return data;
  }

  /**
   * Setters may be called in any order and accept null, so build() checks both IDs before calling
   * the validating constructor.
   */
  public static final class Builder {
    private String notificationId;

    private String studentId;

    Builder() {
    }

    public Builder notificationId(@NotNull String notificationId) {
      this.notificationId = notificationId;
      return this;
    }

    public Builder studentId(@NotNull String studentId) {
      this.studentId = studentId;
      return this;
    }

    public PlatformNotificationDetail build() {
      Utils.checkNotNull(notificationId, "notificationId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      return new PlatformNotificationDetail(notificationId, studentId);
    }
  }

  /**
   * Holds the two IDs as final fields and keeps a second, map-shaped copy of them for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String notificationId;

    private final String studentId;

    /**
     * Insertion order is kept, so valueMap() always lists notificationId before studentId; the map
     * is marked transient and is filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String notificationId, @NotNull String studentId) {
      this.notificationId = notificationId;
      this.studentId = studentId;
      this.valueMap.put("notificationId", notificationId);
      this.valueMap.put("studentId", studentId);
    }

    @NotNull
    public String notificationId() {
      return notificationId;
    }

    @NotNull
    public String studentId() {
      return studentId;
    }

    @Override
    @NotNull
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the variables that get sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    @NotNull
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(@NotNull InputFieldWriter writer) throws IOException {
          // Both values are written as the ID custom scalar, matching the $notificationId:ID! and
          // $studentId:ID! declarations in the query.
          writer.writeCustom("notificationId", CustomType.ID, notificationId);
          writer.writeCustom("studentId", CustomType.ID, studentId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single nullable object field. Its argument map tells the library that each argument takes
     * its value from the named operation variable rather than from a literal, which mirrors
     * notification(notificationId:$notificationId, studentId:$studentId).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("notification", "notification", new UnmodifiableMapBuilder<String, Object>(2)
        .put("notificationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "notificationId")
        .build())
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
      .build(), true, Collections.<Condition>emptyList())
    };

    /**
     * Null when the response holds no notification object.
     */
    final @Nullable Notification notification;

    /**
     * Cached string built on the first toString() call; volatile so that other threads see the
     * finished value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is used because a computed hash of 0 could not otherwise be told apart from
     * "not computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Notification notification) {
      this.notification = notification;
    }

    public @Nullable Notification notification() {
      return this.notification;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null notification is written as a null object instead of calling a marshaller.
          writer.writeObject($responseFields[0], notification != null ? notification.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily. If two threads race, both compute the same string from final fields, so the
      // duplicate work does no harm.
      if ($toString == null) {
        $toString = "Data{"
          + "notification=" + notification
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
        // Null-safe comparison: two Data objects without a notification are equal.
        return ((this.notification == null) ? (that.notification == null) : this.notification.equals(that.notification));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: with a null notification, h = 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (notification == null) ? 0 : notification.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Shares the existing Notification instance, which is immutable, so sharing it is harmless.
      return new Builder().notification(notification);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable Notification notification;

      Builder() {
      }

      public Builder notification(@Nullable Notification notification) {
        this.notification = notification;
        return this;
      }

      /**
       * The mutator edits a builder copied from the current notification, or a fresh builder when
       * there is none. The build() that follows throws if __typename, createdAt or id is still
       * unset.
       */
      public Builder notification(@NotNull Mutator<Notification.Builder> builderMutator) {
        Utils.checkNotNull(builderMutator, "mutator == null");
        Notification.Builder builder;
        if (this.notification != null) {
          builder = this.notification.toBuilder();
        } else {
          builder = Notification.builder();
        }
        builderMutator.accept(builder);
        this.notification = builder.build();
        return this;
      }

      public Data build() {
        return new Data(notification);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the nested object named by field 0 and delegates its nine fields to the nested
        // mapper.
        final Notification notification = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Notification>() {
          @Override
          public Notification read(ResponseReader reader) {
            return notificationFieldMapper.map(reader);
          }
        });
        return new Data(notification);
      }
    }
  }

  public static class Notification {
    /**
     * The order of these entries is a contract: the marshaller and the Mapper index them 0 to 8.
     * The fourth argument marks content, link, linkImage, linkText and updatedAt as optional; id
     * is declared as the ID custom type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("link", "link", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("linkImage", "linkImage", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("linkText", "linkText", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("updatedAt", "updatedAt", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isRead", "isRead", null, false, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String content;

    final @NotNull String createdAt;

    final @NotNull String id;

    final @Nullable String link;

    final @Nullable String linkImage;

    final @Nullable String linkText;

    final @Nullable String updatedAt;

    final boolean isRead;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notification(@NotNull String __typename, @Nullable String content,
        @NotNull String createdAt, @NotNull String id, @Nullable String link,
        @Nullable String linkImage, @Nullable String linkText, @Nullable String updatedAt,
        boolean isRead) {
      // The three required strings are checked here. isRead is a primitive, so it can never be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = content;
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.link = link;
      this.linkImage = linkImage;
      this.linkText = linkText;
      this.updatedAt = updatedAt;
      this.isRead = isRead;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String content() {
      return this.content;
    }

    public @NotNull String createdAt() {
      return this.createdAt;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String link() {
      return this.link;
    }

    public @Nullable String linkImage() {
      return this.linkImage;
    }

    public @Nullable String linkText() {
      return this.linkText;
    }

    public @Nullable String updatedAt() {
      return this.updatedAt;
    }

    public boolean isRead() {
      return this.isRead;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], content);
          writer.writeString($responseFields[2], createdAt);
          // The cast is needed because writeCustom takes a CustomTypeField, and index 3 is the
          // only entry built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], id);
          writer.writeString($responseFields[4], link);
          writer.writeString($responseFields[5], linkImage);
          writer.writeString($responseFields[6], linkText);
          writer.writeString($responseFields[7], updatedAt);
          writer.writeBoolean($responseFields[8], isRead);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notification{"
          + "__typename=" + __typename + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "id=" + id + ", "
          + "link=" + link + ", "
          + "linkImage=" + linkImage + ", "
          + "linkText=" + linkText + ", "
          + "updatedAt=" + updatedAt + ", "
          + "isRead=" + isRead
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notification) {
        Notification that = (Notification) o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null; optional fields use null-safe checks.
        return this.__typename.equals(that.__typename)
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && this.createdAt.equals(that.createdAt)
         && this.id.equals(that.id)
         && ((this.link == null) ? (that.link == null) : this.link.equals(that.link))
         && ((this.linkImage == null) ? (that.linkImage == null) : this.linkImage.equals(that.linkImage))
         && ((this.linkText == null) ? (that.linkText == null) : this.linkText.equals(that.linkText))
         && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt))
         && this.isRead == that.isRead;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing in the field's hash,
        // so both the order and the value of each field affect the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        h *= 1000003;
        h ^= (linkImage == null) ? 0 : linkImage.hashCode();
        h *= 1000003;
        h ^= (linkText == null) ? 0 : linkText.hashCode();
        h *= 1000003;
        h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
        h *= 1000003;
        // Boolean.valueOf(isRead).hashCode() is 1231 for true and 1237 for false.
        h ^= Boolean.valueOf(isRead).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all nine fields, so a caller can change one of them and rebuild an otherwise equal
      // object.
      return new Builder().__typename(__typename).content(content).createdAt(createdAt).id(id).link(link).linkImage(linkImage).linkText(linkText).updatedAt(updatedAt).isRead(isRead);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String content;

      private @NotNull String createdAt;

      private @NotNull String id;

      private @Nullable String link;

      private @Nullable String linkImage;

      private @Nullable String linkText;

      private @Nullable String updatedAt;

      /**
       * Left false when isRead(...) is never called, because build() does not check it.
       */
      private boolean isRead;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder content(@Nullable String content) {
        this.content = content;
        return this;
      }

      public Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder link(@Nullable String link) {
        this.link = link;
        return this;
      }

      public Builder linkImage(@Nullable String linkImage) {
        this.linkImage = linkImage;
        return this;
      }

      public Builder linkText(@Nullable String linkText) {
        this.linkText = linkText;
        return this;
      }

      public Builder updatedAt(@Nullable String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
      }

      public Builder isRead(boolean isRead) {
        this.isRead = isRead;
        return this;
      }

      /**
       * The setters accept null even for required fields, so __typename, createdAt and id are
       * checked here before construction.
       */
      public Notification build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        Utils.checkNotNull(id, "id == null");
        return new Notification(__typename, content, createdAt, id, link, linkImage, linkText, updatedAt, isRead);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Notification> {
      @Override
      public Notification map(ResponseReader reader) {
        // Reads the values in the same order as $responseFields. id goes through the ID scalar
        // adapter via readCustomType, and every other value is read as a plain string or boolean.
        final String __typename = reader.readString($responseFields[0]);
        final String content = reader.readString($responseFields[1]);
        final String createdAt = reader.readString($responseFields[2]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String link = reader.readString($responseFields[4]);
        final String linkImage = reader.readString($responseFields[5]);
        final String linkText = reader.readString($responseFields[6]);
        final String updatedAt = reader.readString($responseFields[7]);
        final boolean isRead = reader.readBoolean($responseFields[8]);
        return new Notification(__typename, content, createdAt, id, link, linkImage, linkText, updatedAt, isRead);
      }
    }
  }
}
