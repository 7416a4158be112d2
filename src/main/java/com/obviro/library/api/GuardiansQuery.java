/*
 * Builds and runs a GraphQL query for the guardians of one child, optionally filtered by a joined
 * flag, and turns the JSON reply into immutable Java objects. A caller fills the top-level
 * Builder, which creates the query and its Variables; composeRequestBody then sends the minified
 * document together with the variables that Variables writes. On the reply, the parse overloads go
 * through SimpleOperationResponseParser, which uses Data.Mapper, and Data.Mapper hands each list
 * item to Guardian.Mapper. Data and Guardian are value objects with lazily cached toString and
 * hashCode, builders for copying with changes, and marshallers that write them back in the same
 * field order they were read.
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
import com.obviro.library.api.type.InvitationMethodEnum;
import com.obviro.library.api.type.InvitationStatusEnum;
import com.obviro.library.api.type.RoleEnum;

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

public final class GuardiansQuery implements Query<GuardiansQuery.Data, GuardiansQuery.Data, GuardiansQuery.Variables> {
  public static final String OPERATION_ID = "ee5ad0cf3b29e7a241458af1a47beb846cb76812a508fe901de8d358a9c93ffa";

  /**
   * Built once when the class loads. The childId variable is used twice: it filters the guardians
   * list, and it is passed again to isMain, role and authRole, so those values describe each
   * guardian's relation to that same child. The order of the selected fields matches the order of
   * Guardian.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GuardiansQuery($childId:ID!, $joined:Boolean) {\n"
        + "  guardians(childId:$childId, joined:$joined) {\n"
        + "    __typename\n"
        + "    guardianId\n"
        + "    childrenInviteeId\n"
        + "    invitationStatus\n"
        + "    isMain(childId:$childId)\n"
        + "    phone\n"
        + "    role(childId:$childId)\n"
        + "    invitationMethod\n"
        + "    authRole(childId:$childId)\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so every query reports the same name and no object is created per
   * call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GuardiansQuery";
    }
  };

  /**
   * Created once in the constructor and never replaced, so the request body and the valueMap
   * always reflect the arguments the query was built with.
   */
  private final GuardiansQuery.Variables variables;

  /**
   * Both arguments must be non-null; an omitted joined is expressed as Input.absent(), never as a
   * null reference.
   */
  public GuardiansQuery(@NotNull String childId, @NotNull Input<Boolean> joined) {
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(joined, "joined == null");
    variables = new GuardiansQuery.Variables(childId, joined);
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
  public GuardiansQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GuardiansQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Each parse overload ends here; the parser calls back into this query's responseFieldMapper, so
   * Data.Mapper and Guardian.Mapper do the actual field reading.
   */
  @Override
  public Response<GuardiansQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * The bytes are copied into an okio Buffer so they can be read through the BufferedSource
   * overload.
   */
  @Override
  public Response<GuardiansQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GuardiansQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GuardiansQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Sends the full query document (withQueryDocument true) and does not use automatic persisted
   * queries.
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
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Data is also the wrapped result type, so no conversion is needed.
   */
  @Override
  public GuardiansQuery.Data wrapData(GuardiansQuery.Data data) {
    return data;
  }

  /**
   * Holds the request arguments in two forms: valueMap for lookups and marshaller for the JSON
   * body. Both leave out joined when its Input is not defined, so the two forms stay in step. For
   * example, builder().childId("c1").build() gives valueMap {childId=c1}, while adding
   * joined(true) gives {childId=c1, joined=true}.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so childId always comes before joined; it is
     * transient and is filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String childId;

    private final @NotNull Input<Boolean> joined;

    Variables(@NotNull String childId, @NotNull Input<Boolean> joined) {
      this.childId = childId;
      this.joined = joined;
      valueMap.put("childId", childId);
      if (joined.defined) {
        valueMap.put("joined", joined.value);
      }
    }

    public @NotNull String childId() {
      return childId;
    }
    public @NotNull Input<Boolean> joined() {
      return joined;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // childId goes through the ID custom-scalar adapter rather than being written as a plain
          // string.
          writer.writeCustom("childId", CustomType.ID, childId);
          if (joined.defined) {
            writer.writeBoolean("joined", joined.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply. It holds the guardians list, which may be null because the field is marked
   * optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map refers to the childId and joined variables by name; the kind/variableName
     * shape tells Apollo to substitute their values when it resolves this field. The true flag
     * marks the list as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("guardians", "guardians", new UnmodifiableMapBuilder<String, Object>(2)
          .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "childId")
            .build())
          .put("joined", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "joined")
            .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Guardian> guardians;

    /**
     * The cache fields are transient and volatile. Two threads may both compute a value, but
     * because guardians is final they get the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Guardian> guardians) {
      this.guardians = guardians;
    }

    @SuppressWarnings("WeakerAccess")
    public List<Guardian> guardians() {
      return this.guardians;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list item is written as a nested object through that Guardian's own marshaller,
          // mirroring how Mapper reads it.
          writer.writeList($responseFields[0], guardians, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The writer passes an untyped List; the cast is valid because this writer only ever
              // receives the guardians list.
              for (Guardian $item : (List<Guardian>) items) {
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
        $toString = "Data{"
          + "guardians=" + guardians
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
        // The null check stops two Data objects with missing lists from throwing, and makes them
        // equal to each other.
        return (this.guardians == null) ? (that.guardians == null) : this.guardians.equals(that.guardians);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on first use and then cached. With a null list, h is 1 * 1000003, XORed with 0,
      // which gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (guardians == null) ? 0 : guardians.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Passes the same list reference to the builder; no copy is made here.
     */
    public Builder toBuilder() {
      return new Builder()
        .guardians(guardians);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<Guardian> guardians;

      Builder() {
      }

      public Builder guardians(List<Guardian> guardians) {
        this.guardians = guardians;
        return this;
      }

      /**
       * Turns the current guardians into builders, keeping null entries as null, lets the mutator
       * edit that list, and then builds a fresh ArrayList. If no list was set, the mutator starts
       * from an empty list, and the result is a non-null list. Every builder that the mutator
       * leaves without __typename fails in Guardian.Builder.build.
       */
      public Builder guardians(@NotNull Mutator<List<Guardian.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Guardian.Builder> builders = new ArrayList<>();
        if (this.guardians != null) {
          for (Guardian $item : this.guardians) {
            builders.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Guardian> $guardians = new ArrayList<>();
        for (Guardian.Builder $item : builders) {
          $guardians.add($item != null ? $item.build() : null);
        }
        this.guardians = $guardians;
        return this;
      }

      public Data build() {
        return new Data(guardians);
      }
    }

    /**
     * One Guardian.Mapper is created per Data.Mapper and reused for every item in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Guardian.Mapper guardianFieldMapper = new Guardian.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per array element, and each element is read as an
        // object by the shared guardian mapper.
        final List<Guardian> guardians = reader.readList($responseFields[0], new ResponseReader.ListReader<Guardian>() {
          @Override
          public Guardian read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Guardian>() {
              @Override
              public Guardian read(ResponseReader reader) {
                return guardianFieldMapper.map(reader);
              }
            });
          }
        });

        return new Data(guardians);
      }
    }
  }

  /**
   * Only childId is required, and it is checked in build, not in the setter, so setters can be
   * called in any order.
   */
  public static final class Builder {
    private @NotNull String childId;

    /**
     * Starts as absent, so a query built without calling either joined setter leaves joined out of
     * both the variables and the request body.
     */
    private @NotNull Input<Boolean> joined = Input.absent();

    Builder() {
    }

    public Builder childId(@NotNull String childId) {
      this.childId = childId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so joined(null) sends an
     * explicit null instead of leaving the variable out.
     */
    public Builder joined(@Nullable Boolean joined) {
      this.joined = Input.fromNullable(joined);
      return this;
    }

    /**
     * Use this to pass an Input directly, for example Input.absent() to leave the variable out
     * again; a null Input fails at once instead of at build.
     */
    public Builder joinedInput(@NotNull Input<Boolean> joined) {
      this.joined = Utils.checkNotNull(joined, "joined == null");
      return this;
    }

    public GuardiansQuery build() {
      Utils.checkNotNull(childId, "childId == null");
      return new GuardiansQuery(childId, joined);
    }
  }

  /**
   * One entry of the guardians list. Enum-typed fields arrive as strings and are converted by
   * Mapper, and the marshaller converts them back with rawValue.
   */
  public static class Guardian {
    /**
     * Indexes 0 to 8 are used by both the marshaller and Mapper, so reordering or inserting an
     * entry here means changing both. Only __typename is non-optional (false). isMain, role and
     * authRole carry the childId argument, as in the query text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("guardianId", "guardianId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("childrenInviteeId", "childrenInviteeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invitationStatus", "invitationStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isMain", "isMain", new UnmodifiableMapBuilder<String, Object>(1)
          .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "childId")
            .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", new UnmodifiableMapBuilder<String, Object>(1)
          .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "childId")
            .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invitationMethod", "invitationMethod", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("authRole", "authRole", new UnmodifiableMapBuilder<String, Object>(1)
          .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "childId")
            .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only field whose presence is enforced; the constructor rejects null, which lets equals
     * and hashCode call its methods without a null check.
     */
    final @NotNull String __typename;

    final String guardianId;

    final String childrenInviteeId;

    final InvitationStatusEnum invitationStatus;

    final Boolean isMain;

    final String phone;

    /**
     * Kept as the raw string from the reply; unlike authRole, it is not converted to RoleEnum.
     */
    final String role;

    final InvitationMethodEnum invitationMethod;

    final RoleEnum authRole;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Guardian(@NotNull String __typename, String guardianId, String childrenInviteeId,
        InvitationStatusEnum invitationStatus, Boolean isMain, String phone, String role,
        InvitationMethodEnum invitationMethod, RoleEnum authRole) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.guardianId = guardianId;
      this.childrenInviteeId = childrenInviteeId;
      this.invitationStatus = invitationStatus;
      this.isMain = isMain;
      this.phone = phone;
      this.role = role;
      this.invitationMethod = invitationMethod;
      this.authRole = authRole;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public String guardianId() {
      return this.guardianId;
    }

    public String childrenInviteeId() {
      return this.childrenInviteeId;
    }

    public InvitationStatusEnum invitationStatus() {
      return this.invitationStatus;
    }

    public Boolean isMain() {
      return this.isMain;
    }

    public String phone() {
      return this.phone;
    }

    public String role() {
      return this.role;
    }

    public InvitationMethodEnum invitationMethod() {
      return this.invitationMethod;
    }

    public RoleEnum authRole() {
      return this.authRole;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because the array is typed as ResponseField, while writeCustom
          // needs the CustomTypeField that forCustomType created.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], guardianId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], childrenInviteeId);
          // Enums are written back through rawValue, and a null enum stays null, so a read
          // followed by a write keeps the same JSON strings.
          writer.writeString($responseFields[3], invitationStatus != null ? invitationStatus.rawValue() : null);
          writer.writeBoolean($responseFields[4], isMain);
          writer.writeString($responseFields[5], phone);
          writer.writeString($responseFields[6], role);
          writer.writeString($responseFields[7], invitationMethod != null ? invitationMethod.rawValue() : null);
          writer.writeString($responseFields[8], authRole != null ? authRole.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Guardian{"
          + "__typename=" + __typename + ", "
          + "guardianId=" + guardianId + ", "
          + "childrenInviteeId=" + childrenInviteeId + ", "
          + "invitationStatus=" + invitationStatus + ", "
          + "isMain=" + isMain + ", "
          + "phone=" + phone + ", "
          + "role=" + role + ", "
          + "invitationMethod=" + invitationMethod + ", "
          + "authRole=" + authRole
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Guardian) {
        Guardian that = (Guardian) o;
        // Compares all nine fields. Every field except __typename is compared null-safely, so two
        // guardians that both lack a value for a field still match on it.
        return this.__typename.equals(that.__typename)
         && ((this.guardianId == null) ? (that.guardianId == null) : this.guardianId.equals(that.guardianId))
         && ((this.childrenInviteeId == null) ? (that.childrenInviteeId == null) : this.childrenInviteeId.equals(that.childrenInviteeId))
         && ((this.invitationStatus == null) ? (that.invitationStatus == null) : this.invitationStatus.equals(that.invitationStatus))
         && ((this.isMain == null) ? (that.isMain == null) : this.isMain.equals(that.isMain))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.role == null) ? (that.role == null) : this.role.equals(that.role))
         && ((this.invitationMethod == null) ? (that.invitationMethod == null) : this.invitationMethod.equals(that.invitationMethod))
         && ((this.authRole == null) ? (that.authRole == null) : this.authRole.equals(that.authRole));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached after the first call. Each of the nine fields is mixed in by multiplying by 1000003
      // and then XORing in the field's hash, with 0 for null. Overflow simply wraps in int
      // arithmetic, and the order of the fields changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (guardianId == null) ? 0 : guardianId.hashCode();
        h *= 1000003;
        h ^= (childrenInviteeId == null) ? 0 : childrenInviteeId.hashCode();
        h *= 1000003;
        h ^= (invitationStatus == null) ? 0 : invitationStatus.hashCode();
        h *= 1000003;
        h ^= (isMain == null) ? 0 : isMain.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (role == null) ? 0 : role.hashCode();
        h *= 1000003;
        h ^= (invitationMethod == null) ? 0 : invitationMethod.hashCode();
        h *= 1000003;
        h ^= (authRole == null) ? 0 : authRole.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all nine fields, so build() on the returned builder gives an object equal to this one
     * unless a setter is called in between.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .guardianId(guardianId)
        .childrenInviteeId(childrenInviteeId)
        .invitationStatus(invitationStatus)
        .isMain(isMain)
        .phone(phone)
        .role(role)
        .invitationMethod(invitationMethod)
        .authRole(authRole);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private String guardianId;

      private String childrenInviteeId;

      private InvitationStatusEnum invitationStatus;

      private Boolean isMain;

      private String phone;

      private String role;

      private InvitationMethodEnum invitationMethod;

      private RoleEnum authRole;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder guardianId(String guardianId) {
        this.guardianId = guardianId;
        return this;
      }

      public Builder childrenInviteeId(String childrenInviteeId) {
        this.childrenInviteeId = childrenInviteeId;
        return this;
      }

      public Builder invitationStatus(InvitationStatusEnum invitationStatus) {
        this.invitationStatus = invitationStatus;
        return this;
      }

      public Builder isMain(Boolean isMain) {
        this.isMain = isMain;
        return this;
      }

      public Builder phone(String phone) {
        this.phone = phone;
        return this;
      }

      public Builder role(String role) {
        this.role = role;
        return this;
      }

      public Builder invitationMethod(InvitationMethodEnum invitationMethod) {
        this.invitationMethod = invitationMethod;
        return this;
      }

      public Builder authRole(RoleEnum authRole) {
        this.authRole = authRole;
        return this;
      }

      /**
       * The one required field is checked here, so a builder left without __typename fails instead
       * of producing a Guardian.
       */
      public Guardian build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Guardian(__typename, guardianId, childrenInviteeId, invitationStatus, isMain, phone, role, invitationMethod, authRole);
      }
    }

    /**
     * Reads the fields in the same index order as $responseFields. Each enum string is passed to
     * safeValueOf only when it is non-null, so a missing value stays null instead of going into
     * the enum lookup.
     */
    public static final class Mapper implements ResponseFieldMapper<Guardian> {
      @Override
      public Guardian map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID custom type is read through the scalar adapters, and the result is cast to String
        // to match the field type.
        final String guardianId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String childrenInviteeId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String invitationStatus = reader.readString($responseFields[3]);
        final InvitationStatusEnum let_invitationStatus;
        if(invitationStatus != null) {
          let_invitationStatus = InvitationStatusEnum.safeValueOf(invitationStatus);
        } else {
          let_invitationStatus = null;
        }
        final Boolean isMain = reader.readBoolean($responseFields[4]);
        final String phone = reader.readString($responseFields[5]);
        final String role = reader.readString($responseFields[6]);
        final String invitationMethod = reader.readString($responseFields[7]);
        final InvitationMethodEnum let_invitationMethod;
        if(invitationMethod != null) {
          let_invitationMethod = InvitationMethodEnum.safeValueOf(invitationMethod);
        } else {
          let_invitationMethod = null;
        }
        final String authRole = reader.readString($responseFields[8]);
        final RoleEnum let_authRole;
        if(authRole != null) {
          let_authRole = RoleEnum.safeValueOf(authRole);
        } else {
          let_authRole = null;
        }
        return new Guardian(__typename, guardianId, childrenInviteeId, let_invitationStatus, isMain, phone, role, let_invitationMethod, let_authRole);
      }
    }
  }
}
