/*
 * Delivers one finished result of type T to a listener through onComplete.
 */
package com.obviro.parent.common

interface DataListener<T> {
    fun onComplete(result: T)
}
