// Stand-in for the NetEase IM SDK's V2NIMConversationFilter (no registry serves the SDK): which conversations an unread count covers.
package com.netease.nimlib.sdk.v2.conversation.params;

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;

import java.util.List;

public class V2NIMConversationFilter {
    private List<V2NIMConversationType> conversationTypes;

    public List<V2NIMConversationType> getConversationTypes() {
        return conversationTypes;
    }

    public void setConversationTypes(List<V2NIMConversationType> conversationTypes) {
        this.conversationTypes = conversationTypes;
    }
}
