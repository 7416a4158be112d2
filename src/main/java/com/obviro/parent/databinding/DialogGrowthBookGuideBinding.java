/*
 * Binds the dialog_growth_book_guide layout: a ConstraintLayout root holding two TextViews.
 * inflate builds the tree and delegates to bind. bind finds both children by id, throws naming the
 * first one missing, and otherwise stores them through the private constructor.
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

public final class DialogGrowthBookGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView. Whatever view carries btn_submit in the layout must be a TextView or
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvContent;

  private DialogGrowthBookGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrowthBookGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is detached and root layout_ attributes are left
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrowthBookGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root. With attachToParent true,
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_growth_book_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrowthBookGuideBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id in "id".
    int id;
    // btn_submit is checked before tv_content. If both are absent, the message names btn_submit.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Runs only when both lookups succeed. It also casts the root, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogGrowthBookGuideBinding((ConstraintLayout) rootView, btnSubmit, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
