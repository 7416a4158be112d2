/*
 * An InputFilter that caps the weighted length of a text field at letterMaxLength. filter sums the
 * weight of the existing text and of the incoming text using calculateLength. It returns "", which
 * rejects the edit, when the sum exceeds the cap, and returns null, which accepts the edit
 * unchanged, otherwise.
 */
package com.obviro.parent.utils

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class SizeFilter constructor(private val letterMaxLength: Int) : InputFilter {
    private val chinesePattern = Pattern.compile("[\u3400-\u4DBF\u4E00-\u9FA5]+") // 中文字符
    private val oneLengthPattern =
        Pattern.compile("^[a-z_A-Z0-9-\\.!@#\\$%\\\\\\^&\\*\\)\\(\\+=\\{\\}\\[\\]\\/\",'<>~\\·`\\?:;|\\s+]+$")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // When source is longer than dest, only the characters past dest's length are counted as
        // new input.
        val actual = if (source.length > dest.length) source.subSequence(dest.length, source.length) else source
        val length = calculateLength(dest.toString()) + calculateLength(actual.toString())
        // Example: letterMaxLength 10, existing text weighing 8 and new text weighing 4 gives 12,
        // so the edit is rejected.
        return if (length > letterMaxLength) "" else null
    }

    // Emoji and Chinese characters count as 2, listed ASCII/punctuation as 1, anything else as 2
    private fun calculateLength(dest: String): Int {
        var length = 0
        // Weighs each segment that EmojiReader.analyzeText returns for the string.
        EmojiReader.analyzeText(dest).forEach {
            if (it.isEmoji) {
                length += 2
            } else {
                // The Chinese check runs first, so a segment matching both patterns counts 2.
                // find() matches anywhere inside the segment.
                if (chinesePattern.matcher(dest.subSequence(it.startIndex, it.startIndex + it.length)).find()) {
                    length += 2
                    return@forEach
                }
                // This pattern is anchored with ^ and $, so every character of the segment must be
                // in the listed set to count as 1.
                if (oneLengthPattern.matcher(dest.subSequence(it.startIndex, it.startIndex + it.length)).find()) {
                    length += 1
                    return@forEach
                }
                length += 2
            }
        }
        return length
    }

}
