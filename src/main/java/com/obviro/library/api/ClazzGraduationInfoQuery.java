/*
 * Builds a GraphQL query that, for one class id and one term id, fetches clazz → clazzGrade →
 * graduationSeasonInfo → isShow, with __typename at each object level. Callers create it through
 * the constructor or Builder, which both reject a null id or termId, and the two ids are kept in
 * an immutable Variables whose marshaller writes them as ID custom scalars. Request bodies come
 * from OperationRequestBodyComposer, and responses are parsed by SimpleOperationResponseParser,
 * which starts at Data.Mapper; each mapper hands its nested object to the next level's mapper,
 * down to GraduationSeasonInfo. Every level reads and writes its fields by position in its own
 * $responseFields array, and its marshaller writes the same fields back out. The response classes
 * are immutable and cache toString and hashCode on first use.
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

/**
 * Data is used as both the parsed and the wrapped type, so wrapData needs no conversion.
 */
public final class ClazzGraduationInfoQuery implements Query<ClazzGraduationInfoQuery.Data, ClazzGraduationInfoQuery.Data, ClazzGraduationInfoQuery.Variables> {
  public static final String OPERATION_ID = "36825f180b96332d98001a4f603a47531bfe3c338ec5fe97c979d310d0901148";

  /**
   * Minified once when the class loads. The field and argument names here must match the
   * $responseFields arrays below and the keys "id" and "termId" in Variables, or the mappers and
   * variable bindings will not line up with the response.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ClazzGraduationInfoQuery($id:ID!, $termId:ID!) {\n"
        + "  clazz(id:$id) {\n"
        + "    __typename\n"
        + "    clazzGrade(termId:$termId) {\n"
        + "      __typename\n"
        + "      graduationSeasonInfo {\n"
        + "        __typename\n"
        + "        isShow\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned name is the same as the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClazzGraduationInfoQuery";
    }
  };

  private final ClazzGraduationInfoQuery.Variables variables;

  /**
   * Both ids are checked before Variables is built, so a query object never carries a null
   * variable.
   */
  public ClazzGraduationInfoQuery(String id, String termId) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(termId, "termId == null");
    variables = new ClazzGraduationInfoQuery.Variables(id, termId);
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
  public ClazzGraduationInfoQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ClazzGraduationInfoQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; that mapper builds its own Clazz.Mapper, which in turn
    // builds the deeper mappers.
    return new ClazzGraduationInfoQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ClazzGraduationInfoQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends up here, passing this query so the parser can use
    // responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ClazzGraduationInfoQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource path does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ClazzGraduationInfoQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Uses the default scalar adapters, so the ID values are handled by whatever DEFAULT provides
    // for that type.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ClazzGraduationInfoQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Flags false and true mean no persisted-query mode and the full query document is included in
    // the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick the persisted-query and document flags; the other two overloads fix
    // them to false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public ClazzGraduationInfoQuery.Data wrapData(ClazzGraduationInfoQuery.Data data) {
    return data;
  }

  /**
   * Holds each id twice: as a field for the marshaller and in valueMap for callers who read
   * variables by name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap lists id before termId. The map is
     * transient, so it is not serialized with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    private final String termId;

    /**
     * Package-private, so outside code reaches it only through the query constructor, which has
     * already rejected nulls.
     */
    Variables(String id, String termId) {
      this.id = id;
      this.termId = termId;
      this.valueMap.put("id", id);
      this.valueMap.put("termId", termId);
    }

    public String id() {
      return id;
    }

    public String termId() {
      return termId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; any attempt to put or remove through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids are written as CustomType.ID, so the adapter registered for that type decides
          // how they are encoded.
          writer.writeCustom("id", CustomType.ID, ClazzGraduationInfoQuery.Variables.this.id);
          writer.writeCustom("termId", CustomType.ID, ClazzGraduationInfoQuery.Variables.this.termId);
        }
      };
    }
  }

  /**
   * Fields start as null. build() checks them, and the query constructor checks them again.
   */
  public static final class Builder {
    private String id;

    private String termId;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    public ClazzGraduationInfoQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(termId, "termId == null");
      return new ClazzGraduationInfoQuery(id, termId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry for clazz whose id argument is bound to the variable named id. The "kind":
     * "Variable" map marks the value as a variable reference rather than a literal, and true marks
     * the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no clazz object.
     */
    final Clazz clazz;

    /**
     * These caches are volatile, so a value written by one thread is visible to others; two
     * threads racing on first use compute equal values.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Clazz clazz) {
      this.clazz = clazz;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazz passes a null marshaller, which writes the field as null.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused. This works because clazz is final and its own string is also
      // cached.
      if ($toString == null) {
        $toString = "Data{"
          + "clazz=" + clazz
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
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the field hash. With clazz null the result
      // is 1 * 1000003 ^ 0 = 1000003. The separate flag lets a computed hash of 0 still be cached,
      // and it is set after $hashCode so a thread that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current clazz reference into a new builder, so edits to the builder leave this
     * Data unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
         .clazz(this.clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Clazz clazz;

      Builder() {
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits a builder seeded from the current clazz, or an empty one if clazz is null, then
       * rebuilds. Clazz.build throws if the mutator leaves __typename null.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each clazz object it reads.
       */
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is invoked for a clazz object in the response; for a null clazz the
        // result is null and Data is built with a null clazz.
        final Clazz clazz = reader.<Clazz>readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new Data(clazz);
      }
    }
  }

  public static class Clazz {
    /**
     * Index 0 is __typename, which is not optional (false). Index 1 is clazzGrade, whose termId
     * argument is bound to the variable termId. The marshaller and the mapper both depend on this
     * order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clazzGrade", "clazzGrade", new UnmodifiableMapBuilder<String, Object>(1)
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "termId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Null when the server returns no grade for the requested term.
     */
    final ClazzGrade clazzGrade;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, ClazzGrade clazzGrade) {
      // Throws NullPointerException if __typename is null, so a response without __typename for
      // clazz fails during mapping here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clazzGrade = clazzGrade;
    }

    public String __typename() {
      return this.__typename;
    }

    public ClazzGrade clazzGrade() {
      return this.clazzGrade;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], clazzGrade != null ? clazzGrade.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "clazzGrade=" + clazzGrade
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // clazzGrade may be null on either side.
        return (this.__typename.equals(that.__typename))
         && ((this.clazzGrade == null) ? (that.clazzGrade == null) : this.clazzGrade.equals(that.clazzGrade));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data, applied twice: ((1 * 1000003) ^ typenameHash) * 1000003 ^ gradeHash,
      // with int overflow wrapping silently. A null grade contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (clazzGrade == null) ? 0 : clazzGrade.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
         .__typename(this.__typename)
         .clazzGrade(this.clazzGrade);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private ClazzGrade clazzGrade;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder clazzGrade(ClazzGrade clazzGrade) {
        this.clazzGrade = clazzGrade;
        return this;
      }

      public Builder clazzGrade(Mutator<ClazzGrade.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Seeds the builder from the current grade if there is one, so the mutator changes only
        // the fields it sets.
        ClazzGrade.Builder builder = this.clazzGrade != null ? this.clazzGrade.toBuilder() : ClazzGrade.builder();
        mutator.accept(builder);
        this.clazzGrade = builder.build();
        return this;
      }

      public Clazz build() {
        // Checked here as well as in the constructor, so a missing __typename fails at build time.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, clazzGrade);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      final ClazzGrade.Mapper clazzGradeFieldMapper = new ClazzGrade.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        // Reads follow the $responseFields indexes: __typename first, then the nested grade.
        final String __typename = reader.readString($responseFields[0]);
        final ClazzGrade clazzGrade = reader.<ClazzGrade>readObject($responseFields[1], new ResponseReader.ObjectReader<ClazzGrade>() {
          @Override
          public ClazzGrade read(ResponseReader reader) {
            return clazzGradeFieldMapper.map(reader);
          }
        });
        return new Clazz(__typename, clazzGrade);
      }
    }
  }

  public static class ClazzGrade {
    /**
     * graduationSeasonInfo takes no arguments (null map) and is optional, so ClazzGrade may hold
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("graduationSeasonInfo", "graduationSeasonInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final GraduationSeasonInfo graduationSeasonInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ClazzGrade(String __typename,
        GraduationSeasonInfo graduationSeasonInfo) {
      // Same rule as Clazz: a null __typename makes the constructor throw.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.graduationSeasonInfo = graduationSeasonInfo;
    }

    public String __typename() {
      return this.__typename;
    }

    public GraduationSeasonInfo graduationSeasonInfo() {
      return this.graduationSeasonInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing season info is written as null rather than skipped.
          writer.writeObject($responseFields[1], graduationSeasonInfo != null ? graduationSeasonInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClazzGrade{"
          + "__typename=" + __typename + ", "
          + "graduationSeasonInfo=" + graduationSeasonInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzGrade) {
        ClazzGrade that = (ClazzGrade) o;
        // Equal only if the type names match and both season infos are null or equal.
        return (this.__typename.equals(that.__typename))
         && ((this.graduationSeasonInfo == null) ? (that.graduationSeasonInfo == null) : this.graduationSeasonInfo.equals(that.graduationSeasonInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash is ((1 * 1000003) ^ typenameHash) * 1000003 ^ infoHash, where a null info contributes
      // 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (graduationSeasonInfo == null) ? 0 : graduationSeasonInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
         .__typename(this.__typename)
         .graduationSeasonInfo(this.graduationSeasonInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private GraduationSeasonInfo graduationSeasonInfo;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder graduationSeasonInfo(GraduationSeasonInfo graduationSeasonInfo) {
        this.graduationSeasonInfo = graduationSeasonInfo;
        return this;
      }

      public Builder graduationSeasonInfo(Mutator<GraduationSeasonInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from a copy of the existing info, or an empty builder, before handing it to the
        // mutator.
        GraduationSeasonInfo.Builder builder = this.graduationSeasonInfo != null ? this.graduationSeasonInfo.toBuilder() : GraduationSeasonInfo.builder();
        mutator.accept(builder);
        this.graduationSeasonInfo = builder.build();
        return this;
      }

      public ClazzGrade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ClazzGrade(__typename, graduationSeasonInfo);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClazzGrade> {
      final GraduationSeasonInfo.Mapper graduationSeasonInfoFieldMapper = new GraduationSeasonInfo.Mapper();

      @Override
      public ClazzGrade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested mapper runs for a present graduationSeasonInfo object; a null one comes back
        // as null.
        final GraduationSeasonInfo graduationSeasonInfo = reader.<GraduationSeasonInfo>readObject($responseFields[1], new ResponseReader.ObjectReader<GraduationSeasonInfo>() {
          @Override
          public GraduationSeasonInfo read(ResponseReader reader) {
            return graduationSeasonInfoFieldMapper.map(reader);
          }
        });
        return new ClazzGrade(__typename, graduationSeasonInfo);
      }
    }
  }

  public static class GraduationSeasonInfo {
    /**
     * isShow is read as a boolean and marked optional (true), so the response may leave it null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isShow", "isShow", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed Boolean, so "no value" (null) can be told apart from false.
     */
    final Boolean isShow;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GraduationSeasonInfo(String __typename,
        Boolean isShow) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isShow = isShow;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean isShow() {
      return this.isShow;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null isShow is written as null rather than as false.
          writer.writeBoolean($responseFields[1], isShow);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GraduationSeasonInfo{"
          + "__typename=" + __typename + ", "
          + "isShow=" + isShow
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GraduationSeasonInfo) {
        GraduationSeasonInfo that = (GraduationSeasonInfo) o;
        return (this.__typename.equals(that.__typename))
         && ((this.isShow == null) ? (that.isShow == null) : this.isShow.equals(that.isShow));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false. With isShow true the result is
      // ((1000003 ^ typenameHash) * 1000003) ^ 1231, and with null the last XOR adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (isShow == null) ? 0 : isShow.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
         .__typename(this.__typename)
         .isShow(this.isShow);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boolean isShow;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isShow(Boolean isShow) {
        this.isShow = isShow;
        return this;
      }

      /**
       * Only __typename is required; isShow may stay null.
       */
      public GraduationSeasonInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GraduationSeasonInfo(__typename, isShow);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GraduationSeasonInfo> {
      @Override
      public GraduationSeasonInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean returns null when isShow is absent or null, and that null is stored as is.
        final Boolean isShow = reader.readBoolean($responseFields[1]);
        return new GraduationSeasonInfo(__typename, isShow);
      }
    }
  }
}
