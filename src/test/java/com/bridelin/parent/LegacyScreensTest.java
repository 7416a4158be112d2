/*
 * Robolectric tests for the app's older screens and a few of their views. The first test reads
 * each activity the package manager lists for this package and creates it with its extras from
 * extras(). It records the root cause of every failure and reports them together, then checks how
 * many screens were created. The other tests each build one screen or view in code and check one
 * behaviour: the JavaScript bridges a web screen registers and which links it hands to another
 * activity, the date and file answers its api bridge gives, a title bar's text, list header
 * offsets, and a booklet page's background. Every test takes its Application from
 * RuntimeEnvironment, which @Config makes an AppApplication.
 */
package com.bridelin.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelin.parent.activity.web.Api;
import com.bridelin.parent.activity.web.WebActivity;
import com.bridelin.parent.activity.web.WebSpecialActivity;
import com.bridelin.parent.adapter.PageViewAdapter;

import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.fragment.Message.ItemTaskAdapter;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.mode.login.Guardian;
import com.bridelin.parent.mode.login.LoginMode;
import com.bridelin.parent.utils.ImageData;
import com.bridelin.parent.view.ReclyclerView.BaseRecycleView;
import com.bridelin.parent.view.ViewSpecialTitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every com.bridelin.parent activity the manifest declares is created with its theme, under the
 * older code's own AppApplication, with the extras its callers pass.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LegacyScreensTest {

    /** The extras each screen is started with by its callers (screens not listed get none). */
    private static Map<String, Bundle> extras() {
        // Keys are activity class names with the com.bridelin.parent. prefix removed, the same
        // form the created-screens test looks up.
        Map<String, Bundle> extras = new HashMap<>();
        ImageData image = new ImageData();
        image.url = "kind_1/pic/a.jpg";
        image.width = 300;
        image.height = 200;
        Bundle imageData = new Bundle();
        imageData.putSerializable("imageData", image);
        extras.put("activity.GrowBooklet.ImageCutActivity", imageData);
        // One Bundle serves both image screens; Intent.putExtras copies its entries into each
        // intent.
        extras.put("activity.GrowBooklet.ImageRoateActivity", imageData);

        Guardian guardian = new Guardian();
        LoginMode loginMode = new LoginMode();
        // The same Guardian goes in twice: inside the LoginMode's guardian list and as its own
        // extra.
        loginMode.setGuardian(new ArrayList<>(Collections.singletonList(guardian)));
        Bundle child = new Bundle();
        child.putSerializable("guardian", guardian);
        child.putSerializable("loginMode", loginMode);
        extras.put("activity.commActivity.AddChildInforActivity", child);

        Bundle text = new Bundle();
        text.putString("title", "标题");
        text.putString("placeholder", "请输入");
        // Every value here is a String extra, max included.
        text.putString("max", "100");
        text.putString("conent", "");
        // Both conent and content are put, each empty.
        text.putString("content", "");
        text.putString("cbname", "cb");
        text.putString("weibo_id", "1");
        extras.put("activity.commActivity.TextActivity", text);
        // AddStoryActivity is started with the same text bundle.
        extras.put("fragment.GrowRecord.AddStoryActivity", text);

        Bundle weibo = new Bundle();
        weibo.putString("weibo_id", "1");
        // Here type is an int, while for other.CropSelectImage it is a String.
        weibo.putInt("type", 1);
        extras.put("fragment.ClassesSquare.TeacherWeiboActivity", weibo);

        Bundle hobby = new Bundle();
        hobby.putString("imgPath", "");
        hobby.putString("fav_content", "未设置");
        extras.put("minepage.babymanager.HobbyAcitivity", hobby);

        Bundle role = new Bundle();
        role.putString("role", "妈妈");
        extras.put("activity.commActivity.InviateAddRole", role);

        Bundle pick = new Bundle();
        pick.putString("type", "");
        extras.put("other.CropSelectImage", pick);
        return extras;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyDeclaredLegacyScreenIsCreated() throws Exception {
        // The activity list comes from the manifest Robolectric loads, so a newly declared screen
        // is picked up here without edits and changes the expected count.
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        Map<String, Bundle> extras = extras();
        List<String> failures = new ArrayList<>();
        int created = 0;
        for (ActivityInfo info : declared) {
            // Skips activities outside this package and activity-alias entries, whose
            // targetActivity names an activity that is created on its own.
            if (!info.name.startsWith("com.bridelin.parent.") || info.targetActivity != null) continue;
            Intent intent = new Intent(app, Class.forName(info.name));
            // For example, com.bridelin.parent.other.CropSelectImage looks up
            // other.CropSelectImage; a name with no entry gets an intent with no extras.
            Bundle bundle = extras.get(info.name.substring("com.bridelin.parent.".length()));
            if (bundle != null) intent.putExtras(bundle);
            try {
                // create() runs only onCreate, so a screen passes if it can be built; start and
                // resume are not run.
                Robolectric.buildActivity((Class<Activity>) Class.forName(info.name), intent).create();
                created++;
            } catch (Throwable e) {
                while (e.getCause() != null) e = e.getCause();
                failures.add(info.name + ": " + e);
            }
        }
        // Failures are joined one per line into the message, so a single run shows every screen
        // that failed.
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Pins the number created, so adding or removing a declared screen must also change this
        // count.
        assertEquals(70, created);
    }

    /**
     * A WebSpecialActivity page on GROWUP_HOST_WEB gets the api bridge. A link on that server
     * loads in the WebView (false), and an outside link is handed to a started activity with the
     * link as its data (true). A page off the server gets no api bridge.
     */
    @Test
    public void theSpecialWebPageKeepsItsBridgeOnTheAppsServerAndOpensOtherLinksOutside() {
        Context app = RuntimeEnvironment.getApplication();
        String page = com.bridelin.parent.config.Config.GROWUP_HOST_WEB + "Book/entry";
        Activity screen = Robolectric.buildActivity(WebSpecialActivity.class,
                new Intent(app, WebSpecialActivity.class).putExtra("html", page)).setup().get();
        WebView web = screen.findViewById(R.id.wv1);
        assertNotNull(shadowOf(web).getJavascriptInterface("api"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, page + "?page=2"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/"));
        // getNextStartedActivity removes the intent it returns.
        assertEquals("https://example.com/", shadowOf(screen).getNextStartedActivity().getDataString());

        Activity other = Robolectric.buildActivity(WebSpecialActivity.class,
                new Intent(app, WebSpecialActivity.class).putExtra("html", "https://example.com/")).setup().get();
        assertNull(shadowOf((WebView) other.findViewById(R.id.wv1)).getJavascriptInterface("api"));
    }

    /**
     * The yqzd bridge is present only for the page on the app's server. A same-page link stays in
     * the WebView either way. An outside link is handed to an activity only from the server page.
     */
    @Test
    public void theWebPageKeepsBothBridgesOnlyForTheAppsServer() {
        Context app = RuntimeEnvironment.getApplication();
        String server = com.bridelin.parent.config.Config.GROWUP_HOST_WEB;
        for (String page : new String[] {server + "Order/list", "https://example.com/"}) {
            Activity screen = Robolectric.buildActivity(WebActivity.class,
                    new Intent(app, WebActivity.class).putExtra("httpUrl", page)).setup().get();
            WebView web = screen.findViewById(R.id.wv1);
            // Every expectation below follows from appPage, and each assertion's message is the
            // page, so a failure says which of the two pages broke.
            boolean appPage = page.startsWith(server);
            assertEquals(page, appPage, shadowOf(web).getJavascriptInterface("yqzd") != null);
            assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page + "?page=2"));
            // a link off the server leaves a page with bridges for the browser, and stays in any other page
            assertEquals(page, appPage, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/next"));
            assertEquals(page, appPage, shadowOf(screen).getNextStartedActivity() != null);
        }
    }

    @Test
    public void aPageAskingForADateItCannotReadOpensThePickerAtToday() {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(WebActivity.class,
                new Intent(app, WebActivity.class).putExtra("html", "index")).setup().get();
        ((Api) shadowOf((WebView) screen.findViewById(R.id.wv1)).getJavascriptInterface("api")).openTime("生日", "2020/05/01", "cb");
        // The latest dialog is the one openTime showed; the cast expects a DatePickerDialog.
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // The test expects 2020/05/01 in that form to be unreadable, so the picker opens at the
        // current date.
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), picker.getYear());
        assertEquals(today.get(Calendar.MONTH), picker.getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
    }

    @Test
    public void aPageWhoseFileChooserIsCancelledGetsItsAnswer() {
        Context app = RuntimeEnvironment.getApplication();
        // The read-storage permission is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(WebActivity.class,
                new Intent(app, WebActivity.class).putExtra("html", "index")).setup().get();
        WebView web = screen.findViewById(R.id.wv1);
        List<Object> answers = new ArrayList<>();
        // answers::add acts as the page's ValueCallback; true means the screen has taken on the
        // answer. The params argument is null.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null));
        // The cancelled result goes back to the intent the chooser started, with no data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Exactly one answer is expected, and it is null.
        assertEquals(Collections.singletonList(null), answers);
    }

    @Test
    public void aTitleBarMadeInCodeShowsItsTitle() {
        // Built from a Context only, with no XML attributes; setTitle must still reach
        // tv_percent_app.
        ViewSpecialTitleBar bar = new ViewSpecialTitleBar(RuntimeEnvironment.getApplication());
        bar.setTitle("发送");
        assertEquals("发送", ((TextView) bar.findViewById(R.id.tv_percent_app)).getText().toString());
    }

    @Test
    public void aListWithAHeaderPassesAMovedItemOnBelowTheHeader() {
        Context app = RuntimeEnvironment.getApplication();
        BaseRecycleView list = new BaseRecycleView(app);
        // Three entries that share one HashMap, wrapped in an ArrayList so the list can change.
        List<Map<String, Object>> works = new ArrayList<>(Collections.nCopies(3, new HashMap<>()));
        ItemTaskAdapter tasks = new ItemTaskAdapter(null, works, R.layout.item_showtask);
        list.setAdapter(tasks);
        // The header is added after the adapter is set.
        list.addHeaderView(new View(app));
        int[] moved = new int[2];
        // The observer is on the adapter the list exposes, not on tasks, so it sees positions as
        // the list shows them.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                moved[0] = fromPosition;
                moved[1] = toPosition;
            }
        });
        // The move is reported inside tasks, without the header.
        tasks.notifyItemMoved(0, 2);
        // The one header shifts both positions by one: 0 becomes 1 and 2 becomes 3.
        assertEquals(1, moved[0]);
        assertEquals(3, moved[1]);
    }

    @Test
    public void aBookletDirectoryPageShowsItsBackgroundColour() {
        Context app = RuntimeEnvironment.getApplication();
        PageViewMode directory = new PageViewMode();
        directory.type = "DirectoryView";
        // The colour is six hex digits without a leading #.
        directory.background_color = "f5e6c8";
        directory.list = new ArrayList<>();
        // Position 0 in a plain FrameLayout builds the page view for the single directory entry.
        View page = (View) new PageViewAdapter(app, Collections.singletonList(directory)).instantiateItem(new FrameLayout(app), 0);
        // The background is on the parent of iv_bg, not on the page root.
        View content = (View) page.findViewById(R.id.iv_bg).getParent();
        // The expected colour has alpha ff, so six digits become an opaque colour.
        assertEquals(0xfff5e6c8, ((ColorDrawable) content.getBackground()).getColor());
    }
}
