// Stand-in for the NetEase IM SDK's V2NIMUnsubscribeUserStatusOption (no registry serves the SDK): whom to unsubscribe from.
package com.netease.nimlib.sdk.v2.subscription.option;

import java.util.List;

public class V2NIMUnsubscribeUserStatusOption {
    private final List<String> accountIds;

    public V2NIMUnsubscribeUserStatusOption(List<String> accountIds) {
        this.accountIds = accountIds;
    }

    public List<String> getAccountIds() {
        return accountIds;
    }
}
