/*
 * Builds and shows the app's shared dialogs from one stateless object, creating a fresh dialog on
 * every call. The three list menus use a platform AlertDialog backed by a string adapter and run
 * the caller's callback only when row 0 is tapped. The confirm dialog goes through
 * CommonDialog.Builder. The other three inflate a layout through CustomDialogFragment.Builder and
 * wire their views once the root view is ready; only the permission dialog returns its fragment.
 */
package com.obviro.parent.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obviro.parent.R
import com.obviro.parent.global.IApplication
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.obviro.parent.widgets.dialogs.CustomDialogFragment

/**
 *
 * 全局的统一弹窗
 *
 */
object DialogUtil {

    /**
     * 图片保存到本地弹窗
     */
    fun showSaveImageDialog(context: Context, call: Runnable) {
        // Row 0 runs the callback and then dismisses, and every other row only dismisses. For
        // example, tapping index 1 of a two-item array closes the dialog without calling call.
        AlertDialog.Builder(context)
                .setCancelable(true)
                .setAdapter(ArrayAdapter(context,
                        android.R.layout.simple_list_item_1, context.resources.getStringArray(R.array.photo_longClick))
                ) { di: DialogInterface, i: Int ->
                    when (i) {
                        // The callback runs before dismiss, so it executes while the dialog is
                        // still showing.
                        0 -> {
                            call.run()
                            di.dismiss()
                        }
                        else -> di.dismiss()
                    }
                }
                .show()
    }

    /**
     * 评论删除弹窗
     */
    fun showDeleteCommentDialog(context: Context, action: () -> Unit) {
        // There is no else branch here, so a tap on any row other than 0 triggers nothing from
        // this code.
        AlertDialog.Builder(context)
                .setCancelable(true)
                .setAdapter(ArrayAdapter(context,
                        android.R.layout.simple_list_item_1, context.resources.getStringArray(R.array.comment_click_menu))
                ) { di, i ->
                    when (i) {
                        0 -> {
                            action()
                            di.dismiss()
                        }
                    }
                }.show()
    }

    /**
     * 显示单独的一个功能提示
     */
    fun showSingleMenuDialog(context: Context, menu: String, action: () -> Unit) {
        // The adapter holds just the given menu string, so its only index is 0 and tapping it
        // always runs action.
        AlertDialog.Builder(context)
                .setCancelable(true)
                .setAdapter(ArrayAdapter(context,
                        android.R.layout.simple_list_item_1, arrayOf(menu))
                ) { di, i ->
                    when (i) {
                        0 -> {
                            action()
                            di.dismiss()
                        }
                    }
                }.show()
    }

    /**
     * The ok button's label is the action text. The width is 70% of the application's screen
     * width, so 1080 px gives 756 px. Title and content are applied only when non-null.
     */
    fun showConfirmDialog(context: Context, action: String, title: String?, content: String?, confirmAction: () -> Unit, cancelAction: () -> Unit) {
        // The dialog is declared before the builder chain so that both click listeners can
        // reference it. It is assigned only after build() returns, which is before any click can
        // reach the listeners.
        var dialog: CommonDialog? = null
        val builder = CommonDialog.Builder(context)
                .style(R.style.CommonDialog)
                .setTextViewText(R.id.dialog_ok, action)
                .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
        if (title != null) {
            builder.title(title)
        }

        if (content != null) {
            builder.content(content)
        }
        // Cancel runs cancelAction and then dismisses, and ok runs confirmAction and then
        // dismisses, so each callback fires before the dialog closes.
        dialog = builder.addViewClick(R.id.dialog_cancel, object : View.OnClickListener {

            override fun onClick(v: View?) {
                cancelAction()
                dialog?.dismiss()
            }
        }).addViewClick(R.id.dialog_ok, object : View.OnClickListener {
            override fun onClick(v: View?) {
                confirmAction()
                dialog?.dismiss()
            }
        }).build()
        dialog?.show()
    }

    /**
     * 试用结束弹窗
     */
    fun showProbationExpriedDialog(fragmentManager: FragmentManager) {
        // The dialog is centered at 80% width and enters with the bottom animation, and outside
        // touches do not cancel it. In this code its only click handler is the know button.
        CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_kind_probation_expried)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {

                    // The callback receives the inflated view together with the hosting fragment,
                    // and it is this fragment that the button dismisses.
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        val knowTV = view.findViewById<TextView>(R.id.dialog_know)

                        knowTV.setOnClickListener { dialog.dismiss() }

                    }
                })
                .show(fragmentManager)

    }

    /**
     * This uses the same configuration as the probation dialog but a different layout, and it
     * fills one text view with the caller's message.
     */
    fun showStudentDisableDialog(fragmentManager: FragmentManager, message: String) {
        CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_student_cannot_login)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {

                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        val positiveTv = view.findViewById<TextView>(R.id.dialog_positive)
                        // The message goes into the view with the title id, not a separate body
                        // view.
                        view.findViewById<TextView>(R.id.dialog_title).text = message
                        positiveTv.setOnClickListener { dialog.dismiss() }

                    }
                })
                .show(fragmentManager)
    }

    /**
     * 权限描述弹窗
     */
    fun showPermissionDescriptionDialog(fragmentManager: FragmentManager, message: String): DialogFragment {
        // The dialog is full screen, anchored to the top at full width, and can be cancelled by an
        // outside touch. The fragment returned by show is handed back, so the caller keeps a
        // handle it can dismiss later.
        return CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(true)
                .setResId(R.layout.dialog_permission_description)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.TOP)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(1.0f)
                .setFullScreen(true)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        val textView = view.findViewById<TextView>(R.id.tv_description)
                        val rootView = view.findViewById<View>(R.id.root_view)
                        textView.text = message
                        // Any touch on the root view dismisses the dialog. Returning false leaves
                        // the event unconsumed, so the view's own touch handling still receives
                        // it.
                        rootView.setOnTouchListener { _, _ ->
                            dialog.dismiss()
                            false
                        }
                    }
                })
                .show(fragmentManager)
    }



}
