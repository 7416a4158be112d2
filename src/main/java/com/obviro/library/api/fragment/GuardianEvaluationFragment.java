/*
 * Holds one GuardianEvaluationFeed result as immutable value objects and converts it to and from
 * Apollo's response reader and writer. The Mapper classes read a response field by field in the
 * order of each class's $responseFields array. They build the nested EvaluationValue,
 * EvaluationAttribute, Term and Grade objects through their own mappers. Each marshaller() writes
 * the same fields back using the same array indices. Builders and toBuilder give a copy-and-change
 * path, and the Mutator overloads rebuild nested values in place. Each value class caches its
 * toString text and hash code on first use, which relies on its fields never changing after
 * construction.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuardianEvaluationFragment implements GraphqlFragment {
  /**
   * Field descriptors shared by the marshaller and the Mapper, each looked up by array index.
   * Indices 0 to 6 must stay in the same order as the writes in marshal and the reads in map. The
   * boolean argument marks a field optional: __typename and id are the only required ones,
   * matching the null checks in the constructor and Builder.build.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forList("evaluationValues", "evaluationValues", null, true, Collections.emptyList()),
      ResponseField.forInt("evaluationLevel", "evaluationLevel", null, true, Collections.emptyList()),
      ResponseField.forObject("term", "term", null, true, Collections.emptyList()),
      ResponseField.forObject("grade", "grade", null, true, Collections.emptyList())
  };

  /**
   * GraphQL selection text for the fragment. Its nested blocks line up with the EvaluationValue,
   * EvaluationAttribute, Term and Grade classes below, so a field added here needs a matching
   * descriptor, field, read and write.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GuardianEvaluationFragment on GuardianEvaluationFeed {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  evaluationValues {\n"
      + "    __typename\n"
      + "    id\n"
      + "    star\n"
      + "    evaluationAttribute {\n"
      + "      __typename\n"
      + "      id\n"
      + "      firstDomain\n"
      + "      secondDomain\n"
      + "      title\n"
      + "    }\n"
      + "  }\n"
      + "  evaluationLevel\n"
      + "  term {\n"
      + "    __typename\n"
      + "    name\n"
      + "  }\n"
      + "  grade {\n"
      + "    __typename\n"
      + "    name\n"
      + "  }\n"
      + "}";

  final String __typename;

  final String id;

  final String title;

  /**
   * Kept as the exact list passed in, not copied. Because toString and hashCode are cached on
   * first use, later changes to that list are not reflected in them.
   */
  final List<EvaluationValue> evaluationValues;

  final Integer evaluationLevel;

  final Term term;

  final Grade grade;

  /**
   * Cached result of toString, built lazily. It is volatile so another thread sees either null or
   * a fully built string.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is stored, and both are volatile, so a thread that reads true here
   * also sees the finished hash. Two threads may both compute it at first, but they get the same
   * value.
   */
  private transient volatile boolean $hashCodeMemoized;

  public GuardianEvaluationFragment(String __typename, String id,
      String title, List<EvaluationValue> evaluationValues,
      Integer evaluationLevel, Term term, Grade grade) {
    // Only __typename and id are required. A null for either fails here rather than later in
    // equals or hashCode, which dereference them without a null check.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.evaluationValues = evaluationValues;
    this.evaluationLevel = evaluationLevel;
    this.term = term;
    this.grade = grade;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String title() {
    return this.title;
  }

  /**
   * Returns the stored list itself, so a caller that changes it changes this fragment's list too.
   */
  public List<EvaluationValue> evaluationValues() {
    return this.evaluationValues;
  }

  public Integer evaluationLevel() {
    return this.evaluationLevel;
  }

  public Term term() {
    return this.term;
  }

  public Grade grade() {
    return this.grade;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Returns a new marshaller on each call. It reads this object's final fields when marshal
    // runs, so it can be kept and run later with the same output.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        // Each EvaluationValue in the list is written as a nested object through its own
        // marshaller, which in turn writes its attribute recursively.
        writer.writeList($responseFields[3], evaluationValues, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((EvaluationValue) item).marshaller());
            }
          }
        });
        writer.writeInt($responseFields[4], evaluationLevel);
        // An absent term or grade is written as a null object rather than asking a null reference
        // for a marshaller.
        writer.writeObject($responseFields[5], term != null ? term.marshaller() : null);
        writer.writeObject($responseFields[6], grade != null ? grade.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Check-then-assign without locking: concurrent first calls may each build the string, but all
    // build the same text, so the race only costs repeated work.
    if ($toString == null) {
      $toString = "GuardianEvaluationFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "evaluationValues=" + evaluationValues + ", "
        + "evaluationLevel=" + evaluationLevel + ", "
        + "term=" + term + ", "
        + "grade=" + grade
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GuardianEvaluationFragment) {
      GuardianEvaluationFragment that = (GuardianEvaluationFragment) o;
      // __typename and id are compared directly because the constructor never lets them be null,
      // while the other fields count two nulls as equal. evaluationValues uses List.equals, so
      // both element order and element equality matter.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.evaluationValues == null ? that.evaluationValues == null : this.evaluationValues.equals(that.evaluationValues))
       && (this.evaluationLevel == null ? that.evaluationLevel == null : this.evaluationLevel.equals(that.evaluationLevel))
       && (this.term == null ? that.term == null : this.term.equals(that.term))
       && (this.grade == null ? that.grade == null : this.grade.equals(that.grade));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Multiplies by 1000003 and then XORs in each field's hash, using 0 for null. The same seven
      // fields feed equals, so equal fragments always get equal hashes. Int overflow simply wraps.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (evaluationValues == null) ? 0 : evaluationValues.hashCode();
      h *= 1000003;
      h ^= (evaluationLevel == null) ? 0 : evaluationLevel.hashCode();
      h *= 1000003;
      h ^= (term == null) ? 0 : term.hashCode();
      h *= 1000003;
      h ^= (grade == null) ? 0 : grade.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One entry of evaluationValues. Only __typename is required, so id, star and the attribute may
   * each be null.
   */
  public static class EvaluationValue {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
        ResponseField.forInt("star", "star", null, true, Collections.emptyList()),
        ResponseField.forObject("evaluationAttribute", "evaluationAttribute", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final Integer star;

    final EvaluationAttribute evaluationAttribute;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public EvaluationValue(String __typename, String id, Integer star,
        EvaluationAttribute evaluationAttribute) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is optional here, unlike the outer fragment's id, so equals and hashCode guard it for
      // null.
      this.id = id;
      this.star = star;
      this.evaluationAttribute = evaluationAttribute;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Integer star() {
      return this.star;
    }

    public EvaluationAttribute evaluationAttribute() {
      return this.evaluationAttribute;
    }

    /**
     * Writes the four fields in $responseFields order, and writes a null attribute as a null
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], star);
          writer.writeObject($responseFields[3], evaluationAttribute != null ? evaluationAttribute.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationValue{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "star=" + star + ", "
          + "evaluationAttribute=" + evaluationAttribute
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationValue) {
        EvaluationValue that = (EvaluationValue) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.star == null ? that.star == null : this.star.equals(that.star))
         && (this.evaluationAttribute == null ? that.evaluationAttribute == null : this.evaluationAttribute.equals(that.evaluationAttribute));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (star == null) ? 0 : star.hashCode();
        h *= 1000003;
        h ^= (evaluationAttribute == null) ? 0 : evaluationAttribute.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current field references into a new builder, so building it unchanged yields an
     * equal EvaluationValue. The nested attribute object is shared, not copied.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .star(star)
        .evaluationAttribute(evaluationAttribute);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable staging for an EvaluationValue. Setters return the same builder for chaining, and
     * nothing is checked until build.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private Integer star;

      private EvaluationAttribute evaluationAttribute;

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

      public Builder star(Integer star) {
        this.star = star;
        return this;
      }

      public Builder evaluationAttribute(EvaluationAttribute evaluationAttribute) {
        this.evaluationAttribute = evaluationAttribute;
        return this;
      }

      /**
       * Applies the mutator to a builder of the current evaluationAttribute (or a
       * new one) and stores the built EvaluationAttribute
       */
      public Builder evaluationAttribute(Mutator<EvaluationAttribute.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // When no attribute is set yet, the mutator starts from an empty builder and must set
        // __typename. Otherwise builder.build() throws and this builder keeps its previous
        // attribute.
        EvaluationAttribute.Builder builder = evaluationAttribute != null ? evaluationAttribute.toBuilder() : EvaluationAttribute.builder();
        mutator.accept(builder);
        this.evaluationAttribute = builder.build();
        return this;
      }

      public EvaluationValue build() {
        // Only __typename is checked; the optional fields pass through as null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationValue(__typename, id, star, evaluationAttribute);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<EvaluationValue> {
      /**
       * One attribute mapper is created with this mapper and reused for every value it maps. It
       * keeps no fields of its own, so reuse carries nothing between calls.
       */
      final EvaluationAttribute.Mapper evaluationAttributeFieldMapper = new EvaluationAttribute.Mapper();

      @Override
      public EvaluationValue map(ResponseReader reader) {
        // Reads in $responseFields order. A missing __typename makes the constructor call below
        // throw.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer star = reader.readInt($responseFields[2]);
        // The nested object's reader is handed to the shared attribute mapper, which builds the
        // EvaluationAttribute from it.
        final EvaluationAttribute evaluationAttribute = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<EvaluationAttribute>() {
          @Override
          public EvaluationAttribute read(ResponseReader reader) {
            return evaluationAttributeFieldMapper.map(reader);
          }
        });
        return new EvaluationValue(__typename, id, star, evaluationAttribute);
      }
    }
  }

  /**
   * Attribute details for one evaluation value. Every field except __typename is optional, and id
   * goes through the ID custom type.
   */
  public static class EvaluationAttribute {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("firstDomain", "firstDomain", null, true, Collections.emptyList()),
        ResponseField.forString("secondDomain", "secondDomain", null, true, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String firstDomain;

    final String secondDomain;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public EvaluationAttribute(String __typename, String id,
        String firstDomain, String secondDomain, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.firstDomain = firstDomain;
      this.secondDomain = secondDomain;
      this.title = title;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String firstDomain() {
      return this.firstDomain;
    }

    public String secondDomain() {
      return this.secondDomain;
    }

    public String title() {
      return this.title;
    }

    /**
     * Writes the five fields in $responseFields order, with id going through the custom-type
     * writer so the ID scalar's mapping applies.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], firstDomain);
          writer.writeString($responseFields[3], secondDomain);
          writer.writeString($responseFields[4], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationAttribute{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "firstDomain=" + firstDomain + ", "
          + "secondDomain=" + secondDomain + ", "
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
      if (o instanceof EvaluationAttribute) {
        EvaluationAttribute that = (EvaluationAttribute) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.firstDomain == null ? that.firstDomain == null : this.firstDomain.equals(that.firstDomain))
         && (this.secondDomain == null ? that.secondDomain == null : this.secondDomain.equals(that.secondDomain))
         && (this.title == null ? that.title == null : this.title.equals(that.title));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (firstDomain == null) ? 0 : firstDomain.hashCode();
        h *= 1000003;
        h ^= (secondDomain == null) ? 0 : secondDomain.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Hands all current values to a new builder. The fields are immutable strings, so later
     * builder changes never affect this object.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .firstDomain(firstDomain)
        .secondDomain(secondDomain)
        .title(title);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String firstDomain;

      private String secondDomain;

      private String title;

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

      public Builder firstDomain(String firstDomain) {
        this.firstDomain = firstDomain;
        return this;
      }

      public Builder secondDomain(String secondDomain) {
        this.secondDomain = secondDomain;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public EvaluationAttribute build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationAttribute(__typename, id, firstDomain, secondDomain, title);
      }
    }

    /**
     * Reads the five fields by descriptor index and passes them to the constructor, which rejects
     * a null __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<EvaluationAttribute> {
      @Override
      public EvaluationAttribute map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String firstDomain = reader.readString($responseFields[2]);
        final String secondDomain = reader.readString($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        return new EvaluationAttribute(__typename, id, firstDomain, secondDomain, title);
      }
    }
  }

  /**
   * A required __typename plus an optional name, with its own descriptors, builder and mapper.
   */
  public static class Term {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Term(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Term{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Term) {
        Term that = (Term) o;
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme as the other classes. Traced for Term("A", null): 1 times
        // 1000003 is 1000003; XOR 65 ("A".hashCode()) gives 999938; times 1000003 wraps to
        // -786380154; XOR 0 for the null name leaves -786380154.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .name(name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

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

      /**
       * A builder whose __typename was never set fails here, even if name was set.
       */
      public Term build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Term(__typename, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Term> {
      @Override
      public Term map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Term(__typename, name);
      }
    }
  }

  /**
   * Same shape as Term, but a separate class. equals checks instanceof Grade, so a Grade never
   * equals a Term with the same field values.
   */
  public static class Grade {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Grade(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Grade{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Grade) {
        Grade that = (Grade) o;
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name));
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
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .name(name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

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

      public Grade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Grade(__typename, name);
      }
    }

    /**
     * Reads __typename and then name by descriptor index, mirroring the order Grade's marshaller
     * writes them.
     */
    public static final class Mapper implements ResponseFieldMapper<Grade> {
      @Override
      public Grade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Grade(__typename, name);
      }
    }
  }

  /**
   * Reads a whole fragment: top-level fields are read in descriptor order, and each nested object
   * goes to the matching child mapper. The child mappers are created once per Mapper and reused.
   */
  public static final class Mapper implements ResponseFieldMapper<GuardianEvaluationFragment> {
    final EvaluationValue.Mapper evaluationValueFieldMapper = new EvaluationValue.Mapper();

    final Term.Mapper termFieldMapper = new Term.Mapper();

    final Grade.Mapper gradeFieldMapper = new Grade.Mapper();

    @Override
    public GuardianEvaluationFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      // The list reader is called once per element. Each element is read as a nested object and
      // mapped to an EvaluationValue, so the list keeps the response order.
      final List<EvaluationValue> evaluationValues = reader.readList($responseFields[3], new ResponseReader.ListReader<EvaluationValue>() {
        @Override
        public EvaluationValue read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<EvaluationValue>() {
            @Override
            public EvaluationValue read(ResponseReader reader) {
              return evaluationValueFieldMapper.map(reader);
            }
          });
        }
      });
      // evaluationLevel stays a boxed Integer, so an absent level remains null rather than
      // becoming 0.
      final Integer evaluationLevel = reader.readInt($responseFields[4]);
      final Term term = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Term>() {
        @Override
        public Term read(ResponseReader reader) {
          return termFieldMapper.map(reader);
        }
      });
      final Grade grade = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Grade>() {
        @Override
        public Grade read(ResponseReader reader) {
          return gradeFieldMapper.map(reader);
        }
      });
      // The constructor rejects a response whose __typename or id is null.
      return new GuardianEvaluationFragment(__typename, id, title, evaluationValues, evaluationLevel, term, grade);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Starts a builder holding this fragment's current values. The evaluationValues list and the
   * nested objects are passed by reference, not copied.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(__typename)
      .id(id)
      .title(title)
      .evaluationValues(evaluationValues)
      .evaluationLevel(evaluationLevel)
      .term(term)
      .grade(grade);
  }

  /**
   * Staging for a fragment. build checks the two required fields and passes everything else as
   * set, including nulls.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String title;

    private List<EvaluationValue> evaluationValues;

    private Integer evaluationLevel;

    private Term term;

    private Grade grade;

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

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder evaluationValues(List<EvaluationValue> evaluationValues) {
      this.evaluationValues = evaluationValues;
      return this;
    }

    public Builder evaluationLevel(Integer evaluationLevel) {
      this.evaluationLevel = evaluationLevel;
      return this;
    }

    public Builder term(Term term) {
      this.term = term;
      return this;
    }

    public Builder grade(Grade grade) {
      this.grade = grade;
      return this;
    }

    /**
     * Applies the mutator to builders of the current evaluationValues and
     * replaces evaluationValues with the built instances
     */
    public Builder evaluationValues(
        Mutator<List<EvaluationValue.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Each current value becomes its own builder, with null entries kept as null so positions
      // are preserved, and a null list starts the mutator with an empty list. The mutator may
      // edit, add or remove builders: for example, two existing values plus one appended builder
      // yield three values.
      List<EvaluationValue.Builder> builders = new ArrayList<>();
      if (evaluationValues != null) {
        for (EvaluationValue item : evaluationValues) {
          builders.add(item != null ? item.toBuilder() : null);
        }
      }
      mutator.accept(builders);
      // Results go into a new list, so the list set earlier is not modified. Each non-null builder
      // is built here, so a builder missing __typename throws before the field is replaced.
      List<EvaluationValue> itemsResult = new ArrayList<>();
      for (EvaluationValue.Builder item : builders) {
        itemsResult.add(item != null ? item.build() : null);
      }
      this.evaluationValues = itemsResult;
      return this;
    }

    /**
     * Applies the mutator to a builder of the current term (or a new one) and
     * stores the built Term
     */
    public Builder term(Mutator<Term.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // A missing term gives the mutator an empty builder, which must receive a __typename or
      // build fails.
      Term.Builder builder = term != null ? term.toBuilder() : Term.builder();
      mutator.accept(builder);
      this.term = builder.build();
      return this;
    }

    /**
     * Applies the mutator to a builder of the current grade (or a new one) and
     * stores the built Grade
     */
    public Builder grade(Mutator<Grade.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Same pattern as term: the existing grade seeds the builder when present, and the rebuilt
      // Grade replaces it.
      Grade.Builder builder = grade != null ? grade.toBuilder() : Grade.builder();
      mutator.accept(builder);
      this.grade = builder.build();
      return this;
    }

    /**
     * Checks run here rather than in the setters, so fields can be set in any order. The
     * constructor then repeats the same two checks.
     */
    public GuardianEvaluationFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(id, "id == null");
      return new GuardianEvaluationFragment(__typename, id, title, evaluationValues, evaluationLevel, term, grade);
    }
  }
}
