package com.obviro.library.net

/**
 * Interceptor of the base and auth hosts (login, push, splash); before login the token is empty: the common headers and error handling of BaseHostInterceptor.
 */
class AuthHostInterceptor : BaseHostInterceptor()
