// Stand-in for the NetEase IM SDK's V2NIMMessagePushConfig (no registry serves the SDK): the push shown for a message on an offline receiver's phone.
package com.netease.nimlib.sdk.v2.message.config;

/**
 * Lacks the SDK's pushEnabled, payload, force-push content and force-push accounts, so code can't
 * set those here.
 */
public class V2NIMMessagePushConfig {
    private String pushContent;
    private boolean pushNickEnabled = true;
    private boolean forcePush;

    public String getPushContent() {
        return pushContent;
    }

    public boolean isPushNickEnabled() {
        return pushNickEnabled;
    }

    public boolean isForcePush() {
        return forcePush;
    }

    public static final class V2NIMMessagePushConfigBuilder {
        private final V2NIMMessagePushConfig config = new V2NIMMessagePushConfig();

        private V2NIMMessagePushConfigBuilder() {
        }

        public static V2NIMMessagePushConfigBuilder builder() {
            return new V2NIMMessagePushConfigBuilder();
        }

        public V2NIMMessagePushConfigBuilder withContent(String content) {
            config.pushContent = content;
            return this;
        }

        public V2NIMMessagePushConfigBuilder withPushNickEnabled(boolean enabled) {
            config.pushNickEnabled = enabled;
            return this;
        }

        public V2NIMMessagePushConfigBuilder withForcePush(boolean forcePush) {
            config.forcePush = forcePush;
            return this;
        }

        public V2NIMMessagePushConfig build() {
            return config;
        }
    }
}
