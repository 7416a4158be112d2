/*
 * Text view drawn with underlined, anti-aliased text, set up the same way in both constructors.
 */
package com.obviro.library.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UnderLineTextView : AppCompatTextView {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Assigning replaces the other flags, so anti-aliasing is reapplied.
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
        paint.isAntiAlias = true
    }

    /**
     * Used for views made in code; the AttributeSet constructor serves inflation.
     */
    constructor(context: Context) : super(context) {
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
        paint.isAntiAlias = true
    }

}
