package com.obviro.library.net

/**
 * Interceptor of the book edit host (/api/students/...): the common headers and error handling of BaseHostInterceptor.
 */
class BookEditHostInterceptor : BaseHostInterceptor()
