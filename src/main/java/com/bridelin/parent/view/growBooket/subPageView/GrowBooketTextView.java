/*
 * A YouYuan-font text view that shows a bean's text, centred vertically, with 1.2× line spacing.
 * Its pixel size is 52 booklet units times GrowBooketPageView.ONE_UINI_DIMENTION.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.TextView.YouYuanFontTextView;
import com.bridelin.parent.view.growBooket.parentPageView.GrowBooketPageView;

public class GrowBooketTextView extends YouYuanFontTextView{
    private PageViewMode.SubviewsBean mSubviewsBean;
    public GrowBooketTextView(Context context,PageViewMode.SubviewsBean subviewsBean) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        mSubviewsBean=subviewsBean;
        // Appending "" turns a null text into the string "null".
        setText(subviewsBean.text+"");
        setLineSpacing(0,1.2f);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 52 * GrowBooketPageView.ONE_UINI_DIMENTION);
        // The colour string must include its own '#', since it goes to parseColor unchanged; an
        // empty one keeps the default colour.
        if(!TextUtils.isEmpty(subviewsBean.color)){
            setTextColor(Color.parseColor(subviewsBean.color));
        }
    }
}
