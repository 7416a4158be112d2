/*
 * Shares text, images and web pages through the WeChat open SDK. onCreate builds the IWXAPI client
 * and registers a receiver that re-registers the app id whenever WeChat broadcasts its refresh
 * action; onDestroy must later unregister that same receiver on the same context. Each share
 * method first calls canShare, which throws if onCreate has not run. It then fills a
 * WXMediaMessage with one media object, maps the ShareTarget to a scene with getTarget and hands
 * both to sendShare.
 */
package com.obviro.parent.utils.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build

import androidx.core.content.FileProvider

import com.obviro.library.app.LibApplication
import com.obviro.parent.BuildConfig
import com.obviro.parent.utils.BitmapUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File

class WXSocialShare : SocialShare {
    /**
     * Null until onCreate runs; canShare treats null as a call-order error and throws.
     */
    private var api: IWXAPI? = null
    override fun onCreate(context: Context) {
        api = WXAPIFactory.createWXAPI(context, getAppId(), false)
        val filter = IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    /**
     * True only when WeChat is installed and its reported supported API level is at least the
     * device's SDK_INT; the Elvis branch runs only when api is null.
     */
    override fun canShare(): Boolean {
        return api?.run {
            isWXAppInstalled && wxAppSupportAPI >= Build.VERSION.SDK_INT
        } ?: throw  IllegalAccessException("should call onCreate() to init SocialShare!!")
    }

    override fun shareText(text: String, target: ShareTarget) {
        if (canShare()) {
            val textObj = WXTextObject(text)
            val wxMediaMessage = WXMediaMessage()
            // The same text goes into both the text object and the message description.
            wxMediaMessage.description = text
            wxMediaMessage.mediaObject = textObj
            sendShare(wxMediaMessage, getTarget(target))
        }
    }


    override fun shareImage(bmp: Bitmap, target: ShareTarget) {
        if (canShare()) {
            val imgObj = WXImageObject()
            imgObj.imageData = BitmapUtils.readByteArrayFromBitmap(bmp)
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.mediaObject = imgObj
            // The thumbnail is a fixed 100x100 scaled copy, so the aspect ratio is not kept: a
            // 400x200 bitmap becomes 100x100. The full-size bytes above go in imageData.
            val bmp = Bitmap.createScaledBitmap(bmp, 100, 100, true)
            wxMediaMessage.thumbData = BitmapUtils.readByteArrayFromBitmap(bmp)
            sendShare(wxMediaMessage, getTarget(target))
        }
    }

    override fun shareImage(file: File, target: ShareTarget) {
        if (canShare()) {
            // getFileUri returns null when the file is missing, and that null is still passed on
            // as imagePath.
            val imagePath = getFileUri(LibApplication.getContext(), file)
            val imgObj = WXImageObject()
            imgObj.imagePath = imagePath
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.mediaObject = imgObj
            sendShare(wxMediaMessage, getTarget(target))
        }
    }

    override fun shareWebPage(title: String, content: String, url: String, thumb: ByteArray, target: ShareTarget) {
        if (canShare()) {
            val obj = WXWebpageObject(url)
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.title = title
            wxMediaMessage.description = content
            wxMediaMessage.mediaObject = obj
            wxMediaMessage.thumbData = thumb
            sendShare(wxMediaMessage, getTarget(target))
        }
    }

    private fun getTarget(target: ShareTarget) = when (target) {
        ShareTarget.CHAT -> SendMessageToWX.Req.WXSceneSession
        ShareTarget.TIMELINE -> SendMessageToWX.Req.WXSceneTimeline
        ShareTarget.FAVORITE -> SendMessageToWX.Req.WXSceneFavorite
    }

    private fun sendShare(mediaMessage: WXMediaMessage, target: Int) {
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = mediaMessage
        req.scene = target
        // The safe call sends nothing if api is null, though every caller has already passed
        // canShare, which throws in that case.
        api?.sendReq(req)
    }


    private fun getFileUri(context: Context, file: File?): String? {
        if (file != null && file.exists()) {
            // getUriForFile only accepts files under the paths configured for this provider
            // authority; the read grant lets the WeChat package open the resulting content URI.
            val uri = FileProvider.getUriForFile(context, "com.bridelin.parent.appFileProvider", file)
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return uri.toString()
        }
        return null
    }

    override fun onDestroy(context: Context) {
        context.unregisterReceiver(receiver)
    }

    /**
     * Initialised at construction, so it already exists when onCreate registers it, even though it
     * is declared later.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            api?.registerApp(getAppId())
        }
    }

    companion object {
        private const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"
        private const val WX_APP_ID_TEST = "WX_APP_ID_TEST_PLACEHOLDER"
        private const val WX_APP_ID_DEBUG = "WX_APP_ID_DEBUG_PLACEHOLDER"
        private const val WX_APP_ID_RC = "WX_APP_ID_RC_PLACEHOLDER"
        /**
         * Picks the app id from the build type: "ts2" gives the test id, "rc" gives the RC id, and
         * "release" or any unlisted type gives the default WX_APP_ID.
         */
        fun getAppId() = when (BuildConfig.BUILD_TYPE) {
            "ts", "ts2" -> WX_APP_ID_TEST
            "debug", "debug2" -> WX_APP_ID_DEBUG
            "rc", "rc2" -> WX_APP_ID_RC
            else -> WX_APP_ID
        }
    }

}
