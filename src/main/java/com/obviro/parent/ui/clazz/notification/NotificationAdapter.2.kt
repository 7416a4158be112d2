package com.obviro.parent.ui.clazz.notification

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatTextView

import com.obviro.parent.databinding.ItemNotificationBinding

/**
 * Each of these properties calls ItemNotificationBinding.bind on every read, so reading several in
 * one pass repeats the view lookup each time. The receiver must be the root view of the
 * notification item layout, because bind looks the ids up beneath it.
 */
val View.item_tv_notification_title: EmojiAppCompatTextView
    get() = ItemNotificationBinding.bind(this).itemTvNotificationTitle
val View.item_notification_creator: TextView
    get() = ItemNotificationBinding.bind(this).itemNotificationCreator
val View.item_notification_time: TextView
    get() = ItemNotificationBinding.bind(this).itemNotificationTime
val View.item_tv_notification_status: EmojiAppCompatTextView
    get() = ItemNotificationBinding.bind(this).itemTvNotificationStatus
val View.item_iv_notification_type: ImageView
    get() = ItemNotificationBinding.bind(this).itemIvNotificationType

val View.ll_images: LinearLayout
    get() = ItemNotificationBinding.bind(this).llImages
val View.fl_image_0: FrameLayout
    get() = ItemNotificationBinding.bind(this).flImage0
val View.land_image_0: ImageView
    get() = ItemNotificationBinding.bind(this).landImage0
val View.land_video_icon_0: ImageView
    get() = ItemNotificationBinding.bind(this).landVideoIcon0
val View.fl_image_1: FrameLayout
    get() = ItemNotificationBinding.bind(this).flImage1
val View.land_image_1: ImageView
    get() = ItemNotificationBinding.bind(this).landImage1
val View.land_video_icon_1: ImageView
    get() = ItemNotificationBinding.bind(this).landVideoIcon1
val View.fl_image_2: FrameLayout
    get() = ItemNotificationBinding.bind(this).flImage2
val View.land_image_2: ImageView
    get() = ItemNotificationBinding.bind(this).landImage2
val View.land_video_icon_2: ImageView
    get() = ItemNotificationBinding.bind(this).landVideoIcon2
val View.land_images_count: TextView
    get() = ItemNotificationBinding.bind(this).landImagesCount
val View.land_text: TextView
    get() = ItemNotificationBinding.bind(this).landText
/**
 * The card views sit in an included layout. land_card returns that layout's root, and the next
 * three properties look their views up inside it.
 */
val View.land_card: LinearLayout
    get() = ItemNotificationBinding.bind(this).landCard.root
val View.land_image: ImageView
    get() = ItemNotificationBinding.bind(this).landCard.landImage
val View.land_name: TextView
    get() = ItemNotificationBinding.bind(this).landCard.landName
val View.land_count: TextView
    get() = ItemNotificationBinding.bind(this).landCard.landCount
val View.land_next: ImageView
    get() = ItemNotificationBinding.bind(this).landCard.landNext
