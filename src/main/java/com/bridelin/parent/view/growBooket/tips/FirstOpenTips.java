/*
 * Shows a first-time hint overlay for the edit screen that swallows touches until its confirm
 * button is pressed. The constructor inflates the layout into the frame itself and builds a
 * ViewHolder that binds the three text views and wires the confirm click. init then hands the
 * holder this view and sets the two hint texts. Confirming detaches the overlay from its parent
 * and records true under a fixed key through SPUtils.
 */
package com.bridelin.parent.view.growBooket.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.view.TextView.HuaYiXiaoMaiTextView;

/**
 * 描述 编辑成长书的时候，第一次打开编辑界面。给一个提示
 */

public class FirstOpenTips extends FrameLayout {
    public FirstOpenTips(Context context) {
        this(context,null);
    }

    public FirstOpenTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the layout's children directly to the frame, so root is
        // this view.
        View root = LayoutInflater.from(context).inflate(R.layout.first_open_tips, this);
        ViewHolder viewHolder= new ViewHolder(root);
        viewHolder.init(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch that reaches the overlay keeps taps from falling through to the
        // views beneath it while it is shown.
        return true;
    }

    static class ViewHolder{
        /*"筛选不需要的页面和照片"*/
        @Bind(R.id.tv_can_edit)
        HuaYiXiaoMaiTextView mTvCanEdit;
        /*"旋转图片"*/
        @Bind(R.id.tv_can_roate)
        HuaYiXiaoMaiTextView mTvCanRoate;
        /*完成*/
        @Bind(R.id.tv_confirm)
        HuaYiXiaoMaiTextView mTvConfirm;
        private View mView;

        String can_edit = "\"筛选不需要的页面和照片\"";
        String can_roate = "\"重新裁剪和旋转\"";
        /**
         * Binding has to come before the listener is set, since mTvConfirm is null until then.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
            mTvConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mView is read only at click time, so init must have run and the overlay must
                    // still be attached when confirm is pressed.
                    ViewGroup parent = (ViewGroup) mView.getParent();
                    parent.removeView(mView);
                    //表示显示过编辑提示
                    SPUtils.put(mTvCanEdit.getContext(),"显示过编辑提示",true);
                }
            });
        }

        /**
         * Keeps the overlay so the confirm listener can detach it, and fills both hint labels with
         * their quoted texts.
         */
        public void init(FirstOpenTips firstOpenTips) {
            mView = firstOpenTips;

            mTvCanEdit.setText(can_edit);
            mTvCanRoate.setText(can_roate);
        }
    }
}
