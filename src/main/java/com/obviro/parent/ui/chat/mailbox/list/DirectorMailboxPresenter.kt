/*
 * Loads one page of a mailbox tab and tells the view what to do with it. requestMailboxes asks the
 * model for PAGE_SIZE mails after the cursor and turns each edge into a MailBean. It then chooses
 * between replacing the tab's rows, appending to them and reporting an empty or failed load. Both
 * the success and the error path end by calling dismissLoading on the attached view.
 */
package com.obviro.parent.ui.chat.mailbox.list

import com.obviro.library.base.ListResult
import com.obviro.library.bean.MailBean
import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

class DirectorMailboxPresenter(private val model: DirectorMailboxContract.Model) :
    BasePresenter<DirectorMailboxContract.View>(), DirectorMailboxContract.Presenter {

    override fun requestMailboxes(
        cursor: String?,
        originSize: Int,
        isRefresh: Boolean,
        studentId: String,
        isReply: Boolean
    ) {
        checkViewAttached()
        val disposable = model.getMailboxes(PAGE_SIZE, cursor, studentId, isReply)
            .subscribe({ data ->
                val list = arrayListOf<MailBean>()
                data?.edges()?.forEach { edge ->
                    val node = edge?.node() ?: return@forEach
                    val mail = node.fragments().mailboxFragment()
                    // The edge's cursor rides on the bean, so the view can pass the last mail's
                    // cursor for the next page.
                    list.add(MailBean(mail.clazzName(), mail.content(), mail.createdAt(), node.creatorAvatarUrl(),
                        mail.creatorName(), mail.id(), mail.isPublic(), mail.isRead(), mail.title(), edge.cursor()))
                }
                // A missing pageInfo counts as no further pages.
                val hasMore = data?.pageInfo()?.hasNextPage() ?: false
                // With nothing shown yet a missing answer is no internet and an empty one no data;
                // an empty load-more keeps the rows shown.
                when {
                    originSize == 0 && data == null -> mRootView?.onLoadFinish(ListResult.NO_INTERNET, isReply)
                    // Example: a refresh with 10 rows shown that gets no data skips the first
                    // branch (originSize is not 0) and lands here as NO_DATA; a load-more with 10
                    // rows shown and no mails falls to NORMAL below.
                    list.isEmpty() && (originSize == 0 || isRefresh) -> mRootView?.onLoadFinish(ListResult.NO_DATA, isReply)
                    list.isEmpty() -> mRootView?.onLoadFinish(ListResult.NORMAL, isReply)
                    else -> {
                        if (isRefresh || originSize == 0) {
                            mRootView?.onMailboxList(list, hasMore, isReply)
                        } else {
                            mRootView?.addDataOnFoot(list, hasMore, isReply)
                        }
                        mRootView?.onLoadFinish(ListResult.NORMAL, isReply)
                    }
                }
                mRootView?.dismissLoading()
            }, { e ->
                Sentry.capture(e)
                // Any failure, whatever its cause, is shown as NO_INTERNET.
                mRootView?.onLoadFinish(ListResult.NO_INTERNET, isReply)
                mRootView?.dismissLoading()
                e.printStackTrace()
            })
        addSubscription(disposable)
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
