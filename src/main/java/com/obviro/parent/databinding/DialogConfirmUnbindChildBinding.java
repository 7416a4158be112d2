/*
 * Binds the dialog_confirm_unbind_child layout, whose LinearLayout root holds a button, a
 * PinEntryEditText, a close ImageView and five TextViews. inflate builds the tree and always ends
 * in bind. bind resolves all eight children in a fixed order and either builds the binding or
 * throws naming the first id it could not find. The private constructor only stores what bind
 * found, so every public field is non-null and fixed for the life of the binding.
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

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.obviro.parent.R;

public final class DialogConfirmUnbindChildBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the supplied root to that class. Giving bind a tree
   * whose root is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * A widget from a PIN-entry library, not the platform. The view carrying et_number must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PinEntryEditText etNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvInputError;

  @NonNull
  public final TextView tvMessageDialog;

  @NonNull
  public final TextView tvNumberFirst;

  @NonNull
  public final TextView tvNumberLast;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private DialogConfirmUnbindChildBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull PinEntryEditText etNumber, @NonNull ImageView ivClose,
      @NonNull TextView tvInputError, @NonNull TextView tvMessageDialog,
      @NonNull TextView tvNumberFirst, @NonNull TextView tvNumberLast,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etNumber = etNumber;
    this.ivClose = ivClose;
    this.tvInputError = tvInputError;
    this.tvMessageDialog = tvMessageDialog;
    this.tvNumberFirst = tvNumberFirst;
    this.tvNumberLast = tvNumberLast;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmUnbindChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. Root layout_ attributes are then
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmUnbindChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. That way root is always the
    // layout's own root, which bind requires. Passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm_unbind_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmUnbindChildBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id in "id".
    int id;
    // Order matters only for the error: the first absent id, in the sequence below, is the one
    // named.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Example: if btn_confirm is present but et_number is missing, the block breaks here with id
      // = R.id.et_number. The later views are not looked up at all.
      id = R.id.et_number;
      PinEntryEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_input_error;
      TextView tvInputError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputError == null) {
        break missingId;
      }

      id = R.id.tv_message_dialog;
      TextView tvMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDialog == null) {
        break missingId;
      }

      id = R.id.tv_number_first;
      TextView tvNumberFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFirst == null) {
        break missingId;
      }

      id = R.id.tv_number_last;
      TextView tvNumberLast = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLast == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // Building the binding here, inside the block, means the throw below runs only when some
      // break fired.
      return new DialogConfirmUnbindChildBinding((LinearLayout) rootView, btnConfirm, etNumber,
          ivClose, tvInputError, tvMessageDialog, tvNumberFirst, tvNumberLast, tvTitleDialog);
    }
    // Produces a name of the form package:id/et_number from the int id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
