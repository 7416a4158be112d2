/*
 * Shows a circular avatar with an optional frame image drawn on top of it, larger than the avatar
 * and centered on it. bind loads the avatar and hands the frame URL to bindBorder, which records
 * that URL and drives the frame's visibility from Glide's load callbacks: hidden while loading,
 * shown on success, removed on failure or when no URL is given. onMeasure sizes the avatar to the
 * content area and the frame to BORDER_SCALE times that size. onLayout then centers the frame over
 * the avatar, so the frame spills past the avatar's edges.
 */
package com.obviro.parent.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obviro.parent.utils.loadUrl
import kotlin.math.roundToInt

// 暂只实现单层头像框的展示
class AvatarBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val avatarView = ImageView(context)
    /**
     * Added after the avatar so it is drawn above it; it starts GONE until a non-blank frame URL
     * is bound.
     */
    private val borderView = ImageView(context)
    /**
     * Latest frame URL passed to bindBorder; the load callbacks compare their model against it, so
     * a result from an earlier URL cannot change the frame's visibility after a newer bind.
     */
    private var currentBorderUrl: String? = null

    init {
        // The frame is measured larger than the content area, so children must be allowed to draw
        // into the padding and outside this view's bounds.
        clipChildren = false
        clipToPadding = false

        avatarView.isClickable = false
        avatarView.isFocusable = false
        avatarView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        borderView.isClickable = false
        borderView.isFocusable = false
        borderView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        borderView.scaleType = ImageView.ScaleType.FIT_CENTER
        borderView.visibility = View.GONE

        addView(avatarView)
        addView(borderView)
    }

    fun bind(
        avatarUrl: String?,
        avatarBorderUrl: String?,
        placeholder: Bitmap? = null
    ) {
        // The avatar goes through the project's loadUrl extension with circleCrop set, while the
        // frame is loaded separately by bindBorder.
        avatarView.loadUrl(
            context = context,
            url = avatarUrl,
            placeholder = placeholder,
            circleCrop = true
        )
        bindBorder(avatarBorderUrl)
    }

    /**
     * Cancels both Glide requests and empties both images; resetting currentBorderUrl means a late
     * frame callback no longer matches and leaves visibility alone.
     */
    fun clear() {
        currentBorderUrl = null
        Glide.with(avatarView).clear(avatarView)
        avatarView.setImageDrawable(null)
        Glide.with(borderView).clear(borderView)
        borderView.setImageDrawable(null)
        borderView.visibility = View.GONE
    }

    private fun bindBorder(url: String?) {
        currentBorderUrl = url
        // Cancels any frame load still running before a new one starts, so an earlier image cannot
        // land in the view after this call.
        Glide.with(borderView).clear(borderView)
        borderView.setImageDrawable(null)
        if (url.isNullOrBlank()) {
            borderView.visibility = View.GONE
            return
        }

        // INVISIBLE keeps the frame hidden until its drawable is ready, and the callbacks below
        // decide between VISIBLE and GONE.
        borderView.visibility = View.INVISIBLE
        Glide.with(borderView)
            .asDrawable()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (currentBorderUrl == model) {
                        borderView.visibility = View.GONE
                    }
                    // Returning false lets Glide go on with its normal failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (currentBorderUrl == model) {
                        borderView.visibility = View.VISIBLE
                    }
                    // Returning false lets Glide put the drawable into borderView as usual.
                    return false
                }
            })
            .into(borderView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)

        // Content area after padding, clamped at zero so a size smaller than the padding gives no
        // negative spec.
        val avatarWidth = (width - paddingLeft - paddingRight).coerceAtLeast(0)
        val avatarHeight = (height - paddingTop - paddingBottom).coerceAtLeast(0)
        avatarView.measure(
            MeasureSpec.makeMeasureSpec(avatarWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(avatarHeight, MeasureSpec.EXACTLY)
        )

        // For a 100 by 100 content area the frame is measured at 114 by 114.
        val borderWidth = (avatarWidth * BORDER_SCALE).roundToInt()
        val borderHeight = (avatarHeight * BORDER_SCALE).roundToInt()
        borderView.measure(
            MeasureSpec.makeMeasureSpec(borderWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(borderHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val avatarLeft = paddingLeft
        val avatarTop = paddingTop
        val avatarRight = width - paddingRight
        val avatarBottom = height - paddingBottom
        avatarView.layout(avatarLeft, avatarTop, avatarRight, avatarBottom)

        // Centering uses measured sizes: with a 100px avatar and a 114px frame the offset is (100
        // - 114) / 2 = -7, so the frame sticks out 7px on each side.
        val borderLeft = avatarLeft +
            (avatarView.measuredWidth - borderView.measuredWidth) / 2
        val borderTop = avatarTop +
            (avatarView.measuredHeight - borderView.measuredHeight) / 2
        borderView.layout(
            borderLeft,
            borderTop,
            borderLeft + borderView.measuredWidth,
            borderTop + borderView.measuredHeight
        )
    }

    /**
     * Restarts an animated frame drawable when the view returns to a window; onDetachedFromWindow
     * stops it again before the view leaves.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (borderView.drawable as? Animatable)?.start()
    }

    override fun onDetachedFromWindow() {
        (borderView.drawable as? Animatable)?.stop()
        super.onDetachedFromWindow()
    }

    private companion object {
        /**
         * Ratio of frame size to avatar size on each axis.
         */
        const val BORDER_SCALE = 1.14f
    }
}
