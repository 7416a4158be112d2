/*
 * Holds typed references to the views of the activity_setting layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up fifteen child views by id in a fixed order and fails on the first one
 * that is absent; otherwise it passes all of them, with the root, to the private constructor.
 * Every field is final and is set once in that constructor.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout copyrightLayout;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView filingText;

  @NonNull
  public final SquareImageView finishSetting;

  @NonNull
  public final LinearLayout layoutAccountSecure;

  @NonNull
  public final LinearLayout layoutAiSetting;

  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final LinearLayout layoutComplaint;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final Toolbar toolbarSetting;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOpenStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which keeps
   * every field a view that was actually found under the root.
   */
  private ActivitySettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout copyrightLayout, @NonNull TextView copyrightText,
      @NonNull TextView filingText, @NonNull SquareImageView finishSetting,
      @NonNull LinearLayout layoutAccountSecure, @NonNull LinearLayout layoutAiSetting,
      @NonNull LinearLayout layoutClearCache, @NonNull LinearLayout layoutComplaint,
      @NonNull TextView privacyText, @NonNull Toolbar toolbarSetting,
      @NonNull TextView tvCacheSize, @NonNull TextView tvLogout, @NonNull TextView tvOpenStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.copyrightLayout = copyrightLayout;
    this.copyrightText = copyrightText;
    this.filingText = filingText;
    this.finishSetting = finishSetting;
    this.layoutAccountSecure = layoutAccountSecure;
    this.layoutAiSetting = layoutAiSetting;
    this.layoutClearCache = layoutClearCache;
    this.layoutComplaint = layoutComplaint;
    this.privacyText = privacyText;
    this.toolbarSetting = toolbarSetting;
    this.tvCacheSize = tvCacheSize;
    this.tvLogout = tvLogout;
    this.tvOpenStatus = tvOpenStatus;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind stored, the top of the whole inflated tree, on every call.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when a parent is given: the parent only supplies
    // the root's layout params. Attaching happens below through addView, so that this call yields
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true the parent is dereferenced, so callers must then pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an activity_setting tree. It must be a CoordinatorLayout, or the cast at
   * the end throws ClassCastException, and the lookups search beneath it by id.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the first absent view is
    // reported even when several are missing.
    missingId: {
      id = R.id.copyright_layout;
      LinearLayout copyrightLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyrightLayout == null) {
        break missingId;
      }

      id = R.id.copyright_text;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.filing_text;
      TextView filingText = ViewBindings.findChildViewById(rootView, id);
      if (filingText == null) {
        break missingId;
      }

      id = R.id.finish_setting;
      SquareImageView finishSetting = ViewBindings.findChildViewById(rootView, id);
      if (finishSetting == null) {
        break missingId;
      }

      id = R.id.layout_account_secure;
      LinearLayout layoutAccountSecure = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountSecure == null) {
        break missingId;
      }

      id = R.id.layout_ai_setting;
      LinearLayout layoutAiSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiSetting == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      LinearLayout layoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_complaint;
      LinearLayout layoutComplaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplaint == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      Toolbar toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_open_status;
      TextView tvOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so no argument here is null.
      return new ActivitySettingBinding((CoordinatorLayout) rootView, copyrightLayout,
          copyrightText, filingText, finishSetting, layoutAccountSecure, layoutAiSetting,
          layoutClearCache, layoutComplaint, privacyText, toolbarSetting, tvCacheSize, tvLogout,
          tvOpenStatus, tvTitle, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
