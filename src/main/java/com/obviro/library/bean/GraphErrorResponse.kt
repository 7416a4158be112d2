package com.obviro.library.bean

/**
 * A GraphQL response body read for its errors, as thrown by GraphQLHostInterceptor.
 */
data class GraphErrorResponse(val errors: List<ErrorItem>?)
