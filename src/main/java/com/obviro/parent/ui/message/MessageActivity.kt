/*
 * Shows a list of messages for one class id, loaded through a presenter that calls back into this
 * activity through the contract's View methods. onCreate sets up the view binding, the adapter and
 * the load-more footer, attaches the presenter, and asks it for the newest messages. Later pages
 * are added either by pulling up to load more or by tapping "read earlier". onLoadFinish switches
 * between the no-internet, empty and content layouts. The presenter is attached in onCreate and
 * detached in onDestroy, so callbacks are only expected between those two calls.
 */
package com.obviro.parent.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.obviro.library.api.fragment.MessageFragment
import com.obviro.library.base.ListResult
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityMessageBinding
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.LoadMoreFooter

class MessageActivity : BaseActivity(), MessageContract.View {

    /**
     * Created lazily from getInstance with MessageModel, so the first real use is attachView in
     * onCreate.
     */
    private val messagePresenter by lazy { MessagePresenter.getInstance(MessageModel) }

    /**
     * Inflated from the stub on the first NO_INTERNET result and reused after that; until then it
     * is null, so the other branches' hide calls do nothing.
     */
    private var defaultNoInternet: View? = null

    //判断是否已经加载了消息列表
    private var hasLoadMessageList = false

    /**
     * Both are assigned in onCreate, and the view getters below read viewBinding, so none of them
     * may be used before onCreate.
     */
    private lateinit var messageAdapter: MessageAdapter
    private lateinit var viewBinding: ActivityMessageBinding

    private val contentMessage get() = viewBinding.contentMessage
    private val stubNoInternetMessage get() = viewBinding.stubNoInternetMessage
    private val finishMessage get() = viewBinding.finishMessage

    private val messageFlow get() = viewBinding.messageFlow
    private val refreshMessage get() = viewBinding.refreshMessage

    private val messageLayout get() = viewBinding.messageLayout
    private val noFeedMessages get() = viewBinding.noFeedMessages

    private val readEarlyMessage get() = viewBinding.readEarlyMessage

    private val messagesLoading get() = viewBinding.messagesLoading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        messagePresenter.attachView(this)
        finishMessage?.setOnClickListener { finish() }

        messageAdapter = MessageAdapter(this)
        messageFlow?.adapter = messageAdapter
        messageFlow?.layoutManager = LinearLayoutManager(this)

        // Pull-to-refresh is turned off; the layout is used only for its bottom load-more footer.
        refreshMessage?.setEnableRefresh(false)
        refreshMessage?.setRefreshFooter(LoadMoreFooter(this).apply {
            setAnimatingColor(ContextCompat.getColor(this@MessageActivity, R.color.colorAccent))
        })
        // The next page is requested from the cursor of the last item currently shown, 10 at a
        // time, so the adapter must hold at least one item.
        refreshMessage?.setOnLoadmoreListener {
            messagePresenter.loadMoreMessages(
                getClazzId(),
                messageAdapter.getCurrentItems().last().cursor(),
                10
            )
        }

        // 点击阅读以前的消息
        readEarlyMessage?.setOnClickListener {
            // Unlike load-more, this passes the last item's node id rather than a cursor, again
            // with a page size of 10.
            messagePresenter.requestMessages(
                getClazzId(),
                messageAdapter.getCurrentItems().last().node()?.id(),
                10
            )
        }

        messagePresenter.requestNewMessage(getClazzId())

    }

    /**
     * The footer animation is ended whatever the loading flag says.
     */
    override fun onLoadMore(loading: Boolean) {
        refreshMessage?.finishLoadmore()
    }

    /**
     * The newest messages replace the list through a diff, and load-more stays off until setData
     * turns it back on.
     */
    override fun setNewMessageList(messages: ArrayList<MessageFragment>) {
        refreshMessage?.visibility = View.VISIBLE
        refreshMessage?.setEnableLoadmore(false)

        messageAdapter.setItems(
            messages,
            MessageDiffCallback(messageAdapter.getCurrentItems(), messages)
        )
    }

    override fun setData(data: ArrayList<MessageFragment>, hasMore: Boolean) {
        hasLoadMessageList = true
        refreshMessage?.setEnableLoadmore(true)

        (refreshMessage?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
        readEarlyMessage?.visibility = View.GONE

        // If the list already has items, the page is appended at the end, and an empty page shows
        // the "no more" toast. If the list is empty, the page is set through the diff instead.
        if (messageAdapter.getCurrentItems().isNotEmpty()) {
            readEarlyMessage?.visibility = View.GONE
            messageAdapter.addItemsOnFeet(data)
            if (data.size == 0) {
                ToastUtils.toast(getString(R.string.no_more))
            }
        } else {
            messageAdapter.setItems(
                data,
                MessageDiffCallback(messageAdapter.getCurrentItems(), data)
            )
        }
    }

    /**
     * Appends a load-more page and tells the footer whether more pages remain.
     */
    override fun addItemsOnFoot(data: ArrayList<MessageFragment>, hasMore: Boolean) {
        messageAdapter.addItemsOnFeet(data)
        (refreshMessage?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
    }

    /**
     * Results other than the three handled here leave the views as they are.
     */
    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NO_INTERNET -> {
                defaultNoInternet =
                    defaultNoInternet ?: stubNoInternetMessage?.inflate()
                defaultNoInternet?.visibility = View.VISIBLE
                // The retry button asks again for the newest messages with the same class id.
                defaultNoInternet?.findViewById<TextView>(R.id.reload_data)?.setClick {
                    messagePresenter.requestNewMessage(getClazzId())
                }
                refreshMessage?.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                refreshMessage?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                messageLayout?.visibility = View.GONE
                noFeedMessages?.visibility = View.VISIBLE
            }
            ListResult.NORMAL -> {
                messageLayout?.visibility = View.VISIBLE
                refreshMessage?.visibility = View.VISIBLE
                contentMessage?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                noFeedMessages?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    override fun showLoading() {
        messagesLoading?.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        messagesLoading?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops the shared presenter from calling back into a destroyed activity.
        messagePresenter.detachView(this)
    }

    companion object {
        /**
         * A null context does nothing.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MessageActivity::class.java))
        }
    }
}
