package com.obviro.parent.push

import com.igexin.sdk.PushService

/**
 * 个推Service
 */
class IPushService : PushService()
