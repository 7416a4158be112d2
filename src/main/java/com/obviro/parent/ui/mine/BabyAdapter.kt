package com.obviro.parent.ui.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obviro.parent.databinding.ItemBabyBinding

/**
 * Each accessor calls ItemBabyBinding.bind on every read. Code that reads several views should
 * bind once and reuse the binding.
 */
private val View.itemBabyAvatar: ImageView
    get() = ItemBabyBinding.bind(this).itemBabyAvatar

private val View.itemBabyClazz: TextView
    get() = ItemBabyBinding.bind(this).itemBabyClazz

private val View.itemBabyExpired: TextView
    get() = ItemBabyBinding.bind(this).itemBabyExpired

private val View.itemBabyGarden: TextView
    get() = ItemBabyBinding.bind(this).itemBabyGarden

private val View.itemBabyGreyFlag: TextView
    get() = ItemBabyBinding.bind(this).itemBabyGreyFlag

private val View.itemBabyName: TextView
    get() = ItemBabyBinding.bind(this).itemBabyName

private val View.itemBabyNew: TextView
    get() = ItemBabyBinding.bind(this).itemBabyNew

/**
 * Unlike the other accessors this one is internal, so code outside this file can use it.
 */
internal val View.item_baby_selected: ImageView
    get() = ItemBabyBinding.bind(this).itemBabySelected

private val View.itemUnreadCount: ImageView
    get() = ItemBabyBinding.bind(this).itemUnreadCount
