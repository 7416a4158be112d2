/*
 * Holds the arguments of a child-update request as a GraphQL input object and writes them out
 * through Apollo's input-field writer. Builder setters fill Input wrappers that default to absent.
 * build() checks that id is set and hands everything to the package-private constructor.
 * marshaller() later emits id plus each optional field whose Input is defined. The wrappers keep
 * three states apart: never set (key omitted), set to null (written as null) and set to a value.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * Every field is final, and the Builder guarantees that id and all Input wrappers are non-null;
 * hashCode, equals and marshal rely on that, since they dereference them without checks.
 */
public final class UpdateChildInput implements InputType {
  private final String id;

  private final Input<String> name;

  private final Input<GenderEnum> gender;

  private final Input<String> birthday;

  private final Input<String> avatar;

  private final Input<List<String>> hobbyIds;

  private final Input<String> role;

  private final Input<Boolean> isInit;

  private final Input<Boolean> showNewProfile;

  private final Input<String> termId;

  private final Input<String> studentId;

  private final Input<Boolean> refused;

  private final Input<String> clientMutationId;

  /**
   * Caches the result of hashCode(); it only counts once $hashCodeMemoized is true, so a hash that
   * happens to be 0 is still cached.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * The constructor is package-private and checks nothing. Callers outside this package go through
   * Builder, which supplies Input.absent() defaults and rejects a missing id.
   */
  UpdateChildInput(String id, Input<String> name, Input<GenderEnum> gender,
      Input<String> birthday, Input<String> avatar, Input<List<String>> hobbyIds,
      Input<String> role, Input<Boolean> isInit, Input<Boolean> showNewProfile,
      Input<String> termId, Input<String> studentId, Input<Boolean> refused,
      Input<String> clientMutationId) {
    this.id = id;
    this.name = name;
    this.gender = gender;
    this.birthday = birthday;
    this.avatar = avatar;
    this.hobbyIds = hobbyIds;
    this.role = role;
    this.isInit = isInit;
    this.showNewProfile = showNewProfile;
    this.termId = termId;
    this.studentId = studentId;
    this.refused = refused;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  /**
   * Like the other optional getters, this returns null both when the field was never set and when
   * it was set to null. Only the Input's defined flag, used by marshal, tells those cases apart.
   */
  public String name() {
    return this.name.value;
  }

  public GenderEnum gender() {
    return this.gender.value;
  }

  public String birthday() {
    return this.birthday.value;
  }

  public String avatar() {
    return this.avatar.value;
  }

  public List<String> hobbyIds() {
    return this.hobbyIds.value;
  }

  public String role() {
    return this.role.value;
  }

  public Boolean isInit() {
    return this.isInit.value;
  }

  public Boolean showNewProfile() {
    return this.showNewProfile.value;
  }

  public String termId() {
    return this.termId.value;
  }

  public String studentId() {
    return this.studentId.value;
  }

  public Boolean refused() {
    return this.refused.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // id is always written, as the ID custom scalar, because build() refuses to create the
        // object without it.
        writer.writeCustom("id", CustomType.ID, id);
        // A field whose Input is absent is skipped, so the request carries only the keys the
        // caller touched; a defined Input holding null is written as an explicit null.
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (gender.defined) {
          // The enum is sent by its raw GraphQL value. A defined null gender goes out as null
          // instead of reaching rawValue().
          writer.writeString("gender", gender.value != null ? gender.value.rawValue() : null);
        }
        if (birthday.defined) {
          writer.writeString("birthday", birthday.value);
        }
        if (avatar.defined) {
          writer.writeString("avatar", avatar.value);
        }
        if (hobbyIds.defined) {
          // A null list is written as a null value. Otherwise the ListWriter writes each hobby id
          // as an ID scalar in list order, and an empty list yields an empty array.
          writer.writeList("hobbyIds", hobbyIds.value != null ? new InputFieldWriter.ListWriter() {
                @Override
                public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                  for (String $item : hobbyIds.value) {
                    listItemWriter.writeCustom(CustomType.ID, $item);
                  }
                }
              } : null);
        }
        if (role.defined) {
          writer.writeString("role", role.value);
        }
        if (isInit.defined) {
          writer.writeBoolean("isInit", isInit.value);
        }
        if (showNewProfile.defined) {
          writer.writeBoolean("showNewProfile", showNewProfile.value);
        }
        if (termId.defined) {
          // termId and studentId go out as ID custom scalars rather than plain strings, the same
          // way id is written.
          writer.writeCustom("termId", CustomType.ID, termId.value != null ? termId.value : null);
        }
        if (studentId.defined) {
          writer.writeCustom("studentId", CustomType.ID, studentId.value != null ? studentId.value : null);
        }
        if (refused.defined) {
          writer.writeBoolean("refused", refused.value);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached. Each step multiplies by 1000003 and XORs in the next
    // field's hash, with int overflow wrapping. Example: h = 1 becomes 1000003, and an id hash of
    // 5 then gives 1000003 ^ 5 = 1000006.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= gender.hashCode();
      h *= 1000003;
      h ^= birthday.hashCode();
      h *= 1000003;
      h ^= avatar.hashCode();
      h *= 1000003;
      h ^= hobbyIds.hashCode();
      h *= 1000003;
      h ^= role.hashCode();
      h *= 1000003;
      h ^= isInit.hashCode();
      h *= 1000003;
      h ^= showNewProfile.hashCode();
      h *= 1000003;
      h ^= termId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= refused.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // sees the flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares fields in the same order as hashCode, using each Input's own equals. Any other
    // type, including null, falls through to false.
    if (o instanceof UpdateChildInput) {
      UpdateChildInput that = (UpdateChildInput) o;
      return this.id.equals(that.id)
       && this.name.equals(that.name)
       && this.gender.equals(that.gender)
       && this.birthday.equals(that.birthday)
       && this.avatar.equals(that.avatar)
       && this.hobbyIds.equals(that.hobbyIds)
       && this.role.equals(that.role)
       && this.isInit.equals(that.isInit)
       && this.showNewProfile.equals(that.showNewProfile)
       && this.termId.equals(that.termId)
       && this.studentId.equals(that.studentId)
       && this.refused.equals(that.refused)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }


  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the fields. All optional fields start as Input.absent(), so a field is
   * sent only if one of its setters is called.
   */
  public static final class Builder {
    private String id;

    private Input<String> name = Input.absent();

    private Input<GenderEnum> gender = Input.absent();

    private Input<String> birthday = Input.absent();

    private Input<String> avatar = Input.absent();

    private Input<List<String>> hobbyIds = Input.absent();

    private Input<String> role = Input.absent();

    private Input<Boolean> isInit = Input.absent();

    private Input<Boolean> showNewProfile = Input.absent();

    private Input<String> termId = Input.absent();

    private Input<String> studentId = Input.absent();

    private Input<Boolean> refused = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Plain setters wrap the argument with Input.fromNullable, which marks the field defined even
     * for null. So name(null) sends an explicit null instead of omitting the field.
     */
    public Builder name(String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder gender(GenderEnum gender) {
      this.gender = Input.fromNullable(gender);
      return this;
    }

    public Builder birthday(String birthday) {
      this.birthday = Input.fromNullable(birthday);
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = Input.fromNullable(avatar);
      return this;
    }

    public Builder hobbyIds(List<String> hobbyIds) {
      this.hobbyIds = Input.fromNullable(hobbyIds);
      return this;
    }

    public Builder role(String role) {
      this.role = Input.fromNullable(role);
      return this;
    }

    public Builder isInit(Boolean isInit) {
      this.isInit = Input.fromNullable(isInit);
      return this;
    }

    public Builder showNewProfile(Boolean showNewProfile) {
      this.showNewProfile = Input.fromNullable(showNewProfile);
      return this;
    }

    public Builder termId(String termId) {
      this.termId = Input.fromNullable(termId);
      return this;
    }

    public Builder studentId(String studentId) {
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    public Builder refused(Boolean refused) {
      this.refused = Input.fromNullable(refused);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * The *Input setters take the wrapper directly, so passing Input.absent() resets a field to
     * omitted. A null wrapper is rejected, so later code can dereference these fields.
     */
    public Builder nameInput(Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public Builder genderInput(Input<GenderEnum> gender) {
      this.gender = Utils.checkNotNull(gender, "gender == null");
      return this;
    }

    public Builder birthdayInput(Input<String> birthday) {
      this.birthday = Utils.checkNotNull(birthday, "birthday == null");
      return this;
    }

    public Builder avatarInput(Input<String> avatar) {
      this.avatar = Utils.checkNotNull(avatar, "avatar == null");
      return this;
    }

    public Builder hobbyIdsInput(Input<List<String>> hobbyIds) {
      this.hobbyIds = Utils.checkNotNull(hobbyIds, "hobbyIds == null");
      return this;
    }

    public Builder roleInput(Input<String> role) {
      this.role = Utils.checkNotNull(role, "role == null");
      return this;
    }

    public Builder isInitInput(Input<Boolean> isInit) {
      this.isInit = Utils.checkNotNull(isInit, "isInit == null");
      return this;
    }

    public Builder showNewProfileInput(Input<Boolean> showNewProfile) {
      this.showNewProfile = Utils.checkNotNull(showNewProfile, "showNewProfile == null");
      return this;
    }

    public Builder termIdInput(Input<String> termId) {
      this.termId = Utils.checkNotNull(termId, "termId == null");
      return this;
    }

    public Builder studentIdInput(Input<String> studentId) {
      this.studentId = Utils.checkNotNull(studentId, "studentId == null");
      return this;
    }

    public Builder refusedInput(Input<Boolean> refused) {
      this.refused = Utils.checkNotNull(refused, "refused == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * id is the only required field. Without it, build fails with the message "id == null" before
     * any object exists.
     */
    public UpdateChildInput build() {
      Utils.checkNotNull(id, "id == null");
      return new UpdateChildInput(id, name, gender, birthday, avatar, hobbyIds, role, isInit, showNewProfile, termId, studentId, refused, clientMutationId);
    }
  }
}
