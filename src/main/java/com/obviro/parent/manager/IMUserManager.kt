/*
 * Coordinates chat sign-in and sign-out, and builds Meiqia conversation intents. loginIM lets only
 * one account log in at a time, and duplicate requests for that account wait for the same result.
 * After the chat client logs in, the device is registered with the chat backend. If that step
 * fails, the client is logged out again before the error is reported. Each attempt carries a
 * number, so a late result from a cancelled attempt is ignored. logoutIM cancels any pending
 * login, logs the client out, then always calls the backend logout.
 */
package com.obviro.parent.manager

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.obviro.library.api.Config
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.Preference
import com.obviro.parent.ui.chat.client.ChatClient
import com.obviro.parent.ui.chat.client.ChatOperationCallback
import com.obviro.parent.utils.AppUtil
import com.obviro.parent.utils.LogUtils
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import io.sentry.Sentry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

object IMUserManager {
    /**
     * Error codes that this object passes to ChatOperationCallback.onError for failures it decides
     * itself, rather than ones reported by the chat client or backend.
     */
    private const val ERROR_LOGIN_BUSY = -10001
    private const val ERROR_ACCOUNT_MISMATCH = -10002
    private const val ERROR_CHAT_SERVICE = -10003

    /**
     * Guards the four pending fields below; callbacks are always invoked after the lock is
     * released.
     */
    private val loginLock = Any()
    /**
     * Incremented once per started login, so the first attempt is 1 and a pendingLoginAttempt of 0
     * means nothing is pending.
     */
    private var loginAttemptSequence = 0L
    /**
     * Non-null only while a login is in flight; together with pendingLoginAttempt it identifies
     * that attempt.
     */
    private var pendingLoginAccount: String? = null
    private var pendingLoginAttempt = 0L
    /**
     * All callers waiting on the current attempt; each receives the same outcome.
     */
    private val pendingLoginCallbacks = mutableListOf<ChatOperationCallback>()

    //孩子info json缓存
    private var childJson by Preference("childInfo", "")
    //学生id
    private var studentId by Preference("studentId", "")
    //当前监护人手机号码
    private var currentGuardianPhone by Preference("currentGuardianPhone", "")
    //当前孩子姓名
    private var currentChildName by Preference("currentChildName", "")

    fun loginIM(accid: String, token: String, callback: ChatOperationCallback) {
        var immediateSuccess = false
        var immediateError: Pair<Int, String>? = null
        var shouldStartLogin = false
        var attempt = 0L

        // The order of the branches matters: a matching logged-in account succeeds before the
        // pending checks, and a busy pending login is reported before an account mismatch.
        synchronized(loginLock) {
            val chatClient = ChatClient.get()
            val currentAccid = chatClient.currentAccountId()
            when {
                chatClient.isLoggedIn() && currentAccid == accid -> {
                    immediateSuccess = true
                }
                // A second call for the account already logging in joins the waiting list and
                // starts no new login.
                pendingLoginAccount == accid -> {
                    pendingLoginCallbacks.add(callback)
                }
                pendingLoginAccount != null -> {
                    immediateError = ERROR_LOGIN_BUSY to
                        "another IM account is logging in: $pendingLoginAccount"
                }
                chatClient.isLoggedIn() && currentAccid != accid -> {
                    immediateError = ERROR_ACCOUNT_MISMATCH to
                        "logout current IM account before logging in another account"
                }
                else -> {
                    // For example, with the sequence at 3 this attempt becomes 4, and only
                    // completions carrying 4 can finish it.
                    pendingLoginAccount = accid
                    attempt = ++loginAttemptSequence
                    pendingLoginAttempt = attempt
                    pendingLoginCallbacks.add(callback)
                    shouldStartLogin = true
                }
            }
        }

        when {
            // The outcome is delivered outside the synchronized block, so callback code never runs
            // while loginLock is held.
            immediateSuccess -> callback.onSuccess()
            immediateError != null -> callback.onError(immediateError!!.first, immediateError!!.second)
            !shouldStartLogin -> Unit
            else -> ChatClient.get().login(accid, token, object: ChatOperationCallback {
                override fun onSuccess() {
                    loginChatService(accid, attempt)
                }

                // A failure in the client's own login needs no rollback; the client's code and
                // message go straight to every waiter.
                override fun onError(code: Int, error: String?) {
                    completeLogin(accid, attempt) { callback ->
                        callback.onError(code, error)
                    }
                }
            })
        }
    }

    /**
     * Cancelling first makes waiting callers receive ERROR_LOGIN_BUSY, and any later completion of
     * that attempt finds no matching pending state.
     */
    fun logoutIM(accid: String, callback: (Boolean) -> Unit) {
        cancelPendingLogin()
        ChatClient.get().logout(object : ChatOperationCallback {
            override fun onSuccess() {
                logoutChatService(accid, callback)
            }

            override fun onError(code: Int, error: String?) {
                LogUtils.d("云信退出失败:$code,${error.orEmpty()}")
                // If the client logout fails, the result is false whatever the backend logout
                // returns.
                logoutChatService(accid) {
                    callback(false)
                }
            }
        })
    }

    /**
     * Registers the device id and accid with the backend as JSON; a response code of 0 is the only
     * success.
     */
    private fun loginChatService(accid: String, attempt: Long) {
        val params = HashMap<String, String>().apply {
            put("device_id", AppUtil.getDeviceId())
            put("accid", accid)
        }
        val json = Gson().toJson(params)
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        RetrofitManager.chatService
            .login(requestBody)
            .compose(SchedulerUtils.ioToMain())
            .subscribe({
                if (it.code == 0) {
                    completeLogin(accid, attempt) { callback ->
                        callback.onSuccess()
                    }
                } else {
                    // A non-zero backend code is passed to waiters unchanged, after the client is
                    // logged out.
                    rollbackLogin(accid, attempt, it.code, it.message)
                }
            }, {
                Sentry.capture(it)
                it.printStackTrace()
                rollbackLogin(accid, attempt, ERROR_CHAT_SERVICE, it.message)
            })
    }

    /**
     * Returns early if the attempt is no longer pending, for example after logoutIM cancelled it.
     * Either logout outcome reports the original errorCode and errorMessage.
     */
    private fun rollbackLogin(
        accid: String,
        attempt: Long,
        errorCode: Int,
        errorMessage: String?
    ) {
        if (!isPendingLogin(accid, attempt)) {
            return
        }
        ChatClient.get().logout(object : ChatOperationCallback {
            override fun onSuccess() {
                completeLogin(accid, attempt) { callback ->
                    callback.onError(errorCode, errorMessage)
                }
            }

            override fun onError(code: Int, error: String?) {
                LogUtils.d("登录回滚退出失败:$code,${error.orEmpty()}")
                completeLogin(accid, attempt) { callback ->
                    callback.onError(errorCode, errorMessage)
                }
            }
        })
    }

    /**
     * Only the attempt whose account and number both match clears the pending state; a stale
     * attempt returns without notifying anyone.
     */
    private fun completeLogin(
        accid: String,
        attempt: Long,
        notify: (ChatOperationCallback) -> Unit
    ) {
        val callbacks = synchronized(loginLock) {
            // synchronized is inline, so this return exits completeLogin itself, not just the
            // lambda.
            if (pendingLoginAccount != accid || pendingLoginAttempt != attempt) {
                return
            }
            pendingLoginAccount = null
            pendingLoginAttempt = 0L
            // The list is copied before it is cleared, so notify runs on a snapshot outside the
            // lock.
            ArrayList(pendingLoginCallbacks).also {
                pendingLoginCallbacks.clear()
            }
        }
        callbacks.forEach(notify)
    }

    private fun isPendingLogin(accid: String, attempt: Long): Boolean {
        return synchronized(loginLock) {
            pendingLoginAccount == accid && pendingLoginAttempt == attempt
        }
    }

    /**
     * Clears the state unconditionally; when nothing is pending the list is empty and no callback
     * fires.
     */
    private fun cancelPendingLogin() {
        val callbacks = synchronized(loginLock) {
            pendingLoginAccount = null
            pendingLoginAttempt = 0L
            ArrayList(pendingLoginCallbacks).also {
                pendingLoginCallbacks.clear()
            }
        }
        callbacks.forEach { callback ->
            callback.onError(ERROR_LOGIN_BUSY, "IM login cancelled by logout")
        }
    }

    /**
     * Maps response code 0 to true; any other code or a request error maps to false.
     */
    private fun logoutChatService(accid: String, callback: (Boolean) -> Unit) {
        val params = HashMap<String, String>().apply {
            put("device_id", AppUtil.getDeviceId())
            put("accid", accid)
        }
        val json = Gson().toJson(params)
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        RetrofitManager.chatService
            .logout(requestBody)
            .compose(SchedulerUtils.ioToMain())
            .subscribe({
                if (it.code == 0) {
                    callback(true)
                } else {
                    callback(false)
                }
            }, {
                callback(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
    }

    fun openMeiqiaConversation(context: Context) {
        // Uses the default client info built from the cached preferences, and Config.meiqiaUserId.
        context.startActivity(buildMeiqiaConversationIntent(context))
    }

    @Suppress("UNCHECKED_CAST")
    fun openGuestMeiqiaConversation(context: Context, phone: String?) {
        // A new random customized id is generated on every call, so a guest conversation is not
        // tied to Config.meiqiaUserId.
        openMeiqiaConversation(
            context = context,
            clientInfo = hashMapOf("tel" to phone) as HashMap<String, String>,
            customizedId = UUID.randomUUID().toString()
        )
    }

    fun openMeiqiaConversation(
        context: Context,
        clientInfo: HashMap<String, String>,
        customizedId: String = Config.meiqiaUserId
    ) {
        context.startActivity(
            buildMeiqiaConversationIntent(context, clientInfo, customizedId)
        )
    }

    /**
     * The default arguments are evaluated on each call, so the preferences are read again every
     * time an intent is built.
     */
    fun buildMeiqiaConversationIntent(
        context: Context,
        clientInfo: HashMap<String, String> = getMeiqiaClientInfo(),
        customizedId: String = Config.meiqiaUserId
    ): Intent {
        return MQIntentBuilder(context)
            .updateClientInfo(clientInfo)
            .setCustomizedId(customizedId)
            .build()
    }

    /**
     * 获取美洽客户信息
     */
    private fun getMeiqiaClientInfo(): HashMap<String, String> {
        //孩子信息
        val childsInfo = Gson().fromJson(childJson, ChildFragment::class.java)
        // Picks the first student whose id matches the cached studentId; if none matches, the
        // kindergarten and class entries become empty strings.
        val childInfo = childsInfo.students()?.firstOrNull {
            it.id() == studentId
        }
        val mapParams: HashMap<String, String> = HashMap()
        // Every value falls back to an empty string through orEmpty, so the map never holds a null
        // for these keys.
        mapParams["幼儿园"] = childInfo?.clazz()?.kindergarten()?.name().orEmpty()
        mapParams["班级"] = childInfo?.clazz()?.name().orEmpty()
        //角色
        mapParams["角色"] = childsInfo.role().orEmpty()
        mapParams["name"] = currentChildName
        mapParams["tel"] = currentGuardianPhone
        mapParams["avatar"] = childsInfo.avatarUrl().orEmpty()
        return mapParams
    }
}
