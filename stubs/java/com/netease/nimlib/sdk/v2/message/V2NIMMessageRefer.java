// Stand-in for the NetEase IM SDK's V2NIMMessageRefer (no registry serves the SDK): what identifies a message (for replies, deletes and recalls).
package com.netease.nimlib.sdk.v2.message;

public interface V2NIMMessageRefer {
    String getSenderId();

    String getReceiverId();

    String getMessageClientId();

    String getMessageServerId();

    String getConversationId();

    long getCreateTime();
}
