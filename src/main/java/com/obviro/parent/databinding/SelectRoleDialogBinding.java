/*
 * Binds the select_role_dialog layout: a LinearLayout root with a dialogDelete ImageView, a
 * dialogTitle TextView and an rvSelectRole RecyclerView. inflate produces the view tree and passes
 * it to bind. bind checks the three children in order and throws if any is missing, and a
 * successful result keeps all references for the holder's lifetime.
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

public final class SelectRoleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogDelete;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView rvSelectRole;

  private SelectRoleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogDelete, @NonNull TextView dialogTitle,
      @NonNull RecyclerView rvSelectRole) {
    this.rootView = rootView;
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
  public static SelectRoleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the result stands alone until the caller attaches
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRoleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_role_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRoleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups guard the constructor call. Since id is assigned before every search, breaking
    // out leaves it pointing at the failed one. For example, a layout lacking dialog_title reports
    // that id even though dialog_delete was found.
    missingId: {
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

      return new SelectRoleDialogBinding((LinearLayout) rootView, dialogDelete, dialogTitle,
          rvSelectRole);
    }
    // The message joins the fixed prefix with the resolved resource name, giving a readable
    // failure instead of a later null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
