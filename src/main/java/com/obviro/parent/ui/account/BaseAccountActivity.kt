/*
 * Base for the account screens. It attaches a lazily built AccountPresenter in onCreate and
 * detaches it in onDestroy, so subclasses use mPresenter between the two. It also offers helpers
 * for a transparent status bar, button styling and password visibility. Every AccountContract.View
 * callback is an empty default, so a subclass overrides only the results it handles, as
 * AccountSecureActivity does with onUnregisterAccount.
 */
package com.obviro.parent.ui.account

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.obviro.library.api.CancelAccountMutation
import com.obviro.library.api.RevokeAccountCancellationMutation
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity

abstract class BaseAccountActivity : BaseActivity(), AccountContract.View {
    /**
     * Delegated to Preference under a fixed key with default false, so reads and writes go through
     * Preference rather than a field of this activity.
     */
    var isUpdatePhone by Preference("isUpdatePhone", false)
    /**
     * Built on first access, which is the attachView call in onCreate.
     */
    val mPresenter: AccountPresenter by lazy {
        AccountPresenter(AccountModel)
    }
    var isLogin by Preference("isLogin", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before the code a subclass places after its own
        // super.onCreate call, so the presenter is attached before listeners are set.
        mPresenter.attachView(this)
    }

    fun setStatusBarTransparent() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar, which is
        // why callers pad their root by the status bar height.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // This flag is needed for the window to paint its own status bar background.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarStyle(0, true)
    }

    fun changeButtonStatus(clickable: Boolean, btn: Button) {
        // Clickability and appearance change together: clickable uses dark text and the selector
        // background, otherwise white text on the bg_corner_22_dadada background.
        if (clickable) {
            btn.isClickable = true
            btn.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
            btn.background = getDrawable(R.drawable.bg_btn_circle_radius_22_selector)
        } else {
            btn.isClickable = false
            btn.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            btn.background = getDrawable(R.drawable.bg_corner_22_dadada)
        }
    }

    fun setPasswordVisibleType(editText: EditText, imageView: ImageView) {
        // The variation bits are compared; both types keep TYPE_CLASS_TEXT. Any other inputType
        // is treated as hidden and switched to visible.
        if ((editText.inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            // For example, an inputType of 0x91 (text class 0x1 with visible variation 0x90) masks
            // to 0x90, matches, and becomes 0x81, the hidden password type, shown with the
            // closed-eye icon.
            editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            imageView.setImageResource(R.drawable.ic_eye_closed)
        } else {
            editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            imageView.setImageResource(R.drawable.ic_eye)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
    }

    /**
     * From here down each contract callback is an empty default, so a subclass gets no loading UI
     * or error handling unless it overrides the matching method.
     */
    override fun showLoading() {
        // Do nothing
    }

    override fun dismissLoading() {
        // Do nothing
    }

    override fun updatePasswordBySmsSuccess() {
        // Do nothing
    }

    override fun updatePasswordBySmsFail(code: Int, message: String) {
        // Do nothing
    }

    override fun updatePasswordByPasswordSuccess() {
        // Do nothing
    }

    override fun updatePasswordByPasswordFail(code: Int, message: String) {
        // Do nothing
    }

    override fun updateNumberSuccess() {
        // Do nothing
    }

    override fun updateNumberFail(code: Int) {
        // Do nothing
    }

    override fun verifyPasswordSuccess() {
        // Do nothing
    }

    override fun verifyPasswordFail(code: Int) {
        // Do nothing
    }

    override fun checkPhoneAndSendSmsSuccess() {
        // Do nothing
    }

    override fun checkPhoneAndSendSmsFail(code: Int) {
        // Do nothing
    }

    override fun verifySmsSuccess() {
        // Do nothing
    }

    override fun verifySmsFail(code: Int) {
        // Do nothing
    }

    override fun sendSmsSuccess() {
        // Do nothing
    }

    override fun sendSmsFail(code: Int) {
        // Do nothing
    }

    /**
     * AccountSecureActivity overrides this to react to an IN_PROGRESS cancellation; other
     * subclasses ignore the result.
     */
    override fun onUnregisterAccount(result: CancelAccountMutation.Data?) {
        // Do nothing
    }

    override fun onRevokeAccountCancellation(result: RevokeAccountCancellationMutation.Data?) {
        // Do nothing
    }
}
