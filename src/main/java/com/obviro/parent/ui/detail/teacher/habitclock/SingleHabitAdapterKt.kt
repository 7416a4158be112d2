/*
 * Gives a habit row view direct access to its title, content and action views; every access binds
 * the view again to find the child.
 */
@file:JvmName("SingleHabitAdapterKt")

package com.obviro.parent.ui.detail.teacher.habitclock

import android.view.View
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatTextView

import com.obviro.parent.databinding.ItemHabitSingleBinding

internal val View.item_title: EmojiAppCompatTextView
    get() = ItemHabitSingleBinding.bind(this).itemTitle

internal val View.item_content: EmojiAppCompatTextView
    get() = ItemHabitSingleBinding.bind(this).itemContent

internal val View.item_action: TextView
    get() = ItemHabitSingleBinding.bind(this).itemAction
