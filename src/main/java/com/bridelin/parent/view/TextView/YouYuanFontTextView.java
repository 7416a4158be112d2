/*
 * Tracks live instances in a static list, added at construction and removed on detach, and
 * requests garbage collection and finalization when the last one detaches; no typeface is set in
 * this class.
 */
package com.bridelin.parent.view.TextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public class YouYuanFontTextView extends TextView {

    private static List<YouYuanFontTextView> list = new LinkedList<>();
    public YouYuanFontTextView(Context context) {
        this(context,null);
    }

    public YouYuanFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        list.remove(this);
        if (list.size() == 0){
            System.gc();
            System.runFinalization();
        }
    }
}
