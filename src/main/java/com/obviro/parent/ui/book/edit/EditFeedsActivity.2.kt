package com.obviro.parent.ui.book.edit

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obviro.parent.databinding.GuideBookFeedsEditBinding

/**
 * Each access binds the view again, so cache the result when reading several times.
 */
private val View.tv_book_feed_guide_content: TextView
    get() = GuideBookFeedsEditBinding.bind(this).tvBookFeedGuideContent

private val View.ll_guide_book_feed_content: ConstraintLayout
    get() = GuideBookFeedsEditBinding.bind(this).llGuideBookFeedContent
