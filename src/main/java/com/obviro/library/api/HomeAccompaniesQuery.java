/*
 * Defines a GraphQL query that fetches a child's companion home page list and maps the response
 * into immutable value objects. The root field takes only childId, while clazzId is used in the
 * nested fragments. Callers build it with both IDs non-null, either directly or through Builder.
 * Variables then supplies those IDs to the Apollo request composer along with the minified
 * QUERY_DOCUMENT. On parse, Data.Mapper reads the companionHomePage list and hands each element to
 * CompanionHomePage.Mapper. That mapper reads __typename and passes the same reader on to
 * Fragments.Mapper for the HomeCompanionFragment fields. Each value class caches its toString and
 * hashCode after first use and offers toBuilder/builder for copies with changes.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.obviro.library.api.fragment.HomeCompanionFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class HomeAccompaniesQuery implements Query<HomeAccompaniesQuery.Data, HomeAccompaniesQuery.Data, HomeAccompaniesQuery.Variables> {
  /**
   * Opaque identifier returned by operationId() and passed, through this query object, to the
   * request composer.
   */
  public static final String OPERATION_ID = "6e0c3de8defd9c8fcb2931fdd8d605d6291761e12559f68435d34cfb30735442";

  /**
   * Minified once at class load. HomeCompanionFragment includes CompanionDetailFragment, which
   * includes CompanionFragment. So $childId is used at several levels, and $clazzId appears only
   * in readCount. Both variables must therefore be declared at the top even though
   * companionHomePage takes only childId.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query HomeAccompaniesQuery($childId:ID!, $clazzId:ID!) {\n"
        + "  companionHomePage(childId:$childId) {\n"
        + "    __typename\n"
        + "    ... HomeCompanionFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment HomeCompanionFragment on Companion {\n"
        + "  __typename\n"
        + "  ... CompanionDetailFragment\n"
        + "  readCount(clazzId:$clazzId, childId:$childId)\n"
        + "}\n"
        + "fragment CompanionDetailFragment on Companion {\n"
        + "  __typename\n"
        + "  ... CompanionFragment\n"
        + "  isFinished(childId:$childId)\n"
        + "  isRead(childId:$childId)\n"
        + "  finishedAt(childId:$childId)\n"
        + "}\n"
        + "fragment CompanionFragment on Companion {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  content\n"
        + "  sceneTitle\n"
        + "  ability\n"
        + "  backgroundColor\n"
        + "  h5Url\n"
        + "  image {\n"
        + "    __typename\n"
        + "    url\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HomeAccompaniesQuery";
    }
  };

  private final HomeAccompaniesQuery.Variables variables;

  /**
   * Both IDs are required, so a null for either fails here before any request is composed. The
   * single Variables instance built here is returned by every later call to variables().
   */
  public HomeAccompaniesQuery(String childId, String clazzId) {
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new HomeAccompaniesQuery.Variables(childId, clazzId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public HomeAccompaniesQuery.Data wrapData(HomeAccompaniesQuery.Data data) {
    return data;
  }

  @Override
  public HomeAccompaniesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<HomeAccompaniesQuery.Data> responseFieldMapper() {
    // A new mapper per call. It creates its CompanionHomePage.Mapper child once, and that child is
    // reused for every list element during one mapping.
    return new HomeAccompaniesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<HomeAccompaniesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response JSON and uses responseFieldMapper() from this query to build
    // Data, so changes to the mappers below change what parse returns.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<HomeAccompaniesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }


  /**
   * Wraps the bytes in a fresh Buffer so the byte-string overloads funnel into the BufferedSource
   * parse above.
   */
  public Response<HomeAccompaniesQuery.Data> parse(okio.ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {

      return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);

  }


  public Response<HomeAccompaniesQuery.Data> parse(okio.ByteString byteString) throws IOException {

      return parse(byteString, ScalarTypeAdapters.DEFAULT);

  }


  public okio.ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {

      return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);

  }


  /**
   * Defaults to a request that carries the full query document and does not enable automatic
   * persisted queries.
   */
  public okio.ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {

      return composeRequestBody(false, true, scalarTypeAdapters);

  }


  public okio.ByteString composeRequestBody() {

      return composeRequestBody(ScalarTypeAdapters.DEFAULT);

  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  public static HomeAccompaniesQuery.Builder builder() {
    return new Builder();
  }

  /**
   * Unlike the constructor, the setters accept null. Both IDs are checked only in build(), so a
   * forgotten setter fails there rather than when it is called.
   */
  public static final class Builder {
    private String childId;

    private String clazzId;

    Builder() {
    }

    public Builder childId(String childId) {
        this.childId = childId;
        return this;
    }

    public Builder clazzId(String clazzId) {
        this.clazzId = clazzId;
        return this;
    }

    public HomeAccompaniesQuery build() {
        Utils.checkNotNull(childId, "childId == null");
        Utils.checkNotNull(clazzId, "clazzId == null");
        return new HomeAccompaniesQuery(childId, clazzId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String childId;

    private final String clazzId;

    /**
     * Filled in the constructor in the order childId then clazzId, so iteration keeps that order.
     * Being transient, it is skipped by Java serialization of Variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String childId, String clazzId) {
      this.childId = childId;
      this.clazzId = clazzId;
      this.valueMap.put("childId", childId);
      this.valueMap.put("clazzId", clazzId);
    }

    public String childId() {
      return childId;
    }

    public String clazzId() {
      return clazzId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot change the values that valueMap() reports.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Both IDs are written as the ID custom scalar, so the ScalarTypeAdapters given to
      // composeRequestBody decide how they are encoded.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("childId", CustomType.ID, Variables.this.childId);
          writer.writeCustom("clazzId", CustomType.ID, Variables.this.clazzId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One root field: an optional list (the true flag). Its childId argument is a reference to the
     * query variable of that name rather than a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("companionHomePage", "companionHomePage", new UnmodifiableMapBuilder<String, Object>(1)
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Stored exactly as passed, without a copy, and may be null because the field is optional.
     */
    final List<CompanionHomePage> companionHomePage;

    /**
     * Lazy caches for toString and hashCode, marked volatile so a value once set is visible to
     * other threads. The list is not copied, so changes made to it after the first call are not
     * reflected in the cached values.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<CompanionHomePage> companionHomePage) {
      this.companionHomePage = companionHomePage;
    }

    public List<CompanionHomePage> companionHomePage() {
      return this.companionHomePage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], companionHomePage, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CompanionHomePage $item : (List<CompanionHomePage>) items) {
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
          + "companionHomePage=" + companionHomePage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HomeAccompaniesQuery.Data) {
        HomeAccompaniesQuery.Data that = (HomeAccompaniesQuery.Data) o;
        // Null-aware comparison: two Data objects with null lists are equal, and a null list never
        // equals a non-null one.
        return ((this.companionHomePage == null) ? (that.companionHomePage == null) : this.companionHomePage.equals(that.companionHomePage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked case: with a null list, h = 1 * 1000003 ^ 0 = 1000003. A non-null list mixes in
        // its own hash, which depends on each CompanionHomePage hash in order.
        h *= 1000003;
        h ^= (companionHomePage == null) ? 0 : companionHomePage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HomeAccompaniesQuery.Data> {
      final CompanionHomePage.Mapper companionHomePageFieldMapper = new CompanionHomePage.Mapper();

      @Override
      public HomeAccompaniesQuery.Data map(ResponseReader reader) {
        // Each element is read as a nested object through the shared child mapper.
        final List<CompanionHomePage> companionHomePage = reader.readList($responseFields[0], new ResponseReader.ListReader<CompanionHomePage>() {
          @Override
          public CompanionHomePage read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CompanionHomePage>() {
              @Override
              public CompanionHomePage read(ResponseReader reader) {
                return companionHomePageFieldMapper.map(reader);
              }
            });
          }
        });
        return new HomeAccompaniesQuery.Data(companionHomePage);
      }
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.companionHomePage = this.companionHomePage;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<CompanionHomePage> companionHomePage;

      Builder() {
      }

      public Builder companionHomePage(List<CompanionHomePage> companionHomePage) {
        this.companionHomePage = companionHomePage;
        return this;
      }

      /**
       * Lets a caller edit the list as builders. Each existing item is turned into its builder,
       * the mutator may change, add or remove entries, and then every entry is rebuilt into a new
       * list that replaces the old one.
       */
      public Builder companionHomePage(Mutator<List<CompanionHomePage.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<CompanionHomePage.Builder> builders = new ArrayList<CompanionHomePage.Builder>();
        List<CompanionHomePage> originDataList = this.companionHomePage;
        // A null list gives the mutator an empty builder list to start from, so after this method
        // the list is non-null, though possibly empty.
        if(originDataList != null) {
          for (CompanionHomePage $item: originDataList) {
            // Null elements stay null through the round trip instead of being dropped.
            builders.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<CompanionHomePage> dataList = new ArrayList<CompanionHomePage>();
        for (CompanionHomePage.Builder $item: builders) {
          // Each build() re-checks __typename and fragments, so a builder the mutator left
          // incomplete throws here.
          dataList.add($item != null ? $item.build() : null);
        }
        companionHomePage = dataList;
        return this;
      }

      public HomeAccompaniesQuery.Data build() {
        return new HomeAccompaniesQuery.Data(companionHomePage);
      }
    }
  }

  public static class CompanionHomePage {
    /**
     * __typename is non-optional (the false flag), matching the null check in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CompanionHomePage(String __typename, Fragments fragments) {
      // Both fields are enforced non-null here, which is why equals and hashCode below dereference
      // them without null checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, then the fragment fields go through the same writer. This
          // mirrors Mapper, which reads __typename and then passes the same reader to
          // Fragments.Mapper, so all fields sit side by side in one response object.
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CompanionHomePage{"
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
      if (o instanceof CompanionHomePage) {
        CompanionHomePage that = (CompanionHomePage) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same scheme as Data: multiply by 1000003, then XOR in each field's hash, so field order
        // affects the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CompanionHomePage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CompanionHomePage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is handed on, because the fragment's fields live in this object rather
        // than in a nested one.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CompanionHomePage(__typename, fragments);
      }
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.fragments = this.fragments;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from the current fragments or an empty builder. An empty builder throws on
        // build() unless the mutator sets homeCompanionFragment.
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public CompanionHomePage build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new CompanionHomePage(__typename, fragments);
      }
    }

    public static class Fragments {
      final HomeCompanionFragment homeCompanionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(HomeCompanionFragment homeCompanionFragment) {
        this.homeCompanionFragment = Utils.checkNotNull(homeCompanionFragment, "homeCompanionFragment == null");
      }

      public HomeCompanionFragment homeCompanionFragment() {
        return this.homeCompanionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fieldMarshaller = homeCompanionFragment.marshaller();
            // The fragment's own marshaller writes its fields through the same writer that already
            // received __typename.
            writer.writeFragment($fieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "homeCompanionFragment=" + homeCompanionFragment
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
          return this.homeCompanionFragment.equals(that.homeCompanionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= homeCompanionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is keyed on __typename and guarded by a Companion type condition. If the
         * reader yields null for it, the Fragments constructor's null check throws.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {"Companion"})
          }))
        };

        final HomeCompanionFragment.Mapper homeCompanionFragmentFieldMapper = new HomeCompanionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Fields are read by HomeCompanionFragment's own mapper, created once per
          // Fragments.Mapper and reused for every element.
          final HomeCompanionFragment homeCompanionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<HomeCompanionFragment>() {
            @Override
            public HomeCompanionFragment read(ResponseReader reader) {
              return homeCompanionFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(homeCompanionFragment);
        }
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.homeCompanionFragment = this.homeCompanionFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private HomeCompanionFragment homeCompanionFragment;

        Builder() {
        }

        public Builder homeCompanionFragment(HomeCompanionFragment homeCompanionFragment) {
          this.homeCompanionFragment = homeCompanionFragment;
          return this;
        }

        /**
         * Requires homeCompanionFragment, so a builder from builder() with no setter call fails
         * here.
         */
        public Fragments build() {
          Utils.checkNotNull(homeCompanionFragment, "homeCompanionFragment == null");
          return new Fragments(homeCompanionFragment);
        }
      }
    }
  }
}
