// Stand-in for the NetEase IM SDK's V2NIMMessage (no registry serves the SDK): a message; the cloud fills in the ids, time and state, and keeps one copy per account.
package com.netease.nimlib.sdk.v2.message;

import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageAttachment;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessagePushConfig;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageSendingState;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;

import java.util.UUID;

/**
 * Holds a message's fixed type, text and attachment, with a random UUID client id drawn at
 * construction and a create time that starts at construction. setRoute and setServerInfo later
 * fill in sender, receiver, conversation, server id and time. copy() is a shallow Object.clone, so
 * a copy keeps the client id and shares the attachment, push config and thread reply.
 */
public class V2NIMMessage implements V2NIMMessageRefer, Cloneable {
    private final String messageClientId = UUID.randomUUID().toString();
    private final V2NIMMessageType messageType;
    private final String text;
    private final V2NIMMessageAttachment attachment;
    private String messageServerId;
    private String senderId;
    private String receiverId;
    private String conversationId;
    private long createTime = System.currentTimeMillis();
    private boolean isSelf;
    private V2NIMMessageSendingState sendingState;
    private V2NIMMessagePushConfig pushConfig;
    private String serverExtension;
    private V2NIMMessageRefer threadReply;

    public V2NIMMessage(V2NIMMessageType messageType, String text, V2NIMMessageAttachment attachment) {
        this.messageType = messageType;
        this.text = text;
        this.attachment = attachment;
    }

    public V2NIMMessageType getMessageType() {
        return messageType;
    }

    public String getText() {
        return text;
    }

    public V2NIMMessageAttachment getAttachment() {
        return attachment;
    }

    @Override
    public String getMessageClientId() {
        return messageClientId;
    }

    @Override
    public String getMessageServerId() {
        return messageServerId;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public String getReceiverId() {
        return receiverId;
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public V2NIMMessageSendingState getSendingState() {
        return sendingState;
    }

    public void setSendingState(V2NIMMessageSendingState sendingState) {
        this.sendingState = sendingState;
    }

    public V2NIMMessagePushConfig getPushConfig() {
        return pushConfig;
    }

    public void setPushConfig(V2NIMMessagePushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public String getServerExtension() {
        return serverExtension;
    }

    public void setServerExtension(String serverExtension) {
        this.serverExtension = serverExtension;
    }

    public V2NIMMessageRefer getThreadReply() {
        return threadReply;
    }

    public void setThreadReply(V2NIMMessageRefer threadReply) {
        this.threadReply = threadReply;
    }

    /** Set by the cloud when the message is sent: who sent it to whom, in whose conversation. */
    public void setRoute(String senderId, String receiverId, String conversationId, boolean isSelf) {
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.conversationId = conversationId;
        this.isSelf = isSelf;
    }

    /** Set by the cloud once it stores the message. */
    public void setServerInfo(String messageServerId, long createTime) {
        this.messageServerId = messageServerId;
        this.createTime = createTime;
    }

    /** A copy with the same client id, for the other account. */
    public V2NIMMessage copy() {
        try {
            return (V2NIMMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
