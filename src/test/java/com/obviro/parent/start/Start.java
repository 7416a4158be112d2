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
import androidx.recyclerview.widget.RecyclerView;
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

/**
 * The program's start: the stand-in server, then SplashActivity under Robolectric with the app's
 * IApplication, walking the seeded guardian 13800000001 on her first start of the app through
 * consent, phone, password and onboarding into MainActivity with the server's feed. Prints what
 * each screen shows and writes a screenshot of it to target/start/. Run by the README's start
 * command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  private static final String PHONE = "13800000001";
  private static final String PASSWORD = "password1";
  private int screens;

  public static void main(String[] args) {
    JUnitCore junit = new JUnitCore();
    junit.addListener(new TextListener(System.out));
    System.exit(junit.run(Start.class).wasSuccessful() ? 0 : 1);
  }

  @Test
  public void walk() throws Exception {
    File[] earlier = new File("target/start").listFiles();
    for (File screenshot : earlier == null ? new File[0] : earlier) screenshot.delete();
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

    Activity password = open(nextStarted());
    show("password", password.getWindow().getDecorView());
    ((EditText) password.findViewById(R.id.et_pwd_activity_input_pwd)).setText(PASSWORD);
    password.findViewById(R.id.btn_next_step_activity_input_pwd).performClick();

    Activity guide = open(nextStarted());
    WebView page = guide.findViewById(R.id.guide_h5_web_view);
    // The onboarding page offers "later" by navigating to a URL with nativeAction=showLater.
    shadowOf(page).getWebViewClient().doUpdateVisitedHistory(page, page.getUrl() + "?nativeAction=showLater", false);
    show("onboarding", guide.getWindow().getDecorView());
    guide.findViewById(R.id.guide_h5_later).performClick();

    Activity main = open(nextStarted());
    idleUntil(() -> {
      RecyclerView feeds = main.findViewById(R.id.feed_parent);
      return feeds != null && feeds.getAdapter() != null && feeds.getAdapter().getItemCount() > 1;
    });
    show(main.getClass().getSimpleName(), main.getWindow().getDecorView());
  }

  private static View dialog(FragmentActivity activity, String tag) {
    idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
    return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
  }

  /** Prints the screen's visible text and writes target/start/NN-name.png where Robolectric can draw it. */
  private void show(String name, View root) {
    shadowOf(android.os.Looper.getMainLooper()).idle();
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
