package com.obviro.library.bean

//文件类型
enum class FileType {
    /**
     * Reordering these constants changes their ordinal values.
     */
    VIDEO, IMAGE, AUDIO //视频、图片、音频
}
