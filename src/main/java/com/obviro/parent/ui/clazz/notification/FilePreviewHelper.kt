/*
 * Opens an attachment in WebActivity by building a query URL from the stored preview base address
 * and the item's fields, or shows a no-resource toast when no URL can be built.
 */
package com.obviro.parent.ui.clazz.notification

import android.content.Context
import android.net.Uri
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.ui.web.WebActivity

object FilePreviewHelper {

    fun previewFile(context: Context, fileItem: FileItem) {
        buildAttachmentPreviewUrl(fileItem)?.takeIf { it.isNotBlank() }?.let {
            WebActivity.start(it, context)
        } ?: ToastUtils.toast(context.getString(R.string.no_resource))
    }

    private fun buildAttachmentPreviewUrl(fileItem: FileItem): String? {
        val baseUrl: String by Preference("ATTACHMENT_PREVIEW", "")
        // A missing bucket or a blank name means no preview URL, which makes previewFile show the
        // toast.
        val bucket = fileItem.bucket ?: return null
        val uri = fileItem.uri
        val name = fileItem.name.takeIf { it.isNotBlank() } ?: return null
        val parts = mutableListOf(
            "bucket=${Uri.encode(bucket)}",
            "uri=${Uri.encode(uri)}",
            "name=${Uri.encode(name)}"
        )
        fileItem.url?.takeIf { it.isNotBlank() }?.let {
            parts += "url=${Uri.encode(it)}"
        }
        if (fileItem.size > 0) {
            parts += "size=${fileItem.size}"
        }
        parts += "download=1"
        // A base of "p?x=1" gets "&" appended and a base of "p" gets "?", so any query parameters
        // already in the base are kept.
        val separator = if (baseUrl.contains("?")) "&" else "?"
        return "$baseUrl$separator${parts.joinToString("&")}"
    }
}
