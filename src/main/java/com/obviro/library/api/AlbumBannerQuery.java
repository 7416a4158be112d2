/*
 * Defines one GraphQL query that fetches the album banner for a single student id, builds its
 * request body and turns the JSON reply into immutable value objects. The constructor or Builder
 * checks the id and wraps it in Variables, which writes it out as a custom ID scalar when
 * composeRequestBody hands the operation to OperationRequestBodyComposer. Each parse overload ends
 * in SimpleOperationResponseParser, which runs Data.Mapper, and that mapper delegates to
 * AlbumBanner.Mapper to read the fields in $responseFields order. Data and AlbumBanner compute
 * toString and hashCode lazily and cache them, and their Builders and toBuilder methods produce
 * changed copies.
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class AlbumBannerQuery implements Query<AlbumBannerQuery.Data, AlbumBannerQuery.Data, AlbumBannerQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); nothing in this class computes it from
   * QUERY_DOCUMENT or checks it against that text, so editing the query leaves this value as it
   * is.
   */
  public static final String OPERATION_ID = "2abeae716c0ae6a2036535313d7ae0e1707ed9bbd62d83bb97b216694eb68027";

  /**
   * Minified once when the class loads; the selected fields must stay in step with
   * AlbumBanner.$responseFields, because the mappers read exactly those response names and no
   * others.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AlbumBannerQuery($studentId:ID!) {\n"
        + "  albumBanner(studentId: $studentId) {\n"
        + "    __typename\n"
        + "    description\n"
        + "    descriptionColor\n"
        + "    imgUrl\n"
        + "    link\n"
        + "    category\n"
        + "    coloredKeys\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AlbumBannerQuery";
    }
  };

  private final AlbumBannerQuery.Variables variables;

  /**
   * The id is rejected when null before Variables is built, so a Variables created here never
   * holds a null studentId.
   */
  public AlbumBannerQuery(String studentId) {
    Utils.checkNotNull(studentId, "studentId == null");
    variables = new AlbumBannerQuery.Variables(studentId);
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
  public AlbumBannerQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AlbumBannerQuery.Data> responseFieldMapper() {
    return new AlbumBannerQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AlbumBannerQuery.Data> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AlbumBannerQuery.Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into an okio Buffer, which is a BufferedSource, so byte-string input reuses
    // the stream-based path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AlbumBannerQuery.Data> parse(final BufferedSource source) throws IOException {
    // With no adapters given, ScalarTypeAdapters.DEFAULT is used for custom scalars such as the ID
    // variable.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AlbumBannerQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Going by the parameter names of the three-argument overload, this passes autoPersistQueries
    // as false and withQueryDocument as true.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(final AlbumBannerQuery.Data data) {
    return data;
  }

  public static final class Builder {
    private String studentId;

    Builder() {
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public AlbumBannerQuery build() {
      // The null check is deferred until build(), so studentId(...) may be called with null and
      // then overwritten before building without any error.
      Utils.checkNotNull(studentId, "studentId == null");
      return new AlbumBannerQuery(studentId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable object field (the true flag) whose studentId argument is a map with kind
     * Variable and variableName studentId, marking it as bound to the operation variable of that
     * name rather than given as a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("albumBanner", "albumBanner", new UnmodifiableMapBuilder<String, Object>(1)
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final AlbumBannerQuery.AlbumBanner albumBanner;

    /**
     * Caches are transient, so Java serialization skips them, and volatile, so other threads see
     * the stored value; two threads racing only compute the same string twice, since the state
     * they read is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AlbumBannerQuery.AlbumBanner albumBanner) {
      this.albumBanner = albumBanner;
    }

    public AlbumBannerQuery.AlbumBanner albumBanner() {
      return this.albumBanner;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null banner is passed to the writer as a null marshaller rather than being skipped.
          writer.writeObject($responseFields[0], albumBanner != null ? albumBanner.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "albumBanner=" + albumBanner
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumBannerQuery.Data) {
        AlbumBannerQuery.Data that = (AlbumBannerQuery.Data) o;
        return ((this.albumBanner == null) ? (that.albumBanner == null) : this.albumBanner.equals(that.albumBanner));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: h starts at 1, is multiplied by 1000003 and XORed with the banner's
        // hash, so a null banner gives exactly 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (albumBanner == null) ? 0 : albumBanner.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode; because both are volatile, a thread that sees the
        // flag as true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().albumBanner(albumBanner);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private AlbumBannerQuery.AlbumBanner albumBanner;

      Builder() {
      }

      public Builder albumBanner(AlbumBannerQuery.AlbumBanner albumBanner) {
        this.albumBanner = albumBanner;
        return this;
      }

      /**
       * Starts from a copy-builder of the current banner, or from an empty builder when none is
       * set, lets the mutator edit it, then rebuilds; build() throws if __typename was never set.
       */
      public Builder albumBanner(Mutator<AlbumBannerQuery.AlbumBanner.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        AlbumBannerQuery.AlbumBanner.Builder base = this.albumBanner != null ? this.albumBanner.toBuilder() : AlbumBannerQuery.AlbumBanner.builder();
        mutator.accept(base);
        this.albumBanner = base.build();
        return this;
      }

      public AlbumBannerQuery.Data build() {
        return new AlbumBannerQuery.Data(albumBanner);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AlbumBannerQuery.Data> {
      /**
       * A single child mapper is created per Data.Mapper and reused on every map call.
       */
      final AlbumBannerQuery.AlbumBanner.Mapper albumBannerFieldMapper = new AlbumBannerQuery.AlbumBanner.Mapper();

      @Override
      public AlbumBannerQuery.Data map(ResponseReader reader) {
        // The field is declared nullable in $responseFields, so the resulting albumBanner may be
        // null and Data accepts that.
        final AlbumBannerQuery.AlbumBanner albumBanner = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AlbumBannerQuery.AlbumBanner>() {
          @Override
          public AlbumBannerQuery.AlbumBanner read(ResponseReader reader) {
            return albumBannerFieldMapper.map(reader);
          }
        });
        return new AlbumBannerQuery.Data(albumBanner);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String studentId;

    /**
     * LinkedHashMap keeps insertion order; transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String studentId) {
      this.studentId = studentId;
      this.valueMap.put("studentId", studentId);
    }

    public String studentId() {
      return studentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view that is backed by the internal map, not a copy of it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the custom ID scalar rather than as a plain string, so whatever adapter is
          // registered for CustomType.ID decides how the value is encoded.
          writer.writeCustom("studentId", CustomType.ID, studentId);
        }
      };
    }
  }

  public static class AlbumBanner {
    /**
     * The array positions form a contract: both the marshaller and the Mapper address the fields
     * by index 0 to 6, so reordering or inserting here shifts every reader and writer. Only
     * __typename is non-nullable (false); the other six fields are nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("descriptionColor", "descriptionColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("imgUrl", "imgUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("link", "link", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("coloredKeys", "coloredKeys", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String description;

    final String descriptionColor;

    final String imgUrl;

    final String link;

    final String category;

    final List<String> coloredKeys;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AlbumBanner(String __typename, String description,
        String descriptionColor, String imgUrl, String link,
        String category, List<String> coloredKeys) {
      // __typename is the only required value; every other field, including coloredKeys, may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = description;
      this.descriptionColor = descriptionColor;
      this.imgUrl = imgUrl;
      this.link = link;
      this.category = category;
      this.coloredKeys = coloredKeys;
    }

    public String __typename() {
      return this.__typename;
    }

    public String description() {
      return this.description;
    }

    public String descriptionColor() {
      return this.descriptionColor;
    }

    public String imgUrl() {
      return this.imgUrl;
    }

    public String link() {
      return this.link;
    }

    public String category() {
      return this.category;
    }

    public List<String> coloredKeys() {
      return this.coloredKeys;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], description);
          writer.writeString($responseFields[2], descriptionColor);
          writer.writeString($responseFields[3], imgUrl);
          writer.writeString($responseFields[4], link);
          writer.writeString($responseFields[5], category);
          // Each item is written as a string through an unchecked cast, so a list holding other
          // element types would fail only when it is marshalled.
          writer.writeList($responseFields[6], coloredKeys, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>)items) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AlbumBanner{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "descriptionColor=" + descriptionColor + ", "
          + "imgUrl=" + imgUrl + ", "
          + "link=" + link + ", "
          + "category=" + category + ", "
          + "coloredKeys=" + coloredKeys
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumBannerQuery.AlbumBanner) {
        AlbumBannerQuery.AlbumBanner that = (AlbumBannerQuery.AlbumBanner) o;
        // __typename is compared without a null guard because the constructor refuses null; the
        // other fields count as equal when both are null.
        return this.__typename.equals(that.__typename)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.descriptionColor == null) ? (that.descriptionColor == null) : this.descriptionColor.equals(that.descriptionColor))
         && ((this.imgUrl == null) ? (that.imgUrl == null) : this.imgUrl.equals(that.imgUrl))
         && ((this.link == null) ? (that.link == null) : this.link.equals(that.link))
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.coloredKeys == null) ? (that.coloredKeys == null) : this.coloredKeys.equals(that.coloredKeys));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash,
        // wrapping on int overflow; null fields add 0, and the field order changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (descriptionColor == null) ? 0 : descriptionColor.hashCode();
        h *= 1000003;
        h ^= (imgUrl == null) ? 0 : imgUrl.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (coloredKeys == null) ? 0 : coloredKeys.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The builder receives the same coloredKeys reference, so the copy and the original share
      // one list object.
      return new Builder().__typename(__typename).description(description).descriptionColor(descriptionColor).imgUrl(imgUrl).link(link).category(category).coloredKeys(coloredKeys);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String description;

      private String descriptionColor;

      private String imgUrl;

      private String link;

      private String category;

      private List<String> coloredKeys;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder description(String description) {
        this.description = description;
        return this;
      }

      public Builder descriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
        return this;
      }

      public Builder imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
      }

      public Builder link(String link) {
        this.link = link;
        return this;
      }

      public Builder category(String category) {
        this.category = category;
        return this;
      }

      public Builder coloredKeys(List<String> coloredKeys) {
        this.coloredKeys = coloredKeys;
        return this;
      }

      public AlbumBannerQuery.AlbumBanner build() {
        // Same check as the constructor, failing with the same message before any object is
        // created.
        Utils.checkNotNull(__typename, "__typename == null");
        return new AlbumBannerQuery.AlbumBanner(__typename, description, descriptionColor, imgUrl, link, category, coloredKeys);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AlbumBannerQuery.AlbumBanner> {
      @Override
      public AlbumBannerQuery.AlbumBanner map(ResponseReader reader) {
        // Reads follow $responseFields order; if __typename comes back null, the constructor call
        // below throws.
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        final String descriptionColor = reader.readString($responseFields[2]);
        final String imgUrl = reader.readString($responseFields[3]);
        final String link = reader.readString($responseFields[4]);
        final String category = reader.readString($responseFields[5]);
        // Each list element is read as a string; since the field is nullable, coloredKeys may be
        // null.
        final List<String> coloredKeys = reader.readList($responseFields[6], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new AlbumBannerQuery.AlbumBanner(__typename, description, descriptionColor, imgUrl, link, category, coloredKeys);
      }
    }
  }
}
