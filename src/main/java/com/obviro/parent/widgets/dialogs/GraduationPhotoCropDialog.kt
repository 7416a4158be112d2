/*
 * Wraps an AlertDialog whose inflated layout has an action button; a click dismisses the dialog
 * and then runs the callback set through setOnKnow. The init block puts the view on the inner
 * Builder, and that Builder's create stores the dialog in the outer lateinit field. Since show and
 * the click handler both read that field, create must run first.
 */
package com.obviro.parent.widgets.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.obviro.parent.R
import com.obviro.parent.utils.setClick

class GraduationPhotoCropDialog(context: Context) {
    private lateinit var dialog: AlertDialog
    /**
     * Initialized before the init block below, which sets the view on it.
     */
    val builder = Builder(context)

    inner class Builder(context: Context): AlertDialog.Builder(context){
        // Stores the callback on the outer instance and returns the single shared builder for
        // chaining.
        fun setOnKnow(action:()->Unit):  Builder{
            this@GraduationPhotoCropDialog.knowAction = action
            return builder
        }

        override fun create(): AlertDialog {
            this@GraduationPhotoCropDialog.dialog = super.create()
            this@GraduationPhotoCropDialog.dialog.window?.setGravity(Gravity.CENTER)
            this@GraduationPhotoCropDialog.dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back press cannot close the dialog, so only the action button dismisses it.
            this@GraduationPhotoCropDialog.dialog.setCancelable(false)
            return this@GraduationPhotoCropDialog.dialog
        }

        override fun show(): AlertDialog {
            dialog.show()
            return dialog
        }
    }

    /**
     * A no-op default lets the button dismiss the dialog even without setOnKnow.
     */
    private var knowAction:()->Unit = {  }
    init {
       val view = View.inflate(context, R.layout.dialog_graduation_photo_crop,null)
        view.findViewById<TextView>(R.id.action)?.setClick {
            // The dialog is dismissed before the callback, so the callback runs with the dialog
            // already closing.
            dialog.dismiss()
            this.knowAction.invoke()
        }
        builder.setView(view)
    }
}
