/*
 * Binds guardian rows for the invited-members list and supplies the DiffUtil callback that both
 * lists in FamilyMemberActivity use. Each row shows an avatar chosen by matching the role text to
 * localized role names, the role, the phone, an admin label and a pending marker. The role is
 * marked as the user's own when the guardianId matches the stored userId. Tapping a row opens
 * FamilyInfoActivity with the guardian and this adapter's iAmAdmin flag. The private View
 * extensions at the end fetch row views by binding ItemMemberBinding to the row's root.
 */
package com.obviro.parent.ui.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.api.GuardiansQuery.Guardian
import com.obviro.library.api.type.InvitationStatusEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemMemberBinding

class FamilyMemberAdapter(
    val context: Context,
    val iAmAdmin: Boolean
) :
    BaseRecyclerListAdapter<Guardian>(context) {

    /**
     * Read through the Preference delegate under the key "userId" and compared with each item's
     * guardianId to mark the user's own row.
     */
    var userId by Preference("userId", "")

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_member, parent, false)
        return ViewHolder(view)
    }

    override
    fun onBindViewHolder(holder: BaseRecyclerListAdapter<Guardian>.ViewHolder, position: Int) {
        // super runs first, then the row is filled from itemList at the same position.
        super.onBindViewHolder(holder, position)
        val item = itemList[position]
        holder.bindItem(item, position)
    }

    inner class ViewHolder(view: View) : BaseRecyclerListAdapter<Guardian>.ViewHolder(view) {
        override fun bindItem(item: Guardian, position: Int) {
            itemView.getItemAvatar().setImageResource(getAvatar(item))
            itemView.getItemName().text =
                if (item.guardianId() == userId)
                    context.getString(R.string.mine_family, item.role())
                else
                    item.role()
            itemView.getItemPhone().text = item.phone()
            itemView.getItemRole().text =
                if (item.authRole() === RoleEnum.ADMIN) {
                    context.getString(R.string.admin)
                } else ""
            // Only PENDING shows the status view; every other status, NONE included, sets it to
            // GONE so it takes no space.
            if (item.invitationStatus() == InvitationStatusEnum.PENDING) {
                itemView.getItemStatus().visibility = View.VISIBLE
            } else {
                itemView.getItemStatus().visibility = View.GONE
            }
            itemView.setOnClickListener {
                // Passes the viewer's admin flag, not the tapped guardian's role.
                FamilyInfoActivity.start(context, item, iAmAdmin)
            }
        }

        private fun getAvatar(item: Guardian): Int {
            // Compares the role text with localized strings. For example, a role equal to the
            // grandmother_3 text yields ic_grandmother_2, and any unmatched role falls to
            // ic_other_member.
            return when (item.role()) {
                context.getString(R.string.father) -> R.mipmap.ic_father
                context.getString(R.string.mother) -> R.mipmap.ic_mother
                context.getString(R.string.grandfather) -> R.mipmap.ic_grandfather
                context.getString(R.string.grandfather_2),
                context.getString(R.string.grandfather_3),
                -> R.mipmap.ic_grandfather_2

                context.getString(R.string.grandmother) -> R.mipmap.ic_grandmother
                context.getString(R.string.grandmother_2),
                context.getString(R.string.grandmother_3)
                -> R.mipmap.ic_grandmother_2

                else -> R.mipmap.ic_other_member
            }
        }
    }

    class DiffCallback(
        private val oldItems: ArrayList<Guardian>,
        private val newItems: ArrayList<Guardian>
    ) : DiffUtil.Callback() {

        override
        fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is guardianId alone, so a changed row keeps its place instead of being
            // removed and reinserted.
            return oldItems[oldItemPosition].guardianId() ==
                    newItems[newItemPosition].guardianId()
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only invitation status, role and isMain decide whether a row is rebound; a
            // difference in any other field is not reported as a content change.
            return oldItems[oldItemPosition].invitationStatus() ==
                    newItems[newItemPosition].invitationStatus() &&
                    oldItems[oldItemPosition].role() ==
                    newItems[newItemPosition].role() &&
                    oldItems[oldItemPosition].isMain() ==
                    newItems[newItemPosition].isMain()
        }
    }
}

/**
 * Each helper calls ItemMemberBinding.bind on the row, which looks up the child view again on
 * every call.
 */
private fun View.getItemAvatar(): ImageView = ItemMemberBinding.bind(this).itemAvatar

private fun View.getItemName(): TextView = ItemMemberBinding.bind(this).itemName

private fun View.getItemPhone(): TextView = ItemMemberBinding.bind(this).itemPhone

private fun View.getItemRole(): TextView = ItemMemberBinding.bind(this).itemRole

private fun View.getItemStatus(): TextView = ItemMemberBinding.bind(this).itemStatus
