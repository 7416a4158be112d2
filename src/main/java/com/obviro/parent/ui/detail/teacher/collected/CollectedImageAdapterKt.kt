package com.obviro.parent.ui.detail.teacher.collected

import android.view.View
import android.widget.ImageView

import com.joooonho.SelectableRoundedImageView
import com.obviro.parent.databinding.ItemCollectedImageBinding

/**
 * Extension properties. Using a stub synthetic to reference with item view.
 */
internal val View.item_iv_collected_image: SelectableRoundedImageView
    get() {
        // Binds the item view on every access; the other two properties do the same, so each call
        // repeats the view lookup.
        val view = ItemCollectedImageBinding.bind(this)
        return view.itemIvCollectedImage
    }

internal val View.item_iv_delete_image: ImageView
    get() {
        val view = ItemCollectedImageBinding.bind(this)
        return view.itemIvDeleteImage
    }

internal val View.ic_play: ImageView
    get() {
        val view = ItemCollectedImageBinding.bind(this)
        return view.icPlay
    }
