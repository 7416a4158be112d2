/*
 * Holds an image URL plus face-detection options; three flags default true, face count 2.
 */
package com.obviro.library.bean

data class DetectFaceBody(
    val image_url: String,
    val land_mark: Boolean = true,
    val quality: Boolean = true,
    val pose: Boolean = true,
    val max_face_number: Int = 2
)
