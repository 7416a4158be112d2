/*
 * Data holder with one nullable integer code, compared by value.
 */
package com.obviro.library.bean

data class Extensions (
    val code: Int?
)
