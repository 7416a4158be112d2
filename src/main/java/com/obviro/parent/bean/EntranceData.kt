/*
 * Mutable data holder for an entrance entry; only title is required, and the other fields default
 * to null or zero.
 */
package com.obviro.parent.bean

import com.obviro.library.api.type.ThirdPartyApplicationTypeEnum

data class EntranceData(
    var id: String? = null,
    var title: String,
    var resId: Int = 0,
    var url: String? = null,
    var redirectUrl: String? = null,
    var appId: String? = null,
    var type: ThirdPartyApplicationTypeEnum? = null,
    var extensionId: String? = null,
    var dotCount: Int? = 0
)
