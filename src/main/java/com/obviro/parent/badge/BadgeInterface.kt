/*
 * Common contract for setting and clearing an app icon badge count.
 */
package com.obviro.parent.badge

interface BadgeInterface {
    fun setBadgeNumber(number: Int)
    fun removeBadge()
}
