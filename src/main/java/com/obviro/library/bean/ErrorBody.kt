package com.obviro.library.bean

/**
 * The body of a failed REST response.
 */
data class ErrorBody(val code: Int, val message: String?)
