/*
 * Runs the application under Robolectric with IApplication as its Application and checks three of
 * its jobs. The first test stores consent through Preference and starts the SDKs through Host,
 * then expects Hawk to be built and IPushService to be started. The upload test points Config and
 * Retrofit at StandInServer with an issued token, uploads a cache file, and fetches it back by its
 * key. The badge test reads the broadcast BadgeManager sends.
 */
package com.obviro.parent

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.obviro.library.api.Config
import com.obviro.library.bean.FileType
import com.obviro.library.business.UserManager
import com.obviro.library.net.RetrofitManager
import com.obviro.library.utils.Preference
import com.obviro.parent.badge.BadgeManager
import com.obviro.parent.global.IApplication
import com.obviro.parent.push.IPushService
import com.obviro.parent.upload.UploadFile
import com.obviro.parent.upload.UploadUtils
import com.orhanobut.hawk.Hawk
import java.io.File
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import com.obviro.parent.start.Host
import standin.StandInServer

/** The jobs of the app's core: its start behind consent, uploads and the launcher badge. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = IApplication::class)
class CoreJobsTest {
    /**
     * Read on each access, because Robolectric creates a new Application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as IApplication

    @Test
    fun startsWithoutTheSdksUntilConsentThenStartsThem() {
        assertSame(app, IApplication.getInstance())
        // No service has started before consent, so the push service start checked below can only
        // come from startSdks.
        assertNull(shadowOf(app).peekNextStartedService())
        // Assigning the delegated property stores the had_agree_privacy flag before the SDKs
        // start.
        var consent by Preference("had_agree_privacy", false)
        consent = true
        Host.startSdks()
        // ARouter keeps the Application it started with in statics: let later tests start it again.
        ARouter.getInstance().destroy()
        assertTrue(Hawk.isBuilt())
        assertEquals(IPushService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun uploadReachesTheServerAndItsUrlServesTheFile() {
        // The server must be set before resetRetrofit so the rebuilt client uses its base URL. The
        // finally block stops the server even when an assertion fails.
        Config.setServer(StandInServer.start())
        try {
            RetrofitManager.resetRetrofit()
            UserManager.setUserToken(StandInServer.store().issueToken("1401"))
            val bytes = "recorded voice".toByteArray()
            val file = File(app.cacheDir, "voice.mp3").apply { writeBytes(bytes) }
            // The key from getObjectId is both the uploaded object's name and the path later
            // appended to Config.remoteUrlHost.
            val key = UploadUtils.getObjectId("3001", ".mp3", "2101", "1401", true)
            // A blocking queue holds the callback results, so a result added from another thread
            // is still seen by the polling loop.
            val results = LinkedBlockingQueue<Pair<Boolean, String>>()
            UploadUtils.uploadFileSD(UploadFile(null, file.path, key, FileType.AUDIO), "1401",
                object : UploadUtils.CallBackInterface {
                    override fun callBackFunction(isSuccess: Boolean, path: String, id: Int) {
                        results.add(isSuccess to path)
                    }
                }, null)
            // Polls for up to 20 seconds, idling the main looper each round so callbacks posted to
            // it can run. On timeout, poll returns null and the assertion fails.
            val deadline = System.currentTimeMillis() + 20_000
            while (results.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // Expects a success whose path equals the key.
            assertEquals(true to key, results.poll())
            // Downloads the file from the remote host plus the key and compares its bytes with
            // what was written.
            assertArrayEquals(bytes, URL(Config.remoteUrlHost + key).readBytes())
        } finally {
            StandInServer.stop()
        }
    }

    @Test
    fun badgeCountGoesToTheLauncherThroughBadgeManager() {
        // last picks the newest BADGE_COUNT_UPDATE broadcast, in case earlier ones in the test
        // share the action.
        BadgeManager.setBadgeNumber(3)
        val update = shadowOf(app).broadcastIntents.last { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }
        assertEquals(3, update.getIntExtra("badge_count", -1))
    }
}
