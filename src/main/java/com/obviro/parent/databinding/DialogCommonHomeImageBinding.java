/*
 * Wraps the view tree of the dialog_common_home_image layout. It keeps the ConstraintLayout root,
 * two ImageViews and one TextView, each looked up once, so callers reach them through fields
 * instead of searching by id. Both inflate overloads build the tree and pass it to bind. bind
 * finds each child and hands the set to the private constructor, and callers may also call bind
 * directly on a tree they inflated themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogCommonHomeImageBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the view it is given to ConstraintLayout, so a layout
   * with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogActionClose;

  @NonNull
  public final ImageView dialogContent;

  @NonNull
  public final TextView dialogDate;

  private DialogCommonHomeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogActionClose, @NonNull ImageView dialogContent,
      @NonNull TextView dialogDate) {
    this.rootView = rootView;
    this.dialogActionClose = dialogActionClose;
    this.dialogContent = dialogContent;
    this.dialogDate = dialogDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // returned tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand. With true, LayoutInflater would return
    // the parent instead of the layout root, and bind would search the wrong view. The parent
    // still supplies layout params. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_common_home_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonHomeImageBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id in "id".
    int id;
    // findChildViewById searches below rootView, so these ids must sit on descendants. The checks
    // run in this order and stop at the first miss: if dialog_content and dialog_date are both
    // absent, only dialog_content is reported.
    missingId: {
      id = R.id.dialog_action_close;
      ImageView dialogActionClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ImageView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_date;
      TextView dialogDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogDate == null) {
        break missingId;
      }

      return new DialogCommonHomeImageBinding((ConstraintLayout) rootView, dialogActionClose,
          dialogContent, dialogDate);
    }
    // This is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns it into a readable form such as package:id/dialog_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
