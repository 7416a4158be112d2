/*
 * Shows a family's guardians in a grid. Each guardian gets a cell with an icon, a role name and an
 * invitation-status badge, and the last adapter position is an action cell that opens the invite
 * screen. onAttachedToRecyclerView sets the span sizes, and getItemViewType picks the holder type
 * from the position. ViewHolder takes its text, colors and visibility from the guardian's
 * invitationStatus, and it compares guardianId with the stored userId. A tap opens InviteActivity
 * or FamilyInfoActivity, and both receive iAmAdmin.
 */
package com.obviro.parent.ui.invite

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.GuardiansQuery
import com.obviro.library.api.type.InvitationStatusEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter

class MainMemberAdapter(val mContext: Activity,val iAmAdmin:Boolean) : BaseRecyclerListAdapter<GuardiansQuery.Guardian>(mContext) {
    companion object{
        const val TYPE_CELL = 1
        const val TYPE_ACTION = 2
    }
    /**
     * Icons are indexed by adapter position, so only positions 0 to 5 get one of these, and every
     * later position gets ic_other_member.
     */
    private val mMemberIcons = arrayListOf(R.mipmap.ic_father, R.mipmap.ic_mother, R.mipmap.ic_grandfather, R.mipmap.ic_grandmother, R.mipmap.ic_grandfather_2, R.mipmap.ic_grandmother_2)

    /**
     * Holds the signed-in user's id, backed by Preference under the "userId" key; getStatus
     * compares it with guardianId.
     */
    var userId by Preference<String>("userId","")

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast throws unless a GridLayoutManager is set on the RecyclerView before the adapter
        // attaches.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions 0 and 1 span 2, the last position spans 4 and all others span 1. For
                // example, with 5 items position 4 spans 4 and positions 2 and 3 span 1. With only
                // 2 items, position 1 still spans 2, because this check runs first even though it
                // is the action cell.
                if(position == 0 || position ==1){
                    return 2
                }
                return if(position == itemCount.minus(1)){
                    4
                }else{
                    1
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The viewType comes from getItemViewType, so the last position inflates
        // item_family_action and all others inflate item_family_member.
        return if(viewType == TYPE_CELL){
            ViewHolder(mInflater.inflate(R.layout.item_family_member,parent,false))
        }else{
            InviteHolder(mInflater.inflate(R.layout.item_family_action,parent,false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if(position == itemCount.minus(1)){
            TYPE_ACTION
        }else{
            TYPE_CELL
        }
    }

    /**
     * Gives both holder kinds a common type, so onCreateViewHolder can return either one.
     */
    abstract inner class Holder(view : View) : BaseRecyclerListAdapter<GuardiansQuery.Guardian>.ViewHolder(view)

    inner class ViewHolder(view: View) :Holder(view){
        override fun bindItem(item: GuardiansQuery.Guardian, position: Int) {
            itemView.member_name?.text = item.role()
            itemView.member_icon?.setImageResource(getIconFromPos(position))
            // The add button and the status badge are mutually exclusive: NONE shows the add
            // button and hides the badge, and any other status does the reverse.
            itemView.member_add?.visibility = getAddBtnVisibility(item)
            itemView.member_status?.visibility = getStatusVisibility(item)
            itemView.member_status?.text = getStatus(item)
            itemView.member_status?.setTextColor(getStatusTextColor(item.invitationStatus()))
            itemView.member_status?.backgroundTintList = getBgColorTint(item.invitationStatus())
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }

        private fun getBgColorTint(invitationStatus: InvitationStatusEnum?): ColorStateList? {
            // A null or unlisted status falls back to the same dark tint as OVER_TIME.
            val resId = when(invitationStatus){
                InvitationStatusEnum.SUCCESS -> R.color.color_FFE239
                InvitationStatusEnum.PENDING -> R.color.color_F8651B
                InvitationStatusEnum.OVER_TIME -> R.color.color_1D1D1E
                else -> R.color.color_1D1D1E
            }
            return ColorStateList.valueOf(getColor(mContext, resId))
        }

        private fun getStatusTextColor(invitationStatus: InvitationStatusEnum?):Int {
            // SUCCESS and the fallback share dark text, because the SUCCESS tint is light.
            return when(invitationStatus){
                InvitationStatusEnum.SUCCESS -> getColor(mContext,R.color.color_1D1D1E)
                InvitationStatusEnum.PENDING -> getColor(mContext,R.color.white)
                InvitationStatusEnum.OVER_TIME -> getColor(mContext,R.color.color_ff5313)
                else -> getColor(mContext,R.color.color_1D1D1E)
            }
        }

        private fun getStatusVisibility(item: GuardiansQuery.Guardian):Int {
            return if(item.invitationStatus() == InvitationStatusEnum.NONE){
                View.GONE
            }else{
                View.VISIBLE
            }
        }

        private fun getAddBtnVisibility(item: GuardiansQuery.Guardian):Int {
            return if(item.invitationStatus() == InvitationStatusEnum.NONE){
                View.VISIBLE
            }else{
                View.GONE
            }
        }

        private fun onItemClick(item: GuardiansQuery.Guardian) {
            val status = item.invitationStatus()
            // An uninvited slot goes to the invite flow with its role, and a null role is passed
            // as "". Any other status opens the guardian's details.
            if(status == InvitationStatusEnum.NONE){
                InviteActivity.start(mContext,item.role()?:"",iAmAdmin)
            }else{
                FamilyInfoActivity.start(mContext,item,iAmAdmin)
            }
        }

        private fun getStatus(item: GuardiansQuery.Guardian): CharSequence? {
            // This check runs before the status switch, so the user's own non-main entry shows
            // "me" whatever its status. isMain() being null counts as not main. For example, a
            // PENDING guardian whose id matches userId shows "me", not pending.
            if(item.guardianId() == userId && item.isMain() != true){
                return mContext.getString(R.string.me)
            }
            return  when(item.invitationStatus()){
                InvitationStatusEnum.NONE -> ""// 초대 미완료
                InvitationStatusEnum.PENDING -> mContext.getString(R.string.pending) // 초대 미승낙 상태
                InvitationStatusEnum.SUCCESS -> // 초대 승낙 상태
                    if(item.authRole() == RoleEnum.ADMIN){
                        mContext.getString(R.string.admin)
                    }else{
                        mContext.getString(R.string.join_done)
                    }
                InvitationStatusEnum.OVER_TIME -> mContext.getString(R.string.over_time)//  초대 기간 만료 상태
                else -> ""
            }
        }

        private fun getIconFromPos(position: Int):Int {
            // This bounds check keeps positions past the six icons, for example position 7, from
            // indexing out of range.
            return if(position>=0&&position< mMemberIcons.size){
                mMemberIcons.get(position)
            }else{
                R.mipmap.ic_other_member
            }
        }

    }

    inner class InviteHolder(view: View) :Holder(view){
        /**
         * The bound item is ignored; every tap opens the invite screen with an empty role.
         */
        override fun bindItem(item: GuardiansQuery.Guardian, position: Int) {
            itemView.setOnClickListener{
                InviteActivity.start(mContext,"",iAmAdmin)
            }
        }

    }

}
