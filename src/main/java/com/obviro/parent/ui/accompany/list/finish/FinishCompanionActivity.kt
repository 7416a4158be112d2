/*
 * Shows the result screen after a companion session ends. The FinishCompanionInfo arrives as a
 * JSON intent extra written by start and is parsed back in onCreate. The title, image, counts and
 * tip texts are filled from it, and the record button is shown only when an H5 URL exists. A
 * bottom sheet starts hidden and is expanded 500 ms later. It plays a Lottie animation on its
 * first expansion and is forced back to expanded on other state changes. Back presses are ignored,
 * so the screen is left only through the two buttons, each of which opens another screen and
 * finishes this one.
 */
package com.obviro.parent.ui.accompany.list.finish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.obviro.library.bean.EnterType
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityFinishCompanionBinding
import com.obviro.parent.ui.accompany.AccompanyDetailActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.loadUrl

class FinishCompanionActivity : BaseActivity() {
    /**
     * Gson returns null here when the extra is missing, and then initView fills nothing from it.
     */
    private var mCompanionInfo: FinishCompanionInfo? = null

    private var mBottomBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    private lateinit var viewBinding: ActivityFinishCompanionBinding

    private val companion_anim: LottieAnimationView
        get() = viewBinding.companionAnim

    private val companion_bottom_layout: ConstraintLayout
        get() = viewBinding.companionBottomLayout

    private val companion_img: ImageView
        get() = viewBinding.companionImg

    private val companion_times: EmojiAppCompatTextView
        get() = viewBinding.companionTimes

    private val companion_tip: EmojiAppCompatTextView
        get() = viewBinding.companionTip

    private val companion_title: EmojiAppCompatTextView
        get() = viewBinding.companionTitle

    private val companion_view_cards: TextView
        get() = viewBinding.companionViewCards

    private val companion_view_record: TextView
        get() = viewBinding.companionViewRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFinishCompanionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // initData must run before initView because initView reads mCompanionInfo. Both run after
        // setContentView so the binding views exist.
        initData()
        initView()
        initBottomView()
    }

    private fun initData() {
        val companionInfoStr = intent.getStringExtra(EXTRA_COMPANION_INFO)
        mCompanionInfo = Gson().fromJson(companionInfoStr, FinishCompanionInfo::class.java)
    }

    /**
     * Empty on purpose in effect, so the system back gesture does nothing here.
     */
    override fun onBackPressed() {}

    private fun initView() {
        backgroundFit()

        companion_view_cards?.setOnClickListener {
            // The URL is read through the Preference delegate when the button is clicked, so it
            // uses the value stored at that moment.
            val url: String by Preference("COMPANION_THEME_PAGE_URL", "")
            WebActivity.start(url, this)
            finish()
        }

        mCompanionInfo?.let { info ->
            if (info.h5Url.isNullOrBlank()) {
                companion_view_record?.visibility = View.GONE
            } else {
                companion_view_record?.setOnClickListener {
                    // The non-null assertion relies on the blank check above, which hides this
                    // button when the URL is null or blank.
                    AccompanyDetailActivity.start(this, info.h5Url!!, info.id, info.backgroundColor, EnterType.AccompanyComplete)
                    finish()
                }
            }

            // 显示bitmap
            companion_img?.loadUrl(this, info.imageUrl, 4f)
            companion_title?.text =
                getString(R.string.companion_title_template, info.title)
            // A first finish shows the finish description and the collected card count. Any other
            // count shows the record text with an enlarged digit and a fixed tip.
            if (info.finishedTimes == 1) {
                companion_times?.text =
                    getString(R.string.finish_companion_des, info.finishedTimes)
                companion_tip?.text =
                    getString(R.string.collected_companion_cards, info.finishedCount)
            } else {
                val finishTimeText =
                    getString(R.string.record_companion_times, info.finishedTimes)
                val spannable = SpannableString(finishTimeText)
                // Enlarges only the character at index 2 (the range is 2 to 3, end exclusive) to
                // 28 dp. This requires the formatted text to have at least three characters, or
                // setSpan throws.
                spannable.setSpan(AbsoluteSizeSpan(28, true), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                companion_times?.text = spannable
                companion_tip?.text = getString(R.string.companion_tip_fixed)
            }
        }
    }

    companion object {
        private const val EXTRA_COMPANION_INFO = "companionInfo"

        /**
         * Serializes the info with Gson so it travels as a plain string extra. initData reverses
         * this.
         */
        fun start(context: Context?, companionInfo: FinishCompanionInfo) {
            val intent = Intent(context, FinishCompanionActivity::class.java)
            intent.putExtra(EXTRA_COMPANION_INFO, Gson().toJson(companionInfo))
            context?.startActivity(intent)
        }
    }

    /**
     * 控件全屏显示
     */
    private fun backgroundFit() {
        val decorView = window.decorView
        // The stable and fullscreen layout flags let the content draw behind the status bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setStatusBarStyle(0, false)
    }

    private fun showBottomLayout() {
        // Delayed by 500 ms so the sheet visibly slides up from its hidden start. Once it is
        // expanded, isHideable is turned off so dragging cannot hide it again.
        companion_bottom_layout?.postDelayed({
            mBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            mBottomBehavior?.isHideable = false
        }, 500)
    }

    private fun initBottomView() {
        mBottomBehavior = BottomSheetBehavior.from(companion_bottom_layout)
        //bottomSheet 高度为屏幕高度减去100dp
        val lp = companion_bottom_layout?.layoutParams
        // Computed in pixels. For example, a 2000 px screen at density 3 gives 2000 − 300 = 1700
        // px.
        lp?.height = DensityUtil.getScreenHeight() - DensityUtil.dip2px(100F)
        companion_bottom_layout?.layoutParams = lp
        //初始设置成隐藏的
        mBottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        //设置折叠的高度
        mBottomBehavior?.peekHeight = 0

        //是否跳过 折叠状态，直接到达展开状态
        mBottomBehavior?.skipCollapsed = true
        mBottomBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Only the first EXPANDED event plays the animation. Every later event, including
            // later EXPANDED ones, sets the state back to expanded, which keeps the sheet pinned
            // open.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                //首次展开时播放动画
                if (newState == BottomSheetBehavior.STATE_EXPANDED && !hadPlayAnim) {
                    companion_anim?.playAnimation()
                    hadPlayAnim = true
                } else {
                    //其他状态一律拉回展开状态
                    mBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            // A member of the anonymous callback, so the flag persists across state changes for as
            // long as the callback is registered.
            var hadPlayAnim = false
        })
        showBottomLayout()
    }
}
