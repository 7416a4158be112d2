/*
 * Models one student examination record read from a GraphQL response, with nested objects for the
 * examination session, the fitness session, the student and each session's creator. A Mapper
 * builds an instance by reading every field through a ResponseReader, and marshaller() writes the
 * same fields back through a ResponseWriter. Each class keeps a static $responseFields array that
 * both its Mapper and its marshaller index by position, so index n must mean the same field on
 * both sides. Instances are immutable and cache their toString and hashCode results. A Builder
 * creates or changes copies, and nested objects can be edited in place through Mutator callbacks.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.StudentsExaminationTypeEnum;

import java.util.Collections;

/**
 * Immutable value class for the top-level selection. Only __typename and examinationType must be
 * non-null; every other field may be null, both in the response schema and in the constructor.
 * Equality, hashing and the string form cover all forty fields, including the nested objects, so
 * two instances are equal only when every measurement and every nested value matches.
 */
public class PhysicalExaminationFragment implements GraphqlFragment {
  /**
   * GraphQL text of the selection this class represents. Its field list and nesting must stay in
   * line with the $responseFields arrays of this class and its nested classes. A field added here
   * but not there is never read, and a field added only there is asked of the reader without being
   * requested.
   */
  public static final String FRAGMENT_DEFINITION = "fragment PhysicalExaminationFragment on StudentsExamination {\n  __typename\n  backAndForth\n  balanceBeam\n  caries\n  cariesAssessment\n  createdAt\n  examinationType\n  footballCurveDribbleShot\n  gripStrength\n  hang\n  happenedAt\n  height\n  heightAssessment\n  heme\n  hemeAssessment\n  hop\n  id\n  jumpWithBothFeet\n  leftEye\n  leftEyeAssessment\n  leftHandBounce\n  leftHandThrow\n  physicalExamination {\n    __typename\n    happenedAt\n    createdAt\n    title\n    heightUnit\n    hemeUnit\n    cariesUnit\n    weightUnit\n    creator {\n      __typename\n      id\n      name\n      nickname\n    }\n  }\n  physicalFitness {\n    __typename\n    createdAt\n    creator {\n      __typename\n      id\n      name\n      nickname\n    }\n    happenedAt\n    id\n    title\n  }\n  rightEye\n  rightEyeAssessment\n  rightHandBounce\n  rightHandThrow\n  ropeSkipping\n  settingForwardBending\n  shotTennis\n  singleFootStand\n  standingLongJump\n  steeplechase\n  straightRun\n  student {\n    __typename\n    id\n    name\n  }\n  tapBall\n  vitalCapacity\n  weight\n  weightAssessment\n}";

  /**
   * Response field descriptors in a fixed order. The Mapper reads slot n and the marshaller writes
   * slot n, so inserting or reordering an entry shifts every later index on both sides. The fourth
   * argument marks the field as optional. Only __typename and examinationType pass false, which
   * matches the two null checks in the constructor. The id slot is built with forCustomType, and
   * both the Mapper and the marshaller cast it to CustomTypeField.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("backAndForth", "backAndForth", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("balanceBeam", "balanceBeam", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("caries", "caries", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("cariesAssessment", "cariesAssessment", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("examinationType", "examinationType", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("footballCurveDribbleShot", "footballCurveDribbleShot", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("gripStrength", "gripStrength", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("hang", "hang", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("heightAssessment", "heightAssessment", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("heme", "heme", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("hemeAssessment", "hemeAssessment", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("hop", "hop", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("jumpWithBothFeet", "jumpWithBothFeet", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("leftEye", "leftEye", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("leftEyeAssessment", "leftEyeAssessment", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("leftHandBounce", "leftHandBounce", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("leftHandThrow", "leftHandThrow", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("physicalExamination", "physicalExamination", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("physicalFitness", "physicalFitness", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("rightEye", "rightEye", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("rightEyeAssessment", "rightEyeAssessment", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("rightHandBounce", "rightHandBounce", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("rightHandThrow", "rightHandThrow", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("ropeSkipping", "ropeSkipping", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("settingForwardBending", "settingForwardBending", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("shotTennis", "shotTennis", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("singleFootStand", "singleFootStand", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("standingLongJump", "standingLongJump", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("steeplechase", "steeplechase", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("straightRun", "straightRun", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("student", "student", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("tapBall", "tapBall", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("vitalCapacity", "vitalCapacity", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("weight", "weight", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("weightAssessment", "weightAssessment", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Response type name of this object. It cannot be null, and equals and hashCode call methods on
   * it directly without a null guard.
   */
  final String __typename;

  /**
   * Measurement fields typed Double may be null when the response leaves them out. Reading,
   * writing, equality and hashing pass them through as boxed values and never convert them to
   * primitives.
   */
  final Double backAndForth;

  final Double balanceBeam;

  /**
   * Unlike the Double and Integer measurements, caries, height, heme and weight and their
   * assessment fields are kept as raw strings. This class never parses or checks their content.
   */
  final String caries;

  final String cariesAssessment;

  /**
   * Timestamps such as createdAt and happenedAt are plain strings. No date parsing or ordering is
   * done here.
   */
  final String createdAt;

  /**
   * Enum form of the examination type. It is the only non-null field besides __typename, so the
   * marshaller can call rawValue() on it without a check.
   */
  final StudentsExaminationTypeEnum examinationType;

  final Double footballCurveDribbleShot;

  final Double gripStrength;

  final Double hang;

  final String happenedAt;

  final String height;

  final String heightAssessment;

  final String heme;

  final String hemeAssessment;

  final Double hop;

  /**
   * Identifier read through the ID custom type. The Mapper casts the adapted value to String.
   */
  final String id;

  final Double jumpWithBothFeet;

  final String leftEye;

  final String leftEyeAssessment;

  /**
   * Counted results such as leftHandBounce, rightHandBounce, ropeSkipping, tapBall and
   * vitalCapacity use Integer instead of Double, and are read with readInt and written with
   * writeInt.
   */
  final Integer leftHandBounce;

  final Double leftHandThrow;

  /**
   * Nested examination session. It is null when the response has no such object, and the
   * marshaller then writes null in its place.
   */
  final PhysicalExamination physicalExamination;

  final PhysicalFitness physicalFitness;

  final String rightEye;

  final String rightEyeAssessment;

  final Integer rightHandBounce;

  final Double rightHandThrow;

  final Integer ropeSkipping;

  final Double settingForwardBending;

  final Double shotTennis;

  final Double singleFootStand;

  final Double standingLongJump;

  final Double steeplechase;

  final Double straightRun;

  /**
   * Nested student. As with the other nested objects, null means absent, and equals and hashCode
   * treat it as an empty value.
   */
  final Student student;

  final Integer tapBall;

  final Integer vitalCapacity;

  final String weight;

  final String weightAssessment;

  /**
   * Cached result of toString. It is built once on first call and reused afterwards, which holds
   * only because every field is final.
   */
  private transient volatile String $toString;

  /**
   * Cached hash value. It is valid only while $hashCodeMemoized is true, since 0 is also a legal
   * hash.
   */
  private transient volatile int $hashCode;

  /**
   * Marks $hashCode as filled in. It needs its own flag because a computed hash of 0 could not be
   * told apart from "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Takes every field in the same order as $responseFields. Object references are stored as given,
   * so nested objects end up shared with whoever passed them in. Only two arguments are checked,
   * and a null in either one makes construction fail.
   */
  public PhysicalExaminationFragment(String __typename, Double backAndForth,
      Double balanceBeam, String caries, String cariesAssessment,
      String createdAt, StudentsExaminationTypeEnum examinationType,
      Double footballCurveDribbleShot, Double gripStrength, Double hang,
      String happenedAt, String height, String heightAssessment,
      String heme, String hemeAssessment, Double hop,
      String id, Double jumpWithBothFeet, String leftEye,
      String leftEyeAssessment, Integer leftHandBounce,
      Double leftHandThrow, PhysicalExamination physicalExamination,
      PhysicalFitness physicalFitness, String rightEye,
      String rightEyeAssessment, Integer rightHandBounce,
      Double rightHandThrow, Integer ropeSkipping,
      Double settingForwardBending, Double shotTennis,
      Double singleFootStand, Double standingLongJump,
      Double steeplechase, Double straightRun, Student student,
      Integer tapBall, Integer vitalCapacity, String weight,
      String weightAssessment) {
    // Fails at once with a NullPointerException on a null type name. Without this check, equals
    // and hashCode would throw later when they call methods on it.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.backAndForth = backAndForth;
    this.balanceBeam = balanceBeam;
    this.caries = caries;
    this.cariesAssessment = cariesAssessment;
    this.createdAt = createdAt;
    // Rejects a null examination type. The Mapper yields null here when the response has no
    // examinationType, so such a response fails when it is built, not later.
    this.examinationType = Utils.checkNotNull(examinationType, "examinationType == null");
    this.footballCurveDribbleShot = footballCurveDribbleShot;
    this.gripStrength = gripStrength;
    this.hang = hang;
    this.happenedAt = happenedAt;
    this.height = height;
    this.heightAssessment = heightAssessment;
    this.heme = heme;
    this.hemeAssessment = hemeAssessment;
    this.hop = hop;
    this.id = id;
    this.jumpWithBothFeet = jumpWithBothFeet;
    this.leftEye = leftEye;
    this.leftEyeAssessment = leftEyeAssessment;
    this.leftHandBounce = leftHandBounce;
    this.leftHandThrow = leftHandThrow;
    // Nested objects are kept by reference. This is enough because those classes are themselves
    // immutable.
    this.physicalExamination = physicalExamination;
    this.physicalFitness = physicalFitness;
    this.rightEye = rightEye;
    this.rightEyeAssessment = rightEyeAssessment;
    this.rightHandBounce = rightHandBounce;
    this.rightHandThrow = rightHandThrow;
    this.ropeSkipping = ropeSkipping;
    this.settingForwardBending = settingForwardBending;
    this.shotTennis = shotTennis;
    this.singleFootStand = singleFootStand;
    this.standingLongJump = standingLongJump;
    this.steeplechase = steeplechase;
    this.straightRun = straightRun;
    this.student = student;
    this.tapBall = tapBall;
    this.vitalCapacity = vitalCapacity;
    this.weight = weight;
    this.weightAssessment = weightAssessment;
  }

  /**
   * Never null, as the constructor ensures.
   */
  public String __typename() {
    return this.__typename;
  }

  public Double backAndForth() {
    return this.backAndForth;
  }

  public Double balanceBeam() {
    return this.balanceBeam;
  }

  public String caries() {
    return this.caries;
  }

  public String cariesAssessment() {
    return this.cariesAssessment;
  }

  public String createdAt() {
    return this.createdAt;
  }

  /**
   * Never null, as enforced by both the constructor and Builder.build().
   */
  public StudentsExaminationTypeEnum examinationType() {
    return this.examinationType;
  }

  public Double footballCurveDribbleShot() {
    return this.footballCurveDribbleShot;
  }

  public Double gripStrength() {
    return this.gripStrength;
  }

  public Double hang() {
    return this.hang;
  }

  public String happenedAt() {
    return this.happenedAt;
  }

  public String height() {
    return this.height;
  }

  public String heightAssessment() {
    return this.heightAssessment;
  }

  public String heme() {
    return this.heme;
  }

  public String hemeAssessment() {
    return this.hemeAssessment;
  }

  public Double hop() {
    return this.hop;
  }

  /**
   * May be null; the field is optional in $responseFields.
   */
  public String id() {
    return this.id;
  }

  public Double jumpWithBothFeet() {
    return this.jumpWithBothFeet;
  }

  public String leftEye() {
    return this.leftEye;
  }

  public String leftEyeAssessment() {
    return this.leftEyeAssessment;
  }

  public Integer leftHandBounce() {
    return this.leftHandBounce;
  }

  public Double leftHandThrow() {
    return this.leftHandThrow;
  }

  /**
   * Returns null when the response had no physicalExamination object.
   */
  public PhysicalExamination physicalExamination() {
    return this.physicalExamination;
  }

  public PhysicalFitness physicalFitness() {
    return this.physicalFitness;
  }

  public String rightEye() {
    return this.rightEye;
  }

  public String rightEyeAssessment() {
    return this.rightEyeAssessment;
  }

  public Integer rightHandBounce() {
    return this.rightHandBounce;
  }

  public Double rightHandThrow() {
    return this.rightHandThrow;
  }

  public Integer ropeSkipping() {
    return this.ropeSkipping;
  }

  public Double settingForwardBending() {
    return this.settingForwardBending;
  }

  public Double shotTennis() {
    return this.shotTennis;
  }

  public Double singleFootStand() {
    return this.singleFootStand;
  }

  public Double standingLongJump() {
    return this.standingLongJump;
  }

  public Double steeplechase() {
    return this.steeplechase;
  }

  public Double straightRun() {
    return this.straightRun;
  }

  public Student student() {
    return this.student;
  }

  public Integer tapBall() {
    return this.tapBall;
  }

  public Integer vitalCapacity() {
    return this.vitalCapacity;
  }

  public String weight() {
    return this.weight;
  }

  public String weightAssessment() {
    return this.weightAssessment;
  }

  /**
   * Returns a marshaller that writes every field in $responseFields order, reading this instance's
   * current field values each time marshal is called. Because the fields are final, repeated calls
   * write the same output.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Slot 0 is always __typename. Every nested class follows the same convention.
        writer.writeString($responseFields[0], __typename);
        writer.writeDouble($responseFields[1], backAndForth);
        writer.writeDouble($responseFields[2], balanceBeam);
        writer.writeString($responseFields[3], caries);
        writer.writeString($responseFields[4], cariesAssessment);
        writer.writeString($responseFields[5], createdAt);
        // The enum is written as its raw string form. This is the reverse of the Mapper, which
        // reads a string and converts it with safeValueOf.
        writer.writeString($responseFields[6], examinationType.rawValue());
        writer.writeDouble($responseFields[7], footballCurveDribbleShot);
        writer.writeDouble($responseFields[8], gripStrength);
        writer.writeDouble($responseFields[9], hang);
        writer.writeString($responseFields[10], happenedAt);
        writer.writeString($responseFields[11], height);
        writer.writeString($responseFields[12], heightAssessment);
        writer.writeString($responseFields[13], heme);
        writer.writeString($responseFields[14], hemeAssessment);
        writer.writeDouble($responseFields[15], hop);
        // The ID slot needs the CustomTypeField cast so the writer can look up the adapter for the
        // ID type.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[16], id);
        writer.writeDouble($responseFields[17], jumpWithBothFeet);
        writer.writeString($responseFields[18], leftEye);
        writer.writeString($responseFields[19], leftEyeAssessment);
        writer.writeInt($responseFields[20], leftHandBounce);
        writer.writeDouble($responseFields[21], leftHandThrow);
        // A nested object is written through its own marshaller. When the field is null the writer
        // gets null, so one branch covers both present and absent objects.
        writer.writeObject($responseFields[22], physicalExamination != null ? physicalExamination.marshaller() : null);
        writer.writeObject($responseFields[23], physicalFitness != null ? physicalFitness.marshaller() : null);
        writer.writeString($responseFields[24], rightEye);
        writer.writeString($responseFields[25], rightEyeAssessment);
        writer.writeInt($responseFields[26], rightHandBounce);
        writer.writeDouble($responseFields[27], rightHandThrow);
        writer.writeInt($responseFields[28], ropeSkipping);
        writer.writeDouble($responseFields[29], settingForwardBending);
        writer.writeDouble($responseFields[30], shotTennis);
        writer.writeDouble($responseFields[31], singleFootStand);
        writer.writeDouble($responseFields[32], standingLongJump);
        writer.writeDouble($responseFields[33], steeplechase);
        writer.writeDouble($responseFields[34], straightRun);
        // Same null-or-marshaller pattern as the two session objects, this time for the student.
        writer.writeObject($responseFields[35], student != null ? student.marshaller() : null);
        writer.writeInt($responseFields[36], tapBall);
        writer.writeInt($responseFields[37], vitalCapacity);
        writer.writeString($responseFields[38], weight);
        writer.writeString($responseFields[39], weightAssessment);
      }
    };
  }

  /**
   * Lists every field in declaration order and includes the nested objects' own toString output.
   * The string is built once and cached in $toString. Two threads racing on the first call can
   * each build it, but they produce the same text.
   */
  @Override
  public String toString() {
    // The null check doubles as the "not yet built" test, since the built string is never null.
    if ($toString == null) {
      $toString = "PhysicalExaminationFragment{"
        + "__typename=" + __typename + ", "
        + "backAndForth=" + backAndForth + ", "
        + "balanceBeam=" + balanceBeam + ", "
        + "caries=" + caries + ", "
        + "cariesAssessment=" + cariesAssessment + ", "
        + "createdAt=" + createdAt + ", "
        + "examinationType=" + examinationType + ", "
        + "footballCurveDribbleShot=" + footballCurveDribbleShot + ", "
        + "gripStrength=" + gripStrength + ", "
        + "hang=" + hang + ", "
        + "happenedAt=" + happenedAt + ", "
        + "height=" + height + ", "
        + "heightAssessment=" + heightAssessment + ", "
        + "heme=" + heme + ", "
        + "hemeAssessment=" + hemeAssessment + ", "
        + "hop=" + hop + ", "
        + "id=" + id + ", "
        + "jumpWithBothFeet=" + jumpWithBothFeet + ", "
        + "leftEye=" + leftEye + ", "
        + "leftEyeAssessment=" + leftEyeAssessment + ", "
        + "leftHandBounce=" + leftHandBounce + ", "
        + "leftHandThrow=" + leftHandThrow + ", "
        + "physicalExamination=" + physicalExamination + ", "
        + "physicalFitness=" + physicalFitness + ", "
        + "rightEye=" + rightEye + ", "
        + "rightEyeAssessment=" + rightEyeAssessment + ", "
        + "rightHandBounce=" + rightHandBounce + ", "
        + "rightHandThrow=" + rightHandThrow + ", "
        + "ropeSkipping=" + ropeSkipping + ", "
        + "settingForwardBending=" + settingForwardBending + ", "
        + "shotTennis=" + shotTennis + ", "
        + "singleFootStand=" + singleFootStand + ", "
        + "standingLongJump=" + standingLongJump + ", "
        + "steeplechase=" + steeplechase + ", "
        + "straightRun=" + straightRun + ", "
        + "student=" + student + ", "
        + "tapBall=" + tapBall + ", "
        + "vitalCapacity=" + vitalCapacity + ", "
        + "weight=" + weight + ", "
        + "weightAssessment=" + weightAssessment
        + "}";
    }
    return $toString;
  }

  /**
   * Value equality over all forty fields. The cache fields $toString, $hashCode and
   * $hashCodeMemoized are left out, so a cached and an uncached copy with the same data compare
   * equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Uses instanceof, so any object that is not a PhysicalExaminationFragment, and also null,
    // falls through to false.
    if (o instanceof PhysicalExaminationFragment) {
      PhysicalExaminationFragment that = (PhysicalExaminationFragment) o;
      // __typename and examinationType are compared directly because neither can be null. The rest
      // use the null-safe pattern, where two nulls are equal and null is never equal to a value.
      // Double fields follow Double.equals: NaN equals NaN, but 0.0 does not equal -0.0. For
      // example, hop values 0.0 and -0.0 make two otherwise identical records unequal.
      return this.__typename.equals(that.__typename)
       && (this.backAndForth == null ? that.backAndForth == null : this.backAndForth.equals(that.backAndForth))
       && (this.balanceBeam == null ? that.balanceBeam == null : this.balanceBeam.equals(that.balanceBeam))
       && (this.caries == null ? that.caries == null : this.caries.equals(that.caries))
       && (this.cariesAssessment == null ? that.cariesAssessment == null : this.cariesAssessment.equals(that.cariesAssessment))
       && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt))
       && this.examinationType.equals(that.examinationType)
       && (this.footballCurveDribbleShot == null ? that.footballCurveDribbleShot == null : this.footballCurveDribbleShot.equals(that.footballCurveDribbleShot))
       && (this.gripStrength == null ? that.gripStrength == null : this.gripStrength.equals(that.gripStrength))
       && (this.hang == null ? that.hang == null : this.hang.equals(that.hang))
       && (this.happenedAt == null ? that.happenedAt == null : this.happenedAt.equals(that.happenedAt))
       && (this.height == null ? that.height == null : this.height.equals(that.height))
       && (this.heightAssessment == null ? that.heightAssessment == null : this.heightAssessment.equals(that.heightAssessment))
       && (this.heme == null ? that.heme == null : this.heme.equals(that.heme))
       && (this.hemeAssessment == null ? that.hemeAssessment == null : this.hemeAssessment.equals(that.hemeAssessment))
       && (this.hop == null ? that.hop == null : this.hop.equals(that.hop))
       && (this.id == null ? that.id == null : this.id.equals(that.id))
       && (this.jumpWithBothFeet == null ? that.jumpWithBothFeet == null : this.jumpWithBothFeet.equals(that.jumpWithBothFeet))
       && (this.leftEye == null ? that.leftEye == null : this.leftEye.equals(that.leftEye))
       && (this.leftEyeAssessment == null ? that.leftEyeAssessment == null : this.leftEyeAssessment.equals(that.leftEyeAssessment))
       && (this.leftHandBounce == null ? that.leftHandBounce == null : this.leftHandBounce.equals(that.leftHandBounce))
       && (this.leftHandThrow == null ? that.leftHandThrow == null : this.leftHandThrow.equals(that.leftHandThrow))
       && (this.physicalExamination == null ? that.physicalExamination == null : this.physicalExamination.equals(that.physicalExamination))
       && (this.physicalFitness == null ? that.physicalFitness == null : this.physicalFitness.equals(that.physicalFitness))
       && (this.rightEye == null ? that.rightEye == null : this.rightEye.equals(that.rightEye))
       && (this.rightEyeAssessment == null ? that.rightEyeAssessment == null : this.rightEyeAssessment.equals(that.rightEyeAssessment))
       && (this.rightHandBounce == null ? that.rightHandBounce == null : this.rightHandBounce.equals(that.rightHandBounce))
       && (this.rightHandThrow == null ? that.rightHandThrow == null : this.rightHandThrow.equals(that.rightHandThrow))
       && (this.ropeSkipping == null ? that.ropeSkipping == null : this.ropeSkipping.equals(that.ropeSkipping))
       && (this.settingForwardBending == null ? that.settingForwardBending == null : this.settingForwardBending.equals(that.settingForwardBending))
       && (this.shotTennis == null ? that.shotTennis == null : this.shotTennis.equals(that.shotTennis))
       && (this.singleFootStand == null ? that.singleFootStand == null : this.singleFootStand.equals(that.singleFootStand))
       && (this.standingLongJump == null ? that.standingLongJump == null : this.standingLongJump.equals(that.standingLongJump))
       && (this.steeplechase == null ? that.steeplechase == null : this.steeplechase.equals(that.steeplechase))
       && (this.straightRun == null ? that.straightRun == null : this.straightRun.equals(that.straightRun))
       && (this.student == null ? that.student == null : this.student.equals(that.student))
       && (this.tapBall == null ? that.tapBall == null : this.tapBall.equals(that.tapBall))
       && (this.vitalCapacity == null ? that.vitalCapacity == null : this.vitalCapacity.equals(that.vitalCapacity))
       && (this.weight == null ? that.weight == null : this.weight.equals(that.weight))
       && (this.weightAssessment == null ? that.weightAssessment == null : this.weightAssessment.equals(that.weightAssessment));
    }
    return false;
  }

  /**
   * Computes the hash once, then returns the cached value. It multiplies the running value by
   * 1000003 and XORs in each field's hash in declaration order, so swapping the values of two
   * fields usually changes the result. Fields used here are the same ones equals compares, which
   * keeps equal objects on equal hashes.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1. Each step is h = h * 1000003 followed by h ^= fieldHash, with int overflow
      // simply wrapping. For example, after the first step h = 1000003 ^ __typename.hashCode().
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // A null field contributes 0 after its multiply step, so a null still moves the hash through
      // the multiply and is not the same as skipping the field.
      h ^= (backAndForth == null) ? 0 : backAndForth.hashCode();
      h *= 1000003;
      h ^= (balanceBeam == null) ? 0 : balanceBeam.hashCode();
      h *= 1000003;
      h ^= (caries == null) ? 0 : caries.hashCode();
      h *= 1000003;
      h ^= (cariesAssessment == null) ? 0 : cariesAssessment.hashCode();
      h *= 1000003;
      h ^= (createdAt == null) ? 0 : createdAt.hashCode();
      h *= 1000003;
      // No null check is needed, because examinationType is guaranteed non-null.
      h ^= examinationType.hashCode();
      h *= 1000003;
      h ^= (footballCurveDribbleShot == null) ? 0 : footballCurveDribbleShot.hashCode();
      h *= 1000003;
      h ^= (gripStrength == null) ? 0 : gripStrength.hashCode();
      h *= 1000003;
      h ^= (hang == null) ? 0 : hang.hashCode();
      h *= 1000003;
      h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
      h *= 1000003;
      h ^= (height == null) ? 0 : height.hashCode();
      h *= 1000003;
      h ^= (heightAssessment == null) ? 0 : heightAssessment.hashCode();
      h *= 1000003;
      h ^= (heme == null) ? 0 : heme.hashCode();
      h *= 1000003;
      h ^= (hemeAssessment == null) ? 0 : hemeAssessment.hashCode();
      h *= 1000003;
      h ^= (hop == null) ? 0 : hop.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (jumpWithBothFeet == null) ? 0 : jumpWithBothFeet.hashCode();
      h *= 1000003;
      h ^= (leftEye == null) ? 0 : leftEye.hashCode();
      h *= 1000003;
      h ^= (leftEyeAssessment == null) ? 0 : leftEyeAssessment.hashCode();
      h *= 1000003;
      h ^= (leftHandBounce == null) ? 0 : leftHandBounce.hashCode();
      h *= 1000003;
      h ^= (leftHandThrow == null) ? 0 : leftHandThrow.hashCode();
      h *= 1000003;
      h ^= (physicalExamination == null) ? 0 : physicalExamination.hashCode();
      h *= 1000003;
      h ^= (physicalFitness == null) ? 0 : physicalFitness.hashCode();
      h *= 1000003;
      h ^= (rightEye == null) ? 0 : rightEye.hashCode();
      h *= 1000003;
      h ^= (rightEyeAssessment == null) ? 0 : rightEyeAssessment.hashCode();
      h *= 1000003;
      h ^= (rightHandBounce == null) ? 0 : rightHandBounce.hashCode();
      h *= 1000003;
      h ^= (rightHandThrow == null) ? 0 : rightHandThrow.hashCode();
      h *= 1000003;
      h ^= (ropeSkipping == null) ? 0 : ropeSkipping.hashCode();
      h *= 1000003;
      h ^= (settingForwardBending == null) ? 0 : settingForwardBending.hashCode();
      h *= 1000003;
      h ^= (shotTennis == null) ? 0 : shotTennis.hashCode();
      h *= 1000003;
      h ^= (singleFootStand == null) ? 0 : singleFootStand.hashCode();
      h *= 1000003;
      h ^= (standingLongJump == null) ? 0 : standingLongJump.hashCode();
      h *= 1000003;
      h ^= (steeplechase == null) ? 0 : steeplechase.hashCode();
      h *= 1000003;
      h ^= (straightRun == null) ? 0 : straightRun.hashCode();
      h *= 1000003;
      h ^= (student == null) ? 0 : student.hashCode();
      h *= 1000003;
      h ^= (tapBall == null) ? 0 : tapBall.hashCode();
      h *= 1000003;
      h ^= (vitalCapacity == null) ? 0 : vitalCapacity.hashCode();
      h *= 1000003;
      h ^= (weight == null) ? 0 : weight.hashCode();
      h *= 1000003;
      h ^= (weightAssessment == null) ? 0 : weightAssessment.hashCode();
      // The hash is stored before the flag is set. Both fields are volatile, so a thread that sees
      // the flag as true also sees the stored hash, and never returns the default 0 by mistake.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Returns a Builder seeded with every current field, so a caller can change a few fields and
   * build a new instance. Nested objects are passed by reference, not copied. The result of
   * build() is always a new object, and this one stays unchanged.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .backAndForth(this.backAndForth)
      .balanceBeam(this.balanceBeam)
      .caries(this.caries)
      .cariesAssessment(this.cariesAssessment)
      .createdAt(this.createdAt)
      .examinationType(this.examinationType)
      .footballCurveDribbleShot(this.footballCurveDribbleShot)
      .gripStrength(this.gripStrength)
      .hang(this.hang)
      .happenedAt(this.happenedAt)
      .height(this.height)
      .heightAssessment(this.heightAssessment)
      .heme(this.heme)
      .hemeAssessment(this.hemeAssessment)
      .hop(this.hop)
      .id(this.id)
      .jumpWithBothFeet(this.jumpWithBothFeet)
      .leftEye(this.leftEye)
      .leftEyeAssessment(this.leftEyeAssessment)
      .leftHandBounce(this.leftHandBounce)
      .leftHandThrow(this.leftHandThrow)
      .physicalExamination(this.physicalExamination)
      .physicalFitness(this.physicalFitness)
      .rightEye(this.rightEye)
      .rightEyeAssessment(this.rightEyeAssessment)
      .rightHandBounce(this.rightHandBounce)
      .rightHandThrow(this.rightHandThrow)
      .ropeSkipping(this.ropeSkipping)
      .settingForwardBending(this.settingForwardBending)
      .shotTennis(this.shotTennis)
      .singleFootStand(this.singleFootStand)
      .standingLongJump(this.standingLongJump)
      .steeplechase(this.steeplechase)
      .straightRun(this.straightRun)
      .student(this.student)
      .tapBall(this.tapBall)
      .vitalCapacity(this.vitalCapacity)
      .weight(this.weight)
      .weightAssessment(this.weightAssessment);
  }

  /**
   * Returns an empty Builder. build() on it fails until __typename and examinationType are both
   * set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the constructor arguments. It has no validation of its own until build().
   * Setters return the same builder so calls can be chained, and a builder can be reused to build
   * several instances.
   */
  public static final class Builder {
    private String __typename;

    private Double backAndForth;

    private Double balanceBeam;

    private String caries;

    private String cariesAssessment;

    private String createdAt;

    private StudentsExaminationTypeEnum examinationType;

    private Double footballCurveDribbleShot;

    private Double gripStrength;

    private Double hang;

    private String happenedAt;

    private String height;

    private String heightAssessment;

    private String heme;

    private String hemeAssessment;

    private Double hop;

    private String id;

    private Double jumpWithBothFeet;

    private String leftEye;

    private String leftEyeAssessment;

    private Integer leftHandBounce;

    private Double leftHandThrow;

    private PhysicalExamination physicalExamination;

    private PhysicalFitness physicalFitness;

    private String rightEye;

    private String rightEyeAssessment;

    private Integer rightHandBounce;

    private Double rightHandThrow;

    private Integer ropeSkipping;

    private Double settingForwardBending;

    private Double shotTennis;

    private Double singleFootStand;

    private Double standingLongJump;

    private Double steeplechase;

    private Double straightRun;

    private Student student;

    private Integer tapBall;

    private Integer vitalCapacity;

    private String weight;

    private String weightAssessment;

    /**
     * Package-private, so outside code gets a builder only through builder() or toBuilder().
     */
    Builder() {
    }

    /**
     * Stores the value without checking it, so a null here is reported only when build() runs.
     */
    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder backAndForth(Double backAndForth) {
      this.backAndForth = backAndForth;
      return this;
    }

    public Builder balanceBeam(Double balanceBeam) {
      this.balanceBeam = balanceBeam;
      return this;
    }

    public Builder caries(String caries) {
      this.caries = caries;
      return this;
    }

    public Builder cariesAssessment(String cariesAssessment) {
      this.cariesAssessment = cariesAssessment;
      return this;
    }

    public Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    /**
     * Accepts null without complaint. build() then rejects it before the constructor is reached.
     */
    public Builder examinationType(StudentsExaminationTypeEnum examinationType) {
      this.examinationType = examinationType;
      return this;
    }

    public Builder footballCurveDribbleShot(Double footballCurveDribbleShot) {
      this.footballCurveDribbleShot = footballCurveDribbleShot;
      return this;
    }

    public Builder gripStrength(Double gripStrength) {
      this.gripStrength = gripStrength;
      return this;
    }

    public Builder hang(Double hang) {
      this.hang = hang;
      return this;
    }

    public Builder happenedAt(String happenedAt) {
      this.happenedAt = happenedAt;
      return this;
    }

    public Builder height(String height) {
      this.height = height;
      return this;
    }

    public Builder heightAssessment(String heightAssessment) {
      this.heightAssessment = heightAssessment;
      return this;
    }

    public Builder heme(String heme) {
      this.heme = heme;
      return this;
    }

    public Builder hemeAssessment(String hemeAssessment) {
      this.hemeAssessment = hemeAssessment;
      return this;
    }

    public Builder hop(Double hop) {
      this.hop = hop;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder jumpWithBothFeet(Double jumpWithBothFeet) {
      this.jumpWithBothFeet = jumpWithBothFeet;
      return this;
    }

    public Builder leftEye(String leftEye) {
      this.leftEye = leftEye;
      return this;
    }

    public Builder leftEyeAssessment(String leftEyeAssessment) {
      this.leftEyeAssessment = leftEyeAssessment;
      return this;
    }

    public Builder leftHandBounce(Integer leftHandBounce) {
      this.leftHandBounce = leftHandBounce;
      return this;
    }

    public Builder leftHandThrow(Double leftHandThrow) {
      this.leftHandThrow = leftHandThrow;
      return this;
    }

    /**
     * Replaces the whole nested object. The overload that takes a Mutator edits it instead.
     */
    public Builder physicalExamination(PhysicalExamination physicalExamination) {
      this.physicalExamination = physicalExamination;
      return this;
    }

    public Builder physicalFitness(PhysicalFitness physicalFitness) {
      this.physicalFitness = physicalFitness;
      return this;
    }

    public Builder rightEye(String rightEye) {
      this.rightEye = rightEye;
      return this;
    }

    public Builder rightEyeAssessment(String rightEyeAssessment) {
      this.rightEyeAssessment = rightEyeAssessment;
      return this;
    }

    public Builder rightHandBounce(Integer rightHandBounce) {
      this.rightHandBounce = rightHandBounce;
      return this;
    }

    public Builder rightHandThrow(Double rightHandThrow) {
      this.rightHandThrow = rightHandThrow;
      return this;
    }

    public Builder ropeSkipping(Integer ropeSkipping) {
      this.ropeSkipping = ropeSkipping;
      return this;
    }

    public Builder settingForwardBending(Double settingForwardBending) {
      this.settingForwardBending = settingForwardBending;
      return this;
    }

    public Builder shotTennis(Double shotTennis) {
      this.shotTennis = shotTennis;
      return this;
    }

    public Builder singleFootStand(Double singleFootStand) {
      this.singleFootStand = singleFootStand;
      return this;
    }

    public Builder standingLongJump(Double standingLongJump) {
      this.standingLongJump = standingLongJump;
      return this;
    }

    public Builder steeplechase(Double steeplechase) {
      this.steeplechase = steeplechase;
      return this;
    }

    public Builder straightRun(Double straightRun) {
      this.straightRun = straightRun;
      return this;
    }

    public Builder student(Student student) {
      this.student = student;
      return this;
    }

    public Builder tapBall(Integer tapBall) {
      this.tapBall = tapBall;
      return this;
    }

    public Builder vitalCapacity(Integer vitalCapacity) {
      this.vitalCapacity = vitalCapacity;
      return this;
    }

    public Builder weight(String weight) {
      this.weight = weight;
      return this;
    }

    public Builder weightAssessment(String weightAssessment) {
      this.weightAssessment = weightAssessment;
      return this;
    }

    /**
     * Edits the nested examination session in place. It starts from a builder of the current
     * value, or a fresh builder if the value is null, passes it to the mutator, and then stores
     * the built result. The mutator itself must not be null.
     */
    public Builder physicalExamination(Mutator<PhysicalExamination.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Starting from toBuilder keeps the fields the mutator does not touch. With no current
      // value, the mutator has to set __typename, or the build() two lines below throws.
      PhysicalExamination.Builder builder = this.physicalExamination != null ? this.physicalExamination.toBuilder() : PhysicalExamination.builder();
      mutator.accept(builder);
      // PhysicalExamination.build() checks its own __typename, so a failure in the nested object
      // surfaces here, not in the outer build().
      this.physicalExamination = builder.build();
      return this;
    }

    /**
     * Same edit-in-place flow as physicalExamination(Mutator), applied to the fitness session.
     */
    public Builder physicalFitness(Mutator<PhysicalFitness.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      PhysicalFitness.Builder builder = this.physicalFitness != null ? this.physicalFitness.toBuilder() : PhysicalFitness.builder();
      mutator.accept(builder);
      this.physicalFitness = builder.build();
      return this;
    }

    /**
     * Same edit-in-place flow for the student. A fresh Student builder needs __typename set by the
     * mutator before it can build.
     */
    public Builder student(Mutator<Student.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
      mutator.accept(builder);
      this.student = builder.build();
      return this;
    }

    /**
     * Checks the same two required fields as the constructor, with the same messages, then passes
     * all forty values through positionally.
     */
    public PhysicalExaminationFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(examinationType, "examinationType == null");
      // The argument order must match the constructor's parameter order exactly. Because many
      // neighbouring parameters share a type, swapping two Double arguments would still compile
      // and silently store the values under the wrong fields.
      return new PhysicalExaminationFragment(__typename, backAndForth, balanceBeam, caries, cariesAssessment, createdAt, examinationType, footballCurveDribbleShot, gripStrength, hang, happenedAt, height, heightAssessment, heme, hemeAssessment, hop, id, jumpWithBothFeet, leftEye, leftEyeAssessment, leftHandBounce, leftHandThrow, physicalExamination, physicalFitness, rightEye, rightEyeAssessment, rightHandBounce, rightHandThrow, ropeSkipping, settingForwardBending, shotTennis, singleFootStand, standingLongJump, steeplechase, straightRun, student, tapBall, vitalCapacity, weight, weightAssessment);
    }
  }

  /**
   * Turns a ResponseReader into an instance by reading each slot of $responseFields in order and
   * passing the values to the constructor. Nested objects are handed to one mapper instance per
   * nested type, held in the fields below.
   */
  public static final class Mapper implements ResponseFieldMapper<PhysicalExaminationFragment> {
    /**
     * Nested mappers are created once per Mapper and reused on every map call. They have no fields
     * of their own that change, so one instance can serve many reads.
     */
    final PhysicalExamination.Mapper physicalExaminationFieldMapper = new PhysicalExamination.Mapper();

    final PhysicalFitness.Mapper physicalFitnessFieldMapper = new PhysicalFitness.Mapper();

    final Student.Mapper studentFieldMapper = new Student.Mapper();

    @Override
    public PhysicalExaminationFragment map(ResponseReader reader) {
      // When the reader returns null for this required field, the constructor at the end of map
      // throws.
      final String __typename = reader.readString($responseFields[0]);
      final Double backAndForth = reader.readDouble($responseFields[1]);
      final Double balanceBeam = reader.readDouble($responseFields[2]);
      final String caries = reader.readString($responseFields[3]);
      final String cariesAssessment = reader.readString($responseFields[4]);
      final String createdAt = reader.readString($responseFields[5]);
      // The enum arrives as its raw string and is converted only when it is present.
      final String examinationTypeStr = reader.readString($responseFields[6]);
      // A missing string maps to null, which the constructor then rejects. A present string goes
      // through safeValueOf, whose result is stored as is.
      final StudentsExaminationTypeEnum examinationType = examinationTypeStr != null ? StudentsExaminationTypeEnum.safeValueOf(examinationTypeStr) : null;
      final Double footballCurveDribbleShot = reader.readDouble($responseFields[7]);
      final Double gripStrength = reader.readDouble($responseFields[8]);
      final Double hang = reader.readDouble($responseFields[9]);
      final String happenedAt = reader.readString($responseFields[10]);
      final String height = reader.readString($responseFields[11]);
      final String heightAssessment = reader.readString($responseFields[12]);
      final String heme = reader.readString($responseFields[13]);
      final String hemeAssessment = reader.readString($responseFields[14]);
      final Double hop = reader.readDouble($responseFields[15]);
      // The ID adapter's result is cast to String. If the adapter returns a different type, this
      // line throws ClassCastException.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[16]);
      final Double jumpWithBothFeet = reader.readDouble($responseFields[17]);
      final String leftEye = reader.readString($responseFields[18]);
      final String leftEyeAssessment = reader.readString($responseFields[19]);
      final Integer leftHandBounce = reader.readInt($responseFields[20]);
      final Double leftHandThrow = reader.readDouble($responseFields[21]);
      // readObject calls the ObjectReader with a reader scoped to the nested object. The result is
      // null when the response has no physicalExamination.
      final PhysicalExamination physicalExamination = reader.readObject($responseFields[22], new ResponseReader.ObjectReader<PhysicalExamination>() {
        @Override
        public PhysicalExamination read(ResponseReader reader) {
          return physicalExaminationFieldMapper.map(reader);
        }
      });
      final PhysicalFitness physicalFitness = reader.readObject($responseFields[23], new ResponseReader.ObjectReader<PhysicalFitness>() {
        @Override
        public PhysicalFitness read(ResponseReader reader) {
          return physicalFitnessFieldMapper.map(reader);
        }
      });
      final String rightEye = reader.readString($responseFields[24]);
      final String rightEyeAssessment = reader.readString($responseFields[25]);
      final Integer rightHandBounce = reader.readInt($responseFields[26]);
      final Double rightHandThrow = reader.readDouble($responseFields[27]);
      final Integer ropeSkipping = reader.readInt($responseFields[28]);
      final Double settingForwardBending = reader.readDouble($responseFields[29]);
      final Double shotTennis = reader.readDouble($responseFields[30]);
      final Double singleFootStand = reader.readDouble($responseFields[31]);
      final Double standingLongJump = reader.readDouble($responseFields[32]);
      final Double steeplechase = reader.readDouble($responseFields[33]);
      final Double straightRun = reader.readDouble($responseFields[34]);
      // The student object is read the same way, through the shared studentFieldMapper.
      final Student student = reader.readObject($responseFields[35], new ResponseReader.ObjectReader<Student>() {
        @Override
        public Student read(ResponseReader reader) {
          return studentFieldMapper.map(reader);
        }
      });
      final Integer tapBall = reader.readInt($responseFields[36]);
      final Integer vitalCapacity = reader.readInt($responseFields[37]);
      final String weight = reader.readString($responseFields[38]);
      final String weightAssessment = reader.readString($responseFields[39]);
      // All values are passed in $responseFields order. Required-field checks happen inside the
      // constructor, so a malformed response fails here as a NullPointerException.
      return new PhysicalExaminationFragment(__typename, backAndForth, balanceBeam, caries, cariesAssessment, createdAt, examinationType, footballCurveDribbleShot, gripStrength, hang, happenedAt, height, heightAssessment, heme, hemeAssessment, hop, id, jumpWithBothFeet, leftEye, leftEyeAssessment, leftHandBounce, leftHandThrow, physicalExamination, physicalFitness, rightEye, rightEyeAssessment, rightHandBounce, rightHandThrow, ropeSkipping, settingForwardBending, shotTennis, singleFootStand, standingLongJump, steeplechase, straightRun, student, tapBall, vitalCapacity, weight, weightAssessment);
    }
  }

  /**
   * Value class for the examination session nested under the record. It holds the session's title,
   * timestamps, the unit strings for height, heme, caries and weight, and its creator. Like the
   * outer class, it requires only __typename and caches toString and hashCode.
   */
  public static class PhysicalExamination {
    /**
     * Field order here matches the nested selection in FRAGMENT_DEFINITION. Index 8, creator, is
     * the only nested object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("heightUnit", "heightUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hemeUnit", "hemeUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cariesUnit", "cariesUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("weightUnit", "weightUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String happenedAt;

    final String createdAt;

    final String title;

    /**
     * Unit labels are kept as raw strings and are not applied to the outer record's values
     * anywhere in this class.
     */
    final String heightUnit;

    final String hemeUnit;

    final String cariesUnit;

    final String weightUnit;

    /**
     * Typed as Creator, not Creator1, even though both carry the same fields. The two types are
     * not interchangeable.
     */
    final Creator creator;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; a null creator or null unit strings are allowed.
     */
    public PhysicalExamination(String __typename, String happenedAt,
        String createdAt, String title, String heightUnit,
        String hemeUnit, String cariesUnit, String weightUnit,
        Creator creator) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.happenedAt = happenedAt;
      this.createdAt = createdAt;
      this.title = title;
      this.heightUnit = heightUnit;
      this.hemeUnit = hemeUnit;
      this.cariesUnit = cariesUnit;
      this.weightUnit = weightUnit;
      this.creator = creator;
    }

    public String __typename() {
      return this.__typename;
    }

    public String happenedAt() {
      return this.happenedAt;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public String title() {
      return this.title;
    }

    public String heightUnit() {
      return this.heightUnit;
    }

    public String hemeUnit() {
      return this.hemeUnit;
    }

    public String cariesUnit() {
      return this.cariesUnit;
    }

    public String weightUnit() {
      return this.weightUnit;
    }

    public Creator creator() {
      return this.creator;
    }

    /**
     * Writes the nine slots in array order. When creator is absent it writes null in its place.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], happenedAt);
          writer.writeString($responseFields[2], createdAt);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], heightUnit);
          writer.writeString($responseFields[5], hemeUnit);
          writer.writeString($responseFields[6], cariesUnit);
          writer.writeString($responseFields[7], weightUnit);
          writer.writeObject($responseFields[8], creator != null ? creator.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PhysicalExamination{"
          + "__typename=" + __typename + ", "
          + "happenedAt=" + happenedAt + ", "
          + "createdAt=" + createdAt + ", "
          + "title=" + title + ", "
          + "heightUnit=" + heightUnit + ", "
          + "hemeUnit=" + hemeUnit + ", "
          + "cariesUnit=" + cariesUnit + ", "
          + "weightUnit=" + weightUnit + ", "
          + "creator=" + creator
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PhysicalExamination) {
        PhysicalExamination that = (PhysicalExamination) o;
        // The type name is compared directly because it is never null. The remaining fields,
        // including creator, use the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && (this.happenedAt == null ? that.happenedAt == null : this.happenedAt.equals(that.happenedAt))
         && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.heightUnit == null ? that.heightUnit == null : this.heightUnit.equals(that.heightUnit))
         && (this.hemeUnit == null ? that.hemeUnit == null : this.hemeUnit.equals(that.hemeUnit))
         && (this.cariesUnit == null ? that.cariesUnit == null : this.cariesUnit.equals(that.cariesUnit))
         && (this.weightUnit == null ? that.weightUnit == null : this.weightUnit.equals(that.weightUnit))
         && (this.creator == null ? that.creator == null : this.creator.equals(that.creator));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003 and XOR scheme as the outer class, over nine fields in
      // declaration order, and caches the result the same way.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (heightUnit == null) ? 0 : heightUnit.hashCode();
        h *= 1000003;
        h ^= (hemeUnit == null) ? 0 : hemeUnit.hashCode();
        h *= 1000003;
        h ^= (cariesUnit == null) ? 0 : cariesUnit.hashCode();
        h *= 1000003;
        h ^= (weightUnit == null) ? 0 : weightUnit.hashCode();
        h *= 1000003;
        h ^= (creator == null) ? 0 : creator.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field into a new Builder, keeping the same creator reference.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .happenedAt(this.happenedAt)
        .createdAt(this.createdAt)
        .title(this.title)
        .heightUnit(this.heightUnit)
        .hemeUnit(this.hemeUnit)
        .cariesUnit(this.cariesUnit)
        .weightUnit(this.weightUnit)
        .creator(this.creator);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String happenedAt;

      private String createdAt;

      private String title;

      private String heightUnit;

      private String hemeUnit;

      private String cariesUnit;

      private String weightUnit;

      private Creator creator;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder heightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
        return this;
      }

      public Builder hemeUnit(String hemeUnit) {
        this.hemeUnit = hemeUnit;
        return this;
      }

      public Builder cariesUnit(String cariesUnit) {
        this.cariesUnit = cariesUnit;
        return this;
      }

      public Builder weightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
        return this;
      }

      /**
       * Replaces creator outright. The Mutator overload below edits it instead.
       */
      public Builder creator(Creator creator) {
        this.creator = creator;
        return this;
      }

      /**
       * Edits the creator through its builder. Starting from an empty Creator builder requires the
       * mutator to set __typename, or Creator.build() throws.
       */
      public Builder creator(Mutator<Creator.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
        mutator.accept(builder);
        this.creator = builder.build();
        return this;
      }

      /**
       * Only __typename is checked, matching the constructor.
       */
      public PhysicalExamination build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PhysicalExamination(__typename, happenedAt, createdAt, title, heightUnit, hemeUnit, cariesUnit, weightUnit, creator);
      }
    }

    /**
     * Reads the nine slots in array order, using one reusable Creator mapper for the nested
     * creator.
     */
    public static final class Mapper implements ResponseFieldMapper<PhysicalExamination> {
      final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

      @Override
      public PhysicalExamination map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String happenedAt = reader.readString($responseFields[1]);
        final String createdAt = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String heightUnit = reader.readString($responseFields[4]);
        final String hemeUnit = reader.readString($responseFields[5]);
        final String cariesUnit = reader.readString($responseFields[6]);
        final String weightUnit = reader.readString($responseFields[7]);
        // The result is null when the session has no creator in the response.
        final Creator creator = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Creator>() {
          @Override
          public Creator read(ResponseReader reader) {
            return creatorFieldMapper.map(reader);
          }
        });
        return new PhysicalExamination(__typename, happenedAt, createdAt, title, heightUnit, hemeUnit, cariesUnit, weightUnit, creator);
      }
    }
  }

  /**
   * Value class for the fitness session nested under the record. Unlike the examination session it
   * carries an id, and its creator uses the separate Creator1 type. Only __typename is required.
   */
  public static class PhysicalFitness {
    /**
     * The order differs from PhysicalExamination: creator sits at index 2 and the ID custom type
     * at index 4. The Mapper and marshaller below must use these indices, not those of the sibling
     * class.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String createdAt;

    /**
     * Creator1 has the same shape as Creator but is a distinct class, so the two never compare
     * equal.
     */
    final Creator1 creator;

    final String happenedAt;

    final String id;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts a null creator, id, title or timestamps; only __typename is checked.
     */
    public PhysicalFitness(String __typename, String createdAt,
        Creator1 creator, String happenedAt, String id,
        String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdAt = createdAt;
      this.creator = creator;
      this.happenedAt = happenedAt;
      this.id = id;
      this.title = title;
    }

    public String __typename() {
      return this.__typename;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public Creator1 creator() {
      return this.creator;
    }

    public String happenedAt() {
      return this.happenedAt;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], createdAt);
          // Index 2 is the nested creator. It is written through Creator1's marshaller when
          // present and as null when absent.
          writer.writeObject($responseFields[2], creator != null ? creator.marshaller() : null);
          writer.writeString($responseFields[3], happenedAt);
          // The id goes through the ID custom type adapter, which needs the CustomTypeField cast.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], id);
          writer.writeString($responseFields[5], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PhysicalFitness{"
          + "__typename=" + __typename + ", "
          + "createdAt=" + createdAt + ", "
          + "creator=" + creator + ", "
          + "happenedAt=" + happenedAt + ", "
          + "id=" + id + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PhysicalFitness) {
        PhysicalFitness that = (PhysicalFitness) o;
        // Compares all six fields null-safely, except for the non-null type name, which is
        // compared directly.
        return this.__typename.equals(that.__typename)
         && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt))
         && (this.creator == null ? that.creator == null : this.creator.equals(that.creator))
         && (this.happenedAt == null ? that.happenedAt == null : this.happenedAt.equals(that.happenedAt))
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.title == null ? that.title == null : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same cached hash scheme, applied over six fields in declaration order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (creator == null) ? 0 : creator.hashCode();
        h *= 1000003;
        h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Returns a Builder holding every field, with creator kept by reference.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .createdAt(this.createdAt)
        .creator(this.creator)
        .happenedAt(this.happenedAt)
        .id(this.id)
        .title(this.title);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String createdAt;

      private Creator1 creator;

      private String happenedAt;

      private String id;

      private String title;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder creator(Creator1 creator) {
        this.creator = creator;
        return this;
      }

      public Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      /**
       * Edits creator through a Creator1 builder, creating a fresh one when no creator is set.
       */
      public Builder creator(Mutator<Creator1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Creator1.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator1.builder();
        mutator.accept(builder);
        this.creator = builder.build();
        return this;
      }

      /**
       * Only __typename is checked before the constructor is called.
       */
      public PhysicalFitness build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PhysicalFitness(__typename, createdAt, creator, happenedAt, id, title);
      }
    }

    /**
     * Reads the six slots, passing index 2 to a reusable Creator1 mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<PhysicalFitness> {
      final Creator1.Mapper creator1FieldMapper = new Creator1.Mapper();

      @Override
      public PhysicalFitness map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String createdAt = reader.readString($responseFields[1]);
        final Creator1 creator = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Creator1>() {
          @Override
          public Creator1 read(ResponseReader reader) {
            return creator1FieldMapper.map(reader);
          }
        });
        final String happenedAt = reader.readString($responseFields[3]);
        // The adapted ID is cast to String, in the same way as the outer Mapper does it.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String title = reader.readString($responseFields[5]);
        // The argument order follows the constructor, which matches the order in $responseFields.
        return new PhysicalFitness(__typename, createdAt, creator, happenedAt, id, title);
      }
    }
  }

  /**
   * Value class for the creator of the examination session: a type name, an optional ID-typed id,
   * and a name and nickname. It has no nested objects, so its Mapper has no nested mappers.
   */
  public static class Creator {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; id, name and nickname may all be null.
     */
    public Creator(String __typename, String id, String name,
        String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.nickname = nickname;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the four slots in order. Index 1 goes through the ID adapter.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // A Creator1 holding the same values is still unequal, because the instanceof test fails.
      if (o instanceof Creator) {
        Creator that = (Creator) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a creator whose id, name and nickname are all null, the result is ((1000003 ^
      // typeHash) * 1000003^3) as a wrapping int, because each null adds a multiply and an XOR
      // with 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields into a new Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .nickname(this.nickname);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String nickname;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      /**
       * build() fails with the message "__typename == null" until __typename has been set.
       */
      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, id, name, nickname);
      }
    }

    /**
     * Reads the four slots and constructs a Creator. A missing __typename surfaces as a
     * NullPointerException from the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID slot is read as a custom type and cast to String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String nickname = reader.readString($responseFields[3]);
        return new Creator(__typename, id, name, nickname);
      }
    }
  }

  /**
   * Value class for the student the record belongs to: the required type name, an optional
   * ID-typed id and an optional name.
   */
  public static class Student {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; id and name are stored as given.
     */
    public Student(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes three slots, with the id going through the ID custom type adapter.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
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
        // Two students are equal when the type name, id and name all match, with null matching
        // only null.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With id and name both null, h becomes (1000003 ^ typeHash) * 1000003 * 1000003, wrapped to
      // an int. Each null field still contributes its multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Returns a Builder preloaded with all three fields, so the caller can change just one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * This build() is called by the outer Builder's student(Mutator), so a missing __typename
       * surfaces there.
       */
      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name);
      }
    }

    /**
     * Reads the three slots in array order and has no nested mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The adapted ID is cast to String, in the same way as the other mappers do it.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Student(__typename, id, name);
      }
    }
  }

  /**
   * Creator of the fitness session. Its fields and behaviour are the same as Creator, but it is a
   * separate class, so values of the two types are never equal and cannot be assigned to each
   * other.
   */
  public static class Creator1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; id, name and nickname may be null.
     */
    public Creator1(String __typename, String id,
        String name, String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.nickname = nickname;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the four slots in the same order and with the same adapter use as Creator's
          // marshaller.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Accepts only Creator1 instances, so a Creator with identical values compares unequal.
      if (o instanceof Creator1) {
        Creator1 that = (Creator1) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same cached hash scheme as Creator. As a result, a Creator and a Creator1 with
      // equal values hash the same while still being unequal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields into a new Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .nickname(this.nickname);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String nickname;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      /**
       * Checks __typename and then constructs. PhysicalFitness.Builder.creator(Mutator) calls this
       * method to finish its edits.
       */
      public Creator1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator1(__typename, id, name, nickname);
      }
    }

    /**
     * Reads the four slots and constructs a Creator1, with no nested objects to map.
     */
    public static final class Mapper implements ResponseFieldMapper<Creator1> {
      @Override
      public Creator1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID slot is read as a custom type and cast to String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String nickname = reader.readString($responseFields[3]);
        // Arguments follow the constructor order, which matches the order in $responseFields.
        return new Creator1(__typename, id, name, nickname);
      }
    }
  }
}
