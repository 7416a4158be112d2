/*
 * Opens feed detail screens the way a push would, with intents built by
 * ReceivePushService.prepareIntent. It checks what they show and how likes, comments, deletions,
 * collections and check-ins change the seeded store. Each test opens an activity, waits with
 * idleUntil for its views to fill, acts through clicks and dialogs, and then polls the store until
 * the change arrives. stored reads a list of maps under an entity key. row scrolls a list so that
 * an off-screen position has a bound holder before it is used. The last test edits the store
 * before opening the post, so the detail loads the enlarged photo set.
 */
package com.obviro.parent.ui.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.widgets.CenterTabLayout
import com.obviro.parent.R
import com.obviro.parent.push.PushMessage
import com.obviro.parent.push.ReceivePushService
import com.obviro.parent.start.Host
import com.obviro.parent.ui.clazz.teacher.TeacherActivity
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.message.MessageActivity
import com.obviro.parent.start.SignedInTest
import com.obviro.parent.start.Host.idleUntil
import com.obviro.parent.start.Host.nextStarted
import com.obviro.parent.start.Host.open
import com.obviro.parent.start.Host.texts
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.ui.detail.physicalexamination.PhysicalExaminationActivity
import com.obviro.parent.ui.detail.teacher.TeacherDetailActivity
import com.obviro.parent.ui.detail.teacher.habitclock.TeacherHabitActivity
import com.obviro.parent.ui.publish.PublishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration

/**
 * Feed details, as 小明妈妈 (guardian 1401, child 1501, student 1601) signed in against the
 * stand-in server: her family post 3003, the teacher's post 3001, the habit 3509.
 */
@RunWith(RobolectricTestRunner::class)
class DetailJobsTest : SignedInTest() {
    /**
     * An unchecked cast. A missing key fails at the cast, and a key that holds other elements
     * fails at first use.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stored(id: String, key: String) = StandInServer.store().entity(id)[key] as List<Map<String, Any?>>

    /**
     * Builds the intent a push of this type and id would open. The !! fails the test if no intent
     * is prepared for the type.
     */
    private fun pushed(type: String, id: String) =
        ReceivePushService.prepareIntent(PushMessage(id, "", "", type, "", ""), app)!!

    /** The row at position, scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView has holders only for positions near its viewport, so it scrolls first and
        // then waits for layout to bind the position.
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aFamilyPostOpensFromItsPushWithItsMediaAndComments() {
        val detail = open<DetailActivity>(pushed("GUARDIAN_ACTIVITY", "3003"))
        val pictures = detail.requireViewById<RecyclerView>(R.id.rv_pics_detail)
        // The post has two pictures.
        idleUntil { pictures.adapter?.itemCount == 2 }
        val shown = texts(detail.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("周末和小明一起去图书馆看书。", "小明真棒！", "小明爸爸")))
    }

    private fun send(detail: Activity, text: String) {
        detail.requireViewById<EditText>(R.id.edit_text).setText(text)
        // Only the text and the tap happen here. Callers check counts or the store to see whether
        // anything was sent.
        detail.requireViewById<View>(R.id.send).performClick()
    }

    @Test
    fun likingCommentingReplyingAndDeletingMyCommentChangeTheServer_anEmptyCommentIsNotSent() {
        val detail = open<DetailActivity>(pushed("GUARDIAN_ACTIVITY", "3003"))
        val comments = detail.requireViewById<RecyclerView>(R.id.comment_list)
        idleUntil { comments.adapter?.itemCount == 1 }
        detail.requireViewById<View>(R.id.like_count).performClick()
        // Polls the store for a like created by the guardian id, which shows the tap reached the
        // server.
        idleUntil { stored("3003", "likeList").any { it["creatorId"] == "1401" } }

        // A blank comment is sent first. The check of exactly two contents below proves it was not
        // stored.
        send(detail, "   ")
        send(detail, "我们下周还去")
        idleUntil { comments.adapter?.itemCount == 2 }
        assertEquals(listOf("小明真棒！", "我们下周还去"), stored("3003", "commentList").map { it["content"] })

        // Tapping an existing comment makes the next send a reply to its author, which the store
        // records as targetName.
        row(comments, 0).performClick()
        send(detail, "谢谢王老师")
        idleUntil { stored("3003", "commentList").size == 3 }
        assertEquals("王老师", stored("3003", "commentList")[2]["targetName"])

        idleUntil { comments.adapter?.itemCount == 3 }
        // Row 1 holds the guardian's own comment. Deleting it through its menu takes the stored
        // list from three to two, leaving the first comment and the reply.
        row(comments, 1).performClick()
        val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // A null view and id 0 fire the list's item listener for position 0.
        menu.listView.performItemClick(null, 0, 0)
        idleUntil { stored("3003", "commentList").size == 2 }
        assertEquals(listOf("小明真棒！", "谢谢王老师"), stored("3003", "commentList").map { it["content"] })
    }

    @Test
    fun myPostOpensTheEditorAndIsDeletedFromTheServer_anotherChildsPrivatePostIsRefused() {
        val detail = open<DetailActivity>(pushed("GUARDIAN_ACTIVITY", "3003"))
        idleUntil { texts(detail.window.decorView).contains("周末和小明一起去图书馆看书。") }
        assertTrue(texts(detail.window.decorView).contains("小明妈妈")) // the child's name and the poster's role
        // Edit only starts the publisher, and the detail stays open for the delete.
        detail.requireViewById<View>(R.id.iv_edit_activity_detail).performClick()
        assertEquals(PublishActivity::class.java.name, nextStarted().component?.className)
        detail.requireViewById<View>(R.id.iv_delete_activity_detail).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.dialog_ok).performClick()
        idleUntil { detail.isFinishing }
        // The entity is gone from the store, not merely flagged.
        assertNull(StandInServer.store().entity("3003"))
        // its messages tell that it was deleted
        val messages = open<Activity>(Intent(app, MessageActivity::class.java)).requireViewById<RecyclerView>(R.id.message_flow)
        // Two messages are expected once the delete is done.
        idleUntil { messages.adapter?.itemCount == 2 }
        assertTrue(texts(row(messages, 0)).contains(app.getString(R.string.message_feed_deleted)))

        // a task's work deleted: the task is not done any more
        val work = open<DetailActivity>(pushed("GUARDIAN_TASK", "3008"))
        idleUntil { work.findViewById<View>(R.id.iv_delete_activity_detail)?.isShown == true }
        // its task counts the children who have done it: 小明 alone
        assertEquals(app.getString(R.string.task_finish_num, 1), work.requireViewById<TextView>(R.id.tv_task_finish_num_activity_detail).text.toString())
        work.requireViewById<View>(R.id.iv_delete_activity_detail).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.dialog_ok).performClick()
        idleUntil { work.isFinishing }
        // Deleting the work empties its task's finished list.
        assertEquals(emptyList<Any>(), StandInServer.store().entity("3506")["isFinished"])

        // By the test's name, this post belongs to another child and is private, so only the
        // not-exist page may appear.
        val refused = open<DetailActivity>(pushed("GUARDIAN_ACTIVITY", "3005"))
        idleUntil { refused.findViewById<View>(R.id.default_not_exist)?.isShown == true }
    }

    @Test
    fun aTeacherPhotoGoesIntoTheGrowthBookAndTheCollectedPageShowsIt_theActionBookPutsAnother() {
        // from Home's 星火 entrance to the class's teacher posts, and on to the post 秋游
        val main = open<MainActivity>(MainActivity.newIntent(app, 0, null))
        // Clicks the spark entrance by its text anywhere in Main's window.
        Host.click(main.window.decorView, app.getString(R.string.spark))
        val teacherPosts = open<TeacherActivity>(nextStarted())
        Host.click(teacherPosts.requireViewById(R.id.feed_teacher), "秋游")
        val post = open<TeacherDetailActivity>(nextStarted())
        val photos = post.requireViewById<RecyclerView>(R.id.detail_teacher_images)
        // The post has three photos.
        idleUntil { photos.adapter?.itemCount == 3 }
        val action = row(photos, 1).requireViewById<TextView>(R.id.teacher_detail_action)
        action.performClick()
        // The button's text changing to has_in_book is how the screen reports the collection.
        idleUntil { action.text == post.getString(R.string.has_in_book) }
        // the growth book's badge counts it once the photo has flown there
        idleUntil { post.requireViewById<TextView>(R.id.tv_collected_count).text == "2" }
        // The store's photo 2002 now lists the child id as collected.
        assertTrue((StandInServer.store().entity("2002")["isCollected"] as List<*>).contains("1501"))

        post.requireViewById<View>(R.id.iv_growth_book).performClick()
        val collected = open<Activity>(nextStarted())
        // The collected page lists two photos.
        assertEquals(2, collected.requireViewById<RecyclerView>(R.id.image_list).adapter?.itemCount)

        // the third photo opens in the action book, which puts it in the book too
        row(photos, 2).performClick()
        val book = open<Activity>(nextStarted())
        val pager = book.requireViewById<ViewPager>(R.id.photo_pager)
        // The action book opens on the tapped photo, index 2 of 3.
        idleUntil { pager.adapter?.count == 3 && pager.currentItem == 2 }
        book.requireViewById<View>(R.id.action_book).performClick()
        idleUntil { (StandInServer.store().entity("2003")["isCollected"] as List<*>).contains("1501") }
    }

    @Test
    fun theHabitPageShowsTheClassCheckInsAndMyCount_myPageShowsMine() {
        val habit = open<TeacherHabitActivity>(pushed("HABIT_CLOCK", "3509"))
        val list = habit.requireViewById<RecyclerView>(R.id.habit_detail_list)
        // Two check-ins of the class.
        idleUntil { list.adapter?.itemCount == 2 }
        assertTrue(texts(row(list, 1)).toString(), texts(row(list, 1)).containsAll(listOf("小红", habit.getString(R.string.habit_clock_day, 1))))
        val count = habit.requireViewById<TextView>(R.id.habit_my_count)
        // The count reads the child's name with 2.
        assertEquals(habit.getString(R.string.my_habit_times, "小明", 2), count.text.toString())

        habit.requireViewById<View>(R.id.habit_my_clock).performClick()
        val mine = open<Activity>(nextStarted()).requireViewById<RecyclerView>(R.id.habit_my_list)
        // The child's own list has three entries.
        idleUntil { mine.adapter?.itemCount == 3 }
    }

    @Test
    fun thePhysicalExaminationOpensFromTheGrowthBooksFeedsAndShowsTheSeededRecordsPerDateTab() {
        // Home's 成长册 entrance turns Main to the growth book, whose 全部动态 lists 小明's examination
        val main = open<MainActivity>(MainActivity.newIntent(app, 0, null))
        Host.click(main.supportFragmentManager.findFragmentByTag("tab0")!!.requireView().requireViewById(R.id.entrance_recyclerview), app.getString(R.string.growth_book))
        // The entrance switches Main to tab3 instead of starting an activity, so the wait is on
        // that fragment becoming visible.
        idleUntil { main.supportFragmentManager.findFragmentByTag("tab3")?.isVisible == true }
        Host.click(main.supportFragmentManager.findFragmentByTag("tab3")!!.requireView(), app.getString(R.string.all_feed))
        val feeds = open<Activity>(nextStarted())
        val list = feeds.requireViewById<RecyclerView>(R.id.album_feed_list)
        idleUntil { list.scrollBy(0, 300); texts(list).contains("小明秋季体检") } // newest first: the term's first feed comes last
        Host.click(list, "小明秋季体检")
        val exams = open<PhysicalExaminationActivity>(nextStarted())
        val tabs = exams.requireViewById<CenterTabLayout>(R.id.date_list)
        idleUntil { tabs.tabCount == 2 }
        // The first text of each tab's custom view is its date, with the earlier date first.
        assertEquals(listOf("2026年9月15日", "2026年10月15日"), (0..1).map { texts(tabs.getTabAt(it)!!.customView!!)[0] })
        val pager = exams.requireViewById<ViewPager>(R.id.physical_examination_list)
        assertEquals(0, pager.currentItem)
        idleUntil { texts(pager).containsAll(listOf("115 cm", "95 cm")) }
    }

    @Test
    fun aGonePostStaysEmptyWhenItsDetailReloads_withTheServerDownThePostAndTheHabitOfferToReload() {
        // a push for a post deleted since: nothing to show, also after an edit elsewhere reloads it (80028)
        val detail = open<DetailActivity>(pushed("GUARDIAN_ACTIVITY", "3999"))
        val loading = detail.requireViewById<View>(R.id.pb_activity_detail)
        // Waits for the first load to end.
        idleUntil { loading.visibility == View.GONE }
        RxBus.get().post(CommonEvent(CommonEvent.RefreshDetailData))
        shadowOf(Looper.getMainLooper()).idle() // the screen hears it and asks again
        idleUntil { loading.visibility == View.GONE }
        // A post that no longer exists must not offer a reload.
        assertFalse(detail.findViewById<View>(R.id.reload_data)?.isShown == true)

        // With the server stopped, the same refresh event makes the request fail, so the reload
        // view now shows.
        StandInServer.stop()
        RxBus.get().post(CommonEvent(CommonEvent.RefreshDetailData))
        idleUntil { detail.findViewById<View>(R.id.reload_data)?.isShown == true }
        // The habit screen, opened while the server is down, offers its reload too.
        val habit = open<TeacherHabitActivity>(pushed("HABIT_CLOCK", "3509"))
        idleUntil { habit.findViewById<View>(R.id.reload_data)?.isShown == true }
    }

    /** The app's dialog tells that the book is full; its OK closes it. */
    private fun refusedAsFull() {
        // Takes the last dialog Robolectric recorded. It must be showing and must carry the
        // full-book message.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && texts(dialog.window!!.decorView).contains(app.getString(R.string.has_max_collect)))
        dialog.requireViewById<View>(R.id.dialog_ok).performClick()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun withNineOfAPostsPhotosInTheBookATenthIsRefused_inThePostAndInTheActionBook() {
        // 秋游 with eight more photos, all in 小明's book: nine of its eleven
        val post = store.entity("3001")["metadata"] as MutableMap<String, Any?>
        val v1 = post["mediasV1"] as MutableMap<String, Any?>
        repeat(8) {
            // Each new image reuses the url of 2001 and is already collected by the child id.
            val photo = store.add("Image", hashMapOf("url" to store.entity("2001")["url"], "width" to 640, "height" to 480, "rotation" to 0, "isCollected" to arrayListOf("1501")))
            listOf(post["images"], post["medias"], v1["nodes"]).forEach { (it as MutableList<Any?>).add(0, photo["id"]) }
        }
        // totalCount is raised to match the eleven entries.
        v1["totalCount"] = 11
        val detail = open<TeacherDetailActivity>(pushed("TEACHER_ACTIVITY", "3001"))
        val photos = detail.requireViewById<RecyclerView>(R.id.detail_teacher_images)
        idleUntil { photos.adapter?.itemCount == 11 }
        fun action(position: Int) = row(photos, position).requireViewById<TextView>(R.id.teacher_detail_action)
        // The first photo that still offers put_in_book is the one that would become the tenth
        // collected.
        val tenth = (0 until 11).first { action(it).text == app.getString(R.string.put_in_book) }
        // The first photo already in the book, which can be taken out.
        val ninth = (0 until 11).first { action(it).text == app.getString(R.string.has_in_book) }
        val count = detail.requireViewById<TextView>(R.id.tv_collected_count)
        action(tenth).performClick()
        // The put is refused, and the count stays at nine.
        refusedAsFull()
        // taking one out is still allowed: eight are left, and then it goes back in
        action(ninth).performClick()
        // Taking one out leaves eight.
        idleUntil { count.text == "8" }
        action(ninth).performClick()
        idleUntil { count.text == "9" }

        row(photos, tenth).performClick()
        val book = open<Activity>(nextStarted())
        val pager = book.requireViewById<ViewPager>(R.id.photo_pager)
        idleUntil { pager.adapter?.count == 11 && pager.currentItem == tenth }
        book.requireViewById<View>(R.id.action_book).performClick()
        refusedAsFull()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Moves to the collected photo, where the action book takes it out of the book.
        pager.currentItem = ninth
        book.requireViewById<View>(R.id.action_book).performClick()
        // A count of 8 proves the removal from the action book.
        idleUntil { book.requireViewById<TextView>(R.id.tv_collected_count).text == "8" }
        // Neither seeded photo 2002 nor 2003 ends up in the book, so neither refused tap added
        // one.
        assertTrue(listOf("2002", "2003").none { (store.entity(it)["isCollected"] as List<*>).contains("1501") })
    }
}
