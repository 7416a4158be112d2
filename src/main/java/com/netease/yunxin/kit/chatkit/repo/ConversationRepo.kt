/*
 * Forwards conversation operations to ConversationProvider. These cover paged and by-id lookup,
 * stick-top, creation and deletion, unread counts and their clearing, listener registration and
 * the current-conversation marker. Most calls report through a FetchCallback, but
 * getTotalUnreadCount returns its Int directly. clearUnreadCountById is the only method that
 * reshapes its input: it wraps one id into a list for the batch call.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationOperationResult
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.ConversationProvider
import java.util.Collections

object ConversationRepo {
  private const val TAG = "ConversationRepo"
  private const val LIB_TAG = "ConversationKit"

  /**
   * Listeners registered here should be detached with removeConversationListener using the same
   * instance.
   */
  @JvmStatic
  fun addConversationListener(listener: V2NIMConversationListener) {
    ConversationProvider.addConversationListener(listener)
  }

  @JvmStatic
  fun removeConversationListener(listener: V2NIMConversationListener) {
    ConversationProvider.removeConversationListener(listener)
  }

  /**
   * offset and limit go to the provider untouched. The V2NIMConversationResult in the callback
   * carries the page.
   */
  @JvmStatic
  fun getConversationList(
    offset: Long,
    limit: Int,
    callback: FetchCallback<V2NIMConversationResult>? = null
  ) {
    ConversationProvider.getConversationList(offset, limit, callback)
  }

  @JvmStatic
  fun getConversation(
    conversationId: String,
    callback: FetchCallback<V2NIMConversation>? = null
  ) {
    ConversationProvider.getConversation(conversationId, callback)
  }

  @JvmStatic
  fun getConversationListByIds(
    conversationIdList: List<String>,
    callback: FetchCallback<List<V2NIMConversation>>? = null
  ) {
    ConversationProvider.getConversationListByIds(conversationIdList, callback)
  }

  /**
   * This maps to the provider's stickTopConversation. callback has no default, so Kotlin callers
   * must pass it explicitly, though null is accepted.
   */
  @JvmStatic
  fun setStickTop(
    conversationId: String,
    stickTop: Boolean,
    callback: FetchCallback<Void>?
  ) {
    ConversationProvider.stickTopConversation(conversationId, stickTop, callback)
  }

  @JvmStatic
  fun createConversation(
    conversationId: String,
    callback: FetchCallback<V2NIMConversation>? = null
  ) {
    ConversationProvider.createConversation(conversationId, callback)
  }

  /**
   * clearMessage is forwarded as given, so deleting and clearing messages happen in one provider
   * call.
   */
  @JvmStatic
  fun deleteConversation(
    conversationId: String,
    clearMessage: Boolean,
    callback: FetchCallback<Void>?
  ) {
    ConversationProvider.deleteConversation(conversationId, clearMessage, callback)
  }

  /**
   * Unlike getUnreadCountByFilter, this returns the count synchronously with no callback.
   */
  @JvmStatic
  fun getTotalUnreadCount(): Int {
    return ConversationProvider.getTotalUnreadCount()
  }

  @JvmStatic
  fun getUnreadCountByFilter(
    filter: V2NIMConversationFilter,
    callback: FetchCallback<Int>? = null
  ) {
    ConversationProvider.getUnreadCountByFilter(filter, callback)
  }

  @JvmStatic
  fun clearTotalUnreadCount(callback: FetchCallback<Void>?) {
    ConversationProvider.clearTotalUnreadCount(callback)
  }

  @JvmStatic
  fun clearUnreadCountByIds(
    conversationIdList: List<String>,
    callback: FetchCallback<List<V2NIMConversationOperationResult>>?
  ) {
    ConversationProvider.clearUnreadCountByIds(conversationIdList, callback)
  }

  /**
   * For example, the id "a" becomes the immutable list ["a"]. The callback therefore receives the
   * same list-typed result as clearUnreadCountByIds.
   */
  @JvmStatic
  fun clearUnreadCountById(
    conversationId: String,
    callback: FetchCallback<List<V2NIMConversationOperationResult>>?
  ) {
    clearUnreadCountByIds(Collections.singletonList(conversationId), callback)
  }

  /**
   * The id is nullable, and null is forwarded as-is to the provider.
   */
  @JvmStatic fun setCurrentConversation(conversationId: String?) {
    ConversationProvider.setCurrentConversation(conversationId)
  }

}
