package com.obviro.parent.ui.inviteshare

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.parent.databinding.DialogShareInPreviewBinding

/**
 * Each access binds the view again, so the receiver must be the root of the share-in-preview
 * dialog layout.
 */
private val View.cancel: ImageView get() = DialogShareInPreviewBinding.bind(this).cancel
private val View.share_to_clazz: LinearLayout get() = DialogShareInPreviewBinding.bind(this).shareToClazz
private val View.share_to_we_chat: LinearLayout get() = DialogShareInPreviewBinding.bind(this).shareToWeChat
private val View.tv_share_tips: TextView get() = DialogShareInPreviewBinding.bind(this).tvShareTips
