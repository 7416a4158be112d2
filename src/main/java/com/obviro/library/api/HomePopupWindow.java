/*
 * Defines a GraphQL query that asks the server for one popup window description, given a platform,
 * a location and an optional student id, and turns the reply into immutable Java objects. A caller
 * builds the query through Builder or the constructor, which pack the arguments into Variables.
 * The Apollo client then calls composeRequestBody, which serializes the query text and the
 * variables through Variables.marshaller(). It later calls parse, which hands the response to
 * Data.Mapper and from there to PopupWindowDetail.Mapper. The static $responseFields arrays are
 * shared by the mappers and marshallers, which read and write by index, so their order must follow
 * QUERY_DOCUMENT's selection. Data and PopupWindowDetail are value types with memoized toString
 * and hashCode, and builders for making changed copies.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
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
import com.obviro.library.api.type.PopupLocationEnum;
import com.obviro.library.api.type.PopupPlatformEnum;
import com.obviro.library.api.type.PopupStyleEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomePopupWindow implements Query<HomePopupWindow.Data, HomePopupWindow.Data, HomePopupWindow.Variables> {
  /**
   * Returned by operationId() and handed to OperationRequestBodyComposer together with this
   * operation, so the operation can be identified apart from its query text.
   */
  public static final String OPERATION_ID = "7abdad444e697e8fd0b3c5ee797288bc5618da856c0308f968c775426fd32acd";

  /**
   * Minified once, when the class loads. The selection lists the fields in the same order as
   * PopupWindowDetail.$responseFields, which the mapper and marshaller index into. Platform and
   * location are required (the "!" suffix); studentId may be left out.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query HomePopupWindow($platform:PopupPlatformEnum!, $location:PopupLocationEnum!, $studentId:ID) {\n"
        + "  popupWindowDetail(platform:$platform, location:$location, studentId:$studentId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    name\n"
        + "    href\n"
        + "    style\n"
        + "    buttonTitle\n"
        + "    hasCloseButton\n"
        + "    showBuyDate\n"
        + "    startAt\n"
        + "    endAt\n"
        + "    fileUrl\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HomePopupWindow";
    }
  };

  private final Variables variables;

  /**
   * Nulls are rejected up front, so Variables never holds a null reference; a missing student id
   * is expressed as Input.absent(), not as null.
   */
  public HomePopupWindow(@NotNull PopupPlatformEnum platform, @NotNull PopupLocationEnum location,
      @NotNull Input<String> studentId) {
    Utils.checkNotNull(platform, "platform == null");
    Utils.checkNotNull(location, "location == null");
    Utils.checkNotNull(studentId, "studentId == null");
    // Built once here and shared by every later call to variables() and by each request body
    // composed from this query.
    variables = new Variables(platform, location, studentId);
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
  public HomePopupWindow.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<HomePopupWindow.Data> responseFieldMapper() {
    // A fresh mapper on each call; Data.Mapper's only state is a PopupWindowDetail.Mapper, which
    // has no fields.
    return new HomePopupWindow.Data.Mapper();
  }

  /**
   * Starting point for callers who want to leave studentId unset without writing Input.absent()
   * themselves.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<HomePopupWindow.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; SimpleOperationResponseParser reads the response and uses
    // this query's responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, HomePopupWindow.this, scalarTypeAdapters);
  }

  @Override
  public Response<HomePopupWindow.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into an okio Buffer, so the BufferedSource overload does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<HomePopupWindow.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT, so custom scalars get only the library's built-in
    // adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<HomePopupWindow.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries is false and withQueryDocument is true, so the body carries the full
    // query text.
    return OperationRequestBodyComposer.compose(HomePopupWindow.this, false, true,
      scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(HomePopupWindow.this, false, true,
      ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags pass through unchanged; for example, autoPersistQueries true with
    // withQueryDocument false asks the composer for a body without the query text.
    return OperationRequestBodyComposer.compose(HomePopupWindow.this, autoPersistQueries,
        withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public HomePopupWindow.Data wrapData(HomePopupWindow.Data data) {
    // The data type and the wrapped type are the same class here, so the value is returned
    // unchanged.
    return data;
  }

  /**
   * Platform and location start null and must be set before build(). studentId starts absent, so
   * an id that is never set is left out of the request entirely.
   */
  public static final class Builder {
    private PopupPlatformEnum platform;

    private PopupLocationEnum location;

    private Input<String> studentId = Input.absent();

    Builder() {
    }

    public Builder platform(@NotNull PopupPlatformEnum platform) {
      this.platform = platform;
      return this;
    }

    public Builder location(@NotNull PopupLocationEnum location) {
      this.location = location;
      return this;
    }

    public Builder studentId(@Nullable String studentId) {
      // Input.fromNullable marks the value as defined even when it is null, so studentId(null)
      // sends an explicit null, whereas never calling this method leaves the variable absent.
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    public Builder studentIdInput(@NotNull Input<String> studentId) {
      // Unlike studentId(String), this accepts Input.absent(), which undoes an earlier studentId
      // call.
      this.studentId = Utils.checkNotNull(studentId, "studentId == null");
      return this;
    }

    public HomePopupWindow build() {
      // Checked here as well as in the constructor, so a missing setter call fails at build() with
      // a message naming the field.
      Utils.checkNotNull(platform, "platform == null");
      Utils.checkNotNull(location, "location == null");
      return new HomePopupWindow(platform, location, studentId);
    }
  }

  /**
   * Holds the query arguments in two forms: valueMap for the library's variable map, and
   * marshaller() for writing the JSON request body.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull PopupPlatformEnum platform;

    private final @NotNull PopupLocationEnum location;

    private final @NotNull Input<String> studentId;

    /**
     * A LinkedHashMap keeps the insertion order platform, location, studentId. The field is
     * transient, so Java serialization of Variables skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull PopupPlatformEnum platform, @NotNull PopupLocationEnum location,
        @NotNull Input<String> studentId) {
      this.platform = platform;
      this.location = location;
      this.studentId = studentId;
      this.valueMap.put("platform", platform);
      this.valueMap.put("location", location);
      // An absent studentId gets no entry, so valueMap has two keys. A defined one, even with a
      // null value, makes three.
      if (studentId.defined) {
        this.valueMap.put("studentId", studentId.value);
      }
    }

    public @NotNull PopupPlatformEnum platform() {
      return platform;
    }

    public @NotNull PopupLocationEnum location() {
      return location;
    }

    public @NotNull Input<String> studentId() {
      return studentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the same map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Enums are written as their rawValue() string, not their Java constant name.
          writer.writeString("platform", platform.rawValue());
          writer.writeString("location", location.rawValue());
          // Follows the same rule as valueMap: the key is written only when the input is defined,
          // and a defined null is written as null through the ID custom type.
          if (studentId.defined) {
            writer.writeCustom("studentId", CustomType.ID, studentId.value != null ? studentId.value : null);
          }
        }
      };
    }
  }

  /**
   * The root of the response: the single popupWindowDetail field, which is null when the reply has
   * no popup.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("popupWindowDetail", "popupWindowDetail", new UnmodifiableMapBuilder<String, Object>(3)
        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
        .put("location", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "location")
        .build())
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable PopupWindowDetail popupWindowDetail;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache derived values. Because every data field is
     * final, two threads racing to fill them compute the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable PopupWindowDetail popupWindowDetail) {
      this.popupWindowDetail = popupWindowDetail;
    }

    public @Nullable PopupWindowDetail popupWindowDetail() {
      return this.popupWindowDetail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null detail is written as a null object; otherwise the detail's own marshaller
          // writes the nested fields.
          writer.writeObject($responseFields[0], popupWindowDetail != null ? popupWindowDetail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "popupWindowDetail=" + popupWindowDetail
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
        // A null-safe comparison, so two Data instances with no detail are equal.
        return (this.popupWindowDetail == null) ? (that.popupWindowDetail == null) : this.popupWindowDetail.equals(that.popupWindowDetail);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with a null detail, h = 1 * 1000003 ^ 0 = 1000003. A result of 0 would
        // still be cached, because the boolean flag, not the value, records that the hash was
        // computed.
        int h = 1;
        h *= 1000003;
        h ^= (popupWindowDetail == null) ? 0 : popupWindowDetail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      // Carries the current detail reference into a new builder, so one field can be changed
      // without touching this instance.
      return new Builder()
        .popupWindowDetail(this.popupWindowDetail);
    }

    public static final class Builder {
      private @Nullable PopupWindowDetail popupWindowDetail;

      Builder() {
      }

      /**
       * Replaces the detail outright; passing null clears it.
       */
      public Builder popupWindowDetail(@Nullable PopupWindowDetail popupWindowDetail) {
        this.popupWindowDetail = popupWindowDetail;
        return this;
      }

      public Builder popupWindowDetail(@NotNull Mutator<PopupWindowDetail.Builder> popupWindowDetailBuilderMutator) {
        Utils.checkNotNull(popupWindowDetailBuilderMutator, "mutator == null");
        // Edits start from a copy of the current detail when there is one. Without one, the fresh
        // builder has none of the seven required fields, so the mutator must set them all or
        // build() throws.
        PopupWindowDetail.Builder builder = this.popupWindowDetail != null ? this.popupWindowDetail.toBuilder() : PopupWindowDetail.builder();
        popupWindowDetailBuilderMutator.accept(builder);
        this.popupWindowDetail = builder.build();
        return this;
      }

      public Data build() {
        return new Data(popupWindowDetail);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final PopupWindowDetail.Mapper popupWindowDetailFieldMapper = new PopupWindowDetail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject moves the reader onto the nested popupWindowDetail object and delegates to
        // the shared detail mapper.
        final PopupWindowDetail popupWindowDetail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PopupWindowDetail>() {
          @Override
          public PopupWindowDetail read(ResponseReader reader) {
            return popupWindowDetailFieldMapper.map(reader);
          }
        });
        return new Data(popupWindowDetail);
      }
    }
  }

  /**
   * One popup as the server returns it; the object cannot change after construction.
   */
  public static class PopupWindowDetail {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("style", "style", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buttonTitle", "buttonTitle", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasCloseButton", "hasCloseButton", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showBuyDate", "showBuyDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startAt", "startAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endAt", "endAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fileUrl", "fileUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String url;

    final @NotNull String name;

    final @NotNull String href;

    final @NotNull PopupStyleEnum style;

    final @NotNull String buttonTitle;

    /**
     * A primitive, so unlike showBuyDate it has no null state; a builder that never sets it yields
     * false.
     */
    final boolean hasCloseButton;

    final @Nullable Boolean showBuyDate;

    final @Nullable String startAt;

    final @Nullable String endAt;

    final @Nullable String fileUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PopupWindowDetail(@NotNull String __typename, @NotNull String id, @NotNull String url,
        @NotNull String name, @NotNull String href, @NotNull PopupStyleEnum style,
        @NotNull String buttonTitle, boolean hasCloseButton, @Nullable Boolean showBuyDate,
        @Nullable String startAt, @Nullable String endAt, @Nullable String fileUrl) {
      // Each required field is checked, so an instance missing one fails here with a message
      // naming it rather than later at use.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.href = Utils.checkNotNull(href, "href == null");
      this.style = Utils.checkNotNull(style, "style == null");
      this.buttonTitle = Utils.checkNotNull(buttonTitle, "buttonTitle == null");
      this.hasCloseButton = hasCloseButton;
      // The four nullable fields are stored as given, with no check.
      this.showBuyDate = showBuyDate;
      this.startAt = startAt;
      this.endAt = endAt;
      this.fileUrl = fileUrl;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String url() {
      return this.url;
    }

    public @NotNull String name() {
      return this.name;
    }

    public @NotNull String href() {
      return this.href;
    }

    public @NotNull PopupStyleEnum style() {
      return this.style;
    }

    public @NotNull String buttonTitle() {
      return this.buttonTitle;
    }

    public boolean hasCloseButton() {
      return this.hasCloseButton;
    }

    public @Nullable Boolean showBuyDate() {
      return this.showBuyDate;
    }

    public @Nullable String startAt() {
      return this.startAt;
    }

    public @Nullable String endAt() {
      return this.endAt;
    }

    public @Nullable String fileUrl() {
      return this.fileUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id goes through writeCustom with the ID custom type, the same way the mapper reads it.
          // style is written back as its raw string.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], href);
          writer.writeString($responseFields[5], style.rawValue());
          writer.writeString($responseFields[6], buttonTitle);
          writer.writeBoolean($responseFields[7], hasCloseButton);
          // showBuyDate is boxed and may be null, in which case null is written.
          writer.writeBoolean($responseFields[8], showBuyDate);
          writer.writeString($responseFields[9], startAt);
          writer.writeString($responseFields[10], endAt);
          writer.writeString($responseFields[11], fileUrl);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused; the fields are final, so the cached text never goes
      // stale.
      if ($toString == null) {
        $toString = "PopupWindowDetail{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "name=" + name + ", "
          + "href=" + href + ", "
          + "style=" + style + ", "
          + "buttonTitle=" + buttonTitle + ", "
          + "hasCloseButton=" + hasCloseButton + ", "
          + "showBuyDate=" + showBuyDate + ", "
          + "startAt=" + startAt + ", "
          + "endAt=" + endAt + ", "
          + "fileUrl=" + fileUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PopupWindowDetail) {
        PopupWindowDetail that = (PopupWindowDetail) o;
        // Required fields use plain equals because the constructor guarantees they are non-null.
        // The last four use the null-safe form, and hasCloseButton is compared as a primitive.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && this.name.equals(that.name)
         && this.href.equals(that.href)
         && this.style.equals(that.style)
         && this.buttonTitle.equals(that.buttonTitle)
         && this.hasCloseButton == that.hasCloseButton
         && ((this.showBuyDate == null) ? (that.showBuyDate == null) : this.showBuyDate.equals(that.showBuyDate))
         && ((this.startAt == null) ? (that.startAt == null) : this.startAt.equals(that.startAt))
         && ((this.endAt == null) ? (that.endAt == null) : this.endAt.equals(that.endAt))
         && ((this.fileUrl == null) ? (that.fileUrl == null) : this.fileUrl.equals(that.fileUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then xors in the next field's hash, so field order
        // changes the result. For example, Boolean.hashCode() adds 1231 for true and 1237 for
        // false, and each null nullable field adds 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= href.hashCode();
        h *= 1000003;
        h ^= style.hashCode();
        h *= 1000003;
        h ^= buttonTitle.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasCloseButton).hashCode();
        h *= 1000003;
        h ^= (showBuyDate == null) ? 0 : showBuyDate.hashCode();
        h *= 1000003;
        h ^= (startAt == null) ? 0 : startAt.hashCode();
        h *= 1000003;
        h ^= (endAt == null) ? 0 : endAt.hashCode();
        h *= 1000003;
        h ^= (fileUrl == null) ? 0 : fileUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      // Copies every field, including nulls, so calling build() on the result gives an instance
      // equal to this one.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .name(this.name)
        .href(this.href)
        .style(this.style)
        .buttonTitle(this.buttonTitle)
        .hasCloseButton(this.hasCloseButton)
        .showBuyDate(this.showBuyDate)
        .startAt(this.startAt)
        .endAt(this.endAt)
        .fileUrl(this.fileUrl);
    }

    /**
     * Fields start as null or false; required ones are checked only in build().
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private @NotNull String url;

      private @NotNull String name;

      private @NotNull String href;

      private @NotNull PopupStyleEnum style;

      private @NotNull String buttonTitle;

      private boolean hasCloseButton;

      private @Nullable Boolean showBuyDate;

      private @Nullable String startAt;

      private @Nullable String endAt;

      private @Nullable String fileUrl;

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

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      public Builder name(@NotNull String name) {
        this.name = name;
        return this;
      }

      public Builder href(@NotNull String href) {
        this.href = href;
        return this;
      }

      public Builder style(@NotNull PopupStyleEnum style) {
        this.style = style;
        return this;
      }

      public Builder buttonTitle(@NotNull String buttonTitle) {
        this.buttonTitle = buttonTitle;
        return this;
      }

      public Builder hasCloseButton(boolean hasCloseButton) {
        this.hasCloseButton = hasCloseButton;
        return this;
      }

      public Builder showBuyDate(@Nullable Boolean showBuyDate) {
        this.showBuyDate = showBuyDate;
        return this;
      }

      public Builder startAt(@Nullable String startAt) {
        this.startAt = startAt;
        return this;
      }

      public Builder endAt(@Nullable String endAt) {
        this.endAt = endAt;
        return this;
      }

      public Builder fileUrl(@Nullable String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
      }

      public PopupWindowDetail build() {
        // Checks the seven required fields, so an unset one throws with the field's name; the
        // constructor then repeats these checks.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        Utils.checkNotNull(name, "name == null");
        Utils.checkNotNull(href, "href == null");
        Utils.checkNotNull(style, "style == null");
        Utils.checkNotNull(buttonTitle, "buttonTitle == null");
        return new PopupWindowDetail(__typename, id, url, name, href, style, buttonTitle,
            hasCloseButton, showBuyDate, startAt, endAt, fileUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PopupWindowDetail> {
      @Override
      public PopupWindowDetail map(ResponseReader reader) {
        // Reads the fields strictly in $responseFields order, from the nested object that
        // Data.Mapper moved the reader onto.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String href = reader.readString($responseFields[4]);
        final PopupStyleEnum style;
        // style arrives as a string and becomes an enum through PopupStyleEnum.safeValueOf. A null
        // string leaves style null, and the constructor then rejects it with "style == null".
        String styleStr = reader.readString($responseFields[5]);
        style = styleStr != null ? PopupStyleEnum.safeValueOf(styleStr) : null;
        final String buttonTitle = reader.readString($responseFields[6]);
        final boolean hasCloseButton = reader.readBoolean($responseFields[7]);
        // Kept boxed so that a null from the server stays null.
        final Boolean showBuyDate = reader.readBoolean($responseFields[8]);
        final String startAt = reader.readString($responseFields[9]);
        final String endAt = reader.readString($responseFields[10]);
        final String fileUrl = reader.readString($responseFields[11]);
        // The constructor enforces the non-null rules, so bad required data surfaces as an
        // exception from this map call.
        return new PopupWindowDetail(__typename, id, url, name, href, style, buttonTitle, hasCloseButton, showBuyDate, startAt, endAt, fileUrl);
      }
    }
  }
}
