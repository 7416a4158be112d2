/*
 * Computes a cell's pixel height that keeps the photo's aspect ratio at the display width.
 */
@file:JvmName("TeacherPhotoAdapterKt")

package com.obviro.parent.ui.detail.teacher

import kotlin.math.roundToInt

fun teacherPhotoHeight(
    width: Int,
    height: Int,
    rotation: Float,
    displayWidth: Int
): Int {
    if (width <= 0 || height <= 0 || displayWidth <= 0) return 300

    // Example: 4000x3000 rotated 90 at width 480 gives 4000 * 480 / 3000 = 640.
    val rotatedSide = rotation.toInt() % 180 != 0
    val sourceWidth = if (rotatedSide) height else width
    val sourceHeight = if (rotatedSide) width else height
    return ((sourceHeight.toDouble() * displayWidth / sourceWidth).roundToInt())
        .coerceAtLeast(1)
}
