/*
 * Defines a GraphQL mutation for the Apollo Java runtime that changes a guardian's role for a
 * given child and decodes the guardian record the server returns. A caller supplies three non-null
 * strings, through the constructor or the Builder, and these become a Variables object whose
 * marshaller writes them into the request body built by composeRequestBody. A reply is parsed by
 * SimpleOperationResponseParser, which drives Data.Mapper, and that mapper hands the nested
 * objects to UpdateGuardianRole1.Mapper and then UpdatedGuardian.Mapper. Each response class keeps
 * a $responseFields array whose positions its Mapper and marshaller index directly, so those
 * arrays, the query text and the read/write code must stay in step.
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
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.InvitationStatusEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class UpdateGuardianRole implements Mutation<UpdateGuardianRole.Data, UpdateGuardianRole.Data, UpdateGuardianRole.Variables> {
  /**
   * Fixed identifier tied to the exact query text below; editing QUERY_DOCUMENT without updating
   * this value leaves the two out of step.
   */
  public static final String OPERATION_ID =
      "38b9dca0231c9471fc8b428711fdabb3e9ec7edb263d4bada344816ac954a513";

  /**
   * Whitespace is collapsed once, at class load, by the minifier. role is declared as a plain
   * String while both ids are declared as ID, which is why Variables writes the ids through
   * CustomType.ID.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateGuardianRole($role:String!, $guardianId: ID!, $childId:ID!) {\n"
        + "  updateGuardianRole(input: {role: $role, childId: $childId, guardianId: $guardianId}) {\n"
        + "    __typename\n"
        + "    updatedGuardian {\n"
        + "      __typename\n"
        + "      id\n"
        + "      invitationStatus\n"
        + "      isMain\n"
        + "      name\n"
        + "      phone\n"
        + "      role\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); it matches the operation name used in the query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateGuardianRole";
    }
  };

  private final UpdateGuardianRole.Variables variables;

  /**
   * All three checks run before Variables is built, so a missing argument fails here with its own
   * message rather than later, when the request body is written.
   */
  public UpdateGuardianRole(String role, String guardianId,
      String childId) {
    Utils.checkNotNull(role, "role == null");
    Utils.checkNotNull(guardianId, "guardianId == null");
    Utils.checkNotNull(childId, "childId == null");
    variables = new UpdateGuardianRole.Variables(role, guardianId, childId);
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
  public UpdateGuardianRole.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateGuardianRole.Data> responseFieldMapper() {
    // A new mapper is returned on each call; the parser uses it to turn the reader positioned at
    // the reply's data into a Data tree.
    return new UpdateGuardianRole.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parsing path. The other three overloads all end here: the ByteString ones after copying
   * the bytes into an okio Buffer, and the adapter-less ones after supplying
   * ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<UpdateGuardianRole.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateGuardianRole.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writing the bytes into a fresh Buffer gives the BufferedSource that the overload above
    // needs.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateGuardianRole.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateGuardianRole.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults are automatic persisted queries off and the full query document included, so the
    // body carries the text along with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same defaults as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public UpdateGuardianRole.Data wrapData(UpdateGuardianRole.Data data) {
    return data;
  }

  /**
   * Mutable collector for the three arguments; nothing is validated until build() is called.
   */
  public static final class Builder {
    private String role;

    private String guardianId;

    private String childId;

    Builder() {
    }

    public Builder role(String role) {
      this.role = role;
      return this;
    }

    public Builder guardianId(String guardianId) {
      this.guardianId = guardianId;
      return this;
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    /**
     * Each field is checked up front, so an unset argument is reported when build() is called; the
     * constructor then repeats the same checks.
     */
    public UpdateGuardianRole build() {
      Utils.checkNotNull(role, "role == null");
      Utils.checkNotNull(guardianId, "guardianId == null");
      Utils.checkNotNull(childId, "childId == null");
      return new UpdateGuardianRole(role, guardianId, childId);
    }
  }

  /**
   * Holds the three request arguments, both as typed fields and as a name-to-value map.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Keyed by the variable names used in the query text; the argument maps in
     * Data.$responseFields refer to these same names. LinkedHashMap keeps the order role,
     * guardianId, childId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String role;

    private final String guardianId;

    private final String childId;

    /**
     * Package-private. Instances come from the UpdateGuardianRole constructor, which has already
     * null-checked all three values.
     */
    Variables(String role, String guardianId, String childId) {
      this.role = role;
      this.guardianId = guardianId;
      this.childId = childId;
      this.valueMap.put("role", role);
      this.valueMap.put("guardianId", guardianId);
      this.valueMap.put("childId", childId);
    }

    public String role() {
      return role;
    }

    public String guardianId() {
      return guardianId;
    }

    public String childId() {
      return childId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the stored values cannot be changed through the returned
      // map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // role goes out as a plain string. The two ids go through the ID custom type, so
          // whatever adapter is registered for CustomType.ID in the ScalarTypeAdapters decides
          // their wire form.
          writer.writeString("role", role);
          writer.writeCustom("guardianId", CustomType.ID, guardianId);
          writer.writeCustom("childId", CustomType.ID, childId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single root field of the reply. Its argument map mirrors the query's input object: each
     * entry with kind Variable names the entry in Variables.valueMap it stands for, e.g.
     * input.role takes whatever value is stored under role. The true flag marks the field
     * optional, so Data may hold a null updateGuardianRole.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateGuardianRole", "updateGuardianRole", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(3)
          .put("role", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "role")
          .build())
          .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "childId")
          .build())
          .put("guardianId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "guardianId")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * $hashCode and $hashCodeMemoized cache the hash. Both are volatile and the value depends only
     * on final fields, so threads that compute it at the same time store the same number.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    /**
     * May be null, since the root field is optional and both the constructor and the Builder
     * accept null.
     */
    final UpdateGuardianRole1 updateGuardianRole;

    public Data(UpdateGuardianRole1 updateGuardianRole) {
      this.updateGuardianRole = updateGuardianRole;
    }

    public UpdateGuardianRole1 updateGuardianRole() {
      return this.updateGuardianRole;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], updateGuardianRole != null ? updateGuardianRole.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached; the cache cannot go stale because every field it reads, down
      // through the nested objects, is final.
      if ($toString == null) {
        $toString = "Data{"
          + "updateGuardianRole=" + updateGuardianRole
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
        // Two Data objects are equal when both children are null or the children are equal.
        return ((this.updateGuardianRole == null) ? (that.updateGuardianRole == null) : this.updateGuardianRole.equals(that.updateGuardianRole));
       }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then xors in the child's hash; with a null child the
        // result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateGuardianRole == null) ? 0 : updateGuardianRole.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current child reference into a new Builder, so changes made through the builder
     * leave this Data untouched.
     */
    public Builder toBuilder() {
      return new Builder()
        .updateGuardianRole(this.updateGuardianRole);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateGuardianRole1 updateGuardianRole;

      Builder() {
      }

      public Builder updateGuardianRole(UpdateGuardianRole1 updateGuardianRole) {
        this.updateGuardianRole = updateGuardianRole;
        return this;
      }

      /**
       * Edits the current child if one is set, starting from its toBuilder() copy, or a blank
       * builder otherwise. build() then runs, so if the mutator leaves __typename unset on a blank
       * builder, its null check fails.
       */
      public Builder updateGuardianRole(Mutator<UpdateGuardianRole1.Builder> updateGuardianRole$) {
        Utils.checkNotNull(updateGuardianRole$, "mutator == null");
        UpdateGuardianRole1.Builder builder = this.updateGuardianRole != null ? this.updateGuardianRole.toBuilder() : UpdateGuardianRole1.builder();
        updateGuardianRole$.accept(builder);
        this.updateGuardianRole = builder.build();
        return this;
      }

      public Data build() {
        return new Data(updateGuardianRole);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every read.
       */
      final UpdateGuardianRole1.Mapper updateGuardianRole1FieldMapper = new UpdateGuardianRole1.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested object to this anonymous ObjectReader, which only delegates
        // to the nested mapper.
        final UpdateGuardianRole1 updateGuardianRole = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGuardianRole1>() {
          @Override
          public UpdateGuardianRole1 read(ResponseReader reader) {
            return updateGuardianRole1FieldMapper.map(reader);
          }
        });
        return new Data(updateGuardianRole);
      }
    }
  }

  /**
   * Payload of the mutation field: a required __typename and an optional updatedGuardian.
   */
  public static class UpdateGuardianRole1 {
    /**
     * Index 0 is __typename (non-null) and index 1 is updatedGuardian (nullable); the Mapper and
     * marshaller rely on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("updatedGuardian", "updatedGuardian", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final UpdatedGuardian updatedGuardian;

    public UpdateGuardianRole1(String __typename,
        UpdatedGuardian updatedGuardian) {
      // __typename is checked here, so an absent value fails at construction whether it comes from
      // the Mapper or from the Builder.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.updatedGuardian = updatedGuardian;
    }

    public String __typename() {
      return this.__typename;
    }

    public UpdatedGuardian updatedGuardian() {
      return this.updatedGuardian;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], updatedGuardian != null ? updatedGuardian.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateGuardianRole1{"
          + "__typename=" + __typename + ", "
          + "updatedGuardian=" + updatedGuardian
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateGuardianRole1) {
        UpdateGuardianRole1 that = (UpdateGuardianRole1) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // updatedGuardian uses the null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.updatedGuardian == null) ? (that.updatedGuardian == null) : this.updatedGuardian.equals(that.updatedGuardian));
       }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field adds one step of multiply by 1000003, then xor. Integer overflow wraps
        // without error, and with a null updatedGuardian the last step xors in 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (updatedGuardian == null) ? 0 : updatedGuardian.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .updatedGuardian(this.updatedGuardian);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private UpdatedGuardian updatedGuardian;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder updatedGuardian(UpdatedGuardian updatedGuardian) {
        this.updatedGuardian = updatedGuardian;
        return this;
      }

      /**
       * Edits the existing guardian through its toBuilder() copy, or a blank builder when none is
       * set; the following build() enforces the non-null __typename and id.
       */
      public Builder updatedGuardian(Mutator<UpdatedGuardian.Builder> updatedGuardian$) {
        Utils.checkNotNull(updatedGuardian$, "mutator == null");
        UpdatedGuardian.Builder builder = this.updatedGuardian != null ? this.updatedGuardian.toBuilder() : UpdatedGuardian.builder();
        updatedGuardian$.accept(builder);
        this.updatedGuardian = builder.build();
        return this;
      }

      public UpdateGuardianRole1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateGuardianRole1(__typename, updatedGuardian);
      }
    }

    /**
     * Keeps one UpdatedGuardian.Mapper and reuses it for every nested read.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateGuardianRole1> {
      final UpdatedGuardian.Mapper updatedGuardianFieldMapper = new UpdatedGuardian.Mapper();

      @Override
      public UpdateGuardianRole1 map(ResponseReader reader) {
        // Fields are read in the order of $responseFields; a null __typename from the reader makes
        // the constructor below throw.
        final String __typename = reader.readString($responseFields[0]);
        final UpdatedGuardian updatedGuardian = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdatedGuardian>() {
          @Override
          public UpdatedGuardian read(ResponseReader reader) {
            return updatedGuardianFieldMapper.map(reader);
          }
        });
        return new UpdateGuardianRole1(__typename, updatedGuardian);
      }
    }
  }

  /**
   * Guardian record selected inside the payload. Only __typename and id are required; the other
   * five fields may be null.
   */
  public static class UpdatedGuardian {
    /**
     * Positions matter: index 1 is built with forCustomType, so the Mapper and marshaller can cast
     * it to CustomTypeField, and moving it would make that cast throw ClassCastException.
     * invitationStatus is declared as a string field because the enum is converted by hand in the
     * Mapper and marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invitationStatus", "invitationStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isMain", "isMain", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    @Deprecated
    final String id;

    final InvitationStatusEnum invitationStatus;

    final Boolean isMain;

    final String name;

    final String phone;

    final String role;

    public UpdatedGuardian(String __typename, @Deprecated String id,
        InvitationStatusEnum invitationStatus, Boolean isMain, String name, String phone,
        String role) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is required like __typename; every other field is stored as given, including null.
      this.id = Utils.checkNotNull(id, "id == null");
      this.invitationStatus = invitationStatus;
      this.isMain = isMain;
      this.name = name;
      this.phone = phone;
      this.role = role;
    }

    public String __typename() {
      return this.__typename;
    }

    @Deprecated
    public String id() {
      return this.id;
    }

    public InvitationStatusEnum invitationStatus() {
      return this.invitationStatus;
    }

    public Boolean isMain() {
      return this.isMain;
    }

    public String name() {
      return this.name;
    }

    public String phone() {
      return this.phone;
    }

    public String role() {
      return this.role;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // The enum is written back as its raw string, or null when unset, mirroring how the
          // Mapper reads it.
          writer.writeString($responseFields[2], invitationStatus != null ? invitationStatus.rawValue() : null);
          writer.writeBoolean($responseFields[3], isMain);
          writer.writeString($responseFields[4], name);
          writer.writeString($responseFields[5], phone);
          writer.writeString($responseFields[6], role);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatedGuardian{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "invitationStatus=" + invitationStatus + ", "
          + "isMain=" + isMain + ", "
          + "name=" + name + ", "
          + "phone=" + phone + ", "
          + "role=" + role
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatedGuardian) {
        UpdatedGuardian that = (UpdatedGuardian) o;
        // __typename and id are compared without null checks because the constructor rejects null
        // for both; the other five fields use the null-aware form.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.invitationStatus == null) ? (that.invitationStatus == null) : this.invitationStatus.equals(that.invitationStatus))
         && ((this.isMain == null) ? (that.isMain == null) : this.isMain.equals(that.isMain))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.role == null) ? (that.role == null) : this.role.equals(that.role));
       }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds the seven fields in declaration order; the first step gives 1 * 1000003 ^
        // __typename.hashCode(), and each later null field contributes a multiply followed by xor
        // 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (invitationStatus == null) ? 0 : invitationStatus.hashCode();
        h *= 1000003;
        h ^= (isMain == null) ? 0 : isMain.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (role == null) ? 0 : role.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all seven fields into a new Builder, so a single field can be changed while the rest
     * stay as they are in this object.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .invitationStatus(this.invitationStatus)
        .isMain(this.isMain)
        .name(this.name)
        .phone(this.phone)
        .role(this.role);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      @Deprecated
      private String id;

      private InvitationStatusEnum invitationStatus;

      private Boolean isMain;

      private String name;

      private String phone;

      private String role;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Deprecated String id) {
        this.id = id;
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

      public Builder name(String name) {
        this.name = name;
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

      /**
       * Checks the two required fields before construction; the constructor repeats these checks.
       */
      public UpdatedGuardian build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new UpdatedGuardian(__typename, id, invitationStatus, isMain, name, phone, role);
      }
    }

    /**
     * Holds no state, so one instance can be reused across reads.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdatedGuardian> {
      @Override
      public UpdatedGuardian map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is decoded through the adapter registered for CustomType.ID and returned
        // as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final InvitationStatusEnum invitationStatus;
        String invitationStatus$Raw = reader.readString($responseFields[2]);
        // The raw string is converted only when present, so a missing status stays null instead of
        // being passed to safeValueOf.
        invitationStatus = invitationStatus$Raw != null ? InvitationStatusEnum.safeValueOf(invitationStatus$Raw) : null;
        final Boolean isMain = reader.readBoolean($responseFields[3]);
        final String name = reader.readString($responseFields[4]);
        final String phone = reader.readString($responseFields[5]);
        final String role = reader.readString($responseFields[6]);
        // The constructor enforces non-null __typename and id for data from the reader, just as it
        // does for the Builder.
        return new UpdatedGuardian(__typename, id, invitationStatus, isMain, name, phone, role);
      }
    }
  }
}
