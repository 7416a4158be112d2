/*
 * Persists a class feed list as Gson JSON in Hawk, one entry per query. Reads return an empty list
 * when the entry is missing, blank or fails to parse.
 */
package com.obviro.parent.ui.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obviro.parent.bean.HomeFeedItem
import com.orhanobut.hawk.Hawk

object HomeFeedCache {
    fun save(query: HomeFeedQuery, items: List<HomeFeedItem>) {
        Hawk.put(key(query), Gson().toJson(items))
    }

    fun read(query: HomeFeedQuery): List<HomeFeedItem> {
        return try {
            val json = Hawk.get<String>(key(query)).orEmpty()
            if (json.isBlank()) {
                emptyList()
            } else {
                // The anonymous TypeToken keeps the List<HomeFeedItem> element type, which plain
                // class literals lose to erasure.
                Gson().fromJson<List<HomeFeedItem>>(json, object : TypeToken<List<HomeFeedItem>>() {}.type).orEmpty()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun key(query: HomeFeedQuery): String {
        val context = query.context
        // The key joins user, kindergarten, student and class ids. Each combination gets its own
        // entry, and saving again overwrites it.
        return "class_feeds_rest_v1_${context.userId}_${context.kindergartenId}_${context.studentId}_${query.clazzId}"
    }
}
