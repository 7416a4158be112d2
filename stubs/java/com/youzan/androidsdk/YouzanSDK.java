// Stand-in for the YouZan shop SDK. The shop can't be reached from here: the SDK is ready once set
// up, a login opens a local shop session for the user so the shop pages load, and no payment can be
// made, so the shop answers unpaid (the payment-finished event never fires) and the app's purchase
// checks stay in force.
package com.youzan.androidsdk;

import android.content.Context;

public final class YouzanSDK {
    private static boolean ready;
    private static YouzanToken session;

    private YouzanSDK() {
    }

    public static void init(Context context, String clientId, String appKey, YouzanSDKAdapter adapter) {
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void yzlogin(String userId, String avatar, String extra, String nickName, String gender,
                               YzLoginCallback callback) {
        if (userId == null || userId.isEmpty()) {
            callback.onFail("no user");
            return;
        }
        session = new YouzanToken(userId);
        callback.onSuccess(session);
    }

    public static void userLogout(Context context) {
        session = null;
    }
}
