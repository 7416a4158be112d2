/*
 * Keeps a queue of upload tasks as JSON in SPUtils under the key "upload_tasks" and starts
 * UploadObjectService for it. startTask saves the list and starts the service only when it is not
 * already running. getTask returns the first stored task, and removeTask deletes tasks by id and
 * writes the rest back.
 */
package com.bridelin.parent.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.bridelin.parent.activity.commActivity.spublish.UploadObjectMode;
import com.bridelin.parent.activity.commActivity.spublish.UploadObjectService;
import com.bridelin.parent.activity.web.JsonToMapList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskServiceUtil {
    public static void startTask(Activity mActivity, List<Map<String, Object>> list) {
        // The stored list is replaced, not appended to, and it is saved even when the service is
        // already running and no intent is sent.
        SPUtils.put(mActivity, "upload_tasks", new Gson().toJson(list));

        if (!isServiceRunning(mActivity, UploadObjectService.class.getName())) {

            UploadObjectMode uploadObjectMode = new UploadObjectMode(list);
            Bundle bundle = new Bundle();
            bundle.putSerializable("task", uploadObjectMode);
            Intent intent = new Intent(mActivity, UploadObjectService.class);
            intent.putExtras(bundle);
            mActivity.startService(intent);
        }
    }
    public static boolean isServiceRunning(Context mContext,String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(30);
        if (!(serviceList.size()>0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
    public static HashMap<String,Object> getTask(Context context)
    {
        String task_str = (String) SPUtils.get(context, "upload_tasks","");
        List<Map<String, Object>> tasks = JsonToMapList.getList(task_str);
        LogUtils.d("所有的任务条数:"+tasks.size());
        // Returns null for an empty queue; otherwise it returns the first entry, which must be a
        // HashMap for the cast to succeed.
        return tasks.size() == 0 ? null : (HashMap<String, Object>) tasks.get(0);
    }

    public static void removeTask(Context context, HashMap<String, Object> hashMap) {
        String task_str = (String) SPUtils.get(context, "upload_tasks","");
        List<Map<String, Object>> tasks = JsonToMapList.getList(task_str);
        // Ids are compared as their toString text, so an id must be present in the argument and in
        // each stored task.
        String task_id = hashMap.get("id").toString();
        for (int i = 0; i <tasks.size();i++) {
            if (tasks.get(i).get("id").toString().equals(task_id)) {
                tasks.remove(i);
            }
        }
        // The filtered list replaces the stored one.
        SPUtils.put(context, "upload_tasks", new Gson().toJson(tasks));
    }
}
