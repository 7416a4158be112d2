/*
 * Supplies a NineGridLayout with the image cells of one companion feed row. getCount reports
 * imageCount, onCreateView makes a bare ImageView, onBindView loads images[position] into it, and
 * onItemClick opens the full-screen viewer. The cells read from images while the viewer is built
 * from activityFeed.images, so the two lists are separate inputs. isErrorPhoto is a Ref, so a
 * change the caller makes after construction is seen by the next bind.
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
import java.util.ArrayList

class CompanionImageGridAdapter(private val imageCount:Int,
                                private val holder: HomeFeedsAdapter.CompanionFeedViewHolder,
                                private val activityFeed:HomeFeedContent,
                                private val adapter:HomeFeedsAdapter,
                                private val images:ArrayList<Image>,
                                private val isErrorPhoto:Ref.BooleanRef):NineGridLayout.NineGridAdapter {
    /**
     * onBindView indexes images by position, so imageCount must not exceed images.size.
     */
    override fun getCount(): Int {
        return imageCount
    }

    override fun onCreateView(): ImageView {
        return ImageView(holder.itemView.context)
    }

    /**
     * Every image URL and rotation of the feed is sent with the tapped index, so the viewer can
     * page through all of them; a null images list sends empty lists.
     */
    override fun onItemClick(view: View, index: Int) {
        val icon = ArrayList<String>()
        val rotation = ArrayList<Long>()
        activityFeed.images?.forEach {
            icon.add(it.url)
            rotation.add(it.rotation.toLong())
        }
        ViewImageActivity.openActivity(icon, rotation, index, adapter.mContext)
    }

    override fun onBindView(view: ImageView?, position: Int) {
        // With one image, no placeholder is passed, the size argument is 500 and the sixth
        // argument follows isErrorPhoto. With two or more, the square-corner placeholder, 300 and
        // true are used, so imageCount 4 gives every cell 300 and true.
        view?.loadUrl(holder.itemView.context, images[position].path,4f,
                if (imageCount == 1) null else IApplication.instance.placeSquareCorner,
                images[position].rotation,(isErrorPhoto.element||imageCount!=1),
                false,Priority.NORMAL,null,if(imageCount==1) 500 else 300,false,false,false)
    }
}
