/*
 * Loads up to 100 conversations from ConversationRepo, keeps the P2P ones and lists them below one
 * fixed header row. A load runs on resume, on the IM login event and when a conversation is
 * created, deleted or changed, and is skipped while the view is gone or the IM client is logged
 * out. The listener and the RxBus registration span onCreate to onDestroy, longer than the view,
 * which is why the binding is nullable and checked before loading.
 */
package com.obviro.parent.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.obviro.library.bean.EnterType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.databinding.FragmentRecentChatBinding
import com.obviro.parent.databinding.ItemHeaderRecentChatBinding
import com.obviro.parent.databinding.ItemRecentContactsBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.ui.chat.client.ChatClient
import com.obviro.parent.ui.chat.client.P2PChatOptions
import com.obviro.parent.ui.chat.client.ParentChatPushConfigFactory
import com.obviro.parent.ui.chat.contacts.ContactsActivity
import com.obviro.parent.ui.chat.mailbox.list.DirectorMailboxActivity
import com.obviro.parent.ui.clazz.platformnotification.PlatformNotificationActivity
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick

/**
 * The chat tab: the header rows (七七说, customer service, the director's mailbox with its unread
 * replies) over the recent P2P conversations of the signed-in IM account. A conversation opens its
 * chat, where sending needs the class's chat switched on; "launch chat" opens the class's contacts.
 */
class RecentChatFragment : BaseFragment() {
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTACT = 1
        /**
         * Only the first page is requested, and the P2P filter can leave fewer than 100 rows.
         */
        private const val CONVERSATION_LIMIT = 100
    }

    /**
     * Null before onCreateView and after onDestroyView; progress_bar reads it with safe calls, so
     * late callbacks leave no trace.
     */
    private var _viewBinding: FragmentRecentChatBinding? = null
    private val progress_bar get() = _viewBinding?.progressBar
    /**
     * Lives with the fragment, so a rebuilt view reattaches it and shows the last list until the
     * next load returns.
     */
    private val adapter = RecentContactsAdapter()

    // Any change of a conversation (a new message, its unread count cleared) reloads the list.
    private val conversationListener = object : V2NIMConversationListener {
        override fun onConversationCreated(conversation: V2NIMConversation) = loadConversations()
        override fun onConversationDeleted(conversationIds: List<String>) = loadConversations()
        override fun onConversationChanged(conversationList: List<V2NIMConversation>) = loadConversations()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here, not with the view, so events reach loadConversations even without a
        // view and return there.
        RxBus.get().register(this)
        ConversationRepo.addConversationListener(conversationListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentRecentChatBinding.inflate(inflater, container, false)
        _viewBinding = binding
        binding.recentContacts.layoutManager = LinearLayoutManager(context)
        binding.recentContacts.adapter = adapter
        binding.launchChat.setClick { ContactsActivity.openActivity(activity) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Covers the first show too, since the listener fires only on changes.
        loadConversations()
    }

    /** The unread replies in the director's mailbox, as Main gets them from the server. */
    fun setMailboxUnread(count: Int) {
        adapter.mailboxUnread = count
        // Position 0 is always the header, so only that row redraws.
        adapter.notifyItemChanged(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        // 80074: the IM account has logged in.
        if (event.msg == CommonEvent.RefreshNimLoginStatus) loadConversations()
    }

    private fun loadConversations() {
        // Either gap returns quietly; a later resume or login event loads again.
        if (_viewBinding == null || !ChatClient.get().isLoggedIn()) return
        progress_bar?.visibility = View.VISIBLE
        ConversationRepo.getConversationList(0, CONVERSATION_LIMIT, object : FetchCallback<V2NIMConversationResult> {
            override fun onSuccess(data: V2NIMConversationResult?) {
                progress_bar?.visibility = View.GONE
                // Other conversation types are dropped; a null result leaves only the header.
                adapter.conversations = data?.conversationList.orEmpty()
                    .filter { it.type == V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P }
                // A full refresh, since the filtered list can change in length and order.
                adapter.notifyDataSetChanged()
            }

            // On error the previous list stays; only the spinner is hidden.
            override fun onError(errorCode: Int, errorMsg: String?) {
                progress_bar?.visibility = View.GONE
            }
        })
    }

    override fun onDestroyView() {
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with onCreate; without it the repo and bus would keep calling a destroyed
        // fragment.
        ConversationRepo.removeConversationListener(conversationListener)
        RxBus.get().unRegister(this)
    }

    private class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /** The header row, then one row a conversation. */
    private inner class RecentContactsAdapter : RecyclerView.Adapter<BindingHolder>() {
        var conversations: List<V2NIMConversation> = emptyList()
        var mailboxUnread = 0

        /**
         * The extra row is the header, so an empty list still shows it.
         */
        override fun getItemCount() = conversations.size + 1

        override fun getItemViewType(position: Int) = if (position == 0) TYPE_HEADER else TYPE_CONTACT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
            val inflater = LayoutInflater.from(parent.context)
            return BindingHolder(
                if (viewType == TYPE_HEADER) ItemHeaderRecentChatBinding.inflate(inflater, parent, false)
                else ItemRecentContactsBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            val binding = holder.binding
            // Contacts sit one below their index because of the header, e.g. position 3 binds
            // conversations[2].
            if (binding is ItemHeaderRecentChatBinding) bindHeader(binding)
            else bindContact(binding as ItemRecentContactsBinding, conversations[position - 1])
        }

        private fun bindHeader(header: ItemHeaderRecentChatBinding) {
            header.qqsLayout.setClick { PlatformNotificationActivity.start(activity) }
            header.customerServiceLayout.setClick {
                context?.let { startActivity(IMUserManager.buildMeiqiaConversationIntent(it)) }
            }
            header.directorMailboxUnreadNumber.text = mailboxUnread.toString()
            // Hidden at zero; 3 shows a badge reading 3.
            header.directorMailboxUnreadNumber.visibility = if (mailboxUnread > 0) View.VISIBLE else View.GONE
            // The lambda reads mailboxUnread when clicked, so a count set after binding still
            // reaches the mailbox.
            header.directorMailboxLayout.setClick { DirectorMailboxActivity.start(activity, mailboxUnread) }
        }

        private fun bindContact(row: ItemRecentContactsBinding, conversation: V2NIMConversation) {
            // accid is the target id taken from the conversation id; it names a row without a name
            // and is the chat opened on click.
            val accid = V2NIMConversationIdUtil.conversationTargetId(conversation.conversationId)
            row.imgHead.loadUrl(context, conversation.avatar, placeholder = IApplication.getInstance().getPlaceCircle(),
                circleCrop = true)
            row.tvNickname.text = conversation.name ?: accid
            // Null with no last message, which leaves the line empty.
            row.tvMessage.text = conversation.lastMessage?.let { ParentChatPushConfigFactory.digestOf(it) }
            row.tvDateTime.text = TimeUtils.getFriendlyDate(conversation.updateTime)
            row.unreadNumberTip.text = conversation.unreadCount.toString()
            row.unreadNumberTip.visibility = if (conversation.unreadCount > 0) View.VISIBLE else View.GONE
            row.root.setClick {
                // Sending is on only when the host is a BaseActivity reporting the switch on; any
                // other host passes false.
                context?.let { ChatClient.get().openP2PChat(it, accid, P2PChatOptions(
                    (activity as? BaseActivity)?.imSwitchStatus == true, EnterType.StartChat)) }
            }
        }
    }
}
