package com.obviro.library.bean

/**
 * A result with the error code of the GraphQL response, null when there was none.
 */
data class Wrapper<T>(val data: T?, val errorCode: String?)
