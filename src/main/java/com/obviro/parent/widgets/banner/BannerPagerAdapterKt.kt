/*
 * Shortcuts to a banner page's image and date views; each read re-binds the view through the
 * generated ItemVpHomeBannerBinding.
 */
@file:JvmName("BannerPagerAdapterKt")

package com.obviro.parent.widgets.banner

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obviro.parent.databinding.ItemVpHomeBannerBinding

internal val View.iv_banner: ImageView
    get() = ItemVpHomeBannerBinding.bind(this).ivBanner

internal val View.tv_date: TextView
    get() = ItemVpHomeBannerBinding.bind(this).tvDate
