/*
 * Matisse calls loadThumbnail for each grid cell. Glide decodes the Uri as a bitmap, scales and
 * center-crops it to a resize-by-resize square, and shows the placeholder until it loads.
 */
package com.obviro.parent.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zhihu.matisse.engine.ImageEngine

/**
 * Matisse 选图页用 Glide 加载缩略图
 */
class GlideLoader : ImageEngine {

    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        Glide.with(context).asBitmap().load(uri)
            .apply(RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
            .into(imageView)
    }
}
