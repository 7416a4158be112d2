/*
 * Contract for pushing like state, text, receiver hint and an event listener into a comment input
 * view.
 */
package com.obviro.parent.ui.interactive.widget

interface InputCommentListener {

    fun setIsLiked(isLiked: Boolean)

    fun setContent(content: String)

    fun setCommentReceiver(receiverName: String)

    fun setInputEventListener(listener: SimpleInputEventListener)

    fun removeInputEventListener()
}
