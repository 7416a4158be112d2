package com.obviro.library.bean

// 退出类型
enum class ExitType(val type: String) {
    /**
     * Shares its type string with EnterType.PageBack, as several page constants below do.
     */
    PageBack("pageBack"),//返回箭头
    Back("back"),// 返回按钮
    GrowthBookPreview("growthBookPreview"),//点击成长绘本预览
    GrowthBookBuy("growthBookBuy"),//点击成长绘本购买
    /**
     * Kept apart from Background: "appToBackground" versus "background". Only the latter matches
     * EnterType.Background.
     */
    AppToBackground("appToBackground"),// 应用在后台
    Background("background"), // 退到后台
    JumpWeb("jumpWeb"), // 跳转外部网页
    MiniProgram("miniProgram"), // 小程序
    ContactCustomerService("contactCustomerService"),// 联系客服
    /**
     * Sent as "qiqiTalk", not the constant name. Keep the string when renaming.
     */
    PlatformNotification("qiqiTalk"), // 平台通知
    ChatPage("chatPage"),// 平台通知内部聊天功能
    StartChat("startChat"),// 平台通知内部聊天
    MakeCall("makeCall"),
    GrowthPlan("growthPlan"), // 成长计划页
    ClassSpace("classSpace"),// 班级空间页面
    TeacherActivityList("teacherActivityList"),// 老师活动列表
    TeacherActivityDetail("teacherActivityDetail"),// 老师活动详情
    GuardianCollectionActivityDetail("guardianCollectionActivityDetail"),// 家长回收活动详情
    TeacherCollectionActivityDetail("teacherCollectionActivityDetail"),// 老师回收活动详情
    GuardianActivityDetail("guardianActivityDetail"),// 家长活动详情
    GuardianTaskList("guardianTaskList"),// 家长任务列表
    GuardianTaskDetail("guardianTaskDetail"),// 家长任务详情
    AnnouncementList("announcementList"),// 班级公告列表
    AnnouncementDetail("announcementDetail"),// 班级公告详情
    ShareList("shareList"),// 分享列表
    ShareDetail("shareDetail"),// 分享详情
    Evaluation("evaluation"),// 评语界面
    /**
     * Note the capital R in "unReadDetail". Matching by string is case-sensitive.
     */
    UnreadDetail("unReadDetail"),// 未读详情
    MessageList("messageList"),// 消息列表页
    PersonalProfile("personalProfile"),// 个人设置页
    GrowthPlanDetail("growthPlanDetail"),// 成长计划详情页
    Banner("banner"),// 轮播
    BannerHome("bannerHome"),// 首页轮播
    BannerBrowse("bannerBrowse"),// 浏览轮播
    HomeAlbumLeftBanner("homeAlbumLeftBanner"), //绘本专区左轮播
    HomeAlbumRightBanner("homeAlbumRightBanner"), //绘本专区右轮播
    HomeOnlineEducationAd("homeOnlineEducationAd"), //绘本专区右上角网课广告
    AlbumIntro("albumIntro"), // 绘本介绍页
    /**
     * Sent as "chooseVersion".
     */
    AlbumBuyChooseVersion("chooseVersion"),// 绘本规格选择
    Record("record"),// 跟读音频
    AccompanyList("accompanyList"),// 陪伴列表页
    CompanionDetail("companionDetail"),// 陪伴列表导航至成长详情页
    BacklogList("backlogList"),// 待办列表页
    PhysicalExamination("physicalExamination"),// 体检管理
    Attendance("attendance"),// 考勤管理
    GrowthBook("growthBook"),// 成长绘本
    Other("other"),// 其他
    Youzan("youzan"),// 有赞商城
    Default("default"),// default
    FeedDetail("feedDetail"),// 跳转到直播详情界面
    View("view");// 退出点击直播
}
