/*
 * Suspends while it fetches the logged-in account's user record, then hands a non-empty result to
 * applySelfUserProfile on Dispatchers.Main.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im2.provider.LoginProvider
import com.netease.yunxin.kit.corekit.im2.provider.V2UserInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取当前登录账号的用户信息，结果非空时切换到主线程处理。
 */
suspend fun syncSelfUserProfile() {
  // currentAccount()!! throws a NullPointerException when no account is set. The request list
  // holds only that one id.
  val result = V2UserInfoProvider.getUserList(listOf(LoginProvider.currentAccount()!!))
  result.value?.let { list ->
    if (list.isNotEmpty()) {
      withContext(Dispatchers.Main) { applySelfUserProfile(list) }
    }
  }
}
