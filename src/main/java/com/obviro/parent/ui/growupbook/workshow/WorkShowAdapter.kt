/*
 * Shows one image per WorkShowData in a RecyclerView and marks one item with a border.
 * onBindViewHolder passes each item to its holder's bindItem, which loads the first media image
 * (with its rotation) or a placeholder. The holders share currentPos and lastBorder: the private
 * onItemClick hides the previous border and shows the new one. A tap moves the border first and
 * then reports the item to the listener set through setItemClickListener.
 */
package com.obviro.parent.ui.growupbook.workshow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.loadUrl

class WorkShowAdapter(val mContext: Context) :
    BaseRecyclerListAdapter<WorkShowData>(mContext) {
    private var lastPosition = 0
    /**
     * Position of the bordered item; it starts at 0, so the first item gets the border when it is
     * first bound.
     */
    private var currentPos  = 0
    /**
     * Border view of the selected holder, hidden again when another item is selected; it refers to
     * a recycled view, not to a position.
     */
    private var lastBorder:View?  = null
    private var itemClickListener: OnItemCLickListener? = null

    /**
     * Receives the tapped item view, its position and its WorkShowData.
     */
    interface OnItemCLickListener {
       fun  onItemClick(parent: View?, position: Int, item:Any?)
    }

    fun setItemClickListener(listener: OnItemCLickListener) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_work_show_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseRecyclerListAdapter<WorkShowData>.ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bindItem(item, position)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<WorkShowData>.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val border: ImageView = itemView.findViewById(R.id.border)
        override fun bindItem(item: WorkShowData, position: Int) {
            // The image comes from the feed metadata's first media; a null anywhere in this chain
            // leaves imgUrl null and the placeholder bitmap is shown.
            val imgUrl =
                item.feed?.metaData?.fragments()?.guardianActivityFeedFragment()?.medias()?.firstOrNull()?.fragments()?.mediaFragment()?.fragments()?.imageFragment()
            // Reset first, because a recycled view may still carry the previous item's angle.
            image.rotation = 0f
            imgUrl?.let {
                image.loadUrl(
                    mContext,
                    imgUrl.url(),
                    8f,
                    IApplication.instance.placeSquareCorner,
                    0f,
                    true
                )
                // Turns the view by the media's rotation value, e.g. 90 turns it a quarter turn.
                image.rotation = imgUrl.rotation().toFloat()
            } ?: image.setImageBitmap(IApplication.instance.placeSquareCorner)

            // Rebinding the selected position marks it again through onItemClick, so this holder's
            // border becomes the one stored in lastBorder.
            if(position ==currentPos){
                onItemClick(position,border)
            }else{
                border.visibility = View.GONE
            }

            itemView.setOnClickListener {
                onItemClick(position,border)
                // Position is the one captured at bind time, and the border has already moved when
                // the listener runs.
                itemClickListener?.onItemClick(itemView,position,item)
            }
        }
    }

    // Moves the selection border to the item at the given position
    private fun  onItemClick(position: Int, border: ImageView){
        if(lastBorder != null) {
            lastBorder!!.visibility = View.GONE
        }
        border.visibility = View.VISIBLE
        lastBorder = border
        currentPos = position
        lastPosition = position
    }
}
