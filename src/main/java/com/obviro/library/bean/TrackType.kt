/*
 * Enumerates tracking types, pairing each Kotlin constant with a lowerCamelCase string in type.
 * Every string but one equals the constant name with its first letter lowered.
 */
package com.obviro.library.bean

enum class TrackType(val type: String) {
    AppActive(type = "appActive"),
    WebTrack(type = "webTrack"), // 点击埋点上报
    AlbumList(type = "albumList"), // 相册列表
    AlbumPurchase(type = "albumPurchase"), // 购买相册
    YouzanEntry(type = "youzanEntry"), // 进入有赞商城
    ImMessageList(type = "imMessageList"), //消息列表
    PersonalProfile(type = "personalProfile"),  //个人中心
    GuardianClassHome(type = "guardianClassHome"),  // 班级首页
    GuardianHomepage(type = "guardianHomepage"),  // 家长课程首页
    ImChatPage(type = "imChatPage"),  // 聊天详情页面
    AlbumShareAction(type = "albumShareAction"),  // 分享照片
    Banners(type = "banners"),  // 首页banner
    GuardianLotterySharePopup(type = "guardianLotterySharePopup"),  //抽奖的分享弹窗
    AlbumTab(type = "albumTab"),  //相册列表的菜单栏埋点信息上报
    PopupWindow(type = "popupWindow"),  //小伙伴详情的帮TA加油弹窗
    CompanionDetail(type = "companionDetail"),  //进入小朋友详情
    CompanionList(type = "companionList"),  //进入小伙伴列表
    /**
     * This is the one exception: the name HomepageIconLogs maps to "homepageIcon", so a lookup by
     * constant name and a lookup by string will not agree here.
     */
    HomepageIconLogs(type = "homepageIcon"),  //课程icon
    ElectronicAlbum(type = "electronicAlbum"),  //电子相册
    ActivitiesKeywordsPv(type = "activitiesKeywordsPv"),  //底部推荐词
    ActivitiesKeywordsClick(type = "activitiesKeywordsClick"),  //底部推荐词-点击
    LaunchScreen(type = "launchScreen"),  //启动屏广告
    VideoPage(type = "videoPage"),  //视频介绍页-购买课程
    EducationalAdClick(type = "educationalAdClick"),  //弹窗-点击
    CompanionshipViewbuttonClick(type = "companionshipViewbuttonClick"),  //伙伴池
    BubbleContentPublish(type = "bubbleContentPublish"),  //弹幕发布
    RiskDownload(type = "riskDownload"),  //下载风险弹窗
    /**
     * Default maps to "default"; the semicolon closes the constant list, so new constants go above
     * it.
     */
    Default(type = "default");
}
