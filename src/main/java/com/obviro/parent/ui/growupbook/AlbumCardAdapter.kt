package com.obviro.parent.ui.growupbook

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.Glide
import com.obviro.library.api.type.TermRecordActivityStatusEnum
import com.obviro.library.bean.AlbumCard
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick

class AlbumCardAdapter(val mContext: Context) : BaseRecyclerListAdapter<AlbumCard>(mContext) {

    var onItemClick: (AlbumCard) -> Unit = {}

    companion object {
        private const val TYPE_ACTIVITIES = 0
        private const val TYPE_NORMAL = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_ACTIVITIES) {
            ActivityViewHolder(mInflater.inflate(R.layout.album_card_activities_view, parent, false))
        } else {
            NormalViewHolder(mInflater.inflate(R.layout.item_album_card, parent, false))
        }
    }


    override fun getItemViewType(position: Int): Int {
        val feed = itemList[position]
        return if (feed.category == "activities_view") {
            TYPE_ACTIVITIES
        } else {
            TYPE_NORMAL
        }
    }

    inner class ActivityViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: AlbumCard, position: Int) {
            itemView.activity_name.text = item.activityData?.title()
            itemView.activity_des.text = item.activityData?.desc()

            itemView.ll_badge.removeAllViews()
            var isDoing = false
            item.activityData?.nodes()?.forEach {
                val imageView = ImageView(mContext)
                val lp = LinearLayout.LayoutParams(DensityUtil.dip2px(40f), DensityUtil.dip2px(40f))
                lp.marginEnd = DensityUtil.dip2px(8f)
                itemView.ll_badge.addView(imageView, lp)
                if (it.isFinish() == true) {
                    imageView.loadUrl(mContext, it.badgeImageUrl())
                } else {
                    imageView.setImageResource(R.drawable.ic_activity_badge_grey)
                }
                if (it.status() == TermRecordActivityStatusEnum.DOING) {
                    isDoing = true
                }
            }

            if (isDoing) {
                Glide.with(mContext).asGif().load(R.drawable.gif_activities).into(itemView.activity_gif)
                itemView.cl_activity.background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_8_gradient_fffa7f_2_ffffff)
            } else {
                itemView.activity_gif.setImageResource(R.drawable.gif_activities)
                itemView.cl_activity.background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_8_white)
            }

            itemView?.setClick {
                onItemClick.invoke(item)
            }
        }

    }


    inner class NormalViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: AlbumCard, position: Int) {
            itemView.tv_type?.text = item.name
            itemView.tv_count?.text = mContext.getString(R.string.album_category_num, item.value)

            if(item.new_value > 0){
                itemView.tv_count?.text = mContext.getString(R.string.unread_feed_num, item.new_value)

                itemView.tv_count?.setTextColor(ContextCompat.getColor(mContext, R.color.color_D08812))
                itemView.tv_count?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                itemView.tv_count?.setBackgroundResource(R.drawable.bg_corner_2_gradient_fff5aa_2_ffffff)
                itemView.tv_count?.setPadding(DensityUtil.dip2px(4f), 0, 0, 0)
            }else{
                itemView.tv_count?.text =  mContext.getString(R.string.album_category_num, item.value)

                itemView.tv_count?.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                itemView.tv_count?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                itemView.tv_count?.background =  null
                itemView.tv_count?.setPadding(0, 0, 0, 0)
            }

            itemView.setOnClickListener{
                onItemClick.invoke(item)

                if (item.category == "album_flower_num" && item.new_value > 0) {
                    item.new_value = 0;
                    notifyItemChanged(position)
                }
            }
            when(item.category) {
                "album_flower_num" -> {
                    itemView.iv_type.setImageResource(R.drawable.ic_album_badge)
                }

                "album_works_show_num" -> {
                    itemView.iv_type.setImageResource(R.drawable.ic_work_show_card)
                    if (item.new_value > 0) {
                        itemView.tv_count?.text = mContext.getString(R.string.workshow_unread_feed_num, item.new_value)
                    } else if (item.value == 0){
                        itemView.tv_count?.text = mContext.getString(R.string.create_new_work)
                    }else {
                        itemView.tv_count?.text = mContext.getString(R.string.workshow_has_num, item.value)
                    }
                }
                "album_examination_num" -> {
                    itemView.iv_type.setImageResource(R.drawable.ic_album_examination)
                }

                "album_collection_num" -> {
                    itemView.iv_type.setImageResource(R.drawable.ic_album_teacher)

                }

                "album_evaluation_num" -> {
                    itemView.iv_type.setImageResource(R.drawable.ic_album_evaluation)
                }

                "album_guardian_num" -> {
                    itemView.iv_type.setImageResource(R.drawable.ic_album_guardian)
                }
                "album_evaluation_remark_num" -> {
                    itemView.iv_type.setImageResource(R.drawable.ic_album_evaluation_remark)
                }
                else ->{
                    itemView.iv_type.setImageResource(0)
                }
            }
        }

    }

    inner class DiffCallback(private val oldItems: ArrayList<AlbumCard>, private val newItems: ArrayList<AlbumCard>) :
        DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].hashCode() == newItems[newItemPosition].hashCode()
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        // Contents are never reported as unchanged, so matching items are always rebound
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem =
                newItems[newItemPosition]

            if(oldItem.name != newItem.name) return false
            if(oldItem.category != newItem.category) return false
            if(oldItem.value !=  newItem.value) return false
            return false
        }
    }
}
