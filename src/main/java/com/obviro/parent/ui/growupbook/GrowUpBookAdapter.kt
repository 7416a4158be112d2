/*
 * Renders a child's growth-book timeline in a RecyclerView. Position 0 is a supplied header view,
 * the last position can be a supplied footer, and each position between is a feed edge drawn as a
 * shared date-and-term frame with a type-specific card placed inside it. getItemViewType maps each
 * feed's FeedTypeEnum to a view type, and onCreateViewHolder inflates the frame plus the matching
 * card layout and picks a holder. Every holder's bindItem first lets BaseViewHolder fill the date
 * column and term tag, then fills its own card. Date and term decisions compare each row with the
 * row before it, so they depend on list order. DiffCallBack compares two edge lists by node id and
 * by per-type fields for DiffUtil, and the View extension properties at the end reach into the
 * frame and its card through view binding.
 */
package com.obviro.parent.ui.growupbook

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.AlbumFeeds.AsCompanionFeed
import com.obviro.library.api.AlbumFeeds.AsEvaluationRemarkFeed
import com.obviro.library.api.AlbumFeeds.AsGuardianActivityFeed
import com.obviro.library.api.AlbumFeeds.AsGuardianCollectionFeed
import com.obviro.library.api.AlbumFeeds.AsGuardianEvaluationFeed
import com.obviro.library.api.AlbumFeeds.AsGuardianTaskFeed
import com.obviro.library.api.AlbumFeeds.AsStudentExaminationFeed
import com.obviro.library.api.AlbumFeeds.AsTeacherCollectionFeed
import com.obviro.library.api.AlbumFeeds.Edge
import com.obviro.library.api.TermsQuery
import com.obviro.library.api.fragment.ImageFragment
import com.obviro.library.api.fragment.VideoFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.StudentsExaminationTypeEnum
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemPhysicalExaminationFeedsDataBinding
import com.obviro.parent.databinding.ItemPhysicalFitnessFeedsDataBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.detail.physicalexamination.PhysicalExaminationActivity
import com.obviro.parent.ui.evaluation.EvaluationDetailActivity
import com.obviro.parent.ui.evaluation.remark.CommentDetailActivity
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.toDate
import com.obviro.parent.utils.toSimpleString
import com.loopeer.shadow.ShadowView
import androidx.emoji.widget.EmojiTextView
import com.obviro.library.widgets.SquareLayout
import com.obviro.parent.databinding.ItemAlbumBookBaseBinding
import com.obviro.parent.databinding.ItemAlbumCollectionBinding
import com.obviro.parent.databinding.ItemAlbumGuardianBinding
import com.obviro.parent.databinding.ItemAlbumTaskBinding
import com.obviro.parent.widgets.AudioLayout
import java.util.ArrayList
import java.util.Date

/**
 * The adapter reads mTerms on every bind to build term tags. Replacing or changing the list
 * therefore only affects rows that are rebound afterwards. The context passed in is used both by
 * the base adapter and for string, color and drawable lookups inside the holders.
 */
class GrowUpBookAdapter(
    var context: Context,
    var mTerms: ArrayList<TermsQuery.Term>,
    private val headerView: View,
    private val footerView: View
) : BaseRecyclerListAdapter<Edge>(context) {

    /**
     * Delegated to Preference under the key "currentChildName" with "" as the default. Examination
     * and fitness cards prefix their titles with it, so with the default the card shows just the
     * server title.
     */
    var currentChildName by Preference("currentChildName", "")

    /**
     * Every view type, header and footer included, inflates item_album_book_base and one card
     * layout, and adds the card to the frame's ShadowView container. Header and footer holders
     * then ignore that inflated frame and wrap the supplied headerView or footerView instead. Some
     * layouts are shared: teacher and guardian collections both use item_album_collection, and
     * guardian activity and companion both use item_album_guardian. The extension properties below
     * bind to whichever layout was inflated here, so each holder must only touch the accessors for
     * its own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = mInflater.inflate(R.layout.item_album_book_base, parent, false)
        // HEADER_TYPE, FOOTER_TYPE and any unlisted id fall into else. They inflate the physical
        // examination layout, so the container always receives a content view before the holder is
        // chosen.
        val contentView = when (viewType) {
            TEACHER_COLLECTION_TYPE -> mInflater.inflate(R.layout.item_album_collection, parent, false)
            GUARDIAN_ACTIVITY_TYPE -> mInflater.inflate(R.layout.item_album_guardian, parent, false)
            GUARDIAN_COLLECTION_TYPE -> mInflater.inflate(R.layout.item_album_collection, parent, false)
            GUARDIAN_TASK_TYPE -> mInflater.inflate(R.layout.item_album_task, parent, false)
            EVALUATION_TYPE -> mInflater.inflate(R.layout.item_album_evaluation, parent, false)
            EVA_REMARK_TYPE -> mInflater.inflate(R.layout.item_album_comment, parent, false)
            COMPANION_TYPE -> mInflater.inflate(R.layout.item_album_guardian, parent, false)
            PHYSICAL_EXAMINATION -> mInflater.inflate(R.layout.item_album_physical_examination, parent, false)
            else -> mInflater.inflate(R.layout.item_album_physical_examination, parent, false)
        }
        // Adding the card here makes it child 0 of item_base_content_layout. The albumContentView
        // accessor binds the card's binding class to getChildAt(0), so any view inserted into the
        // container ahead of it would make every card accessor bind to the wrong view.
        itemView.findViewById<ShadowView>(R.id.item_base_content_layout).addView(contentView)
        // HEADER_TYPE and FOOTER_TYPE wrap the single headerView and footerView passed to the
        // constructor, so the frame inflated above is discarded for them. Any id not listed here
        // falls back to PhysicalExaminationViewHolder, whose bind resets its card and returns
        // early for non-examination metadata, leaving the row's card empty.
        return when (viewType) {
            HEADER_TYPE -> HeaderViewHolder(headerView)
            TEACHER_COLLECTION_TYPE -> TeacherCollectionViewHolder(itemView)
            GUARDIAN_ACTIVITY_TYPE -> GuardianActivityViewHolder(itemView)
            GUARDIAN_COLLECTION_TYPE -> GuardianCollectionViewHolder(itemView)
            GUARDIAN_TASK_TYPE -> GuardianTaskViewHolder(itemView)
            EVALUATION_TYPE -> EvaluationHolder(itemView)
            EVA_REMARK_TYPE -> EvalCommentHolder(itemView)
            COMPANION_TYPE -> CompanionViewHolder(itemView)
            PHYSICAL_EXAMINATION -> PhysicalExaminationViewHolder(itemView)
            FOOTER_TYPE -> FooterViewHolder(footerView)
            else -> PhysicalExaminationViewHolder(itemView)
        }
    }

    /**
     * Position 0 is always the header. Every other position reads itemList at that same index, so
     * index 0 of itemList belongs to the header slot and feeds start at index 1. A null node, a
     * null type or any FeedTypeEnum value not listed here maps to FOOTER_TYPE at the last position
     * and is drawn with the single footerView. Elsewhere it maps to PHYSICAL_EXAMINATION, whose
     * holder leaves such a row empty. A new feed type must therefore be added both here and in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (0 == position) {
            return HEADER_TYPE
        } else {
            // node() or type() being null also falls into the else branch below. itemCount comes
            // from the base adapter, so the footer check uses the base adapter's item count for
            // the last position.
            return when (itemList[position].node()?.type()) {
                FeedTypeEnum.TEACHER_COLLECTION -> TEACHER_COLLECTION_TYPE
                FeedTypeEnum.GUARDIAN_ACTIVITY -> GUARDIAN_ACTIVITY_TYPE
                FeedTypeEnum.GUARDIAN_COLLECTION -> GUARDIAN_COLLECTION_TYPE
                FeedTypeEnum.GUARDIAN_TASK -> GUARDIAN_TASK_TYPE
                FeedTypeEnum.GUARDIAN_EVALUATION -> EVALUATION_TYPE
                FeedTypeEnum.EVALUATION_REMARK -> EVA_REMARK_TYPE
                FeedTypeEnum.STUDENT_EXAMINATION -> PHYSICAL_EXAMINATION
                FeedTypeEnum.COMPANION_FEED -> COMPANION_TYPE
                else -> if (position == itemCount - 1) FOOTER_TYPE else PHYSICAL_EXAMINATION
            }
        }
    }

    /**
     * Binds nothing, so the header view keeps whatever content it was given outside this adapter.
     * This holder is reached only for position 0.
     */
    inner class HeaderViewHolder(view: View) : ViewHolder(view) {
        override fun bindItem(item: Edge, position: Int) {

        }
    }

    /**
     * Binds nothing, so the footer view shows whatever was set on it outside this adapter. It is
     * reached only when the last position has an unmapped or null feed type.
     */
    inner class FooterViewHolder(view: View) : ViewHolder(view) {
        override fun bindItem(item: Edge, position: Int) {

        }
    }

    /**
     * Fills the shared frame of every feed card: the day, month and optional year column, and the
     * term tag above the card. Subclasses call super.bindItem before filling their own card, so
     * the frame is set even when the metadata type does not match and the card is left as it was.
     * Dates compare with the previous item read from itemList by the bind position. The term tag
     * compares with currentItems at adapterPosition.
     */
    abstract inner class BaseViewHolder(itemView: View) :
        ViewHolder(itemView) {
        override fun bindItem(item: Edge, position: Int) {
            // A missing node, a missing happenedAt, a blank string or the literal text "null" all
            // count as no date. Any other value goes through toDate, and a null result from it
            // also takes the no-date branch below.
            val itemDate = item.node()?.happenedAt()?.let {
                if (it.isBlank() || it == "null") {
                    null
                } else {
                    it.toDate()
                }
            }
            // Without a date, the year row is removed with GONE but the date column is made
            // INVISIBLE, so it keeps its width and the card stays aligned with dated rows. The
            // texts are cleared so that a recycled holder does not keep the previous row's date in
            // views that are shown again later.
            if (itemDate == null) {
                itemView.item_base_year.visibility = View.GONE
                itemView.item_base_date_layout.visibility = View.INVISIBLE
                itemView.item_base_year.text = ""
                itemView.item_base_day.text = ""
                itemView.item_base_month.text = ""
            } else {
                // get prev feeds date
                var preFeedDate: Date? = null
                // Position 1 is the first feed because position 0 is the header, so only positions
                // from 2 upwards have a previous feed to compare with. getOrNull returns null for
                // an index outside itemList, and the same blank and "null" rules as above turn a
                // missing previous date into null.
                if (position > 1) {
                    preFeedDate = itemList.getOrNull(position - 1)?.let { it.node()?.happenedAt()?.let {
                            if (it.isBlank() || it == "null") {
                                null
                            } else {
                                it.toDate()
                            }
                        }
                    }
                }

                // If the previous feed happened on the same day, the whole date column is made
                // INVISIBLE, so a run of same-day feeds shows the date only on its first row. For
                // example, feeds at positions 2 and 3 both on the 5th of a month: position 2 shows
                // the date and position 3 leaves a blank column. With no previous date the result
                // is false, so the date is shown.
                val isSameDay = preFeedDate?.let { TimeUtils.isSameDay(it, itemDate) } ?: false
                // When this is true, the year label is hidden with GONE. At position 1 the year is
                // hidden only if the feed is in the current calendar year. Further down it is
                // hidden when the previous feed is in the same year as this one, and shown if the
                // previous date is missing. Example: a first feed from last year shows its year,
                // and a second feed from that same year hides it.
                val shouldDisplayYear = if (position == 1) {
                    TimeUtils.isSameYear(itemDate, Date())
                } else {
                    preFeedDate?.let { TimeUtils.isSameYear(it, itemDate) } ?: false
                }
                itemView.item_base_date_layout.visibility = if (isSameDay) View.INVISIBLE else View.VISIBLE
                itemView.item_base_year.visibility = if (shouldDisplayYear) View.GONE else View.VISIBLE
                // The year text is written even when the label is hidden, so visibility alone
                // decides whether it appears. Year, day and month all come from TimeUtils applied
                // to the same timestamp.
                itemView.item_base_year.text = String.format(
                    context.getString(R.string.year),
                    TimeUtils.getYear(itemDate.time)
                )
                itemView.item_base_day.text = TimeUtils.getDay(itemDate.time)
                itemView.item_base_month.text =
                    String.format(context.getString(R.string.month), TimeUtils.getMonth(itemDate.time))
            }
            // The term tag is recomputed after the date column on every full bind, and again on
            // payload binds via bindItemPayload.
            refreshTermTag(item)
        }
        
        /**
         * Payload binds run the base handling and then only recompute the term tag. The date
         * column and the card keep what the last full bind set, so a change that affects dates or
         * card content needs a full rebind.
         */
        override fun bindItemPayload(item: Edge, position: Int) {
            super.bindItemPayload(item, position)
            refreshTermTag(item)
        }

        /**
         * Uses adapterPosition, not the bind position argument. A null tag hides the label. At
         * position 1 a found tag is always shown. Further down, it is shown only when it differs
         * from the previous row's tag, so each finished term is labelled once, above its first
         * row. Example: rows 1 to 3 in term A and row 4 in term B label rows 1 and 4. When
         * adapterPosition is below 1, as with RecyclerView.NO_POSITION (-1), neither branch runs
         * and the label keeps its last state.
         */
        private fun refreshTermTag(item: Edge) {
            val tag = getItemTag(item.node()?.happenedAt())
            if (tag == null) {
                itemView.item_base_term_tag.visibility = View.GONE
                return
            }
            if (adapterPosition == 1) {
                itemView.item_base_term_tag.visibility = View.VISIBLE
                itemView.item_base_term_tag.text = tag
            }
            if (adapterPosition > 1) {
                // The previous row's tag is computed from currentItems at adapterPosition - 1,
                // with the same term lookup as this row. Equal strings mean the same term label,
                // so two terms with identical names and dates would merge into one label.
                val preItemTag = getItemTag(currentItems[adapterPosition - 1].node()?.happenedAt())
                if (preItemTag != tag) {
                    itemView.item_base_term_tag.visibility = View.VISIBLE
                    itemView.item_base_term_tag.text = tag
                } else {
                    itemView.item_base_term_tag.visibility = View.GONE
                }
            }
        }
        
        /**
         * Returns null when happenedAt is missing, blank or "null", when mTerms is empty, when no
         * term contains the date, or when the matching term has not ended yet. Otherwise it
         * returns two lines: term_tag_str filled with termName and name, then term_date filled
         * with the start and end dates formatted by date_format_term. Because rows are compared by
         * this string, any change to the format changes where tags appear.
         */
        private fun getItemTag(happenedAt: String?): String? {
            if (happenedAt.isNullOrBlank() || happenedAt == "null") return null
            if (mTerms.isEmpty()) return null
            // Picks the first term in mTerms order whose start and end both parse and whose range
            // strictly contains the feed date. A feed exactly at a term's start or end matches no
            // term. If terms overlap, their order in mTerms decides which label is used.
            // happenedAt is parsed again for each term checked.
            val term = mTerms.firstOrNull { 
                // 发生时间落在学期区间内
                val creation = happenedAt.toDate()
                val startDate = it.startDate()?.let { it.toDate() }
                val endDate = it.endDate()?.let { it.toDate() }
                
                creation != null && startDate != null && endDate != null && 
                        creation > startDate && creation < endDate
            }
            
            if (term != null) {
                // A term whose end lies after the current time yields null, so the running term is
                // not labelled yet. A null end date could not get here, because the match above
                // already required a parsed endDate.
                if (term.endDate()?.let { it.toDate() }?.let { it > Date() } == true) {
                    // 如果学期没结束, 暂时不显示
                    return null
                }
                // The start and end dates are parsed again and formatted with the date_format_term
                // pattern. A date that fails to parse is passed to term_date as null.
                return "${context.getString(R.string.term_tag_str, term.termName(), term.name())}\n${context.getString(
                    R.string.term_date,
                    term.startDate()?.let { it.toDate() }?.let { it.formatBy(context.getString(R.string.date_format_term)) },
                    term.endDate()?.let { it.toDate() }?.let { it.formatBy(context.getString(R.string.date_format_term)) }
                    )}"
            }
            return null
        }
    }

    /**
     * Fills the collection card from AsTeacherCollectionFeed metadata. For any other metadata the
     * card's views are left as the recycled holder last set them, with only the frame updated.
     * Unlike the guardian holders, the click listener goes on item_base_content_layout rather than
     * on the whole itemView.
     */
    inner class TeacherCollectionViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        override fun bindItem(item: Edge, position: Int) {
            super.bindItem(item, position)
            val node = item.node()
            val feed = node?.metadata()
            if (feed is AsTeacherCollectionFeed) {
                itemView.item_main_collection_tv_name.text = feed.creator()?.nickname()
                itemView.item_main_collection_tv_title.paint.isFakeBoldText = true
                itemView.item_main_collection_tv_name.paint.isFakeBoldText = true
                // A null title is mapped to "" first, so a null, empty or whitespace-only title
                // hides the title view. Otherwise the trimmed text is shown. The content block
                // below follows the same rule.
                if (!(feed.title() ?: "").isNullOrBlank()) {
                    itemView.item_main_collection_tv_title.text = feed.title()?.trim()
                    itemView.item_main_collection_tv_title.visibility = View.VISIBLE
                } else {
                    itemView.item_main_collection_tv_title.visibility = View.GONE
                }
                if (!(feed.content() ?: "").isNullOrBlank()) {
                    itemView.item_main_collection_tv_content.text = feed.content()?.trim()
                    itemView.item_main_collection_tv_content.visibility = View.VISIBLE
                } else {
                    itemView.item_main_collection_tv_content.visibility = View.GONE
                }

                // Each media carries either a video fragment or an image fragment. A view is
                // created for every media, but only indices 0, 1 and 2 are added to the three
                // square slots. When medias is null, this whole block is skipped and the picture
                // row's visibility and slots are left unchanged.
                var videoFragment: VideoFragment?
                var imageFragment: ImageFragment?
                if (feed.medias() != null) {
                    // An empty list hides the picture row and a non-empty one shows it. The slots
                    // are cleared below in both cases.
                    if (feed.medias()!!.size == 0) {
                        itemView.item_main_collection_ll_pics.visibility = View.GONE
                    } else {
                        itemView.item_main_collection_ll_pics.visibility = View.VISIBLE
                    }
                    // Slots are cleared before adding because a recycled holder still contains the
                    // thumbnails, marks and count overlay added on its previous bind. Without
                    // this, views from different feeds would pile up in the same slot.
                    itemView.item_main_collection_sl_pic1.removeAllViews()
                    itemView.item_main_collection_sl_pic2.removeAllViews()
                    itemView.item_main_collection_sl_pic3.removeAllViews()
                    for (i in feed.medias()!!.indices) {
                        val imageView = ImageView(context)
                        videoFragment = feed.medias()!![i].fragments().mediaFragment().fragments().videoFragment()
                        imageFragment = feed.medias()!![i].fragments().mediaFragment().fragments().imageFragment()
                        val markView = ImageView(itemView.context)
                        // For a video, the thumbnail comes from the video's image fragment, along
                        // with its rotation. A 28 by 20 dp video mark is placed at the bottom, 6
                        // dp from the start and 4 dp from the bottom edge. For an image, the mark
                        // view is still added but gets no drawable, so it shows nothing. Both
                        // branches pass a fixed 4f corner value and the app-wide
                        // placeSquareCorner.
                        if (videoFragment != null) {
                            markView.setImageResource(R.drawable.icon_video_mark)
                            var params = RelativeLayout.LayoutParams(
                                DensityUtil.dip2px(28f),
                                DensityUtil.dip2px(20f)
                            )
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            params.marginStart = DensityUtil.dip2px(6f)
                            params.bottomMargin = DensityUtil.dip2px(4f)
                            markView.layoutParams = params
                            imageView.loadUrl(
                                imageView.context, videoFragment.image().fragments().imageFragment().url()
                                , 4f,
                                IApplication.getInstance().placeSquareCorner,
                                videoFragment.image().fragments().imageFragment().rotation().toFloat(),
                                true
                            )
                        } else {
                            imageView.loadUrl(
                                imageView.context, imageFragment?.url()
                                , 4f,
                                IApplication.getInstance().placeSquareCorner,
                                imageFragment?.rotation()?.toFloat() ?: 0f,
                                true
                            )
                        }
                        // Index 0, 1 and 2 go to pic1, pic2 and pic3, each image view filling its
                        // slot. The mark is added after the image so it is drawn on top.
                        when (i) {
                            0 -> {
                                itemView.item_main_collection_sl_pic1.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                itemView.item_main_collection_sl_pic1.addView(markView)
                            }
                            1 -> {
                                itemView.item_main_collection_sl_pic2.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                itemView.item_main_collection_sl_pic2.addView(markView)
                            }
                            2 -> {
                                itemView.item_main_collection_sl_pic3.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                itemView.item_main_collection_sl_pic3.addView(markView)

                                // With more than three media, pic3 gets a bottom-aligned
                                // full-width overlay showing pic_nums_format formatted with the
                                // total count, not the remainder. Example: 5 media show the first
                                // three thumbnails, and the overlay in the third slot carries 5.
                                if (feed.medias()!!.size > 3) {
                                    val textView = TextView(context)
                                    textView.textSize = 12f
                                    textView.text = String.format(
                                        context.getString(R.string.pic_nums_format),
                                        feed.medias()!!.size
                                    )
                                    textView.gravity = Gravity.CENTER
                                    textView.setBackgroundResource(R.drawable.bg_item_pic_num)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.color_white
                                        )
                                    )
                                    val params = RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                    itemView.item_main_collection_sl_pic3.addView(textView, params)
                                }
                            }
                        }
                    }
                }

                // The listener receives this holder, the node and the adapter. The listener is
                // replaced on every bind, so a recycled card always refers to the node bound last.
                itemView.item_base_content_layout.setOnClickListener(
                    TeacherCollectionNodeClickListener(
                        this, node, this@GrowUpBookAdapter
                    )
                )
            }
        }
    }

    /**
     * Fills the guardian card from AsGuardianActivityFeed metadata: author, visibility badge,
     * title, content, optional audio, and either one video thumbnail or up to three images. Other
     * metadata leaves the card as last bound. The click listener goes on the whole itemView.
     */
    inner class GuardianActivityViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        override fun bindItem(item: Edge, position: Int) {
            super.bindItem(item, position)
            val node = item.node()
            val feed = node?.metadata()
            if (feed is AsGuardianActivityFeed) {
                itemView.item_main_guardian_tv_name.text = feed.creator()?.nickname()
                itemView.item_main_guardian_tv_title.paint.isFakeBoldText = true
                itemView.item_main_guardian_tv_name.paint.isFakeBoldText = true
                // Visibility badge: ONLY_GUARDIANS shows family_alone with a lock icon at the
                // start, GUARDIANS_TEACHERS shows visible_only_family_teacher with the
                // visible-range icon, and any other value, including null, hides the badge.
                when (node?.visibleType()) {
                    FeedVisibleTypeEnum.ONLY_GUARDIANS -> {
                        itemView.item_main_guardian_tv_visible_range?.visibility = View.VISIBLE
                        itemView.item_main_guardian_tv_visible_range?.text = context.getString(R.string.family_alone)
                        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_lock)
                        itemView.item_main_guardian_tv_visible_range
                            ?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    }

                    FeedVisibleTypeEnum.GUARDIANS_TEACHERS -> {
                        itemView.item_main_guardian_tv_visible_range?.visibility = View.VISIBLE
                        itemView.item_main_guardian_tv_visible_range?.text = context.getString(R.string.visible_only_family_teacher)
                        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_visible_range)
                        itemView.item_main_guardian_tv_visible_range
                            ?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    }

                    else -> {
                        itemView.item_main_guardian_tv_visible_range?.visibility = View.GONE
                    }
                }
                if (!(feed.title() ?: "").isNullOrBlank()) {
                    itemView.item_main_guardian_tv_title.text = feed.title()?.trim()
                    itemView.item_main_guardian_tv_title.visibility = View.VISIBLE
                } else {
                    itemView.item_main_guardian_tv_title.visibility = View.GONE
                }
                if (!(feed.content() ?: "").isNullOrBlank()) {
                    itemView.item_main_guardian_tv_content.text = feed.content()?.trim()
                    itemView.item_main_guardian_tv_content.visibility = View.VISIBLE
                } else {
                    itemView.item_main_guardian_tv_content.visibility = View.GONE
                }
                
                // audioTime stays 0 when there is no audio or its duration is null. The audio
                // state listener below receives this value together with the bind position.
                var audioTime:Long = 0
                // setAudio is called only when a duration is present, so audio with a null
                // duration shows the audio layout without a new source being set. Progress is
                // disabled whenever audio exists.
                if (feed.audio() != null) {
                    itemView.item_main_guardian_al_audio.visibility = View.VISIBLE
                    feed.audio()?.duration()?.let {
                        audioTime = it.toLong()
                        itemView.item_main_guardian_al_audio.setAudio(feed.audio()!!.url(), it.toLong())
                    }
                    itemView.item_main_guardian_al_audio.setProgressEnable(false)
                } else {
                    itemView.item_main_guardian_al_audio.visibility = View.GONE
                }
                // The listener is replaced on every bind, including rows without audio, so it
                // always carries the current position and duration rather than those of a recycled
                // row.
                itemView.item_main_guardian_al_audio.setOnAudioStateChangeListener(GuardianActivityAudioStateListener(position, audioTime))

                // A video takes precedence over images. Only its thumbnail and video mark are
                // placed in pic1, pic2 and pic3 stay empty after clearing, and images() is not
                // read at all in this case.
                if (feed.video() != null) {
                    itemView.item_main_guardian_ll_pics.visibility = View.VISIBLE
                    itemView.item_main_guardian_sl_pic1.removeAllViews()
                    itemView.item_main_guardian_sl_pic2.removeAllViews()
                    itemView.item_main_guardian_sl_pic3.removeAllViews()
                    val imageView = ImageView(context)
                    // Corner radius comes from R.integer.feed_image_corner, unlike the collection
                    // cards' fixed 4f. A missing image URL or rotation is passed on as null and
                    // 0f.
                    imageView.loadUrl(
                        context, feed.video()?.image()?.url(), context.resources.getInteger(R.integer.feed_image_corner).toFloat(),
                        IApplication.getInstance().placeSquareCorner, feed.video()?.image()?.rotation()?.toFloat() ?: 0f, true
                    )
                    itemView.item_main_guardian_sl_pic1.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    val markView = ImageView(context)
                    markView.setImageResource(R.drawable.icon_video_mark)
                    var params = RelativeLayout.LayoutParams(
                        DensityUtil.dip2px(28f),
                        DensityUtil.dip2px(20f)
                    )
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    params.marginStart = DensityUtil.dip2px(6f)
                    params.bottomMargin = DensityUtil.dip2px(4f)
                    markView.layoutParams = params
                    itemView.item_main_guardian_sl_pic1.addView(markView)
                } else {
                    // Images follow the collection layout rules: an empty list hides the row,
                    // slots are cleared, only the first three are placed, and pic3 carries a
                    // total-count overlay when there are more than three. Image views are created
                    // and loaded for every entry, including those beyond the third. A null list
                    // skips the block and leaves the row as it was.
                    if (feed.images() != null) {
                        if (feed.images()!!.size == 0) {
                            itemView.item_main_guardian_ll_pics.visibility = View.GONE
                        } else {
                            itemView.item_main_guardian_ll_pics.visibility = View.VISIBLE
                        }
                        itemView.item_main_guardian_sl_pic1.removeAllViews()
                        itemView.item_main_guardian_sl_pic2.removeAllViews()
                        itemView.item_main_guardian_sl_pic3.removeAllViews()
                        repeat(feed.images()!!.size) { i ->
                            val imageView = ImageView(context)
                            imageView.loadUrl(
                                context, feed.images()!![i].url(),
                                context.resources.getInteger(R.integer.feed_image_corner).toFloat(),
                                IApplication.getInstance().placeSquareCorner,
                                feed.images()!![i].rotation().toFloat(),
                                true
                            )
                            when (i) {
                                0 -> {
                                    itemView.item_main_guardian_sl_pic1.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                }

                                1 -> {
                                    itemView.item_main_guardian_sl_pic2.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                }

                                2 -> {
                                    itemView.item_main_guardian_sl_pic3.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                                    if (feed.images()!!.size > 3) {
                                        val textView = TextView(context)
                                        textView.textSize = 12f
                                        textView.text = String.format(
                                            context.getString(R.string.pic_nums_format),
                                            feed.images()!!.size
                                        )
                                        textView.gravity = Gravity.CENTER
                                        textView.setBackgroundResource(R.drawable.bg_item_pic_num)
                                        textView.setTextColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.color_white
                                            )
                                        )
                                        val params = RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        itemView.item_main_guardian_sl_pic3.addView(textView, params)
                                    }
                                }
                            }
                        }
                    }
                }

                // The listener gets this holder, the node and the adapter, and is replaced on each
                // bind.
                itemView.setOnClickListener(
                    GuardianActivityNodeClickListener(
                        this, node, this@GrowUpBookAdapter
                    )
                )
            }
        }
    }

    /**
     * Fills the collection layout from AsGuardianCollectionFeed metadata, in the same way as
     * TeacherCollectionViewHolder: author, bold title and name, trimmed title and content, and a
     * medias grid. The click listener differs: here it goes on the whole itemView. Other metadata
     * leaves the card as last bound.
     */
    inner class GuardianCollectionViewHolder(
        itemView: View
    ) : BaseViewHolder(itemView) {
        override fun bindItem(item: Edge, position: Int) {
            super.bindItem(item, position)
            val node = item.node()
            val feed = node?.metadata()
            if (feed is AsGuardianCollectionFeed) {
                itemView.item_main_collection_tv_name.text = feed.creator()?.nickname()
                itemView.item_main_collection_tv_title.paint.isFakeBoldText = true
                itemView.item_main_collection_tv_name.paint.isFakeBoldText = true
                if (!(feed.title() ?: "").isNullOrBlank()) {
                    itemView.item_main_collection_tv_title.text = feed.title()?.trim()
                    itemView.item_main_collection_tv_title.visibility = View.VISIBLE
                } else {
                    itemView.item_main_collection_tv_title.visibility = View.GONE
                }
                if (!(feed.content() ?: "").isNullOrBlank()) {
                    itemView.item_main_collection_tv_content.text = feed.content()?.trim()
                    itemView.item_main_collection_tv_content.visibility = View.VISIBLE
                } else {
                    itemView.item_main_collection_tv_content.visibility = View.GONE
                }
                // Same media handling as the teacher card: video media get their thumbnail and a
                // video mark, image media get their picture and an empty mark, only indices 0 to 2
                // are placed, and a null medias list skips the block.
                var videoFragment: VideoFragment?
                var imageFragment: ImageFragment?
                if (feed.medias() != null) {
                    if (feed.medias()!!.size == 0) {
                        itemView.item_main_collection_ll_pics.visibility = View.GONE
                    } else {
                        itemView.item_main_collection_ll_pics.visibility = View.VISIBLE
                    }
                    itemView.item_main_collection_sl_pic1.removeAllViews()
                    itemView.item_main_collection_sl_pic2.removeAllViews()
                    itemView.item_main_collection_sl_pic3.removeAllViews()
                    for (i in feed.medias()!!.indices) {
                        val imageView = ImageView(context)
                        videoFragment = feed.medias()!![i].fragments().mediaFragment().fragments().videoFragment()
                        imageFragment = feed.medias()!![i].fragments().mediaFragment().fragments().imageFragment()
                        val markView = ImageView(itemView.context)
                        if (videoFragment != null) {
                            markView.setImageResource(R.drawable.icon_video_mark)
                            var params = RelativeLayout.LayoutParams(
                                DensityUtil.dip2px(28f),
                                DensityUtil.dip2px(20f)
                            )
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            params.marginStart = DensityUtil.dip2px(6f)
                            params.bottomMargin = DensityUtil.dip2px(4f)
                            markView.layoutParams = params
                            // The thumbnail URL and rotation come from the video's image fragment.
                            // The 4f corner value is fixed here as in the teacher card.
                            imageView.loadUrl(
                                context, videoFragment.image().fragments().imageFragment().url()
                                , 4f,
                                IApplication.getInstance().placeSquareCorner,
                                videoFragment.image().fragments().imageFragment().rotation().toFloat(), true)
                        } else {
                            imageView.loadUrl(
                                context, imageFragment?.url()
                                , 4f,
                                IApplication.getInstance().placeSquareCorner,
                                imageFragment?.rotation()?.toFloat() ?: 0f, true)
                        }
                        when (i) {
                            0 -> {
                                itemView.item_main_collection_sl_pic1.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                itemView.item_main_collection_sl_pic1.addView(markView)
                            }

                            1 -> {
                                itemView.item_main_collection_sl_pic2.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                itemView.item_main_collection_sl_pic2.addView(markView)
                            }

                            2 -> {
                                itemView.item_main_collection_sl_pic3.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                itemView.item_main_collection_sl_pic3.addView(markView)

                                // For more than three media, the overlay in the third slot shows
                                // the total count. For example, 4 media give an overlay formatted
                                // with 4.
                                if (feed.medias()!!.size > 3) {
                                    val textView = TextView(context)
                                    textView.textSize = 12f
                                    textView.text = String.format(
                                        context.getString(R.string.pic_nums_format),
                                        feed.medias()!!.size
                                    )
                                    textView.gravity = Gravity.CENTER
                                    textView.setBackgroundResource(R.drawable.bg_item_pic_num)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.color_white
                                        )
                                    )
                                    val params = RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                    itemView.item_main_collection_sl_pic3.addView(textView, params)
                                }
                            }
                        }
                    }
                }

                // Clicks on any part of the item go to this listener, which is rebuilt on every
                // bind.
                itemView.setOnClickListener(
                    GuardianCollectionNodeClickListener(
                        this, node, this@GrowUpBookAdapter
                    )
                )
            }
        }
    }

    /**
     * Fills the task card from AsGuardianTaskFeed metadata. Title and task text come from the
     * nested teacherTaskFeed, while content, audio, video and images belong to the guardian's own
     * feed. The visibility badge follows the same three-way rule as the guardian activity card.
     * Other metadata leaves the card untouched.
     */
    inner class GuardianTaskViewHolder(
        itemView: View
    ) : BaseViewHolder(itemView) {
        override fun bindItem(item: Edge, position: Int) {
            super.bindItem(item, position)
            val node = item.node()
            val feed = node?.metadata()
            if (feed is AsGuardianTaskFeed) {
                itemView.item_main_task_tv_name.text = feed.creator()?.nickname()
                itemView.item_main_task_tv_title.paint.isFakeBoldText = true
                itemView.item_main_task_tv_name.paint.isFakeBoldText = true
                when (node?.visibleType()) {
                    FeedVisibleTypeEnum.ONLY_GUARDIANS -> {
                        itemView.item_main_task_tv_visible_range?.visibility = View.VISIBLE
                        itemView.item_main_task_tv_visible_range?.text = context.getString(R.string.family_alone)
                        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_lock)
                        itemView.item_main_task_tv_visible_range?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    }

                    FeedVisibleTypeEnum.GUARDIANS_TEACHERS -> {
                        itemView.item_main_task_tv_visible_range?.visibility = View.VISIBLE
                        itemView.item_main_task_tv_visible_range?.text = context.getString(R.string.visible_only_family_teacher)
                        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_visible_range)
                        itemView.item_main_task_tv_visible_range?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    }

                    else -> {
                        itemView.item_main_task_tv_visible_range?.visibility = View.GONE
                    }
                }
                // The title is taken from teacherTaskFeed, and a missing task feed hides it like a
                // blank title.
                if (!(feed.teacherTaskFeed()?.title() ?: "").isNullOrBlank()) {
                    itemView.item_main_task_tv_title.text = feed.teacherTaskFeed()?.title()?.trim()
                    itemView.item_main_task_tv_title.visibility = View.VISIBLE
                } else {
                    itemView.item_main_task_tv_title.visibility = View.GONE
                }
                // The task text is set without a visibility check, so a missing task feed or
                // content leaves the view visible but empty.
                itemView.item_main_task_tv_task.text = feed.teacherTaskFeed()?.content()?.trim()
                if (!(feed.content() ?: "").isNullOrBlank()) {
                    itemView.item_main_task_tv_content.text = feed.content()?.trim()
                    itemView.item_main_task_tv_content.visibility = View.VISIBLE
                } else {
                    itemView.item_main_task_tv_content.visibility = View.GONE
                }
                // The audio object is read once into a local. Unlike the activity and companion
                // cards, the state listener receives the audio itself, or null, instead of a
                // duration.
                val audio = feed.audio()
                if (audio != null) {
                    itemView.item_main_task_al_audio.visibility = View.VISIBLE
                    audio.duration()?.let {
                        itemView.item_main_task_al_audio.setAudio(audio.url(), it.toLong())
                    }
                    itemView.item_main_task_al_audio.setProgressEnable(false)
                } else {
                    itemView.item_main_task_al_audio.visibility = View.GONE
                }
                // Set on every bind, with or without audio, so the listener always matches the
                // current position.
                itemView.item_main_task_al_audio.setOnAudioStateChangeListener(
                    GuardianTaskAudioStateListener(
                        position, audio
                    )
                )
                // A video again wins over images: one thumbnail plus a 28 by 20 dp mark goes in
                // pic1, and the other slots are cleared.
                if (feed.video() != null) {
                    itemView.item_main_task_ll_pics.visibility = View.VISIBLE
                    itemView.item_main_task_sl_pic1.removeAllViews()
                    itemView.item_main_task_sl_pic2.removeAllViews()
                    itemView.item_main_task_sl_pic3.removeAllViews()

                    val imageView = ImageView(context)
                    imageView.loadUrl(
                        context,
                        feed.video()?.image()?.url(),
                        context.resources.getInteger(R.integer.feed_image_corner).toFloat(),
                        IApplication.getInstance().placeSquareCorner,
                        feed.video()?.image()?.rotation()?.toFloat() ?: 0f,
                        true
                    )
                    itemView.item_main_task_sl_pic1.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    val markView = ImageView(context)
                    markView.setImageResource(R.drawable.icon_video_mark)
                    var params = RelativeLayout.LayoutParams(
                        DensityUtil.dip2px(28f),
                        DensityUtil.dip2px(20f)
                    )
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    params.marginStart = DensityUtil.dip2px(6f)
                    params.bottomMargin = DensityUtil.dip2px(4f)
                    markView.layoutParams = params
                    itemView.item_main_task_sl_pic1.addView(markView)
                } else {
                    if (feed.images() != null) {
                        if (feed.images()!!.size == 0) {
                            itemView.item_main_task_ll_pics.visibility = View.GONE
                        } else {
                            itemView.item_main_task_ll_pics.visibility = View.VISIBLE
                        }
                        itemView.item_main_task_sl_pic1.removeAllViews()
                        itemView.item_main_task_sl_pic2.removeAllViews()
                        itemView.item_main_task_sl_pic3.removeAllViews()
                        // At most three images are placed. The third slot carries the total-count
                        // overlay when the list holds more than three entries.
                        repeat(feed.images()!!.size) { i ->
                            val imageView = ImageView(context)
                            imageView.loadUrl(
                                context, feed.images()!![i].url(),
                                context.resources.getInteger(R.integer.feed_image_corner).toFloat(),
                                IApplication.getInstance().placeSquareCorner,
                                feed.images()!![i].rotation().toFloat(),
                                true
                            )
                            when (i) {
                                0 -> {
                                    itemView.item_main_task_sl_pic1.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                }

                                1 -> {
                                    itemView.item_main_task_sl_pic2.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                }

                                2 -> {
                                    itemView.item_main_task_sl_pic3.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                                    if (feed.images()!!.size > 3) {
                                        val textView = TextView(context)
                                        textView.textSize = 12f
                                        textView.text = String.format(
                                            context.getString(R.string.pic_nums_format),
                                            feed.images()!!.size
                                        )
                                        textView.gravity = Gravity.CENTER
                                        textView.setBackgroundResource(R.drawable.bg_item_pic_num)
                                        textView.setTextColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.color_white
                                            )
                                        )
                                        val params = RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        itemView.item_main_task_sl_pic3.addView(textView, params)
                                    }
                                }
                            }
                        }
                    }
                }

                // Whole-item click, replaced on every bind with this holder, the node and the
                // adapter.
                itemView.setOnClickListener(
                    GuardianTaskNodeClickListener(
                        this, node, this@GrowUpBookAdapter
                    )
                )
            }
        }
    }

    /**
     * Views are looked up once when the holder is created, not on each bind. The card shows the
     * evaluation title, total and good counts, and a medal icon tinted by level.
     */
    inner class EvaluationHolder(itemView: View) : BaseViewHolder(itemView) {

        private val itemLayout = itemView.findViewById<LinearLayout>(R.id.item_layout)
        private val itemTitle = itemView.findViewById<TextView>(R.id.item_title)
        private val itemCountAll = itemView.findViewById<TextView>(R.id.item_count_all)
        private val itemCountGood = itemView.findViewById<TextView>(R.id.item_count_good)
        private val itemLevel = itemView.findViewById<ImageView>(R.id.item_level)
        private val itemStarLayout = itemView.findViewById<ConstraintLayout>(R.id.item_star_layout)

        override fun bindItem(item: Edge, position: Int) {
            super.bindItem(item, position)
            val node = item.node()
            val metadata = node?.metadata()
            if (metadata is AsGuardianEvaluationFeed) {
                itemTitle.text = metadata.title()
                val textColor: Int
                val bgColor: Int
                val icon: Int
                // Level 1 uses the gold icon and colors, level 2 silver, and any other value falls
                // to copper.
                if (metadata.evaluationLevel() == 1) {
                    textColor = R.color.color_ED940D
                    bgColor = R.color.color_FCF9F4
                    icon = R.mipmap.icon_inner_gold
                } else if (metadata.evaluationLevel() == 2) {
                    textColor = R.color.color_909396
                    bgColor = R.color.color_F3F5F7
                    icon = R.mipmap.icon_inner_silver
                } else {
                    textColor = R.color.color_CC9B66
                    bgColor = R.color.color_F8F3EE
                    icon = R.mipmap.icon_inner_copper
                }
                val color = ContextCompat.getColor(context, textColor)
                itemCountAll.setTextColor(color)
                itemCountGood.setTextColor(color)

                // The total count is the number of evaluation values, and the good count is the
                // number whose star equals 3. Example: stars [3, 2, 3] give 3 and 2. A null list
                // gives 0 for both.
                itemCountAll.text = context.getString(R.string.evaluations_count, metadata.evaluationValues()?.size ?: 0)
                itemCountGood.text = context.getString(
                    R.string.evaluations_count_good, metadata.evaluationValues()
                        ?.count { it.star() == 3 } ?: 0)
                itemLevel.setImageDrawable(ContextCompat.getDrawable(context, icon))
                // mutate() gives this background its own drawable state. Tinting then does not
                // change other views that loaded bg_corner_3, which share state until mutated.
                itemStarLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_corner_3)?.mutate()?.apply {
                    setTint(ContextCompat.getColor(context, bgColor))
                }

                // Tapping the item layout opens EvaluationDetailActivity with the metadata id. The
                // lambda captures this bind's metadata, and it is replaced on the next bind.
                itemLayout.setOnClickListener {
                    EvaluationDetailActivity.start(context, metadata.id())
                }
            }
        }
    }

    /**
     * Shows a remark feed's title and content. The content is pushed right with leading spaces so
     * its first line starts after the itemRemark label, which sits over the content's start. Views
     * are looked up once at construction.
     */
    inner class EvalCommentHolder(itemView: View) : BaseViewHolder(itemView) {

        private val itemLayout = itemView.findViewById<ConstraintLayout>(R.id.item_layout)
        private val itemRemark = itemView.findViewById<TextView>(R.id.item_remark)
        private val itemTitle = itemView.findViewById<EmojiAppCompatTextView>(R.id.item_title)
        private val itemContent = itemView.findViewById<EmojiAppCompatTextView>(R.id.item_content)

        override fun bindItem(item: Edge, position: Int) {
            super.bindItem(item, position)
            val metadata = item.node()?.metadata()
            if (metadata is AsEvaluationRemarkFeed) {
                itemTitle.text = metadata.title()
                // The room to leave is the label text measured with itemRemark's paint, plus 12 dp
                // of gap.
                val textWidth = context.getString(R.string.evaluation_comment).let {
                    // 获取填充物内容宽度
                    itemRemark.paint.measureText(it) + DensityUtil.dip2px(12f)
                }
                val spaceWidth = itemContent.paint.measureText(" ") // 获取空格的宽度
                // Integer division rounds down, so one extra space is added to cover the rest.
                // Example: a 116 px label width and a 10 px space give 11.6, truncated to 11, plus
                // 1 = 12 spaces, which is 120 px.
                val space = (textWidth / spaceWidth).toInt() + 1 // 获取需要填充的空格个数
                val sb = StringBuilder()
                repeat(space) {
                    sb.append(" ")
                }
                // Newlines are removed so the content continues on the line started by the
                // padding, instead of breaking below the label.
                sb.append(
                    metadata.content()?.replace("\n", "", true)
                )
                itemContent.text = sb.toString()

                // Tapping opens CommentDetailActivity with this remark's id, and the listener is
                // replaced on each bind.
                itemLayout.setOnClickListener {
                    CommentDetailActivity.start(context, metadata.id())
                }
            }
        }
    }
    
    /**
     * Draws physical examination and two kinds of fitness results from AsStudentExaminationFeed
     * metadata. One holder keeps views for both sections, and each bind shows one section and
     * hides every row that does not apply. It is also the fallback holder for unmapped feed types
     * that are not in the last position.
     */
    inner class PhysicalExaminationViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val examinationView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_examination_content_layout)
        private val fitnessView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_content_layout)

        // examination and fitness common views
        private val nameView = itemView.findViewById<TextView>(R.id.item_album_physical_examination_name)
        private val titleView = itemView.findViewById<TextView>(R.id.item_album_physical_examination_title)

        // examination views
        private val examinationHeightView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_examination_height)
        private val examinationWeightView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_examination_weight)
        private val leftEyeView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_examination_left_eyesight)
        private val rightEyeView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_examination_right_eyesight)
        private val hemeView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_examination_heme)
        private val toothView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_examination_tooth)

        // fitness views
        private val fitnessHeightView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_height)
        private val fitnessWeightView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_weight)
        private val fitnessVitalCapacityView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_vital_capacity)
        private val fitnessSingleFootStandView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_single_foot_stand)
        private val fitnessGripStrengthView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_grip_trength)
        private val fitnessStandingJumpView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_standing_jump)
        private val fitnessForwardBendingView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_forward_bending)
        private val fitnessStraightRunView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_straight_run)
        private val fitnessJumpWithBothFeetView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_jump_with_both_feet)
        private val fitnessSteeplechaseView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_steeplechase)
        private val fitnessBalanceBeamView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_balance_beam)
        private val fitnessLeftHandThrowView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_left_hand_throw)
        private val fitnessRightHandThrowView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_right_hand_throw)
        private val fitnessShotTennisView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_shot_tennis)
        private val fitnessBackForthView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_back_forth)
        private val fitnessTapBallView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_tap_ball)
        private val fitnessLeftHandBounceView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_left_hand_bounce)
        private val fitnessRightHandBounceView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_right_hand_bounce)
        private val fitnessFootballView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_football)
        private val fitnessRopeSkippingView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_rope_skipping)
        private val fitnessHangView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_hang)
        private val fitnessHopView = itemView.findViewById<LinearLayout>(R.id.item_album_physical_fitness_hop)

        override fun bindItem(item: Edge, position: Int) {
            super.bindItem(item, position)
            // Everything is reset before checking the metadata: both sections hidden, name and
            // title cleared, and the click removed. A row that is not an examination, or has no
            // examination data, therefore shows an empty card even if the holder was recycled from
            // an examination row.
            examinationView.visibility = View.GONE
            fitnessView.visibility = View.GONE
            nameView.text = ""
            titleView.text = ""
            itemView.item_base_content_layout.setOnClickListener(null)
            val metadata = item.node()?.metadata()
            if (metadata !is AsStudentExaminationFeed) {
                return
            }
            // Missing examination data returns here, after the reset. The examinationType check
            // below treats a missing fragment as an unknown type.
            val studentsExamination = metadata.studentsExamination() ?: return
            val physicalExamination = studentsExamination.fragments() ?.physicalExaminationFragment()
            // An unknown or missing examinationType reaches else and returns, leaving both
            // sections hidden and no click listener.
            when (physicalExamination?.examinationType()) {
                StudentsExaminationTypeEnum.PHYSICAL_EXAMINATION -> {
                    examinationView.visibility = View.VISIBLE
                    fitnessView.visibility = View.GONE
                    val data = physicalExamination.physicalExamination()
                    nameView.text = data?.creator()?.nickname()
                    // The stored child name is put directly before the server title.
                    titleView.text = currentChildName + data?.title()

                    // Each metric row is shown only when its value is non-null. The value is
                    // printed with toString, the unit comes from the examination data or is empty,
                    // and a missing assessment shows "/". Eyesight rows always pass an empty unit.
                    val hasHeight = physicalExamination.height() != null
                    setExaminationDataToView(
                        examinationHeightView,
                        hasHeight,
                        R.drawable.ic_height,
                        R.string.height,
                        data?.heightUnit() ?: "",
                        physicalExamination.height().toString(),
                        physicalExamination.heightAssessment() ?: "/"
                    )

                    val hasWeight = physicalExamination.weight() != null
                    setExaminationDataToView(
                        examinationWeightView,
                        hasWeight,
                        R.drawable.ic_weight,
                        R.string.weight,
                        data?.weightUnit() ?: "",
                        physicalExamination.weight().toString(),
                        physicalExamination.weightAssessment() ?: "/"
                    )

                    val hasLeftEye = physicalExamination.leftEye() != null
                    setExaminationDataToView(
                        leftEyeView,
                        hasLeftEye,
                        R.drawable.ic_left_eye,
                        R.string.left_eyesight,
                        "",
                        physicalExamination.leftEye().toString(),
                        physicalExamination.leftEyeAssessment() ?: "/"
                    )

                    val hasRightEye = physicalExamination.rightEye() != null
                    setExaminationDataToView(
                        rightEyeView,
                        hasRightEye,
                        R.drawable.ic_right_eye,
                        R.string.right_eyesight,
                        "",
                        physicalExamination.rightEye().toString(),
                        physicalExamination.rightEyeAssessment() ?: "/"
                    )

                    val hasHeme = physicalExamination.heme() != null
                    setExaminationDataToView(
                        hemeView,
                        hasHeme,
                        R.drawable.ic_heme,
                        R.string.heme,
                        data?.hemeUnit() ?: "",
                        physicalExamination.heme().toString(),
                        physicalExamination.hemeAssessment() ?: "/"
                    )

                    val hasTooth = physicalExamination.caries() != null
                    setExaminationDataToView(
                        toothView,
                        hasTooth,
                        R.drawable.ic_tooth,
                        R.string.caries,
                        data?.cariesUnit() ?: "",
                        physicalExamination.caries().toString(),
                        physicalExamination.cariesAssessment() ?: "/"
                    )
                }

                // The first fitness form uses fixed units. Timed items are formatted by
                // TimeUtils.formatsSecondTime, distances by toSimpleString, and counts use the 次
                // unit.
                StudentsExaminationTypeEnum.PHYSICAL_FITNESS -> {
                    examinationView.visibility = View.GONE
                    fitnessView.visibility = View.VISIBLE
                    val data = physicalExamination.physicalFitness()
                    nameView.text = data?.creator()?.nickname()
                    titleView.text = currentChildName + data?.title()
                    
                    val hasHeight = physicalExamination.height() != null
                    setFitnessDataToView(
                        fitnessHeightView,
                        hasHeight,
                        R.drawable.ic_height,
                        R.string.height,
                        "cm",
                        physicalExamination.height().toString()
                    )

                    val hasWeight = physicalExamination.weight() != null
                    setFitnessDataToView(
                        fitnessWeightView,
                        hasWeight,
                        R.drawable.ic_weight,
                        R.string.weight,
                        "kg",
                        physicalExamination.weight().toString(),
                    )

                    val hasVitalCapacity = physicalExamination.vitalCapacity() != null
                    setFitnessDataToView(
                        fitnessVitalCapacityView,
                        hasVitalCapacity,
                        R.drawable.ic_vital_capacity,
                        R.string.vital_capacity,
                        "ml",
                        physicalExamination.vitalCapacity().toString()
                    )

                    // Timed values go through formatsSecondTime and pass an empty unit, so any
                    // unit comes from that formatter's output.
                    val hasSingleFootStand = physicalExamination.singleFootStand() != null
                    setFitnessDataToView(
                        fitnessSingleFootStandView,
                        hasSingleFootStand,
                        R.drawable.ic_single_foot_stand,
                        R.string.single_foot_stand,
                        "",
                        TimeUtils.formatsSecondTime(physicalExamination.singleFootStand())
                    )

                    val hasStandingJump = physicalExamination.standingLongJump() != null
                    setFitnessDataToView(
                        fitnessStandingJumpView,
                        hasStandingJump,
                        R.drawable.ic_standing_long_jump,
                        R.string.standing_long_jump,
                        "cm",
                        physicalExamination.standingLongJump()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasForwardBending = physicalExamination.settingForwardBending() != null
                    setFitnessDataToView(
                        fitnessForwardBendingView,
                        hasForwardBending,
                        R.drawable.ic_setting_forward_bending,
                        R.string.setting_forward_bending,
                        "cm",
                        physicalExamination.settingForwardBending()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasStraightRun = physicalExamination.straightRun() != null
                    setFitnessDataToView(
                        fitnessStraightRunView,
                        hasStraightRun,
                        R.drawable.ic_straight_run,
                        R.string.straight_run,
                        "",
                        TimeUtils.formatsSecondTime(physicalExamination.straightRun())
                    )

                    val hasJumpWithBothFeet = physicalExamination.jumpWithBothFeet() != null
                    setFitnessDataToView(
                        fitnessJumpWithBothFeetView,
                        hasJumpWithBothFeet,
                        R.drawable.ic_jump_with_both_feet,
                        R.string.jump_with_both_feet,
                        "",
                        TimeUtils.formatsSecondTime(physicalExamination.jumpWithBothFeet())
                    )

                    val hasLeftHandThrow = physicalExamination.leftHandThrow() != null
                    setFitnessDataToView(
                        fitnessLeftHandThrowView,
                        hasLeftHandThrow,
                        R.drawable.ic_left_throw,
                        R.string.left_hand_throw,
                        "m",
                        physicalExamination.leftHandThrow()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasRightHandThrow = physicalExamination.rightHandThrow() != null
                    setFitnessDataToView(
                        fitnessRightHandThrowView,
                        hasRightHandThrow,
                        R.drawable.ic_shot_tennis,
                        R.string.right_hand_throw,
                        "m",
                        physicalExamination.rightHandThrow()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasBackForth = physicalExamination.backAndForth() != null
                    setFitnessDataToView(
                        fitnessBackForthView,
                        hasBackForth,
                        R.drawable.ic_straight_run,
                        R.string.back_and_forth,
                        "",
                        TimeUtils.formatsSecondTime(physicalExamination.backAndForth())
                    )

                    // Counts are printed with toString. Their rows are shown only when non-null,
                    // so a "null" text never reaches a visible row.
                    val hasLeftHandBounce= physicalExamination.leftHandBounce() != null
                    setFitnessDataToView(
                        fitnessLeftHandBounceView,
                        hasLeftHandBounce,
                        R.drawable.ic_left_hand_bounce,
                        R.string.left_hand_bounce,
                        "次",
                        physicalExamination.leftHandBounce().toString()
                    )
                    
                    val hasRightHandBounce= physicalExamination.rightHandBounce() != null
                    setFitnessDataToView(
                        fitnessRightHandBounceView,
                        hasRightHandBounce,
                        R.drawable.ic_right_hand_bounce,
                        R.string.right_hand_bounce,
                        "次",
                        physicalExamination.rightHandBounce().toString()
                    )
                    
                    val hasFootball = physicalExamination.footballCurveDribbleShot() != null
                    setFitnessDataToView(
                        fitnessFootballView,
                        hasFootball,
                        R.drawable.ic_football_curve_dribble_shot,
                        R.string.football_curve_dribble_shot,
                        "",
                        TimeUtils.formatsSecondTime(physicalExamination.footballCurveDribbleShot())
                    )

                    val hasRopeSkipping= physicalExamination.ropeSkipping() != null
                    setFitnessDataToView(
                        fitnessRopeSkippingView,
                        hasRopeSkipping,
                        R.drawable.ic_rope_skipping,
                        R.string.one_min_rope_skipping,
                        "次",
                        physicalExamination.ropeSkipping().toString()
                    )

                    // These rows belong only to the V2 form. A holder recycled from a V2 row may
                    // still show them, so they are hidden explicitly.
                    fitnessGripStrengthView.visibility = View.GONE
                    fitnessSteeplechaseView.visibility = View.GONE
                    fitnessBalanceBeamView.visibility = View.GONE
                    fitnessShotTennisView.visibility = View.GONE
                    fitnessTapBallView.visibility = View.GONE
                    fitnessHangView.visibility = View.GONE
                    fitnessHopView.visibility = View.GONE
                }

                // The V2 form has its own set of items. Timed items are shown as plain numbers
                // with an "s" unit via toSimpleString instead of formatsSecondTime, and tap ball
                // counts use the 个 unit.
                StudentsExaminationTypeEnum.PHYSICAL_FITNESS_V2 -> {
                    examinationView.visibility = View.GONE
                    fitnessView.visibility = View.VISIBLE
                    val data = physicalExamination.physicalFitness()
                    nameView.text = data?.creator()?.nickname()
                    titleView.text = currentChildName + data?.title()

                    val hasHeight = physicalExamination.height() != null
                    setFitnessDataToView(
                        fitnessHeightView,
                        hasHeight,
                        R.drawable.ic_height,
                        R.string.height,
                        "cm",
                        physicalExamination.height().toString()
                    )

                    val hasWeight = physicalExamination.weight() != null
                    setFitnessDataToView(
                        fitnessWeightView,
                        hasWeight,
                        R.drawable.ic_weight,
                        R.string.weight,
                        "kg",
                        physicalExamination.weight().toString(),
                    )

                    val hasGripStrength = physicalExamination.gripStrength() != null
                    setFitnessDataToView(
                        fitnessGripStrengthView,
                        hasGripStrength,
                        R.drawable.ic_grip_strength,
                        R.string.grip_strength,
                        "kg",
                        physicalExamination.gripStrength()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasStandingJump = physicalExamination.standingLongJump() != null
                    setFitnessDataToView(
                        fitnessStandingJumpView,
                        hasStandingJump,
                        R.drawable.ic_standing_long_jump,
                        R.string.standing_long_jump,
                        "cm",
                        physicalExamination.standingLongJump()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasForwardBending = physicalExamination.settingForwardBending() != null
                    setFitnessDataToView(
                        fitnessForwardBendingView,
                        hasForwardBending,
                        R.drawable.ic_setting_forward_bending,
                        R.string.setting_forward_bending,
                        "cm",
                        physicalExamination.settingForwardBending()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasJumpWithBothFeet = physicalExamination.jumpWithBothFeet() != null
                    setFitnessDataToView(
                        fitnessJumpWithBothFeetView,
                        hasJumpWithBothFeet,
                        R.drawable.ic_jump_with_both_feet,
                        R.string.jump_with_both_feet,
                        "s",
                        physicalExamination.jumpWithBothFeet()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasSteeplechase = physicalExamination.steeplechase() != null
                    setFitnessDataToView(
                        fitnessSteeplechaseView,
                        hasSteeplechase,
                        R.drawable.ic_steeplechase,
                        R.string.steeplechase,
                        "s",
                        physicalExamination.steeplechase()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasBalanceBeam = physicalExamination.balanceBeam() != null
                    setFitnessDataToView(
                        fitnessBalanceBeamView,
                        hasBalanceBeam,
                        R.drawable.ic_balance_beam,
                        R.string.balance_beam,
                        "s",
                        physicalExamination.balanceBeam()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasShotTennis = physicalExamination.shotTennis() != null
                    setFitnessDataToView(
                        fitnessShotTennisView,
                        hasShotTennis,
                        R.drawable.ic_shot_tennis,
                        R.string.shot_tennis,
                        "m",
                        physicalExamination.shotTennis()?.let { it.toSimpleString() } ?: ""
                    )

                    // In V2, back-and-forth is shown in seconds with toSimpleString, while the
                    // first fitness form formats the same field with formatsSecondTime.
                    val hasBackForth = physicalExamination.backAndForth() != null
                    setFitnessDataToView(
                        fitnessBackForthView,
                        hasBackForth,
                        R.drawable.ic_straight_run,
                        R.string.back_and_forth,
                        "s",
                        physicalExamination.backAndForth()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasTapBall = physicalExamination.tapBall() != null
                    setFitnessDataToView(
                        fitnessTapBallView,
                        hasTapBall,
                        R.drawable.ic_tap_ball,
                        R.string.tap_ball,
                        "个",
                        physicalExamination.tapBall().toString()
                    )

                    val hasHang = physicalExamination.hang() != null
                    setFitnessDataToView(
                        fitnessHangView,
                        hasHang,
                        R.drawable.ic_hang,
                        R.string.hang,
                        "s",
                        physicalExamination.hang()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasHop= physicalExamination.hop() != null
                    setFitnessDataToView(
                        fitnessHopView,
                        hasHop,
                        R.drawable.ic_hop,
                        R.string.hop,
                        "m",
                        physicalExamination.hop()?.let { it.toSimpleString() } ?: ""
                    )

                    val hasRopeSkipping= physicalExamination.ropeSkipping() != null
                    setFitnessDataToView(
                        fitnessRopeSkippingView,
                        hasRopeSkipping,
                        R.drawable.ic_rope_skipping,
                        R.string.rope_skipping,
                        "次",
                        physicalExamination.ropeSkipping().toString()
                    )

                    // These rows belong only to the first fitness form and are hidden for V2,
                    // mirroring the block at the end of the PHYSICAL_FITNESS branch.
                    fitnessVitalCapacityView.visibility = View.GONE
                    fitnessSingleFootStandView.visibility = View.GONE
                    fitnessStraightRunView.visibility = View.GONE
                    fitnessLeftHandThrowView.visibility = View.GONE
                    fitnessRightHandThrowView.visibility = View.GONE
                    fitnessLeftHandBounceView.visibility = View.GONE
                    fitnessRightHandBounceView.visibility = View.GONE
                    fitnessFootballView.visibility = View.GONE
                }
                
                else -> return
            }

            // Reached only for the three handled types. Tapping opens PhysicalExaminationActivity
            // with the fragment's id.
            itemView.item_base_content_layout.setOnClickListener {
                PhysicalExaminationActivity.openActivity(context, physicalExamination?.id())
            }
        }

        /**
         * Binds ItemPhysicalExaminationFeedsDataBinding to the row on every call, then sets the
         * icon as background, the label from the string id, the text "value unit" and the
         * assessment. Example: 105.5 and "cm" give "105.5 cm". An empty unit leaves a trailing
         * space. A hidden row keeps the texts from its last visible bind.
         */
        private fun setExaminationDataToView(
            view: View,
            isVisible: Boolean,
            imageType: Int,
            type: Int,
            unit: String,
            value: String,
            assessment: String
        ) {
            if (isVisible) {
                val viewBinding = ItemPhysicalExaminationFeedsDataBinding.bind(view)
                view.visibility = View.VISIBLE
                viewBinding.imageType.setBackgroundResource(imageType)
                viewBinding.type.text = context.getString(type)
                viewBinding.parameter.text = "$value $unit"
                viewBinding.result.text = assessment
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * Same as setExaminationDataToView but without an assessment field. Example: a value of
         * "12" with the unit "次" shows "12 次".
         */
        private fun setFitnessDataToView(
            view: View,
            isVisible: Boolean,
            imageType: Int,
            type: Int,
            unit: String,
            value: String
        ) {
            if (isVisible) {
                val viewBinding = ItemPhysicalFitnessFeedsDataBinding.bind(view)
                view.visibility = View.VISIBLE
                viewBinding.imageType.setBackgroundResource(imageType)
                viewBinding.type.text = context.getString(type)
                viewBinding.parameter.text = "$value $unit"
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors GuardianActivityViewHolder on the same guardian layout, but reads every field from
     * the companion feed fragment. It uses the same badge rule, audio handling, video-over-images
     * rule and whole-item click, with a companion-specific audio listener and click listener.
     */
    inner class CompanionViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        override fun bindItem(item: Edge, position: Int) {
            super.bindItem(item, position)
            val node = item.node()
            val feed = node?.metadata()
            if (feed is AsCompanionFeed) {
                val data = feed.fragments().companionFeedFragment()
                itemView.item_main_guardian_tv_name.text = data.creator()?.nickname()
                itemView.item_main_guardian_tv_title.paint.isFakeBoldText = true
                itemView.item_main_guardian_tv_name.paint.isFakeBoldText = true
                when (node?.visibleType()) {
                    FeedVisibleTypeEnum.ONLY_GUARDIANS -> {
                        itemView.item_main_guardian_tv_visible_range?.visibility = View.VISIBLE
                        itemView.item_main_guardian_tv_visible_range?.text = context.getString(R.string.family_alone)
                        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_lock)
                        itemView.item_main_guardian_tv_visible_range?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    }

                    FeedVisibleTypeEnum.GUARDIANS_TEACHERS -> {
                        itemView.item_main_guardian_tv_visible_range?.visibility = View.VISIBLE
                        itemView.item_main_guardian_tv_visible_range?.text = context.getString(R.string.visible_only_family_teacher)
                        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_visible_range)
                        itemView.item_main_guardian_tv_visible_range?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    }

                    else -> {
                        itemView.item_main_guardian_tv_visible_range?.visibility = View.GONE
                    }
                }
                if (!(data.title() ?: "").isNullOrBlank()) {
                    itemView.item_main_guardian_tv_title.text = data.title()?.trim()
                    itemView.item_main_guardian_tv_title.visibility = View.VISIBLE
                } else {
                    itemView.item_main_guardian_tv_title.visibility = View.GONE
                }
                if (!(data.content() ?: "").isNullOrBlank()) {
                    itemView.item_main_guardian_tv_content.text = data.content()?.trim()
                    itemView.item_main_guardian_tv_content.visibility = View.VISIBLE
                } else {
                    itemView.item_main_guardian_tv_content.visibility = View.GONE
                }
                // Stays 0 when there is no audio or no duration, and is handed to the audio state
                // listener with the position.
                var audioTime = 0L
                if (data.audio() != null) {
                    itemView.item_main_guardian_al_audio.visibility = View.VISIBLE
                    data.audio()?.duration()?.let {
                        audioTime = it.toLong()
                        itemView.item_main_guardian_al_audio.setAudio(data.audio()!!.url(), it.toLong())
                    }
                    itemView.item_main_guardian_al_audio.setProgressEnable(false)
                } else {
                    itemView.item_main_guardian_al_audio.visibility = View.GONE
                }
                
                itemView.item_main_guardian_al_audio.setOnAudioStateChangeListener(
                    CompanionAudioStateListener(position, audioTime)
                )
                
                // A video replaces the image grid: one thumbnail with the video mark in pic1, and
                // empty pic2 and pic3.
                if (data.video() != null) {
                    itemView.item_main_guardian_ll_pics.visibility = View.VISIBLE
                    itemView.item_main_guardian_sl_pic1.removeAllViews()
                    itemView.item_main_guardian_sl_pic2.removeAllViews()
                    itemView.item_main_guardian_sl_pic3.removeAllViews()

                    val imageView = ImageView(context)
                    imageView.loadUrl(
                        context, data.video()?.image()?.url(), context.resources.getInteger(R.integer.feed_image_corner).toFloat(),
                        IApplication.getInstance().placeSquareCorner, data.video()?.image()?.rotation()?.toFloat() ?: 0f, true
                    )
                    itemView.item_main_guardian_sl_pic1.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    val markView = ImageView(context)
                    markView.setImageResource(R.drawable.icon_video_mark)
                    var params = RelativeLayout.LayoutParams(
                        DensityUtil.dip2px(28f),
                        DensityUtil.dip2px(20f)
                    )
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    params.marginStart = DensityUtil.dip2px(6f)
                    params.bottomMargin = DensityUtil.dip2px(4f)
                    markView.layoutParams = params
                    itemView.item_main_guardian_sl_pic1.addView(markView)
                } else {
                    if (data.images() != null) {
                        if (data.images()!!.size == 0) {
                            itemView.item_main_guardian_ll_pics.visibility = View.GONE
                        } else {
                            itemView.item_main_guardian_ll_pics.visibility = View.VISIBLE
                        }
                        itemView.item_main_guardian_sl_pic1.removeAllViews()
                        itemView.item_main_guardian_sl_pic2.removeAllViews()
                        itemView.item_main_guardian_sl_pic3.removeAllViews()
                        // Only the first three images are placed, and the third slot carries a
                        // total-count overlay when there are more.
                        repeat(data.images()!!.size) { i ->
                            val imageView = ImageView(context)
                            imageView.loadUrl(
                                context, data.images()!![i].url(),
                                context.resources.getInteger(R.integer.feed_image_corner).toFloat(),
                                IApplication.getInstance().placeSquareCorner, data.images()!![i].rotation().toFloat(),
                                true
                            )
                            when (i) {
                                0 -> {
                                    itemView.item_main_guardian_sl_pic1.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                }

                                1 -> {
                                    itemView.item_main_guardian_sl_pic2.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                }

                                2 -> {
                                    itemView.item_main_guardian_sl_pic3.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                                    if (data.images()!!.size > 3) {
                                        val textView = TextView(context)
                                        textView.textSize = 12f
                                        textView.text = String.format(
                                            context.getString(R.string.pic_nums_format),
                                            data.images()!!.size
                                        )
                                        textView.gravity = Gravity.CENTER
                                        textView.setBackgroundResource(R.drawable.bg_item_pic_num)
                                        textView.setTextColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.color_white
                                            )
                                        )
                                        val params = RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        itemView.item_main_guardian_sl_pic3.addView(textView, params)
                                    }
                                }
                            }
                        }
                    }
                }

                // Rebuilt on every bind with this holder, the node and the adapter.
                itemView.setOnClickListener(
                    CompanionNodeClickListener(
                        this, node, this@GrowUpBookAdapter
                    )
                )
            }
        }
    }

    /**
     * Compares two edge snapshots for DiffUtil. Items are matched by node id, and contents are
     * compared by common node fields first, then by fields specific to each metadata type, using
     * equals on the generated objects.
     */
    class DiffCallBack(
        private var oldFeeds: ArrayList<Edge>,
        private var newFeeds: ArrayList<Edge>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldFeeds.size

        override fun getNewListSize() = newFeeds.size

        /**
         * Two edges with null nodes, or null ids, compare as the same item because null equals
         * null.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldFeeds[oldItemPosition].node()?.id() == newFeeds[newItemPosition].node()?.id()
        }

        /**
         * happenedAt, visibleType and type are checked first for every row. Then a block runs only
         * when both sides have the same metadata class. If no block returns false, the contents
         * count as equal, so a field not listed in its block never triggers a rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldFeeds[oldItemPosition].node()
            val newItem = newFeeds[newItemPosition].node()

            val oldFeed = oldItem?.metadata()
            val newFeed = newItem?.metadata()

            if (oldItem?.happenedAt() != newItem?.happenedAt()) {
                return false
            }

            if (oldItem?.visibleType() != newItem?.visibleType()) {
                return false
            }

            if (oldItem?.type() != newItem?.type()) {
                return false
            }

            // Covers every field the guardian activity card draws except visibleType, which is
            // checked above.
            if (oldFeed is AsGuardianActivityFeed &&
                newFeed is AsGuardianActivityFeed
            ) {
                if (oldFeed.content() != newFeed.content()) {
                    return false
                }

                if (oldFeed.creator() != newFeed.creator()) {
                    return false
                }

                if (oldFeed.title() != newFeed.title()) {
                    return false
                }

                if (oldFeed.audio() != newFeed.audio()) {
                    return false
                }

                if (oldFeed.video() != newFeed.video()) {
                    return false
                }

                if (oldFeed.images() != newFeed.images()) {
                    return false
                }
            }

            if (oldFeed is AsCompanionFeed &&
                newFeed is AsCompanionFeed
            ) {
                val oldCompanionFeed = oldFeed.fragments().companionFeedFragment()
                val newCompanionFeed = newFeed.fragments().companionFeedFragment()
                if (oldCompanionFeed.content() != newCompanionFeed.content()) {
                    return false
                }

                if (oldCompanionFeed.creator() != newCompanionFeed.creator()) {
                    return false
                }

                if (oldCompanionFeed.title() != newCompanionFeed.title()) {
                    return false
                }

                if (oldCompanionFeed.audio() != newCompanionFeed.audio()) {
                    return false
                }

                if (oldCompanionFeed.video() != newCompanionFeed.video()) {
                    return false
                }

                if (oldCompanionFeed.images() != newCompanionFeed.images()) {
                    return false
                }
            }

            // Compares medias as well as images and audio. video is not part of this block.
            if (oldFeed is AsGuardianCollectionFeed &&
                newFeed is AsGuardianCollectionFeed
            ) {
                if (oldFeed.medias() != newFeed.medias()) {
                    return false
                }

                if (oldFeed.content() != newFeed.content()) {
                    return false
                }

                if (oldFeed.creator() != newFeed.creator()) {
                    return false
                }

                if (oldFeed.title() != newFeed.title()) {
                    return false
                }

                if (oldFeed.audio() != newFeed.audio()) {
                    return false
                }

                if (oldFeed.images() != newFeed.images()) {
                    return false
                }
            }

            if (oldFeed is AsTeacherCollectionFeed &&
                newFeed is AsTeacherCollectionFeed
            ) {
                if (oldFeed.medias() != newFeed.medias()) {
                    return false
                }

                if (oldFeed.content() != newFeed.content()) {
                    return false
                }

                if (oldFeed.creator() != newFeed.creator()) {
                    return false
                }

                if (oldFeed.title() != newFeed.title()) {
                    return false
                }

                if (oldFeed.audio() != newFeed.audio()) {
                    return false
                }

                if (oldFeed.images() != newFeed.images()) {
                    return false
                }
            }

            // A task row is compared on its child, the nested teacher task feed, content and
            // media. creator and the feed's own title are not compared.
            if (oldFeed is AsGuardianTaskFeed &&
                newFeed is AsGuardianTaskFeed
            ) {
                if (oldFeed.child() != newFeed.child()) {
                    return false
                }

                if (oldFeed.teacherTaskFeed() != newFeed.teacherTaskFeed()) {
                    return false
                }

                if (oldFeed.content() != newFeed.content()) {
                    return false
                }

                if (oldFeed.audio() != newFeed.audio()) {
                    return false
                }

                if (oldFeed.video() != newFeed.video()) {
                    return false
                }

                if (oldFeed.images() != newFeed.images()) {
                    return false
                }
            }

            // Evaluation rows also compare term and the full list of evaluation values, so a
            // changed star changes the good count shown.
            if (oldFeed is AsGuardianEvaluationFeed &&
                newFeed is AsGuardianEvaluationFeed
            ) {
                if (oldFeed.id() != newFeed.id()) {
                    return false
                }

                if (oldFeed.title() != newFeed.title()) {
                    return false
                }

                if (oldFeed.term() != newFeed.term()) {
                    return false
                }

                if (oldFeed.evaluationLevel() != newFeed.evaluationLevel()) {
                    return false
                }

                if (oldFeed.evaluationValues() != newFeed.evaluationValues()) {
                    return false
                }
            }

            if (oldFeed is AsEvaluationRemarkFeed &&
                newFeed is AsEvaluationRemarkFeed
            ) {
                if (oldFeed.title() != newFeed.title()) {
                    return false
                }

                if (oldFeed.content() != newFeed.content()) {
                    return false
                }
            }

            // With ||, a row whose metadata switches to or from an examination, or any two
            // examination rows, is compared by equality of the whole metadata objects.
            if (oldFeed is AsStudentExaminationFeed || newFeed is AsStudentExaminationFeed) {
                if (oldFeed != newFeed) {
                    return false
                }
            }

            return true
        }
    }
    
    /**
     * View type ids for getItemViewType and onCreateViewHolder. They only need to be distinct.
     * HEADER_TYPE is returned only for position 0, and FOOTER_TYPE also covers an unrecognised
     * feed type at the last position.
     */
    companion object {
        private const val HEADER_TYPE = 0
        private const val TEACHER_COLLECTION_TYPE = 1  // 老师活动
        private const val GUARDIAN_ACTIVITY_TYPE = 2    // 家长活动
        private const val GUARDIAN_COLLECTION_TYPE = 3  // 家长手记
        private const val GUARDIAN_TASK_TYPE = 4        // 激励任务
        private const val EVALUATION_TYPE = 5           // 期末评价

        private const val EVA_REMARK_TYPE = 6           // 评语
        private const val PHYSICAL_EXAMINATION = 7      // 体检，身体素质测试
        private const val COMPANION_TYPE = 8            // 陪伴
        private const val FOOTER_TYPE = 9               // 列表footer
    }

}

/**
 * Each accessor calls bind on every read, which looks its views up again by id, and nothing is
 * cached between calls. The receiver must be the root of an inflated item_album_book_base. For a
 * view without the expected ids, the generated bind method throws.
 */
internal val View.item_base_content_layout: ShadowView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseContentLayout

internal val View.item_base_date_layout: LinearLayout
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseDateLayout

internal val View.item_base_day: TextView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseDay

internal val View.item_base_month: TextView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseMonth

internal val View.item_base_term_tag: TextView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseTermTag

internal val View.item_base_year: TextView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseYear

// The card-specific layout is the first child of the shared content container
private val View.albumContentView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseContentLayout.getChildAt(0)

/**
 * Collection accessors bind ItemAlbumCollectionBinding to the frame's first content child. They
 * suit only rows created for TEACHER_COLLECTION_TYPE or GUARDIAN_COLLECTION_TYPE, whose card is
 * item_album_collection.
 */
internal val View.item_main_collection_ll_pics: LinearLayout
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionLlPics

internal val View.item_main_collection_sl_pic1: SquareLayout
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionSlPic1

internal val View.item_main_collection_sl_pic2: SquareLayout
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionSlPic2

internal val View.item_main_collection_sl_pic3: SquareLayout
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionSlPic3

internal val View.item_main_collection_tv_content: EmojiTextView
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionTvContent

internal val View.item_main_collection_tv_name: EmojiTextView
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionTvName

internal val View.item_main_collection_tv_title: EmojiTextView
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionTvTitle

/**
 * Guardian accessors expect item_album_guardian as the card. onCreateViewHolder inflates it for
 * GUARDIAN_ACTIVITY_TYPE and COMPANION_TYPE.
 */
internal val View.item_main_guardian_al_audio: AudioLayout
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianAlAudio

internal val View.item_main_guardian_ll_pics: LinearLayout
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianLlPics

internal val View.item_main_guardian_sl_pic1: SquareLayout
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianSlPic1

internal val View.item_main_guardian_sl_pic2: SquareLayout
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianSlPic2

internal val View.item_main_guardian_sl_pic3: SquareLayout
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianSlPic3

internal val View.item_main_guardian_tv_content: EmojiTextView
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianTvContent

internal val View.item_main_guardian_tv_name: EmojiTextView
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianTvName

internal val View.item_main_guardian_tv_title: EmojiTextView
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianTvTitle

/**
 * The badge accessor returns a non-null TextView, so the safe calls on it in the holders always
 * run.
 */
internal val View.item_main_guardian_tv_visible_range: TextView
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianTvVisibleRange

/**
 * Task accessors expect item_album_task as the card, which is inflated only for
 * GUARDIAN_TASK_TYPE.
 */
internal val View.item_main_task_al_audio: AudioLayout
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskAlAudio

internal val View.item_main_task_ll_pics: LinearLayout
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskLlPics

internal val View.item_main_task_sl_pic1: SquareLayout
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskSlPic1

internal val View.item_main_task_sl_pic2: SquareLayout
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskSlPic2

internal val View.item_main_task_sl_pic3: SquareLayout
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskSlPic3

internal val View.item_main_task_tv_content: EmojiTextView
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskTvContent

internal val View.item_main_task_tv_name: EmojiTextView
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskTvName

/**
 * The task text view holds the teacher task's content, separate from the guardian's own content
 * view.
 */
internal val View.item_main_task_tv_task: EmojiTextView
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskTvTask

internal val View.item_main_task_tv_title: EmojiTextView
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskTvTitle

internal val View.item_main_task_tv_visible_range: TextView
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskTvVisibleRange
