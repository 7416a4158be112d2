/*
 * Describes one GraphQL mutation, raffleAlbumGift, which takes a single non-null
 * RaffleAlbumGiftInput and reads back a typename plus an optional received item with a name and an
 * imgUrl. The outer class holds the operation text, its id and name, and the Variables that carry
 * the input; the Apollo runtime sends it through composeRequestBody and turns the reply into Data
 * through parse. Parsing runs from Data.Mapper to RaffleAlbumGift.Mapper to Received.Mapper, each
 * reading fields in the order of its $responseFields table, and marshaller() at each level writes
 * the same fields back in that order. Every response class is immutable, has a Builder, and caches
 * toString and hashCode.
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
import com.obviro.library.api.type.RaffleAlbumGiftInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class RaffleAlbumGiftMutation implements Mutation<RaffleAlbumGiftMutation.Data, RaffleAlbumGiftMutation.Data, RaffleAlbumGiftMutation.Variables> {
  /**
   * Fixed identifier returned by operationId; OperationRequestBodyComposer sends it with the
   * document or in its place, depending on the autoPersistQueries and withQueryDocument flags.
   */
  public static final String OPERATION_ID = "f293b793fe84a6978317a23190cff2b70408187bf6b53553b221f59cbfbd0cbc";

  /**
   * Minified once at class load so every request reuses the same compact text; the selection here
   * must match the $responseFields tables of Data, RaffleAlbumGift and Received, because the
   * mappers read only the fields those tables declare.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RaffleAlbumGiftMutation($input:RaffleAlbumGiftInput!) {\n"
        + "  raffleAlbumGift(input: $input) {\n"
        + "    __typename\n"
        + "    received {\n"
        + "      __typename\n"
        + "      name\n"
        + "      imgUrl\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance returned by name(); its string matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RaffleAlbumGiftMutation";
    }
  };

  private final RaffleAlbumGiftMutation.Variables variables;

  /**
   * A null input is rejected here, when the mutation is built, because the variable is declared
   * non-null (RaffleAlbumGiftInput!) in the document.
   */
  public RaffleAlbumGiftMutation(RaffleAlbumGiftInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new RaffleAlbumGiftMutation.Variables(input);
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
  public RaffleAlbumGiftMutation.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper starts the nested parse: it reads raffleAlbumGift and hands that object to
   * RaffleAlbumGift.Mapper, which in turn hands received to Received.Mapper.
   */
  @Override
  public ResponseFieldMapper<RaffleAlbumGiftMutation.Data> responseFieldMapper() {
    return new RaffleAlbumGiftMutation.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped type, so the reply is passed through unchanged.
   */
  @Override
  public RaffleAlbumGiftMutation.Data wrapData(RaffleAlbumGiftMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * SimpleOperationResponseParser reads the JSON reply, builds Data through responseFieldMapper,
   * and puts the data together with any GraphQL errors into the Response.
   */
  @Override
  public Response<RaffleAlbumGiftMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RaffleAlbumGiftMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RaffleAlbumGiftMutation.Data> parse(final BufferedSource source) throws
      IOException {
    // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RaffleAlbumGiftMutation.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false and true mean no automatic query persistence and the full document text
    // included; the three-argument overload lets callers choose both.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the only operation variable in two forms: a map for valueMap and a marshaller that
   * writes it into the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and filled once in the constructor, under the key that matches $input in
     * QUERY_DOCUMENT.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final RaffleAlbumGiftInput input;

    Variables(RaffleAlbumGiftInput input) {
      this.input = input;
      valueMap.put("input", input);
    }

    public RaffleAlbumGiftInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returned as a read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as a nested JSON object under "input" and lets the input type's own
          // marshaller write its fields.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Top level of the reply, holding one nullable raffleAlbumGift object.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry: the argument map tells the runtime that argument input takes the value of
     * variable input, and the true flag marks the field optional, so a null value in the reply is
     * accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("raffleAlbumGift", "raffleAlbumGift", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final com.obviro.library.api.RaffleAlbumGiftMutation.RaffleAlbumGift raffleAlbumGift;

    public Data(com.obviro.library.api.RaffleAlbumGiftMutation.RaffleAlbumGift raffleAlbumGift) {
      this.raffleAlbumGift = raffleAlbumGift;
    }

    public com.obviro.library.api.RaffleAlbumGiftMutation.RaffleAlbumGift raffleAlbumGift() {
      return this.raffleAlbumGift;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null raffleAlbumGift is passed on as a null marshaller and is never dereferenced.
          writer.writeObject($responseFields[0], raffleAlbumGift != null ? raffleAlbumGift.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and then cached; the fields it reads are final, so the cached string
      // never goes stale, and two threads racing here at worst build equal strings.
      if ($toString == null) {
        $toString = "Data{"
          + "raffleAlbumGift=" + raffleAlbumGift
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
        // Null-safe: two Data objects whose raffleAlbumGift is null are equal.
        return (this.raffleAlbumGift == null) ? (that.raffleAlbumGift == null) : this.raffleAlbumGift.equals(that.raffleAlbumGift);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached; the cache stays valid because raffleAlbumGift is final.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        // With a null gift the result is just the seed 1000003, since XOR with 0 leaves it
        // unchanged.
        h ^= (raffleAlbumGift == null) ? 0 : raffleAlbumGift.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches for toString and hashCode; transient keeps them out of Java serialization, and
     * volatile makes a written value visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      // Copies the current value into a new Builder, so editing the builder never changes this
      // Data.
      return new Builder().raffleAlbumGift(raffleAlbumGift);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private RaffleAlbumGift raffleAlbumGift;

      Builder() {
      }

      public Builder raffleAlbumGift(RaffleAlbumGift raffleAlbumGift) {
        this.raffleAlbumGift = raffleAlbumGift;
        return this;
      }

      /**
       * Edits the nested gift rather than replacing it: starts from a builder of the current
       * value, or an empty one if there is none, applies the mutator, then stores the rebuilt
       * object; RaffleAlbumGift.build throws if the mutator leaves __typename null.
       */
      public Builder raffleAlbumGift(Mutator<RaffleAlbumGift.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        RaffleAlbumGift.Builder mutatorBuilder = this.raffleAlbumGift != null ? this.raffleAlbumGift.toBuilder() : RaffleAlbumGift.builder();
        mutator.accept(mutatorBuilder);
        this.raffleAlbumGift = mutatorBuilder.build();
        return this;
      }

      /**
       * No checks here: raffleAlbumGift may be null, as the optional field allows.
       */
      public Data build() {
        return new Data(raffleAlbumGift);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RaffleAlbumGift.Mapper raffleAlbumGiftFieldMapper = new RaffleAlbumGift.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // When the reply holds null for this field, readObject yields null and Data keeps it as
        // null.
        final com.obviro.library.api.RaffleAlbumGiftMutation.RaffleAlbumGift raffleAlbumGift = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<com.obviro.library.api.RaffleAlbumGiftMutation.RaffleAlbumGift>() {
          @Override
          public com.obviro.library.api.RaffleAlbumGiftMutation.RaffleAlbumGift read(ResponseReader reader) {
            return raffleAlbumGiftFieldMapper.map(reader);
          }
        });
        return new Data(raffleAlbumGift);
      }
    }
  }

  /**
   * The raffleAlbumGift result: a required __typename and an optional received item.
   */
  public static class RaffleAlbumGift {
    /**
     * Both the mapper and the marshaller go by index, 0 for __typename and 1 for received; false
     * marks __typename non-null, and true lets received be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("received", "received", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final com.obviro.library.api.RaffleAlbumGiftMutation.Received received;

    public RaffleAlbumGift(String __typename, com.obviro.library.api.RaffleAlbumGiftMutation.Received received) {
      // __typename is required, so a reply without it fails here in the constructor rather than
      // later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.received = received;
    }

    public String __typename() {
      return this.__typename;
    }

    public com.obviro.library.api.RaffleAlbumGiftMutation.Received received() {
      return this.received;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], received != null ? received.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RaffleAlbumGift{"
          + "__typename=" + __typename + ", "
          + "received=" + received
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RaffleAlbumGift) {
        RaffleAlbumGift that = (RaffleAlbumGift) o;
        // After construction __typename is never null, so it is compared directly; received needs
        // the null-safe check.
        return this.__typename.equals(that.__typename)
         && (this.received == null ? that.received == null : this.received.equals(that.received));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Chains the fields in order: start at 1000003, XOR the typename hash, multiply by 1000003
      // (int overflow wraps silently), then XOR the received hash, or 0 when received is null.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (received == null) ? 0 : received.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      // Copies both fields, so build() on the result yields an object equal to this one.
      return new Builder().__typename(__typename).received(received);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Received received;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder received(Received received) {
        this.received = received;
        return this;
      }

      /**
       * Same pattern as Data.Builder: starts from the existing received item, or an empty builder,
       * and rebuilds it after the mutator runs; Received.build throws if __typename or name is
       * still null.
       */
      public Builder received(Mutator<Received.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Received.Builder mutatorBuilder = this.received != null ? this.received.toBuilder() : Received.builder();
        mutator.accept(mutatorBuilder);
        this.received = mutatorBuilder.build();
        return this;
      }

      /**
       * Checks __typename before construction, so a builder that never set it fails with this
       * message.
       */
      public RaffleAlbumGift build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new RaffleAlbumGift(__typename, received);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<RaffleAlbumGift> {
      final Received.Mapper receivedFieldMapper = new Received.Mapper();

      @Override
      public RaffleAlbumGift map(ResponseReader reader) {
        // Reads in $responseFields order; a null __typename makes the constructor below throw.
        final String __typename = reader.readString($responseFields[0]);
        final com.obviro.library.api.RaffleAlbumGiftMutation.Received received = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<com.obviro.library.api.RaffleAlbumGiftMutation.Received>() {
          @Override
          public com.obviro.library.api.RaffleAlbumGiftMutation.Received read(ResponseReader reader) {
            return receivedFieldMapper.map(reader);
          }
        });
        return new RaffleAlbumGift(__typename, received);
      }
    }
  }

  /**
   * The item received: __typename and name are required, and imgUrl may be null.
   */
  public static class Received {
    /**
     * Index 0 is __typename, 1 is name and 2 is imgUrl; only imgUrl carries the nullable flag,
     * which matches the constructor checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("imgUrl", "imgUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String imgUrl;

    public Received(String __typename, String name, String imgUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      // Only imgUrl is left unchecked, because its field is declared nullable.
      this.imgUrl = imgUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String imgUrl() {
      return this.imgUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          // A null imgUrl is written as a null value.
          writer.writeString($responseFields[2], imgUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Received{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "imgUrl=" + imgUrl
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Received) {
        Received that = (Received) o;
        // The two required strings are compared directly; only imgUrl needs a null check.
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && (this.imgUrl == null ? that.imgUrl == null : this.imgUrl.equals(that.imgUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same chaining as RaffleAlbumGift over three fields; a null imgUrl adds 0 after the last
      // multiply.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (imgUrl == null) ? 0 : imgUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      // Copies all three fields, so build() on the result yields an equal Received.
      return new Builder().__typename(__typename).name(name).imgUrl(imgUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      private String imgUrl;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
      }

      /**
       * Checks both required fields; imgUrl may stay null.
       */
      public Received build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(name, "name == null");
        return new Received(__typename, name, imgUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Received> {
      @Override
      public Received map(ResponseReader reader) {
        // Innermost mapper: reads three strings in table order and has no nested objects to
        // delegate.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String imgUrl = reader.readString($responseFields[2]);
        return new Received(__typename, name, imgUrl);
      }
    }
  }

  /**
   * Alternative to the constructor; build() applies the same non-null check on input before
   * creating the mutation.
   */
  public static final class Builder {
    private RaffleAlbumGiftInput input;

    Builder() {
    }

    /**
     * Can be called more than once; the last value set is the one used.
     */
    public Builder input(RaffleAlbumGiftInput input) {
      this.input = input;
      return this;
    }

    public RaffleAlbumGiftMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new RaffleAlbumGiftMutation(input);
    }
  }
}
