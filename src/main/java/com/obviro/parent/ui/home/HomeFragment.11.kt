package com.obviro.parent.ui.home

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.GraduationStatusEnum
import com.obviro.library.base.ListResult
import com.obviro.parent.R
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.bean.toMomentShareData
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.ui.interactive.InterActiveHelper
import com.obviro.parent.ui.interactive.widget.InputCommentLayout
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import com.obviro.parent.widgets.dialogs.ShareMomentDialog

class HomeFragment : BaseFragment(), HomeContract.View, HomeFeedContract.View , ListCommentClickListener, SimpleInputEventListener{

    private var feedsList = arrayListOf<HomeFeedItem>()
    private var mInputLayout: InputCommentLayout? = null
    private var feedsAdapter: HomeFeedsAdapter? = null
    private var lastClickCommentView: View? = null

    private var isInputMethodShown = false

    private var canDismissCommentInputForGesture = false

    // 输入法弹出稳定后，把点击的评论滚动到输入框上方
    private val scrollCommentWhenInputSettles = Runnable {
        // The keyboard can close during the 64 ms delay, so the scroll is dropped if it is no
        // longer shown.
        if (!isInputMethodShown) return@Runnable
        lastClickCommentView?.let(::scrollCommentAboveInputLayout)
    }

    /** 1 给动态点赞或取消点赞 */
    override fun onActionLikeClick(position: Int, isLiked: Boolean) {
        val node = feedsList.getOrNull(position)?.node ?: return
        val id = node.id ?: return
        // The node is looked up again by id, and the new like state is the inverse of its current
        // interactions, not of the passed flag.
        val currentNode = currentNode(id) ?: return
        feedPresenter.setLike(
            feedQuery(),
            currentNode,
            !currentNode.interactions.isLiked,
            myLikeName()
        )
    }

    /**
     * 2 分享动态（仅当动态与当前查询属于同一上下文时）
     **/
    override fun onActionShareClick(view: View, position: Int) {
        val feedItem = feedsList.getOrNull(position) ?: return
        val interactions = feedItem.node?.interactions
        if (interactions?.context == feedQuery().context) {
            activity?.let { ShareMomentDialog(it, feedItem.toMomentShareData()).customAlert() }
        }
    }

    /** 3 对动态进行评论 */
    override fun onActionCommentClick(view: View, position: Int) {
        currentFeedState() ?: return
        // The position indexes the adapter's current items, and the comment target is the feed id
        // found there.
        val id = feedsAdapter?.currentItems?.getOrNull(position)?.node?.id ?: return
        mInputLayout?.selectTarget(id)
        // Stored so the delayed scroll knows which comment view to bring above the input box.
        lastClickCommentView = view
        showKeyboard()
    }

    override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) = Unit

    override fun onKeyboardStateChanged(isShown: Boolean) {
        isInputMethodShown = isShown
        // Pull-to-refresh is off while the keyboard is up, so the list does not refresh while
        // typing.
        refresh_parent?.setEnableRefresh(!isShown)
        if (isShown) {
            scheduleCommentScroll()
        } else {
            // On hide, the pending scroll is cancelled, the gesture flag and target view are
            // cleared, and the input box is hidden.
            mInputLayout?.removeCallbacks(scrollCommentWhenInputSettles)
            canDismissCommentInputForGesture = false
            lastClickCommentView = null
            mInputLayout?.visibility = View.GONE
        }
    }

    /** send 评论 */
    override fun onActionSendClick(commentContent: String) {
        currentFeedState() ?: return
        // A null submission state sends nothing. The target feed and receiver come from that
        // state, not from the clicked position.
        val mInputState = mInputLayout?.beginSubmission() ?: return
        feedPresenter.addComment(
            mInputState.target.feedId, feedQuery().context, mInputState.text, mInputState.target.receiverId
        )
    }

    private fun hideSoftInput() {
        val editText = mInputLayout?.editText ?: return
        ViewCompat.getWindowInsetsController(editText)?.hide(WindowInsetsCompat.Type.ime())
    }

    private fun scrollCommentAboveInputLayout(commentView: View) {
        if (!isInputMethodShown) {
            return
        }

        val inputLayout = input_layout_home_feed ?: return
        val scrollView = nsv_layout ?: return
        InterActiveHelper.scrollCommentAboveInputLayoutImmediately(
            commentView,
            inputLayout,
            scrollView
        )
    }

    private fun scheduleCommentScroll() {
        val inputLayout = mInputLayout ?: return
        // Removing the pending callback first means repeated "shown" events give one scroll, 64 ms
        // after the last event.
        inputLayout.removeCallbacks(scrollCommentWhenInputSettles)
        // 稍作延迟，等输入法布局稳定后再滚动
        inputLayout.postDelayed(scrollCommentWhenInputSettles, 64)
    }

    private fun showKeyboard() {
        val inputLayout = mInputLayout ?: return
        // A banned input layout never opens the keyboard.
        if (inputLayout.isBanned) return
        canDismissCommentInputForGesture = false
        (activity as? MainActivity)?.prepareToShowIme()
        inputLayout.visibility = View.VISIBLE
        inputLayout.editText.requestFocus()
        // Visibility and focus are set first. The show request is posted so it runs after that
        // layout pass.
        inputLayout.editText.post {
            ViewCompat.getWindowInsetsController(inputLayout.editText)
                ?.show(WindowInsetsCompat.Type.ime())
        }
    }

    private fun onLoadFinish(type: ListResult) {
        // No views are touched once the activity is gone or finishing.
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) return
        val headerRoot = headerView
        val stubNoFeedParent = headerRoot.findViewById<View?>(R.id.stub_no_feed_parent)
        val stubNoInternet = headerRoot.findViewById<View?>(R.id.stub_no_internet)
        when (type) {
            ListResult.NORMAL -> {
                feed_parent?.visibility = View.VISIBLE
                stubNoFeedParent?.visibility = View.GONE
                stubNoInternet?.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                feed_parent?.visibility = View.VISIBLE
                stubNoInternet?.visibility = View.GONE
                // The empty-feed placeholder stays hidden when the student has been removed.
                stubNoFeedParent?.visibility = if (mStudentBeenRemoved) View.GONE else View.VISIBLE
            }
            ListResult.NO_INTERNET -> {
                feed_parent?.visibility = View.VISIBLE
                stubNoFeedParent?.visibility = View.GONE
                stubNoInternet?.visibility = View.VISIBLE
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The presenter is attached again each time the fragment becomes visible, and
            // reminders are reloaded.
            presenter.attachView(this)
            loadRemindData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 34601 && resultCode == RESULT_OK) {
            presenter.requestAccompanyCards()
        }
    }

    private fun showAiSetDialog() {
        if (!hadShowAiSettingDialog && !mStudentBeenRemoved && (mGraduationStatus == GraduationStatusEnum.NOT_GRADUATED || mGraduationStatus == GraduationStatusEnum.ABOUT_TO_GRADUATE)) {
            val childJson= getChildJson()
            val mChildFragment = Gson().fromJson<ChildFragment>(childJson, ChildFragment::class.java)
            // Both lookups match the student by getStudentId(). If no student matches, the result
            // is false and 0, and no dialog is shown.
            val currentIdentity = mChildFragment.students()?.find {
                it.id() == getStudentId()
            }?.clazz()?.kindergarten()?.isMaxcomputePro() ?: false
            val children = mChildFragment.students()?.find {
                it.id() == getStudentId()
            }?.studentAiImageRps()?.size ?: 0
            if (currentIdentity && children > 0) {
                 // The dialog cannot be cancelled by back or by an outside touch. Both buttons
                 // only dismiss it.
                 CustomDialogFragment.Builder.getInstance().setCancelEnableOnTouchOutside(false)
                    .setResId(R.layout.dialog_set_ai_remind).setNoTitle(true)
                    .setAnimationId(R.anim.dialog_enter_scale).setCancelable(false)
                    .setWidthPercentage(0.8f).setOnRootViewReadyListener(object :
                        CustomDialogFragment.OnRootViewReadyListener {
                        override fun rootView(
                            rootView: View,
                            savedInstanceState: Bundle?,
                            dialog: DialogFragment
                        ) {
                            rootView.ai_close?.setClick { dialog.dismiss() }
                            rootView.go_setting?.setClick { dialog.dismiss() }
                        }
                    }).show(childFragmentManager)

            }
        }
    }

    private lateinit var headerView: View

    private var mGraduationStatus: GraduationStatusEnum? = null

    companion object
}
