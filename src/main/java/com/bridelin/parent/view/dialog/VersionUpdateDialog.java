/*
 * Wraps an AlertDialog for a version update prompt. The constructor inflates a view with a
 * message, a cancel text and an update button, and wires the clicks. Setters adjust the builder
 * and views. show builds a new AlertDialog each time and sizes it to 78% of the screen width.
 * Confirm, cancel-button clicks and dialog cancels such as the back key are all reported through
 * onClickListener.
 */
package com.bridelin.parent.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bridelin.parent.R;

/**
 * Description：版本更新对话框
 */
public class VersionUpdateDialog {
    private final Context mContext;
    private final AlertDialog.Builder builder;

    private TextView updateContent;
    private TextView cancelUpdate;
    private Button updateNow;

    /**
     * Null until the first show, then replaced by a new instance on each show.
     */
    private AlertDialog dialog;
    private onClickListener mListener;
    private View contentView;

    public VersionUpdateDialog(final Context context) {
        this.mContext = context;
        this.builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_version_update, null, false);
        updateContent = (TextView) view.findViewById(R.id.update_content);
        cancelUpdate = (TextView) view.findViewById(R.id.cancel_update);
        updateNow = (Button) view.findViewById(R.id.update_now);
        builder.setView(view);
        contentView = view;

        updateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the dialog is dismissed, and the dismiss happens
                // only when a listener is set.
                if(mListener != null) {
                    mListener.onConfirm();
                    dismiss();
                }
            }
        });
        cancelUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) {
                    mListener.onCancel();
                    dismiss();
                }
            }
        });
    }

    public void setClickListener(onClickListener listener){
        this.mListener = listener;
    }
    /**
     * The flag both allows or blocks back-key cancelling and shows or hides the cancel text, so a
     * non-cancelable prompt shows only the update button. Call it before show, because the builder
     * is read when the dialog is created.
     */
    public void setCancelable(boolean flag) {
        builder.setCancelable(flag);
        cancelUpdate.setVisibility(flag?View.VISIBLE:View.GONE);
    }


    public void setMessage(CharSequence message) {
        updateContent.setText(message);
    }

    public void show() {
        // contentView is reused across shows. After an earlier create it still sits in the old
        // dialog's container, and a view with a parent cannot be added again, so it is detached
        // first.
        if (contentView.getParent() instanceof ViewGroup)
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        dialog = builder.create();
        // This fires for cancels such as the back key, not for dismiss(), so the cancel button
        // reports onCancel only once, through its own listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(mListener != null)
                    mListener.onCancel();
            }
        });
        dialog.show();

        // 宽度设为屏幕宽度的 78%，需在 show() 之后设置
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float width = dm.widthPixels;

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080-pixel-wide screen gives 1080 * 0.78 = 842.4, and the int cast
        // truncates it to 842.
        params.width = (int) (width * 0.78);
        window.setAttributes(params);
    }

    public void dismiss() {
        // Does nothing before the first show or when the dialog is already hidden.
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * 更新
     */
    public interface onClickListener {
        void onConfirm();

        void onCancel();
    }

}
