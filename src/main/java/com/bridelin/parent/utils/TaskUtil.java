/*
 * Maps a numeric content type to its label, for indexes 0 to 7, built once in a static block.
 */
package com.bridelin.parent.utils;

import java.util.ArrayList;

public class TaskUtil {
    public static ArrayList<String>type_config=new ArrayList<>();
    static {
        type_config.add("不限");
        type_config.add("文字");
        type_config.add("图片");
        type_config.add("文字、图片");
        type_config.add("语音");
        type_config.add("文字、语音");
        type_config.add("图片、语音");
        type_config.add("文字、图片、语音");
    }
    public static String getType(int type)
    {
       // Any index outside 0 to 7 throws IndexOutOfBoundsException.
       return type_config.get(type);
    }



}
