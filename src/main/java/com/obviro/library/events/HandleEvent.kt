package com.obviro.library.events

import java.lang.reflect.Method

/**
 * EventBus 替代类-HandleEvent
 *
 * 一个事件处理方法: 方法本身、接收线程和事件类型
 */
data class HandleEvent(val method: Method, val threadMode: ThreadMode, val eventType: Class<*>)
