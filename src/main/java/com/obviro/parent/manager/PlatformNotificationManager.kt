/*
 * Keeps two stored values in step: a push marks the list unread, and showing the list records the
 * newest createdAt and clears the mark. The two remark calls tell the server through Apollo that a
 * message was read or its link opened, logging success and printing failures; both send the stored
 * studentId.
 */
package com.obviro.parent.manager

import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.PlatformNotificationDetail
import com.obviro.library.api.RemarkNotificationJumpMutation
import com.obviro.library.api.type.RemarkNotificationJumpInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.Preference
import com.obviro.parent.utils.LogUtils

/**
 * Unread state of the platform messages (站内信) of the current student.
 */
object PlatformNotificationManager {
    private var studentId by Preference("studentId", "")

    /** createdAt of the newest platform message the list has shown */
    private var lastNotificationDate by Preference("lastPlatformNotificationDate", "")

    /** Set when a platform message arrives by push, cleared once the list has shown it */
    var hasUnreadMessage by Preference("hasUnreadPlatformNotification", false)

    fun refreshUnreadMessage() {
        hasUnreadMessage = true
    }

    fun refreshLastNotificationDate(createdAt: String) {
        // Compared as strings, so an older createdAt never moves the mark back; this orders
        // correctly only when all values share one sortable format.
        if (createdAt > lastNotificationDate) {
            lastNotificationDate = createdAt
        }
        // Cleared even when the date is not newer.
        hasUnreadMessage = false
    }

    /**
     * 标记站内信已读：服务端在取出站内信详情时把它记为已读
     */
    fun remarkNotificationRead(id: String) {
        val query = PlatformNotificationDetail.builder().notificationId(id).studentId(studentId).build()
        // NETWORK_ONLY skips the cache so the server sees the fetch, which is what marks the
        // message read.
        Rx2Apollo.from(ApolloClientManager.apolloClient.query(query)
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY))
            .compose(SchedulerUtils.ioToMain())
            .subscribe({ LogUtils.d("站内信已读:$id") }, { it.printStackTrace() })
    }

    /**
     * 标记站内信的链接已打开
     */
    fun remarkNotificationJump(id: String) {
        val mutation = RemarkNotificationJumpMutation.builder()
            .input(RemarkNotificationJumpInput.builder().notificationId(id).studentId(studentId).build())
            .build()
        Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
            .compose(SchedulerUtils.ioToMain())
            .subscribe({ LogUtils.d("站内信链接已打开:$id") }, { it.printStackTrace() })
    }
}
