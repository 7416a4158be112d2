// Stand-in for the NetEase IM SDK's V2NIMConversationType (no registry serves the SDK): conversation kinds; a P2P conversation id is "self|1|peer".
package com.netease.nimlib.sdk.v2.conversation.enums;

public enum V2NIMConversationType {
    V2NIM_CONVERSATION_TYPE_UNKNOWN(0), V2NIM_CONVERSATION_TYPE_P2P(1);

    private final int value;

    V2NIMConversationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
