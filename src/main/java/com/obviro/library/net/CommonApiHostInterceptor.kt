/*
 * Adds the bearer token, stored ids and device headers to each request. It then reads the whole
 * response body to find a JSON "message" and shows it as a toast when the status fails.
 * handleResponse buffers the body, calls extractMessage, shows a toast based on the status code,
 * and returns a copy of the response with a fresh body. No status makes it throw.
 */
package com.obviro.library.net

import android.os.Build
import com.obviro.library.R
import com.obviro.library.app.LibApplication
import com.obviro.library.business.UserManager
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.library.utils.getVersionCode
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException

class CommonApiHostInterceptor : Interceptor {

    protected var userId by Preference("userId", "")
    private var studentId by Preference("studentId", "")
    private var kindergartenId by Preference("kindergarten_id", "")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        NetworkUtil.checkNetwork()
        val request = chain.request()
        // header() replaces any value the caller set, except for X-Student-Id and X-Kind-Id: there
        // a value already on the request wins, and the stored id is used only when none is
        // present.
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

        val response = chain.proceed(builder)
        return handleResponse(response)
    }

    private fun handleResponse(response: Response): Response {
        // 读取 body
        val originBody = response.body
        val mediaType = originBody?.contentType()
        // string() drains the body, so the text is kept here and reused for both the message and
        // the replacement body; a missing body becomes an empty string.
        val rawBody = originBody?.string() ?: ""

        // 解析 message
        val message = extractMessage(rawBody)

        // 业务错误提示
        val code = response.code
        // Only non-2xx codes show a toast. A 404 stays silent, a 500 falls back to a generic
        // string when no message exists, and other codes show one only when a message was found.
        if (code !in 200..299) {
            if (code == 404) {
                // ignore
            } else if (code == 500) {
                if (!message.isNullOrBlank()) {
                    ToastUtils.toast(message)
                } else {
                    ToastUtils.toast(LibApplication.context.getString(R.string.request_fail_and_try_again))
                }
            } else {
                if (!message.isNullOrBlank()) {
                    ToastUtils.toast(message)
                }
            }
        }

        // 重新构造 ResponseBody（因为原 body 已被读取）
        val newBody = rawBody.toResponseBody(mediaType)

        return response.newBuilder()
            .body(newBody)
            .build()
    }

    private fun extractMessage(content: String): String? {
        if (content.isBlank()) return null
        // Any parse failure, such as plain text or a JSON array, gives null, and so does a missing
        // or blank message; {"message":"x"} yields x and {} yields null.
        return try {
            val json = JSONObject(content)
            val msg = json.optString("message")
            if (msg.isNotBlank()) msg else null
        } catch (_: Exception) {
            null
        }
    }
}
