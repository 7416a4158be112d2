/*
 * A bottom-anchored dialog built from DialogGraduationPhotoBinding, with a choose button and a
 * close button. onCreate inflates the binding, stretches the window across the full width at the
 * bottom edge and wires the buttons. Choose dismisses the dialog and then notifies the optional
 * listener. Close and a touch outside only dismiss it.
 */
package com.obviro.parent.widgets.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.obviro.parent.R
import com.obviro.parent.databinding.DialogGraduationPhotoBinding

class GraduationPhotoDialog(private val mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {

    interface OnChoosePhotoListener{
        fun onChoosePhoto()
    }

    /**
     * When no listener is set, choose only dismisses.
     */
    private var onChoosePhotoListener: OnChoosePhotoListener? = null

    /**
     * Assigned in onCreate, so the action getters work only after the dialog has been created.
     */
    private lateinit var viewBinding: DialogGraduationPhotoBinding

    private fun getActionChoose(): TextView? {
        return viewBinding.actionChoose
    }

    private fun getActionClose(): TextView? {
        return viewBinding.actionClose
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogGraduationPhotoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(true)
        val window = window
        val lp = window?.attributes
        val dv = window?.decorView
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        dv?.setPadding(0, 0, 0, 0)
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writing the modified attributes back applies the gravity and size to the window.
        window?.attributes = lp

        getActionChoose()?.setOnClickListener {
            dismiss()
            onChoosePhotoListener?.onChoosePhoto()
        }

        getActionClose()?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The field is read at click time, so the listener can be set before or after show.
     */
    fun setOnChoosePhotoListener(listener: OnChoosePhotoListener){
        this.onChoosePhotoListener = listener
    }
}
