/*
 * Holds references to eleven views of one layout whose root is a CoordinatorLayout, among them a
 * WebView, an EmojiAppCompatEditText and two ConstraintHeightRecyclerView lists. Either inflate
 * overload creates the view tree and passes its root to bind. bind looks up each ID in a fixed
 * order and either builds the binding or throws, naming the first missing one. All fields are
 * final and set once, so a binding always points at the views of the root it was built from.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.obviro.parent.widgets.ConstraintHeightRecyclerView;

public final class ActivityBookShareBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot returns it without a cast; the cast in bind makes that
   * root type a precondition of the layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bookShareSend;

  @NonNull
  public final SquareImageView closeBookShare;

  @NonNull
  public final View coverLayer;

  /**
   * Only the reference is stored; this class neither loads content into the WebView nor touches
   * its state.
   */
  @NonNull
  public final WebView shareBookView;

  @NonNull
  public final FrameLayout shareContentLayout;

  @NonNull
  public final EmojiAppCompatEditText shareInput;

  @NonNull
  public final TextView shareNotExit;

  @NonNull
  public final ConstraintHeightRecyclerView sharedCommentList;

  @NonNull
  public final TextView titleBookShare;

  @NonNull
  public final ConstraintHeightRecyclerView toSelectedComment;

  @NonNull
  public final Toolbar toolbarBookShare;

  /**
   * Private; only bind calls it. sharedCommentList and toSelectedComment are both
   * ConstraintHeightRecyclerView, and four parameters are TextView, so a mismatched argument order
   * would compile silently. Keep it aligned with the call in bind.
   */
  private ActivityBookShareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bookShareSend, @NonNull SquareImageView closeBookShare,
      @NonNull View coverLayer, @NonNull WebView shareBookView,
      @NonNull FrameLayout shareContentLayout, @NonNull EmojiAppCompatEditText shareInput,
      @NonNull TextView shareNotExit, @NonNull ConstraintHeightRecyclerView sharedCommentList,
      @NonNull TextView titleBookShare, @NonNull ConstraintHeightRecyclerView toSelectedComment,
      @NonNull Toolbar toolbarBookShare) {
    this.rootView = rootView;
    this.bookShareSend = bookShareSend;
    this.closeBookShare = closeBookShare;
    this.coverLayer = coverLayer;
    this.shareBookView = shareBookView;
    this.shareContentLayout = shareContentLayout;
    this.shareInput = shareInput;
    this.shareNotExit = shareNotExit;
    this.sharedCommentList = sharedCommentList;
    this.titleBookShare = titleBookShare;
    this.toSelectedComment = toSelectedComment;
    this.toolbarBookShare = toolbarBookShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects. The addView
    // below gives the same attached result and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_book_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookShareBinding bind(@NonNull View rootView) {
    // Each lookup leaves id set, so the first missing view can be reported below.
    int id;
    // A break from any check skips the return at the end of this block and falls through to the
    // throw.
    missingId: {
      id = R.id.book_share_send;
      TextView bookShareSend = ViewBindings.findChildViewById(rootView, id);
      if (bookShareSend == null) {
        break missingId;
      }

      id = R.id.close_book_share;
      SquareImageView closeBookShare = ViewBindings.findChildViewById(rootView, id);
      if (closeBookShare == null) {
        break missingId;
      }

      id = R.id.cover_layer;
      View coverLayer = ViewBindings.findChildViewById(rootView, id);
      if (coverLayer == null) {
        break missingId;
      }

      id = R.id.share_book_view;
      WebView shareBookView = ViewBindings.findChildViewById(rootView, id);
      if (shareBookView == null) {
        break missingId;
      }

      id = R.id.share_content_layout;
      FrameLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.share_input;
      EmojiAppCompatEditText shareInput = ViewBindings.findChildViewById(rootView, id);
      if (shareInput == null) {
        break missingId;
      }

      id = R.id.share_not_exit;
      TextView shareNotExit = ViewBindings.findChildViewById(rootView, id);
      if (shareNotExit == null) {
        break missingId;
      }

      id = R.id.shared_comment_list;
      // If both recycler lists are absent, only shared_comment_list is reported, because its
      // lookup comes first and breaks out before to_selected_comment is checked.
      ConstraintHeightRecyclerView sharedCommentList = ViewBindings.findChildViewById(rootView, id);
      if (sharedCommentList == null) {
        break missingId;
      }

      id = R.id.title_book_share;
      TextView titleBookShare = ViewBindings.findChildViewById(rootView, id);
      if (titleBookShare == null) {
        break missingId;
      }

      id = R.id.to_selected_comment;
      ConstraintHeightRecyclerView toSelectedComment = ViewBindings.findChildViewById(rootView, id);
      if (toSelectedComment == null) {
        break missingId;
      }

      id = R.id.toolbar_book_share;
      Toolbar toolbarBookShare = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBookShare == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded. Casting rootView throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ActivityBookShareBinding((CoordinatorLayout) rootView, bookShareSend,
          closeBookShare, coverLayer, shareBookView, shareContentLayout, shareInput, shareNotExit,
          sharedCommentList, titleBookShare, toSelectedComment, toolbarBookShare);
    }
    // Turns the numeric ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout that lacks any listed view fails at bind time rather than at
    // the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
