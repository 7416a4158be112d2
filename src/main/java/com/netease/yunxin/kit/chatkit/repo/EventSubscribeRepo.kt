/*
 * Forwards user-status subscription calls to EventSubscribeProvider. These publish a custom
 * status, subscribe or unsubscribe through option objects, query existing subscriptions for a list
 * of account ids, and add or remove a V2NIMSubscribeListener. Only publishCustomUserStatus
 * defaults its callback to null. The other callback-based methods require the argument, though
 * they still accept null.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.subscription.V2NIMSubscribeListener
import com.netease.nimlib.sdk.v2.subscription.option.V2NIMSubscribeUserStatusOption
import com.netease.nimlib.sdk.v2.subscription.option.V2NIMUnsubscribeUserStatusOption
import com.netease.nimlib.sdk.v2.subscription.params.V2NIMCustomUserStatusParams
import com.netease.nimlib.sdk.v2.subscription.result.V2NIMCustomUserStatusPublishResult
import com.netease.nimlib.sdk.v2.subscription.result.V2NIMUserStatusSubscribeResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.EventSubscribeProvider

/**
 * 订阅事件接口封装。
 */
object EventSubscribeRepo {

  /** 发布自定义用户状态 */
  @JvmStatic
  fun publishCustomUserStatus(
    params: V2NIMCustomUserStatusParams,
    callback: FetchCallback<V2NIMCustomUserStatusPublishResult>? = null
  ) {
    EventSubscribeProvider.publishCustomUserStatus(params, callback)
  }

  /** 订阅用户状态 */
  @JvmStatic
  fun subscribeUserStatus(
    option: V2NIMSubscribeUserStatusOption,
    callback: FetchCallback<List<String>>?
  ) {
    // The callback yields a List<String>. This layer does not inspect it and hands it through
    // unchanged.
    EventSubscribeProvider.subscribeUserStatus(option, callback)
  }

  /** 取消订阅用户状态 */
  @JvmStatic
  fun unsubscribeUserStatus(
    option: V2NIMUnsubscribeUserStatusOption,
    callback: FetchCallback<List<String>>?
  ) {
    // This mirrors subscribeUserStatus, but takes an unsubscribe option type, with the same
    // List<String> callback shape.
    EventSubscribeProvider.unsubscribeUserStatus(option, callback)
  }

  /** 查询用户状态订阅关系 */
  @JvmStatic
  fun queryUserStatusSubscriptions(
    accountIds: List<String>,
    callback: FetchCallback<List<V2NIMUserStatusSubscribeResult>>?
  ) {
    // accountIds is passed unchanged, and the callback receives a list of
    // V2NIMUserStatusSubscribeResult.
    EventSubscribeProvider.queryUserStatusSubscriptions(accountIds, callback)
  }

  /** 添加用户状态订阅监听器 */
  @JvmStatic
  fun addSubscribeListener(listener: V2NIMSubscribeListener) {
    EventSubscribeProvider.addSubscribeListener(listener)
  }

  /** 移除用户状态订阅监听器 */
  @JvmStatic
  fun removeSubscribeListener(listener: V2NIMSubscribeListener) {
    // Pass the same listener instance that was given to addSubscribeListener.
    EventSubscribeProvider.removeSubscribeListener(listener)
  }
}
