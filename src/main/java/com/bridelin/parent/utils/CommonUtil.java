/*
 * Static helpers for null and emptiness checks, a URL pattern test, and short or long toasts shown
 * through the application context held in context.
 */
package com.bridelin.parent.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.bridelin.parent.app.AppApplication;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具集合
 * <p>
 */
@SuppressWarnings("ALL")
public class CommonUtil {
    public static Application APP;
    /**
     * Set from AppApplication.getInstance() when this class is first loaded. toMsg and toMsgLong
     * use it, so they need no Activity.
     */
    public static Context context = AppApplication.getInstance();

    /**
     * 判断String是否为null
     *
     * @param txt
     * @return
     */
    public static boolean strNotEmpty(String txt) {
        // Also treats the literal text "null" as empty: "null" → false, "" → false, "0" → true.
        return txt != null && !txt.equals("null") && !txt.equals("");
    }

    /**
     * 判断数组是否为null
     *
     * @param str
     * @return
     */
    public static boolean strArrayNotEmpty(String[] str) {
        // Only null or zero length count as empty, so an array whose elements are all null still
        // returns true.
        return str != null && str.length != 0;
    }

    /**
     * 判断list是否为null
     *
     * @param list
     * @return
     */
    public static boolean listNotEmpty(List list) {
        // Same rule for lists: a list holding only null entries still returns true.
        return list != null && list.size() != 0;
    }

    /**
     * 判断bmp是否为null
     *
     * @param bitmap
     * @return
     */
    public static boolean bmpNotEmpty(Bitmap bitmap) {
        return bitmap != null;
    }

    /**
     * 判断view是否为null
     *
     * @param view
     * @return
     */
    public static boolean viewNotEmpty(View view) {
        return view != null;
    }

    /**
     * 判断obj是否为null
     *
     * @param object
     * @return
     */
    public static boolean objNotEmpty(Object object) {
        return object != null;
    }

    /**
     * 判断是否是网址
     *
     * @param url
     * @return
     */
    public static boolean isWeb(String url) {
        boolean tag = true;
        try {
            final Pattern pattern = Pattern.compile("(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?");
            final Matcher mat = pattern.matcher(url);
            if (mat.find())
                tag = true;
            else
                tag = false;
            return tag;
        } catch (Exception e) {
            // Any exception, for example a null url making matcher() throw, gives false.
            return false;
        }
    }

    /**
     * 输出短提示
     *
     * @param msg
     */
    public static void toMsg(String msg) {
        try {
            // Failures while creating or showing the toast are printed and never reach the caller.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 输出长提示
     *
     * @param msg
     */
    public static void toMsgLong(String msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
