/*
 * Adds a tv_name property to View that binds the view with ItemWorkShowLikeBinding on each read
 * and returns its tvName.
 */
@file:JvmName("WorkShowLikeAdapterKt")

package com.obviro.parent.ui.growupbook.workshow

import android.view.View
import android.widget.TextView

import com.obviro.parent.databinding.ItemWorkShowLikeBinding

internal val View.tv_name : TextView get() = ItemWorkShowLikeBinding.bind(this).tvName
