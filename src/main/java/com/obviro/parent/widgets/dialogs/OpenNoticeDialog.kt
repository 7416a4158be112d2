/*
 * Builds a prompt to turn notifications on from an inflated binding with fixed texts. Each
 * create() call makes a new Dialog, wired to the onCancel callback the builder holds at that
 * moment.
 */
package com.obviro.parent.widgets.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import com.obviro.parent.databinding.DialogOpenNoticeBinding

/**
 * Asks the user to turn the app's notifications on; "去开启" opens the system settings page.
 */
class OpenNoticeDialog(private val context: Context) {
    private val builder = Builder()

    fun getBuilder() = builder

    inner class Builder {
        private var onCancel: (() -> Unit)? = null

        /** Runs when the dialog is closed without going to the settings. */
        fun setOnCancel(onCancel: () -> Unit): Builder {
            this.onCancel = onCancel
            return this
        }

        fun create(): Dialog {
            val binding = DialogOpenNoticeBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context)
            dialog.setContentView(binding.root)
            binding.title.text = "开启消息通知"
            binding.subTitle.text = "第一时间收到老师的分享和通知"
            binding.action.text = "去开启"
            binding.actionClose.text = "暂不开启"
            binding.action.setOnClickListener {
                // The settings page is opened for this app's own package by passing its name as
                // EXTRA_APP_PACKAGE.
                context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
                // Unlike cancel, dismiss does not fire the cancel listener, so going to the
                // settings skips onCancel.
                dialog.dismiss()
            }
            binding.actionClose.setOnClickListener { dialog.cancel() }
            // Reached from the close button and also from the back key. A null callback is
            // skipped.
            dialog.setOnCancelListener { onCancel?.invoke() }
            return dialog
        }
    }
}
