/*
 * Builds a centred general-purpose dialog from a layout that is inflated when the Builder is
 * created. Builder helpers wire clicks, visibility and text on that layout right away, while
 * title, content, size, theme and outside-touch behaviour are stored and applied by the dialog.
 * onCreate sets the layout, optionally overrides window width and height, fills the dialog_title
 * and dialog_content views, and draws the content in fake bold.
 */
package com.obviro.parent.widgets.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt

import com.obviro.parent.R

class CommonDialog: Dialog {

    class Builder(context: Context) {
        var mContext: Context? = context
        private val layoutInflater = LayoutInflater.from(context)
        private val defaultView = layoutInflater.inflate(R.layout.dialog_common, null)  // 默认view
        var view: View = defaultView

        // 自定义height
        var mHeight: Int? = null
        var mWidth: Int? = null

        /**
         * -1 means no theme was given, and build() then uses the constructor without a style
         * argument.
         */
        private var resStyle = -1
        var title: String? = null
        var content: String? = null

        var canTouchOutCancel = false

        /**
         * The helpers below act on whichever view is current, so call this first; clicks or text
         * set before it stay on the discarded default view.
         */
        fun view(resView: Int): Builder {
            view = layoutInflater.inflate(resView, null)
            return this
        }

        /**
         * Pixels or a LayoutParams constant such as MATCH_PARENT; left null, the window keeps its
         * theme height.
         */
        fun height(height: Int): Builder {
            this.mHeight = height
            return this
        }

        fun width(width: Int): Builder {
            this.mWidth = width
            return this
        }

        fun style(resStyle: Int): Builder {
            this.resStyle = resStyle
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun content(content: String): Builder {
            this.content = content
            return this
        }

        fun canTouchOut(canTouchOut: Boolean): Builder {
            this.canTouchOutCancel = canTouchOut
            return this
        }

        fun addViewClick(viewRes: Int, listener: View.OnClickListener): Builder {
            view.findViewById<View>(viewRes)?.setOnClickListener(listener)
            return this
        }

        fun setViewVisible(viewRes: Int, isVisible: Boolean): Builder {
            // The id must exist in the current view; unlike addViewClick there is no null-safe
            // call here.
            view.findViewById<View>(viewRes).visibility = if (isVisible) View.VISIBLE else View.GONE
            return this
        }

        fun setTextViewText(viewRes: Int, text: String): Builder {
            val view = view.findViewById<View>(viewRes)
            // Ids that resolve to a non-TextView are ignored without error.
            if (view is TextView) view.text = text
            return this
        }

        fun setTextViewColor(viewRes: Int, @ColorInt color: Int): Builder {
            val view = view.findViewById<View>(viewRes)
            if (view is TextView) view.setTextColor(color)
            return this
        }

        fun build(): CommonDialog {
            return if (resStyle == -1) {
                CommonDialog(this)
            } else {
                CommonDialog(this, resStyle)
            }
        }
    }

    private var mContext: Context? = null
    private var mHeight: Int? = null
    private var mWidth: Int? = null
    private var cancelTouchOut = false
    private var view: View? = null

    var title: String? = null
    var content: String? = null

    /**
     * Throws if the builder's mContext was set to null after construction.
     */
    constructor(builder: Builder) : super(builder.mContext!!) {
        this.mContext = builder.mContext
        this.mHeight = builder.mHeight
        this.mWidth = builder.mWidth
        this.cancelTouchOut = builder.canTouchOutCancel
        this.view = builder.view
        this.title = builder.title
        this.content = builder.content
    }

    // 自定义dialog样式
    constructor(builder: Builder, resStyle: Int) : super(builder.mContext!!, resStyle) {
        this.mContext = builder.mContext
        this.mHeight = builder.mHeight
        this.mWidth = builder.mWidth
        this.cancelTouchOut = builder.canTouchOutCancel
        this.view = builder.view
        this.title = builder.title
        this.content = builder.content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view?.let { setContentView(it) }    // 设置布局
        setCanceledOnTouchOutside(cancelTouchOut)   // 触摸dialog外面已否取消dialog

        val window = window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        // Only sizes that were set override the window attributes, so width(MATCH_PARENT) alone
        // widens the dialog and keeps the theme height.
        mHeight?.let { lp?.height = it }  // 设置高度
        mWidth?.let { lp?.width = it }
        window?.attributes = lp

        // Title and content reach the views only here, so changing these properties after the
        // dialog is created has no visible effect.
        view?.findViewById<TextView>(R.id.dialog_title)?.text = title
        view?.findViewById<TextView>(R.id.dialog_content)?.text = content

        // Fake bold is applied to the paint, so it also holds for the plain-string content set
        // just above.
        view?.findViewById<TextView>(R.id.dialog_content)?.paint?.let { textPaint ->
            textPaint.isFakeBoldText = true
        }
    }

}
