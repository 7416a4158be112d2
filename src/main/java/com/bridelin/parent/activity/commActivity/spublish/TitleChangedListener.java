/*
 * Copies the title field's complete text into the draft after every edit. Only afterTextChanged
 * acts; the activity argument is not stored.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 标题输入框的改动随时写进发布草稿（SpublishMode.setTitle 会保存到本地）。
 */
public class TitleChangedListener implements TextWatcher {

    private final SpublishMode smode;
    private final EditText editText;

    /**
     * activity 是标题框所在的发布页。
     */
    public TitleChangedListener(SpublishMode smode, EditText editText, Activity activity) {
        this.smode = smode;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text is passed each time, not the changed range.
        smode.setTitle(editText.getText().toString());
    }
}
