// Stand-in for the NetEase IM SDK's V2NIMSubscribeListener (no registry serves the SDK): status changes of subscribed users.
package com.netease.nimlib.sdk.v2.subscription;

import com.netease.nimlib.sdk.v2.subscription.model.V2NIMUserStatus;

import java.util.List;

public interface V2NIMSubscribeListener {
    void onUserStatusChanged(List<V2NIMUserStatus> userStatusList);
}
