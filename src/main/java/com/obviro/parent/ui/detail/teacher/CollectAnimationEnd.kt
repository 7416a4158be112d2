/*
 * Callback for the end of a collect animation. It refreshes the in-book image count for images and
 * otherwise the video count; only the video branch reads isCollected.
 */
package com.obviro.parent.ui.detail.teacher

internal class CollectAnimationEnd(
    private val isCollectImage: Boolean,
    private val activity: TeacherDetailActivity,
    private val isCollected: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isCollectImage) {
            activity.refreshInBookImageSize()
        } else {
            activity.refreshInBookVideoSize(isCollected)
        }
    }
}
