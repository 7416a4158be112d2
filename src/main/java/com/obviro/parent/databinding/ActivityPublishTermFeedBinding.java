/*
 * Gives typed references to the views of the activity_publish_term_feed layout, whose root is a
 * ConstraintLayout. The inflate methods build that layout and hand the result to bind, and bind
 * can also take a tree built elsewhere. bind finds each required child by id, wraps audio_layout
 * and video_layout in their own binding objects, and reuses the root itself as
 * publishTermFeedLayout. A missing view ends in a NullPointerException naming its id; otherwise
 * the private constructor stores all the references.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ActivityPublishTermFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PublishAudioLayoutBinding audioLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final EmojiAppCompatEditText content;

  @NonNull
  public final ImageView finishPage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView publish;

  /**
   * Refers to the root view, the same object getRoot returns, rather than to a child found by id.
   */
  @NonNull
  public final ConstraintLayout publishTermFeedLayout;

  @NonNull
  public final TextView publishTip;

  @NonNull
  public final PublishVideoLayoutBinding videoLayout;

  @NonNull
  public final TextView welcomeContent;

  @NonNull
  public final TextView welcomeTip;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no stored reference is null.
   */
  private ActivityPublishTermFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublishAudioLayoutBinding audioLayout, @NonNull ImageView background,
      @NonNull EmojiAppCompatEditText content, @NonNull ImageView finishPage,
      @NonNull ImageView headImage, @NonNull RecyclerView imageList, @NonNull TextView publish,
      @NonNull ConstraintLayout publishTermFeedLayout, @NonNull TextView publishTip,
      @NonNull PublishVideoLayoutBinding videoLayout, @NonNull TextView welcomeContent,
      @NonNull TextView welcomeTip, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.background = background;
    this.content = content;
    this.finishPage = finishPage;
    this.headImage = headImage;
    this.imageList = imageList;
    this.publish = publish;
    this.publishTermFeedLayout = publishTermFeedLayout;
    this.publishTip = publishTip;
    this.videoLayout = videoLayout;
    this.welcomeContent = welcomeContent;
    this.welcomeTip = welcomeTip;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishTermFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishTermFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout's own root. It is added to parent
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_term_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every id below among its descendants; the
   * first absent id, in the order checked, is the one reported.
   */
  @NonNull
  public static ActivityPublishTermFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named below.
    int id;
    missingId: {
      id = R.id.audio_layout;
      View audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }
      PublishAudioLayoutBinding binding_audioLayout = PublishAudioLayoutBinding.bind(audioLayout);

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      EmojiAppCompatEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.finish_page;
      // finish_page is typed ImageView here, so any ImageView subclass under that id passes the
      // assignment.
      ImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so there is no null check. A root that is not a
      // ConstraintLayout fails this cast with a ClassCastException rather than the missing-view
      // error.
      ConstraintLayout publishTermFeedLayout = (ConstraintLayout) rootView;

      id = R.id.publish_tip;
      TextView publishTip = ViewBindings.findChildViewById(rootView, id);
      if (publishTip == null) {
        break missingId;
      }

      id = R.id.video_layout;
      View videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      // Built right after its container is found, as with the audio binding above, so any
      // exception from PublishVideoLayoutBinding.bind stops the remaining lookups.
      PublishVideoLayoutBinding binding_videoLayout = PublishVideoLayoutBinding.bind(videoLayout);

      id = R.id.welcome_content;
      TextView welcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContent == null) {
        break missingId;
      }

      id = R.id.welcome_tip;
      TextView welcomeTip = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTip == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      return new ActivityPublishTermFeedBinding((ConstraintLayout) rootView, binding_audioLayout,
          background, content, finishPage, headImage, imageList, publish, publishTermFeedLayout,
          publishTip, binding_videoLayout, welcomeContent, welcomeTip, welcomeTitle);
    }
    // Example: if welcome_tip is absent, the break after its lookup leaves id at R.id.welcome_tip,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
