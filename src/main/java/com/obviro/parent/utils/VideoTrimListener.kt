/*
 * Callbacks for a video trim: start, progress, result path with duration, failure.
 */
package com.obviro.parent.utils

interface VideoTrimListener {
    fun onStartTrim()
    fun onFinishTrim(path: String, duration: Long)
    fun onProgress(progress: Int)
    fun onError()
}
