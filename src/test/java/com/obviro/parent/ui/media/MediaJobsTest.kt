package com.obviro.parent.ui.media

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.obviro.parent.R
import com.obviro.parent.start.Host
import androidx.viewpager.widget.ViewPager
import com.obviro.library.bean.Image
import com.obviro.library.bean.Media
import com.obviro.parent.ui.common.PlayVideoActivity
import com.obviro.parent.ui.image.view.ViewImageActivity
import com.obviro.parent.utils.resolveRoute
import com.obviro.parent.utils.share.wxapi.WXMiniEntryActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import standin.StandInServer

/** The device's media store, which Robolectric lacks: each inserted row is a new file. */
class Gallery : ContentProvider() {
    val files = mutableListOf<File>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        files += File(Files.createTempDirectory("gallery").toFile(), values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        return ContentUris.withAppendedId(uri, files.size.toLong())
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

/** The media viewers and the WeChat share against the stand-in server, which serves the seeded pictures and clip. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var base: String
    private lateinit var gallery: Gallery

    @Before
    fun server() {
        base = Host.startServer()
        gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun stop() {
        // the player lets its playback thread go only when its screen is destroyed
        screens.forEach { it.pause().stop().destroy() }
        StandInServer.stop()
        // ARouter keeps the first Application it was given (a sign-in starts it); the next test's is another
        runCatching { ARouter.openDebug(); ARouter.getInstance().destroy() }
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Opens the screen that the call starts from another screen, as the app's callers do. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> started(call: (Activity) -> Unit): T {
        call(Robolectric.buildActivity(Activity::class.java).setup().get())
        val next = Host.nextStarted()
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup().also { screens += it }.get()
    }

    /** Waits for the app's toast (a custom view) with the text. */
    private fun toast(expected: String) = Host.idleUntil {
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_message)?.text?.toString() == expected
    }

    /** Clicks the row or button that shows the text. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(root)!!
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    @Test
    fun aVideoPlaysAndItsSaveWritesAFile() {
        val player = started<PlayVideoActivity> { PlayVideoActivity.actionStart(it, null, base + "files/seed/clip.mp4") }
        Host.idleUntil { player.requireViewById<View>(R.id.progress_bar_play_video).visibility == View.GONE }
        assertEquals("00:01", player.requireViewById<TextView>(R.id.tv_time_total).text.toString())
        val t = SystemClock.uptimeMillis()
        player.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        Host.idleUntil { ShadowDialog.getLatestDialog() != null }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.save_video))
        toast(app.getString(R.string.save_success))
        val saved = gallery.files.single()
        assertTrue(saved.name.endsWith(".mp4"))
        assertArrayEquals(File("stubs/server/data/files/seed/clip.mp4").readBytes(), saved.readBytes())
    }

    @Test
    fun rotatingAPreviewedImageTurnsItOnTheServer() {
        Host.signIn("13800000001", "password1")
        val medias = arrayListOf("2001" to "red", "2002" to "green").mapTo(ArrayList()) { (id, name) ->
            Media(Image(id, base + "files/seed/$name.png", 0f), null)
        }
        val preview = started<MyMediaPreviewActivity> { MyMediaPreviewActivity.startActivity(it, medias, 0, showRotateButton = true) }
        preview.requireViewById<ViewPager>(R.id.vp_activity_image).currentItem = 1
        assertEquals("2/2", preview.requireViewById<TextView>(R.id.tv_num_activity_image).text.toString())
        preview.requireViewById<View>(R.id.iv_image_rotate).performClick()
        Host.idleUntil { StandInServer.store().entity("2002")!!["rotation"] == 270 }
        assertEquals("0", StandInServer.store().entity("2001")!!["rotation"].toString())
    }

    @Test
    fun theImageViewerPages_andSavesThePageShown() {
        val pics = arrayListOf("red", "green", "blue").mapTo(ArrayList()) { base + "files/seed/$it.png" }
        val viewer = started<ViewImageActivity> { ViewImageActivity.openActivity(pics, null, 1, it) }
        val number = viewer.requireViewById<TextView>(R.id.tv_num_activity_image)
        assertEquals("2/3", number.text.toString())
        val pager = viewer.requireViewById<ViewPager>(R.id.vp_activity_image)
        pager.currentItem = 2
        assertEquals("3/3", number.text.toString())
        // the page shown is the third picture: its long press saves that one
        ((pager.getChildAt(pager.childCount - 1) as ViewGroup).getChildAt(0)).performLongClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.save_pic))
        toast(app.getString(R.string.save_success))
        assertArrayEquals(File("stubs/server/data/files/seed/blue.png").readBytes(), gallery.files.single().readBytes())
    }

    @Test
    fun aMiniProgramLinkReportsThatWeChatIsNotInstalled() {
        val entry = Host.open<WXMiniEntryActivity>(resolveRoute(app, "kid17://guardian/mini-program?appId=gh_1&path=pages/a")!!)
        toast(app.getString(R.string.can_not_share_we_chat))
        assertTrue(entry.isFinishing)
    }
}
