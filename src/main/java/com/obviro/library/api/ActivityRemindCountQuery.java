/*
 * Builds a GraphQL query that asks the server for the totalCount of backlogsV1 entries of type
 * ACTIVITY for one class id and one child id, under the alias activityRemind. A caller creates the
 * query with two non-null ids, either through the constructor or through Builder; the ids go into
 * Variables, which feeds them to the request body as ID custom scalars. The reply goes through
 * SimpleOperationResponseParser, which reads it with Data.Mapper; that mapper hands the nested
 * object to ActivityRemind.Mapper, giving immutable Data and ActivityRemind values. Both value
 * classes cache their toString and hashCode results after the first call.
 */
package com.obviro.library.api;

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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;
import okio.ByteString;

public final class ActivityRemindCountQuery implements com.apollographql.apollo.api.Query<ActivityRemindCountQuery.Data, ActivityRemindCountQuery.Data, ActivityRemindCountQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); treat it as an opaque token, because it is not
   * computed here from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "7fa7c3884f6d9299024249db0073f693a5cebf71853eb615fc4e963e76832511";

  /**
   * Minified once, when the class loads. The alias activityRemind renames backlogsV1, which is why
   * Data reads the response key activityRemind for field backlogsV1. validTypes is written as the
   * literal [ACTIVITY], so only the two ids are variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
        "query ActivityRemindCountQuery($clazzId:ID!, $childId:ID!) {\n"
        + "  activityRemind:backlogsV1(clazzId:$clazzId, childId:$childId, validTypes: [ACTIVITY]) {\n"
        + "    __typename\n"
        + "    totalCount\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "ActivityRemindCountQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so one query instance always sends the same
   * pair of ids.
   */
  private final ActivityRemindCountQuery.Variables variables;

  /**
   * Both ids are required: a null throws from checkNotNull before Variables is built, so no query
   * with a missing id can exist.
   */
  public ActivityRemindCountQuery(String clazzId, String childId) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(childId, "childId == null");
    variables = new ActivityRemindCountQuery.Variables(clazzId, childId);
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
  public ActivityRemindCountQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ActivityRemindCountQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; the mapper keeps its nested ActivityRemind mapper as a
    // field.
    return new ActivityRemindCountQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ActivityRemindCountQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The ByteString forms first wrap the bytes in an okio Buffer,
    // and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ActivityRemindCountQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ActivityRemindCountQuery.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ActivityRemindCountQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The arguments follow the order of the three-argument overload below: autoPersistQuery false,
    // withQueryDocument true, so the default body carries the full query text.
    return OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          scalarTypeAdapters
    );
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQuery,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
          this,
          autoPersistQuery,
          withQueryDocument,
          scalarTypeAdapters
    );
  }

  /**
   * Data is both the raw and the wrapped data type, so wrapping returns the same object.
   */
  @Override
  public ActivityRemindCountQuery.Data wrapData(ActivityRemindCountQuery.Data data) {
    return data;
  }

  /**
   * The setters do no checks and nulls are rejected only in build(), so setters can be called in
   * any order and the builder can be reused.
   */
  public static final class Builder {
    private String clazzId;

    private String childId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public ActivityRemindCountQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(childId, "childId == null");
      return new ActivityRemindCountQuery(clazzId, childId);
    }
  }

  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final String clazzId;

    private final String childId;

    /**
     * Insertion order keeps clazzId ahead of childId. Being transient, the map is left out of Java
     * serialization. valueMap() hands out a read-only view of this map.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazzId, String childId) {
      this.clazzId = clazzId;
      this.childId = childId;
      this.valueMap.put("clazzId", clazzId);
      this.valueMap.put("childId", childId);
    }

    public String clazzId() {
      return clazzId;
    }

    public String childId() {
      return childId;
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
          // Both ids are written as the ID custom type, so the ScalarTypeAdapters given to
          // composeRequestBody decide how they are encoded. The write order matches valueMap.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeCustom("childId", CustomType.ID, childId);
        }
      };
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * One field: response key activityRemind, server field backlogsV1. clazzId and childId point
     * to the query variables by name, and validTypes is stored as literal text. The true flag
     * marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("activityRemind", "backlogsV1", new UnmodifiableMapBuilder<String, Object>(3)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
        .put("validTypes", "[ACTIVITY]")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the aliased field; the constructor does not check it.
     */
    final ActivityRemind activityRemind;

    /**
     * Lazily filled caches, volatile so that other threads see the written value. A race can only
     * compute the same string twice, because the fields it reads never change.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ActivityRemind activityRemind) {
      this.activityRemind = activityRemind;
    }

    public ActivityRemind activityRemind() {
      return this.activityRemind;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null activityRemind is written as a null object, not skipped.
          writer.writeObject($responseFields[0], activityRemind != null ? activityRemind.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "activityRemind=" + activityRemind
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
        return ((this.activityRemind == null) ? (that.activityRemind == null) : this.activityRemind.equals(that.activityRemind));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked value: h = 1 * 1000003 = 1000003, which is then XORed with the child's hash, so a
        // null child gives exactly 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (activityRemind == null) ? 0 : activityRemind.hashCode();
        $hashCode = h;
        // The hash is stored before the flag. Since both are volatile, a thread that sees the flag
        // as true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().activityRemind(this.activityRemind);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ActivityRemind activityRemind;

      Builder() {
      }

      public Builder activityRemind(ActivityRemind activityRemind) {
        this.activityRemind = activityRemind;
        return this;
      }

      public Builder activityRemind(Mutator<ActivityRemind.Builder> mutator) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        // The mutator edits a copy of the current value, or a blank builder if there is none. A
        // blank builder whose mutator never sets __typename throws when build() is called.
        ActivityRemind.Builder builder = activityRemind != null ? activityRemind.toBuilder() : ActivityRemind.builder();
        mutator.accept(builder);
        this.activityRemind = builder.build();
        return this;
      }

      public Data build() {
        return new Data(activityRemind);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ActivityRemind.Mapper activityRemindFieldMapper = new ActivityRemind.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls back with a reader scoped to the nested object, and the shared mapper
        // turns that object into an ActivityRemind.
        final ActivityRemind activityRemind = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ActivityRemind>() {
          @Override
          public ActivityRemind read(ResponseReader reader) {
            return activityRemindFieldMapper.map(reader);
          }
        });
        return new Data(activityRemind);
      }
    }
  }

  public static class ActivityRemind {
    /**
     * __typename is declared non-null (false) and totalCount nullable (true), matching the null
     * checks in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed Integer, so a null count from the server stays null instead of becoming 0.
     */
    final Integer totalCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ActivityRemind(String __typename, Integer totalCount) {
      // A response without __typename fails here with a throw from checkNotNull, so every
      // ActivityRemind has a non-null type name.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer totalCount() {
      return this.totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ActivityRemind{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ActivityRemind) {
        ActivityRemind that = (ActivityRemind) o;
        // __typename can be compared without a null check because the constructor rejects null.
        return this.__typename.equals(that.__typename)
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked value: with typename hash t and count 5, h = ((1000003 ^ t) * 1000003) ^ 5,
        // because an Integer hashes to its own value. int overflow wraps silently.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).totalCount(this.totalCount);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer totalCount;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder totalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public ActivityRemind build() {
        // Same check as the constructor, repeated so the builder fails with the same message
        // before constructing anything.
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        return new ActivityRemind(__typename, totalCount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ActivityRemind> {
      @Override
      public ActivityRemind map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fields are read in $responseFields order. readInt yields null for a null count, and the
        // constructor accepts that.
        final Integer totalCount = reader.readInt($responseFields[1]);
        return new ActivityRemind(__typename, totalCount);
      }
    }
  }
}
