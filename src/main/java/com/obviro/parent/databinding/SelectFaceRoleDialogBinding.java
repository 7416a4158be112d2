/*
 * Gives typed access to the select_face_role_dialog layout: a LinearLayout root containing the
 * dialogConfirm and dialogTitle TextViews, a dialogDelete ImageView and an rvSelectRole
 * RecyclerView. Instances are built only through bind, either directly or after inflate. bind
 * refuses to build a holder unless all four children are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class SelectFaceRoleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final ImageView dialogDelete;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvSelectRole;

  private SelectFaceRoleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogConfirm, @NonNull ImageView dialogDelete,
      @NonNull TextView dialogTitle, @NonNull RecyclerView rvSelectRole) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogDelete = dialogDelete;
    this.dialogTitle = dialogTitle;
    this.rvSelectRole = rvSelectRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFaceRoleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFaceRoleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_face_role_dialog, parent, false);
    // parent.addView runs only when attachToParent is true, and parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFaceRoleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: dialog_confirm, dialog_delete, dialog_title, rv_select_role. The
    // first missing one ends the block with id still holding its value. If only rv_select_role is
    // absent, the three earlier views are found and then discarded when the exception is thrown.
    missingId: {
      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_delete;
      ImageView dialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelete == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.rv_select_role;
      RecyclerView rvSelectRole = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectRole == null) {
        break missingId;
      }

      // This line is reached only after all four searches returned a view. The root is cast to
      // LinearLayout, which fails with ClassCastException if the layout's top element differs.
      return new SelectFaceRoleDialogBinding((LinearLayout) rootView, dialogConfirm, dialogDelete,
          dialogTitle, rvSelectRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
