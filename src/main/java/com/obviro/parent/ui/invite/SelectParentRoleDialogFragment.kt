/*
 * Shows a dialog where the user picks one parent role from the role_list string array, laid out in
 * a three-column grid. newInstance stores an optional preselected role in the arguments, and
 * onViewCreated checks the matching entry. A tap on a role posts a SelectRoleResult CommonEvent
 * carrying the role string on RxBus, then dismisses the dialog. The close button dismisses without
 * posting.
 */
package com.obviro.parent.ui.invite

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.obviro.library.bean.Checked
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.R
import com.obviro.parent.databinding.SelectRoleDialogBinding

class SelectParentRoleDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(role : String?=null) = SelectParentRoleDialogFragment().apply {
            role?.let {
                arguments = Bundle().apply {
                    putString("role",it)
                }
            }
        }
    }

    private var mAdapter: SelectRoleAdapter? = null

    override fun onStart() {
        super.onStart()
        if (dialog != null){
            val dm =  DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // The width is 80% of the display width, truncated; for example, 1080px gives 864px.
            // The height wraps the content.
            dialog?.window?.setLayout((dm.widthPixels * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before the dialog's content is set, which is why this
        // runs in onCreateView.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = SelectRoleDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SelectRoleDialogBinding.bind(view)
        // mAdapter stays null when there is no context, and the later calls then do nothing. The
        // callback posts the event before dismissing.
        mAdapter = context?.let { SelectRoleAdapter(it) { role ->
                RxBus.get().post(CommonEvent(CommonEvent.SelectRoleResult, role))
                dismiss()
        } }
        val layoutManager = GridLayoutManager(context, 3)
        binding.rvSelectRole.layoutManager = layoutManager
        binding.rvSelectRole.itemAnimator = DefaultItemAnimator()
        binding.rvSelectRole.adapter = mAdapter
        val role = arguments?.getString("role")?:""
        // Each role string is wrapped in Checked, and only an entry equal to the passed role
        // starts checked; duplicate entries would all be checked.
        val defaultRole = ArrayList(resources.getStringArray(R.array.role_list).toList().map { Checked(it==role,it) })
        // DiffCallback reports no matching items, so every row is replaced.
        mAdapter?.let { it.setItems(defaultRole, SelectRoleAdapter.DiffCallback(it.currentItems, defaultRole)) }
        binding.dialogDelete.setOnClickListener { dismiss() }
    }

}
