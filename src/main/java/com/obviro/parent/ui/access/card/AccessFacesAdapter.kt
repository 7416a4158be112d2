/*
 * Binds attendance-face records into list rows and supplies a DiffUtil callback for comparing two
 * face lists. Each row shows the student name followed by the role, with the class name below.
 * Tapping a row opens AddFaceActivity with the face's id and role.
 */
package com.obviro.parent.ui.access.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.AttendanceFacesQuery
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.ui.access.face.AddFaceActivity

class AccessFacesAdapter(private val context: Context) : BaseRecyclerListAdapter<AttendanceFacesQuery.AttendanceFace>(context) {

    inner class FaceViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: AttendanceFacesQuery.AttendanceFace, position: Int) {
            // the first role in the list is not shown after the name
            val firstFaceRole = context.resources.getStringArray(R.array.face_role_list).firstOrNull() ?: ""
            val role = if (item.role() == firstFaceRole) "" else item.role()
            val student = item.student()?.name() ?: ""
            val className = item.student()?.clazz()?.name() ?: ""
            // Each of these accessors calls ItemAccessFaceBinding.bind on itemView every time it
            // is read.
            itemView.tv_face_name.text = "$student$role"
            itemView.tv_face_desc.text = className
            itemView.setOnClickListener {
                AddFaceActivity.start(context, item.id(), item.role())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = FaceViewHolder(
        mInflater.inflate(R.layout.item_access_face, parent, false)
    )

    /**
     * Rows match by id. A row counts as unchanged only when its role, image URL, student name and
     * class name are all equal, with null-safe comparisons throughout.
     */
    class DiffCallback(
        private val oldItems: ArrayList<AttendanceFacesQuery.AttendanceFace>,
        private val newItems: ArrayList<AttendanceFacesQuery.AttendanceFace>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id() == newItems[newItemPosition].id()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            if (oldItem.role() != newItem.role()) {
                return false
            }

            if (oldItem.image()?.url() != newItem.image()?.url()) {
                return false
            }

            if (oldItem.student()?.name() != newItem.student()?.name()) {
                return false
            }

            if (oldItem.student()?.clazz()?.name() != newItem.student()?.clazz()?.name()) {
                return false
            }

            return true
        }
    }
}
