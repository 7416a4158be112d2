package com.obviro.library.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UnderLineTextView : AppCompatTextView {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // 8 is Paint.UNDERLINE_TEXT_FLAG. Assigning replaces the other flags, so anti-aliasing is
        // reapplied.
        paint.flags = 8
        paint.isAntiAlias = true
    }

    constructor(context: Context) : super(context) {
        paint.flags = 8
        paint.isAntiAlias = true
    }

}
