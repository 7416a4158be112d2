/*
 * Checks generated Apollo operations end to end without a network. graphQL builds a graphql-java
 * engine from the schema file. roundTrip sends the operation's own request body through that
 * engine against a root map, writes the result as JSON and parses it with the same operation. Each
 * test builds root data with map, calls roundTrip, then reads fields through the generated
 * accessors. Union and interface values resolve by their __typename key, so root data must carry
 * it for every such value.
 */
package com.obviro.library.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader;
import com.apollographql.apollo.api.internal.json.JsonWriter;
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader;
import com.apollographql.apollo.api.internal.json.Utils;
import com.obviro.library.api.type.CreateChildHobbyInput;
import com.obviro.library.api.type.FeedTypeEnum;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.schema.DataFetcher;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.language.InterfaceTypeDefinition;
import graphql.language.UnionTypeDefinition;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;

import org.junit.Test;

/**
 * Generated operations built the way their callers build them: the document validates and runs in
 * graphql-java over the shipped schema, and the JSON answer parses into the generated class with
 * the fields the callers read.
 */
public class ApolloOperationsTest {
  /**
   * Builds an executable schema from schema.graphqls, read relative to the working directory, so
   * the test must run from the module root. With a null fetcher the default property fetchers read
   * every field from the root map's nested maps. Otherwise only the given field of the given type
   * gets the fetcher, and all other fields keep the default lookup.
   */
  private static GraphQL graphQL(String type, String field, DataFetcher<?> fetcher) {
    TypeDefinitionRegistry registry = new SchemaParser().parse(new File("src/main/graphql/library/schema.graphqls"));
    // Casts the value being resolved to a Map, so a union or interface value of any other kind
    // throws ClassCastException.
    TypeResolver byTypename = env -> env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("__typename"));
    RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
    // Every union and interface in the schema gets the same resolver, because schema generation
    // needs a type resolver for each abstract type.
    registry.types().values().stream()
        .filter(t -> t instanceof UnionTypeDefinition || t instanceof InterfaceTypeDefinition)
        .forEach(t -> wiring.type(t.getName(), b -> b.typeResolver(byTypename)));
    if (fetcher != null) wiring.type(type, b -> b.dataFetcher(field, fetcher));
    return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(registry, wiring.build())).build();
  }

  /**
   * Sends exactly the body the app would send: composeRequestBody is parsed back into a map, and
   * its query, operationName and variables drive execution. This checks the generated document and
   * the variable serialization together.
   */
  @SuppressWarnings("unchecked")
  private static <T> Response<T> roundTrip(Operation<?, T, ?> operation, GraphQL graphQL, Map<String, Object> root) throws Exception {
    Map<String, Object> request = new ResponseJsonStreamReader(
        new BufferedSourceJsonReader(new Buffer().write(operation.composeRequestBody()))).toMap();
    ExecutionResult result = graphQL.execute(ExecutionInput.newExecutionInput()
        .query((String) request.get("query"))
        .operationName((String) request.get("operationName"))
        .variables((Map<String, Object>) request.get("variables"))
        .root(root).build());
    // Compared with an empty list, so a failing run prints graphql-java's validation or fetch
    // errors before anything is parsed.
    assertEquals(Collections.emptyList(), result.getErrors());
    Buffer json = new Buffer();
    JsonWriter writer = JsonWriter.of(json);
    // toSpecification gives the data and errors map of a standard GraphQL response, which
    // operation.parse reads back from the bytes.
    Utils.writeToJson(result.toSpecification(), writer);
    writer.flush();
    Response<T> response = operation.parse(json.readByteString());
    assertFalse(response.hasErrors());
    return response;
  }

  /**
   * Builds a mutable map from alternating keys and values: map("a", 1, "b", 2) gives {a=1, b=2}.
   * An odd count throws ArrayIndexOutOfBoundsException on the last key, a non-String key throws
   * ClassCastException, and a repeated key keeps the later value. HashMap accepts null values,
   * such as the audio and video entries below.
   */
  private static Map<String, Object> map(Object... keyValues) {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
    return m;
  }

  /**
   * The metadata field is a union. Its map names GuardianActivityFeed through __typename, and the
   * parsed node must come back as AsGuardianActivityFeed, the type the caller casts to.
   */
  @Test
  public void albumFeedsQueryReadsTheUnionMemberItsCallerCasts() throws Exception {
    AlbumFeeds query = AlbumFeeds.builder().first(10).after(null).childId("c1").feedId(null)
        .validTypes(Arrays.asList(FeedTypeEnum.GUARDIAN_ACTIVITY)).termId("t1").studentId("s1").build();
    Map<String, Object> metadata = map("__typename", "GuardianActivityFeed", "creator", map("nickname", "Mum"),
        "title", "Walk", "content", "In the park",
        "images", List.of(map("id", "i1", "url", "files/i1.png", "rotation", 90)), "audio", null, "video", null);
    Map<String, Object> root = map("albumFeedsV1", map(
        "edges", List.of(map("cursor", "e1", "node", map("id", "f1", "type", "GUARDIAN_ACTIVITY", "typeName", "activity",
            "happenedAt", "2024-05-01", "visibleType", "ALL_CURRENT_CHILDREN", "metadata", metadata))),
        "pageInfo", map("hasNextPage", false)));

    // With no custom fetcher, albumFeedsV1 is read straight from root. Its arguments must pass
    // validation, but they filter nothing.
    AlbumFeeds.Data data = roundTrip(query, graphQL(null, null, null), root).data();

    AlbumFeeds.Node node = data.albumFeedsV1().edges().get(0).node();
    assertEquals(FeedTypeEnum.GUARDIAN_ACTIVITY, node.type());
    assertTrue(node.metadata() instanceof AlbumFeeds.AsGuardianActivityFeed);
    AlbumFeeds.AsGuardianActivityFeed feed = (AlbumFeeds.AsGuardianActivityFeed) node.metadata();
    assertEquals("Mum", feed.creator().nickname());
    AlbumFeeds.Image2 image = feed.images().get(0);
    // The rotation of 90 travels as a GraphQL Int and comes back unchanged through Image2.
    assertEquals(90, image.rotation());
    assertFalse(data.albumFeedsV1().pageInfo().hasNextPage());
  }

  /**
   * The custom fetcher records the input argument as graphql-java coerced it, so the test sees
   * which input fields the generated mutation actually sends.
   */
  @Test
  public void createHobbyMutationSendsItsInputAndReadsTheCreatedHobby() throws Exception {
    Map<String, Object> received = new HashMap<>();
    DataFetcher<?> createChildHobby = env -> {
      received.putAll(env.getArgument("input"));
      // Echoes the received name back, so the parsed hobby shows the value made the full trip.
      return map("createdHobby", map("id", "h9", "name", received.get("name"), "isSelected", true));
    };
    CreateHobbyMutation mutation = CreateHobbyMutation.builder().child_id("c1")
        .input(CreateChildHobbyInput.builder().childId("c1").name("Drawing").build()).build();

    // An empty root is enough, because the mutation's only top-level field has its own fetcher.
    CreateHobbyMutation.CreatedHobby hobby = roundTrip(mutation, graphQL("Mutation", "createChildHobby", createChildHobby),
        map()).data().createChildHobby().createdHobby();

    // Only childId and name arrive, so fields left unset on the input builder are not sent at all.
    assertEquals(map("childId", "c1", "name", "Drawing"), received);
    assertEquals("Drawing", hobby.name());
    assertTrue(hobby.isSelected());
  }
}
