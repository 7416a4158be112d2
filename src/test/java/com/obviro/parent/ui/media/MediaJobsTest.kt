/*
 * Exercises the media screens, namely the video player, image previews, image rotation, book image
 * rotation, live video and video trimming, together with the WeChat entry activities, under
 * Robolectric against StandInServer. Gallery is registered as the MediaStore provider, so saved
 * media lands in temp files that can be compared byte for byte with the seed files under
 * stubs/server/data. Screens are opened the way their callers open them: started runs a launch
 * call from a plain Activity and builds whatever Host.nextStarted reports, while opened builds a
 * given intent. Both record their controllers, so stop can tear every screen down. A listener
 * registered on RxBus gathers CommonEvents, so tests can count what screens announce.
 */
package com.obviro.parent.ui.media

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.obviro.parent.R
import com.obviro.parent.start.Host
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obviro.library.api.Config
import com.obviro.library.bean.BookImage
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.Image
import com.obviro.library.bean.Media
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.parent.push.PushMessage
import com.obviro.parent.push.ReceivePushService
import com.obviro.parent.ui.clazz.notification.detail.NotificationDetailActivity
import com.obviro.parent.ui.common.PlayVideoActivity
import com.obviro.parent.ui.image.rotate.ImageRotateActivity
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.todo.TodoListActivity
import com.obviro.parent.ui.video.CropVideoActivity
import com.obviro.parent.ui.video.live.UniversalVideoActivity
import com.obviro.parent.ui.image.view.ViewImageActivity
import com.obviro.parent.utils.resolveRoute
import com.obviro.parent.utils.share.wxapi.WXEntryActivity
import com.obviro.parent.utils.share.wxapi.WXMiniEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * Index i holds the row whose id is i + 1. A row is added on each insert and never removed.
     */
    val files = mutableListOf<File>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Each insert gets a new temp directory, so a repeated display name never clashes. The
        // file itself is created when it is first opened for writing.
        files += File(Files.createTempDirectory("gallery").toFile(), values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // The id is the new list size, so the first insert returns id 1.
        return ContentUris.withAppendedId(uri, files.size.toLong())
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
    /**
     * Queries return no cursor and updates and deletes change nothing. Only insert and openFile
     * have any effect.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

/** The media viewers and the WeChat share against the stand-in server, which serves the seeded pictures and clip. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The server's base address returned by startServer. File URLs are built by appending paths
     * such as files/seed/clip.mp4.
     */
    private lateinit var base: String
    private lateinit var gallery: Gallery
    /**
     * Filled by the listener below and read by the tests that count announcements.
     */
    private val events = mutableListOf<CommonEvent>()
    private val listener = object {
        @Subscribe
        fun on(event: CommonEvent) = events.add(event)
    }

    @Before
    fun server() {
        base = Host.startServer()
        // The provider is set up under MediaStore's authority, so the app's saves through the
        // media store reach this Gallery.
        gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        RxBus.get().register(listener)
    }

    @After
    fun stop() {
        // the player lets its playback thread go only when its screen is destroyed
        screens.forEach { it.pause().stop().destroy() }
        // Unregistering keeps this test's event list from being fed by later tests.
        RxBus.get().unRegister(listener)
        StandInServer.stop()
        // ARouter keeps the first Application it was given (a sign-in starts it); the next test's is another
        runCatching { ARouter.openDebug(); ARouter.getInstance().destroy() }
    }

    /**
     * Controllers are kept in the order the screens were opened. stop pauses, stops and destroys
     * each one.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Opens the screen that the call starts from another screen, as the app's callers do. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> started(call: (Activity) -> Unit): T {
        // A fully set-up Activity acts as the caller, so the launch call runs as it would from a
        // live screen.
        call(Robolectric.buildActivity(Activity::class.java).setup().get())
        val next = Host.nextStarted()
        // The class comes from the intent's component. An unchecked cast to the wrong T fails only
        // where the caller uses the result.
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup().also { screens += it }.get()
    }

    /** Waits for the app's toast (a custom view) with the text. */
    private fun toast(expected: String) = Host.idleUntil {
        // The app's toast is a custom view, so the text is read from its toast_message view rather
        // than from the toast's own text.
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_message)?.text?.toString() == expected
    }

    /** Clicks the row or button that shows the text. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(root)!!
        // Unlike the home test's clickText, this loop does not check the parent's type. If no
        // ancestor has a listener, the cast fails once it reaches the top.
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    @Test
    fun aVideoPlaysAndItsSaveWritesAFile() {
        val player = started<PlayVideoActivity> { PlayVideoActivity.actionStart(it, null, base + "files/seed/clip.mp4") }
        // The spinner is gone once the clip is ready.
        Host.idleUntil { player.requireViewById<View>(R.id.progress_bar_play_video).visibility == View.GONE }
        // The seeded clip runs for one second, so its total reads "00:01".
        assertEquals("00:01", player.requireViewById<TextView>(R.id.tv_time_total).text.toString())
        val t = SystemClock.uptimeMillis()
        // Only a DOWN event is sent, with no UP, so the press is held until the player shows its
        // sheet.
        player.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        Host.idleUntil { ShadowDialog.getLatestDialog() != null }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.save_video))
        toast(app.getString(R.string.save_success))
        // single() also asserts that exactly one file was inserted.
        val saved = gallery.files.single()
        assertTrue(saved.name.endsWith(".mp4"))
        assertArrayEquals(File("stubs/server/data/files/seed/clip.mp4").readBytes(), saved.readBytes())
        // the download is reported as a risk
        Host.idleUntil { StandInServer.store().first("TrackEvent", "key", Config.TRACK_KEY) != null }
        val risk = StandInServer.store().first("TrackEvent", "key", Config.TRACK_KEY)!!["body"].toString()
        assertTrue(risk, risk.contains("VIDEO") && risk.contains("seed/clip.mp4"))
    }

    @Test
    fun rotatingAPreviewedImageTurnsItOnTheServer() {
        Host.signIn("13800000001", "password1")
        // Each Media wraps a server image, by id and URL, with a rotation of 0.
        val medias = arrayListOf("2001" to "red", "2002" to "green").mapTo(ArrayList()) { (id, name) ->
            Media(Image(id, base + "files/seed/$name.png", 0f), null)
        }
        val preview = started<MyMediaPreviewActivity> { MyMediaPreviewActivity.startActivity(it, medias, 0, showRotateButton = true) }
        // Moving to page 1 updates the counter to "2/2".
        preview.requireViewById<ViewPager>(R.id.vp_activity_image).currentItem = 1
        assertEquals("2/2", preview.requireViewById<TextView>(R.id.tv_num_activity_image).text.toString())
        preview.requireViewById<View>(R.id.iv_image_rotate).performClick()
        // One tap takes the server's rotation for 2002 from 0 to 270, which is 90 less modulo 360.
        Host.idleUntil { StandInServer.store().entity("2002")!!["rotation"] == 270 }
        // The untouched image stays at 0. toString compares the value whatever its numeric type.
        assertEquals("0", StandInServer.store().entity("2001")!!["rotation"].toString())
    }

    @Test
    fun theImageViewerPages_andSavesThePageShown() {
        val pics = arrayListOf("red", "green", "blue").mapTo(ArrayList()) { base + "files/seed/$it.png" }
        // Index 1 opens the second of three pictures, so the counter reads "2/3".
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
        // The saved bytes must be the third seed picture's, not the first one's.
        assertArrayEquals(File("stubs/server/data/files/seed/blue.png").readBytes(), gallery.files.single().readBytes())
    }

    /** Opens the screen the intent names, as its caller does. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> opened(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().also { screens += it }.get()

    /** The views under root with the id. */
    private fun all(root: View, id: Int): List<View> = listOfNotNull(root.takeIf { it.id == id }) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), id) } } ?: listOf())

    @Test
    fun aNoticesPictureOpensInThePreview() {
        Host.signIn("13800000001", "password1")
        // Notice 4001 has one picture, so the picture list ends with a single child.
        val notice = opened<NotificationDetailActivity>(NotificationDetailActivity.newIntent(app, "4001", false))
        val pictures = notice.requireViewById<RecyclerView>(R.id.rv_notification_detail)
        Host.idleUntil { pictures.childCount == 1 }
        pictures.getChildAt(0).performClick()
        // Clicking the picture starts the preview, which is then built from the recorded intent.
        val preview = opened<MyMediaPreviewActivity>(Host.nextStarted())
        assertEquals("1/1", preview.requireViewById<TextView>(R.id.tv_num_activity_image).text.toString())
        // The view-original button shows for a notice's picture.
        assertTrue(preview.requireViewById<View>(R.id.look_origin_image).isShown)
    }

    @Test
    fun aTeacherPostsVideoPlaysInItsViewer() {
        Host.signIn("13800000001", "password1")
        // prepareIntent turns a TEACHER_ACTIVITY push for post 3002 into the intent for its
        // screen. The !! asserts that one was produced.
        val post = opened<Activity>(ReceivePushService.prepareIntent(PushMessage("3002", "", "", "TEACHER_ACTIVITY", "", ""), app)!!)
        val media = post.requireViewById<RecyclerView>(R.id.detail_teacher_images)
        // its two pictures, then its clip
        Host.idleUntil { media.adapter?.itemCount == 3 && media.findViewHolderForAdapterPosition(2) != null }
        media.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val viewer = opened<Activity>(Host.nextStarted())
        // the video's page shows its player once the clip is ready, in place of the cover
        Host.idleUntil { all(viewer.window.decorView, R.id.video_preview).any { it.isShown } }
        // Ready means a shown preview whose sibling image_touch cover has been set to GONE.
        Host.idleUntil { all(viewer.window.decorView, R.id.video_preview).any { it.isShown && (it.parent as View).findViewById<View>(R.id.image_touch)?.visibility == View.GONE } }
    }

    @Test
    fun aMiniProgramLinkReportsThatWeChatIsNotInstalled() {
        // The route link is resolved to an intent and opened.
        val entry = Host.open<WXMiniEntryActivity>(resolveRoute(app, "kid17://guardian/mini-program?appId=gh_1&path=pages/a")!!)
        toast(app.getString(R.string.can_not_share_we_chat))
        // After reporting that WeChat is missing, the entry screen finishes.
        assertTrue(entry.isFinishing)
    }

    /** Long-presses the player and tells whether it offered the save sheet. */
    private fun offersSave(url: String): Boolean {
        val player = started<PlayVideoActivity> { PlayVideoActivity.actionStart(it, null, url) }
        val t = SystemClock.uptimeMillis()
        // The press is held, as in aVideoPlaysAndItsSaveWritesAFile, with no UP event.
        player.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // The wait runs at least one second of uptime past the press, so a sheet has time to
        // appear if it is going to.
        Host.idleUntil { SystemClock.uptimeMillis() > t + 1000 }
        return ShadowDialog.getLatestDialog()?.isShowing == true
    }

    @Test
    fun saveIsOfferedOnlyForAWebVideo_andNotToABannedGuardian() {
        // A local file path gets no save sheet.
        assertFalse(offersSave(File("stubs/server/data/files/seed/clip.mp4").absolutePath))
        // With the "bank" preference set, even a web clip gets no save sheet. Clearing it lets the
        // sheet appear.
        Host.prefs().edit().putBoolean("bank", true).commit()
        assertFalse(offersSave(base + "files/seed/clip.mp4"))
        Host.prefs().edit().putBoolean("bank", false).commit()
        assertTrue(offersSave(base + "files/seed/clip.mp4"))
    }

    @Test
    fun aLiveVideoStartsSomewhereInIt_andItsLinkOpensTheAlbumPage() {
        // The album link is taken from the ALBUM_REDIRECT preference.
        Host.prefs().edit().putString("ALBUM_REDIRECT", base + "h5/album/1601").commit()
        val live = Host.open<UniversalVideoActivity>(resolveRoute(app, "kid17://guardian/live?videoUrl=${base}files/seed/clip.mp4")!!)
        // the mask goes once the player is ready at its random first place
        Host.idleUntil { live.requireViewById<View>(R.id.mask).visibility == View.GONE }
        live.requireViewById<View>(R.id.iv_link).performClick()
        val page = Host.nextStarted()
        // The link opens a page whose "url" extra is that address and whose accessType is
        // VideoPage. The live screen then finishes.
        assertEquals(base + "h5/album/1601", page.getStringExtra("url"))
        assertEquals(EnterType.VideoPage, page.getSerializableExtra("accessType"))
        assertTrue(live.isFinishing)
    }

    /** Lets half a second of answers come in. */
    private fun settle() {
        // Measured in wall-clock time, so answers arriving from the server have half a second of
        // real time to come in.
        val end = System.currentTimeMillis() + 500
        Host.idleUntil { System.currentTimeMillis() > end }
    }

    @Test
    fun rotationsGoOneAtATime_andAnImageKnownOnlyByItsPathStays() {
        Host.signIn("13800000001", "password1")
        // The second image has an empty id and only a local path.
        val medias = arrayListOf(Media(Image("2003", base + "files/seed/blue.png", 0f), null), Media(Image("", "/sdcard/a.png", 0f), null))
        val preview = started<MyMediaPreviewActivity> { MyMediaPreviewActivity.startActivity(it, medias, 0, showRotateButton = true) }
        val rotate = preview.requireViewById<View>(R.id.iv_image_rotate)
        rotate.performClick()
        rotate.performClick()
        // the screen announces each rotation the server made: the second tap went while the first was out
        Host.idleUntil { events.any { it.msg == CommonEvent.RefreshImageRotation } }
        settle()
        assertEquals(1, events.count { it.msg == CommonEvent.RefreshImageRotation })
        // The one accepted rotation takes 2003 from 0 to 270.
        assertEquals(270, StandInServer.store().entity("2003")!!["rotation"])
        rotate.performClick()
        // A later tap is accepted and takes 2003 to 180, making two announcements.
        Host.idleUntil { events.count { it.msg == CommonEvent.RefreshImageRotation } == 2 }
        assertEquals(180, StandInServer.store().entity("2003")!!["rotation"])
        preview.requireViewById<ViewPager>(R.id.vp_activity_image).currentItem = 1
        // Rotating the image known only by its path causes no announcement, so the count stays at
        // 2.
        rotate.performClick()
        settle()
        assertEquals(2, events.count { it.msg == CommonEvent.RefreshImageRotation })
    }

    @Test
    fun aBookImageRotatesOnTheServer_andTakingItOutOfTheBookIsAnnounced() {
        Host.signIn("13800000001", "password1")
        // A single book image with id 2004. The numeric arguments are passed as they stand.
        val images = arrayListOf(BookImage(2004, base + "files/seed/orange.png", true, 640, 480, 90))
        val book = started<ImageRotateActivity> { ImageRotateActivity.openActivity(images, 0, it) }
        book.requireViewById<View>(R.id.iv_image_rotate).performClick()
        // One tap brings the server's rotation for 2004 to 0.
        Host.idleUntil { StandInServer.store().entity("2004")!!["rotation"] == 0 }
        // Unticking the image's checkbox is announced as a check-status change.
        book.requireViewById<CheckBox>(R.id.image_check).isChecked = false
        Host.idleUntil { events.any { it.msg == CommonEvent.RefreshImageCheckStatus } }
        // Each event carries a map keyed by imageId together with the new rotation or check state.
        assertEquals(mapOf("imageId" to 2004, "rotation" to 0), events.first { it.msg == CommonEvent.RefreshImageRotation }.data)
        assertEquals(mapOf("imageId" to 2004, "isChecked" to false), events.first { it.msg == CommonEvent.RefreshImageCheckStatus }.data)
    }

    @Test
    fun weChatsAnswers_aSentShareIsAnnounced_andAMessagesLinkOpensItsScreenAboveMain() {
        // WeChat calls <application id>.wxapi.WXEntryActivity
        val alias = app.packageManager.resolveActivity(Intent().setClassName(app.packageName, "com.bridelin.parent.wxapi.WXEntryActivity"), 0)
        assertEquals(WXEntryActivity::class.java.name, alias!!.activityInfo.targetActivity)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup()
        // errCode 0 announces ShareToWeChatSuccess and -2 announces ShareToWeChatFail, in the
        // order they arrive.
        entry.get().onResp(SendMessageToWX.Resp().apply { errCode = 0 })
        entry.get().onResp(SendMessageToWX.Resp().apply { errCode = -2 })
        Host.idleUntil { events.size == 2 }
        assertEquals(listOf(CommonEvent.ShareToWeChatSuccess, CommonEvent.ShareToWeChatFail), events.map { it.msg })
        assertTrue(entry.get().isFinishing)
        // The first entry screen is torn down before the second part of the test opens another
        // one.
        entry.pause().stop().destroy()

        val opened = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // The message's messageExt carries an app link, which the entry screen opens.
        opened.onReq(ShowMessageFromWX.Req().apply { message = WXMediaMessage().apply { messageExt = "kid17://guardian/clazzHome" } })
        // the app was not running: Main comes beneath the link's screen
        assertEquals(TodoListActivity::class.java.name, Host.nextStarted().component!!.className)
        assertEquals(MainActivity::class.java.name, Host.nextStarted().component!!.className)
    }

    /** A finger's tap on the view, which goes through only while it is clickable. */
    private fun touch(view: View) {
        val t = SystemClock.uptimeMillis()
        // The DOWN and UP events are dispatched 50 ms apart at the same point. A disabled view
        // takes the events without clicking.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun aTrimThatFailsCanBeTriedAgain() {
        // The trim is given a file URI pointing at the seed clip.
        val crop = started<CropVideoActivity> { CropVideoActivity.actionStart(it, Uri.fromFile(File("stubs/server/data/files/seed/clip.mp4").absoluteFile).toString()) }
        val next = crop.requireViewById<View>(R.id.next_activity_crop_video)
        touch(next)
        // The first attempt fails with the trim-error toast.
        toast(app.getString(R.string.video_trim_error))
        // The toast count is kept so that the second attempt's toast can be told apart from the
        // first.
        val shown = ShadowToast.shownToastCount()
        // The next button is disabled while a trim is running. The test waits until it is enabled
        // again before retrying.
        Host.idleUntil { next.isEnabled }
        touch(next)
        Host.idleUntil { ShadowToast.shownToastCount() > shown }
        // After the retry's toast, the loading overlay must be hidden.
        assertEquals(View.GONE, crop.requireViewById<View>(R.id.loading_layout).visibility)
    }
}
