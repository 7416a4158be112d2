/*
 * Binds a row-style LinearLayout holding a count TextView, an image, a name TextView and a
 * trailing ImageView. Either inflate overload produces the view and passes it to bind. bind
 * requires all four children and otherwise throws a NullPointerException carrying the missing id's
 * resource name.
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

public final class LayoutFileCardLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView landCount;

  @NonNull
  public final ImageView landImage;

  @NonNull
  public final TextView landName;

  @NonNull
  public final ImageView landNext;

  private LayoutFileCardLandBinding(@NonNull LinearLayout rootView, @NonNull TextView landCount,
      @NonNull ImageView landImage, @NonNull TextView landName, @NonNull ImageView landNext) {
    this.rootView = rootView;
    this.landCount = landCount;
    this.landImage = landImage;
    this.landName = landName;
    this.landNext = landNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileCardLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileCardLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent, if any, is used only for layout params, and the
    // caller must add the returned root itself.
    View root = inflater.inflate(R.layout.layout_file_card_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileCardLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in the order count, image, name, next, and only the first absent one is
      // reported. Restoring one missing id can therefore reveal the next missing one on a later
      // run.
      id = R.id.land_count;
      TextView landCount = ViewBindings.findChildViewById(rootView, id);
      if (landCount == null) {
        break missingId;
      }

      id = R.id.land_image;
      ImageView landImage = ViewBindings.findChildViewById(rootView, id);
      if (landImage == null) {
        break missingId;
      }

      id = R.id.land_name;
      TextView landName = ViewBindings.findChildViewById(rootView, id);
      if (landName == null) {
        break missingId;
      }

      id = R.id.land_next;
      ImageView landNext = ViewBindings.findChildViewById(rootView, id);
      if (landNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four children are found. A root of
      // another type therefore passes the lookups and then fails with ClassCastException.
      return new LayoutFileCardLandBinding((LinearLayout) rootView, landCount, landImage, landName,
          landNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
