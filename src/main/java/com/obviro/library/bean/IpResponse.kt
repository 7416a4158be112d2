package com.obviro.library.bean

data class IpResponse(val ip: String)
