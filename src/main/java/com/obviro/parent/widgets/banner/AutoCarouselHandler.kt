/*
 * Drives a ViewPager's auto-rotation through delayed messages on the handler's own queue. A
 * keep-silent message replaces any pending advance with one delayed by the Long in msg.obj, or by
 * the default interval. Each advance moves the pager one page forward and schedules the next, so
 * the cycle repeats until a stop message clears the pending messages.
 */
package com.obviro.parent.widgets.banner

import android.os.Handler
import android.os.Message
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference

class AutoCarouselHandler @JvmOverloads constructor(
    private val pagerRef: WeakReference<ViewPager>,
    private val carouselMillis: Long = MSG_DELAY
) :
    Handler() {
    companion object {
        // 自动轮播图片
        const val MSG_UPDATE_IMAGE = 1

        // 保持静止
        const val MSG_KEEP_SILENT = 2

        // 停止轮播
        const val MSG_STOP_UPDATE = 3
        const val MSG_DELAY = 5000L
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        // Only a weak reference is held. Once the pager is collected, the message is dropped and
        // nothing is rescheduled, which ends the cycle.
        val pager = pagerRef?.get() ?: return
        kotlin.run {
            // 清除所有轮播消息
            if (hasMessages(MSG_UPDATE_IMAGE)) {
                removeMessages(MSG_UPDATE_IMAGE)
            }
            when (msg.what) {
                MSG_KEEP_SILENT -> {
                    // 暂停轮播时，清除不必要的轮换消息
                    if (hasMessages(MSG_UPDATE_IMAGE)) {
                        removeMessages(MSG_UPDATE_IMAGE)
                    }
                    // 通过暂停消息清除已存在的暂停消息
                    if (hasMessages(MSG_KEEP_SILENT)) {
                        removeMessages(MSG_KEEP_SILENT)
                    }
                    //按一定间隔轮播图片
                    sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, msg.obj as? Long ?: carouselMillis)
                    return
                }
                MSG_UPDATE_IMAGE -> {
                    // 切换到下一页
                    pager.currentItem = pager.currentItem + 1
                    sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, carouselMillis)
                    return
                }
                MSG_STOP_UPDATE -> {
                    if (hasMessages(MSG_UPDATE_IMAGE)) {
                        removeMessages(MSG_UPDATE_IMAGE)
                    }
                    if (hasMessages(MSG_KEEP_SILENT)) {
                        removeMessages(MSG_KEEP_SILENT)
                        return
                    }
                }
            }
        }
    }
}
