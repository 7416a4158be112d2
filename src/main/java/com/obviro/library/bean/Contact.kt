/*
 * Serializable contact record with nullable id, name, nickname, phone and clazz fields and a
 * non-null isInit flag.
 */
package com.obviro.library.bean

import java.io.Serializable

data class Contact (val id: String?, val headImg: String?, val name: String?, val nickname: String?, val phone: String?,
                    val isInit: Boolean, val clazzId: String?, val clazzName: String?): Serializable
