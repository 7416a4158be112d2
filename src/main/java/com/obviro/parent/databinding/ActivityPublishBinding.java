/*
 * Gives typed references to the views of the activity_publish layout. A caller can inflate the
 * layout through one of the inflate methods, which end in bind, or pass an existing tree straight
 * to bind. bind looks up each required child by id in a fixed order. It wraps the audio_layout and
 * video_layout subtrees in their own binding objects, and only then runs the private constructor,
 * so a returned instance holds no null field. If a lookup finds nothing, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial object.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

/**
 * Every field is final and set once by the constructor, so a view later swapped out of the
 * hierarchy is not reflected in this object.
 */
public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding object built for the audio_layout subtree, not the raw view found under that
   * id.
   */
  @NonNull
  public final PublishAudioLayoutBinding audioLayout;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final ImageView closePublishTips;

  @NonNull
  public final EmojiAppCompatEditText content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final View dividerSelect;

  /**
   * Declared as SquareImageView, so the view under finish_page must be that type or a subclass, or
   * bind fails at the assignment with a ClassCastException.
   */
  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final EmojiEditText guideContent;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView inputHabitDays;

  @NonNull
  public final EmojiAppCompatEditText inputTitle;

  @NonNull
  public final ImageView ivIntroduce;

  @NonNull
  public final LinearLayout llChangeBlessText;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView publishGuide;

  @NonNull
  public final TextView publishTips;

  @NonNull
  public final LinearLayout publishTipsLayout;

  @NonNull
  public final TextView selectAuthority;

  @NonNull
  public final LinearLayout selectAuthorityLayout;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final LinearLayout selectTimeLayout;

  @NonNull
  public final TextView taskCondition;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Like audioLayout, this is the binding built from the video_layout view, not the view itself.
   */
  @NonNull
  public final PublishVideoLayoutBinding videoLayout;

  /**
   * Private and reached only from bind after every lookup has succeeded, so each argument is
   * non-null when it is stored.
   */
  private ActivityPublishBinding(@NonNull LinearLayout rootView,
      @NonNull PublishAudioLayoutBinding audioLayout, @NonNull Button btnPublish,
      @NonNull ImageView closePublishTips, @NonNull EmojiAppCompatEditText content,
      @NonNull LinearLayout contentLayout, @NonNull View divideLine, @NonNull ImageView divider,
      @NonNull View dividerSelect, @NonNull SquareImageView finishPage,
      @NonNull EmojiEditText guideContent, @NonNull RecyclerView imageList,
      @NonNull TextView inputHabitDays, @NonNull EmojiAppCompatEditText inputTitle,
      @NonNull ImageView ivIntroduce, @NonNull LinearLayout llChangeBlessText,
      @NonNull NestedScrollView nestView, @NonNull TextView pageTitle,
      @NonNull TextView publishGuide, @NonNull TextView publishTips,
      @NonNull LinearLayout publishTipsLayout, @NonNull TextView selectAuthority,
      @NonNull LinearLayout selectAuthorityLayout, @NonNull TextView selectTime,
      @NonNull LinearLayout selectTimeLayout, @NonNull TextView taskCondition,
      @NonNull Toolbar toolbar, @NonNull PublishVideoLayoutBinding videoLayout) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.btnPublish = btnPublish;
    this.closePublishTips = closePublishTips;
    this.content = content;
    this.contentLayout = contentLayout;
    this.divideLine = divideLine;
    this.divider = divider;
    this.dividerSelect = dividerSelect;
    this.finishPage = finishPage;
    this.guideContent = guideContent;
    this.imageList = imageList;
    this.inputHabitDays = inputHabitDays;
    this.inputTitle = inputTitle;
    this.ivIntroduce = ivIntroduce;
    this.llChangeBlessText = llChangeBlessText;
    this.nestView = nestView;
    this.pageTitle = pageTitle;
    this.publishGuide = publishGuide;
    this.publishTips = publishTips;
    this.publishTipsLayout = publishTipsLayout;
    this.selectAuthority = selectAuthority;
    this.selectAuthorityLayout = selectAuthorityLayout;
    this.selectTime = selectTime;
    this.selectTimeLayout = selectTimeLayout;
    this.taskCondition = taskCondition;
    this.toolbar = toolbar;
    this.videoLayout = videoLayout;
  }

  /**
   * Returns the exact view bind received, cast to LinearLayout; every other field points into the
   * tree below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not turned into
   * layout params; this suits a caller that attaches the root itself.
   */
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true the root is
   * added to parent, so a null parent makes addView throw.
   */
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding it. Adding is done below, so the inflated root, not
    // the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the freshly inflated layout surfaces here as the exception from bind.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds all the ids below among its descendants. On success
   * every field is filled; otherwise a NullPointerException is thrown and nothing is returned.
   */
  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named below.
    int id;
    // Each failed check leaves the block through break, which skips the return and lands on the
    // error path after the block. The block can only be left without a break by the return at its
    // end.
    missingId: {
      id = R.id.audio_layout;
      View audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        // Stops at the first missing view and checks no later ids, so when several are absent only
        // the earliest in this order is reported.
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so any exception thrown by
      // PublishAudioLayoutBinding.bind propagates from here before any later lookup runs.
      PublishAudioLayoutBinding binding_audioLayout = PublishAudioLayoutBinding.bind(audioLayout);

      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.close_publish_tips;
      ImageView closePublishTips = ViewBindings.findChildViewById(rootView, id);
      if (closePublishTips == null) {
        break missingId;
      }

      id = R.id.content;
      EmojiAppCompatEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_select;
      View dividerSelect = ViewBindings.findChildViewById(rootView, id);
      if (dividerSelect == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.guide_content;
      EmojiEditText guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.input_habit_days;
      TextView inputHabitDays = ViewBindings.findChildViewById(rootView, id);
      if (inputHabitDays == null) {
        break missingId;
      }

      id = R.id.input_title;
      EmojiAppCompatEditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.iv_introduce;
      ImageView ivIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_change_bless_text;
      LinearLayout llChangeBlessText = ViewBindings.findChildViewById(rootView, id);
      if (llChangeBlessText == null) {
        break missingId;
      }

      id = R.id.nest_view;
      NestedScrollView nestView = ViewBindings.findChildViewById(rootView, id);
      if (nestView == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.publish_guide;
      TextView publishGuide = ViewBindings.findChildViewById(rootView, id);
      if (publishGuide == null) {
        break missingId;
      }

      id = R.id.publish_tips;
      TextView publishTips = ViewBindings.findChildViewById(rootView, id);
      if (publishTips == null) {
        break missingId;
      }

      id = R.id.publish_tips_layout;
      LinearLayout publishTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishTipsLayout == null) {
        break missingId;
      }

      id = R.id.select_authority;
      TextView selectAuthority = ViewBindings.findChildViewById(rootView, id);
      if (selectAuthority == null) {
        break missingId;
      }

      id = R.id.select_authority_layout;
      LinearLayout selectAuthorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAuthorityLayout == null) {
        break missingId;
      }

      id = R.id.select_time;
      TextView selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.select_time_layout;
      LinearLayout selectTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeLayout == null) {
        break missingId;
      }

      id = R.id.task_condition;
      TextView taskCondition = ViewBindings.findChildViewById(rootView, id);
      if (taskCondition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_layout;
      // Looked up as a plain View because only the binding wrapped around it is stored.
      View videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      PublishVideoLayoutBinding binding_videoLayout = PublishVideoLayoutBinding.bind(videoLayout);

      // The cast requires the root itself to be a LinearLayout; any other root type raises a
      // ClassCastException here, after all the lookups have passed.
      return new ActivityPublishBinding((LinearLayout) rootView, binding_audioLayout, btnPublish,
          closePublishTips, content, contentLayout, divideLine, divider, dividerSelect, finishPage,
          guideContent, imageList, inputHabitDays, inputTitle, ivIntroduce, llChangeBlessText,
          nestView, pageTitle, publishGuide, publishTips, publishTipsLayout, selectAuthority,
          selectAuthorityLayout, selectTime, selectTimeLayout, taskCondition, toolbar,
          binding_videoLayout);
    }
    // id still holds the value set just before the failed check. For example, if content is
    // absent, id equals R.id.content and getResourceName returns its full name in
    // package:type/entry form, ending in id/content.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the broken layout contract as a NullPointerException whose message is the prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
