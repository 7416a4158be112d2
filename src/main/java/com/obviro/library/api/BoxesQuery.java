/*
 * Defines one GraphQL read that takes a class id and a student id and returns, under a single
 * nullable "boxes" object, the latest teacher activity, notification, share, teacher task and
 * growth plan release. The outer class holds the query text and the variables, builds the request
 * body through OperationRequestBodyComposer, and hands response bytes to
 * SimpleOperationResponseParser, which drives Data.Mapper. Each nested class is an immutable value
 * type that pairs a static $responseFields array with a Mapper that reads fields by index and a
 * marshaller that writes them back by the same indices. The query text, the descriptor arrays, the
 * mappers and the marshallers must stay aligned field for field, because reading and writing rely
 * on array positions rather than on names. Every value class caches its toString and hashCode and
 * offers a Builder, whose Mutator overloads edit nested objects by rebuilding them.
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
import com.obviro.library.api.type.GrowthPlanReleaseGradeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Ties the query text, its variables and the root response mapper together into the Apollo Query
 * contract; Data serves as both the parsed result and the wrapped result, so wrapData returns its
 * argument unchanged.
 */
public final class BoxesQuery implements Query<BoxesQuery.Data, BoxesQuery.Data, BoxesQuery.Variables> {
  /**
   * Opaque identifier handed back by operationId(); nothing in this class computes or checks it,
   * so it must be changed together with the query text if the server matches the two.
   */
  public static final String OPERATION_ID = "5f1e89f9ec218dd7df2cf736b730ab72f9c6c7d30163944f31ba2e5020bf356e";

  /**
   * The selection below must match the $responseFields arrays of the nested classes one for one,
   * because each Mapper reads fields by array index; adding a field here without adding a
   * descriptor and a mapper step leaves that field unread. Both variables are declared ID! and
   * therefore may not be null, which the constructor and Builder enforce.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query BoxesQuery($clazzId: ID!, $studentId: ID!) {\n"
        + "  boxes(clazzId:$clazzId, studentId:$studentId) {\n"
        + "    __typename\n"
        + "    recentTeacherActivity {\n"
        + "      __typename\n"
        + "      content\n"
        + "      createdAt\n"
        + "      images {\n"
        + "        __typename\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "    recentNotification {\n"
        + "      __typename\n"
        + "      content\n"
        + "      createdAt\n"
        + "      images {\n"
        + "        __typename\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "    recentShare {\n"
        + "      __typename\n"
        + "      content\n"
        + "      createdAt\n"
        + "      images {\n"
        + "        __typename\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "    recentTeacherTask {\n"
        + "      __typename\n"
        + "      content\n"
        + "      createdAt\n"
        + "      images {\n"
        + "        __typename\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "    recentGrowthPlanRelease {\n"
        + "      __typename\n"
        + "      currentTerm {\n"
        + "        __typename\n"
        + "        semesterInfo\n"
        + "      }\n"
        + "      growthPlanReleaseGrade\n"
        + "      month\n"
        + "      keyword\n"
        + "      releaseTime(clazzId:$clazzId)\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance returned by name(); the returned string matches the operation name
   * inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BoxesQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so the same Variables instance is used for
   * every request body this query composes.
   */
  private final BoxesQuery.Variables variables;

  /**
   * Rejects a null for either id before the Variables are built, so valueMap and the marshaller
   * never see a null id; passing null throws at construction time rather than when the request is
   * sent.
   */
  public BoxesQuery(String clazzId, String studentId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(studentId, "studentId == null");
    variables = new BoxesQuery.Variables(clazzId, studentId);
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
  public BoxesQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new root mapper on each call; that mapper creates the whole tree of child mappers,
   * so no mapper state carries over between parses.
   */
  @Override
  public ResponseFieldMapper<BoxesQuery.Data> responseFieldMapper() {
    return new BoxesQuery.Data.Mapper();
  }

  /**
   * Offers the same construction as the constructor but lets the two ids be set in any order
   * before build() checks them.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All four parse overloads end here: the parser reads the JSON from the source and uses
   * responseFieldMapper() to turn the data object into Data, with the given adapters converting
   * custom scalars such as ID.
   */
  @Override
  public Response<BoxesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this,scalarTypeAdapters);
  }

  @Override
  public Response<BoxesQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so the ByteString form can reuse the
    // BufferedSource path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<BoxesQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters; a caller that registered its own adapter for ID
    // must use the two-argument form.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<BoxesQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for automatic persisted queries and true for sending the query text, so the
    // body always carries the full minified document.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags; for example, true and false would send the request without
   * the query document, relying on the server side to know the operation.
   */
  @Override public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Identity mapping, since the wrapped type and the data type are the same class here.
   */
  @Override
  public BoxesQuery.Data wrapData(BoxesQuery.Data data) {
    return data;
  }

  /**
   * Mutable holder for the two ids; setters accept null, and nothing is checked until build().
   */
  public static final class Builder {
    private String clazzId;

    private String studentId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * Checks both ids before delegating to the constructor, which checks them again; calling
     * build() with either setter skipped throws.
     */
    public BoxesQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      return new BoxesQuery(clazzId, studentId);
    }
  }

  /**
   * Carries the two ids both as typed fields and as a name-to-value map; the map feeds valueMap()
   * and the fields feed the marshaller.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Linked map so iteration order is clazzId then studentId, the order the entries are put in;
     * transient keeps it out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String clazzId;

    private final String studentId;

    Variables(String clazzId, String studentId) {
      this.clazzId = clazzId;
      this.studentId = studentId;
      // The map keys are the variable names used in the query text and in the argument maps of
      // $responseFields, so they must be kept identical to those names.
      this.valueMap.put("clazzId", clazzId);
      this.valueMap.put("studentId", studentId);
    }

    public String clazzId() {
      return clazzId;
    }

    public String studentId() {
      return studentId;
    }

    /**
     * Hands out a read-only view of the internal map; a caller's attempt to put or remove throws,
     * while the view still reflects the internal map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes both ids as the custom ID scalar, so the ScalarTypeAdapters chosen in
     * composeRequestBody decide how they appear in the JSON body.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @SuppressWarnings("unchecked")
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeCustom("studentId", CustomType.ID, studentId);
        }
      };
    }
  }

  /**
   * Root of the parsed response, holding only the boxes object; its mapper, marshaller and builder
   * all go through that one field.
   */
  public static class Data implements Operation.Data {
    /**
     * The single descriptor names the field "boxes" and maps each argument to a variable
     * reference, so the argument values are taken from Variables rather than fixed here; the true
     * flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("boxes", "boxes", new UnmodifiableMapBuilder<String, Object>(2)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server returns no boxes object; every method below checks for that
     * before touching it.
     */
    final Boxes boxes;

    /**
     * Filled lazily by toString(); because every field is final, the cached text never goes stale.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Separate flag because zero is a legal hash value and cannot by itself mark "not yet
     * computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(Boxes boxes) {
      this.boxes = boxes;
    }

    public Boxes boxes() {
      return this.boxes;
    }

    /**
     * Writes boxes through its own marshaller, or writes null when it is absent, so a round trip
     * through the writer keeps the null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], boxes != null ? boxes.marshaller() : null);
        }
      };
    }

    /**
     * Builds the text once and reuses it; two threads racing here may both build it, but they
     * store identical strings.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "boxes=" + boxes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two Data objects are equal when both boxes are null or when the boxes are equal; any
      // object of another class is unequal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.boxes == null) ? (that.boxes == null) : this.boxes.equals(that.boxes));
      }
      return false;
    }

    /**
     * With boxes null the hash works out to 1 * 1000003 = 1000003, then XOR with 0 leaves 1000003;
     * otherwise the boxes hash is XORed into 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (boxes == null) ? 0 : boxes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder starts with the same Boxes reference, which is safe to share because Boxes
     * is immutable.
     */
    public Builder toBuilder() {
      return new Builder()
        .boxes(this.boxes);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Boxes boxes;

      Builder() {
      }

      public Builder boxes(Boxes boxes) {
        this.boxes = boxes;
        return this;
      }

      /**
       * Edits boxes in place of replacing it: an existing value is turned back into a builder,
       * otherwise an empty one is made, the mutator changes it, and build() produces the new
       * value. If the mutator leaves __typename unset, build() throws.
       */
      public Builder boxes(Mutator<Boxes.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        final Boxes.Builder builder;
        Boxes $v = this.boxes;
        if ($v != null) {
          builder = $v.toBuilder();
        } else {
          builder = Boxes.builder();
        }
        mutator.accept(builder);
        this.boxes = builder.build();
        return this;
      }

      public Data build() {
        return new Data(boxes);
      }
    }

    /**
     * Reads the root object; the Boxes mapper is created once per Data.Mapper and reused for each
     * read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Boxes.Mapper boxesFieldMapper = new Boxes.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader is given a callback instead of a value, and the callback forwards the nested
        // reader to the shared Boxes mapper.
        final Boxes boxes = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Boxes>() {
          @Override
          public Boxes read(ResponseReader reader) {
            return boxesFieldMapper.map(reader);
          }
        });
        return new Data(boxes);
      }
    }
  }

  /**
   * Groups the five most recent items; only __typename is required and each of the five items may
   * be null independently.
   */
  public static class Boxes {
    /**
     * Index order here is relied on by the marshaller and the mapper, which use positions 0 to 5;
     * reordering this array without reordering both would pair values with the wrong fields. The
     * first entry is non-nullable and the five objects are nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("recentTeacherActivity", "recentTeacherActivity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("recentNotification", "recentNotification", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("recentShare", "recentShare", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("recentTeacherTask", "recentTeacherTask", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("recentGrowthPlanRelease", "recentGrowthPlanRelease", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required; the constructor and build() both reject null, which is why equals and hashCode
     * call methods on it without a null check.
     */
    final String __typename;

    final RecentTeacherActivity recentTeacherActivity;

    final RecentNotification recentNotification;

    final RecentShare recentShare;

    final RecentTeacherTask recentTeacherTask;

    final RecentGrowthPlanRelease recentGrowthPlanRelease;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; any of the five children may be passed as null.
     */
    public Boxes(String __typename, RecentTeacherActivity recentTeacherActivity,
        RecentNotification recentNotification, RecentShare recentShare,
        RecentTeacherTask recentTeacherTask, RecentGrowthPlanRelease recentGrowthPlanRelease) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.recentTeacherActivity = recentTeacherActivity;
      this.recentNotification = recentNotification;
      this.recentShare = recentShare;
      this.recentTeacherTask = recentTeacherTask;
      this.recentGrowthPlanRelease = recentGrowthPlanRelease;
    }

    public String __typename() {
      return this.__typename;
    }

    public RecentTeacherActivity recentTeacherActivity() {
      return this.recentTeacherActivity;
    }

    public RecentNotification recentNotification() {
      return this.recentNotification;
    }

    public RecentShare recentShare() {
      return this.recentShare;
    }

    public RecentTeacherTask recentTeacherTask() {
      return this.recentTeacherTask;
    }

    public RecentGrowthPlanRelease recentGrowthPlanRelease() {
      return this.recentGrowthPlanRelease;
    }

    /**
     * Writes fields in descriptor order, sending null for each absent child instead of skipping
     * it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], recentTeacherActivity != null ? recentTeacherActivity.marshaller() : null);
          writer.writeObject($responseFields[2], recentNotification != null ? recentNotification.marshaller() : null);
          writer.writeObject($responseFields[3], recentShare != null ? recentShare.marshaller() : null);
          writer.writeObject($responseFields[4], recentTeacherTask != null ? recentTeacherTask.marshaller() : null);
          writer.writeObject($responseFields[5], recentGrowthPlanRelease != null ? recentGrowthPlanRelease.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Boxes{"
          + "__typename=" + __typename + ", "
          + "recentTeacherActivity=" + recentTeacherActivity + ", "
          + "recentNotification=" + recentNotification + ", "
          + "recentShare=" + recentShare + ", "
          + "recentTeacherTask=" + recentTeacherTask + ", "
          + "recentGrowthPlanRelease=" + recentGrowthPlanRelease
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all six fields, treating two nulls in the same slot as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Boxes) {
        Boxes that = (Boxes) o;
        // No null guard is needed on __typename because the constructor has already rejected null.
        return this.__typename.equals(that.__typename)
         && ((this.recentTeacherActivity == null) ? (that.recentTeacherActivity == null) : this.recentTeacherActivity.equals(that.recentTeacherActivity))
         && ((this.recentNotification == null) ? (that.recentNotification == null) : this.recentNotification.equals(that.recentNotification))
         && ((this.recentShare == null) ? (that.recentShare == null) : this.recentShare.equals(that.recentShare))
         && ((this.recentTeacherTask == null) ? (that.recentTeacherTask == null) : this.recentTeacherTask.equals(that.recentTeacherTask))
         && ((this.recentGrowthPlanRelease == null) ? (that.recentGrowthPlanRelease == null) : this.recentGrowthPlanRelease.equals(that.recentGrowthPlanRelease));
      }
      return false;
    }

    /**
     * Each step multiplies by 1000003 and XORs the next field, so the field order affects the
     * result; an absent child contributes 0, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (recentTeacherActivity == null) ? 0 : recentTeacherActivity.hashCode();
        h *= 1000003;
        h ^= (recentNotification == null) ? 0 : recentNotification.hashCode();
        h *= 1000003;
        h ^= (recentShare == null) ? 0 : recentShare.hashCode();
        h *= 1000003;
        h ^= (recentTeacherTask == null) ? 0 : recentTeacherTask.hashCode();
        h *= 1000003;
        h ^= (recentGrowthPlanRelease == null) ? 0 : recentGrowthPlanRelease.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all six references into a fresh builder; the children are immutable, so sharing them
     * does not let the builder change this object.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .recentTeacherActivity(this.recentTeacherActivity)
        .recentNotification(this.recentNotification)
        .recentShare(this.recentShare)
        .recentTeacherTask(this.recentTeacherTask)
        .recentGrowthPlanRelease(this.recentGrowthPlanRelease);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable counterpart of Boxes; plain setters accept null for every field, and only build()
     * enforces the __typename rule.
     */
    public static final class Builder {
      private String __typename;

      private RecentTeacherActivity recentTeacherActivity;

      private RecentNotification recentNotification;

      private RecentShare recentShare;

      private RecentTeacherTask recentTeacherTask;

      private RecentGrowthPlanRelease recentGrowthPlanRelease;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder recentTeacherActivity(RecentTeacherActivity recentTeacherActivity) {
        this.recentTeacherActivity = recentTeacherActivity;
        return this;
      }

      public Builder recentNotification(RecentNotification recentNotification) {
        this.recentNotification = recentNotification;
        return this;
      }

      public Builder recentShare(RecentShare recentShare) {
        this.recentShare = recentShare;
        return this;
      }

      public Builder recentTeacherTask(RecentTeacherTask recentTeacherTask) {
        this.recentTeacherTask = recentTeacherTask;
        return this;
      }

      public Builder recentGrowthPlanRelease(RecentGrowthPlanRelease recentGrowthPlanRelease) {
        this.recentGrowthPlanRelease = recentGrowthPlanRelease;
        return this;
      }

      /**
       * Same edit-by-rebuild pattern as Data.Builder: starts from the current child's builder or a
       * blank one, lets the mutator change it, then builds. The child's build() throws if its own
       * required fields are left unset.
       */
      public Builder recentTeacherActivity(Mutator<RecentTeacherActivity.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        final RecentTeacherActivity.Builder builder;
        RecentTeacherActivity $v = this.recentTeacherActivity;
        if ($v != null) {
          builder = $v.toBuilder();
        } else {
          builder = RecentTeacherActivity.builder();
        }
        mutator.accept(builder);
        this.recentTeacherActivity = builder.build();
        return this;
      }

      /**
       * Rebuilds the notification child; note that RecentNotification.build() also requires
       * createdAt, so a mutator starting from a blank builder must set it.
       */
      public Builder recentNotification(Mutator<RecentNotification.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        final RecentNotification.Builder builder;
        RecentNotification $v = this.recentNotification;
        if ($v != null) {
          builder = $v.toBuilder();
        } else {
          builder = RecentNotification.builder();
        }
        mutator.accept(builder);
        this.recentNotification = builder.build();
        return this;
      }

      /**
       * Rebuilds the share child; as with notifications, a blank starting builder needs both
       * __typename and createdAt before build() succeeds.
       */
      public Builder recentShare(Mutator<RecentShare.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        final RecentShare.Builder builder;
        RecentShare $v = this.recentShare;
        if ($v != null) {
          builder = $v.toBuilder();
        } else {
          builder = RecentShare.builder();
        }
        mutator.accept(builder);
        this.recentShare = builder.build();
        return this;
      }

      /**
       * Rebuilds the teacher task child; only __typename is required there, so a blank builder
       * with just that set is enough.
       */
      public Builder recentTeacherTask(Mutator<RecentTeacherTask.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        final RecentTeacherTask.Builder builder;
        RecentTeacherTask $v = this.recentTeacherTask;
        if ($v != null) {
          builder = $v.toBuilder();
        } else {
          builder = RecentTeacherTask.builder();
        }
        mutator.accept(builder);
        this.recentTeacherTask = builder.build();
        return this;
      }

      /**
       * Rebuilds the growth plan release child, whose build() needs __typename, currentTerm, the
       * grade and the keyword to be set.
       */
      public Builder recentGrowthPlanRelease(
          Mutator<RecentGrowthPlanRelease.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        final RecentGrowthPlanRelease.Builder builder;
        RecentGrowthPlanRelease $v = this.recentGrowthPlanRelease;
        if ($v != null) {
          builder = $v.toBuilder();
        } else {
          builder = RecentGrowthPlanRelease.builder();
        }
        mutator.accept(builder);
        this.recentGrowthPlanRelease = builder.build();
        return this;
      }

      /**
       * Fails early with the same message as the constructor if __typename was never set.
       */
      public Boxes build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Boxes(__typename, recentTeacherActivity, recentNotification, recentShare, recentTeacherTask, recentGrowthPlanRelease);
      }
    }

    /**
     * One child mapper per item type, created with this mapper and reused for every Boxes it
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Boxes> {
      final RecentTeacherActivity.Mapper recentTeacherActivityFieldMapper = new RecentTeacherActivity.Mapper();

      final RecentNotification.Mapper recentNotificationFieldMapper = new RecentNotification.Mapper();

      final RecentShare.Mapper recentShareFieldMapper = new RecentShare.Mapper();

      final RecentTeacherTask.Mapper recentTeacherTaskFieldMapper = new RecentTeacherTask.Mapper();

      final RecentGrowthPlanRelease.Mapper recentGrowthPlanReleaseFieldMapper = new RecentGrowthPlanRelease.Mapper();

      @Override
      public Boxes map(ResponseReader reader) {
        // A missing __typename comes back as null here and makes the constructor at the end throw.
        final String __typename = reader.readString($responseFields[0]);
        // Each nested read passes a callback that forwards to the matching child mapper; the
        // result may be null for a field the server omits or sets to null.
        final RecentTeacherActivity recentTeacherActivity = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<RecentTeacherActivity>() {
          @Override
          public RecentTeacherActivity read(ResponseReader reader) {
            return recentTeacherActivityFieldMapper.map(reader);
          }
        });
        final RecentNotification recentNotification = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<RecentNotification>() {
          @Override
          public RecentNotification read(ResponseReader reader) {
            return recentNotificationFieldMapper.map(reader);
          }
        });
        final RecentShare recentShare = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<RecentShare>() {
          @Override
          public RecentShare read(ResponseReader reader) {
            return recentShareFieldMapper.map(reader);
          }
        });
        final RecentTeacherTask recentTeacherTask = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<RecentTeacherTask>() {
          @Override
          public RecentTeacherTask read(ResponseReader reader) {
            return recentTeacherTaskFieldMapper.map(reader);
          }
        });
        final RecentGrowthPlanRelease recentGrowthPlanRelease = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<RecentGrowthPlanRelease>() {
          @Override
          public RecentGrowthPlanRelease read(ResponseReader reader) {
            return recentGrowthPlanReleaseFieldMapper.map(reader);
          }
        });
        // Builds the immutable result only after all six fields have been read, in the same order
        // as the descriptor array.
        return new Boxes(__typename, recentTeacherActivity, recentNotification, recentShare, recentTeacherTask, recentGrowthPlanRelease);
      }
    }
  }

  /**
   * Latest teacher activity: required __typename, and content, creation time and image list that
   * may each be null.
   */
  public static class RecentTeacherActivity {
    /**
     * Unlike the notification and share types, createdAt is marked nullable here, so the
     * constructor and build() do not check it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String content;

    final String createdAt;

    /**
     * May be null; when present its elements are Image values read one per list entry.
     */
    final List<Image> images;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; content, createdAt and images pass through as given, and the
     * list reference is stored as is.
     */
    public RecentTeacherActivity(String __typename, String content, String createdAt,
        List<Image> images) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = content;
      this.createdAt = createdAt;
      this.images = images;
    }

    public String __typename() {
      return this.__typename;
    }

    public String content() {
      return this.content;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public List<Image> images() {
      return this.images;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], content);
          writer.writeString($responseFields[2], createdAt);
          // Hands writeList a callback that casts every element to Image and writes it through
          // that image's marshaller; a list of another element type would throw ClassCastException
          // here.
          writer.writeList($responseFields[3], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Image) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RecentTeacherActivity{"
          + "__typename=" + __typename + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "images=" + images
          + "}";
      }
      return $toString;
    }

    /**
     * Image lists are compared with List.equals, so the same images in a different order make the
     * activities unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecentTeacherActivity) {
        RecentTeacherActivity that = (RecentTeacherActivity) o;
        return this.__typename.equals(that.__typename)
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR scheme as Boxes over four fields, with 0 standing in for each null
     * optional field.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder receives the same list reference, not a copy; the Mutator overload of images
     * then replaces it with a new list.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .content(this.content)
        .createdAt(this.createdAt)
        .images(this.images);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable form of the activity; only __typename is required at build time.
     */
    public static final class Builder {
      private String __typename;

      private String content;

      private String createdAt;

      private List<Image> images;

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

      public Builder images(List<Image> images) {
        this.images = images;
        return this;
      }

      /**
       * Converts each current image to a builder, keeping null entries as null, lets the mutator
       * add, remove or edit builders, then builds each one into a new list. For example, images
       * [a, null] become builders [a', null]; a mutator that appends a builder b yields [a, null,
       * b].
       */
      public Builder images(Mutator<List<Image.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // The mutator always receives a modifiable list, empty when images was null, so it can add
        // entries even when none existed.
        List<Image.Builder> $$v = new ArrayList<>();
        List<Image> $v = this.images;
        if ($v != null) {
          for (Image $$i : $v) {
            $$v.add($$i != null ? $$i.toBuilder() : null);
          }
        }
        mutator.accept($$v);
        // A fresh result list means the list held before the call is not changed by this method.
        final List<Image> $r = new ArrayList<>();
        for (Image.Builder builder : $$v) {
          $r.add(builder != null ? builder.build() : null);
        }
        this.images = $r;
        return this;
      }

      /**
       * Only __typename is enforced; an activity with no content, time or images is accepted.
       */
      public RecentTeacherActivity build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new RecentTeacherActivity(__typename, content, createdAt, images);
      }
    }

    /**
     * Reads one activity, reusing one Image mapper across all list entries.
     */
    public static final class Mapper implements ResponseFieldMapper<RecentTeacherActivity> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public RecentTeacherActivity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String content = reader.readString($responseFields[1]);
        final String createdAt = reader.readString($responseFields[2]);
        // The list reader is called once per element and reads each element as an object through
        // the Image mapper; a null list in the response leaves images null.
        final List<Image> images = reader.readList($responseFields[3], new ResponseReader.ListReader<Image>() {
          @Override
          public Image read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
              @Override
              public Image read(ResponseReader reader) {
                return imageFieldMapper.map(reader);
              }
            });
          }
        });
        // Builds the activity from the four values read above, in descriptor order.
        return new RecentTeacherActivity(__typename, content, createdAt, images);
      }
    }
  }

  /**
   * Image reference for a teacher activity: both the type name and the id are required.
   */
  public static class Image {
    /**
     * The id is declared as the custom ID scalar, so reading and writing it go through the scalar
     * adapters instead of plain string handling.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null for either field, so every Image has both values, which equals and hashCode
     * depend on.
     */
    public Image(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because the array is typed as ResponseField while writeCustom takes
          // the custom-type subclass that forCustomType created at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    /**
     * Equal only to another Image with the same type name and id; an Image1, Image2 or Image3 with
     * identical values is not equal because the instanceof check fails.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    /**
     * Computes ((1000003 XOR typeHash) * 1000003) XOR idHash with wrapping int arithmetic and
     * caches it after the first call.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Starts a builder from this image's two values, used by the list Mutator in
     * RecentTeacherActivity.Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      /**
       * Both fields must be set; a builder created blank inside a list mutator throws here unless
       * the mutator sets them.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Image(__typename, id);
      }
    }

    /**
     * Reads the type name and then the id through the custom-scalar path, using the same cast as
     * the marshaller.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The generic result of readCustomType is taken as a String, so the adapter in use for ID
        // must produce strings; a null id then makes the constructor throw.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Image(__typename, id);
      }
    }
  }

  /**
   * Latest notification: same shape as the teacher activity, except that createdAt is required.
   */
  public static class RecentNotification {
    /**
     * The createdAt entry carries false for nullable, which is why both the constructor and
     * build() check it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String content;

    final String createdAt;

    /**
     * Element type is Image1, a separate class from Image, so lists from different item types
     * never mix.
     */
    final List<Image1> images;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RecentNotification(String __typename, String content, String createdAt,
        List<Image1> images) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = content;
      // Throws on a null creation time, so a response lacking createdAt for a notification fails
      // during mapping.
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.images = images;
    }

    public String __typename() {
      return this.__typename;
    }

    public String content() {
      return this.content;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public List<Image1> images() {
      return this.images;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], content);
          writer.writeString($responseFields[2], createdAt);
          // Same list-writing callback as the activity, casting each element to Image1 before
          // writing it.
          writer.writeList($responseFields[3], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Image1) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RecentNotification{"
          + "__typename=" + __typename + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "images=" + images
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecentNotification) {
        RecentNotification that = (RecentNotification) o;
        // createdAt is compared without a null guard because the constructor never lets it be
        // null.
        return this.__typename.equals(that.__typename)
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && this.createdAt.equals(that.createdAt)
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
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
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        // No null branch for createdAt here, for the same reason as in equals.
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the four values, again sharing the list reference with the new builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .content(this.content)
        .createdAt(this.createdAt)
        .images(this.images);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String content;

      private String createdAt;

      private List<Image1> images;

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

      public Builder images(List<Image1> images) {
        this.images = images;
        return this;
      }

      /**
       * Same rebuild-by-builders steps as the activity's image mutator, working on Image1
       * builders; null entries stay null through the round trip.
       */
      public Builder images(Mutator<List<Image1.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Image1.Builder> $$v = new ArrayList<>();
        List<Image1> $v = this.images;
        if ($v != null) {
          for (Image1 $$i : $v) {
            $$v.add($$i != null ? $$i.toBuilder() : null);
          }
        }
        mutator.accept($$v);
        final List<Image1> $r = new ArrayList<>();
        for (Image1.Builder builder : $$v) {
          $r.add(builder != null ? builder.build() : null);
        }
        this.images = $r;
        return this;
      }

      /**
       * Checks createdAt in addition to __typename, matching the stricter constructor.
       */
      public RecentNotification build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        return new RecentNotification(__typename, content, createdAt, images);
      }
    }

    /**
     * Reads one notification, reusing a single Image1 mapper for the image list.
     */
    public static final class Mapper implements ResponseFieldMapper<RecentNotification> {
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();

      @Override
      public RecentNotification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String content = reader.readString($responseFields[1]);
        // A null or missing createdAt read here makes the constructor below throw.
        final String createdAt = reader.readString($responseFields[2]);
        // One callback call per list element, each reading the element as an object through the
        // Image1 mapper.
        final List<Image1> images = reader.readList($responseFields[3], new ResponseReader.ListReader<Image1>() {
          @Override
          public Image1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image1>() {
              @Override
              public Image1 read(ResponseReader reader) {
                return image1FieldMapper.map(reader);
              }
            });
          }
        });
        return new RecentNotification(__typename, content, createdAt, images);
      }
    }
  }

  /**
   * Image reference for a notification, identical in fields and rules to Image but a distinct
   * type.
   */
  public static class Image1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both arguments must be non-null, as with Image.
     */
    public Image1(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Same cast to the custom-type subclass as in Image, for the same reason.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image1{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Image1 can be equal, even if an Image carries the same two values.
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    /**
     * Same two-field hash as Image, cached after the first call.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      /**
       * Throws unless both fields were set, which matters for builders created blank inside the
       * notification list mutator.
       */
      public Image1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Image1(__typename, id);
      }
    }

    /**
     * Reads the type name and the custom-scalar id and builds an Image1.
     */
    public static final class Mapper implements ResponseFieldMapper<Image1> {
      @Override
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Image1(__typename, id);
      }
    }
  }

  /**
   * Latest share: required __typename and createdAt, optional content and image list of Image2.
   */
  public static class RecentShare {
    /**
     * createdAt is non-nullable here, matching the notification type and unlike the activity and
     * task types.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String content;

    final String createdAt;

    final List<Image2> images;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename and createdAt; content and images may be null.
     */
    public RecentShare(String __typename, String content, String createdAt, List<Image2> images) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = content;
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.images = images;
    }

    public String __typename() {
      return this.__typename;
    }

    public String content() {
      return this.content;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public List<Image2> images() {
      return this.images;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], content);
          writer.writeString($responseFields[2], createdAt);
          // Writes the image list by casting each element to Image2 and writing it through its
          // marshaller.
          writer.writeList($responseFields[3], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Image2) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RecentShare{"
          + "__typename=" + __typename + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "images=" + images
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecentShare) {
        RecentShare that = (RecentShare) o;
        // Compares createdAt directly, relying on the constructor's non-null check; the list
        // comparison is order-sensitive.
        return this.__typename.equals(that.__typename)
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && this.createdAt.equals(that.createdAt)
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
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
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        // createdAt is hashed without a null branch, consistent with equals.
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The list reference passes to the builder unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .content(this.content)
        .createdAt(this.createdAt)
        .images(this.images);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String content;

      private String createdAt;

      private List<Image2> images;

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

      public Builder images(List<Image2> images) {
        this.images = images;
        return this;
      }

      /**
       * Rebuilds the image list through Image2 builders, giving the mutator an empty modifiable
       * list when images was null and keeping null entries.
       */
      public Builder images(Mutator<List<Image2.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Image2.Builder> $$v = new ArrayList<>();
        List<Image2> $v = this.images;
        if ($v != null) {
          for (Image2 $$i : $v) {
            $$v.add($$i != null ? $$i.toBuilder() : null);
          }
        }
        mutator.accept($$v);
        final List<Image2> $r = new ArrayList<>();
        for (Image2.Builder builder : $$v) {
          $r.add(builder != null ? builder.build() : null);
        }
        this.images = $r;
        return this;
      }

      /**
       * Both required fields are checked before the constructor runs.
       */
      public RecentShare build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        return new RecentShare(__typename, content, createdAt, images);
      }
    }

    /**
     * Reads one share, reusing a single Image2 mapper for every image.
     */
    public static final class Mapper implements ResponseFieldMapper<RecentShare> {
      final Image2.Mapper image2FieldMapper = new Image2.Mapper();

      @Override
      public RecentShare map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String content = reader.readString($responseFields[1]);
        // A null here causes the constructor to throw, since createdAt is required for shares.
        final String createdAt = reader.readString($responseFields[2]);
        // The list reader maps each element as an object through the Image2 mapper.
        final List<Image2> images = reader.readList($responseFields[3], new ResponseReader.ListReader<Image2>() {
          @Override
          public Image2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image2>() {
              @Override
              public Image2 read(ResponseReader reader) {
                return image2FieldMapper.map(reader);
              }
            });
          }
        });
        return new RecentShare(__typename, content, createdAt, images);
      }
    }
  }

  /**
   * Image reference for a share; same required type name and id as the other image types.
   */
  public static class Image2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either field.
     */
    public Image2(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the id through the custom-scalar path after the cast to the custom-type field.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image2{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality needs another Image2 with the same type name and id.
      if (o instanceof Image2) {
        Image2 that = (Image2) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    /**
     * Two-field multiply-and-XOR hash, computed once and cached.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      /**
       * Both fields are required at build time.
       */
      public Image2 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Image2(__typename, id);
      }
    }

    /**
     * Reads the two fields and builds an Image2; a null id makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Image2> {
      @Override
      public Image2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Image2(__typename, id);
      }
    }
  }

  /**
   * Latest teacher task: same nullability as the teacher activity, with only __typename required.
   */
  public static class RecentTeacherTask {
    /**
     * createdAt is nullable here, so a task without a creation time is accepted during mapping.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String content;

    final String createdAt;

    final List<Image3> images;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RecentTeacherTask(String __typename, String content, String createdAt,
        List<Image3> images) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = content;
      // No check on createdAt, unlike the notification and share constructors.
      this.createdAt = createdAt;
      this.images = images;
    }

    public String __typename() {
      return this.__typename;
    }

    public String content() {
      return this.content;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public List<Image3> images() {
      return this.images;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], content);
          writer.writeString($responseFields[2], createdAt);
          // Casts each list element to Image3 while writing the image list.
          writer.writeList($responseFields[3], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Image3) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RecentTeacherTask{"
          + "__typename=" + __typename + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "images=" + images
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecentTeacherTask) {
        RecentTeacherTask that = (RecentTeacherTask) o;
        // Null-aware comparison on content, createdAt and images; two tasks with both createdAt
        // values null are equal in that slot.
        return this.__typename.equals(that.__typename)
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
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
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        // createdAt has a null branch here because this type allows it to be null.
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the four values into a new builder, sharing the list reference.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .content(this.content)
        .createdAt(this.createdAt)
        .images(this.images);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String content;

      private String createdAt;

      private List<Image3> images;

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

      public Builder images(List<Image3> images) {
        this.images = images;
        return this;
      }

      /**
       * Same image-list rebuild as the other item types, working on Image3 builders.
       */
      public Builder images(Mutator<List<Image3.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Image3.Builder> $$v = new ArrayList<>();
        List<Image3> $v = this.images;
        if ($v != null) {
          for (Image3 $$i : $v) {
            $$v.add($$i != null ? $$i.toBuilder() : null);
          }
        }
        mutator.accept($$v);
        final List<Image3> $r = new ArrayList<>();
        for (Image3.Builder builder : $$v) {
          $r.add(builder != null ? builder.build() : null);
        }
        this.images = $r;
        return this;
      }

      /**
       * Only __typename is enforced, as in the constructor.
       */
      public RecentTeacherTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new RecentTeacherTask(__typename, content, createdAt, images);
      }
    }

    /**
     * Reads one task, reusing a single Image3 mapper for the list.
     */
    public static final class Mapper implements ResponseFieldMapper<RecentTeacherTask> {
      final Image3.Mapper image3FieldMapper = new Image3.Mapper();

      @Override
      public RecentTeacherTask map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String content = reader.readString($responseFields[1]);
        // A null creation time is kept as null rather than rejected.
        final String createdAt = reader.readString($responseFields[2]);
        // Each list element is read as an object through the Image3 mapper.
        final List<Image3> images = reader.readList($responseFields[3], new ResponseReader.ListReader<Image3>() {
          @Override
          public Image3 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image3>() {
              @Override
              public Image3 read(ResponseReader reader) {
                return image3FieldMapper.map(reader);
              }
            });
          }
        });
        return new RecentTeacherTask(__typename, content, createdAt, images);
      }
    }
  }

  /**
   * Image reference for a teacher task; same fields and rules as the other three image types.
   */
  public static class Image3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both values are required, so equals and hashCode never meet a null.
     */
    public Image3(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Same custom-field cast as the other image marshallers.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image3{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Image3 with the same two values is equal.
      if (o instanceof Image3) {
        Image3 that = (Image3) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes and caches the same two-field hash as the other image types.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      /**
       * Throws unless both fields were set on the builder.
       */
      public Image3 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Image3(__typename, id);
      }
    }

    /**
     * Reads the type name and custom-scalar id into an Image3.
     */
    public static final class Mapper implements ResponseFieldMapper<Image3> {
      @Override
      public Image3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Image3(__typename, id);
      }
    }
  }

  /**
   * Latest growth plan release: every field but releaseTime is required, and it holds a nested
   * term object, an enum grade and a primitive month.
   */
  public static class RecentGrowthPlanRelease {
    /**
     * releaseTime carries an argument map whose clazzId entry refers to the query variable of the
     * same name, so its value comes from Variables; this is the only nullable entry in the array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentTerm", "currentTerm", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("growthPlanReleaseGrade", "growthPlanReleaseGrade", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("month", "month", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("keyword", "keyword", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("releaseTime", "releaseTime", new UnmodifiableMapBuilder<String, Object>(1)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final CurrentTerm currentTerm;

    /**
     * Enum value; the mapper converts the raw string, and the marshaller writes back rawValue().
     */
    final GrowthPlanReleaseGradeEnum growthPlanReleaseGrade;

    /**
     * Primitive int, so it can never be null and has no null branch in equals or hashCode.
     */
    final int month;

    final String keyword;

    final String releaseTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks four references for null; month needs no check, and releaseTime may be null.
     */
    public RecentGrowthPlanRelease(String __typename, CurrentTerm currentTerm,
        GrowthPlanReleaseGradeEnum growthPlanReleaseGrade, int month, String keyword,
        String releaseTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.currentTerm = Utils.checkNotNull(currentTerm, "currentTerm == null");
      this.growthPlanReleaseGrade = Utils.checkNotNull(growthPlanReleaseGrade, "growthPlanReleaseGrade == null");
      this.month = month;
      this.keyword = Utils.checkNotNull(keyword, "keyword == null");
      this.releaseTime = releaseTime;
    }

    public String __typename() {
      return this.__typename;
    }

    public CurrentTerm currentTerm() {
      return this.currentTerm;
    }

    public GrowthPlanReleaseGradeEnum growthPlanReleaseGrade() {
      return this.growthPlanReleaseGrade;
    }

    public int month() {
      return this.month;
    }

    public String keyword() {
      return this.keyword;
    }

    public String releaseTime() {
      return this.releaseTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Calls currentTerm.marshaller() without a null guard because the constructor rejects a
          // null term.
          writer.writeObject($responseFields[1], currentTerm.marshaller());
          // Writes the enum's raw string form rather than its Java name.
          writer.writeString($responseFields[2], growthPlanReleaseGrade.rawValue());
          // Month goes out as an int through the int descriptor at index 3.
          writer.writeInt($responseFields[3], month);
          writer.writeString($responseFields[4], keyword);
          // releaseTime is written as given, including null.
          writer.writeString($responseFields[5], releaseTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RecentGrowthPlanRelease{"
          + "__typename=" + __typename + ", "
          + "currentTerm=" + currentTerm + ", "
          + "growthPlanReleaseGrade=" + growthPlanReleaseGrade + ", "
          + "month=" + month + ", "
          + "keyword=" + keyword + ", "
          + "releaseTime=" + releaseTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecentGrowthPlanRelease) {
        RecentGrowthPlanRelease that = (RecentGrowthPlanRelease) o;
        // Compares month with == as a primitive and the other required fields directly; only
        // releaseTime is compared null-aware.
        return this.__typename.equals(that.__typename)
         && this.currentTerm.equals(that.currentTerm)
         && this.growthPlanReleaseGrade.equals(that.growthPlanReleaseGrade)
         && this.month == that.month
         && this.keyword.equals(that.keyword)
         && ((this.releaseTime == null) ? (that.releaseTime == null) : this.releaseTime.equals(that.releaseTime));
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
        h ^= currentTerm.hashCode();
        h *= 1000003;
        h ^= growthPlanReleaseGrade.hashCode();
        h *= 1000003;
        // The month value is XORed in directly as its own hash; for example, with month 3 the
        // running value is multiplied by 1000003 and then XORed with 3.
        h ^= month;
        h *= 1000003;
        h ^= keyword.hashCode();
        h *= 1000003;
        h ^= (releaseTime == null) ? 0 : releaseTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all six values, including the immutable CurrentTerm reference and the enum constant.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .currentTerm(this.currentTerm)
        .growthPlanReleaseGrade(this.growthPlanReleaseGrade)
        .month(this.month)
        .keyword(this.keyword)
        .releaseTime(this.releaseTime);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private CurrentTerm currentTerm;

      private GrowthPlanReleaseGradeEnum growthPlanReleaseGrade;

      /**
       * Defaults to 0 if never set, and build() does not check it, so a forgotten month silently
       * becomes 0.
       */
      private int month;

      private String keyword;

      private String releaseTime;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder currentTerm(CurrentTerm currentTerm) {
        this.currentTerm = currentTerm;
        return this;
      }

      public Builder growthPlanReleaseGrade(
          GrowthPlanReleaseGradeEnum growthPlanReleaseGrade) {
        this.growthPlanReleaseGrade = growthPlanReleaseGrade;
        return this;
      }

      public Builder month(int month) {
        this.month = month;
        return this;
      }

      public Builder keyword(String keyword) {
        this.keyword = keyword;
        return this;
      }

      public Builder releaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
        return this;
      }

      /**
       * Edits the nested term by rebuilding it from its builder, or from a blank builder when no
       * term is set; the mutator must set __typename or CurrentTerm.build() throws.
       */
      public Builder currentTerm(Mutator<CurrentTerm.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        final CurrentTerm.Builder builder;
        CurrentTerm $v = this.currentTerm;
        if ($v != null) {
          builder = $v.toBuilder();
        } else {
          builder = CurrentTerm.builder();
        }
        mutator.accept(builder);
        this.currentTerm = builder.build();
        return this;
      }

      /**
       * Checks the four required references in the same order as the constructor; month and
       * releaseTime are not checked.
       */
      public RecentGrowthPlanRelease build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(currentTerm, "currentTerm == null");
        Utils.checkNotNull(growthPlanReleaseGrade, "growthPlanReleaseGrade == null");
        Utils.checkNotNull(keyword, "keyword == null");
        return new RecentGrowthPlanRelease(__typename, currentTerm, growthPlanReleaseGrade, month, keyword, releaseTime);
      }
    }

    /**
     * Reads one growth plan release, reusing one CurrentTerm mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<RecentGrowthPlanRelease> {
      final CurrentTerm.Mapper currentTermFieldMapper = new CurrentTerm.Mapper();

      @Override
      public RecentGrowthPlanRelease map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested term is read through its mapper; a null result makes the constructor throw,
        // since the term is required.
        final CurrentTerm currentTerm = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CurrentTerm>() {
          @Override
          public CurrentTerm read(ResponseReader reader) {
            return currentTermFieldMapper.map(reader);
          }
        });
        final GrowthPlanReleaseGradeEnum growthPlanReleaseGrade;
        // The grade arrives as a raw string and is converted only when present;
        // GrowthPlanReleaseGradeEnum.safeValueOf decides the result for each raw value.
        String growthPlanReleaseGradeRaw = reader.readString($responseFields[2]);
        if (growthPlanReleaseGradeRaw != null) {
          growthPlanReleaseGrade = GrowthPlanReleaseGradeEnum.safeValueOf(growthPlanReleaseGradeRaw);
        } else {
          // A missing grade becomes null here, and the constructor's check then rejects it with an
          // exception.
          growthPlanReleaseGrade = null;
        }
        // Read through the int descriptor and stored in a primitive local.
        final int month = reader.readInt($responseFields[3]);
        final String keyword = reader.readString($responseFields[4]);
        // releaseTime is read with the argument-bearing descriptor at index 5 and may be null.
        final String releaseTime = reader.readString($responseFields[5]);
        // Builds the result from the six values read in descriptor order.
        return new RecentGrowthPlanRelease(__typename, currentTerm, growthPlanReleaseGrade, month, keyword, releaseTime);
      }
    }
  }

  /**
   * The term attached to a growth plan release: a required type name and a nullable semester
   * description.
   */
  public static class CurrentTerm {
    /**
     * semesterInfo is marked nullable, so only __typename is checked on construction.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("semesterInfo", "semesterInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String semesterInfo;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects only a null __typename; semesterInfo is stored as given.
     */
    public CurrentTerm(String __typename, String semesterInfo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.semesterInfo = semesterInfo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String semesterInfo() {
      return this.semesterInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], semesterInfo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentTerm{"
          + "__typename=" + __typename + ", "
          + "semesterInfo=" + semesterInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentTerm) {
        CurrentTerm that = (CurrentTerm) o;
        // semesterInfo is compared null-aware, __typename directly.
        return this.__typename.equals(that.__typename)
         && ((this.semesterInfo == null) ? (that.semesterInfo == null) : this.semesterInfo.equals(that.semesterInfo));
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
        // A null semesterInfo adds 0 after the multiply step.
        h ^= (semesterInfo == null) ? 0 : semesterInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .semesterInfo(this.semesterInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String semesterInfo;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder semesterInfo(String semesterInfo) {
        this.semesterInfo = semesterInfo;
        return this;
      }

      /**
       * Only __typename is required, which is what the currentTerm mutator in the growth plan
       * builder must supply.
       */
      public CurrentTerm build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CurrentTerm(__typename, semesterInfo);
      }
    }

    /**
     * Reads the two strings and builds a CurrentTerm; a missing __typename makes the constructor
     * throw.
     */
    public static final class Mapper implements ResponseFieldMapper<CurrentTerm> {
      @Override
      public CurrentTerm map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String semesterInfo = reader.readString($responseFields[1]);
        return new CurrentTerm(__typename, semesterInfo);
      }
    }
  }
}
