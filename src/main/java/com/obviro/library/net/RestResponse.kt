package com.obviro.library.net

/**
 * @param code 返回码
 * @param message 返回信息
 * @param data response data
 */
data class RestResponse<T>(var code: Int, var message: String?, var data: T?)
