/*
 * Adds the bearer token, the stored user, student, term, class and kindergarten ids, and device
 * headers to each request, then checks the response for GraphQL errors and HTTP failures.
 * isResponseAvailable buffers the body and parses it into GraphResponse. It shows toasts based on
 * the HTTP status and on the first error's extensions code. On 401 or 403 it also clears isLogin
 * and opens the number input route. Any failure ends in an IOException carrying the raw body;
 * success returns a copy of the response with the buffered body.
 */
package com.obviro.library.net

import android.content.Intent
import android.os.Build
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.obviro.library.R
import com.obviro.library.app.LibApplication
import com.obviro.library.bean.GraphResponse
import com.obviro.library.business.UserManager
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.library.utils.getVersionCode
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class GraphQLHostInterceptor : Interceptor {
    protected var kindergartenId by Preference("kindergarten_id", "")
    private var userId by Preference("userId", "")
    private var studentId by Preference("studentId", "")
    private var termId by Preference("termId", "")
    private var clazzId by Preference("clazzId", "")
    private var isLogin by Preference("isLogin", false)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtil.checkNetwork()) ToastUtils.toast(LibApplication.instance.getString(R.string.error_no_internet))
        val request = chain.request()
        // Unlike CommonApiHostInterceptor, every id header here always takes the stored value and
        // overwrites any value the caller set.
        val builder = request.newBuilder()
            .header("Authorization", "Bearer ${UserManager.getUserToken()}")
            .header("X-User-Id", userId)
            .header("X-Student-Id", studentId)
            .header("X-Term-Id", termId)
            .header("X-Clazz-Id", clazzId)
            .header("X-Kind-Id", kindergartenId)
            .header("K-Platform", "Android")
            .header("K-App-Version", "${LibApplication.instance.getVersionCode()}")
            .header("K-Os-Version", "${Build.VERSION.RELEASE}")
            .header("K-Device", Build.MODEL)
            .build()
        val response = chain.proceed(builder)
        return isResponseAvailable(response)
    }

    /**
     * 检查返回值是否正常
     */
    private fun isResponseAvailable(response: Response): Response {
        val responseBody = response.body
        val mediaType = responseBody?.contentType()
        // The body can be read only once, so its text is kept for parsing, for the exception
        // message and for the rebuilt body.
        val content = responseBody?.string() ?: ""
        var isSuccessful = true
        try {
            // Gson gives null for empty content. If the text is not JSON, data is null and the
            // status checks still run.
            var data: GraphResponse? = try {
                Gson().fromJson(content, GraphResponse::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // 判断graphql的error
            if (data?.errors != null)
                // A non-null errors field marks the call as failed even when the HTTP status is
                // 2xx.
                isSuccessful = false
            try {
                // 判断http的error, 即response.code
                if (!response.isSuccessful) {
                    isSuccessful = false
                    // Both 401 and 403 count as a lost login: the flag is cleared, the number
                    // input route opens with clear-top and new-task flags, and a lost-token toast
                    // follows.
                    if (response.code == 401 || response.code == 403) {
                        isLogin = false
                        ARouter.getInstance()
                            .build("/App/InputNumberActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation()
                        ToastUtils.toast(LibApplication.instance.getString(R.string.loss_token))
                    } else {
                        ToastUtils.toast(LibApplication.instance.getString(R.string.request_fail_and_try_again))
                    }
                }
                try {
                    if (!isSuccessful) {
                        val error = data?.errors?.firstOrNull()?.get("message")
                        val map = data?.errors?.firstOrNull()?.get("extensions")
                        if (map is Map<*, *>) {
                            // Gson stores untyped JSON numbers as Double, hence the cast; a
                            // missing or non-numeric code throws and is swallowed by the catch
                            // below. For example, {"code":30101} gives 30101.0, then 30101, and
                            // the first error's message is shown as a long toast; codes other than
                            // 20301, 30101 and 30201 show nothing.
                            val code = (map["code"] as Double).toInt()
                            when (code) {
                                20301 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20301))
                                30101 -> ToastUtils.toast("${error}", Toast.LENGTH_LONG)
                                30201 -> ToastUtils.toast("${error}", Toast.LENGTH_LONG)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!isSuccessful)
            // The raw body becomes the exception message, so a failed call reaches the caller as
            // an IOException rather than as a response.
            throw IOException(content)
        return response.newBuilder()
            .body(content.toResponseBody(mediaType))
            .build()
    }
}
