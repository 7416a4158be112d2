/*
 * Wraps the activity_ai_setting layout: six child views, among them a Lottie animation view and an
 * appcompat Toolbar, under a LinearLayout root. The inflate methods build the tree and pass it to
 * bind. bind finds each id in turn and builds the instance only when all six lookups succeed.
 * Otherwise it throws a NullPointerException naming the missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityAiSettingBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView ivFinish;

  @NonNull
  public final LottieAnimationView ivGifAi;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final Toolbar toolbarSetting;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, and only with views already checked against null.
   */
  private ActivityAiSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView ivFinish, @NonNull LottieAnimationView ivGifAi,
      @NonNull ImageView ivSwitch, @NonNull Toolbar toolbarSetting, @NonNull TextView tvSwitch,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.ivGifAi = ivGifAi;
    this.ivSwitch = ivSwitch;
    this.toolbarSetting = toolbarSetting;
    this.tvSwitch = tvSwitch;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the caller must place the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's own root; attaching, when asked, happens
    // afterwards, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null result leaves id holding the id just tried and exits the block. For example, if
    // iv_finish is found but iv_gif_ai is not, id is R.id.iv_gif_ai when the exception is built.
    missingId: {
      id = R.id.iv_finish;
      SquareImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_gif_ai;
      // The view with this id must be a LottieAnimationView; any other class throws
      // ClassCastException here instead of giving null.
      LottieAnimationView ivGifAi = ViewBindings.findChildViewById(rootView, id);
      if (ivGifAi == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      Toolbar toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's top element to be that type.
      return new ActivityAiSettingBinding((LinearLayout) rootView, ivFinish, ivGifAi, ivSwitch,
          toolbarSetting, tvSwitch, tvTips);
    }
    // Converts the id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
