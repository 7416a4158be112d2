// Stand-in for the NetEase IM SDK's V2NIMUserStatusSubscribeResult (no registry serves the SDK): one standing subscription.
package com.netease.nimlib.sdk.v2.subscription.result;

public class V2NIMUserStatusSubscribeResult {
    private final String accountId;
    private final long duration;
    private final long subscribeTime;

    public V2NIMUserStatusSubscribeResult(String accountId, long duration, long subscribeTime) {
        this.accountId = accountId;
        this.duration = duration;
        this.subscribeTime = subscribeTime;
    }

    public String getAccountId() {
        return accountId;
    }

    /** In seconds. */
    public long getDuration() {
        return duration;
    }

    public long getSubscribeTime() {
        return subscribeTime;
    }
}
