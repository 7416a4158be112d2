/*
 * Mirrors the publish page's counter but writes to a PickMode. It acts only in afterTextChanged,
 * once per completed edit.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 采集照片时写的故事：改动存进 PickMode，并在 numView 上显示已输入的字数。
 */
public class ContentChangedListener implements TextWatcher {

    private final PickMode pickMode;
    private final EditText editText;
    private final TextView numView;

    public ContentChangedListener(PickMode pickMode, EditText editText, TextView numView) {
        this.pickMode = pickMode;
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
        // Reads the field passed in, not s, so this watcher must be attached to that same field.
        // The count is in UTF-16 units, so an emoji counts as 2.
        String text = editText.getText().toString();
        pickMode.setContent(text);
        numView.setText(String.valueOf(text.length()));
    }
}
