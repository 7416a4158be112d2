package com.obviro.library.bean

// 进入类型
enum class EnterType(val type:String) {
    BookGuide("bookGuide"),//绘本导读页
    Activities("activities"),//活动专区
    BookTab("bookTab"),//绘本专区
    Push("push"),//推送
    Splash("splash"),//开屏
    Notice("notice"),//通知列表
    EvaluationRemark("evaluationRemark"),//评语列表
    EvaluationReport("evaluationReport"),//成长报告
    GrowthPlan("growthPlan"),//成长计划列表
    GrowthPlanExtroLink("growthPlanExtroLink"),//成长计划外链
    Privacy("privacy"),//隐私条款
    Beian("beian"),//APP备案信息
    /**
     * Type string is "growth", not the constant name. Values sent use type.
     */
    GrowthBanner("growth"),//成长计划轮播图
    GrowthPlanDetail("growthPlanDetail"),//成长计划详情
    HomeCenterBanner("homeCenter"),//首页-中部-轮播图
    SharePage("sharePage"),//分享页
    PageBack("pageBack"),//返回箭头
    BookShelf("bookShelf"),//书架
    BookShelfBuyButton("bookShelfBuyButton"),// 书架-购买按钮
    BookPreviewTopBuyButton("bookPreviewTopBuyButton"),//绘本预览-顶部-购买按钮
    BookPreviewEndPageBuyButton("bookPreviewEndPageBuyButton"),//绘本预览-尾页-购买按钮
    AlbumIntro("albumIntro"),// 绘本介绍页
    GrowthBook("growthBook"),// 成长绘本页
    OrderList("orderList"),// 订单列表页
    HelpCenter("helpCenter"),// 帮助中心页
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
    ChatPage("chatPage"),// 班级群聊功能
    StartChat("startChat"),// 启动聊天
    PersonalProfile("personalProfile"),// 个人设置页
    ImMessageList("imMessageList"),// 消息列表页
    AccompanyList("accompanyList"),// 陪伴列表页
    VideoGuide("videoGuide"),// 视频导学
    AccompanyFeed("accompanyFeed"),
    AccompanyComplete("accompanyComplete"),// 陪伴完成页和陪伴回顾页
    CompanionDetail("companionDetail"),// 陪伴列表导航至成长详情页
    PopupWindow("popupWindow"),// 弹窗
    InternalRoute("internalRoute"),// 内部路由
    HomePage("homePage"), //首页活动专区
    Background("background"), // 退到后台
    AlbumBundlePath("albumBundlePath"),  //绘本专区除B2电子书单元页和目录页外的内容
    HomeCorner("homeCorner"),  //首页-角落
    H5("h5"),// H5页面
    PopupSystem("popupSystem"), //系统弹窗
    MineBanner("mineBanner"),//我的页面Banner
    /**
     * Shares "default" with Default. A lookup by type string cannot tell them apart, and a
     * first-match search over entries returns this constant, since it is declared earlier.
     */
    AlbumElectronicDefalut("default"),//默认
    /**
     * Same type string as HomeCenterBanner. Only the constant distinguishes the two.
     */
    AlbumElectronicHomeCenterBanner("homeCenter"),// 点读页，首页-中部-轮播图
    /**
     * Same type string as Splash.
     */
    AlbumElectronicSplash("splash"),// splash
    VideoPage("videoPage"),// 视频直播界面
    HomeAlbumLeftBanner("homeAlbumLeftBanner"),
    HomeAlbumRightBanner("homeAlbumRightBanner"),
    /**
     * Sent as "educationalAds", unlike ExitType.HomeOnlineEducationAd ("homeOnlineEducationAd").
     * The two enums do not match by string here.
     */
    HomeOnlineEducationAd("educationalAds"),
    OpenInstall("openInstall"),
    Youzan("youzan"),// 有赞有货
    DevelopH5("developH5"), //op-h5开发版进入APP
    AlbumTab("albumTab"),//绘本TAB
    Bubble("bubble"),//气泡进入
    Default("default")// 默认
}
