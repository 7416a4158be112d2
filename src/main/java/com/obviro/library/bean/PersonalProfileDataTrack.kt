/*
 * Describes one tracking event: a track type and category wrapping a list of Contents entries,
 * each recording a guardian and student and how and when they entered and exited. The platform is
 * nullable but defaults to "Android" when omitted.
 */
package com.obviro.library.bean

data class PersonalProfileDataTrack(

        /**
         * 埋点类型.
         */
        var track_type : String,

        /**
         * 埋点类别.
         */
        var category : String,

        /**
         * 行为列表.
         */
        var contents : List<Contents>,

        /**
         * 平台.
         */
        var platform : String? = "Android"
) {
    /**
     * Every field is a non-null String, so entry and exit times are held as text, not numbers.
     */
    data class Contents(
            /**
             * 家长id.
             */
            var guardianId : String,

            /**
             * 学生id.
             */
            var studentId : String,

            /**
             * 进入方式.
             */
            var enterType : String,

            /**
             * 进入时间.
             */
            var enterTime : String,

            /**
             * 退出方式.
             */
            var exitType : String,

            /**
             * 退出时间.
             */
            var exitTime : String
    )
}
