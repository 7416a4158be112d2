/*
 * Stand-in for the app's two GraphQL services: graphql-java serves the app's own schema
 * files (src/main/graphql/library and bff) at base + "graphql" and base + "bff/graphql" over the
 * Store. Most fields are answered by generic fetchers: a field reads the map key of its name (an
 * id string where an object is expected is looked up in the store); a root query field returns
 * the store's entities of its type filtered by its arguments, paged with first/after when it is
 * a connection; a mutation creates, updates or deletes the entity its name names. Fields whose
 * answer depends on the signed-in guardian or on other entities have specific fetchers
 * (Fetchers).
 */
package standin;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphqlErrorException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLCompositeType;
import graphql.schema.GraphQLEnumType;
import graphql.schema.GraphQLFieldDefinition;
import graphql.schema.GraphQLInterfaceType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNamedType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLOutputType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLTypeUtil;
import graphql.schema.GraphQLUnionType;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.schema.idl.TypeRuntimeWiring;
import graphql.schema.idl.WiringFactory;
import graphql.language.InterfaceTypeDefinition;
import graphql.language.UnionTypeDefinition;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import standin.StandInServer.Call;

final class GraphQLApi {
  private static final Set<String> PAGING = Set.of("first", "after", "last", "before");

  final StandInServer server;
  final Store store;
  /** Specific fetchers by "Type.field", or "*.field" for that field of any type but the roots. */
  final Map<String, DataFetcher<?>> specific = new HashMap<>();

  GraphQLApi(StandInServer server) {
    this.server = server;
    this.store = server.store;
  }

  void register() {
    new Fetchers(this).register();
    GraphQL library = build(Path.of("src/main/graphql/library/schema.graphqls"));
    GraphQL bff = build(Path.of("src/main/graphql/bff/schema.graphqls"));
    server.route("POST", "graphql", false, call -> execute(library, call));
    server.route("POST", "bff/graphql", false, call -> execute(bff, call));
  }

  private GraphQL build(Path sdl) {
    TypeDefinitionRegistry registry = new SchemaParser().parse(sdl.toFile());
    RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
    registry.types().values().forEach(t -> {
      if (t instanceof UnionTypeDefinition || t instanceof InterfaceTypeDefinition) {
        wiring.type(TypeRuntimeWiring.newTypeWiring(t.getName()).typeResolver(env -> {
          Object value = env.getObject();
          Object name = value instanceof Map<?, ?> m ? m.get("__typename") : null;
          if (name == null) throw new IllegalStateException("no __typename in " + value);
          return env.getSchema().getObjectType((String) name);
        }));
      }
    });
    wiring.wiringFactory(new WiringFactory() {
      @Override
      public DataFetcher<?> getDefaultDataFetcher(FieldWiringEnvironment env) {
        String type = env.getParentType().getName();
        String field = env.getFieldDefinition().getName();
        DataFetcher<?> fetcher = specific.get(type + "." + field);
        if (fetcher != null) return fetcher;
        if (type.equals("Query")) return GraphQLApi.this::query;
        if (type.equals("Mutation")) return GraphQLApi.this::mutate;
        return specific.getOrDefault("*." + field, GraphQLApi.this::property);
      }
    });
    GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(registry, wiring.build());
    return GraphQL.newGraphQL(schema).build();
  }

  private Object execute(GraphQL graphQL, Call call) {
    Map<String, Object> request = call.json();
    @SuppressWarnings("unchecked")
    Map<String, Object> variables = (Map<String, Object>) request.get("variables");
    Map<String, Object> context = new HashMap<>();
    context.put("viewer", call.viewer);
    context.put("call", call);
    ExecutionResult result = graphQL.execute(ExecutionInput.newExecutionInput()
        .query((String) request.get("query"))
        .operationName((String) request.get("operationName"))
        .variables(variables == null ? Map.of() : variables)
        .root(new HashMap<>())
        .graphQLContext(context)
        .build());
    return result.toSpecification();
  }

  /** A GraphQL error with an extensions code, e.g. 30403 for no permission. */
  static GraphqlErrorException refuse(int code, String message) {
    return GraphqlErrorException.newErrorException().message(message).extensions(Map.of("code", code)).build();
  }

  static Map<String, Object> viewer(DataFetchingEnvironment env) {
    return env.getGraphQlContext().get("viewer");
  }

  // ---------------------------------------------------------------- generic fetchers

  /** A field of a stored map: the key of its name, resolved to the field's type. */
  Object property(DataFetchingEnvironment env) {
    Object value = env.getSource() instanceof Map<?, ?> map ? map.get(env.getFieldDefinition().getName()) : null;
    if (!env.getArguments().isEmpty()) value = byArguments(value, env);
    if (value instanceof List<?> list && GraphQLTypeUtil.unwrapNonNull(env.getFieldType()) instanceof GraphQLScalarType s
        && s.getName().equals("Boolean")) {
      value = Store.matches(list, viewerIds(env));
    }
    return resolve(value, env.getFieldType());
  }

  /** Who asks: the signed-in guardian, and the student the app names in X-Student-Id with its child. */
  List<Object> viewerIds(DataFetchingEnvironment env) {
    List<Object> ids = new ArrayList<>();
    Map<String, Object> viewer = viewer(env);
    if (viewer != null) ids.add(viewer.get("id"));
    Call call = env.getGraphQlContext().get("call");
    Map<String, Object> student = store.entity(call.header("X-Student-Id"));
    if (student != null) {
      ids.add(student.get("id"));
      ids.add(student.get("child"));
    }
    return ids;
  }

  /**
   * A field with arguments reads its value by them: a map keyed by an argument's value (a
   * guardian's role by guardianId) gives that entry; a list read as a Boolean tells whether it
   * holds an argument's value (isCollected(childId) over the ids that collected it).
   */
  private Object byArguments(Object value, DataFetchingEnvironment env) {
    GraphQLType type = GraphQLTypeUtil.unwrapNonNull(env.getFieldType());
    if (value instanceof Map<?, ?> map && !map.containsKey("__typename") && !map.containsKey("id")) {
      for (Object arg : env.getArguments().values()) {
        if (arg != null && map.containsKey(String.valueOf(arg))) return map.get(String.valueOf(arg));
      }
      return null;
    }
    if (value instanceof List<?> list && type instanceof GraphQLScalarType s && s.getName().equals("Boolean")) {
      return env.getArguments().values().stream().anyMatch(arg -> arg != null && Store.matches(list, arg));
    }
    return value;
  }

  /** Turns a stored value into one of the field's type: ids to entities, defaults for non-null scalars. */
  Object resolve(Object value, GraphQLType type) {
    boolean nonNull = type instanceof GraphQLNonNull;
    GraphQLType t = GraphQLTypeUtil.unwrapNonNull(type);
    if (t instanceof GraphQLList list) {
      if (value == null) return nonNull ? List.of() : null;
      List<?> items = value instanceof List<?> l ? l : List.of(value);
      List<Object> out = new ArrayList<>();
      for (Object item : items) {
        Object resolved = resolve(item, list.getWrappedType());
        if (resolved != null || !(item instanceof String)) out.add(resolved);
      }
      return out;
    }
    if (t instanceof GraphQLCompositeType) return value instanceof String id ? store.entity(id) : value;
    if (value instanceof Map<?, ?> map) return map.get("id");
    if (value == null && nonNull && t instanceof GraphQLScalarType scalar) {
      return switch (scalar.getName()) {
        case "Boolean" -> false;
        case "Int" -> 0;
        case "Float" -> 0.0;
        case "String" -> "";
        default -> null;
      };
    }
    return value;
  }

  /** A root query field: the entity with the id it is given, or the entities that its arguments filter. */
  Object query(DataFetchingEnvironment env) {
    GraphQLType type = GraphQLTypeUtil.unwrapNonNull(env.getFieldType());
    Map<String, Object> args = env.getArguments();
    if (isConnection(type)) return connection(env, (GraphQLObjectType) type, args);
    if (type instanceof GraphQLList list) {
      GraphQLType item = GraphQLTypeUtil.unwrapAll(list);
      return item instanceof GraphQLCompositeType c ? matching(env.getGraphQLSchema(), c, args) : null;
    }
    if (!(type instanceof GraphQLCompositeType composite)) return null;
    String idArg = idArgument(env.getFieldDefinition().getName(), composite.getName(), args);
    if (idArg != null) {
      Map<String, Object> entity = store.entity(String.valueOf(args.get(idArg)));
      return entity != null && (typeNames(env.getGraphQLSchema(), composite).contains(entity.get("__typename"))
          || composite instanceof GraphQLObjectType && !store.hasType(composite.getName())) ? entity : null;
    }
    List<Map<String, Object>> found = matching(env.getGraphQLSchema(), composite, args);
    return found.isEmpty() ? null : found.get(0);
  }

  /** The argument that names the entity itself: id, or the field's or the type's name + Id. */
  private static String idArgument(String field, String type, Map<String, Object> args) {
    for (Map.Entry<String, Object> arg : args.entrySet()) {
      String name = arg.getKey().toLowerCase();
      String base = name.endsWith("id") ? name.substring(0, name.length() - 2) : null;
      if (arg.getValue() != null && base != null && (base.isEmpty() || field.toLowerCase().endsWith(base)
          || type.toLowerCase().endsWith(base))) return arg.getKey();
    }
    return null;
  }

  static boolean isConnection(GraphQLType type) {
    return type instanceof GraphQLObjectType o && o.getFieldDefinition("edges") != null && o.getFieldDefinition("pageInfo") != null;
  }

  /** Names of the object types a composite type stands for. */
  static Set<String> typeNames(GraphQLSchema schema, GraphQLCompositeType type) {
    if (type instanceof GraphQLUnionType union) {
      return union.getTypes().stream().map(GraphQLNamedType::getName).collect(Collectors.toSet());
    }
    if (type instanceof GraphQLInterfaceType iface) {
      return schema.getImplementations(iface).stream().map(GraphQLNamedType::getName).collect(Collectors.toSet());
    }
    return Set.of(type.getName());
  }

  /** The store's entities of a type whose fields match the arguments (arguments it lacks are ignored). */
  List<Map<String, Object>> matching(GraphQLSchema schema, GraphQLCompositeType type, Map<String, Object> args) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (String name : typeNames(schema, type)) {
      for (Map<String, Object> entity : store.all(name)) {
        if (matches(entity, args)) out.add(entity);
      }
    }
    return out;
  }

  static boolean matches(Map<String, Object> entity, Map<String, Object> args) {
    for (Map.Entry<String, Object> arg : args.entrySet()) {
      // an empty id (the growth book's all feeds pass termId "") names no filter
      if (arg.getValue() == null || "".equals(arg.getValue()) || PAGING.contains(arg.getKey())) continue;
      String field = fieldFor(entity, arg.getKey());
      if (field != null && !Store.matches(entity.get(field), arg.getValue())) return false;
    }
    return true;
  }

  /** The entity's key an argument filters on: the same name, without Id, singular, or its last word. */
  static String fieldFor(Map<String, Object> entity, String arg) {
    String base = arg.matches(".+(Id|ID)") ? arg.substring(0, arg.length() - 2) : arg;
    String last = base.replaceAll("^.*[a-z](?=[A-Z])", "").toLowerCase();
    for (String key : List.of(arg, base, base.replaceAll("s$", ""), base + "s", base + "ren", last, last.replaceAll("s$", ""),
        "is" + Character.toUpperCase(base.charAt(0)) + base.substring(1), base.replaceAll("^is(?=[A-Z])", "").toLowerCase())) {
      if (entity.containsKey(key)) return key;
    }
    return null;
  }

  /**
   * A connection over the matching entities, newest first, paged with first/after;
   * the cursor is the entity's id. When the node type is a wrapper ({id, feed}), each node
   * wraps the entity in its field of the entity's type.
   */
  Object connection(DataFetchingEnvironment env, GraphQLObjectType type, Map<String, Object> args) {
    GraphQLSchema schema = env.getGraphQLSchema();
    GraphQLObjectType edge = (GraphQLObjectType) GraphQLTypeUtil.unwrapAll(type.getFieldDefinition("edges").getType());
    GraphQLCompositeType node = (GraphQLCompositeType) GraphQLTypeUtil.unwrapAll(edge.getFieldDefinition("node").getType());
    String wrapper = null;
    GraphQLCompositeType entityType = node;
    if (typeNames(schema, node).stream().noneMatch(store::hasType) && node instanceof GraphQLObjectType o) {
      for (GraphQLFieldDefinition field : o.getFieldDefinitions()) {
        GraphQLType inner = GraphQLTypeUtil.unwrapNonNull(field.getType());
        if (inner instanceof GraphQLCompositeType c && typeNames(schema, c).stream().anyMatch(store::hasType)) {
          wrapper = field.getName();
          entityType = c;
          break;
        }
      }
    }
    return connectionOf(matching(schema, entityType, args), wrapper, node.getName(), args);
  }

  /** A connection over entities, newest first, each node wrapped in {id, wrapper: entity} when wrapper is set. */
  static Map<String, Object> connectionOf(List<Map<String, Object>> entities, String wrapper, String nodeType,
      Map<String, Object> args) {
    List<Map<String, Object>> all = new ArrayList<>(entities);
    all.sort(NEWEST);
    List<Object> nodes = new ArrayList<>();
    for (Map<String, Object> e : all) {
      nodes.add(wrapper == null ? e : new LinkedHashMap<>(Map.of("__typename", nodeType, "id", e.get("id"), wrapper, e)));
    }
    return page(nodes, args);
  }

  /** One page of nodes as a connection map: edges, nodes, pageInfo and totalCount. */
  static Map<String, Object> page(List<?> nodes, Map<String, Object> args) {
    int start = 0;
    Object after = args.get("after");
    if (after != null) {
      for (int i = 0; i < nodes.size(); i++) {
        if (String.valueOf(((Map<?, ?>) nodes.get(i)).get("id")).equals(String.valueOf(after))) start = i + 1;
      }
    }
    Object first = args.get("first");
    int end = first instanceof Number n ? Math.min(nodes.size(), start + n.intValue()) : nodes.size();
    List<Object> edges = new ArrayList<>();
    for (Object n : nodes.subList(start, end)) {
      edges.add(new HashMap<>(Map.of("cursor", String.valueOf(((Map<?, ?>) n).get("id")), "node", n)));
    }
    Map<String, Object> pageInfo = new HashMap<>();
    pageInfo.put("hasNextPage", end < nodes.size());
    pageInfo.put("hasPreviousPage", start > 0);
    pageInfo.put("startCursor", edges.isEmpty() ? null : ((Map<?, ?>) edges.get(0)).get("cursor"));
    pageInfo.put("endCursor", edges.isEmpty() ? null : ((Map<?, ?>) edges.get(edges.size() - 1)).get("cursor"));
    Map<String, Object> out = new HashMap<>();
    out.put("edges", edges);
    out.put("nodes", new ArrayList<>(nodes.subList(start, end)));
    out.put("pageInfo", pageInfo);
    out.put("totalCount", nodes.size());
    return out;
  }

  /** Newest first: the latest createdAt (the stored "yyyy-MM-dd HH:mm:ss"; none is oldest), then the highest id. */
  static final Comparator<Map<String, Object>> NEWEST = Comparator.comparing((Map<String, Object> e) -> String.valueOf(
      e.get("createdAt") == null ? "" : e.get("createdAt"))).thenComparingLong(GraphQLApi::numericId).reversed();

  static long numericId(Map<String, Object> entity) {
    try {
      return Long.parseLong(String.valueOf(entity.get("id")));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * A mutation without a specific fetcher acts on the entity type its name names after the verb
   * (createAccessCard: AccessCard): create adds one from the input, delete/cancel/unbind/remove
   * drops the one the input names, any other verb merges the input into it.
   */
  Object mutate(DataFetchingEnvironment env) {
    String name = env.getFieldDefinition().getName();
    String verb = name.replaceAll("[A-Z].*", "");
    String typeName = name.substring(verb.length());
    Map<String, Object> input = input(env);
    Map<String, Object> entity;
    if (Set.of("create", "add", "send").contains(verb)) {
      entity = store.add(typeName, fromInput(input));
    } else {
      entity = find(typeName, input);
      if (entity != null && Set.of("delete", "cancel", "unbind", "remove").contains(verb)) {
        store.remove((String) entity.get("id"));
      } else if (entity != null) {
        Map<String, Object> changes = fromInput(input);
        changes.remove("id");
        entity.putAll(changes);
        store.index(entity);
      }
    }
    return payload(env, entity, input);
  }

  /** The mutation's input object, or its arguments when it has no input. */
  @SuppressWarnings("unchecked")
  static Map<String, Object> input(DataFetchingEnvironment env) {
    Object input = env.getArgument("input");
    return new HashMap<>(input instanceof Map<?, ?> m ? (Map<String, Object>) m : env.getArguments());
  }

  /** Input fields as entity fields: xId also stored as the reference x. */
  static Map<String, Object> fromInput(Map<String, Object> input) {
    Map<String, Object> out = new HashMap<>();
    input.forEach((key, value) -> {
      if (value == null || key.equals("clientMutationId")) return;
      out.put(key, value);
      if (key.matches(".+(Id|ID)") && value instanceof String) out.put(key.substring(0, key.length() - 2), value);
    });
    return out;
  }

  /** The entity an input names: by an id argument of that type, else the first whose fields match. */
  Map<String, Object> find(String typeName, Map<String, Object> input) {
    for (Object value : input.values()) {
      Map<String, Object> e = value instanceof String s ? store.entity(s) : null;
      if (e != null && typeName.equals(e.get("__typename"))) return e;
    }
    Map<String, Object> byId = store.entity((String) input.get("id"));
    if (byId != null && (!store.hasType(typeName) || typeName.equals(byId.get("__typename")))) return byId;
    for (Map<String, Object> e : store.all(typeName)) {
      if (matches(e, input)) return e;
    }
    return null;
  }

  /**
   * A payload for the mutation's type: the entity in each field of a type it fits, true in
   * success flags, its id in id, SUCCESS in a result enum; NOT_FOUND in an error enum when
   * nothing was found.
   */
  Map<String, Object> payload(DataFetchingEnvironment env, Map<String, Object> entity, Map<String, Object> input) {
    GraphQLOutputType type = (GraphQLOutputType) GraphQLTypeUtil.unwrapNonNull(env.getFieldType());
    if (!(type instanceof GraphQLObjectType object)) {
      if (entity == null) throw refuse(404, "not found");
      return entity;
    }
    Map<String, Object> out = new HashMap<>();
    out.put("__typename", object.getName());
    for (GraphQLFieldDefinition field : object.getFieldDefinitions()) {
      String name = field.getName();
      GraphQLType fieldType = GraphQLTypeUtil.unwrapNonNull(field.getType());
      if (fieldType instanceof GraphQLCompositeType c) {
        String typename = entity == null ? null : String.valueOf(entity.get("__typename")).toLowerCase();
        if (entity != null && (typeNames(env.getGraphQLSchema(), c).contains(entity.get("__typename"))
            || c instanceof GraphQLObjectType && (name.toLowerCase().contains(typename) || c.getName().toLowerCase().contains(typename)))) {
          out.put(name, entity);
        }
      } else if (fieldType instanceof GraphQLEnumType e) {
        if (entity == null && e.getValue("NOT_FOUND") != null) out.put(name, "NOT_FOUND");
        else if (entity != null && e.getValue("SUCCESS") != null) out.put(name, "SUCCESS");
      } else if (name.equals("clientMutationId")) {
        out.put(name, input.get(name));
      } else if (name.equals("id") && entity != null) {
        out.put(name, entity.get("id"));
      } else if (fieldType instanceof GraphQLScalarType s && s.getName().equals("Boolean")) {
        out.put(name, entity != null);
      } else if (entity != null && entity.containsKey(name)) {
        out.put(name, entity.get(name));
      }
    }
    if (entity == null && !out.containsValue("NOT_FOUND")) throw refuse(404, "not found");
    return out;
  }
}
