/*
 * Binds the four child views of the birthday chooser dialog layout to typed fields on a
 * FrameLayout root: a date picker, a title, and cancel and confirm texts. Both inflate overloads
 * inflate the layout and hand the root to bind. bind checks the views in declaration order and
 * throws on the first absent one. Objects are immutable after construction.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

/**
 * Constructed only through bind, so all four view fields are guaranteed non-null.
 */
public final class DialogChooseBirthdayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogBirthdayCancel;

  @NonNull
  public final TextView dialogBirthdayConfirm;

  @NonNull
  public final DatePicker dialogBirthdayPicker;

  @NonNull
  public final TextView dialogBirthdayTitle;

  private DialogChooseBirthdayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogBirthdayCancel, @NonNull TextView dialogBirthdayConfirm,
      @NonNull DatePicker dialogBirthdayPicker, @NonNull TextView dialogBirthdayTitle) {
    this.rootView = rootView;
    this.dialogBirthdayCancel = dialogBirthdayCancel;
    this.dialogBirthdayConfirm = dialogBirthdayConfirm;
    this.dialogBirthdayPicker = dialogBirthdayPicker;
    this.dialogBirthdayTitle = dialogBirthdayTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters; attaching is done separately below, so
    // the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_choose_birthday, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBirthdayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps straight to the throw after this block with the current id; for example, a
    // layout lacking dialog_birthday_picker passes the first two checks and fails on the third.
    missingId: {
      id = R.id.dialog_birthday_cancel;
      TextView dialogBirthdayCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBirthdayCancel == null) {
        break missingId;
      }

      id = R.id.dialog_birthday_confirm;
      TextView dialogBirthdayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBirthdayConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_birthday_picker;
      // A view found under this id that is not a DatePicker makes this assignment throw
      // ClassCastException rather than count as missing.
      DatePicker dialogBirthdayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogBirthdayPicker == null) {
        break missingId;
      }

      id = R.id.dialog_birthday_title;
      TextView dialogBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBirthdayTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, otherwise ClassCastException.
      return new DialogChooseBirthdayBinding((FrameLayout) rootView, dialogBirthdayCancel,
          dialogBirthdayConfirm, dialogBirthdayPicker, dialogBirthdayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
