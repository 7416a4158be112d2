// Stand-in for the NetEase IM SDK's V2NIMCustomUserStatusPublishResult (no registry serves the SDK): a published custom status.
package com.netease.nimlib.sdk.v2.subscription.result;

public class V2NIMCustomUserStatusPublishResult {
    private final String serverId;
    private final long publishTime;

    public V2NIMCustomUserStatusPublishResult(String serverId, long publishTime) {
        this.serverId = serverId;
        this.publishTime = publishTime;
    }

    public String getServerId() {
        return serverId;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
