/*
 * Shows the badge count through a notification. setBadgeCount builds the notification, sets its
 * count by reflection and posts it under HIDE_ID. removeBadge cancels that same ID, so both
 * methods must keep using HIDE_ID.
 */
package com.obviro.parent.badge

import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat

import com.obviro.parent.R
import com.obviro.parent.global.IApplication

class BadgeXiaoMiImpl(val context: Context) : BadgeInterface {

  companion object {
    const val HIDE_ID = 0
  }

  override fun setBadgeNumber(number: Int) {
    setBadgeCount(number)
  }

  override fun removeBadge() {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(HIDE_ID)
  }

  private fun setBadgeCount(number: Int) {
    // Uses the "default" channel ID; on Android 8.0 and later, that channel must exist for the
    // notification to appear.
    val builder = NotificationCompat.Builder(context, "default")
      .setContentTitle(IApplication.getInstance().packageName)
      .setContentText(IApplication.getInstance().packageName)
      .setAutoCancel(true)
      .setSmallIcon(R.drawable.push_small)
    val notification = builder.build()
    // Reflection looks up the extraNotification field and calls its setMessageCount(int). If
    // either is missing, the exception is printed and the notification is still posted, just
    // without the count.
    try {
      // MIUI keeps the badge count on a hidden field of the notification
      val field = notification.javaClass.getDeclaredField("extraNotification")
      val extraNotification = field.get(notification)
      val method = extraNotification.javaClass.getDeclaredMethod("setMessageCount", Int::class.java)
      method.invoke(extraNotification, number)
    } catch (e: Exception) {
      e.printStackTrace()
    }

    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.notify(HIDE_ID, notification)
  }

}
