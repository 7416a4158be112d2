/*
 * Shows a full-screen menu of publish options whose entries are the children of one
 * ConstraintLayout, sliding them in one after another on open and out in reverse on close.
 * initPopupWindow inflates the layout, wires clicks, fills the habit unread count, starts
 * showOpenAnimation and shows the popup at the bottom. showOpenAnimation sets childCountOffset
 * from the stored child JSON, and showCloseAnimation reuses that value, so the two loops animate
 * the same children. setHabitCount must come before initPopupWindow for the count to appear. Every
 * dismissal also runs showCloseAnimation through the dismiss listener.
 */
package com.obviro.parent.ui.publish

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.detail.teacher.habitclock.SingleHabitFragment
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.loadUrl

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class PublishListPopupWindow(context: Activity) : PopupWindow(context), View.OnClickListener {
    /**
     * Used to inflate the layout, load the badge image and start screens; the habit entry casts it
     * to FragmentActivity.
     */
    private var mContext: Context?
    private var constraintLayout: ConstraintLayout? = null
    /**
     * Rotated to 45° while open and back to 0° on close; clicking it closes the menu.
     */
    private var closeView: FloatingActionButton? = null
    private var rootView: View? = null
    /**
     * Read once in initPopupWindow for the unread label and again on click, when it is passed to
     * SingleHabitFragment.
     */
    private var habitCount: Int = 0
    /**
     * Guide label shown until the stored create-workshow flag for this user and student is set.
     */
    private var workshowFlag: TextView? = null
    /**
     * Number of trailing layout children left out of both animation loops: 3, or 2 when a badge
     * config exists. For example, 9 children give 6 animated entries, or 7 with the badge row.
     */
    private var childCountOffset: Int

    var userId: String by Preference("userId", "")
    var studentId: String by Preference("studentId", "")
    var childJson: String by Preference("childInfo", "")
    /**
     * When true, the habit and badge entries stay invisible during both animations.
     */
    private var mStudentBeenRemoved: Boolean by Preference("studentBeenRemoved", false)

    init {
        mContext = context
        childCountOffset = 3
    }

    /**
     * Order matters: the content view and click listeners are set before showing, and
     * showOpenAnimation runs before showAtLocation, but its per-child timers fire later, once the
     * popup is on screen.
     */
    fun initPopupWindow(anchor: View) {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_publish_type, null, false)
        contentView = rootView
        constraintLayout = rootView?.findViewById(R.id.cl_root_activity_choose_type)
        closeView = rootView?.findViewById(R.id.iv_publish_activity_choose_type)
        workshowFlag = rootView?.findViewById(R.id.tv_workshow_flag)

        // Full screen, so taps on blank space reach the root layout and close the menu.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        closeView?.setOnClickListener(this)
        constraintLayout?.setOnClickListener(this)

        //点击其他区域弹框消失
        isOutsideTouchable = true
        // A non-focusable popup does not take key events, so they stay with the activity.
        isFocusable = false
        // The unread label is left as in the layout unless the count is positive.
        if (habitCount > 0) {
            val tvUnread = rootView?.findViewById<TextView>(R.id.publish_habit_unread)
            tvUnread?.text = habitCount.toString()
            tvUnread?.visibility = View.VISIBLE
        }
        setBackgroundDrawable(null)

        //添加消失事件监听
        setOnDismissListener { this.showCloseAnimation() }

        this.showOpenAnimation()
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0)

        initWorkshowGuide()
    }

    internal fun setHabitCount(habitCount: Int) {
        this.habitCount = habitCount
    }

    /**
     * Parses childJson, finds the student whose id equals studentId, and, if its kindergarten has
     * badge info, shows the badge row with its icon and name and lowers the offset to 2. The safe
     * calls leave the offset at 3 when the JSON, student or config is missing.
     */
    private fun showOpenAnimation() {
        childCountOffset = 3
        val childFragment = Gson().fromJson(childJson, ChildFragment::class.java)
        val student = childFragment?.students()?.firstOrNull { it.id() == studentId }
        val badgeConfigInfo = student?.clazz()?.kindergarten()?.evaluationBadgeInfo()
        badgeConfigInfo?.let {
            childCountOffset = 2
            rootView?.findViewById<LinearLayout>(R.id.ll_hair_badge)?.visibility = View.VISIBLE
            val haircutBadge = rootView?.findViewById<ImageView>(R.id.iv_hair_badge)
            haircutBadge?.loadUrl(mContext, badgeConfigInfo.icon())
            rootView?.findViewById<TextView>(R.id.tv_hair_badge)?.text = badgeConfigInfo.publishName()
        }

        //x从0度到45度旋转
        val closeAnim = ObjectAnimator.ofFloat(closeView, "rotation", 0f, 45f)
        closeAnim.duration = 400
        closeAnim.interpolator = AccelerateInterpolator()
        closeAnim.start()

        if (constraintLayout == null) return

        // If the layout has fewer children than the offset, this is zero or negative and the loop
        // is skipped.
        val childCount = constraintLayout!!.childCount - childCountOffset

        // Child i appears after 100·i ms and slides up from 600 px below over 100 ms. For example,
        // child 0 starts at once and child 5 at 500 ms.
        for (i in 0 until childCount) {
            val childAt = constraintLayout!!.getChildAt(i)
            // Every animated child gets this listener, so onClick dispatches on the child's id.
            childAt.setOnClickListener(this)
            childAt.visibility = View.INVISIBLE
            Observable.timer((100 * i).toLong(), TimeUnit.MILLISECONDS)
                    .compose(SchedulerUtils.newToMain())
                    .subscribe {
                        if (mStudentBeenRemoved) {
                            if (childAt.id == R.id.ll_habit_activity_choose_type || childAt.id == R.id.ll_hair_badge) {
                                childAt.visibility = View.INVISIBLE
                            } else {
                                childAt.visibility = View.VISIBLE
                            }
                        } else {
                            childAt.visibility = View.VISIBLE
                        }
                        val yAnim = ObjectAnimator.ofFloat(childAt, "translationY", 600f, 0f)
                        yAnim.duration = 100
                        yAnim.start()
                    }
        }

    }

    /**
     * Runs the same children in reverse: with 6 children, child 5 leaves at 0 ms and child 0 at
     * 500 ms. Each child drops 600 px over 100 ms and is hidden when its animation ends.
     */
    internal fun showCloseAnimation() {
        //x从45度旋转回0度
        val closeAnim = ObjectAnimator.ofFloat(closeView, "rotation", 45f, 0f)
        closeAnim.duration = 400
        closeAnim.interpolator = AccelerateInterpolator()
        closeAnim.start()

        if (constraintLayout == null) return
        val childCount = constraintLayout!!.childCount - childCountOffset
        for (i in 0 until childCount) {
            val childAt = constraintLayout!!.getChildAt(i)
            Observable.timer((100 * (childCount - i - 1)).toLong(), TimeUnit.MILLISECONDS)
                    .compose(SchedulerUtils.newToMain())
                    .subscribe {
                        if (mStudentBeenRemoved) {
                            if (childAt.id == R.id.ll_habit_activity_choose_type || childAt.id == R.id.ll_hair_badge) {
                                childAt.visibility = View.INVISIBLE
                            } else {
                                childAt.visibility = View.VISIBLE
                            }
                        } else {
                            childAt.visibility = View.VISIBLE
                        }
                        //Y方向从0平移到600
                        val yAnim = ObjectAnimator.ofFloat(childAt, "translationY", 0f, 600f)
                        yAnim.interpolator = AccelerateInterpolator()
                        yAnim.duration = 100
                        yAnim.start()
                        yAnim.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            // Hides the child after it slides out, so it stays hidden until the
                            // next open.
                            override fun onAnimationEnd(animation: Animator) {
                                childAt.visibility = View.INVISIBLE
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
        }
        //当所有子菜单动画执行完毕后再执行消失动画
        dismissPop((100 * childCount).toLong())
    }

    /**
     * 是否过引导
     */
    private fun initWorkshowGuide() {
        // The flag is stored per user and student pair.
        if (!SpManager.getCreateWorkshowFlag(userId, studentId)) {//未过引导，判断显示GuideView
            workshowFlag?.visibility = View.VISIBLE
        } else {//已过引导，隐藏GuideView
            workshowFlag?.visibility = View.GONE
        }
    }

    /**
     * The timer runs on a new-thread scheduler and dismiss is called back on the main thread.
     */
    private fun dismissPop(time: Long) {
        Observable.timer(time, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.newToMain())
                .subscribe { this.dismiss() }
    }

    /**
     * The four publish entries open PublishActivity with the matching mode flag and dismiss after
     * 10 ms. The habit entry keeps the popup open until its dialog closes. Blank space and the
     * close button play the close animation, and the badge opens a web page without dismissing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_write_activity_choose_type -> { //书写
                mContext?.let { PublishActivity.openActivity(it) }
                dismissPop(10)
            }

            R.id.ll_picture_activity_choose_type -> { //拍照（图库）
                mContext?.let { PublishActivity.openActivity(it, isChooseImage = true) }
                dismissPop(10)
            }

            R.id.ll_record_activity_choose_type -> { //录音
                mContext?.let { PublishActivity.openActivity(it, isRecordAudio = true) }
                dismissPop(10)
            }

            R.id.ll_workshow_activity_choose_type -> { //工作秀
                mContext?.let { PublishActivity.openActivity(it, isWorkShow = true) }
                dismissPop(10)
            }

            R.id.ll_habit_activity_choose_type -> { //习惯打卡
                val habitDialog = SingleHabitFragment.getInstance(habitCount)
                habitDialog.onClosed = { dismissPop(0) }
                // Requires mContext to be a FragmentActivity; any other Activity throws
                // ClassCastException here.
                habitDialog.show((mContext as FragmentActivity)
                        .supportFragmentManager, "habit")
            }

            R.id.cl_root_activity_choose_type -> { //点击空白区域返回
                if (constraintLayout != null) {
                    showCloseAnimation()
                }
            }

            R.id.iv_publish_activity_choose_type -> { //点击关闭按钮
                if (constraintLayout != null) {
                    showCloseAnimation()
                }
            }

            R.id.ll_hair_badge -> {
                // The jump address is read from preferences at click time, with an empty default.
                val badgeJumpAddress by Preference("SEND_BADGE_JUMP_ADDRESS", "")
                WebActivity.start(badgeJumpAddress, mContext)
            }
        }
    }
}
