/*
 * Popup user actions, each with the string value that tracking records store.
 */
package com.obviro.library.track

enum class PopupAction(val type: String) {
    Exit("exit"),//退出
    View("view")//查看
}
