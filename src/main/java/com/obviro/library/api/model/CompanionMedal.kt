/*
 * Holds only a medal's numeric id.
 */
package com.obviro.library.api.model

data class CompanionMedal(val id: Long)
