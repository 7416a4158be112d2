/*
 * A login tracking record holding type, category and entries with user, device and version
 * details; platform defaults to "Android".
 */
package com.obviro.library.bean

data class LoginDataTrack(
    var track_type : String,
    var category : String,
    var contents : List<Contents>,
    var platform : String? = "Android"
) {
    /**
     * Only ip, port and androidId may be null.
     */
    data class Contents(
        var userId : String,
        var openDate : String,
        var childId : String,
        var appVersion : String,
        var osVersion : String,
        var device : String,
        var isPushOpened : Boolean,
        var ip : String?,
        var port : String?,
        var androidId : String?
    )
}
