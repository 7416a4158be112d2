/*
 * Keeps one shared loading dialog for the app and counts its users through static fields, so
 * overlapping tasks can share it. The constructor runs init, which dismisses any dialog left by an
 * earlier instance and builds a new one bound to this context. startLoading raises m_count and
 * shows the dialog only on the first raise. stopLoading lowers the count and dismisses only at
 * zero, so each start needs a matching stop. stopLoadingAtonce and a back-press cancel both reset
 * the count to zero.
 */
package com.bridelin.parent.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.CommonUtil;

public class AllLoading {
    private Context context;
    /**
     * Static like the dialog, so it always points at the views of the dialog built by the most
     * recent init.
     */
    private static TextView txtContent;
    public static Dialog m_LodingDialog = null;
    /**
     * Number of startLoading calls not yet matched by stopLoading; for example, two starts and one
     * stop leave 1 and the dialog still visible.
     */
    public static int m_count = 0;
    private static ProgressBar progressBar;
    private OncancleListener oncancleListener;

    public AllLoading(Context mActivity) {
        this.context = mActivity;
        init();
    }

    public interface OncancleListener {
        public void onCancle();
    }

    public interface CallBackInterface {
        void callBackFunction();
    }

    private CallBackInterface mCallBackInterface = null;

    /**
     * 初始化方法
     */
    public void init() {
        // With a null context nothing is reset or rebuilt, and the previous shared dialog stays in
        // place.
        if (context != null) {
            // The old dialog is dropped here, so the count is reset with it; a carried-over count
            // would keep the new dialog from showing on the next start.
            m_count = 0;
            try {
                if (m_LodingDialog != null && m_LodingDialog.isShowing()) {
                    m_LodingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                m_LodingDialog = new Dialog(context, R.style.dialog_style);
                m_LodingDialog.setContentView(R.layout.dialog_loding_all);
                Window win = m_LodingDialog.getWindow();
                win.setGravity(Gravity.CENTER);
                win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Touches outside never close it, but the back button can (unless
                // setCacleAble(false) is called), and that goes through the cancel listener below.
                m_LodingDialog.setCanceledOnTouchOutside(false);
                m_LodingDialog.setCancelable(true);
                txtContent = (TextView) m_LodingDialog.findViewById(R.id.txtContent);
                progressBar = (ProgressBar) m_LodingDialog.findViewById(R.id.progressBar);
                m_LodingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // A cancel does not go through stopLoading, so the count is zeroed here;
                        // otherwise later starts would find m_count above 1 and never show the
                        // dialog.
                        m_count = 0;
                        if (oncancleListener != null) {
                            oncancleListener.onCancle();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 启动动画设置Content,可以点击手机回退按钮取消
     *
     * @param content
     */
    public void startLoading(String content, CallBackInterface callBackInterface) {//启动动画
        try {
            if (m_LodingDialog == null) {
                init();
            }
            Log.e("启动ALLDialog前", String.valueOf(m_count));
            m_count++;
            // Only the first of overlapping starts sets the text, shows the dialog and runs the
            // callback; later starts just count, so their content is ignored.
            if (m_count == 1) {
                if (CommonUtil.strNotEmpty(content)) {
                    txtContent.setText(content);
                    txtContent.setVisibility(View.VISIBLE);
                } else {
                    txtContent.setVisibility(View.GONE);
                }
                m_LodingDialog.show();
                Log.e("启动ALLDialog后", String.valueOf(m_count));

                if (callBackInterface != null) {
                    callBackInterface.callBackFunction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止动画方法
     */
    public void stopLoading() {
        try {
            if (m_LodingDialog != null) {
                // Skipping the decrement at zero keeps extra stop calls from driving the count
                // negative.
                if (m_count != 0) {
                    m_count--;
                    if (m_LodingDialog != null) {
                        if (m_count == 0) {
                            m_LodingDialog.dismiss();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses at once regardless of m_count and resets the count.
     */
    public void stopLoadingAtonce() {
        m_count = 0;
        if (m_LodingDialog != null) {
            m_LodingDialog.dismiss();
        }
    }

    /**
     * 设置是否可以通过点击取消
     */
    public void setCacleAble(boolean flag) {
        // Only the back button is affected; outside touches stay disabled from init.
        if (m_LodingDialog != null) {
            m_LodingDialog.setCancelable(flag);
        }
    }
}
