/*
 * Limits text input to a weighted length where each CJK character or dot counts two and each ASCII
 * letter one, and rejects input with neither. filter swaps middle dots for bullets, weighs the
 * existing text with calculateLength, then truncates or refuses the new text. Input longer than
 * the whole existing text goes to filterAfterO, which judges only the part beyond that length.
 */
package com.obviro.parent.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class SizeFilterWithTextAndLetter(private val letterMaxLength: Int) : InputFilter {

    private val chinesePattern = Pattern.compile("[\u3400-\u4DBF\u4E00-\u9FA5\u2022\u00B7]+")
    private val letterPattern = Pattern.compile("[a-zA-Z]+")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var processedSource = processMiddleDot(source, start, end)
        if (processedSource.length > dest.length) {
            // 输入内容比原内容长时，只处理超出原内容的部分
            return filterAfterO(processedSource, start, end, dest, dstart, dend)
        }
        var length = calculateLength(dest)
        // A match anywhere makes every character of the input count two, so mixed CJK and letters
        // are weighed as CJK.
        if (chinesePattern.matcher(processedSource.toString()).find()) {
            if (length >= letterMaxLength) {
                return ""
            }
            if (length + processedSource.length * 2 > letterMaxLength) {
                // 中文按两个长度计算
                val poi = (letterMaxLength - length + 1) / 2
                // With max 10 and existing weight 6, three CJK characters give poi (10-6+1)/2 = 2,
                // so two are kept; a poi of exactly 1 keeps none.
                return processedSource.subSequence(0, if (poi < 0 || poi == 1) 0 else poi)
            }
            // Only a copy with replaced dots is returned, so the bullet form lands in the field;
            // null keeps the input as typed.
            if (processedSource != source) {
                return processedSource
            }
            return null
        }
        if (letterPattern.matcher(processedSource.toString()).find()) {
            if (length >= letterMaxLength) {
                return ""
            }
            if (length + processedSource.length > letterMaxLength) {
                return processedSource.subSequence(0, letterMaxLength - length)
            }
        } else {
            // Digits or spaces alone are refused here; a deletion, with empty source, also ends
            // here and the empty result lets it through.
            return ""
        }
        return null
    }

    private fun filterAfterO(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var s = calculateLength(dest)
        // The tail is cut at dest's length, not at start, so the whole input is taken as the new
        // text and only its extra characters are checked.
        val subSequence = source.subSequence(dest.length, source.length)
        if (chinesePattern.matcher(subSequence.toString()).find()) {
            if (s >= letterMaxLength) {
                return ""
            }
            if (s + subSequence.length * 2 > letterMaxLength) {
                // 中文按两个长度计算
                val poi = (letterMaxLength - s + 1) / 2
                return subSequence.subSequence(0, if (poi < 0 || poi == 1) 0 else poi)
            }
        } else if (letterPattern.matcher(subSequence.toString()).find()) {
            if (s >= letterMaxLength) {
                // The replaced part stays as it is: an insertion adds nothing, and an input method's
                // word that spans the field is kept.
                return dest.subSequence(dstart, dend)
            }
            if (s + subSequence.length > letterMaxLength) {
                return subSequence.subSequence(0, letterMaxLength - s)
            }
        } else {
            return ""
        }
        return null
    }

    /**
     * Digits, spaces and other characters weigh zero here.
     */
    private fun calculateLength(charSequence: Spanned): Int {
        val length = charSequence.length
        var j = 0
        var k = 0
        while (j < length) {
            val c1 = j + 1
            val isChinese = chinesePattern.matcher(charSequence.subSequence(j, c1)).find()
            if (isChinese) {
                k += 2
            }
            val res = letterPattern.matcher(charSequence.subSequence(j, c1)).find()
            if (res) {
                k += 1
            }
            j = c1
        }
        return k
    }

    /**
     * 将中间点 · 替换为 •
     */
    private fun processMiddleDot(source: CharSequence, start: Int, end: Int): CharSequence {
        val sb = StringBuilder()
        for (i in start until end) {
            val char = source[i]
            if (char == '·') {
                sb.append('•')  // u2022
            } else {
                sb.append(char)
            }
        }
        // 如果没有发生变化，则直接返回source
        if (sb.toString() == source.toString()) {
            return source
        }
        return sb
    }


}
