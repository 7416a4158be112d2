/*
 * Registers broadcast receivers for single actions and forwards matching intents to callbacks. It
 * keeps every receiver it holds in one list so a screen can drop them all with clearnBroadCast
 * when it closes. sendBroadCast emits a bare action intent that such receivers pick up.
 */
package com.bridelin.parent.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseRegisterBroadcast {

    /**
     * clearnBroadCast unregisters every receiver registered through this instance, plus any added
     * by addBroadcastForList.
     */
    private List<BroadcastReceiver> mList = new ArrayList<>();//保存所有广播的集合

    public void addBroadcastForList(BroadcastReceiver mBroadcastReceiver) {
        if (mBroadcastReceiver != null) {
            mList.add(mBroadcastReceiver);
        }
    }

    /**
     * 接收广播
     *
     * @param context            上下文
     * @param mCallBackInterface 回调信息
     */
    public void registerBoradcastReceiver(final Context context, final String strAction,
                                          final CallBackInterface mCallBackInterface) {
        // Registration errors are caught and printed here, unlike in
        // registerBoradcastReceiverForIntent, where they reach the caller.
        try {
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction(strAction);
            BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    try {
                        // The callback gets an empty string; only the arrival of the action
                        // matters, not any extras.
                        if (strAction.equals(action)) {
                            mCallBackInterface.callBackFunction("");
                        }
                    } catch (Exception e) {
                        LogUtils.i("广播解析导致崩掉");
                        e.printStackTrace();
                    }
                }
            };
            context.registerReceiver(mBroadcastReceiver, myIntentFilter);
            // Replaces the list when listNotEmpty rejects it, so the add below always has a list
            // to work on.
            if (!CommonUtil.listNotEmpty(mList)) {
                mList = new ArrayList<>();
            }
            mList.add(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 接收广播数据解析
     */
    public void registerBoradcastReceiverForIntent(final Context context, final String strAction,
                                                   final CallBackInterfaceForIntent mCallBackInterface) {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(strAction);
        BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                try {
                    if (strAction.equals(action)) {
                        // The full Intent is passed on so the callback can read its extras; an
                        // exception from the callback is logged and does not leave onReceive.
                        mCallBackInterface.callBackFunctionForIntent(intent);
                    }
                } catch (Exception e) {
                    LogUtils.i("广播解析导致崩掉");
                    e.printStackTrace();
                }
            }
        };
        context.registerReceiver(mBroadcastReceiver, myIntentFilter);
        if (!CommonUtil.listNotEmpty(mList)) {
            mList = new ArrayList<>();
        }
        mList.add(mBroadcastReceiver);
    }

    /**
     * activity退出时注销广播接收
     */
    public void clearnBroadCast(Context context) {
        LogUtils.i("销毁广播");
        // With an empty list nothing happens. The list is cleared after unregistering, so a second
        // call does nothing.
        if (CommonUtil.listNotEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                context.unregisterReceiver(mList.get(i));
            }
            mList.clear();
        }
    }

    /**
     * 发送广播信息
     */
    public static void sendBroadCast(Context context, String str) {
        //发送广播
        Intent intent = new Intent();
        // Only the action is set, so receivers here call CallBackInterface with "" and
        // CallBackInterfaceForIntent gets an intent carrying just that action.
        intent.setAction(str);
        context.sendBroadcast(intent);
    }

    public interface CallBackInterface {
        void callBackFunction(String data);
    }

    public interface CallBackInterfaceForIntent {
        void callBackFunctionForIntent(Intent intent);
    }

}
