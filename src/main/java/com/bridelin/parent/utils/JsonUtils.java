/*
 * Parses JSON into cls with a new Gson on each call; any parse error is printed and yields null.
 */
package com.bridelin.parent.utils;

import com.google.gson.Gson;

/**
 * JSON 文本转对象；解析失败时为 null。
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
