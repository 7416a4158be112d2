/*
 * Holds four nullable credential strings that default to null, and implements Serializable so
 * instances can be serialized.
 */
package com.obviro.library.bean

import java.io.Serializable

class StsToken(
    var StatusCode: String? = null,
    var AccessKeyId: String? = null,
    var AccessKeySecret: String? = null,
    var SecurityToken: String? = null
) : Serializable
