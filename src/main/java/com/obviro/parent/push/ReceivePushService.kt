/*
 * Receives Getui push callbacks, parses each payload into a PushMessage, and decides by its type
 * whether to post a system notification, raise the badge, post an RxBus event or record an offline
 * IM message. onReceiveClientId keeps the client id and registers it with the server.
 * Notifications from sendPush open MainActivity with the PushMessage attached, and the companion's
 * prepareIntent maps that message's type to the screen it should lead to. Badge count, client id,
 * user, student and term ids are all read through Preference delegates keyed by string.
 */
package com.obviro.parent.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.obviro.library.api.Config
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.bean.EnterType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.badge.BadgeManager
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.manager.PlatformNotificationManager
import com.obviro.parent.ui.accompany.AccompanyDetailActivity
import com.obviro.parent.ui.book.buy.YouZanActivity
import com.obviro.parent.ui.chat.mailbox.detail.MailReplyActivity
import com.obviro.parent.ui.clazz.education.CoEducationActivity
import com.obviro.parent.ui.clazz.education.task.TaskActivity
import com.obviro.parent.ui.clazz.notification.detail.NotificationDetailActivity
import com.obviro.parent.ui.clazz.plan.GrowthPlansActivity
import com.obviro.parent.ui.clazz.teacher.TeacherActivity
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.ui.detail.physicalexamination.PhysicalExaminationActivity
import com.obviro.parent.ui.detail.teacher.TeacherDetailActivity
import com.obviro.parent.ui.detail.teacher.habitclock.TeacherHabitActivity
import com.obviro.parent.ui.evaluation.EvaluationDetailActivity
import com.obviro.parent.ui.evaluation.remark.CommentDetailActivity
import com.obviro.parent.ui.invite.FamilyMemberActivity
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.LogUtils

/**
--+-- 说明 ------------------------------------
  接收个推push消息，做相关操作
----------------------------------------------
 */
class ReceivePushService: GTIntentService(){

  /**
   * Read only to compute the next badge value in onReceiveMessageData; this class never assigns
   * it.
   */
  private var mBadgeNumber by Preference("badgeNumber", 0)
  /**
   * Holds the latest client id given by the SDK; set in onReceiveClientId before the server
   * registration call.
   */
  private var mCid by Preference("getui_cid", "")
  /**
   * Types in this list get a system notification and a badge increment; types outside it, such as
   * TERTIARY_UNREAD or REDEEM_CODE_SUCCESS, only reach the when block below.
   */
  private val forPushTypes = arrayListOf(
      TYPE_TEACHER_ACTIVITY, // 老师分享
      TYPE_GUARDIAN_ACTIVITY, // 家庭共育
      TYPE_TEACHER_TASK, // 老师发布任务
      TYPE_GUARDIAN_TASK, // 家长完成任务
      TYPE_NOTICE, // 通知
      TYPE_SHARE, // 机构等分享
      TYPE_GROWTH_PLAN, // 个性化发展规划
      TYPE_INVITATION, // 新成员邀请
      TYPE_NOTIFICATION, // 新的站内信
      TYPE_ANNOUNCEMENT, // 公告
      TYPE_PUSH, // 新的推送
      TYPE_TEACHER_EVALUATION, // 老师的评价
      TYPE_EVALUATION_REMARK, // 老师评价回复
      TYPE_IM_OFFLINE_PUSH,
      TYPE_ALBUM_PREVIEW,
      TYPE_ATTENDANCE,
      TYPE_ACCOMPANY,
      TYPE_COMPANION_FEED,
      TYPE_HABIT_CLOCK,
      TYPE_GUARDIAN_HABIT_CLOCK,
      TYPE_STUDENT_EXAMINATION,
      TYPE_UNCOLLECTED_TEACHER_ACTIVITY,
      TYPE_MAIL_DETAIL,
      TYPE_ORDER_LIST, // 已购图书
      TYPE_OBSERVATION_EVALUATION, // 观察点评价
      TYPE_CO_EDUCATION_UNFINISHED_LIST, // 共育中心的待完成任务和观察点
      TYPE_MEIQIA
  )

  override fun onReceiveServicePid(p0: Context?, p1: Int) { }

  /**
   * A null cid skips both storing and registering and is only logged; a non-null cid is saved and
   * sent to registerPush, with the result logged on success and the stack trace printed on error.
   */
  override fun onReceiveClientId(ctx: Context?, cid: String?) {
    if( cid != null ){
      mCid = cid
      // ioToMain runs the request off the main thread and delivers the result back on it.
      val observable = RetrofitManager.getPushService().registerPush(cid)
          .compose(SchedulerUtils.ioToMain())
      observable.subscribe({ r -> LogUtils.d(r.toString())},
          { obj: Throwable -> obj.printStackTrace() })
    }
    LogUtils.d( "onReceiveClientId -> " + cid)
  }

  /**
   * The payload bytes are decoded twice, once for the log and once for parsing.
   */
  override fun onReceiveMessageData(ctx: Context?, p1: GTTransmitMessage?) {
    p1?.payload?.let { String(it) }?.let {
      LogUtils.d("messageData:$it") }
    val data = p1?.payload?.let { String(it) }
    if( data != null ) {
      var pushMsg: PushMessage? = null
      // Malformed JSON leaves pushMsg null, so the message is dropped without a notification or
      // any event.
      try {
        pushMsg = Gson().fromJson<PushMessage>(data, PushMessage::class.java)
      } catch (e: Exception) {
        e.printStackTrace()
      }
      if (pushMsg != null) {
        // Notification and badge come first, then the type-specific handling, so NOTIFICATION and
        // IM_OFFLINE_PUSH, which are in both places, get a notification and their extra step.
        if( forPushTypes.contains(pushMsg.type) ){
          sendPush(pushMsg)
          // Passes the stored count plus one, e.g. 3 becomes 4.
          BadgeManager.setBadgeNumber(mBadgeNumber + 1)
        }
        // Types not listed here fall through without further action.
        when( pushMsg.type ){
          TYPE_TERTIARY_UNREAD->RxBus.get().post(CommonEvent(CommonEvent.ShowHomeEntranceUnread))
          TYPE_NOTIFICATION->PlatformNotificationManager.refreshUnreadMessage()
          TYPE_REDEEM_CODE_SUCCESS->
            RxBus.get().post(CommonEvent(CommonEvent.RedeemCodeSuccess, pushMsg.id))
          TYPE_IM_OFFLINE_PUSH->showOfflineMsg(pushMsg)
        }
      }
    }
  }

  override fun onReceiveOnlineState(p0: Context?, online: Boolean) {
  }

  /**
   * Left empty, so SDK-side notification arrivals and clicks trigger nothing in this class.
   */
  override fun onNotificationMessageArrived(p0: Context?, p1: GTNotificationMessage?) {
  }

  override fun onNotificationMessageClicked(p0: Context?, p1: GTNotificationMessage?) { }

  override fun onReceiveCommandResult(p0: Context?, p1: GTCmdMessage?) { }

  /**
   * Type strings matched against PushMessage.type by the receive path and by prepareIntent.
   */
  companion object {
    const val TYPE_TEACHER_ACTIVITY = "TEACHER_ACTIVITY"
    const val TYPE_GUARDIAN_ACTIVITY = "GUARDIAN_ACTIVITY"
    const val TYPE_TEACHER_TASK = "TEACHER_TASK"
    const val TYPE_GUARDIAN_TASK = "GUARDIAN_TASK"
    const val TYPE_NOTICE = "NOTICE"
    const val TYPE_GROWTH_PLAN = "GROWTH_PLAN"
    const val TYPE_INVITATION = "INVITATION"
    const val TYPE_NOTIFICATION = "NOTIFICATION"
    const val TYPE_ANNOUNCEMENT = "ANNOUNCEMENT"
    const val TYPE_SHARE = "SHARE"
    const val TYPE_PUSH = "PUSH"
    const val TYPE_TERTIARY_UNREAD = "TERTIARY_UNREAD"
    const val TYPE_EVALUATION_REMARK = "EVALUATION_REMARK"
    const val TYPE_TEACHER_EVALUATION = "TEACHER_EVALUATION"
    const val TYPE_IM_OFFLINE_PUSH = "IM_OFFLINE_PUSH"
    const val TYPE_ALBUM_PREVIEW = "ALBUM_PREVIEW"
    const val TYPE_ATTENDANCE = "ATTENDANCE"
    const val TYPE_ACCOMPANY = "ACCOMPANY"
    const val TYPE_COMPANION_FEED = "COMPANION_FEED"
    const val TYPE_HABIT_CLOCK = "HABIT_CLOCK"
    const val TYPE_GUARDIAN_HABIT_CLOCK = "GUARDIAN_HABIT_CLOCK"
    const val TYPE_STUDENT_EXAMINATION = "STUDENT_EXAMINATION"
    const val TYPE_UNCOLLECTED_TEACHER_ACTIVITY = "UNCOLLECTED_TEACHER_ACTIVITY"
    const val TYPE_MAIL_DETAIL = "MAIL_DETAIL"
    const val TYPE_ORDER_LIST = "ORDER_LIST"
    const val TYPE_OBSERVATION_EVALUATION = "OBSERVATION_EVALUATION"
    const val TYPE_CO_EDUCATION_UNFINISHED_LIST = "CO_EDUCATION_UNFINISHED_LIST"
    const val TYPE_REDEEM_CODE_SUCCESS = "REDEEM_CODE_SUCCESS"
    const val TYPE_MEIQIA = "MEIQIA"
    /**
     * Used both as the channel id and as its user-visible name.
     */
    const val CHANNEL_DEFAULT = "default"

    /** 处理点击推送跳转的页面 */
    fun prepareIntent(message: PushMessage, context: Context): Intent? {
      // Returns null for a type with no branch, for example PUSH or TERTIARY_UNREAD, and for a
      // NOTIFICATION without a URL. The return keywords inside some branches give the same value
      // the when expression would.
      return when( message.type ){
        TYPE_TEACHER_ACTIVITY->TeacherDetailActivity.newIntent(context, message.id)// 跳转到老师分享详情
        TYPE_UNCOLLECTED_TEACHER_ACTIVITY-> { // 未征集分享
          // Falls back to an empty term id when none is stored.
          val termId by Preference("termId", "")
          TeacherActivity.newIntent(context, termId, false)
        }
        TYPE_GUARDIAN_ACTIVITY-> // 跳转到家庭共育详情
          DetailActivity.newIntent(context, message.id, -1, FeedTypeEnum.GUARDIAN_ACTIVITY, false, false)
        TYPE_TEACHER_TASK-> // 跳转到老师任务详情
            TaskActivity.newIntent( context, message.id, false)
        TYPE_GUARDIAN_TASK-> //跳转到家长任务详情
            DetailActivity.newIntent(context, message.id, -1, FeedTypeEnum.GUARDIAN_TASK, false, false)
        TYPE_NOTICE-> //跳转到通知详情
            NotificationDetailActivity.newIntent(context, message.id, false)
        TYPE_GROWTH_PLAN-> // 跳转到成长计划
            GrowthPlansActivity.newIntent(context)
        TYPE_INVITATION-> // 家庭成员列表
          FamilyMemberActivity.newIntent(context)
        TYPE_ORDER_LIST-> { // 跳转到已购图书
          val kidOrderListUrl: String by Preference("KID_ORDER_LIST_URL", "")
          val youzanOrderListUrl: String by Preference("YOUZAN_ORDER_LIST_URL", "")
          // A stored KID_ORDER_LIST_URL wins; with the default empty value the page is built
          // instead from the YouZan URL and the shop id put into a string resource.
          if( kidOrderListUrl.isNotEmpty() ){
            WebActivity.newIntent(context, kidOrderListUrl, EnterType.Push)
          }else {
            val param = context.getString(R.string.youzanOrderListParam,
                youzanOrderListUrl, Config.getYouzanKdtId(context))
            YouZanActivity.newIntent(context, param)
          }
        }
        TYPE_NOTIFICATION-> { // 跳转到站内信
          return if( message.url.isNotBlank() ) {
            // Marks the message read while building the intent, before any screen is opened.
            PlatformNotificationManager.remarkNotificationRead(message.id) // 标记站内信已读
            WebActivity.newIntent(context, message.url, EnterType.Push, notificationId = message.id)
          }else{
            null
          }
        }
        TYPE_ANNOUNCEMENT-> // 跳转到公告
            WebActivity.newIntent(context, message.url, EnterType.Push)
        TYPE_TEACHER_EVALUATION-> // 跳转到老师评价
            EvaluationDetailActivity.newIntent(context, message.id)
        TYPE_OBSERVATION_EVALUATION-> // 观察点评价
            WebActivity.newIntent(context, message.url, EnterType.Push)
        TYPE_MAIL_DETAIL-> // 跳转到回复详情
            MailReplyActivity.newIntent(context, message.id)
        TYPE_EVALUATION_REMARK-> // 老师评价的备注回复
            CommentDetailActivity.newIntent(context, message.id)
        TYPE_ACCOMPANY-> // 钢琴陪练
            AccompanyDetailActivity.newIntent(context, message.url, message.id,  message.param1)
        TYPE_COMPANION_FEED-> // 陪练动态
          DetailActivity.newIntent(context, message.id, -1, FeedTypeEnum.COMPANION_FEED, false, false)
        TYPE_HABIT_CLOCK-> // 老师分享的音乐自律习惯打卡
            TeacherHabitActivity.newIntent(context, message.id)
        TYPE_GUARDIAN_HABIT_CLOCK->{// 音乐自律习惯打卡
          DetailActivity.newIntent(context, message.id, -1, FeedTypeEnum.GUARDIAN_HABIT_CLOCK, false, false)
        }
        TYPE_STUDENT_EXAMINATION-> // 体检
            PhysicalExaminationActivity.newIntent( context, message.id)
        TYPE_SHARE-> // 分享的机构，基金会，托管等
          return NotificationDetailActivity.newIntent(context, message.id, true)
        TYPE_ALBUM_PREVIEW->
            return WebActivity.newIntent(context, message.url, EnterType.Push, null, false)
        TYPE_ATTENDANCE-> { // 考勤，链接带上当前学生
          // Example: url "<url>", studentId "s1", id "9" gives
          // "<url>?student_id=s1&attendance_id=9"; an unset student id leaves student_id empty.
          val studentId by Preference("studentId", "")
          WebActivity.newIntent(context,
              "${message.url}?student_id=$studentId&attendance_id=${message.id}", EnterType.Push)
        }
        TYPE_CO_EDUCATION_UNFINISHED_LIST-> // 共育中心的待完成列表页面
            CoEducationActivity.newIntent( context)
        TYPE_MEIQIA-> // 客服聊天
            IMUserManager.buildMeiqiaConversationIntent(context)
        else->null
      }
    }
  }

  /**
   * Keeps a per-user list of offline IM message ids, stored under a key that ends with the user
   * id, so each account keeps its own list.
   */
  private fun showOfflineMsg(pushMessage: PushMessage) {
    val userId: String by Preference("userId", "")
    var msgIdList: ArrayList<String> by Preference("IM_OFFLINE_PUSH_DATA$userId",
        ArrayList())
    // Removing an existing id before adding moves a repeated message to the end instead of storing
    // it twice, e.g. [a, b] plus a becomes [b, a].
    if( msgIdList.contains(pushMessage.id) )
      msgIdList.remove(pushMessage.id)
    msgIdList.add(pushMessage.id)
    // The self-assignment calls the delegate's setter; add and remove alone only change the list
    // the getter returned.
    msgIdList = msgIdList // 保存，最后一个是最新的推送
    // Sends the message id to listeners so they can refresh.
    RxBus.get().post(CommonEvent(
        CommonEvent.DisplayGuideSwitchBabyCheckMsg, pushMessage.id)) // 更新页面
  }

  /** 显示推送 */
  private fun sendPush(pushMessage: PushMessage) {
    // The channel step below must come first: on Android 8.0 and above, a notification posted to a
    // channel that does not exist is not shown.
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // android 8.0 需要 NotificationChannel，8.0以下不需要处理
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Looks up the channel first so it is created only once; later calls find it and keep its
      // current settings.
      var mChannel = notificationManager.getNotificationChannel(CHANNEL_DEFAULT)
      if (mChannel == null) {
        mChannel = NotificationChannel(CHANNEL_DEFAULT, CHANNEL_DEFAULT, NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(mChannel)
      }
    }

    // 需要打开的页面
    val backMainIntent = MainActivity.newIntent(this, MainActivity.TAB_HOME, pushMessage)
    // CLEAR_TOP with SINGLE_TOP removes activities above an existing MainActivity and hands it the
    // new intent rather than starting a second copy.
    backMainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    // Each push uses its own request code from the clock. FLAG_CANCEL_CURRENT replaces any
    // PendingIntent with the same code instead of reusing it, so this message's extras are delivered.
    val contentIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), backMainIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
    // The vibration pattern is no delay, 250 ms on, 100 ms off, 250 ms on; auto-cancel clears the
    // notification once it is tapped.
    val builder = NotificationCompat.Builder(this, CHANNEL_DEFAULT)
        .setSmallIcon(R.drawable.push_small)
        .setVibrate(longArrayOf(0, 250, 100, 250))
        .setChannelId(CHANNEL_DEFAULT) // 8.0以上
        .setContentIntent(contentIntent)
        .setAutoCancel(true)
    // Title and text are set only when present, so an empty field leaves that line blank instead
    // of showing an empty string.
    if( !TextUtils.isEmpty(pushMessage.title) )
      builder.setContentTitle(pushMessage.title)
    if( !TextUtils.isEmpty(pushMessage.content))
      builder.setContentText(pushMessage.content)
    val notification = builder.build()
    // A clock-based id gives each push, within the range of the truncated value, its own id, so
    // pushes arriving at different milliseconds stack instead of replacing each other.
    val id = System.currentTimeMillis().toInt()
    notificationManager.notify(id, notification)
  }
}
