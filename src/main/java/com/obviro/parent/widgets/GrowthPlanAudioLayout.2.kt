package com.obviro.parent.widgets

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.obviro.parent.databinding.ViewAudioLayoutPlanBinding

/**
 * Every read binds again, so the receiver must be the root of the plan audio layout; binding
 * throws if a required view id is missing.
 */
private val View.audio_state_plan: ImageView
    get() = ViewAudioLayoutPlanBinding.bind(this).audioStatePlan

private val View.audio_prepare_plan: ProgressBar
    get() = ViewAudioLayoutPlanBinding.bind(this).audioPreparePlan

private val View.audio_progress_plan: ProgressBar
    get() = ViewAudioLayoutPlanBinding.bind(this).audioProgressPlan

private val View.audio_length_plan: TextView
    get() = ViewAudioLayoutPlanBinding.bind(this).audioLengthPlan

val View.audio_play_state: TextView
    get() = ViewAudioLayoutPlanBinding.bind(this).audioPlayState
