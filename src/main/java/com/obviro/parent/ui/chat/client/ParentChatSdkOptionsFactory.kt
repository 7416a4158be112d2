/*
 * Builds the SDKOptions used to set up the NIM client. The app key and storage root come from
 * Config. Status-bar notifications open MainActivity and use a fixed small icon and LED pattern. A
 * UserInfoProvider answers the SDK's requests for names, titles and avatars. Every provider
 * callback reads resources through the application context captured at the start, not through the
 * context that was passed in.
 */
package com.obviro.parent.ui.chat.client

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import com.obviro.library.api.Config
import com.obviro.parent.R
import com.obviro.parent.ui.main.MainActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.UserInfo

object ParentChatSdkOptionsFactory {

    fun create(context: Context): SDKOptions {
        // Using applicationContext keeps the provider object below from holding whatever context
        // the caller passed, such as an Activity.
        val applicationContext = context.applicationContext
        return SDKOptions().apply {
            appKey = Config.getNimAppKey(applicationContext)
            sdkStorageRootPath = Config.NIM_STORAGE_ROOT_PATH
            statusBarNotificationConfig = StatusBarNotificationConfig().apply {
                notificationEntrance = MainActivity::class.java
                notificationSmallIconId = R.drawable.push_small
                ledARGB = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                // The LED blinks in the primary colour, 1000 ms on and 1500 ms off.
                ledOnMs = 1000
                ledOffMs = 1500
                // Titles show only the app name, and notifications are not folded together.
                titleOnlyShowAppName = true
                notificationFolded = false
            }
            userInfoProvider = object : UserInfoProvider {
                override fun getUserInfo(account: String): UserInfo? {
                    // Returns whatever UserService holds for the account, which may be null.
                    return NIMClient.getService(UserService::class.java).getUserInfo(account)
                }

                override fun getDisplayNameForMessageNotifier(
                    account: String,
                    sessionId: String,
                    sessionType: SessionTypeEnum
                ): String {
                    // An unknown account or a missing name gives an empty string instead of null.
                    return NIMClient.getService(UserService::class.java)
                        .getUserInfo(account)?.name.orEmpty()
                }

                // The message is ignored, so every notification title is the app name string.
                override fun getDisplayTitleForMessageNotifier(message: IMMessage?): String {
                    return applicationContext.getString(R.string.app_name)
                }

                override fun getAvatarForMessageNotifier(
                    sessionType: SessionTypeEnum,
                    sessionId: String
                ): Bitmap {
                    // Every session gets the same bundled bitmap, decoded again on each call.
                    return BitmapFactory.decodeResource(applicationContext.resources, R.mipmap.android)
                }
            }
        }
    }
}
