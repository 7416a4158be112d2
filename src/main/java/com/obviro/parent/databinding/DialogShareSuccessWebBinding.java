/*
 * Binds a FrameLayout-rooted layout holding a close image and two text views, exposing each as a
 * public final field. inflate builds the view tree and hands its root to bind. bind looks up the
 * three children in a fixed order and constructs the binding only once all of them are found.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogShareSuccessWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView goSquare;

  @NonNull
  public final TextView stayBook;

  private DialogShareSuccessWebBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeDialog, @NonNull TextView goSquare, @NonNull TextView stayBook) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.goSquare = goSquare;
    this.stayBook = stayBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSuccessWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSuccessWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the inflated layout, not parent, so the FrameLayout cast in bind
    // sees the right view. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_success_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSuccessWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed. For
    // example, if close_dialog is found but go_square is not, the exception reports the go_square
    // resource name and stay_book is never searched.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.go_square;
      TextView goSquare = ViewBindings.findChildViewById(rootView, id);
      if (goSquare == null) {
        break missingId;
      }

      id = R.id.stay_book;
      TextView stayBook = ViewBindings.findChildViewById(rootView, id);
      if (stayBook == null) {
        break missingId;
      }

      return new DialogShareSuccessWebBinding((FrameLayout) rootView, closeDialog, goSquare,
          stayBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
