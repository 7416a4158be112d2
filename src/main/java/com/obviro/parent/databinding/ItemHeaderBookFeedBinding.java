/*
 * Binds the item_header_book_feed layout, whose ConstraintLayout root holds twelve child views, to
 * typed final fields. inflate builds the view tree and calls bind. bind looks up each child by ID
 * in a fixed order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first ID it could not find. Because construction happens only
 * after every lookup succeeds, callers can use any field without null checks.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemHeaderBookFeedBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout; it is the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout albumBanner;

  @NonNull
  public final TextView albumBannerDate;

  @NonNull
  public final ImageView albumBannerImage;

  @NonNull
  public final ImageView albumIntro;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final ConstraintLayout albumListLayout;

  @NonNull
  public final LinearLayout albumNetworkErrorLayout;

  @NonNull
  public final EmojiAppCompatTextView albumTip;

  /**
   * Typed as plain View, so any view type under divider_line_1 and divider_line_2 is accepted; the
   * other lookups would throw ClassCastException at assignment if the found view had another type.
   */
  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final TextView orderList;

  @NonNull
  public final Button tryRequestAlbumList;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ItemHeaderBookFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout albumBanner, @NonNull TextView albumBannerDate,
      @NonNull ImageView albumBannerImage, @NonNull ImageView albumIntro,
      @NonNull RecyclerView albumList, @NonNull ConstraintLayout albumListLayout,
      @NonNull LinearLayout albumNetworkErrorLayout, @NonNull EmojiAppCompatTextView albumTip,
      @NonNull View dividerLine1, @NonNull View dividerLine2, @NonNull TextView orderList,
      @NonNull Button tryRequestAlbumList) {
    this.rootView = rootView;
    this.albumBanner = albumBanner;
    this.albumBannerDate = albumBannerDate;
    this.albumBannerImage = albumBannerImage;
    this.albumIntro = albumIntro;
    this.albumList = albumList;
    this.albumListLayout = albumListLayout;
    this.albumNetworkErrorLayout = albumNetworkErrorLayout;
    this.albumTip = albumTip;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.orderList = orderList;
    this.tryRequestAlbumList = tryRequestAlbumList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBookFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBookFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only provides layout params, and
    // attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.item_header_book_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a child throws after the root is already in
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast in the return runs only after all twelve lookups
   * succeed, so a wrong root type shows up as ClassCastException rather than as a missing-view
   * error.
   */
  @NonNull
  public static ItemHeaderBookFeedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    missingId: {
      // The order here decides which ID the error reports: with album_tip and order_list both
      // absent, the message names album_tip.
      id = R.id.album_banner;
      FrameLayout albumBanner = ViewBindings.findChildViewById(rootView, id);
      if (albumBanner == null) {
        break missingId;
      }

      id = R.id.album_banner_date;
      TextView albumBannerDate = ViewBindings.findChildViewById(rootView, id);
      if (albumBannerDate == null) {
        break missingId;
      }

      id = R.id.album_banner_image;
      ImageView albumBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (albumBannerImage == null) {
        break missingId;
      }

      id = R.id.album_intro;
      ImageView albumIntro = ViewBindings.findChildViewById(rootView, id);
      if (albumIntro == null) {
        break missingId;
      }

      id = R.id.album_list;
      RecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.album_list_layout;
      ConstraintLayout albumListLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumListLayout == null) {
        break missingId;
      }

      id = R.id.album_network_error_layout;
      LinearLayout albumNetworkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumNetworkErrorLayout == null) {
        break missingId;
      }

      id = R.id.album_tip;
      EmojiAppCompatTextView albumTip = ViewBindings.findChildViewById(rootView, id);
      if (albumTip == null) {
        break missingId;
      }

      id = R.id.divider_line_1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.divider_line_2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.order_list;
      TextView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.try_request_album_list;
      Button tryRequestAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (tryRequestAlbumList == null) {
        break missingId;
      }

      return new ItemHeaderBookFeedBinding((ConstraintLayout) rootView, albumBanner, albumBannerDate,
          albumBannerImage, albumIntro, albumList, albumListLayout, albumNetworkErrorLayout,
          albumTip, dividerLine1, dividerLine2, orderList, tryRequestAlbumList);
    }
    // Reached only through a break; getResourceName turns the int ID into a name such as
    // com.obviro.parent:id/album_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
