package com.obviro.library.net

/**
 * Interceptor of the chat host (user/getaccid, create, login, logout): the common headers and error handling of BaseHostInterceptor.
 */
class ChatHostInterceptor : BaseHostInterceptor()
