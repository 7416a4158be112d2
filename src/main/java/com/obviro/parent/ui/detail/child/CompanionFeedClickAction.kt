/*
 * Click handler that opens the companion detail page for a feed entry. It takes the page address,
 * id and background colour from the fragment.
 */
package com.obviro.parent.ui.detail.child

import com.obviro.library.api.fragment.CompanionFragment
import com.obviro.library.bean.EnterType
import com.obviro.parent.ui.accompany.AccompanyDetailActivity

private class CompanionFeedClickAction(
        private val fragment: CompanionFragment?,
        private val activity: DetailActivity
): () -> Unit {
    /**
     * Does nothing when the fragment is null.
     */
    override fun invoke() {
        fragment?.let {
            AccompanyDetailActivity.start(
                    context = activity,
                    url = it.h5Url(),
                    companionId = it.id(),
                    bgColor = it.backgroundColor(),
                    accessType = EnterType.AccompanyFeed
            )
        }
    }
}
