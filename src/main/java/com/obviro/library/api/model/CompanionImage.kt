package com.obviro.library.api.model

data class CompanionImage(val id: Long, val url: String?)
