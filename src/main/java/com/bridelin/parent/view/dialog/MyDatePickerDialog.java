/*
 * A DatePickerDialog that only passes its listener and starting date through to the standard
 * constructor.
 */
package com.bridelin.parent.view.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 选日期的对话框（生日等）。
 */
public class MyDatePickerDialog extends DatePickerDialog {

    public MyDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }
}
