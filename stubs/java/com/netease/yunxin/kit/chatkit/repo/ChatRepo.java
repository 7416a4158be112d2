// Stand-in for chatkit's ChatRepo (no registry serves the kit): sends, recalls, deletes and lists the logged-in account's messages.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.cloud.NimDevice;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageListener;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.Collections;
import java.util.List;

/**
 * Every call except the two listener methods runs its work through FetchCallback.run against
 * NimDevice.app(); deleteMessage wraps its one message in a list and delegates to deleteMessages.
 */
public final class ChatRepo {
    private ChatRepo() {
    }

    public static void sendMessage(V2NIMMessage message, String conversationId, FetchCallback<V2NIMMessage> callback) {
        FetchCallback.run(callback, () -> {
            NimDevice.app().send(message, conversationId);
            return message;
        });
    }

    public static void recallMessage(V2NIMMessage message, FetchCallback<Void> callback) {
        FetchCallback.run(callback, () -> {
            NimDevice.app().recall(message);
            return null;
        });
    }

    /** serverExtension is kept by the real service with the deletion; the stand-in has no use for it. */
    public static void deleteMessage(V2NIMMessage message, String serverExtension, boolean onlyDeleteLocal,
            FetchCallback<Void> callback) {
        deleteMessages(Collections.singletonList(message), serverExtension, onlyDeleteLocal, callback);
    }

    public static void deleteMessages(List<V2NIMMessage> messages, String serverExtension, boolean onlyDeleteLocal,
            FetchCallback<Void> callback) {
        FetchCallback.run(callback, () -> {
            NimDevice.app().delete(messages, onlyDeleteLocal);
            return null;
        });
    }

    public static void getMessageList(String conversationId, FetchCallback<List<V2NIMMessage>> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().getMessageList(conversationId));
    }

    public static void addMessageListener(V2NIMMessageListener listener) {
        NimDevice.app().addMessageListener(listener);
    }

    public static void removeMessageListener(V2NIMMessageListener listener) {
        NimDevice.app().removeMessageListener(listener);
    }
}
