/*
 * Parses a JSON array with Gson into a mutable ArrayList of the element type, and returns an empty
 * list when Gson yields null.
 */
package com.bridelin.parent.growbaby;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * JSON 数组转对象列表，如 JsonToPubs(json, SubjectModel[].class)。
 */
public class JSONUtils {

    public static <T> List<T> JsonToPubs(String json, Class<T[]> cls) {
        T[] array = new Gson().fromJson(json, cls);
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }
}
