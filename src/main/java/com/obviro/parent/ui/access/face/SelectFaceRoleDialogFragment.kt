/*
 * Shows the face_role_list strings in a three-column grid with the passed role pre-checked; the
 * adapter callback overwrites selectedRole on each pick, and the confirm button posts it on RxBus
 * and closes. The delete button dismisses without posting.
 */
package com.obviro.parent.ui.access.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.obviro.library.bean.Checked
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.R
import com.obviro.parent.databinding.SelectFaceRoleDialogBinding
import com.obviro.parent.ui.invite.SelectRoleAdapter

/**
 * Picks whose face is enrolled (face_role_list); confirming posts event 80112 with the role, which
 * AddFaceActivity takes. Confirming with nothing picked keeps the dialog open.
 */
class SelectFaceRoleDialogFragment : DialogFragment() {

    /**
     * Seeded from the arguments, so reopening with a role lets confirm succeed without a new pick.
     */
    private var selectedRole: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must come before the dialog sets its content, which DialogFragment does with the view
        // returned here.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return SelectFaceRoleDialogBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SelectFaceRoleDialogBinding.bind(view)
        selectedRole = arguments?.getString(ROLE)
        val adapter = SelectRoleAdapter(requireContext()) { selectedRole = it }
        binding.rvSelectRole.layoutManager = GridLayoutManager(context, 3)
        binding.rvSelectRole.adapter = adapter
        // A role equal to selectedRole is checked; a null or unknown role leaves all unchecked.
        val roles = ArrayList(resources.getStringArray(R.array.face_role_list).map { Checked(it == selectedRole, it) })
        adapter.setItems(roles, SelectRoleAdapter.DiffCallback(adapter.currentItems, roles))
        binding.dialogDelete.setOnClickListener { dismiss() }
        binding.dialogConfirm.setOnClickListener {
            val role = selectedRole ?: return@setOnClickListener
            RxBus.get().post(CommonEvent(CommonEvent.SelectFaceRoleResult, role))
            dismiss()
        }
    }

    companion object {
        private const val ROLE = "role"

        /**
         * Arguments survive recreation, unlike a constructor parameter.
         */
        fun newInstance(role: String?) = SelectFaceRoleDialogFragment().apply {
            arguments = Bundle().apply { putString(ROLE, role) }
        }
    }
}
