/*
 * Defines a GraphQL query that fetches one child record by id, together with the ChildFragment and
 * StudentStatusFragment selections, and maps the JSON response into immutable objects. Callers
 * create a ChildQuery through Builder or the constructor, and the two optional variables go into
 * Variables. Variables exposes them as a map and also writes them into the request body. When a
 * response arrives, parse hands the stream to SimpleOperationResponseParser, which drives
 * Data.Mapper, then Child.Mapper, then Fragments.Mapper, then ChildFragment.Mapper over the same
 * reader. Each model class caches its toString and hashCode after the first call, which relies on
 * its fields never changing after construction.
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
import com.obviro.library.api.fragment.ChildFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChildQuery implements Query<ChildQuery.Data, ChildQuery.Data, ChildQuery.Variables> {
  /**
   * Returned unchanged by operationId(), and read by OperationRequestBodyComposer along with the
   * rest of this operation.
   */
  public static final String OPERATION_ID = "e48b080de888f97aca990debb4b5fb53036507c74fed1afd39e792235af77e4c";

  /**
   * Minified once at class load, so the formatting whitespace in the literal is collapsed before
   * use. The id variable is bound only to the top-level child field. guardianId is consumed only
   * inside ChildFragment, by role and accountCancellation, and ChildFragment nests
   * StudentStatusFragment under each student's status.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ChildQuery($id:ID, $guardianId:ID) {\n"
        + "  child(id:$id) {\n"
        + "    __typename\n"
        + "    ...ChildFragment\n"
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
        + "}");

  /**
   * A single constant, so every instance reports the same name, ChildQuery, through name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ChildQuery";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so request composition always
   * sees the inputs given at construction.
   */
  private final ChildQuery.Variables variables;

  /**
   * Both Input wrappers must be non-null even when their values are absent. Input.absent() leaves
   * a variable out of the request, while a defined Input carrying null sends an explicit null.
   */
  public ChildQuery(@NotNull Input<String> id, @NotNull Input<String> guardianId) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(guardianId, "guardianId == null");
    variables = new ChildQuery.Variables(id, guardianId);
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
  public ChildQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ChildQuery.Data> responseFieldMapper() {
    return new ChildQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @SuppressWarnings("CastToConcreteClass")
  @Override
  public Response<ChildQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates JSON decoding to SimpleOperationResponseParser, passing this query as the
    // operation being decoded and the adapters used for custom scalars such as CustomType.ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @SuppressWarnings("CastToConcreteClass")
  @Override
  public Response<ChildQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString overloads reuse the stream-based
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @SuppressWarnings("CastToConcreteClass")
  @Override
  public Response<ChildQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    // The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so adapters
    // registered elsewhere are not applied through them.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @SuppressWarnings("CastToConcreteClass")
  @Override
  public Response<ChildQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: autoPersistQueries is false and withQueryDocument is true, the same flags as
    // the overload below, which differs only in using ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both composer flags; for example, (true, false) asks for
    // persisted-query handling without the QUERY_DOCUMENT text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ChildQuery.Data wrapData(@NotNull ChildQuery.Data data) {
    // Data is both the raw and the wrapped type for this query, so wrapping returns its argument.
    return data;
  }

  @NotNull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two optional inputs in two forms. The raw Input objects serve the accessors and the
   * marshaller, while valueMap keeps only the defined entries, in insertion order.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps id before guardianId when both are present, and transient keeps the map
     * out of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> id;

    private final Input<String> guardianId;

    Variables(@NotNull Input<String> id, @NotNull Input<String> guardianId) {
      this.id = id;
      this.guardianId = guardianId;
      // Only defined inputs enter the map, so an absent input leaves its key out entirely. A
      // defined null is stored as a null value under its key.
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
      if (guardianId.defined) {
        this.valueMap.put("guardianId", guardianId.value);
      }
    }

    public Input<String> id() {
      return this.id;
    }

    public Input<String> guardianId() {
      return this.guardianId;
    }

    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @NotNull
    @Override
    public InputFieldMarshaller marshaller() {
      // Repeats the constructor's defined checks, so the request carries exactly the keys present
      // in valueMap, each written as the ID custom scalar.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(@NotNull InputFieldWriter writer) throws IOException {
          if (id.defined) {
            writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
          }
          if (guardianId.defined) {
            writer.writeCustom("guardianId", CustomType.ID, guardianId.value != null ? guardianId.value : null);
          }
        }
      };

    }
  }

  /**
   * Root of the response, holding a single child that is null when the response carries no child
   * object.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the child field for both Mapper and marshaller. Its id argument comes from the
     * variable named id, it is marked optional (true), and it has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("child", "child", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build()
        )
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Child child;

    /**
     * Lazily filled by toString and hashCode. volatile makes a cached value visible across
     * threads, and a race only recomputes the same result because child never changes.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Child child) {
      this.child = child;
    }

    public Child child() {
      return this.child;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NotNull ResponseWriter writer) {
          // Passes null straight to the writer when there is no child, instead of calling a
          // marshaller.
          writer.writeObject($responseFields[0], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "child=" + child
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
        return ((this.child == null) ? (that.child == null) : this.child.equals(that.child));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the child hash. With a null child the
      // result is 1 * 1000003 ^ 0 = 1000003. The flag is written after the value, so a thread that
      // sees it true also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @NotNull
    public Builder toBuilder() {
      return new Builder()
          .child(this.child);
    }

    @NotNull
    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable Child child;

      Builder() {
      }

      @NotNull
      public Builder child(@Nullable Child child) {
        this.child = child;
        return this;
      }

      @NotNull
      public Builder child(@NotNull Mutator<Child.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from a copy of the current child when one is set, otherwise from an empty
        // Child.Builder. In the empty case the mutator must set both __typename and fragments, or
        // Child.Builder.build() throws from its null checks.
        Child.Builder builder = this.child != null ? this.child.toBuilder() : Child.builder();
        mutator.accept(builder);
        this.child = builder.build();
        return this;
      }

      @NotNull
      public Data build() {
        return new Data(child);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Child.Mapper is created per Data.Mapper and reused for each child it reads.
       */
      final Child.Mapper childFieldMapper = new Child.Mapper();

      @Override
      public Data map(@NotNull ResponseReader reader) {
        // The object reader runs only when the child object is present in the response. A JSON
        // null therefore yields a null child here.
        final Child child = reader.readObject($responseFields[0],   new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(@NotNull ResponseReader reader) {
            return childFieldMapper.map(reader);
          }
        });
        return new Data(child);
      }
    }
  }

  /**
   * Wraps the child object: its __typename plus its fragment data. The constructor rejects null
   * for either, so a Child always holds both.
   */
  public static class Child {
    /**
     * Child.Mapper and the marshaller use the entry at index 0 to read and write __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Child(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          // Fragment fields go to the same writer right after __typename, so ChildFragment's
          // fields are written alongside the child's typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child{"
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
      if (o instanceof Child) {
        Child that = (Child) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two mixing rounds: h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^
      // fragments.hashCode(), so both parts affect the result.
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

    @NotNull
    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .fragments(this.fragments);
    }

    @NotNull
    public static Builder builder() {
      return new Builder();
    }

    /**
     * Holds ChildFragment as the only fragment on the child. It is required, so the constructor
     * and Builder.build() both reject null.
     */
    public static class Fragments {
      final @NotNull ChildFragment childFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ChildFragment childFragment) {
        this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
      }

      public ChildFragment childFragment() {
        return this.childFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(childFragment.marshaller());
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
          h ^= childFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @NotNull
      public Builder toBuilder() {
        return new Builder()
            .childFragment(this.childFragment);
      }

      @NotNull
      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        /**
         * Nullable only while building, because build() rejects a value that was never set.
         */
        private @Nullable ChildFragment childFragment;

        Builder() {
        }

        @NotNull
        public Builder childFragment(@NotNull ChildFragment childFragment) {
          this.childFragment = childFragment;
          return this;
        }

        @NotNull
        public Fragments build() {
          Utils.checkNotNull(childFragment, "childFragment == null");
          return new Fragments(childFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field keyed on __typename. readFragment uses it to hand the current object to
         * the ChildFragment mapper instead of descending into a nested field.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ChildFragment.Mapper childFragmentFieldMapper = new ChildFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads from the same reader the caller used for __typename, so ChildFragment.Mapper
          // sees the child object's own fields.
          final ChildFragment childFragment = reader.readFragment($responseFields[0],   new ResponseReader.ObjectReader<ChildFragment>() {
            @Override
            public ChildFragment read(ResponseReader reader) {
              return childFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(childFragment);
        }
      }
    }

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
       * Uses the same copy-or-fresh pattern as Data.Builder.child(Mutator). When starting fresh,
       * the mutator must set childFragment, or Fragments.Builder.build() throws.
       */
      public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      @NotNull
      public Child build() {
        // The checks run here rather than in the setters, so the builder can be filled in any
        // order but fails at build time if either value was never set.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Child(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Child> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Child map(ResponseReader reader) {
        // Runs before fragment mapping. Child's constructor rejects a null __typename, so a
        // response missing it fails here.
        final String __typename = reader.readString($responseFields[0])
    ;
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Child(__typename, fragments);
      }
    }
  }

  /**
   * Both inputs start as Input.absent(), so a variable the caller never sets is left out of the
   * request.
   */
  public static final class Builder {
    private @NotNull Input<String> id = Input.absent();

    private @NotNull Input<String> guardianId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so id(null) sends an
     * explicit null instead of omitting the variable.
     */
    public @NotNull Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public @NotNull Builder guardianId(@Nullable String guardianId) {
      this.guardianId = Input.fromNullable(guardianId);
      return this;
    }

    /**
     * Accepts an Input directly, which lets the caller restore the absent state, for example
     * idInput(Input.absent()) after id("x").
     */
    public @NotNull Builder idInput(@NotNull Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public @NotNull Builder guardianIdInput(@NotNull Input<String> guardianId) {
      this.guardianId = Utils.checkNotNull(guardianId, "guardianId == null");
      return this;
    }

    /**
     * The constructor re-checks both inputs. Since the fields start absent and every setter stores
     * a non-null Input, those checks pass here.
     */
    public @NotNull ChildQuery build() {
      return new ChildQuery(id, guardianId);
    }
  }
}
