package com.obviro.parent.utils

/**
 * Compression result arrives either as bytes or as a file path, which may be null.
 */
interface OnCompressFinishListener {
    fun onCompressFinished(bytes: ByteArray, width: Int, height: Int)
    fun onCompressFinished(path: String?, width: Int, height: Int)
}
