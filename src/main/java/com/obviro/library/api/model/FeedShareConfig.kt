package com.obviro.library.api.model

// ── Share config ──

data class FeedShareConfig(
    val value: FeedShareValue?,
)
