/*
 * Builds one zoomable PhotoView page per BookImage for a ViewPager, loading each image at its
 * stored rotation and the screen width. Each page is a RelativeLayout holding the PhotoView, and
 * that layout is both added to the container and returned as the page key, which isViewFromObject
 * and destroyItem rely on. getItemPosition makes every page rebuild on notifyDataSetChanged.
 */
package com.obviro.parent.ui.image.rotate

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Priority
import com.github.chrisbanes.photoview.PhotoView
import com.obviro.library.bean.BookImage
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.loadUrl

class ImageRotatePagerAdapter(private val images: ArrayList<BookImage>?, val activity: AppCompatActivity) : PagerAdapter() {

    private var listener: OnItemClick? = null
    private var longClickListener: OnItemLongClick? = null

    fun setOnLongClickListener(listener: OnItemLongClick) {
        this.longClickListener = listener
    }

    fun setOnClickListener(listener: OnItemClick) {
        this.listener = listener
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return this.images?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Display metrics are read for each page so the load call gets the current screen width in
        // pixels.
        var metric = DisplayMetrics()
        activity.windowManager?.defaultDisplay?.getMetrics(metric)

        var url = images?.get(position)?.url.toString()
        var rotation = images?.get(position)?.rotation

        val imageView = PhotoView(activity)
        imageView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // The listener field is read at tap time, so a handler set after the page was built still
        // fires.
        imageView.setOnClickListener { listener?.onClick(url) }
        imageView.setOnLongClickListener {
            longClickListener?.onClick(url)
            // Returning true consumes the long press so it does not also fire a click.
            true
        }

        imageView.loadUrl(
            IApplication.getContext(),
            url,
            rotation = rotation?.toFloat() ?: 0f,
            priority = Priority.HIGH,
            width = metric.widthPixels
        )

        val ps = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layout = RelativeLayout(IApplication.getContext())
        layout.layoutParams = ps
        layout.addView(imageView)

        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * 这种处理方式是解决不重新生成
     *
     * @param object Any
     * @return Int
     */
    override fun getItemPosition(`object`: Any): Int {
        //返回POSITION_NONE
        return PagerAdapter.POSITION_NONE
    }

    interface OnItemClick {
        fun onClick(url: String)
    }

    interface OnItemLongClick {
        fun onClick(url: String)
    }
}
