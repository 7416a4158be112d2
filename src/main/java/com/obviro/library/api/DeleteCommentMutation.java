/*
 * Builds and decodes one GraphQL mutation, deleteComment, which sends a single required input
 * object and reads back the object's __typename and a boolean res. A caller creates the operation
 * either directly or through Builder, and the input is stored in Variables, whose marshaller
 * writes it under the key "input". composeRequestBody passes the operation to Apollo's
 * OperationRequestBodyComposer to produce the HTTP body. Each parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper, so Data.Mapper and then
 * DeleteComment.Mapper turn the JSON into immutable values. Data and DeleteComment cache their
 * toString and hashCode results after the first call.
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
import com.obviro.library.api.type.DeleteCommentInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class DeleteCommentMutation implements Mutation<DeleteCommentMutation.Data, DeleteCommentMutation.Data, DeleteCommentMutation.Variables> {
  public static final String OPERATION_ID = "0309f377612dee82175f354d40e4fae06d9e8eb17844c1a0aab64b8fb9bffff3";

  /**
   * The variable name $input must match the "input" key used in Variables.valueMap, in the
   * Variables marshaller and in the argument map in Data.$responseFields, or the server receives
   * an unbound variable.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteCommentMutation($input:DeleteCommentInput!) {\n"
        + "  deleteComment(input:$input) {\n"
        + "    __typename\n"
        + "    res\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteCommentMutation";
    }
  };

  private final DeleteCommentMutation.Variables variables;

  /**
   * Rejecting null here is what lets the Variables marshaller call input.marshaller() without its
   * own null check.
   */
  public DeleteCommentMutation(DeleteCommentInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteCommentMutation.Variables(input);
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
  public DeleteCommentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteCommentMutation.Data> responseFieldMapper() {
    return new DeleteCommentMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteCommentMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteCommentMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copying the bytes into an okio Buffer lets ByteString callers share the BufferedSource
    // parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<DeleteCommentMutation.Data> parse(final BufferedSource source) throws IOException {
    // With ScalarTypeAdapters.DEFAULT, no custom scalar adapters are available while reading this
    // response.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<DeleteCommentMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The arguments false and true mean automatic persisted queries are off and the full
    // QUERY_DOCUMENT text is included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // This overload lets the caller choose the persisted-query flags; with withQueryDocument
    // false, only the operation id and variables identify the mutation to the server.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public DeleteCommentMutation.Data wrapData(DeleteCommentMutation.Data data) {
    // The raw data type and the wrapped data type are the same class, so the value is passed
    // through unchanged.
    return data;
  }

  public static final class Builder {
    private DeleteCommentInput input;

    Builder() {
    }

    public Builder input(DeleteCommentInput input) {
      this.input = input;
      return this;
    }

    /**
     * The input field starts as null, so calling build() before input(...) fails here and not
     * later during marshalling.
     */
    public DeleteCommentMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteCommentMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the variables in insertion order, and transient keeps the map out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final DeleteCommentInput input;

    Variables(DeleteCommentInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public DeleteCommentInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input is known to be non-null, because the only caller of this constructor is the
          // mutation constructor, which checks input first.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The field arguments map "input" to {kind: Variable, variableName: input}, so the argument
     * takes the operation variable and not a literal; the true flag marks deleteComment as
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteComment", "deleteComment", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final DeleteComment deleteComment;

    /**
     * These caches are volatile and unsynchronized, so two threads may both compute the value; the
     * result is identical, so the race is harmless.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 would be indistinguishable from "not
     * yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteComment deleteComment) {
      this.deleteComment = deleteComment;
    }

    public DeleteComment deleteComment() {
      return this.deleteComment;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null deleteComment is written as an explicit JSON null instead of being skipped.
          writer.writeObject($responseFields[0], deleteComment != null ? deleteComment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteComment=" + deleteComment
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteCommentMutation.Data) {
        DeleteCommentMutation.Data that = (DeleteCommentMutation.Data) o;
        // Two Data values with null deleteComment are equal; otherwise equality is delegated to
        // DeleteComment.equals.
        return ((this.deleteComment == null) ? (that.deleteComment == null) : this.deleteComment.equals(that.deleteComment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null deleteComment, h is 1 * 1000003 ^ 0 = 1000003.
        h ^= (deleteComment == null) ? 0 : deleteComment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .deleteComment(this.deleteComment);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteComment deleteComment;

      Builder() {
      }

      public Builder deleteComment(DeleteComment deleteComment) {
        this.deleteComment = deleteComment;        return this;
      }

      /**
       * The mutator edits a builder seeded from the current value, or an empty builder if there is
       * none, so existing DeleteComment instances are never modified.
       */
      public Builder deleteComment(Mutator<DeleteComment.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteComment.Builder builder = this.deleteComment != null ? this.deleteComment.toBuilder() : DeleteComment.builder();
        mutator.accept(builder);
        this.deleteComment = builder.build();
        return this;
      }

      public DeleteCommentMutation.Data build() {
        return new DeleteCommentMutation.Data(deleteComment);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteCommentMutation.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every read.
       */
      final DeleteComment.Mapper deleteCommentFieldMapper = new DeleteComment.Mapper();

      @Override
      public DeleteCommentMutation.Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the deleteComment object and hands it to the
        // nested mapper.
        final DeleteComment deleteComment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteComment>() {
          @Override
          public DeleteComment read(ResponseReader reader) {
            return deleteCommentFieldMapper.map(reader);
          }
        });
        return new DeleteCommentMutation.Data(deleteComment);
      }
    }
  }

  public static class DeleteComment {
    /**
     * Both fields are declared non-null; __typename lets clients and caches identify the concrete
     * type of the returned object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("res", "res", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean res;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteComment(String __typename, boolean res) {
      // __typename is required, while res is a primitive and needs no check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.res = res;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean res() {
      return this.res;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], res);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteComment{"
          + "__typename=" + __typename + ", "
          + "res=" + res
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteCommentMutation.DeleteComment) {
        DeleteCommentMutation.DeleteComment that = (DeleteCommentMutation.DeleteComment) o;
        // __typename cannot be null after construction, so it is compared directly.
        return this.__typename.equals(that.__typename)
         && this.res == that.res;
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
        // Boolean.hashCode is 1231 for true and 1237 for false, so h = ((1000003 ^ typenameHash) *
        // 1000003) ^ 1231 when res is true.
        h ^= Boolean.valueOf(res).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .res(this.res);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * If res(...) is never called, the built object reports false.
       */
      private boolean res;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder res(boolean res) {
        this.res = res;
        return this;
      }

      public DeleteCommentMutation.DeleteComment build() {
        // The builder checks __typename itself so that the error names the missing field before
        // the constructor runs.
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteCommentMutation.DeleteComment(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteCommentMutation.DeleteComment> {
      @Override
      public DeleteCommentMutation.DeleteComment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fields are read in the same order as $responseFields, and each ResponseField supplies
        // the JSON key that is looked up.
        final boolean res = reader.readBoolean($responseFields[1]);
        return new DeleteCommentMutation.DeleteComment(__typename, res);
      }
    }
  }
}
