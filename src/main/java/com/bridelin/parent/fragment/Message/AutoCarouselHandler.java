/*
 * Drives a ViewPager carousel with messages. Message 1 advances one page and reschedules itself, 2
 * replaces the pending advance with a delayed one, and 3 cancels it.
 */
package com.bridelin.parent.fragment.Message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

/**
 * 轮播图自动翻页：消息 1 翻到下一页并在间隔后再发 1；消息 2 暂停 obj 毫秒后继续；消息 3 停止。
 */
public class AutoCarouselHandler extends Handler {

    /**
     * A weak reference, so queued messages do not keep the pager alive.
     */
    private final WeakReference<ViewPager> pager;
    /**
     * Delay between automatic advances, in milliseconds.
     */
    private final long carouselMillis;

    public AutoCarouselHandler(WeakReference<ViewPager> pager, long carouselMillis) {
        // Bound to the main looper, so handleMessage can touch the pager from any sender.
        super(Looper.getMainLooper());
        this.pager = pager;
        this.carouselMillis = carouselMillis;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewPager viewPager = pager.get();
        switch (msg.what) {
            case 1:
                // Once the pager has been collected, no new 1 is sent and the loop ends.
                if (viewPager != null) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    sendEmptyMessageDelayed(1, carouselMillis);
                }
                break;
            case 2:
                removeMessages(1);
                // obj must be a Long, e.g. 3000L resumes after 3 seconds; another type throws
                // ClassCastException.
                sendEmptyMessageDelayed(1, (Long) msg.obj);
                break;
            case 3:
                removeMessages(1);
                break;
        }
    }
}
