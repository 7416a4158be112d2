package com.obviro.parent.ui.home

import android.app.AlertDialog
import android.view.Gravity
import com.google.gson.Gson
import com.obviro.library.api.UpdateFeedVisibleTypeMutation
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.widgets.dialogs.ActionSheetDialog

class HomeFragment : BaseFragment(), HomeContract.View, HomeFeedContract.View, ListCommentClickListener, SimpleInputEventListener {

    private fun showAllSetDialog(feedData: HomeFeedItem, position: Int) {
        context?.let {

            // Declared before it is built so the item lambdas can capture it; it is assigned
            // before show(), so by the time an item is tapped it is set and dismiss() closes this
            // sheet.
            var dialog: ActionSheetDialog? = null

                dialog = ActionSheetDialog.Builder(it)
                    .addItem(getString(R.string.set_family_alone), R.drawable.ic_lock
                    ){
                        // With no node or id, no request is sent and the tap only closes the
                        // sheet.
                        feedData.node?.id?.let { id ->
                            presenter.updateFeedVisible(id, FeedVisibleTypeEnum.ONLY_GUARDIANS, position)
                        }
                        dialog?.dismiss()
                    }
                    /** 家师可见 **/
                    .addItem(
                        getString(R.string.set_family_teacher_alone),
                        R.drawable.ic_family_teacher
                    ){
                        feedData.node?.id?.let { id ->
                            presenter.updateFeedVisible(id, FeedVisibleTypeEnum.GUARDIANS_TEACHERS, position)
                        }
                        dialog?.dismiss()
                    }
                .addItem(getString(R.string.edit_moment), R.drawable.ic_edit_sheet
                ){
                    editFeed(feedData,position)
                    dialog?.dismiss()
                }
                .addItem(
                        getString(R.string.delete_feed), R.drawable.ic_delete_sheet
                ){
                    feedData.node?.id?.let { id -> deleteFeed(id, position) }
                    dialog?.dismiss()
                }
                    .canTouchOut(true)
                        .style(R.style.ActionSheetDialogStyle)
                .setItemGravity(Gravity.CENTER_VERTICAL)
                    .build()


                dialog.show()
        }

    }

    /**
     * Same sheet as showAllSetDialog but without the guardians-only item, so only the
     * guardians-and-teachers change is offered.
     */
    private fun showNoPrivacyDialog(feedData: HomeFeedItem,position: Int){
        context?.let {
            // Captured by the item lambdas before it is assigned; it is set before show(), so
            // dismiss() reaches the built sheet.
            var dialog: ActionSheetDialog? = null

            dialog = ActionSheetDialog.Builder(it)
                /** 家师可见 **/
                .addItem(
                    getString(R.string.set_family_teacher_alone),
                    R.drawable.ic_family_teacher
                ){
                    feedData.node?.id?.let { id ->
                        presenter.updateFeedVisible(id, FeedVisibleTypeEnum.GUARDIANS_TEACHERS, position)
                    }
                    dialog?.dismiss()
                }
                .addItem(getString(R.string.edit_moment),R.drawable.ic_edit_sheet
                ){
                    editFeed(feedData,position)
                    dialog?.dismiss()
                }
                .addItem(getString(R.string.delete_feed), R.drawable.ic_delete_sheet
                ){
                    feedData.node?.id?.let { id -> deleteFeed(id, position) }
                    dialog?.dismiss()
                }
                .canTouchOut(true)
                .style(R.style.ActionSheetDialogStyle)
                .setItemGravity(Gravity.CENTER_VERTICAL)
                .build()


            dialog.show()
        }
    }

    internal fun deleteFeed(feedId:String,position: Int) {
        // The feed is deleted only after the user confirms; cancel does nothing.
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.realy_delete))
            .setPositiveButton(getString(R.string.confirm)){ _,_ ->
                presenter.deleteFeed(feedId,position)
            }
            .setNegativeButton(getString(R.string.cancel),null)
            .create().show()
    }

    /**
     * description 修改moment
     * @param feedData 要被修改moment HomeFeedItem
     * @param position 在List中所在位置
     */
    private fun editFeed(feedData: HomeFeedItem,position: Int){
        // Without a node the editor never opens.
        feedData.node?.let{
            PublishActivity.editFeed(this.context,it.id,it.type,
                it.happenedAt,""
                ,position,it.visibleType,false,true,it.isWorksShow,Gson().toJson(it.feed))
        }
    }

    override fun onDeleteResult(result: Boolean, feedId: String) {
        // A failed delete is silent: no toast, and the list is left as is.
        if(!result) return
        ToastUtils.toast(getString(R.string.delete_success))
        // If there is no current state, nothing is removed, but the list is still re-rendered.
        currentFeedState()?.delete(feedId)
        renderFeedState()
        // The same event is posted after a visibility change.
        RxBus.get().post(CommonEvent(80021))
    }


    override fun onUpdateFeedVisible(data: UpdateFeedVisibleTypeMutation.Data, position: Int) {
        val updatedFeed = data.updateFeedVisibleType()?.updatedFeed() ?: return
        val visibleType = updatedFeed.visibleType() ?: return
        currentFeedState()?.changeVisibility(updatedFeed.id(),visibleType)
        renderFeedState()
        // Only the two visibility types get a toast and the event post; any other value returns
        // after the list has already been re-rendered.
        when(visibleType) {
            FeedVisibleTypeEnum.ONLY_GUARDIANS -> ToastUtils.toast(getString(R.string.changed_to_family_only))
            FeedVisibleTypeEnum.GUARDIANS_TEACHERS -> ToastUtils.toast(getString(R.string.changed_to_family_teacher_only))
            else -> return
        }
        RxBus.get().post(CommonEvent(80021))
    }

}
