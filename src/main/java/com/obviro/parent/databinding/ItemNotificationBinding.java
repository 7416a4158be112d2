/*
 * Binds the item_notification layout, whose root is a ShadowView, to nineteen typed fields. One of
 * these is a nested LayoutFileCardLandBinding for the land_card child rather than a plain view.
 * bind resolves the children by ID one after another, creating the nested binding as soon as its
 * container view is found, and throws with the resource name of the first absent ID. Both inflate
 * overloads end in bind, so a tree inflated elsewhere can be wrapped by calling bind directly.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.loopeer.shadow.ShadowView;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Typed as ShadowView, which getRoot also returns, so callers can use that class's methods
   * without a cast.
   */
  @NonNull
  private final ShadowView rootView;

  /**
   * The fl, land image and land video icon fields come in three sets with suffixes 0, 1 and 2, and
   * bind checks them in that order within each group.
   */
  @NonNull
  public final FrameLayout flImage0;

  @NonNull
  public final FrameLayout flImage1;

  @NonNull
  public final FrameLayout flImage2;

  @NonNull
  public final ImageView itemIvNotificationType;

  @NonNull
  public final TextView itemNotificationCreator;

  @NonNull
  public final TextView itemNotificationTime;

  /**
   * A LinearLayout despite the Rl in its name; code that treats it as another layout type will not
   * compile against this field.
   */
  @NonNull
  public final LinearLayout itemRlNotificationContent;

  /**
   * Status and title are both EmojiAppCompatTextView, so the layout has to use that widget for
   * both IDs or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView itemTvNotificationStatus;

  @NonNull
  public final EmojiAppCompatTextView itemTvNotificationTitle;

  /**
   * Not a view but the binding made from the land_card view by LayoutFileCardLandBinding.bind;
   * that view's contents are reached through this object.
   */
  @NonNull
  public final LayoutFileCardLandBinding landCard;

  @NonNull
  public final ImageView landImage0;

  @NonNull
  public final ImageView landImage1;

  @NonNull
  public final ImageView landImage2;

  @NonNull
  public final TextView landImagesCount;

  @NonNull
  public final TextView landText;

  @NonNull
  public final ImageView landVideoIcon0;

  @NonNull
  public final ImageView landVideoIcon1;

  @NonNull
  public final ImageView landVideoIcon2;

  @NonNull
  public final LinearLayout llImages;

  /**
   * Takes twenty non-null arguments in field order; bind is the only caller.
   */
  private ItemNotificationBinding(@NonNull ShadowView rootView, @NonNull FrameLayout flImage0,
      @NonNull FrameLayout flImage1, @NonNull FrameLayout flImage2,
      @NonNull ImageView itemIvNotificationType, @NonNull TextView itemNotificationCreator,
      @NonNull TextView itemNotificationTime, @NonNull LinearLayout itemRlNotificationContent,
      @NonNull EmojiAppCompatTextView itemTvNotificationStatus,
      @NonNull EmojiAppCompatTextView itemTvNotificationTitle, @NonNull LayoutFileCardLandBinding landCard,
      @NonNull ImageView landImage0, @NonNull ImageView landImage1, @NonNull ImageView landImage2,
      @NonNull TextView landImagesCount, @NonNull TextView landText,
      @NonNull ImageView landVideoIcon0, @NonNull ImageView landVideoIcon1,
      @NonNull ImageView landVideoIcon2, @NonNull LinearLayout llImages) {
    this.rootView = rootView;
    this.flImage0 = flImage0;
    this.flImage1 = flImage1;
    this.flImage2 = flImage2;
    this.itemIvNotificationType = itemIvNotificationType;
    this.itemNotificationCreator = itemNotificationCreator;
    this.itemNotificationTime = itemNotificationTime;
    this.itemRlNotificationContent = itemRlNotificationContent;
    this.itemTvNotificationStatus = itemTvNotificationStatus;
    this.itemTvNotificationTitle = itemTvNotificationTitle;
    this.landCard = landCard;
    this.landImage0 = landImage0;
    this.landImage1 = landImage1;
    this.landImage2 = landImage2;
    this.landImagesCount = landImagesCount;
    this.landText = landText;
    this.landVideoIcon0 = landVideoIcon0;
    this.landVideoIcon1 = landVideoIcon1;
    this.landVideoIcon2 = landVideoIcon2;
    this.llImages = llImages;
  }

  @Override
  @NonNull
  public ShadowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the inflated ShadowView itself, which
    // bind needs as its root; with attach true it would return parent instead.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that the error path after the block can report which
    // one failed.
    missingId: {
      id = R.id.fl_image_0;
      FrameLayout flImage0 = ViewBindings.findChildViewById(rootView, id);
      if (flImage0 == null) {
        break missingId;
      }

      id = R.id.fl_image_1;
      FrameLayout flImage1 = ViewBindings.findChildViewById(rootView, id);
      if (flImage1 == null) {
        break missingId;
      }

      id = R.id.fl_image_2;
      FrameLayout flImage2 = ViewBindings.findChildViewById(rootView, id);
      if (flImage2 == null) {
        break missingId;
      }

      id = R.id.item_iv_notification_type;
      ImageView itemIvNotificationType = ViewBindings.findChildViewById(rootView, id);
      if (itemIvNotificationType == null) {
        break missingId;
      }

      id = R.id.item_notification_creator;
      TextView itemNotificationCreator = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationCreator == null) {
        break missingId;
      }

      id = R.id.item_notification_time;
      TextView itemNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationTime == null) {
        break missingId;
      }

      id = R.id.item_rl_notification_content;
      LinearLayout itemRlNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (itemRlNotificationContent == null) {
        break missingId;
      }

      id = R.id.item_tv_notification_status;
      EmojiAppCompatTextView itemTvNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNotificationStatus == null) {
        break missingId;
      }

      id = R.id.item_tv_notification_title;
      EmojiAppCompatTextView itemTvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.land_card;
      // Looked up as a plain View because its typed wrapper is the nested binding made on the next
      // step.
      View landCard = ViewBindings.findChildViewById(rootView, id);
      if (landCard == null) {
        break missingId;
      }
      // Runs before the later lookups, so if land_card is found but a later ID such as
      // land_image_0 is missing, this nested binding is built and then dropped when the error is
      // thrown.
      LayoutFileCardLandBinding binding_landCard = LayoutFileCardLandBinding.bind(landCard);

      id = R.id.land_image_0;
      ImageView landImage0 = ViewBindings.findChildViewById(rootView, id);
      if (landImage0 == null) {
        break missingId;
      }

      id = R.id.land_image_1;
      ImageView landImage1 = ViewBindings.findChildViewById(rootView, id);
      if (landImage1 == null) {
        break missingId;
      }

      id = R.id.land_image_2;
      ImageView landImage2 = ViewBindings.findChildViewById(rootView, id);
      if (landImage2 == null) {
        break missingId;
      }

      id = R.id.land_images_count;
      TextView landImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (landImagesCount == null) {
        break missingId;
      }

      id = R.id.land_text;
      TextView landText = ViewBindings.findChildViewById(rootView, id);
      if (landText == null) {
        break missingId;
      }

      id = R.id.land_video_icon_0;
      ImageView landVideoIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (landVideoIcon0 == null) {
        break missingId;
      }

      id = R.id.land_video_icon_1;
      ImageView landVideoIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (landVideoIcon1 == null) {
        break missingId;
      }

      id = R.id.land_video_icon_2;
      ImageView landVideoIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (landVideoIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      // The ShadowView cast enforces the root type: a layout with any other root view throws
      // ClassCastException here, even when all nineteen children exist.
      return new ItemNotificationBinding((ShadowView) rootView, flImage0, flImage1, flImage2,
          itemIvNotificationType, itemNotificationCreator, itemNotificationTime,
          itemRlNotificationContent, itemTvNotificationStatus, itemTvNotificationTitle,
          binding_landCard, landImage0, landImage1, landImage2, landImagesCount, landText,
          landVideoIcon0, landVideoIcon1, landVideoIcon2, llImages);
    }
    // Error path: for example, with ll_images absent, id still holds R.id.ll_images, and the
    // thrown NullPointerException message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
