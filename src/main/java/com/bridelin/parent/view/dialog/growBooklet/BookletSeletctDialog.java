/*
 * Bottom-sheet dialog that lets the user choose a booklet style, optionally a term, and a copy
 * count, then builds an order for a caller's listener. onCreate binds the layout and calls
 * initData, which shows the first price config and then builds a radio button per style and, for
 * the out-of-term payment mode, per term. Clicking a style button replaces currentPayConfigBean
 * and refreshes the cover, instruction text and price. The add and decrease buttons change
 * mBuyNums and reprice with the current style. Confirm turns that shared state into a
 * GrowBooketOrderMode.DataBean and hands it to the listener passed to show.
 */
package com.bridelin.parent.view.dialog.growBooklet;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.GrowBooketOrderMode;
import com.bridelin.parent.mode.growBooklet.GrowBooketPayMode;
import com.bridelin.parent.mode.growBooklet.OutGrowBookPayMode;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.TextView.BottomLineTextView;
import com.bridelin.parent.view.dialog.MyMateriaDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import me.jamesxu.androidspan.AndroidSpan;
import me.jamesxu.androidspan.SpanOptions;

public class BookletSeletctDialog extends MyMateriaDialog {

    @Bind(R.id.hsv_container)
    HorizontalScrollView mHsvContainer;
    private OnConfirmListener onConfirmListener;
    /**
     * Copy count; starts at 1, and decreseCount never takes it below 1, while addCount has no
     * upper bound.
     */
    private int mBuyNums = 1;
    Context mContext;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel; // 取消
    @Bind(R.id.iv_thumb)
    HttpImageView mIvThumb; //封面
    @Bind(R.id.tv_price)
    TextView mTvPrice; // 价格
    @Bind(R.id.tv_instruction)
    BottomLineTextView mTvInstruction; // 说明

    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.tv_buy_nums)
    TextView mTvBuyNums;
    @Bind(R.id.tv_decrese)
    TextView mTvDecrese;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.tv_cover_select)
    TextView mTvCoverSelect;
    @Bind(R.id.rg_cover)
    RadioGroup mRgCover; // 图书样式
    @Bind(R.id.tm_cover)
    RadioGroup tm_cover; // 学期
    @Bind(R.id.term_container)
    HorizontalScrollView term_container;

    /**
     * Payment data for the whole dialog; its payconfig list, pages, short_page, version, book_id
     * and term_id are all read, so it must be set before the dialog is shown.
     */
    private GrowBooketPayMode pay;

    /**
     * Style currently selected; the price text, instruction text and order all read it, so it must
     * be set before any of those run.
     */
    private GrowBooketPayMode.PayconfigBean currentPayConfigBean;

    public BookletSeletctDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public BookletSeletctDialog(Context context) {
        this(context, R.style.Dialog_FS);
    }

    /**
     * The only constructor that sets pay; the other two leave it null, and onCreate would then
     * fail in initData.
     */
    public BookletSeletctDialog(Context context, GrowBooketPayMode pay) {
        this(context);
        this.pay = pay;
    }

    /**
     * Runs when the dialog is first shown, so the layout, the bound views and every generated
     * radio button exist only from then on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();

        win.setContentView(R.layout.confirm_buy);
        // Binding must follow setContentView, since the binder finds views in the window's layout.
        ButterKnife.bind(this);

        this.setCanceledOnTouchOutside(true);
        // Bottom gravity, zero decor padding and a full-width layout make the dialog a sheet
        // spanning the screen's width along the bottom edge.
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.AddImgDialogAnimation);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        initData();
    }

    /**
     * Shows the first config as a default, then initCoverType may replace it by clicking another
     * style button.
     */
    private void initData() {

        mIvThumb.setPath(Config.img_url + pay.payconfig.get(0).cover);
        mTvBuyNums.setText("" + mBuyNums);
        initTotlePrice(pay.payconfig.get(0), mBuyNums);
        initBookletInstruction(pay.payconfig.get(0));
        currentPayConfigBean = pay.payconfig.get(0);

        initCoverType(pay.payconfig);
    }

    /**
     * Builds the term buttons (only for OutGrowBookPayMode) into tm_cover and one button per style
     * into mRgCover, then selects a default style. payconfig needs at least two entries, because
     * get(1) is read to choose that default.
     */
    private void initCoverType(final List<GrowBooketPayMode.PayconfigBean> payconfig) {
        Bitmap resource = null;
        // A drawable with no bitmap is set as every button's indicator, so the buttons show only
        // their background selector and centered text.
        BitmapDrawable drawable = new BitmapDrawable(resource);

        if (pay instanceof OutGrowBookPayMode) {
            findViewById(R.id.tv_term_select).setVisibility(View.VISIBLE);
            term_container.setVisibility(View.VISIBLE);
            OutGrowBookPayMode outpay = (OutGrowBookPayMode) pay;
            List<Map<String, Object>> term = outpay.term;
            // Each term map needs a "value" entry, a numeric "is_locked" entry and the "term_id"
            // that an order of it carries. parseInt throws on anything else.
            for (int i = 0; i < term.size(); i++) {
                RadioButton radioButton = new RadioButton(getContext());
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                        DensityUtil.dip2px(getContext(), 80), DensityUtil.dip2px(getContext(), 35));
                layoutParams.setMargins(DensityUtil.dip2px(getContext(), 15),
                        DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 25),
                        DensityUtil.dip2px(getContext(), 20));
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                radioButton.setLayoutParams(layoutParams);
                radioButton.setTextSize(DensityUtil.dip2px(getContext(), 5));
                radioButton.setText(term.get(i).get("value").toString());
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setButtonDrawable(drawable);
                radioButton.setBackgroundResource(R.drawable.selector_radio_buttom);
                ColorStateList colorStateList = getContext().getResources().getColorStateList(
                        R.color.selector_enabled_333333_bdbdbd);
                radioButton.setTextColor(colorStateList);
                int is_locked = Integer.parseInt(term.get(i).get("is_locked").toString());
                tm_cover.addView(radioButton);
                if (is_locked == 0) {
                    radioButton.setEnabled(true);
                    // Every unlocked term is clicked once added, so the group records the check and
                    // the last unlocked term ends up selected. The order takes the checked term.
                    radioButton.performClick();
                }
                else {
                    radioButton.setEnabled(false);
                }


            }
        }

        // Selects the second style when the book has enough pages for it: with min_page "40" and
        // 52 pages, 40 <= 52 gives index 1; with 30 pages the first style stays selected.
        int final_index = 0;
        if (Integer.parseInt(payconfig.get(1).min_page) <= pay.pages) {
            final_index = 1;
        }
        for (int i = 0; i < payconfig.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    DensityUtil.dip2px(getContext(), 80), DensityUtil.dip2px(getContext(), 35));
            layoutParams.setMargins(DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 25),
                    DensityUtil.dip2px(getContext(), 20));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            radioButton.setLayoutParams(layoutParams);
            radioButton.setTextSize(DensityUtil.dip2px(getContext(), 5));
            radioButton.setText(payconfig.get(i).name);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setButtonDrawable(drawable);
            radioButton.setBackgroundResource(R.drawable.selector_radio_buttom);
            ColorStateList colorStateList = getContext().getResources().getColorStateList(
                    R.color.selector_enabled_333333_bdbdbd);
            radioButton.setTextColor(colorStateList);
            // Each style's isEnabled decides from the page count whether it can be chosen;
            // disabled buttons take the greyed text color from the color state list.
            radioButton.setEnabled(payconfig.get(i).isEnabled(pay.pages));
            final int finalI = i;
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the button's position in the bean so initOrder can send it as the
                    // order's index; the default config set in initData has no index written here
                    // until its button is clicked.
                    currentPayConfigBean = payconfig.get(finalI);
                    currentPayConfigBean.index = finalI;
                    initBookletInstruction(currentPayConfigBean);
                    initTotlePrice(currentPayConfigBean, mBuyNums);
                }
            });
            mRgCover.addView(radioButton);
            // performClick runs the listener above, so the default style goes through the same
            // path as a user tap and sets currentPayConfigBean.
            if (i == final_index) {
                radioButton.performClick();
            }
        }
        // With three or fewer styles the scroll view is not treated as a scroll container.
        if (payconfig.size() <= 3) {
            mHsvContainer.setScrollContainer(false);
        }

    }

    /**
     * Price is copies times the style's real price for the page count, rounded half-up to two
     * places: 3 copies at 12.5 give 37.50, shown as ¥37.5 because the double prints without
     * trailing zeros.
     */
    private void initTotlePrice(GrowBooketPayMode.PayconfigBean booketType, int booketNums) {
        BigDecimal bg = new BigDecimal(booketNums * booketType.getReallyPrice(pay.pages))
                .setScale(2, RoundingMode.HALF_UP);
        double totlePrice = bg.doubleValue();
        AndroidSpan spanPrice = new AndroidSpan()
                .drawWithOptions("\u00a5" + totlePrice + "\n",
                        new SpanOptions().addForegroundColor(Color.parseColor("#ff8100"))
                                .addRelativeSize(1.5f))
                .drawWithOptions("版本: " + pay.version + "\n",
                        new SpanOptions().addForegroundColor(Color.parseColor("#4c4c4c")))

                .drawWithOptions("页数: " + pay.pages + "页",
                        new SpanOptions().addForegroundColor(Color.parseColor("#4c4c4c")));
        mTvPrice.setText(spanPrice.getSpanText());
    }

    /**
     * Changes the cover image to the chosen style and lists its base pages, base price and
     * per-page price.
     */
    private void initBookletInstruction(GrowBooketPayMode.PayconfigBean booketType) {
        mIvThumb.setPath(Config.img_url + booketType.cover);

        AndroidSpan spanInstruction = new AndroidSpan()
                .drawWithOptions("*基础页:" + booketType.getBase_page() + "页(" + booketType.getBase_price() + "元)" + "    加价页：" + booketType.getPage_price() + "元/页",
                        new SpanOptions());
        // short_page is parsed on every call and must be a numeric string; with short_page "20"
        // and 12 pages the green thin-book hint is appended.
        if (pay.pages < Integer.parseInt(pay.short_page)) {
            spanInstruction.drawWithOptions("\n" + "您的页数低于" + pay.short_page + "页，看起来会有点薄，可以多发点动态让成长册更丰满一些哦", new SpanOptions().addForegroundColor(Color.parseColor("#3f8d8c")));

        }

        mTvInstruction.setText(spanInstruction.getSpanText());

    }


    /**
     * The listener is stored after show(), so onCreate and initData run before it is set; while it
     * is null, confirm and cancel do nothing and do not close the dialog.
     */
    public void show(OnConfirmListener onConfirmListener) {
        this.show();
        this.onConfirmListener = onConfirmListener;
    }


    /**
     * One handler for the four views the binder wires up, dispatched on view id.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_decrese, R.id.tv_add, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_decrese:
                decreseCount();
                break;
            case R.id.tv_add:
                addCount();
                break;
            case R.id.tv_confirm:
                // The order is built and delivered before dismissing, while the views it reads are
                // still in place.
                if (onConfirmListener != null) {
                    GrowBooketOrderMode.DataBean growBookeData = initOrder();
                    onConfirmListener.onConfirm(growBookeData);
                    dismiss();
                }

                break;

            case R.id.tv_cancel:
                if (onConfirmListener != null) {
                    onConfirmListener.onCancel();
                    dismiss();
                }
                break;
        }
    }

    /**
     * Collects the count, chosen style, rounded total and ids into a new order bean.
     */
    private GrowBooketOrderMode.DataBean initOrder() {
        GrowBooketOrderMode.DataBean growBooketOrderMode = new GrowBooketOrderMode.DataBean();
        growBooketOrderMode.num = mBuyNums;
        growBooketOrderMode.cover = "" + currentPayConfigBean.cover;
        // book_price uses the same two-place figure shown in mTvPrice.
        growBooketOrderMode.book_price = new BigDecimal(mBuyNums * currentPayConfigBean.getReallyPrice(pay.pages))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
        growBooketOrderMode.index = "" + currentPayConfigBean.index;
        growBooketOrderMode.book_id = pay.book_id;
        // pay.term_id is the default; it is replaced only when a term button is checked, and term
        // buttons exist only for OutGrowBookPayMode, so the cast below applies only to that type.
        growBooketOrderMode.termId = pay.term_id;
        RadioButton checkedTerm = tm_cover.findViewById(tm_cover.getCheckedRadioButtonId());
        if (checkedTerm != null) {
            // A term button's position in tm_cover equals its index in the term list, because
            // buttons were added in list order.
            growBooketOrderMode.termId = ((OutGrowBookPayMode) pay).term.get(tm_cover.indexOfChild(checkedTerm)).get("term_id").toString();
        }

        return growBooketOrderMode;
    }


    /**
     * At 1 the count stays 1, but the text and price are still refreshed.
     */
    private void decreseCount() {
        if (mBuyNums > 1) {
            mBuyNums--;
        }
        mTvBuyNums.setText("" + mBuyNums);
        initTotlePrice(currentPayConfigBean, mBuyNums);

    }

    private void addCount() {
        mBuyNums++;
        mTvBuyNums.setText("" + mBuyNums);
        initTotlePrice(currentPayConfigBean, mBuyNums);
    }


    /**
     * Receives the outcome: onConfirm with the built order, or onCancel; the dialog dismisses
     * itself after either call.
     */
    public interface OnConfirmListener {
        void onCancel();

        void onConfirm(GrowBooketOrderMode.DataBean growBookeData);
    }


}
