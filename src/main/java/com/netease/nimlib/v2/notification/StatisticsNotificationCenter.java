/*
 * Fans SDK statistics events out to registered V2NIMStatisticsListener instances, but only while
 * SdkConfig reports statistics as enabled. addListener and removeListener edit one static
 * CopyOnWriteArraySet. Each notify method checks the flag and builds its payload on the calling
 * thread. It then hands a loop over that set to ThreadPool.performMainThreadTask.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.SdkConfig;
import com.netease.nimlib.log.Logger2;
import com.netease.nimlib.push.net.lbs.LinkAddressInfo;
import com.netease.nimlib.sdk.v2.statistics.V2NIMStatisticsListener;
import com.netease.nimlib.sdk.v2.statistics.model.V2NIMLinkAddress;
import com.netease.nimlib.thread.ThreadPool;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 监测信息相关通知中心
 */
public class StatisticsNotificationCenter {

    /**
     * Shared by every caller of this class. Because it is copy-on-write, a dispatch loop walks a
     * snapshot, so listeners added or removed mid-dispatch only affect later passes. Adding the
     * same listener twice keeps one entry.
     */
    private static final CopyOnWriteArraySet<V2NIMStatisticsListener> statisticsListeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听器
     *
     * @param listener 要添加的监听器
     * @return boolean true 表示添加成功， false 表示已经存在
     */
    public static boolean addListener(V2NIMStatisticsListener listener) {
        return statisticsListeners.add(listener);
    }

    /**
     * 移除监听器
     *
     * @param listener 要移除的监听器
     * @return boolean true 表示移除成功， false 表示未存在
     */
    public static boolean removeListener(V2NIMStatisticsListener listener) {
        return statisticsListeners.remove(listener);
    }


    /**
     * LBS 请求上报（单次请求）
     *
     * @param record         上报内容
     */
    public static void notifyLbsSingleRequestRecord(String record) {
        // The flag is read on each call, so turning statistics off drops events here, before any
        // task is posted.
        if (!SdkConfig.isStatisticsEnabled()) {
            return;
        }
        Logger2.debug("V2NIMStatisticsNotificationCenter", "onLbsSingleRequestRecord");
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMStatisticsListener observer : statisticsListeners) {
                // A listener that throws ends this loop for the listeners after it.
                observer.onLbsSingleRequestRecord(record);
            }
        });
    }

    /**
     * 连接上报
     *
     * @param linkAddress    链接地址信息
     */
    public static void notifyConnectRecord(LinkAddressInfo linkAddress) {
        if (!SdkConfig.isStatisticsEnabled()) {
            return;
        }
        if (linkAddress == null) {
            Logger2.error("V2NIMStatisticsNotificationCenter", "onConnectRecord, linkAddress is null");
            return;
        }
        // Converted on the calling thread, so listeners get the values linkAddress held at call
        // time, even if the task runs later.
        V2NIMLinkAddress v2NIMLinkAddress = toLinkAddress(linkAddress);
        Logger2.debug("V2NIMStatisticsNotificationCenter", "onConnectRecord");
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMStatisticsListener observer : statisticsListeners) {
                observer.onConnectRecord(v2NIMLinkAddress);
            }
        });
    }


    private static V2NIMLinkAddress toLinkAddress(LinkAddressInfo linkAddress) {
        // The description argument takes linkAddress.toString(), and the operation type is read
        // from the object returned by getSource().
        return new V2NIMLinkAddress(linkAddress.host, linkAddress.port, linkAddress.getIpType(), linkAddress.getNetworkType(), linkAddress.getConnectionType(), linkAddress.toString(), linkAddress.getSource().getOperationType());
    }
}
