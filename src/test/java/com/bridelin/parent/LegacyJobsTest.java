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
import com.bridelin.parent.activity.commActivity.InviateAddRole;
import com.bridelin.parent.activity.commActivity.LoginActivity;
import com.bridelin.parent.activity.commActivity.MainActivity;
import com.bridelin.parent.activity.commActivity.spublish.SpublishActivity;
import com.bridelin.parent.activity.commActivity.spublish.UploadObjectService;
import com.bridelin.parent.adapter.RecAdapter;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.fragment.ClassesSquare.TeacherWeiboActivity;
import com.bridelin.parent.fragment.Message.CommentLiksActivity;
import com.bridelin.parent.fragment.Message.NoticeActivity;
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

    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        com.bridelin.parent.config.Config.setServer(StandInServer.start());
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static Map<String, Object> entity(String id) {
        return StandInServer.store().entity(id);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through LoginActivity with the SMS code the server sent; answers the screen it opens. */
    private Intent login(String phone) throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        ((TextView) login.findViewById(R.id.edt_user)).setText(phone);
        login.findViewById(R.id.txtCode).performClick();
        idleUntil(() -> StandInServer.store().lastSmsCode(phone) != null);
        ((TextView) login.findViewById(R.id.edt_code)).setText(StandInServer.store().lastSmsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        return nextStarted();
    }

    @Test
    public void smsLoginStoresTheTokenAndOpensMain() throws Exception {
        Intent next = login("13800000002");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1402_1501", app.getSharedPreferences("yqzd_file", 0).getString("userID", ""));
        assertEquals("1001", app.getSharedPreferences("yqzd_file", 0).getString("kindID", ""));

        Activity login = open(new Intent(app, LoginActivity.class));
        ((TextView) login.findViewById(R.id.edt_user)).setText("13800000002");
        ((TextView) login.findViewById(R.id.edt_code)).setText("0000");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
    }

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
    public void editingTheChildsBirthdayChangesItOnTheServer() throws Exception {
        login("13800000002");
        BabyManagerAcitivity profile = open(new Intent(app, BabyManagerAcitivity.class));
        TextView birthday = profile.findViewById(R.id.tv_birth);
        idleUntil(() -> "2020-05-01".equals(birthday.getText().toString()));
        profile.findViewById(R.id.re_birth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 5, 2);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "2020-06-02".equals(entity("1501").get("birthday")));
        idleUntil(() -> "2020-06-02".equals(birthday.getText().toString()));
    }

    @Test
    public void invitingAFamilyMemberAddsThemToTheChild() throws Exception {
        login("13800000002");
        Activity add = open(new Intent(app, InviateAddRole.class).putExtra("role", "奶奶"));
        ((TextView) add.findViewById(R.id.et_phone_number)).setText("13800000009");
        add.findViewById(R.id.ll_forward).performClick();
        idleUntil(add::isFinishing);
        Map<String, Object> grandma = StandInServer.store().first("Guardian", "phone", "13800000009");
        assertEquals("奶奶", ((Map<?, ?>) entity("1501").get("role")).get(grandma.get("id")));
        assertEquals("PENDING", grandma.get("invitationStatus"));

        Activity again = open(new Intent(app, InviateAddRole.class).putExtra("role", "奶奶"));
        ((TextView) again.findViewById(R.id.et_phone_number)).setText("13800000008");
        again.findViewById(R.id.ll_forward).performClick();
        idleUntil(() -> "该角色已存在".equals(toast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aPushMessageOfEachTypeOpensItsScreen() throws Exception {
        Activity shown = open(new Intent(app, LoginActivity.class));
        Object[][] expected = {
                {1, CommentLiksActivity.class}, {2, TeacherWeiboActivity.class}, {3, TeacherWeiboActivity.class},
                {4, NoticeActivity.class}, {5, TaskActivity.class}, {6, com.bridelin.parent.activity.web.WebActivity.class},
                {7, CommentLiksActivity.class}};
        for (Object[] push : expected) {
            Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                    .putExtra(JPushInterface.EXTRA_EXTRA, "{\"key\":\"" + push[0] + "___3003\"}");
            new MyReceiver().onReceive(app, opened);
            assertEquals(com.bridelin.parent.jpush.AwakenActivity.class.getName(),
                    shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
            Intent next = shadowOf(shown).getNextStartedActivity();
            assertEquals("type " + push[0], ((Class<?>) push[1]).getName(), next.getComponent().getClassName());
            if (push[1] == TeacherWeiboActivity.class) assertEquals("3003", next.getStringExtra("weibo_id"));
        }
    }
}
