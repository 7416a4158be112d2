package com.obviro.parent.start;

import static com.obviro.parent.start.Host.idleUntil;
import static com.obviro.parent.start.Host.nextStarted;
import static com.obviro.parent.start.Host.open;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.obviro.parent.R;
import com.obviro.parent.ui.splash.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInServer;

/**
 * The program's start: the stand-in server, then SplashActivity under Robolectric with the app's
 * IApplication, walking a new guardian (13800000004, invited, no password yet) through consent,
 * phone, SMS code, password and onboarding. Prints what each screen shows and writes a screenshot
 * of it to target/start/. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  private static final String PHONE = "13800000004";
  private int screens;

  public static void main(String[] args) {
    JUnitCore junit = new JUnitCore();
    junit.addListener(new TextListener(System.out));
    System.exit(junit.run(Start.class).wasSuccessful() ? 0 : 1);
  }

  @Test
  public void walk() throws Exception {
    System.out.println("stand-in server at " + Host.startServer());
    // A device has an id; the login screens send it.
    Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    View consent = dialog(splash, "privacy");
    show("consent", consent);
    consent.findViewById(R.id.dialog_ok).performClick();

    Activity number = open(nextStarted());
    show("phone", number.getWindow().getDecorView());
    ((EditText) number.findViewById(R.id.et_phone_activity_login)).setText(PHONE);
    number.findViewById(R.id.iv_check).performClick();
    number.findViewById(R.id.btn_nextstep_activity_login).performClick();

    Activity code = open(nextStarted());
    idleUntil(() -> StandInServer.store().lastSmsCode(PHONE) != null);
    show("sms code", code.getWindow().getDecorView());
    ((EditText) code.findViewById(R.id.et_code_activity_input_auth_code)).setText(StandInServer.store().lastSmsCode(PHONE));
    code.findViewById(R.id.btn_next_step_activity_input_auth_code).performClick();

    Activity password = open(nextStarted());
    show("password", password.getWindow().getDecorView());
    ((EditText) password.findViewById(R.id.et_pwd_activity_input_pwd)).setText("password4");
    password.findViewById(R.id.btn_next_step_activity_input_pwd).performClick();

    Activity guide = open(nextStarted());
    WebView page = guide.findViewById(R.id.guide_h5_web_view);
    // The onboarding page offers "later" by navigating to a URL with nativeAction=showLater.
    shadowOf(page).getWebViewClient().doUpdateVisitedHistory(page, page.getUrl() + "?nativeAction=showLater", false);
    show("onboarding", guide.getWindow().getDecorView());
    guide.findViewById(R.id.guide_h5_later).performClick();

    Activity child = open(nextStarted());
    show("child info", child.getWindow().getDecorView());
    System.out.println("next: " + nextStartedOrNone());
  }

  private static View dialog(FragmentActivity activity, String tag) {
    idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
    return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
  }

  private static String nextStartedOrNone() {
    Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    return next == null ? "none" : next.getComponent().getClassName();
  }

  /** Prints the screen's visible text and writes target/start/NN-name.png where Robolectric can draw it. */
  private void show(String name, View root) {
    idleUntil(() -> true);
    System.out.println("== " + name + ": " + String.join(" | ", Host.texts(root)));
    try {
      Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File file = new File("target/start", String.format("%02d-%s.png", ++screens, name.replace(' ', '-')));
      file.getParentFile().mkdirs();
      try (FileOutputStream out = new FileOutputStream(file)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    } catch (Throwable e) {
      System.out.println("   (no screenshot: " + e + ")");
    }
  }
}
