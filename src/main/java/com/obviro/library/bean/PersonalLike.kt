/*
 * Pairs a like state with a like id that may be null.
 */
package com.obviro.library.bean

data class PersonalLike(

        var isLiked : Boolean,

        var likeId : String?
)
