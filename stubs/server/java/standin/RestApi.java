/*
 * Stand-in for the app's REST hosts: the endpoints of the Retrofit interfaces in
 * com.obviro.library.api (auth, sms, sts, push, splash and banners, class feeds and companions,
 * book editing, chat accounts, face detection, analysis, tracking, certificate pin, ip), answered
 * from the same Store as GraphQL in the JSON shapes their model classes parse. Sign-in checks the
 * RSA-encrypted password against the seeded guardian's, or the SMS code the server sent.
 */
package standin;

import com.netease.nimlib.cloud.NimCloud;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import javax.crypto.Cipher;
import standin.StandInServer.Call;
import standin.StandInServer.Reply;

final class RestApi {
  /** REST feed type codes: FeedTypeEnum's order from 1, and 30 for graduation messages. */
  static final List<String> FEED_TYPES = List.of("TEACHER_ACTIVITY", "GUARDIAN_ACTIVITY", "TEACHER_COLLECTION",
      "GUARDIAN_COLLECTION", "TEACHER_TASK", "GUARDIAN_TASK", "TEACHER_EVALUATION", "GUARDIAN_EVALUATION",
      "EVALUATION_REMARK", "ALBUM_SHARE", "STUDENT_EXAMINATION", "COMPANION_FEED", "ALBUM_PURCHASE_SHARE",
      "HABIT_CLOCK", "GUARDIAN_HABIT_CLOCK");
  /** The feed types a growth book card counts, as its list (AlbumFeedsActivity) asks for them. */
  private static final Map<String, List<String>> ALBUM_CARD_TYPES = Map.of(
      "album_guardian_num", List.of("GUARDIAN_ACTIVITY", "GUARDIAN_TASK", "COMPANION_FEED"),
      "album_collection_num", List.of("TEACHER_COLLECTION", "GUARDIAN_COLLECTION"),
      "album_evaluation_num", List.of("GUARDIAN_EVALUATION"), "album_evaluation_remark_num", List.of("EVALUATION_REMARK"),
      "album_examination_num", List.of("STUDENT_EXAMINATION"));
  static final List<String> CLASS_FEED_TYPES = List.of("TEACHER_ACTIVITY", "GUARDIAN_ACTIVITY", "GUARDIAN_TASK",
      "ALBUM_SHARE", "COMPANION_FEED", "ALBUM_PURCHASE_SHARE", "GUARDIAN_GRADUATION_CLASSMATE_MESSAGE");
  static final List<String> VISIBLE_TYPES = List.of("GUARDIANS_TEACHERS", "ONLY_SELF", "ONLY_GUARDIANS",
      "SELECTED_CHILDREN", "ALL_CURRENT_CHILDREN", "ALL_CHILDREN", "ALL_COLLECTED_CHILDREN");
  static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  private static final int PAGE = 10;

  private final StandInServer server;
  private final Store store;
  private final PrivateKey privateKey;

  RestApi(StandInServer server) throws Exception {
    this.server = server;
    this.store = server.store;
    String pem = Files.readString(StandInServer.DATA.resolve("rsa_private_key.pem"))
        .replaceAll("-----[A-Z ]+-----|\\s", "");
    privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
  }

  void register() {
    // auth host: sign-in before a token exists
    server.route("GET", "auth/guardian/auths/status", true, this::status);
    server.route("POST", "auth/guardian/auths/login_rsa", true, this::login);
    server.route("GET", "auth/guardian/auths/sms", true, this::verifySms);
    server.route("PUT", "auth/guardian/auths/password_rsa", true, this::setPassword);
    server.route("POST", "sts/sms/v1/sms/captcha/send", true, this::sendSms);
    server.route("GET", "auth/guardian/invitations", false, call ->
        ok(store.where("Invitation", "phone", call.viewer.get("phone"))));
    server.route("DELETE", "auth/guardian/auths/logout", false, call -> {
      store.revokeToken(call.token);
      return ok(null);
    });
    // absolute paths of the auth host's push and splash services
    server.route("POST", "rest/pusher/registrations", false, call -> {
      call.viewer.put("pushCid", call.param("cid"));
      return ok(null);
    });
    server.route("DELETE", "rest/pusher/registrations/{cid}", false, call -> {
      call.viewer.remove("pushCid", call.group(1));
      return ok(null);
    });
    server.route("GET", "rest/static/splash", true, call -> ok(store.all("Splash")));
    server.route("GET", "rest/static/banners/{location}", false, call ->
        ok(store.where("HomeBanner", "location", call.group(1))));
    server.route("GET", "rest/static/user_guidance", false, call -> ok(first(store.all("UserGuidance"))));
    server.route("GET", "rest/static/guardian_homepage_icons", false, call -> ok(first(store.all("HomepageIcons"))));
    server.route("GET", "base/rest/youzan_rd_safe_code", false, call -> Long.toString(System.nanoTime(), 36));
    server.route("GET", "common/pin", true, call -> Map.of());
    server.route("GET", "ip/", true, call -> Map.of("ip", call.exchange.getRemoteAddress().getAddress().getHostAddress()));
    server.route("POST", "track/event", true, call -> {
      store.add("TrackEvent", new HashMap<>(Map.of("key", String.valueOf(call.header("X-Client-Track-Key")), "body", call.text())));
      return Map.of("code", 0);
    });
    // analysis host (absolute paths)
    server.route("GET", "rest/analysis/student_reports/{student}/cards", false, call ->
        ok(store.where("AlbumCard", "student", call.group(1)).stream()
            .filter(c -> Store.matches(c.get("term"), call.param("term_id"))).map(c -> albumCard(c, call.viewer)).toList()));
    server.route("GET", "rest/analysis/banner_reminders/{student}", false, call ->
        ok(store.first("AnalysisBanner", "student", call.group(1))));
    server.route("POST", "rest/analysis/banner_reminders/{student}/track", false, call -> {
      Map<String, Object> banner = store.first("AnalysisBanner", "student", call.group(1));
      if (banner != null) banner.put("clickedCategory", call.param("category"));
      return ok(banner != null);
    });
    // face host
    server.route("POST", "detect-face", false, call -> {
      Object url = call.json().get("image_url");
      byte[] image = url == null ? null : store.object(String.valueOf(url).replaceFirst("^.*?/files/", ""));
      // Any image found in the store is answered with one face and a quality score of 90 without
      // its pixels being read, whereas a real face detection service reports what it finds in the
      // picture. A missing image_url, or a URL whose file is not in the store, gives 400.
      return image == null ? new Reply(400, Map.of("code", 400, "message", "no image"))
          : Map.of("code", 200, "message", "ok", "data", Map.of("face_count", 1, "quality", Map.of("score", 90)));
    });
    // chat host: the IM accounts of guardians (role 2) and teachers (role 1)
    server.route("POST", "chat/user/create", false, call -> {
      Map<String, Object> person = entity(String.valueOf(call.json().get("id")));
      if (person == null) return error(404, "no such user");
      return ok(map("info", map("accid", accid(person), "token", imAccount(person, call.json().get("user_info"), true))));
    });
    server.route("POST", "chat/user/getaccid", false, call -> {
      Map<String, Object> request = cast(call.json().get("get_accid"));
      Map<String, Object> contact = entity(String.valueOf(request.get("id")));
      if (contact == null) return error(404, "no such user");
      imAccount(contact, request.get("user_info"), false);
      return ok(map("info", map("accid", accid(contact))));
    });
    server.route("POST", "chat/user/login", false, call -> {
      call.viewer.put("imAccid", call.json().get("accid"));
      return ok(null);
    });
    server.route("POST", "chat/user/logout", false, call -> {
      call.viewer.remove("imAccid");
      return ok(null);
    });
    new ClassFeeds().register();
    new Book().register();
  }

  static Map<String, Object> ok(Object data) {
    Map<String, Object> out = new LinkedHashMap<>();
    out.put("code", 0);
    out.put("message", "ok");
    out.put("data", data);
    return out;
  }

  static Reply error(int code, String message) {
    return new Reply(400, Map.of("code", code, "message", message));
  }

  static <T> T first(List<T> list) {
    return list.isEmpty() ? null : list.get(0);
  }

  // ---------------------------------------------------------------- sign-in

  private Object status(Call call) {
    Map<String, Object> guardian = store.first("Guardian", "phone", call.param("phone"));
    String status = guardian == null ? "noaccess" : guardian.get("password") == null ? "setpassword" : "signin";
    return ok(Map.of("status", status));
  }

  private Object login(Call call) {
    Map<String, Object> guardian = store.first("Guardian", "phone", call.param("phone"));
    if (guardian == null) return error(20101, "unknown phone");
    String password = decrypt(call.param("password"));
    if (password == null || !password.equals(guardian.get("password"))) return error(20106, "wrong password");
    return signedIn(guardian);
  }

  private Object sendSms(Call call) {
    String phone = call.param("phone");
    if (phone == null || !phone.matches("1\\d{10}")) return error(42006, "bad phone");
    store.sendSmsCode(phone);
    return Map.of("code", 200, "message", "sent");
  }

  private Object verifySms(Call call) {
    if (store.checkSmsCode(call.param("phone"), call.param("code"), false)) return Map.of("code", 0, "message", "ok");
    return store.smsLocked(call.param("phone")) ? error(42014, "too many wrong codes") : error(42008, "wrong code");
  }

  /** Sets the password of a seeded guardian who proves the phone with the SMS code just sent. */
  private Object setPassword(Call call) {
    Map<String, Object> guardian = store.first("Guardian", "phone", call.param("phone"));
    if (guardian == null) return error(20101, "unknown phone");
    if (!store.checkSmsCode(call.param("phone"), call.param("code"), true)) return error(42008, "wrong code");
    String password = decrypt(call.param("password"));
    if (password == null) return error(20106, "bad password");
    guardian.put("password", password);
    return signedIn(guardian);
  }

  private Object signedIn(Map<String, Object> guardian) {
    String id = (String) guardian.get("id");
    return ok(Map.of("user_id", Long.parseLong(id), "token", store.issueToken(id)));
  }

  private String decrypt(String base64) {
    try {
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.DECRYPT_MODE, privateKey);
      return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * The person's chat account in the stand-in IM cloud, as the backend makes it through NetEase's server API:
   * created with the profile the app sends (NimUserInfo's name, icon and ex), or, with update, given it again.
   */
  static String imAccount(Map<String, Object> person, Object userInfo, boolean update) {
    String token = (String) person.computeIfAbsent("imToken", k -> UUID.randomUUID().toString());
    Map<String, Object> info = userInfo == null ? Map.of() : cast(userInfo);
    if (update || NimCloud.get().getUser(accid(person)) == null) {
      NimCloud.get().putAccount(accid(person), token, (String) info.get("name"), (String) info.get("icon"), (String) info.get("ex"));
    }
    return token;
  }

  /** The IM account id of a guardian or teacher ("guardian1401"). */
  static String accid(Map<String, Object> person) {
    return (String) person.computeIfAbsent("accid", k -> person.get("__typename").toString().toLowerCase() + person.get("id"));
  }

  // ---------------------------------------------------------------- store entities as REST JSON

  static long id(Object entityOrId) {
    Object id = entityOrId instanceof Map<?, ?> m ? m.get("id") : entityOrId;
    try {
      return id == null ? 0 : Long.parseLong(String.valueOf(id));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  Map<String, Object> entity(Object ref) {
    return ref instanceof Map<?, ?> ? cast(ref) : ref == null ? null : store.entity(String.valueOf(ref));
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> cast(Object map) {
    return (Map<String, Object>) map;
  }

  static Object value(Map<String, Object> map, String key) {
    return map == null ? null : map.get(key);
  }

  Map<String, Object> image(Object ref) {
    Map<String, Object> image = entity(ref);
    if (image == null) return null;
    Map<String, Object> out = new LinkedHashMap<>();
    out.put("id", id(image));
    out.put("url", image.get("url"));
    out.put("width", image.getOrDefault("width", 0));
    out.put("height", image.getOrDefault("height", 0));
    out.put("rotation", image.getOrDefault("rotation", 0));
    return out;
  }

  Map<String, Object> media(Object ref) {
    Map<String, Object> media = entity(ref);
    if (media == null) return null;
    if ("Video".equals(media.get("__typename"))) {
      Map<String, Object> out = new LinkedHashMap<>();
      out.put("id", id(media));
      out.put("url", media.get("url"));
      out.put("duration", media.getOrDefault("duration", 0));
      out.put("rotation", media.getOrDefault("rotation", 0));
      out.put("image", image(media.get("image")));
      return out;
    }
    return image(media);
  }

  Map<String, Object> teacher(Object ref) {
    Map<String, Object> teacher = entity(ref);
    if (teacher == null || !"Teacher".equals(teacher.get("__typename"))) return null;
    return map("id", id(teacher), "nickname", teacher.get("nickname"), "avatar_url", teacher.get("avatarUrl"));
  }

  /** A guardian as REST shows one: their role towards the child, and the child. */
  Map<String, Object> guardian(Object ref, Object childRef) {
    Map<String, Object> guardian = entity(ref);
    if (guardian == null || !"Guardian".equals(guardian.get("__typename"))) return null;
    Map<String, Object> child = entity(childRef);
    Object roles = value(child, "role");
    Object role = roles instanceof Map<?, ?> m ? m.get(guardian.get("id")) : roles;
    Map<String, Object> childJson = child == null ? null : map("id", id(child), "name", child.get("name"),
        "avatar_url", child.get("avatarUrl"), "avatar_border_url", child.get("avatarBorderUrl"));
    return map("id", id(guardian), "role", role, "child", childJson);
  }

  static Map<String, Object> map(Object... keysAndValues) {
    Map<String, Object> out = new LinkedHashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) out.put((String) keysAndValues[i], keysAndValues[i + 1]);
    return out;
  }

  /** A like or comment of a feed: creatorType 1 is a teacher, 2 a guardian. */
  Map<String, Object> actor(Map<String, Object> item, Map<String, Object> out) {
    int type = "Teacher".equals(value(entity(item.get("creatorId")), "__typename")) ? 1 : 2;
    out.put("id", id(item));
    out.put("creator_type", type);
    out.put("creator_id", id(item.get("creatorId")));
    out.put("teacher", type == 1 ? teacher(item.get("creatorId")) : null);
    out.put("guardian", type == 2 ? guardian(item.get("creatorId"), item.get("childId")) : null);
    return out;
  }

  Map<String, Object> comment(Map<String, Object> comment) {
    Map<String, Object> out = actor(comment, new LinkedHashMap<>());
    out.put("content", comment.get("content"));
    out.put("created_at", comment.get("createdAt"));
    Map<String, Object> parent = entity(comment.get("parentId"));
    out.put("parent_id", parent == null ? null : id(parent));
    if (parent != null) {
      Map<String, Object> target = actor(parent, new LinkedHashMap<>());
      out.put("target_type", target.get("creator_type"));
      out.put("target_teacher", target.get("teacher"));
      out.put("target_guardian", target.get("guardian"));
    }
    return out;
  }

  static List<Map<String, Object>> list(Object value) {
    List<Map<String, Object>> out = new ArrayList<>();
    if (value instanceof List<?> l) l.forEach(v -> { if (v instanceof Map<?, ?>) out.add(cast(v)); });
    return out;
  }

  /** A Feed of the store as RestTeacherFeed JSON, seen by the child of a student. */
  Map<String, Object> feed(Map<String, Object> feed, String childId, String viewerId) {
    Map<String, Object> meta = entity(feed.get("metadata"));
    String type = String.valueOf(feed.get("type"));
    int code = type.equals("GUARDIAN_GRADUATION_CLASSMATE_MESSAGE") ? 30 : FEED_TYPES.indexOf(type) + 1;
    Object creator = value(meta, "creator");
    boolean byTeacher = "Teacher".equals(value(entity(creator), "__typename"));
    Map<String, Object> out = new LinkedHashMap<>();
    out.put("id", id(feed));
    out.put("type", code);
    out.put("teacher", byTeacher ? teacher(creator) : null);
    out.put("happened_at", feed.get("happenedAt"));
    out.put("created_at", feed.get("createdAt"));
    Object childRef = value(meta, "child");
    out.put("guardian", byTeacher ? null : guardian(creator, childRef));
    out.put("creator_type", byTeacher ? 1 : 2);
    out.put("creator_id", id(creator));
    out.put("student_id", id(feed.get("student")));
    out.put("visible_type", VISIBLE_TYPES.indexOf(String.valueOf(feed.get("visibleType"))));
    out.put("show_happened_at", Boolean.TRUE.equals(value(meta, "showHappenedAt")));
    out.put("is_works_show", Boolean.TRUE.equals(feed.get("isWorksShow")));
    List<Map<String, Object>> media = new ArrayList<>();
    List<Object> refs = new ArrayList<>();
    Object nodes = value(entity(value(meta, "mediasV1")), "nodes");
    for (Object list : new Object[] {nodes != null ? nodes : value(meta, "medias"), value(meta, "images")}) {
      if (list instanceof List<?> l) l.stream().filter(r -> !refs.contains(r)).forEach(refs::add);
    }
    if (value(meta, "video") != null && !refs.contains(value(meta, "video"))) refs.add(value(meta, "video"));
    for (Object ref : refs) {
      Map<String, Object> m = entity(ref);
      if (m == null) continue;
      boolean video = "Video".equals(m.get("__typename"));
      media.add(map("image", video ? null : image(m), "video", video ? media(m) : null,
          "is_collected", Store.matches(m.get("isCollected"), childId), "student_ai_matched", false));
    }
    out.put("media", media);
    out.put("media_count", media.size());
    Map<String, Object> audio = entity(value(meta, "audio"));
    out.put("audio", audio == null ? null : map("id", id(audio), "url", audio.get("url"), "duration", audio.getOrDefault("duration", 0)));
    Map<String, Object> style = entity(feed.get("albumPageStyle"));
    out.put("album_page_style", style == null ? null : map("url", style.get("uri"), "image", image(style.get("image")),
        "title", style.get("title"), "type", style.get("typeCode")));
    List<Map<String, Object>> likes = list(feed.get("likeList"));
    out.put("is_liked", likes.stream().anyMatch(l -> Store.matches(l.get("creatorId"), viewerId)));
    out.put("likes", likes.stream().map(l -> actor(l, new LinkedHashMap<>())).toList());
    out.put("comments", list(feed.get("commentList")).stream().map(this::comment).toList());
    Map<String, Object> text = map("title", value(meta, "title"), "content", value(meta, "content"));
    switch (code) {
      case 1 -> out.put("teacher_activity", map("title", value(meta, "title"), "content", value(meta, "content"),
          "is_collected", Store.matches(value(meta, "isCollected"), childId),
          "read_status", Store.matches(value(meta, "readBy"), childId) ? 1 : 0,
          "student_ai_images_count", value(meta, "studentAiImagesCount")));
      case 2 -> out.put("guardian_activity", text);
      case 6 -> {
        Map<String, Object> task = entity(value(meta, "teacherTaskFeed"));
        out.put("guardian_task", map("title", value(task, "title"), "content", value(meta, "content"),
            "completion_rank", value(meta, "completedSortNumber"), "teacher_task_feed", task == null ? null
                : map("id", id(store.first("Feed", "metadata", task.get("id"))), "title", task.get("title"),
                    "content", task.get("content"), "visible", true,
                    "task", map("id", id(task), "task_type", 1, "text_required", task.get("textRequired"),
                        "image_required", task.get("imageRequired"), "audio_required", task.get("audioRequired"),
                        "video_required", task.get("videoRequired")))));
      }
      case 12 -> {
        Map<String, Object> companion = entity(value(meta, "companion"));
        out.put("companion_feed", map("title", value(meta, "title"), "content", value(meta, "content"),
            "companion", companion == null ? null : map("id", id(companion), "title", companion.get("title"),
                "background_color", companion.get("backgroundColor"), "h5_url", companion.get("h5Url"),
                "image", image(companion.get("image")))));
      }
      case 10 -> out.put("album_share", map("content", value(meta, "content"), "config_item",
          map("value", map("href", value(meta, "detailLink"), "image_url", value(entity(value(meta, "image")), "url")))));
      case 13 -> out.put("album_purchase_share", map("title", value(meta, "title"), "content", value(meta, "content"),
          "redirect_url", value(meta, "detailLink"), "image_url", value(entity(value(meta, "image")), "url")));
      case 30 -> out.put("guardian_graduation_classmate_message", map("title", value(meta, "title"),
          "content", value(meta, "content"), "redirect_url", value(meta, "redirectUrl"), "guardian_graduation_classmate_message_info", null));
      default -> { }
    }
    return out;
  }

  static String now() {
    return LocalDateTime.now().format(TIME);
  }

  // ---------------------------------------------------------------- common host: class feeds

  /**
   * A growth book card counts the student's feeds of its kinds in its term (or its works), as its list shows them;
   * its new ones are those others posted that the guardian has not yet listed (Fetchers' albumFeedsV1 reads them).
   */
  private Map<String, Object> albumCard(Map<String, Object> card, Map<String, Object> guardian) {
    List<String> types = ALBUM_CARD_TYPES.get(String.valueOf(card.get("category")));
    boolean works = "album_works_show_num".equals(card.get("category"));
    if (types == null && !works) return card;
    Map<String, Object> out = new HashMap<>(card);
    List<Map<String, Object>> feeds = store.all("Feed").stream().filter(f -> Store.matches(f.get("student"), card.get("student"))
        && Store.matches(f.get("term"), card.get("term")) && (works ? Boolean.TRUE.equals(f.get("isWorksShow")) : types.contains(f.get("type")))).toList();
    out.put("value", feeds.size());
    if (!works) out.put("new_value", feeds.stream().filter(f -> !Store.matches(value(entity(f.get("metadata")), "creator"), guardian.get("id"))
        && !Store.matches(f.get("readBy"), guardian.get("id"))).count());
    return out;
  }

  private final class ClassFeeds {
    void register() {
      // the class feed holds the posts shared in the class: the types with a class-feed payload in feed()
      server.route("GET", "common/g/feeds", false, call -> Map.of("feeds", page(call,
          feeds(call, null).stream().filter(f -> CLASS_FEED_TYPES.contains(f.get("type"))).toList())));
      server.route("GET", "common/g/teacher_activities", false, call -> {
        Map<String, Object> student = entity(call.header("X-Student-Id"));
        String child = String.valueOf(value(student, "child"));
        List<Map<String, Object>> feeds = feeds(call, "TEACHER_ACTIVITY").stream().filter(f -> {
          Map<String, Object> meta = entity(f.get("metadata"));
          return (call.param("term_id") == null || Store.matches(f.get("term"), call.param("term_id")))
              && (!"1".equals(call.param("status")) || !Store.matches(value(meta, "readBy"), child))
              && (call.param("is_collected") == null
                  || Boolean.parseBoolean(call.param("is_collected")) == Store.matches(value(meta, "isCollected"), child));
        }).toList();
        return Map.of("feeds", page(call, feeds));
      });
      server.route("GET", "common/g/feeds/{id}", false, call -> {
        Map<String, Object> student = entity(call.header("X-Student-Id"));
        Map<String, Object> feed = entity(call.group(1));
        if (feed == null || !"Feed".equals(feed.get("__typename"))) return new Reply(404, Map.of("message", "no such feed"));
        if (!Fetchers.visible(store, feed, student)) return new Reply(403, Map.of("code", 30403, "message", "no permission"));
        Map<String, Object> meta = entity(feed.get("metadata"));
        if (meta != null && "TEACHER_ACTIVITY".equals(feed.get("type"))) {
          List<Object> readBy = new ArrayList<>(meta.get("readBy") instanceof List<?> l ? l : List.of());
          if (!readBy.contains(student.get("child"))) readBy.add(student.get("child"));
          meta.put("readBy", readBy);
          Fetchers.finishBacklogs(store, feed.get("id"), student.get("child"));
        }
        return Map.of("feed", feed(feed, (String) student.get("child"), (String) call.viewer.get("id")));
      });
      server.route("POST", "common/g/feeds/{id}/like", false, call -> {
        Map<String, Object> feed = visibleFeed(call);
        if (feed == null) return new Reply(403, Map.of("code", 30403, "message", "no permission"));
        List<Map<String, Object>> likes = list(feed.get("likeList"));
        if (likes.stream().noneMatch(l -> Store.matches(l.get("creatorId"), call.viewer.get("id")))) {
          Fetchers.like(store, feed, call.viewer, (String) entity(call.header("X-Student-Id")).get("child"));
        }
        return Map.of("message", "ok");
      });
      server.route("DELETE", "common/g/feeds/{id}/like", false, call -> {
        Map<String, Object> feed = visibleFeed(call);
        if (feed == null) return new Reply(403, Map.of("code", 30403, "message", "no permission"));
        for (Map<String, Object> like : list(feed.get("likeList"))) {
          if (Store.matches(like.get("creatorId"), call.viewer.get("id"))) Fetchers.unlike(store, (String) like.get("id"));
        }
        return Map.of("message", "ok");
      });
      server.route("POST", "common/g/feeds/{id}/comments", false, call -> {
        Map<String, Object> feed = visibleFeed(call);
        if (feed == null) return new Reply(403, Map.of("code", 30403, "message", "no permission"));
        Map<String, Object> body = call.json();
        Object parent = body.get("parent_id");
        Map<String, Object> comment = Fetchers.comment(store, feed, call.viewer,
            (String) entity(call.header("X-Student-Id")).get("child"), String.valueOf(body.get("content")),
            parent == null ? null : String.valueOf(id(parent)));
        return Map.of("comment", comment(comment));
      });
      server.route("DELETE", "common/g/feeds/{id}/comments/{comment}", false, call -> {
        Map<String, Object> comment = entity(call.group(2));
        if (comment == null) return new Reply(404, Map.of("message", "no such comment"));
        if (!Store.matches(comment.get("creatorId"), call.viewer.get("id"))) {
          return new Reply(403, Map.of("code", 30403, "message", "no permission"));
        }
        Fetchers.uncomment(store, call.group(2));
        return Map.of("message", "ok");
      });
      server.route("GET", "common/g/albums", false, call -> {
        Map<String, Object> student = entity(call.header("X-Student-Id"));
        List<Map<String, Object>> albums = new ArrayList<>();
        for (Map<String, Object> album : store.where("Album", "student", value(student, "id"))) {
          Map<String, Object> term = entity(album.get("term"));
          albums.add(map("term", map("id", id(term), "name", value(term, "name")), "href", album.get("href"),
              "is_locked", album.get("isLocked"), "is_current", album.get("isCurrent"),
              "page_number", pages(store, album), "vertical_cover_img", album.get("verticalCoverImg")));
        }
        return Map.of("albums", albums);
      });
      server.route("GET", "common/g/companions", false, call -> {
        List<Map<String, Object>> companions = new ArrayList<>();
        for (Map<String, Object> c : store.all("Companion")) {
          companions.add(map("id", id(c), "title", c.get("title"), "background_color", c.get("backgroundColor"),
              "content", c.get("content"), "scene_title", c.get("sceneTitle"), "ability", c.get("ability"),
              "h5_url", c.get("h5Url"), "image", image(c.get("image")), "medal", c.get("medal") == null ? null : map("id", id(c.get("medal"))),
              "description", c.get("description"), "is_read", Store.matches(c.get("readBy"), call.viewer.get("id")),
              "is_finished", Store.matches(c.get("finishedBy"), call.viewer.get("id")), "reads_count", list(c.get("readBy")).size()));
        }
        int page = Integer.parseInt(call.param("page") == null ? "1" : call.param("page"));
        int from = Math.min(companions.size(), (page - 1) * PAGE);
        return Map.of("companions", companions.subList(from, Math.min(companions.size(), from + PAGE)));
      });
      server.route("POST", "common/g/companion_feeds", false, call -> {
        Map<String, Object> body = call.json();
        Map<String, Object> student = entity(call.header("X-Student-Id"));
        if (student == null) student = first(store.where("Student", "child", first(childrenOf(call.viewer))));
        Map<String, Object> companion = entity(String.valueOf(id(body.get("companion_id"))));
        if (companion == null) return error(404, "no such companion");
        Map<String, Object> video = cast(body.get("video"));
        Map<String, Object> meta = map("__typename", "CompanionFeed", "title", body.get("title"), "content", body.get("content"),
            "companion", companion.get("id"), "child", student.get("child"), "creator", call.viewer.get("id"),
            "images", ids(body.get("image_ids")), "audio", body.get("audio_id") == null ? null : String.valueOf(id(body.get("audio_id"))),
            "video", video == null ? null : String.valueOf(id(video.get("id"))));
        int visible = ((Number) body.getOrDefault("visible_type", 0)).intValue();
        Map<String, Object> feed = store.add("Feed", map("type", "COMPANION_FEED", "clazz", student.get("clazz"),
            "student", student.get("id"), "child", student.get("child"), "term", value(entity(student.get("clazz")), "term"),
            "happenedAt", body.get("happened_at"), "createdAt", now(), "visibleType", VISIBLE_TYPES.get(visible),
            "likeList", new ArrayList<>(), "commentList", new ArrayList<>(), "metadata", meta));
        List<Object> finished = new ArrayList<>(companion.get("finishedBy") instanceof List<?> l ? l : List.of());
        if (!finished.contains(call.viewer.get("id"))) finished.add(call.viewer.get("id"));
        companion.put("finishedBy", finished);
        return Map.of("feed", map("id", id(feed), "type", 12, "companion_feed", map(
            "companion", map("id", id(companion), "title", companion.get("title"), "background_color", companion.get("backgroundColor"),
                "h5_url", companion.get("h5Url"), "image", image(companion.get("image")),
                "medal", companion.get("medal") == null ? null : map("id", id(companion.get("medal")))),
            "finished_count", store.where("Feed", "child", student.get("child")).stream()
                .filter(f -> "COMPANION_FEED".equals(f.get("type"))).count(),
            "finished_companions_count", store.all("Companion").stream()
                .filter(c -> Store.matches(c.get("finishedBy"), call.viewer.get("id"))).count())));
      });
    }

    /** The feeds of the student's clazz this child may see, newest first, optionally of one type. */
    private List<Map<String, Object>> feeds(Call call, String type) {
      Map<String, Object> student = entity(call.header("X-Student-Id"));
      if (student == null) return List.of();
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> feed : store.all("Feed")) {
        if ((type == null || type.equals(feed.get("type"))) && Fetchers.visible(store, feed, student)) out.add(feed);
      }
      out.sort(GraphQLApi.NEWEST);
      return out;
    }

    /** One page of REST feeds after the feed_id cursor. */
    private List<Map<String, Object>> page(Call call, List<Map<String, Object>> feeds) {
      Map<String, Object> student = entity(call.header("X-Student-Id"));
      int start = 0;
      for (int i = 0; i < feeds.size(); i++) {
        if (feeds.get(i).get("id").equals(call.param("feed_id"))) start = i + 1;
      }
      return feeds.subList(start, Math.min(feeds.size(), start + PAGE)).stream()
          .map(f -> feed(f, (String) student.get("child"), (String) call.viewer.get("id"))).toList();
    }

    private Map<String, Object> visibleFeed(Call call) {
      Map<String, Object> feed = entity(call.group(1));
      Map<String, Object> student = entity(call.header("X-Student-Id"));
      return feed != null && student != null && Fetchers.visible(store, feed, student) ? feed : null;
    }
  }

  List<Object> childrenOf(Map<String, Object> guardian) {
    return guardian.get("children") instanceof List<?> l ? new ArrayList<>(l) : List.of();
  }

  static List<String> ids(Object list) {
    List<String> out = new ArrayList<>();
    if (list instanceof List<?> l) l.forEach(v -> out.add(String.valueOf(id(v))));
    return out;
  }

  // ---------------------------------------------------------------- book host (absolute /api paths)

  /** A book's pages: its album's, less one for each of the term's feeds taken out of the book. */
  static int pages(Store store, Map<String, Object> album) {
    long out = Book.termFeeds(store, String.valueOf(id(album.get("student"))), String.valueOf(id(album.get("term")))).stream()
        .filter(f -> f.get("book") instanceof Map<?, ?> book && Boolean.FALSE.equals(book.get("show"))).count();
    return ((Number) album.get("pageNumber")).intValue() - (int) out;
  }

  private final class Book {
    void register() {
      server.route("GET", "api/students/{student}/contents", false, call -> {
        List<Map<String, Object>> items = termFeeds(store, call.group(1), call.param("term")).stream().map(this::item).toList();
        int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
        int least = call.param("least") == null ? 20 : Math.max(1, Integer.parseInt(call.param("least")));
        int from = Math.min(items.size(), (page - 1) * least);
        return ok(map("page", page, "size", least, "total", items.size(), "list", items.subList(from, Math.min(items.size(), from + least))));
      });
      server.route("GET", "api/students/{student}/meta", false, call -> {
        Map<String, Object> album = store.where("Album", "student", call.group(1)).stream()
            .filter(a -> Store.matches(a.get("term"), call.param("term"))).findFirst().orElse(null);
        Map<String, Object> meta = album == null ? null : cast(album.get("meta"));
        return ok(meta == null ? null
            : map("startTime", meta.get("startAt"), "endTime", meta.get("endAt"), "pageNumber", pages(store, album)));
      });
      server.route("GET", "api/term/{term}", false, call -> {
        Map<String, Object> term = entity(call.group(1));
        if (term == null) return error(404, "no such term");
        // the publisher checks a post's time against the term's startTime and endTime
        Map<String, Object> out = new LinkedHashMap<>(term);
        out.put("startTime", term.get("startDate"));
        out.put("endTime", term.get("endDate"));
        return ok(out);
      });
      server.route("GET", "api/students/{student}/contents/feeds/{feed}", false, call -> detail(call.group(2)));
      server.route("GET", "api/students/{student}/observes/{feed}/terms/{term}", false, call -> detail(call.group(2)));
      server.route("PUT", "api/students/{student}/contents/feeds/{feed}", false, call -> update(call.group(2), call.json()));
      server.route("PUT", "api/students/{student}/observes/{feed}", false, call -> update(call.group(2), call.json()));
      server.route("PUT", "api/students/{student}/contents", false, call -> {
        for (Object item : Store.GSON.fromJson(call.text(), List.class)) update(String.valueOf(id(cast(item).get("id"))), cast(item));
        return ok("ok");
      });
    }

    private static List<Map<String, Object>> termFeeds(Store store, String student, String term) {
      List<Map<String, Object>> out = new ArrayList<>();
      Map<String, Object> child = store.entity(String.valueOf(value(store.entity(student), "child")));
      for (Map<String, Object> feed : store.all("Feed")) {
        Object metadata = feed.get("metadata");
        Map<String, Object> meta = metadata instanceof Map<?, ?> ? cast(metadata) : metadata == null ? null : store.entity(String.valueOf(metadata));
        if (Store.matches(feed.get("term"), term) && (Store.matches(feed.get("student"), student)
            || Store.matches(value(meta, "child"), value(child, "id")))) out.add(feed);
      }
      return out;
    }

    private Map<String, Object> item(Map<String, Object> feed) {
      Map<String, Object> meta = entity(feed.get("metadata"));
      Map<String, Object> book = feed.get("book") instanceof Map<?, ?> m ? cast(m) : Map.of();
      List<Object> images = value(meta, "images") instanceof List<?> l ? new ArrayList<>(l) : new ArrayList<>();
      Map<String, Object> audio = entity(value(meta, "audio"));
      Map<String, Object> video = entity(value(meta, "video"));
      // the book's media: audios apart, images and the video in one list (BookResource), each shown until taken out
      List<Object> medias = new ArrayList<>();
      for (Object ref : images) {
        Map<String, Object> image = image(ref);
        image.put("show", true);
        image.put("type", "image");
        image.put("image", image(ref));
        medias.add(image);
      }
      if (video != null) medias.add(map("id", id(video), "url", video.get("url"), "show", true, "type", "video",
          "duration", video.get("duration"), "image", image(video.get("image"))));
      List<Object> audios = audio == null ? List.of()
          : List.of(map("id", id(audio), "url", audio.get("url"), "show", true, "duration", audio.get("duration")));
      // the creator as the book names them: the guardian's role towards the child, or the teacher (an examination's
      // creator is its record's)
      Map<String, Object> exam = entity(value(meta, "studentsExamination"));
      Object creator = exam == null ? value(meta, "creator")
          : value(cast(exam.getOrDefault("physicalExamination", exam.get("physicalFitness"))), "creator");
      Map<String, Object> teacher = teacher(creator);
      Object role = teacher != null ? teacher.get("nickname") + "老师" : value(guardian(creator, value(meta, "child")), "role");
      // the book names a feed's kind by its GraphQL type (GuardianTaskFeed, ...)
      return map("contentType", "feed", "type", value(meta, "__typename"), "feedType", value(meta, "__typename"), "id", id(feed),
          "role", role, "title", Objects.toString(book.getOrDefault("title", value(meta, "title")), ""),
          "image", images.isEmpty() ? "" : value(entity(images.get(0)), "url"),
          "content", Objects.toString(book.getOrDefault("content", value(meta, "content")), ""), "subjectID", id(feed.get("term")),
          "subject", value(entity(feed.get("term")), "name"), "happenedAt", feed.get("happenedAt"),
          "show", book.getOrDefault("show", true),
          "resource", book.containsKey("resource") ? book.get("resource") : map("audios", audios, "medias", medias),
          "isWorksShow", Boolean.TRUE.equals(feed.get("isWorksShow")), "feed_sort", book.getOrDefault("feed_sort", 0));
    }

    private Object detail(String feedId) {
      Map<String, Object> feed = entity(feedId);
      return feed == null ? error(404, "no such feed") : ok(item(feed));
    }

    /** Keeps the book's own title, content, visibility, media and order of a feed; the feed itself stays. */
    private Object update(String feedId, Map<String, Object> item) {
      Map<String, Object> feed = entity(feedId);
      if (feed == null) return error(404, "no such feed");
      Map<String, Object> book = new HashMap<>();
      for (String key : List.of("title", "content", "show", "feed_sort", "resource")) {
        if (item.containsKey(key)) book.put(key, item.get(key));
      }
      feed.put("book", book);
      if (item.containsKey("isWorksShow")) feed.put("isWorksShow", item.get("isWorksShow"));
      return ok(item(feed));
    }
  }
}
