/*
 * A comment input bar that pairs a text field with like and comment counters and a send button,
 * keeping the typed draft in a CommentDraftState instead of in the field itself. Each text change
 * goes into drafts.edit and then renderSendState, which enables the send button and, outside
 * simple mode, swaps it with the counters. Callers choose a target with selectTarget, then wrap a
 * send in beginSubmission and finishSubmission, and both re-render from the draft. The draft
 * survives view recreation through a Bundle in onSaveInstanceState. Several setters throw if they
 * are called off the main thread.
 */
package com.obviro.parent.ui.interactive.widget

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatEditText
import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.SimpleTextWatcher
import com.obviro.parent.utils.setClick

class InputCommentLayout : FrameLayout,
    InputCommentListener,
    SimpleLikeAndCommentListener {

    private var mLiked: Boolean = false
    private var mSimpleMode: Boolean = false // 是否是简单评论模式，即只有editText和发送按钮

    /**
     * Holds the target, the draft text and the sending flag. The views are rendered from it, and
     * it is the object saved in instance state.
     */
    private var drafts = CommentDraftState()
    /**
     * Read through the Preference delegate under the key "isBanned". It is checked on every send
     * and once in initView to hide the whole bar.
     */
    var isBanned by Preference("isBanned", false)

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        initView()
    }

    /**
     * Null until a target with a receiver has been selected through drafts.
     */
    val receiverId: String?
        get() = drafts.target?.receiverId
    lateinit var editText: EmojiAppCompatEditText
    private lateinit var commentCount: TextView
    private lateinit var likeCount: TextView
    private lateinit var actionSend: TextView
    private var mInputEventListener: SimpleInputEventListener? = null
    /**
     * Set by updateImeVisibility. While it is true, the send button stays visible even when the
     * text is empty.
     */
    private var isInputMethodShown = false

    fun initView() {
        val view = View.inflate(context, R.layout.layout_input_comment, this)
        editText = view.findViewById(R.id.edit_text)
        commentCount = view.findViewById(R.id.comment_count)
        likeCount = view.findViewById(R.id.like_count)
        actionSend = view.findViewById(R.id.send)

        // 输入内容由 drafts 保存，不使用 EditText 自身的状态保存
        editText.isSaveEnabled = false

        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke is written into drafts before re-rendering, so the draft is
                // current when state is saved or a submission begins.
                drafts.edit(s?.toString().orEmpty())
                renderSendState()
            }
        })

        commentCount.setOnClickListener {
            (mInputEventListener as? InputEventListener)?.onActionCommentClick()
        }
        likeCount.setClick {
            (mInputEventListener as? InputEventListener)?.onActionLikeClick(mLiked)
        }

        actionSend.setOnClickListener {
            // Repeats the enabled check and adds the ban check. The untrimmed text is passed on,
            // so "  hi " is sent with its spaces.
            if (hasContent && !drafts.isSending && !isBanned) {
                mInputEventListener?.onActionSendClick(editText.text.toString())
            }
        }

        // Only evaluated at inflation, so a later change to isBanned does not hide the bar.
        if(isBanned) {
            visibility = View.GONE
        }
    }

    override fun setIsLiked(isLiked: Boolean) {
        checkMainThread()
        this.mLiked = isLiked
        likeCount.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                if (isLiked) R.drawable.ic_liked else R.drawable.ic_like_blue
            ),
            null,
            null,
            null
        )
    }

    override fun setContent(content: String) {
        checkMainThread()
        editText.setText(content)
    }

    override fun setCommentReceiver(receiverName: String) {
        checkMainThread()
        editText.hint = "$receiveAction $receiverName"
    }

    override fun setInputEventListener(listener: SimpleInputEventListener) {
        this.mInputEventListener = listener
        // Resets the keyboard flag without re-rendering, so button visibility updates on the next
        // renderSendState call.
        isInputMethodShown = false
    }

    override fun removeInputEventListener() {
        this.mInputEventListener = null
    }

    override fun setLikes(likes: ArrayList<Like>) {
        checkMainThread()
        // Duplicates are dropped by Like equality, so they count once. An empty list shows a blank
        // label rather than "0".
        val s = likes.distinct()

        likeCount.text = if (s.isNotEmpty()) s.size.toString() else ""
    }

    override fun setComments(comments: ArrayList<Comment>) {
        checkMainThread()
        commentCount.text = if (comments.size > 0) comments.size.toString() else ""
    }

    fun setIsSimpleMode(isSimpleMode: Boolean) {
        this.mSimpleMode = isSimpleMode
        if (isSimpleMode) {
            likeCount.visibility = View.GONE
            commentCount.visibility = View.GONE
            actionSend.visibility = View.VISIBLE
        } else {
            likeCount.visibility = View.VISIBLE
            commentCount.visibility = View.VISIBLE
            actionSend.visibility = View.GONE
        }
        renderSendState()
    }

    /**
     * Whitespace-only text such as "   " trims to empty and counts as no content.
     */
    private val hasContent: Boolean
        get() {
            val text = editText.text?.trim()
            return if (text.isNullOrEmpty()) {
                false
            } else {
                text.isNotEmpty()
            }
        }

    private fun renderSendState() {
        val hasContent = hasContent
        // For example, text "ok" while a submission is in flight gives canSend false, so the
        // button is disabled and gray.
        val canSend = hasContent && !drafts.isSending
        actionSend.isEnabled = canSend
        actionSend.setTextColor(
            ContextCompat.getColor(
                context,
                if (canSend) R.color.color_D08812 else R.color.color_acacac
            )
        )

        // In simple mode, setIsSimpleMode has already fixed visibility, so only the enabled state
        // and color change here.
        if (mSimpleMode) {
            return
        }
        if (hasContent || drafts.isSending || isInputMethodShown) {
            actionSend.visibility = View.VISIBLE
            likeCount.visibility = View.GONE
            commentCount.visibility = View.GONE
        } else {
            actionSend.visibility = View.GONE
            likeCount.visibility = View.VISIBLE
            commentCount.visibility = View.VISIBLE
        }
    }

    fun selectTarget(feedId: String, receiverId: String? = null, receiverName: String? = null) {
        drafts.select(feedId, receiverId, receiverName)
        renderDraft()
    }

    /**
     * Returns whatever drafts yields, possibly null. Re-rendering right after updates the button
     * for the new sending state.
     */
    fun beginSubmission(): CommentDraftState.Submission? {
        val submission = drafts.beginSubmission()
        renderSendState()
        return submission
    }

    /**
     * The result comes from drafts. renderDraft then shows whatever text drafts holds after
     * success or failure.
     */
    fun finishSubmission(success: Boolean): Boolean {
        val finished = drafts.finishSubmission(success)
        renderDraft()
        return finished
    }

    private fun renderDraft() {
        // Comparing first skips a setText that would fire the text watcher again and move the
        // cursor when nothing changed.
        if (editText.text.toString() != drafts.draft.text) {
            editText.setText(drafts.draft.text)
            // Places the cursor after the last character of the replaced text.
            editText.setSelection(editText.length())
        }
        // Uses the receiver name in the comment_action string when one is set, otherwise the
        // generic input_comment string.
        editText.hint = drafts.draft.receiverName?.let {
            context.getString(R.string.comment_action, it)
        } ?: context.getString(R.string.input_comment)
        renderSendState()
    }

    /**
     * The draft is stored as a Serializable next to the superclass state, under the keys "super"
     * and "drafts".
     */
    override fun onSaveInstanceState(): Parcelable =
        Bundle().apply {
            putParcelable("super", super.onSaveInstanceState())
            putSerializable("drafts", drafts)
        }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        // The class loader is set before reading, so the nested superclass Parcelable can be
        // unmarshalled.
        state.classLoader = CommentDraftState::class.java.classLoader
        super.onRestoreInstanceState(state.getParcelable("super"))
        // A missing or wrong-type entry falls back to a fresh, empty draft.
        drafts = state.getSerializable("drafts") as? CommentDraftState ?: CommentDraftState()
        renderDraft()
    }

    private fun checkMainThread() {
        // Compares the current looper with the main looper, so any background caller gets an
        // IllegalAccessException.
        if (!(Looper.getMainLooper() == Looper.myLooper())) throw IllegalAccessException("you must call this method on UI thread !!!")
    }

    private val receiveAction: String = "回复"

    fun updateImeVisibility(isShown: Boolean) {
        // Acts only on a real change, so repeated reports of the same keyboard state neither
        // re-render nor notify the listener.
        if (isInputMethodShown != isShown) {
            isInputMethodShown = isShown
            renderSendState()
            mInputEventListener?.onKeyboardStateChanged(isShown)
        }
    }
}
