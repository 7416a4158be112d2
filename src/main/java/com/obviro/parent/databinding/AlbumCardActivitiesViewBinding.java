/*
 * Binds the album_card_activities_view layout, whose root is a ConstraintLayout that the binding
 * exposes twice, through getRoot and as clActivity. bind checks three children and a badge
 * container by id. It builds the binding when all four are found and otherwise throws with the
 * resource name of the first one missing.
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

public final class AlbumCardActivitiesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDes;

  @NonNull
  public final ImageView activityGif;

  @NonNull
  public final TextView activityName;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clActivity;

  @NonNull
  public final LinearLayout llBadge;

  private AlbumCardActivitiesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDes, @NonNull ImageView activityGif, @NonNull TextView activityName,
      @NonNull ConstraintLayout clActivity, @NonNull LinearLayout llBadge) {
    this.rootView = rootView;
    this.activityDes = activityDes;
    this.activityGif = activityGif;
    this.activityName = activityName;
    this.clActivity = clActivity;
    this.llBadge = llBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumCardActivitiesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumCardActivitiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.album_card_activities_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumCardActivitiesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_des;
      TextView activityDes = ViewBindings.findChildViewById(rootView, id);
      if (activityDes == null) {
        break missingId;
      }

      id = R.id.activity_gif;
      ImageView activityGif = ViewBindings.findChildViewById(rootView, id);
      if (activityGif == null) {
        break missingId;
      }

      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, since findChildViewById searches only below rootView and
      // would never find the root. The cast sits between the checks, so a root that is not a
      // ConstraintLayout throws ClassCastException after activity_name is found and before
      // ll_badge is checked.
      ConstraintLayout clActivity = (ConstraintLayout) rootView;

      // If only ll_badge is missing, id holds R.id.ll_badge at the break and the message names it.
      id = R.id.ll_badge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      // This cast yields the same object as clActivity.
      return new AlbumCardActivitiesViewBinding((ConstraintLayout) rootView, activityDes,
          activityGif, activityName, clActivity, llBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
