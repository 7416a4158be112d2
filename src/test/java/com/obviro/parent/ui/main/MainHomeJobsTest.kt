/*
 * Drives the parent app's main screen and home tab end to end under Robolectric. Each test starts
 * StandInServer, signs in through Host, builds MainActivity, then taps views and waits on the main
 * looper until the home fragment's adapters, the server's store, or both show the expected change.
 * The helpers reach the home fragment by its "tab0" tag, read feed nodes from
 * HomeFeedsAdapter.currentItems and find rows among the list's attached children. Before clicking,
 * tap requires a view to be shown, laid out and at least 40dp on its larger side. mainScreen keeps
 * the last Main controller so that tests can pause, resume or recreate it.
 */
package com.obviro.parent.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.push.PushMessage
import com.obviro.parent.push.ReceivePushService
import com.obviro.parent.start.Host
import com.obviro.parent.ui.clazz.notification.detail.NotificationDetailActivity
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.ui.detail.teacher.TeacherDetailActivity
import com.obviro.parent.ui.home.EntranceAdapter
import com.obviro.parent.ui.home.HomeFeedsAdapter
import com.obviro.parent.ui.home.HomeFragment
import com.obviro.parent.ui.message.MessageActivity
import com.obviro.parent.ui.mine.AiSettingActivity
import com.obviro.parent.ui.todo.TodoListActivity
import com.obviro.parent.widgets.NineGridLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/**
 * The main shell and the home tab against the stand-in server: 小明妈妈 (13800000001) signs in
 * through the login screen and lands on Main.
 */
@RunWith(RobolectricTestRunner::class)
class MainHomeJobsTest {

    /**
     * A getter, so each use reads the application of the running test's Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Every test needs the server running before any sign-in or screen setup, because they all
        // fetch from it.
        Host.startServer()
    }

    /**
     * Pairs with startServer, so a server runs only for the length of one test.
     */
    @After
    fun stopServer() = StandInServer.stop()

    /**
     * The label only tells the reader what is awaited and is otherwise unused. The call is just
     * Host.idleUntil with the condition.
     */
    private fun waitFor(@Suppress("UNUSED_PARAMETER") what: String, condition: () -> Boolean) = Host.idleUntil(condition)

    /**
     * Set by signInToMain. Tests that dereference it with !! must have signed in through that
     * helper first.
     */
    private var mainScreen: ActivityController<MainActivity>? = null

    /** 小明妈妈 signs in on the password screen, which then starts Main. */
    private fun signInToMain(push: PushMessage? = null): MainActivity {
        // Host signs the account in on the password screen before Main is built, so Main starts
        // with a session.
        Host.signIn("13800000001", "password1")
        // setup() takes Main through create, start and resume. The controller is kept so that
        // tests can later pause, resume or recreate this same Main.
        return Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, 0, push)).setup().also { mainScreen = it }.get()
    }

    /**
     * The cast throws if no fragment has the tag "tab0", so call this only after Main is set up.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment

    /**
     * requireView throws until the home fragment's view exists.
     */
    private fun feedList(main: MainActivity) = home(main).requireView().requireViewById<RecyclerView>(R.id.feed_parent)

    /**
     * Items with a null node are dropped, so this count can be lower than the adapter's item
     * count.
     */
    private fun feeds(main: MainActivity): List<HomeFeedItem.Node> =
        (feedList(main).adapter as HomeFeedsAdapter).currentItems.mapNotNull { it.node }

    /**
     * Waiting for more than one node makes sure the first page of feeds has actually arrived,
     * rather than an empty or partial list.
     */
    private fun mainWithFeeds(): MainActivity = signInToMain().also { main -> waitFor("feeds") { feeds(main).size > 1 } }

    /**
     * Any entity in the store can be looked up by id, not only feeds. The result is null once the
     * entity is removed, which deletingMyOwnFeedRemovesIt relies on.
     */
    @Suppress("UNCHECKED_CAST")
    private fun serverFeed(id: String) = StandInServer.store().entity(id)

    @Test
    fun afterLoginMainOpensOnHomeWithTheServersFeed() {
        // mainWithFeeds has already waited for the first page, so the tab and visibility checks
        // below see a settled screen.
        val main = mainWithFeeds()
        assertEquals(0, main.requireViewById<CommonTabLayout>(R.id.tab_layout).currentTab)
        assertTrue(home(main).isVisible)
        // Every node loaded into the list must map to a server entity typed "Feed", so the list
        // holds nothing made up on the client.
        feeds(main).forEach { assertEquals("Feed", serverFeed(it.id)?.get("__typename")) }
        // the class feed's rows of each kind the seed holds come in its first page
        waitFor("the class feed's kinds") { feeds(main).map { it.type }.containsAll(listOf(FeedTypeEnum.TEACHER_ACTIVITY,
            FeedTypeEnum.GUARDIAN_TASK, FeedTypeEnum.GUARDIAN_ACTIVITY, FeedTypeEnum.COMPANION_FEED, FeedTypeEnum.ALBUM_SHARE)) }
        // the documents' addresses are kept under the keys their readers use
        val helpCenter: String by Preference(Preference.HELP_CENTER_URL, "")
        waitFor("the documents") { helpCenter.endsWith("guardian_help_center") }
        // the corner guide closes from its button
        val guide = home(main).requireView().requireViewById<View>(R.id.home_guide_layer)
        // The guide layer appears only after loading, so the test waits for it before tapping its
        // close button.
        waitFor("the corner guide") { guide.isShown }
        tap(guide.requireViewById(R.id.home_guide_close))
        // This is checked right after the click with no wait, so closing has to hide the layer
        // synchronously.
        assertFalse(guide.isShown)
    }

    @Test
    fun aLikeAndACommentChangeTheServerAndTheFeed() {
        val main = mainWithFeeds()
        // The check `== false` skips feeds whose interactions are null. The row must also be
        // attached, because tap needs a real view.
        val feedId = feeds(main).first { it.interactions?.isLiked == false && feedRow(main, it.id) != null }.id
        tap(feedRow(main, feedId)!!.requireViewById(R.id.action_like))
        // The UI side is checked first: the adapter's node must flip to liked before the server's
        // likeList is inspected.
        waitFor("the like") { feeds(main).first { it.id == feedId }.interactions.isLiked }
        // The server's likeList must now hold an entry whose creatorId is 1401.
        assertTrue((serverFeed(feedId)!!["likeList"] as List<Map<String, Any?>>).any { it["creatorId"] == "1401" })

        // The comment button shows the home fragment's shared input bar, which is found on the
        // fragment's view rather than inside the row.
        tap(feedRow(main, feedId)!!.requireViewById(R.id.action_comment))
        val input = home(main).requireView().requireViewById<View>(R.id.input_layout_home_feed)
        input.requireViewById<EditText>(R.id.edit_text).setText("我们也去")
        tap(input.requireViewById(R.id.send))
        // The comment has to appear in the adapter's node as well as on the server, so both sides
        // are asserted.
        waitFor("the comment") { feeds(main).first { it.id == feedId }.commentList.any { it.content == "我们也去" } }
        assertTrue((serverFeed(feedId)!!["commentList"] as List<Map<String, Any?>>).any { it["content"] == "我们也去" })

        // tapping my own comment under the post offers to delete it
        waitFor("my comment's row") { feedRow(main, feedId)?.let { shown(it, "我们也去") } != null }
        // shown finds the visible text view holding the comment. Clicking it opens a list dialog
        // of actions.
        shown(feedRow(main, feedId)!!, "我们也去")!!.performClick()
        // The first item of that dialog is taken as the delete action.
        ShadowAlertDialog.getLatestAlertDialog().let { shadowOf(it).clickOnItem(0) }
        // Deletion is confirmed in the list first, and then on the server.
        waitFor("the deletion") { feeds(main).first { it.id == feedId }.commentList.none { it.content == "我们也去" } }
        assertFalse((serverFeed(feedId)!!["commentList"] as List<Map<String, Any?>>).any { it["content"] == "我们也去" })
    }

    @Test
    fun deletingMyOwnFeedRemovesIt() {
        val main = mainWithFeeds()
        val list = feedList(main)
        // This scans only attached rows and takes the first one whose menu button is visible and
        // whose server entity's metadata.creator is 1401. first throws if no row qualifies.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<View>(R.id.item_home_feed_parent_menu)?.visibility == View.VISIBLE && (serverFeed((list.adapter as
                HomeFeedsAdapter).currentItems[list.getChildAdapterPosition(it)].node!!.id)!!["metadata"] as Map<*, *>)["creator"] == "1401" }
        // The feed id is read again from the chosen row's adapter position, so that row is the one
        // used from here on.
        val feedId = (list.adapter as HomeFeedsAdapter).currentItems[list.getChildAdapterPosition(row)].node!!.id
        tap(row.requireViewById(R.id.item_home_feed_parent_menu))
        // The menu opens a dialog. clickText finds the delete entry by its string and climbs to
        // the ancestor that has the click listener.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.delete_feed))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the deletion") { feeds(main).none { it.id == feedId } }
        // The entity must be gone from the store, not merely hidden in the list.
        assertNull(serverFeed(feedId))
    }

    /** A feed's picture grid on its own screen, its pictures plain image views. */
    private fun pictureGrid(): NineGridLayout = NineGridLayout(app).also { grid ->
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(grid, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Each picture is a fresh ImageView that binds nothing and ignores clicks. Only the count
     * matters to the grid's layout.
     */
    private fun pictures(count: Int) = object : NineGridLayout.NineGridAdapter {
        override fun getCount() = count
        override fun onCreateView() = ImageView(app)
        override fun onBindView(view: ImageView?, position: Int) {}
        override fun onItemClick(view: View, index: Int) {}
    }

    @Test
    fun aPictureGridGivenItsPicturesBeforeItsFirstLayoutIsOnePictureTall() {
        // The adapter is set before the grid has ever been laid out, which is the case under test.
        val grid = pictureGrid()
        grid.setNineGridAdapter(pictures(3))
        waitFor("the layout") { grid.width > 0 }
        // One more frame of looper time lets any layout pass the first one asked for finish before
        // sizes are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame more
        // Three pictures fit in one row. The grid's height must therefore equal one cell's side,
        // taken here from the first child's width.
        assertTrue(grid.height > 0 && grid.height == grid.getChildAt(0).width)
    }

    @Test
    fun aPictureGridGivenItsAdapterAgainShowsItsPicturesOnce() {
        // The same adapter instance is set twice in a row.
        val grid = pictureGrid()
        val pictures = pictures(2)
        grid.setNineGridAdapter(pictures)
        grid.setNineGridAdapter(pictures)
        // Two pictures give two children. Four would mean the second call added views without
        // clearing the first.
        assertEquals(2, grid.childCount)
    }

    @Test
    fun theMessageListPages() {
        val main = mainWithFeeds()
        // Two messages are expected to be new, so the header text must read the count 2.
        val messages = openMessages(main, 2)
        val list = messages.requireViewById<RecyclerView>(R.id.message_flow)
        // The first load holds only the two new messages.
        waitFor("the new messages") { (list.adapter?.itemCount ?: 0) == 2 }
        tap(messages.requireViewById(R.id.read_early_message))
        // Reading earlier messages brings the list from 2 to 12, ten more.
        waitFor("the earlier messages") { list.adapter!!.itemCount == 12 }
        pullUp(messages.requireViewById(R.id.refresh_message))
        // A pull-up brings in the next page, from 12 to 14.
        waitFor("the next page") { list.adapter!!.itemCount == 14 }
        // back on Home, the messages read are no longer offered as new
        mainScreen!!.pause().resume()
        waitFor("the header without new messages") { !home(main).requireView().requireViewById<View>(R.id.new_message_layout).isShown }
    }

    @Test
    fun aLikeAndACommentOnMyPostByAnotherGuardianBecomeMyMessages() {
        // 小红妈妈 likes and comments on 小明妈妈's post 3003
        Host.signIn("13800000003", "password3")
        val post = Robolectric.buildActivity(DetailActivity::class.java,
            DetailActivity.newIntent(app, "3003", -1, FeedTypeEnum.GUARDIAN_ACTIVITY)).setup().get()
        // One comment already exists on 3003, so a count of 1 means the post has loaded.
        waitFor("the post") { post.requireViewById<RecyclerView>(R.id.comment_list).adapter?.itemCount == 1 }
        tap(post.requireViewById(R.id.like_count))
        // The like is checked in the server's likeList by creatorId 1403.
        waitFor("the like") { (serverFeed("3003")!!["likeList"] as List<Map<String, Any?>>).any { it["creatorId"] == "1403" } }
        post.requireViewById<EditText>(R.id.edit_text).setText("下次带上小红")
        tap(post.requireViewById(R.id.send))
        // The server's comment list goes from the one seeded comment to two.
        waitFor("the comment") { (serverFeed("3003")!!["commentList"] as List<Map<String, Any?>>).size == 2 }

        // 小明妈妈 finds them in her messages
        Host.prefs().edit().putBoolean("isLogin", false).commit()
        // The other guardian's like and comment bring the header's new-message count to 4 in this
        // test.
        val messages = openMessages(mainWithFeeds(), 4)
        val list = messages.requireViewById<RecyclerView>(R.id.message_flow)
        // Both the adapter count and the attached rows must reach 4, because Host.texts reads the
        // rows' views.
        waitFor("the new messages") { list.adapter?.itemCount == 4 && list.childCount == 4 }
        val shown = Host.texts(list)
        // On failure, the texts actually shown are printed as the assertion message.
        assertTrue(shown.toString(), shown.containsAll(listOf("小红妈妈", "下次带上小红")))
    }

    /** Taps the home header's "N条新消息" and opens the message list it starts. */
    private fun openMessages(main: MainActivity, count: Int): MessageActivity {
        // The click finds the header by its formatted text, so count must match the number on
        // screen exactly, or there is nothing to click.
        Host.click(home(main).requireView(), app.getString(R.string.new_message_count, count))
        // Robolectric records the started intent without launching it, so the test builds the
        // message screen from that intent itself.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MessageActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePublishButtonOpensThePublishMenu_whoseHabitsListTheClasssHabitToCheckIn() {
        val main = mainWithFeeds()
        // The publish button opens a popup window, not an activity. Its content view is reached
        // through the application's shadow.
        tap(main.requireViewById(R.id.publish_main))
        Host.click(shadowOf(app).latestPopupWindow.contentView, app.getString(R.string.publish_type_habit))
        // The chain stays null until a DialogFragment tagged "habit" has a dialog. `== true` turns
        // those nulls into false, so the wait continues.
        waitFor("the habits") { (main.supportFragmentManager.findFragmentByTag("habit") as? DialogFragment)?.dialog
            ?.let { Host.texts(it.window!!.decorView).contains("每天刷牙") } == true }
    }

    @Test
    fun aToDoItemOpensItsScreen() {
        // Signing in through Main gives the session the to-do screen needs. The screen itself is
        // built separately.
        signInToMain()
        val todo = Robolectric.buildActivity(TodoListActivity::class.java).setup().get()
        val list = todo.requireViewById<RecyclerView>(R.id.todo_list)
        // More than two items are needed so that the row under the header exists.
        waitFor("the to-dos") { (list.adapter?.itemCount ?: 0) > 2 }
        // Adapter items are not enough on their own; the rows must also be attached for
        // getChildAt(1) to work.
        waitFor("their rows") { list.childCount > 2 }
        // row 1 (under the header) is the newest to-do of 小明: the teacher activity 3002
        list.getChildAt(1).requireViewById<View>(R.id.item_layout).performClick()
        // The to-do opens TeacherDetailActivity, recorded as the next started intent.
        val opened = shadowOf(todo).nextStartedActivity
        assertEquals(TeacherDetailActivity::class.java.name, opened.component?.className)
        // The page's finish button has to finish the to-do activity itself.
        tap(todo.requireViewById(R.id.finish_page))
        assertTrue(todo.isFinishing)
    }

    @Test
    fun pastItsFirstScreenTheHomeTabShowsBackToTop_reselectingItScrollsToTheTop() {
        val main = mainWithFeeds()
        val scroll = home(main).requireView().requireViewById<NestedScrollView>(R.id.nsv_layout)
        val tabs = main.requireViewById<CommonTabLayout>(R.id.tab_layout)
        // Scrolling one screen height down takes home past its first screen.
        scroll.scrollTo(0, main.resources.displayMetrics.heightPixels)
        // The home tab's label switches to the back-to-top text.
        waitFor("the back-to-top tab") { Host.texts(tabs).contains(main.getString(R.string.tab_top)) }
        // The tab layout's first child is the row of tabs, and child 0 of that row is the home
        // tab.
        val homeTab = (tabs.getChildAt(0) as LinearLayout).getChildAt(0)
        homeTab.performClick()
        homeTab.performClick()
        // Robolectric draws no frames: the scroll animation advances where a frame would
        waitFor("the top") { scroll.computeScroll(); scroll.scrollY == 0 }
    }

    @Test
    fun theAiReminderLeadsToTheAiSettingAndIsRecordedAsShown() {
        // 小明 has AI photos in a kindergarten with AI search, and the home popup was seen already
        StandInServer.store().entity("1601")!!["studentAiImageRps"] = listOf(mapOf("id" to "9001"))
        StandInServer.store().entity("1001")!!["isMaxcomputePro"] = true
        StandInServer.store().entity("5041")!!["clickedBy"] = listOf("1601")
        val main = mainWithFeeds()
        // The reminder is recognised by its go_setting button in the latest dialog.
        waitFor("the AI reminder") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.go_setting) != null }
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.go_setting).performClick()
        // The button must start AiSettingActivity from Main.
        assertEquals(AiSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The shown flag is kept in a preference whose key carries the suffix 1601. The default of
        // false makes the assertion fail if it was never written.
        val shown: Boolean by Preference("hadShowAiSettingDialog_1601", false)
        assertTrue(shown)
    }

    /** An hour from now, as a buy date's end comes from the server. */
    private fun anHourFromNow() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA).format(Date(System.currentTimeMillis() + 3_600_000))

    /** The text stays as it is while the main looper's clock runs three seconds on. */
    private fun assertStill(text: TextView) {
        // Text is compared as a String, because the TextView's CharSequence may be replaced or
        // changed as time passes.
        val before = text.text.toString()
        // This moves the main looper's clock on by three seconds. A countdown still ticking at
        // least once in that time would change the text and fail the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(before, text.text.toString())
    }

    @Test
    fun aClosedPopupsBuyDateCountdownStops() {
        // Popup 5041 is given a buy date and an end one hour away, so its dialog shows a running
        // countdown.
        StandInServer.store().entity("5041")!!.putAll(mapOf("showBuyDate" to true, "endAt" to anHourFromNow()))
        mainWithFeeds()
        // The wait ends when a colon appears in the date text, meaning the countdown has started.
        waitFor("the popup's countdown") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_date)?.text?.contains(":") == true }
        val popup = ShadowDialog.getLatestDialog()
        popup.requireViewById<View>(R.id.dialog_action_close).performClick()
        // The popup must have stopped showing before the check that its countdown has stopped.
        waitFor("the popup closed") { !popup.isShowing }
        // The view is read from the closed dialog, which is still held here.
        assertStill(popup.requireViewById(R.id.dialog_date))
    }

    @Test
    fun aBannerPageSwipedAwayStopsItsBuyDateCountdown() {
        // Banner 5011 gets a buy date and an end one hour away.
        StandInServer.store().entity("5011")!!.putAll(mapOf("showBuyDate" to true, "startAt" to "2026-12-01", "endAt" to anHourFromNow()))
        val pager = home(mainWithFeeds()).requireView().requireViewById<ViewPager>(R.id.banner_home_content)
        // This collects the date views of the pager's attached pages that are shown and contain a
        // colon, meaning a countdown is running.
        fun countdowns() = (0 until pager.childCount).map { pager.getChildAt(it).requireViewById<TextView>(R.id.tv_date) }.filter { it.isShown && ":" in it.text }
        waitFor("a banner's countdown") { countdowns().isNotEmpty() }
        val date = countdowns().first()
        // Jumping ten pages without smooth scrolling moves the page holding that countdown out of
        // the pager.
        pager.setCurrentItem(pager.currentItem + 10, false)
        // The page's date view must be detached from the window before the check that its
        // countdown has stopped.
        assertFalse(date.isAttachedToWindow)
        assertStill(date)
    }

    @Test
    fun aPushMessageRoutesToItsScreenFromMain() {
        // A push with TYPE_NOTICE and id 4002 is passed in Main's intent.
        val main = signInToMain(PushMessage("4002", "通知", "家长会", ReceivePushService.TYPE_NOTICE, "", ""))
        // During setup, Main itself starts the notice's detail screen.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NotificationDetailActivity::class.java.name, opened.component?.className)
        // a recreated Main does not open it again
        assertFalse(main.intent.hasExtra("message"))
    }

    /** The laid-out home row of a feed, or null. */
    private fun feedRow(main: MainActivity, feedId: String): View? {
        // Only attached children are searched, so a feed that has scrolled out of view gives null.
        val list = feedList(main)
        val adapter = list.adapter as HomeFeedsAdapter
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { adapter.currentItems.getOrNull(list.getChildAdapterPosition(it))?.node?.id == feedId }
    }

    /** The shown text view under root whose text contains text. */
    private fun shown(root: View, text: String): View? = when {
        // A hidden view hides its whole subtree, so the search stops there.
        !root.isShown -> null
        root is TextView && root.text.contains(text) -> root
        // The search is depth first and returns the first match. Unlike clickText, it matches text
        // that contains the wanted string.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    /** A finger's tap: the view shows, is at least 40dp high (or wide) and takes the click. */
    private fun tap(view: View) {
        // The view's sizes are only reliable once it is shown and no layout is pending.
        waitFor("the view laid out") { view.isShown && !view.isLayoutRequested }
        // At a density of 2, the larger side must be at least 80 px.
        assertTrue("too small to tap", maxOf(view.height, view.width) >= 40 * view.resources.displayMetrics.density)
        // performClick returns false if there is no click listener, so a dead view fails here.
        assertTrue(view.performClick())
    }

    private fun clickText(root: View, text: String) {
        // The text must match exactly. The search is depth first and takes the first match.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(root)!!
        // Labels often sit inside a clickable row, so the search climbs to the nearest ancestor
        // with a listener. It stops at the top view, whose parent is not a View.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
    }

    private fun pullUp(layout: SmartRefreshLayout) {
        // All four events share one down time and event time.
        val t = SystemClock.uptimeMillis()
        // The finger goes down at y 1500 and drags up to y 100, which is the pull-up gesture
        // SmartRefreshLayout uses for loading more.
        listOf(MotionEvent.ACTION_DOWN to 1500f, MotionEvent.ACTION_MOVE to 1400f, MotionEvent.ACTION_MOVE to 100f,
            MotionEvent.ACTION_UP to 100f).forEach { (action, y) ->
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        }
    }

    @Test
    fun aRecreatedMainShowsOnePage_andTheHomePageOnce() {
        // The first Main is the one that gets recreated. mainScreen still holds its controller.
        val first = signInToMain()
        // Child 4 of the tab row is the fifth tab. Its fragment is tagged "tab4".
        tap((first.requireViewById<CommonTabLayout>(R.id.tab_layout).getChildAt(0) as LinearLayout).getChildAt(4))
        waitFor("the mine page") { first.supportFragmentManager.findFragmentByTag("tab4")?.isVisible == true }
        // Recreating the activity rebuilds Main while the fifth tab is selected. The fragment
        // manager restores the pages that were saved.
        val main = mainScreen!!.recreate().get()
        // Every tab page's fragment is tagged with the prefix "tab".
        val pages = { main.supportFragmentManager.fragments.filter { it.tag?.startsWith("tab") == true } }
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one page may be visible, and the fragment list may hold only one HomeFragment,
        // so restored pages must not be added again.
        assertEquals(1, pages().count { it.isVisible })
        assertEquals(1, pages().count { it is HomeFragment })
    }

    @Test
    fun forARemovedStudentTheEvaluationEntranceShowsOnceAndItsDotFollowsTheServer() {
        // The student's status is set to the removed-from-class state.
        StandInServer.store().entity("1601")!!["status"] = mapOf("type" to "NO_OTHER_STUDENT_WITH_SAME_NAME", "title" to "已移出班级", "content" to "")
        // The copy is taken from entity 5081, so 5081 itself is left unchanged. The test later
        // edits the map that add returns and expects the server to serve that change.
        val evaluation = StandInServer.store().add("ThirdPartyApplication", HashMap(StandInServer.store().entity("5081")!!)
            .apply { putAll(mapOf("id" to "5083", "name" to "观察评价", "appId" to "evaluation", "redDotCount" to 0)) })
        val main = signInToMain()
        val entrances = home(main).requireView().requireViewById<RecyclerView>(R.id.entrance_recyclerview)
        // Entrances are matched by title in the adapter's items, not in the views.
        fun shown() = (entrances.adapter as EntranceAdapter).currentItems.filter { it.title == "观察评价" }
        waitFor("the entrance") { shown().isNotEmpty() }
        // back in the app, the reminders reload with the entrance's new dot
        evaluation["redDotCount"] = 2
        // Pausing and resuming Main makes home reload its entrances and their dot counts.
        mainScreen!!.pause().resume()
        waitFor("its dot") { shown().any { it.dotCount == 2 } }
        // After the reload the entrance must still appear only once.
        assertEquals(1, shown().size)
    }
}
