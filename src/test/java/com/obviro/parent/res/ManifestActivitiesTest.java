package com.obviro.parent.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity the manifest declares, once its class is in the build, is created with its theme. */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {
  @Test
  @SuppressWarnings("unchecked")
  public void everyDeclaredActivityInTheBuildIsCreated() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    ActivityInfo[] declared = app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
    assertTrue(declared.length > 0);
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
        Robolectric.buildActivity((Class<Activity>) c).create();
      } catch (Throwable e) {
        while (e.getCause() != null) e = e.getCause();
        failures.add(info.name + ": " + e);
      }
    }
    assertEquals(String.join("\n", failures), 0, failures.size());
  }
}
