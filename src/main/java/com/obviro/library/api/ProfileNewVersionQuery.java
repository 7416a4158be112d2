/*
 * Describes one GraphQL query for the Apollo client: it sends up to three optional ID variables
 * and reads back a child object's type name and a nullable showNewProfile flag. Callers build the
 * query through Builder, which wraps each value in an Input and passes them to the constructor.
 * The constructor packs them into Variables, whose marshaller writes only the defined ones into
 * the request body. On the response side, parse hands off to the library parser, which uses
 * Data.Mapper and then Child.Mapper with the field descriptors in each $responseFields array. Data
 * and Child are immutable values with cached toString and hashCode, plus their own builders and
 * marshallers for writing them back out.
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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ProfileNewVersionQuery implements Query<ProfileNewVersionQuery.Data, ProfileNewVersionQuery.Data, ProfileNewVersionQuery.Variables> {
  /**
   * Returned by operationId() for every instance, whatever variables were passed in.
   */
  public static final String OPERATION_ID = "fcb349726f5cb42d2bf4f9c81bd4ca71d4937856a6fbf09cc08e53ad507910c6";

  /**
   * Minified once at class load. The $id, $studentId and $termId names here must match the keys
   * written by Variables and the variableName entries in the $responseFields arguments.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ProfileNewVersionQuery($id:ID, $studentId:ID, $termId:ID) {\n"
        + "  child(id:$id) {\n"
        + "    __typename\n"
        + "    showNewProfile(studentId:$studentId, termId:$termId)\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, which name() returns for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ProfileNewVersionQuery";
    }
  };

  private final ProfileNewVersionQuery.Variables variables;

  /**
   * Each argument must be a non-null Input. An absent Input leaves the variable out of the request
   * rather than sending it as null.
   */
  public ProfileNewVersionQuery(Input<String> id, Input<String> studentId,
      Input<String> termId) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(studentId, "studentId == null");
    Utils.checkNotNull(termId, "termId == null");
    variables = new ProfileNewVersionQuery.Variables(id, studentId, termId);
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
  public ProfileNewVersionQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ProfileNewVersionQuery.Data> responseFieldMapper() {
    return new ProfileNewVersionQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parsing is handed to the library together with this operation, so the response is read with
   * the mapper from responseFieldMapper(). That method returns a fresh Data.Mapper on each call.
   */
  @Override
  public Response<ProfileNewVersionQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ProfileNewVersionQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the byte-string form goes through the same
    // BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ProfileNewVersionQuery.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to the library's default scalar adapters when none are given.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ProfileNewVersionQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults are no automatic query persistence and the full query document included in the
    // body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public ProfileNewVersionQuery.Data wrapData(ProfileNewVersionQuery.Data data) {
    // Data is already the wrapped type, so it is returned unchanged.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds only the variables whose Input is defined, in the insertion order id, studentId,
     * termId. It is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> id;

    private final Input<String> studentId;

    private final Input<String> termId;

    Variables(Input<String> id, Input<String> studentId,
        Input<String> termId) {
      this.id = id;
      this.studentId = studentId;
      this.termId = termId;
      // Example: builder().id("7").build() leaves studentId and termId absent, so the map has one
      // entry, id=7. An Input made from a null value is defined and stores id=null.
      if (id.defined) {
        valueMap.put("id", id.value);
      }
      if (studentId.defined) {
        valueMap.put("studentId", studentId.value);
      }
      if (termId.defined) {
        valueMap.put("termId", termId.value);
      }
    }

    public Input<String> id() {
      return id;
    }

    public Input<String> studentId() {
      return studentId;
    }

    public Input<String> termId() {
      return termId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map; callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined checks as the constructor, so the written JSON variables and
          // valueMap() list the same keys. Each value is written through the ID custom type
          // adapter.
          if (id.defined) {
            writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
          }
          if (studentId.defined) {
            writer.writeCustom("studentId", CustomType.ID, studentId.value != null ? studentId.value : null);
          }
          if (termId.defined) {
            writer.writeCustom("termId", CustomType.ID, termId.value != null ? termId.value : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the nullable child field, whose id argument is bound to the $id variable. Index 0
     * is used by both Mapper and the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("child", "child", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Child child;

    public Data(Child child) {
      this.child = child;
    }

    public Child child() {
      return this.child;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as an explicit null rather than skipped.
          writer.writeObject($responseFields[0], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override public String toString() {
      // Built on the first call and cached. Threads that call it first at the same time may each
      // build it, but they produce equal strings.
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
        return (this.child == null) ? (that.child == null) : this.child.equals(that.child);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with child null, h = 1 * 1000003 ^ 0 = 1000003, and that value is cached after
      // the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      ProfileNewVersionQuery.Data.Builder builder = new ProfileNewVersionQuery.Data.Builder();
      builder.child = this.child;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Child child;

      Builder() {
      }

      public ProfileNewVersionQuery.Data.Builder child(Child child) {
        this.child = child;
        return this;
      }

      /**
       * Edits the current child instead of replacing it. It copies the child into a builder, or
       * starts empty if none is set, then rebuilds. build throws if the mutator leaves __typename
       * null.
       */
      public ProfileNewVersionQuery.Data.Builder child(Mutator<ProfileNewVersionQuery.Child.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Child.Builder builder = this.child != null ? this.child.toBuilder() : Child.builder();
        mutator.accept(builder);
        this.child = builder.build();
        return this;
      }

      public Data build() {
        return new Data(child);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Child.Mapper is reused for every map call on this mapper.
       */
      final Child.Mapper childFieldMapper = new Child.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the nested object by passing it to Child.Mapper through the ObjectReader callback.
        final Child child = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(ResponseReader reader) {
            return childFieldMapper.map(reader);
          }
        });
        return new Data(child);
      }
    }
  }

  public static final class Builder {
    /**
     * Fields start absent so that unset variables are omitted from the request.
     */
    private Input<String> id = Input.absent();

    private Input<String> studentId = Input.absent();

    private Input<String> termId = Input.absent();

    Builder() {
    }

    /**
     * fromNullable marks the Input as defined even for null, so id(null) sends an explicit null
     * instead of leaving the variable out.
     */
    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    public Builder termId(String termId) {
      this.termId = Input.fromNullable(termId);
      return this;
    }

    /**
     * Accepts a prebuilt Input so callers can choose between absent and explicit null. A null
     * Input itself is rejected.
     */
    public Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder studentIdInput(Input<String> studentId) {
      this.studentId = Utils.checkNotNull(studentId, "studentId == null");
      return this;
    }

    public Builder termIdInput(Input<String> termId) {
      this.termId = Utils.checkNotNull(termId, "termId == null");
      return this;
    }

    public ProfileNewVersionQuery build() {
      // The constructor repeats the null checks on the three Inputs, and these always pass here
      // because every field starts as absent and the setters never store null.
      return new ProfileNewVersionQuery(id, studentId, termId);
    }
  }

  public static class Child {
    /**
     * Index 0 is the required __typename string. Index 1 is the nullable showNewProfile boolean,
     * which takes studentId and termId from the query variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showNewProfile", "showNewProfile", new UnmodifiableMapBuilder<String, Object>(2)
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "termId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean showNewProfile;

    public Child(String __typename, Boolean showNewProfile) {
      // __typename is mandatory, so a response or builder without it fails here with a
      // NullPointerException.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.showNewProfile = showNewProfile;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean showNewProfile() {
      return this.showNewProfile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], showNewProfile);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Child{"
          + "__typename=" + __typename + ", "
          + "showNewProfile=" + showNewProfile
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
        // __typename is compared directly because the constructor guarantees it is non-null.
        // showNewProfile uses a null-aware comparison.
        return (this.__typename.equals(that.__typename))
         && ((this.showNewProfile == null) ? (that.showNewProfile == null) : this.showNewProfile.equals(that.showNewProfile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: for showNewProfile TRUE, whose hash is 1231, h = ((1000003 ^ t) * 1000003) ^
        // 1231, where t is the __typename hash. A null flag contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (showNewProfile == null) ? 0 : showNewProfile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies both fields, so later edits to the builder do not touch this instance.
     */
    public Builder toBuilder() {
      ProfileNewVersionQuery.Child.Builder builder = new ProfileNewVersionQuery.Child.Builder();
      builder.__typename = this.__typename;
      builder.showNewProfile = this.showNewProfile;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boolean showNewProfile;

      Builder() {
      }

      public ProfileNewVersionQuery.Child.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public ProfileNewVersionQuery.Child.Builder showNewProfile(Boolean showNewProfile) {
        this.showNewProfile = showNewProfile;
        return this;
      }

      public Child build() {
        // Fails before calling the constructor, with the same message the constructor would give.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Child(__typename, showNewProfile);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Child> {
      @Override
      public Child map(ResponseReader reader) {
        // Fields are read in descriptor order. A missing __typename makes the constructor throw,
        // while a missing showNewProfile stays null.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean showNewProfile = reader.readBoolean($responseFields[1]);
        return new Child(__typename, showNewProfile);
      }
    }
  }
}
