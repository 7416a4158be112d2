package com.obviro.library.net

import android.content.Intent
import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.obviro.library.R
import com.obviro.library.app.LibApplication
import com.obviro.library.arouter.ARouterConstant
import com.obviro.library.bean.ErrorBody
import com.obviro.library.business.UserManager
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastByCodeUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.library.utils.getVersionCode
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Adds the token, user ids and device headers to every request, then checks the response: 401 or
 * 403 means the token is lost and opens the number entry screen; any other failure shows the toast
 * of the error code in its body.
 */
open class BaseHostInterceptor : Interceptor {

    private var userId by Preference("userId", "")
    private var studentId by Preference("studentId", "")
    private var kindergartenId by Preference("kindergarten_id", "")
    private var isLogin by Preference("isLogin", false)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        NetworkUtil.checkNetwork()
        val request = chain.request()
        // Student and kindergarten ids already set on the request take priority over the stored
        // ones.
        val builder = request.newBuilder()
            .header("Authorization", "Bearer ${UserManager.getUserToken()}")
            .header("X-User-Id", userId)
            .header("X-Student-Id", request.header("X-Student-Id") ?: studentId)
            .header("X-Kind-Id", request.header("X-Kind-Id") ?: kindergartenId)
            .header("K-Platform", "Android")
            .header("K-App-Version", "${LibApplication.instance.getVersionCode()}")
            .header("K-Os-Version", "${Build.VERSION.RELEASE}")
            .header("K-Device", Build.MODEL)
            .build()
        return isResponseAvailable(chain.proceed(builder))
    }

    /**
     * 检查返回值是否正常. The response is returned unchanged; its body is only peeked.
     */
    @Throws(IOException::class)
    open fun isResponseAvailable(response: Response): Response {
        if (response.isSuccessful) return response
        if (response.code == 401 || response.code == 403) {
            isLogin = false
            ARouter.getInstance().build(ARouterConstant.InputNumberActivity)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
            ToastUtils.toast(LibApplication.context.getString(R.string.loss_token))
            return response
        }
        val error = try {
            Gson().fromJson(response.peekBody(Long.MAX_VALUE).string(), ErrorBody::class.java)
        } catch (e: Exception) {
            null
        }
        if (error != null) {
            ToastByCodeUtil.toastByCode(error.code)
        }
        return response
    }
}
