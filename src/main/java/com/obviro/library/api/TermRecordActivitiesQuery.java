/*
 * Defines one GraphQL query that fetches the termRecordActivities object for a given termId and
 * studentId, plus the immutable result model it decodes into. A caller builds the query with two
 * non-null ID variables, and the transport asks it for a request body. The response bytes come
 * back through parse, which hands a ResponseReader to Data.Mapper. That mapper reads the single
 * object through TermRecordActivities.Mapper, which reads each list item through Node.Mapper. Each
 * model class has a marshaller that writes fields back in the same order as its mapper, so each
 * $responseFields table must stay aligned index by index with both.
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
import com.obviro.library.api.type.TermRecordActivityStatusEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class TermRecordActivitiesQuery implements Query<TermRecordActivitiesQuery.Data, TermRecordActivitiesQuery.Data, TermRecordActivitiesQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request body composer can send it when
   * persisted queries are enabled, so it must stay paired with this exact document.
   */
  public static final String OPERATION_ID = "ba9d9fcf674fa9884796f63748108abd5c565d9f311efd59f709dc2b20202c85";

  /**
   * Whitespace is stripped once at class load. The selected fields and their order must match the
   * $responseFields tables below, because the mappers read by index rather than by name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TermRecordActivitiesQuery($termId :ID!, $studentId: ID!) {\n"
        + "  termRecordActivities(termId:$termId, studentId:$studentId) {\n"
        + "    __typename\n"
        + "    desc\n"
        + "    title\n"
        + "    totalCount\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      badgeImageUrl\n"
        + "      isFinish\n"
        + "      startTime\n"
        + "      endTime\n"
        + "      status\n"
        + "      showCouponPop\n"
        + "      showFinishPop\n"
        + "      couponId\n"
        + "      couponName\n"
        + "      couponValue\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Constant name reported by name(); one shared instance serves every query object, since the
   * value never varies.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TermRecordActivitiesQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query object always sends the same termId
   * and studentId.
   */
  private final TermRecordActivitiesQuery.Variables variables;

  /**
   * Both arguments are rejected early with a NullPointerException, because the document declares
   * them as ID! and the server would refuse a request without them.
   */
  public TermRecordActivitiesQuery(@javax.annotation.Nonnull String termId,
      @javax.annotation.Nonnull String studentId) {
    Utils.checkNotNull(termId, "termId == null");
    Utils.checkNotNull(studentId, "studentId == null");
    variables = new TermRecordActivitiesQuery.Variables(termId, studentId);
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
  public TermRecordActivitiesQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper per call; the mapper keeps a reference to its child mapper, so nothing
   * is shared between parses.
   */
  @Override
  public ResponseFieldMapper<TermRecordActivitiesQuery.Data> responseFieldMapper() {
    return new TermRecordActivitiesQuery.Data.Mapper();
  }

  /**
   * The query's raw data type and wrapped data type are both Data, so no conversion is needed
   * here.
   */
  @Override
  public TermRecordActivitiesQuery.Data wrapData(TermRecordActivitiesQuery.Data data) {
    return data;
  }

  /**
   * Alternative to the constructor when values are gathered step by step; the null checks are
   * deferred to build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Core parse path that every other parse overload funnels into; the library reads the JSON
   * envelope and calls responseFieldMapper() for the data part.
   */
  @Override
  public Response<TermRecordActivitiesQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TermRecordActivitiesQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an in-memory okio Buffer, which is a BufferedSource, so byte input
    // reuses the stream-based parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<TermRecordActivitiesQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Falls back to the default scalar adapters, which are what the ID custom type is decoded with
    // when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<TermRecordActivitiesQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed defaults: autoPersistQueries is false and withQueryDocument is true, so the full query
    // text is sent in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Gives the caller control over both flags; for example, true and false sends an
    // identifier-only request without the query text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Fields start as null and stay null until their setters run, so calling build() before both
   * setters throws.
   */
  public static final class Builder {
    private @javax.annotation.Nonnull String termId;

    private @javax.annotation.Nonnull String studentId;

    Builder() {
    }

    public Builder termId(@javax.annotation.Nonnull String termId) {
      this.termId = termId;
      return this;
    }

    public Builder studentId(@javax.annotation.Nonnull String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * Checks both values here, before the constructor checks them again, so the error names the
     * missing builder value.
     */
    public TermRecordActivitiesQuery build() {
      Utils.checkNotNull(termId, "termId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      return new TermRecordActivitiesQuery(termId, studentId);
    }
  }

  /**
   * Holds the two operation variables in two forms: typed fields for the marshaller, and a
   * name-keyed map for lookups by variable name.
   */
  public static final class Variables extends Operation.Variables {
    private final @javax.annotation.Nonnull String termId;

    private final @javax.annotation.Nonnull String studentId;

    /**
     * LinkedHashMap keeps insertion order, so the map always lists termId before studentId;
     * transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and reached only from the query constructor, which has already rejected
     * nulls, so no checks are repeated here.
     */
    Variables(@javax.annotation.Nonnull String termId, @javax.annotation.Nonnull String studentId) {
      this.termId = termId;
      this.studentId = studentId;
      this.valueMap.put("termId", termId);
      this.valueMap.put("studentId", studentId);
    }

    public @javax.annotation.Nonnull String termId() {
      return termId;
    }

    public @javax.annotation.Nonnull String studentId() {
      return studentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the internal map in a read-only view; a caller's attempt to put or remove throws
      // UnsupportedOperationException instead of changing the request.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes both variables as the ID custom type, in the same order as valueMap, when the
      // request body's variables object is built.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("termId", CustomType.ID, termId);
          writer.writeCustom("studentId", CustomType.ID, studentId);
        }
      };
    }
  }

  /**
   * Top-level result holding the one nullable field that the query selects.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map marks both values as variables, so the library resolves them from this
     * operation's Variables instead of treating them as literal strings; true makes the object
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("termRecordActivities", "termRecordActivities", new UnmodifiableMapBuilder<String, Object>(2)
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "termId")
          .build())
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the field, which the nullable response field allows.
     */
    final @javax.annotation.Nullable TermRecordActivitiesQuery.TermRecordActivities termRecordActivities;

    /**
     * Cached toString result; the fields are final, so it is built once and reused.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because 0 is a valid hash; it is written after $hashCode, so a thread that
     * sees true through the volatile read also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@javax.annotation.Nullable TermRecordActivitiesQuery.TermRecordActivities termRecordActivities) {
      this.termRecordActivities = termRecordActivities;
    }

    public @javax.annotation.Nullable TermRecordActivitiesQuery.TermRecordActivities termRecordActivities(
        ) {
      return this.termRecordActivities;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passing a null marshaller lets the writer record an explicit null for the field
          // instead of skipping it.
          writer.writeObject($responseFields[0], termRecordActivities != null ? termRecordActivities.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once; they produce equal results, so the race
      // only costs duplicate work.
      if ($toString == null) {
        $toString = "Data{"
          + "termRecordActivities=" + termRecordActivities
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TermRecordActivitiesQuery.Data) {
        TermRecordActivitiesQuery.Data that = (TermRecordActivitiesQuery.Data) o;
        // Null-safe comparison: two Data objects with null fields are equal, and a null field
        // never equals a non-null one.
        return ((this.termRecordActivities == null) ? (that.termRecordActivities == null) : this.termRecordActivities.equals(that.termRecordActivities));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is seeded at 1 and multiplied by 1000003 before XORing the field's hash; for
      // example, a null field gives 1 × 1000003 XOR 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (termRecordActivities == null) ? 0 : termRecordActivities.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current field into a new builder, leaving this object unchanged, so edits produce
     * a separate instance.
     */
    public Builder toBuilder() {
      return new Builder().termRecordActivities(this.termRecordActivities);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @javax.annotation.Nullable TermRecordActivitiesQuery.TermRecordActivities termRecordActivities;

      Builder() {
      }

      public Builder termRecordActivities(
          @javax.annotation.Nullable TermRecordActivitiesQuery.TermRecordActivities termRecordActivities) {
        this.termRecordActivities = termRecordActivities;
        return this;
      }

      public Builder termRecordActivities(
          @javax.annotation.Nonnull Mutator<TermRecordActivitiesQuery.TermRecordActivities.Builder> termRecordActivitiesBuilderMutator) {
        // Starts from a builder of the existing value when present, otherwise from an empty one.
        // An empty one has no __typename, so the mutator must set it or build() throws.
        Utils.checkNotNull(termRecordActivitiesBuilderMutator, "mutator == null");
        TermRecordActivitiesQuery.TermRecordActivities.Builder builder = this.termRecordActivities != null ? this.termRecordActivities.toBuilder() : TermRecordActivitiesQuery.TermRecordActivities.builder();
        termRecordActivitiesBuilderMutator.accept(builder);
        this.termRecordActivities = builder.build();
        return this;
      }

      public TermRecordActivitiesQuery.Data build() {
        return new TermRecordActivitiesQuery.Data(termRecordActivities);
      }
    }

    /**
     * Entry point the parser uses to turn the response's data object into Data.
     */
    public static final class Mapper implements ResponseFieldMapper<TermRecordActivitiesQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every read, since mapping keeps no per-call
       * state.
       */
      final TermRecordActivitiesQuery.TermRecordActivities.Mapper termRecordActivitiesFieldMapper = new TermRecordActivitiesQuery.TermRecordActivities.Mapper();

      @Override
      public TermRecordActivitiesQuery.Data map(ResponseReader reader) {
        // The inner reader is invoked only when the field holds an object; a JSON null yields null
        // without calling the child mapper.
        final TermRecordActivitiesQuery.TermRecordActivities termRecordActivities = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TermRecordActivitiesQuery.TermRecordActivities>() {
          @Override
          public TermRecordActivitiesQuery.TermRecordActivities read(ResponseReader reader) {
            return termRecordActivitiesFieldMapper.map(reader);
          }
        });
        return new TermRecordActivitiesQuery.Data(termRecordActivities);
      }
    }
  }

  /**
   * Immutable view of the termRecordActivities object: two strings, a count and an optional list
   * of Node items.
   */
  public static class TermRecordActivities {
    /**
     * Order fixes the indexes 0 to 4 that the mapper and marshaller use; only __typename is marked
     * non-nullable here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Always present, because both the constructor and build() reject null, which lets equals and
     * hashCode call methods on it directly.
     */
    final @javax.annotation.Nonnull String __typename;

    final @javax.annotation.Nullable String desc;

    final @javax.annotation.Nullable String title;

    /**
     * Boxed so that a missing count stays null instead of turning into 0.
     */
    final @javax.annotation.Nullable Integer totalCount;

    /**
     * Null and empty are different states here: equals and hashCode distinguish a null list from
     * an empty one.
     */
    final @javax.annotation.Nullable List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TermRecordActivities(@javax.annotation.Nonnull String __typename,
        @javax.annotation.Nullable String desc, @javax.annotation.Nullable String title,
        @javax.annotation.Nullable Integer totalCount,
        @javax.annotation.Nullable List<Node> nodes) {
      // checkNotNull returns its argument, so the check and the assignment happen in one step; a
      // null __typename throws NullPointerException.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.desc = desc;
      this.title = title;
      this.totalCount = totalCount;
      this.nodes = nodes;
    }

    public @javax.annotation.Nonnull String __typename() {
      return this.__typename;
    }

    /**
     * 描述
     */
    public @javax.annotation.Nullable String desc() {
      return this.desc;
    }

    /**
     * 標題
     */
    public @javax.annotation.Nullable String title() {
      return this.title;
    }

    public @javax.annotation.Nullable Integer totalCount() {
      return this.totalCount;
    }

    public @javax.annotation.Nullable List<Node> nodes() {
      return this.nodes;
    }

    /**
     * Writes the five fields in table order; the list writer turns each Node into a nested object
     * through that Node's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], desc);
          writer.writeString($responseFields[2], title);
          writer.writeInt($responseFields[3], totalCount);
          // The writer calls this callback with the stored list, and each item is cast to Node
          // because the list writer is untyped.
          writer.writeList($responseFields[4], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Node) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TermRecordActivities{"
          + "__typename=" + __typename + ", "
          + "desc=" + desc + ", "
          + "title=" + title + ", "
          + "totalCount=" + totalCount + ", "
          + "nodes=" + nodes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TermRecordActivities) {
        TermRecordActivities that = (TermRecordActivities) o;
        // Compares __typename directly, since it cannot be null, then compares every nullable
        // field null-safely, in declaration order.
        return this.__typename.equals(that.__typename)
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.nodes == null) ? (that.nodes == null) : this.nodes.equals(that.nodes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field in declaration order by multiplying by 1000003 and XORing its hash; null
      // fields contribute 0, and int overflow wraps silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (nodes == null) ? 0 : nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Passes the current nodes list reference to the builder as is, so the new builder starts
      // from the same list object.
      return new Builder().__typename(this.__typename).desc(this.desc).title(this.title).totalCount(this.totalCount).nodes(this.nodes);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @javax.annotation.Nonnull String __typename;

      private @javax.annotation.Nullable String desc;

      private @javax.annotation.Nullable String title;

      private @javax.annotation.Nullable Integer totalCount;

      private @javax.annotation.Nullable List<Node> nodes;

      Builder() {
      }

      public Builder __typename(@javax.annotation.Nonnull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 描述
       */
      public Builder desc(@javax.annotation.Nullable String desc) {
        this.desc = desc;
        return this;
      }

      /**
       * 標題
       */
      public Builder title(@javax.annotation.Nullable String title) {
        this.title = title;
        return this;
      }

      public Builder totalCount(@javax.annotation.Nullable Integer totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder nodes(@javax.annotation.Nullable List<Node> nodes) {
        this.nodes = nodes;
        return this;
      }

      /**
       * Converts each existing Node to a builder, keeping nulls as nulls, so the mutator can edit,
       * add, remove or reorder items before they are rebuilt into a new list.
       */
      public Builder nodes(
          @javax.annotation.Nonnull Mutator<List<Node.Builder>> nodesBuilderMutator) {
        Utils.checkNotNull(nodesBuilderMutator, "mutator == null");
        List<Node.Builder> builderList = new ArrayList<>();
        if (this.nodes != null) {
          for (Node nodesItem : this.nodes) {
            builderList.add(nodesItem != null ? nodesItem.toBuilder() : null);
          }
        }
        // The mutator receives a modifiable ArrayList; any changes it makes to the list's size or
        // order carry through to the rebuilt nodes.
        nodesBuilderMutator.accept(builderList);
        List<Node> nodesList = new ArrayList<>();
        for (Node.Builder nodesItem : builderList) {
          // Each non-null builder must have __typename and id set, or build() throws; for example,
          // a builder added empty by the mutator fails here.
          nodesList.add(nodesItem != null ? nodesItem.build() : null);
        }
        this.nodes = nodesList;
        return this;
      }

      /**
       * Only __typename is required; every other field may stay null, including nodes.
       */
      public TermRecordActivitiesQuery.TermRecordActivities build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TermRecordActivitiesQuery.TermRecordActivities(__typename, desc, title, totalCount, nodes);
      }
    }

    /**
     * Decodes one termRecordActivities object and delegates the decoding of each list item to a
     * single reused Node.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<TermRecordActivitiesQuery.TermRecordActivities> {
      final TermRecordActivitiesQuery.Node.Mapper nodeFieldMapper = new TermRecordActivitiesQuery.Node.Mapper();

      @Override
      public TermRecordActivitiesQuery.TermRecordActivities map(ResponseReader reader) {
        // Fields are read by table index, and the order here matches the marshaller; a missing
        // __typename surfaces as a NullPointerException from the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String desc = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Integer totalCount = reader.readInt($responseFields[3]);
        // The outer reader is called once per list element, and the inner one decodes that
        // element's object through the Node mapper.
        final List<Node> nodes = reader.readList($responseFields[4], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        return new TermRecordActivitiesQuery.TermRecordActivities(__typename, desc, title, totalCount, nodes);
      }
    }
  }

  /**
   * Immutable view of one list item; only __typename and id are required, and all other fields may
   * be null.
   */
  public static class Node {
    /**
     * Indexes 0 to 12 are shared by the mapper and marshaller; id and couponId are declared as the
     * ID custom type, which is why those two indexes are cast to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("badgeImageUrl", "badgeImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isFinish", "isFinish", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showCouponPop", "showCouponPop", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showFinishPop", "showFinishPop", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("couponId", "couponId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("couponName", "couponName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("couponValue", "couponValue", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @javax.annotation.Nonnull String __typename;

    /**
     * Read through the ID custom type but held as a String; the constructor rejects null.
     */
    final @javax.annotation.Nonnull String id;

    final @javax.annotation.Nullable String name;

    final @javax.annotation.Nullable String badgeImageUrl;

    final @javax.annotation.Nullable Boolean isFinish;

    final @javax.annotation.Nullable String startTime;

    final @javax.annotation.Nullable String endTime;

    /**
     * Travels on the wire as a plain string and is converted to the enum only when it is read.
     */
    final @javax.annotation.Nullable TermRecordActivityStatusEnum status;

    final @javax.annotation.Nullable Boolean showCouponPop;

    final @javax.annotation.Nullable Boolean showFinishPop;

    final @javax.annotation.Nullable String couponId;

    final @javax.annotation.Nullable String couponName;

    /**
     * Boxed so that a missing coupon value stays null instead of becoming 0.0.
     */
    final @javax.annotation.Nullable Double couponValue;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@javax.annotation.Nonnull String __typename, @javax.annotation.Nonnull String id,
        @javax.annotation.Nullable String name, @javax.annotation.Nullable String badgeImageUrl,
        @javax.annotation.Nullable Boolean isFinish, @javax.annotation.Nullable String startTime,
        @javax.annotation.Nullable String endTime,
        @javax.annotation.Nullable TermRecordActivityStatusEnum status,
        @javax.annotation.Nullable Boolean showCouponPop,
        @javax.annotation.Nullable Boolean showFinishPop, @javax.annotation.Nullable String couponId,
        @javax.annotation.Nullable String couponName, @javax.annotation.Nullable Double couponValue) {
      // The two required fields are checked in this order, so when both are null the error names
      // __typename.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.badgeImageUrl = badgeImageUrl;
      this.isFinish = isFinish;
      this.startTime = startTime;
      this.endTime = endTime;
      this.status = status;
      this.showCouponPop = showCouponPop;
      this.showFinishPop = showFinishPop;
      this.couponId = couponId;
      this.couponName = couponName;
      this.couponValue = couponValue;
    }

    public @javax.annotation.Nonnull String __typename() {
      return this.__typename;
    }

    public @javax.annotation.Nonnull String id() {
      return this.id;
    }

    public @javax.annotation.Nullable String name() {
      return this.name;
    }

    public @javax.annotation.Nullable String badgeImageUrl() {
      return this.badgeImageUrl;
    }

    /**
     * 是否結束
     */
    public @javax.annotation.Nullable Boolean isFinish() {
      return this.isFinish;
    }

    /**
     * 開始時間
     */
    public @javax.annotation.Nullable String startTime() {
      return this.startTime;
    }

    /**
     * 結束時間
     */
    public @javax.annotation.Nullable String endTime() {
      return this.endTime;
    }

    public @javax.annotation.Nullable TermRecordActivityStatusEnum status() {
      return this.status;
    }

    /**
     * 是否顯示coupon pop
     */
    public @javax.annotation.Nullable Boolean showCouponPop() {
      return this.showCouponPop;
    }

    /**
     * 是否顯示結束 pop
     */
    public @javax.annotation.Nullable Boolean showFinishPop() {
      return this.showFinishPop;
    }

    /**
     * Coupon Id
     */
    public @javax.annotation.Nullable String couponId() {
      return this.couponId;
    }

    /**
     * Coupon Name
     */
    public @javax.annotation.Nullable String couponName() {
      return this.couponName;
    }

    public @javax.annotation.Nullable Double couponValue() {
      return this.couponValue;
    }

    /**
     * Writes all thirteen fields in table order; the casts hold because indexes 1 and 10 were
     * created with forCustomType.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], badgeImageUrl);
          writer.writeBoolean($responseFields[4], isFinish);
          writer.writeString($responseFields[5], startTime);
          writer.writeString($responseFields[6], endTime);
          // Writes the enum's raw value, the reverse of the mapper's safeValueOf step; a null
          // status writes a JSON null.
          writer.writeString($responseFields[7], status != null ? status.rawValue() : null);
          writer.writeBoolean($responseFields[8], showCouponPop);
          writer.writeBoolean($responseFields[9], showFinishPop);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], couponId);
          writer.writeString($responseFields[11], couponName);
          writer.writeDouble($responseFields[12], couponValue);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "badgeImageUrl=" + badgeImageUrl + ", "
          + "isFinish=" + isFinish + ", "
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime + ", "
          + "status=" + status + ", "
          + "showCouponPop=" + showCouponPop + ", "
          + "showFinishPop=" + showFinishPop + ", "
          + "couponId=" + couponId + ", "
          + "couponName=" + couponName + ", "
          + "couponValue=" + couponValue
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // __typename and id are compared directly because neither can be null, and every remaining
        // field is compared null-safely.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.badgeImageUrl == null) ? (that.badgeImageUrl == null) : this.badgeImageUrl.equals(that.badgeImageUrl))
         && ((this.isFinish == null) ? (that.isFinish == null) : this.isFinish.equals(that.isFinish))
         && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.showCouponPop == null) ? (that.showCouponPop == null) : this.showCouponPop.equals(that.showCouponPop))
         && ((this.showFinishPop == null) ? (that.showFinishPop == null) : this.showFinishPop.equals(that.showFinishPop))
         && ((this.couponId == null) ? (that.couponId == null) : this.couponId.equals(that.couponId))
         && ((this.couponName == null) ? (that.couponName == null) : this.couponName.equals(that.couponName))
         && ((this.couponValue == null) ? (that.couponValue == null) : this.couponValue.equals(that.couponValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as the other types, over thirteen fields; for example, a Node whose fields all
      // hash to 0 gets 1000003 raised to the thirteenth power, wrapped to an int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (badgeImageUrl == null) ? 0 : badgeImageUrl.hashCode();
        h *= 1000003;
        h ^= (isFinish == null) ? 0 : isFinish.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (showCouponPop == null) ? 0 : showCouponPop.hashCode();
        h *= 1000003;
        h ^= (showFinishPop == null) ? 0 : showFinishPop.hashCode();
        h *= 1000003;
        h ^= (couponId == null) ? 0 : couponId.hashCode();
        h *= 1000003;
        h ^= (couponName == null) ? 0 : couponName.hashCode();
        h *= 1000003;
        h ^= (couponValue == null) ? 0 : couponValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Carries every field over, so a copy edited through one setter differs from the original only
     * in that field.
     */
    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).id(this.id).name(this.name).badgeImageUrl(this.badgeImageUrl).isFinish(this.isFinish).startTime(this.startTime).endTime(this.endTime).status(this.status).showCouponPop(this.showCouponPop).showFinishPop(this.showFinishPop).couponId(this.couponId).couponName(this.couponName).couponValue(this.couponValue);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Starts with every field null; __typename and id must be set before build().
     */
    public static final class Builder {
      private @javax.annotation.Nonnull String __typename;

      private @javax.annotation.Nonnull String id;

      private @javax.annotation.Nullable String name;

      private @javax.annotation.Nullable String badgeImageUrl;

      private @javax.annotation.Nullable Boolean isFinish;

      private @javax.annotation.Nullable String startTime;

      private @javax.annotation.Nullable String endTime;

      private @javax.annotation.Nullable TermRecordActivityStatusEnum status;

      private @javax.annotation.Nullable Boolean showCouponPop;

      private @javax.annotation.Nullable Boolean showFinishPop;

      private @javax.annotation.Nullable String couponId;

      private @javax.annotation.Nullable String couponName;

      private @javax.annotation.Nullable Double couponValue;

      Builder() {
      }

      public Builder __typename(@javax.annotation.Nonnull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@javax.annotation.Nonnull String id) {
        this.id = id;
        return this;
      }

      public Builder name(@javax.annotation.Nullable String name) {
        this.name = name;
        return this;
      }

      public Builder badgeImageUrl(@javax.annotation.Nullable String badgeImageUrl) {
        this.badgeImageUrl = badgeImageUrl;
        return this;
      }

      /**
       * 是否結束
       */
      public Builder isFinish(@javax.annotation.Nullable Boolean isFinish) {
        this.isFinish = isFinish;
        return this;
      }

      /**
       * 開始時間
       */
      public Builder startTime(@javax.annotation.Nullable String startTime) {
        this.startTime = startTime;
        return this;
      }

      /**
       * 結束時間
       */
      public Builder endTime(@javax.annotation.Nullable String endTime) {
        this.endTime = endTime;
        return this;
      }

      public Builder status(@javax.annotation.Nullable TermRecordActivityStatusEnum status) {
        this.status = status;
        return this;
      }

      /**
       * 是否顯示coupon pop
       */
      public Builder showCouponPop(@javax.annotation.Nullable Boolean showCouponPop) {
        this.showCouponPop = showCouponPop;
        return this;
      }

      /**
       * 是否顯示結束 pop
       */
      public Builder showFinishPop(@javax.annotation.Nullable Boolean showFinishPop) {
        this.showFinishPop = showFinishPop;
        return this;
      }

      /**
       * Coupon Id
       */
      public Builder couponId(@javax.annotation.Nullable String couponId) {
        this.couponId = couponId;
        return this;
      }

      /**
       * Coupon Name
       */
      public Builder couponName(@javax.annotation.Nullable String couponName) {
        this.couponName = couponName;
        return this;
      }

      public Builder couponValue(@javax.annotation.Nullable Double couponValue) {
        this.couponValue = couponValue;
        return this;
      }

      /**
       * Rejects a missing __typename first, then a missing id, before the constructor repeats both
       * checks.
       */
      public TermRecordActivitiesQuery.Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new TermRecordActivitiesQuery.Node(__typename, id, name, badgeImageUrl, isFinish, startTime, endTime, status, showCouponPop, showFinishPop, couponId, couponName, couponValue);
      }
    }

    /**
     * Stateless, so one instance can decode any number of list items in turn.
     */
    public static final class Mapper implements ResponseFieldMapper<TermRecordActivitiesQuery.Node> {
      @Override
      public TermRecordActivitiesQuery.Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the value through the ID custom type adapter and returns it as a String, matching
        // the field's declared Java type.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String badgeImageUrl = reader.readString($responseFields[3]);
        final Boolean isFinish = reader.readBoolean($responseFields[4]);
        final String startTime = reader.readString($responseFields[5]);
        final String endTime = reader.readString($responseFields[6]);
        final TermRecordActivityStatusEnum status;
        // Reads the raw string first, so that a null can be handled before any enum conversion is
        // attempted.
        String statusStr = reader.readString($responseFields[7]);
        // A null string keeps status null; otherwise the value goes through safeValueOf instead of
        // being converted directly.
        status = statusStr == null ? null : TermRecordActivityStatusEnum.safeValueOf(statusStr);
        final Boolean showCouponPop = reader.readBoolean($responseFields[8]);
        final Boolean showFinishPop = reader.readBoolean($responseFields[9]);
        final String couponId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        final String couponName = reader.readString($responseFields[11]);
        final Double couponValue = reader.readDouble($responseFields[12]);
        // Arguments follow table order; a missing __typename or id throws NullPointerException
        // here, which fails the parse.
        return new TermRecordActivitiesQuery.Node(__typename, id, name, badgeImageUrl, isFinish, startTime, endTime, status, showCouponPop, showFinishPop, couponId, couponName, couponValue);
      }
    }
  }
}
