// Stand-in for the NetEase IM SDK's V2NIMConversationListener (no registry serves the SDK): conversation changes of the logged-in account.
package com.netease.nimlib.sdk.v2.conversation;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;

import java.util.List;

public interface V2NIMConversationListener {
    default void onConversationCreated(V2NIMConversation conversation) {
    }

    default void onConversationDeleted(List<String> conversationIds) {
    }

    default void onConversationChanged(List<V2NIMConversation> conversationList) {
    }

    default void onTotalUnreadCountChanged(int unreadCount) {
    }
}
