/*
 * Holds a user's account id, name, icon and token, with optional profile fields that default to
 * empty strings or zero.
 */
package com.obviro.library.bean

data class NimUserInfo(
    val accid: String,
    val name: String,
    val icon: String,
    val token: String,
    val props: String? = "",
    val sign: String? = "",
    val email: String? = "",
    val birth: String? = "",
    val mobile: String? = "",
    val gender: Int? = 0,
    val ex: String? = ""
)
