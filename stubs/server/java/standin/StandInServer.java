/*
 * Stand-in for the app's backend, which can't be had: one JDK HTTP server on a free
 * localhost port that serves the app's GraphQL services (graphql-java over the app's own schema
 * files), the REST hosts of the Retrofit interfaces, the OSS upload and STS token requests, and
 * the uploaded files, all from one in-memory Store seeded from stubs/server/data/seed.json.
 * The host layout follows Config: base + "graphql", "bff/graphql", "auth/", "sts/", "common/",
 * "files/", ...; Retrofit paths that start with "/" arrive at the host root.
 * Sign-in is a plain stand-in: seeded guardians log in with phone and password (RSA-encrypted by
 * the app with the public key it ships) or an SMS code the server records; the token it returns
 * is then required on every call except the ones made before sign-in.
 * Start: StandInServer.start() in tests, or main() alone (see the README).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
  static final Path DATA = Path.of("stubs/server/data");

  private static StandInServer running;

  final Store store;
  final String base;
  private final HttpServer http;
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final List<Route> routes = new ArrayList<>();

  private StandInServer(int port) throws Exception {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    store = new Store(DATA.resolve("seed.json"), base);
    new GraphQLApi(this).register();
    new RestApi(this).register();
    new Legacy(this).register();
    new Uploads(this).register();
    http.createContext("/", this::dispatch);
    http.setExecutor(executor);
    http.start();
  }

  /** Starts the server (once per JVM) on a free port and returns its base URL, ending in "/". */
  public static synchronized String start() throws Exception {
    if (running == null) running = new StandInServer(0);
    return running.base;
  }

  public static synchronized void stop() {
    if (running == null) return;
    running.http.stop(0);
    running.executor.shutdownNow();
    running = null;
  }

  /** The running server's store, for tests' look-ups (last SMS code, an entity by id). */
  public static synchronized Store store() {
    return running == null ? null : running.store;
  }

  public static void main(String[] args) throws Exception {
    StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    running = server;
    System.out.println("stand-in server at " + server.base);
  }

  /** A handler answers with a Reply, a String (sent as is), a byte[] or an object sent as JSON. */
  interface Handler {
    Object handle(Call call) throws Exception;
  }

  record Reply(int status, Object body) { }

  private record Route(String method, Pattern path, boolean open, Handler handler) { }

  /**
   * Registers a route. path is relative to the host root, with {name} for one path segment and
   * a trailing "**" for the rest of the path; open routes need no token.
   */
  void route(String method, String path, boolean open, Handler handler) {
    String regex = Pattern.quote(path).replace("**", "\\E(.+)\\Q").replaceAll("\\{\\w+}", "\\\\E([^/]+)\\\\Q");
    routes.add(new Route(method, Pattern.compile("/" + regex), open, handler));
  }

  private void dispatch(HttpExchange exchange) throws IOException {
    try (exchange) {
      Object result;
      try {
        result = answer(exchange);
      } catch (Exception e) {
        e.printStackTrace();
        result = new Reply(500, Map.of("code", 500, "message", String.valueOf(e)));
      }
      int status = 200;
      if (result instanceof Reply reply) {
        status = reply.status();
        result = reply.body();
      }
      byte[] bytes;
      if (result instanceof byte[] raw) {
        bytes = raw;
      } else {
        bytes = (result instanceof String s ? s : Store.GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
            result instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
      }
      exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    }
  }

  private Object answer(HttpExchange exchange) throws Exception {
    String path = exchange.getRequestURI().getRawPath();
    for (Route route : routes) {
      Matcher m = route.path().matcher(path);
      if (!route.method().equals(exchange.getRequestMethod()) || !m.matches()) continue;
      Call call = new Call(exchange, m, store);
      if (!route.open() && call.viewer == null) {
        return new Reply(401, Map.of("code", 20102, "message", "unauthorized"));
      }
      return route.handler().handle(call);
    }
    return new Reply(404, Map.of("code", 404, "message", "no route " + exchange.getRequestMethod() + " " + path));
  }

  /** One request: path groups, query and form parameters, body, headers and the signed-in guardian. */
  static final class Call {
    final HttpExchange exchange;
    final Matcher path;
    final byte[] body;
    final Map<String, String> params = new HashMap<>();
    final String token;
    /** The signed-in guardian's entity, or null. */
    final Map<String, Object> viewer;

    Call(HttpExchange exchange, Matcher path, Store store) throws IOException {
      this.exchange = exchange;
      this.path = path;
      this.body = exchange.getRequestBody().readAllBytes();
      parse(exchange.getRequestURI().getRawQuery());
      String type = header("Content-Type");
      if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(text());
      String auth = header("Authorization");
      token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
      viewer = store.entity(store.guardianOfToken(token));
    }

    private void parse(String encoded) {
      if (encoded == null || encoded.isEmpty()) return;
      for (String pair : encoded.split("&")) {
        int eq = pair.indexOf('=');
        String key = eq < 0 ? pair : pair.substring(0, eq);
        params.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
      }
    }

    static String decode(String s) {
      return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String group(int i) {
      return decode(path.group(i));
    }

    String param(String name) {
      return params.get(name);
    }

    String header(String name) {
      return exchange.getRequestHeaders().getFirst(name);
    }

    String text() {
      return new String(body, StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> json() {
      Map<String, Object> map = body.length == 0 ? null : Store.GSON.fromJson(text(), Map.class);
      return map == null ? new HashMap<>() : map;
    }
  }
}
