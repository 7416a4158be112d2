package com.obviro.parent.ui.growupbook.workshow

/**
 * One row of the works-show like ticker: an emoji followed by the liker's name, or blank.
 */
data class WorkShowLikeData(val name: String?)
