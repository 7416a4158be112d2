/*
 * Binds the dialog_modifi_name layout: a LinearLayout root with four TextViews and one EditText.
 * The inflate overloads create the tree and end in bind. bind looks up the five children in a
 * fixed order, builds the binding from them, or throws naming the first missing id. Instances
 * exist only through bind, so every public field is final and non-null.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogModifiNameBinding implements ViewBinding {
  /**
   * Set from the view given to bind after it is cast to LinearLayout. Any other root type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogNameCancel;

  @NonNull
  public final TextView dialogNameConfirm;

  /**
   * The one editable field in this layout. The view with id dialog_name_edit must be an EditText
   * or subclass, or the assignment in bind fails.
   */
  @NonNull
  public final EditText dialogNameEdit;

  @NonNull
  public final TextView dialogNameTip;

  @NonNull
  public final TextView dialogNameTitle;

  /**
   * Private, so only bind creates instances, and only after all five lookups returned non-null
   * views.
   */
  private DialogModifiNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogNameCancel, @NonNull TextView dialogNameConfirm,
      @NonNull EditText dialogNameEdit, @NonNull TextView dialogNameTip,
      @NonNull TextView dialogNameTitle) {
    this.rootView = rootView;
    this.dialogNameCancel = dialogNameCancel;
    this.dialogNameConfirm = dialogNameConfirm;
    this.dialogNameEdit = dialogNameEdit;
    this.dialogNameTip = dialogNameTip;
    this.dialogNameTitle = dialogNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifiNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifiNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout root that bind expects.
    // attachToParent true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.dialog_modifi_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifiNameBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id in "id".
    int id;
    // The sequence below decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.dialog_name_cancel;
      TextView dialogNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogNameCancel == null) {
        break missingId;
      }

      id = R.id.dialog_name_confirm;
      TextView dialogNameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogNameConfirm == null) {
        break missingId;
      }

      // Example: if dialog_name_edit and dialog_name_title are both absent, the block breaks here
      // first. The error names dialog_name_edit and dialog_name_title is never checked.
      id = R.id.dialog_name_edit;
      EditText dialogNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogNameEdit == null) {
        break missingId;
      }

      id = R.id.dialog_name_tip;
      TextView dialogNameTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogNameTip == null) {
        break missingId;
      }

      id = R.id.dialog_name_title;
      TextView dialogNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNameTitle == null) {
        break missingId;
      }

      // Reachable only once all five views exist. This is also where the root cast can throw.
      return new DialogModifiNameBinding((LinearLayout) rootView, dialogNameCancel,
          dialogNameConfirm, dialogNameEdit, dialogNameTip, dialogNameTitle);
    }
    // Converts the id left at the break into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
