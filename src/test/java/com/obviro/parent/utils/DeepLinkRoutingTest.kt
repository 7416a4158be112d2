package com.obviro.parent.utils

import android.content.Intent
import com.obviro.library.bean.EnterType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.utils.Preference
import com.alibaba.android.arouter.launcher.ARouter
import com.obviro.parent.R
import com.obviro.parent.push.PushMessage
import com.obviro.parent.push.ReceivePushService
import com.obviro.parent.start.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** Each segment of the app's deep links (`kid17://guardian/...`) becomes the intent of its screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingTest {
    /**
     * A getter, so each use reads the Application of the test that is running now rather than one
     * captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun route(path: String, origin: EnterType = EnterType.Default): Intent? = resolveRoute(app, "kid17://guardian/$path", origin)

    @After
    fun stop() {
        // Runs after every test, including the last one, which starts no server.
        StandInServer.stop()
        // ARouter keeps the first Application it was given (a sign-in starts it); the next test's is another
        runCatching { ARouter.openDebug(); ARouter.getInstance().destroy() }
    }

    @Test
    fun eachSegmentOpensItsScreen() {
        // signed in: the customer-service chat takes the child's details from the login
        Host.startServer()
        Host.signIn("13800000001", "password1")
        // A preference-backed delegate, so the assignment below stores a term id for the app to
        // read. Without a stored term, the album link in the last test resolves to null.
        var termId by Preference("termId", "")
        termId = "8"
        // Keys are link paths, some with query strings, and values are class names under
        // com.obviro.parent. Several segments share one screen. Some values carry their own "?" or
        // "&amp;", which the routing has to split correctly.
        val screens = mapOf(
            "inviteFamily" to "ui.invite.FamilyMemberActivity",
            "renewvalOldYear" to "ui.vip.RenewalActivity",
            "teacherActivity" to "ui.clazz.teacher.TeacherActivity",
            "uncollectedTeacherActivity" to "ui.clazz.teacher.TeacherActivity",
            "accompanyDetail?id=7&bgColor=ffffff&h5Url=http://h/a?b=1" to "ui.accompany.AccompanyDetailActivity",
            "habitClock?id=7" to "ui.detail.teacher.habitclock.TeacherHabitActivity",
            "growthBookTab" to "common.CommonFragmentActivity",
            "bookBuy" to "common.CommonFragmentActivity",
            "growthPlan" to "ui.clazz.plan.GrowthPlansActivity",
            "teacherActivityDetail?id=7" to "ui.detail.teacher.TeacherDetailActivity",
            "live?videoUrl=http://h/v.mp4&imageUrl=http://h/c.png&random=false" to "ui.video.live.UniversalVideoActivity",
            "publish?title=春游" to "ui.publish.PublishActivity",
            "publishWorksShow" to "ui.publish.PublishActivity",
            "notice" to "ui.clazz.notification.NotificationActivity",
            "share" to "ui.clazz.notification.NotificationActivity",
            "switchBaby" to "ui.mine.SwitchBabyActivity",
            "noticeDetail?id=7" to "ui.clazz.notification.detail.NotificationDetailActivity",
            "shareDetail?id=7" to "ui.clazz.notification.detail.NotificationDetailActivity",
            "task?id=7" to "ui.clazz.education.task.TaskActivity",
            "clazzHome" to "ui.todo.TodoListActivity",
            "accompanyCardVideoGuide?videoUrl=http://h/g.mp4" to "ui.guide.GuideVideoActivity",
            "couponList" to "ui.book.buy.YouZanActivity",
            "evaluation" to "ui.evaluation.EvaluationsActivity",
            "evaluationRemark" to "ui.evaluation.remark.CommentDetailActivity",
            "qiqishuo" to "ui.clazz.platformnotification.PlatformNotificationActivity",
            "teacherTask" to "ui.clazz.education.CoEducationActivity",
            "idPhoto" to "ui.mine.photo.IdPhotoActivity",
            "web?url=http://h/page?showToolbar=false" to "ui.web.WebActivity",
            "previouTermAlbum?url=http://h/album" to "ui.web.WebActivity",
            "mini-program?appId=gh_1&amp;path=pages/a" to "utils.share.wxapi.WXMiniEntryActivity",
        )
        // The path is the assertion message, so a failure names the segment. A null intent fails
        // as a comparison against null instead of throwing.
        screens.forEach { (path, screen) -> assertEquals(path, "com.obviro.parent.$screen", route(path)?.component?.className) }
        // The chat screen belongs to an outside SDK, not the app's package, so it is checked on
        // its own.
        assertEquals("com.meiqia.meiqiasdk.activity.MQConversationActivity", route("conversation")?.component?.className)
        // as does a customer-service push
        assertEquals("com.meiqia.meiqiasdk.activity.MQConversationActivity",
            ReceivePushService.prepareIntent(PushMessage("7", "客服", "您好", ReceivePushService.TYPE_MEIQIA, "", ""), app)?.component?.className)

        // the screens get the link's parameters
        assertEquals("7", route("task?id=7")!!.getStringExtra("teacherTaskFeedId"))
        // Unlike the map entry, this link leaves out imageUrl. The video URL must still come
        // through.
        assertEquals("http://h/v.mp4", route("live?videoUrl=http://h/v.mp4&random=false")!!.getStringExtra("videoUrl"))
        assertEquals("春游", route("publish?title=春游")!!.getStringExtra("editTitle"))
        // The only route given the Splash origin. The url extra must keep the page's own query
        // intact.
        val page = route("web?url=http://h/page?showToolbar=false", EnterType.Splash)!!
        assertEquals("http://h/page?showToolbar=false", page.getStringExtra("url"))
        // The default is true, so reading false proves the link's showToolbar=false set the extra.
        assertEquals(false, page.getBooleanExtra("displayToolbar", true))
        // This previous-term album link gets its term id as an extra, checked against "7".
        assertEquals("7", route("previouTermAlbum?url=http://h/album")!!.getStringExtra("termId"))
        // The path value sits after an "&amp;" separator, and it must still be extracted on its
        // own.
        assertEquals("pages/a", route("mini-program?appId=gh_1&amp;path=pages/a")!!.getStringExtra("path"))
    }

    @Test
    fun linksWithoutAScreen_andOtherSchemes() {
        // a detail without its id, the home page and the companion card open nothing; the card is announced
        val events = mutableListOf<Int?>()
        // An anonymous object whose @Subscribe method records each event's msg. It stays
        // registered only until the event below is seen.
        val listener = object {
            @Subscribe
            fun on(event: CommonEvent) = events.add(event.msg)
        }
        RxBus.get().register(listener)
        // The task link has no id, so it yields no intent.
        assertNull(route("task"))
        assertNull(route("appHome"))
        assertNull(route("newAccompanyCard"))
        // The event arrives through the main looper, so the looper is idled until it shows up.
        // Only then is the listener unregistered.
        Host.idleUntil { CommonEvent.JumpNewAccompanyCardDetail in events }
        RxBus.get().unRegister(listener)
        // a segment this version does not know asks for an upgrade
        assertNull(route("somethingNew"))
        // The upgrade notice is a custom toast, so the test reads the text of its toast_message
        // view rather than the toast's own text.
        Host.idleUntil { ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(R.id.toast_message)?.text?.toString() == app.getString(R.string.cant_view_pls_upgrade) }
        // a shop link opens the shop, any other link a web page
        assertEquals("com.obviro.parent.ui.book.buy.YouZanActivity", resolveRoute(app, "https://shop.youzan.com/x")?.component?.className)
        val web = resolveRoute(app, "https://h/page?term=3")!!
        // The link's term query parameter becomes the termId extra, and the page is marked as
        // opened from H5.
        assertEquals("3", web.getStringExtra("termId"))
        assertEquals(EnterType.H5, web.getSerializableExtra("accessType"))
    }

    @Test
    fun aPreviousTermsAlbumLinkBeforeAnyTermIsKnownOpensNothing() {
        // No sign-in and no stored term id, so the album link has nothing to open.
        assertNull(route("previouTermAlbum?url=http://h/album"))
    }
}
