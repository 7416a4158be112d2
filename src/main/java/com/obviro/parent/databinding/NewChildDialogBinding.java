/*
 * Wraps the new_child_dialog layout as a ViewBinding whose root is a LinearLayout. The layout
 * holds a Button, three ImageViews and four TextViews. The inflate overloads inflate the layout
 * and pass its root to bind, and bind may also be given an existing tree. bind resolves all eight
 * children by id and constructs the instance only when every lookup succeeds, so no field is ever
 * null after creation. Otherwise it throws naming the first id not found.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class NewChildDialogBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitDialog;

  @NonNull
  public final ImageView ivAvatarDialog;

  @NonNull
  public final ImageView ivBgDialog;

  @NonNull
  public final ImageView ivDeleteDialog;

  @NonNull
  public final TextView tvKindergartenDialog;

  @NonNull
  public final TextView tvNameDialog;

  @NonNull
  public final TextView tvNotMyChild;

  @NonNull
  public final TextView tvTitleDialog;

  private NewChildDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitDialog,
      @NonNull ImageView ivAvatarDialog, @NonNull ImageView ivBgDialog,
      @NonNull ImageView ivDeleteDialog, @NonNull TextView tvKindergartenDialog,
      @NonNull TextView tvNameDialog, @NonNull TextView tvNotMyChild,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.btnSubmitDialog = btnSubmitDialog;
    this.ivAvatarDialog = ivAvatarDialog;
    this.ivBgDialog = ivBgDialog;
    this.ivDeleteDialog = ivDeleteDialog;
    this.tvKindergartenDialog = tvKindergartenDialog;
    this.tvNameDialog = tvNameDialog;
    this.tvNotMyChild = tvNotMyChild;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewChildDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewChildDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the dialog layout's own root, which bind
    // searches; attaching is optional below.
    View root = inflater.inflate(R.layout.new_child_dialog, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewChildDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Eight lookups run in field order, starting at btn_submit_dialog. If tv_name_dialog and
    // tv_title_dialog are both absent, the error names tv_name_dialog because the first null
    // breaks out.
    missingId: {
      id = R.id.btn_submit_dialog;
      Button btnSubmitDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDialog == null) {
        break missingId;
      }

      id = R.id.iv_avatar_dialog;
      ImageView ivAvatarDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDialog == null) {
        break missingId;
      }

      id = R.id.iv_bg_dialog;
      ImageView ivBgDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDialog == null) {
        break missingId;
      }

      id = R.id.iv_delete_dialog;
      ImageView ivDeleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDialog == null) {
        break missingId;
      }

      id = R.id.tv_kindergarten_dialog;
      TextView tvKindergartenDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvKindergartenDialog == null) {
        break missingId;
      }

      id = R.id.tv_name_dialog;
      TextView tvNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDialog == null) {
        break missingId;
      }

      id = R.id.tv_not_my_child;
      TextView tvNotMyChild = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMyChild == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type with all children
      // present fails here with ClassCastException.
      return new NewChildDialogBinding((LinearLayout) rootView, btnSubmitDialog, ivAvatarDialog,
          ivBgDialog, ivDeleteDialog, tvKindergartenDialog, tvNameDialog, tvNotMyChild,
          tvTitleDialog);
    }
    // Converts the failing id to its resource name, such as one ending in id/iv_delete_dialog, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
