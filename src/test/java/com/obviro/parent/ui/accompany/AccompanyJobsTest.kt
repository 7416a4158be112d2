package com.obviro.parent.ui.accompany

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.R
import com.obviro.parent.start.Host
import com.obviro.parent.start.SignedInTest
import com.obviro.parent.ui.accompany.list.AccompaniesActivity
import com.obviro.parent.ui.accompany.list.finish.FinishCompanionActivity
import com.obviro.parent.ui.accompany.list.finish.FinishCompanionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Companion cards: the themes list the server's cards, and a card opens with the class's finished feeds. */
@RunWith(RobolectricTestRunner::class)
class AccompanyJobsTest : SignedInTest() {
    @Test
    fun theThemesListTheServersCardsAndACardOpensWithTheClassesFinishedFeeds() {
        val themes = open<AccompaniesActivity>(Intent(app, AccompaniesActivity::class.java))
        val pager = themes.requireViewById<ViewPager>(R.id.accompany_page)
        // The pager fills in the background, so `getChildAt(0)` below would fail until both theme
        // pages exist and at least one page view is attached.
        Host.idleUntil { pager.adapter?.count == 2 && pager.childCount > 0 }
        // Titles are read from the adapter in page order, so this also checks that the themes keep
        // the server's order.
        assertEquals(listOf("家务小能手", "亲子运动"), (0..1).map { "${pager.adapter!!.getPageTitle(it)}" })
        // The first theme's collected count is 1, compared with the same formatted string resource
        // the screen uses.
        Host.idleUntil { themes.requireViewById<TextView>(R.id.accompanies_collect_count).text.toString() == app.getString(R.string.collected_companion_count, 1) }
        // a page of 18 cells (the theme's two cards, then "coming soon" ones with nothing to view) and the footer
        val cards = pager.getChildAt(0).requireViewById<RecyclerView>(R.id.accompanies_list)
        // Rows 0 to 2 are read from the list, whose 19 items are the 18 cells and the footer
        // described above.
        val rows = (0..2).map { Host.texts(row(cards, 19, it)) }
        // The rows go in as the assertion message, so a failure shows the texts that were found.
        assertTrue(rows.toString(), "整理玩具" in rows[0] && "一起做饭" in rows[1] && rows[2] == listOf(app.getString(R.string.update_soon)))

        tap(cards, "一起做饭")
        // `Host.nextStarted()` returns the intent that the tap started, so the card's id is
        // checked before anything opens.
        val card = Host.nextStarted()
        assertEquals("4501", card.getStringExtra("companionId"))
        // The intent is opened as a plain `Activity`, so the test does not depend on the detail
        // screen's class.
        val detail = open<Activity>(card)
        val feeds = detail.requireViewById<RecyclerView>(R.id.accompany_feeds)
        // Each of the two feed rows is flattened into one string, and the checks below do not
        // assume the feed order.
        val contents = (0..1).map { Host.texts(row(feeds, 2, it)).joinToString(" ") }
        assertTrue(contents.toString(), contents.any { "小红" in it } && contents.any { "小明帮忙洗菜" in it })

        // a classmate's card is liked and opened from the sheet
        val classmate = contents.indexOfFirst { "小红" in it }
        // The like goes to the classmate's row, wherever it sits in the list.
        row(feeds, 2, classmate).requireViewById<View>(R.id.item_action_like_num).performClick()
        // The like is checked on the server side: feed 3021's `likeList` in the store must become
        // non-empty.
        Host.idleUntil { (store.entity("3021")!!["likeList"] as List<*>).isNotEmpty() }
        row(feeds, 2, classmate).performClick()
        assertEquals("3021", Host.nextStarted().getStringExtra("id"))
    }

    @Test
    fun theVideoGuideOpensTheServersNewestCard() {
        val guide = open<Activity>(AccompanyGuideActivity.newIntent(app))
        // The guide word matches only after the server's newest card has loaded.
        Host.idleUntil { guide.requireViewById<TextView>(R.id.guide_word).text == "动手能力" }
        assertTrue(Host.texts(guide.window.decorView).contains(app.getString(R.string.accompany_guide_title)))
        val card = guide.requireViewById<View>(R.id.guide_image)
        // A non-zero size shows that the card was laid out, so the click lands on a view the user
        // could actually tap.
        assertTrue(card.isShown && card.width > 0 && card.height > 0)
        card.performClick()
        assertEquals("4501", Host.nextStarted().getStringExtra("companionId"))
    }

    @Test
    fun aFirstFinishedCardIsCelebratedWithTheCountAndOpensTheCard() {
        // `StandInServer.start()` gives the prefix of the card's page address, and the 3 here is
        // the count the tip must show.
        val info = FinishCompanionInfo("4501", "一起做饭", "${StandInServer.start()}h5/companion/4501", "#FF8A65", null, 3, 1)
        // The info reaches the screen as a JSON string in the `companionInfo` extra, serialized
        // with Gson.
        val done = open<Activity>(Intent(app, FinishCompanionActivity::class.java).putExtra("companionInfo", Gson().toJson(info)))
        assertEquals(app.getString(R.string.collected_companion_cards, 3), done.requireViewById<TextView>(R.id.companion_tip).text.toString())
        done.requireViewById<View>(R.id.companion_view_record).performClick()
        assertEquals("4501", Host.nextStarted().getStringExtra("companionId"))
    }

    @Test
    fun aLikeOnAShownCardReachesItsFeedAfterANewerFeedComesAbove() {
        val detail = open<Activity>(AccompanyDetailActivity.newIntent(app, "${StandInServer.start()}h5/companion/4501", "4501", "#FF8A65"))
        val feeds = detail.requireViewById<RecyclerView>(R.id.accompany_feeds)
        // `single` fails unless exactly one of the two rows mentions 小红, and it keeps that row's
        // view for use after the refresh.
        val classmate = (0..1).map { row(feeds, 2, it) }.single { "小红" in Host.texts(it).joinToString(" ") }
        // a classmate's newer feed of the same card comes above on the next refresh
        val newer = HashMap(store.entity("3021")!!)
        // Fresh empty like and comment lists, and a copied metadata map with a new id, keep the
        // new feed from sharing any nested object with feed 3021.
        newer.putAll(mapOf("id" to "3090", "createdAt" to "2026-11-20 19:00:00", "likeList" to ArrayList<Any>(), "commentList" to ArrayList<Any>(),
            "metadata" to HashMap(newer["metadata"] as Map<String, Any?>).apply { put("id", "3590") }))
        // The feed is added before the refresh is posted, so the reload finds it and puts it above
        // the older one.
        store.add("Feed", newer)
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAccompany))
        // Three items mean the newer feed has shifted the classmate's feed down one position.
        Host.idleUntil { feeds.adapter?.itemCount == 3 }
        // The click uses the view captured before the refresh, so the like must follow that view's
        // rebound feed (3021), not the feed now at its old position.
        classmate.requireViewById<View>(R.id.item_action_like_num).performClick()
        Host.idleUntil { (store.entity("3021")!!["likeList"] as List<*>).isNotEmpty() }
        // The newer feed 3090 must stay unliked.
        assertTrue((store.entity("3090")!!["likeList"] as List<*>).isEmpty())
    }

    @Test
    fun aComingSoonCardShownInAScrolledCardsPlaceOpensNothing() {
        val themes = open<AccompaniesActivity>(Intent(app, AccompaniesActivity::class.java))
        val pager = themes.requireViewById<ViewPager>(R.id.accompany_page)
        Host.idleUntil { pager.childCount > 0 }
        val cards = pager.getChildAt(0).requireViewById<RecyclerView>(R.id.accompanies_list)
        // Scrolling needs all 19 items bound and no layout pending; otherwise
        // `canScrollVertically` could report the list as already at its end.
        Host.idleUntil { cards.adapter?.itemCount == 19 && !cards.isLayoutRequested }
        // a finger's scroll down to the end puts the cards' rows, scrolled off, to the coming-soon ones
        while (cards.canScrollVertically(1)) cards.scrollBy(0, 100)
        val comingSoon = (0 until cards.childCount).map { cards.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.card_title)?.text?.toString() == app.getString(R.string.update_soon) }
        assertTrue(comingSoon.isNotEmpty())
        comingSoon.forEach { it.performClick() }
        // The shadow's queue is read directly, so no started activity gives null.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aRecordedCardRefreshesTheCountOfTheThemeShown() {
        // the list opens on its second theme, 亲子运动, which then has two finished cards (家务小能手 one)
        val themes = open<AccompaniesActivity>(Intent(app, AccompaniesActivity::class.java).putExtra("position", "2"))
        val count = themes.requireViewById<TextView>(R.id.accompanies_collect_count)
        // At first the second theme shows 0 collected.
        Host.idleUntil { count.text.toString() == app.getString(R.string.collected_companion_count, 0) }
        // Card 4503 is marked finished before it is copied, so the copy 4504 is finished too and
        // the count becomes 2.
        store.entity("4503")!!["isFinished"] = listOf("1501")
        store.add("Companion", HashMap(store.entity("4503")!!).apply { put("id", "4504") })
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAccompany))
        Host.idleUntil { count.text.toString() == app.getString(R.string.collected_companion_count, 2) }
    }
}
