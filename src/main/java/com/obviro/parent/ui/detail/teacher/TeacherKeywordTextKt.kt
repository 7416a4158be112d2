/*
 * Rewrites content so that each keyword occurrence is preceded by a placeholder space, and records
 * the offsets of both. The loop scans left to right: each round picks the nearest match, copies
 * the text before it, inserts the space and keyword, then resumes after the match. Because of
 * this, matches never overlap, and all offsets refer to the returned text, not to `content`.
 */
@file:JvmName("TeacherKeywordTextKt")

package com.obviro.parent.ui.detail.teacher

import com.obviro.parent.bean.TeacherFeedKeyword

fun buildTeacherKeywordText(
    content: String,
    keywords: List<TeacherFeedKeyword>
): TeacherKeywordText {
    // Keywords with blank text or link are dropped, and for repeated text only the first entry is
    // kept.
    val cleanKeywords = keywords
        .filter { it.keyword.isNotBlank() && it.link.isNotBlank() }
        .distinctBy { it.keyword }
    // With nothing to mark, the content comes back unchanged with no ranges.
    if (content.isEmpty() || cleanKeywords.isEmpty()) {
        return TeacherKeywordText(content, emptyList())
    }

    val builder = StringBuilder()
    val ranges = ArrayList<TeacherKeywordRange>()
    var searchStart = 0
    while (searchStart < content.length) {
        // Earliest match wins; on a tie the longer keyword wins
        var bestMatch: TeacherFeedKeyword? = null
        var bestStart = -1
        for (keyword in cleanKeywords) {
            val matchStart = content.indexOf(keyword.keyword, startIndex = searchStart)
            if (matchStart < 0) continue
            val isBetter = bestMatch == null
                || matchStart < bestStart
                || (matchStart == bestStart && keyword.keyword.length > bestMatch.keyword.length)
            if (isBetter) {
                bestMatch = keyword
                bestStart = matchStart
            }
        }
        // No keyword occurs in the rest of the content, so the scan ends.
        val keyword = bestMatch ?: break
        builder.append(content, searchStart, bestStart)
        // A space before each keyword holds the place of its icon
        val iconStart = builder.length
        builder.append(' ')
        val start = builder.length
        builder.append(keyword.keyword)
        // Example: "We paint" with "paint" gives iconStart 3, start 4, end 9 in "We  paint".
        val end = builder.length
        ranges += TeacherKeywordRange(
            keyword = keyword,
            iconStart = iconStart,
            start = start,
            end = end
        )
        // Skipping past the match means keywords lying inside it are never marked.
        searchStart = bestStart + keyword.keyword.length
    }
    builder.append(content, searchStart, content.length)
    return TeacherKeywordText(builder.toString(), ranges)
}
