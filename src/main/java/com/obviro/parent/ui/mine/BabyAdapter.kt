/*
 * Shows the parent's children as a list with a header row and lets the user switch the active
 * child. Each Child is bound into a row with avatar, names, class, status flags and a tick for the
 * currently selected student, checked against values held in preferences. Tapping another child
 * either explains why it cannot log in, or logs out of IM, writes the child's identifiers into
 * those same preferences, posts RxBus events and starts MainActivity or CompleteChildInfoActivity.
 * The preference fields are shared state with the rest of the app: the adapter reads them to draw
 * the selection and rewrites them on a switch.
 */
package com.obviro.parent.ui.mine

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.StudentLoginFailureReasonEnum
import com.obviro.library.api.type.StudentStatusTypeEnum
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.Child
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemBabyBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.ui.guide.CompleteChildInfoActivity
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.loadUrl

/**
 * Each of these extension properties binds ItemBabyBinding to the view on every access;
 * NormalViewHolder keeps its own findViewById references instead.
 */
private val View.itemBabyAvatar: ImageView
    get() = ItemBabyBinding.bind(this).itemBabyAvatar

private val View.itemBabyClazz: TextView
    get() = ItemBabyBinding.bind(this).itemBabyClazz

private val View.itemBabyExpired: TextView
    get() = ItemBabyBinding.bind(this).itemBabyExpired

private val View.itemBabyGarden: TextView
    get() = ItemBabyBinding.bind(this).itemBabyGarden

private val View.itemBabyGreyFlag: TextView
    get() = ItemBabyBinding.bind(this).itemBabyGreyFlag

private val View.itemBabyName: TextView
    get() = ItemBabyBinding.bind(this).itemBabyName

private val View.itemBabyNew: TextView
    get() = ItemBabyBinding.bind(this).itemBabyNew

/**
 * Read by bindItem to show or hide the selection tick.
 */
internal val View.item_baby_selected: ImageView
    get() = ItemBabyBinding.bind(this).itemBabySelected

private val View.itemUnreadCount: ImageView
    get() = ItemBabyBinding.bind(this).itemUnreadCount

class BabyAdapter(val context: Context, val fragmentManager: FragmentManager) : BaseRecyclerListAdapter<Child>(context) {
    /**
     * The JSON of the selected child, written on a switch and parsed again to read per-student
     * flags.
     */
    private var childJson: String by Preference("childInfo", "")
    var userId: String by Preference("userId", "")
    var childId: String by Preference("childId", "")
    var studentId: String by Preference("studentId", "")
    var clazzId: String by Preference("clazzId", "")
    var kindergartenId: String by Preference("kindergarten_id", "")
    var currentUserRole: String by Preference("currentUserRole", "")
    var currentChildName: String by Preference("currentChildName", "")
    var isCompleteChildInfo: Boolean by Preference("isCompleteChildInfo", false)
    var isPublishFirstMoment: Boolean by Preference("isPublishFirstMoment", false)
    var currentTermId: String by Preference("termId", "")
    var currentGradeLevel: Int by Preference("currentGradeLevel", 0)
    /**
     * The key joins userId as it was when this adapter was created; later changes to userId do not
     * move this property to another key. The list holds student ids with pending offline push
     * messages.
     */
    var hasPushMsgStudentIdList: ArrayList<String> by Preference("IM_OFFLINE_PUSH_DATA" + userId, arrayListOf())
    /**
     * Key built from the studentId and userId read at construction, so after a switch it still
     * names the account of the student that was current when the adapter was created; that account
     * is the one logged out on a switch.
     */
    var nimAccid: String by Preference("nimAccid" + studentId + userId, "")
    var nimToken: String by Preference("nimToken" + studentId + userId, "")
    var isOpenAiSearch: Boolean by Preference("isOpenAiSearch", false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_TITLE) {
            TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_baby_title, parent, false))
        } else NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_baby, parent, false))

    }

    override fun getItemViewType(position: Int): Int {
        // A childId of "-1" marks a header entry; every other id gives a normal child row.
        return if (itemList[position].childId != "-1") TYPE_NORMAL else TYPE_TITLE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = itemList[position]
        // Both holder types share bindItem; the header's does nothing.
        holder.bindItem(item, position)
    }

    inner class TitleViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Child, position: Int) {

        }
    }

    inner class NormalViewHolder(itemView: View) : ViewHolder(itemView) {

        private val babyAvatar = itemView.findViewById<ImageView>(R.id.item_baby_avatar)
        private val babyName = itemView.findViewById<TextView>(R.id.item_baby_name)
        private val babyGarden = itemView.findViewById<TextView>(R.id.item_baby_garden)
        private val babyClazz = itemView.findViewById<TextView>(R.id.item_baby_clazz)
        private val babyNew = itemView.findViewById<TextView>(R.id.item_baby_new)
        private val babyGreyFlag = itemView.findViewById<TextView>(R.id.item_baby_grey_flag)
        private val babyExpired = itemView.findViewById<TextView>(R.id.item_baby_expired)
        val unreadMsg = itemView.findViewById<ImageView>(R.id.item_unread_count)

        override fun bindItem(item: Child, position: Int) {
            // Holders are recycled, so the margin is set on every bind: position 0 gets a 12 dp
            // top margin and every other position has it cleared back to zero.
            val ll = itemView.layoutParams as RecyclerView.LayoutParams
            if (position == 0) {
                ll.setMargins(0, DensityUtil.dip2px(12f), 0, 0)
            } else {
                ll.setMargins(0, 0, 0, 0)
            }
            itemView.layoutParams = ll
            babyAvatar.loadUrl(context, item.avatarUrl, placeholder = IApplication.getInstance().placeCircle,
                    circleCrop = true)
            babyName.text = item.childName

            babyGarden.text = item.kindergartenName

            babyClazz.text = item.clazzName

            // Colors the class name from the first '(' to its end; e.g. "Sun (Big)" has '(' at
            // index 4, so "(Big)" is colored. No '(' gives -1, a null name 0, and a leading '('
            // also 0, so these names are shown plainly.
            val braceIndex = item.clazzName?.indexOf('(') ?: 0
            if (braceIndex > 0 && braceIndex != item.clazzName?.length) {
                val info = SpannableString(item.clazzName)
                val codeSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_D08812)) //自定义颜色
                info.setSpan(codeSpan, braceIndex, item.clazzName?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                babyClazz.text = info
            } else {
                babyClazz.text = item.clazzName
            }

            // The new badge shows until the child has been initialised.
            babyNew.visibility = if (item.isInit) View.GONE else View.VISIBLE

            // A status other than IS_NORMAL wins over refusal; a refused child also hides the new
            // badge; otherwise the grey flag is hidden.
            if (item.status != null && item.status?.type() != StudentStatusTypeEnum.IS_NORMAL) {
                babyGreyFlag.visibility = View.VISIBLE
                babyGreyFlag.text = context.getString(R.string.been_removed)
            } else if (item.refused) {
                babyGreyFlag.visibility = View.VISIBLE
                babyNew.visibility = View.GONE
                babyGreyFlag.text = context.getString(R.string.refused)
            } else {
                babyGreyFlag.visibility = View.GONE
            }

            // Tick only when both childId and studentId match the stored selection; string
            // templates turn a null id into "null", which is then compared as text.
            itemView.item_baby_selected.visibility = if ("${item.childId}" == childId
                    && "${item.studentId}" == studentId)
                View.VISIBLE else View.GONE

            // The unread marker shows for students with pending pushes except the one already
            // selected.
            unreadMsg.visibility = if ((item.studentId in hasPushMsgStudentIdList)
                    && (item.studentId != studentId)) View.VISIBLE else View.GONE

            // A disabled kindergarten takes precedence over an expired probation.
            when {
                item.kindDisabled -> {
                    babyExpired.visibility = View.VISIBLE
                    babyExpired.text = context.getString(R.string.kind_disabled)
                }
                !item.probationCanUsed -> {
                    babyExpired.visibility = View.VISIBLE
                    babyExpired.text = context.getString(R.string.probation_expired)
                }
                else -> {
                    babyExpired.visibility = View.GONE
                }
            }

            itemView.setOnClickListener {
                // Taps on the current student or on a refused child do nothing.
                if (studentId != item.studentId && !item.refused) {
                    if (!item.canLogin) {
                        // A child that cannot log in gets a dialog for graduation, a disabled
                        // kindergarten or an expired kindergarten, and a toast for any other
                        // reason; no preference is changed.
                        when (item.loginFailStatus) {
                            StudentLoginFailureReasonEnum.STUDENT_GRADUATED -> {
                                DialogUtil.showStudentDisableDialog(fragmentManager, context.getString(R.string.graduation_cannot_login_dialog))

                            }
                            StudentLoginFailureReasonEnum.KINDERGARTEN_DISABLED -> {
                                DialogUtil.showStudentDisableDialog(fragmentManager, context.getString(R.string.dialog_kind_disable_title))

                            }
                            StudentLoginFailureReasonEnum.KINDERGARTEN_EXPIRED -> {
                                DialogUtil.showProbationExpriedDialog(fragmentManager)

                            }
                            else -> {
                                val msg = context.getString(R.string.can_not_login_contact_service)
                                ToastUtils.toast(msg)
                            }
                        }

                    } else {
                        // The switch happens only inside the logout callback, so the old IM
                        // account is logged out before the selection changes.
                        IMUserManager.logoutIM(nimAccid) {
                            if (item.studentId in hasPushMsgStudentIdList) {
                                // Reassigned rather than only mutated so the change passes through
                                // the preference delegate's setter; the marker on this row is
                                // hidden at once.
                                hasPushMsgStudentIdList = hasPushMsgStudentIdList.apply {
                                    remove(item.studentId)
                                }
                                unreadMsg.visibility = View.GONE
                            }
                            // Every selection field is rewritten from the item before any event is
                            // posted or screen is started; null fields are stored as the text
                            // "null" through the templates, and a missing gradeLevel becomes 0.
                            childJson = "${item.childJson}"
                            childId = "${item.childId}"
                            currentUserRole = "${item.role}"
                            currentChildName = "${item.childName}"
                            studentId = "${item.studentId}"
                            clazzId = "${item.clazzId}"
                            kindergartenId = "${item.kindergartenId}"
                            currentTermId = "${item.termId}"
                            currentGradeLevel = item.gradeLevel ?: 0

                            // Complete only when the child is initialised and has a role;
                            // otherwise the first-moment flag is reset and
                            // CompleteChildInfoActivity is started.
                            isCompleteChildInfo = item.isInit && item.role != null

                            val childBean = Gson().fromJson<ChildFragment>(childJson, ChildFragment::class.java)

                            // Per-student flags come from the stored child JSON by matching the
                            // new studentId; a missing students list or student gives false for
                            // both.
                            isOpenAiSearch = childBean.students()?.find { it.id() == studentId }?.openAiSearch() ?: false

                            val banned = childBean.students()?.find { it.id() == studentId }?.isBanned ?: false
                            isBanned = banned

                            // The current MainActivity is told to finish before a fresh one or the
                            // info screen is started, and SetNewLoginedChildId is posted last,
                            // after the new screen has been launched.
                            RxBus.get().post(CommonEvent(CommonEvent.FinishMainActivityEvent))
                            if (isCompleteChildInfo) {
                                MainActivity.start(context)

                                RxBus.get().post(CommonEvent(CommonEvent.SetMainViewPagerCurrentPosition, MainActivity.TAB_HOME))
                            } else {
                                isPublishFirstMoment = false
                                CompleteChildInfoActivity.start(context)
                            }

                            RxBus.get().post(CommonEvent(CommonEvent.SetNewLoginedChildId))
                        }

                    }
                }
            }
        }

    }

    /**
     * Both item and content checks return false, so DiffUtil reports every old row as removed and
     * every new row as inserted.
     */
    class DiffCallback(private val oldItems: ArrayList<Child>, private val newItems: ArrayList<Child>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false

    }

    companion object {

        /**
         * Values returned by getItemViewType and checked in onCreateViewHolder.
         */
        private const val TYPE_TITLE = 0
        private const val TYPE_NORMAL = 1
    }
}
