/*
 * Describes one paged GraphQL query for the teacher task feeds of a given child, and turns the
 * JSON reply into immutable value objects. A caller fills TeacherTaskFeeds.Builder, where only
 * childId is required. The Variables object records which optional inputs were set, and
 * composeRequestBody sends them with the query text. On reply, parse hands the stream to the
 * Apollo parser, which walks Data.Mapper down through TeacherTaskFeeds1, Edge, Node and the two
 * metadata union mappers; each mapper reads the fields listed in its own $responseFields array, in
 * array order. Each value class also has a marshaller that writes those fields back in the same
 * order, plus a Builder and toBuilder for making changed copies.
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
import com.obviro.library.api.fragment.GuardianTaskFeedFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;
import com.obviro.library.api.type.FeedVisibleTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is both the raw and the wrapped result type in the Query signature, which is why wrapData
 * returns its argument unchanged. An instance holds one Variables object fixed at construction, so
 * asking for another page with a different cursor means building a new TeacherTaskFeeds.
 */
public final class TeacherTaskFeeds implements Query<TeacherTaskFeeds.Data, TeacherTaskFeeds.Data, TeacherTaskFeeds.Variables> {
  /**
   * Opaque identifier returned by operationId(). The three-argument composeRequestBody can send it
   * in the persisted-query extension when autoPersistQueries is true. It must stay paired with
   * QUERY_DOCUMENT: if the query text is edited, this value must be replaced with one that matches
   * the new text.
   */
  public static final String OPERATION_ID = "d35ec7366180eff14e533408c6d2c00b68e350b3e5fdc21aa7570a26f2ae51b1";

  /**
   * The query text is passed once, when the class loads, through QueryDocumentMinifier.minify,
   * which collapses its whitespace. $childId is declared ID! and is passed to the top-level field
   * and again to nested isFinished, finishedGuardianTaskFeed and isCollected fields, so one child
   * id scopes the whole reply. The $finished variable feeds the isFinished argument. The four
   * fragments at the end are spelled out because the document sent to the server has to contain
   * every fragment it spreads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query teacherTaskFeeds($first:Int, $after:String, $last:Int, $before:String, "
        + "$clazzId: ID, $childId: ID!, $finished:Boolean) {\n"
        + "  teacherTaskFeeds(first:$first, after:$after, last:$last, before:$before, "
        + "clazzId:$clazzId, childId:$childId, isFinished:$finished) {\n"
        + "    __typename\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      hasNextPage\n"
        + "    }\n"
        + "    totalCount\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      cursor\n"
        + "      node {\n"
        + "        __typename\n"
        + "        id\n"
        + "        type\n"
        + "        typeName\n"
        + "        happenedAt\n"
        + "        createdAt\n"
        + "        visibleType\n"
        + "        metadata {\n"
        + "          __typename\n"
        + "          ... on TeacherTaskFeed {\n"
        + "            audioRequired\n"
        + "            content\n"
        + "            isFinished(childId:$childId)\n"
        + "            finishedGuardianTaskFeed(childId:$childId) {\n"
        + "              __typename\n"
        + "              id\n"
        + "              type\n"
        + "              typeName\n"
        + "              happenedAt\n"
        + "              createdAt\n"
        + "              visibleType\n"
        + "              metadata {\n"
        + "                __typename\n"
        + "                ... on GuardianTaskFeed {\n"
        + "                  ... GuardianTaskFeedFragment\n"
        + "                }\n"
        + "              }\n"
        + "            }\n"
        + "            id\n"
        + "            imageRequired\n"
        + "            images {\n"
        + "              __typename\n"
        + "              id\n"
        + "              url\n"
        + "              rotation\n"
        + "              height\n"
        + "              width\n"
        + "            }\n"
        + "            students {\n"
        + "              __typename\n"
        + "              id\n"
        + "              avatarUrl\n"
        + "              name\n"
        + "            }\n"
        + "            teacher {\n"
        + "              __typename\n"
        + "              id\n"
        + "              nickname\n"
        + "              name\n"
        + "              avatarUrl\n"
        + "            }\n"
        + "            textRequired\n"
        + "            title\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianTaskFeedFragment on GuardianTaskFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
        + "  }\n"
        + "  completedSortNumber\n"
        + "  content\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    nickname\n"
        + "    studentId\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    rotation\n"
        + "    height\n"
        + "    width\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "      height\n"
        + "      width\n"
        + "    }\n"
        + "  }\n"
        + "  showHappenedAt\n"
        + "  teacherTaskFeed {\n"
        + "    __typename\n"
        + "    audioRequired\n"
        + "    content\n"
        + "    id\n"
        + "    imageRequired\n"
        + "    images {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      rotation\n"
        + "      height\n"
        + "      width\n"
        + "    }\n"
        + "    students {\n"
        + "      __typename\n"
        + "      id\n"
        + "      avatarUrl\n"
        + "      name\n"
        + "    }\n"
        + "    teacher {\n"
        + "      __typename\n"
        + "      id\n"
        + "      nickname\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "    textRequired\n"
        + "    title\n"
        + "    growthPlanTaskTag {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    videoRequired\n"
        + "    visibleType\n"
        + "    visibleStudentIds\n"
        + "  }\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment MediaFragment on MediaUnion {\n"
        + "  __typename\n"
        + "  ... ImageFragment\n"
        + "  ... VideoFragment\n"
        + "}\n"
        + "fragment ImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  rotation\n"
        + "  isCollected(childId:$childId)\n"
        + "}\n"
        + "fragment VideoFragment on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  rotation\n"
        + "  size\n"
        + "  duration\n"
        + "  isCollected(childId:$childId)\n"
        + "  image {\n"
        + "    __typename\n"
        + "    ... ImageFragment\n"
        + "  }\n"
        + "}");

  /**
   * Must equal the operation name declared after the query keyword in QUERY_DOCUMENT, because the
   * request names which operation in the document to run. If the two differ, the server cannot
   * match the operation.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "teacherTaskFeeds";
    }
  };

  /**
   * Assigned once in the constructor and never replaced, so the inputs of a query object cannot
   * change after it is built.
   */
  private final TeacherTaskFeeds.Variables variables;

  /**
   * All seven arguments must be non-null references. An input that carries no value is expressed
   * as Input.absent(), not as null. childId is a plain String rather than an Input because the
   * query declares it ID!, so it can never be left out.
   */
  public TeacherTaskFeeds(Input<Integer> first, Input<String> after,
                          Input<Integer> last, Input<String> before, Input<String> clazzId, String childId, Input<Boolean> finished) {
    // Each check throws NullPointerException with the given message before any Variables object
    // exists. A half-built query therefore never escapes the constructor.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(finished, "finished == null");
    // Variables works out its value map here, once. Every later call to variables() returns this
    // same instance.
    variables = new TeacherTaskFeeds.Variables(first, after, last, before, clazzId, childId, finished);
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
  public TeacherTaskFeeds.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. That mapper creates its child mappers as fields, so
   * one call yields a full tree of mappers for a single parse.
   */
  @Override
  public ResponseFieldMapper<TeacherTaskFeeds.Data> responseFieldMapper() {
    return new TeacherTaskFeeds.Data.Mapper();
  }

  /**
   * Usual entry point for callers. The optional inputs start as Input.absent(); childId has no
   * default and must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parses a complete JSON response body. SimpleOperationResponseParser reads the data object
   * through responseFieldMapper() and places any errors the server returned in the resulting
   * Response.
   */
  @Override
  public Response<TeacherTaskFeeds.Data> parse(final BufferedSource source,
                                               final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TeacherTaskFeeds.Data> parse(final ByteString byteString,
                                               final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, and delegates to the source
    // overload so both input forms are parsed the same way.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<TeacherTaskFeeds.Data> parse(final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller gives no adapters for custom scalars such as
    // the ID fields read through readCustomType.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<TeacherTaskFeeds.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The arguments follow the parameter order of the three-argument overload below:
    // autoPersistQueries is false and withQueryDocument is true. The body therefore always carries
    // the full query text and no persisted-query extension.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose. With autoPersistQueries true and withQueryDocument false, the body
   * names the query only by OPERATION_ID. That works only if the server already knows that
   * identifier.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
                                       final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Nothing to unwrap, because Data is used for both sides of the Query type parameters.
   */
  @Override
  public TeacherTaskFeeds.Data wrapData(TeacherTaskFeeds.Data data) {
    return data;
  }

  /**
   * Metadata of a feed node takes one of two shapes. It is AsTeacherTaskFeed when the object's
   * __typename satisfies the TeacherTaskFeed condition, and AsMetadataUnion1 for any other type
   * name. Callers tell them apart with instanceof; both can write themselves back through
   * marshaller().
   */
  public interface Metadata {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.Metadata> {
      /**
       * A fragment field whose type condition lists only TeacherTaskFeed. The reader checks it
       * against the current object's __typename to decide whether the inline fragment in the query
       * applies.
       */
      static final ResponseField[] $responseFields = {
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"TeacherTaskFeed"})))
            };

      /**
       * Both branch mappers are created once per Metadata.Mapper and reused for every metadata
       * object it reads.
       */
      final TeacherTaskFeeds.AsTeacherTaskFeed.Mapper asTeacherTaskFeedFieldMapper = new TeacherTaskFeeds.AsTeacherTaskFeed.Mapper();

      final TeacherTaskFeeds.AsMetadataUnion1.Mapper asMetadataUnion1FieldMapper = new TeacherTaskFeeds.AsMetadataUnion1.Mapper();

      /**
       * Tries the TeacherTaskFeed branch first. readFragment yields null when the object's
       * __typename does not meet the condition, and the method then falls back to the mapper that
       * keeps only __typename. Both branches read from the same reader, so the fallback sees the
       * same JSON object. Example: __typename "TeacherTaskFeed" gives an AsTeacherTaskFeed with
       * all twelve fields; any other name gives an AsMetadataUnion1.
       */
      @Override
      public TeacherTaskFeeds.Metadata map(ResponseReader reader) {
        TeacherTaskFeeds.AsTeacherTaskFeed asTeacherTaskFeed = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherTaskFeeds.AsTeacherTaskFeed>() {
          @Override
          public TeacherTaskFeeds.AsTeacherTaskFeed read(ResponseReader reader) {
            return asTeacherTaskFeedFieldMapper.map(reader);
          }
        });

        if (asTeacherTaskFeed != null) {
          return asTeacherTaskFeed;
        }

        return asMetadataUnion1FieldMapper.map(reader);
      }
    }
  }

  /**
   * The optional inputs start as Input.absent(), so a setter that is never called leaves that
   * variable out of the request entirely. A plain setter called with null sends an explicit null
   * instead. childId has no default, and build() rejects it if it is unset.
   */
  public static final class Builder {
    private Input<Integer> first = Input.absent();
    private Input<String> after = Input.absent();
    private Input<Integer> last = Input.absent();
    private Input<String> before = Input.absent();
    private Input<String> clazzId = Input.absent();
    private String childId;
    private Input<Boolean> finished = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even when the argument is null. Example:
     * first(null) puts the entry first → null into the variables map and writes "first": null,
     * whereas never calling first leaves the key out.
     */
    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Takes a cursor string. Edge.cursor is the cursor value a previous reply exposes, and only
     * the edges carry one, because pageInfo asks for hasNextPage alone.
     */
    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    /**
     * Like first, it wraps the value with Input.fromNullable, so last(null) sends an explicit null
     * rather than leaving the variable out.
     */
    public Builder last(Integer last) {
      this.last = Input.fromNullable(last);
      return this;
    }

    /**
     * Takes a cursor string of the same kind as after. It is absent unless set.
     */
    public Builder before(String before) {
      this.before = Input.fromNullable(before);
      return this;
    }

    /**
     * Held as a String but written by Variables.marshaller as the ID custom scalar, matching the
     * query's $clazzId: ID declaration.
     */
    public Builder clazzId(String clazzId) {
      this.clazzId = Input.fromNullable(clazzId);
      return this;
    }

    /**
     * Unlike the other setters, this stores the raw String with no Input wrapper and no null
     * check. A null is caught only when build() runs.
     */
    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    /**
     * The value is sent as variable finished, which the query passes to the isFinished argument.
     * Left unset, the variable is omitted from the request.
     */
    public Builder finished(Boolean finished) {
      this.finished = Input.fromNullable(finished);
      return this;
    }

    /**
     * The *Input variants take a ready Input, so Input.absent() can be passed to clear a value set
     * earlier. Passing null itself throws at once, not at build().
     */
    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder lastInput(Input<Integer> last) {
      this.last = Utils.checkNotNull(last, "last == null");
      return this;
    }

    public Builder beforeInput(Input<String> before) {
      this.before = Utils.checkNotNull(before, "before == null");
      return this;
    }

    public Builder clazzIdInput(Input<String> clazzId) {
      this.clazzId = Utils.checkNotNull(clazzId, "clazzId == null");
      return this;
    }

    public Builder finishedInput(Input<Boolean> finished) {
      this.finished = Utils.checkNotNull(finished, "finished == null");
      return this;
    }

    /**
     * Only childId needs checking here. The constructor then rechecks every argument; those checks
     * cannot fail for the Input fields, which start as absent and can be replaced only through
     * setters that never store null.
     */
    public TeacherTaskFeeds build() {
      Utils.checkNotNull(childId, "childId == null");
      return new TeacherTaskFeeds(first, after, last, before, clazzId, childId, finished);
    }
  }

  /**
   * Holds the typed Input fields, which the accessors return, and valueMap, a name-to-value view
   * of the same inputs. The keys are the GraphQL variable names from QUERY_DOCUMENT, not the field
   * argument names: the isFinished argument, for example, reads the key finished.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    private final Input<String> clazzId;

    private final String childId;

    private final Input<Boolean> finished;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists its keys in the order the
     * constructor adds them, which is the order the query declares them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Only inputs whose defined flag is set get a key. Example: a Builder given first(20) and
     * childId("c1") yields {first=20, childId=c1}. after, last, before, clazzId and finished stay
     * absent, so they appear neither in the map nor in the written JSON.
     */
    Variables(Input<Integer> first, Input<String> after,
              Input<Integer> last, Input<String> before, Input<String> clazzId, String childId,
              Input<Boolean> finished) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.clazzId = clazzId;
      this.childId = childId;
      this.finished = finished;
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (last.defined) {
        this.valueMap.put("last", last.value);
      }
      if (before.defined) {
        this.valueMap.put("before", before.value);
      }
      if (clazzId.defined) {
        this.valueMap.put("clazzId", clazzId.value);
      }
      // childId is added without a check because the query declares it non-null and the
      // constructor caller has already rejected null. Its position between clazzId and finished
      // keeps the map in declaration order.
      this.valueMap.put("childId", childId);
      if (finished.defined) {
        this.valueMap.put("finished", finished.value);
      }
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    public Input<Integer> last() {
      return last;
    }

    public Input<String> before() {
      return before;
    }

    public Input<String> clazzId() {
      return clazzId;
    }

    public String childId() {
      return childId;
    }

    public Input<Boolean> finished() {
      return finished;
    }

    /**
     * Read-only view; the map behind it is complete once the constructor returns.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same variables that valueMap holds, using the same defined checks, so the JSON
     * variables object and the map stay in step. A defined input that holds null is written as an
     * explicit null. Renaming a variable means changing it here, in the constructor and in
     * QUERY_DOCUMENT together.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (Variables.this.first.defined) {
            writer.writeInt("first", Variables.this.first.value != null ? Variables.this.first.value : null);
          }
          if (Variables.this.after.defined) {
            writer.writeString("after", Variables.this.after.value != null ? Variables.this.after.value : null);
          }
          if (Variables.this.last.defined) {
            writer.writeInt("last", Variables.this.last.value != null ? Variables.this.last.value : null);
          }
          if (Variables.this.before.defined) {
            writer.writeString("before", Variables.this.before.value != null ? Variables.this.before.value : null);
          }
          if (Variables.this.clazzId.defined) {
            // clazzId and childId are written through writeCustom with CustomType.ID, because the
            // query types them as ID. Any adapter for ID registered in the ScalarTypeAdapters
            // therefore formats them.
            writer.writeCustom("clazzId", CustomType.ID, Variables.this.clazzId.value != null ? Variables.this.clazzId.value : null);
          }
          writer.writeCustom("childId", CustomType.ID, Variables.this.childId);
          if (Variables.this.finished.defined) {
            writer.writeBoolean("finished", Variables.this.finished.value != null ? Variables.this.finished.value : null);
          }
        }
      };
    }
  }

  /**
   * Fallback shape for metadata whose __typename does not match TeacherTaskFeed. It keeps only the
   * type name, because outside the inline fragment the query selects no other field.
   */
  public static class AsMetadataUnion1 implements Metadata {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      };

    final String __typename;

    /**
     * Lazily filled caches for toString and hashCode. They never go stale, because __typename is
     * final. volatile makes a filled value visible to other threads. The separate
     * $hashCodeMemoized flag is needed because 0 is a valid hash and so cannot mean "not yet
     * computed".
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required. The Mapper passes on whatever readString returned, so a reply
     * without __typename fails here with NullPointerException.
     */
    public AsMetadataUnion1(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          writer.writeString($responseFields[0], TeacherTaskFeeds.AsMetadataUnion1.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and the same instance is returned afterwards.
      if ($toString == null) {
        $toString = "AsMetadataUnion1{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    /**
     * Equality depends on __typename alone, and only against other AsMetadataUnion1 objects. An
     * AsMetadataUnion, the fallback for Metadata1, is never equal to one of these, even with the
     * same type name.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskFeeds.AsMetadataUnion1) {
        TeacherTaskFeeds.AsMetadataUnion1 that = (TeacherTaskFeeds.AsMetadataUnion1) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Starts at 1, multiplies by 1000003, then XORs in the field hash. Example: for __typename
     * "A", whose hash is 65, the result is 1000003 ^ 65 = 999938, because the low byte 0x43 XOR
     * 0x41 gives 0x02.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current field into a new Builder; this object is left unchanged.
     */
    public TeacherTaskFeeds.AsMetadataUnion1.Builder toBuilder() {
      return new TeacherTaskFeeds.AsMetadataUnion1.Builder(this);
    }

    public static TeacherTaskFeeds.AsMetadataUnion1.Builder builder() {
      return new TeacherTaskFeeds.AsMetadataUnion1.Builder();
    }

    public static final class Builder {
      private String __typename;

      Builder() {
      }

      Builder(TeacherTaskFeeds.AsMetadataUnion1 source) {
        this.__typename = source.__typename;
      }

      public TeacherTaskFeeds.AsMetadataUnion1.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * Throws NullPointerException if __typename was never set, for example on a Builder obtained
       * from builder() and built at once.
       */
      public TeacherTaskFeeds.AsMetadataUnion1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherTaskFeeds.AsMetadataUnion1(__typename);
      }
    }

    /**
     * Reads only __typename, through the same $responseFields entry that the marshaller writes.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.AsMetadataUnion1> {
      @Override
      public TeacherTaskFeeds.AsMetadataUnion1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new TeacherTaskFeeds.AsMetadataUnion1(__typename);
      }
    }
  }

  /**
   * Fields of the inline fragment on TeacherTaskFeed. The Mapper's reads and the marshaller's
   * writes both address $responseFields by index, so the array order is shared by both. Inserting
   * or moving an entry means renumbering every index reference after it.
   */
  public static class AsTeacherTaskFeed implements Metadata {
    /**
     * The fourth argument of each forX call is the optional flag. It is false for __typename,
     * audioRequired, isFinished, id, imageRequired and textRequired, which are read into
     * primitives or checked non-null, and true for the rest, which may be null. The argument maps
     * on isFinished and finishedGuardianTaskFeed record that their childId argument comes from the
     * request variable childId.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("audioRequired", "audioRequired", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isFinished", "isFinished", new UnmodifiableMapBuilder<String, Object>(1)
            .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "childId")
              .build())
            .build(), false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("finishedGuardianTaskFeed", "finishedGuardianTaskFeed", new UnmodifiableMapBuilder<String, Object>(1)
            .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "childId")
              .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("imageRequired", "imageRequired", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("students", "students", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("teacher", "teacher", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("textRequired", "textRequired", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean audioRequired;

    final String content;

    /**
     * Scoped to the request's childId through the field argument, so the same task read for a
     * different child can carry a different value.
     */
    final boolean isFinished;

    /**
     * Optional; it stays null when the reply has JSON null for this field.
     */
    final TeacherTaskFeeds.FinishedGuardianTaskFeed finishedGuardianTaskFeed;

    final String id;

    final boolean imageRequired;

    final List<TeacherTaskFeeds.Image> images;

    final List<TeacherTaskFeeds.Student> students;

    final TeacherTaskFeeds.Teacher teacher;

    final boolean textRequired;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked, since the booleans are primitives and the other fields
     * may be null. The lists are stored as given, so the cached hashCode and toString assume the
     * caller does not change them afterwards.
     */
    public AsTeacherTaskFeed(String __typename, boolean audioRequired,
                             String content, boolean isFinished,
                             TeacherTaskFeeds.FinishedGuardianTaskFeed finishedGuardianTaskFeed, String id,
                             boolean imageRequired, List<TeacherTaskFeeds.Image> images,
                             List<TeacherTaskFeeds.Student> students,
                             TeacherTaskFeeds.Teacher teacher, boolean textRequired, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.audioRequired = audioRequired;
      this.content = content;
      this.isFinished = isFinished;
      this.finishedGuardianTaskFeed = finishedGuardianTaskFeed;
      this.id = Utils.checkNotNull(id, "id == null");
      this.imageRequired = imageRequired;
      this.images = images;
      this.students = students;
      this.teacher = teacher;
      this.textRequired = textRequired;
      this.title = title;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public boolean audioRequired() {
      return this.audioRequired;
    }

    public String content() {
      return this.content;
    }

    public boolean isFinished() {
      return this.isFinished;
    }

    public TeacherTaskFeeds.FinishedGuardianTaskFeed finishedGuardianTaskFeed() {
      return this.finishedGuardianTaskFeed;
    }

    public String id() {
      return this.id;
    }

    public boolean imageRequired() {
      return this.imageRequired;
    }

    public List<TeacherTaskFeeds.Image> images() {
      return this.images;
    }

    public List<TeacherTaskFeeds.Student> students() {
      return this.students;
    }

    public TeacherTaskFeeds.Teacher teacher() {
      return this.teacher;
    }

    public boolean textRequired() {
      return this.textRequired;
    }

    public String title() {
      return this.title;
    }

    /**
     * Writes every field in $responseFields order. A null object field is passed as a null
     * marshaller, so the writer records JSON null. The list writers cast each element to Image or
     * Student, the element types the Mapper produces.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], TeacherTaskFeeds.AsTeacherTaskFeed.this.__typename);
          writer.writeBoolean($responseFields[1], TeacherTaskFeeds.AsTeacherTaskFeed.this.audioRequired);
          writer.writeString($responseFields[2], TeacherTaskFeeds.AsTeacherTaskFeed.this.content);
          writer.writeBoolean($responseFields[3], TeacherTaskFeeds.AsTeacherTaskFeed.this.isFinished);
          writer.writeObject($responseFields[4], TeacherTaskFeeds.AsTeacherTaskFeed.this.finishedGuardianTaskFeed != null ? TeacherTaskFeeds.AsTeacherTaskFeed.this.finishedGuardianTaskFeed.marshaller() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], TeacherTaskFeeds.AsTeacherTaskFeed.this.id);
          writer.writeBoolean($responseFields[6], TeacherTaskFeeds.AsTeacherTaskFeed.this.imageRequired);
          writer.writeList($responseFields[7], TeacherTaskFeeds.AsTeacherTaskFeed.this.images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((TeacherTaskFeeds.Image) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[8], TeacherTaskFeeds.AsTeacherTaskFeed.this.students, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((TeacherTaskFeeds.Student) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[9], TeacherTaskFeeds.AsTeacherTaskFeed.this.teacher != null ? TeacherTaskFeeds.AsTeacherTaskFeed.this.teacher.marshaller() : null);
          writer.writeBoolean($responseFields[10], TeacherTaskFeeds.AsTeacherTaskFeed.this.textRequired);
          writer.writeString($responseFields[11], TeacherTaskFeeds.AsTeacherTaskFeed.this.title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached. Nested objects contribute their own cached toString.
        $toString = "AsTeacherTaskFeed{"
          + "__typename=" + __typename + ", "
          + "audioRequired=" + audioRequired + ", "
          + "content=" + content + ", "
          + "isFinished=" + isFinished + ", "
          + "finishedGuardianTaskFeed=" + finishedGuardianTaskFeed + ", "
          + "id=" + id + ", "
          + "imageRequired=" + imageRequired + ", "
          + "images=" + images + ", "
          + "students=" + students + ", "
          + "teacher=" + teacher + ", "
          + "textRequired=" + textRequired + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    /**
     * Primitives are compared with ==, and nullable references with a null-aware equals.
     * __typename and id are compared directly because the constructor guarantees they are
     * non-null. Lists are equal when they hold equal elements in the same order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskFeeds.AsTeacherTaskFeed) {
        TeacherTaskFeeds.AsTeacherTaskFeed that = (TeacherTaskFeeds.AsTeacherTaskFeed) o;
        return this.__typename.equals(that.__typename)
         && this.audioRequired == that.audioRequired
         && (this.content == null ? that.content == null : this.content.equals(that.content))
         && this.isFinished == that.isFinished
         && (this.finishedGuardianTaskFeed == null ? that.finishedGuardianTaskFeed == null : this.finishedGuardianTaskFeed.equals(that.finishedGuardianTaskFeed))
         && this.id.equals(that.id)
         && this.imageRequired == that.imageRequired
         && (this.images == null ? that.images == null : this.images.equals(that.images))
         && (this.students == null ? that.students == null : this.students.equals(that.students))
         && (this.teacher == null ? that.teacher == null : this.teacher.equals(that.teacher))
         && this.textRequired == that.textRequired
         && (this.title == null ? that.title == null : this.title.equals(that.title));
      }
      return false;
    }

    /**
     * The same multiply-then-XOR chain, run over all twelve fields in declaration order. Booleans
     * add Boolean.hashCode, which is 1231 for true and 1237 for false, and null references add 0.
     * Objects that are equal by equals therefore get equal hashes.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= Boolean.valueOf(audioRequired).hashCode();
        h$ *= 1000003;
        h$ ^= (content == null) ? 0 : content.hashCode();
        h$ *= 1000003;
        h$ ^= Boolean.valueOf(isFinished).hashCode();
        h$ *= 1000003;
        h$ ^= (finishedGuardianTaskFeed == null) ? 0 : finishedGuardianTaskFeed.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= Boolean.valueOf(imageRequired).hashCode();
        h$ *= 1000003;
        h$ ^= (images == null) ? 0 : images.hashCode();
        h$ *= 1000003;
        h$ ^= (students == null) ? 0 : students.hashCode();
        h$ *= 1000003;
        h$ ^= (teacher == null) ? 0 : teacher.hashCode();
        h$ *= 1000003;
        h$ ^= Boolean.valueOf(textRequired).hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.AsTeacherTaskFeed.Builder toBuilder() {
      return new TeacherTaskFeeds.AsTeacherTaskFeed.Builder(this);
    }

    public static TeacherTaskFeeds.AsTeacherTaskFeed.Builder builder() {
      return new TeacherTaskFeeds.AsTeacherTaskFeed.Builder();
    }

    /**
     * Mutable holder with no checks on its setters. Booleans default to false and references to
     * null; only __typename and id must be set before build().
     */
    public static final class Builder {
      private String __typename;

      private boolean audioRequired;

      private String content;

      private boolean isFinished;

      private TeacherTaskFeeds.FinishedGuardianTaskFeed finishedGuardianTaskFeed;

      private String id;

      private boolean imageRequired;

      private List<TeacherTaskFeeds.Image> images;

      private List<TeacherTaskFeeds.Student> students;

      private TeacherTaskFeeds.Teacher teacher;

      private boolean textRequired;

      private String title;

      Builder() {
      }

      /**
       * Copies the references from the source, including its lists, so a list mutator called later
       * builds a new list instead of changing the source's.
       */
      Builder(TeacherTaskFeeds.AsTeacherTaskFeed source) {
        this.__typename = source.__typename;
        this.audioRequired = source.audioRequired;
        this.content = source.content;
        this.isFinished = source.isFinished;
        this.finishedGuardianTaskFeed = source.finishedGuardianTaskFeed;
        this.id = source.id;
        this.imageRequired = source.imageRequired;
        this.images = source.images;
        this.students = source.students;
        this.teacher = source.teacher;
        this.textRequired = source.textRequired;
        this.title = source.title;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder audioRequired(boolean audioRequired) {
        this.audioRequired = audioRequired;
        return this;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder content(String content) {
        this.content = content;
        return this;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder isFinished(boolean isFinished) {
        this.isFinished = isFinished;
        return this;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder finishedGuardianTaskFeed(TeacherTaskFeeds.FinishedGuardianTaskFeed finishedGuardianTaskFeed) {
        this.finishedGuardianTaskFeed = finishedGuardianTaskFeed;
        return this;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder id(String id) {
        this.id = id;
        return this;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder imageRequired(boolean imageRequired) {
        this.imageRequired = imageRequired;
        return this;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder images(List<TeacherTaskFeeds.Image> images) {
        this.images = images;
        return this;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder students(List<TeacherTaskFeeds.Student> students) {
        this.students = students;
        return this;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder teacher(TeacherTaskFeeds.Teacher teacher) {
        this.teacher = teacher;
        return this;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder textRequired(boolean textRequired) {
        this.textRequired = textRequired;
        return this;
      }

      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder title(String title) {
        this.title = title;
        return this;
      }

      /**
       * Sets the new finishedGuardianTaskFeed to the new builder, applies the mutator object and replaces finishedGuardianTaskFeed with the built value
       */
      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder finishedGuardianTaskFeed(Mutator<TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starting from toBuilder() keeps the current values, so the mutator only has to change
        // what differs. With no current value it starts empty, and build() then throws unless the
        // mutator sets both __typename and id.
        TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder builder = this.finishedGuardianTaskFeed != null ? this.finishedGuardianTaskFeed.toBuilder() : TeacherTaskFeeds.FinishedGuardianTaskFeed.builder();
        mutator.accept(builder);
        this.finishedGuardianTaskFeed = builder.build();
        return this;
      }

      /**
       * Turns each current Image into a Builder, keeping null entries as null. The mutator may
       * edit, add or remove entries in that list, and each one is then built into a fresh
       * ArrayList that replaces images. Example: two images in and a mutator that removes the
       * first gives one image out. A builder left without id or url makes build() throw here.
       */
      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder images(Mutator<List<TeacherTaskFeeds.Image.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<TeacherTaskFeeds.Image.Builder> builder = new ArrayList<>();
        if (this.images != null) {
          for (TeacherTaskFeeds.Image _item : this.images) {
            builder.add(_item != null ? _item.toBuilder() : null);
          }
        }
        mutator.accept(builder);
        List<TeacherTaskFeeds.Image> _item = new ArrayList<>();
        for (TeacherTaskFeeds.Image.Builder item : builder) {
          _item.add(item != null ? item.build() : null);
        }
        this.images = _item;
        return this;
      }

      /**
       * The same round trip as images, applied to students. Each Student needs only __typename to
       * build.
       */
      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder students(Mutator<List<TeacherTaskFeeds.Student.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<TeacherTaskFeeds.Student.Builder> builder = new ArrayList<>();
        if (this.students != null) {
          for (TeacherTaskFeeds.Student _item : this.students) {
            builder.add(_item != null ? _item.toBuilder() : null);
          }
        }
        mutator.accept(builder);
        List<TeacherTaskFeeds.Student> _item = new ArrayList<>();
        for (TeacherTaskFeeds.Student.Builder item : builder) {
          _item.add(item != null ? item.build() : null);
        }
        this.students = _item;
        return this;
      }

      /**
       * Sets the new teacher to the new builder, applies the mutator object and replaces teacher with the built value
       */
      public TeacherTaskFeeds.AsTeacherTaskFeed.Builder teacher(Mutator<TeacherTaskFeeds.Teacher.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A fresh Teacher.Builder has no __typename, so when teacher was null the mutator must set
        // it, or build() throws.
        TeacherTaskFeeds.Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : TeacherTaskFeeds.Teacher.builder();
        mutator.accept(builder);
        this.teacher = builder.build();
        return this;
      }

      /**
       * Rejects a missing __typename or id, the two reference fields the constructor requires.
       */
      public TeacherTaskFeeds.AsTeacherTaskFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new TeacherTaskFeeds.AsTeacherTaskFeed(__typename, audioRequired, content, isFinished, finishedGuardianTaskFeed, id, imageRequired, images, students, teacher, textRequired, title);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.AsTeacherTaskFeed> {
      /**
       * The child mappers are created once and reused for every nested object and list element
       * this mapper reads.
       */
      final TeacherTaskFeeds.FinishedGuardianTaskFeed.Mapper finishedGuardianTaskFeedFieldMapper = new TeacherTaskFeeds.FinishedGuardianTaskFeed.Mapper();

      final TeacherTaskFeeds.Image.Mapper imageFieldMapper = new TeacherTaskFeeds.Image.Mapper();

      final TeacherTaskFeeds.Student.Mapper studentFieldMapper = new TeacherTaskFeeds.Student.Mapper();

      final TeacherTaskFeeds.Teacher.Mapper teacherFieldMapper = new TeacherTaskFeeds.Teacher.Mapper();

      @Override
      public TeacherTaskFeeds.AsTeacherTaskFeed map(ResponseReader reader) {
        // Reads the fields strictly in $responseFields order. readBoolean returns a Boolean that
        // is unboxed into the primitive locals, so a JSON null for a required boolean would throw
        // NullPointerException at that step.
        final String __typename = reader.readString($responseFields[0]);
        final boolean audioRequired = reader.readBoolean($responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final boolean isFinished = reader.readBoolean($responseFields[3]);
        // readObject returns null for a JSON null, which this optional field allows. Otherwise it
        // hands the nested object to FinishedGuardianTaskFeed.Mapper.
        final TeacherTaskFeeds.FinishedGuardianTaskFeed finishedGuardianTaskFeed = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<TeacherTaskFeeds.FinishedGuardianTaskFeed>() {
          @Override
          public TeacherTaskFeeds.FinishedGuardianTaskFeed read(ResponseReader reader) {
            return finishedGuardianTaskFeedFieldMapper.map(reader);
          }
        });
        // readCustomType converts the value with the ID adapter from the ScalarTypeAdapters given
        // to parse. The String target type is inferred from the assignment.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final boolean imageRequired = reader.readBoolean($responseFields[6]);
        // readList calls the ListReader once for each element and reads each one as an object with
        // the shared Image mapper. A JSON null in place of the whole list yields null.
        final List<TeacherTaskFeeds.Image> images = reader.readList($responseFields[7], new ResponseReader.ListReader<TeacherTaskFeeds.Image>() {
          @Override
          public TeacherTaskFeeds.Image read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TeacherTaskFeeds.Image>() {
              @Override
              public TeacherTaskFeeds.Image read(ResponseReader reader) {
                return imageFieldMapper.map(reader);
              }
            });
          }
        });
        final List<TeacherTaskFeeds.Student> students = reader.readList($responseFields[8], new ResponseReader.ListReader<TeacherTaskFeeds.Student>() {
          @Override
          public TeacherTaskFeeds.Student read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TeacherTaskFeeds.Student>() {
              @Override
              public TeacherTaskFeeds.Student read(ResponseReader reader) {
                return studentFieldMapper.map(reader);
              }
            });
          }
        });
        final TeacherTaskFeeds.Teacher teacher = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<TeacherTaskFeeds.Teacher>() {
          @Override
          public TeacherTaskFeeds.Teacher read(ResponseReader reader) {
            return teacherFieldMapper.map(reader);
          }
        });
        final boolean textRequired = reader.readBoolean($responseFields[10]);
        final String title = reader.readString($responseFields[11]);
        return new TeacherTaskFeeds.AsTeacherTaskFeed(__typename, audioRequired, content, isFinished, finishedGuardianTaskFeed, id, imageRequired, images, students, teacher, textRequired, title);
      }
    }
  }

  /**
   * Root of the parsed reply: one teacherTaskFeeds connection, which may be null because the field
   * is marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties each field argument to a request variable by name: the keys are
     * argument names and the variableName values are variable names. They match in every case
     * except isFinished, which reads the variable finished. Those names must match the
     * Variables.valueMap keys for the library to find the values.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forObject("teacherTaskFeeds", "teacherTaskFeeds", new UnmodifiableMapBuilder<String, Object>(7)
            .put("first", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "first")
              .build())
            .put("after", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "after")
              .build())
            .put("last", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "last")
              .build())
            .put("before", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "before")
              .build())
                    .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "clazzId")
                            .build())
                    .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "childId")
                            .build())
                    .put("isFinished", new UnmodifiableMapBuilder<String, Object>(2)
                      .put("kind", "Variable")
                      .put("variableName", "finished")
                      .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final TeacherTaskFeeds.TeacherTaskFeeds1 teacherTaskFeeds;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No check: a null connection is a valid reply.
     */
    public Data(TeacherTaskFeeds.TeacherTaskFeeds1 teacherTaskFeeds) {
      this.teacherTaskFeeds = teacherTaskFeeds;
    }

    public TeacherTaskFeeds.TeacherTaskFeeds1 teacherTaskFeeds() {
      return this.teacherTaskFeeds;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes JSON null when the connection is missing; otherwise it delegates to the
          // connection's own marshaller.
          writer.writeObject($responseFields[0], TeacherTaskFeeds.Data.this.teacherTaskFeeds != null ? TeacherTaskFeeds.Data.this.teacherTaskFeeds.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "teacherTaskFeeds=" + teacherTaskFeeds
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskFeeds.Data) {
        TeacherTaskFeeds.Data that = (TeacherTaskFeeds.Data) o;
        // Two Data objects are equal when both connections are null or the connections are equal.
        return (this.teacherTaskFeeds == null) ? (that.teacherTaskFeeds == null) : this.teacherTaskFeeds.equals(that.teacherTaskFeeds);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (teacherTaskFeeds == null) ? 0 : teacherTaskFeeds.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.Data.Builder toBuilder() {
      return new TeacherTaskFeeds.Data.Builder(this);
    }

    public static TeacherTaskFeeds.Data.Builder builder() {
      return new TeacherTaskFeeds.Data.Builder();
    }

    public static final class Builder {
      private TeacherTaskFeeds.TeacherTaskFeeds1 teacherTaskFeeds;

      Builder() {
      }

      Builder(TeacherTaskFeeds.Data source) {
        this.teacherTaskFeeds = source.teacherTaskFeeds;
      }

      public TeacherTaskFeeds.Data.Builder teacherTaskFeeds(TeacherTaskFeeds.TeacherTaskFeeds1 teacherTaskFeeds) {
        this.teacherTaskFeeds = teacherTaskFeeds;
        return this;
      }

      /**
       * Sets the new teacherTaskFeeds to the new builder, applies the mutator object and replaces teacherTaskFeeds with the built value
       */
      public TeacherTaskFeeds.Data.Builder teacherTaskFeeds(Mutator<TeacherTaskFeeds.TeacherTaskFeeds1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A fresh TeacherTaskFeeds1.Builder needs __typename and pageInfo, so the mutator must set
        // both when no connection existed, or build() throws.
        TeacherTaskFeeds.TeacherTaskFeeds1.Builder builder = this.teacherTaskFeeds != null ? this.teacherTaskFeeds.toBuilder() : TeacherTaskFeeds.TeacherTaskFeeds1.builder();
        mutator.accept(builder);
        this.teacherTaskFeeds = builder.build();
        return this;
      }

      /**
       * Data has no required fields, so this build() never throws.
       */
      public TeacherTaskFeeds.Data build() {
        return new TeacherTaskFeeds.Data(teacherTaskFeeds);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.Data> {
      /**
       * Root mapper the parser uses for the data object; it owns the single connection mapper.
       */
      final TeacherTaskFeeds.TeacherTaskFeeds1.Mapper teacherTaskFeeds1FieldMapper = new TeacherTaskFeeds.TeacherTaskFeeds1.Mapper();

      @Override
      public TeacherTaskFeeds.Data map(ResponseReader reader) {
        final TeacherTaskFeeds.TeacherTaskFeeds1 teacherTaskFeeds = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TeacherTaskFeeds.TeacherTaskFeeds1>() {
          @Override
          public TeacherTaskFeeds.TeacherTaskFeeds1 read(ResponseReader reader) {
            return teacherTaskFeeds1FieldMapper.map(reader);
          }
        });
        return new TeacherTaskFeeds.Data(teacherTaskFeeds);
      }
    }
  }

  /**
   * One page of the connection: a required pageInfo, an optional totalCount and an optional list
   * of edges. Since pageInfo cannot be null, the marshaller, equals and hashCode use it without
   * null checks.
   */
  public static class TeacherTaskFeeds1 {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final TeacherTaskFeeds.PageInfo pageInfo;

    final Integer totalCount;

    final List<TeacherTaskFeeds.Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or pageInfo. totalCount and edges are kept as given, nulls
     * included.
     */
    public TeacherTaskFeeds1(String __typename,
                             TeacherTaskFeeds.PageInfo pageInfo, Integer totalCount,
                             List<TeacherTaskFeeds.Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
      this.edges = edges;
    }

    public String __typename() {
      return this.__typename;
    }

    public TeacherTaskFeeds.PageInfo pageInfo() {
      return this.pageInfo;
    }

    public Integer totalCount() {
      return this.totalCount;
    }

    public List<TeacherTaskFeeds.Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], TeacherTaskFeeds.TeacherTaskFeeds1.this.__typename);
          // pageInfo.marshaller() is called without a null check because the constructor
          // guarantees a value; totalCount may be written as JSON null.
          writer.writeObject($responseFields[1], TeacherTaskFeeds.TeacherTaskFeeds1.this.pageInfo.marshaller());
          writer.writeInt($responseFields[2], TeacherTaskFeeds.TeacherTaskFeeds1.this.totalCount);
          writer.writeList($responseFields[3], TeacherTaskFeeds.TeacherTaskFeeds1.this.edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((TeacherTaskFeeds.Edge) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherTaskFeeds1{"
          + "__typename=" + __typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "totalCount=" + totalCount + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskFeeds.TeacherTaskFeeds1) {
        TeacherTaskFeeds.TeacherTaskFeeds1 that = (TeacherTaskFeeds.TeacherTaskFeeds1) o;
        // pageInfo is compared directly; totalCount and edges use null-aware comparisons.
        return this.__typename.equals(that.__typename)
         && this.pageInfo.equals(that.pageInfo)
         && (this.totalCount == null ? that.totalCount == null : this.totalCount.equals(that.totalCount))
         && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= pageInfo.hashCode();
        h$ *= 1000003;
        // totalCount is a boxed Integer, so a null count adds 0, the same as a count of 0. equals
        // still tells the two cases apart.
        h$ ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h$ *= 1000003;
        h$ ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.TeacherTaskFeeds1.Builder toBuilder() {
      return new TeacherTaskFeeds.TeacherTaskFeeds1.Builder(this);
    }

    public static TeacherTaskFeeds.TeacherTaskFeeds1.Builder builder() {
      return new TeacherTaskFeeds.TeacherTaskFeeds1.Builder();
    }

    public static final class Builder {
      private String __typename;

      private TeacherTaskFeeds.PageInfo pageInfo;

      private Integer totalCount;

      private List<TeacherTaskFeeds.Edge> edges;

      Builder() {
      }

      Builder(TeacherTaskFeeds.TeacherTaskFeeds1 source) {
        this.__typename = source.__typename;
        this.pageInfo = source.pageInfo;
        this.totalCount = source.totalCount;
        this.edges = source.edges;
      }

      public TeacherTaskFeeds.TeacherTaskFeeds1.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherTaskFeeds.TeacherTaskFeeds1.Builder pageInfo(TeacherTaskFeeds.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        return this;
      }

      public TeacherTaskFeeds.TeacherTaskFeeds1.Builder totalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public TeacherTaskFeeds.TeacherTaskFeeds1.Builder edges(List<TeacherTaskFeeds.Edge> edges) {
        this.edges = edges;
        return this;
      }

      /**
       * Sets the new pageInfo to the new builder, applies the mutator object and replaces pageInfo with the built value
       */
      public TeacherTaskFeeds.TeacherTaskFeeds1.Builder pageInfo(Mutator<TeacherTaskFeeds.PageInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A fresh PageInfo.Builder needs __typename set by the mutator before build() succeeds;
        // hasNextPage defaults to false.
        TeacherTaskFeeds.PageInfo.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : TeacherTaskFeeds.PageInfo.builder();
        mutator.accept(builder);
        this.pageInfo = builder.build();
        return this;
      }

      /**
       * Converts each Edge to a builder, lets the mutator edit the list, then rebuilds every
       * entry; each rebuilt Edge rechecks __typename and cursor. The result replaces edges as a
       * new ArrayList.
       */
      public TeacherTaskFeeds.TeacherTaskFeeds1.Builder edges(Mutator<List<TeacherTaskFeeds.Edge.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<TeacherTaskFeeds.Edge.Builder> builder = new ArrayList<>();
        if (this.edges != null) {
          for (TeacherTaskFeeds.Edge _item : this.edges) {
            builder.add(_item != null ? _item.toBuilder() : null);
          }
        }
        mutator.accept(builder);
        List<TeacherTaskFeeds.Edge> _item = new ArrayList<>();
        for (TeacherTaskFeeds.Edge.Builder item : builder) {
          _item.add(item != null ? item.build() : null);
        }
        this.edges = _item;
        return this;
      }

      /**
       * Both reference fields that the constructor requires are checked here, with the same
       * messages.
       */
      public TeacherTaskFeeds.TeacherTaskFeeds1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(pageInfo, "pageInfo == null");
        return new TeacherTaskFeeds.TeacherTaskFeeds1(__typename, pageInfo, totalCount, edges);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.TeacherTaskFeeds1> {
      final TeacherTaskFeeds.PageInfo.Mapper pageInfoFieldMapper = new TeacherTaskFeeds.PageInfo.Mapper();

      final TeacherTaskFeeds.Edge.Mapper edgeFieldMapper = new TeacherTaskFeeds.Edge.Mapper();

      @Override
      public TeacherTaskFeeds.TeacherTaskFeeds1 map(ResponseReader reader) {
        // Reads __typename, pageInfo, totalCount and edges in array order. totalCount comes back
        // as a boxed Integer, so a missing count stays null rather than becoming 0.
        final String __typename = reader.readString($responseFields[0]);
        final TeacherTaskFeeds.PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TeacherTaskFeeds.PageInfo>() {
          @Override
          public TeacherTaskFeeds.PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        final Integer totalCount = reader.readInt($responseFields[2]);
        final List<TeacherTaskFeeds.Edge> edges = reader.readList($responseFields[3], new ResponseReader.ListReader<TeacherTaskFeeds.Edge>() {
          @Override
          public TeacherTaskFeeds.Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TeacherTaskFeeds.Edge>() {
              @Override
              public TeacherTaskFeeds.Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new TeacherTaskFeeds.TeacherTaskFeeds1(__typename, pageInfo, totalCount, edges);
      }
    }
  }

  /**
   * Holds only hasNextPage, because the query asks for nothing else in pageInfo. The cursor needed
   * to fetch a following page has to come from the Edge objects.
   */
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * hasNextPage is a primitive, so a built PageInfo always has a definite value; only the type
     * name needs a null check.
     */
    public PageInfo(String __typename, boolean hasNextPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNextPage = hasNextPage;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], TeacherTaskFeeds.PageInfo.this.__typename);
          writer.writeBoolean($responseFields[1], TeacherTaskFeeds.PageInfo.this.hasNextPage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + __typename + ", "
          + "hasNextPage=" + hasNextPage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskFeeds.PageInfo) {
        TeacherTaskFeeds.PageInfo that = (TeacherTaskFeeds.PageInfo) o;
        return this.__typename.equals(that.__typename)
         && this.hasNextPage == that.hasNextPage;
      }
      return false;
    }

    /**
     * Example: with hasNextPage true the second step XORs in 1231, and with false it XORs in 1237.
     * Two pages that differ only in this flag therefore hash differently.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.PageInfo.Builder toBuilder() {
      return new TeacherTaskFeeds.PageInfo.Builder(this);
    }

    public static TeacherTaskFeeds.PageInfo.Builder builder() {
      return new TeacherTaskFeeds.PageInfo.Builder();
    }

    public static final class Builder {
      private String __typename;

      private boolean hasNextPage;

      Builder() {
      }

      Builder(TeacherTaskFeeds.PageInfo source) {
        this.__typename = source.__typename;
        this.hasNextPage = source.hasNextPage;
      }

      public TeacherTaskFeeds.PageInfo.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherTaskFeeds.PageInfo.Builder hasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
      }

      public TeacherTaskFeeds.PageInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherTaskFeeds.PageInfo(__typename, hasNextPage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.PageInfo> {
      @Override
      public TeacherTaskFeeds.PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The field is non-optional; the Boolean from readBoolean is unboxed, so a JSON null would
        // throw here.
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new TeacherTaskFeeds.PageInfo(__typename, hasNextPage);
      }
    }
  }

  /**
   * One entry of the connection: a required cursor string and an optional node.
   */
  public static class Edge {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("cursor", "cursor", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String cursor;

    final TeacherTaskFeeds.Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * cursor is required alongside __typename, so every built Edge offers a cursor even when its
     * node is null.
     */
    public Edge(String __typename, String cursor,
                TeacherTaskFeeds.Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cursor = Utils.checkNotNull(cursor, "cursor == null");
      this.node = node;
    }

    public String __typename() {
      return this.__typename;
    }

    public String cursor() {
      return this.cursor;
    }

    public TeacherTaskFeeds.Node node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], TeacherTaskFeeds.Edge.this.__typename);
          writer.writeString($responseFields[1], TeacherTaskFeeds.Edge.this.cursor);
          // node is optional, so a null node is written as JSON null instead of calling its
          // marshaller.
          writer.writeObject($responseFields[2], TeacherTaskFeeds.Edge.this.node != null ? TeacherTaskFeeds.Edge.this.node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "cursor=" + cursor + ", "
          + "node=" + node
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskFeeds.Edge) {
        TeacherTaskFeeds.Edge that = (TeacherTaskFeeds.Edge) o;
        // cursor is compared directly, since the constructor guarantees it; node uses a null-aware
        // comparison.
        return this.__typename.equals(that.__typename)
         && this.cursor.equals(that.cursor)
         && (this.node == null ? that.node == null : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= cursor.hashCode();
        h$ *= 1000003;
        h$ ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.Edge.Builder toBuilder() {
      return new TeacherTaskFeeds.Edge.Builder(this);
    }

    public static TeacherTaskFeeds.Edge.Builder builder() {
      return new TeacherTaskFeeds.Edge.Builder();
    }

    public static final class Builder {
      private String __typename;

      private String cursor;

      private TeacherTaskFeeds.Node node;

      Builder() {
      }

      Builder(TeacherTaskFeeds.Edge source) {
        this.__typename = source.__typename;
        this.cursor = source.cursor;
        this.node = source.node;
      }

      public TeacherTaskFeeds.Edge.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherTaskFeeds.Edge.Builder cursor(String cursor) {
        this.cursor = cursor;
        return this;
      }

      public TeacherTaskFeeds.Edge.Builder node(TeacherTaskFeeds.Node node) {
        this.node = node;
        return this;
      }

      /**
       * Sets the new node to the new builder, applies the mutator object and replaces node with the built value
       */
      public TeacherTaskFeeds.Edge.Builder node(Mutator<TeacherTaskFeeds.Node.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A fresh Node.Builder needs __typename and id from the mutator, or build() throws.
        TeacherTaskFeeds.Node.Builder builder = this.node != null ? this.node.toBuilder() : TeacherTaskFeeds.Node.builder();
        mutator.accept(builder);
        this.node = builder.build();
        return this;
      }

      public TeacherTaskFeeds.Edge build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(cursor, "cursor == null");
        return new TeacherTaskFeeds.Edge(__typename, cursor, node);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.Edge> {
      final TeacherTaskFeeds.Node.Mapper nodeFieldMapper = new TeacherTaskFeeds.Node.Mapper();

      @Override
      public TeacherTaskFeeds.Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        // The node object is read by the shared Node.Mapper; a JSON null gives a null node.
        final TeacherTaskFeeds.Node node = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<TeacherTaskFeeds.Node>() {
          @Override
          public TeacherTaskFeeds.Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        return new TeacherTaskFeeds.Edge(__typename, cursor, node);
      }
    }
  }

  /**
   * Header fields shared by every feed item, plus the metadata union. type and visibleType are
   * held as enums converted from the wire strings. happenedAt and createdAt stay raw strings;
   * nothing here parses them as dates.
   */
  public static class Node {
    /**
     * type and visibleType are declared with forString because the reader only delivers strings.
     * The Mapper converts them to enums, and the marshaller writes them back as strings.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("typeName", "typeName", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final FeedTypeEnum type;

    final String typeName;

    final String happenedAt;

    final String createdAt;

    final FeedVisibleTypeEnum visibleType;

    final TeacherTaskFeeds.Metadata metadata;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are required. Every other field may be null, including metadata.
     */
    public Node(String __typename, String id,
                FeedTypeEnum type, String typeName,
                String happenedAt, String createdAt,
                FeedVisibleTypeEnum visibleType, TeacherTaskFeeds.Metadata metadata) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.typeName = typeName;
      this.happenedAt = happenedAt;
      this.createdAt = createdAt;
      this.visibleType = visibleType;
      this.metadata = metadata;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public FeedTypeEnum type() {
      return this.type;
    }

    public String typeName() {
      return this.typeName;
    }

    public String happenedAt() {
      return this.happenedAt;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public FeedVisibleTypeEnum visibleType() {
      return this.visibleType;
    }

    public TeacherTaskFeeds.Metadata metadata() {
      return this.metadata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], TeacherTaskFeeds.Node.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TeacherTaskFeeds.Node.this.id);
          // A null enum is written as JSON null; otherwise the enum's rawValue() string is
          // written.
          writer.writeString($responseFields[2], TeacherTaskFeeds.Node.this.type != null ? TeacherTaskFeeds.Node.this.type.rawValue() : null);
          writer.writeString($responseFields[3], TeacherTaskFeeds.Node.this.typeName);
          writer.writeString($responseFields[4], TeacherTaskFeeds.Node.this.happenedAt);
          writer.writeString($responseFields[5], TeacherTaskFeeds.Node.this.createdAt);
          writer.writeString($responseFields[6], TeacherTaskFeeds.Node.this.visibleType != null ? TeacherTaskFeeds.Node.this.visibleType.rawValue() : null);
          writer.writeObject($responseFields[7], TeacherTaskFeeds.Node.this.metadata != null ? TeacherTaskFeeds.Node.this.metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "typeName=" + typeName + ", "
          + "happenedAt=" + happenedAt + ", "
          + "createdAt=" + createdAt + ", "
          + "visibleType=" + visibleType + ", "
          + "metadata=" + metadata
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskFeeds.Node) {
        TeacherTaskFeeds.Node that = (TeacherTaskFeeds.Node) o;
        // Enums are compared with equals, which for enum constants amounts to identity. metadata
        // equality also depends on which union class holds it.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.typeName == null ? that.typeName == null : this.typeName.equals(that.typeName))
         && (this.happenedAt == null ? that.happenedAt == null : this.happenedAt.equals(that.happenedAt))
         && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt))
         && (this.visibleType == null ? that.visibleType == null : this.visibleType.equals(that.visibleType))
         && (this.metadata == null ? that.metadata == null : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        h$ *= 1000003;
        h$ ^= (typeName == null) ? 0 : typeName.hashCode();
        h$ *= 1000003;
        h$ ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
        h$ *= 1000003;
        h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h$ *= 1000003;
        h$ ^= (visibleType == null) ? 0 : visibleType.hashCode();
        h$ *= 1000003;
        // The metadata hash comes from whichever union class is present, AsTeacherTaskFeed or
        // AsMetadataUnion1.
        h$ ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.Node.Builder toBuilder() {
      return new TeacherTaskFeeds.Node.Builder(this);
    }

    public static TeacherTaskFeeds.Node.Builder builder() {
      return new TeacherTaskFeeds.Node.Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private FeedTypeEnum type;

      private String typeName;

      private String happenedAt;

      private String createdAt;

      private FeedVisibleTypeEnum visibleType;

      private TeacherTaskFeeds.Metadata metadata;

      Builder() {
      }

      Builder(TeacherTaskFeeds.Node source) {
        this.__typename = source.__typename;
        this.id = source.id;
        this.type = source.type;
        this.typeName = source.typeName;
        this.happenedAt = source.happenedAt;
        this.createdAt = source.createdAt;
        this.visibleType = source.visibleType;
        this.metadata = source.metadata;
      }

      public TeacherTaskFeeds.Node.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherTaskFeeds.Node.Builder id(String id) {
        this.id = id;
        return this;
      }

      public TeacherTaskFeeds.Node.Builder type(FeedTypeEnum type) {
        this.type = type;
        return this;
      }

      public TeacherTaskFeeds.Node.Builder typeName(String typeName) {
        this.typeName = typeName;
        return this;
      }

      public TeacherTaskFeeds.Node.Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public TeacherTaskFeeds.Node.Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public TeacherTaskFeeds.Node.Builder visibleType(FeedVisibleTypeEnum visibleType) {
        this.visibleType = visibleType;
        return this;
      }

      /**
       * Accepts either Metadata shape, AsTeacherTaskFeed or AsMetadataUnion1. No mutator variant
       * exists, because an interface has no single builder.
       */
      public TeacherTaskFeeds.Node.Builder metadata(TeacherTaskFeeds.Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      /**
       * Rejects a missing __typename or id, the two fields the constructor requires.
       */
      public TeacherTaskFeeds.Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new TeacherTaskFeeds.Node(__typename, id, type, typeName, happenedAt, createdAt, visibleType, metadata);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.Node> {
      final TeacherTaskFeeds.Metadata.Mapper metadataFieldMapper = new TeacherTaskFeeds.Metadata.Mapper();

      @Override
      public TeacherTaskFeeds.Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final FeedTypeEnum type;
        // A missing type string stays null; only a string that is present is passed to
        // FeedTypeEnum.safeValueOf.
        String _type = reader.readString($responseFields[2]);
        type = _type != null ? FeedTypeEnum.safeValueOf(_type) : null;
        final String typeName = reader.readString($responseFields[3]);
        final String happenedAt = reader.readString($responseFields[4]);
        final String createdAt = reader.readString($responseFields[5]);
        final FeedVisibleTypeEnum visibleType;
        // Same null handling for visibleType, converted with FeedVisibleTypeEnum.safeValueOf.
        String _visibleType = reader.readString($responseFields[6]);
        visibleType = _visibleType != null ? FeedVisibleTypeEnum.safeValueOf(_visibleType) : null;
        // Metadata.Mapper chooses between the two union shapes after reading this nested object.
        final TeacherTaskFeeds.Metadata metadata = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<TeacherTaskFeeds.Metadata>() {
          @Override
          public TeacherTaskFeeds.Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        return new TeacherTaskFeeds.Node(__typename, id, type, typeName, happenedAt, createdAt, visibleType, metadata);
      }
    }
  }

  /**
   * Result of finishedGuardianTaskFeed for the request's childId. It has the same header fields as
   * Node, but its metadata is a Metadata1, whose matched branch carries GuardianTaskFeedFragment
   * instead of teacher-task fields. The field is optional, so AsTeacherTaskFeed may hold null
   * here.
   */
  public static class FinishedGuardianTaskFeed {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("typeName", "typeName", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final FeedTypeEnum type;

    final String typeName;

    final String happenedAt;

    final String createdAt;

    final FeedVisibleTypeEnum visibleType;

    final TeacherTaskFeeds.Metadata1 metadata;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Mirrors Node: only __typename and id are checked.
     */
    public FinishedGuardianTaskFeed(String __typename, String id,
                                    FeedTypeEnum type,
                                    String typeName, String happenedAt,
                                    String createdAt,
                                    FeedVisibleTypeEnum visibleType,
                                    TeacherTaskFeeds.Metadata1 metadata) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.typeName = typeName;
      this.happenedAt = happenedAt;
      this.createdAt = createdAt;
      this.visibleType = visibleType;
      this.metadata = metadata;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public FeedTypeEnum type() {
      return this.type;
    }

    public String typeName() {
      return this.typeName;
    }

    public String happenedAt() {
      return this.happenedAt;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public FeedVisibleTypeEnum visibleType() {
      return this.visibleType;
    }

    public TeacherTaskFeeds.Metadata1 metadata() {
      return this.metadata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], TeacherTaskFeeds.FinishedGuardianTaskFeed.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TeacherTaskFeeds.FinishedGuardianTaskFeed.this.id);
          writer.writeString($responseFields[2], TeacherTaskFeeds.FinishedGuardianTaskFeed.this.type != null ? TeacherTaskFeeds.FinishedGuardianTaskFeed.this.type.rawValue() : null);
          writer.writeString($responseFields[3], TeacherTaskFeeds.FinishedGuardianTaskFeed.this.typeName);
          writer.writeString($responseFields[4], TeacherTaskFeeds.FinishedGuardianTaskFeed.this.happenedAt);
          writer.writeString($responseFields[5], TeacherTaskFeeds.FinishedGuardianTaskFeed.this.createdAt);
          writer.writeString($responseFields[6], TeacherTaskFeeds.FinishedGuardianTaskFeed.this.visibleType != null ? TeacherTaskFeeds.FinishedGuardianTaskFeed.this.visibleType.rawValue() : null);
          // Null metadata is written as JSON null; otherwise the chosen Metadata1 shape writes
          // itself.
          writer.writeObject($responseFields[7], TeacherTaskFeeds.FinishedGuardianTaskFeed.this.metadata != null ? TeacherTaskFeeds.FinishedGuardianTaskFeed.this.metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FinishedGuardianTaskFeed{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "typeName=" + typeName + ", "
          + "happenedAt=" + happenedAt + ", "
          + "createdAt=" + createdAt + ", "
          + "visibleType=" + visibleType + ", "
          + "metadata=" + metadata
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskFeeds.FinishedGuardianTaskFeed) {
        TeacherTaskFeeds.FinishedGuardianTaskFeed that = (TeacherTaskFeeds.FinishedGuardianTaskFeed) o;
        // The same field-by-field comparison as Node.equals. The two classes are never equal to
        // each other, because each checks its own type.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.typeName == null ? that.typeName == null : this.typeName.equals(that.typeName))
         && (this.happenedAt == null ? that.happenedAt == null : this.happenedAt.equals(that.happenedAt))
         && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt))
         && (this.visibleType == null ? that.visibleType == null : this.visibleType.equals(that.visibleType))
         && (this.metadata == null ? that.metadata == null : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same chain as Node.hashCode, so a Node and a FinishedGuardianTaskFeed with matching
      // field values can share a hash even though they are not equal.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        h$ *= 1000003;
        h$ ^= (typeName == null) ? 0 : typeName.hashCode();
        h$ *= 1000003;
        h$ ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
        h$ *= 1000003;
        h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h$ *= 1000003;
        h$ ^= (visibleType == null) ? 0 : visibleType.hashCode();
        h$ *= 1000003;
        h$ ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder toBuilder() {
      return new TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder(this);
    }

    public static TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder builder() {
      return new TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private FeedTypeEnum type;

      private String typeName;

      private String happenedAt;

      private String createdAt;

      private FeedVisibleTypeEnum visibleType;

      private TeacherTaskFeeds.Metadata1 metadata;

      Builder() {
      }

      Builder(TeacherTaskFeeds.FinishedGuardianTaskFeed source) {
        this.__typename = source.__typename;
        this.id = source.id;
        this.type = source.type;
        this.typeName = source.typeName;
        this.happenedAt = source.happenedAt;
        this.createdAt = source.createdAt;
        this.visibleType = source.visibleType;
        this.metadata = source.metadata;
      }

      public TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder id(String id) {
        this.id = id;
        return this;
      }

      public TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder type(FeedTypeEnum type) {
        this.type = type;
        return this;
      }

      public TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder typeName(String typeName) {
        this.typeName = typeName;
        return this;
      }

      public TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder visibleType(FeedVisibleTypeEnum visibleType) {
        this.visibleType = visibleType;
        return this;
      }

      public TeacherTaskFeeds.FinishedGuardianTaskFeed.Builder metadata(TeacherTaskFeeds.Metadata1 metadata) {
        this.metadata = metadata;
        return this;
      }

      /**
       * Rejects a missing __typename or id before calling the constructor.
       */
      public TeacherTaskFeeds.FinishedGuardianTaskFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new TeacherTaskFeeds.FinishedGuardianTaskFeed(__typename, id, type, typeName, happenedAt, createdAt, visibleType, metadata);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.FinishedGuardianTaskFeed> {
      /**
       * Created once per mapper and reused for each nested metadata object.
       */
      final TeacherTaskFeeds.Metadata1.Mapper metadata1FieldMapper = new TeacherTaskFeeds.Metadata1.Mapper();

      @Override
      public TeacherTaskFeeds.FinishedGuardianTaskFeed map(ResponseReader reader) {
        // Reads the fields in the same order and with the same enum conversions as Node.Mapper;
        // only the metadata mapper differs.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final FeedTypeEnum type;
        String _type = reader.readString($responseFields[2]);
        type = _type != null ? FeedTypeEnum.safeValueOf(_type) : null;
        final String typeName = reader.readString($responseFields[3]);
        final String happenedAt = reader.readString($responseFields[4]);
        final String createdAt = reader.readString($responseFields[5]);
        final FeedVisibleTypeEnum visibleType;
        String _visibleType = reader.readString($responseFields[6]);
        visibleType = _visibleType != null ? FeedVisibleTypeEnum.safeValueOf(_visibleType) : null;
        final TeacherTaskFeeds.Metadata1 metadata = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<TeacherTaskFeeds.Metadata1>() {
          @Override
          public TeacherTaskFeeds.Metadata1 read(ResponseReader reader) {
            return metadata1FieldMapper.map(reader);
          }
        });
        return new TeacherTaskFeeds.FinishedGuardianTaskFeed(__typename, id, type, typeName, happenedAt, createdAt, visibleType, metadata);
      }
    }
  }

  /**
   * Union for a finished item's metadata. It is AsGuardianTaskFeed when __typename satisfies the
   * GuardianTaskFeed condition, otherwise AsMetadataUnion, which holds only the type name.
   */
  public interface Metadata1 {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.Metadata1> {
      /**
       * Type condition for the inline fragment on GuardianTaskFeed in the query text.
       */
      static final ResponseField[] $responseFields = {
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"GuardianTaskFeed"})))
            };

      final TeacherTaskFeeds.AsGuardianTaskFeed.Mapper asGuardianTaskFeedFieldMapper = new TeacherTaskFeeds.AsGuardianTaskFeed.Mapper();

      final TeacherTaskFeeds.AsMetadataUnion.Mapper asMetadataUnionFieldMapper = new TeacherTaskFeeds.AsMetadataUnion.Mapper();

      @Override
      public TeacherTaskFeeds.Metadata1 map(ResponseReader reader) {
        // Same two-step choice as Metadata.Mapper: a null from readFragment means the condition
        // failed, and the fallback mapper reads only __typename from the same reader.
        TeacherTaskFeeds.AsGuardianTaskFeed asGuardianTaskFeed = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherTaskFeeds.AsGuardianTaskFeed>() {
          @Override
          public TeacherTaskFeeds.AsGuardianTaskFeed read(ResponseReader reader) {
            return asGuardianTaskFeedFieldMapper.map(reader);
          }
        });

        if (asGuardianTaskFeed != null) {
          return asGuardianTaskFeed;
        }

        return asMetadataUnionFieldMapper.map(reader);
      }
    }
  }

  /**
   * Holds the type name and, inside Fragments, the GuardianTaskFeedFragment read from the same
   * JSON object. The fragment's fields are not copied into this class; callers reach them through
   * fragments().guardianTaskFeedFragment().
   */
  public static class AsGuardianTaskFeed implements Metadata1 {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required, so any built instance has a fragment to hand out.
     */
    public AsGuardianTaskFeed(String __typename,
                              Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], TeacherTaskFeeds.AsGuardianTaskFeed.this.__typename);
          // Fragments writes the fragment's fields into this same writer, so the output is one
          // flat object with __typename and the fragment's fields side by side, not a nested
          // object.
          TeacherTaskFeeds.AsGuardianTaskFeed.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsGuardianTaskFeed{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskFeeds.AsGuardianTaskFeed) {
        TeacherTaskFeeds.AsGuardianTaskFeed that = (TeacherTaskFeeds.AsGuardianTaskFeed) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.AsGuardianTaskFeed.Builder toBuilder() {
      return new TeacherTaskFeeds.AsGuardianTaskFeed.Builder(this);
    }

    public static TeacherTaskFeeds.AsGuardianTaskFeed.Builder builder() {
      return new TeacherTaskFeeds.AsGuardianTaskFeed.Builder();
    }

    /**
     * Wrapper for the named fragments spread in this branch, of which there is one here. The
     * fragment must be present.
     */
    public static class Fragments {
      final GuardianTaskFeedFragment guardianTaskFeedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(GuardianTaskFeedFragment guardianTaskFeedFragment) {
        this.guardianTaskFeedFragment = Utils.checkNotNull(guardianTaskFeedFragment, "guardianTaskFeedFragment == null");
      }

      public GuardianTaskFeedFragment guardianTaskFeedFragment() {
        return this.guardianTaskFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object rather than
            // writing them under a key.
            writer.writeFragment(TeacherTaskFeeds.AsGuardianTaskFeed.Fragments.this.guardianTaskFeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianTaskFeedFragment=" + guardianTaskFeedFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof TeacherTaskFeeds.AsGuardianTaskFeed.Fragments) {
          TeacherTaskFeeds.AsGuardianTaskFeed.Fragments that = (TeacherTaskFeeds.AsGuardianTaskFeed.Fragments) o;
          // Equality and hashing delegate to GuardianTaskFeedFragment, so they depend on that
          // class's equals and hashCode.
          return this.guardianTaskFeedFragment.equals(that.guardianTaskFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h$ = 1;
          h$ *= 1000003;
          h$ ^= guardianTaskFeedFragment.hashCode();
          $hashCode = h$;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public TeacherTaskFeeds.AsGuardianTaskFeed.Fragments.Builder toBuilder() {
        return new TeacherTaskFeeds.AsGuardianTaskFeed.Fragments.Builder(this);
      }

      public static TeacherTaskFeeds.AsGuardianTaskFeed.Fragments.Builder builder() {
        return new TeacherTaskFeeds.AsGuardianTaskFeed.Fragments.Builder();
      }

      public static final class Builder {
        private GuardianTaskFeedFragment guardianTaskFeedFragment;

        Builder() {
        }

        Builder(TeacherTaskFeeds.AsGuardianTaskFeed.Fragments source) {
          this.guardianTaskFeedFragment = source.guardianTaskFeedFragment;
        }

        public TeacherTaskFeeds.AsGuardianTaskFeed.Fragments.Builder guardianTaskFeedFragment(GuardianTaskFeedFragment guardianTaskFeedFragment) {
          this.guardianTaskFeedFragment = guardianTaskFeedFragment;
          return this;
        }

        public TeacherTaskFeeds.AsGuardianTaskFeed.Fragments build() {
          // Rejects a missing fragment, matching the constructor's check.
          Utils.checkNotNull(guardianTaskFeedFragment, "guardianTaskFeedFragment == null");
          return new TeacherTaskFeeds.AsGuardianTaskFeed.Fragments(guardianTaskFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.AsGuardianTaskFeed.Fragments> {
        /**
         * The fragment field carries no type condition, because AsGuardianTaskFeed is built only
         * after Metadata1.Mapper has matched GuardianTaskFeed. If readFragment still returned
         * null, the Fragments constructor would throw.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
              };

        final GuardianTaskFeedFragment.Mapper guardianTaskFeedFragmentFieldMapper = new GuardianTaskFeedFragment.Mapper();

        @Override
        public TeacherTaskFeeds.AsGuardianTaskFeed.Fragments map(ResponseReader reader) {
          // GuardianTaskFeedFragment.Mapper reads the fragment's fields from the reader it is
          // given, which here is the reader of the enclosing object.
          GuardianTaskFeedFragment guardianTaskFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianTaskFeedFragment>() {
            @Override
            public GuardianTaskFeedFragment read(ResponseReader reader) {
              return guardianTaskFeedFragmentFieldMapper.map(reader);
            }
          });
          return new TeacherTaskFeeds.AsGuardianTaskFeed.Fragments(guardianTaskFeedFragment);
        }
      }
    }

    public static final class Builder {
      private String __typename;

      private TeacherTaskFeeds.AsGuardianTaskFeed.Fragments fragments;

      Builder() {
      }

      Builder(TeacherTaskFeeds.AsGuardianTaskFeed source) {
        this.__typename = source.__typename;
        this.fragments = source.fragments;
      }

      public TeacherTaskFeeds.AsGuardianTaskFeed.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherTaskFeeds.AsGuardianTaskFeed.Builder fragments(TeacherTaskFeeds.AsGuardianTaskFeed.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Sets the new fragments to the new builder, applies the mutator object and replaces fragments with the built value
       */
      public TeacherTaskFeeds.AsGuardianTaskFeed.Builder fragments(Mutator<TeacherTaskFeeds.AsGuardianTaskFeed.Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A fresh Fragments.Builder needs guardianTaskFeedFragment from the mutator, or build()
        // throws.
        TeacherTaskFeeds.AsGuardianTaskFeed.Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : TeacherTaskFeeds.AsGuardianTaskFeed.Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both __typename and fragments must be set; fragments is usually filled through the mutator
       * variant above.
       */
      public TeacherTaskFeeds.AsGuardianTaskFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new TeacherTaskFeeds.AsGuardianTaskFeed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.AsGuardianTaskFeed> {
      final TeacherTaskFeeds.AsGuardianTaskFeed.Fragments.Mapper fragmentsFieldMapper = new TeacherTaskFeeds.AsGuardianTaskFeed.Fragments.Mapper();

      @Override
      public TeacherTaskFeeds.AsGuardianTaskFeed map(ResponseReader reader) {
        // Reads __typename, then passes the same reader, not a nested one, to Fragments.Mapper,
        // since the fragment's fields sit in the same JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final TeacherTaskFeeds.AsGuardianTaskFeed.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TeacherTaskFeeds.AsGuardianTaskFeed(__typename, fragments);
      }
    }
  }

  /**
   * Fallback for Metadata1 when __typename does not match GuardianTaskFeed. It is a separate class
   * from AsMetadataUnion1, so objects of the two fallbacks are never equal even with the same type
   * name.
   */
  public static class AsMetadataUnion implements Metadata1 {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required, as in every value class here.
     */
    public AsMetadataUnion(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          writer.writeString($responseFields[0], TeacherTaskFeeds.AsMetadataUnion.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsMetadataUnion{"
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
      if (o instanceof TeacherTaskFeeds.AsMetadataUnion) {
        TeacherTaskFeeds.AsMetadataUnion that = (TeacherTaskFeeds.AsMetadataUnion) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.AsMetadataUnion.Builder toBuilder() {
      return new TeacherTaskFeeds.AsMetadataUnion.Builder(this);
    }

    public static TeacherTaskFeeds.AsMetadataUnion.Builder builder() {
      return new TeacherTaskFeeds.AsMetadataUnion.Builder();
    }

    public static final class Builder {
      private String __typename;

      Builder() {
      }

      Builder(TeacherTaskFeeds.AsMetadataUnion source) {
        this.__typename = source.__typename;
      }

      public TeacherTaskFeeds.AsMetadataUnion.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherTaskFeeds.AsMetadataUnion build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherTaskFeeds.AsMetadataUnion(__typename);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.AsMetadataUnion> {
      @Override
      public TeacherTaskFeeds.AsMetadataUnion map(ResponseReader reader) {
        // Reads only the type name; no other field is selected outside the inline fragment.
        final String __typename = reader.readString($responseFields[0]);
        return new TeacherTaskFeeds.AsMetadataUnion(__typename);
      }
    }
  }

  /**
   * Every field except __typename is optional, including id. Image, by contrast, requires its id.
   */
  public static class Teacher {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String nickname;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; id, nickname, name and avatarUrl may all be null.
     */
    public Teacher(String __typename, String id,
                   String nickname, String name,
                   String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.nickname = nickname;
      this.name = name;
      this.avatarUrl = avatarUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String nickname() {
      return this.nickname;
    }

    public String name() {
      return this.name;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], TeacherTaskFeeds.Teacher.this.__typename);
          // id goes through writeCustom, matching the readCustomType call in the Mapper; a null id
          // is written as JSON null.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TeacherTaskFeeds.Teacher.this.id);
          writer.writeString($responseFields[2], TeacherTaskFeeds.Teacher.this.nickname);
          writer.writeString($responseFields[3], TeacherTaskFeeds.Teacher.this.name);
          writer.writeString($responseFields[4], TeacherTaskFeeds.Teacher.this.avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Teacher{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskFeeds.Teacher) {
        TeacherTaskFeeds.Teacher that = (TeacherTaskFeeds.Teacher) o;
        // Every optional field uses a null-aware comparison, so two teachers with all optional
        // fields null are equal when their type names match.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (nickname == null) ? 0 : nickname.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.Teacher.Builder toBuilder() {
      return new TeacherTaskFeeds.Teacher.Builder(this);
    }

    public static TeacherTaskFeeds.Teacher.Builder builder() {
      return new TeacherTaskFeeds.Teacher.Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String nickname;

      private String name;

      private String avatarUrl;

      Builder() {
      }

      Builder(TeacherTaskFeeds.Teacher source) {
        this.__typename = source.__typename;
        this.id = source.id;
        this.nickname = source.nickname;
        this.name = source.name;
        this.avatarUrl = source.avatarUrl;
      }

      public TeacherTaskFeeds.Teacher.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherTaskFeeds.Teacher.Builder id(String id) {
        this.id = id;
        return this;
      }

      public TeacherTaskFeeds.Teacher.Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      public TeacherTaskFeeds.Teacher.Builder name(String name) {
        this.name = name;
        return this;
      }

      public TeacherTaskFeeds.Teacher.Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * Only __typename is required, so a Builder given just a type name builds successfully.
       */
      public TeacherTaskFeeds.Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherTaskFeeds.Teacher(__typename, id, nickname, name, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.Teacher> {
      @Override
      public TeacherTaskFeeds.Teacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id may be null, since the field is declared optional.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String nickname = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String avatarUrl = reader.readString($responseFields[4]);
        return new TeacherTaskFeeds.Teacher(__typename, id, nickname, name, avatarUrl);
      }
    }
  }

  /**
   * Student entry of a teacher task. Only __typename is required, and id is read as the ID custom
   * type.
   */
  public static class Student {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String avatarUrl;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the other three fields may be null.
     */
    public Student(String __typename, String id,
                   String avatarUrl, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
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
          writer.writeString($responseFields[0], TeacherTaskFeeds.Student.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TeacherTaskFeeds.Student.this.id);
          writer.writeString($responseFields[2], TeacherTaskFeeds.Student.this.avatarUrl);
          writer.writeString($responseFields[3], TeacherTaskFeeds.Student.this.name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Student{"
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
      if (o instanceof TeacherTaskFeeds.Student) {
        TeacherTaskFeeds.Student that = (TeacherTaskFeeds.Student) o;
        // The same null-aware comparison pattern as Teacher.equals, over three optional fields.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl))
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.Student.Builder toBuilder() {
      return new TeacherTaskFeeds.Student.Builder(this);
    }

    public static TeacherTaskFeeds.Student.Builder builder() {
      return new TeacherTaskFeeds.Student.Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String avatarUrl;

      private String name;

      Builder() {
      }

      Builder(TeacherTaskFeeds.Student source) {
        this.__typename = source.__typename;
        this.id = source.id;
        this.avatarUrl = source.avatarUrl;
        this.name = source.name;
      }

      public TeacherTaskFeeds.Student.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherTaskFeeds.Student.Builder id(String id) {
        this.id = id;
        return this;
      }

      public TeacherTaskFeeds.Student.Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public TeacherTaskFeeds.Student.Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * Succeeds as soon as __typename is set.
       */
      public TeacherTaskFeeds.Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherTaskFeeds.Student(__typename, id, avatarUrl, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.Student> {
      @Override
      public TeacherTaskFeeds.Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fields are read in $responseFields order; id goes through the ID adapter, and the rest
        // are plain strings.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        return new TeacherTaskFeeds.Student(__typename, id, avatarUrl, name);
      }
    }
  }

  /**
   * Every field is required. The constructor rejects a null id or url, and the numbers are
   * primitives: rotation is an int, height and width are doubles.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final int rotation;

    final double height;

    final double width;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks the three reference fields; the primitives cannot be null.
     */
    public Image(String __typename, String id, String url,
                 int rotation, double height, double width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.rotation = rotation;
      this.height = height;
      this.width = width;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public int rotation() {
      return this.rotation;
    }

    public double height() {
      return this.height;
    }

    public double width() {
      return this.width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], TeacherTaskFeeds.Image.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TeacherTaskFeeds.Image.this.id);
          writer.writeString($responseFields[2], TeacherTaskFeeds.Image.this.url);
          writer.writeInt($responseFields[3], TeacherTaskFeeds.Image.this.rotation);
          // height and width are written as doubles even when they hold whole numbers.
          writer.writeDouble($responseFields[4], TeacherTaskFeeds.Image.this.height);
          writer.writeDouble($responseFields[5], TeacherTaskFeeds.Image.this.width);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "rotation=" + rotation + ", "
          + "height=" + height + ", "
          + "width=" + width
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskFeeds.Image) {
        TeacherTaskFeeds.Image that = (TeacherTaskFeeds.Image) o;
        // Doubles are compared through doubleToLongBits, so NaN equals NaN while 0.0 and -0.0
        // differ. This matches Double.hashCode, which keeps equals and hashCode consistent.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && this.rotation == that.rotation
         && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
         && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= url.hashCode();
        h$ *= 1000003;
        // rotation is XORed in as its plain int value; example: a rotation of 90 XORs 90 into the
        // running hash.
        h$ ^= rotation;
        h$ *= 1000003;
        // Double.hashCode folds the 64-bit pattern into an int by XORing its high and low halves.
        h$ ^= Double.valueOf(height).hashCode();
        h$ *= 1000003;
        h$ ^= Double.valueOf(width).hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TeacherTaskFeeds.Image.Builder toBuilder() {
      return new TeacherTaskFeeds.Image.Builder(this);
    }

    public static TeacherTaskFeeds.Image.Builder builder() {
      return new TeacherTaskFeeds.Image.Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private int rotation;

      private double height;

      private double width;

      Builder() {
      }

      Builder(TeacherTaskFeeds.Image source) {
        this.__typename = source.__typename;
        this.id = source.id;
        this.url = source.url;
        this.rotation = source.rotation;
        this.height = source.height;
        this.width = source.width;
      }

      public TeacherTaskFeeds.Image.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherTaskFeeds.Image.Builder id(String id) {
        this.id = id;
        return this;
      }

      public TeacherTaskFeeds.Image.Builder url(String url) {
        this.url = url;
        return this;
      }

      public TeacherTaskFeeds.Image.Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public TeacherTaskFeeds.Image.Builder height(double height) {
        this.height = height;
        return this;
      }

      public TeacherTaskFeeds.Image.Builder width(double width) {
        this.width = width;
        return this;
      }

      /**
       * The three required references are checked; primitives left unset build as 0.
       */
      public TeacherTaskFeeds.Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new TeacherTaskFeeds.Image(__typename, id, url, rotation, height, width);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeeds.Image> {
      @Override
      public TeacherTaskFeeds.Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // readInt and readDouble return boxed values that are unboxed into primitives, so a JSON
        // null for these non-optional fields would throw NullPointerException here.
        final int rotation = reader.readInt($responseFields[3]);
        final double height = reader.readDouble($responseFields[4]);
        final double width = reader.readDouble($responseFields[5]);
        return new TeacherTaskFeeds.Image(__typename, id, url, rotation, height, width);
      }
    }
  }
}
