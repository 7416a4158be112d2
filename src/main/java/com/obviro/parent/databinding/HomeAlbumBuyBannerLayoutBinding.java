/*
 * Binds the home_album_buy_banner_layout views, whose ConstraintLayout root is itself exposed as
 * the albumBuyBanner field. inflate builds the tree and passes its root to bind. bind casts the
 * root first, then looks up four children by id in order: the date text, its layout and the left
 * and right images. It constructs the binding only if all four exist, and otherwise throws a
 * NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class HomeAlbumBuyBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind assigns the cast rootView here instead of looking it up, so
   * albumBuyBanner and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout albumBuyBanner;

  @NonNull
  public final TextView albumBuyBannerDate;

  @NonNull
  public final LinearLayout albumBuyBannerDateLayout;

  @NonNull
  public final ImageView albumBuyBannerLeft;

  @NonNull
  public final ImageView albumBuyBannerRight;

  private HomeAlbumBuyBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout albumBuyBanner, @NonNull TextView albumBuyBannerDate,
      @NonNull LinearLayout albumBuyBannerDateLayout, @NonNull ImageView albumBuyBannerLeft,
      @NonNull ImageView albumBuyBannerRight) {
    this.rootView = rootView;
    this.albumBuyBanner = albumBuyBanner;
    this.albumBuyBannerDate = albumBuyBannerDate;
    this.albumBuyBannerDateLayout = albumBuyBannerDateLayout;
    this.albumBuyBannerLeft = albumBuyBannerLeft;
    this.albumBuyBannerRight = albumBuyBannerRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAlbumBuyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAlbumBuyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and returned as is; the parent only supplies layout params
    // unless attachToParent requests addView.
    View root = inflater.inflate(R.layout.home_album_buy_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAlbumBuyBannerLayoutBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any id is checked. id is still unassigned at this point, which
      // compiles because nothing breaks out before its first assignment.
      ConstraintLayout albumBuyBanner = (ConstraintLayout) rootView;

      id = R.id.album_buy_banner_date;
      TextView albumBuyBannerDate = ViewBindings.findChildViewById(rootView, id);
      if (albumBuyBannerDate == null) {
        break missingId;
      }

      id = R.id.album_buy_banner_date_layout;
      LinearLayout albumBuyBannerDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumBuyBannerDateLayout == null) {
        break missingId;
      }

      id = R.id.album_buy_banner_left;
      ImageView albumBuyBannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (albumBuyBannerLeft == null) {
        break missingId;
      }

      id = R.id.album_buy_banner_right;
      ImageView albumBuyBannerRight = ViewBindings.findChildViewById(rootView, id);
      if (albumBuyBannerRight == null) {
        break missingId;
      }

      return new HomeAlbumBuyBannerLayoutBinding((ConstraintLayout) rootView, albumBuyBanner,
          albumBuyBannerDate, albumBuyBannerDateLayout, albumBuyBannerLeft, albumBuyBannerRight);
    }
    // Only the four child lookups can lead here. The root itself needs no id, so it is never
    // reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
