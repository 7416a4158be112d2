/*
 * Overrides BaseHostInterceptor's response check for SMS calls. Every response is returned
 * unchanged, but non-2xx responses raise toasts chosen from the status and the JSON error code.
 */
package com.obviro.library.net

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.obviro.library.R
import com.obviro.library.app.LibApplication
import com.obviro.library.bean.ErrorBody
import com.obviro.library.utils.ToastByCodeUtil
import com.obviro.library.utils.ToastUtils
import java.io.IOException
import okhttp3.Response

/**
 * 专用于sms的Interceptor
 */
class SmsHostInterceptor : BaseHostInterceptor() {
    @Throws(IOException::class)
    override fun isResponseAvailable(response: Response): Response {
        if (response.code in 200..299) {
            //success code,do nothing
            return response
        }
        if (response.code in 400..499) {
            //error fetch ==> show toast
            val length = (response.body?.contentLength() ?: 0L).let { if (it < 0) Long.MAX_VALUE else it }
            val error = try {
                Gson().fromJson(response.peekBody(length).string(), ErrorBody::class.java)
            } catch (e: JsonParseException) {
                null
            }
            /*弹出可能出现的错误*/
            if (error != null) ToastByCodeUtil.toastByCode(error.code)
            // A 404 with code 40401 shows only the code toast. Code 100 also gets the generic
            // toast below, as do 3xx and 5xx responses.
            if (error != null && error.code >= 40000) {
                return response
            }
        }
        //error fetch ==> show toast
        ToastUtils.toast(LibApplication.context.getString(R.string.request_fail_and_try_again))
        return response
    }
}
