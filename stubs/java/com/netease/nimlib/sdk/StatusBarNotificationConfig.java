// Stand-in for the NetEase IM SDK's StatusBarNotificationConfig (no registry serves the SDK): how a received message is shown in the status bar.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<?> notificationEntrance;
    public int notificationSmallIconId;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean titleOnlyShowAppName;
    public boolean notificationFolded;
}
