/*
 * Shows a term's feed items in a list with per-subject group headers, where each item's show flag
 * can be changed before saving. onCreate parses the Intent extras written by start, wires the
 * views and asks EditFeedsPresenter for the term's metadata and a first batch of items. The
 * presenter replies through the EditFeedsContract.View callbacks. originFeedList holds copies of
 * every loaded item in the adapter's order, and onBackPressed compares it with the adapter's list
 * to decide whether to offer saving. Pulling down prepends earlier feeds, reaching the end appends
 * later ones, and RxBus events keep items edited elsewhere in sync.
 */
package com.obviro.parent.ui.book.edit

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.obviro.library.base.ListResult
import com.obviro.library.bean.BookFeedItem
import com.obviro.library.bean.BookMeta
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.whenAllNotNull
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityEditFeedsBinding
import com.obviro.parent.databinding.GuideBookFeedsEditBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDate
import com.obviro.parent.widgets.LoadMoreFooter
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import java.util.Date

class EditFeedsActivity : BaseActivity(), EditFeedsContract.View {
    private lateinit var viewBinding: ActivityEditFeedsBinding
    /**
     * Holds the view inflated from edit_feeds_stub_no_internet. A ViewStub can be inflated only
     * once, so the view is kept here and toggled afterwards.
     */
    private var mStubNoInternet: View? = null

    private val current_count_calculate: TextView
        get() = viewBinding.currentCountCalculate
    private val current_page: TextView
        get() = viewBinding.currentPage
    private val date_range: TextView
        get() = viewBinding.dateRange
    private val edit_feeds_header: ConstraintLayout
        get() = viewBinding.editFeedsHeader
    private val edit_feeds_stub_no_internet: ViewStub
        get() = viewBinding.editFeedsStubNoInternet
    private val finish_edit_feeds: SquareImageView
        get() = viewBinding.finishEditFeeds
    private val progress_bar: ProgressBar
        get() = viewBinding.progressBar
    private val refresh_edit_feeds: SmartRefreshLayout
        get() = viewBinding.refreshEditFeeds
    private val rv_edit_feeds: RecyclerView
        get() = viewBinding.rvEditFeeds
    private val save_edit_feeds: Button
        get() = viewBinding.saveEditFeeds
    private val toolbar_edit_feeds: Toolbar
        get() = viewBinding.toolbarEditFeeds

    /**
     * Created lazily on first access, which is attachView in onCreate. The same instance is
     * detached in onDestroy.
     */
    private val mPresenter by lazy {
        EditFeedsPresenter(EditFeedsModel)
    }

    private lateinit var mFeedsCheckChangedListener: EditFeedsAdapter.CheckedChangedListener

    private var mFeedsAdapter: EditFeedsAdapter? = null
    private var mFeedLayoutManager: LinearLayoutManager? = null
    /**
     * Guards the scroll listener so that reaching the end triggers only one loadMore. It is set
     * before the request, cleared by onLoadMore and set again by addItemsOnFoot when there is
     * nothing more.
     */
    private var isAutoLoadingMore = false
    /**
     * Baseline for unsaved-change detection. It holds copies, so toggling show on the adapter's
     * items leaves the baseline untouched, and data-class equality then reports the difference.
     */
    private var originFeedList: ArrayList<BookFeedItem> = arrayListOf()

    private var mCurrentSubjectId = 0
    private var mCurrentFeedId = 0
    private var mCurrentTermId = 0
    private var mCurrentType: String? = null

    /**
     * Delegated to Preference under this key. It is set to true once the user confirms the
     * remove-tips dialog, and displayRemoveTipsDialog returns early after that.
     */
    private var displayedRemoveTipsDialog by Preference("displayedRemoveTipsDialog", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditFeedsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        RxBus.get().register(this)
        // Attached before loadData runs, so the presenter's replies can reach this view.
        mPresenter.attachView(this)
        // All extras arrive as strings from start. A missing or non-numeric termId becomes 0, for
        // example "12" gives 12 and "abc" gives 0.
        mCurrentTermId =
                (intent.getStringExtra("termId") ?: "0")
                    .toIntOrNull()
                        ?: 0
        mCurrentSubjectId =
                (intent.getStringExtra("subjectId") ?: "0")
                    .toIntOrNull()
                ?: 0
        // toInt throws on text such as "x", and the catch turns that into 0. A missing feedId also
        // gives 0, which shouldScrollToPosition treats as "no feed chosen".
        mCurrentFeedId =
                try {
                    intent.getStringExtra("feedId")?.toInt() ?: 0
                } catch (e: Exception) {
                    0
                }
        mCurrentType = intent.getStringExtra("contentType")

        initView()
        loadData()
    }

    private fun loadData() {
        // Metadata and items are requested independently. The first item request is anchored at
        // the chosen subject, feed and type and asks for at least 10 items.
        mPresenter.getAlbumInfo(
                studentId, mCurrentTermId
        )

        mPresenter.loadLaterFeeds(
                studentId, mCurrentTermId, 10,
                mCurrentSubjectId, mCurrentFeedId, mCurrentType
        )
    }

    private fun initView() {
        finish_edit_feeds?.setClick { onBackPressed() }

        refresh_edit_feeds?.setRefreshHeader(ClassicsHeader(this).apply {
            setEnableLastTime(false)
        })
        refresh_edit_feeds?.setRefreshFooter(LoadMoreFooter(this).apply {
            setAnimatingColor(ContextCompat.getColor(this@EditFeedsActivity, R.color.colorAccent))
        })

        // Pulling down loads earlier feeds for the subject of the first shown item. With an empty
        // list there is no subject, so the spinner is stopped and the listener returns without a
        // request.
        refresh_edit_feeds?.setOnRefreshListener {
            mFeedsAdapter?.let {
                mPresenter.loadEarlyFeeds(
                        studentId, mCurrentTermId,
                        page = null,
                        least = 10,
                        subjectId = it.currentItems.firstOrNull()?.subjectID ?: run {
                            refresh_edit_feeds.finishRefresh()
                            return@setOnRefreshListener
                        }
                )
            }
        }
        refresh_edit_feeds?.setOnLoadmoreListener {
            loadMore()
        }

        mFeedLayoutManager = LinearLayoutManager(this)
        rv_edit_feeds?.layoutManager = mFeedLayoutManager

        // getSubjectInfo builds the data for each position's group header. For example, with
        // subjects [3, 3, 5, 3] at position 3, the group for subject 3 has size 3, the item's
        // index in it is 2, and the last value counts the items whose show flag is true. Subject 0
        // gets no header.
        rv_edit_feeds?.addItemDecoration(SubjectDecoration().apply {
            mCallback = (object :
                    SubjectDecoration.SubjectInfoCallback {
                override fun getSubjectInfo(position: Int): EditFeedsAdapter.GroupInfo? {
                    return mFeedsAdapter?.let {
                        val subjectId = it.currentItems[position].subjectID
                        if (subjectId == 0) {
                            return null
                        }
                        val currentSubjectList =
                            it.currentItems.filter { item -> item.subjectID == subjectId }
                        val currentSubjectPos = currentSubjectList.indexOf(it.currentItems[position])
                        EditFeedsAdapter.GroupInfo(
                            currentSubjectPos, subjectId, it.currentItems[position].subject, currentSubjectList.size,
                            currentSubjectList.filter { it.show }.size
                        )
                    }
                }
            })

            mHeadDrawEvent = (object :
                    SubjectDecoration.OnDecorationHeadDraw {
                override fun getHeadView(groupInfo: EditFeedsAdapter.GroupInfo): SubjectGroupView {
                    return SubjectGroupView(this@EditFeedsActivity, groupInfo)
                }

                // Tapping a header toggles the whole subject. If any item in it is shown, all are
                // hidden and the tips dialog may appear. If none is shown, all are shown. Each
                // changed row is redrawn, then the page count is marked stale.
                override fun onHeaderClick(position: Int) {
                    mFeedsAdapter?.let {
                        val subjectId = it.currentItems[position].subjectID
                        val currentSubjectList =
                            it.currentItems.filter { item -> item.subjectID == subjectId }
                        val selected = currentSubjectList.filter { it.show }.isEmpty()
                        if (!selected) {
                            displayRemoveTipsDialog()
                        }
                        currentSubjectList.forEach { item ->
                            if (item.subjectID == subjectId) {
                                item.show = selected
                                it.notifyItemChanged(it.currentItems.indexOf(item))
                            }
                        }
                        pageCountChanged()
                    }
                }
            })

            // The header's height is read after a delay because measuredHeight stays 0 until the
            // first measure pass. The ?: 0 covers a missing view.
            Handler()
                .postDelayed({
                    mOriginHeaderHeight = edit_feeds_header?.measuredHeight ?: 0
                }, 300)
        })

        // Passes true as the first argument, so onSaveFinished neither posts the event nor
        // finishes for this save.
        current_count_calculate?.setClick {
            mFeedsAdapter?.let { mPresenter.saveSelected(
                true,
                studentId,
                mCurrentTermId,
                it.currentItems
            ) }
        }

        mFeedsCheckChangedListener = object :
                EditFeedsAdapter.CheckedChangedListener {
            override fun onItemCheckChanged(item: BookFeedItem, position: Int) {
                pageCountChanged()
            }
        }
        // The adapter receives the starting feed id as a string, for example "0" when none was
        // given, along with the content type and term.
        mFeedsAdapter = EditFeedsAdapter(
                this,
                mCurrentFeedId.toString(),
                mCurrentType,
                mCurrentTermId
        ).also { adapter ->
            rv_edit_feeds?.adapter = adapter
            adapter.mCheckChangedListener = mFeedsCheckChangedListener
        }
        // A normal save. After a successful result, onSaveFinished posts ModifyContentBackToWeb
        // and closes the screen.
        save_edit_feeds?.setClick {
            mFeedsAdapter?.let { mPresenter.saveSelected(
                false,
                studentId,
                mCurrentTermId,
                it.currentItems
            ) }
        }

        // Loads more automatically once the last adapter position is visible. Both the footer's
        // hasMore flag and isAutoLoadingMore must allow it, so a single scroll to the bottom
        // issues one request.
        rv_edit_feeds?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisiblePosition = mFeedLayoutManager?.findLastVisibleItemPosition() ?: 0
                if (mFeedsAdapter != null && lastVisiblePosition == mFeedsAdapter!!.itemCount - 1) {
                    val loadMoreFooter = refresh_edit_feeds.refreshFooter as LoadMoreFooter
                    if (!isAutoLoadingMore && loadMoreFooter.hasMore == true) {
                        isAutoLoadingMore = true // 防止连续下拉时, 多次加载同一页面
                        loadMore()
                    }
                }
            }
        })
    }

    /**
     * Not cancelable, including by touches outside, so the only way out is the ok button. That
     * button records the preference, which means the dialog is not shown again.
     */
    private fun displayRemoveTipsDialog() {
        if (displayedRemoveTipsDialog) {
            return
        }
        CustomDialogFragment
                .Builder
                .getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setCancelable(false)
                .setNoTitle(true)
                .setResId(R.layout.feeds_remove_moment_dialog)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object :
                        CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(
                        rootView: View,
                        savedInstanceState: Bundle?,
                        fragment: DialogFragment
                    ) {
                        rootView.findViewById<TextView>(R.id.ok).setOnClickListener {
                            displayedRemoveTipsDialog = true
                            fragment.dismiss()
                        }
                    }
                })
                .show(supportFragmentManager)
    }

    /**
     * Later pages pass null for feedId and type, so only the first request made by loadData is
     * anchored at a specific feed.
     */
    private fun loadMore() {
        if (mFeedsAdapter == null) {
            return
        }
        mPresenter.loadLaterFeeds(
                studentId,
                mCurrentTermId,
                least = 10, subjectId = mCurrentSubjectId,
                feedId = null, type = null
        )
    }

    /**
     * Called after any show-flag change. It replaces the formatted page count with plain text and
     * reveals current_count_calculate, which setBookMeta hides again.
     */
    private fun pageCountChanged() {
        current_page.text = getString(R.string.current_book_page)
        current_count_calculate?.visibility = View.VISIBLE
    }

    override fun setBookMeta(bookMeta: BookMeta?) {
        if (bookMeta == null) {
            return
        }
        // If the term's end time lies in the future, up_to_now is shown instead of a formatted end
        // date.
        val endDate =
            if (bookMeta.endTime.toDate().after(Date())) {
                getString(R.string.up_to_now)
            } else {
                bookMeta.endTime.toDate().formatBy("yyyy年M月d日")
            }
        val dateRangeText =
                getString(
                        R.string.term_range,
                        bookMeta.startTime.toDate().formatBy("yyyy年M月d日"),
                        endDate
                )
        date_range?.text = dateRangeText

        // TextView 中某段文字的特殊格式
        val pageCountText = getString(R.string.current_book_page_count, bookMeta.pageNumber)
        val pageCountSpan = SpannableString(pageCountText)
        // The colour and bold spans cover characters from index 8 up to, but not including, the
        // last character of the formatted text.
        pageCountSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_E18D05)), 8,
            pageCountText.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        pageCountSpan.setSpan(StyleSpan(Typeface.BOLD), 8, pageCountText.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        current_page?.text = pageCountSpan

        current_count_calculate?.visibility = View.GONE
    }

    override fun onSaveFinished(
        fromCalculate: Boolean,
        result: Boolean
    ) {
        // Saves started from the count button, and failed saves, keep the screen open. Only a
        // successful normal save notifies listeners and finishes.
        if (fromCalculate || !result) {
            return
        }
        RxBus.get().post(CommonEvent(CommonEvent.ModifyContentBackToWeb))
        finish()
    }

    override fun addItemsOnHead(
        data: ArrayList<BookFeedItem>,
        hasMore: Boolean
    ) {
        if (mFeedsAdapter == null) {
            return
        }
        // Earlier feeds go to the top. Scrolling to data.size - 1 keeps the last prepended item in
        // view, which sits just above the previous first row, so the visible content does not jump
        // to the new top.
        mFeedsAdapter?.addItemsOnHead(data)
        rv_edit_feeds?.scrollToPosition(data.size - 1)
        // Inserted at index 0 so originFeedList stays in the same order as the adapter's list.
        // onMessageEvent relies on that order when it updates both lists by one index.
        originFeedList.addAll(
                0,
                ArrayList(
                        data.map {
                            it.copy()
                        }
                )
        )
    }

    override fun addItemsOnFoot(
        data: ArrayList<BookFeedItem>,
        hasMore: Boolean
    ) {
        (refresh_edit_feeds.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore
        // When the server reports no more items, the flag stays true and further automatic loads
        // are blocked.
        isAutoLoadingMore = !hasMore
        if (mFeedsAdapter == null) {
            return
        }
        mFeedsAdapter?.addItemsOnFeet(data)
        originFeedList.addAll(
                ArrayList(
                        data.map {
                            it.copy()
                        }
                )
        )
    }

    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NO_INTERNET -> {
                refresh_edit_feeds?.visibility = View.GONE
                if (mStubNoInternet == null) {
                    // The stub is inflated only on the first NO_INTERNET result. Its reload_data
                    // button repeats loadData.
                    mStubNoInternet = edit_feeds_stub_no_internet?.inflate()
                    mStubNoInternet!!.findViewById<TextView>(R.id.reload_data)?.setClick { loadData() }
                }
                mStubNoInternet?.visibility = View.VISIBLE
            }
            else -> {
                refresh_edit_feeds?.visibility = View.VISIBLE
                mStubNoInternet?.visibility = View.GONE
            }
        }
    }

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        progress_bar?.visibility = View.GONE
    }

    /**
     * Ends both the refresh and the load-more animations, whatever the argument, and re-enables
     * automatic loading.
     */
    override fun onLoadMore(loading: Boolean) {
        refresh_edit_feeds?.finishRefresh()
        refresh_edit_feeds?.finishLoadmore()
        isAutoLoadingMore = false
    }

    override fun setData(
        data: ArrayList<BookFeedItem>,
        hasMore: Boolean
    ) {
        if (mFeedsAdapter == null) {
            return
        }

        // The new list replaces the current one through a diff computed against the items
        // currently in the adapter.
        mFeedsAdapter?.setItems(
                data,
                EditFeedsAdapter.DiffCallback(
                        mFeedsAdapter!!.currentItems,
                        data
                )
        )
        (refresh_edit_feeds.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore

        // Both run only after the adapter holds the new items, because they read positions and
        // laid-out views from the list.
        shouldShowNewbieGuide()
        shouldScrollToPosition(mFeedsAdapter!!)

        // 一次拷贝后保存原始数据
        originFeedList
                .clear()
        originFeedList
                .addAll(
                        data.map {
                            it.copy()
                        }
                )
    }

    /**
     * With feed id 0, the target is the first item whose contentType matches the requested type,
     * falling back to a match on type. Otherwise the target is the item whose id equals the feed
     * id.
     */
    private fun shouldScrollToPosition(adapter: EditFeedsAdapter) {
        listOf<String?>(mCurrentFeedId.toString(), mCurrentType).whenAllNotNull {
            if ((mCurrentFeedId.toString().isBlank() ||
                            mCurrentFeedId.toString() == "0")
            ) {
                mayNeedScrollToPosition(
                    adapter,
                    adapter.currentItems.firstOrNull {
                        it.contentType == mCurrentType
                    }
                            ?: adapter.currentItems.firstOrNull {
                                it.type == mCurrentType
                            })
            } else {
                mayNeedScrollToPosition(
                    adapter,
                    adapter.currentItems.firstOrNull {
                        it.id.toString() == mCurrentFeedId.toString()
                    })
            }
        }
    }

    private fun shouldShowNewbieGuide() {
        refresh_edit_feeds?.let {
            // Delayed by 500 ms so the rows have been laid out. If the third visible row (first
            // visible + 2) has no view yet, no guide is shown.
            it.postDelayed({
                val guideContent = SpannableString(getString(R.string.book_feed_edit_guide_content))
                val deleteIcon = ContextCompat.getDrawable(this, R.drawable.ic_book_check_delete)
                deleteIcon?.setBounds(0, 0, DensityUtil.dip2px(20f), DensityUtil.dip2px(20f))
                // The delete icon, sized 20×20 dp, replaces the character at index 3 of the guide
                // text.
                guideContent.setSpan(
                    deleteIcon
                            ?.let { ImageSpan(it) },
                    3,
                    4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val firstPosition = mFeedLayoutManager?.findFirstVisibleItemPosition() ?: 0
                val targetView = mFeedLayoutManager?.findViewByPosition(firstPosition + 2) ?: return@postDelayed

                // Converts the row's top inside the RecyclerView into a screen offset by adding
                // the list's top and the heights of the toolbar and header. The highlight is then
                // inset 8 dp from each side.
                val itemTop = rv_edit_feeds.top + targetView.top + toolbar_edit_feeds.height + edit_feeds_header.height
                val itemBottom = itemTop + targetView.height
                val highlightRect = RectF(
                    DensityUtil.dip2px(8f).toFloat(),
                    itemTop.toFloat(),
                    (targetView.width - DensityUtil.dip2px(8f)).toFloat(),
                    itemBottom.toFloat()
                )
                NewbieGuide
                    .with(this)
                    .setLabel("book_edit_feeds_2.7.0")
                    .addGuidePage(
                        GuidePage
                            .newInstance()
                            .setLayoutRes(R.layout.guide_book_feeds_edit)
                            .addHighLight(highlightRect, HighLight.Shape.ROUND_RECTANGLE, 20)
                            .setOnLayoutInflatedListener { view, controller ->
                                val content =
                                    view
                                        .findViewById<ConstraintLayout>(R.id.ll_guide_book_feed_content)
                                view
                                    .findViewById<TextView>(R.id.tv_book_feed_guide_content)
                                    .text =
                                        guideContent
                                // Positions the guide text 168 dp above the highlighted row. The
                                // cast assumes the content's parent is a LinearLayout.
                                val lps = content.layoutParams as LinearLayout.LayoutParams
                                lps
                                    .topMargin =
                                        itemTop - DensityUtil.dip2px(168f)
                                content.layoutParams = lps
                            })
                    .show()
            }, 500)
        }
    }

    /**
     * Scrolls so the target item becomes the first visible row. Nothing happens if the item is
     * absent or already first.
     */
    internal fun mayNeedScrollToPosition(
        adapter: EditFeedsAdapter,
        item: BookFeedItem?
    ) {
        val itemPosition = adapter.currentItems.indexOf(item)
        if (itemPosition == -1 ||
                mFeedLayoutManager == null ||
                mFeedLayoutManager!!.findFirstVisibleItemPosition() == itemPosition
        ) {
            return
        }

        val sameSubjectItems = adapter
                .currentItems
                .filter {
                    it.subjectID == item?.subjectID
                }
        val indexInSubject = sameSubjectItems.indexOf(item)
        // Measures the first two characters of app_name at text size 16 px to get a line height
        // for the offset.
        val textHeight = Paint().apply {
            textSize = 16f
        }.run {
            Rect().apply {
                getTextBounds(getString(R.string.app_name), 0, 2, this)
            }
        }.height()
        // The first item of a subject gets offset 0. Later items get line height + 36 dp, which
        // places the row below the top by that amount.
        val paddingTop =
                if (indexInSubject == 0) { 0 }
                else { textHeight + DensityUtil.dip2px(36f) }

        mFeedLayoutManager?.scrollToPositionWithOffset(itemPosition, paddingTop)
    }

    override fun onBackPressed() {
        // List equality compares the items one by one. No edits means the baseline copies still
        // equal the adapter's items, so the screen closes without asking.
        if (originFeedList == mFeedsAdapter?.currentItems) {
            super.onBackPressed()
            return
        }

        // Declared before the builder so the click lambdas can dismiss the dialog being built.
        var dialog: CommonDialog? = null
        dialog = CommonDialog.Builder(this)
                .style(R.style.CommonDialog)
                .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
                .content(getString(R.string.is_save_update))
                .setTextViewText(R.id.dialog_cancel, getString(R.string.no_save))
                .setTextViewText(R.id.dialog_ok, getString(R.string.save))
                .addViewClick(R.id.dialog_cancel) {
                    dialog?.dismiss()
                    // Discards the changes and closes through the activity's own back handling.
                    super.onBackPressed()
                }
                .addViewClick(R.id.dialog_ok) {
                    dialog?.dismiss()
                    // Saves instead of closing. The screen then closes only if onSaveFinished
                    // receives a successful result.
                    mFeedsAdapter?.let { mPresenter.saveSelected(
                        false,
                        studentId,
                        mCurrentTermId,
                        it.currentItems
                    ) }
                }
                .build()
        dialog.show()
    }

    /**
     * Runs on the main thread because it touches the adapter and notifies it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.ModifyContentBackToWeb -> {
                val item = event.data
                    as BookFeedItem?
                mFeedsAdapter?.let {
                    // The edited item is matched by both id and feed_sort. Nothing changes when
                    // the event carries no item or no match is found.
                    val itemInList =
                        it.currentItems.firstOrNull { listItem ->
                            listItem.id == item?.id &&
                                    listItem.feed_sort == item?.feed_sort
                        }
                    if (itemInList == null || item == null) {
                        return
                    }
                    val itemPosition = it.currentItems.indexOf(itemInList)
                    it.currentItems[itemPosition] = item
                    it.notifyItemChanged(itemPosition)
                    // The baseline at the same index is also replaced with a copy, so an edit made
                    // elsewhere does not count as unsaved.
                    originFeedList[itemPosition] = item.copy()
                }
            }
            CommonEvent.DisplayRemoveFeedsTipsDialog -> {
                displayRemoveTipsDialog()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations made in onCreate.
        RxBus.get().unRegister(this)
        mPresenter.detachView(this)
    }

    companion object {
        /**
         * Every value is passed as a string extra, and null values are stored as null. onCreate
         * parses them back into numbers.
         */
        fun start(context: Context?, termId: String, feedId: String? = null, subjectId: String? = null, contentType: String? = null) {
            val intent = Intent(context, EditFeedsActivity::class.java)
            intent.putExtra("termId", termId)
            intent.putExtra("feedId", feedId)
            intent.putExtra("subjectId", subjectId)
            intent.putExtra("contentType", contentType)

            context?.startActivity(intent)
        }
    }
}

/**
 * Binds the guide layout each time the property is read and returns its text view. It expects the
 * receiver to be the root inflated from guide_book_feeds_edit.
 */
private val View.tv_book_feed_guide_content: TextView
    get() = GuideBookFeedsEditBinding.bind(this).tvBookFeedGuideContent

private val View.ll_guide_book_feed_content: ConstraintLayout
    get() = GuideBookFeedsEditBinding.bind(this).llGuideBookFeedContent
