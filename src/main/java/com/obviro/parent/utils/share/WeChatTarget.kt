/*
 * Opens a WeChat mini program through its own IWXAPI client, built with the share app id, and
 * picks the release or preview build from Config.IN_RELEASE_MODE.
 */
package com.obviro.parent.utils.share

import android.content.Context

import com.obviro.library.api.Config
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatTarget(val context: Context) {
    /**
     * Created without the checkSignature flag and not registered here.
     */
    private val wxAPI = WXAPIFactory.createWXAPI(context, WXSocialShare.getAppId())

    fun jumpMiniProgram(appId: String, path: String?) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = appId // 填小程序原始id
        if (path?.isNotEmpty() == true) {
            req.path = path //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = if (Config.IN_RELEASE_MODE) {
            WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版
        } else {
            WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW // 体验版
        }
        wxAPI.sendReq(req)
    }
}
