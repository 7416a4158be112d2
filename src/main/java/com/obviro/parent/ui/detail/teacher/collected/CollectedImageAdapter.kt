/*
 * Shows collected photos and videos as rounded thumbnails in a RecyclerView, with a play icon on
 * video rows and a delete icon that removes the item from the collection. Tapping delete asks for
 * confirmation through a dialog only until the user first answers it, which is recorded in a
 * stored preference flag. After that, deletes run straight away. Each removal calls the
 * presenter's putInBook with isDelete set, passing the collected count taken before removal, and
 * then drops the row from the local list. DiffCallback matches rows by media id plus url or path,
 * and it never treats contents as equal.
 */
package com.obviro.parent.ui.detail.teacher.collected

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.bean.Image
import com.obviro.library.bean.Media
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.common.MediaType
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.detail.teacher.TeacherDetailContract
import com.obviro.parent.ui.detail.teacher.TeacherDetailModel
import com.obviro.parent.ui.detail.teacher.TeacherDetailPresenter
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.widgets.dialogs.CommonDialog

/**
 * Class: Collected image adapter.
 */
class CollectedImageAdapter(private val mContext: Activity,
                            private val view: TeacherDetailContract.View,
                            private val feedId: String) : BaseRecyclerListAdapter<Media>(mContext) {

    /**
     * Each adapter builds its own presenter; the view is attached to it just before each delete
     * request rather than here.
     */
    private val presenter = TeacherDetailPresenter(TeacherDetailModel)

    /**
     * Receives the bind-time index of a tapped row; only one listener is held, and a later
     * setItemClickListener call replaces it.
     */
    interface ItemClickListener {
        fun onClick(position: Int)
    }

    private var itemClickListener: ItemClickListener? = null

    //Data in Preference
    private var childId by Preference("childId", "")
    private var studentId by Preference("studentId", "")
    /**
     * Becomes true once either dialog button is pressed, after which deletes skip confirmation.
     */
    private var isDisplayedCancelCollectDialog by Preference("isDisplayedCancelCollectDialog", false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_collected_image, parent, false)
        return ViewHolder(view)
    }

    /**
     * The holder is declared as the base type, so bindItem dispatches to the inner ViewHolder
     * override below.
     */
    override fun onBindViewHolder(holder: BaseRecyclerListAdapter<Media>.ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bindItem(item, position)
    }

    /**
     * Inner class: ViewHolder. Display data.
     */
    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Media>.ViewHolder(itemView) {

        /**
         * A video takes precedence over an image, and its cover is shown instead. When neither is
         * set, the path passed to loadUrl is null and rotation falls back to 0.
         */
        override fun bindItem(item: Media, position: Int) {
            val image: Image?
            if (item.video != null) {
                itemView.ic_play.visibility = View.VISIBLE
                image = item.video?.cover
            } else {
                itemView.ic_play.visibility = View.GONE
                image = item.image
            }
            itemView.item_iv_collected_image.loadUrl(
                    mContext,
                    url = image?.path,
                    corner = 4f,
                    rotation = image?.rotation ?: 0f
            )

            itemView.item_iv_delete_image?.setOnClickListener {
                displayCancelCollectDialog(item, position)
            }

            // The lambda captures position as it was at bind time.
            itemView.setOnClickListener {
                itemClickListener?.onClick(position)
            }
        }

        private fun displayCancelCollectDialog(item: Media, position: Int) {
            if (!isDisplayedCancelCollectDialog) {
                // The variable is declared before building so the button lambdas can refer to it
                // and dismiss the dialog once build has assigned it.
                var dialog: CommonDialog? = null
                dialog = CommonDialog.Builder(mContext)
                        .style(R.style.CommonDialog)
                        .width((IApplication.instance.resources.displayMetrics.widthPixels * 0.7).toInt())
                        .content(mContext.getString(R.string.submit_cancel_collect_image))
                        .addViewClick(R.id.dialog_cancel) {
                            dialog?.dismiss()
                            isDisplayedCancelCollectDialog = true
                        }
                        .addViewClick(R.id.dialog_ok) {
                            dialog?.dismiss()
                            isDisplayedCancelCollectDialog = true

                            cancelCollect(item, position)
                        }
                        .build()
                dialog.show()

            } else {
                cancelCollect(item, position)
            }
        }

        private fun cancelCollect(item: Media, position: Int) {
            // The count is taken before the row is removed, so it is the collection size prior to
            // this delete.
            val collectedImages = currentItems
                    .filter {
                        it.image?.inBook ?: false ||
                                it.video?.isCollected ?: false
                    }
            val collectedImageCount = collectedImages.count()
            // The image id is checked first, then the video id, and an empty string is used when
            // neither exists.
            val imageId = if (item.image != null) item.image?.id ?: ""
            else if (item.video != null) item.video?.id ?: "" else ""
            presenter.attachView(view)
            presenter.putInBook(
                    feedId = feedId,
                    mediaId = imageId,
                    mediaType = if (item.video != null) MediaType.VIDEO
                    else MediaType.IMAGE,
                    childId = childId,
                    studentId = studentId,
                    isDelete = true,
                    originCollectedSize = collectedImageCount,
                    position = position
            )

            // Removal uses adapterPosition, the holder's current index, and the bounds check skips
            // it when that index is -1 or outside the list.
            if (adapterPosition >= 0 && adapterPosition < itemList.size) {
                removeAt(adapterPosition)
            }
        }
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Class: DiffCallback.
     * Compute the difference between two lists.
     */
    class DiffCallback(private val oldItems: ArrayList<Media>,
                       private val newItems: ArrayList<Media>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Two rows match only if both are videos with equal id and url, or both are images with
         * equal id and path. Mixed or empty pairs never match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return when {
                oldItems[oldItemPosition].video != null &&
                        newItems[newItemPosition].video != null -> {
                    oldItems[oldItemPosition].video?.id == newItems[newItemPosition].video?.id &&
                            oldItems[oldItemPosition].video?.url == newItems[newItemPosition].video?.url
                }
                oldItems[oldItemPosition].image != null &&
                        newItems[newItemPosition].image != null -> {
                    oldItems[oldItemPosition].image?.id == newItems[newItemPosition].image?.id &&
                            oldItems[oldItemPosition].image?.path == newItems[newItemPosition].image?.path
                }
                else -> false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Always false, so every matched pair is reported as changed and rebound.
            return false
        }
    }

}
