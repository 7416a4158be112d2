/*
 * Stand-in for the object storage the app uploads to: the STS token request at the sts
 * host, the OSS SDK's PutObject (path style, as the SDK sends it to an IP endpoint) with its
 * server callback, which registers the uploaded image, audio or video in the Store, and the
 * stored files served back at base + "files/" + object key.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import standin.StandInServer.Call;
import standin.StandInServer.Reply;

final class Uploads {
  private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)}");

  private final StandInServer server;
  private final Store store;
  /** Issued STS credentials: access key id to security token. */
  private final Map<String, String> credentials = new HashMap<>();

  Uploads(StandInServer server) {
    this.server = server;
    this.store = server.store;
  }

  void register() {
    server.route("GET", "sts/sts/ali/oss/access_token", false, this::stsToken);
    server.route("POST", "oss/callback", true, call -> registerMedia(call.json()));
    server.route("GET", "files/**", true, this::file);
    server.route("GET", "h5/", true, call -> page(call, ""));
    server.route("GET", "h5/**", true, call -> page(call, call.group(1)));
    server.route("PUT", "**", true, this::putObject);
  }

  /** A page of the mobile (H5) host, titled with the name of what links to it (an album, a banner, ...). */
  private Object page(Call call, String path) {
    String title = store.nameLinkingTo(server.base + "h5/" + path);
    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + (title == null ? path : title)
        + "</title></head><body></body></html>";
    call.exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    return html.getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }

  private Object stsToken(Call call) {
    String id = "STS." + UUID.randomUUID().toString().replace("-", "");
    String token = UUID.randomUUID().toString();
    credentials.put(id, token);
    Map<String, Object> out = new LinkedHashMap<>();
    out.put("StatusCode", "200");
    out.put("AccessKeyId", id);
    out.put("AccessKeySecret", UUID.randomUUID().toString());
    out.put("SecurityToken", token);
    out.put("Expiration", java.time.Instant.now().plusSeconds(3600).toString());
    return out;
  }

  private Object putObject(Call call) throws Exception {
    String auth = call.header("Authorization");
    // Real OSS also checks the signature after the colon, an HMAC over the request made with the
    // AccessKeySecret. This stub ignores the signature: it accepts any PUT whose key id was issued
    // by stsToken and whose x-oss-security-token header equals that id's token.
    String keyId = auth != null && auth.startsWith("OSS ") ? auth.substring(4, auth.lastIndexOf(':')) : null;
    if (keyId == null || !credentials.containsKey(keyId)
        || !credentials.get(keyId).equals(call.header("x-oss-security-token"))) {
      return new Reply(403, "<Error><Code>InvalidAccessKeyId</Code></Error>");
    }
    String path = call.group(1).replaceFirst("^oss/", "");
    String bucket = path.substring(0, path.indexOf('/'));
    String key = Call.decode(path.substring(bucket.length() + 1));
    store.putObject(key, call.body);
    call.exchange.getResponseHeaders().set("ETag",
        "\"" + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(call.body)) + "\"");
    call.exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
    String callback = call.header("x-oss-callback");
    if (callback == null) return "";
    Map<String, Object> spec = Store.GSON.fromJson(unbase64(callback), Map.class);
    String vars = call.header("x-oss-callback-var");
    Map<String, Object> custom = vars == null ? Map.of() : Store.GSON.fromJson(unbase64(vars), Map.class);
    Map<String, Object> values = new HashMap<>(custom);
    values.put("bucket", bucket);
    values.put("object", key);
    values.put("size", String.valueOf(call.body.length));
    BufferedImage image = ImageIO.read(new ByteArrayInputStream(call.body));
    values.put("imageInfo.width", image == null ? "0" : String.valueOf(image.getWidth()));
    values.put("imageInfo.height", image == null ? "0" : String.valueOf(image.getHeight()));
    Matcher m = VARIABLE.matcher(String.valueOf(spec.get("callbackBody")));
    StringBuilder body = new StringBuilder();
    while (m.find()) {
      Object value = values.get(m.group(1));
      m.appendReplacement(body, Matcher.quoteReplacement(Store.GSON.toJson(value == null ? "" : String.valueOf(value))));
    }
    m.appendTail(body);
    // The callback URL is this server's oss/callback, so it is answered in-process.
    return registerMedia(Store.GSON.fromJson(body.toString(), Map.class));
  }

  /** The OSS callback: registers the uploaded object as an Image (type 1), Audio (2) or Video. */
  private Object registerMedia(Map<String, Object> info) {
    String key = String.valueOf(info.getOrDefault("uri", info.get("object")));
    String type = String.valueOf(info.get("type"));
    Map<String, Object> media = new HashMap<>();
    media.put("url", server.base + "files/" + key.replaceAll("^/+", ""));
    media.put("uri", key);
    media.put("rotation", number(info.get("rotation")));
    media.put("duration", number(info.get("duration")));
    media.put("width", number(info.get("width")));
    media.put("height", number(info.get("height")));
    media = store.add("1".equals(type) ? "Image" : "2".equals(type) ? "Audio" : "Video", media);
    return Map.of("id", Integer.parseInt((String) media.get("id")));
  }

  private static long number(Object value) {
    try {
      return (long) Double.parseDouble(String.valueOf(value));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  private Object file(Call call) throws Exception {
    String key = call.group(1);
    byte[] bytes = store.object(key);
    Path seeded = StandInServer.DATA.resolve("files").resolve(key.replaceAll("^/+", ""));
    if (bytes == null && Files.isRegularFile(seeded)) bytes = Files.readAllBytes(seeded);
    if (bytes == null) return new Reply(404, "no such file");
    String type = Files.probeContentType(Path.of(key));
    call.exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
    return bytes;
  }

  private static String unbase64(String s) {
    return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
  }
}
