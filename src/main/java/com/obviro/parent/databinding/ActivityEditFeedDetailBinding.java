/*
 * Binds the views of the activity_edit_feed_detail layout to typed final fields. Among them are
 * two EmojiEditText editors, a RecyclerView, a CheckBox, a NestedScrollView, a ProgressBar and a
 * ViewStub. inflate builds the view tree from the layout and passes its root to bind, and bind may
 * also be called directly on a tree built elsewhere. bind checks each required id in a fixed order
 * and constructs the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first id it could not find. The root is cast to CoordinatorLayout, while
 * titleMessageLayout is a ConstraintLayout found beneath it.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityEditFeedDetailBinding implements ViewBinding {
  /**
   * Set from the cast in bind and returned by getRoot. Every other field was found beneath this
   * view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CheckBox audioCheck;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final SquareImageView backActivity;

  @NonNull
  public final ImageView closeTips;

  @NonNull
  public final EmojiEditText contentEditFeed;

  @NonNull
  public final ImageView divideLine;

  @NonNull
  public final TextView goOriginFeed;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final LinearLayout llNoDataActivity;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout removeThisMoment;

  @NonNull
  public final Button save;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Inflating this stub swaps it out of the hierarchy, so this field keeps pointing at the removed
   * stub. The view returned by ViewStub.inflate is the one that ends up on screen.
   */
  @NonNull
  public final ViewStub stubNoInternet;

  @NonNull
  public final TextView tips;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView titleActivity;

  @NonNull
  public final EmojiEditText titleEditFeed;

  /**
   * Found like the other fields by searching beneath the root, so it is a nested container and not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout titleMessageLayout;

  @NonNull
  public final TextView typeEditFeed;

  private ActivityEditFeedDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CheckBox audioCheck, @NonNull LinearLayout audioLayout,
      @NonNull ImageView audioPlay, @NonNull TextView audioTime,
      @NonNull SquareImageView backActivity, @NonNull ImageView closeTips,
      @NonNull EmojiEditText contentEditFeed, @NonNull ImageView divideLine,
      @NonNull TextView goOriginFeed, @NonNull RecyclerView images, @NonNull ImageView line1,
      @NonNull ImageView line2, @NonNull LinearLayout llNoDataActivity, @NonNull TextView message,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout removeThisMoment,
      @NonNull Button save, @NonNull NestedScrollView scrollView,
      @NonNull ViewStub stubNoInternet, @NonNull TextView tips, @NonNull LinearLayout tipsLayout,
      @NonNull TextView titleActivity, @NonNull EmojiEditText titleEditFeed,
      @NonNull ConstraintLayout titleMessageLayout, @NonNull TextView typeEditFeed) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.audioCheck = audioCheck;
    this.audioLayout = audioLayout;
    this.audioPlay = audioPlay;
    this.audioTime = audioTime;
    this.backActivity = backActivity;
    this.closeTips = closeTips;
    this.contentEditFeed = contentEditFeed;
    this.divideLine = divideLine;
    this.goOriginFeed = goOriginFeed;
    this.images = images;
    this.line1 = line1;
    this.line2 = line2;
    this.llNoDataActivity = llNoDataActivity;
    this.message = message;
    this.progressBar = progressBar;
    this.removeThisMoment = removeThisMoment;
    this.save = save;
    this.scrollView = scrollView;
    this.stubNoInternet = stubNoInternet;
    this.tips = tips;
    this.tipsLayout = tipsLayout;
    this.titleActivity = titleActivity;
    this.titleEditFeed = titleEditFeed;
    this.titleMessageLayout = titleMessageLayout;
    this.typeEditFeed = typeEditFeed;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent. The root's layout_ attributes then
   * have no parent to be resolved against, so whoever adds the root must give it layout
   * parameters.
   */
  @NonNull
  public static ActivityEditFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityEditFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done below by hand. Inflation and
    // attachment stay two steps, while parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_feed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView has every id listed below among its descendants and is itself a
   * CoordinatorLayout. The first condition is reported with a readable message; the second is
   * checked only by the cast at the end.
   */
  @NonNull
  public static ActivityEditFeedDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out here. Control reaches the code after the block only
    // on failure, with id naming the view that was missing.
    missingId: {
      // Assigning id before the lookup is what lets the failure path report it. With appbar and
      // save both missing, id stops at R.id.appbar and save is never checked.
      id = R.id.appbar;
      // The generic return of findChildViewById is cast to the local's type at assignment. A view
      // with the right id but the wrong class therefore throws ClassCastException instead of the
      // missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.audio_check;
      CheckBox audioCheck = ViewBindings.findChildViewById(rootView, id);
      if (audioCheck == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_play;
      ImageView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.audio_time;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.back_activity;
      SquareImageView backActivity = ViewBindings.findChildViewById(rootView, id);
      if (backActivity == null) {
        break missingId;
      }

      id = R.id.close_tips;
      ImageView closeTips = ViewBindings.findChildViewById(rootView, id);
      if (closeTips == null) {
        break missingId;
      }

      id = R.id.content_edit_feed;
      EmojiEditText contentEditFeed = ViewBindings.findChildViewById(rootView, id);
      if (contentEditFeed == null) {
        break missingId;
      }

      id = R.id.divide_line;
      ImageView divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.go_origin_feed;
      TextView goOriginFeed = ViewBindings.findChildViewById(rootView, id);
      if (goOriginFeed == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_no_data_activity;
      LinearLayout llNoDataActivity = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataActivity == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_this_moment;
      LinearLayout removeThisMoment = ViewBindings.findChildViewById(rootView, id);
      if (removeThisMoment == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Unlike its neighbours this id is camelCase, so the constant is R.id.scrollView. Renaming
      // the id in the layout renames this constant, and the lookup with it.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      ViewStub stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title_activity;
      TextView titleActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleActivity == null) {
        break missingId;
      }

      id = R.id.title_edit_feed;
      EmojiEditText titleEditFeed = ViewBindings.findChildViewById(rootView, id);
      if (titleEditFeed == null) {
        break missingId;
      }

      id = R.id.title_message_layout;
      ConstraintLayout titleMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleMessageLayout == null) {
        break missingId;
      }

      id = R.id.type_edit_feed;
      TextView typeEditFeed = ViewBindings.findChildViewById(rootView, id);
      if (typeEditFeed == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a CoordinatorLayout fails with
      // ClassCastException only after every lookup has passed.
      return new ActivityEditFeedDetailBinding((CoordinatorLayout) rootView, appbar, audioCheck,
          audioLayout, audioPlay, audioTime, backActivity, closeTips, contentEditFeed, divideLine,
          goOriginFeed, images, line1, line2, llNoDataActivity, message, progressBar,
          removeThisMoment, save, scrollView, stubNoInternet, tips, tipsLayout, titleActivity,
          titleEditFeed, titleMessageLayout, typeEditFeed);
    }
    // getResourceName yields "package:type/entry". A missing type_edit_feed produces "Missing
    // required view with ID: com.obviro.parent:id/type_edit_feed".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with String.concat on the resource name. bind catches nothing, so the
    // exception propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
