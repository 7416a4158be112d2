package com.obviro.parent.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.obviro.library.api.Config;
import com.obviro.library.net.RetrofitManager;
import com.obviro.parent.R;
import com.zhihu.matisse.Matisse;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** What the start and its tests share: the stand-in server, the main looper, the next screen. */
public final class Host {
  private Host() {}

  /** Starts the stand-in server and points the app's one setting at it. */
  public static String startServer() throws Exception {
    String base = StandInServer.start();
    System.setProperty("obviro.server", base);
    Config.setServer(base);
    RetrofitManager.INSTANCE.resetRetrofit();
    return base;
  }

  /**
   * Signs a seeded guardian in the way the app does: consent given (the SDKs start), then the
   * password screen with her phone and password; returns once the app stored the login.
   */
  public static void signIn(String phone, String password) throws Exception {
    android.app.Application app = RuntimeEnvironment.getApplication();
    android.provider.Settings.System.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "robolectric");
    prefs().edit().putBoolean("had_agree_privacy", true).putBoolean("welcomeH5GuideShown", true).commit();
    startSdks();
    Activity screen = open(new Intent(app, com.obviro.parent.ui.login.InputPwdActivity.class)
        .putExtra("number", phone).putExtra("isSetPwd", false));
    ((TextView) screen.findViewById(com.obviro.parent.R.id.et_pwd_activity_input_pwd)).setText(password);
    screen.findViewById(com.obviro.parent.R.id.btn_next_step_activity_input_pwd).performClick();
    idleUntil(() -> prefs().getBoolean("isLogin", false));
    nextStarted();
  }

  /**
   * The app's start after consent. Its crash reporter then handles every uncaught exception of the JVM
   * by ending the process: the tests' runner gets its handler back.
   */
  public static void startSdks() {
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    ((com.obviro.parent.global.IApplication) RuntimeEnvironment.getApplication()).initAllSdk();
    Thread.setDefaultUncaughtExceptionHandler(handler);
  }

  /** The app's preferences: had_agree_privacy, isLogin and the rest of the login state. */
  public static android.content.SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("yqzd_file", android.content.Context.MODE_PRIVATE);
  }

  /** Runs the main looper, 50 ms of its clock at a time, until the condition holds (RxJava's io threads answer meanwhile). */
  public static void idleUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 60_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Waits for the app to start an activity and returns its intent. */
  public static Intent nextStarted() {
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Creates, starts and resumes the activity the intent names. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
    Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The text of the latest toast (the app's toasts are a custom view). */
  public static String toast() {
    shadowOf(Looper.getMainLooper()).idle();
    Toast toast = ShadowToast.getLatestToast();
    return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString();
  }

  /**
   * Answers the screen's picture picker (the Matisse stand-in) with a picture, then the cropper
   * with the picture written to its output, as the user's choices return to the screen.
   */
  public static void pickAndCrop(Activity screen) throws IOException {
    ShadowActivity shadow = shadowOf(screen);
    Intent picker = shadow.getNextStartedActivityForResult().intent;
    ArrayList<Uri> picked = new ArrayList<>();
    picked.add(picture(new File(screen.getCacheDir(), "picked.png")));
    shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, picked));
    Intent crop = shadow.getNextStartedActivityForResult().intent;
    picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
    shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
  }

  private static Uri picture(File file) throws IOException {
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }

  /** Clicks the view under root that shows the text (once it shows), or its nearest ancestor that takes clicks. */
  public static void click(View root, String text) {
    idleUntil(() -> find(root, text) != null);
    View view = find(root, text);
    while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
    if (view == null) throw new AssertionError("nothing to click shows " + text);
    view.performClick();
  }

  private static View find(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = find(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The texts of the visible text views under root, in layout order. */
  public static List<String> texts(View root) {
    List<String> out = new ArrayList<>();
    if (root.getVisibility() != View.VISIBLE) return out;
    if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
      out.add(((TextView) root).getText().toString());
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
    }
    return out;
  }
}
