/*
 * Inflates the home screen layout and gathers its views into one object, so callers reach each
 * view through a public final field instead of repeated lookups. Either inflate overload ends in
 * bind, which searches beneath the root for every required view in a fixed order and throws with
 * the resource name of the first one absent. The root must be a ConstraintLayout. The guide layer
 * is wrapped in its own nested binding rather than held as a plain view. Instances come only from
 * bind, because the constructor is private, and every field is assigned once there.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.obviro.parent.ui.interactive.widget.InputCommentLayout;
import com.obviro.parent.widgets.AvatarBorderView;
import com.obviro.parent.widgets.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView audioHomeDelete;

  @NonNull
  public final TextView audioHomeTime;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final ImageView audioStateHome;

  @NonNull
  public final TextView audioTextHome;

  /**
   * A Barrier only positions sibling views inside a ConstraintLayout, yet bind still requires it
   * to be present like any other view.
   */
  @NonNull
  public final Barrier barrierFlag;

  @NonNull
  public final RecyclerView entranceRecyclerview;

  @NonNull
  public final RecyclerView feedParent;

  @NonNull
  public final ConstraintLayout graduationLayout;

  /**
   * Holds a nested binding built from the included guide view, so the guide's own children are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ViewHomeGuideBinding homeGuideLayer;

  @NonNull
  public final ConstraintLayout homeHeaderLayout;

  @NonNull
  public final ImageView icGraduation;

  @NonNull
  public final InputCommentLayout inputLayoutHomeFeed;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ObservableScrollView nsvLayout;

  @NonNull
  public final SmartRefreshLayout refreshParent;

  @NonNull
  public final TextView tvGraduation;

  @NonNull
  public final TextView tvGraduationRedDot;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final AvatarBorderView userAvatar;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Private, so bind is the only path that creates an instance. Every argument has already passed
   * a null check there, which keeps the NonNull fields true.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView audioHomeDelete, @NonNull TextView audioHomeTime,
      @NonNull LinearLayout audioLayout, @NonNull ImageView audioStateHome,
      @NonNull TextView audioTextHome, @NonNull Barrier barrierFlag,
      @NonNull RecyclerView entranceRecyclerview, @NonNull RecyclerView feedParent,
      @NonNull ConstraintLayout graduationLayout, @NonNull ViewHomeGuideBinding homeGuideLayer,
      @NonNull ConstraintLayout homeHeaderLayout, @NonNull ImageView icGraduation,
      @NonNull InputCommentLayout inputLayoutHomeFeed, @NonNull ImageView ivVip,
      @NonNull ProgressBar loading, @NonNull ObservableScrollView nsvLayout,
      @NonNull SmartRefreshLayout refreshParent, @NonNull TextView tvGraduation,
      @NonNull TextView tvGraduationRedDot, @NonNull TextView tvVip,
      @NonNull AvatarBorderView userAvatar, @NonNull TextView userInfo,
      @NonNull ConstraintLayout userInfoLayout, @NonNull ConstraintLayout vipLayout) {
    this.rootView = rootView;
    this.audioHomeDelete = audioHomeDelete;
    this.audioHomeTime = audioHomeTime;
    this.audioLayout = audioLayout;
    this.audioStateHome = audioStateHome;
    this.audioTextHome = audioTextHome;
    this.barrierFlag = barrierFlag;
    this.entranceRecyclerview = entranceRecyclerview;
    this.feedParent = feedParent;
    this.graduationLayout = graduationLayout;
    this.homeGuideLayer = homeGuideLayer;
    this.homeHeaderLayout = homeHeaderLayout;
    this.icGraduation = icGraduation;
    this.inputLayoutHomeFeed = inputLayoutHomeFeed;
    this.ivVip = ivVip;
    this.loading = loading;
    this.nsvLayout = nsvLayout;
    this.refreshParent = refreshParent;
    this.tvGraduation = tvGraduation;
    this.tvGraduationRedDot = tvGraduationRedDot;
    this.tvVip = tvVip;
    this.userAvatar = userAvatar;
    this.userInfo = userInfo;
    this.userInfoLayout = userInfoLayout;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, whether or not inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout parameters are not built for any
    // container. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view itself. This way bind runs on the layout's
    // own root, whereas inflating with attach set to true would return the parent instead. Passing
    // parent still lets the root's layout parameters be generated for that container.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    // The lookups run in the order listed, and the first missing view stops the chain, so later
    // views are never searched. For example, if audio_home_delete is found but audio_home_time is
    // not, control leaves the block after the second lookup, and id still holds audio_home_time's
    // id for the message.
    missingId: {
      id = R.id.audio_home_delete;
      // findChildViewById searches the views beneath rootView and yields null when none carries
      // the id. Its generic result takes the type of the variable, so a view of another class with
      // this id throws ClassCastException here.
      SquareImageView audioHomeDelete = ViewBindings.findChildViewById(rootView, id);
      if (audioHomeDelete == null) {
        break missingId;
      }

      id = R.id.audio_home_time;
      TextView audioHomeTime = ViewBindings.findChildViewById(rootView, id);
      if (audioHomeTime == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_state_home;
      ImageView audioStateHome = ViewBindings.findChildViewById(rootView, id);
      if (audioStateHome == null) {
        break missingId;
      }

      id = R.id.audio_text_home;
      TextView audioTextHome = ViewBindings.findChildViewById(rootView, id);
      if (audioTextHome == null) {
        break missingId;
      }

      id = R.id.barrier_flag;
      Barrier barrierFlag = ViewBindings.findChildViewById(rootView, id);
      if (barrierFlag == null) {
        break missingId;
      }

      id = R.id.entrance_recyclerview;
      RecyclerView entranceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (entranceRecyclerview == null) {
        break missingId;
      }

      id = R.id.feed_parent;
      RecyclerView feedParent = ViewBindings.findChildViewById(rootView, id);
      if (feedParent == null) {
        break missingId;
      }

      id = R.id.graduation_layout;
      ConstraintLayout graduationLayout = ViewBindings.findChildViewById(rootView, id);
      if (graduationLayout == null) {
        break missingId;
      }

      id = R.id.home_guide_layer;
      View homeGuideLayer = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideLayer == null) {
        break missingId;
      }
      // Built only after the guide view is confirmed present, so the nested bind is never handed
      // null.
      ViewHomeGuideBinding binding_homeGuideLayer = ViewHomeGuideBinding.bind(homeGuideLayer);

      id = R.id.home_header_layout;
      ConstraintLayout homeHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ic_graduation;
      ImageView icGraduation = ViewBindings.findChildViewById(rootView, id);
      if (icGraduation == null) {
        break missingId;
      }

      id = R.id.input_layout_home_feed;
      InputCommentLayout inputLayoutHomeFeed = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutHomeFeed == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nsv_layout;
      ObservableScrollView nsvLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsvLayout == null) {
        break missingId;
      }

      id = R.id.refresh_parent;
      SmartRefreshLayout refreshParent = ViewBindings.findChildViewById(rootView, id);
      if (refreshParent == null) {
        break missingId;
      }

      id = R.id.tv_graduation;
      TextView tvGraduation = ViewBindings.findChildViewById(rootView, id);
      if (tvGraduation == null) {
        break missingId;
      }

      id = R.id.tv_graduation_red_dot;
      TextView tvGraduationRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvGraduationRedDot == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AvatarBorderView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The root is cast only at this point, after every lookup has succeeded. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, audioHomeDelete, audioHomeTime,
          audioLayout, audioStateHome, audioTextHome, barrierFlag, entranceRecyclerview, feedParent,
          graduationLayout, binding_homeGuideLayer, homeHeaderLayout, icGraduation,
          inputLayoutHomeFeed, ivVip, loading, nsvLayout, refreshParent, tvGraduation,
          tvGraduationRedDot, tvVip, userAvatar, userInfo, userInfoLayout, vipLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
