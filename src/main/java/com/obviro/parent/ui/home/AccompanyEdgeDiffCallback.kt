/*
 * A DiffUtil callback that compares an old and a new snapshot of CompanionEdge lists, so
 * RecyclerView updates can be worked out. DiffUtil reads both sizes and matches rows with
 * areItemsTheSame. It calls areContentsTheSame only for pairs judged to be the same item, to
 * decide whether that row needs rebinding.
 */
package com.obviro.parent.ui.home

import androidx.recyclerview.widget.DiffUtil

import com.obviro.parent.bean.CompanionEdge

import java.util.ArrayList

class AccompanyEdgeDiffCallback(private val oldItems: ArrayList<CompanionEdge>,
                                private val newItems: ArrayList<CompanionEdge>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Two edges count as the same item when their companionFragment ids are equal, whatever
        // their other fields hold.
        return oldItem.node.fragments().companionFragment().id() == newItem.node.fragments().companionFragment().id()
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Contents match only if all of these are equal: title, content, sceneTitle, image url,
        // isRead, isFinished, finishedAt, h5Url and backgroundColor. For example, isRead flipping
        // from false to true marks the row changed. A null image on both sides compares equal.
        return oldItem.node.fragments().companionFragment().title() == newItem.node.fragments().companionFragment().title()
                && oldItem.node.fragments().companionFragment().content() == newItem.node.fragments()
            .companionFragment().content()
                && oldItem.node.fragments().companionFragment().sceneTitle() == newItem.node.fragments()
            .companionFragment().sceneTitle()
                && oldItem.node.fragments().companionFragment().image()?.url() == newItem.node.fragments()
            .companionFragment().image()?.url()
                && oldItem.node.isRead == newItem.node.isRead
                && oldItem.node.isFinished == newItem.node.isFinished
                && oldItem.node.finishedAt() == newItem.node.finishedAt()
                && oldItem.node.fragments().companionFragment().h5Url() == newItem.node.fragments().companionFragment()
            .h5Url()
                && oldItem.node.fragments().companionFragment().backgroundColor() == newItem.node.fragments()
            .companionFragment().backgroundColor()
    }

}
