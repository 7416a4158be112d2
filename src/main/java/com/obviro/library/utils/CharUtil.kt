package com.obviro.library.utils

class CharUtil {
    companion object {

        // Trims trailing whitespace; the first character is always kept
        fun trimFrom(sequence: CharSequence): CharSequence {
            var len = sequence.length
            // len > 1 keeps the first character, so "  " trims to " ". Empty input returns empty.
            while (len > 1 && matches(sequence[len - 1])) {
                len--
            }
            return sequence.subSequence(0, len)
        }

        // Breaking whitespace: Unicode white space without the no-break spaces (U+00A0, U+2007, U+202F)
        private fun matches(c: Char): Boolean {
            when (c) {
                '\t', '\n', '\u000B', '\r', ' ', '\u0085', '\u1680', '\u2028', '\u2029', '\u205F', '\u3000' -> return true
                // U+2007 FIGURE SPACE
                '\u2007' -> return false
            }
            // Covers U+2000..U+200A. U+2007 has already returned false above.
            return c in '\u2000' until '\u200B'
        }
    }
}
