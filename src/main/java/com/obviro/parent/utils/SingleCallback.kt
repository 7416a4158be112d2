/*
 * Generic callback that delivers a T and a V together in one call.
 */
package com.obviro.parent.utils

interface SingleCallback<T, V> {
    fun onSingleCallback(t: T, v: V)
}
