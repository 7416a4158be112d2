/*
 * Builds one GraphQL query that fetches a class by id and reads two status values from it, one of
 * which takes a child id as an argument. Callers create the query from both ids, either directly
 * or through Builder. Variables holds the ids and exposes them two ways: as a read-only
 * name-to-value map, and as a marshaller that writes them as ID custom scalars. Parsing passes the
 * response bytes and this query to SimpleOperationResponseParser, which uses Data.Mapper and
 * Clazz.Mapper to turn the reader's fields into immutable Data and Clazz values. Those values can
 * be written back by their marshallers, copied via toBuilder, and they cache their string and hash
 * forms.
 */
package com.obviro.library.api;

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
import com.obviro.library.api.type.GraduationStatusEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GraduationStatusQuery
    implements Query<GraduationStatusQuery.Data, GraduationStatusQuery.Data, GraduationStatusQuery.Variables> {
  /**
   * Constant identifier returned by operationId(); nothing here derives it from QUERY_DOCUMENT, so
   * editing the query text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "f734f9b17baddc8d1509a51963ebedb0d7ce97f1aae5d2196c95b897f910bc60";

  /**
   * Minified once at class load. The variable names $clazzId and $childId must match the keys that
   * Variables writes and the variableName entries in the response field tables, or the query
   * arguments no longer line up with the values sent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GraduationStatusQuery($clazzId: ID!, $childId: ID!) {\n"
        + "  clazz(id: $clazzId) {\n"
        + "    __typename\n"
        + "    graduationStatus(childId: $childId)\n"
        + "    graduationStatusWithoutVip\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared by every instance; name() returns the same literal each time.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GraduationStatusQuery";
    }
  };

  /**
   * Assigned once in the constructor, after both ids have passed a null check, so Variables never
   * holds a null id.
   */
  private final Variables variables;

  /**
   * Builder.build() also ends here, after running its own null checks on the same two ids.
   */
  public GraduationStatusQuery(@NotNull String clazzId, @NotNull String childId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(childId, "childId == null");
    variables = new Variables(clazzId, childId);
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
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @NotNull @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull @Override
  public Response<Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passes this query to the library parser, which uses responseFieldMapper() to build Data from
    // the response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull @Override
  public Response<Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull @Override
  public Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    // The overloads without an adapters argument fall back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull @Override
  public Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull @Override
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // false and true fill the autoPersistQueries and withQueryDocument slots of the three-argument
    // overload: no automatic persisted query, and the full query document included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the response data type and the wrapped type in this Query's generics, so
    // wrapping returns the same object.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists clazzId before childId; transient
     * keeps it out of default Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String clazzId;

    private final @NotNull String childId;

    Variables(@NotNull String clazzId, @NotNull String childId) {
      this.clazzId = clazzId;
      this.childId = childId;
      // Keys must match the variable names declared in QUERY_DOCUMENT.
      this.valueMap.put("clazzId", clazzId);
      this.valueMap.put("childId", childId);
    }

    public @NotNull String clazzId() {
      return clazzId;
    }

    public @NotNull String childId() {
      return childId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns an unmodifiable view, not a copy: callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids are written as the ID custom scalar, matching the ID! types declared in the
          // query text; the writer handles them through the scalar adapters it was given.
          writer.writeCustom("clazzId", CustomType.ID, Variables.this.clazzId);
          writer.writeCustom("childId", CustomType.ID, Variables.this.childId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single top-level field clazz, marked nullable by the true flag, whose id argument is bound
     * to the clazzId variable rather than to a literal. The Mapper and the marshaller both read
     * index 0, so the order of entries matters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz",
      new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no clazz object.
     */
    @Nullable final Clazz clazz;

    /**
     * Lazily filled cache; because the fields are final, computing it once is enough. volatile
     * makes a stored value visible to other threads, and a race only computes the same string
     * twice.
     */
    private transient volatile String $toString;

    /**
     * Kept apart from $hashCodeMemoized because a real hash can be 0, so 0 cannot mean "not
     * computed".
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Clazz clazz) {
      this.clazz = clazz;
    }

    public @Nullable Clazz clazz() {
      return this.clazz;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazz is written as a null object; otherwise the nested Clazz marshaller writes
          // its fields.
          writer.writeObject($responseFields[0], Data.this.clazz != null ? Data.this.clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "clazz=" + clazz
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
        // Null-safe field comparison: two Data with null clazz are equal.
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with clazz null, h = 1 * 1000003 ^ 0 = 1000003, and that value is cached
      // on first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Seeds the builder with the current clazz, so changes made through the builder produce a
      // new Data and leave this one untouched.
      return new Builder().clazz(this.clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable Clazz clazz;

      Builder() {
      }

      public Builder clazz(@Nullable Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Apply a mutator to the underlying clazz.
       * If clazz is null, a new object will be created.
       * @param mutator A lambda for mutating the given object.
       * @return A builder object.
       */
      public Builder clazz(@NotNull Mutator<Clazz.Builder> mutator) {
        // The mutator edits a Clazz.Builder seeded from the current clazz, and the result replaces
        // it. When clazz was null, the fresh Clazz.builder() has no __typename, so build() fails
        // unless the mutator sets one.
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Clazz.Mapper per Data.Mapper, reused for every read of the nested object.
       */
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested ObjectReader hands the clazz object's reader to clazzFieldMapper, which reads
        // the three Clazz fields.
        final Clazz clazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new Data(clazz);
      }
    }
  }

  public static final class Builder {
    /**
     * Both fields stay nullable until build(), which requires each to be set.
     */
    private @Nullable String clazzId;

    private @Nullable String childId;

    Builder() {
    }

    public Builder clazzId(@NotNull String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder childId(@NotNull String childId) {
      this.childId = childId;
      return this;
    }

    public GraduationStatusQuery build() {
      // A missing id fails here, when the query is built, rather than later when the request is
      // composed.
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(childId, "childId == null");
      return new GraduationStatusQuery(clazzId, childId);
    }
  }

  public static class Clazz {
    /**
     * Entry order is __typename, graduationStatus, graduationStatusWithoutVip, and both the
     * marshaller and Mapper index by this position. The false flag makes __typename required and
     * the true flags make the statuses nullable. graduationStatus's childId argument is bound to
     * the childId variable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("graduationStatus", "graduationStatus",
      new UnmodifiableMapBuilder<String, Object>(1)
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("graduationStatusWithoutVip", "graduationStatusWithoutVip", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * Read as a string and converted to the enum by the Mapper; null when the response has no
     * value.
     */
    @Nullable final GraduationStatusEnum graduationStatus;

    @Nullable final GraduationStatusEnum graduationStatusWithoutVip;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(@NotNull String __typename, @Nullable GraduationStatusEnum graduationStatus,
        @Nullable GraduationStatusEnum graduationStatusWithoutVip) {
      // __typename is the only required field, and a null value fails here, whether the call comes
      // from the Mapper or from Builder.build().
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.graduationStatus = graduationStatus;
      this.graduationStatusWithoutVip = graduationStatusWithoutVip;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable GraduationStatusEnum graduationStatus() {
      return this.graduationStatus;
    }

    public @Nullable GraduationStatusEnum graduationStatusWithoutVip() {
      return this.graduationStatusWithoutVip;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Clazz.this.__typename);
          // Enums go back out as their rawValue strings, the reverse of the Mapper's conversion; a
          // null status is written as null.
          writer.writeString($responseFields[1], Clazz.this.graduationStatus != null ? Clazz.this.graduationStatus.rawValue() : null);
          writer.writeString($responseFields[2], Clazz.this.graduationStatusWithoutVip != null ? Clazz.this.graduationStatusWithoutVip.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "graduationStatus=" + graduationStatus + ", "
          + "graduationStatusWithoutVip=" + graduationStatusWithoutVip
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        return this.__typename.equals(that.__typename)
         && ((this.graduationStatus == null) ? (that.graduationStatus == null) : this.graduationStatus.equals(that.graduationStatus))
         && ((this.graduationStatusWithoutVip == null) ? (that.graduationStatusWithoutVip == null) : this.graduationStatusWithoutVip.equals(that.graduationStatusWithoutVip));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three multiply-then-xor rounds, one per field in declared order. Starting from h = 1, the
      // first round gives 1000003 ^ __typename.hashCode(), and null statuses add 0 in their
      // rounds. Because the rounds are ordered, swapping the two status values generally changes
      // the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (graduationStatus == null) ? 0 : graduationStatus.hashCode();
        h *= 1000003;
        h ^= (graduationStatusWithoutVip == null) ? 0 : graduationStatusWithoutVip.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all three fields, so a builder from an existing Clazz passes the __typename check
      // in build().
      return new Builder().__typename(this.__typename).graduationStatus(this.graduationStatus).graduationStatusWithoutVip(this.graduationStatusWithoutVip);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable GraduationStatusEnum graduationStatus;

      private @Nullable GraduationStatusEnum graduationStatusWithoutVip;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder graduationStatus(@Nullable GraduationStatusEnum graduationStatus) {
        this.graduationStatus = graduationStatus;
        return this;
      }

      public Builder graduationStatusWithoutVip(@Nullable GraduationStatusEnum graduationStatusWithoutVip) {
        this.graduationStatusWithoutVip = graduationStatusWithoutVip;
        return this;
      }

      public Clazz build() {
        // Rejects a builder whose __typename was never set, such as a fresh Clazz.builder().
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, graduationStatus, graduationStatusWithoutVip);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      @Override
      public Clazz map(ResponseReader reader) {
        // Passed straight to the constructor, which rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final GraduationStatusEnum graduationStatus;
        String graduationStatusStr = reader.readString($responseFields[1]);
        // safeValueOf is called only for non-null strings, so an absent status stays null without
        // reaching the enum conversion.
        graduationStatus = graduationStatusStr != null ? GraduationStatusEnum.safeValueOf(graduationStatusStr) : null;
        final GraduationStatusEnum graduationStatusWithoutVip;
        String graduationStatusWithoutVipStr = reader.readString($responseFields[2]);
        // Same conversion as graduationStatus, for the field that takes no argument.
        graduationStatusWithoutVip = graduationStatusWithoutVipStr != null ? GraduationStatusEnum.safeValueOf(graduationStatusWithoutVipStr) : null;
        return new Clazz(__typename, graduationStatus, graduationStatusWithoutVip);
      }
    }
  }
}
