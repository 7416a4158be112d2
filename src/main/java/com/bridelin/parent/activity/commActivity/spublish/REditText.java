/*
 * Inserts mentions at the cursor, colours them with a span and keeps the RObject entries in
 * insertion order. This class only ever adds to that list.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 能插入 @ 提及的输入框：提及文字以蓝色显示，作为一个整体记在 objects 中。
 */
public class REditText extends EditText {

    private static final int MENTION_COLOR = Color.parseColor("#4a90e2");
    /**
     * One entry per setObject or addObject call, in call order.
     */
    private final List<RObject> objects = new ArrayList<>();

    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在光标处插入“@名字 ”并记下这个提及。
     */
    public void setObject(RObject object) {
        String text = object.getObjectText();
        // The prefix is added only once; for example "Tom" becomes "@Tom", and the object itself
        // is updated to match.
        if (!text.startsWith(object.getObjectRule())) {
            text = object.getObjectRule() + text;
            object.setObjectText(text);
        }
        Editable editable = getText();
        // getSelectionStart is -1 when there is no cursor, and clamping sends the insert to the
        // start of the text.
        int start = Math.max(getSelectionStart(), 0);
        editable.insert(start, text + " ");
        // The span covers the mention but not the trailing space. EXCLUSIVE_EXCLUSIVE keeps text
        // typed at either edge uncoloured.
        editable.setSpan(new ForegroundColorSpan(MENTION_COLOR), start, start + text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The cursor goes after the space: start 5 with "@Tom" gives 10.
        setSelection(start + text.length() + 1);
        objects.add(object);
    }

    /**
     * 记下已在文字中的提及（如编辑草稿时恢复出来的）。
     */
    public void addObject(RObject object) {
        objects.add(object);
    }
}
