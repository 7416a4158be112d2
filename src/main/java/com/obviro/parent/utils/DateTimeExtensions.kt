/*
 * Parses API timestamp strings into Dates. The input is trimmed, fractional seconds are normalised
 * to three digits, and then a fixed list of patterns is tried in order. toTimeString passes the
 * resulting Date to description() or descriptionDetail().
 */
package com.obviro.parent.utils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val apiTimeFormats = listOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
    "yyyy-MM-dd'T'HH:mm:ssXXX",
    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
    "yyyy-MM-dd'T'HH:mm:ssZ",
    "yyyy-MM-dd HH:mm:ss Z",
    "yyyy-MM-dd HH:mm:ss"
)

/**
 * Matches the fraction only when a Z, a numeric offset or the end of the string follows it. For
 * example, .5Z becomes .500Z and .123456+08:00 becomes .123+08:00.
 */
private val apiTimeFraction = Regex("\\.(\\d+)(?=Z|[+-]\\d{2}:?\\d{2}|$)")

fun String?.toDateOrNull(): Date? {
    val value = this?.trim()

    if (value.isNullOrBlank()) {
        return null
    }

    // 将小数秒统一为三位
    val normalizedValue = apiTimeFraction.replace(value) { matchResult ->
        "." + matchResult.groupValues[1].take(3).padEnd(3, '0')
    }

    return apiTimeFormats.firstNotNullOfOrNull { formatter ->
        val position = ParsePosition(0)

        SimpleDateFormat(formatter, Locale.US).apply {
            isLenient = false
        }.parse(normalizedValue, position)?.takeIf { position.index == normalizedValue.length }
    }
}

fun String?.toTimeString(isDetail: Boolean = false): String {
    // Null, blank or unparsable input gives an empty string.
    val date = toDateOrNull() ?: return ""
    return if (isDetail) date.descriptionDetail() else date.description()
}
