/*
 * Relays user online-status changes to V2NIMSubscribeListener instances kept in one static
 * copy-on-write set. addListener and removeListener edit that set, and notifyUserStatusChanged
 * posts a loop over it through ThreadPool.performMainThreadTask.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.log.Logger2;
import com.netease.nimlib.sdk.v2.subscription.V2NIMSubscribeListener;
import com.netease.nimlib.sdk.v2.subscription.model.V2NIMUserStatus;
import com.netease.nimlib.thread.ThreadPool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class SubscriptionNotificationCenter {


    /**
     * Duplicate registrations collapse to one entry, and each dispatch loop iterates a snapshot of
     * the set taken when the loop starts.
     */
    private static final CopyOnWriteArraySet<V2NIMSubscribeListener> subscribeListeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听器
     *
     * @param listener 要添加的监听器
     * @return boolean true 表示添加成功， false 表示已经存在
     */
    public static boolean addListener(V2NIMSubscribeListener listener) {
        return subscribeListeners.add(listener);
    }

    /**
     * 移除监听器
     *
     * @param listener 要移除的监听器
     * @return boolean true 表示移除成功， false 表示未存在
     */
    public static boolean removeListener(V2NIMSubscribeListener listener) {
        return subscribeListeners.remove(listener);
    }


    /**
     * 用户在线状态变化
     *
     * @param userStatusList 用户在线状态列表
     */
    public static void notifyUserStatusChanged(List<V2NIMUserStatus> userStatusList) {
        // Logged before the check below, so null and empty lists still appear in the log but reach
        // no listener.
        Logger2.debug("V2NIMSubscriptionNotificationCenter", "onUserStatusChanged, userStatusList: " + userStatusList);
        if (userStatusList == null || userStatusList.isEmpty()) {
            return;
        }
        // The task captures the caller's list itself, and no copy is made here, so every listener
        // receives the same list object.
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMSubscribeListener observer : subscribeListeners) {
                observer.onUserStatusChanged(userStatusList);
            }
        });
    }

}
