/*
 * Downloads an app package to a fixed file under the SD-card app path while a modal dialog shows
 * progress, then opens the system installer. dialogAppDown resets the shared static progress
 * fields and starts httpDownFile on a background thread. It then installs a Handler whose messages
 * 0, 1 and 2 set the bar's maximum, update progress and report failure. The xUtils download
 * callbacks write filesize and downLoadFileSize and post those messages. bAppDownFinish is read by
 * both sides: once cancel or failure has set it, a later success no longer installs. The download
 * URL must be set with setmDownUrl before the dialog is opened.
 */
package com.bridelin.parent.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.bridelin.parent.R;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.file.MyPath;
import com.bridelin.parent.utils.ToastUtils;

import java.io.File;

public class HttpDownApp{

    /**
     * dialogAppDown replaces this on each call, and the download callbacks post to whichever
     * Handler is current.
     */
    private static Handler handler;
    /**
     * Set on cancel, on failure and on successful completion. It gates the success callback, the
     * failure message and the complete button.
     */
    private static boolean bAppDownFinish = false;
    /**
     * Zero means the total is not yet known; the first onLoading call stores total here.
     */
    private static long filesize = 0;
    /**
     * Bytes received so far, copied from the current value in onLoading.
     */
    private static long downLoadFileSize = 0L;
    /**
     * Handle of the running download, kept so the cancel button can stop it.
     */
    private static HttpHandler httpHandle = null;

    /**
     * Source URL for dialogAppDown; it stays empty until setmDownUrl is called.
     */
    private String mDownUrl = "";

    public static String httpSaveName(String url){
        String saveName = url.substring(url.lastIndexOf("/") + 1, url.length() - 4);
        return saveName;
    }

    //外部设置下载地址
    public String getmDownUrl() {
        return mDownUrl;
    }

    public void setmDownUrl(String mDownUrl) {
        this.mDownUrl = mDownUrl;
    }

    //app下载
    public final void dialogAppDown(final Activity mActivity){
        final Dialog proDialog = new Dialog(mActivity, R.style.dialog_style);
        proDialog.setContentView(R.layout.dialog_appdown);
        Window win = proDialog.getWindow();
        win.setGravity(Gravity.CENTER_VERTICAL);
        win.setWindowAnimations(R.style.dialogWindowAnim);
        win.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A tap outside the dialog does not close it, so the progress view stays up during the
        // download.
        proDialog.setCanceledOnTouchOutside(false);
        final TextView txt_Prg = (TextView) proDialog.findViewById(R.id.txt_progress);
        final ProgressBar is_prg = (ProgressBar) proDialog.findViewById(R.id.down_progress);
        is_prg.setProgress(0);
        txt_Prg.setText("当前进度:0");

        // 进行文件下载
        bAppDownFinish = false;
        // The progress fields are static and shared, so they are reset before each new download
        // starts.
        filesize = 0;
        downLoadFileSize = 0L;
        try {
            // httpDownFile only starts a thread, so this try catches start-up failures; download
            // errors arrive through onFailure instead.
            httpDownFile(mDownUrl, MyPath.getSDCardAppPath() + "parent.apk",
                    new CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            Log.e("完成...","完成...");
                            ToastUtils.showShortToast(mActivity,"升级包下载完成");
                            // Marks completion before installing, so the complete button will
                            // dismiss the dialog and the state reads as finished.
                            bAppDownFinish = true;
                            // Installs from the same fixed path the file was saved to, passing the
                            // application instance as context.
                            installApk(MyPath.getSDCardAppPath() + "parent.apk",AppApplication.getInstance());
                            proDialog.dismiss();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The Handler is bound to the calling thread's Looper, normally the UI thread, so the view
        // updates below run there.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Case 0 has no break and falls through to case 1. The first message therefore
                    // sets the maximum and also draws the first progress value.
                    case 0:
                        // The bar's maximum is the byte count cast to int, which matches the
                        // int-cast progress set below.
                        is_prg.setMax((int) filesize);
                    case 1:
                        is_prg.setProgress((int) downLoadFileSize);
                        // The percentage is computed in long arithmetic before the int cast. For
                        // example, 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 =
                        // 25.
                        int result = (int) (downLoadFileSize * 100 / filesize);
                        Log.e("百分比", String.valueOf(result));
                        txt_Prg.setText("当前进度:" + result + "%");
                        break;
                    case 2:
                        ToastUtils.showShortToast(mActivity, "升级包下载失败");
                        proDialog.dismiss();
                        break;

                    default:
                        break;
                }
            }
        };

        proDialog.findViewById(R.id.btn_canceldown).setOnClickListener(
                new View.OnClickListener(){

                    @Override
                    public void onClick(View v){
                        try{
                            // The flag is raised before cancelling, so a resulting onFailure shows
                            // no failure toast and a late onSuccess does not install.
                            bAppDownFinish = true;
                            if (httpHandle != null){
                                httpHandle.cancel();
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        // The partial file is removed here; onFailure deletes the same path if it
                        // also runs.
                        MyPath.deleteFile(MyPath.getSDCardAppPath() + "parent.apk");
                        ToastUtils.showShortToast(mActivity, "更新已取消");
                        proDialog.dismiss();
                    }
                });

        proDialog.findViewById(R.id.btn_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button does nothing until bAppDownFinish has been set.
                if(bAppDownFinish) {
                    proDialog.dismiss();
                }
            }
        });

        proDialog.show();
    }

    // 下载最新的客户端安装包
    public static void httpDownFile(final String path, final String savePath,
                                    final CallBackInterface callBackInterface) {

        // A fresh thread makes the xUtils download call; its callbacks write the static fields and
        // post to the static handler.
        new Thread() {
            public void run() {
                try {
                    HttpUtils http = new HttpUtils();
                    httpHandle = http.download(path, savePath, false, false,
                            new RequestCallBack() {
                                @Override
                                public void onStart() {
                                    Log.e("正在连接...","正在连接...");
                                }

                                @Override
                                public void onLoading(long total, long current,
                                                      boolean isUploading) {
                                    // Only a callback that finds filesize still zero records total
                                    // and sends message 0. If total is itself zero, this repeats
                                    // on later calls.
                                    if (filesize == 0){
                                        filesize = total;
                                        handler.sendEmptyMessage(0);
                                    }
                                    // Updates stop once downLoadFileSize equals filesize. For
                                    // example, with total 100, current 100 stores 100 and sends
                                    // message 1, and any later callback is skipped.
                                    if (filesize != 0 && filesize != downLoadFileSize){
                                        downLoadFileSize = current;
                                        handler.sendEmptyMessage(1);
                                    }
                                    Log.e("加载...","加载...total:"+total+"current:"+current);
                                }

                                @Override
                                public void onFailure(HttpException error,
                                                      String msg) {
                                    // After a cancel the flag is already set, so no failure toast
                                    // is shown; the partial file is deleted either way.
                                    if (!bAppDownFinish){
                                        handler.sendEmptyMessage(2);
                                    }
                                    bAppDownFinish = true;
                                    MyPath.deleteFile(savePath);
                                }

                                @Override
                                public void onSuccess(
                                        ResponseInfo responseInfo) {
                                    // Installation is skipped when the user has cancelled or a
                                    // failure has already been handled.
                                    if (!bAppDownFinish){
                                        callBackInterface.callBackFunction();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 自动安装app
     */
    private static void installApk(String filename, AppApplication context) {
        // Builds a view intent with the package MIME type and a file URI. NEW_TASK is needed
        // because the activity is started from the application context, not from an activity.
        // Errors here are only printed.
        try {
            File file = new File(filename);
            Intent intent = new Intent();

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            String type = "application/vnd.android.package-archive";
            intent.setDataAndType(Uri.fromFile(file), type);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completion callback with no arguments; httpDownFile calls it when the download succeeds.
     */
    public interface CallBackInterface {
        public void callBackFunction();
    }
}
