/*
 * Per-chat settings: by default sending is allowed and no entry type is set.
 */
package com.obviro.parent.ui.chat.client

import com.obviro.library.bean.EnterType

data class P2PChatOptions(
    val allowSendMessage: Boolean = true,
    val enterType: EnterType? = null,
)
