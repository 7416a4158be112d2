/*
 * Builds a GraphQL query for the evaluation records of one class, child and student, and turns the
 * JSON reply into immutable Java objects. Callers create it with the constructor or the builder,
 * and both store the three ID arguments in a Variables object. composeRequestBody sends the
 * document text with those variables, and parse hands the reply to the Apollo response parser,
 * which drives Data.Mapper. Data.Mapper reads the evaluations list and asks Evaluation.Mapper to
 * pick one of four record classes for each item by its __typename. Each value class keeps a
 * $responseFields table whose index order must match its mapper and marshaller, and each caches
 * its own toString and hashCode.
 */
package com.obviro.bff.api;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.obviro.bff.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;
import okio.ByteString;

/**
 * Implements the Apollo Query contract with Data as both the raw and the wrapped result type, so
 * wrapData can return the parsed data unchanged. The only per-instance state is the Variables
 * object, which is set once in the constructor.
 */
public final class EvaluationsQuery implements com.apollographql.apollo.api.Query<EvaluationsQuery.Data, EvaluationsQuery.Data, EvaluationsQuery.Variables> {
  /**
   * A fixed identifier returned by operationId(). Nothing in this class derives it from
   * QUERY_DOCUMENT, so editing the query text leaves this value unchanged unless it is updated by
   * hand.
   */
  public static final String OPERATION_ID = "d392a64d552225f94ef1a4edc9e38e685149165709f41c21c74f53763fb624d1";

  /**
   * The multi-line text is minified once, when the class loads, which condenses its whitespace.
   * Every field and type name selected here must match the names in the $responseFields tables
   * below, because the mappers read the reply by those names. __typename is requested at each
   * object level because every mapper reads it first, and Evaluation.Mapper needs it to choose a
   * record class.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
      "query EvaluationsQuery($clazzID:ID!, $childID:ID!, $studentID:ID!) {\n"
          + "  evaluations(clazzID: $clazzID, childID: $childID, studentID: $studentID) {\n"
          + "    __typename\n"
          + "    ... on EvaluationObjectRecord {\n"
          + "      id\n"
          + "      title\n"
          + "      finished_at\n"
          + "      metric_amount\n"
          + "      href\n"
          + "    }\n"
          + "    ... on EvaluationStarRecord {\n"
          + "      id\n"
          + "      title\n"
          + "      attributesAmount\n"
          + "      passedAttributesAmount\n"
          + "      level\n"
          + "      term {\n"
          + "        __typename\n"
          + "        id\n"
          + "        name\n"
          + "      }\n"
          + "      grade {\n"
          + "        __typename\n"
          + "        id\n"
          + "        name\n"
          + "      }\n"
          + "      happenedAt\n"
          + "    }\n"
          + "    ... on EvaluationRemarkRecord {\n"
          + "      id\n"
          + "      remarkID\n"
          + "      title\n"
          + "      teacherContent\n"
          + "      guardianRemark {\n"
          + "        __typename\n"
          + "        role\n"
          + "        content\n"
          + "        createdAt\n"
          + "      }\n"
          + "      gradeDisplayName\n"
          + "      happenedAt\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * A single shared name object: name() returns this same instance on every call, and its string
   * matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "EvaluationsQuery";
    }
  };

  /**
   * Holds the three ID arguments. It is assigned once in the constructor and never replaced, so
   * the arguments of a query object cannot change after creation.
   */
  private final EvaluationsQuery.Variables variables;

  /**
   * Rejects a null for any of the three IDs, each with its own message, before Variables is built,
   * so a query never exists with a missing argument. Only null is checked; the values are passed
   * on as given.
   */
  public EvaluationsQuery(String clazzID, String childID,
      String studentID) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzID, "clazzID == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(childID, "childID == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(studentID, "studentID == null");
    variables = new EvaluationsQuery.Variables(clazzID, childID, studentID);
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
  public EvaluationsQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. That mapper holds only its nested Evaluation.Mapper,
   * so separate parses never share a mapper instance.
   */
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<EvaluationsQuery.Data> responseFieldMapper(
      ) {
    return new EvaluationsQuery.Data.Mapper();
  }

  /**
   * Entry point for the builder path, an alternative to the three-argument constructor. Its
   * build() applies the same null checks before calling that constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parses response represented by the {@link BufferedSource} and returns it as {@link Response}
   * object.
   *
   * @param source - response to parse
   * @param scalarTypeAdapters - custom scalar adapters
   * @return - parsed {@link Response}
   * @throws IOException - if failed to parse response
   */
  @Override
  public Response<EvaluationsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends up here. The Apollo parser reads the reply from the source,
    // builds Data with the mapper from responseFieldMapper(), and uses the given adapters to
    // convert the ID custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Parses response body represented by the passed {@code byteString} and returns it as {@link
   * Response} object.
   *
   * @param byteString - response body to parse
   * @param scalarTypeAdapters - custom scalar adapters
   * @return - parsed {@link Response}
   * @throws IOException - if failed to parse response
   */
  @Override
  public Response<EvaluationsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them;
    // the adapters are passed along unchanged.
    return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Parses response represented by the {@link BufferedSource} and returns it as {@link Response}
   * object.
   *
   * @param source - response to parse
   * @return - parsed {@link Response}
   * @throws IOException - if failed to parse response
   */
  @Override
  public Response<EvaluationsQuery.Data> parse(final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so custom adapters supplied on the other overloads play no
    // part on this path.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parses response body represented by the passed {@code byteString} and returns it as {@link
   * Response} object.
   *
   * @param byteString - response body to parse
   * @return - parsed {@link Response}
   * @throws IOException - if failed to parse response
   */
  @Override
  public Response<EvaluationsQuery.Data> parse(final ByteString byteString) throws IOException {
    // Chains through the ByteString overload with the default adapters, which in turn wraps the
    // bytes in a buffer before parsing.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Composes operation request body represented by the {@link ByteString}.
   *
   * @param scalarTypeAdapters - custom scalar adapters
   * @return - operation request body
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed choices: no automatic persisted query, and the full document text is included. The
    // server therefore receives QUERY_DOCUMENT together with the variables serialized through the
    // given adapters.
    return OperationRequestBodyComposer.compose(
      /*operation = */ this,
      /*autoPersistQueries = */false,
      /*withQueryDocument = */true,
      scalarTypeAdapters
    );
  }

  /**
   * Composes operation request body represented by the {@link ByteString}.
   *
   * @return operation request body
   */
  @Override
  public ByteString composeRequestBody() {
    // Uses the same fixed flags as the overload above, but with the default scalar adapters in
    // place of caller-supplied ones.
    return OperationRequestBodyComposer.compose(
      /*operation = */ this,
      /*autoPersistQueries = */false,
      /*withQueryDocument = */true,
      ScalarTypeAdapters.DEFAULT
    );
  }

  /** 
   * Composes operation request body represented by the {@link ByteString}.
   *
   * @param autoPersistQueries - if should prepare request to auto persisted query
   * @param withQueryDocument - if should include query document into request
   * @param scalarTypeAdapters - custom scalar adapters
   * @return operation request body
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags. For example, passing false for
    // withQueryDocument asks the composer to leave out the document text and rely on the operation
    // identifier.
    return OperationRequestBodyComposer.compose(
      /*operation = */ this,
      /*autoPersistQueries = */autoPersistQueries,
      /*withQueryDocument = */withQueryDocument,
      scalarTypeAdapters
    );
  }

  /**
   * Identity, because the raw and the wrapped data types are both Data.
   */
  @Override
  public EvaluationsQuery.Data wrapData(final EvaluationsQuery.Data data) {
    return data;
  }

  /**
   * Immutable carrier for the three arguments. It keeps them as fields for the typed getters and
   * also in a name-keyed map for valueMap().
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Insertion-ordered, so valueMap() lists clazzID, childID and studentID in the same order the
     * marshaller writes them. Being transient, the map is excluded from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String clazzID;

    private final String childID;

    private final String studentID;

    /**
     * Package-private, so code outside this package obtains one only through EvaluationsQuery.
     * There are no null checks here because the query's constructor has already made them.
     */
    Variables(String clazzID, String childID, String studentID) {
      this.clazzID = clazzID;
      this.childID = childID;
      this.studentID = studentID;
      // The map keys must match the variable names declared in QUERY_DOCUMENT and referenced by
      // the variableName entries in Data.$responseFields.
      this.valueMap.put("clazzID", clazzID);
      this.valueMap.put("childID", childID);
      this.valueMap.put("studentID", studentID);
    }

    public String clazzID() {
      return clazzID;
    }

    public String childID() {
      return childID;
    }

    public String studentID() {
      return studentID;
    }

    /**
     * Returns a read-only view of the map. Callers cannot add or change arguments; any attempt to
     * write through the view throws UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the three values under their GraphQL variable names as ID custom scalars, so the
      // scalar adapters in use decide how each value is encoded. The order matches the map above.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzID", com.obviro.bff.api.type.CustomType.ID, Variables.this.clazzID);
          writer.writeCustom("childID", com.obviro.bff.api.type.CustomType.ID, Variables.this.childID);
          writer.writeCustom("studentID", com.obviro.bff.api.type.CustomType.ID, Variables.this.studentID);
        }
      };
    }
  }

  /**
   * Root of the reply: the non-null list under the evaluations field. Instances come from
   * Data.Mapper during parsing or from the builder, and marshaller() writes them back in the same
   * shape.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Declares one list field whose argument map ties each GraphQL argument to a query variable by
     * name; for example, the argument clazzID takes the value of the variable clazzID. The false
     * marks the field as non-optional, and the empty condition list means no skip or include rule
     * applies. Both map and marshal use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("evaluations", "evaluations", new UnmodifiableMapBuilder<String, Object>(3)
      .put("clazzID", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "clazzID")
      .build())
      .put("childID", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childID")
      .build())
      .put("studentID", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "studentID")
      .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Each element is one of the four Evaluation classes, chosen per item by Evaluation.Mapper.
     */
    final List<Evaluation> evaluations;

    /**
     * Caches the built string; null means it has not been built yet.
     */
    private transient volatile String $toString;

    /**
     * Caches the hash. The value is meaningful only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag, so that a hash that happens to equal 0 is still recognised as already
     * computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null list. An empty list is accepted and simply means there are no evaluation
     * records.
     */
    public Data(List<Evaluation> evaluations) {
      this.evaluations = com.apollographql.apollo.api.internal.Utils.checkNotNull(evaluations, "evaluations == null");
    }

    /**
     * The evaluation records
     */
    public List<Evaluation> evaluations() {
      return evaluations;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list field with a callback that marshals each item through that item's own
          // marshaller, so every record writes the fields of its own concrete class.
          writer.writeList($responseFields[0], evaluations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Unchecked cast: the writer passes back the same list given above, whose elements
              // are all Evaluation.
              for (Evaluation item : (List<Evaluation>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The cache relies on the list not changing
      // after construction.
      if ($toString == null) {
        $toString = "Data{"
          + "evaluations=" + evaluations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality rests on list equality, so two Data objects are equal when their lists hold equal
      // records in the same order. Null or any other type gives false.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.evaluations.equals(that.evaluations);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1, is multiplied by 1000003, then XORed with the list hash. For an
      // empty list, whose List hash is 1, the result is 1000003 ^ 1 = 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= evaluations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Passes the same list reference to a new builder; the list itself is not duplicated.
     */
    public Builder toBuilder() {
      return new Builder().evaluations(evaluations);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable counterpart of Data. The list stays null until set, and build() rejects null just as
     * the constructor does.
     */
    public static final class Builder {
      private List<Evaluation> evaluations;

      Builder() {
      }

      /**
       * The evaluation records
       */
      public Builder evaluations(List<Evaluation> evaluations) {
        this.evaluations = evaluations;
        return this;
      }

      public Data build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(evaluations, "evaluations == null");
        return new Data(evaluations);
      }
    }

    /**
     * Reads one Data per call. The nested Evaluation.Mapper is created once per Data.Mapper and
     * reused for every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Evaluation.Mapper evaluationFieldMapper = new Evaluation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the evaluations list. For each item it opens the nested object and passes that
        // object's reader to the shared evaluation mapper, which returns the record class that
        // fits the item.
        final List<Evaluation> evaluations = reader.readList($responseFields[0], new ResponseReader.ListReader<Evaluation>() {
          @Override
          public Evaluation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Evaluation>() {
              @Override
              public Evaluation read(ResponseReader reader) {
                return evaluationFieldMapper.map(reader);
              }
            });
          }
        });

        // A null list from the reader makes the Data constructor throw, so a reply without the
        // evaluations list fails at this point.
        return new Data(evaluations);
      }
    }
  }

  /**
   * An evaluation record; the mapper picks the concrete type by its fragment and falls back to
   * AsEvaluationFeed for other types.
   */
  public interface Evaluation {
    /**
     * Every record class returns the GraphQL type name it was read with; for AsEvaluationFeed this
     * name is the only data it holds.
     */
    String __typename();

    /**
     * Lets Data.marshaller write each element without knowing its concrete class.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * Chooses a record class for each list item. It tries the three typed fragments in a fixed
     * order and falls back to AsEvaluationFeed when none applies.
     */
    public final class Mapper implements ResponseFieldMapper<Evaluation> {
      /**
       * Three fragment fields, each keyed on __typename with a type condition naming exactly one
       * record type: index 0 for object records, 1 for star records and 2 for remark records.
       * Because each condition names a different type, at most one of them can match a given item.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"EvaluationObjectRecord"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"EvaluationStarRecord"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"EvaluationRemarkRecord"})))
      };

      /**
       * The four sub-mappers are held in fields so that one instance of each serves every item in
       * the list.
       */
      final AsEvaluationObjectRecord.Mapper asEvaluationObjectRecordFieldMapper = new AsEvaluationObjectRecord.Mapper();

      final AsEvaluationStarRecord.Mapper asEvaluationStarRecordFieldMapper = new AsEvaluationStarRecord.Mapper();

      final AsEvaluationRemarkRecord.Mapper asEvaluationRemarkRecordFieldMapper = new AsEvaluationRemarkRecord.Mapper();

      final AsEvaluationFeed.Mapper asEvaluationFeedFieldMapper = new AsEvaluationFeed.Mapper();

      @Override
      public Evaluation map(ResponseReader reader) {
        // The reader returns null here when the item's __typename does not meet the type
        // condition, so a null result only means the next type should be tried.
        AsEvaluationObjectRecord asEvaluationObjectRecord = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsEvaluationObjectRecord>() {
          @Override
          public AsEvaluationObjectRecord read(ResponseReader reader) {
            return asEvaluationObjectRecordFieldMapper.map(reader);
          }
        });
        if (asEvaluationObjectRecord != null) {
          return asEvaluationObjectRecord;
        }
        // Worked case: an item whose __typename is EvaluationStarRecord gives null at the first
        // fragment and a filled AsEvaluationStarRecord here. That record is returned without
        // trying the remark fragment.
        AsEvaluationStarRecord asEvaluationStarRecord = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsEvaluationStarRecord>() {
          @Override
          public AsEvaluationStarRecord read(ResponseReader reader) {
            return asEvaluationStarRecordFieldMapper.map(reader);
          }
        });
        if (asEvaluationStarRecord != null) {
          return asEvaluationStarRecord;
        }
        // Last typed attempt; a null here leaves only the fallback below.
        AsEvaluationRemarkRecord asEvaluationRemarkRecord = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AsEvaluationRemarkRecord>() {
          @Override
          public AsEvaluationRemarkRecord read(ResponseReader reader) {
            return asEvaluationRemarkRecordFieldMapper.map(reader);
          }
        });
        if (asEvaluationRemarkRecord != null) {
          return asEvaluationRemarkRecord;
        }
        // An item whose type name is not covered above becomes an AsEvaluationFeed that keeps only
        // the name, so such an item does not stop the list from being read.
        return asEvaluationFeedFieldMapper.map(reader);
      }
    }
  }

  /**
   * Fields of an evaluation-object-record type
   */
  public static class AsEvaluationObjectRecord implements Evaluation {
    /**
     * Index order is shared with marshaller() and Mapper.map: 0 __typename, 1 id, 2 title, 3
     * finished_at, 4 metric_amount, 5 href. All six fields are non-optional, and id is read as the
     * ID custom scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("finished_at", "finished_at", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("metric_amount", "metric_amount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    /**
     * Kept as the raw string from the reply; this class does no date parsing.
     */
    final String finished_at;

    /**
     * A primitive, so it has no null state; equals compares it with == and hashCode XORs the value
     * directly.
     */
    final int metric_amount;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every reference argument is null-checked; metric_amount, being an int, needs no check.
     */
    public AsEvaluationObjectRecord(String __typename, String id,
        String title, String finished_at, int metric_amount,
        String href) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.title = com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
      this.finished_at = com.apollographql.apollo.api.internal.Utils.checkNotNull(finished_at, "finished_at == null");
      this.metric_amount = metric_amount;
      this.href = com.apollographql.apollo.api.internal.Utils.checkNotNull(href, "href == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    /**
     * The title of the evaluation
     */
    public String title() {
      return this.title;
    }

    /**
     * The finished time of the evaluation
     */
    public String finished_at() {
      return this.finished_at;
    }

    /**
     * The metric amount
     */
    public int metric_amount() {
      return this.metric_amount;
    }

    /**
     * The URL to the evaluation
     */
    public String href() {
      return this.href;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because index 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], finished_at);
          writer.writeInt($responseFields[4], metric_amount);
          writer.writeString($responseFields[5], href);
        }
      };
    }

    @Override
    public String toString() {
      // Uses the same lazy cache as Data.toString, listing all six fields in declaration order.
      if ($toString == null) {
        $toString = "AsEvaluationObjectRecord{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "finished_at=" + finished_at + ", "
          + "metric_amount=" + metric_amount + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Every field must match. A subclass instance passes the instanceof test, since the class is
      // not final.
      if (o instanceof AsEvaluationObjectRecord) {
        AsEvaluationObjectRecord that = (AsEvaluationObjectRecord) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.finished_at.equals(that.finished_at)
         && this.metric_amount == that.metric_amount
         && this.href.equals(that.href);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field into h by multiplying and then XORing, in declaration order. The int is
      // XORed as it stands, so a metric_amount of 5 flips only the two low bits that 5 sets.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= finished_at.hashCode();
        h *= 1000003;
        h ^= metric_amount;
        h *= 1000003;
        h ^= href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all six fields. Calling build() on the result yields an equal record unless a setter
     * changes something first.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename)
        .id(id)
        .title(title)
        .finished_at(finished_at)
        .metric_amount(metric_amount)
        .href(href);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Fields start as null or 0. build() fails on any null string, while a metric_amount that was
     * never set becomes 0.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String finished_at;

      private int metric_amount;

      private String href;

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

      /**
       * The title of the evaluation
       */
      public Builder title(String title) {
        this.title = title;
        return this;
      }

      /**
       * The finished time of the evaluation
       */
      public Builder finished_at(String finished_at) {
        this.finished_at = finished_at;
        return this;
      }

      /**
       * The metric amount
       */
      public Builder metric_amount(int metric_amount) {
        this.metric_amount = metric_amount;
        return this;
      }

      /**
       * The URL to the evaluation
       */
      public Builder href(String href) {
        this.href = href;
        return this;
      }

      /**
       * Checks the five strings in declaration order, so the error names the first one missing.
       * For example, a builder given only __typename and id fails on title.
       */
      public AsEvaluationObjectRecord build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(finished_at, "finished_at == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(href, "href == null");
        return new AsEvaluationObjectRecord(__typename, id, title, finished_at, metric_amount, href);
      }
    }

    /**
     * Reads the fields in the table's order and passes them to the constructor, which throws if
     * the reply left any string null.
     */
    public static final class Mapper implements ResponseFieldMapper<AsEvaluationObjectRecord> {
      @Override
      public AsEvaluationObjectRecord map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String finished_at = reader.readString($responseFields[3]);
        final int metric_amount = reader.readInt($responseFields[4]);
        final String href = reader.readString($responseFields[5]);
        return new AsEvaluationObjectRecord(__typename, id, title, finished_at, metric_amount, href);
      }
    }
  }

  /**
   * Fields of an evaluation-star-record type
   */
  public static class AsEvaluationStarRecord implements Evaluation {
    /**
     * Index order is shared with marshaller() and Mapper.map: three strings, then three ints at 3
     * to 5, the term and grade objects at 6 and 7, and happenedAt at 8. Every field is
     * non-optional, so a star record always carries a term and a grade.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("attributesAmount", "attributesAmount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("passedAttributesAmount", "passedAttributesAmount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("level", "level", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("term", "term", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("grade", "grade", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    /**
     * attributesAmount, passedAttributesAmount and level are stored as given; this class checks no
     * range or relation between them.
     */
    final int attributesAmount;

    final int passedAttributesAmount;

    final int level;

    /**
     * Term and Grade are separate immutable value objects, each with its own mapper and
     * marshaller.
     */
    final Term term;

    final Grade grade;

    final String happenedAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks every reference argument, including term and grade; the three ints are stored
     * unchecked.
     */
    public AsEvaluationStarRecord(String __typename, String id,
        String title, int attributesAmount, int passedAttributesAmount, int level,
        Term term, Grade grade, String happenedAt) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.title = com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
      this.attributesAmount = attributesAmount;
      this.passedAttributesAmount = passedAttributesAmount;
      this.level = level;
      this.term = com.apollographql.apollo.api.internal.Utils.checkNotNull(term, "term == null");
      this.grade = com.apollographql.apollo.api.internal.Utils.checkNotNull(grade, "grade == null");
      this.happenedAt = com.apollographql.apollo.api.internal.Utils.checkNotNull(happenedAt, "happenedAt == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    /**
     * The title of the evaluation
     */
    public String title() {
      return this.title;
    }

    public int attributesAmount() {
      return this.attributesAmount;
    }

    public int passedAttributesAmount() {
      return this.passedAttributesAmount;
    }

    public int level() {
      return this.level;
    }

    /**
     * The term of the evaluation
     */
    public Term term() {
      return this.term;
    }

    /**
     * The grade of the evaluation
     */
    public Grade grade() {
      return this.grade;
    }

    /**
     * The time the evaluation happened
     */
    public String happenedAt() {
      return this.happenedAt;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeInt($responseFields[3], attributesAmount);
          writer.writeInt($responseFields[4], passedAttributesAmount);
          writer.writeInt($responseFields[5], level);
          // Nested objects are written through their own marshallers. term and grade are never
          // null here because the constructor rejects null.
          writer.writeObject($responseFields[6], term.marshaller());
          writer.writeObject($responseFields[7], grade.marshaller());
          writer.writeString($responseFields[8], happenedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The nested Term and Grade contribute their own toString output, for example
        // term=Term{__typename=..., id=..., name=...}.
        $toString = "AsEvaluationStarRecord{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "attributesAmount=" + attributesAmount + ", "
          + "passedAttributesAmount=" + passedAttributesAmount + ", "
          + "level=" + level + ", "
          + "term=" + term + ", "
          + "grade=" + grade + ", "
          + "happenedAt=" + happenedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsEvaluationStarRecord) {
        AsEvaluationStarRecord that = (AsEvaluationStarRecord) o;
        // Term and Grade are compared with their own equals, which compares __typename, id and
        // name.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.attributesAmount == that.attributesAmount
         && this.passedAttributesAmount == that.passedAttributesAmount
         && this.level == that.level
         && this.term.equals(that.term)
         && this.grade.equals(that.grade)
         && this.happenedAt.equals(that.happenedAt);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-and-XOR fold over all nine fields; term and grade contribute their own
      // memoized hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= attributesAmount;
        h *= 1000003;
        h ^= passedAttributesAmount;
        h *= 1000003;
        h ^= level;
        h *= 1000003;
        h ^= term.hashCode();
        h *= 1000003;
        h ^= grade.hashCode();
        h *= 1000003;
        h ^= happenedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Passes the existing term and grade objects to the builder. The Mutator setters below then
     * rebuild them from copies rather than changing them in place.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename)
        .id(id)
        .title(title)
        .attributesAmount(attributesAmount)
        .passedAttributesAmount(passedAttributesAmount)
        .level(level)
        .term(term)
        .grade(grade)
        .happenedAt(happenedAt);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private int attributesAmount;

      private int passedAttributesAmount;

      private int level;

      private Term term;

      private Grade grade;

      private String happenedAt;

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

      /**
       * The title of the evaluation
       */
      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder attributesAmount(int attributesAmount) {
        this.attributesAmount = attributesAmount;
        return this;
      }

      public Builder passedAttributesAmount(int passedAttributesAmount) {
        this.passedAttributesAmount = passedAttributesAmount;
        return this;
      }

      public Builder level(int level) {
        this.level = level;
        return this;
      }

      /**
       * The term of the evaluation
       */
      public Builder term(Term term) {
        this.term = term;
        return this;
      }

      /**
       * The grade of the evaluation
       */
      public Builder grade(Grade grade) {
        this.grade = grade;
        return this;
      }

      /**
       * The time the evaluation happened
       */
      public Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      /**
       * The term of the evaluation
       */
      public Builder term(Mutator<Term.Builder> mutator) {
        // Starts from a builder of the current term, or from an empty one when none is set, lets
        // the mutator edit it, and stores the rebuilt Term. With an empty builder the mutator must
        // set __typename, id and name, or Term.build() throws; setting only name, for example,
        // fails on __typename.
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        Term.Builder builder = this.term != null ? this.term.toBuilder() : Term.builder();
        mutator.accept(builder);
        this.term = builder.build();
        return this;
      }

      /**
       * The grade of the evaluation
       */
      public Builder grade(Mutator<Grade.Builder> mutator) {
        // Follows the same edit-and-rebuild pattern for grade. An existing grade keeps any field
        // the mutator leaves alone.
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        Grade.Builder builder = this.grade != null ? this.grade.toBuilder() : Grade.builder();
        mutator.accept(builder);
        this.grade = builder.build();
        return this;
      }

      /**
       * Checks the six references; any of the three ints that was never set defaults to 0.
       */
      public AsEvaluationStarRecord build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(term, "term == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(grade, "grade == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(happenedAt, "happenedAt == null");
        return new AsEvaluationStarRecord(__typename, id, title, attributesAmount, passedAttributesAmount, level, term, grade, happenedAt);
      }
    }

    /**
     * Holds one Term mapper and one Grade mapper, reused for every star record this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<AsEvaluationStarRecord> {
      final Term.Mapper termFieldMapper = new Term.Mapper();

      final Grade.Mapper gradeFieldMapper = new Grade.Mapper();

      @Override
      public AsEvaluationStarRecord map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final int attributesAmount = reader.readInt($responseFields[3]);
        final int passedAttributesAmount = reader.readInt($responseFields[4]);
        final int level = reader.readInt($responseFields[5]);
        // Reads the nested term object with a callback that delegates to the term mapper; grade
        // below is read the same way. A null result for either makes the constructor throw.
        final Term term = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Term>() {
          @Override
          public Term read(ResponseReader reader) {
            return termFieldMapper.map(reader);
          }
        });
        final Grade grade = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Grade>() {
          @Override
          public Grade read(ResponseReader reader) {
            return gradeFieldMapper.map(reader);
          }
        });
        final String happenedAt = reader.readString($responseFields[8]);
        return new AsEvaluationStarRecord(__typename, id, title, attributesAmount, passedAttributesAmount, level, term, grade, happenedAt);
      }
    }
  }

  /**
   * Fields of an evaluation-remark-record type
   */
  public static class AsEvaluationRemarkRecord implements Evaluation {
    /**
     * Index order is shared with marshaller() and Mapper.map. Unlike the other record types,
     * guardianRemark at 5 and gradeDisplayName at 6 are marked optional and may be null; remarkID
     * at 2 is an ID custom scalar like id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("remarkID", "remarkID", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("teacherContent", "teacherContent", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("guardianRemark", "guardianRemark", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gradeDisplayName", "gradeDisplayName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String remarkID;

    final String title;

    final String teacherContent;

    /**
     * May be null when no guardian remark came back; every use below checks for null first.
     */
    final GuardianRemark guardianRemark;

    /**
     * May be null, like guardianRemark.
     */
    final String gradeDisplayName;

    final String happenedAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Null-checks only the six required fields. guardianRemark and gradeDisplayName are stored as
     * given, null included.
     */
    public AsEvaluationRemarkRecord(String __typename, String id,
        String remarkID, String title, String teacherContent,
        GuardianRemark guardianRemark, String gradeDisplayName,
        String happenedAt) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.remarkID = com.apollographql.apollo.api.internal.Utils.checkNotNull(remarkID, "remarkID == null");
      this.title = com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
      this.teacherContent = com.apollographql.apollo.api.internal.Utils.checkNotNull(teacherContent, "teacherContent == null");
      this.guardianRemark = guardianRemark;
      this.gradeDisplayName = gradeDisplayName;
      this.happenedAt = com.apollographql.apollo.api.internal.Utils.checkNotNull(happenedAt, "happenedAt == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    /**
     * The remark ID
     */
    public String remarkID() {
      return this.remarkID;
    }

    /**
     * The title of the evaluation
     */
    public String title() {
      return this.title;
    }

    /**
     * The teacher-generated content of the evaluation
     */
    public String teacherContent() {
      return this.teacherContent;
    }

    /**
     * The guardian's remark
     */
    public GuardianRemark guardianRemark() {
      return this.guardianRemark;
    }

    /**
     * The grade display name of the evaluation
     */
    public String gradeDisplayName() {
      return this.gradeDisplayName;
    }

    /**
     * The time the evaluation happened
     */
    public String happenedAt() {
      return this.happenedAt;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], remarkID);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], teacherContent);
          // Writes a null object when there is no guardian remark, rather than calling
          // marshaller() on null.
          writer.writeObject($responseFields[5], guardianRemark != null ? guardianRemark.marshaller() : null);
          writer.writeString($responseFields[6], gradeDisplayName);
          writer.writeString($responseFields[7], happenedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // A missing optional field prints as null through string concatenation, for example
        // guardianRemark=null.
        $toString = "AsEvaluationRemarkRecord{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "remarkID=" + remarkID + ", "
          + "title=" + title + ", "
          + "teacherContent=" + teacherContent + ", "
          + "guardianRemark=" + guardianRemark + ", "
          + "gradeDisplayName=" + gradeDisplayName + ", "
          + "happenedAt=" + happenedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsEvaluationRemarkRecord) {
        AsEvaluationRemarkRecord that = (AsEvaluationRemarkRecord) o;
        // The two optional fields use a null-aware comparison: both null counts as equal, while
        // one null and one set does not.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.remarkID.equals(that.remarkID)
         && this.title.equals(that.title)
         && this.teacherContent.equals(that.teacherContent)
         && (this.guardianRemark == null ? that.guardianRemark == null : this.guardianRemark.equals(that.guardianRemark))
         && (this.gradeDisplayName == null ? that.gradeDisplayName == null : this.gradeDisplayName.equals(that.gradeDisplayName))
         && this.happenedAt.equals(that.happenedAt);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= remarkID.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= teacherContent.hashCode();
        h *= 1000003;
        // A missing optional field contributes 0 to its XOR step, so the fold continues without a
        // special case.
        h ^= (guardianRemark == null) ? 0 : guardianRemark.hashCode();
        h *= 1000003;
        h ^= (gradeDisplayName == null) ? 0 : gradeDisplayName.hashCode();
        h *= 1000003;
        h ^= happenedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Passes null through for the optional fields, so build() on an unchanged copy still succeeds.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename)
        .id(id)
        .remarkID(remarkID)
        .title(title)
        .teacherContent(teacherContent)
        .guardianRemark(guardianRemark)
        .gradeDisplayName(gradeDisplayName)
        .happenedAt(happenedAt);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String remarkID;

      private String title;

      private String teacherContent;

      private GuardianRemark guardianRemark;

      private String gradeDisplayName;

      private String happenedAt;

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

      /**
       * The remark ID
       */
      public Builder remarkID(String remarkID) {
        this.remarkID = remarkID;
        return this;
      }

      /**
       * The title of the evaluation
       */
      public Builder title(String title) {
        this.title = title;
        return this;
      }

      /**
       * The teacher-generated content of the evaluation
       */
      public Builder teacherContent(String teacherContent) {
        this.teacherContent = teacherContent;
        return this;
      }

      /**
       * The guardian's remark
       */
      public Builder guardianRemark(GuardianRemark guardianRemark) {
        this.guardianRemark = guardianRemark;
        return this;
      }

      /**
       * The grade display name of the evaluation
       */
      public Builder gradeDisplayName(String gradeDisplayName) {
        this.gradeDisplayName = gradeDisplayName;
        return this;
      }

      /**
       * The time the evaluation happened
       */
      public Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      /**
       * The guardian's remark
       */
      public Builder guardianRemark(
          Mutator<GuardianRemark.Builder> mutator) {
        // Edits the current remark or starts a new one. A new remark needs the mutator to set
        // __typename, role, content and createdAt, otherwise GuardianRemark.build() throws.
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        GuardianRemark.Builder builder = this.guardianRemark != null ? this.guardianRemark.toBuilder() : GuardianRemark.builder();
        mutator.accept(builder);
        this.guardianRemark = builder.build();
        return this;
      }

      /**
       * Leaves guardianRemark and gradeDisplayName unchecked, so either may be left unset.
       */
      public AsEvaluationRemarkRecord build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(remarkID, "remarkID == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(teacherContent, "teacherContent == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(happenedAt, "happenedAt == null");
        return new AsEvaluationRemarkRecord(__typename, id, remarkID, title, teacherContent, guardianRemark, gradeDisplayName, happenedAt);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsEvaluationRemarkRecord> {
      final GuardianRemark.Mapper guardianRemarkFieldMapper = new GuardianRemark.Mapper();

      @Override
      public AsEvaluationRemarkRecord map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String remarkID = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String teacherContent = reader.readString($responseFields[4]);
        // A null from the reader is passed to the constructor unchanged, which accepts null for
        // this field.
        final GuardianRemark guardianRemark = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<GuardianRemark>() {
          @Override
          public GuardianRemark read(ResponseReader reader) {
            return guardianRemarkFieldMapper.map(reader);
          }
        });
        // Optional, so a null string is passed on as well.
        final String gradeDisplayName = reader.readString($responseFields[6]);
        final String happenedAt = reader.readString($responseFields[7]);
        return new AsEvaluationRemarkRecord(__typename, id, remarkID, title, teacherContent, guardianRemark, gradeDisplayName, happenedAt);
      }
    }
  }

  /**
   * Fallback record for any item whose type name matched none of the three fragments; it holds
   * only __typename.
   */
  public static class AsEvaluationFeed implements Evaluation {
    /**
     * Only __typename is read, because the query selects no other field outside the three
     * fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The type name is still required; a null throws.
     */
    public AsEvaluationFeed(String __typename) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsEvaluationFeed{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsEvaluationFeed) {
        AsEvaluationFeed that = (AsEvaluationFeed) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With one field the hash is 1000003 ^ __typename.hashCode().
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(__typename);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public AsEvaluationFeed build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        return new AsEvaluationFeed(__typename);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsEvaluationFeed> {
      @Override
      public AsEvaluationFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsEvaluationFeed(__typename);
      }
    }
  }

  /**
   * Guardian remark
   */
  public static class GuardianRemark {
    /**
     * Four required strings, with index order shared with marshaller() and Mapper.map. role and
     * createdAt stay raw strings and are not parsed here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String role;

    final String content;

    final String createdAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every field is required; what may be absent is the whole remark on its record, not any part
     * of it.
     */
    public GuardianRemark(String __typename, String role, String content,
        String createdAt) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.role = com.apollographql.apollo.api.internal.Utils.checkNotNull(role, "role == null");
      this.content = com.apollographql.apollo.api.internal.Utils.checkNotNull(content, "content == null");
      this.createdAt = com.apollographql.apollo.api.internal.Utils.checkNotNull(createdAt, "createdAt == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Role of the remark
     */
    public String role() {
      return this.role;
    }

    /**
     * Content of the remark
     */
    public String content() {
      return this.content;
    }

    /**
     * Created time of the remark
     */
    public String createdAt() {
      return this.createdAt;
    }

    /**
     * Writes the four strings in table order; index 0 is __typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], role);
          writer.writeString($responseFields[2], content);
          writer.writeString($responseFields[3], createdAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GuardianRemark{"
          + "__typename=" + __typename + ", "
          + "role=" + role + ", "
          + "content=" + content + ", "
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
      if (o instanceof GuardianRemark) {
        GuardianRemark that = (GuardianRemark) o;
        // All four fields must match; null or another type gives false.
        return this.__typename.equals(that.__typename)
         && this.role.equals(that.role)
         && this.content.equals(that.content)
         && this.createdAt.equals(that.createdAt);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-and-XOR fold over the four strings, cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields, which is what lets the Mutator setter of a remark record edit one
     * field and keep the rest.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename)
        .role(role)
        .content(content)
        .createdAt(createdAt);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String role;

      private String content;

      private String createdAt;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * Role of the remark
       */
      public Builder role(String role) {
        this.role = role;
        return this;
      }

      /**
       * Content of the remark
       */
      public Builder content(String content) {
        this.content = content;
        return this;
      }

      /**
       * Created time of the remark
       */
      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      /**
       * Checks the four strings in order, so a builder that set only content fails on __typename.
       */
      public GuardianRemark build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(role, "role == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(content, "content == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(createdAt, "createdAt == null");
        return new GuardianRemark(__typename, role, content, createdAt);
      }
    }

    /**
     * Reads the four fields in table order; a null in any of them makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<GuardianRemark> {
      @Override
      public GuardianRemark map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String role = reader.readString($responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final String createdAt = reader.readString($responseFields[3]);
        return new GuardianRemark(__typename, role, content, createdAt);
      }
    }
  }

  /**
   * The grade of the evaluation
   */
  public static class Grade {
    /**
     * Three required fields in a fixed index order: __typename, id as the ID custom scalar, and
     * name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null in any field, so a star record's grade is always complete.
     */
    public Grade(String __typename, String id, String name) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    /**
     * The name of the grade
     */
    public String name() {
      return this.name;
    }

    /**
     * Writes id through the custom-type path, matching how the mapper reads it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Grade{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
        // Compares all three fields; the cached hash below uses the same fields, so equal grades
        // hash alike.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all three fields for the Mutator setter of a star record.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename)
        .id(id)
        .name(name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      /**
       * The name of the grade
       */
      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * Checks the three fields in order before calling the constructor, which checks them again.
       */
      public Grade build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
        return new Grade(__typename, id, name);
      }
    }

    /**
     * Reads id through the custom-type path, so the ID adapter in use decides its string form.
     */
    public static final class Mapper implements ResponseFieldMapper<Grade> {
      @Override
      public Grade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Grade(__typename, id, name);
      }
    }
  }

  /**
   * The term of the evaluation
   */
  public static class Term {
    /**
     * Same layout as Grade, read for the term object of a star record.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null in any field, so a star record's term is always complete.
     */
    public Term(String __typename, String id, String name) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    /**
     * The name of the term
     */
    public String name() {
      return this.name;
    }

    /**
     * Writes the three fields in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Term{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
        // Compares all three fields; null or another type gives false.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same fold as in Grade; a term and a grade with equal fields get equal hashes but are
      // never equal to each other, since each equals tests for its own class.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all three fields for the Mutator setter of a star record.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename)
        .id(id)
        .name(name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      /**
       * The name of the term
       */
      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * Fails on the first missing field, so a builder with only name set fails on __typename.
       */
      public Term build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
        return new Term(__typename, id, name);
      }
    }

    /**
     * Reads the fields in table order and builds the term.
     */
    public static final class Mapper implements ResponseFieldMapper<Term> {
      @Override
      public Term map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Term(__typename, id, name);
      }
    }
  }

  /**
   * Collects the three IDs in any order and checks nothing until build().
   */
  public static final class Builder {
    private String clazzID;

    private String childID;

    private String studentID;

    Builder() {
    }

    /**
     * Each setter overwrites any earlier value and returns the builder for chaining; null is
     * accepted here and rejected only in build().
     */
    public Builder clazzID(String clazzID) {
      this.clazzID = clazzID;
      return this;
    }

    public Builder childID(String childID) {
      this.childID = childID;
      return this;
    }

    public Builder studentID(String studentID) {
      this.studentID = studentID;
      return this;
    }

    /**
     * Checks each ID before calling the constructor, which repeats the checks, so a missing ID
     * fails with the same message on either path.
     */
    public EvaluationsQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzID, "clazzID == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(childID, "childID == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(studentID, "studentID == null");
      return new EvaluationsQuery(clazzID, childID, studentID);
    }
  }
}
