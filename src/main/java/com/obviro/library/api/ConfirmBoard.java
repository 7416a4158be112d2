/*
 * Defines a GraphQL mutation that sends a board id, a student id and a confirmation type, and
 * reads back a result flag and the confirmation type. A caller builds the operation through the
 * constructor or the Builder. The inputs are held in Variables, which marshals them into the
 * request body that composeRequestBody produces. Every parse overload ends in
 * SimpleOperationResponseParser, which uses Data.Mapper; that mapper hands the nested object to
 * ConfirmBoard1.Mapper. Data and ConfirmBoard1 are immutable values that cache their toString and
 * hashCode on first use.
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
import com.obviro.library.api.type.BoardConfirmEnum;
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


@SuppressWarnings("all")


public final class ConfirmBoard implements Mutation<ConfirmBoard.Data, ConfirmBoard.Data, ConfirmBoard.Variables> {
  /**
   * Fixed identifier handed out by operationId(); it is passed through unchanged and not derived
   * from the query text at runtime.
   */
  public static final String OPERATION_ID = "ad66a8c982f7d40f78c9834ca322c5e41082a9380b5486048776758540ef0b9e";

  /**
   * Minified once, when the class loads. The variable names here ($id, $studentId, $confirmType)
   * must match the keys written by Variables. The selected fields must match the names in
   * $responseFields, because responses are read by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation ConfirmBoard($id:ID!, $studentId:ID!, $confirmType: BoardConfirmEnum!) {\n"
          + "  confirmBoard(input: {id: $id, studentId: $studentId, confirmType: $confirmType}) {\n"
          + "    __typename\n"
          + "    res\n"
          + "    confirmType\n"
          + "  }\n"
          + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "ConfirmBoard";
    }
  };

  private final ConfirmBoard.Variables variables;

  /**
   * Each argument is null-checked before Variables is built, so a null fails here rather than when
   * the request is composed.
   */
  public ConfirmBoard(@NotNull String id, @NotNull String studentId,
      @NotNull BoardConfirmEnum confirmType) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(studentId, "studentId == null");
    Utils.checkNotNull(confirmType, "confirmType == null");
    variables = new ConfirmBoard.Variables(id, studentId, confirmType);
  }

  public String operationId() {
    return OPERATION_ID;
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }


  public ConfirmBoard.Variables variables() {
    return variables;
  }

  public ResponseFieldMapper<ConfirmBoard.Data> responseFieldMapper() {
    return new ConfirmBoard.Data.Mapper();

  }

  public static Builder builder() {
    return new Builder();
  }

  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The ByteString and no-adapter overloads all funnel into this one, which parses the body with
   * the mapper from responseFieldMapper().
   */
  public Response<ConfirmBoard.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<ConfirmBoard.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so they can be read as a BufferedSource by the overload
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<ConfirmBoard.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);

  }

  public Response<ConfirmBoard.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);

  }

  /**
   * Uses the default flags: autoPersistQueries false and withQueryDocument true, so the full query
   * text goes into the body.
   */
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Data is both the raw and the wrapped type, so the value is returned as is.
   */
  public ConfirmBoard.Data wrapData(ConfirmBoard.Data data) {
    return data;
  }


  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order of the LinkedHashMap gives id, studentId, confirmType. The field is
     * transient, so it is not serialized with the other fields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull
    String id;

    private final @NotNull
    String studentId;

    private final @NotNull
    BoardConfirmEnum confirmType;

    /**
     * Package-private with no null checks of its own; both the outer constructor and the outer
     * Builder check the values before calling it.
     */
    Variables(@NotNull String id, @NotNull String studentId,
        @NotNull BoardConfirmEnum confirmType) {
      this.id = id;
      this.studentId = studentId;
      this.confirmType = confirmType;
      this.valueMap.put("id", id);
      this.valueMap.put("studentId", studentId);
      this.valueMap.put("confirmType", confirmType);
    }


    public @NotNull
    String id() {
      return id;
    }

    public @NotNull
    String studentId() {
      return studentId;
    }

    public @NotNull
    BoardConfirmEnum confirmType() {
      return confirmType;
    }

    /**
     * Returns a read-only view, so callers cannot add or replace variables.
     */
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids go through the custom ID scalar and its adapter in ScalarTypeAdapters, not as
          // plain strings.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeCustom("studentId", CustomType.ID, studentId);
          // The enum is sent as its raw value string, not as the Java constant name.
          writer.writeString("confirmType", confirmType.rawValue());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    public Data(@Nullable ConfirmBoard1 confirmBoard) {this.confirmBoard = confirmBoard;}

    /**
     * One descriptor for the confirmBoard field. Its arguments build an input object whose three
     * entries are references of kind Variable, each naming a key from Variables. The true flag
     * marks the field as optional, matching the nullable confirmBoard below.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("confirmBoard", "confirmBoard",
            new UnmodifiableMapBuilder<String, Object>(1).put("input",
                new UnmodifiableMapBuilder<String, Object>(3).put("id",
                    new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
                        .put("variableName", "id").build()).put("studentId",
                    new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
                        .put("variableName", "studentId").build()).put("confirmType",
                    new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
                        .put("variableName", "confirmType").build()).build()).build(), true,
            Collections.emptyList())
    };

    final @Nullable
    ConfirmBoard1 confirmBoard;

    /**
     * Cache for toString; it is built lazily on first call. This works because the only field is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot stand for "not yet computed".
     * Racing first calls compute the same value from the final field.
     */
    private transient volatile boolean $hashCodeMemoized;

    public @Nullable
    ConfirmBoard1 confirmBoard() {
      return this.confirmBoard;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null confirmBoard is written as a null object instead of a nested marshaller.
          writer.writeObject($responseFields[0], confirmBoard != null ? confirmBoard
              .marshaller() : null);
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "confirmBoard=" + confirmBoard
            + "}";
      }
      return $toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConfirmBoard.Data) {
        ConfirmBoard.Data that = (ConfirmBoard.Data) o;
        return ((this.confirmBoard == null) ? (that.confirmBoard == null) : this.confirmBoard
            .equals(that.confirmBoard));
      }
      return false;
    }

    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null confirmBoard the result is 1 * 1000003 ^ 0 = 1000003.
        h ^= (confirmBoard == null) ? 0 : confirmBoard.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies the current nested object into a new builder, so changes made through it do not
      // affect this instance.
      return new Builder().confirmBoard(confirmBoard);
    }

    public static Builder builder() {
      return new Builder();
    }


    public static final class Builder {
      private @Nullable
      ConfirmBoard1 confirmBoard;

      Builder() {
      }

      public Builder confirmBoard(@Nullable ConfirmBoard1 confirmBoard) {
        this.confirmBoard = confirmBoard;
        return this;
      }

      /**
       * The mutator edits either a builder copied from the current value or a fresh one. The
       * result is rebuilt immediately, so build() fails here if the mutator leaves __typename or
       * confirmType unset.
       */
      public Builder confirmBoard(@NotNull Mutator<ConfirmBoard1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ConfirmBoard1.Builder builder = this.confirmBoard != null ? this.confirmBoard.toBuilder()
            : ConfirmBoard1.builder();
        mutator.accept(builder);
        this.confirmBoard = builder.build();
        return this;
      }

      public ConfirmBoard.Data build() {
        return new ConfirmBoard.Data(confirmBoard);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ConfirmBoard.Data> {
      /**
       * Created once per Mapper and reused for every nested object this mapper reads.
       */
      final ConfirmBoard1.Mapper confirmBoard1FieldMapper = new ConfirmBoard1.Mapper();

      public ConfirmBoard.Data map(ResponseReader reader) {
        // Reads the nested object through the first descriptor. Its fields are decoded inside the
        // callback by ConfirmBoard1.Mapper using the same reader.
        final ConfirmBoard1 confirmBoard = reader.readObject($responseFields[0],
            new ResponseReader.ObjectReader<ConfirmBoard1>() {
              @Override
              public ConfirmBoard1 read(ResponseReader reader) {
                return confirmBoard1FieldMapper.map(reader);
              }
            });
        return new ConfirmBoard.Data(confirmBoard);
      }
    }
  }


  /**
   * Fields start as null and the setters do not check them; build() rejects any that are still
   * missing, then the constructor checks them again.
   */
  public static final class Builder {
    private @NotNull
    String id;

    private @NotNull
    String studentId;

    private @NotNull
    BoardConfirmEnum confirmType;

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder studentId(@NotNull String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder confirmType(@NotNull BoardConfirmEnum confirmType) {
      this.confirmType = confirmType;
      return this;
    }

    public ConfirmBoard build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(confirmType, "confirmType == null");
      return new ConfirmBoard(id, studentId, confirmType);
    }
  }



  public static class ConfirmBoard1 {


    /**
     * Order matters: the marshaller and Mapper address these by index 0 to 2. Only res is
     * optional; __typename and confirmType are declared non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("res", "res", null, true, Collections.emptyList()),
      ResponseField.forString("confirmType", "confirmType", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean res;

    final @NotNull BoardConfirmEnum confirmType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ConfirmBoard1(@NotNull String __typename, @Nullable Boolean res,
                         @NotNull BoardConfirmEnum confirmType) {
      // Null checks keep __typename and confirmType non-null. This lets equals and hashCode use
      // them directly, while res is compared null-aware.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.res = res;
      this.confirmType = Utils.checkNotNull(confirmType, "confirmType == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean res() {
      return this.res;
    }

    public @NotNull BoardConfirmEnum confirmType() {
      return this.confirmType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], res);
          // Writes the raw value string of the enum, matching how the mapper reads it back.
          writer.writeString($responseFields[2], confirmType.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ConfirmBoard1{"
          + "__typename=" + __typename + ", "
          + "res=" + res + ", "
          + "confirmType=" + confirmType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConfirmBoard1) {
        ConfirmBoard1 that = (ConfirmBoard1) o;
        // Fields are compared in descriptor order. res is the only one that needs a null-aware
        // comparison.
        return this.__typename.equals(that.__typename)
          && ((this.res == null) ? (that.res == null) : this.res.equals(that.res))
          && this.confirmType.equals(that.confirmType);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in with a multiply by 1000003 then an XOR. For example, a null res
      // contributes 0 at the second step, so two objects that differ only in a null res versus
      // another value still hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (res == null) ? 0 : res.hashCode();
        h *= 1000003;
        h ^= this.confirmType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all three fields, so calling build() right away yields an object equal to this one.
      return new Builder()
        .__typename(__typename)
        .res(res)
        .confirmType(confirmType);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      /**
       * Left null until set; build() checks __typename and confirmType but lets res stay null.
       */
      private @NotNull String __typename;

      private @Nullable Boolean res;

      private @NotNull BoardConfirmEnum confirmType;

      Builder() {

      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder res(@Nullable Boolean res) {
        this.res = res;
        return this;
      }

      public Builder confirmType(@NotNull BoardConfirmEnum confirmType) {
        this.confirmType = confirmType;
        return this;
      }

      public ConfirmBoard1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(confirmType, "confirmType == null");
        return new ConfirmBoard1(__typename, res, confirmType);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ConfirmBoard1> {
      @Override
      public ConfirmBoard1 map(ResponseReader reader) {
        // Reads fields in descriptor order. A missing __typename reaches the constructor as null
        // and is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean res = reader.readBoolean($responseFields[1]);
        final String confirmTypeStr = reader.readString($responseFields[2]);
        // The raw string is mapped through BoardConfirmEnum.safeValueOf only when present. When
        // absent, a null reaches the constructor, which rejects it through its confirmType check.
        final BoardConfirmEnum confirmType = confirmTypeStr != null
          ? BoardConfirmEnum.safeValueOf(confirmTypeStr) : null;
        return new ConfirmBoard1(__typename, res, confirmType);
      }
    }
  }

}
