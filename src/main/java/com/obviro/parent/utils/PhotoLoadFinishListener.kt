/*
 * Callback with no arguments, signalling that a photo load has finished.
 */
package com.obviro.parent.utils

interface PhotoLoadFinishListener {
    fun onFinish()
}
