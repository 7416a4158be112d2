package com.obviro.parent.ui.publish

import com.obviro.library.api.type.UpdateFeedInput

/**
 * A null time leaves happenedAt unset, and the same builder is returned for chaining.
 */
fun UpdateFeedInput.Builder.withEditedHappenedAt(time: String?): UpdateFeedInput.Builder {
    return apply { time?.let { happenedAt(it) } }
}
