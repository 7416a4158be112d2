@file:JvmName("AlbumCardAdapterKt")

package com.obviro.parent.ui.growupbook

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obviro.parent.R
import com.obviro.parent.databinding.AlbumCardActivitiesViewBinding
import com.obviro.parent.databinding.ItemAlbumCardBinding

internal val View.activity_des: TextView
    get() = AlbumCardActivitiesViewBinding.bind(this).activityDes
internal val View.activity_gif: ImageView
    get() = AlbumCardActivitiesViewBinding.bind(this).activityGif
internal val View.activity_name: TextView
    get() = AlbumCardActivitiesViewBinding.bind(this).activityName
internal val View.cl_activity: ConstraintLayout
    get() = AlbumCardActivitiesViewBinding.bind(this).root
// Both the activity card and the activity dialog (layout_activity_coupon) have an ll_badge.
internal val View.ll_badge: LinearLayout
    get() = findViewById(R.id.ll_badge)
internal val View.iv_type: ImageView
    get() = ItemAlbumCardBinding.bind(this).ivType
internal val View.tv_count: TextView
    get() = ItemAlbumCardBinding.bind(this).tvCount
internal val View.tv_type: TextView
    get() = ItemAlbumCardBinding.bind(this).tvType
