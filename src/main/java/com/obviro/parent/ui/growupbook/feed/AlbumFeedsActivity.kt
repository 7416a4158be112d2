package com.obviro.parent.ui.growupbook.feed

import android.view.View
import android.widget.TextView

import com.obviro.parent.databinding.HeaderAlbumFeedsBinding

// Category title view inside the album feeds header layout
private val View.tv_category_title: TextView
	get() = HeaderAlbumFeedsBinding.bind(this).tvCategoryTitle
