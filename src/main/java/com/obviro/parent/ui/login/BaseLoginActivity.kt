/*
 * Abstract base for login screens that implements LoginContract.View with empty callbacks, so
 * subclasses override only the results they handle. The presenter is built over LoginModel,
 * attached in onCreate and detached in onDestroy. It also holds preference-backed isLogin and
 * smsCode values and an input method manager for subclasses.
 */
package com.obviro.parent.ui.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.google.gson.JsonObject
import com.obviro.library.api.GuardianQuery
import com.obviro.library.utils.Preference
import com.obviro.parent.common.BaseActivity
import java.util.HashMap

abstract class BaseLoginActivity : BaseActivity(), LoginContract.View {
    /**
     * Built lazily on first use, which is the attachView call in onCreate.
     */
    val mPresenter by lazy { LoginPresenter(LoginModel) }
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var inputMethodManager: InputMethodManager
    /**
     * Preference-backed values persist across launches.
     */
    var isLogin by Preference("isLogin", false)
    var smsCode by Preference("smsCode", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // App的布局占满整个屏幕
        initImmersiveStatusBar()
        mPresenter.attachView(this)
        // 初始化输入管理器
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * 透明状态栏
     */
    private fun initImmersiveStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarStyle(Color.TRANSPARENT, true);
        // The layout extends under the transparent status bar, and the light-status-bar flag makes
        // its icons dark.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super, so the presenter stops calling back into this destroyed view.
        mPresenter.detachView(this)
    }

    /**
     * Empty defaults: a subclass gets no effect from a presenter result unless it overrides the
     * matching method.
     */
    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun loadInvitationsResult(result: JsonObject) {
    }

    override fun loadChildList(data: GuardianQuery.Data) {
    }

    override fun numberIsInit() {
    }

    override fun numberNoInitPassword() {
    }

    override fun numberFormError() {
    }

    override fun numberNoAccess() {
    }

    override fun loginSuccess(dataMap: HashMap<String, Any>?) {
    }

    override fun sendSmsSuccess() {
    }

    override fun smsVerifySuccess() {
    }

    override fun setPwdSuccess(dataMap: HashMap<String, Any>?) {
    }

    override fun onErrorLimit() {
    }
}
