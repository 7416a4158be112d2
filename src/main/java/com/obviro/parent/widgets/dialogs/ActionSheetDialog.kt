/*
 * Builds a bottom action sheet: a Builder collects a layout, an optional theme, outside-touch
 * behaviour, a title flag, a row gravity and a list of clickable text rows, and build() hands all
 * of it to the dialog. Nothing is drawn until onCreate, which pins the window to the bottom at
 * full width, wires the cancel view to dismiss, and appends one 64dp row per item to the content
 * container. Each row calls its own listener with its position in the list.
 */
package com.obviro.parent.widgets.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiTextView

import com.obviro.parent.R
import com.scwang.smartrefresh.layout.util.DensityUtil

import java.util.ArrayList

class ActionSheetDialog: Dialog {

    /**
     * One row of the sheet: name is parsed as HTML, startDrawableId is a drawable resource shown
     * left of the text, and the listener receives the row's index.
     */
    class SheetItem(
        var name: String,
        var startDrawableId: Int? = null,
        var itemClickListener: OnSheetItemClickListener
    )

    fun interface OnSheetItemClickListener {
        fun onClick(which: Int)
    }

    class Builder(var mContext: Context) {
        private val layoutInflater = LayoutInflater.from(mContext)
        /**
         * Inflated eagerly even if view(resView) later replaces it; a replacement layout needs the
         * dialog_sheet_tv_cancel and dialog_sheet_ll_content ids, otherwise the null-safe lookups
         * in onCreate silently skip the cancel button and all rows.
         */
        private val defaultView = layoutInflater.inflate(R.layout.dialog_action_sheet, null)  // 默认view
        var view: View = defaultView

        /**
         * -1 means no theme was given, and build() then picks the constructor without a style
         * argument.
         */
        private var resStyle = -1
        var canTouchOutCancel = false
        var firstIsTitle = false //第一个item的字体样式
        var itemGravity = Gravity.CENTER
        var actionSheetItemList: ArrayList<SheetItem> = ArrayList()

        fun view(resView: Int): Builder {
            view = layoutInflater.inflate(resView, null)
            return this
        }

        fun style(resStyle: Int): Builder {
            this.resStyle = resStyle
            return this
        }

        fun canTouchOut(canTouchOut: Boolean): Builder {
            this.canTouchOutCancel = canTouchOut
            return this
        }

        fun addItem(content: String, startDrawableId: Int? = null, listener: OnSheetItemClickListener): Builder {
            actionSheetItemList.add(SheetItem(content, startDrawableId, listener))
            return this
        }

        fun firstIsTitle(firstIsTitle: Boolean): Builder {
            this.firstIsTitle = firstIsTitle
            return this
        }

        fun setItemGravity(gravity: Int): Builder {
            this.itemGravity = gravity
            return this
        }

        fun build(): ActionSheetDialog {
            return if (resStyle == -1) {
                ActionSheetDialog(this)
            } else {
                ActionSheetDialog(this, resStyle)
            }
        }
    }

    private var mContext: Context? = null
    private var actionSheetItemList = ArrayList<SheetItem>()
    private var cancelTouchOut = false
    private var view: View? = null
    private var firstIsTitle = false
    private var itemGravity = Gravity.CENTER

    constructor(builder: Builder) : super(builder.mContext) {
        this.mContext = builder.mContext
        this.cancelTouchOut = builder.canTouchOutCancel
        this.view = builder.view
        // The builder's list is shared, not copied, so items added to the builder after build()
        // but before the dialog is first created still get rows.
        this.actionSheetItemList = builder.actionSheetItemList
        this.firstIsTitle = builder.firstIsTitle    // 第一个item是否用标题样式
        this.itemGravity = builder.itemGravity
    }

    constructor(builder: Builder, resStyle: Int) : super(builder.mContext, resStyle) {
        this.mContext = builder.mContext
        this.cancelTouchOut = builder.canTouchOutCancel
        this.view = builder.view
        this.actionSheetItemList = builder.actionSheetItemList
        this.firstIsTitle = builder.firstIsTitle    // 第一个item是否用标题样式
        this.itemGravity = builder.itemGravity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view?.let { setContentView(it) }  // 设置布局
        setCanceledOnTouchOutside(cancelTouchOut)  // 触摸dialog外面已否取消dialog

        val window = window
        val lp: WindowManager.LayoutParams? = window?.attributes
        // Zeroing the decor padding lets the full-width sheet reach the screen edges instead of
        // keeping the theme's inset.
        window?.decorView?.setPadding(0, 0, 0, 0)
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        // Dismiss only; no item listener is called on cancel.
        view?.findViewById<TextView>(R.id.dialog_sheet_tv_cancel)?.setOnClickListener {
            dismiss()
        }
        // items
        val size = actionSheetItemList.size
        // Rows are appended in list order after whatever the layout already holds in the content
        // container.
        for (i in 0 until size) {
            mContext?.let { context ->
                val linearLayout = LinearLayout(context)
                linearLayout.gravity = itemGravity
                linearLayout.setPadding(DensityUtil.dp2px(24f), 0, DensityUtil.dp2px(24f), 0)
                linearLayout.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(64f)
                )
                // Only the index is passed and the dialog stays open, so a listener that should
                // close the sheet must call dismiss itself.
                linearLayout.setOnClickListener {
                    actionSheetItemList[i].itemClickListener?.onClick(i)
                }
                // item文本
                val textView = EmojiTextView(context)
                val itemName = actionSheetItemList[i].name
                // 支持html标签
                textView.text = Html.fromHtml(itemName, Html.FROM_HTML_MODE_LEGACY)
                textView.gravity = Gravity.CENTER
                actionSheetItemList[i].startDrawableId?.let { drawableId ->
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
                    textView.compoundDrawablePadding = DensityUtil.dp2px(10f)
                }
                // 第一个item设置为标题样式
                if (firstIsTitle && i == 0) {
                    textView.typeface = Typeface.DEFAULT_BOLD
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_3e3c46))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_1D1D1E))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                }

                linearLayout.addView(textView)
                view?.findViewById<LinearLayout>(R.id.dialog_sheet_ll_content)?.addView(linearLayout)
            }
        }

    }
}
