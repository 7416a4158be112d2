/*
 * Exposes an item view's root as its habit image view, rebinding the view on every access.
 */
@file:JvmName("HabitImageAdapterKt")

package com.obviro.parent.ui.detail.teacher.habitclock

import android.view.View

import com.joooonho.SelectableRoundedImageView
import com.obviro.parent.databinding.ItemHabitImageBinding

internal val View.item_image: SelectableRoundedImageView
    get() = ItemHabitImageBinding.bind(this).root
