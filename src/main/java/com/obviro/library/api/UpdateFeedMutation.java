/*
 * Models one GraphQL mutation for the Apollo runtime: the request text, its typed variables, and
 * the parsed tree of the updated feed entry. A caller builds the operation through builder(), the
 * runtime serializes it with composeRequestBody, and response JSON comes back through parse into
 * Data.Mapper, which hands each nested object to its own Mapper. Every result class keeps final
 * fields, and its marshaller and Mapper address fields by index into one shared static
 * $responseFields array. Builders and toBuilder give copy-with-changes, while equals, hashCode and
 * toString work field by field and cache hash and text lazily.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.obviro.library.api.fragment.CompanionFeedFragment;
import com.obviro.library.api.fragment.GuardianActivityFeedFragment;
import com.obviro.library.api.fragment.GuardianTaskFeedFragment;
import com.obviro.library.api.type.AlbumPageStyleTypeEnum;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;
import com.obviro.library.api.type.FeedVisibleTypeEnum;
import com.obviro.library.api.type.UpdateFeedInput;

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
 * Implements Mutation with Data as both the raw and the wrapped result type, so wrapData can hand
 * the parsed value straight back. The only per-instance state is the Variables object fixed in the
 * constructor; everything else is static and shared by all instances.
 */
public final class UpdateFeedMutation implements Mutation<UpdateFeedMutation.Data, UpdateFeedMutation.Data, UpdateFeedMutation.Variables> {
  /**
   * Returned verbatim by operationId(); the Apollo request composer reads it from there, which
   * matters when a body is composed with autoPersistQueries set to true.
   */
  public static final String OPERATION_ID = "5daea9f4f06792da871aeaa7da8de5f6801fdf2838477e77ea6c2e66942ea42f";

  /**
   * Minified once when the class loads, so every request carries the compact form of the readable
   * text below. The text holds the mutation plus every fragment it spreads. The optional $childId
   * variable is read only by the isCollected fields of ImageFragment and VideoFragment. The
   * metadata selection uses three type conditions that line up with AsGuardianTaskFeed,
   * AsGuardianActivityFeed and AsCompanionFeed.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateFeedMutation($input:UpdateFeedInput!, $childId:ID) {\n"
        + "  updateFeed(input:$input) {\n"
        + "    __typename\n"
        + "    updatedFeed {\n"
        + "      __typename\n"
        + "      id\n"
        + "      type\n"
        + "      typeName\n"
        + "      happenedAt\n"
        + "      createdAt\n"
        + "      visibleType\n"
        + "      isWorksShow\n"
        + "      personalLike {\n"
        + "        __typename\n"
        + "        isLiked\n"
        + "        likeId\n"
        + "      }\n"
        + "      likeList {\n"
        + "        __typename\n"
        + "        id\n"
        + "        creatorId\n"
        + "        creatorName\n"
        + "      }\n"
        + "      commentList {\n"
        + "        __typename\n"
        + "        id\n"
        + "        content\n"
        + "        creatorId\n"
        + "        creatorName\n"
        + "        creatorAvatar\n"
        + "        createdAt\n"
        + "        targetName\n"
        + "      }\n"
        + "      albumPageStyle {\n"
        + "        __typename\n"
        + "        title\n"
        + "        uri\n"
        + "        type\n"
        + "        image {\n"
        + "          __typename\n"
        + "          url\n"
        + "        }\n"
        + "      }\n"
        + "      metadata {\n"
        + "        __typename\n"
        + "        ... on GuardianTaskFeed {\n"
        + "          ... GuardianTaskFeedFragment\n"
        + "        }\n"
        + "        ... on GuardianActivityFeed {\n"
        + "          ... GuardianActivityFeedFragment\n"
        + "        }\n"
        + "        ... on CompanionFeed {\n"
        + "          ... CompanionFeedFragment\n"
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
        + "}"
  );

  /**
   * Anonymous singleton returned by name(); its string equals the operation name written at the
   * top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateFeedMutation";
    }
  };

  /**
   * Created once in the constructor and returned unchanged by variables(), so every request
   * composed from this instance reuses the same values.
   */
  private final UpdateFeedMutation.Variables variables;

  /**
   * Both arguments are rejected when null. An unset childId is expressed with Input.absent(),
   * never with a null reference; Builder.build routes here after its own input check.
   */
  public UpdateFeedMutation(UpdateFeedInput input, Input<String> childId) {
    Utils.checkNotNull(input, "input == null");
    Utils.checkNotNull(childId, "childId == null");
    variables = new UpdateFeedMutation.Variables(input, childId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The runtime reads valueMap and marshaller from this object when composing a request, so the
   * variables cannot change after construction.
   */
  @Override
  public UpdateFeedMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper each call; it is the root of the response walk and creates the
   * nested mappers it needs as fields.
   */
  @Override
  public ResponseFieldMapper<UpdateFeedMutation.Data> responseFieldMapper() {
    return new UpdateFeedMutation.Data.Mapper();
  }

  /**
   * Reads a full response body with the given scalar adapters. SimpleOperationResponseParser
   * drives the mapping through this operation's responseFieldMapper and wraps the resulting Data,
   * plus any GraphQL errors, in a Response.
   */
  @Override
  public Response<UpdateFeedMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Override
  public Response<UpdateFeedMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT. In this class every custom-scalar field is CustomType.ID,
   * stored as a String.
   */
  @Override
  public Response<UpdateFeedMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same default adapters as the BufferedSource overload; the bytes take the Buffer path above.
   */
  @Override
  public Response<UpdateFeedMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Composes with autoPersistQueries false and withQueryDocument true, so the full QUERY_DOCUMENT
   * text is sent together with the variables.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Identical to the overload above except that it always uses the default scalar adapters.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags; with autoPersistQueries true and withQueryDocument false
   * the body carries no query text and the operation is identified by OPERATION_ID.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Data is already the public result type, so no wrapping is done and the same object comes back.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Starts a Builder whose childId defaults to absent; input has to be set before build()
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two operation variables in two forms: typed fields for callers and an ordered map
   * for the runtime. The marshaller writes from the typed fields while valueMap reads the map, and
   * both are filled only in the constructor, so they cannot drift apart.
   */
  public static final class Variables extends Operation.Variables {
    private final UpdateFeedInput input;

    /**
     * Wrapped in Input so the code can tell "not sent" from "sent as null"; see the defined checks
     * below.
     */
    private final Input<String> childId;

    /**
     * LinkedHashMap keeps insertion order, input first and then childId; transient leaves it out
     * of Java serialization, and valueMap() only ever exposes a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; outside code reaches it through the UpdateFeedMutation constructor, which
     * has already rejected null arguments.
     */
    Variables(UpdateFeedInput input, Input<String> childId) {
      this.input = input;
      this.childId = childId;
      this.valueMap.put("input", input);
      // An absent childId leaves the key out entirely, while a defined Input holding null adds the
      // key with a null value. For example Builder.childId(null) produces a defined Input, so the
      // request then carries childId as an explicit null.
      if (childId.defined) {
        this.valueMap.put("childId", childId.value);
      }
    }

    public UpdateFeedInput input() {
      return input;
    }

    public Input<String> childId() {
      return childId;
    }

    /**
     * Wraps the same underlying map each call, so callers can read but not add, remove or replace
     * variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes input as a nested object through the input type's own marshaller, then childId as
      // an ID scalar. childId follows the same defined rule as valueMap, so an absent value is not
      // written at all.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
          if (childId.defined) {
            // The value is passed on as is, null included, so a defined-but-null childId is
            // written as null.
            writer.writeCustom("childId", CustomType.ID, childId.value != null ? childId.value : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response, holding the single nullable updateFeed field. A null updateFeed is
   * carried through mapping, marshalling, equality and hashing without error.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map links updateFeed's input argument to the operation variable named input
     * (kind Variable), and the true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateFeed", "updateFeed", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateFeed updateFeed;

    public Data(UpdateFeed updateFeed) {
      this.updateFeed = updateFeed;
    }

    public UpdateFeed updateFeed() {
      return updateFeed;
    }

    /**
     * Produces a marshaller that writes the tree back into response form, the reverse of Mapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing updateFeed is written as a null object instead of calling a nested
          // marshaller.
          writer.writeObject($responseFields[0], updateFeed != null ? updateFeed.marshaller() : null);
        }
      };
    }

    /**
     * Built on first call and cached in $toString; the nested parts come from their own cached
     * toString output.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateFeed=" + updateFeed
          + "}";
      }
      return $toString;
    }

    /**
     * Checks reference identity first, then compares updateFeed with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateFeed == null) ? (that.updateFeed == null) : this.updateFeed.equals(that.updateFeed));
      }
      return false;
    }

    /**
     * Computed once and then memoized: h starts at 1, is multiplied by 1000003, then XORed with
     * the field hash, 0 for null. A null updateFeed therefore gives 1 * 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateFeed == null) ? 0 : updateFeed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Lazily filled caches for toString and hashCode. They are transient so they are not
     * serialized and volatile so other threads see them; $hashCode is written before the volatile
     * $hashCodeMemoized flag, so a thread that sees the flag also sees the hash, and racing
     * threads compute the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies the current field into a new Builder, the starting point for building a changed copy.
     */
    public Builder toBuilder() {
      return new Builder().updateFeed(updateFeed);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable holder with no checks of its own; Data allows a null updateFeed, so build() never
     * rejects.
     */
    public static final class Builder {
      private UpdateFeed updateFeed;

      Builder() {
      }

      /**
       * Replaces the whole value; pass null to clear it.
       */
      public Builder updateFeed(UpdateFeed updateFeed) {
        this.updateFeed = updateFeed;
        return this;
      }

      /**
       * Edits updateFeed rather than replacing it: starts from the current value's builder, or an
       * empty one if unset, lets the mutator change it, then stores the built result. The nested
       * build still rejects a missing __typename, so an empty mutator on an unset value fails.
       */
      public Builder updateFeed(Mutator<UpdateFeed.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateFeed.Builder builder = updateFeed != null ? updateFeed.toBuilder() : UpdateFeed.builder();
        mutator.accept(builder);
        this.updateFeed = builder.build();
        return this;
      }

      /**
       * No validation is needed because updateFeed is optional.
       */
      public UpdateFeedMutation.Data build() {
        return new UpdateFeedMutation.Data(updateFeed);
      }
    }

    /**
     * Maps the root response object, reusing one UpdateFeed.Mapper for the nested field.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.Data> {
      /**
       * Created once per Data.Mapper; it keeps only nested mappers, so reuse across calls carries
       * no per-response state.
       */
      final UpdateFeed.Mapper updateFeedFieldMapper = new UpdateFeed.Mapper();

      @Override
      public UpdateFeedMutation.Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when updateFeed is present, so a JSON null yields
        // a null UpdateFeed without touching the nested mapper.
        final UpdateFeed updateFeed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateFeed>() {
          @Override
          public UpdateFeed read(ResponseReader reader) {
            return updateFeedFieldMapper.map(reader);
          }
        });
        // Data accepts null, so this step cannot fail even when the mutation returned nothing.
        return new UpdateFeedMutation.Data(updateFeed);
      }
    }
  }

  /**
   * Assembles the operation's variables: input is required, and childId is optional and starts
   * absent so that by default it is not sent.
   */
  public static final class Builder {
    private UpdateFeedInput input;

    /**
     * Starting as absent, not null, keeps the constructor's null check satisfied when childId is
     * never set.
     */
    private Input<String> childId = Input.absent();

    Builder() {
    }

    public Builder input(UpdateFeedInput input) {
      this.input = input;
      return this;
    }

    /**
     * Input.fromNullable marks the value defined even when it is null, so passing null here sends
     * childId as an explicit null rather than omitting it.
     */
    public Builder childId(String childId) {
      this.childId = Input.fromNullable(childId);
      return this;
    }

    /**
     * Accepts a ready Input, for example Input.absent() to undo an earlier childId call; the
     * wrapper itself must not be null.
     */
    public Builder childIdInput(Input<String> childId) {
      this.childId = Utils.checkNotNull(childId, "childId == null");
      return this;
    }

    /**
     * Fails fast on a missing input before the constructor repeats the same check.
     */
    public UpdateFeedMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateFeedMutation(input, childId);
    }
  }

  /**
   * The updateFeed payload: its GraphQL type name plus the nullable updatedFeed entry.
   */
  public static class UpdateFeed {
    /**
     * Index 0 is the required __typename and index 1 the nullable updatedFeed. The marshaller and
     * Mapper address fields by these indexes, so reordering the array means changing both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("updatedFeed", "updatedFeed", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UpdatedFeed updatedFeed;

    /**
     * __typename is required and updatedFeed optional, matching the false and true flags in
     * $responseFields.
     */
    public UpdateFeed(String __typename, UpdatedFeed updatedFeed) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.updatedFeed = updatedFeed;
    }

    public String __typename() {
      return __typename;
    }

    public UpdatedFeed updatedFeed() {
      return updatedFeed;
    }

    /**
     * Writes fields in $responseFields order; a missing updatedFeed goes out as a null object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], updatedFeed != null ? updatedFeed.marshaller() : null);
        }
      };
    }

    /**
     * Cached after the first call, like every toString in this file.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateFeed{"
          + "__typename=" + __typename + ", "
          + "updatedFeed=" + updatedFeed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateFeed) {
        UpdateFeed that = (UpdateFeed) o;
        // __typename needs no null check because the constructor forbids null; updatedFeed does,
        // and two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.updatedFeed == null) ? (that.updatedFeed == null) : this.updatedFeed.equals(that.updatedFeed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields fold in order: h = ((1 * 1000003) ^ hash(__typename)) * 1000003 ^
      // hash(updatedFeed), with 0 for a null updatedFeed; overflow wraps as usual for Java int
      // arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (updatedFeed == null) ? 0 : updatedFeed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Carries both fields into a new Builder so a changed copy can be built without touching this
     * object.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename).updatedFeed(updatedFeed);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Fields stay unchecked until build(), so values can be set in any order.
     */
    public static final class Builder {
      private String __typename;

      private UpdatedFeed updatedFeed;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder updatedFeed(UpdatedFeed updatedFeed) {
        this.updatedFeed = updatedFeed;
        return this;
      }

      /**
       * Same pattern as the other mutator overloads: current value to builder, mutate, rebuild.
       * UpdatedFeed.build then enforces its five required fields.
       */
      public Builder updatedFeed(Mutator<UpdatedFeed.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdatedFeed.Builder builder = updatedFeed != null ? updatedFeed.toBuilder() : UpdatedFeed.builder();
        mutator.accept(builder);
        this.updatedFeed = builder.build();
        return this;
      }

      /**
       * Checks __typename here so a missing value is reported from the builder's build() call.
       */
      public UpdateFeedMutation.UpdateFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateFeedMutation.UpdateFeed(__typename, updatedFeed);
      }
    }

    /**
     * Keeps one UpdatedFeed.Mapper for the nested field, built once per instance.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.UpdateFeed> {
      final UpdatedFeed.Mapper updatedFeedFieldMapper = new UpdatedFeed.Mapper();

      @Override
      public UpdateFeedMutation.UpdateFeed map(ResponseReader reader) {
        // Reads __typename first, then updatedFeed through the reusable mapper; a JSON null
        // updatedFeed skips the nested mapper and stays null.
        final String __typename = reader.readString($responseFields[0]);
        final UpdatedFeed updatedFeed = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdatedFeed>() {
          @Override
          public UpdatedFeed read(ResponseReader reader) {
            return updatedFeedFieldMapper.map(reader);
          }
        });
        return new UpdateFeedMutation.UpdateFeed(__typename, updatedFeed);
      }
    }
  }

  /**
   * One feed entry as returned after the update. Five fields are required (__typename, id,
   * personalLike, likeList, commentList); the rest may be null, including type and visibleType,
   * which are enums built from strings.
   */
  public static class UpdatedFeed {
    /**
     * Thirteen fields indexed 0 to 12; the marshaller and the Mapper both refer to these indexes,
     * and each entry's nullable flag matches which constructor arguments are null-checked. Adding
     * a field means appending an entry here and updating marshaller, Mapper, constructor, equals,
     * hashCode and toString.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("typeName", "typeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isWorksShow", "isWorksShow", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("personalLike", "personalLike", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("likeList", "likeList", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("commentList", "commentList", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("albumPageStyle", "albumPageStyle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Held as an enum; on the wire it is a plain string, converted by the Mapper and written back
     * through rawValue().
     */
    final FeedTypeEnum type;

    final String typeName;

    final String happenedAt;

    final String createdAt;

    /**
     * Same string-backed enum handling as type.
     */
    final FeedVisibleTypeEnum visibleType;

    /**
     * Boxed Boolean so that a missing value stays null instead of turning into false.
     */
    final Boolean isWorksShow;

    /**
     * Required object; the constructor rejects null, so the marshaller calls its marshaller
     * without a guard.
     */
    final PersonalLike personalLike;

    final List<LikeList> likeList;

    final List<CommentList> commentList;

    final AlbumPageStyle albumPageStyle;

    /**
     * Typed as the Metadata interface; the concrete class is whichever variant Metadata.Mapper
     * chose.
     */
    final Metadata metadata;

    public UpdatedFeed(String __typename, String id, FeedTypeEnum type, String typeName,
        String happenedAt, String createdAt, FeedVisibleTypeEnum visibleType, Boolean isWorksShow,
        PersonalLike personalLike, List<LikeList> likeList, List<CommentList> commentList,
        AlbumPageStyle albumPageStyle, Metadata metadata) {
      // Required fields are null-checked in $responseFields order, while optional ones are stored
      // as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.typeName = typeName;
      this.happenedAt = happenedAt;
      this.createdAt = createdAt;
      this.visibleType = visibleType;
      this.isWorksShow = isWorksShow;
      this.personalLike = Utils.checkNotNull(personalLike, "personalLike == null");
      this.likeList = Utils.checkNotNull(likeList, "likeList == null");
      this.commentList = Utils.checkNotNull(commentList, "commentList == null");
      this.albumPageStyle = albumPageStyle;
      this.metadata = metadata;
    }

    public String __typename() {
      return __typename;
    }

    public String id() {
      return id;
    }

    public FeedTypeEnum type() {
      return type;
    }

    public String typeName() {
      return typeName;
    }

    public String happenedAt() {
      return happenedAt;
    }

    public String createdAt() {
      return createdAt;
    }

    public FeedVisibleTypeEnum visibleType() {
      return visibleType;
    }

    public Boolean isWorksShow() {
      return isWorksShow;
    }

    public PersonalLike personalLike() {
      return personalLike;
    }

    public List<LikeList> likeList() {
      return likeList;
    }

    public List<CommentList> commentList() {
      return commentList;
    }

    /**
     * 画册服务数据
     */
    public AlbumPageStyle albumPageStyle() {
      return albumPageStyle;
    }

    public Metadata metadata() {
      return metadata;
    }

    /**
     * Writes all thirteen fields in index order: enums as their raw string, id as an ID custom
     * scalar, the two lists through ListWriters that marshal item by item, and optional objects as
     * null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // A null type is written as a null string rather than calling rawValue() on it.
          writer.writeString($responseFields[2], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[3], typeName);
          writer.writeString($responseFields[4], happenedAt);
          writer.writeString($responseFields[5], createdAt);
          writer.writeString($responseFields[6], visibleType != null ? visibleType.rawValue() : null);
          writer.writeBoolean($responseFields[7], isWorksShow);
          writer.writeObject($responseFields[8], personalLike.marshaller());
          // The ListWriter receives the stored list and marshals each LikeList as an object,
          // keeping list order.
          writer.writeList($responseFields[9], likeList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((LikeList) item).marshaller());
              }
            }
          });
          // Same per-item marshalling for comments.
          writer.writeList($responseFields[10], commentList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((CommentList) item).marshaller());
              }
            }
          });
          // albumPageStyle is optional, so a null value is written as a null object instead of
          // calling a marshaller.
          writer.writeObject($responseFields[11], albumPageStyle != null ? albumPageStyle.marshaller() : null);
          // Dispatches to whichever Metadata variant was parsed, so that variant decides which
          // fragment fields are written.
          writer.writeObject($responseFields[12], metadata != null ? metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatedFeed{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "typeName=" + typeName + ", "
          + "happenedAt=" + happenedAt + ", "
          + "createdAt=" + createdAt + ", "
          + "visibleType=" + visibleType + ", "
          + "isWorksShow=" + isWorksShow + ", "
          + "personalLike=" + personalLike + ", "
          + "likeList=" + likeList + ", "
          + "commentList=" + commentList + ", "
          + "albumPageStyle=" + albumPageStyle + ", "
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
      if (o instanceof UpdatedFeed) {
        UpdatedFeed that = (UpdatedFeed) o;
        // Required fields compare directly and nullable ones treat two nulls as equal; the lists
        // compare element by element through List.equals, and metadata through the variant's own
        // equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.typeName == null) ? (that.typeName == null) : this.typeName.equals(that.typeName))
         && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.visibleType == null) ? (that.visibleType == null) : this.visibleType.equals(that.visibleType))
         && ((this.isWorksShow == null) ? (that.isWorksShow == null) : this.isWorksShow.equals(that.isWorksShow))
         && this.personalLike.equals(that.personalLike)
         && this.likeList.equals(that.likeList)
         && this.commentList.equals(that.commentList)
         && ((this.albumPageStyle == null) ? (that.albumPageStyle == null) : this.albumPageStyle.equals(that.albumPageStyle))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-by-1000003-then-XOR fold over all thirteen fields in declaration order,
      // with 0 for any null; the order matters, since swapping two fields would change the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (typeName == null) ? 0 : typeName.hashCode();
        h *= 1000003;
        h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (visibleType == null) ? 0 : visibleType.hashCode();
        h *= 1000003;
        h ^= (isWorksShow == null) ? 0 : isWorksShow.hashCode();
        h *= 1000003;
        h ^= personalLike.hashCode();
        h *= 1000003;
        h ^= likeList.hashCode();
        h *= 1000003;
        h ^= commentList.hashCode();
        h *= 1000003;
        h ^= (albumPageStyle == null) ? 0 : albumPageStyle.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies every field, list references included, into a new Builder.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename).id(id).type(type).typeName(typeName).happenedAt(happenedAt).createdAt(createdAt).visibleType(visibleType).isWorksShow(isWorksShow).personalLike(personalLike).likeList(likeList).commentList(commentList).albumPageStyle(albumPageStyle).metadata(metadata);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable staging area with no checks until build(); the mutator overloads below edit nested
     * values in place.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private FeedTypeEnum type;

      private String typeName;

      private String happenedAt;

      private String createdAt;

      private FeedVisibleTypeEnum visibleType;

      private Boolean isWorksShow;

      private PersonalLike personalLike;

      private List<LikeList> likeList;

      private List<CommentList> commentList;

      private AlbumPageStyle albumPageStyle;

      private Metadata metadata;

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

      public Builder type(FeedTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder typeName(String typeName) {
        this.typeName = typeName;
        return this;
      }

      public Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder visibleType(FeedVisibleTypeEnum visibleType) {
        this.visibleType = visibleType;
        return this;
      }

      public Builder isWorksShow(Boolean isWorksShow) {
        this.isWorksShow = isWorksShow;
        return this;
      }

      public Builder personalLike(PersonalLike personalLike) {
        this.personalLike = personalLike;
        return this;
      }

      public Builder likeList(List<LikeList> likeList) {
        this.likeList = likeList;
        return this;
      }

      public Builder commentList(List<CommentList> commentList) {
        this.commentList = commentList;
        return this;
      }

      /**
       * 画册服务数据
       */
      public Builder albumPageStyle(AlbumPageStyle albumPageStyle) {
        this.albumPageStyle = albumPageStyle;
        return this;
      }

      public Builder metadata(Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      /**
       * Edits personalLike through its builder, starting fresh when unset; PersonalLike.build then
       * requires __typename.
       */
      public Builder personalLike(Mutator<PersonalLike.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PersonalLike.Builder builder = personalLike != null ? personalLike.toBuilder() : PersonalLike.builder();
        mutator.accept(builder);
        this.personalLike = builder.build();
        return this;
      }

      /**
       * Turns each stored LikeList into its builder, keeping null entries as null, lets the
       * mutator edit, add, remove or reorder that list, then builds each entry into a new
       * ArrayList. With no list set yet the mutator starts from an empty list, so afterwards
       * likeList is never null; for example two stored likes plus one added builder give a
       * three-item list.
       */
      public Builder likeList(Mutator<List<LikeList.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<LikeList.Builder> builders = new ArrayList<>();
        if (likeList != null) {
          for (LikeList item : likeList) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        // This local shadows the field; the field is replaced only after the whole list is
        // rebuilt, so an item whose build() throws leaves the old list in place.
        List<LikeList> likeList = new ArrayList<>();
        for (LikeList.Builder item : builders) {
          likeList.add(item != null ? item.build() : null);
        }
        this.likeList = likeList;
        return this;
      }

      /**
       * Same rebuild as likeList: stored items become builders, the mutator edits that list, and
       * each builder is built back, null entries kept as null.
       */
      public Builder commentList(Mutator<List<CommentList.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<CommentList.Builder> builders = new ArrayList<>();
        if (commentList != null) {
          for (CommentList item : commentList) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<CommentList> commentList = new ArrayList<>();
        for (CommentList.Builder item : builders) {
          commentList.add(item != null ? item.build() : null);
        }
        this.commentList = commentList;
        return this;
      }

      /**
       * Edits albumPageStyle through its builder; AlbumPageStyle.build then requires __typename,
       * title and type.
       */
      public Builder albumPageStyle(Mutator<AlbumPageStyle.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        AlbumPageStyle.Builder builder = albumPageStyle != null ? albumPageStyle.toBuilder() : AlbumPageStyle.builder();
        mutator.accept(builder);
        this.albumPageStyle = builder.build();
        return this;
      }

      /**
       * Checks the five required fields before calling the constructor, which checks them again.
       */
      public UpdateFeedMutation.UpdatedFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(personalLike, "personalLike == null");
        Utils.checkNotNull(likeList, "likeList == null");
        Utils.checkNotNull(commentList, "commentList == null");
        return new UpdateFeedMutation.UpdatedFeed(__typename, id, type, typeName, happenedAt, createdAt, visibleType, isWorksShow, personalLike, likeList, commentList, albumPageStyle, metadata);
      }
    }

    /**
     * One reusable mapper per nested object type, created once per UpdatedFeed.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.UpdatedFeed> {
      final PersonalLike.Mapper personalLikeFieldMapper = new PersonalLike.Mapper();

      final LikeList.Mapper likeListFieldMapper = new LikeList.Mapper();

      final CommentList.Mapper commentListFieldMapper = new CommentList.Mapper();

      final AlbumPageStyle.Mapper albumPageStyleFieldMapper = new AlbumPageStyle.Mapper();

      final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

      @Override
      public UpdateFeedMutation.UpdatedFeed map(ResponseReader reader) {
        // Reads fields in $responseFields order. Enum-backed fields are read as strings and
        // converted only when present, so a null type or visibleType stays null.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        // safeValueOf runs only on a non-null string, so absence never reaches the enum lookup.
        final FeedTypeEnum type = typeStr != null ? FeedTypeEnum.safeValueOf(typeStr) : null;
        final String typeName = reader.readString($responseFields[3]);
        final String happenedAt = reader.readString($responseFields[4]);
        final String createdAt = reader.readString($responseFields[5]);
        final String visibleTypeStr = reader.readString($responseFields[6]);
        final FeedVisibleTypeEnum visibleType = visibleTypeStr != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeStr) : null;
        final Boolean isWorksShow = reader.readBoolean($responseFields[7]);
        // personalLike is required, so a JSON null here ends in the constructor's null check.
        final PersonalLike personalLike = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<PersonalLike>() {
          @Override
          public PersonalLike read(ResponseReader reader) {
            return personalLikeFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object and passed to the shared LikeList mapper; the
        // result keeps the element order of the response.
        final List<LikeList> likeList = reader.readList($responseFields[9], new ResponseReader.ListReader<LikeList>() {
          @Override
          public LikeList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LikeList>() {
              @Override
              public LikeList read(ResponseReader reader) {
                return likeListFieldMapper.map(reader);
              }
            });
          }
        });
        // Comments are read the same way, one CommentList per element in response order.
        final List<CommentList> commentList = reader.readList($responseFields[10], new ResponseReader.ListReader<CommentList>() {
          @Override
          public CommentList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CommentList>() {
              @Override
              public CommentList read(ResponseReader reader) {
                return commentListFieldMapper.map(reader);
              }
            });
          }
        });
        // Optional object; readObject skips the mapper when the value is null.
        final AlbumPageStyle albumPageStyle = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<AlbumPageStyle>() {
          @Override
          public AlbumPageStyle read(ResponseReader reader) {
            return albumPageStyleFieldMapper.map(reader);
          }
        });
        // Delegates to Metadata.Mapper, which picks the concrete variant from the object's
        // __typename.
        final Metadata metadata = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Metadata>() {
          @Override
          public Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        // The constructor enforces the required fields, so a response lacking any of them fails
        // the parse here.
        return new UpdateFeedMutation.UpdatedFeed(__typename, id, type, typeName, happenedAt, createdAt, visibleType, isWorksShow, personalLike, likeList, commentList, albumPageStyle, metadata);
      }
    }
  }

  /**
   * The viewer's like state for the entry: a required flag and an optional like ID.
   */
  public static class PersonalLike {
    /**
     * Three fields; isLiked is marked required and likeId optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLiked", "isLiked", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive boolean, since the schema entry marks isLiked as required and there is no null
     * state to keep.
     */
    final boolean isLiked;

    /**
     * Optional ID custom scalar held as a String; it may be null.
     */
    final String likeId;

    public PersonalLike(String __typename, boolean isLiked, String likeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isLiked = isLiked;
      this.likeId = likeId;
    }

    public String __typename() {
      return __typename;
    }

    /**
     * 是否点赞
     */
    public boolean isLiked() {
      return isLiked;
    }

    public String likeId() {
      return likeId;
    }

    /**
     * Writes the three fields in index order, likeId through the ID custom scalar path.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isLiked);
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
      if (o instanceof PersonalLike) {
        PersonalLike that = (PersonalLike) o;
        // isLiked compares as a primitive; only likeId needs the null-safe form.
        return this.__typename.equals(that.__typename)
         && this.isLiked == that.isLiked
         && ((this.likeId == null) ? (that.likeId == null) : this.likeId.equals(that.likeId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The boolean hashes as Boolean.hashCode does, 1231 for true and 1237 for false, and is
      // folded in between __typename and likeId.
      if (!$hashCodeMemoized) {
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A copy-with-changes starts here; the primitive flag is copied by value.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename).isLiked(isLiked).likeId(likeId);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * isLiked starts as false, so a builder that never sets it builds an unliked state.
     */
    public static final class Builder {
      private String __typename;

      private boolean isLiked;

      private String likeId;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 是否点赞
       */
      public Builder isLiked(boolean isLiked) {
        this.isLiked = isLiked;
        return this;
      }

      public Builder likeId(String likeId) {
        this.likeId = likeId;
        return this;
      }

      /**
       * Only __typename is checked; isLiked cannot be null and likeId may be.
       */
      public UpdateFeedMutation.PersonalLike build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateFeedMutation.PersonalLike(__typename, isLiked, likeId);
      }
    }

    /**
     * Has no nested mappers, so it is cheap to create for each mapping.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.PersonalLike> {
      @Override
      public UpdateFeedMutation.PersonalLike map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value from readBoolean is unboxed into the primitive; the schema entry marks this
        // field as required.
        final boolean isLiked = reader.readBoolean($responseFields[1]);
        final String likeId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new UpdateFeedMutation.PersonalLike(__typename, isLiked, likeId);
      }
    }
  }

  /**
   * One like on the entry; all four fields are required, so every constructor argument is
   * null-checked.
   */
  public static class LikeList {
    /**
     * id and creatorId are ID custom scalars, and creatorName is a plain string; none is nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String creatorId;

    final String creatorName;

    public LikeList(String __typename, String id, String creatorId, String creatorName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
    }

    public String __typename() {
      return __typename;
    }

    public String id() {
      return id;
    }

    public String creatorId() {
      return creatorId;
    }

    public String creatorName() {
      return creatorName;
    }

    /**
     * Writes id and creatorId as custom scalars and the two strings as plain strings, in index
     * order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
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
      if (o instanceof LikeList) {
        LikeList that = (LikeList) o;
        // No null handling is needed because all four fields are non-null by construction.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.creatorId.equals(that.creatorId)
         && this.creatorName.equals(that.creatorName);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field fold in declaration order; no field can be null, so no 0 substitution occurs.
      if (!$hashCodeMemoized) {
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies all four fields so a changed like can be built without touching this one.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename).id(id).creatorId(creatorId).creatorName(creatorName);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String creatorId;

      private String creatorName;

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

      public Builder creatorId(String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      /**
       * All four fields are required, so any unset one is rejected before construction.
       */
      public UpdateFeedMutation.LikeList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(creatorId, "creatorId == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        return new UpdateFeedMutation.LikeList(__typename, id, creatorId, creatorName);
      }
    }

    /**
     * Reads the four fields in index order; the ID fields go through readCustomType with their
     * entry cast to CustomTypeField, which is what forCustomType creates.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.LikeList> {
      @Override
      public UpdateFeedMutation.LikeList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String creatorName = reader.readString($responseFields[3]);
        return new UpdateFeedMutation.LikeList(__typename, id, creatorId, creatorName);
      }
    }
  }

  /**
   * One comment on the entry; creatorAvatar and targetName are optional and the other six fields
   * are required.
   */
  public static class CommentList {
    /**
     * Eight fields at indexes 0 to 7, shared by marshaller and Mapper; createdAt here is a
     * required string, unlike the optional createdAt on UpdatedFeed.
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

    final String __typename;

    final String id;

    final String content;

    final String creatorId;

    final String creatorName;

    final String creatorAvatar;

    final String createdAt;

    final String targetName;

    /**
     * Checks the six required arguments and stores the two optional ones as given.
     */
    public CommentList(String __typename, String id, String content, String creatorId,
        String creatorName, String creatorAvatar, String createdAt, String targetName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
      this.creatorAvatar = creatorAvatar;
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.targetName = targetName;
    }

    public String __typename() {
      return __typename;
    }

    public String id() {
      return id;
    }

    public String content() {
      return content;
    }

    public String creatorId() {
      return creatorId;
    }

    public String creatorName() {
      return creatorName;
    }

    public String creatorAvatar() {
      return creatorAvatar;
    }

    public String createdAt() {
      return createdAt;
    }

    public String targetName() {
      return targetName;
    }

    /**
     * Writes all eight fields in index order; the two ID fields take the custom scalar path.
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
      if (o instanceof CommentList) {
        CommentList that = (CommentList) o;
        // The nullable creatorAvatar and targetName use the null-safe form; the rest compare
        // directly.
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
      // Eight-field fold in declaration order, with 0 used for a null creatorAvatar or targetName.
      if (!$hashCodeMemoized) {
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies all eight fields into a new Builder for editing.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename).id(id).content(content).creatorId(creatorId).creatorName(creatorName).creatorAvatar(creatorAvatar).createdAt(createdAt).targetName(targetName);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String content;

      private String creatorId;

      private String creatorName;

      private String creatorAvatar;

      private String createdAt;

      private String targetName;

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

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder creatorId(String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder creatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder targetName(String targetName) {
        this.targetName = targetName;
        return this;
      }

      /**
       * Rejects any of the six required fields left unset; the two optional ones may stay null.
       */
      public UpdateFeedMutation.CommentList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(content, "content == null");
        Utils.checkNotNull(creatorId, "creatorId == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        return new UpdateFeedMutation.CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }

    /**
     * Reads the eight fields in index order with no nested objects.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.CommentList> {
      @Override
      public UpdateFeedMutation.CommentList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String creatorName = reader.readString($responseFields[4]);
        final String creatorAvatar = reader.readString($responseFields[5]);
        final String createdAt = reader.readString($responseFields[6]);
        final String targetName = reader.readString($responseFields[7]);
        // A missing required field makes this constructor throw, and the failure propagates out of
        // the commentList read.
        return new UpdateFeedMutation.CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }
  }

  /**
   * Album page styling attached to the entry: a required title and type, an optional uri and
   * image.
   */
  public static class AlbumPageStyle {
    /**
     * type is a required enum sent as a string, and image an optional nested object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final String uri;

    final AlbumPageStyleTypeEnum type;

    final Image image;

    /**
     * type is typed as the enum, so the string-to-enum step happens in the Mapper, not here.
     */
    public AlbumPageStyle(String __typename, String title, String uri, AlbumPageStyleTypeEnum type,
        Image image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.uri = uri;
      // type is checked like the other required fields, so a response with a null type string
      // fails here.
      this.type = Utils.checkNotNull(type, "type == null");
      this.image = image;
    }

    public String __typename() {
      return __typename;
    }

    /**
     * 标题
     */
    public String title() {
      return title;
    }

    /**
     * 页面地址
     */
    public String uri() {
      return uri;
    }

    public AlbumPageStyleTypeEnum type() {
      return type;
    }

    public Image image() {
      return image;
    }

    /**
     * Writes five fields in index order; the enum goes out as its raw string.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], uri);
          // type is non-null by construction, so rawValue() is called without a guard.
          writer.writeString($responseFields[3], type.rawValue());
          // image is optional and written as a null object when absent.
          writer.writeObject($responseFields[4], image != null ? image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AlbumPageStyle{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "uri=" + uri + ", "
          + "type=" + type + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumPageStyle) {
        AlbumPageStyle that = (AlbumPageStyle) o;
        // title and type compare directly; uri and image use the null-safe form.
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && this.type.equals(that.type)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five-field fold in declaration order, 0 for a null uri or image.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies all five fields, image included, into a new Builder.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename).title(title).uri(uri).type(type).image(image);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String title;

      private String uri;

      private AlbumPageStyleTypeEnum type;

      private Image image;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 标题
       */
      public Builder title(String title) {
        this.title = title;
        return this;
      }

      /**
       * 页面地址
       */
      public Builder uri(String uri) {
        this.uri = uri;
        return this;
      }

      public Builder type(AlbumPageStyleTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder image(Image image) {
        this.image = image;
        return this;
      }

      /**
       * Edits image through its builder, starting fresh when none is set; Image.build then
       * requires both __typename and url.
       */
      public Builder image(Mutator<Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image.Builder builder = image != null ? image.toBuilder() : Image.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      /**
       * Checks the three required fields before the constructor checks them again.
       */
      public UpdateFeedMutation.AlbumPageStyle build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(title, "title == null");
        Utils.checkNotNull(type, "type == null");
        return new UpdateFeedMutation.AlbumPageStyle(__typename, title, uri, type, image);
      }
    }

    /**
     * Holds one Image.Mapper for the nested image field.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.AlbumPageStyle> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public UpdateFeedMutation.AlbumPageStyle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        // The string is converted only when present; a null is passed on and then rejected by the
        // constructor.
        final String typeStr = reader.readString($responseFields[3]);
        final AlbumPageStyleTypeEnum type = typeStr != null ? AlbumPageStyleTypeEnum.safeValueOf(typeStr) : null;
        final Image image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        // Any missing required field fails here and aborts mapping of the enclosing entry.
        return new UpdateFeedMutation.AlbumPageStyle(__typename, title, uri, type, image);
      }
    }
  }

  /**
   * Image reference for the album page style: a type name plus a required url.
   */
  public static class Image {
    /**
     * Both fields are plain strings and neither is nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    /**
     * Both arguments are required, so a url-less image cannot be built.
     */
    public Image(String __typename, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return __typename;
    }

    public String url() {
      return url;
    }

    /**
     * Writes the two strings in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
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
      if (o instanceof Image) {
        Image that = (Image) o;
        // Both fields are non-null, so they compare directly.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field fold: h = ((1 * 1000003) ^ hash(__typename)) * 1000003 ^ hash(url).
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder().__typename(__typename).url(url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String url;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      /**
       * Both fields are required and checked before construction.
       */
      public UpdateFeedMutation.Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(url, "url == null");
        return new UpdateFeedMutation.Image(__typename, url);
      }
    }

    /**
     * Reads the two strings and lets the constructor reject a missing one.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.Image> {
      @Override
      public UpdateFeedMutation.Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new UpdateFeedMutation.Image(__typename, url);
      }
    }
  }

  /**
   * Common view of the metadata field, which may be one of several object types. Every variant
   * reports its __typename and can write itself back, while Mapper decides which variant a
   * response object becomes.
   */
  public interface Metadata {
    /**
     * Every variant holds this value and it is never null, since each constructor checks it.
     */
    String __typename();

    /**
     * Each variant writes its own fields; the fragment variants also write their fragment's fields
     * onto the same object.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * Tries the three typed variants in a fixed order and returns the first match, falling back to
     * AsMetadataUnion, which keeps only __typename.
     */
    public final class Mapper implements ResponseFieldMapper<Metadata> {
      /**
       * Each entry carries a type condition: readFragment calls its reader only when the object's
       * __typename is the listed type name, and returns null otherwise.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"GuardianTaskFeed"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"GuardianActivityFeed"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"CompanionFeed"})))
      };

      /**
       * Variant mappers are created once per Metadata.Mapper and reused for every metadata object
       * it maps.
       */
      final AsGuardianTaskFeed.Mapper asGuardianTaskFeedFieldMapper = new AsGuardianTaskFeed.Mapper();

      final AsGuardianActivityFeed.Mapper asGuardianActivityFeedFieldMapper = new AsGuardianActivityFeed.Mapper();

      final AsCompanionFeed.Mapper asCompanionFeedFieldMapper = new AsCompanionFeed.Mapper();

      /**
       * Used only when none of the three type conditions matched.
       */
      final AsMetadataUnion.Mapper asMetadataUnionFieldMapper = new AsMetadataUnion.Mapper();

      @Override
      public Metadata map(ResponseReader reader) {
        // A GuardianTaskFeed object is matched here and returned at once; any other type yields
        // null and falls through. For example, __typename CompanionFeed skips the first two reads
        // and matches the third.
        AsGuardianTaskFeed asGuardianTaskFeed = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsGuardianTaskFeed>() {
          @Override
          public AsGuardianTaskFeed read(ResponseReader reader) {
            return asGuardianTaskFeedFieldMapper.map(reader);
          }
        });
        // Returning early keeps the later checks from reading the same object again.
        if (asGuardianTaskFeed != null) {
          return asGuardianTaskFeed;
        }
        // Second check, reached only when the object is not a GuardianTaskFeed.
        AsGuardianActivityFeed asGuardianActivityFeed = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsGuardianActivityFeed>() {
          @Override
          public AsGuardianActivityFeed read(ResponseReader reader) {
            return asGuardianActivityFeedFieldMapper.map(reader);
          }
        });
        if (asGuardianActivityFeed != null) {
          return asGuardianActivityFeed;
        }
        // Third check, for CompanionFeed objects.
        AsCompanionFeed asCompanionFeed = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AsCompanionFeed>() {
          @Override
          public AsCompanionFeed read(ResponseReader reader) {
            return asCompanionFeedFieldMapper.map(reader);
          }
        });
        if (asCompanionFeed != null) {
          return asCompanionFeed;
        }
        // Reached for any type name other than the three above; the result carries just
        // __typename.
        return asMetadataUnionFieldMapper.map(reader);
      }
    }
  }

  /**
   * Metadata variant for a GuardianTaskFeed object. Its data lives in GuardianTaskFeedFragment,
   * wrapped in Fragments; this class itself adds only __typename.
   */
  public static class AsGuardianTaskFeed implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required; the fragment data sits here rather than as separate fields on this class.
     */
    private final Fragments fragments;

    /**
     * Both arguments are required, so this variant always carries its fragment.
     */
    public AsGuardianTaskFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return __typename;
    }

    public Fragments fragments() {
      return fragments;
    }

    /**
     * Writes __typename, then lets Fragments write the fragment's fields into the same writer, so
     * they land on this object rather than on a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Asks Fragments for a new marshaller each time and runs it immediately against the
          // outer writer.
          fragments.marshaller().marshal(writer);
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
      if (o instanceof AsGuardianTaskFeed) {
        AsGuardianTaskFeed that = (AsGuardianTaskFeed) o;
        // Equal only when both the type name and the wrapped fragment match.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field fold of __typename and the Fragments hash, which itself folds the fragment's
      // hash.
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder().__typename(__typename).fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Groups the named fragments spread on this type; here there is one, GuardianTaskFeedFragment,
     * and it is required.
     */
    public static class Fragments {
      final GuardianTaskFeedFragment guardianTaskFeedFragment;

      /**
       * Rejects a null fragment, so every AsGuardianTaskFeed holds usable fragment data.
       */
      public Fragments(GuardianTaskFeedFragment guardianTaskFeedFragment) {
        this.guardianTaskFeedFragment = Utils.checkNotNull(guardianTaskFeedFragment, "guardianTaskFeedFragment == null");
      }

      public GuardianTaskFeedFragment guardianTaskFeedFragment() {
        return guardianTaskFeedFragment;
      }

      /**
       * Writes the fragment inline through writeFragment, which adds its fields to the object
       * already being written.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GuardianTaskFeedFragment $guardianTaskFeedFragment = guardianTaskFeedFragment;
            if ($guardianTaskFeedFragment != null) {
              writer.writeFragment($guardianTaskFeedFragment.marshaller());
            }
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality reduces to the fragment's own equals.
          return this.guardianTaskFeedFragment.equals(that.guardianTaskFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= guardianTaskFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Copies the fragment reference into a new Builder.
       */
      public Builder toBuilder() {
        return new Builder().guardianTaskFeedFragment(guardianTaskFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private GuardianTaskFeedFragment guardianTaskFeedFragment;

        Builder() {
        }

        public Builder guardianTaskFeedFragment(GuardianTaskFeedFragment guardianTaskFeedFragment) {
          this.guardianTaskFeedFragment = guardianTaskFeedFragment;
          return this;
        }

        /**
         * The fragment is required, so an unset one is rejected here.
         */
        public UpdateFeedMutation.AsGuardianTaskFeed.Fragments build() {
          Utils.checkNotNull(guardianTaskFeedFragment, "guardianTaskFeedFragment == null");
          return new UpdateFeedMutation.AsGuardianTaskFeed.Fragments(guardianTaskFeedFragment);
        }
      }

      /**
       * Reads the fragment from the same object the outer mapper is on.
       */
      public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.AsGuardianTaskFeed.Fragments> {
        /**
         * The entry has no conditions, so readFragment calls the reader without a type check; the
         * type was already checked by Metadata.Mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GuardianTaskFeedFragment.Mapper guardianTaskFeedFragmentFieldMapper = new GuardianTaskFeedFragment.Mapper();

        @Override
        public UpdateFeedMutation.AsGuardianTaskFeed.Fragments map(ResponseReader reader) {
          // Hands the current reader to the fragment's own Mapper, which reads the fragment's
          // fields from this object.
          final GuardianTaskFeedFragment guardianTaskFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianTaskFeedFragment>() {
            @Override
            public GuardianTaskFeedFragment read(ResponseReader reader) {
              return guardianTaskFeedFragmentFieldMapper.map(reader);
            }
          });
          return new UpdateFeedMutation.AsGuardianTaskFeed.Fragments(guardianTaskFeedFragment);
        }
      }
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
       * Edits the Fragments wrapper through its builder, starting fresh when none is set; build()
       * then requires the fragment.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = fragments != null ? fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both fields are required and checked before construction.
       */
      public UpdateFeedMutation.AsGuardianTaskFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new UpdateFeedMutation.AsGuardianTaskFeed(__typename, fragments);
      }
    }

    /**
     * Reads __typename and then hands the same reader to Fragments.Mapper instead of descending
     * into a child object, because fragment fields share the parent's JSON object.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.AsGuardianTaskFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdateFeedMutation.AsGuardianTaskFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // No readObject call here: the fragment is mapped straight from the current reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdateFeedMutation.AsGuardianTaskFeed(__typename, fragments);
      }
    }
  }

  /**
   * Metadata variant for GuardianActivityFeed, built the same way as AsGuardianTaskFeed but
   * wrapping GuardianActivityFeedFragment.
   */
  public static class AsGuardianActivityFeed implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    public AsGuardianActivityFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return __typename;
    }

    public Fragments fragments() {
      return fragments;
    }

    /**
     * Writes __typename, then the activity fragment's fields inline on the same object.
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
        $toString = "AsGuardianActivityFeed{"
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
      if (o instanceof AsGuardianActivityFeed) {
        AsGuardianActivityFeed that = (AsGuardianActivityFeed) o;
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder().__typename(__typename).fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Holds the single required GuardianActivityFeedFragment for this variant.
     */
    public static class Fragments {
      final GuardianActivityFeedFragment guardianActivityFeedFragment;

      public Fragments(GuardianActivityFeedFragment guardianActivityFeedFragment) {
        this.guardianActivityFeedFragment = Utils.checkNotNull(guardianActivityFeedFragment, "guardianActivityFeedFragment == null");
      }

      public GuardianActivityFeedFragment guardianActivityFeedFragment() {
        return guardianActivityFeedFragment;
      }

      /**
       * Writes the fragment's fields into the current object through writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GuardianActivityFeedFragment $guardianActivityFeedFragment = guardianActivityFeedFragment;
            if ($guardianActivityFeedFragment != null) {
              writer.writeFragment($guardianActivityFeedFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianActivityFeedFragment=" + guardianActivityFeedFragment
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
          return this.guardianActivityFeedFragment.equals(that.guardianActivityFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= guardianActivityFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Builder toBuilder() {
        return new Builder().guardianActivityFeedFragment(guardianActivityFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private GuardianActivityFeedFragment guardianActivityFeedFragment;

        Builder() {
        }

        public Builder guardianActivityFeedFragment(GuardianActivityFeedFragment guardianActivityFeedFragment) {
          this.guardianActivityFeedFragment = guardianActivityFeedFragment;
          return this;
        }

        public UpdateFeedMutation.AsGuardianActivityFeed.Fragments build() {
          Utils.checkNotNull(guardianActivityFeedFragment, "guardianActivityFeedFragment == null");
          return new UpdateFeedMutation.AsGuardianActivityFeed.Fragments(guardianActivityFeedFragment);
        }
      }

      /**
       * Maps the activity fragment from the current object; the entry has no type condition.
       */
      public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.AsGuardianActivityFeed.Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GuardianActivityFeedFragment.Mapper guardianActivityFeedFragmentFieldMapper = new GuardianActivityFeedFragment.Mapper();

        @Override
        public UpdateFeedMutation.AsGuardianActivityFeed.Fragments map(ResponseReader reader) {
          // The fragment's Mapper reads its fields directly from this reader.
          final GuardianActivityFeedFragment guardianActivityFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianActivityFeedFragment>() {
            @Override
            public GuardianActivityFeedFragment read(ResponseReader reader) {
              return guardianActivityFeedFragmentFieldMapper.map(reader);
            }
          });
          return new UpdateFeedMutation.AsGuardianActivityFeed.Fragments(guardianActivityFeedFragment);
        }
      }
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
       * Same mutator pattern: current Fragments to builder, mutate, rebuild with the fragment
       * required.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = fragments != null ? fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public UpdateFeedMutation.AsGuardianActivityFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new UpdateFeedMutation.AsGuardianActivityFeed(__typename, fragments);
      }
    }

    /**
     * Reads __typename, then maps the fragment from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.AsGuardianActivityFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdateFeedMutation.AsGuardianActivityFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The Fragments constructor rejects a null fragment, so a failed fragment read ends the
        // mapping here.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdateFeedMutation.AsGuardianActivityFeed(__typename, fragments);
      }
    }
  }

  /**
   * Metadata variant for CompanionFeed, wrapping CompanionFeedFragment in the same Fragments
   * pattern.
   */
  public static class AsCompanionFeed implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    public AsCompanionFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return __typename;
    }

    public Fragments fragments() {
      return fragments;
    }

    /**
     * Writes __typename, then the companion fragment's fields inline on the same object.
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
        $toString = "AsCompanionFeed{"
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
      if (o instanceof AsCompanionFeed) {
        AsCompanionFeed that = (AsCompanionFeed) o;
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder().__typename(__typename).fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Holds the single required CompanionFeedFragment for this variant.
     */
    public static class Fragments {
      final CompanionFeedFragment companionFeedFragment;

      public Fragments(CompanionFeedFragment companionFeedFragment) {
        this.companionFeedFragment = Utils.checkNotNull(companionFeedFragment, "companionFeedFragment == null");
      }

      public CompanionFeedFragment companionFeedFragment() {
        return companionFeedFragment;
      }

      /**
       * Writes the companion fragment's fields into the current object through writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final CompanionFeedFragment $companionFeedFragment = companionFeedFragment;
            if ($companionFeedFragment != null) {
              writer.writeFragment($companionFeedFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "companionFeedFragment=" + companionFeedFragment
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
          return this.companionFeedFragment.equals(that.companionFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= companionFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Builder toBuilder() {
        return new Builder().companionFeedFragment(companionFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private CompanionFeedFragment companionFeedFragment;

        Builder() {
        }

        public Builder companionFeedFragment(CompanionFeedFragment companionFeedFragment) {
          this.companionFeedFragment = companionFeedFragment;
          return this;
        }

        public UpdateFeedMutation.AsCompanionFeed.Fragments build() {
          Utils.checkNotNull(companionFeedFragment, "companionFeedFragment == null");
          return new UpdateFeedMutation.AsCompanionFeed.Fragments(companionFeedFragment);
        }
      }

      /**
       * Maps the companion fragment from the current object with no type condition of its own.
       */
      public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.AsCompanionFeed.Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CompanionFeedFragment.Mapper companionFeedFragmentFieldMapper = new CompanionFeedFragment.Mapper();

        @Override
        public UpdateFeedMutation.AsCompanionFeed.Fragments map(ResponseReader reader) {
          // The fragment's Mapper reads from the reader positioned on this metadata object.
          final CompanionFeedFragment companionFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CompanionFeedFragment>() {
            @Override
            public CompanionFeedFragment read(ResponseReader reader) {
              return companionFeedFragmentFieldMapper.map(reader);
            }
          });
          return new UpdateFeedMutation.AsCompanionFeed.Fragments(companionFeedFragment);
        }
      }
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
       * Edits the Fragments wrapper through its builder; build() then requires the companion
       * fragment.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = fragments != null ? fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public UpdateFeedMutation.AsCompanionFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new UpdateFeedMutation.AsCompanionFeed(__typename, fragments);
      }
    }

    /**
     * Reads __typename, then maps the fragment from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.AsCompanionFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdateFeedMutation.AsCompanionFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the current reader rather than a nested object, as the other fragment variants do.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdateFeedMutation.AsCompanionFeed(__typename, fragments);
      }
    }
  }

  /**
   * Fallback variant for a metadata object matching none of the three known types; it keeps only
   * __typename, so no fragment data is available from it.
   */
  public static class AsMetadataUnion implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * __typename is the only field and it is required.
     */
    public AsMetadataUnion(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return __typename;
    }

    /**
     * Writes back only __typename, the one field this variant holds.
     */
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
      if (o instanceof AsMetadataUnion) {
        AsMetadataUnion that = (AsMetadataUnion) o;
        // Two fallback values are equal when their type names are equal.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h = 1000003 ^ hash(__typename); for example a type name "A" (hash 65) gives 1000003 ^ 65 =
      // 999938.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies the single field into a new Builder.
     */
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

      /**
       * Rejects an unset __typename before construction.
       */
      public UpdateFeedMutation.AsMetadataUnion build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateFeedMutation.AsMetadataUnion(__typename);
      }
    }

    /**
     * Reads only __typename, from the same reader Metadata.Mapper already tried against the three
     * fragment conditions.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFeedMutation.AsMetadataUnion> {
      @Override
      public UpdateFeedMutation.AsMetadataUnion map(ResponseReader reader) {
        // The constructor rejects a null type name, so a metadata object without __typename fails
        // here.
        final String __typename = reader.readString($responseFields[0]);
        return new UpdateFeedMutation.AsMetadataUnion(__typename);
      }
    }
  }
}
