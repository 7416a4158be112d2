/*
 * Launches a WeChat mini program and then closes itself. The companion builds its intent, either
 * from explicit values or from a URL whose appId and path query parameters become the targetId and
 * path extras. onCreate creates and starts a WXSocialShare only to check canShare, then hands the
 * extras to WeChatTarget. onDestroy calls the matching onDestroy so the receiver registered in
 * onCreate is unregistered.
 */
package com.obviro.parent.utils.share.wxapi

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.utils.share.SocialShare
import com.obviro.parent.utils.share.WXSocialShare
import com.obviro.parent.utils.share.WeChatTarget

import org.apache.commons.lang3.StringEscapeUtils

class WXMiniEntryActivity : AppCompatActivity() {
    private lateinit var mSocialShare: SocialShare

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSocialShare = WXSocialShare()
        mSocialShare.onCreate(this)
        if (mSocialShare.canShare()) {
            // Missing extras become empty strings, so jumpMiniProgram gets an empty path and
            // leaves req.path unset.
            val path = intent.getStringExtra("path")?: ""
            val targetId = intent.getStringExtra("targetId")?:""
            WeChatTarget(this).jumpMiniProgram(targetId, path)
            // Finishing waits 2000 ms instead of happening at once; until then the activity and
            // its registered receiver stay alive.
            window.decorView.postDelayed({
                finish()
            }, 2000L)
        } else {
            ToastUtils.toast(getString(R.string.can_not_share_we_chat))
            finish()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        mSocialShare.onDestroy(this)
    }

    companion object {
        /**
         * Puts the given values into the extras directly, with no URL parsing.
         */
        fun start(context: Context,appId:String,path:String){
            val activity = Intent(context, WXMiniEntryActivity::class.java)
            activity.putExtra("path", path)
            activity.putExtra("targetId", appId)
            context.startActivity(activity)
        }

        /**
         * HTML entities are unescaped first, so "x?appId=a&amp;path=p" gives appId "a" and path
         * "p". A null or empty url returns null.
         */
        fun newIntent(context: Context?, url: String?): Intent? {
            url?.let { u ->
                if (u.isNotEmpty()) {
                    val unescapedUrl = StringEscapeUtils.unescapeHtml4(url)
                    val uri = Uri.parse(unescapedUrl)
                    val path = uri.getQueryParameter("path")
                    val appId = uri.getQueryParameter("appId")
                    val activity = Intent(context, WXMiniEntryActivity::class.java)
                    activity.putExtra("path", path)
                    activity.putExtra("targetId", appId)
                    return activity
                }
            }
            return null
        }

         /**
          * Like the other newIntent, but appends params to the path: path "pages/home" with params
          * "?id=1" gives "pages/home?id=1", and a missing path gives just params.
          */
         fun newIntent(context: Context?, url: String?, params: String): Intent? {
             url?.let { u ->
                 if (u.isNotEmpty()) {
                     val unescapedUrl = StringEscapeUtils.unescapeHtml4(url)
                     val uri = Uri.parse(unescapedUrl)
                     val path = (uri.getQueryParameter("path") ?: "") + params
                     val appId = uri.getQueryParameter("appId")
                     val activity = Intent(context, WXMiniEntryActivity::class.java)
                     activity.putExtra("path", path)
                     activity.putExtra("targetId", appId)
                     return activity
                 }
             }
             return null
        }

        /**
         * Starts the intent only when the url is non-empty and context is non-null; otherwise it
         * does nothing.
         */
        fun attendanceStart(context: Context?, url: String, params: String) {
            val intent = newIntent(context, url, params)
            if (intent != null && context != null) {
                context.startActivity(intent)
            }
        }
    }
}
