// Stand-in for the NetEase IM SDK's V2NIMConversationIdUtil (no registry serves the SDK): builds and reads conversation ids for the logged-in account.
package com.netease.nimlib.sdk.v2.utils;

import com.netease.nimlib.cloud.NimDevice;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;

public final class V2NIMConversationIdUtil {
    private V2NIMConversationIdUtil() {
    }

    public static String p2pConversationId(String accountId) {
        return conversationId(NimDevice.app().getAccount(), accountId);
    }

    public static String conversationTargetId(String conversationId) {
        return conversationId.substring(conversationId.lastIndexOf('|') + 1);
    }

    /** The id of the P2P conversation that owner has with target. */
    public static String conversationId(String owner, String target) {
        return owner + "|" + V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P.getValue() + "|" + target;
    }
}
