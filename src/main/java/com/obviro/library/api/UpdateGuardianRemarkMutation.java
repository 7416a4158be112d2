/*
 * Builds a GraphQL mutation that updates a guardian remark and reads back the saved remark, for
 * use with the Apollo Android runtime. The caller supplies a required input object, which is
 * wrapped in Variables and written into the request body next to the minified query document. The
 * JSON reply is parsed by SimpleOperationResponseParser, which asks responseFieldMapper() for a
 * Data.Mapper. Each Mapper reads its fields in the order of its class's $responseFields array and
 * passes nested objects to the child Mapper, producing an immutable tree Data ->
 * UpdateGuardianRemark -> GuardianRemark. The same descriptors drive marshaller(), which writes a
 * tree back out, and each model has a Builder and toBuilder() for making or copying instances.
 */
package com.obviro.library.api;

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
import com.obviro.library.api.type.UpdateGuardianRemarkInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * 更新監護人備註
 */
public final class UpdateGuardianRemarkMutation implements Mutation<UpdateGuardianRemarkMutation.Data, UpdateGuardianRemarkMutation.Data, UpdateGuardianRemarkMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request body composer can send it alongside or
   * in place of the full document when persisted queries are requested.
   */
  public static final String OPERATION_ID = "f2f940f4e015960a0057301246bf19d6daf06ba12b1ef4dc9b4535b8cb046361";

  /**
   * Minified once at class load so the text sent is compact. The fields selected here must match
   * the $responseFields arrays below, or the mappers will look for fields the server never
   * returns; the __typename requested at each level feeds the non-null __typename checks in the
   * models.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateGuardianRemarkMutation($input:UpdateGuardianRemarkInput!) {\n"
        + "  updateGuardianRemark(input:$input) {\n"
        + "    __typename\n"
        + "    guardianRemark {\n"
        + "      __typename\n"
        + "      content\n"
        + "      createdAt\n"
        + "      role\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance; the returned name matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateGuardianRemarkMutation";
    }
  };

  private final UpdateGuardianRemarkMutation.Variables variables;

  /**
   * Rejecting null here means Variables never holds a null input, which its marshaller relies on
   * when it calls input.marshaller().
   */
  public UpdateGuardianRemarkMutation(UpdateGuardianRemarkInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateGuardianRemarkMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT ;
  }

  @Override
  public UpdateGuardianRemarkMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateGuardianRemarkMutation.Data> responseFieldMapper() {
    return new UpdateGuardianRemarkMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parse path: the parser reads the JSON, builds Data through responseFieldMapper() and
   * returns it wrapped in a Response; the other three overloads all end up here.
   */
  @Override
  public Response<UpdateGuardianRemarkMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateGuardianRemarkMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so they can be read as a BufferedSource by the overload
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateGuardianRemarkMutation.Data> parse(final BufferedSource source) throws
      IOException {
    // Uses the default scalar adapters, so any custom scalar mapping registered elsewhere is not
    // applied on this path.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateGuardianRemarkMutation.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no persisted-query mode and includes the full query document in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean
      withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public UpdateGuardianRemarkMutation.Data wrapData(UpdateGuardianRemarkMutation.Data data) {
    return data;
  }

  /**
   * The input may be set to null, or never set, but build() rejects that before any operation is
   * created.
   */
  public static final class Builder {
    private UpdateGuardianRemarkInput input;

    Builder() {
    }

    public Builder input(UpdateGuardianRemarkInput input) {
      this.input = input;
      return this;
    }

    public UpdateGuardianRemarkMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateGuardianRemarkMutation(input);
    }
  }

  /**
   * Holds the single variable; valueMap is filled once in the constructor, is a LinkedHashMap so
   * insertion order is kept, and is transient, so Java serialization skips it.
   */
  public static final class Variables extends Operation.Variables {
    private final UpdateGuardianRemarkInput input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateGuardianRemarkInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateGuardianRemarkInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "input" must match the $input variable name in QUERY_DOCUMENT; the nested
          // fields are written by the input type's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Descriptor for the root field. Its argument map records that "input" comes from the variable
     * named input, not a literal value, and the optional flag true means the server may return
     * null here, so updateGuardianRemark may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateGuardianRemark", "updateGuardianRemark", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "input")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateGuardianRemark updateGuardianRemark;

    /**
     * Lazily built cache for toString(); transient so it is not serialized, volatile so other
     * threads see the written value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateGuardianRemark updateGuardianRemark) {
      this.updateGuardianRemark = updateGuardianRemark;
    }

    public UpdateGuardianRemark updateGuardianRemark() {
      return this.updateGuardianRemark;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], updateGuardianRemark != null ? updateGuardianRemark.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string on first use, but all fields are final, so both
      // produce the same text and either write is fine.
      if ($toString == null) {
        $toString = "Data{"
          + "updateGuardianRemark=" + updateGuardianRemark
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateGuardianRemarkMutation.Data) {
        UpdateGuardianRemarkMutation.Data that = (UpdateGuardianRemarkMutation.Data) o;
        // Null-aware comparison because the child field is optional.
        return ((this.updateGuardianRemark == null) ? (that.updateGuardianRemark == null) : this.updateGuardianRemark.equals(that.updateGuardianRemark));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is kept so that a computed hash of 0 still counts as cached. With a null
      // child the result is 1 * 1000003 ^ 0 = 1000003. The hash is stored before the flag is set,
      // and both are volatile, so a thread that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateGuardianRemark == null) ? 0 : updateGuardianRemark.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the child reference, not a deep copy; that is enough because the child is immutable.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.updateGuardianRemark = this.updateGuardianRemark;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateGuardianRemark updateGuardianRemark;

      Builder() {
      }

      public Builder updateGuardianRemark(UpdateGuardianRemark
          updateGuardianRemark) {
        this.updateGuardianRemark = updateGuardianRemark;
        return this;
      }

      /**
       * Starts from a builder copied from the current child if there is one, otherwise an empty
       * one, lets the mutator edit it, then rebuilds. On the empty path the mutator must set
       * __typename, or builder.build() throws.
       */
      public Builder updateGuardianRemark(Mutator<UpdateGuardianRemark.Builder> updateGuardianRemarkBuilderMutator) {
          Utils.checkNotNull(updateGuardianRemarkBuilderMutator, "mutator == null");
          UpdateGuardianRemark.Builder builder = this.updateGuardianRemark != null ? this.updateGuardianRemark.toBuilder() : UpdateGuardianRemark.builder();
          updateGuardianRemarkBuilderMutator.accept(builder);
          this.updateGuardianRemark = builder.build();
          return this;
      }

      public UpdateGuardianRemarkMutation.Data build() {
        return new UpdateGuardianRemarkMutation.Data(updateGuardianRemark);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateGuardianRemarkMutation.Data> {
      /**
       * Created once per Mapper and reused for every read of the nested object.
       */
      final UpdateGuardianRemark.Mapper updateGuardianRemarkFieldMapper = new UpdateGuardianRemark.Mapper();

      @Override
      public UpdateGuardianRemarkMutation.Data map(ResponseReader reader) {
        // readObject hands the nested JSON object to the ObjectReader below, which delegates to
        // the reused child mapper.
        final UpdateGuardianRemark updateGuardianRemark = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGuardianRemark>() {
          @Override
          public UpdateGuardianRemark read(ResponseReader reader) {
            return updateGuardianRemarkFieldMapper.map(reader);
          }
        });
        return new UpdateGuardianRemarkMutation.Data(updateGuardianRemark);
      }
    }
  }

  public static class UpdateGuardianRemark {
    /**
     * __typename is marked non-optional (false) and guardianRemark optional (true), matching the
     * null checks in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("guardianRemark", "guardianRemark", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final GuardianRemark guardianRemark;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateGuardianRemark(String __typename,
        GuardianRemark guardianRemark) {
      // __typename is required and throws on null; guardianRemark is allowed to be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.guardianRemark = guardianRemark;
    }

    public String __typename() {
      return this.__typename;
    }

    public GuardianRemark guardianRemark() {
      return this.guardianRemark;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null child is written as an explicit null, not skipped.
          writer.writeObject($responseFields[1], guardianRemark != null ? guardianRemark.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateGuardianRemark{"
          + "__typename=" + __typename + ", "
          + "guardianRemark=" + guardianRemark
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateGuardianRemarkMutation.UpdateGuardianRemark) {
        UpdateGuardianRemarkMutation.UpdateGuardianRemark that = (UpdateGuardianRemarkMutation.UpdateGuardianRemark) o;
        // __typename can be compared directly because the constructor guarantees it is non-null;
        // guardianRemark needs the null-aware form.
        return this.__typename.equals(that.__typename)
         && ((this.guardianRemark == null) ? (that.guardianRemark == null) : this.guardianRemark.equals(that.guardianRemark));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same mixing as Data: with typename hash t and a null remark the result is (1000003 ^ t)
        // * 1000003 ^ 0, with int overflow wrapping silently.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (guardianRemark == null) ? 0 : guardianRemark.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.guardianRemark = this.guardianRemark;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private GuardianRemark guardianRemark;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder guardianRemark(GuardianRemark guardianRemark) {
        this.guardianRemark = guardianRemark;
        return this;
      }

      public Builder guardianRemark(Mutator<GuardianRemark.Builder> guardianRemarkBuilderMutator) {
          Utils.checkNotNull(guardianRemarkBuilderMutator, "mutator == null");
          // Same copy-or-create pattern as Data.Builder: an existing remark is copied with its
          // four values, so the mutator only needs to change what differs.
          GuardianRemark.Builder builder = this.guardianRemark != null ? this.guardianRemark.toBuilder() : GuardianRemark.builder();
          guardianRemarkBuilderMutator.accept(builder);
          this.guardianRemark = builder.build();
          return this;
      }

      public UpdateGuardianRemarkMutation.UpdateGuardianRemark build() {
        // Checked here as well as in the constructor, so the failure message names the missing
        // field before construction.
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateGuardianRemarkMutation.UpdateGuardianRemark(__typename, guardianRemark);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateGuardianRemark> {
      final GuardianRemark.Mapper guardianRemarkFieldMapper = new GuardianRemark.Mapper();

      @Override
      public UpdateGuardianRemarkMutation.UpdateGuardianRemark map(ResponseReader reader) {
        // Any value read here is passed to the constructor, so a missing or null __typename in the
        // reply makes checkNotNull throw during parsing.
        final String __typename = reader.readString($responseFields[0]);
        final GuardianRemark guardianRemark = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GuardianRemark>() {
          @Override
          public GuardianRemark read(ResponseReader reader) {
            return guardianRemarkFieldMapper.map(reader);
          }
        });
        return new UpdateGuardianRemarkMutation.UpdateGuardianRemark(__typename, guardianRemark);
      }
    }
  }

  public static class GuardianRemark {
    /**
     * All four fields are required strings; createdAt is kept as plain text with no date parsing
     * or scalar adapter.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String content;

    final String createdAt;

    final String role;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GuardianRemark(String __typename,
        String content, String createdAt,
        String role) {
      // Every field is checked, so a GuardianRemark can never hold a null value and equals and
      // hashCode can call methods on them directly.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.role = Utils.checkNotNull(role, "role == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * 備註內容
     */
    public String content() {
      return this.content;
    }

    /**
     * 建立時間
     */
    public String createdAt() {
      return this.createdAt;
    }

    /**
     * 用戶角色
     */
    public String role() {
      return this.role;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in the same order and with the same descriptors the Mapper uses to read, so a
          // marshalled object can be read back by the Mapper.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], content);
          writer.writeString($responseFields[2], createdAt);
          writer.writeString($responseFields[3], role);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GuardianRemark{"
          + "__typename=" + __typename + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "role=" + role
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateGuardianRemarkMutation.GuardianRemark) {
        UpdateGuardianRemarkMutation.GuardianRemark that = (UpdateGuardianRemarkMutation.GuardianRemark) o;
        return this.__typename.equals(that.__typename)
         && this.content.equals(that.content)
         && this.createdAt.equals(that.createdAt)
         && this.role.equals(that.role);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the four fields in order. Each step multiplies the running value by 1000003 and XORs
      // in the next field's hash: h = ((((1000003 ^ t) * 1000003 ^ c) * 1000003 ^ a) * 1000003 ^
      // r), where t, c, a and r are the hashes of __typename, content, createdAt and role, with
      // int overflow wrapping.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four strings so a caller can change one field and rebuild without retyping the
     * rest.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.content = this.content;
      builder.createdAt = this.createdAt;
      builder.role = this.role;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String content;

      private String createdAt;

      private String role;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder role(String role) {
        this.role = role;
        return this;
      }

      /**
       * Checks run in declaration order, so when several fields are unset the exception names the
       * first missing one, __typename before content.
       */
      public UpdateGuardianRemarkMutation.GuardianRemark build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(content, "content == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        Utils.checkNotNull(role, "role == null");
        return new UpdateGuardianRemarkMutation.GuardianRemark(__typename, content, createdAt, role);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GuardianRemark> {
      @Override
      public UpdateGuardianRemarkMutation.GuardianRemark map(ResponseReader reader) {
        // Reads the four fields in descriptor order. A null or missing value from the server
        // reaches the constructor, which then throws instead of returning a partial remark.
        final String __typename = reader.readString($responseFields[0]);
        final String content = reader.readString($responseFields[1]);
        final String createdAt = reader.readString($responseFields[2]);
        final String role = reader.readString($responseFields[3]);
        return new UpdateGuardianRemarkMutation.GuardianRemark(__typename, content, createdAt, role);
      }
    }
  }
}
