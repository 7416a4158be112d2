package com.obviro.library.track

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.api.Config
import com.obviro.library.bean.TrackEvent
import com.obviro.library.net.RetrofitManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 埋点上报: posts track events to the track host in the background; a failed upload is dropped.
 */
object TrackUtil {

    /**
     * Wraps content in a TrackEvent of the given type (category guardian, platform Android).
     */
    fun trackEvent(content: Any, trackType: String) {
        trackData(Gson().toJson(TrackEvent(track_type = trackType, contents = listOf(content))))
    }

    fun trackData(json: String) {
        RetrofitManager.dataTrackService
            .trackData(Config.TRACK_KEY, json.toRequestBody("application/json".toMediaType()))
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {}

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
            })
    }
}
