/*
 * Binds the views of the activity_web layout, a screen built around a WebView with a toolbar and
 * progress bar, to typed fields. The inflate methods inflate that layout and pass its root to
 * bind, which checks eight required views in a fixed order. bind creates the binding only if all
 * eight exist and throws a NullPointerException naming the first missing id otherwise. Unlike the
 * other bindings here, the root is a RelativeLayout.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

/**
 * The constructor is private, so bind is the only path to an instance, and all fields are final.
 */
public final class ActivityWebBinding implements ViewBinding {
  /**
   * A RelativeLayout, not a ConstraintLayout; bind casts the root to this class, so the layout's
   * root element must match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarWeb;

  /**
   * Typed as plain View, so any view class may sit under divide_line.
   */
  @NonNull
  public final View divideLine;

  /**
   * SquareImageView comes from the com.obviro.library package. The layout must use that class under
   * finish_web, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquareImageView finishWeb;

  @NonNull
  public final FrameLayout flActivityWeb;

  @NonNull
  public final ProgressBar progressBarActivityWeb;

  @NonNull
  public final TextView titleWeb;

  @NonNull
  public final Toolbar toolbarWeb;

  /**
   * The layout must contain an android.webkit.WebView under webview_web; a view of another class
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final WebView webviewWeb;

  /**
   * Stores each reference unchanged; bind has already rejected null lookups.
   */
  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarWeb,
      @NonNull View divideLine, @NonNull SquareImageView finishWeb,
      @NonNull FrameLayout flActivityWeb, @NonNull ProgressBar progressBarActivityWeb,
      @NonNull TextView titleWeb, @NonNull Toolbar toolbarWeb, @NonNull WebView webviewWeb) {
    this.rootView = rootView;
    this.appbarWeb = appbarWeb;
    this.divideLine = divideLine;
    this.finishWeb = finishWeb;
    this.flActivityWeb = flActivityWeb;
    this.progressBarActivityWeb = progressBarActivityWeb;
    this.titleWeb = titleWeb;
    this.toolbarWeb = toolbarWeb;
    this.webviewWeb = webviewWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-specific layout params are built and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, so the throw below sees id set to
    // that failed lookup's id.
    missingId: {
      // Lookups run in this order; when several views are absent, only the earliest one here is
      // reported.
      id = R.id.appbar_web;
      AppBarLayout appbarWeb = ViewBindings.findChildViewById(rootView, id);
      if (appbarWeb == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.finish_web;
      SquareImageView finishWeb = ViewBindings.findChildViewById(rootView, id);
      if (finishWeb == null) {
        break missingId;
      }

      id = R.id.fl_activity_web;
      FrameLayout flActivityWeb = ViewBindings.findChildViewById(rootView, id);
      if (flActivityWeb == null) {
        break missingId;
      }

      id = R.id.progress_bar_activity_web;
      ProgressBar progressBarActivityWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarActivityWeb == null) {
        break missingId;
      }

      id = R.id.title_web;
      TextView titleWeb = ViewBindings.findChildViewById(rootView, id);
      if (titleWeb == null) {
        break missingId;
      }

      id = R.id.toolbar_web;
      Toolbar toolbarWeb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWeb == null) {
        break missingId;
      }

      id = R.id.webview_web;
      WebView webviewWeb = ViewBindings.findChildViewById(rootView, id);
      if (webviewWeb == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityWebBinding((RelativeLayout) rootView, appbarWeb, divideLine, finishWeb,
          flActivityWeb, progressBarActivityWeb, titleWeb, toolbarWeb, webviewWeb);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
