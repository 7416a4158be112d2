/*
 * Holds typed references to the root LinearLayout and the titlePublishResult TextView of the
 * publish_result_dialog layout. A caller gets an instance by inflating the layout with inflate or
 * by passing an already inflated view to bind. Both paths end in bind, which looks up the title
 * view and throws at once if it is absent.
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

public final class PublishResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titlePublishResult;

  private PublishResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titlePublishResult) {
    this.rootView = rootView;
    this.titlePublishResult = titlePublishResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment false lets the parent supply layout parameters, and
    // attaching happens separately below. Because parent is dereferenced there, it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.publish_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishResultDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_publish_result;
      TextView titlePublishResult = ViewBindings.findChildViewById(rootView, id);
      if (titlePublishResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new PublishResultDialogBinding((LinearLayout) rootView, titlePublishResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
