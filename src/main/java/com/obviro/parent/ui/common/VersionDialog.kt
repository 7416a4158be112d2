/*
 * Builds an update-prompt dialog from a custom layout whose text views take the place of the
 * standard alert message and buttons. The constructor inflates the layout and hands it to an inner
 * Builder. Callers get that builder from getBuilder, chain setters that write straight into the
 * inflated views, and finish with show. show creates and stores the dialog that the button click
 * handlers later dismiss, so those handlers need show to have run first.
 */
package com.obviro.parent.ui.common

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.obviro.parent.R

class VersionDialog(context: Context) {


    private lateinit var dialog: AlertDialog
    /**
     * Created before the init block runs. It is an inner class, so its setters reach the view
     * fields below, which init assigns before any setter can be called.
     */
    private val builder: Builder = Builder(context)


    private val contentView: TextView
    private val upgrade: TextView
    private val cancel: TextView
    private val versionView: TextView

    init {
        val customView: View = View.inflate(context, R.layout.dialog_version_upload, null)
        contentView = customView.findViewById(R.id.upgrade_content)
        upgrade = customView.findViewById(R.id.upgrade_now)
        cancel = customView.findViewById(R.id.cancel_upgrade)
        versionView = customView.findViewById(R.id.version_name)
        builder.setView(customView)
    }

    fun getBuilder(): Builder {
        return builder
    }

    inner class Builder(context: Context) : AlertDialog.Builder(context) {
        override fun setMessage(message: CharSequence?): AlertDialog.Builder {
            contentView.text = message
            return this
        }

        fun setContent(content: String): Builder {
            contentView.text = content
            return this
        }

        fun setVersionName(version: String): Builder {
            versionView.text = version
            return this
        }

        /**
         * The text argument is not used, because the label comes from the layout. A click
         * dismisses the dialog first and then calls the listener with 0 as the button value; the
         * negative button below works the same way.
         */
        override fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            upgrade.setOnClickListener {
                dialog.dismiss()
                listener?.onClick(dialog, 0)
            }
            return this
        }

        override fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            cancel.setOnClickListener {
                dialog.dismiss()
                listener?.onClick(dialog, 0)
            }
            return this
        }

        // Only toggles the cancel button; the dialog itself is never cancelable
        override fun setCancelable(cancelable: Boolean): AlertDialog.Builder {
            cancel.visibility = if (cancelable) View.VISIBLE else View.GONE
            super.setCancelable(false)
            return this
        }


        override fun show(): AlertDialog {
            dialog = builder.create()
            // Makes the window background transparent, so only what the custom layout draws is
            // visible around the content.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            return dialog
        }
    }
}
