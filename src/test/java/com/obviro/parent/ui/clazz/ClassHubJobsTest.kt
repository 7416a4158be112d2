package com.obviro.parent.ui.clazz

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obviro.parent.R
import com.obviro.parent.start.Host
import com.obviro.parent.start.SignedInTest
import com.obviro.parent.start.Host.idleUntil
import com.obviro.parent.start.Host.nextStarted
import com.obviro.parent.start.Host.open
import com.obviro.parent.start.Host.texts
import com.obviro.parent.ui.clazz.education.task.TaskActivity
import com.obviro.parent.ui.clazz.notification.NotificationActivity
import com.obviro.parent.ui.clazz.notification.detail.NotificationDetailActivity
import com.obviro.parent.ui.clazz.plan.GrowthPlansActivity
import com.obviro.parent.ui.clazz.platformnotification.PlatformNotificationActivity
import com.obviro.parent.ui.clazz.teacher.TeacherActivity
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The class hub as 小明妈妈 (guardian 1401, student 1601) against the stand-in server's seed. */
@RunWith(RobolectricTestRunner::class)
class ClassHubJobsTest : SignedInTest() {
    private fun shown(root: View) = texts(root).joinToString(" ")

    /** Each row of the list, bound by its adapter the way the list binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun rowViews(list: RecyclerView): List<View> {
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    private fun rows(list: RecyclerView) = rowViews(list).map(::shown)

    @Test
    fun teacherActivitiesListTheClassPostsOnBothTabs() {
        val screen = open<TeacherActivity>(TeacherActivity.newIntent(app))
        val pager = screen.requireViewById<ViewPager>(R.id.view_pager)
        val all = rows(pager.getChildAt(0).requireViewById(R.id.feed_teacher))
        assertEquals(2, all.size)
        assertTrue(all[0] + all[1], all.any { "秋游" in it } && all.any { "手工课" in it })
        pager.currentItem = 1
        idleUntil { pager.childCount == 2 }
        val unread = pager.getChildAt(1).requireViewById<RecyclerView>(R.id.feed_teacher)
        idleUntil { unread.adapter != null && (unread.adapter!!.itemCount > 0 ||
            pager.getChildAt(1).requireViewById<View>(R.id.layout_no_feed_teacher).visibility == View.VISIBLE) }
        assertTrue(unread.adapter!!.itemCount <= 2)
    }

    @Test
    fun aTaskShowsItsWorksAndDoingItOpensThePublisher() {
        val task = open<TaskActivity>(TaskActivity.newIntent(app, "3006", false))
        val works = rows(task.requireViewById(R.id.workShow_list))
        assertTrue(works.joinToString(), works.any { "毛毛虫" in it })
        assertTrue(task.requireViewById<TextView>(R.id.send_info_homework).text.startsWith("王老师 发布于"))
        task.requireViewById<View>(R.id.tv_go_finish_task).performClick()
        assertEquals(PublishActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun noticesListAndAReceiptIsConfirmedOnTheServer() {
        val list = open<NotificationActivity>(NotificationActivity.newIntent(app, false))
        val notices = rows(list.requireViewById(R.id.items_notification))
        assertTrue(notices.joinToString(), notices.any { "开学通知" in it } && notices.any { "家长会" in it })
        val detail = open<NotificationDetailActivity>(NotificationDetailActivity.newIntent(app, "4001", false))
        val confirm = detail.requireViewById<TextView>(R.id.tv_confirm_activity_notification_detail)
        idleUntil { confirm.visibility == View.VISIBLE && confirm.isShown }
        confirm.performClick()
        idleUntil { !confirm.isShown }
        assertEquals(detail.getString(R.string.confirmed), detail.requireViewById<TextView>(R.id.tv_status_activity_notification_detail).text.toString())
        assertTrue(StandInServer.store().entity("4001")["isConfirmed"].toString().contains("1601"))
    }

    @Test
    fun aNoticeAttachmentOpensItsPreview() {
        val detail = open<NotificationDetailActivity>(NotificationDetailActivity.newIntent(app, "4002", false))
        val files = detail.requireViewById<RecyclerView>(R.id.file_list_homeland)
        idleUntil { (files.adapter?.itemCount ?: 0) > 0 && files.childCount > 0 }
        files.getChildAt(0).performClick()
        val preview = nextStarted()
        assertEquals(WebActivity::class.java.name, preview.component!!.className)
        assertTrue(preview.extras.toString(), preview.extras.toString().contains("bucket=kid17"))
    }

    @Test
    fun theGrowthPlanShowsItsWeeks() {
        val plans = open<GrowthPlansActivity>(Intent(app, GrowthPlansActivity::class.java))
        val items = rows(plans.requireViewById(R.id.items_plans))
        assertTrue(items.joinToString(), items.any { "阅读" in it })
    }

    @Test
    fun openingAPlatformMessageMarksItRead() {
        val screen = open<PlatformNotificationActivity>(PlatformNotificationActivity.newIntent(app))
        val messages = rows(screen.requireViewById(R.id.items_platform_notification))
        assertTrue(messages.joinToString(), messages.size >= 2)
        rowViews(screen.requireViewById(R.id.items_platform_notification))[messages.indexOfFirst { "升级" in it }].performClick()
        idleUntil { StandInServer.store().entity("4601")["isRead"].toString().contains("1601") }
    }
}
