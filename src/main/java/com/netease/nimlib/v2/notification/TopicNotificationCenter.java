/*
 * Relays topic additions, removals and updates to V2NIMTopicListener instances kept in one static
 * copy-on-write set. Registration refuses null listeners. Each notify method drops null or empty
 * input and logs. It then posts a loop over the set through ThreadPool.performMainThreadTask.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.log.Logger2;
import com.netease.nimlib.sdk.v2.topic.V2NIMTopic;
import com.netease.nimlib.sdk.v2.topic.V2NIMTopicListener;
import com.netease.nimlib.sdk.v2.topic.V2NIMTopicRefer;
import com.netease.nimlib.thread.ThreadPool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 话题相关通知中心
 */
public class TopicNotificationCenter {

    private static final CopyOnWriteArraySet<V2NIMTopicListener> topicListeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听器
     *
     * @param listener 要添加的监听器
     * @return boolean true 表示添加成功， false 表示已经存在
     */
    public static boolean addListener(V2NIMTopicListener listener) {
        // A null listener is refused with false and the set is left untouched. Otherwise false
        // means the listener was already registered.
        return listener != null && topicListeners.add(listener);
    }

    /**
     * 移除监听器
     *
     * @param listener 要移除的监听器
     * @return boolean true 表示移除成功， false 表示未存在
     */
    public static boolean removeListener(V2NIMTopicListener listener) {
        // Null yields false, the same result as a listener that was never registered.
        return listener != null && topicListeners.remove(listener);
    }

    /**
     * 增加话题通知
     */
    public static void notifyTopicAdded(V2NIMTopic topic) {
        // Null topics are dropped silently, with no log line.
        if (topic == null) return;
        Logger2.debug("V2NIMTopicNotificationCenter", "onTopicAdded, topic: " + topic);
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTopicListener observer : topicListeners) {
                observer.onTopicAdded(topic);
            }
        });
    }

    /**
     * 删除话题通知
     */
    public static void notifyTopicsRemoved(List<V2NIMTopicRefer> topics) {
        if (topics == null || topics.isEmpty()) return;
        // Built only for the log. For two entries where the second is null, the text reads:
        // onTopicsRemoved, topics.size: 2, topics: [{conversationId=c1, topicId=t1} {null} ], with
        // a space before the closing bracket.
        StringBuilder builder = new StringBuilder()
                .append("onTopicsRemoved, topics.size: ")
                .append(topics.size())
                .append(", topics: [");
        for (V2NIMTopicRefer topic : topics) {
            // Null entries are only marked in the log; the list passed to listeners still contains
            // them.
            if (topic == null) {
                builder.append("{null} ");
                continue;
            }
            builder.append("{")
                    .append("conversationId=").append(topic.getConversationId())
                    .append(", topicId=").append(topic.getTopicId())
                    .append("} ");
        }
        builder.append("]");
        Logger2.debug("V2NIMTopicNotificationCenter", builder.toString());
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTopicListener observer : topicListeners) {
                observer.onTopicsRemoved(topics);
            }
        });
    }


    /**
     * 更新话题通知
     */
    public static void notifyTopicUpdated(V2NIMTopic topic) {
        // Same rule as notifyTopicAdded: a null topic returns early with no log line.
        if (topic == null) return;
        Logger2.debug("V2NIMTopicNotificationCenter", "onTopicUpdated, topic: " + topic);
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTopicListener observer : topicListeners) {
                observer.onTopicUpdated(topic);
            }
        });
    }
}
