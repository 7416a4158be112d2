/*
 * Drives the parent app's class-hub screens under Robolectric as a signed-in guardian. It taps
 * through real activities and checks both what the views show and what the seeded server store
 * holds afterwards. Most tests open Main, tap a Home entrance through fromHome, and then follow
 * each started intent with open(nextStarted()), so every click must start the activity the next
 * step opens. Lists are read through rowViews, which binds every adapter position into a fresh
 * holder, and shown flattens a view's texts into one string for substring checks. Tests that edit
 * store entities do so before opening a screen, so the screen loads the edited data.
 * answeredWithoutData points the app's GraphQL clients at a local server for the length of its
 * job.
 */
package com.obviro.parent.ui.clazz

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.obviro.library.api.Config
import com.obviro.library.net.ApolloClientManager
import com.obviro.parent.R
import com.obviro.parent.start.Host
import com.obviro.parent.start.SignedInTest
import com.obviro.parent.start.Host.idleUntil
import com.obviro.parent.start.Host.nextStarted
import com.obviro.parent.start.Host.open
import com.obviro.parent.start.Host.texts
import com.obviro.parent.ui.clazz.education.EducationFragment
import com.obviro.parent.ui.clazz.education.task.TaskActivity
import com.obviro.parent.ui.clazz.education.task.TaskModel
import com.obviro.parent.ui.detail.teacher.habitclock.TeacherHabitActivity
import com.obviro.parent.ui.home.HomeFragment
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.clazz.notification.NotificationActivity
import com.obviro.parent.ui.clazz.notification.detail.NotificationDetailActivity
import com.obviro.parent.ui.clazz.plan.GrowthPlansActivity
import com.obviro.parent.ui.clazz.platformnotification.PlatformNotificationActivity
import com.obviro.parent.ui.clazz.teacher.TeacherActivity
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.ui.detail.teacher.TeacherDetailActivity
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.ui.todo.TodoListActivity
import com.obviro.parent.ui.web.WebActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate

/** The class hub as 小明妈妈 (guardian 1401, student 1601) against the stand-in server's seed. */
@RunWith(RobolectricTestRunner::class)
class ClassHubJobsTest : SignedInTest() {
    /**
     * Joins every text of the view tree with single spaces. Assertions can then find a word
     * anywhere in a row, but a phrase split across two views only matches with a space between its
     * parts.
     */
    private fun shown(root: View) = texts(root).joinToString(" ")

    /** Each row of the list, bound by its adapter the way the list binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun rowViews(list: RecyclerView): List<View> {
        // The adapter fills asynchronously. Without this wait an empty list would yield no rows,
        // and a later single or first would fail far from the cause.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The unchecked cast lets holders of any view type be created and bound through one
        // adapter type.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position gets a new holder of its own view type, so rows that are off screen are
        // returned too. No two returned views share a holder, which rules out recycling mixing up
        // their contents.
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /**
     * One string per row, in adapter order.
     */
    private fun rows(list: RecyclerView) = rowViews(list).map(::shown)

    /** Main opens on its Home tab; tapping the entrance that shows the word opens its screen. */
    private fun <T : android.app.Activity> fromHome(word: String): T {
        // Page 0 is the tab whose fragment is later looked up under the tag tab0 and used as
        // HomeFragment.
        val main = open<MainActivity>(MainActivity.newIntent(app, 0, null))
        // Drops intents recorded by earlier steps, so the next started intent is the one started
        // by the tap below rather than a stale one.
        shadowOf(app).clearNextStartedActivities()
        // Taps the entrance whose texts contain word. The !! fails the test if no fragment is
        // attached under tab0.
        Host.click(main.supportFragmentManager.findFragmentByTag("tab0")!!.requireView().requireViewById(R.id.entrance_recyclerview), word)
        // Returns the activity started by the tap, typed as the caller's T.
        return open(nextStarted())
    }

    /** The count on Home's entrance that shows the word, once it shows one. */
    private fun homeCount(word: String): String {
        // A fresh Main is opened on every call, so a count read after a server change comes from
        // newly loaded data.
        val main = open<MainActivity>(MainActivity.newIntent(app, 0, null))
        val entrances = main.supportFragmentManager.findFragmentByTag("tab0")!!.requireView().requireViewById<RecyclerView>(R.id.entrance_recyclerview)
        // Takes the first laid-out entrance whose texts include word and removes word from them.
        // An entrance showing a count yields a one-element list such as ["2"], while one without a
        // count, or no match at all, yields an empty list.
        fun shown() = (0 until entrances.childCount).map { texts(entrances.getChildAt(it)) }.firstOrNull { word in it }.orEmpty() - word
        // Home sets the counts only on its full row of entrances: counts that came before the kindergarten's apps are asked again
        idleUntil { (entrances.adapter?.itemCount ?: 0) >= 8 }
        (main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment).onHiddenChanged(false)
        // Empty until the count arrives, so this waits for the count itself and not just for the
        // entrance.
        idleUntil { shown().isNotEmpty() }
        // single() fails if the entrance shows anything besides the word and one count.
        return shown().single()
    }

    /** 家园共育's row of a task, as it reads in either list. */
    private fun taskRow(title: String) = coEducationLists().flatten().map(::shown).single { title in it }

    /**
     * Follows the whole co-education loop. It reads Home's count and each task's finished count,
     * opens a habit and a task, and publishes the task's work. It then checks that the server
     * marks the child finished and that both counts move: the task's count from 0 to 1 and Home's
     * count from 2 to 1.
     */
    @Test
    fun coEducationFromHomeListsATaskAndAHabit_theTaskIsDoneFromItsButton() {
        // Home's entrance counts the task and the habit still to do
        assertEquals("2", homeCount(app.getString(R.string.co_education)))
        // a task counts the children who have done it: 小明 亲子阅读, nobody 种一颗种子
        assertTrue(taskRow("亲子阅读"), app.getString(R.string.has_finished_count, 1) in taskRow("亲子阅读"))
        // Each taskRow call opens Main and the co-education screen anew, so every assertion here
        // reads freshly loaded lists.
        assertTrue(taskRow("种一颗种子"), app.getString(R.string.has_finished_count, 0) in taskRow("种一颗种子"))
        // The co-education screen is opened once more so that the taps below start activities from
        // a known screen. Only its window is used, so a plain Activity type is enough.
        val education = fromHome<android.app.Activity>(app.getString(R.string.co_education))
        Host.click(education.window.decorView, "每天刷牙")
        val habit = open<TeacherHabitActivity>(nextStarted())
        // The clock-in button is looked up by text inside this area, so the tap waits until the
        // area shows.
        idleUntil { habit.requireViewById<View>(R.id.habit_action).isShown }
        Host.click(habit.window.decorView, habit.getString(R.string.go_habit_clock))
        // Only the class of the started intent is checked. The publisher itself is not opened from
        // the habit.
        assertEquals(PublishActivity::class.java.name, nextStarted().component!!.className)
        // Switches to the to-do tab so the unfinished task can be reached by its title.
        Host.click(education.window.decorView, "待完成")
        Host.click(education.window.decorView, "种一颗种子")
        val task = open<TaskActivity>(nextStarted())
        idleUntil { task.requireViewById<View>(R.id.tv_go_finish_task).isShown }
        Host.click(task.window.decorView, task.getString(R.string.go_finish_task))
        val publish = open<PublishActivity>(nextStarted())
        publish.requireViewById<EditText>(R.id.content).setText("种下了一颗绿豆")
        publish.requireViewById<View>(R.id.btn_publish).also { button -> idleUntil { button.isEnabled } }.performClick()
        // The server adds the student id to the task's isFinished list. Waiting on the store
        // rather than on the UI proves the publish reached the server before the counts are read
        // again.
        idleUntil { (store.entity("3507")["isFinished"] as List<*>).contains("1501") }
        assertTrue(taskRow("种一颗种子"), app.getString(R.string.has_finished_count, 1) in taskRow("种一颗种子"))
        // Only the habit is left to do, so the count falls from 2 to 1.
        assertEquals("1", homeCount(app.getString(R.string.co_education)))
    }

    /** A row laid out at half a phone's width, as a card in a two-column list stands. */
    private fun laidOut(row: View) = row.apply {
        // Exactly 540 px across with an unbounded height, so the row takes its natural height.
        // layout then places it at the origin, which lets the boxes of its children be compared.
        measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /** Where a view of the row stands in it. */
    private fun box(row: View, id: Int): Rect = Rect().also { row.requireViewById<View>(id).getDrawingRect(it); (row as ViewGroup).offsetDescendantRectToMyCoords(row.requireViewById(id), it) }

    /** 家园共育's 待完成 and 已完成 lists, opened from Home. */
    private fun coEducationLists(): List<List<View>> {
        // Keeps only the EducationFragment pages. Each page carries a finished argument that tells
        // which list it holds.
        val pages = fromHome<FragmentActivity>(app.getString(R.string.co_education)).supportFragmentManager.fragments.filterIsInstance<EducationFragment>()
        // Maps false and then true, so the result is always [waiting, finished], the order callers
        // destructure. first throws if either page is missing.
        return listOf(false, true).map { finished -> rowViews(pages.first { it.requireArguments().getBoolean("finished") == finished }.requireView().requireViewById(R.id.educations_list)) }
    }

    /**
     * Puts both seeded entities 3010 and 3011 on yesterday, so the habit is not done today. Moving
     * one of them back to today must then put the habit in the finished list with the
     * clocked-today text.
     */
    @Test
    fun aHabitIsFinishedOnlyOnADayItIsClockedIn_theFinishedCountStandsBelowTheDivider() {
        // Builds an ISO yyyy-MM-dd date shifted from today, followed by 08:00:00. A shift of -1
        // gives yesterday's date at 08:00:00.
        val day = { shift: Long -> "${LocalDate.now().plusDays(shift)} 08:00:00" }
        listOf("3010", "3011").forEach { store.entity(it)["happenedAt"] = day(-1) }
        coEducationLists().let { (waiting, finished) ->
            assertTrue(waiting.map(::shown).any { "每天刷牙" in it && app.getString(R.string.go_habit_clock) in it })
            assertFalse(finished.map(::shown).any { "每天刷牙" in it })
            // Rows without the divider view are filtered out before layout, so only rows that have
            // a divider are checked.
            for (row in (waiting + finished).filter { it.findViewById<View>(R.id.item_divider) != null }.map(::laidOut))
                // Both boxes are in the row's coordinates. A count whose top equals the divider's
                // bottom still passes.
                assertTrue(shown(row), box(row, R.id.task_has_finished_count).top >= box(row, R.id.item_divider).bottom)
        }
        // Moving just one of the two entities to today is enough to make the habit count as done
        // today.
        store.entity("3011")["happenedAt"] = day(0)
        coEducationLists().let { (waiting, finished) ->
            assertFalse(waiting.map(::shown).any { "每天刷牙" in it })
            assertTrue(finished.map(::shown).any { "每天刷牙" in it && app.getString(R.string.today_has_clock) in it })
        }
    }

    @Test
    fun teacherActivitiesListTheClassPostsOnBothTabs() {
        // Opened directly by intent, not through Home.
        val screen = open<TeacherActivity>(TeacherActivity.newIntent(app))
        val pager = screen.requireViewById<ViewPager>(R.id.view_pager)
        // Reads the first pager child's list as the tab that holds all posts.
        val all = rows(pager.getChildAt(0).requireViewById(R.id.feed_teacher))
        assertEquals(2, all.size)
        assertTrue(all[0] + all[1], all.any { "秋游" in it } && all.any { "手工课" in it })
        // a teacher's post offers no share, which only a family's own post has
        assertTrue(all.none { app.getString(R.string.share) in it.split(" ") })
        // Selecting the second tab. The wait below gives its page time to be attached before it is
        // read.
        pager.currentItem = 1
        idleUntil { pager.childCount == 2 }
        val unread = pager.getChildAt(1).requireViewById<RecyclerView>(R.id.feed_teacher)
        // The unread list either gets rows or shows its empty layout. Waiting on either outcome
        // keeps the test from hanging when nothing is unread.
        idleUntil { unread.adapter != null && (unread.adapter!!.itemCount > 0 ||
            pager.getChildAt(1).requireViewById<View>(R.id.layout_no_feed_teacher).visibility == View.VISIBLE) }
        // At most the two posts of the class can be unread.
        assertTrue(unread.adapter!!.itemCount <= 2)
        // reading the unread post takes its count off the 未读 tab
        val badge = screen.requireViewById<SlidingTabLayout>(R.id.tab_layout).getMsgView(1)
        // The badge on tab 1 must first show 1, for the single unread post, before the read is
        // tested.
        idleUntil { badge.isShown && badge.text.toString() == "1" }
        Host.click(unread, "手工课")
        open<TeacherDetailActivity>(nextStarted())
        // Only the detail is opened, with no return to the list, so the badge has to hide because
        // the post was read.
        idleUntil { !badge.isShown }
    }

    @Test
    fun aFinishedTaskShowsItsWorks() {
        val task = open<TaskActivity>(TaskActivity.newIntent(app, "3006", false))
        // The cards are laid out at half width so that their children have measurable boxes.
        val cards = rowViews(task.requireViewById(R.id.workShow_list)).map(::laidOut)
        val works = cards.map(::shown)
        assertTrue(works.joinToString(), works.any { "毛毛虫" in it })
        // Boxes of the image, content, avatar, name and like count in the first card.
        val parts = listOf(R.id.show_image, R.id.item_work_content, R.id.item_work_avatar, R.id.item_work_name, R.id.item_action_like_num).map { box(cards[0], it) }
        // Every box must be non-empty and no two may overlap, checked over each pair j < i.
        // Rect.intersects is strict, so two boxes that only share an edge still pass.
        assertTrue(parts.joinToString(), parts.all { !it.isEmpty } && parts.indices.all { i -> (0 until i).none { Rect.intersects(parts[it], parts[i]) } })
        assertTrue(task.requireViewById<TextView>(R.id.send_info_homework).text.startsWith("王老师 发布于"))
        // A finished task offers no finish button.
        assertFalse(task.requireViewById<View>(R.id.tv_go_finish_task).isShown)
    }

    @Test
    fun noticesListAndAReceiptIsConfirmedOnTheServerOnce() {
        val list = fromHome<NotificationActivity>(app.getString(R.string.notification))
        val notices = rows(list.requireViewById(R.id.items_notification))
        assertTrue(notices.joinToString(), notices.any { "开学通知" in it } && notices.any { "家长会" in it })
        Host.click(list.requireViewById(R.id.items_notification), "家长会")
        val detail = open<NotificationDetailActivity>(nextStarted())
        val confirm = detail.requireViewById<TextView>(R.id.tv_confirm_activity_notification_detail)
        idleUntil { confirm.isShown }
        // The notice must have loaded rather than showing its not-exist text. The window's texts
        // are passed as the failure message.
        assertFalse(shown(detail.window.decorView), detail.getString(R.string.notification_no_exist) in shown(detail.window.decorView))
        // opening it sent a read receipt, which is no confirmation
        idleUntil { (StandInServer.store().entity("4002")["readBy"] as List<*>).contains("1601") }
        // isConfirmed is still empty after the read receipt, so reading and confirming are stored
        // apart.
        assertEquals(listOf<Any>(), StandInServer.store().entity("4002")["isConfirmed"])
        Host.click(detail.window.decorView, detail.getString(R.string.confirm_received))
        idleUntil { !confirm.isShown }
        assertEquals(detail.getString(R.string.confirmed), detail.requireViewById<TextView>(R.id.tv_status_activity_notification_detail).text.toString())
        // Exactly one id is recorded, so the tap confirmed once.
        assertEquals(listOf("1601"), StandInServer.store().entity("4002")["isConfirmed"])
    }

    @Test
    fun aToDoNamesItsTeacher_andIsGoneOnceItsNoticeIsConfirmed() {
        // Built through Robolectric rather than open, so its controller can later drive pause,
        // resume and destroy.
        val todo = Robolectric.buildActivity(TodoListActivity::class.java).setup()
        val list = todo.get().requireViewById<RecyclerView>(R.id.todo_list)
        idleUntil { list.childCount > 3 }
        // The row joins the notice title, a teacher's name and a date with the separators the row
        // uses.
        assertTrue(shown(list), "家长会 李 · 10月20日" in shown(list))
        Host.click(list, "家长会")
        val detail = open<NotificationDetailActivity>(nextStarted())
        idleUntil { detail.requireViewById<View>(R.id.tv_confirm_activity_notification_detail).isShown }
        Host.click(detail.window.decorView, detail.getString(R.string.confirm_received))
        idleUntil { !detail.requireViewById<View>(R.id.tv_confirm_activity_notification_detail).isShown }
        // A pause followed by a resume of the controller is what makes the list load again here.
        todo.pause().resume()
        idleUntil { "家长会" !in shown(list) }
        // Once the notice is gone, the reminder reads its count of 2.
        assertTrue(shown(list), app.getString(R.string.todo_remind, 2) in shown(list))
        // The controller was created here, so it is torn down here.
        todo.pause().stop().destroy()
    }

    @Test
    fun aNoticeAttachmentOpensItsPreview() {
        val detail = open<NotificationDetailActivity>(NotificationDetailActivity.newIntent(app, "4002", false))
        val files = detail.requireViewById<RecyclerView>(R.id.file_list_homeland)
        // Waits for both adapter rows and laid-out children, because the click needs a child view.
        idleUntil { (files.adapter?.itemCount ?: 0) > 0 && files.childCount > 0 }
        files.getChildAt(0).performClick()
        val preview = nextStarted()
        assertEquals(WebActivity::class.java.name, preview.component!!.className)
        // The extras are checked through their Bundle string form for the file's bucket.
        assertTrue(preview.extras.toString(), preview.extras.toString().contains("bucket=kid17"))
    }

    @Test
    fun theGrowthPlanShowsItsWeeks() {
        val plans = fromHome<GrowthPlansActivity>(app.getString(R.string.growth_plan))
        val plan = rowViews(plans.requireViewById(R.id.items_plans)).single { "阅读" in shown(it) }
        // its tasks: 小明 has finished the first one's task feed (3006), not the second's (3007)
        assertTrue(shown(plan), "亲子共读一本绘本" in shown(plan) && "种子的故事" in shown(plan))
        assertEquals(View.VISIBLE, plan.requireViewById<View>(R.id.item_plan1_completed).visibility)
        assertEquals(View.GONE, plan.requireViewById<View>(R.id.item_plan2_completed).visibility)
        plan.requireViewById<View>(R.id.item_plan2).performClick()
        // The second task opens with its feed id passed as teacherTaskFeedId.
        assertEquals("3007", nextStarted().getStringExtra("teacherTaskFeedId"))
        // the week's only work deleted from its task: the open plan shows the task undone
        plan.requireViewById<View>(R.id.item_plan1).performClick()
        val task = open<TaskActivity>(nextStarted())
        // Opens the only work card that contains 毛毛虫.
        rowViews(task.requireViewById(R.id.workShow_list)).single { "毛毛虫" in shown(it) }.performClick()
        val work = open<DetailActivity>(nextStarted())
        idleUntil { work.findViewById<View>(R.id.iv_delete_activity_detail)?.isShown == true }
        work.requireViewById<View>(R.id.iv_delete_activity_detail).performClick()
        // Confirms the delete through the dialog's OK.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.dialog_ok).performClick()
        idleUntil { work.isFinishing }
        // The list is read again from the same plans activity, which must have updated after the
        // delete without being reopened.
        val undone = rowViews(plans.requireViewById(R.id.items_plans)).single { "阅读" in shown(it) }
        assertEquals(View.GONE, undone.requireViewById<View>(R.id.item_plan1_completed).visibility)
    }

    /** A second plan of the class, in September, without tasks. */
    private fun septemberPlan() = store.add("GrowthPlanRelease", hashMapOf("clazz" to "1201", "month" to 9, "keyword" to "运动",
        "releaseTime" to mapOf("1201" to "2026-09-01 08:00:00"), "createdAt" to "2026-09-01 08:00:00"))

    @Test
    fun aPlanRowReusedForAPlanWithoutTasksShowsNone() {
        // Adds the taskless plan before the list is opened, so the list holds two rows.
        septemberPlan()
        val list = fromHome<GrowthPlansActivity>(app.getString(R.string.growth_plan)).requireViewById<RecyclerView>(R.id.items_plans)
        idleUntil { list.adapter?.itemCount == 2 }
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // One holder of view type 0 is reused for both positions, the way a recycled row would be.
        val row = adapter.createViewHolder(list, 0)
        // Binds positions 0 and 1 in turn and splits them by whether the row then shows 阅读. The
        // single() calls below fail unless there is exactly one of each.
        val (reading, september) = (0..1).partition { adapter.bindViewHolder(row, it); "阅读" in shown(row.itemView) }
        adapter.bindViewHolder(row, reading.single())
        assertEquals(View.VISIBLE, row.itemView.requireViewById<View>(R.id.item_plan1).visibility)
        adapter.bindViewHolder(row, september.single())
        // After the rebind to the taskless plan, no task title from the previous bind may remain.
        assertFalse(shown(row.itemView), "亲子共读一本绘本" in shown(row.itemView))
    }

    @Test
    fun eachPlanHeaderKeepsItsOwnColor() {
        // The existing plan 4971 is given a color before the list opens, and the new plan is given
        // a different one.
        store.entity("4971")["color"] = "#FF8800"
        septemberPlan()["color"] = "#3366FF"
        val rows = rowViews(fromHome<GrowthPlansActivity>(app.getString(R.string.growth_plan)).requireViewById(R.id.items_plans))
        // Keys each header color by whether the row shows 阅读. Rows with the same key would
        // collapse into one entry, so equality with a two-entry map proves there is one row of
        // each and each has its own color.
        val colors = rows.associate { shown(it).contains("阅读") to (it.requireViewById<View>(R.id.item_plan_top).background as GradientDrawable).color!!.defaultColor }
        // parseColor turns both strings into ARGB ints, the same form as defaultColor.
        assertEquals(mapOf(true to Color.parseColor("#FF8800"), false to Color.parseColor("#3366FF")), colors)
    }

    @Test
    fun openingAPlatformMessageMarksItRead() {
        val screen = open<PlatformNotificationActivity>(PlatformNotificationActivity.newIntent(app))
        val messages = rows(screen.requireViewById(R.id.items_platform_notification))
        assertTrue(messages.joinToString(), messages.size >= 2)
        // Looks up the index of the row whose text has 升级 and clicks the bound view at that index.
        // An index of -1 would throw.
        rowViews(screen.requireViewById(R.id.items_platform_notification))[messages.indexOfFirst { "升级" in it }].performClick()
        // isRead is checked through its string form, so any collection that contains the student
        // id passes.
        idleUntil { StandInServer.store().entity("4601")["isRead"].toString().contains("1601") }
    }

    @Test
    fun aPullUpOnTheEmptyFinishedListKeepsItsEmptyState() {
        // Empties the task's finished list and puts the habit entities on yesterday, so the
        // finished list has nothing to show.
        store.entity("3506")["isFinished"] = listOf<Any>()
        listOf("3010", "3011").forEach { store.entity(it)["happenedAt"] = "${LocalDate.now().minusDays(1)} 08:00:00" }
        val education = fromHome<FragmentActivity>(app.getString(R.string.co_education))
        Host.click(education.window.decorView, "已完成")
        val page = education.supportFragmentManager.fragments.filterIsInstance<EducationFragment>().first { it.requireArguments().getBoolean("finished") }.requireView()
        val empty = app.getString(R.string.just_no_finished_content)
        idleUntil { empty in shown(page) }
        // the finger pulls the list up from its end
        val t = SystemClock.uptimeMillis()
        // Down at y 1500, then a move to 1400, a move to 100 and a release: a drag of 1400 px
        // upward at x 10.
        listOf(MotionEvent.ACTION_DOWN to 1500f, MotionEvent.ACTION_MOVE to 1400f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)
            .forEach { (action, y) -> page.requireViewById<View>(R.id.refresh_education).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0)) }
        // The empty text must still show once the gesture has been handled.
        idleUntil { empty in shown(page) }
    }

    /** Runs the job with the app's GraphQL clients on a server that answers every query with no data and no errors. */
    private fun answeredWithoutData(job: () -> Unit) {
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 takes the system
        // default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // One handler for every path answers 200 with a null data field and no errors field.
        server.createContext("/") { exchange ->
            val body = """{"data":null}""".toByteArray()
            // Sends the body's exact length, so the response has a fixed length rather than
            // chunks.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Points the app's config at this server. resetClients follows so that the next queries go
        // to it.
        Config.setServer("http://127.0.0.1:${server.address.port}/")
        ApolloClientManager.resetClients()
        // Stopping the server in finally frees it even when the job's assertions fail.
        try { job() } finally { server.stop(0) }
    }

    @Test
    fun aTaskAnsweredWithoutDataComesWithoutAFeed_notAsAFailure() = answeredWithoutData {
        // test() subscribes a test observer that records the values, errors and termination.
        val task = TaskModel.getTask("1501", "3006").test()
        idleUntil { task.isTerminated }
        task.assertNoErrors()
        // One value arrives and its feed is null, rather than an error being raised.
        assertNull(task.values().single()?.feed())
    }

    @Test
    fun aHabitAnsweredWithoutDataShowsItsNoDataPage() = answeredWithoutData {
        val habit = open<TeacherHabitActivity>(TeacherHabitActivity.newIntent(app, "3509"))
        // Waits for the no-data page's description view. The reload view must not show, because
        // the answer arrived without a failure.
        idleUntil { habit.findViewById<View>(R.id.default_des) != null }
        assertFalse(habit.findViewById<View>(R.id.reload_data)?.isShown == true)
    }

    @Test
    fun aTaskOpenedWhileTheServerCannotBeReachedSaysSo() {
        // Stops the seeded server before the task opens, so its request cannot connect.
        StandInServer.stop()
        val task = open<TaskActivity>(TaskActivity.newIntent(app, "3006", false))
        idleUntil { task.requireViewById<View>(R.id.stub_no_internet).isShown }
    }
}
