/*
 * Runs the main screen: a five-slot bottom bar whose middle slot opens the publish menu instead of
 * a page, and one fragment per page, created on first visit and then shown or hidden in one
 * container. An intent picks the tab and may carry a push message. Bus events can switch tabs, set
 * badges or swap the home icon. Repeat taps on the current tab pass through MainActivityHandler to
 * become single or double re-select events. Presenter requests fire at creation, and the
 * MainContract.View callbacks store the results, log in to IM or open the invitation dialog.
 */
package com.obviro.parent.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.api.ClazzGraduationInfoQuery
import com.obviro.library.api.Config
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.HomePopupWindow
import com.obviro.library.api.MailboxUnreadQuery
import com.obviro.library.api.OrderQuery
import com.obviro.library.api.ShareInvitationQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.TabEntity
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityMainBinding
import com.obviro.parent.databinding.DialogAlbumRedeemBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.push.PushMessage
import com.obviro.parent.push.ReceivePushService
import com.obviro.parent.ui.chat.RecentChatFragment
import com.obviro.parent.ui.chat.client.ChatOperationCallback
import com.obviro.parent.ui.growupbook.GrowUpBookFragment
import com.obviro.parent.ui.home.HomeFragment
import com.obviro.parent.ui.mine.MineFragment
import com.obviro.parent.ui.publish.PublishListPopupWindow
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * The main screen: the bottom tabs (home 0, chat 1, the publish button 2, growth book 3, mine 4),
 * push routing, the share-invitation dialog, the redeem card's saving, the IM account, the YouZan
 * safe code and the keyboard state for the home tab.
 */
class MainActivity : BaseActivity(), MainContract.View {

    private lateinit var binding: ActivityMainBinding
    /**
     * MainPresenterProvider is an object with invoke, so this call builds one new MainPresenter
     * for this screen; attachView in onCreate and detachView in onDestroy bound its use.
     */
    private val presenter: MainPresenter = MainPresenterProvider()
    /**
     * Tells a single re-tap from a double one: a pending message 1 means a re-tap happened within
     * the last RESELECT_WINDOW_MILLIS.
     */
    private val reselectHandler = MainActivityHandler()
    /**
     * Pages keyed by tab id, not bar position; filled lazily by selectTab and, after recreation,
     * from the fragment manager by their tags, so restored pages are reused rather than added
     * twice.
     */
    private val fragments = HashMap<Int, Fragment>()
    private val tabEntities = ArrayList<CustomTabEntity>()
    /**
     * Starts at -1, a value no tab has, so the first selectTab call is never skipped as a repeat.
     */
    private var currentTab = -1
    /**
     * True while the home slot shows the back-to-top icon; only then does re-tapping home post
     * HomeListBackToTop.
     */
    private var showHomeTopIcon = false
    /**
     * Today's habit count from the ShowHabitCount event, passed to the publish menu; 0 until that
     * event arrives.
     */
    private var habitCount = 0

    /**
     * Written only by the insets listener and only when the value changes, so observers of
     * imeVisibility get one update per keyboard change.
     */
    private val mImeVisibility = MutableLiveData(false)
    val imeVisibility: LiveData<Boolean> get() = mImeVisibility

    /**
     * Public because NeedShowShareDialogListener clears it from the dialog's buttons; while true,
     * further invitations are dropped.
     */
    var needShowShareDialog = false
    /**
     * Set by RedeemImageCapture right before it calls saveRedeemImg, which reads it.
     */
    var redeemBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager already holds the pages, and picking them up by
        // tag keeps selectTab from adding a second copy; no tab2 fragment is ever added, so the
        // publish slot finds nothing.
        TAB_INDEXES.forEach { t -> supportFragmentManager.findFragmentByTag("tab$t")?.let { fragments[t] = it } }
        RxBus.get().register(this)
        // Attached before handleIntent, since selectTab may already ask the presenter for the chat
        // tab's unread count.
        presenter.attachView(this)
        // Paired with prepareToShowIme: the bar hidden there comes back only here, once an insets
        // pass reports the keyboard closed; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeShown = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (!imeShown) binding.tabLayoutMain.visibility = View.VISIBLE
            if (mImeVisibility.value != imeShown) mImeVisibility.value = imeShown
            insets
        }
        // The tab data must exist before handleIntent, because selectTab sets the bar's current
        // position.
        initTabs()
        handleIntent(intent)

        presenter.requestChildren(userId)
        presenter.requestDocuments()
        presenter.getIpAddress()
        presenter.requestNeedShowShare(studentId, childId)
        // An IM account is only requested while no accid is stored; loadCreateNimAccountResult
        // stores the new accid, so later launches skip this.
        if (nimAccid.isEmpty()) createNimAccount()
        if (!Config.IN_RELEASE_MODE) presenter.getYouzanRdSafeCode()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see this intent rather than the one that first
        // created the screen.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Only ever raises needRefreshClazzFeed; an intent without the flag leaves an earlier
        // request standing.
        if (intent.getBooleanExtra(EXTRA_NEED_REFRESH, false)) needRefreshClazzFeed = true
        // A missing tab extra means home; an unknown id, the publish slot or the tab already shown
        // leaves the page as it is.
        selectTab(intent.getIntExtra(EXTRA_TAB, TAB_HOME))
        // The push is routed once; a recreated screen must not open it again.
        val message = intent.getParcelableExtra<PushMessage>(EXTRA_MESSAGE) ?: return
        intent.removeExtra(EXTRA_MESSAGE)
        // prepareIntent may give null, in which case the push opens nothing beyond this screen.
        ReceivePushService.prepareIntent(message, this)?.let { startActivity(it) }
    }

    private fun initTabs() {
        // Entries must follow TAB_INDEXES order, since listener positions are mapped through it;
        // entry 0 is later swapped by ChangeHomeTabIcon.
        tabEntities.add(TabEntity(getString(R.string.tab_home), R.drawable.ic_tab_home_selected, R.drawable.ic_tab_home))
        tabEntities.add(TabEntity(getString(R.string.tab_chat), R.drawable.ic_tab_chat_selected, R.drawable.ic_tab_chat))
        // The publish slot has no title and the same blank icon in both states; publishMain takes
        // taps for it too.
        tabEntities.add(TabEntity("", R.drawable.ic_tab_blank, R.drawable.ic_tab_blank))
        tabEntities.add(TabEntity(getString(R.string.growth_book), R.drawable.ic_tab_book_selected, R.drawable.ic_tab_book))
        tabEntities.add(TabEntity(getString(R.string.tab_mine), R.drawable.ic_tab_mine_selected, R.drawable.ic_tab_mine))
        binding.tabLayout.setTabData(tabEntities)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                val tab = TAB_INDEXES[position]
                if (tab == TAB_PUBLISH) {
                    // The bar has already moved to the publish slot, so it is set back to the page
                    // that stays shown; currentTab does not change.
                    binding.tabLayout.currentTab = TAB_INDEXES.indexOf(currentTab)
                    showPublishMenu()
                } else {
                    selectTab(tab)
                }
            }

            override fun onTabReselect(position: Int) {
                val tab = TAB_INDEXES[position]
                // Back-to-top fires at once on every home re-tap in icon mode, apart from the
                // single-or-double timing below.
                if (tab == TAB_HOME && showHomeTopIcon) RxBus.get().post(CommonEvent(CommonEvent.HomeListBackToTop))
                // A second tap within the window is a double re-select (80049), else a single one (80048).
                if (reselectHandler.hasMessages(1)) {
                    reselectHandler.removeMessages(1)
                    reselectHandler.sendMessage(reselectHandler.obtainMessage(2, tab, 0))
                } else {
                    // Example: a re-tap at 0 ms queues message 1 for 300 ms; another at 200 ms
                    // finds it, removes it and sends message 2 at once, so only the double event
                    // fires. A re-tap after 300 ms finds nothing and starts a new window.
                    reselectHandler.sendMessageDelayed(reselectHandler.obtainMessage(1, tab, 0), RESELECT_WINDOW_MILLIS)
                }
            }
        })
        // The button over the middle slot opens the same menu as tapping the slot.
        binding.publishMain.setClick { showPublishMenu() }
    }

    /** The publish menu (write, photo, record, works show, habits with today's count) over the tab bar. */
    private fun showPublishMenu() = PublishListPopupWindow(this).apply { setHabitCount(habitCount) }.initPopupWindow(binding.publishMain)

    /**
     * Shows the page of a tab (0 home, 1 chat, 3 growth book, 4 mine); other values are ignored.
     */
    private fun selectTab(tab: Int) {
        val position = TAB_INDEXES.indexOf(tab)
        // Example: selectTab(2) or selectTab(7) returns at once, and so does selectTab(1) while
        // chat is shown, so no ChangeToHomeTab or unread request is repeated.
        if (position < 0 || tab == TAB_PUBLISH || tab == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        // All other known pages are hidden in the same transaction, whether created here or
        // restored by tag.
        fragments.filterKeys { it != tab }.values.forEach { transaction.hide(it) }
        val fragment = fragments[tab]
        // First visit: the page is made and added under the tag that onCreate uses to find it
        // after recreation.
        if (fragment == null) {
            // Only 0, 1, 3 and 4 get past the guard, so else builds the mine page.
            val created = when (tab) {
                TAB_HOME -> HomeFragment()
                TAB_CHAT -> RecentChatFragment()
                TAB_GROWTH_BOOK -> GrowUpBookFragment().apply { arguments = GrowUpBookFragment.prepareArgument(false) }
                else -> MineFragment()
            }
            fragments[tab] = created
            transaction.add(R.id.container_main, created, "tab$tab")
        } else {
            transaction.show(fragment)
        }
        // commitAllowingStateLoss does not throw when state is already saved, as when a bus event
        // or new intent arrives while the screen is stopped; such a switch can be lost if the
        // screen is then recreated.
        transaction.commitAllowingStateLoss()
        currentTab = tab
        // Keeps the bar in step when the switch came from an intent or event rather than a tap.
        binding.tabLayout.currentTab = position
        if (tab == TAB_HOME) RxBus.get().post(CommonEvent(CommonEvent.ChangeToHomeTab))
        // The unread count is refreshed each time chat is shown, and again in onResume while it
        // stays shown.
        if (tab == TAB_CHAT) presenter.getMailboxUnread(studentId)
    }

    override fun onResume() {
        super.onResume()
        if (currentTab == TAB_CHAT) presenter.getMailboxUnread(studentId)
    }

    /**
     * The home tab's comment input is about to open: the tab bar makes room until the keyboard
     * closes again.
     */
    fun prepareToShowIme() {
        // Shown again only by the insets listener in onCreate, once the keyboard is reported
        // closed.
        binding.tabLayoutMain.visibility = View.GONE
    }

    private fun createNimAccount() {
        // childJson is the JSON that onGuardianLoad stores; if it holds nothing Gson gives null,
        // and the role and avatar fall back to null and an empty string.
        val child = Gson().fromJson(childJson, ChildFragment::class.java)
        val extension = hashMapOf<String, Any?>(
            "role" to 2, "guardianId" to userId, "clazzId" to clazzId,
            "studentId" to studentId, "guardianRole" to child?.role()
        )
        // The display name joins the child's name and the user's role; the extension map goes in
        // as a JSON string in ex.
        presenter.createNimAccount(
            userId, childId,
            NimUserInfo(nimAccid, currentChildName + currentUserRole, child?.avatarUrl() ?: "", nimToken,
                ex = Gson().toJson(extension))
        )
    }

    override fun loadCreateNimAccountResult(token: String?, accid: String?) {
        // If either value is null or empty nothing is stored, so nimAccid stays empty and the next
        // onCreate asks for an account again.
        if (token.isNullOrEmpty() || accid.isNullOrEmpty()) return
        nimToken = token
        nimAccid = accid
        // Login success is announced on the bus as RefreshNimLoginStatus; on error the stored
        // token and accid are kept and nothing is shown.
        IMUserManager.loginIM(accid, token, object : ChatOperationCallback {
            override fun onSuccess() {
                RxBus.get().post(CommonEvent(CommonEvent.RefreshNimLoginStatus))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
            }
        })
    }

    override fun onIpAddress(data: String) {
        ipAddress = data
    }

    override fun onYouzanRdSafeCode(code: String?) {
        // Null or empty codes are ignored.
        if (!code.isNullOrEmpty()) IApplication.instance.initYouZan(code)
    }

    /**
     * Each document's address is kept under the preference key its readers use.
     */
    override fun setDocument(documents: ArrayList<DocumentsQuery.Document>) {
        documents.forEach { document ->
            val key = when (document.type()) {
                DocumentEnum.PUSHER_STUDENT_ATTENDANCE -> Preference.STUDENT_ATTENDANCE_PUSH
                DocumentEnum.GUARDIAN_HELP_CENTER -> Preference.HELP_CENTER_URL
                DocumentEnum.GROWTH_BOOK_GUIDE -> Preference.GROWTH_BOOK_GUIDE_TIP
                DocumentEnum.YOUZAN_ORDERS_URL -> Preference.YOUZAN_ORDER_LIST_URL
                DocumentEnum.ALBUM_ORDERS_URL_V1 -> Preference.KID_ORDER_LIST_URL
                DocumentEnum.DESCRIPTION_WHEN_STUDENT_HAS_BEEN_DELETED -> Preference.REMOVE_STUDENT_QUESTION
                DocumentEnum.PURCHASE_ALBUM_PRICE_EXPLAIN -> Preference.ALBUM_PRICE_EXPLAIN
                else -> document.type()?.rawValue() ?: return@forEach
            }
            // The delegated property writes to the preference on assignment; declaring it in the
            // loop binds each document to its own key.
            var url: String by Preference(key, "")
            // A null url is stored as an empty string, the same as the default.
            url = document.url() ?: ""
        }
    }

    override fun needShowShareDialog(invitation: ShareInvitationQuery.InvitationShare?) {
        // One invitation at a time: both of its buttons clear the flag.
        if (invitation == null || needShowShareDialog) return
        // Set before the dialog shows, so a second answer arriving meanwhile is dropped.
        needShowShareDialog = true
        // Back and outside taps are disabled, so only the dialog's close and open buttons dismiss
        // it and clear the flag.
        CustomDialogFragment.Builder.getInstance()
            .setResId(R.layout.dialog_share_invite).setNoTitle(true)
            .setCancelable(false).setCancelEnableOnTouchOutside(false)
            .setAnimationId(R.anim.dialog_enter_scale).setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(NeedShowShareDialogListener(invitation, this))
            .show(supportFragmentManager)
    }

    override fun onOrderInfo(data: OrderQuery.Data?) = Unit

    /**
     * Saves the redeem card that RedeemImageCapture drew.
     */
    @AfterPermissionGranted(SAVE_IMAGE_PERMISSIONS_CODE)
    fun saveRedeemImg() {
        // With permission, the held bitmap is saved and a toast shown only for a non-blank gallery
        // path; without it, EasyPermissions asks, and the AfterPermissionGranted annotation runs
        // this method again once every requested permission is granted.
        if (MediaPermissionUtils.canWriteSharedStorage(this)) {
            val bitmap = redeemBitmap ?: return
            if (FileUtils.saveImgToGallery(bitmap).isNotBlank()) {
                ToastUtils.toast(getString(R.string.save_redeem_code_success))
            }
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.request_write_pemission), SAVE_IMAGE_PERMISSIONS_CODE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Delivered on the main thread because most cases touch views or fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            // Non-Int data is ignored; an Int goes through selectTab's guard.
            CommonEvent.SetMainViewPagerCurrentPosition -> (event.data as? Int)?.let { selectTab(it) }
            CommonEvent.FinishMainActivityEvent -> finish()
            // Missing or non-Int data resets the count to 0.
            CommonEvent.ShowHabitCount -> habitCount = event.data as? Int ?: 0
            CommonEvent.RefreshHomeUnreadMsgCount -> {
                val count = event.data as? Int ?: 0
                // Position 0 is the home slot; a count of 0 or less hides its badge.
                if (count > 0) binding.tabLayout.showMsg(0, count) else binding.tabLayout.hideMsg(0)
            }
            CommonEvent.ChangeHomeTabIcon -> {
                // Only a Boolean true turns the icon on; any other data turns it off.
                showHomeTopIcon = event.data == true
                tabEntities[0] = if (showHomeTopIcon) {
                    TabEntity(getString(R.string.tab_top), R.drawable.ic_tab_top, R.drawable.ic_tab_top)
                } else {
                    TabEntity(getString(R.string.tab_home), R.drawable.ic_tab_home_selected, R.drawable.ic_tab_home)
                }
                // Resetting the tab data redraws the bar with the swapped first entry.
                binding.tabLayout.setTabData(tabEntities)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending re-select message so no bus event is posted after the screen is gone.
        reselectHandler.removeCallbacksAndMessages(null)
        RxBus.get().unRegister(this)
        presenter.detachView(this)
    }

    override fun showLoading() = Unit

    override fun dismissLoading() = Unit

    /**
     * The count is dropped if the chat page has not been created yet; missing data counts as 0.
     */
    override fun onMailboxUnread(data: MailboxUnreadQuery.Data?) {
        (fragments[TAB_CHAT] as? RecentChatFragment)?.setMailboxUnread(data?.mailboxUnread()?.totalCount() ?: 0)
    }

    override fun onPopupWindow(data: HomePopupWindow.PopupWindowDetail?) = Unit

    override fun onClazzGraduationInfo(data: ClazzGraduationInfoQuery.Data?) = Unit

    override fun loadInvitationsResult(result: JsonObject) = Unit

    override fun loadTermFeedGuideResult(isShow: Boolean) = Unit

    /**
     * The signed-in child as the server has it now: kept for the screens and handed to the home tab,
     * which checks its birthday and whether the student was removed; chat with the class's teachers
     * is open when the class has IM open.
     */
    override fun onGuardianLoad(data: GuardianQuery.Data) {
        // If no child of the guardian has the current childId, nothing is updated.
        val child = data.guardian()?.children()?.map { it.fragments().childFragment() }
            ?.firstOrNull { it.id() == childId } ?: return
        // This JSON is what createNimAccount parses later.
        childJson = Gson().toJson(child)
        // True only when the current student's class reports IM open; any missing link in the
        // chain gives false.
        imSwitchStatus = child.students()?.firstOrNull { it.id() == studentId }?.clazz()?.imOpen() == true
        (fragments[TAB_HOME] as? HomeFragment)?.setCurrentChild(child)
    }

    companion object {
        /**
         * Tab ids; each equals its position in TAB_INDEXES, yet the code converts through that
         * list, and initTabs, tabEntities[0] and showMsg(0) rely on the same order.
         */
        const val TAB_HOME = 0
        const val TAB_CHAT = 1
        const val TAB_PUBLISH = 2
        const val TAB_GROWTH_BOOK = 3
        const val TAB_MINE = 4
        /** The tab of each position of the bar. */
        private val TAB_INDEXES = listOf(TAB_HOME, TAB_CHAT, TAB_PUBLISH, TAB_GROWTH_BOOK, TAB_MINE)
        /**
         * How long a re-tap waits for a second one before counting as a single re-select.
         */
        private const val RESELECT_WINDOW_MILLIS = 300L
        private const val EXTRA_TAB = "tab"
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_NEED_REFRESH = "needRefresh"

        /**
         * Builds the intent handleIntent reads: tab, push message and refresh flag; it also
         * carries fromSplash.
         */
        fun newIntent(
            context: Context,
            tab: Int = TAB_HOME,
            message: PushMessage? = null,
            fromSplash: Boolean = false,
            needRefresh: Boolean = false
        ): Intent = Intent(context, MainActivity::class.java)
            .putExtra(EXTRA_TAB, tab)
            .putExtra(EXTRA_MESSAGE, message)
            .putExtra("fromSplash", fromSplash)
            .putExtra(EXTRA_NEED_REFRESH, needRefresh)

        /**
         * A null context does nothing; no push message is attached.
         */
        fun start(context: Context?, tab: Int = TAB_HOME, needRefresh: Boolean = false) {
            context?.startActivity(newIntent(context, tab, needRefresh = needRefresh))
        }
    }
}

/**
 * Each of these getters binds DialogAlbumRedeemBinding to the receiver again, so the receiver must
 * be the root of that dialog layout; binding fails when a required view is missing.
 */
internal val View.iv_close: ImageView
    get() {
        return DialogAlbumRedeemBinding.bind(this).ivClose
    }

internal val View.iv_logo: ImageView
    get() {
        return DialogAlbumRedeemBinding.bind(this).ivLogo
    }

internal val View.ll_picture: LinearLayout
    get() {
        return DialogAlbumRedeemBinding.bind(this).llPicture
    }

internal val View.tv_redeem_code: TextView
    get() {
        return DialogAlbumRedeemBinding.bind(this).tvRedeemCode
    }

internal val View.tv_redeem_expire: TextView
    get() {
        return DialogAlbumRedeemBinding.bind(this).tvRedeemExpire
    }

internal val View.tv_redeem_name: TextView
    get() {
        return DialogAlbumRedeemBinding.bind(this).tvRedeemName
    }

internal val View.tv_save_picture: TextView
    get() {
        return DialogAlbumRedeemBinding.bind(this).tvSavePicture
    }
