/*
 * Builds a chat-bubble background by passing the caller's direction and colours, plus fixed sizes,
 * into a BubbleShape. That shape, the context and the send flag then go to
 * BubbleShapeDrawable.bubbleStateListDrawable, whose result is returned unchanged.
 */
package com.obviro.library.widgets.bubble

import android.content.Context
import android.graphics.drawable.StateListDrawable

import com.obviro.library.utils.DensityUtil
import com.obviro.library.widgets.BubbleShapeDrawable

object BubbleHelper {

  /**
   * 获取聊天气泡背景
   *
   * @param direction 气泡方向
   * @param solidColor 气泡背景色
   * @param strokeColor 气泡边框色
   * @param isSend 是否是发送的消息
   */
  @Throws(CloneNotSupportedException::class)
  fun getChatBubble(
    context: Context, direction: BubbleShape.DIRECTION,
    solidColor: Int, strokeColor: Int, isSend: Boolean
  ): StateListDrawable? {
    // The five numeric arguments are constants run through DensityUtil.dip2px, so every bubble
    // built here shares them.
    val builder = BubbleShape(
      direction, solidColor,
      strokeColor, DensityUtil.dip2px(0.2F), DensityUtil.dip2px(16F),
      DensityUtil.dip2px(6F), DensityUtil.dip2px(10F), DensityUtil.dip2px(0F)
    )
    return BubbleShapeDrawable.bubbleStateListDrawable(context, builder, isSend)
  }


}
