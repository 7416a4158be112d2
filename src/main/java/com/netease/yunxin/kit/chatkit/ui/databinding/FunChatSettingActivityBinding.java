/*
 * Binds the fun_chat_setting_activity layout to fourteen typed child references under a
 * LinearLayout root. These include a title bar, an avatar, two text views, three SwitchCompat
 * toggles and several row containers. inflate creates the tree and delegates to bind, which finds
 * every child by id in a fixed order. bind constructs the holder only if all are present, so every
 * public field is non-null once a holder exists.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class FunChatSettingActivityBinding implements ViewBinding {
  /**
   * Private root of the tree, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  /**
   * Declared as plain View, so its lookup accepts any view class carrying that id. The other
   * lookups assign to concrete types, so a view with the right id but the wrong class fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final View aiPinDivider;

  @NonNull
  public final FrameLayout aiPinLayout;

  @NonNull
  public final SwitchCompat aiPinSC;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noTeamNameTv;

  @NonNull
  public final RelativeLayout notifyLayout;

  @NonNull
  public final SwitchCompat notifySC;

  @NonNull
  public final RelativeLayout pinLayout;

  @NonNull
  public final RelativeLayout stickTopLayout;

  @NonNull
  public final SwitchCompat stickTopSC;

  @NonNull
  public final BackTitleBar titleBarView;

  /**
   * Arguments are positional and several share a type (four RelativeLayouts, three SwitchCompats,
   * two TextViews). Swapping two of them in the call at the end of bind would still compile but
   * wire fields to the wrong views.
   */
  private FunChatSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull View aiPinDivider, @NonNull FrameLayout aiPinLayout, @NonNull SwitchCompat aiPinSC,
      @NonNull ContactAvatarView avatarView, @NonNull RelativeLayout historyLayout,
      @NonNull TextView nameTv, @NonNull TextView noTeamNameTv,
      @NonNull RelativeLayout notifyLayout, @NonNull SwitchCompat notifySC,
      @NonNull RelativeLayout pinLayout, @NonNull RelativeLayout stickTopLayout,
      @NonNull SwitchCompat stickTopSC, @NonNull BackTitleBar titleBarView) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.aiPinDivider = aiPinDivider;
    this.aiPinLayout = aiPinLayout;
    this.aiPinSC = aiPinSC;
    this.avatarView = avatarView;
    this.historyLayout = historyLayout;
    this.nameTv = nameTv;
    this.noTeamNameTv = noTeamNameTv;
    this.notifyLayout = notifyLayout;
    this.notifySC = notifySC;
    this.pinLayout = pinLayout;
    this.stickTopLayout = stickTopLayout;
    this.stickTopSC = stickTopSC;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent only supplies layout params
    // here, and the root is added to it on the next lines before binding.
    View root = inflater.inflate(R.layout.fun_chat_setting_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatSettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      // Fourteen lookups run in this order, each updating id first. With several children missing,
      // the exception names only the earliest one; for example, if both notifySC and titleBarView
      // are absent, notifySC is reported.
      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.aiPinDivider;
      View aiPinDivider = ViewBindings.findChildViewById(rootView, id);
      if (aiPinDivider == null) {
        break missingId;
      }

      id = R.id.aiPinLayout;
      FrameLayout aiPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiPinLayout == null) {
        break missingId;
      }

      id = R.id.aiPinSC;
      SwitchCompat aiPinSC = ViewBindings.findChildViewById(rootView, id);
      if (aiPinSC == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noTeamNameTv;
      TextView noTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (noTeamNameTv == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      RelativeLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notifySC;
      SwitchCompat notifySC = ViewBindings.findChildViewById(rootView, id);
      if (notifySC == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      RelativeLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.stickTopLayout;
      RelativeLayout stickTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickTopLayout == null) {
        break missingId;
      }

      id = R.id.stickTopSC;
      SwitchCompat stickTopSC = ViewBindings.findChildViewById(rootView, id);
      if (stickTopSC == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      BackTitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order one for one. The cast
      // also requires the bound root to be a LinearLayout.
      return new FunChatSettingActivityBinding((LinearLayout) rootView, addIv, aiPinDivider,
          aiPinLayout, aiPinSC, avatarView, historyLayout, nameTv, noTeamNameTv, notifyLayout,
          notifySC, pinLayout, stickTopLayout, stickTopSC, titleBarView);
    }
    // Only a break from the labeled block reaches here. id then holds the last id assigned, which
    // is the one whose view was not found, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
