/*
 * Holds the Companion data selected by a GraphQL fragment: the object's type name, a readCount
 * worked out per class and child, and the nested CompanionDetailFragment wrapped in Fragments.
 * Mapper reads a response in a fixed order: type name, then readCount, then the nested fragment
 * through Fragments.Mapper. The marshaller writes the same three parts back in that same order.
 * Instances are immutable once constructed, and toString and hashCode are computed on first use
 * and then cached in volatile fields. Builder and toBuilder give copy-and-change access, and build
 * enforces the same non-null rules as the constructor.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

public class HomeCompanionFragment implements GraphqlFragment {
  /**
   * Query text that an enclosing operation includes. Because readCount takes $clazzId and
   * $childId, any operation that uses this fragment has to declare both variables.
   */
  public static final String FRAGMENT_DEFINITION = "fragment HomeCompanionFragment on Companion {\n"
      + "  __typename\n"
      + "  ... CompanionDetailFragment\n"
      + "  readCount(clazzId:$clazzId, childId:$childId)\n"
      + "}";

  /**
   * Descriptors shared by Mapper and marshaller and indexed by position: 0 is __typename and 1 is
   * readCount. The arguments of readCount are maps of kind Variable, so their values come from the
   * operation's variables at request time rather than being fixed here. Both fields are marked as
   * not optional (the false flag).
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("readCount", "readCount", new UnmodifiableMapBuilder<String, Object>(2)
      .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "clazzId")
      .build())
      .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
      .build())
    .build(), false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final int readCount;

  private final HomeCompanionFragment.Fragments fragments;

  /**
   * Filled on the first toString call and kept from then on, which holds because every field it
   * reads is final.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash of 0 is a legitimate result, so $hashCode
   * alone cannot show whether it has been filled. Threads that race on the first call may both
   * compute the hash, but they store the same value.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * Both __typename and fragments must be non-null. readCount is a primitive, so zero is accepted
   * as it is.
   */
  public HomeCompanionFragment(String __typename, int readCount,
      HomeCompanionFragment.Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.readCount = readCount;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public int readCount() {
    return this.readCount;
  }

  public HomeCompanionFragment.Fragments fragments() {
    return this.fragments;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], readCount);
        // The nested fragment writes into the same writer after this object's own fields,
        // mirroring the read order used in Mapper.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "HomeCompanionFragment{"
        + "__typename=" + __typename + ", "
        + "readCount=" + readCount + ", "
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
    if (o instanceof HomeCompanionFragment) {
      HomeCompanionFragment that = (HomeCompanionFragment) o;
      return this.__typename.equals(that.__typename)
       && this.readCount == that.readCount
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With all three parts the mix becomes ((((1000003 ^ t) * 1000003) ^ readCount) * 1000003) ^
    // f, where t and f are the part hashes; int overflow simply wraps.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= readCount;
      h *= 1000003;
      h ^= fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public Builder toBuilder() {
    return new Builder().__typename(this.__typename).readCount(this.readCount).fragments(this.fragments);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private int readCount;

    private HomeCompanionFragment.Fragments fragments;

    Builder() {
    }

    public HomeCompanionFragment.Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public HomeCompanionFragment.Builder readCount(int readCount) {
      this.readCount = readCount;
      return this;
    }

    public HomeCompanionFragment.Builder fragments(HomeCompanionFragment.Fragments fragments) {
      this.fragments = fragments;
      return this;
    }

    /**
     * Edits the nested fragments in place. It starts from a builder of the current value, or from
     * an empty one if none is set yet, lets the mutator change it, and then rebuilds it.
     * Fragments.Builder.build rejects the result if the mutator leaves companionDetailFragment
     * unset.
     */
    public HomeCompanionFragment.Builder fragments(Mutator<HomeCompanionFragment.Fragments.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      HomeCompanionFragment.Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : HomeCompanionFragment.Fragments.builder();
      mutator.accept(builder);
      this.fragments = builder.build();
      return this;
    }

    /**
     * Repeats the constructor's non-null checks so a missing value fails with the field's name.
     * readCount stays 0 if it was never set.
     */
    public HomeCompanionFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(fragments, "fragments == null");
      return new HomeCompanionFragment(__typename, readCount, fragments);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<HomeCompanionFragment> {
    final HomeCompanionFragment.Fragments.Mapper fragmentsFieldMapper = new HomeCompanionFragment.Fragments.Mapper();

    @Override
    public HomeCompanionFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final int readCount = reader.readInt($responseFields[1]);
      // The nested fragment is read from the same reader as the outer fields, because its fields
      // sit on the same Companion object and are not nested under a key.
      final HomeCompanionFragment.Fragments fragments = fragmentsFieldMapper.map(reader);
      return new HomeCompanionFragment(__typename, readCount, fragments);
    }
  }

  /**
   * Groups the fragments spread into this one. Here there is only CompanionDetailFragment, whose
   * fields merge into the same response object.
   */
  public static class Fragments {
    final CompanionDetailFragment companionDetailFragment;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Fragments(CompanionDetailFragment companionDetailFragment) {
      this.companionDetailFragment = Utils.checkNotNull(companionDetailFragment, "companionDetailFragment == null");
    }

    public CompanionDetailFragment companionDetailFragment() {
      return this.companionDetailFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeFragment lets the nested fragment write its own fields at the current level, with
          // no key of their own.
          writer.writeFragment(companionDetailFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "companionDetailFragment=" + companionDetailFragment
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
        return this.companionDetailFragment.equals(that.companionDetailFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= companionDetailFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().companionDetailFragment(this.companionDetailFragment);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CompanionDetailFragment companionDetailFragment;

      Builder() {
      }

      public Builder companionDetailFragment(CompanionDetailFragment companionDetailFragment) {
        this.companionDetailFragment = companionDetailFragment;
        return this;
      }

      public Fragments build() {
        Utils.checkNotNull(companionDetailFragment, "companionDetailFragment == null");
        return new Fragments(companionDetailFragment);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * A fragment descriptor carrying a type condition on Companion, so the nested fragment
       * applies only to objects whose type name is Companion.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"Companion"})))
      };

      final CompanionDetailFragment.Mapper companionDetailFragmentFieldMapper = new CompanionDetailFragment.Mapper();

      @Override
      public Fragments map(ResponseReader reader) {
        // The anonymous ObjectReader passes the reader to companionDetailFragmentFieldMapper,
        // which is created once per Fragments.Mapper and reused on every map call.
        final CompanionDetailFragment companionDetailFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CompanionDetailFragment>() {
          @Override
          public CompanionDetailFragment read(ResponseReader reader) {
            return companionDetailFragmentFieldMapper.map(reader);
          }
        });
        return new Fragments(companionDetailFragment);
      }
    }
  }
}
