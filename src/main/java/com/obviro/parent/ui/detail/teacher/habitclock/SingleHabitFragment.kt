/*
 * Shows a full-screen, transparent dialog that lists habits not yet completed, with a count taken
 * from the creation arguments in its header. onViewCreated attaches the presenter, builds the
 * adapter with a tap callback and an edit callback, and then asks for the unfinished habits of the
 * stored class and child ids. The result comes back through setUnfinishedHabits, which diffs it
 * into the adapter. Closing runs a short animation on the root and dismisses the dialog when it
 * ends.
 */
package com.obviro.parent.ui.detail.teacher.habitclock

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.google.gson.Gson
import com.obviro.library.api.TeacherHabitFeedQuery
import com.obviro.library.api.fragment.DetailHabitFeedFragment
import com.obviro.library.api.fragment.HabitFeedFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.bean.GuardianHabitEdge
import com.obviro.parent.common.SimpleAnimatorListener
import com.obviro.parent.databinding.FragmentHabitBinding
import com.obviro.parent.ui.publish.PublishActivity

class SingleHabitFragment : DialogFragment(), HabitClockContract.View {

    /**
     * Set to null in onDestroyView, so later callbacks check it and return early.
     */
    private var _viewBinding: FragmentHabitBinding? = null
    private lateinit var mAdapter: SingleHabitAdapter
    /**
     * Both ids are read through the Preference delegate under these keys on each access and are
     * sent with the query in onViewCreated.
     */
    private var clazzId: String by Preference("clazzId", "")
    private var childId: String by Preference("childId", "")
    /**
     * Called after an item or its edit screen is opened. The close button does not call it; it
     * only animates and dismisses.
     */
    var onClosed: () -> Unit = {}

    private val mPresenter: HabitClockContract.Presenter by lazy {
        TeacherHabitPresenter(TeacherHabitModel())
    }

    companion object {
        /**
         * The count goes into the arguments so that it survives re-creation. onViewCreated reads
         * it back, with 0 as the default.
         */
        fun getInstance(count: Int): SingleHabitFragment {
            val fragment = SingleHabitFragment()
            val args = Bundle()
            args.putInt("count", count)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setWindowAnimations(R.style.FullDialogAnimation)

        _viewBinding = FragmentHabitBinding.inflate(inflater, container, false)
        return _viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = _viewBinding ?: return
        val count = arguments?.getInt("count", 0) ?: 0

        // Attached before the query below, so its result can reach setUnfinishedHabits.
        mPresenter.attachView(this)
        val spannableString = SpannableString(getString(R.string.wait_habit_count, count))
        context?.let {
            // Highlight the leading count in the text
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_1D1D1E))
            // The span runs from 0 to the number of digits plus one, so for count 12 it covers
            // characters 0 to 2. The formatted string must be at least that long, or setSpan
            // throws.
            spannableString.setSpan(colorSpan, 0, count.toString().length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.habitCount.text = spannableString
        }

        context?.let {context: Context ->

            val clickBlock: (HabitFeedFragment) -> Unit = { habit ->
                this.context?.let {
                    // Opens the habit detail screen for this id, then animates the dialog closed
                    // and calls onClosed. Nothing happens if the fragment no longer has a context.
                    TeacherHabitActivity.start(it, habit.id())
                    animationsOpen(false)
                    onClosed()
                }
            }

            // Serializes the tapped habit to JSON with Gson and hands it, with its id and
            // checkType, to the editor. It then closes the dialog the same way a tap does.
            val updateBlock : (HabitFeedFragment, Int) -> Unit = { habit, checkType ->
                val json = Gson().toJson(habit)
                PublishActivity.editFeed(this.context,habit.id(), FeedTypeEnum.HABIT_CLOCK,null,json,checkType,null)
                animationsOpen(false)
                onClosed()
            }

            // mAdapter is lateinit and is set only when a context exists. The query is sent later
            // in this same block, so the adapter is in place before results arrive.
            mAdapter = SingleHabitAdapter(context,clickBlock,updateBlock)
            viewBinding.habitList.adapter = mAdapter
            viewBinding.habitClose.setOnClickListener {
                animationsOpen(false)
            }

            // CACHE_FIRST uses a cached HTTP response when there is one and goes to the network
            // otherwise.
            mPresenter.queryUnfinishedHabits(clazzId, childId, HttpCachePolicy.CACHE_FIRST)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once the dialog window exists: it removes dimming, sets a transparent background
        // and full-screen size, then starts the opening animation.
        dialog?.window?.attributes?.dimAmount = 0f
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        animationsOpen(true)
    }

    private fun animationsOpen(isOpen: Boolean){
        // The 200 ms run on the root dismisses the dialog at its end only when isOpen is false.
        // dismissAllowingStateLoss lets this happen even after state has been saved.
        _viewBinding?.singleHabitRoot?.animate()
            ?.setDuration(200)
            ?.setListener(object: SimpleAnimatorListener(){
                override fun onAnimationEnd(animation: Animator) {
                    if(!isOpen) dismissAllowingStateLoss()
                }
            })
            ?.start()
    }

    override fun setUnfinishedHabits(habits: ArrayList<DetailHabitFeedFragment>) {
        val viewBinding = _viewBinding?:return
        viewBinding.habitList.layoutManager = LinearLayoutManager(context)
        // Diffs the new list against the adapter's current items, so only changed rows update.
        mAdapter.setItems(habits, SingleHabitAdapter.DiffCallback(mAdapter.getCurrentItems(), habits))
    }

    override fun onDestroyView() {
        // The binding is cleared before the presenter is detached, so a result arriving in between
        // is dropped by the null check in setUnfinishedHabits.
        _viewBinding = null
        mPresenter.detachView(this)
        super.onDestroyView()
    }

    /**
     * The remaining contract callbacks do nothing here; this dialog only reacts to
     * setUnfinishedHabits.
     */
    override fun addItemsOnFoot(data: ArrayList<GuardianHabitEdge>, hasMore: Boolean) {}

    override fun dismissLoading() {}

    override fun onLoadFinish(result: ListResult) {}

    override fun onLoadMore(loading: Boolean) {}

    override fun setClazzCount(count: Int) {}

    override fun setData(data: ArrayList<GuardianHabitEdge>, hasMore: Boolean) {}

    override fun setHabitDetail(feed: TeacherHabitFeedQuery.Feed) {}

    override fun showLoading() {}
}
