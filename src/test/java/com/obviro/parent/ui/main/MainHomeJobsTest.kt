package com.obviro.parent.ui.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.push.PushMessage
import com.obviro.parent.push.ReceivePushService
import com.obviro.parent.start.Host
import com.obviro.parent.ui.clazz.notification.detail.NotificationDetailActivity
import com.obviro.parent.ui.detail.teacher.TeacherDetailActivity
import com.obviro.parent.ui.home.HomeFeedsAdapter
import com.obviro.parent.ui.home.HomeFragment
import com.obviro.parent.ui.message.MessageActivity
import com.obviro.parent.ui.mine.AiSettingActivity
import com.obviro.parent.ui.todo.TodoListActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * The main shell and the home tab against the stand-in server: 小明妈妈 (13800000001) signs in
 * through the login screen and lands on Main.
 */
@RunWith(RobolectricTestRunner::class)
class MainHomeJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        Host.startServer()
    }

    @After
    fun stopServer() = StandInServer.stop()

    private fun waitFor(@Suppress("UNUSED_PARAMETER") what: String, condition: () -> Boolean) = Host.idleUntil(condition)

    /** 小明妈妈 signs in on the password screen, which then starts Main. */
    private fun signInToMain(push: PushMessage? = null): MainActivity {
        Host.signIn("13800000001", "password1")
        return Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, 0, push)).setup().get()
    }

    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment

    private fun feedList(main: MainActivity) = home(main).requireView().requireViewById<RecyclerView>(R.id.feed_parent)

    private fun feeds(main: MainActivity): List<HomeFeedItem.Node> =
        (feedList(main).adapter as HomeFeedsAdapter).currentItems.mapNotNull { it.node }

    private fun mainWithFeeds(): MainActivity = signInToMain().also { main -> waitFor("feeds") { feeds(main).size > 1 } }

    @Suppress("UNCHECKED_CAST")
    private fun serverFeed(id: String) = StandInServer.store().entity(id)

    @Test
    fun afterLoginMainOpensOnHomeWithTheServersFeed() {
        val main = mainWithFeeds()
        assertEquals(0, main.requireViewById<CommonTabLayout>(R.id.tab_layout).currentTab)
        assertTrue(home(main).isVisible)
        feeds(main).forEach { assertEquals("Feed", serverFeed(it.id)?.get("__typename")) }
        // the documents' addresses are kept under the keys their readers use
        val helpCenter: String by Preference(Preference.HELP_CENTER_URL, "")
        waitFor("the documents") { helpCenter.endsWith("guardian_help_center") }
    }

    @Test
    fun aLikeAndACommentChangeTheServerAndTheFeed() {
        val main = mainWithFeeds()
        val position = (feedList(main).adapter as HomeFeedsAdapter).currentItems
            .indexOfFirst { it.node?.interactions?.isLiked == false }
        val feedId = (feedList(main).adapter as HomeFeedsAdapter).currentItems[position].node!!.id
        home(main).onActionLikeClick(position, false)
        waitFor("the like") { feeds(main).first { it.id == feedId }.interactions.isLiked }
        assertTrue((serverFeed(feedId)!!["likeList"] as List<Map<String, Any?>>).any { it["creatorId"] == "1401" })

        home(main).onActionCommentClick(View(main), position)
        val input = home(main).requireView().requireViewById<View>(R.id.input_layout_home_feed)
        input.requireViewById<EditText>(R.id.edit_text).setText("我们也去")
        input.requireViewById<View>(R.id.send).performClick()
        waitFor("the comment") { feeds(main).first { it.id == feedId }.commentList.any { it.content == "我们也去" } }
        assertTrue((serverFeed(feedId)!!["commentList"] as List<Map<String, Any?>>).any { it["content"] == "我们也去" })

        // tapping my own comment offers to delete it
        val mine = feeds(main).first { it.id == feedId }.commentList.indexOfFirst { it.content == "我们也去" }
        home(main).onCommentClick(View(main), position, mine)
        ShadowAlertDialog.getLatestAlertDialog().let { shadowOf(it).clickOnItem(0) }
        waitFor("the deletion") { feeds(main).first { it.id == feedId }.commentList.none { it.content == "我们也去" } }
        assertFalse((serverFeed(feedId)!!["commentList"] as List<Map<String, Any?>>).any { it["content"] == "我们也去" })
    }

    @Test
    fun deletingMyOwnFeedRemovesIt() {
        val main = mainWithFeeds()
        val list = feedList(main)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<View>(R.id.item_home_feed_parent_menu)?.visibility == View.VISIBLE }
        val feedId = (list.adapter as HomeFeedsAdapter).currentItems[list.getChildAdapterPosition(row)].node!!.id
        row.requireViewById<View>(R.id.item_home_feed_parent_menu).performClick()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.delete_feed))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the deletion") { feeds(main).none { it.id == feedId } }
        assertNull(serverFeed(feedId))
    }

    @Test
    fun theMessageListPages() {
        signInToMain()
        val messages = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val list = messages.requireViewById<RecyclerView>(R.id.message_flow)
        waitFor("the new messages") { (list.adapter?.itemCount ?: 0) == 2 }
        messages.requireViewById<View>(R.id.read_early_message).performClick()
        waitFor("the earlier messages") { list.adapter!!.itemCount == 12 }
        pullUp(messages.requireViewById(R.id.refresh_message))
        waitFor("the next page") { list.adapter!!.itemCount == 14 }
    }

    @Test
    fun aToDoItemOpensItsScreen() {
        signInToMain()
        val todo = Robolectric.buildActivity(TodoListActivity::class.java).setup().get()
        val list = todo.requireViewById<RecyclerView>(R.id.todo_list)
        waitFor("the to-dos") { (list.adapter?.itemCount ?: 0) > 2 }
        waitFor("their rows") { list.childCount > 2 }
        // row 1 (under the header) is the newest to-do of 小明: the teacher activity 3002
        list.getChildAt(1).requireViewById<View>(R.id.item_layout).performClick()
        val opened = shadowOf(todo).nextStartedActivity
        assertEquals(TeacherDetailActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun pastItsFirstScreenTheHomeTabShowsBackToTop_reselectingItScrollsToTheTop() {
        val main = mainWithFeeds()
        val scroll = home(main).requireView().requireViewById<NestedScrollView>(R.id.nsv_layout)
        val tabs = main.requireViewById<CommonTabLayout>(R.id.tab_layout)
        scroll.scrollTo(0, main.resources.displayMetrics.heightPixels)
        waitFor("the back-to-top tab") { Host.texts(tabs).contains(main.getString(R.string.tab_top)) }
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
        waitFor("the AI reminder") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.go_setting) != null }
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.go_setting).performClick()
        assertEquals(AiSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        val shown: Boolean by Preference("hadShowAiSettingDialog_1601", false)
        assertTrue(shown)
    }

    @Test
    fun aPushMessageRoutesToItsScreenFromMain() {
        val main = signInToMain(PushMessage("4002", "通知", "家长会", ReceivePushService.TYPE_NOTICE, "", ""))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NotificationDetailActivity::class.java.name, opened.component?.className)
        // a recreated Main does not open it again
        assertFalse(main.intent.hasExtra("message"))
    }

    private fun clickText(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(root)!!
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
    }

    private fun pullUp(layout: SmartRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 1500f, MotionEvent.ACTION_MOVE to 1400f, MotionEvent.ACTION_MOVE to 100f,
            MotionEvent.ACTION_UP to 100f).forEach { (action, y) ->
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        }
    }
}
