/*
 * Draws subject-group headers for a grouped RecyclerView and routes taps on them. getItemOffsets
 * reserves header height above each group's first item. onDraw paints that item's header into the
 * space as a bitmap and records where it sits. onDrawOver paints a sticky copy of the first
 * visible item's group header at the top, and pushes it upward when that item ends its group. A
 * GestureDetector is attached lazily and hit-tests taps against the sticky band and the recorded
 * headers, using state that the draw passes update each frame. mCallback and mHeadDrawEvent must
 * both be set before anything is drawn or offset.
 */
package com.obviro.parent.ui.book.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.SparseIntArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SubjectDecoration: RecyclerView.ItemDecoration() {

    /**
     * ItemDecoration：
     * 相同颜色或属性的Item进行分组处理，RecyclerView每一组之间的间隔设置为头部View的高度。
     * 当组的头部View滚动到Title位置时固定就绪，并且由下一组的Title顶上去。
     */

    private var mIsHeaderInit = false

    /**
     * Measured from the first header view and reused as both the reserved gap and the tap band
     * height. It stays 0 until some header has been measured, so all groups are assumed to share
     * one header height.
     */
    private var mStickyHeaderHeight = 0

    /**
     * Copied from parent.top on every onDrawOver, then combined with mOriginHeaderHeight to give
     * the lower edge of the sticky tap band.
     */
    private var mParentTop = 0

    /**
     * It is never assigned after this, so non-first items get a top offset of 0.
     */
    private var mDividerHeight = 0

    /**
     * Maps the adapter position of each group's first item to that item's top, which is also the
     * bottom of its inline header. Tap hit-testing reads it, and it is rebuilt on every draw from
     * the headers currently shown.
     */
    private val mHeaderPosArray = SparseIntArray()

    /**
     * This is the first visible adapter position at the last successful sticky draw, and it is
     * reported when the sticky header is tapped.
     */
    private var mStickyAdapterPos = 0

    /**
     * 显示在Item上的头部View高度
     */
    var mOriginHeaderHeight = 0

    /**
     * A null callback means no group headers: offsets fall back to the divider height, and both
     * draw passes draw nothing.
     */
    var mCallback: SubjectInfoCallback? = null

    interface SubjectInfoCallback {
        fun getSubjectInfo(position: Int): EditFeedsAdapter.GroupInfo?
    }

    var mHeadDrawEvent: OnDecorationHeadDraw? = null

    /**
     * getHeadView may return null, and a header is then neither reserved nor drawn.
     */
    interface OnDecorationHeadDraw {
        fun getHeadView(groupInfo: EditFeedsAdapter.GroupInfo): SubjectGroupView?

        fun onHeaderClick(position: Int)
    }


    /**
     * Created on the first onDraw that reaches a child, so taps are ignored until then.
     */
    private var mGestureDetector: GestureDetector? = null

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // flag is true when the sticky group's first item is still drawn below the header height,
        // meaning its inline header is visible and should take the tap. SparseIntArray returns 0
        // for an absent key, so flag is false once that item has scrolled off.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val y = e.y
            val flag = mHeaderPosArray[mStickyAdapterPos] > mStickyHeaderHeight
            if ((y >= (mParentTop - mOriginHeaderHeight)) && (y <= mStickyHeaderHeight) && !flag) {
                mHeadDrawEvent?.onHeaderClick(mStickyAdapterPos)
                return true
            }
            // Each recorded header covers the band [top - height, top]. With height 120 and a top
            // of 400, a tap at y=300 reports that key. The first match in key order wins.
            for (k in 0 until mHeaderPosArray.size()) {
                val value = mHeaderPosArray.valueAt(k)
                if (value - mStickyHeaderHeight <= y && y <= value) {
                    mHeadDrawEvent?.onHeaderClick(mHeaderPosArray.keyAt(k))
                    return true
                }
            }
            return false
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the top offset is changed. Other sides keep whatever the super call produced.
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        // The position may be RecyclerView.NO_POSITION for a view being removed, and it is passed
        // to the callback unchanged.
        val groupInfo = mCallback?.getSubjectInfo(adapterPosition)
        if (groupInfo?.isFirstViewInGroup() == true) {
            val headerView = mHeadDrawEvent?.getHeadView(groupInfo)
            if (headerView != null) {
                /*仅首次测量头部高度*/
                if (!mIsHeaderInit) {
                    headerView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            parent.measuredWidth,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )

                    //获取头部View高度
                    mStickyHeaderHeight = headerView.measuredHeight
                    // The header is measured at the parent's exact width and unbounded height, and
                    // only once. If headers later differ in height, the gap will not follow them.
                    mIsHeaderInit = true
                }
                //第一个View要多出Title
                outRect.top = mStickyHeaderHeight
            } else {
                outRect.top = mDividerHeight
            }
        } else {
            outRect.top = mDividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // The array is rebuilt each frame so that only headers drawn now can be hit-tested.
        mHeaderPosArray.clear()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            val callback = mCallback ?: continue
            //该view可能是空的(ViewHolder)
            child ?: continue

            // This runs once per decoration. setOnTouchListener replaces any touch listener the
            // RecyclerView already had.
            if (mGestureDetector == null) {
                mGestureDetector = GestureDetector(parent.context, gestureListener)
                //setOnTouchListener会在TouchEvent分发到View之前执行
                parent.setOnTouchListener { _, event -> mGestureDetector?.onTouchEvent(event) ?: false }
                //直接返回true，无法消费事件，但会执行到这里(使用GestureDetector处理Intercept事件)
                parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        val y = e.y
                        val flag = mHeaderPosArray[mStickyAdapterPos] > mStickyHeaderHeight
                        //判断当前处于StickyHeader中，拦截事件
                        val lm = rv.layoutManager as LinearLayoutManager?
                        val firstVisiblePosition = lm?.findFirstVisibleItemPosition()
                        //禁止顶部拦截事件
                        if ((y >= (mParentTop - mOriginHeaderHeight)) && (y <= mStickyHeaderHeight) && !flag) {
                            // Claiming the gesture here sends the rest of it to onTouchEvent below
                            // instead of to the item under the sticky header. At list position 0,
                            // children keep the touch.
                            if (firstVisiblePosition == null || firstVisiblePosition != 0) {
                                return true
                            }
                        }
                        return super.onInterceptTouchEvent(rv, e)
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                        // If the detector consumes the event, such as a tap on a header, the
                        // default handling is skipped.
                        if (mGestureDetector?.onTouchEvent(e) == true) return
                        super.onTouchEvent(rv, e)
                    }
                })
            }

            //item之间对齐
            val left = parent.paddingLeft
            //child.top已包含parent的paddingTop
            val top = child.top

            //绘制分组标题，在ItemDecoration的时候仅根据当前位置判断来绘制目标标题，组头部实时显示在该View上方，offset bottom对齐
            val groupInfo = callback.getSubjectInfo(adapterPosition)
            // A fresh ARGB_8888 bitmap is allocated for each visible group header on every frame.
            if (groupInfo?.isFirstViewInGroup() == true) {
                val headView = mHeadDrawEvent?.getHeadView(groupInfo)
                if (headView != null) {
                    /*由于提前获取的头部要绘制到View上，所以需要重新测量*/
                    headView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            parent.measuredWidth,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )

                    // The header is laid out at the origin so that drawing it into the bitmap
                    // starts at (0,0) whatever its previous bounds were.
                    headView.layout(0, 0, headView.measuredWidth, headView.measuredHeight)
                    val bitmap =
                        Bitmap.createBitmap(
                            headView.measuredWidth,
                            headView.measuredHeight,
                            Bitmap.Config.ARGB_8888
                        )
                    headView.draw(Canvas(bitmap))
                    //绘制位置实质是在View的顶部向上偏移头部View到正常间隔的位置(mStickyHeaderHeight)
                    c.drawBitmap(bitmap, left.toFloat(), top - mStickyHeaderHeight.toFloat(), null)
                    //由于实际UI绘制在Item上，上面的ItemDecoration拓展了组头部距离，需要把Titlebottom位置和adapterPosition关联
                    mHeaderPosArray.put(adapterPosition, top)
                }
            }
        }
    }

    /**
     * 绘制悬浮的组头部View。
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // This is read by the tap tests, which run between frames.
        mParentTop = parent.top

        //进行悬浮View的绘制
        val childView = parent.getChildAt(0)
        // Only child 0 is used both for the push-up bottom and for the early check that a valid
        // adapter position exists.
        val childAdapterPosition = parent.getChildAdapterPosition(childView)
        if (mCallback != null && childAdapterPosition >= 0) {

            val left = parent.paddingLeft
            var top = parent.paddingTop

            // item 从底部划过来的时候，subject title不能占用item空间
            // 通过ItemView的Bottom，确定Subject Title的位置偏移
            // StickyHeader会接着这里向上进行滚动替换
            val mStickyFirstVisiblePosition = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            val headerInfo = mCallback?.getSubjectInfo(mStickyFirstVisiblePosition)
            headerInfo ?: return

            // The sticky header is pushed up by the first child's bottom. With paddingTop 0, a
            // height of 120 and a child bottom of 80, top becomes -40, so the next group's header
            // appears to shove it off.
            if (headerInfo.isLastViewInGroup()) {
                val pushedTop = childView.bottom - mStickyHeaderHeight
                if (pushedTop < top) {
                    top = pushedTop
                }
            }

            val headerView = mHeadDrawEvent?.getHeadView(headerInfo)
            headerView ?: return

            headerView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    parent.measuredWidth,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // If onDrawOver runs before any offset pass measured a header, the height is taken
            // from here.
            if (!mIsHeaderInit) {
                mStickyHeaderHeight = headerView.measuredHeight
                mIsHeaderInit = true
            }

            headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
            val bitmap =
                Bitmap.createBitmap(
                    headerView.measuredWidth,
                    headerView.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
            headerView.draw(Canvas(bitmap))
            c.drawBitmap(bitmap, left.toFloat(), top.toFloat(), null)
            // The position is updated only after the sticky header is actually drawn. Early
            // returns keep the previous value.
            mStickyAdapterPos = mStickyFirstVisiblePosition
        }
    }
}
