package com.obviro.parent.ui.home

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.R
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.ui.chat.contactinfo.ContactInfoActivity
import com.obviro.parent.ui.chat.contactinfo.ContactType
import com.obviro.parent.ui.interactive.widget.InputCommentLayout
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.mine.SwitchBabyActivity
import com.obviro.parent.ui.web.GuardianProfileNavigator
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.abs
import com.obviro.parent.widgets.CustomLinearLayoutManager
import com.obviro.parent.widgets.LoadMoreFooter
import com.obviro.parent.widgets.ObservableScrollView

class HomeFragment() : BaseFragment(),
    HomeContract.View,HomeFeedContract.View,
    ListCommentClickListener,
    SimpleInputEventListener {
    companion object
    private var feedsAdapter: HomeFeedsAdapter? = null

    private var firstItemPosition: Int = -1
    private var endItemPosition: Int = -1
    private var audioCurrentDuration: String? = null    // 当前语音时长
    private var audioItemPosition: Int? = -1     // 当前语音播放的item位置
    private var audioAnimator: AnimationDrawable? = null   //语音播放波形动画
    private var linearLayoutManager =
        CustomLinearLayoutManager(context)

    private var reloadBtn: TextView? = null
    private var showTopIcon: Boolean = false
    private var startTouchY = 0f
    private var canDismissCommentInputForGesture = false
    private var isInputMethodShown = false
    private var mInputLayout: InputCommentLayout? = null
    private var feedLoading = false

    var exitType: ExitType? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun initLikeAndComment() {
        // Touch slop is the threshold, so a tap or small jitter never dismisses the comment input;
        // only a real vertical drag does.
        val outZoneResponseDistance = ViewConfiguration.get(requireContext()).scaledTouchSlop
        getNsv_layout()?.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startTouchY = event.rawY
                    // Dismissal is decided once per gesture: it is allowed only if the keyboard
                    // and the input layout were both showing when the finger went down.
                    canDismissCommentInputForGesture =
                        isInputMethodShown && mInputLayout?.isVisible == true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (canDismissCommentInputForGesture
                        && abs(event.rawY - startTouchY) >= outZoneResponseDistance
                    ) {
                        // Clearing the flag first makes the hide run at most once per gesture,
                        // even though more MOVE events follow.
                        canDismissCommentInputForGesture = false
                        hideSoftInput()
                        mInputLayout?.visibility = View.GONE
                    }
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    startTouchY = 0f
                    canDismissCommentInputForGesture = false
                }
            }
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls while
            // this listener watches the gesture.
            false
        }
        // Input setup is skipped when the fragment has no context.
        if (context != null) {
            mInputLayout = input_layout_home_feed
            mInputLayout?.setIsSimpleMode(true)
            mInputLayout?.setInputEventListener(this)
            (activity as? MainActivity)?.imeVisibility?.observe(viewLifecycleOwner) { isShown ->
                mInputLayout?.updateImeVisibility(isShown)
            }
            mInputLayout?.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                if (isInputMethodShown && (top != oldTop || bottom != oldBottom)) {
                    scheduleCommentScroll()
                }
            }
        }
        feedsAdapter?.setCommentClickListener(this)
    }

    private fun initListener() {
        audio_home_delete?.setOnClickListener { IAudioManager.stopPlay() } // 关闭底部的通知播放
        audio_state_home?.setOnClickListener { IAudioManager.stopPlay() } // 关闭底部的通知播放
        // Load-more passes false, false, so existing items and cache are kept; pull-to-refresh
        // passes true, true.
        refresh_parent?.setOnLoadmoreListener { loadFeeds(false, false) }
        refresh_parent?.setOnRefreshListener {
            loadData(true, true)
            RxBus.get()
                .post(CommonEvent(80083))
        }

        feed_parent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                endItemPosition = linearLayoutManager.findLastVisibleItemPosition()

                // -1 means nothing is playing; a null position is treated as not visible and shows
                // the bottom bar.
                if (audioItemPosition != -1) {
                    // The bottom bar only appears while the playing item is scrolled out of view;
                    // when it is back in range the bar is hidden and its animation stopped.
                    if (audioItemPosition != null && audioItemPosition in firstItemPosition..endItemPosition) {
                        /* 被播放项 */
                        audio_text_home?.text =
                            getString(R.string.audio_pause)
                        audio_layout?.visibility = View.GONE
                        audioAnimator?.stop()
                        audio_state_home?.setImageResource(R.drawable.ic_play)
                    } else {
                        /* 被播放项不在当前展示范围内 */
                        audio_layout?.visibility = View.VISIBLE
                        audio_text_home?.text = getString(R.string.audio_playing)
                        audio_home_time?.text = audioCurrentDuration
                        audio_state_home?.setImageResource(R.drawable.bg_anim_origin_audio)
                        // The cast relies on the drawable just set from bg_anim_origin_audio being
                        // an AnimationDrawable.
                        audioAnimator = audio_state_home?.drawable as AnimationDrawable
                        audioAnimator?.start()
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftInput()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                // 距离列表末尾还剩5项时预加载下一页
                if (feedsAdapter != null && (lastVisibleItemPosition + 5 == feedsAdapter?.itemCount)) {
                    val loadMoreFooter = refresh_parent?.refreshFooter as LoadMoreFooter
                    // The loading flag and the footer's hasMore stop duplicate requests and
                    // requests past the last page.
                    if (!feedLoading && loadMoreFooter.getHasMore()) {
                        presenter.attachView(this@HomeFragment)
                        loadFeeds(isRefresh = false, isClearCache = false)
                    }
                }
            }
        })

        nsv_layout?.setOnScrollStatusListener(object :
            ObservableScrollView.OnScrollStatusListener {
            override fun onScrollStop() {
                // The icon state flips only when crossing one screen height, so event 80102 is
                // posted only on a change, not on every stop.
                if (showTopIcon && (nsv_layout?.scrollY ?: 0) < mScreenHeight) {
                    showTopIcon = false
                    RxBus.get().post(
                        CommonEvent(
                            80102,
                            false
                        )
                    )
                } else if (!showTopIcon && (nsv_layout?.scrollY ?: 0) >= mScreenHeight) {
                    showTopIcon = true
                    RxBus.get().post(
                        CommonEvent(
                            80102,
                            true
                        )
                    )
                }
            }
        })

        reloadBtn?.setOnClickListener {
            showLoading()
            loadData(true, true)
        }
        feedsAdapter?.setAvatarClickListener(object : HomeFeedsAdapter.AvatarClickListener {
            override fun onClickAvatar(
                contactType: ContactType,
                recordId: String,
                feedType: FeedTypeEnum,
                createDate: String?
            ) {
                exitType = ExitType.PersonalProfile
                if(contactType == ContactType.Student){
                    GuardianProfileNavigator.open(context, recordId, EnterType.ClassSpace)
                }else{
                    ContactInfoActivity.openActivity(
                        this@HomeFragment.context,
                        contactType,
                        recordId,
                        EnterType.ClassSpace,
                        createDate
                    )
                }
            }
        })
        feedsAdapter?.setItemClickListener(object : HomeFeedsAdapter.ItemClickListener {
            override fun onClickItem(feedType: FeedTypeEnum?) {
                // A null or any other feed type maps to GrowthPlanDetail.
                exitType = when(feedType){
                    FeedTypeEnum.TEACHER_ACTIVITY -> ExitType.TeacherActivityDetail
                    FeedTypeEnum.GUARDIAN_TASK -> ExitType.GuardianTaskDetail
                    else -> ExitType.GrowthPlanDetail
                }
            }
        })
        feedsAdapter?.setMenuClickListener(object : HomeFeedsAdapter.MenuClickListener {
            override fun onMenuClick(feedData: HomeFeedItem, position: Int) {
                val context = feedData.node?.interactions?.context
                // The menu opens only for feeds whose interaction context matches the current
                // query's context; other feeds and other types ignore the click.
                if (context == feedQuery().context) {
                    when(feedData.node?.type) {
                        FeedTypeEnum.GUARDIAN_ACTIVITY,
                        FeedTypeEnum.COMPANION_FEED -> showAllSetDialog(feedData, position)
                        FeedTypeEnum.GUARDIAN_TASK -> showNoPrivacyDialog(feedData, position)
                        else -> {}
                    }
                }
            }
        })
        user_info_layout?.setOnClickListener { SwitchBabyActivity.start(context) }
    }

}
