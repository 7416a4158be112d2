/*
 * Drives the evaluation screens under Robolectric as a signed-in user and checks both the views
 * and the shared store. It covers the evaluations list growing page by page as it scrolls, a row
 * opening its report, and a guardian remark being written, edited and deleted through the comment
 * detail screen and its editor. Each test opens an activity, acts on views by id, and waits with
 * Host.idleUntil for asynchronous results before it asserts. The remark tests share remark,
 * remarkScreen and write. write must come right after a click that starts the editor, because it
 * opens whatever activity Host.nextStarted returns.
 */
package com.obviro.parent.ui.evaluation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obviro.parent.R
import com.obviro.parent.start.Host
import com.obviro.parent.start.SignedInTest
import com.obviro.parent.ui.evaluation.remark.CommentDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Evaluations and remarks: the paged list, a remark written, edited and deleted on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EvaluationJobsTest : SignedInTest() {
    @Test
    fun theEvaluationsListPagesAsItScrolls() {
        // ten older evaluations make a third page, asked for once the second has come
        val seeded = store.entity("3031")!!
        // Each copy is a new HashMap of entity 3031 with a new id and an older createdAt. Its
        // metadata map is copied too, so the ten copies (ids 2901 to 2910) do not share one
        // metadata object.
        for (id in 2901..2910) store.add("Feed", HashMap(seeded).apply {
            put("id", "$id")
            put("createdAt", "2026-02-01 10:00:00")
            put("metadata", HashMap(seeded["metadata"] as Map<*, *>).apply { put("id", "${id}m") })
        })
        val screen = open<Activity>(EvaluationsActivity.newIntent(app))
        val list = screen.requireViewById<RecyclerView>(R.id.evaluations_list)
        // newest first by their day: the term remark, October's evaluation, then the spring ones (June's, ...)
        row(list, 10, 3).requireViewById<View>(R.id.item_layout).performClick()
        // The report opens from the intent the click started, while the list stays attached and
        // can keep loading behind it.
        val detail = open<Activity>(Host.nextStarted())
        // The condition scrolls 30 pixels each time it is evaluated, so every retry moves the list
        // further until the adapter holds 22 items. A wait that only read the count would never
        // reach the point that asks for the next page.
        Host.idleUntil { list.scrollBy(0, 30); list.adapter!!.itemCount == 22 }
        Host.idleUntil { detail.requireViewById<TextView>(R.id.title_evaluation_report).text == "春季第4次成长评价" }
        assertEquals("大班2026春季学期", detail.requireViewById<TextView>(R.id.term_evaluation_report).text)
        // the report's rows show each attribute's domain, kind and name, with its stars
        val events = detail.requireViewById<RecyclerView>(R.id.events_report)
        Host.idleUntil { Host.texts(events).containsAll(listOf("健康", "生活习惯", "自理能力")) }
        // The first report row's rating_bar must hold 3 child views, one per star.
        assertEquals(3, events.getChildAt(0).requireViewById<android.view.ViewGroup>(R.id.rating_bar).childCount)
    }

    @Test
    fun aRemarkOpenedWithoutItsIdIsFoundAmongTheChildsEvaluations() {
        // newIntent is given no remark id, so the screen has to locate the remark itself. The wait
        // passes once the title shows the term-remark heading.
        val detail = open<Activity>(CommentDetailActivity.newIntent(app))
        Host.idleUntil { detail.requireViewById<TextView>(R.id.comment_detail_title).text == "学期评语" }
    }

    /**
     * Reads guardianRemark from entity 4931 afresh on each call, so it reflects what the screens
     * sent. Null means no remark is stored.
     */
    private fun remark(): Map<*, *>? = store.entity("4931")!!["guardianRemark"] as Map<*, *>?

    /** The remark's screen, once it shows the teacher's remark. */
    private fun remarkScreen() = open<Activity>(CommentDetailActivity.newIntent(app, "4931")).also { detail ->
        Host.idleUntil { detail.requireViewById<TextView>(R.id.comment_detail_teacher_content).text.startsWith("在园表现积极") }
    }

    /** Types the remark on the editor the detail screen opened, and sends it. */
    private fun write(text: String) {
        // The editor is whatever the preceding click started, so write must directly follow the
        // click that opens it.
        val editor = open<Activity>(Host.nextStarted())
        editor.requireViewById<EditText>(R.id.edit_comment_content).setText(text)
        editor.requireViewById<View>(R.id.edit_comment_publish).performClick()
        // Returning only once the editor finishes lets callers read the store straight away.
        Host.idleUntil { editor.isFinishing }
    }

    @Test
    fun aRemarkIsWrittenEditedAndDeleted() {
        val detail = remarkScreen()
        val add = detail.requireViewById<View>(R.id.comment_detail_add_layout)
        add.performClick()
        write("谢谢老师")
        assertEquals("谢谢老师", remark()!!["content"])
        val mine = detail.requireViewById<TextView>(R.id.comment_detail_guardian_content)
        Host.idleUntil { mine.text.startsWith("谢谢老师") }

        // The guardian menu opens a dialog. tap finds its Edit entry by the string resource text,
        // and that entry starts the editor again for write.
        detail.requireViewById<View>(R.id.comment_detail_guardian_menu).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.edit))
        write("谢谢王老师")
        assertEquals("谢谢王老师", remark()!!["content"])

        Host.idleUntil { mine.text.startsWith("谢谢王老师") }
        detail.requireViewById<View>(R.id.comment_detail_guardian_menu).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.delete))
        // Delete asks for confirmation, so dialog_ok on the newest dialog must be clicked before
        // anything is removed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok)!!.performClick()
        // Both must hold: the stored remark is gone, and the add layout shows again after the
        // screen refreshes.
        Host.idleUntil { remark() == null && add.visibility == View.VISIBLE }
    }

    @Test
    fun aRemarkIsSentOnlyWithTextAndHoldsAtMostAThousandCharacters() {
        val detail = remarkScreen()
        val add = detail.requireViewById<View>(R.id.comment_detail_add_layout)
        add.performClick()
        val editor = open<Activity>(Host.nextStarted())
        val send = editor.requireViewById<View>(R.id.edit_comment_publish)
        // With no text the publish view starts disabled, and whitespace alone keeps it disabled.
        assertFalse(send.isEnabled)
        editor.requireViewById<EditText>(R.id.edit_comment_content).setText("   ")
        assertFalse(send.isEnabled)
        // performClick runs the click listener even on a disabled view, so this checks that the
        // handler itself refuses blank text. After idling, the editor has not finished and nothing
        // is stored.
        send.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(editor.isFinishing)
        assertNull(remark())
        // 1001 characters is one over the limit. The counter must equal max_string_1000 formatted
        // with 1000, so the count shown stops at 1000.
        editor.requireViewById<EditText>(R.id.edit_comment_content).setText("好".repeat(1001))
        assertEquals(app.getString(R.string.max_string_1000, 1000), editor.requireViewById<TextView>(R.id.edit_comment_char).text)
    }

    @Test
    fun aFlingPastTheRowFiveFromTheEndStillLoadsTheNextPage() {
        val list = open<Activity>(EvaluationsActivity.newIntent(app)).requireViewById<RecyclerView>(R.id.evaluations_list)
        // The first page holds 10 rows.
        Host.idleUntil { list.adapter!!.itemCount == 10 }
        // one fling from the top lands on the last row of the first page
        list.scrollBy(0, 100_000)
        Host.idleUntil { list.adapter!!.itemCount == 12 }
    }
}
