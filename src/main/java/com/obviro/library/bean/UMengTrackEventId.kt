/*
 * Event ids for UMeng analytics; each constant holds a snake_case id beginning with g_app_.
 */
package com.obviro.library.bean

enum class UMengTrackEventId(val type: String) {
    DisplayInviteDialog("g_app_display_invite_dialog"), //进入分享页
    ClickInviteDialogOpenButton("g_app_click_invite_dialog_open_button"),
    ClickAgreeShare("g_app_click_agree_share"),  //点击同意并分享
    SendBarrage("g_app_send_barrage"),  //点击发送弹幕
    ShareToClassCircle("g_app_click_share_to_class_circle"),  //点击分享至班群
    /**
     * The id ends in cover_null, unlike the constant's EmptyCover wording.
     */
    UploadEmptyCover("g_app_upload_cover_null"),  //点击上传空封面
}
