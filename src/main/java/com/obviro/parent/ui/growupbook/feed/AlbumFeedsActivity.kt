/*
 * Shows the feeds behind one album card as a paged list with pull-to-refresh, manual load-more,
 * automatic loading near the bottom and a floating audio bar. onCreate reads the term id and album
 * card from the intent, picks the feed types to request, builds the list and asks
 * AlbumFeedsPresenter for the first page. The presenter answers through setData, addItemsOnFoot,
 * onLoadFinish and dismissLoading. After each refresh, feedList holds an empty placeholder edge at
 * index 0 for the header, so list indices and adapter positions match. RxBus events show or hide
 * the audio bar, remove a deleted feed, reload the list or replace one edited feed in place.
 */
package com.obviro.parent.ui.growupbook.feed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator

import com.google.gson.Gson
import com.obviro.library.api.AlbumFeeds
import com.obviro.library.api.AlbumFeeds.Edge
import com.obviro.library.api.TermsQuery.Term
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.bean.AlbumCard
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.TimeUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityAlbumFeedsBinding
import com.obviro.parent.databinding.HeaderAlbumFeedsBinding
import com.obviro.parent.databinding.DefaultAlbumNoDataBinding
import com.obviro.parent.ui.growupbook.GrowUpBookAdapter
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.CustomLinearLayoutManager
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class AlbumFeedsActivity : BaseActivity(), AlbumFeedsContract.View {
    /**
     * Created lazily on first use, which is attachView in onCreate; it always talks to the
     * singleton AlbumFeedsModel.
     */
    private val mPresenter: AlbumFeedsPresenter by lazy {
        AlbumFeedsPresenter(AlbumFeedsModel)
    }
    private var mAdapter: GrowUpBookAdapter ? = null
    /**
     * Term list shared with the adapter. It stays empty unless the category is all_feeds, and
     * setTermsInfo replaces it.
     */
    private var mTermInfos = ArrayList<Term>()
    /**
     * Copy of the rows the activity last gave the adapter. Load-more reads the cursor of its last
     * element, and the event handlers index it by adapter position.
     */
    private var feedList = ArrayList<Edge>()
    private var curTermId: String ? = null
    private var curAlbumCard: AlbumCard ? = null
    /**
     * Sent with every feed request. Pull-to-refresh clears it, RefreshAlbumTabFeed sets it from
     * the event, and the reload button and EvaCommentRefresh keep whatever value it already has.
     */
    private var feedId: String ? = null
    /**
     * Guard for scroll-triggered load-more. dismissLoading, onLoadMore and addItemsOnFoot clear
     * it.
     */
    private var isAutoLoadingMore = false
    /**
     * Created with the activity itself as context. onScrolled reads visible positions from it, so
     * it must stay the list's layout manager.
     */
    private val linearLayoutManager = CustomLinearLayoutManager(this)
    //音频动画
    private var audioItemPosition: Int? = -1
    /**
     * Frame animation on audioState, taken from its drawable when the bar appears and stopped when
     * the bar hides.
     */
    private var audioAnimator: AnimationDrawable? = null
    /**
     * Duration text shown in the bar, formatted by TimeUtils.secToMinuteTime from the duration
     * string in OpenAudioLayoutEvent.
     */
    private var audioCurrentDuration: String? = null

    /**
     * Visible range, recorded only when the scroll state changes. It decides whether the playing
     * item is on screen.
     */
    private var firstItemPosition = -1
    private var endItemPosition = -1
    //当前动态的个数
    private var curFeedsCount = 0
    /**
     * Inflated in initView and handed to the adapter. The delete handler rewrites its title with
     * the new count.
     */
    private lateinit var headerView: View

    //当前需要展示的动态类型(可以展示的动态类型)
    private var mValidTypes = arrayListOf(FeedTypeEnum.TEACHER_COLLECTION, FeedTypeEnum.GUARDIAN_ACTIVITY,
            FeedTypeEnum.GUARDIAN_COLLECTION, FeedTypeEnum.GUARDIAN_EVALUATION, FeedTypeEnum.GUARDIAN_TASK,
            FeedTypeEnum.EVALUATION_REMARK, FeedTypeEnum.STUDENT_EXAMINATION, FeedTypeEnum.COMPANION_FEED)

    companion object {
        fun start(context: Context, termId: String, albumCard: AlbumCard) {
            context.startActivity(newIntent(context, termId, albumCard))
        }

        // The extra keys "termId" and "albumCard" must match the keys initData reads back.
        fun newIntent(context: Context, termId: String, albumCard: AlbumCard): Intent {
            val intent = Intent(context, AlbumFeedsActivity::class.java)
            intent.putExtra("termId",termId)
            intent.putExtra("albumCard",albumCard)
            return intent
        }
    }
    private lateinit var viewBinding: ActivityAlbumFeedsBinding
    /**
     * All these getters read through viewBinding, so none of them may run before onCreate inflates
     * it.
     */
    private val albumFeedList: androidx.recyclerview.widget.RecyclerView get() = viewBinding.albumFeedList
    private val audioLayout: LinearLayout get() = viewBinding.audioLayout
    private val audioState: ImageView get() = viewBinding.audioState
    private val audioText: TextView get() = viewBinding.audioText
    private val audioTime: TextView get() = viewBinding.audioTime
    private val deleteAudio: SquareImageView get() = viewBinding.deleteAudio
    private val finishPage: SquareImageView get() = viewBinding.finishPage
    private val pageTitle: TextView get() = viewBinding.pageTitle
    private val progress: ProgressBar get() = viewBinding.progress
    private val refreshLayout: SmartRefreshLayout get() = viewBinding.refreshLayout
    private val stubNoInternet: LinearLayout get() = viewBinding.stubNoInternet.root
    private val reloadData: TextView get() = viewBinding.stubNoInternet.reloadData
    /**
     * Bound inside the inflate block from the default_album_no_data view in the main layout, so it
     * exists before setContentView.
     */
    private lateinit var albumNoDataBinding: DefaultAlbumNoDataBinding
    private val defaultAlbumNoData : ConstraintLayout get() = albumNoDataBinding.root
    private val tvDefaultAlbumData : TextView get() = albumNoDataBinding.tvDefaultAlbumData

    /**
     * Order matters. The binding must exist before any view getter. attachView must come before
     * initData, because getTermsInfo calls checkViewAttached. initData must fill curAlbumCard and
     * curFeedsCount before initView builds the header. loadFeeds runs last, once the adapter is in
     * place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAlbumFeedsBinding.inflate(layoutInflater).apply {
            albumNoDataBinding = DefaultAlbumNoDataBinding.bind(this.root.findViewById(R.id.default_album_no_data))
        }
        setContentView(viewBinding.root)
        // Lets the @Subscribe handler below receive events until onDestroy unregisters it.
        RxBus.get().register(this)
        mPresenter.attachView(this)
        initData()
        initView()
        initListener()
        loadFeeds(true)
    }

    /**
     * Maps the card's category to the feed types sent to the server. Example:
     * "album_collection_num" requests only TEACHER_COLLECTION and GUARDIAN_COLLECTION. "all_feeds"
     * keeps all eight default types and also fetches terms.
     */
    private fun initData() {
        curTermId = intent.getStringExtra("termId")
        curAlbumCard = intent.getParcelableExtra<AlbumCard>("albumCard")
        // The card's own count seeds the header title. A missing card or value gives 0.
        curFeedsCount = curAlbumCard?.value ?: 0
        if (curAlbumCard?.category == "all_feeds") {
          mPresenter.getTermsInfo()
        }else {
            when(curAlbumCard?.category){
                "album_examination_num" ->{
                    mValidTypes = arrayListOf(FeedTypeEnum.STUDENT_EXAMINATION)
                }
                "album_collection_num" ->{
                    mValidTypes = arrayListOf(FeedTypeEnum.TEACHER_COLLECTION, FeedTypeEnum.GUARDIAN_COLLECTION)
                }
                "album_evaluation_num" ->{
                    mValidTypes = arrayListOf(FeedTypeEnum.GUARDIAN_EVALUATION)
                }
                "album_guardian_num" ->{
                    mValidTypes = arrayListOf(FeedTypeEnum.GUARDIAN_ACTIVITY, FeedTypeEnum.GUARDIAN_TASK,FeedTypeEnum.COMPANION_FEED)
                }
                "album_evaluation_remark_num" ->{
                    mValidTypes = arrayListOf(FeedTypeEnum.EVALUATION_REMARK)
                }
                else ->{
                    // finish() does not end onCreate, so initView, initListener and loadFeeds
                    // still run, now with an empty type list.
                    finish()
                    mValidTypes = ArrayList()
                }
            }
        }
    }

    private fun initListener() {
        if (finishPage != null) {
            finishPage.setClick {
                finish()
            }
        }
        deleteAudio.setOnClickListener {
            //关闭音频的播放
            IAudioManager.stopPlay()
        }
        audioState.setOnClickListener {
            //关闭音频的播放
            IAudioManager.stopPlay()
        }
        // Clearing feedId makes the refresh ask for the unfiltered list instead of the
        // event-supplied feed.
        refreshLayout.setOnRefreshListener {
            feedId = null
            loadFeeds(true)
        }
        // Manual load-more from the footer. It uses the same cursor logic as auto-load but ignores
        // isAutoLoadingMore.
        refreshLayout.setOnLoadmoreListener {
            loadFeeds(false)
        }
        if(reloadData != null){
            reloadData.setOnClickListener {
                loadFeeds(true)
            }
        }
    }

    /**
     * Builds the header, the adapter, the refresh header and footer, and the scroll listener. It
     * needs curAlbumCard and curFeedsCount from initData.
     */
    private fun initView() {
        pageTitle.text = curAlbumCard?.name
        albumFeedList.layoutManager = linearLayoutManager
        albumFeedList.itemAnimator = DefaultItemAnimator()
        headerView = layoutInflater.inflate(R.layout.header_album_feeds,albumFeedList, false)
        // For all_feeds the header is shrunk to an 8dp spacer with no title. Other categories show
        // "count + name", and the examination category adds an extra line.
        if(curAlbumCard?.category == "all_feeds"){
            // Inflating with albumFeedList as parent gives the header RecyclerView layout params,
            // which this cast relies on.
            val layoutParams: androidx.recyclerview.widget.RecyclerView.LayoutParams = headerView.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
            layoutParams.height = DensityUtil.dip2px(8f)
            headerView.layoutParams = layoutParams
        }else{
            if(curAlbumCard?.category == "album_examination_num"){
                headerView.tv_category_title.text = StringBuilder().apply {
                    append(getString(R.string.album_feeds_header_title,curFeedsCount,curAlbumCard?.name))
                    append(getString(R.string.album_feeds_header_title_examination))
                }.toString()
            }else{
                headerView.tv_category_title.text = getString(R.string.album_feeds_header_title,curFeedsCount,curAlbumCard?.name)
            }
        }
        // The adapter gets the same mTermInfos list and headerView instance that setTermsInfo and
        // the delete handler later update.
        mAdapter = GrowUpBookAdapter(this,mTermInfos, headerView, View(this))
        albumFeedList.adapter = mAdapter
        refreshLayout.setEnableLoadmore(true)
        refreshLayout.setRefreshHeader(ClassicsHeader(this).apply {
            this.setEnableLastTime(false)
            this.setFinishDuration(50)
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        })
        refreshLayout.setRefreshFooter(LoadMoreFooter(this).apply {
            this.setAnimatingColor(ContextCompat.getColor(context, R.color.color_FFE239))
        })
        //监听列表的滚动，滚动到底部时自动加载更多
        albumFeedList.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            // The bar shows only while the playing item is off screen. Example: audio at position
            // 7 with rows 3..9 visible hides the bar and stops the animation. Scrolling to 10..15
            // shows it with the duration and starts the animation. Nothing changes while
            // audioItemPosition is -1.
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                endItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                //显示滑动时音频状态的view
                if (audioItemPosition != -1) {
                    if ((firstItemPosition..endItemPosition).contains(audioItemPosition)) {
                        audioText.text = getString(R.string.audio_pause)
                        audioLayout.visibility = View.GONE
                        audioAnimator?.stop()
                        audioState.setImageResource(R.drawable.ic_play)
                    } else {
                        audioLayout.visibility = View.VISIBLE
                        audioText.text = getString(R.string.audio_playing)
                        audioTime.text = audioCurrentDuration
                        audioState.setImageResource(R.drawable.bg_anim_origin_audio)
                        // The cast needs bg_anim_origin_audio to load as an AnimationDrawable.
                        audioAnimator = audioState.drawable as AnimationDrawable
                        audioAnimator?.start()
                    }
                }
            }
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll delta, so the guard below keeps a single request in flight.
                // Example: 20 items with the last visible at 15 gives 15 + 5 >= 20, which triggers
                // a load.
                val lastPosition = linearLayoutManager.findLastVisibleItemPosition()
                    mAdapter?.run {
                        val totalItemCount = this.itemCount
                        //距离底部还有5项时自动加载更多
                        if (lastPosition + 5 >= totalItemCount) {
                            // The footer set in initView is a LoadMoreFooter, so this cast holds.
                            val footer = refreshLayout.refreshFooter as LoadMoreFooter
                            // isAutoLoadingMore blocks repeat requests while one is in flight. It
                            // is cleared in addItemsOnFoot and when loading ends. hasMore comes from the footer,
                            // which setData and addItemsOnFoot set from the last response.
                            if (!isAutoLoadingMore && footer.hasMore) {
                                isAutoLoadingMore = true
                                loadFeeds(false)
                            }
                        }
                    }
            }
        })
    }

    /**
     * Sends a refresh (isRefresh true) or next-page request to the presenter. With no network it
     * ends the loading UI and shows the offline stub without calling the presenter.
     */
    private fun loadFeeds(isRefresh: Boolean) {
        if (!NetworkUtil.isNetworkAvailable()) {
                dismissLoading()
                onLoadFinish(ListResult.NO_INTERNET)
                return
        }
        if(isRefresh){
            mPresenter.getFeeds(feedId, null, isRefresh, mValidTypes,
                    getChildId(), curTermId, getStudentId())
        } else{
            // Index 0 is the header placeholder, so a real cursor exists only when size > 1.
            // Example: [placeholder, e1..e10] pages after e10's cursor; a list holding only the
            // placeholder sends null.
            val cursor = if (feedList.size > 1) feedList[feedList.size - 1].cursor() else null
            mPresenter.getFeeds(feedId, cursor, isRefresh, mValidTypes,
                    getChildId(), curTermId, getStudentId())
        }

    }

    override fun showLoading() {
        progress.visibility = View.VISIBLE
    }

    /**
     * The presenter calls this after every feed response, success or error, and loadFeeds calls it
     * when offline. It stops both refresh animations, hides the progress bar and releases the
     * auto-load guard.
     */
    override fun dismissLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh()
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore()
        }
        progress.visibility = View.GONE
        isAutoLoadingMore = false
    }

    /**
     * Stops only the footer animation and releases the auto-load guard; the refresh header and
     * progress bar are left as they are.
     */
    override fun onLoadMore(loading: Boolean) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore()
        }
        isAutoLoadingMore = false
    }

    /**
     * Terms and feeds are requested separately in onCreate and either may arrive first. Each
     * current row is therefore rebound, with its index as the change payload, so it can pick up
     * the terms.
     */
    override fun setTermsInfo(terms: ArrayList<Term>) {
        mTermInfos = terms
        mAdapter?.let {
            it.mTerms = mTermInfos
            it.currentItems.forEachIndexed { index, edge ->
                    it.notifyItemChanged(index,index)
            }
        }
    }

    /**
     * Replaces the whole list on refresh. The list is rebuilt with the header placeholder first,
     * and DiffCallBack compares it with the adapter's current items to animate the change.
     * Example: 3 edges become [placeholder, e1, e2, e3]. An empty page gets a second placeholder
     * after the header.
     */
    override fun setData(data: ArrayList<Edge>, hasMore: Boolean) {
        (refreshLayout.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore
        feedList = ArrayList()
        //加一个头
        feedList.add(Edge("", "", null))
        feedList.addAll(data)
        //没有数据时再加一个空项
        if (data.size == 0) {
            feedList.add(Edge("", "", null))
        }
        mAdapter?.run {
            setItems(feedList, GrowUpBookAdapter.DiffCallBack(currentItems,feedList))
        }
    }

    /**
     * Appends a page without diffing. Example: feedList size 11 plus 10 new edges notifies inserts
     * at positions 11..20. An empty page still updates hasMore, so auto-load stops when the server
     * reports no next page.
     */
    override fun addItemsOnFoot(data: ArrayList<Edge>, hasMore: Boolean) {
        (refreshLayout.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore
        val insertStart = feedList.size
        feedList.addAll(feedList.size,data)
        mAdapter?.run {
            notifyItemRangeInserted(insertStart, data.size)
        }
        isAutoLoadingMore = false
    }

    /**
     * Shows exactly one of the list, the offline stub or the empty view. Other ListResult values
     * leave the screen as it is.
     */
    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NORMAL -> {
                albumFeedList?.visibility = View.VISIBLE
                stubNoInternet?.visibility = View.GONE
                refreshLayout?.visibility = View.VISIBLE
                defaultAlbumNoData?.visibility = View.GONE
            }
            ListResult.NO_INTERNET -> {
                albumFeedList?.visibility = View.GONE
                stubNoInternet?.visibility = View.VISIBLE
                refreshLayout?.visibility = View.GONE
                defaultAlbumNoData?.visibility = View.GONE
            }
            ListResult.NO_DATA ->{
                albumFeedList?.visibility = View.GONE
                stubNoInternet?.visibility = View.GONE
                refreshLayout?.visibility = View.GONE
                defaultAlbumNoData?.visibility = View.VISIBLE
                // all_feeds gets a generic empty message; a single category names the card in the
                // message.
                if (curAlbumCard?.category == "all_feeds"){
                    tvDefaultAlbumData?.text = getString(R.string.album_feed_no_feed)
                }else{
                    tvDefaultAlbumData?.text = getString(R.string.album_feed_no_data,curAlbumCard?.name)
                }
            }
            else -> {}
        }
    }

    /**
     * Delivered on the main thread, so handlers touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.OpenAudioLayoutEvent -> {
                // The payload is a JSON string with "position" and "duration" as strings. Only
                // state is stored here; the bar appears at the next scroll-state change if that
                // row is then off screen.
                val mJson = Gson().fromJson(event.data as String, HashMap::class.java)
                val position = mJson["position"] as String?
                audioItemPosition = position?.toInt()
                val duration = mJson["duration"] as String?
                audioCurrentDuration = duration?.toLong()?.let { TimeUtils.secToMinuteTime(it) }

            }
            // Resets the bar and sets audioItemPosition back to -1, so scrolling no longer toggles
            // it.
            CommonEvent.CloseAudioLayoutEvent -> {
                audioText.text = getString(R.string.audio_pause)
                audioLayout.visibility = View.GONE
                audioAnimator?.stop()
                audioState.setImageResource(R.drawable.ic_play)
                audioItemPosition = -1
            }
            // Removes the feed whose node id matches the event's feedId, decrements the count and
            // rewrites the header title. An id that matches nothing leaves the list and count
            // unchanged.
            CommonEvent.DeleteFeedsItem -> {
                val data = event.data.toString()
                val map = Gson().fromJson(data, HashMap::class.java) as HashMap<*, *>
                val feedId = map["feedId"].toString()
                mAdapter?.run {
                    val delete = this.currentItems.find {
                        it.node()?.id() == feedId
                    }
                    val position = this.currentItems.indexOf(delete)
                    if (position >= 0){
                        this.removeAt(position)
                        curFeedsCount -= 1
                        headerView.tv_category_title.text = this@AlbumFeedsActivity.getString(R.string.album_feeds_header_title,curFeedsCount,curAlbumCard?.name)
                    }
                }
                // Size 1 or less means only the header placeholder is left, so the empty view
                // replaces the list.
                if ((mAdapter?.currentItems?.size ?: 0) <= 1) {
                    onLoadFinish(ListResult.NO_DATA)
                }
            }
            // An optional feed id from the event narrows the next refresh; without data, feedId is
            // cleared.
            CommonEvent.RefreshAlbumTabFeed -> {
                feedId = if (event.data != null) event.data as String else null
                loadFeeds(true)
            }
            // Edited guardian activity feeds opened from here (fromHomeFragment false) are patched
            // in place with no reload. The position indexes feedList and is bounds-checked. The
            // row changes only when its id matches the updated feed and its metadata is a guardian
            // activity feed.
            CommonEvent.RefreshHomeItemByPosition -> {
                //更新日志动态
                val map = event.data as HashMap<*,*>
                val fromHomeFragment = map["fromHomeFragment"] as Boolean
                if(!fromHomeFragment){
                    val position = map["position"] as Int
                    if(position >= 0 && position < feedList.size){
                        val updateFeedMutationData = map["result"] as UpdateFeedMutation.Data
                        val currentEdge = feedList[position]
                        val currentNode = currentEdge.node()
                        val updateFeed = updateFeedMutationData.updateFeed()?.updatedFeed()
                        if(currentNode?.id() == updateFeed?.id() && currentNode?.metadata() is AlbumFeeds.AsGuardianActivityFeed){
                            // Title, content, images, audio and video come from the mutation
                            // result. The typename and creator are kept from the current item,
                            // because the result's fragment is rebuilt into the query's own
                            // generated types.
                            val newFeedActivity = updateFeed?.metadata() as UpdateFeedMutation.AsGuardianActivityFeed
                            val guardianActivityFeedFragment = newFeedActivity.fragments().guardianActivityFeedFragment()
                            val feed = currentNode?.metadata() as AlbumFeeds.AsGuardianActivityFeed
                            val images = ArrayList<AlbumFeeds.Image2>()
                            guardianActivityFeedFragment.images()?.forEach {
                                images.add(AlbumFeeds.Image2(it.__typename(), it.id(), it.url(), it.rotation()))
                            }
                            val audio = guardianActivityFeedFragment.audio()?.let { AlbumFeeds.Audio1(it.__typename(), it.id(), it.url(), it.duration()) }
                            val video = guardianActivityFeedFragment.video()?.let {
                                val image = it.image()
                                AlbumFeeds.Video1(it.__typename(), it.id(), it.url(), it.duration(), AlbumFeeds.Image3(image.__typename(), image.id(), image.rotation(), image.url()))
                            }
                            val asGuardianActivityFeed =
                                AlbumFeeds.AsGuardianActivityFeed(feed.__typename(), feed.creator(), guardianActivityFeedFragment.title(), guardianActivityFeedFragment.content(), images, audio, video)
                            val node = AlbumFeeds.Node(currentNode.__typename(), updateFeed.id(), updateFeed.type(), updateFeed.typeName(), updateFeed.happenedAt(), updateFeed.visibleType(), asGuardianActivityFeed)
                            // The old cursor is kept, so paging from this row still works after
                            // the edit.
                            feedList[position] = Edge(currentEdge.__typename(), feedList[position].cursor(), node)
                            mAdapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
            // Same flow as the activity case, but the returned companion fragment is wrapped
            // directly instead of being copied field by field.
            CommonEvent.RefreshBookCompanionByPosition -> {
                //更新陪伴动态
                val map = event.data as HashMap<*,*>
                val fromHomeFragment = map["fromHomeFragment"] as Boolean
                if(!fromHomeFragment){
                    val position = map["position"] as Int
                    if(position >= 0 && position < feedList.size){
                        val updateFeedMutationData = map["result"] as UpdateFeedMutation.Data
                        val currentEdge = feedList[position]
                        val currentNode = currentEdge.node()
                        val updateFeed = updateFeedMutationData.updateFeed()?.updatedFeed()
                        if(currentNode?.id() == updateFeed?.id() && currentNode?.metadata() is AlbumFeeds.AsCompanionFeed){
                            val newFeedActivity = updateFeed?.metadata() as UpdateFeedMutation.AsCompanionFeed
                            val companionFeedFragment = newFeedActivity.fragments().companionFeedFragment()
                            val feed = currentNode?.metadata() as AlbumFeeds.AsCompanionFeed
                            val companionFragments = AlbumFeeds.AsCompanionFeed.Fragments(companionFeedFragment)
                            val asCompanionFeed = AlbumFeeds.AsCompanionFeed(feed.__typename(), companionFragments)
                            val node = AlbumFeeds.Node(currentNode.__typename(), updateFeed.id(), updateFeed.type(), updateFeed.typeName(), updateFeed.happenedAt(), updateFeed.visibleType(), asCompanionFeed)
                            feedList[position] = Edge(currentEdge.__typename(), feedList[position].cursor(), node)
                            mAdapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
            // Patches an edited guardian task feed. Child, creator and the linked teacher task
            // come from the current item; content, images, audio and video come from the mutation
            // result. The node typename comes from the updated feed.
            CommonEvent.RefreshHomeTaskItemByPosition -> {
                //更新任务动态
                val map = event.data as HashMap<*,*>
                val fromHomeFragment = map["fromHomeFragment"] as Boolean
                if(!fromHomeFragment){
                    val position = map["position"] as Int
                    if(position >= 0 && position < feedList.size){
                        val updateFeedMutationData = map["result"] as UpdateFeedMutation.Data
                        val updateFeed = updateFeedMutationData.updateFeed()?.updatedFeed()
                        // The result's metadata is cast to a task feed before the id and type
                        // check below.
                        val asGuardianTaskFeed = updateFeed?.metadata() as UpdateFeedMutation.AsGuardianTaskFeed
                        val guardianTaskFeedFragment = asGuardianTaskFeed.fragments().guardianTaskFeedFragment()
                        val currentEdge = feedList[position]
                        val currentNode = currentEdge.node()
                        if(updateFeed.id() == currentNode?.id() && currentNode?.metadata() is AlbumFeeds.AsGuardianTaskFeed){
                            val feed = currentNode?.metadata() as AlbumFeeds.AsGuardianTaskFeed
                            val images = ArrayList<AlbumFeeds.Image6>()
                            guardianTaskFeedFragment.images()?.forEach {
                                images.add(AlbumFeeds.Image6(it.__typename(), it.id(), it.url(), it.rotation()))
                            }
                            val audio = guardianTaskFeedFragment.audio()?.let { AlbumFeeds.Audio3(it.__typename(), it.id(), it.url(), it.duration()) }
                            val video = guardianTaskFeedFragment.video()?.let {
                                val image = it.image()
                                AlbumFeeds.Video3(it.__typename(), it.id(), it.url(), it.duration(), AlbumFeeds.Image7(image.__typename(), image.id(), image.rotation(), image.url()))
                            }
                            val newGuardianTaskFeed =
                                AlbumFeeds.AsGuardianTaskFeed(feed.__typename(), feed.child(),feed.creator(),feed.teacherTaskFeed(),guardianTaskFeedFragment.content(), images, audio, video)
                            val node = AlbumFeeds.Node(updateFeed.__typename(), updateFeed.id(), updateFeed.type(), updateFeed.typeName(), updateFeed.happenedAt(), updateFeed.visibleType(), newGuardianTaskFeed)
                            feedList[position] = Edge(currentEdge.__typename(), feedList[position].cursor(), node)
                            mAdapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
            // Reloads from the top and keeps the current feedId.
            CommonEvent.EvaCommentRefresh -> {
                loadFeeds(true)
            }
        }
    }
    /**
     * The presenter is detached and the bus subscription removed so that no callback reaches a
     * destroyed activity. Audio is stopped as the page closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
        RxBus.get().unRegister(this)
        IAudioManager.stopPlay()
    }
}

// Category title view inside the album feeds header layout
private val View.tv_category_title: TextView
    get() = HeaderAlbumFeedsBinding.bind(this).tvCategoryTitle
