/*
 * Handles JPush broadcasts for the app. Each onReceive first fills callbacks through
 * initCallBacks, then reads the "key" field of the JSON extra as a numeric type and a body
 * separated by "___", and picks the matching PushCallBack. The intent action decides what happens
 * next: a custom message posts a refresh event, and an arriving notification is cancelled while
 * the app is in the foreground. A tapped notification either refreshes a page that is already open
 * or opens one, after which all notifications are cleared, the open is reported and AwakenActivity
 * is started. The callbacks launch from the last entry of AppApplication.aliveActivitys.
 */
package com.bridelin.parent.jpush;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.fragment.ClassesSquare.TeacherWeiboActivity;
import com.bridelin.parent.fragment.Message.CommentLiksActivity;
import com.bridelin.parent.fragment.Message.NoticeActivity;
import com.bridelin.parent.fragment.Message.TaskActivity;
import com.bridelin.parent.other.WebviewIneractive;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Type codes that arrive as the number before "___" in the push key; each one is a key of
     * callbacks.
     */
    public static final int COMMENT = 1;//评论点赞
    public static final int TEACHER = 2;//老师消息
    public static final int FAMILY = 3;//家园互动
    public static final int NOTICE = 4;//通知
    public static final int TASK = 5;//任务
    public static final int ASSESSMENT = 6;//评估
    public static final int AT = 7;//AT
    /**
     * Filled by initCallBacks at the start of every onReceive; put replaces existing entries, so
     * repeated calls keep exactly the seven type keys.
     */
    HashMap<Integer, PushCallBack> callbacks = new HashMap<Integer, PushCallBack>();


    /**
     * Checks the whole app process, not one page: true only when a running process named after
     * this package has foreground importance; a null context gives false.
     */
    private boolean isForeground(Context context) {

        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Behaviour of one message type. sendEvent posts a refresh on EventBus, and openActivity
     * starts the target page from the newest live activity using the body from the push key.
     * isForeground reports whether that page is already among the live activities, so a tapped
     * notification refreshes it instead of opening it again.
     */
    public interface PushCallBack {
        void sendEvent();

        void openActivity(String body);

        boolean isForeground();
    }

    /**
     * 初始化不同消息的回调
     */
    void initCallBacks() {
        // Comment and like messages post MESSAGE_REFRESH and open CommentLiksActivity; the body is
        // not used.
        callbacks.put(COMMENT, new PushCallBack() {
            @Override
            public void sendEvent() {
                CommonEvent commonEvent = new CommonEvent(CommonEvent.MESSAGE_REFRESH);
                EventBus.getDefault().post(commonEvent);
            }

            @Override
            public void openActivity(String body) {
                // The last index of aliveActivitys picks the launching activity; with no live
                // activities it is -1 and nothing is started.
                int i = AppApplication.aliveActivitys.size() - 1;
                if (i >= 0) {
                    Activity activity = AppApplication.aliveActivitys.get(i);
                    Intent intent = new Intent(activity, CommentLiksActivity.class);
                    activity.startActivity(intent);
                }
            }

            @Override
            public boolean isForeground() {
                for (int i = 0; i < AppApplication.aliveActivitys.size(); i++) {
                    // Exact class comparison, so a subclass of CommentLiksActivity does not count
                    // as open.
                    if (AppApplication.aliveActivitys.get(i).getClass().equals(CommentLiksActivity.class)) {
                        return true;
                    }
                }
                return false;
            }
        });

        // Teacher messages pass the body as weibo_id with type TEACHER.
        callbacks.put(TEACHER, new PushCallBack() {
            @Override
            public void sendEvent() {
                CommonEvent commonEvent = new CommonEvent(CommonEvent.TEACHER_REFRESH);
                EventBus.getDefault().post(commonEvent);
            }

            @Override
            public void openActivity(String body) {
                int i = AppApplication.aliveActivitys.size() - 1;
                if (i >= 0) {
                    Activity activity = AppApplication.aliveActivitys.get(i);
                    Intent intent = new Intent(activity, TeacherWeiboActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("weibo_id", body);
                    bundle.putInt("type", TeacherWeiboActivity.TEACHER);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }

            }

            @Override
            public boolean isForeground() {
                // Always false, so tapping this notification always opens a new page and never
                // only refreshes.
                return false;
            }
        });

        // Same page as TEACHER but with type NORMAL, and the refresh event is WEIBO_REFRESH.
        callbacks.put(FAMILY, new PushCallBack() {
            @Override
            public void sendEvent() {
                CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_REFRESH);
                EventBus.getDefault().post(commonEvent);
            }

            @Override
            public void openActivity(String body) {
                int i = AppApplication.aliveActivitys.size() - 1;
                if (i >= 0) {
                    Activity activity = AppApplication.aliveActivitys.get(i);

                    Intent intent = new Intent(activity, TeacherWeiboActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("weibo_id", body);
                    bundle.putInt("type", TeacherWeiboActivity.NORMAL);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }

            @Override
            public boolean isForeground() {
                return false;
            }
        });

        callbacks.put(NOTICE, new PushCallBack() {
            @Override
            public void sendEvent() {
                // COMMENT, NOTICE, TASK and AT all post MESSAGE_REFRESH.
                CommonEvent commonEvent = new CommonEvent(CommonEvent.MESSAGE_REFRESH);
                EventBus.getDefault().post(commonEvent);
            }

            @Override
            public void openActivity(String body) {
                int i = AppApplication.aliveActivitys.size() - 1;
                if (i >= 0) {
                    Activity activity = AppApplication.aliveActivitys.get(i);
                    Intent intent = new Intent(activity, NoticeActivity.class);
                    activity.startActivity(intent);
                }
            }

            @Override
            public boolean isForeground() {
                for (int i = 0; i < AppApplication.aliveActivitys.size(); i++) {
                    if (AppApplication.aliveActivitys.get(i).getClass().equals(NoticeActivity.class)) {
                        return true;
                    }
                }
                return false;
            }
        });

        callbacks.put(TASK, new PushCallBack() {
            @Override
            public void sendEvent() {
                CommonEvent commonEvent = new CommonEvent(CommonEvent.MESSAGE_REFRESH);
                EventBus.getDefault().post(commonEvent);
            }

            @Override
            public void openActivity(String body) {
                int i = AppApplication.aliveActivitys.size() - 1;
                if (i >= 0) {
                    Activity activity = AppApplication.aliveActivitys.get(i);
                    Intent intent = new Intent(activity, TaskActivity.class);
                    activity.startActivity(intent);
                }
            }

            @Override
            public boolean isForeground() {
                for (int i = 0; i < AppApplication.aliveActivitys.size(); i++) {
                    if (AppApplication.aliveActivitys.get(i).getClass().equals(TaskActivity.class)) {
                        return true;
                    }
                }
                return false;
            }
        });

        // Assessment messages hand the body to goHttpWebview as its first argument, with a fixed
        // JSON string giving the page title.
        callbacks.put(ASSESSMENT, new PushCallBack() {
            @Override
            public void sendEvent() {
                CommonEvent commonEvent = new CommonEvent(CommonEvent.ASSESSMENT);
                EventBus.getDefault().post(commonEvent);
            }

            @Override
            public void openActivity(String body) {
                int i = AppApplication.aliveActivitys.size() - 1;
                if (i >= 0) {
                    Activity activity = AppApplication.aliveActivitys.get(i);
                    new WebviewIneractive(activity).goHttpWebview(body, "{\"title\":\"详情\"}");
                }
            }

            @Override
            public boolean isForeground() {
                return false;
            }
        });


        // AT messages behave like COMMENT: MESSAGE_REFRESH on refresh and CommentLiksActivity on
        // open.
        callbacks.put(AT, new PushCallBack() {
            @Override
            public void sendEvent() {
                CommonEvent commonEvent = new CommonEvent(CommonEvent.MESSAGE_REFRESH);
                EventBus.getDefault().post(commonEvent);
            }

            @Override
            public void openActivity(String body) {
                int i = AppApplication.aliveActivitys.size() - 1;
                if (i >= 0) {
                    Activity activity = AppApplication.aliveActivitys.get(i);
                    Intent intent = new Intent(activity, CommentLiksActivity.class);
                    activity.startActivity(intent);
                }
            }

            @Override
            public boolean isForeground() {
                for (int i = 0; i < AppApplication.aliveActivitys.size(); i++) {
                    if (AppApplication.aliveActivitys.get(i).getClass().equals(CommentLiksActivity.class)) {
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The map must be filled before the type lookup below.
        initCallBacks();
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        // The JPush custom-field extra is a JSON string; when it is null or empty, pushCallBack
        // stays null and body stays empty.
        String extraStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
        PushCallBack pushCallBack = null;
        String body = "";
        if (extraStr != null && !extraStr.equals("")) {
            Map<String, Object> map = JsonToMapList.getMap(extraStr);
            // Only the "key" entry is read; every other field is ignored.
            if (map.size() > 0 && map.containsKey("key")) {
                // key 的格式为 "类型___内容"
                String v = map.get("key").toString();
                // Example: "5___42" splits to ["5", "42"], giving type 5 (TASK) and body "42".
                // "5___" splits to ["5"] because split drops trailing empty strings, so no
                // callback is chosen. With "5___a___b" the body is "a" and the rest is dropped.
                String typeAndValue[] = v.split("___");
                // A value without "___" leaves pushCallBack null. The action handling below still
                // runs.
                if (typeAndValue.length > 1) {
                    // A non-numeric type part makes parseInt throw NumberFormatException, which
                    // ends onReceive.
                    int type = Integer.parseInt(typeAndValue[0]);
                    body = typeAndValue[1];
                    // Unknown type codes, such as 9, leave pushCallBack null.
                    if (callbacks.containsKey(type)) {
                        pushCallBack = callbacks.get(type);
                    }
                }
            }
        }

        // Each branch calls equals on the constant, so a null action falls through to the final
        // else. Registration only rebroadcasts REF_RED_FOR_REGISTER and uses no callback.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            LogUtils.i("收到推送JPUSH");
            context.sendBroadcast(new Intent("REF_RED_FOR_REGISTER"));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // A custom message only refreshes through EventBus; it never opens a page.
            if (pushCallBack != null) {
                pushCallBack.sendEvent();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // getInt yields 0 when the id is absent, and 0 is skipped. While the app is in the
            // foreground, the notification just shown is removed at once.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            if (isForeground(context)) {
                if (notifactionId != 0) {
                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.cancel(notifactionId);
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            if (pushCallBack != null) {
                // If the target page is already live it is refreshed; otherwise a page is opened
                // with the body.
                if (pushCallBack.isForeground()) {
                    pushCallBack.sendEvent();
                } else {
                    pushCallBack.openActivity(body);//根据消息类型打开不同的页面
                }
            }
            // cancelAll clears every notification of this app, not only the one that was tapped.
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();
            // Reports the open to JPush using the message id from the extras.
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
            // Runs for every tapped notification, even when no callback matched.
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
     * Brings the app forward through AwakenActivity. FLAG_ACTIVITY_NEW_TASK is set because a
     * receiver's Context is not an Activity; nothing starts while AppApplication.getInstance()
     * returns null.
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
        // Notification id and connection state are read with their typed getters; every other key
        // is read as a string.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
