package com.obviro.parent.badge

import android.content.Context
import android.net.Uri
import android.os.Bundle

class BadgeOPPOImpl(val context: Context) : BadgeInterface {

  override fun setBadgeNumber(number: Int) {
    setBadgeCount(number)
  }

  override fun removeBadge() {
    setBadgeCount(0)
  }

  /**
   * The OPPO launcher takes the count through its badge provider. Failures are printed and
   * swallowed, as on the other launchers.
   */
  private fun setBadgeCount(number: Int) {
    try {
      val extra = Bundle()
      extra.putInt("app_badge_count", number)
      context.contentResolver.call(Uri.parse("content://com.android.badge/badge"),
        "setAppBadgeCount", null, extra)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
