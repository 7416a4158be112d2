/*
 * Shows a panel with the names of people who liked an item and a scrolling list of comments, plus
 * a comment count and an empty-comments label. setLikes, setComments, addComment and both
 * deleteComment overloads first check that they run on the main thread. Each then updates the
 * likes text or the comment adapter, and finally calls checkContentSize, which shows or hides
 * rows. The likes count lives in mLikesSize, while the comment count is always read back from the
 * adapter's current items. Liked state is not handled here: setIsLiked always throws.
 */
package com.obviro.parent.ui.interactive.widget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like
import com.obviro.parent.R
import com.obviro.parent.ui.interactive.adapter.CommentAdapter
import com.obviro.parent.ui.interactive.adapter.SimpleCommentDiffCallback

class LikeAndCommentLayout : FrameLayout, LikeAndCommentListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    private lateinit var mLikesList: TextView
    private lateinit var mLikesLayout: ConstraintLayout

    /**
     * Distinct like count from the last setLikes call; it stays 0 until setLikes runs, so the
     * likes row is hidden until then.
     */
    private var mLikesSize: Int = 0
    /*用来处理comment*/
    private lateinit var mCommentListView: RecyclerView
    private lateinit var mCommentAdapter: CommentAdapter
    private lateinit var mCommentLayout: ConstraintLayout
    private lateinit var mCommentCountView: TextView
    private lateinit var mCommentDivider: View
    private lateinit var mNoCommentView: TextView


    /**
     * With no primary constructor, this block runs in each secondary constructor after its super
     * call, so every constructor inflates and binds the views.
     */
    init {
        initView()
    }

    private fun initView() {
        /*初始化控件*/
        val view = View.inflate(context, R.layout.layout_like_and_comment, this)
        // Inflating with this as the root attaches the layout to this FrameLayout, so these
        // lookups search the inflated children.
        mLikesList = view.findViewById(R.id.like_list)
        mLikesLayout = view.findViewById(R.id.like_layout)
        mCommentListView = view.findViewById(R.id.comment_list)
        mCommentLayout = view.findViewById(R.id.comment_layout)
        mCommentCountView = view.findViewById(R.id.comment_count)
        mCommentDivider = view.findViewById(R.id.divider)
        mNoCommentView = view.findViewById(R.id.no_comment_view)

        mCommentListView.layoutManager = LinearLayoutManager(context)
        mCommentListView.setRecycledViewPool(pool)
        mCommentAdapter = CommentAdapter(context, false)
        mCommentListView.adapter = mCommentAdapter
    }

    /**
     * 点赞状态由 InputCommentLayout 处理，不允许调用此方法
     */
    @Throws(IllegalAccessException::class)
    override fun setIsLiked(isLiked: Boolean) {
        throw IllegalAccessException("you should call InputCommentLayout's setIsLiked method!!!")
    }

    override fun setLikes(likes: ArrayList<Like>) {
        checkMainThread()
        // Duplicates are dropped by equality on Like, so two equal entries count once.
        mLikesSize = likes.distinct().size
        if (likes.size > 0) {
            val builder = StringBuilder()
            likes.distinct().forEach { builder.append(it.creatorName).append("、") }
            // Each name is followed by a separator, so the last character is cut: names A and B
            // build "A、B、" and show "A、B". When likes is empty the old text stays, but the row is
            // hidden.
            mLikesList.text = builder.substring(0, builder.length - 1)

        }
        checkContentSize()
    }

    override fun setComments(comments: ArrayList<Comment>) {
        checkMainThread()
        // The adapter gets its own copy, so later changes to the caller's list do not reach it;
        // the diff compares the previous items with this copy.
        val list = ArrayList<Comment>(comments)
        val currentItems = mCommentAdapter.getCurrentItems()
        mCommentAdapter.setItems(list, SimpleCommentDiffCallback(currentItems, list))
        mCommentCountView.text = context.getString(R.string.comments_count, comments.size)
        checkContentSize()

    }

    /**
     * Must run after every change to likes or comments. The likes row depends on mLikesSize, and
     * the empty label is shown only when the adapter holds no comments.
     */
    private fun checkContentSize() {
        if (mLikesSize == 0) {
            mLikesLayout.visibility = View.GONE
        } else {
            mLikesLayout.visibility = View.VISIBLE
        }
        if (mCommentAdapter.getCurrentItems().size == 0) {
            mNoCommentView.visibility = View.VISIBLE
        } else {
            mNoCommentView.visibility = View.GONE
        }
    }

    override fun addComment(comment: Comment) {
        checkMainThread()
        // The new comment is appended at the end of the current list.
        mCommentAdapter.addItemsOnFeet(arrayListOf(comment))
        mCommentCountView.text = context.getString(R.string.comments_count, mCommentAdapter.getCurrentItems().size)
        checkContentSize()
    }

    override fun deleteComment(comment: Comment) {
        checkMainThread()
        // indexOf finds the first comment equal to this one.
        val index = mCommentAdapter.getCurrentItems().indexOf(comment)
        mCommentAdapter.removeAt(index)
        mCommentCountView.text = context.getString(R.string.comments_count, mCommentAdapter.getCurrentItems().size)
        checkContentSize()

    }

    override fun deleteComment(index: Int) {
        checkMainThread()
        mCommentAdapter.removeAt(index)
        mCommentCountView.text = context.getString(R.string.comments_count, mCommentAdapter.getCurrentItems().size)
        checkContentSize()

    }

    /**
     * Returns null when that position has no laid-out view, for example when it has scrolled off
     * screen.
     */
    fun getCommentView(position: Int): View? = mCommentListView.layoutManager?.findViewByPosition(position)

    override fun setCommentClickListener(listener: CommentClickListener) {
        mCommentAdapter.setCommentClickListener(listener)
    }

    private fun checkMainThread() {
        // Looper.myLooper() is null on threads without a looper, so those threads also fail this
        // check.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalAccessException("you must call this method on UI thread !!!")
        }
    }

    /**
     * This panel has no share view, so the call does nothing.
     */
    override fun showShareView(isShow: Boolean) {
        //nothing
    }


    companion object {
        private var POOL: RecyclerView.RecycledViewPool? = null

        @JvmStatic
        val pool: RecyclerView.RecycledViewPool
            get() = POOL ?: RecyclerView.RecycledViewPool()
    }
}
