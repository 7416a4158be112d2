/*
 * Shows one topic's companion cards in a three-column grid, loading pages of 18 through a
 * presenter, with pull-to-refresh and load-more. The presenter answers a head load with setData
 * and a continued load with addItemsOnFoot. The adapter's currentItems list is the shared state,
 * and after setData its last entry is a placeholder that fills a whole row. A page shorter than 18
 * is padded with faked placeholders, and a faked item just before that last entry tells load-more
 * to stop. The fragment registers with RxBus in onViewCreated, unregisters in onDestroy, and may
 * show a guide over the first card after a head load.
 */
package com.obviro.parent.ui.accompany.list

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.obviro.library.api.AccompanyThemesQuery
import com.obviro.library.api.fragment.CompanionDetailFragment
import com.obviro.library.api.fragment.CompanionFragment
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Banner
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.bean.CompanionEdge
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.databinding.FragmentAccompanyBinding
import com.obviro.parent.ui.accompany.AccompanyDetailActivity
import com.obviro.parent.ui.accompany.TeachersDayCopyWriting
import com.obviro.parent.ui.home.AccompanyEdgeDiffCallback
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class AccompanyFragment : BaseFragment(), AccompaniesContract.View {

    companion object {
        /**
         * Adapter index of the card that mayShowGuide highlights and whose node it swaps.
         */
        private const val GUIDE_POS = 0
        private const val ID = "topId"
        private const val POSITION = "position"
        /**
         * Public column count; the span lookup gives the last item all of these columns.
         */
        const val GRID_SPAN_COUNT = 3

        /**
         * Topic id and position go into the arguments: loadAccompanies reads the id, and
         * mayShowGuide uses the position so only the fragment at position 0 shows the guide.
         */
        fun newInstance(topicId: String, position: Int): AccompanyFragment {
            val accompanyFragment = AccompanyFragment()

            accompanyFragment.arguments = Bundle().apply {
                putString(ID, topicId)
                putInt(POSITION, position)
            }

            return accompanyFragment
        }
    }

    /**
     * Created lazily, so the first access in onViewCreated builds it before attachView.
     */
    private val mPresenter: AccompaniesContract.Presenter by lazy {
        AccompaniesPresenter(
            AccompaniesModel()
        )
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the three getters below return null
     * outside that span, so their safe calls do nothing then.
     */
    private var _viewBinding: FragmentAccompanyBinding? = null
    private val accompaniesRefresh: SmartRefreshLayout?
        get() = _viewBinding?.accompaniesRefresh
    private val accompaniesList: RecyclerView?
        get() = _viewBinding?.accompaniesList
    private val accompaniesLoading: ProgressBar?
        get() = _viewBinding?.accompaniesLoading

    private lateinit var mCardsAdapter: AccompaniesCardAdapter
    /**
     * Called with the exit kind before each navigation from a card; it does nothing unless a
     * caller assigns it.
     */
    var onItemClick: (ExitType) -> Unit = {}


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _viewBinding = FragmentAccompanyBinding.inflate(inflater, container, false)

        return _viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this)
        RxBus.get().register(this)

        initView()
        loadAccompanies(true)
    }

    private fun initView() {
        accompaniesList?.apply {
            layoutManager = GridLayoutManager(this@AccompanyFragment.context, GRID_SPAN_COUNT).also {
                // Reads mCardsAdapter at layout time, after initView has assigned it. With 19
                // items, positions 0 to 17 take one column each (six rows) and position 18 takes
                // the full row.
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        if (position == mCardsAdapter.itemCount - 1) {
                            return GRID_SPAN_COUNT
                        }
                        return 1
                    }
                }
            }
        }

        accompaniesList?.apply {
            // If the context is null, initView returns here and nothing after it is set up. The
            // title decides the teacher's day flag passed to the record screen.
            mCardsAdapter = AccompaniesCardAdapter(this@AccompanyFragment.context ?: return,
                onCardClick = { companionFragment ->
                    onItemClick(ExitType.CompanionDetail)
                    AccompanyDetailActivity.start(
                        this@AccompanyFragment.context,
                        companionFragment.h5Url(),
                        companionFragment.id(),
                        companionFragment.backgroundColor(),
                        EnterType.AccompanyList
                    )
                },
                onCardRecord = { companionFragment ->
                    onItemClick(ExitType.Record)
                    val teacherDay =
                        TeachersDayCopyWriting.isTeachersDayActivity(companionFragment.title())
                    PublishActivity.startRecordCompanion(
                        this@AccompanyFragment.context,
                        companionFragment.id(),
                        false,
                        teacherDay
                    )
                })
            adapter = mCardsAdapter
        }

        // Refresh reloads from the head and load-more continues from the last real card's cursor.
        accompaniesRefresh?.setEnableLoadmore(true)
        accompaniesRefresh?.setEnableRefresh(true)
        accompaniesRefresh?.setRefreshHeader(ClassicsHeader(context))
        accompaniesRefresh?.setRefreshFooter(
            LoadMoreFooter(context ?: return).apply {
                setAnimatingColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
        )
        accompaniesRefresh?.setOnRefreshListener { loadAccompanies(true) }
        accompaniesRefresh?.setOnLoadmoreListener { loadAccompanies(false) }

    }

    private fun loadAccompanies(fromHead: Boolean) {
        // A null cursor asks for the first page; otherwise the cursor comes from the entry just
        // before the trailing placeholder.
        val cursor = if (fromHead) null else {
            val list = mCardsAdapter.currentItems
            // The last item is a fake footer; a faked item before it means there is nothing more to load
            if (list.size < 2 || list[list.size - 2].faked) {
                // Ends the load-more animation without making a request, since there is no loaded
                // edge to continue from or the page was already padded.
                onLoadMore(false)
                return
            } else {
                // With 19 items this reads list[17], the last real card.
                list[list.size - 2].cursor
            }
        }
        // Without a topic id no request is made. The page size 18 matches the padding target in
        // setData.
        arguments?.getString(ID)?.let { id ->
            mPresenter.queryAccompanies(id, getChildId(), 18, cursor)
        }
    }

    override fun showLoading() {
        accompaniesLoading?.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        accompaniesLoading?.visibility = View.GONE
    }

    override fun onLoadFinish(result: ListResult) {
    }

    /**
     * Ignores its argument and ends both the refresh and load-more animations.
     */
    override fun onLoadMore(loading: Boolean) {
        accompaniesRefresh?.finishLoadmore()
        accompaniesRefresh?.finishRefresh()
    }

    override fun setTopics(topics: ArrayList<AccompanyThemesQuery.CompanionTheme>) {
    }

    override fun setBanner(banner: Banner?) {
    }

    override fun setData(
        data: ArrayList<CompanionEdge>,
        hasMore: Boolean
    ) {
        // Pad the page with placeholders, then append one more as the full-width last item
        while (data.size < 18) {
            data.add(fakeCompanionDetail())
        }
        data.add(fakeCompanionDetail())
        // The diff compares the adapter's current list with the new one, so only changed rows are
        // redrawn.
        val diffCallback = AccompanyEdgeDiffCallback(mCardsAdapter.currentItems, data)
        mCardsAdapter.setItems(
            data,
            diffCallback
        )

        accompaniesRefresh?.finishRefresh()
        (accompaniesRefresh?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
        dismissLoading()
        // The delay gives the grid time to lay out, so that findViewByPosition can find the first
        // card.
        accompaniesList?.postDelayed({ mayShowGuide() }, 500)
    }

    override fun addItemsOnFoot(
        data: ArrayList<CompanionEdge>,
        hasMore: Boolean
    ) {
        val currentItems = mCardsAdapter.currentItems
        // New edges go in before the trailing placeholder. With 19 items and 18 new ones the
        // insert index is 18, the size becomes 37, and pos is 37 - 1 - 18 = 18.
        currentItems.addAll(currentItems.size - 1, data)
        val pos = currentItems.size - 1 - data.size
        mCardsAdapter.notifyItemRangeInserted(pos, data.size)
        // The same range is reported both as inserted and as changed.
        mCardsAdapter.notifyItemRangeChanged(pos, data.size)
        (accompaniesRefresh?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
    }

    override fun setFinishedCompanionCount(count: Int) {
    }

    /**
     * A placeholder with an empty cursor and faked set; loadAccompanies treats a faked item before
     * the last entry as the end of the data.
     */
    private fun fakeCompanionDetail() = CompanionEdge(
        "",
        node = CompanionDetailFragment(
            "CompanionDetail",
            true,
            true,
            "",
            CompanionDetailFragment.Fragments(
                CompanionFragment(
                    "Companion",
                    "id",
                    "title",
                    "content",
                    "",
                    "",
                    "",
                    "",
                    null
                )
            )
        ), faked = true
    )

    private fun mayShowGuide() {
        // Only the fragment created with position 0 goes on.
        if ((arguments?.getInt(POSITION) ?: 0) != 0) return
        // A count of 1 or less means the list has no real card, only a placeholder or nothing.
        if (mCardsAdapter.itemCount <= 1) return

        val layoutManager = accompaniesList?.layoutManager ?: return
        val cardImage =
            layoutManager.findViewByPosition(GUIDE_POS)?.findViewById<ImageView>(
                R.id.card_img
            )

        // The original node is kept so the guide button can restore it.
        val oNode = mCardsAdapter.currentItems[GUIDE_POS].node
        val fakeNode = buildFakeNode(oNode)

        NewbieGuide.with(this).setLabel("AccompanyList_2.9.13")
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        cardImage, HighLight.Shape.ROUND_RECTANGLE,
                        DensityUtil.dip2px(2f), DensityUtil.dip2px(2f), null
                    )
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.guide_accompanies, R.id.guide_action)
                    .setOnLayoutInflatedListener { view, controller ->

                        val guideFrame = view.findViewById<View>(R.id.guide_frame)
                        // Puts the frame 4dp outside the card image on every side: top and start
                        // move back 4dp and each size grows by 8dp. The status bar height is
                        // subtracted from the window y coordinate; if the card view was not found,
                        // the location stays at 0,0 and the sizes are 8dp.
                        val lp = guideFrame.layoutParams as ConstraintLayout.LayoutParams
                        val location = IntArray(2)
                        cardImage?.getLocationInWindow(location)
                        // Looks up the system status bar height; if the resource is not found, 0
                        // is used.
                        val resourceId: Int =
                            resources.getIdentifier("status_bar_height", "dimen", "android")
                        val statusBarHeight: Int =
                            if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
                        lp.topMargin = location[1] - DensityUtil.dip2px(4f) - statusBarHeight
                        lp.marginStart = location[0] - DensityUtil.dip2px(4f)
                        lp.width = (cardImage?.width ?: 0) + DensityUtil.dip2px(8f)
                        lp.height = (cardImage?.height ?: 0) + DensityUtil.dip2px(8f)
                        guideFrame.layoutParams = lp
                        val guideTitle = view.findViewById<TextView>(R.id.guide_title)
                        val fromHtml = getString(R.string.guide_accompanies_title)
                        guideTitle.text = Html.fromHtml(fromHtml, Html.FROM_HTML_MODE_LEGACY)

                        // While the guide is shown, the first card is drawn with the altered node.
                        // Only the guide_action click removes the guide and puts the original node
                        // back.
                        mCardsAdapter.currentItems[GUIDE_POS].node = fakeNode
                        mCardsAdapter.notifyItemChanged(GUIDE_POS)
                        val guideAction = view.findViewById<TextView>(R.id.guide_action)
                        guideAction?.setOnClickListener {
                            controller.remove()
                            mCardsAdapter.currentItems[GUIDE_POS].node = oNode
                            mCardsAdapter.notifyItemChanged(GUIDE_POS)
                        }
                    }
            )
            .show()
    }

    /**
     * Copies the fragments of the original node and sets the first and fourth arguments to empty
     * strings.
     */
    private fun buildFakeNode(oNode: CompanionDetailFragment) =
        CompanionDetailFragment(
            "",
            true,
            true,
            "",
            oNode.fragments()
        )

    /**
     * Delivered on the main thread, so it can reload and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        if (event.msg == null) return
        // Only RefreshAccompany is handled, with a reload from the head; other messages are
        // ignored.
        when (event.msg) {
            CommonEvent.RefreshAccompany -> {
                loadAccompanies(true)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so later delayed or event callbacks see null views and skip their
        // UI work.
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated and the attachView call made there.
        RxBus.get().unRegister(this)
        mPresenter.detachView(this)
    }

}
