package com.obviro.parent.ui.growupbook

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.model.AlbumItem
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.manager.SpManager
import com.obviro.parent.utils.loadUrl
import com.scwang.smartrefresh.layout.util.DensityUtil
import java.util.ArrayList

class BooksAdapter(val mContext: Context, val mPageWidth: Int) :
    BaseRecyclerListAdapter<AlbumItem>(mContext) {
    var onItemClick: () -> Unit = {}
    var mCurrent = 0

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<AlbumItem>.ViewHolder(itemView) {

        private val mNewestStartLayout = itemView.findViewById<FrameLayout>(R.id.item_newest_start)
        private val mNewestTargetLayout = itemView.findViewById<FrameLayout>(R.id.item_newest_target)
        private val mNewestStartImage = itemView.findViewById<ImageView>(R.id.iv_newest_start)
        private val mNewestTargetImage = itemView.findViewById<ImageView>(R.id.iv_newest_target)
        private var animatorSet: AnimatorSet? = null
        private var unreadImageAnimation: Runnable? = null
        override fun bindItem(item: AlbumItem, position: Int) {
            cancelUnreadImageAnimation()
            val isLocked = item.isLocked
            itemView.getItemBookCover().loadUrl(mContext, item.verticalCoverImg)
            if (isLocked) {
                itemView.getLlLock().visibility = View.VISIBLE
            } else {
                itemView.getLlLock().visibility = View.GONE
            }
            if (item.pageNumber != null) {
                itemView.getTvAlbumDes()?.text =
                    mContext.getString(R.string.album_description, item.term.name, item.pageNumber)
            } else {
                itemView.getTvAlbumDes()?.text = mContext.getString(R.string.album_description1, item.term.name)
            }
            val layoutParams = itemView.layoutParams
            (layoutParams as RecyclerView.LayoutParams).width = mPageWidth
            itemView.setOnClickListener {
                val adapterPosition = bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mCurrent = adapterPosition
                    onItemClick.invoke()
                }
            }
            val unreadImage = item.unreadImage
            if (item.isCurrent && unreadImage != null && !unreadImage.url.isBlank()) {
                if (SpManager.lastAlbumGuide == unreadImage.id.toString()) {
                    mNewestStartLayout.visibility = View.GONE
                    mNewestTargetLayout.visibility = View.VISIBLE
                    mNewestTargetImage.visibility = View.VISIBLE
                    mNewestTargetImage.loadUrl(mContext, unreadImage.url)
                } else {
                    mNewestStartLayout.visibility = View.VISIBLE
                    mNewestTargetLayout.visibility = View.INVISIBLE
                    mNewestTargetImage.visibility = View.INVISIBLE
                    mNewestStartImage.loadUrl(mContext, unreadImage.url)

                    // Play the guide animation once, then remember this image as already shown
                    unreadImageAnimation = Runnable {
                        startAnimator()
                        SpManager.saveLastAlbumGuide(unreadImage.id.toString())
                    }
                    mNewestStartLayout.postDelayed(unreadImageAnimation!!, 1000L)
                }
            } else {
                mNewestStartLayout.visibility = View.GONE
                mNewestTargetLayout.visibility = View.GONE
            }
        }
        fun cancelUnreadImageAnimation() {
            unreadImageAnimation?.let { mNewestStartLayout.removeCallbacks(it) }
            unreadImageAnimation = null
            animatorSet?.cancel()
            animatorSet = null
            mNewestStartLayout.scaleX = 1f
            mNewestStartLayout.scaleY = 1f
            mNewestStartLayout.translationX = 0f
            mNewestStartLayout.translationY = 0f
        }


        // Shrinks the start image and moves it onto the target slot
        private fun startAnimator() {
            val startLocation = IntArray(2)
            mNewestStartLayout.getLocationInWindow(startLocation)

            val endLocation = IntArray(2)
            mNewestTargetLayout.getLocationInWindow(endLocation)

            val scale = DensityUtil.dp2px(46f).toFloat() / mNewestStartLayout.measuredWidth
            val scaleX = ObjectAnimator.ofFloat(itemView.getItemNewestStart(), "scaleX", 1f, scale)

            val scaleY = ObjectAnimator.ofFloat(itemView.getItemNewestStart(), "scaleY", 1f, scale)
            val translationX =
                ObjectAnimator.ofFloat(
                    itemView.getItemNewestStart(),
                    "translationX",
                    0f,
                    (endLocation[0] - startLocation[0]).toFloat()
                )
            val translationY =
                ObjectAnimator.ofFloat(
                    itemView.getItemNewestStart(),
                    "translationY",
                    0f,
                    (endLocation[1] - startLocation[1]).toFloat()
                )
            itemView.getItemNewestStart().pivotX = 0f
            itemView.getItemNewestStart().pivotY = 0f

            animatorSet = AnimatorSet()

            animatorSet?.playTogether(
                translationX,
                translationY,
                scaleX,
                scaleY
            )
            animatorSet?.duration = 300
            animatorSet?.interpolator = AccelerateInterpolator()

            animatorSet?.start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.item_page_book, parent, false))
    }

    override fun onViewRecycled(holder: BaseRecyclerListAdapter<AlbumItem>.ViewHolder) {
        (holder as? ViewHolder)?.cancelUnreadImageAnimation()
        super.onViewRecycled(holder)
    }

    inner class DiffCallback(
        private val oldItems: ArrayList<AlbumItem>,
        private val newItems: ArrayList<AlbumItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].term.id == newItems[newItemPosition].term.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
