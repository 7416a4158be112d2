/*
 * Lists the three places a share can be sent: chat, timeline or favorites.
 */
package com.obviro.parent.utils.share

enum class ShareTarget{
    CHAT,TIMELINE,FAVORITE
}
