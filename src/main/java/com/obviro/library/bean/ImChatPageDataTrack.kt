/*
 * Holds one chat page tracking record: a type, a category and a list of Contents entries, with a
 * nullable platform that defaults to Android.
 */
package com.obviro.library.bean

data class ImChatPageDataTrack(
    var track_type: String,
    var category: String,
    var contents: List<ImChatPageDataTrack.Contents>,
    var platform: String? = "Android"

) {

    /**
     * Describes one visit between a sender and a receiver. Every field is var, and the three list
     * fields are mutable ArrayLists, so entries can be added after construction.
     */
    data class Contents(
        var senderId: String, //发送者ID
        var senderRole: String, //用户角色
        var senderRecordId: String, //发送者设备id
        var receiverId: String, //接收者id
        var receiverRole: String,
        var receiverRecordId: String, //接收者设备ID
        var enterTime: String, //进入界面时间
        var enterType: String,
        var exitTime: String, //退出界面时间
        var exitType: String,
        var sendMessageTimes: ArrayList<String>, //发送者发送消息的时间
        var guardianSendTimes: Int, //监护人发送的消息条数
        var messageTypes: ArrayList<String>, //消息类型
        var unreadToReadIntervals: ArrayList<Long>, //消息未读变为已读的间隔
    )
}
