/*
 * Holds typed references to the views of R.layout.dialog_open_notice: a LinearLayout root, an
 * action text, a close text, a content LinearLayout, a title and a subtitle. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up each child by id in a fixed order
 * and then either returns a binding holding all of them or throws. The fields are final, so a
 * binding keeps the views found at bind time.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogOpenNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView actionClose;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DialogOpenNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull TextView actionClose, @NonNull LinearLayout contentLayout,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.actionClose = actionClose;
    this.contentLayout = contentLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, because with true it would return
    // the parent instead of the new root, and bind would then search the wrong tree. Passing
    // parent still lets its layout params apply, and the addView below attaches the root only when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNoticeBinding bind(@NonNull View rootView) {
    int id;
    // On a break, the labeled block leaves id holding the first id that was not found. Checks run
    // action, action_close, content_layout, sub_title, title, so if both sub_title and title are
    // absent, the error names sub_title only.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_close;
      TextView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This runs only after every child is found. The cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new DialogOpenNoticeBinding((LinearLayout) rootView, action, actionClose,
          contentLayout, subTitle, title);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
