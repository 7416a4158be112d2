/*
 * Binds the comment input layout, holding its ConstraintLayout root, a Barrier, three text views
 * and an emoji-capable edit field. bind resolves all five ids in field order, and that order
 * decides which id is reported when several are missing.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class LayoutInputCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a View in the tree, so it is looked up and required like the visible children;
   * its absence is as fatal as a missing text view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final EmojiAppCompatEditText editText;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView send;

  private LayoutInputCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView commentCount, @NonNull EmojiAppCompatEditText editText,
      @NonNull TextView likeCount, @NonNull TextView send) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.commentCount = commentCount;
    this.editText = editText;
    this.likeCount = likeCount;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false, the root is returned detached for the caller to
    // place.
    View root = inflater.inflate(R.layout.layout_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // The generic lookup takes its type from this assignment, so a view of another class with
      // this id fails with ClassCastException here rather than at the end of bind.
      EmojiAppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Reaching this point means all five lookups succeeded, so every public field is non-null.
      return new LayoutInputCommentBinding((ConstraintLayout) rootView, barrier, commentCount,
          editText, likeCount, send);
    }
    // If only send is missing, four lookups have passed and id still holds R.id.send when the
    // block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
