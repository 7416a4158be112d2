/*
 * Handles JPush broadcasts mostly by logging them. Registration, custom-message and
 * notification-received actions each send a REF_RED_FOR_REGISTER broadcast. A tapped notification
 * is reported to JPush and brings up AwakenActivity, while rich-push callbacks and connection
 * changes are only logged. At the start of each broadcast a COMMENT callback is put into
 * callbacks; its methods post CommonEvent objects on EventBus and check
 * AppApplication.aliveActivitys.
 */
package com.bridelin.parent.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.fragment.Message.CommentLiksActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 自定义接收器
 */
public class MyReceiver_copy extends BroadcastReceiver {
    private static final String TAG = "JPush";
    public static final int COMMENT = 1;//评论点赞
    /**
     * Keyed by type code; onReceive puts the COMMENT entry on every broadcast, which replaces the
     * previous one.
     */
    HashMap<Integer, PushCallBack> callbacks = new HashMap<>();


    /**
     * Behaviour of one message type: sendEvent and openActivity post events on EventBus, and
     * isForeground tells whether the target page is live.
     */
    public interface PushCallBack {
        void sendEvent();
        void openActivity();
        boolean isForeground();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callbacks.put(COMMENT, new PushCallBack() {
            @Override
            public void sendEvent() {
                CommonEvent commonEvent = new CommonEvent(7);
                EventBus.getDefault().post(commonEvent);
            }

            @Override
            public void openActivity() {
                // Instead of starting an activity here, posts an event carrying
                // CommentLiksActivity's class, leaving the launch to an EventBus subscriber.
                CommonEvent commonEvent = new CommonEvent(8, CommentLiksActivity.class);
                EventBus.getDefault().post(commonEvent);
            }

            @Override
            public boolean isForeground() {
                // True only when a live activity is exactly CommentLiksActivity; subclasses do not
                // match.
                for (int i = 0; i < AppApplication.aliveActivitys.size(); i++) {
                    if (AppApplication.aliveActivitys.get(i).getClass().equals(CommentLiksActivity.class)) {
                        return true;
                    }
                }
                return false;
            }
        });
        // printBundle reads every key of these extras for the debug log.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // The constant's equals is called, so a null action reaches the final else.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            LogUtils.i("收到推送JPUSH");
            context.sendBroadcast(new Intent("REF_RED_FOR_REGISTER"));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            LogUtils.i("收到推送JPUSH");
            context.sendBroadcast(new Intent("REF_RED_FOR_REGISTER"));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // getInt yields 0 when the id is absent; the value is only logged.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            LogUtils.i("收到推送JPUSH");
            context.sendBroadcast(new Intent("REF_RED_FOR_REGISTER"));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            // Reports the open to JPush by message id; AwakenActivity is started afterwards.
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            LogUtils.i("收到推送JPUSH");
            awakenWindow(context);//点击通知唤醒窗口
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Starts AwakenActivity in a new task, since a receiver's Context is not an Activity; skipped
     * while AppApplication.getInstance() returns null.
     */
    private void awakenWindow(Context context) {
        if (AppApplication.getInstance() != null) {
            Intent intent = new Intent(context, AwakenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Typed getters for notification id and connection state; every other key is read as a
        // string.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
