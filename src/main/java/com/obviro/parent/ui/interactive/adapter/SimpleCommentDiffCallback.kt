/*
 * Tells DiffUtil how two snapshots of comment lists differ: items match by id, and a matched pair
 * counts as unchanged only when its content, creator and target fields are equal.
 */
package com.obviro.parent.ui.interactive.adapter

import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.bean.Comment
import java.util.ArrayList

class SimpleCommentDiffCallback(private val olds: ArrayList<Comment>, private val news: ArrayList<Comment>): DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return olds[oldItemPosition].id == news[newItemPosition].id
    }

    override fun getOldListSize(): Int {
        return olds.size
    }

    override fun getNewListSize(): Int {
        return news.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = olds[oldItemPosition]
        val new = news[newItemPosition]
        if (old.content != new.content){
            return false
        }
        if (old.creatorId != new.creatorId){
            return false
        }
        if (old.creatorName != new.creatorName){
            return false
        }
        if (old.creatorAvatar != new.creatorAvatar){
            return false
        }
        // Fields not compared here, such as createAt, can change without the item being treated as
        // changed.
        return old.targetName == new.targetName
    }
}
