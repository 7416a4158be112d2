/*
 * Defines a typed GraphQL query that fetches a child's hobbies, with each hobby's id, its name and
 * whether it is selected for that child, using one required childId variable. A caller builds the
 * query from a childId, either directly or through Builder, and the Variables object exposes that
 * value both as a map and as a marshaller that writes it into the request body. Responses go
 * through SimpleOperationResponseParser, which drives Data.Mapper; that reads the childHobbies
 * list and hands each element to ChildHobby.Mapper, reading fields in the order of each
 * $responseFields array. Data and ChildHobby are immutable value holders with builders,
 * marshallers that write the same fields back out, and cached toString and hashCode.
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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class HobbiesQuery implements Query<HobbiesQuery.Data, HobbiesQuery.Data, HobbiesQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request composer receives this operation and
   * so has both this id and QUERY_DOCUMENT available.
   */
  public static final String OPERATION_ID = "a38cd5531b860c5bff929e278fe12a3316447ab2a1acfd249a7b61bfeaae1fdc";

  /**
   * The same $childId variable feeds both the childHobbies field and each hobby's isSelected
   * field. minify compacts the indented text before it is stored.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query HobbiesQuery($childId:ID!) {\n"
        + "  childHobbies(childId:$childId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    isSelected(childId:$childId)\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns the same object for every query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HobbiesQuery";
    }
  };

  private final HobbiesQuery.Variables variables;

  /**
   * childId is checked only here and in Builder.build(); Variables does no check of its own, so
   * these two paths are what keep the variable non-null.
   */
  public HobbiesQuery(String childId) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(childId, "childId == null");
    variables = new HobbiesQuery.Variables(childId);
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
  public HobbiesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<HobbiesQuery.Data> responseFieldMapper() {
    // Each call returns a new Data.Mapper, which also creates its own ChildHobby.Mapper.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<HobbiesQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The shared parser maps the response's data through responseFieldMapper(), and scalar values
    // such as the ID field go through the given adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<HobbiesQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so this path reuses the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<HobbiesQuery.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when no adapters are supplied.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<HobbiesQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Going by the parameter names of the three-argument overload, false and true mean no
    // automatic persisted-query mode and include the query document text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes the caller's flags through unchanged; the other two overloads fix them to false and
    // true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public HobbiesQuery.Data wrapData(HobbiesQuery.Data data) {
    // Data serves as both the raw and the wrapped result type, so wrapping returns the same
    // object.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map with the single childId entry; transient keeps it out of Java
     * serialization, while the childId field itself is still serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String childId;

    Variables(String childId) {
      this.childId = childId;
      this.valueMap.put("childId", childId);
    }

    public String childId() {
      return childId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and any put on it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar rather than a plain string, so whichever adapter is
          // registered for CustomType.ID decides its wire form.
          writer.writeCustom("childId", CustomType.ID, childId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One descriptor for the list; its argument map says childId takes its value from the
     * operation variable named childId, and true marks the field as optional.
     */
    static final ResponseField[] $responseFields  = {
        ResponseField.forList("childHobbies", "childHobbies", new UnmodifiableMapBuilder<String, Object>(1)
            .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "childId")
                .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<ChildHobby> childHobbies;

    /**
     * Lazily filled caches; volatile makes a computed value visible to other threads, and a race
     * between threads only means computing the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<ChildHobby> childHobbies) {
      this.childHobbies = childHobbies;
    }

    public List<ChildHobby> childHobbies() {
      return this.childHobbies;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list is written under the descriptor's name, and each hobby writes itself through
          // its own marshaller.
          writer.writeList($responseFields[0], childHobbies, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast is needed because ListWriter receives a raw List.
              for (ChildHobby $item : ((List<ChildHobby>) items)) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused on every later call.
      if ($toString == null) {
        $toString = "Data{"
            + "childHobbies=" + childHobbies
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
        return ((this.childHobbies == null) ? (that.childHobbies == null) : this.childHobbies.equals(that.childHobbies));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before $hashCodeMemoized, so a thread that sees the flag set also
      // sees the stored hash. Example: with a null list, h$ is 1 * 1000003 XOR 0, which is
      // 1000003.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (childHobbies == null) ? 0 : childHobbies.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder holds the same list reference; the elements are not copied.
     */
    public Builder toBuilder() {
      return new Builder()
          .childHobbies(this.childHobbies);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<ChildHobby> childHobbies;

      Builder() {
      }

      public Builder childHobbies(List<ChildHobby> childHobbies) {
        this.childHobbies = childHobbies;
        return this;
      }

      /**
       * Each current hobby becomes a builder, the mutator may edit, add or remove entries, and the
       * result is rebuilt into a new list. Null entries stay null in both directions. If the list
       * was null, the mutator starts from an empty list and the field ends up empty rather than
       * null.
       */
      public Builder childHobbies(Mutator<List<ChildHobby.Builder>> mutator) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        List<ChildHobby.Builder> childHobbies1Builder$ = new ArrayList<>();
        List<ChildHobby> childHobbies = this.childHobbies;
        if (childHobbies != null) {
          for (ChildHobby $item : childHobbies) {
            childHobbies1Builder$.add(($item != null) ? $item.toBuilder() : null);
          }
        }
        mutator.accept(childHobbies1Builder$);
        List<ChildHobby> childHobbies$ = new ArrayList<>();
        for (ChildHobby.Builder $item : childHobbies1Builder$) {
          // build() on each ChildHobby.Builder fails if that builder's __typename was left null.
          childHobbies$.add(($item != null) ? $item.build() : null);
        }
        this.childHobbies = childHobbies$;
        return this;
      }

      public HobbiesQuery.Data build() {
        return new HobbiesQuery.Data(childHobbies);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<HobbiesQuery.Data> {
      /**
       * One instance maps every element of the list in a response.
       */
      final ChildHobby.Mapper childHobbyFieldMapper = new ChildHobby.Mapper();

      @Override
      public HobbiesQuery.Data map(ResponseReader reader) {
        List<ChildHobby> childHobbies = reader.readList($responseFields[0], new ResponseReader.ListReader<ChildHobby>() {
          @Override
          public ChildHobby read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ChildHobby>() {
              @Override
              public ChildHobby read(ResponseReader reader) {
                return childHobbyFieldMapper.map(reader);
              }
            });
          }
        });
        return new HobbiesQuery.Data(childHobbies);
      }
    }
  }

  /**
   * build() applies the same non-null rule as the constructor, so an unset childId fails here.
   */
  public static final class Builder {
    private String childId;

    Builder() {
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public HobbiesQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(childId, "childId == null");
      return new HobbiesQuery(childId);
    }
  }

  public static class ChildHobby {
    /**
     * Order matters: the marshaller and Mapper use indexes 0 to 3 for __typename, id, name and
     * isSelected. __typename alone is marked not optional, and isSelected carries the same childId
     * variable argument as the parent list.
     */
    static final ResponseField[] $responseFields  = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isSelected", "isSelected", new UnmodifiableMapBuilder<String, Object>(1)
            .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "childId")
                .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final Boolean isSelected;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ChildHobby(String __typename, String id, String name,
        Boolean isSelected) {
      // __typename is the one required field and is rejected when null; id, name and isSelected
      // may be null.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.isSelected = isSelected;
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

    public Boolean isSelected() {
      return this.isSelected;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and index 1 was
          // created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeBoolean($responseFields[3], isSelected);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChildHobby{"
            + "__typename=" + __typename + ", "
            + "id=" + id + ", "
            + "name=" + name + ", "
            + "isSelected=" + isSelected
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChildHobby) {
        ChildHobby that = (ChildHobby) o;
        // __typename is compared directly because the constructor rules out null; the other fields
        // use null-safe checks, so two hobbies with null names can still be equal.
        return (this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.isSelected == null) ? (that.isSelected == null) : this.isSelected.equals(that.isSelected));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing, so swapping two field
      // values usually changes the result. When all optional fields are null, only the __typename
      // hash contributes beyond the multiplications.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (isSelected == null) ? 0 : isSelected.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .id(this.id)
          .name(this.name)
          .isSelected(this.isSelected);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private Boolean isSelected;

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

      public Builder isSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        return this;
      }

      public ChildHobby build() {
        // A missing __typename fails here with this message, before the constructor repeats the
        // same check.
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        return new ChildHobby(__typename, id, name, isSelected);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ChildHobby> {
      @Override
      public ChildHobby map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        // The result is assigned to String, so the adapter used for CustomType.ID must produce a
        // String.
        String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String name = reader.readString($responseFields[2]);
        Boolean isSelected = reader.readBoolean($responseFields[3]);
        // A response without __typename makes the constructor reject the null value.
        return new ChildHobby(__typename, id, name, isSelected);
      }
    }
  }
}
