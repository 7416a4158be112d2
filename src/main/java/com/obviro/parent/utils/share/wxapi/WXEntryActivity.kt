/*
 * Receives WeChat's callbacks for this app. Both onCreate and onNewIntent pass the incoming intent
 * to handleIntent with this activity as handler. The SDK then calls onResp for share results, or
 * onReq for messages that WeChat opens the app with. onResp reports the result on RxBus and onReq
 * may start a route; either way the activity finishes.
 */
package com.obviro.parent.utils.share.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.obviro.library.bean.EnterType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.utils.LogUtils
import com.obviro.parent.utils.share.WXSocialShare
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import com.obviro.parent.utils.resolveRoute

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private var mWxApi: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWxApi = WXAPIFactory.createWXAPI(this, WXSocialShare.getAppId(), false)
        mWxApi?.registerApp(WXSocialShare.getAppId())
        try {
            mWxApi?.handleIntent(intent, this)
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest one, not the launch
        // intent.
        setIntent(intent)
        mWxApi?.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        // A null response becomes -1, which is not ERR_OK, so it is reported as a failure.
        val err = resp?.errCode ?: -1
        if (err == BaseResp.ErrCode.ERR_OK) {
            RxBus.get().post(CommonEvent(CommonEvent.ShareToWeChatSuccess))
        } else {
            RxBus.get().post(CommonEvent(CommonEvent.ShareToWeChatFail))
        }
        finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        mWxApi?.unregisterApp()

    }

    override fun onReq(rep: BaseReq?) {
        // 微信打开app并传递消息
        if (rep != null && rep.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && rep is ShowMessageFromWX.Req) {
            val messageExt = rep.message.messageExt
            val intentList = mutableListOf<Intent>()
            // When at most one activity is running, MainActivity goes first so it sits under the
            // routed screen in the back stack; nothing starts if resolveRoute returns null.
            if (IApplication.instance.runningActivityCount <= 1) {
                intentList.add(MainActivity.newIntent(this))
            }
            val intent = resolveRoute(this, messageExt, EnterType.OpenInstall)
            if (intent != null) {
                intentList.add(intent)
                startActivities(intentList.toTypedArray())
            }
        }
        finish()
    }
}
