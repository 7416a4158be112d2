/*
 * Hosts a web page that edits a growth booklet and saves it when the page asks. onCreate reads the
 * page URL from the intent and registers a JavaScript bridge named "api". The bridge's callbacks
 * drive the loading dialog, a confirm prompt and the save. A save posts the page's data to a URL
 * the page supplies. The publishing flag blocks overlapping saves, and hasSaved, set on success,
 * lets the exit path post BookEditFinishedEvent and close at once. Leaving by the back key or the
 * title-bar back goes through queryFinishiWindow, which asks for confirmation while nothing has
 * been saved.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.WebViewApi.GrowBooketWebViewAPI;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.EventBusMode.BookEditFinishedEvent;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.dialog.ConfirmDialog;
import com.bridelin.parent.view.webView.MyWebView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class GrowBooketWebViewActivity extends BaseCompactActivity {
    @Bind(R.id.viewTitleBar)
    AppTitleBar mAppTitleBar;
    @Bind(R.id.wb_view)
    MyWebView mWbView;
    /**
     * Page address taken from the "edit_url" intent extra; it is null if the extra is missing.
     */
    private String edit_url;
    /**
     * True from the start of a save until its callback runs, so a second save request only shows a
     * toast and the loading dialog.
     */
    private boolean publishing = false;
    /**
     * Becomes true after a successful save and is never reset, which switches queryFinishiWindow
     * to closing without asking.
     */
    private boolean hasSaved = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grow_booket_web_view);

        ButterKnife.bind(this);
        configView();
        edit_url = getIntent().getStringExtra("edit_url");
        roateDialog.setTxt("可能需要较长时间，请耐心等待");
        GrowBooketWebViewAPI growBooketWebViewAPI = new GrowBooketWebViewAPI();
        growBooketWebViewAPI.setOnWebViewIntereactListerner(new GrowBooketWebViewAPI.OnWebViewIntereactListerner() {
            @Override
            public void onPostStr(String librayJSON, String pageUrl) {
                posString(librayJSON, pageUrl);
            }

            @Override
            public void onShowLoading(String pageUrl) {
                startloading(pageUrl);
            }

            @Override
            public void onDimissLoading(String pageUrl) {
                stoploading(pageUrl);
            }

            @Override
            public void onShowAlertnews(String pageUrl) {
                showConfirmSaveDialog(pageUrl);
            }
        });
        // Shown before the page loads; only stoploading, reached from the bridge or a save result,
        // hides it again.
        roateDialog.showDialog();

        // The bridge is registered before loadUrl so the page's scripts can reach it under the
        // name "api" while loading.
        mWbView.addJavascriptInterface(growBooketWebViewAPI, "api");
        mWbView.loadUrl(edit_url);
    }


    private void scrollToPostion(double y) {

    }


    /**
     * Shows str as the prompt text. On confirm it runs the page's selectallalert() function by
     * loading a javascript: URL, and cancel does nothing. Because of the string concatenation, a
     * null str appears as the text "null".
     */
    private void showConfirmSaveDialog(String str) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show(new ConfirmDialog.OnConfirmListener() {

            @Override
            public void onConfirm() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mWbView.loadUrl("javascript:selectallalert()");

                    }
                });

            }

            @Override
            public void onCancle() {

            }
        }, new String[]{"" + str, "确定", "取消"});

    }


    /**
     * Saves libary by posting it as the "data" parameter to pageUrl. While a save is in flight, a
     * repeat call shows a "saving" toast and the loading dialog again instead of sending.
     */
    private void posString(String libary, final String pageUrl) {
        if (publishing) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    ToastUtils.showShortToast(GrowBooketWebViewActivity.this, "正在保存中");
                    startloading(null);
                }
            });

        } else {
            startloading(null);
            // Set before the request is queued, so any call arriving meanwhile takes the branch
            // above.
            publishing = true;
            Map<String, Object> params = new HashMap<>();

            params.put("data", libary);

            OkHttpClientManager.ResultCallback<String> callback = new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // After destruction the callback returns early and leaves the UI untouched.
                    if (activityDestroyed) return;
                    stoploading(null);
                    publishing = false;
                    ToastUtils.showShortToast(GrowBooketWebViewActivity.this, "保存失败，请重试");
                }

                @Override
                public void onResponse(String response) {
                    if (activityDestroyed) return;
                    stoploading(null);
                    publishing = false;
                    hasSaved = true;
                    // hasSaved is already true here, so queryFinishiWindow posts
                    // BookEditFinishedEvent and finishes without a prompt.
                    queryFinishiWindow();
                }

            };
            OkHttpClientManager.postAsyn(pageUrl, callback, params);
        }

    }

    /**
     * The dialog call is queued through mHandler instead of running inline, so it happens on the
     * handler's thread whichever thread reaches here.
     */
    private void stoploading(String pageUrl) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                roateDialog.dimissDialog();

            }
        });
    }

    private void startloading(String pageUrl) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                roateDialog.showDialog();

            }
        });

    }


    /**
     * Title-bar back clicks (view id lineLeftBack) go through the same exit check as the system
     * back key.
     */
    private void configView() {
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View v) {
                switch (v.getId()) {
                    case R.id.lineLeftBack:
                        queryFinishiWindow();
                        break;
                    default:
                        break;
                }
            }
        });
        mAppTitleBar.showBack("", true);
        mAppTitleBar.setRightTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setRightTitleColor(Color.parseColor("#FF6633"));
        mAppTitleBar.setLeftTxtVisible(true);
        mAppTitleBar.setTitle("成长册编辑");
    }

    @Override
    public void onBackPressed() {
        queryFinishiWindow();
    }

    /**
     * When saved, notifies subscribers with BookEditFinishedEvent and closes. Otherwise it asks
     * the user to confirm leaving unsaved content, closing on confirm without posting the event
     * and staying on cancel.
     */
    private void queryFinishiWindow() {
        if (hasSaved) {
            EventBus.getDefault().post(new BookEditFinishedEvent());
            finish();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.show(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancle() {

                }
            }, new CharSequence[]{"内容没有保存，\n确认退出？", "确定", "取消"});
        }
    }


    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class teardown runs.
        mWbView.destroy();
        super.onDestroy();
    }
}
