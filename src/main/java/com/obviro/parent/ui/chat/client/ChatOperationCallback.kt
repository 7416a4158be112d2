package com.obviro.parent.ui.chat.client

/**
 * The result of a chat SDK operation (login, logout), reported on the main thread.
 */
interface ChatOperationCallback {
    fun onSuccess()

    fun onError(code: Int, error: String?)
}
