/*
 * Connects the activity_image_rotate layout to code. The one-argument inflate passes no parent and
 * no attach to the three-argument inflate, which builds the views and hands the root to bind. bind
 * looks up all eight required children by ID, in alphabetical order of field name. It either
 * returns a holder of them or throws a NullPointerException naming the first ID it did not find.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.PhotoViewPager;
import com.obviro.parent.R;

public final class ActivityImageRotateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so a view of any class under the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox imageCheck;

  @NonNull
  public final ImageView ivImageRotate;

  @NonNull
  public final ProgressBar pbImageRotate;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvImageNumber;

  @NonNull
  public final TextView tvImageRotate;

  @NonNull
  public final PhotoViewPager vpImage;

  private ActivityImageRotateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CheckBox imageCheck, @NonNull ImageView ivImageRotate,
      @NonNull ProgressBar pbImageRotate, @NonNull TextView tvChoose,
      @NonNull TextView tvImageNumber, @NonNull TextView tvImageRotate,
      @NonNull PhotoViewPager vpImage) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageCheck = imageCheck;
    this.ivImageRotate = ivImageRotate;
    this.pbImageRotate = pbImageRotate;
    this.tvChoose = tvChoose;
    this.tvImageNumber = tvImageNumber;
    this.tvImageRotate = tvImageRotate;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so the root
    // element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return parent rather than the new root, so attaching is
    // left to the next step and bind always gets the inflated view.
    View root = inflater.inflate(R.layout.activity_image_rotate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageRotateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the views below rootView and yields null when none has this ID.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_check;
      // The result is typed by the variable it is assigned to, so a view of another class under
      // this ID throws ClassCastException instead of taking the break.
      CheckBox imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.iv_image_rotate;
      ImageView ivImageRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRotate == null) {
        break missingId;
      }

      id = R.id.pb_image_rotate;
      ProgressBar pbImageRotate = ViewBindings.findChildViewById(rootView, id);
      if (pbImageRotate == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_image_number;
      TextView tvImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvImageNumber == null) {
        break missingId;
      }

      id = R.id.tv_image_rotate;
      TextView tvImageRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvImageRotate == null) {
        break missingId;
      }

      id = R.id.vp_image;
      PhotoViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // Only reached when all eight lookups found a view; rootView must be a ConstraintLayout or
      // the cast fails.
      return new ActivityImageRotateBinding((ConstraintLayout) rootView, divider, imageCheck,
          ivImageRotate, pbImageRotate, tvChoose, tvImageNumber, tvImageRotate, vpImage);
    }
    // id still holds the ID whose lookup failed; if both tv_choose and vp_image were absent, only
    // tv_choose, checked first, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
