/*
 * Extension properties that fetch views from the share-in-preview dialog layout; each read calls
 * DialogShareInPreviewBinding.bind on the receiver, so the receiver must be that layout's root
 * view, and every read binds again instead of reusing an earlier binding.
 */
package com.obviro.parent.ui.web

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.parent.databinding.DialogShareInPreviewBinding

private const val WECHAT_PACKAGE_NAME = "com.tencent.mm"

internal val View.share_to_we_chat: LinearLayout
    get() = DialogShareInPreviewBinding.bind(this).shareToWeChat

internal val View.share_to_clazz: LinearLayout
    get() = DialogShareInPreviewBinding.bind(this).shareToClazz

private val View.share_we_chat_point: TextView
    get() = DialogShareInPreviewBinding.bind(this).shareWeChatPoint

internal val View.cancel: ImageView
    get() = DialogShareInPreviewBinding.bind(this).cancel
