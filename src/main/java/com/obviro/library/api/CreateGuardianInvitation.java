/*
 * Builds the createGuardianInvitation GraphQL mutation for the Apollo runtime and turns its reply
 * into typed objects. A caller passes phone, role, invitation method and child id to the
 * constructor or to Builder. They are stored in an immutable Variables, whose marshaller writes
 * them into the body that composeRequestBody produces alongside QUERY_DOCUMENT. On the way back,
 * parse hands the bytes to the Apollo response parser, which uses responseFieldMapper. Data.Mapper
 * reads the single root field and passes the nested object to CreateGuardianInvitation1.Mapper.
 * Both result classes are immutable value objects that cache toString and hashCode and offer
 * builders for making changed copies.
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
import com.obviro.library.api.type.InvitationMethodEnum;
import com.obviro.library.api.type.InvitationStatusEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData returns its argument
 * unchanged.
 */
public final class CreateGuardianInvitation implements Mutation<CreateGuardianInvitation.Data, CreateGuardianInvitation.Data, CreateGuardianInvitation.Variables> {
    /**
     * Returned by operationId; the request composer only has a use for it when autoPersistQueries
     * is passed as true.
     */
    public static final String OPERATION_ID = "036182ba4f962988d4b34522ded18e8b3c8a209b0d6ba307e3ed9b5e824cc0a0";

    /**
     * Minified once at class load. Its variable names and selected fields must stay in step with
     * Variables.marshaller and the $responseFields arrays, since those are what actually write the
     * variables and read the reply.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation CreateGuardianInvitation($phone:String!, $role:String!, $invitationMethod: InvitationMethodEnum!, $childId:ID!) {\n"
                    + "  createGuardianInvitation(input: {phone: $phone, role: $role, invitationMethod: $invitationMethod, childId: $childId}) {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    isExist\n"
                    + "    phone\n"
                    + "    role\n"
                    + "    status\n"
                    + "    invitationMethod\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Stateless, so every call to name() returns this one shared instance.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "CreateGuardianInvitation";
        }
    };

    private final Variables variables;

    /**
     * Each argument is rejected with a NullPointerException carrying the given message, so a
     * constructed operation always holds all four variables the mutation declares non-null.
     */
    public CreateGuardianInvitation(String phone, String role, InvitationMethodEnum invitationMethod, String childId) {
        Utils.checkNotNull(phone, "phone == null");
        Utils.checkNotNull(role, "role == null");
        Utils.checkNotNull(invitationMethod, "invitationMethod == null");
        Utils.checkNotNull(childId, "childId == null");
        variables = new Variables(phone, role, invitationMethod, childId);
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
    public Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The shared parser builds Data from the reply through responseFieldMapper, and the given
     * adapters decide how custom scalars such as the ID fields are converted.
     */
    @Override
    public Response<Data> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual
        // parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(final BufferedSource source) throws IOException {
        // Uses the default adapters, which carry no custom scalar mappings registered by the
        // caller.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Same flags as the no-argument overload: no persisted-query hash, and the query text is
        // included.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
        // Lets the caller choose both flags; the other two overloads fix them at false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Alternative to the four-argument constructor when the values are gathered one at a time.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The setters only store values and check nothing, so a forgotten setter call only surfaces
     * when build runs.
     */
    public static final class Builder {
        private String phone;

        private String role;

        private InvitationMethodEnum invitationMethod;

        private String childId;

        Builder() {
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

        public Builder childId(String childId) {
            this.childId = childId;
            return this;
        }

        /**
         * Fails on the first missing value with a message naming it, then the constructor repeats
         * the same checks.
         */
        public CreateGuardianInvitation build() {
            Utils.checkNotNull(phone, "phone == null");
            Utils.checkNotNull(role, "role == null");
            Utils.checkNotNull(invitationMethod, "invitationMethod == null");
            Utils.checkNotNull(childId, "childId == null");
            return new CreateGuardianInvitation(phone, role, invitationMethod, childId);
        }
    }

    /**
     * Keeps each value twice: in typed fields for the accessors and marshaller, and in valueMap
     * under the mutation's variable names.
     */
    public static final class Variables extends Operation.Variables {
        private final String phone;

        private final String role;

        private final InvitationMethodEnum invitationMethod;

        private final String childId;

        /**
         * LinkedHashMap keeps insertion order, so valueMap lists the variables in the order the
         * mutation declares them; transient leaves it out of default Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String phone, String role, InvitationMethodEnum invitationMethod, String childId) {
            this.phone = phone;
            this.role = role;
            this.invitationMethod = invitationMethod;
            this.childId = childId;
            // These keys must match the $-names in QUERY_DOCUMENT and the variableName entries in
            // Data.$responseFields.
            this.valueMap.put("phone", phone);
            this.valueMap.put("role", role);
            this.valueMap.put("invitationMethod", invitationMethod);
            this.valueMap.put("childId", childId);
        }

        public String phone() {
            return phone;
        }

        public String role() {
            return role;
        }

        public InvitationMethodEnum invitationMethod() {
            return invitationMethod;
        }

        public String childId() {
            return childId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view; callers cannot change the stored values through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("phone", phone);
                    writer.writeString("role", role);
                    // The enum is sent as its rawValue string, not its Java constant name; it
                    // cannot be null here because the constructor rejected null.
                    writer.writeString("invitationMethod", invitationMethod.rawValue());
                    // childId is declared ID! in the document, so it goes through the ID custom
                    // type adapter instead of being written as a plain string.
                    writer.writeCustom("childId", CustomType.ID, childId);
                }
            };
        }
    }

    /**
     * Root of the reply: holds whatever came back under createGuardianInvitation.
     */
    public static class Data implements Operation.Data {
        /**
         * A single root field, marked optional, so the reply may carry null. Its arguments
         * describe an input object whose four entries each name a variable, to be resolved from
         * the operation's variables rather than written in as fixed values.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forObject("createGuardianInvitation", "createGuardianInvitation", new UnmodifiableMapBuilder<String, Object>(1)
                .put("input", new UnmodifiableMapBuilder<String, Object>(4)
                .put("phone", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "phone")
                .build())
                .put("role", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "role")
                .build())
                .put("invitationMethod", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "invitationMethod")
                .build())
                .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "childId")
                .build())
                .build())
                .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * May be null, since the field is optional; marshaller, equals and hashCode all allow for
         * that.
         */
        final CreateGuardianInvitation1 createGuardianInvitation;

        /**
         * The caches depend on every value field being final; volatile makes a value cached by one
         * thread visible to others, and at worst two threads compute the same string.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(CreateGuardianInvitation1 createGuardianInvitation) {
            this.createGuardianInvitation = createGuardianInvitation;
        }

        public CreateGuardianInvitation1 createGuardianInvitation() {
            return this.createGuardianInvitation;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null nested object is written as null instead of calling its marshaller.
                    writer.writeObject($responseFields[0], createGuardianInvitation != null ? createGuardianInvitation.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on first use and reused afterwards, which holds only while the field cannot
            // change.
            if ($toString == null) {
                $toString = "Data{"
                    + "createGuardianInvitation=" + createGuardianInvitation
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
                return ((this.createGuardianInvitation == null) ? (that.createGuardianInvitation == null) : this.createGuardianInvitation.equals(that.createGuardianInvitation));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The flag is written after the value, so a thread that sees it true also sees the
            // stored hash. With a null child: h = 1 * 1000003 = 1000003, XOR 0 leaves 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (createGuardianInvitation == null) ? 0 : createGuardianInvitation.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder().createGuardianInvitation(this.createGuardianInvitation);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private CreateGuardianInvitation1 createGuardianInvitation;

            Builder() {
            }

            public Builder createGuardianInvitation(CreateGuardianInvitation1 createGuardianInvitation) {
                this.createGuardianInvitation = createGuardianInvitation;
                return this;
            }

            /**
             * Edits the nested result instead of replacing it. It starts from a copy of the
             * current value when one exists, otherwise from an empty builder, lets the mutator
             * change it and stores the rebuilt object. When it starts empty, the mutator must set
             * __typename or build throws.
             */
            public Builder createGuardianInvitation(Mutator<CreateGuardianInvitation1.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                CreateGuardianInvitation1.Builder builder = this.createGuardianInvitation != null ? this.createGuardianInvitation.toBuilder() : CreateGuardianInvitation1.builder();
                mutator.accept(builder);
                this.createGuardianInvitation = builder.build();
                return this;
            }

            public Data build() {
                return new Data(createGuardianInvitation);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One nested mapper per Mapper instance, reused on every map call.
             */
            final CreateGuardianInvitation1.Mapper createGuardianInvitation1FieldMapper = new CreateGuardianInvitation1.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject passes this field's nested reader to the callback, which hands it on
                // to the nested mapper.
                final CreateGuardianInvitation1 createGuardianInvitation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateGuardianInvitation1>() {
                    @Override
                    public CreateGuardianInvitation1 read(ResponseReader reader) {
                        return createGuardianInvitation1FieldMapper.map(reader);
                    }
                });
                return new Data(createGuardianInvitation);
            }
        }
    }

    /**
     * The object returned under createGuardianInvitation, with the fields the mutation selects.
     */
    public static class CreateGuardianInvitation1 {
        /**
         * Order matters: the marshaller and Mapper address these by index 0 to 6. Only __typename
         * and isExist are non-optional. id uses the ID custom type. status and invitationMethod
         * travel as strings and are turned into enums by the Mapper and back into strings by the
         * marshaller.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isExist", "isExist", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("invitationMethod", "invitationMethod", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        /**
         * Primitive, matching the non-optional field; a Builder that never sets it yields false.
         */
        final boolean isExist;

        final String phone;

        final String role;

        /**
         * Typed as an enum here although its response field is read and written as a string.
         */
        final InvitationStatusEnum status;

        final InvitationMethodEnum invitationMethod;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public CreateGuardianInvitation1(String __typename, String id, boolean isExist, String phone, String role, InvitationStatusEnum status, InvitationMethodEnum invitationMethod) {
            // The only field checked; equals and hashCode rely on it being non-null, while every
            // other field may be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.isExist = isExist;
            this.phone = phone;
            this.role = role;
            this.status = status;
            this.invitationMethod = invitationMethod;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public boolean isExist() {
            return this.isExist;
        }

        public String phone() {
            return this.phone;
        }

        public String role() {
            return this.role;
        }

        public InvitationStatusEnum status() {
            return this.status;
        }

        public InvitationMethodEnum invitationMethod() {
            return this.invitationMethod;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast holds because index 1 was created with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeBoolean($responseFields[2], isExist);
                    writer.writeString($responseFields[3], phone);
                    writer.writeString($responseFields[4], role);
                    // Enums are written as their raw values, and a null stays null rather than
                    // calling rawValue on it.
                    writer.writeString($responseFields[5], status != null ? status.rawValue() : null);
                    writer.writeString($responseFields[6], invitationMethod != null ? invitationMethod.rawValue() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "CreateGuardianInvitation1{"
                    + "__typename=" + __typename + ", "
                    + "id=" + id + ", "
                    + "isExist=" + isExist + ", "
                    + "phone=" + phone + ", "
                    + "role=" + role + ", "
                    + "status=" + status + ", "
                    + "invitationMethod=" + invitationMethod
                    + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateGuardianInvitation1) {
                CreateGuardianInvitation1 that = (CreateGuardianInvitation1) o;
                // __typename is compared directly since the constructor guarantees it is non-null;
                // every other reference field is compared null-safely.
                return this.__typename.equals(that.__typename)
                    && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                    && this.isExist == that.isExist
                    && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
                    && ((this.role == null) ? (that.role == null) : this.role.equals(that.role))
                    && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
                    && ((this.invitationMethod == null) ? (that.invitationMethod == null) : this.invitationMethod.equals(that.invitationMethod));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Each step multiplies by 1000003 before XORing in the next field's hash, so field
                // order changes the result. With every nullable field null and isExist false, only
                // __typename's hash and Boolean.FALSE's hash, 1237, change the value.
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(isExist).hashCode();
                h *= 1000003;
                h ^= (phone == null) ? 0 : phone.hashCode();
                h *= 1000003;
                h ^= (role == null) ? 0 : role.hashCode();
                h *= 1000003;
                h ^= (status == null) ? 0 : status.hashCode();
                h *= 1000003;
                h ^= (invitationMethod == null) ? 0 : invitationMethod.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            // Copies every field, so calling build on the copy gives an equal object unless a
            // setter changes something first.
            return new Builder().__typename(this.__typename)
                .id(this.id)
                .isExist(this.isExist)
                .phone(this.phone)
                .role(this.role)
                .status(this.status)
                .invitationMethod(this.invitationMethod);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private String id;

            private boolean isExist;

            private String phone;

            private String role;

            private InvitationStatusEnum status;

            private InvitationMethodEnum invitationMethod;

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

            public Builder isExist(boolean isExist) {
                this.isExist = isExist;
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

            public Builder status(InvitationStatusEnum status) {
                this.status = status;
                return this;
            }

            public Builder invitationMethod(InvitationMethodEnum invitationMethod) {
                this.invitationMethod = invitationMethod;
                return this;
            }

            /**
             * Only __typename is required; all other fields may stay unset, which leaves null or
             * false.
             */
            public CreateGuardianInvitation1 build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new CreateGuardianInvitation1(__typename, id, isExist, phone, role, status, invitationMethod);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<CreateGuardianInvitation1> {
            @Override
            public CreateGuardianInvitation1 map(ResponseReader reader) {
                // Reads the fields in the order of $responseFields, using the same indexes the
                // marshaller writes.
                final String __typename = reader.readString($responseFields[0]);
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                // readBoolean returns a Boolean that is unboxed here, so a null isExist in the
                // reply throws a NullPointerException.
                final boolean isExist = reader.readBoolean($responseFields[2]);
                final String phone = reader.readString($responseFields[3]);
                final String role = reader.readString($responseFields[4]);
                final String statusStr = reader.readString($responseFields[5]);
                // Only non-null strings are converted, so an absent status stays null;
                // invitationMethod below follows the same rule.
                final InvitationStatusEnum status = statusStr != null ? InvitationStatusEnum.safeValueOf(statusStr) : null;
                final String invitationMethodStr = reader.readString($responseFields[6]);
                final InvitationMethodEnum invitationMethod = invitationMethodStr != null ? InvitationMethodEnum.safeValueOf(invitationMethodStr) : null;
                return new CreateGuardianInvitation1(__typename, id, isExist, phone, role, status, invitationMethod);
            }
        }
    }
}
