/*
 * Binds R.layout.dialog_set_ai_remind: a LinearLayout root holding an ImageView close control, a
 * go_setting TextView, a message and a title. inflate creates the tree, and bind resolves the four
 * children in declaration order, returning a binding only when all of them exist. The fields are
 * final, so a binding always refers to the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogSetAiRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiClose;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogSetAiRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiClose,
      @NonNull TextView goSetting, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.aiClose = aiClose;
    this.goSetting = goSetting;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAiRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetAiRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the inflated root is what bind receives.
    // Attaching happens through addView only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_ai_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetAiRemindBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that on a break it still holds the id that failed.
    // For example, it holds R.id.message when ai_close and go_setting were found but message was
    // not.
    missingId: {
      id = R.id.ai_close;
      ImageView aiClose = ViewBindings.findChildViewById(rootView, id);
      if (aiClose == null) {
        break missingId;
      }

      id = R.id.go_setting;
      TextView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout raises ClassCastException here, after all four
      // children were found.
      return new DialogSetAiRemindBinding((LinearLayout) rootView, aiClose, goSetting, message,
          title);
    }
    // Converts the failing id to its full resource name and throws it in a NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
