/*
 * Adds the bearer token and the platform, app version, OS version and device model headers to each
 * request, and passes the response back untouched. When NetworkUtil.checkNetwork() returns false a
 * toast is shown, but the request still proceeds.
 */
package com.obviro.library.net

import android.os.Build
import com.obviro.library.R
import com.obviro.library.app.LibApplication
import com.obviro.library.business.UserManager
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.library.utils.getVersionCode
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class FacebodyHostInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtil.checkNetwork()) ToastUtils.toast(LibApplication.instance.getString(R.string.error_no_internet))
        val request = chain.request()
        val builder = request.newBuilder()
            .header("Authorization", "Bearer ${UserManager.getUserToken()}")
            .header("K-Platform", "Android")
            .header("K-App-Version", "${LibApplication.instance.getVersionCode()}")
            .header("K-Os-Version", "${Build.VERSION.RELEASE}")
            .header("K-Device", Build.MODEL)
            .build()
        val response = chain.proceed(builder)
        return isResponseAvailable(response)
    }

    /**
     * Returns the response as received, without reading its body or checking its status.
     */
    private fun isResponseAvailable(response: Response): Response {

        return response
    }

}
