package com.obviro.parent.utils

import kotlin.math.min

/**
 * IME state of a window: whether the keyboard counts as visible and how far it
 * overlaps the content bottom. A keyboard that was already visible only needs the
 * visible frame to shrink past the navigation bar to stay visible.
 */
data class ImeViewport(val isVisible: Boolean, val bottomOverlap: Int) {
    companion object {
        fun resolve(
            contentBottom: Int,
            windowBottom: Int,
            visibleBottom: Int,
            imeVisible: Boolean,
            imeBottom: Int,
            navigationBottom: Int,
            minimumKeyboardHeight: Int,
            hasStableWindowBounds: Boolean = true,
            wasVisible: Boolean = false,
        ): ImeViewport {
            // Measures how far the visible frame sits above the window bottom, never negative.
            val visibleHeightPressure = (windowBottom - visibleBottom).coerceAtLeast(0)
            // Hysteresis: an already visible keyboard only has to exceed the navigation bar height
            // to stay visible. A new one must also exceed minimumKeyboardHeight.
            val rawVisibilityThreshold = if (wasVisible) {
                navigationBottom
            } else {
                maxOf(minimumKeyboardHeight, navigationBottom)
            }
            val envelopeAllowsKeyboard =
                imeVisible ||
                    imeBottom > navigationBottom ||
                    visibleHeightPressure > rawVisibilityThreshold
            // Example: windowBottom 2400, imeBottom 900, visibleBottom 1600 gives min(1600, 1500)
            // = 1500. With contentBottom 2000, the overlap is 500.
            val effectiveVisibleBottom = if (hasStableWindowBounds && imeBottom > navigationBottom) {
                min(visibleBottom, windowBottom - imeBottom)
            } else {
                visibleBottom
            }

            val bottomOverlap = if (envelopeAllowsKeyboard) {
                (contentBottom - effectiveVisibleBottom).coerceAtLeast(0)
            } else {
                0
            }
            return ImeViewport(envelopeAllowsKeyboard, bottomOverlap)
        }
    }
}
