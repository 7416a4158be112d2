/*
 * Wraps the activity_album_feeds layout: a ConstraintLayout root, twelve child views such as a
 * RecyclerView, a SmartRefreshLayout and a ProgressBar, and one nested binding for the no-internet
 * section. The inflate methods build the tree and pass it to bind. bind looks up every id in order
 * and stops at the first one it cannot find. For stub_no_internet, bind passes the found view to
 * DefaultNoInternetBinding.bind and keeps the returned binding instead of the raw view. Only after
 * every step succeeds does it call the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAlbumFeedsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the neighbouring bindings; getRoot
   * returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumFeedList;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final ImageView audioState;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final SquareImageView deleteAudio;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a binding object rather than a view; its own fields give access to the views inside the
   * no-internet section.
   */
  @NonNull
  public final DefaultNoInternetBinding stubNoInternet;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, once every view has been found and the nested binding built.
   */
  private ActivityAlbumFeedsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumFeedList, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout audioLayout, @NonNull ImageView audioState, @NonNull TextView audioText,
      @NonNull TextView audioTime, @NonNull SquareImageView deleteAudio,
      @NonNull SquareImageView finishPage, @NonNull TextView pageTitle,
      @NonNull ProgressBar progress, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull DefaultNoInternetBinding stubNoInternet, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.albumFeedList = albumFeedList;
    this.appbar = appbar;
    this.audioLayout = audioLayout;
    this.audioState = audioState;
    this.audioText = audioText;
    this.audioTime = audioTime;
    this.deleteAudio = deleteAudio;
    this.finishPage = finishPage;
    this.pageTitle = pageTitle;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.stubNoInternet = stubNoInternet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root so bind searches the right tree; attaching,
    // when asked, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_album_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumFeedsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup exits this labeled block with id still holding the id just tried. For
    // example, if album_feed_list through audio_time are found but delete_audio is not, the
    // exception names delete_audio.
    missingId: {
      id = R.id.album_feed_list;
      RecyclerView albumFeedList = ViewBindings.findChildViewById(rootView, id);
      if (albumFeedList == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_state;
      ImageView audioState = ViewBindings.findChildViewById(rootView, id);
      if (audioState == null) {
        break missingId;
      }

      id = R.id.audio_text;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.audio_time;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.delete_audio;
      SquareImageView deleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (deleteAudio == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      // Looked up as a plain View because the next step only needs it as the root of the nested
      // binding.
      View stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }
      // DefaultNoInternetBinding.bind checks the views inside this section, so a failure there
      // throws from that call before toolbar is looked up, and this block's own exception is not
      // reached.
      DefaultNoInternetBinding binding_stubNoInternet = DefaultNoInternetBinding.bind(stubNoInternet);

      // Reached only after the nested binding has been built.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the layout's top element to be one; a tree with a
      // different root fails here even when every lookup succeeded.
      return new ActivityAlbumFeedsBinding((ConstraintLayout) rootView, albumFeedList, appbar,
          audioLayout, audioState, audioText, audioTime, deleteAudio, finishPage, pageTitle,
          progress, refreshLayout, binding_stubNoInternet, toolbar);
    }
    // getResourceName converts the last id tried into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
