/*
 * Binds R.layout.dialog_save_collec_photo: a LinearLayout root with cancel and save TextViews and
 * a collect CheckBox. Both inflate overloads route through bind, which requires all three children
 * and throws naming the first one missing. Callers read the public final fields, and getRoot()
 * gives the view to show.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogSaveCollecPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  /**
   * The field is declared as CheckBox, so bind assigns its lookup result to that type. A view
   * under this id of another class makes the assignment fail with ClassCastException.
   */
  @NonNull
  public final CheckBox actionCollect;

  @NonNull
  public final TextView actionSave;

  private DialogSaveCollecPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCancel, @NonNull CheckBox actionCollect,
      @NonNull TextView actionSave) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionCollect = actionCollect;
    this.actionSave = actionSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveCollecPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveCollecPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false keeps the inflater from returning the
    // parent. For example, inflate(inflater) passes null and false, so nothing is attached.
    View root = inflater.inflate(R.layout.dialog_save_collec_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveCollecPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run action_cancel, then action_collect, then action_save. If only action_save is
    // present, the block breaks at action_cancel and the error names that id.
    missingId: {
      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_collect;
      CheckBox actionCollect = ViewBindings.findChildViewById(rootView, id);
      if (actionCollect == null) {
        break missingId;
      }

      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      // The root cast happens last, after all three lookups succeed, and throws ClassCastException
      // for a non-LinearLayout root.
      return new DialogSaveCollecPhotoBinding((LinearLayout) rootView, actionCancel, actionCollect,
          actionSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
