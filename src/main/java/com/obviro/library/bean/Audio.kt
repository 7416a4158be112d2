package com.obviro.library.bean

import java.io.Serializable

data class Audio(var id: String, var url: String, var duration: Long) : Serializable
