/*
 * Shows a consent dialog for the user agreement and privacy policy that cannot be cancelled, sized
 * to 80% of the screen width. Confirm dismisses it, runs onSubmit, saves the agreed flag and then
 * calls initAllSdk. Cancel only dismisses and runs onDismiss. Tapping the text opens the privacy
 * page in WebActivity. The view binding exists only from onCreateView until onDestroyView.
 */
package com.obviro.parent.ui.login

import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obviro.library.bean.EnterType
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.databinding.AgreePrivacyDialogBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.web.WebActivity

/**
 * 同意隐私政策协议
 */
class AgreePrivacyDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the three getters below return null
     * outside that window.
     */
    private var _viewBinding: AgreePrivacyDialogBinding? = null
    private val dialogContent: TextView?
        get() = _viewBinding?.dialogContent
    private val dialogCancel: TextView?
        get() = _viewBinding?.dialogCancel
    private val dialogOk: TextView?
        get() = _viewBinding?.dialogOk

    /**
     * Stored in preferences under this key and set to true only by the confirm button.
     */
    private var hadAgreePrivacy by Preference("had_agree_privacy", false)
    /**
     * Caller sets these before showing the dialog; by default they do nothing.
     */
    var onDismiss: () -> Unit = {}
    var onSubmit: () -> Unit = {}

    companion object {
        fun newInstance(): AgreePrivacyDialogFragment {
            return AgreePrivacyDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window settings are made before the view is returned; with isCancelable false, neither
        // the back key nor an outside touch closes the dialog.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        _viewBinding = AgreePrivacyDialogBinding.inflate(inflater, container, false)
        return _viewBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The width is 80% of the screen, e.g. a 1080 px wide display gives an 864 px dialog; the
        // height wraps the content.
        dialog?.window?.setLayout((dm.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogContent?.text = Html.fromHtml(getString(R.string.user_agreement_and_privacy_tips), Html.FROM_HTML_MODE_LEGACY)
        dialogCancel?.setOnClickListener {
            dismiss()
            onDismiss()
        }
        // Order is dismiss, then the caller's callback, then saving the flag, then starting the
        // SDKs.
        dialogOk?.setOnClickListener {
            dismiss()
            onSubmit()
            hadAgreePrivacy = true
            IApplication.getInstance().initAllSdk()
        }
        // The whole content text is one tap target for the privacy page.
        dialogContent?.setOnClickListener {
            WebActivity.start(getString(R.string.privacy_url),context,EnterType.Privacy)
        }

    }

    override fun onDestroyView() {
        // Cleared before super so the fragment no longer holds the destroyed view.
        _viewBinding = null
        super.onDestroyView()
    }

}
