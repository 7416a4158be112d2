/*
 * Extension properties that expose the child views of the album redeem dialog layout on any View,
 * under underscore-style names. Each getter calls DialogAlbumRedeemBinding.bind on the receiver at
 * every access, so the receiver must be that layout's root and each read binds again.
 */
package com.obviro.parent.ui.web

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obviro.parent.databinding.DialogAlbumRedeemBinding

internal val View.iv_close: ImageView
    get() = DialogAlbumRedeemBinding.bind(this).ivClose

internal val View.iv_logo: ImageView
    get() = DialogAlbumRedeemBinding.bind(this).ivLogo

internal val View.ll_picture: android.widget.LinearLayout
    get() = DialogAlbumRedeemBinding.bind(this).llPicture

internal val View.tv_redeem_code: TextView
    get() = DialogAlbumRedeemBinding.bind(this).tvRedeemCode

internal val View.tv_redeem_expire: TextView
    get() = DialogAlbumRedeemBinding.bind(this).tvRedeemExpire

internal val View.tv_redeem_name: TextView
    get() = DialogAlbumRedeemBinding.bind(this).tvRedeemName

internal val View.tv_save_picture: TextView
    get() = DialogAlbumRedeemBinding.bind(this).tvSavePicture
