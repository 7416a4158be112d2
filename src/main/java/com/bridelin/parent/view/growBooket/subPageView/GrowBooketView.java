/*
 * Draws a bean's border as a plain view with a transparent GradientDrawable background. The
 * background gets an optional stroke and optional per-corner radii, each scaled by
 * GrowBooketPageView.ONE_UINI_DIMENTION.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.growBooket.parentPageView.GrowBooketPageView;

public class GrowBooketView extends View {
    private PageViewMode.SubviewsBean mSubviewsBean;

    public GrowBooketView(Context context, PageViewMode.SubviewsBean subviewsBean) {
        super(context);
        mSubviewsBean=subviewsBean;
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(Color.parseColor("#00000000"));
        if (!TextUtils.isEmpty(subviewsBean.border_color)){
            // border_color is stored without '#', which is prepended here. The width is scaled and
            // then truncated to an int, so 2 units at a factor of 1.5 gives 3px.
            gd.setStroke((int) (subviewsBean.border_width * GrowBooketPageView.ONE_UINI_DIMENTION), Color.parseColor("#"+subviewsBean.border_color));
        }
        // border_radius only decides whether corners are rounded. Each of the four corner values
        // is used twice, as x and y radius, in the top-left, top-right, bottom-right, bottom-left
        // order that setCornerRadii expects.
        if(!TextUtils.isEmpty(subviewsBean.border_radius)){
            float[] f_radius ={subviewsBean.lt_radius * GrowBooketPageView.ONE_UINI_DIMENTION,subviewsBean.lt_radius * GrowBooketPageView.ONE_UINI_DIMENTION,
                    subviewsBean.rt_radius * GrowBooketPageView.ONE_UINI_DIMENTION,subviewsBean.rt_radius * GrowBooketPageView.ONE_UINI_DIMENTION,
                    subviewsBean.rb_radius * GrowBooketPageView.ONE_UINI_DIMENTION,subviewsBean.rb_radius * GrowBooketPageView.ONE_UINI_DIMENTION,
                    subviewsBean.lb_radius * GrowBooketPageView.ONE_UINI_DIMENTION,subviewsBean.lb_radius * GrowBooketPageView.ONE_UINI_DIMENTION
            };

            gd.setShape(GradientDrawable.RECTANGLE); // 设置矩形
            gd.setCornerRadii(f_radius);
        }
        setBackground(gd);
    }

}
