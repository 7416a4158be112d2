/*
 * Extension properties that reach item_entrance views by snake_case names. Each read binds
 * ItemEntranceBinding to the receiver again, so the receiver must be the item's root view.
 * content_layout returns that root itself.
 */
@file:JvmName("EntranceAdapterKt")

package com.obviro.parent.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obviro.parent.databinding.ItemEntranceBinding

internal val View.content_layout: ConstraintLayout
  get() = ItemEntranceBinding.bind(this).root

internal val View.entrance_icon: ImageView
  get() = ItemEntranceBinding.bind(this).entranceIcon

internal val View.entrance_small_dot: ImageView
  get() = ItemEntranceBinding.bind(this).entranceSmallDot

internal val View.entrance_title: TextView
  get() = ItemEntranceBinding.bind(this).entranceTitle

internal val View.entrance_unread: TextView
  get() = ItemEntranceBinding.bind(this).entranceUnread
