/*
 * Describes one GraphQL query for the Apollo client: it asks the clazzFeedsV2 field for one page
 * of feed items and turns the JSON reply into Java value objects. A caller builds the operation
 * with Builder or the constructor, which wrap the five arguments in Variables. The client then
 * calls composeRequestBody to serialize the document and variables. On reply it calls parse, which
 * runs Data.Mapper down through ClazzFeedsV2, PageInfo, GuardianGraduationClassmateMessageInfo,
 * Edge, Node and Feed. Each nested type pairs a static $responseFields table with a Mapper and a
 * marshaller that walk the same indexes, so the table order is shared by reading and writing. The
 * feed's own content is read by FeedNodeFragment, so this code decodes only the page wrapper
 * around it.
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
import com.obviro.library.api.fragment.FeedNodeFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;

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
 * All three type parameters are Data, so the parsed result needs no separate wrapper type (see
 * wrapData), and Variables carries the arguments.
 */
public final class ClazzFeeds implements Query<ClazzFeeds.Data, ClazzFeeds.Data, ClazzFeeds.Variables> {
  /**
   * Fixed identifier returned by operationId. The request body composer puts it in the body when
   * automatic persisted queries are switched on, so a server that already knows the document can
   * run it by this id.
   */
  public static final String OPERATION_ID = "9878adf978000d07a49ab7e8a3824b447ed85ca5dc75cc3ba9a869b37da5fd4c";

  /**
   * Holds the query and every fragment it spreads, minified once when the class loads; GraphQL
   * rejects a document that spreads a fragment it does not define, so all of them are included.
   * $childId is used twice: as an argument to clazzFeedsV2, and inside
   * isCollected(childId:$childId) in the teacher-feed, image and video fragments, so one child id
   * feeds both. $first and $after carry no "!" and may be left out, while $clazzId, $childId and
   * $types are required.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ClazzFeeds($first:Int, $after:String, $clazzId:ID!, $childId:ID!, $types:[FeedTypeEnum!]!) {\n"
        + "  clazzFeedsV2(first:$first, after:$after, clazzId:$clazzId, childId:$childId, types:$types) {\n"
        + "    __typename\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      hasNextPage\n"
        + "    }\n"
        + "    guardianGraduationClassmateMessageInfo {\n"
        + "      __typename\n"
        + "      cardName\n"
        + "      cardTerm\n"
        + "      desc\n"
        + "      styleImageUrl\n"
        + "      uri\n"
        + "    }\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      cursor\n"
        + "      node {\n"
        + "        __typename\n"
        + "        id\n"
        + "        feed {\n"
        + "          __typename\n"
        + "          ... FeedNodeFragment\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment FeedNodeFragment on Feed {\n"
        + "  __typename\n"
        + "  id\n"
        + "  happenedAt\n"
        + "  createdAt\n"
        + "  type\n"
        + "  visibleType\n"
        + "  isWorksShow\n"
        + "  personalLike {\n"
        + "    __typename\n"
        + "    isLiked\n"
        + "    likeId\n"
        + "  }\n"
        + "  likeList {\n"
        + "    __typename\n"
        + "    id\n"
        + "    creatorId\n"
        + "    creatorName\n"
        + "  }\n"
        + "  commentList {\n"
        + "    __typename\n"
        + "    id\n"
        + "    content\n"
        + "    creatorId\n"
        + "    creatorName\n"
        + "    creatorAvatar\n"
        + "    createdAt\n"
        + "    targetName\n"
        + "  }\n"
        + "  albumPageStyle {\n"
        + "    __typename\n"
        + "    title\n"
        + "    uri\n"
        + "    type\n"
        + "    image {\n"
        + "      __typename\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  metadata {\n"
        + "    __typename\n"
        + "    ... GuardianActivityFeedFragment\n"
        + "    ... CompanionFeedFragment\n"
        + "    ... TeacherActivityFeedHomeFragment\n"
        + "    ... GuardianTaskFeedFragment\n"
        + "    ... AlbumShareFeedFragment\n"
        + "    ... AlbumPurchaseShareFeedFragment\n"
        + "    ... GuardianGraduationClassmateMessageFeedFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianActivityFeedFragment on GuardianActivityFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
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
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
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
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "  title\n"
        + "  showHappenedAt\n"
        + "}\n"
        + "fragment CompanionFeedFragment on CompanionFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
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
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
        + "  }\n"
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
        + "  title\n"
        + "  showHappenedAt\n"
        + "  companionInfo: companion {\n"
        + "    __typename\n"
        + "    ... CompanionFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment TeacherActivityFeedHomeFragment on TeacherActivityFeed {\n"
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
        + "  isRead\n"
        + "  title\n"
        + "  showHappenedAt\n"
        + "  aiSearchStatus\n"
        + "  studentAiImagesCount\n"
        + "  mediasV1 {\n"
        + "    __typename\n"
        + "    totalCount\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      ... MediaFragment\n"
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
        + "fragment AlbumShareFeedFragment on AlbumShareFeed {\n"
        + "  __typename\n"
        + "  id\n"
        + "  content\n"
        + "  child {\n"
        + "    __typename\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    nickname\n"
        + "    avatarUrl\n"
        + "    id\n"
        + "    studentId\n"
        + "  }\n"
        + "  shareConfig {\n"
        + "    __typename\n"
        + "    value {\n"
        + "      __typename\n"
        + "      ... AlbumShareConfigFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment AlbumPurchaseShareFeedFragment on AlbumPurchaseShareFeed {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  image {\n"
        + "    __typename\n"
        + "    url\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    nickname\n"
        + "    studentId\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
        + "  }\n"
        + "  detailLink\n"
        + "}\n"
        + "fragment GuardianGraduationClassmateMessageFeedFragment on GuardianGraduationClassmateMessageFeed {\n"
        + "  __typename\n"
        + "  title\n"
        + "  content\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    nickname\n"
        + "    studentId\n"
        + "  }\n"
        + "  keywords {\n"
        + "    __typename\n"
        + "    keyword\n"
        + "    link\n"
        + "  }\n"
        + "  showHappenedAt\n"
        + "  redirectUrl\n"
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
        + "}\n"
        + "fragment CompanionFragment on Companion {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  content\n"
        + "  sceneTitle\n"
        + "  ability\n"
        + "  backgroundColor\n"
        + "  h5Url\n"
        + "  image {\n"
        + "    __typename\n"
        + "    url\n"
        + "  }\n"
        + "}\n"
        + "fragment AlbumShareConfigFragment on AlbumShareConfig {\n"
        + "  __typename\n"
        + "  href\n"
        + "  imageUri\n"
        + "}"
  );

  /**
   * Matches the operation name in the document text; name() returns it and the request body
   * composer sends it as the operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClazzFeeds";
    }
  };

  /**
   * Built once in the constructor and returned by every variables() call. It holds both the typed
   * argument values and the map that response field arguments are resolved against.
   */
  private final ClazzFeeds.Variables variables;

  /**
   * first and after are Input wrappers, so the wrapper itself must never be null even when the
   * value is to be left out; pass Input.absent() to omit one. clazzId, childId and types are
   * required by the document (ID! and [FeedTypeEnum!]!). checkNotNull therefore refuses null for
   * them with a NullPointerException before any request can be built.
   */
  public ClazzFeeds(Input<Integer> first, Input<String> after, String clazzId, String childId,
      List<FeedTypeEnum> types) {
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(types, "types == null");
    // Variables keeps the references it is given, so the types list is not copied here.
    variables = new ClazzFeeds.Variables(first, after, clazzId, childId, types);
  }

  /**
   * Returns OPERATION_ID; the body composer uses it only when persisted-query mode is on.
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
  public ClazzFeeds.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper, the root of the mapper chain that parse runs over the reply's
   * data object to build Data.
   */
  @Override
  public ResponseFieldMapper<ClazzFeeds.Data> responseFieldMapper() {
    return new ClazzFeeds.Data.Mapper();
  }

  /**
   * Entry point for building the operation: first and after start absent, and clazzId, childId and
   * types must be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands the reply to Apollo's SimpleOperationResponseParser. It reads the JSON from source, runs
   * responseFieldMapper over the data object and gathers any GraphQL errors into the Response. The
   * adapters decide how custom scalars such as ID are converted.
   */
  @Override
  public Response<ClazzFeeds.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ClazzFeeds.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the BufferedSource overload above does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ClazzFeeds.Data> parse(final BufferedSource source) throws IOException {
    // Same as the two-argument overload, with ScalarTypeAdapters.DEFAULT supplying the custom
    // scalar conversions.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ClazzFeeds.Data> parse(final ByteString byteString) throws IOException {
    // Same as the ByteString overload above, with the default scalar adapters.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Default body settings: autoPersistQueries false and withQueryDocument true. The full
    // minified document is therefore sent with the variables, and the body does not depend on the
    // id alone.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same defaults as the overload above, with ScalarTypeAdapters.DEFAULT encoding the ID
    // variables.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick persisted-query mode. With autoPersistQueries true the body also
    // carries the operation id, and with withQueryDocument false the document text is left out,
    // which works only if the server already knows that id.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ClazzFeeds.Data wrapData(ClazzFeeds.Data data) {
    // Data is already the wrapped type named in the class's type parameters, so it is returned
    // unchanged.
    return data;
  }

  /**
   * Mutable, unsynchronized holder for the five arguments. Each setter returns this so calls
   * chain, and build passes the values to the constructor, which checks them again.
   */
  public static final class Builder {
    /**
     * Starts absent, so if first is never set, Variables leaves it out of both the value map and
     * the written request.
     */
    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private String clazzId;

    private String childId;

    private List<FeedTypeEnum> types;

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. first(null) therefore
     * sends an explicit null for $first, unlike never calling this method, which leaves the
     * argument out.
     */
    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Same rule as first: after(null) sends an explicit null. To drop the argument again, call
     * afterInput(Input.absent()).
     */
    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    /**
     * No check here; a missing clazzId is caught only when build runs.
     */
    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    /**
     * Also checked only in build; this id also feeds the isCollected fields inside the fragments.
     */
    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    /**
     * Stored by reference and passed through to Variables, which also keeps the reference. Later
     * changes the caller makes to this list before the request is written show up in what is sent.
     */
    public Builder types(List<FeedTypeEnum> types) {
      this.types = types;
      return this;
    }

    /**
     * Takes the Input wrapper itself, which is the only way to reset first to Input.absent() after
     * first(...) has been called; the wrapper must not be null.
     */
    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    /**
     * Like firstInput; a null wrapper throws immediately rather than at build time.
     */
    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    /**
     * Checks the three required arguments in order, so the message names the first missing one.
     * For example builder().clazzId("c").childId("k").build() fails with "types == null" because
     * types was never set.
     */
    public ClazzFeeds build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(childId, "childId == null");
      Utils.checkNotNull(types, "types == null");
      return new ClazzFeeds(first, after, clazzId, childId, types);
    }
  }

  /**
   * Holds the arguments in two forms: typed fields, read by the accessors and by marshaller, and a
   * name-to-value map returned by valueMap. Both are fixed in the constructor and must agree.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order (first, after, clazzId, childId, types). The field is
     * transient, so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> first;

    private final Input<String> after;

    private final String clazzId;

    private final String childId;

    private final List<FeedTypeEnum> types;

    /**
     * Puts first and after into the map only when their Input is defined. An absent argument gets
     * no key at all, while a defined null gets a key with a null value; the three required
     * arguments always get a key. For example, first=Input.absent() and
     * after=Input.fromNullable("x") give the keys after, clazzId, childId and types, in that
     * order.
     */
    Variables(Input<Integer> first, Input<String> after, String clazzId, String childId,
        List<FeedTypeEnum> types) {
      this.first = first;
      this.after = after;
      this.clazzId = clazzId;
      this.childId = childId;
      this.types = types;
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      this.valueMap.put("clazzId", clazzId);
      this.valueMap.put("childId", childId);
      this.valueMap.put("types", types);
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    public String clazzId() {
      return clazzId;
    }

    public String childId() {
      return childId;
    }

    public List<FeedTypeEnum> types() {
      return types;
    }

    /**
     * Returns a read-only view of the same map, so callers cannot add or remove arguments. Values
     * such as the types list are still the caller's own objects.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the arguments into the request JSON using the same defined-or-absent rule as the
     * constructor. The written JSON is what the server receives, and valueMap is what the reader
     * resolves variable references against, so both must follow that rule.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (first.defined) {
            // writeInt is reached only for a defined Input; a defined null value is written as a
            // JSON null rather than skipped.
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          // The two ids go through the ID custom scalar, so the adapter in the ScalarTypeAdapters
          // passed to composeRequestBody decides how they are encoded.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeCustom("childId", CustomType.ID, childId);
          // Each enum is written as its rawValue string rather than its Java constant name, and a
          // null element becomes a JSON null. The loop runs over the stored list when the request
          // is written, not when Variables was built.
          writer.writeList("types", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (FeedTypeEnum $item : types) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
        }
      };
    }
  }

  /**
   * Root of the reply: the data object holds the single field clazzFeedsV2, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One object field whose five arguments are stored as references to the operation's variables
     * (kind Variable plus variableName) rather than literal values. The reader resolves them
     * against valueMap, for example when the normalized cache keys this field, so requests with
     * different after values are told apart. The true flag marks the field nullable, and the empty
     * condition list means it is always read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazzFeedsV2", "clazzFeedsV2", new UnmodifiableMapBuilder<String, Object>(5)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
        .put("types", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "types")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since the table declares the field nullable; the mapper stores whatever the
     * reply holds.
     */
    final ClazzFeedsV2 clazzFeedsV2;

    /**
     * This cache and the two fields after it hold results computed only from final fields, so a
     * stored value never goes stale. Because they are volatile, a value written by one thread is
     * seen by others; two threads racing here just compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag lets a hash that happens to be 0 still count as cached. hashCode writes it
     * after $hashCode, so a thread that reads true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(ClazzFeedsV2 clazzFeedsV2) {
      this.clazzFeedsV2 = clazzFeedsV2;
    }

    public ClazzFeedsV2 clazzFeedsV2() {
      return this.clazzFeedsV2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazzFeedsV2 is written as a JSON null for the field rather than skipped, which
          // is the same shape the mapper reads back.
          writer.writeObject($responseFields[0], clazzFeedsV2 != null ? clazzFeedsV2.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards, so the nested toString calls run only once.
      if ($toString == null) {
        $toString = "Data{"
          + "clazzFeedsV2=" + clazzFeedsV2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzFeeds.Data) {
        ClazzFeeds.Data that = (ClazzFeeds.Data) o;
        // Null-safe comparison, so two Data objects whose clazzFeedsV2 are both null count as
        // equal.
        return ((this.clazzFeedsV2 == null) ? (that.clazzFeedsV2 == null) : this.clazzFeedsV2.equals(that.clazzFeedsV2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in each field's hash, or 0 for a null field.
        // With a null clazzFeedsV2 the result is 1 * 1000003 ^ 0 = 1000003. Every type below uses
        // this pattern over exactly the fields its equals compares, which keeps equal objects
        // hashing equally.
        int h = 1;
        h *= 1000003;
        h ^= (clazzFeedsV2 == null) ? 0 : clazzFeedsV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current field into a new Builder, so a changed Data can be made without touching
     * this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .clazzFeedsV2(clazzFeedsV2);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ClazzFeedsV2 clazzFeedsV2;

      Builder() {
      }

      public Builder clazzFeedsV2(ClazzFeedsV2 clazzFeedsV2) {
        this.clazzFeedsV2 = clazzFeedsV2;
        return this;
      }

      /**
       * Edits the current clazzFeedsV2 rather than replacing it. It starts from that value's
       * builder, or an empty one if none is set, lets the mutator change it, then rebuilds.
       * ClazzFeedsV2.build throws if __typename or pageInfo end up unset, which happens when
       * starting empty.
       */
      public Builder clazzFeedsV2(Mutator<ClazzFeedsV2.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ClazzFeedsV2.Builder builder = clazzFeedsV2 != null ? clazzFeedsV2.toBuilder() : ClazzFeedsV2.builder();
        mutator.accept(builder);
        this.clazzFeedsV2 = builder.build();
        return this;
      }

      /**
       * No checks, since clazzFeedsV2 may legitimately be null.
       */
      public ClazzFeeds.Data build() {
        return new ClazzFeeds.Data(clazzFeedsV2);
      }
    }

    /**
     * Reads the one root field and delegates the nested object to a ClazzFeedsV2.Mapper, created
     * once with this mapper and reused on every read.
     */
    public static final class Mapper implements ResponseFieldMapper<ClazzFeeds.Data> {
      final ClazzFeedsV2.Mapper clazzFeedsV2FieldMapper = new ClazzFeedsV2.Mapper();

      @Override
      public ClazzFeeds.Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field holds a JSON object; for a JSON
        // null it returns null without calling it.
        final ClazzFeedsV2 clazzFeedsV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ClazzFeedsV2>() {
          @Override
          public ClazzFeedsV2 read(ResponseReader reader) {
            return clazzFeedsV2FieldMapper.map(reader);
          }
        });
        return new ClazzFeeds.Data(clazzFeedsV2);
      }
    }
  }

  /**
   * One page of the feed: the required pageInfo, an optional message card and an optional list of
   * edges.
   */
  public static class ClazzFeedsV2 {
    /**
     * The order here fixes the index that both the mapper and the marshaller use: 0 __typename, 1
     * pageInfo, 2 guardianGraduationClassmateMessageInfo, 3 edges. The boolean is nullability, so
     * __typename and pageInfo are required and the other two may be null. The argument maps are
     * null because none of these fields take arguments in the document.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("guardianGraduationClassmateMessageInfo", "guardianGraduationClassmateMessageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final PageInfo pageInfo;

    final GuardianGraduationClassmateMessageInfo guardianGraduationClassmateMessageInfo;

    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Enforces the two non-null fields from the table. The edges list is stored as given, without
     * a copy, and may be null.
     */
    public ClazzFeedsV2(String __typename, PageInfo pageInfo,
        GuardianGraduationClassmateMessageInfo guardianGraduationClassmateMessageInfo,
        List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.guardianGraduationClassmateMessageInfo = guardianGraduationClassmateMessageInfo;
      this.edges = edges;
    }

    public String __typename() {
      return this.__typename;
    }

    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    public GuardianGraduationClassmateMessageInfo guardianGraduationClassmateMessageInfo(
        ) {
      return this.guardianGraduationClassmateMessageInfo;
    }

    public List<Edge> edges() {
      return this.edges;
    }

    /**
     * Writes fields in table order. pageInfo is dereferenced directly because the constructor
     * guarantees it is non-null, while a missing card becomes a JSON null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], pageInfo.marshaller());
          writer.writeObject($responseFields[2], guardianGraduationClassmateMessageInfo != null ? guardianGraduationClassmateMessageInfo.marshaller() : null);
          // Each item is written as a nested object through its own Edge marshaller, so the array
          // has the same shape the mapper reads back.
          writer.writeList($responseFields[3], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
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
        $toString = "ClazzFeedsV2{"
          + "__typename=" + __typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "guardianGraduationClassmateMessageInfo=" + guardianGraduationClassmateMessageInfo + ", "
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
      if (o instanceof ClazzFeedsV2) {
        ClazzFeedsV2 that = (ClazzFeedsV2) o;
        // __typename and pageInfo are compared directly because the constructor rules out null.
        // The optional fields use null-safe checks, and edges is compared as a list, element by
        // element in order.
        return this.__typename.equals(that.__typename)
         && this.pageInfo.equals(that.pageInfo)
         && ((this.guardianGraduationClassmateMessageInfo == null) ? (that.guardianGraduationClassmateMessageInfo == null) : this.guardianGraduationClassmateMessageInfo.equals(that.guardianGraduationClassmateMessageInfo))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // __typename and pageInfo need no null guard here for the same reason as in equals.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= (guardianGraduationClassmateMessageInfo == null) ? 0 : guardianGraduationClassmateMessageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields, keeping the same edges list reference, into a fresh Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .pageInfo(pageInfo)
        .guardianGraduationClassmateMessageInfo(guardianGraduationClassmateMessageInfo)
        .edges(edges);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private PageInfo pageInfo;

      private GuardianGraduationClassmateMessageInfo guardianGraduationClassmateMessageInfo;

      private List<Edge> edges;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder pageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        return this;
      }

      public Builder guardianGraduationClassmateMessageInfo(
          GuardianGraduationClassmateMessageInfo guardianGraduationClassmateMessageInfo) {
        this.guardianGraduationClassmateMessageInfo = guardianGraduationClassmateMessageInfo;
        return this;
      }

      public Builder edges(List<Edge> edges) {
        this.edges = edges;
        return this;
      }

      /**
       * Starts from the current pageInfo's builder or an empty one, lets the mutator edit it, then
       * rebuilds. Starting empty, hasNextPage defaults to false and __typename must be set or
       * PageInfo.build throws.
       */
      public Builder pageInfo(Mutator<PageInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PageInfo.Builder builder = pageInfo != null ? pageInfo.toBuilder() : PageInfo.builder();
        mutator.accept(builder);
        this.pageInfo = builder.build();
        return this;
      }

      /**
       * Same pattern for the optional card; a mutator on an unset card starts from an empty
       * builder whose only required field is __typename.
       */
      public Builder guardianGraduationClassmateMessageInfo(
          Mutator<GuardianGraduationClassmateMessageInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GuardianGraduationClassmateMessageInfo.Builder builder = guardianGraduationClassmateMessageInfo != null ? guardianGraduationClassmateMessageInfo.toBuilder() : GuardianGraduationClassmateMessageInfo.builder();
        mutator.accept(builder);
        this.guardianGraduationClassmateMessageInfo = builder.build();
        return this;
      }

      /**
       * Turns each current edge into a builder, keeping null entries as null, so list positions
       * survive. The mutator may edit, add or remove builders, and each is then built into a new
       * ArrayList that replaces edges. If edges was null the mutator starts from an empty list, so
       * edges is non-null after this call. A builder left without __typename or cursor throws on
       * build.
       */
      public Builder edges(Mutator<List<Edge.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Edge.Builder> builders = new ArrayList<>();
        if (edges != null) {
          for (Edge item : edges) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Edge> result = new ArrayList<>();
        for (Edge.Builder item : builders) {
          result.add(item != null ? item.build() : null);
        }
        this.edges = result;
        return this;
      }

      /**
       * Checks only the two required fields; the constructor repeats the same checks.
       */
      public ClazzFeedsV2 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(pageInfo, "pageInfo == null");
        return new ClazzFeedsV2(__typename, pageInfo, guardianGraduationClassmateMessageInfo, edges);
      }
    }

    /**
     * Keeps one sub-mapper per nested type, built once and reused, and reads the fields in table
     * order.
     */
    public static final class Mapper implements ResponseFieldMapper<ClazzFeedsV2> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final GuardianGraduationClassmateMessageInfo.Mapper guardianGraduationClassmateMessageInfoFieldMapper = new GuardianGraduationClassmateMessageInfo.Mapper();

      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public ClazzFeedsV2 map(ResponseReader reader) {
        // Fields are read into locals first, so the value object is created in one step once every
        // field is in hand.
        final String __typename = reader.readString($responseFields[0]);
        final PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        final GuardianGraduationClassmateMessageInfo guardianGraduationClassmateMessageInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<GuardianGraduationClassmateMessageInfo>() {
          @Override
          public GuardianGraduationClassmateMessageInfo read(ResponseReader reader) {
            return guardianGraduationClassmateMessageInfoFieldMapper.map(reader);
          }
        });
        // readList passes each array element to the ListItemReader, which reads it as an object
        // and hands it to the Edge mapper.
        final List<Edge> edges = reader.readList($responseFields[3], new ResponseReader.ListReader<Edge>() {
          @Override
          public Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
              @Override
              public Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new ClazzFeedsV2(__typename, pageInfo, guardianGraduationClassmateMessageInfo, edges);
      }
    }
  }

  /**
   * One item in the page: its __typename, a required cursor string and an optional node.
   */
  public static class Edge {
    /**
     * Indexes 0 __typename, 1 cursor and 2 node; only node is nullable (true), matching the checks
     * in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String cursor;

    final Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * cursor must be non-null to match the table, while an edge may still have a null node.
     */
    public Edge(String __typename, String cursor, Node node) {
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

    public Node node() {
      return this.node;
    }

    /**
     * Writes in table order; a missing node becomes a JSON null rather than an omitted key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cursor);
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
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        // __typename and cursor are compared directly because the constructor rules out null for
        // both.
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
      private String __typename;

      private String cursor;

      private Node node;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder cursor(String cursor) {
        this.cursor = cursor;
        return this;
      }

      public Builder node(Node node) {
        this.node = node;
        return this;
      }

      /**
       * Edits the current node, or an empty Node builder if none is set. Node.build then requires
       * __typename.
       */
      public Builder node(Mutator<Node.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Node.Builder builder = node != null ? node.toBuilder() : Node.builder();
        mutator.accept(builder);
        this.node = builder.build();
        return this;
      }

      /**
       * Checks __typename and cursor; node may stay unset and become null.
       */
      public Edge build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(cursor, "cursor == null");
        return new Edge(__typename, cursor, node);
      }
    }

    /**
     * Reads __typename and cursor as strings, then delegates the nested node object to a reused
     * Node.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        final Node node = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Node>() {
          @Override
          public Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        return new Edge(__typename, cursor, node);
      }
    }
  }

  /**
   * Sits between an edge and its feed: carries its own optional id and an optional feed object.
   */
  public static class Node {
    /**
     * id is declared with forCustomType and the ID type, so the entry is a
     * ResponseField.CustomTypeField and must be cast to that type when read or written.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("feed", "feed", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Feed feed;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; id and feed may both be null.
     */
    public Node(String __typename, String id, Feed feed) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.feed = feed;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Feed feed() {
      return this.feed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because index 1 was built with forCustomType; a table where that index
          // held a plain field would make it fail at run time.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeObject($responseFields[2], feed != null ? feed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "feed=" + feed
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
        // Both optional fields use null-safe checks, so two nodes with no id and no feed but the
        // same __typename are equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.feed == null) ? (that.feed == null) : this.feed.equals(that.feed));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (feed == null) ? 0 : feed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .feed(feed);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Feed feed;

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

      public Builder feed(Feed feed) {
        this.feed = feed;
        return this;
      }

      /**
       * Starts from the current feed's builder or an empty Feed builder, so Feed.build's checks on
       * __typename and fragments apply to the result.
       */
      public Builder feed(Mutator<Feed.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Feed.Builder builder = feed != null ? feed.toBuilder() : Feed.builder();
        mutator.accept(builder);
        this.feed = builder.build();
        return this;
      }

      /**
       * Checks only __typename; id and feed may stay null.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Node(__typename, id, feed);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Feed.Mapper feedFieldMapper = new Feed.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType runs the ID adapter from the ScalarTypeAdapters given to parse, producing
        // the String stored in id.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Feed feed = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Feed>() {
          @Override
          public Feed read(ResponseReader reader) {
            return feedFieldMapper.map(reader);
          }
        });
        return new Node(__typename, id, feed);
      }
    }
  }

  /**
   * Holds a feed object's __typename plus the FeedNodeFragment data read from the same JSON
   * object; it has no other fields of its own.
   */
  public static class Feed {
    /**
     * The mapper and marshaller use only index 0 of this table; the fragment's fields are read by
     * Fragments.Mapper from the same object.
     */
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
     * Both fields are required, so a Feed cannot exist without its fragment data.
     */
    public Feed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * The fragment's marshaller writes into the same writer rather than into a nested object. Its
     * fields therefore sit beside __typename, just as the mapper reads them from one object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Feed{"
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
      if (o instanceof Feed) {
        Feed that = (Feed) o;
        // fragments is compared directly since the constructor forbids null; equality therefore
        // depends on FeedNodeFragment.equals.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Starts from the current fragments' builder or an empty one; Fragments.build then requires
       * feedNodeFragment to have been set.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = fragments != null ? fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Checks both required fields before the constructor checks them again.
       */
      public Feed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Feed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Feed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      /**
       * Passes the same reader, still on this feed object, to the fragments mapper, so __typename
       * and the fragment's fields come from one JSON object.
       */
      @Override
      public Feed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Feed(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data spread into Feed; FeedNodeFragment is the only spread, and it is
     * required.
     */
    public static class Fragments {
      final FeedNodeFragment feedNodeFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(FeedNodeFragment feedNodeFragment) {
        this.feedNodeFragment = Utils.checkNotNull(feedNodeFragment, "feedNodeFragment == null");
      }

      public FeedNodeFragment feedNodeFragment() {
        return this.feedNodeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment add its fields to the enclosing object instead of
            // starting a new one.
            writer.writeFragment(feedNodeFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "feedNodeFragment=" + feedNodeFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // feedNodeFragment needs no null check because the constructor forbids null.
          return this.feedNodeFragment.equals(that.feedNodeFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= feedNodeFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .feedNodeFragment(feedNodeFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private FeedNodeFragment feedNodeFragment;

        Builder() {
        }

        public Builder feedNodeFragment(FeedNodeFragment feedNodeFragment) {
          this.feedNodeFragment = feedNodeFragment;
          return this;
        }

        /**
         * Fails with "feedNodeFragment == null" before construction if the fragment was never set.
         */
        public Fragments build() {
          Utils.checkNotNull(feedNodeFragment, "feedNodeFragment == null");
          return new Fragments(feedNodeFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry with no type conditions, so there is nothing to match against
         * __typename and the fragment is read for every feed object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Built once with this mapper and reused for every feed read.
         */
        final FeedNodeFragment.Mapper feedNodeFragmentFieldMapper = new FeedNodeFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment gives the ObjectReader the reader for the current object rather than a
          // child object, which is how the fragment's fields are found beside __typename.
          final FeedNodeFragment feedNodeFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FeedNodeFragment>() {
            @Override
            public FeedNodeFragment read(ResponseReader reader) {
              return feedNodeFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(feedNodeFragment);
        }
      }
    }
  }

  /**
   * Optional card attached to a page; every field except __typename may be null.
   */
  public static class GuardianGraduationClassmateMessageInfo {
    /**
     * cardTerm is declared with the ID custom type rather than as a plain string, so it goes
     * through the ID adapter and needs the CustomTypeField cast, like Node.id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cardName", "cardName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("cardTerm", "cardTerm", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("styleImageUrl", "styleImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String cardName;

    final String cardTerm;

    final String desc;

    final String styleImageUrl;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the five card fields may each be null independently.
     */
    public GuardianGraduationClassmateMessageInfo(String __typename, String cardName,
        String cardTerm, String desc, String styleImageUrl, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cardName = cardName;
      this.cardTerm = cardTerm;
      this.desc = desc;
      this.styleImageUrl = styleImageUrl;
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String cardName() {
      return this.cardName;
    }

    public String cardTerm() {
      return this.cardTerm;
    }

    public String desc() {
      return this.desc;
    }

    public String styleImageUrl() {
      return this.styleImageUrl;
    }

    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cardName);
          // Written through the ID adapter because of its custom type; the other card fields are
          // plain strings.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], cardTerm);
          writer.writeString($responseFields[3], desc);
          writer.writeString($responseFields[4], styleImageUrl);
          writer.writeString($responseFields[5], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GuardianGraduationClassmateMessageInfo{"
          + "__typename=" + __typename + ", "
          + "cardName=" + cardName + ", "
          + "cardTerm=" + cardTerm + ", "
          + "desc=" + desc + ", "
          + "styleImageUrl=" + styleImageUrl + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GuardianGraduationClassmateMessageInfo) {
        GuardianGraduationClassmateMessageInfo that = (GuardianGraduationClassmateMessageInfo) o;
        // Each optional field is compared null-safely, so two cards differ if one has a value
        // where the other has null.
        return this.__typename.equals(that.__typename)
         && ((this.cardName == null) ? (that.cardName == null) : this.cardName.equals(that.cardName))
         && ((this.cardTerm == null) ? (that.cardTerm == null) : this.cardTerm.equals(that.cardTerm))
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc))
         && ((this.styleImageUrl == null) ? (that.styleImageUrl == null) : this.styleImageUrl.equals(that.styleImageUrl))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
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
        h ^= (cardName == null) ? 0 : cardName.hashCode();
        h *= 1000003;
        h ^= (cardTerm == null) ? 0 : cardTerm.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        h *= 1000003;
        h ^= (styleImageUrl == null) ? 0 : styleImageUrl.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .cardName(cardName)
        .cardTerm(cardTerm)
        .desc(desc)
        .styleImageUrl(styleImageUrl)
        .uri(uri);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String cardName;

      private String cardTerm;

      private String desc;

      private String styleImageUrl;

      private String uri;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder cardName(String cardName) {
        this.cardName = cardName;
        return this;
      }

      public Builder cardTerm(String cardTerm) {
        this.cardTerm = cardTerm;
        return this;
      }

      public Builder desc(String desc) {
        this.desc = desc;
        return this;
      }

      public Builder styleImageUrl(String styleImageUrl) {
        this.styleImageUrl = styleImageUrl;
        return this;
      }

      public Builder uri(String uri) {
        this.uri = uri;
        return this;
      }

      /**
       * Checks only __typename, the one required field.
       */
      public GuardianGraduationClassmateMessageInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GuardianGraduationClassmateMessageInfo(__typename, cardName, cardTerm, desc, styleImageUrl, uri);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GuardianGraduationClassmateMessageInfo> {
      @Override
      public GuardianGraduationClassmateMessageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cardName = reader.readString($responseFields[1]);
        // The cast is valid only because index 2 was built with forCustomType.
        final String cardTerm = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String desc = reader.readString($responseFields[3]);
        final String styleImageUrl = reader.readString($responseFields[4]);
        final String uri = reader.readString($responseFields[5]);
        return new GuardianGraduationClassmateMessageInfo(__typename, cardName, cardTerm, desc, styleImageUrl, uri);
      }
    }
  }

  /**
   * Paging state for the page: the required __typename and the hasNextPage flag.
   */
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive boolean because the field is declared non-null; Builder's default for it is
     * false.
     */
    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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
          writer.writeString($responseFields[0], __typename);
          // Written as a JSON boolean; there is no null case because the field is a primitive.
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
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        // Compares the flag with == since it is a primitive.
        return this.__typename.equals(that.__typename)
         && this.hasNextPage == that.hasNextPage;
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two pages that differ only
        // in hasNextPage hash differently.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .hasNextPage(hasNextPage);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private boolean hasNextPage;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder hasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
      }

      /**
       * hasNextPage needs no check here; if never set, it stays false.
       */
      public PageInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PageInfo(__typename, hasNextPage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean returns a Boolean, which is unboxed here. This relies on the field being
        // non-null as declared, since a null would throw NullPointerException during unboxing.
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }
}
