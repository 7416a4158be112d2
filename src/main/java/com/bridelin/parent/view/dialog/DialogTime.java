/*
 * Shows a date picker whose first day comes from a yyyy-MM-dd string and which will not stay on a
 * day after today. showBrithDataDialog records today and works out the starting day into
 * mSetYear/mSetMonth/mSetDay. It then builds and shows a MyDatePickerDialog and re-initialises its
 * DatePicker with a change listener that snaps later days back to today. On confirm,
 * dateSetListener copies the date into dateAndTime, and updateDisplay formats it and passes both
 * forms to the callback. Only the picker dialog is shown, not this Dialog's own window.
 */
package com.bridelin.parent.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.utils.CommonUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DialogTime extends Dialog {
	private MyDatePickerDialog datePickerDialog;
	private int mYear;
	private int mMonth;
	private int mDay;
	private Context context;
	private String strTime = "";
	private String strTitle = "";
	private int DATE_DIALOG_ID = 0;
	DateFormat fmtDateAndTime = DateFormat.getDateTimeInstance();
	/**
	 * Holds the last confirmed date; its time-of-day fields keep the values from when this object
	 * was created.
	 */
	Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
	Calendar c;
	private int mSetYear = 0;
	private int mSetMonth = 0;
	private int mSetDay = 0;
	/**
	 * Today's date, with the month stored 1-based because the picker comparisons subtract 1 from
	 * it.
	 */
	private int mNowYear = 0;
	private int mNowMonth = 0;
	private int mNowDay = 0;
	private ClickBackInterface clickBackInterface;

	public DialogTime(Context context) {
		super(context);
		this.context = context;
	}

	public DialogTime(Context context,ClickBackInterface m_clickBackInterface) {
		super(context);
		this.context = context;
		clickBackInterface = m_clickBackInterface;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * 接口
	 * 可以选择时间
	 * 可以选择超时前
	 */
	public void showBrithDataDialog(String title, String time) {
		strTime = time;
		strTitle = title;
		// 默认显示今天
		c = Calendar.getInstance();
		mNowYear = c.get(Calendar.YEAR);
		// Calendar months are 0-based, so 1 is added to store the month 1-based like mSetMonth.
		mNowMonth = c.get(Calendar.MONTH) + 1;
		mNowDay = c.get(Calendar.DAY_OF_MONTH);

		// A null or empty time starts the picker at today, as does one that does not parse as
		// yyyy-MM-dd.
		if (strTime == null || strTime.equals("")) {
			mSetYear = mNowYear;
			mSetMonth = mNowMonth;
			mSetDay = mNowDay;
			datePickerDialog = new MyDatePickerDialog(context, dateSetListener,
					dateAndTime.get(Calendar.YEAR), dateAndTime
					.get(Calendar.MONTH), dateAndTime
					.get(Calendar.DAY_OF_MONTH));
			datePickerDialog.show();

		} else {
			String str_time = strTime.toString().trim();
			// 默认显示选择时间
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date date_now = format.parse(str_time);
				initNowTime(date_now);
				Calendar cal = Calendar.getInstance();
				cal.setTime(date_now);
				datePickerDialog = new MyDatePickerDialog(context, dateSetListener,
						cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
						cal.get(Calendar.DAY_OF_MONTH));
				// Only this branch sets the title, so the empty-time path shows the picker's
				// default title.
				if (CommonUtil.strNotEmpty(strTitle)) {
					datePickerDialog.setTitle(strTitle);
				}
				datePickerDialog.show();
			} catch (ParseException e) {
				e.printStackTrace();
				// Retries as the empty case, which builds, shows and initialises the picker
				// itself; the return skips a second init of that picker.
				showBrithDataDialog(title, "");
				return;
			}
		}


		// 明确后面的年月日
		datePickerDialog.getDatePicker().init(mSetYear, mSetMonth - 1,
				mSetDay, new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view, int year,
											  int monthOfYear, int dayOfMonth) {
						// Example: with today stored as month 5 (1-based) and the same year, a
						// picker month of 5 (0-based, the next month) is greater than 4, so the
						// picker is reset to today.
						if (isDateAfter(view)) {
							// 如果设置的时间超过当前时间，就设置为当前时间
							view.init(mNowYear, mNowMonth - 1, mNowDay, this);
						}

					}

					/**
					 * 今天之后 true 今天之前 false
					 *
					 * @param tempView
					 * @return
					 */
					private boolean isDateAfter(DatePicker tempView) {
						// Compares year first, then the 0-based month against mNowMonth - 1, then
						// the day, so only a strictly later day counts and today itself is
						// allowed.
						return tempView.getYear() > mNowYear ||
								tempView.getYear() == mNowYear && tempView.getMonth() > mNowMonth - 1 ||
								tempView.getYear() == mNowYear && tempView.getMonth() == mNowMonth - 1 && tempView.getDayOfMonth() > mNowDay;
					}

					private boolean isDateBefore(DatePicker tempView) {
						return false;
					}

				});

	}

	/**
	 * 选择日期后的回调
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);

			// Called only when the user confirms, not on each change of the picker.
			updateDisplay();
		}

	};

	/**
	 * 显示修改后的时间
	 */
	private void updateDisplay() {
		// Uses the same yyyy-MM-dd pattern as the input, so the returned string can be passed back
		// into showBrithDataDialog.
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
		Date now = new Date();

		Date date = dateAndTime.getTime();
		String mTime = time.format(date);
		LogUtils.d("select:" + mTime);
		if (clickBackInterface != null) {
			clickBackInterface.callBackFunction(date, mTime);
		}
	}

	/**
	 * Depth-first search through nested view groups; returns the first DatePicker found, or null
	 * when group is null or holds none.
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	/**
	 * 初始化当前时间
	 *
	 * @param date
	 *            放入需要检测的时间
	 */
	private void initNowTime(Date date) {
		// Date.getYear counts from 1900 and getMonth is 0-based, so both are shifted to give the
		// full year and a 1-based month.
		mSetYear = date.getYear() + 1900;
		mSetMonth = date.getMonth() + 1;
		mSetDay = date.getDate();
	}

	public interface   ClickBackInterface{
		public void callBackFunction(Date date,String time);
	}
}
