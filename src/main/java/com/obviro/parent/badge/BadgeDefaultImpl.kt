package com.obviro.parent.badge

import android.content.Context
import android.content.Intent

class BadgeDefaultImpl(val context: Context) : BadgeInterface {

  /**
   * The launchers' common broadcast (Samsung, LG, Sony and others). Failures are printed and
   * swallowed, as on the other launchers.
   */
  override fun setBadgeNumber(number: Int) {
    try {
      val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
      intent.putExtra("badge_count", number)
      intent.putExtra("badge_count_package_name", context.packageName)
      intent.putExtra("badge_count_class_name", context.packageManager
        .getLaunchIntentForPackage(context.packageName)?.component?.className)
      context.sendBroadcast(intent)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun removeBadge() = setBadgeNumber(0)
}
