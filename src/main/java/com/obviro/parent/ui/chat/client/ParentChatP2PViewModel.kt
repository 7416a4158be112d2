/*
 * Changes two parts of the kit's one-to-one chat view model. deleteMessage unwraps message beans
 * into SDK messages and deletes them, one by one or as a batch, through ChatRepo. It then posts
 * either a Remove result or an Error result to deleteMessageLiveData. sendMessageStrExtension
 * briefly replaces the push config shared through IMKitCustomFactory with one built by
 * ParentChatPushConfigFactory for this message. It restores the previous config once the base send
 * returns or throws.
 */
package com.obviro.parent.ui.chat.client

import com.obviro.parent.R
import com.obviro.parent.utils.LogUtils
import com.netease.nimlib.sdk.v2.ai.model.V2NIMAIUser
import com.netease.nimlib.sdk.v2.ai.params.V2NIMAIModelCallMessage
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRefer
import com.netease.yunxin.kit.chatkit.IMKitCustomFactory
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback

/**
 * 家长端 P2P 聊天 ViewModel。
 *
 * 【功能说明】
 * 在原生 ChatP2PViewModel 之上：
 * 1. 发送消息时临时注入 [ParentChatPushConfigFactory] 生成的 pushConfig，发送后还原；
 * 2. 删除消息后回写 FetchResult.Remove；
 * 3. 待删除消息为空时直接返回。
 *
 * @see ParentChatP2PFragment
 */
class ParentChatP2PViewModel : ChatP2PViewModel() {

    companion object {
        private const val TAG = "ParentChatP2PViewModel"
    }

    override fun deleteMessage(messageList: MutableList<ChatMessageBean>?) {
        // Beans with no messageData or no message are dropped. A null list, or a list in which
        // every bean is dropped, returns without posting anything.
        val messages = messageList.orEmpty().mapNotNull { item -> item.messageData?.message }
        if (messages.isEmpty()) {
            return
        }

        // 删单条与批删共用的回调：成功后以 Remove 类型回写被删消息。
        val callback = object : FetchCallback<Void> {
            override fun onSuccess(data: Void?) {
                val result = FetchResult<List<V2NIMMessageRefer>>(LoadStatus.Success, messages)
                result.setType(FetchResult.FetchType.Remove)
                // The type index is set to -1 on every success result.
                result.setTypeIndex(-1)
                deleteMessageLiveData.postValue(result)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                LogUtils.e("ParentChatP2PViewModel deleteMessage failed: code=$errorCode, message=$errorMsg")
                val result = FetchResult<MutableList<V2NIMMessageRefer>>(LoadStatus.Error)
                // The error result carries the SDK error code together with a local string
                // resource for display.
                result.setError(errorCode, R.string.chat_message_delete_error)
                deleteMessageLiveData.postValue(result)
            }
        }
        // With exactly one message, deleteMessage is used; with two or more, deleteMessages. The
        // null and true arguments are the same in both calls.
        if (messages.size == 1) {
            ChatRepo.deleteMessage(messages.first(), null, true, callback)
        } else {
            ChatRepo.deleteMessages(messages, null, true, callback)
        }
    }

    override fun sendMessageStrExtension(
        message: V2NIMMessage?,
        conversationId: String?,
        pushList: MutableList<String>?,
        remoteExtension: String?,
        aiAgent: V2NIMAIUser?,
        aiMessage: MutableList<V2NIMAIModelCallMessage>?,
    ) {
        // A null message is passed straight to the base class, and the shared push config is left
        // untouched.
        if (message == null) {
            super.sendMessageStrExtension(
                message,
                conversationId,
                pushList,
                remoteExtension,
                aiAgent,
                aiMessage,
            )
            return
        }

        // Saved before the swap so the finally block can put it back. A null original is restored
        // as null.
        val originalPushConfig = IMKitCustomFactory.getPushConfig()
        val pushConfig = ParentChatPushConfigFactory.build(message, pushList)
        IMKitCustomFactory.setPushConfig(pushConfig)
        try {
            super.sendMessageStrExtension(
                message,
                conversationId,
                pushList,
                remoteExtension,
                aiAgent,
                aiMessage,
            )
        } finally {
            IMKitCustomFactory.setPushConfig(originalPushConfig)
        }
    }
}
