// Stand-in for corekit-im2's IMKitClient (no registry serves the kit): init, login and logout of this process's SDK (NimDevice.app()).
package com.netease.yunxin.kit.corekit.im2;

import android.content.Context;

import com.netease.nimlib.cloud.NimDevice;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

public final class IMKitClient {
    private IMKitClient() {
    }

    public static void init(Context context, SDKOptions options) {
        NIMClient.init(context, options);
    }

    public static Context getApplicationContext() {
        return NIMClient.getContext();
    }

    public static void login(String account, String token, FetchCallback<Void> callback) {
        FetchCallback.run(callback, () -> {
            NimDevice.app().login(account, token);
            return null;
        });
    }

    public static void logout(FetchCallback<Void> callback) {
        FetchCallback.run(callback, () -> {
            NimDevice.app().logout();
            return null;
        });
    }

    /** The logged-in account, or null. */
    public static String account() {
        return NimDevice.app().getAccount();
    }

    public static boolean hasLogin() {
        return account() != null;
    }

    public static void addLoginListener(V2NIMLoginListener listener) {
        NimDevice.app().addLoginListener(listener);
    }

    public static void removeLoginListener(V2NIMLoginListener listener) {
        NimDevice.app().removeLoginListener(listener);
    }
}
