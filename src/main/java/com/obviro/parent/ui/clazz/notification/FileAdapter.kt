/*
 * Shows a list of attached files in a RecyclerView, one row per FileItem with its name, formatted
 * size and a type icon from FileHelper. setFiles replaces the whole list and redraws every row,
 * and each bound row forwards taps to the optional onItemClick callback, which does nothing when
 * absent.
 */
package com.obviro.parent.ui.clazz.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obviro.parent.R
import com.obviro.parent.utils.formatFileSize

class FileAdapter(
    private val context: Context,
    private val onItemClick: ((FileItem) -> Unit)? = null
) : RecyclerView.Adapter<FileAdapter.FileHolder>() {

    private val files = ArrayList<FileItem>()

    /**
     * Copies items into the adapter's own list, so later changes to the caller's list are not
     * shown until setFiles is called again.
     */
    fun setFiles(items: List<FileItem>) {
        this.files.clear()
        this.files.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_file_notification, parent, false)
        return FileHolder(view)
    }

    override fun onBindViewHolder(holder: FileHolder, position: Int) {
        holder.bind(files[position])
    }

    override fun getItemCount(): Int = files.size

    inner class FileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: FileItem) {
            itemView.tv_file_name.text = item.name
            itemView.tv_file_size.text = item.size.formatFileSize()
            itemView.iv_file_icon.setBackgroundResource(FileHelper.getFileIconRes(item.name))
            itemView.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }
}
