/*
 * Java-serializable holder of image paths and rotations; nothing enforces equal list lengths.
 */
package com.obviro.library.bean

import java.io.Serializable
import java.util.ArrayList

 class GridImageEntity(
    // 图片(本地路线或者服务器地址)
    var photos: ArrayList<String>,
    // 每张图片旋转角度
    var rotations: ArrayList<Long>
) : Serializable
