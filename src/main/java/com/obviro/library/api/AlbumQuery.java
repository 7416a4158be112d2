/*
 * Builds and decodes one GraphQL query that fetches a single album for a required child ID and an
 * optional student ID. The album carries its images, link, term text, purchase stage and an
 * optional price image. AlbumQuery holds the query text, its identifier and a Variables object;
 * the Apollo runtime asks it for a request body, then parses the reply into Data. Data.Mapper
 * hands the nested album to Album.Mapper, which hands the price image to PriceImage.Mapper. The
 * three result classes are immutable value objects with builders, and each marshaller writes
 * fields back in the same order its mapper reads them, through the shared per-class
 * $responseFields arrays.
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
import com.obviro.library.api.type.AlbumPurchaseStageEnum;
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

public final class AlbumQuery implements Query<AlbumQuery.Data, AlbumQuery.Data, AlbumQuery.Variables> {
  /**
   * Opaque identifier returned by operationId() and passed on to the request body composer, which
   * can use it to name the operation; it is kept as given and not derived here from
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "87d733c68ef8ef555377ce6ba2cab24be145eaa874541efc312a3cec76da3749";

  /**
   * The text is minified once, when the class loads, so every request reuses the same string; its
   * field list has to match the Album and PriceImage $responseFields, or the mappers will look for
   * fields the server was never asked for.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AlbumQuery($studentId:ID, $childId:ID!) {\n"
        + "  album(studentId:$studentId, childId:$childId) {\n"
        + "    __typename\n"
        + "    avatarUrl\n"
        + "    coverImg\n"
        + "    href\n"
        + "    backgroundImg\n"
        + "    name\n"
        + "    termInfo\n"
        + "    currentStage\n"
        + "    priceImage {\n"
        + "      __typename\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AlbumQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so each AlbumQuery carries one fixed set of
   * variables.
   */
  private final AlbumQuery.Variables variables;

  /**
   * studentId must be an Input wrapper, which may be absent, not a bare null; childId must be a
   * real string because the query declares it as a non-null ID.
   */
  public AlbumQuery(@NotNull Input<String> studentId, @NotNull String childId) {
    Utils.checkNotNull(studentId, "studentId == null");
    Utils.checkNotNull(childId, "childId == null");
    variables = new AlbumQuery.Variables(studentId, childId);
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
  public AlbumQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper per call; each Data.Mapper owns its own Album.Mapper and, through it, a
    // PriceImage.Mapper.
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
   * All parse overloads funnel into this one: the ByteString forms wrap their bytes in an okio
   * Buffer, and the forms without adapters fill in ScalarTypeAdapters.DEFAULT, so only callers
   * that pass their own adapters get custom scalar handling.
   */
  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the whole byte string into a fresh in-memory buffer, which then serves as the
    // BufferedSource for the overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: automatic persisted queries off and the full query document included, using
    // the caller's scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets callers choose the persisted-query and document flags themselves; this and the two fixed
   * overloads all delegate to the same composer.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Data is both the raw and the wrapped result type of this query, so the parsed object is
   * returned unchanged.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Data wrapData(AlbumQuery.Data data) {
    return data;
  }

  /**
   * Holds the two query variables in two forms, typed fields for callers and a name-to-value map
   * for the runtime, both fixed at construction.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, so studentId, when present, comes before childId; transient, so it is
     * left out of Java serialisation.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> studentId;

    private final String childId;

    Variables(@NotNull Input<String> studentId, @NotNull String childId) {
      this.studentId = studentId;
      this.childId = childId;
      // An absent Input leaves studentId out of the map entirely, while a defined Input is stored
      // even when its value is null. Example: childId "c" with Input.absent() gives {childId=c};
      // with a defined null it gives {studentId=null, childId=c}.
      if (studentId.defined) {
        this.valueMap.put("studentId", studentId.value);
      }
      this.valueMap.put("childId", childId);
    }

    public Input<String> studentId() {
      return this.studentId;
    }

    public String childId() {
      return this.childId;
    }

    /**
     * Read-only view, so callers cannot add or drop variables after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables as ID scalars in the same order the map holds them; a fresh
      // marshaller is made per call and reads this instance's final fields.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors the map rule: an absent studentId is not written at all, which differs from
          // writing an explicit null.
          if (studentId.defined) {
            writer.writeCustom("studentId", CustomType.ID, studentId.value != null ? studentId.value : null);
          }
          // Written unconditionally because the query declares childId non-null.
          writer.writeCustom("childId", CustomType.ID, childId);
        }
      };
    }
  }

  /**
   * Optional nested price image of the album; both of its fields are required, so an instance
   * always has a type name and a URL.
   */
  public static class PriceImage {
    /**
     * Entry order fixes the index used by marshaller() and Mapper; the false flag marks both
     * fields as non-optional in the response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.emptyList())
    };

    final String __typename;

    final String url;

    /**
     * Cache for toString(); two threads may both build it, but they build equal strings from final
     * fields, so either result serves.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a real hash can be zero, so zero cannot mean "not computed
     * yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Nulls are rejected here, so a response missing either field makes Mapper fail rather than
     * yield a half-filled object.
     */
    public PriceImage(@NotNull String __typename, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    /**
     * Writes both fields through the same $responseFields entries Mapper reads, so writing and
     * then mapping again gives an equal object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PriceImage.this.__typename);
          writer.writeString($responseFields[1], PriceImage.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PriceImage{"
          + "__typename=" + __typename + ", "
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
      // Plain equals calls are enough because the constructor already ruled out null in both
      // fields.
      if (o instanceof PriceImage) {
        PriceImage that = (PriceImage) o;
        return (this.__typename.equals(that.__typename))
         && (this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached; racing threads compute the same value from final fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 and XORs in one field's hash, with int overflow wrapping
        // silently. Example: a __typename whose hash is 97 turns 1000003 into 1000003 ^ 97 =
        // 999970 before the second multiply.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current values into a new builder, which is what the Album.Builder mutator
     * overload starts from when editing an existing price image.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .url(url);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable staging object; fields start null and are only checked in build(), so setters may be
     * called in any order.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String url;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      /**
       * Throws if either field was never set, before the constructor repeats the same checks.
       */
      public PriceImage build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(url, "url == null");
        return new PriceImage(__typename, url);
      }
    }

    /**
     * Reads the two fields by index and builds a PriceImage; a null from the reader makes the
     * constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<PriceImage> {
      @Override
      public PriceImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new PriceImage(__typename, url);
      }
    }
  }

  /**
   * Album payload of the query; only __typename is required, and every other field may be null,
   * matching the optional flags in $responseFields.
   */
  public static class Album {
    /**
     * Nine entries whose positions are shared by marshaller() and Mapper: index 7 is the purchase
     * stage, read and written as a string, and index 8 is the nested price image object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.emptyList()),
      ResponseField.forString("coverImg", "coverImg", null, true, Collections.emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.emptyList()),
      ResponseField.forString("backgroundImg", "backgroundImg", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("termInfo", "termInfo", null, true, Collections.emptyList()),
      ResponseField.forString("currentStage", "currentStage", null, true, Collections.emptyList()),
      ResponseField.forObject("priceImage", "priceImage", null, true, Collections.emptyList())
    };

    final String __typename;

    final String avatarUrl;

    final String coverImg;

    final String href;

    final String backgroundImg;

    final String name;

    final String termInfo;

    /**
     * Held as the enum rather than the raw string; Mapper converts on read and marshaller()
     * converts back with rawValue().
     */
    final AlbumPurchaseStageEnum currentStage;

    final PriceImage priceImage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; every other argument is stored as given, null included.
     */
    public Album(@NotNull String __typename, @Nullable String avatarUrl, @Nullable String coverImg,
        @Nullable String href, @Nullable String backgroundImg, @Nullable String name,
        @Nullable String termInfo, @Nullable AlbumPurchaseStageEnum currentStage,
        @Nullable PriceImage priceImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.avatarUrl = avatarUrl;
      this.coverImg = coverImg;
      this.href = href;
      this.backgroundImg = backgroundImg;
      this.name = name;
      this.termInfo = termInfo;
      this.currentStage = currentStage;
      this.priceImage = priceImage;
    }

    public String __typename() {
      return this.__typename;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public String coverImg() {
      return this.coverImg;
    }

    public String href() {
      return this.href;
    }

    public String backgroundImg() {
      return this.backgroundImg;
    }

    public String name() {
      return this.name;
    }

    public String termInfo() {
      return this.termInfo;
    }

    public AlbumPurchaseStageEnum currentStage() {
      return this.currentStage;
    }

    public PriceImage priceImage() {
      return this.priceImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Album.this.__typename);
          writer.writeString($responseFields[1], Album.this.avatarUrl);
          writer.writeString($responseFields[2], Album.this.coverImg);
          writer.writeString($responseFields[3], Album.this.href);
          writer.writeString($responseFields[4], Album.this.backgroundImg);
          writer.writeString($responseFields[5], Album.this.name);
          writer.writeString($responseFields[6], Album.this.termInfo);
          // The stage goes out as its raw string value, and a null stage as null.
          writer.writeString($responseFields[7], Album.this.currentStage != null ? Album.this.currentStage.rawValue() : null);
          // A present price image contributes its own marshaller so its fields are written nested
          // under priceImage; a missing one is written as null.
          writer.writeObject($responseFields[8], Album.this.priceImage != null ? Album.this.priceImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Album{"
          + "__typename=" + __typename + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "coverImg=" + coverImg + ", "
          + "href=" + href + ", "
          + "backgroundImg=" + backgroundImg + ", "
          + "name=" + name + ", "
          + "termInfo=" + termInfo + ", "
          + "currentStage=" + currentStage + ", "
          + "priceImage=" + priceImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Album) {
        Album that = (Album) o;
        // __typename is compared directly since it is never null; each other field uses a
        // null-safe comparison in which two nulls count as equal.
        return (this.__typename.equals(that.__typename))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.coverImg == null) ? (that.coverImg == null) : this.coverImg.equals(that.coverImg))
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.backgroundImg == null) ? (that.backgroundImg == null) : this.backgroundImg.equals(that.backgroundImg))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.termInfo == null) ? (that.termInfo == null) : this.termInfo.equals(that.termInfo))
         && ((this.currentStage == null) ? (that.currentStage == null) : this.currentStage.equals(that.currentStage))
         && ((this.priceImage == null) ? (that.priceImage == null) : this.priceImage.equals(that.priceImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as PriceImage over nine fields; a null field XORs in 0, so
      // that step only multiplies the running value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (coverImg == null) ? 0 : coverImg.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (backgroundImg == null) ? 0 : backgroundImg.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (termInfo == null) ? 0 : termInfo.hashCode();
        h *= 1000003;
        h ^= (currentStage == null) ? 0 : currentStage.hashCode();
        h *= 1000003;
        h ^= (priceImage == null) ? 0 : priceImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, including the existing PriceImage object itself, into a new builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .avatarUrl(avatarUrl)
        .coverImg(coverImg)
        .href(href)
        .backgroundImg(backgroundImg)
        .name(name)
        .termInfo(termInfo)
        .currentStage(currentStage)
        .priceImage(priceImage);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Setters accept any value; build() only requires __typename, so the rest may be left unset as
     * null.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String avatarUrl;

      private @Nullable String coverImg;

      private @Nullable String href;

      private @Nullable String backgroundImg;

      private @Nullable String name;

      private @Nullable String termInfo;

      private @Nullable AlbumPurchaseStageEnum currentStage;

      private @Nullable PriceImage priceImage;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder coverImg(@Nullable String coverImg) {
        this.coverImg = coverImg;
        return this;
      }

      public Builder href(@Nullable String href) {
        this.href = href;
        return this;
      }

      public Builder backgroundImg(@Nullable String backgroundImg) {
        this.backgroundImg = backgroundImg;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Builder termInfo(@Nullable String termInfo) {
        this.termInfo = termInfo;
        return this;
      }

      public Builder currentStage(@Nullable AlbumPurchaseStageEnum currentStage) {
        this.currentStage = currentStage;
        return this;
      }

      public Builder priceImage(@Nullable PriceImage priceImage) {
        this.priceImage = priceImage;
        return this;
      }

      /**
       * Starts from a copy of the current price image, or an empty builder if there is none, lets
       * the mutator change it, then rebuilds it. If the mutator leaves __typename or url unset,
       * build() throws before the assignment and the old price image is kept.
       */
      public Builder priceImage(Mutator<PriceImage.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PriceImage.Builder builder = this.priceImage != null ? this.priceImage.toBuilder() : PriceImage.builder();
        mutator.accept(builder);
        this.priceImage = builder.build();
        return this;
      }

      public Album build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Album(__typename, avatarUrl, coverImg, href, backgroundImg, name, termInfo, currentStage, priceImage);
      }
    }

    /**
     * Holds one PriceImage.Mapper that is reused for every nested read this mapper makes.
     */
    public static final class Mapper implements ResponseFieldMapper<Album> {
      final PriceImage.Mapper priceImageFieldMapper = new PriceImage.Mapper();

      @Override
      public Album map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String avatarUrl = reader.readString($responseFields[1]);
        final String coverImg = reader.readString($responseFields[2]);
        final String href = reader.readString($responseFields[3]);
        final String backgroundImg = reader.readString($responseFields[4]);
        final String name = reader.readString($responseFields[5]);
        final String termInfo = reader.readString($responseFields[6]);
        final AlbumPurchaseStageEnum currentStage;
        // Read as a plain string first so that a null can skip the enum conversion.
        String value$currentStage = reader.readString($responseFields[7]);
        // A non-null raw value goes through AlbumPurchaseStageEnum.safeValueOf; a null stays null.
        currentStage = value$currentStage != null ? AlbumPurchaseStageEnum.safeValueOf(value$currentStage) : null;
        // The nested object is read through a callback that delegates to the shared
        // PriceImage.Mapper; the result may be null since the field is optional.
        final PriceImage priceImage = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<PriceImage>() {
          @Override
          public PriceImage read(ResponseReader reader) {
            return priceImageFieldMapper.map(reader);
          }
        });
        return new Album(__typename, avatarUrl, coverImg, href, backgroundImg, name, termInfo, currentStage, priceImage);
      }
    }
  }

  /**
   * Root of the query result: a single nullable album, parsed by Data.Mapper and written back by
   * marshaller().
   */
  public static class Data implements Operation.Data {
    /**
     * The album field carries its two arguments, each marked as a reference to an operation
     * variable rather than a literal; they name the same variables that Variables stores under
     * studentId and childId.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("album", "album", new UnmodifiableMapBuilder<String, Object>(2)
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
      .build(), true, Collections.emptyList())
    };

    final Album album;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Album album) {
      this.album = album;
    }

    public Album album() {
      return this.album;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the album through its own marshaller, or null when no album is held.
          writer.writeObject($responseFields[0], Data.this.album != null ? Data.this.album.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "album=" + album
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
        // Two Data objects with no album are equal; otherwise the albums are compared with
        // Album.equals.
        return (this.album == null) ? (that.album == null) : this.album.equals(that.album);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with no album, h becomes 1 * 1000003 = 1000003, XOR 0 leaves 1000003, and that
        // value is cached.
        int h = 1;
        h *= 1000003;
        h ^= (album == null) ? 0 : album.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .album(album);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable Album album;

      Builder() {
      }

      public Builder album(@Nullable Album album) {
        this.album = album;
        return this;
      }

      /**
       * Same edit-in-place pattern as Album.Builder.priceImage: copy the current album or start
       * empty, apply the mutator, rebuild; a missing __typename makes build() throw and leaves the
       * old album set.
       */
      public Builder album(Mutator<Album.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Album.Builder builder = this.album != null ? this.album.toBuilder() : Album.builder();
        mutator.accept(builder);
        this.album = builder.build();
        return this;
      }

      /**
       * No checks, since a result with no album is valid.
       */
      public Data build() {
        return new Data(album);
      }
    }

    /**
     * Entry point for parsing: responseFieldMapper() supplies a new one, and it hands the nested
     * album to its own Album.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Album.Mapper albumFieldMapper = new Album.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The album is read under the argument-carrying field definition, and the callback passes
        // the nested reader to Album.Mapper.
        final Album album = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Album>() {
          @Override
          public Album read(ResponseReader reader) {
            return albumFieldMapper.map(reader);
          }
        });
        return new Data(album);
      }
    }
  }

  /**
   * Collects the variables for a new query; studentId starts absent, so it is left out of the
   * request unless set, and childId has no default.
   */
  public static final class Builder {
    private Input<String> studentId = Input.absent();

    private String childId;

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null here
     * sends an explicit null instead of omitting studentId.
     */
    public Builder studentId(@Nullable String studentId) {
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    public Builder childId(@NotNull String childId) {
      this.childId = childId;
      return this;
    }

    /**
     * For callers who already hold an Input, such as Input.absent() to undo an earlier studentId
     * call; the wrapper itself must not be null.
     */
    public Builder studentIdInput(@NotNull Input<String> studentId) {
      this.studentId = Utils.checkNotNull(studentId, "studentId == null");
      return this;
    }

    /**
     * A missing childId fails here at build time; studentId needs no check since it defaults to
     * absent.
     */
    public AlbumQuery build() {
      Utils.checkNotNull(childId, "childId == null");
      return new AlbumQuery(studentId, childId);
    }
  }
}
