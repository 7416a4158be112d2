/*
 * Declares one POST that sends a prebuilt tracking body with its key in the X-Client-Track-Key
 * header.
 */
package com.obviro.library.api

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TrackApiStore {
    /**
     * Returns a plain Call, which the caller runs.
     */
    @POST("event")
    fun trackData(@Header("X-Client-Track-Key") key: String,
                @Body data: RequestBody): Call<JsonObject>
}
