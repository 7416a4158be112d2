/*
 * Hosts an editor that either creates a new remark or saves an edited one, depending on the isEdit
 * extra passed through start. Each text change refreshes a character counter and whether publish
 * is enabled. A publish tap hands the content to EvaCommentPresenter, which is attached in
 * onCreate and detached in onDestroy. The isSubmitting flag, set by showLoading and cleared by
 * dismissLoading, and the current text together drive renderSendState. A successful result
 * broadcasts a refresh event and closes the screen.
 */
package com.obviro.parent.ui.evaluation.remark

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.emoji.widget.EmojiAppCompatEditText
import com.obviro.bff.api.EvaluationsQuery
import com.obviro.library.api.fragment.EvaluationRemarkFragment
import com.obviro.library.base.ListResult
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.common.SimpleTextWatcher
import com.obviro.parent.databinding.ActivityEditCommentBinding
import com.obviro.parent.ui.publish.PublishResultDialogFragment
import com.obviro.parent.utils.applyImeInsets

class EditCommentActivity : BaseActivity(), RemarkContract.View {

    companion object {

        /**
         * Packs the three extras that onCreate reads back; a null context means nothing is
         * started, and a null commentId later becomes an empty id.
         */
        fun start(context: Context?, isEdit: Boolean, commentId: String?, originContent: String) {
            context?.startActivity(Intent(context, EditCommentActivity::class.java).apply {
                putExtra("isEdit", isEdit)
                putExtra("commentId", commentId)
                putExtra("originContent", originContent)
            })
        }
    }

    private lateinit var viewBinding: ActivityEditCommentBinding

    private val editCommentBack: SquareImageView get() = viewBinding.editCommentBack
    private val editCommentChar: TextView get() = viewBinding.editCommentChar
    private val editCommentContent: EmojiAppCompatEditText get() = viewBinding.editCommentContent
    private val editCommentPublish: Button get() = viewBinding.editCommentPublish

    /**
     * True between showLoading and dismissLoading; both the button state and the click handler
     * check it, so a second tap cannot send another request.
     */
    private var isSubmitting = false

    /**
     * Created on first use in onCreate, where the view is attached before any request can be made.
     */
    private val mPresenter by lazy {
        EvaCommentPresenter(EvaCommentModel)
    }

    private var mIsEditMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditCommentBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.applyImeInsets()
        mPresenter.attachView(this)
        editCommentBack.setOnClickListener { onBackPressed() }
        // Reads the field's current text rather than s and recounts after every edit, so typing
        // "hi" passes 2 to the counter string and re-checks whether publish is enabled.
        editCommentContent.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val contentLength = editCommentContent.text?.length ?: 0
                renderSendState()
                editCommentChar.text = getString(R.string.max_string_1000, contentLength)
            }
        })

        mIsEditMode = intent.getBooleanExtra("isEdit", false)
        // In edit mode the button is relabelled and the previous content preloaded; the cursor is
        // then moved to its end so typing continues after the existing text.
        if (mIsEditMode) {
            editCommentPublish.text = getString(R.string.save)
            editCommentContent.setText(intent.getStringExtra("originContent"))
            editCommentContent.setSelection(editCommentContent.text?.length ?: 0)
        }
        // Set here as well because the watcher only fires on a change, so a new empty remark still
        // shows a count of 0.
        val contentLength = editCommentContent.text?.length ?: 0
        editCommentChar.text = getString(R.string.max_string_1000, contentLength)
        val id = intent.getStringExtra("commentId") ?: ""
        editCommentPublish.setOnClickListener {
            val content = editCommentContent.text?.toString() ?: ""
            // Blank content such as only spaces is ignored even if the button was somehow enabled;
            // the same id is passed to both the save and create calls.
            if (isSubmitting || content.isBlank()) return@setOnClickListener
            if (mIsEditMode) {
                mPresenter.saveRemark(id, content)
            } else {
                mPresenter.createRemark(id, content)
            }
        }
        // Sets the initial button state before any typing.
        renderSendState()
        editCommentContent.requestFocus()
        // Posted so the keyboard request runs after the view is attached; before that the insets
        // controller can be null, and the safe call then does nothing.
        editCommentContent.post {
            ViewCompat.getWindowInsetsController(editCommentContent)?.show(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * On success, RxBus listeners get an EvaCommentRefresh event, a result dialog is added and the
     * activity finishes; commitAllowingStateLoss avoids an exception if state was already saved.
     * On failure the screen stays open with a toast so the user can retry.
     */
    override fun onEditFinished(result: Boolean) {
        if (result) {
            RxBus.get().post(CommonEvent(CommonEvent.EvaCommentRefresh))
            val fragment = PublishResultDialogFragment.newInstance(getString(R.string.publish_success))
            val supportFragmentManager = supportFragmentManager
            supportFragmentManager.beginTransaction().apply {
                show(fragment)
                add(fragment, "publish")
                commitAllowingStateLoss()
            }
            finish()
        } else {
            ToastUtils.toast(getString(R.string.request_fail_and_try_again))
        }
    }

    /**
     * Publish is enabled only when no request is running and the text has at least one
     * non-whitespace character.
     */
    private fun renderSendState() {
        editCommentPublish.isEnabled = !isSubmitting && !editCommentContent.text.isNullOrBlank()
    }

    /**
     * Disabling the field as well stops edits to content that has already been sent.
     */
    override fun showLoading() {
        isSubmitting = true
        editCommentContent.isEnabled = false
        renderSendState()
    }

    override fun dismissLoading() {
        isSubmitting = false
        editCommentContent.isEnabled = true
        renderSendState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        mPresenter.detachView(this)
    }

    /**
     * Required by RemarkContract.View; this screen never loads, lists or deletes, so these stay
     * empty.
     */
    override fun onEvaluations(result: EvaluationsQuery.Data?) {}
    override fun onLoadFinished(result: ListResult) {}
    override fun setData(remark: EvaluationRemarkFragment) {}
    override fun onDeleteFinished(result: Boolean) {}
}
