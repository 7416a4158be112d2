/*
 * Builds the push configuration for an outgoing chat message. The push text is a sender prefix
 * followed by a short digest of the message. The prefix comes from the child name and child JSON
 * that the Preference delegates hold. The digest is the message's own text, or a localized
 * placeholder chosen by message type.
 */
package com.obviro.parent.ui.chat.client

import com.google.gson.Gson
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessagePushConfig
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessagePushConfig.V2NIMMessagePushConfigBuilder
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType
import com.netease.yunxin.kit.corekit.im2.IMKitClient

object ParentChatPushConfigFactory {

    private var childJson: String by Preference("childInfo", "")
    private var currentChildName: String by Preference("currentChildName", "")

    fun build(message: V2NIMMessage, pushList: List<String>?): V2NIMMessagePushConfig {
        // The nickname is never pushed. Forced push is true only when pushList is non-null and
        // non-empty, so a null list and an empty list both give false.
        return V2NIMMessagePushConfigBuilder.builder()
            .withContent(prefix() + digestOf(message))
            .withPushNickEnabled(false)
            .withForcePush(!pushList.isNullOrEmpty())
            .build()
    }

    private fun prefix(): String {
        // If parsing fails or the result is null, the role falls back to empty. With name "Amy"
        // and role "Mother" the prefix is "AmyMother: ". With unreadable JSON it is just "Amy: ".
        val name = runCatching {
            Gson().fromJson(childJson, ChildFragment::class.java)?.role()
        }.getOrDefault("").orEmpty()
        return "$currentChildName$name: "
    }

    /**
     * Any type other than these six gives an empty digest, so the push text is then the prefix
     * alone.
     */
    fun digestOf(message: V2NIMMessage): String = when (message.messageType) {
        V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT -> message.text.orEmpty()
        V2NIMMessageType.V2NIM_MESSAGE_TYPE_IMAGE -> string(R.string.im_picture)
        V2NIMMessageType.V2NIM_MESSAGE_TYPE_VIDEO -> string(R.string.im_video)
        V2NIMMessageType.V2NIM_MESSAGE_TYPE_AUDIO -> string(R.string.im_audio)
        V2NIMMessageType.V2NIM_MESSAGE_TYPE_LOCATION -> string(R.string.im_location)
        V2NIMMessageType.V2NIM_MESSAGE_TYPE_FILE -> string(R.string.im_file)
        else -> ""
    }

    private fun string(resId: Int): String {
        return IMKitClient.getApplicationContext().getString(resId)
    }
}
