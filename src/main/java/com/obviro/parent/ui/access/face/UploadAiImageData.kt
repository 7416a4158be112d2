package com.obviro.parent.ui.access.face

/** A face photo stored by the upload: its resource id and its object key in storage. */
data class UploadAiImageData(val id: String, val objectId: String)
