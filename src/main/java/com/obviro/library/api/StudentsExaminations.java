/*
 * Describes one GraphQL query that fetches a child's student examination records and turns the
 * JSON reply into immutable value objects. A caller builds the query through Builder, which fills
 * Variables; the Apollo runtime then sends QUERY_DOCUMENT or OPERATION_ID with the variable map
 * and gives the reply to parse. Parsing goes from Data.Mapper to StudentsExamination.Mapper, which
 * reads __typename and then hands the same reader to Fragments.Mapper to fill a
 * PhysicalExaminationFragment. The marshallers write the same tree back in that order, and each
 * value class caches its toString and hashCode because its fields are final.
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
import com.obviro.library.api.fragment.PhysicalExaminationFragment;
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

public final class StudentsExaminations implements Query<StudentsExaminations.Data, StudentsExaminations.Data, StudentsExaminations.Variables> {
  /**
   * Identifier that operationId() returns; the request body carries it when composeRequestBody is
   * called with autoPersistQueries set.
   */
  public static final String OPERATION_ID = "4082ed0e86f080885e7a9f01a8a165315ff071c5a57e92b68fe3424c6033640c";

  /**
   * Minified once at class load. The text contains the PhysicalExaminationFragment definition as
   * well as the spread that uses it, because the server can only resolve "...
   * PhysicalExaminationFragment" if the fragment travels in the same document.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query StudentsExaminations($childId:ID!, $studentId:ID, $currentId:ID) {\n"
        + "  studentsExaminations(childId:$childId, studentId:$studentId, currentId:$currentId) {\n"
        + "    __typename\n"
        + "    ... PhysicalExaminationFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment PhysicalExaminationFragment on StudentsExamination {\n"
        + "  __typename\n"
        + "  backAndForth\n"
        + "  balanceBeam\n"
        + "  caries\n"
        + "  cariesAssessment\n"
        + "  createdAt\n"
        + "  examinationType\n"
        + "  footballCurveDribbleShot\n"
        + "  gripStrength\n"
        + "  hang\n"
        + "  happenedAt\n"
        + "  height\n"
        + "  heightAssessment\n"
        + "  heme\n"
        + "  hemeAssessment\n"
        + "  hop\n"
        + "  id\n"
        + "  jumpWithBothFeet\n"
        + "  leftEye\n"
        + "  leftEyeAssessment\n"
        + "  leftHandBounce\n"
        + "  leftHandThrow\n"
        + "  physicalExamination {\n"
        + "    __typename\n"
        + "    happenedAt\n"
        + "    createdAt\n"
        + "    title\n"
        + "    heightUnit\n"
        + "    hemeUnit\n"
        + "    cariesUnit\n"
        + "    weightUnit\n"
        + "    creator {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      nickname\n"
        + "    }\n"
        + "  }\n"
        + "  physicalFitness {\n"
        + "    __typename\n"
        + "    createdAt\n"
        + "    creator {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      nickname\n"
        + "    }\n"
        + "    happenedAt\n"
        + "    id\n"
        + "    title\n"
        + "  }\n"
        + "  rightEye\n"
        + "  rightEyeAssessment\n"
        + "  rightHandBounce\n"
        + "  rightHandThrow\n"
        + "  ropeSkipping\n"
        + "  settingForwardBending\n"
        + "  shotTennis\n"
        + "  singleFootStand\n"
        + "  standingLongJump\n"
        + "  steeplechase\n"
        + "  straightRun\n"
        + "  student {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "  }\n"
        + "  tapBall\n"
        + "  vitalCapacity\n"
        + "  weight\n"
        + "  weightAssessment\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "StudentsExaminations";
    }
  };

  private final StudentsExaminations.Variables variables;

  /**
   * childId is the required ID! argument; the other two are Input wrappers so that "not sent" can
   * differ from "sent as null". Every wrapper must be non-null, so an unset optional value is
   * passed as Input.absent() rather than null, which is what Builder does by default.
   */
  public StudentsExaminations(String childId, Input<String> studentId,
      Input<String> currentId) {
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(studentId, "studentId == null");
    Utils.checkNotNull(currentId, "currentId == null");
    variables = new StudentsExaminations.Variables(childId, studentId, currentId);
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
  public StudentsExaminations.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<StudentsExaminations.Data> responseFieldMapper() {
    // A new mapper per call, so no parsing state is shared between responses.
    return new StudentsExaminations.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parse overloads all end here: the ByteString versions wrap the bytes in an okio Buffer,
   * and the versions without adapters use ScalarTypeAdapters.DEFAULT. The parser then reads the
   * reply through responseFieldMapper().
   */
  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults are autoPersistQueries false and withQueryDocument true, so the full query text is
    // sent; the three-argument overload lets callers choose other flags.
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

  @Override
  public Data wrapData(StudentsExaminations.Data data) {
    return data;
  }

  /**
   * Holds the three arguments in two forms: typed accessors for callers, and a name-to-value map
   * whose order follows insertion.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String childId;

    private final Input<String> studentId;

    private final Input<String> currentId;

    /**
     * childId is always put in the map; studentId and currentId only when their Input is defined.
     * Example: with only childId set, valueMap() has one entry and the request omits the other two
     * keys completely, instead of sending them as null.
     */
    Variables(String childId, Input<String> studentId, Input<String> currentId) {
      this.childId = childId;
      this.studentId = studentId;
      this.currentId = currentId;
      this.valueMap.put("childId", childId);
      if (studentId.defined) {
        this.valueMap.put("studentId", studentId.value);
      }
      if (currentId.defined) {
        this.valueMap.put("currentId", currentId.value);
      }
    }

    public String childId() {
      return childId;
    }

    public Input<String> studentId() {
      return studentId;
    }

    public Input<String> currentId() {
      return currentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot change the variables the request body will be built
      // from.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // All three values are written as the ID custom scalar, and the same defined checks as
          // in the constructor decide which keys appear, so the JSON matches valueMap().
          writer.writeCustom("childId", CustomType.ID, Variables.this.childId);
          if (Variables.this.studentId.defined) {
            writer.writeCustom("studentId", CustomType.ID, Variables.this.studentId.value != null ? Variables.this.studentId.value : null);
          }
          if (Variables.this.currentId.defined) {
            writer.writeCustom("currentId", CustomType.ID, Variables.this.currentId.value != null ? Variables.this.currentId.value : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single list field whose three arguments refer to the query variables by name, not by
     * literal value. The true flag marks the field as nullable, so studentsExaminations may be
     * null after parsing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("studentsExaminations", "studentsExaminations", new UnmodifiableMapBuilder<String, Object>(3)
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
        .build())
      .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "studentId")
        .build())
      .put("currentId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "currentId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<StudentsExamination> studentsExaminations;

    /**
     * Cache fields are transient and volatile. Two threads may both compute a value, but they get
     * the same result because every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<StudentsExamination> studentsExaminations) {
      this.studentsExaminations = studentsExaminations;
    }

    public List<StudentsExamination> studentsExaminations() {
      return this.studentsExaminations;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], studentsExaminations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (StudentsExamination $item : (List<StudentsExamination>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Computed on first call only; later calls return the cached string.
      if ($toString == null) {
        $toString = "Data{"
          + "studentsExaminations=" + studentsExaminations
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
        // Null-safe comparison, since the list field is nullable.
        return ((this.studentsExaminations == null) ? (that.studentsExaminations == null) : this.studentsExaminations.equals(that.studentsExaminations));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is needed because 0 is a valid hash and cannot mark "not computed". Worked
      // example: with a null list, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (studentsExaminations == null) ? 0 : studentsExaminations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().studentsExaminations(studentsExaminations);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<StudentsExamination> studentsExaminations;

      Builder() {
      }

      public Builder studentsExaminations(List<StudentsExamination> studentsExaminations) {
        this.studentsExaminations = studentsExaminations;
        return this;
      }

      /**
       * Turns each current item into its Builder (null items stay null), lets the mutator edit
       * that list, then rebuilds. If the list was null it starts empty, so afterwards the field is
       * an empty list rather than null. Builders the mutator adds are built too, and a null
       * builder becomes a null item.
       */
      public Builder studentsExaminations(Mutator<List<StudentsExamination.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<StudentsExamination.Builder> builders = new ArrayList<>();
        if (studentsExaminations != null) {
          for (StudentsExamination studentsExamination : studentsExaminations) {
            builders.add(studentsExamination != null ? studentsExamination.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<StudentsExamination> items = new ArrayList<>();
        for (StudentsExamination.Builder builder : builders) {
          items.add(builder != null ? builder.build() : null);
        }
        this.studentsExaminations = items;
        return this;
      }

      public Data build() {
        return new Data(studentsExaminations);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One element mapper is created per Data.Mapper and reused for every list item.
       */
      final StudentsExamination.Mapper studentsExaminationFieldMapper = new StudentsExamination.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per JSON element; each element is read as an object
        // and delegated to the element mapper.
        final List<StudentsExamination> studentsExaminations = reader.readList($responseFields[0], new ResponseReader.ListReader<StudentsExamination>() {
          @Override
          public StudentsExamination read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<StudentsExamination>() {
              @Override
              public StudentsExamination read(ResponseReader reader) {
                return studentsExaminationFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(studentsExaminations);
      }
    }
  }

  public static final class Builder {
    private String childId;

    /**
     * Absent by default, so a query built without calling studentId(...) leaves the variable out
     * of the request.
     */
    private Input<String> studentId = Input.absent();

    private Input<String> currentId = Input.absent();

    Builder() {
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public Builder studentId(String studentId) {
      // The plain setter wraps the value with Input.fromNullable, replacing the absent default.
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    public Builder currentId(String currentId) {
      this.currentId = Input.fromNullable(currentId);
      return this;
    }

    public Builder studentIdInput(Input<String> studentId) {
      // The Input variant allows passing a prepared wrapper, such as Input.absent() to undo an
      // earlier setter; only the wrapper itself must be non-null.
      this.studentId = Utils.checkNotNull(studentId, "studentId == null");
      return this;
    }

    public Builder currentIdInput(Input<String> currentId) {
      this.currentId = Utils.checkNotNull(currentId, "currentId == null");
      return this;
    }

    public StudentsExaminations build() {
      // childId is the only required value; build() fails here if it was never set.
      Utils.checkNotNull(childId, "childId == null");
      return new StudentsExaminations(childId, studentId, currentId);
    }
  }

  public static class StudentsExamination {
    /**
     * The marshaller and the mapper both use only index 0, the non-null __typename string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * All examination fields live inside the fragment object; this class itself holds only the
     * type name.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StudentsExamination(String __typename, Fragments fragments) {
      // Both values are required, so a reply without __typename or fragment data fails here
      // instead of creating a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * The fragments object where this field's value can be found.
     */
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes its fields into the same writer, so the fragment's keys
          // appear next to __typename in a single JSON object, as in the reply.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentsExamination{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StudentsExamination) {
        StudentsExamination that = (StudentsExamination) o;
        // No null checks are needed, because the constructor rejects null values.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^
      // fragments.hashCode(); the int multiplication may overflow, which is harmless for a hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(__typename).fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Wraps the named fragment spread from the query so the fragment's own type can be used here
     * and wherever else the fragment is used.
     */
    public static class Fragments {
      final PhysicalExaminationFragment physicalExaminationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(PhysicalExaminationFragment physicalExaminationFragment) {
        // Required, because the query always spreads this fragment on the returned type.
        this.physicalExaminationFragment = Utils.checkNotNull(physicalExaminationFragment, "physicalExaminationFragment == null");
      }

      public PhysicalExaminationFragment physicalExaminationFragment() {
        return this.physicalExaminationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
            writer.writeFragment(physicalExaminationFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "physicalExaminationFragment=" + physicalExaminationFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.physicalExaminationFragment.equals(that.physicalExaminationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= physicalExaminationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().physicalExaminationFragment(physicalExaminationFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private PhysicalExaminationFragment physicalExaminationFragment;

        Builder() {
        }

        public Builder physicalExaminationFragment(PhysicalExaminationFragment physicalExaminationFragment) {
          this.physicalExaminationFragment = physicalExaminationFragment;
          return this;
        }

        public Fragments build() {
          // Checked here so that a Builder missing the fragment fails in build(); the constructor
          // repeats the check for direct callers.
          Utils.checkNotNull(physicalExaminationFragment, "physicalExaminationFragment == null");
          return new Fragments(physicalExaminationFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is keyed on __typename: readFragment uses this field to decide whether to
         * read the fragment from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PhysicalExaminationFragment.Mapper physicalExaminationFragmentFieldMapper = new PhysicalExaminationFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The same reader that StudentsExamination.Mapper used is passed on, so the fragment
          // mapper reads its fields from the same JSON object.
          final PhysicalExaminationFragment physicalExaminationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PhysicalExaminationFragment>() {
            @Override
            public PhysicalExaminationFragment read(ResponseReader reader) {
              return physicalExaminationFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(physicalExaminationFragment);
        }
      }
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Edits a copy of the current fragments, or a blank Fragments builder when none is set.
        // build() then throws if the mutator leaves the fragment unset.
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public StudentsExamination build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new StudentsExamination(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<StudentsExamination> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public StudentsExamination map(ResponseReader reader) {
        // __typename is read before the fragments because the fragment reader depends on it to
        // decide whether to read the fragment.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new StudentsExamination(__typename, fragments);
      }
    }
  }
}
