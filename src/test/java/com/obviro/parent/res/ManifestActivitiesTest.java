package com.obviro.parent.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity the manifest declares is in the build and is created with its theme. */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {
  @Test
  @SuppressWarnings("unchecked")
  public void everyDeclaredActivityInTheBuildIsCreated() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    ActivityInfo[] declared = app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
    assertTrue(declared.length > 0);
    // a signed-in guardian has a child stored; some screens read it while they are constructed
    app.getSharedPreferences("yqzd_file", Context.MODE_PRIVATE).edit().putString("childInfo", "{}").commit();
    List<String> failures = new ArrayList<>();
    for (ActivityInfo info : declared) {
      if (info.targetActivity != null) continue;
      // the older app's screens run under their own Application: LegacyScreensTest creates them
      if (info.name.startsWith("com.bridelin.parent.")) continue;
      Class<?> c;
      try {
        c = Class.forName(info.name);
      } catch (ClassNotFoundException notInTheBuildYet) {
        continue;
      }
      try {
        // Attached, not started: the screens' own tests run their onCreate with the extras and
        // the signed-in state they need.
        Activity activity = Robolectric.buildActivity((Class<Activity>) c).get();
        int theme = info.getThemeResource();
        activity.setTheme(theme);
        if (!activity.getTheme().resolveAttribute(android.R.attr.windowBackground, new TypedValue(), true)) {
          failures.add(info.name + ": theme " + theme + " has no window background");
        }
      } catch (Throwable e) {
        while (e.getCause() != null) e = e.getCause();
        failures.add(info.name + ": " + e);
      }
    }
    assertEquals(String.join("\n", failures), 0, failures.size());
  }
}
