/*
 * Keeps a process-wide set of accounts seen as online, fed by one listener registered with
 * EventSubscribeRepo. init registers that listener once, and the subscribe and listener-add paths
 * call it. Each status event updates the set before it is forwarded to the caller listeners.
 * Subscribe requests go out in batches of 100 accounts. The set changes only when status events
 * arrive or accounts are unsubscribed. onDestroy undoes init and empties both the set and the
 * listener list.
 */
package com.netease.yunxin.kit.chatkit;

import com.netease.nimlib.sdk.v2.subscription.V2NIMSubscribeListener;
import com.netease.nimlib.sdk.v2.subscription.enums.V2NIMUserStatusType;
import com.netease.nimlib.sdk.v2.subscription.model.V2NIMUserStatus;
import com.netease.nimlib.sdk.v2.subscription.option.V2NIMSubscribeUserStatusOption;
import com.netease.nimlib.sdk.v2.subscription.option.V2NIMUnsubscribeUserStatusOption;
import com.netease.nimlib.sdk.v2.subscription.result.V2NIMUserStatusSubscribeResult;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.repo.EventSubscribeRepo;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineStatusManager {
    private static final String TAG = "OnlineStatusManager";

    private static final int MAX_SUBSCRIBE_COUNT = 3000;
    private static final int SUBSCRIBE_COUNT_LIMIT = 100;

    private static final String ONLINE_CLIENTS_KEY = "online";
    private static Set<String> onlineAccounts = new HashSet<>();
    private static boolean hasInit = false;
    /**
     * Equals 2,592,000, the number of seconds in 30 days; it is passed to every subscribe option.
     */
    private static final long SUBSCRIBE_INTERVAL = 60 * 60 * 24 * 30;
    private static List<V2NIMSubscribeListener> onlineUserListeners = new ArrayList<>();

    public static void init() {
        // onDestroy resets this flag so init can register the listener again.
        if (hasInit) {
            return;
        }
        EventSubscribeRepo.addSubscribeListener(onlineListener);
        hasInit = true;
    }

    /**
     * Returns true only when the text parses as a JSON object with a non-empty "online" array, for
     * example {"online":[1]}. Null, empty text, {}, an empty array or malformed text give false,
     * and malformed text is also logged.
     */
    private static boolean hasOnlineClients(String serverExtension) {
        if (serverExtension == null || serverExtension.isEmpty()) {
            return false;
        }
        try {
            JSONObject root = new JSONObject(serverExtension);
            JSONArray onlineArray = root.optJSONArray(ONLINE_CLIENTS_KEY);
            return onlineArray != null && onlineArray.length() > 0;
        } catch (JSONException e) {
            ALog.w("ChatKit", TAG, "parse online status serverExtension failed: " + e.getMessage());
            return false;
        }
    }

    private static V2NIMSubscribeListener onlineListener = new V2NIMSubscribeListener() {

        @Override
        public void onUserStatusChanged(List<V2NIMUserStatus> v2NIMUserStatusList) {
            if (v2NIMUserStatusList == null || v2NIMUserStatusList.isEmpty()) {
                return;
            }
            ALog.i("ChatKit", TAG, "onlineListener onUserStatusChanged");
            for (V2NIMUserStatus status : v2NIMUserStatusList){
                if (status == null) {
                    continue;
                }
                boolean hasOtherOnlineClients = hasOnlineClients(status.getServerExtension());
                boolean isOnline = status.getStatusType() == V2NIMUserStatusType.V2NIM_USER_STATUS_TYPE_LOGIN.getValue();
                boolean isOffline = status.getStatusType() == V2NIMUserStatusType.V2NIM_USER_STATUS_TYPE_LOGOUT.getValue() || status.getStatusType() == V2NIMUserStatusType.V2NIM_USER_STATUS_TYPE_DISCONNECT.getValue();
                // Other online clients keep an account in the set even on logout or disconnect.
                // Other status types leave the set unchanged.
                if (isOnline || hasOtherOnlineClients) {
                    onlineAccounts.add(status.getAccountId());
                } else if (isOffline) {
                    onlineAccounts.remove(status.getAccountId());
                }
                ALog.i("ChatKit", TAG, "onlineListener onUserStatusChanged:" + status.getAccountId() + ",statusType:" + status.getStatusType() + ",serverExtension:" + status.getServerExtension() + ",isOnline:" + onlineAccounts.contains(status.getAccountId()) + ",hasOtherOnlineClients:" + hasOtherOnlineClients + ",clientType:" + status.getClientType());
            }
            // Listeners receive the original list, null entries included. A listener added twice
            // is called twice.
            for (V2NIMSubscribeListener listener : onlineUserListeners) {
                listener.onUserStatusChanged(v2NIMUserStatusList);
            }
        }
    };

    public static void addUserOnlineListener(V2NIMSubscribeListener listener) {
        init();
        onlineUserListeners.add(listener);
    }

    public static void removeUserOnlineListener(V2NIMSubscribeListener listener) {
        onlineUserListeners.remove(listener);
    }

    /**
     * Only drops forwarded listeners; onlineListener stays registered and the online set is kept.
     */
    public static void clearUserOnlineSubscribe() {
        ALog.i("ChatKit", TAG, "clearFriendOnlineSubscribe");
        onlineUserListeners.clear();
    }

    public static void subscribeUserStatus(List<String> accounts, V2NIMSubscribeListener listener) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        // Added on every call, so passing the same listener again registers it again.
        if (listener != null) {
            onlineUserListeners.add(listener);
        }
        int start = 0;
        // For 250 accounts, starts 0 and 100 give full batches. Start 200 gives end 300 > 250, so
        // count = 50 and subList(200, 250); start becomes 300 and the loop ends.
        while (start < accounts.size()) {
            int end = start + SUBSCRIBE_COUNT_LIMIT;
            int count = end <= accounts.size() ? SUBSCRIBE_COUNT_LIMIT : accounts.size() - start;
            List<String> subList = accounts.subList(start, start + count);
            subscribeUserStatus(subList);
            start = end;
        }
    }

    /**
     * Sends one request with no size limit and needs a non-null list. Online state arrives later
     * through onlineListener, not here.
     */
    public static void subscribeUserStatus(List<String> accounts) {
        init();
        ALog.i("ChatKit", TAG, "subscribeUserStatus accountSize:" + accounts.size() + ",onlineAccountSize=" + onlineAccounts.size());
        StringBuilder accountList = new StringBuilder();
        for (String account : accounts) {
            accountList.append(account).append(",");
        }
        ALog.i("ChatKit", TAG, "subscribeUserStatus accountList:" + accountList);
        V2NIMSubscribeUserStatusOption option = new V2NIMSubscribeUserStatusOption(accounts, SUBSCRIBE_INTERVAL, true);
        FetchCallback<List<String>> callback = new FetchCallback<List<String>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ALog.e("ChatKit", TAG, "subscribeTeamMemberOnline error, errorCode:" + errorCode + ", errorMsg:" + errorMsg);
            }

            @Override
            public void onSuccess(List<String> failData) {
                StringBuilder accountList = new StringBuilder();
                if (failData != null) {
                    for (String account : failData) {
                        accountList.append(account).append(",");
                    }
                }
                if (failData == null || failData.isEmpty()) {
                    ALog.i("ChatKit", TAG, "subscribeEvent success");
                } else {
                    ALog.e("ChatKit", TAG, "subscribeUserStatus onSuccess fail account, accountList:" + accountList);
                }
            }
        };
        EventSubscribeRepo.subscribeUserStatus(option, callback);
    }

    public static void unsubscribeUserStatus(List<String> accounts) {
        // Accounts leave the set before the request is sent, so isOnlineSubscribe reports false at
        // once, whatever the server answers.
        for (String account : accounts) {
            onlineAccounts.remove(account);
        }
        V2NIMUnsubscribeUserStatusOption option = new V2NIMUnsubscribeUserStatusOption(accounts);
        FetchCallback<List<String>> callback = new FetchCallback<List<String>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ALog.e("ChatKit", TAG, "unsubscribeTeamMemberOnline error, errorCode:" + errorCode + ", errorMsg:" + errorMsg);
            }

            @Override
            public void onSuccess(List<String> data) {
                if (data != null && data.size() > 0) {
                    ALog.e("ChatKit", TAG, "unsubscribeTeamMemberOnline fail account, data size:" + data.size());
                } else {
                    ALog.i("ChatKit", TAG, "unsubscribeTeamMemberOnline success");
                }
            }
        };
        EventSubscribeRepo.unsubscribeUserStatus(option, callback);
    }

    /**
     * False until a login or online-clients event for the account has arrived since init.
     */
    public static boolean isOnlineSubscribe(String account) {
        return onlineAccounts.contains(account);
    }

    /**
     * Queries the server and leaves the local set untouched.
     */
    public static void checkOnlineSubscribe(List<String> accounts, FetchCallback<List<V2NIMUserStatusSubscribeResult>> callback) {
        EventSubscribeRepo.queryUserStatusSubscriptions(accounts, callback);
    }

    /**
     * Clearing the set forgets all earlier online states.
     */
    public static void onDestroy() {
        EventSubscribeRepo.removeSubscribeListener(onlineListener);
        hasInit = false;
        onlineUserListeners.clear();
        onlineAccounts.clear();
    }

}
