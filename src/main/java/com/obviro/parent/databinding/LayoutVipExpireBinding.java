/*
 * Wraps the layout_vip_expire layout as a ViewBinding with a ConstraintLayout root that is also
 * exposed as llVip. The layout also holds an ImageView, a LinearLayout and five TextViews. The
 * inflate overloads inflate the layout and hand the root to bind, and bind can be called on an
 * existing tree. bind resolves each child by id in a fixed order and returns only when all are
 * found, otherwise it throws with the name of the first one missing.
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

public final class LayoutVipExpireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGraduationNext;

  /**
   * Same object as rootView: bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout llVip;

  @NonNull
  public final LinearLayout llVipNext;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvVipExpireDay;

  @NonNull
  public final TextView tvVipMsg;

  @NonNull
  public final TextView tvVipTitleEnd;

  @NonNull
  public final TextView tvVipTitleStart;

  private LayoutVipExpireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGraduationNext, @NonNull ConstraintLayout llVip,
      @NonNull LinearLayout llVipNext, @NonNull TextView tvRenew, @NonNull TextView tvVipExpireDay,
      @NonNull TextView tvVipMsg, @NonNull TextView tvVipTitleEnd,
      @NonNull TextView tvVipTitleStart) {
    this.rootView = rootView;
    this.ivGraduationNext = ivGraduationNext;
    this.llVip = llVip;
    this.llVipNext = llVipNext;
    this.tvRenew = tvRenew;
    this.tvVipExpireDay = tvVipExpireDay;
    this.tvVipMsg = tvVipMsg;
    this.tvVipTitleEnd = tvVipTitleEnd;
    this.tvVipTitleStart = tvVipTitleStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view so bind searches the right
    // tree; attaching happens afterwards.
    View root = inflater.inflate(R.layout.layout_vip_expire, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipExpireBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is iv_graduation_next, then the root cast, then ll_vip_next and the five text
    // views. If several are missing, only the earliest is reported.
    missingId: {
      id = R.id.iv_graduation_next;
      ImageView ivGraduationNext = ViewBindings.findChildViewById(rootView, id);
      if (ivGraduationNext == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after iv_graduation_next is found; if that child is missing, the
      // missing-view exception comes first.
      ConstraintLayout llVip = (ConstraintLayout) rootView;

      id = R.id.ll_vip_next;
      LinearLayout llVipNext = ViewBindings.findChildViewById(rootView, id);
      if (llVipNext == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire_day;
      TextView tvVipExpireDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireDay == null) {
        break missingId;
      }

      id = R.id.tv_vip_msg;
      TextView tvVipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMsg == null) {
        break missingId;
      }

      id = R.id.tv_vip_title_end;
      TextView tvVipTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitleEnd == null) {
        break missingId;
      }

      id = R.id.tv_vip_title_start;
      TextView tvVipTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitleStart == null) {
        break missingId;
      }

      // The first argument and llVip are the same root object, so getRoot and llVip return
      // identical references.
      return new LayoutVipExpireBinding((ConstraintLayout) rootView, ivGraduationNext, llVip,
          llVipNext, tvRenew, tvVipExpireDay, tvVipMsg, tvVipTitleEnd, tvVipTitleStart);
    }
    // Uses the id left by the failed lookup, so a missing tv_renew yields a message ending in
    // id/tv_renew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
