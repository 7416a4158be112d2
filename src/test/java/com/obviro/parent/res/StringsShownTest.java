package com.obviro.parent.res;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import com.obviro.parent.R;
import com.obviro.parent.databinding.DialogCommonBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's common confirm dialog shows its buttons' words from strings.xml. */
@RunWith(RobolectricTestRunner.class)
public class StringsShownTest {
  @Test
  public void commonDialogButtonsShowTheirStrings() {
    DialogCommonBinding dialog = DialogCommonBinding.inflate(LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.CommonDialog)));

    assertEquals("确定", dialog.dialogOk.getText().toString());
    assertEquals("取消", dialog.dialogCancel.getText().toString());
  }
}
