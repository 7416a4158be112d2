/*
 * Binds the home compound dialog layout to typed fields: a ConstraintLayout root with a title, an
 * image content view, a close image and a jump text. The inflate overloads produce the root and
 * call bind. bind resolves four children in order and throws at the first missing one.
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

/**
 * Created only through bind, so the four view fields are non-null.
 */
public final class DialogCommonHomeCompoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogActionClose;

  @NonNull
  public final TextView dialogActionJump;

  /**
   * Here dialogContent is an ImageView, while the same id in DialogCommonBinding binds a TextView;
   * each binding casts to the type found in its own layout.
   */
  @NonNull
  public final ImageView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  private DialogCommonHomeCompoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogActionClose, @NonNull TextView dialogActionJump,
      @NonNull ImageView dialogContent, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogActionClose = dialogActionClose;
    this.dialogActionJump = dialogActionJump;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonHomeCompoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonHomeCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; the parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_common_home_compound, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonHomeCompoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips the return and carries the failing id to the throw; for example, a
    // missing dialog_title leaves id at dialog_title after three successful lookups.
    missingId: {
      id = R.id.dialog_action_close;
      ImageView dialogActionClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionClose == null) {
        break missingId;
      }

      id = R.id.dialog_action_jump;
      TextView dialogActionJump = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionJump == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment.
      ImageView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise ClassCastException.
      return new DialogCommonHomeCompoundBinding((ConstraintLayout) rootView, dialogActionClose,
          dialogActionJump, dialogContent, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
