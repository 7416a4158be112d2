package com.obviro.library.track

/**
 * type matches name only lowercased, for example Exit becomes "exit".
 */
enum class BannerAction(val type: String) {
    Exit("exit"),//退出
    None("none"),//无操作
    View("view")//查看
}
