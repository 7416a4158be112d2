/*
 * Stand-in for the older app's REST API, which can't be had: base + "legacy/?s=guardian/<endpoint>",
 * answered from the same Store as the current API (guardians, children, feeds with their likes and comments,
 * images, orders). Each answer is {"code":"success"|"error","msg":...,"data":...}. The token comes as the
 * "token" parameter (or header). A legacy "guardian" is one guardian of one child: its id is "<guardian>_<child>", and
 * posts, comments and likes name their author "g_<guardian>_<child>" (a teacher "t_<teacher>").
 * Uploads go to the OSS endpoint base + "legacy/oss", which the SDK sends to the host's /parentapp/<key> (plain
 * PutObject signed with the user's token as its secret and the guardian's id as its key id; a post's pictures name
 * their task in the callback),
 * and are served back at base + "legacy/img/<key>".
 */
package standin;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.StandInServer.Call;
import standin.StandInServer.Reply;

final class Legacy {
  /** The older app's OSS bucket: the SDK sends its objects to the endpoint's host as /<bucket>/<key>. */
  private static final String BUCKET = "parentapp";

  private static final int PAGE = 10;
  /** The zone of the stored times, which RestApi.now() writes and the current app reads. */
  private static final ZoneId ZONE = ZoneId.systemDefault();

  private final StandInServer server;
  private final Store store;
  /** The current API's collecting of a post's pictures, which the older app's picking shares. */
  private final Fetchers fetchers;
  private final Map<String, Endpoint> endpoints = new HashMap<>();
  /** The endpoints answered before sign-in. */
  private final java.util.Set<String> open = new java.util.HashSet<>();

  interface Endpoint {
    Object answer(Call call, Map<String, Object> guardian) throws Exception;
  }

  Legacy(StandInServer server) {
    this.server = server;
    this.store = server.store;
    this.fetchers = new Fetchers(new GraphQLApi(server));
  }

  void register() {
    server.route("GET", "legacy/", true, this::dispatch);
    server.route("POST", "legacy/", true, this::dispatch);
    server.route("PUT", BUCKET + "/**", true, this::putObject);
    server.route("GET", "legacy/img/**", true, this::image);
    open("auth/get_password", this::sendCode);
    open("auth/login_v2", this::login);
    on("auth/get_childs", (call, g) -> list(g.get("children")).stream()
        .map(child -> relation(g, store.entity(String.valueOf(child)))).toList());
    on("me/choosechild", (call, g) -> {
      String[] ids = str(call.param("id")).split("_");
      if (ids.length != 2 || !ids[0].equals(g.get("id")) || !Store.matches(g.get("children"), ids[1])) throw new Refused("孩子不存在");
      g.put("loggedInChildId", ids[1]);
      Map<String, Object> child = store.entity(ids[1]);
      g.put("loggedInStudentId", String.valueOf(list(child.get("students")).get(0)));
      return "";
    });
    on("weibo/index_v2", this::timeline);
    on("weibo/getcircle", (call, g) -> map("list", page(call, classFeeds(g).stream()
        .filter(f -> call.param("weibo_id") == null || f.get("id").equals(call.param("weibo_id"))).toList()).stream()
        .map(post -> "1".equals(post.get("type")) ? withPicks(post, g) : post).toList(), "child_name", value(child(g), "name")));
    on("weibo/getweibo", this::weibo);
    on("weibo/getteacherweibo", (call, g) -> weibo(call, g) instanceof Map<?, ?> post ? withPicks(RestApi.cast(post), g) : "-1");
    on("weibo/getteachercircle", this::teacherCircle);
    on("weibo/pickphoto", this::pick);
    on("weibo/assess", (call, g) -> {
      List<Map<String, Object>> listed = assessments(g).stream()
          .skip((call.param("page") == null ? 0 : Long.parseLong(call.param("page"))) * PAGE).limit(PAGE).toList();
      listed.stream().filter(a -> Integer.valueOf(0).equals(a.get("has_read"))).map(a -> store.entity(str(a.get("id"))))
          .forEach(record -> record.put("readBy", Fetchers.append(record.get("readBy"), g.get("loggedInChildId"))));
      return map("list", listed, "last_login_time", 0, "child_name", value(child(g), "name"));
    });
    on("weibo/get_assess_count", (call, g) -> unreadAssessments(g));
    on("weibo/index", (call, g) -> map("list", weibo(call, g) instanceof Map<?, ?> post ? List.of(post) : List.of()));
    on("weibo/addstorys", (call, g) -> {
      Map<String, Object> feed = seen(g, call.param("weibo_id"));
      if (str(call.param("content")).isBlank()) throw new Refused("宝贝故事不能为空");
      List<Map<String, Object>> stories = othersStories(feed, g);
      stories.add(map("id", store.newId(), "creatorId", g.get("id"), "childId", g.get("loggedInChildId"),
          "content", call.param("content"), "createdAt", RestApi.now()));
      feed.put("stories", stories);
      return "";
    });
    on("weibo/remove_story", (call, g) -> {
      Map<String, Object> feed = seen(g, call.param("weibo_id"));
      feed.put("stories", othersStories(feed, g));
      return "";
    });
    on("weibo/like", this::like);
    on("weibo/comment", this::comment);
    on("weibo/removecomment", this::removeComment);
    on("weibo/removeweibo", (call, g) -> {
      Map<String, Object> feed = seen(g, call.param("weibo_id"));
      if (!Store.matches(RestApi.cast(feed.get("metadata")).get("creator"), g.get("id"))) throw new Refused("只能删除自己的动态");
      Fetchers.removeFeed(store, feed);
      return "";
    });
    on("weibo/publish", this::publish);
    on("grow/publish", this::publish); // the booklet's post, whose pictures come as a JSON list
    on("message/getmessage", this::messageEntries);
    on("message/getcomemntslikes", this::commentsAndLikes);
    on("message/getnoticelist", this::notices);
    on("message/gettasks", this::tasks);
    on("message/banner", (call, g) -> store.all("HomeBanner").stream().filter(b -> Boolean.TRUE.equals(b.get("isShow")))
        .map(b -> map("img_url", str(b.get("url")), "href", str(b.get("href")), "created_at", str(b.get("startAt")),
            "updated_at", str(b.get("endAt")))).toList());
    on("group/index_v2", (call, g) -> map("mythumb", key(g.get("avatarUrl")), "child_name", child(g).get("name"),
        "role", str(Fetchers.byGuardian(child(g), "role", g)), "unpay_order_num", unpaid(g),
        "is_main", Boolean.TRUE.equals(Fetchers.byKey(g.get("isMain"), child(g).get("id"))) ? "1" : "0"));
    on("me/getconfig_v2", (call, g) -> map("name", str(g.get("name")), "role", str(Fetchers.byGuardian(child(g), "role", g)),
        "phone", str(g.get("phone"))));
    on("me/editguardian", (call, g) -> {
      if (!"name".equals(call.param("field")) || str(call.param("value")).isBlank()) throw new Refused("姓名不能为空");
      g.put("name", call.param("value"));
      return "";
    });
    on("me/get_ver", (call, g) -> {
      if (store.first("Guardian", "phone", call.param("phone")) != null) throw new Refused("该手机号已被使用");
      store.sendSmsCode(call.param("phone"));
      return "";
    });
    on("me/changephone", (call, g) -> {
      if (!str(call.param("old_phone")).equals(g.get("phone"))) throw new Refused("原手机号不正确");
      if (store.first("Guardian", "phone", call.param("phone")) != null) throw new Refused("该手机号已被使用");
      if (!store.checkSmsCode(call.param("phone"), call.param("ver"), true)) throw new Refused("验证码错误");
      g.put("phone", call.param("phone"));
      return "";
    });
    on("me/logout", (call, g) -> {
      store.revokeToken(call.param("token"));
      return "";
    });
    on("me/child", this::childProfile);
    on("me/editchild", this::editChild);
    on("group/changethumb", (call, g) -> {
      child(g).put("avatarUrl", server.base + "legacy/img/" + call.param("thumb"));
      return "";
    });
    on("group/changemythumb", (call, g) -> {
      g.put("avatarUrl", server.base + "legacy/img/" + call.param("mythumb"));
      return "";
    });
    on("group/getmember", this::members);
    on("group/addmember", this::addMember);
    on("book/marketpage", this::marketPage);
    on("book/setprintinfo", this::makeOrder);
    on("book/makeorder", this::order);
    on("book/getorder", this::orders);
    on("book/getpages", this::pages);
    on("book/setstar", (call, g) -> {
      int star = Integer.parseInt(str(call.param("star")));
      if (star < 1 || star > 5) throw new Refused("请选择1到5颗星");
      Fetchers.setByGuardian(currentAlbum(g), "star", g, star);
      return "";
    });
    on("book/verifyCoupon", (call, g) -> {
      throw new Refused("优惠券不存在或已过期"); // the stand-in holds no coupons
    });
    on("me/gethealthynew", (call, g) -> store.where("StudentsExamination", "student", student(g).get("id")).stream()
        .filter(e -> "PHYSICAL_EXAMINATION".equals(e.get("examinationType")))
        .map(e -> map("month", str(e.get("happenedAt")).substring(0, 7).replace("-", ""), "tall", str(e.get("height")),
            "tall_status", str(e.get("heightAssessment")), "weigh", str(e.get("weight")),
            "weigh_status", str(e.get("weightAssessment")), "leftvision", str(e.get("leftEye")), "rightvision", str(e.get("rightEye"))))
        .toList());
    on("book/getaddress", (call, g) -> address(g));
    on("book/setaddress", (call, g) -> {
      if (str(call.param("name")).isBlank() || str(call.param("address")).isBlank()) throw new Refused("请填写完整的收货地址");
      Map<String, Object> address = map();
      for (String field : List.of("name", "phone", "province", "city", "area", "address")) address.put(field, str(call.param(field)));
      g.put("deliveryAddress", address);
      return "";
    });
    on("book/getalipaypid", this::prepay);
    on("book/getweixinpid", this::prepay);
  }

  private void open(String name, Endpoint endpoint) {
    open.add(name);
    endpoints.put(name, endpoint);
  }

  private void on(String name, Endpoint endpoint) {
    endpoints.put(name, endpoint);
  }

  private Object dispatch(Call call) throws Exception {
    String name = String.valueOf(call.param("s")).replaceFirst("^guardian/", "");
    Endpoint endpoint = endpoints.get(name);
    if (endpoint == null) return new Reply(404, error("no such endpoint " + name, null));
    Map<String, Object> guardian = store.entity(store.guardianOfToken(call.param("token") != null ? call.param("token") : call.header("token")));
    if (!open.contains(name) && guardian == null) return error("身份过期，请重新登录", "invalid_token");
    try {
      return map("code", "success", "data", endpoint.answer(call, guardian));
    } catch (Refused e) {
      return error(e.getMessage(), null);
    }
  }

  private static Map<String, Object> error(String msg, String msgCode) {
    return map("code", "error", "msg", msg, "msg_code", msgCode == null ? "error" : msgCode, "data", "");
  }

  /** An answer the API gives as {"code":"error","msg":...}. */
  static final class Refused extends RuntimeException {
    Refused(String msg) {
      super(msg);
    }
  }

  // ---------------------------------------------------------------- sign-in

  private Object sendCode(Call call, Map<String, Object> none) {
    if (store.first("Guardian", "phone", call.param("phone")) == null) throw new Refused("该手机号尚未加入班级");
    store.sendSmsCode(call.param("phone"));
    return "";
  }

  private Object login(Call call, Map<String, Object> none) {
    Map<String, Object> guardian = store.first("Guardian", "phone", call.param("phone"));
    if (guardian == null || !store.checkSmsCode(call.param("phone"), call.param("code"), true)) throw new Refused("验证码错误");
    List<Map<String, Object>> children = new ArrayList<>();
    for (Object child : list(guardian.get("children"))) {
      children.add(relation(guardian, store.entity(String.valueOf(child))));
    }
    if (children.size() == 1) guardian.put("loggedInChildId", String.valueOf(list(guardian.get("children")).get(0)));
    return map("token", store.issueToken((String) guardian.get("id")),
        "first_login", Boolean.FALSE.equals(guardian.get("joined")) ? "1" : "0", "guardian", children);
  }

  /** One guardian of one child, as login lists them. */
  private Map<String, Object> relation(Map<String, Object> guardian, Map<String, Object> child) {
    Map<String, Object> clazz = clazz(child);
    return map("id", guardian.get("id") + "_" + child.get("id"), "kind_id", value(clazz, "kindergarten"),
        "child_name", child.get("name"), "role", str(Fetchers.byGuardian(child, "role", guardian)),
        "birthday", str(child.get("birthday")), "thumb", key(child.get("avatarUrl")));
  }

  // ---------------------------------------------------------------- posts

  private Object timeline(Call call, Map<String, Object> g) {
    Map<String, Object> child = child(g);
    List<Map<String, Object>> feeds = classFeeds(g).stream().filter(f -> "TEACHER_ACTIVITY".equals(f.get("type"))
        || Store.matches(f.get("child"), child.get("id"))).toList();
    return map("list", page(call, feeds), "thumb", key(child.get("avatarUrl")), "child_name", child.get("name"),
        "birthday", str(child.get("birthday")), "last_login_time", 0, "unpay_order_num", unpaid(g), "assess_count", unreadAssessments(g));
  }

  private long unpaid(Map<String, Object> g) {
    return store.where("Order", "student", student(g).get("id")).stream().filter(o -> "UNPAID".equals(o.get("status"))).count();
  }

  /** The posts of the child's class the child may see, newest first (teachers' and families' activities, tasks and collections). */
  private List<Map<String, Object>> classFeeds(Map<String, Object> g) {
    Map<String, Object> student = student(g);
    return store.all("Feed").stream()
        .filter(f -> List.of("TEACHER_ACTIVITY", "GUARDIAN_ACTIVITY", "GUARDIAN_TASK", "TEACHER_COLLECTION", "GUARDIAN_COLLECTION")
            .contains(f.get("type")))
        .filter(f -> Fetchers.visible(store, f, student))
        .sorted(Comparator.comparing((Map<String, Object> f) -> String.valueOf(f.get("happenedAt"))).reversed()).toList();
  }

  private List<Map<String, Object>> page(Call call, List<Map<String, Object>> feeds) {
    int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
    return feeds.stream().skip((long) page * PAGE).limit(PAGE).map(this::weibo).toList();
  }

  private Object weibo(Call call, Map<String, Object> g) {
    Map<String, Object> feed = store.entity(call.param("weibo_id"));
    if (feed == null || !"Feed".equals(feed.get("__typename")) || !Fetchers.visible(store, feed, student(g))) return "-1";
    Map<String, Object> post = weibo(feed);
    // The pictures of the post that the child has collected.
    post.put("picks", list(post.get("pics")).stream()
        .filter(p -> Store.matches(value(store.entity(str(((Map<?, ?>) p).get("id"))), "isCollected"), g.get("loggedInChildId"))).toList());
    // The family may add its story to a post it did not write, once.
    String me = "g_" + g.get("id") + "_" + g.get("loggedInChildId");
    boolean told = me.equals(post.get("create_id"))
        || list(post.get("storys")).stream().anyMatch(s -> me.equals(((Map<?, ?>) s).get("create_id")));
    post.put("en_addstory", told ? "0" : "1");
    return post;
  }

  /** A feed as the older API's post ("weibo"). */
  private Map<String, Object> weibo(Map<String, Object> feed) {
    Map<String, Object> meta = RestApi.cast(feed.get("metadata"));
    Map<String, Object> creator = store.entity(str(meta.get("creator")));
    boolean teacher = creator != null && "Teacher".equals(creator.get("__typename"));
    Map<String, Object> child = store.entity(str(meta.get("child")));
    Map<String, Object> out = new LinkedHashMap<>();
    out.put("weibo_id", feed.get("id"));
    out.put("type", teacher ? "1" : "2");
    out.put("create_id", teacher ? "t_" + value(creator, "id") : "g_" + value(creator, "id") + "_" + value(child, "id"));
    out.put("author", author(creator, child));
    out.put("title", str(meta.get("title")));
    out.put("content", str(meta.get("content")));
    out.put("create_time", seconds(feed.get("happenedAt")));
    List<Map<String, Object>> pics = new ArrayList<>();
    for (Object id : list(meta.get("images"))) {
      Map<String, Object> image = store.entity(String.valueOf(id));
      if (image != null) pics.add(map("id", image.get("id"), "src", key(image.get("uri")), "width", image.get("width"),
          "height", image.get("height")));
    }
    out.put("pics", pics);
    out.put("thumb_count", pics.size());
    Map<String, Object> audio = store.entity(str(meta.get("audio")));
    out.put("audio", audio == null ? "" : key(audio.get("uri")));
    out.put("audio_second", audio == null ? "" : str(audio.get("duration")));
    out.put("is_private", "ONLY_SELF".equals(feed.get("visibleType")) ? "1" : "0");
    out.put("is_draft", list(feed.get("pendingUploads")).isEmpty() ? "0" : "1");
    if (meta.get("teacherTaskFeed") != null) out.put("done_task", meta.get("teacherTaskFeed"));
    List<Map<String, Object>> stories = new ArrayList<>(RestApi.list(feed.get("stories")));
    Map<String, Object> source = store.entity(str(meta.get("sourceFeedId")));
    if (source != null) {
      // A collection is the family's note on the post it quotes (type 13): its words lead its stories.
      Map<String, Object> quoted = weibo(source);
      out.put("type", "13");
      out.put("author", quoted.get("author"));
      out.put("parent_id", source.get("id"));
      out.put("parent", map("weibo_id", source.get("id"), "create_user", quoted.get("author"), "title", quoted.get("title"),
          "content", quoted.get("content")));
      out.put("parent_info", out.get("parent"));
      stories.add(0, map("creatorId", meta.get("creator"), "childId", meta.get("child"), "content", str(meta.get("content")),
          "createdAt", feed.get("createdAt")));
    }
    out.put("storys", stories.stream().map(story -> {
      Map<String, Object> row = actor(story, "create_id");
      row.put("content", story.get("content"));
      row.put("create_time", seconds(story.get("createdAt")));
      return row;
    }).toList());
    out.put("likes", likes(feed));
    out.put("comments", comments(feed));
    return out;
  }

  private Map<String, Object> author(Map<String, Object> creator, Map<String, Object> child) {
    boolean teacher = creator != null && "Teacher".equals(creator.get("__typename"));
    String role = teacher ? "" : str(Fetchers.byGuardian(child, "role", creator));
    String name = teacher ? str(value(creator, "name")) : str(value(child, "name")) + role;
    return map("create_type", teacher ? "1" : "2", "full_name", name, "role", role, "child_name", str(value(child, "name")),
        "thumb", key(value(teacher ? creator : child, "avatarUrl")), "mythumb", key(value(creator, "avatarUrl")));
  }

  /** Who made a like or comment: "t_<teacher>" or "g_<guardian>_<child>", with their name and picture. */
  private Map<String, Object> actor(Map<String, Object> item, String idKey) {
    Map<String, Object> creator = store.entity(str(item.get("creatorId")));
    boolean teacher = creator != null && "Teacher".equals(creator.get("__typename"));
    Map<String, Object> child = store.entity(str(item.get("childId")));
    return map(idKey, teacher ? "t_" + item.get("creatorId") : "g_" + item.get("creatorId") + "_" + item.get("childId"),
        "create_user", author(creator, child));
  }

  private List<Map<String, Object>> likes(Map<String, Object> feed) {
    return RestApi.list(feed.get("likeList")).stream().map(like -> actor(like, "uid")).toList();
  }

  private List<Map<String, Object>> comments(Map<String, Object> feed) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> comment : RestApi.list(feed.get("commentList"))) {
      Map<String, Object> row = actor(comment, "create_id");
      row.put("id", comment.get("id"));
      row.put("content", comment.get("content"));
      row.put("create_time", seconds(comment.get("createdAt")));
      Map<String, Object> target = store.entity(str(comment.get("parentId")));
      if (target != null) {
        Map<String, Object> to = actor(target, "touid");
        row.put("touid", to.get("touid"));
        row.put("to_user", to.get("create_user"));
      }
      out.add(row);
    }
    return out;
  }

  /** The post's stories (its families' words, one each) other than the guardian's own for the child. */
  private List<Map<String, Object>> othersStories(Map<String, Object> feed, Map<String, Object> g) {
    return new ArrayList<>(RestApi.list(feed.get("stories")).stream()
        .filter(s -> !Store.matches(s.get("creatorId"), g.get("id")) || !Store.matches(s.get("childId"), g.get("loggedInChildId"))).toList());
  }

  /** A post the child may see, else refused. */
  private Map<String, Object> seen(Map<String, Object> g, String id) {
    Map<String, Object> feed = store.entity(id);
    if (feed == null || !"Feed".equals(feed.get("__typename")) || !Fetchers.visible(store, feed, student(g))) {
      throw new Refused("不存在该动态或者该动态已删除");
    }
    return feed;
  }

  /** Likes the post, or takes the guardian's like back. */
  private Object like(Call call, Map<String, Object> g) {
    Map<String, Object> feed = seen(g, call.param("id"));
    String child = str(g.get("loggedInChildId"));
    Map<String, Object> mine = RestApi.list(feed.get("likeList")).stream()
        .filter(l -> Store.matches(l.get("creatorId"), g.get("id")) && Store.matches(l.get("childId"), child)).findFirst().orElse(null);
    if (mine == null) Fetchers.like(store, feed, g, child);
    else Fetchers.unlike(store, (String) mine.get("id"));
    return map("is_success", mine == null ? "1" : "0", "list", likes(feed));
  }

  private Object comment(Call call, Map<String, Object> g) {
    Map<String, Object> feed = seen(g, call.param("id"));
    if (str(call.param("content")).isBlank()) throw new Refused("评论内容不能为空");
    String reply = str(call.param("reply_id"));
    String child = str(g.get("loggedInChildId"));
    List<Map<String, Object>> before = store.all("Message");
    Fetchers.comment(store, feed, g, child, call.param("content"), reply.isEmpty() || reply.equals("0") ? null : reply);
    Map<String, Object> target = store.entity(reply);
    if (target != null && "Guardian".equals(value(store.entity(str(target.get("creatorId"))), "__typename"))
        && !Store.matches(target.get("creatorId"), g.get("id"))) {
      // A reply to another guardian's comment is a 回复你 message to that family: the post's message if it went there,
      // else its own.
      Map<String, Object> message = store.all("Message").stream()
          .filter(m -> !before.contains(m) && Store.matches(m.get("child"), target.get("childId"))).findFirst()
          .orElseGet(() -> store.add("Message", map("child", target.get("childId"), "clazz", feed.get("clazz"),
              "creatorName", Fetchers.creatorName(store, g, child), "avatar", value(store.entity(child), "avatarUrl"),
              "content", call.param("content"), "type", "COMMENT", "createdAt", RestApi.now(), "feedId", feed.get("id"),
              "feedType", feed.get("type"), "isDeleted", false, "isRead", false,
              "preview", map("type", "TEXT", "content", str(RestApi.cast(feed.get("metadata")).get("content"))))));
      message.put("replyId", reply);
    }
    return map("list", comments(feed));
  }

  private Object removeComment(Call call, Map<String, Object> g) {
    Map<String, Object> comment = store.entity(call.param("id"));
    if (comment == null || !Store.matches(comment.get("creatorId"), g.get("id"))) throw new Refused("只能删除自己的评论");
    Fetchers.uncomment(store, call.param("id"));
    return "";
  }

  /**
   * The teachers' posts of the child's class, newest first, with what the family has collected from each:
   * is_present keeps the current term's, un_picked those not collected yet, weibo_id the one post.
   */
  private Object teacherCircle(Call call, Map<String, Object> g) {
    Object term = value(clazz(child(g)), "term");
    List<Map<String, Object>> feeds = classFeeds(g).stream().filter(f -> "TEACHER_ACTIVITY".equals(f.get("type")))
        .filter(f -> call.param("weibo_id") == null || f.get("id").equals(call.param("weibo_id")))
        .filter(f -> !"1".equals(call.param("is_present")) || Store.matches(f.get("term"), term))
        .filter(f -> !"1".equals(call.param("un_picked")) || collection(g, f.get("id")) == null).toList();
    return map("list", page(call, feeds).stream().map(post -> withPicks(post, g)).toList(), "child_name", value(child(g), "name"));
  }

  /** A teacher's post with the pictures the family has collected from it ("picks"; its collection as "mine") and its words ("story"). */
  private Map<String, Object> withPicks(Map<String, Object> post, Map<String, Object> g) {
    Map<String, Object> collection = collection(g, post.get("weibo_id"));
    Map<String, Object> meta = collection == null ? Map.of() : RestApi.cast(collection.get("metadata"));
    post.put("picks", list(meta.get("images")).stream().map(id -> map("id", id)).toList());
    post.put("story", str(meta.get("content")));
    post.put("mine", collection == null ? null : weibo(collection));
    return post;
  }

  /** The child's collection of a post's pictures, if the family has collected any. */
  private Map<String, Object> collection(Map<String, Object> g, Object feedId) {
    return store.where("Feed", "student", student(g).get("id")).stream()
        .filter(f -> Store.matches(RestApi.cast(f.get("metadata")).get("sourceFeedId"), feedId)).findFirst().orElse(null);
  }

  /** Collects the chosen pictures of a post for the child's booklet and drops the others, with the family's words. */
  private Object pick(Call call, Map<String, Object> g) {
    Map<String, Object> feed = seen(g, call.param("weibo_id"));
    List<String> picked = List.of(str(call.param("photo_ids")).split(","));
    for (Object image : list(RestApi.cast(feed.get("metadata")).get("images"))) {
      fetchers.collect(g.get("id"), feed.get("id"), image, student(g), picked.contains(String.valueOf(image)));
    }
    Map<String, Object> collection = collection(g, feed.get("id"));
    if (collection != null) RestApi.cast(collection.get("metadata")).put("content", str(call.param("content")));
    return "";
  }

  /**
   * The child's assessments, newest first: stage stars (type 7), the teachers' remarks (8) and physical
   * examinations (6), each read once listed.
   */
  private List<Map<String, Object>> assessments(Map<String, Object> g) {
    Map<String, Object> student = student(g);
    Map<String, Object> teacher = store.entity(str(list(value(clazz(child(g)), "teachers")).stream().findFirst().orElse(null)));
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> r : store.where("EvaluationStarRecord", "student", student.get("id"))) {
      out.add(assessment(r, 7, r.get("happenedAt"), r.get("title") + "：" + r.get("level") + "星", teacher, student));
    }
    for (Map<String, Object> r : store.where("EvaluationRemarkRecord", "student", student.get("id"))) {
      out.add(assessment(r, 8, r.get("happenedAt"), r.get("teacherContent"), teacher, student));
    }
    for (Map<String, Object> e : store.where("StudentsExamination", "student", student.get("id"))) {
      if (!"PHYSICAL_EXAMINATION".equals(e.get("examinationType"))) continue;
      Map<String, Object> exam = RestApi.cast(e.get("physicalExamination"));
      out.add(assessment(e, 6, e.get("happenedAt"), value(exam, "title"), store.entity(str(value(exam, "creator"))), student));
    }
    out.sort(Comparator.comparing((Map<String, Object> a) -> Long.parseLong(str(a.get("create_time")))).reversed());
    return out;
  }

  private Map<String, Object> assessment(Map<String, Object> record, int type, Object time, Object content,
      Map<String, Object> teacher, Map<String, Object> student) {
    return map("id", str(record.get("id")), "type", type, "author", author(teacher, null), "create_time", seconds(time),
        "has_read", Store.matches(record.get("readBy"), student.get("child")) ? 1 : 0, "assess_content", str(content),
        "web_url", server.base + "h5/evaluation/" + student.get("id"));
  }

  private long unreadAssessments(Map<String, Object> g) {
    return assessments(g).stream().filter(a -> Integer.valueOf(0).equals(a.get("has_read"))).count();
  }

  /**
   * A family post of the child. Its pictures and audio are local paths of the phone: the post waits for them
   * (is_draft) and the answer lists one upload task each, which the app's upload service sends to OSS.
   */
  private Object publish(Call call, Map<String, Object> g) {
    Map<String, Object> student = student(g);
    Map<String, Object> meta = map("__typename", "GuardianActivityFeed", "id", store.newId(), "title", str(call.param("title")),
        "content", str(call.param("content")), "child", student.get("child"), "creator", g.get("id"),
        "images", new ArrayList<>(), "medias", new ArrayList<>(), "audio", null, "video", null, "showHappenedAt", true);
    String time = call.param("create_time");
    String happened = time == null || time.isEmpty() ? RestApi.now()
        : LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(Long.parseLong(time)), ZONE).format(RestApi.TIME);
    Map<String, Object> feed = store.add("Feed", map("type", "GUARDIAN_ACTIVITY", "typeName", "GUARDIAN_ACTIVITY",
        "clazz", student.get("clazz"), "term", value(store.entity(str(student.get("clazz"))), "term"), "student", student.get("id"),
        "child", student.get("child"), "happenedAt", happened, "createdAt", RestApi.now(),
        "visibleType", "1".equals(call.param("is_private")) ? "ONLY_SELF" : "GUARDIANS_TEACHERS", "isWorksShow", false,
        "likeList", new ArrayList<>(), "commentList", new ArrayList<>(), "metadata", meta));
    List<Map<String, Object>> tasks = new ArrayList<>();
    List<String> files = new ArrayList<>();
    for (String pic : str(call.param("pics")).replaceAll("[\\[\\]\"]", "").split(",")) if (!pic.isEmpty()) files.add(pic);
    String audio = str(call.param("audio"));
    if (!audio.isEmpty()) files.add(audio);
    for (int i = 0; i < files.size(); i++) {
      boolean picture = i < files.size() - (audio.isEmpty() ? 0 : 1);
      tasks.add(map("id", store.newId(), "weibo_id", feed.get("id"), "local_url", files.get(i), "type", picture ? "1" : "2",
          "order_num", String.valueOf(i), "callback_url", server.base + "legacy/oss/callback",
          "audio_second", str(call.param("audio_second"))));
    }
    feed.put("pendingUploads", new ArrayList<>(tasks));
    return tasks;
  }

  /** The OSS upload: stores the object; with a post's upload task named in the callback, adds it to the post. */
  private Object putObject(Call call) throws Exception {
    String auth = str(call.header("Authorization"));
    String keyId = auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.lastIndexOf(':')) : "";
    String key = Call.decode(call.group(1));
    // The key id is the legacy guardian's id ("<guardian>_<child>"); the secret, a token it signed in with, is not sent.
    String signature = auth.substring(auth.lastIndexOf(':') + 1);
    // The key id is cut at its first "_" to pick a guardian, and each token that guardian holds is
    // tried as the secret. OSS checks the signature against the single secret of the AccessKeyId.
    // OSS also refuses a request whose Date is too far from its own clock; no time check is made
    // here.
    if (store.tokensOf(keyId.split("_")[0]).stream().noneMatch(token -> signature.equals(sign(call, key, token)))) {
      // OSS answers a failed signature with 403 and an XML body that also carries Message,
      // RequestId and further fields; this stub sends only the Code element.
      return new Reply(403, "<Error><Code>SignatureDoesNotMatch</Code></Error>");
    }
    store.putObject(key, call.body);
    // The ETag here is the hex of Java's Arrays.hashCode over the body. For a simple PutObject,
    // OSS gives the MD5 digest of the object instead.
    call.exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(call.body)) + "\"");
    call.exchange.getResponseHeaders().set("x-oss-request-id", java.util.UUID.randomUUID().toString());
    String callback = call.header("x-oss-callback");
    // The callback is handled in-process rather than sent anywhere. OSS, after storing the object,
    // would POST to the callback URL named in x-oss-callback and pass that server's reply back to
    // the client. Here the task named by "x:id" in the callback variables is looked up directly,
    // and the client always gets {"Status":"OK"}.
    if (callback == null) return "";
    String vars = call.header("x-oss-callback-var");
    Map<String, Object> custom = vars == null ? Map.of() : Store.GSON.fromJson(unbase64(vars), Map.class);
    String taskId = str(custom.get("x:id"));
    for (Map<String, Object> feed : store.all("Feed")) {
      for (Map<String, Object> task : RestApi.list(feed.get("pendingUploads"))) {
        if (!taskId.equals(task.get("id"))) continue;
        Map<String, Object> meta = RestApi.cast(feed.get("metadata"));
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(call.body));
        boolean picture = "1".equals(task.get("type"));
        Map<String, Object> media = store.add(picture ? "Image" : "Audio", map("url", server.base + "legacy/img/" + key, "uri", key,
            "width", image == null ? 0 : image.getWidth(), "height", image == null ? 0 : image.getHeight(), "rotation", 0,
            "duration", task.get("audio_second")));
        if (picture) {
          meta.put("images", Fetchers.append(meta.get("images"), media.get("id")));
          meta.put("medias", Fetchers.append(meta.get("medias"), media.get("id")));
        } else {
          meta.put("audio", media.get("id"));
        }
        ((List<?>) feed.get("pendingUploads")).remove(task);
        return map("Status", "OK");
      }
    }
    return map("Status", "OK");
  }

  /** An uploaded object (the key before OSS's "@" or "|" resize suffix), else a seeded picture the key names. */
  private Object image(Call call) throws Exception {
    String key = call.group(1).replaceAll("[@|].*$", "");
    byte[] bytes = store.object(key);
    java.nio.file.Path seeded = StandInServer.DATA.resolve("files").resolve(key.replaceFirst("^kind_[^/]*/", ""));
    if (bytes == null && java.nio.file.Files.isRegularFile(seeded)) bytes = java.nio.file.Files.readAllBytes(seeded);
    return bytes == null ? new Reply(404, "no such file") : bytes;
  }

  /** The child's comment, like and mention messages, newest first, with the post each is about. */
  private Object commentsAndLikes(Call call, Map<String, Object> g) {
    Map<String, Object> child = child(g);
    int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
    return store.all("Message").stream()
        .filter(m -> Store.matches(m.get("child"), child.get("id")) && List.of("COMMENT", "LIKE", "AT").contains(m.get("type")))
        .sorted(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("createdAt"))).reversed())
        .skip((long) page * PAGE).limit(PAGE).map(m -> {
          Map<String, Object> feed = store.entity(str(m.get("feedId")));
          Map<String, Object> post = feed == null ? null : weibo(feed);
          Map<String, Object> preview = m.get("preview") instanceof Map<?, ?> p ? RestApi.cast(p) : Map.of();
          List<?> pics = post == null ? List.of() : list(post.get("pics"));
          Map<String, Object> about = map("weibo_type", post == null ? "2" : post.get("type"),
              "type", "IMAGE".equals(preview.get("type")) && !pics.isEmpty() ? 1 : 2, "text", str(preview.get("content")),
              "src", pics.isEmpty() ? map("src", "") : pics.get(0));
          return map("weibo_id", str(m.get("feedId")), "weibo", about, "has_read", Boolean.TRUE.equals(m.get("isRead")) ? 1 : 0,
              "create_user", map("thumb", key(m.get("avatar")), "full_name", str(m.get("creatorName"))),
              "type", List.of("COMMENT", "LIKE", "AT").indexOf(m.get("type")) + 1,
              "reply_id", m.get("replyId") == null ? 0 : m.get("replyId"),
              "content", str(m.get("content")), "create_time", seconds(m.get("createdAt")));
        }).toList();
  }

  /**
   * The message tab's three entries, each with its newest item and how many are unread: the class's notices, the
   * comment and like messages, the teachers' tasks (with how many children did the newest and how many the child has not).
   */
  private Object messageEntries(Call call, Map<String, Object> g) {
    Map<String, Object> student = student(g);
    Object child = student.get("child");
    List<Map<String, Object>> boards = store.all("Board").stream().filter(b -> Store.matches(b.get("clazz"), student.get("clazz")))
        .sorted(Comparator.comparing((Map<String, Object> b) -> String.valueOf(b.get("createdAt"))).reversed()).toList();
    Map<String, Object> notice = map("content", boards.isEmpty() ? "" : str(boards.get(0).get("title")),
        "count", boards.stream().filter(b -> !Store.matches(b.get("readBy"), student.get("id"))).count());
    if (!boards.isEmpty()) notice.put("create_time", seconds(boards.get(0).get("createdAt")));
    List<Map<String, Object>> messages = store.all("Message").stream()
        .filter(m -> Store.matches(m.get("child"), child) && List.of("COMMENT", "LIKE", "AT").contains(m.get("type")))
        .sorted(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("createdAt"))).reversed()).toList();
    Map<String, Object> comments = map("content", messages.isEmpty() ? "" : str(messages.get(0).get("creatorName")) + "：" + str(messages.get(0).get("content")),
        "count", messages.stream().filter(m -> !Boolean.TRUE.equals(m.get("isRead"))).count());
    if (!messages.isEmpty()) comments.put("create_time", seconds(messages.get(0).get("createdAt")));
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> tasks = (List<Map<String, Object>>) RestApi.cast(tasks(call, g)).get("list");
    Map<String, Object> task = map("content", tasks.isEmpty() ? "" : str(tasks.get(0).get("title")),
        "count", tasks.stream().filter(t -> "0".equals(t.get("has_read"))).count(),
        "finish_count", tasks.isEmpty() ? 0 : list(tasks.get(0).get("finish")).size(),
        "unfinish_count", tasks.stream().filter(t -> !Store.matches(t.get("finish"), child)).count());
    if (!tasks.isEmpty()) task.put("create_time", tasks.get(0).get("create_time"));
    return map("list", List.of(notice, comments, task));
  }

  /**
   * The class's notices, newest first, as the teachers' posts the notice list shows (it pages; one when weibo_id names
   * it), or, asked with neither, as the message screen's notice cards.
   */
  private Object notices(Call call, Map<String, Object> g) {
    Map<String, Object> student = student(g);
    int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
    boolean cards = call.param("page") == null && call.param("weibo_id") == null;
    return store.all("Board").stream().filter(b -> Store.matches(b.get("clazz"), student.get("clazz")))
        .filter(b -> call.param("weibo_id") == null || b.get("id").equals(call.param("weibo_id")))
        .sorted(Comparator.comparing((Map<String, Object> b) -> String.valueOf(b.get("createdAt"))).reversed())
        .skip((long) page * PAGE).limit(PAGE).map(b -> {
          Map<String, Object> teacher = store.entity(str(b.get("creator")));
          if (cards) {
            return map("id", b.get("id"), "type", "notice", "url", server.base + "h5/notice/" + b.get("id") + "?",
                "title", str(b.get("title")), "content", str(b.get("content")), "name", str(value(teacher, "name")),
                "thumb", key(value(teacher, "avatarUrl")), "create_time", str(b.get("createdAt")),
                "has_read", Store.matches(b.get("readBy"), student.get("id")) ? "1" : "0", "like_count", "0", "comment_count", "0");
          }
          List<Map<String, Object>> pics = new ArrayList<>();
          for (Object id : list(b.get("medias"))) {
            Map<String, Object> image = store.entity(String.valueOf(id));
            if (image != null) pics.add(map("id", image.get("id"), "src", key(image.get("uri")), "width", image.get("width"),
                "height", image.get("height")));
          }
          return map("weibo_id", b.get("id"), "type", "1", "create_id", "t_" + value(teacher, "id"), "author", author(teacher, null),
              "title", str(b.get("title")), "content", str(b.get("content")), "create_time", seconds(b.get("createdAt")),
              "pics", pics, "thumb_count", pics.size(), "audio", "", "audio_second", "", "is_private", "0", "is_draft", "0",
              "storys", List.of(), "likes", List.of(), "comments", List.of());
        }).toList();
  }

  // ---------------------------------------------------------------- child profile and family

  private Object childProfile(Call call, Map<String, Object> g) {
    Map<String, Object> child = child(g);
    Map<String, Object> clazz = clazz(child);
    Map<String, Object> grade = RestApi.cast(value(clazz, "grade"));
    String hobbies = String.join(",", store.all("ChildHobby").stream()
        .filter(h -> Store.matches(h.get("isSelected"), child.get("id"))).map(h -> str(h.get("name"))).toList());
    long posts = classFeeds(g).stream().filter(f -> Store.matches(f.get("child"), child.get("id"))
        && Store.matches(f.get("term"), value(clazz, "term"))).count();
    return map("child_name", child.get("name"), "gender", "FEMALE".equals(child.get("gender")) ? 2 : 1,
        "thumb", key(child.get("avatarUrl")), "weibo_count", posts, "birthday", str(child.get("birthday")), "fav", hobbies,
        "kind_name", value(store.entity(str(value(clazz, "kindergarten"))), "name"), "grade", value(grade, "level"),
        "class_name", value(clazz, "name"), "child_count", list(g.get("children")).size());
  }

  /** Changes the child's birthday or hobbies (a comma-separated list of names). */
  private Object editChild(Call call, Map<String, Object> g) {
    Map<String, Object> child = child(g);
    String value = str(call.param("value"));
    switch (str(call.param("field"))) {
      case "birthday" -> child.put("birthday", value);
      case "fav" -> {
        List<String> names = List.of(value.split(","));
        for (Map<String, Object> hobby : store.all("ChildHobby")) {
          List<Object> selected = new ArrayList<>(list(hobby.get("isSelected")));
          selected.remove(child.get("id"));
          if (names.contains(hobby.get("name"))) selected.add(child.get("id"));
          hobby.put("isSelected", selected);
        }
        for (String name : names) {
          if (!name.isEmpty() && store.first("ChildHobby", "name", name) == null) {
            store.add("ChildHobby", map("name", name, "isSelected", new ArrayList<>(List.of(child.get("id")))));
          }
        }
      }
      default -> throw new Refused("不能修改该项");
    }
    return "";
  }

  private Object members(Call call, Map<String, Object> g) {
    Map<String, Object> child = child(g);
    List<Map<String, Object>> members = new ArrayList<>();
    for (Map<String, Object> guardian : store.where("Guardian", "children", child.get("id"))) {
      if ("CANCEL".equals(Fetchers.byKey(guardian.get("invitationStatus"), child.get("id")))) continue;
      members.add(map("id", guardian.get("id") + "_" + child.get("id"), "role", str(Fetchers.byGuardian(child, "role", guardian)),
          "phone", str(guardian.get("phone")), "mythumb", key(guardian.get("avatarUrl")),
          "is_main", Boolean.TRUE.equals(Fetchers.byKey(guardian.get("isMain"), child.get("id"))) ? "1" : "0"));
    }
    return map("child", map("child_name", child.get("name"), "thumb", key(child.get("avatarUrl"))), "member", members);
  }

  /** Invites a family member by phone in a role, as the current API's invitation does. */
  private Object addMember(Call call, Map<String, Object> g) {
    Map<String, Object> child = child(g);
    String phone = str(call.param("phone"));
    String role = str(call.param("role"));
    Map<String, Object> guardian = store.first("Guardian", "phone", phone);
    if (guardian != null && Store.matches(guardian.get("children"), child.get("id"))) throw new Refused("该手机号已是家庭成员");
    for (Map<String, Object> member : store.where("Guardian", "children", child.get("id"))) {
      if (role.equals(Fetchers.byGuardian(child, "role", member))) throw new Refused("该角色已存在");
    }
    if (guardian == null) {
      guardian = store.add("Guardian", map("phone", phone, "children", new ArrayList<>(), "name", role, "joined", false));
    }
    guardian.put("children", Fetchers.append(guardian.get("children"), child.get("id")));
    Fetchers.setByGuardian(guardian, "invitationStatus", child, "PENDING");
    guardian.put("invitationMethod", "PHONE");
    guardian.put("guardianId", guardian.get("id"));
    guardian.put("childrenInviteeId", guardian.get("id"));
    guardian.put("invitedBy", g.get("id"));
    Fetchers.setByGuardian(child, "role", guardian, role);
    Fetchers.setByGuardian(guardian, "isMain", child, false); // kept on the guardian by child, as the seed keeps it
    return "";
  }

  // ---------------------------------------------------------------- the printed growth booklet

  /** The booklet's sales page: the child's albums by term, and the print options of the current one. */
  private Object marketPage(Call call, Map<String, Object> g) {
    Map<String, Object> student = student(g);
    List<Map<String, Object>> albums = store.where("Album", "student", student.get("id"));
    Map<String, Object> current = albums.stream().filter(a -> Boolean.TRUE.equals(a.get("isCurrent"))).findFirst().orElse(null);
    if (current == null) throw new Refused("暂无成长册");
    List<Map<String, Object>> terms = albums.stream().map(a -> map("name", str(a.get("termInfo")),
        "value", RestApi.pages(store, a) + "页", "is_locked", Boolean.TRUE.equals(a.get("isLocked")) ? "1" : "0",
        "background_image", key(a.get("backgroundImg")), "cover_img", key(a.get("coverImg")), "book_id", a.get("id"),
        "term_id", a.get("term"))).toList();
    int count = RestApi.pages(store, current);
    List<Map<String, Object>> versions = List.of(
        map("name", "标准版", "cover", key(current.get("coverImg")), "base_price", "98", "base_page", "40", "page_price", "1", "min_page", "20"),
        map("name", "精装版", "cover", key(current.get("coverImg")), "base_price", "168", "base_page", "40", "page_price", "2", "min_page", "40"));
    List<List<String>> pages = List.of(List.of(key(current.get("coverImg")), key(current.get("backgroundImg"))),
        List.of(key(value(RestApi.cast(current.get("priceImage")), "url"))));
    // no buying period is kept, so no open_time (an empty one reads 暂不支持购买 beside an open buy button)
    return map("term", terms, "content", pages, "expired", 0, "buying_info_url", server.base + "h5/album/intro",
        "getpages", map("pages_count", count, "short_page", "40", "book_id", current.get("id"),
            "term_id", current.get("term"), "version", "标准版", "payconfig", versions));
  }

  /** The current booklet as the page viewer reads it: its cover and version pages, their catalogue, the buying choices. */
  private Object pages(Call call, Map<String, Object> g) {
    Map<String, Object> buy = RestApi.cast(RestApi.cast(marketPage(call, g)).get("getpages"));
    Map<String, Object> album = store.entity(str(buy.get("book_id")));
    Map<String, Object> child = child(g);
    String kindergarten = str(value(store.entity(str(value(clazz(child), "kindergarten"))), "name"));
    Map<String, Object> meta = RestApi.cast(album.get("meta"));
    List<Map<String, Object>> pages = List.of(
        map("type", "CoverView", "background_color", "ffffff", "background_image", key(album.get("backgroundImg")),
            "title", child.get("name") + "的" + album.get("name"), "cover_img", key(album.get("coverImg")),
            "kind_name", kindergarten, "subject_id", album.get("id")),
        map("type", "VersionView", "background_color", "ffffff", "author", child.get("name"), "print", kindergarten,
            "page_count", String.valueOf(buy.get("pages_count")), "term_info", album.get("termInfo"),
            "range", str(value(meta, "startAt")).substring(0, 10) + " - " + str(value(meta, "endAt")).substring(0, 10),
            "company", kindergarten, "weburl", ""));
    return map("edit_url", server.base + "h5/album/edit", "expired", 0,
        "is_comment", Fetchers.byGuardian(album, "star", g) == null ? 0 : 1, "pages", pages, "pay", buy,
        "items", List.of(map("type", "0", "title", "封面", "num", 0), map("type", "0", "title", "版本信息", "num", 1)));
  }

  /** Makes an unpaid order for the printed booklet, of the term the app sends (else the booklet's); answers its id. */
  private Object makeOrder(Call call, Map<String, Object> g) {
    Map<String, Object> album = store.entity(call.param("book_id"));
    Map<String, Object> student = student(g);
    if (album == null || !Store.matches(album.get("student"), student.get("id"))) throw new Refused("成长册不存在");
    int pages = RestApi.pages(store, album);
    if (pages < 20) throw new Refused("成长册页数不足20页");
    int num = Math.max(1, Integer.parseInt(str(call.param("num")).isEmpty() ? "1" : call.param("num")));
    String version = "0".equals(call.param("index")) || call.param("index") == null ? "标准版" : "精装版";
    double price = ("标准版".equals(version) ? 98 : 168) + Math.max(0, pages - 40) * ("标准版".equals(version) ? 1 : 2);
    Map<String, Object> order = store.add("Order", map("student", student.get("id"), "guardian", g.get("id"),
        "term", call.param("term_id") == null ? album.get("term") : call.param("term_id"), "album", album.get("id"),
        "albumVersion", version, "num", num, "pages", pages,
        "price", price, "status", "UNPAID", "isPaid", false, "createdAt", RestApi.now()));
    return order.get("id");
  }

  private Map<String, Object> ownOrder(Map<String, Object> g, String id) {
    Map<String, Object> order = store.entity(id);
    if (order == null || !"Order".equals(order.get("__typename")) || !Store.matches(order.get("guardian"), g.get("id"))) {
      throw new Refused("订单不存在");
    }
    return order;
  }

  /** An order as the confirmation screen reads it: status "1" unpaid, "2" paid. */
  private Object order(Call call, Map<String, Object> g) {
    Map<String, Object> order = ownOrder(g, call.param("order_id"));
    Map<String, Object> album = store.entity(str(order.get("album")));
    double price = ((Number) order.get("price")).doubleValue();
    int num = ((Number) order.get("num")).intValue();
    return map("termId", order.get("term"), "book_id", order.get("album"), "version", order.get("albumVersion"),
        "status", switch (str(order.get("status"))) { case "PAID" -> "2"; case "SHIPPED" -> "3"; case "SIGNED" -> "4"; default -> "1"; },
        "tracking_name", str(order.get("trackingName")), "tracking_number", str(order.get("trackingNumber")),
        "note", str(order.get("note")), "number", order.get("id"),
        "pages", order.get("pages"), "book_price", price, "totlePrice", (int) Math.round(price * num), "num", num,
        "cover", key(value(album, "coverImg")), "cover_name", str(value(album, "name")), "coupon_price", "0", "address", address(g),
        "address_name", addressName(address(g)));
  }

  /** "name|phone|address" as the order detail splits it; empty before an address is given. */
  private static String addressName(Map<String, Object> a) {
    if (str(a.get("name")).isEmpty()) return "";
    return a.get("name") + "|" + a.get("phone") + "|" + a.get("province") + a.get("city") + a.get("area") + a.get("address");
  }

  /** The guardian's booklet orders, newest first, as the order list reads them (status "1" unpaid, "2" paid; price the total). */
  private Object orders(Call call, Map<String, Object> g) {
    List<Map<String, Object>> orders = new ArrayList<>();
    for (Map<String, Object> order : store.where("Order", "guardian", g.get("id"))) {
      Map<String, Object> album = store.entity(str(order.get("album")));
      orders.add(0, map("order_id", order.get("id"), "tracking_name", "", "tracking_number", "",
          "cover", str(value(album, "name")), "cover_url", key(value(album, "coverImg")), "pages", str(order.get("pages")),
          "price", order.get("price") instanceof Number p ? str(p.doubleValue() * ((Number) order.get("num")).intValue()) : "",
          "status", "PAID".equals(order.get("status")) ? "2" : "1", "version", str(order.get("albumVersion"))));
    }
    return orders;
  }

  /** A payment's prepay id: the order keeps its quantity and note, and stays unpaid until a payment comes. */
  private Object prepay(Call call, Map<String, Object> g) {
    Map<String, Object> order = ownOrder(g, call.param("order_id"));
    if (call.param("num") != null) order.put("num", Integer.parseInt(call.param("num")));
    order.put("note", str(call.param("note")));
    return map("prepay_id", "prepay_" + order.get("id"), "order_id", order.get("id"));
  }

  /** OSS's signature of a request: HMAC-SHA1 with the secret of the verb, Content-MD5, Content-Type, Date, the x-oss-
   *  headers and /bucket/key. */
  private static String sign(Call call, String key, String secret) {
    StringBuilder text = new StringBuilder(call.exchange.getRequestMethod()).append('\n');
    for (String name : List.of("Content-MD5", "Content-Type", "Date")) text.append(str(call.header(name))).append('\n');
    java.util.TreeMap<String, String> oss = new java.util.TreeMap<>();
    call.exchange.getRequestHeaders().forEach((name, values) -> {
      if (name.toLowerCase().startsWith("x-oss-")) oss.put(name.toLowerCase(), values.get(0).trim());
    });
    oss.forEach((name, value) -> text.append(name).append(':').append(value).append('\n'));
    // Only "/bucket/key" ends the string to sign. OSS's canonical resource also appends signed
    // sub-resources such as "?acl", so a request carrying one would not match here.
    text.append('/').append(BUCKET).append('/').append(key);
    try {
      javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
      mac.init(new javax.crypto.spec.SecretKeySpec(secret.getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA1"));
      byte[] signed = mac.doFinal(text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
      return java.util.Base64.getEncoder().encodeToString(signed);
    } catch (java.security.GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The guardian's delivery address for printed booklets (empty fields before one is given). */
  private Map<String, Object> address(Map<String, Object> g) {
    if (g.get("deliveryAddress") instanceof Map<?, ?> address) return RestApi.cast(address);
    return map("name", "", "phone", "", "province", "", "city", "", "area", "", "address", "");
  }

  /** The teachers' tasks of the child's class, newest first; "finish" lists the children who have done each. */
  private Object tasks(Call call, Map<String, Object> g) {
    Map<String, Object> child = child(g);
    Map<String, Object> student = student(g);
    List<Map<String, Object>> tasks = new ArrayList<>();
    for (Map<String, Object> feed : store.all("Feed")) {
      Map<String, Object> meta = RestApi.cast(feed.get("metadata"));
      if (!"TEACHER_TASK".equals(feed.get("type")) || !Fetchers.visible(store, feed, student)) continue;
      int taskType = (Boolean.TRUE.equals(meta.get("textRequired")) ? 1 : 0) + (Boolean.TRUE.equals(meta.get("imageRequired")) ? 2 : 0)
          + (Boolean.TRUE.equals(meta.get("audioRequired")) ? 4 : 0);
      Map<String, Object> image = store.entity(str(list(meta.get("images")).stream().findFirst().orElse(null)));
      tasks.add(map("weibo_id", feed.get("id"), "type", "1", "task_type", String.valueOf(taskType),
          "create_time", seconds(feed.get("happenedAt")), "create_user", author(store.entity(str(meta.get("teacher"))), child),
          "pick", image == null ? "" : key(image.get("uri")), "title", str(meta.get("title")), "content", str(meta.get("content")),
          "finish", list(meta.get("isFinished")), "has_read", Store.matches(meta.get("isRead"), child.get("id")) ? "1" : "0"));
    }
    tasks.sort(Comparator.comparing((Map<String, Object> t) -> Long.parseLong(str(t.get("create_time")))).reversed());
    return map("child_id", child.get("id"), "list", tasks);
  }

  // ---------------------------------------------------------------- helpers

  private Map<String, Object> child(Map<String, Object> g) {
    Map<String, Object> child = store.entity(str(g.get("loggedInChildId")));
    if (child == null) throw new Refused("请先选择孩子");
    return child;
  }

  private Map<String, Object> student(Map<String, Object> g) {
    Map<String, Object> child = child(g);
    return store.entity(String.valueOf(list(child.get("students")).get(0)));
  }

  private Map<String, Object> currentAlbum(Map<String, Object> g) {
    return store.where("Album", "student", student(g).get("id")).stream().filter(a -> Boolean.TRUE.equals(a.get("isCurrent")))
        .findFirst().orElseThrow(() -> new Refused("暂无成长册"));
  }

  private Map<String, Object> clazz(Map<String, Object> child) {
    Map<String, Object> student = store.entity(String.valueOf(list(child.get("students")).get(0)));
    return store.entity(str(value(student, "clazz")));
  }

  /** The key the older app names a stored file by: the part after the server's files/ or legacy/img/ path. */
  private String key(Object url) {
    String s = str(url);
    for (String prefix : List.of(server.base + "files/", server.base + "legacy/img/")) {
      if (s.startsWith(prefix)) s = s.substring(prefix.length());
    }
    return s.isEmpty() || s.startsWith("kind_") ? s : "kind_0/" + s;
  }

  private static String seconds(Object time) {
    if (time == null) return "";
    return String.valueOf(LocalDateTime.parse(String.valueOf(time), RestApi.TIME).atZone(ZONE).toEpochSecond());
  }

  private static Object value(Map<String, Object> map, String key) {
    return map == null ? null : map.get(key);
  }

  private static String str(Object value) {
    return value == null ? "" : String.valueOf(value);
  }

  private static List<?> list(Object value) {
    return value instanceof List<?> l ? l : List.of();
  }

  private static Map<String, Object> map(Object... keysAndValues) {
    Map<String, Object> out = new LinkedHashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) out.put((String) keysAndValues[i], keysAndValues[i + 1]);
    return out;
  }

  private static String unbase64(String s) {
    return new String(java.util.Base64.getDecoder().decode(s), java.nio.charset.StandardCharsets.UTF_8);
  }
}
