/*
 * Describes one paged GraphQL read of teacher activity feeds, along with the types that carry its
 * variables and its decoded result. A caller fills TeacherFeedsQuery.Builder, whose build() passes
 * the ten Input values to the constructor, which wraps them in Variables. Variables exposes the
 * defined inputs both as a map and through a marshaller that writes only those inputs.
 * composeRequestBody and the parse overloads hand this object to Apollo helpers, and parsing walks
 * Data.Mapper down through TeacherActivityFeeds, Edge and Node to PersonalLike, LikeList,
 * CommentList and Metadata, each Mapper reading its own $responseFields in index order. Every
 * result type pairs that reading with a marshaller that writes the same fields back, plus final
 * fields, memoized toString and hashCode, and a Builder.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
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
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader;
import com.apollographql.apollo.api.internal.ResponseReader.ListReader;
import com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter;
import com.apollographql.apollo.api.internal.ResponseWriter.ListWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.fragment.TeacherActivityFeedListFragment;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements Query with Data as both the raw and the wrapped result type, so wrapData has nothing
 * to convert. Each instance holds only its Variables; the document, operation id and operation
 * name are static constants shared by all instances.
 */
public final class TeacherFeedsQuery implements Query<TeacherFeedsQuery.Data, TeacherFeedsQuery.Data, TeacherFeedsQuery.Variables> {
  /**
   * Returned unchanged by operationId() and treated as an opaque constant. Nothing in this class
   * derives it from QUERY_DOCUMENT, so editing the document leaves this value as it is.
   */
  public static final String OPERATION_ID = "4a5f468864719f30ee404c6e46d6e2256352001ddd5700b4e9a1b2a7dd085a07";

  /**
   * Minified once during class initialisation and returned by queryDocument(). The variable
   * classId is passed to the server argument clazzId. id is never an argument of
   * teacherActivityFeeds; it reaches the server only as feedId inside the image and video
   * fragments. childId also drives the per-feed isCollected and isRead selections. Fragments nest
   * from TeacherActivityFeedListFragment to MediaFeedFragment to the Image and Video fragments,
   * and Video reuses the Image fragment for its image. Any selection changed here must be matched
   * by the $responseFields tables and mappers below, which decode down to metadata and hand the
   * fragment contents to TeacherActivityFeedListFragment.Mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TeacherFeedsQuery($first:Int, $after:String, $last:Int, $before:String, $childId:ID, $classId:ID, $termId:ID, $isCollected:Boolean, $id:ID, $isRead:Boolean) {\n"
        + "  teacherActivityFeeds(first:$first, after:$after, last:$last, before:$before, childId:$childId, clazzId:$classId, termId:$termId, isCollected:$isCollected, isRead:$isRead) {\n"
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
        + "        createdAt\n"
        + "        happenedAt\n"
        + "        type\n"
        + "        visibleType\n"
        + "        personalLike {\n"
        + "          __typename\n"
        + "          isLiked\n"
        + "          likeId\n"
        + "        }\n"
        + "        likeList {\n"
        + "          __typename\n"
        + "          id\n"
        + "          creatorId\n"
        + "          creatorName\n"
        + "        }\n"
        + "        commentList {\n"
        + "          __typename\n"
        + "          id\n"
        + "          content\n"
        + "          creatorId\n"
        + "          creatorName\n"
        + "          creatorAvatar\n"
        + "          createdAt\n"
        + "          targetName\n"
        + "        }\n"
        + "        metadata {\n"
        + "          __typename\n"
        + "          ... TeacherActivityFeedListFragment\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment TeacherActivityFeedListFragment on TeacherActivityFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  content\n"
        + "  count {\n"
        + "    __typename\n"
        + "    value\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    nickname\n"
        + "  }\n"
        + "  isCollected(childId:$childId)\n"
        + "  isRead(childId:$childId)\n"
        + "  title\n"
        + "  showHappenedAt\n"
        + "  studentAiImagesCount\n"
        + "  aiSearchStatus\n"
        + "  mediasV1 {\n"
        + "    __typename\n"
        + "    totalCount\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      ... MediaFeedFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment MediaFeedFragment on MediaUnion {\n"
        + "  __typename\n"
        + "  ... ImageFeedFragment\n"
        + "  ... VideoFeedFragment\n"
        + "}\n"
        + "fragment ImageFeedFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  rotation\n"
        + "  isCollected(childId:$childId, feedId:$id)\n"
        + "}\n"
        + "fragment VideoFeedFragment on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  rotation\n"
        + "  size\n"
        + "  duration\n"
        + "  isCollected(childId:$childId, feedId:$id)\n"
        + "  image {\n"
        + "    __typename\n"
        + "    ... ImageFeedFragment\n"
        + "  }\n"
        + "}"
  );

  /**
   * An anonymous OperationName fixed to the name the document declares after the query keyword.
   * name() returns this single shared instance for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TeacherFeedsQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns the values given
   * at construction.
   */
  private final TeacherFeedsQuery.Variables variables;

  /**
   * Takes Input wrappers rather than raw values, so each variable can be absent, which omits it,
   * or defined, possibly with a null value. Most callers go through Builder, where an unset
   * variable defaults to Input.absent().
   */
  public TeacherFeedsQuery(@NotNull Input<Integer> first, @NotNull Input<String> after,
      @NotNull Input<Integer> last, @NotNull Input<String> before,
      @NotNull Input<String> childId, @NotNull Input<String> classId,
      @NotNull Input<String> termId, @NotNull Input<Boolean> isCollected,
      @NotNull Input<String> id, @NotNull Input<Boolean> isRead) {
    // These checks reject a null wrapper, not a null value. Input.absent() and an Input that holds
    // null both pass.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(classId, "classId == null");
    Utils.checkNotNull(termId, "termId == null");
    Utils.checkNotNull(isCollected, "isCollected == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(isRead, "isRead == null");
    // Variables copies the defined inputs into its value map at construction, so no later call can
    // add or drop a variable.
    variables = new TeacherFeedsQuery.Variables(first, after, last, before, childId, classId, termId, isCollected, id, isRead);
  }

  /**
   * Returns the shared constant; the id does not depend on the variables of this instance.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public TeacherFeedsQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call builds a fresh Data.Mapper, which in turn creates its nested mappers, so no mapper
   * instance is shared between calls.
   */
  @Override
  public ResponseFieldMapper<TeacherFeedsQuery.Data> responseFieldMapper() {
    return new TeacherFeedsQuery.Data.Mapper();
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for callers. The Builder constructor is package-private, so code outside this
   * package gets a builder here.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every parse overload ends here. The response parser receives this query as the operation whose
   * field mapper turns the response into Data, using the given scalar adapters for custom types
   * such as ID.
   */
  @Override
  public Response<TeacherFeedsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so they can be read as a BufferedSource, then delegates to
   * the overload above with the same adapters.
   */
  @Override
  public Response<TeacherFeedsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Supplies ScalarTypeAdapters.DEFAULT. The ByteString form below does the same, and both end in
   * the first parse overload.
   */
  @Override
  public Response<TeacherFeedsQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<TeacherFeedsQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Composes a body with persisted-query mode off and the full document included, using the
   * caller's scalar adapters. The no-argument form below passes the same flags with the default
   * adapters.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags. composeRequestBody() without flags corresponds to
   * autoPersistQueries false and withQueryDocument true.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Returns its argument unchanged, because Query is parameterised with Data for both the raw and
   * the wrapped type.
   */
  @Override
  public TeacherFeedsQuery.Data wrapData(TeacherFeedsQuery.Data data) {
    return data;
  }

  /**
   * Collects the ten variables. Each has a plain setter that takes a raw value and an Input setter
   * that takes a ready wrapper, and whichever one was called last for a variable wins.
   */
  public static final class Builder {
    /**
     * Every field starts as Input.absent(), so a variable the caller never sets is left out of
     * both the value map and the marshalled request.
     */
    private @NotNull Input<Integer> first = Input.absent();

    private @NotNull Input<String> after = Input.absent();

    private @NotNull Input<Integer> last = Input.absent();

    private @NotNull Input<String> before = Input.absent();

    private @NotNull Input<String> childId = Input.absent();

    private @NotNull Input<String> classId = Input.absent();

    private @NotNull Input<String> termId = Input.absent();

    private @NotNull Input<Boolean> isCollected = Input.absent();

    private @NotNull Input<String> id = Input.absent();

    private @NotNull Input<Boolean> isRead = Input.absent();

    /**
     * Package-private; instances come from TeacherFeedsQuery.builder().
     */
    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even when the argument is null. So first(null)
     * sends an explicit null, while never calling first leaves the variable out entirely.
     */
    public Builder first(@Nullable Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(@Nullable String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder last(@Nullable Integer last) {
      this.last = Input.fromNullable(last);
      return this;
    }

    public Builder before(@Nullable String before) {
      this.before = Input.fromNullable(before);
      return this;
    }

    public Builder childId(@Nullable String childId) {
      this.childId = Input.fromNullable(childId);
      return this;
    }

    public Builder classId(@Nullable String classId) {
      this.classId = Input.fromNullable(classId);
      return this;
    }

    public Builder termId(@Nullable String termId) {
      this.termId = Input.fromNullable(termId);
      return this;
    }

    public Builder isCollected(@Nullable Boolean isCollected) {
      this.isCollected = Input.fromNullable(isCollected);
      return this;
    }

    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder isRead(@Nullable Boolean isRead) {
      this.isRead = Input.fromNullable(isRead);
      return this;
    }

    /**
     * Accepts an Input as is, which also lets a caller reset a variable to Input.absent(). Only a
     * null wrapper is rejected, with the message shown.
     */
    public Builder firstInput(@NotNull Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(@NotNull Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder lastInput(@NotNull Input<Integer> last) {
      this.last = Utils.checkNotNull(last, "last == null");
      return this;
    }

    public Builder beforeInput(@NotNull Input<String> before) {
      this.before = Utils.checkNotNull(before, "before == null");
      return this;
    }

    public Builder childIdInput(@NotNull Input<String> childId) {
      this.childId = Utils.checkNotNull(childId, "childId == null");
      return this;
    }

    public Builder classIdInput(@NotNull Input<String> classId) {
      this.classId = Utils.checkNotNull(classId, "classId == null");
      return this;
    }

    public Builder termIdInput(@NotNull Input<String> termId) {
      this.termId = Utils.checkNotNull(termId, "termId == null");
      return this;
    }

    public Builder isCollectedInput(@NotNull Input<Boolean> isCollected) {
      this.isCollected = Utils.checkNotNull(isCollected, "isCollected == null");
      return this;
    }

    public Builder idInput(@NotNull Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder isReadInput(@NotNull Input<Boolean> isRead) {
      this.isRead = Utils.checkNotNull(isRead, "isRead == null");
      return this;
    }

    /**
     * Passes the current wrappers to the public constructor, which repeats the null checks. The
     * Builder's fields are left untouched, so the same Builder can produce further queries.
     */
    public TeacherFeedsQuery build() {
      return new TeacherFeedsQuery(first, after, last, before, childId, classId, termId, isCollected, id, isRead);
    }
  }

  /**
   * Immutable holder of the ten Input values. The constructor derives valueMap from the defined
   * inputs, and marshaller() writes those same defined inputs again, each with its GraphQL type.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<Integer> first;

    private final @NotNull Input<String> after;

    private final @NotNull Input<Integer> last;

    private final @NotNull Input<String> before;

    private final @NotNull Input<String> childId;

    private final @NotNull Input<String> classId;

    private final @NotNull Input<String> termId;

    private final @NotNull Input<Boolean> isCollected;

    private final @NotNull Input<String> id;

    private final @NotNull Input<Boolean> isRead;

    /**
     * A LinkedHashMap keeps keys in the order the constructor inserts them: first, after, last,
     * before and so on. transient keeps it out of any Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Example: a Builder that only called first(20) and childId("c1") yields the valueMap
     * {first=20, childId=c1}. The other eight keys are missing, not mapped to null. A defined
     * input that holds null does produce a key whose value is null.
     */
    Variables(@NotNull Input<Integer> first, @NotNull Input<String> after,
        @NotNull Input<Integer> last, @NotNull Input<String> before, @NotNull Input<String> childId,
        @NotNull Input<String> classId, @NotNull Input<String> termId,
        @NotNull Input<Boolean> isCollected, @NotNull Input<String> id,
        @NotNull Input<Boolean> isRead) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.childId = childId;
      this.classId = classId;
      this.termId = termId;
      this.isCollected = isCollected;
      this.id = id;
      this.isRead = isRead;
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
      if (childId.defined) {
        this.valueMap.put("childId", childId.value);
      }
      // The map key is classId, the variable name. The rename to the server argument clazzId
      // happens in the document and in Data's argument table, not here.
      if (classId.defined) {
        this.valueMap.put("classId", classId.value);
      }
      if (termId.defined) {
        this.valueMap.put("termId", termId.value);
      }
      if (isCollected.defined) {
        this.valueMap.put("isCollected", isCollected.value);
      }
      // Kept even though teacherActivityFeeds takes no id argument, because the document uses $id
      // inside the media fragments.
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
      if (isRead.defined) {
        this.valueMap.put("isRead", isRead.value);
      }
    }

    /**
     * The accessors return the Input wrappers themselves, so a caller can check defined to tell an
     * absent variable from one explicitly set to null.
     */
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

    public Input<String> childId() {
      return childId;
    }

    public Input<String> classId() {
      return classId;
    }

    public Input<String> termId() {
      return termId;
    }

    public Input<Boolean> isCollected() {
      return isCollected;
    }

    public Input<String> id() {
      return id;
    }

    public Input<Boolean> isRead() {
      return isRead;
    }

    /**
     * Returns a read-only view, so callers cannot change which variables are sent. The view is
     * backed by the single map filled in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Builds a new marshaller on each call. It reads the final Input fields rather than valueMap;
     * the two agree because both select inputs by the same defined test.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (first.defined) {
            writer.writeInt("first", (Integer) first.value);
          }
          if (after.defined) {
            writer.writeString("after", (String) after.value);
          }
          if (last.defined) {
            writer.writeInt("last", (Integer) last.value);
          }
          if (before.defined) {
            writer.writeString("before", (String) before.value);
          }
          // ID variables go through writeCustom with CustomType.ID, so the scalar adapters decide
          // their wire form. The same applies to classId, termId and id below.
          if (childId.defined) {
            writer.writeCustom("childId", CustomType.ID, childId.value != null ? childId.value : null);
          }
          if (classId.defined) {
            writer.writeCustom("classId", CustomType.ID, classId.value != null ? classId.value : null);
          }
          if (termId.defined) {
            writer.writeCustom("termId", CustomType.ID, termId.value != null ? termId.value : null);
          }
          // Written only when defined. A defined null still produces an isCollected entry and is
          // handed to the writer as null.
          if (isCollected.defined) {
            writer.writeBoolean("isCollected", (Boolean) isCollected.value);
          }
          if (id.defined) {
            writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
          }
          if (isRead.defined) {
            writer.writeBoolean("isRead", (Boolean) isRead.value);
          }
        }
      };
    }
  }

  /**
   * Holds the metadata object of a feed node: its __typename plus a Fragments wrapper for the
   * fields selected through TeacherActivityFeedListFragment.
   */
  public static class Metadata {
    /**
     * Index 0 is the __typename that Mapper reads and marshaller() writes. The fragment contents
     * are described by Fragments.Mapper's own field table, not by this one.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      };

    /**
     * Wraps the decoded fragment, which may be null. When it is null the marshaller writes nothing
     * for it.
     */
    public static class Fragments {
      final @Nullable TeacherActivityFeedListFragment teacherActivityFeedListFragment;

      /**
       * Caches toString(). Because the field is volatile, a string built by one thread is visible
       * to others; a race only means the same text is built twice.
       */
      private transient volatile String $toString;

      /**
       * Stored separately from its flag because 0 is a legitimate hash value and cannot itself
       * mean "not yet computed".
       */
      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable TeacherActivityFeedListFragment teacherActivityFeedListFragment) {
        this.teacherActivityFeedListFragment = teacherActivityFeedListFragment;
      }

      public @Nullable TeacherActivityFeedListFragment teacherActivityFeedListFragment() {
        return this.teacherActivityFeedListFragment;
      }

      /**
       * Writes the fragment's fields into the current writer through writeFragment, so they sit
       * alongside the __typename that Metadata writes rather than in a child object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TeacherActivityFeedListFragment $teacherActivityFeedListFragment = teacherActivityFeedListFragment;
            // Read into a local first so the null check and the call use the same reference; a
            // null fragment is skipped entirely.
            if ($teacherActivityFeedListFragment != null) {
              writer.writeFragment($teacherActivityFeedListFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        // The text embeds the fragment's own toString, so the first call may walk the whole
        // fragment tree; later calls reuse the cached string.
        if ($toString == null) {
          $toString = "Fragments{"
            + "teacherActivityFeedListFragment=" + teacherActivityFeedListFragment
            + "}";
        }
        return $toString;
      }

      /**
       * Equal when both fragments are null or both are equal. instanceof also rejects a null
       * argument, so equals(null) returns false.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof TeacherFeedsQuery.Metadata.Fragments) {
          TeacherFeedsQuery.Metadata.Fragments that = (TeacherFeedsQuery.Metadata.Fragments) o;
          return (this.teacherActivityFeedListFragment == null) ? (that.teacherActivityFeedListFragment == null) : this.teacherActivityFeedListFragment.equals(that.teacherActivityFeedListFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // Worked case: with a null fragment, h = 1 * 1000003 ^ 0 = 1000003. Otherwise the
          // fragment's hash is XORed into 1000003, and any int overflow wraps silently.
          int h = 1;
          h *= 1000003;
          h ^= (teacherActivityFeedListFragment == null) ? 0 : teacherActivityFeedListFragment.hashCode();
          // The hash is stored before the flag. Both fields are volatile, so any thread that sees
          // the flag set also sees the stored hash.
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Copies the fragment reference into a new Builder; the fragment itself is not duplicated.
       */
      public Builder toBuilder() {
        return new Builder()
          .teacherActivityFeedListFragment(teacherActivityFeedListFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      /**
       * The only field is nullable, so build() has nothing to check and never throws.
       */
      public static final class Builder {
        private @Nullable TeacherActivityFeedListFragment teacherActivityFeedListFragment;

        Builder() {
        }

        public Builder teacherActivityFeedListFragment(@Nullable TeacherActivityFeedListFragment teacherActivityFeedListFragment) {
          this.teacherActivityFeedListFragment = teacherActivityFeedListFragment;
          return this;
        }

        public TeacherFeedsQuery.Metadata.Fragments build() {
          return new TeacherFeedsQuery.Metadata.Fragments(teacherActivityFeedListFragment);
        }
      }

      /**
       * Decodes the fragment part of a metadata object. Metadata.Mapper calls it with the same
       * reader right after reading __typename.
       */
      public static final class Mapper implements ResponseFieldMapper<TeacherFeedsQuery.Metadata.Fragments> {
        /**
         * The single fragment field carries a type condition for TeacherActivityFeed, which
         * readFragment checks against the object's type before invoking the fragment mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[] {
            Condition.typeCondition(new String[] {"TeacherActivityFeed"})
            }))
        };

        /**
         * Created once per Mapper and reused for every metadata object that this Mapper decodes.
         */
        final TeacherActivityFeedListFragment.Mapper teacherActivityFeedListFragmentFieldMapper = new TeacherActivityFeedListFragment.Mapper();

        @Override
        public TeacherFeedsQuery.Metadata.Fragments map(ResponseReader reader) {
          // The ObjectReader adapts the fragment mapper to readFragment's callback form. The
          // result may be null and is stored as it is.
          TeacherActivityFeedListFragment teacherActivityFeedListFragment = reader.readFragment($responseFields[0], new ObjectReader<TeacherActivityFeedListFragment>() {
            @Override
            public TeacherActivityFeedListFragment read(ResponseReader reader) {
              return teacherActivityFeedListFragmentFieldMapper.map(reader);
            }
          });
          return new TeacherFeedsQuery.Metadata.Fragments(teacherActivityFeedListFragment);
        }
      }
    }

    final @NotNull String __typename;

    /**
     * Required even when its fragment is null, so callers can call fragments() without a null
     * check and then test the fragment.
     */
    final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. checkNotNull rejects a null with the message shown, which is
     * also how a response missing __typename fails during mapping.
     */
    public Metadata(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first and the fragment fields follow into the same writer,
          // mirroring the order in which Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Metadata{"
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
      if (o instanceof TeacherFeedsQuery.Metadata) {
        TeacherFeedsQuery.Metadata that = (TeacherFeedsQuery.Metadata) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other types: start at 1, then for each field multiply by 1000003 and
      // XOR in that field's hash. Both __typename and fragments affect the result, and their order
      // matters.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherFeedsQuery.Metadata> {
      /**
       * One Fragments.Mapper per Metadata.Mapper, reused for every metadata object decoded.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public TeacherFeedsQuery.Metadata map(ResponseReader reader) {
        // __typename and the fragments come from the same reader, because the fragment fields sit
        // in the metadata object itself rather than in a child object.
        String __typename = reader.readString($responseFields[0]);
        TeacherFeedsQuery.Metadata.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TeacherFeedsQuery.Metadata(__typename, fragments);
      }
    }

    /**
     * Returns a Builder seeded with the current values. Changing it and calling build() yields a
     * new Metadata and leaves this one unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Setters accept any value, null included. Requirements are enforced only when build() runs.
     */
    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(@NotNull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Edits fragments instead of replacing them: starts from the current value's toBuilder(), or
       * from an empty builder when none was set, lets the mutator change it, and stores the
       * rebuilt result.
       */
      public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Throws on a missing __typename or fragments before constructing, naming the missing field
       * in the message.
       */
      public TeacherFeedsQuery.Metadata build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new TeacherFeedsQuery.Metadata(__typename, fragments);
      }
    }
  }

  /**
   * Root of the decoded response. It holds the single teacherActivityFeeds connection, which may
   * be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes teacherActivityFeeds and its nine arguments. Each entry maps a server argument
     * name to a variable reference of kind Variable; the clazzId entry points at the variable
     * classId. The map builder is sized for those nine entries, and the trailing true marks the
     * field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("teacherActivityFeeds", "teacherActivityFeeds", new UnmodifiableMapBuilder<String, Object>(9)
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
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "classId")
        .build())
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "termId")
        .build())
        .put("isCollected", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isCollected")
        .build())
        .put("isRead", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isRead")
        .build())
      .build(), true, Collections.<Condition>emptyList())
      };

    final @Nullable TeacherActivityFeeds teacherActivityFeeds;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No check here; a null connection is a valid result.
     */
    public Data(@Nullable TeacherActivityFeeds teacherActivityFeeds) {
      this.teacherActivityFeeds = teacherActivityFeeds;
    }

    public @Nullable TeacherActivityFeeds teacherActivityFeeds() {
      return this.teacherActivityFeeds;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null connection is written as a null object rather than being omitted.
          writer.writeObject($responseFields[0], teacherActivityFeeds != null ? teacherActivityFeeds.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "teacherActivityFeeds=" + teacherActivityFeeds
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherFeedsQuery.Data) {
        TeacherFeedsQuery.Data that = (TeacherFeedsQuery.Data) o;
        return (this.teacherActivityFeeds == null) ? (that.teacherActivityFeeds == null) : this.teacherActivityFeeds.equals(that.teacherActivityFeeds);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case: with no connection the result is 1 * 1000003 ^ 0 = 1000003, the same value
        // an empty Fragments yields. Equal hashes across types are harmless because equals checks
        // the class.
        int h = 1;
        h *= 1000003;
        h ^= (teacherActivityFeeds == null) ? 0 : teacherActivityFeeds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The root mapper returned by responseFieldMapper(). It owns the TeacherActivityFeeds mapper,
     * which owns the mappers below it, forming one mapper tree per parse.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherFeedsQuery.Data> {
      final TeacherFeedsQuery.TeacherActivityFeeds.Mapper teacherActivityFeedsFieldMapper = new TeacherFeedsQuery.TeacherActivityFeeds.Mapper();

      @Override
      public TeacherFeedsQuery.Data map(ResponseReader reader) {
        // The anonymous ObjectReader adapts the nested Mapper to readObject's callback. The nested
        // mapper decodes the connection's fields through the reader it is given.
        TeacherActivityFeeds teacherActivityFeeds = reader.readObject($responseFields[0], new ObjectReader<TeacherFeedsQuery.TeacherActivityFeeds>() {
          @Override
          public TeacherFeedsQuery.TeacherActivityFeeds read(ResponseReader reader) {
            return teacherActivityFeedsFieldMapper.map(reader);
          }
        });
        return new TeacherFeedsQuery.Data(teacherActivityFeeds);
      }
    }

    /**
     * Copies the connection reference into a new Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .teacherActivityFeeds(teacherActivityFeeds);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable TeacherActivityFeeds teacherActivityFeeds;

      Builder() {
      }

      public Builder teacherActivityFeeds(@Nullable TeacherActivityFeeds teacherActivityFeeds) {
        this.teacherActivityFeeds = teacherActivityFeeds;
        return this;
      }

      /**
       * When no connection was set, the mutator starts from an empty TeacherActivityFeeds builder,
       * so it must at least supply __typename and pageInfo or the nested build() throws.
       */
      public Builder teacherActivityFeeds(@NotNull Mutator<TeacherActivityFeeds.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        TeacherActivityFeeds.Builder builder = this.teacherActivityFeeds != null ? this.teacherActivityFeeds.toBuilder() : TeacherActivityFeeds.builder();
        mutator.accept(builder);
        this.teacherActivityFeeds = builder.build();
        return this;
      }

      /**
       * No checks, because the only field is nullable; a Data with no connection is valid.
       */
      public TeacherFeedsQuery.Data build() {
        return new TeacherFeedsQuery.Data(teacherActivityFeeds);
      }
    }
  }

  /**
   * One entry of a node's like list. All four fields are required, and id and creatorId are ID
   * scalars held as String.
   */
  public static class LikeList {
    /**
     * Indices 1 and 2 are custom ID fields. marshaller and Mapper both cast them to
     * CustomTypeField so the scalar adapters apply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList())
      };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String creatorId;

    final @NotNull String creatorName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Any null argument fails immediately, so a response lacking one of these fields fails here
     * rather than yielding a partial LikeList.
     */
    public LikeList(@NotNull String __typename, @NotNull String id, @NotNull String creatorId,
        @NotNull String creatorName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String creatorId() {
      return this.creatorId;
    }

    public @NotNull String creatorName() {
      return this.creatorName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ID values go through writeCustom with the same field definitions the Mapper reads,
          // so the custom scalar adapters apply in both directions.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], creatorId);
          writer.writeString($responseFields[3], creatorName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LikeList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "creatorId=" + creatorId + ", "
          + "creatorName=" + creatorName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherFeedsQuery.LikeList) {
        TeacherFeedsQuery.LikeList that = (TeacherFeedsQuery.LikeList) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.creatorId.equals(that.creatorId)
         && this.creatorName.equals(that.creatorName);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The four fields fold in order: h goes from 1 to 1000003, XOR the typename hash, then
        // times 1000003 XOR the id hash, and so on. Swapping the id and creatorId values therefore
        // changes the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= creatorId.hashCode();
        h *= 1000003;
        h ^= creatorName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, so a single instance serves every item of a node's like list.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherFeedsQuery.LikeList> {
      @Override
      public TeacherFeedsQuery.LikeList map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        // readCustomType returns Object; the cast expects the ID adapter to produce a String.
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String creatorId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        String creatorName = reader.readString($responseFields[3]);
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }

    /**
     * Seeds a Builder with all four current values, so build() succeeds unless the caller clears
     * one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .creatorId(creatorId)
        .creatorName(creatorName);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable String creatorId;

      private @Nullable String creatorName;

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

      public Builder creatorId(@NotNull String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(@NotNull String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      /**
       * Rejects a missing field with the same message the constructor would use, before any object
       * is created.
       */
      public TeacherFeedsQuery.LikeList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(creatorId, "creatorId == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        return new TeacherFeedsQuery.LikeList(__typename, id, creatorId, creatorName);
      }
    }
  }

  /**
   * The current viewer's like state on a node: a required flag plus an ID that may be null.
   */
  public static class PersonalLike {
    /**
     * likeId is the only optional field here (flag true). isLiked is required and read as a
     * primitive.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLiked", "isLiked", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
      };

    final @NotNull String __typename;

    /**
     * 点赞状态
     */
    final boolean isLiked;

    /**
     * 点赞 ID
     */
    final @Nullable String likeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; isLiked is primitive and likeId may be null.
     */
    public PersonalLike(@NotNull String __typename, boolean isLiked, @Nullable String likeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isLiked = isLiked;
      this.likeId = likeId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 点赞状态
     */
    public boolean isLiked() {
      return this.isLiked;
    }

    /**
     * 点赞 ID
     */
    public @Nullable String likeId() {
      return this.likeId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isLiked);
          // A null likeId is handed to writeCustom as null.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], likeId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PersonalLike{"
          + "__typename=" + __typename + ", "
          + "isLiked=" + isLiked + ", "
          + "likeId=" + likeId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherFeedsQuery.PersonalLike) {
        TeacherFeedsQuery.PersonalLike that = (TeacherFeedsQuery.PersonalLike) o;
        // The flag compares with ==, and likeId compares null-safely.
        return this.__typename.equals(that.__typename)
         && this.isLiked == that.isLiked
         && ((this.likeId == null) ? (that.likeId == null) : this.likeId.equals(that.likeId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case: with t the hash of __typename, isLiked true and likeId null give
        // ((((1000003 ^ t) * 1000003) ^ 1231) * 1000003) ^ 0, since Boolean.hashCode is 1231 for
        // true and 1237 for false.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isLiked).hashCode();
        h *= 1000003;
        h ^= (likeId == null) ? 0 : likeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherFeedsQuery.PersonalLike> {
      @Override
      public TeacherFeedsQuery.PersonalLike map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        // readBoolean returns a Boolean that is unboxed here. The field is declared required, so a
        // null would fail at this unboxing.
        boolean isLiked = reader.readBoolean($responseFields[1]);
        String likeId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }

    /**
     * Copies the three values, including the current flag, into a fresh Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .isLiked(isLiked)
        .likeId(likeId);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      /**
       * Defaults to false when never set, and build() does not check it.
       */
      private boolean isLiked;

      private @Nullable String likeId;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isLiked(boolean isLiked) {
        this.isLiked = isLiked;
        return this;
      }

      public Builder likeId(@Nullable String likeId) {
        this.likeId = likeId;
        return this;
      }

      public TeacherFeedsQuery.PersonalLike build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherFeedsQuery.PersonalLike(__typename, isLiked, likeId);
      }
    }
  }

  /**
   * The pageInfo object of the connection; only hasNextPage is selected.
   */
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
      };

    final @NotNull String __typename;

    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo(@NotNull String __typename, boolean hasNextPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNextPage = hasNextPage;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hasNextPage);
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
      if (o instanceof TeacherFeedsQuery.PageInfo) {
        TeacherFeedsQuery.PageInfo that = (TeacherFeedsQuery.PageInfo) o;
        return this.__typename.equals(that.__typename)
         && this.hasNextPage == that.hasNextPage;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case: with t the __typename hash, hasNextPage false gives ((1000003 ^ t) *
        // 1000003) ^ 1237.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherFeedsQuery.PageInfo> {
      @Override
      public TeacherFeedsQuery.PageInfo map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        // Unboxed in the same way as isLiked in PersonalLike; hasNextPage is required in the field
        // table.
        boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }

    /**
     * Seeds a Builder with both values, so toBuilder().build() reproduces an equal PageInfo.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .hasNextPage(hasNextPage);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private boolean hasNextPage;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder hasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
      }

      /**
       * An unset hasNextPage stays false, so a builder used without it yields a page that reports
       * no next page.
       */
      public TeacherFeedsQuery.PageInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherFeedsQuery.PageInfo(__typename, hasNextPage);
      }
    }
  }

  /**
   * One feed entry: identity, timestamps kept as raw strings, two enums, the viewer's like state,
   * the like and comment lists, and optional metadata.
   */
  public static class Node {
    /**
     * Ten entries in the order Mapper reads and marshaller writes them. type and visibleType are
     * plain strings on the wire and become enums only on the Java side. personalLike, likeList and
     * commentList are marked required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("personalLike", "personalLike", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("likeList", "likeList", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("commentList", "commentList", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
      };

    final @NotNull String __typename;

    final @NotNull String id;

    /**
     * 创建时间
     */
    final @Nullable String createdAt;

    /**
     * 发生时间
     */
    final @Nullable String happenedAt;

    /**
     * 动态类型
     */
    final @Nullable FeedTypeEnum type;

    /**
     * 可见性
     */
    final @Nullable FeedVisibleTypeEnum visibleType;

    /**
     * 点赞状态
     */
    final @NotNull PersonalLike personalLike;

    /**
     * 点赞列表
     */
    final @NotNull List<LikeList> likeList;

    /**
     * 评论列表
     */
    final @NotNull List<CommentList> commentList;

    /**
     * Null when the server sends no metadata; otherwise the fragment data is reached through
     * Metadata.fragments().
     */
    final @Nullable Metadata metadata;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Enforces the five required fields. The two lists are stored by reference, so the node shares
     * them with whoever supplied them.
     */
    public Node(@NotNull String __typename, @NotNull String id, @Nullable String createdAt,
        @Nullable String happenedAt, @Nullable FeedTypeEnum type, @Nullable FeedVisibleTypeEnum visibleType,
        @NotNull PersonalLike personalLike, @NotNull List<LikeList> likeList,
        @NotNull List<CommentList> commentList, @Nullable Metadata metadata) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.createdAt = createdAt;
      this.happenedAt = happenedAt;
      this.type = type;
      this.visibleType = visibleType;
      this.personalLike = Utils.checkNotNull(personalLike, "personalLike == null");
      this.likeList = Utils.checkNotNull(likeList, "likeList == null");
      this.commentList = Utils.checkNotNull(commentList, "commentList == null");
      this.metadata = metadata;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    /**
     * 创建时间
     */
    public @Nullable String createdAt() {
      return this.createdAt;
    }

    /**
     * 发生时间
     */
    public @Nullable String happenedAt() {
      return this.happenedAt;
    }

    /**
     * 动态类型
     */
    public @Nullable FeedTypeEnum type() {
      return this.type;
    }

    /**
     * 可见性
     */
    public @Nullable FeedVisibleTypeEnum visibleType() {
      return this.visibleType;
    }

    /**
     * 点赞状态
     */
    public @NotNull PersonalLike personalLike() {
      return this.personalLike;
    }

    /**
     * 点赞列表
     */
    public @NotNull List<LikeList> likeList() {
      return this.likeList;
    }

    /**
     * 评论列表
     */
    public @NotNull List<CommentList> commentList() {
      return this.commentList;
    }

    public @Nullable Metadata metadata() {
      return this.metadata;
    }

    /**
     * Writes the fields in $responseFields order. Enums go back to their raw strings, and both
     * lists delegate each item to that item's marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], createdAt);
          writer.writeString($responseFields[3], happenedAt);
          // rawValue() turns the enum back into the wire string; a null enum is written as null.
          writer.writeString($responseFields[4], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[5], visibleType != null ? visibleType.rawValue() : null);
          writer.writeObject($responseFields[6], personalLike.marshaller());
          // The ListWriter receives the raw list and casts each item to LikeList, so every element
          // must be a non-null LikeList.
          writer.writeList($responseFields[7], likeList, new ListWriter() {
            @Override
            public void write(List items, ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((LikeList) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[8], commentList, new ListWriter() {
            @Override
            public void write(final List items, ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((CommentList) item).marshaller());
              }
            }
          });
          // A missing metadata object is written as null, matching its optional flag in the table.
          writer.writeObject($responseFields[9], metadata != null ? metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily and cached. Because the lists are held by reference, later changes to them
      // are not reflected in a string already built.
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "createdAt=" + createdAt + ", "
          + "happenedAt=" + happenedAt + ", "
          + "type=" + type + ", "
          + "visibleType=" + visibleType + ", "
          + "personalLike=" + personalLike + ", "
          + "likeList=" + likeList + ", "
          + "commentList=" + commentList + ", "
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
      if (o instanceof TeacherFeedsQuery.Node) {
        TeacherFeedsQuery.Node that = (TeacherFeedsQuery.Node) o;
        // The list fields compare with List.equals, element by element in order, so the same likes
        // in a different order make two nodes unequal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.visibleType == null) ? (that.visibleType == null) : this.visibleType.equals(that.visibleType))
         && this.personalLike.equals(that.personalLike)
         && this.likeList.equals(that.likeList)
         && this.commentList.equals(that.commentList)
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized like the others. List hashes depend on list contents, so the cached value holds
      // only while the lists are not modified after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (visibleType == null) ? 0 : visibleType.hashCode();
        h *= 1000003;
        h ^= personalLike.hashCode();
        h *= 1000003;
        h ^= likeList.hashCode();
        h *= 1000003;
        h ^= commentList.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns one mapper per nested type and reuses it for every node, including each item of
     * likeList and commentList.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherFeedsQuery.Node> {
      final TeacherFeedsQuery.PersonalLike.Mapper personalLikeFieldMapper = new TeacherFeedsQuery.PersonalLike.Mapper();

      final TeacherFeedsQuery.LikeList.Mapper likeListFieldMapper = new TeacherFeedsQuery.LikeList.Mapper();

      final TeacherFeedsQuery.CommentList.Mapper commentListFieldMapper = new TeacherFeedsQuery.CommentList.Mapper();

      final TeacherFeedsQuery.Metadata.Mapper metadataFieldMapper = new TeacherFeedsQuery.Metadata.Mapper();

      @Override
      public TeacherFeedsQuery.Node map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String createdAt = reader.readString($responseFields[2]);
        String happenedAt = reader.readString($responseFields[3]);
        // The raw string is read first, and safeValueOf runs only when it is non-null, so a
        // missing type stays null rather than being converted.
        String typeStr = reader.readString($responseFields[4]);
        FeedTypeEnum type = typeStr != null ? FeedTypeEnum.safeValueOf(typeStr) : null;
        String visibleTypeStr = reader.readString($responseFields[5]);
        FeedVisibleTypeEnum visibleType = visibleTypeStr != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeStr) : null;
        // personalLike is required; if the object is absent, the null reaches the constructor,
        // which rejects it.
        PersonalLike personalLike = reader.readObject($responseFields[6], new ObjectReader<PersonalLike>() {
          @Override
          public PersonalLike read(ResponseReader reader) {
            return personalLikeFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element, and each element is read as an object
        // through LikeList.Mapper.
        List<LikeList> likeList = reader.readList($responseFields[7], new ListReader<LikeList>() {
          @Override
          public LikeList read(ListItemReader reader) {
            return reader.readObject(new ObjectReader<LikeList>() {
              @Override
              public LikeList read(ResponseReader reader) {
                return likeListFieldMapper.map(reader);
              }
            });
          }
        });
        // Same pattern as likeList: one CommentList.Mapper call per element of the list.
        List<CommentList> commentList = reader.readList($responseFields[8], new ListReader<CommentList>() {
          @Override
          public CommentList read(ListItemReader reader) {
            return reader.readObject(new ObjectReader<CommentList>() {
              @Override
              public CommentList read(ResponseReader reader) {
                return commentListFieldMapper.map(reader);
              }
            });
          }
        });
        // The Metadata.Mapper reads __typename and the fragments from the metadata object passed
        // to the callback.
        Metadata metadata = reader.readObject($responseFields[9], new ObjectReader<Metadata>() {
          @Override
          public Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        // Any checkNotNull failure in the Node constructor propagates out of map, so no partially
        // built node is returned.
        return new TeacherFeedsQuery.Node(__typename, id, createdAt, happenedAt, type, visibleType, personalLike, likeList, commentList, metadata);
      }
    }

    /**
     * The Builder receives the same list instances; the list mutators below build fresh lists
     * rather than editing those.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .createdAt(createdAt)
        .happenedAt(happenedAt)
        .type(type)
        .visibleType(visibleType)
        .personalLike(personalLike)
        .likeList(likeList)
        .commentList(commentList)
        .metadata(metadata);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Field setters store values without checks. The mutator overloads rebuild a nested value from
     * its current state, and build() enforces the same five required fields as the constructor.
     */
    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable String createdAt;

      private @Nullable String happenedAt;

      private @Nullable FeedTypeEnum type;

      private @Nullable FeedVisibleTypeEnum visibleType;

      private @Nullable PersonalLike personalLike;

      private @Nullable List<LikeList> likeList;

      private @Nullable List<CommentList> commentList;

      private @Nullable Metadata metadata;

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

      public Builder createdAt(@Nullable String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder happenedAt(@Nullable String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public Builder type(@Nullable FeedTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder visibleType(@Nullable FeedVisibleTypeEnum visibleType) {
        this.visibleType = visibleType;
        return this;
      }

      public Builder personalLike(@NotNull PersonalLike personalLike) {
        this.personalLike = personalLike;
        return this;
      }

      /**
       * Starts from the existing PersonalLike's builder if one was set, or else from an empty
       * builder whose isLiked is false, then stores the rebuilt value.
       */
      public Builder personalLike(
          @NotNull Mutator<TeacherFeedsQuery.PersonalLike.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PersonalLike.Builder builder = this.personalLike != null ? this.personalLike.toBuilder() : PersonalLike.builder();
        mutator.accept(builder);
        this.personalLike = builder.build();
        return this;
      }

      public Builder likeList(@NotNull List<LikeList> likeList) {
        this.likeList = likeList;
        return this;
      }

      /**
       * Turns each current LikeList into a Builder, keeping null items as null, lets the mutator
       * edit, add or remove builders, then rebuilds everything into a new ArrayList. Example: two
       * existing likes plus one builder added by the mutator give a three-item list; if the added
       * builder lacks creatorName, its build() throws here.
       */
      public Builder likeList(
          @NotNull Mutator<List<TeacherFeedsQuery.LikeList.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<LikeList.Builder> builders = new ArrayList<LikeList.Builder>();
        if (likeList != null) {
          for (LikeList _item : likeList) {
            builders.add(_item != null ? _item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<LikeList> result = new ArrayList<LikeList>();
        for (LikeList.Builder _item : builders) {
          result.add(_item != null ? _item.build() : null);
        }
        this.likeList = result;
        return this;
      }

      public Builder commentList(@NotNull List<CommentList> commentList) {
        this.commentList = commentList;
        return this;
      }

      /**
       * Same round trip as likeList, applied to comments. With no comments set, the mutator starts
       * from an empty list.
       */
      public Builder commentList(
          @NotNull Mutator<List<TeacherFeedsQuery.CommentList.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<CommentList.Builder> builders = new ArrayList<CommentList.Builder>();
        if (commentList != null) {
          for (CommentList _item : commentList) {
            builders.add(_item != null ? _item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<CommentList> result = new ArrayList<CommentList>();
        for (CommentList.Builder _item : builders) {
          result.add(_item != null ? _item.build() : null);
        }
        this.commentList = result;
        return this;
      }

      public Builder metadata(@Nullable Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      /**
       * Metadata.Builder requires __typename and fragments, so a mutator that starts from an empty
       * builder must set both.
       */
      public Builder metadata(@NotNull Mutator<Metadata.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Metadata.Builder builder = this.metadata != null ? this.metadata.toBuilder() : Metadata.builder();
        mutator.accept(builder);
        this.metadata = builder.build();
        return this;
      }

      /**
       * Checks the five required fields in declaration order, so the first missing one determines
       * the message.
       */
      public TeacherFeedsQuery.Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(personalLike, "personalLike == null");
        Utils.checkNotNull(likeList, "likeList == null");
        Utils.checkNotNull(commentList, "commentList == null");
        return new TeacherFeedsQuery.Node(__typename, id, createdAt, happenedAt, type, visibleType, personalLike, likeList, commentList, metadata);
      }
    }
  }

  /**
   * One edge of the connection: a required cursor string and a node that may be null.
   */
  public static class Edge {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
      };

    final @NotNull String __typename;

    final @NotNull String cursor;

    final @Nullable Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and cursor are required; a null node is accepted.
     */
    public Edge(@NotNull String __typename, @NotNull String cursor, @Nullable Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cursor = Utils.checkNotNull(cursor, "cursor == null");
      this.node = node;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String cursor() {
      return this.cursor;
    }

    public @Nullable Node node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cursor);
          // A null node is written as a null object.
          writer.writeObject($responseFields[2], node != null ? node.marshaller() : null);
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
      if (o instanceof TeacherFeedsQuery.Edge) {
        TeacherFeedsQuery.Edge that = (TeacherFeedsQuery.Edge) o;
        return this.__typename.equals(that.__typename)
         && this.cursor.equals(that.cursor)
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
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
        h ^= cursor.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Node.Mapper, reused for the node of every edge.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherFeedsQuery.Edge> {
      final TeacherFeedsQuery.Node.Mapper nodeFieldMapper = new TeacherFeedsQuery.Node.Mapper();

      @Override
      public TeacherFeedsQuery.Edge map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String cursor = reader.readString($responseFields[1]);
        // The node is optional; the Node.Mapper behind the callback decodes all ten of its fields.
        Node node = reader.readObject($responseFields[2], new ObjectReader<TeacherFeedsQuery.Node>() {
          @Override
          public TeacherFeedsQuery.Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        return new TeacherFeedsQuery.Edge(__typename, cursor, node);
      }
    }

    /**
     * Copies all three references, including the node, into a new Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .cursor(cursor)
        .node(node);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String cursor;

      private @Nullable Node node;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder cursor(@NotNull String cursor) {
        this.cursor = cursor;
        return this;
      }

      public Builder node(@Nullable Node node) {
        this.node = node;
        return this;
      }

      /**
       * If no node was set, this starts from an empty Node.Builder, whose build() then requires
       * __typename, id, personalLike, likeList and commentList.
       */
      public Builder node(@NotNull Mutator<Node.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Node.Builder builder = this.node != null ? this.node.toBuilder() : Node.builder();
        mutator.accept(builder);
        this.node = builder.build();
        return this;
      }

      /**
       * The node is not checked because it is optional.
       */
      public TeacherFeedsQuery.Edge build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(cursor, "cursor == null");
        return new TeacherFeedsQuery.Edge(__typename, cursor, node);
      }
    }
  }

  /**
   * One comment on a node: identity, text and author are required, while avatar and target name
   * are optional.
   */
  public static class CommentList {
    /**
     * Eight fields. Indices 1 and 3 are ID scalars, and indices 5 and 7 are the only optional
     * ones.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorAvatar", "creatorAvatar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("targetName", "targetName", null, true, Collections.<ResponseField.Condition>emptyList())
      };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String content;

    final @NotNull String creatorId;

    final @NotNull String creatorName;

    /**
     * 作者头像
     */
    final @Nullable String creatorAvatar;

    /**
     * 创建时间
     */
    final @NotNull String createdAt;

    /**
     * 所回复评论的用户名称
     */
    final @Nullable String targetName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Six checks guard the required fields; creatorAvatar and targetName are stored without
     * checks.
     */
    public CommentList(@NotNull String __typename, @NotNull String id, @NotNull String content,
        @NotNull String creatorId, @NotNull String creatorName, @Nullable String creatorAvatar,
        @NotNull String createdAt, @Nullable String targetName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
      this.creatorAvatar = creatorAvatar;
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.targetName = targetName;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String content() {
      return this.content;
    }

    public @NotNull String creatorId() {
      return this.creatorId;
    }

    public @NotNull String creatorName() {
      return this.creatorName;
    }

    /**
     * 作者头像
     */
    public @Nullable String creatorAvatar() {
      return this.creatorAvatar;
    }

    /**
     * 创建时间
     */
    public @NotNull String createdAt() {
      return this.createdAt;
    }

    /**
     * 所回复评论的用户名称
     */
    public @Nullable String targetName() {
      return this.targetName;
    }

    /**
     * Writes all eight fields in table order. The IDs go through writeCustom; everything else,
     * including the timestamp, is written as a plain string.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], creatorId);
          writer.writeString($responseFields[4], creatorName);
          writer.writeString($responseFields[5], creatorAvatar);
          writer.writeString($responseFields[6], createdAt);
          writer.writeString($responseFields[7], targetName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CommentList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content=" + content + ", "
          + "creatorId=" + creatorId + ", "
          + "creatorName=" + creatorName + ", "
          + "creatorAvatar=" + creatorAvatar + ", "
          + "createdAt=" + createdAt + ", "
          + "targetName=" + targetName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherFeedsQuery.CommentList) {
        TeacherFeedsQuery.CommentList that = (TeacherFeedsQuery.CommentList) o;
        // The two optional fields compare null-safely. The rest call String.equals directly, which
        // the constructor's non-null checks allow.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.content.equals(that.content)
         && this.creatorId.equals(that.creatorId)
         && this.creatorName.equals(that.creatorName)
         && ((this.creatorAvatar == null) ? (that.creatorAvatar == null) : this.creatorAvatar.equals(that.creatorAvatar))
         && this.createdAt.equals(that.createdAt)
         && ((this.targetName == null) ? (that.targetName == null) : this.targetName.equals(that.targetName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The eight fields fold in order; a null creatorAvatar or targetName contributes 0 at its
        // step.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= creatorId.hashCode();
        h *= 1000003;
        h ^= creatorName.hashCode();
        h *= 1000003;
        h ^= (creatorAvatar == null) ? 0 : creatorAvatar.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (targetName == null) ? 0 : targetName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state. It reads the eight fields in table order and casts the two ID values to
     * String.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherFeedsQuery.CommentList> {
      @Override
      public TeacherFeedsQuery.CommentList map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String content = reader.readString($responseFields[2]);
        String creatorId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        String creatorName = reader.readString($responseFields[4]);
        String creatorAvatar = reader.readString($responseFields[5]);
        // Required here as a plain string, unlike Node.createdAt, which is optional.
        String createdAt = reader.readString($responseFields[6]);
        String targetName = reader.readString($responseFields[7]);
        return new CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }

    /**
     * Copies all eight values, so the copy builds without further setters.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .content(content)
        .creatorId(creatorId)
        .creatorName(creatorName)
        .creatorAvatar(creatorAvatar)
        .createdAt(createdAt)
        .targetName(targetName);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable String content;

      private @Nullable String creatorId;

      private @Nullable String creatorName;

      private @Nullable String creatorAvatar;

      private @Nullable String createdAt;

      private @Nullable String targetName;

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

      public Builder content(@NotNull String content) {
        this.content = content;
        return this;
      }

      public Builder creatorId(@NotNull String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(@NotNull String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder creatorAvatar(@Nullable String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
        return this;
      }

      public Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder targetName(@Nullable String targetName) {
        this.targetName = targetName;
        return this;
      }

      /**
       * Checks the six required fields; the two optional ones may stay null.
       */
      public TeacherFeedsQuery.CommentList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(content, "content == null");
        Utils.checkNotNull(creatorId, "creatorId == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        return new TeacherFeedsQuery.CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }
  }

  /**
   * The connection returned by teacherActivityFeeds: a required pageInfo, an optional total count
   * and an optional list of edges.
   */
  public static class TeacherActivityFeeds {
    /**
     * pageInfo is the only required field besides __typename. totalCount is an Int and edges is a
     * list, and both are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
      };

    final @NotNull String __typename;

    final @NotNull PageInfo pageInfo;

    final @Nullable Integer totalCount;

    /**
     * Null is distinct from an empty list here: null means the server sent no edges field value.
     */
    final @Nullable List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * edges is stored by reference and may be null.
     */
    public TeacherActivityFeeds(@NotNull String __typename, @NotNull PageInfo pageInfo,
        @Nullable Integer totalCount, @Nullable List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
      this.edges = edges;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull PageInfo pageInfo() {
      return this.pageInfo;
    }

    public @Nullable Integer totalCount() {
      return this.totalCount;
    }

    public @Nullable List<Edge> edges() {
      return this.edges;
    }

    /**
     * Writes __typename, pageInfo, totalCount and edges in that order; each edge is cast and
     * written through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], pageInfo.marshaller());
          // totalCount is boxed, so a null count reaches the writer as null.
          writer.writeInt($responseFields[2], totalCount);
          writer.writeList($responseFields[3], edges, new ListWriter() {
            @Override
            public void write(List items, ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Edge) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherActivityFeeds{"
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
      if (o instanceof TeacherFeedsQuery.TeacherActivityFeeds) {
        TeacherFeedsQuery.TeacherActivityFeeds that = (TeacherFeedsQuery.TeacherActivityFeeds) o;
        return this.__typename.equals(that.__typename)
         && this.pageInfo.equals(that.pageInfo)
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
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
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one PageInfo mapper and one Edge mapper; the Edge mapper is reused for every element
     * of edges.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherFeedsQuery.TeacherActivityFeeds> {
      final TeacherFeedsQuery.PageInfo.Mapper pageInfoFieldMapper = new TeacherFeedsQuery.PageInfo.Mapper();

      final TeacherFeedsQuery.Edge.Mapper edgeFieldMapper = new TeacherFeedsQuery.Edge.Mapper();

      @Override
      public TeacherFeedsQuery.TeacherActivityFeeds map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        // pageInfo is required, so an absent object leads the constructor to reject the whole
        // connection.
        TeacherFeedsQuery.PageInfo pageInfo = reader.readObject($responseFields[1], new ObjectReader<TeacherFeedsQuery.PageInfo>() {
          @Override
          public TeacherFeedsQuery.PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // readInt returns a boxed Integer and it stays boxed, so an absent count remains null
        // instead of becoming 0.
        Integer totalCount = reader.readInt($responseFields[2]);
        // Each list element is read as an object and decoded by the shared Edge mapper.
        List<TeacherFeedsQuery.Edge> edges = reader.readList($responseFields[3], new ListReader<TeacherFeedsQuery.Edge>() {
          @Override
          public TeacherFeedsQuery.Edge read(ListItemReader reader) {
            return reader.readObject(new ObjectReader<TeacherFeedsQuery.Edge>() {
              @Override
              public TeacherFeedsQuery.Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new TeacherFeedsQuery.TeacherActivityFeeds(__typename, pageInfo, totalCount, edges);
      }
    }

    /**
     * Copies the references, including the edges list, into a new Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .pageInfo(pageInfo)
        .totalCount(totalCount)
        .edges(edges);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable PageInfo pageInfo;

      private @Nullable Integer totalCount;

      private @Nullable List<Edge> edges;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder pageInfo(@NotNull PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        return this;
      }

      public Builder totalCount(@Nullable Integer totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder edges(@Nullable List<Edge> edges) {
        this.edges = edges;
        return this;
      }

      /**
       * Starts from the current pageInfo, or from an empty builder whose hasNextPage is false, and
       * stores the rebuilt PageInfo.
       */
      public Builder pageInfo(@NotNull Mutator<PageInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PageInfo.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : PageInfo.builder();
        mutator.accept(builder);
        this.pageInfo = builder.build();
        return this;
      }

      /**
       * Rebuilds edges through builders: null entries stay null, and build() runs on each
       * remaining builder. If edges was still null, the mutator receives an empty list; afterwards
       * edges is always a non-null list.
       */
      public Builder edges(@NotNull Mutator<List<TeacherFeedsQuery.Edge.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Edge.Builder> builders = new ArrayList<Edge.Builder>();
        if (edges != null) {
          for (Edge _item : edges) {
            builders.add(_item != null ? _item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Edge> result = new ArrayList<Edge>();
        for (Edge.Builder _item : builders) {
          result.add(_item != null ? _item.build() : null);
        }
        this.edges = result;
        return this;
      }

      /**
       * Requires __typename and pageInfo; totalCount and edges may remain null.
       */
      public TeacherFeedsQuery.TeacherActivityFeeds build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(pageInfo, "pageInfo == null");
        return new TeacherFeedsQuery.TeacherActivityFeeds(__typename, pageInfo, totalCount, edges);
      }
    }
  }
}
