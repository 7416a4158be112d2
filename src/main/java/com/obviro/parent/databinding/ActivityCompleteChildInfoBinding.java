/*
 * Gives typed access to the views of the activity_complete_child_info layout, so callers don't
 * have to look them up again. An instance comes only from bind, either called directly on a view
 * tree that is already inflated or reached through the inflate methods, which inflate the layout
 * and pass its root to bind. bind resolves every expected child by ID before the private
 * constructor runs, so each public field of a returned binding is non-null. If any ID is absent,
 * bind throws instead of returning a partly filled object. getRoot then gives back the top
 * ConstraintLayout for the caller to attach.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * A view binding for <code>R.layout.activity_complete_child_info</code> layout file.
 */
public final class ActivityCompleteChildInfoBinding implements ViewBinding {
  /**
   * The same object bind received as rootView, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitActivityGuide;

  @NonNull
  public final ImageView ivAvatarActivityGuide;

  @NonNull
  public final ImageView ivBirthdayActivityGuide;

  @NonNull
  public final ImageView ivHobbyActivityGuide;

  @NonNull
  public final ImageView ivNameActivityGuide;

  @NonNull
  public final ImageView ivRoleActivityGuide;

  @NonNull
  public final ImageView ivSexActivityGuide;

  @NonNull
  public final LinearLayout llBirthdayActivityGuide;

  @NonNull
  public final LinearLayout llHobbyActivityGuide;

  @NonNull
  public final LinearLayout llNameActivityGuide;

  @NonNull
  public final LinearLayout llRoleActivityGuide;

  @NonNull
  public final LinearLayout llSexActivityGuide;

  @NonNull
  public final ProgressBar pbLoadingActivityGuide;

  @NonNull
  public final TextView tvBirthdayActivityGuide;

  @NonNull
  public final TextView tvHobbyActivityGuide;

  @NonNull
  public final TextView tvNameActivityGuide;

  @NonNull
  public final TextView tvNotMyChild;

  @NonNull
  public final TextView tvRoleActivityGuide;

  @NonNull
  public final TextView tvSexActivityGuide;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check
   * there.
   */
  private ActivityCompleteChildInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmitActivityGuide, @NonNull ImageView ivAvatarActivityGuide,
      @NonNull ImageView ivBirthdayActivityGuide, @NonNull ImageView ivHobbyActivityGuide,
      @NonNull ImageView ivNameActivityGuide, @NonNull ImageView ivRoleActivityGuide,
      @NonNull ImageView ivSexActivityGuide, @NonNull LinearLayout llBirthdayActivityGuide,
      @NonNull LinearLayout llHobbyActivityGuide, @NonNull LinearLayout llNameActivityGuide,
      @NonNull LinearLayout llRoleActivityGuide, @NonNull LinearLayout llSexActivityGuide,
      @NonNull ProgressBar pbLoadingActivityGuide, @NonNull TextView tvBirthdayActivityGuide,
      @NonNull TextView tvHobbyActivityGuide, @NonNull TextView tvNameActivityGuide,
      @NonNull TextView tvNotMyChild, @NonNull TextView tvRoleActivityGuide,
      @NonNull TextView tvSexActivityGuide) {
    this.rootView = rootView;
    this.btnSubmitActivityGuide = btnSubmitActivityGuide;
    this.ivAvatarActivityGuide = ivAvatarActivityGuide;
    this.ivBirthdayActivityGuide = ivBirthdayActivityGuide;
    this.ivHobbyActivityGuide = ivHobbyActivityGuide;
    this.ivNameActivityGuide = ivNameActivityGuide;
    this.ivRoleActivityGuide = ivRoleActivityGuide;
    this.ivSexActivityGuide = ivSexActivityGuide;
    this.llBirthdayActivityGuide = llBirthdayActivityGuide;
    this.llHobbyActivityGuide = llHobbyActivityGuide;
    this.llNameActivityGuide = llNameActivityGuide;
    this.llRoleActivityGuide = llRoleActivityGuide;
    this.llSexActivityGuide = llSexActivityGuide;
    this.pbLoadingActivityGuide = pbLoadingActivityGuide;
    this.tvBirthdayActivityGuide = tvBirthdayActivityGuide;
    this.tvHobbyActivityGuide = tvHobbyActivityGuide;
    this.tvNameActivityGuide = tvNameActivityGuide;
    this.tvNotMyChild = tvNotMyChild;
    this.tvRoleActivityGuide = tvRoleActivityGuide;
    this.tvSexActivityGuide = tvSexActivityGuide;
  }

  /**
   * Returns the stored root unchanged, with no lookup or creation, so repeated calls give the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityCompleteChildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivityCompleteChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the inflated layout itself rather than
    // the parent, which is what it returns when attaching. parent still lets the inflater build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_complete_child_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, already carrying layout parameters made for
      // that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, not merely contain one, or the cast when building
   * the binding throws ClassCastException after every child was found.
   */
  @NonNull
  public static ActivityCompleteChildInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing ID,
    // so the code after it knows which view to report. Success returns from inside the block.
    missingId: {
      // id is set before each search so that the error path names the right view. The result type
      // is inferred from the local variable, so a view of another class under this ID fails with
      // ClassCastException instead of yielding null.
      id = R.id.btn_submit_activity_guide;
      Button btnSubmitActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitActivityGuide == null) {
        break missingId;
      }

      id = R.id.iv_avatar_activity_guide;
      ImageView ivAvatarActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarActivityGuide == null) {
        break missingId;
      }

      id = R.id.iv_birthday_activity_guide;
      ImageView ivBirthdayActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayActivityGuide == null) {
        break missingId;
      }

      id = R.id.iv_hobby_activity_guide;
      ImageView ivHobbyActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivHobbyActivityGuide == null) {
        break missingId;
      }

      id = R.id.iv_name_activity_guide;
      ImageView ivNameActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivNameActivityGuide == null) {
        break missingId;
      }

      id = R.id.iv_role_activity_guide;
      ImageView ivRoleActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleActivityGuide == null) {
        break missingId;
      }

      id = R.id.iv_sex_activity_guide;
      ImageView ivSexActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivSexActivityGuide == null) {
        break missingId;
      }

      id = R.id.ll_birthday_activity_guide;
      LinearLayout llBirthdayActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayActivityGuide == null) {
        break missingId;
      }

      id = R.id.ll_hobby_activity_guide;
      LinearLayout llHobbyActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (llHobbyActivityGuide == null) {
        break missingId;
      }

      id = R.id.ll_name_activity_guide;
      LinearLayout llNameActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (llNameActivityGuide == null) {
        break missingId;
      }

      id = R.id.ll_role_activity_guide;
      LinearLayout llRoleActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (llRoleActivityGuide == null) {
        break missingId;
      }

      id = R.id.ll_sex_activity_guide;
      LinearLayout llSexActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (llSexActivityGuide == null) {
        break missingId;
      }

      id = R.id.pb_loading_activity_guide;
      ProgressBar pbLoadingActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingActivityGuide == null) {
        break missingId;
      }

      id = R.id.tv_birthday_activity_guide;
      TextView tvBirthdayActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayActivityGuide == null) {
        break missingId;
      }

      id = R.id.tv_hobby_activity_guide;
      TextView tvHobbyActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvHobbyActivityGuide == null) {
        break missingId;
      }

      id = R.id.tv_name_activity_guide;
      TextView tvNameActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNameActivityGuide == null) {
        break missingId;
      }

      // Lookups stop at the first gap. For example, if tv_not_my_child and tv_role_activity_guide
      // were both absent, only tv_not_my_child is reported, because its check runs first.
      id = R.id.tv_not_my_child;
      TextView tvNotMyChild = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMyChild == null) {
        break missingId;
      }

      id = R.id.tv_role_activity_guide;
      TextView tvRoleActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleActivityGuide == null) {
        break missingId;
      }

      id = R.id.tv_sex_activity_guide;
      TextView tvSexActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSexActivityGuide == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups returned non-null views.
      return new ActivityCompleteChildInfoBinding((ConstraintLayout) rootView,
          btnSubmitActivityGuide, ivAvatarActivityGuide, ivBirthdayActivityGuide,
          ivHobbyActivityGuide, ivNameActivityGuide, ivRoleActivityGuide, ivSexActivityGuide,
          llBirthdayActivityGuide, llHobbyActivityGuide, llNameActivityGuide, llRoleActivityGuide,
          llSexActivityGuide, pbLoadingActivityGuide, tvBirthdayActivityGuide, tvHobbyActivityGuide,
          tvNameActivityGuide, tvNotMyChild, tvRoleActivityGuide, tvSexActivityGuide);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_sex_activity_guide is the only view not found, the message is this prefix
    // followed by that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
