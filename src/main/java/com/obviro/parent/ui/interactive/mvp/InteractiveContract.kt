/*
 * Defines the contract for likes and comments: Model returns RxJava Observables of Wrapper
 * results, Presenter exposes each action in a plain form and an "InList" form, and View receives a
 * matching callback for each. The InList forms take a list position, and for comment deletion also
 * an itemIndex, and the matching View callbacks receive those same values. This lets the View
 * update the affected row when a result arrives. Every View callback has an empty default body, so
 * an implementer overrides only the ones it uses. The View also holds isWaiting and likeId as
 * state between calls.
 */
package com.obviro.parent.ui.interactive.mvp

import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like
import com.obviro.library.bean.Wrapper
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.global.IApplication
import io.reactivex.Observable

interface InteractiveContract {

  interface Model {
    fun like(targetId: String, childId: String): Observable<Wrapper<Like>>

    fun disLike(likeId: String): Observable<Wrapper<Boolean>>

    /**
     * targetId may be null; InteractiveModel sends it as the comment's parentId.
     */
    fun addComment(
        feedId: String,
        targetId: String?,
        content: String,
        childId: String): Observable<Wrapper<Comment>>

    fun deleteComment(commentId: String): Observable<Wrapper<Boolean>>
  }


  interface Presenter : IPresenter<View> {
    /**
     * 点赞
     */
    fun like(targetId: String, childId: String)

    /**
     * 在列表中点赞
     */
    fun likeInList(targetId: String, position: Int, childId: String)

    /**
     * 取消点赞
     */
    fun disLike(likeId: String)

    /**
     * 在列表中取消点赞
     */
    fun disLikeInList(likeId: String, position: Int)

    /**
     * 添加评论
     */
    fun addComment(feedId: String, targetId: String?, content: String, childId: String)

    /**
     * 在列表中添加评论
     */
    fun addCommentInList(feedId: String, targetId: String?, content: String, childId: String)

    /**
     * 删除评论
     */
    fun deleteComment(position: Int, commentId: String)

    /**
     * 在列表中删除评论
     */
    fun deleteCommentInList(itemIndex: Int, position: Int, commentId: String)
  }


  /**
   * isWaiting and likeId are mutable properties the implementing screen must provide, since
   * interface properties carry no storage.
   */
  interface View : IBaseView {
    //正在请求中
    var isWaiting: Boolean
    //记录点赞的likeId
    var likeId: String?

    /**
     * 点赞
     */
    fun onLiked(result: Wrapper<Like>?) {

    }

    /**
     * 取消点赞
     */
    fun onDisLiked(result: Wrapper<Boolean>) {
    }

    /**
     * 添加评论
     */
    fun onAddComment(result: Wrapper<Comment>?) {}

    /**
     * 删除评论
     */
    fun onDeleteComment(position: Int, result: Wrapper<Boolean>) {}

    /**
     * 在列表中点赞
     */
    fun onLikedInList(position: Int, result: Wrapper<Like>?) {}

    /**
     * 在列表中取消点赞
     */
    fun onDisLikedInList(position: Int, result: Wrapper<Boolean>) {}

    /**
     * 在列表中添加评论
     */
    fun onAddCommentInList(feedId: String, result: Wrapper<Comment>?) {}

    /**
     * 在列表中删除评论
     */
    fun onDeleteCommentInList(itemIndex: Int, position: Int, result: Wrapper<Boolean>) {}

    /**
     * Shows the app's request_fail_and_try_again string through ToastUtils; a View can override
     * this to react to the code instead.
     */
    fun toast(code: String?) {
      ToastUtils.toast(IApplication.instance.getString(R.string.request_fail_and_try_again))
    }
  }
}
