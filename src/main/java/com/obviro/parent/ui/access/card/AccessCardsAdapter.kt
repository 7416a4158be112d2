/*
 * Shows a student's access cards in a RecyclerView list and opens AccessCardActivity when a row is
 * tapped. The base adapter inflates rows through mInflater, and CardViewHolder fills each row with
 * the kindergarten name and the formatted card number. DiffCallback compares an old and a new
 * list: rows match by card number, and their contents match by kindergarten name. The private View
 * helpers at the end of the file look up the row's TextViews through ItemAccessCardBinding.
 */
package com.obviro.parent.ui.access.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.api.AccessCardsQuery
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemAccessCardBinding

import java.util.ArrayList

class AccessCardsAdapter(val context: Context)  : BaseRecyclerListAdapter<AccessCardsQuery.AccessCard>(context){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<AccessCardsQuery.AccessCard>.ViewHolder {
        // Passing false for attach leaves the RecyclerView to add the row to the parent itself.
        val view = mInflater.inflate(R.layout.item_access_card,parent,false)
        return CardViewHolder(view)
    }


    inner class CardViewHolder(itemView: View) : BaseRecyclerListAdapter<AccessCardsQuery.AccessCard>.ViewHolder(itemView){

        override fun bindItem(item: AccessCardsQuery.AccessCard, position: Int) {
            // The name is read once and used for both the label and the click target.
            val kdName = item.kindergarten().name()
            itemView.kindergartenNameView().text = kdName
            itemView.cardNumberView().text = context.getString(R.string.access_card_number,item.number())
            // The listener is set again on every bind, so a recycled row opens the card it
            // currently shows.
            itemView.setOnClickListener {
                AccessCardActivity.start(context,item.number(),kdName)
            }

        }

    }


    /**
     * Two entries with the same card number count as one row, even if their other fields differ.
     */
    class DiffCallback constructor(private val oldItems : ArrayList<AccessCardsQuery.AccessCard>, private val newItems : ArrayList<AccessCardsQuery.AccessCard>) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.number() == newItem.number()
        }

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return when {
                // Only the kindergarten name is compared. For example, if card "A1" moves from
                // kindergarten X to Y, the items are the same but the contents differ, so the row
                // is rebound; changes to other fields cause no rebind.
                oldItem.kindergarten().name() != newItem.kindergarten().name() -> false
                else -> true
            }
        }
    }

}
/**
 * Each call runs ItemAccessCardBinding.bind on the row again rather than reusing a stored binding.
 */
private fun View.cardNumberView() : TextView = ItemAccessCardBinding.bind(this).itemCardNumber

private fun View.kindergartenNameView() : TextView = ItemAccessCardBinding.bind(this).itemKindergartenName

private fun View.accessCardImage() : ImageView = ItemAccessCardBinding.bind(this).itemAccessCard
