/*
 * Shortcuts to the item_common_media views. Each access binds the view again through the generated
 * binding class.
 */
package com.obviro.parent.ui.detail.child

import android.view.View
import android.widget.ImageView
import com.obviro.parent.databinding.ItemCommonMediaBinding

internal val View.picture: ImageView
    get() = ItemCommonMediaBinding.bind(this).picture

internal val View.video_mark: ImageView
    get() = ItemCommonMediaBinding.bind(this).videoMark
