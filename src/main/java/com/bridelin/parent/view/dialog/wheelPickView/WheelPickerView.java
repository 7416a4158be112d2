/*
 * Subclass of OptionsPickerView that only forwards the context to its constructor.
 */
package com.bridelin.parent.view.dialog.wheelPickView;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

public class WheelPickerView extends OptionsPickerView {

    public WheelPickerView(Context context) {
        super(context);
    }
}
