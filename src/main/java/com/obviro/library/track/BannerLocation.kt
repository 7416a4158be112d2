package com.obviro.library.track

/**
 * HomeCorner keeps camel case ("homeCorner"), so type is not simply the lowercased name.
 */
enum class BannerLocation(val type: String) {
    Splash("splash"),//闪屏
    Home("home"),//首页
    HomeCorner("homeCorner")//首页角标
}
