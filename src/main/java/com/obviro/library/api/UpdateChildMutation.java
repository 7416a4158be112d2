/*
 * Defines one GraphQL mutation for the Apollo Android runtime that updates a child record and
 * reads back the updated child through a shared fragment. A caller builds the operation with
 * Builder or the constructor, which freeze the arguments into Variables; Apollo then calls
 * queryDocument, variables and composeRequestBody to form the HTTP body. Parsing goes the other
 * way: parse hands the JSON to SimpleOperationResponseParser, which runs the Mapper chain Data →
 * UpdateChild → UpdatedChild → Fragments → ChildFragment. Each level reads its fields by position
 * in its own $responseFields array. The resulting model objects are immutable, memoize toString
 * and hashCode, and can be copied and edited through toBuilder.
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
import com.obviro.library.api.fragment.ChildFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.UpdateChildInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class UpdateChildMutation implements Mutation<UpdateChildMutation.Data, UpdateChildMutation.Data, UpdateChildMutation.Variables> {
  /**
   * Returned by operationId(); the request body composer uses this fixed identifier when a request
   * is composed with automatic persisted queries enabled.
   */
  public static final String OPERATION_ID = "812e29b685d048033d7465a51e3137c5324db35dece20be5912cb199accc3ae1";

  /**
   * Minified once when the class loads. $guardianId is a nullable ID that is used only inside
   * ChildFragment, by role and accountCancellation. That is why both fragment definitions must be
   * sent together with the mutation text.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateChildMutation($guardianId:ID, $input:UpdateChildInput!) {\n"
        + "  updateChild(input:$input) {\n"
        + "    __typename\n"
        + "    updatedChild {\n"
        + "      __typename\n"
        + "      ...ChildFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment ChildFragment on Child {\n"
        + "  __typename\n"
        + "  id\n"
        + "  avatarUrl\n"
        + "  avatarBorderUrl\n"
        + "  gender\n"
        + "  name\n"
        + "  isInit\n"
        + "  role(guardianId:$guardianId)\n"
        + "  birthday\n"
        + "  currentAgePeriod\n"
        + "  refused\n"
        + "  accountCancellation(guardianId:$guardianId) {\n"
        + "    __typename\n"
        + "    createdAt\n"
        + "    status\n"
        + "  }\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    gender\n"
        + "    phone\n"
        + "    isUploadGraduationAudio\n"
        + "    createdAt\n"
        + "    graduationImage {\n"
        + "      __typename\n"
        + "      url\n"
        + "    }\n"
        + "    afterGraduationInfo {\n"
        + "      __typename\n"
        + "      canLogin\n"
        + "      failureReason\n"
        + "      graduatedYear\n"
        + "    }\n"
        + "    idPhotoUrl\n"
        + "    openAiSearch\n"
        + "    isBanned\n"
        + "    studentAiImageRps {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    clazz {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      grade {\n"
        + "        __typename\n"
        + "        name\n"
        + "        level\n"
        + "      }\n"
        + "      kindergarten {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        isMailboxOpen\n"
        + "        isMaxcomputePro\n"
        + "        inVipBlackList\n"
        + "        isDisabled\n"
        + "        attendanceSuppliers\n"
        + "        evaluationBadgeInfo {\n"
        + "          __typename\n"
        + "          icon\n"
        + "          name\n"
        + "          publishName\n"
        + "        }\n"
        + "      }\n"
        + "      term {\n"
        + "        __typename\n"
        + "        id\n"
        + "        semesterStatus\n"
        + "      }\n"
        + "      imOpen\n"
        + "    }\n"
        + "    status {\n"
        + "      __typename\n"
        + "      ... StudentStatusFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment StudentStatusFragment on StudentStatus {\n"
        + "  __typename\n"
        + "  type\n"
        + "  title\n"
        + "  content\n"
        + "}"
  );

  /**
   * A single shared name instance; name() returns it for every UpdateChildMutation object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateChildMutation";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request composed from this object
   * sends the same arguments.
   */
  private final UpdateChildMutation.Variables variables;

  /**
   * guardianId must be a non-null Input wrapper, but the wrapper may be absent. In Apollo, an
   * absent Input leaves the variable out of the request, while Input.fromNullable marks the value
   * as defined even when it is null, which sends an explicit null.
   */
  public UpdateChildMutation(Input<String> guardianId, UpdateChildInput input) {
    Utils.checkNotNull(guardianId, "guardianId == null");
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateChildMutation.Variables(guardianId, input);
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
  public UpdateChildMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateChildMutation.Data> responseFieldMapper() {
    // A fresh Mapper is returned on each call; parsing starts from it at the response's data
    // object.
    return new UpdateChildMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateChildMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON envelope, maps its data through responseFieldMapper() and collects
    // any GraphQL errors into the returned Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateChildMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into a new okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateChildMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Delegates with ScalarTypeAdapters.DEFAULT, so custom scalars such as ID are decoded with the
    // library's default adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateChildMutation.Data> parse(ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false and true mean no automatic persisted query and the full query document in the body.
    // The overload below lets the caller choose both flags.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public UpdateChildMutation.Data wrapData(UpdateChildMutation.Data data) {
    // Data already serves as the wrapped type, so it is returned unchanged.
    return data;
  }

  /**
   * guardianId starts absent, so it is left out of the request unless one of its setters is
   * called. input has no default, and build() fails until it is set.
   */
  public static final class Builder {
    private Input<String> guardianId = Input.absent();

    private UpdateChildInput input;

    Builder() {
    }

    public Builder guardianId(String guardianId) {
      // A null argument still yields a defined Input, so calling guardianId(null) sends guardianId
      // as an explicit null instead of omitting it.
      this.guardianId = Input.fromNullable(guardianId);
      return this;
    }

    public Builder input(UpdateChildInput input) {
      this.input = input;
      return this;
    }

    /**
     * Accepts a ready-made Input, for example Input.absent() to undo an earlier guardianId call. A
     * null wrapper is rejected immediately.
     */
    public Builder guardianIdInput(Input<String> guardianId) {
      this.guardianId = Utils.checkNotNull(guardianId, "guardianId == null");
      return this;
    }

    public UpdateChildMutation build() {
      // input is checked here, and the constructor checks it again.
      Utils.checkNotNull(input, "input == null");
      return new UpdateChildMutation(guardianId, input);
    }
  }

  /**
   * Keeps the typed arguments and also a LinkedHashMap of the same values. The map keeps insertion
   * order, guardianId first and then input. It is transient, so Java serialization leaves it out.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> guardianId;

    private final UpdateChildInput input;

    Variables(Input<String> guardianId, UpdateChildInput input) {
      this.guardianId = guardianId;
      this.input = input;
      // Only a defined Input is entered into the map. With guardianId absent the map holds just
      // "input"; with fromNullable(null) it holds "guardianId" mapped to null.
      if (guardianId.defined) {
        this.valueMap.put("guardianId", guardianId.value);
      }
      this.valueMap.put("input", input);
    }

    public Input<String> guardianId() {
      return guardianId;
    }

    public UpdateChildInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view over the internal map, so they cannot add or remove
      // variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Applies the same defined test as the constructor, so the JSON variables and valueMap()
          // agree on whether guardianId is present.
          if (guardianId.defined) {
            // Writing through CustomType.ID lets the registered ID scalar adapter encode the
            // value.
            writer.writeCustom("guardianId", CustomType.ID, guardianId.value != null ? guardianId.value : null);
          }
          // input is never null here, because both construction paths check it, and it serializes
          // itself through its own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the parsed result. It holds only the mutation's top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records that updateChild's input argument is bound to the operation
     * variable named input. The true flag marks the field as optional. The marshaller and Mapper
     * both refer to this entry as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateChild", "updateChild", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())  };

    final UpdateChild updateChild;

    /**
     * These lazily filled caches are volatile so a value written by one thread is seen by others.
     * If two threads race, both compute the same value, which is harmless because the fields they
     * derive from are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateChild updateChild) {
      this.updateChild = updateChild;
    }

    public UpdateChild updateChild() {
      return this.updateChild;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null updateChild is written as a JSON null object, not skipped.
          writer.writeObject($responseFields[0], updateChild != null ? updateChild.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateChild=" + updateChild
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
        // This is a null-safe comparison: two Data objects with null updateChild are equal.
        return (this.updateChild == null) ? (that.updateChild == null) : this.updateChild.equals(that.updateChild);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then reused. With updateChild null the result is (1 × 1000003) ^ 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateChild == null) ? 0 : updateChild.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The copy shares the same immutable UpdateChild reference and does not clone it.
      return new Builder().updateChild(updateChild);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateChild updateChild;

      Builder() {
      }

      public Builder updateChild(UpdateChild updateChild) {
        this.updateChild = updateChild;
        return this;
      }

      /**
       * Edits a builder that is seeded from the current value, or a blank builder if there is
       * none, then stores the rebuilt immutable object. The mutator must not be null.
       */
      public Builder updateChild(Mutator<UpdateChild.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateChild.Builder builder = updateChild != null ? updateChild.toBuilder() : UpdateChild.builder();
        mutator.accept(builder);
        this.updateChild = builder.build();
        return this;
      }

      public Data build() {
        return new Data(updateChild);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every map call.
       */
      final UpdateChild.Mapper updateChildFieldMapper = new UpdateChild.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        Data.Builder builder = new Data.Builder();
        // The nested reader covers only the updateChild JSON object, and UpdateChild.Mapper reads
        // its fields from that object.
        builder.updateChild(reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateChild>() {
          @Override
          public UpdateChild read(ResponseReader reader) {
            return updateChildFieldMapper.map(reader);
          }
        }));
        return builder.build();
      }
    }
  }

  /**
   * Payload object of the mutation. __typename is required and updatedChild may be null.
   */
  public static class UpdateChild {
    /**
     * The order matters: the marshaller and Mapper use index 0 for __typename and index 1 for
     * updatedChild.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("updatedChild", "updatedChild", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UpdatedChild updatedChild;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateChild(String __typename, UpdatedChild updatedChild) {
      // A missing __typename fails here with a NullPointerException carrying the given message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.updatedChild = updatedChild;
    }

    public String __typename() {
      return this.__typename;
    }

    public UpdatedChild updatedChild() {
      return this.updatedChild;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], updatedChild != null ? updatedChild.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateChild{"
          + "__typename=" + __typename + ", "
          + "updatedChild=" + updatedChild
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateChild) {
        UpdateChild that = (UpdateChild) o;
        // __typename is compared directly because the constructor guarantees it is non-null.
        // updatedChild gets the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.updatedChild == null) ? (that.updatedChild == null) : this.updatedChild.equals(that.updatedChild));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes two fields: h = ((1 × 1000003) ^ hash(__typename)) × 1000003 ^ hash(updatedChild).
      // The multiplication wraps around on int overflow. A null updatedChild adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (updatedChild == null) ? 0 : updatedChild.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Carries both current values into a new builder, so a mutator can change one field and keep
      // the other.
      return new Builder().__typename(__typename).updatedChild(updatedChild);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private UpdatedChild updatedChild;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder updatedChild(UpdatedChild updatedChild) {
        this.updatedChild = updatedChild;
        return this;
      }

      public Builder updatedChild(Mutator<UpdatedChild.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Same seed-edit-rebuild pattern as Data.Builder. An existing updatedChild is edited as a
        // copy, so the original object is left unchanged.
        UpdatedChild.Builder builder = updatedChild != null ? updatedChild.toBuilder() : UpdatedChild.builder();
        mutator.accept(builder);
        this.updatedChild = builder.build();
        return this;
      }

      public UpdateChild build() {
        // Checked again here so a builder without __typename fails in build() before the
        // constructor runs.
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateChild(__typename, updatedChild);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateChild> {
      final UpdatedChild.Mapper updatedChildFieldMapper = new UpdatedChild.Mapper();

      @Override
      public UpdateChild map(ResponseReader reader) {
        Builder builder = new Builder();
        // __typename must come first because it is entry 0. The mapper then descends into the
        // updatedChild object.
        builder.__typename(reader.readString($responseFields[0]));
        builder.updatedChild(reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdatedChild>() {
          @Override
          public UpdatedChild read(ResponseReader reader) {
            return updatedChildFieldMapper.map(reader);
          }
        }));
        return builder.build();
      }
    }
  }

  /**
   * The updated child object. Its own fields are the required __typename and a Fragments holder.
   * The child's data lives in ChildFragment, not in fields of this class.
   */
  public static class UpdatedChild {
    /**
     * The marshaller and Mapper below read only entry 0 for __typename.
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

    public UpdatedChild(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are required, so a successfully constructed UpdatedChild always has a
      // ChildFragment available.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes to the same writer, so the child's fields appear at the
          // same JSON level as __typename, not nested under a key.
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatedChild{"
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
      if (o instanceof UpdatedChild) {
        UpdatedChild that = (UpdatedChild) o;
        // Neither field can be null after construction, so both are compared without null checks.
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
        // Same mixing as UpdateChild.hashCode, except that both terms are always present because
        // neither field can be null.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(__typename).fragments(fragments);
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

      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Seeds from the current Fragments if one is set. build() on the result still requires a
        // ChildFragment.
        Fragments.Builder builder = fragments != null ? fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public UpdatedChild build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Checked again in build() so a builder missing fragments fails before the constructor
        // runs.
        Utils.checkNotNull(fragments, "fragments == null");
        return new UpdatedChild(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatedChild> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdatedChild map(ResponseReader reader) {
        Builder builder = new Builder();
        builder.__typename(reader.readString($responseFields[0]));
        // The same reader is passed on, not a nested one, so the fragment reads its fields from
        // this very object, matching how the query spreads ChildFragment inline.
        builder.fragments(fragmentsFieldMapper.map(reader));
        return builder.build();
      }
    }

    /**
     * Holds the ChildFragment spread into UpdatedChild. It must be non-null, so a response whose
     * fragment could not be read fails in the constructor.
     */
    public static class Fragments {
      final ChildFragment childFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ChildFragment childFragment) {
        this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
      }

      public ChildFragment childFragment() {
        return this.childFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fieldMarshaller = childFragment.marshaller();
            // writeFragment merges the fragment's fields into the current object, not into a new
            // nested object.
            writer.writeFragment($fieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "childFragment=" + childFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        // Only another Fragments can be equal, and only if its ChildFragment is equal.
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.childFragment.equals(that.childFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With a single field this is (1 × 1000003) ^ hash(childFragment), computed once and
          // then cached.
          h ^= childFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        // The copy keeps the same ChildFragment reference; the fragment object is not duplicated.
        return new Builder().childFragment(childFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private ChildFragment childFragment;

        Builder() {
        }

        public Builder childFragment(ChildFragment childFragment) {
          this.childFragment = childFragment;
          return this;
        }

        public Fragments build() {
          // Fails in build() when no fragment was set, so a Fragments object never holds null.
          Utils.checkNotNull(childFragment, "childFragment == null");
          return new Fragments(childFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The entry uses the reserved __typename key, and its condition list is empty, so no type
         * condition is supplied when the fragment is read.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ChildFragment.Mapper childFragmentFieldMapper = new ChildFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // ChildFragment.Mapper reads the fragment's fields from the current object through the
          // reader it is given.
          ChildFragment childFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ChildFragment>() {
            @Override
            public ChildFragment read(ResponseReader reader) {
              return childFragmentFieldMapper.map(reader);
            }
          });
          // If readFragment returns null, the constructor's check throws, so parsing the updated
          // child fails instead of producing an UpdatedChild without its fragment.
          return new Fragments(childFragment);
        }
      }
    }
  }
}
