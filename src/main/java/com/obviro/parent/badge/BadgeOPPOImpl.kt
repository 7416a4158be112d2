package com.obviro.parent.badge

import android.content.Context
import android.net.Uri
import android.os.Bundle

class BadgeOPPOImpl(val context: Context) : BadgeInterface {

  /**
   * The OPPO launcher takes the count through its badge provider. Failures are printed and
   * swallowed, as on the other launchers.
   */
  override fun setBadgeNumber(number: Int) {
    try {
      val extra = Bundle()
      extra.putInt("app_badge_count", number)
      context.contentResolver.call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extra)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun removeBadge() = setBadgeNumber(0)
}
