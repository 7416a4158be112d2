/*
 * Binds companion edges to card views in a RecyclerView, with the last position reserved for a
 * footer. A card is either a placeholder (faked), which shows a cover and an "update soon" title
 * and has no click handlers, or a real companion whose image, title and ability come from its
 * fragment. Clicking a real card reports it to onCardClick and rebuilds its node as read.
 * bindItemPayload then re-applies the state-dependent parts: action visibility, publish time and a
 * colour filter chosen by the finished flag. View lookups go through private extension properties
 * that bind the item layout on every access.
 */
package com.obviro.parent.ui.accompany.list

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatTextView

import com.obviro.library.api.Config
import com.obviro.library.api.fragment.CompanionDetailFragment
import com.obviro.library.api.fragment.CompanionFragment
import com.obviro.parent.R
import com.obviro.parent.bean.CompanionEdge
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemAccompaniesCardBinding
import com.obviro.parent.utils.loadUrl

/**
 * onCardClick fires for taps on the whole card or its view action; onCardRecord fires only from
 * the record action.
 */
class AccompaniesCardAdapter(private val mContext: Context, private val onCardClick: (companion: CompanionFragment) -> Unit, private val onCardRecord: (companion: CompanionFragment) -> Unit) : BaseRecyclerListAdapter<CompanionEdge>(mContext) {

    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<CompanionEdge>.ViewHolder {
        // Footer rows use their own layout and a holder that binds nothing.
        if (viewType == TYPE_FOOTER) {
            val view = mInflater.inflate(R.layout.item_accompanies_footer, parent, false)
            return FooterHolder(view)
        }
        val view = mInflater.inflate(R.layout.item_accompanies_card, parent, false)
        return ViewHolder(view)
    }

    // The last position is always the footer
    override fun getItemViewType(position: Int): Int {
        // For example, with itemCount 5, positions 0 to 3 are cards and position 4 is the footer.
        return if (position == itemCount -1) TYPE_FOOTER else TYPE_ITEM
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<CompanionEdge>.ViewHolder(itemView) {
        override fun bindItem(item: CompanionEdge, position: Int) {
            // Placeholders clear all three listeners, because a recycled holder may still carry
            // handlers from a real card bound earlier.
            if (item.faked) {
                itemView.card_fake_cover.visibility = View.VISIBLE
                itemView.card_title.text = mContext.getString(R.string.update_soon)
                itemView.card_action_record.setOnClickListener(null)
                itemView.card_action_view.setOnClickListener(null)
                itemView.setOnClickListener(null)
            } else {
                itemView.card_fake_cover.visibility = View.GONE
                val fragment: CompanionFragment = item.node.fragments().companionFragment()
                itemView.card_img.loadUrl(mContext, fragment.image()?.url())
                itemView.card_title.text = fragment.title()
                itemView.card_type.text = fragment.ability()
                // The type label is hidden when ability is null or empty; comparing with true
                // turns a null result into false.
                itemView.card_type.visibility = if (fragment.ability()?.isNotEmpty() == true) View.VISIBLE else View.GONE

                itemView.card_action_record.setOnClickListener {
                    onCardRecord.invoke(fragment)
                }

                itemView.card_action_view.setOnClickListener {
                    onCardClick.invoke(fragment)
                    // The position is the one captured at bind time, and it is passed on to
                    // bindItemPayload.
                    markRead(item, position)
                }
                itemView.setOnClickListener {
                    onCardClick.invoke(fragment)
                    markRead(item, position)
                }
            }
            // The payload step runs on a full bind too, so state-dependent views are set in one
            // place; for placeholders it returns early.
            bindItemPayload(item, position)
        }

        // Replaces the node with a copy flagged as read, then refreshes the item
        private fun markRead(item: CompanionEdge, position: Int) {
            // Only fragments, isFinished and finishedAt are carried over, isRead is forced to
            // true, and the typename is fixed as "companion".
            item.node = CompanionDetailFragment.builder()
                    .__typename("companion")
                    .fragments(item.node.fragments())
                    .isRead(true)
                    .isFinished(item.node.isFinished)
                    .finishedAt(item.node.finishedAt())
                    .build()
            // Views are updated in place without notifying the adapter, so the view action hides
            // and, for unfinished cards, the record action appears.
            bindItemPayload(item, position)
        }

        override fun bindItemPayload(item: CompanionEdge, position: Int) {
            super.bindItemPayload(item, position)
            if (item.faked) return
            itemView.card_publish_time.text = mContext.getString(R.string.light_accompany, item.node.finishedAt())
            // Unread cards show only the view action. Read, unfinished cards show only the record
            // action. Read, finished cards show neither.
            itemView.card_action_view.visibility = if (item.node.isRead) View.GONE else View.VISIBLE
            itemView.card_action_record.visibility = if (!item.node.isFinished && item.node.isRead) View.VISIBLE else View.GONE
            // The publish time text is set even when hidden; it shows only when the card is
            // finished and finishedAt is non-empty.
            val showPublishTime: Boolean = item.node.isFinished && !item.node.finishedAt().isNullOrEmpty()
            itemView.card_publish_time.visibility = if (showPublishTime) View.VISIBLE else View.GONE
            // Finished and unfinished cards get different colour matrices from Config, applied to
            // the image on every payload bind.
            val cf: ColorFilter = if (item.node.isFinished) {
                ColorMatrixColorFilter(ColorMatrix(Config.COLORMATRIX_CHUAN_TONG))
            } else {
                ColorMatrixColorFilter(ColorMatrix(Config.COLORMATRIX_HUAI_JIU))
            }
            itemView.card_img.colorFilter = cf
        }
    }

    inner class FooterHolder(itemView: View) : BaseRecyclerListAdapter<CompanionEdge>.ViewHolder(itemView) {
        /**
         * The footer layout is static, so binding does nothing.
         */
        override fun bindItem(item: CompanionEdge, position: Int) {
        }
    }

}

// Card views resolved through the item's view binding
private val View.card_action_record: TextView
    get() = ItemAccompaniesCardBinding.bind(this).cardActionRecord

/**
 * Every access calls bind again, so one payload pass repeats the binding lookup once per property
 * read.
 */
private val View.card_action_view: TextView
    get() = ItemAccompaniesCardBinding.bind(this).cardActionView

private val View.card_fake_cover: TextView
    get() = ItemAccompaniesCardBinding.bind(this).cardFakeCover

private val View.card_img: ImageView
    get() = ItemAccompaniesCardBinding.bind(this).cardImg

private val View.card_publish_time: TextView
    get() = ItemAccompaniesCardBinding.bind(this).cardPublishTime

private val View.card_title: EmojiAppCompatTextView
    get() = ItemAccompaniesCardBinding.bind(this).cardTitle

private val View.card_type: TextView
    get() = ItemAccompaniesCardBinding.bind(this).cardType
