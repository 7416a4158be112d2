/*
 * Binds the views of the activity_update_result layout to typed fields. The inflate methods
 * inflate that layout and pass the root to bind; bind looks up seven required views in a fixed
 * order and either builds the binding or throws with the name of the first missing id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.parent.R;

/**
 * Only bind creates instances, since the constructor is private; the fields are final and set
 * once.
 */
public final class ActivityUpdateResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires an AppBarLayout under the id appbar; a view of another class there throws
   * ClassCastException during the lookup assignment.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final Toolbar toolbarSetting;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultTips;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Stores the references without checks; bind has already ensured none is null.
   */
  private ActivityUpdateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnOk, @NonNull ImageView ivSuccess,
      @NonNull Toolbar toolbarSetting, @NonNull TextView tvResult, @NonNull TextView tvResultTips,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnOk = btnOk;
    this.ivSuccess = ivSuccess;
    this.toolbarSetting = toolbarSetting;
    this.tvResult = tvResult;
    this.tvResultTips = tvResultTips;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUpdateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets LayoutInflater build matching layout params; attaching is done
    // explicitly below when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // A null lookup breaks out of this block past the return, so control reaches the throw with id
    // set to that lookup's id.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      Toolbar toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_tips;
      TextView tvResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTips == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException at this cast.
      return new ActivityUpdateResultBinding((ConstraintLayout) rootView, appbar, btnOk, ivSuccess,
          toolbarSetting, tvResult, tvResultTips, tvToolbarTitle);
    }
    // Resolves the recorded id to its full resource name, such as "com.obviro.parent:id/tv_result"
    // when that view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
