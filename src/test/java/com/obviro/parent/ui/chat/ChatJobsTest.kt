package com.obviro.parent.ui.chat

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.netease.nimlib.cloud.NimCloud
import com.netease.nimlib.cloud.NimDevice
import com.netease.nimlib.sdk.v2.message.V2NIMMessageCreator
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.obviro.library.base.ListResult
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.MailBean
import com.obviro.parent.R
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.start.Host
import com.obviro.parent.start.Host.idleUntil
import com.obviro.parent.start.Host.nextStarted
import com.obviro.parent.start.Host.open
import com.obviro.parent.ui.chat.client.ChatClient
import com.obviro.parent.ui.chat.client.ChatOperationCallback
import com.obviro.parent.ui.chat.client.P2PChatOptions
import com.obviro.parent.ui.chat.client.ParentChatP2PActivity
import com.obviro.parent.ui.chat.contactinfo.ContactInfoActivity
import com.obviro.parent.ui.chat.contactinfo.ContactType
import com.obviro.parent.ui.chat.contacts.ContactsActivity
import com.obviro.parent.ui.chat.mailbox.detail.MailReplyActivity
import com.obviro.parent.ui.chat.mailbox.edit.EditMailActivity
import com.obviro.parent.ui.chat.mailbox.list.DirectorInboxAdapter
import com.obviro.parent.ui.chat.mailbox.list.DirectorMailboxActivity
import com.obviro.parent.ui.clazz.platformnotification.PlatformNotificationActivity
import com.obviro.parent.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * Chat with a teacher and the director's mailbox, as 小明妈妈 (guardian 1401, student 1601) signed
 * in against the stand-in server; the teacher answers from her own IM device.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    /**
     * This is a getter, so every use reads the application Robolectric currently runs.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A plain activity used only as the context from which `openActivity` and `openP2PChat` start
     * their screens.
     */
    private lateinit var caller: Activity

    @Before
    fun signIn() {
        // The server must run before sign-in, which goes through it.
        Host.startServer()
        Host.signIn("13800000001", "password1")
        caller = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        // Logging IM out before the server stops keeps one test's IM session from reaching the
        // next test.
        IMKitClient.logout(null)
        StandInServer.stop()
    }

    /**
     * Runs `call` with a callback that records 0 on success or the error code on failure, then
     * idles until a code is set. For example, `onError(-10002, …)` makes it return -10002.
     */
    private fun result(call: (ChatOperationCallback) -> Unit): Int {
        var code: Int? = null
        call(object : ChatOperationCallback {
            override fun onSuccess() {
                code = 0
            }

            override fun onError(error: Int, message: String?) {
                code = error
            }
        })
        // Callbacks can arrive after `call` returns, so the code is read only after it is set.
        idleUntil { code != null }
        return code!!
    }

    @Test
    fun imLoginAndLogoutGoThroughTheChatService_anotherAccountIsRefusedMeanwhile() {
        // The account must exist in the fake IM cloud before the login can succeed.
        NimCloud.get().putAccount("guardian1401", "token1401", "小明", null, null)
        assertEquals(0, result { IMUserManager.loginIM("guardian1401", "token1401", it) })
        assertEquals("guardian1401", ChatClient.get().currentAccountId())
        // A successful login is also reported to the server: guardian 1401's `imAccid` now holds
        // the IM account.
        assertEquals("guardian1401", StandInServer.store().entity("1401")["imAccid"])
        // While guardian1401 is logged in, a login as another account is refused with -10002.
        assertEquals(-10002, result { IMUserManager.loginIM("guardian1402", "token1402", it) })

        var loggedOut: Boolean? = null
        IMUserManager.logoutIM("guardian1401") { loggedOut = it }
        idleUntil { loggedOut != null }
        assertTrue(loggedOut!!)
        assertFalse(ChatClient.get().isLoggedIn())
        // Logging out clears the `imAccid` that the login stored on the server.
        assertNull(StandInServer.store().entity("1401")["imAccid"])
    }

    @Test
    fun imLoginIsRolledBackWhenTheChatServiceCannotBeReached() {
        NimCloud.get().putAccount("guardian1401", "token1401", "小明", null, null)
        StandInServer.stop()
        // With the server unreachable the login fails with -10003, and the client must not stay
        // logged in to IM.
        assertEquals(-10003, result { IMUserManager.loginIM("guardian1401", "token1401", it) })
        assertFalse(ChatClient.get().isLoggedIn())
    }

    /** Main as it starts after sign-in (it logs the IM account in), with its chat tab tapped. */
    private fun mainOnTheChatTab(): ActivityController<MainActivity> {
        // `setup()` runs Main through its start-up, which logs the IM account in; the wait covers
        // that login finishing.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup()
        idleUntil { ChatClient.get().isLoggedIn() }
        val tabs = main.get().requireViewById<CommonTabLayout>(R.id.tab_layout)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(MainActivity.TAB_CHAT).performClick()
        // The chat fragment is found by its tag "tab1", and its view must exist before `chatList`
        // reads the list from it.
        idleUntil { main.get().supportFragmentManager.findFragmentByTag("tab1")?.view != null }
        return main
    }

    private fun chatList(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("tab1")!!.requireView().requireViewById<RecyclerView>(R.id.recent_contacts)

    private fun rowTexts(list: RecyclerView, position: Int): List<String> {
        // Rows are bound only after layout, so this waits until the row at `position` has a view
        // holder.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return Host.texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun theChatTabShowsTheTeachersNewMessageWithItsUnreadCount_aTapOpensTheChat_itsRowsLeadToContactsNoticesAndService() {
        val main = mainOnTheChatTab().get()
        // Only the message is needed here, so the teacher's device logs out at once.
        teacherSays("明天记得带水杯").first.logout()
        val list = chatList(main)
        // Two rows, the second showing the teacher's name, her message and an unread count of 1.
        idleUntil { list.adapter!!.itemCount == 2 && rowTexts(list, 1).containsAll(listOf("王老师", "明天记得带水杯", "1")) }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chat = open<Activity>(nextStarted())
        assertEquals("teacher1301", chat.intent.getStringExtra("chat_account_id"))
        idleUntil { messages(chat).lastOrNull() == "明天记得带水杯" }
        // ⋮ → 投诉 opens customer service
        chat.requireViewById<ChatView>(R.id.chatView).titleBar.rightImageView.performClick()
        (shadowOf(app).latestPopupWindow.contentView as AdapterView<*>).performItemClick(null, 0, 0)
        assertEquals(MQConversationActivity::class.java.name, nextStarted().component!!.className)

        main.requireViewById<View>(R.id.launch_chat).performClick()
        assertEquals(ContactsActivity::class.java.name, nextStarted().component!!.className)
        // The chat list also holds fixed rows, which `Host.click` finds by their visible text.
        Host.click(list, main.getString(R.string.qqs_name))
        assertEquals(PlatformNotificationActivity::class.java.name, nextStarted().component!!.className)
        Host.click(list, main.getString(R.string.customer_service_name))
        val service = open<Activity>(nextStarted())
        assertEquals(MQConversationActivity::class.java.name, service.componentName.className)
        val shown = Host.texts(service.window.decorView).joinToString("\n")
        // The service screen must show the child, the kindergarten, the class and the family's
        // phone.
        assertTrue(shown, listOf("小明", "阳光幼儿园", "大一班", "13800000001").all { it in shown })
        assertFalse(service.isFinishing)
    }

    /** The teacher's own IM device sends the text to the signed-in guardian; the teacher is left logged in. */
    private fun teacherSays(text: String): Pair<NimDevice, String> {
        NimCloud.get().putAccount("teacher1301", "token1301", "王老师", null, null)
        val teacher = NimDevice()
        teacher.login("teacher1301", "token1301")
        // `currentAccountId()!!` needs the guardian logged in to IM first, so this helper runs
        // only after Main has started.
        val conversation = V2NIMConversationIdUtil.conversationId("teacher1301", ChatClient.get().currentAccountId()!!)
        teacher.send(V2NIMMessageCreator.createTextMessage(text), conversation)
        // The device and the conversation are returned so callers can read the teacher's messages
        // and log her out.
        return teacher to conversation
    }

    @Test
    fun aRecentChatRefusesSendingWhileTheClassHasChatOff_andSendsOnceItIsOn() {
        // The class is set to chat-off before Main starts, so the child info Main saves carries
        // `imOpen` false.
        StandInServer.store().entity("1201")!!["imOpen"] = false
        val main = mainOnTheChatTab().get()
        // Waits until the saved `childInfo` JSON holds the flag, before any chat screen reads it.
        idleUntil { Host.prefs().getString("childInfo", "")!!.contains("\"imOpen\":false") }
        val (teacher, conversation) = teacherSays("明天记得带水杯")
        val list = chatList(main)
        idleUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val muted = open<Activity>(nextStarted())
        // The input is disabled, and a tap on the input area shows the closed-chat message in a
        // standard alert (`android.R.id.message`).
        assertFalse(muted.requireViewById<EditText>(R.id.chat_message_input_et).isEnabled)
        muted.requireViewById<ChatView>(R.id.chatView).bottomInputLayout.performClick()
        assertEquals(muted.getString(R.string.im_closed_tips),
            ShadowDialog.getLatestDialog().requireViewById<TextView>(android.R.id.message).text.toString())

        // With the switch saved in preferences, the same row opens a chat in which sending works,
        // even though the class still has chat off.
        imSwitchOn()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chat = open<Activity>(nextStarted())
        val input = chat.requireViewById<EditText>(R.id.chat_message_input_et)
        input.setText("王老师好")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The message is checked on the teacher's side, as the last one in her copy of the
        // conversation.
        idleUntil { teacher.getMessageList(conversation).last().text == "王老师好" }
        teacher.logout()
    }

    private fun imSwitchOn() {
        val prefs = Host.prefs()
        // The key is "imSwitchStatus" followed by the saved student id and then the user id, with
        // "" for any missing value. `commit()` writes it at once, so the next screen reads true.
        prefs.edit().putBoolean("imSwitchStatus" + prefs.getString("studentId", "") + prefs.getString("userId", ""), true).commit()
    }

    private fun messages(chat: Activity) =
        chat.requireViewById<ChatMessageListView>(R.id.messageView).messages.map { it.messageData.message.text }

    @Test
    fun fromTheTeachersCardTheGuardianChats_theTeacherGetsTheTextAndHerReplyShows_herAvatarOpensHerCard() {
        mainOnTheChatTab() // the class has chat open
        ContactInfoActivity.openActivity(caller, ContactType.Teacher, "1301", EnterType.Default)
        val card = open<ContactInfoActivity>(nextStarted())
        // The teacher's name shows only after her card has loaded from the server.
        idleUntil { card.requireViewById<TextView>(R.id.name).text == "王" }
        card.requireViewById<View>(R.id.send_message).performClick()
        val chat = open<Activity>(nextStarted())
        val input = chat.requireViewById<EditText>(R.id.chat_message_input_et)
        input.setText("王老师好")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        idleUntil { messages(chat).contains("王老师好") }

        val parent = ChatClient.get().currentAccountId()!!
        val teacher = NimDevice()
        // The teacher's device logs in with the IM token the store holds for teacher 1301.
        teacher.login("teacher1301", StandInServer.store().entity("1301")["imToken"] as String)
        val conversation = V2NIMConversationIdUtil.conversationId("teacher1301", parent)
        // The guardian's text reached the teacher.
        assertEquals("王老师好", teacher.getMessageList(conversation).last().text)
        teacher.send(V2NIMMessageCreator.createTextMessage("收到，谢谢"), conversation)
        // Her reply appears last in the guardian's open chat.
        idleUntil { messages(chat).last() == "收到，谢谢" }
        teacher.logout()

        // a tap on her avatar opens her card again
        val list = chat.requireViewById<ChatMessageListView>(R.id.messageView)
        // Position 1 is the teacher's reply, below the guardian's message at 0.
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        (list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0).performClick()
        assertEquals("1301", nextStarted().getStringExtra("contactId"))
    }

    @Test
    fun inAClassWithoutChatTheTeachersCardSaysItIsNotOpen() {
        StandInServer.store().entity("1201")!!["imOpen"] = false
        // Main is started only to save the child info with `imOpen` false; the chat tab is not
        // opened.
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup()
        idleUntil { Host.prefs().getString("childInfo", "")!!.contains("\"imOpen\":false") }
        ContactInfoActivity.openActivity(caller, ContactType.Teacher, "1301", EnterType.Default)
        val card = open<ContactInfoActivity>(nextStarted())
        card.requireViewById<View>(R.id.send_message).performClick()
        assertEquals(card.getString(R.string.im_closed_tips),
            ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.dialog_content).text.toString())
    }

    @Test
    fun theClassTeachersAreListed_aTapOpensTheirChatOnlyWhileTheImSwitchIsOn() {
        val contacts = open<ContactsActivity>(Intent(app, ContactsActivity::class.java))
        val list = contacts.requireViewById<RecyclerView>(R.id.contacts)
        // The second row is the teacher tapped below. Without the switch saved, the first tap
        // shows the closed-chat dialog.
        idleUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(contacts.getString(R.string.im_closed_tips),
            ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.dialog_content).text.toString())
        imSwitchOn()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Once the switch is on, the same tap opens teacher1302's chat.
        assertEquals("teacher1302", nextStarted().getStringExtra("chat_account_id"))
    }

    @Test
    fun withSendingOffTheInputIsMutedAndATapSaysSo() {
        // `allowSendMessage = false` mutes the input regardless of the class setting.
        ChatClient.get().openP2PChat(caller, "teacher1301", P2PChatOptions(allowSendMessage = false))
        val chat = open<Activity>(nextStarted())
        val input = chat.requireViewById<EditText>(R.id.chat_message_input_et)
        assertFalse(input.isEnabled)
        chat.requireViewById<ChatView>(R.id.chatView).bottomInputLayout.performClick()
        assertEquals(chat.getString(R.string.im_closed_tips),
            ShadowDialog.getLatestDialog().requireViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aChatWithAnotherTeacherOpenedWhileAChatIsInTheTaskShowsHers() {
        ChatClient.get().openP2PChat(caller, "teacher1301", P2PChatOptions())
        val first = Robolectric.buildActivity(ParentChatP2PActivity::class.java, nextStarted()).setup()
        ChatClient.get().openP2PChat(caller, "teacher1302", P2PChatOptions())
        // The new intent goes to the chat already in the task. That chat then starts teacher1302's
        // chat and finishes itself, as the next two checks show.
        first.newIntent(nextStarted()) // the chat in the task takes the intent
        assertEquals("teacher1302", shadowOf(app).nextStartedActivity?.getStringExtra("chat_account_id"))
        assertTrue(first.get().isFinishing)
    }

    /**
     * Titles of the mails the inbox or outbox adapter currently holds, in display order.
     */
    private fun mails(list: RecyclerView) = (list.adapter as DirectorInboxAdapter).currentItems.map(MailBean::title)

    @Test
    fun fromTheChatTabAMailToTheDirectorIsSentAndShowsInTheOutbox_theRepliesShowInTheInbox_aReadReplyNoLongerCounts_aNewOneDoes() {
        val main = mainOnTheChatTab()
        val list = chatList(main.get())
        // Row 0, the director's mailbox, shows 1 for the seeded reply that has not been read.
        idleUntil { rowTexts(list, 0).contains("1") } // the seeded reply not read yet
        Host.click(list, main.get().getString(R.string.director_mailbox))
        val opened = nextStarted()
        // The unread count travels to the mailbox as the `unreadCount` extra.
        assertEquals(1, opened.getIntExtra("unreadCount", 0))
        // Main is paused and stopped, so restarting it later makes it reload the counts.
        main.pause().stop()
        val mailbox = open<DirectorMailboxActivity>(opened)
        val inbox = mailbox.requireViewById<RecyclerView>(R.id.rv_inbox)
        val outbox = mailbox.requireViewById<RecyclerView>(R.id.rv_outbox)
        // Replies show in the inbox and sent mails in the outbox, each in this order.
        idleUntil { mails(inbox) == listOf("回复：感谢", "回复：建议") && mails(outbox) == listOf("感谢", "建议") }

        // the reply read, back on the chat tab it no longer counts
        inbox.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reply = open<MailReplyActivity>(nextStarted())
        idleUntil { reply.requireViewById<TextView>(R.id.tv_title).text == "回复：感谢" }
        // After the reply is read, a restarted Main no longer shows the unread 1.
        main.restart().resume()
        idleUntil { !rowTexts(list, 0).contains("1") }
        main.pause().stop()

        val write = mailbox.requireViewById<TextView>(R.id.tv_send)
        assertEquals(mailbox.getString(R.string.mail_write), write.text.toString())
        write.performClick()
        val compose = nextStarted()
        val edit = open<EditMailActivity>(compose)
        // The phone field is filled in with the family's phone.
        assertEquals("13800000001", edit.requireViewById<TextView>(R.id.tv_phone_number).text.toString()) // the family's phone
        edit.requireViewById<EditText>(R.id.input_title).setText("午餐")
        edit.requireViewById<EditText>(R.id.input_content).setText("希望午餐多一些蔬菜。")
        // `checkedPerformClick` fails if the button is not clickable, so this also checks that a
        // mail with title and content can be sent.
        shadowOf(edit.requireViewById<View>(R.id.btn_send)).checkedPerformClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        // The editor was opened on its own, so its OK result is handed to the mailbox by hand; the
        // mailbox then reloads its outbox.
        shadowOf(mailbox).receiveResult(compose, Activity.RESULT_OK, null)
        idleUntil { mails(outbox).firstOrNull() == "午餐" }

        // the director replies; back on the chat tab the mailbox counts it
        val sent = StandInServer.store().first("KindergartenMailbox", "title", "午餐")!!
        StandInServer.store().add("KindergartenMailbox", hashMapOf("student" to "1601", "isReply" to true, "isRead" to false,
            "title" to "回复：午餐", "content" to "好的", "parentId" to sent["id"], "parent" to sent["id"]))
        main.restart().resume()
        // The restarted Main counts the new unread reply again.
        idleUntil { rowTexts(list, 0).contains("1") }
    }

    @Test
    fun withNoReplyYetTheSentMailStillShowsInTheOutbox() {
        // Reassigning replies 5103 and 5104 to student 1602 leaves this guardian's inbox empty.
        listOf("5103", "5104").forEach { StandInServer.store().entity(it)!!["student"] = "1602" } // the director's replies gone
        val mailbox = open<DirectorMailboxActivity>(Intent(app, DirectorMailboxActivity::class.java))
        val outbox = mailbox.requireViewById<RecyclerView>(R.id.rv_outbox)
        idleUntil { mails(outbox) == listOf("感谢", "建议") && mailbox.requireViewById<View>(R.id.inbox_view).findViewById<View>(R.id.iv_no_mail) != null }
        // Calling `onLoadFinish` directly makes the empty inbox's answer arrive last. The outbox
        // must stay visible and must not show its no-mail view.
        mailbox.onLoadFinish(ListResult.NO_DATA, true) // the two lists answer in either order: the empty inbox's last
        assertTrue(outbox.isShown)
        // `== true` treats a missing no-mail view the same as a hidden one.
        assertFalse(mailbox.requireViewById<View>(R.id.outbox_view).findViewById<View>(R.id.iv_no_mail)?.isShown == true)
    }

    @Test
    fun anEmptyMailCannotBeSent() {
        val edit = open<EditMailActivity>(Intent(app, EditMailActivity::class.java))
        val send = edit.requireViewById<View>(R.id.btn_send)
        edit.requireViewById<EditText>(R.id.input_title).setText("午餐")
        // A title alone does not enable sending.
        assertFalse(send.isEnabled)
        edit.requireViewById<EditText>(R.id.input_content).setText("多一些蔬菜")
        // Content typed and then cleared must disable the button again, not leave it enabled from
        // the earlier text.
        edit.requireViewById<EditText>(R.id.input_content).setText("")
        assertFalse(send.isEnabled)
    }

    @Test
    fun aMailThatCannotReachTheServerSaysItWasNotSent() {
        val edit = open<EditMailActivity>(Intent(app, EditMailActivity::class.java))
        edit.requireViewById<EditText>(R.id.input_content).setText("希望午餐多一些蔬菜。")
        // The server stops after the mail is written but before it is sent.
        StandInServer.stop()
        edit.requireViewById<View>(R.id.btn_send).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The failure shows the `send_fail` toast, and the editor stays open so the mail is not
        // lost.
        idleUntil { Host.toast() == edit.getString(R.string.send_fail) }
        assertFalse(edit.isFinishing)
    }
}
