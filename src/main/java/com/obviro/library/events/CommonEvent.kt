/*
 * CommonEvent carries an integer code in msg and an optional payload in data. The companion
 * defines the known codes. Receivers tell events apart only by comparing msg with these numbers,
 * so every code must be unique. In the list shown, no two constants share a value. Both fields are
 * mutable and nullable, so a handler can receive an event with no code or no payload. The payload
 * has whatever type the sender chose, and the receiver must cast it.
 */
package com.obviro.library.events

/**
 * msg defaults to null, so comparing it with a code is false unless the sender set it.
 */
class CommonEvent(var msg: Int? = null, var data: Any? = null) {
    companion object {

        @JvmField
        val FinishLoginActivityEvent = 80001

        @JvmField
        val SelectPictureEvent = 80002

        @JvmField
        val DeleteSelectPictureEvent = 80003

        @JvmField
        val RecordEvent = 80004

        /**
         * Values do not follow declaration order: 80016 comes right after 80004. Only uniqueness
         * matters, not position.
         */
        @JvmField
        val UploadSucess = 80016

        @JvmField
        val UploadProgress = 80017


        @JvmField
        val UploadId = 80018

        @JvmField
        val UploadAudioProgress = 80019

        @JvmField
        val UploadAudioId = 80020

        @JvmField
        val RefreshAlbumTabFeed = 80021

        @JvmField
        val BackAuthCodeActivity = 80022

        /**
         * The upper-case name is only a naming difference. It is used the same way as the other
         * codes.
         */
        @JvmField
        val CLOSE_CROP_VIDEO_PAGE = 80051


        @JvmField
        val UploadVideoId = 80052

        @JvmField
        val UploadVideoProgress = 80053


        /**
         * 80024 is declared after 80053. Values are not sorted, so check the whole list before
         * picking a new number.
         */
        @JvmField
        val SetMainViewPagerCurrentPosition = 80024

        @JvmField
        val RefreshTeacherItem = 80025

        @JvmField
        val RefreshHomeItemByPosition = 80026

        @JvmField
        val SelectRoleResult = 80027

        @JvmField
        val RefreshDetailData = 80028

        @JvmField
        val RefreshTaskDetailData = 80029


        @JvmField
        val RefreshHomeTaskItemByPosition = 80030

        @JvmField
        val DeleteTaskBoxFeedsItem = 80031

        @JvmField
        val DeleteTaskDetailFeedsItem = 80032

        @JvmField
        val RefreshTaskBoxItemByPosition = 80033

        @JvmField
        val FinishTaskActivity = 80034

        /**
         * 80035 is skipped. Gaps carry no meaning for receivers.
         */
        @JvmField
        val ReloadTaskDetailData = 80036

        @JvmField
        val SelectParentRole = 80037

        @JvmField
        val RefreshFamilyMemberList = 80038

        @JvmField
        val RefreshBoardList = 80039

        /**
         * 80013, 80011, 80010 and 80012 sit below values declared earlier. They are still distinct
         * from every other code.
         */
        @JvmField
        val DeleteFeedsItem = 80013

        @JvmField
        val OpenAudioLayoutEvent = 80011

        @JvmField
        val OpenHomeAudioLayoutEvent = 80040

        @JvmField
        val OpenActionBookEvent = 80010

        @JvmField
        val CloseAudioLayoutEvent = 80012

        @JvmField
        val CloseHomeAudioLayoutEvent = 80041

        @JvmField
        val RefreshClazzCircleTeacherFeedEvent = 80042

        @JvmField
        val FinishMainActivityEvent = 80044

        @JvmField
        val SetNewLoginedChildId = 80045

        @JvmField
        val LikeEvent = 80046

        @JvmField
        val CommentEvent = 80047

        @JvmField
        val TabReselectEvent = 80048

        @JvmField
        val TabDoubleReselectEvent = 80049

        @JvmField
        val RefreshImageRotation = 80063

        @JvmField
        val RefreshImageCheckStatus = 80064

        @JvmField
        val EvaCommentRefresh = 80060

        @JvmField
        val ModifyContentBackToWeb = 80065

        /**
         * Receivers may not assume any payload in data for a code. Whatever data holds is fixed
         * only by the sender.
         */
        @JvmField
        val AppToBackGround = 80066

        @JvmField
        val RefreshClazzFeeds = 80067

        @JvmField
        val DeleteClazzFeeds = 80068

        @JvmField
        val RefreshTeacherActivityData = 80069

        @JvmField
        val DisplayTeacherActivitiesGuide = 80070

        @JvmField
        val DisplayRemoveFeedsTipsDialog = 80071

        @JvmField
        val ClearTabQQSUnreadMsgCount = 80072

        @JvmField
        val DisplayGuideSwitchBabyCheckMsg = 80073

        @JvmField
        val RefreshNimLoginStatus = 80074


        @JvmField
        val RefreshAccompany = 80080

        @JvmField
        val RefreshBookCompanionByPosition = 80081

        @JvmField
        val RefreshAccessCards = 80082

        @JvmField
        val RefreshGuardianInfo = 80083

        /**
         * 80085 is declared before 80084. Reordering these declarations changes nothing, because
         * only the values are compared.
         */
        @JvmField
        val JumpNewAccompanyCardDetail = 80085

        @JvmField
        val ShareToWeChatSuccess = 80084

        @JvmField
        val RefreshHomeUnreadMsgCount = 80086

        @JvmField
        val ShowHomeEntranceUnread = 80090

        @JvmField
        val ShowHabitCount = 80091

        @JvmField
        val ChangeToAlbumTab = 80099

        @JvmField
        val ChangeAlbumTabIcon = 80097

        @JvmField
        val AlbumListBackToTop = 80098

        @JvmField
        val RefreshMailboxUnreadCount = 80096

        @JvmField
        val RefreshEducationList = 80088

        @JvmField
        val ShareToWeChatFail = 80089

        @JvmField
        val RefreshMyHabitClockList = 80094

        @JvmField
        val ChangeHomeTabIcon = 80102

        @JvmField
        val ChangeToHomeTab = 80100

        @JvmField
        val HomeListBackToTop = 80101


        /**
         * 80105 is unused, between 80104 and 80106.
         */
        @JvmField
        val UnbindChildSuccess = 80109


        @JvmField
        val OpenConversation = 80110

        @JvmField
        val ShowAiSetDialog = 80111


        @JvmField
        val SelectFaceRoleResult = 80112

        @JvmField
        val BindAccessFace = 80113

        @JvmField
        val TeacherFeedInteractionsUpdated = 80114

        @JvmField
        val TeacherFeedRead = 80115


        @JvmField
        val UpdateWorkShowSuccess = 80103


        @JvmField
        val UploadFail = 80104


        @JvmField
        val RedeemCodeSuccess = 80106


        @JvmField
        val RefreshAiOpen = 80107


        /**
         * The highest value here is 80115, so any unused number, such as 80116, can serve as a new
         * code.
         */
        @JvmField
        val PermissionsDenied = 80108
    }
}
