/*
 * Holds typed references to the views of the activity_accompany_guide layout, whose top-level view
 * is a ConstraintLayout. The two inflate methods create the tree and pass its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind checks ten child ids in turn, throws naming
 * the first one it cannot find, and otherwise builds the binding through the private constructor,
 * after which no field changes.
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

import com.obviro.parent.R;
import com.zyp.cardview.YcCardView;

public final class ActivityAccompanyGuideBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumGuideClick;

  @NonNull
  public final LinearLayout albumGuideLayout;

  @NonNull
  public final ImageView guideBackground;

  @NonNull
  public final ConstraintLayout guideCardLayout;

  @NonNull
  public final ImageView guideClose;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final YcCardView guideImageCard;

  @NonNull
  public final TextView guideSubtitle;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final TextView guideWord;

  /**
   * Called only from bind, once all ten child views are known to be non-null.
   */
  private ActivityAccompanyGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumGuideClick, @NonNull LinearLayout albumGuideLayout,
      @NonNull ImageView guideBackground, @NonNull ConstraintLayout guideCardLayout,
      @NonNull ImageView guideClose, @NonNull ImageView guideImage,
      @NonNull YcCardView guideImageCard, @NonNull TextView guideSubtitle,
      @NonNull TextView guideTitle, @NonNull TextView guideWord) {
    this.rootView = rootView;
    this.albumGuideClick = albumGuideClick;
    this.albumGuideLayout = albumGuideLayout;
    this.guideBackground = guideBackground;
    this.guideCardLayout = guideCardLayout;
    this.guideClose = guideClose;
    this.guideImage = guideImage;
    this.guideImageCard = guideImageCard;
    this.guideSubtitle = guideSubtitle;
    this.guideTitle = guideTitle;
    this.guideWord = guideWord;
  }

  /**
   * Returns the layout root, the view to add to a window or container; the child fields are its
   * descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAccompanyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccompanyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself; a non-null
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_accompany_guide, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing all ten ids below its own level, or this throws
   * instead of returning.
   */
  @NonNull
  public static ActivityAccompanyGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written before its search, so on a break id still holds the failing one; the
    // order of the lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.album_guide_click;
      // The search covers the root's descendants only; a match of another view class throws
      // ClassCastException at this assignment.
      ImageView albumGuideClick = ViewBindings.findChildViewById(rootView, id);
      if (albumGuideClick == null) {
        break missingId;
      }

      id = R.id.album_guide_layout;
      LinearLayout albumGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumGuideLayout == null) {
        break missingId;
      }

      id = R.id.guide_background;
      ImageView guideBackground = ViewBindings.findChildViewById(rootView, id);
      if (guideBackground == null) {
        break missingId;
      }

      id = R.id.guide_card_layout;
      ConstraintLayout guideCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideCardLayout == null) {
        break missingId;
      }

      id = R.id.guide_close;
      ImageView guideClose = ViewBindings.findChildViewById(rootView, id);
      if (guideClose == null) {
        break missingId;
      }

      id = R.id.guide_image;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.guide_image_card;
      YcCardView guideImageCard = ViewBindings.findChildViewById(rootView, id);
      if (guideImageCard == null) {
        break missingId;
      }

      id = R.id.guide_subtitle;
      TextView guideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (guideSubtitle == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.guide_word;
      TextView guideWord = ViewBindings.findChildViewById(rootView, id);
      if (guideWord == null) {
        break missingId;
      }

      return new ActivityAccompanyGuideBinding((ConstraintLayout) rootView, albumGuideClick,
          albumGuideLayout, guideBackground, guideCardLayout, guideClose, guideImage, guideImageCard,
          guideSubtitle, guideTitle, guideWord);
    }
    // For a root lacking guide_close and guide_word, id is R.id.guide_close here, and
    // getResourceName turns it into the package:id/guide_close form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No catch exists here, so both inflate methods pass this exception up to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
