package com.obviro.parent.utils

/**
 * Splits text into emoji sequences and single other characters, so that a length count can take
 * each emoji as one unit however many chars it spans (surrogate pairs, skin tones, variation
 * selectors, keycaps, flags and ZWJ-joined sequences).
 */
object EmojiReader {
    class Node(val startIndex: Int, val length: Int, val isEmoji: Boolean)

    fun analyzeText(text: CharSequence): List<Node> {
        val nodes = ArrayList<Node>()
        var i = 0
        while (i < text.length) {
            val start = i
            val cp = Character.codePointAt(text, i)
            i += Character.charCount(cp)
            val keycap = (cp in '0'.code..'9'.code || cp == '#'.code || cp == '*'.code) &&
                i < text.length && (text[i].code == 0xFE0F || text[i].code == 0x20E3)
            if (!keycap && !isEmoji(cp)) {
                nodes.add(Node(start, i - start, false))
                continue
            }
            // A flag is a pair of regional indicators.
            if (cp in 0x1F1E6..0x1F1FF && i < text.length && Character.codePointAt(text, i) in 0x1F1E6..0x1F1FF) {
                i += 2
            }
            while (i < text.length) {
                val next = Character.codePointAt(text, i)
                i += when {
                    next == 0xFE0F || next == 0x20E3 || next in 0x1F3FB..0x1F3FF || next in 0xE0020..0xE007F ->
                        Character.charCount(next)
                    next == 0x200D && i + 1 < text.length -> 1 + Character.charCount(Character.codePointAt(text, i + 1))
                    else -> break
                }
            }
            nodes.add(Node(start, i - start, true))
        }
        return nodes
    }

    private fun isEmoji(cp: Int) = cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0x2300..0x23FF ||
        cp in 0x2B00..0x2BFF || cp in 0x2190..0x21FF || cp == 0x00A9 || cp == 0x00AE || cp == 0x203C ||
        cp == 0x2049 || cp == 0x2122 || cp == 0x2139 || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299
}
