/*
 * Gives the adapter's holders short View properties for child views of the item layouts. Each
 * getter binds the generated binding to the receiver again on every read, so the receiver must be
 * a root inflated from the matching layout.
 */
@file:JvmName("PublishImageAdapterKt")

package com.obviro.parent.ui.publish

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.joooonho.SelectableRoundedImageView
import com.obviro.parent.databinding.ItemPublishAddAudioBinding
import com.obviro.parent.databinding.ItemPublishAddPicBinding
import com.obviro.parent.databinding.ItemPublishImageBinding

val View.tv_record: TextView
  get() = ItemPublishAddAudioBinding.bind(this).tvRecord

val View.tv_add_type: TextView
  get() = ItemPublishAddPicBinding.bind(this).tvAddType

/**
 * These five need an item_publish_image root, which both image and video holders use.
 */
val View.item_iv_delete_publish: ImageView
  get() = ItemPublishImageBinding.bind(this).itemIvDeletePublish

val View.item_iv_image_publish: SelectableRoundedImageView
  get() = ItemPublishImageBinding.bind(this).itemIvImagePublish

val View.item_iv_play_video_publish: ImageView
  get() = ItemPublishImageBinding.bind(this).itemIvPlayVideoPublish

val View.item_pb_progress_publish: ProgressBar
  get() = ItemPublishImageBinding.bind(this).itemPbProgressPublish

val View.item_rl_pb_publish: RelativeLayout
  get() = ItemPublishImageBinding.bind(this).itemRlPbPublish

val View.item_tv_progress_publish: TextView
  get() = ItemPublishImageBinding.bind(this).itemTvProgressPublish
