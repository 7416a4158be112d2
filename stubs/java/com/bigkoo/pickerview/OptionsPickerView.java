// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): the options picker. The callers
// only subclass it with a Context constructor and call nothing else on it.
package com.bigkoo.pickerview;

import android.content.Context;

public class OptionsPickerView {
    protected final Context context;

    public OptionsPickerView(Context context) {
        this.context = context;
    }
}
