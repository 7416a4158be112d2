/*
 * Runs the app's screens under Robolectric against StandInServer. Each test checks both what the
 * screens show and what the server's store holds afterwards. setUp starts the server, hands it to
 * the app's Config, then resets two pieces of static library state; tearDown stops the server and
 * unpauses the choreographer. Most tests sign in through login, which types the SMS code the store
 * recorded, then open screens and wait with idleUntil before asserting. entity reads the store's
 * records, and a few tests write into them first. The Pictures and Albums providers answer picture
 * queries under MediaStore's authority.
 */
package com.bridelin.parent;

import static com.obviro.parent.start.Host.idleUntil;
import static com.obviro.parent.start.Host.nextStarted;
import static com.obviro.parent.start.Host.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.bridelin.parent.activity.GrowBooklet.CampaignActivity;
import com.bridelin.parent.activity.GrowBooklet.ConfirmOrderActivity;
import com.bridelin.parent.activity.GrowBooklet.PageViewActivity;
import com.bridelin.parent.activity.commActivity.InviateAddRole;
import com.bridelin.parent.activity.commActivity.LoginActivity;
import com.bridelin.parent.activity.commActivity.MainActivity;
import com.bridelin.parent.activity.commActivity.spublish.SpublishActivity;
import com.bridelin.parent.activity.commActivity.growupbook.CollectActivity;
import com.bridelin.parent.activity.commActivity.spublish.UploadObjectService;
import com.bridelin.parent.activity.messages.InformationActivity;
import com.bridelin.parent.adapter.RecAdapter;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.fragment.ClassesSquare.TeacherWeiboActivity;
import com.bridelin.parent.fragment.Message.CommentLiksActivity;
import com.bridelin.parent.fragment.Message.NoticeActivity;
import com.bridelin.parent.fragment.Message.ShowTaskActivity;
import com.bridelin.parent.fragment.Message.TaskActivity;
import com.bridelin.parent.jpush.MyReceiver;
import com.bridelin.parent.minepage.babymanager.BabyManagerAcitivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;
import cn.jpush.android.api.JPushInterface;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** The older app's jobs, from its own screens, against the stand-in server's legacy API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LegacyJobsTest {

    /**
     * The Robolectric application, fetched again in each setUp. Every Intent is built on it, and
     * the yqzd_file preferences the tests inspect are read through it.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server is started before any screen opens, and whatever start returns is handed to
        // the app's Config so the app's requests go to it.
        com.bridelin.parent.config.Config.setServer(StandInServer.start());
        // Butterknife's click debouncing is one static flag that a post on the clicked view turns back on: a click
        // of an earlier test on a view that never reached a window would leave it off
        java.lang.reflect.Field debouncing = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debouncing.setAccessible(true);
        // The target argument is null because the field is static.
        debouncing.set(null, true);
        // EventBus's default instance outlives a test: the screens an earlier test left registered would take this one's events
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With defaultInstance null, EventBus.getDefault builds a new bus the next time it is
        // called.
        bus.set(null, null);
    }

    @After
    public void tearDown() {
        // Three booklet tests pause the choreographer. The pause is global, so it is lifted here;
        // otherwise later tests would get no frames.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);

        // Also runs after the tests that stop the server themselves part-way through.
        StandInServer.stop();
    }

    /**
     * Looks up a record in the server's store by id. Tests assert on it, and a few put values into
     * it before opening a screen.
     */
    private static Map<String, Object> entity(String id) {
        return StandInServer.store().entity(id);
    }

    /** Taps the view, then lets the main loop pass: Butterknife's debouncing takes one tap a pass. */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Reads the most recent toast, whichever screen showed it. Tests compare it as
     * "text".equals(toast()).
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through LoginActivity with the SMS code the server sent; answers the screen it opens. */
    private Intent login(String phone) throws Exception {
        // Takes two server round trips: txtCode asks for a code, which the store records per phone
        // number, and btn_login sends that code back.
        Activity login = open(new Intent(app, LoginActivity.class));
        ((TextView) login.findViewById(R.id.edt_user)).setText(phone);
        login.findViewById(R.id.txtCode).performClick();
        // lastSmsCode is null until the request reaches the server, so the code is read only after
        // this wait.
        idleUntil(() -> StandInServer.store().lastSmsCode(phone) != null);
        ((TextView) login.findViewById(R.id.edt_code)).setText(StandInServer.store().lastSmsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        // Returns the next screen started rather than opening it. Tests that only need the session
        // ignore it and open the screen they want.
        return nextStarted();
    }

    @Test
    public void smsLoginWithTwoChildrenChoosesOneAndOpensMain() throws Exception {
        // This number's account has two children, so the screen login starts is a chooser rather
        // than MainActivity.
        Activity choose = open(login("13800000001"));
        android.view.ViewGroup children = choose.findViewById(R.id.lineAddView);
        // The chooser fills lineAddView as the children arrive; getChildAt(1) before both rows
        // exist would give null.
        idleUntil(() -> children.getChildCount() == 2);
        children.getChildAt(1).findViewById(R.id.lineAll).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Picking the second row shows up as 1503 in entity 1401's loggedInChildId and at the end
        // of the userID pref.
        assertEquals("1503", entity("1401").get("loggedInChildId"));
        assertEquals("1401_1503", app.getSharedPreferences("yqzd_file", Context.MODE_PRIVATE).getString("userID", ""));
        assertEquals("1001", app.getSharedPreferences("yqzd_file", Context.MODE_PRIVATE).getString("kindID", ""));

        // Second half: a code that was never requested, typed without tapping txtCode, must be
        // refused.
        Activity login = open(new Intent(app, LoginActivity.class));
        ((TextView) login.findViewById(R.id.edt_user)).setText("13800000002");
        ((TextView) login.findViewById(R.id.edt_code)).setText("0000");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        // The refusal leaves the login screen open.
        assertFalse(login.isFinishing());
    }

    /**
     * Collects the content text of each row in the list of one of main's fragments, chosen by its
     * position in the fragment manager. Until that list has a RecAdapter, the result is empty, so
     * a wait on !contents(...).isEmpty() keeps waiting instead of failing.
     */
    @SuppressWarnings("unchecked")
    private static List<String> contents(Activity main, int fragmentIndex) {
        List<String> out = new ArrayList<>();
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .getFragments().get(fragmentIndex);
        RecyclerView list = page.getView().findViewById(R.id.list);
        if (!(list.getAdapter() instanceof RecAdapter)) return out;
        for (Map<String, Object> row : ((RecAdapter) list.getAdapter()).list) out.add(row.get("content").toString());
        return out;
    }

    @Test
    public void growthTimelineAndClassFeedListTheServersPosts() throws Exception {
        // This number's login goes straight to MainActivity, which the test opens.
        Activity main = open(login("13800000002"));
        idleUntil(() -> !contents(main, 0).isEmpty());
        ((MainActivity) main).setCurrentItem(1);
        idleUntil(() -> !contents(main, 1).isEmpty());
        List<String> timeline = contents(main, 0);
        List<String> circle = contents(main, 1);
        // The whole timeline is the failure message, so a miss shows every row the timeline got.
        assertTrue(timeline.toString(), timeline.contains("周末和小明一起去图书馆看书。"));
        assertTrue(timeline.contains("今天我们去公园秋游，孩子们玩得很开心。"));
        // The timeline and the class feed are kept apart: this post shows only in the feed, and
        // another child's private post stays out of the feed.
        assertFalse(timeline.contains("小红画了一幅秋天的画。"));
        assertTrue(circle.contains("小红画了一幅秋天的画。"));
        assertFalse("another child's private post", circle.contains("只给自己看的记录。"));
        assertEquals("小明", ((TextView) main.findViewById(R.id.header_name)).getText().toString());

        // The message tab's banner answered (no 请求失败 toast after login).
        android.view.View messages = page(main, 2).getView();
        // pager_layout turning visible is taken as the banner request having answered. The toast
        // check then makes sure the latest toast is not the failure text.
        idleUntil(() -> messages.findViewById(R.id.pager_layout).getVisibility() == android.view.View.VISIBLE);
        assertFalse("请求失败，请稍后再试～".equals(toast()));
        // Opened, its entries show the newest of each, with what is left to do.
        ((MainActivity) main).setCurrentItem(3);
        idleUntil(() -> com.obviro.parent.start.Host.texts(messages).contains("任务箱(1条待完成)"));
        assertTrue(com.obviro.parent.start.Host.texts(messages).contains("小红妈妈：赞了你的动态"));

        // A class feed row is bound with room to show it, and its like reaches the server.
        RecyclerView feed = page(main, 1).getView().findViewById(R.id.list);
        idleUntil(() -> feed.getChildCount() > 0);
        android.view.View row = feed.getChildAt(0);
        Map<String, Object> first = ((RecAdapter) feed.getAdapter()).list.get(0);
        assertEquals(first.get("content"), ((TextView) row.findViewById(R.id.content)).getText().toString());
        // Both heights must be positive; a row bound with zero height would pass the text check
        // yet could not be tapped.
        assertTrue(row.getHeight() > 0 && row.findViewById(R.id.do_like).getHeight() > 0);
        row.findViewById(R.id.do_like).performClick();
        // The row's weibo_id names the server record whose likeList must gain an entry.
        idleUntil(() -> !((List<?>) entity(first.get("weibo_id").toString()).get("likeList")).isEmpty());
        // The teacher's 秋游, which the family collected from, shows the family's note quoting it.
        List<Map<String, Object>> circleRows = ((RecAdapter) feed.getAdapter()).list;
        // If no row carries weibo_id 3001, findFirst().get() throws and the test fails here.
        int quoted = circleRows.indexOf(circleRows.stream().filter(r -> "3001".equals(r.get("weibo_id"))).findFirst().get());
        // Scrolling brings the row into view, so it is bound and its text can be found.
        feed.scrollToPosition(quoted);
        idleUntil(() -> com.obviro.parent.start.Host.texts(feed).contains("采自王老师的记录 >"));
        // The rows below it are bound while its comment shows (a comment row once held a second comment bar, which they took for the screen's).
        feed.scrollBy(0, feed.getHeight() / 2);
        idleUntil(() -> ((androidx.recyclerview.widget.LinearLayoutManager) feed.getLayoutManager()).findLastVisibleItemPosition() > quoted);

        // Tapping a timeline row opens its post.
        RecyclerView timelineList = page(main, 0).getView().findViewById(R.id.list);
        ((MainActivity) main).setCurrentItem(0);
        idleUntil(() -> timelineList.getChildCount() > 0);
        // The first child is taken to be adapter row 0, since this list has not been scrolled; the
        // opened post must carry that row's weibo_id.
        timelineList.getChildAt(0).findViewById(R.id.lt_wrapper).performClick();
        Intent post = nextStarted();
        assertEquals(TeacherWeiboActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(((RecAdapter) timelineList.getAdapter()).list.get(0).get("weibo_id"), post.getStringExtra("weibo_id"));
        // The family's collection of the teacher's 秋游 is listed, quoting it.
        List<Map<String, Object>> rows = ((RecAdapter) timelineList.getAdapter()).list;
        // Scrolls to every row with weibo_id 3020; if several match, the last one wins.
        for (int i = 0; i < rows.size(); i++) if ("3020".equals(rows.get(i).get("weibo_id"))) timelineList.scrollToPosition(i);
        idleUntil(() -> com.obviro.parent.start.Host.texts(timelineList).contains("采自王老师的记录"));
    }

    /**
     * Picks one of main's fragments by its position in the fragment manager's list, as contents
     * does.
     */
    private static androidx.fragment.app.Fragment page(Activity main, int index) {
        return ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().get(index);
    }

    @Test
    public void aLikeAndACommentOnAPostReachTheServer() throws Exception {
        // Only the session matters here; the screen login starts is ignored.
        login("13800000002");
        Activity post = open(new Intent(app, TeacherWeiboActivity.class).putExtra("weibo_id", "3004").putExtra("type", 2));
        com.bridelin.parent.view.ReclyclerView.BaseRecycleView photos = post.findViewById(R.id.photo_list);
        // BaseRecycleView keeps its footer views in mFooterList. The first footer holds the like,
        // comment and comment-list controls used below, and the wait lets it appear.
        idleUntil(() -> !photos.mFooterList.isEmpty());
        android.view.View footer = photos.mFooterList.get(0);
        // 40 dp in pixels: at density 1.5, the bar must be at least 60 px high.
        assertTrue("the 发表评论 bar is tall enough to tap", post.findViewById(R.id.lt_bottom).getHeight() >= 40 * app.getResources().getDisplayMetrics().density);
        TextView likes = footer.findViewById(R.id.like_num);
        // Three taps toggle the like on, off and on again. Each wait is on the count the footer
        // shows, and the store is checked after the second and third taps.
        footer.findViewById(R.id.do_like).performClick();
        idleUntil(() -> "1".equals(likes.getText().toString()));
        footer.findViewById(R.id.do_like).performClick(); // the same tap takes the like back
        idleUntil(() -> "0".equals(likes.getText().toString()));
        assertTrue(((List<?>) entity("3004").get("likeList")).isEmpty());
        footer.findViewById(R.id.do_like).performClick();
        idleUntil(() -> "1".equals(likes.getText().toString()));
        // The remaining like is credited to 1402, the record whose phone the settings test changes
        // from this same number.
        assertEquals("1402", ((Map<?, ?>) ((List<?>) entity("3004").get("likeList")).get(0)).get("creatorId"));

        footer.findViewById(R.id.do_comment).performClick();
        android.view.View reply = post.findViewById(R.id.lt_reply);
        idleUntil(() -> reply.findViewById(R.id.tv_send).getHeight() > 0); // the reply bar shows below the post
        ((TextView) reply.findViewById(R.id.et_content)).setText("画得真好");
        reply.findViewById(R.id.tv_send).performClick();
        // The comment must land on the server before the footer's comment list is checked.
        idleUntil(() -> ((List<?>) entity("3004").get("commentList")).size() == 1);
        Map<?, ?> comment = (Map<?, ?>) ((List<?>) entity("3004").get("commentList")).get(0);
        assertEquals("画得真好", comment.get("content"));
        assertEquals("1402", comment.get("creatorId"));
        idleUntil(() -> footer.findViewById(R.id.comment_list).findViewById(R.id.create_time) != null);
        assertEquals("1分钟前", ((TextView) footer.findViewById(R.id.comment_list).findViewById(R.id.create_time)).getText().toString());

        // A reply to another family's comment (小红妈妈's on the teacher's post) reaches that family as 回复你.
        Activity teacherPost = open(new Intent(app, TeacherWeiboActivity.class).putExtra("weibo_id", "3001").putExtra("type", 2));
        com.bridelin.parent.view.ReclyclerView.BaseRecycleView teacherPhotos = teacherPost.findViewById(R.id.photo_list);
        // Tapping the first comment on post 3001 makes the reply that follows an answer to that
        // comment.
        idleUntil(() -> !teacherPhotos.mFooterList.isEmpty());
        ((android.view.ViewGroup) teacherPhotos.mFooterList.get(0).findViewById(R.id.comment_list)).getChildAt(0).performClick();
        ((TextView) teacherPost.findViewById(R.id.lt_reply).findViewById(R.id.et_content)).setText("谢谢");
        teacherPost.findViewById(R.id.lt_reply).findViewById(R.id.tv_send).performClick();
        // Two comments: the one tapped and the reply just sent.
        idleUntil(() -> ((List<?>) entity("3001").get("commentList")).size() == 2);
        // Signs in as the other family, whose comment was answered, and reads its comment-and-like
        // messages.
        login("13800000003");
        RecyclerView messages = open(new Intent(app, CommentLiksActivity.class)).findViewById(R.id.list);
        idleUntil(() -> messages.getChildCount() > 0);
        assertTrue(com.obviro.parent.start.Host.texts(messages).contains("小明爸爸 回复你：谢谢"));
    }

    @Test
    public void aStoryAddedToAnotherGuardiansPostShowsOnIt() throws Exception {
        login("13800000002");
        Activity post = open(new Intent(app, TeacherWeiboActivity.class).putExtra("weibo_id", "3003").putExtra("type", 2));
        // The story prompt appears once the post has loaded; tapping it opens the story editor.
        idleUntil(() -> post.findViewById(R.id.et_story) != null && post.findViewById(R.id.et_story).getVisibility() == android.view.View.VISIBLE);
        post.findViewById(R.id.et_story).performClick();
        Activity story = open(nextStarted());
        ((TextView) story.findViewById(R.id.editText)).setText("他读得很认真");
        story.findViewById(R.id.ll_forward).performClick();
        idleUntil(story::isFinishing);
        Activity again = open(nextStarted()); // the post page opens itself again
        idleUntil(() -> again.findViewById(R.id.tv_story) != null);
        assertEquals("他读得很认真", ((TextView) again.findViewById(R.id.tv_story)).getText().toString());
        // With a story shown, the prompt to add one is hidden.
        assertEquals(android.view.View.GONE, again.findViewById(R.id.et_story).getVisibility());
    }

    /** The phone's picture store, holding one picture file, as the picker queries it. */
    public static class Pictures extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets the path before
         * registering it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query with one row in the columns asked for: the first holds path and
            // every other one holds "Camera". Asked for two columns, the row is {path, "Camera"}.
            // Selection, arguments and order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) row[i] = i == 0 ? path : "Camera";
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider only answers reads: no type, no inserted URI, nothing deleted or
            // updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void publishingAPostWithTextAndAPhotoUploadsThePhoto() throws Exception {
        login("13800000002");
        // The seed image is copied into the cache so the picker has a real file whose size can be
        // compared with the upload later.
        File picture = new File(app.getCacheDir(), "walk.png");
        Files.copy(Path.of("stubs/server/data/files/seed/green.png"), picture.toPath());
        Pictures.path = picture.getPath();
        // Registered under MediaStore's authority, so picture queries reach Pictures.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);

        // Granted before the publish screen opens and starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity publish = open(new Intent(app, SpublishActivity.class));
        ((TextView) publish.findViewById(R.id.et_rcontent)).setText("去公园散步");
        assertTrue("the add-picture row shows", publish.findViewById(R.id.lt_add_pic).getHeight() > 0);
        // 40 dp in pixels: at density 2, the label must be at least 80 px wide.
        assertTrue("取消 is wide enough to tap", publish.findViewById(R.id.txtTitleLeft).getWidth() >= 40 * app.getResources().getDisplayMetrics().density);
        publish.findViewById(R.id.lt_add_pic).performClick();
        Activity picker = open(shadowOf(publish).getNextStartedActivity());
        // The picker's views are found by position: root's child 1 is the photo grid, and its
        // child 0 is a bar whose child 1 confirms the pick.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        android.widget.GridView grid = (android.widget.GridView) root.getChildAt(1);
        idleUntil(() -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        ((android.view.ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        publish.findViewById(R.id.tv_forward).performClick();

        // Publishing starts UploadObjectService and leaves a JSON array of tasks under
        // upload_tasks; the first task's weibo_id names the new post's record.
        Intent upload = nextStartedService(UploadObjectService.class);
        String task = app.getSharedPreferences("yqzd_file", Context.MODE_PRIVATE).getString("upload_tasks", "");
        Map<String, Object> feed = entity(new org.json.JSONArray(task).getJSONObject(0).getString("weibo_id"));
        // The text reaches the server before any upload runs.
        assertEquals("去公园散步", ((Map<?, ?>) feed.get("metadata")).get("content"));
        // Robolectric only records started services, so the service is created here and given one
        // start command, with flags 0 and start id 1.
        Robolectric.buildService(UploadObjectService.class, upload).create().startCommand(0, 1);
        // pendingUploads empties once the photo has been sent.
        idleUntil(() -> ((List<?>) feed.get("pendingUploads")).isEmpty());
        List<?> images = (List<?>) ((Map<?, ?>) feed.get("metadata")).get("images");
        assertEquals(1, images.size());
        // The image record's uri is the key of the stored bytes. The key must start with
        // kind_1001/pic/, and the bytes must match the file's size.
        String key = (String) entity((String) images.get(0)).get("uri");
        assertTrue(key, key.startsWith("kind_1001/pic/"));
        assertEquals(Files.size(picture.toPath()), StandInServer.store().object(key).length);

        // Its author deletes it from its page.
        Activity post = open(new Intent(app, TeacherWeiboActivity.class).putExtra("weibo_id", (String) feed.get("id")).putExtra("type", 2));
        // Waits for the more button, which is how the delete is reached.
        idleUntil(() -> post.findViewById(R.id.iv_more) != null && post.findViewById(R.id.iv_more).getVisibility() == android.view.View.VISIBLE);
        post.findViewById(R.id.iv_more).performClick();
        android.widget.ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        choices.performItemClick(choices.getChildAt(1), 1, 1); // 删除
        // The confirm dialog follows the menu. The page closes once the record is deleted, after
        // which the store returns null for it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(post::isFinishing);
        assertEquals(null, StandInServer.store().entity((String) feed.get("id")));
    }

    private Intent nextStartedService(Class<?> type) {
        // A one-slot array, because the lambda can assign to an element but not to a local
        // variable.
        Intent[] next = new Intent[1];
        // Each poll takes the next started service off Robolectric's list, and the wait lasts
        // until one appears; the test fails if it is of another class.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void editingTheChildsBirthdayChangesItOnTheServer() throws Exception {
        login("13800000002");
        BabyManagerAcitivity profile = open(new Intent(app, BabyManagerAcitivity.class));
        TextView birthday = profile.findViewById(R.id.tv_birth);
        // The label shows the server's value, so the edit starts from known data.
        idleUntil(() -> "2020-05-01".equals(birthday.getText().toString()));
        profile.findViewById(R.id.re_birth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 5 is June and the server must store 2020-06-02.
        picker.updateDate(2020, 5, 2);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The server is checked first, then the label, which must show the new date after the
        // change.
        idleUntil(() -> "2020-06-02".equals(entity("1501").get("birthday")));
        idleUntil(() -> "2020-06-02".equals(birthday.getText().toString()));
    }

    @Test
    public void invitingAFamilyMemberAddsThemToTheChild() throws Exception {
        login("13800000002");
        Activity members = open(new Intent(app, com.bridelin.parent.activity.commActivity.InviateMemberActivity.class));
        android.view.ViewGroup rows = members.findViewById(R.id.lt_role_list);
        // Rows appear once the family's roles have loaded.
        idleUntil(() -> rows.getChildCount() > 0);
        assertEquals("小明", ((TextView) members.findViewById(R.id.child_name)).getText().toString());
        members.findViewById(R.id.lt_invite).performClick();
        assertEquals(com.bridelin.parent.activity.commActivity.InviateFamilyList.class.getName(), nextStarted().getComponent().getClassName());
        // The add-role screen is opened directly, with the role as an extra.
        Activity add = open(new Intent(app, InviateAddRole.class).putExtra("role", "奶奶"));
        ((TextView) add.findViewById(R.id.et_phone_number)).setText("13800000009");
        add.findViewById(R.id.ll_forward).performClick();
        idleUntil(add::isFinishing);
        // The invited number gets its own Guardian record. Record 1501 maps that record's id to
        // the role and holds PENDING in its invitationStatus.
        Map<String, Object> grandma = StandInServer.store().first("Guardian", "phone", "13800000009");
        assertEquals("奶奶", ((Map<?, ?>) entity("1501").get("role")).get(grandma.get("id")));
        assertEquals("PENDING", ((Map<?, ?>) grandma.get("invitationStatus")).get("1501"));

        // A second number for the same role is refused with a toast, and the screen stays open.
        Activity again = open(new Intent(app, InviateAddRole.class).putExtra("role", "奶奶"));
        ((TextView) again.findViewById(R.id.et_phone_number)).setText("13800000008");
        again.findViewById(R.id.ll_forward).performClick();
        idleUntil(() -> "该角色已存在".equals(toast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void theMessageScreenListsTheClassNoticesByWhetherTheChildHasReadThem() throws Exception {
        login("13800000002");
        Activity messages = open(new Intent(app, InformationActivity.class));
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        // Three notices: row 0 is unread and row 2 is read, so the unread one is listed above the
        // read one.
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals("家长会", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("未读", ((TextView) list.getChildAt(0).findViewById(R.id.tv_readed_state)).getText().toString());
        assertEquals("开学通知", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已读", ((TextView) list.getChildAt(2).findViewById(R.id.tv_readed_state)).getText().toString());
    }

    @Test
    public void theTaskListShowsTheClassTasksByWhetherTheChildHasDoneThem() throws Exception {
        login("13800000002");
        Activity tasks = open(new Intent(app, TaskActivity.class));
        android.view.ViewGroup rows = tasks.findViewById(R.id.lt_content);
        // Two tasks, one in each count; only the unfinished one shows lt_wrap with its finish
        // button.
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("未完成（1)", ((TextView) tasks.findViewById(R.id.tv_no_finish)).getText().toString());
        assertEquals("已完成（1)", ((TextView) tasks.findViewById(R.id.tv_finish)).getText().toString());
        android.view.View open = rows.getChildAt(0).findViewById(R.id.lt_wrap);
        assertEquals("种一颗种子", ((TextView) open.findViewById(R.id.title)).getText().toString());
        assertEquals(android.view.View.VISIBLE, open.getVisibility());
        assertEquals(android.view.View.GONE, rows.getChildAt(1).findViewById(R.id.lt_wrap).getVisibility());
        open.findViewById(R.id.tv_to_finish).performClick();
        Intent finish = nextStarted();
        assertEquals(SpublishActivity.class.getName(), finish.getComponent().getClassName());
        // The publish screen gets the task's id and a task_type of 1. The default of -1 makes an
        // absent extra fail.
        assertEquals("3007", finish.getStringExtra("task_id"));
        assertEquals(1, finish.getIntExtra("task_type", -1));
    }

    @Test
    public void aTaskPublishedFromItsDetailReopensTheDetailOnce() throws Exception {
        login("13800000002");
        // Built with a controller so the detail can be paused, stopped and restarted by hand
        // around the result.
        org.robolectric.android.controller.ActivityController<ShowTaskActivity> detail = Robolectric.buildActivity(ShowTaskActivity.class,
                new Intent(app, ShowTaskActivity.class).putExtra("weibo_id", "3007")).setup();
        Intent publish = new Intent(app, SpublishActivity.class);
        detail.get().startActivityForResult(publish, ShowTaskActivity.TO_FINISH); // its 去完成
        detail.pause().stop();
        // The same publish Intent is passed, so the result pairs with TO_FINISH. It arrives while
        // the detail is stopped, as when returning from another screen.
        shadowOf(detail.get()).receiveResult(publish, ShowTaskActivity.FINISH_OK, null);
        detail.restart();
        int reopened = 0;
        // Drains every started activity and counts only the detail. The publish intent started
        // above passes through uncounted.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (ShowTaskActivity.class.getName().equals(next.getComponent().getClassName())) reopened++;
        }
        assertEquals(1, reopened);
    }

    /** Main's 我的 tab, once it names the child and the guardian's role. */
    private static android.view.View meTab(Activity main, String name) {
        ((MainActivity) main).setCurrentItem(3);
        // Switches to the fourth page, waits until its name field reads exactly as given, and
        // returns that page's view.
        android.view.View me = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().get(3).getView();
        idleUntil(() -> name.equals(((TextView) me.findViewById(R.id.name)).getText().toString()));
        return me;
    }

    @Test
    public void theMeTabShowsTheGuardianAndLogoutFromSettingsReturnsToLogin() throws Exception {
        Activity main = open(login("13800000002"));
        android.view.View me = meTab(main, "小明 爸爸");
        assertEquals(android.view.View.GONE, me.findViewById(R.id.lt_invite).getVisibility()); // he is not the main guardian
        // 换头像: the picture picked and cropped is uploaded and becomes his avatar.
        me.findViewById(R.id.lt_thumb).performClick();
        android.widget.ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        choices.performItemClick(choices.getChildAt(1), 1, 1); // 从手机中选择
        assertEquals("mythumb", nextStarted().getStringExtra("tag")); // the crop screen, which hands its picture on as:
        File picture = new File(app.getCacheDir(), "me.png");
        Files.copy(Path.of("stubs/server/data/files/seed/green.png"), picture.toPath());
        // Posted with the file's path and the same tag the crop screen was started with.
        de.greenrobot.event.EventBus.getDefault().post(new com.bridelin.parent.mode.EventBusMode.PhotoSelectFinishdEvent(picture.getPath(), "mythumb"));
        idleUntil(() -> String.valueOf(entity("1402").get("avatarUrl")).endsWith("_me.png"));
        // Strips everything up to /legacy/img/ to get the store key: a URL ending
        // /legacy/img/a/b_me.png gives a/b_me.png.
        String key = String.valueOf(entity("1402").get("avatarUrl")).replaceFirst(".*/legacy/img/", "");
        assertEquals(Files.size(picture.toPath()), StandInServer.store().object(key).length);
        // Drains started activities so that the next one read is the settings screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        me.findViewById(R.id.lt_config).performClick();
        Activity settings = open(nextStarted());
        idleUntil(() -> "13800000002".equals(((TextView) settings.findViewById(R.id.tv_setting_phone)).getText().toString()));
        settings.findViewById(R.id.lt_setting_name).performClick();
        Activity name = open(nextStarted());
        ((TextView) name.findViewById(R.id.et_user_name)).setText("大明");
        name.findViewById(R.id.ll_forward).performClick();
        idleUntil(name::isFinishing);
        assertEquals("大明", entity("1402").get("name"));
        settings.findViewById(R.id.lt_setting_phone).performClick();
        Activity phone = open(nextStarted());
        ((TextView) phone.findViewById(R.id.et_old_phone)).setText("13800000002");
        ((TextView) phone.findViewById(R.id.et_new_phone)).setText("13800000012");
        phone.findViewById(R.id.tv_send_Verification).performClick();
        // The code goes to the new number, so the wait is on that number's lastSmsCode.
        idleUntil(() -> StandInServer.store().lastSmsCode("13800000012") != null);
        ((TextView) phone.findViewById(R.id.et_verification)).setText(StandInServer.store().lastSmsCode("13800000012"));
        phone.findViewById(R.id.ll_forward).performClick();
        idleUntil(() -> "修改成功".equals(toast()));
        assertEquals("13800000012", entity("1402").get("phone"));
        settings.findViewById(R.id.btn_exit).performClick();
        // Logout asks first. Confirming must start LoginActivity, clear the token pref and finish
        // both settings and main.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With an empty default, a removed token and a blank one both pass.
        assertEquals("", app.getSharedPreferences("yqzd_file", Context.MODE_PRIVATE).getString("token", ""));
        assertTrue(settings.isFinishing() && main.isFinishing());
    }

    @Test
    public void theMainGuardiansMeTabOffersToInviteTheFamily() throws Exception {
        android.view.View me = meTab(open(login("13800000003")), "小红 妈妈");
        assertEquals(android.view.View.VISIBLE, me.findViewById(R.id.lt_invite).getVisibility());
        // Drained so the intent checked next is the one the invite row starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        me.findViewById(R.id.lt_invite).performClick();
        assertEquals(com.bridelin.parent.activity.commActivity.InviateMemberActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theBookletOrderIsMadeAndStaysUnpaid() throws Exception {
        login("13800000002");
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // its hint animation repeats without end
        Activity campaign = open(new Intent(app, CampaignActivity.class));
        // A tap before a listener is set would do nothing, so the wait is for the listener.
        idleUntil(() -> campaign.findViewById(R.id.btn_buy).hasOnClickListeners());
        assertEquals("no 暂不支持购买 beside an open buy button", android.view.View.GONE, campaign.findViewById(R.id.content_buydate).getVisibility());
        assertEquals(android.graphics.Color.BLACK, ((TextView) campaign.findViewById(R.id.tv_title_bar_title)).getCurrentTextColor());
        campaign.findViewById(R.id.btn_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent confirm = nextStarted();
        String orderId = confirm.getStringExtra("order_id");
        // The order exists on the server as soon as the dialog is confirmed, before
        // ConfirmOrderActivity opens, and it starts UNPAID.
        assertEquals("UNPAID", entity(orderId).get("status"));

        ConfirmOrderActivity order = open(confirm);
        idleUntil(() -> ((TextView) order.findViewById(R.id.tv_booklet_detail)).getText().toString().contains("版本: 标准版"));
        order.findViewById(R.id.fl_add_address).performClick();
        Activity address = open(nextStarted());
        // The region label is filled from the server, so the form is typed only after it shows.
        idleUntil(() -> "江苏省无锡市滨湖区".equals(((TextView) address.findViewById(R.id.tv_address)).getText().toString()));
        ((TextView) address.findViewById(R.id.et_name)).setText("小明爸爸");
        ((TextView) address.findViewById(R.id.et_phone_number)).setText("13800000002");
        ((TextView) address.findViewById(R.id.tv_detail_address)).setText("太湖路1号");
        address.findViewById(R.id.ll_forward).performClick();
        idleUntil(() -> ((TextView) order.findViewById(R.id.tv_choose_address)).getText().toString().contains("太湖路1号"));
        tap(order.findViewById(R.id.tv_add)); // two booklets
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // a frame, which lets taps in again
        // The pay screen shows its failure toast and closes, and the order stays UNPAID.
        order.findViewById(R.id.tv_confirm_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay).performClick();
        Activity pay = open(nextStarted());
        idleUntil(() -> "付款失败".equals(toast()));
        assertEquals("UNPAID", entity(orderId).get("status"));
        assertTrue(pay.isFinishing());

        campaign.findViewById(R.id.ll_forward).performClick(); // 我的订单
        Activity orders = open(nextStarted());
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        idleUntil(() -> list.getAdapter() != null);
        // Exact 720 by 1280 specs size the list as a phone screen would, which is room enough for
        // its one row.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280); // the paused choreographer lays nothing out
        assertEquals(1, list.getChildCount());
        assertEquals("未付款... ", ((TextView) list.getChildAt(0).findViewById(R.id.tv_delivery)).getText().toString());
        // The total covers the two booklets ordered after the extra tap on tv_add.
        assertEquals("合计： ￥196.0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_totle_cost)).getText().toString());
        list.getChildAt(0).performClick();
        Activity detail = open(nextStarted());
        // The detail repeats the address and version the order was made with.
        idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_choose_address)).getText().toString().contains("太湖路1号"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_booklet_detail)).getText().toString().contains("版本: 标准版"));
    }

    @Test
    public void theBookletOrderIsOfTheTermTheUserPicks() throws Exception {
        login("13800000002");
        entity("1802").put("isLocked", false); // the spring term's booklet, beside the current autumn one
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // its hint animation repeats without end
        Activity campaign = open(new Intent(app, CampaignActivity.class));
        idleUntil(() -> campaign.findViewById(R.id.btn_buy).hasOnClickListeners());
        campaign.findViewById(R.id.btn_buy).performClick();
        android.app.Dialog buy = ShadowDialog.getLatestDialog();
        ((android.widget.RadioGroup) buy.findViewById(R.id.tm_cover)).getChildAt(1).performClick(); // the spring term
        buy.findViewById(R.id.tv_confirm).performClick();
        assertEquals("1101", entity(nextStarted().getStringExtra("order_id")).get("term"));
    }

    @Test
    public void aShippedOrderShowsItsTracking() throws Exception {
        login("13800000002");
        // A Map.of map cannot be changed, so a HashMap copy is handed to the store; add returns
        // the record, whose id is used below.
        Map<String, Object> order = StandInServer.store().add("Order", new java.util.HashMap<>(Map.of("guardian", "1402", "album", "1801",
                "albumVersion", "标准版", "num", 1, "pages", 40, "price", 98.0, "status", "SHIPPED", "trackingName", "顺丰", "trackingNumber", "SF1001")));
        Activity detail = open(new Intent(app, com.bridelin.parent.activity.GrowBooklet.OrderDetailActivity.class).putExtra("order_id", (String) order.get("id")));
        TextView state = detail.findViewById(R.id.tv_order_state);
        idleUntil(() -> state.getText().toString().startsWith("已发货"));
        // The state line puts the tracking name and number directly after the shipped label, with
        // nothing between them.
        assertEquals("已发货：顺丰SF1001", state.getText().toString());
    }

    @Test
    public void theBookletsPagesOpenFromItsSalesPage() throws Exception {
        login("13800000002");
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the sales page's hint animation repeats without end
        Activity campaign = open(new Intent(app, CampaignActivity.class));
        // thumb is waited for both to exist and to have a listener, since a tap without one does
        // nothing.
        idleUntil(() -> campaign.findViewById(R.id.thumb) != null && campaign.findViewById(R.id.thumb).hasOnClickListeners());
        campaign.findViewById(R.id.thumb).performClick(); // the current term's booklet
        Activity pages = open(nextStarted());
        androidx.viewpager.widget.ViewPager pager = pages.findViewById(R.id.vp_booklet);
        idleUntil(() -> pager.getAdapter() != null);
        assertEquals("cover, version and the two closing pages", 4, pager.getAdapter().getCount());
        pages.findViewById(R.id.tv_buy).performClick();
        // Buying from the pages screen shows a dialog straight away.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCollectListShowsTheTeachersPostsAndCollectingAPhotoPutsItInTheBooklet() throws Exception {
        login("13800000002");
        // Built with a controller so the list screen can be paused while the post is open and
        // resumed afterwards.
        org.robolectric.android.controller.ActivityController<CollectActivity> screen =
                Robolectric.buildActivity(CollectActivity.class, new Intent(app, CollectActivity.class)).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_collectlist_activity_collect);
        idleUntil(() -> list.getChildCount() == 1); // the autumn outing's photos are collected already
        android.view.View row = list.getChildAt(0);
        assertEquals("今天的手工课做了纸灯笼。", ((TextView) row.findViewById(R.id.item_tv_content_activity_collect)).getText().toString());
        assertEquals("李老师", ((TextView) row.findViewById(R.id.item_tv_author_activity_collect)).getText().toString());
        row.findViewById(R.id.item_btn_collect_activity_collect).performClick();
        Intent opened = nextStarted();
        assertEquals("3002", opened.getStringExtra("weibo_id"));
        // Paused as if left for the post screen; resuming it at the end is what must bring in the
        // new status.
        screen.pause();

        Activity post = open(opened);
        RecyclerView photos = post.findViewById(R.id.photo_list);
        idleUntil(() -> photos.getAdapter() != null);
        photos.scrollToPosition(1); // the first photo, below the post's text
        idleUntil(() -> photos.findViewById(R.id.rt_pick_info) != null);
        // Picks the photo, then publishes the pick from the bottom bar, which closes the post.
        photos.findViewById(R.id.rt_pick_info).performClick();
        post.findViewById(R.id.lt_bottom).findViewById(R.id.tv_publish).performClick();
        idleUntil(post::isFinishing);
        assertEquals(List.of("1501"), entity("2004").get("isCollected"));

        screen.resume();
        idleUntil(() -> "已采集1张照片 >".equals(((TextView) list.getChildAt(0)
                .findViewById(R.id.item_tv_collect_status_activity_collect)).getText().toString()));
    }

    @Test
    public void aStarRatingOfTheBookletIsKeptAndNotAskedForAgain() throws Exception {
        login("13800000002");
        // Two visits to the pages screen: the first rates, the second must not ask again.
        for (int visit = 0; visit < 2; visit++) {
            Activity pages = open(new Intent(app, PageViewActivity.class));
            androidx.viewpager.widget.ViewPager pager = pages.findViewById(R.id.vp_booklet);
            idleUntil(() -> pager.getAdapter() != null);
            pager.setCurrentItem(2); // past the booklet's pages
            // On the second visit, getLatestDialog may return the first visit's dismissed dialog,
            // so the check is that no dialog with a rating bar is showing.
            android.app.Dialog asked = ShadowDialog.getLatestDialog();
            if (visit == 1) {
                assertFalse(asked.isShowing() && asked.findViewById(R.id.ratingbar) != null);
                break;
            }
            android.view.ViewGroup stars = (android.view.ViewGroup) ((android.view.ViewGroup) asked.findViewById(R.id.ratingbar)).getChildAt(0);
            // Child 3 is the fourth star; the server then keeps 4 under 1402.
            stars.getChildAt(3).performClick();
            asked.findViewById(R.id.tv_confirm).performClick();
            idleUntil(() -> "提交成功！感谢您的反馈".equals(toast()));
            assertEquals(Map.of("1402", 4), entity("1801").get("star"));
        }
    }

    @Test
    public void oneTapOnAStarTellsTheRatingOnce() {
        com.bridelin.parent.view.ProgressBarView.UserFeedBackRatingBar bar = new com.bridelin.parent.view.ProgressBarView.UserFeedBackRatingBar(app);
        bar.setNumRatings(5);
        List<Integer> told = new ArrayList<>();
        bar.setOnCheckStateChangedListener(told::add);
        ((android.view.ViewGroup) bar.getChildAt(0)).getChildAt(3).performClick();
        // One tap on the fourth star must reach the listener exactly once, with 3.
        assertEquals(List.of(3), told);
    }

    @Test
    public void aCouponCodeTheServerDoesNotHoldIsRefused() throws Exception {
        login("13800000002");
        Activity pages = open(new Intent(app, PageViewActivity.class));
        idleUntil(() -> ((androidx.viewpager.widget.ViewPager) pages.findViewById(R.id.vp_booklet)).getAdapter() != null);
        // Each tap goes through tap, since the screens' clicks are debounced to one per main-loop
        // pass.
        tap(pages.findViewById(R.id.tv_buy));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ConfirmOrderActivity order = open(nextStarted());
        idleUntil(() -> ((TextView) order.findViewById(R.id.tv_booklet_detail)).getText().toString().contains("版本: 标准版"));
        tap(order.findViewById(R.id.fl_input_coupon));
        android.app.Dialog coupon = ShadowDialog.getLatestDialog();
        ((TextView) coupon.findViewById(R.id.et_input_num)).setText("FREE2026");
        coupon.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> "优惠券不存在或已过期".equals(toast()));
        // A refused code leaves the coupon field at its prompt.
        assertEquals("输入优惠券码", ((TextView) order.findViewById(R.id.tv_coupon_code)).getText().toString());
    }

    @Test
    public void theTimelineShowsHowManyOfTheChildsAssessmentsAreUnread() throws Exception {
        Activity main = open(login("13800000002"));
        TextView count = main.findViewById(R.id.tv_pingu_count);
        // The counter shows once the unread count is in; the message names the three kinds that
        // make it up.
        idleUntil(() -> count.getVisibility() == android.view.View.VISIBLE);
        assertEquals("a stage star, a remark and a physical exam", "3", count.getText().toString());
        // Listed, they are read: a tap on one asks for the count again, and it falls.
        android.view.View grow = page(main, 0).getView();
        grow.findViewById(R.id.tab_2).performClick();
        RecyclerView list = grow.findViewById(R.id.list2);
        idleUntil(() -> list.getChildCount() > 0);
        // Only the counter's visibility is checked: it must turn GONE after the tap makes the app
        // ask for the count again.
        list.getChildAt(0).findViewById(R.id.lt_wrapper).performClick();
        idleUntil(() -> count.getVisibility() == android.view.View.GONE);
    }

    @Test
    public void thePhysicalExamScreenShowsTheChildsExaminations() throws Exception {
        login("13800000002");
        Activity exam = open(new Intent(app, com.bridelin.parent.activity.commActivity.PhysicalExamActivity.class));
        android.view.ViewGroup records = exam.findViewById(R.id.fl_content);
        // One examination record; its month and height come from the server, and the no-data image
        // stays hidden.
        idleUntil(() -> records.getChildCount() == 1);
        assertEquals("2026年09月", ((TextView) records.findViewById(R.id.tv_month)).getText().toString());
        assertEquals("115cm", ((TextView) records.findViewById(R.id.tv_tall)).getText().toString());
        assertEquals(android.view.View.GONE, exam.findViewById(R.id.iv_nodata).getVisibility());
    }

    @Test
    public void aPushMessageOfEachTypeOpensItsScreen() throws Exception {
        login("13800000002");
        // shown is used only to read, through its shadow, the activities the receiver starts.
        Activity shown = open(new Intent(app, LoginActivity.class));
        // Each push type, as sent in the key, paired with the screen it must end on.
        Object[][] expected = {
                {1, CommentLiksActivity.class}, {2, TeacherWeiboActivity.class}, {3, TeacherWeiboActivity.class},
                {4, NoticeActivity.class}, {5, TaskActivity.class}, {6, com.bridelin.parent.activity.web.WebActivity.class},
                {7, CommentLiksActivity.class}};
        for (Object[] push : expected) {
            // The extra is JSON whose key joins the type and the record id with three underscores;
            // type 4, for example, sends "4___3003" and must end on NoticeActivity.
            Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                    .putExtra(JPushInterface.EXTRA_EXTRA, "{\"key\":\"" + push[0] + "___3003\"}");
            new MyReceiver().onReceive(app, opened);
            // Each push first starts AwakenActivity, then the screen for its type.
            assertEquals(com.bridelin.parent.jpush.AwakenActivity.class.getName(),
                    shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
            Intent next = shadowOf(shown).getNextStartedActivity();
            assertEquals("type " + push[0], ((Class<?>) push[1]).getName(), next.getComponent().getClassName());
            // Only the post screens are checked for the record id 3003.
            if (push[1] == TeacherWeiboActivity.class) assertEquals("3003", next.getStringExtra("weibo_id"));
        }
        // A teacher's message opens the teacher's post in photo-picking mode.
        new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"key\":\"2___3002\"}"));
        // Skips the AwakenActivity intent and opens the post the push starts.
        shadowOf(shown).getNextStartedActivity();
        Activity teacherPost = open(shadowOf(shown).getNextStartedActivity());
        idleUntil(() -> "收起照片".equals(((TextView) teacherPost.findViewById(R.id.tv_forward)).getText().toString()));
        Activity comments = open(new Intent(app, CommentLiksActivity.class));
        RecyclerView list = comments.findViewById(R.id.list);
        // Ten comment-and-like messages, the first a like; then three notices, with the third
        // one's content checked.
        idleUntil(() -> list.getAdapter() != null && ((RecAdapter) list.getAdapter()).list.size() == 10);
        assertEquals("赞了你的动态", ((RecAdapter) list.getAdapter()).list.get(0).get("content"));
        Activity notices = open(new Intent(app, NoticeActivity.class));
        RecyclerView noticeList = notices.findViewById(R.id.list);
        idleUntil(() -> noticeList.getAdapter() != null && ((RecAdapter) noticeList.getAdapter()).list.size() == 3);
        assertEquals("下周一正式开学，请按时送孩子入园。", ((RecAdapter) noticeList.getAdapter()).list.get(2).get("content"));
    }

    @Test
    public void aSavedAddressKeepsItsRegionWhenOnlyThePhoneIsChanged() throws Exception {
        login("13800000002");
        // Saved on record 1402 before the screen opens, so the screen loads this address.
        entity("1402").put("deliveryAddress", Map.of("name", "小明爸爸", "phone", "13800000002", "province", "浙江",
                "city", "杭州", "area", "西湖区", "address", "文三路1号"));
        Activity address = open(new Intent(app, com.bridelin.parent.activity.GrowBooklet.AddAddressActivity.class).putExtra("order_id", "1"));
        // The region label joins province, city and area with nothing between them.
        idleUntil(() -> "浙江杭州西湖区".equals(((TextView) address.findViewById(R.id.tv_address)).getText().toString()));
        ((TextView) address.findViewById(R.id.et_phone_number)).setText("13800000012");
        address.findViewById(R.id.ll_forward).performClick();
        idleUntil(address::isFinishing);
        // Only the phone changes; name, province, city, area and street come back as they were.
        assertEquals(Map.of("name", "小明爸爸", "phone", "13800000012", "province", "浙江", "city", "杭州", "area", "西湖区",
                "address", "文三路1号"), entity("1402").get("deliveryAddress"));
    }

    @Test
    public void leavingABookletPostWithTypedTextAsksFirst() throws Exception {
        login("13800000002");
        Activity publish = open(new Intent(app, com.bridelin.parent.activity.GrowBooklet.GrowBooketPublishActivity.class));
        ((TextView) publish.findViewById(R.id.edtContent)).setText("今天去了动物园");
        // Going back with typed text asks before leaving; the screen stays open until btn_isdown
        // confirms.
        publish.findViewById(R.id.lineLeftBack).performClick();
        assertFalse(publish.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_isdown).performClick();
        assertTrue(publish.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBookletPostPublishedWhileItsRecordingUploadsCarriesTheRecording() throws Exception {
        login("13800000002");
        Activity publish = open(new Intent(app, com.bridelin.parent.activity.GrowBooklet.GrowBooketPublishActivity.class)
                .putExtra("postType", 4)); // a task that asks for audio
        android.view.ViewGroup grid = publish.findViewById(R.id.gridView);
        grid.getChildAt(1).findViewById(R.id.LineAll).performClick(); // the empty audio slot
        // The recorder's file names carry its folder twice here, so its done button hands over a file of the test's
        java.lang.reflect.Field recording = publish.getClass().getDeclaredField("recording");
        recording.setAccessible(true);
        java.lang.reflect.Field done = com.bridelin.parent.view.record.GrowAnimRecording.class.getDeclaredField("recordInterface");
        done.setAccessible(true);
        File sound = new File(app.getCacheDir(), "sound.mp3");
        Files.write(sound.toPath(), new byte[]{1, 2, 3});
        // Adds an empty Marker record only to learn the store's newest id before publishing.
        String before = (String) StandInServer.store().add("Marker", new java.util.HashMap<>()).get("id");
        ((com.bridelin.parent.view.record.GrowAnimRecording.RecordInterface) done.get(recording.get(publish)))
                .RecordBackFunction(3, sound.getPath()); // its upload starts
        publish.findViewById(R.id.ll_forward).performClick();
        idleUntil(publish::isFinishing);
        Map<String, Object> post = null;
        // Tries the ten ids after the marker's and takes the first Feed; with a marker id of 500,
        // it looks at 501 to 510.
        for (int id = Integer.parseInt(before) + 1; post == null && id <= Integer.parseInt(before) + 10; id++) {
            Map<String, Object> stored = entity(String.valueOf(id)); // the post is the first feed stored after the mark
            if (stored != null && "Feed".equals(stored.get("__typename"))) post = stored;
        }
        // The post must list a pending upload of type "2". If no Feed was found, post is null and
        // the test fails here.
        assertTrue("the post names its recording", ((List<Map<String, Object>>) post.get("pendingUploads")).stream()
                .anyMatch(task -> "2".equals(task.get("type"))));
    }

    @Test
    public void aGrowthRecordsAudioLoadsWithoutHoldingTheScreenAndThenPlays() {
        // Built as img_url plus the path passed to click below, so ShadowMediaPlayer can match it.
        String url = com.bridelin.parent.config.Config.img_url + "audio/voice.mp3";
        // The MediaInfo describes an 8000 ms clip that takes 3000 ms to prepare.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(8000, 3000)); // a slow network: 3 s to load
        com.bridelin.parent.fragment.GrowRecord.AudioHandler audio = new com.bridelin.parent.fragment.GrowRecord.AudioHandler();
        long before = android.os.SystemClock.uptimeMillis();
        audio.click("record", "audio/voice.mp3", new com.bridelin.parent.fragment.GrowRecord.AudioHandler.AudioListener() {
            public void start() {}
            public void stop() {}
            public void pause() {}
        });
        // Robolectric's clock moves only when the test advances it, so an unchanged uptime shows
        // the click did not wait out the load.
        assertEquals("the tap returns before the audio has loaded", before, android.os.SystemClock.uptimeMillis());
        // Advancing 3 s completes preparation, after which the player must be playing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(audio.mPlayer.isPlaying());
    }

    @Test
    public void theTextEditorKeepsNoMoreCharactersThanThePageAllows() throws Exception {
        // The limit arrives as the string "5".
        Activity text = open(new Intent(app, com.bridelin.parent.activity.commActivity.TextActivity.class)
                .putExtra("title", "宝贝故事").putExtra("placeholder", "请输入").putExtra("max", "5")
                .putExtra("conent", "").putExtra("cbname", "story"));
        ((TextView) text.findViewById(R.id.editText)).setText("今天去公园散步了");
        text.findViewById(R.id.ll_forward).performClick();
        // Eight characters are typed and five kept: the result text is cut to the first five.
        assertEquals("今天去公园", shadowOf(text).getResultIntent().getStringExtra("text"));
    }

    @Test
    public void theCollectListOutlivesARefreshThatFailsAfterAPostWasOpened() throws Exception {
        login("13800000002");
        org.robolectric.android.controller.ActivityController<CollectActivity> screen =
                Robolectric.buildActivity(CollectActivity.class, new Intent(app, CollectActivity.class)).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_collectlist_activity_collect);
        // One row, as in the other collect test; its button opens a post, whose intent is taken
        // off the list.
        idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.item_btn_collect_activity_collect).performClick();
        nextStarted();
        screen.pause().resume(); // back from the post
        StandInServer.stop(); // the network is gone
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = screen.get().findViewById(R.id.refreshlayout_activity_collect);
        refresh.autoRefresh(0);
        idleUntil(() -> screen.get().findViewById(R.id.lt_no_data).getVisibility() == android.view.View.VISIBLE);
        // autoRefresh returning true here is the assertion that a new refresh can begin after the
        // failed one.
        assertTrue("the list can be pulled again", refresh.autoRefresh(0));
        screen.pause().resume(); // to another screen and back
        list.requestLayout(); // the failed refresh emptied the list without telling its adapter; the next frame lays it out
        // isLayoutRequested turns false once a frame has laid the list out.
        idleUntil(() -> !list.isLayoutRequested());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aDraftWhosePictureIsGoneShowsItsOtherPicture() throws Exception {
        login("13800000002");
        File picture = new File(app.getCacheDir(), "walk.png");
        Files.copy(Path.of("stubs/server/data/files/seed/green.png"), picture.toPath());
        String gone = new File(app.getCacheDir(), "deleted.png").getPath();
        android.content.SharedPreferences prefs = app.getSharedPreferences("yqzd_file", Context.MODE_PRIVATE);
        // The draft is stored in the prefs under the userID followed by _publish, as a JSON
        // object. Its pics value is comma-separated: a path to a file that does not exist, then
        // the real file. commit writes synchronously, so the screen opened next reads the draft.
        prefs.edit().putString(prefs.getString("userID", "") + "_publish", new org.json.JSONObject()
                .put("title", "").put("content", "").put("done_task", "0").put("task_type", "0")
                .put("pics", gone + "," + picture.getPath()).put("audio", "").put("audio_second", "0").put("at", "")
                .put("create_time", "0").put("is_private", "0").toString()).commit();
        Activity publish = open(new Intent(app, SpublishActivity.class));
        com.bridelin.parent.imagebrowser.widget.PhotoView first = publish.findViewById(R.id.lt_photo_list).findViewById(R.id.photo);
        // The first photo slot shows the real file, so the absent one was skipped.
        assertEquals(picture.getPath(), first.imgUrl);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aClassFeedPostWithMorePhotosThanNineCountsTheOnesNotShown() throws Exception {
        List<String> photos = new ArrayList<>();
        // Twelve ids cycling through 2001 to 2006 (i % 6), so each appears twice. They are set on
        // post 3004 before login, so the feed loads twelve photos.
        for (int i = 0; i < 12; i++) photos.add(String.valueOf(2001 + i % 6));
        ((Map<String, Object>) entity("3004").get("metadata")).put("images", photos);
        Activity main = open(login("13800000002"));
        ((MainActivity) main).setCurrentItem(1);
        idleUntil(() -> contents(main, 1).contains("小红画了一幅秋天的画。"));
        RecyclerView feed = page(main, 1).getView().findViewById(R.id.list);
        feed.scrollToPosition(contents(main, 1).indexOf("小红画了一幅秋天的画。"));
        // Nine photos are shown and the last cell counts the rest: 12 - 9 = 3, shown as +3.
        idleUntil(() -> com.obviro.parent.start.Host.texts(feed).contains("+3"));
    }

    @Test
    public void aPostTheServerRefusesOrCannotReachSaysSo() throws Exception {
        // This test has not signed in, so the server refuses and the page stays open with its
        // toast.
        Activity refused = open(new Intent(app, TeacherWeiboActivity.class).putExtra("weibo_id", "3004").putExtra("type", 2));
        idleUntil(() -> "身份过期，请重新登录".equals(toast()));
        // With the server gone, the same page shows a different toast and closes.
        StandInServer.stop();
        Activity unreached = open(new Intent(app, TeacherWeiboActivity.class).putExtra("weibo_id", "3004").putExtra("type", 2));
        idleUntil(unreached::isFinishing);
        assertEquals("服务器忙，请稍后再试", toast());
        assertFalse(refused.isFinishing());
    }

    @Test
    public void backFromPickModeEnteredByOpeningThePhotosKeepsThePick() throws Exception {
        login("13800000002");
        // type 1 opens the post in pick mode, which is recognised by tv_forward's text.
        Activity post = open(new Intent(app, TeacherWeiboActivity.class).putExtra("weibo_id", "3002").putExtra("type", 1));
        RecyclerView photos = post.findViewById(R.id.photo_list);
        idleUntil(() -> "收起照片".equals(((TextView) post.findViewById(R.id.tv_forward)).getText().toString()));
        post.findViewById(R.id.ll_forward).performClick(); // 收起照片: the small grid, ending in the photo count
        photos.scrollToPosition(3);
        android.view.View[] count = new android.view.View[1];
        // Looks through the bound rows for a visible lt_mark, the count cell that ends the small
        // grid; the last one found is kept.
        idleUntil(() -> {
            for (int i = 0; i < photos.getChildCount(); i++) {
                android.view.View mark = photos.getChildAt(i).findViewById(R.id.lt_mark);
                if (mark != null && mark.getVisibility() == android.view.View.VISIBLE) count[0] = mark;
            }
            return count[0] != null;
        });
        count[0].performClick(); // back in pick mode
        photos.scrollToPosition(1);
        idleUntil(() -> photos.findViewById(R.id.rt_pick_info) != null && photos.findViewById(R.id.rt_pick_info).getVisibility() == android.view.View.VISIBLE);
        photos.findViewById(R.id.rt_pick_info).performClick();
        post.findViewById(R.id.button_backward).performClick();
        idleUntil(post::isFinishing);
        // The pick made after returning to pick mode survives leaving with back.
        assertEquals(List.of("1501"), entity("2004").get("isCollected"));
    }

    @Test
    public void anUnpaidOrderIsRemindedOnTheTimelineAndTheMeTab() throws Exception {
        // An unpaid order for 1402 is stored before login, so both screens find it when they load.
        StandInServer.store().add("Order", new java.util.HashMap<>(Map.of("student", "1601", "guardian", "1402", "status", "UNPAID")));
        Activity main = open(login("13800000002"));
        android.view.View grow = page(main, 0).getView();
        idleUntil(() -> "您有1笔待支付的订单".equals(((TextView) grow.findViewById(R.id.tv_order)).getText().toString()));
        assertEquals(android.view.View.VISIBLE, grow.findViewById(R.id.lt_order).getVisibility());
        android.view.View me = meTab(main, "小明 爸爸");
        idleUntil(() -> "您有1笔待支付的订单".equals(((TextView) me.findViewById(R.id.tv_order_remind)).getText().toString()));
        assertEquals(android.view.View.VISIBLE, me.findViewById(R.id.lt_order_remind).getVisibility());
    }

    @Test
    public void tappingTheBirthdayItselfOpensTheDatePicker() throws Exception {
        login("13800000002");
        BabyManagerAcitivity profile = open(new Intent(app, BabyManagerAcitivity.class));
        // The date label itself opens the picker, not only its re_birth row as in the edit test.
        profile.findViewById(R.id.tv_birth).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    @Test
    public void cancellingTheCameraForANewHeadPhotoOpensNoCrop() throws Exception {
        login("13800000002");
        BabyManagerAcitivity profile = open(new Intent(app, BabyManagerAcitivity.class));
        profile.findViewById(R.id.img_child_head).performClick();
        android.widget.ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        choices.performItemClick(choices.getChildAt(0), 0, 0); // 拍照上传
        // The crop screen opens first and starts the camera itself.
        Activity crop = open(shadowOf(profile).getNextStartedActivity());
        Intent camera = shadowOf(crop).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A cancelled camera must start nothing further and must close the crop screen.
        shadowOf(crop).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(crop).getNextStartedActivity());
        assertTrue(crop.isFinishing());
    }

    /** The phone's picture store with one picture in each of two albums. */
    public static class Albums extends Pictures {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row is a path then an album name, such as /sdcard/DCIM/Camera.jpg with Camera.
            // Without selection arguments both albums are returned; otherwise only the album named
            // in args[0].
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String album : new String[]{"Camera", "Screenshots"}) {
                if (args == null || args[0].equals(album)) cursor.addRow(new Object[]{"/sdcard/DCIM/" + album + ".jpg", album});
            }
            return cursor;
        }
    }

    @Test
    public void thePhotoPickersLimitCountsThePhotosPickedInOtherAlbums() throws Exception {
        Robolectric.setupContentProvider(Albums.class, MediaStore.AUTHORITY);
        Activity picker = open(new Intent(app, com.bridelin.parent.view.imgPreviewView.photoselector.ui.PhotoSelectorActivity.class)
                .putExtra("maxItem", 1)); // as SendSmActivity passes the slots left
        android.widget.GridView grid = picker.findViewById(R.id.gv_photos_ar);
        // Two recent photos, one from each album.
        idleUntil(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 0, 0); // the camera's, among the recent photos
        android.widget.ListView albums = picker.findViewById(R.id.lv_ablum_ar);
        // Three entries in the album list, of which position 2 is Screenshots.
        idleUntil(() -> albums.getAdapter().getCount() == 3);
        albums.performItemClick(null, 2, 2); // Screenshots
        idleUntil(() -> grid.getAdapter().getCount() == 1);
        // The photo already picked in Camera fills maxItem 1, so this pick in Screenshots is
        // refused.
        grid.performItemClick(null, 0, 0);
        assertEquals("最多选择1张图片", toast());
        picker.findViewById(R.id.btn_right_lh).performClick();
        // The confirm returns only the single photo picked.
        assertEquals(1, ((List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("photos")).size());
    }
}
