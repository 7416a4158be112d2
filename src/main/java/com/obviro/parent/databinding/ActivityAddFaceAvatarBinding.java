/*
 * Wraps the activity_add_face_avatar layout in an object whose final fields hold its seventeen
 * child views and its LinearLayout root, so callers can use views without doing their own id
 * lookups. The inflate methods build the view tree from the layout resource and pass its root to
 * bind. Code that already has the tree can call bind directly. bind looks up every required id in
 * a fixed order and calls the private constructor only when all of them are found. Otherwise it
 * creates no instance and throws a NullPointerException naming the first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityAddFaceAvatarBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot returns it with that narrower type instead of
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivExampleAvatar;

  /**
   * Typed as LottieAnimationView despite the iv prefix, so animation calls work on this field
   * without a cast.
   */
  @NonNull
  public final LottieAnimationView ivGifScan;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llControler;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Typed only as View, so only plain View methods are available on it without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTips;

  private ActivityAddFaceAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTips, @NonNull SquareImageView finishPage,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivExampleAvatar,
      @NonNull LottieAnimationView ivGifScan, @NonNull ImageView ivLabel,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llControler,
      @NonNull LinearLayout llRules, @NonNull LinearLayout llTips, @NonNull View maskView,
      @NonNull TextView pageTitle, @NonNull TextView tvCamera, @NonNull TextView tvChoose,
      @NonNull TextView tvName, @NonNull TextView tvResult, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.finishPage = finishPage;
    this.ivAvatar = ivAvatar;
    this.ivExampleAvatar = ivExampleAvatar;
    this.ivGifScan = ivGifScan;
    this.ivLabel = ivLabel;
    this.ivWarning = ivWarning;
    this.llControler = llControler;
    this.llRules = llRules;
    this.llTips = llTips;
    this.maskView = maskView;
    this.pageTitle = pageTitle;
    this.tvCamera = tvCamera;
    this.tvChoose = tvChoose;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFaceAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // parent; the caller places getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFaceAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match it, while false keeps
    // inflate returning this layout's root; with true it would return parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_add_face_avatar, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFaceAvatarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every failed lookup breaks out of this labeled block, leaving id set to the id just tried;
    // the return at the end is reached only when all seventeen lookups succeed. For example, if
    // cl_tips and finish_page are found but iv_avatar is not, control skips the return with id
    // equal to R.id.iv_avatar.
    missingId: {
      id = R.id.cl_tips;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the variable's type, so a view with this id but a different class throws
      // ClassCastException here instead of returning null.
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_example_avatar;
      ImageView ivExampleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gif_scan;
      LottieAnimationView ivGifScan = ViewBindings.findChildViewById(rootView, id);
      if (ivGifScan == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_controler;
      LinearLayout llControler = ViewBindings.findChildViewById(rootView, id);
      if (llControler == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here even when every id was found.
      return new ActivityAddFaceAvatarBinding((LinearLayout) rootView, clTips, finishPage, ivAvatar,
          ivExampleAvatar, ivGifScan, ivLabel, ivWarning, llControler, llRules, llTips, maskView,
          pageTitle, tvCamera, tvChoose, tvName, tvResult, tvTips);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // shows the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
