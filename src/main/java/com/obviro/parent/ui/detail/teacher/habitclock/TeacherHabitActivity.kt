package com.obviro.parent.ui.detail.teacher.habitclock

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.obviro.parent.databinding.ItemHeaderHabitDetailBinding
import com.obviro.parent.widgets.ExpandableTextView

/**
 * Every property below calls bind on each access, so the receiver must be the root of the habit
 * detail header layout; bind throws if a required child view is missing. Reading several fields
 * repeats the lookup each time, so keep one binding in a local when many are needed.
 */
private val View.clazz_join_count: TextView get() = ItemHeaderHabitDetailBinding.bind(this).clazzJoinCount
private val View.habit_content: ExpandableTextView get() = ItemHeaderHabitDetailBinding.bind(this).habitContent
private val View.habit_end_date: TextView get() = ItemHeaderHabitDetailBinding.bind(this).habitEndDate
private val View.habit_images: RecyclerView get() = ItemHeaderHabitDetailBinding.bind(this).habitImages
private val View.habit_my_avatar: ImageView get() = ItemHeaderHabitDetailBinding.bind(this).habitMyAvatar
private val View.habit_my_clock: ConstraintLayout get() = ItemHeaderHabitDetailBinding.bind(this).habitMyClock
private val View.habit_my_count: TextView get() = ItemHeaderHabitDetailBinding.bind(this).habitMyCount
private val View.habit_self_visible_type: TextView get() = ItemHeaderHabitDetailBinding.bind(this).habitSelfVisibleType
private val View.habit_send_info: TextView get() = ItemHeaderHabitDetailBinding.bind(this).habitSendInfo
private val View.habit_target: TextView get() = ItemHeaderHabitDetailBinding.bind(this).habitTarget
private val View.habit_title: EmojiAppCompatTextView get() = ItemHeaderHabitDetailBinding.bind(this).habitTitle
private val View.iv_play_video: ImageView get() = ItemHeaderHabitDetailBinding.bind(this).ivPlayVideo
private val View.iv_video_cover: ImageView get() = ItemHeaderHabitDetailBinding.bind(this).ivVideoCover
private val View.tv_expand: TextView get() = ItemHeaderHabitDetailBinding.bind(this).tvExpand
private val View.video_layout: FrameLayout get() = ItemHeaderHabitDetailBinding.bind(this).videoLayout
