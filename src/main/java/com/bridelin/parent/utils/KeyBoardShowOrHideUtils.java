/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager.
 */
package com.bridelin.parent.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘管理
 * <p>
 */
public class KeyBoardShowOrHideUtils {

    public static void showKeyBoard(View v, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is explicitly hidden. Any exception here
            // is ignored.
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        } catch (Exception ignored) {
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param v
     * @param context
     */
    public static void hideInputMethod(View v, Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by the view's window token with no flags. Unlike showKeyBoard, exceptions here
        // reach the caller.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
