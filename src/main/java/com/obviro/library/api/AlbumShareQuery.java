/*
 * Describes one GraphQL query that fetches an album's sharing info for a term and turns the JSON
 * reply into immutable value objects. Callers build it through the constructor or Builder, and the
 * Variables object holds the three arguments and writes them as ID custom scalars when the request
 * body is composed. On parse, SimpleOperationResponseParser hands a ResponseReader to Data.Mapper,
 * which reads album through Album.Mapper; that reads sharingInfo through SharingInfo.Mapper, which
 * reads the shared fragment through Fragments.Mapper. The marshaller methods walk the same tree
 * from Data down to write the objects back out.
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
import com.obviro.library.api.fragment.AlbumShareFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Uses Data for both the raw and the wrapped result type, which is why wrapData hands back its
 * argument unchanged.
 */
public final class AlbumShareQuery implements Query<AlbumShareQuery.Data, AlbumShareQuery.Data, AlbumShareQuery.Variables> {
  /**
   * Opaque constant returned as-is by operationId(); it is not computed from QUERY_DOCUMENT at
   * runtime.
   */
  public static final String OPERATION_ID = "78a1f30ab76edab3517f36db81e66bd26385dbabadffc29906a392ff35c440fc";

  /**
   * Minified once when the class loads. studentId is a nullable ID while childId and termId are
   * required IDs, matching the null checks in the constructor and Builder. expire is a literal
   * true in the document, not a variable, so callers cannot change it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AlbumShareQuery($studentId:ID, $childId:ID!, $termId:ID!) {\n"
        + "  album(studentId:$studentId, childId:$childId) {\n"
        + "    __typename\n"
        + "    sharingInfo(expire: true, termId:$termId) {\n"
        + "      __typename\n"
        + "      ... AlbumShareFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment AlbumShareFragment on Share {\n"
        + "  __typename\n"
        + "  url\n"
        + "  title\n"
        + "  subtitle\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AlbumShareQuery";
    }
  };

  private final AlbumShareQuery.Variables variables;

  /**
   * All three arguments must be non-null, but studentId is an Input wrapper: pass Input.absent()
   * to leave it out of the request, or Input.fromNullable(null) to send an explicit null.
   */
  public AlbumShareQuery(Input<String> studentId, String childId,
      String termId) {
    Utils.checkNotNull(studentId, "studentId == null");
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(termId, "termId == null");
    variables = new AlbumShareQuery.Variables(studentId, childId, termId);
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
  public AlbumShareQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AlbumShareQuery.Data> responseFieldMapper() {
    return new AlbumShareQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads all funnel into this one, filling in
   * ScalarTypeAdapters.DEFAULT or wrapping a ByteString in an okio Buffer first.
   */
  @Override
  public Response<AlbumShareQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AlbumShareQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AlbumShareQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AlbumShareQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument, so the default body
    // carries the full query text; the three-argument overload lets callers choose both flags.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(final Data data) {
    return data;
  }

  /**
   * Holds the query arguments twice: as typed fields read by the marshaller and as a name-to-value
   * map exposed through valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists studentId, childId, termId in the
     * same order the marshaller writes them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> studentId;

    private final String childId;

    private final String termId;

    Variables(Input<String> studentId, String childId, String termId) {
      this.studentId = studentId;
      this.childId = childId;
      this.termId = termId;
      // An absent studentId leaves the key out entirely, while Input.fromNullable(null) is defined
      // and puts studentId mapped to null; the server sees the first as an omitted argument and
      // the second as an explicit null.
      if (studentId.defined) {
        this.valueMap.put("studentId", studentId.value);
      }
      this.valueMap.put("childId", childId);
      this.valueMap.put("termId", termId);
    }

    public Input<String> studentId() {
      return studentId;
    }

    public String childId() {
      return childId;
    }

    public String termId() {
      return termId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add or remove arguments after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // Mirrors the valueMap rule: studentId is written only when defined, so an absent Input
          // produces no studentId entry in the variables JSON.
          if (Variables.this.studentId.defined) {
            writer.writeCustom("studentId", CustomType.ID, Variables.this.studentId.value != null ? Variables.this.studentId.value : null);
          }
          writer.writeCustom("childId", CustomType.ID, Variables.this.childId);
          writer.writeCustom("termId", CustomType.ID, Variables.this.termId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry describing the nullable album field, with studentId and childId bound to the
     * query variables of the same names rather than literal values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("album", "album", new UnmodifiableMapBuilder<String, Object>(2)
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
          .build())
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Album album;

    /**
     * Cached string and hash are volatile; two threads may both compute them, but each computes
     * the same value from final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Album album) {
      this.album = album;
    }

    public Album album() {
      return this.album;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeObject($responseFields[0], album != null ? album.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Data{"
          + "album=" + this.album
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
       Data that = (Data) o;
        return ((this.album == null) ? (that.album == null) : this.album.equals(that.album));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // For a null album the hash is 1 * 1000003 ^ 0 = 1000003; otherwise the album hash is
        // XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (album == null) ? 0 : this.album.hashCode();
        this.$hashCode = h;
        // Set after $hashCode, so a thread that sees the volatile flag as true also sees the
        // stored hash.
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .album(this.album);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Album album;

      Builder() {
      }

      public Builder album(Album album) {
        this.album = album;
        return this;
      }

      /**
       * Starts from a copy of the current album, or an empty builder if none is set, applies the
       * mutator, then rebuilds. With no existing album the mutator must set __typename, because
       * Album.Builder.build rejects a null one.
       */
      public Builder album(Mutator<Album.Builder> album$Mutator) {
        Utils.checkNotNull(album$Mutator, "mutator == null");
        Album.Builder builder;
        if (this.album != null) {
          builder = this.album.toBuilder();
        } else {
          builder = Album.builder();
        }
        album$Mutator.accept(builder);
        this.album = builder.build();
        return this;
      }

      public Data build() {
        return new Data(album);
      }
    }

    /**
     * One Album.Mapper instance is created per Mapper and reused on every map call; it keeps no
     * per-call state.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Album.Mapper albumFieldMapper = new Album.Mapper();

      @Override
      public Data map(final ResponseReader reader) {
        // album is declared nullable in $responseFields, so Data may hold a null album when the
        // reply has none.
        final Album album = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Album>() {
          @Override
          public Album read(final ResponseReader reader) {
            return albumFieldMapper.map(reader);
          }
        });
        return new Data(album);
      }
    }
  }

  /**
   * studentId starts as Input.absent(), so a builder that never sets it yields a query that omits
   * the argument.
   */
  public static final class Builder {
    private Input<String> studentId = Input.absent();

    private String childId;

    private String termId;

    Builder() {
    }

    /**
     * Wraps with Input.fromNullable, so passing null here sends an explicit null instead of
     * omitting studentId.
     */
    public Builder studentId(String studentId) {
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    /**
     * Lets callers pass an Input directly, for example Input.absent() to undo an earlier studentId
     * call; the Input itself must not be null.
     */
    public Builder studentIdInput(Input<String> studentId) {
      this.studentId = Utils.<Input<String>>checkNotNull(studentId, "studentId == null");
      return this;
    }

    /**
     * childId and termId are checked here because their fields start null, while studentId always
     * holds an Input from its initializer or setters.
     */
    public AlbumShareQuery build() {
      Utils.checkNotNull(childId, "childId == null");
      Utils.checkNotNull(termId, "termId == null");
      return new AlbumShareQuery(studentId, childId, termId);
    }
  }

  /**
   * Holds the typename of the sharing object plus the fragment data read from that same JSON
   * object; both are required.
   */
  public static class SharingInfo {
    /**
     * Only the first entry is read by the mapper and marshaller below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final SharingInfo.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SharingInfo(String __typename, SharingInfo.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public SharingInfo.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields are written into the same writer rather than a nested object, so they
          // appear alongside __typename in the output.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "SharingInfo{"
          + "__typename=" + this.__typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SharingInfo) {
        SharingInfo that = (SharingInfo) o;
        return ((this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Follows the same pattern as Data: ((1 * 1000003) ^ typenameHash) * 1000003 ^
        // fragmentsHash, with int multiplication wrapping on overflow.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Wraps the AlbumShareFragment parsed from the sharingInfo object; the fragment is required,
     * so a Fragments instance never holds null.
     */
    public static class Fragments {
      final AlbumShareFragment albumShareFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AlbumShareFragment albumShareFragment) {
        this.albumShareFragment = Utils.checkNotNull(albumShareFragment, "albumShareFragment == null");
      }

      public AlbumShareFragment albumShareFragment() {
        return this.albumShareFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(albumShareFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "albumShareFragment=" + this.albumShareFragment
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.albumShareFragment.equals(that.albumShareFragment)));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.albumShareFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .albumShareFragment(this.albumShareFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private AlbumShareFragment albumShareFragment;

        Builder() {
        }

        public Builder albumShareFragment(AlbumShareFragment albumShareFragment) {
          this.albumShareFragment = albumShareFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(albumShareFragment, "albumShareFragment == null");
          return new Fragments(albumShareFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field keyed on __typename with no conditions, so readFragment is asked for
         * the fragment without any type filter here.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AlbumShareFragment.Mapper albumShareFragmentFieldMapper = new AlbumShareFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment from the current reader position, which is the sharingInfo object
          // itself, not a child field.
          final AlbumShareFragment albumShareFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AlbumShareFragment>() {
            @Override
            public AlbumShareFragment read(ResponseReader reader) {
              return albumShareFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(albumShareFragment
          );
        }
      }
    }

    public static final class Builder {
      private String __typename;

      private SharingInfo.Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(SharingInfo.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Same copy-or-create pattern as Data.Builder.album(Mutator); the mutator must set
       * albumShareFragment when no fragments exist yet, or Fragments.Builder.build rejects it.
       */
      public Builder fragments(Mutator<SharingInfo.Fragments.Builder> fragments$Mutator) {
        Utils.checkNotNull(fragments$Mutator, "mutator == null");
        SharingInfo.Fragments.Builder builder;
        if (this.fragments != null) {
          builder = this.fragments.toBuilder();
        } else {
          builder = SharingInfo.Fragments.builder();
        }
        fragments$Mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both fields must be set; unlike Album, SharingInfo has no optional members.
       */
      public SharingInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new SharingInfo(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SharingInfo> {
     final SharingInfo.Fragments.Mapper fragmentsFieldMapper = new SharingInfo.Fragments.Mapper();

      @Override
      public SharingInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader straight to the fragments mapper, so the url, title and subtitle
        // of the fragment come from the same object that supplied __typename.
        final SharingInfo.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SharingInfo(__typename, fragments
        );
      }
    }
  }

  public static class Album {
    /**
     * Index 0 is the required __typename; index 1 is the nullable sharingInfo field, called with
     * expire fixed to true and termId bound to the query variable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("sharingInfo", "sharingInfo", new UnmodifiableMapBuilder<String, Object>(2)
        .put("expire", true)
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "termId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final SharingInfo sharingInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * sharingInfo may be null, since the field is nullable, but __typename may not; equals,
     * hashCode and the marshaller all handle the null sharingInfo case.
     */
    public Album(String __typename, SharingInfo sharingInfo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sharingInfo = sharingInfo;
    }

    public String __typename() {
      return this.__typename;
    }

    public SharingInfo sharingInfo() {
      return this.sharingInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes null for a missing sharingInfo instead of skipping the field, so the output
          // keeps the key.
          writer.writeObject($responseFields[1], sharingInfo != null ? sharingInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Album{"
          + "__typename=" + this.__typename + ", "
          + "sharingInfo=" + this.sharingInfo
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Album) {
        Album that = (Album) o;
        return ((this.__typename.equals(that.__typename)) && ((this.sharingInfo == null) ? (that.sharingInfo == null) : this.sharingInfo.equals(that.sharingInfo)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (sharingInfo == null) ? 0 : this.sharingInfo.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .sharingInfo(this.sharingInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private SharingInfo sharingInfo;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder sharingInfo(SharingInfo sharingInfo) {
        this.sharingInfo = sharingInfo;
        return this;
      }

      /**
       * Starts from a copy of the current sharingInfo or a fresh builder; with no existing value
       * the mutator must set both __typename and fragments, since SharingInfo.Builder.build checks
       * both.
       */
      public Builder sharingInfo(Mutator<SharingInfo.Builder> sharingInfo$Mutator) {
        Utils.checkNotNull(sharingInfo$Mutator, "mutator == null");
        SharingInfo.Builder builder;
        if (this.sharingInfo != null) {
          builder = this.sharingInfo.toBuilder();
        } else {
          builder = SharingInfo.builder();
        }
        sharingInfo$Mutator.accept(builder);
        this.sharingInfo = builder.build();
        return this;
      }

      public Album build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Album(__typename, sharingInfo);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Album> {
      final SharingInfo.Mapper sharingInfoFieldMapper = new SharingInfo.Mapper();

      @Override
      public Album map(ResponseReader reader) {
        // Reads __typename first and then sharingInfo, in the same order as $responseFields,
        // before building the Album.
        final String __typename = reader.readString($responseFields[0]);
        final SharingInfo sharingInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SharingInfo>() {
          @Override
          public SharingInfo read(ResponseReader reader) {
            return sharingInfoFieldMapper.map(reader);
          }
        });
        return new Album(__typename, sharingInfo
        );
      }
    }
  }
}
