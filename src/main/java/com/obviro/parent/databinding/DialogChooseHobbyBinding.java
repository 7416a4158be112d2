/*
 * Binds the hobby chooser dialog layout to typed fields under a FrameLayout root: a list of type
 * ConstraintHeightRecyclerView, an EditText for a new entry with its own confirm text, and title,
 * cancel and confirm texts. The inflate overloads inflate the layout and pass its root to bind;
 * bind may also be called on a root inflated elsewhere. bind looks up six children in a fixed
 * order and throws at the first missing one. A layout with several gaps therefore reports only the
 * earliest.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.obviro.parent.widgets.ConstraintHeightRecyclerView;

/**
 * The private constructor makes bind the single entry point, which guarantees that every public
 * field refers to a found view.
 */
public final class DialogChooseHobbyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogHobbyCancel;

  @NonNull
  public final TextView dialogHobbyConfirm;

  @NonNull
  public final EditText dialogHobbyCreate;

  @NonNull
  public final TextView dialogHobbyCreateConfirm;

  @NonNull
  public final ConstraintHeightRecyclerView dialogHobbyList;

  @NonNull
  public final TextView dialogHobbyTitle;

  /**
   * Takes views already located and type-checked by bind; no validation happens here.
   */
  private DialogChooseHobbyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogHobbyCancel, @NonNull TextView dialogHobbyConfirm,
      @NonNull EditText dialogHobbyCreate, @NonNull TextView dialogHobbyCreateConfirm,
      @NonNull ConstraintHeightRecyclerView dialogHobbyList, @NonNull TextView dialogHobbyTitle) {
    this.rootView = rootView;
    this.dialogHobbyCancel = dialogHobbyCancel;
    this.dialogHobbyConfirm = dialogHobbyConfirm;
    this.dialogHobbyCreate = dialogHobbyCreate;
    this.dialogHobbyCreateConfirm = dialogHobbyCreateConfirm;
    this.dialogHobbyList = dialogHobbyList;
    this.dialogHobbyTitle = dialogHobbyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogChooseHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; the parent is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.dialog_choose_hobby, parent, false);
    if (attachToParent) {
      // Adds the root to the parent by hand, which needs a non-null parent when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseHobbyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the return and reaches the throw; for example, if
    // dialog_hobby_create exists but dialog_hobby_create_confirm does not, id holds
    // dialog_hobby_create_confirm when the message is built.
    missingId: {
      id = R.id.dialog_hobby_cancel;
      TextView dialogHobbyCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogHobbyCancel == null) {
        break missingId;
      }

      id = R.id.dialog_hobby_confirm;
      TextView dialogHobbyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogHobbyConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_hobby_create;
      // The generic lookup is cast at this assignment, so a view with this id that is not an
      // EditText throws ClassCastException.
      EditText dialogHobbyCreate = ViewBindings.findChildViewById(rootView, id);
      if (dialogHobbyCreate == null) {
        break missingId;
      }

      id = R.id.dialog_hobby_create_confirm;
      TextView dialogHobbyCreateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogHobbyCreateConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_hobby_list;
      ConstraintHeightRecyclerView dialogHobbyList = ViewBindings.findChildViewById(rootView, id);
      if (dialogHobbyList == null) {
        break missingId;
      }

      id = R.id.dialog_hobby_title;
      TextView dialogHobbyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHobbyTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires a FrameLayout root.
      return new DialogChooseHobbyBinding((FrameLayout) rootView, dialogHobbyCancel,
          dialogHobbyConfirm, dialogHobbyCreate, dialogHobbyCreateConfirm, dialogHobbyList,
          dialogHobbyTitle);
    }
    // The message names the resource in its package:type/entry form rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
