/*
 * Wraps an AlertDialog.Builder so that show() only shows while the hosting Activity is alive, and
 * records the cancelable flag so create() can also allow touch-outside cancelling.
 */
package com.obviro.parent.widgets.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

open class ConfirmDialog(context: Context) {
    open inner class Builder(context: Context) : AlertDialog.Builder(context) {
        override fun show(): AlertDialog {
            return when {
                ((context as? Activity)?.isDestroyed() ?: false) -> builder.create()
                ((context as? Activity)?.isFinishing() ?: false) -> builder.create()
                else -> super.show()
            }
        }

        override fun setCancelable(cancelable: Boolean): AlertDialog.Builder {
            this@ConfirmDialog.cancelable = cancelable
            return super.setCancelable(cancelable)
        }

        override fun create(): AlertDialog {
            val result = super.create()
            // A cancelable dialog, which is the default, also closes on an outside touch.
            if (cancelable) result.setCanceledOnTouchOutside(true)
            return result
        }
    }

    open val builder: Builder = Builder(context)
    private var cancelable = true
}
