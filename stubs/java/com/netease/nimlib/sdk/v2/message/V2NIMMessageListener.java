// Stand-in for the NetEase IM SDK's V2NIMMessageListener (no registry serves the SDK): messages arriving for, and recalled from, the logged-in account.
package com.netease.nimlib.sdk.v2.message;

import java.util.List;

public interface V2NIMMessageListener {
    default void onReceiveMessages(List<V2NIMMessage> messages) {
    }

    default void onMessageRevokeNotifications(List<V2NIMMessageRefer> messages) {
    }
}
