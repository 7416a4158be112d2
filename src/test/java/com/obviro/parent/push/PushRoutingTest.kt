/*
 * Checks how ReceivePushService turns a PushMessage into an Intent and how it handles received
 * payloads. route calls prepareIntent with id 77 and an empty url and param1 unless a case
 * overrides them. The first test maps each type to its activity class and to the extra that
 * carries the id. It then checks the types that open a screen with no checked extra, the ones that
 * pass their url through, the ATTENDANCE url built from the stored studentId, and the ones that
 * yield null. The other two tests feed JSON through onReceiveMessageData and inspect the
 * notifications and the badge broadcast.
 */
package com.obviro.parent.push

import android.app.NotificationManager
import android.content.Context
import com.igexin.sdk.message.GTTransmitMessage
import com.obviro.library.utils.Preference
import com.obviro.parent.global.IApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A push payload of each type the service routes becomes the intent of its screen. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = IApplication::class)
class PushRoutingTest {

    /**
     * Default arguments let each case override only the fields it depends on. prepareIntent
     * returns null for types that open nothing.
     */
    private fun route(type: String, id: String = "77", url: String = "", param1: String = "") =
        ReceivePushService.prepareIntent(PushMessage(id, "title", "content", type, url, param1),
            RuntimeEnvironment.getApplication())

    @Test
    fun eachPushTypeOpensItsScreenWithTheMessagesIds() {
        // Each type pairs an activity under com.obviro.parent.ui with the extra key that must hold
        // the message id. The keys differ per screen: feedId for TEACHER_ACTIVITY, commentId for
        // EVALUATION_REMARK.
        val withId = mapOf(
            "TEACHER_ACTIVITY" to ("detail.teacher.TeacherDetailActivity" to "feedId"),
            "GUARDIAN_ACTIVITY" to ("detail.child.DetailActivity" to "id"),
            "GUARDIAN_TASK" to ("detail.child.DetailActivity" to "id"),
            "COMPANION_FEED" to ("detail.child.DetailActivity" to "id"),
            "GUARDIAN_HABIT_CLOCK" to ("detail.child.DetailActivity" to "id"),
            "TEACHER_TASK" to ("clazz.education.task.TaskActivity" to "teacherTaskFeedId"),
            "NOTICE" to ("clazz.notification.detail.NotificationDetailActivity" to "id"),
            "SHARE" to ("clazz.notification.detail.NotificationDetailActivity" to "id"),
            "TEACHER_EVALUATION" to ("evaluation.EvaluationDetailActivity" to "evaluationId"),
            "MAIL_DETAIL" to ("chat.mailbox.detail.MailReplyActivity" to "id"),
            "EVALUATION_REMARK" to ("evaluation.remark.CommentDetailActivity" to "commentId"),
            "ACCOMPANY" to ("accompany.AccompanyDetailActivity" to "companionId"),
            "HABIT_CLOCK" to ("detail.teacher.habitclock.TeacherHabitActivity" to "id"),
            "STUDENT_EXAMINATION" to ("detail.physicalexamination.PhysicalExaminationActivity" to "PhysicalExaminationId"),
            "NOTIFICATION" to ("web.WebActivity" to "notificationId"),
        )
        // Every type gets a url because NOTIFICATION opens nothing without one. The type is the
        // assertion message, so a failure names the push type.
        withId.forEach { (type, screen) ->
            val intent = route(type, url = "http://127.0.0.1/page")!!
            assertEquals(type, "com.obviro.parent.ui." + screen.first, intent.component?.className)
            assertEquals(type, "77", intent.getStringExtra(screen.second))
        }
        // These types open their screen, and only the class name is checked.
        val plain = mapOf(
            "GROWTH_PLAN" to "clazz.plan.GrowthPlansActivity",
            "INVITATION" to "invite.FamilyMemberActivity",
            "UNCOLLECTED_TEACHER_ACTIVITY" to "clazz.teacher.TeacherActivity",
            "CO_EDUCATION_UNFINISHED_LIST" to "clazz.education.CoEducationActivity",
            "ORDER_LIST" to "book.buy.YouZanActivity",
        )
        plain.forEach { (type, screen) ->
            assertEquals(type, "com.obviro.parent.ui.$screen", route(type)?.component?.className)
        }
        // These types carry the message url unchanged as the url extra.
        listOf("ANNOUNCEMENT", "OBSERVATION_EVALUATION", "ALBUM_PREVIEW").forEach {
            assertEquals(it, "http://127.0.0.1/page", route(it, url = "http://127.0.0.1/page")?.getStringExtra("url"))
        }
        var studentId by Preference("studentId", "")
        studentId = "5"
        assertEquals("http://127.0.0.1/a?student_id=5&attendance_id=77",
            route("ATTENDANCE", url = "http://127.0.0.1/a")?.getStringExtra("url"))
        // A platform message without a link opens nothing; pushes of no screen open nothing.
        assertNull(route("NOTIFICATION"))
        assertNull(route("PUSH"))
        assertNull(route("IM_OFFLINE_PUSH"))
    }

    /**
     * Passes a raw JSON payload through the same entry point the push SDK calls. One message must
     * post exactly one notification and set the badge count to 1.
     */
    @Test
    fun aReceivedPushIsNotifiedAndRaisesTheBadge() {
        // create() runs the service's onCreate before it receives any data.
        val service = Robolectric.buildService(ReceivePushService::class.java).create().get()
        val app = RuntimeEnvironment.getApplication()
        val payload = """{"id":"77","title":"新的分享","content":"老师发布了分享","type":"TEACHER_ACTIVITY","url":"","param1":""}"""
        service.onReceiveMessageData(app, GTTransmitMessage(payload.toByteArray()))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        val badge = shadowOf(app).broadcastIntents.last { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }
        assertEquals(1, badge.getIntExtra("badge_count", -1))
    }

    @Test
    fun anEarlierPushStillOpensItsMessageAfterALaterOne() {
        val service = Robolectric.buildService(ReceivePushService::class.java).create().get()
        val app = RuntimeEnvironment.getApplication()
        // The clock moves on a second after each message, so the second message arrives at a later
        // time than the first.
        for (id in listOf("77", "78")) {
            val payload = """{"id":"$id","title":"新的分享","content":"老师发布了分享","type":"TEACHER_ACTIVITY","url":"","param1":""}"""
            service.onReceiveMessageData(app, GTTransmitMessage(payload.toByteArray()))
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(2, notifications.size)
        // Fires each notification's content intent and reads the PushMessage extra of the activity
        // it starts. Getting both ids shows that each notification still opens its own message.
        val opened = notifications.map {
            it.contentIntent.send()
            shadowOf(app).nextStartedActivity.getParcelableExtra<PushMessage>("message")!!.id
        }
        assertEquals(setOf("77", "78"), opened.toSet())
    }
}
