package com.obviro.parent.utils

/**
 * Compression result arrives either as bytes, which may be null, or as a file path.
 */
interface OnCompressFinishListener {
    fun onCompressFinished(bytes: ByteArray?, width: Int, height: Int)
    fun onCompressFinished(filePath: String, width: Int, height: Int)
}
