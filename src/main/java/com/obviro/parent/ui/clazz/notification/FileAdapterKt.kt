/*
 * Gives any row view shorthand access to its name, size and icon children, and each access binds
 * the view afresh through ItemFileNotificationBinding.
 */
@file:JvmName("FileAdapterKt")

package com.obviro.parent.ui.clazz.notification

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obviro.parent.databinding.ItemFileNotificationBinding

val View.tv_file_name: TextView get() = ItemFileNotificationBinding.bind(this).tvFileName

val View.tv_file_size: TextView get() = ItemFileNotificationBinding.bind(this).tvFileSize

val View.iv_file_icon: ImageView get() = ItemFileNotificationBinding.bind(this).ivFileIcon
