/*
 * Wraps the layout_student_removed layout as a ViewBinding with a ConstraintLayout root and six
 * child views, among them a LinearLayout container and an EmojiAppCompatTextView title. The
 * inflate overloads inflate the layout and pass its root to bind, which is also usable on an
 * existing tree. bind finds every child by id before building the instance, so all fields are
 * non-null once construction succeeds. Unlike the style bindings, no public field aliases the
 * root.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class LayoutStudentRemovedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewAction;

  @NonNull
  public final ImageView viewPlaceholder;

  @NonNull
  public final TextView viewQuestion;

  @NonNull
  public final TextView viewText;

  @NonNull
  public final LinearLayout viewTextLayout;

  /**
   * The view carrying id view_title must be an EmojiAppCompatTextView, because findChildViewById's
   * result is assigned to this type and a plain TextView there would fail with ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView viewTitle;

  private LayoutStudentRemovedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewAction, @NonNull ImageView viewPlaceholder,
      @NonNull TextView viewQuestion, @NonNull TextView viewText,
      @NonNull LinearLayout viewTextLayout, @NonNull EmojiAppCompatTextView viewTitle) {
    this.rootView = rootView;
    this.viewAction = viewAction;
    this.viewPlaceholder = viewPlaceholder;
    this.viewQuestion = viewQuestion;
    this.viewText = viewText;
    this.viewTextLayout = viewTextLayout;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudentRemovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudentRemovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_student_removed, parent, false);
    // parent must be non-null here; only the two-argument caller path with true reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudentRemovedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Six lookups run in field order; the first one that returns null breaks out with id set to
    // that child's id, and later children are not searched.
    missingId: {
      id = R.id.view_action;
      TextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      ImageView viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_question;
      TextView viewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestion == null) {
        break missingId;
      }

      id = R.id.view_text;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.view_text_layout;
      // findChildViewById searches below the root, so views nested inside this LinearLayout can
      // still be found by their own ids, while the root itself is never matched.
      LinearLayout viewTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTextLayout == null) {
        break missingId;
      }

      id = R.id.view_title;
      EmojiAppCompatTextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a root of
      // another type with every child present throws ClassCastException here rather than the
      // missing-view error.
      return new LayoutStudentRemovedBinding((ConstraintLayout) rootView, viewAction,
          viewPlaceholder, viewQuestion, viewText, viewTextLayout, viewTitle);
    }
    // Builds the message from the resource name of the failed id, for example one ending in
    // id/view_text when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
