/*
 * Asks the user to rate with stars and reports the chosen count. show(listener) opens the dialog,
 * gives the rating bar five entries and hooks its change callback to initTips. initTips turns the
 * zero-based position into a label and a star count from one to five. Confirm hands that count to
 * the listener and dismisses the dialog; tips and cancel only dismiss it.
 */
package com.bridelin.parent.view.dialog.growBooklet;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.ProgressBarView.UserFeedBackRatingBar;
import com.bridelin.parent.view.dialog.MyMateriaDialog;

public class UserFeedBackDialog extends MyMateriaDialog {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ratingbar)
    UserFeedBackRatingBar mRatingbar;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    Context mContext;
    private int selectedRating = 0;//上一次选择保留的值
    //真正纪录星数的变量，使其显示为1-5颗星
    private int starNums = 1;

    public UserFeedBackDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public UserFeedBackDialog(Context context) {
        this(context, R.style.Dialog_confirm);
    }

    private OnConfirmListener onConfirmListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.setContentView(R.layout.dialog_user_feed_back);

        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        win.setAttributes(lp);
    }

    public void show(OnConfirmListener onConfirmListener) {
        show();
        // onCreate runs only on a dialog's first show, but onDetachedFromWindow unbinds the views
        // on every dismissal. Without rebinding here, a second show would find null fields.
        if (mRatingbar == null) {
            ButterKnife.bind(this);
        }
        this.onConfirmListener = onConfirmListener;
        mRatingbar.setNumRatings(5);
        mRatingbar.setOnCheckStateChangedListener(new UserFeedBackRatingBar.OnCheckStateChangedListener() {
            @Override
            public void onChange(int position) {
                //纪录当前选择位置
                selectedRating = position;
                //根据返回的选择的位置，确定tips的内容
                initTips(position);
            }
        });
    }

    /**
     * 根据返回的选择的位置，确定tips的内容
     */
    private void initTips(int position) {
        // Positions outside 0-4 fall through the switch, leaving starNums equal to the raw
        // position and the tips text unchanged. For example, position 2 shows "还可以" and sets
        // starNums to 3.
        starNums = position;
        switch (position) {
            case 0:
                mTvTips.setText("不喜欢");
                starNums = 1;
                break;
            case 1:
                mTvTips.setText("一般般");
                starNums = 2;
                break;
            case 2:
                mTvTips.setText("还可以");
                starNums = 3;
                break;
            case 3:
                mTvTips.setText("喜欢");
                starNums = 4;
                break;
            case 4:
                mTvTips.setText("非常喜欢");
                starNums = 5;
                break;
        }
    }

    @OnClick({R.id.tv_tips, R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (onConfirmListener != null) {
                    // starNums starts at 1, so confirming without touching a star reports one. It
                    // is not reset between shows, so a reused dialog reports the last choice. The
                    // listener is called before dismiss, while the dialog is still showing.
                    onConfirmListener.onConfirm(starNums);
                }
                dismiss();
                break;
            case R.id.tv_tips:
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A test toast appears each time the window detaches, before the views are unbound.
        ToastUtils.showTestToast(getContext(),"回收对话框");
        ButterKnife.unbind(this);
    }

    public interface OnConfirmListener {
        public void onConfirm(int rating);
    }
}
