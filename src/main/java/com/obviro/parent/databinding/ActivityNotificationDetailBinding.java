/*
 * Holds typed references to the views of the notification detail layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which builds the layout and then delegates
 * to bind, or from bind directly on a view that is already inflated. bind looks up each required
 * child by id in a fixed order and wraps the included link card view in its own binding. It then
 * passes everything to the private constructor. If an id has no view, bind stops at that id and
 * throws a NullPointerException naming it.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

/**
 * Every field is final and assigned once in the private constructor, so an instance keeps
 * referring to the views found when bind ran, even if the hierarchy is changed later.
 */
public final class ActivityNotificationDetailBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final RecyclerView fileListHomeland;

  @NonNull
  public final FrameLayout flSingleVideo;

  @NonNull
  public final SquareImageView ivBackActivityNotificationDetail;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHeadActivityNotificationDetail;

  /**
   * A nested binding rather than a View: bind wraps the included link card layout, so its children
   * are reached through this object's own fields.
   */
  @NonNull
  public final LayoutLinkCardNotificationBinding linkCardLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar pbProgressActivityNotificationDetail;

  @NonNull
  public final RecyclerView rvNotificationDetail;

  @NonNull
  public final TextView titleActivityNotificationDetail;

  @NonNull
  public final Toolbar toolbarNotificationDetail;

  @NonNull
  public final TextView tvConfirmActivityNotificationDetail;

  @NonNull
  public final EmojiTextView tvContentActivityNotificationDetail;

  @NonNull
  public final TextView tvDateActivityNotificationDetail;

  @NonNull
  public final EmojiTextView tvNameActivityNotificationDetail;

  @NonNull
  public final TextView tvNoDataActivityNotificationDetail;

  @NonNull
  public final TextView tvStatusActivityNotificationDetail;

  @NonNull
  public final EmojiTextView tvTitleActivityNotificationDetail;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. The
   * parameter order must match the call in bind, because many parameters share a type (seven
   * TextView or EmojiTextView), and swapping two of them would still compile but bind the wrong
   * views.
   */
  private ActivityNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentLayout, @NonNull RecyclerView fileListHomeland,
      @NonNull FrameLayout flSingleVideo, @NonNull SquareImageView ivBackActivityNotificationDetail,
      @NonNull ImageView ivCover, @NonNull ImageView ivHeadActivityNotificationDetail,
      @NonNull LayoutLinkCardNotificationBinding linkCardLayout,
      @NonNull LinearLayout noDataLayout, @NonNull ProgressBar pbProgressActivityNotificationDetail,
      @NonNull RecyclerView rvNotificationDetail, @NonNull TextView titleActivityNotificationDetail,
      @NonNull Toolbar toolbarNotificationDetail,
      @NonNull TextView tvConfirmActivityNotificationDetail,
      @NonNull EmojiTextView tvContentActivityNotificationDetail,
      @NonNull TextView tvDateActivityNotificationDetail,
      @NonNull EmojiTextView tvNameActivityNotificationDetail,
      @NonNull TextView tvNoDataActivityNotificationDetail,
      @NonNull TextView tvStatusActivityNotificationDetail,
      @NonNull EmojiTextView tvTitleActivityNotificationDetail) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fileListHomeland = fileListHomeland;
    this.flSingleVideo = flSingleVideo;
    this.ivBackActivityNotificationDetail = ivBackActivityNotificationDetail;
    this.ivCover = ivCover;
    this.ivHeadActivityNotificationDetail = ivHeadActivityNotificationDetail;
    this.linkCardLayout = linkCardLayout;
    this.noDataLayout = noDataLayout;
    this.pbProgressActivityNotificationDetail = pbProgressActivityNotificationDetail;
    this.rvNotificationDetail = rvNotificationDetail;
    this.titleActivityNotificationDetail = titleActivityNotificationDetail;
    this.toolbarNotificationDetail = toolbarNotificationDetail;
    this.tvConfirmActivityNotificationDetail = tvConfirmActivityNotificationDetail;
    this.tvContentActivityNotificationDetail = tvContentActivityNotificationDetail;
    this.tvDateActivityNotificationDetail = tvDateActivityNotificationDetail;
    this.tvNameActivityNotificationDetail = tvNameActivityNotificationDetail;
    this.tvNoDataActivityNotificationDetail = tvNoDataActivityNotificationDetail;
    this.tvStatusActivityNotificationDetail = tvStatusActivityNotificationDetail;
    this.tvTitleActivityNotificationDetail = tvTitleActivityNotificationDetail;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no parent layout params and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here, even when attachToParent is true. The parent only
    // supplies layout params, and the returned view is the inflated root itself rather than the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout by any means. rootView must be a LinearLayout,
   * otherwise the cast at the end throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityNotificationDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // break jumps past the return to the error path; the block returns a binding only when every
    // lookup succeeds.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast on assignment, so a view with this id but another class fails here with
      // ClassCastException instead of reaching the null check.
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.file_list_homeland;
      RecyclerView fileListHomeland = ViewBindings.findChildViewById(rootView, id);
      if (fileListHomeland == null) {
        break missingId;
      }

      id = R.id.fl_single_video;
      FrameLayout flSingleVideo = ViewBindings.findChildViewById(rootView, id);
      if (flSingleVideo == null) {
        break missingId;
      }

      id = R.id.iv_back_activity_notification_detail;
      SquareImageView ivBackActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivityNotificationDetail == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head_activity_notification_detail;
      ImageView ivHeadActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadActivityNotificationDetail == null) {
        break missingId;
      }

      id = R.id.link_card_layout;
      // Fetched as a plain View because the id belongs to the root of an included layout; it is
      // typed only when wrapped on the following line.
      View linkCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkCardLayout == null) {
        break missingId;
      }
      // The include is bound at this point, so if this nested bind throws, the later ids in this
      // method are never checked.
      LayoutLinkCardNotificationBinding binding_linkCardLayout = LayoutLinkCardNotificationBinding.bind(linkCardLayout);

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.pb_progress_activity_notification_detail;
      ProgressBar pbProgressActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressActivityNotificationDetail == null) {
        break missingId;
      }

      id = R.id.rv_notification_detail;
      RecyclerView rvNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationDetail == null) {
        break missingId;
      }

      id = R.id.title_activity_notification_detail;
      TextView titleActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleActivityNotificationDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_notification_detail;
      Toolbar toolbarNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationDetail == null) {
        break missingId;
      }

      id = R.id.tv_confirm_activity_notification_detail;
      TextView tvConfirmActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmActivityNotificationDetail == null) {
        break missingId;
      }

      id = R.id.tv_content_activity_notification_detail;
      EmojiTextView tvContentActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContentActivityNotificationDetail == null) {
        break missingId;
      }

      id = R.id.tv_date_activity_notification_detail;
      TextView tvDateActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateActivityNotificationDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_activity_notification_detail;
      EmojiTextView tvNameActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNameActivityNotificationDetail == null) {
        break missingId;
      }

      id = R.id.tv_no_data_activity_notification_detail;
      TextView tvNoDataActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataActivityNotificationDetail == null) {
        break missingId;
      }

      id = R.id.tv_status_activity_notification_detail;
      TextView tvStatusActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusActivityNotificationDetail == null) {
        break missingId;
      }

      // Last lookup. Because ids are checked in this order, the error names the earliest absent
      // one: with both iv_cover and no_data_layout missing, the message names iv_cover.
      id = R.id.tv_title_activity_notification_detail;
      EmojiTextView tvTitleActivityNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActivityNotificationDetail == null) {
        break missingId;
      }

      // The only place rootView is cast, reached after all twenty child lookups have passed.
      return new ActivityNotificationDetailBinding((LinearLayout) rootView, contentLayout,
          fileListHomeland, flSingleVideo, ivBackActivityNotificationDetail, ivCover,
          ivHeadActivityNotificationDetail, binding_linkCardLayout, noDataLayout,
          pbProgressActivityNotificationDetail, rvNotificationDetail,
          titleActivityNotificationDetail, toolbarNotificationDetail,
          tvConfirmActivityNotificationDetail, tvContentActivityNotificationDetail,
          tvDateActivityNotificationDetail, tvNameActivityNotificationDetail,
          tvNoDataActivityNotificationDetail, tvStatusActivityNotificationDetail,
          tvTitleActivityNotificationDetail);
    }
    // The message carries the full resource name in the form package:id/entry, e.g.
    // "com.obviro.parent:id/iv_cover" when iv_cover is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every @NonNull field of a returned binding non-null; concat joins the
    // fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
