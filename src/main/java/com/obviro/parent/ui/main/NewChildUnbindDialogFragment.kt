/*
 * The dialog attaches itself to a GuidePresenter when its view is created and detaches when the
 * view is destroyed, so presenter callbacks arrive only while the layout exists. The confirm
 * button checks the typed digits against the stored guardian phone, and only a match starts the
 * refusal. Only a true onRefuse result posts the unbind event and closes the dialog; a false
 * result leaves it open. The remaining contract methods are empty because this screen uses only
 * the refusal.
 */
package com.obviro.parent.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.bean.Hobby
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.Preference
import com.obviro.parent.databinding.DialogConfirmUnbindChildBinding
import com.obviro.parent.ui.guide.GuideContract
import com.obviro.parent.ui.guide.GuidePresenter

/**
 * "Not my child": the guardian confirms with the middle four digits of the phone, the child is
 * refused (GuidePresenter.refuseChild), and event 80109 makes the caller load the remaining children.
 */
class NewChildUnbindDialogFragment : DialogFragment(), GuideContract.View {
    private val presenter by lazy { GuidePresenter() }
    private val phone by Preference("currentGuardianPhone", "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        presenter.attachView(this)
        val binding = DialogConfirmUnbindChildBinding.inflate(inflater, container, false)
        // With the last four digits, these frame the input box; a stored phone shorter than seven
        // characters makes the two parts overlap, and an empty one shows nothing.
        binding.tvNumberFirst.text = phone.take(3)
        binding.tvNumberLast.text = phone.takeLast(4)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            // The length check runs first so substring(3, 7) cannot throw on a short or empty
            // stored phone; for 13812345678 the expected input is 1234.
            val isPhone = phone.length == 11 && binding.etNumber.text.toString() == phone.substring(3, 7)
            binding.tvInputError.visibility = if (isPhone) View.GONE else View.VISIBLE
            // A missing childId argument sends an empty id.
            if (isPhone) presenter.refuseChild(requireArguments().getString(CHILD_ID, ""))
        }
        return binding.root
    }

    override fun onRefuse(result: Boolean) {
        if (result) {
            RxBus.get().post(CommonEvent(CommonEvent.UnbindChildSuccess))
            dismiss()
        }
    }

    override fun onDestroyView() {
        presenter.detachView(this)
        super.onDestroyView()
    }

    override fun setChild(child: ChildFragment) {}
    override fun loadChildList(data: GuardianQuery.Data) {}
    override fun onHobbiesLoad(hobbies: ArrayList<Hobby>, isCreateHobby: Boolean) {}
    override fun showLoading() {}
    override fun dismissLoading() {}

    companion object {
        private const val CHILD_ID = "childId"

        fun newInstance(childId: String) = NewChildUnbindDialogFragment().apply {
            arguments = Bundle().apply { putString(CHILD_ID, childId) }
        }
    }
}
