/*
 * Starts UpdateResultActivity through setup, which runs create, start and resume, then compares
 * the text of four of its views with fixed strings. text casts each looked-up view to a TextView.
 */
package com.obviro.parent.res;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import com.obviro.parent.R;
import com.obviro.parent.ui.account.UpdateResultActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen shows the words of strings.xml: the password-changed result screen. */
@RunWith(RobolectricTestRunner.class)
public class StringsShownTest {
  @Test
  public void passwordChangedScreenShowsItsStrings() {
    Activity screen = Robolectric.buildActivity(UpdateResultActivity.class).setup().get();

    assertEquals("修改密码", text(screen, R.id.tv_toolbar_title));
    assertEquals("密码修改成功", text(screen, R.id.tv_result));
    assertEquals("请使用新密码登录", text(screen, R.id.tv_result_tips));
    assertEquals("确定", text(screen, R.id.btn_ok));
  }

  /**
   * Throws NullPointerException if the id is not in the screen's layout, and ClassCastException if
   * the view is not a TextView.
   */
  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }
}
