// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the classic text header
// (a pull hint, then "refreshing", then "done", with the time of the last refresh below).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.util.Date;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView titleText;
    private final TextView lastTimeText;
    private boolean enableLastTime = true;
    private int finishDuration = 500;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * Only the title and last-time texts are built here. The library's header also shows an arrow
     * and a progress spinner beside them.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        titleText.setText("下拉刷新");
        lastTimeText = new TextView(context);
        lastTimeText.setVisibility(GONE);
        addView(titleText);
        addView(lastTimeText);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        lastTimeText.setVisibility(enable && lastTime != null ? VISIBLE : GONE);
        return this;
    }

    public ClassicsHeader setFinishDuration(int delay) {
        finishDuration = delay;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(int offset, int height) {
        titleText.setText(offset >= height ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        titleText.setText("正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        titleText.setText(success ? "刷新完成" : "刷新失败");
        if (success) {
            lastTime = new Date();
            lastTimeText.setText("上次更新 " + DateFormat.getTimeInstance(DateFormat.SHORT).format(lastTime));
            lastTimeText.setVisibility(enableLastTime ? VISIBLE : GONE);
        }
        return finishDuration;
    }
}
