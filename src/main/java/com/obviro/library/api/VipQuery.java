/*
 * Describes one GraphQL query that fetches a student's VIP status, purchase options and profile by
 * student ID, and turns the JSON reply into value objects. A caller builds a VipQuery with a
 * non-null studentId, which is wrapped in Variables. composeRequestBody serializes the query
 * document together with those variables. parse feeds the reply through
 * SimpleOperationResponseParser, which drives Data.Mapper. From there Vip.Mapper,
 * PurchaseMenu.Mapper and Student.Mapper each read fields by index into their class's static
 * $responseFields array, and the marshallers write them back in the same order.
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

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData returns its
 * argument unchanged.
 */
public final class VipQuery implements Query<VipQuery.Data, VipQuery.Data, VipQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(); treat it as tied to the exact query text below
   * and change the two together.
   */
  public static final String OPERATION_ID = "53e5ef71151a56c579c98c1a8355950363d80d6b4f7da74bb27dc44e2f8d3f51";

  /**
   * Minified once at class load. The field names and nesting here must match the $responseFields
   * arrays and the Mapper read order below, or parsing looks for fields the server was never asked
   * for.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query VipQuery($studentId : ID!) {\n"
        + "  vip(studentId: $studentId) {\n"
        + "    __typename\n"
        + "    btnTip\n"
        + "    expireTip\n"
        + "    isVip\n"
        + "    remainingDays\n"
        + "    purchaseMenus {\n"
        + "      __typename\n"
        + "      price\n"
        + "      year\n"
        + "      yearPrice\n"
        + "      youzanUrl\n"
        + "    }\n"
        + "    student {\n"
        + "      __typename\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous instance, so name() hands back the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "VipQuery";
    }
  };

  /**
   * Holds the only input, studentId; created once in the constructor and never replaced.
   */
  private final VipQuery.Variables variables;

  public VipQuery(String studentId) {
    // Rejects null up front so Variables never holds a null ID; Builder.build performs the same
    // check before reaching here.
    Utils.checkNotNull(studentId, "studentId == null");
    variables = new VipQuery.Variables(studentId);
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
  public VipQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper per call; it is the entry point the response parser uses to turn the reply's data
   * object into Data.
   */
  @Override
  public ResponseFieldMapper<VipQuery.Data> responseFieldMapper() {
    return new VipQuery.Data.Mapper();
  }

  /**
   * Alternative to the constructor for fluent construction; build still insists on studentId.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the whole JSON reply from source, using scalarTypeAdapters for custom scalars such as
   * the ID type, and maps it through responseFieldMapper().
   */
  @Override
  public Response<VipQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString overload shares the streaming path
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // The two overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false, true follow the three-argument overload's order: no automatic persisted-query mode,
    // and the full query document is included in the body.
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
   * Identity, because Data is already the type callers receive.
   */
  @Override
  public VipQuery.Data wrapData(VipQuery.Data data) {
    return data;
  }

  /**
   * Collects studentId fluently; leaving it unset means build rejects it.
   */
  public static final class Builder {
    private String studentId;

    Builder() {
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public VipQuery build() {
      // Fails here so the error comes from the builder call; the constructor repeats the same
      // check.
      Utils.checkNotNull(studentId, "studentId == null");
      return new VipQuery(studentId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String studentId;

    /**
     * Insertion-ordered map keyed by GraphQL variable name; transient, so it is left out if the
     * object is ever Java-serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(final String studentId) {
      this.studentId = studentId;
      // The key must equal the variable name declared in QUERY_DOCUMENT, without the dollar sign.
      this.valueMap.put("studentId", studentId);
    }

    public String studentId() {
      return studentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove variables; each call wraps the same
      // backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the custom ID scalar, so the ID adapter in the ScalarTypeAdapters in use
          // decides its JSON form instead of a plain string write.
          writer.writeCustom("studentId", CustomType.ID, studentId);
        }
      };
    }
  }

  /**
   * 获取VIP状态
   */
  public static class Data implements Operation.Data {
    /**
     * The single top-level field vip, marked nullable (true), with one argument studentId whose
     * value points to the operation variable of that name rather than a literal, so the same query
     * text serves any student.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("vip", "vip", new UnmodifiableMapBuilder<String, Object>(1)
      .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "studentId")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply holds no vip object; the constructor does not check it.
     */
    final Vip vip;

    /**
     * Cache for toString; volatile so a value written by one thread is seen by others. Concurrent
     * first calls may each build it, but they produce equal strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mark a not-yet-computed
     * value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Vip vip) {
      this.vip = vip;
    }

    public Vip vip() {
      return this.vip;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a nested marshaller when vip is absent, so no Vip fields are
          // written for a missing vip.
          writer.writeObject($responseFields[0], vip != null ? vip.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "vip=" + vip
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
        return ((this.vip == null) ? (that.vip == null) : this.vip.equals(that.vip));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seeded with 1, then multiply-by-1000003 and xor per field. With vip null: 1 * 1000003 =
      // 1000003, xor 0 gives 1000003, and that value is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (vip == null) ? 0 : vip.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Starts a builder holding the same Vip reference, for making an edited copy of this result.
     */
    public Builder toBuilder() {
      return new Builder().vip(this.vip);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Vip vip;

      Builder() {
      }

      public Builder vip(Vip vip) {
        this.vip = vip;
        return this;
      }

      /**
       * Edits a copy. It starts from the current vip's builder, or an empty one if none is set,
       * hands it to the mutator, then rebuilds. Starting empty, the mutator must set __typename,
       * purchaseMenus and student or Vip.Builder.build fails its null checks.
       */
      public Builder vip(Mutator<Vip.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Vip.Builder builder = this.vip != null ? this.vip.toBuilder() : Vip.builder();
        mutator.accept(builder);
        this.vip = builder.build();
        return this;
      }

      /**
       * Accepts a null vip, matching the nullable descriptor.
       */
      public Data build() {
        return new Data(vip);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Reused for every reply this mapper handles; it keeps no per-reply state.
       */
      final Vip.Mapper vipFieldMapper = new Vip.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous object reader delegates to the shared vipFieldMapper, so the nested fields
        // are mapped with the same descriptors every time.
        final Vip vip = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Vip>() {
          @Override
          public Vip read(ResponseReader reader) {
            return vipFieldMapper.map(reader);
          }
        });
        return new Data(vip);
      }
    }
  }

  public static class Vip {
    /**
     * Index order here is the contract between map and marshal: 0 is __typename and 6 is student.
     * The fourth argument marks nullability, and only btnTip and expireTip are marked nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("btnTip", "btnTip", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("expireTip", "expireTip", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isVip", "isVip", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remainingDays", "remainingDays", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("purchaseMenus", "purchaseMenus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("student", "student", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String btnTip;

    final String expireTip;

    final boolean isVip;

    final int remainingDays;

    /**
     * Stored as given, not copied; equals, hashCode and toString read it, and the latter two cache
     * their results after the first call.
     */
    final List<PurchaseMenu> purchaseMenus;

    final Student student;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Vip(String __typename, String btnTip, String expireTip,
        boolean isVip, int remainingDays, List<PurchaseMenu> purchaseMenus,
        Student student) {
      // btnTip and expireTip are stored as they come; the three object fields are checked so
      // equals and hashCode can dereference them without null tests.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.btnTip = btnTip;
      this.expireTip = expireTip;
      this.isVip = isVip;
      this.remainingDays = remainingDays;
      this.purchaseMenus = Utils.checkNotNull(purchaseMenus, "purchaseMenus == null");
      this.student = Utils.checkNotNull(student, "student == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String btnTip() {
      return this.btnTip;
    }

    public String expireTip() {
      return this.expireTip;
    }

    public boolean isVip() {
      return this.isVip;
    }

    public int remainingDays() {
      return this.remainingDays;
    }

    public List<PurchaseMenu> purchaseMenus() {
      return this.purchaseMenus;
    }

    public Student student() {
      return this.student;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], btnTip);
          writer.writeString($responseFields[2], expireTip);
          writer.writeBoolean($responseFields[3], isVip);
          writer.writeInt($responseFields[4], remainingDays);
          // Each list entry is written as a nested object through its own marshaller; the cast
          // restores the element type that the ListWriter signature drops.
          writer.writeList($responseFields[5], purchaseMenus, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (PurchaseMenu item : (List<PurchaseMenu>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // student cannot be null after construction, so its marshaller is called directly.
          writer.writeObject($responseFields[6], student.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Vip{"
          + "__typename=" + __typename + ", "
          + "btnTip=" + btnTip + ", "
          + "expireTip=" + expireTip + ", "
          + "isVip=" + isVip + ", "
          + "remainingDays=" + remainingDays + ", "
          + "purchaseMenus=" + purchaseMenus + ", "
          + "student=" + student
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Vip) {
        Vip that = (Vip) o;
        // Nullable strings use a null-aware comparison, and the checked fields compare directly.
        // Primitives use ==, and the list uses List.equals, so both the menu order and each
        // PurchaseMenu's equals matter.
        return this.__typename.equals(that.__typename)
         && ((this.btnTip == null) ? (that.btnTip == null) : this.btnTip.equals(that.btnTip))
         && ((this.expireTip == null) ? (that.expireTip == null) : this.expireTip.equals(that.expireTip))
         && this.isVip == that.isVip
         && this.remainingDays == that.remainingDays
         && this.purchaseMenus.equals(that.purchaseMenus)
         && this.student.equals(that.student);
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
        h ^= (btnTip == null) ? 0 : btnTip.hashCode();
        h *= 1000003;
        h ^= (expireTip == null) ? 0 : expireTip.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so isVip changes the hash
        // either way.
        h ^= Boolean.valueOf(isVip).hashCode();
        h *= 1000003;
        // remainingDays enters the hash unchanged; for example, 30 is xored straight into the
        // running value.
        h ^= remainingDays;
        h *= 1000003;
        h ^= purchaseMenus.hashCode();
        h *= 1000003;
        h ^= student.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies field references, including the same list object, into a new builder so callers can
     * produce edited copies.
     */
    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .btnTip(this.btnTip)
          .expireTip(this.expireTip)
          .isVip(this.isVip)
          .remainingDays(this.remainingDays)
          .purchaseMenus(this.purchaseMenus)
          .student(this.student);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String btnTip;

      private String expireTip;

      /**
       * Defaults to false and 0 when never set, since primitives cannot be null and build checks
       * only the three object fields.
       */
      private boolean isVip;

      private int remainingDays;

      private List<PurchaseMenu> purchaseMenus;

      private Student student;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 开通 VIP 引导文案
       */
      public Builder btnTip(String btnTip) {
        this.btnTip = btnTip;
        return this;
      }

      /**
       * VIP 过期描述
       */
      public Builder expireTip(String expireTip) {
        this.expireTip = expireTip;
        return this;
      }

      /**
       * 是否成为 vip
       */
      public Builder isVip(boolean isVip) {
        this.isVip = isVip;
        return this;
      }

      /**
       * vip 剩余天数
       */
      public Builder remainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
        return this;
      }

      public Builder purchaseMenus(List<PurchaseMenu> purchaseMenus) {
        this.purchaseMenus = purchaseMenus;
        return this;
      }

      public Builder student(Student student) {
        this.student = student;
        return this;
      }

      /**
       * Turns the current list into a list of item builders, keeping null items as null. The
       * mutator then edits that list, and each entry is built into a fresh ArrayList. For example,
       * with two menus, removing index 0 and appending a fully set PurchaseMenu.builder() yields
       * the old second menu rebuilt plus the new one. With no list set, the mutator starts from an
       * empty list.
       */
      public Builder purchaseMenus(Mutator<List<PurchaseMenu.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<PurchaseMenu.Builder> builderCopy = new ArrayList<>();
        if (purchaseMenus != null) {
          for (int i = 0; i < purchaseMenus.size(); i++) {
            final PurchaseMenu $item = purchaseMenus.get(i);
            PurchaseMenu.Builder itemBuilder = $item != null ? $item.toBuilder() : null;
            builderCopy.add(itemBuilder);
          }
        }
        mutator.accept(builderCopy);
        List<PurchaseMenu> purchaseMenusCopy = new ArrayList<>();
        for (int i = 0; i < builderCopy.size(); i++) {
          final PurchaseMenu.Builder $item = builderCopy.get(i);
          // A null builder becomes a null menu, so the resulting list can contain nulls.
          PurchaseMenu itemCopy = $item != null ? $item.build() : null;
          purchaseMenusCopy.add(itemCopy);
        }
        this.purchaseMenus = purchaseMenusCopy;
        return this;
      }

      public Builder student(Mutator<Student.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // As in Data.Builder.vip, an empty Student builder needs __typename set by the mutator or
        // build fails.
        Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
        mutator.accept(builder);
        this.student = builder.build();
        return this;
      }

      public Vip build() {
        // Repeats the constructor's checks so a missing field is reported from build.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(purchaseMenus, "purchaseMenus == null");
        Utils.checkNotNull(student, "student == null");
        return new Vip(__typename, btnTip, expireTip, isVip, remainingDays, purchaseMenus, student);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Vip> {
      /**
       * One instance each, reused for every list entry and nested object this mapper reads.
       */
      final PurchaseMenu.Mapper purchaseMenuFieldMapper = new PurchaseMenu.Mapper();

      final Student.Mapper studentFieldMapper = new Student.Mapper();

      @Override
      public Vip map(ResponseReader reader) {
        // Each read uses the descriptor at the matching index, so reordering $responseFields
        // without updating these indices reads the wrong field.
        final String __typename = reader.readString($responseFields[0]);
        final String btnTip = reader.readString($responseFields[1]);
        final String expireTip = reader.readString($responseFields[2]);
        final boolean isVip = reader.readBoolean($responseFields[3]);
        final int remainingDays = reader.readInt($responseFields[4]);
        // Two-level callback: the list reader hands over each item reader, which reads the item as
        // an object and maps it with the shared PurchaseMenu mapper.
        final List<PurchaseMenu> purchaseMenus = reader.readList($responseFields[5], new ResponseReader.ListReader<PurchaseMenu>() {
          @Override
          public PurchaseMenu read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PurchaseMenu>() {
              @Override
              public PurchaseMenu read(ResponseReader reader) {
                return purchaseMenuFieldMapper.map(reader);
              }
            });
          }
        });
        final Student student = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Student>() {
          @Override
          public Student read(ResponseReader reader) {
            return studentFieldMapper.map(reader);
          }
        });
        // Going through the constructor applies its null checks, so a reply without __typename,
        // purchaseMenus or student fails here.
        return new Vip(__typename, btnTip, expireTip, isVip, remainingDays, purchaseMenus, student);
      }
    }
  }

  public static class PurchaseMenu {
    /**
     * price is a required double, yearPrice a nullable double; year is read as a string, not a
     * number.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("price", "price", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("year", "year", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("yearPrice", "yearPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("youzanUrl", "youzanUrl", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final double price;

    final String year;

    /**
     * Boxed so a missing value stays distinct from 0.0.
     */
    final Double yearPrice;

    final String youzanUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PurchaseMenu(String __typename, double price, String year,
        Double yearPrice, String youzanUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.price = price;
      this.year = Utils.checkNotNull(year, "year == null");
      this.yearPrice = yearPrice;
      this.youzanUrl = Utils.checkNotNull(youzanUrl, "youzanUrl == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public double price() {
      return this.price;
    }

    public String year() {
      return this.year;
    }

    public Double yearPrice() {
      return this.yearPrice;
    }

    public String youzanUrl() {
      return this.youzanUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], price);
          writer.writeString($responseFields[2], year);
          // yearPrice may be null at this point, unlike price.
          writer.writeDouble($responseFields[3], yearPrice);
          writer.writeString($responseFields[4], youzanUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PurchaseMenu{"
          + "__typename=" + __typename + ", "
          + "price=" + price + ", "
          + "year=" + year + ", "
          + "yearPrice=" + yearPrice + ", "
          + "youzanUrl=" + youzanUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PurchaseMenu) {
        PurchaseMenu that = (PurchaseMenu) o;
        // price is compared through doubleToLongBits, matching Double.equals: two NaN prices
        // compare equal, while 0.0 and -0.0 do not. yearPrice uses Double.equals under the same
        // rule.
        return this.__typename.equals(that.__typename)
         && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price)
         && this.year.equals(that.year)
         && ((this.yearPrice == null) ? (that.yearPrice == null) : this.yearPrice.equals(that.yearPrice))
         && this.youzanUrl.equals(that.youzanUrl);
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
        // Double.hashCode folds the 64 bits to 32 by xoring the high and low halves, so it agrees
        // with the bit-based equals above.
        h ^= Double.valueOf(price).hashCode();
        h *= 1000003;
        h ^= year.hashCode();
        h *= 1000003;
        h ^= (yearPrice == null) ? 0 : yearPrice.hashCode();
        h *= 1000003;
        h ^= youzanUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Carries every field, including a null yearPrice, into the new builder so
     * Vip.Builder.purchaseMenus can rebuild an unchanged item.
     */
    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .price(this.price)
          .year(this.year)
          .yearPrice(this.yearPrice)
          .youzanUrl(this.youzanUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Stays 0.0 if never set, because build does not check it.
       */
      private double price;

      private String year;

      private Double yearPrice;

      private String youzanUrl;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder price(double price) {
        this.price = price;
        return this;
      }

      public Builder year(String year) {
        this.year = year;
        return this;
      }

      public Builder yearPrice(Double yearPrice) {
        this.yearPrice = yearPrice;
        return this;
      }

      public Builder youzanUrl(String youzanUrl) {
        this.youzanUrl = youzanUrl;
        return this;
      }

      /**
       * Only the three string fields are checked; price defaults to 0.0 and yearPrice may stay
       * null.
       */
      public PurchaseMenu build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(year, "year == null");
        Utils.checkNotNull(youzanUrl, "youzanUrl == null");
        return new PurchaseMenu(__typename, price, year, yearPrice, youzanUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PurchaseMenu> {
      @Override
      public PurchaseMenu map(ResponseReader reader) {
        // Reads indices 0 to 4 in descriptor order; the constructor then enforces the non-null
        // string fields.
        final String __typename = reader.readString($responseFields[0]);
        final double price = reader.readDouble($responseFields[1]);
        final String year = reader.readString($responseFields[2]);
        final Double yearPrice = reader.readDouble($responseFields[3]);
        final String youzanUrl = reader.readString($responseFields[4]);
        return new PurchaseMenu(__typename, price, year, yearPrice, youzanUrl);
      }
    }
  }

  public static class Student {
    /**
     * Only __typename is required; name and avatarUrl are nullable both here and in the
     * constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Student(String __typename, String name, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.avatarUrl = avatarUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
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
      if (o instanceof Student) {
        Student that = (Student) o;
        // Same null-aware pattern as Vip.equals for the two optional strings.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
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
        // A null name contributes 0, so a null name and a name whose hash is 0 give the same hash
        // yet stay unequal under equals.
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all three fields so a mutator in Vip.Builder.student edits a copy, not this instance.
     */
    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .name(this.name)
          .avatarUrl(this.avatarUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      private String avatarUrl;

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

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * Only __typename is checked; a builder with just that set yields a Student with null name
       * and avatarUrl.
       */
      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, name, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        // Reads the three fields in descriptor order; name and avatarUrl may come back null, which
        // the constructor accepts.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        return new Student(__typename, name, avatarUrl);
      }
    }
  }
}
