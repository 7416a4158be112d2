/*
 * Holds one Companion GraphQL result with its per-child state: isFinished, isRead and finishedAt,
 * each queried with the childId variable, plus the spread CompanionFragment data. Mapper reads the
 * scalar fields by index from $responseFields and then has Fragments.Mapper read the nested
 * CompanionFragment. The marshaller writes the same fields back in the same order and then hands
 * the writer to the nested fragment. Instances are immutable; toString and hashCode are computed
 * once and cached. Both builders reject missing required values before constructing.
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

import java.util.Collections;

/**
 * 陪伴详情fragment
 */
public class CompanionDetailFragment implements GraphqlFragment {
  /**
   * Positional descriptors shared by marshaller and Mapper: 0 __typename, 1 isFinished, 2 isRead,
   * 3 finishedAt. Entries 1 to 3 each pass argument childId bound to the operation variable
   * childId, so one Companion can report different values per child. Only finishedAt is flagged
   * optional, which matches its nullable field; reordering entries breaks the index lookups below.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isFinished", "isFinished", new UnmodifiableMapBuilder<String, Object>(1)
      .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
      .build())
    .build(), false, Collections.emptyList()),
    ResponseField.forBoolean("isRead", "isRead", new UnmodifiableMapBuilder<String, Object>(1)
      .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
      .build())
    .build(), false, Collections.emptyList()),
    ResponseField.forString("finishedAt", "finishedAt", new UnmodifiableMapBuilder<String, Object>(1)
      .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
      .build())
    .build(), true, Collections.emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
  };

  /**
   * Query text for this fragment. It spreads CompanionFragment, so an operation using it must also
   * include that fragment's definition and declare $childId.
   */
  public static final String FRAGMENT_DEFINITION = "fragment CompanionDetailFragment on Companion {\n"
      + "  __typename\n"
      + "  ... CompanionFragment\n"
      + "  isFinished(childId:$childId)\n"
      + "  isRead(childId:$childId)\n"
      + "  finishedAt(childId:$childId)\n"
      + "}";

  final String __typename;

  final boolean isFinished;

  final boolean isRead;

  /**
   * May be null: the constructor does not check it, and the descriptor marks it optional.
   */
  final String finishedAt;

  /**
   * Wrapper for the spread CompanionFragment data, so it is never null after construction.
   */
  private final Fragments fragments;

  private transient volatile String $toString;

  /**
   * Meaningful only once $hashCodeMemoized is true; concurrent first calls may each compute it,
   * but all inputs are final, so every thread stores the same value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public CompanionDetailFragment(String __typename, boolean isFinished, boolean isRead,
      String finishedAt, Fragments fragments) {
    // Rejects null __typename and fragments with the given messages; the booleans cannot be null
    // and finishedAt is stored as given.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.isFinished = isFinished;
    this.isRead = isRead;
    this.finishedAt = finishedAt;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public String __typename() {
    return this.__typename;
  }

  /**
   * 是否完成
   */
  public boolean isFinished() {
    return this.isFinished;
  }

  /**
   * 是否已读
   */
  public boolean isRead() {
    return this.isRead;
  }

  /**
   * 完成时间
   */
  public String finishedAt() {
    return this.finishedAt;
  }

  public Fragments fragments() {
    return this.fragments;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes fields in descriptor order, using the same indices that Mapper reads.
        writer.writeString($responseFields[0], CompanionDetailFragment.this.__typename);
        writer.writeBoolean($responseFields[1], CompanionDetailFragment.this.isFinished);
        writer.writeBoolean($responseFields[2], CompanionDetailFragment.this.isRead);
        writer.writeString($responseFields[3], CompanionDetailFragment.this.finishedAt);
        // The nested fragment writes its fields into this same writer, so the output is one flat
        // object that carries both field sets.
        final com.obviro.library.api.fragment.CompanionDetailFragment.Fragments $fragments = CompanionDetailFragment.this.fragments;
        $fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and reused afterwards; every field is final, so the cached text
    // cannot go stale.
    if ($toString == null) {
      $toString = "CompanionDetailFragment{"
        + "__typename=" + __typename + ", "
        + "isFinished=" + isFinished + ", "
        + "isRead=" + isRead + ", "
        + "finishedAt=" + finishedAt + ", "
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
    if (o instanceof CompanionDetailFragment) {
      CompanionDetailFragment that = (CompanionDetailFragment) o;
      // Compares all five fields; finishedAt is null-aware, so two instances that both lack it are
      // equal, and fragments compares the nested CompanionFragment field by field.
      return this.__typename.equals(that.__typename)
       && this.isFinished == that.isFinished
       && this.isRead == that.isRead
       && (this.finishedAt == null ? that.finishedAt == null : this.finishedAt.equals(that.finishedAt))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in a field hash, for example h = 1 * 1000003 =
    // 1000003, XOR the __typename hash, multiply again, then XOR 1231 for true or 1237 for false.
    // A null finishedAt contributes 0, and int overflow simply wraps.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isFinished).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isRead).hashCode();
      h *= 1000003;
      h ^= (finishedAt == null) ? 0 : finishedAt.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds the data read through the CompanionFragment spread, kept separate from this fragment's
   * own fields.
   */
  public static class Fragments {
    final CompanionFragment companionFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(CompanionFragment companionFragment) {
      this.companionFragment = Utils.checkNotNull(companionFragment, "companionFragment == null");
    }

    /**
     * 陪伴详情
     */
    public CompanionFragment companionFragment() {
      return this.companionFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          final CompanionFragment $companionFragment = Fragments.this.companionFragment;
          // writeFragment lets the nested marshaller write its fields into the enclosing object
          // instead of under a field name.
          writer.writeFragment($companionFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "companionFragment=" + companionFragment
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
        return this.companionFragment.equals(that.companionFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One field, so the result is 1000003 XOR the CompanionFragment hash; it is cached like the
      // outer class.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= companionFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .companionFragment(this.companionFragment);
    }

    public static final class Builder {
      private CompanionFragment companionFragment;

      Builder() {
      }

      public Builder companionFragment(CompanionFragment companionFragment) {
        this.companionFragment = companionFragment;
        return this;
      }

      /**
       * Fails if companionFragment was never set, whether this is reached directly or through the
       * outer Builder's mutator method.
       */
      public Fragments build() {
        Utils.checkNotNull(companionFragment, "companionFragment == null");
        return new Fragments(companionFragment);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * Single fragment descriptor keyed on __typename; readFragment uses it to pass a reader to
       * the CompanionFragment mapper.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
      };

      /**
       * Created once per Mapper and reused for each map call.
       */
      final CompanionFragment.Mapper companionFragmentFieldMapper = new CompanionFragment.Mapper();

      @Override
      public Fragments map(ResponseReader reader) {
        // The ObjectReader delegates to CompanionFragment.Mapper, which reads that fragment's
        // fields; a null result is rejected by the Fragments constructor.
        final CompanionFragment companionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CompanionFragment>() {
          @Override
          public CompanionFragment read(ResponseReader reader) {
            return companionFragmentFieldMapper.map(reader);
          }
        });
        return new Fragments(companionFragment);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<CompanionDetailFragment> {
    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public CompanionDetailFragment map(ResponseReader reader) {
      // Reads follow descriptor indices 0 to 3; the nested fragment is read last from the same
      // reader.
      final String __typename = reader.readString($responseFields[0]);
      final boolean isFinished = reader.readBoolean($responseFields[1]);
      final boolean isRead = reader.readBoolean($responseFields[2]);
      final String finishedAt = reader.readString($responseFields[3]);
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      return new CompanionDetailFragment(__typename, isFinished, isRead, finishedAt, fragments);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies every field, fragments included, so a caller can change one value and rebuild.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .isFinished(this.isFinished)
      .isRead(this.isRead)
      .finishedAt(this.finishedAt)
      .fragments(this.fragments);
  }

  /**
   * Booleans default to false when never set, and finishedAt may stay null; only __typename and
   * fragments are checked in build.
   */
  public static final class Builder {
    private String __typename;

    private boolean isFinished;

    private boolean isRead;

    private String finishedAt;

    private Fragments fragments;

    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder isFinished(boolean isFinished) {
      this.isFinished = isFinished;
      return this;
    }

    public Builder isRead(boolean isRead) {
      this.isRead = isRead;
      return this;
    }

    public Builder finishedAt(String finishedAt) {
      this.finishedAt = finishedAt;
      return this;
    }

    public Builder fragments(Fragments fragments) {
      this.fragments = fragments;
      return this;
    }

    public Builder fragments(Mutator<Fragments.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Starts from the current fragments when one is set, so the mutator edits a copy of it;
      // otherwise it starts from an empty Fragments builder.
      final Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : com.obviro.library.api.fragment.CompanionDetailFragment.Fragments.builder();
      mutator.accept(builder);
      // The mutated builder is built right away, so a mutator that leaves companionFragment null
      // fails here and not in build.
      this.fragments = builder.build();
      return this;
    }

    public CompanionDetailFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(fragments, "fragments == null");
      return new CompanionDetailFragment(__typename, isFinished, isRead, finishedAt, fragments);
    }
  }
}
