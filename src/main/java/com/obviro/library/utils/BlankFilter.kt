/*
 * Checks only the inserted range of each edit, never the text already in the field.
 */
package com.obviro.library.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops whitespace from typed or pasted text.
 */
class BlankFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = source.subSequence(start, end)
        // Null keeps "ab" as typed; "a b" becomes "ab".
        return if (text.any { it.isWhitespace() }) text.filterNot { it.isWhitespace() } else null
    }
}
