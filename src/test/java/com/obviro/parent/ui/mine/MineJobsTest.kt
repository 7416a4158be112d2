/*
 * Robolectric tests that drive the Mine tab and the screens it leads to from start to finish,
 * against a server started in process for each test, checking both what the screens show and what
 * the server's store then holds. Each test signs in first, then opens activities through start or
 * open, which record their controllers in opened; the After method tears those down in reverse
 * order, stops the server and resets ARouter's init flag. Activities started by the app are not
 * launched by themselves: a test takes the next started intent from Host.nextStarted and builds it
 * with open. Server answers arrive later, so most checks wait on a condition through
 * Host.idleUntil; views are found by their shown words through tap, and list rows are bound
 * straight through their adapter by row.
 */
package com.obviro.parent.ui.mine

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.obviro.library.api.GuardiansQuery
import com.obviro.library.api.type.InvitationStatusEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.parent.R
import com.obviro.parent.start.Host
import com.obviro.parent.ui.access.card.AccessCardsActivity
import com.obviro.parent.ui.account.AccountSecureActivity
import com.obviro.parent.ui.account.UpdatePasswordActivity
import com.obviro.parent.ui.invite.FamilyMemberActivity
import com.obviro.parent.ui.invite.FamilyMemberAdapter
import com.obviro.parent.ui.invite.InviteActivity
import com.obviro.parent.ui.invite.InviteModel
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.mine.photo.IdPhotoActivity
import com.obviro.parent.ui.mine.photo.UpdateIdPhotoActivity
import com.obviro.parent.ui.vip.RenewalActivity
import com.zhihu.matisse.Matisse
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** The mine tab's jobs (profile, switching child, account, family, renewal, logout) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * A getter rather than a stored value, so each access returns the application of the test now
     * running; each test gets its own.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read again on each access, so it always reaches the store of the server started for this
     * test. Entities are mutable maps keyed by id strings: tests read them to check results and
     * also edit them to set up a case before a screen loads it.
     */
    private val store get() = StandInServer.store()

    @Before
    fun server() {
        // Runs before each test, so signIn, the store and every screen's requests have a server to
        // talk to.
        Host.startServer()
    }

    /** Screens a test opened are destroyed after it, so none of them hears the next test's events. */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun stop() {
        // The last opened screen is torn down first. runCatching keeps one controller that fails
        // to pause or stop from skipping the rest of the teardown, the server stop and the ARouter
        // reset below.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        StandInServer.stop()
        // ARouter keeps the Application it was first given, as a process does; each test has its own.
        listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter")).forEach {
            // The field is static, so setBoolean is given null as its target; isAccessible is
            // needed because the field is not public.
            it.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    /**
     * The non-null assertion makes a missing id fail the test right here, rather than as a null
     * further on.
     */
    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> android.app.Dialog.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Sets the whole text in one step instead of sending it key by key.
     */
    private fun type(screen: Activity, field: Int, text: String) = screen.find<EditText>(field).setText(text)

    /**
     * The controller is added to opened inside also, before setup runs, so it is still destroyed
     * after the test if setup throws. setup takes the activity through create, start and resume
     * before it is returned.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    /**
     * The class comes from the intent's component, so only explicit intents can be opened; a null
     * component fails on the non-null assertion. The cast is unchecked, so a wrong T only shows
     * when the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T = start(Class.forName(intent.component!!.className) as Class<T>, intent)

    /** Waits for the app's toast (a custom view) with the text; fails when it does not come. */
    private fun toast(expected: String) = Host.idleUntil {
        // The text is read from R.id.toast_message inside the toast's own view, because the app
        // draws its toasts with a custom layout. Only the latest toast is looked at, so a later
        // toast hides an earlier one.
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_message)?.text?.toString() == expected
    }

    /**
     * Compares by class name, which also lets tests check screens whose classes are not imported
     * here.
     */
    private fun startedClass(): String = Host.nextStarted().component!!.className

    /** The list's row at a position, bound by its adapter once the adapter holds at least count items. */
    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, count: Int, position: Int): View {
        // The adapter may be unset or still empty until the server answers; count must be greater
        // than position. Example: row(list, 2, 1) waits for two items, then binds the second.
        Host.idleUntil { (list.adapter?.itemCount ?: 0) >= count }
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row is made and bound by the adapter itself rather than taken from the laid-out
        // list, so it does not rely on the RecyclerView being measured; the returned view is not a
        // child of list.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun dialogView(activity: FragmentActivity, tag: String): View {
        // Waits until a fragment with that tag has been added; requireView then throws if the
        // dialog fragment has no view yet.
        Host.idleUntil { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** Main opened on its Mine tab; the tab's own view, whose rows show their words. */
    private fun mineTab(): View =
        start(MainActivity::class.java, MainActivity.newIntent(app, MainActivity.TAB_MINE)).find<View>(R.id.mine_layout).parent as View

    /** Taps the shown word (a string's) under root, then opens the screen that the tap starts. */
    private fun <T : Activity> tapAndOpen(root: View, word: Int): T {
        // The tap only records the started intent; open then builds that screen so the test can go
        // on inside it.
        tap(root, app.getString(word))
        return open(Host.nextStarted())
    }

    @Test
    fun editingTheChildsNameAndBirthdayChangesTheServer() {
        Host.signIn("13800000001", "password1")
        val profile = tapAndOpen<ProfileActivity>(mineTab(), R.string.edit)
        tap(profile.window.decorView, app.getString(R.string.profile_name_label))
        // The spaces around the name are typed on purpose: the store is expected to hold the name
        // without them.
        ShadowDialog.getLatestDialog().find<EditText>(R.id.dialog_name_edit).setText(" 小明明 ")
        ShadowDialog.getLatestDialog().find<View>(R.id.dialog_name_confirm).performClick()
        Host.idleUntil { store.entity("1501")["name"] == "小明明" }
        // The screens that name the child (邀请家人's title, the invitation's words) read the new name.
        Host.idleUntil { Host.prefs().getString("currentChildName", "") == "小明明" }
        // A fresh FamilyMemberActivity builds its title from the name kept in preferences, so the
        // wait above must come first.
        assertEquals(app.getString(R.string.family_member, "小明明"), start(FamilyMemberActivity::class.java).find<TextView>(R.id.family_title).text.toString())

        tap(profile.window.decorView, app.getString(R.string.profile_birthday_label))
        // DatePicker months count from zero, so (2020, 2, 9) is 9 March 2020, stored as
        // "2020-03-09".
        ShadowDialog.getLatestDialog().find<DatePicker>(R.id.dialog_birthday_picker).updateDate(2020, 2, 9)
        ShadowDialog.getLatestDialog().find<View>(R.id.dialog_birthday_confirm).performClick()
        Host.idleUntil { store.entity("1501")["birthday"] == "2020-03-09" }
        // The screen's date text changes only after the server has answered, so it is waited for
        // as well as the store.
        Host.idleUntil { profile.find<TextView>(R.id.profile_birthday).text.toString() == "2020-03-09" }
    }

    /** A small picture file as the picker or the cropper leaves it. */
    private fun picture(file: File): Uri {
        file.parentFile!!.mkdirs()
        // A real 40 by 40 PNG is written so anything that decodes or uploads the file finds a
        // valid image; use closes the stream even if compress throws.
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Answers the picker with a picture, then the cropper with its output, as the user does. */
    private fun pickAndCrop(screen: Activity) {
        // Takes the picker launch that the earlier click started; its intent is given back to
        // receiveResult so the result reaches the request that asked for it.
        val picker = shadowOf(screen).nextStartedActivityForResult
        val picked = arrayListOf(picture(File(app.cacheDir, "picked.png")))
        // The picked file goes back under Matisse's selection extra, which is where the screen
        // reads it; answering the picker starts the cropper.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, picked))
        val crop = shadowOf(screen).nextStartedActivityForResult
        // The cropper is expected to write to the URI in EXTRA_OUTPUT, so the test writes a
        // picture to that path itself before answering OK; a missing extra or path fails on the
        // assertions.
        picture(File(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!))
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
    }

    @Test
    fun uploadingTheGraduationIdPhotoThenDeletingIt() {
        Host.signIn("13800000001", "password1")
        // Granting the permission up front lets the screen go straight to the picker without
        // asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val upload = start(IdPhotoActivity::class.java)
        upload.find<View>(R.id.tv_upload).performClick()
        pickAndCrop(upload)
        // The upload screen finishes once the upload has been saved, so this wait also waits for
        // the server.
        Host.idleUntil { upload.isFinishing }
        val url = "${store.entity("1601")["idPhotoUrl"]}"
        // The part of the URL after "/files/" is the key of the stored object, so the uploaded
        // bytes must be in the store, not just the URL on the entity.
        assertTrue(store.`object`(url.substringAfter("/files/")) != null)

        val update = start(UpdateIdPhotoActivity::class.java, Intent(app, UpdateIdPhotoActivity::class.java).putExtra("idPhotoUrl", url))
        // Deleting goes through the menu item and then the positive button of the confirmation
        // AlertDialog.
        shadowOf(update).clickMenuItem(R.id.delete_photo)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idleUntil { update.isFinishing }
        // The photo URL on entity 1601 is gone once the screen has finished.
        assertEquals(null, store.entity("1601")["idPhotoUrl"])
    }

    @Test
    fun pickingAndCroppingANewAvatarUploadsItForTheChild() {
        Host.signIn("13800000001", "password1")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val avatar = start(AvatarActivity::class.java)
        shadowOf(avatar).clickMenuItem(R.id.choose_album)
        pickAndCrop(avatar)
        // The avatar screen reports RESULT_OK only after the upload, so this also waits for the
        // store to change.
        Host.idleUntil { shadowOf(avatar).resultCode == Activity.RESULT_OK }
        // The stored URL is checked to end in ".jpg" even though the files written by picture are
        // PNG.
        assertTrue("${store.entity("1501")["avatarUrl"]}".endsWith(".jpg"))
        assertTrue(store.`object`("${store.entity("1501")["avatarUrl"]}".substringAfter("/files/")) != null)
    }

    @Test
    fun theForcedBirthdayEntryCannotBeLeftWithBackAndSavesTheBirthday() {
        Host.signIn("13800000001", "password1")
        val screen = start(SetBirthdayActivity::class.java)
        // Back must be ignored: the screen stays open until a birthday is saved.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        // Month 0 is January, so this is 2 January 2020; startsWith allows the stored value to
        // carry more after the date.
        screen.find<DatePicker>(R.id.birthday_picker).updateDate(2020, 0, 2)
        screen.find<View>(R.id.birthday_confirm_txt).performClick()
        Host.idleUntil { screen.isFinishing }
        assertTrue("${store.entity("1501")["birthday"]}".startsWith("2020-01-02"))
    }

    @Test
    fun theMineTabsEntriesOpenTheirScreens() {
        Host.signIn("13800000001", "password1")
        val mine = mineTab()
        tap(mine, app.getString(R.string.mine_medal))
        // Web entries start a page whose address is the server's base URL plus a path, passed in
        // the "url" extra.
        assertEquals(StandInServer.start() + "h5/doc/my_medal", Host.nextStarted().getStringExtra("url"))
        tap(mine, app.getString(R.string.mine_invite))
        assertEquals(FamilyMemberActivity::class.java.name, startedClass())
        tap(mine, app.getString(R.string.mine_access_control))
        assertEquals(AccessCardsActivity::class.java.name, startedClass())
        tap(mine, app.getString(R.string.mine_coupon))
        assertEquals("com.obviro.parent.ui.book.buy.YouZanActivity", startedClass())
        // the album order list: the page of the server's ALBUM_ORDERS_URL_V1 document
        Host.idleUntil { Host.prefs().getString("KID_ORDER_LIST_URL", "") != "" }
        tap(mine, app.getString(R.string.album_order_list))
        assertEquals(StandInServer.start() + "h5/doc/album_orders_url_v1", Host.nextStarted().getStringExtra("url"))
        Host.idleUntil { Host.prefs().getString("HELP_CENTER_URL", "") != "" }
        tap(mine, app.getString(R.string.help_center))
        assertEquals(StandInServer.start() + "h5/doc/guardian_help_center", Host.nextStarted().getStringExtra("url"))
    }

    /** Taps the row that shows the text, as a finger on it does. */
    private fun tap(root: View, text: String) {
        // A depth-first search that returns the first TextView, in child order, whose text equals
        // the words.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root)!!
        // Rows often put their click listener on a container, so the walk goes up to the nearest
        // view that has one; if no ancestor has one, the cast of a non-View parent fails the test.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun genderHobbiesAndTheNewProfileSwitchChangeTheServer() {
        Host.signIn("13800000001", "password1")
        val profile = start(ProfileActivity::class.java)
        profile.find<View>(R.id.profile_sex_layout).performClick()
        // The gender choice is a dialog whose rows are found by their words, like any other view.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.female))
        Host.idleUntil { store.entity("1501")["gender"] == "FEMALE" }

        profile.find<View>(R.id.profile_hobby_layout).performClick()
        val hobbies = ShadowDialog.getLatestDialog()
        hobbies.find<EditText>(R.id.dialog_hobby_create).setText("游泳")
        hobbies.find<View>(R.id.dialog_hobby_create_confirm).performClick()
        // Waits until the dialog's list shows five hobbies, the new one among them, which means
        // the create call has answered.
        Host.idleUntil { hobbies.find<RecyclerView>(R.id.dialog_hobby_list).adapter!!.itemCount == 5 }
        val swimming = store.first("ChildHobby", "name", "游泳")
        // isSelected holds a list of ids, so its printed form is "[1501]" when only that id has
        // chosen the hobby.
        assertEquals("[1501]", "${swimming["isSelected"]}")
        // Five are chosen at most: with five chosen, another one is not created.
        tap(hobbies.window!!.decorView, "唱歌")
        tap(hobbies.window!!.decorView, "跳舞")
        hobbies.find<EditText>(R.id.dialog_hobby_create).setText("下棋")
        hobbies.find<View>(R.id.dialog_hobby_create_confirm).performClick()
        // Waits for the limit toast that the refused create shows.
        toast("最多选择5个爱好")
        // store.first returns null when no ChildHobby has that name, so nothing was created.
        assertEquals(null, store.first("ChildHobby", "name", "下棋"))
        // The new hobby comes first and chosen; a tap leaves it out again.
        tap(hobbies.window!!.decorView, "唱歌")
        tap(hobbies.window!!.decorView, "跳舞")
        tap(hobbies.window!!.decorView, "游泳")
        hobbies.find<View>(R.id.dialog_hobby_confirm).performClick()
        // swimming is the store's own live map, so it shows the saved change without being fetched
        // again.
        Host.idleUntil { "${swimming["isSelected"]}" == "[]" }
        // Entity 1701 stays chosen after the save.
        assertEquals("[1501]", "${store.entity("1701")["isSelected"]}")

        // The switch row is shown only after its data has loaded; clicking it earlier would have
        // no effect to wait for.
        Host.idleUntil { profile.find<View>(R.id.profile_new_version_layout).visibility == View.VISIBLE }
        profile.find<View>(R.id.profile_new_version_switch).performClick()
        Host.idleUntil { store.entity("1501")["showNewProfile"] == true }
    }

    @Test
    fun aFingerOnTheInvitationsOpenLetterWordsOnMainOpensTheLetter() {
        Host.signIn("13800000001", "password1")
        val main = start(MainActivity::class.java, MainActivity.newIntent(app))
        // Main opens a dialog fragment on its own after sign-in; the test waits for it to be
        // added.
        Host.idleUntil { main.supportFragmentManager.fragments.any { it is DialogFragment } }
        val letter = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first().requireDialog().window!!.decorView
        // Idling lets the dialog lay out, so the words have a real position and size to aim the
        // touch at.
        shadowOf(Looper.getMainLooper()).idle()
        // Unlike tap, this search keeps the last match rather than the first.
        var words: View? = null
        fun find(view: View) {
            if (view is TextView && view.text.toString() == app.getString(R.string.open_invite_letter)) words = view
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        find(letter)
        // The touch is aimed at the middle of the words in window coordinates and dispatched to
        // the dialog's root, so it goes through the hierarchy's hit testing; a view lying over the
        // words would take it instead.
        val at = IntArray(2).also { words!!.getLocationInWindow(it) }
        val x = at[0] + words!!.width / 2f
        val y = at[1] + words!!.height / 2f
        // A DOWN at time 0 and an UP at time 10 at the same point make one tap.
        letter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        letter.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals("com.obviro.parent.ui.inviteshare.InviteShareActivity", startedClass())
    }

    @Test
    fun switchingToTheSecondChildReloadsMainForIt() {
        Host.signIn("13800000001", "password1")
        val switch = tapAndOpen<SwitchBabyActivity>(mineTab(), R.string.mine_switch_baby)
        // Position 1 is the second child; row waits until the list holds at least two.
        row(switch.find(R.id.baby_list), 2, 1).performClick()
        assertEquals("com.obviro.parent.ui.main.MainActivity", startedClass())
        // The new child's ids and name are already in preferences when the click returns, before
        // the server has answered.
        assertEquals("1603", Host.prefs().getString("studentId", ""))
        assertEquals("小亮", Host.prefs().getString("currentChildName", ""))
        // The server's record of the logged-in child and the screen's finish both come after the
        // server answers, so they are waited for together.
        Host.idleUntil { store.entity("1401")["loggedInChildId"] == "1503" && switch.isFinishing }
    }

    @Test
    fun theFirstVisitsGuideLeavesTheSwitchChildButtonUncovered() {
        Host.signIn("13800000001", "password1")
        val button = mineTab().findViewById<View>(R.id.mine_switch_baby)!!
        // Idling lets the first-visit guide be added and laid out, so it has a size to draw at.
        shadowOf(Looper.getMainLooper()).idle()
        val content = button.rootView.findViewById<ViewGroup>(android.R.id.content)!!
        // The guide is taken as the last child of the content view, the one drawn above the rest.
        val guide = content.getChildAt(content.childCount - 1)
        // The guide is drawn into a bitmap canvas; Robolectric's canvas shadow records the last
        // round rect drawn.
        val canvas = Canvas(Bitmap.createBitmap(guide.width, guide.height, Bitmap.Config.ARGB_8888))
        guide.draw(canvas)
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        val from = IntArray(2).also { guide.getLocationInWindow(it) }
        // The button's bounds in the guide's own coordinates. Example: button at window (100, 200)
        // and guide at (0, 50) gives left 100, top 150.
        val left = (at[0] - from[0]).toFloat()
        val top = (at[1] - from[1]).toFloat()
        // Checks the button has a width, so the rect comparison is not met by an empty rect.
        assertTrue(button.width > 0)
        assertEquals(RectF(left, top, left + button.width, top + button.height), shadowOf(canvas).lastDrawnRoundRect.rect)
    }

    @Test
    fun childrenWhoCannotBeSwitchedToComeAfterTheTitleRow() {
        Host.signIn("13800000001", "password1")
        @Suppress("UNCHECKED_CAST")
        (store.entity("1603")["afterGraduationInfo"] as MutableMap<String, Any?>)["canLogin"] = false
        val list = start(SwitchBabyActivity::class.java).find<RecyclerView>(R.id.baby_list)
        val unavailable = row(list, 3, 2)
        // The view types [1, 0, 1] put a type 0 row at position 1, with the child that cannot be
        // switched to at position 2, after it.
        assertEquals(listOf(1, 0, 1), (0..2).map { list.adapter!!.getItemViewType(it) })
        unavailable.performClick()
        toast(app.getString(R.string.can_not_login_contact_service))
    }

    @Test
    fun changingThePasswordWithTheOldOneThenLoggingInWithTheNewOne() {
        Host.signIn("13800000001", "password1")
        // Goes the way a user does: Mine, settings, account security, change password, then verify
        // by old password.
        val setting = tapAndOpen<Activity>(mineTab(), R.string.mine_setting)
        val secure = tapAndOpen<Activity>(setting.window.decorView, R.string.account_secure)
        val choose = tapAndOpen<Activity>(secure.window.decorView, R.string.update_password)
        val screen = tapAndOpen<Activity>(choose.window.decorView, R.string.password_verify)
        assertEquals(UpdatePasswordActivity::class.java, screen.javaClass)
        type(screen, R.id.et_input_old_password, "password1")
        type(screen, R.id.et_input_new_password, "password9")
        screen.find<View>(R.id.btn_ok).performClick()
        // The result screen has started and the store already holds the new password, so both are
        // checked at once without waiting.
        assertEquals("com.obviro.parent.ui.account.UpdateResultActivity", startedClass())
        assertEquals("password9", store.entity("1401")["password"])
        // Signing in again with the new password must succeed and leave isLogin set.
        Host.signIn("13800000001", "password9")
        assertTrue(Host.prefs().getBoolean("isLogin", false))
    }

    @Test
    fun aTooShortNewPasswordOrAWrongOldOneShowsTheCodesMessage() {
        Host.signIn("13800000001", "password1")
        val screen = start(UpdatePasswordActivity::class.java)
        type(screen, R.id.et_input_old_password, "password1")
        // "pass9" has five letters, below the eight the message asks for.
        type(screen, R.id.et_input_new_password, "pass9")
        screen.find<View>(R.id.btn_ok).performClick()
        toast(app.getString(R.string.password_length_not_less_than_8))
        type(screen, R.id.et_input_old_password, "password8")
        type(screen, R.id.et_input_new_password, "password9")
        screen.find<View>(R.id.btn_ok).performClick()
        toast(app.getString(R.string.old_password_error))
        // Neither refused attempt changed the stored password.
        assertEquals("password1", store.entity("1401")["password"])
    }

    @Test
    fun resettingThePasswordWithAnSmsCode() {
        Host.signIn("13800000001", "password1")
        start(AccountSecureActivity::class.java).find<View>(R.id.layout_update_password).performClick()
        open<Activity>(Host.nextStarted()).find<View>(R.id.layout_sms_verify).performClick()
        val code = open<Activity>(Host.nextStarted())
        // The server records the code it sends, so the test can type the same code the user would
        // get.
        Host.idleUntil { store.lastSmsCode("13800000001") != null }
        // The sent message shows the phone number masked as "138****0001".
        assertTrue(Host.texts(code.window.decorView).contains(app.getString(R.string.sms_code_send_success, "138****0001")))
        type(code, R.id.et_input_sms_code, store.lastSmsCode("13800000001"))
        Host.click(code.window.decorView, app.getString(R.string.next_step))
        val password = open<Activity>(Host.nextStarted())
        type(password, R.id.et_input_new_password, "password7")
        Host.click(password.window.decorView, app.getString(R.string.confirm))
        assertEquals("com.obviro.parent.ui.account.UpdateResultActivity", startedClass())
        assertEquals("password7", store.entity("1401")["password"])
    }

    @Test
    fun changingThePhoneNumberAfterCheckingThePassword() {
        Host.signIn("13800000001", "password1")
        start(AccountSecureActivity::class.java).find<View>(R.id.layout_update_number).performClick()
        open<Activity>(Host.nextStarted()).find<View>(R.id.layout_password_verify).performClick()
        val verify = open<Activity>(Host.nextStarted())
        type(verify, R.id.et_input_old_password, "password1")
        verify.find<View>(R.id.btn_ok).performClick()
        val number = open<Activity>(Host.nextStarted())
        type(number, R.id.et_input_number, "13800000008")
        // The code is requested for the new number, and it is that number's code that is typed
        // below.
        number.find<View>(R.id.btn_get_code).performClick()
        Host.idleUntil { store.lastSmsCode("13800000008") != null }
        type(number, R.id.et_input_sms_code, store.lastSmsCode("13800000008"))
        number.find<View>(R.id.btn_ok).performClick()
        val result = open<Activity>(Host.nextStarted())
        assertEquals("13800000008", store.entity("1401")["phone"])
        assertEquals(app.getString(R.string.update_number_success), result.find<TextView>(R.id.tv_result).text.toString())
        result.find<View>(R.id.btn_ok).performClick()
        // After the number changes, the result screen's button leads back to entering a number.
        assertEquals("com.obviro.parent.ui.login.InputNumberActivity", startedClass())
    }

    @Test
    fun switchingAiPhotoSearchOnChangesTheServer() {
        Host.signIn("13800000001", "password1")
        val ai = start(AiSettingActivity::class.java)
        ai.find<View>(R.id.iv_switch).performClick()
        // The switch's words change only after the server has answered.
        Host.idleUntil { ai.find<TextView>(R.id.tv_switch).text == app.getString(R.string.open_ai) }
        assertEquals(true, store.entity("1601")["openAiSearch"])
    }

    @Test
    fun deletingTheAccountThenRevokingItWithinTheFourteenDays() {
        Host.signIn("13800000001", "password1")
        val setting = tapAndOpen<Activity>(mineTab(), R.string.mine_setting)
        val secure = tapAndOpen<Activity>(setting.window.decorView, R.string.account_secure)
        tap(secure.window.decorView, app.getString(R.string.cancel_account))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val applied = open<Activity>(Host.nextStarted())
        assertEquals(app.getString(R.string.applied_for_unregister), applied.find<TextView>(R.id.tv_title).text.toString())
        // The deletion request is recorded on entity 1501 under the key "1401".
        assertEquals("IN_PROGRESS", cancellation()["status"])
        applied.find<View>(R.id.tv_action).performClick()
        assertEquals("com.obviro.parent.ui.login.InputNumberActivity", startedClass())

        // Signing in again, after a logout that forgot the child, brings the pending deletion with the child; the screen offers the revoke.
        com.obviro.library.utils.PreferenceUtil.logout()
        Host.signIn("13800000001", "password1")
        start(AccountSecureActivity::class.java).find<View>(R.id.layout_cancel_account).performClick()
        val pending = open<Activity>(Host.nextStarted())
        assertEquals(app.getString(R.string.revoke_account_register), pending.find<TextView>(R.id.tv_action).text.toString())
        pending.find<View>(R.id.tv_action).performClick()
        Host.idleUntil { pending.isFinishing }
        // cancellation returns an empty map once the entry is gone, so the status reads as null.
        assertEquals(null, cancellation()["status"])
    }

    /**
     * Reads entity 1501's accountCancellation map and returns the entry under "1401", or an empty
     * map when that entry is absent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cancellation(): Map<String, Any?> =
        (store.entity("1501")["accountCancellation"] as Map<String, Any?>)["1401"] as Map<String, Any?>? ?: emptyMap()

    /** The family member screen's list rows as the server lists them, once the phone is among them. */
    private fun members(screen: FamilyMemberActivity, phone: String): List<GuardiansQuery.Guardian> {
        val list = screen.find<RecyclerView>(R.id.rv_activity_member)
        // Waits until the adapter is set and its items include the phone; a null adapter or items
        // count as not yet.
        Host.idleUntil { (list.adapter as FamilyMemberAdapter?)?.currentItems?.any { it.phone() == phone } == true }
        return (list.adapter as FamilyMemberAdapter).currentItems
    }

    /** The visible buttons of a family member's screen, by their words. */
    private fun shownButtons(info: Activity) = listOf(R.id.family_send_invite, R.id.family_cancel_invite, R.id.family_remove)
        .map { info.find<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    @Test
    fun invitingAFamilyMemberByPhoneThenCancellingTheInvitation() {
        Host.signIn("13800000001", "password1")
        val family = start(FamilyMemberActivity::class.java)
        Host.click(family.window.decorView, app.getString(R.string.invite_family))
        val invite = open<FragmentActivity>(Host.nextStarted())
        invite.find<View>(R.id.et_relation_activity_invite).performClick()
        val roles = dialogView(invite, "role").findViewById<RecyclerView>(R.id.rv_select_role)!!
        // The role's index in the role_list array is also its row position, so row waits for
        // grandpa + 1 items before binding it.
        val grandpa = app.resources.getStringArray(R.array.role_list).indexOf("爷爷")
        row(roles, grandpa + 1, grandpa).findViewById<View>(R.id.item_select_role)!!.performClick()
        Host.idleUntil { invite.find<TextView>(R.id.et_relation_activity_invite).text.toString() == "爷爷" }
        type(invite, R.id.et_phone_activity_invite, "13800000003") // 小红妈妈, a member of 小红's family
        Host.click(invite.window.decorView, app.getString(R.string.send_invite))
        // Waits for the can_not_share_we_chat toast, which shows once the invitation has been
        // sent.
        toast(app.getString(R.string.can_not_share_we_chat))

        members(family, "13800000003")
        Host.click(family.window.decorView, "13800000003")
        val info = open<FragmentActivity>(Host.nextStarted())
        // A member whose invitation is still pending shows send and cancel, but no remove.
        assertEquals(listOf(app.getString(R.string.send_invite), app.getString(R.string.cancel_invite)), shownButtons(info))
        val guardianId = store.first("Guardian", "phone", "13800000003")!!["id"]
        Host.click(info.window.decorView, app.getString(R.string.cancel_invite))
        val question = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.is_delete_invite, "爷爷"), question.find<TextView>(R.id.dialog_content).text.toString())
        Host.click(question.window!!.decorView, app.getString(R.string.confirm_on))
        toast(app.getString(R.string.delete_success))
        // invitationStatus is kept per child id; only the entry for "1501" becomes CANCEL.
        assertEquals("CANCEL", (store.entity("$guardianId")["invitationStatus"] as Map<*, *>)["1501"])
        Host.idleUntil { (family.find<RecyclerView>(R.id.rv_activity_member).adapter as FamilyMemberAdapter).currentItems.none { it.phone() == "13800000003" } }
        // the invitation was to 小明 alone: 小红's family, as its screen loads it, still has her as a member
        var theirs: GuardiansQuery.Data? = null
        // Loads family 1502's guardians through the model itself, to check that cancelling for one
        // child left that family's membership as it was.
        InviteModel.getAllGuardians("1502").subscribe { theirs = it }
        Host.idleUntil { theirs != null }
        assertEquals(InvitationStatusEnum.SUCCESS, theirs!!.guardians()!!.first { it.phone() == "13800000003" }.invitationStatus())
    }

    @Test
    fun changingAFamilyMembersRoleThenRemovingThem() {
        Host.signIn("13800000001", "password1")
        val family = start(FamilyMemberActivity::class.java)
        members(family, "13800000002")
        // The family's only admin may not make herself a normal member.
        Host.click(family.window.decorView, "13800000001")
        // Tapping the role words opens the authority screen, which is opened in turn.
        Host.click(open<Activity>(Host.nextStarted()).window.decorView, app.getString(R.string.admin))
        val own = open<Activity>(Host.nextStarted())
        Host.click(own.window.decorView, app.getString(R.string.normal_family))
        Host.click(own.window.decorView, app.getString(R.string.save))
        Host.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.confirm))
        // The refusal comes back as a dialog, so the wait is on the latest dialog's content text.
        Host.idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_content)?.text?.toString() == app.getString(R.string.update_auth_only_admin_error) }
        assertEquals("ADMIN", (store.entity("1401")["authRole"] as Map<*, *>)["1501"])

        Host.click(family.window.decorView, "13800000002")
        val info = open<FragmentActivity>(Host.nextStarted())
        // A member who has accepted shows only remove.
        assertEquals(listOf(app.getString(R.string.remove)), shownButtons(info))
        Host.click(info.window.decorView, app.getString(R.string.father))
        val roles = dialogView(info, "role").findViewById<RecyclerView>(R.id.rv_select_role)!!
        val grandpa = app.resources.getStringArray(R.array.role_list).indexOf(app.getString(R.string.grandfather))
        row(roles, grandpa + 1, grandpa).findViewById<View>(R.id.item_select_role)!!.performClick()
        Host.idleUntil { info.find<TextView>(R.id.family_role).text == app.getString(R.string.grandfather) }
        // The new role is saved on entity 1501, keyed by the member's id "1402".
        assertEquals(app.getString(R.string.grandfather), (store.entity("1501")["role"] as Map<*, *>)["1402"])

        Host.click(info.window.decorView, app.getString(R.string.normal_family))
        val authority = open<Activity>(Host.nextStarted())
        Host.click(authority.window.decorView, app.getString(R.string.admin))
        Host.click(authority.window.decorView, app.getString(R.string.save))
        // The authority screen finishes once the save has answered, so the store can be checked
        // right after.
        Host.idleUntil { authority.isFinishing }
        assertEquals("ADMIN", (store.entity("1402")["authRole"] as Map<*, *>)["1501"])

        Host.click(info.window.decorView, app.getString(R.string.remove))
        val question = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.is_delete_invite, app.getString(R.string.grandfather)), question.find<TextView>(R.id.dialog_content).text.toString())
        Host.click(question.window!!.decorView, app.getString(R.string.confirm_on))
        Host.idleUntil { info.isFinishing }
        // Removing the member leaves entity 1402 with an empty children list.
        assertEquals(emptyList<Any>(), store.entity("1402")["children"])
    }

    @Test
    fun logoutReturnsToInputNumberAndClearsTheSession() {
        Host.signIn("13800000001", "password1")
        // The token is kept from before logout so the server's handling of it can be checked at
        // the end.
        val token = UserManager.getUserToken()
        val mine = mineTab()
        assertEquals("小明", mine.findViewById<TextView>(R.id.mine_name)!!.text.toString())
        val setting = tapAndOpen<Activity>(mine, R.string.mine_setting)
        tap(setting.window.decorView, app.getString(R.string.logout))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.confirm))
        assertEquals("com.obviro.parent.ui.login.InputNumberActivity", startedClass())
        // the session is cleared once the IM and server logouts have answered
        Host.idleUntil { Host.prefs().getString("kong", "") == "" }
        assertFalse(Host.prefs().getBoolean("isLogin", false))
        // The request goes straight to the server with java.net.http, not through the app, so the
        // 401 shows the server itself no longer accepts the old token.
        val old = HttpRequest.newBuilder(URI.create(StandInServer.start() + "auth/guardian/invitations")).header("Authorization", "Bearer $token").build()
        assertEquals(401, HttpClient.newHttpClient().send(old, HttpResponse.BodyHandlers.discarding()).statusCode())
    }

    @Test
    fun settingsClearTheCacheAndTenTitleTapsWithinTenSecondsFlipTheCertificatePinningSwitch() {
        Host.signIn("13800000001", "password1")
        val setting = start(SettingActivity::class.java)
        setting.find<View>(R.id.layout_clear_cache).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.confirm))
        toast(app.getString(R.string.clear_success))
        val title = setting.find<View>(R.id.tv_title)
        // Moves the clock forward eleven seconds before the taps, so any time recorded when the
        // screen opened lies more than ten seconds back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Nine taps are not enough: the switch is still off after them, and the tenth tap flips
        // it.
        repeat(9) { title.performClick() }
        assertFalse(UserConfig.isCpClose())
        title.performClick()
        toast(app.getString(R.string.restart_app))
        assertTrue(UserConfig.isCpClose())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aGraduatedChildsVipExpiryShowsOnMineAndLeadsToRenewal() {
        Host.signIn("13800000001", "password1")
        // The graduation fields are set before Main opens so the Mine tab loads them with the rest
        // of its data.
        store.entity("1201")["graduationStatusWithoutVip"] = "GRADUATED_THIS_YEAR"
        (store.entity("1201")["graduationStatus"] as MutableMap<String, Any?>)["1501"] = "GRADUATED_THIS_YEAR"
        // The Vip record of student 1601 is given 30 remaining days and its texts, which the tab
        // and the renewal screen then show.
        store.first("Vip", "student", "1601").putAll(mapOf("isVip" to true, "remainingDays" to 30, "btnTip" to "续费", "expireTip" to "会员30天后到期"))
        val main = start(MainActivity::class.java, MainActivity.newIntent(app, MainActivity.TAB_MINE))
        Host.idleUntil { main.find<TextView>(R.id.tv_vip_expire_day).text.toString() == "30" }
        assertEquals(View.VISIBLE, main.find<View>(R.id.fl_graduation).visibility)
        // The renew words are searched for only inside fl_vip, so a match elsewhere on the tab is
        // not tapped.
        val renewal = tapAndOpen<Activity>(main.find(R.id.fl_vip), R.string.vip_renew)
        Host.idleUntil { renewal.find<TextView>(R.id.tv_expire_tips).text == "会员30天后到期" }
    }

    @Test
    fun theRenewalScreenShowsTheVipExpiryAndStaysUnpaid() {
        Host.signIn("13800000001", "password1")
        val renewal = start(RenewalActivity::class.java)
        Host.idleUntil { renewal.find<TextView>(R.id.tv_expire_tips).text == "会员未开通" }
        assertEquals("1年", renewal.find<TextView>(R.id.tv_sku_0_duration).text.toString())
        // Only some sku blocks are shown; ll_sku_2 stays hidden.
        assertEquals(View.GONE, renewal.find<View>(R.id.ll_sku_2).visibility)
        renewal.find<View>(R.id.ll_sku_0).performClick()
        val shop = Host.nextStarted()
        // Choosing the first sku opens the shop page for that VIP plan at the server's base URL.
        assertEquals(StandInServer.start() + "h5/shop/vip/1", shop.getStringExtra("url"))
        open<Activity>(shop)
        // A renewal screen opened after the shop still shows that VIP is not open, since nothing
        // was paid.
        val again = start(RenewalActivity::class.java)
        Host.idleUntil { again.find<TextView>(R.id.tv_expire_tips).text == "会员未开通" }
    }

    @Test
    fun aNameAtItsLengthTakesNoMoreLetters_andKeepsWhatIsTyped() {
        Host.signIn("13800000001", "password1")
        val profile = tapAndOpen<ProfileActivity>(mineTab(), R.string.edit)
        tap(profile.window.decorView, app.getString(R.string.profile_name_label))
        val name = ShadowDialog.getLatestDialog().find<EditText>(R.id.dialog_name_edit)
        // These 20 letters fill the name to its length, so any letter added after them is refused.
        name.setText("Maximilianchristophe")
        // a longer paste at the end adds nothing
        name.text.insert(20, "Alexanderfrederickjohn")
        assertEquals("Maximilianchristophe", name.text.toString())
        // a keyboard that composes the name as one word and takes one more letter leaves it as it was
        val keyboard = name.onCreateInputConnection(EditorInfo())!!
        // The keyboard marks all 20 letters as the word being composed, then replaces that word
        // with 21 letters; the whole change is refused rather than cut short.
        keyboard.setComposingRegion(0, 20)
        keyboard.setComposingText("Maximilianchristopher", 1)
        assertEquals("Maximilianchristophe", name.text.toString())
    }
}
