/*
 * Extension properties that look up child views of the AI reminder dialog and the accompany card
 * header through view binding.
 */
package com.obviro.parent.ui.home

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obviro.parent.databinding.DialogSetAiRemindBinding
import com.obviro.parent.databinding.ItemHeaderAccompanyCardBinding

/**
 * Each getter binds the receiver anew, so it must be the root of the matching layout, or bind
 * throws when a child id is missing.
 */
private val View.title: TextView
    get() = DialogSetAiRemindBinding.bind(this).title

internal val View.go_setting: TextView
    get() = DialogSetAiRemindBinding.bind(this).goSetting

internal val View.ai_close: ImageView
    get() = DialogSetAiRemindBinding.bind(this).aiClose

/**
 * This one returns the binding root itself, typed as a FrameLayout.
 */
internal val View.ad_layout: FrameLayout
    get() = ItemHeaderAccompanyCardBinding.bind(this).root

internal val View.ad_cover: ImageView
    get() = ItemHeaderAccompanyCardBinding.bind(this).adCover

internal val View.ad_newest: ImageView
    get() = ItemHeaderAccompanyCardBinding.bind(this).adNewest
