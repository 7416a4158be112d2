/*
 * Implements the NIM RecentContact interface with fixed placeholder values, so an entry can sit in
 * a list of recent contacts without a real session behind it. Every getter returns a constant, and
 * every setter discards its argument, so the object never changes after construction.
 */
package com.obviro.parent.bean

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

// Stub recent contact with empty values; instances are told apart only by tag.
data class ExRecentContact(private val tag: String): RecentContact {
    override fun getContactId(): String {
        return ""
    }
    override fun getContent(): String? {
        return ""
    }
    override fun getExtension(): MutableMap<String, Any>? {
        return mutableMapOf()
    }
    override fun getFromAccount(): String? {
        return ""
    }
    override fun getFromNick(): String? {
        return ""
    }
    override fun getMsgStatus(): MsgStatusEnum? {
        // Reports the message as read, which matches the zero unread count below.
        return MsgStatusEnum.read
    }
    override fun getMsgType(): MsgTypeEnum? {
        return MsgTypeEnum.custom
    }
    override fun getRecentMessageId(): String? {
        return ""
    }
    /**
     * The interface tag is always 0 and is separate from the constructor's tag, which only affects
     * data-class equality; setTag below ignores its value.
     */
    override fun getTag(): Long {
        return 0
    }
    override fun getTime(): Long {
        return 0
    }
    override fun getAttachment(): MsgAttachment? {
        // A new attachment is built on each call, and its one method returns an empty string.
        return MsgAttachment { "" }
    }
    override fun getSessionType(): SessionTypeEnum? {
        return SessionTypeEnum.None
    }
    override fun getUnreadCount(): Int {
        return 0
    }
    /**
     * Setters drop their arguments, so later getter calls still return the same constants.
     */
    override fun setExtension(p0: MutableMap<String, Any>?) {
    }
    override fun setMsgStatus(p0: MsgStatusEnum?) {
    }
    override fun setTag(p0: Long) {
    }
}
