package com.obviro.parent.ui.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.obviro.parent.databinding.NoImageAudioDialogBinding

/**
 * Tells the guardian completing the baby's info that a photo, an audio or a video is needed; the
 * button closes it.
 */
class NoImageAndAudioDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = NoImageAudioDialogBinding.inflate(inflater, container, false)
        binding.btnSubmitDialog.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun newInstance() = NoImageAndAudioDialogFragment()
    }
}
