package com.obviro.parent.utils.share

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Platform-neutral sharing contract. Call onCreate before any share method. Pair it with onDestroy
 * on the same context, because the implementation registers a receiver on that context.
 */
interface SocialShare {

    fun onCreate(context: Context)

    /**
     * Must get the context given to onCreate. Unregistering a receiver on another context throws.
     */
    fun onDestroy(context: Context)

    /**
     * 检测当前app是否支持分享
     * 使用方法跟普通函数一致: app.canShare()
     *
     * @return true表示当前app支持分享
     */
    fun canShare(): Boolean

    /**
     * 好友, 朋友圈, 收藏，分享文本,
     * 使用方法: app.shareText(text, ShareTarget.CHAT) -> 分享到好友,
     * app.shareText(text, ShareTarget.TIMELINE) -> 分享到朋友圈,
     * app.shareText(text, ShareTarget.FAVORITE) -> 收藏
     *
     * @param text 需要分享的文本
     */
    fun shareText(text: String, target: ShareTarget)

    /**
     * 分享单张图片, 使用方法: app.shareImage(bmp, target)
     *
     * @param bmp 需要分享的图片
     */
    fun shareImage(bmp: Bitmap, target: ShareTarget)

    /**
     * 分享单张图片, 使用方法: app.shareImage(file, target)
     *
     * @param file 需要分享的图片文件
     */
    fun shareImage(file: File, target: ShareTarget)

    /**
     * 分享网页, 使用方法: app.shareWebPage(title, content, url, thumb, target)
     *
     * @param title           分享标题
     * @param content         分享内容
     * @param url             点击跳转的网址
     * @param thumb           缩略图
     * @param target          分享到好友, 朋友圈还是收藏
     */
    fun shareWebPage(title: String, content: String, url: String, thumb: ByteArray, target: ShareTarget)
}
