/*
 * Builds a new home feed presenter over HomeFeedRepository on every call.
 */
package com.obviro.parent.ui.home

internal object FeedPresenterFactory : () -> HomeFeedPresenter {
    override fun invoke(): HomeFeedPresenter = HomeFeedPresenter(HomeFeedRepository)
}
