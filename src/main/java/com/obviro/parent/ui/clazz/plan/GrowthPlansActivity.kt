/*
 * Shows a pull-to-refresh, cursor-paged list of growth plans for the current class and child, plus
 * a guide button whose dot stays visible while the guide is not active. onCreate binds the views,
 * registers on RxBus, wires the listeners and then asks the presenter for the first page and the
 * guide status. The presenter answers through the View callbacks setData, addItemsOnFoot,
 * onLoadFinish and loadGrowthPlanGuideStatus. planList is both what the adapter shows and the
 * source of the next-page cursor, so it must change in step with every adapter notification. RxBus
 * events flip the finished flag of one task inside the loaded plans without a reload.
 */
package com.obviro.parent.ui.clazz.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.obviro.library.api.GrowthPlanFeeds
import com.obviro.library.api.GrowthPlanGuidePlan
import com.obviro.library.base.ListResult
import com.obviro.library.bean.EnterType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.NetworkUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityPlansBinding
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class GrowthPlansActivity : BaseActivity(), GrowthPlansContract.View {
    private lateinit var viewBinding: ActivityPlansBinding
    /**
     * Built lazily on GrowthPlansModel and first touched by attachView in initView, which runs
     * before initData sends any request.
     */
    private val presenter by lazy { GrowthPlansPresenter(GrowthPlansModel) }
    private var plansAdapter: GrowthPlansAdapter? = null
    /**
     * Loaded edges in display order. The last edge's cursor anchors the next page, and setData
     * replaces this reference with the list it is given rather than copying it.
     */
    private var planList = arrayListOf<GrowthPlanFeeds.Edge>()
    /**
     * Only the scroll trigger checks this guard; the pull-up load listener calls loadFeeds without
     * looking at it.
     */
    private var isLoadingMore = false
    /**
     * Stays false until loadGrowthPlanGuideStatus runs, so a click on the guide before then is
     * reported to the presenter as a first visit.
     */
    private var isActive = false
    /**
     * Stays null until the guide status arrives, or when the server sends no guide; in both cases
     * a click opens no page.
     */
    private var guideUrl: String? = null
    
    private val finishPlans get() = viewBinding.finishPlans
    private val itemsPlans get() = viewBinding.itemsPlans
    private val layoutNoFeedPlans get() = viewBinding.layoutNoFeedPlans
    private val refreshPlans get() = viewBinding.refreshPlans
    private val showPoint get() = viewBinding.showPoint
    private val startPlan get() = viewBinding.startPlan
    private val stubNoInternet get() = viewBinding.stubNoInternet.root
    private val teacherPlanLoading get() = viewBinding.teacherPlanLoading
    private val reloadData get() = viewBinding.stubNoInternet.reloadData
    
    companion object {
        fun start(context: Context?) {
            val intent = Intent(context, GrowthPlansActivity::class.java)
            context?.startActivity(intent)
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, GrowthPlansActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPlansBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Registered before the first request, so a task event that arrives during the first load
        // finds an empty planList and changes nothing.
        RxBus.get().register(this)
        initView()
        initListener()
        initData()
    }
    
    /**
     * 初始化界面View
     */
    private fun initView() {
        presenter.attachView(this)
        plansAdapter = GrowthPlansAdapter(this)
        itemsPlans?.adapter = plansAdapter
        itemsPlans?.layoutManager = LinearLayoutManager(this)
        refreshPlans?.setRefreshHeader(ClassicsHeader(this).setEnableLastTime(false))
        refreshPlans?.setRefreshFooter(LoadMoreFooter(this).apply {
            setAnimatingColor(ContextCompat.getColor(context, R.color.colorAccent))
        })
        itemsPlans?.addOnScrollListener(object : RecyclerView.OnScrollListener() { //RecyclerView滑动监听
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                itemsPlans?.layoutManager?.apply {
                    // Prefetch rule: with 20 items and last visible position 15, 15 + 5 >= 20
                    // holds, so the next page is requested while four rows are still below the
                    // screen. The cast relies on the LinearLayoutManager set above.
                    val lastC = (this as LinearLayoutManager).findLastVisibleItemPosition()
                    plansAdapter?.let { adapter ->
                        if (adapter.currentItems.isNotEmpty() && lastC + 5 >= adapter.itemCount) {
                            // The cast assumes the footer set in initView is still installed; its
                            // hasMore comes from the last page response.
                            val loadMoreFooter = refreshPlans?.refreshFooter as LoadMoreFooter
                            if (!isLoadingMore && loadMoreFooter.hasMore) {
                                loadFeeds(false)
                                // Stays true until a page arrives (addItemsOnFoot or setData), so the
                                // scroll trigger cannot start a second page request while one is pending.
                                isLoadingMore = true
                            }
                        }
                    }
                }
            }
        })
        refreshPlans?.setEnableLoadmore(true)
        refreshPlans?.setEnableRefresh(true)
    }
    
    private fun initListener() {
        finishPlans?.setOnClickListener { finish() }
        reloadData?.setOnClickListener {
            // Resets to NORMAL first, so the no-internet stub is hidden before the retry spinner
            // shows.
            onLoadFinish(ListResult.NORMAL)
            showLoading()
            initData()
        }
        // Pull-down reloads from the first page; pull-up continues from the last cursor.
        refreshPlans.setOnRefreshListener { loadFeeds(true) }
        refreshPlans.setOnLoadmoreListener { loadFeeds(false) }
        startPlan.setOnClickListener {
            // Only an inactive guide is reported. isActive is not changed here and keeps the last
            // loaded value.
            if (!isActive) {
                presenter.updateGrowthPlanGuideStatus()
                showPoint.visibility = View.GONE
            }
            // Inside run, this is the URL string, and the activity is passed as the context.
            guideUrl?.run {
                WebActivity.start(this, this@GrowthPlansActivity, EnterType.GrowthPlan)
            }
        }
    }
    
    private fun initData() {
        loadFeeds(true)
        presenter.loadGrowthPlanGuideStatus()
    }
    
    private fun loadFeeds(isRefresh: Boolean) {
        // When offline, both refresh and load-more stop here and switch to the NO_INTERNET layout
        // without asking the presenter.
        if (!NetworkUtil.isNetworkAvailable()) {
            dismissLoading()
            onLoadFinish(ListResult.NO_INTERNET)
            return
        }
        if (isRefresh) {
            // A refresh sends no cursor, so the presenter starts again from the first page.
            presenter.requestPlans(clazzId, childId, null, planList.size, isRefresh)
        } else {
            // An empty list yields a null cursor, so a load-more on an empty screen asks for the
            // same page as a refresh.
            val cursor = if (planList.size == 0) null else planList[planList.size - 1].cursor()
            presenter.requestPlans(clazzId, childId, cursor, planList.size, isRefresh)
        }
    }

    override fun showLoading() {
        teacherPlanLoading.visibility = View.VISIBLE
        if (refreshPlans != null) {
            // Starts the header animation so a reload looks like a pull-down refresh.
            refreshPlans.autoRefresh(Int.MAX_VALUE)
        }
    }

    /**
     * The loading flag is ignored; the footer animation is always stopped.
     */
    override fun onLoadMore(loading: Boolean) {
        refreshPlans?.finishLoadmore()
    }
    
    override fun dismissLoading() {
        // Both the refresh and the load-more animations are stopped, because either kind of
        // request may have been pending.
        teacherPlanLoading.visibility = View.GONE
        if (refreshPlans != null) {
            refreshPlans.finishRefresh()
        }
        if (refreshPlans != null) {
            refreshPlans.finishLoadmore()
        }
    }

    override fun setData(data: ArrayList<GrowthPlanFeeds.Edge>, hasMore: Boolean) {
        // The footer's hasMore is what the scroll listener checks before it requests another page.
        val loadMoreFooter = refreshPlans?.refreshFooter as LoadMoreFooter?
        loadMoreFooter?.hasMore = hasMore
        // After 100 ms the list scrolls back to the top, unless the first row is already visible.
        itemsPlans?.postDelayed({
            val layoutManager = itemsPlans?.layoutManager as LinearLayoutManager?
            if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) return@postDelayed
            itemsPlans.smoothScrollToPosition(0)
        }, 100)
        // planList is assigned before DiffCallback is built, so the callback compares the
        // adapter's current items with the new page.
        planList = data
        plansAdapter?.let { it.setItems(data, GrowthPlansAdapter.DiffCallback(it.currentItems, planList)) }
        isLoadingMore = false
    }

    override fun addItemsOnFoot(data: ArrayList<GrowthPlanFeeds.Edge>, hasMore: Boolean) {
        val loadMoreFooter = refreshPlans?.refreshFooter as LoadMoreFooter?
        loadMoreFooter?.hasMore = hasMore
        // Inserting at planList.size is an append.
        planList.addAll(planList.size, data)
        // With 10 rows already shown and 5 new rows, the size becomes 15 and the insert range
        // starts at 15 - 5 = 10 with a count of 5.
        plansAdapter?.notifyItemRangeInserted(planList.size - data.size, data.size)
        isLoadingMore = false
    }

    override fun onLoadFinish(result: ListResult) {
        // Presenter callbacks can still arrive after finish, so nothing is touched once the
        // activity is closing.
        if (isFinishing || isDestroyed) return             //如果Activity已经销毁，不处理数据
        when(result){
            ListResult.NORMAL -> {
                layoutNoFeedPlans?.visibility = View.GONE
                stubNoInternet?.visibility = View.GONE
                refreshPlans?.visibility = View.VISIBLE
                itemsPlans.visibility = View.VISIBLE
            }
            ListResult.NO_DATA -> {
                layoutNoFeedPlans?.visibility = View.VISIBLE
                // When currentGradeLevel is 2, 3 or 4, the empty list shows the publish-time
                // message; any other grade gets the no-plan message.
                if (currentGradeLevel in 2..4) {
                    layoutNoFeedPlans.text = getString(R.string.growth_plan_publish_time)
                } else {
                    layoutNoFeedPlans.text = getString(R.string.current_grade_no_growth_plan)
                }
                stubNoInternet?.visibility = View.GONE
                refreshPlans.visibility = View.VISIBLE
                itemsPlans.visibility = View.GONE
            }
            // itemsPlans keeps its visibility here, because hiding the whole refresh layout
            // already hides it.
            ListResult.NO_INTERNET -> {
                layoutNoFeedPlans?.visibility = View.GONE
                stubNoInternet?.visibility = View.VISIBLE
                refreshPlans?.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun loadGrowthPlanGuideStatus(result: GrowthPlanGuidePlan.Data) {
        guideUrl = result.growthPlanGuide()?.url()
        // A missing guide counts as inactive, so the dot is shown.
        isActive = result.growthPlanGuide()?.isActive() ?: false
        showPoint.visibility = if (isActive) View.GONE else View.VISIBLE
    }

    /**
     * Runs on the main thread because it changes planList and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        if (event.msg == CommonEvent.RefreshTaskDetailData) {
            // The payload is cast to a map. A missing key becomes the string "null" through the
            // template, and that string matches no feed id.
            val data = event.data as HashMap<String, Any>
            val id = "${data["teacherTaskFeedId"]}"
            var newPlan : GrowthPlanFeeds.Edge? = null
            var index = -1
            // Every plan is scanned. If more than one plan holds the id, only the last match is
            // stored in newPlan and index, and only that plan is written back.
            planList.forEachIndexed { position, plan ->
                plan.node()?.teacherTasks()?.let { teacherTaskList ->
                    for (task in teacherTaskList) {
                        if (task.feed()?.id() == id) {    //找到对应的成长任务，重建所在计划，并把该任务的状态置为true
                            val oldPlan = planList[position]
                            oldPlan.node()?.let { node ->
                                val taskList = arrayListOf<GrowthPlanFeeds.TeacherTask>()
                                node.teacherTasks()?.let { oldTasks ->
                                    for (oldTask in oldTasks) {
                                        if (oldTask.feed()?.id() != id) {
                                            taskList.add(oldTask)
                                        } else {
                                            // Tasks and plans are rebuilt through their
                                            // constructors, with the finished flag passed as the
                                            // fifth argument; here it is set to true.
                                            taskList.add(GrowthPlanFeeds.TeacherTask(oldTask.__typename(), oldTask.id(), oldTask.title(), oldTask.description(), true, oldTask.growthPlanTaskTag(), oldTask.feed()))
                                        }
                                    }
                                }
                                // The node is copied field by field, and only the task list
                                // changes. The edge keeps its cursor, so paging continues from the
                                // same place.
                                newPlan = GrowthPlanFeeds.Edge(oldPlan.__typename(), oldPlan.cursor(), GrowthPlanFeeds.Node(node.__typename(), node.id(), node.createdAt(), node.color(), node.growthPlanReleaseGrade(), node.currentTerm(),
                                        node.guardianAudio(), node.guardianDocLink(), node.guardianSummary(), node.keyword(), node.month(), node.publisher(),
                                        node.releaseTime(), node.updatedAt(), node.isReleased(), taskList))
                                index = position
                            }
                        }
                    }
                }
            }
            // When no task matches, newPlan stays null and neither the list nor the adapter is
            // touched.
            newPlan?.let {    //用更新后的计划替换原计划
                planList[index] = it
                plansAdapter?.notifyItemChanged(index)
            }
        } else if (event.msg == CommonEvent.DeleteTaskBoxFeedsItem) {
            // This payload arrives in a form whose string value is JSON, so Gson parses it into a
            // map; a missing key gives a null id.
            val id = (Gson().fromJson("${event.data}", HashMap::class.java) as HashMap<String, Any>)["teacherTaskFeedId"] as String?
            var newPlan : GrowthPlanFeeds.Edge? = null
            var index = -1
            planList.forEachIndexed { position, plan ->
                plan.node()?.teacherTasks()?.let { teacherTaskList ->
                    for (task in teacherTaskList) {
                        if (task.feed()?.id() == id) {    //找到对应的成长任务，重建所在计划，并把该任务的状态置为false
                            val oldPlan = planList[position]
                            oldPlan.node()?.let { node ->
                                val taskList = arrayListOf<GrowthPlanFeeds.TeacherTask>()
                                node.teacherTasks()?.let { oldTasks ->
                                    for (oldTask in oldTasks) {
                                        if (oldTask.feed()?.id() != id) {
                                            taskList.add(oldTask)
                                        } else {
                                            // Same rebuild as for RefreshTaskDetailData, but the
                                            // finished flag is set to false.
                                            taskList.add(GrowthPlanFeeds.TeacherTask(oldTask.__typename(), oldTask.id(), oldTask.title(), oldTask.description(), false, oldTask.growthPlanTaskTag(), oldTask.feed()))
                                        }
                                    }
                                }
                                // The rebuilt node keeps every field except the task list, and the
                                // edge keeps its cursor.
                                newPlan = GrowthPlanFeeds.Edge(oldPlan.__typename(), oldPlan.cursor(), GrowthPlanFeeds.Node(node.__typename(), node.id(), node.createdAt(), node.color(), node.growthPlanReleaseGrade(), node.currentTerm(),
                                        node.guardianAudio(), node.guardianDocLink(), node.guardianSummary(), node.keyword(), node.month(), node.publisher(),
                                        node.releaseTime(), node.updatedAt(), node.isReleased(), taskList))
                                index = position
                            }
                        }
                    }
                }
            }
            newPlan?.let {    //用更新后的计划替换原计划
                planList[index] = it
                plansAdapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching and unregistering stop presenter callbacks and bus events from reaching the
        // destroyed activity.
        presenter.detachView(this)
        RxBus.get().unRegister(this)
    }
}
