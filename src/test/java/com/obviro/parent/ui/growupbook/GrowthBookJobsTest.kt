/*
 * Exercises the growth-book tab, album feed lists, the works show, the pre-buy check and the book
 * editors under Robolectric against StandInServer. Each test edits the server's store before
 * opening screens and reads it afterwards to see what the app sent. tab() builds the growth-book
 * CommonFragmentActivity through an ActivityController, so tests can pause and resume it, and
 * waits for two albums and more than one card. preBuy() builds on tab() by calling the fragment's
 * presenter directly, since no view starts that request. Activities started by clicks are taken
 * from nextStarted, dialogs are read through dialog() or ShadowDialog, and toast() idles the main
 * looper before reading the latest toast.
 */
package com.obviro.parent.ui.growupbook

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.leochuan.ScaleLayoutManager
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.bean.AlbumCard
import com.obviro.parent.R
import com.obviro.parent.common.CommonFragmentActivity
import com.obviro.parent.start.Host
import com.obviro.parent.start.SignedInTest
import com.obviro.parent.start.Host.idleUntil
import com.obviro.parent.start.Host.nextStarted
import com.obviro.parent.start.Host.open
import com.obviro.parent.start.Host.texts
import com.obviro.parent.ui.book.buy.YouZanActivity
import com.obviro.parent.ui.book.edit.EditFeedsActivity
import com.obviro.parent.ui.book.edit.EditFeedsAdapter
import com.obviro.parent.ui.book.edit.detail.EditFeedDetailActivity
import com.obviro.parent.ui.growupbook.feed.AlbumFeedsActivity
import com.obviro.parent.ui.growupbook.workshow.WorkShowActivity
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.web.WebActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/**
 * The growth book as 小明妈妈 (student 1601, child 1501) against the stand-in server: the tab's
 * albums and cards, an album card's feeds, the pre-buy check, book editing and the shop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class GrowthBookJobsTest : SignedInTest() {
    /**
     * setup() takes the activity through create, start and resume. The controller is returned so
     * tests can later call pause().resume() to make the tab ask the server again.
     */
    private fun tab(): ActivityController<CommonFragmentActivity> {
        val controller = Robolectric.buildActivity(CommonFragmentActivity::class.java, CommonFragmentActivity.newIntent(app,
            CommonFragmentActivity.GROWTH_BOOK_TAB, null, GrowUpBookFragment.prepareArgument(true))).setup()
        // Both lists load asynchronously and the cards adapter may still be null. Elvis binds
        // tighter than the comparison, so a missing adapter counts as 0 and the wait needs more
        // than one card.
        idleUntil { albums(controller.get()).adapter?.itemCount == 2 && cards(controller.get()).adapter?.itemCount ?: 0 > 1 }
        return controller
    }

    private fun albums(activity: Activity) = activity.requireViewById<RecyclerView>(R.id.album_list)
    private fun cards(activity: Activity) = activity.requireViewById<RecyclerView>(R.id.album_feed_list)
    /**
     * Assumes the tab's fragment is the first one in the manager; the cast fails otherwise.
     */
    private fun fragment(activity: FragmentActivity) = activity.supportFragmentManager.fragments[0] as GrowUpBookFragment

    /** The album at the position, laid out: its description and whether its lock shows. */
    private fun album(activity: Activity, position: Int): Pair<String, Boolean> {
        var item: View? = null
        // A view holder exists only once its position is laid out, so the wait both checks for it
        // and captures it in item.
        idleUntil { albums(activity).findViewHolderForAdapterPosition(position)?.itemView?.also { item = it } != null }
        return item!!.requireViewById<TextView>(R.id.tv_album_des).text.toString() to
            (item!!.requireViewById<View>(R.id.ll_lock).visibility == View.VISIBLE)
    }

    /** The root view of the dialog fragment the screen shows last. */
    private fun dialog(activity: FragmentActivity): View {
        var root: View? = null
        // Only the last fragment is considered, and only when it is a DialogFragment whose view
        // exists. An older dialog still showing under a newer fragment is not returned.
        idleUntil { (activity.supportFragmentManager.fragments.lastOrNull() as? DialogFragment)?.view?.also { root = it } != null }
        return root!!
    }

    @Test
    fun theTabListsTheTermsWithTheirLockStates_theTermsCards_andTheAlbumIntro() {
        // Main's growth-book tab, as the signed-in app shows it
        val activity = open<MainActivity>(Intent(app, MainActivity::class.java))
        ((activity.requireViewById<CommonTabLayout>(R.id.tab_layout).getChildAt(0) as LinearLayout).getChildAt(MainActivity.TAB_GROWTH_BOOK)).performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.album_list)?.adapter?.itemCount == 2 }
        // Each pair is the album's description and whether its lock shows: the first album
        // unlocked, the second locked.
        assertEquals("2026秋季学期 · 共36页" to false, album(activity, 0))
        assertEquals("2026春季学期 · 共48页" to true, album(activity, 1))
        idleUntil { texts(cards(activity)).containsAll(listOf("家长记录", "老师收藏", "作品秀")) }
        // the class's album introduction opens its page
        val intro = activity.requireViewById<View>(R.id.album_intro)
        idleUntil { intro.visibility == View.VISIBLE }
        intro.performClick()
        // The url is expected under StandInServer.start(), so the page is built from the same
        // server's base address.
        assertEquals("${StandInServer.start()}h5/album/intro", nextStarted().getStringExtra("url"))
        // once an album is ordered, the order list shows (asked on resume) and opens the page of the server's ALBUM_ORDERS_URL_V1 document
        val book = activity.supportFragmentManager.fragments.first { it is GrowUpBookFragment } as GrowUpBookFragment
        // requestBuy goes straight to the presenter. The wait for an Order of student 1601
        // confirms the server took it, and nextStarted then consumes the page that purchase
        // opened, so the later nextStarted reads the order page.
        book.run { mPresenter.requestBuy("1102", getStudentId(), getUserId()) }
        idleUntil { StandInServer.store().first("Order", "student", "1601") != null }
        nextStarted()
        // Calling requestAlbumOrder directly does what a resume would ask for, without pausing the
        // screen.
        book.run { mPresenter.requestAlbumOrder(getStudentId()) }
        val orders = activity.requireViewById<View>(R.id.order_list)
        idleUntil { orders.visibility == View.VISIBLE }
        orders.performClick()
        assertEquals("${StandInServer.start()}h5/doc/album_orders_url_v1", nextStarted().getStringExtra("url"))
    }

    @Test
    fun anAlbumCardListsItsFeedsFromTheServer() {
        val tab = tab()
        val activity = tab.get()
        idleUntil { cards(activity).findViewHolderForAdapterPosition(0) != null }
        val card = cards(activity).findViewHolderForAdapterPosition(0)!!.itemView
        // isShown together with a positive height proves the card is really laid out on screen,
        // not merely bound.
        assertTrue(card.isShown && card.height > 0)
        // this term's three records (the spring one not counted): 小明爸爸's is new to her, her own two are not
        assertTrue(texts(card).contains(app.getString(R.string.unread_feed_num, 1)))
        tap(card, "家长记录")
        val feeds = open<AlbumFeedsActivity>(nextStarted())
        idleUntil { texts(feeds.findViewById(R.id.album_feed_list)).containsAll(listOf("周末和小明一起去图书馆看书。",
            "我们一起读了《好饿的毛毛虫》。", app.getString(R.string.album_feeds_header_title, 3, "家长记录"))) }
        // back on the tab, the listed records are read: the card shows its count
        tab.pause().resume()
        idleUntil { texts(cards(activity).findViewHolderForAdapterPosition(0)!!.itemView).contains(app.getString(R.string.album_category_num, 3)) }
        // a parent's post opens its detail
        val list = feeds.requireViewById<RecyclerView>(R.id.album_feed_list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("周末和小明一起去图书馆看书。") }.performClick()
        val detail = nextStarted()
        // The detail intent carries the feed id and the FeedTypeEnum name as string extras; both
        // are compared as one pair.
        assertEquals("3003" to FeedTypeEnum.GUARDIAN_ACTIVITY.toString(), detail.getStringExtra("id") to detail.getStringExtra("type"))
        // the title bar's 全部动态 lists the child's feeds
        tap(activity.window.decorView, activity.getString(R.string.all_feed))
        val all = open<AlbumFeedsActivity>(nextStarted())
        // More than one item is needed, because the first item is the header.
        idleUntil { (all.requireViewById<RecyclerView>(R.id.album_feed_list).adapter?.itemCount ?: 0) > 1 } // the header, then feeds
    }

    @Test
    fun theWorksShowShowsTheWork_andALikeIsSaved() {
        val show = open<WorkShowActivity>(WorkShowActivity.newIntent(app, termId = "1102"))
        val stars = show.requireViewById<TextView>(R.id.tv_star)
        idleUntil { show.requireViewById<TextView>(R.id.tv_title).text.toString() == "周末" }
        assertEquals("1", stars.text.toString())
        // The star click must raise the shown count from 1 to 2. The store's likeList for feed
        // 3003 must then hold 2 entries, so the like reached the server.
        show.requireViewById<View>(R.id.rl_star).performClick()
        idleUntil { stars.text.toString() == "2" }
        assertEquals(2, (StandInServer.store().entity("3003")["likeList"] as List<*>).size)
    }

    @Test
    fun aBannedGuardianGetsNoLikeStarOnTheWorksShow() {
        StandInServer.store().entity("1601")["isBanned"] = true
        // the app learns of the ban when she signs in
        Host.signIn("13800000001", "password1")
        val show = open<WorkShowActivity>(WorkShowActivity.newIntent(app, termId = "1102"))
        idleUntil { show.requireViewById<TextView>(R.id.tv_title).text.toString() == "周末" }
        // GONE rather than disabled: the star row takes no space at all.
        assertEquals(View.GONE, show.requireViewById<View>(R.id.rl_star).visibility)
    }

    /** The tab, then the pre-buy check of the current term (nothing on the tab asks for it: the presenter is asked). */
    private fun preBuy(): CommonFragmentActivity {
        val activity = tab().get()
        fragment(activity).run { mPresenter.requestBuy("1102", getStudentId(), getUserId()) }
        return activity
    }

    @Test
    fun aPreBuyCheckTheServerRefusesShowsItsErrorDialog() {
        // A pageNumber of 12 makes the server refuse. The tip is page_not_enough_cannot_buy
        // formatted with "12" and "20" as strings, the first being the page count just stored.
        StandInServer.store().entity("1801")["pageNumber"] = 12
        val activity = preBuy()
        val dialog = dialog(activity)
        assertEquals(activity.getString(R.string.page_not_enough_cannot_buy, "12", "20"),
            dialog.requireViewById<TextView>(R.id.tips_book_dialog).text.toString())
        assertEquals(null, StandInServer.store().first("Order", "student", "1601")) // a refused purchase leaves no order
        // "adjust" opens the book to preview and edit
        dialog.requireViewById<View>(R.id.submit_1_book_dialog).performClick()
        assertEquals("${StandInServer.start()}h5/album/1601/1102", nextStarted().getStringExtra("url"))
    }

    @Test
    fun savingTheBooksFeedListChangesTheServersBook() {
        val edit = open<EditFeedsActivity>(Intent(app, EditFeedsActivity::class.java).putExtra("termId", "1102"))
        val list = edit.requireViewById<RecyclerView>(R.id.rv_edit_feeds)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // the evaluation's row names its day and its creator's role
        val evaluation = (list.adapter as EditFeedsAdapter).itemList.indexOfFirst { it.id == 3016 }
        list.scrollToPosition(evaluation)
        idleUntil { list.findViewHolderForAdapterPosition(evaluation) != null }
        // Two spaces separate the day from the creator's role.
        assertEquals("2026.10.30  妈妈", list.findViewHolderForAdapterPosition(evaluation)!!.itemView
            .requireViewById<TextView>(R.id.item_creator_info).text.toString())
        // the term remark's row (named by its feed's id) opens the remark
        val remark = (list.adapter as EditFeedsAdapter).itemList.indexOfFirst { it.id == 3017 }
        list.scrollToPosition(remark)
        idleUntil { list.findViewHolderForAdapterPosition(remark) != null }
        // The click goes to base_content_container, which opens the remark rather than toggling
        // the row in or out of the book.
        list.findViewHolderForAdapterPosition(remark)!!.itemView.requireViewById<View>(R.id.base_content_container).performClick()
        val comment = open<Activity>(nextStarted())
        idleUntil { comment.requireViewById<TextView>(R.id.comment_detail_teacher_content).text.startsWith("在园表现积极") }
        list.scrollToPosition(0)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // base_checked_layout on the first row toggles it out of the book. Saving then sends the
        // list, and the screen finishes.
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.base_checked_layout).performClick()
        tap(edit.window.decorView, edit.getString(R.string.save))
        idleUntil { edit.isFinishing }
        // The assertion takes the first row to be feed 3003, whose book.show is now false.
        assertEquals(false, (StandInServer.store().entity("3003")["book"] as Map<*, *>)["show"])
    }

    @Test
    fun theEditorsGuideShowsItsWholeSentenceWithTheRemoveIcon() {
        val edit = open<EditFeedsActivity>(Intent(app, EditFeedsActivity::class.java).putExtra("termId", "1102"))
        var guide: TextView? = null
        idleUntil { edit.findViewById<TextView>(R.id.tv_book_feed_guide_content)?.also { guide = it } != null }
        val text = guide!!.text as Spanned
        // single() fails unless the guide holds exactly one ImageSpan.
        val icon = text.getSpans(0, text.length, ImageSpan::class.java).single()
        // the icon stands in for the placeholder alone, every word of the sentence shows
        assertEquals("×", text.substring(text.getSpanStart(icon), text.getSpanEnd(icon)))
        // Removing the spanned character leaves the sentence with the two spaces that surrounded
        // the icon.
        assertEquals("点击  可移除或恢复，长按可调整内容顺序", text.removeRange(text.getSpanStart(icon), text.getSpanEnd(icon)).toString())
    }

    @Test
    fun anEntrysEditedTextIsSaved() {
        val edit = open<EditFeedDetailActivity>(Intent(app, EditFeedDetailActivity::class.java)
            .putExtra("feedId", "3008").putExtra("termId", "1102"))
        val content = edit.requireViewById<EditText>(R.id.content_edit_feed)
        // Waiting for the loaded text makes sure the entry's content has arrived before it is
        // replaced.
        idleUntil { content.text.toString() == "我们一起读了《好饿的毛毛虫》。" }
        assertEquals("妈妈", edit.requireViewById<TextView>(R.id.type_edit_feed).text.toString())
        content.setText("读完了整本书")
        tap(edit.window.decorView, edit.getString(R.string.save))
        // The book map may be absent until a save, hence the nullable cast. The wait passes once
        // its content holds the new text.
        idleUntil { (StandInServer.store().entity("3008")["book"] as Map<*, *>?)?.get("content") == "读完了整本书" }
        // edit_success is read from the dialog fragment shown after saving.
        assertTrue(texts(dialog(edit)).contains(edit.getString(R.string.edit_success)))
    }

    @Test
    fun anEntrysPicturesDraggedIntoANewOrderAreSaved() {
        val edit = entry("3003")
        // onMove(0, 1) swaps the first two pictures. The stored order afterwards is 2006 then
        // 2003, so the entry began with 2003 first.
        edit.onMove(0, 1) // what the list's drag helper calls
        edit.requireViewById<View>(R.id.save).performClick()
        idleUntil { StandInServer.store().entity("3003")["book"] != null }
        // The ids sit under book.resource.medias. They arrive as Number and are compared as Int.
        val medias = ((StandInServer.store().entity("3003")["book"] as Map<*, *>)["resource"] as Map<*, *>)["medias"] as List<*>
        assertEquals(listOf(2006, 2003), medias.map { ((it as Map<*, *>)["id"] as Number).toInt() })
    }

    @Test
    fun aLockedAlbumStaysLockedAfterTheShop() {
        val controller = tab()
        val activity = controller.get()
        val books = albums(activity).adapter as BooksAdapter
        // The old list is kept so the wait below can tell by identity when the adapter receives a
        // new one.
        val before = books.currentItems
        YouZanActivity.start(activity, "${StandInServer.start()}h5/album/1601/1101")
        // The shop is opened and closed at once, with no payment made.
        open<YouZanActivity>(nextStarted()).finish()
        // back on the tab, the albums are asked for again; the shop answered unpaid
        controller.pause().resume()
        idleUntil { books.currentItems !== before }
        // One more second of main-looper time lets any delayed update after the reload run before
        // the album is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("2026春季学期 · 共48页" to true, album(activity, 1))
        val carousel = albums(activity).layoutManager as ScaleLayoutManager
        // The first click on an item off the carousel's centre only brings it to the middle. Once
        // currentPosition is 1, the second click tries to open it and is refused with a toast.
        albums(activity).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { carousel.currentPosition == 1 }
        albums(activity).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(activity.getString(R.string.can_not_open_album, "2026春季学期"), toast())
    }

    // ---------------------------------------------------------------- the rules the jobs rest on

    @Test
    fun aPreBuyTheServerAcceptsOpensTheVersionChoice() {
        val activity = preBuy()
        assertEquals("${StandInServer.start()}h5/album/1601/1102", nextStarted().getStringExtra("url"))
        // The accepted path shows no dialog fragment at all and leaves an UNPAID order in the
        // store.
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment })
        assertEquals("UNPAID", StandInServer.store().first("Order", "student", "1601")["status"])
    }

    @Test
    fun aGroupPrintThatNeedsPayingAsksAgain_thenOpensTheGroupsVersionChoice() {
        // A purchaseGroup with needPay true makes the check ask for confirmation before it goes
        // on.
        StandInServer.store().entity("1801")["purchaseGroup"] = mapOf("id" to "1851", "pageSize" to 36, "needPay" to true)
        val activity = preBuy()
        val dialog = dialog(activity)
        assertEquals(activity.getString(R.string.confirm_submit_print), dialog.requireViewById<TextView>(R.id.title_book_dialog).text.toString())
        dialog.requireViewById<View>(R.id.submit_1_book_dialog).performClick()
        // The order id is read from the store after the click. The url adds orderType, orderId and
        // groupId 1851 as query parameters.
        val order = StandInServer.store().first("Order", "student", "1601")["id"]
        assertEquals("${StandInServer.start()}h5/album/1601/1102?orderType=group&orderId=$order&groupId=1851",
            nextStarted().getStringExtra("url"))
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // Robolectric's default screen
    fun aBookOverItsGroupsPageSizeSaysBy_thePriceExplanationLeadsBack_andCustomerServiceOpens() {
        // The group allows 30 pages. The tip is group_page_too_much with 30 and 6, six being how
        // far the book's 36 pages (the count the editor test reads for term 1102) exceed 30.
        StandInServer.store().entity("1801")["purchaseGroup"] = mapOf("id" to "1851", "pageSize" to 30, "needPay" to false)
        val activity = preBuy()
        val dialog = dialog(activity)
        assertEquals(activity.getString(R.string.group_page_too_much, 30, 6), dialog.requireViewById<TextView>(R.id.tips_book_dialog).text.toString())
        // the price explanation (the album's price image) leads back to the same dialog
        dialog.requireViewById<View>(R.id.album_price_explain).performClick()
        // dialog(activity) is read again at each step, because the price image and the dialog it
        // leads back to may be different fragments from the first root view.
        idleUntil { dialog(activity).findViewById<View>(R.id.iv_price_explain) != null }
        dialog(activity).requireViewById<View>(R.id.iv_price_explain).performClick()
        idleUntil { dialog(activity).findViewById<View>(R.id.submit_2_book_dialog) != null }
        val service = dialog(activity).requireViewById<TextView>(R.id.submit_2_book_dialog)
        // Idling lets layout settle before the visible-rect check.
        shadowOf(Looper.getMainLooper()).idle()
        // 联系客服 lies whole within the dialog's window, below the content that scrolls
        val seen = Rect()
        // A visible rect as tall as the view means no part of it is clipped by the window.
        assertTrue(service.isShown && service.getGlobalVisibleRect(seen) && seen.height() == service.height)
        assertEquals(activity.getString(R.string.contact_customer_service), service.text.toString())
        service.performClick()
        // Only the started component's class name is compared.
        assertEquals(MQConversationActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aFinishedTermActivitysBadgeShows_andClosingItTellsTheServer() {
        // Setting showFinishPop on entity 4911 makes the tab show the badge popup once it loads.
        StandInServer.store().entity("4911")["showFinishPop"] = true
        val pop = dialog(tab().get())
        assertEquals(View.VISIBLE, pop.requireViewById<View>(R.id.ll_badge).visibility)
        pop.requireViewById<View>(R.id.iv_close).performClick()
        // Closing the popup must set the stored flag back to false.
        idleUntil { StandInServer.store().entity("4911")["showFinishPop"] == false }
    }

    @Test
    fun aGraduationSeasonsCardShowsItsDocumentRow_whichOpensThePage() {
        @Suppress("UNCHECKED_CAST")
        ((StandInServer.store().entity("1201")["clazzGrade"] as MutableMap<String, Any?>)["1102"] as MutableMap<String, Any?>)["graduationSeasonInfo"] = mapOf("isShow" to true)
        val activity = tab().get()
        val row = activity.requireViewById<View>(R.id.ll_graduation_document)
        idleUntil { row.isShown && row.height > 0 }
        // its words show and it is big enough to tap
        assertTrue(texts(row).containsAll(listOf(activity.getString(R.string.graduation_season_document), activity.getString(R.string.go_look))))
        // 40dp converted to pixels with the screen's density.
        assertTrue(row.height >= 40 * activity.resources.displayMetrics.density)
        row.performClick()
        assertEquals(WebActivity::class.java.name, nextStarted().component!!.className)
    }

    /** The toast that ToastUtils shows last (it posts them to the main looper). */
    private fun toast(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getLatestToast().view!!.requireViewById<TextView>(R.id.toast_message).text.toString()
    }

    private fun entry(feedId: String): EditFeedDetailActivity {
        val edit = open<EditFeedDetailActivity>(Intent(app, EditFeedDetailActivity::class.java)
            .putExtra("feedId", feedId).putExtra("termId", "1102"))
        val images = edit.requireViewById<RecyclerView>(R.id.images)
        // entry waits for the first picture's holder, so callers can use imageCheck at once.
        idleUntil { images.findViewHolderForAdapterPosition(0) != null }
        return edit
    }

    /**
     * Takes the checkbox of the first picture and fails if that holder is not laid out.
     */
    private fun imageCheck(edit: Activity) = edit.requireViewById<RecyclerView>(R.id.images)
        .findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.item_check_box)

    @Test
    fun anEntrySavesOnlyWithWhatItsKindNeeds() {
        // a parent's task: text, a shown picture or the audio, one of them
        val task = entry("3008")
        // With the text emptied and the only picture unchecked, the task has nothing to show.
        // Saving is refused with content_cannot_blank.
        task.requireViewById<EditText>(R.id.content_edit_feed).setText("")
        imageCheck(task).performClick()
        task.requireViewById<View>(R.id.save).performClick()
        assertEquals(task.getString(R.string.content_cannot_blank), toast())
        // Re-checking the picture alone is enough to save, and the stored content is then the
        // empty string.
        imageCheck(task).performClick()
        task.requireViewById<View>(R.id.save).performClick()
        idleUntil { StandInServer.store().entity("3008")["book"] != null }
        assertEquals("", (StandInServer.store().entity("3008")["book"] as Map<*, *>)["content"])
        // a teacher's collection: a shown picture or video, whatever its text
        val collection = entry("3020")
        // Unchecking a teacher collection's picture is refused with
        // at_least_select_one_image_video, and no book map is written for 3020.
        imageCheck(collection).performClick()
        collection.requireViewById<View>(R.id.save).performClick()
        assertEquals(collection.getString(R.string.at_least_select_one_image_video), toast())
        assertEquals(null, StandInServer.store().entity("3020")["book"])
    }

    @Test
    fun removingAnEntryTakesItOutOfTheBook_afterTheGuide() {
        val edit = entry("3013")
        edit.requireViewById<View>(R.id.remove_this_moment).performClick()
        // Removal first asks for confirmation and then shows a guide fragment that needs next_step
        // and confirm. Only after both does the screen finish and book.show become false.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.dialog_ok).performClick()
        val guide = dialog(edit)
        tap(guide, edit.getString(R.string.next_step))
        tap(guide, edit.getString(R.string.confirm))
        idleUntil { edit.isFinishing }
        assertEquals(false, (StandInServer.store().entity("3013")["book"] as Map<*, *>)["show"])
    }

    @Test
    fun aChangedListAsksForItsPageCount_andLeavingUnsavedAsksFirst() {
        val edit = open<EditFeedsActivity>(Intent(app, EditFeedsActivity::class.java).putExtra("termId", "1102"))
        val list = edit.requireViewById<RecyclerView>(R.id.rv_edit_feeds)
        val pages = edit.requireViewById<TextView>(R.id.current_page)
        // Waits for the server's count of 36 pages before anything is changed.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null && pages.text.toString() == edit.getString(R.string.current_book_page_count, "36") }
        // the term's dates: from its start to its end, or to now while it runs
        val range = edit.requireViewById<TextView>(R.id.date_range).text.toString()
        // The range is passed as the failure message. '至至' would mean an end date came out empty
        // between two joins.
        assertTrue(range, range.startsWith("2026年9月1日至") && "至至" !in range)
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.base_checked_layout).performClick()
        // Toggling a row replaces the count with current_book_page until it is recalculated.
        assertEquals(edit.getString(R.string.current_book_page), pages.text.toString())
        edit.requireViewById<View>(R.id.current_count_calculate).performClick()
        // current_count_calculate asks the server, which answers 35 once one entry is left out.
        idleUntil { pages.text.toString() == edit.getString(R.string.current_book_page_count, "35") }
        assertTrue(!edit.isFinishing)
        // Back with unsaved changes shows is_save_update instead of finishing, and choosing cancel
        // then finishes the screen.
        edit.onBackPressed()
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(texts(ask.window!!.decorView).contains(edit.getString(R.string.is_save_update)))
        ask.requireViewById<View>(R.id.dialog_cancel).performClick()
        assertTrue(edit.isFinishing)
    }

    @Test
    fun deletingAnAlbumCardsLastFeedShowsTheCardsEmptyState() {
        // this term's parent records are her post alone
        listOf("3008", "3013").forEach { StandInServer.store().entity(it)["term"] = "1101" }
        val feeds = open<AlbumFeedsActivity>(AlbumFeedsActivity.newIntent(app, "1102", AlbumCard("家长记录", "album_guardian_num", 1)))
        val list = feeds.requireViewById<RecyclerView>(R.id.album_feed_list)
        // Position 1 is the first feed, after the header.
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = open<Activity>(nextStarted())
        var delete: View? = null
        // The delete icon is awaited until it is shown, since the detail reveals it only after
        // loading.
        idleUntil { detail.findViewById<View>(R.id.iv_delete_activity_detail)?.takeIf { it.isShown }?.also { delete = it } != null }
        delete!!.performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.dialog_ok).performClick()
        idleUntil { detail.isFinishing }
        // After the detail finishes, idling lets the list screen refresh. With its last feed gone,
        // it shows album_feed_no_data for the card.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(feeds.window.decorView).contains(feeds.getString(R.string.album_feed_no_data, "家长记录")))
    }
}
