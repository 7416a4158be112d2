// Stand-in for corekit-im2's ConversationProvider (no registry serves the kit): the logged-in account's conversations and unread counts.
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.cloud.NimDevice;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter;
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationOperationResult;
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

public final class ConversationProvider {
    private ConversationProvider() {
    }

    public static void addConversationListener(V2NIMConversationListener listener) {
        NimDevice.app().addConversationListener(listener);
    }

    public static void removeConversationListener(V2NIMConversationListener listener) {
        NimDevice.app().removeConversationListener(listener);
    }

    public static void getConversationList(long offset, int limit, FetchCallback<V2NIMConversationResult> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().getConversationList(offset, limit));
    }

    public static void getConversation(String conversationId, FetchCallback<V2NIMConversation> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().getConversation(conversationId));
    }

    public static void getConversationListByIds(List<String> conversationIds,
            FetchCallback<List<V2NIMConversation>> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().getConversationListByIds(conversationIds));
    }

    public static void stickTopConversation(String conversationId, boolean stickTop, FetchCallback<Void> callback) {
        FetchCallback.run(callback, () -> {
            NimDevice.app().stickTopConversation(conversationId, stickTop);
            return null;
        });
    }

    public static void createConversation(String conversationId, FetchCallback<V2NIMConversation> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().createConversation(conversationId));
    }

    public static void deleteConversation(String conversationId, boolean clearMessage, FetchCallback<Void> callback) {
        FetchCallback.run(callback, () -> {
            NimDevice.app().deleteConversation(conversationId, clearMessage);
            return null;
        });
    }

    public static int getTotalUnreadCount() {
        return NimDevice.app().getTotalUnreadCount();
    }

    public static void getUnreadCountByFilter(V2NIMConversationFilter filter, FetchCallback<Integer> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().getUnreadCountByFilter(filter));
    }

    public static void clearTotalUnreadCount(FetchCallback<Void> callback) {
        FetchCallback.run(callback, () -> {
            NimDevice.app().clearTotalUnreadCount();
            return null;
        });
    }

    public static void clearUnreadCountByIds(List<String> conversationIds,
            FetchCallback<List<V2NIMConversationOperationResult>> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().clearUnreadCountByIds(conversationIds));
    }

    public static void setCurrentConversation(String conversationId) {
        NimDevice.app().setCurrentConversation(conversationId);
    }
}
