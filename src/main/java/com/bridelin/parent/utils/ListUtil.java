/*
 * Joins with commas and no spaces; a null or empty list gives "", and null elements appear as the
 * text null.
 */
package com.bridelin.parent.utils;

import java.util.List;

/**
 * 列表转逗号分隔的文本，如 [a, b] 得到 "a,b"。
 */
public class ListUtil {

    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
