/*
 * String helpers for comma lists, a "1" gender flag, number text and pieces of file paths; every
 * method is static and stands alone.
 */
package com.bridelin.parent.utils;

import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RuleUtil {

    /**
     * 将逗号分隔的字符串拆分为列表
     */
    public static List<String> getJsonList(String str) {
        List<String> mList = new ArrayList<String>();
        // split drops trailing empty parts, so "a,,b," gives a, an empty string and b; an empty
        // input gives one empty string, and null throws.
        String[] sourceStrArray = str.split(",");
        if (sourceStrArray.length != 0) {
            for (int i = 0; i < sourceStrArray.length; i++) {
                mList.add(sourceStrArray[i]);
            }
        }
        return mList;
    }

    /**
     * Joins with commas, the reverse of the other overload; when CommonUtil.listNotEmpty rejects
     * the list the result is "".
     */
    public static String getJsonList(List<String> list) {
        String strResult = "";
        if (CommonUtil.listNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (i==0){
                    strResult=list.get(i);
                }else{
                    strResult +=","+ list.get(i);
                }
            }
        }
        return strResult;
    }
    public static boolean getGender(String str) {

        // True only for exactly "1"; null and any other text give false.
        return "1".equals(str);
    }

    /**
     * 去掉末尾为零的小数
     */
    public static String getIntStr(String str) {
        if (CommonUtil.strNotEmpty(str)) {
            try {
                double num = Double.valueOf(str);
                // "3.00" becomes "3" and "2.50" becomes "2.5"; text that is not a number is
                // returned unchanged after the stack trace is printed.
                if (num % 1.0 == 0){
                    str = String.valueOf((long)num);
                }else{
                    str=String.valueOf(num);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();

            }
        }
        return str;
    }
    /**
     * 获取文件名
     */
    public static String getPathName(String strPath) {
        LogUtils.i("初始路径：",strPath);
        // With no "/", lastIndexOf gives -1 and the whole string is returned; "img/a.jpg" gives
        // "a.jpg".
        String strResult= strPath.substring(strPath.lastIndexOf("/") + 1, strPath.length());
        LogUtils.i("截取文件名：",strPath);
        return strResult;
    }
    /**
     * 获取文件类型
     */
    public static String getFileType(String strPath) {
        LogUtils.i("初始路径：",strPath);
        // The result keeps the dot: "img/a.jpg" gives ".jpg". The path must contain a dot, or
        // substring throws.
        String strResult= strPath.substring(strPath.lastIndexOf("."), strPath.length());
        LogUtils.i("截取文件名：",strPath);
        return strResult;
    }
    /**
     * 获取文件路径
     */
    public static String getFilePath(String strPath) {
        LogUtils.i("初始路径：",strPath);
        // Everything before the last dot: "img/a.jpg" gives "img/a". The path must contain a dot.
        String strResult= strPath.substring(0, strPath.lastIndexOf("."));
        LogUtils.i("截取文件名：",strPath);
        return strResult;
    }
}
