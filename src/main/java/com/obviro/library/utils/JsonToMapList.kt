/*
 * Parses JSON text into HashMaps of top-level keys, or a list of such maps from a JSON array;
 * nested objects and arrays stay as org.json values.
 */
package com.obviro.library.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

object JsonToMapList {
    fun getMap(jsonString: String): HashMap<String, Any>? {
        try {
            val jsonObject = JSONObject(jsonString)
            val keyIter = jsonObject.keys()
            val map = HashMap<String, Any>()
            var key: String
            var value: Any
            while (keyIter.hasNext()) {
                key = keyIter.next()
                value = jsonObject.get(key)
                map[key] = value
            }
            return map
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Invalid JSON text is logged and yields null.
        return null
    }

    fun getList(jsonString: String): List<HashMap<String, Any>>? {
        // Stays null if the array text itself fails to parse.
        var list: MutableList<HashMap<String, Any>>? = null
        try {
            val jsonArray = JSONArray(jsonString)
            list = ArrayList()
            for (i in 0 until jsonArray.length()) {
                // A non-object element throws, which ends the loop and returns only the maps built
                // so far.
                val jsonObject = jsonArray.getJSONObject(i)
                val jsonString = jsonObject.toString()
                val hashMap = getMap(jsonString)
                hashMap?.let { list.add(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }
}
