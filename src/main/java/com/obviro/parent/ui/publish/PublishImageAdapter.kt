/*
 * Shows a publish screen's attachments in a RecyclerView, picking a holder per row from the row's
 * type field. Images and videos share one layout, while the add-picture, add-picture-and-video and
 * add-audio tiles each use their own. Taps are posted as CommonEvent objects on RxBus or passed to
 * onVideoItemClick, and imageList itself is never changed here.
 */
package com.obviro.parent.ui.publish

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.bean.BookImage
import com.obviro.library.bean.PublishImageData
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.R
import com.obviro.parent.ui.image.rotate.ImageRotateActivity
import com.obviro.parent.utils.loadUrl

/**
 * isWorkShow changes the tile labels and the last argument passed to the image viewer;
 * supportMixedMediaPreview sends every media tap to onVideoItemClick.
 */
class PublishImageAdapter(var context: Context, var imageList: ArrayList<PublishImageData>,val isWorkShow: Boolean = false, private val supportMixedMediaPreview: Boolean = false, private val onVideoItemClick: ((PublishImageData) -> Unit)? = null) : RecyclerView.Adapter<PublishImageAdapter.ViewHolder>() {

  /**
   * A null type falls back to the base value 0, which matches none of the companion's initial
   * values.
   */
  override fun getItemViewType(position: Int): Int {
    //返回列表的类型 通过判断类型显示正确的ITEM VIEW
    return imageList[position].type ?: super.getItemViewType(position)
  }

  override fun getItemCount(): Int {
    return imageList.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return when (viewType) {
      IMAGE_TYPE -> ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_image, parent, false))
      VIDEO_TYPE -> VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_image, parent, false))
      ADD_PIC_VIDEO_TYPE -> AddPicAndVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_add_pic_video, parent, false))
      ADD_PIC_TYPE -> AddPicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_add_pic, parent, false))
      // ADD_AUDIO_TYPE and any other type
      else -> AddAudioViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_add_audio, parent, false))
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(context, imageList, position)
  }

  /**
   * Holders get the whole list, not just their own row, because media taps check the upload state
   * of other rows.
   */
  abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(context: Context, imageList: ArrayList<PublishImageData>, position: Int)
  }

  inner class AddPicViewHolder(itemView: View) : ViewHolder(itemView) {
    override fun bind(context: Context, imageList: ArrayList<PublishImageData>, position: Int) {
      itemView.setOnClickListener {
        RxBus.get().post(CommonEvent(CommonEvent.SelectPictureEvent))
      }
      if (isWorkShow){
        itemView.tv_add_type.text = context.getString(R.string.add_workshow_picture)
      }else{
        itemView.tv_add_type.text = context.getString(R.string.add_picture)
      }
    }

  }

  /**
   * Not inner, since it reads no adapter state; it posts the same event as the add-picture tile.
   */
  class AddPicAndVideoViewHolder(itemView: View) : ViewHolder(itemView) {
    override fun bind(context: Context, imageList: ArrayList<PublishImageData>, position: Int) {
      itemView.setOnClickListener {
        RxBus.get().post(CommonEvent(CommonEvent.SelectPictureEvent))
      }
    }

  }

  inner class AddAudioViewHolder(itemView: View) : ViewHolder(itemView) {
    override fun bind(context: Context, imageList: ArrayList<PublishImageData>, position: Int) {
      if (isWorkShow){
        itemView.tv_record.text = context.getString(R.string.creative_idea)
      }else{
        itemView.tv_record.text = context.getString(R.string.add_record)
      }
      itemView.setOnClickListener {
        RxBus.get().post(CommonEvent(CommonEvent.RecordEvent))
      }
    }

  }

  inner class ImageViewHolder(itemView: View) : MediaViewHolder(itemView, false)
  inner class VideoViewHolder(itemView: View) : MediaViewHolder(itemView, true)

  /**
   * isVideo shows the play icon and ignores the row's rotation.
   */
  abstract inner class MediaViewHolder(itemView: View, private val isVideo: Boolean) : ViewHolder(itemView) {
    override fun bind(context: Context, imageList: ArrayList<PublishImageData>, position: Int) {
      val data = imageList[position]
      // Edited items load their remote URL, new ones their local file.
      val uri = if (imageList[position].isEdit) {
        imageList[position].remoteUrl.toString()
      } else {
        imageList[position].localUrl.toString()
      }
      itemView.item_iv_image_publish.loadUrl(
              context,
              uri,
              context.resources.getInteger(R.integer.feed_image_corner).toFloat(),
              rotation = if (isVideo) 0f else data.rotation?.toFloat() ?: 0f
      )
      itemView.item_iv_play_video_publish.visibility = if (isVideo) View.VISIBLE else View.GONE

      itemView.item_iv_delete_publish.setOnClickListener {
        // adapterPosition is read at tap time, so the posted index stays right after rows move
        // without a rebind.
        RxBus.get().post(CommonEvent(CommonEvent.DeleteSelectPictureEvent, adapterPosition))
      }

      itemView.item_iv_image_publish.setOnClickListener {
        if (supportMixedMediaPreview) {
          // In this mode, taps do nothing until every image and video row is uploaded.
          val hasUnuploadedMedia = imageList.any { imageData ->
            (imageData.type == IMAGE_TYPE || imageData.type == VIDEO_TYPE) && !imageData.isUpload
          }
          if (hasUnuploadedMedia) return@setOnClickListener

          onVideoItemClick?.invoke(data)
          return@setOnClickListener
        }

        if (!isVideo) {

          // A null progress also counts as unfinished.
          val anyPicHasNotUpload = imageList.any { imageData -> imageData.progress != 100L && imageData.type == IMAGE_TYPE }
          if (anyPicHasNotUpload) {
            return@setOnClickListener
          }

          val list = ArrayList<BookImage>().apply {
            imageList.forEach { data ->
              if (data.type == IMAGE_TYPE) {
                // Only a URL starting with http counts as remote.
                val uri = if (data.remoteUrl?.startsWith("http") == true) data.remoteUrl else  data.localUrl
                add(BookImage(data.remoteId ?: 0, uri ?: "", false, 0, 0, data.rotation ?: 0))
              }
            }
          }

          val filterList = imageList.filter { it.type == IMAGE_TYPE }
          // The built list and filterList hold the same image rows in the same order. For rows
          // [add tile, image A, video, image B], they give [A, B], so a tap on B opens index 1. If
          // the index is -1, nothing opens.
          val clickIndex = filterList.indexOf(data)
          if (clickIndex>=0){
            ImageRotateActivity.openActivity(list, clickIndex, context, true, !isWorkShow)
          }

        } else {
          if (data.isUpload) {
            onVideoItemClick?.invoke(data)
          }
        }
      }

      itemView.item_pb_progress_publish.max = 100
      val progress = imageList[position].progress
      progress?.let {
        // The bar shows the remaining share: progress 30 gives a bar of 70, while the text reads
        // 30.
        itemView.item_pb_progress_publish.progress = 100 - it.toInt()
      }

      progress?.let {
        itemView.item_tv_progress_publish.text = String.format(context.getString(R.string.percent), it.toInt())
      }

      // The overlay stays until progress is exactly 100.
      if (progress == null || progress != 100L) {
        itemView.item_rl_pb_publish.visibility = View.VISIBLE
      } else {
        itemView.item_rl_pb_publish.visibility = View.GONE
      }
    }
  }

  companion object {
    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them.
     */
    var IMAGE_TYPE = 1
    var ADD_PIC_VIDEO_TYPE = 2
    var ADD_PIC_TYPE = 3
    var ADD_AUDIO_TYPE = 4
    var VIDEO_TYPE = 5
  }
}
