/*
 * Relays comment and action clicks from one feed row to the adapter's mCommentClickListener,
 * replacing the position the widget reports with the holder's adapterPosition. Comment taps and
 * long presses go to whatever listener is set. Like, comment and share actions go on only when
 * that listener is also a ListCommentClickListener, and are dropped otherwise. A null listener
 * makes every call do nothing.
 */
package com.obviro.parent.ui.home

import android.view.View
import com.obviro.parent.ui.interactive.widget.CommentClickListener
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener

class BaseViewHolderCommentListener(private val adapter: HomeFeedsAdapter, private val holder: HomeFeedsAdapter.BaseViewHolder) :ListCommentClickListener {
    override fun onCommentClick(view: View, itemPosition: Int, commPosition: Int) {
        // The itemPosition argument is ignored; adapterPosition is read when the click happens, so
        // the row's current place in the list is sent even after rows above it were added or
        // removed.
        adapter.mCommentClickListener?.onCommentClick(view, holder.adapterPosition, commPosition)
    }

    override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) {
        adapter.mCommentClickListener?.onCommentLongClick(view, holder.adapterPosition, commPosition)
    }

    override fun onActionLikeClick(position: Int, isLiked: Boolean) {
        // The like, comment and share actions need the wider listener type, so the shared listener
        // is checked first and cast only when it fits.
        if (adapter.mCommentClickListener is ListCommentClickListener) {
            (adapter.mCommentClickListener as ListCommentClickListener).onActionLikeClick(holder.adapterPosition, isLiked)
        }
    }

    override fun onActionCommentClick(view: View, position: Int) {
        if (adapter.mCommentClickListener is ListCommentClickListener) {
            (adapter.mCommentClickListener as ListCommentClickListener).onActionCommentClick(view, holder.adapterPosition)
        }
    }

    override fun onActionShareClick(view: View, position: Int) {
        if (adapter.mCommentClickListener is ListCommentClickListener) {
            (adapter.mCommentClickListener as ListCommentClickListener).onActionShareClick(view, holder.adapterPosition)
        }
    }
}
