/*
 * Sets the launcher badge by broadcasting the count with the app's package name and launch
 * activity class name; removeBadge sends a count of zero.
 */
package com.obviro.parent.badge

import android.content.Context
import android.content.Intent

class BadgeVIVOImpl(val context: Context) : BadgeInterface {

  override fun setBadgeNumber(number: Int) {
    setBadgeCount(number)
  }

  override fun removeBadge() {
    setBadgeCount(0)
  }

  private fun setBadgeCount(number: Int) {
    // Any exception while building or sending the broadcast is printed and swallowed, so callers
    // never see a failure.
    try {
      val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
      intent.putExtra("packageName", context.packageName)
      val launcherClassName = context.packageManager
        .getLaunchIntentForPackage(context.packageName)?.component?.className
      intent.putExtra("className", launcherClassName)
      intent.putExtra("notificationNum", number)

      context.sendBroadcast(intent)
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }
}
