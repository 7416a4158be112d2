package com.obviro.parent.ui.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.obviro.parent.databinding.PublishResultDialogBinding

/**
 * Shows the result of a publish or edit (its text); the caller adds it and dismisses it after a
 * moment.
 */
class PublishResultDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = PublishResultDialogBinding.inflate(inflater, container, false)
        binding.titlePublishResult.text = requireArguments().getString(TEXT)
        return binding.root
    }

    companion object {
        private const val TEXT = "text"

        fun newInstance(text: String) = PublishResultDialogFragment().apply {
            arguments = Bundle().apply { putString(TEXT, text) }
        }
    }
}
