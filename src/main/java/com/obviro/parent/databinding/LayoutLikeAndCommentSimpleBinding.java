/*
 * Binds the simple like-and-comment layout, holding ten typed children under a ConstraintLayout
 * root, among them three action texts, a comment RecyclerView and an ExpandableTextView for likes.
 * bind resolves all ten ids in alphabetical order of their names. It builds the holder only when
 * every one is present, and otherwise throws naming the first absent id. The inflate overloads
 * differ only in whether a parent supplies layout parameters and receives the root.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.obviro.parent.widgets.ExpandableTextView;

public final class LayoutLikeAndCommentSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionComment;

  @NonNull
  public final TextView actionLike;

  @NonNull
  public final TextView actionShare;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView date;

  /**
   * likeList is typed to the app's ExpandableTextView, so the view with id like_list must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView likeList;

  /**
   * Typed as plain View, so a view of any class with id like_view satisfies bind.
   */
  @NonNull
  public final View likeView;

  @NonNull
  public final TextView tvExpand;

  private LayoutLikeAndCommentSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionComment, @NonNull TextView actionLike, @NonNull TextView actionShare,
      @NonNull ImageView arrow, @NonNull RecyclerView commentList,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView date,
      @NonNull ExpandableTextView likeList, @NonNull View likeView, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.actionComment = actionComment;
    this.actionLike = actionLike;
    this.actionShare = actionShare;
    this.arrow = arrow;
    this.commentList = commentList;
    this.contentLayout = contentLayout;
    this.date = date;
    this.likeList = likeList;
    this.likeView = likeView;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeAndCommentSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeAndCommentSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a parent without attaching keeps the returned view the layout's own root,
    // which is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_like_and_comment_simple, parent, false);
    // Passing true with a null parent ends in a NullPointerException from addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeAndCommentSimpleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The order of these lookups matters only for reporting: with action_like and date both
      // missing, the error names action_like.
      id = R.id.action_comment;
      TextView actionComment = ViewBindings.findChildViewById(rootView, id);
      if (actionComment == null) {
        break missingId;
      }

      id = R.id.action_like;
      TextView actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.action_share;
      TextView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.comment_list;
      // The id name comment_list is shared with the other like-and-comment layout, but each
      // binding resolves it only under the root it is given.
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.like_list;
      ExpandableTextView likeList = ViewBindings.findChildViewById(rootView, id);
      if (likeList == null) {
        break missingId;
      }

      id = R.id.like_view;
      View likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      // tv_expand is looked up last, so reaching its check means the nine ids before it were all
      // found.
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // Every field is non-null from here on. The fields are final, so binding another view tree
      // needs a new call to bind.
      return new LayoutLikeAndCommentSimpleBinding((ConstraintLayout) rootView, actionComment,
          actionLike, actionShare, arrow, commentList, contentLayout, date, likeList, likeView,
          tvExpand);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.obviro.parent:id/tv_expand".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
