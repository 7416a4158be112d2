/*
 * Keeps an in-memory cache of user AI bots keyed by account id and pushes full-list snapshots to
 * registered listeners. A full refresh pages through AIRepo.getUserAIBotList, collecting results
 * until the server reports it is done, and then replaces the cache. A single-bot lookup through
 * AIRepo.getUserAIBot adds or overwrites one entry. Full refreshes run one at a time, guarded by a
 * lock and two flags: a request that arrives while one is running only sets a pending flag, and
 * completion then starts exactly one more round. Reaching the logged-in state, or already being
 * logged in when the object initializes, triggers a refresh.
 */
package com.netease.yunxin.kit.chatkit.manager

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.ai.model.V2NIMUserAIBot
import com.netease.nimlib.sdk.v2.ai.params.V2NIMGetUserAIBotListParams
import com.netease.nimlib.sdk.v2.ai.params.V2NIMGetUserAIBotParams
import com.netease.nimlib.sdk.v2.ai.result.V2NIMGetUserAIBotListResult
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginClientChange
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail
import com.netease.nimlib.sdk.v2.auth.model.V2NIMLoginClient
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.repo.AIRepo
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback

object UserAIBotManager {

  private const val LOG_TAG = "UserAIBotManager"

  // 数字人模型缓存（Map<accountId, V2NIMUserAIBot>）
  private val botCache = mutableMapOf<String, V2NIMUserAIBot>()

  /**
   * Account ids that getUserAIBotSync has a request in flight for, guarded by synchronizing on the
   * set itself, so repeated cache misses for the same id send only one request until its callback
   * removes the id.
   */
  private val pendingBotQueries = mutableSetOf<String>()

  /**
   * True from the moment a full refresh is admitted until completeBotListRefresh finds no pending
   * request; it is read and written only under botListRefreshLock.
   */
  private var botListRefreshInProgress = false

  /**
   * Set when a refresh is requested while another one is running; any number of such requests
   * collapse into one extra round.
   */
  private var botListRefreshPending = false

  private val botListRefreshLock = Any()

  // 数字人模型列表变更监听器
  private val changeListeners = mutableSetOf<UserAIBotChangeListener>()

  // 数字人事件监听器
  private val eventListeners = mutableSetOf<UserAIBotEventListener>()

  // SDK监听
  private val nimLoginListener =
      object : V2NIMLoginListener {
        override fun onLoginStatus(status: V2NIMLoginStatus) {
          if (status == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED) {
            ALog.d(LOG_TAG, "login success, start fetching user ai bot list")
            fetchAllBots()
          }
        }

        override fun onLoginFailed(error: V2NIMError) {}

        override fun onKickedOffline(detail: V2NIMKickedOfflineDetail) {}

        override fun onLoginClientChanged(
          change: V2NIMLoginClientChange,
          clients: MutableList<V2NIMLoginClient>
        ) {
        }
      }

  /**
   * The listener is registered before hasLogin is checked, so a refresh starts whether login
   * completes before or after this object is first used; if both paths fire, the serialization
   * below merges them.
   */
  init {
    IMKitClient.addLoginListener(nimLoginListener)
    if (IMKitClient.hasLogin()) {
      fetchAllBots()
    }
  }

  // region 外部调用

  /**
   * 获取数字人模型列表
   * 更新缓存并通知所有监听器
   *
   * 列表刷新为全局串行：同一时间只允许一条主动拉取链路，若并发触发（如登录成功与外部主动刷新同时到达），则只保留一条执行，
   * 另一条标记为 pending，待当前拉取完成后再补拉一轮，避免重复请求和重复刷新。
   */
  @JvmStatic
  fun fetchAllBots(
    nextToken: String? = null,
    accumulated: MutableList<V2NIMUserAIBot> = mutableListOf()
  ) {
    // The check and the set happen under one lock, so of two concurrent callers exactly one
    // proceeds. The other only marks a pending round, and its nextToken and accumulated arguments
    // are dropped.
    synchronized(botListRefreshLock) {
      if (botListRefreshInProgress) {
        botListRefreshPending = true
        return
      }
      botListRefreshInProgress = true
    }
    fetchAllBotsInternal(nextToken, accumulated)
  }

  private fun fetchAllBotsInternal(
    nextToken: String? = null,
    accumulated: MutableList<V2NIMUserAIBot> = mutableListOf()
  ) {
    val params = V2NIMGetUserAIBotListParams()
    nextToken?.let { params.setPageToken(it) }
    AIRepo.getUserAIBotList(
      params,
      object : FetchCallback<V2NIMGetUserAIBotListResult> {
        override fun onSuccess(data: V2NIMGetUserAIBotListResult?) {
          data?.bots?.let { accumulated.addAll(it) }
          val pageToken = data?.pageToken
          // Paging continues only while the result is non-null, unfinished and carries a non-empty
          // token. For example, a page of 20 bots followed by a finished page of 5 leaves 25
          // accumulated. An unfinished page with no token ends paging with what was collected so
          // far.
          if (data != null && !data.isFinished && !pageToken.isNullOrEmpty()) {
            fetchAllBotsInternal(pageToken, accumulated)
            return
          }
          ALog.d(LOG_TAG, "getAllBots success, total=${accumulated.size}")
          updateCacheAndNotify(accumulated)
          completeBotListRefresh()
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
          ALog.e(LOG_TAG, "getAllBots failed, code=$errorCode, msg=$errorMsg")
          // On failure the cache is left untouched and bots from earlier pages are discarded, but
          // the refresh slot is still released or handed to a pending round.
          completeBotListRefresh()
        }
      }
    )
  }

  /**
   * 主动刷新所有数字人模型列表（强制从服务端重新拉取，覆盖缓存）
   */
  @JvmStatic
  fun updateAllBots() {
    // 主动刷新与现有 pending 机制保持一致：聚合到同一条串行拉取链路上。
    fetchAllBots()
  }

  /**
   * 同步获取用户AI模型
   *
   * 命中缓存时直接返回；未命中时按需触发一次拉取（同一 accountId 同一时间只发起一次请求）并返回 null。
   */
  @JvmStatic
  fun getUserAIBotSync(accountId: String): V2NIMUserAIBot? {
    botCache[accountId]?.let {
      return it
    }
    // When the id is already in flight, markBotQueryPending returns false, so the repeated miss
    // returns null without sending another request.
    if (markBotQueryPending(accountId)) {
      getUserAIBot(accountId)
    }
    return null
  }

  /**
   * 主动刷新指定 accountId 的用户AI模型（强制从服务端重新拉取，覆盖缓存）
   */
  @JvmStatic
  @JvmOverloads
  fun getUserAIBot(accountId: String, fetchCallback: FetchCallback<V2NIMUserAIBot>? = null) {
    val params = V2NIMGetUserAIBotParams()
    params.accid = accountId
    AIRepo.getUserAIBot(
      params,
      object : FetchCallback<V2NIMUserAIBot> {
        override fun onSuccess(data: V2NIMUserAIBot?) {
          // The id is cleared on both success and error so that a later miss can retry.
          clearPendingBotQuery(accountId)
          // The bot is stored under its own accid, not the requested id. Both listener kinds then
          // receive the whole cache, not just this bot, before the caller's callback runs.
          if (data != null) {
            ALog.d(LOG_TAG, "fetchUserAIBot success, accountId=${accountId}")
            // 更新缓存
            botCache[data.accid] = data
            // 通知所有监听器（通知全量列表）
            notifyChanged(botCache.values.toList())
            fetchCallback?.onSuccess(data)
          } else {
            ALog.w(LOG_TAG, "fetchUserAIBot success but data is null, accountId=${accountId}")
            // A null result is reported to the caller as error code -1, and the cache is
            // unchanged.
            fetchCallback?.onError(-1, "data is null")
          }

        }

        override fun onError(errorCode: Int, errorMsg: String?) {
          clearPendingBotQuery(accountId)
          ALog.e(LOG_TAG, "fetchUserAIBot failed, accountId=${accountId}, code=$errorCode, msg=$errorMsg")
          fetchCallback?.onError(errorCode, errorMsg)
        }
      }
    )
  }

  /**
   * 根据 accountId 获取缓存中的数字人模型
   */
  @JvmStatic
  fun getBotById(accountId: String): V2NIMUserAIBot? = botCache[accountId]

  /**
   * 获取所有缓存中的数字人模型列表
   */
  @JvmStatic
  fun getAllBots(): List<V2NIMUserAIBot> = botCache.values.toList()

  /**
   * 判断accountId是否为数字人
   */
  @JvmStatic
  fun isUserAIBot(accountId: String?): Boolean {
    // A null id yields false, because the cache never holds a null key.
    return botCache.containsKey(accountId)
  }

  /**
   * 移除指定数字人模型缓存
   */
  @JvmStatic
  fun removeUserAIBot(accountId: String) {
    // Change listeners hear only about an actual removal, while event listeners get the removal
    // event even for an id that was not cached.
    if (botCache.remove(accountId) != null) {
      ALog.d(LOG_TAG, "remove user ai bot from cache, accountId=$accountId")
      // 通知变更列表
      notifyChange(botCache.values.toList())
    }
    // 通知删除事件
    notifyEventRemoved(accountId)
  }

  /**
   * 添加列表变更监听器
   */
  @JvmStatic
  fun addChangeListener(listener: UserAIBotChangeListener) {
    // The set ignores a duplicate, but the immediate snapshot is still delivered whenever the
    // cache is non-empty.
    changeListeners.add(listener)
    // 立即同步一次当前数据
    if (botCache.isNotEmpty()) {
      listener.onUserAIBotChanged(botCache.values.toList())
    }
  }

  /**
   * 移除列表变更监听器
   */
  @JvmStatic
  fun removeChangeListener(listener: UserAIBotChangeListener) {
    changeListeners.remove(listener)
  }

  /**
   * 添加事件监听器
   *
   * 注册时立即同步当前数据（与 {@link addChangeListener} 对称）。
   */
  @JvmStatic
  fun addEventListener(listener: UserAIBotEventListener) {
    // Same as for change listeners: a duplicate add is ignored, and a snapshot is sent only when
    // the cache is non-empty.
    eventListeners.add(listener)
    // 立即同步一次全量数字人列表
    if (botCache.isNotEmpty()) {
      listener.onUserAIBotChanged(botCache.values.toList())
    }
  }

  /**
   * 移除事件监听器
   */
  @JvmStatic
  fun removeEventListener(listener: UserAIBotEventListener) {
    eventListeners.remove(listener)
  }

  // endregion

  // region 内部方法

  /**
   * 更新缓存并通知所有监听器
   */
  internal fun updateCacheAndNotify(bots: List<V2NIMUserAIBot>) {
    // 更新缓存
    botCache.clear()
    // Clearing first drops bots absent from the new list. If two bots share an accid, the later
    // one wins in the cache, yet listeners receive the list exactly as given.
    bots.forEach { bot ->
      botCache[bot.accid] = bot
    }
    // 通知所有监听器（通知全量列表）
    notifyChanged(bots)
  }

  /**
   * 通知所有监听器
   * 通知事件监听器全量数据，通知变更监听器全量数据
   */
  private fun notifyChanged(bots: List<V2NIMUserAIBot>) {
    // 通知事件监听器
    eventListeners.forEach { it.onUserAIBotChanged(bots) }
    // 通知变更监听器
    notifyChange(bots)
  }

  /**
   * 通知数字人模型变更
   */
  private fun notifyChange(bots: List<V2NIMUserAIBot>) {
    // Used on its own by removeUserAIBot, so event listeners do not get a changed-list call on
    // removal.
    changeListeners.forEach { it.onUserAIBotChanged(bots) }
  }

  /**
   * 通知移除事件
   */
  private fun notifyEventRemoved(accountId: String) {
    eventListeners.forEach { it.onUserAIBotRemoved(accountId) }
  }

  private fun markBotQueryPending(accountId: String): Boolean {
    synchronized(pendingBotQueries) {
      // Set.add returns false when the id is already present, which is the "already in flight"
      // signal.
      return pendingBotQueries.add(accountId)
    }
  }

  private fun clearPendingBotQuery(accountId: String) {
    synchronized(pendingBotQueries) {
      pendingBotQueries.remove(accountId)
    }
  }

  /**
   * 列表刷新结束后：若期间有新的刷新请求（pending），则自动排队一轮补拉，否则解除串行锁。
   */
  internal fun completeBotListRefresh() {
    // Under the lock, either the pending flag is consumed and the in-progress flag stays set, or
    // the in-progress flag is cleared. A caller arriving in between therefore cannot start a
    // parallel refresh.
    val shouldRefreshAgain = synchronized(botListRefreshLock) {
      if (botListRefreshPending) {
        botListRefreshPending = false
        true
      } else {
        botListRefreshInProgress = false
        false
      }
    }
    // The follow-up round runs outside the lock, starting from the first page with a fresh list.
    if (shouldRefreshAgain) {
      // 沿用已在 fetchAllBots() 设置的互斥锁，连续补拉一轮聚合期间的新触发。
      fetchAllBotsInternal()
    }
  }

  // endregion
}
