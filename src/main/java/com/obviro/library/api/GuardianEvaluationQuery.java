/*
 * Defines a GraphQL query that fetches one evaluation for a given student and evaluation ID,
 * together with an immutable model of the reply. A query instance holds its two ID variables and
 * gives the Apollo runtime the minified document, operation id and name. It builds request bodies
 * through OperationRequestBodyComposer. Replies come back through parse, which hands them to
 * SimpleOperationResponseParser and the Data.Mapper tree: Data reads GuardianEvaluation, which
 * reads Child, Grade, Term, Clazz and a list of EvaluationValue, and each EvaluationValue reads
 * its EvaluationAttribute. Each model class pairs a $responseFields array with a marshaller and a
 * Mapper that index it in the same order, and adds builders and cached toString and hashCode.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data fills both the raw-data and wrapped-data type parameters, so no conversion step sits
 * between parsing and the caller, and wrapData can return its argument as is.
 */
public final class GuardianEvaluationQuery implements Query<GuardianEvaluationQuery.Data, GuardianEvaluationQuery.Data, GuardianEvaluationQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it does not depend on the variables, so every
   * instance of this query reports the same value.
   */
  public static final String OPERATION_ID = "cae028ce250fc4a45e3b4723bdf00ac01a8a7207af69016af01a7fbf86be05b0";

  /**
   * Minified once during class initialisation and shared by all instances. The fields selected
   * here must stay in step with the $responseFields arrays of the nested classes, because each
   * Mapper reads exactly those response names. Both variables are declared ID!, so a request that
   * lacks either one is invalid under GraphQL rules.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GuardianEvaluationQuery($studentId:ID!, $evaluationId:ID!) {\n"
        + "  guardianEvaluation(studentId:$studentId, evaluationId:$evaluationId) {\n"
        + "    __typename\n"
        + "    child {\n"
        + "      __typename\n"
        + "      id\n"
        + "      avatarUrl\n"
        + "      name\n"
        + "    }\n"
        + "    grade {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "    term {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "    title\n"
        + "    evaluationValues {\n"
        + "      __typename\n"
        + "      id\n"
        + "      star\n"
        + "      evaluationAttribute {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        firstDomain\n"
        + "        secondDomain\n"
        + "      }\n"
        + "    }\n"
        + "    finishedAt\n"
        + "    clazz {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous OperationName; name() returns this same object for every instance instead
   * of building a new one per call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GuardianEvaluationQuery";
    }
  };

  /**
   * Built once in the constructor and never reassigned, so variables() hands out the same
   * Variables object for the life of the query.
   */
  private final GuardianEvaluationQuery.Variables variables;

  /**
   * Checks both IDs before building Variables, so a null ID fails here at construction and not
   * later while a request body is being built.
   */
  public GuardianEvaluationQuery(String studentId, String evaluationId) {
    Utils.checkNotNull(studentId, "studentId == null");
    Utils.checkNotNull(evaluationId, "evaluationId == null");
    variables = new GuardianEvaluationQuery.Variables(studentId, evaluationId);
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
  public GuardianEvaluationQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; its field initialisers build the whole nested mapper
   * tree at once, so one returned mapper can decode a full reply.
   */
  @Override
  public ResponseFieldMapper<GuardianEvaluationQuery.Data> responseFieldMapper() {
    return new GuardianEvaluationQuery.Data.Mapper();
  }

  /**
   * Fluent alternative to the constructor; the returned Builder accepts its setters in any order
   * and only checks for nulls in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parsing path: SimpleOperationResponseParser reads the reply from the source and turns the
   * data part into a Data object through responseFieldMapper(). The adapters passed here decide
   * how custom scalars such as CustomType.ID are converted.
   */
  @Override
  public Response<GuardianEvaluationQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GuardianEvaluationQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer and reuses the source overload. As a result, every
    // parse overload ends up in SimpleOperationResponseParser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GuardianEvaluationQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so any custom scalar adapters the caller has registered
    // elsewhere play no part in this parse.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GuardianEvaluationQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The fixed arguments turn off automatic persisted queries and include the full QUERY_DOCUMENT
    // text, so the server gets the whole query together with the variables written by
    // Variables.marshaller().
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    );
  }

  @Override
  public ByteString composeRequestBody() {
    // Same request shape as the overload above (no persisted-query mode, document included), but
    // custom scalars are written with ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick both flags. Passing withQueryDocument false leaves the document text
    // out of the body, so the server must then find the query by other means.
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

  @Override
  public GuardianEvaluationQuery.Data wrapData(GuardianEvaluationQuery.Data data) {
    return data;
  }

  /**
   * Gathers the two IDs one at a time; either may be left null until build(), which refuses to
   * build a query without both.
   */
  public static final class Builder {
    private String studentId;

    private String evaluationId;

    Builder() {
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder evaluationId(String evaluationId) {
      this.evaluationId = evaluationId;
      return this;
    }

    /**
     * Fails fast with the field name in the message when a setter was never called. The
     * constructor then repeats the same checks.
     */
    public GuardianEvaluationQuery build() {
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(evaluationId, "evaluationId == null");
      return new GuardianEvaluationQuery(studentId, evaluationId);
    }
  }

  /**
   * Keeps the two IDs twice over: as typed fields for marshaller(), and in valueMap for callers
   * that look variables up by name. Both views are filled once in the constructor and never change
   * afterwards.
   */
  public static final class Variables extends Operation.Variables  {
    private final String studentId;

    private final String evaluationId;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() always lists studentId before
     * evaluationId. Being transient, it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so outside code cannot create Variables directly; in the code shown, only
     * the outer constructor calls it, after its null checks have passed.
     */
    Variables(String studentId, String evaluationId) {
      this.studentId = studentId;
      this.evaluationId = evaluationId;
      this.valueMap.put("studentId", studentId);
      this.valueMap.put("evaluationId", evaluationId);
    }

    public String studentId() {
      return studentId;
    }

    public String evaluationId() {
      return evaluationId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the backing map in an unmodifiable view, so a caller's put or remove throws instead
      // of changing the variables of a query in flight.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes both IDs as CustomType.ID values under the names used in the query document
      // ($studentId, $evaluationId). Renaming a key here without changing QUERY_DOCUMENT would
      // send a variable the query does not declare.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("studentId", CustomType.ID, studentId);
          writer.writeCustom("evaluationId", CustomType.ID, evaluationId);
        }
      };
    }
  }

  /**
   * One entry of the evaluationValues list: a star value together with the attribute it rates.
   * Only __typename is required; every other field may be null, as the optional flags in
   * $responseFields allow.
   */
  @SuppressWarnings("unused")
  public static class EvaluationValue {
    /**
     * The slot order is a contract: marshaller() and Mapper use fixed indices (0 typename, 1 id, 2
     * star, 3 evaluationAttribute), and slot 1 is cast to CustomTypeField. Inserting or reordering
     * entries without updating those indices would read the wrong field or throw
     * ClassCastException.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forInt("star", "star", null, true, Collections.emptyList()),
      ResponseField.forObject("evaluationAttribute", "evaluationAttribute", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final Integer star;

    final EvaluationAttribute evaluationAttribute;

    /**
     * Cache for toString(); it stays null until the first call. Since every field is final, the
     * cached text never goes stale.
     */
    private transient volatile String $toString;

    /**
     * Cached hash value. It is only meaningful once $hashCodeMemoized is true, because a computed
     * hash may itself be zero and so zero cannot stand for "not yet computed".
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, to match the one non-optional slot in $responseFields. A null
     * id, star or attribute is stored as is and handled by the null-aware equals, hashCode and
     * marshaller.
     */
    public EvaluationValue(String __typename, String id, Integer star, EvaluationAttribute evaluationAttribute) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.star = star;
      this.evaluationAttribute = evaluationAttribute;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Integer star() {
      return this.star;
    }

    public EvaluationAttribute evaluationAttribute() {
      return this.evaluationAttribute;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same slot order the Mapper reads, so marshalling an object and mapping
          // it back again gives equal field values.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], star);
          // Hands the writer the nested attribute's own marshaller, or an explicit null when there
          // is no attribute, so the nested fields are written by EvaluationAttribute itself.
          writer.writeObject($responseFields[3], evaluationAttribute != null ? evaluationAttribute.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then reused. The text includes the nested
      // EvaluationAttribute's own toString, so the first call also fills that cache.
      if ($toString == null) {
        $toString = "EvaluationValue{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "star=" + star + ", "
          + "evaluationAttribute=" + evaluationAttribute
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationValue) {
        EvaluationValue that = (EvaluationValue) o;
        // __typename is compared directly because the constructor guarantees it is non-null. Each
        // nullable field counts as equal when both sides are null or when equals holds, so two
        // values that differ only in a null star are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.star == null) ? (that.star == null) : this.star.equals(that.star))
         && ((this.evaluationAttribute == null) ? (that.evaluationAttribute == null) : this.evaluationAttribute.equals(that.evaluationAttribute));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the fields with the multiplier 1000003 and XOR, in declaration order, using 0 for a
      // null field. With every nullable field null it works out to h = (((1000003 ^ T) * 1000003)
      // * 1000003) * 1000003, where T is the typename hash. The int multiplications wrap on
      // overflow, which is accepted here. The result is stored once and reused.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (star == null) ? 0 : star.hashCode();
        h *= 1000003;
        h ^= (evaluationAttribute == null) ? 0 : evaluationAttribute.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the four field references into a new Builder. The nested EvaluationAttribute is
     * shared, not rebuilt, which is enough because it is immutable.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .star(this.star)
        .evaluationAttribute(this.evaluationAttribute);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Integer star;

      private EvaluationAttribute evaluationAttribute;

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

      public Builder star(Integer star) {
        this.star = star;
        return this;
      }

      public Builder evaluationAttribute(EvaluationAttribute evaluationAttribute) {
        this.evaluationAttribute = evaluationAttribute;
        return this;
      }

      /**
       * Edits the attribute in place: it starts from toBuilder() of the current attribute, or from
       * an empty builder when there is none, lets the mutator change it, then rebuilds. On the
       * empty path, the mutator must set __typename, or build() throws.
       */
      public Builder evaluationAttribute(Mutator<EvaluationAttribute.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        EvaluationAttribute.Builder builder = this.evaluationAttribute != null ? this.evaluationAttribute.toBuilder() : EvaluationAttribute.builder();
        mutator.accept(builder);
        this.evaluationAttribute = builder.build();
        return this;
      }

      /**
       * Same single check as the constructor, so the exception is raised here with a clear message
       * before construction starts.
       */
      public EvaluationValue build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationValue(__typename, id, star, evaluationAttribute);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<EvaluationValue> {
      /**
       * Created once per Mapper and reused for every EvaluationValue that this Mapper decodes,
       * including every item of a list.
       */
      final EvaluationAttribute.Mapper evaluationAttributeFieldMapper = new EvaluationAttribute.Mapper();

      @Override
      public EvaluationValue map(ResponseReader reader) {
        // Reads the slots in array order. The id slot goes through readCustomType, so its string
        // form depends on the adapter set for CustomType.ID.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer star = reader.readInt($responseFields[2]);
        // The nested object is decoded by a callback, so the reader hands its sub-reader to
        // evaluationAttributeFieldMapper, and the nested fields are read within the scope of that
        // object.
        final EvaluationAttribute evaluationAttribute = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<EvaluationAttribute>() {
          @Override
          public EvaluationAttribute read(ResponseReader reader) {
            return evaluationAttributeFieldMapper.map(reader);
          }
        });
        return new EvaluationValue(__typename, id, star, evaluationAttribute);
      }
    }
  }

  /**
   * Term part of the evaluation, reduced to a type name and a nullable display name. It follows
   * the same pattern as Grade and Clazz, which have the same shape but are separate types, so a
   * Term never equals a Grade with the same fields.
   */
  @SuppressWarnings("unused")
  public static class Term {
    /**
     * Slot 0 is the required __typename and slot 1 the optional name. marshaller() and Mapper
     * address these positions by index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename so that equals and hashCode can use it without a null check. The
     * name is allowed to be null.
     */
    public Term(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Term{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Term) {
        Term that = (Term) o;
        // instanceof limits equality to Term, so a Grade or Clazz holding the same strings is
        // never equal to it.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with name null, h goes 1 → 1000003 → 1000003 ^ T → (1000003 ^ T) * 1000003
      // (wrapping), and the final XOR with 0 leaves it unchanged. T here is the typename hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Carries both strings into a fresh Builder so that one field can be changed without touching
     * the cached values of this instance.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * Builds a new instance rather than changing this one, so the cached toString and hashCode
       * of existing objects stay valid.
       */
      public Term build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Term(__typename, name);
      }
    }

    /**
     * Stateless: it has no nested objects to decode, so it holds no sub-mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Term> {
      @Override
      public Term map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Term(__typename, name);
      }
    }
  }

  /**
   * Grade part of the evaluation. It has the same shape and rules as Term: a required type name
   * and an optional name.
   */
  @SuppressWarnings("unused")
  public static class Grade {
    /**
     * The index positions here are read by marshaller() and Mapper; the name slot is optional, so
     * a null name is a valid reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is enforced; name may be null, which equals and hashCode treat as a value of
     * its own.
     */
    public Grade(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Grade{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Grade) {
        Grade that = (Grade) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes the hash once. The flag, not the stored value, records whether it is ready, since
      // a mixed result of 0 is possible.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * Throws when __typename was never set, for example after builder() followed only by
       * name(...).
       */
      public Grade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Grade(__typename, name);
      }
    }

    /**
     * Decodes the two string slots in array order and builds the instance through the public
     * constructor, which repeats the __typename check.
     */
    public static final class Mapper implements ResponseFieldMapper<Grade> {
      @Override
      public Grade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Grade(__typename, name);
      }
    }
  }

  /**
   * The child being evaluated. Unlike the other nested types, it requires both __typename and id;
   * avatarUrl and name may be null.
   */
  @SuppressWarnings("unused")
  public static class Child {
    /**
     * Slot 1 is non-optional (its optional flag is false), which is why the constructor and
     * Builder reject a null id. Slot 1 is also cast to CustomTypeField in marshaller() and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String avatarUrl;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both required fields are checked here, so every Child, whether mapped or built, has a
     * non-null id.
     */
    public Child(String __typename, String id, String avatarUrl, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.avatarUrl = avatarUrl;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], avatarUrl);
          writer.writeString($responseFields[3], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
        // id is compared with equals directly, with no null branch, because the constructor has
        // already ruled out null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses id.hashCode() unguarded, relying on the constructor's non-null check. The two
      // optional strings fall back to 0 when null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields, so rebuilding an unchanged builder gives an equal Child.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .avatarUrl(this.avatarUrl)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String avatarUrl;

      private String name;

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

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * Checks both required fields before calling the constructor, which checks them again.
       */
      public Child build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Child(__typename, id, avatarUrl, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Child> {
      @Override
      public Child map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is read as a custom scalar, so its Java string form comes from the adapter set for
        // CustomType.ID.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        return new Child(__typename, id, avatarUrl, name);
      }
    }
  }

  /**
   * Class group linked to the evaluation: a required type name and an optional name, with the same
   * structure as Term and Grade.
   */
  @SuppressWarnings("unused")
  public static class Clazz {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects only a null __typename; a missing class name is kept as null.
     */
    public Clazz(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "name=" + name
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
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example for the default case: with name null, the stored hash is (1000003 ^ T) *
      // 1000003, where T is the typename hash and the multiplication wraps in int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * Requires __typename, so a Clazz built through a mutator on an empty builder must set it.
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Clazz(__typename, name);
      }
    }
  }

  /**
   * Describes what an evaluation value rates: an optional id, a title and two domain strings. Only
   * __typename is required.
   */
  @SuppressWarnings("unused")
  public static class EvaluationAttribute {
    /**
     * Slot 1 (id) is a CustomType.ID and is cast to CustomTypeField by index. Slots 3 and 4 are
     * plain strings, and marshaller() and Mapper read and write them in this exact order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("firstDomain", "firstDomain", null, true, Collections.emptyList()),
      ResponseField.forString("secondDomain", "secondDomain", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String firstDomain;

    final String secondDomain;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No check except for __typename. All four other fields may be null, and equals, hashCode and
     * marshaller() allow for that.
     */
    public EvaluationAttribute(String __typename, String id, String title, String firstDomain, String secondDomain) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.firstDomain = firstDomain;
      this.secondDomain = secondDomain;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String firstDomain() {
      return this.firstDomain;
    }

    public String secondDomain() {
      return this.secondDomain;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], firstDomain);
          writer.writeString($responseFields[4], secondDomain);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationAttribute{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "firstDomain=" + firstDomain + ", "
          + "secondDomain=" + secondDomain
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationAttribute) {
        EvaluationAttribute that = (EvaluationAttribute) o;
        // Compares the five fields in turn and stops at the first difference; any nullable field
        // equals its counterpart only when both are null or both are equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.firstDomain == null) ? (that.firstDomain == null) : this.firstDomain.equals(that.firstDomain))
         && ((this.secondDomain == null) ? (that.secondDomain == null) : this.secondDomain.equals(that.secondDomain));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds of multiplying by 1000003 and XOR, one per field in declaration order.
      // Swapping firstDomain and secondDomain values therefore normally changes the hash, even
      // though the same strings are present.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (firstDomain == null) ? 0 : firstDomain.hashCode();
        h *= 1000003;
        h ^= (secondDomain == null) ? 0 : secondDomain.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Carries all five fields forward, which the mutator overload in EvaluationValue.Builder
     * relies on to edit an existing attribute.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .title(this.title)
        .firstDomain(this.firstDomain)
        .secondDomain(this.secondDomain);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String firstDomain;

      private String secondDomain;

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

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder firstDomain(String firstDomain) {
        this.firstDomain = firstDomain;
        return this;
      }

      public Builder secondDomain(String secondDomain) {
        this.secondDomain = secondDomain;
        return this;
      }

      /**
       * Checks __typename, the one required field, before building.
       */
      public EvaluationAttribute build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationAttribute(__typename, id, title, firstDomain, secondDomain);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<EvaluationAttribute> {
      @Override
      public EvaluationAttribute map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String firstDomain = reader.readString($responseFields[3]);
        final String secondDomain = reader.readString($responseFields[4]);
        return new EvaluationAttribute(__typename, id, title, firstDomain, secondDomain);
      }
    }
  }

  /**
   * The evaluation record itself, linking child, grade, term, class, title, finish time and the
   * list of rated values. Only __typename is required; every other part may be absent.
   */
  @SuppressWarnings("unused")
  public static class GuardianEvaluation {
    /**
     * Slot 5 is a list field, which is why marshaller() and Mapper handle it with a list writer
     * and list reader instead of object calls. The other nested objects sit in slots 1, 2, 3 and
     * 7.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("child", "child", null, true, Collections.emptyList()),
      ResponseField.forObject("grade", "grade", null, true, Collections.emptyList()),
      ResponseField.forObject("term", "term", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forList("evaluationValues", "evaluationValues", null, true, Collections.emptyList()),
      ResponseField.forString("finishedAt", "finishedAt", null, true, Collections.emptyList()),
      ResponseField.forObject("clazz", "clazz", null, true, Collections.emptyList())
    };

    final String __typename;

    final Child child;

    final Grade grade;

    final Term term;

    final String title;

    /**
     * Stored by reference as received from the Mapper or the Builder; it may be null when the
     * reply leaves the list out.
     */
    final List<EvaluationValue> evaluationValues;

    /**
     * Kept as plain text exactly as the reply gives it; this class does no date parsing.
     */
    final String finishedAt;

    final Clazz clazz;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The list is stored by reference without copying, so a caller who
     * changes that list afterwards also changes this object's contents.
     */
    public GuardianEvaluation(String __typename, Child child, Grade grade, Term term, String title, List<EvaluationValue> evaluationValues, String finishedAt, Clazz clazz) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.child = child;
      this.grade = grade;
      this.term = term;
      this.title = title;
      this.evaluationValues = evaluationValues;
      this.finishedAt = finishedAt;
      this.clazz = clazz;
    }

    public String __typename() {
      return this.__typename;
    }

    public Child child() {
      return this.child;
    }

    public Grade grade() {
      return this.grade;
    }

    public Term term() {
      return this.term;
    }

    public String title() {
      return this.title;
    }

    public List<EvaluationValue> evaluationValues() {
      return this.evaluationValues;
    }

    public String finishedAt() {
      return this.finishedAt;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], child != null ? child.marshaller() : null);
          writer.writeObject($responseFields[2], grade != null ? grade.marshaller() : null);
          writer.writeObject($responseFields[3], term != null ? term.marshaller() : null);
          writer.writeString($responseFields[4], title);
          // Passes the list to the writer together with a callback that writes each item through
          // its own marshaller, in list order, so items keep their order when the record is
          // marshalled again.
          writer.writeList($responseFields[5], evaluationValues, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is cast back to EvaluationValue, matching the element type
              // of the list that was passed in.
              for (EvaluationValue item : (List<EvaluationValue>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[6], finishedAt);
          writer.writeObject($responseFields[7], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The cached text includes the toString of every nested object and of the list, so the
        // first call fills those caches too.
        $toString = "GuardianEvaluation{"
          + "__typename=" + __typename + ", "
          + "child=" + child + ", "
          + "grade=" + grade + ", "
          + "term=" + term + ", "
          + "title=" + title + ", "
          + "evaluationValues=" + evaluationValues + ", "
          + "finishedAt=" + finishedAt + ", "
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
      if (o instanceof GuardianEvaluation) {
        GuardianEvaluation that = (GuardianEvaluation) o;
        // Equality goes down into the nested objects and compares the list with List.equals, so
        // two evaluations with the same values in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.child == null) ? (that.child == null) : this.child.equals(that.child))
         && ((this.grade == null) ? (that.grade == null) : this.grade.equals(that.grade))
         && ((this.term == null) ? (that.term == null) : this.term.equals(that.term))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.evaluationValues == null) ? (that.evaluationValues == null) : this.evaluationValues.equals(that.evaluationValues))
         && ((this.finishedAt == null) ? (that.finishedAt == null) : this.finishedAt.equals(that.finishedAt))
         && ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines eight fields. The list adds its List.hashCode, which depends on element order and
      // on each EvaluationValue hash, and a null list adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        h *= 1000003;
        h ^= (grade == null) ? 0 : grade.hashCode();
        h *= 1000003;
        h ^= (term == null) ? 0 : term.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (evaluationValues == null) ? 0 : evaluationValues.hashCode();
        h *= 1000003;
        h ^= (finishedAt == null) ? 0 : finishedAt.hashCode();
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies references, including the same evaluationValues list object. The list mutator
     * overload then replaces it with a new ArrayList rather than changing this list.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .child(this.child)
        .grade(this.grade)
        .term(this.term)
        .title(this.title)
        .evaluationValues(this.evaluationValues)
        .finishedAt(this.finishedAt)
        .clazz(this.clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Child child;

      private Grade grade;

      private Term term;

      private String title;

      private List<EvaluationValue> evaluationValues;

      private String finishedAt;

      private Clazz clazz;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder child(Child child) {
        this.child = child;
        return this;
      }

      public Builder grade(Grade grade) {
        this.grade = grade;
        return this;
      }

      public Builder term(Term term) {
        this.term = term;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      /**
       * Stores the given list reference as is; the object built later holds that same list.
       */
      public Builder evaluationValues(List<EvaluationValue> evaluationValues) {
        this.evaluationValues = evaluationValues;
        return this;
      }

      public Builder finishedAt(String finishedAt) {
        this.finishedAt = finishedAt;
        return this;
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits the current child through toBuilder(), or starts a new one when there is none. The
       * rebuilt Child must have both __typename and id, or build() throws.
       */
      public Builder child(Mutator<Child.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Child.Builder builder = this.child != null ? this.child.toBuilder() : Child.builder();
        mutator.accept(builder);
        this.child = builder.build();
        return this;
      }

      public Builder grade(Mutator<Grade.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Grade.Builder builder = this.grade != null ? this.grade.toBuilder() : Grade.builder();
        mutator.accept(builder);
        this.grade = builder.build();
        return this;
      }

      public Builder term(Mutator<Term.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Term.Builder builder = this.term != null ? this.term.toBuilder() : Term.builder();
        mutator.accept(builder);
        this.term = builder.build();
        return this;
      }

      /**
       * Turns each current item into a builder, lets the mutator add, remove or change builders,
       * then builds a new list. For example, with two stored values and a mutator that adds one
       * builder, the result is a new three-item ArrayList. Null items stay null in both
       * directions.
       */
      public Builder evaluationValues(Mutator<List<EvaluationValue.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts empty when no list was set, so the mutator can fill a list from scratch.
        List<EvaluationValue.Builder> builder = new ArrayList<EvaluationValue.Builder>();
        if (this.evaluationValues != null) {
          for (EvaluationValue item : this.evaluationValues) {
            builder.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builder);
        // A new ArrayList replaces the stored list, so instances already built from this Builder
        // keep their old list.
        List<EvaluationValue> copy = new ArrayList<EvaluationValue>();
        for (EvaluationValue.Builder item : builder) {
          copy.add(item != null ? item.build() : null);
        }
        this.evaluationValues = copy;
        return this;
      }

      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      /**
       * Only __typename is enforced; every nested part and the list may still be null when the
       * record is built.
       */
      public GuardianEvaluation build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GuardianEvaluation(__typename, child, grade, term, title, evaluationValues, finishedAt, clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GuardianEvaluation> {
      /**
       * The five sub-mappers are created once with this Mapper and reused on every call to map,
       * including once per list item for evaluationValues.
       */
      final Child.Mapper childFieldMapper = new Child.Mapper();

      final Grade.Mapper gradeFieldMapper = new Grade.Mapper();

      final Term.Mapper termFieldMapper = new Term.Mapper();

      final EvaluationValue.Mapper evaluationValueFieldMapper = new EvaluationValue.Mapper();

      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public GuardianEvaluation map(ResponseReader reader) {
        // Reads the eight slots in array order, handing each nested object to its own mapper
        // through an ObjectReader callback.
        final String __typename = reader.readString($responseFields[0]);
        final Child child = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(ResponseReader reader) {
            return childFieldMapper.map(reader);
          }
        });
        final Grade grade = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Grade>() {
          @Override
          public Grade read(ResponseReader reader) {
            return gradeFieldMapper.map(reader);
          }
        });
        final Term term = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Term>() {
          @Override
          public Term read(ResponseReader reader) {
            return termFieldMapper.map(reader);
          }
        });
        final String title = reader.readString($responseFields[4]);
        // The list reader's callback is run once for each item. Each item is read as an object and
        // decoded by the shared EvaluationValue mapper, in the order the reply lists them.
        final List<EvaluationValue> evaluationValues = reader.readList($responseFields[5], new ResponseReader.ListReader<EvaluationValue>() {
          @Override
          public EvaluationValue read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<EvaluationValue>() {
              @Override
              public EvaluationValue read(ResponseReader reader) {
                return evaluationValueFieldMapper.map(reader);
              }
            });
          }
        });
        final String finishedAt = reader.readString($responseFields[6]);
        final Clazz clazz = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        // Builds through the public constructor, so a reply without __typename fails here.
        return new GuardianEvaluation(__typename, child, grade, term, title, evaluationValues, finishedAt, clazz);
      }
    }
  }

  /**
   * Root of the reply: it holds the single guardianEvaluation field. Data.Mapper is where decoding
   * starts, and marshaller() is where writing starts.
   */
  @SuppressWarnings("unused")
  public static class Data implements Operation.Data {
    /**
     * The argument map records that the field's studentId and evaluationId arguments come from the
     * operation variables of the same names, not from literal values. This matches the call in
     * QUERY_DOCUMENT. The field is optional, so the evaluation may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("guardianEvaluation", "guardianEvaluation", new UnmodifiableMapBuilder<String, Object>(2)
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
        .put("evaluationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "evaluationId")
        .build())
      .build(), true, Collections.emptyList())
    };

    final GuardianEvaluation guardianEvaluation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check: a reply in which guardianEvaluation is null still gives a valid Data.
     */
    public Data(GuardianEvaluation guardianEvaluation) {
      this.guardianEvaluation = guardianEvaluation;
    }

    public GuardianEvaluation guardianEvaluation() {
      return this.guardianEvaluation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested record's marshaller, or an explicit null, so the writer gets an
          // object or a null for the single root field.
          writer.writeObject($responseFields[0], guardianEvaluation != null ? guardianEvaluation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "guardianEvaluation=" + guardianEvaluation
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
        // With one field, equality is simply the null-aware comparison of the two evaluations.
        return ((this.guardianEvaluation == null) ? (that.guardianEvaluation == null) : this.guardianEvaluation.equals(that.guardianEvaluation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: when guardianEvaluation is null, h = 1 * 1000003 ^ 0 = 1000003, and that
      // value is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (guardianEvaluation == null) ? 0 : guardianEvaluation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shares the current evaluation object with the new Builder; replacing it there does not
     * affect this Data.
     */
    public Builder toBuilder() {
      return new Builder()
        .guardianEvaluation(this.guardianEvaluation);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private GuardianEvaluation guardianEvaluation;

      Builder() {
      }

      public Builder guardianEvaluation(GuardianEvaluation guardianEvaluation) {
        this.guardianEvaluation = guardianEvaluation;
        return this;
      }

      /**
       * Edits the nested evaluation through its own Builder, starting from an empty one when none
       * is set. build() on that Builder throws unless __typename ends up set.
       */
      public Builder guardianEvaluation(Mutator<GuardianEvaluation.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GuardianEvaluation.Builder builder = this.guardianEvaluation != null ? this.guardianEvaluation.toBuilder() : GuardianEvaluation.builder();
        mutator.accept(builder);
        this.guardianEvaluation = builder.build();
        return this;
      }

      /**
       * Performs no checks, so Data.builder().build() gives a Data whose evaluation is null.
       */
      public Data build() {
        return new Data(guardianEvaluation);
      }
    }

    /**
     * The root mapper returned by responseFieldMapper(); its one sub-mapper builds the rest of the
     * mapper tree through field initialisers.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GuardianEvaluation.Mapper guardianEvaluationFieldMapper = new GuardianEvaluation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root field by its slot and hands its contents to the GuardianEvaluation mapper
        // through an ObjectReader callback.
        final GuardianEvaluation guardianEvaluation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GuardianEvaluation>() {
          @Override
          public GuardianEvaluation read(ResponseReader reader) {
            return guardianEvaluationFieldMapper.map(reader);
          }
        });
        return new Data(guardianEvaluation);
      }
    }
  }
}
