// Stand-in for chatkit's IMKitCustomFactory (no registry serves the kit): the push config that the chat page puts on each message it sends.
package com.netease.yunxin.kit.chatkit;

import com.netease.nimlib.sdk.v2.message.config.V2NIMMessagePushConfig;

public final class IMKitCustomFactory {
    private static V2NIMMessagePushConfig pushConfig;

    private IMKitCustomFactory() {
    }

    public static V2NIMMessagePushConfig getPushConfig() {
        return pushConfig;
    }

    public static void setPushConfig(V2NIMMessagePushConfig config) {
        pushConfig = config;
    }
}
