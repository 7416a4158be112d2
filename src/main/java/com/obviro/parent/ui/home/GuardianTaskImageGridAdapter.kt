/*
 * Feeds a NineGridLayout with a guardian task row's images: the grid asks for a count, gets plain
 * ImageViews, has each bound from images, and reports taps. Binding uses the images list, but a
 * tap builds its lists from activityFeed.images instead.
 */
package com.obviro.parent.ui.home

import com.bumptech.glide.Priority
import android.view.View
import android.widget.ImageView
import com.obviro.library.bean.Image
import com.obviro.parent.bean.HomeFeedContent
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.image.view.ViewImageActivity
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.widgets.NineGridLayout
import kotlin.jvm.internal.Ref

class GuardianTaskImageGridAdapter(
        private val imageCount: Int,
        private val holder: HomeFeedsAdapter.GuardianTaskViewHolder,
        private val activityFeed: HomeFeedContent,
        private val adapter: HomeFeedsAdapter,
        private val images: java.util.ArrayList<Image>,
        private val isErrorPhoto: Ref.BooleanRef) : NineGridLayout.NineGridAdapter {
    /**
     * imageCount is given separately from images, so it must not exceed images.size or binding a
     * position will throw.
     */
    override fun getCount(): Int {
        return imageCount
    }

    override fun onCreateView(): ImageView {
        return ImageView(holder.itemView.context)
    }

    /**
     * Builds parallel url and rotation lists in the feed's order, and index selects the image
     * shown first; if activityFeed.images is null, both lists are empty.
     */
    override fun onItemClick(view: View, index: Int) {
        val urls = java.util.ArrayList<String>()
        val rotations  = java.util.ArrayList<Long>()
        activityFeed.images?.forEach { item->
            urls.add(item.url)
            rotations.add(item.rotation.toLong())
        }
        ViewImageActivity.openActivity(urls,rotations,index,adapter.mContext)
    }

    /**
     * A single image gets no placeholder and is center-cropped only when isErrorPhoto is set.
     * Several images always get the square-corner placeholder and center crop. The shared Ref is
     * read at bind time.
     */
    override fun onBindView(view: ImageView?, position: Int) {
        view?.loadUrl(
                context = holder.itemView.context,
                url = images[position].path,
                corner = 4f,
                placeholder = if(imageCount!=1) IApplication.instance.placeSquareCorner else null,
                rotation = images[position].rotation,
                centerCrop = isErrorPhoto.element || imageCount!=1,
        )
    }
}
