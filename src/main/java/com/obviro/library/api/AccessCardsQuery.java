/*
 * Defines one GraphQL query for the Apollo Android runtime: it fetches the access cards for a
 * single student id, each with a card number and the card's kindergarten and that kindergarten's
 * name. The query object holds its variables and supplies the request body via
 * OperationRequestBodyComposer. Each parse overload ends in SimpleOperationResponseParser, which
 * reads the response through responseFieldMapper(), going from Data.Mapper to AccessCard.Mapper to
 * Kindergarten.Mapper. The result is a tree of immutable value objects. Each value type also
 * offers a marshaller that writes it back out, a builder for copy-and-change, and toString and
 * hashCode results computed once and stored.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccessCardsQuery implements Query<AccessCardsQuery.Data, AccessCardsQuery.Data, AccessCardsQuery.Variables> {
  /**
   * Constant identifier handed out by operationId(); the body composer reads it through this query
   * object, not from here directly.
   */
  public static final String OPERATION_ID = "88ce1b6f228c73851ed995402c5f3947fef2c015b4f5a492dc0a6874be75ee15";

  /**
   * Minified once when the class loads. The selection set must match the $responseFields arrays of
   * Data, AccessCard and Kindergarten, because the mappers read the response by those descriptors
   * and not by this text.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AccessCardsQuery($studentId:ID!) {\n"
        + "  accessCards(studentId: $studentId) {\n"
        + "    __typename\n"
        + "    number\n"
        + "    kindergarten {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AccessCardsQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request composed from this query
   * carries the same studentId.
   */
  private final AccessCardsQuery.Variables variables;

  /**
   * Fails fast on a null id, so a query without its required ID! variable can never be composed.
   */
  public AccessCardsQuery(@NotNull String studentId) {
    Utils.checkNotNull(studentId, "studentId == null");
    variables = new AccessCardsQuery.Variables(studentId);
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
  public AccessCardsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AccessCardsQuery.Data> responseFieldMapper() {
    // A fresh mapper per call; it builds the nested AccessCard and Kindergarten mappers it
    // delegates to.
    return new AccessCardsQuery.Data.Mapper();
  }

  @NotNull
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AccessCardsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON, runs responseFieldMapper() over the data part and passes the
    // result through wrapData.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AccessCardsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does all the
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AccessCardsQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AccessCardsQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Asks for no automatic persisted query and includes the full document text; the
    // three-argument overload lets callers choose both flags.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public AccessCardsQuery.Data wrapData(AccessCardsQuery.Data data) {
    // Data is both the parsed type and the wrapped type in the Query generics, so it is returned
    // unchanged.
    return data;
  }

  /**
   * studentId stays null until the setter is called; build() then rejects it, so a missing id
   * shows up when the query is built rather than when it is sent.
   */
  public static final class Builder {
    private @NotNull String studentId;

    Builder() {
    }

    public @NotNull AccessCardsQuery.Builder studentId(@NotNull String studentId) {
      this.studentId = studentId;
      return this;
    }

    public AccessCardsQuery build() {
      Utils.checkNotNull(studentId, "studentId == null");
      return new AccessCardsQuery(studentId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and keyed by the GraphQL variable name; marked transient so it is not
     * serialized, and only shown to callers through a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String studentId;

    Variables(@NotNull String studentId) {
      this.studentId = studentId;
      this.valueMap.put("studentId", studentId);
    }

    public @NotNull String studentId() {
      return studentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar, so the scalar adapter registered for CustomType.ID
          // decides how studentId appears in the request JSON.
          writer.writeCustom("studentId", CustomType.ID, studentId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One descriptor for the root field; its argument map refers to the operation variable
     * studentId rather than a literal value, and the true flag marks the list as optional so that
     * a null response value is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("accessCards", "accessCards", new UnmodifiableMapBuilder<String, Object>(1)
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the field; the Builder's mutator overload also keeps
     * null entries inside the list as null.
     */
    final @Nullable List<AccessCard> accessCards;

    /**
     * Memoized fields are volatile and transient; if two threads race, both compute the same
     * value, so the only cost is duplicate work.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept separately from $hashCode because a computed hash of 0 is a valid result and cannot
     * serve as the "not yet computed" marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<AccessCard> accessCards) {
      this.accessCards = accessCards;
    }

    public @Nullable List<AccessCard> accessCards() {
      return this.accessCards;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list writer hands each card's own marshaller to the item writer, so nested fields
          // are written by AccessCard and Kindergarten.
          writer.writeList($responseFields[0], accessCards, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final AccessCard $item : (List<AccessCard>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on first use from the list's own toString and reused afterwards, which is sound
        // only because accessCards is final.
        $toString = "Data{"
          + "accessCards=" + accessCards
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AccessCardsQuery.Data) {
        AccessCardsQuery.Data that = (AccessCardsQuery.Data) o;
        // Two Data objects with null lists are equal; otherwise the lists are compared element by
        // element through List.equals.
        return ((this.accessCards == null) ? (that.accessCards == null) : this.accessCards.equals(that.accessCards));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-then-xor scheme as the other value types; with a null list the
        // result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (accessCards == null) ? 0 : accessCards.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The builder receives the same list reference, not a copy; the mutator overload is the one
     * that makes a new list.
     */
    public Builder toBuilder() {
      return new Builder()
        .accessCards(this.accessCards);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable List<AccessCard> accessCards;

      Builder() {
      }

      public @NotNull AccessCardsQuery.Data.Builder accessCards(@Nullable List<AccessCard> accessCards) {
        this.accessCards = accessCards;
        return this;
      }

      /**
       * Turns the current list into builders (null entries stay null), lets the mutator edit, add
       * or remove them, then builds each into a new ArrayList. For example, two cards and a
       * mutator that removes one leave a one-card list, and the previous list is not modified. Any
       * builder still missing a required field makes build() throw here.
       */
      public @NotNull AccessCardsQuery.Data.Builder accessCards(@NotNull Mutator<List<AccessCard.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<AccessCard.Builder> builderList = new ArrayList<AccessCard.Builder>();
        List<AccessCard> copyList = this.accessCards;
        if (copyList != null) {
          for (AccessCard $item : copyList) {
            builderList.add($item != null ? $item.toBuilder() : null);
          }
        }

        mutator.accept(builderList);
        copyList = new ArrayList<AccessCard>();
        for (AccessCard.Builder $item : builderList) {
          copyList.add($item != null ? $item.build() : null);
        }
        this.accessCards = copyList;
        return this;
      }

      public AccessCardsQuery.Data build() {
        // A null list is accepted, matching the optional accessCards field.
        return new AccessCardsQuery.Data(accessCards);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AccessCardsQuery.Data> {
      /**
       * One nested mapper is created per Mapper and reused for every list element.
       */
      final AccessCard.Mapper accessCardFieldMapper = new AccessCard.Mapper();

      @Override
      public AccessCardsQuery.Data map(ResponseReader reader) {
        // readList walks the JSON array, and each element is read as an object by the AccessCard
        // mapper; a null JSON value for the field yields a null list.
        final List<AccessCard> accessCards = reader.readList($responseFields[0], new ResponseReader.ListReader<AccessCard>() {
            @Override
            public AccessCard read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<AccessCard>() {
                @Override
                public AccessCard read(ResponseReader reader) {
                  return accessCardFieldMapper.map(reader);
                }
              });
            }
          });
        return new AccessCardsQuery.Data(accessCards);
      }
    }
  }

  public static class AccessCard {
    /**
     * All three descriptors are non-optional (false), matching the non-null checks in the
     * constructor and the Builder.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("number", "number", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("kindergarten", "kindergarten", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String number;

    final @NotNull Kindergarten kindergarten;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AccessCard(@NotNull String __typename, @NotNull String number,
        @NotNull Kindergarten kindergarten) {
      // The Mapper passes response values straight in, so a missing number or kindergarten in the
      // response raises an exception here rather than producing a partial card.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.number = Utils.checkNotNull(number, "number == null");
      this.kindergarten = Utils.checkNotNull(kindergarten, "kindergarten == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String number() {
      return this.number;
    }

    public @NotNull Kindergarten kindergarten() {
      return this.kindergarten;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], number);
          // The kindergarten is written as a nested object through its own marshaller.
          writer.writeObject($responseFields[2], kindergarten.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AccessCard{"
          + "__typename=" + __typename + ", "
          + "number=" + number + ", "
          + "kindergarten=" + kindergarten
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AccessCardsQuery.AccessCard) {
        AccessCardsQuery.AccessCard that = (AccessCardsQuery.AccessCard) o;
        // No null checks are needed because the constructor guarantees all three fields are
        // non-null.
        return this.__typename.equals(that.__typename)
         && this.number.equals(that.number)
         && this.kindergarten.equals(that.kindergarten);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = (h * 1000003) ^ field.hashCode(), so both field order and
      // field values affect the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= number.hashCode();
        h *= 1000003;
        h ^= kindergarten.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .number(this.number)
        .kindergarten(this.kindergarten);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String number;

      private @NotNull Kindergarten kindergarten;

      Builder() {
      }

      public @NotNull AccessCardsQuery.AccessCard.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public @NotNull AccessCardsQuery.AccessCard.Builder number(@NotNull String number) {
        this.number = number;
        return this;
      }

      public @NotNull AccessCardsQuery.AccessCard.Builder kindergarten(
          @NotNull Kindergarten kindergarten) {
        this.kindergarten = kindergarten;
        return this;
      }

      /**
       * Starts from the current kindergarten's builder, or from an empty one if none is set. When
       * starting empty, the mutator must set __typename, or Kindergarten.Builder.build() throws.
       */
      public @NotNull AccessCardsQuery.AccessCard.Builder kindergarten(
          @NotNull Mutator<Kindergarten.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Kindergarten.Builder builder = this.kindergarten != null ? this.kindergarten.toBuilder() : AccessCardsQuery.Kindergarten.builder();
        mutator.accept(builder);
        this.kindergarten = builder.build();
        return this;
      }

      /**
       * Repeats the constructor's checks so that a missing field is reported with its name when
       * build() is called.
       */
      public AccessCardsQuery.AccessCard build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(number, "number == null");
        Utils.checkNotNull(kindergarten, "kindergarten == null");
        return new AccessCardsQuery.AccessCard(__typename, number, kindergarten);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AccessCardsQuery.AccessCard> {
      /**
       * Created once per AccessCard.Mapper and reused for each card's kindergarten object.
       */
      final Kindergarten.Mapper kindergartenFieldMapper = new Kindergarten.Mapper();

      @Override
      public AccessCardsQuery.AccessCard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String number = reader.readString($responseFields[1]);
        // readObject moves the reader into the nested JSON object before the Kindergarten mapper
        // reads its two fields.
        final Kindergarten kindergarten = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Kindergarten>() {
          @Override
          public Kindergarten read(ResponseReader reader) {
            return kindergartenFieldMapper.map(reader);
          }
        });
        return new AccessCardsQuery.AccessCard(__typename, number, kindergarten);
      }
    }
  }

  public static class Kindergarten {
    /**
     * Only name is marked optional (true); __typename must be present.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Kindergarten(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // No check on name: a null name is a valid state.
      this.name = name;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null name is written as is, keeping the optional field optional on output.
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Kindergarten{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AccessCardsQuery.Kindergarten) {
        AccessCardsQuery.Kindergarten that = (AccessCardsQuery.Kindergarten) o;
        // __typename is compared directly because it is never null; name is compared null-safely,
        // so two null names count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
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
        // A null name contributes 0, so it still changes the hash, through the preceding multiply
        // step.
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String name;

      Builder() {
      }

      public @NotNull AccessCardsQuery.Kindergarten.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public @NotNull AccessCardsQuery.Kindergarten.Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public AccessCardsQuery.Kindergarten build() {
        // Only __typename is required; leaving name unset builds a Kindergarten with a null name.
        Utils.checkNotNull(__typename, "__typename == null");
        return new AccessCardsQuery.Kindergarten(__typename, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AccessCardsQuery.Kindergarten> {
      @Override
      public AccessCardsQuery.Kindergarten map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readString returns null here when the optional name is null in the response, and the
        // constructor accepts that.
        final String name = reader.readString($responseFields[1]);
        return new AccessCardsQuery.Kindergarten(__typename, name);
      }
    }
  }
}
