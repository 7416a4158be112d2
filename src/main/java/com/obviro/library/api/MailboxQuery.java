/*
 * Defines a GraphQL query that fetches one mailbox record by ID, including a nested parent record
 * read through MailboxFragment, and converts the JSON response into immutable value objects.
 * MailboxQuery holds the ID in Variables and hands itself to the Apollo runtime, which composes
 * the request body and parses the response. Parsing runs top-down through the nested Mapper
 * classes (Data, then Mailbox, then Parent, then Fragments), each reading the fields listed in its
 * own $responseFields array. Marshallers walk the same arrays in the same order to write objects
 * back out. Builders and toBuilder copy, edit and revalidate these objects.
 */
package com.obviro.library.api;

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
import com.obviro.library.api.fragment.MailboxFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the response data type and the wrapped data type, so wrapData can return its
 * argument as is.
 */
public final class MailboxQuery implements Query<MailboxQuery.Data, MailboxQuery.Data, MailboxQuery.Variables> {
  /**
   * Returned by operationId(). The runtime can send it in place of the full query text when a
   * request body is composed with automatic persisted queries enabled.
   */
  public static final String OPERATION_ID = "4e95bcfd2ac6ebcfd6ea9e6779fb4babb3e3b3b225cc4ac227b06d5ca9347110";

  /**
   * The text is minified once, when the class loads. The mailbox selection lists its fields in the
   * same order as Mailbox.$responseFields, and the parent selection pulls in MailboxFragment's
   * fields as well.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MailboxQuery($id:ID!) {\n"
        + "  mailbox(id:$id) {\n"
        + "    __typename\n"
        + "    clazzName\n"
        + "    content\n"
        + "    createdAt\n"
        + "    creatorName\n"
        + "    id\n"
        + "    isPublic\n"
        + "    isRead\n"
        + "    isStar\n"
        + "    parent {\n"
        + "      __typename\n"
        + "      ... MailboxFragment\n"
        + "    }\n"
        + "    parentId\n"
        + "    phone\n"
        + "    title\n"
        + "  }\n"
        + "}\n"
        + "fragment MailboxFragment on KindergartenMailbox {\n"
        + "  __typename\n"
        + "  clazzName\n"
        + "  content\n"
        + "  createdAt\n"
        + "  creatorName\n"
        + "  id\n"
        + "  isPublic\n"
        + "  isRead\n"
        + "  phone\n"
        + "  title\n"
        + "}"
  );

  /**
   * A single shared instance, returned by name() for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MailboxQuery";
    }
  };

  /**
   * Built once in the constructor; it holds the only input, the mailbox ID.
   */
  private final MailboxQuery.Variables variables;

  /**
   * A null ID fails here, so any query that is constructed always has a usable id variable.
   */
  public MailboxQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new MailboxQuery.Variables(id);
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
  public MailboxQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on every call. That mapper creates the nested Mailbox, Parent and
   * Fragments mappers it uses to build the whole tree.
   */
  @Override
  public ResponseFieldMapper<MailboxQuery.Data> responseFieldMapper() {
    return new MailboxQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands this query to Apollo's simple response parser, which reads the data object through the
   * mapper that responseFieldMapper() returns.
   */
  @Override
  public Response<MailboxQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a fresh okio Buffer so that parsing goes through the BufferedSource
   * overload.
   */
  @Override
  public Response<MailboxQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters, so any custom scalars other than the ID string need the
   * overload that takes adapters.
   */
  @Override
  public Response<MailboxQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<MailboxQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * By default, persisted queries are off and the query document is included, so the body carries
   * the full text plus the variables.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags through unchanged. With persisted queries on and the document left out, the
   * server has to recognise the request from OPERATION_ID alone.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Returns the argument unchanged because the response data and the wrapped data are the same
   * type.
   */
  @Override
  public Data wrapData(MailboxQuery.Data data) {
    return data;
  }

  /**
   * Holds the query's one variable in two forms: a plain map for valueMap() and a marshaller that
   * writes the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * A LinkedHashMap keeps keys in insertion order. The transient modifier leaves the map out of
     * Java serialization, so after deserialization it would be empty while id is still set.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Each call wraps the map in a new read-only view, so callers cannot add keys or change id.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes id as the custom ID scalar, not as a plain string, so any scalar adapter registered
      // for ID is applied.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * The root of the response tree. Its only field is mailbox, which is null when the server
   * returns no mailbox for the ID.
   */
  public static class Data implements Operation.Data {
    /**
     * The mailbox field's arguments map id to the operation variable named id. The flag marks the
     * field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("mailbox", "mailbox", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, because the field is declared nullable and the constructor does not check it.
     */
    final Mailbox mailbox;

    /**
     * Caches toString(). All fields are final, so the cached text never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and cannot also mean that no hash
     * has been computed yet.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Mailbox mailbox) {
      this.mailbox = mailbox;
    }

    public Mailbox mailbox() {
      return this.mailbox;
    }

    /**
     * A null mailbox is written as an explicit null for the field, not as an absent field.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], mailbox != null ? mailbox.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // A nested mailbox renders through its own toString, which is cached as well.
        $toString = "Data{"
          + "mailbox=" + mailbox
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares the mailbox with a null-aware check, since it is the only field and may be null.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.mailbox == null) ? (that.mailbox == null) : this.mailbox.equals(that.mailbox));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on first call and then reused. For example, with a null mailbox the result is 1 ×
      // 1000003 XOR 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (mailbox == null) ? 0 : mailbox.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .mailbox(this.mailbox);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Mailbox mailbox;

      Builder() {
      }

      public Builder mailbox(Mailbox mailbox) {
        this.mailbox = mailbox;
        return this;
      }

      /**
       * Starts from a copy of the current mailbox, or from an empty builder if there is none. It
       * applies the mutator and rebuilds. On an empty builder, the mutator must set every required
       * field, or Mailbox.Builder.build throws.
       */
      public Builder mailbox(Mutator<Mailbox.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Mailbox.Builder builder = this.mailbox != null ? this.mailbox.toBuilder() : Mailbox.builder();
        mutator.accept(builder);
        this.mailbox = builder.build();
        return this;
      }

      public Data build() {
        return new Data(mailbox);
      }
    }

    /**
     * Reads the root response object, with one reusable Mailbox mapper per Data mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Mailbox.Mapper mailboxFieldMapper = new Mailbox.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader only for a non-null JSON object, and otherwise yields
        // null. This matches the nullable mailbox field.
        final Mailbox mailbox = reader.<Mailbox>readObject($responseFields[0], new ResponseReader.ObjectReader<Mailbox>() {
          @Override
          public Mailbox read(ResponseReader reader) {
            return mailboxFieldMapper.map(reader);
          }
        });

        return new Data(mailbox);
      }
    }
  }

  /**
   * Builds a MailboxQuery from a fluent id setter and offers the same null check as the
   * constructor.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Fails early with the same message the constructor would give, before any Variables are
     * created.
     */
    public MailboxQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new MailboxQuery(id);
    }
  }

  /**
   * The mailbox's parent. It carries its __typename plus the fields of MailboxFragment, which are
   * kept in Fragments and not as direct members.
   */
  public static class Parent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null. Both the constructor and Builder.build check it.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Parent(String __typename, Fragments fragments) {
      // Both values are required, so equals and hashCode can use them without null checks.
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
          // Writes __typename first and then the fragment's fields into the same writer, so they
          // all land in one JSON object, not in a nested one.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Parent{"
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
      if (o instanceof Parent) {
        Parent that = (Parent) o;
        // No null checks are needed because the constructor rejects null for both fields.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the fields in a fixed order: multiply by 1000003, then XOR the next field's hash.
      // Swapping the values of two fields therefore usually changes the result.
      if (!$hashCodeMemoized) {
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

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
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

      /**
       * Edits a copy of the current fragments, or starts from an empty builder. With an empty
       * builder, the mutator must set mailboxFragment, or build throws.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Checks both values up front, before calling the constructor, which would check them again.
       */
      public Parent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Parent(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Parent> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Parent map(ResponseReader reader) {
        // Reads __typename from index 0 of this class's fields array.
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, not a nested one, because fragment fields sit at the same level
        // as __typename in the parent object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new Parent(__typename, fragments);
      }
    }

    /**
     * Groups the fragment views of a parent. There is only one here, MailboxFragment, and it is
     * required.
     */
    public static class Fragments {
      final MailboxFragment mailboxFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(MailboxFragment mailboxFragment) {
        this.mailboxFragment = Utils.checkNotNull(mailboxFragment, "mailboxFragment == null");
      }

      public MailboxFragment mailboxFragment() {
        return this.mailboxFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller add its fields to the current
            // object.
            final ResponseFieldMarshaller $writer = mailboxFragment.marshaller();
            writer.writeFragment($writer);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "mailboxFragment=" + mailboxFragment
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
          // A direct equals call, since mailboxFragment is never null after construction.
          return this.mailboxFragment.equals(that.mailboxFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // For example, h starts as 1 × 1000003 = 1000003 and is then XORed with
        // mailboxFragment.hashCode().
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= mailboxFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .mailboxFragment(this.mailboxFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private MailboxFragment mailboxFragment;

        Builder() {
        }

        public Builder mailboxFragment(MailboxFragment mailboxFragment) {
          this.mailboxFragment = mailboxFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(mailboxFragment, "mailboxFragment == null");
          return new Fragments(mailboxFragment);
        }
      }

      /**
       * Builds Fragments by handing the current reader to MailboxFragment's mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final MailboxFragment.Mapper mailboxFragmentFieldMapper = new MailboxFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Inside this Mapper, the name $responseFields refers to the Mapper's own array of one
          // fragment field, not to Parent's array of string fields.
          final MailboxFragment mailboxFragment = reader.<MailboxFragment>readFragment($responseFields[0], new ResponseReader.ObjectReader<MailboxFragment>() {
            @Override
            public MailboxFragment read(ResponseReader reader) {
              return mailboxFragmentFieldMapper.map(reader);
            }
          });

          return new Fragments(mailboxFragment);
        }

        /**
         * A fragment field with no type conditions. The key __typename is what the reader looks up
         * to decide on the fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
      }
    }
  }

  /**
   * The mailbox object from the query. It has nine required fields and three nullable ones
   * (clazzName, parent and title), and it rebuilds its parent through Parent.
   */
  public static class Mailbox {
    /**
     * The index order here must match the order in the marshaller and in Mapper.map. The true
     * flags mark clazzName, parent and title as nullable; id and parentId are typed as the custom
     * ID scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clazzName", "clazzName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPublic", "isPublic", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isRead", "isRead", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isStar", "isStar", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("parent", "parent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("parentId", "parentId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String clazzName;

    final String content;

    final String createdAt;

    final String creatorName;

    final String id;

    final boolean isPublic;

    final boolean isRead;

    final boolean isStar;

    /**
     * Null when the response has no parent object. The nested Parent is never checked here.
     */
    final Parent parent;

    final String parentId;

    final String phone;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The checks follow the nullability flags in $responseFields: every field declared non-null
     * must be non-null here, or the constructor throws with that field's name.
     */
    public Mailbox(String __typename, String clazzName, String content, String createdAt,
        String creatorName, String id, boolean isPublic, boolean isRead, boolean isStar,
        Parent parent, String parentId, String phone, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clazzName = clazzName;
      this.content = Utils.checkNotNull(content, "content == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.isPublic = isPublic;
      this.isRead = isRead;
      this.isStar = isStar;
      this.parent = parent;
      this.parentId = Utils.checkNotNull(parentId, "parentId == null");
      this.phone = Utils.checkNotNull(phone, "phone == null");
      this.title = title;
    }

    public String __typename() {
      return this.__typename;
    }

    public String clazzName() {
      return this.clazzName;
    }

    public String content() {
      return this.content;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public String id() {
      return this.id;
    }

    public boolean isPublic() {
      return this.isPublic;
    }

    public boolean isRead() {
      return this.isRead;
    }

    public boolean isStar() {
      return this.isStar;
    }

    public Parent parent() {
      return this.parent;
    }

    public String parentId() {
      return this.parentId;
    }

    public String phone() {
      return this.phone;
    }

    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same index order the mapper reads them, so a marshalled Mailbox
          // parses back into an equal object.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], clazzName);
          writer.writeString($responseFields[2], content);
          writer.writeString($responseFields[3], createdAt);
          writer.writeString($responseFields[4], creatorName);
          // The cast is needed because writeCustom takes a CustomTypeField, and index 5 was
          // created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], id);
          writer.writeBoolean($responseFields[6], isPublic);
          writer.writeBoolean($responseFields[7], isRead);
          writer.writeBoolean($responseFields[8], isStar);
          // A null parent is written as an explicit null. Otherwise Parent writes its own nested
          // object.
          writer.writeObject($responseFields[9], parent != null ? parent.marshaller() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], parentId);
          writer.writeString($responseFields[11], phone);
          writer.writeString($responseFields[12], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mailbox{"
          + "__typename=" + __typename + ", "
          + "clazzName=" + clazzName + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "creatorName=" + creatorName + ", "
          + "id=" + id + ", "
          + "isPublic=" + isPublic + ", "
          + "isRead=" + isRead + ", "
          + "isStar=" + isStar + ", "
          + "parent=" + parent + ", "
          + "parentId=" + parentId + ", "
          + "phone=" + phone + ", "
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
      if (o instanceof Mailbox) {
        Mailbox that = (Mailbox) o;
        // Null-aware checks are used only for the three nullable fields. All the others are
        // compared directly, because the constructor guarantees they are non-null.
        return this.__typename.equals(that.__typename)
         && ((this.clazzName == null) ? (that.clazzName == null) : this.clazzName.equals(that.clazzName))
         && this.content.equals(that.content)
         && this.createdAt.equals(that.createdAt)
         && this.creatorName.equals(that.creatorName)
         && this.id.equals(that.id)
         && this.isPublic == that.isPublic
         && this.isRead == that.isRead
         && this.isStar == that.isStar
         && ((this.parent == null) ? (that.parent == null) : this.parent.equals(that.parent))
         && this.parentId.equals(that.parentId)
         && this.phone.equals(that.phone)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR chain over all thirteen fields in declaration order.
      // Booleans hash through Boolean.valueOf, which gives 1231 for true and 1237 for false.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (clazzName == null) ? 0 : clazzName.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= creatorName.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isPublic).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isRead).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isStar).hashCode();
        h *= 1000003;
        h ^= (parent == null) ? 0 : parent.hashCode();
        h *= 1000003;
        h ^= parentId.hashCode();
        h *= 1000003;
        h ^= phone.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, so build() on the result produces an object equal to this one until a
     * setter changes something.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .clazzName(this.clazzName)
        .content(this.content)
        .createdAt(this.createdAt)
        .creatorName(this.creatorName)
        .id(this.id)
        .isPublic(this.isPublic)
        .isRead(this.isRead)
        .isStar(this.isStar)
        .parent(this.parent)
        .parentId(this.parentId)
        .phone(this.phone)
        .title(this.title);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String clazzName;

      private String content;

      private String createdAt;

      private String creatorName;

      private String id;

      private boolean isPublic;

      private boolean isRead;

      private boolean isStar;

      private Parent parent;

      private String parentId;

      private String phone;

      private String title;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder clazzName(String clazzName) {
        this.clazzName = clazzName;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder isPublic(boolean isPublic) {
        this.isPublic = isPublic;
        return this;
      }

      public Builder isRead(boolean isRead) {
        this.isRead = isRead;
        return this;
      }

      public Builder isStar(boolean isStar) {
        this.isStar = isStar;
        return this;
      }

      public Builder parent(Parent parent) {
        this.parent = parent;
        return this;
      }

      /**
       * Edits a copy of the current parent, or starts empty. A fresh Parent builder needs both
       * __typename and fragments set, or build throws.
       */
      public Builder parent(Mutator<Parent.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Parent.Builder builder = this.parent != null ? this.parent.toBuilder() : Parent.builder();
        mutator.accept(builder);
        this.parent = builder.build();
        return this;
      }

      public Builder parentId(String parentId) {
        this.parentId = parentId;
        return this;
      }

      public Builder phone(String phone) {
        this.phone = phone;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      /**
       * Checks only the required fields. clazzName, parent and title may stay null, and the
       * booleans default to false.
       */
      public Mailbox build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(content, "content == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(parentId, "parentId == null");
        Utils.checkNotNull(phone, "phone == null");
        return new Mailbox(__typename, clazzName, content, createdAt, creatorName, id, isPublic, isRead, isStar, parent, parentId, phone, title);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Mailbox> {
      /**
       * Created once per Mailbox mapper and reused each time a parent object is read.
       */
      final Parent.Mapper parentFieldMapper = new Parent.Mapper();

      @Override
      public Mailbox map(ResponseReader reader) {
        // Reads fields in $responseFields order. Each call uses the field's response name to find
        // its value in the current object.
        final String __typename = reader.readString($responseFields[0]);
        final String clazzName = reader.readString($responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final String createdAt = reader.readString($responseFields[3]);
        final String creatorName = reader.readString($responseFields[4]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        // These fields are declared non-null. The Boolean from the reader is unboxed straight into
        // a primitive, so a null value here would throw.
        final boolean isPublic = reader.readBoolean($responseFields[6]);
        final boolean isRead = reader.readBoolean($responseFields[7]);
        final boolean isStar = reader.readBoolean($responseFields[8]);
        // The nested reader sees only the parent JSON object. Parent's mapper reads __typename and
        // the fragment fields from it.
        final Parent parent = reader.<Parent>readObject($responseFields[9], new ResponseReader.ObjectReader<Parent>() {
          @Override
          public Parent read(ResponseReader reader) {
            return parentFieldMapper.map(reader);
          }
        });
        final String parentId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        final String phone = reader.readString($responseFields[11]);
        final String title = reader.readString($responseFields[12]);

        return new Mailbox(__typename, clazzName, content, createdAt, creatorName, id, isPublic, isRead, isStar, parent, parentId, phone, title);
      }
    }
  }
}
