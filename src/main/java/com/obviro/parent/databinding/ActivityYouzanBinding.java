/*
 * Binds the activity_youzan layout, whose root is a CoordinatorLayout holding a square image view,
 * a title text view and a browser view. inflate builds the tree, and bind looks up the three views
 * by id in that order. It builds the binding only when all three are found and otherwise throws
 * with the resource name of the first one missing.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public final class ActivityYouzanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SquareImageView finishYouzan;

  @NonNull
  public final TextView titleYouzan;

  @NonNull
  public final YouzanBrowser youzanBrowser;

  /**
   * Called only from bind, after all three lookups succeed.
   */
  private ActivityYouzanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SquareImageView finishYouzan, @NonNull TextView titleYouzan,
      @NonNull YouzanBrowser youzanBrowser) {
    this.rootView = rootView;
    this.finishYouzan = finishYouzan;
    this.titleYouzan = titleYouzan;
    this.youzanBrowser = youzanBrowser;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouzanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouzanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; the view is added below, and only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_youzan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouzanBinding bind(@NonNull View rootView) {
    int id;
    // Example: if finish_youzan is found but title_youzan is not, id is R.id.title_youzan at the
    // break and the message names it.
    missingId: {
      id = R.id.finish_youzan;
      SquareImageView finishYouzan = ViewBindings.findChildViewById(rootView, id);
      if (finishYouzan == null) {
        break missingId;
      }

      id = R.id.title_youzan;
      TextView titleYouzan = ViewBindings.findChildViewById(rootView, id);
      if (titleYouzan == null) {
        break missingId;
      }

      id = R.id.youzan_browser;
      YouzanBrowser youzanBrowser = ViewBindings.findChildViewById(rootView, id);
      if (youzanBrowser == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityYouzanBinding((CoordinatorLayout) rootView, finishYouzan, titleYouzan,
          youzanBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
