/*
 * Text view that rewrites its text when the last line ends ellipsized, so that the final character
 * stays visible after the dots.
 */
package com.obviro.library.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.emoji.widget.EmojiAppCompatTextView

@SuppressLint("AppCompatCustomView")
class SymbolTextView : EmojiAppCompatTextView {

    constructor (context: Context?):
            super(context)

    constructor (context: Context?, attrs: AttributeSet?):
            super(context, attrs)

    constructor (context: Context?, attrs: AttributeSet?, defStyle: Int):
            super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Nothing to do unless a layout exists and its last line is ellipsized.
        if (lineCount == 0 || layout == null
            || layout.getEllipsisCount(lineCount - 1) == 0
        ) {
            return
        }

        val fullText: String = text.toString()
        val symbol: String = fullText.substring(fullText.length - 1, fullText.length)
        // The width budget is the whole box summed over the lines, e.g. 300 px over 2 lines gives
        // 600.
        val line = measuredWidth * lineCount

        var newText: String = fullText
        // Drops one trailing character per pass until text, dots and symbol fit, e.g. "Hello
        // world!" may become "Hello wo...!". It stops once the text is empty.
        while (paint.measureText("$newText...$symbol") > line) {
            if (newText.isNotEmpty()) {
                newText = newText.substring(0, newText.length - 1)
            } else {
                break
            }
        }
        setText("$newText...$symbol")
    }

}
