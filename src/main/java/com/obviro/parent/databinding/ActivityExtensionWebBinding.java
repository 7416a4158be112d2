/*
 * Holds typed references to the views of the in-app web page screen, built from
 * R.layout.activity_extension_web. Both inflate overloads inflate that layout and hand the root to
 * bind. bind looks up each required view id in a fixed order and throws on the first one that is
 * absent. Otherwise it wraps the root and the views found into an immutable binding whose root
 * must be a LinearLayout. The binding only holds references to these views and does not configure
 * any of them.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityExtensionWebBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarWeb;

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

  @NonNull
  public final WebView webviewWeb;

  private ActivityExtensionWebBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarWeb, @NonNull SquareImageView finishWeb,
      @NonNull FrameLayout flActivityWeb, @NonNull ProgressBar progressBarActivityWeb,
      @NonNull TextView titleWeb, @NonNull Toolbar toolbarWeb, @NonNull WebView webviewWeb) {
    this.rootView = rootView;
    this.appbarWeb = appbarWeb;
    this.finishWeb = finishWeb;
    this.flActivityWeb = flActivityWeb;
    this.progressBarActivityWeb = progressBarActivityWeb;
    this.titleWeb = titleWeb;
    this.toolbarWeb = toolbarWeb;
    this.webviewWeb = webviewWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtensionWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtensionWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, which bind needs;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_extension_web, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtensionWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup; a break leaves it holding the id that was not found, and
    // the code after the block turns it into a resource name.
    missingId: {
      id = R.id.appbar_web;
      // Only descendants of rootView are searched, and a view with the same id elsewhere in the
      // window is never picked up.
      AppBarLayout appbarWeb = ViewBindings.findChildViewById(rootView, id);
      if (appbarWeb == null) {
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

      // Reached only when all seven views were found; the LinearLayout cast is the one remaining
      // way for bind to fail.
      return new ActivityExtensionWebBinding((LinearLayout) rootView, appbarWeb, finishWeb,
          flActivityWeb, progressBarActivityWeb, titleWeb, toolbarWeb, webviewWeb);
    }
    // For example, if title_web is missing, appbar_web through progress_bar_activity_web have
    // already been found, and the message ends with the resource name of title_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
