/*
 * Holds one file to upload: its Uri, local path, object id, file type and optional callback maps.
 */
package com.obviro.parent.upload

import android.net.Uri
import com.obviro.library.bean.FileType

class UploadFile(
    var uri: Uri?,
    var localPath: String, var objectId: String, var fileType: FileType,
    var callbackParam: Map<String, String?>? = null,
    var callbackVars: Map<String, String?>? = null
)
