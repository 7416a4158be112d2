/*
 * Drives an editable list of book feed entries in which each row lets the user hide or restore an
 * entry, and tapping a visible entry opens the matching editor or viewer screen. Every row is a
 * shared base layout with a child layout added inside it, and the child layout is chosen from the
 * view type. BaseItemHolder owns the checkbox, the remove mask, the current-page mark and the
 * group divider, and the subclasses fill in the content. A full bind wires the click listeners. A
 * payload bind redraws only the state that depends on item.show and on grouping. Toggling the
 * checkbox changes item.show in place, then rebinds that row and the first row of the same
 * subject.
 */
package com.obviro.parent.ui.book.edit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.bean.BookFeedItem
import com.obviro.library.bean.BookMedia
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.ui.book.edit.detail.EditFeedDetailActivity
import com.obviro.parent.ui.evaluation.remark.CommentDetailActivity
import com.obviro.parent.ui.mine.ProfileActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.toDate

/**
 * selectedId is compared with item.id as a string, and type is compared with item.type, to mark
 * the current page. mCurrentTermId is passed as a string termId to the screens launched from a
 * click.
 */
class EditFeedsAdapter(val mContext : Context,
                       private val selectedId : String?,
                       private val type : String?,
                       private val mCurrentTermId : Int = 0) : BaseRecyclerListAdapter<BookFeedItem>(mContext) {

    /**
     * Called after a checkbox toggle, once item.show has been updated and the row has been
     * notified.
     */
    var mCheckChangedListener : CheckedChangedListener? = null

    /**
     * View type codes. Directory, profile and graduation rows share the contents child layout, and
     * every other row uses the item layout.
     */
    companion object {
        private const val TYPE_DIRECTORY = 1 //目录
        private const val TYPE_PROFILE = 2 //成长档案
        private const val TYPE_ITEM = 3

        private const val TYPE_GRADUATION = 4

    }

    /**
     * Shared by the nested media grids of every ItemHolder, so media cells scrolled out in one row
     * can be reused by another row.
     */
    private  val mRecyclerPool   =    RecyclerView.RecycledViewPool()


    /**
     * The base layout is inflated first, and the child layout is then added into
     * base_content_container. For example, view type 4 gets the contents layout inside the base
     * and becomes a GraduationHolder.
     */
    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ViewHolder {
        val baseView = mInflater.inflate(R.layout.item_edit_feeds_base,parent,false)
        //根据类型inflate真实viewholder
        val childView = when(viewType){
            TYPE_DIRECTORY,TYPE_PROFILE,TYPE_GRADUATION->{
                mInflater.inflate(R.layout.item_edit_feeds_contents,parent,false)
            }else ->{   //TYPE_ITEM
                mInflater.inflate(R.layout.item_edit_feeds_item,parent,false)
            }
        }
        //base layout 和子布局组合
        baseView.findViewById<LinearLayout>(R.id.base_content_container).addView(childView)
        return when(viewType){
            TYPE_DIRECTORY->{
                ContentsHolder(baseView)
            }
            TYPE_PROFILE->{
                IntroduceHolder(baseView)
            }
            TYPE_GRADUATION->{
                GraduationHolder(baseView)
            }
            else ->{
                val holder = ItemHolder(baseView)
                // The pool is set at creation, before any media adapter is attached in
                // bindItemPayload.
                holder.mItemMedia.setRecycledViewPool(mRecyclerPool)
                holder
            }
        }
    }

    /**
     * A non-empty payload skips the full bind, so click listeners and the selection frame are left
     * as they are and only bindItemPayload runs. The subject-row refresh in the checkbox handler
     * takes this path.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position)
        }else{
            val item  =  itemList[position]
            holder.bindItemPayload(item,position)
        }
    }

    /**
     * The listed graduation types are checked before contentType, so they always become TYPE_ITEM.
     * For example, contentType "graduation" with type "graduation-ceremony" gives 3, but with type
     * "graduation-photo" it gives 4.
     */
    override fun getItemViewType(position: Int): Int {
        if (itemList[position].type=="graduation-small-time"
            || itemList[position].type=="graduation-small-achievement"
                || itemList[position].type=="graduation-honor-wall"
            || itemList[position].type=="graduation-ceremony"
                || itemList[position].type=="graduation-thanks-company")
            return TYPE_ITEM
        return when{
            itemList[position]?.contentType=="directory" ->{
                TYPE_DIRECTORY
            }
            itemList[position]?.contentType=="profile" ->{
                TYPE_PROFILE
            }
            itemList[position]?.contentType=="graduation" ->{
                TYPE_GRADUATION
            }
            else ->{
                TYPE_ITEM
            }
        }
    }

    /**
     * When happenedAt is null or empty the result is just the role. Otherwise it is the date
     * formatted as "yyyy.M.d", two spaces, then the role.
     */
    private fun getCreatorInfo(item : BookFeedItem) : String{
        val builder = StringBuilder()
        if(item.happenedAt.isNullOrEmpty()){
            builder.append(item.role)
        }else{
            builder.append(item.happenedAt.toDate().formatBy("yyyy.M.d"))
                .append("  ")
                .append(item.role)
        }
        return builder.toString()
    }

    /**
     * Directory rows show the content text and never show the modify button.
     */
    inner class ContentsHolder(itemView: View) : BaseItemHolder(itemView){

        override fun bindItem(item: BookFeedItem, position: Int) {
            super.bindItem(item, position)
            itemView.findViewById<ImageView>(R.id.contents_img)?.loadUrl(mContext,item.image)
            itemView.findViewById<TextView>(R.id.contents_content)?.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.contents_title)?.text = item.title
            itemView.findViewById<TextView>(R.id.contents_modify)?.visibility = View.GONE
        }
    }

    /**
     * Graduation rows hide the content text. The modify button is hidden first and then shown only
     * for the listed types, so a reused holder does not keep the visibility from its previous
     * item.
     */
    inner class GraduationHolder(itemView: View) : BaseItemHolder(itemView){

        override fun bindItem(item: BookFeedItem, position: Int) {
            super.bindItem(item, position)
            itemView.findViewById<ImageView>(R.id.contents_img)?.loadUrl(mContext,item.image)
            itemView.findViewById<TextView>(R.id.contents_content)?.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.contents_title)?.text = item.title
            itemView.findViewById<TextView>(R.id.contents_modify)?.visibility = View.GONE

            when(item.type){

                "graduation-certificate","graduation-signature","graduation-audios","graduation-letter",
                "graduation-small-time","graduation-dream","graduation-movie","graduation-photo",
                "growth-footprint","graduation-first-step" ->{
                    itemView.findViewById<TextView>(R.id.contents_modify)?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Profile rows always show the modify button and hide the content text.
     */
    inner class IntroduceHolder(itemView: View) : BaseItemHolder(itemView){

        override fun bindItem(item: BookFeedItem, position: Int) {
            super.bindItem(item, position)
            itemView.findViewById<ImageView>(R.id.contents_img)?.loadUrl(mContext,item.image)
            itemView.findViewById<TextView>(R.id.contents_content)?.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.contents_title)?.text = item.title
            itemView.findViewById<TextView>(R.id.contents_modify)?.visibility = View.VISIBLE
        }
    }

    /**
     * Regular feed rows with a cover, creator line, title, content text and a nested grid of
     * media.
     */
    inner class ItemHolder(itemView: View) : BaseItemHolder(itemView){
        private val mEvaluationCover = itemView.findViewById<ImageView>(R.id.item_cover)
        private val mCreatorInfo = itemView.findViewById<TextView>(R.id.item_creator_info)
        private val mItemTitle  = itemView.findViewById<EmojiAppCompatTextView>(R.id.item_title)
        private val mItemContent = itemView.findViewById<EmojiAppCompatTextView>(R.id.item_content)
        private val mModifyBtn = itemView.findViewById<TextView>(R.id.item_contents_modify)
        val mItemMedia = itemView.findViewById<RecyclerView>(R.id.item_media)

        /**
         * super.bindItem already calls bindItemPayload, and that call dispatches to this class's
         * override, so a full bind runs the payload step twice. The clickable flags are set after
         * super.bindItem because setOnClickListener there makes the layout clickable again.
         */
        override fun bindItem(item: BookFeedItem, position: Int) {
            super.bindItem(item, position)
            // A new four-column grid manager is attached on every full bind.
            mItemMedia.layoutManager = GridLayoutManager(mContext,4)
            bindItemPayload(item, position)
            // Evaluation content and guardian evaluation feeds show the cover but cannot be tapped
            // or modified. Remark feeds show the cover and stay editable, and every other item
            // hides the cover.
            if (item.contentType == "evaluation") {
                mEvaluationCover.visibility = View.VISIBLE
                mContentLayout.isClickable = false
                mModifyBtn.visibility = View.GONE
            } else {
                if (item.type == FeedType.EvaluationRemarkFeed.toString()) {
                    mEvaluationCover.visibility = View.VISIBLE
                    mContentLayout.isClickable = true
                    mModifyBtn.visibility = View.VISIBLE
                } else if (item.type == FeedType.GuardianEvaluationFeed.toString()) {
                    mEvaluationCover.visibility = View.VISIBLE
                    mContentLayout.isClickable = false
                    mModifyBtn.visibility = View.GONE
                } else {
                    mEvaluationCover.visibility = View.GONE
                    mContentLayout.isClickable = true
                    mModifyBtn.visibility = View.VISIBLE

                }
            }
        }

        /**
         * Holds everything that must redraw when show or content changes without a full rebind:
         * cover, creator line, text, and media.
         */
        override fun bindItemPayload(item: BookFeedItem, position: Int) {
            super.bindItemPayload(item, position)
            mEvaluationCover.loadUrl(mContext,item.image)
            val creatorInfo = getCreatorInfo(item)
            val layoutParams = mCreatorInfo.layoutParams
            // The creator line is collapsed by setting its height to 0 rather than by changing its
            // visibility. It is reset to WRAP_CONTENT whenever text exists, so reused rows
            // recover.
            if (creatorInfo.isNullOrEmpty()){
                mCreatorInfo.text = ""
                layoutParams.height = 0
            }else{
                mCreatorInfo.text = creatorInfo
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            mCreatorInfo.layoutParams = layoutParams

            mItemTitle.text = item.title
            mItemContent.text = item.content
            // Remark feeds get two lines of content and all other feeds get one.
            mItemContent.maxLines =  if (item.type == FeedType.EvaluationRemarkFeed.toString()) 2 else 1
            mItemContent.visibility = if (item.content.isNotEmpty()) View.VISIBLE else View.GONE
            mItemTitle.visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE

            //加载Media
            val mediaResourceList = ArrayList<BookMedia>()
            // Media are merged in a fixed order of audios, images, videos, then medias, and null
            // lists are skipped.
            item.resource.audios?.forEach {
                mediaResourceList.add(it)
            }
            item.resource.images?.forEach {
                mediaResourceList.add(it)
            }
            item.resource.videos?.forEach {
                mediaResourceList.add(it)
            }
            item.resource.medias?.forEach {
                mediaResourceList.add(it)
            }

            // When the list is empty the grid is only hidden, and its adapter keeps its previous
            // items.
            mItemMedia.visibility = if (mediaResourceList.size>0) View.VISIBLE else View.GONE

            if (mediaResourceList.size>0){
                // The first bind creates the media adapter. Later binds reuse it and apply a diff
                // against its current items.
                val adapter = mItemMedia.adapter as FeedsMediaAdapter?
                if (adapter != null){
                    adapter.setItems(mediaResourceList,FeedsMediaAdapter.DiffCallBack(adapter.getCurrentItems(),mediaResourceList))
                }else{
                    mItemMedia.adapter = FeedsMediaAdapter(mContext).also {
                        it.setItems(mediaResourceList,FeedsMediaAdapter.DiffCallBack(it.getCurrentItems(),mediaResourceList))
                    }
                }
            }
        }
    }

    /**
     * Shared row behaviour: hide/restore toggle, current-page highlight, click navigation and the
     * divider after the last row of a subject group.
     */
    open inner class BaseItemHolder(itemView: View) : BaseHolder(itemView){
        val mContentLayout = itemView.findViewById<LinearLayout>(R.id.base_content_container)
        private val mCheckBox = itemView.findViewById<CheckBox>(R.id.base_checked)
        private val mCheckBoxLayout = itemView.findViewById<LinearLayout>(R.id.base_checked_layout)
        private val mCheckText = itemView.findViewById<TextView>(R.id.base_checked_text)
        private val mSelectedFrame = itemView.findViewById<View>(R.id.base_content_frame)
        private val mCurrentPageMark = itemView.findViewById<TextView>(R.id.current_page_mark)
        private val mRemoveMark = itemView.findViewById<TextView>(R.id.base_remove_mark) //去除标志的遮罩层
        private val mContentCover = itemView.findViewById<View>(R.id.base_content_cover)
        private val mGroupLine = itemView.findViewById<View>(R.id.base_group_line)

        override fun bindItem(item: BookFeedItem, position: Int) {
            super.bindItem(item, position)
            bindItemPayload(item, position)
            // Taps do nothing while item.show is false. The branches are tested in order and the
            // first match wins, so the graduation type list takes priority over contentType
            // checks. An item matching no branch ignores the tap.
            mContentLayout.setOnClickListener {
                if (item.show){
                    when {
                        (item.type == "graduation-small-time"||item.type == "graduation-small-achievement"
                            ||item.type == "graduation-certificate"||item.type == "graduation-honor-wall"
                            ||item.type == "graduation-ceremony"||item.type == "graduation-photo"
                            ||item.type == "graduation-movie" ||item.type == "graduation-thanks-company"
                            ||item.type == "graduation-signature"||item.type == "graduation-first-step"
                            ||item.type == "graduation-dream"||item.type == "graduation-letter" ||
                                item.type == "growth-footprint") ->{
                            EditFeedDetailActivity.start(mContext,item.id.toString())
                        }
                        item.type == "graduation-audios" ->{
                            // The URL is read through the Preference delegate, with an empty
                            // string as its default.
                            val url by Preference("GUARDIAN_GRADUATION_CLASSMATE_MESSAGE","")
                                WebActivity.start(url,mContext, termId =   mCurrentTermId.toString())
                        }
                        item.type == FeedType.EvaluationRemarkFeed.toString()->{
                            CommentDetailActivity.start(mContext,item.id.toString())
                        }
                        item.contentType == "profile" ->{
                            ProfileActivity.start(mContext,termId =   mCurrentTermId.toString(),fromEditFeed = true)
                        }
                        item.contentType == "observed" ->{
                            EditFeedDetailActivity.start(mContext,item.id.toString(),
                                null,true,item.feedType,mCurrentTermId.toString(),item.feed_sort)
                        }
                        item.contentType == "feed" ->{
                            EditFeedDetailActivity.start(mContext,item.id.toString(),null,null, null,termId =  mCurrentTermId.toString())
                        }
                    }
                }
            }
            // An id of 0 never matches selectedId, so rows without an id are highlighted only when
            // their type equals type.
            if ((item.id != 0 && item.id.toString() == selectedId) || type == item.type ){
                mSelectedFrame.visibility = View.VISIBLE
                mCurrentPageMark.visibility = View.VISIBLE
            }else{
                mSelectedFrame.visibility = View.GONE
                mCurrentPageMark.visibility = View.GONE
            }

            // adapterPosition is read at click time instead of using the bound position, because
            // rows may have moved since binding. NO_POSITION means the row is being removed.
            mCheckBoxLayout.setOnClickListener {
                val currentPosition = adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The checkbox is flipped first and its new state is written into the shared item,
                // so every later rebind reads the change.
                mCheckBox.isChecked = !mCheckBox.isChecked
                item.show = mCheckBox.isChecked
                // Only hiding an entry posts the event that shows the removal tips dialog.
                // Restoring one posts nothing.
                if (!item.show) RxBus.get().post(CommonEvent(CommonEvent.DisplayRemoveFeedsTipsDialog))
                // Full rebind of the toggled row, which refreshes its mask, label and listeners.
                notifyItemChanged(currentPosition)
                mCheckChangedListener?.onItemCheckChanged(item,currentPosition)


                //找到与当前Item同subject的首个Item
                var currentSubjectItem : BookFeedItem? = null

                // Finds the first item whose subjectID is nonzero and equal to this one, which may
                // be the item itself. A subjectID of 0 is treated as having no group.
                for (it in this@EditFeedsAdapter.itemList) {
                    if (it.subjectID!=0&&it.subjectID==item.subjectID ){
                        //找到subjectItem
                        currentSubjectItem = it
                        break
                    }
                }
                //调用subjectItem更改方法
                if (currentSubjectItem!=null){
                    val subjectItemPosition = this@EditFeedsAdapter.itemList.indexOf(currentSubjectItem)
                    // The int payload triggers a payload-only bind of the group's first row. For
                    // example, with subject items at positions 3, 4 and 5, toggling 5 fully
                    // rebinds 5 and payload-rebinds 3.
                    notifyItemChanged(subjectItemPosition,subjectItemPosition)
                }
            }
        }

        override fun bindItemPayload(item: BookFeedItem, position: Int) {
            super.bindItemPayload(item, position)
            // The checkbox is only written when it differs from item.show.
            if (item.show != mCheckBox.isChecked){
                mCheckBox.isChecked = item.show
            }
            // Visible entries offer "remove" and hidden ones offer "recover". The mask and cover
            // below are shown only while the entry is hidden.
            mCheckText.text = if(item.show) mContext.getString(R.string.remove) else mContext.getString(R.string.recover)


            mRemoveMark.visibility = if (item.show) View.GONE else View.VISIBLE //去除标志的遮罩层
            mContentCover.visibility = if (item.show) View.GONE else View.VISIBLE

            //组内最后一项显示分隔线
            val list = ArrayList<BookFeedItem>()
            // Collects every item with the same subjectID, including 0, and draws the divider only
            // under the last one. For example, items of one subject at positions 3, 4 and 5 show a
            // line only at 5.
            this@EditFeedsAdapter.itemList.forEach {
                if (it.subjectID==item.subjectID){
                    list.add(it)
                }
            }
            val index = list.indexOf(this@EditFeedsAdapter.itemList[position])
            val isLastItem = if (list.isNotEmpty() && index == list.size-1) true else false
            mGroupLine.visibility = if (isLastItem) View.VISIBLE else View.GONE

        }

    }

    /**
     * Base of all holders here, with an empty full bind.
     */
    open inner class BaseHolder(itemView: View) : ViewHolder(itemView){

        override fun bindItem(item: BookFeedItem, position: Int) {
        }
    }

    /**
     * Items are the same when their ids match. Contents are compared only on title, content, show,
     * subjectID, the four media lists and happenedAt, so a change only to type, image or role
     * counts as unchanged.
     */
    class DiffCallback(private val oldItems: ArrayList<BookFeedItem>, private val newItems: ArrayList<BookFeedItem>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return oldItems[oldPosition].id == newItems[newPosition].id
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return  when{
                newItems[newPosition].title != oldItems[oldPosition].title->false
                newItems[newPosition].content != oldItems[oldPosition].content->false
                newItems[newPosition].show != oldItems[oldPosition].show ->false
                newItems[newPosition].subjectID != oldItems[oldPosition].subjectID ->false
                newItems[newPosition].resource.images != oldItems[oldPosition].resource.images->false
                newItems[newPosition].resource.audios != oldItems[oldPosition].resource.audios->false
                newItems[newPosition].resource.videos != oldItems[oldPosition].resource.videos->false
                newItems[newPosition].resource.medias != oldItems[oldPosition].resource.medias->false
                newItems[newPosition].happenedAt != oldItems[oldPosition].happenedAt->false
                else->true
            }
        }

    }

    /**
     * Implemented by the owner of the adapter to react to hide/restore toggles.
     */
    interface CheckedChangedListener {  //子项checked状态被改变时的回调
        fun onItemCheckChanged(item : BookFeedItem, position : Int)
    }

    /**
     * position is the index within a subject group. For example, with allItems = 4, position 0 is
     * first and position 3 is last. hasSelected is true once selectedItems is above 0.
     */
    class GroupInfo(val position : Int,val subjectId : Int,
                    val title : String,
                    val allItems : Int,var selectedItems : Int){

        fun isFirstViewInGroup() : Boolean {
            return position == 0
        }

        fun isLastViewInGroup() : Boolean {
            return position == allItems-1
        }

        fun hasSelected() : Boolean{
            return selectedItems>0
        }
    }
    /**
     * Constants are compared to item.type through toString(), so a constant name must equal the
     * type string exactly, such as "EvaluationRemarkFeed".
     */
    enum class FeedType{
        TeacherActivityFeed,
        GuardianActivityFeed,
        TeacherCollectionFeed,
        GuardianCollectionFeed,
        TeacherTaskFeed,
        GuardianTaskFeed,
        GuardianEvaluationFeed,
        EvaluationRemarkFeed,
        UnKnown
    }
}
