/*
 * Sends a GraphQL mutation that takes one required input object and reads back a login result made
 * of a type name, an access token and a cookie key/value pair. The outer class holds the minified
 * query text, a fixed operation id and the operation name, and wraps the input in Variables, whose
 * marshaller writes it into the body built by OperationRequestBodyComposer. On the way back, parse
 * hands the response to SimpleOperationResponseParser with this operation, whose Data.Mapper reads
 * the top-level field and passes the nested object to YouzanLogin.Mapper. Data and YouzanLogin are
 * immutable value objects with builders for copying or changing them.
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
import com.obviro.library.api.type.YouzanLoginInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class YouzanLoginMutation implements Mutation<YouzanLoginMutation.Data, YouzanLoginMutation.Data, YouzanLoginMutation.Variables> {
  /**
   * Fixed identifier returned by operationId, so request composition can use it; it is stored as
   * given and not computed from the query here.
   */
  public static final String OPERATION_ID = "409890937a239ff771e65495fcc835ee66643a7189e071341a7d6ec8a2e2ae80";

  /**
   * Minified once when the class loads, so every request reuses the same string; the selection
   * must stay in step with YouzanLogin.$responseFields, because the mapper reads exactly these
   * four fields in that order.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation YouzanLoginMutation($input:YouzanLoginInput!) {\n"
        + "  youzanLogin(input:$input) {\n"
        + "    __typename\n"
        + "    accessToken\n"
        + "    cookieKey\n"
        + "    cookieValue\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "YouzanLoginMutation";
    }
  };

  private final YouzanLoginMutation.Variables variables;

  /**
   * Rejecting a null input here means Variables always holds a value, which its marshaller
   * dereferences without a check.
   */
  public YouzanLoginMutation(YouzanLoginInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new YouzanLoginMutation.Variables(input);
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
  public YouzanLoginMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; Data.Mapper keeps only a nested mapper with no fields, so
   * parses share no state.
   */
  @Override
  public ResponseFieldMapper<YouzanLoginMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<YouzanLoginMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a new okio Buffer and reuses the source-based overload, so both inputs
   * take the same parsing path.
   */
  @Override
  public Response<YouzanLoginMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<YouzanLoginMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<YouzanLoginMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Both short overloads pass autoPersistQueries false and withQueryDocument true, so the full
   * query text goes into the body; only the three-argument overload lets callers change these
   * flags.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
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
   * Data serves as both the raw and the wrapped result type, so wrapping hands back the same
   * instance unchanged.
   */
  @Override
  public YouzanLoginMutation.Data wrapData(YouzanLoginMutation.Data data) {
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map holding the single "input" entry; it is transient, so Java
     * serialization skips it, and callers see it only through a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final YouzanLoginInput input;

    Variables(YouzanLoginInput input) {
      this.input = input;

      this.valueMap.put("input", input);
    }


    public YouzanLoginInput input() {
      return input;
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
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the only top-level field; its argument map binds the field's input argument to the
     * operation variable named input, and the true flag marks the field optional, so a null result
     * is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("youzanLogin", "youzanLogin", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final YouzanLogin youzanLogin;

    /**
     * Caches for toString and hashCode; volatile makes a value computed on one thread visible to
     * others, and a race only recomputes the same result because the fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(YouzanLogin youzanLogin) {
      this.youzanLogin = youzanLogin;
    }

    public YouzanLogin youzanLogin() {
      return this.youzanLogin;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null youzanLogin is written as null instead of being dereferenced for its
          // marshaller.
          writer.writeObject($responseFields[0], youzanLogin != null ? youzanLogin.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "youzanLogin=" + youzanLogin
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
        return ((this.youzanLogin == null) ? (that.youzanLogin == null) : this.youzanLogin.equals(that.youzanLogin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the field's hash; with a null field the
      // result is 1 * 1000003 ^ 0 = 1000003. The hash is stored before the flag is set, so a
      // thread that sees the flag true also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (youzanLogin == null) ? 0 : youzanLogin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().youzanLogin(youzanLogin);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private YouzanLogin youzanLogin;

      Builder() {
      }

      public Builder youzanLogin(YouzanLogin youzanLogin) {
        this.youzanLogin = youzanLogin;
        return this;
      }

      /**
       * Starts from a copy of the current value when there is one, otherwise from an empty
       * builder, lets the mutator change it, then builds; because YouzanLogin.Builder.build
       * rejects any null string, a mutator starting from empty must set all four fields.
       */
      public Builder youzanLogin(Mutator<YouzanLogin.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        YouzanLogin.Builder builder = this.youzanLogin != null ? this.youzanLogin.toBuilder() : YouzanLogin.builder();
        mutator.accept(builder);
        this.youzanLogin = builder.build();
        return this;
      }

      public Data build() {
        return new Data(youzanLogin);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final YouzanLogin.Mapper youzanLoginFieldMapper = new YouzanLogin.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is read through the field descriptor and handed to the shared nested
        // mapper, which builds the four-string value.
        final YouzanLogin youzanLogin = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<YouzanLogin>() {
          @Override
          public YouzanLogin read(ResponseReader reader) {
            return youzanLoginFieldMapper.map(reader);
          }
        });
        return new Data(youzanLogin);
      }
    }
  }

  /**
   * Input can be set at any point before build, which rejects a missing input before the
   * constructor checks it again.
   */
  public static final class Builder {
    private YouzanLoginInput input;

    Builder() {
    }

    public Builder input(YouzanLoginInput input) {
      this.input = input;
      return this;
    }

    public YouzanLoginMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new YouzanLoginMutation(input);
    }
  }

  public static class YouzanLogin {
    /**
     * All four entries are non-optional strings; their positions are the indexes that marshaller
     * and Mapper use, so reordering this array means updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessToken", "accessToken", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cookieKey", "cookieKey", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cookieValue", "cookieValue", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String accessToken;

    final String cookieKey;

    final String cookieValue;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each field is checked for null, so equals, hashCode and toString can call methods on the
     * fields without guarding.
     */
    public YouzanLogin(String __typename, String accessToken, String cookieKey, String cookieValue) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.accessToken = Utils.checkNotNull(accessToken, "accessToken == null");
      this.cookieKey = Utils.checkNotNull(cookieKey, "cookieKey == null");
      this.cookieValue = Utils.checkNotNull(cookieValue, "cookieValue == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String accessToken() {
      return this.accessToken;
    }

    public String cookieKey() {
      return this.cookieKey;
    }

    public String cookieValue() {
      return this.cookieValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], accessToken);
          writer.writeString($responseFields[2], cookieKey);
          writer.writeString($responseFields[3], cookieValue);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "YouzanLogin{"
          + "__typename=" + __typename + ", "
          + "accessToken=" + accessToken + ", "
          + "cookieKey=" + cookieKey + ", "
          + "cookieValue=" + cookieValue
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof YouzanLogin) {
        YouzanLogin that = (YouzanLogin) o;
        return this.__typename.equals(that.__typename)
         && this.accessToken.equals(that.accessToken)
         && this.cookieKey.equals(that.cookieKey)
         && this.cookieValue.equals(that.cookieValue);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data, applied over four fields: h = ((((1*1000003 ^ a)*1000003 ^ b)*1000003
      // ^ c)*1000003) ^ d, where a to d are the string hashes in field order; multiplication
      // overflow wraps under Java int arithmetic, and field order changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.accessToken.hashCode();
        h *= 1000003;
        h ^= this.cookieKey.hashCode();
        h *= 1000003;
        h ^= this.cookieValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every current value into a new builder, so a changed copy can be built while this
     * instance stays as it is.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .accessToken(accessToken)
        .cookieKey(cookieKey)
        .cookieValue(cookieValue);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String accessToken;

      private String cookieKey;

      private String cookieValue;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder accessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
      }

      public Builder cookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
        return this;
      }

      public Builder cookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
        return this;
      }

      /**
       * Fields are checked in declaration order, so the exception message names the first missing
       * one; the constructor repeats the same checks.
       */
      public YouzanLogin build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(accessToken, "accessToken == null");
        Utils.checkNotNull(cookieKey, "cookieKey == null");
        Utils.checkNotNull(cookieValue, "cookieValue == null");
        return new YouzanLogin(__typename, accessToken, cookieKey, cookieValue);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<YouzanLogin> {
      @Override
      public YouzanLogin map(ResponseReader reader) {
        // Reads the four strings in the order of $responseFields; if the reader returns null for
        // any of them, the constructor's null check throws instead of building a partial value.
        final String __typename = reader.readString($responseFields[0]);
        final String accessToken = reader.readString($responseFields[1]);
        final String cookieKey = reader.readString($responseFields[2]);
        final String cookieValue = reader.readString($responseFields[3]);
        return new YouzanLogin(__typename, accessToken, cookieKey, cookieValue);
      }
    }
  }
}
