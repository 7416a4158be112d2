/*
 * Every field has a default, so a Splash can be built with no arguments.
 */
package com.obviro.library.bean

data class Splash(
    var id:String="",
    var isShow:Boolean=false,
    var allowedDownload:Boolean=false,
    var url:String="",
    var href:String=""
)
