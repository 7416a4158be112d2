/*
 * Sets the app's launcher badge count by sending two broadcasts, each carrying the count together
 * with the app's launch component or package name.
 */
package com.obviro.parent.badge

import android.content.Context
import android.content.Intent

class BadgeHTCImpl(val context: Context) : BadgeInterface {

  override fun setBadgeNumber(number: Int) {
    // If the package has no launch intent, componentName is null, so both broadcasts carry a null
    // component string and a null package name.
    val componentName = context.packageManager
      .getLaunchIntentForPackage(context.packageName)?.component
    val intent = Intent("com.htc.launcher.action.SET_NOTIFICATION")
    intent.putExtra("com.htc.launcher.extra.COMPONENT", componentName?.flattenToShortString())
    intent.putExtra("com.htc.launcher.extra.COUNT", number)

    val intent2 = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
    intent2.putExtra("packagename", componentName?.packageName)
    intent2.putExtra("count", number)

    context.sendBroadcast(intent)
    context.sendBroadcast(intent2)
  }

  override fun removeBadge() {
  }
}
