// Stand-in for the NetEase IM SDK's V2NIMSubscribeUserStatusOption (no registry serves the SDK): whom to subscribe to, for how many seconds, and whether their current status is sent at once.
package com.netease.nimlib.sdk.v2.subscription.option;

import java.util.List;

public class V2NIMSubscribeUserStatusOption {
    private final List<String> accountIds;
    private final long duration;
    private final boolean immediateSync;

    public V2NIMSubscribeUserStatusOption(List<String> accountIds, long duration, boolean immediateSync) {
        this.accountIds = accountIds;
        this.duration = duration;
        this.immediateSync = immediateSync;
    }

    public List<String> getAccountIds() {
        return accountIds;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isImmediateSync() {
        return immediateSync;
    }
}
