/*
 * Trims the long-press message menu to reply, delete and recall, using the same rule for every
 * message.
 */
package com.obviro.parent.ui.chat.client

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu
import com.netease.yunxin.kit.corekit.model.PluginAction

/**
 * 家长端长按消息弹出菜单的裁剪。
 *
 * 【功能说明】
 * 仅保留 Reply / Delete / Recall 三项白名单 action。
 */
object ParentChatPopMenu : IChatPopMenu {
    private val RETAINED_ACTIONS = setOf(
        "POP_ACTION_REPLY",
        "POP_ACTION_DELETE",
        "POP_ACTION_RECALL",
    )

    override fun customizePopMenu(
        menuList: List<PluginAction<*>>,
        messageBean: ChatMessageBean?,
    ): List<PluginAction<*>> {
        // Keeps the incoming order and drops every other action. The message bean is not
        // consulted.
        return menuList.filter { it.action in RETAINED_ACTIONS }
    }
}
