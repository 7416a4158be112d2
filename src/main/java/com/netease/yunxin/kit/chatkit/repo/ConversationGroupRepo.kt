/*
 * Forwards conversation-group calls, such as creating, renaming and deleting groups, moving
 * conversations in or out, lookups, paging, unread counts and listeners, to
 * ConversationGroupProvider, passing the same arguments in the same order. The object holds no
 * state, and @JvmStatic lets Java callers invoke each member as a static method. Results come back
 * through an optional FetchCallback, except for the two unread-count subscription methods, which
 * return a V2NIMError? directly. A caller that leaves a callback at its default of null gets no
 * result back from that call.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationGroupListener
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationGroupResult
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversationGroup
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationOperationResult
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.ConversationGroupProvider

/**
 * 会话分组相关接口封装。
 */
object ConversationGroupRepo {

  /**
   * Only name is required. serverExtension and conversationIds may be null, so a group can be
   * created empty and filled later with addConversationsToGroup.
   */
  @JvmStatic
  fun createConversationGroup(
    name: String,
    serverExtension: String?,
    conversationIds: List<String>?,
    callback: FetchCallback<V2NIMConversationGroupResult>? = null
  ) {
    ConversationGroupProvider.createConversationGroup(
      name,
      serverExtension,
      conversationIds,
      callback
    )
  }

  /**
   * The callback is typed Void, so a successful delete delivers no payload.
   */
  @JvmStatic
  fun deleteConversationGroup(groupId: String, callback: FetchCallback<Void>? = null) {
    ConversationGroupProvider.deleteConversationGroup(groupId, callback)
  }

  /**
   * name and serverExtension are both nullable and are passed through unchanged alongside groupId.
   */
  @JvmStatic
  fun updateConversationGroup(
    groupId: String,
    name: String?,
    serverExtension: String?,
    callback: FetchCallback<Void>? = null
  ) {
    ConversationGroupProvider.updateConversationGroup(groupId, name, serverExtension, callback)
  }

  /**
   * The callback gets a list of V2NIMConversationOperationResult rather than one status, so a
   * batch of ids reports its outcome as a list. removeConversationsFromGroup below uses the same
   * shape.
   */
  @JvmStatic
  fun addConversationsToGroup(
    groupId: String,
    conversationIds: List<String>,
    callback: FetchCallback<List<V2NIMConversationOperationResult>>? = null
  ) {
    ConversationGroupProvider.addConversationsToGroup(groupId, conversationIds, callback)
  }

  @JvmStatic
  fun removeConversationsFromGroup(
    groupId: String,
    conversationIds: List<String>,
    callback: FetchCallback<List<V2NIMConversationOperationResult>>? = null
  ) {
    ConversationGroupProvider.removeConversationsFromGroup(groupId, conversationIds, callback)
  }

  @JvmStatic
  fun getConversationGroup(
    groupId: String,
    callback: FetchCallback<V2NIMConversationGroup>? = null
  ) {
    ConversationGroupProvider.getConversationGroup(groupId, callback)
  }

  @JvmStatic
  fun getConversationGroupList(callback: FetchCallback<List<V2NIMConversationGroup>>? = null) {
    ConversationGroupProvider.getConversationGroupList(callback)
  }

  @JvmStatic
  fun getConversationGroupListByIds(
    groupIds: List<String>,
    callback: FetchCallback<List<V2NIMConversationGroup>>? = null
  ) {
    ConversationGroupProvider.getConversationGroupListByIds(groupIds, callback)
  }

  /**
   * offset is a Long and limit an Int. Both are forwarded without checks, so any range rules come
   * from the provider.
   */
  @JvmStatic
  fun getConversationListByGroupId(
    groupId: String,
    offset: Long,
    limit: Int,
    callback: FetchCallback<V2NIMConversationResult>? = null
  ) {
    ConversationGroupProvider.getConversationListByGroupId(groupId, offset, limit, callback)
  }

  /**
   * ConversationRepo has a method with this same signature, but this one routes the filter to
   * ConversationGroupProvider.
   */
  @JvmStatic
  fun getUnreadCountByFilter(
    filter: V2NIMConversationFilter,
    callback: FetchCallback<Int>? = null
  ) {
    ConversationGroupProvider.getUnreadCountByFilter(filter, callback)
  }

  /**
   * The result is returned synchronously instead of through a callback, so callers must inspect
   * the returned V2NIMError?. Pair each call with unsubscribeUnreadCountByFilter using the same
   * filter.
   */
  @JvmStatic
  fun subscribeUnreadCountByFilter(filter: V2NIMConversationFilter): V2NIMError? {
    return ConversationGroupProvider.subscribeUnreadCountByFilter(filter)
  }

  @JvmStatic
  fun unsubscribeUnreadCountByFilter(filter: V2NIMConversationFilter): V2NIMError? {
    return ConversationGroupProvider.unsubscribeUnreadCountByFilter(filter)
  }

  /**
   * To detach a listener, pass the same instance to removeConversationGroupListener.
   */
  @JvmStatic
  fun addConversationGroupListener(listener: V2NIMConversationGroupListener) {
    ConversationGroupProvider.addConversationGroupListener(listener)
  }

  @JvmStatic
  fun removeConversationGroupListener(listener: V2NIMConversationGroupListener) {
    ConversationGroupProvider.removeConversationGroupListener(listener)
  }
}
