/*
 * Lays out up to maxCount adapter-created image views as a grid of square cells, or a single view
 * scaled from a given width and height. setNineGridAdapter removes old children, then creates,
 * binds and wires clicks for each shown item and sets the layout's height. onLayout later learns
 * the real width, recomputes cell size and height, and places each child by hand. A height set
 * before the first layout starts from a zero width, so onLayout posts another pass whenever the
 * height changes.
 */
package com.obviro.parent.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import kotlin.math.min

/**
 * 九宫格布局
 */

class NineGridLayout : ViewGroup {

    /**
     * 最大显示数量
     */
    private var maxCount: Int = 9

    /**
     * 单元格外边距
     */
    private var cellMargin: Int = 4

    /**
     * 单图最大高度
     */
    private var maxSingleHeight: Int = 0

    /**
     * 一行显示的个数
     */
    private var columnsCount: Int = 3

    /**
     * 图片总数
     */
    private var mItemsCount: Int = 0

    /**
     * 单张时使用的宽度
     */
    private var mSingleWidth: Int = 0

    /**
     * 单张时使用的高度
     */
    private var mSingleHeight: Int = 0

    /**
     * 单张未给出尺寸时的默认宽高
     */
    private var mDefaultSingleHeight: Int = 200

    /**
     * ADAPT gives a lone item the aspect-ratio layout and four items a 2x2 grid; NORMAL always
     * uses columnsCount square cells.
     */
    private var mMode: DisplayMode = DisplayMode.ADAPT

    private var mGridAdapter: NineGridAdapter? = null

    /**
     * Both are zero until the first onLayout sets them.
     */
    private var maxWidth: Int = 0
    private var singleMaxWidth: Int = 0

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Values are read by index into R.styleable.NineGridLayout, so they depend on that array's
        // order; the 2f and 360f fallbacks are pixels.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout)
        maxCount = typedArray.getInt(2, maxCount)
        columnsCount = typedArray.getInt(1, columnsCount)
        cellMargin = typedArray.getDimension(0, 2f).toInt()
        maxSingleHeight = typedArray.getDimension(3, 360f).toInt()
        typedArray.recycle()
    }

    /**
     * Init blocks run before a secondary constructor's body, so in the XML constructor this
     * maxSingleHeight is replaced by the attribute or by 360px.
     */
    init {
        maxSingleHeight = DensityUtil.dip2px(300f)
        mSingleWidth = DensityUtil.dip2px(300f)
        mSingleHeight = DensityUtil.dip2px(560f)
        mDefaultSingleHeight = DensityUtil.dip2px(200f)
    }

    fun setSingleSize(width: Int, height: Int) {
        // A zero side falls back to mDefaultSingleHeight (200dp), so (0, 400) gives a 200dp width
        // with height 400; setHeight reads these when an adapter is set, so call this first.
        mSingleWidth = if (width == 0) mDefaultSingleHeight else width
        mSingleHeight = if (height == 0) mDefaultSingleHeight else height
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        maxWidth = r - l
        singleMaxWidth = maxWidth * 4 / 5 // 单张最大宽度为总宽的4/5
        if (mGridAdapter != null) {
            val oldHeight = layoutParams.height
            layoutChildrenView()
            // A height set before the width was known (the adapter set before the first layout)
            // is measured again; posted, as a request made within onLayout is dropped.
            if (layoutParams.height != oldHeight) post { requestLayout() }
        }
    }

    private fun layoutChildrenView() {
        val totalCount = mGridAdapter?.getCount() ?: 0
        mItemsCount = totalCount
        // Items past maxCount still count toward mItemsCount but get no cell.
        val displayCount = min(totalCount, maxCount)
        // 单元格尺寸
        val cellWidth = (maxWidth - cellMargin * 2 * (columnsCount - 1)) / columnsCount
        // A 1000px width with cellMargin 4 and 3 columns gives cellWidth (1000 - 16) / 3 = 328,
        // with a 2 * cellMargin gap between cells.
        val rowCount = calculateRows(displayCount)
        setHeight(rowCount, cellWidth)

        if (displayCount == 1 && mMode == DisplayMode.ADAPT) {
            layoutSingle()
        } else {
            layoutNormal(displayCount, cellWidth)
        }
    }

    private fun layoutSingle() {
        // Height starts at 4/5 of the capped height and width follows the ratio: width 900, height
        // 1680 and cap 900 give 720 high by 385 wide; with width 3000 the 1285 exceeds a
        // singleMaxWidth of 800, so it becomes 800 wide by 448 high.
        var singleH: Int = min(mSingleHeight, maxSingleHeight) * 4 / 5
        var singleW: Int = (singleH * (mSingleWidth.toFloat() / mSingleHeight)).toInt()
        if (singleW > singleMaxWidth) {
            singleW = min(singleMaxWidth, singleW)
            singleH = (singleW * (mSingleHeight.toFloat() / mSingleWidth)).toInt()
        }
        // Replaces the height setHeight just assigned with the scaled one.
        layoutParams.height = singleH

        val singleView = getChildAt(0)
        // getChildAt returns null past the last child, so a missing view is skipped.
        singleView?.layout(0, 0, singleW, singleH)
    }

    private fun layoutNormal(displayCount: Int, cellWidth: Int) {
        for (i in 0 until displayCount) {

            // 根据 图片个数确定排列
            val positionPoint = when {
                // Four items fill a 2x2 block; index 3 lands at row 1, column 1.
                displayCount == 4 && mMode == DisplayMode.ADAPT -> getPositionPoint(i, 2)
                else -> getPositionPoint(i, columnsCount)
            }

            // 确定四边距位置
            val cl = positionPoint[1] * cellWidth + positionPoint[1] * 2 * cellMargin
            // Each row or column step adds cellWidth plus 2 * cellMargin: with 328 and 4, column 2
            // starts at 672.
            val ct = positionPoint[0] * cellWidth + positionPoint[0] * 2 * cellMargin
            val cr = cl + cellWidth
            val cb = ct + cellWidth
            getChildAt(i)?.layout(cl, ct, cr, cb)
        }
    }

    /**
     * 根据行列格式化位置
     * @param i:index
     * @return 0-row, 1-column
     */
    private fun getPositionPoint(i: Int, columns: Int): IntArray {
        return intArrayOf(i / columns, i % columns)
    }

    private fun setHeight(rowCount: Int, cellWidth: Int) {
        if (mItemsCount == 1 && mMode == DisplayMode.ADAPT) {
            layoutParams.height = min(mSingleHeight, maxSingleHeight)
        } else {
            // Rows of cellWidth plus the gaps between them: 2 rows of 328 with margin 4 give 664.
            layoutParams.height = rowCount * cellWidth + cellMargin * 2 * (rowCount - 1)
        }
    }

    private fun calculateRows(displayCount: Int): Int {
        if (displayCount == 0)
            return 0
        // Rounds up: 7 items in 3 columns need 3 rows.
        return if (displayCount % columnsCount == 0) {
            displayCount / columnsCount
        } else {
            displayCount / columnsCount + 1
        }
    }

    /**
     * The mode also picks the first child's layout params in setNineGridAdapter, so set it before
     * the adapter.
     */
    fun setDisplayMode(mode: DisplayMode) {
        this.mMode = mode
    }

    fun setNineGridAdapter(adapter: NineGridAdapter) {
        // Children are cleared for every adapter, the same instance included, as a new set follows.
        removeAllViews()
        mGridAdapter = adapter
        val totalCount = mGridAdapter?.getCount() ?: 0
        mItemsCount = totalCount
        val displayCount = min(totalCount, maxCount)
        // 单元格尺寸
        val cellWidth = (maxWidth - cellMargin * 2 * (columnsCount - 1)) / columnsCount
        // Before the first onLayout maxWidth is 0, so this cell width and height are provisional
        // until onLayout recomputes them.
        val rowCount = calculateRows(displayCount)
        setHeight(rowCount, cellWidth)

        for (i in 0 until displayCount) {
            val view = mGridAdapter?.onCreateView()
            var layoutParams = if (i == 0 && mMode == DisplayMode.ADAPT) {
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                LayoutParams(cellWidth, cellWidth)
            }
            addView(view, layoutParams)

            mGridAdapter?.onBindView(view, i)
            // Each listener captures its own index i and reports it with the clicked view.
            view?.setOnClickListener {
                mGridAdapter?.onItemClick(view, i)
            }
        }

    }

    enum class DisplayMode {
        NORMAL, ADAPT
    }

    /**
     * getCount is read on each setNineGridAdapter and each layout; onCreateView and onBindView run
     * once per shown item each time an adapter is set.
     */
    interface NineGridAdapter {

        /**
         * 获取显示图片的总数
         *
         * @return the count of image
         */
        fun getCount(): Int

        /**
         * 创建图片的视图
         *
         * @return the image view
         */
        fun onCreateView(): ImageView

        /**
         * 显示每张图片
         *
         * @param view     the image view
         * @param position index
         */
        fun onBindView(view: ImageView?, position: Int)

        /**
         * 图片点击监听
         *
         * @param index index
         */
        fun onItemClick(view: View, index: Int)
    }

}
