/*
 * Fetches the home popup for a location and student, then shows it as a dialog that cannot be
 * cancelled by back or outside touch. When the style is FS_ANIMATION and a file URL is present, it
 * shows a full-screen Lottie animation. Otherwise it downloads the image to a file through Glide,
 * decodes it, and passes it to a layout and view listener chosen by style. In every variant,
 * tapping the content opens the resolved route, reports the click, dismisses and tracks a View
 * action, while the close control dismisses and tracks Exit. An empty or failed query posts a
 * ShowAiSetDialog event instead.
 */
package com.obviro.parent.manager

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obviro.library.api.ApiPopupWindowService
import com.obviro.library.api.HomePopupWindow
import com.obviro.library.api.type.PopupLocationEnum
import com.obviro.library.api.type.PopupStyleEnum
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.track.PopupAction
import com.obviro.library.track.PopupWindowTrack
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TaskUtils
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.databinding.DialogFullJsonLottieBinding
import com.obviro.parent.utils.CountDownTimerUtil
import com.obviro.parent.utils.LogUtils
import com.obviro.parent.utils.byDate
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.formatToDate
import com.obviro.parent.utils.resolveRoute
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import io.reactivex.Observable
import io.sentry.Sentry
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * Each access binds the dialog_full_json_lottie views again from this root view, so these work
 * only on views inflated from that layout.
 */
private val View.lav_json get() = DialogFullJsonLottieBinding.bind(this).lavJson
private val View.iv_json_close get() = DialogFullJsonLottieBinding.bind(this).ivJsonClose

class PopupWindowManager(private val apiService: ApiPopupWindowService) {

    /**
     * 加载浮窗
     *
     * @param location 浮窗位置
     */
    fun queryPopupWindow(context: Context?, fragmentManager: FragmentManager?, location: PopupLocationEnum, studentId: String) {
        // With no context or fragment manager it returns before any request is made, and no
        // ShowAiSetDialog event is posted either.
        if (context == null || fragmentManager == null) {
            return
        }
        // ioToMain delivers the result on the main thread, where the dialog is built and shown.
        apiService.queryPopupWindow(location, studentId)
            .compose(SchedulerUtils.ioToMain())
            .subscribe({
                it?.let { window ->
                    val url = window.fileUrl()
                    // Example: an FS_ANIMATION window with a blank fileUrl goes to generateWindow,
                    // which loads url() into the compound layout because only ONLY_IMAGE picks the
                    // image layout.
                    if (window.style() == PopupStyleEnum.FS_ANIMATION && !url.isNullOrBlank()) {
                        // 全屏动画
                        showJsonAnimation(context, window, fragmentManager)
                    } else {
                        generateWindow(window, context) { builder -> builder.show(fragmentManager) }
                    }
                } ?: RxBus.get().post(CommonEvent(CommonEvent.ShowAiSetDialog))
            }, {
                // A failed query posts the same ShowAiSetDialog event as an empty result, then
                // prints the error and reports it to Sentry.
                RxBus.get().post(CommonEvent(CommonEvent.ShowAiSetDialog))
                it.printStackTrace()
                Sentry.capture(it)
            })
    }

    /**
     * Both are backed by Preference with an empty-string default and are read when a click is
     * reported or tracked. clickWindow uses this stored studentId, not the one passed to
     * queryPopupWindow.
     */
    private var userId: String by Preference("userId", "")
    private var studentId: String by Preference("studentId", "")


    /**
     * Builds and shows a full-screen dialog that plays the animation from fileUrl and makes the
     * close icon visible 1000 ms after the root view is ready.
     */
    private fun showJsonAnimation(context: Context, window: HomePopupWindow.PopupWindowDetail, fragmentManager: FragmentManager) {
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setCancelable(false)
            .setNoTitle(true)
            .setResId(R.layout.dialog_full_json_lottie)
            .setFullScreen(true)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(rootView: View, savedInstanceState: Bundle?, dialogFragment: DialogFragment) {
                    val dialog: DialogFragment = dialogFragment
                    rootView.apply {
                        lav_json.setAnimationFromUrl(window.fileUrl())
                        postDelayed({
                            iv_json_close.visibility = View.VISIBLE
                        }, 1000)
                        // Tapping the animation starts the route only if resolveRoute returns an
                        // intent, then reports the click, dismisses and tracks View.
                        lav_json.setClick {
                            resolveRoute(context, window.href(), EnterType.PopupSystem)?.also(context::startActivity)
                            clickWindow(window)
                            dialog.dismiss()
                            trackClickWindow(window.id(), PopupAction.View)
                        }
                        iv_json_close.setClick {
                            dialog.dismiss()
                            trackClickWindow(window.id(), PopupAction.Exit)
                        }
                    }
                }
            })
            .show(fragmentManager)
    }

    /**
     * Fetches the image file on the io scheduler, decodes it with Glide on the main thread, and
     * passes the built dialog builder to callback, which queryPopupWindow uses to show it. Load
     * errors are only printed, so no dialog and no event follow.
     */
    private fun generateWindow(window: HomePopupWindow.PopupWindowDetail, context: Context, callback: (CustomDialogFragment.Builder) -> Unit) {

        val layoutRes = getLayoutResFromStyle(window)
        // Size bound for static images. Example: a 1080 px wide screen gives an 864×864 target.
        val imageWidth = (DensityUtil.screenWidth * 0.8).toInt()
        getImage(context, window.url())
            .compose(SchedulerUtils.ioToMain())
            .subscribe({ result ->
                if (window.url().lowercase(Locale.CHINA).endsWith(".gif")) {
                    Glide.with(context)
                        .asGif()
                        .load(result)
                        .into(object : SimpleTarget<GifDrawable>() {
                            override fun onResourceReady(imageDrawable: GifDrawable, transition: Transition<in GifDrawable>?) {
                                showWindow(window, imageDrawable, context, layoutRes, callback)
                            }
                        })
                } else {
                    Glide.with(context)
                        .asDrawable()
                        .load(result)
                        .into(object : SimpleTarget<Drawable>(imageWidth, imageWidth) {
                            override fun onResourceReady(imageDrawable: Drawable, transition: Transition<in Drawable>?) {
                                showWindow(window, imageDrawable, context, layoutRes, callback)
                            }
                        })
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * The listener uses the same style test as getLayoutResFromStyle, so the listener always
     * matches the inflated layout.
     */
    private fun showWindow(window: HomePopupWindow.PopupWindowDetail, imageDrawable: Drawable, context: Context, layoutRes: Int, callback: (CustomDialogFragment.Builder) -> Unit) {
        val listener = when (window.style()) {
            PopupStyleEnum.ONLY_IMAGE -> getImageWindowViewListener(imageDrawable, window, context)
            else -> getCompoundWindowViewListener(imageDrawable, window, context)
        }
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setCancelable(false)
            .setNoTitle(true)
            .setResId(layoutRes)
            .setWidthPercentage(DIALOG_WIDTH_PERCENT)
            .setOnRootViewReadyListener(listener)
            .let(callback)
    }

    /**
     * Only ONLY_IMAGE maps to the image layout. Every other style maps to the compound layout.
     */
    private fun getLayoutResFromStyle(window: HomePopupWindow.PopupWindowDetail) = when (window.style()) {
        PopupStyleEnum.ONLY_IMAGE -> R.layout.dialog_common_home_image
        else -> R.layout.dialog_common_home_compound
    }

    /**
     * Fills the compound layout: content image sized by its own ratio, title from name(), a jump
     * button labelled with buttonTitle(), and a close icon.
     */
    private fun getCompoundWindowViewListener(image: Drawable, window: HomePopupWindow.PopupWindowDetail, context: Context): CustomDialogFragment.OnRootViewReadyListener {
        return object : CustomDialogFragment.OnRootViewReadyListener() {
            override fun rootView(rootView: View, savedInstanceState: Bundle?, dialogFragment: DialogFragment) {
                val dialog = dialogFragment
                rootView.let { view ->
                    view.findViewById<ImageView>(R.id.dialog_content).apply {
                        fixImageRatio(this, image)
                        setImageDrawable(image)
                        // The cast matches the GIF branch of generateWindow, which uses the same
                        // suffix test and delivers a GifDrawable.
                        if (window.url().lowercase(Locale.CHINA).endsWith(".gif")) {
                            (image as GifDrawable?)?.start()
                        }
                    }
                    // The safe calls leave the dialog working when the layout lacks the title or
                    // button.
                    view.findViewById<TextView>(R.id.dialog_title)?.text = window.name()
                    view.findViewById<TextView>(R.id.dialog_action_jump)?.apply {
                        text = window.buttonTitle()
                        setOnClickListener {
                            resolveRoute(context, window.href(), EnterType.PopupSystem)?.also(context::startActivity)
                            clickWindow(window)
                            dialog.dismiss()
                            trackClickWindow(window.id(), PopupAction.View)
                        }
                    }
                    view.findViewById<ImageView>(R.id.dialog_action_close)?.apply {
                        // Without a close button the icon is hidden, but its listener is still
                        // attached.
                        if (!window.hasCloseButton()) {
                            visibility = View.GONE
                        }
                        setOnClickListener {
                            dialog.dismiss()
                            trackClickWindow(window.id(), PopupAction.Exit)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires ConstraintLayout params, or the cast throws. A null image leaves the params
     * unchanged. Example: a 600×300 drawable sets "w,300:600".
     */
    private fun fixImageRatio(imageView: ImageView, image: Drawable?) {
        image?.let {
            imageView.layoutParams = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "w,${it.intrinsicHeight}:${it.intrinsicWidth}"
            }
        }
    }

    /**
     * Reports the click without a scheduler of its own and only logs the response or prints the
     * error.
     */
    private fun clickWindow(window: HomePopupWindow.PopupWindowDetail) {
        apiService.clickPopupWindow(window.id(), studentId)
            .subscribe({
                LogUtils.d("clickWindow:$it")
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Fills the image-only layout: the whole image acts as the jump target, and an optional
     * purchase-date label sits over it.
     */
    private fun getImageWindowViewListener(image: Drawable, window: HomePopupWindow.PopupWindowDetail, context: Context): CustomDialogFragment.OnRootViewReadyListener {
        return object : CustomDialogFragment.OnRootViewReadyListener() {
            override fun rootView(rootView: View, savedInstanceState: Bundle?, dialogFragment: DialogFragment) {
                val dialog = dialogFragment
                rootView.run {
                    findViewById<ImageView>(R.id.dialog_content).apply {
                        fixImageRatio(this, image)
                        setImageDrawable(image)

                        if (window.url().lowercase(Locale.CHINA).endsWith(".gif")) {
                            (image as GifDrawable?)?.start()
                        }
                        setOnClickListener {
                            resolveRoute(context, window.href(), EnterType.PopupSystem)?.also(context::startActivity)
                            clickWindow(window)
                            dialog.dismiss()
                            trackClickWindow(window.id(), PopupAction.View)
                        }

                    }
                    findViewById<ImageView>(R.id.dialog_action_close)?.apply {
                        if (!window.hasCloseButton()) {
                            visibility = View.GONE
                        }
                        setOnClickListener {
                            dialog.dismiss()
                            trackClickWindow(window.id(), PopupAction.Exit)
                        }
                    }
                    // 设置购买时间
                    if (window.showBuyDate() == true) {
                        val tvDate = findViewById<TextView>(R.id.dialog_date)
                        val imageWidth = (DensityUtil.screenWidth * DIALOG_WIDTH_PERCENT).toInt()
                        val height = 141
                        // Scales a 141 dp offset from a 291 dp reference width to the real image
                        // width. Example: at a dip2px factor of 3 with an 864 px image, 423 × 864
                        // / 873 gives 418 px after integer division.
                        val bottomPx = DensityUtil.dip2px(height.toFloat()) * imageWidth / DensityUtil.dip2px(291f)
                        (tvDate.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            topMargin = bottomPx
                        }
                        // 结束时间
                        val endTime = window.endAt()?.formatToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                        // A missing or unparsable endAt counts as 0, which makes leftTime negative
                        // and selects the date-range branch.
                        val leftTime = (endTime?.time ?: 0) - Calendar.getInstance().timeInMillis
                        // The bounds are inclusive in milliseconds. Example: 90 minutes left
                        // (5,400,000) starts the countdown, and two days left shows the date
                        // range.
                        if (leftTime in 1..86400_000) { // 剩余时间显示在24小时之内
                            // 开始倒计时
                            val timer = object : CountDownTimerUtil(leftTime, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    super.onTick(millisUntilFinished)
                                    // Whole seconds remain after the division, so 59,999 ms
                                    // displays as 59 s.
                                    tvDate?.text = context.getString(R.string.purchase_date_count_down, TimeUtils.secToTime(millisUntilFinished / 1000))
                                }
                            }.start()
                            // The countdown ends with the dialog's view, so a closed dialog no
                            // longer ticks.
                            dialog.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                                if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
                            })
                        } else {
                            // 展示购买时间
                            tvDate?.text = context.getString(R.string.purchase_date, window.startAt()?.byDate()?.formatBy("M.d"), window.endAt()?.byDate()?.formatBy("M.d"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits the downloaded file by blocking on target.get() inside loadImage's subscription. This
     * runs on the io scheduler set up by generateWindow. It emits once and never completes, and
     * errors from the inner stream are printed there.
     */
    private fun getImage(context: Context, url: String): Observable<File> {
        return Observable.create {
            loadImage(context, url).subscribe({ target ->
                it.onNext(target.get())
            }, { it.printStackTrace() }
            )
        }
    }

    /**
     * Starts the Glide download at 80% of the screen width, square, and emits the FutureTarget at
     * once without waiting for it to finish.
     */
    private fun loadImage(context: Context, url: String): Observable<FutureTarget<File>> {
        return Observable.create {
            val imageWidth = (DensityUtil.screenWidth * DIALOG_WIDTH_PERCENT).toInt()
            val target = Glide.with(context)
                .asFile()
                .load(url)
                .submit(imageWidth, imageWidth)
            it.onNext(target)
        }
    }

    /**
     * Builds and sends the event through TaskUtils.execute. The this@ qualifiers are needed
     * because PopupWindowTrack has properties with the same names, which would otherwise shadow
     * these fields.
     */
    private fun trackClickWindow(id: String, action: PopupAction) {
        TaskUtils.execute {
            PopupWindowTrack().run {
                userId = this@PopupWindowManager.userId
                studentId = this@PopupWindowManager.studentId
                popupId = id
                actionType = action.type
                TrackUtil.trackEvent(this, TrackType.PopupWindow.type)
            }
        }
    }

    companion object {
        /**
         * Fraction of screen width used for the dialog width, the download size and the date-label
         * offset. generateWindow uses its own literal 0.8 instead.
         */
        const val DIALOG_WIDTH_PERCENT = 0.8f
    }

}
