/*
 * Pager adapter for home-screen banners that fakes an endless loop: it reports ten thousand times
 * as many pages as banners and maps each position back with a modulo. Pages show the banner image,
 * with GIFs loaded through Glide. When asked, a page also shows a purchase date range that becomes
 * a per-second countdown during the final day. Starting, pausing and stopping the carousel only
 * post messages to an AutoCarouselHandler that holds the pager weakly. getItemPosition returns
 * POSITION_NONE, so every page and its timer are rebuilt on each data change.
 */
package com.obviro.parent.widgets.banner

import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obviro.library.bean.Banner
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.utils.CountDownTimerUtil
import com.obviro.parent.utils.ParentBitmapTransform
import com.obviro.parent.utils.byDate
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.formatToDate
import com.obviro.parent.utils.loadUrl
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class BannerPagerAdapter(
        viewPager: ViewPager,
        val mOnClickPage: (Banner) -> Unit,
        private val carouselMillis: Long = NORMAL_CAROUSEL_MILLIS) : PagerAdapter(),
    Carouselable {

    /**
     * 5 秒钟自动轮播一次
     */
    companion object {
        const val NORMAL_CAROUSEL_MILLIS = 5000L
    }

    private var mBannerList: ArrayList<Banner> = arrayListOf()
    /**
     * 使用弱引用，当 Activity 销毁时，GC 会自动回收
     */
    private val pagerRef: WeakReference<ViewPager> = WeakReference(viewPager)
    private val handler: Handler

    /**
     * Replacing the banners jumps back to the middle page of the new list and restarts the timer.
     */
    fun setBanners(bannerList: ArrayList<Banner>) {
        mBannerList = bannerList
        notifyDataSetChanged()
        startCarousel()
    }

    private val margin = DensityUtil.dip2px(32F)
    private val bannerWidth = DensityUtil.getScreenWidth() - margin

    override fun getCount(): Int {
        // A single banner gets one page and no looping, two banners give 20000 pages, and an empty
        // list gives zero.
        return if (mBannerList.size == 1) mBannerList.size else mBannerList.size * 10000
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = View.inflate(container.context, R.layout.item_vp_home_banner, null)
                .also {
                    it.iv_banner.setOnClickListener {
                        val clickedBanner = mBannerList[position % mBannerList.size]
                        mOnClickPage(clickedBanner)
                    }
                }
        val banner = mBannerList[position % mBannerList.size]
        when {
            // The extension test ignores case, so .GIF is also loaded as an animation.
            banner.url.lowercase(Locale.CHINA).endsWith(".gif") -> Glide.with(container.context)
                    .asGif()
                    .apply(RequestOptions().transform(ParentBitmapTransform(8F, false, false)))
                    .load(banner.url)
                    .into(itemView.iv_banner)
            else -> itemView.iv_banner.loadUrl(container.context, banner.url, corner = 8F
                    , width = bannerWidth
            )
        }
        if (banner.showBuyDate) {
            itemView.tv_date.visibility = View.VISIBLE
            itemView.tv_date.text = container.context.getString(
                    R.string.purchase_date
                    , banner.startAt.byDate().formatBy("M.d")
                    , banner.endAt.byDate().formatBy("M.d")
            )
            // This is the time in milliseconds until the end date. A countdown is used only when
            // it is positive and at most one day: 90 000 ms left counts down, while a past end or
            // 25 hours left keeps the plain date range.
            val endTime =
                    banner.endAt.formatToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ").time - Calendar.getInstance().timeInMillis
            if (endTime <= 0 || endTime > DateUtils.DAY_IN_MILLIS) {
                itemView.tv_date.text = container.context.getString(
                        R.string.purchase_date
                        , banner.startAt.byDate().formatBy("M.d")
                        , banner.endAt.byDate().formatBy("M.d")
                )
            } else {
                // Ticks every second and shows the whole seconds remaining. The page keeps the
                // timer as its tag, so destroyItem cancels it with the page.
                itemView.tag = object : CountDownTimerUtil(endTime, DateUtils.SECOND_IN_MILLIS) {
                    override fun onTick(millisUntilFinished: Long) {
                        super.onTick(millisUntilFinished)
                        // Shows whole seconds remaining, so 89 500 ms shows as 89.
                        itemView.tv_date.text = container.context.getString(
                                R.string.purchase_date_count_down
                                , TimeUtils.secToTime((millisUntilFinished / 1000))
                        )
                    }
                }.start()
            }
        } else {
            itemView.tv_date.visibility = View.GONE
        }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        ((`object` as View).tag as? CountDownTimer)?.cancel()
        container.removeView(`object` as View)
    }

    override fun startCarousel() {
        if (mBannerList.size <= 1) return
        //设置当前页到 getCount/2 的整数倍
        val index = count / 2 - count / 2 % mBannerList.size
        // count / 2 is always size * 5000. For 3 banners this is page 15000, which shows banner 0
        // and leaves 15000 pages to swipe in either direction.
        pagerRef?.get()?.currentItem = index
        // Keep-silent schedules the first advance one interval after the jump.
        handler.sendEmptyMessage(AutoCarouselHandler.MSG_KEEP_SILENT)
    }

    override fun stopCarousel() {
        handler.sendEmptyMessage(AutoCarouselHandler.MSG_STOP_UPDATE)
    }

    override fun pauseCarousel() {
        pauseCarousel(carouselMillis)
    }

    /**
     * The pause length travels in msg.obj as a Long, and the handler uses it as the delay before
     * the next advance.
     */
    override fun pauseCarousel(millis: Long) {
        val message = Message.obtain()
        message.what = AutoCarouselHandler.MSG_KEEP_SILENT
        message.obj = millis
        handler.sendMessage(message)
    }

    // pages are recreated on every notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    init {
        // The banner list is still empty here, so this startCarousel call returns at once; the
        // carousel actually starts from setBanners.
        handler = AutoCarouselHandler(pagerRef, carouselMillis)
        startCarousel()
    }
}
