/*
 * Runs a one-to-one chat with a single account on top of the chat kit's base activity. initChat
 * checks the account from the launch intent, starts the page statistics, loads the receiver's
 * profile and installs a picture chooser, and only then places the chat fragment. The fragment
 * reports messages back through recordSentMessage and recordReceivedMessages. Those calls fill
 * lists that submitPageTrack sends once, on back press. Picked images come back through an
 * activity result launcher and go to the fragment one at a time through a main-thread handler, and
 * an intent flag can lock the input behind a notice.
 */
package com.obviro.parent.ui.chat.client

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog

import com.google.gson.Gson
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.ImChatPageDataTrack
import com.obviro.library.bean.Role
import com.obviro.library.bean.TrackCategory
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.ui.chat.contactinfo.ContactInfoActivity
import com.obviro.parent.ui.chat.contactinfo.ContactType
import com.obviro.parent.ui.web.GuardianProfileNavigator
import com.obviro.parent.utils.LogUtils
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig
import com.netease.yunxin.kit.chatkit.ui.builder.IChatViewCustom
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageItemClickListener
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView
import com.netease.yunxin.kit.chatkit.ui.page.ChatBaseActivity

class ParentChatP2PActivity : ChatBaseActivity() {


    /**
     * Defaults to true when the extra is absent, so only an explicit false locks the input.
     */
    private val allowSendMessage by lazy {
        intent.getBooleanExtra(EXTRA_ALLOW_SEND_MESSAGE, true)
    }

    /**
     * An empty or blank id makes initChat finish the page before anything else runs.
     */
    private val accountId by lazy { intent.getStringExtra(EXTRA_ACCOUNT_ID).orEmpty() }
    /**
     * start may store a null type, which orEmpty turns into an empty string for the track record.
     */
    private val enterType by lazy { intent.getStringExtra(EXTRA_ENTER_TYPE).orEmpty() }

    private var userId by Preference("userId", "")
    private var studentId by Preference("studentId", "")

    /**
     * Counts every sent message, including types that add nothing to messageTypes, so it can be
     * larger than messageTypes.size.
     */
    private var guardianSendTimes = 0
    /**
     * Makes submitPageTrack send its record at most once per page.
     */
    private var trackSubmitted = false

    /**
     * Filled asynchronously by loadReceiverProfile and stays empty if no profile arrives before
     * the page exits.
     */
    private var receiverId = ""
    private var receiverRecordId = ""
    /**
     * Stays blank until initChat passes its account check, and submitPageTrack sends nothing while
     * it is blank.
     */
    private var enterTime = ""
    private val sendMessageTimes = ArrayList<String>()
    private val messageTypes = ArrayList<String>()
    private val unreadIntervals = ArrayList<Long>()

    /**
     * Registered during property initialization, before the activity starts, as
     * registerForActivityResult requires. A cancelled pick delivers an empty list.
     */
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(MAX_PICK_MEDIA_COUNT),
        ::sendPickedImages)
    /**
     * This instance is installed globally in initChat, and onDestroy clears it only if it is still
     * the installed one.
     */
    private val pictureEngine = ParentChatPictureEngine(pickMediaLauncher)
    /**
     * Delayed image sends are queued here so that onDestroy can cancel every one still pending.
     */
    private val mediaSendHandler = Handler(Looper.getMainLooper())

    override fun initChat() {
        if (accountId.isBlank()) {
            finish()
            return
        }

        enterTime = TimeUtils.getCurrentTime()
        // Paired with unRegister in onDestroy, and needed for onMessageEvent to receive events.
        RxBus.get().register(this)
        loadReceiverProfile()
        ChatKitClient.setPictureChooseEngine(pictureEngine)

        // Runs after the picture engine is set, so the fragment's media picking already goes
        // through pictureEngine.
        showChatFragment()
    }

    private fun showChatFragment() {
        val fragment = ParentChatP2PFragment()
        fragment.arguments = Bundle().apply {
            // The fragment reads the account from its arguments under the same key as the intent
            // extra.
            putSerializable(EXTRA_ACCOUNT_ID, accountId)
        }
        fragment.setChatConfig(createChatConfig())

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The same account's chat stays as it is. Another account's chat opens in this page's
        // place, since this page read its account and options from its first intent.
        if (intent.getStringExtra(EXTRA_ACCOUNT_ID).orEmpty() == accountId) return
        // The lazy account and options cannot be re-read, so this page finishes and the new intent
        // starts a fresh one.
        finish()
        startActivity(intent)
    }

    override fun onDestroy() {
        // Drops image sends still waiting in the queue so that none fire after the page is gone.
        mediaSendHandler.removeCallbacksAndMessages(null)
        RxBus.get().unRegister(this)
        if (ChatKitClient.getPictureChooseEngine() === pictureEngine) {
            ChatKitClient.setPictureChooseEngine(null)
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back press is the only path in this class that submits the track, always tagged as a
        // page-back exit.
        submitPageTrack()
        super.onBackPressed()
    }

    internal fun recordSentMessage(message: ChatMessageBean) {
        // Each send adds one formatted timestamp, so this list's size always equals
        // guardianSendTimes.
        sendMessageTimes.add(TimeUtils.getTime(message.createTime))
        guardianSendTimes++
        when (message.messageData?.message?.messageType) {
            V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT -> messageTypes.add("text")
            V2NIMMessageType.V2NIM_MESSAGE_TYPE_IMAGE -> messageTypes.add("picture")
            V2NIMMessageType.V2NIM_MESSAGE_TYPE_VIDEO -> messageTypes.add("video")
            V2NIMMessageType.V2NIM_MESSAGE_TYPE_FILE -> messageTypes.add("file")
            else -> Unit
        }
    }

    internal fun recordReceivedMessages(messages: List<ChatMessageBean>) {
        val now = System.currentTimeMillis()
        messages.forEach { message ->
            val interval = ((now - message.createTime) / 1000L).coerceAtLeast(0L)
            unreadIntervals.add(interval)
        }
    }

    private fun submitPageTrack() {
        // A blank enterTime means initChat never got past its account check.
        if (trackSubmitted || enterTime.isBlank()) return
        trackSubmitted = true

        val data = ArrayList<ImChatPageDataTrack.Contents>()
        // Contents takes its fields by position, so this order has to match its constructor. The
        // lists go in as they are at exit.
        data.add(ImChatPageDataTrack.Contents(
            userId,
            Role.Parent.type,
            studentId,
            receiverId,
            Role.Teacher.type,
            receiverRecordId,
            enterTime,
            enterType,
            TimeUtils.getCurrentTime(),
            ExitType.PageBack.type,
            sendMessageTimes,
            guardianSendTimes,
            messageTypes,
            unreadIntervals))

        TrackUtil.trackData(Gson().toJson(ImChatPageDataTrack(
            TrackType.ImChatPage.type,
            TrackCategory.Guardian.type,
            data,
            "Android")))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        // 80110: the title bar's 投诉 opens the customer-service conversation.
        if (event.msg == CommonEvent.OpenConversation) IMUserManager.openMeiqiaConversation(this)
    }

    private fun loadReceiverProfile(forceCloud: Boolean = false) {
        // The first lookup is not forced to the cloud. If it returns a profile that lacks
        // teacherId or clazzId, the lookup is retried once with forceCloud true. The retry cannot
        // recurse, since it requires forceCloud to be false. A null profile leaves both ids empty.
        ChatClient.get().getUserProfile(accountId, forceCloud) { profile ->
            if (profile != null) {
                receiverId = profile.teacherId.orEmpty()
                receiverRecordId = profile.clazzId.orEmpty()
                if (!forceCloud && (receiverId.isBlank() || receiverRecordId.isBlank())) {
                    loadReceiverProfile(forceCloud = true)
                }
            }
        }
    }

    private fun sendPickedImages(uris: List<Uri>) {
        if (uris.isEmpty()) return

        // The fragment is found through the container that showChatFragment replaced.
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? ParentChatP2PFragment
        if (fragment == null) {
            LogUtils.d("云信多图发送失败：聊天 Fragment 不存在")
            return
        }

        // Sends are spaced out. Example: three URIs are posted at 0, 100 and 200 ms. Each one
        // checks that the page and fragment are still alive when it runs.
        uris.forEachIndexed { index, uri ->
            mediaSendHandler.postDelayed({
                if (isFinishing || isDestroyed || !fragment.isAdded) return@postDelayed
                fragment.sendPickedImage(uri)
            }, index * PICK_SEND_INTERVAL_MS.toLong())
        }
    }

    private fun createChatConfig(): ChatUIConfig {
        val chatUIConfig = ChatUIConfig()
        chatUIConfig.chatInputMenu = ParentChatInputMenu
        chatUIConfig.chatPopMenu = ParentChatPopMenu
        chatUIConfig.chatViewCustom = object : IChatViewCustom {
            override fun customizeChatLayout(chatView: IChatView) {
                // When sending is allowed the layout is left as the kit builds it.
                if (!allowSendMessage) {
                    chatView.setInputMute(true)
                    bindSendDisabledClick(chatView)
                }
            }
        }
        chatUIConfig.messageItemClickListener = object : IMessageItemClickListener {
            override fun onSendFailBtnClick(view: View, position: Int, messageInfo: ChatMessageBean): Boolean {
                // Returning false leaves the kit's own resend handling in place when sending is
                // allowed.
                if (allowSendMessage) return false
                showSendDisabledDialog()
                return true
            }

            override fun onUserIconClick(view: View, position: Int, messageInfo: ChatMessageBean): Boolean {
                // Both the other party's avatar and the user's own avatar go through the same
                // profile lookup.
                openUserProfile(messageInfo.senderId)
                return true
            }

            override fun onSelfIconClick(view: View, position: Int, messageInfo: ChatMessageBean): Boolean {
                openUserProfile(messageInfo.senderId)
                return true
            }
        }
        return chatUIConfig
    }

    private fun bindSendDisabledClick(chatView: IChatView) {
        // Only the kit's ChatView exposes bottomInputLayout, and any other IChatView skips the
        // click binding.
        val bottomLayout = (chatView as? ChatView)?.bottomInputLayout ?: return
        bottomLayout.findViewById<EditText>(R.id.chat_message_input_et)?.apply {
            isClickable = false
            isLongClickable = false
        }
        // The input field is made non-clickable and the surrounding layout takes the click that
        // shows the notice.
        bottomLayout.isClickable = true
        bottomLayout.setOnClickListener { showSendDisabledDialog() }
    }

    private fun showSendDisabledDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.im_closed_tips)
            .setPositiveButton(R.string.know, null)
            .show()
    }

    /**
     * Tries the local profile first. It falls back to a cloud lookup when the local one is null or
     * cannot open a page, and if the cloud profile fails as well nothing opens.
     */
    private fun openUserProfile(accountId: String?) {
        if (accountId.isNullOrBlank()) return
        ChatClient.get().getUserProfile(accountId) { profile ->
            if (profile != null && openUserProfile(profile)) return@getUserProfile
            ChatClient.get().getUserProfile(accountId, forceCloud = true) { cloudProfile ->
                if (cloudProfile != null) openUserProfile(cloudProfile)
            }
        }
    }

    /**
     * Returns false for an unknown role or a blank id, which tells the caller to try the cloud
     * profile.
     */
    private fun openUserProfile(profile: ChatUserProfile): Boolean {
        return when (profile.role) {
            ROLE_TEACHER -> {
                val teacherId = profile.teacherId?.takeIf { it.isNotBlank() } ?: return false
                ContactInfoActivity.openActivity(
                    this,
                    ContactType.Teacher,
                    teacherId,
                    EnterType.ChatPage)
                true
            }

            ROLE_GUARDIAN -> {
                val studentId = profile.studentId?.takeIf { it.isNotBlank() } ?: return false
                GuardianProfileNavigator.open(
                    this,
                    studentId,
                    EnterType.ChatPage)
                true
            }

            else -> false
        }
    }

    companion object {
        private const val EXTRA_ACCOUNT_ID = "chat_account_id"
        private const val EXTRA_ALLOW_SEND_MESSAGE = "chat_allow_send_message"
        private const val EXTRA_ENTER_TYPE = "chat_enter_type"
        private const val ROLE_TEACHER = 1
        private const val ROLE_GUARDIAN = 2
        private const val MAX_PICK_MEDIA_COUNT_DEFAULT = 9
        private const val PICK_SEND_INTERVAL_MS = 100
        /**
         * On Android 13 and later the system pick limit is used, with 9 as the fallback if the
         * call throws. Older systems use 9. The result is capped at 9 and raised to at least 2,
         * because PickMultipleVisualMedia rejects limits of 1 or below. Example: a system limit of
         * 100 gives 9.
         */
        private val MAX_PICK_MEDIA_COUNT =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                runCatching { MediaStore.getPickImagesMaxLimit() }
                    .getOrDefault(MAX_PICK_MEDIA_COUNT_DEFAULT)
            } else {
                MAX_PICK_MEDIA_COUNT_DEFAULT
            }.coerceAtMost(MAX_PICK_MEDIA_COUNT_DEFAULT).coerceAtLeast(2)

        fun start(context: Context, accountId: String, options: P2PChatOptions) {
            val intent = Intent(context, ParentChatP2PActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT_ID, accountId)
                putExtra(EXTRA_ALLOW_SEND_MESSAGE, options.allowSendMessage)
                putExtra(EXTRA_ENTER_TYPE, options.enterType?.type)
                // CLEAR_TOP with SINGLE_TOP brings an existing instance to the top and delivers
                // the intent to its onNewIntent, which keeps the same account open or replaces the
                // page.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        }
    }
}
