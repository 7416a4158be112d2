/*
 * Binds the activity_set_birthday layout, whose root is a ConstraintLayout, to nine typed fields,
 * among them a DatePicker, a ProgressBar and three ImageViews. inflate builds the tree and passes
 * the root to bind. bind resolves each child id in turn and constructs the binding only after all
 * nine are found. A missing child stops the search and raises an exception naming its id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ActivitySetBirthdayBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView birthdayAvatar;

  @NonNull
  public final TextView birthdayConfirmTxt;

  /**
   * Like every field, bound whether or not it is visible, because bind checks only that a view
   * exists, not its visibility.
   */
  @NonNull
  public final ProgressBar birthdayLoading;

  @NonNull
  public final DatePicker birthdayPicker;

  @NonNull
  public final TextView bthTitle;

  @NonNull
  public final TextView childNameTip;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private; reached only from bind, which has already checked each argument for null.
   */
  private ActivitySetBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView birthdayAvatar,
      @NonNull TextView birthdayConfirmTxt, @NonNull ProgressBar birthdayLoading,
      @NonNull DatePicker birthdayPicker, @NonNull TextView bthTitle,
      @NonNull TextView childNameTip, @NonNull ImageView logo,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.birthdayAvatar = birthdayAvatar;
    this.birthdayConfirmTxt = birthdayConfirmTxt;
    this.birthdayLoading = birthdayLoading;
    this.birthdayPicker = birthdayPicker;
    this.bthTitle = bthTitle;
    this.childNameTip = childNameTip;
    this.logo = logo;
    this.titleLayout = titleLayout;
  }

  /**
   * Narrows the return type to ConstraintLayout, matching bind's cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets inflate return the new root instead of the parent; the parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_set_birthday, parent, false);
    // parent must be non-null when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child, and ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivitySetBirthdayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that it names the failing one on exit. For example, with
      // both bth_title and logo absent, the search stops at bth_title.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.birthday_avatar;
      ImageView birthdayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (birthdayAvatar == null) {
        break missingId;
      }

      id = R.id.birthday_confirm_txt;
      TextView birthdayConfirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (birthdayConfirmTxt == null) {
        break missingId;
      }

      id = R.id.birthday_loading;
      ProgressBar birthdayLoading = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLoading == null) {
        break missingId;
      }

      id = R.id.birthday_picker;
      DatePicker birthdayPicker = ViewBindings.findChildViewById(rootView, id);
      if (birthdayPicker == null) {
        break missingId;
      }

      id = R.id.bth_title;
      TextView bthTitle = ViewBindings.findChildViewById(rootView, id);
      if (bthTitle == null) {
        break missingId;
      }

      id = R.id.child_name_tip;
      TextView childNameTip = ViewBindings.findChildViewById(rootView, id);
      if (childNameTip == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new ActivitySetBirthdayBinding((ConstraintLayout) rootView, arrow, birthdayAvatar,
          birthdayConfirmTxt, birthdayLoading, birthdayPicker, bthTitle, childNameTip, logo,
          titleLayout);
    }
    // Turns the integer id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
