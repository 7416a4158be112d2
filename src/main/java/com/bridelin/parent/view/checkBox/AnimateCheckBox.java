/*
 * A CheckBox that adds nothing beyond the two standard view constructors.
 */
package com.bridelin.parent.view.checkBox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 勾选框（“仅自己可见”等开关）。
 */
public class AnimateCheckBox extends CheckBox {

    public AnimateCheckBox(Context context) {
        super(context);
    }

    public AnimateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
