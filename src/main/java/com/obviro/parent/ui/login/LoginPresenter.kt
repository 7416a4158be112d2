/*
 * Drives the login screen. Each public method checks that a view is attached and usually shows
 * loading. It then subscribes to the matching model call, routes the response to view callbacks
 * and dismisses loading. A response code of 0 (200 when sending an SMS code) triggers the success
 * callback, while other codes only dismiss loading. Errors go to Sentry and the stack trace, and
 * every subscription is handed to addSubscription. Views are kept in an insertion-ordered set, so
 * the presenter keeps talking to the latest view still attached.
 */
package com.obviro.parent.ui.login

import com.google.gson.Gson
import com.obviro.library.bean.ErrorBody
import com.obviro.library.utils.JsonToMapList
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry
import java.util.LinkedHashSet
import java.util.regex.Pattern
import retrofit2.HttpException

class LoginPresenter constructor(private var loginModel: LoginContract.Model) : BasePresenter<LoginContract.View>(), LoginContract.Presenter {
    /**
     * Holds the status strings that getStatus compares the server's status against; the string
     * values are matched, not the enum names.
     */
    enum class NumberStatus(var status: String) {
        NoAccess("noaccess"),
        Registered("regist"),
        SetPassword("setpassword"),
        SignIn("signin"),
    }

    /**
     * Insertion order matters because detachView picks the last element as the new mRootView;
     * re-adding a view that is already present keeps its original position.
     */
    private val mViewSet = LinkedHashSet<LoginContract.View>()
    override fun attachView(view: LoginContract.View) {
        mViewSet.add(view)
        mRootView = view
    }

    // Falls back to the most recently attached view that is still present
    override fun detachView(view: LoginContract.View) {
        // Detaching a view that was never attached is ignored, leaving mRootView unchanged.
        if (mViewSet.contains(view)) {
            mViewSet.remove(view)
            if (mViewSet.isNotEmpty()) {
                // elementAt(size - 1) gives the most recently inserted remaining view; for
                // example, attaching A, B, C and then detaching C leaves B as mRootView.
                mRootView = mViewSet.elementAt(mViewSet.size - 1)
            } else super.detachView(view)
        }
    }

    override fun getStatus(phone: String) {
        checkViewAttached()
        mRootView?.showLoading()
        // An invalid number skips the network call and reports numberFormError, still dismissing
        // the loading shown just above.
        if (checkNumberForm(phone)) {
            val disposable = loginModel.getStatus(phone).subscribe(
                    {
                        mRootView?.also { v ->
                            if (it.code == 0) {
                                // The data field is turned into a string and parsed into a map; a
                                // null map or missing key falls to the else branch.
                                val map = JsonToMapList.getMap(it.data.toString())
                                // "noaccess" leads to numberNoAccess, both "regist" and
                                // "setpassword" lead to numberNoInitPassword, and any other value
                                // counts as an initialised number.
                                when (map?.get("status")) {
                                    NumberStatus.NoAccess.status -> v.numberNoAccess()
                                    NumberStatus.Registered.status, NumberStatus.SetPassword.status -> v.numberNoInitPassword()
                                    else -> v.numberIsInit()
                                }
                            }
                            // Loading is dismissed whatever the code, but only if a view is still
                            // attached when the response arrives.
                            v.dismissLoading()
                        }
                    }, {
                Sentry.capture(it)
                it.printStackTrace()
                mRootView?.dismissLoading()
            }
            )
            addSubscription(disposable)
        } else {
            mRootView?.numberFormError()
            mRootView?.dismissLoading()
        }

    }


    // Eleven digits starting with 1
    private fun checkNumberForm(number: String): Boolean {
        // For example, "12345678901" matches, while a ten-digit number or one with a leading "+"
        // does not; the pattern is compiled again on every call.
        return Pattern.compile("^(1)\\d{10}$").matcher(number).matches()
    }
    override fun setPwd(phone: String, code: String, password: String, did: String) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = loginModel.setPwd(phone, code, password, did).subscribe(
                {
                    mRootView?.also { v ->
                        if (it.code == 0) {
                            // A nonzero code produces no callback other than dismissing loading.
                            v.setPwdSuccess(JsonToMapList.getMap(it.data.toString()))
                        }
                        v.dismissLoading()
                    }
                }, {
            Sentry.capture(it)
            it.printStackTrace()
            mRootView?.dismissLoading()
        }
        )
        addSubscription(disposable)
    }

    override fun login(phone: String, password: String, did: String) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = loginModel.login(phone, password, did).subscribe(
                {
                    mRootView?.also { v ->
                        if (it.code == 0) {
                            // The map from getMap is nullable, and loginSuccess receives it as is.
                            v.loginSuccess(JsonToMapList.getMap(it.data.toString()))
                        }
                        v.dismissLoading()
                    }
                }, {
            Sentry.capture(it)
            it.printStackTrace()
            mRootView?.dismissLoading()
        }
        )
        addSubscription(disposable)
    }

    override fun getVerificationCode(phone:String,platform:String,action:String,consumer_id:String,code_wide:String) {
        // No loading indicator is shown or dismissed here, and errors never reach the view.
        checkViewAttached()
        val disposable = loginModel.getVerificationCode(phone, platform,action,consumer_id,code_wide).subscribe(
                {
                    mRootView?.also { v ->
                        val content = it.toString()
                        val map = JsonToMapList.getMap(content)
                        map?.let {
                            // Success is judged by a "code" of 200 in the map parsed from the
                            // whole response's string form, rather than by a code field of 0.
                            if (it["code"] == 200) {
                                v.sendSmsSuccess()
                            }
                        }

                    }
                }, {
            Sentry.capture(it)
            it.printStackTrace()
        }
        )
        addSubscription(disposable)
    }

    override fun getSmsCodeVerifyResult(phone: String, code: String) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = loginModel.getSmsCodeVerifyResult(phone, code).subscribe(
                {
                    mRootView?.also { v ->
                        val content = it.toString()
                        val map = JsonToMapList.getMap(content)
                        map?.let {
                            if (it["code"] == 0) {
                                v.smsVerifySuccess()
                            }
                        }
                        v.dismissLoading()
                    }
                }, {
            // For HTTP errors the error body is parsed as ErrorBody; a read or parse failure
            // yields null, and the generic logging below still runs.
            if (it is HttpException) {
                val gson = Gson()
                val body = try {
                    gson.fromJson(it.response()?.errorBody()?.string(), ErrorBody::class.java)
                } catch (e: Exception) {
                    null
                }
                body?.let {
                    // Only code 42014 triggers onErrorLimit; any other code just falls through to
                    // logging and dismissing loading.
                    if (body.code == 42014) {
                        mRootView?.onErrorLimit()
                    }
                }
            }
            Sentry.capture(it)
            it.printStackTrace()
            mRootView?.dismissLoading()
        }
        )
        addSubscription(disposable)
    }


    override fun getInvitationsResult() {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = loginModel.getInvitationsResult().subscribe(
                {
                    mRootView?.also { v ->
                        v.loadInvitationsResult(it)
                        v.dismissLoading()
                    }
                }, {
            Sentry.capture(it)
            it.printStackTrace()
            mRootView?.dismissLoading()
        }
        )
        addSubscription(disposable)
    }

    override fun getChildList(userId:String) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = loginModel.getChildList(userId).subscribe(
                {
                    mRootView?.also { v ->
                        it.data()?.let {
                            v.loadChildList(it)
                        }
                        v.dismissLoading()
                    }
                }, {
            Sentry.capture(it)
            it.printStackTrace()
            mRootView?.dismissLoading()
        }
        )
        addSubscription(disposable)
    }

    override fun setNewLoginedChildId(childId: String, studentId: String) {
        checkViewAttached()
        // Success is ignored, and neither loading nor any view callback is touched, even on error.
        val disposable = loginModel.setNewLoginedChildId(childId, studentId).subscribe(
                {
                }, {
            Sentry.capture(it)
            it.printStackTrace()
        }
        )
        addSubscription(disposable)
    }

}
