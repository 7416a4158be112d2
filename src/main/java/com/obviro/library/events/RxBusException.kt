/*
 * An unchecked exception that carries only a detail message, so callers need not declare it.
 */
package com.obviro.library.events

class RxBusException(detailMessage: String) : RuntimeException(detailMessage)
