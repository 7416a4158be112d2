/*
 * Stand-in for the app's GraphQL services: the fetchers for fields whose answer depends
 * on the signed-in guardian or on other entities of the Store, and for the mutations that change
 * more than one entity; everything else is answered by GraphQLApi's generic fetchers. Likes and
 * comments live in their feed's likeList and commentList, shared with the REST feed endpoints.
 */
package standin;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Fetchers {
  private final GraphQLApi api;
  private final Store store;

  Fetchers(GraphQLApi api) {
    this.api = api;
    this.store = api.store;
  }

  private void on(String typeAndField, DataFetcher<?> fetcher) {
    api.specific.put(typeAndField, fetcher);
  }

  void register() {
    // feeds: seen by one child of one clazz
    on("Query.feed", env -> {
      Map<String, Object> feed = entity(env.getArgument("id"));
      // a feed is also named by its metadata's id (a habit's, a task's)
      if (feed != null && !"Feed".equals(feed.get("__typename"))) {
        String metadata = (String) feed.get("id");
        feed = store.all("Feed").stream().filter(f -> Store.matches(f.get("metadata"), metadata)).findFirst().orElse(null);
      }
      if (feed == null) return null;
      Map<String, Object> student = studentOf(env.getArgument("childId"), feed.get("clazz"));
      if (student == null || !visible(store, feed, student)) throw GraphQLApi.refuse(30403, "no permission");
      return feed;
    });
    // a child's examinations: by its student, or by the student of the one asked for
    on("Query.studentsExaminations", env -> {
      Map<String, Object> current = entity(env.getArgument("currentId"));
      Map<String, Object> own = studentOf(env.getArgument("childId"), null);
      Object student = env.getArgument("studentId") != null ? env.getArgument("studentId")
          : current != null ? current.get("student") : own == null ? null : own.get("id");
      return store.all("StudentsExamination").stream().filter(e -> Store.matches(e.get("student"), student)).toList();
    });
    on("Query.clazzFeedsV2", env -> {
      Map<String, Object> student = studentOf(env.getArgument("childId"), env.getArgument("clazzId"));
      return GraphQLApi.connectionOf(feeds(student, null, env.getArgument("types")), "feed", "Node", env.getArguments());
    });
    on("Query.teacherActivityFeeds", env -> {
      String child = env.getArgument("childId");
      Map<String, Object> student = studentOf(child, env.getArgument("clazzId"));
      Boolean collected = env.getArgument("isCollected");
      Boolean read = env.getArgument("isRead");
      List<Map<String, Object>> feeds = feeds(student, "TEACHER_ACTIVITY", null).stream().filter(f -> {
        Map<String, Object> meta = entity(f.get("metadata"));
        return (env.getArgument("termId") == null || Store.matches(f.get("term"), env.getArgument("termId")))
            && (collected == null || collected == Store.matches(meta.get("isCollected"), child))
            && (read == null || read == Store.matches(meta.get("isRead"), child));
      }).toList();
      return GraphQLApi.connectionOf(feeds, null, null, env.getArguments());
    });
    on("Query.teacherTaskFeeds", env -> {
      String child = env.getArgument("childId");
      Boolean finished = env.getArgument("isFinished");
      List<Map<String, Object>> feeds = feeds(studentOf(child, env.getArgument("clazzId")), "TEACHER_TASK", null).stream()
          .filter(f -> finished == null || finished == Store.matches(entity(f.get("metadata")).get("isFinished"), child))
          .toList();
      return GraphQLApi.connectionOf(feeds, null, null, env.getArguments());
    });
    on("Query.habitClockFeeds", env -> {
      Boolean expired = env.getArgument("isExpired");
      return feeds(studentOf(env.getArgument("childId"), env.getArgument("clazzId")), "HABIT_CLOCK", null).stream()
          .filter(f -> expired == null || expired.equals(entity(f.get("metadata")).get("isExpired"))).toList();
    });
    on("Query.backlogsV1", env -> {
      List<Object> types = env.getArgument("validTypes") == null ? null : new ArrayList<>(env.<List<Object>>getArgument("validTypes"));
      // the co-education centre's to-dos are its tasks and its habits
      if (types != null && Store.matches("CO_EDUCATION", types)) types.addAll(List.of("TASK", "HABIT_CLOCK"));
      List<Map<String, Object>> backlogs = store.all("Backlog").stream()
          .filter(b -> !Boolean.TRUE.equals(b.get("isFinished")) && Store.matches(b.get("child"), env.getArgument("childId"))
              && (types == null || Store.matches(b.get("originType"), types)))
          .collect(java.util.stream.Collectors.toCollection(ArrayList::new));
      // a habit of the class is to do until the child clocks in to it today
      if (types == null || Store.matches("HABIT_CLOCK", types)) {
        feeds(studentOf(env.getArgument("childId"), env.getArgument("clazzId")), "HABIT_CLOCK", null).forEach(f -> {
          Map<String, Object> meta = entity(f.get("metadata"));
          if (!Boolean.TRUE.equals(meta.get("isExpired")) && !clockedInToday(meta, env.getArgument("childId"))) backlogs.add(RestApi.map("id",
              f.get("id"), "originType", "HABIT_CLOCK", "originId", meta.get("id"), "title", meta.get("title"), "createdAt", f.get("createdAt")));
        });
      }
      return GraphQLApi.connectionOf(backlogs, null, null, env.getArguments());
    });
    on("Query.messageRemind", env -> {
      List<Map<String, Object>> unread = store.where("Message", "child", env.getArgument("childId")).stream()
          .filter(m -> !Boolean.TRUE.equals(m.get("isRead"))).toList();
      return RestApi.map("count", unread.size(), "avatarUrl", unread.isEmpty() ? null : unread.get(0).get("avatar"));
    });
    // the signed-in child's messages in the class: the unread ones are new (and read once listed), the list goes on after startId
    on("Query.newMessages", env -> {
      List<Map<String, Object>> unread = messages(env).stream().filter(m -> !Boolean.TRUE.equals(m.get("isRead"))).toList();
      unread.forEach(m -> m.put("isRead", true));
      return GraphQLApi.connectionOf(unread, null, null, Map.of());
    });
    on("Query.messages", env -> {
      List<Map<String, Object>> all = messages(env);
      all.sort(GraphQLApi.NEWEST);
      Object startId = env.getArgument("startId");
      int from = 0;
      for (int i = 0; startId != null && i < all.size(); i++) if (Store.matches(all.get(i).get("id"), startId)) from = i + 1;
      return GraphQLApi.connectionOf(all.subList(from, all.size()), null, null, env.getArguments());
    });
    on("Album.sharingInfo", env -> {
      Map<String, Object> source = env.getSource();
      Map<String, Object> album = env.getArgument("termId") == null ? source : album(entity(source.get("student")), env.getArgument("termId"));
      return RestApi.map("url", album.get("href"), "title", value(entity(album.get("child")), "name") + "的" + album.get("name"),
          "subtitle", album.get("termInfo"));
    });
    on("Query.albumOrder", env -> !store.where("Order", "student", env.getArgument("studentId")).isEmpty());
    on("Query.albumPurchaseRaffleStatus", env -> store.where("Order", "student", env.getArgument("studentId")).stream()
        .anyMatch(o -> "PAID".equals(o.get("status")) && Store.matches(o.get("term"), env.getArgument("termId"))));
    on("Query.companionsByTheme", env -> {
      String child = env.getArgument("childId");
      List<Map<String, Object>> companions = store.where("Companion", "theme", env.getArgument("themeId"));
      Map<String, Object> out = GraphQLApi.connectionOf(companions, null, null, env.getArguments());
      long finished = companions.stream().filter(c -> Store.matches(c.get("isFinished"), child)).count();
      out.put("finishedCount", RestApi.map(String.valueOf(child), finished));
      return out;
    });
    on("Query.boxes", env -> {
      Map<String, Object> student = entity(env.getArgument("studentId"));
      Map<String, Object> out = new HashMap<>();
      for (String type : List.of("TEACHER_ACTIVITY", "TEACHER_TASK")) {
        feeds(student, type, null).stream().max(Comparator.comparingLong(GraphQLApi::numericId)).ifPresent(f -> {
          Map<String, Object> recent = new HashMap<>(entity(f.get("metadata")));
          recent.put("createdAt", f.get("createdAt"));
          out.put(type.equals("TEACHER_TASK") ? "recentTeacherTask" : "recentTeacherActivity", recent);
        });
      }
      for (String type : List.of("NOTICE", "SHARE")) {
        store.where("Board", "clazz", env.getArgument("clazzId")).stream().filter(b -> type.equals(b.get("type")))
            .max(Comparator.comparing(b -> String.valueOf(b.get("createdAt"))))
            .ifPresent(b -> out.put(type.equals("NOTICE") ? "recentNotification" : "recentShare",
                RestApi.map("content", b.get("content"), "createdAt", b.get("createdAt"), "images", b.get("medias"))));
      }
      store.where("GrowthPlanRelease", "clazz", env.getArgument("clazzId")).stream()
          .max(Comparator.comparingLong(GraphQLApi::numericId)).ifPresent(r -> out.put("recentGrowthPlanRelease", r));
      return out;
    });
    on("Query.coEducationFeeds", env -> {
      String child = env.getArgument("childId");
      Boolean finished = env.getArgument("finished");
      Boolean expired = env.getArgument("expired");
      List<Map<String, Object>> feeds = feeds(studentOf(child, env.getArgument("clazzId")), null,
          List.of("TEACHER_TASK", "HABIT_CLOCK")).stream().filter(f -> {
            Map<String, Object> meta = entity(f.get("metadata"));
            boolean done = "HABIT_CLOCK".equals(f.get("type")) ? clockedInToday(meta, child) : Store.matches(meta.get("isFinished"), child);
            return (finished == null || finished == done) && (expired == null || expired.equals(meta.get("isExpired")));
          }).toList();
      return GraphQLApi.connectionOf(feeds, null, null, env.getArguments());
    });
    on("Query.worksShows", env -> GraphQLApi.connectionOf(store.all("Feed").stream()
        .filter(f -> Boolean.TRUE.equals(f.get("isWorksShow")) && Store.matches(f.get("student"), env.getArgument("studentId"))
            && (env.getArgument("termId") == null || Store.matches(f.get("term"), env.getArgument("termId"))))
        .toList(), "feed", "WorksShow", env.getArguments()));
    // a growth book card's list: the guardian has read the feeds it lists (RestApi.albumCard counts the others as new)
    on("Query.albumFeedsV1", env -> {
      Map<String, Object> page = RestApi.cast(api.query(env));
      Object guardian = GraphQLApi.viewer(env).get("id");
      for (Object node : (List<?>) page.get("nodes")) {
        Map<String, Object> feed = RestApi.cast(node);
        if (!Store.matches(feed.get("readBy"), guardian)) feed.put("readBy", append(feed.get("readBy"), guardian));
      }
      return page;
    });
    on("Query.guardianTaskFeeds", env -> {
      // the task is named by its feed's id (or by its metadata's)
      Map<String, Object> named = entity(env.getArgument("teacherTaskFeedId"));
      Object task = named != null && "Feed".equals(named.get("__typename")) ? entity(named.get("metadata")).get("id") : env.getArgument("teacherTaskFeedId");
      return GraphQLApi.connectionOf(works(task), null, null, env.getArguments());
    });
    on("Query.clazzFinishedCompanions", env -> GraphQLApi.connectionOf(
        feeds(studentOf(env.getArgument("childId"), env.getArgument("clazzId")), "COMPANION_FEED", null).stream()
            .filter(f -> env.getArgument("companionId") == null
                || Store.matches(entity(f.get("metadata")).get("companion"), env.getArgument("companionId")))
            .toList(), null, null, env.getArguments()));
    on("Query.mailboxUnread", env -> RestApi.map("totalCount", store.where("KindergartenMailbox", "student", env.getArgument("studentId"))
        .stream().filter(m -> !Boolean.TRUE.equals(m.get("isRead")))
        .filter(m -> env.getArgument("isReply") == null || env.getArgument("isReply").equals(Boolean.TRUE.equals(m.get("isReply")))).count()));
    on("Query.mailbox", env -> {
      // the guardian reads the director's reply: it no longer counts as unread
      Map<String, Object> mail = entity(env.getArgument("id"));
      if (mail != null && Boolean.TRUE.equals(mail.get("isReply"))) mail.put("isRead", true);
      return mail;
    });
    on("Query.needTermFeedBubble", env -> !Boolean.TRUE.equals(value(entity(env.getArgument("studentId")), "termFeedCreated")));
    on("Query.popupWindowDetail", env -> store.all("PopupWindowDetail").stream()
        .filter(p -> GraphQLApi.matches(p, RestApi.map("location", env.getArgument("location"), "platform", env.getArgument("platform"))))
        .filter(p -> env.getArgument("studentId") == null || !Store.matches(p.get("clickedBy"), env.getArgument("studentId")))
        .findFirst().orElse(null));
    on("Query.guardianEvaluation", env -> {
      // the app asks by the evaluation feed's id: that feed's evaluation, with its child, class and time
      Map<String, Object> found = entity(env.getArgument("evaluationId"));
      if (found == null || !"GuardianEvaluationFeed".equals(found.get("__typename"))) return found;
      Map<String, Object> feed = store.all("Feed").stream().filter(f -> f.get("metadata") == found).findFirst().orElseThrow();
      Map<String, Object> evaluation = new HashMap<>(found);
      evaluation.putAll(RestApi.map("child", feed.get("child"), "clazz", feed.get("clazz"), "finishedAt", feed.get("happenedAt")));
      return evaluation;
    });
    on("Query.evaluationRemarkFeed", env -> {
      // a remark record of the bff's evaluations names its remark feed; the book's item names it by its feed's id
      Map<String, Object> found = entity(env.getArgument("id"));
      if (found != null && "Feed".equals(found.get("__typename"))) return entity(found.get("metadata"));
      return found != null && "EvaluationRemarkRecord".equals(found.get("__typename")) ? entity(found.get("remarkID")) : found;
    });
    on("EvaluationRemarkRecord.guardianRemark", env -> value(entity(source(env).get("remarkID")), "guardianRemark"));
    on("*.personalLike", env -> {
      Map<String, Object> viewer = GraphQLApi.viewer(env);
      Map<String, Object> like = RestApi.list(source(env).get("likeList")).stream()
          .filter(l -> Store.matches(l.get("creatorId"), viewer.get("id"))).findFirst().orElse(null);
      return RestApi.map("isLiked", like != null, "likeId", like == null ? null : like.get("id"));
    });
    on("TeacherTaskFeed.finishedGuardianTaskFeed", env -> works(source(env).get("id")).stream()
        .filter(f -> Store.matches(entity(f.get("metadata")).get("child"), env.getArgument("childId"))).findFirst().orElse(null));
    // the children who have a work on the task, by their students
    on("TeacherTaskFeed.students", env -> works(source(env).get("id")).stream().map(f -> entity(f.get("student"))).distinct().toList());
    // a task shares its feed's id, as the app reads it (the plan's and the task screen's id)
    on("TeacherTaskFeed.id", env -> store.first("Feed", "metadata", source(env).get("id")).get("id"));
    // a growth plan's task is done when the child has finished its task feed
    on("GrowthPlanTask.isFinished", env -> Store.matches(
        value(entity(value(entity(source(env).get("feed")), "metadata")), "isFinished"), env.getArgument("childId")));
    on("Guardian.role", env -> byGuardian(entity(env.getArgument("childId")), "role", source(env)));
    // a guardian's invitation is to one child: the one whose guardians are listed
    on("Guardian.invitationStatus", env -> byKey(source(env).get("invitationStatus"),
        env.getExecutionStepInfo().getParent().getArgument("childId")));
    on("Child.role", env -> byGuardian(source(env), "role", entity(env.getArgument("guardianId"))));
    on("Child.accountCancellation", env -> byGuardian(source(env), "accountCancellation", entity(env.getArgument("guardianId"))));
    // habit clock: counted from the guardians' clock-in feeds
    on("HabitClockFeed.finishedCount", env -> clockIns(source(env), env.getArgument("childId")).size());
    on("HabitClockFeed.finishedStudentsCount", env -> clockIns(source(env), null).stream()
        .map(f -> String.valueOf(entity(f.get("metadata")).get("child"))).distinct().count());
    on("HabitClockFeed.otherFinishedStudentsCount", env -> clockIns(source(env), null).stream()
        .map(f -> String.valueOf(entity(f.get("metadata")).get("child")))
        .filter(c -> !c.equals(env.getArgument("childId"))).distinct().count());
    on("HabitClockFeed.myFinishedFeeds", env -> GraphQLApi.connectionOf(
        clockIns(source(env), env.getArgument("childId")), null, null, env.getArguments()));
    on("HabitClockFeed.otherStudentsFinishedFeeds", env -> GraphQLApi.connectionOf(clockIns(source(env), null).stream()
        .filter(f -> !Store.matches(entity(f.get("metadata")).get("child"), env.getArgument("childId")))
        .filter(f -> visible(store, f, studentOf(env.getArgument("childId"), f.get("clazz")))).toList(), null, null, env.getArguments()));
    on("HabitClockFeed.todayIsFinished", env -> clockedInToday(source(env), env.getArgument("childId")));
    on("Board.isRead", env -> Store.matches(source(env).get("readBy"), env.getArgument("studentId")));
    // a message about a post that was deleted since tells so
    on("Message.isDeleted", env -> Boolean.TRUE.equals(source(env).get("isDeleted"))
        || source(env).get("feedId") != null && entity(source(env).get("feedId")) == null);
    mutations();
  }

  /** A child's to-do is done once its notice is confirmed, its task finished or its teacher's post read. */
  static void finishBacklogs(Store store, Object originId, Object child) {
    store.all("Backlog").stream().filter(b -> Store.matches(b.get("originId"), originId) && Store.matches(b.get("child"), child))
        .forEach(b -> b.put("isFinished", true));
  }

  /** A feed taken out of the store; a task's work taken out leaves its child not done with the task. */
  static void removeFeed(Store store, Map<String, Object> feed) {
    store.remove((String) feed.get("id"));
    Map<String, Object> meta = feed.get("metadata") instanceof Map<?, ?> m ? RestApi.cast(m) : null;
    Map<String, Object> task = meta == null ? null : store.entity((String) meta.get("teacherTaskFeed"));
    if (task != null && task.get("isFinished") instanceof List<?> done) {
      task.put("isFinished", new ArrayList<>(done.stream().filter(c -> !c.equals(meta.get("child"))).toList()));
    }
  }

  private void mutations() {
    on("Mutation.createChildFeed", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      String child = (String) in.get("childId");
      Map<String, Object> student = in.get("studentId") != null ? entity(in.get("studentId")) : studentOf(child, null);
      boolean message = Boolean.TRUE.equals(in.get("isGraduationClassmateMessage"));
      Map<String, Object> meta = media(in, RestApi.map("__typename",
          message ? "GuardianGraduationClassmateMessageFeed" : "GuardianActivityFeed", "title", in.get("title"),
          "content", in.get("content"), "child", child, "creator", GraphQLApi.viewer(env).get("id"), "showHappenedAt", true));
      Map<String, Object> feed = newFeed(message ? "GUARDIAN_GRADUATION_CLASSMATE_MESSAGE" : "GUARDIAN_ACTIVITY", student,
          meta, in.get("visibleType"), in.get("happenedAt"));
      feed.put("isWorksShow", Boolean.TRUE.equals(in.get("isWorksShow")));
      return RestApi.map("feed", feed);
    });
    on("Mutation.createGuardianTaskFeed", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      String child = (String) in.get("childId");
      Map<String, Object> named = entity(in.get("teacherTaskFeedId"));
      // the app names the task by its feed's id (the task screen's id)
      Map<String, Object> task = named != null && "Feed".equals(named.get("__typename")) ? entity(named.get("metadata")) : named;
      if (task == null) throw GraphQLApi.refuse(404, "no such task");
      Map<String, Object> taskFeed = store.all("Feed").stream()
          .filter(f -> Store.matches(f.get("metadata"), task.get("id"))).findFirst().orElse(null);
      Map<String, Object> student = in.get("studentId") != null ? entity(in.get("studentId")) : studentOf(child, taskFeed.get("clazz"));
      if (student == null || !visible(store, taskFeed, student)) throw GraphQLApi.refuse(30403, "no permission");
      List<Object> finished = Fetchers.append(task.get("isFinished"), child);
      task.put("isFinished", finished);
      finishBacklogs(store, taskFeed.get("id"), child);
      Map<String, Object> meta = media(in, RestApi.map("__typename", "GuardianTaskFeed", "content", in.get("content"),
          "child", child, "creator", GraphQLApi.viewer(env).get("id"), "teacherTaskFeed", task.get("id"),
          "completedSortNumber", finished.size(), "showHappenedAt", true));
      Object visible = in.get("visibleType") == null ? task.getOrDefault("visibleType", "GUARDIANS_TEACHERS") : in.get("visibleType");
      return RestApi.map("createdGuardianTaskFeed", newFeed("GUARDIAN_TASK", student, meta, visible, in.get("happenedAt")));
    });
    on("Mutation.updateFeed", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> feed = ownFeed(env, in.get("id"));
      Map<String, Object> meta = entity(feed.get("metadata"));
      for (String key : List.of("title", "content")) if (in.containsKey(key)) meta.put(key, in.get(key));
      for (String key : List.of("visibleType", "happenedAt")) if (in.get(key) != null) feed.put(key, in.get(key));
      media(in, meta);
      return RestApi.map("updatedFeed", feed);
    });
    on("Mutation.createLike", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> feed = seenFeed(in.get("feedId"), in.get("childId"));
      Map<String, Object> like = RestApi.list(feed.get("likeList")).stream()
          .filter(l -> Store.matches(l.get("creatorId"), GraphQLApi.viewer(env).get("id"))).findFirst()
          .orElseGet(() -> like(store, feed, GraphQLApi.viewer(env), (String) in.get("childId")));
      return api.payload(env, like, in);
    });
    on("Mutation.deleteLike", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> like = entity(in.get("likeId"));
      if (like == null || !Store.matches(like.get("creatorId"), GraphQLApi.viewer(env).get("id"))) {
        throw GraphQLApi.refuse(30403, "no permission");
      }
      unlike(store, (String) like.get("id"));
      return api.payload(env, like, in);
    });
    on("Mutation.createComment", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> feed = seenFeed(in.get("feedId"), in.get("childId"));
      Map<String, Object> comment = comment(store, feed, GraphQLApi.viewer(env), (String) in.get("childId"),
          (String) in.get("content"), (String) in.get("parentId"));
      return api.payload(env, comment, in);
    });
    on("Mutation.deleteComment", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> comment = entity(in.get("commentId"));
      if (comment == null || !Store.matches(comment.get("creatorId"), GraphQLApi.viewer(env).get("id"))) {
        throw GraphQLApi.refuse(30403, "no permission");
      }
      uncomment(store, (String) comment.get("id"));
      return api.payload(env, comment, in);
    });
    on("Mutation.updateChild", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> child = entity(in.get("id"));
      Map<String, Object> viewer = GraphQLApi.viewer(env);
      if (child == null || !Store.matches(viewer.get("children"), child.get("id"))) throw GraphQLApi.refuse(30403, "no permission");
      for (String key : List.of("name", "gender", "birthday", "isInit", "refused", "showNewProfile")) {
        if (in.get(key) != null) child.put(key, in.get(key));
      }
      // the app sends the birthday as "yyyy-MM-dd HH:mm:ss Z"; the schema's date is the day, as seeded
      if (in.get("birthday") instanceof String b && b.length() > 10) {
        child.put("birthday", OffsetDateTime.parse(b, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z")).toLocalDate().toString());
      }
      if (in.get("avatar") != null) child.put("avatarUrl", fileUrl(in.get("avatar")));
      if (in.get("role") != null) setByGuardian(child, "role", viewer, in.get("role"));
      if (in.get("hobbyIds") instanceof List<?> hobbies) {
        for (Map<String, Object> hobby : store.all("ChildHobby")) {
          List<Object> selected = new ArrayList<>(hobby.get("isSelected") instanceof List<?> l ? l : List.of());
          selected.remove(child.get("id"));
          if (hobbies.contains(hobby.get("id"))) selected.add(child.get("id"));
          hobby.put("isSelected", selected);
        }
      }
      return RestApi.map("updatedChild", child);
    });
    on("Mutation.updateGuardianRole", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> guardian = entity(in.get("guardianId"));
      Map<String, Object> child = entity(in.get("childId"));
      if (guardian == null || child == null) throw GraphQLApi.refuse(404, "not found");
      setByGuardian(child, "role", guardian, in.get("role"));
      Map<String, Object> out = new HashMap<>(guardian);
      out.put("role", in.get("role"));
      out.put("isMain", Boolean.TRUE.equals(byKey(guardian.get("isMain"), child.get("id"))));
      return RestApi.map("updatedGuardian", out);
    });
    on("Mutation.updateGuardianAuth", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> guardian = entity(in.get("guardianId"));
      String child = (String) in.get("childId");
      Map<String, Object> viewer = GraphQLApi.viewer(env);
      if (guardian == null || !"SUPER_ADMIN".equals(byKey(viewer.get("authRole"), child)) && !"ADMIN".equals(byKey(viewer.get("authRole"), child))) {
        return RestApi.map("success", false, "errorType", "NO_ADMIN_ERROR", "clientMutationId", in.get("clientMutationId"));
      }
      // a child keeps an admin: its last one may not make himself a normal member
      if (!"ADMIN".equals(in.get("authRole")) && store.all("Guardian").stream().noneMatch(g -> g != guardian && Store.matches(g.get("children"), child)
          && List.of("ADMIN", "SUPER_ADMIN").contains(String.valueOf(byKey(g.get("authRole"), child))))) {
        return RestApi.map("success", false, "errorType", "ONLY_ONE_ADMIN_ERROR", "clientMutationId", in.get("clientMutationId"));
      }
      Map<String, Object> roles = new HashMap<>(guardian.get("authRole") instanceof Map<?, ?> m ? RestApi.cast(m) : Map.of());
      roles.put(child, in.get("authRole"));
      guardian.put("authRole", roles);
      return RestApi.map("success", true, "clientMutationId", in.get("clientMutationId"));
    });
    on("Mutation.createGuardianInvitation", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      String child = (String) in.get("childId");
      Map<String, Object> guardian = store.first("Guardian", "phone", in.get("phone"));
      boolean exists = guardian != null && Store.matches(guardian.get("children"), child);
      if (!exists) {
        if (guardian == null) {
          guardian = store.add("Guardian", new HashMap<>(RestApi.map("phone", in.get("phone"), "children", new ArrayList<>(),
              "name", in.get("role"), "joined", false)));
        }
        guardian.put("children", append(guardian.get("children"), child));
        setByGuardian(guardian, "invitationStatus", entity(child), "PENDING"); // kept on the guardian by child, as the seed keeps it
        guardian.put("invitationMethod", in.get("invitationMethod"));
        guardian.put("guardianId", guardian.get("id"));
        guardian.put("childrenInviteeId", guardian.get("id"));
        guardian.put("invitedBy", GraphQLApi.viewer(env).get("id"));
        setByGuardian(entity(child), "role", guardian, in.get("role"));
      }
      return RestApi.map("id", guardian.get("id"), "invitationMethod", in.get("invitationMethod"), "isExist", exists,
          "phone", in.get("phone"), "role", in.get("role"), "status", exists ? "SUCCESS" : "PENDING");
    });
    on("Mutation.createGuardianRemark", env -> remark(env, false));
    on("Mutation.updateGuardianRemark", env -> remark(env, false));
    on("Mutation.deleteGuardianRemark", env -> remark(env, true));
    on("Mutation.confirmBoard", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> board = entity(in.get("id"));
      if (board == null) throw GraphQLApi.refuse(404, "no such board");
      // opening a notice sends READ_CONFIRM (a read receipt), its button RECEIVE_CONFIRM
      for (String key : "RECEIVE_CONFIRM".equals(String.valueOf(in.get("confirmType"))) ? List.of("isConfirmed", "readBy") : List.of("readBy"))
        if (!Store.matches(board.get(key), in.get("studentId"))) board.put(key, append(board.get(key), in.get("studentId")));
      if ("RECEIVE_CONFIRM".equals(String.valueOf(in.get("confirmType")))) finishBacklogs(store, board.get("id"), value(entity(in.get("studentId")), "child"));
      return RestApi.map("confirmType", in.get("confirmType"), "res", true);
    });
    on("Mutation.confirmBacklog", env -> {
      Map<String, Object> backlog = entity(GraphQLApi.input(env).get("id"));
      if (backlog == null) return RestApi.map("error", "NOT_FOUND");
      backlog.put("isFinished", true);
      return RestApi.map("error", null);
    });
    on("Mutation.createAccessCard", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      // a card's number opens the gate for one child only
      if (!store.where("AccessCard", "number", in.get("number")).isEmpty()) return RestApi.map("error", "DUPLICATE");
      return RestApi.map("createdAccessCard", store.add("AccessCard", GraphQLApi.fromInput(in)), "error", null);
    });
    on("Mutation.attendanceUnbindFace", env -> {
      Map<String, Object> face = store.remove((String) GraphQLApi.input(env).get("id"));
      return RestApi.map("error", face == null ? "NOT_FOUND" : null);
    });
    on("Mutation.cancelAccount", env -> {
      Map<String, Object> child = entity(GraphQLApi.input(env).get("childId"));
      if (child == null) throw GraphQLApi.refuse(404, "no such child");
      Map<String, Object> result = RestApi.map("createdAt", RestApi.now(), "status", "IN_PROGRESS");
      setByGuardian(child, "accountCancellation", GraphQLApi.viewer(env), result);
      return RestApi.map("result", result);
    });
    on("Mutation.revokeAccountCancellation", env -> {
      Map<String, Object> viewer = GraphQLApi.viewer(env);
      boolean any = false;
      for (Object id : viewer.get("children") instanceof List<?> children ? children : List.of()) {
        Map<String, Object> child = entity(id);
        if (child != null && byGuardian(child, "accountCancellation", viewer) != null) {
          setByGuardian(child, "accountCancellation", viewer, null);
          any = true;
        }
      }
      return RestApi.map("success", any);
    });
    on("Mutation.updatePasswordByPassword", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> viewer = GraphQLApi.viewer(env);
      if (!String.valueOf(in.get("oldPassword")).equals(viewer.get("password"))) return RestApi.map("code", 20106, "message", "wrong password");
      viewer.put("password", in.get("newPassword"));
      return RestApi.map("code", 0, "message", "ok");
    });
    on("Mutation.updateStudentIdPhoto", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> student = entity(in.get("studentId"));
      if (student == null) throw GraphQLApi.refuse(404, "no such student");
      student.put("idPhotoUrl", in.get("idPhoto") == null ? null : fileUrl(in.get("idPhoto")));
      return RestApi.map("idPhotoUrl", student.get("idPhotoUrl"));
    });
    on("Mutation.purchaseAlbum", env -> purchase(env));
    on("Mutation.purchaseAlbumCollection", env -> purchase(env));
    on("Mutation.raffleAlbumGift", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      boolean paid = store.where("Order", "student", in.get("studentId")).stream()
          .anyMatch(o -> "PAID".equals(o.get("status")) && Store.matches(o.get("term"), in.get("termId")));
      if (!paid) throw GraphQLApi.refuse(30403, "no paid album order");
      return RestApi.map("received", RestApi.map("name", "gift", "imgUrl", null));
    });
    on("Mutation.cancelGuardianInvitation", env -> {
      Map<String, Object> invited = entity(env.getArgument("id"));
      Map<String, Object> viewer = GraphQLApi.viewer(env);
      // the viewer's children she is invited to and has not joined yet
      List<?> pending = invited == null ? List.of() : (viewer.get("children") instanceof List<?> l ? l : List.of()).stream()
          .filter(c -> "PENDING".equals(byKey(invited.get("invitationStatus"), c))).toList();
      if (pending.isEmpty() || !Store.matches(invited.get("invitedBy"), viewer.get("id"))) {
        throw GraphQLApi.refuse(30403, "no permission");
      }
      pending.forEach(c -> setByGuardian(invited, "invitationStatus", entity(c), "CANCEL"));
      List<Object> children = new ArrayList<>(invited.get("children") instanceof List<?> l ? l : List.of());
      children.removeIf(c -> Store.matches(pending, c));
      invited.put("children", children);
      return RestApi.map("id", invited.get("id"));
    });
    // reading a platform message's detail marks it read for the student
    on("Query.notification", env -> {
      Map<String, Object> notification = entity(env.getArgument("notificationId"));
      if (notification == null) return null;
      notification.put("isRead", append(notification.get("isRead"), env.getArgument("studentId")));
      return notification;
    });
    on("Mutation.remarkNotificationJump", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> notification = entity(in.get("notificationId"));
      if (notification == null) throw GraphQLApi.refuse(404, "no such notification");
      notification.put("isRead", append(notification.get("isRead"), in.get("studentId")));
      return RestApi.map("notification", notification, "clientMutationId", in.get("clientMutationId"));
    });
    on("Mutation.switchChild", env -> {
      Map<String, Object> viewer = GraphQLApi.viewer(env);
      if (!Store.matches(viewer.get("children"), env.getArgument("childId"))) throw GraphQLApi.refuse(30403, "no permission");
      viewer.put("loggedInChildId", env.getArgument("childId"));
      viewer.put("loggedInStudentId", env.getArgument("studentId"));
      return RestApi.map("success", true);
    });
    // The app's logoutYouzan: it ends the shop's session (which this stand-in does not keep); the app's
    // own token ends with DELETE guardian/auths/logout, which the app sends beside it.
    on("Mutation.logout", env -> RestApi.map("logout", true));
    on("Mutation.sendSms", env -> {
      store.sendSmsCode((String) GraphQLApi.viewer(env).get("phone"));
      return RestApi.map("code", 0, "message", "sent");
    });
    on("Mutation.checkPhoneAndSendSms", env -> {
      String phone = (String) GraphQLApi.input(env).get("newPhone");
      if (store.first("Guardian", "phone", phone) != null) return RestApi.map("code", 20111, "message", "phone in use");
      store.sendSmsCode(phone);
      return RestApi.map("code", 0, "message", "sent");
    });
    on("Mutation.verifySms", env -> {
      Map<String, Object> viewer = GraphQLApi.viewer(env);
      boolean ok = store.checkSmsCode((String) viewer.get("phone"), (String) GraphQLApi.input(env).get("smsCode"), true);
      if (ok) viewer.put("smsVerifiedAt", RestApi.now());
      if (!ok && store.smsLocked((String) viewer.get("phone"))) return RestApi.map("code", 42014, "message", "too many wrong codes");
      return ok ? RestApi.map("code", 0, "message", "ok") : RestApi.map("code", 42008, "message", "wrong code");
    });
    on("Mutation.verifyPassword", env -> String.valueOf(GraphQLApi.input(env).get("password")).equals(GraphQLApi.viewer(env).get("password"))
        ? RestApi.map("code", 0, "message", "ok") : RestApi.map("code", 20106, "message", "wrong password"));
    on("Mutation.updatePasswordBySms", env -> {
      Map<String, Object> viewer = GraphQLApi.viewer(env);
      if (viewer.remove("smsVerifiedAt") == null) return RestApi.map("code", 42008, "message", "verify the SMS code first");
      viewer.put("password", GraphQLApi.input(env).get("newPassword"));
      return RestApi.map("code", 0, "message", "ok");
    });
    on("Mutation.updatePhone", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      if (!store.checkSmsCode((String) in.get("newPhone"), (String) in.get("smsCode"), true)) return RestApi.map("code", 42008, "message", "wrong code");
      GraphQLApi.viewer(env).put("phone", in.get("newPhone"));
      return RestApi.map("code", 0, "message", "ok");
    });
    on("Mutation.openStudentAiSearch", env -> aiSearch(env, true));
    on("Mutation.closeStudentAiSearch", env -> aiSearch(env, false));
    on("Mutation.confirmTermFeedCreated", env -> {
      Map<String, Object> feed = entity(GraphQLApi.input(env).get("feedId"));
      Map<String, Object> student = feed == null ? null : entity(feed.get("student"));
      if (student != null) student.put("termFeedCreated", true);
      return RestApi.map("success", student != null);
    });
    on("Mutation.clickPopupWindow", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> popup = entity(in.get("popupWindowId"));
      if (popup != null) popup.put("clickedBy", append(popup.get("clickedBy"), in.get("studentId")));
      return RestApi.map("res", popup != null);
    });
    on("Mutation.createGraduationSeasonWish", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      store.add("GraduationSeasonWish", RestApi.map("audio", in.get("audioId"), "clazz", in.get("clazzId"),
          "student", in.get("studentId"), "term", in.get("termId"), "creator", GraphQLApi.viewer(env).get("id")));
      return RestApi.map("success", true);
    });
    on("Mutation.updateGraduationSeasonWish", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> wish = entity(in.get("id"));
      if (wish != null) wish.put("audio", in.get("audioId"));
      return RestApi.map("success", wish != null);
    });
    on("Mutation.termRecordActivityClosePop", env -> {
      Map<String, Object> node = entity(GraphQLApi.input(env).get("id"));
      if (node != null) {
        node.put("showCouponPop", false);
        node.put("showFinishPop", false);
      }
      return RestApi.map("success", node != null);
    });
    on("Mutation.createGrowthPlanGuide", env -> {
      Map<String, Object> guide = RestApi.first(store.all("GrowthPlanGuide"));
      if (guide != null) guide.put("isActive", false);
      return RestApi.map("growthPlanGuide", guide);
    });
    on("Mutation.createChildHobby", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      return RestApi.map("createdHobby", store.add("ChildHobby", new HashMap<>(RestApi.map("name", in.get("name"),
          "child", in.get("childId"), "isSelected", new ArrayList<>(List.of(in.get("childId")))))));
    });
    on("Mutation.sendMailToKindergarten", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> student = entity(in.get("studentId"));
      Map<String, Object> viewer = GraphQLApi.viewer(env);
      store.add("KindergartenMailbox", new HashMap<>(RestApi.map("student", in.get("studentId"), "kindergarten", in.get("kindergartenId"),
          "title", in.get("title"), "content", in.get("content"), "isPublic", Boolean.TRUE.equals(in.get("isPublic")),
          "isRead", false, "isReply", false, "createdAt", RestApi.now(), "creatorName", viewer.get("name"), "phone", viewer.get("phone"),
          "clazzName", value(entity(value(student, "clazz")), "name"))));
      return RestApi.map("success", true);
    });
    on("Mutation.deleteGuardian", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Object child = value(entity(in.get("studentId")), "child");
      Object role = byKey(GraphQLApi.viewer(env).get("authRole"), child);
      Map<String, Object> guardian = entity(in.get("deleteGuardianId"));
      if (guardian == null || !"SUPER_ADMIN".equals(role) && !"ADMIN".equals(role)) return RestApi.map("message", "NO_PERMISSION");
      List<Object> children = new ArrayList<>(guardian.get("children") instanceof List<?> l ? l : List.of());
      children.remove(child);
      guardian.put("children", children);
      return RestApi.map("message", "SUCCESS");
    });
    on("Mutation.updateFeedVisibleType", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> feed = ownFeed(env, in.get("id"));
      if (in.get("visibleType") != null) feed.put("visibleType", in.get("visibleType"));
      return RestApi.map("updatedFeed", feed);
    });
    on("Mutation.deleteFeed", env -> {
      Map<String, Object> feed = ownFeed(env, GraphQLApi.input(env).get("id"));
      removeFeed(store, feed);
      return RestApi.map("deletedFeedId", feed.get("id"));
    });
    on("Mutation.attendanceBindFace", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      if (entity(in.get("imageId")) == null) return RestApi.map("error", "INVALID", "message", "no such image");
      if (in.get("id") != null) store.remove((String) in.get("id"));
      store.add("AttendanceFace", new HashMap<>(RestApi.map("student", in.get("studentId"), "kindergarten", in.get("kindergartenId"),
          "image", in.get("imageId"), "role", in.get("role"))));
      return RestApi.map("error", null, "message", "ok");
    });
    on("Mutation.createHabitClockGuardianFeed", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> habit = entity(in.get("habitClockFeedId"));
      if (habit == null) throw GraphQLApi.refuse(404, "no such habit");
      if (Boolean.TRUE.equals(habit.get("isExpired"))) throw GraphQLApi.refuse(30403, "the habit has ended");
      Map<String, Object> meta = media(in, RestApi.map("__typename", "HabitClockGuardianFeed", "content", in.get("content"),
          "title", habit.get("title"), "child", in.get("childId"), "creator", GraphQLApi.viewer(env).get("id"),
          "habitClockFeed", habit.get("id"), "finishedNumber", clockIns(habit, in.get("childId")).size() + 1));
      return RestApi.map("createdHabitClockGuardianFeed", newFeed("GUARDIAN_HABIT_CLOCK", entity(in.get("studentId")), meta,
          in.get("visibleType"), null));
    });
    on("Mutation.createAlbumShare", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> student = entity(in.get("studentId"));
      Map<String, Object> album = album(student, in.get("termId"));
      Map<String, Object> meta = RestApi.map("__typename", "AlbumShareFeed", "content", "成长册更新了", "child", in.get("childId"),
          "creator", GraphQLApi.viewer(env).get("id"), "detailLink", album.get("href"),
          "shareConfig", RestApi.map("value", RestApi.map("href", album.get("href"), "imageUri", album.get("coverImg"))));
      return RestApi.map("feed", newFeed("ALBUM_SHARE", student, meta, in.get("visibleType"), null));
    });
    on("Mutation.createAlbumPurchaseShareFeed", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Map<String, Object> student = entity(in.get("studentId"));
      Map<String, Object> album = album(student, in.get("termId"));
      Map<String, Object> meta = RestApi.map("__typename", "AlbumPurchaseShareFeed", "title", album.get("name"),
          "child", value(student, "child"), "creator", GraphQLApi.viewer(env).get("id"), "detailLink", album.get("href"));
      return RestApi.map("feed", newFeed("ALBUM_PURCHASE_SHARE", student, meta, null, null));
    });
    on("Mutation.createMultiCollection", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Object media = in.get("imageId") != null ? in.get("imageId") : in.get("videoId");
      return RestApi.map("feed", collect(env, in.get("feedId"), media, entity(in.get("studentId")), true));
    });
    on("Mutation.deleteMultiCollection", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      Object media = in.get("imageId") != null ? in.get("imageId") : in.get("videoId");
      Map<String, Object> student = in.get("studentId") != null ? entity(in.get("studentId")) : studentOf(in.get("childId"), null);
      return RestApi.map("feed", collect(env, in.get("feedId"), media, student, false));
    });
    on("Mutation.deleteEntireCollections", env -> {
      Map<String, Object> feed = entity(GraphQLApi.input(env).get("feedId"));
      Map<String, Object> meta = feed == null ? null : entity(feed.get("metadata"));
      if (meta == null || !Store.matches(meta.get("creator"), GraphQLApi.viewer(env).get("id"))) throw GraphQLApi.refuse(30403, "no permission");
      for (Object media : meta.get("medias") instanceof List<?> l ? new ArrayList<>(l) : List.of()) {
        collect(env, meta.get("sourceFeedId"), media, entity(feed.get("student")), false);
      }
      store.remove((String) feed.get("id"));
      return RestApi.map("feed", feed);
    });
    on("Mutation.modifyImagesCollections", env -> {
      Map<String, Object> in = GraphQLApi.input(env);
      for (Map<String, Object> data : RestApi.list(in.get("data"))) {
        for (Map<String, Object> image : RestApi.list(data.get("imageData"))) {
          collect(env, in.get("feedId"), image.get("imageId"), entity(data.get("studentId")), Boolean.TRUE.equals(image.get("isCollected")));
        }
      }
      return RestApi.map("success", true);
    });
    on("Mutation.youzanLogin", env -> RestApi.map("accessToken", UUID.randomUUID().toString(),
        "cookieKey", "youzan_session", "cookieValue", UUID.randomUUID().toString()));
  }

  private Object aiSearch(DataFetchingEnvironment env, boolean open) {
    Map<String, Object> student = entity(GraphQLApi.input(env).get("studentId"));
    if (student != null) student.put("openAiSearch", open);
    return RestApi.map("success", student != null);
  }

  private Map<String, Object> album(Map<String, Object> student, Object term) {
    return store.where("Album", "student", value(student, "id")).stream()
        .filter(a -> term == null ? Boolean.TRUE.equals(a.get("isCurrent")) : Store.matches(a.get("term"), term))
        .findFirst().orElseThrow(() -> GraphQLApi.refuse(404, "no such album"));
  }

  private Map<String, Object> collect(DataFetchingEnvironment env, Object sourceId, Object mediaId, Map<String, Object> student, boolean on) {
    return collect(GraphQLApi.viewer(env).get("id"), sourceId, mediaId, student, on);
  }

  /**
   * Collects (or drops) one picture or video of a feed for a student: the media remembers the
   * child, and the student's collection feed of that source feed holds it (created on the first,
   * deleted with the last).
   */
  Map<String, Object> collect(Object creator, Object sourceId, Object mediaId, Map<String, Object> student, boolean on) {
    Map<String, Object> source = entity(sourceId);
    Map<String, Object> media = entity(mediaId);
    if (source == null || media == null || student == null) throw GraphQLApi.refuse(404, "not found");
    List<Object> by = new ArrayList<>(media.get("isCollected") instanceof List<?> l ? l : List.of());
    by.remove(student.get("child"));
    if (on) by.add(student.get("child"));
    media.put("isCollected", by);
    Map<String, Object> collection = store.where("Feed", "student", student.get("id")).stream()
        .filter(f -> Store.matches(entity(f.get("metadata")).get("sourceFeedId"), sourceId)).findFirst().orElse(null);
    if (collection == null && on) {
      boolean teacher = String.valueOf(source.get("type")).startsWith("TEACHER");
      Map<String, Object> meta = RestApi.map("__typename", teacher ? "TeacherCollectionFeed" : "GuardianCollectionFeed",
          "title", value(entity(source.get("metadata")), "title"), "sourceFeedId", source.get("id"), "child", student.get("child"),
          "creator", creator, "images", new ArrayList<>(), "medias", new ArrayList<>());
      collection = newFeed(teacher ? "TEACHER_COLLECTION" : "GUARDIAN_COLLECTION", student, meta, "ONLY_SELF", null);
    }
    if (collection == null) return null;
    Map<String, Object> meta = entity(collection.get("metadata"));
    for (String key : List.of("images", "medias")) {
      List<Object> list = new ArrayList<>(meta.get(key) instanceof List<?> l ? l : List.of());
      list.remove(media.get("id"));
      if (on && (key.equals("medias") || "Image".equals(media.get("__typename")))) list.add(media.get("id"));
      meta.put(key, list);
    }
    if (((List<?>) meta.get("medias")).isEmpty()) store.remove((String) collection.get("id"));
    return collection;
  }

  static Object value(Map<String, Object> map, String key) {
    return map == null ? null : map.get(key);
  }

  /** An album purchase that is not refused records an order that stays unpaid (the shop stand-in answers unpaid). */
  private Object purchase(DataFetchingEnvironment env) {
    Map<String, Object> in = GraphQLApi.input(env);
    Map<String, Object> album = store.where("Album", "student", in.get("studentId")).stream()
        .filter(a -> in.get("termId") == null ? Boolean.TRUE.equals(a.get("isCurrent")) : Store.matches(a.get("term"), in.get("termId")))
        .findFirst().orElse(null);
    if (album == null) throw GraphQLApi.refuse(404, "no such album");
    Map<String, Object> out = new HashMap<>(RestApi.map("isOnSale", true, "orderId", null,
        "pageNumber", RestApi.pages(store, album), "minPage", 20, "maxPage", 200,
        "url", album.get("href"), "selectVersionUrl", album.get("href"), "errorType", null));
    if (RestApi.pages(store, album) < 20) out.put("errorType", "PAGE_NOT_ENOUGH");
    // a class's group print: the book's pages must match the group's page size
    if (album.get("purchaseGroup") instanceof Map<?, ?> group && out.get("errorType") == null) {
      out.put("purchaseGroup", group);
      int size = ((Number) group.get("pageSize")).intValue();
      if (RestApi.pages(store, album) != size) {
        out.put("errorType", RestApi.pages(store, album) < size ? "FAR_BEHIND_GROUP_PAGE_SIZE" : "OVER_GROUP_PAGE_SIZE");
      }
    }
    // a refused purchase records no order
    if (out.get("errorType") == null) out.put("orderId", store.add("Order", new HashMap<>(RestApi.map("student", in.get("studentId"),
        "guardian", in.get("guardianId"), "term", album.get("term"), "albumVersion", in.get("albumVersion"),
        "status", "UNPAID", "isPaid", false, "createdAt", RestApi.now()))).get("id"));
    return out;
  }

  /** The guardian's remark on an evaluation remark: kept on it, one per guardian role. */
  private Object remark(DataFetchingEnvironment env, boolean delete) {
    Map<String, Object> in = GraphQLApi.input(env);
    Map<String, Object> evaluation = entity(in.get("evaluationRemarkId"));
    if (evaluation == null) throw GraphQLApi.refuse(404, "no such evaluation remark");
    Map<String, Object> viewer = GraphQLApi.viewer(env);
    Object role = byGuardian(entity(evaluation.get("child")), "role", viewer);
    Map<String, Object> remark = delete ? null
        : RestApi.map("__typename", "GuardianRemark", "role", role == null ? "" : role, "content", in.get("content"), "createdAt", RestApi.now());
    evaluation.put("guardianRemark", remark);
    return delete ? RestApi.map("result", true) : RestApi.map("guardianRemark", remark);
  }

  // ---------------------------------------------------------------- helpers

  Map<String, Object> entity(Object ref) {
    return ref instanceof Map<?, ?> m ? RestApi.cast(m) : ref == null ? null : store.entity(String.valueOf(ref));
  }

  static Map<String, Object> source(DataFetchingEnvironment env) {
    return env.getSource();
  }

  /** The guardians' works (task feeds) on a teacher task, named by its id. */
  List<Map<String, Object>> works(Object task) {
    return store.all("Feed").stream()
        .filter(f -> "GUARDIAN_TASK".equals(f.get("type")) && Store.matches(entity(f.get("metadata")).get("teacherTaskFeed"), task)).toList();
  }

  /** The child's student in the clazz (any clazz when null). */
  Map<String, Object> studentOf(Object child, Object clazz) {
    return store.where("Student", "child", child).stream()
        .filter(s -> clazz == null || Store.matches(s.get("clazz"), clazz)).findFirst().orElse(null);
  }

  /** The student's clazz's feeds it may see, of a type or of types, newest first. */
  List<Map<String, Object>> feeds(Map<String, Object> student, String type, Object types) {
    if (student == null) return List.of();
    return store.all("Feed").stream()
        .filter(f -> (type == null || type.equals(f.get("type"))) && (types == null || Store.matches(f.get("type"), types))
            && visible(store, f, student))
        .toList();
  }

  /** True when a feed may be shown to a student: its clazz, and not another child's private post. */
  static boolean visible(Store store, Map<String, Object> feed, Map<String, Object> student) {
    if (!Store.matches(feed.get("clazz"), student.get("clazz"))) return false;
    Map<String, Object> meta = feed.get("metadata") instanceof Map<?, ?> m ? RestApi.cast(m) : Map.of();
    Object child = meta.get("child");
    String visibleType = String.valueOf(feed.get("visibleType"));
    if (child != null && Store.matches(child, student.get("child"))) return true;
    if (visibleType.equals("ONLY_SELF")) return false;
    if (visibleType.equals("SELECTED_CHILDREN")) {
      return Store.matches(feed.get("visibleChildren"), student.get("child")) || Store.matches(meta.get("visibleStudentIds"), student.get("id"));
    }
    return true;
  }

  /** A feed the child may see, else a 30403 error. */
  private Map<String, Object> seenFeed(Object feedId, Object childId) {
    Map<String, Object> feed = entity(feedId);
    Map<String, Object> student = feed == null ? null : studentOf(childId, feed.get("clazz"));
    if (student == null || !visible(store, feed, student)) throw GraphQLApi.refuse(30403, "no permission");
    return feed;
  }

  /** A feed the signed-in guardian posted, else a 30403 error. */
  private Map<String, Object> ownFeed(DataFetchingEnvironment env, Object feedId) {
    Map<String, Object> feed = entity(feedId);
    Map<String, Object> meta = feed == null ? null : entity(feed.get("metadata"));
    if (meta == null || !Store.matches(meta.get("creator"), GraphQLApi.viewer(env).get("id"))) {
      throw GraphQLApi.refuse(30403, "no permission");
    }
    return feed;
  }

  /** Adds a feed of the student's clazz and term. */
  private Map<String, Object> newFeed(String type, Map<String, Object> student, Map<String, Object> meta, Object visibleType,
      Object happenedAt) {
    if (student == null) throw GraphQLApi.refuse(404, "no such student");
    Map<String, Object> clazz = entity(student.get("clazz"));
    meta.put("id", store.newId());
    Map<String, Object> feed = RestApi.map("__typename", "Feed", "type", type, "typeName", type,
        "clazz", student.get("clazz"), "term", clazz == null ? null : clazz.get("term"), "student", student.get("id"),
        "child", student.get("child"), "happenedAt", happenedAt == null ? RestApi.now() : happenedAt,
        "createdAt", RestApi.now(), "visibleType", visibleType == null ? "GUARDIANS_TEACHERS" : visibleType,
        "isWorksShow", false, "likeList", new ArrayList<>(), "commentList", new ArrayList<>(), "metadata", meta);
    return store.add("Feed", feed);
  }

  /** Puts the uploaded media an input names (imageIds, audioId, video, medias) into feed metadata. */
  private Map<String, Object> media(Map<String, Object> in, Map<String, Object> meta) {
    if (in.get("imageIds") instanceof List<?> images) {
      meta.put("images", new ArrayList<>(images));
      meta.put("medias", new ArrayList<>(images));
    }
    if (in.containsKey("audioId")) meta.put("audio", in.get("audioId"));
    if (in.get("video") instanceof Map<?, ?> video) {
      Map<String, Object> stored = entity(video.get("id"));
      if (stored != null) stored.put("image", video.get("coverImageId"));
      meta.put("video", video.get("id"));
      meta.put("medias", append(meta.get("medias"), video.get("id")));
    }
    // the newer inputs list each picture or video as a MediaInput, in place of the ones before
    if (in.get("medias") instanceof List<?> medias) {
      meta.put("images", new ArrayList<>());
      meta.put("medias", new ArrayList<>());
      for (Object m : medias) {
        if (((Map<?, ?>) m).get("image") instanceof Map<?, ?> image) {
          meta.put("images", append(meta.get("images"), image.get("id")));
          meta.put("medias", append(meta.get("medias"), image.get("id")));
        } else if (((Map<?, ?>) m).get("video") instanceof Map<?, ?> video) media(RestApi.map("video", video), meta);
      }
    }
    return meta;
  }

  /** Where an uploaded object is served: the app names an upload by its object key. */
  private String fileUrl(Object key) {
    return String.valueOf(key).startsWith("http") ? String.valueOf(key) : api.server.base + "files/" + key;
  }

  /** The value a child keeps for one guardian (role, account cancellation). */
  static Object byGuardian(Map<String, Object> child, String key, Map<String, Object> guardian) {
    return child == null || guardian == null ? null : byKey(child.get(key), guardian.get("id"));
  }

  static Object byKey(Object map, Object key) {
    return map instanceof Map<?, ?> m ? m.get(String.valueOf(key)) : null;
  }

  static void setByGuardian(Map<String, Object> child, String key, Map<String, Object> guardian, Object value) {
    Map<String, Object> values = new HashMap<>(child.get(key) instanceof Map<?, ?> m ? RestApi.cast(m) : Map.of());
    values.put(String.valueOf(guardian.get("id")), value);
    child.put(key, values);
  }

  /** The clock-in feeds of a habit (of one child when given). */
  private List<Map<String, Object>> clockIns(Map<String, Object> habit, Object child) {
    return store.all("Feed").stream().filter(f -> "GUARDIAN_HABIT_CLOCK".equals(f.get("type"))).filter(f -> {
      Map<String, Object> meta = entity(f.get("metadata"));
      return Store.matches(meta.get("habitClockFeed"), habit.get("id")) && (child == null || Store.matches(meta.get("child"), child));
    }).toList();
  }

  /** Whether the child has clocked in to the habit today: what a habit's being finished means. */
  private boolean clockedInToday(Map<String, Object> habit, Object child) {
    return clockIns(habit, child).stream().anyMatch(f -> String.valueOf(f.get("happenedAt")).startsWith(LocalDate.now().toString()));
  }

  // ---------------------------------------------------------------- likes and comments, shared with REST

  static Map<String, Object> like(Store store, Map<String, Object> feed, Map<String, Object> guardian, String childId) {
    Map<String, Object> like = new HashMap<>();
    like.put("__typename", "LikeList");
    like.put("id", store.newId());
    like.put("creatorId", guardian.get("id"));
    like.put("childId", childId);
    like.put("creatorName", creatorName(store, guardian, childId));
    like.put("feed", feed.get("id"));
    feed.put("likeList", append(feed.get("likeList"), like));
    store.index(like);
    notifyAuthor(store, feed, guardian, childId, "LIKE", "赞了你的动态");
    return like;
  }

  static void unlike(Store store, String likeId) {
    Map<String, Object> like = store.remove(likeId);
    Map<String, Object> feed = like == null ? null : store.entity((String) like.get("feed"));
    if (feed != null) ((List<?>) feed.get("likeList")).remove(like);
  }

  static Map<String, Object> comment(Store store, Map<String, Object> feed, Map<String, Object> guardian, String childId,
      String content, String parentId) {
    Map<String, Object> comment = new HashMap<>();
    Map<String, Object> parent = store.entity(parentId);
    Map<String, Object> child = store.entity(childId);
    comment.put("__typename", "CommentList");
    comment.put("id", store.newId());
    comment.put("content", content);
    comment.put("creatorId", guardian.get("id"));
    comment.put("childId", childId);
    comment.put("creatorName", creatorName(store, guardian, childId));
    comment.put("creatorAvatar", child == null ? null : child.get("avatarUrl"));
    comment.put("createdAt", RestApi.now());
    comment.put("parentId", parentId);
    comment.put("targetName", parent == null ? null : parent.get("creatorName"));
    comment.put("feed", feed.get("id"));
    feed.put("commentList", append(feed.get("commentList"), comment));
    store.index(comment);
    notifyAuthor(store, feed, guardian, childId, "COMMENT", content);
    return comment;
  }

  static void uncomment(Store store, String commentId) {
    Map<String, Object> comment = store.remove(commentId);
    Map<String, Object> feed = comment == null ? null : store.entity((String) comment.get("feed"));
    if (feed != null) ((List<?>) feed.get("commentList")).remove(comment);
  }

  /** A like or comment by another on a guardian's post is an unread message to the post's family (its child in its class). */
  private static void notifyAuthor(Store store, Map<String, Object> feed, Map<String, Object> guardian, String childId,
      String type, String content) {
    Object ref = feed.get("metadata");
    Map<String, Object> meta = ref instanceof Map<?, ?> ? store.entity(String.valueOf(((Map<?, ?>) ref).get("id"))) : store.entity((String) ref);
    if (!String.valueOf(feed.get("type")).startsWith("GUARDIAN_") || meta == null || Store.matches(meta.get("creator"), guardian.get("id"))) return;
    Object text = meta.get("content");
    List<?> images = meta.get("images") instanceof List<?> l ? l : List.of();
    Map<String, Object> image = images.isEmpty() ? null : store.entity(String.valueOf(images.get(0)));
    Map<String, Object> preview = text == null && image != null ? RestApi.map("type", "IMAGE", "content", image.get("url"))
        : RestApi.map("type", "TEXT", "content", text == null ? "" : text);
    Map<String, Object> child = store.entity(childId);
    store.add("Message", RestApi.map("child", feed.get("child"), "clazz", feed.get("clazz"),
        "creatorName", creatorName(store, guardian, childId), "avatar", child == null ? null : child.get("avatarUrl"),
        "content", content, "type", type, "createdAt", RestApi.now(), "feedId", feed.get("id"), "feedType", feed.get("type"),
        "isDeleted", false, "isRead", false, "preview", preview, "redirectUrl", null));
  }

  /** A guardian is shown as their child's name and their role towards the child ("小明妈妈"). */
  static String creatorName(Store store, Map<String, Object> guardian, String childId) {
    Map<String, Object> child = store.entity(childId);
    Object roles = child == null ? null : child.get("role");
    Object role = roles instanceof Map<?, ?> m ? m.get(guardian.get("id")) : roles;
    return (child == null ? "" : child.get("name")) + (role == null ? "" : String.valueOf(role));
  }

  static List<Object> append(Object list, Object item) {
    List<Object> out = new ArrayList<>(list instanceof List<?> l ? l : List.of());
    out.add(item);
    return out;
  }

  /** The messages of the class (clazzId) about the signed-in guardian's child. */
  private List<Map<String, Object>> messages(DataFetchingEnvironment env) {
    Object child = GraphQLApi.viewer(env).get("loggedInChildId");
    return new ArrayList<>(store.where("Message", "clazz", env.getArgument("clazzId")).stream()
        .filter(m -> Store.matches(m.get("child"), child)).toList());
  }
}
