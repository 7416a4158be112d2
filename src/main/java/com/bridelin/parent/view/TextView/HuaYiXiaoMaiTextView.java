/*
 * Loads the typeface from assets when none is held and shares it across instances through a static
 * field, while a static list counts live instances; when the last registered view detaches, the
 * shared typeface is dropped and a garbage collection is requested, so the next construction loads
 * it again.
 */
package com.bridelin.parent.view.TextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * 使用 assets 中 fonts/hanyixiaomai.ttf 字体的 TextView
 */

public class HuaYiXiaoMaiTextView extends TextView {
    private static Typeface fontFace;
    private static List<HuaYiXiaoMaiTextView> list = new LinkedList<>();

    public HuaYiXiaoMaiTextView(Context context) {
        this(context,null);
    }

    public HuaYiXiaoMaiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list.add(this);
        if (fontFace == null ){
            fontFace = Typeface.createFromAsset(getContext().getAssets(),"fonts/hanyixiaomai.ttf");
        }
        setTypeface(fontFace);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Views join the list at construction, not attach, so reattaching does not re-register.
        list.remove(this);
        if (list.size() == 0){
            fontFace = null;
            System.gc();
            System.runFinalization();
        }
    }
}
