/*
 * Shows a feed's media items as square thumbnails, three to a row, and opens a full preview on
 * tap. Each cell sizes itself from a width computed once per adapter. It shows a video badge when
 * the item carries a video and loads either the video cover or the image. The tap passes the whole
 * item list and the tapped position, so the preview starts at that item.
 */
package com.obviro.parent.ui.detail.child

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.bean.Media
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.media.MyMediaPreviewActivity
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick

class CommonMediaAdapter(internal val mContext: Activity, private val allowSave: Boolean = false)
    : BaseRecyclerListAdapter<Media>(mContext) {

    /**
     * The screen width less 48 dp, split in three. For example, a 1080 px screen with dip2px(48f)
     * returning 144 gives (1080 - 144) / 3 = 312 px per cell.
     */
    private val itemWidth = (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(48f)) / 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(mInflater.inflate(R.layout.item_common_media, parent, false))

    override fun onBindViewHolder(holder: BaseRecyclerListAdapter<Media>.ViewHolder, position: Int) = holder.bindItem(itemList[position], position)

    inner class ViewHolder(view: View) : BaseRecyclerListAdapter<Media>.ViewHolder(view) {
        override fun bindItem(item: Media, position: Int) {
            // Margin, width and height are all set on this one params object. Width and height are
            // equal, so every cell stays square.
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin = DensityUtil.dip2px(4f)
            itemView.layoutParams = layoutParams
            layoutParams.width = itemWidth
            layoutParams.height = itemWidth
            // A video item shows its cover; any other item shows its image, which may be null.
            val previewPhoto = if (item.video != null) {
                itemView.video_mark.visibility = View.VISIBLE
                item.video?.cover
            } else {
                itemView.video_mark.visibility = View.GONE
                item.image
            }
            itemView.picture.loadUrl(mContext, previewPhoto?.path, mContext.resources.getInteger(R.integer.feed_image_corner)
                    .toFloat(), placeholder = IApplication.getInstance().placeSquareCorner, rotation = previewPhoto?.rotation
                    ?: 0.0f, true)
            val path = arrayListOf<String>()
            val rotations = arrayListOf<Long>()
            itemList.filter { it.video == null }.forEach {
                path.add(it.image?.path.toString())
                rotations.add(it.image?.rotation?.toLong() ?: 0)
            }
            itemView.setClick {
                MyMediaPreviewActivity.startActivity(mContext, itemList, position, false, allowSave)
            }

        }
    }
}
