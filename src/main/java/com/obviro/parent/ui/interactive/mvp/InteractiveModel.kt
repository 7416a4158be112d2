/*
 * Sends like, unlike, add-comment and delete-comment requests as GraphQL mutations through the
 * client from ApolloClientManager, wrapping each call with Rx2Apollo. Every method follows the
 * same path: build the input object, run the mutation, and map the response into a Wrapper. The
 * Wrapper holds the result data (or null) and a code read from the first GraphQL error.
 * SchedulerUtils.ioToMain() is applied last. Being an object with no fields, it keeps no state
 * between calls.
 */
package com.obviro.parent.ui.interactive.mvp

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.CreateCommentMutation
import com.obviro.library.api.CreateLikeMutation
import com.obviro.library.api.DeleteCommentMutation
import com.obviro.library.api.DeleteLikeMutation
import com.obviro.library.api.type.CreateCommentInput
import com.obviro.library.api.type.CreateLikeInput
import com.obviro.library.api.type.DeleteCommentInput
import com.obviro.library.api.type.DeleteLikeInput
import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like
import com.obviro.library.bean.Wrapper
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

/**
 * 点赞、评论
 */
object InteractiveModel : InteractiveContract.Model {

  /**
   * 点赞
   */
  override fun like(targetId: String, childId: String): Observable<Wrapper<Like>> {
    // targetId is sent as the input's feedId.
    return Rx2Apollo.from(
        ApolloClientManager.getApolloClient().mutate(
            CreateLikeMutation.builder()
                .input(
                    CreateLikeInput.builder()
                        .feedId(targetId)
                        .childId(childId)
                        .build()
                )
                .build()
        )
    )
        .map {
          //取code
          val errorCode = it.errors()?.firstOrNull()?.customAttributes()
              ?.get("extensions")?.let { extensions ->
                if (extensions is Map<*, *>) "${extensions["code"]}" else null
              }
          // A Like is built only when the server returned a like object; its missing fields become
          // empty strings, and without the object the data is null.
          val like = if (it.data()?.createLike()?.like() != null) Like(
              it.data()?.createLike()?.like()?.id() ?: "",
              it.data()?.createLike()?.like()?.creatorName() ?: "",
              it.data()?.createLike()?.like()?.creatorId() ?: "",
              it.data()?.createLike()?.like()?.creatorId() ?: ""
          ) else null
          // Data and code can both be null, for example when the response has neither errors nor a
          // like.
          Wrapper(like, errorCode)
        }
        .compose<Wrapper<Like>>(SchedulerUtils.ioToMain())
  }

  /**
   * 取消点赞
   */
  override fun disLike(likeId: String): Observable<Wrapper<Boolean>> {
    return Rx2Apollo.from(
        ApolloClientManager.getApolloClient().mutate(
            DeleteLikeMutation.builder()
                .input(
                    DeleteLikeInput.builder()
                        .likeId(likeId)
                        .build()
                )
                .build()
        )
    )
        .map {
          // Only the first error is read; if its "extensions" attribute is a Map, its "code" entry
          // is turned into text by the string template. A code of 42 gives "42", and a missing
          // "code" key gives the text "null", not a null reference.
          val errorCode = it.errors()?.firstOrNull()?.customAttributes()
              ?.get("extensions")?.let { extensions ->
                if (extensions is Map<*, *>) "${extensions["code"]}" else null
              }
          // res() yields null when data or deleteLike is absent, so the Wrapper's Boolean may be
          // null, not false.
          Wrapper(it.data()?.deleteLike()?.res(), errorCode)
        }
        .compose<Wrapper<Boolean>>(SchedulerUtils.ioToMain())
  }

  /**
   * 添加评论
   */
  override fun addComment(
      feedId: String,
      targetId: String?,
      content: String,
      childId: String): Observable<Wrapper<Comment>> {
    // Unlike like(), the target id here goes into parentId, while feedId is passed separately.
    return Rx2Apollo.from(
        ApolloClientManager.getApolloClient().mutate(
            CreateCommentMutation.builder()
                .input(
                    CreateCommentInput.builder()
                        .feedId(feedId)
                        .childId(childId)
                        .content(content)
                        .parentId(targetId)
                        .build()
                )
                .build()
        )
    )
        .map {
          // Same first-error code extraction as in like() and disLike().
          val errorCode = it.errors()?.firstOrNull()?.customAttributes()
              ?.get("extensions")?.let { extensions ->
                if (extensions is Map<*, *>) "${extensions["code"]}" else null
              }
          // Each of the seven fields falls back to an empty string; the whole Comment is null when
          // the server returned no comment.
          val comment = if (it.data()?.createComment()?.comment() != null) Comment(
              it.data()?.createComment()?.comment()?.id() ?: "",
              it.data()?.createComment()?.comment()?.content() ?: "",
              it.data()?.createComment()?.comment()?.creatorId() ?: "",
              it.data()?.createComment()?.comment()?.creatorAvatar() ?: "",
              it.data()?.createComment()?.comment()?.creatorName() ?: "",
              it.data()?.createComment()?.comment()?.createdAt() ?: "",
              it.data()?.createComment()?.comment()?.targetName() ?: ""
          ) else null
          // The caller checks the data for null and the code for an error.
          Wrapper(comment, errorCode)
        }
        .compose<Wrapper<Comment>>(SchedulerUtils.ioToMain())
  }

  /**
   * 删除评论
   */
  override fun deleteComment(commentId: String): Observable<Wrapper<Boolean>> {
    // Deletes by comment id alone; no feed or child id is sent.
    return Rx2Apollo.from(
        ApolloClientManager.getApolloClient().mutate(
            DeleteCommentMutation.builder()
                .input(
                    DeleteCommentInput.builder()
                        .commentId(commentId)
                        .build()
                )
                .build()
        )
    )
        .map {
          // Same code extraction as the other methods; a non-Map extensions value gives a null
          // code.
          val errorCode = it.errors()?.firstOrNull()?.customAttributes()
              ?.get("extensions")?.let { extensions ->
                if (extensions is Map<*, *>) "${extensions["code"]}" else null
              }
          // As in disLike(), a null res() reaches the caller as null data.
          Wrapper(it.data()?.deleteComment()?.res(), errorCode)
        }
        .compose<Wrapper<Boolean>>(SchedulerUtils.ioToMain())
  }
}
