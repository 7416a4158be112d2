package com.obviro.parent.ui.home

/**
 * Builds a new HomeFeedPresenter on every call, each backed by HomeFeedRepository.
 */
private object FeedPresenterFactory : () -> HomeFeedPresenter {
    override fun invoke(): HomeFeedPresenter = HomeFeedPresenter(HomeFeedRepository)
}
