/*
 * Builds and parses one GraphQL query with the Apollo runtime: it asks for the banner tied to a
 * single clazzId and reads back a title and two image objects, each with a url and an optional
 * href. A caller constructs the query directly or through Builder, and Variables holds the clazzId
 * that is sent with the request. The runtime calls composeRequestBody to produce the HTTP payload
 * and parse to turn the reply into Data. Data, BannerV1, LeftImg and RightImg are immutable
 * values; each has a Mapper for reading from a ResponseReader and a marshaller for writing back
 * through a ResponseWriter, both driven by the same static $responseFields table.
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

public final class AlbumBuyBannerQuery implements Query<AlbumBuyBannerQuery.Data, AlbumBuyBannerQuery.Data, AlbumBuyBannerQuery.Variables> {
  /**
   * Fixed operation identifier returned by operationId(); the runtime can send it in place of the
   * full document when persisted queries are in use.
   */
  public static final String OPERATION_ID = "ab4147c2c64a7b7b57605a1b9035a344cf8175eb6a9088545d2d8bba63890018";

  /**
   * Minified once at class load, so every request shares the same compact text. __typename is
   * requested at each object level, which is why each nested class stores it as a required field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AlbumBuyBannerQuery($clazzId:ID!) {\n"
        + "  bannerV1(clazzId: $clazzId) {\n"
        + "    __typename\n"
        + "    title\n"
        + "    leftImg {\n"
        + "      __typename\n"
        + "      url\n"
        + "      href\n"
        + "    }\n"
        + "    rightImg {\n"
        + "      __typename\n"
        + "      url\n"
        + "      href\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, because the name never varies between query objects.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AlbumBuyBannerQuery";
    }
  };

  private final AlbumBuyBannerQuery.Variables variables;

  /**
   * Rejects a null clazzId with a NullPointerException before Variables is built; an empty string
   * passes the check unchanged.
   */
  public AlbumBuyBannerQuery(@NotNull String clazzId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new AlbumBuyBannerQuery.Variables(clazzId);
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
  public AlbumBuyBannerQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AlbumBuyBannerQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; the mapper tree holds no per-response state, so callers
    // may also reuse it.
    return new AlbumBuyBannerQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AlbumBuyBannerQuery.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends up here. The runtime reads the JSON reply and uses
    // responseFieldMapper() to build Data, wrapping it together with any errors in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AlbumBuyBannerQuery.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AlbumBuyBannerQuery.Data> parse(final @NotNull BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AlbumBuyBannerQuery.Data> parse(final @NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters)
       {
    // Defaults to a body that carries the full query document and does not ask for automatic
    // persisted queries.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final @NotNull ScalarTypeAdapters scalarTypeAdapters)
       {
    // Lets the caller choose both flags, for example sending only the operation id once the server
    // has cached the document.
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  @Override
  public AlbumBuyBannerQuery.Data wrapData(AlbumBuyBannerQuery.Data data) {
    // Data is already the type the caller receives, so no wrapping is needed.
    return data;
  }

  /**
   * clazzId is null until the setter is called, and build() throws when it is still unset.
   */
  public static final class Builder {
    private @NotNull String clazzId;

    Builder() {
    }

    public Builder clazzId(@NotNull String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public AlbumBuyBannerQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new AlbumBuyBannerQuery(clazzId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient and insertion-ordered, so the variables appear in a fixed order when serialized;
     * it only ever holds the single clazzId entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String clazzId;

    Variables(@NotNull String clazzId) {
      this.clazzId = clazzId;
      this.valueMap.put("clazzId", clazzId);
    }

    public @NotNull String clazzId() {
      return clazzId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, which keeps the map consistent with the clazzId field.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar, so the adapter registered in ScalarTypeAdapters for
          // ID decides how the value is encoded in the request variables.
          writer.writeCustom("clazzId", CustomType.ID, Variables.this.clazzId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry for the root field. The argument map records that clazzId refers to the query
     * variable of that name rather than a literal, and true marks bannerV1 as nullable, so a
     * missing banner gives a null field instead of an error.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject(
            "bannerV1",
            "bannerV1",
            new UnmodifiableMapBuilder<String, Object>(1)
              .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "clazzId")
              .build())
            .build(),
            true,
            Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable BannerV1 bannerV1;

    public Data(@Nullable BannerV1 bannerV1) {
      this.bannerV1 = bannerV1;
    }

    public @Nullable BannerV1 bannerV1() {
      return this.bannerV1;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // With no banner, a null object is written, mirroring what Mapper reads.
          writer.writeObject($responseFields[0], bannerV1 != null ? bannerV1.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built the first time it is needed and cached in a volatile field; the fields are final, so
      // a cached string never goes stale.
      if ($toString == null) {
        $toString = "Data{"
          + "bannerV1=" + bannerV1
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumBuyBannerQuery.Data) {
        AlbumBuyBannerQuery.Data that = (AlbumBuyBannerQuery.Data) o;
        // Two Data objects are equal when both banners are null or when the banners are equal by
        // value.
        return ((this.bannerV1 == null) ? (that.bannerV1 == null) : this.bannerV1.equals(that.bannerV1));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag marks the cache as filled, because 0 is a possible hash value and cannot
      // serve as an "unset" marker. Worked example: with bannerV1 null, h = 1 * 1000003 = 1000003,
      // then 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (bannerV1 == null) ? 0 : bannerV1.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Starts a builder from this object's banner so a modified copy can be made without changing
     * this one.
     */
    public Builder toBuilder() {
      return new Builder().bannerV1(this.bannerV1);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable BannerV1 bannerV1;

      Builder() {
      }

      public Builder bannerV1(@Nullable BannerV1 bannerV1) {
        this.bannerV1 = bannerV1;
        return this;
      }

      /**
       * Edits the current banner if one is set, or otherwise starts from an empty BannerV1
       * builder. After the mutator runs, the result is built at once, so a mutator that leaves
       * __typename, leftImg or rightImg unset makes this call throw.
       */
      public Builder bannerV1(@NotNull Mutator<BannerV1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        BannerV1.Builder bannerV1Builder = this.bannerV1 != null ? this.bannerV1.toBuilder() : BannerV1.builder();
        mutator.accept(bannerV1Builder);
        this.bannerV1 = bannerV1Builder.build();
        return this;
      }

      public AlbumBuyBannerQuery.Data build() {
        return new AlbumBuyBannerQuery.Data(bannerV1);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AlbumBuyBannerQuery.Data> {
      /**
       * Created once per Data mapper and reused for every bannerV1 it reads.
       */
      final BannerV1.Mapper bannerV1FieldMapper = new BannerV1.Mapper();

      @Override
      public AlbumBuyBannerQuery.Data map(ResponseReader reader) {
        // The runtime calls the ObjectReader only when the JSON holds an object for bannerV1; a
        // null value in the reply yields null here.
        final BannerV1 bannerV1 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<BannerV1>() {
          @Override
          public BannerV1 read(ResponseReader reader) {
            return bannerV1FieldMapper.map(reader);
          }
        });
        return new AlbumBuyBannerQuery.Data(bannerV1);
      }
    }
  }

  public static class BannerV1 {
    /**
     * Entry order fixes the read and write order used by Mapper and marshaller(). Only title is
     * nullable (true); __typename, leftImg and rightImg are required.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("leftImg", "leftImg", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("rightImg", "rightImg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String title;

    final @NotNull LeftImg leftImg;

    final @NotNull RightImg rightImg;

    public BannerV1(@NotNull String __typename, @Nullable String title, @NotNull LeftImg leftImg,
        @NotNull RightImg rightImg) {
      // Required fields fail fast with a NullPointerException, so a BannerV1 never exists with a
      // missing image.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.leftImg = Utils.checkNotNull(leftImg, "leftImg == null");
      this.rightImg = Utils.checkNotNull(rightImg, "rightImg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @NotNull LeftImg leftImg() {
      return this.leftImg;
    }

    public @NotNull RightImg rightImg() {
      return this.rightImg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same order as $responseFields and Mapper. The required image objects are
          // marshalled without a null check because the constructor guarantees they are present.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeObject($responseFields[2], leftImg.marshaller());
          writer.writeObject($responseFields[3], rightImg.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BannerV1{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "leftImg=" + leftImg + ", "
          + "rightImg=" + rightImg
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BannerV1) {
        BannerV1 that = (BannerV1) o;
        // Compares all four fields by value; only title needs a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && this.leftImg.equals(that.leftImg)
         && this.rightImg.equals(that.rightImg);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order, multiplying by 1000003 before each XOR. A null
      // title adds 0, so null and non-null titles usually hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= leftImg.hashCode();
        h *= 1000003;
        h ^= rightImg.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      // Copies all four fields, including a possibly null title, so build() on an unmodified copy
      // returns an equal BannerV1.
      return new Builder()
        .__typename(this.__typename)
        .title(this.title)
        .leftImg(this.leftImg)
        .rightImg(this.rightImg);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String title;

      private @NotNull LeftImg leftImg;

      private @NotNull RightImg rightImg;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder title(@Nullable String title) {
        this.title = title;
        return this;
      }

      public Builder leftImg(@NotNull LeftImg leftImg) {
        this.leftImg = leftImg;
        return this;
      }

      public Builder rightImg(@NotNull RightImg rightImg) {
        this.rightImg = rightImg;
        return this;
      }

      public Builder leftImg(@NotNull Mutator<LeftImg.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from the existing left image when one is set, so the mutator changes only the
        // fields it touches.
        LeftImg.Builder leftImgBuilder = this.leftImg != null ? this.leftImg.toBuilder() : LeftImg.builder();
        mutator.accept(leftImgBuilder);
        this.leftImg = leftImgBuilder.build();
        return this;
      }

      public Builder rightImg(@NotNull Mutator<RightImg.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Same pattern as the left image: edit the existing right image or start from an empty
        // one.
        RightImg.Builder rightImgBuilder = this.rightImg != null ? this.rightImg.toBuilder() : RightImg.builder();
        mutator.accept(rightImgBuilder);
        this.rightImg = rightImgBuilder.build();
        return this;
      }

      public BannerV1 build() {
        // Checks the three required fields before calling the constructor, which checks them
        // again.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(leftImg, "leftImg == null");
        Utils.checkNotNull(rightImg, "rightImg == null");
        return new BannerV1(__typename, title, leftImg, rightImg);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<BannerV1> {
      final LeftImg.Mapper leftImgFieldMapper = new LeftImg.Mapper();

      final RightImg.Mapper rightImgFieldMapper = new RightImg.Mapper();

      @Override
      public BannerV1 map(ResponseReader reader) {
        // Reads the fields in table order. If the server sends null for a required field, the
        // constructor throws instead of building a partial banner.
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // leftImg is required, so a non-null object is expected here; the nested mapper reads its
        // __typename, url and href.
        final LeftImg leftImg = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<LeftImg>() {
          @Override
          public LeftImg read(ResponseReader reader) {
            return leftImgFieldMapper.map(reader);
          }
        });
        final RightImg rightImg = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<RightImg>() {
          @Override
          public RightImg read(ResponseReader reader) {
            return rightImgFieldMapper.map(reader);
          }
        });
        return new BannerV1(__typename, title, leftImg, rightImg);
      }
    }
  }

  /**
   * One image slot of the banner: a required url and an optional href.
   */
  public static class LeftImg {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String url;

    final @Nullable String href;

    public LeftImg(@NotNull String __typename, @NotNull String url, @Nullable String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Throws on a null url; href may stay null.
      this.url = Utils.checkNotNull(url, "url == null");
      this.href = href;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String url() {
      return this.url;
    }

    public @Nullable String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          // href is written as null when absent, matching how Mapper reads it.
          writer.writeString($responseFields[2], href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LeftImg{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "href=" + href
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LeftImg) {
        LeftImg that = (LeftImg) o;
        // Equal only when __typename and url match and both hrefs are null or equal.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed and cached like BannerV1.hashCode(); with href null, the last step XORs in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies all three fields, so building an unmodified copy gives an equal LeftImg.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .url(this.url)
        .href(this.href);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String url;

      private @Nullable String href;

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

      public Builder href(@Nullable String href) {
        this.href = href;
        return this;
      }

      /**
       * href may be left unset; only __typename and url are required.
       */
      public LeftImg build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(url, "url == null");
        return new LeftImg(__typename, url, href);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LeftImg> {
      @Override
      public LeftImg map(ResponseReader reader) {
        // A null url in the reply makes the constructor throw a NullPointerException.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String href = reader.readString($responseFields[2]);
        return new LeftImg(__typename, url, href);
      }
    }
  }

  /**
   * Same shape and rules as LeftImg but a distinct type, so left and right images never compare
   * equal to each other even when their fields match.
   */
  public static class RightImg {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String url;

    final @Nullable String href;

    public RightImg(@NotNull String __typename, @NotNull String url, @Nullable String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // As in LeftImg, url must be present and href may be null.
      this.url = Utils.checkNotNull(url, "url == null");
      this.href = href;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String url() {
      return this.url;
    }

    public @Nullable String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          // Write order matches $responseFields and Mapper, which keeps the written form in step
          // with the reader.
          writer.writeString($responseFields[2], href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RightImg{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "href=" + href
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RightImg) {
        RightImg that = (RightImg) o;
        // Value equality over __typename, url and a possibly null href.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized scheme as LeftImg; the flag is set after $hashCode, and both fields are
      // volatile.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Produces a builder holding this image's values, so a modified copy leaves this instance
     * untouched.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .url(this.url)
        .href(this.href);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String url;

      private @Nullable String href;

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

      public Builder href(@Nullable String href) {
        this.href = href;
        return this;
      }

      /**
       * Throws when __typename or url was never set.
       */
      public RightImg build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(url, "url == null");
        return new RightImg(__typename, url, href);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<RightImg> {
      @Override
      public RightImg map(ResponseReader reader) {
        // Reads the fields in the order of $responseFields and builds the value through the
        // checking constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String href = reader.readString($responseFields[2]);
        return new RightImg(__typename, url, href);
      }
    }
  }
}
