/*
 * A full-width dialog anchored at the bottom of the screen that offers two actions and a quit
 * option. onCreate sets the layout, binds the views through ButterKnife and sizes the window.
 * show(listener, is_private) opens it, stores the listener and picks the label of the first action
 * from the privacy flag. Any of the three options closes the dialog; the first two also report
 * IS_HIDE or IS_DELETE to the listener.
 */
package com.bridelin.parent.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelin.parent.R;

/**
 * Description：删除，设定可见范围的对话框
 */
public class HideOrDeleteDyamicSelectDialog extends Dialog {
    /**
     * 设定可见范围隐藏
     */
    public static final int IS_HIDE = 0;
    /**
     * 设定可见范围删除
     */
    public static final int IS_DELETE = 1;


    @Bind(R.id.fl_sent_to_all)
    FrameLayout mFlSentToAll;
    @Bind(R.id.fl_sent_to_marked)
    FrameLayout mFlSentToMarked;
    @Bind(R.id.fl_quit)
    FrameLayout mFlQuit;
    @Bind(R.id.tv_is_hide)
    TextView tvIsHide;
    Context mContext;

    /**
     * Set only by show(listener, is_private). If plain show() is used, it stays null and clicks
     * just dismiss.
     */
    private OnConfirmListener onConfirmListener;

    public HideOrDeleteDyamicSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public HideOrDeleteDyamicSelectDialog(Context context) {
        this(context, R.style.Dialog_FS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        // The content must be in place before ButterKnife.bind, which finds the bound views in the
        // window's content.
        win.setContentView(R.layout.dialog_select_baby_to_notice);
        ButterKnife.bind(this);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.AddImgDialogAnimation);  //添加动画
        // Clearing the decor padding and using MATCH_PARENT width lets the dialog span the whole
        // bottom edge.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }


    public void show(OnConfirmListener onConfirmListener, String is_private) {

        // show() runs first so that onCreate has already bound tvIsHide before setText is called
        // on it.
        show();
        this.onConfirmListener = onConfirmListener;
        // is_private must not be null, since equals is called on it. "0" gives the label 设为部分可见,
        // and any other value gives 设为公开.
        if (is_private.equals("0")) {
            tvIsHide.setText("设为部分可见");
        } else {
            tvIsHide.setText("设为公开");
        }

    }


    @OnClick({R.id.fl_sent_to_all, R.id.fl_sent_to_marked, R.id.fl_quit})
    public void onClick(View view) {
        // fl_sent_to_all reports IS_HIDE, fl_sent_to_marked reports IS_DELETE, and fl_quit reports
        // nothing.
        switch (view.getId()) {
            case R.id.fl_sent_to_all:
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(IS_HIDE);
                }
                break;
            case R.id.fl_sent_to_marked:
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(IS_DELETE);
                }
                break;
            case R.id.fl_quit:
                break;
        }
        // Runs after every handled click, so the dialog closes whichever option was picked.
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(int type);
    }
}
