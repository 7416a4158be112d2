package com.obviro.library.api

/**
 * 服务 common
 */
class ApiCommon
