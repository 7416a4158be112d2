/*
 * DiffUtil callback over two HomeCompanion list snapshots. It treats items as the same entry when
 * their ids match, and as unchanged when a fixed set of display fields all match.
 */
package com.obviro.parent.ui.accompany

import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.model.HomeCompanion

class AccompanyDiffCallback(
    private val oldItems: ArrayList<HomeCompanion>,
    private val newItems: ArrayList<HomeCompanion>
) : DiffUtil.Callback() {

    /**
     * Equal ids, including two null ids, count as the same item; the contents check then decides
     * whether that item is rebound.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Only the fields listed here are compared, so a change to any other HomeCompanion field gives
     * no rebind. Image is compared by its url through a safe call, so two null images match. A
     * null image also matches an image whose url is null.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].title == newItems[newItemPosition].title &&
                oldItems[oldItemPosition].content == newItems[newItemPosition].content &&
                oldItems[oldItemPosition].sceneTitle == newItems[newItemPosition].sceneTitle &&
                oldItems[oldItemPosition].ability == newItems[newItemPosition].ability &&
                oldItems[oldItemPosition].image?.url == newItems[newItemPosition].image?.url &&
                oldItems[oldItemPosition].readsCount == newItems[newItemPosition].readsCount &&
                oldItems[oldItemPosition].isRead == newItems[newItemPosition].isRead &&
                oldItems[oldItemPosition].isFinished == newItems[newItemPosition].isFinished &&
                oldItems[oldItemPosition].finishedAt == newItems[newItemPosition].finishedAt &&
                oldItems[oldItemPosition].h5Url == newItems[newItemPosition].h5Url &&
                oldItems[oldItemPosition].backgroundColor == newItems[newItemPosition].backgroundColor
    }
}
