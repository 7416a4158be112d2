/*
 * Filters the chat kit's input-bar and more-panel action lists by matching each item's action
 * string. Each call returns a new mutable list and leaves the given list untouched.
 */
package com.obviro.parent.ui.chat.client

import com.obviro.library.utils.Preference
import com.netease.yunxin.kit.chatkit.ui.IChatInputMenu
import com.netease.yunxin.kit.common.ui.action.ActionItem

/**
 * 家长端聊天输入菜单定制。
 * - 语音消息：始终隐藏。
 * - 相册：当前绑定的监护人手机号为指定号码时隐藏。
 * - 更多面板：隐藏位置、文件、视频通话。
 */
object ParentChatInputMenu : IChatInputMenu {

    private const val HIDDEN_MEDIA_PHONE = "10000000000"

    /**
     * Defaults to empty, which never equals HIDDEN_MEDIA_PHONE, so the album stays visible when no
     * phone is stored.
     */
    private var currentGuardianPhone: String by Preference("currentGuardianPhone", "")

    private val HIDDEN_MORE_ACTIONS = setOf(
        "ACTION_TYPE_LOCATION",
        "ACTION_TYPE_FILE",
        "ACTION_TYPE_VIDEO_CALL",
    )

    override fun customizeInputBar(actionItemList: List<ActionItem>): MutableList<ActionItem> {
        // Any action not named here, including unknown ones, is kept.
        return actionItemList.filterTo(mutableListOf()) { item ->
            when (item.action) {
                "ACTION_TYPE_RECORD" -> false
                "ACTION_TYPE_ALBUM" -> currentGuardianPhone != HIDDEN_MEDIA_PHONE
                else -> true
            }
        }
    }

    override fun customizeInputMore(actionItemList: List<ActionItem>): MutableList<ActionItem> {
        // Matching uses the exact action string, so every action outside the set passes through.
        return actionItemList.filterTo(mutableListOf()) { it.action !in HIDDEN_MORE_ACTIONS }
    }
}
