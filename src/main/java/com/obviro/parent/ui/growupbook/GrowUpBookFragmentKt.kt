/*
 * Exposes the coupon dialog layout's child views as extension properties on its root View, so
 * callers can reach them by id-style names. Every getter binds LayoutActivityCouponBinding to the
 * receiver anew, so each read repeats the lookup.
 */
@file:JvmName("GrowUpBookFragmentKt")

package com.obviro.parent.ui.growupbook

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.parent.databinding.LayoutActivityCouponBinding

/**
 * The receiver should be the inflated root of this layout, since bind searches its children for
 * the views the binding requires.
 */
internal val View.iv_art_word: ImageView
    get() {
        return LayoutActivityCouponBinding.bind(this).ivArtWord
    }

internal val View.iv_close: ImageView
    get() {
        return LayoutActivityCouponBinding.bind(this).ivClose
    }

internal val View.iv_dialog_badge: ImageView
    get() {
        return LayoutActivityCouponBinding.bind(this).ivDialogBadge
    }

internal val View.ll_coupon: LinearLayout
    get() {
        return LayoutActivityCouponBinding.bind(this).llCoupon
    }

internal val View.tv_badge_action: TextView
    get() {
        return LayoutActivityCouponBinding.bind(this).tvBadgeAction
    }

internal val View.tv_coupon_action: TextView
    get() {
        return LayoutActivityCouponBinding.bind(this).tvCouponAction
    }

internal val View.tv_coupon_name: TextView
    get() {
        return LayoutActivityCouponBinding.bind(this).tvCouponName
    }

internal val View.tv_coupon_value: TextView
    get() {
        return LayoutActivityCouponBinding.bind(this).tvCouponValue
    }
