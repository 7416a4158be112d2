/*
 * Shows a director's mailbox as two tabbed lists, an inbox of reply requests and an outbox of sent
 * mail, each with pull-to-refresh and load-more. The activity attaches itself to a presenter and
 * asks it for pages; the presenter reports back through onMailboxList, addDataOnFoot and
 * onLoadFinish, each tagged with isReply so the matching list is updated. currentTabIsReply, set
 * by the tab clicks, decides which list a user-driven refresh or load-more targets. Empty and
 * offline states come from view stubs that are inflated on first need and then only toggled.
 */
package com.obviro.parent.ui.chat.mailbox.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.obviro.library.api.MailboxListQuery
import com.obviro.library.base.ListResult
import com.obviro.library.bean.MailBean
import com.obviro.library.utils.NetworkUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityDirectorMailboxBinding
import com.obviro.parent.ui.chat.mailbox.detail.MailDetailActivity
import com.obviro.parent.ui.chat.mailbox.detail.MailReplyActivity
import com.obviro.parent.ui.chat.mailbox.edit.EditMailActivity
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class DirectorMailboxActivity : BaseActivity(), DirectorMailboxContract.View {

  private var directorInboxAdapter: DirectorInboxAdapter? = null
  private var directorOutboxAdapter: DirectorOutboxAdapter? = null
  /**
   * Set once a load-more request has been issued and cleared again when its page is appended in
   * addDataOnFoot.
   */
  private var isLoadingMore = false
  /**
   * Inflated from their stubs on first use; null until then, so every use of them is null-safe.
   */
  private var mDefaultInboxNoDataView: View? = null
  private var mDefaultNoInternetView: View? = null
  private var mDefaultOutboxNoDataView: View? = null

  /**
   * Created on first access, which is the attachView call in onCreate.
   */
  private val presenter by lazy { DirectorMailboxPresenter(DirectorMailboxModel) }
  /**
   * True while the inbox tab is shown; it is set by the tab clicks before the first load starts.
   */
  private var currentTabIsReply = false
  private lateinit var viewBinding: ActivityDirectorMailboxBinding
  private val finishPage get() = viewBinding.finishPage
  private val inboxView get() = viewBinding.inboxView
  private val ivInbox get() = viewBinding.ivInbox
  private val ivOutbox get() = viewBinding.ivOutbox
  private val llInbox get() = viewBinding.llInbox
  private val llOutbox get() = viewBinding.llOutbox
  private val loading get() = viewBinding.loading
  private val outboxView get() = viewBinding.outboxView
  private val refreshMailbox get() = viewBinding.refreshMailbox
  private val rvInbox get() = viewBinding.rvInbox
  private val rvOutbox get() = viewBinding.rvOutbox
  private val stubNoDataInbox get() = viewBinding.stubNoDataInbox
  private val stubNoDataOutbox get() = viewBinding.stubNoDataOutbox
  private val stubNoInternet get() = viewBinding.stubNoInternet
  private val tvInbox get() = viewBinding.tvInbox
  private val tvOutbox get() = viewBinding.tvOutbox
  private val tvSend get() = viewBinding.tvSend

  override fun addItemsOnFoot(data: ArrayList<MailboxListQuery.Edge>, hasMore: Boolean) {
  }

  /**
   * The presenter is attached before initData so its callbacks reach this view, and initListener
   * runs before initData so the starting tab is already chosen.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding = ActivityDirectorMailboxBinding.inflate(layoutInflater)
    setContentView(viewBinding.root)
    presenter.attachView(this)
    initView()
    initListener()
    initData()
  }

  private fun initView() {
    initInboxView()
    initOutboxView()
    refreshMailbox?.apply {
      setRefreshHeader(ClassicsHeader(this@DirectorMailboxActivity).setEnableLastTime(false))
      setRefreshFooter(LoadMoreFooter(this@DirectorMailboxActivity).also {
        it.setAnimatingColor(ContextCompat.getColor(it.context, R.color.colorAccent))
      })
    }
  }

  private fun initInboxView() {
    rvInbox.layoutManager = LinearLayoutManager(this)
    directorInboxAdapter = DirectorInboxAdapter(this)
    rvInbox.adapter = directorInboxAdapter
    // Inbox items open the reply screen for a result, passing the row position so the row can be
    // marked read when that screen returns.
    directorInboxAdapter?.setOnItemClickListener(object : DirectorInboxAdapter.OnItemClickListener {
      override fun onClick(id: String, position: Int) {
        MailReplyActivity.start(
          this@DirectorMailboxActivity,
          id,
          position,
          MAIL_REPLY_CODE
        )
      }
    })
  }

  private fun initOutboxView() {
    rvOutbox.layoutManager = LinearLayoutManager(this)
    directorOutboxAdapter = DirectorOutboxAdapter(this)
    rvOutbox.adapter = directorOutboxAdapter
    directorOutboxAdapter?.setOnItemClickListener(object : DirectorOutboxAdapter.OnItemClickListener {
      override fun onClick(id: String, position: Int) {
        MailDetailActivity.start(this@DirectorMailboxActivity, id)
      }
    })
  }

  private fun initListener() {
    finishPage.setOnClickListener {
      finish()
    }

    tvSend.setOnClickListener {
      EditMailActivity.start(this, MAIL_EDIT_CODE)
    }

    refreshMailbox.setOnRefreshListener {
      loadFeeds(true, currentTabIsReply)
    }
    // When checkNetwork fails, the footer is closed at once so it does not keep spinning with no
    // request behind it.
    refreshMailbox.setOnLoadmoreListener {
      if (!NetworkUtil.checkNetwork()) {
        refreshMailbox.finishLoadmore()
        return@setOnLoadmoreListener
      }
      loadFeeds(false, currentTabIsReply)
      isLoadingMore = true
    }

    // Marks the inbox tab as selected and bold and shows its container; only visibility and the
    // flag change here, nothing is reloaded.
    llInbox.setOnClickListener {
      ivInbox.isSelected = true
      tvInbox.isSelected = true
      ivOutbox.isSelected = false
      tvOutbox.isSelected = false
      tvInbox.typeface = Typeface.DEFAULT_BOLD
      tvOutbox.typeface = Typeface.DEFAULT

      inboxView.visibility = View.VISIBLE
      outboxView.visibility = View.GONE
      currentTabIsReply = true
    }

    llOutbox.setOnClickListener {
      ivInbox.isSelected = false
      tvInbox.isSelected = false

      ivOutbox.isSelected = true
      tvOutbox.isSelected = true
      tvOutbox.typeface = Typeface.DEFAULT_BOLD
      tvInbox.typeface = Typeface.DEFAULT

      inboxView.visibility = View.GONE
      outboxView.visibility = View.VISIBLE
      currentTabIsReply = false
    }

    // The launch extra picks the first tab: a positive unread count opens the inbox, while zero or
    // a missing extra opens the outbox.
    val unreadCount = intent.getIntExtra("unreadCount", 0)
    if (unreadCount > 0) {
      llInbox.performClick()
    } else {
      llOutbox.performClick()
    }
  }

  /**
   * Refreshes both lists no matter which tab is showing, the outbox first and then the inbox.
   */
  private fun initData() {
    loadFeeds(true, false)
    loadFeeds(true, true)
  }

  /**
   * A refresh passes a null cursor, while a load-more passes the cursor of the last shown item.
   * For example, with 20 items shown it passes the cursor of item 19, and it passes null if the
   * list is empty. The current item count is sent in both cases.
   */
  private fun loadFeeds(isRefresh: Boolean, isReply: Boolean) {
    if (!NetworkUtil.isNetworkAvailable()) {
      dismissLoading()
      onLoadFinish(ListResult.NO_INTERNET)
      return
    }

    // The inbox adapter serves reply requests (isReply true) and the outbox adapter serves the
    // others. A null adapter leaves shownMails null, and no request is made.
    val shownMails = if (isReply) {
      directorInboxAdapter?.currentItems
    } else {
      directorOutboxAdapter?.currentItems
    }
    shownMails?.apply {
      if (isRefresh) {
        presenter.requestMailboxes(null, size, isRefresh, studentId, isReply)
      } else {
        presenter.requestMailboxes(if (size != 0) shownMails[shownMails.size - 1].cursor else null, size, isRefresh, studentId, isReply)
      }
    }
  }

  override fun setData(data: ArrayList<MailboxListQuery.Edge>, hasMore: Boolean) {
  }

  /**
   * Closes the footer's load-more animation whatever the flag says.
   */
  override fun onLoadMore(loading: Boolean) {
    refreshMailbox.finishLoadmore()
  }

  /**
   * The footer's has-more state is set before either list is touched, so it reflects this response
   * even when data is empty.
   */
  override fun onMailboxList(data: ArrayList<MailBean>, hasMore: Boolean, isReply: Boolean) {
    val footer = refreshMailbox.refreshFooter as LoadMoreFooter?
    footer?.setHasMore(hasMore)

    if (isReply) {
      // After 100 ms, scrolls the refreshed list back to the top unless its first visible row is
      // already position 0.
      rvInbox.postDelayed({
        val layoutManager = rvInbox.layoutManager as LinearLayoutManager?
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {
          return@postDelayed
        }
        rvInbox.smoothScrollToPosition(0)
      }, 100)
      // An empty result leaves the previously shown items in place; the diff callback compares the
      // current items with the new ones to animate the change.
      if (data.size > 0) {
        directorInboxAdapter?.apply {
          this.setItems(data, DirectorInboxAdapter.DiffCallback(currentItems, data))
        }
      }
    } else {
      rvOutbox.postDelayed({
        val layoutManager = rvOutbox.layoutManager as LinearLayoutManager?
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {
          return@postDelayed
        }
        rvOutbox.smoothScrollToPosition(0)
      }, 100)
      if (data.size > 0) {
        directorOutboxAdapter?.apply {
          this.setItems(data, DirectorOutboxAdapter.DiffCallback(currentItems, data))
        }
      }
    }
  }

  /**
   * Appends a page to the end of the matching list and clears isLoadingMore so the next load-more
   * can be tracked.
   */
  override fun addDataOnFoot(data: ArrayList<MailBean>, hasMore: Boolean, isReply: Boolean) {
    if (isReply) {
      directorInboxAdapter?.addItemsOnFeet(data)
    } else {
      directorOutboxAdapter?.addItemsOnFeet(data)
    }
    val footer = refreshMailbox?.refreshFooter as LoadMoreFooter?
    footer?.setHasMore(hasMore)
    isLoadingMore = false
  }

  override fun onLoadFinish(result: ListResult, isReply: Boolean) {
    // Callbacks can arrive after the activity has begun closing, and the view changes below are
    // skipped then.
    if (isFinishing || isDestroyed) {
      return
    }

    when (result) {
      ListResult.NORMAL -> {
        mDefaultNoInternetView?.visibility = View.GONE
        setDefaultNoDataViewShow(false, isReply)
        setRecyclerViewShow(true, isReply)
      }
      ListResult.NO_DATA -> {
        mDefaultNoInternetView?.visibility = View.GONE

        // A ViewStub can only be inflated once, so each inflated view is kept and reused later.
        // Only the tab that reported no data inflates its view, which would cover the other's list.
        if (isReply && mDefaultInboxNoDataView == null) {
          mDefaultInboxNoDataView = stubNoDataInbox.inflate()
        }

        if (!isReply && mDefaultOutboxNoDataView == null) {
          mDefaultOutboxNoDataView = stubNoDataOutbox.inflate()
        }

        setDefaultNoDataViewShow(true, isReply)
        setRecyclerViewShow(false, isReply)
      }
      // The offline view is shared by both tabs; its reload button is wired only once, when the
      // stub is first inflated, and it shows loading and then reloads both lists.
      ListResult.NO_INTERNET -> {
        if (mDefaultNoInternetView == null) {
          mDefaultNoInternetView = stubNoInternet.inflate()
          mDefaultNoInternetView?.run {
            findViewById<View>(R.id.reload_data)?.setOnClickListener {
              onLoadFinish(ListResult.NORMAL)
              showLoading()
              initData()
            }
          }
        }
        mDefaultNoInternetView?.visibility = View.VISIBLE

        setDefaultNoDataViewShow(false, isReply)
        setRecyclerViewShow(false, isReply)
      }
      else -> {
      }
    }
  }

  override fun onLoadFinish(result: ListResult) = Unit

  /**
   * Affects only the list of the tab named by isReply; the other list keeps its visibility.
   */
  private fun setRecyclerViewShow(isShow: Boolean, isReply: Boolean) {
    val rv = if (isReply) rvInbox else rvOutbox
    if (isShow) {
      rv.visibility = View.VISIBLE
    } else {
      rv.visibility = View.GONE
    }
  }

  /**
   * Does nothing for a tab whose no-data stub has not been inflated yet.
   */
  private fun setDefaultNoDataViewShow(isShow: Boolean, isReply: Boolean) {
    val defaultNoDataView = if (isReply) mDefaultInboxNoDataView else mDefaultOutboxNoDataView
    if (isShow) {
      defaultNoDataView?.visibility = View.VISIBLE
    } else {
      defaultNoDataView?.visibility = View.GONE
    }
  }

  override fun showLoading() {
    loading.visibility = View.VISIBLE
    refreshMailbox.autoRefresh(Int.MAX_VALUE)
  }

  /**
   * Ends both the refresh and the load-more animations, since either one may be running.
   */
  override fun dismissLoading() {
    loading.visibility = View.GONE
    refreshMailbox.finishRefresh()
    refreshMailbox.finishLoadmore()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      // After a mail is sent, the activity switches to the outbox and refreshes it one second
      // later.
      if (requestCode == MAIL_EDIT_CODE) {
        llOutbox.performClick()
        Handler().postDelayed({
          loadFeeds(true, false)
        }, 1000)
      } else if (requestCode == MAIL_REPLY_CODE) {
        // A missing position falls back to -1, and the range check rejects it. With 5 items, only
        // positions 0 to 4 pass, so a stale position cannot index past the list.
        val position = data?.getIntExtra("position", -1) ?: -1
        val itemCount = directorInboxAdapter?.currentItems?.size ?: 0
        if (position in 0 until itemCount) {
          directorInboxAdapter?.currentItems?.get(position)?.isRead = true
          directorInboxAdapter?.notifyItemChanged(position)
        }
      }
    }
  }

  /**
   * Detaching here stops the presenter from calling back into the destroyed activity.
   */
  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView(this)
  }

  companion object {
    /**
     * Request codes that onActivityResult uses to tell a finished edit from a finished reply.
     */
    const val MAIL_EDIT_CODE = 14501
    const val MAIL_REPLY_CODE = 14502

    /**
     * The unreadCount extra chooses the initial tab. When context is null, the intent is built but
     * no activity is started.
     */
    fun start(context: Context?, unreadCount: Int) {
      val intent = Intent(context, DirectorMailboxActivity::class.java)
      intent.putExtra("unreadCount", unreadCount)
      context?.startActivity(intent)
    }
  }
}
