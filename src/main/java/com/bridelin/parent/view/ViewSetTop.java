/*
 * Builds a title bar from view_set_top, with a left button area, a centered title, a right button
 * area, an optional underline and a separate special-title row. Both constructors inflate the same
 * layout and bind the same views. Callers then fill text, colors, sizes and backgrounds through
 * setters, and the show and visibility methods switch sections between VISIBLE and GONE.
 * setClickBack routes left, right and title taps into one callback, while setAllClick and
 * setSpecialClick attach no-argument callbacks to the whole bar and to the special row's right
 * text.
 */
package com.bridelin.parent.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.CommonUtil;

/**
 * 标题
 */
public class ViewSetTop extends LinearLayout {

	private TextView txt_left;
	private TextView txt_center;
	private TextView txt_right;
	private TextView txtLineHint;
	private TextView txt_special_content;

	private LinearLayout lineAll;
	private LinearLayout lineLeft;
	private LinearLayout lineRight;
	private RelativeLayout reySpecial;
	private TextView txt_special_right;
	private RelativeLayout reyAll;

	public ViewSetTop(Context context) {
		super(context);
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_set_top, this);
		// If a cast fails, the exception is printed and that field and the ones after it stay
		// null.
		try {
			txt_left = (TextView) findViewById(R.id.txt_left);
			txt_center = (TextView) findViewById(R.id.txt_center);
			txt_right = (TextView) findViewById(R.id.txt_right);
			txtLineHint = (TextView) findViewById(R.id.txtLineHint);
			txt_special_content = (TextView) findViewById(R.id.txt_special_content);
			txt_special_right = (TextView) findViewById(R.id.txt_special_right);
			reyAll = (RelativeLayout) findViewById(R.id.reyAll);
			reySpecial = (RelativeLayout) findViewById(R.id.reySpecial);
			lineAll = (LinearLayout) findViewById(R.id.lineAll);
			lineLeft = (LinearLayout) findViewById(R.id.lineLeft);
			lineRight = (LinearLayout) findViewById(R.id.lineRight);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ViewSetTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_set_top, this);
		try {
			txt_left = (TextView) findViewById(R.id.txt_left);
			txt_center = (TextView) findViewById(R.id.txt_center);
			txt_right = (TextView) findViewById(R.id.txt_right);
			txtLineHint = (TextView) findViewById(R.id.txtLineHint);
			txt_special_content = (TextView) findViewById(R.id.txt_special_content);
			txt_special_right = (TextView) findViewById(R.id.txt_special_right);
			reyAll = (RelativeLayout) findViewById(R.id.reyAll);
			reySpecial = (RelativeLayout) findViewById(R.id.reySpecial);
			lineAll = (LinearLayout) findViewById(R.id.lineAll);
			lineLeft = (LinearLayout) findViewById(R.id.lineLeft);
			lineRight = (LinearLayout) findViewById(R.id.lineRight);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置默认回调
	 */
	public void setClickBack(final CallBackInterface callBackInterface) {
		// All three listeners call the same callback with the tapped view, so the callback tells
		// left, right and title apart by that view, for example by its id. A target is skipped
		// when CommonUtil.viewNotEmpty rejects it.
		if (CommonUtil.viewNotEmpty(lineLeft)) {
			lineLeft.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					callBackInterface.callBackFunction(view);
				}
			});
		}
		if (CommonUtil.viewNotEmpty(lineRight)) {
			lineRight.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					callBackInterface.callBackFunction(view);
				}
			});
		}
		if (CommonUtil.viewNotEmpty(txt_center)) {
			txt_center.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					callBackInterface.callBackFunction(view);
				}
			});
		}
	}

	public void setAllClick(final AllClick allClick) {
		// There is no CommonUtil.viewNotEmpty check here, so reyAll must exist in the inflated
		// layout.
		reyAll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				allClick.click();
			}
		});
	}

	/**
	 * Reuses the no-argument AllClick type and, unlike setClickBack, registers without a
	 * viewNotEmpty check.
	 */
	public void setSpecialClick(final AllClick allClick) {
		txt_special_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				allClick.click();
			}
		});
	}

	/**
	 * 是否显示
	 */
	protected void showTitleView(boolean isShow) {
		// GONE removes the bar from layout so its space collapses, whereas INVISIBLE would keep
		// the space.
		if (isShow) {
			lineAll.setVisibility(View.VISIBLE);
		} else {
			lineAll.setVisibility(View.GONE);
		}
	}

	/**
	 * 是否显示提示下横线
	 */
	public void showTxtLineHint(boolean isShow) {
		if (isShow) {
			txtLineHint.setVisibility(View.VISIBLE);
		} else {
			txtLineHint.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置特殊标题是否显示
	 */
	public void setShowSpecialTitle(boolean isShow) {
		// Toggles the special row container; setSpecialTitle by itself only fills and shows the
		// content text view.
		if (isShow) {
			reySpecial.setVisibility(View.VISIBLE);
		} else {
			reySpecial.setVisibility(View.GONE);
		}
	}

	public void setSpecialTitle(CharSequence title) {
		txt_special_content.setText(title);
		txt_special_content.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置标题
	 */
	public void setTitle(int resId) {
		// TextView.setText(int) resolves the int as a string resource.
		txt_center.setText(resId);
		txt_center.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置标题
	 */
	public void setTitle(CharSequence title) {
		txt_center.setText(title);
		txt_center.setVisibility(View.VISIBLE);
	}

	/**
	 * 获取标题
	 *
	 * @return 返回标题。
	 */
	public String getTitle() {
		// Returns the title with surrounding whitespace trimmed, or an empty string if reading it
		// throws.
		String title = "";
		try {
			title = txt_center.getText().toString().trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return title;
	}

	/**
	 * 设置标题颜色
	 */
	public void setTitleColor(int color) {
		txt_center.setTextColor(color);
	}

	/**
	 * 设置标题大小
	 */
	public void setTitleSize(int resId) {
		// TextView.setTextSize treats the value as a size in scaled pixels, so the argument is
		// used as a number and is not looked up as a resource.
		txt_center.setTextSize(resId);
	}

	/**
	 * 设置背景颜色
	 */
	public void setAllBgColor(int mColor) {
		lineAll.setBackgroundColor(mColor);
	}

	// *****左边按钮处理 start**************************************************

	/**
	 * 左边按钮是否可见
	 */
	public void setLeftVisible(boolean isVisible) {
		if (isVisible) {
			lineLeft.setVisibility(View.VISIBLE);
		} else {
			lineLeft.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置文本
	 */
	public void setLeftContent(String txt) {
		// Unlike setRightContent, this leaves the left text's visibility unchanged.
		txt_left.setText(txt);
	}

	/**
	 * 设置文本颜色
	 */
	public void setLeftColor(int color) {
		txt_left.setTextColor(color);
	}

	/**
	 * 设置文本背景
	 */
	public void setLeftDrawable(Drawable mDrawable) {
		// Applying the drawable also makes txt_left visible, even if it was hidden before.
		txt_left.setBackgroundDrawable(mDrawable);
		txt_left.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置文本大小
	 */
	public void setLeftSize(int resId) {
		// Uses the same scaled-pixel rule as setTitleSize.
		txt_left.setTextSize(resId);
	}

	// *****左边按钮处理 end****************************************************

	// *****右边按钮处理 start**************************************************

	/**
	 * 右边按钮是否可见
	 */
	public void setRightVisible(boolean isVisible) {
		if (isVisible) {
			lineRight.setVisibility(View.VISIBLE);
		} else {
			lineRight.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置文本
	 */
	public void setRightContent(String txt) {
		// Setting the text also makes txt_right visible.
		txt_right.setText(txt);
		txt_right.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置文本颜色
	 */
	public void setRightColor(int color) {
		txt_right.setTextColor(color);
	}

	/**
	 * 设置文本背景
	 */
	public void setRightDrawable(Drawable mDrawable) {
		txt_right.setBackgroundDrawable(mDrawable);
		txt_right.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置文本大小
	 */
	public void setRightSize(int resId) {
		txt_right.setTextSize(resId);
	}

	// *****右边按钮处理 end****************************************************

	public interface AllClick {
		/**
		 * Tap callback without arguments, shared by the whole-bar and special-row handlers.
		 */
		void click();
	}

	// 传递参数的回调
	public interface CallBackInterface {
		/**
		 * Receives the tapped view from setClickBack.
		 */
		void callBackFunction(View view);
	}
}
