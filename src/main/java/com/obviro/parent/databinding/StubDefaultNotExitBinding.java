/*
 * Holds typed references to the views of the stub_default_not_exit layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand the new root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up each required child by id
 * and builds the binding only if every lookup succeeds. Otherwise it throws with the resource name
 * of the first id that failed.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class StubDefaultNotExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout llNoDataActivityNotificationDetail;

  @NonNull
  public final TextView tvNoDataActivityNotificationDetail;

  private StubDefaultNotExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline,
      @NonNull ConstraintLayout llNoDataActivityNotificationDetail,
      @NonNull TextView tvNoDataActivityNotificationDetail) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.llNoDataActivityNotificationDetail = llNoDataActivityNotificationDetail;
    this.tvNoDataActivityNotificationDetail = tvNoDataActivityNotificationDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubDefaultNotExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubDefaultNotExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, and then adds the
    // view in the branch below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.stub_default_not_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubDefaultNotExitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // it runs with id still holding the failed id. For example, if the guideline is absent, the
    // message names R.id.guideline.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout llNoDataActivityNotificationDetail = (ConstraintLayout) rootView;

      id = R.id.tv_no_data_activity_notification_detail;
      TextView tvNoDataActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataActivityNotificationDetail == null) {
        break missingId;
      }

      return new StubDefaultNotExitBinding((ConstraintLayout) rootView, guideline,
          llNoDataActivityNotificationDetail, tvNoDataActivityNotificationDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
