/*
 * Maps a lowercase target name to a ShareTarget; only exact matches count, so "TIMELINE" or any
 * unknown string falls back to CHAT.
 */
package com.obviro.parent.utils.share

import java.util.Locale

fun readTarget(target: String): ShareTarget {
    return when (target) {
        ShareTarget.TIMELINE.toString().lowercase(Locale.CHINA) -> ShareTarget.TIMELINE
        ShareTarget.FAVORITE.toString().lowercase(Locale.CHINA) -> ShareTarget.FAVORITE
        else -> ShareTarget.CHAT
    }
}
