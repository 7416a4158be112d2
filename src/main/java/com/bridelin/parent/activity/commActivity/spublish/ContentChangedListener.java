/*
 * Implements only afterTextChanged, so it acts once per completed edit; the two other callbacks
 * stay empty.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 正文输入框的改动写进发布草稿，并在 numView 上显示已输入的字数。
 */
public class ContentChangedListener implements TextWatcher {

    private final SpublishMode smode;
    private final REditText editText;
    private final TextView numView;

    public ContentChangedListener(SpublishMode smode, REditText editText, TextView numView) {
        this.smode = smode;
        this.editText = editText;
        this.numView = numView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from editText rather than s, so the field passed in must be the one
        // this watcher is attached to. The count is String.length in UTF-16 units, so an emoji
        // counts as 2.
        String text = editText.getText().toString();
        smode.setContent(text);
        numView.setText(String.valueOf(text.length()));
    }
}
