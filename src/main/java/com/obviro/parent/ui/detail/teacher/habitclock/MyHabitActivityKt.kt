/*
 * Lets a habit header view reach its title and end-date text views; each property access binds the
 * view again and returns the matching child.
 */
@file:JvmName("MyHabitActivityKt")

package com.obviro.parent.ui.detail.teacher.habitclock

import android.view.View
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatTextView

import com.obviro.parent.databinding.ItemHeaderHabitMyBinding

internal val View.habit_title: EmojiAppCompatTextView
    get() = ItemHeaderHabitMyBinding.bind(this).habitTitle

internal val View.habit_end_date: TextView
    get() = ItemHeaderHabitMyBinding.bind(this).habitEndDate
