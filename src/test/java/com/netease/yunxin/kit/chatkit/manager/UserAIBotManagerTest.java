/*
 * Robolectric test of UserAIBotManager with accounts and bots made in NimCloud. Bots registered
 * for an account are fetched after IMKitClient.login and reported to change listeners. A second
 * updateAllBots call made while the first fetch runs still picks up a bot added between the two
 * calls.
 */
package com.netease.yunxin.kit.chatkit.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.v2.ai.model.V2NIMUserAIBot;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserAIBotManagerTest {
    @After
    public void logout() {
        // Ends the session so the next test logs in afresh.
        IMKitClient.logout(null);
    }

    /** The bots are fetched on login; a refresh asked for during a fetch runs once that one ends. */
    @Test
    public void botsAreFetchedOnLoginAndRefreshedAfterARunningFetch() {
        NimCloud.get().putAccount("bot-owner", "o", "Owner", null, null);
        NimCloud.get().putUserAIBot("bot-owner", new V2NIMUserAIBot("bot-helper", "Helper"));
        List<List<V2NIMUserAIBot>> changes = new ArrayList<>();
        UserAIBotChangeListener listener = changes::add;
        UserAIBotManager.addChangeListener(listener);

        IMKitClient.login("bot-owner", "o", null);
        idle();
        assertTrue(UserAIBotManager.isUserAIBot("bot-helper"));
        // The newest change list, not the first, must start with the bot.
        assertEquals("bot-helper", changes.get(changes.size() - 1).get(0).getAccid());

        // The tutor bot is added after this fetch starts, so only the refresh asked for by the
        // second call can see it.
        UserAIBotManager.updateAllBots();
        NimCloud.get().putUserAIBot("bot-owner", new V2NIMUserAIBot("bot-tutor", "Tutor"));
        UserAIBotManager.updateAllBots();
        idle();
        assertTrue(UserAIBotManager.isUserAIBot("bot-tutor"));
        // Removed so the listener does not outlive this test.
        UserAIBotManager.removeChangeListener(listener);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
