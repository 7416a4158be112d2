/*
 * Robolectric test of OnlineStatusManager with accounts made in NimCloud and logins from NimDevice
 * objects. A parent logs in and subscribes to a teacher, who then logs in from two devices and
 * logs out from one at a time. Each step drains the main looper so queued status callbacks run
 * before the online flag is checked. The teacher stays online until her last device logs out.
 */
package com.netease.yunxin.kit.chatkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.cloud.NimDevice;
import com.netease.nimlib.sdk.v2.subscription.V2NIMSubscribeListener;
import com.netease.nimlib.sdk.v2.subscription.model.V2NIMUserStatus;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A subscribed teacher's login and logout, from her devices, reach the parent's online list. */
@RunWith(RobolectricTestRunner.class)
public class OnlineStatusManagerTest {
    /**
     * Ends the login session so the next test starts without one.
     */
    @After
    public void logout() {
        IMKitClient.logout(null);
    }

    @Test
    public void teacherIsOnlineWhileAnyOfHerClientsIs() {
        NimCloud.get().putAccount("online-parent", "p", "Parent", null, null);
        NimCloud.get().putAccount("online-teacher", "t", "Teacher", null, null);
        IMKitClient.login("online-parent", "p", null);
        List<V2NIMUserStatus> heard = new ArrayList<>();
        V2NIMSubscribeListener listener = heard::addAll;
        OnlineStatusManager.subscribeUserStatus(Collections.singletonList("online-teacher"), listener);
        idle();
        // Subscribing alone does not mark the teacher online while none of her devices is logged
        // in.
        assertFalse(OnlineStatusManager.isOnlineSubscribe("online-teacher"));

        NimDevice phone = new NimDevice();
        NimDevice tablet = new NimDevice();
        phone.login("online-teacher", "t");
        tablet.login("online-teacher", "t");
        idle();
        assertTrue(OnlineStatusManager.isOnlineSubscribe("online-teacher"));

        phone.logout();
        idle();
        assertTrue(OnlineStatusManager.isOnlineSubscribe("online-teacher"));

        tablet.logout();
        idle();
        assertFalse(OnlineStatusManager.isOnlineSubscribe("online-teacher"));
        // heard.addAll counts statuses across every callback, not the number of callbacks.
        assertEquals(5, heard.size());
        // Removed so the listener does not outlive this test.
        OnlineStatusManager.removeUserOnlineListener(listener);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
