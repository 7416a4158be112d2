/*
 * String helpers: an emptiness test that also treats the text "null" as empty, HTML escaping of
 * user text, literal replacement, array concatenation and a line count measured with StaticLayout.
 */
package com.bridelin.parent.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Arrays;

/**
 * 字符串工具。
 */
public class StringUtils {

    /**
     * null、"" 和 "null" 都算空。
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /**
     * 把用户输入的文字转成可放进 Html.fromHtml 的文本：转义 &lt; &gt; &amp;，换行变成 &lt;br&gt;。
     */
    public static String toHtml(String str) {
        if (str == null) {
            return "";
        }
        // & goes first, so the entities made by later steps are not escaped twice; \r\n goes
        // before \n, so a Windows line end gives one <br>, not two.
        return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /**
     * 把 str 中所有的 from 原样替换成 to（不按正则）。
     */
    public static String tranStrHtml(String str, String from, String to) {
        return str == null ? null : str.replace(from, to);
    }

    public static <T> T[] concat(T[] first, T[] second) {
        // The result keeps first's runtime component type; e.g. lengths 2 and 3 give 5, with
        // second copied from index 2.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * 文字以 textSize（像素）排在 width 像素宽的区域里占几行。
     */
    public static int getLines(String text, int textSize, int width) {
        if (text == null || width <= 0) {
            return 0;
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        // Spacing multiplier 1, extra 0, no font padding, default typeface: a view with another
        // font or spacing may wrap differently.
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        return layout.getLineCount();
    }
}
