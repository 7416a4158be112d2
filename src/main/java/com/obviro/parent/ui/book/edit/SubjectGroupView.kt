/*
 * Renders one subject group's header inside a FrameLayout. It shows a remove or recover toggle,
 * the group title and a selected-count ratio. The view is bound to a single GroupInfo for its
 * whole life, and notifyItemChanged re-reads that group's state. The header therefore reflects
 * changes to the group only when notifyItemChanged is called again.
 */
package com.obviro.parent.ui.book.edit

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView

import com.obviro.parent.R

class SubjectGroupView(context: Context, val group: EditFeedsAdapter.GroupInfo) :
    FrameLayout(context) {

    private lateinit var mCheckedLayout: LinearLayout
    private lateinit var mCheckedImage: ImageView
    private lateinit var mCheckedText: TextView
    private lateinit var mTitleView: EmojiAppCompatTextView
    private lateinit var mCheckedInfo: TextView

    init {
        // The layout is inflated without attaching and then added explicitly with full width and
        // wrap-content height. removeAllViews leaves it as the only child.
        val view =
            LayoutInflater.from(context).inflate(R.layout.decoration_edit_feeds, this, false)

        mCheckedLayout = view.findViewById(R.id.base_subject_checked_layout)
        mCheckedImage = view.findViewById(R.id.base_subject_checked_image)
        mCheckedText = view.findViewById(R.id.base_subject_checked_text)
        mTitleView = view.findViewById(R.id.base_subject_name)
        mCheckedInfo = view.findViewById(R.id.base_subject_count)

        removeAllViews()
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // All lateinit views are assigned above, so this call can fill them during construction.
        notifyItemChanged()
    }

    fun notifyItemChanged() {
        // Any selection in the group gives a red remove button with white text. With no selection,
        // the button switches to a yellow recover style with dark text.
        if (group.hasSelected()) {
            // 包含 选中
            mCheckedLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_corner_10_fa364e
            )

            mCheckedImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_book_item_delete
                )
            )
            mCheckedText.text = context.getString(R.string.remove)
            mCheckedText.setTextColor(ContextCompat.getColor(context, R.color.color_white))
        } else {
            // 不包含 选中
            mCheckedLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_corner_10_ffe239
            )

            mCheckedImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_book_item_recover
                )
            )
            mCheckedText.text = context.getString(R.string.recover)
            mCheckedText.setTextColor(ContextCompat.getColor(context, R.color.color_3e3c46))
        }
        
        // String.format uses the default locale to place the title into the subject template.
        mTitleView.text = String.format(context.getString(R.string.subject), group.title)

        // The two counts are formatted in order, selected then total. For a group with 3 of 5
        // items selected, 3 and 5 are passed.
        mCheckedInfo.text = context.getString(
            R.string.subject_select_ratio,
            group.selectedItems,
            group.allItems
        )
    }
}
