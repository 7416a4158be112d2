/*
 * Compound title bar: the constructor inflates its layout into itself and keeps references to each
 * part, and setters then change text, color, visibility and icons of those parts. One listener,
 * installed by setClickBack, serves three click targets, and the callback tells them apart by view
 * id.
 */
package com.bridelin.parent.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;

/**
 * 页面顶部的标题栏：左边返回按钮（button_backward）与左侧文字（txtTitleLeft，同在 lineLeftBack 中），
 * 中间标题，右边 ll_forward 中的文字或图标（tv_forward），底部分隔线。三处点击都交给 setClickBack 的回调，
 * 回调按被点的 view 的 id 区分。
 */
public class AppTitleBar extends LinearLayout {

    /**
     * Public, so screens can reach the back icon directly; it sits inside lineLeftBack, and both
     * get the same listener.
     */
    public ImageView mBackwardbButton;
    private LinearLayout lineLeftBack;
    private TextView txtTitleLeft;
    private TextView mTitleTextView;
    private LinearLayout llForward;
    private TextView tvForward;
    private View txtLineHint;

    public AppTitleBar(Context context) {
        // Code-created bars pass null attributes and get the same inflation.
        this(context, null);
    }

    public AppTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's children under this LinearLayout, so
        // the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.legacy_view_app_title_bar, this);
        mBackwardbButton = (ImageView) findViewById(R.id.button_backward);
        lineLeftBack = (LinearLayout) findViewById(R.id.lineLeftBack);
        txtTitleLeft = (TextView) findViewById(R.id.txtTitleLeft);
        mTitleTextView = (TextView) findViewById(R.id.tv_title_bar_title);
        llForward = (LinearLayout) findViewById(R.id.ll_forward);
        tvForward = (TextView) findViewById(R.id.tv_forward);
        txtLineHint = findViewById(R.id.txtLineHint);
    }

    public void setClickBack(final CallBackInterface callBackInterface) {
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the clicked view, so a callback compares view.getId() with
                // button_backward, lineLeftBack or ll_forward.
                callBackInterface.callBackFunction(view);
            }
        };
        // Until this is called the three areas have no click handling; calling it again replaces
        // the listener.
        mBackwardbButton.setOnClickListener(listener);
        lineLeftBack.setOnClickListener(listener);
        llForward.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleTextView.setTextColor(color);
    }

    /**
     * 显示或隐藏返回区域，text 为返回按钮旁的文字（空则不显示文字）。
     */
    public void showBack(String text, boolean isShow) {
        // INVISIBLE, unlike GONE, keeps the back area's space in the layout.
        lineLeftBack.setVisibility(isShow ? VISIBLE : INVISIBLE);
        txtTitleLeft.setText(text);
        // The text is set even when hidden; null or empty hides the label with GONE.
        txtTitleLeft.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setLeftBtnVisible(boolean visible) {
        // Hides only the icon; the surrounding lineLeftBack stays clickable.
        mBackwardbButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackDrawable(Drawable drawable) {
        mBackwardbButton.setImageDrawable(drawable);
    }

    public void setLeftTxtContent(String text) {
        txtTitleLeft.setText(text);
    }

    public void setLeftTxtColor(int color) {
        txtTitleLeft.setTextColor(color);
    }

    public void setLeftTxtVisible(boolean visible) {
        txtTitleLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTitle(String title) {
        tvForward.setText(title);
    }

    public void setRightTitleColor(int color) {
        tvForward.setTextColor(color);
    }

    /**
     * 右侧文字的大小，单位 sp。
     */
    public void setRightSize(int size) {
        // Explicit SP units make the size follow the user's font scale; e.g. 14 becomes 14 times
        // scaledDensity pixels.
        tvForward.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightBackgroud(int resId) {
        tvForward.setBackgroundResource(resId);
    }

    /**
     * 右侧文字左边的图标。
     */
    public void setRightDrawable(int resId) {
        // Intrinsic bounds size the icon to its own dimensions; passing 0 clears it.
        tvForward.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setTxtLineHint(boolean isShow) {
        txtLineHint.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * One callback for all three click areas.
     */
    public interface CallBackInterface {
        void callBackFunction(View view);
    }
}
