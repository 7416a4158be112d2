/*
 * Removes every whitespace character from a string with a regular expression; null input gives an
 * empty string.
 */
package com.obviro.parent.utils

import java.util.regex.Pattern

object StringUtil {

    /**
     * 去除全部的空格,换行,回车等
     */
    fun replaceBlank(str: String?): String {
        var dest: String? = ""
        if (str != null) {
            val p = Pattern.compile("\\s*|\t|\r|\n")
            val m = p.matcher(str)
            dest = m.replaceAll("")
        }
        return dest.orEmpty()
    }
}
