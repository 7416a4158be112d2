/*
 * Binds the like-and-comment layout, which keeps a ConstraintLayout root and eight descendants,
 * among them two ConstraintLayout containers, a RecyclerView for comments and two views typed only
 * as View. Callers reach the children through the public fields after inflate or bind. bind
 * requires every one of the eight ids and throws on the first it cannot find, checking them in
 * field order.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class LayoutLikeAndCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final RecyclerView commentList;

  /**
   * divider and likeView are typed as plain View, so a view of any class with those ids binds, but
   * only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final TextView likeList;

  @NonNull
  public final View likeView;

  @NonNull
  public final TextView noCommentView;

  private LayoutLikeAndCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentCount, @NonNull ConstraintLayout commentLayout,
      @NonNull RecyclerView commentList, @NonNull View divider,
      @NonNull ConstraintLayout likeLayout, @NonNull TextView likeList, @NonNull View likeView,
      @NonNull TextView noCommentView) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentLayout = commentLayout;
    this.commentList = commentList;
    this.divider = divider;
    this.likeLayout = likeLayout;
    this.likeList = likeList;
    this.likeView = likeView;
    this.noCommentView = noCommentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeAndCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it supplies the root's layout parameters, even though attaching
    // waits until after inflation.
    View root = inflater.inflate(R.layout.layout_like_and_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeAndCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      // A nested container can be found through rootView because the child search descends into
      // every child's subtree, not just direct children.
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_list;
      // Only the reference is captured; no adapter or layout manager is set on the list here.
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.like_layout;
      ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_list;
      TextView likeList = ViewBindings.findChildViewById(rootView, id);
      if (likeList == null) {
        break missingId;
      }

      id = R.id.like_view;
      View likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.no_comment_view;
      // no_comment_view is checked last, so it is reported only when all seven earlier ids were
      // found.
      TextView noCommentView = ViewBindings.findChildViewById(rootView, id);
      if (noCommentView == null) {
        break missingId;
      }

      // All eight lookups passed. The root cast must match the layout's top element, or
      // ClassCastException is thrown.
      return new LayoutLikeAndCommentBinding((ConstraintLayout) rootView, commentCount,
          commentLayout, commentList, divider, likeLayout, likeList, likeView, noCommentView);
    }
    // For a missing divider, the message is "Missing required view with ID: " followed by the full
    // name ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
