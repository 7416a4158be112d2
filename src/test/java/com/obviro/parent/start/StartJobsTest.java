/*
 * Drives the app's start screens under Robolectric against StandInServer, which is started before
 * each test and stopped after it. Each test taps through real activities, then checks three
 * things: the next started intent (Host.nextStarted), the app's shared preferences (Host.prefs),
 * and entities in StandInServer.store(). The helpers build on each other: agreed() records consent
 * and starts the SDKs, phone() uses it to reach the screen after the phone number, and typeAndNext
 * fills one field and taps a button. After every test, freeRouter clears ARouter's started flags
 * so the next test's Application can be installed.
 */
package com.obviro.parent.start;

import static com.obviro.parent.start.Host.idleUntil;
import static com.obviro.parent.start.Host.nextStarted;
import static com.obviro.parent.start.Host.open;
import static com.obviro.parent.start.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obviro.library.business.UserManager;
import com.obviro.library.net.RetrofitManager;
import com.obviro.parent.R;
import com.obviro.parent.global.IApplication;
import com.obviro.parent.ui.guide.CompleteChildInfoActivity;
import com.obviro.parent.ui.login.InputNumberActivity;
import com.obviro.parent.ui.login.InputPwdActivity;
import com.obviro.parent.ui.splash.SplashActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/** The start's jobs against the stand-in server: consent, sign-in, onboarding, the logged-in start. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
  /**
   * Robolectric gives each test a new Application, so this field is read once per test instance
   * and belongs to that test alone.
   */
  private final IApplication app = (IApplication) RuntimeEnvironment.getApplication();

  /**
   * The server must be up and ANDROID_ID set before any screen is built, because the login screens
   * read the id when they send a request.
   */
  @Before
  public void server() throws Exception {
    Host.startServer();
    Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric"); // the login screens send it
  }

  /**
   * Stops the server first, then resets ARouter, so the next test starts with neither a running
   * server nor a router bound to this test's Application.
   */
  @After
  public void stop() throws Exception {
    StandInServer.stop();
    freeRouter();
  }

  /** ARouter keeps the first Application it was given for the whole JVM; each test has its own. */
  private static void freeRouter() throws ReflectiveOperationException {
    // Both the public ARouter and its internal _ARouter keep a static hasInit flag, and each must
    // be false for init to run again.
    for (Class<?> router : new Class<?>[] {ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
      Field hasInit = router.getDeclaredField("hasInit");
      hasInit.setAccessible(true);
      // The field is static, so it is set with a null receiver.
      hasInit.set(null, false);
    }
  }

  /**
   * Works on the activity's decor view, so the same steps also work on a dialog's view (see the
   * unbind dialog test).
   */
  private static void typeAndNext(Activity activity, int field, String text, int next) {
    typeAndNext(activity.getWindow().getDecorView(), field, text, next);
  }

  /**
   * findViewById searches the whole tree under the given view, so the ids may sit in nested
   * layouts. A field that is not an EditText throws ClassCastException.
   */
  private static void typeAndNext(View screen, int field, String text, int next) {
    ((EditText) screen.findViewById(field)).setText(text);
    screen.findViewById(next).performClick();
  }

  /** Consent given on an earlier start: the app starts its SDKs as it does on a start with consent. */
  private void agreed() {
    // commit() writes synchronously, so the flag is stored before initAllSdk runs or any screen
    // reads it.
    prefs().edit().putBoolean("had_agree_privacy", true).commit();
    app.initAllSdk();
  }

  /**
   * Writing expected.equals(...) means a missing toast (null) counts as false instead of throwing,
   * so idleUntil keeps waiting.
   */
  private static void toast(String expected) {
    idleUntil(() -> expected.equals(Host.toast()));
  }

  /**
   * The fragment is added asynchronously, so this waits for the tag first. It returns the
   * fragment's own view, not the dialog's window.
   */
  private static View dialog(FragmentActivity activity, String tag) {
    idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
    return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
  }

  /** The phone screen with the phone typed and next tapped, the terms agreed to in the dialog that asks; returns the screen it opens. */
  private Activity phone(String phone) throws Exception {
    // Without agreed() the phone screen would run with no recorded consent and no SDKs started,
    // unlike a real second start.
    agreed();
    FragmentActivity number = open(InputNumberActivity.Companion.newIntent(app, false));
    typeAndNext(number, R.id.et_phone_activity_login, phone, R.id.btn_nextstep_activity_login);
    // The terms dialog is found by type, not by tag: it is the first DialogFragment among the
    // screen's fragments.
    idleUntil(() -> number.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
    View terms = number.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).findFirst().get().requireView();
    // Checks that the dialog found really is the terms dialog, by its privacy text, before tapping
    // agree.
    assertTrue(Host.texts(terms).contains(app.getString(R.string.login_privacy_desc)));
    Host.click(terms, app.getString(R.string.agree));
    // Which screen comes next depends on the number: the password screen for 13800000001 and the
    // SMS code screen for 13800000004, as the tests below show.
    return open(nextStarted());
  }

  @Test
  public void firstStartAsksConsent_refusingLeaves_agreeingStartsTheSdks() throws Exception {
    // With no consent stored, the splash shows the "privacy" dialog.
    SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
    View terms = dialog(refused, "privacy");
    assertEquals(app.getString(R.string.privacy_dialog_title), ((TextView) terms.findViewById(R.id.dialog_title)).getText().toString());
    Host.click(terms, app.getString(R.string.disagree));
    // Refusing must finish the splash, store no consent, and leave getPlacePic null; null place
    // pic shows the SDKs were never started.
    assertTrue(refused.isFinishing());
    assertFalse(prefs().getBoolean("had_agree_privacy", false));
    assertNull(app.getPlacePic());

    // A second splash asks again, because the refusal stored nothing.
    SplashActivity agreed = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Host.click(dialog(agreed, "privacy"), app.getString(R.string.agree));
    assertTrue(prefs().getBoolean("had_agree_privacy", false));
    // The place pic is set asynchronously after agreeing, so the test waits for it rather than
    // asserting at once.
    idleUntil(() -> app.getPlacePic() != null);
    assertEquals(InputNumberActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void seededGuardianLogsInWithPassword() throws Exception {
    // The seeded guardian has a password, so phone() returns the password screen.
    Activity password = phone("13800000001");
    typeAndNext(password, R.id.et_pwd_activity_input_pwd, "password1", R.id.btn_next_step_activity_input_pwd);
    // Right after a first sign-in, the app opens the onboarding page, named here by string.
    assertEquals("com.obviro.parent.ui.guide.GuideH5Activity", nextStarted().getComponent().getClassName());
    assertTrue(prefs().getBoolean("isLogin", false));
    // The sign-in stores the login flag and the child's studentId in preferences.
    assertEquals("1601", prefs().getString("studentId", ""));
  }

  @Test
  public void newGuardianSetsPasswordThroughTheSmsCode() throws Exception {
    // The welcome guide is marked as shown, so the assertion below can expect
    // CompleteChildInfoActivity instead of the onboarding page the password test reaches.
    prefs().edit().putBoolean("welcomeH5GuideShown", true).commit();
    Activity code = phone("13800000004");
    // The code is sent by a request that finishes later, so the test waits until the store records
    // it.
    idleUntil(() -> StandInServer.store().lastSmsCode("13800000004") != null);
    typeAndNext(code, R.id.et_code_activity_input_auth_code, StandInServer.store().lastSmsCode("13800000004"),
        R.id.btn_next_step_activity_input_auth_code);
    Activity password = open(nextStarted());
    typeAndNext(password, R.id.et_pwd_activity_input_pwd, "password4", R.id.btn_next_step_activity_input_pwd);
    // His role for 小红 is not given yet, so her info is incomplete for him.
    assertEquals(CompleteChildInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    // The password typed on the set-password screen must land on the guardian's entity "1404" in
    // the store.
    assertEquals("password4", StandInServer.store().entity("1404").get("password"));
  }

  @Test
  public void anotherCodeIsOfferedAfterTheSixtySecondCountdown() throws Exception {
    // The code screen starts its 60 s countdown when it opens.
    Activity code = phone("13800000004");
    TextView resend = code.findViewById(R.id.tv_get_code_activity_input_auth_code);
    // The first tick reads "59 s", which shows the countdown has begun.
    idleUntil(() -> resend.getText().toString().equals("59 s"));
    String first = StandInServer.store().lastSmsCode("13800000004");
    // idleFor moves the main looper's clock 60 s ahead, so the whole countdown runs with no real
    // waiting.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    assertEquals(code.getString(R.string.reload_code), resend.getText().toString());
    resend.performClick();
    // The != compares references, so any newly stored code string counts as new even if its digits
    // match. The "59 s" check shows the countdown restarted.
    idleUntil(() -> StandInServer.store().lastSmsCode("13800000004") != first && resend.getText().toString().equals("59 s"));
  }

  @Test
  public void fiveWrongCodesBringTheLimitDialog_whoseConfirmSendsACodeThatWorks() throws Exception {
    Activity code = phone("13800000004");
    idleUntil(() -> StandInServer.store().lastSmsCode("13800000004") != null);
    String sent = StandInServer.store().lastSmsCode("13800000004");
    View loading = code.findViewById(R.id.pb_activity_input_auth_code);
    // Each wrong code is the sent code plus one, wrapped at 10000 and padded to four digits. For
    // example, "0042" becomes "0043" and "9999" becomes "0000", so it never equals the sent code.
    for (int i = 0; i < 5; i++) {
      typeAndNext(code, R.id.et_code_activity_input_auth_code, String.format("%04d", (Integer.parseInt(sent) + 1) % 10_000),
          R.id.btn_next_step_activity_input_auth_code);
      // Waits for the loading bar to hide, so each wrong attempt is answered before the next one
      // is typed.
      idleUntil(() -> loading.getVisibility() == View.GONE);
      if (i == 0) toast("验证码错误，请重新输入"); // the code's 42008 says the code is wrong
    }
    // After the fifth wrong code, the screen shows an AlertDialog, not a toast.
    AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(limit != null && limit.isShowing());
    assertEquals(code.getString(R.string.code_error_limit), shadowOf(limit).getMessage().toString());
    // Confirming the limit dialog asks the server for a fresh code.
    limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idleUntil(() -> StandInServer.store().lastSmsCode("13800000004") != sent); // a new code (a new string, even with the same digits)
    typeAndNext(code, R.id.et_code_activity_input_auth_code, StandInServer.store().lastSmsCode("13800000004"),
        R.id.btn_next_step_activity_input_auth_code);
    assertEquals(InputPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void wrongPasswordAndEmptyPhoneShowTheCodesMessages() throws Exception {
    // Starts the app as it would after consent was given, with the SDKs running.
    agreed();
    Activity number = open(InputNumberActivity.Companion.newIntent(app, false));
    // The terms box is ticked first, so tapping next reaches the empty-phone check instead of the
    // terms dialog that phone() answers.
    number.findViewById(R.id.iv_check).performClick();
    typeAndNext(number, R.id.et_phone_activity_login, "", R.id.btn_nextstep_activity_login);
    toast(number.getString(R.string.please_input_phone));

    // Opens the password screen straight from an intent. isSetPwd false makes it a sign-in with an
    // existing password, not a new password.
    Activity password = open(new Intent(app, InputPwdActivity.class).putExtra("number", "13800000001").putExtra("isSetPwd", false));
    typeAndNext(password, R.id.et_pwd_activity_input_pwd, "password9", R.id.btn_next_step_activity_input_pwd);
    // The wrong password gets the server's error code, and the screen shows that code's message.
    toast(number.getString(R.string.error_20106));
    assertFalse(prefs().getBoolean("isLogin", false));
  }

  @Test
  public void childWithIncompleteInfoIsLedThroughCompleteChildInfo() throws Exception {
    // Gives guardian "1404" a password so Host.signIn can sign him in without the SMS steps.
    StandInServer.store().entity("1404").put("password", "password4");
    Host.signIn("13800000004", "password4");
    // Granting the image permissions up front means tapping the avatar goes straight to picking.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Activity info = open(CompleteChildInfoActivity.Companion.newIntent(app));
    View screen = info.getWindow().getDecorView();
    // With no role set for this guardian, the role line shows no_setting.
    assertEquals(info.getString(R.string.no_setting), ((TextView) info.findViewById(R.id.tv_role_activity_guide)).getText().toString());
    // Submitting with no avatar is stopped by a toast before anything is sent.
    info.findViewById(R.id.btn_submit_activity_guide).performClick();
    toast(info.getString(R.string.please_choose_avatar));

    info.findViewById(R.id.iv_avatar_activity_guide).performClick();
    Host.pickAndCrop(info);
    Host.click(screen, info.getString(R.string.profile_birthday_label));
    // updateDate takes a zero-based month, so (2021, 2, 9) is 9 March 2021. The birthday assertion
    // further down reads that as "2021-03-09".
    Dialog birthday = ShadowDialog.getLatestDialog();
    ((DatePicker) birthday.findViewById(R.id.dialog_birthday_picker)).updateDate(2021, 2, 9);
    birthday.findViewById(R.id.dialog_birthday_confirm).performClick();
    // A hobby ticked in the dialog is stored at once, beside the child's other hobbies.
    idleUntil(() -> "唱歌".contentEquals(((TextView) info.findViewById(R.id.tv_hobby_activity_guide)).getText()));
    Host.click(screen, info.getString(R.string.profile_hobby_label));
    Dialog hobbies = ShadowDialog.getLatestDialog();
    Host.click(hobbies.getWindow().getDecorView(), "跳舞");
    // Ticking 跳舞 adds child "1502" to hobby entity "1703" at once. The next line checks that
    // entity "1702" still lists the child.
    idleUntil(() -> ((List<?>) StandInServer.store().entity("1703").get("isSelected")).contains("1502"));
    assertTrue(((List<?>) StandInServer.store().entity("1702").get("isSelected")).contains("1502"));
    hobbies.findViewById(R.id.dialog_hobby_confirm).performClick();
    Host.click(screen, info.getString(R.string.family_role_label));
    // The role list is not tapped by a laid-out row. A view holder of type 0 is created and bound
    // at 爸爸's index in role_list, then its text is tapped.
    RecyclerView roles = dialog((FragmentActivity) info, "role").findViewById(R.id.rv_select_role);
    RecyclerView.ViewHolder father = roles.getAdapter().createViewHolder(roles, 0);
    roles.getAdapter().bindViewHolder(father, Arrays.asList(info.getResources().getStringArray(R.array.role_list)).indexOf("爸爸"));
    Host.click(father.itemView, "爸爸");
    idleUntil(() -> "爸爸".contentEquals(((TextView) info.findViewById(R.id.tv_role_activity_guide)).getText()));

    // Removes the picker's and cropper's intents, so the nextStarted after submit returns the
    // screen the submit opened.
    shadowOf(app).clearNextStartedActivities(); // the picker and the cropper
    assertTrue(reachable(info.findViewById(R.id.btn_submit_activity_guide))); // on the default screen too
    info.findViewById(R.id.btn_submit_activity_guide).performClick();
    assertEquals("com.obviro.parent.ui.publish.PublishActivity", nextStarted().getComponent().getClassName());
    Map<String, Object> child = StandInServer.store().entity("1502");
    // The child's role map is keyed by guardian id, so "1404" maps to the role he chose.
    assertEquals("爸爸", ((Map<?, ?>) child.get("role")).get("1404"));
    assertTrue(String.valueOf(child.get("birthday")).startsWith("2021-03-09"));
    String avatar = String.valueOf(child.get("avatarUrl"));
    // The avatar URL's path after "/files/" is the object's key. For example, ".../files/a.jpg"
    // gives "a.jpg". The upload finishes later, so the test waits for the object.
    idleUntil(() -> StandInServer.store().object(avatar.substring(avatar.indexOf("/files/") + "/files/".length())) != null);
    assertTrue(prefs().getBoolean("isCompleteChildInfo", false));
  }

  /** Whether the view comes wholly into the window once its scrolling parents bring it there, as a finger does. */
  private static boolean reachable(View view) {
    // With immediate set to true, each scrolling parent jumps to show the rectangle, with no
    // animation to wait for.
    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
    Rect shown = new Rect();
    // getGlobalVisibleRect is false when nothing shows. Equal heights mean no part of the button
    // is cut off at the top or bottom.
    return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
  }

  @Test
  public void notMyChildTakesThePhonesMiddleDigitsThenRefusesTheChild() throws Exception {
    StandInServer.store().entity("1404").put("password", "password4");
    Host.signIn("13800000004", "password4");
    FragmentActivity info = open(CompleteChildInfoActivity.Companion.newIntent(app));
    // The dialog that opens is tagged "unbind" and asks for digits of the signed-in guardian's
    // phone.
    info.findViewById(R.id.tv_not_my_child).performClick();
    View unbind = dialog(info, "unbind");
    typeAndNext(unbind, R.id.et_number, "1234", R.id.btn_confirm);
    // "1234" does not match, so the dialog shows its error and stays open.
    assertEquals(View.VISIBLE, unbind.findViewById(R.id.tv_input_error).getVisibility());
    // "0000" is the middle four digits of 13800000004, so the dialog accepts it and the child is
    // marked refused on the server.
    typeAndNext(unbind, R.id.et_number, "0000", R.id.btn_confirm);
    idleUntil(() -> Boolean.TRUE.equals(StandInServer.store().entity("1502").get("refused")));
  }

  @Test
  public void loggedInStartGoesStraightToMain_andADeepLinkLandsAfterIt() throws Exception {
    // These three flags make the splash treat the guardian as signed in with nothing left to
    // finish, so it skips consent and login.
    agreed();
    prefs().edit().putBoolean("isLogin", true).putBoolean("isCompleteChildInfo", true)
        .putBoolean("isPublishFirstMoment", true).commit();
    // The kid17 link asks for the invite-family screen.
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kid17://guardian/inviteFamily"));
    Robolectric.buildActivity(SplashActivity.class, link).setup();
    // The splash starts both at once, the link's screen on top of Main (the most recent comes first).
    assertEquals("com.obviro.parent.ui.invite.FamilyMemberActivity", nextStarted().getComponent().getClassName());
    assertEquals("com.obviro.parent.ui.main.MainActivity", nextStarted().getComponent().getClassName());
  }

  @Test
  public void theServersSplashAdCountsDownAndSkippingItLeavesForMain() throws Exception {
    agreed();
    prefs().edit().putBoolean("isLogin", true).putBoolean("isCompleteChildInfo", true)
        .putBoolean("isPublishFirstMoment", true).commit();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    TextView skip = splash.findViewById(R.id.splash_time);
    // The ad shows only if the server answers within 800 ms of the looper's clock: run it without moving the clock.
    for (long end = System.currentTimeMillis() + 5000; skip.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; Thread.sleep(10)) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    // The skip button's countdown starts at 5.
    assertEquals(splash.getString(R.string.splash_jump, "5"), skip.getText().toString());
    // Skipping opens Main at once and finishes the splash.
    skip.performClick();
    assertEquals("com.obviro.parent.ui.main.MainActivity", nextStarted().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void anUnauthorizedAnswerOpensInputNumberThroughARouter() throws Exception {
    agreed();
    freeRouter(); // an earlier test's screens may have started it with their Application
    app.initAllSdk();
    // An expired token makes the server answer unauthorized.
    UserManager.INSTANCE.setUserToken("expired");
    // Rebuilds the Retrofit services, so the call below goes through a fresh client.
    RetrofitManager.INSTANCE.resetRetrofit();
    // The error is turned into an empty JsonObject, so blockingFirst returns. The test checks only
    // what the unauthorized answer started.
    RetrofitManager.INSTANCE.getAuthService().getInvitationsResult().onErrorReturnItem(new com.google.gson.JsonObject()).blockingFirst();
    Intent login = nextStarted();
    assertEquals(InputNumberActivity.class.getName(), login.getComponent().getClassName());
    // CLEAR_TOP makes the login screen replace the screens above it in the back stack.
    assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }

  @Test
  public void agreeingAfterTheSplashIsRecreatedUnderTheConsentDialogGoesOn() throws Exception {
    // Builds the splash while it is still waiting for consent.
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    dialog(splash.get(), "privacy");
    // Recreation brings back the consent dialog as a restored fragment, found again by its tag.
    // Agreeing there must still lead on to the phone screen.
    splash.recreate();
    Host.click(dialog(splash.get(), "privacy"), app.getString(R.string.agree));
    assertEquals(InputNumberActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void leavingTheSplashAdWithBackStartsNothingWhenItsCountdownEnds() throws Exception {
    agreed();
    prefs().edit().putBoolean("isLogin", true).putBoolean("isCompleteChildInfo", true)
        .putBoolean("isPublishFirstMoment", true).commit();
    // The skip button becomes visible only once the ad has arrived, which the loop below waits
    // for.
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    TextView skip = splash.get().findViewById(R.id.splash_time);
    for (long end = System.currentTimeMillis() + 5000; skip.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; Thread.sleep(10)) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(View.VISIBLE, skip.getVisibility());
    // Back is pressed while the ad counts down, then the splash is torn down.
    splash.get().onBackPressed();
    splash.pause().stop().destroy();
    // Six seconds of looper time is more than the 5 s countdown, so any start queued for its end
    // would have run by now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void aChildWithNoGenderOnRecordIsAskedForOneBeforeTheInfoIsSent() throws Exception {
    StandInServer.store().entity("1404").put("password", "password4");
    // Removing the child's gender forces the info screen to ask for one.
    StandInServer.store().entity("1502").remove("gender");
    Host.signIn("13800000004", "password4");
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Activity info = open(CompleteChildInfoActivity.Companion.newIntent(app));
    info.findViewById(R.id.iv_avatar_activity_guide).performClick();
    Host.pickAndCrop(info);
    // With an avatar given but no gender, submitting shows the gender toast and sends nothing.
    info.findViewById(R.id.btn_submit_activity_guide).performClick();
    toast(info.getString(R.string.please_input_gender));
  }
}
