package com.obviro.library.bean

/**
 * type matches each constant's name; renaming a constant leaves its type string unchanged.
 */
enum class AlbumSharePlatform(val type: String) {
    ClazzShare("ClazzShare"),  // 班级圈  Enums: 'ClazzShare','WeChat'
    WeChat("WeChat") // 微 信

}
