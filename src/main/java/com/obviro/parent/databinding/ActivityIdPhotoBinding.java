/*
 * Holds typed references to the views of the ID photo screen, built from
 * R.layout.activity_id_photo. The inflate overloads inflate that layout without attaching it,
 * optionally add it to a parent, and pass the root to bind. bind finds each required id in a fixed
 * order and throws on the first one that is absent. When all of them are found, it builds an
 * immutable binding whose root must be a CoordinatorLayout.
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
import com.bridelin.library.ShadowLayout;

public final class ActivityIdPhotoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the library's ShadowLayout, so any cast needed is handled by the generic
   * findChildViewById call in bind.
   */
  @NonNull
  public final ShadowLayout childAvatarLayout;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUpload;

  private ActivityIdPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShadowLayout childAvatarLayout, @NonNull SquareImageView finishPage,
      @NonNull TextView tvTips, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.childAvatarLayout = childAvatarLayout;
    this.finishPage = finishPage;
    this.tvTips = tvTips;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the returned view stays the layout root,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_id_photo, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing; if
    // tv_tips is absent, the first two lookups have passed and the error names tv_tips.
    missingId: {
      id = R.id.child_avatar_layout;
      // Searches the descendants of rootView and yields null when no view carries the id.
      ShadowLayout childAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (childAvatarLayout == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new ActivityIdPhotoBinding((CoordinatorLayout) rootView, childAvatarLayout, finishPage,
          tvTips, tvUpload);
    }
    // Reached only by a break, so the message names exactly one view: the first required one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
