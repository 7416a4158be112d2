/*
 * Maps one Child object of a GraphQL response, and every object nested in its selection, onto
 * classes with final fields: the child, its account cancellation and its students, and under each
 * student a graduation image, post-graduation info, AI image records, a class (with grade,
 * kindergarten, badge and term) and a status. Every class pairs a static $responseFields table
 * with a Mapper that reads a ResponseReader into a new instance, and with a marshaller that writes
 * the instance back to a ResponseWriter. Both walk the table by index, so table order, reads and
 * writes must change together. Builders, toBuilder and Mutator-based setters produce altered
 * copies, and build repeats the constructor's null checks. toString and hashCode are computed on
 * first use and then cached per instance.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.AccountCancellationStatusEnum;
import com.obviro.library.api.type.AttendanceSupplierEnum;
import com.obviro.library.api.type.ChildAgeEnum;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.GenderEnum;
import com.obviro.library.api.type.StudentLoginFailureReasonEnum;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Top-level result type for the fragment: ChildFragment.Mapper creates it from a reader,
 * marshaller() writes it back, and equals and hashCode cover all thirteen selected fields.
 */
public class ChildFragment implements GraphqlFragment {
  /**
   * GraphQL text of the Child selection. Its top-level fields line up with the thirteen entries of
   * $responseFields, and each nested block (accountCancellation, students, graduationImage,
   * afterGraduationInfo, studentAiImageRps, clazz, grade, kindergarten, evaluationBadgeInfo, term,
   * status) has a nested class with its own table. Both role and accountCancellation are
   * parameterised by the variable $guardianId, so any operation that uses this fragment must
   * declare that variable. The status block only spreads StudentStatusFragment, which is why
   * Status holds a Fragments wrapper instead of fields of its own.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ChildFragment on Child {\n"
      + "  __typename\n"
      + "  id\n"
      + "  avatarUrl\n"
      + "  avatarBorderUrl\n"
      + "  gender\n"
      + "  name\n"
      + "  isInit\n"
      + "  role(guardianId:$guardianId)\n"
      + "  birthday\n"
      + "  currentAgePeriod\n"
      + "  refused\n"
      + "  accountCancellation(guardianId:$guardianId) {\n"
      + "    __typename\n"
      + "    createdAt\n"
      + "    status\n"
      + "  }\n"
      + "  students {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    gender\n"
      + "    phone\n"
      + "    isUploadGraduationAudio\n"
      + "    createdAt\n"
      + "    graduationImage {\n"
      + "      __typename\n"
      + "      url\n"
      + "    }\n"
      + "    afterGraduationInfo {\n"
      + "      __typename\n"
      + "      canLogin\n"
      + "      failureReason\n"
      + "      graduatedYear\n"
      + "    }\n"
      + "    idPhotoUrl\n"
      + "    openAiSearch\n"
      + "    isBanned\n"
      + "    studentAiImageRps {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "    clazz {\n"
      + "      __typename\n"
      + "      id\n"
      + "      name\n"
      + "      grade {\n"
      + "        __typename\n"
      + "        name\n"
      + "        level\n"
      + "      }\n"
      + "      kindergarten {\n"
      + "        __typename\n"
      + "        id\n"
      + "        name\n"
      + "        isMailboxOpen\n"
      + "        isMaxcomputePro\n"
      + "        inVipBlackList\n"
      + "        isDisabled\n"
      + "        attendanceSuppliers\n"
      + "        evaluationBadgeInfo {\n"
      + "          __typename\n"
      + "          icon\n"
      + "          name\n"
      + "          publishName\n"
      + "        }\n"
      + "      }\n"
      + "      term {\n"
      + "        __typename\n"
      + "        id\n"
      + "        semesterStatus\n"
      + "      }\n"
      + "      imOpen\n"
      + "    }\n"
      + "    status {\n"
      + "      __typename\n"
      + "      ... StudentStatusFragment\n"
      + "    }\n"
      + "  }\n"
      + "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("avatarBorderUrl", "avatarBorderUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("gender", "gender", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isInit", "isInit", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("role", "role", new UnmodifiableMapBuilder<String, Object>(1)
      .put("guardianId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "guardianId")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("birthday", "birthday", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("currentAgePeriod", "currentAgePeriod", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("refused", "refused", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("accountCancellation", "accountCancellation", new UnmodifiableMapBuilder<String, Object>(1)
      .put("guardianId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "guardianId")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("students", "students", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Response type name: required, and compared first in equals.
   */
  final String __typename;

  /**
   * Read as custom type CustomType.ID but held as a String; the constructor requires it.
   */
  final String id;

  final String avatarUrl;

  final String avatarBorderUrl;

  /**
   * Parsed from the response string with GenderEnum.safeValueOf in the Mapper and written back
   * through rawValue(); null when the response carries no gender.
   */
  final GenderEnum gender;

  final String name;

  /**
   * Primitive, so it can never be null; a Builder that never sets it yields false.
   */
  final boolean isInit;

  /**
   * Selected with the argument map {guardianId: {kind: Variable, variableName: guardianId}} in
   * $responseFields. In Apollo this means the value comes from the operation's guardianId variable
   * rather than from a literal.
   */
  final String role;

  final String birthday;

  /**
   * Required enum; both the constructor and Builder.build reject null.
   */
  final ChildAgeEnum currentAgePeriod;

  /**
   * Primitive like isInit, so an untouched Builder gives false.
   */
  final boolean refused;

  /**
   * Uses the same guardianId variable argument as role; null when the response has no cancellation
   * object.
   */
  final AccountCancellation accountCancellation;

  /**
   * Kept as the exact list reference handed to the constructor. toString and hashCode are cached
   * after first use, so their cached values do not follow later changes to that list.
   */
  final List<Student> students;

  /**
   * Holds the text built by the first toString call, which later calls reuse. Volatile makes a
   * string written by one thread visible to others; transient keeps it out of any serialized form.
   */
  private transient volatile String $toString;

  /**
   * Cached hash value, meaningful only once $hashCodeMemoized is true. A computed hash can be 0,
   * so 0 cannot itself mark "not yet computed".
   */
  private transient volatile int $hashCode;

  /**
   * Raised after $hashCode is stored; the volatile write of this flag publishes the hash to any
   * thread that later reads the flag as true.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Checks only the three required references. The optional strings, gender, role, birthday,
   * accountCancellation and students are stored as given, nulls included. A null __typename, id or
   * currentAgePeriod makes Utils.checkNotNull throw with the quoted message, so no instance is
   * produced.
   */
  public ChildFragment(@NotNull String __typename, @NotNull String id, @Nullable String avatarUrl,
      @Nullable String avatarBorderUrl, @Nullable GenderEnum gender, @Nullable String name,
      boolean isInit, @Nullable String role, @Nullable String birthday,
      @NotNull ChildAgeEnum currentAgePeriod, boolean refused, @Nullable AccountCancellation accountCancellation,
      @Nullable List<Student> students) {
    // checkNotNull returns its argument, so the check and the assignment share one statement.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.avatarUrl = avatarUrl;
    this.avatarBorderUrl = avatarBorderUrl;
    this.gender = gender;
    this.name = name;
    this.isInit = isInit;
    this.role = role;
    this.birthday = birthday;
    // The Mapper passes null here when it found no currentAgePeriod string, so a response lacking
    // this field cannot become an instance.
    this.currentAgePeriod = Utils.checkNotNull(currentAgePeriod, "currentAgePeriod == null");
    this.refused = refused;
    this.accountCancellation = accountCancellation;
    // The list is not copied, so this instance and the caller share it.
    this.students = students;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @Nullable String avatarUrl() {
    return this.avatarUrl;
  }

  public @Nullable String avatarBorderUrl() {
    return this.avatarBorderUrl;
  }

  public @Nullable GenderEnum gender() {
    return this.gender;
  }

  public @Nullable String name() {
    return this.name;
  }

  public boolean isInit() {
    return this.isInit;
  }

  /**
   * 角色
   */
  public @Nullable String role() {
    return this.role;
  }

  public @Nullable String birthday() {
    return this.birthday;
  }

  public @NotNull ChildAgeEnum currentAgePeriod() {
    return this.currentAgePeriod;
  }

  public boolean refused() {
    return this.refused;
  }

  /**
   * returns child 注销账单
   */
  public @Nullable AccountCancellation accountCancellation() {
    return this.accountCancellation;
  }

  /**
   * 孩子的学生
   */
  public @Nullable List<Student> students() {
    return this.students;
  }

  /**
   * Returns a fresh marshaller on each call. When marshal runs, it reads the final fields and
   * writes each one at the same index the Mapper reads it from.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Index 0 holds __typename in every $responseFields table here, so each marshaller starts
        // the same way.
        writer.writeString($responseFields[0], __typename);
        // The cast holds only because entry 1 was built with forCustomType; turning that entry
        // into forString would make this line throw ClassCastException at run time.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], avatarUrl);
        writer.writeString($responseFields[3], avatarBorderUrl);
        // Enums travel as their raw strings, rawValue() on the way out and safeValueOf on the way
        // in; a null gender is written as null.
        writer.writeString($responseFields[4], gender != null ? gender.rawValue() : null);
        writer.writeString($responseFields[5], name);
        writer.writeBoolean($responseFields[6], isInit);
        writer.writeString($responseFields[7], role);
        writer.writeString($responseFields[8], birthday);
        // No null guard is needed, because the constructor guarantees currentAgePeriod is set.
        writer.writeString($responseFields[9], currentAgePeriod.rawValue());
        writer.writeBoolean($responseFields[10], refused);
        // A nested object is written through its own marshaller, which uses
        // AccountCancellation.$responseFields; an absent cancellation is passed on as null.
        writer.writeObject($responseFields[11], accountCancellation != null ? accountCancellation.marshaller() : null);
        // The anonymous ListWriter receives the items and writes each one as a nested object
        // through the Student marshaller.
        writer.writeList($responseFields[12], students, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Items arrive untyped, so each is cast back to Student before its marshaller is
            // taken; the list must therefore hold only Student values.
            for (Object item : items) {
              listItemWriter.writeObject(((Student) item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // The check is unsynchronised, so two threads may both build the string on first use. Both
    // build it from the same final fields, so they produce equal text.
    if ($toString == null) {
      // Nested values contribute their own toString, so the students entry is the list's toString,
      // which in turn includes every Student{...} text in full.
      $toString = "ChildFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "avatarUrl=" + avatarUrl + ", "
        + "avatarBorderUrl=" + avatarBorderUrl + ", "
        + "gender=" + gender + ", "
        + "name=" + name + ", "
        + "isInit=" + isInit + ", "
        + "role=" + role + ", "
        + "birthday=" + birthday + ", "
        + "currentAgePeriod=" + currentAgePeriod + ", "
        + "refused=" + refused + ", "
        + "accountCancellation=" + accountCancellation + ", "
        + "students=" + students
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut; the full field comparison below would also return true.
    if (o == this) {
      return true;
    }
    // instanceof also rejects null, so equals(null) returns false without a separate check.
    if (o instanceof ChildFragment) {
      ChildFragment that = (ChildFragment) o;
      // __typename, id and currentAgePeriod are dereferenced directly because the constructor
      // forbids null for them. Every other reference uses "null equals null, else equals", and the
      // two booleans are compared with ==.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
       && ((this.avatarBorderUrl == null) ? (that.avatarBorderUrl == null) : this.avatarBorderUrl.equals(that.avatarBorderUrl))
       && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && this.isInit == that.isInit
       && ((this.role == null) ? (that.role == null) : this.role.equals(that.role))
       && ((this.birthday == null) ? (that.birthday == null) : this.birthday.equals(that.birthday))
       && this.currentAgePeriod.equals(that.currentAgePeriod)
       && this.refused == that.refused
       && ((this.accountCancellation == null) ? (that.accountCancellation == null) : this.accountCancellation.equals(that.accountCancellation))
       && ((this.students == null) ? (that.students == null) : this.students.equals(that.students));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once per instance. h starts at 1; for each of the thirteen fields, in declaration
    // order, h is multiplied by 1000003 and then XORed with that field's hash, with null
    // contributing 0. Multiplication overflow simply wraps around in int arithmetic.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Multiplying before each XOR makes the result depend on field order, so swapping the values
      // of two fields generally changes the hash.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
      h *= 1000003;
      h ^= (avatarBorderUrl == null) ? 0 : avatarBorderUrl.hashCode();
      h *= 1000003;
      h ^= (gender == null) ? 0 : gender.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      // Boolean.hashCode is 1231 for true and 1237 for false, so both states feed a nonzero value
      // into the mix.
      h ^= Boolean.valueOf(isInit).hashCode();
      h *= 1000003;
      h ^= (role == null) ? 0 : role.hashCode();
      h *= 1000003;
      h ^= (birthday == null) ? 0 : birthday.hashCode();
      h *= 1000003;
      h ^= currentAgePeriod.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(refused).hashCode();
      h *= 1000003;
      h ^= (accountCancellation == null) ? 0 : accountCancellation.hashCode();
      h *= 1000003;
      // A null students list adds 0, while an empty list adds its List hash of 1, consistent with
      // equals treating the two as different.
      h ^= (students == null) ? 0 : students.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Seeds a new Builder with every current value. Nested objects and the students list are shared
   * with this instance, not copied, and this instance itself is never modified.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .avatarUrl(this.avatarUrl)
      .avatarBorderUrl(this.avatarBorderUrl)
      .gender(this.gender)
      .name(this.name)
      .isInit(this.isInit)
      .role(this.role)
      .birthday(this.birthday)
      .currentAgePeriod(this.currentAgePeriod)
      .refused(this.refused)
      .accountCancellation(this.accountCancellation)
      .students(this.students);
  }

  /**
   * A new Builder has null references and false booleans, so build() throws until __typename, id
   * and currentAgePeriod are supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable companion to ChildFragment. Setters store values unchecked and return this for
   * chaining, and only build() enforces the required fields. It has no synchronisation of its own.
   */
  public static final class Builder {
    private @NotNull String __typename;

    private @NotNull String id;

    private @Nullable String avatarUrl;

    private @Nullable String avatarBorderUrl;

    private @Nullable GenderEnum gender;

    private @Nullable String name;

    private boolean isInit;

    private @Nullable String role;

    private @Nullable String birthday;

    private @NotNull ChildAgeEnum currentAgePeriod;

    private boolean refused;

    private @Nullable AccountCancellation accountCancellation;

    private @Nullable List<Student> students;

    /**
     * Package-private constructor: code elsewhere obtains a builder through builder() or
     * toBuilder().
     */
    Builder() {
    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder avatarUrl(@Nullable String avatarUrl) {
      this.avatarUrl = avatarUrl;
      return this;
    }

    public Builder avatarBorderUrl(@Nullable String avatarBorderUrl) {
      this.avatarBorderUrl = avatarBorderUrl;
      return this;
    }

    public Builder gender(@Nullable GenderEnum gender) {
      this.gender = gender;
      return this;
    }

    public Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }

    public Builder isInit(boolean isInit) {
      this.isInit = isInit;
      return this;
    }

    /**
     * 角色
     */
    public Builder role(@Nullable String role) {
      this.role = role;
      return this;
    }

    public Builder birthday(@Nullable String birthday) {
      this.birthday = birthday;
      return this;
    }

    /**
     * Accepts null silently; the failure shows up only when build() runs.
     */
    public Builder currentAgePeriod(@NotNull ChildAgeEnum currentAgePeriod) {
      this.currentAgePeriod = currentAgePeriod;
      return this;
    }

    public Builder refused(boolean refused) {
      this.refused = refused;
      return this;
    }

    /**
     * returns child 注销账单
     */
    public Builder accountCancellation(@Nullable AccountCancellation accountCancellation) {
      this.accountCancellation = accountCancellation;
      return this;
    }

    /**
     * 孩子的学生
     */
    public Builder students(@Nullable List<Student> students) {
      this.students = students;
      return this;
    }

    /**
     * returns child 注销账单
     */
    public Builder accountCancellation(Mutator<AccountCancellation.Builder> mutator) {
      // Changes one nested value without rebuilding it by hand. The mutator is checked first, so a
      // null mutator throws before the current value is touched.
      Utils.checkNotNull(mutator, "mutator == null");
      // With an existing cancellation, the mutator edits a copy of its fields. Without one, it
      // starts from an empty builder and must set __typename, createdAt and status, or
      // AccountCancellation's build() throws.
      AccountCancellation.Builder accountCancellationBuilder = this.accountCancellation != null ? this.accountCancellation.toBuilder() : AccountCancellation.builder();
      mutator.accept(accountCancellationBuilder);
      // The rebuilt object replaces the field; the earlier AccountCancellation instance is left
      // unchanged.
      this.accountCancellation = accountCancellationBuilder.build();
      return this;
    }

    /**
     * 孩子的学生
     */
    public Builder students(Mutator<List<Student.Builder>> mutator) {
      // Works the same way for the list: the current students become builders, the mutator may
      // edit, add, remove or reorder them, and then all are built back.
      Utils.checkNotNull(mutator, "mutator == null");
      // A new list, so the mutator never sees or changes the list the builder held before.
      List<Student.Builder> studentsBuilder = new ArrayList<>();
      if (this.students != null) {
        for (Student item : this.students) {
          // Null entries stay null through the round trip instead of being turned into builders.
          studentsBuilder.add(item != null ? item.toBuilder() : null);
        }
      }
      // The mutator may leave null entries in the builder list; they come back as null students.
      mutator.accept(studentsBuilder);
      List<Student> studentsItems = new ArrayList<>();
      for (Student.Builder item : studentsBuilder) {
        // Each Student.build() here checks __typename, so one added builder without it makes this
        // whole call throw.
        studentsItems.add(item != null ? item.build() : null);
      }
      // After this call the list is always non-null. If students was null and the mutator adds
      // nothing, the result is an empty list, which equals() and hashCode() treat differently from
      // null.
      this.students = studentsItems;
      return this;
    }

    /**
     * Repeats the constructor's checks, so a missing required value is reported with the same
     * message at build time. Example:
     * builder().__typename("Child").id("1").currentAgePeriod(age).build() gives isInit=false,
     * refused=false and null for every other reference.
     */
    public ChildFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(currentAgePeriod, "currentAgePeriod == null");
      return new ChildFragment(__typename, id, avatarUrl, avatarBorderUrl, gender, name, isInit, role, birthday, currentAgePeriod, refused, accountCancellation, students);
    }
  }

  /**
   * returns child 注销账单
   */
  public static class AccountCancellation {
    /**
     * Three entries, none of them optional; the Mapper and the marshaller use indices 0 to 2 in
     * this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Kept as the raw response string; no date parsing happens here.
     */
    final String createdAt;

    /**
     * Converted from the response string by AccountCancellationStatusEnum.safeValueOf in the
     * Mapper.
     */
    final AccountCancellationStatusEnum status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every field is required; passing null for any of them throws from Utils.checkNotNull.
     */
    public AccountCancellation(@NotNull String __typename, @NotNull String createdAt, @NotNull AccountCancellationStatusEnum status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.status = Utils.checkNotNull(status, "status == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String createdAt() {
      return this.createdAt;
    }

    /**
     * 注销状态
     */
    public @NotNull AccountCancellationStatusEnum status() {
      return this.status;
    }

    /**
     * Called by ChildFragment's marshaller for its accountCancellation entry; writes the three
     * fields in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], createdAt);
          // status is non-null by construction, so rawValue() needs no guard.
          writer.writeString($responseFields[2], status.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      // Uses the same lazy caching as the other toString methods here: the first caller builds the
      // text and later callers reuse it.
      if ($toString == null) {
        $toString = "AccountCancellation{"
          + "__typename=" + __typename + ", "
          + "createdAt=" + createdAt + ", "
          + "status=" + status
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AccountCancellation) {
        AccountCancellation that = (AccountCancellation) o;
        // All three fields are required, so each is compared with equals directly, with no null
        // branches.
        return this.__typename.equals(that.__typename)
         && this.createdAt.equals(that.createdAt)
         && this.status.equals(that.status);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The same multiply-by-1000003-then-XOR mix over three fields; since none can be null,
        // every term is the field's own hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the three values into a new Builder; the enum and the strings are shared.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .createdAt(this.createdAt)
        .status(this.status);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Fields start null, and nothing is validated until build().
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String createdAt;

      private @NotNull AccountCancellationStatusEnum status;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      /**
       * 注销状态
       */
      public Builder status(@NotNull AccountCancellationStatusEnum status) {
        this.status = status;
        return this;
      }

      /**
       * Checks all three values, so any null throws here rather than in the constructor.
       */
      public AccountCancellation build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        Utils.checkNotNull(status, "status == null");
        return new AccountCancellation(__typename, createdAt, status);
      }
    }

    /**
     * Used by ChildFragment.Mapper for the accountCancellation object; reads the three fields in
     * table order.
     */
    public static final class Mapper implements ResponseFieldMapper<AccountCancellation> {
      @Override
      public AccountCancellation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String createdAt = reader.readString($responseFields[1]);
        final AccountCancellationStatusEnum status;
        // Read as a plain string first, so a missing value can be detected before conversion.
        String statusStr = reader.readString($responseFields[2]);
        // safeValueOf runs only on a present string. A missing one leaves status null, which the
        // constructor below rejects, so an AccountCancellation is created only when all three
        // values are present.
        status = statusStr != null ? AccountCancellationStatusEnum.safeValueOf(statusStr) : null;
        return new AccountCancellation(__typename, createdAt, status);
      }
    }
  }

  /**
   * 孩子的学生
   */
  public static class Student {
    /**
     * Fifteen entries, in the same order as the constructor parameters. The constructor enforces
     * only __typename, but isUploadGraduationAudio, openAiSearch and isBanned (indices 5, 10 and
     * 11) are marked non-optional and land in primitive booleans. Index 1 is a CustomType.ID
     * field, so the Mapper and the marshaller cast it to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gender", "gender", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isUploadGraduationAudio", "isUploadGraduationAudio", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("graduationImage", "graduationImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("afterGraduationInfo", "afterGraduationInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("idPhotoUrl", "idPhotoUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("openAiSearch", "openAiSearch", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isBanned", "isBanned", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("studentAiImageRps", "studentAiImageRps", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clazz", "clazz", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("status", "status", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Optional here, unlike ChildFragment.id, because entry 1 of this table is marked optional.
     */
    final String id;

    final String name;

    /**
     * Converted with GenderEnum.safeValueOf in the Mapper, as on the child.
     */
    final GenderEnum gender;

    final String phone;

    /**
     * Primitive: a Builder that never sets it yields false.
     */
    final boolean isUploadGraduationAudio;

    final String createdAt;

    final GraduationImage graduationImage;

    final AfterGraduationInfo afterGraduationInfo;

    final String idPhotoUrl;

    final boolean openAiSearch;

    final boolean isBanned;

    /**
     * List of AI image records, stored by reference like ChildFragment.students.
     */
    final List<StudentAiImageRp> studentAiImageRps;

    final Clazz clazz;

    /**
     * Wraps the StudentStatusFragment view of the student's status object.
     */
    final Status status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; every other value, including the nested objects and the list, is
     * stored exactly as passed.
     */
    public Student(@NotNull String __typename, @Nullable String id, @Nullable String name,
        @Nullable GenderEnum gender, @Nullable String phone, boolean isUploadGraduationAudio,
        @Nullable String createdAt, @Nullable GraduationImage graduationImage,
        @Nullable AfterGraduationInfo afterGraduationInfo, @Nullable String idPhotoUrl,
        boolean openAiSearch, boolean isBanned, @Nullable List<StudentAiImageRp> studentAiImageRps,
        @Nullable Clazz clazz, @Nullable Status status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.gender = gender;
      this.phone = phone;
      this.isUploadGraduationAudio = isUploadGraduationAudio;
      this.createdAt = createdAt;
      this.graduationImage = graduationImage;
      this.afterGraduationInfo = afterGraduationInfo;
      this.idPhotoUrl = idPhotoUrl;
      this.openAiSearch = openAiSearch;
      this.isBanned = isBanned;
      this.studentAiImageRps = studentAiImageRps;
      this.clazz = clazz;
      this.status = status;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable GenderEnum gender() {
      return this.gender;
    }

    /**
     * 手机号
     */
    public @Nullable String phone() {
      return this.phone;
    }

    public boolean isUploadGraduationAudio() {
      return this.isUploadGraduationAudio;
    }

    public @Nullable String createdAt() {
      return this.createdAt;
    }

    /**
     * 毕业照
     */
    public @Nullable GraduationImage graduationImage() {
      return this.graduationImage;
    }

    /**
     * 同步毕业学生的信息
     */
    public @Nullable AfterGraduationInfo afterGraduationInfo() {
      return this.afterGraduationInfo;
    }

    /**
     * 证件照
     */
    public @Nullable String idPhotoUrl() {
      return this.idPhotoUrl;
    }

    /**
     * AI全搜
     */
    public boolean openAiSearch() {
      return this.openAiSearch;
    }

    /**
     * 用户黑名单
     */
    public boolean isBanned() {
      return this.isBanned;
    }

    /**
     * AI 图片
     */
    public @Nullable List<StudentAiImageRp> studentAiImageRps() {
      return this.studentAiImageRps;
    }

    /**
     * 学生所在班级
     */
    public @Nullable Clazz clazz() {
      return this.clazz;
    }

    /**
     * 孩子状态
     */
    public @Nullable Status status() {
      return this.status;
    }

    /**
     * Mirrors the Mapper: each field goes to the table entry it was read from, so indices 0 to 14
     * must match between the two.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because entry 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          // A null gender is written as null; otherwise its raw string is written.
          writer.writeString($responseFields[3], gender != null ? gender.rawValue() : null);
          writer.writeString($responseFields[4], phone);
          writer.writeBoolean($responseFields[5], isUploadGraduationAudio);
          writer.writeString($responseFields[6], createdAt);
          // Nested objects are written by their own marshallers; null passes through as a null
          // object.
          writer.writeObject($responseFields[7], graduationImage != null ? graduationImage.marshaller() : null);
          writer.writeObject($responseFields[8], afterGraduationInfo != null ? afterGraduationInfo.marshaller() : null);
          writer.writeString($responseFields[9], idPhotoUrl);
          writer.writeBoolean($responseFields[10], openAiSearch);
          writer.writeBoolean($responseFields[11], isBanned);
          // Each AI image record is written as a nested object using its own marshaller.
          writer.writeList($responseFields[12], studentAiImageRps, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Items are cast back to StudentAiImageRp, so the list must contain only that
                // type.
                listItemWriter.writeObject(((StudentAiImageRp) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[13], clazz != null ? clazz.marshaller() : null);
          // Status writes __typename itself and then lets its Fragments write the fragment's
          // fields into the same nested object.
          writer.writeObject($responseFields[14], status != null ? status.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested objects and lists print through their own toString, so a student's text includes
        // its clazz, kindergarten and badge text in full.
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "gender=" + gender + ", "
          + "phone=" + phone + ", "
          + "isUploadGraduationAudio=" + isUploadGraduationAudio + ", "
          + "createdAt=" + createdAt + ", "
          + "graduationImage=" + graduationImage + ", "
          + "afterGraduationInfo=" + afterGraduationInfo + ", "
          + "idPhotoUrl=" + idPhotoUrl + ", "
          + "openAiSearch=" + openAiSearch + ", "
          + "isBanned=" + isBanned + ", "
          + "studentAiImageRps=" + studentAiImageRps + ", "
          + "clazz=" + clazz + ", "
          + "status=" + status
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
        // Only __typename is compared without a null branch, since it is the only reference the
        // constructor requires; the three booleans are compared with ==.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && this.isUploadGraduationAudio == that.isUploadGraduationAudio
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.graduationImage == null) ? (that.graduationImage == null) : this.graduationImage.equals(that.graduationImage))
         && ((this.afterGraduationInfo == null) ? (that.afterGraduationInfo == null) : this.afterGraduationInfo.equals(that.afterGraduationInfo))
         && ((this.idPhotoUrl == null) ? (that.idPhotoUrl == null) : this.idPhotoUrl.equals(that.idPhotoUrl))
         && this.openAiSearch == that.openAiSearch
         && this.isBanned == that.isBanned
         && ((this.studentAiImageRps == null) ? (that.studentAiImageRps == null) : this.studentAiImageRps.equals(that.studentAiImageRps))
         && ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same mix over fifteen fields in declaration order: nulls contribute 0, and each
      // primitive boolean contributes 1231 or 1237.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isUploadGraduationAudio).hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (graduationImage == null) ? 0 : graduationImage.hashCode();
        h *= 1000003;
        h ^= (afterGraduationInfo == null) ? 0 : afterGraduationInfo.hashCode();
        h *= 1000003;
        h ^= (idPhotoUrl == null) ? 0 : idPhotoUrl.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(openAiSearch).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isBanned).hashCode();
        h *= 1000003;
        h ^= (studentAiImageRps == null) ? 0 : studentAiImageRps.hashCode();
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all fifteen values; nested objects and the image list are shared with this instance.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .gender(this.gender)
        .phone(this.phone)
        .isUploadGraduationAudio(this.isUploadGraduationAudio)
        .createdAt(this.createdAt)
        .graduationImage(this.graduationImage)
        .afterGraduationInfo(this.afterGraduationInfo)
        .idPhotoUrl(this.idPhotoUrl)
        .openAiSearch(this.openAiSearch)
        .isBanned(this.isBanned)
        .studentAiImageRps(this.studentAiImageRps)
        .clazz(this.clazz)
        .status(this.status);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Holds the same fifteen values. build() requires only __typename, and unset booleans stay
     * false.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String id;

      private @Nullable String name;

      private @Nullable GenderEnum gender;

      private @Nullable String phone;

      private boolean isUploadGraduationAudio;

      private @Nullable String createdAt;

      private @Nullable GraduationImage graduationImage;

      private @Nullable AfterGraduationInfo afterGraduationInfo;

      private @Nullable String idPhotoUrl;

      private boolean openAiSearch;

      private boolean isBanned;

      private @Nullable List<StudentAiImageRp> studentAiImageRps;

      private @Nullable Clazz clazz;

      private @Nullable Status status;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Builder gender(@Nullable GenderEnum gender) {
        this.gender = gender;
        return this;
      }

      /**
       * 手机号
       */
      public Builder phone(@Nullable String phone) {
        this.phone = phone;
        return this;
      }

      public Builder isUploadGraduationAudio(boolean isUploadGraduationAudio) {
        this.isUploadGraduationAudio = isUploadGraduationAudio;
        return this;
      }

      public Builder createdAt(@Nullable String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      /**
       * 毕业照
       */
      public Builder graduationImage(@Nullable GraduationImage graduationImage) {
        this.graduationImage = graduationImage;
        return this;
      }

      /**
       * 同步毕业学生的信息
       */
      public Builder afterGraduationInfo(@Nullable AfterGraduationInfo afterGraduationInfo) {
        this.afterGraduationInfo = afterGraduationInfo;
        return this;
      }

      /**
       * 证件照
       */
      public Builder idPhotoUrl(@Nullable String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
        return this;
      }

      /**
       * AI全搜
       */
      public Builder openAiSearch(boolean openAiSearch) {
        this.openAiSearch = openAiSearch;
        return this;
      }

      /**
       * 用户黑名单
       */
      public Builder isBanned(boolean isBanned) {
        this.isBanned = isBanned;
        return this;
      }

      /**
       * AI 图片
       */
      public Builder studentAiImageRps(@Nullable List<StudentAiImageRp> studentAiImageRps) {
        this.studentAiImageRps = studentAiImageRps;
        return this;
      }

      /**
       * 学生所在班级
       */
      public Builder clazz(@Nullable Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * 孩子状态
       */
      public Builder status(@Nullable Status status) {
        this.status = status;
        return this;
      }

      /**
       * 毕业照
       */
      public Builder graduationImage(Mutator<GraduationImage.Builder> mutator) {
        // With no current image, the mutator starts from an empty GraduationImage builder and must
        // set both __typename and url, since GraduationImage.build() checks both.
        Utils.checkNotNull(mutator, "mutator == null");
        GraduationImage.Builder graduationImageBuilder = this.graduationImage != null ? this.graduationImage.toBuilder() : GraduationImage.builder();
        mutator.accept(graduationImageBuilder);
        // The new image replaces the field; the previous GraduationImage instance is unchanged.
        this.graduationImage = graduationImageBuilder.build();
        return this;
      }

      /**
       * 同步毕业学生的信息
       */
      public Builder afterGraduationInfo(Mutator<AfterGraduationInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // AfterGraduationInfo.build() requires only __typename, so the mutator may leave canLogin,
        // failureReason and graduatedYear null.
        AfterGraduationInfo.Builder afterGraduationInfoBuilder = this.afterGraduationInfo != null ? this.afterGraduationInfo.toBuilder() : AfterGraduationInfo.builder();
        mutator.accept(afterGraduationInfoBuilder);
        this.afterGraduationInfo = afterGraduationInfoBuilder.build();
        return this;
      }

      /**
       * AI 图片
       */
      public Builder studentAiImageRps(Mutator<List<StudentAiImageRp.Builder>> mutator) {
        // Same round trip as ChildFragment.Builder.students(Mutator): the current records become
        // builders, the mutator edits the list, and each builder is rebuilt.
        Utils.checkNotNull(mutator, "mutator == null");
        List<StudentAiImageRp.Builder> studentAiImageRpsBuilder = new ArrayList<>();
        if (this.studentAiImageRps != null) {
          for (StudentAiImageRp item : this.studentAiImageRps) {
            // Null records are carried over as null rather than turned into builders.
            studentAiImageRpsBuilder.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(studentAiImageRpsBuilder);
        List<StudentAiImageRp> studentAiImageRpsItems = new ArrayList<>();
        for (StudentAiImageRp.Builder item : studentAiImageRpsBuilder) {
          studentAiImageRpsItems.add(item != null ? item.build() : null);
        }
        // Always a new list: it is empty if the field was null and the mutator added nothing, and
        // equals then distinguishes it from null.
        this.studentAiImageRps = studentAiImageRpsItems;
        return this;
      }

      /**
       * 学生所在班级
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A new Clazz builder needs only __typename; the mutator can fill grade, kindergarten and
        // term through their own Mutator setters on that builder.
        Clazz.Builder clazzBuilder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(clazzBuilder);
        this.clazz = clazzBuilder.build();
        return this;
      }

      /**
       * 孩子状态
       */
      public Builder status(Mutator<Status.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starting from scratch, the mutator must set both __typename and fragments, because
        // Status.build() checks both.
        Status.Builder statusBuilder = this.status != null ? this.status.toBuilder() : Status.builder();
        mutator.accept(statusBuilder);
        this.status = statusBuilder.build();
        return this;
      }

      /**
       * Only __typename is checked, matching the constructor; all other fields may be null and the
       * three booleans default to false.
       */
      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name, gender, phone, isUploadGraduationAudio, createdAt, graduationImage, afterGraduationInfo, idPhotoUrl, openAiSearch, isBanned, studentAiImageRps, clazz, status);
      }
    }

    /**
     * Creates one mapper per nested type when this Student.Mapper is created and reuses them for
     * every student it reads. ChildFragment.Mapper holds a single instance, so the same nested
     * mappers serve a whole students list.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      final GraduationImage.Mapper graduationImageFieldMapper = new GraduationImage.Mapper();

      final AfterGraduationInfo.Mapper afterGraduationInfoFieldMapper = new AfterGraduationInfo.Mapper();

      final StudentAiImageRp.Mapper studentAiImageRpFieldMapper = new StudentAiImageRp.Mapper();

      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      final Status.Mapper statusFieldMapper = new Status.Mapper();

      @Override
      public Student map(ResponseReader reader) {
        // Reads proceed in table order, 0 through 14.
        final String __typename = reader.readString($responseFields[0]);
        // The ID is read as a custom type and typed as String here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final GenderEnum gender;
        String genderStr = reader.readString($responseFields[3]);
        // The enum is built only from a present string; a missing gender stays null.
        gender = genderStr != null ? GenderEnum.safeValueOf(genderStr) : null;
        final String phone = reader.readString($responseFields[4]);
        // The reader's Boolean is unboxed into a primitive; the table marks this field
        // non-optional.
        final boolean isUploadGraduationAudio = reader.readBoolean($responseFields[5]);
        final String createdAt = reader.readString($responseFields[6]);
        // readObject passes the nested object's reader to the callback, which delegates to the
        // shared GraduationImage mapper.
        final GraduationImage graduationImage = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<GraduationImage>() {
          @Override
          public GraduationImage read(ResponseReader reader) {
            return graduationImageFieldMapper.map(reader);
          }
        });
        final AfterGraduationInfo afterGraduationInfo = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<AfterGraduationInfo>() {
          @Override
          public AfterGraduationInfo read(ResponseReader reader) {
            return afterGraduationInfoFieldMapper.map(reader);
          }
        });
        final String idPhotoUrl = reader.readString($responseFields[9]);
        final boolean openAiSearch = reader.readBoolean($responseFields[10]);
        final boolean isBanned = reader.readBoolean($responseFields[11]);
        // Two-level callback: for each list item the ListReader receives an item reader, and
        // readObject on it maps the element with the shared StudentAiImageRp mapper.
        final List<StudentAiImageRp> studentAiImageRps = reader.readList($responseFields[12], new ResponseReader.ListReader<StudentAiImageRp>() {
          @Override
          public StudentAiImageRp read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<StudentAiImageRp>() {
              @Override
              public StudentAiImageRp read(ResponseReader reader) {
                return studentAiImageRpFieldMapper.map(reader);
              }
            });
          }
        });
        final Clazz clazz = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        // Status.Mapper reads __typename and then maps the StudentStatusFragment from the same
        // nested object.
        final Status status = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Status>() {
          @Override
          public Status read(ResponseReader reader) {
            return statusFieldMapper.map(reader);
          }
        });
        // All fifteen values go to the constructor in table order; only a missing __typename makes
        // it throw.
        return new Student(__typename, id, name, gender, phone, isUploadGraduationAudio, createdAt, graduationImage, afterGraduationInfo, idPhotoUrl, openAiSearch, isBanned, studentAiImageRps, clazz, status);
      }
    }
  }

  /**
   * 学生状态
   */
  public static class Status {
    /**
     * Entry 0 is the status object's __typename, read by Status.Mapper and written by the
     * marshaller. The fragment's own fields are described by StudentStatusFragment, not by this
     * table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required; carries the StudentStatusFragment read from the same status object.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required, so a Status cannot exist without its fragment data.
     */
    public Status(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then hands the same writer to Fragments, so the fragment's fields
     * appear alongside __typename in one object instead of under a separate key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Status{"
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
      if (o instanceof Status) {
        Status that = (Status) o;
        // Both fields are required, so equals is called directly on each.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two-field version of the same 1000003 mix.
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

    /**
     * Shares the existing Fragments instance with the new Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Groups the fragment spreads selected on the status object; here there is one,
     * StudentStatusFragment.
     */
    public static class Fragments {
      final StudentStatusFragment studentStatusFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull StudentStatusFragment studentStatusFragment) {
        // The fragment is required; a null one throws.
        this.studentStatusFragment = Utils.checkNotNull(studentStatusFragment, "studentStatusFragment == null");
      }

      public @NotNull StudentStatusFragment studentStatusFragment() {
        return this.studentStatusFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the enclosing
            // object.
            writer.writeFragment(studentStatusFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "studentStatusFragment=" + studentStatusFragment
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
          // With a single field, equality is just equality of the wrapped fragment.
          return this.studentStatusFragment.equals(that.studentStatusFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // With one field, h = 1 * 1000003, then XOR the fragment's hash.
          int h = 1;
          h *= 1000003;
          h ^= studentStatusFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * The new builder shares the fragment instance.
       */
      public Builder toBuilder() {
        return new Builder()
          .studentStatusFragment(this.studentStatusFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @NotNull StudentStatusFragment studentStatusFragment;

        Builder() {
        }

        public Builder studentStatusFragment(@NotNull StudentStatusFragment studentStatusFragment) {
          this.studentStatusFragment = studentStatusFragment;
          return this;
        }

        /**
         * Throws if studentStatusFragment was never set.
         */
        public Fragments build() {
          Utils.checkNotNull(studentStatusFragment, "studentStatusFragment == null");
          return new Fragments(studentStatusFragment);
        }
      }

      /**
       * Invoked by Status.Mapper with the reader already on the status object, not a nested one.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry named __typename; readFragment uses it to read the
         * StudentStatusFragment from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for every status it reads.
         */
        final StudentStatusFragment.Mapper studentStatusFragmentFieldMapper = new StudentStatusFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback delegates to the shared StudentStatusFragment mapper; a null result would
          // be rejected by the Fragments constructor.
          final StudentStatusFragment studentStatusFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<StudentStatusFragment>() {
            @Override
            public StudentStatusFragment read(ResponseReader reader) {
              return studentStatusFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(studentStatusFragment);
        }
      }
    }

    /**
     * Both fields start null, and build() requires both.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(@NotNull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starting from scratch, the mutator must set studentStatusFragment, because
        // Fragments.build() requires it.
        Fragments.Builder fragmentsBuilder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      /**
       * Repeats the constructor's two null checks.
       */
      public Status build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Status(__typename, fragments);
      }
    }

    /**
     * Reads __typename, then passes the same reader, rather than a nested one, to the Fragments
     * mapper, because the spread selects fields on this same status object.
     */
    public static final class Mapper implements ResponseFieldMapper<Status> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Status map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // There is no readObject call here: the fragment is mapped in place from the current
        // reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Status(__typename, fragments);
      }
    }
  }

  /**
   * 学生所在班级
   */
  public static class Clazz {
    /**
     * Seven entries. Only __typename is non-optional; id is a CustomType.ID entry and imOpen an
     * optional boolean.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("grade", "grade", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("kindergarten", "kindergarten", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("term", "term", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("imOpen", "imOpen", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final Grade grade;

    final Kindergarten kindergarten;

    final Term term;

    /**
     * A boxed Boolean, so unlike the primitive flags on Student it can be null when the response
     * omits it.
     */
    final Boolean imOpen;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the nested grade, kindergarten and term may be null.
     */
    public Clazz(@NotNull String __typename, @Nullable String id, @Nullable String name,
        @Nullable Grade grade, @Nullable Kindergarten kindergarten, @Nullable Term term,
        @Nullable Boolean imOpen) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.grade = grade;
      this.kindergarten = kindergarten;
      this.term = term;
      this.imOpen = imOpen;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable Grade grade() {
      return this.grade;
    }

    public @Nullable Kindergarten kindergarten() {
      return this.kindergarten;
    }

    public @Nullable Term term() {
      return this.term;
    }

    public @Nullable Boolean imOpen() {
      return this.imOpen;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because entry 1 is a custom-type field.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeObject($responseFields[3], grade != null ? grade.marshaller() : null);
          writer.writeObject($responseFields[4], kindergarten != null ? kindergarten.marshaller() : null);
          writer.writeObject($responseFields[5], term != null ? term.marshaller() : null);
          // The boxed value goes straight to the writer, null included.
          writer.writeBoolean($responseFields[6], imOpen);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "grade=" + grade + ", "
          + "kindergarten=" + kindergarten + ", "
          + "term=" + term + ", "
          + "imOpen=" + imOpen
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        // Null-aware comparison for every field except the required __typename; imOpen is compared
        // as a Boolean object, not with ==.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.grade == null) ? (that.grade == null) : this.grade.equals(that.grade))
         && ((this.kindergarten == null) ? (that.kindergarten == null) : this.kindergarten.equals(that.kindergarten))
         && ((this.term == null) ? (that.term == null) : this.term.equals(that.term))
         && ((this.imOpen == null) ? (that.imOpen == null) : this.imOpen.equals(that.imOpen));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven-field mix: a null imOpen contributes 0, while TRUE and FALSE contribute 1231 and
      // 1237.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (grade == null) ? 0 : grade.hashCode();
        h *= 1000003;
        h ^= (kindergarten == null) ? 0 : kindergarten.hashCode();
        h *= 1000003;
        h ^= (term == null) ? 0 : term.hashCode();
        h *= 1000003;
        h ^= (imOpen == null) ? 0 : imOpen.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the seven values, sharing the nested objects.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .grade(this.grade)
        .kindergarten(this.kindergarten)
        .term(this.term)
        .imOpen(this.imOpen);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Optional fields may stay null; build() checks only __typename.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String id;

      private @Nullable String name;

      private @Nullable Grade grade;

      private @Nullable Kindergarten kindergarten;

      private @Nullable Term term;

      private @Nullable Boolean imOpen;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Builder grade(@Nullable Grade grade) {
        this.grade = grade;
        return this;
      }

      public Builder kindergarten(@Nullable Kindergarten kindergarten) {
        this.kindergarten = kindergarten;
        return this;
      }

      public Builder term(@Nullable Term term) {
        this.term = term;
        return this;
      }

      public Builder imOpen(@Nullable Boolean imOpen) {
        this.imOpen = imOpen;
        return this;
      }

      public Builder grade(Mutator<Grade.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A new Grade builder needs only __typename.
        Grade.Builder gradeBuilder = this.grade != null ? this.grade.toBuilder() : Grade.builder();
        mutator.accept(gradeBuilder);
        this.grade = gradeBuilder.build();
        return this;
      }

      public Builder kindergarten(Mutator<Kindergarten.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A new Kindergarten builder needs both __typename and id, or Kindergarten.build() throws.
        Kindergarten.Builder kindergartenBuilder = this.kindergarten != null ? this.kindergarten.toBuilder() : Kindergarten.builder();
        mutator.accept(kindergartenBuilder);
        this.kindergarten = kindergartenBuilder.build();
        return this;
      }

      public Builder term(Mutator<Term.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A new Term builder needs only __typename.
        Term.Builder termBuilder = this.term != null ? this.term.toBuilder() : Term.builder();
        mutator.accept(termBuilder);
        this.term = termBuilder.build();
        return this;
      }

      /**
       * Matches the constructor: only __typename is required.
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, id, name, grade, kindergarten, term, imOpen);
      }
    }

    /**
     * Holds one mapper per nested type, created with this mapper and reused across calls.
     * Student.Mapper keeps one Clazz.Mapper, so these serve every student.
     */
    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      final Grade.Mapper gradeFieldMapper = new Grade.Mapper();

      final Kindergarten.Mapper kindergartenFieldMapper = new Kindergarten.Mapper();

      final Term.Mapper termFieldMapper = new Term.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        // Reads in table order, 0 through 6.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Grade grade = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Grade>() {
          @Override
          public Grade read(ResponseReader reader) {
            return gradeFieldMapper.map(reader);
          }
        });
        // Kindergarten.Mapper itself reads the evaluation badge as a further nested object.
        final Kindergarten kindergarten = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Kindergarten>() {
          @Override
          public Kindergarten read(ResponseReader reader) {
            return kindergartenFieldMapper.map(reader);
          }
        });
        final Term term = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Term>() {
          @Override
          public Term read(ResponseReader reader) {
            return termFieldMapper.map(reader);
          }
        });
        // Kept boxed, so an absent imOpen stays null instead of being unboxed.
        final Boolean imOpen = reader.readBoolean($responseFields[6]);
        return new Clazz(__typename, id, name, grade, kindergarten, term, imOpen);
      }
    }
  }

  /**
   * Holds a canLogin flag, a failureReason enum and a graduatedYear integer for a student; all
   * except __typename are optional.
   */
  public static class AfterGraduationInfo {
    /**
     * Four entries: graduatedYear uses forInt and is read into an Integer, and canLogin into a
     * Boolean, so both stay null when omitted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("canLogin", "canLogin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("failureReason", "failureReason", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("graduatedYear", "graduatedYear", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean canLogin;

    /**
     * Converted from its raw string with StudentLoginFailureReasonEnum.safeValueOf in the Mapper.
     */
    final StudentLoginFailureReasonEnum failureReason;

    final Integer graduatedYear;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public AfterGraduationInfo(@NotNull String __typename, @Nullable Boolean canLogin,
        @Nullable StudentLoginFailureReasonEnum failureReason, @Nullable Integer graduatedYear) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.canLogin = canLogin;
      this.failureReason = failureReason;
      this.graduatedYear = graduatedYear;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 是否可以登录
     */
    public @Nullable Boolean canLogin() {
      return this.canLogin;
    }

    /**
     * 未登录失败状态
     */
    public @Nullable StudentLoginFailureReasonEnum failureReason() {
      return this.failureReason;
    }

    /**
     * 毕业
     */
    public @Nullable Integer graduatedYear() {
      return this.graduatedYear;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], canLogin);
          // A null failureReason is written as null; otherwise its raw string is written.
          writer.writeString($responseFields[2], failureReason != null ? failureReason.rawValue() : null);
          // writeInt takes the boxed Integer, so a null year is written as null.
          writer.writeInt($responseFields[3], graduatedYear);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AfterGraduationInfo{"
          + "__typename=" + __typename + ", "
          + "canLogin=" + canLogin + ", "
          + "failureReason=" + failureReason + ", "
          + "graduatedYear=" + graduatedYear
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AfterGraduationInfo) {
        AfterGraduationInfo that = (AfterGraduationInfo) o;
        // Null-aware comparison of the three optional fields after the required __typename.
        return this.__typename.equals(that.__typename)
         && ((this.canLogin == null) ? (that.canLogin == null) : this.canLogin.equals(that.canLogin))
         && ((this.failureReason == null) ? (that.failureReason == null) : this.failureReason.equals(that.failureReason))
         && ((this.graduatedYear == null) ? (that.graduatedYear == null) : this.graduatedYear.equals(that.graduatedYear));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field mix; null fields add 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (canLogin == null) ? 0 : canLogin.hashCode();
        h *= 1000003;
        h ^= (failureReason == null) ? 0 : failureReason.hashCode();
        h *= 1000003;
        h ^= (graduatedYear == null) ? 0 : graduatedYear.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the four values into a new Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .canLogin(this.canLogin)
        .failureReason(this.failureReason)
        .graduatedYear(this.graduatedYear);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable Boolean canLogin;

      private @Nullable StudentLoginFailureReasonEnum failureReason;

      private @Nullable Integer graduatedYear;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 是否可以登录
       */
      public Builder canLogin(@Nullable Boolean canLogin) {
        this.canLogin = canLogin;
        return this;
      }

      /**
       * 未登录失败状态
       */
      public Builder failureReason(@Nullable StudentLoginFailureReasonEnum failureReason) {
        this.failureReason = failureReason;
        return this;
      }

      /**
       * 毕业
       */
      public Builder graduatedYear(@Nullable Integer graduatedYear) {
        this.graduatedYear = graduatedYear;
        return this;
      }

      /**
       * Only __typename is required.
       */
      public AfterGraduationInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new AfterGraduationInfo(__typename, canLogin, failureReason, graduatedYear);
      }
    }

    /**
     * Reads in table order; used through the reused mapper held by Student.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<AfterGraduationInfo> {
      @Override
      public AfterGraduationInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean canLogin = reader.readBoolean($responseFields[1]);
        final StudentLoginFailureReasonEnum failureReason;
        String failureReasonStr = reader.readString($responseFields[2]);
        // The enum is produced only from a present string; otherwise failureReason stays null.
        failureReason = failureReasonStr != null ? StudentLoginFailureReasonEnum.safeValueOf(failureReasonStr) : null;
        // readInt yields an Integer that is kept boxed, so a missing year remains null.
        final Integer graduatedYear = reader.readInt($responseFields[3]);
        return new AfterGraduationInfo(__typename, canLogin, failureReason, graduatedYear);
      }
    }
  }

  /**
   * AI 图片
   */
  public static class StudentAiImageRp {
    /**
     * Two entries: the required __typename and an optional custom-type id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * An optional ID, and the only data carried besides __typename.
     */
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public StudentAiImageRp(@NotNull String __typename, @Nullable String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because entry 1 is built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentAiImageRp{"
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
      if (o instanceof StudentAiImageRp) {
        StudentAiImageRp that = (StudentAiImageRp) o;
        // Null-aware id comparison after the required __typename.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example with __typename "A" (hash 65) and a null id: h = 1*1000003 = 1000003;
        // 1000003 ^ 65 = 999938; 999938*1000003 wraps in int to -786380154; XOR with 0 for the
        // null id leaves -786380154.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies both values into a new Builder.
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
      private @NotNull String __typename;

      private @Nullable String id;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      /**
       * Only __typename is required.
       */
      public StudentAiImageRp build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new StudentAiImageRp(__typename, id);
      }
    }

    /**
     * Reused by Student.Mapper for every element of studentAiImageRps.
     */
    public static final class Mapper implements ResponseFieldMapper<StudentAiImageRp> {
      @Override
      public StudentAiImageRp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new StudentAiImageRp(__typename, id);
      }
    }
  }

  /**
   * 毕业照
   */
  public static class GraduationImage {
    /**
     * Both entries are non-optional; url is a plain string, not a custom type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required, so a null url throws.
     */
    public GraduationImage(@NotNull String __typename, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // url is guaranteed non-null, so it is written without a guard.
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GraduationImage{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GraduationImage) {
        GraduationImage that = (GraduationImage) o;
        // Both fields are required, so equals is called directly on each.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two-field mix with no null branches.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String url;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      /**
       * Checks both fields, matching the constructor.
       */
      public GraduationImage build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(url, "url == null");
        return new GraduationImage(__typename, url);
      }
    }

    /**
     * If the response lacks url, the null read here reaches the constructor, which throws, so no
     * GraduationImage is produced.
     */
    public static final class Mapper implements ResponseFieldMapper<GraduationImage> {
      @Override
      public GraduationImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new GraduationImage(__typename, url);
      }
    }
  }

  /**
   * Holds a grade's optional name and integer level, as selected under a class.
   */
  public static class Grade {
    /**
     * level is read with forInt; both name and level are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("level", "level", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    /**
     * A boxed Integer, null when the response omits it.
     */
    final Integer level;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public Grade(@NotNull String __typename, @Nullable String name, @Nullable Integer level) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.level = level;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    /**
     * 年级
     */
    public @Nullable Integer level() {
      return this.level;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          // writeInt gets the boxed level, so null is written as null.
          writer.writeInt($responseFields[2], level);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Grade{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "level=" + level
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Grade) {
        Grade that = (Grade) o;
        // Null-aware comparison of name and level after the required __typename.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.level == null) ? (that.level == null) : this.level.equals(that.level));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Three-field mix; a null name or level adds 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (level == null) ? 0 : level.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .name(this.name)
        .level(this.level);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String name;

      private @Nullable Integer level;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      /**
       * 年级
       */
      public Builder level(@Nullable Integer level) {
        this.level = level;
        return this;
      }

      /**
       * Only __typename is required.
       */
      public Grade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Grade(__typename, name, level);
      }
    }

    /**
     * Reused through Clazz.Mapper's gradeFieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Grade> {
      @Override
      public Grade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // Kept boxed, so a missing level stays null.
        final Integer level = reader.readInt($responseFields[2]);
        return new Grade(__typename, name, level);
      }
    }
  }

  /**
   * Holds a term's optional id and an integer semesterStatus code kept exactly as read.
   */
  public static class Term {
    /**
     * id is a CustomType.ID entry; semesterStatus is read with forInt.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("semesterStatus", "semesterStatus", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * A boxed Integer: null when absent, otherwise the number as read, with no mapping to an enum.
     */
    final Integer semesterStatus;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Term(@NotNull String __typename, @Nullable String id, @Nullable Integer semesterStatus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.semesterStatus = semesterStatus;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    /**
     * 学期状态
     */
    public @Nullable Integer semesterStatus() {
      return this.semesterStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because entry 1 is a custom-type field.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // The boxed value is written directly, null included.
          writer.writeInt($responseFields[2], semesterStatus);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Term{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "semesterStatus=" + semesterStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Term) {
        Term that = (Term) o;
        // Null-aware comparison of id and semesterStatus after the required __typename.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.semesterStatus == null) ? (that.semesterStatus == null) : this.semesterStatus.equals(that.semesterStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Three-field mix; a null id or semesterStatus adds 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (semesterStatus == null) ? 0 : semesterStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .semesterStatus(this.semesterStatus);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String id;

      private @Nullable Integer semesterStatus;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      /**
       * 学期状态
       */
      public Builder semesterStatus(@Nullable Integer semesterStatus) {
        this.semesterStatus = semesterStatus;
        return this;
      }

      /**
       * Only __typename is required.
       */
      public Term build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Term(__typename, id, semesterStatus);
      }
    }

    /**
     * Reused through Clazz.Mapper's termFieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Term> {
      @Override
      public Term map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Kept boxed, so a missing semesterStatus stays null.
        final Integer semesterStatus = reader.readInt($responseFields[2]);
        return new Term(__typename, id, semesterStatus);
      }
    }
  }

  /**
   * Badge data selected on a kindergarten: icon, name and publishName strings, all optional.
   */
  public static class EvaluationBadgeInfo {
    /**
     * Four string entries; only __typename is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("publishName", "publishName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String icon;

    final String name;

    final String publishName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the three strings may be null.
     */
    public EvaluationBadgeInfo(@NotNull String __typename, @Nullable String icon,
        @Nullable String name, @Nullable String publishName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.icon = icon;
      this.name = name;
      this.publishName = publishName;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String icon() {
      return this.icon;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String publishName() {
      return this.publishName;
    }

    /**
     * All four values are strings, written in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], icon);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], publishName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationBadgeInfo{"
          + "__typename=" + __typename + ", "
          + "icon=" + icon + ", "
          + "name=" + name + ", "
          + "publishName=" + publishName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationBadgeInfo) {
        EvaluationBadgeInfo that = (EvaluationBadgeInfo) o;
        // Null-aware comparison of the three optional strings.
        return this.__typename.equals(that.__typename)
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.publishName == null) ? (that.publishName == null) : this.publishName.equals(that.publishName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four-field mix; null strings add 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (publishName == null) ? 0 : publishName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the four strings into a new Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .icon(this.icon)
        .name(this.name)
        .publishName(this.publishName);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String icon;

      private @Nullable String name;

      private @Nullable String publishName;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder icon(@Nullable String icon) {
        this.icon = icon;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      /**
       * 发布名字
       */
      public Builder publishName(@Nullable String publishName) {
        this.publishName = publishName;
        return this;
      }

      /**
       * Only __typename is required.
       */
      public EvaluationBadgeInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationBadgeInfo(__typename, icon, name, publishName);
      }
    }

    /**
     * Reused through Kindergarten.Mapper's evaluationBadgeInfoFieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<EvaluationBadgeInfo> {
      @Override
      public EvaluationBadgeInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String icon = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String publishName = reader.readString($responseFields[3]);
        return new EvaluationBadgeInfo(__typename, icon, name, publishName);
      }
    }
  }

  /**
   * Kindergarten data under a student's class: a required id, an optional name, four optional
   * Boolean flags, a list of attendance supplier enums and badge info.
   */
  public static class Kindergarten {
    /**
     * Nine entries. Unlike the ids of Clazz, Student, Term and StudentAiImageRp, this id is
     * non-optional, and the constructor requires it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isMailboxOpen", "isMailboxOpen", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isMaxcomputePro", "isMaxcomputePro", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("inVipBlackList", "inVipBlackList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDisabled", "isDisabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("attendanceSuppliers", "attendanceSuppliers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("evaluationBadgeInfo", "evaluationBadgeInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required, unlike the other nested ids.
     */
    final String id;

    final String name;

    final Boolean isMailboxOpen;

    final Boolean isMaxcomputePro;

    final Boolean inVipBlackList;

    final Boolean isDisabled;

    /**
     * A list of enums converted item by item; null when the response omits it.
     */
    final List<AttendanceSupplierEnum> attendanceSuppliers;

    final EvaluationBadgeInfo evaluationBadgeInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename and id; everything else is stored as given, the list by reference.
     */
    public Kindergarten(@NotNull String __typename, @NotNull String id, @Nullable String name,
        @Nullable Boolean isMailboxOpen, @Nullable Boolean isMaxcomputePro,
        @Nullable Boolean inVipBlackList, @Nullable Boolean isDisabled,
        @Nullable List<AttendanceSupplierEnum> attendanceSuppliers,
        @Nullable EvaluationBadgeInfo evaluationBadgeInfo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.isMailboxOpen = isMailboxOpen;
      this.isMaxcomputePro = isMaxcomputePro;
      this.inVipBlackList = inVipBlackList;
      this.isDisabled = isDisabled;
      this.attendanceSuppliers = attendanceSuppliers;
      this.evaluationBadgeInfo = evaluationBadgeInfo;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    /**
     * 邮箱是否开放
     */
    public @Nullable Boolean isMailboxOpen() {
      return this.isMailboxOpen;
    }

    /**
     * 是否是maxCompute幼儿园
     */
    public @Nullable Boolean isMaxcomputePro() {
      return this.isMaxcomputePro;
    }

    /**
     * 是否vip黑名单
     */
    public @Nullable Boolean inVipBlackList() {
      return this.inVipBlackList;
    }

    /**
     * 是否停用
     */
    public @Nullable Boolean isDisabled() {
      return this.isDisabled;
    }

    /**
     * 考勤供应商
     */
    public @Nullable List<AttendanceSupplierEnum> attendanceSuppliers() {
      return this.attendanceSuppliers;
    }

    /**
     * 徽章信息
     */
    public @Nullable EvaluationBadgeInfo evaluationBadgeInfo() {
      return this.evaluationBadgeInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeBoolean($responseFields[3], isMailboxOpen);
          writer.writeBoolean($responseFields[4], isMaxcomputePro);
          writer.writeBoolean($responseFields[5], inVipBlackList);
          writer.writeBoolean($responseFields[6], isDisabled);
          // Writes the enum list as strings, item by item.
          writer.writeList($responseFields[7], attendanceSuppliers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Each item is cast to AttendanceSupplierEnum and written as its raw string, the
                // reverse of safeValueOf in the Mapper.
                listItemWriter.writeString(((AttendanceSupplierEnum) item).rawValue());
              }
            }
          });
          // The badge is written through its own marshaller, or as null.
          writer.writeObject($responseFields[8], evaluationBadgeInfo != null ? evaluationBadgeInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Kindergarten{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "isMailboxOpen=" + isMailboxOpen + ", "
          + "isMaxcomputePro=" + isMaxcomputePro + ", "
          + "inVipBlackList=" + inVipBlackList + ", "
          + "isDisabled=" + isDisabled + ", "
          + "attendanceSuppliers=" + attendanceSuppliers + ", "
          + "evaluationBadgeInfo=" + evaluationBadgeInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Kindergarten) {
        Kindergarten that = (Kindergarten) o;
        // __typename and id are required, so they are compared directly; the rest use null-aware
        // comparisons, with the Boolean flags compared as objects.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.isMailboxOpen == null) ? (that.isMailboxOpen == null) : this.isMailboxOpen.equals(that.isMailboxOpen))
         && ((this.isMaxcomputePro == null) ? (that.isMaxcomputePro == null) : this.isMaxcomputePro.equals(that.isMaxcomputePro))
         && ((this.inVipBlackList == null) ? (that.inVipBlackList == null) : this.inVipBlackList.equals(that.inVipBlackList))
         && ((this.isDisabled == null) ? (that.isDisabled == null) : this.isDisabled.equals(that.isDisabled))
         && ((this.attendanceSuppliers == null) ? (that.attendanceSuppliers == null) : this.attendanceSuppliers.equals(that.attendanceSuppliers))
         && ((this.evaluationBadgeInfo == null) ? (that.evaluationBadgeInfo == null) : this.evaluationBadgeInfo.equals(that.evaluationBadgeInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Nine-field mix; null flags and a null list add 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (isMailboxOpen == null) ? 0 : isMailboxOpen.hashCode();
        h *= 1000003;
        h ^= (isMaxcomputePro == null) ? 0 : isMaxcomputePro.hashCode();
        h *= 1000003;
        h ^= (inVipBlackList == null) ? 0 : inVipBlackList.hashCode();
        h *= 1000003;
        h ^= (isDisabled == null) ? 0 : isDisabled.hashCode();
        h *= 1000003;
        h ^= (attendanceSuppliers == null) ? 0 : attendanceSuppliers.hashCode();
        h *= 1000003;
        h ^= (evaluationBadgeInfo == null) ? 0 : evaluationBadgeInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shares the supplier list and the badge with this instance.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .isMailboxOpen(this.isMailboxOpen)
        .isMaxcomputePro(this.isMaxcomputePro)
        .inVipBlackList(this.inVipBlackList)
        .isDisabled(this.isDisabled)
        .attendanceSuppliers(this.attendanceSuppliers)
        .evaluationBadgeInfo(this.evaluationBadgeInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private @Nullable String name;

      private @Nullable Boolean isMailboxOpen;

      private @Nullable Boolean isMaxcomputePro;

      private @Nullable Boolean inVipBlackList;

      private @Nullable Boolean isDisabled;

      private @Nullable List<AttendanceSupplierEnum> attendanceSuppliers;

      private @Nullable EvaluationBadgeInfo evaluationBadgeInfo;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      /**
       * 邮箱是否开放
       */
      public Builder isMailboxOpen(@Nullable Boolean isMailboxOpen) {
        this.isMailboxOpen = isMailboxOpen;
        return this;
      }

      /**
       * 是否是maxCompute幼儿园
       */
      public Builder isMaxcomputePro(@Nullable Boolean isMaxcomputePro) {
        this.isMaxcomputePro = isMaxcomputePro;
        return this;
      }

      /**
       * 是否vip黑名单
       */
      public Builder inVipBlackList(@Nullable Boolean inVipBlackList) {
        this.inVipBlackList = inVipBlackList;
        return this;
      }

      /**
       * 是否停用
       */
      public Builder isDisabled(@Nullable Boolean isDisabled) {
        this.isDisabled = isDisabled;
        return this;
      }

      /**
       * 考勤供应商
       */
      public Builder attendanceSuppliers(
          @Nullable List<AttendanceSupplierEnum> attendanceSuppliers) {
        this.attendanceSuppliers = attendanceSuppliers;
        return this;
      }

      /**
       * 徽章信息
       */
      public Builder evaluationBadgeInfo(@Nullable EvaluationBadgeInfo evaluationBadgeInfo) {
        this.evaluationBadgeInfo = evaluationBadgeInfo;
        return this;
      }

      /**
       * 徽章信息
       */
      public Builder evaluationBadgeInfo(Mutator<EvaluationBadgeInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A new EvaluationBadgeInfo builder needs only __typename.
        EvaluationBadgeInfo.Builder evaluationBadgeInfoBuilder = this.evaluationBadgeInfo != null ? this.evaluationBadgeInfo.toBuilder() : EvaluationBadgeInfo.builder();
        mutator.accept(evaluationBadgeInfoBuilder);
        this.evaluationBadgeInfo = evaluationBadgeInfoBuilder.build();
        return this;
      }

      /**
       * Checks both required fields, matching the constructor.
       */
      public Kindergarten build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Kindergarten(__typename, id, name, isMailboxOpen, isMaxcomputePro, inVipBlackList, isDisabled, attendanceSuppliers, evaluationBadgeInfo);
      }
    }

    /**
     * Holds one badge mapper, created with this mapper and reused for every kindergarten read.
     */
    public static final class Mapper implements ResponseFieldMapper<Kindergarten> {
      final EvaluationBadgeInfo.Mapper evaluationBadgeInfoFieldMapper = new EvaluationBadgeInfo.Mapper();

      @Override
      public Kindergarten map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Required by the constructor, so a response without an id cannot produce a Kindergarten.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Boolean isMailboxOpen = reader.readBoolean($responseFields[3]);
        final Boolean isMaxcomputePro = reader.readBoolean($responseFields[4]);
        final Boolean inVipBlackList = reader.readBoolean($responseFields[5]);
        final Boolean isDisabled = reader.readBoolean($responseFields[6]);
        // Reads the list element by element; each element is read as a string and converted.
        final List<AttendanceSupplierEnum> attendanceSuppliers = reader.readList($responseFields[7], new ResponseReader.ListReader<AttendanceSupplierEnum>() {
          @Override
          public AttendanceSupplierEnum read(ResponseReader.ListItemReader listItemReader) {
            // safeValueOf is applied directly to every element's string, whereas the single-enum
            // fields skip conversion when the string is missing.
            return AttendanceSupplierEnum.safeValueOf(listItemReader.readString());
          }
        });
        final EvaluationBadgeInfo evaluationBadgeInfo = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<EvaluationBadgeInfo>() {
          @Override
          public EvaluationBadgeInfo read(ResponseReader reader) {
            return evaluationBadgeInfoFieldMapper.map(reader);
          }
        });
        return new Kindergarten(__typename, id, name, isMailboxOpen, isMaxcomputePro, inVipBlackList, isDisabled, attendanceSuppliers, evaluationBadgeInfo);
      }
    }
  }

  /**
   * Entry point for turning a Child response object into a ChildFragment. The two nested mappers
   * are built once per Mapper and reused for every call, including every element of the students
   * list.
   */
  public static final class Mapper implements ResponseFieldMapper<ChildFragment> {
    final AccountCancellation.Mapper accountCancellationFieldMapper = new AccountCancellation.Mapper();

    final Student.Mapper studentFieldMapper = new Student.Mapper();

    @Override
    public ChildFragment map(ResponseReader reader) {
      // Reads follow table order 0 to 12, the same order the marshaller writes.
      final String __typename = reader.readString($responseFields[0]);
      // The ID is read as a custom type and held as a String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String avatarUrl = reader.readString($responseFields[2]);
      final String avatarBorderUrl = reader.readString($responseFields[3]);
      final GenderEnum gender;
      String genderStr = reader.readString($responseFields[4]);
      // Enum conversion runs only for a present string; otherwise gender stays null.
      gender = genderStr != null ? GenderEnum.safeValueOf(genderStr) : null;
      final String name = reader.readString($responseFields[5]);
      // Unboxed into a primitive; the table marks isInit non-optional.
      final boolean isInit = reader.readBoolean($responseFields[6]);
      // Its value depends on the guardianId variable of the operation that ran.
      final String role = reader.readString($responseFields[7]);
      final String birthday = reader.readString($responseFields[8]);
      final ChildAgeEnum currentAgePeriod;
      String currentAgePeriodStr = reader.readString($responseFields[9]);
      // A missing string leaves currentAgePeriod null here, and the constructor call below then
      // throws.
      currentAgePeriod = currentAgePeriodStr != null ? ChildAgeEnum.safeValueOf(currentAgePeriodStr) : null;
      // Unboxed like isInit, and likewise non-optional in the table.
      final boolean refused = reader.readBoolean($responseFields[10]);
      // The nested object is mapped by the reused AccountCancellation mapper.
      final AccountCancellation accountCancellation = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<AccountCancellation>() {
        @Override
        public AccountCancellation read(ResponseReader reader) {
          return accountCancellationFieldMapper.map(reader);
        }
      });
      // For each students element the ListReader gets an item reader, and readObject on it maps
      // the student with the reused Student mapper.
      final List<Student> students = reader.readList($responseFields[12], new ResponseReader.ListReader<Student>() {
        @Override
        public Student read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Student>() {
            @Override
            public Student read(ResponseReader reader) {
              return studentFieldMapper.map(reader);
            }
          });
        }
      });
      // The constructor enforces __typename, id and currentAgePeriod; every other value, nulls
      // included, is stored as read.
      return new ChildFragment(__typename, id, avatarUrl, avatarBorderUrl, gender, name, isInit, role, birthday, currentAgePeriod, refused, accountCancellation, students);
    }
  }
}
