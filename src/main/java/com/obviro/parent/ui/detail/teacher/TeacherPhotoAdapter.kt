/*
 * Shows teacher-posted photos and videos in two-column cells, each with a button that adds the
 * item to a child's book or takes it out. bindItem sets the play icon, the AI logo and a cell
 * height sized from the media's dimensions and rotation, then calls bindItemPayload.
 * bindItemPayload shows the "new" badge when the item's key is in updatedMediaKeys and draws the
 * book button. A button tap attaches the contract view to TeacherDetailPresenter and calls
 * putInBook; a tap on the cell posts an RxBus event with the position. DiffCallback matches items
 * by id plus url or path, and compares their contents by collected state too.
 */
package com.obviro.parent.ui.detail.teacher

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.bean.Media
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.bean.teacherMediaKey
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.common.MediaType
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.Position
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.setCustomDrawable
import com.obviro.parent.widgets.dialogs.CommonDialog

class TeacherPhotoAdapter(
    private val view: TeacherDetailContract.View,
    private val mContext: Activity,
    private val feedId: String,
    private val isAiImage: Boolean = false
) : BaseRecyclerListAdapter<Media>(mContext) {

    /**
     * Both ids are read through the Preference delegate under these keys, default to an empty
     * string, and are only passed on to putInBook.
     */
    private var childId: String by Preference("childId", "")
    private var studentId: String by Preference("studentId", "")

    /**
     * Created once per adapter; the view is attached to it again on every button tap before the
     * request is sent.
     */
    private val teacherDetailPresenter: TeacherDetailPresenter =
        TeacherDetailPresenter(TeacherDetailModel)

    /**
     * Half of the screen width left after 40dp of spacing; for example, on a 1080px screen where
     * dip2px(40f) returns 120, each cell is (1080 - 120) / 2 = 480px wide.
     */
    private val itemWidth: Int =
        (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(40f)) / 2

    private val width20: Int = DensityUtil.dip2px(20f)

    private var updatedMediaKeys: Set<String> = emptySet()

    /**
     * Returns early for an equal set so no redraw happens; otherwise it marks every row changed
     * with the "updated_media" payload.
     */
    fun setUpdatedMediaKeys(keys: Set<String>) {
        if (updatedMediaKeys == keys) return
        updatedMediaKeys = keys
        notifyItemRangeChanged(0, itemCount, "updated_media")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_teacher_detail_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseRecyclerListAdapter<Media>.ViewHolder, position: Int) {
        holder.bindItem(itemList[position], position)
    }

    inner class ViewHolder(view: View) : BaseRecyclerListAdapter<Media>.ViewHolder(view) {
        private val itemImage = itemView.findViewById<ImageView>(R.id.image_teacher_detail)
        private val itemAction = itemView.findViewById<TextView>(R.id.teacher_detail_action)
        private val itemPlay = itemView.findViewById<ImageView>(R.id.ic_play)
        private val itemAiLogo = itemView.findViewById<ImageView>(R.id.iv_ai_logo)
        private val itemNewBadge = itemView.findViewById<TextView>(R.id.teacher_media_new)

        override fun bindItemPayload(item: Media, position: Int) {
            // Visible only when this item's key is in the set given to setUpdatedMediaKeys.
            itemNewBadge.isVisible = item.teacherMediaKey() in updatedMediaKeys

            //绘制 入册 操作的 按钮样式
            if (item.video != null){
                // A missing flag counts as not collected; a video is checked before its image, so
                // an item with both uses the video's flag.
                val collected = item.video?.isCollected ?: false
                updateAction(collected)
            }else if (item.image != null){
                val collected = item.image?.inBook ?: false
                updateAction(collected)
            }

            //设置 相机胶卷 入册 item 点击事件
            itemAction.setClick {
                // The position is read at tap time, not taken from bind, so it follows later
                // moves; NO_POSITION means the holder is no longer bound.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setClick
                // The item is looked up again here so the tap acts on the current list entry.
                val item = currentItems.getOrNull(position) ?: return@setClick
                val isVideo = item.video != null
                // Falls back to an empty id when the item has neither video nor image.
                val id = item.video?.id ?: item.image?.id ?: ""
                val status = if (isVideo) {
                    item.video?.isCollected ?: false
                } else {
                    item.image?.inBook ?: false
                }

                // Counts collected items across the whole list; with 9 collected, tapping an
                // uncollected item shows the limit dialog, while tapping a collected one (status
                // true) goes on to putInBook.
                val inBookNum = currentItems.filter{ it.image?.inBook ?: false || it.video?.isCollected ?: false }.size
                if (inBookNum == 9 && !status){
                    // Declared before it is built so the OK click lambda can dismiss this same
                    // dialog.
                    var dialog: CommonDialog? = null
                    dialog = CommonDialog.Builder(mContext)
                            .style(R.style.CommonDialog)
                            .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
                            .content(mContext.getString(R.string.has_max_collect))
                            .addViewClick(R.id.dialog_ok) { dialog?.dismiss() }
                            .setViewVisible(R.id.dialog_line, false)
                            .setViewVisible(R.id.dialog_cancel, false)
                            .build()
                    dialog.show()
                    return@setClick
                }

                // status is the state before the tap, and inBookNum, the position and isAiImage go
                // to the presenter with it.
                teacherDetailPresenter.attachView(view)
                teacherDetailPresenter.putInBook(
                    feedId, id,
                    if (isVideo) MediaType.VIDEO else MediaType.IMAGE,
                    childId, studentId,
                    status, inBookNum, position, isAiImage
                )
            }
        }

        override fun bindItem(item: Media, position: Int) {
            // A video uses its cover and shows the play icon; an image uses its own data, which
            // gives the size, rotation and path below.
            val image = if (item.video != null) {
                itemPlay.isVisible = true
                item.video?.cover
            } else {
                itemPlay.isVisible = false
                item.image
            }

            // Called here so a full bind also sets the badge and the button.
            bindItemPayload(item, position)

            if (image != null) {
                // Cell height keeps the media's aspect ratio at itemWidth, with sides swapped for
                // rotation.
                itemImage.layoutParams.height = teacherPhotoHeight(
                    image.width,
                    image.height,
                    image.rotation,
                    itemWidth,
                )
                itemImage.loadUrl(
                    itemView.context,
                    image.path,
                    placeholder = IApplication.getInstance().placePic,
                    rotation = image.rotation,
                )

                // The click event carries the tap-time position and the isAiImage flag.
                itemView.setOnClickListener {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val dataMap2Event = hashMapOf<String, Any>(
                        "position" to position,
                        "isAiImage" to isAiImage
                    )
                    RxBus.get().post(CommonEvent(CommonEvent.OpenActionBookEvent, dataMap2Event))
                }
            }

            // The AI logo depends only on the adapter's constructor flag, not on the item.
            if (isAiImage){
                itemAiLogo.isVisible = true
            }else{
                itemAiLogo.isVisible = false
            }

        }

        /**
         * Sets the button's label and a 20dp left icon for the collected or the uncollected state.
         */
        private fun updateAction(collected: Boolean) {
            if (collected) {
                itemAction.text = mContext.getString(R.string.has_in_book)
                itemAction.setCustomDrawable(
                    R.drawable.ic_big_already_in_book,
                    Position.LEFT,
                    width20,
                    width20
                )

            } else {
                itemAction.text = mContext.getString(R.string.put_in_book)
                itemAction.setCustomDrawable(
                    R.drawable.ic_big_put_in_book,
                    Position.LEFT,
                    width20,
                    width20
                )
            }
        }
    }

    /**
     * Compares an old and a new Media list so a list update can be sent as item moves and changes.
     */
    class DiffCallback(
        private val oldItems: ArrayList<Media>,
        private val newItems: ArrayList<Media>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newItem = newItems[newItemPosition]
            val oldItem = oldItems[oldItemPosition]
            // Items match only when both are videos with the same id and url, or both are images
            // with the same id and path; a video against an image gives false.
            when {
                oldItem.video != null && newItem.video != null -> {
                    return oldItem.video?.id == newItem.video?.id && oldItem.video?.url == newItem.video?.url
                }
                oldItem.image != null && newItem.image != null -> {
                    return oldItem.image?.id == newItem.image?.id && oldItem.image?.path == newItem.image?.path
                }
                else -> {
                    return false
                }
            }
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Adds the collected flag for videos, and the rotation and inBook flag for images, so
         * toggling the book state counts as a content change.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newItem = newItems[newItemPosition]
            val oldItem = oldItems[oldItemPosition]
            when {
                oldItem.video != null && newItem.video != null -> {
                    return oldItem.video?.id == newItem.video?.id && oldItem.video?.url == newItem.video?.url && oldItem.video?.isCollected == newItem.video?.isCollected
                }
                oldItem.image != null && newItem.image != null -> {
                    return oldItem.image?.id == newItem.image?.id && oldItem.image?.path == newItem.image?.path && oldItem.image?.rotation == newItem.image?.rotation && oldItem.image?.inBook == newItem.image?.inBook
                }
                else -> {
                    return false
                }
            }
        }
    }
}
