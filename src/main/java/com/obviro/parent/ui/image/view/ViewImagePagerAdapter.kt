/*
 * Builds one full-screen zoomable image page per URL for a ViewPager, using a rotation taken from
 * a parallel list at the same position. Each page is a RelativeLayout holding the photo view and a
 * view-original button. When a page is built, the file cache is asked for a stored original;
 * otherwise a screen-width version of the URL is loaded. Tapping the button downloads the original
 * into the cache, shows progress as text, then swaps in the local file. Click and long-click
 * listeners set on the adapter receive the page's URL, and the long click also receives its
 * rotation.
 */
package com.obviro.parent.ui.image.view

import android.annotation.SuppressLint
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Priority
import com.github.chrisbanes.photoview.PhotoView
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.DataListener
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.SingleCallback
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.Kid17PhotoView
import java.util.ArrayList

/**
 * getCount uses the size of imageUrls while instantiateItem reads rotations[position], so
 * rotations needs at least as many entries as imageUrls.
 */
class ViewImagePagerAdapter(
    private val imageUrls: ArrayList<String>,
    private val rotations: ArrayList<Int>,
    val activity: AppCompatActivity,
) :
    PagerAdapter() {
    /**
     * The page's click lambda reads this field at tap time, so a listener set after pages exist
     * still receives clicks.
     */
    var listener: OnItemClick? = null
    private var longClickListener: OnItemLongClick? = null

    fun setOnLongClickListener(listener: OnItemLongClick) {
        this.longClickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setOnClickListener(listener: OnItemClick) {
        this.listener = listener
    }

    /**
     * The key returned by instantiateItem is the page's RelativeLayout itself, so identity
     * comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return imageUrls.size
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The width from these metrics is passed to the reduced-size load used when no cached
        // original exists.
        val metrics = DisplayMetrics()
        activity.windowManager?.defaultDisplay?.getMetrics(metrics)

        val url = imageUrls[position]
        val rotation = rotations[position]
        val imageView = Kid17PhotoView(activity)
        // The photo view's exit callback closes the whole activity, not just this page.
        imageView.setOnExitListener {
            activity.finish()
        }
        imageView.layoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        imageView.setOnClickListener { listener?.onClick(url) }
        // Returning true consumes the long press, so the tap listener is not also fired.
        imageView.setOnLongClickListener {
            longClickListener?.onClick(url, rotation)
            true
        }
        val lookOriginImageView = TextView(IApplication.getContext())
        // The button is 64 by 28 dp, pinned to the bottom-start corner with 16 dp margins.
        val lookImageParam = RelativeLayout.LayoutParams(
            DensityUtil.dip2px(64f),
            DensityUtil.dip2px(28f)
        )
        lookImageParam.addRule(RelativeLayout.ALIGN_PARENT_START)
        lookImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lookImageParam.marginStart = DensityUtil.dip2px(16f)
        lookImageParam.bottomMargin = DensityUtil.dip2px(16f)
        lookOriginImageView.layoutParams = lookImageParam
        lookOriginImageView.text = IApplication.getContext().getString(R.string.look_origin_image)
        lookOriginImageView.textSize = 13f
        lookOriginImageView.setTextColor(
            ContextCompat.getColor(
                IApplication.getContext(),
                R.color.color_white
            )
        )
        lookOriginImageView.setBackgroundResource(R.drawable.bg_concer_4_75000000)
        lookOriginImageView.gravity = Gravity.CENTER
        lookOriginImageView.setClick {
            // Disabling blocks a second tap from starting another download of the same URL until
            // the failure callback re-enables it.
            lookOriginImageView.isEnabled = false
            FileUtils.saveImageToCache(IApplication.getContext(), url, object : SingleCallback<String, Int> {
                override fun onSingleCallback(path: String, percent: Int) {
                    // Download callbacks can arrive after the page was removed (destroyItem detaches
                    // the page from its container) or the activity is closing; views of such pages
                    // are left untouched.
                    if (!activity.isFinishing && !activity.isDestroyed && imageView.parent?.parent != null) {

                        // Below 100 only the label changes, for example percent 42 is formatted
                        // into the percent string. At 100, path names the cached file, which is
                        // loaded at full resolution with the same rotation, and the button is
                        // hidden.
                        if (percent < 100) {
                            @SuppressLint("StringFormatInvalid")
                            val format = String.format(
                                IApplication.getContext().getString(R.string.percent), percent
                            )
                            lookOriginImageView.text = format
                        } else {
                            imageView.loadUrl(
                                IApplication.getContext(),
                                path,
                                rotation = rotation.toFloat(),
                                priority = Priority.HIGH,
                                isLoadOriginImage = true,
                            )
                            lookOriginImageView.visibility = View.GONE
                        }
                    }
                }
            }, {
                // Failure restores the button's initial state, enabled with its original label, so
                // the user can retry.
                if (!activity.isFinishing && !activity.isDestroyed && imageView.parent?.parent != null) {
                    lookOriginImageView.isEnabled = true
                    lookOriginImageView.text =
                        IApplication.getContext().getString(R.string.look_origin_image)
                    lookOriginImageView.visibility = View.VISIBLE
                    ToastUtils.toast(IApplication.getContext().getString(R.string.origin_image_load_failed))
                }
            })
        }
        // A non-blank result is treated as the path of a cached original; a blank one falls back
        // to the remote URL at screen width.
        FileUtils.getImageFromCache(
            IApplication.getContext(),
            url,
            object : DataListener<String> {
                override fun onComplete(t: String) {
                    if (t.isNotBlank()) {
                        imageView.loadUrl(
                            IApplication.getContext(),
                            t,
                            priority = Priority.HIGH,
                            rotation = rotation.toFloat(),
                            isLoadOriginImage = true
                        )
                        lookOriginImageView.visibility = View.GONE
                    } else {
                        imageView.loadUrl(
                            IApplication.getContext(), url,
                            width = metrics.widthPixels,
                            priority = Priority.HIGH,
                            rotation = rotation.toFloat()
                        )
                        lookOriginImageView.visibility = View.VISIBLE
                    }
                }
            })
        // Strings that do not match the web URL pattern hide the button. If the cache callback
        // runs after this line, its visibility choice replaces this one.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            lookOriginImageView.visibility = View.VISIBLE
        } else {
            lookOriginImageView.visibility = View.GONE
        }
        val relativeLayout = RelativeLayout(IApplication.getContext())
        relativeLayout.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The photo view must stay at index 0, because destroyItem reads it back with
        // getChildAt(0).
        relativeLayout.addView(imageView, 0)
        relativeLayout.addView(lookOriginImageView, 1)
        container.addView(relativeLayout)

        return relativeLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val relativeLayout = `object` as RelativeLayout?
        val imageView = relativeLayout?.getChildAt(0) as PhotoView?
        imageView?.setImageBitmap(null)
        container.removeView(`object` as View?)
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping existing
     * ones.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    interface OnItemClick {
        fun onClick(url: String)
    }

    interface OnItemLongClick {
        /**
         * The rotation passed is the page's entry from the rotations list, as an integer.
         */
        fun onClick(url: String, rotation: Int)
    }
}
