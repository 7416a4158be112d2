// Stand-in for corekit-im2's V2UserInfoProvider (no registry serves the kit): users' profiles, cached by the SDK or fetched from the cloud.
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.cloud.NimDevice;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

public final class V2UserInfoProvider {
    private V2UserInfoProvider() {
    }

    /** Cached profiles first; accounts not cached yet are fetched. Unknown accounts are left out. */
    public static void getUserList(List<String> accountIds, FetchCallback<List<V2NIMUser>> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().getUserList(accountIds, false));
    }

    public static void getUserListFromCloud(List<String> accountIds, FetchCallback<List<V2NIMUser>> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().getUserList(accountIds, true));
    }
}
