/*
 * Pairs a numeric id with a name for AlbumItem's term field.
 */
package com.obviro.library.api.model

data class AlbumTerm(
    val id: Long,
    val name: String
)
