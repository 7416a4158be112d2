/*
 * Opens the companion medal page in WebActivity through a hash-route URL on the mobile host, with
 * the three ids and transparentBar=true as query parameters.
 */
package com.obviro.parent.ui.web

import android.content.Context
import com.obviro.library.api.Config
import com.obviro.library.bean.EnterType

object CompanionMedalNavigator {
    fun open(
        context: Context?,
        medalId: Long,
        feedId: Long,
        companionId: Long,
        enterType: EnterType = EnterType.Default
    ) {
        // Nothing opens when the context is null or any id is zero or negative.
        if (context == null || medalId <= 0L || feedId <= 0L || companionId <= 0L) return

        val targetUrl = "${Config.getMobileHost()}#/companion/medal?medalId=${medalId}&feedId=${feedId}&companionId=${companionId}&transparentBar=true"
        WebActivity.start(
            targetUrl,
            context,
            enterType
        )
    }
}
