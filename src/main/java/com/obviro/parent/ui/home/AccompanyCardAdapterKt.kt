/*
 * Extension properties that give the card holder short access to the child views of
 * item_accompany_card. Each getter binds the receiver with ItemAccompanyCardBinding and returns
 * one field, so the receiver must be a view inflated from that layout.
 */
@file:JvmName("AccompanyCardAdapterKt")

package com.obviro.parent.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatTextView

import com.obviro.parent.databinding.ItemAccompanyCardBinding

/**
 * Every access calls bind again, which looks up the child by id; bind throws if a required child
 * is missing.
 */
internal val View.card_logo: ImageView
    get() = ItemAccompanyCardBinding.bind(this).cardLogo
internal val View.card_title: EmojiAppCompatTextView
    get() = ItemAccompanyCardBinding.bind(this).cardTitle
internal val View.card_statistic: TextView
    get() = ItemAccompanyCardBinding.bind(this).cardStatistic
internal val View.card_newest: android.widget.ImageView
    get() = ItemAccompanyCardBinding.bind(this).cardNewest
internal val View.card_dot: android.view.View
    get() = ItemAccompanyCardBinding.bind(this).cardDot
internal val View.card_action_view: TextView
    get() = ItemAccompanyCardBinding.bind(this).cardActionView
internal val View.card_action_record: TextView
    get() = ItemAccompanyCardBinding.bind(this).cardActionRecord
internal val View.card_finished: ImageView
    get() = ItemAccompanyCardBinding.bind(this).cardFinished
