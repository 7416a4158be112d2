/*
 * Builds one GraphQL query that asks for the messageRemind object of a clazzId, optionally
 * narrowed by a childId, and turns the JSON reply into immutable value objects. A caller makes the
 * query through Builder or the constructor, which freezes the arguments into Variables. The Apollo
 * runtime then calls composeRequestBody, which uses the query text and Variables.marshaller, and
 * parse, which hands the reply to Data.Mapper. Data.Mapper reads the messageRemind field and
 * passes its three subfields to MessageRemind.Mapper. Each $responseFields array is shared by a
 * mapper and a marshaller, so its index order must match their read and write calls.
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

public final class MessageRemindQuery implements Query<MessageRemindQuery.Data, MessageRemindQuery.Data, MessageRemindQuery.Variables> {
  public static final String OPERATION_ID =
      "e2ffdc6a6c428bc7328de8ea2d73ee0b3626f8eac45b4e52942392f037088f47";

  /**
   * The minified text is sent when the request includes the document; its selection must stay in
   * step with MessageRemind.$responseFields, because the mapper reads __typename, count and
   * avatarUrl through those entries.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MessageRemindQuery($clazzId:ID!, $childId:ID) {\n"
        + "  messageRemind(clazzId:$clazzId, childId:$childId) {\n"
        + "    __typename\n"
        + "    count\n"
        + "    avatarUrl\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, so every query object reports the same name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MessageRemindQuery";
    }
  };

  private final MessageRemindQuery.Variables variables;

  /**
   * Both arguments must be non-null; an unset childId is passed as Input.absent() rather than
   * null, and that choice decides whether childId is sent at all.
   */
  public MessageRemindQuery(String clazzId, Input<String> childId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(childId, "childId == null");
    variables = new MessageRemindQuery.Variables(clazzId, childId);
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
  public MessageRemindQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MessageRemindQuery.Data> responseFieldMapper() {
    return new MessageRemindQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the reply through SimpleOperationResponseParser, which builds Data with
   * responseFieldMapper; the other three overloads funnel here, wrapping a ByteString in a Buffer
   * and using ScalarTypeAdapters.DEFAULT when no adapters are given.
   */
  @Override
  public Response<MessageRemindQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<MessageRemindQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<MessageRemindQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<MessageRemindQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Uses the defaults of no automatic persisting and the full query document included.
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
   * The reply type and the wrapped type are both Data, so no wrapping is needed.
   */
  @Override
  public MessageRemindQuery.Data wrapData(final MessageRemindQuery.Data data) {
    return data;
  }

  /**
   * Keeps the arguments twice: as typed fields for the accessors and the marshaller, and as an
   * insertion-ordered map for valueMap.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String clazzId;

    private final Input<String> childId;

    Variables(String clazzId, Input<String> childId) {
      this.clazzId = clazzId;
      this.childId = childId;
      this.valueMap.put("clazzId", clazzId);
      // Input.absent() leaves the key out entirely, while Input.fromNullable(null) is defined and
      // stores a null value, so the server sees an explicit null rather than an omitted argument.
      if (childId.defined) {
        this.valueMap.put("childId", childId.value);
      }
    }

    public String clazzId() {
      return clazzId;
    }

    public Input<String> childId() {
      return childId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or remove arguments.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // clazzId is always written as the ID scalar; childId follows the same defined test as
          // the constructor, so the request body and valueMap list the same keys.
          writer.writeCustom("clazzId", CustomType.ID, MessageRemindQuery.Variables.this.clazzId);
          if (MessageRemindQuery.Variables.this.childId.defined) {
            writer.writeCustom("childId", CustomType.ID, MessageRemindQuery.Variables.this.childId.value != null ? MessageRemindQuery.Variables.this.childId.value : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry describes the top-level messageRemind field as non-optional, and its map
     * binds the clazzId and childId arguments to the variables of those names rather than to
     * literal values.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("messageRemind", "messageRemind", new UnmodifiableMapBuilder<String, Object>(2)
          .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
          .build())
          .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "childId")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null, because the constructor rejects null.
     */
    final MessageRemind messageRemind;

    /**
     * These caches for toString and hashCode are filled on first use; the values they cache depend
     * only on final fields. A separate flag marks the hash as computed, so a hash of 0 is not
     * recomputed on every call.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(MessageRemind messageRemind) {
      this.messageRemind = Utils.checkNotNull(messageRemind, "messageRemind == null");
    }

    public MessageRemind messageRemind() {
      return this.messageRemind;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], messageRemind.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "messageRemind=" + messageRemind
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MessageRemindQuery.Data) {
        MessageRemindQuery.Data that = (MessageRemindQuery.Data) o;
        return this.messageRemind.equals(that.messageRemind);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, if messageRemind.hashCode() is 5, h becomes 1 * 1000003 = 1000003, then
      // 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= messageRemind.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.messageRemind = messageRemind;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private MessageRemind messageRemind;

      Builder() {
      }

      public Builder messageRemind(MessageRemind messageRemind) {
        this.messageRemind = messageRemind;
        return this;
      }

      /**
       * Edits a copy of the current messageRemind, or a fresh builder when none is set yet, then
       * stores the rebuilt value; toBuilder copies the fields into a new builder, so the earlier
       * object is left unchanged.
       */
      public Builder messageRemind(Mutator<MessageRemind.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        MessageRemind.Builder builder = this.messageRemind != null ? this.messageRemind.toBuilder() : MessageRemind.builder();
        mutator.accept(builder);
        this.messageRemind = builder.build();
        return this;
      }

      public MessageRemindQuery.Data build() {
        // Fails when messageRemind was never set, in line with the constructor.
        Utils.checkNotNull(messageRemind, "messageRemind == null");
        return new MessageRemindQuery.Data(messageRemind);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MessageRemindQuery.Data> {
      /**
       * Created once per Data.Mapper and reused on each map call.
       */
      final MessageRemind.Mapper messageRemindFieldMapper = new MessageRemind.Mapper();

      @Override
      public MessageRemindQuery.Data map(ResponseReader reader) {
        // readObject runs the inner reader on the nested messageRemind object; the Data
        // constructor then rejects a null result, so a reply whose messageRemind is null fails
        // here.
        final MessageRemind messageRemind = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<MessageRemind>() {
          @Override
          public MessageRemind read(ResponseReader reader) {
            return messageRemindFieldMapper.map(reader);
          }
        });
        return new MessageRemindQuery.Data(messageRemind);
      }
    }
  }

  public static final class Builder {
    private String clazzId;

    /**
     * Starts absent, so a query built without touching childId omits the argument.
     */
    private Input<String> childId = Input.absent();

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    /**
     * Wraps the string as a defined input, so passing null sends an explicit null instead of
     * omitting childId.
     */
    public Builder childId(String childId) {
      this.childId = Input.fromNullable(childId);
      return this;
    }

    /**
     * Accepts an Input directly, so passing Input.absent() here makes childId absent again after
     * it was set.
     */
    public Builder childIdInput(Input<String> childId) {
      this.childId = Utils.checkNotNull(childId, "childId == null");
      return this;
    }

    public MessageRemindQuery build() {
      // clazzId is the one argument the builder requires.
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new MessageRemindQuery(clazzId, childId);
    }
  }

  public static class MessageRemind {
    /**
     * The mapper reads and the marshaller writes by these indices: 0 is __typename, 1 is count, 2
     * is avatarUrl. Only avatarUrl is marked optional, matching the constructor, which null-checks
     * __typename but not avatarUrl.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("count", "count", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive int, matching the non-optional count entry.
     */
    final int count;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MessageRemind(String __typename, int count, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.count = count;
      this.avatarUrl = avatarUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public int count() {
      return this.count;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], count);
          writer.writeString($responseFields[2], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MessageRemind{"
          + "__typename=" + __typename + ", "
          + "count=" + count + ", "
          + "avatarUrl=" + avatarUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MessageRemind) {
        MessageRemind that = (MessageRemind) o;
        // avatarUrl may be null, so two nulls count as equal, and equals is called only when this
        // side is non-null.
        return this.__typename.equals(that.__typename)
         && this.count == that.count
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing the
      // field's hash; count contributes its own value and a null avatarUrl contributes 0, so equal
      // objects give equal hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= count;
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      // The field values are copied into a new builder, so later builder calls do not change this
      // object.
      builder.__typename = __typename;
      builder.count = count;
      builder.avatarUrl = avatarUrl;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private int count;

      private String avatarUrl;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder count(int count) {
        this.count = count;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * count stays 0 and avatarUrl stays null when never set; only __typename is required.
       */
      public MessageRemindQuery.MessageRemind build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new MessageRemindQuery.MessageRemind(__typename, count, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MessageRemind> {
      @Override
      public MessageRemind map(ResponseReader reader) {
        // Reads the fields in the order of $responseFields, the same order the marshaller writes
        // them.
        final String __typename = reader.readString($responseFields[0]);
        final int count = reader.readInt($responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        return new MessageRemind(__typename, count, avatarUrl);
      }
    }
  }
}
