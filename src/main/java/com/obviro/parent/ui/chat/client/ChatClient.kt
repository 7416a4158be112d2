/*
 * Wraps the IM kit behind a single lazily created instance reached through get. initialize starts
 * the kit with options from ParentChatSdkOptionsFactory. The other methods ask IMKitClient for
 * login state, pass login and logout results through operationCallback, and open the app's
 * one-to-one chat activity. getUserProfile fetches a profile from the SDK's user provider and maps
 * the first user found to a ChatUserProfile.
 */
package com.obviro.parent.ui.chat.client

import android.app.Application
import android.content.Context
import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.V2UserInfoProvider
import com.obviro.parent.utils.AppUtil

/**
 * The app's one entry to the chat SDK: start-up, login state, one-to-one chats and user profiles.
 */
class ChatClient private constructor() {

    fun initialize(application: Application) {
        IMKitClient.init(application, ParentChatSdkOptionsFactory.create(application))
    }

    /**
     * Android names an app's default process after its package, so this is false in any other
     * process of the app.
     */
    fun isMainProcess(context: Context): Boolean =
        AppUtil.getProcessName(context) == context.packageName

    fun isLoggedIn(): Boolean = IMKitClient.hasLogin()

    fun currentAccountId(): String? = IMKitClient.account()

    fun login(accid: String, token: String, callback: ChatOperationCallback) {
        IMKitClient.login(accid, token, operationCallback(callback))
    }

    fun logout(callback: ChatOperationCallback) {
        IMKitClient.logout(operationCallback(callback))
    }

    fun openP2PChat(context: Context, accid: String, options: P2PChatOptions) {
        ParentChatP2PActivity.start(context, accid, options)
    }

    /**
     * The profile cached by the SDK, or the cloud's when forceCloud is set; null when the account
     * is unknown or the SDK refuses.
     */
    fun getUserProfile(accountId: String, forceCloud: Boolean = false, callback: (ChatUserProfile?) -> Unit) {
        val result = object : FetchCallback<List<V2NIMUser>> {
            override fun onSuccess(data: List<V2NIMUser>?) {
                // One id is asked for, so only the first user is mapped; a null or empty list
                // gives null.
                callback(data?.firstOrNull()?.let(ChatUserProfileMapper::toChatUserProfile))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                // Every error code ends as null, the same result as an unknown account.
                callback(null)
            }
        }
        if (forceCloud) {
            V2UserInfoProvider.getUserListFromCloud(listOf(accountId), result)
        } else {
            V2UserInfoProvider.getUserList(listOf(accountId), result)
        }
    }

    /**
     * The success payload is dropped, and the error code and message pass through unchanged.
     */
    private fun operationCallback(callback: ChatOperationCallback) = object : FetchCallback<Void> {
        override fun onSuccess(data: Void?) {
            callback.onSuccess()
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            callback.onError(errorCode, errorMsg)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get share one
         * instance.
         */
        private val instance by lazy { ChatClient() }

        @JvmStatic
        fun get(): ChatClient = instance
    }
}
