package com.obviro.parent.badge

import android.content.Context
import android.net.Uri
import android.os.Bundle

class BadgeHuaWeiImpl(val context: Context) : BadgeInterface {

  /**
   * The Huawei launcher takes the count through its settings provider. Failures are printed and
   * swallowed, as on the other launchers.
   */
  override fun setBadgeNumber(number: Int) {
    try {
      val extra = Bundle()
      extra.putString("package", context.packageName)
      extra.putString("class", context.packageManager
        .getLaunchIntentForPackage(context.packageName)?.component?.className)
      extra.putInt("badgenumber", number)
      context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
        "change_badge", null, extra)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun removeBadge() = setBadgeNumber(0)
}
