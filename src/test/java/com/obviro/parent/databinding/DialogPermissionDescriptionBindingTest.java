/*
 * Checks the generated view binding of the permission description dialog. inflate builds the
 * layout and wires tvDescription. bind on a view that lacks that child throws a
 * NullPointerException naming the missing id with the application package.
 */
package com.obviro.parent.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.obviro.parent.BuildConfig;
import com.obviro.parent.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogPermissionDescriptionBindingTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void inflatesItsLayoutAndBindsItsViews() {
    DialogPermissionDescriptionBinding binding =
        DialogPermissionDescriptionBinding.inflate(LayoutInflater.from(app));

    // rootView and getRoot() must be the same view.
    assertSame(binding.getRoot(), binding.rootView);
    assertEquals(R.id.tv_description, binding.tvDescription.getId());
  }

  @Test
  public void bindNamesTheMissingViewInTheApplicationPackage() {
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> DialogPermissionDescriptionBinding.bind(new FrameLayout(app)));

    // The message is built from the context's package name, so the test first checks that it
    // equals APPLICATION_ID.
    assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
    assertEquals("Missing required view with ID: " + BuildConfig.APPLICATION_ID + ":id/tv_description",
        e.getMessage());
  }
}
