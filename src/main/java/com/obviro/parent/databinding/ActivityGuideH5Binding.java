/*
 * Holds typed references to the views of the guide web page screen, built from
 * R.layout.activity_guide_h5. The inflate overloads inflate that layout and pass its root to bind.
 * bind finds each required id in order and throws on the first one that is absent. The error area
 * is wrapped in a nested DefaultNoInternetBinding rather than kept as a plain view. The root must
 * be a FrameLayout.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ActivityGuideH5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included error layout, not a view; its root is the view found under
   * guide_h5_error.
   */
  @NonNull
  public final DefaultNoInternetBinding guideH5Error;

  @NonNull
  public final TextView guideH5Later;

  @NonNull
  public final ProgressBar guideH5Progress;

  @NonNull
  public final WebView guideH5WebView;

  private ActivityGuideH5Binding(@NonNull FrameLayout rootView,
      @NonNull DefaultNoInternetBinding guideH5Error, @NonNull TextView guideH5Later,
      @NonNull ProgressBar guideH5Progress, @NonNull WebView guideH5WebView) {
    this.rootView = rootView;
    this.guideH5Error = guideH5Error;
    this.guideH5Later = guideH5Later;
    this.guideH5Progress = guideH5Progress;
    this.guideH5WebView = guideH5WebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideH5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params; attaching happens separately so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_guide_h5, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideH5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guide_h5_error;
      // Found as a plain View because it is handed on to DefaultNoInternetBinding.bind rather than
      // stored directly.
      View guideH5Error = ViewBindings.findChildViewById(rootView, id);
      if (guideH5Error == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found, before guide_h5_later and the
      // later ids are checked.
      DefaultNoInternetBinding binding_guideH5Error = DefaultNoInternetBinding.bind(guideH5Error);

      id = R.id.guide_h5_later;
      TextView guideH5Later = ViewBindings.findChildViewById(rootView, id);
      if (guideH5Later == null) {
        break missingId;
      }

      id = R.id.guide_h5_progress;
      ProgressBar guideH5Progress = ViewBindings.findChildViewById(rootView, id);
      if (guideH5Progress == null) {
        break missingId;
      }

      id = R.id.guide_h5_web_view;
      WebView guideH5WebView = ViewBindings.findChildViewById(rootView, id);
      if (guideH5WebView == null) {
        break missingId;
      }

      // The constructor gets the nested binding rather than the raw view, so callers reach the
      // error screen's children through guideH5Error.
      return new ActivityGuideH5Binding((FrameLayout) rootView, binding_guideH5Error, guideH5Later,
          guideH5Progress, guideH5WebView);
    }
    // id still holds the value from the failed step; if guide_h5_progress is missing, the message
    // names guide_h5_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
