/*
 * Finds every generated Binding class in the app's and the chat kit's databinding packages,
 * inflates each one under AppTheme, then inflates each of its public ViewStub fields. Failures are
 * collected with their deepest cause and reported together, so one broken layout does not hide the
 * others. bindingClasses lists the class files found in those package directories on the class
 * path.
 */
package com.obviro.parent.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import com.obviro.library.app.LibApplication;
import com.obviro.parent.R;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every binding class in the build inflates its layout, finds each view it reads, and each ViewStub names a layout. */
// The library's views read LibApplication.instance, which the app's Application (a LibApplication) sets.
@RunWith(RobolectricTestRunner.class)
@Config(application = LibApplication.class)
public class BindingLayoutsTest {
  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // Inflating under AppTheme lets layouts resolve theme attributes that the bare Application
    // context does not define.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failures = new ArrayList<>();
    int count = 0;
    for (String pkg : new String[] {"com.obviro.parent.databinding", "com.netease.yunxin.kit.chatkit.ui.databinding"}) {
      for (Class<?> c : bindingClasses(pkg)) {
        count++;
        try {
          Object binding;
          try {
            // Bindings of merge-rooted layouts have only inflate(LayoutInflater, ViewGroup). When
            // the one-argument method is missing, the binding is inflated into a fresh FrameLayout
            // instead.
            binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
          } catch (NoSuchMethodException merge) {
            binding = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                .invoke(null, inflater, new FrameLayout(context));
          }
          for (Field f : c.getFields()) {
            // Inflating each stub checks that it names a layout that can be inflated.
            if (f.getType() == ViewStub.class) ((ViewStub) f.get(binding)).inflate();
          }
        } catch (Throwable e) {
          while (e.getCause() != null) e = e.getCause();
          // The cause chain was unwound just above, so the failure shows the deepest error rather
          // than the reflective wrapper.
          failures.add(c.getSimpleName() + ": " + e);
        }
      }
    }
    // Guards against a pass with nothing checked when no binding classes are on the class path.
    assertTrue("binding classes found: " + count, count > 0);
    assertEquals(String.join("\n", failures), 0, failures.size());
  }

  private static Set<Class<?>> bindingClasses(String pkg) throws Exception {
    Set<Class<?>> classes = new LinkedHashSet<>();
    // getResources returns every class-path directory that holds the package. The LinkedHashSet
    // drops any class seen twice and keeps the order in which classes were found.
    for (URL dir : Collections.list(BindingLayoutsTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
      for (String name : new File(dir.toURI()).list()) {
        if (name.endsWith("Binding.class")) {
          // Strips the .class suffix, so DialogPermissionDescriptionBinding.class becomes the
          // class pkg.DialogPermissionDescriptionBinding.
          classes.add(Class.forName(pkg + "." + name.substring(0, name.length() - ".class".length())));
        }
      }
    }
    return classes;
  }
}
