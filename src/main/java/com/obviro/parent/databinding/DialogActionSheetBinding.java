/*
 * Gives typed access to the dialog_action_sheet layout: a LinearLayout root holding a
 * NestedScrollView, a LinearLayout and a text view. Both inflate overloads hand the new view to
 * bind, which resolves the three children in order and throws a NullPointerException naming the
 * first missing id. A binding exists only when all three are found.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogSheetLlContent;

  @NonNull
  public final NestedScrollView dialogSheetNsvContent;

  @NonNull
  public final TextView dialogSheetTvCancel;

  private DialogActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogSheetLlContent,
      @NonNull NestedScrollView dialogSheetNsvContent, @NonNull TextView dialogSheetTvCancel) {
    this.rootView = rootView;
    this.dialogSheetLlContent = dialogSheetLlContent;
    this.dialogSheetNsvContent = dialogSheetNsvContent;
    this.dialogSheetTvCancel = dialogSheetTvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes are not yet applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached at inflation; addView attaches only on request and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // dialog_sheet_ll_content is checked before dialog_sheet_nsv_content, so if both are absent
      // the error names the former.
      id = R.id.dialog_sheet_ll_content;
      LinearLayout dialogSheetLlContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogSheetLlContent == null) {
        break missingId;
      }

      id = R.id.dialog_sheet_nsv_content;
      NestedScrollView dialogSheetNsvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogSheetNsvContent == null) {
        break missingId;
      }

      id = R.id.dialog_sheet_tv_cancel;
      TextView dialogSheetTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSheetTvCancel == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; other types throw
      // a ClassCastException.
      return new DialogActionSheetBinding((LinearLayout) rootView, dialogSheetLlContent,
          dialogSheetNsvContent, dialogSheetTvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
