/*
 * Shows Event rows plus one footer row after them, using a footer view the caller passes in. The
 * adapter reports one more item than itemList holds and treats the last position as the footer, so
 * only event positions are bound through the base adapter. Each event row shows its texts and
 * draws one solid star per point of its rating.
 */
package com.obviro.parent.ui.evaluation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.library.bean.Event
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter

class ReportEventAdapter(context: Context, private val footerView: View) : BaseRecyclerListAdapter<Event>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The footer holder always wraps the same supplied view instance.
        return if (viewType == FOOTER) {
            FooterHolder(footerView)
        } else {
            val view = mInflater.inflate(R.layout.item_evaluation_event_star_3, parent, false)
            EventHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerListAdapter<Event>.ViewHolder, position: Int) {
        // Only event rows reach the base bind, because the footer has no Event behind it.
        if (getItemViewType(position) == EVENT) {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With two events itemCount is 3, so position 2 is the footer; an empty list shows only
        // the footer.
        if (position == itemCount - 1) {
            return FOOTER
        }
        return EVENT
    }

    override fun getItemCount(): Int {
        return itemList.size + 1
    }

    open inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Event>.ViewHolder(itemView) {
        override fun bindItem(item: Event, position: Int) {

        }
    }

    inner class FooterHolder(itemView: View) : ViewHolder(itemView)

    inner class EventHolder(itemView: View) : ViewHolder(itemView) {

        private val title = itemView.findViewById<TextView>(R.id.title)
        private val subTitle = itemView.findViewById<TextView>(R.id.subTitle)
        private val content = itemView.findViewById<TextView>(R.id.content)
        private val ratingBar = itemView.findViewById<LinearLayout>(R.id.rating_bar)

        override fun bindItem(item: Event, position: Int) {
            title.text = item.title
            subTitle.text = item.subTitle
            content.text = item.content
            // Recycled holders still carry the previous row's stars, so they are cleared first;
            // star 3 adds three images, and zero or less adds none.
            ratingBar.removeAllViews()
            for (i in 0 until item.star) {
                val img = ImageView(itemView.context)
                img.setImageResource(R.drawable.ic_star_solid)
                ratingBar.addView(img)
            }
        }

    }

    companion object {
        const val EVENT = 10121
        const val FOOTER = 10122
    }

}
