/*
 * Draws two text runs side by side on one canvas, the second shifted right by a margin, each with
 * its own color, size and bold or normal style read from XML attributes. The constructor reads the
 * attributes once. onMeasure creates the shared Paint and sizes the view from both texts' widths
 * and the taller text's height. onDraw reuses that Paint, switching size, color and typeface
 * before each run, so onMeasure must run before onDraw, as it does in the normal layout pass.
 * setOneText and setTwoText replace a text and ask for both a new measure and a redraw.
 */
package com.bridelin.parent.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.bridelin.parent.R;

/**
 * @Description:自定义带有两个textView
 * app:TXTone_TextContent="￥" 
 * app:TXTone_TextStyle="bold" 
 * app:TXTone_TextColor="#000"
 * app:TWOtv_TextContent="170" 
 * app:TWOtv_TextColor="#3e824f"  
 * app:TWOtv_TextMarginLeft="5"
 * app:TWOtv_TextStyle="bold"
 * app:TWOtv_TextSize="18"
 *
 */
public class TwoTextView extends View {

	// 第一个textView的内容
	private String mOneText;
	private int mOneTextColor;
	private int mOneTextSize;
	private int mOneTextStyle;

	// 第二个textView的内容
	private String mTwoText;
	private int mTwoTextColor;
	private int mTwoTextSize;
	private int mTwoTextStyle;
	private int mTwoTextMarginLeft;

	/**
	 * Shared by onMeasure and onDraw; onMeasure creates a new one on every measure pass and onDraw
	 * only reconfigures it.
	 */
	private Paint mPaint;

	public TwoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read by position in the TwoTextView styleable, so indexes 0 to 8 must
		// match the order of that declaration; getString yields null for a text attribute that is
		// not set.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.TwoTextView);
		// 第一个textView的内容
		mOneText = mTypedArray.getString(0);
		mOneTextColor = mTypedArray.getColor(1, Color.parseColor("#000000"));
		// getDimension returns pixels, so the default 14 is used as raw pixels, not scaled units.
		mOneTextSize = (int) mTypedArray.getDimension(2, 14);
		// getTextStyle maps 0 to bold and any other value to normal, so the default 1 means
		// normal.
		mOneTextStyle = mTypedArray.getInt(3, 1);
				
		// 第二个textView的内容
		mTwoText = mTypedArray.getString(4);
		mTwoTextColor = mTypedArray.getColor(5, Color.parseColor("#eeeeee"));
		mTwoTextSize = (int) mTypedArray.getDimension(6,14);
		mTwoTextMarginLeft = (int) mTypedArray.getDimension(7, 0);
		mTwoTextStyle = mTypedArray.getInt(8, 1);
		mTypedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);

		mPaint.setTextSize(mOneTextSize);
		mPaint.setTypeface(getTextStyle(mOneTextStyle));
		// ascent is negative, so the sum is negative: ascent -14 and descent 4 give -9.5.
		float textHeightOne = mPaint.ascent() + mPaint.descent() + 0.5F;
		int textWidthOne = (int) mPaint.measureText(mOneText);

		// 测量第二个textview
		mPaint.setTextSize(mTwoTextSize);
		mPaint.setTypeface(getTextStyle(mTwoTextStyle));
		float textHeightTwo = mPaint.ascent() + mPaint.descent() + 0.5F;
		int textWidthTwo = (int) mPaint.measureText(mTwoText);

		// ascent为负值，取较小值即绝对值较大的高度
		float maxHeight = textHeightOne > textHeightTwo ? textHeightTwo
				: textHeightOne;
		// The width reserves both texts plus the gap. The height takes the smaller, more negative
		// sum (-12.5 over -9.5), casts it to -12, negates it to 12 and adds the TwoTextHeight
		// dimension.
		setMeasuredDimension(textWidthOne + textWidthTwo + mTwoTextMarginLeft,
				(int) (-(int) maxHeight + getResources().getDimension(R.dimen.TwoTextHeight)));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPaint.setAntiAlias(true);

		// 画第一个textView
		mPaint.setTextSize(mOneTextSize);
		mPaint.setColor(mOneTextColor);
		mPaint.setTypeface(getTextStyle(mOneTextStyle));
		float textHeightOne = mPaint.ascent() + mPaint.descent();
		int textWidthOne = (int) mPaint.measureText(mOneText);
		// Vertically centers the glyphs: with height 40, ascent -14 and descent 4, the baseline is
		// 20 - (-10)/2 = 25, so the text spans 11 to 29 around 20. getHeight() / 2 is integer
		// division.
		float textMarginTopOne = getHeight() / 2 - textHeightOne / 2;
		canvas.drawText(mOneText, 0, textMarginTopOne, mPaint);

		// 画第二个textView
		mPaint.setTextSize(mTwoTextSize);
		mPaint.setColor(mTwoTextColor);
		mPaint.setTypeface(getTextStyle(mTwoTextStyle));
		float textHeightTwo = mPaint.ascent() + mPaint.descent();
		float textMarginTopTwo = getHeight() / 2 - textHeightTwo / 2; 
		// Starts just after the first text's measured width plus the margin, matching the width
		// reserved in onMeasure.
		canvas.drawText(mTwoText, textWidthOne + mTwoTextMarginLeft,
				textMarginTopTwo, mPaint);
	}

	// 更新twoTextView的值
	public void setTwoText(String text) {
		// requestLayout measures the new width; invalidate redraws.
		this.mTwoText = text;
		requestLayout();
		invalidate();
	}

	// 设置文本中所有character的视觉上的风格排版。参数1.处理类型。
	public Typeface getTextStyle(int textStyle) {
		Typeface textTypeface = null;
		switch (textStyle) {
		case 0:
            textTypeface = Typeface.DEFAULT_BOLD;
            break;
        case 1:
            textTypeface = Typeface.DEFAULT;
            break;
        default:
        	textTypeface = Typeface.DEFAULT;
            break;
		}
		return textTypeface;
	}
	
	/**
	 * A new first text also moves the second text's x position, so both a new layout and a redraw
	 * are needed.
	 */
	public void setOneText(String text) {
		this.mOneText = text;
		requestLayout();
		invalidate();
	}
}
