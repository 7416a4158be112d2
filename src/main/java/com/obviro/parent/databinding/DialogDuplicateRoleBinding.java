/*
 * Binds the dialog_duplicate_role layout: a ConstraintLayout root with four TextViews. Either
 * inflate overload builds the tree and returns bind's result. bind looks up each TextView by id,
 * stops with a NullPointerException naming the first one absent, and otherwise passes all four to
 * the private constructor, whose fields never change afterward.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogDuplicateRoleBinding implements ViewBinding {
  /**
   * The same view object bind receives, cast to ConstraintLayout. getRoot returns it, and it is
   * what a dialog would show as its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKeep;

  @NonNull
  public final TextView tvTitle;

  private DialogDuplicateRoleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvContent, @NonNull TextView tvKeep, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvKeep = tvKeep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDuplicateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the result is unattached and its root layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDuplicateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the layout root itself. When asked, the root is added to
    // the parent afterward, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_duplicate_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDuplicateRoleBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id in "id".
    int id;
    // Each lookup searches under rootView only. A view with one of these ids elsewhere in the
    // window is not found.
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_keep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new DialogDuplicateRoleBinding((ConstraintLayout) rootView, tvBack, tvContent, tvKeep,
          tvTitle);
    }
    // id is the one that broke out, e.g. R.id.tv_keep if tv_back and tv_content were found but
    // tv_keep was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
