/*
 * Give the item layout's views as View extension properties. Each read calls
 * ItemCollectedImageBinding.bind on the view again and returns one child view.
 */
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
        // The receiver must be the root of an inflated item_collected_image layout.
        return ItemCollectedImageBinding.bind(this).itemIvCollectedImage
    }

internal val View.item_iv_delete_image: ImageView
    get() {
        return ItemCollectedImageBinding.bind(this).itemIvDeleteImage
    }

internal val View.ic_play: ImageView
    get() {
        return ItemCollectedImageBinding.bind(this).icPlay
    }
