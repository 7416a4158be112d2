/*
 * Base page for the booklet: a FrameLayout that sets a framed background with padding, draws the
 * page order as "- n -" near the bottom right over its children, and can add a shadow strip.
 * Paints and sizes live in static fields that the first instance fills and all later pages share.
 * Subclasses inflate content into it, set pageViewMode, then call addShadow.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.utils.DensityUtil;

/**
 * desc: 页面view的基类
 * remark:1,绘制页码
 * 2, 阴影
 */

public class BaseParentPageView extends FrameLayout {
    //正文方向的左边距
    public static int shadowMargingLeftDp;
    //region 内部共享的变量
    private static boolean hassetShadder = false;//阴影已经设置过了
    /**
     * Shared by every page, so its text size comes from the density of the context that created
     * the first page.
     */
    private static Paint paint;//"- 1 -"
    private static int padLeft, padTop, padRight, padBottom;
    private static Paint shadowPaint;//页面阴影
    private static int shadowWidth;
    //endregion

    //region public var
    public Context context;
    public boolean drawPageNumber = true;

    public PageViewMode pageViewMode;
    public boolean detached = false;
    //endregion

    public BaseParentPageView(Context context) {
        super(context);
        this.context = context;

        //ivBg需要处理padding
        initPaddingAndAddBg();

        //初始化画笔和阴影尺寸
        if (paint == null) {
            paint = new Paint();
            paint.setColor(Color.parseColor("#333333"));
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtil.dip2px(getContext(), 8));
            paint.setStyle(Paint.Style.STROKE);
        }
        if (shadowPaint == null) {
            shadowPaint = new Paint();
        }
        // Zero means unset. Once set, the value is kept for all later pages and used as the left
        // margin in addShadow.
        if (shadowMargingLeftDp == 0) {
            shadowMargingLeftDp = DensityUtil.dip2px(context, 20);
        }
        if (shadowWidth == 0) {
            shadowWidth = DensityUtil.dip2px(context, 40);
        }
    }

    /**
     * Called from the constructor before any subclass constructor body runs, so overrides must not
     * rely on subclass fields.
     */
    protected void initPaddingAndAddBg() {
        //0) 添加背景
        setBackgroundResource(R.mipmap.bg_shadow);

        //1) 设置背景的padding
        if (padLeft == 0) {
            padLeft = DensityUtil.dip2px(getContext(), 0);
            padTop = DensityUtil.dip2px(getContext(), 5.64F);
            padRight = DensityUtil.dip2px(getContext(), 8);
            padBottom = DensityUtil.dip2px(getContext(), 5.64F);
        }
        setPadding(padLeft, padTop, padRight, padBottom);
    }

    @Override
    protected void onDetachedFromWindow() {
        detached = true;
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after super.dispatchDraw so the number lies over the children. x is 40dp left of
        // the right edge, and y, the text baseline, is 20dp above the bottom.
        super.dispatchDraw(canvas);

        //绘制页码
        if (drawPageNumber && pageViewMode.order != null) {
            canvas.drawText("- " + pageViewMode.order + " -", getWidth() - DensityUtil.dip2px(getContext(), 40), getHeight() - DensityUtil.dip2px(getContext(), 20), paint);
        }
    }

    protected void addShadow() {
        //加阴影
        View view = new View(getContext());
        view.setBackgroundResource(R.mipmap.bg_page_shadow);
        // The view must be added first: addView gives it the FrameLayout params that
        // getLayoutParams returns and the cast needs.
        addView(view);
        FrameLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = DensityUtil.dip2px(getContext(), 40);
        params.height = LayoutParams.MATCH_PARENT;
        params.setMargins(shadowMargingLeftDp, 0, 0, 0);
        view.setLayoutParams(params);
    }
}
