/*
 * Sends generated operations over HTTP to StandInServer's graphql endpoint and parses the replies
 * with the operations themselves. post builds the JSON POST from composeRequestBody, with an
 * optional bearer token, and run parses the reply body. The tests rely on the server's store
 * answering for guardian 1401, child 1501 and feed 3005, and on the token it issues for a
 * guardian.
 */
package com.obviro.library.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.obviro.library.api.type.UpdateChildInput;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import okio.ByteString;
import org.junit.Test;
import standin.StandInServer;

/**
 * The app's GraphQL operations against the stand-in server: a mutation changes the store and a
 * query reads the change back; a feed of another child's that is only for itself answers 30403.
 */
public class GraphQLJobTest {
  /**
   * The URI is the base StandInServer.start() returns plus graphql, so that base must end with a
   * slash.
   */
  private static HttpResponse<byte[]> post(Operation<?, ?, ?> operation, String token) throws Exception {
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(StandInServer.start() + "graphql"))
        .header("Content-Type", "application/json")
        .POST(HttpRequest.BodyPublishers.ofByteArray(operation.composeRequestBody().toByteArray()));
    // With a null token no Authorization header is sent, which the second test uses to get its
    // 401.
    if (token != null) request.header("Authorization", "Bearer " + token);
    return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
  }

  private static <T> Response<T> run(Operation<?, T, ?> operation, String token) throws Exception {
    // The HTTP status is not checked here; only the body is parsed.
    return operation.parse(ByteString.of(post(operation, token).body()));
  }

  @Test
  public void updatedChildIsReadBack() throws Exception {
    StandInServer.start();
    String token = StandInServer.store().issueToken("1401");
    Response<UpdateChildMutation.Data> updated = run(UpdateChildMutation.builder().guardianId("1401")
        .input(UpdateChildInput.builder().id("1501").name("小明明").build()).build(), token);
    assertFalse(updated.hasErrors());
    // Reads the child back under the same guardian and token. The name arrives through the
    // childFragment that the query spreads.
    Response<ChildQuery.Data> child = run(ChildQuery.builder().id("1501").guardianId("1401").build(), token);
    assertEquals("小明明", child.getData().child().fragments().childFragment().name());
  }

  @Test
  public void anotherChildsPrivateFeedIsRefusedAndCallsNeedAToken() throws Exception {
    StandInServer.start();
    FeedQuery privateFeed = FeedQuery.builder().id("3005").childId("1501").build();
    Response<FeedQuery.Data> refused = run(privateFeed, StandInServer.store().issueToken("1401"));
    // The GraphQL error's extensions object is kept among Apollo's custom attributes as a map, and
    // the code is read from it as a Number.
    Map<?, ?> extensions = (Map<?, ?>) refused.getErrors().get(0).getCustomAttributes().get("extensions");
    assertEquals(30403, ((Number) extensions.get("code")).intValue());
    // The same query without a token is refused at the HTTP level, so post is used to read the
    // status instead of parsing the body.
    assertEquals(401, post(privateFeed, null).statusCode());
  }
}
