/*
 * Works through a queue of saved upload tasks in the background, one task per step. An intent
 * starts a pass unless the uploading flag shows one is already running. uploadObject reads the
 * next task map from TaskServiceUtil and uploads its local file with storage callback parameters.
 * On success it removes the task and calls itself for the next one; a task whose file is gone is
 * removed without uploading. An empty queue posts a WEIBO_REFRESH event and CommonEvent(19) on
 * EventBus and clears the flag; a failed upload also clears the flag and leaves the task in the
 * queue.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.app.IntentService;
import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.http.HttpUploadFile;
import com.bridelin.parent.utils.TaskServiceUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;

public class UploadObjectService extends IntentService {
    /**
     * This is true while a drain of the queue is running. It is cleared when the queue is found
     * empty or an upload fails.
     */
    private boolean uploading = false;

    public UploadObjectService() {
        super("upload_object");
    }

    @Override
    public void onCreate() {
        LogUtils.d("upload service create");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LogUtils.d("upload service destroy");
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!this.uploading) {
            this.uploading = true;
            uploadObject();
        }
    }

    /**
     * task_id is not used; onRemove runs at once on the calling thread, so removal and the next
     * step follow straight away.
     */
    void removePic(String task_id, OnRemovePic onRemove) {
        onRemove.onRemove();
    }


    void uploadObject() {
        final HashMap<String, Object> task = com.bridelin.parent.utils.TaskServiceUtil.getTask(this.getApplicationContext());
        LogUtils.d(task);

        // A null map and an empty map both count as an empty queue.
        if (task == null || (task != null && task.size() == 0)) {
            CommonEvent event = new CommonEvent(CommonEvent.WEIBO_REFRESH);
            EventBus.getDefault().post(event);
            EventBus.getDefault().post(new CommonEvent(19));
            uploading = false;
        } else {

            final String path = task.get("local_url").toString();
            String type;
            // Only a type of "1" uploads as "pic"; every other value is sent as "audio".
            if (task.get("type").toString().equals("1")) {
                type = "pic";
            } else {
                type = "audio";
            }
            // order_num becomes the number in the upload name built by initImgPathName.
            String i = task.get("order_num").toString();
            File file = new File(path);


            if (!file.exists()) {
                // The task is removed before recursing; otherwise getTask would return the same
                // missing file again and again.
                removePic(task.get("id").toString(), new OnRemovePic() {
                    @Override
                    public void onRemove() {
                        TaskServiceUtil.removeTask(getApplicationContext(), task);
                        uploadObject();
                    }
                });
            } else {
                LogUtils.d("正在上传:---");
                LogUtils.d(task);
                // The callbackBody placeholders such as ${object} and ${imageInfo.width} are left
                // for the storage service to fill in when it calls callbackUrl.
                HashMap<String, String> map = new HashMap<String, String>() {{
                    put("callbackUrl", task.get("callback_url").toString());
                    put("callbackHost", "oss-cn-hangzhou.aliyuncs.com");
                    put("callbackBodyType", "application/json");
                    put("callbackBody", "object=${object}&size=${size}&height=${imageInfo.height}&width=${imageInfo.width}");
                }};
                // The "x:" prefix marks a custom variable, which carries the task id to the
                // callback.
                HashMap<String, String> extra_map = new HashMap<String, String>() {{
                    put("x:id", task.get("id").toString());
                }};
                HttpUploadFile.uploadFileSD(getApplicationContext(), path, initImgPathName(path, i), type, new HttpUploadFile.CallBackInterface() {
                    @Override
                    public void callBackFunction(boolean ok, String url) {
                        if (ok) {
                            LogUtils.d("上传成功:---");
                            LogUtils.d(task);
                            // Removing the task first lets the recursive call fetch the next task
                            // instead of uploading this one again.
                            TaskServiceUtil.removeTask(getApplicationContext(), task);
                            uploadObject();
                        } else {
                            LogUtils.d("上传失败:---");
                            LogUtils.d(task);
                            // The failed task stays queued, and with the flag cleared, the next
                            // intent will try it again.
                            uploading = false;
                        }

                    }
                }, map, extra_map);
            }
        }
    }

    /**
     * For example, path "/sdcard/v.amr" with order "3" gives "publish_3.amr".
     */
    private String initImgPathName(String path, String i) {
        int dotIndx = path.lastIndexOf(".");
        String newPath = "publish_" + i + path.substring(dotIndx, path.length());
        return newPath;
    }


    public interface OnRemovePic {
        void onRemove();
    }
}
