/*
 * Compound view under a feed item that shows the liker names, like, comment and share buttons, a
 * date and a comment list. The caller sets the position with initPosition and a
 * ListCommentClickListener, then pushes data through setLikes, setComments, addComment and
 * deleteComment on the main thread. Each data call ends in checkSize, which picks what to show
 * from the like count and the adapter's item count. Button clicks are forwarded to the listener
 * with mPosition, and the like click also carries mLiked.
 */
package com.obviro.parent.ui.interactive.widget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.ui.interactive.adapter.CommentAdapter
import com.obviro.parent.ui.interactive.adapter.SimpleCommentDiffCallback
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.setLongClick
import com.obviro.parent.widgets.ExpandableTextView

class SimpleLikeAndCommentLayout : FrameLayout, LikeAndCommentListener  {

    /**
     * Each constructor runs initView after super, so every lateinit view and the adapter are set
     * before any public method can run.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView()
    }

    private lateinit var mLikesList: ExpandableTextView
    private lateinit var mDateView: TextView
    private lateinit var mShareView: TextView
    private lateinit var mLikeView: TextView
    private lateinit var mCommentView: TextView
    private lateinit var mCommentListView: RecyclerView
    private lateinit var mCommentAdapter: CommentAdapter
    private lateinit var mContentLayout: ConstraintLayout
    /**
     * Stays null until setCommentClickListener runs, so earlier button clicks do nothing.
     */
    private var mCommentClickListener: ListCommentClickListener? = null
    /**
     * Changed only by setIsLiked and passed to onActionLikeClick, so the listener gets the state
     * that is shown now.
     */
    private var mLiked = false
    /**
     * Raw size of the last list given to setLikes, counting duplicates; checkSize uses it to
     * decide whether the like row is shown.
     */
    private var mLikesSize = 0
    private var mCommentSize = 0
    private lateinit var mSmallLikeView: View
    private lateinit var mArrow: ImageView
    /**
     * Sent with every listener callback so the listener knows which item was tapped; it is 0 until
     * initPosition is called.
     */
    private var mPosition = 0
    /**
     * Read through the Preference delegate with key "isBanned" and default false.
     */
    var isBanned by Preference("isBanned", false)
    private lateinit var mExpandView: TextView


    companion object {
        private var POOL: RecyclerView.RecycledViewPool? = null
        @JvmStatic
        fun getPool(): RecyclerView.RecycledViewPool {
            // Returns POOL when it is set, otherwise a new RecycledViewPool.
            return POOL ?: RecyclerView.RecycledViewPool()
        }
    }

    private fun initView() {
        // Passing this as root attaches the inflated layout to this FrameLayout, so the
        // findViewById calls below find its children.
        val view = View.inflate(context, R.layout.layout_like_and_comment_simple, this)
        mLikesList = view.findViewById(R.id.like_list)
        mDateView = view.findViewById(R.id.date)
        mLikeView = view.findViewById(R.id.action_like)
        mExpandView = view.findViewById(R.id.tv_expand)
        mShareView = view.findViewById(R.id.action_share)
        mSmallLikeView = view.findViewById(R.id.like_view)
        mContentLayout = view.findViewById(R.id.content_layout)
        mArrow = view.findViewById(R.id.arrow)
        mCommentView = view.findViewById(R.id.action_comment)
        mCommentListView = view.findViewById(R.id.comment_list)
        mCommentListView.layoutManager = LinearLayoutManager(context)

        mCommentAdapter =
            CommentAdapter(
                context,
                true
            )
        // The pool is set before the adapter is attached.
        mCommentListView.setRecycledViewPool(getPool())
        mCommentListView.adapter = mCommentAdapter
        //点赞
        mLikeView.setClick {
            mCommentClickListener?.onActionLikeClick(mPosition, mLiked)
        }
        //评论
        mCommentView.setOnClickListener {
            mCommentClickListener?.onActionCommentClick(this, mPosition)
        }
        //分享
        mShareView.setLongClick {
            mCommentClickListener?.onActionShareClick(this, mPosition)
        }
        //展开收起
        mExpandView.setClick {
            // Toggles the like-name text and swaps the button label to match the new state.
            if (mLikesList.isExpanded) {
                mLikesList.collapse()
                mExpandView.text = "展开"
            } else {
                mLikesList.expand()
                mExpandView.text = "收起"
            }
        }
        //初始化评论列表
        setComments(arrayListOf())
        // isBanned is read only once here, so a later change does not update these buttons.
        if (isBanned) {
            mLikeView.visibility = INVISIBLE
            mCommentView.visibility = INVISIBLE
        } else {
            mLikeView.visibility = VISIBLE
            mCommentView.visibility = VISIBLE
        }
    }

    fun initPosition(position: Int) {
        mPosition = position
    }

    override fun showShareView(isShow: Boolean) {
        // When banned, the share view's visibility is left as it is.
        if (isBanned) {
            return
        }
        if (isShow) {
            mShareView.visibility = VISIBLE
        } else {
            mShareView.visibility = GONE
        }
    }

    override fun setIsLiked(isLiked: Boolean) {
        // Throws on any thread except the main one, because it changes views.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalAccessException("you must call this method on UI thread !!!")
        }
        mLiked = isLiked
        resetLikeViewIcon(isLiked)

    }

    /**
     * Changes only the left compound drawable; the text (the count or the fixed label) stays as it
     * is.
     */
    private fun resetLikeViewIcon(isLiked: Boolean) {
        if (isLiked) {
            mLikeView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_liked),
                null,
                null,
                null
            )
        } else {
            mLikeView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_like_blue),
                null,
                null,
                null
            )
        }
    }

    override fun setLikes(likes: ArrayList<Like>) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalAccessException("you must call this method on UI thread !!!")
        }
        // Counts every entry, but names come from distinct(): three likes where two are equal give
        // a count of 3 and two names.
        mLikesSize = likes.size
        if (likes.size > 0) {
            val builder = StringBuilder()
            likes.distinct().forEach {
                builder.append(it.creatorName).append("、")
            }
            // Drops the trailing separator: "A、B、" becomes "A、B".
            mLikesList.text = builder.substring(0, builder.length - 1)

            // Posted so canExpand runs after the new text has been laid out; the label follows the
            // current expanded state.
            mExpandView.post {
                if (mLikesList.canExpand()) {
                    mExpandView.visibility = VISIBLE
                    if (mLikesList.isExpanded) {
                        mExpandView.text = "收起"
                    } else {
                        mExpandView.text = "展开"
                    }
                } else {
                    mExpandView.visibility = GONE
                }
            }

            mLikeView.text = likes.size.toString()
        } else {
            // With no likes the button shows a fixed label instead of "0".
            mLikeView.setText("赞")
        }

        checkSize()
    }

    override fun setComments(comments: ArrayList<Comment>) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalAccessException("you must call this method on UI thread !!!")
        }
        // The adapter gets its own copy, not the caller's list.
        val finalList: ArrayList<Comment> =
            ArrayList(comments)
        mCommentSize = finalList.size
        // The diff compares the adapter's current items with the new list, so only changed rows
        // are updated.
        val callback =
            SimpleCommentDiffCallback(
                mCommentAdapter.getCurrentItems(),
                finalList
            )
        mCommentAdapter.setItems(finalList, callback)

        checkSize()
    }

    private fun checkSize() {
        // Re-read from the adapter, because addComment and deleteComment change the adapter
        // directly.
        mCommentSize = mCommentAdapter.getCurrentItems().size
        // No likes and no comments hide the whole content area and the arrow; likes with no
        // comments hide only the comment list; comments with no likes hide only the like row.
        if (mLikesSize == 0) {
            mLikesList.visibility = GONE
            mSmallLikeView.visibility = GONE
            if (mCommentSize == 0) {
                mContentLayout.visibility = GONE
                mArrow.visibility = GONE
            } else {
                mCommentListView.visibility = VISIBLE
                mContentLayout.visibility = VISIBLE
                mArrow.visibility = VISIBLE
            }
        } else {
            mLikesList.visibility = VISIBLE
            mSmallLikeView.visibility = VISIBLE
            mContentLayout.visibility = VISIBLE
            mArrow.visibility = VISIBLE
            if (mCommentSize == 0) {
                mCommentListView.visibility = GONE
            } else {
                mCommentListView.visibility = VISIBLE
            }
        }
    }

    override fun addComment(comment: Comment) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalAccessException("you must call this method on UI thread !!!")
        }
        // The new comment is added after the existing ones.
        mCommentAdapter.addItemsOnFeet(arrayListOf(comment))
        checkSize()
    }

    override fun deleteComment(comment: Comment) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalAccessException("you must call this method on UI thread !!!")
        }
        // indexOf finds the comment by equality.
        val index = mCommentAdapter.getCurrentItems().indexOf(comment)
        mCommentAdapter.removeAt(index)
        checkSize()
    }

    override fun deleteComment(index: Int) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalAccessException("you must call this method on UI thread !!!")
        }
        mCommentAdapter.removeAt(index)
        checkSize()
    }

    override fun setCommentClickListener(listener: CommentClickListener) {
        // Only a ListCommentClickListener is accepted; it is also passed to the adapter, so clicks
        // on comment rows reach the same listener.
        if (listener is ListCommentClickListener) {
            mCommentClickListener = listener
            mCommentAdapter.setCommentClickListener(listener)
        } else {
            throw IllegalArgumentException("you should set ListCommentClickListener, not CommentClickListener!!!")
        }
    }

    /**
     * Same main-thread rule as the data setters.
     */
    fun setDateString(date: String) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalAccessException("you must call this method on UI thread !!!")
        }
        mDateView.text = date
    }
}
