// Stand-in for corekit-im2's EventSubscribeProvider (no registry serves the kit): users' online status through the SDK's subscription notification center.
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.cloud.NimDevice;
import com.netease.nimlib.sdk.v2.subscription.V2NIMSubscribeListener;
import com.netease.nimlib.sdk.v2.subscription.option.V2NIMSubscribeUserStatusOption;
import com.netease.nimlib.sdk.v2.subscription.option.V2NIMUnsubscribeUserStatusOption;
import com.netease.nimlib.sdk.v2.subscription.params.V2NIMCustomUserStatusParams;
import com.netease.nimlib.sdk.v2.subscription.result.V2NIMCustomUserStatusPublishResult;
import com.netease.nimlib.sdk.v2.subscription.result.V2NIMUserStatusSubscribeResult;
import com.netease.nimlib.v2.notification.SubscriptionNotificationCenter;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

public final class EventSubscribeProvider {
    private EventSubscribeProvider() {
    }

    public static void publishCustomUserStatus(V2NIMCustomUserStatusParams params,
            FetchCallback<V2NIMCustomUserStatusPublishResult> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().publishCustomUserStatus(params));
    }

    /** Reports the accounts that could not be subscribed to. */
    public static void subscribeUserStatus(V2NIMSubscribeUserStatusOption option, FetchCallback<List<String>> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().subscribeUserStatus(option));
    }

    public static void unsubscribeUserStatus(V2NIMUnsubscribeUserStatusOption option,
            FetchCallback<List<String>> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().unsubscribeUserStatus(option));
    }

    public static void queryUserStatusSubscriptions(List<String> accountIds,
            FetchCallback<List<V2NIMUserStatusSubscribeResult>> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().queryUserStatusSubscriptions(accountIds));
    }

    public static void addSubscribeListener(V2NIMSubscribeListener listener) {
        SubscriptionNotificationCenter.addListener(listener);
    }

    public static void removeSubscribeListener(V2NIMSubscribeListener listener) {
        SubscriptionNotificationCenter.removeListener(listener);
    }
}
