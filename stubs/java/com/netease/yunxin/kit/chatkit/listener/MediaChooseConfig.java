// Stand-in for chatkit's MediaChooseConfig (no registry serves the kit): what the picture chooser may pick.
package com.netease.yunxin.kit.chatkit.listener;

public class MediaChooseConfig {
    public int maxCount = 9;
}
