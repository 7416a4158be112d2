/*
 * Pairs a guardian id with an optional role string and an optional FeedChild.
 */
package com.obviro.library.api.model

data class FeedGuardian(val id: Long, val role: String?, val child: FeedChild?)
