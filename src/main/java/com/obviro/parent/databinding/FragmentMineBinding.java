/*
 * Inflates the profile screen layout, whose root is a LinearLayout, and gathers its labels,
 * containers and avatar into one object of public final fields. Both inflate overloads end in
 * bind, which looks up each required view beneath the root in a fixed order and throws with the
 * resource name of the first one absent, so no partly filled instance is returned. Several entries
 * come as a text view plus a separate LinearLayout field, such as mineOrder and mineOrderLayout,
 * and bind requires both. The constructor is private, so bind is the only way to build one.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.obviro.parent.widgets.AvatarBorderView;

/**
 * Every field is final and assigned once in the constructor, so a binding points to the same views
 * for its whole lifetime.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the passed view to LinearLayout only when it
   * builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGraduation;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final LinearLayout helpCenterLayout;

  @NonNull
  public final ImageView ivGraduationNext;

  @NonNull
  public final ConstraintLayout llGraduation;

  @NonNull
  public final TextView mineAccessControl;

  @NonNull
  public final LinearLayout mineAccessControlLayout;

  /**
   * Typed as AvatarBorderView, so the view with id mine_avatar must be that class or a subclass,
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final AvatarBorderView mineAvatar;

  @NonNull
  public final TextView mineCoupon;

  @NonNull
  public final LinearLayout mineCouponLayout;

  @NonNull
  public final TextView mineEdit;

  @NonNull
  public final TextView mineInvite;

  @NonNull
  public final LinearLayout mineInviteLayout;

  @NonNull
  public final ConstraintLayout mineLayout;

  @NonNull
  public final TextView mineMedal;

  @NonNull
  public final LinearLayout mineMedalLayout;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final TextView mineOrder;

  @NonNull
  public final LinearLayout mineOrderLayout;

  @NonNull
  public final TextView mineRole;

  @NonNull
  public final TextView mineSetting;

  @NonNull
  public final LinearLayout mineSettingLayout;

  @NonNull
  public final TextView mineSwitchBaby;

  @NonNull
  public final ImageView mineUnreadCount;

  @NonNull
  public final TextView tvGraduationMsg;

  @NonNull
  public final TextView tvGraduationTitle;

  /**
   * Stores each argument unchanged. bind has already rejected every null, so the NonNull fields
   * hold.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGraduation,
      @NonNull FrameLayout flVip, @NonNull TextView helpCenter,
      @NonNull LinearLayout helpCenterLayout, @NonNull ImageView ivGraduationNext,
      @NonNull ConstraintLayout llGraduation, @NonNull TextView mineAccessControl,
      @NonNull LinearLayout mineAccessControlLayout, @NonNull AvatarBorderView mineAvatar,
      @NonNull TextView mineCoupon, @NonNull LinearLayout mineCouponLayout,
      @NonNull TextView mineEdit, @NonNull TextView mineInvite,
      @NonNull LinearLayout mineInviteLayout, @NonNull ConstraintLayout mineLayout,
      @NonNull TextView mineMedal, @NonNull LinearLayout mineMedalLayout,
      @NonNull TextView mineName, @NonNull TextView mineOrder,
      @NonNull LinearLayout mineOrderLayout, @NonNull TextView mineRole,
      @NonNull TextView mineSetting, @NonNull LinearLayout mineSettingLayout,
      @NonNull TextView mineSwitchBaby, @NonNull ImageView mineUnreadCount,
      @NonNull TextView tvGraduationMsg, @NonNull TextView tvGraduationTitle) {
    this.rootView = rootView;
    this.flGraduation = flGraduation;
    this.flVip = flVip;
    this.helpCenter = helpCenter;
    this.helpCenterLayout = helpCenterLayout;
    this.ivGraduationNext = ivGraduationNext;
    this.llGraduation = llGraduation;
    this.mineAccessControl = mineAccessControl;
    this.mineAccessControlLayout = mineAccessControlLayout;
    this.mineAvatar = mineAvatar;
    this.mineCoupon = mineCoupon;
    this.mineCouponLayout = mineCouponLayout;
    this.mineEdit = mineEdit;
    this.mineInvite = mineInvite;
    this.mineInviteLayout = mineInviteLayout;
    this.mineLayout = mineLayout;
    this.mineMedal = mineMedal;
    this.mineMedalLayout = mineMedalLayout;
    this.mineName = mineName;
    this.mineOrder = mineOrder;
    this.mineOrderLayout = mineOrderLayout;
    this.mineRole = mineRole;
    this.mineSetting = mineSetting;
    this.mineSettingLayout = mineSettingLayout;
    this.mineSwitchBaby = mineSwitchBaby;
    this.mineUnreadCount = mineUnreadCount;
    this.tvGraduationMsg = tvGraduationMsg;
    this.tvGraduationTitle = tvGraduationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the same object whether or not inflate added it
    // to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root's layout parameters are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so bind receives the layout's own root,
    // whereas inflating with attach set to true would hand back the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    // The lookups stop at the first null. If fl_graduation and fl_vip are found but help_center is
    // not, the block ends after the third lookup, id still holds help_center's id, and the
    // remaining views are never searched.
    missingId: {
      id = R.id.fl_graduation;
      // findChildViewById returns its generic result typed by this assignment. A view with this id
      // but of another class therefore throws ClassCastException here instead of reaching the null
      // check.
      FrameLayout flGraduation = ViewBindings.findChildViewById(rootView, id);
      if (flGraduation == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.help_center;
      TextView helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.help_center_layout;
      LinearLayout helpCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterLayout == null) {
        break missingId;
      }

      id = R.id.iv_graduation_next;
      ImageView ivGraduationNext = ViewBindings.findChildViewById(rootView, id);
      if (ivGraduationNext == null) {
        break missingId;
      }

      id = R.id.ll_graduation;
      ConstraintLayout llGraduation = ViewBindings.findChildViewById(rootView, id);
      if (llGraduation == null) {
        break missingId;
      }

      id = R.id.mine_access_control;
      TextView mineAccessControl = ViewBindings.findChildViewById(rootView, id);
      if (mineAccessControl == null) {
        break missingId;
      }

      id = R.id.mine_access_control_layout;
      LinearLayout mineAccessControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineAccessControlLayout == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      AvatarBorderView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mine_coupon;
      TextView mineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (mineCoupon == null) {
        break missingId;
      }

      id = R.id.mine_coupon_layout;
      LinearLayout mineCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineCouponLayout == null) {
        break missingId;
      }

      id = R.id.mine_edit;
      TextView mineEdit = ViewBindings.findChildViewById(rootView, id);
      if (mineEdit == null) {
        break missingId;
      }

      id = R.id.mine_invite;
      TextView mineInvite = ViewBindings.findChildViewById(rootView, id);
      if (mineInvite == null) {
        break missingId;
      }

      id = R.id.mine_invite_layout;
      LinearLayout mineInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineInviteLayout == null) {
        break missingId;
      }

      id = R.id.mine_layout;
      // Looked up beneath the root rather than taken from it, so it must be a descendant carrying
      // this id. The root itself does not count.
      ConstraintLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.mine_medal;
      TextView mineMedal = ViewBindings.findChildViewById(rootView, id);
      if (mineMedal == null) {
        break missingId;
      }

      id = R.id.mine_medal_layout;
      LinearLayout mineMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineMedalLayout == null) {
        break missingId;
      }

      id = R.id.mine_name;
      TextView mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.mine_order;
      TextView mineOrder = ViewBindings.findChildViewById(rootView, id);
      if (mineOrder == null) {
        break missingId;
      }

      id = R.id.mine_order_layout;
      LinearLayout mineOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineOrderLayout == null) {
        break missingId;
      }

      id = R.id.mine_role;
      TextView mineRole = ViewBindings.findChildViewById(rootView, id);
      if (mineRole == null) {
        break missingId;
      }

      id = R.id.mine_setting;
      TextView mineSetting = ViewBindings.findChildViewById(rootView, id);
      if (mineSetting == null) {
        break missingId;
      }

      id = R.id.mine_setting_layout;
      LinearLayout mineSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingLayout == null) {
        break missingId;
      }

      id = R.id.mine_switch_baby;
      TextView mineSwitchBaby = ViewBindings.findChildViewById(rootView, id);
      if (mineSwitchBaby == null) {
        break missingId;
      }

      id = R.id.mine_unread_count;
      ImageView mineUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (mineUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_graduation_msg;
      TextView tvGraduationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGraduationMsg == null) {
        break missingId;
      }

      id = R.id.tv_graduation_title;
      // This is the final lookup. Once it passes, every field about to be stored is a non-null
      // view.
      TextView tvGraduationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraduationTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new FragmentMineBinding((LinearLayout) rootView, flGraduation, flVip, helpCenter,
          helpCenterLayout, ivGraduationNext, llGraduation, mineAccessControl,
          mineAccessControlLayout, mineAvatar, mineCoupon, mineCouponLayout, mineEdit, mineInvite,
          mineInviteLayout, mineLayout, mineMedal, mineMedalLayout, mineName, mineOrder,
          mineOrderLayout, mineRole, mineSetting, mineSettingLayout, mineSwitchBaby, mineUnreadCount,
          tvGraduationMsg, tvGraduationTitle);
    }
    // Reached only through a break. The numeric id in id is turned into its resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers of inflate and bind never
    // get a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
