/*
 * Binds twenty-four required child views of the activity_renewal layout, whose root is a
 * RelativeLayout, to typed fields. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each view by ID in field order and hands them, with the root, to the private
 * constructor. If any lookup fails, bind throws a NullPointerException naming the first missing ID
 * and no binding is made. Every field is final and fixed once the constructor runs.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityRenewalBinding implements ViewBinding {
  /**
   * Root of the tree, private and reached through getRoot; bind fills it by casting its argument
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view with the matching layout ID, looked up once in bind. None can
   * be null, since bind throws before construction when a lookup fails.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SquareImageView ivBack;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivTips;

  /**
   * llSku and the three numbered rows below are looked up by separate IDs. bind checks only that
   * each exists somewhere under the root, not how they nest inside one another.
   */
  @NonNull
  public final LinearLayout llSku;

  @NonNull
  public final LinearLayout llSku0;

  @NonNull
  public final LinearLayout llSku1;

  @NonNull
  public final LinearLayout llSku2;

  @NonNull
  public final LinearLayout llVipData;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final NestedScrollView nestview;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView titleActivityDetail;

  /**
   * Typed as RelativeLayout, matching the view the layout gives this ID. Toolbar widget methods
   * are therefore not available on it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvExpireTips;

  @NonNull
  public final TextView tvName;

  /**
   * Row 0 has only duration and price views, while rows 1 and 2 each also have a year-price view.
   * Per-row code cannot treat all three rows the same way.
   */
  @NonNull
  public final TextView tvSku0Duration;

  @NonNull
  public final TextView tvSku0Price;

  @NonNull
  public final TextView tvSku1Duration;

  @NonNull
  public final TextView tvSku1Price;

  @NonNull
  public final TextView tvSku1YearPrice;

  @NonNull
  public final TextView tvSku2Duration;

  @NonNull
  public final TextView tvSku2Price;

  @NonNull
  public final TextView tvSku2YearPrice;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has passed; it
   * stores references and does nothing else.
   */
  private ActivityRenewalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull SquareImageView ivBack, @NonNull ImageView ivBanner, @NonNull ImageView ivTips,
      @NonNull LinearLayout llSku, @NonNull LinearLayout llSku0, @NonNull LinearLayout llSku1,
      @NonNull LinearLayout llSku2, @NonNull LinearLayout llVipData, @NonNull ProgressBar loading,
      @NonNull NestedScrollView nestview, @NonNull View statusView,
      @NonNull TextView titleActivityDetail, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvExpireTips, @NonNull TextView tvName, @NonNull TextView tvSku0Duration,
      @NonNull TextView tvSku0Price, @NonNull TextView tvSku1Duration,
      @NonNull TextView tvSku1Price, @NonNull TextView tvSku1YearPrice,
      @NonNull TextView tvSku2Duration, @NonNull TextView tvSku2Price,
      @NonNull TextView tvSku2YearPrice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivTips = ivTips;
    this.llSku = llSku;
    this.llSku0 = llSku0;
    this.llSku1 = llSku1;
    this.llSku2 = llSku2;
    this.llVipData = llVipData;
    this.loading = loading;
    this.nestview = nestview;
    this.statusView = statusView;
    this.titleActivityDetail = titleActivityDetail;
    this.toolbar = toolbar;
    this.tvExpireTips = tvExpireTips;
    this.tvName = tvName;
    this.tvSku0Duration = tvSku0Duration;
    this.tvSku0Price = tvSku0Price;
    this.tvSku1Duration = tvSku1Duration;
    this.tvSku1Price = tvSku1Price;
    this.tvSku1YearPrice = tvSku1YearPrice;
    this.tvSku2Duration = tvSku2Duration;
    this.tvSku2Price = tvSku2Price;
    this.tvSku2YearPrice = tvSku2YearPrice;
  }

  /**
   * Returns the same root instance on every call, already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent serves only to build LayoutParams; attaching happens
    // through addView below. attachToParent set to true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation does not check IDs; a layout lacking any required view fails in bind, not here.
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Labeled block: a failed lookup breaks out past the return, leaving id set to the failing ID
    // for the throw below.
    missingId: {
      // Assigning id before each lookup means that at a break it names the view just searched for.
      // Because the lookups follow field order, only the first missing view is reported.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      SquareImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, R.id.iv_tips);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_sku;
      LinearLayout llSku = ViewBindings.findChildViewById(rootView, R.id.ll_sku);
      if (llSku == null) {
        break missingId;
      }

      // The three row lookups run as 0, 1, 2. If rows 0 and 2 are both absent, the error names
      // ll_sku_0, because the break at row 0 happens before row 2 is searched.
      id = R.id.ll_sku_0;
      LinearLayout llSku0 = ViewBindings.findChildViewById(rootView, R.id.ll_sku_0);
      if (llSku0 == null) {
        break missingId;
      }

      id = R.id.ll_sku_1;
      LinearLayout llSku1 = ViewBindings.findChildViewById(rootView, R.id.ll_sku_1);
      if (llSku1 == null) {
        break missingId;
      }

      id = R.id.ll_sku_2;
      LinearLayout llSku2 = ViewBindings.findChildViewById(rootView, R.id.ll_sku_2);
      if (llSku2 == null) {
        break missingId;
      }

      id = R.id.ll_vip_data;
      LinearLayout llVipData = ViewBindings.findChildViewById(rootView, R.id.ll_vip_data);
      if (llVipData == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nestview;
      NestedScrollView nestview = ViewBindings.findChildViewById(rootView, R.id.nestview);
      if (nestview == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_activity_detail;
      TextView titleActivityDetail = ViewBindings.findChildViewById(rootView, R.id.title_activity_detail);
      if (titleActivityDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_expire_tips;
      TextView tvExpireTips = ViewBindings.findChildViewById(rootView, R.id.tv_expire_tips);
      if (tvExpireTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sku_0_duration;
      TextView tvSku0Duration = ViewBindings.findChildViewById(rootView, R.id.tv_sku_0_duration);
      if (tvSku0Duration == null) {
        break missingId;
      }

      id = R.id.tv_sku_0_price;
      TextView tvSku0Price = ViewBindings.findChildViewById(rootView, R.id.tv_sku_0_price);
      if (tvSku0Price == null) {
        break missingId;
      }

      id = R.id.tv_sku_1_duration;
      TextView tvSku1Duration = ViewBindings.findChildViewById(rootView, R.id.tv_sku_1_duration);
      if (tvSku1Duration == null) {
        break missingId;
      }

      id = R.id.tv_sku_1_price;
      TextView tvSku1Price = ViewBindings.findChildViewById(rootView, R.id.tv_sku_1_price);
      if (tvSku1Price == null) {
        break missingId;
      }

      id = R.id.tv_sku_1_year_price;
      TextView tvSku1YearPrice = ViewBindings.findChildViewById(rootView, R.id.tv_sku_1_year_price);
      if (tvSku1YearPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_2_duration;
      TextView tvSku2Duration = ViewBindings.findChildViewById(rootView, R.id.tv_sku_2_duration);
      if (tvSku2Duration == null) {
        break missingId;
      }

      id = R.id.tv_sku_2_price;
      TextView tvSku2Price = ViewBindings.findChildViewById(rootView, R.id.tv_sku_2_price);
      if (tvSku2Price == null) {
        break missingId;
      }

      id = R.id.tv_sku_2_year_price;
      TextView tvSku2YearPrice = ViewBindings.findChildViewById(rootView, R.id.tv_sku_2_year_price);
      if (tvSku2YearPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all twenty-four lookups succeed.
      return new ActivityRenewalBinding((RelativeLayout) rootView, ivAvatar, ivBack, ivBanner,
          ivTips, llSku, llSku0, llSku1, llSku2, llVipData, loading, nestview, statusView,
          titleActivityDetail, toolbar, tvExpireTips, tvName, tvSku0Duration, tvSku0Price,
          tvSku1Duration, tvSku1Price, tvSku1YearPrice, tvSku2Duration, tvSku2Price,
          tvSku2YearPrice);
    }
    // getResourceName gives the ID in package:type/entry form. For example, if every view up to
    // tv_sku_1_price is found but tv_sku_1_year_price is absent, the message ends in
    // :id/tv_sku_1_year_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
