/*
 * Pairs a cursor string with a non-null CompanionDetailFragment node; faked defaults to false.
 */
package com.obviro.parent.bean

import com.obviro.library.api.fragment.CompanionDetailFragment

data class CompanionEdge(
    var cursor: String,
    var node: CompanionDetailFragment, var faked: Boolean = false,
)
