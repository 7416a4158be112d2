/*
 * Activity that adds the show-when-locked, turn-screen-on and dismiss-keyguard flags to its window
 * and then finishes immediately in onCreate, showing no content of its own.
 */
package com.bridelin.parent.jpush;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * 点开推送通知后唤醒屏幕、把应用带到前台，自身随即关闭。
 */
public class AwakenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        finish();
    }
}
