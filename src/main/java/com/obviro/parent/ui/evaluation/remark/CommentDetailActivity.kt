/*
 * Shows one evaluation remark from a teacher together with the guardian's reply, and lets the
 * guardian copy either text, add a reply, or edit or delete it. onCreate reads a remark id from
 * the intent; when that id is blank, the presenter first fetches evaluations, and onEvaluations
 * picks the first remark record's id. loadData then asks the presenter for that remark, and the
 * presenter answers through setData, onLoadFinished and the loading callbacks. A successful delete
 * posts a refresh event on RxBus, which this activity also receives, so the remark is loaded
 * again. commentId, the lazily inflated stub views and the action-sheet dialog are shared by these
 * callbacks.
 */
package com.obviro.parent.ui.evaluation.remark

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.gyf.immersionbar.ImmersionBar
import com.joooonho.SelectableRoundedImageView
import com.obviro.bff.api.EvaluationsQuery
import com.obviro.library.api.fragment.EvaluationRemarkFragment
import com.obviro.library.base.ListResult
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityCommentDetailBinding
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDate
import com.obviro.parent.utils.toDateStr
import com.obviro.parent.widgets.DashLinetextView
import com.obviro.parent.widgets.dialogs.ActionSheetDialog
import com.bridelin.library.ShadowLayout

/**
 * Acts as the presenter's view, and the presenter pushes all results here. Each view property
 * reads from the binding on every access, so none of them may be touched before onCreate assigns
 * viewBinding.
 */
class CommentDetailActivity : BaseActivity(), RemarkContract.View {
    private lateinit var viewBinding: ActivityCommentDetailBinding

    private val backCommentDetail: SquareImageView
        get() = viewBinding.backCommentDetail
    private val commentDetailAddLayout: ShadowLayout
        get() = viewBinding.commentDetailAddLayout
    private val commentDetailContentLayout: NestedScrollView
        get() = viewBinding.commentDetailContentLayout
    private val commentDetailGuardianAuthor: TextView
        get() = viewBinding.commentDetailGuardianAuthor
    private val commentDetailGuardianContent: DashLinetextView
        get() = viewBinding.commentDetailGuardianContent
    private val commentDetailGuardianLayout: ShadowLayout
        get() = viewBinding.commentDetailGuardianLayout
    private val commentDetailGuardianMenu: ImageView
        get() = viewBinding.commentDetailGuardianMenu
    private val commentDetailProgress: ProgressBar
        get() = viewBinding.commentDetailProgress
    private val commentDetailTeacherAuthor: TextView
        get() = viewBinding.commentDetailTeacherAuthor
    private val commentDetailTeacherContent: DashLinetextView
        get() = viewBinding.commentDetailTeacherContent
    private val commentDetailTeacherLayout: ShadowLayout
        get() = viewBinding.commentDetailTeacherLayout
    private val commentDetailTerm: TextView
        get() = viewBinding.commentDetailTerm
    private val commentDetailTitle: TextView
        get() = viewBinding.commentDetailTitle
    private val ivTeacherAvatar: SelectableRoundedImageView
        get() = viewBinding.ivTeacherAvatar
    private val llTeacherBubble: LinearLayout
        get() = viewBinding.llTeacherBubble
    private val statusView: View
        get() = viewBinding.statusView
    private val stubCommentDetailBadInternet: ViewStub
        get() = viewBinding.stubCommentDetailBadInternet
    private val stubCommentDetailNoData: ViewStub
        get() = viewBinding.stubCommentDetailNoData
    private val stubCommentDetailNull: ViewStub
        get() = viewBinding.stubCommentDetailNull
    private val titleActivityDetail: TextView
        get() = viewBinding.titleActivityDetail
    private val toolbar: RelativeLayout
        get() = viewBinding.toolbar

    /**
     * Each stub view stays null until its ViewStub is first inflated. Because a ViewStub can be
     * inflated only once, every inflate is guarded by a null check on these fields.
     */
    private var mStubNoDataLayout: View? = null
    private var mStubInternetLayout: View? = null
    private var mStubNoneLayout: View? = null

    /**
     * Set from the intent, or from onEvaluations when the intent had none; loadData branches on
     * whether it is blank.
     */
    private var commentId: String? = null
    /**
     * Created on first access, which is the attachView call in onCreate.
     */
    private val mPresenter: EvaCommentPresenter by lazy { EvaCommentPresenter(EvaCommentModel) }

    companion object {
        /**
         * Takes a non-null id, while newIntent also accepts null, which leaves the activity to
         * look the remark up itself.
         */
        fun start(context: Context?, commentId: String) {
            context?.startActivity(newIntent(context, commentId))
        }

        fun newIntent(context: Context?, commentId: String? = null): Intent {
            val intent = Intent(context, CommentDetailActivity::class.java)
            // The key must match the one read in onCreate.
            intent.putExtra("commentId", commentId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCommentDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The view is attached before initData so the presenter's callbacks have a target. It is
        // detached again in onDestroy.
        mPresenter.attachView(this)
        // Registers the @Subscribe method onMessageEvent; onDestroy unregisters it.
        RxBus.get().register(this)

        mClipManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        backCommentDetail.setOnClickListener {
            onBackPressed()
        }

        // A long press offers a single Copy menu, which puts the current teacher text on the
        // clipboard. The text is read when Copy is tapped, not when the menu opens.
        commentDetailTeacherContent.setOnLongClickListener {
            DialogUtil.showSingleMenuDialog(this, getString(R.string.copy)) {
                mClipManager?.setPrimaryClip(
                    ClipData.newPlainText(
                        "comment",
                        commentDetailTeacherContent.text?.toString()
                    )
                )
                ToastUtils.toast(getString(R.string.copy_finish))
            }
            // Reports the long press as not handled.
            false
        }

        // Same copy menu as the teacher text, for the guardian's reply.
        commentDetailGuardianContent.setOnLongClickListener {
            DialogUtil.showSingleMenuDialog(this, getString(R.string.copy)) {
                mClipManager?.setPrimaryClip(
                    ClipData.newPlainText(
                        "comment",
                        commentDetailGuardianContent.text?.toString()
                    )
                )
                ToastUtils.toast(getString(R.string.copy_finish))
            }
            false
        }
        // Must be read before initData, which decides between a direct load and an evaluations
        // lookup.
        commentId = intent.getStringExtra("commentId")
        initData()
        initImmersionBar()
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(statusView)
            .transparentStatusBar().init()
        // Toolbar and status bar fade in over the first toolbar height of scrolling
        commentDetailContentLayout.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                val height = toolbar.height
                // The alpha is the scroll offset as a fraction of the toolbar height, capped at
                // 255. With a height of 200, scrollY 100 gives 100/200*255 = 127.5, truncated to
                // 127. Any scrollY of 200 or more gives 255, and only then is the title shown.
                val i = (scrollY.coerceAtMost(height).toFloat() / height * 255).toInt()
                toolbar.setBackgroundColor(Color.argb(i, 255, 255, 255))
                statusView.setBackgroundColor(Color.argb(i, 255, 255, 255))
                if (i >= 255) {
                    titleActivityDetail.visibility = View.VISIBLE
                } else {
                    titleActivityDetail.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Holds the last built action sheet so its item handlers can dismiss it. Each tap on the menu
     * builds a new one.
     */
    private var dialog: Dialog? = null
    var mClipManager: ClipboardManager? = null

    /**
     * With no id, the evaluations are fetched using clazzId, childId and studentId. onEvaluations
     * then fills commentId and calls loadData.
     */
    private fun initData() {
        if (commentId.isNullOrBlank()) {
            mPresenter.getEvaluations(clazzId, childId, studentId)
        } else {
            loadData()
        }
    }

    /**
     * Also the retry path, for the reload button and for refresh events. The else branch runs only
     * when no remark id could be found, and it shows the no-data stub instead of requesting
     * anything.
     */
    private fun loadData() {
        when {
            !commentId.isNullOrBlank() -> {
                mPresenter.requestRemark(commentId ?: "", studentId)
            }

            else -> {
                if (mStubNoDataLayout == null) {
                    mStubNoDataLayout = stubCommentDetailNoData.inflate()
                }
                mStubNoDataLayout?.visibility = View.VISIBLE
                mStubInternetLayout?.visibility = View.GONE
                mStubNoneLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Fills both bubbles from the fetched remark. The reply area switches between the add prompt
     * and the guardian's card depending on whether guardianRemark is null.
     */
    override fun setData(remark: EvaluationRemarkFragment) {
        commentDetailTitle.text = remark.title()
        commentDetailTeacherContent.setText("${remark.content() ?: ""}\n")
        // The signature is followed by a line break only when it is not blank. A signature "A"
        // with a finish date gives "A\n<date>", and a blank signature gives just the date.
        commentDetailTeacherAuthor.setText(
            "${remark.teacherSignature() ?: ""}${if (remark.teacherSignature().isNullOrBlank()) "" else "\n"}${
                remark.finishedAt()?.toDate()?.toDateStr() ?: ""
            }"
        )
        commentDetailGuardianContent.setText("${remark.guardianRemark()?.content()}\n")
        commentDetailGuardianAuthor.setText("${remark.guardianRemark()?.role() ?: ""}${if (remark.guardianRemark()?.role().isNullOrBlank()) "" else "\n"}${remark.guardianRemark()?.createdAt()?.toDate()?.toDateStr() ?: ""}")
        commentDetailTerm.text = remark.gradeDisplayName()
        commentDetailTeacherLayout.visibility = View.VISIBLE
        ivTeacherAvatar.loadUrl(
            this@CommentDetailActivity,
            remark.creator()?.avatarUrl()
        )
        if (remark.guardianRemark() == null) {
            commentDetailAddLayout.visibility = View.VISIBLE
            llTeacherBubble.visibility = View.VISIBLE
            commentDetailGuardianLayout.visibility = View.GONE
        } else {
            commentDetailAddLayout.visibility = View.GONE
            llTeacherBubble.visibility = View.GONE
            commentDetailGuardianLayout.visibility = View.VISIBLE
        }

        // Listeners are set again on every setData call, so each one captures the most recent
        // remark. The add path passes false to EditCommentActivity.start.
        commentDetailAddLayout.setClick {
            EditCommentActivity.start(
                this,
                false,
                remark.evaluationRemarkId(),
                remark.guardianRemark()?.content() ?: ""
            )
        }
        // Builds an action sheet with Edit, which passes true, and Delete, which asks for
        // confirmation before calling deleteRemark. The cancel callback does nothing.
        commentDetailGuardianMenu.setClick {
            val builder = ActionSheetDialog.Builder(this@CommentDetailActivity)
                .addItem(getString(R.string.edit), null, object :
                    ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        EditCommentActivity.start(
                            this@CommentDetailActivity,
                            true,
                            remark.evaluationRemarkId(),
                            remark.guardianRemark()?.content() ?: ""
                        )
                        dialog?.dismiss()
                    }
                })
            dialog = builder
                .addItem(getString(R.string.delete), null, object :
                    ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        DialogUtil.showConfirmDialog(
                            this@CommentDetailActivity,
                            getString(R.string.delete),
                            null,
                            getString(R.string.delete_eva_comment_home_title),
                            {
                                this@CommentDetailActivity.mPresenter.deleteRemark(
                                    remark.evaluationRemarkId()
                                )
                            },
                            {

                            }
                        )
                        dialog?.dismiss()
                    }
                })
                .canTouchOut(true)
                .style(R.style.ActionSheetDialogStyle)
                .build()
            dialog?.show()
        }
    }

    /**
     * Shows the content or one of the three placeholder stubs and hides the rest. NO_PERMISSION
     * leaves every view as it is.
     */
    override fun onLoadFinished(result: ListResult) {
        when (result) {
            ListResult.NORMAL -> {
                commentDetailContentLayout.visibility = View.VISIBLE
                mStubNoneLayout?.visibility = View.GONE
                mStubInternetLayout?.visibility = View.GONE
                mStubNoDataLayout?.visibility = View.GONE
            }

            ListResult.NO_DATA -> {
                commentDetailContentLayout.visibility = View.GONE
                if (mStubNoneLayout == null) {
                    mStubNoneLayout = stubCommentDetailNull.inflate()
                }
                mStubNoneLayout?.visibility = View.VISIBLE
                mStubInternetLayout?.visibility = View.GONE
                mStubNoDataLayout?.visibility = View.GONE
            }

            ListResult.NO_INTERNET -> {
                commentDetailContentLayout.visibility = View.GONE
                // The reload listener is attached only when the stub is first inflated. Later
                // NO_INTERNET results reuse the same view and its listener.
                if (mStubInternetLayout == null) {
                    mStubInternetLayout = stubCommentDetailBadInternet.inflate()
                    // reload_data is looked up inside the inflated stub layout, not in the
                    // activity's binding.
                    val reload = (mStubInternetLayout as ViewGroup?)?.findViewById<TextView>(R.id.reload_data)
                    reload?.setClick {
                        loadData()
                    }
                }
                mStubInternetLayout?.visibility = View.VISIBLE
                mStubNoneLayout?.visibility = View.GONE
                mStubNoDataLayout?.visibility = View.GONE
            }
            ListResult.NO_PERMISSION -> Unit
        }
    }

    override fun showLoading() {
        commentDetailProgress.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        commentDetailProgress.visibility = View.GONE
    }

    /**
     * Runs on the main thread for every CommonEvent, but only the refresh message reloads the
     * remark. That includes the event this activity posts itself after a delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        // 80060 is posted after a remark was deleted
        if (event.msg == CommonEvent.EvaCommentRefresh) {
            loadData()
        }
    }

    /**
     * On success, the view switches back to the add prompt right away, before the reload. The post
     * then triggers onMessageEvent here and notifies any other subscribers.
     */
    override fun onDeleteFinished(result: Boolean) {
        if (result) {
            commentDetailAddLayout.visibility = View.VISIBLE
            llTeacherBubble.visibility = View.VISIBLE
            commentDetailGuardianLayout.visibility = View.GONE
            RxBus.get().post(CommonEvent(CommonEvent.EvaCommentRefresh))
        } else {
            ToastUtils.toast(getString(R.string.delete_failed))
        }
    }

    /**
     * Takes the id of the first remark-type entry in the evaluations. If the data is null or has
     * no such entry, commentId becomes null and loadData shows the no-data stub.
     */
    override fun onEvaluations(result: EvaluationsQuery.Data?) {
        commentId = result?.evaluations()
            ?.filterIsInstance<EvaluationsQuery.AsEvaluationRemarkRecord>()
            ?.firstOrNull()?.id()
        loadData()
    }

    override fun onEditFinished(result: Boolean) {

    }

    /**
     * Undoes the RxBus registration and presenter attachment made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        mPresenter.detachView(this)
    }
}
