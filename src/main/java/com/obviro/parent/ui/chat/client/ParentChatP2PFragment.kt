/*
 * Customises the chat kit's one-to-one chat screen after the base class has built its views.
 * initView first calls super.initView so that chatView exists. It then adds a bottom gap to the
 * message list and hides the input switch area. It puts a permission-checked camera flow in the
 * input menu, restyles the title bar with a "more" button, and on Android 15+ pads the input area
 * above the keyboard. initViewModel puts ParentChatP2PViewModel in place of the base view model.
 * The send and receive callbacks pass messages on to the host activity only when that activity is
 * a ParentChatP2PActivity.
 */
package com.obviro.parent.ui.chat.client

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.setPadding
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.R
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo
import com.netease.yunxin.kit.chatkit.ui.IChatInputMenu
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment
import com.netease.yunxin.kit.common.ui.action.ActionItem
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult

/**
 * 家长端 P2P 聊天页。
 *
 * 【功能说明】
 * 继承原生 [ChatP2PFragment]，在其基础上叠加家长端定制：
 *
 * - 消息列表底部留白 16dp
 * - 隐藏输入栏的切换按钮区域
 * - 覆盖"拍摄"入口：先检查摄像头权限（不足时申请），再拉起拍摄
 * - 标题栏：白色背景、返回箭头、"更多"菜单（"投诉"菜单项）
 * - Android 15+ 下通过 WindowInsetsCompat 处理 IME 弹出时的底部留白
 *
 * @see ParentChatP2PActivity
 * @see ParentChatP2PViewModel
 * @see ParentChatInputMenu
 */
class ParentChatP2PFragment : ChatP2PFragment() {

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is started. When the user denies the permission nothing happens: the
     * camera is not opened and no message is shown.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                startTakePicture()
            }
        }

    companion object {
        /**
         * Converted to pixels by multiplying by the screen density. For example, 16 at density
         * 2.75 gives 44 px.
         */
        private const val MESSAGE_LIST_BOTTOM_GAP_DP = 16
        /**
         * Applied to all four sides of the back icon. At density 3 this is 18 px per side.
         */
        private const val BACK_ICON_PADDING_DP = 6
    }

    /**
     * Sends an image picked outside the fragment as an image message.
     */
    internal fun sendPickedImage(uri: Uri) {
        // If the fragment has no context, the picked image is dropped without sending anything.
        // The application context is passed so the send does not hold on to the fragment's
        // activity.
        val context = this.context?.applicationContext ?: return
        viewModel.sendImageOrVideoMessage(uri, context)
    }

    override fun initView() {
        // Must run first, because every helper below reads chatView or chatConfig, which the base
        // initView sets up.
        super.initView()
        applyMessageListBottomGap()
        hideUnusedInputButtons()
        overrideTakeShootEntry()
        alignTitleBarWithOldPage()
        applyImeInsets()
        val titleBar = chatView.titleBar
        titleBar.setRightTextViewVisible(View.GONE)
        titleBar.setActionImg(R.drawable.ic_nav_icon_more)
        val moreButton = titleBar.rightImageView
        // Makes the "more" button a 48 dp square with an 11 dp end margin, for example 96 px by 96
        // px at density 2. The cast assumes the button's layout params are FrameLayout params.
        val density = moreButton.resources.displayMetrics.density
        (moreButton.layoutParams as FrameLayout.LayoutParams).let { layoutParams ->
            layoutParams.width = (48 * density).toInt()
            layoutParams.height = (48 * density).toInt()
            layoutParams.marginEnd = (11 * density).toInt()
            moreButton.layoutParams = layoutParams
        }
        // CENTER draws the icon at its own size in the middle of the larger box instead of
        // stretching it.
        moreButton.scaleType = ImageView.ScaleType.CENTER
        moreButton.contentDescription = getString(R.string.chat_more_options)
        moreButton.setOnClickListener { showChatMenu(moreButton) }
    }

    private fun showChatMenu(anchor: View) {
        // A new popup with a single "complaint" item is built on every tap. Any click closes the
        // current input and posts OpenConversation on RxBus. Returning true marks the click as
        // handled.
        val menu = PopupMenu(requireContext(), anchor)
        menu.menu.add(R.string.complaint)
        menu.setOnMenuItemClickListener {
            chatView.hideCurrentInput()
            RxBus.get().post(CommonEvent(CommonEvent.OpenConversation))
            true
        }
        menu.show()
    }

    private fun applyMessageListBottomGap() {
        val bottom = (MESSAGE_LIST_BOTTOM_GAP_DP * resources.displayMetrics.density).toInt()
        // Sets left, top and right padding to 0 as well, so any other padding the list had before
        // is replaced.
        chatView.messageListView.setPadding(0, 0, 0, bottom)
    }

    private fun hideUnusedInputButtons() {
        // If chatView is not a View, nothing is hidden. If the layout has no view with that id,
        // findViewById returns null and the assignment is skipped.
        val inputMenu = chatView as? View ?: return
        inputMenu
            .findViewById<View>(R.id.chatMsgInputSwitchLayout)
            ?.visibility = View.GONE
    }

    private fun overrideTakeShootEntry() {
        // Skipped when chatConfig is null. Otherwise this replaces any chatInputMenu that was set
        // before.
        chatConfig?.chatInputMenu = object : IChatInputMenu {
            override fun onInputClick(
                context: Context?,
                view: View?,
                action: String?
            ): Boolean {
                // Returns false for every action other than the camera action, so this menu does
                // not handle them.
                if (action != "ACTION_TYPE_TAKE_CAMERA") {
                    return false
                }
                // Returns true in both branches. With the permission already granted, the camera
                // opens at once. Otherwise cameraPermissionLauncher's result callback opens it,
                // but only if the user grants the permission.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startTakePicture()
                } else {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
                return true
            }

            // Builds the input bar and "more" panel items from the lists passed through to
            // ParentChatInputMenu.
            override fun customizeInputBar(actionItemList: List<ActionItem>): List<ActionItem> {
                return ParentChatInputMenu.customizeInputBar(actionItemList)
            }

            override fun customizeInputMore(actionItemList: List<ActionItem>): List<ActionItem> {
                return ParentChatInputMenu.customizeInputMore(actionItemList)
            }
        }
    }

    private fun alignTitleBarWithOldPage() {
        val titleBar = chatView.titleBar
        // backImageView can be null; in that case only the white background is applied.
        titleBar.setBackgroundColor(Color.WHITE)
        // 返回箭头使用 titleBar 提供的 backImageView。
        titleBar.backImageView?.apply {
            setImageResource(R.drawable.ic_back_selector)
            scaleType = ImageView.ScaleType.FIT_CENTER
            // The single-argument setPadding from core-ktx applies the same value to all four
            // sides.
            setPadding(
                (BACK_ICON_PADDING_DP * resources.displayMetrics.density).toInt()
            )
        }
    }

    private fun applyImeInsets() {
        // Below API 35 nothing is attached, and the input area keeps its default inset handling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return
        }
        val inputMenu = chatView as? View ?: return
        ViewCompat.setOnApplyWindowInsetsListener(inputMenu) { view, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Subtracts the navigation bar height from the keyboard height and never goes below 0.
            // For example, a keyboard bottom of 900 and a nav bar of 120 give 780; if the nav bar
            // is taller than the keyboard inset, the result is 0. When the keyboard is hidden the
            // padding is reset to 0.
            val bottomPadding =
                if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    (imeInsets.bottom - navInsets.bottom).coerceAtLeast(0)
                } else {
                    0
                }
            view.updatePadding(bottom = bottomPadding)
            // Returns the insets unconsumed, so child views still receive them.
            insets
        }
        // Triggers an immediate inset pass, so the padding is correct before the first keyboard
        // change.
        ViewCompat.requestApplyInsets(inputMenu)
    }

    override fun initViewModel() {
        // Does not call super. This method alone creates the fragment-scoped
        // ParentChatP2PViewModel, starts it for accountId as a P2P conversation, and applies the
        // read-status setting.
        viewModel = ViewModelProvider(this)[ParentChatP2PViewModel::class.java]
        viewModel.init(accountId, V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P)
        chatConfig?.chatListener?.onConversationChange(accountId, conversationType)
        chatConfig?.messageProperties?.let {
            viewModel.setShowReadStatus(it.showP2PMessageStatus)
        }
        // Clears the unread count for this conversation each time the view model is set up, with
        // no callback for the result.
        ConversationRepo.clearUnreadCountByIds(listOf(viewModel.conversationId), null)
    }

    override fun onSentMessage(fetchResult: FetchResult<ChatMessageBean>) {
        super.onSentMessage(fetchResult)
        // Only newly added messages are recorded.
        if (fetchResult.type == FetchResult.FetchType.Add) {
            fetchResult.data?.let {
                (activity as? ParentChatP2PActivity)?.recordSentMessage(it)
            }
        }
    }

    override fun onReceiveMessage(fetchResult: FetchResult<MutableList<ChatMessageBean>>) {
        super.onReceiveMessage(fetchResult)
        // A null or empty list is not forwarded. Nothing is forwarded when the host is not a
        // ParentChatP2PActivity.
        fetchResult.data?.takeIf { it.isNotEmpty() }?.let {
            (activity as? ParentChatP2PActivity)?.recordReceivedMessages(it)
        }
    }
}
