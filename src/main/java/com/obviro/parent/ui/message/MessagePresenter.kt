/*
 * Loads a class's message list into a MessageContract.View by subscribing to model queries and
 * turning each result into view calls plus a ListResult status. requestNewMessage tries the
 * new-message query first and falls back to the first page of the full list when that query yields
 * no edges. requestMessages loads a first or restarted page, and loadMoreMessages appends the page
 * after a cursor. Each method calls checkViewAttached before registering its subscription through
 * addSubscription, and every view call goes through the nullable mRootView. The companion keeps
 * one shared presenter and swaps its model on reuse.
 */
package com.obviro.parent.ui.message

import com.obviro.library.api.MessageListQuery
import com.obviro.library.api.NewMessageListQuery
import com.obviro.library.api.fragment.MessageFragment
import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

/**
 * mModel is a var so getInstance can point the shared instance at a new model without building
 * another presenter.
 */
class MessagePresenter(private var mModel: MessageContract.Model) : BasePresenter<MessageContract.View>(),
        MessageContract.Presenter {
    override fun requestNewMessage(clazzId: String
    ) {
        checkViewAttached()
        addSubscription(
                mModel.requestNewMessage(clazzId)
                        .subscribe(
                                { data: NewMessageListQuery.Data? ->
                                    if (data != null) {
                                        val list = ArrayList<MessageFragment>()
                                        // A null newMessages or edges leaves the list empty, which
                                        // is treated the same as having no new messages.
                                        data.newMessages()?.edges()?.forEach {
                                            list.add(it.fragments().messageFragment())
                                        }
                                        if (list.size == 0) {
                                            // An empty result falls back to the regular list query
                                            // from its start. Loading is not dismissed on this
                                            // path because requestMessages dismisses it when its
                                            // own result arrives.
                                            requestMessages(clazzId, null, 10)
                                        } else {
                                            mRootView?.dismissLoading()
                                            mRootView?.onLoadFinish(ListResult.NORMAL)
                                            mRootView?.setNewMessageList(list)
                                        }
                                    } else {
                                        // Null data is reported to the view as a network failure
                                        // rather than as an empty list.
                                        mRootView?.dismissLoading()
                                        mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                                    }
                                },
                                {
                                    // Errors go to Sentry and are shown the same way as null data.
                                    Sentry.capture(it)
                                    mRootView?.dismissLoading()
                                    mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                                    it.printStackTrace()
                                }
                        )
        )
    }

    override fun requestMessages(clazzId: String, startId: String?, limit: Int?) {
        checkViewAttached()
        addSubscription(
                mModel.requestMessages(clazzId, startId, null, 10)
                        .subscribe(
                                { data: MessageListQuery.Data? ->
                                    mRootView?.dismissLoading()
                                    if (data != null) {
                                        val list = ArrayList<MessageFragment>()
                                        data.messages()?.edges()?.forEach {
                                            list.add(it.fragments().messageFragment())
                                        }
                                        // A missing messages or pageInfo counts as having no
                                        // further page, so the view will not offer load-more.
                                        val hasNextPage = data.messages()?.pageInfo()?.hasNextPage() ?: false
                                        // setData runs before the status is chosen, so the view
                                        // receives the list even when it is empty.
                                        mRootView?.setData(list, hasNextPage)
                                        if (list.size > 0) {
                                            mRootView?.onLoadFinish(ListResult.NORMAL)
                                        } else {
                                            // An empty first load (startId null) shows the NO_DATA
                                            // state. An empty page fetched with a startId still
                                            // reports NORMAL, so rows already shown stay visible.
                                            if (startId == null) {
                                                mRootView?.onLoadFinish(ListResult.NO_DATA)
                                            } else {
                                                mRootView?.onLoadFinish(ListResult.NORMAL)
                                            }
                                        }
                                    } else {
                                        mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                                    }
                                },
                                {
                                    Sentry.capture(it)
                                    mRootView?.dismissLoading()
                                    mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                                    it.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Passes the cursor as afterId with startId null, and forwards the caller's limit.
     */
    override fun loadMoreMessages(clazzId: String, afterId: String?, limit: Int?) {
        checkViewAttached()
        addSubscription(
                mModel.requestMessages(clazzId, null, afterId, limit)
                        .subscribe(
                                { data: MessageListQuery.Data? ->
                                    mRootView?.onLoadMore(false)
                                    if (data != null) {
                                        val list = ArrayList<MessageFragment>()
                                        data.messages()?.edges()?.forEach {
                                            list.add(it.fragments().messageFragment())
                                        }
                                        val hasNextPage = data.messages()?.pageInfo()?.hasNextPage() ?: false
                                        mRootView?.addItemsOnFoot(list, hasNextPage)
                                    } else {
                                        mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                                    }
                                },
                                {
                                    // Unlike null data, an error only stops the load-more
                                    // indicator and does not switch the view to NO_INTERNET.
                                    Sentry.capture(it)
                                    mRootView?.onLoadMore(false)
                                    it.printStackTrace()
                                }
                        )
        )
    }


    companion object {
        private var instance: MessagePresenter? = null

        @JvmStatic
        fun getInstance(model: MessageContract.Model): MessagePresenter {
            // Every call after the first returns the same object, with its model replaced by the
            // latest argument.
            instance?.let {
                it.mModel = model
                return it
            }
            // The first call creates the presenter and stores it for later calls.
            return MessagePresenter(model).also { instance = it }
        }
    }
}
