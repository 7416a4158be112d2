package com.obviro.parent.ui.main

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obviro.parent.databinding.DialogAlbumRedeemBinding

/**
 * Each accessor re-runs `DialogAlbumRedeemBinding.bind` on every access, so the receiver must be
 * the redeem dialog's root. Binding throws if the required views are absent.
 */
internal val View.iv_close: ImageView
    get() {
        return DialogAlbumRedeemBinding.bind(this).ivClose
    }

internal val View.iv_logo: ImageView
    get() {
        return DialogAlbumRedeemBinding.bind(this).ivLogo
    }

internal val View.ll_picture: LinearLayout
    get() {
        return DialogAlbumRedeemBinding.bind(this).llPicture
    }

internal val View.tv_redeem_code: TextView
    get() {
        return DialogAlbumRedeemBinding.bind(this).tvRedeemCode
    }

internal val View.tv_redeem_expire: TextView
    get() {
        return DialogAlbumRedeemBinding.bind(this).tvRedeemExpire
    }

internal val View.tv_redeem_name: TextView
    get() {
        return DialogAlbumRedeemBinding.bind(this).tvRedeemName
    }

internal val View.tv_save_picture: TextView
    get() {
        return DialogAlbumRedeemBinding.bind(this).tvSavePicture
    }
