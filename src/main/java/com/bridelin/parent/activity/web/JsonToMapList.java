/*
 * Parses JSON text into plain collections. Every method catches any exception, prints the stack
 * trace and returns an empty result instead of throwing.
 */
package com.bridelin.parent.activity.web;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON 文本转 Map / List。嵌套的对象和数组原样放入（JSONObject / JSONArray），
 * 它们的 toString() 仍是 JSON，可再交给 getMap / getList 解析。文本不是合法 JSON 时得到空的结果。
 */
public class JsonToMapList {

    /**
     * Values are whatever JSONObject.get returns, so a JSON null appears as JSONObject.NULL, not
     * Java null.
     */
    public static Map<String, Object> getMap(String jsonString) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Each element is turned into text and parsed again by getMap. An element that is not an
     * object yields an empty map in its slot, e.g. [1,{"a":2}] gives [{}, {a=2}].
     */
    public static List<Map<String, Object>> getList(String jsonString) {
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonString);
            for (int i = 0; i < array.length(); i++) {
                list.add(getMap(array.get(i).toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Elements become their text form: strings unchanged, numbers as digits, nested values as JSON
     * text, and null as "null".
     */
    public static String[] getArr(String jsonString) {
        try {
            JSONArray array = new JSONArray(jsonString);
            String[] result = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                result[i] = array.get(i).toString();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new String[0];
        }
    }
}
