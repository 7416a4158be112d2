/*
 * Connects the activity_image layout to code. inflate builds the layout's views and hands the root
 * to bind. bind finds the two required children by ID and returns a holder of them, or throws
 * naming the first ID it could not find. bind can also be given a root inflated elsewhere, as long
 * as that root is a RelativeLayout.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.PhotoViewPager;
import com.obviro.parent.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNumActivityImage;

  @NonNull
  public final PhotoViewPager vpActivityImage;

  private ActivityImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNumActivityImage, @NonNull PhotoViewPager vpActivityImage) {
    this.rootView = rootView;
    this.tvNumActivityImage = tvNumActivityImage;
    this.vpActivityImage = vpActivityImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater build layout params for that parent while
    // root stays the inflated view. Inflating with attach true would return parent instead, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_num_activity_image;
      TextView tvNumActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNumActivityImage == null) {
        break missingId;
      }

      id = R.id.vp_activity_image;
      PhotoViewPager vpActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (vpActivityImage == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new ActivityImageBinding((RelativeLayout) rootView, tvNumActivityImage,
          vpActivityImage);
    }
    // Reached only through a break, with id left at the failing ID, so a missing
    // tv_num_activity_image yields a message ending in :id/tv_num_activity_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
