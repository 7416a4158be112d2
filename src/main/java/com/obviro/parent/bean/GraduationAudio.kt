package com.obviro.parent.bean

/**
 * Every field is nullable but has no default, so each must be passed.
 */
data class GraduationAudio (
    var name: String?, // 类型
    var term: String?, // 学期
    var desc: String?, // 描述
    var cover: String?, // 封面
    var uri: String?, // 音频
)
