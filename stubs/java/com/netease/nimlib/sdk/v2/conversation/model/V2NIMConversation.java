// Stand-in for the NetEase IM SDK's V2NIMConversation (no registry serves the SDK): one conversation of an account: peer, unread count, last message.
package com.netease.nimlib.sdk.v2.conversation.model;

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;

public class V2NIMConversation {
    private final String conversationId;
    private String name;
    private String avatar;
    private int unreadCount;
    private V2NIMMessage lastMessage;
    private boolean stickTop;
    private long updateTime;

    public V2NIMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }

    /**
     * This stub returns P2P for every conversation, whatever its id, whereas the SDK reports each
     * conversation's own type.
     */
    public V2NIMConversationType getType() {
        return V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setProfile(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public V2NIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(V2NIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public boolean isStickTop() {
        return stickTop;
    }

    public void setStickTop(boolean stickTop) {
        this.stickTop = stickTop;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
