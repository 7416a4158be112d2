/*
 * Shows a paged list of evaluation feed entries for the current student, limited to two feed
 * types, and switches between the list, an empty view and an offline view as each load finishes.
 * onCreate registers with the event bus, attaches to the presenter and asks for the first page,
 * and onDestroy undoes both. Pull-to-refresh, the offline reload button and a bus refresh event
 * all restart from the first page, while scrolling near the end asks for the next page using the
 * last item's cursor. The presenter answers through setData, addItemsOnFoot, onLoadMore and
 * onLoadFinish.
 */
package com.obviro.parent.ui.evaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.api.GuardianEvaluationQuery
import com.obviro.library.api.GuardianEvaluations
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityEvaluationsBinding
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class EvaluationsActivity : BaseActivity(), EvaluationsContract.View {

    companion object {

        /**
         * Does nothing when context is null, because apply runs only on a non-null receiver.
         */
        fun start(context: Context?) {
            context?.apply {
                startActivity(newIntent(this))
            }
        }

        fun newIntent(context: Context?): Intent {
            return Intent(context, EvaluationsActivity::class.java)
        }
    }

    /**
     * Created on first use, which is the attachView call in onCreate.
     */
    private val mPresenter by lazy { EvaluationsPresenter(EvaluationsModel) }
    private lateinit var mAdapter: EvaluationsAdapter
    private lateinit var viewBinding: ActivityEvaluationsBinding
    /**
     * Passed with every request, first page and next pages alike, so all pages use the same type
     * filter.
     */
    private val mValidTypes = arrayListOf(FeedTypeEnum.GUARDIAN_EVALUATION, FeedTypeEnum.EVALUATION_REMARK)

    private lateinit var mLayoutManager: LinearLayoutManager
    private val evaluationsList: RecyclerView get() = viewBinding.evaluationsList
    private val loadingEvaluations: ProgressBar get() = viewBinding.loadingEvaluations
    private val stubNoInternetEvaluations: ViewStub get() = viewBinding.stubNoInternetEvaluations
    private val stubNoDataEvaluations: ViewStub get() = viewBinding.stubNoDataEvaluations
    private val refreshEvaluations: SmartRefreshLayout get() = viewBinding.refreshEvaluations
    private val finishEvaluations: SquareImageView get() = viewBinding.finishEvaluations

    /**
     * Both stays null until first inflated; a ViewStub can be inflated only once, so the inflated
     * view is kept and later just shown or hidden.
     */
    private var stubNoData: View? = null
    private var stubNoInternet: View? = null
    /**
     * Stops every scroll callback from sending another next-page request while one is pending; it
     * is set in the scroll listener and cleared only in onLoadMore.
     */
    private var isAutoLoadingMore: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEvaluationsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        RxBus.get().register(this)
        mPresenter.attachView(this)

        initView()
        // A size of zero means the first page.
        loadEvaluations(0)
    }

    private fun initView() {

        finishEvaluations?.setClick(this::onBackPressed)

        refreshEvaluations?.setRefreshHeader(ClassicsHeader(this).apply { setEnableLastTime(false) })
        refreshEvaluations?.setRefreshFooter(LoadMoreFooter(this).apply{ setAnimatingColor(ContextCompat.getColor(context, R.color.colorAccent)) })
        // The footer's own load-more trigger is off, so paging comes only from the scroll listener
        // below, which reads the footer's hasMore flag.
        refreshEvaluations?.setEnableLoadmore(false)
        refreshEvaluations?.setEnableRefresh(true)
        refreshEvaluations?.setOnRefreshListener { loadEvaluations(0) }

        evaluationsList?.run {
            mLayoutManager = LinearLayoutManager(this@EvaluationsActivity)
            layoutManager = mLayoutManager
        }

        // The adapter is also kept in mAdapter so the scroll listener and loadEvaluations can read
        // currentItems.
        evaluationsList?.adapter = EvaluationsAdapter(this).apply { mAdapter = this }

        evaluationsList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging starts when the last visible row is five or fewer from the end. For
                // example, with 20 items it fires once position 15 or later is the last one shown,
                // so a scroll that jumps past that position still fires it.
                if (mAdapter.currentItems.isNotEmpty() &&
                    (mLayoutManager.findLastVisibleItemPosition() + 5) >= mAdapter.itemCount) {
                    (refreshEvaluations?.refreshFooter as LoadMoreFooter?)?.apply {
                        // hasMore holds the value from the last setData or addItemsOnFoot call, so
                        // paging stops once the presenter reports no further pages.
                        if (!isAutoLoadingMore && hasMore) {
                            isAutoLoadingMore = true
                            // The count is non-zero here because of the isNotEmpty check, so
                            // loadEvaluations takes the cursor branch; only the branch depends on
                            // the count, not the value sent.
                            loadEvaluations(mAdapter.currentItems.size)
                        }
                    }
                }
            }
        })
    }

    /**
     * A size of 0 requests the first page, a positive size continues from the cursor of the last
     * shown item, and a negative size is ignored. A positive size needs a non-empty list, since
     * last() throws on an empty one.
     */
    private fun loadEvaluations(size: Int) {
        if (size < 0) return
        if (size == 0) {
            mPresenter.requestEvaluations(getStudentId(), 0, mValidTypes)
        } else {
            val cursor = mAdapter.currentItems.last().cursor()
            mPresenter.loadMoreEvaluations(getStudentId(), cursor, mValidTypes)
        }
    }

    override fun setStudentEvaluation(evaluation: GuardianEvaluationQuery.GuardianEvaluation) {}

    override fun showLoading() {
        loadingEvaluations?.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        loadingEvaluations?.visibility = View.GONE
    }

    /**
     * The loading argument is not read; the flag is cleared in every case so the next scroll can
     * ask again.
     */
    override fun onLoadMore(loading: Boolean) {
        isAutoLoadingMore = false
        refreshEvaluations?.finishLoadmore()
    }

    override fun setData(data: ArrayList<GuardianEvaluations.Edge>, hasMore: Boolean) {
        // Read before setItems so the diff callback gets the list as it was before the change.
        val oldData = mAdapter.currentItems
        mAdapter.setItems(data, EvaluationDiffCallback(oldData, data))
        (refreshEvaluations?.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore
    }

    override fun addItemsOnFoot(data: ArrayList<GuardianEvaluations.Edge>, hasMore: Boolean) {
        // Appends at the end, and hasMore is updated so the scroll listener knows whether to ask
        // for more.
        mAdapter.addItemsOnFeet(data)
        (refreshEvaluations?.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore
    }

    override fun onLoadFinish(result: ListResult) {
        // Called first for every result so the refresh header does not stay in its refreshing
        // state.
        refreshEvaluations?.finishRefresh()
        when(result) {
            ListResult.NO_DATA -> {
                // The refresh layout stays visible with no data, so the user can still pull to
                // retry.
                refreshEvaluations?.visibility = View.VISIBLE
                stubNoInternet?.visibility = View.GONE
                evaluationsList?.visibility = View.GONE
                if (stubNoData == null) stubNoData = stubNoDataEvaluations?.inflate()
                stubNoData?.visibility = View.VISIBLE
            }
            ListResult.NO_INTERNET -> {
                refreshEvaluations?.visibility = View.GONE
                // The reload button is wired only at first inflation, because later calls reuse
                // the same view.
                if (stubNoInternet == null) {
                    stubNoInternet = stubNoInternetEvaluations?.inflate()
                    stubNoInternet?.findViewById<TextView>(R.id.reload_data)?.setClick {
                        loadEvaluations(0)
                    }
                }
                stubNoInternet?.visibility = View.VISIBLE
                stubNoData?.visibility = View.GONE
            }
            ListResult.NORMAL -> {
                refreshEvaluations?.visibility = View.VISIBLE
                stubNoData?.visibility = View.GONE
                evaluationsList?.visibility = View.VISIBLE
                stubNoInternet?.visibility = View.GONE
            }
            // A permission result leaves every view as it is.
            ListResult.NO_PERMISSION -> Unit
        }
    }

    /**
     * Runs on the main thread, so it can change views; events arrive only after the registration
     * in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            // 80060: tải lại danh sách nhận xét
            CommonEvent.EvaCommentRefresh -> {
                loadEvaluations(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors onCreate, so no bus events or presenter callbacks are aimed at this activity
        // after it is destroyed.
        RxBus.get().unRegister(this)
        mPresenter.detachView(this)
    }
}
