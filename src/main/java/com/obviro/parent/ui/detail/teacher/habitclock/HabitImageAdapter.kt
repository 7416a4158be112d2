/*
 * Shows a row of habit images, loading each path into the item's rounded image view and opening
 * the full-screen viewer on tap. The constructor copies every image's path and rotation into two
 * parallel lists once, so index i of pics, rotations and mData describe the same image only while
 * mData stays unchanged. Binding sets margins and corner radii by position so the two ends of the
 * list differ from the middle. The context must be an Activity, because the click handler casts it
 * to one.
 */
package com.obviro.parent.ui.detail.teacher.habitclock

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.bean.Image
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.ui.image.view.ViewImageActivity
import com.obviro.parent.utils.loadUrl

class HabitImageAdapter(private val mContext: Context, private val mData: ArrayList<Image>) :
    RecyclerView.Adapter<HabitImageAdapter.ViewHolder>() {
    private val pics = ArrayList<String>()
    private val rotations = ArrayList<Long>()
    private val inflater = LayoutInflater.from(mContext)
    private val margin16 = DensityUtil.dip2px(16f)
    private val margin2 = DensityUtil.dip2px(2f)

    init {
        mData.forEach {
            pics.add(it.path)
        }
        mData.forEach {
            rotations.add(it.rotation.toLong())
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_habit_image, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Image, position: Int) {
            itemView.item_image.loadUrl(
                mContext, item.path, centerCrop = true
            )
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // A single image is both first and last, so it gets 16dp on both sides; with three
            // images, positions 0, 1 and 2 get start margins of 16, 2 and 2 and end margins of 2,
            // 2 and 16.
            params.marginStart = if (position == 0) margin16 else margin2
            params.marginEnd = if (position == mData.size - 1) margin16 else margin2
            itemView.layoutParams = params

            val topLeft = if (position == 0) 4f else 0f
            val topRight = if (position == 0) 4f else 0f
            val bottomLeft = if (position == mData.size - 1) 4f else 0f
            val bottomRight = if (position == mData.size - 1) 4f else 0f
            itemView.item_image?.setCornerRadiiDP(
                topLeft, bottomLeft, topRight, bottomRight,
            )
            itemView.setOnClickListener {
                // The viewer receives the full path and rotation lists, with this item's position
                // as the index to start from.
                ViewImageActivity.openActivity(pics, rotations, position, mContext as Activity)
            }
        }


    }
}
